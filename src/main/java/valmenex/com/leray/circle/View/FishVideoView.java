/*
 * Shows short videos in a two-column staggered grid and loads them page by page from the network,
 * with pull-down refresh and pull-up loading of more items. initView builds the layout, the
 * adapter and the refresh listener once, in the constructor. initDatas then requests a page,
 * passing the shared maxTime and minTime cursors, and either replaces or extends mList depending
 * on isRefresh. hasLoad blocks repeat requests: each deliberate load clears it first, and only a
 * non-empty response sets it again. Tapping a card sends the whole list, both cursors and the
 * tapped position to SVideoPlayerActivity, and updateSVideo accepts a list and position in the
 * same shape and replaces the grid with them.
 */
package valmenex.com.leray.circle.View;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.SVideoPlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.CustomStaggeredItemDecoration;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.circle.MainCircleView;

import org.xutils.common.Callback;

/**
 * 鱼塘下--视频
 */


public class FishVideoView extends BaseView implements View.OnClickListener {

    private RecyclerView recyclerView;
    /**
     * The refresh container around the grid; pulling down reloads from the newest items and
     * pulling up asks for the next page.
     */
    private VerticalSwipeRefreshLayout pullToRecyclerView;
    private MainCircleView fatherView;
    /**
     * The last non-empty response; its time cursors are copied into maxTime and minTime after each
     * load.
     */
    private IndexDataBean dataBean;
    private BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean> adapter;
    /**
     * The adapter is built around this same list instance, so it must be changed in place
     * (clear/addAll) and then notified, never reassigned.
     */
    private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<>();
    private BaseActivity mContext;

    /**
     * Selects replace (true) or append (false) in onWin, and whether minTime is sent; it starts
     * true so the first load replaces and sends an empty min cursor.
     */
    private boolean isRefresh = true;

    /**
     * Only builds the views here; no request is made until initDatas is called.
     */
    public FishVideoView(BaseActivity context, MainCircleView fathView) {
        super(context);
        this.mContext = context;
        this.fatherView = fathView;

        initView();
    }


    @Override
    public void initDatas(boolean loadData) {
        super.initDatas(loadData);
        // Clearing hasLoad forces a request even if data was already loaded; loadData true asks
        // for a fresh first page, false continues from minTime.
        hasLoad = false;
        isRefresh = loadData;
        initDatas();
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.fish_video_view, null);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        ImageView ivNullData = (ImageView) rlNullData.findViewById(R.id.ivData);
        LRTextView tvNullData = (LRTextView) rlNullData.findViewById(R.id.tvData);
        ivNullData.setImageResource(R.drawable.null_svideo);
        tvNullData.setText("视频暂无数据");
        // Tapping the empty-state panel retries the load through onClick.
        rlNullData.setOnClickListener(this);

        pullToRecyclerView = (VerticalSwipeRefreshLayout) rootView
                .findViewById(R.id.pullRecycler);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_video);
        pullToRecyclerView.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        pullToRecyclerView
                .setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                        // hasLoad must be cleared, or the guard in initDatas would swallow the
                        // request.
                        hasLoad = false;
                        if (direction == SuperSwipeRefreshLayout.Direction.TOP) {
                            hasLoad = false;
                            isRefresh = true;
                            // A top pull clears both cursors so the request starts from the newest
                            // items, while a bottom pull keeps minTime as the point to continue
                            // from.
                            clearTime();
                            initDatas();
                        } else if (direction == SuperSwipeRefreshLayout.Direction.BOTTOM) {//上拉刷新
                            hasLoad = false;
                            isRefresh = false;
                            initDatas();
                        }
                    }
                });

        adapter = new BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean>(mContext, R.layout.fish_video_item, mList) {
            @Override
            public void convert(BaseViewHolder holder, IndexDataBean.DisplaytypeBean mBean) {

                // Only the first DisplayDatas of each entry is shown, so every entry must carry at
                // least one.
                final DisplayDatas displayDatas = mBean.getDisplayDatas().get(0);
                LRImageView ivCover = (LRImageView) holder.getView(R.id.ivImage);
                // The last two positions, the likely ends of the two columns, also get a bottom
                // margin of DP_6 so the grid ends with spacing.
                if (holder.getAdapterPosition() == mList.size() - 1 || holder.getAdapterPosition() == mList.size() - 2) {
                    MethodBean.setLayoutMargin(holder.itemView, 0, style_2.DP_6, 0, style_2.DP_6);
                } else {
                    MethodBean.setLayoutMargin(holder.itemView, 0, style_2.DP_6, 0, 0);
                }

                boolean isUsedSelfImage = false;
                if (displayDatas.getMediaList() != null && displayDatas.getMediaList().size() > 0) {
                    isUsedSelfImage = true;
                }
                int viewWidth = style_2.DP_178_5;
                int viewHeight = style_2.DP_106;    //根据数据来改变图片尺寸
                if (isUsedSelfImage && !TextUtils.isEmpty(displayDatas.getMediaList().get(0).getLittleImg())) {
                    if (displayDatas.getMediaList().get(0).getWidth() > 0 && displayDatas.getMediaList().get(0).getHeight() > 0) {
                        // The width is fixed and the height keeps the media's aspect ratio,
                        // multiplying before dividing to keep integer precision; with a 500 px
                        // width and 720×1280 media, 1280*500/720 truncates to 888. A zero width or
                        // height skips this and keeps DP_106, which also avoids a divide by zero.
                        viewHeight = displayDatas.getMediaList().get(0).getHeight() * viewWidth / displayDatas.getMediaList().get(0).getWidth();
                    }
                    MethodBean.setLayoutSize(ivCover, viewWidth, viewHeight);
                    ivCover.loadRadiuImage(displayDatas.getMediaList().get(0).getLittleImg(), R.drawable.default_video_v, false, false, true, true, 4, viewWidth, viewHeight);
                } else {
                    MethodBean.setLayoutSize(ivCover, viewWidth, viewHeight);
                    // With no media or an empty thumbnail URL, the placeholder drawable is shown
                    // at the default size.
                    ivCover.loadRadiuImage(null, R.drawable.default_video_v, false, false, true, true, 4, viewWidth, viewHeight);
                }

                //右下角时间
                MethodBean.setLayoutSize(holder.getView(R.id.ll_time), 0, style_2.DP_20);
                MethodBean.setLayoutSize(holder.getView(R.id.iv_play), style_2.DP_10, style_2.DP_10);
                LRTextView tvTime = (LRTextView) holder.getView(R.id.tv_time);
                MethodBean.setTextViewSize_20(tvTime);
                MethodBean.setLayoutMargin(tvTime, style_2.DP_1, 0, style_2.DP_10, style_2.DP_4);
                // This bottom-right label gets the hit count, formatted by getNumFormatW.
                tvTime.setText(MethodBean.getNumFormatW(displayDatas.getHitsCount()));
                //second Title
                LRTextView tvTitle = (LRTextView) holder.getView(R.id.tvTitle);
                tvTitle.setIgnoreHuati(true);
                MethodBean.setViewMarginWithLinear(true, tvTitle, 0, style_2.DP_40, style_2.DP_10 , style_2.DP_12, style_2.DP_13 , 0);
                tvTitle.setText(displayDatas.getTitle());
                MethodBean.setTextViewSize_26(tvTitle);
                LRImageView ivHead = (LRImageView) holder.getView(R.id.ivHead);
                MethodBean.setLayoutSize(ivHead, style_2.DP_20, style_2.DP_20);
                final IconTextView tvHead = (IconTextView) holder.getView(R.id.tvHead);
                MethodBean.setLayoutMargin(holder.getView(R.id.layout_bottom), style_2.DP_10, style_2.DP_8, style_2.DP_10, style_2.DP_10);
                LRTextView tvName = (LRTextView) holder.getView(R.id.tvName);
                MethodBean.setTextViewSize_22(tvName);
                MethodBean.setLayoutMargin(tvName, style_2.DP_3, 0, 0, 0);
                if (displayDatas.getUser() != null) {
                    // Returning true from onLoadFailed tells Glide the failure is handled, so the
                    // avatar falls back to tvHead showing text from the nickname. Returning false
                    // from onResourceReady lets Glide set the loaded image as usual.
                    ivHead.loadCircleHeadWithListener(displayDatas.getUser().getHeadImageUrl(), new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            tvHead.setVisibility(View.VISIBLE);
                            tvHead.setIconText18(displayDatas.getUser().getNickName());
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    });
                    // The name, the avatar clicks and the profile links are bound only when the
                    // entry has a user.
                    tvName.setText(displayDatas.getUser().getNickName());

                    // The avatar, the fallback text and the name all open the same profile, by
                    // user id.
                    ivHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PersonalActivity.lauch(mContext, displayDatas.getUser().getUserId());
                        }
                    });
                    tvHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PersonalActivity.lauch(mContext, displayDatas.getUser().getUserId());
                        }
                    });
                    tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PersonalActivity.lauch(mContext, displayDatas.getUser().getUserId());
                        }
                    });
                }
                //底部点赞iv_like
                MethodBean.setLayoutSize(holder.getView(R.id.iv_like), style_2.DP_12, style_2.DP_12);
                LRTextView tvplayCount = (LRTextView) holder.getView(R.id.tvPlayCount);
                MethodBean.setTextViewSize_20(tvplayCount);
                // The like count is turned into a String before formatting, while the hit count
                // above goes straight to getNumFormatW.
                tvplayCount.setText(MethodBean.getNumFormatW(String.valueOf(displayDatas.getLikeCount())));
            }
        };

        // Two vertical columns; the decoration's span count of 2 must match, with DP_6 spacing
        // between cards.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.addItemDecoration(new CustomStaggeredItemDecoration(style_2.DP_6, 2));

        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The player gets the full list and both cursors, so it can keep paging from where
                // the grid stopped.
                IndexDataBean db = new IndexDataBean();
                db.setList(mList);
                db.setMaxTime(maxTime);
                db.setMinTime(minTime);
                SVideoPlayerActivity.launch(mContext, db, position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Retries from scratch. isRefresh is left as it is, but with the cursors cleared the
        // request asks for the first page either way.
        if (v.getId() == R.id.ui_RlNull) {
            hasLoad = false;
            clearTime();
            initDatas();
        }
    }

    @Override
    public void initDatas() {
        super.initDatas();
        // After a non-empty response, further calls do nothing until something clears hasLoad.
        if (hasLoad)
            return;
        // An optional filter read from shared preferences, empty if never set.
        String customtype = mContext.mShareUtil.getValue("CUSTOMTYPE", "");

        // On a refresh an empty min cursor is sent. maxTime is sent as stored, and it is empty
        // after clearTime.
        NetWorkFactory_2.getSmallVideoList(getContext(), maxTime,
                isRefresh ? "" : minTime, customtype,
                new RequestService.ObjectCallBack<IndexDataBean>() {

                    @Override
                    public void onWin(BaseBean<IndexDataBean> bean) {
                        // closeRefresh also hides the empty panel, so the else branch below must
                        // show it again when still needed.
                        closeRefresh();
                        if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                            hasLoad = true;
                            dataBean = bean.getData();
                            if (isRefresh) {
                                mList.clear();
                                mList.addAll(bean.getData().getList());
                                // Scrolls to the top once layout finishes. The listener is added
                                // before notifyDataSetChanged so it sees that layout pass, and it
                                // removes itself so it fires only once.
                                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        recyclerView.smoothScrollToPosition(0);
                                    }
                                });
                                adapter.notifyDataSetChanged();
                                // maxTime is updated only on a refresh, marking the newest page,
                                // while minTime moves on after every successful load.
                                maxTime = dataBean.getMaxTime();
                            } else {
                                int formerSize = mList.size();
                                mList.addAll(bean.getData().getList());
                                // Only the new rows are announced: with 20 items already shown and
                                // 10 arriving, this is notifyItemRangeInserted(20, 10).
                                adapter.notifyItemRangeInserted(formerSize, bean.getData().getList().size());
                                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        // After appending, the grid is nudged down by
                                        // MethodBean.calWidth(260) pixels to bring the new cards
                                        // into view.
                                        recyclerView.smoothScrollBy(0,MethodBean.calWidth(260));
                                    }
                                });
                            }
                            minTime = dataBean.getMinTime();
                        } else {
                            // An empty page leaves hasLoad false, so the next pull requests again.
                            // It shows a toast if cards already exist, or the empty panel if not.
                            if (mList.size() > 0)
                                showToast("暂无更多数据");
                            else
                                rlNullData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public boolean onObjectCache(BaseBean<IndexDataBean> bean) {
                        return false;
                    }

                    @Override
                    public void onFailed(Throwable e, boolean isOnCallback) {
                        // A failure keeps whatever is already listed and shows the empty panel
                        // only when nothing has loaded.
                        closeRefresh();
                        if (mList.size() == 0)
                            rlNullData.setVisibility(View.VISIBLE);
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
    public void closeRefresh() {
        super.closeRefresh();
        // Stops the spinner for either pull direction and hides the first-load indicator if it is
        // still up.
        pullToRecyclerView.setRefreshing(false);
        if (llLoading.getVisibility() == View.VISIBLE)
            llLoading.setVisibility(View.GONE);
        rlNullData.setVisibility(View.GONE);
    }

    /**
     * Resetting both cursors to empty makes the next request start from the newest items.
     */
    public void clearTime() {
        minTime = "";
        maxTime = "";
    }

    @Override
    public void notifyData() {
        // Rebinds every visible card without fetching anything.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Replaces the grid with the list carried back in an Intent and jumps to the given position
     * (default 0) without animation. A null Intent, or a missing or empty list, leaves the grid
     * unchanged.
     */
    public void updateSVideo(Intent data) {
        if (data != null) {
            IndexDataBean indexDataBean = (IndexDataBean) data.getSerializableExtra("KEY_DATA");
            int position = data.getIntExtra("KEY_POSITION", 0);
            if (indexDataBean != null && indexDataBean.getList() != null && indexDataBean.getList().size() > 0) {
                mList.clear();
                // The cursors are copied too, so a later pull-up continues from where that list
                // ended.
                maxTime = indexDataBean.getMaxTime();
                minTime = indexDataBean.getMinTime();
                mList.addAll(indexDataBean.getList());
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(position);
            }
        }
    }
}
