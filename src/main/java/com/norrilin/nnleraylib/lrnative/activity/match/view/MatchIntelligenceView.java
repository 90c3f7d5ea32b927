/*
 * Fetches one match's detail rows with request type 10 and shows them in a vertical list.
 * initDatas shows the loading view, sends the request and then either replaces dataList and
 * refreshes the adapter or shows the empty-state view. Tapping the empty-state view clears hasLoad
 * and fetches again. The constructor inflates the layout before initViews looks up the views, so
 * initDatas can be called right after construction.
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
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveDetailAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class MatchIntelligenceView extends BaseView implements View.OnClickListener {
    private RecyclerView rvIntelligence;
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> dataList = new ArrayList<>();
    private LiveDetailAdapter adapter;
    /**
     * Last successful response payload.
     */
    private LiveDetailDataBean netBean;
    private MatchBean dataBean;

    public MatchIntelligenceView(BaseActivity context, MatchBean dataBean) {
        super(context);
        this.mContext = context;
        this.dataBean = dataBean;
        rootView = View.inflate(mContext, R.layout.match_intelligence_view, null);
        initViews();
    }

    private void initViews() {
        rvIntelligence = (RecyclerView) rootView.findViewById(R.id.rvIntelligence);
        MethodBean.setRvNoExceptionVertical(rvIntelligence, mContext);
        adapter = new LiveDetailAdapter((BaseActivity) mContext, dataList,dataBean);
        rvIntelligence.setAdapter(adapter);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        // Clearing hasLoad first stops the guard in initDatas from skipping the request.
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasLoad = false;
                initDatas();
            }
        });
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
    }

    @Override
    public void initDatas() {
        // With no match, the empty state is shown and no request is sent.
        if(dataBean == null){
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }
        // Once a response with a payload has arrived, repeat calls do nothing until hasLoad is
        // cleared.
        if (hasLoad) {
            return;
        }
        llLoading.setVisibility(View.VISIBLE);
        NetWorkFactory_2.getLiveDetailData(mContext, dataBean.getMatchId(), dataBean.getSportType(), 10, "", new RequestService.ObjectCallBack<LiveDetailDataBean>() {

            @Override
            public void onWin(BaseBean<LiveDetailDataBean> data) {
                closeRefresh();
                boolean isSuccess = data != null && data.getData() != null;
                if (isSuccess) {
                    hasLoad = true;
                    netBean = data.getData();
                    // Here an empty listData also counts as no data. The empty state is shown
                    // while hasLoad stays true, so only a tap on the empty state fetches again.
                    if (netBean != null && netBean.getModeData() != null && netBean.getModeData().getListData() != null && netBean.getModeData().getListData().size() > 0) {
                        dataList.clear();
                        dataList.addAll(netBean.getModeData().getListData());
                        adapter.notifyDataSetChanged();
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    hasLoad = false;
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failure keeps hasLoad false, so the next initDatas call retries.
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
            public boolean onObjectCache(BaseBean<LiveDetailDataBean> cacheResult) {
                return false;
            }
        });
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {

    }

}
