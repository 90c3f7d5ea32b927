/*
 * Shows a match analysis page as a vertical list. The constructor inflates the layout and gives
 * the adapter a shared item list. Later, initDatas fetches detail data for the match and refills
 * that same list in place. The loading and empty views and the hasLoad flag come from the base
 * class. The flag stops repeat fetches after a response with data, but lets failed requests be
 * retried.
 */
package valmenex.com.leray.match.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray.view.BaseView;
import valmenex.com.leray_new.layoutcreater.adapter.LiveDetailAdapter;
import valmenex.com.leray_new.net.NetWorkFactory_2;

import org.xutils.common.Callback;

public class AnalyzeView extends BaseView {

    private RecyclerView rvAnalyze;
    private LiveDetailAdapter adapter;
    /**
     * The adapter keeps this same list instance, so it is cleared and refilled rather than
     * replaced.
     */
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> dataList = new ArrayList<>();
    private LiveDetailDataBean dataBean;
    private MatchBean lastBean;
    private BaseActivity mContext;
    private LiveActivity.OnProspectClickLisenter lisenter;

    public AnalyzeView(BaseActivity mContext, MatchBean lastBean, LiveActivity.OnProspectClickLisenter lisenter) {
        super(mContext);
        this.mContext = mContext;
        this.lastBean = lastBean;
        this.lisenter = lisenter;
        // initView must run here, because getView returns the rootView that initView assigns.
        initView();
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.analyze_layout, null);
        rvAnalyze = (RecyclerView) rootView.findViewById(R.id.rvAnalyze);
        MethodBean.setRvVertical(rvAnalyze, mContext);
        adapter = new LiveDetailAdapter(mContext, dataList, lastBean, lisenter);
        rvAnalyze.setAdapter(adapter);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
    }

    @Override
    public void initDatas() {
        // Without a match there is nothing to request, so the loading view is hidden and only the
        // empty view is shown.
        if (lastBean == null) {
            llLoading.setVisibility(View.GONE);
            rlNullData.setVisibility(View.VISIBLE);
        } else {
            // A prior response with data already filled the list, so no new request is sent.
            if (hasLoad) {
                return;
            }
            NetWorkFactory_2.getLiveDetailData(mContext, lastBean.getMatchId(), lastBean.getSportType(), 4, "", new RequestService.ObjectCallBack<LiveDetailDataBean>() {
                @Override
                public void onWin(BaseBean<LiveDetailDataBean> bean) {
                    closeRefresh();
                    if (bean != null && bean.getData() != null) {
                        // The flag is set before the list check, so a response with no list items
                        // still counts as loaded and is not fetched again.
                        hasLoad = true;
                        dataBean = bean.getData();
                        if (dataBean != null && dataBean.getModeData() != null && dataBean.getModeData().getListData() != null) {
                            dataList.clear();
                            dataList.addAll(dataBean.getModeData().getListData());
                            adapter.notifyDataSetChanged();
                        } else {
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Clearing the flag lets a later initDatas call retry the request.
                        hasLoad = false;
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailed(Throwable e, boolean isOnCallback) {
                    closeRefresh();
                    hasLoad = false;
                    rlNullData.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel(Callback.CancelledException e) {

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
    }

    @Override
    public View getView() {
        return rootView;
    }
}
