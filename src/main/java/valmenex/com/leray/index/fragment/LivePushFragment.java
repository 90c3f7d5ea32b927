/*
 * Shows the text live feed for one match. initDatas pages through NetWorkFactory_2.getTextLive,
 * using the sort value of the last loaded entry as the cursor, stores each page in the static
 * pushList, saves it with LivePushDetailDataBean.saveList, and toggles the result banner by match
 * status. New entries also arrive two other ways: the static handler puts a single entry from a
 * SUCCESS message at the front, and newsTxt reads entries with a higher sort than the current
 * first one from the LitePal store and puts them at the front. A scroll listener tracks whether
 * the list sits at the top, so newsTxt scrolls back to the first item only when the user has not
 * scrolled away. pushList and adapter are static, so they are shared by all instances, and the
 * handler notifies the adapter of the instance constructed last.
 */
package valmenex.com.leray.index.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.match.LivePushDetailDataBean;
import valmenex.com.leray.index.adapter.RvLivePushAdapter;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.beanpack.LivePushDataBean;
import valmenex.com.leray_new.net.NetWorkFactory_2;

import org.litepal.LitePal;
import org.xutils.common.Callback;

/**
 * 直播推送
 */
public class LivePushFragment extends BaseView {


    private final BaseActivity mContext;
    private RecyclerView rvLiveDetailLiving;
    public static RvLivePushAdapter adapter;

    /**
     * Entries pushed by the handler or newsTxt go to the front, and paged entries go to the end;
     * clearList empties the list for every instance.
     */
    public static List<LivePushDetailDataBean> pushList = new ArrayList<>();
    private MatchBean dataBean;
    private RelativeLayout rlResulte;
    private VerticalSwipeRefreshLayout vswLiveDetailLiving;
    private boolean isPrepared = false;
    /**
     * Holds 1 when the first visible item is past position 0, and otherwise the top offset of item
     * 0, so it is 0 only when the first row is aligned to the top.
     */
    private int isCanScroll = 0;  //滚动状态跟踪(0=列表停在顶部)
    /**
     * The message `what` value that the static handler turns into an insert at the front of the
     * list.
     */
    public static final int SUCCESS = 1;

    public LivePushFragment(BaseActivity context, MatchBean Bean) {
        super(context);
        this.mContext = context;
        dataBean = Bean;
        initView();
    }

    protected void initView() {

        rootView = View.inflate(mContext, R.layout.frag_livepush_layout, null);
        rlResulte = (RelativeLayout) rootView.findViewById(R.id.rlResulte);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        vswLiveDetailLiving = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.vswLiveDetail_Living);

        vswLiveDetailLiving.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        vswLiveDetailLiving.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                // Setting sort to -1 both requests the first page and makes the callback clear
                // pushList before adding.
                sort = -1;
                hasLoad = false;
                initDatas();
            }

            @Override
            public void onUpLoad() {
                // sort keeps the last entry's value, so the next page continues after it.
                hasLoad = false;
                initDatas();
            }
        });


        rvLiveDetailLiving = (RecyclerView) rootView.findViewById(R.id.rvLiveDetail_Living);
        MethodBean.setRvVertical(rvLiveDetailLiving, getContext());

        rvLiveDetailLiving.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                onScrollChanged();
            }
        });

        adapter = new RvLivePushAdapter(getContext(), pushList);
        rvLiveDetailLiving.setAdapter(adapter);


    }

    /**
     * The cast requires the RecyclerView's layout manager to be a LinearLayoutManager.
     */
    private void onScrollChanged() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvLiveDetailLiving.getLayoutManager();

        int firstItem = layoutManager.findFirstVisibleItemPosition();

        //判断根View中的第一个控件是否可以显示出来
        if (firstItem > 0) {
            //还未滚动到顶部
            isCanScroll = 1;
        } else if (firstItem == 0) {
            View firstView = layoutManager.findViewByPosition(firstItem);
            // findFirstVisibleItemPosition returns -1 when nothing is shown, which matches neither
            // branch; a missing view for position 0 also leaves isCanScroll at its previous value.
            if (firstView == null) return;
            isCanScroll = firstView.getTop();
        }
    }

    /**
     * Paging cursor: -1 asks for the first page, and after each page it holds the sort of the last
     * entry in pushList.
     */
    long sort = -1;
    @Override
    public void initDatas() {

        if (dataBean == null) {
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }

        if (hasLoad) return;
        hasLoad = true;

        NetWorkFactory_2.getTextLive(getContext(), dataBean.getContentId(), dataBean.getSportType() + "", sort, new RequestService.ListCallBack<LivePushDataBean>() {
            @Override
            public void onWin(BaseListBean<LivePushDataBean> bean) {
                closeRefresh();

                boolean haveList = bean != null && bean.getData() != null && bean.getData().size() > 0;
                if (haveList) {
                    vswLiveDetailLiving.setVisibility(View.VISIBLE);

                    // Pages are shown only when the match status is not 2; for status 2 the
                    // empty-data view replaces the list even though data arrived.
                    if (dataBean.getStatus() != 2) {

                        if (sort == -1) {
                            pushList.clear();
                        }
                        for (int i = 0; i < bean.getData().size(); i++) {

                            // Each wrapper is stamped with the save time, and only its inner
                            // detail bean goes into pushList.
                            bean.getData().get(i).setSaveTime(MethodBean.getDate());
                            pushList.add(bean.getData().get(i).getData());
                        }
                        adapter.notifyDataSetChanged();

                        // The next cursor is the sort of the entry now at the end of pushList; for
                        // example, if the last added entry has sort 10, the next pull-up sends 10.
                        sort = pushList.get(pushList.size() - 1).getSort();


                        // The whole list is saved each time, not only the new page.
                        LivePushDetailDataBean.saveList(pushList);
                        statusShow(dataBean);
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                        vswLiveDetailLiving.setVisibility(View.GONE);
                    }


                } else {
                    // A toast is shown in any case; the empty-data view replaces the list only if
                    // nothing was loaded before.
                    showToast("暂无更多数据");
                    if (pushList.size() > 0) return;
                    rlNullData.setVisibility(View.VISIBLE);
                    vswLiveDetailLiving.setVisibility(View.GONE);

                }
            }

            @Override
            public boolean onObjectCache(BaseListBean<LivePushDataBean> bean) {

                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                showToast(ex.getMessage());
                // Failure keeps any rows already loaded and shows the empty-data view only for an
                // empty list.
                if (pushList.size() > 0) return;
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });


    }

    public void statusShow(MatchBean matchBean) {
        // Match status 3 shows the result banner, and any other status hides it.
        if (matchBean.getStatus() == 3) {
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
        vswLiveDetailLiving.setRefreshing(false);
    }

    @SuppressLint("HandlerLeak")
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    try {
                        LivePushDetailDataBean bean = (LivePushDetailDataBean) msg.obj;
                        pushList.add(0, bean);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
            }
        }
    };

    public void newsTxt(String matchKey) {
        if (dataBean == null) return;

        // dataBean.getKey() must be non-null here; a null matchKey simply does not match.
        if (dataBean.getKey().equals(matchKey)) {

            // The sort of the top entry, or 0 when the list is empty or starts with null. For
            // example, a top sort of 120 means only stored rows with sort above 120 are fetched.
            long firstData = pushList.size() > 0 && pushList.get(0) != null ? pushList.get(0).
                    getSort() : 0;
            try {
                // The bound values are passed as strings. Results come highest sort first, so
                // after addAll at index 0 the list keeps its highest sort at the top.
                List<LivePushDetailDataBean> list = LitePal.where("matchId = ? and sportType = ? and sort > ?", dataBean
                        .getMatchId(), dataBean.getSportType() + "", firstData + "").order("sort desc").find
                        (LivePushDetailDataBean.class);
                if (list != null && list.size() > 0) {
                    // 将新数据插入文本直播数据
                    for (int i = 0; i < list.size(); i++) {
                        Log.e("LiveDetail", "111111" + list.get(i));
                        Log.e("LiveDetail", "2222" + list.get(i).getHomeOrAway());

                        // homeOrAway "1" takes the home logo and "2" the away logo, and an empty
                        // value clears the icon; other values, or missing team data, leave the
                        // stored icon as it is.
                        if (list.get(i) == null || TextUtils.isEmpty(list.get(i).getHomeOrAway())) {
                            list.get(i).setAnchorIcon("");
                        } else {
                            if (list.get(i).getHomeOrAway().equals("1") && dataBean.getHome() != null) {
                                list.get(i).setAnchorIcon(dataBean.getHome().getLogo());
                            } else if (list.get(i).getHomeOrAway().equals("2") && dataBean.getAway() != null) {
                                list.get(i).setAnchorIcon(dataBean.getAway().getLogo());
                            }
                        }
                    }

                    pushList.addAll(0, list);

                    //如果底部已经划上去了,就不用将Item指向第一条,使用了Observer来判断是否绘制完Item

                    if (isCanScroll == 0) {
                        // The scroll is deferred to the next global layout so that it runs after
                        // the notifyDataSetChanged below has laid out the new rows; the listener
                        // removes itself, so it fires only once.
                        rvLiveDetailLiving.getViewTreeObserver()
                                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        rvLiveDetailLiving.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        rvLiveDetailLiving.smoothScrollToPosition(0);
                                    }
                                });
                    }
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Exceptions from the query or the icon loop are only printed; rows added before
                // the failure stay in pushList.
                e.printStackTrace();
            }

        }


    }

    /**
     * Clears the static list shared by every instance without notifying the adapter, so the screen
     * changes only on the next redraw.
     */
    public void clearList() {
        pushList.clear();
    }
}
