/*
 * Binds match rows for a RecyclerView with sticky day headers. convert sizes each row's views from
 * StyleNumbers and fills in the number, start time, competition, plan count and both teams; which
 * number appears depends on saixuanIndex, which is set from outside. Headers group rows by the
 * parsed value of getMillinsecond and show the day, group name and weekday of the row they are
 * bound for.
 */
package valmenex.com.leray.find.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

import valmenex.com.leray.R;

public class FindScoreAdapter extends BaseRecycleViewAdapter<MatchBean> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Chosen filter tab; the values 2, 3 and 4 match the football tabs 竞彩, 北单 and 足彩 in
     * FindScoreSelectActivity, and any other value uses the fallback order.
     */
    private int saixuanIndex;
    private StyleNumbers style;

    /**
     * Affects only rows bound afterwards; rows already on screen keep their number until they are
     * rebound.
     */
    public void setSaixuanIndex(int saixuanIndex) {
        this.saixuanIndex = saixuanIndex;
    }

    public FindScoreAdapter(Context context, List<MatchBean> datas) {
        super(context, R.layout.item_findscore, datas);
        style = StyleNumbers.getInstance();
    }

    @Override
    public void convert(BaseViewHolder holder, final MatchBean item) {

        // Sizes and margins are applied on every bind, from the StyleNumbers dimensions, and not
        // only when the holder is created.
        View llcontent = holder.getView(R.id.llcontent);
        MethodBean.setLayoutMargin(llcontent, style.DP_7, 0, style.DP_7, style.DP_5);
        llcontent.setPadding(style.DP_7, 0, style.DP_7, 0);

        View topLayout = holder.getView(R.id.topLayout);
        MethodBean.setLayoutSize(topLayout, 0, style.DP_27);

        View rlCenterLayout = holder.getView(R.id.rlCenterLayout);
        MethodBean.setLayoutSize(rlCenterLayout, 0, style.DP_54);

        View rlTabType = holder.getView(R.id.rlTabType);
        MethodBean.setLayoutSize(rlTabType, 0, style.DP_12);
        LRTextView tvNO = (LRTextView) holder.getView(R.id.tvNO);
        MethodBean.setTextViewSize_20(tvNO);
        LRTextView tvMatchStartTime = (LRTextView) holder.getView(R.id.tvMatchStartTime);
        MethodBean.setTextViewSize_20(tvMatchStartTime);
        MethodBean.setLayoutMargin(tvMatchStartTime, 0, 0, style.DP_3, 0);
        LRTextView tvMatchName = (LRTextView) holder.getView(R.id.tvMatchName);
        MethodBean.setTextViewSize_20(tvMatchName);
        LRTextView tvFangan = (LRTextView) holder.getView(R.id.tv_fangan);
        MethodBean.setTextViewSize_16(tvFangan);
        LRTextView tv_fangan_no = (LRTextView) holder.getView(R.id.tv_fangan_no);
        MethodBean.setTextViewSize_16(tv_fangan_no);
        LRTextView tvVS = (LRTextView) holder.getView(R.id.tvVS);
        MethodBean.setTextViewSize_22(tvVS);

        LRTextView tvHomeName = (LRTextView) holder.getView(R.id.tvHomeName);
        MethodBean.setTextViewSize_28(tvHomeName);
        tvHomeName.setMaxWidth(style.DP_115);
        LRTextView tvAwayName = (LRTextView) holder.getView(R.id.tvAwayName);
        MethodBean.setTextViewSize_28(tvAwayName);
        tvAwayName.setMaxWidth(style.DP_115);

        LRImageView ivhome = (LRImageView) holder.getView(R.id.ivhome);
        LRImageView ivaway = (LRImageView) holder.getView(R.id.ivaway);
        MethodBean.setLayoutSize(ivhome, style.DP_26, style.DP_26);
        MethodBean.setLayoutSize(ivaway, style.DP_26, style.DP_26);
        MethodBean.setLayoutMargin(ivhome, style.DP_7, 0, style.DP_15, 0);
        MethodBean.setLayoutMargin(ivaway, style.DP_15, 0, style.DP_7, 0);

        View ll_fangan = holder.getView(R.id.ll_fangan);
        MethodBean.setLayoutSize(ll_fangan, style.DP_41, 0);


        // Each specific case blanks the number when its field is empty, so a recycled row never
        // shows a number left over from another match.
        switch (saixuanIndex) {
            case 2: //竞彩
                if (!TextUtils.isEmpty(item.getJc())) {
                    tvNO.setText(item.getJc());
                } else {
                    tvNO.setText("");
                }
                break;
            case 3: //北单
                if (!TextUtils.isEmpty(item.getBeiDan())) {
                    tvNO.setText(item.getBeiDan());
                } else {
                    tvNO.setText("");
                }
                break;
            case 4: //足彩
                if (!TextUtils.isEmpty(item.getZuCai())) {
                    tvNO.setText(item.getZuCai());
                } else {
                    tvNO.setText("");
                }
                break;
            // The default case picks the first non-empty number in the order jc, beiDan, zuCai. If
            // all three are empty, the text is blanked.
            default:
                if (!TextUtils.isEmpty(item.getJc())) {
                    tvNO.setText(item.getJc());
                } else if (!TextUtils.isEmpty(item.getBeiDan())) {
                    tvNO.setText(item.getBeiDan());
                } else if (!TextUtils.isEmpty(item.getZuCai())) {
                    tvNO.setText(item.getZuCai());
                } else {
                    tvNO.setText("");
                }
                break;
        }

        tvMatchStartTime.setText(item.getBeginTimeNoDate());
        tvMatchName.setText(item.getCompetetionShortName());

        // The plan count arrives as a string; null, empty or "0" hides the badge, while for
        // example "3" shows it with the text 3.
        String tipsContCount = item.getTipsContCount();
        if (TextUtils.isEmpty(tipsContCount) || tipsContCount.equals("0")) {
            ll_fangan.setVisibility(View.GONE);
        } else {
            ll_fangan.setVisibility(View.VISIBLE);
            tv_fangan_no.setText(tipsContCount);
        }

        // Both names are blanked first because a team with an empty name leaves the text untouched
        // below, and a recycled row would otherwise keep the previous match's name.
        tvHomeName.setText("");
        tvAwayName.setText("");
        if (item.getHome() != null) {
            TeamBean home = item.getHome();
            if (!TextUtils.isEmpty(home.getName())) {
                tvHomeName.setText(home.getName());
            }
            // Passes the logo together with a side-specific default drawable; a missing team
            // passes an empty address, so only the default can show.
            ivhome.loadImageWithDefault(home.getLogo(), R.drawable.home_null);
        } else {
            ivhome.loadImageWithDefault("", R.drawable.home_null);
        }
        if (item.getAway() != null) {
            TeamBean away = item.getAway();
            if (!TextUtils.isEmpty(away.getName())) {
                tvAwayName.setText(away.getName());
            }
            ivaway.loadImageWithDefault(away.getLogo(), R.drawable.away_null);
        } else {
            ivaway.loadImageWithDefault("", R.drawable.away_null);
        }
    }


    /**
     * Rows with the same parsed value share one header; a null row or an empty string gives 0, so
     * such rows group together. The string must be a decimal long, or Long.valueOf throws
     * NumberFormatException.
     */
    @Override
    public long getHeaderId(int position) {
        if (mDataList.get(position) != null) {
            if (!TextUtils.isEmpty(mDataList.get(position).getMillinsecond())) {
                return Long.valueOf(mDataList.get(position).getMillinsecond());
            }

        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view_head = LayoutInflater.from(mContext).inflate(R.layout.item_head01, parent, false);
        return new RecyclerView.ViewHolder(view_head) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, final int position) {
        View itemView = holder.itemView;

        MethodBean.setLayoutSize(itemView, 0, style.DP_24);
        MethodBean.setLayoutMargin(itemView, style.DP_6, 0, style.DP_6, 0);
        LRTextView itemHeadTv = itemView.findViewById(R.id.item_head_tv);
        MethodBean.setLayoutMargin(itemHeadTv, style.DP_7, 0, style.DP_3, 0);
        LRTextView weekDayTv = itemView.findViewById(R.id.item_week_tv);

        // Unlike getHeaderId, this reads the row without a null check.
        MatchBean bean = mDataList.get(position);
        // With an empty day, only the group name shows; otherwise the day and the group name are
        // joined by one space.
        if (TextUtils.isEmpty(bean.getDay())) {
            itemHeadTv.setText(bean.getGroupName());
        } else {
            itemHeadTv.setText(bean.getDay() + " " + bean.getGroupName());
        }

        weekDayTv.setText(bean.getWeekDay());
    }

}
