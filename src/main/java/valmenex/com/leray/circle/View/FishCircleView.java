/*
 * Shows a two-pane circle browser: a left list of tabs and a right pull-to-refresh list of circles
 * for the selected tab. getLeftData fetches the tabs, falling back to tabs already in the list on
 * failure, then calls selectLeftTab, which marks one tab selected and calls getRightData for its
 * first page. The shared index currentLeft ties the panes together, and every response handler
 * re-checks it so that results for a tab the user has left are dropped. Follow and unfollow taps
 * go through operDelete, while addSyntonyList and delSyntonyList apply such changes to the right
 * list, inserting or removing rows when tab 0 is selected and only flipping the follow flag
 * otherwise.
 */
package valmenex.com.leray.circle.View;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.CircleLayoutCreaterManager;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import valmenex.com.leray.R;

import org.xutils.common.Callback;

/**
 * Extends BaseView, which supplies hasLoad, rlNullData, rlNoInternet, llLoading, showToast and
 * closeRefresh, since none of them are declared here; the main-area overlay views live in the
 * base, the right-pane ones below.
 */
public class FishCircleView extends BaseView {
    private Context mContext;
    private RecyclerView rvRight;
    private VerticalSwipeRefreshLayout ptrRight;
    private View mRootView;
    private RelativeLayout rlRightNull;
    private RelativeLayout rlRightNoInternet;
    private LinearLayout llRightLoading;
    /**
     * Tabs shown in the left pane; each entry also carries its own selected flag, which
     * selectLeftTab sets and clears.
     */
    private List<AllCircleDetailListBean> leftList = new ArrayList<>();
    private BaseRecycleViewAdapter<AllCircleDetailListBean> leftAdapter;
    /**
     * Index into leftList of the selected tab. It starts at 1 and initDatas resets it to 1; every
     * handler that reads a tab first forces it to 0 when fewer than two tabs exist and checks
     * leftList.size() > currentLeft before calling get.
     */
    private int currentLeft = 1;
    /**
     * Next page to request on a load-more pull. After a successful refresh it is set to 1 and then
     * incremented, so it becomes 2; a load-more of page 2 that returns rows moves it to 3.
     */
    private int rightPage = 1;

    /**
     * Maps tab name to tab id for each tab whose first page came back with rows; a tab with a
     * repeated name overwrites the earlier entry.
     */
    private Map<String, String> hasLoadRight = new HashMap<>();
    /**
     * Backing list of mRightAdapter; it is always changed in place and the adapter notified
     * afterwards, never replaced.
     */
    private List<AllCircleDetailListBean> mRightList = new ArrayList<>();
    private BaseRecycleViewAdapter<AllCircleDetailListBean> mRightAdapter;


    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException;
     * views and adapters are built here so they exist before any initDatas call.
     */
    public FishCircleView(Context mContext) {
        super((Activity) mContext);
        this.mContext = mContext;
        initView();
    }

    @Override
    public void initDatas(boolean isFromUser) {
        super.initDatas(isFromUser);
        hasLoad = false;
        initDatas();
    }

    private void initView() {

        mRootView = View.inflate(mContext, R.layout.find_circle, null);
        View mainNullLayout = mRootView.findViewById(R.id.find_circle_mainNullLayout);
        rlNullData = (RelativeLayout) mainNullLayout.findViewById(R.id.ui_RlNull);
        // Tapping the main empty view shows the loading indicator and retries the tab request.
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llLoading.setVisibility(View.VISIBLE);
                getLeftData();
            }
        });
        rlNoInternet = (RelativeLayout) mainNullLayout.findViewById(R.id.ui_RlNotInternet);
        llLoading = (LinearLayout) mainNullLayout.findViewById(R.id.ui_Loading);
        View rightNullLayout = mRootView.findViewById(R.id.find_circle_rightNullLayout);
        rlRightNull = (RelativeLayout) rightNullLayout.findViewById(R.id.ui_RlNull);
        ImageView ivData = (ImageView) rlNullData.findViewById(R.id.ivData);
        ivData.setImageResource(R.drawable.bg_empty_circle);
        ImageView ivDataR = (ImageView) rlRightNull.findViewById(R.id.ivData);
        ivDataR.setImageResource(R.drawable.bg_empty_circle);
        // Tapping the right empty view reloads page 1 of the selected tab.
        rlRightNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: with one tab and currentLeft 1, the index becomes 0 and the size check
                // 1 > 0 passes, so tab 0 is reloaded; with no tabs nothing is requested.
                if (leftList.size() < 2) {
                    currentLeft = 0;
                }
                if (leftList.size() > currentLeft) {
                    AllCircleDetailListBean tabBean = leftList.get(currentLeft);
                    getRightData(true, tabBean);
                }

            }
        });
        rlRightNoInternet = (RelativeLayout) rightNullLayout.findViewById(R.id.ui_RlNotInternet);
        llRightLoading = (LinearLayout) rightNullLayout.findViewById(R.id.ui_Loading);
        ContextCompat.getColor(mContext, R.color.white);
        ContextCompat.getColor(mContext, R.color.color_F2F2F2);
        RecyclerView rv = (RecyclerView) mRootView.findViewById(R.id.find_circle_leftRv);
        MethodBean.setRvVertical(rv, mContext);
        leftAdapter =  CircleLayoutCreaterManager.getInstance().getAllLeftAdapter(mContext, leftList);
        rv.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                selectLeftTab(postion);
            }
        });
        ptrRight = (VerticalSwipeRefreshLayout) mRootView.findViewById(R.id.find_circle_rightRv);
        rvRight = (RecyclerView) mRootView.findViewById(R.id.circle_recylce);
        MethodBean.setRvNoExceptionVertical(rvRight, mContext);
        // BOTH enables a pull from the top, handled as a refresh, and a pull from the bottom,
        // handled as load-more, in the listener set below.
        ptrRight.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);

        // Binds one circle row: avatar, name, follow icon, optional introduction, post count and
        // follower count.
        mRightAdapter = new BaseRecycleViewAdapter<AllCircleDetailListBean>(mContext, R.layout.item_allcircle_right, mRightList) {
            @Override
            public void convert(BaseViewHolder holder, final AllCircleDetailListBean dataBean) {
                LRImageView ivHead = (LRImageView) holder.getView(R.id.ivTeamIcon);
                ivHead.loadRoundImageWithDefault(dataBean.getCirclePic(), R.drawable.default_head);
                LRTextView tvName = (LRTextView) holder.getView(R.id.tvAllCircleName);
                MethodBean.setTextViewSize_26(tvName);
                tvName.setText(dataBean.getCircleName());
                ImageView ivAttention = (ImageView) holder.getView(R.id.ivAllCircleAttention);
                // A flag of 1 shows the followed icon; operDelete sets 1 after a successful follow
                // and 2 after an unfollow, and any value other than 1 shows the follow icon.
                if (dataBean.getIsFlow() == 1) {
                    ivAttention.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention1_red));
                } else {
                    ivAttention.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention_red));

                }
                // The flag is read at tap time, so a row already updated by operDelete or
                // delSyntonyList toggles the right way.
                ivAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBean.getIsFlow() == 1) {
                            operDelete(dataBean, true);
                        } else {
                            operDelete(dataBean, false);
                        }
                    }
                });
                LRTextView tvComent = (LRTextView) holder.getView(R.id.tvAllCircleComment);
                MethodBean.setTextViewSize_24(tvComent);
                // The introduction line is hidden when the text is empty or exactly "0".
                if (!TextUtils.isEmpty(dataBean.getIntroduction()) && !dataBean.getIntroduction().equals("0")) {
                    tvComent.setVisibility(View.VISIBLE);
                    tvComent.setText(dataBean.getIntroduction());
                } else {
                    tvComent.setVisibility(View.GONE);
                }
                LRTextView tvPost = (LRTextView) holder.getView(R.id.tvArcitle);
                MethodBean.setTextViewSize_20(tvPost);

                // Post count is shown when non-empty; follower count below only when non-empty and
                // not "0".
                if (!TextUtils.isEmpty(dataBean.getPostCount())) {
                    tvPost.setText("文章 : " + dataBean.getPostCount());
                }
                LRTextView tvFanc = (LRTextView) holder.getView(R.id.tvFanc);
                MethodBean.setTextViewSize_20(tvFanc);
                if (!TextUtils.isEmpty(dataBean.getFollowCount()) && !dataBean.getFollowCount().equals("0")) {
                    tvFanc.setText("粉丝 : " + dataBean.getFollowCount());
                }

            }
        };

        // Opens the circle's screen for the tapped row; negative positions and an empty list are
        // ignored.
        mRightAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if (mRightList != null && postion >= 0 && mRightList.size() > 0) {
                    OperationManagementTools.skipTeamActivity(mContext, mRightList.get(postion));
                }
            }
        });
        // A top pull requests page 1 and replaces the rows, a bottom pull requests page rightPage
        // and appends; both apply the same index clamp as the empty-view click.
        ptrRight.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                if (direction == SuperSwipeRefreshLayout.Direction.TOP) {

                    if (leftList.size() < 2) {
                        currentLeft = 0;
                    }
                    if (leftList.size() > currentLeft) {
                        AllCircleDetailListBean tabBean = leftList.get(currentLeft);
                        getRightData(true, tabBean);
                    }
                } else if (direction == SuperSwipeRefreshLayout.Direction.BOTTOM) {
                    if (leftList.size() < 2) {
                        currentLeft = 0;
                    }
                    if (leftList.size() > currentLeft) {

                        AllCircleDetailListBean tabBean = leftList.get(currentLeft);
                        getRightData(false, tabBean);
                    }
                }
            }
        });
        rvRight.setAdapter(mRightAdapter);


    }

    /**
     * Handles both directions despite its name: isDelete true unfollows, false follows. On success
     * the row's flag becomes 2 or 1, a matching broadcast carries the bean to other listeners, and
     * the list redraws; on failure only the message is shown and the flag is left as it was.
     */
    private void operDelete(final AllCircleDetailListBean detailBean, final boolean isDelete) {
        OperationManagementTools.userFarouriteAction(mContext, detailBean.getCircleId(), 202, isDelete, "", new ActionCallBack() {
            @Override
            public void onSuccess(String showMsg) {

                if (isDelete) {
                    detailBean.setIsFlow(2);
                    //取消关注小圈
                    BroadCastUtils.sendAttentRefresh(mContext, "ATTENTION_CIRCLE_DEL", detailBean);
                } else {
                    detailBean.setIsFlow(1);
                    //关注了小圈
                    BroadCastUtils.sendAttentRefresh(mContext, "ATTENTION_CIRCLE_ADD", detailBean);
                }
                mRightAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String showMsg) {
                showToast(showMsg);
            }
        });

    }

    /**
     * Applies a follow made elsewhere. With tab 0 selected the circle is inserted at the top with
     * no duplicate check, so the same circle added twice appears twice; on other tabs only the
     * first row with the same id gets flag 1. A null argument is ignored.
     */
    @Override
    public void addSyntonyList(AllCircleDetailListBean oper) {
        if (oper == null) {
            return;
        }
        String circleId = oper.getCircleId();

        if (currentLeft == 0) {
            mRightList.add(0, oper);
        } else {
            for (AllCircleDetailListBean circle : mRightList) {
                if (circle.getCircleId().equals(circleId)) {
                    circle.setIsFlow(1);
                    break;
                }
            }
        }

        mRightAdapter.notifyDataSetChanged();
    }

    /**
     * Applies an unfollow made elsewhere: with tab 0 selected the first row with that id is
     * removed, on other tabs its flag becomes 2. If the list ends up empty, the right empty view
     * is shown.
     */
    @Override
    public void delSyntonyList(AllCircleDetailListBean oper) {
        if (oper == null) {
            return;
        }

        String circleId = oper.getCircleId();
        if (currentLeft == 0) {
            for (AllCircleDetailListBean circle : mRightList) {
                if (circle.getCircleId().equals(circleId)) {
                    // The break right after remove is required; continuing the for-each over a
                    // list changed this way would throw ConcurrentModificationException.
                    mRightList.remove(circle);
                    break;
                }
            }
        } else {
            for (AllCircleDetailListBean circle : mRightList) {
                if (circle.getCircleId().equals(circleId)) {
                    circle.setIsFlow(2);
                    break;
                }
            }
        }

        mRightAdapter.notifyDataSetChanged();
        if (mRightList.size() == 0) {
            rlRightNull.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Positions at or past the end are ignored and negative ones become 0. The old tab is
     * deselected, the new one selected, and page 1 of the new tab requested while the right
     * loading view is shown.
     */
    public void selectLeftTab(int postion) {
        if (postion >= leftList.size()) {
            return;
        }
        if (postion < 0) {
            postion = 0;
        }
        // The old index is only used if it still fits, for example after leftList was replaced by
        // a shorter list.
        if (leftList.size() > currentLeft) {


            if (postion < 0) {
                currentLeft = 0;
            }
            leftList.get(currentLeft).setSelected(false);

        }
        currentLeft = postion;

        if (leftList.size() > currentLeft) {


            if (postion < 0) {
                currentLeft = 0;
            }
            leftList.get(currentLeft).setSelected(true);

        }
        leftAdapter.notifyDataSetChanged();
        rlNullData.setVisibility(View.GONE);
        // The loading view stays visible until closeRightRefresh runs in a response handler.
        llRightLoading.setVisibility(View.VISIBLE);

        if (leftList.size() > currentLeft) {
            AllCircleDetailListBean tabBean = leftList.get(currentLeft);
            getRightData(true, tabBean);
        }
    }

    /**
     * When isRefresh is true, page 1 is requested and the list is replaced. Otherwise the page is
     * rightPage and results are appended. Each request is bound to tabBean, and a response for a
     * tab the user has already left is ignored.
     */
    private void getRightData(final boolean isRefresh, final AllCircleDetailListBean tabBean) {
        int mPage;
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage = rightPage;
        }

        NetWorkFactory_2.getAllcircleList(mContext, tabBean.getTabName(), tabBean.getTabId(), mPage, new RequestService.ListCallBack<AllCircleDetailListBean>() {
            @Override
            public boolean onObjectCache(BaseListBean<AllCircleDetailListBean> data) {
                return false;
            }

            @Override
            public void onWin(BaseListBean<AllCircleDetailListBean> data) {
                // The check compares by reference, so once leftList has been refilled from a new
                // fetch even a response for a tab with the same id is dropped, because the tab
                // object is new.
                if (leftList.size() <= currentLeft || leftList.get(currentLeft) != tabBean) {
                    return;
                }
                // False for a null response, a null row list or an empty one.
                boolean hasData = data != null && data.getData() != null && data.getData().size() > 0;

                // Hiding both overlays first lets the branches below show the empty view again
                // only where needed.
                closeRightRefresh();

                if (isRefresh) {

                    if (hasData) {
                        rvRight.setVisibility(View.VISIBLE);
                        mRightList.clear();
                        mRightList.addAll(data.getData());
                        mRightAdapter.notifyDataSetChanged();
                        if (leftList.size() > currentLeft) {
                            AllCircleDetailListBean squareDetailListBean = leftList.get(currentLeft);
                            // The list is saved under tabBean's name and the current tab's id.
                            // These belong to the same tab, because responses for a tab the user
                            // has left are ignored.
                            CacheManager.saveAllCircleList(mRightList, tabBean.getTabName(), squareDetailListBean.getTabId());
                        }
                        rightPage = 1;
                        hasLoadRight.put(tabBean.getTabName(), tabBean.getTabId());
                    } else {
                        mRightList.clear();
                        mRightAdapter.notifyDataSetChanged();
                        rlRightNull.setVisibility(View.VISIBLE);


                    }
                } else {

                    if (hasData) {
                        // Example: with 20 rows shown and 10 new ones, rows 20 to 29 are reported
                        // as inserted, so existing rows are not rebound.
                        int oldSize = mRightList.size();
                        mRightList.addAll(data.getData());
                        mRightAdapter.notifyItemRangeInserted(oldSize, data.getData().size());
                        // scroll a little once the new rows are laid out, to reveal them
                        rvRight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener removes itself first so the scroll runs only once,
                                // after the first layout that includes the new rows.
                                rvRight.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                rvRight.smoothScrollBy(0, MethodBean.calWidth(80));
                            }
                        });

                    } else {
                        // rightPage is left unchanged, so the next bottom pull asks for the same
                        // page again.
                        showToast("暂无更多数据");
                    }
                }

                // Counts a page only when it had rows, for both refresh and load-more.
                if (hasData) {
                    rightPage++;
                }
            }


            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // Same stale-tab check as in onWin, so a late failure cannot change another tab's
                // list.
                if (leftList.size() <= currentLeft || leftList.get(currentLeft) != tabBean) {
                    return;
                }
                closeRightRefresh();
                // On failure, rows are taken from the cache. A failed refresh replaces the list
                // with the cached rows, and a failed load-more keeps the rows already shown.
                List<AllCircleDetailListBean> allCircleList = CacheManager.getAllCircleList(tabBean.getTabId(), tabBean.getTabName());

                // When the cache has nothing, the right empty view is shown even on a failed
                // load-more whose earlier rows are still in the list.
                if (allCircleList != null && allCircleList.size() > 0) {
                    if (isRefresh) {
                        mRightList.clear();
                        mRightList.addAll(allCircleList);
                        mRightAdapter.notifyDataSetChanged();
                    }
                } else {
                    ptrRight.setRefreshing(false);
                    rlRightNull.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }
        });

    }


    /**
     * Hides the right loading and empty views and stops the refresh spinner; each response handler
     * that passes the stale-tab check calls it first.
     */
    private void closeRightRefresh() {
        llRightLoading.setVisibility(View.GONE);
        rlRightNull.setVisibility(View.GONE);
        ptrRight.setRefreshing(false);
    }

    /**
     * Resets the selection to index 1 and, until tabs have been loaded, shows the tabs cached
     * under key "1" before requesting fresh ones. The cached tabs are not selected here; selection
     * and the right-pane request happen once the tab request returns.
     */
    @Override
    public void initDatas() {
        if (currentLeft != 1) {
            currentLeft = 1;
        }

        List<AllCircleDetailListBean> list = CacheManager.getAllCircleTitle("1");
        if (list != null && !hasLoad) {
            leftList.clear();
            leftList.addAll(list);
            leftAdapter.notifyDataSetChanged();
        }

        if (!hasLoad) {
            getLeftData();
        }


    }


    /**
     * Only delegates to BaseView; getLeftData calls it when the tab request ends.
     */
    @Override
    public void closeRefresh() {
        super.closeRefresh();
    }

    private void getLeftData() {

        // The value stored under "CUSTOMTYPE", or an empty string when none is stored, is sent
        // with the tab request.
        SharePreUtil util = new SharePreUtil(mContext);
        String allCircleCustomType = util.getValue("CUSTOMTYPE", "");
        NetWorkFactory_2.getAllCircleTab(mContext, allCircleCustomType, new RequestService.ListCallBack<AllCircleDetailListBean>() {
            @Override
            public boolean onObjectCache(BaseListBean<AllCircleDetailListBean> data) {
                return false;
            }

            @Override
            public void onWin(BaseListBean<AllCircleDetailListBean> data) {


                boolean hasData = data != null && data.getData() != null && data.getData().size() > 0;

                closeRefresh();

                if (hasData) {
                    // Marks tabs as loaded so later initDatas calls skip the network; only the
                    // boolean initDatas clears it again.
                    hasLoad = true;

                    leftList.clear();
                    leftList.addAll(data.getData());

                    // The default tab is index 1 when there are at least two tabs, otherwise index
                    // 0, matching the clamp used elsewhere.
                    if (leftList.size() > 1) {
                        selectLeftTab(1);
                    } else {
                        selectLeftTab(0);
                    }


                    // Saved under the same key "1" that initDatas reads back.
                    CacheManager.saveAllCircleTitle(leftList, "1");
                } else {
                    // An empty response keeps whatever tabs leftList already held and only shows
                    // the main empty view.
                    rlNullData.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // hasLoad is cleared so the next initDatas retries the request. Tabs already
                // shown, from the cache or an earlier fetch, are still selected so the right pane
                // makes its own request and can fall back to its cached rows.
                closeRefresh();
                hasLoad = false;
                if (leftList.size() <= 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                } else {

                    if (leftList.size() > 1) {
                        selectLeftTab(1);
                    } else {
                        selectLeftTab(0);
                    }

                }

            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    @Override
    public View getView() {
        return mRootView;
    }

    /**
     * The flag is not used; the tab list is always fetched again, whatever hasLoad holds.
     */
    public void refreshAllCircle(String flag) {
        getLeftData();
    }

    /**
     * Redraws both lists from their current data without any request.
     */
    @Override
    public void notifyData() {
        if (leftAdapter!=null){
            leftAdapter.notifyDataSetChanged();
        }
        if (mRightAdapter!=null){
            mRightAdapter.notifyDataSetChanged();
        }
    }
}
