/*
 * Shows a two-pane circle browser: a left list of category tabs and a right, pageable list of
 * circles for the selected tab, each with a follow toggle. onCreate builds the views and adapters,
 * then fills the left list from cache before requesting it from the network. A left load that
 * succeeds, or fails while cached tabs exist, selects the first tab, which shows that tab's cached
 * circles and requests page 1 of the right list. Right-list responses are applied only while their
 * tab is still selected, and a refresh with data is written back to the cache. Follow taps are
 * broadcast, and the activity's own receiver, registered in initView and unregistered in finish,
 * updates the matching row; a tapped circle is either returned to the caller as a result or
 * opened, depending on the launch type.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.CircleLayoutCreaterManager;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部圈子
 */

public class AllCircleActivity extends BaseActivity {
    /**
     * Backing list of the left tab adapter; selectLeftTab flags the selected entry and reads its
     * tab id and name for every right-list request.
     */
    private List<AllCircleDetailListBean> mLeftList = new ArrayList<>();
    /**
     * Backing list of the right adapter; replaced on a refresh, appended to on a load-more, and
     * searched by circle id when a follow broadcast arrives.
     */
    private List<AllCircleDetailListBean> mRightList = new ArrayList<>();
    private BaseRecycleViewAdapter<AllCircleDetailListBean> mLeftAdapter;
    private BaseRecycleViewAdapter<AllCircleDetailListBean> mRightAdapter;
    private RecyclerView rvAllCircleLeft;
    private SuperSwipeRefreshLayout refRight;
    private RecyclerView rvRight;
    private RelativeLayout rlRightNoInternet;
    private RelativeLayout rlRightNull;
    private LinearLayout llRightLoading;
    /**
     * Next right-list page to request on a load-more. A refresh with data sets it to 1 and the
     * later increment makes it 2, so the following load-more asks for page 2 and each further
     * success adds 1.
     */
    private int leftPage = 1;
    private int rightPage = 1;
    /**
     * Index into mLeftList of the currently selected tab; response callbacks compare their tab id
     * with this entry to drop stale results.
     */
    private int clickLeft = 0;
    private int clickRight = 0;
    public RefreshBroadCast refreshBroadCast;
    /**
     * Launch type read from the "type" extra, defaulting to 1; only the value 5 makes a right-list
     * tap open the circle instead of returning it as a result.
     */
    private int showType ;
    /**
     * Request code passed to startActivityForResult by lauchToResult, so the caller can match the
     * returned selection in its onActivityResult.
     */
    public static final int requeCode = 14253;
    private boolean hasLeftSqlData;


    /**
     * Starts the screen without expecting a result; the showType passed here decides what a circle
     * tap does.
     */
    public  static void lauch(Context context , int showType){
        Intent intent = new Intent(context , AllCircleActivity.class);
        intent.putExtra("type",showType);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for a result under requeCode; with any showType other than 5, tapping a
     * circle finishes with RESULT_OK and the chosen bean in the "selectBean" extra.
     */
    public  static void lauchToResult(Activity activity , int showType){
        Intent intent = new Intent(activity , AllCircleActivity.class);
        intent.putExtra("type",showType);
        activity.startActivityForResult(intent,requeCode);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_circle);
        // The type must be read before initView, because the right item click listener built there
        // branches on showType.
        showType = getIntent().getIntExtra("type",1);
        // initView must run first: it creates mLeftAdapter, which initLeftDatas notifies, and the
        // loading views that getLeftList shows.
        initView();
        initLeftDatas();
    }

    /**
     * 加载 左侧列表 缓存数据
     */
    private void initLeftDatas() {

        // Tabs cached under the key "2" are shown at once so the left pane is not empty while the
        // network request below is in flight.
        List<AllCircleDetailListBean> cacheLeft = CacheManager.getAllCircleTitle("2");
        boolean hasCache = cacheLeft != null && cacheLeft.size() > 0;
        if (hasCache) {
            mLeftList.addAll(cacheLeft);
            mLeftAdapter.notifyDataSetChanged();
        }
        // The network request always runs, even with a cache hit; a successful response replaces
        // the cached tabs.
        getLeftList();
    }


    @Override
    public void finish() {
        // Unregisters the receiver that initView registered, before the activity finishes.
        BroadCastUtils.unRegist(this, refreshBroadCast);
        super.finish();
    }

    private void getLeftList() {
        // Shows the whole-screen loading view; closeRefresh in either callback hides it again
        // through the superclass.
        llLoading.setVisibility(View.VISIBLE);
        NetWorkFactory_2.getAllCircleTab(mContext, "", new RequestService.ListCallBack<AllCircleDetailListBean>() {

            @Override
            public boolean onObjectCache(BaseListBean<AllCircleDetailListBean> listBean) {
                // Returning false appears to leave cache handling to this class, which reads and
                // writes CacheManager itself.
                return false;
            }

            @Override
            public void onWin(BaseListBean<AllCircleDetailListBean> listBean) {
                boolean hasData = listBean != null && listBean.getData() != null && listBean.getData().size() > 0;
                closeRefresh();
                if (hasData) {
                    // The server list fully replaces any cached tabs; the adapter is refreshed by
                    // selectLeftTab through updateList rather than here.
                    mLeftList.clear();
                    mLeftList.addAll(listBean.getData());
                    selectLeftTab(0);
                    // Stores the new tabs under the same key "2" that initLeftDatas reads on the
                    // next launch.
                    CacheManager.saveAllCircleTitle(listBean.getData(), "2");
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // If cached tabs were already shown, the first one is still selected so its cached
                // circles and a right-list request follow; otherwise the empty view offers a
                // retry.
                if (mLeftList.size()>0) {
                    selectLeftTab(0);
                } else {

                    rlNullData.setVisibility(View.VISIBLE);
                }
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
     * 选中左侧Tab
     *
     * @param selectIndex
     */
    private void selectLeftTab(int selectIndex) {
        // Negative indexes are clamped to 0, and an index past the end returns without changing
        // the selection, so an empty left list is a no-op.
        selectIndex = selectIndex < 0 ? 0 : selectIndex;
        if (mLeftList.size() <= selectIndex) return;
        // Clears the flag on the previously selected tab before marking the new one, keeping at
        // most one tab flagged in mLeftList.
        if (mLeftList.size() > clickLeft)
            mLeftList.get(clickLeft).setSelected(false);
        clickLeft = selectIndex;
        if (mLeftList.size() > clickLeft)
            mLeftList.get(clickLeft).setSelected(true);
        mLeftAdapter.updateList();
        // Cached circles for the new tab are shown first, but only when user data is present;
        // otherwise the right pane keeps its previous content until the request returns.
        List<AllCircleDetailListBean> cacheBean = CacheManager.getAllCircleList(mLeftList.get(clickLeft).getTabId(), mLeftList.get(clickLeft).getTabName());
        boolean hasData = cacheBean != null && cacheBean.size() > 0;
        if (hasData && UserDataManager.getInstance().getUserData(mContext) != null) {
            mRightList.clear();
            mRightList.addAll(cacheBean);
            mRightAdapter.notifyDataSetChanged();
        }
        // A tab whose needType is 3 is not requested from the network; getRightList sets needType
        // to 2 after a success with data and to 1 after a failure.
        if(mLeftList.get(selectIndex).getNeedType() == 3)return;
        llRightLoading.setVisibility(View.VISIBLE);
        // Passes isRefresh true, so page 1 is requested whatever rightPage holds from the previous
        // tab.
        getRightList(true, mLeftList.get(selectIndex).getTabName(), rightPage,mLeftList.get(selectIndex).getTabId());

    }


    /**
     * 获取右侧列表
     *
     * @param isRefresh
     * @param leftTitle
     * @param page
     * @param modularId
     */
    private void getRightList(final boolean isRefresh, final String leftTitle, int page, final String modularId) {
        // A refresh always asks for page 1; a load-more asks for the given page, which callers
        // pass as rightPage.
        NetWorkFactory_2.getAllcircleList(mContext, leftTitle, modularId, isRefresh ? 1 : page, new RequestService.ListCallBack<AllCircleDetailListBean>() {

            @Override
            public boolean onObjectCache(BaseListBean<AllCircleDetailListBean> listBean) {
                return false;
            }

            @Override
            public void onWin(BaseListBean<AllCircleDetailListBean> listBean) {
                // Drops the response if the user has switched tabs since the request; for example,
                // tapping tab B while tab A's request runs leaves A's late result unused.
                if (!TextUtils.equals(modularId, mLeftList.get(clickLeft).getTabId())) return;
                closeRefresh();
                boolean hasData = listBean != null && listBean.getData() != null && listBean.getData().size() > 0;
                if (isRefresh) {
                    // Hides the right empty view before deciding whether the refreshed result is
                    // empty.
                    hideRightView();
                    if (hasData) {
                        mRightList.clear();
                        mRightList.addAll(listBean.getData());
                        rightPage = 1;
                        mRightAdapter.notifyDataSetChanged();
                        // Only refresh results are cached, so the cached list for a tab holds its
                        // first page, not appended pages.
                        CacheManager.saveAllCircleList(listBean.getData(), mLeftList.get(clickLeft).getTabName(), mLeftList.get(clickLeft).getTabId());
                    } else {
                        mRightList.clear();
                        mRightAdapter.notifyDataSetChanged();
                        rlRightNull.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (hasData) {
                        mRightList.addAll(listBean.getData());
                        mRightAdapter.notifyDataSetChanged();
                    } else {
                        // An empty load-more keeps the current list and only tells the user there
                        // is no more data.
                        showToast("暂无数据");
                    }

                }
                // Advances the page only when data arrived, so an empty response leaves rightPage
                // pointing at the same page for the next attempt.
                if (hasData) {
                    mLeftList.get(clickLeft).setNeedType(2);
                    rightPage += 1;
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // The same stale-tab check as in onWin, so a failure for a tab no longer selected
                // changes nothing.
                if (!TextUtils.equals(modularId, mLeftList.get(clickLeft).getTabId())) return;
                closeRefresh();
                mLeftList.get(clickLeft).setNeedType(1);
                // Falls back to the cached list stored by a previous refresh of this tab, looked
                // up by the same id and title used for the request.
                List<AllCircleDetailListBean> cacheBean = CacheManager.getAllCircleList(modularId, leftTitle);
                boolean hasCache = cacheBean != null && cacheBean.size() > 0;
                if (hasCache) {
                    // On a refresh failure the cached items replace the list; a load-more failure
                    // keeps the items already shown.
                    if (isRefresh) {
                        mRightList.clear();
                        mRightList.addAll(cacheBean);
                    }
                    mRightAdapter.notifyDataSetChanged();
                } else {
                    // With no cache, the right empty view is shown; tapping it triggers a refresh
                    // of the selected tab.
                    rlRightNull.setVisibility(View.VISIBLE);
                    showToast(ex.getMessage());
                }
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
    protected void closeRefresh() {
        // Hides the whole-screen loading view through the superclass, then the right pane's
        // loading view and any active swipe indicator, so every callback can call this once.
        super.closeRefresh();
        if (llRightLoading != null)
            llRightLoading.setVisibility(View.GONE);
        if (refRight.isRefreshing())
            refRight.setRefreshing(false);
    }


    private void hideRightView() {
        // Only the empty view is hidden; the no-internet view stays as it was.
        rlRightNull.setVisibility(View.GONE);
    }

    private void initView() {

        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("全部圈子");
        titleBar.autoSize();
        refreshBroadCast = new RefreshBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        // BroadCastUtils adds the attention actions to the filter; RefreshBroadCast acts only on
        // ATTENTION_CIRCLE_ADD and ATTENTION_CIRCLE_DEL.
        BroadCastUtils.addAttentAction(intentFilter);
        BroadCastUtils.regist(this, refreshBroadCast, intentFilter);

        RelativeLayout feiL = (RelativeLayout) findViewById(R.id.find_circle_mainNullLayout);
        rlNullData = (RelativeLayout) feiL.findViewById(R.id.ui_RlNull);
        // Tapping the left empty view retries the whole tab request.
        rlNullData.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getLeftList();
                    }
                });
        rlNoInternet = (RelativeLayout) feiL.findViewById(R.id.ui_RlNotInternet);
        llLoading = (LinearLayout) feiL.findViewById(R.id.ui_Loading);


        rvAllCircleLeft = (RecyclerView) findViewById(R.id.rvAllCircleLeft);
        MethodBean.setRvVertical(rvAllCircleLeft, this);
        // The left adapter is built over mLeftList itself, so changes made to that list show after
        // the adapter is notified.
        mLeftAdapter = CircleLayoutCreaterManager.getInstance().getAllLeftAdapter(mContext, mLeftList);
        rvAllCircleLeft.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(
                new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        selectLeftTab(position);
                    }
                });
        RelativeLayout fei = (RelativeLayout) findViewById(R.id.find_circle_rightNullLayout);
        rlRightNull = (RelativeLayout) fei.findViewById(R.id.ui_RlNull);
        rlRightNull.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getRightList(true, mLeftList.get(clickLeft).getTabName(), rightPage, mLeftList.get(clickLeft).getTabId());
                    }
                });
        rlRightNoInternet = (RelativeLayout) fei.findViewById(R.id.ui_RlNotInternet);
        llRightLoading = (LinearLayout) fei.findViewById(R.id.ui_Loading);

        refRight = (SuperSwipeRefreshLayout) findViewById(R.id.refAllCircleRight);
        // Enables both swipe directions, so the listener below receives both onRefresh and
        // onUpLoad.
        refRight.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);

        rvRight = (RecyclerView) findViewById(R.id.rvAllCircleRight);
        MethodBean.setRvNoExceptionVertical(rvRight, this);
        refRight.setOnRefreshListener(
                new SuperSwipeRefreshLayout.OnRefreshListener2() {
                    @Override
                    public void onRefresh() {
                        // onRefresh passes isRefresh false, so the result is appended using the
                        // current rightPage.
                        getRightList(false, mLeftList.get(clickLeft).getTabName(), rightPage, mLeftList.get(clickLeft).getTabId());
                    }

                    @Override
                    public void onUpLoad() {
                        // onUpLoad passes isRefresh true, so page 1 is requested and replaces the
                        // list.
                        getRightList(true, mLeftList.get(clickLeft).getTabName(), rightPage, mLeftList.get(clickLeft).getTabId());
                    }
                });
        mRightAdapter = new BaseRecycleViewAdapter<AllCircleDetailListBean>(mContext, R.layout.item_allcircle_right, mRightList) {
            @Override
            public void convert(final BaseViewHolder holder, final AllCircleDetailListBean bean) {

                LRImageView ivPic = (LRImageView) holder.getView(R.id.ivTeamIcon);
                ivPic.loadRoundImageWithDefault(bean.getCirclePic(), ConstantsBean.DEFAULTE_ICON);
                LRTextView tvName = (LRTextView) holder.getView(R.id.tvAllCircleName);
                MethodBean.setTextViewSize_26(tvName);
                tvName.setText(bean.getCircleName());
                final ImageView ivAttionTion = (ImageView) holder.getView(R.id.ivAllCircleAttention);
                // An isFlow of 1 shows the followed icon; any other value shows the follow icon.
                if (bean.getIsFlow() == 1) {
                    ivAttionTion.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention1_red));
                } else {
                    ivAttionTion.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention_red));
                }
                ivAttionTion.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When isFlow is 1 the tap unfollows (isCancel true); otherwise it
                                // follows. The adapter position is read at tap time so it stays
                                // right after rows move.
                                if (bean.getIsFlow() == 1) {
                                    operDelete(holder.getAdapterPosition(), true);
                                } else {
                                    operDelete(holder.getAdapterPosition(), false);
                                }


                            }
                        });
                LRTextView tvintroduction = (LRTextView) holder.getView(R.id.tvAllCircleComment);
                MethodBean.setTextViewSize_24(tvintroduction);
                // Cleared first because the holder is reused; an introduction equal to "0" is
                // treated as missing and left blank.
                tvintroduction.setText("");
                if ((!TextUtils.isEmpty(bean.getIntroduction())) &&
                        (!bean.getIntroduction().equals("0"))) {
                    tvintroduction.setText(bean.getIntroduction());
                }
                LRTextView tvCount = (LRTextView) holder.getView(R.id.tvArcitle);
                MethodBean.setTextViewSize_20(tvCount);
                tvCount.setText("");
                // Unlike the fan count, a post count of "0" is still shown.
                if (!TextUtils.isEmpty(bean.getPostCount())) {
                    tvCount.setText("文章 : " + bean.getPostCount());
                }
                LRTextView tvFans = (LRTextView) holder.getView(R.id.tvFanc);
                MethodBean.setTextViewSize_20(tvFans);
                // A fan count of "0" is hidden. Both count views are cleared first because the
                // view holder is reused.
                tvFans.setText("");
                if ((!TextUtils.isEmpty(bean.getFollowCount())) && (!bean.getFollowCount().equals("0"))) {
                    tvFans.setText("粉丝 : " + bean.getFollowCount());
                }
            }
        };
        rvRight.setAdapter(mRightAdapter);
        mRightAdapter.setOnItemClickListener(
                new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Any launch type but 5 hands the tapped circle back to the caller by
                        // reusing the launching intent as the result and finishing.
                        if (showType != 5) {
                            Intent intent = getIntent();
                            intent.putExtra("selectBean", (Serializable) mRightList.get(position));
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            OperationManagementTools.skipTeamActivity(mContext, mRightList.get(position));
                        }
                    }
                });
    }


    /**
     * 请求关注
     * @param pos
     * @param isCancel
     */
    private void operDelete( int pos ,final boolean isCancel){

        // The bean is serialized before the request, so onSuccess works on a parsed copy and the
        // list item itself is not edited here.
        final AllCircleDetailListBean currentBean  = mRightList.get(pos);
        final String strBean = JSON.toJSONString(currentBean);
        // The value 202 and isCancel are passed to the shared follow action with this circle's id.
        OperationManagementTools.userFarouriteAction(mContext, currentBean.getCircleId(), 202, isCancel, "", new ActionCallBack() {
            @Override
            public void onSuccess(String msg) {
                try {
                    AllCircleDetailListBean operB = JSON.parseObject(strBean, AllCircleDetailListBean.class);
                    // An unfollow sets isFlow to 2 and sends the DEL action, a follow sets 1 and
                    // sends ADD; this activity's own receiver then updates the matching row.
                    if(isCancel){
                        operB.setIsFlow(2);
                        BroadCastUtils.sendAttentRefresh(mContext,"ATTENTION_CIRCLE_DEL",operB);
                    }else {
                        operB.setIsFlow(1);
                        BroadCastUtils.sendAttentRefresh(mContext,"ATTENTION_CIRCLE_ADD",operB);
                    }
                    // Writes the current right list to the cache under the selected tab's name and
                    // id.
                    CacheManager.saveAllCircleList(mRightList,mLeftList.get(clickLeft).getTabName(),mLeftList.get(clickLeft).getTabId());

                }catch (Exception e){}

            }
            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });


    }

    public class RefreshBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                String action = intent.getAction();
                // Maps the action to 0 for ADD and 1 for DEL; any other action keeps -1 and falls
                // through both switches without effect.
                int reqCode = -1;
                switch (action) {
                    case "ATTENTION_CIRCLE_ADD":
                        reqCode = 0;
                        break;
                    case "ATTENTION_CIRCLE_DEL":
                        reqCode = 1;
                        break;
                }
            switch (reqCode) {
                case 0:
                case 1:
                    Serializable serializableExtra = intent.getSerializableExtra("ATTENTION_CIRCLE");
                    // A broadcast without the "ATTENTION_CIRCLE" extra is ignored.
                    if(serializableExtra == null)return;
                    final AllCircleDetailListBean operatBean = (AllCircleDetailListBean) serializableExtra;
                    refreshRightItem(operatBean);

                    break;
            }

            }
        }
    }

    /**
     * 请求回调  刷新列表
     * @param currentBean
     */
    private void refreshRightItem(AllCircleDetailListBean currentBean) {
        // Acts only when the list contains an element equal to the received bean, as the bean's
        // equals decides; it then copies isFlow into the first element with the same circle id and
        // redraws just that row.
        if (mRightList.contains(currentBean)) {
            for (int i = 0; i < mRightList.size(); i++) {
                if (mRightList.get(i).getCircleId().equals(currentBean.getCircleId())) {
                    mRightList.get(i).setIsFlow(currentBean.getIsFlow());
                    mRightAdapter.notifyItemChanged(i);
                    break;
                }

            }
        }

    }

}
