/*
 * Runs a match's text live feed as a pull-to-refresh list backed by a list shared with the
 * adapter. Pages come from the server through getTextLive, with sort as a cursor. A refresh resets
 * the cursor to -1, and each load-more sends the sort of the last row held, until a sort of 0
 * turns off pulling up. Every successful load saves the full list locally. newsTxt later reads
 * entries newer than the top row from that local store and puts them at the head of the list. It
 * scrolls to them only when the scroll listener has recorded that the list sits exactly at its
 * top.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.match.LivePushDataBean;
import com.norrilin.nnleraylib.bean.match.LivePushDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.RvLivePushAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;
import org.xutils.common.Callback;

/**
 * 文字直播页面
 */
public class LivePushFragment extends BaseView {

    private VerticalSwipeRefreshLayout vswLiveDetailLiving;
    private RvLivePushAdapter adapter;
    private RecyclerView rvLiveDetailLiving;
    private RelativeLayout rlResulte;
    private boolean isPrepared = false;
    private List<LivePushDetailDataBean> pushList = new ArrayList<>();
    /**
     * Equals 0 only while the first row is fully at the top, or before any scrolling. It becomes 1
     * when a later row is first visible, or the first row's top offset when that row is partly
     * scrolled off (a negative value).
     */
    private int isCanScroll = 0;
    /**
     * Paging cursor: -1 asks for the newest page, and afterwards it holds the sort of the last row
     * loaded.
     */
    long sort = -1;

    private MatchBean dataBean;

    public LivePushFragment(BaseActivity mContext, MatchBean dataBean) {
        super(mContext);
        this.mContext = mContext;
        this.dataBean = dataBean;
        initView();
    }

    @Override
    public void setRefreshEnabled(boolean refreshEnabled) {
        super.setRefreshEnabled(refreshEnabled);
        // When refreshing is disabled, the direction drops to BOTTOM, so older entries can still
        // be loaded.
        if (refreshEnabled) {
            vswLiveDetailLiving.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        } else {
            vswLiveDetailLiving.setDirection(SuperSwipeRefreshLayout.Direction.BOTTOM);
        }
    }

    protected void initView() {

        rootView = View.inflate(mContext, R.layout.frag_livepush_layout, null);
        rlResulte = rootView.findViewById(R.id.rlResulte);
        rlNullData = rootView.findViewById(R.id.ui_RlNull);
        ivNull = rlNullData.findViewById(R.id.ivData);
        tvNull = rlNullData.findViewById(R.id.tvData);
        llLoading = rootView.findViewById(R.id.ui_Loading);
        // The empty-view icon variant is chosen from the sport type: 1 for sport type 1, and 2 for
        // every other type.
        if (dataBean.getSportType() == 1) {
            MethodBean.setNullIcon(ivNull, 1, tvNull, "暂无文字直播数据");
        } else {
            MethodBean.setNullIcon(ivNull, 2, tvNull, "暂无文字直播数据");
        }
        vswLiveDetailLiving = rootView.findViewById(R.id.vswLiveDetail_Living);
        vswLiveDetailLiving.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        vswLiveDetailLiving.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                // hasLoad must be cleared first, because initDatas returns at once while it is
                // true.
                hasLoad = false;
                // Restores pulling up in case a previous page ended at sort 0 and narrowed the
                // direction to TOP.
                vswLiveDetailLiving.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
                initDatas(true);
            }

            @Override
            public void onUpLoad() {
                hasLoad = false;
                // Loads the next page, using the sort currently stored as the cursor.
                initDatas(false);
            }
        });

        rvLiveDetailLiving = rootView.findViewById(R.id.rvLiveDetail_Living);
        MethodBean.setRvNoExceptionVertical(rvLiveDetailLiving, getContext());
        rvLiveDetailLiving.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll updates isCanScroll, which newsTxt reads to decide whether to
                // auto-scroll.
                onScrollChanged();
            }
        });
        adapter = new RvLivePushAdapter(getContext(), pushList, dataBean.getSportType());
        rvLiveDetailLiving.setAdapter(adapter);
    }

    private void onScrollChanged() {
        if (rvLiveDetailLiving.getLayoutManager() != null) {
            // The cast assumes the list uses a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvLiveDetailLiving.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            // With no rows, the position is -1, neither branch runs, and the previous value is
            // kept.
            if (firstVisibleItemPosition > 0) {
                isCanScroll = 1;
            } else if (firstVisibleItemPosition == 0) {
                View viewFirst = layoutManager.findViewByPosition(firstVisibleItemPosition);
                if (viewFirst != null)
                    isCanScroll = viewFirst.getTop();
            }
        }
    }

    @Override
    public void initDatas(final boolean isRefresh) {
        if (hasLoad) return;
        if (isRefresh) {
            // A refresh always restarts from the newest page.
            sort = -1;
        }
        NetWorkFactory_2.getTextLive(getContext(), dataBean.getContentId(), dataBean.getSportType() + "", sort,
                new RequestService.ListCallBack<LivePushDataBean>() {
                    @Override
                    public void onWin(BaseListBean<LivePushDataBean> bean) {
                        closeRefresh();
                        // A response that arrives after the activity is finishing or destroyed is
                        // treated as empty, so the views are left untouched.
                        boolean hasData = bean != null && bean.getData() != null && bean.getData().size() > 0
                                && mContext != null && !mContext.isFinishing() && !mContext.isDestroyed();

                        if (isRefresh) {
                            if (hasData) {
                                // Old rows are dropped only on a fresh start (sort -1), and each
                                // new row is stamped with the current date before its inner data
                                // is appended.
                                if (sort == -1) pushList.clear();
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    bean.getData().get(i).setSaveTime(MethodBean.getDate());
                                    pushList.add(bean.getData().get(i).getData());
                                }
                            } else {
                                rlNullData.setVisibility(View.VISIBLE);
                                if (dataBean.getSportType() == 1) {
                                    MethodBean.setNullIcon(ivNull, 1, tvNull, "暂无文字直播数据");
                                } else {
                                    MethodBean.setNullIcon(ivNull, 2, tvNull, "暂无文字直播数据");
                                }
                            }
                        } else {
                            if (hasData) {
                                List<LivePushDetailDataBean> msgs = new ArrayList<>();
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    bean.getData().get(i).setSaveTime(MethodBean.getDate());
                                    msgs.add(bean.getData().get(i).getData());
                                }
                                if (msgs.size() > 0) {
                                    pushList.addAll(msgs);
                                }
                            } else {
                                if (pushList.size() > 0) {
                                    // Hitting the end with rows already shown only shows a toast;
                                    // the empty view appears only when the list is empty.
                                    showToast("已经到底了~");
                                } else {
                                    rlNullData.setVisibility(View.VISIBLE);
                                    if (dataBean.getSportType() == 1) {
                                        MethodBean.setNullIcon(ivNull, 1, tvNull, "暂无文字直播数据");
                                    } else {
                                        MethodBean.setNullIcon(ivNull, 2, tvNull, "暂无文字直播数据");
                                    }
                                }
                            }

                        }

                        if (hasData) {
                            hasLoad = true;
                            adapter.notifyDataSetChanged();
                            statusShow(dataBean);
                            // The last row's sort becomes the cursor for the next pull-up. For
                            // example, a page ending at sort 120 makes the next request send 120.
                            sort = pushList.get(pushList.size() - 1).getSort();
                            // The whole list is saved, and newsTxt later reads these stored
                            // entries.
                            LivePushDetailDataBean.saveList(pushList);
                            // A cursor of 0 leaves only pull-down enabled until a refresh restores
                            // BOTH.
                            if (sort == 0) {
                                vswLiveDetailLiving.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable ex, boolean isOnCallback) {
                        closeRefresh();
                        showToast(ex.getMessage());
                        // Rows already on screen stay visible after a failure; only an empty list
                        // shows the empty view, using icon variant 0.
                        if (pushList.size() > 0) {
                            return;
                        }
                        rlNullData.setVisibility(View.VISIBLE);
                        MethodBean.setNullIcon(ivNull, 0, tvNull, "暂无文字直播数据");
                    }

                    @Override
                    public void onDone() {
                    }

                    @Override
                    public boolean onObjectCache(BaseListBean<LivePushDataBean> result) {
                        return false;
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {
                    }


                });
    }

    /**
     * 比赛结束时显示赛果
     *
     * @param lastBean
     */
    public void statusShow(MatchBean lastBean) {
        // Runs after every successful load, using the match bean given at construction.
        if (lastBean.getStatus() == 3) {
            rlResulte.setVisibility(View.VISIBLE);
        } else {
            rlResulte.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        // Unlike the other view, this stops the spinner without first checking whether it is
        // running.
        vswLiveDetailLiving.setRefreshing(false);
    }

    /**
     * Called with a push key; it only acts when matchKey equals this match's key. Entries stored with a
     * sort above the newest shown one are inserted at the top.
     */
    public void newsTxt(String matchKey) {
        if (dataBean == null) return;
        if (dataBean.getKey().equals(matchKey)) {
            // An empty list leaves maxSort at 0, so every stored entry of this match with a sort
            // above 0 is picked up.
            long maxSort = 0;
            if (pushList.size() > 0 && pushList.get(0) != null) {
                maxSort = pushList.get(0).getSort();
            }
            try {
                List<LivePushDetailDataBean> listNews = LitePal.where("matchId = ? and sportType = ? and sort >?", dataBean.getMatchId(), dataBean.getSportType() + "", maxSort + "").order("sort desc").find(LivePushDetailDataBean.class);
                if (listNews != null && listNews.size() > 0) {
                    // The query's descending order is then replaced by the bean's own natural
                    // ordering. Each entry is put at index 0, so the last one in that order ends
                    // up on top.
                    Collections.sort(listNews);
                    for (int i = 0; i < listNews.size(); i++) {
                        // homeOrAway "1" takes the home logo and "2" the away logo. An empty value
                        // clears the icon, and any other value leaves it unchanged.
                        if (listNews.get(i) != null && !TextUtils.isEmpty(listNews.get(i).getHomeOrAway())) {
                            if (listNews.get(i).getHomeOrAway().equals("1") && dataBean.getHome() != null) {
                                listNews.get(i).setAnchorIcon(dataBean.getHome().getLogo());
                            } else if (listNews.get(i).getHomeOrAway().equals("2") && dataBean.getAway() != null) {
                                listNews.get(i).setAnchorIcon(dataBean.getAway().getLogo());
                            }
                        } else {
                            listNews.get(i).setAnchorIcon("");
                        }
                        // Entries already present according to the bean's equals are not added
                        // again.
                        if (!pushList.contains(listNews.get(i))) {
                            pushList.add(0, listNews.get(i));
                        }
                    }
                    // The list auto-scrolls only when the user is exactly at the top. The listener
                    // removes itself, so it scrolls once after the next layout pass.
                    if (isCanScroll == 0) {
                        rvLiveDetailLiving.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                rvLiveDetailLiving.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                rvLiveDetailLiving.smoothScrollToPosition(0);
                            }
                        });

                    }
                }
                // The adapter is notified even when no new entry was found; exceptions from the
                // query or the loop are printed and otherwise ignored.
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void clearList() {
            // Empties the list that the adapter reads, but does not notify the adapter, so the
            // screen changes at the next notifyDataSetChanged.
            pushList.clear();
    }
}
