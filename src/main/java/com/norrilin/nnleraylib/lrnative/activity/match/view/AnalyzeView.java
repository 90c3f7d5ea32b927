/*
 * Builds a page that fetches one match's live detail data from the network and lists it in a
 * RecyclerView through LiveDetailAdapter, switching to an empty-state layout when there is no
 * match, no data or a failed request. The constructor inflates the layout at once, and initDatas
 * starts the request. The inherited hasLoad flag, set once a response carries data, stops later
 * calls from requesting again, while an empty response or a failure clears it so the next call
 * retries.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveDetailAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class AnalyzeView extends BaseView {

    private RecyclerView rvAnalyze;
    private LiveDetailAdapter adapter;
    /**
     * Handed to the adapter as this same list instance, so refilling it and notifying the adapter
     * is how new rows reach the screen.
     */
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> dataList=new ArrayList<>();
    private MatchBean lastBean;
    private LiveActivity.OnProspectClickLisenter lisenter;
    private LiveDetailDataBean dataBean;

    public AnalyzeView(BaseActivity context, MatchBean lastBean, LiveActivity.OnProspectClickLisenter lisenter) {
        super(context);
        this.mContext=context;
        this.lastBean=lastBean;
        this.lisenter=lisenter;
        initView();
    }

    private void initView() {
        rootView=View.inflate(mContext, R.layout.analyze_layout,null);
        rvAnalyze= (RecyclerView) rootView.findViewById(R.id.rvAnalyze);
        MethodBean.setRvNoExceptionVertical(rvAnalyze,mContext);
        adapter=new LiveDetailAdapter((BaseActivity) mContext,dataList,lastBean,lisenter);
        rvAnalyze.setAdapter(adapter);
        // llLoading and rlNullData are inherited fields that initDatas toggles, so they have to be
        // found here before any initDatas call.
        llLoading= (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        rlNullData= (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
    }
    @Override
    public void initDatas() {
        // Without a match there is nothing to request; hasLoad is left alone, so every call lands
        // here again.
        if(lastBean==null){
            llLoading.setVisibility(View.GONE);
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }
        if (hasLoad) return;
        NetWorkFactory_2.getLiveDetailData(mContext, lastBean.getMatchId(), lastBean.getSportType(), 4, "", new RequestService.ObjectCallBack<LiveDetailDataBean>() {
            @Override
            public void onWin(BaseBean<LiveDetailDataBean> result) {
                closeRefresh();
                boolean hasData = result != null && result.getData() != null;
                if (hasData) {
                    // Set as soon as the response carries data, even when its list turns out
                    // missing: then the empty state shows and later calls still skip the request.
                    hasLoad = true;
                    dataBean = result.getData();
                    if (dataBean == null || dataBean.getModeData() == null || dataBean.getModeData().getListData() == null) {
                        rlNullData.setVisibility(View.VISIBLE);
                    } else {
                        // Clearing first keeps the shown rows exactly the response's list rather
                        // than appending to older ones.
                        dataList.clear();
                        dataList.addAll(dataBean.getModeData().getListData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Cleared on an empty response here and on failure below alike, so the next
                    // initDatas call sends the request again.
                    hasLoad = false;
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                hasLoad = false;
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<LiveDetailDataBean> bean) {
                return false;
            }
        });
    }

    @Override
    public View getView() {
        return rootView;
    }
}
