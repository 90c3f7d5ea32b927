/*
 * Shows a two-column staggered feed of image posts, paged by time cursors and fetched from one of
 * two endpoints chosen by comeType. If comeType is 0 it loads the album list; any other value
 * loads the publish list. Pulling down clears the cursors and replaces the list. Pulling up sends
 * minTime to append the next page. A request runs only while hasLoad is false, so every reload
 * path clears that flag before calling initDatas(). Both response handlers write to mList, which
 * backs the adapter, and then update minTime, maxTime and the loading and empty panels.
 */
package valmenex.com.leray.circle.View;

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
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.FishImageDetailsActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.MyFishImageDetailsActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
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

import org.xutils.common.Callback;

/**
 * The OnClickListener implementation serves only the empty-data panel; item clicks are wired
 * inside the adapter.
 */
public class FishImagesView extends BaseView implements View.OnClickListener {

    private RecyclerView recyclerView;
    private VerticalSwipeRefreshLayout pullToRecyclerView;
    //用于区分此次操作是刷新还是加载
    private boolean isRefresh = true;
    /**
     * The last successful page response, kept so its min and max times can be read after the list
     * has been updated.
     */
    private IndexDataBean dataBean;
    /**
     * Backing list for the adapter, changed in place so the adapter sees each insert, clear and
     * remove. Each element is expected to carry at least one DisplayDatas, because convert and
     * removeFishImage both read index 0.
     */
    private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<IndexDataBean.DisplaytypeBean>();
    private BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean> adapter;
    public BaseActivity context;

    //标记来源,0标记天天鱼友，1标记个人发表
    private int comeType;
    /**
     * Builds the whole view tree and the adapter right away but starts no request; data loads only
     * when initDatas runs.
     */
    public FishImagesView(BaseActivity context, int comeType) {
        super(context);
        this.context = context;
        this.comeType = comeType;
        initView();
    }

    @Override
    public void initDatas(boolean isRefresh) {
        super.initDatas(isRefresh);
        hasLoad = false;
        this.isRefresh = isRefresh;
        initDatas();
    }


    private void initView() {
        rootView = View.inflate(context, R.layout.fish_video_view, null);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        pullToRecyclerView = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.pullRecycler);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_video);
        // BOTH lets one layout handle pull-down refresh and pull-up load-more; the direction
        // passed to onRefresh picks the mode.
        pullToRecyclerView.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        pullToRecyclerView.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                hasLoad = false;
                // A top pull resets both cursors before loading, so the request asks for the
                // newest page and the result replaces the list.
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
        adapter = new BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean>(context, R.layout.fish_image_item, mList) {
            @Override
            public void convert(final BaseViewHolder holder, final IndexDataBean.DisplaytypeBean item1) {
                // Only the first DisplayDatas of each item is shown; an item with an empty list
                // would throw here.
                final DisplayDatas displayDatas = item1.getDisplayDatas().get(0);
                LRImageView ivImage = (LRImageView) holder.getView(R.id.ivImage);
                ImageView ivValidateStatus = (ImageView) holder.getView(R.id.ivValidateStatus);
                // Positions size-1 and size-2 get a DP_6 bottom margin as well as the DP_6 top
                // margin; every other item gets only the top margin.
                if (holder.getAdapterPosition() == mList.size() - 1 || holder.getAdapterPosition() == mList.size() - 2) {
                    MethodBean.setLayoutMargin(holder.itemView, 0, style_2.DP_6, 0, style_2.DP_6);
                } else {
                    MethodBean.setLayoutMargin(holder.itemView, 0, style_2.DP_6, 0, 0);
                }

                LRTextView tvPicCount = (LRTextView) holder.getView(R.id.tvPicCount);
                MethodBean.setTextViewSize_20(tvPicCount);
                boolean hasImage = false;
                if (displayDatas.getMediaList() != null && displayDatas.getMediaList().size() > 0) {
                    hasImage = true;
                }
                // Default cell size, used as is when there is no usable thumbnail or the media
                // reports no dimensions.
                int int_w = style_2.DP_178_5;
                int int_h = style_2.DP_106;
                if (hasImage && !TextUtils.isEmpty(displayDatas.getMediaList().get(0).getLittleImg())) {
                    // 第二个参数：加载失败的显示图片
                    int mW = 0;
                    int mH = 0;
                    // Height is scaled to keep the media's aspect ratio at the fixed width, and
                    // only when both dimensions are positive, which also avoids dividing by zero.
                    // Example: media 1000x1500 with int_w 500 gives int_h = 1500*500/1000 = 750.
                    if (displayDatas.getMediaList().get(0).getWidth() > 0 && displayDatas.getMediaList().get(0).getHeight() > 0) {
                        mW = displayDatas.getMediaList().get(0).getWidth();
                        mH = displayDatas.getMediaList().get(0).getHeight();
                        int_h = mH * int_w / mW;
                    }

                    // Tall images are capped at 60% of WxApplication.HEIGHT; with HEIGHT 2000 any
                    // computed height above 1200 becomes 1200.
                    if (int_h > WxApplication.HEIGHT * 0.6f) {
                        int_h = (int) (WxApplication.HEIGHT * 0.6f);
                    }
                    MethodBean.setLayoutSize(ivImage, int_w, int_h);
                    // The badge shows the number of media entries, not just images with
                    // thumbnails, for example three entries give "3图".
                    tvPicCount.setText(displayDatas.getMediaList().size() + "图");
                    tvPicCount.setVisibility(View.VISIBLE);
                    ivImage.loadRadiuImage(displayDatas.getMediaList().get(0).getLittleImg(), R.drawable.default_video_v, false, false,
                            true, true, 4, int_w, int_h);
                } else {
                    tvPicCount.setVisibility(View.GONE);
                    MethodBean.setLayoutSize(ivImage, int_w, int_h);
                    ivImage.loadRadiuImage(null, R.drawable.default_video_v, false, false,
                            true, true, 4, int_w, int_h);
                }

                // The validation badge appears only when isVal is exactly "false"; null, empty or
                // any other value hides it. Both branches set visibility so a recycled holder
                // never keeps a stale badge.
                if(!TextUtils.isEmpty(displayDatas.getIsVal())&&displayDatas.getIsVal().equals("false")){
                    ivValidateStatus.setVisibility(View.VISIBLE);
                }else {
                    ivValidateStatus.setVisibility(View.GONE);
                }

                //title
                LRTextView tvTitle = (LRTextView) holder.getView(R.id.tvTitle);
                MethodBean.setLayoutSize(tvTitle,0, style_2.DP_52);
                tvTitle.setPadding(style_2.DP_10,style_2.DP_12,style_2.DP_13,0);
                tvTitle.setText(displayDatas.getTitle());
                MethodBean.setTextViewSize_26(tvTitle);


                LRImageView ivHead = (LRImageView) holder.getView(R.id.ivHead);
                MethodBean.setLayoutSize(ivHead, style_2.DP_20, style_2.DP_20);
                final IconTextView tvHead = (IconTextView) holder.getView(R.id.tvHead);
                // The text avatar starts hidden on every bind and is shown only from the image
                // load failure callback below.
                tvHead.setVisibility(View.GONE);

                // Without a user, the avatar and name are cleared and the avatar click handlers
                // removed, so a recycled holder does not keep the previous item's user.
                if (displayDatas.getUser() != null) {
                    // On failure the nickname is drawn as a text avatar, and returning true tells
                    // Glide the failure was handled so it does not apply its own error handling to
                    // the target. Returning false on success lets Glide set the image as usual.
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

                    // The bottom row margins and the name text size are set only in this branch;
                    // the no-user branch leaves whatever the holder already had.
                    MethodBean.setLayoutMargin(holder.getView(R.id.layout_bottom), style_2.DP_10, style_2.DP_8, style_2.DP_10,style_2.DP_10);
                    LRTextView tvName = (LRTextView) holder.getView(R.id.tvName);
                    MethodBean.setTextViewSize_22(tvName);
                    MethodBean.setLayoutMargin(tvName, style_2.DP_3, 0, 0, 0);
                    tvName.setText(displayDatas.getUser().getNickName());

                    // The avatar image, the text avatar and the name all open the same profile
                    // page, reading the user id from this item's data when clicked.
                    ivHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PersonalActivity.lauch(context,displayDatas.getUser().getUserId());
                        }
                    });

                    tvHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PersonalActivity.lauch(context,displayDatas.getUser().getUserId());
                        }
                    });

                    tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PersonalActivity.lauch(context,displayDatas.getUser().getUserId());
                        }
                    });
                } else {
                    ivHead.setImageDrawable(null);
                    LRTextView tvName = (LRTextView) holder.getView(R.id.tvName);
                    tvName.setText("");
                    ivHead.setOnClickListener(null);
                    tvHead.setOnClickListener(null);
                    tvName.setOnClickListener(null);
                }
                MethodBean.setLayoutSize(holder.getView(R.id.iv_like), style_2.DP_12, style_2.DP_12);
                LRTextView tvPlayCount = (LRTextView) holder.getView(R.id.tvPlayCount);
                MethodBean.setTextViewSize_20(tvPlayCount);
                // likeCount is turned into a string and then formatted by MethodBean.getNumFormatW
                // before display.
                tvPlayCount.setText(MethodBean.getNumFormatW(String.valueOf(displayDatas.getLikeCount())));

                // Tapping the image or the title opens a details page with the post's contentid
                // and pubtime. comeType 0 opens FishImageDetailsActivity; any other value opens
                // MyFishImageDetailsActivity.
                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(comeType==0){
                            FishImageDetailsActivity.lauch(context,displayDatas.getContentid(),displayDatas.getPubtime());
                        }else {
                            MyFishImageDetailsActivity.lauch(context,displayDatas.getContentid(),displayDatas.getPubtime());
                        }
                    }
                });

                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(comeType==0){
                            FishImageDetailsActivity.lauch(context,displayDatas.getContentid(),displayDatas.getPubtime());
                        }else {
                            MyFishImageDetailsActivity.lauch(context,displayDatas.getContentid(),displayDatas.getPubtime());
                        }
                    }
                });


            }
        };

        // Two spans, vertical. The decoration is given the same DP_6 spacing and the span count of
        // 2.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.addItemDecoration(new CustomStaggeredItemDecoration(style_2.DP_6, 2));
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the empty panel clears the cursors and reloads. isRefresh keeps whatever
            // value the last request set, so after a failed load-more this retry still runs in
            // append mode.
            case R.id.ui_RlNull:
                hasLoad = false;
                clearTime();
                initDatas();
                break;
        }
    }

    @Override
    public void initDatas() {
        // The base method runs before the guard, so it runs even when the request is skipped
        // because a page has already loaded.
        super.initDatas();
        if (hasLoad)
            return;
        if(comeType==0){
            getAlbumListData();
        }else {
            getPubLishList();
        }
    }

    //获取发表列表
    private void getPubLishList() {
        // On refresh the cursor is the empty string, otherwise minTime. Unlike the album request,
        // maxTime is not sent. The literal 2 is passed through unchanged.
        NetWorkFactory_2.getPubLishList(mContext,2, isRefresh ? "" : minTime, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onWin(BaseBean<IndexDataBean> baseBean) {
                // Closing the refresh first also hides the empty panel, so the branches below only
                // have to show it again when it is needed.
                closeRefresh();
                boolean isOk = false;
                // A response counts as usable only with a non-empty list. An empty page is handled
                // like the end of the data, not as an error.
                if (baseBean != null && baseBean.getData() != null && baseBean.getData().getList() != null && baseBean.getData().getList().size() > 0) {
                    isOk = true;
                }
                if (isOk) {
                    //标识，请求回来的数据正常有用
                    hasLoad = true;

                    dataBean = baseBean.getData();
                    if (isRefresh) {
                        mList.clear();
                        mList.addAll(baseBean.getData().getList());
                        // The listener removes itself on the first global layout, so the jump to
                        // the top happens once, after the replaced data has been laid out.
                        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                recyclerView.smoothScrollToPosition(0);
                            }
                        });
                        adapter.notifyDataSetChanged();
                        // maxTime is taken only from a refresh response, so it stays the upper
                        // bound of the first page while later pages are appended.
                        maxTime = dataBean.getMaxTime();
                    } else {
                        // The old size is the insert position. Example: 20 items plus a 10-item
                        // page gives notifyItemRangeInserted(20, 10).
                        int lastIndex = mList.size();
                        mList.addAll(baseBean.getData().getList());
                        adapter.notifyItemRangeInserted(lastIndex, baseBean.getData().getList().size());
                        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // After the appended items are laid out, the list scrolls down by
                                // MethodBean.calWidth(260) pixels, once.
                                recyclerView.smoothScrollBy(0, MethodBean.calWidth(260));
                            }
                        });
                    }
                    // minTime is updated on both refresh and append and becomes the cursor for the
                    // next bottom pull.
                    minTime = dataBean.getMinTime();
                } else {
                    // With items already on screen, an empty response only shows a "no more data"
                    // toast. With nothing on screen, the empty panel appears instead.
                    if (mList.size() > 0) {
                        showToast("暂无更多数据");
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // A failed request keeps any items already shown and shows the empty panel only
                // when the list is empty.
                closeRefresh();
                if (mList.size() == 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> result) {
                return false;
            }
        });
    }


    //获取天天鱼友发布列表
    private void getAlbumListData() {
        // The assist id comes from the "CUSTOMTYPE" preference and defaults to the empty string. A
        // refresh through initDatas(true) still sends the previous maxTime, because only clearTime
        // resets it.
        String assistid = context.mShareUtil.getValue("CUSTOMTYPE","");
        NetWorkFactory_2.getAlbumListData(getContext(),isRefresh?"":minTime,maxTime,assistid,new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> result) {
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                if (mList.size() == 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onWin(BaseBean<IndexDataBean> result) {
                // The success handling matches the publish list: replace and scroll to the top on
                // refresh, append and scroll down otherwise, and minTime always advances.
                closeRefresh();
                boolean isOk = false;
                if (result != null && result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
                    isOk = true;
                }
                if (isOk) {
                    //标识，请求回来的数据正常有用
                    hasLoad = true;
                    dataBean = result.getData();
                    if (isRefresh) {
                        mList.clear();
                        mList.addAll(result.getData().getList());

                        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                recyclerView.smoothScrollToPosition(0);
                            }
                        });
                        adapter.notifyDataSetChanged();
                        maxTime = dataBean.getMaxTime();
                    } else {
                        int lastIndex = mList.size();
                        mList.addAll(result.getData().getList());
                        adapter.notifyItemRangeInserted(lastIndex, result.getData().getList().size());
                        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                recyclerView.smoothScrollBy(0, MethodBean.calWidth(260));
                            }
                        });
                    }
                    minTime = dataBean.getMinTime();
                } else {
                    if (mList.size() > 0) {
                        showToast("暂无更多数据");
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onDone() {

            }
        });
    }


    /**
     * 关闭刷新效果
     */
    @Override
    public void closeRefresh() {
        // Stops the swipe indicator, hides the initial loading layout and hides the empty panel on
        // every call. The response handlers show the panel again afterwards when needed.
        super.closeRefresh();
        pullToRecyclerView.setRefreshing(false);
        if (llLoading.getVisibility() == View.VISIBLE) {
            llLoading.setVisibility(View.GONE);
        }
        rlNullData.setVisibility(View.GONE);
    }

    /**
     * Empty cursors make the next request start from the newest data; the album request also sends
     * the cleared maxTime.
     */
    public void clearTime() {
        minTime = "";
        maxTime = "";
    }

    @Override
    public void notifyData() {
        // Rebinds every visible item, for example after data held in mList has been changed
        // outside the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public View getView() {
        // Returns the layout inflated in initView. The constructor always inflates it, so the
        // value is not null after construction.
        return rootView;
    }


    //删除鱼图
    public void removeFishImage(String contentId){
        if(mList == null){
            return;
        }

        for (int i = 0;i<mList.size();i++){
            List<DisplayDatas> displayDatas = mList.get(i).getDisplayDatas();
            if(displayDatas.get(0).getContentid().equals(contentId)){
               mList.remove(i);
               adapter.notifyItemRangeRemoved(i,1);
            }
        }

        // After removal, an empty list shows the same empty panel used when a load returns
        // nothing.
        if(mList.size()<=0){
            rlNullData.setVisibility(View.VISIBLE);
        }
    }

}
