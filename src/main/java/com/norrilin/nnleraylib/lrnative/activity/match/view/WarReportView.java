/*
 * Shows a match's war report as a detail page: initDatas first fetches the report record for
 * loadBean, and its content ID and publish date drive every later request. getRequestData then
 * loads the detail page, and updateAdapter fills the header, tags, body blocks, related news, hot
 * comments and newest comments from it. Pull-to-refresh reloads the detail page, while load-more
 * pages the newest comments through the minTime cursor, with isLoading keeping the two apart.
 * Comment, like, collect and follow actions change the shared dataBean only after the server
 * reports success, then redraw the affected views. The oldBean and oldAdapter pair taken at
 * construction is given the new like and comment counts.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailWarReportDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.HuatiDetailActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.adapter.DetailPublisherCircleAdapter;
import com.norrilin.nnleraylib.lrnative.activity.find.TeamCircleActivity;
import com.norrilin.nnleraylib.lrnative.activity.search.SearchActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FishDynamicAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.DetailPostAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.InformationAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomCommentWindow;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.NetworkException;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.ShareListener;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.BitmapProviderFactory;
import com.norrilin.nnleraylib.view.CanGetScrollListenerScrollView;
import com.norrilin.nnleraylib.view.CustomListView;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.MultiItemBaseRecycleViewAdapter;
import com.norrilin.nnleraylib.view.XCFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sum.slike.SuperLikeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;

/**
 * Serves as the click listener for every tappable view, dispatching on the view id in onClick. It
 * also listens to the outer scroll view, but that callback has an empty body.
 */
public class WarReportView extends BaseView implements View.OnClickListener, CanGetScrollListenerScrollView.OnScrollChangedListener {

    private LRTextView edBottom;
    private LRImageView ivShare;
    private LRImageView commentImg;
    private LRImageView ivHouse;
    private ProgressBar prCollect;
    private RelativeLayout rlComment;
    private LRTextView ivCount;
    private CanGetScrollListenerScrollView mScrollView;
    private RelativeLayout edit_layout;
    private LRTextView tvTitle;
    private SuperLikeLayout superLikeLayout;
    private SmartRefreshLayout svScroll;
    private RecyclerView rvDetailPostContent;

    /**
     * Detail page from the last getRequestData response that carried data. It is null until then,
     * which is why most click handlers check it before reading the header or the detail ID.
     */
    private IndexDetailPageBean.DataBean dataBean;
    /**
     * Adapter for the article body; setContentAdapter rebuilds it each time it runs, always over
     * the same contentBeanList object.
     */
    private MultiItemBaseRecycleViewAdapter<IndexDetailPageBean.ContentDatasBean> contentAdapter;
    private List<IndexDetailPageBean.ContentDatasBean> contentBeanList = new ArrayList<>();//详情页正文的数据

    /**
     * Bean and adapter taken from shared queues in OperationManagementTools; updateLikeList and
     * commitPush write new like and comment counts into the bean and notify the adapter, each time
     * only after null-checking both.
     */
    private DisplayDatas oldBean;
    private RecyclerView.Adapter oldAdapter;
    /**
     * Most recently opened comment popup; each new popup replaces it, and forResult forwards
     * activity results to it whenever it is non-null.
     */
    private CustomCommentWindow window;
    private LinearLayout rlPostData;
    /**
     * Selects the related-section header text, the collect operation code, whether sharing is
     * allowed and how updateAdapter lays out its sections; it is also sent with the detail
     * request.
     */
    private int type = 0;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Match whose war report is shown; when it is null, initDatas skips the request and only shows
     * the empty-state view.
     */
    private MatchBean loadBean;
    /**
     * First-step result of initDatas, supplying the content ID and publish date used by every
     * later request, comment and share report. While it is null, pull-to-refresh and load-more
     * finish at once because there is nothing to query.
     */
    private LiveDetailWarReportDataBean reportDataBean;

    /**
     * Only inflates the layout and wires the views; no request is made until initDatas runs.
     * rootView must be inflated before initViews, because initViews finds every view inside it.
     */
    public WarReportView(BaseActivity mContext, MatchBean loadBean) {
        super(mContext);
        this.mContext = mContext;
        rootView = View.inflate(mContext, R.layout.war_report_view, null);
        this.loadBean=loadBean;
        initViews();
    }

    /**
     * Extends the base behaviour so the SmartRefreshLayout's pull-to-refresh is switched on and
     * off together with it.
     */
    @Override
    public void setRefreshEnabled(boolean enabled) {
        super.setRefreshEnabled(enabled);
        svScroll.setEnableRefresh(enabled);
    }

    /**
     * Looks up and sizes every view and registers the listeners. It ends by attaching a body
     * adapter over the still-empty content list, so the body RecyclerView has an adapter before
     * any data arrives.
     */
    private void initViews() {
        // Each constructed view takes one bean and one adapter off the shared queues here; later
        // updates write to the bean and then notify that adapter.
        oldBean = OperationManagementTools.DATABEANS.poll();
        oldAdapter = OperationManagementTools.DATAADAPTERS.poll();
        rootView.findViewById(R.id.scrollview).setPadding(style_2.DP_15, style_2.DP_12, style_2.DP_15, style_2.DP_12);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        // Tapping the empty-state view clears hasLoad, so initDatas gets past its early return and
        // requests the report again instead of only redrawing the empty state.
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llLoading.setVisibility(View.VISIBLE);
                hasLoad = false;
                initDatas();
            }
        });
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        tvTitle = (LRTextView) rootView.findViewById(R.id.tvTitle);
        MethodBean.setTextViewSize_36(tvTitle);
        rlPostData = (LinearLayout) rootView.findViewById(R.id.rlPostData);

        edit_layout = (RelativeLayout) rootView.findViewById(R.id.edit_layout);
        ViewGroup.LayoutParams layoutParams = edit_layout.getLayoutParams();
        // The bottom comment bar's height is set in code from MethodBean.calWidth(100), which
        // overrides whatever height the layout file gives it.
        layoutParams.height = MethodBean.calWidth(100);
        edit_layout.setLayoutParams(layoutParams);
        edBottom = (LRTextView) rootView.findViewById(R.id.etComments);
        MethodBean.setTextViewSize_18(edBottom);
        edBottom.setOnClickListener(this);
        rootView.findViewById(R.id.ivDetailPostExpression).setOnClickListener(this);
        edBottom.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done and an Enter key-down all count as submitting; with non-empty text
                // only a toast is shown, and nothing is posted from here.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    if (!TextUtils.isEmpty(edBottom.getText().toString())) {
                        showToast("发送情报");
                    }
                }
                // Returns true for every action, so the keyboard action is consumed even when
                // nothing was submitted.
                return true;
            }
        });
        //评论数
        commentImg = (LRImageView) rootView.findViewById(R.id.commentNums);
        MethodBean.setViewWidthAndHeightRelativeLayout(commentImg, style_2.index_43, style_2.index_48);
        commentImg.setOnClickListener(this);

        rlComment = (RelativeLayout) rootView.findViewById(R.id.rlComment);
        ivCount = (LRTextView) rootView.findViewById(R.id.comment_count);
        MethodBean.setTextViewSize_14(ivCount);
        ivCount.setOnClickListener(this);
        ivHouse = (LRImageView) rootView.findViewById(R.id.house);
        ivHouse.setOnClickListener(this);
        prCollect = (ProgressBar) rootView.findViewById(R.id.prCollect);


        ivShare = (LRImageView) rootView.findViewById(R.id.ivShare);
        ivShare.setOnClickListener(this);

        //一下是详情页最后一部分布局的声明


        svScroll = (SmartRefreshLayout) rootView.findViewById(R.id.scroll_view);
        svScroll.setEnableRefresh(true);
        svScroll.setEnableLoadMore(true);
        svScroll.setEnableNestedScroll(true);
        // Both callbacks share the isLoading guard: a pull that comes while a request is running
        // is ignored, and that request's closeRefresh finishes the indicator. With no
        // reportDataBean there is no content ID to query, so the indicator is finished at once
        // instead of spinning.
        svScroll.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isLoading) {
                    return;
                }
                if (reportDataBean == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                isLoading = true;
                moreComment();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isLoading) {
                    return;
                }
                if (reportDataBean == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // Clearing the cursor makes the refresh ask for the page from the start instead of
                // continuing from the last load-more position.
                minTime = "";
                isLoading = true;
                getRequestData();
            }
        });
        mScrollView = (CanGetScrollListenerScrollView) rootView.findViewById(R.id.scrollview);
        mScrollView.addOnScrollChangedListener(this);
        rlDetailContent = (RelativeLayout) rootView.findViewById(R.id.rlDetailContent);
        rlDetailCircleTitle = (RelativeLayout) rootView.findViewById(R.id.rlDetailCircleTitle);
        rlDetailCircleTitle.setOnClickListener(this);
        ivDetailCircleIcon = (LRImageView) rootView.findViewById(R.id.ivDetailCircleTitleLogo);
        tvDetailCircleName = (LRTextView) rootView.findViewById(R.id.tvDetailCircleTitleName);
        llWhiteTitle = (LinearLayout) rootView.findViewById(R.id.llDetailTitle);
        tvDetailTitle = (LRTextView) rootView.findViewById(R.id.tvDetailTitle);
        MethodBean.setTextViewSize_44(tvDetailTitle);
        rll_publish = (RelativeLayout) rootView.findViewById(R.id.rll_publish);
        ivUserHead = (LRImageView) rootView.findViewById(R.id.ivDetailUserHead);
        ivUserHead.setOnClickListener(this);
        tvDetailIcon = (IconTextView) rootView.findViewById(R.id.tvDetailIcon);
        tvDetailIcon.setOnClickListener(this);
        tvUserName = (LRTextView) rootView.findViewById(R.id.tvDetailUserName);

        ivHome = (LRImageView) rootView.findViewById(R.id.ivHomeTeam);

        ivShenFen = (ImageView) rootView.findViewById(R.id.ivZhuanjia);


        tvDetailPubtime = (LRTextView) rootView.findViewById(R.id.tvDetailPubdate);
        ivAttention = (ImageView) rootView.findViewById(R.id.ivDetailAttetion);
        ivAttention.setOnClickListener(this);
        rootView.findViewById(R.id.rlDetail_pyq).setOnClickListener(this);
        rootView.findViewById(R.id.rlDetail_wx).setOnClickListener(this);

        llTopPic = (XCFlowLayout) rootView.findViewById(R.id.llTopPic);
        MethodBean.setViewMarginWithLinear(false, llTopPic, 0, 0, 0, 0, 0, 0);
        flowLayout = (XCFlowLayout) rootView.findViewById(R.id.flDetail);
        MethodBean.setViewMarginWithLinear(false, flowLayout, 0, 0, 0, style_2.data_style_26, 0, 0);
        rlDetailLike = rootView.findViewById(R.id.rlDetailLike);
        rlDetailLike.setOnClickListener(this);
        ivDetailLike = (ImageView) rootView.findViewById(R.id.ivDetailLike);
        tvDetailLike = (LRTextView) rootView.findViewById(R.id.tvDetailLike);
        MethodBean.setTextViewSize_22(tvDetailLike);
        MethodBean.setTextViewSize_22((TextView) rootView.findViewById(R.id.tvDetail_pyq));
        MethodBean.setTextViewSize_22((TextView) rootView.findViewById(R.id.tvDetail_wx));
        tvSourceFrom = (LRTextView) rootView.findViewById(R.id.tvSourceFrom);
        MethodBean.setTextViewSize_18(tvSourceFrom);
        tvReportArticle = (LRTextView) rootView.findViewById(R.id.tvReportArticle);
        MethodBean.setTextViewSize_18(tvReportArticle);
        tvReportArticle.setOnClickListener(this);
        rlDetailCircle = (RelativeLayout) rootView.findViewById(R.id.rlDetailCircle);

        lvAttentionCircle = (CustomListView) rootView.findViewById(R.id.rvAttentionCircle);
        llDetaiList = (LinearLayout) rootView.findViewById(R.id.llDetailList);
        rlRelevantNewLayout = (RelativeLayout) rootView.findViewById(R.id.rlRelevantNewLayout);
        tvNewsTitle = (LRTextView) rootView.findViewById(R.id.newTitle);
        commentsLineView = rootView.findViewById(R.id.newsComment_line);
        // Evaluated once, with type's value at construction. Types 8, 9 and 10 get the
        // related-videos header, and every other value, including the default, gets the
        // related-news header.
        switch (type) {
            case 6:
            case 7:
                tvNewsTitle.setText("相关资讯");
                break;
            case 8:
            case 9:
            case 10:
                tvNewsTitle.setText("相关视频");
                break;
            case 4:
            case 17:
            case 18:
            case 21:
                tvNewsTitle.setText("相关资讯");
                break;
            default:
                tvNewsTitle.setText("相关资讯");
                break;
        }

        ivNewRv = (RecyclerView) rootView.findViewById(R.id.newTitleRv);
        MethodBean.setRvVerticalNoScroll(ivNewRv, mContext);
        rlHotComment = (RelativeLayout) rootView.findViewById(R.id.rlHotComment);
        ivHotCommentRv = (RecyclerView) rootView.findViewById(R.id.rvIndexPostComment);
        MethodBean.setRvVerticalNoScroll(ivHotCommentRv, mContext);
        rlNewestCommentHaveData = (RelativeLayout) rootView.findViewById(R.id.rlNewestCommentHaveData);
        rlNewestCommentNotData = (RelativeLayout) rootView.findViewById(R.id.rlDetailPostNotComment);
        tvNewCommentsTitle = (LRTextView) rootView.findViewById(R.id.newsComment_title);
        rvNewsCommentRv = (RecyclerView) rootView.findViewById(R.id.newsCommentRv);
        MethodBean.setRvVerticalNoScroll(rvNewsCommentRv, mContext);
        superLikeLayout = (SuperLikeLayout) rootView.findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));
        rvDetailPostContent = (RecyclerView) rootView.findViewById(R.id.rvDetailPostContent);
        // The returned layout manager is kept so the scroll listener below can query the visible
        // item positions.
        linearLayoutManager = MethodBean.setRvVerticalNoScroll(rvDetailPostContent, mContext);
        rvDetailPostContent.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
        rvDetailPostContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // Attaches a body adapter while contentBeanList is still empty; updateAdapter fills the
        // list and calls this method again.
        setContentAdapter();
    }

    /**
     * Requests the next page of newest comments older than minTime and appends it to
     * newsCommentsList. Each page builds a new adapter over the same list and moves minTime to the
     * last comment's postdate. For example, after a first page of 20 comments the 20th comment's
     * postdate becomes the cursor for the next call.
     */
    private void moreComment() {
        NetWorkFactory_2.getMoreDetailData(mContext, 0, reportDataBean.getContentID(), reportDataBean.getPublishDate(), minTime,
                new RequestService.ListCallBack<IndexDetailComent>() {
                    @Override
                    public void onWin(BaseListBean<IndexDetailComent> bean) {
                        // Clears the guard set in onLoadMore before any handling, so the next pull
                        // can start a request.
                        isLoading = false;
                        closeRefresh();
                        // A response counts as a page only when it holds at least one comment; a
                        // null bean, null data or an empty list go to the no-more-data toast.
                        boolean hasData = bean != null && bean.getData() != null && bean.getData().size() > 0;
                        if (hasData) {
                            newsCommentsList.addAll(bean.getData());
                            // Rebuilt instead of notified, and built with listContext rather than
                            // mContext, unlike the other comment adapters in this class. It reads
                            // newsCommentsList, the same list object that updateAdapter refills
                            // and commitPush prepends to.
                            newCommentsAdapter = IndexLayoutCreaterManager.getInstance().getCommentsAdapterNoMargin(listContext, newsCommentsList, reportDataBean.getContentID(), reportDataBean.getPublishDate(), 1, new DetailPostAdapter.PushCallBack() {
                                        @Override
                                        public void shouCommentWindow(int requestCode, int pushType, String contentID, String publisheDate, String replyInfoId) {
                                            // The reply popup opened from a comment row; its
                                            // result goes to commitPush with the row's pushType as
                                            // the request code, so the pushType decides between
                                            // new comment and reply.
                                            window = new CustomCommentWindow(mContext, requestCode, pushType, contentID, publisheDate, replyInfoId);
                                            window.setOnDismissListener(new PopupWindow.OnDismissListener() {

                                                @SuppressWarnings("ResourceType")
                                                @Override
                                                public void onDismiss() {
                                                    InputMethodManager imm = (InputMethodManager) listContext
                                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                                                    // 得到InputMethodManager的实例
                                                    if (imm != null
                                                            && mContext.getWindow().peekDecorView() != null) {
                                                        // 关闭软键盘
                                                        imm.hideSoftInputFromWindow(mContext.getWindow().peekDecorView().getWindowToken(),
                                                                InputMethodManager.HIDE_NOT_ALWAYS);
                                                        // After hiding the keyboard, the window's soft-input
                                                        // state is set to always hidden so the keyboard does
                                                        // not come back when focus returns to the page.
                                                        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                                    }
                                                }
                                            });
                                            window.setCallBack(new CustomCommentWindow.ResultCallBack() {

                                                @Override
                                                public void resultCallBack(Intent data) {
                                                    commitPush(data, pushType);
                                                }
                                            });
                                        }
                                    }, new FishDynamicAdapter.OnLikeListner() { //                点赞监听
                                        @Override
                                        public void onLiikeListener(View v) {
                                            // Positions the like burst: x is the tapped view's
                                            // centre in screen coordinates, and y is that centre
                                            // measured from superLikeLayout's top. For example, a
                                            // 60×40 view at screen (100, 900) with the layout's
                                            // top at 200 gives (130, 720).
                                            int[] startLocation = new int[2];
                                            int[] endLocation = new int[2];
                                            v.getLocationOnScreen(startLocation);
                                            superLikeLayout.getLocationOnScreen(endLocation);

                                            int endX = startLocation[0] + v.getWidth() / 2;
                                            int endY = startLocation[1] - endLocation[1] + v.getHeight() / 2;
                                            superLikeLayout.launch(endX, endY);
                                        }
                                    }
                            );
                            rvNewsCommentRv.setAdapter(newCommentsAdapter);
                            // The list is non-empty here because at least one comment was just
                            // appended, so the last element exists.
                            minTime = newsCommentsList.get(newsCommentsList.size() - 1).getPostdate();
                        } else {
                            // An empty page leaves minTime unchanged, so the next pull asks for
                            // the same range again.
                            showToast("暂无更多数据");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e, boolean isOnCallback) {
                        // A failure leaves the list and the cursor untouched, so the next
                        // load-more retries the same page.
                        isLoading = false;
                        closeRefresh();
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {
                        closeRefresh();
                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public boolean onObjectCache(BaseListBean<IndexDetailComent> result) {
                        return false;
                    }
                });
    }

    /**
     * Loads the full detail page for the report's content ID and publish date. On data it replaces
     * dataBean, caches the response, shows the content area and renders everything through
     * updateAdapter. Both the first load and pull-to-refresh come here, the latter with minTime
     * cleared.
     */
    private void getRequestData() {

        NetWorkFactory_2.getDetailData(mContext, type, reportDataBean.getContentID(), reportDataBean.getPublishDate(), minTime, new RequestService.ObjectCallBack<IndexDetailPageBean.DataBean>() {
            @Override
            public void onWin(BaseBean<IndexDetailPageBean.DataBean> bean) {
                isLoading = false;
                boolean hasData = bean != null && bean.getData() != null;
                closeRefresh();
                // dataBean is only replaced when the response carries data, so a refresh with
                // no data keeps what was loaded before.
                if (hasData) {
                    dataBean = bean.getData();
                    // A response without body blocks is kept as dataBean but not rendered; only
                    // the no-comments placeholder is shown, and rlPostData's visibility is left as
                    // it was.
                    if (dataBean.getContentDatas() != null) {
                        // page is reset to 1 before updateAdapter, so initLikePart clears the old
                        // tag views instead of appending a second copy on every refresh.
                        page = 1;
                        // The response is cached through CacheManager before rendering, and only
                        // when it includes body blocks.
                        CacheManager.saveDetailInfo(bean, 0);
                        rlPostData.setVisibility(View.VISIBLE);
                        updateAdapter();
                    } else {
                        rlNewestCommentNotData.setVisibility(View.VISIBLE);
                        tvNewCommentsTitle.setVisibility(View.GONE);
                        commentsLineView.setVisibility(View.GONE);
                    }
                } else {
                    // A response without data shows the empty-state view but keeps the previous
                    // dataBean.
                    rlNullData.setVisibility(View.VISIBLE);
                }
                // The cursor comes from newsCommentsList, which updateAdapter has just refilled.
                // With comments, page goes from 1 to 2 and minTime becomes the last comment's
                // postdate; without them, both keep their previous values.
                if (hasData && newsCommentsList.size() > 0) {
                    page++;
                    minTime = newsCommentsList.get(newsCommentsList.size() - 1).getPostdate();
                }
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                isLoading = false;
                closeRefresh();
                // Error views are shown only when nothing has loaded yet: a NetworkException shows
                // the no-internet view, and any other failure shows the empty-state view. A failed
                // refresh over content already on screen leaves that content in place.
                if (dataBean == null) {
                    if (e instanceof NetworkException) {
                        rlNoInternet.setVisibility(View.VISIBLE);
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                // A cancelled request only stops the indicators; it does not clear isLoading,
                // unlike the success and failure paths.
                closeRefresh();
            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDetailPageBean.DataBean> result) {
                return false;
            }
        });
    }

    private InformationAdapter newsAdapter;
    private BaseRecycleViewAdapter<IndexDetailComent> hotCommentAdapter;
    private BaseRecycleViewAdapter<IndexDetailComent> newCommentsAdapter;
    /**
     * The section lists are created once and only cleared and refilled, because the adapters keep
     * references to these exact list objects.
     */
    private List<DisplayDatas> newsList = new ArrayList<>();
    private List<IndexDetailComent> hotCommentsList = new ArrayList<>();
    private List<IndexDetailComent> newsCommentsList = new ArrayList<>();
    private LRImageView ivDetailCircleIcon;
    private LRTextView tvDetailCircleName;
    private LinearLayout llWhiteTitle, llDetaiList;
    private LRImageView ivUserHead;
    private IconTextView tvDetailIcon;
    private LRTextView tvUserName;
    private LRTextView tvDetailPubtime, tvSourceFrom;
    private LRTextView tvDetailTitle;
    private LRTextView tvDetailLike;
    private RecyclerView ivNewRv, ivHotCommentRv;
    private ImageView ivAttention;
    private RelativeLayout rlHotComment, rlNewestCommentHaveData, rlNewestCommentNotData, rlDetailContent, rlRelevantNewLayout, rlDetailCircle;
    private View rlDetailLike;
    private RelativeLayout rlDetailCircleTitle;
    private LRImageView ivHome;
    private ImageView ivShenFen;
    private XCFlowLayout flowLayout, llTopPic;
    private ImageView ivDetailLike;
    private LRTextView tvNewCommentsTitle, tvNewsTitle, tvReportArticle;
    private RecyclerView rvNewsCommentRv;
    private RelativeLayout rll_publish;
    /**
     * Page counter of the newest comments; getRequestData sets it to 1 before rendering, and
     * initLikePart clears the tag layouts only while it is 1.
     */
    private int page = 1;
    private CustomListView lvAttentionCircle;
    /**
     * Backing list of the publisher's circle adapter; it is refilled in place, so
     * notifyDataSetChanged on that adapter sees the new entries.
     */
    private List<IndexDetailPageBean.DataBean.HeadListBean.CommunityBean> communityBeanList = new ArrayList<>();
    private DetailPublisherCircleAdapter publisherCircleAdapter;
    private View commentsLineView;
    /**
     * Copy of the header's like users, updated by setTextLike only when the response lists at
     * least one.
     */
    private List<UserBean> likeUserList = new ArrayList<>();
    private int oldY = 0;

    /**
     * Runs once per successful report load, after reportDataBean is set and before getRequestData.
     * updateAdapter calls newsAdapter.notifyDataSetChanged and hotCommentAdapter.updateList
     * without null checks, so both adapters must exist first.
     */
    private void initAllAdapter() {
        newsAdapter = new InformationAdapter(mContext, newsList, 4, 5, "", 0, 0);
        ivNewRv.setAdapter(newsAdapter);

        // The hot-comment adapter uses the same reply-popup and like-burst handlers as the
        // newest-comment adapters, including the keyboard hiding on dismiss and commitPush with
        // the row's pushType.
        hotCommentAdapter = IndexLayoutCreaterManager.getInstance().getCommentsAdapterNoMargin(mContext, hotCommentsList, reportDataBean.getContentID(), reportDataBean.getPublishDate() , 1, new DetailPostAdapter.PushCallBack() {
            @Override
            public void shouCommentWindow(final int requestCode, final int pushType, String contentID, String publisheDate, String replyInfoId) {
                window = new CustomCommentWindow(mContext, requestCode, pushType, contentID, publisheDate, replyInfoId);
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @SuppressWarnings("ResourceType")
                    @Override
                    public void onDismiss() {
                        InputMethodManager imm = (InputMethodManager) mContext
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // 得到InputMethodManager的实例
                        View peekDecorView = mContext.getWindow().peekDecorView();
                        if (imm != null
                                && peekDecorView != null) {
                            // 关闭软键盘
                            imm.hideSoftInputFromWindow(peekDecorView.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                            mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        }
                    }
                });
                window.setCallBack(new CustomCommentWindow.ResultCallBack() {

                    @Override
                    public void resultCallBack(Intent data) {
                        commitPush(data, pushType);
                    }
                });
            }
        }, new FishDynamicAdapter.OnLikeListner() { //                点赞监听
            @Override
            public void onLiikeListener(View v) {
                int[] startLocation = new int[2];
                int[] endLocation = new int[2];
                v.getLocationOnScreen(startLocation);
                superLikeLayout.getLocationOnScreen(endLocation);

                int endX = startLocation[0] + v.getWidth() / 2;
                int endY = startLocation[1] - endLocation[1] + v.getHeight() / 2;
                superLikeLayout.launch(endX, endY);
            }
        });
        ivHotCommentRv.setAdapter(hotCommentAdapter);
    }

    /**
     * Renders a loaded dataBean in a fixed order: circle row, author header, comment badge, tags
     * and likes, then the body and list sections, and last the collect icon. Each list section is
     * shown only when its list is non-empty and is hidden otherwise.
     */
    private void updateAdapter() {
        initCircle();
        initTitlePart();

        initTextView();
        initLikePart();

        // For type 2 the related and hot sections are hidden and the newest-comment title shows
        // the total, e.g. a count of 12 gives "全部回答(12)". The hot-comment block below still runs
        // for every type, so hot comments in the response make that section visible again.
        if (type == 2) {
            rlHotComment.setVisibility(View.GONE);
            rlRelevantNewLayout.setVisibility(View.GONE);
            tvNewCommentsTitle.setText("全部回答(" + dataBean.getCount() + ")");
        } else {
            rlRelevantNewLayout.setVisibility(View.VISIBLE);
            tvNewCommentsTitle.setText("最新评论");
            if (dataBean.getContentDatas() != null) {
                // The list object is refilled rather than replaced, and setContentAdapter then
                // builds a new adapter over it.
                contentBeanList.clear();
                contentBeanList.addAll(dataBean.getContentDatas());
                setContentAdapter();
            }
            if (dataBean.getNewsList() != null && dataBean.getNewsList().size() != 0) {
                rlRelevantNewLayout.setVisibility(View.VISIBLE);
                newsList.clear();
                newsList.addAll(dataBean.getNewsList());
                newsAdapter.notifyDataSetChanged();
            } else {
                rlRelevantNewLayout.setVisibility(View.GONE);
            }
        }
        // Hot comments are copied into the list the hot adapter already holds, and updateList
        // refreshes it, so no new adapter is needed here.
        if (dataBean.getHotCommentsList() != null && dataBean.getHotCommentsList().size() != 0) {
            rlHotComment.setVisibility(View.VISIBLE);
            hotCommentsList.clear();
            hotCommentsList.addAll(dataBean.getHotCommentsList());
            hotCommentAdapter.updateList();
        } else {
            rlHotComment.setVisibility(View.GONE);
        }
        if (dataBean.getNewCommentsList() != null && dataBean.getNewCommentsList().size() != 0) {
            rvNewsCommentRv.setVisibility(View.VISIBLE);
            rlNewestCommentNotData.setVisibility(View.GONE);
            tvNewCommentsTitle.setVisibility(View.VISIBLE);
            commentsLineView.setVisibility(View.VISIBLE);
            newsCommentsList.clear();
            newsCommentsList.addAll(dataBean.getNewCommentsList());
            // The newest-comment list is replaced with the page's comments, and a new adapter is
            // built over it. Its callbacks open the reply popup or play the like burst, as in
            // moreComment.
            newCommentsAdapter = IndexLayoutCreaterManager.getInstance().getCommentsAdapterNoMargin(mContext, newsCommentsList, reportDataBean.getContentID(), reportDataBean.getPublishDate(), 1, new DetailPostAdapter.PushCallBack() {
                        @Override
                        public void shouCommentWindow(final int requestCode, final int pushType, String contentID, String publisheDate, String replyInfoId) {
                            window = new CustomCommentWindow(mContext, requestCode, pushType, contentID, publisheDate, replyInfoId);
                            window.setOnDismissListener(new PopupWindow.OnDismissListener() {

                                @SuppressWarnings("ResourceType")
                                @Override
                                public void onDismiss() {
                                    InputMethodManager imm = (InputMethodManager) mContext
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                                    // 得到InputMethodManager的实例
                                    View peekDecorView = mContext.getWindow().peekDecorView();
                                    if (imm != null
                                            && peekDecorView != null) {
                                        // 关闭软键盘
                                        imm.hideSoftInputFromWindow(peekDecorView.getWindowToken(),
                                                InputMethodManager.HIDE_NOT_ALWAYS);
                                        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                    }
                                }
                            });
                            window.setCallBack(new CustomCommentWindow.ResultCallBack() {

                                @Override
                                public void resultCallBack(Intent data) {
                                    commitPush(data, pushType);
                                }
                            });
                        }
                    }, new FishDynamicAdapter.OnLikeListner() { //                点赞监听
                        public void onLiikeListener(View v) {
                            int[] startLocation = new int[2];
                            int[] endLocation = new int[2];
                            v.getLocationOnScreen(startLocation);
                            superLikeLayout.getLocationOnScreen(endLocation);

                            int endX = startLocation[0] + v.getWidth() / 2;
                            int endY = startLocation[1] - endLocation[1] + v.getHeight() / 2;
                            superLikeLayout.launch(endX, endY);
                        }
                    }
            );

            rvNewsCommentRv.setAdapter(newCommentsAdapter);
        } else {
            // With no newest comments, the list, its title and its divider are hidden and the
            // placeholder is shown instead.
            rlNewestCommentNotData.setVisibility(View.VISIBLE);
            tvNewCommentsTitle.setVisibility(View.GONE);
            commentsLineView.setVisibility(View.GONE);
            rvNewsCommentRv.setVisibility(View.GONE);
        }
        // Runs last, so the collect spinner is hidden and the collect icon matches dataBean's
        // isCollect after every render.
        changeCollectStatus();
    }

    /**
     * Fills the author row, follow button, badge, publish time, title and source from the header,
     * doing nothing when the header is missing. The author-specific parts are filled only when the
     * header has a user.
     */
    private void initTitlePart() {
        // The text avatar starts hidden, so it appears only when the head image fails to load.
        tvDetailIcon.setVisibility(View.GONE);
        if (dataBean.getHeadList() != null) {
            if (dataBean.getHeadList().getUser() != null) {

                UserBean userBean = dataBean.getHeadList().getUser();

                if (!TextUtils.isEmpty(userBean.getHeadImageUrl())) {
                    // Returning true from onLoadFailed tells Glide the failure is handled, so only
                    // the nickname avatar is shown. Returning false from onResourceReady lets
                    // Glide display the loaded image as usual.
                    ivUserHead.loadCircleHeadWithListener(userBean.getHeadImageUrl(), new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            tvDetailIcon.setIconText26(userBean.getNickName());
                            tvDetailIcon.setVisibility(View.VISIBLE);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    });
                }
                // The follow button is made INVISIBLE, keeping its space, when the logged-in user
                // is the author, since there is no one to follow.
                if (UserDataManager.isLogin()
                        && UserDataManager.getInstance().getUserData().getUserId().equals(userBean.getUserId())) {
                    ivAttention.setVisibility(View.INVISIBLE);
                } else {
                    ivAttention.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(userBean.getNickName())) {
                    tvUserName.setText(userBean.getNickName());
                }

                if (userBean.getHomeTeam() != null) {
                    TeamBean teamBean = userBean.getHomeTeam();
                    ivHome.loadImageQuickly(teamBean.getLogo());
                    ivHome.setVisibility(View.VISIBLE);
                } else {
                    ivHome.setVisibility(View.GONE);
                }
                // Cleared before the switch, so a user type other than 1 or 2 shows no badge, and
                // a badge from an earlier load does not remain.
                ivShenFen.setImageDrawable(null);
                switch (userBean.getUserType()) {
                    case 2:
                        ivShenFen.setImageResource(R.drawable.zhuanjiarenzheng);
                        break;
                    case 1:
                        ivShenFen.setImageResource(R.drawable.shiming);
                        break;
                }
                tvDetailPubtime.setText(dataBean.getHeadList().getPubTime());
                if (!TextUtils.isEmpty(dataBean.getHeadList().getHtmlTitle())) {
                    // The listener only removes itself once the title has been laid out with a
                    // non-zero height; it changes nothing else.
                    tvDetailTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (tvDetailTitle.getHeight() > 0) {
                                tvDetailTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
                    tvDetailTitle.setText(dataBean.getHeadList().getHtmlTitle());
                } else {
                    tvDetailTitle.setVisibility(View.GONE);
                }
                // Called only inside the user-present branch, because attentionUser reads the
                // header's user without a null check.
                attentionUser();
            }
            // The source name is set whenever a header exists, even when it has no author.
            tvSourceFrom.setText(dataBean.getHeadList().getSrcName());
        }
    }

    /**
     * Chooses the follow button image by user type and follow flag: types 0 and 1 share one pair
     * of images and type 2 uses another. Any other type leaves the current image. It requires a
     * header with a non-null user.
     */
    private void attentionUser() {
        switch (dataBean.getHeadList().getUser().getUserType()) {
            case 0:
            case 1:
                if (dataBean.getHeadList().getUser().getIsFlow() == 1) {
                    ivAttention.setImageResource(R.drawable.attention1_red);
                } else {
                    ivAttention.setImageResource(R.drawable.attention_red);
                }
                break;
            case 2:
                if (dataBean.getHeadList().getUser().getIsFlow() == 1) {
                    ivAttention.setImageResource(R.drawable.subscription);
                } else {
                    ivAttention.setImageResource(R.drawable.unsubscription);
                }
                break;
        }
    }

    /**
     * Builds the topic tags and the search tags as flow-layout children and refreshes the circle
     * list, like count and report label. The tag layouts are cleared only while page is 1;
     * getRequestData resets page to 1 before each render, so each render starts from empty
     * layouts.
     */
    private void initLikePart() {
        if (dataBean.getHeadList() != null) {
            if (page == 1) {
                flowLayout.removeAllViews();
                llTopPic.removeAllViews();
            }
            // One layout-params object is shared by every tag: 20dp tall, wrap-content wide, with
            // a 10dp right margin.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, MethodBean.dip2px(mContext, 20));
            params.rightMargin = MethodBean.dip2px(mContext, 10);
            if (dataBean.getHeadList().getTopic() != null) {//话题tag
                for (int i = 0; i < dataBean.getHeadList().getTopic().size(); i++) {
                    // Empty topics are skipped, so they add neither a tag nor a line.
                    if (!TextUtils.isEmpty(dataBean.getHeadList().getTopic().get(i))) {
                        View tagLayout = View.inflate(mContext, R.layout.index_toppic_tag, null);
                        final LRTextView textView = (LRTextView) tagLayout.findViewById(R.id.tag_item);
                        textView.setNoChanged(true);
                        textView.setHtColor(R.color.ff8600);
                        textView.setText("#"+dataBean.getHeadList().getTopic().get(i)+"#");
                        MethodBean.setTextViewSize_20(textView);
                        // The index is captured, and the topic is read from dataBean at click
                        // time, so after a refresh the tag opens whatever topic the new header
                        // holds at that index.
                        final int position = i;
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HuatiDetailActivity.lauch(mContext, dataBean.getHeadList().getTopic().get(position));
                            }
                        });
                        llTopPic.addView(tagLayout, params);
                    }
                }
                ViewGroup.LayoutParams layoutParams = llTopPic.getLayoutParams();
                // The layout height is the flow layout's line count times the 20dp tag height; for
                // example, tags wrapping onto 3 lines give 60dp in pixels.
                layoutParams.height = llTopPic.getLines() * MethodBean.dip2px(mContext, 20);
                llTopPic.setLayoutParams(layoutParams);
            }
            if (dataBean.getHeadList().getTags() != null) {
                for (int i = 0; i < dataBean.getHeadList().getTags().size(); i++) {
                    View tagLayout = View.inflate(mContext, R.layout.detail_tab, null);
                    final LRTextView textView = (LRTextView) tagLayout.findViewById(R.id.tvDetailTab);
                    textView.setText(dataBean.getHeadList().getTags().get(i));
                    MethodBean.setTextViewSize_20(textView);
                    final int position = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SearchActivity.lauch(mContext, dataBean.getHeadList().getTags().get(position));
                        }
                    });
                    flowLayout.addView(tagLayout, params);
                }
                ViewGroup.LayoutParams layoutParams = flowLayout.getLayoutParams();
                layoutParams.height = flowLayout.getLines() * MethodBean.dip2px(mContext, 20);
                flowLayout.setLayoutParams(layoutParams);
            }

            // The circle section appears only with at least one community. The list is refilled in
            // place so the existing adapter can just be notified.
            if (dataBean.getHeadList().getCommunityList() != null && dataBean.getHeadList().getCommunityList().size() > 0) {
                rlDetailCircle.setVisibility(View.VISIBLE);
                communityBeanList.clear();
                communityBeanList.addAll(dataBean.getHeadList().getCommunityList());

                // The circle adapter is created once with the author's nickname (empty without an
                // author). Later loads only notify it, so a changed nickname is not picked up.
                if (publisherCircleAdapter == null) {
                    publisherCircleAdapter = new DetailPublisherCircleAdapter(mContext, communityBeanList,
                            dataBean.getHeadList().getUser() != null ? dataBean.getHeadList().getUser().getNickName() : "");
                    lvAttentionCircle.setAdapter(publisherCircleAdapter);
                } else {
                    publisherCircleAdapter.notifyDataSetChanged();
                }
            } else {
                rlDetailCircle.setVisibility(View.GONE);
            }
            // Both calls read the header, which is why they run inside the header check.
            setTextLike();
            showReport();
        }
    }

    /**
     * Asks IndexLayoutCreaterManager whether this detail was already reported, using the same code
     * 2 that the report popup in onClick passes. It switches the label between reported and
     * report, and it runs again when that popup closes.
     */
    private void showReport() {
        String soucerId = dataBean != null ? dataBean.getDetailId() : "";
        boolean isReport = IndexLayoutCreaterManager.reportMethond(2, soucerId, "", "");
        if (isReport) {
            tvReportArticle.setText("已举报！");
        } else {
            tvReportArticle.setText("举报文章！");
        }
    }

    private void setTextLike() {
        // Like users are copied only when the header lists some; otherwise the earlier copy stays.
        if (dataBean.getHeadList().getLikeUsers() != null && dataBean.getHeadList().getLikeUsers().size() > 0) {
            likeUserList.clear();
            likeUserList.addAll(dataBean.getHeadList().getLikeUsers());
        }
        tvDetailLike.setText(dataBean.getHeadList().getLikeCount() + "");
        // An isLike of 0 gives the plain style and 1 the highlighted one; any other value leaves
        // the style unchanged.
        switch (dataBean.getHeadList().getIsLike()) {
            case 0:
                ivDetailLike.setBackground(ContextCompat.getDrawable(mContext, R.drawable.good1));
                rlDetailLike.setBackground(ContextCompat.getDrawable(mContext, R.drawable.detail_like_radius_bg));
                tvDetailLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                break;
            case 1:
                ivDetailLike.setBackground(ContextCompat.getDrawable(mContext, R.drawable.detail_already_like));
                rlDetailLike.setBackground(ContextCompat.getDrawable(mContext, R.drawable.detail_alreadhy_like_radius_bg));
                tvDetailLike.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
                break;
        }


    }

    /**
     * Follows or unfollows the author. It passes whether they are currently followed (isFlow 1),
     * and on success flips the local isFlow and redraws the button, so a later tap sends the
     * opposite request. Both outcomes hide prCollect and show ivHouse, the widgets the collect
     * action uses.
     */
    private void attendUser(final int action, String userId, final int isFlow) {
        OperationManagementTools.userFarouriteAction(mContext, userId, action, isFlow == 1, reportDataBean.getPublishDate(), new ActionCallBack() {
            @Override
            public void onSuccess(String result) {
                prCollect.setVisibility(View.INVISIBLE);
                ivHouse.setVisibility(View.VISIBLE);
                if (isFlow == 1) {
                    dataBean.getHeadList().getUser().setIsFlow(0);
                } else {
                    dataBean.getHeadList().getUser().setIsFlow(1);
                }
                attentionUser();
            }

            @Override
            public void onFailed(String error) {
                prCollect.setVisibility(View.INVISIBLE);
                ivHouse.setVisibility(View.VISIBLE);
                showToast(error);
            }
        });
    }

    /**
     * Shows the circle row only when the header's community info has a picture, and hides it when
     * the picture is missing. If the header or the community info is null, the row's visibility is
     * left as it was.
     */
    private void initCircle() {
        if (dataBean.getHeadList() != null && dataBean.getHeadList().getCommunityInfo() != null) {
            AllCircleDetailListBean circleInfo = dataBean.getHeadList().getCommunityInfo();
            if (circleInfo != null && !TextUtils.isEmpty(circleInfo.getCirclePic())) {
                rlDetailCircleTitle.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (rlDetailCircleTitle.getHeight() > 0) {
                                    rlDetailCircleTitle.getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(this);
                                }
                            }
                        });
                rlDetailCircleTitle.setVisibility(View.VISIBLE);
                ivDetailCircleIcon.loadRoundImageWithDefault(circleInfo.getCirclePic(), ConstantsBean.DEFAULTE_ICON);
                tvDetailCircleName.setText(circleInfo.getCircleName());
            }else{
                rlDetailCircleTitle.setVisibility(View.GONE);
            }
        }
    }

    //点击收藏
    private void collectDetail() {
        // The spinner replaces the collect icon until operationMethod's callback hides it. The
        // switch maps type to an operation code: 0 and default give 2, 1 and 4 give 4, and 5 gives
        // 3. changeViewStatus only flips state for codes 1, 2 and 4, so type 5 shows no change
        // after success. pubDate stays null without a header.
        prCollect.setVisibility(View.VISIBLE);
        ivHouse.setVisibility(View.GONE);
        String pubDate = null;
        if (dataBean.getHeadList() != null) {
            pubDate = dataBean.getHeadList().getPubTime();
        }
        switch (type) {
            case 0:
                operationMethod(2, reportDataBean.getContentID(), dataBean.getIsCollect(), pubDate);
                break;
            case 1:
            case 4:
                operationMethod(4, reportDataBean.getContentID(), dataBean.getIsCollect(), pubDate);
                break;
            case 5:
                operationMethod(3, reportDataBean.getContentID(), dataBean.getIsCollect(), pubDate);
                break;
            default:
                operationMethod(2, reportDataBean.getContentID(), dataBean.getIsCollect(), pubDate);
                break;
        }
    }

    private void initTextView() {
        // Example: a count of 1500 is first written and then replaced by "999+", while 42 stays
        // "42". A count of 0 makes the badge INVISIBLE, keeping its place in the bar.
        if (dataBean.getCount() != 0) {
            rlComment.setVisibility(View.VISIBLE);
            ivCount.setText(dataBean.getCount() + "");
            if (dataBean.getCount() > 999) {
                ivCount.setText("999+");
            }
        } else {
            rlComment.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the spinner and shows the collect icon, picking the drawable by isCollect: 0 gives not
     * collected, and any other value gives collected.
     */
    private void changeCollectStatus() {
        prCollect.setVisibility(View.GONE);
        ivHouse.setVisibility(View.VISIBLE);
        if (dataBean.getIsCollect() == 0) {
            ivHouse.loadImageWithDefault("", R.drawable.detailpost_notcollect);
        } else {
            ivHouse.loadImageWithDefault("", R.drawable.detailpost_iscollect);
        }
    }

    /**
     * The parameter type shadows the field type, so inside this method and its callback, type
     * means the operation code chosen in collectDetail.
     */
    private void operationMethod(final int type, String sourceID, final int isCollect, String pubDate) {
        OperationManagementTools.userFarouriteAction(mContext, sourceID, type, isCollect == 1, pubDate,
                new ActionCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        prCollect.setVisibility(View.INVISIBLE);
                        ivHouse.setVisibility(View.VISIBLE);
                        changeViewStatus(type);
                    }

                    @Override
                    public void onFailed(String error) {
                        prCollect.setVisibility(View.INVISIBLE);
                        ivHouse.setVisibility(View.VISIBLE);
                        showToast(error);
                    }
                });
    }

    /**
     * Flips isCollect between 0 and 1 and redraws the icon, but only for codes 1, 2 and 4; any
     * other code leaves the collect state untouched.
     */
    private void changeViewStatus(int type) {
        switch (type) {
            case 1:
            case 2:
            case 4:
                if (dataBean.getIsCollect() == 1) {
                    dataBean.setIsCollect(0);
                } else {
                    dataBean.setIsCollect(1);
                }
                changeCollectStatus();
                break;
        }
    }


    @Override
    public void closeRefresh() {
        super.closeRefresh();
        llLoading.setVisibility(View.GONE);
        svScroll.finishRefresh();
        svScroll.finishLoadMore();
    }

    @Override
    public void initDatas() {
        llLoading.setVisibility(View.VISIBLE);
        if (loadBean==null||hasLoad){
            llLoading.setVisibility(View.GONE);
            if (dataBean==null){
                rlNullData.setVisibility(View.VISIBLE);
            }else{
                rlNullData.setVisibility(View.GONE);
            }
            return;
        }
        NetWorkFactory_2.getLiveDetailDataForWarReport(mContext, loadBean.getMatchId(), loadBean.getSportType(), 14, new RequestService.ObjectCallBack<LiveDetailWarReportDataBean>() {

            @Override
            public void onWin(BaseBean<LiveDetailWarReportDataBean> bean) {
                boolean isData = bean != null && bean.getData() != null;
                if (isData){
                    // hasLoad is set before the detail request, so later initDatas calls do not
                    // refetch even if that request then fails. Only the empty-state tap clears it.
                    hasLoad=true;
                    reportDataBean=bean.getData();
                    // Order matters here: the adapters need reportDataBean's content ID, and
                    // updateAdapter, reached through getRequestData, needs those adapters to
                    // exist.
                    initAllAdapter();
                    getRequestData();
                } else {
                    closeRefresh();
                    // Leaving hasLoad false lets the next initDatas call, or an empty-state tap,
                    // retry the report request.
                    hasLoad=false;
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                closeRefresh();
                hasLoad=false;
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                closeRefresh();
            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<LiveDetailWarReportDataBean> result) {
                return false;
            }
        });

    }

    /**
     * Builds the body adapter over contentBeanList, with the share button routed to
     * showShareDialog. Item clicks open the image viewer with the whole content list, converted by
     * contentToString.
     */
    private void setContentAdapter() {
        contentAdapter = IndexLayoutCreaterManager.getInstance().getDetailPostContentAdapter(mContext, contentBeanList, 32, new ShareListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        }, -1);
        rvDetailPostContent.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Bounds-checks the position against the current list. It ignores type-1 blocks
                // and blocks whose loadSuccess flag is false; type 2 opens the big image (falling
                // back to the icon) and type 3 opens the GIF.
                if (pos >= 0 &&
                        contentBeanList.size() > pos
                        && contentBeanList.get(pos).getType()
                        != 1
                        && contentBeanList.get(pos).isLoadSuccess()) {
                    switch (contentBeanList.get(pos).getType()) {
                        case 2:
                            if (!TextUtils.isEmpty(contentBeanList.get(pos).getBigImageUrl())) {
                                OperationManagementTools.jumpToImageActivity(mContext, contentBeanList.get(pos).getBigImageUrl(), OperationManagementTools.contentToString(contentBeanList));
                            } else {
                                OperationManagementTools.jumpToImageActivity(mContext, contentBeanList.get(pos).getIcon(), OperationManagementTools.contentToString(contentBeanList));
                            }
                            break;

                        case 3:
                            OperationManagementTools.jumpToImageActivity(mContext, contentBeanList.get(pos).getGif(), OperationManagementTools.contentToString(contentBeanList));
                            break;
                    }

                }
            }
        });
    }


    /**
     * Creates the share popup from getShareParams, with the detail ID as share ID; the status
     * string it reports back is shown as a toast. dataBean must be non-null, because its detail ID
     * is read directly.
     */
    private void showShareDialog() {
        CustorSharePopuView popupView = new CustorSharePopuView(mContext, getShareParams(), true);
        popupView.setShareID(dataBean.getDetailId());
        popupView.setShareType(0);
        popupView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
            @Override
            public void onBack(String status) {
                showToast(status);
            }
        });

    }


    /**
     * Fills the share title, URLs, text and image from the header when one exists; otherwise only
     * the site name and the webpage share type are set. The text is the HTML content converted to
     * plain text with Html.fromHtml, or the title when the content is empty.
     */
    private Platform.ShareParams getShareParams() {
        Platform.ShareParams sp = new Platform.ShareParams();
        if (dataBean != null) {
            if (dataBean.getHeadList() != null) {
                IndexDetailPageBean.DataBean.HeadListBean headListBean = dataBean.getHeadList();
                sp.setTitle(headListBean.getHtmlTitle());
                sp.setUrl(headListBean.getWebUrl());
                sp.setTitleUrl(headListBean.getH5ContentUrl());  //标题的超链接
                if (TextUtils.isEmpty(headListBean.getHtmlContent())) {
                    sp.setText(headListBean.getHtmlTitle());
                } else {
                    sp.setText(Html.fromHtml(headListBean.getHtmlContent()).toString());
                }
                sp.setImageUrl(headListBean.getHtmlTitleImg());
                sp.setSiteUrl(headListBean.getWebUrl());
            }
        }
        sp.setSite("星河赛事应用");

        sp.setShareType(Platform.SHARE_WEBPAGE);
        return sp;
    }

    @Override
    public void onScrollChanged(int y) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The comment field and the expression button both open the comment popup, with request
        // codes 21 and 22.
        if (id == R.id.etComments) {//评论
            checkIsLogin(21);
        } else if (id == R.id.ivDetailPostExpression) {//表情
            checkIsLogin(22);
        } else if (id == R.id.comment_count || id == R.id.commentNums) {
            // Target offset = body container height minus the newest-comments block height; e.g.
            // 3000 and 800 give 2200. scrollTo is used only when fullScroll(FOCUS_UP) reports that
            // it did not scroll.
            int y = rlNewestCommentHaveData.getHeight();
            int yv = rlDetailContent.getHeight() - y;
            if (mScrollView.fullScroll(View.FOCUS_UP)) {
                mScrollView.fullScroll(View.FOCUS_UP);
            } else {
                mScrollView.scrollTo(0, yv);
            }
        } else if (id == R.id.ivShare || id == R.id.rlDetailTitleShare) {//分享
            // Type 2 pages offer no share dialog from either share button.
            if (type == 2) {
                return;
            }
            showShareDialog();
        } else if (id == R.id.house) {
            if (dataBean == null) {
                return;
            }
            if (!UserDataManager.isLogin()) {
                OperationManagementTools.noticeLogin(mContext);
            } else {
                collectDetail();
            }
        } else if (id == R.id.rlDetailCircleTitle) {
            // Opens the circle page only when the header carries community info.
            if (dataBean.getHeadList() != null && dataBean.getHeadList().getCommunityInfo() != null) {
                TeamCircleActivity.lauch(mContext, dataBean.getHeadList().getCommunityInfo());
            }
        } else if (id == R.id.ivDetailTitleHead || id == R.id.ivDetailUserHead
                || id == R.id.tvTitleIcon || id == R.id.tvDetailIcon) {//头像
            if (dataBean == null || dataBean.getHeadList() == null || this.dataBean.getHeadList().getUser() == null) {
                return;
            }
            UserBean authors = dataBean.getHeadList().getUser();
            // User types 0 and 1 open the personal page, 2 opens the column page, and any other
            // type does nothing.
            switch (authors.getUserType()) {
                case 0:
                case 1:
                    PersonalActivity.lauch(mContext, authors.getUserId());
                    break;
                case 2:
                    OperationManagementTools.skipColumnDetailAcitvity(mContext, authors.getUserId());
                    break;
            }
        } else if (id == R.id.ivDetailTitleAttention || id == R.id.ivDetailAttetion) {//一键关注用户
            if (!UserDataManager.isLogin()) {
                OperationManagementTools.noticeLogin(mContext);
                return;
            }
            if (dataBean == null || dataBean.getHeadList() == null || this.dataBean.getHeadList().getUser() == null) {
                return;
            }
            String userId = dataBean.getHeadList().getUser().getUserId();
            // The follow action code defaults to 201 and becomes 11 only for user type 2; the
            // current follow flag decides between follow and unfollow.
            int action = 201;
            switch (dataBean.getHeadList().getUser().getUserType()) {
                case 0:
                case 1:
                    action = 201;
                    break;
                case 2:
                    action = 11;
                    break;
            }
            attendUser(action, userId, dataBean.getHeadList().getUser().getIsFlow());
        } else if (id == R.id.rlDetailLike) {
            if (dataBean == null || TextUtils.isEmpty(dataBean.getDetailId())) {
                return;
            }
            if (UserDataManager.isLogin()) {
                // The like is toggled on the server first. updateLikeList then flips the local
                // state, and the burst plays only when the result is liked, so unliking shows no
                // animation.
                OperationManagementTools.clickLike(mContext, dataBean.getDetailId(), reportDataBean.getPublishDate(), "", new ActionCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        updateLikeList();
                        if (dataBean != null && dataBean.getHeadList() != null && dataBean.getHeadList().getIsLike() == 1) {
                            int[] startLocation = new int[2];
                            int[] endLocation = new int[2];
                            v.getLocationOnScreen(startLocation);
                            superLikeLayout.getLocationOnScreen(endLocation);

                            int endX = startLocation[0] + v.getWidth() / 2;
                            int endY = startLocation[1] - endLocation[1] + v.getHeight() / 2;
                            superLikeLayout.launch(endX, endY);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        showToast("操作失败");
                    }
                });
            } else {
                OperationManagementTools.noticeLogin(mContext);
            }
        } else if (id == R.id.rlDetail_pyq) {
            shareToWechatFriend();
        } else if (id == R.id.rlDetail_wx) {
            shareToWechat();
        } else if (id == R.id.tvReportArticle) {
            // The report popup gets empty strings when no detail is loaded, and its dismiss
            // listener calls showReport so the label reflects a report just sent.
            String detailId = "";
            if (dataBean != null) {
                detailId = dataBean.getDetailId();
            }
            String pubtime = "";
            if (dataBean != null && dataBean.getHeadList() != null) {
                pubtime = dataBean.getHeadList().getPubTime();
            }
            IndexLayoutCreaterManager.showPopupWindow(mContext, tvReportArticle,
                    2, detailId, pubtime, "", "",
                    new IndexLayoutCreaterManager.onPPviewDissmissListener() {
                        @Override
                        public void onDissmiss() {
                            showReport();
                        }
                    });
        }

    }

    /**
     * 更新点赞用户列表
     */
    private void updateLikeList() {
        // Mirrors a successful like toggle locally and redraws through setTextLike. Unliking
        // decrements the count only when above 0, and liking adds 1: 5 becomes 4, or 6. Each count
        // change is written to oldBean as well, followed by notifying oldAdapter.
        UserBean userData = UserDataManager.getInstance().getUserData(mContext);
        if (dataBean.getHeadList().getIsLike() == 1) {//取消点赞
            dataBean.getHeadList().setIsLike(0);
            if (dataBean.getHeadList().getLikeCount() > 0) {
                dataBean.getHeadList().setLikeCount(dataBean.getHeadList().getLikeCount() - 1);
                if (oldBean != null && oldAdapter != null) {
                    oldBean.setIsLike(0);
                    oldBean.setLikeCount(dataBean.getHeadList().getLikeCount());
                    oldAdapter.notifyDataSetChanged();
                }
            }
            if (dataBean.getHeadList().getLikeUsers() != null) {
                for (UserBean ub : dataBean.getHeadList().getLikeUsers()) {
                    // Removes only the first entry with the current user's ID; the loop breaks
                    // right after remove, so iteration does not continue over the changed list.
                    if (ub.getUserId().equals(userData.getUserId())) {
                        dataBean.getHeadList().getLikeUsers().remove(ub);
                        break;
                    }
                }
            }
        } else {
            dataBean.getHeadList().setIsLike(1);
            dataBean.getHeadList().setLikeCount(dataBean.getHeadList().getLikeCount() + 1);
            if (oldBean != null && oldAdapter != null) {
                oldBean.setIsLike(1);
                oldBean.setLikeCount(dataBean.getHeadList().getLikeCount());
                oldAdapter.notifyDataSetChanged();
            }
            userData.setUserId(userData.getUserId());
            userData.setNickName(userData.getNickName());
            userData.setHeadImageUrl(userData.getHeadImageUrl());
            if (dataBean.getHeadList().getLikeUsers() != null) {
                // The current user is put at the front of the like users, but only if the header
                // has a like-user list.
                dataBean.getHeadList().getLikeUsers().add(0, userData);
            }

        }
        setTextLike();
    }


    /**
     * 分享微信
     */
    private void shareToWechat() {
        // Shares through the ShareSDK Wechat platform with the same parameters as the share
        // dialog. Completion reports success with code 2, errors become toasts through showInfo,
        // and cancellation is ignored.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                shareSuccess(2);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showInfo(throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        wechat.share(getShareParams());
    }

    /**
     * 分享微信朋友圈
     */
    private void shareToWechatFriend() {
        // Same flow as shareToWechat, but on the WechatMoments platform, reporting success with
        // code 4.
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                shareSuccess(4);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showInfo(throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        wechat.share(getShareParams());
    }


    private void showInfo(Throwable throwable) {
        // Matches the exception's simple class name against missing-client exceptions to pick an
        // install prompt; any other error shows the generic share-failed text.
        String currentClassName = throwable.getClass().getSimpleName();
        String text = "";
        switch (currentClassName) {
            case "WechatClientNotExistException":
                text = "请先安装微信...";
                break;
            case "SinalWeboClientNotExistException":
                text = "请先安装新浪...";
                break;
            case "QQClientNotExistException":
                text = "请先安装QQ...";
                break;
            case "QQZoneClientNotExistException":
                text = "请先安装QQ空間...";
                break;
            default:
                text = "分享失败";
                break;
        }
        showToast(text);
    }


    /**
     * 弹出评论输入框（带表情）
     */
    private void checkIsLogin(int requestCode) {
        // Opens the comment popup for the loaded detail, but only for a logged-in user and a
        // non-empty detail ID. Whatever requestCode opened it (21 or 22), its result reaches
        // commitPush with code 2, the new-comment branch.
        if (UserDataManager.isLogin()) {
            if (dataBean == null || TextUtils.isEmpty(dataBean.getDetailId())) {
                return;
            }
            window = new CustomCommentWindow(mContext, requestCode, 2, dataBean.getDetailId(), "");
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @SuppressWarnings("ResourceType")
                @Override
                public void onDismiss() {
                    InputMethodManager imm = (InputMethodManager) mContext
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 得到InputMethodManager的实例
                    View peekDecorView = mContext.getWindow().peekDecorView();
                    if (imm != null
                            && peekDecorView != null) {
                        // 关闭软键盘
                        imm.hideSoftInputFromWindow(peekDecorView.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }
                }
            });
            window.setCallBack(new CustomCommentWindow.ResultCallBack() {

                @Override
                public void resultCallBack(Intent data) {
                    commitPush(data, 2);
                }
            });
        } else {
            OperationManagementTools.noticeLogin(mContext);
        }
    }

    /**
     * Posts a comment from a popup's result Intent; only request codes 2 (new comment) and 3
     * (reply) send anything. The server's message is shown whenever a response bean arrives, even
     * one without data.
     */
    private void commitPush(Intent data, final int requestCode) {
        if (data == null) {
            return;
        }
        String contentJson = data.getStringExtra("contentJson");
        String contentId = data.getStringExtra("detailId");
        final String commentId = data.getStringExtra("commentId");
        switch (requestCode) {
            case 2:
            case 3:
                NetWorkFactory_2.publishComment(mContext, contentId, reportDataBean.getPublishDate(), contentJson, commentId, "CMS", "", new RequestService.ObjectCallBack<IndexDetailComent>() {
                    @Override
                    public void onWin(BaseBean<IndexDetailComent> bean) {
                        if (bean != null && bean.getData() != null) {
                            switch (requestCode) {
                                case 2://新增评论
                                    // The new comment goes to the top of the list and a new
                                    // adapter is built over it. The section is made visible, since
                                    // the list may have been empty and hidden, and oldBean's
                                    // comment count goes up by one.
                                    newsCommentsList.add(0, bean.getData());
                                    newCommentsAdapter = IndexLayoutCreaterManager.getInstance().getCommentsAdapterNoMargin(mContext, newsCommentsList, reportDataBean.getContentID(), reportDataBean.getPublishDate(), 1, new DetailPostAdapter.PushCallBack() {
                                        @Override
                                        public void shouCommentWindow(final int requestCode, final int pushType, String contentID, String publisheDate, String replyInfoId) {
                                            window = new CustomCommentWindow(mContext, requestCode, pushType, contentID, publisheDate, replyInfoId);
                                            window.setOnDismissListener(new PopupWindow.OnDismissListener() {

                                                @SuppressWarnings("ResourceType")
                                                @Override
                                                public void onDismiss() {
                                                    InputMethodManager imm = (InputMethodManager) mContext
                                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                                                    // 得到InputMethodManager的实例
                                                    View peekDecorView = mContext.getWindow().peekDecorView();
                                                    if (imm != null
                                                            && peekDecorView != null) {
                                                        // 关闭软键盘
                                                        imm.hideSoftInputFromWindow(peekDecorView.getWindowToken(),
                                                                InputMethodManager.HIDE_NOT_ALWAYS);
                                                        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                                    }
                                                }
                                            });
                                            window.setCallBack(new CustomCommentWindow.ResultCallBack() {

                                                @Override
                                                public void resultCallBack(Intent data) {
                                                    commitPush(data, pushType);
                                                }
                                            });
                                        }
                                    }, new FishDynamicAdapter.OnLikeListner() { //                点赞监听
                                                public void onLiikeListener(View v) {
                                                    int[] startLocation = new int[2];
                                                    int[] endLocation = new int[2];
                                                    v.getLocationOnScreen(startLocation);
                                                    superLikeLayout.getLocationOnScreen(endLocation);

                                                    int endX = startLocation[0] + v.getWidth() / 2;
                                                    int endY = startLocation[1] - endLocation[1] + v.getHeight() / 2;
                                                    superLikeLayout.launch(endX, endY);
                                                }
                                            }
                                    );
                                    rvNewsCommentRv.setAdapter(newCommentsAdapter);
                                    rlNewestCommentNotData.setVisibility(View.GONE);
                                    tvNewCommentsTitle.setVisibility(View.VISIBLE);
                                    commentsLineView.setVisibility(View.VISIBLE);
                                    rvNewsCommentRv.setVisibility(View.VISIBLE);
                                    if (oldBean != null && oldAdapter != null) {
                                        oldBean.setCommentCount(oldBean.getCommentCount() + 1);
                                        oldAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                case 3://评论的评论
                                    // Adds one to the reply count of the comment whose ID matches
                                    // the reply's commentId, first in the newest list and then in
                                    // the hot list.
                                    for (int i = 0; i < newsCommentsList.size(); i++) {
                                        if (newsCommentsList.get(i).getId().equals(commentId)) {
                                            newsCommentsList.get(i).setAnswerCount(newsCommentsList.get(i).getAnswerCount() + 1);
                                            if (newCommentsAdapter != null) {
                                                newCommentsAdapter.notifyItemChanged(i);
                                                break;
                                            }
                                        }
                                    }
                                    for (int i = 0; i < hotCommentsList.size(); i++) {
                                        if (hotCommentsList.get(i).getId().equals(commentId)) {
                                            hotCommentsList.get(i).setAnswerCount(hotCommentsList.get(i).getAnswerCount() + 1);
                                            hotCommentAdapter.notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                    break;
                            }
                        }
                        if (bean != null) {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e, boolean isOnCallback) {
                        // A failed post only shows the exception's message; the comment lists are
                        // left unchanged.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public boolean onObjectCache(BaseBean<IndexDetailComent> result) {
                        return false;
                    }
                });
                break;
        }
    }


    @Override
    public View getView() {
        return this.rootView;
    }

    @Override
    public void forResult(int requestCode, int resultCode, Intent data) {
        super.forResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (window != null) {
            window.onActivityResult(requestCode, resultCode, data);
        } else {
            if (data != null && data.hasExtra("contentJson")) {
                commitPush(data, requestCode);
            }
        }
    }

    /**
     * 分享成功
     */
    private void shareSuccess(int type) {
        // Reports a completed share for the report's content (2 for the Wechat share, 4 for the
        // Moments share), and skips the report when the content ID is empty.
        if (TextUtils.isEmpty(reportDataBean.getContentID())) {
            return;
        }
        NetWorkFactory_2.shareSuccess(mContext, reportDataBean.getContentID(), 0, type);
    }

}
