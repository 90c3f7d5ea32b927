/*
 * Shows a two-page pager of match look-back content, with two tab labels above it and
 * pull-to-refresh around it. A single live-detail request for the match fills both pages at once:
 * page 0 gets the collection data and page 1 gets the look-play data. The page-change listener,
 * the tab clicks and the request callbacks all share the pos, hasLoad and isLoading state.
 * closeRefresh is the one place that clears isLoading and stops every loading indicator.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveVpAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.LRTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class CollectionView extends BaseView implements View.OnClickListener{
    private LRTextView tvCollection,tvReview;
    private ViewPager viewpager;
    private List<BaseView> viewList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private int pos;
    private MatchBean dataBean;
    private LiveDetailDataBean netBean;
    private LiveActivity.OnBackClickLisenter lisenter;
    /**
     * The views are built right away, but nothing is requested until initDatas or a
     * pull-to-refresh runs.
     */
    public CollectionView(Activity mContext,MatchBean dataBean, LiveActivity.OnBackClickLisenter lisenter) {
        super(mContext);
        this.mContext=mContext;
        this.dataBean=dataBean;
        this.lisenter=lisenter;
        rootView= View.inflate(this.mContext, R.layout.collection_view,null);
        initViews();
    }
    @Override
    public void setRefreshEnabled(boolean enabled){
        super.setRefreshEnabled(enabled);
        refreshLayout.setEnableRefresh(enabled);
    }
    private void initViews(){
        MethodBean.setViewMarginWithLinear(true,rootView.findViewById(R.id.layoutTitle),0, style_2.DP_28,style_2.DP_17,style_2.DP_8,style_2.DP_17,style_2.DP_4);

        tvCollection=rootView.findViewById(R.id.tvCollection);
        MethodBean.setTextViewSize_24(tvCollection);
        tvCollection.setOnClickListener(this);
        tvReview=rootView.findViewById(R.id.tvReview);
        MethodBean.setTextViewSize_20(tvReview);
        tvReview.setOnClickListener(this);

        refreshLayout=rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        // Load-more is off. The onLoadMore handler below only finishes the indicator so that it
        // cannot stay visible.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // isLoading blocks a second request while one is still running; closeRefresh
                // clears it when the response or failure arrives.
                if (isLoading) {
                    return;
                }
                isLoading=true;
                getData();
            }
        });

        viewpager=rootView.findViewById(R.id.viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // pos records the page being shown so that onClick can ignore taps on the tab that
                // is already selected.
                pos=position;
                changeTabColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The order matters: getData casts index 0 and index 1 to CollectionReviewView and fills
        // them with collection and look-play data, and changeTabColor and onClick treat 0 as
        // tvCollection and 1 as tvReview.
        viewList.add(new CollectionReviewView(mContext,0,lisenter));
        viewList.add(new CollectionReviewView(mContext,1,lisenter));
        viewpager.setAdapter(new LiveVpAdapter(viewList));

        llLoading=rootView.findViewById(R.id.ui_Loading);
    }

    private void changeTabColor(int position) {
        // Lazy load: a page's own initDatas runs the first time it is selected while its hasLoad
        // is still false.
        if (!viewList.get(position).hasLoad) {
            viewList.get(position).initDatas();
        }
        // Position 0 styles tvCollection as selected (size 24, selected background, white text)
        // and tvReview as plain (size 20, no background, colour F0BD2E). Any other position swaps
        // the two.
        if (position==0){
            MethodBean.setTextViewSize_24(tvCollection);
            MethodBean.setTextViewSize_20(tvReview);
            tvCollection.setBackgroundResource(R.drawable.bg_data_tab_selected);
            tvReview.setBackgroundResource(0);
            tvCollection.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            tvReview.setTextColor(ContextCompat.getColor(mContext,R.color.color_F0BD2E));
        }else {
            MethodBean.setTextViewSize_24(tvReview);
            MethodBean.setTextViewSize_20(tvCollection);
            tvCollection.setBackgroundResource(0);
            tvReview.setBackgroundResource(R.drawable.bg_data_tab_selected);
            tvCollection.setTextColor(ContextCompat.getColor(mContext,R.color.color_F0BD2E));
            tvReview.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }
    }

    @Override
    public View getView() {
        return rootView;
    }
    @Override
    public void initDatas() {
        super.initDatas();
        // Once a response with data has arrived, calling this again only stops the indicators and
        // sends no new request.
        if (hasLoad) {
            closeRefresh();
            return;
        }
        // Without a match bean there is nothing to request, so only the spinner is hidden.
        if (dataBean==null) {
            llLoading.setVisibility(View.GONE);
            return;
        }
        llLoading.setVisibility(View.VISIBLE);
        getData();
    }
    private void getData(){
        // The match id and sport type come from dataBean, together with the fixed 16 and an empty
        // string. The success callback fans the response out to both pages.
        NetWorkFactory_2.getLiveDetailData(mContext, dataBean.getMatchId(), dataBean.getSportType(), 16, "", new RequestService.ObjectCallBack<LiveDetailDataBean>() {
            @Override
            public void onWin(BaseBean<LiveDetailDataBean> baseBean) {
                closeRefresh();
                // hasLoad becomes true only when both the response and its data are non-null, so
                // later initDatas calls skip the request.
                boolean hasData = (baseBean != null && baseBean.getData() != null);
                if (hasData){
                    hasLoad = true;
                    netBean = baseBean.getData();
                    CollectionReviewView collectionView = (CollectionReviewView) viewList.get(0);
                    if (collectionView != null) {
                        collectionView.updatas(netBean.getModeData().getLookBackData().getCollectionData());
                    }
                    CollectionReviewView playView = (CollectionReviewView) viewList.get(1);
                    if (playView!=null){
                        playView.updatas(netBean.getModeData().getLookBackData().getLookPlayData());
                    }
                }else {
                    // Leaving hasLoad false lets the next initDatas call send the request again.
                    hasLoad = false;
                }
            }
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // A failure also clears hasLoad, so the request is retried on the next initDatas.
                hasLoad = false;
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<LiveDetailDataBean> baseBean) {
                return false;
            }

        });
    }
    @Override
    public void closeRefresh() {
        super.closeRefresh();
        // Resetting isLoading here is what lets the next pull-to-refresh send a request again.
        isLoading=false;
        llLoading.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.tvReview){
            // pos is set before setCurrentItem. The onPageSelected that follows writes the same
            // value and restyles the tabs.
            if (pos==1)return;
            pos=1;
            viewpager.setCurrentItem(1);
        }else if (view.getId()==R.id.tvCollection){
            if (pos==0)return;
            pos=0;
            viewpager.setCurrentItem(0);
        }
    }
}
