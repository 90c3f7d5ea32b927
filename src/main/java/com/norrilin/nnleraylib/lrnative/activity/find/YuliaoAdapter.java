/*
 * Binds each DisplayDatas row of a RecyclerView list to an expert-and-plan card. convert first
 * sizes and spaces every child view through MethodBean with StyleNumbers dp values, and hides the
 * expert extras. It then reveals those extras only when the item's expert supplies data. The tips
 * list picks the plan-type label, the charge type picks the price text, and TimeUtils formats the
 * publish time. Taps on the head, name or title views are passed to an optional
 * OnUserClickListener with the holder's current layout position, so the owner must set that
 * listener for those taps to do anything.
 */
package com.norrilin.nnleraylib.lrnative.activity.find;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import com.norrilin.nnleraylib.bean.yuliao.MatchTipBean;
import com.norrilin.nnleraylib.bean.yuliao.YuliaoMatchBean;
import com.norrilin.nnleraylib.bean.yuliao.YuliaoExpertBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.utlis.StringUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class YuliaoAdapter extends BaseRecycleViewAdapter<DisplayDatas> {
    /**
     * Set through setUserClickListener; while it is null, taps on the expert area are ignored.
     */
    private   OnUserClickListener userClickListener;
    /**
     * Shared StyleNumbers singleton whose DP_ fields supply every size, padding and margin applied
     * in convert.
     */
    StyleNumbers style = StyleNumbers.getInstance();
    public YuliaoAdapter(Context context, int layoutResId, List<DisplayDatas> datas) {
        super(context, layoutResId, datas);
    }
    /**
     * Runs on every bind of a recycled holder, so any view whose state depends on the item must be
     * reset here before item data is applied; otherwise the previous row's values would show
     * through.
     */
    @Override
    public void convert(final BaseViewHolder holder, DisplayDatas item) {
        LRImageView iv_head = holder.getView(R.id.iv_head);//头像
        ImageView iv_duanwei = holder.getView(R.id.iv_duanwei);//段位
        LRTextView tv_name = holder.getView(R.id.tv_name);//姓名
        LRTextView tv_level = holder.getView(R.id.tv_level);//称号
        LRTextView tv_jing_zhong = holder.getView(R.id.tv_jing_zhong);//精
        LRTextView tv_dai_hong = holder.getView(R.id.tv_dai_hong);//红
        LRTextView tv_percent = holder.getView(R.id.tv_percent);//命中率
        LRTextView tv_bfh = holder.getView(R.id.tv_bfh);//百分号
        LRTextView tv_percent_type = holder.getView(R.id.tv_percent_type);//命中率文案

        LRTextView tv_content = holder.getView(R.id.tv_content);//内容
        LRTextView tv_type = holder.getView(R.id.tv_type);//单料 2串一
        LRTextView tv_lybi = holder.getView(R.id.tv_lybi);//价格
        LRTextView tv_bztk = holder.getView(R.id.tv_bztk);//标准体卡
        LRTextView tv_renqi = holder.getView(R.id.tv_renqi);//人气
        LRTextView tv_date = holder.getView(R.id.tv_date);//时间
        LRTextView tv_tuijian = holder.getView(R.id.tv_tuijian);//推荐文案
        // tv_bztk is hidden on every bind and shown again only for charge type 3 further down.
        tv_bztk.setVisibility(View.GONE);
        View ll_tuijian = holder.getView(R.id.ll_tuijian);

        RecyclerView match_rv = holder.getView(R.id.rv_match);//赛果列表

        // The match list layout is applied on every bind, not once per holder.
        MethodBean.setRvVerticalNoScroll(match_rv, mContext);//布局 赛事列表
        MethodBean.setTextViewSize_22(tv_level);
        MethodBean.setTextViewSize_18(tv_jing_zhong);
        MethodBean.setTextViewSize_18(tv_dai_hong);
        MethodBean.setTextViewSize_20(tv_type);
        MethodBean.setTextViewSize_22(tv_lybi);
        MethodBean.setTextViewSize_22(tv_bztk);
        MethodBean.setTextViewSize_20(tv_renqi);
        MethodBean.setTextViewSize_22(tv_date);
        tv_type.setPadding(style.DP_8, 0, style.DP_10, 0);
        MethodBean.setLayoutSize(tv_lybi, style.DP_65, style.DP_16);//标签/宽/高
        MethodBean.setLayoutSize(tv_bztk, style.DP_65, style.DP_16);//标签/宽/高
        MethodBean.setLayoutSize(iv_duanwei, style.DP_15, style.DP_18);//段位   宽/高
        MethodBean.setLayoutSize(iv_head, style.DP_47, style.DP_47);//头像  宽/高
        MethodBean.setLayoutMargin(holder.getView(R.id.ll_head), 0, 0, style.DP_11, 0);
        MethodBean.setLayoutMargin(tv_name, 0, 0, 0, style.DP_5);
        MethodBean.setTextViewSize_30(tv_name);//名字


        // Only the first row gets a DP_4 top margin; every later row has top margin 0, so rows are
        // spaced only by the DP_4 bottom margin.
        if (holder.getLayoutPosition() == 0){//item margin
            MethodBean.setLayoutMargin(holder.itemView, style.DP_6, style.DP_4, style.DP_6, style.DP_4);
        }else {
            MethodBean.setLayoutMargin(holder.itemView, style.DP_6, 0, style.DP_6, style.DP_4);
        }
        MethodBean.setLayoutMargin(holder.getView(R.id.ll_content), style.DP_5, style.DP_5, style.DP_5, 0);
        MethodBean.setLayoutMargin(tv_content, 0, style.DP_10, 0, style.DP_8);//内容
        MethodBean.setTextViewSize_30(tv_content);//内容

        MethodBean.setLayoutSize(ll_tuijian, style.DP_40, style.DP_38);//角标ll   宽/高
        MethodBean.setLayoutMargin(holder.getView(R.id.ll_right_percent), 0, style.DP_10, style.DP_5, 0);
        MethodBean.setTextViewSize_20(tv_tuijian);//推荐文案
        MethodBean.setLayoutMargin(tv_tuijian, 0, style.DP_5, style.DP_3, 0);

        MethodBean.setTextViewSize_40(tv_percent);//百分比
        MethodBean.setTextViewSize_40(tv_bfh);//百分号
        MethodBean.setTextViewSize_22(tv_percent_type);//命中率文案

        MethodBean.setLayoutMargin(holder.getView(R.id.ll_bottom), 0, 0, 0, style.DP_16);
        MethodBean.setLayoutSize(holder.getView(R.id.iv_renqi), style.DP_9, style.DP_11);
        MethodBean.setLayoutMargin(tv_date, style.DP_6, 0, style.DP_6, 0);
        MethodBean.setLayoutMargin(holder.getView(R.id.iv_renqi), style.DP_9, 0, style.DP_3, 0);

        //专家信息默认隐藏
        tv_bfh.setVisibility(View.GONE);
        tv_percent.setVisibility(View.GONE);
        tv_percent_type.setVisibility(View.GONE);
        iv_duanwei.setVisibility(View.GONE);
        tv_jing_zhong.setVisibility(View.GONE);
        tv_dai_hong.setVisibility(View.GONE);

        // When expert is null, the head image, name and level are not set, so they keep whatever
        // this holder showed at its previous bind; only the extras hidden above are reset.
        YuliaoExpertBean expert = item.getExpert();
        if (expert != null) {
            iv_head.loadRoundImageWithDefault(expert.getPhoto(), R.drawable.default_head);
            tv_name.setText(expert.getName());
            tv_level.setText(expert.getTitle());

            // Rate and rate label appear together or not at all; a rate without a label stays
            // hidden. The rate text is passed through StringUtil.getShortNum, and tv_bfh is never
            // made visible in this method.
            if(!TextUtils.isEmpty(expert.getRate()) && !TextUtils.isEmpty(expert.getRateName())){
                tv_percent.setText(StringUtil.getShortNum(expert.getRate()));
                tv_percent_type.setText(expert.getRateName());

                tv_percent.setVisibility(View.VISIBLE);
                tv_percent_type.setVisibility(View.VISIBLE);
            }

            // Only the first two tags are used: tag 0 goes to tv_jing_zhong as is, and tag 1 goes
            // to tv_dai_hong cut by MethodBean.getShortText with limit 12. Empty tags keep their
            // view hidden, and any further tags are ignored.
            if (expert.getTags() != null) {
                if (expert.getTags().size() > 0){
                    if (!TextUtils.isEmpty(expert.getTags().get(0))) {
                        tv_jing_zhong.setText(expert.getTags().get(0));
                        tv_jing_zhong.setVisibility(View.VISIBLE);
                    }
                }
                if (expert.getTags().size() > 1){
                    if (!TextUtils.isEmpty(expert.getTags().get(1))) {
                        tv_dai_hong.setText(MethodBean.getShortText(expert.getTags().get(1), 12));
                        tv_dai_hong.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A dan type of zero or less keeps the badge hidden; positive values are mapped to a
            // drawable by MethodBean.getExpertLevelRes.
            if (expert.getDanType() > 0) {
                iv_duanwei.setImageResource(MethodBean.getExpertLevelRes(expert.getDanType()));
                iv_duanwei.setVisibility(View.VISIBLE);
            }

        }


        // Gathers the items of every tip in tip order; a tip whose item list is null adds nothing.
        List<YuliaoMatchBean> matchBeans = new ArrayList<>();//所有方案的赛事项
        List<MatchTipBean> tips = item.getTips();

        if (tips != null) {
            // With exactly one tip, the label follows its match count from 1 to 4, so a match
            // count of 3 gives 三串一. Any other count leaves tv_type with the text from its previous
            // bind.
            if (tips.size() == 1){//单个方案，按场次数区分
                int count = tips.get(0).getMatchCount();
                if (count == 1) {
                    tv_type.setText("单料");
                }else if (count == 2) {
                    tv_type.setText("二串一");
                }else if (count == 3) {
                    tv_type.setText("三串一");
                }else if (count == 4) {
                    tv_type.setText("四串一");
                }
            }else if (tips.size() > 1){//双料
                tv_type.setText("双料");
            }

            for (MatchTipBean bean : tips){
                if (bean.getTipsItems() != null){
                    matchBeans.addAll(bean.getTipsItems());
                }
            }
        }else {
            // A null tips list falls back to the single-plan label 单料.
            tv_type.setText("单料");
        }

        // The history block is hidden on every bind of this adapter.
        holder.getView(R.id.ll_history).setVisibility(View.GONE);
        tv_content.setText(item.getTitle());//标题
        tv_renqi.setText(item.getHotCount());//人气
        // Charge type 1 shows the free label. Types 2 and 3 show the shortened price followed by
        // the unit text from MethodBean.getPriceType, and 3 also reveals tv_bztk. Any other value
        // leaves tv_lybi unchanged from the previous bind.
        if (item.getChargeType() == 1) {
            tv_lybi.setText("免费查看");
        }else if (item.getChargeType() == 2) {
            tv_lybi.setText(StringUtil.getShortNum(item.getPrice()) + MethodBean.getPriceType(item.getPriceType()));
        }else    if (item.getChargeType() == 3){
            tv_lybi.setText(StringUtil.getShortNum(item.getPrice()) + MethodBean.getPriceType(item.getPriceType()));
            tv_bztk.setVisibility(View.VISIBLE);
        }

        // Relative time from TimeUtils in mode 1. Text containing 刚 or 前 gets 发布 appended, so a
        // result ending in 前 reads as a publish note; any other format is shown unchanged.
        String time = TimeUtils.getComentTime(item.getPubtime(), 1);
        if (time.contains("刚") || time.contains("前")){
            time += "发布";
        }
        tv_date.setText(time);

        // The corner tag box is shown only for a non-empty left-top tag, which also becomes the
        // text of tv_tuijian.
        if (TextUtils.isEmpty(item.getLefttopTag())) {
            ll_tuijian.setVisibility(View.GONE);
        }else {
            ll_tuijian.setVisibility(View.VISIBLE);
            tv_tuijian.setText(item.getLefttopTag());
        }

        //点击事件
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it follows any
                // moves of the row since it was bound.
                if (userClickListener != null) {
                    userClickListener.onClick(holder.getLayoutPosition());
                }
            }
        };
        // One listener serves the head container, the name and the level views; the rest of the
        // card gets no click handler here.
        holder.getView(R.id.ll_head).setOnClickListener(listener);
        holder.getView(R.id.tv_name).setOnClickListener(listener);
        holder.getView(R.id.tv_level).setOnClickListener(listener);
    }

    /**
     * Replacing the listener affects every bound row at its next tap, because each click reads the
     * field at that moment.
     */
    public void setUserClickListener(OnUserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    /**
     * Receives the layout position of the row whose expert area was tapped.
     */
    public interface OnUserClickListener{
        void onClick(int position);
    }
}
