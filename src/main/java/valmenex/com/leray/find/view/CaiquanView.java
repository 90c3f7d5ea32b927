/*
 * Shows a pull-to-refresh list of posts, filled page by page from a network request that sends the
 * minTime and maxTime cursors inherited from the base view. A pull down, or a tap on the refresh
 * icon, clears minTime and reloads, replacing the rows; a pull up clears maxTime and appends the
 * next page. Each response stores new cursors whenever it carries a hot-posts block and closes the
 * refresh spinner. The shared bottomList backs the adapter, so it is changed only together with a
 * notify call. Liking a post launches a floating animation from the tapped view's centre.
 */
package valmenex.com.leray.find.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.yuliao.CaiquanBean;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FishDynamicAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.BitmapProviderFactory;
import com.sum.slike.SuperLikeLayout;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;

import org.xutils.common.Callback;

public class CaiquanView extends BaseView {

    private VerticalSwipeRefreshLayout verCaiquan;
    private RecyclerView rvCaiquan;
    private FishDynamicAdapter bottomAdapter;

    /**
     * Backing list handed to the adapter; it is changed in place so the adapter keeps reading the
     * same list.
     */
    private List<IndexDataBean.DisplaytypeBean> bottomList = new ArrayList<>();
    private ImageView ivRefresh, ivPublish;
    private CaiquanBean saveBean = new CaiquanBean();

    public CaiquanView(Activity mActivity) {
        super(mActivity);
        rootView = View.inflate(getContext(), R.layout.layout_yl_caiquan, null);
        initView();
    }

    @Override
    public View getView() {
        return rootView;
    }

    public void initView() {
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);

        verCaiquan = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.verCaiquan);
        // BOTH enables both the top pull (onRefresh) and the bottom pull (onUpLoad) handled below.
        verCaiquan.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        verCaiquan.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                // Only minTime is cleared here; the maxTime from the last response is still sent
                // with the reload.
                minTime = "";
                initDatas(true);
            }

            @Override
            public void onUpLoad() {
                // Clears maxTime while keeping minTime, then requests a page to append rather than
                // replace.
                maxTime = "";
                initDatas(false);
            }
        });

        rvCaiquan = (RecyclerView) rootView.findViewById(R.id.rvCaiquan);
        MethodBean.setRvNoExceptionVertical(rvCaiquan, mContext);
        bottomAdapter = new FishDynamicAdapter(mContext, bottomList);
        rvCaiquan.setAdapter(bottomAdapter);

        final SuperLikeLayout superLisk = (SuperLikeLayout) rootView.findViewById(R.id.super_like_layout);
        superLisk.setProvider(BitmapProviderFactory.getHDProvider(mContext));
        bottomAdapter.setOnLikeListner(new FishDynamicAdapter.OnLikeListner() {
            @Override
            public void onLiikeListener(View view) {
                int[] sLocation = new int[2];
                int[] eLocation = new int[2];
                view.getLocationOnScreen(sLocation);
                superLisk.getLocationOnScreen(eLocation);
                // The start point is the tapped view's centre, with Y made relative to the like
                // layout and X left as a screen coordinate; e.g. a 40x40 view at screen (100, 500)
                // with the layout at screen Y 200 gives (120, 320).
                int startX = sLocation[0] + view.getWidth() / 2;
                int startY = sLocation[1] - eLocation[1] + view.getHeight() / 2;
                superLisk.launch(startX, startY);
            }
        });

        ivPublish = (ImageView) rootView.findViewById(R.id.ivPublish);
        ivRefresh = (ImageView) rootView.findViewById(R.id.ivRefresh);
        final RotateAnimation rotate = MethodBean.roundRotate();
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivRefresh.startAnimation(rotate);
                // Scrolling is skipped on an empty list, then the same top reload as a pull-down
                // runs.
                if (bottomList.size() > 0) {
                    rvCaiquan.scrollToPosition(0);
                }
                minTime = "";
                initDatas(true);
            }
        });

    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (verCaiquan != null && verCaiquan.isRefreshing()) {
            verCaiquan.setRefreshing(false);
        }
    }


    @Override
    public void initDatas(final boolean isRefresh) {
        // A refresh jumps to the top before the request, so the replaced rows show from the first
        // item.
        if (isRefresh) {
            rvCaiquan.scrollToPosition(0);
        }
        // Set before the request returns, so hasLoad stays true even if the request then fails.
        hasLoad = true;
        NetWorkFactory_2.getCircleLottery(mContext, minTime, maxTime, new RequestService.ObjectCallBack<CaiquanBean>() {
            @Override
            public void onWin(BaseBean<CaiquanBean> result) {
                // allsucc means a response with a data body; succ later narrows that to a
                // non-empty hot-posts list.
                boolean allsucc = result != null && null != result.getData();
                closeRefresh();
                CaiquanBean bean = null;
                boolean succ = false;
                if (allsucc) {
                    bean = result.getData();
                    succ = bean.getHotPosts() != null;
                    // Cursors are updated whenever hot posts exist, even if the list inside is
                    // empty or null, so the next request uses them.
                    if (succ) {
                        minTime = bean.getHotPosts().getMinTime();
                        maxTime = bean.getHotPosts().getMaxTime();
                    }
                }
                if (isRefresh) {
                    if (allsucc) {
                        succ = bean.getHotPosts() != null && bean.getHotPosts().getList() != null && bean.getHotPosts().getList().size() > 0;
                        // On refresh, an empty or missing list leaves the old rows in place and
                        // shows no empty view.
                        if (succ) {
                            bottomList.clear();
                            bottomList.addAll(bean.getHotPosts().getList());
                            if(bean.getCircles()!=null&&bean.getCircles().size()>0){
                                // Circles are passed to the adapter only when present, before the
                                // single notify call.
                                bottomAdapter.addCircleList(bean.getCircles());
                            }
                            bottomAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // The empty view and the server message appear only when the response
                        // carries no data at all.
                        rlNullData.setVisibility(View.VISIBLE);
                        if (result != null)
                            showToast(result.getMsg());
                    }
                } else {
                    if (allsucc) {
                        succ = bean.getHotPosts() != null && bean.getHotPosts().getList() != null && bean.getHotPosts().getList().size() > 0;
                        if (succ) {
                            bottomList.addAll(bean.getHotPosts().getList());
                            bottomAdapter.notifyDataSetChanged();
                            // Once the appended rows are laid out, the list scrolls down by
                            // calWidth(80) pixels a single time to bring new rows into view. The
                            // listener removes itself first, so later layouts do not scroll again.
                            rvCaiquan.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    rvCaiquan.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    rvCaiquan.smoothScrollBy(0, MethodBean.calWidth(80));
                                }
                            });
                        }
                    } else {
                        if (result != null)
                            showToast(result.getMsg());
                    }
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<CaiquanBean> result) {
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // On failure the empty view appears only when nothing is on screen; existing rows
                // stay.
                if (bottomList.isEmpty())
                    rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDone() {

            }
        });
    }

    @Override
    public void notifyData() {
        super.notifyData();
        // Redraws the current rows from bottomList without any network request.
        if (bottomAdapter != null)
            bottomAdapter.notifyDataSetChanged();
    }
}
