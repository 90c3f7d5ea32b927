/*
 * Shows the index page of a live match detail as up to four tabs, each backed by its own child
 * view, all stacked in one container. initDatas requests the match's section list once and, for
 * sport type 0, appends a 必发 section. initTabs then labels the tab bar, initViewPager rebuilds
 * mViewList to match mList index for index, and selectTab shows the child at currentPos. Children
 * load lazily: a child's own initDatas runs only the first time its tab is selected.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * 直播详情的指数页
 */
public class ExponentFragment extends BaseView implements View.OnClickListener {
    /**
     * Sections in tab order, refilled on each successful load, with the 必发 entry appended last
     * when the sport type is 0.
     */
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> mList = new ArrayList<>();//从后台获取的真实数据每次都要更新
    /**
     * Index of the shown tab. It is not reset on reload, so after a reload selectTab reopens the
     * same position if it still exists.
     */
    private int currentPos = 0;//当前在第几页
    // 必发栏目的类型
    public static int betFair = 19;
    /**
     * Child views, one per entry of mList at the same index; empty until the first successful
     * load.
     */
    private List<BaseView> mViewList = new ArrayList<>();
    private RelativeLayout rlBottom;//下面盛放view的容器
    /**
     * Only these four tabs exist, so the tab bar can label at most four sections.
     */
    private LRTextView tvTab1,tvTab2,tvTab3,tvTab4;
    private View line1,line2,line3;
    private MatchBean dataBean;

    /**
     * Builds the layout only; no data is requested until initDatas is called.
     */
    public ExponentFragment(BaseActivity mContext, MatchBean dataBean) {
        super(mContext);
        this.mContext = mContext;
        this.dataBean = dataBean;
        initView();
    }

    /**
     * Forwards the refresh flag to the visible child. The size check covers the time before any
     * child exists.
     */
    @Override
    public void setRefreshEnabled(boolean isRt) {
        super.setRefreshEnabled(isRt);
        if (mViewList.size() > currentPos&&mViewList.get(currentPos)!=null) {
            mViewList.get(currentPos).setRefreshEnabled(isRt);
        }
    }

    /**
     * Inflates the layout and binds the four tabs. The three separators are sized and hidden here,
     * and initTabs shows them only when there are three or four sections.
     */
    protected void initView() {
        rootView = View.inflate(mContext, R.layout.livedetail_exponentfrag_layout, null);
        MethodBean.setViewMarginWithLinear(true, rootView.findViewById(R.id.layoutTitle),0, style_2.DP_28, style_2.DP_17, style_2.DP_8, style_2.DP_17, style_2.DP_10);

        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        ((ImageView) rootView.findViewById(R.id.ivData)).setImageResource(R.drawable.zhishu);
        ((LRTextView) rootView.findViewById(R.id.tvData)).setText("暂无指数内容.");

        llLoading = (LinearLayout) rootView.findViewById(R.id.llLoading);
        rlBottom=(RelativeLayout)rootView.findViewById(R.id.rlExBottom);
        line1=rootView.findViewById(R.id.line1);
        line2=rootView.findViewById(R.id.line2);
        line3=rootView.findViewById(R.id.line3);
        MethodBean.setLayoutSize(line1,style_2.DP_1,style_2.DP_11);
        MethodBean.setLayoutSize(line2,style_2.DP_1,style_2.DP_11);
        MethodBean.setLayoutSize(line3,style_2.DP_1,style_2.DP_11);
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        tvTab1=(LRTextView)rootView.findViewById(R.id.tvExponentTab1);
        tvTab1.setOnClickListener(this);
        tvTab2=(LRTextView)rootView.findViewById(R.id.tvExponentTab2);
        tvTab2.setOnClickListener(this);
        tvTab3=(LRTextView)rootView.findViewById(R.id.tvExponentTab3);
        tvTab3.setOnClickListener(this);
        tvTab4=(LRTextView)rootView.findViewById(R.id.tvExponentTab4);
        tvTab4.setOnClickListener(this);

        MethodBean.setTextViewSize_24(tvTab1);
        MethodBean.setTextViewSize_24(tvTab2);
        MethodBean.setTextViewSize_24(tvTab3);
        MethodBean.setTextViewSize_24(tvTab4);
    }

    /**
     * Shows the child at pos, hides every other one, then loads it if it has not loaded yet. A
     * position at or past the number of children is ignored, so a tab click before the first load
     * does nothing.
     */
    private void selectTab(int pos) {
        if(currentPos>=0&&pos<mViewList.size()) {
            xiugaiTab(pos);
            currentPos = pos;
            for (int i = 0; i < mViewList.size(); i++) {
                if (i == pos) {
                    mViewList.get(i).getView().setVisibility(View.VISIBLE);
                } else {
                    mViewList.get(i).getView().setVisibility(View.GONE);
                }
            }
            // Lazy load. The child takes its section type from the same index of mList before its
            // request starts, which works because both lists are index-aligned.
            if (!mViewList.get(pos).hasLoad) {
                mViewList.get(pos).sectionType=mList.get(pos).getSectionType();
                mViewList.get(pos).showLoading();
                mViewList.get(pos).initDatas();
            }
        }
    }
    /**
     * Resets every tab to the unselected colour and clears all separator backgrounds, then styles
     * the tab at pos as selected and tints the separators for that position. Example: pos 3 turns
     * tab 4 white on the selected background and tints line1 and line2. Nothing is highlighted
     * when pos is not below the section count.
     */
    private void xiugaiTab(int pos){
        tvTab1.setTextColor(ContextCompat.getColor(mContext,R.color.color_F0BD2E));
        tvTab1.setBackgroundResource(0);
        tvTab2.setTextColor(ContextCompat.getColor(mContext,R.color.color_F0BD2E));
        tvTab2.setBackgroundResource(0);
        tvTab3.setTextColor(ContextCompat.getColor(mContext,R.color.color_F0BD2E));
        tvTab3.setBackgroundResource(0);
        tvTab4.setTextColor(ContextCompat.getColor(mContext,R.color.color_F0BD2E));
        tvTab4.setBackgroundResource(0);

        line1.setBackgroundResource(0);
        line2.setBackgroundResource(0);
        line3.setBackgroundResource(0);
        if(mList.size()>pos){
            if(pos==1){
                tvTab2.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                tvTab2.setBackgroundResource(R.drawable.bg_data_tab_selected);
                line3.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_EEC132));
            }else if(pos==2){
                tvTab3.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                tvTab3.setBackgroundResource(R.drawable.bg_data_tab_selected);
                line1.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_EEC132));
            }else if(pos==3){
                tvTab4.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                tvTab4.setBackgroundResource(R.drawable.bg_data_tab_selected);
                line1.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_EEC132));
                line2.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_EEC132));
            }else {
                tvTab1.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                tvTab1.setBackgroundResource(R.drawable.bg_data_tab_selected);
                line3.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_EEC132));
                line2.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_EEC132));
            }

        }

    }
    @Override
    public void initDatas() {
        // Without a match there is nothing to request, so the empty view is shown straight away.
        if(dataBean==null) {
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }
        // Once loaded, further calls do nothing. hasLoad is set only after a successful, non-empty
        // response.
        if(hasLoad)
            return;
        // Requests the section list for this match and sport type with the fixed arguments shown.
        // The outcome arrives in onWin or onFailed.
        NetWorkFactory_2.getLiveDetailData(mContext, dataBean.getMatchId(), dataBean.getSportType(), 7, "", new RequestService.ObjectCallBack<LiveDetailDataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<LiveDetailDataBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseBean<LiveDetailDataBean> result) {
                closeRefresh();
                boolean hasData = true;
                // hasData ends up true only when there is at least one section. A null anywhere along
                // the chain, or an empty list, shows the empty view instead.
                if (result == null || result.getData() == null || result.getData().getModeData() == null || result.getData().getModeData().getListData() == null || result.getData().getModeData().getListData().size() <= 0) {
                    hasData = false;
                }
                if (hasData) {
                    hasLoad = true;
                    rlNullData.setVisibility(View.GONE);
                    // The list is cleared before refilling so that a reload does not add duplicate
                    // sections.
                    mList.clear();
                    mList.addAll(result.getData().getModeData().getListData());
                    // Example: sport type 0 with three server sections gives four entries, the
                    // fourth being 必发 with type betFair, so tab 4 opens a BetfairView.
                    if (dataBean.getSportType() == 0) {//sportType为0时加上betfair
                        LiveDetailDataBean.ModeDataBean.ListDataBean bean = new LiveDetailDataBean.ModeDataBean.ListDataBean();
                        bean.setSectionName("必发");
                        bean.setSectionType(betFair);
                        mList.add(bean);
                    }
                    // Order matters: initViewPager must fill mViewList before selectTab, which
                    // ignores any position not below its size.
                    initTabs();
                    initViewPager();
                    selectTab(currentPos);
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failed request shows the empty view. hasLoad stays false, so a later initDatas
                // call tries again.
                closeRefresh();
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * 设置标题分类
     */
    private void initTabs() {
        // Labels and shows one tab per section, with the first styled as selected, and shows
        // separators only for three or four sections. A list longer than four matches no branch,
        // so the tab bar keeps its previous state.
        if(mList.size()==1){
            tvTab1.setText(mList.get(0).getSectionName());
            tvTab1.setBackgroundResource(R.drawable.bg_data_tab_selected);
            tvTab1.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            tvTab1.setVisibility(View.VISIBLE);
            tvTab2.setVisibility(View.GONE);
            tvTab3.setVisibility(View.GONE);
            tvTab4.setVisibility(View.GONE);
        }else if(mList.size()==2){
            tvTab1.setText(mList.get(0).getSectionName());
            tvTab1.setBackgroundResource(R.drawable.bg_data_tab_selected);
            tvTab1.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            tvTab2.setText(mList.get(1).getSectionName());
            tvTab2.setBackgroundResource(0);
            tvTab2.setTextColor(ContextCompat.getColor(mContext,R.color.color_F0BD2E));

            tvTab1.setVisibility(View.VISIBLE);
            tvTab2.setVisibility(View.VISIBLE);
            tvTab3.setVisibility(View.GONE);
            tvTab4.setVisibility(View.GONE);
        }else if(mList.size()==3){
            tvTab1.setText(mList.get(0).getSectionName());
            tvTab1.setBackgroundResource(R.drawable.bg_data_tab_selected);
            tvTab1.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            tvTab2.setText(mList.get(1).getSectionName());
            tvTab2.setBackgroundResource(0);
            tvTab2.setTextColor(ContextCompat.getColor(mContext,R.color.color_F0BD2E));
            tvTab3.setText(mList.get(2).getSectionName());
            tvTab3.setBackgroundResource(0);
            tvTab3.setTextColor(ContextCompat.getColor(mContext,R.color.color_F0BD2E));

            tvTab1.setVisibility(View.VISIBLE);
            tvTab2.setVisibility(View.VISIBLE);
            tvTab3.setVisibility(View.VISIBLE);
            tvTab4.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }else if(mList.size()==4){
            tvTab1.setText(mList.get(0).getSectionName());
            tvTab1.setBackgroundResource(R.drawable.bg_data_tab_selected);
            tvTab1.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            tvTab2.setText(mList.get(1).getSectionName());
            tvTab2.setBackgroundResource(0);
            tvTab2.setTextColor(ContextCompat.getColor(mContext,R.color.color_F0BD2E));
            tvTab3.setText(mList.get(2).getSectionName());
            tvTab3.setBackgroundResource(0);
            tvTab3.setTextColor(ContextCompat.getColor(mContext,R.color.color_F0BD2E));
            tvTab4.setText(mList.get(3).getSectionName());
            tvTab4.setBackgroundResource(0);
            tvTab4.setTextColor(ContextCompat.getColor(mContext,R.color.color_F0BD2E));

            tvTab1.setVisibility(View.VISIBLE);
            tvTab2.setVisibility(View.VISIBLE);
            tvTab3.setVisibility(View.VISIBLE);
            tvTab4.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 初始化各栏目的view
     */
    private void initViewPager() {
        // Rebuilds every child from mList. Old children are dropped and their views removed, so
        // the container holds exactly one view per section, all stacked until selectTab hides the
        // rest.
        if (mList.size() > 0) {
            mViewList.clear();
            rlBottom.removeAllViews();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getSectionType() == betFair) {//必发
                    BetfairView view = new BetfairView((BaseActivity) mContext, dataBean);
                    mViewList.add(view);
                    rlBottom.addView(view.getView());
                } else {
                    // Each ExponentView also receives the whole section list, which it keeps for
                    // its detail screen.
                    ExponentView view = new ExponentView(mContext, mList.get(i).getSectionType(), dataBean,mList);
                    mViewList.add(view);
                    rlBottom.addView(view.getView());
                }
            }
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Maps the four tab ids to positions 0 to 3; selectTab decides whether the position can be
        // used.
        if(view.getId()==R.id.tvExponentTab1){
            selectTab(0);
        }else if(view.getId()==R.id.tvExponentTab2){
            selectTab(1);
        }else if(view.getId()==R.id.tvExponentTab3){
            selectTab(2);
        }else if(view.getId()==R.id.tvExponentTab4){
            selectTab(3);
        }

    }
}
