/*
 * Shows a match's information feed in a RecyclerView and splices one native ad into one of its
 * sections. The constructor inflates the layout, builds the adapter over mMatchList and starts an
 * asynchronous ad request. initDatas fetches the feed for dataBean's match and, if an ad has
 * loaded by then, inserts it at a random index in the first section of type 5 before copying the
 * items into mMatchList. Closing the ad removes the entry at adPos again. Loaded ads in mAds are
 * resumed in onResume and destroyed in onDestroy, which then nulls mAds so later ad results are
 * dropped.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.IndexAdViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveDetailAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class InformationView extends BaseView implements View.OnClickListener {
    private BaseActivity mContext;
    private RecyclerView recyclerView;
    private LiveDetailAdapter matchAdapter;
    private MatchBean dataBean;
    /**
     * The list handed to the adapter at construction; it is refilled in place with clear and
     * addAll rather than reassigned.
     */
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> mMatchList = new ArrayList<LiveDetailDataBean.ModeDataBean.ListDataBean>();
    private NativeUnifiedAD mAdManager;
    /**
     * Every ad delivered by the SDK, kept for resume and destroy calls; null after onDestroy,
     * which onADLoaded checks to ignore late results.
     */
    private List<NativeUnifiedADData> mAds = new ArrayList<NativeUnifiedADData>();
    /**
     * Display entry wrapping the first loaded ad; it stays null until onADLoaded runs, and
     * setDataWithAd then inserts nothing.
     */
    private IndexDataBean.DisplaytypeBean adBean;
    /**
     * Index in aboutNews2 where the ad was inserted; adClosed removes at this same index, so it
     * must match what setDataWithAd chose.
     */
    int adPos=0;

    public InformationView(BaseActivity context, MatchBean dataBean) {
        super(context);
        mContext = context;
        this.dataBean = dataBean;
        rootView = View.inflate(context, R.layout.live_information_view, null);

        initView();
        // The ad load is asynchronous, so initDatas may finish before adBean exists, and the feed
        // then shows without an ad.
        requestNativeAd();
    }

    private void initView() {
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries the request.
                initDatas();
            }
        });
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        MethodBean.setRvNoExceptionVertical(recyclerView, mContext);
        //设置Adapter
        matchAdapter = new LiveDetailAdapter(mContext, mMatchList, dataBean);
        matchAdapter.setAdIsInformation(true);
        matchAdapter.setAdCallback(new IndexAdViewHolder.Callback() {
            @Override
            public void onAdClose(int pos) {
                // Removes the ad entry from its section and redraws the list.
                adClosed();
            }
        });
        recyclerView.setAdapter(matchAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initDatas() {
        // Without a match there is no id to request, so the empty state shows.
        if (dataBean == null) {
            llLoading.setVisibility(View.GONE);
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }
        llLoading.setVisibility(View.VISIBLE);

        NetWorkFactory_2.getLiveDetailData(getContext(), dataBean.getMatchId(), dataBean.getSportType(), 17, minTime,
                new RequestService.ObjectCallBack<LiveDetailDataBean>() {
                    @Override
                    public void onWin(BaseBean<LiveDetailDataBean> baseBean) {
                        closeRefresh();
                        if (baseBean.getCode() != 200) {
                            showToast(baseBean.getMsg());
                            rlNullData.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Every level of the response must be non-null and the list non-empty; an
                        // empty list is treated like no data and shows the empty view.
                        boolean hasData = baseBean != null
                                && baseBean.getData() != null
                                && baseBean.getData().getModeData() != null
                                && baseBean.getData().getModeData().getListData() != null
                                && baseBean.getData().getModeData().getListData().size() > 0 ? true : false;
                        if (hasData) {
                            hasLoad = true;
                            List<LiveDetailDataBean.ModeDataBean.ListDataBean> listData = baseBean.getData().getModeData().getListData();

                            // The ad goes into the fresh response items before they are copied
                            // into mMatchList, so the adapter receives the list with the ad
                            // already placed.
                            setDataWithAd(listData);

                            mMatchList.clear();
                            mMatchList.addAll(listData);
                            matchAdapter.notifyDataSetChanged();
                        } else {
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e, boolean isOnCallback) {
                        closeRefresh();
                        // A failure only shows the error and empty view when nothing is on screen;
                        // an existing list stays as it was.
                        if (mMatchList.size() <= 0) {
                            showToast(e.getMessage());
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public boolean onObjectCache(BaseBean<LiveDetailDataBean> baseBean) {
                        return false;
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onDone() {

                    }
                });
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAds!=null) {
            for (NativeUnifiedADData ad : mAds) {
                ad.destroy();
            }
        }
        // With mAds null, onResume skips its loop and onADLoaded returns early.
        mAds = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAds!=null) {
            for (NativeUnifiedADData ad : mAds) {
                ad.resume();
            }
        }
    }

    /**
     * 请求广点通广告
     */
    private void requestNativeAd() {
        // With the global flag off, no manager is built and adBean stays null, so no ad is ever
        // inserted.
        if (!WxApplication.showAd) return;
        // The manager is built once and reused by later calls.
        if (mAdManager == null) {
            mAdManager = new NativeUnifiedAD(mContext, "YOUR_NATIVE_POS_ID", new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> list) {
                    if (mAds==null) return;
                    if (list != null && list.size() > 0) {
                        mAds.addAll(list);
                        // All returned ads are kept in mAds for lifecycle calls, but only the
                        // first one is wrapped for display.
                        NativeUnifiedADData ad = list.get(0);

                        adBean = new IndexDataBean.DisplaytypeBean();
                        adBean.setDisplayType(-300);

                        DisplayDatas displayItemBean = new DisplayDatas();
                        displayItemBean.setNativeAd(ad);

                        List<DisplayDatas> listdata = new ArrayList<DisplayDatas>();
                        listdata.add(displayItemBean);
                        adBean.setDisplayDatas(listdata);
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                }
            });
            mAdManager.setVideoPlayPolicy(1);
            mAdManager.setVideoADContainerRender(2);
        }
        // Asks for a single ad per call.
        mAdManager.loadData(1);
    }

    private void setDataWithAd(List<LiveDetailDataBean.ModeDataBean.ListDataBean> listData) {
        if (adBean == null) return;
        for (LiveDetailDataBean.ModeDataBean.ListDataBean item : listData) {
            if (item.getSectionType()== 5){
                if (item.getAboutNews2()!=null&&item.getAboutNews2().size()>0){

                    // Picks an index from 0 to size minus one; e.g. with 4 items adPos is 0 to 3
                    // and the ad lands before the item at that index, making 5 items.
                    adPos = (int)(Math.random()*item.getAboutNews2().size());
                    item.getAboutNews2().add(adPos, adBean);
                    // Only the first qualifying section gets the ad.
                    return;
                }
            }
        }
    }

    private void adClosed() {
        // Looks for the first type 5 section whose aboutNews2 is longer than adPos and removes
        // that index; the size check keeps remove from going out of range.
        for (LiveDetailDataBean.ModeDataBean.ListDataBean item : mMatchList) {
            if (item.getSectionType()== 5){
                if (item.getAboutNews2()!=null&&item.getAboutNews2().size()>adPos){
                    item.getAboutNews2().remove(adPos);
                    break;
                }
            }
        }
        // Redraws even when no entry was removed.
        matchAdapter.notifyDataSetChanged();
    }
}
