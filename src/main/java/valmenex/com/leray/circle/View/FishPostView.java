/*
 * Shows a scrolling list of circle posts for one of two tabs selected by mPos, loading pages
 * through NetWorkFactory_2.getCirlcleData. Pull-down, the refresh icon and the empty-data view
 * clear the time bounds and request a fresh page that replaces mList. Pull-up keeps the bounds and
 * appends the next page. Every trigger clears hasLoad before calling initDatas, because initDatas
 * returns at once while it is set; only a successful refresh with data sets it again. After a
 * success, getMaxTimeAndMinTime recomputes the bounds from mList for the next request, and tab 0
 * shows the rllNoAttetion prompt instead of loading when no user is logged in.
 */
package valmenex.com.leray.circle.View;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.circle.MainCircleView;
import valmenex.com.leray.find.activity.InputActivity;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager;
import valmenex.com.leray_new.layoutcreater.adapter.FishDynamicAdapter;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

import org.xutils.common.Callback;

public class FishPostView extends BaseView implements View.OnClickListener{
    private FishDynamicAdapter mAdapter;

    /**
     * Changed in place and followed by adapter notify calls. The same object is handed to the
     * adapter at creation and to CacheManager after a refresh.
     */
    private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<>();
    private int mCircleIndex = 0;
    private RecyclerView recyclerView = null;
    private NaImageView ivPublish,ivRefresh;
    private CustomPopupWindow ppPublish;

    private int mPos = 0;
    private VerticalSwipeRefreshLayout pullToRecyclerView;
    private RelativeLayout rlNointernet,rllNoAttetion = null;
    private TextView tvAttetion = null;
    private BaseActivity mContext;
    private MainCircleView fatherView = null;
    /**
     * true means the next response replaces the list; false means it is appended. The flag also
     * decides whether minTime is sent.
     */
    private boolean isRefresh = true;

    /**
     * mPos selects the tab and is used both as the request argument and as the cache slot. Views
     * are built here, but data loads only when initDatas is called.
     */
    public FishPostView(BaseActivity context, MainCircleView father, int type, int mPos){
        super(context);
        mContext = context;
        this.mPos = mPos;
        this.fatherView = father;
        initView();
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.fish_post, null);

        tvAttetion = (TextView) rootView.findViewById(R.id.tvOpen);
        tvAttetion.setOnClickListener(this);
        rllNoAttetion = (RelativeLayout)rootView.findViewById(R.id.rlNoAttent);

        ivPublish = (NaImageView) rootView.findViewById(R.id.ivPublish);
        ivPublish.setOnClickListener(this);
        // The popup's three options share this view's onClick, and touches on llMainLayout dismiss
        // it.
        ppPublish = new  CustomPopupWindow(mContext,R.layout.pp_pushlish);
        ((LinearLayout)ppPublish.getView(R.id.llTopPic)).setOnClickListener(this);
        ((LinearLayout)ppPublish.getView(R.id.llWriter)).setOnClickListener(this);
        ((LinearLayout) ppPublish.getView(R.id.llSpeak)).setOnClickListener(this);
        ppPublish.setOutSideDismiss(R.id.llMainLayout);

        ivRefresh = (NaImageView)rootView.findViewById(R.id.ivRefresh);
        final RotateAnimation rotate = MethodBean_2.roundRotate();
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivRefresh.startAnimation(rotate);
                // Resetting hasLoad and the time bounds lets initDatas fetch the list from
                // scratch.
                hasLoad = false;
                isRefresh = true;
                clearTime();
                initDatas();
            }
        });

        //无网络
        rlNointernet = (RelativeLayout) rootView.findViewById(R.id.ui_RlNotInternet);
        TextView tvReload = (TextView) rlNointernet.findViewById(R.id.tvReload);

        // loading
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);

        // 空数据
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        NaImageView ivNull = (NaImageView) rlNullData.findViewById(R.id.ivData);
        ivNull.setActualImageResource(R.drawable.bg_empty_circle);
        rlNullData.setOnClickListener(this);
        tvReload.setOnClickListener(this);

        pullToRecyclerView = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.pullRecycler);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.fish_circle_recy);
        // BOTH enables the pull-down and pull-up gestures, which are reported to onRefresh with
        // their direction.
        pullToRecyclerView.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        pullToRecyclerView
                .setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                        hasLoad = false;
                        // TOP restarts from an empty time range. BOTTOM keeps minTime and maxTime
                        // so the request continues from the items already shown.
                        if (direction == SuperSwipeRefreshLayout.Direction.TOP) {
                            hasLoad = false;
                            isRefresh = true;
                            clearTime();
                            initDatas();
                        } else if (direction == SuperSwipeRefreshLayout.Direction.BOTTOM) {
                            hasLoad = false;
                            isRefresh = false;
                            initDatas();
                        }
                    }
                });
        MethodBean.setRvVertical(recyclerView, getContext());
        ((SimpleItemAnimator) recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        mAdapter = (FishDynamicAdapter) IndexLayoutCreaterManager.getInstance().getFishCircleContentAdapter(getContext(), mList);
        recyclerView.setAdapter(mAdapter);
        // Sets the tab 0 login prompt from the login state at construction; initDatas shows it
        // again if no one is logged in by then.
        if(mPos==0){
            if (UserDataManager.isLogin()) {
                rllNoAttetion.setVisibility(View.GONE);
            } else {
                rllNoAttetion.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showLoading() {
        llLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void initDatas() {
        // Guards against reloading, so callers must reset hasLoad first, as each trigger in this
        // class does.
        if (hasLoad)
            return;
        switch (mPos) {
            case 0:

                // On tab 0 without login, the method stops here after showing the prompt and
                // closing any spinner, so no request is sent.
                if (UserDataManager.isLogin()) {
                } else {
                    rllNoAttetion.setVisibility(View.VISIBLE);
                    closeRefresh();
                    return;
                }
                break;
            case 1:
                rllNoAttetion.setVisibility(View.GONE);
                break;
        }
        // The stored CUSTOMTYPE value is passed along; an absent entry sends an empty string.
        String customeType = mContext.mShareUtil.getValue("CUSTOMTYPE", "");
        // A refresh sends an empty minTime, and after clearTime both bounds are empty. A pull-up
        // sends the minTime and maxTime computed from the current list.
        NetWorkFactory_2.getCirlcleData(getContext(), mPos, isRefresh ? "" : minTime, maxTime, customeType,
                new RequestService.ObjectCallBack<IndexDataBean>() {
                    @Override
                    public void onWin(BaseBean<IndexDataBean> result) {
                        // Hides the spinner, the loading view and the empty-data view first; the
                        // branches below show the empty view again when needed.
                        closeRefresh();
                        boolean isHasData = result != null
                                && result.getData() != null
                                && result.getData().getList() != null
                                && result.getData().getList().size() > 0;
                        if (isRefresh)// 如果是下拉刷新
                        {
                            // On tab 0, status 2 shows the prompt and returns before the list or
                            // the bounds change. hasLoad stays false, so the next trigger asks
                            // again.
                            if (mPos == 0 && result.getStatus() == 2) {
                                rllNoAttetion.setVisibility(View.VISIBLE);
                                return;
                            }
                            if (isHasData) {
                                rllNoAttetion.setVisibility(View.GONE);
                                hasLoad = true;
                                mCircleIndex = result.getData().getList().size() - 1;
                                if (mCircleIndex < 0)
                                    mCircleIndex = 0;
                                mList.clear();
                                mList.addAll(result.getData().getList());
                                // The listener is added before notifyDataSetChanged, so it runs
                                // after the layout that follows the data change. It removes
                                // itself, so the jump to the top happens only once.
                                recyclerView
                                        .getViewTreeObserver()
                                        .addOnGlobalLayoutListener(
                                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                                    @Override
                                                    public void onGlobalLayout() {
                                                        recyclerView
                                                                .getViewTreeObserver()
                                                                .removeOnGlobalLayoutListener(
                                                                        this);
                                                        recyclerView.smoothScrollToPosition(0);
                                                    }
                                                });

                                mAdapter.notifyDataSetChanged();
                                // Stores the refreshed first page in the cache under this tab's
                                // mPos.
                                CacheManager.setFishPost(mList, mPos);
                            } else {
                                // An empty refresh shows the empty view but leaves the earlier
                                // items in mList.
                                rlNullData.setVisibility(View.VISIBLE);
                            }
                        }
                        else// 如果是加载更多
                        {
                            if (isHasData) {
                                // size is read before appending so the inserted range starts at
                                // the old end: with 20 items and 10 new ones, positions 20 to 29
                                // are reported.
                                int size = mList.size();
                                mList.addAll(result.getData().getList());
                                mAdapter.notifyItemRangeInserted(size,
                                        result.getData().getList().size());
                                recyclerView
                                        .getViewTreeObserver()
                                        .addOnGlobalLayoutListener(
                                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                                    @Override
                                                    public void onGlobalLayout() {
                                                        recyclerView
                                                                .getViewTreeObserver()
                                                                .removeOnGlobalLayoutListener(
                                                                        this);
                                                        // Scrolls down by MethodBean.calWidth(260) once the
                                                        // appended items are laid out, again only once.
                                                        recyclerView.smoothScrollBy(
                                                                0,
                                                                MethodBean.calWidth(260));
                                                    }
                                                });
                            } else {
                                showToast("暂无更多数据");
                            }
                        }
                        // Runs after both modes, including empty results, so the bounds follow
                        // whatever mList now holds; only the status-2 return skips it.
                        getMaxTimeAndMinTime(mList);
                    }

                    @Override
                    public void onFailed(Throwable ex, boolean isOnCallback) {
                        closeRefresh();
                        showToast(ex.getMessage());
                        // The empty view appears only when the list shows nothing, so a failed
                        // page load leaves existing items visible.
                        if (mList.size() == 0) {
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public boolean onObjectCache(BaseBean<IndexDataBean> result) {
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
    public void closeRefresh() {
        pullToRecyclerView.setRefreshing(false);
        // Called at the start of both onWin and onFailed, so it hides every transient state
        // whichever one is showing.
        if (llLoading.getVisibility() == View.VISIBLE)// 隐藏loading对话框
            llLoading.setVisibility(View.GONE);
        rlNullData.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPublish:
                // Publishing needs a login; without one, a login notice is shown instead of the
                // popup.
                if(UserDataManager.isLogin()) {
                    ppPublish.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                    ppPublish.isShowing();
                }else{
                    OperationManagementTools.noticeLogin(mContext);
                }
                break;
            case R.id.tvOpen:
                // Logged-in users are sent to the circle screen through the parent view; others go
                // to the account screen.
                if(UserDataManager.isLogin()) {
                    fatherView.goToCircle();
                }else{
                    AccountActivity.lauch(mContext);
                }
                break;
            case R.id.llTopPic:
                // Each option opens the input screen with its own mode number and then closes the
                // popup.
                InputActivity.lauch(mContext,null,5);
                ppPublish.dismiss();
                break;
            case R.id.llWriter:
                InputActivity.lauch(mContext, null, 1);
                ppPublish.dismiss();
                break;
            case R.id.llSpeak:
                InputActivity.lauch(mContext, null, 4);
                ppPublish.dismiss();
                break;
            case R.id.ui_RlNull:
                // The retry keeps isRefresh as it was; only hasLoad and the time bounds are reset.
                hasLoad = false;
                clearTime();
                initDatas();
                break;
        }
    }

    private void clearTime(){
        // Empty strings mean no bound. getMaxTimeAndMinTime fills both again after the next
        // successful load.
        minTime="";
        maxTime="";
    }
}
