/*
 * Shows a two-pane circle picker: a left column of category tabs and a right, pull-to-refresh list
 * of the circles in the selected tab. Both panes are first filled from CacheManager and then from
 * the network. Fresh results are written back to the cache, and the cached copy is the fallback
 * when a request fails. Choosing a tab goes through selectLeftTab, which marks it and calls
 * getRightList; that method's callbacks drop responses for a tab that is no longer selected.
 * Depending on the launch type, tapping a circle either returns it to the caller as an activity
 * result or opens its team screen, and each row's follow icon toggles the follow state through
 * operDelete.
 */
package valmenex.com.leray.find.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.NaImageView;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import valmenex.com.leray.view.PullToRefreshRecyclerView;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.layoutcreater.CircleLayoutCreaterManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

public class AllCircleActivity extends BaseActivity {

    /**
     * Request code used by lauchToResult; a caller's onActivityResult should match on it to read
     * the "selectBean" extra this activity puts in its result.
     */
    public static final int requeCode = 14253;
    /**
     * Starts the screen without expecting a result; the type extra becomes showType, and passing 5
     * makes a circle tap open its team screen instead of returning it.
     */
    public static void lauch(Context context,int type){
        Intent intent = new Intent(context, AllCircleActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * 可获取选择团队的信息
     * @param from
     */
    public static void lauchToResult(Activity from,int type){
        // Any type other than 5 makes a circle tap finish this activity with RESULT_OK and the
        // chosen bean, delivered back to from under requeCode.
        Intent intent = new Intent(from, AllCircleActivity.class);
        intent.putExtra("type",type);
        from.startActivityForResult(intent,requeCode);
    }

    private RecyclerView rvAllCircleLeft,rvAllCircleRight;

    /**
     * The adapters are built over these same list instances, so the lists are mutated in place
     * (clear/addAll) and never reassigned.
     */
    private List<AllCircleDetailListBean> mLeftList = new ArrayList<>(),mRightList = new ArrayList<>();

    private BaseRecycleViewAdapter<AllCircleDetailListBean> mLeftAdapter,mRightAdapter;

    private RelativeLayout rlRightNull,rlRightNoInternet;

    private LinearLayout llRightLoading;
    /**
     * Pull-to-refresh wrapper around rvAllCircleRight: pulling down reloads page 1, pulling up
     * loads rightPage.
     */
    private PullToRefreshRecyclerView pullRight;

    /**
     * rightPage is the next page a pull-up asks for; a refresh that returns data sets it to 1 and
     * then advances it, so it is 2 right after such a refresh.
     */
    private int leftPage=1,rightPage=1;

    /**
     * clickLeft is the index into mLeftList of the selected tab; the right-list callbacks compare
     * against it to detect stale responses.
     */
    private int clickLeft = 0,clickRight=0;

    private boolean hasLeftSqlData;

    /**
     * Read with a default of 1 in onCreate; only the value 5 is tested, and every other value
     * means pick-and-return.
     */
    private int showType;//1 用户选择进入 5 点击进入团队

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_circle);
        showType = getIntent().getIntExtra("type",1);
        // initView must run first because initLeftDatas calls notifyDataSetChanged on
        // mLeftAdapter, which initView creates.
        initView();
        initLeftDatas();
    }

    private void initLeftDatas(){
        // The cached tab list is read under key "2", the same key getLeftList saves to, and shown
        // at once so the column is filled while the request runs.
        List<AllCircleDetailListBean> lists =  CacheManager.getAllCircleTitle("2");
        boolean hasLocalData = lists!=null && lists.size()>0;
        if(hasLocalData){
            mLeftList.addAll(lists);
            mLeftAdapter.notifyDataSetChanged();
        }
        // The network request runs even when the cache had data; on success it replaces the cached
        // tabs.
        getLeftList();
    }

    private void getLeftList(){
        llLoading.setVisibility(View.VISIBLE);
        NetWorkFactory_2.getAllCircleTab(mContext, "", new RequestService.ListCallBack<AllCircleDetailListBean>() {
            @Override
            public boolean onObjectCache(BaseListBean<AllCircleDetailListBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseListBean<AllCircleDetailListBean> result) {
                // A success counts as empty when the result, its data or the list is null or
                // empty; the left null view is then shown, and tapping it retries getLeftList.
                boolean hasData = result != null && result.getData()!=null && result.getData().size()>0;
                closeRefresh();
                if(hasData){
                    mLeftList.clear();
                    mLeftList.addAll(result.getData());
                    // Selecting tab 0 after replacing the list starts the right-list load for the
                    // first tab.
                    selectLeftTab(0);
                    CacheManager.saveAllCircleTitle(result.getData(),"2");
                }else{
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable cause, boolean isOnCallback) {
                closeRefresh();
                // On failure, if the cache had already filled the tabs, the first tab is still
                // selected so the right pane loads; otherwise the null view offers a retry.
                if(mLeftList.size()>0){
                    selectLeftTab(0);
                }else{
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

    private void selectLeftTab(int i){
        // The previous tab is deselected by its old index before clickLeft moves, so only one tab
        // carries the selected flag.
        mLeftList.get(clickLeft).setSelected(false);
        clickLeft = i;
        mLeftList.get(clickLeft).setSelected(true);
        mLeftAdapter.updateList();
        // Cached circles are looked up by tab id and name and shown only when user data exists for
        // mContext; otherwise the right list keeps its current items until the network answers.
        List<AllCircleDetailListBean> locals =  CacheManager.getAllCircleList(mLeftList.get(clickLeft).getTabId(),mLeftList.get(clickLeft).getTabName());
        boolean hasLocals = locals!=null && locals.size()>0;
        if(hasLocals && UserDataManager.getInstance().getUserData(mContext)!=null){
            mRightList.clear();
            mRightList.addAll(locals);
            mRightAdapter.notifyDataSetChanged();
        }
        // Tabs whose needType is 3 are not fetched; this activity itself sets only 1 (after a
        // failure) and 2 (after a load with data), so those tabs are fetched again each time they
        // are selected.
        if(mLeftList.get(i).getNeedType() != 3){
            llRightLoading.setVisibility(View.VISIBLE);
            // rightPage is passed but has no effect here, since isRefresh is true and getRightList
            // resets the page to 1.
            getRightList(true,mLeftList.get(i).getTabName(),rightPage,mLeftList.get(i).getTabId());
        }
    }

    private void getRightList(final boolean isRefresh,final String leftTitle,int page,final String tabId){
        if(isRefresh)page = 1;
        NetWorkFactory_2.getAllcircleList(mContext, leftTitle,tabId,page, new RequestService.ListCallBack<AllCircleDetailListBean>() {
            @Override
            public boolean onObjectCache(BaseListBean<AllCircleDetailListBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseListBean<AllCircleDetailListBean> result) {
                // The tabId captured at call time keys the response. Example: tap tab A, then tab
                // B before A answers; A's onWin sees A differs from B's id and returns, so B's
                // list is not overwritten.
                if(!TextUtils.equals(tabId,mLeftList.get(clickLeft).getTabId()))return;
                colsePullRefresh();
                boolean hasData = result!=null && result.getData()!=null && result.getData().size()>0;
                // A refresh replaces the list and caches it; an empty refresh clears the list and
                // shows the right null view, whose tap retries a refresh.
                if(isRefresh){
                    hideRightView();
                    if(hasData){
                        mRightList.clear();
                        mRightList.addAll(result.getData());
                        rightPage = 1;
                        mRightAdapter.notifyDataSetChanged();
                        CacheManager.saveAllCircleList(result.getData(),mLeftList.get(clickLeft).getTabName(),mLeftList.get(clickLeft).getTabId());
                    }else{
                        mRightList.clear();
                        mRightAdapter.notifyDataSetChanged();
                        rlRightNull.setVisibility(View.VISIBLE);
                    }
                }else{
                    // Load-more appends; an empty page only shows a toast and leaves rightPage
                    // unchanged, so the next pull-up asks for the same page again.
                    if(hasData){
                        mRightList.addAll(result.getData());
                        mRightAdapter.notifyDataSetChanged();
                    }else{
                        showToast("暂无数据");
                    }
                }
                // Worked example: a refresh with data sets rightPage to 1 and this raises it to 2;
                // a pull-up that then loads page 2 with data moves it to 3.
                if(hasData){
                    mLeftList.get(clickLeft).setNeedType(2);
                    rightPage++;
                }
            }

            @Override
            public void onFailed(Throwable cause, boolean isOnCallback) {
                // On failure the tab gets needType 1; on a refresh the cached circles replace the
                // right list, a failed load-more keeps the items shown.
                if(!TextUtils.equals(tabId,mLeftList.get(clickLeft).getTabId()))return;
                closeRightRefresh();
                mLeftList.get(clickLeft).setNeedType(1);
                // Cached circles are read by this request's tabId and title, not by the current
                // selection, which the stale check above has already confirmed to match.
                List<AllCircleDetailListBean> tempBeans = CacheManager.getAllCircleList(tabId,leftTitle);
                boolean hasData = tempBeans!=null && tempBeans.size()>0;
                if(hasData){
                    if(isRefresh){
                        mRightList.clear();
                        mRightList.addAll(tempBeans);
                    }
                    mRightAdapter.notifyDataSetChanged();
                }else{
                    rlRightNull.setVisibility(View.VISIBLE);
                    showToast(cause.getMessage());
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
     * Hides the right loading view and ends any running pull gesture; the failure path uses it.
     */
    private void closeRightRefresh(){
        if(llRightLoading!=null){
            llRightLoading.setVisibility(View.GONE);
        }
        if(pullRight.isRefreshing()){
            pullRight.onRefreshComplete();
        }
    }

    private void hideRightView(){
        rlRightNull.setVisibility(View.GONE);
    }

    /**
     * Does the same work as closeRightRefresh in the opposite order; the success path uses it.
     */
    private void colsePullRefresh(){
        if(pullRight.isRefreshing()){
            pullRight.onRefreshComplete();
        }
        if(llRightLoading!=null){
            llRightLoading.setVisibility(View.GONE);
        }
    }

    private void initView(){
        titleBar =(CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("全部圈子");
        titleBar.autoSize();

        // The left pane's null, no-network and loading views are looked up inside its own
        // container, because the right container holds views with the same ids.
        RelativeLayout rlLeft = (RelativeLayout) findViewById(R.id.find_circle_mainNullLayout);
        rlNullData = (RelativeLayout) rlLeft.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLeftList();
            }
        });
        rlNoInternet = (RelativeLayout)rlLeft.findViewById(R.id.ui_RlNotInternet);
        llLoading = (LinearLayout) rlLeft.findViewById(R.id.ui_Loading);

        rvAllCircleLeft = (RecyclerView) findViewById(R.id.rvAllCircleLeft);
        MethodBean.setRvVertical(rvAllCircleLeft,this);
        mLeftAdapter = CircleLayoutCreaterManager.getInstance().getAllLeftAdapter(mContext,mLeftList);
        rvAllCircleLeft.setAdapter(mLeftAdapter);

        mLeftAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                selectLeftTab(i);
            }
        });



        // Looking up the same ids inside the right container gives the right pane its own set of
        // state views.
        RelativeLayout rlRight = (RelativeLayout) findViewById(R.id.find_circle_rightNullLayout);
        rlRightNull = (RelativeLayout) rlRight.findViewById(R.id.ui_RlNull);
        rlRightNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRightList(true,mLeftList.get(clickLeft).getTabName(),rightPage,mLeftList.get(clickLeft).getTabId());
            }
        });
        rlRightNoInternet = (RelativeLayout) rlRight.findViewById(R.id.ui_RlNotInternet);
        llRightLoading = (LinearLayout) rlRight.findViewById(R.id.ui_Loading);


        pullRight=  (PullToRefreshRecyclerView) findViewById(R.id.rvAllCircleRight);
        // Mode BOTH enables both gestures, routed to the two callbacks below: pull-down refreshes
        // and pull-up loads more.
        pullRight.setMode(PullToRefreshBase.Mode.BOTH);
        rvAllCircleRight = pullRight.getRefreshableView();
        MethodBean.setRvVertical(rvAllCircleRight,this);

        pullRight.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getRightList(true,mLeftList.get(clickLeft).getTabName(),rightPage,mLeftList.get(clickLeft).getTabId());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up passes isRefresh false, so rightPage is used as the page number.
                getRightList(false,mLeftList.get(clickLeft).getTabName(),rightPage,mLeftList.get(clickLeft).getTabId());
            }
        });

        // Rows are bound by an inline adapter over mRightList, showing the circle picture, name,
        // follow icon, introduction, post count and follower count.
        mRightAdapter = new BaseRecycleViewAdapter<AllCircleDetailListBean>(mContext,R.layout.item_allcircle_right,mRightList) {
            @Override
            public void convert(final BaseViewHolder holder, final AllCircleDetailListBean dataBean) {
                final NaImageView ivTeamIcon  = (NaImageView) holder.getView(R.id.ivTeamIcon);
                ivTeamIcon.loadRoundImageWithDefault(dataBean.getCirclePic(),R.drawable.default_head);


                TextView tvAllCircleName  = (TextView) holder.getView(R.id.tvAllCircleName);
                MethodBean_2.setTextViewSize_26(tvAllCircleName);
                tvAllCircleName.setText(dataBean.getCircleName());

                final ImageView ivAllCircleAttention  = (ImageView) holder.getView(R.id.ivAllCircleAttention);
                // An isFlow of 1 is shown as followed; any other value is shown as not followed,
                // and operDelete sets 2 on unfollow.
                if(dataBean.getIsFlow() == 1){
                    ivAllCircleAttention.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.attention1_red));
                }else{
                    ivAllCircleAttention.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.attention_red));
                }
                ivAllCircleAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read from the holder at tap time rather than captured at
                        // bind time, because a recycled holder may now show another row; true
                        // unfollows a followed circle, false follows.
                        if(dataBean.getIsFlow() == 1){
                            operDelete(holder.getAdapterPosition(),true);
                        }else{
                            operDelete(holder.getAdapterPosition(),false);
                        }
                    }
                });

                TextView tvAllCircleComment  = (TextView) holder.getView(R.id.tvAllCircleComment);
                MethodBean_2.setTextViewSize_24(tvAllCircleComment);
                // An introduction of "0" is treated as empty. It is cleared first since the row
                // is recycled.
                tvAllCircleComment.setText("");
                if(!TextUtils.isEmpty(dataBean.getIntroduction()) && !dataBean.getIntroduction().equals("0")){
                    tvAllCircleComment.setText(dataBean.getIntroduction());
                }

                TextView tvArcitle  = (TextView) holder.getView(R.id.tvArcitle);
                MethodBean_2.setTextViewSize_20(tvArcitle);
                tvArcitle.setText("");
                if(!TextUtils.isEmpty( dataBean.getPostCount())){
                    tvArcitle.setText("文章 : " + dataBean.getPostCount());
                }

                TextView tvFanc  = (TextView) holder.getView(R.id.tvFanc);
                MethodBean_2.setTextViewSize_20(tvFanc);
                // A follower count of "0" is hidden like an empty one. The post count only hides
                // empty values. Both are cleared first since the row is recycled.
                tvFanc.setText("");
                if(!TextUtils.isEmpty(dataBean.getFollowCount()) && !dataBean.getFollowCount().equals("0")){
                    tvFanc.setText("粉丝 : "+dataBean.getFollowCount());
                }
            }
        };
        rvAllCircleRight.setAdapter(mRightAdapter);
        mRightAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Any type other than 5 puts the circle on the activity's own launch intent as the
                // "selectBean" extra and returns it with RESULT_OK; the Serializable cast throws
                // ClassCastException if the bean type does not implement it.
                if(showType !=5){
                    Intent intent = getIntent();
                    intent.putExtra("selectBean",(Serializable) mRightList.get(i));
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }else{
                    // With type 5 the circle's team screen is opened and this activity stays open.
                    OperationManagementTools.skipTeamActivity(mContext,mRightList.get(i));
                }
            }
        });
    }


    /**
     * Sends the follow or unfollow for the circle at position through userFarouriteAction, passing
     * its circleId, 202 and isDelete. On success it toasts the message and broadcasts
     * ATTENTION_CIRCLE_DEL or ATTENTION_CIRCLE_ADD with the bean. It then sets isFlow to 2 or 1
     * and redraws. On failure only the message is toasted and the row keeps its state.
     */
    private void operDelete(final int position,final boolean isDelete){
        final AllCircleDetailListBean dataBean = mRightList.get(position);
        OperationManagementTools.userFarouriteAction(mContext,dataBean.getCircleId(), 202,isDelete, new ActionCallBack() {
            @Override
            public void onSuccess(String msg) {
                showToast(msg);
                if(isDelete){
                    BroadCastUtils.sendAttentRefresh(mContext,"ATTENTION_CIRCLE_DEL",mRightList.get(position));
                    mRightList.get(position).setIsFlow(2);
                }else{
                    BroadCastUtils.sendAttentRefresh(mContext,"ATTENTION_CIRCLE_ADD",mRightList.get(position));
                    mRightList.get(position).setIsFlow(1);
                }
                // The whole updated list replaces the cached copy for the selected tab, so a later
                // selectLeftTab that reads from the cache shows the new follow state.
                CacheManager.saveAllCircleList(mRightList,mLeftList.get(clickLeft).getTabName(),mLeftList.get(clickLeft).getTabId());
                mRightAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }
}
