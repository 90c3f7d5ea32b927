/*
 * Shows one content detail as a single RecyclerView whose rows are built in stages and kept in the
 * shared dataList. The detail request adds the header, content and footer rows. A chain of
 * callbacks then appends related items, hot comments and the first page of latest comments, and
 * load-more pages through further comments using minTime as the cursor. The indexes bottomPos,
 * relateStartPos, commentPos and commentLayoutPos record where sections start, and the ad
 * insertion and comment posting shift or read them. Around the list, the screen handles like,
 * collect, follow, report, comment popups, sharing, native ads and a reward popup.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.norrilin.nnleraylib.bean.index.DetailPostBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.find.TeamCircleActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.ChongzhiActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FishDynamicAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.DetailPostAdapter;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.CustomCommentWindow;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.lrnative.view.LinearLayoutManagerWithSmoothScroller;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.NetworkException;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.HeightUtils;
import com.norrilin.nnleraylib.utlis.HtmlText;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.ShareListener;
import com.norrilin.nnleraylib.utlis.StringUtil;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.BitmapProviderFactory;
import com.norrilin.nnleraylib.view.CommonNoticeDialog;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sum.slike.SuperLikeLayout;

import org.xutils.common.Callback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click listener, and the adapter is given the same listener, so taps on
 * the screen's views and on row views all arrive in one onClick and are told apart by view id.
 */
public class DetailPostActivity2 extends BaseActivity implements View.OnClickListener {
    /**
     * contentId and pubTime go with every request for this detail. inType is the entry point
     * passed by the caller and is only read when deciding whether to broadcast an update on
     * leaving.
     */
    private String contentId, pubTime, inType;
    private boolean fromCircle;
    /**
     * Set to true after a comment is published. Each like success flips it when inType is set and
     * is not "circle_tj_top_head", so a like followed by an unlike leaves it false. The back paths
     * read it to decide whether to send the update broadcast.
     */
    private boolean hasChange;
    private View rlEditLayout, rlComment, rllTitleHead, rlTopShare;
    private ImageView ivDetailTitleShare, ivTitleAttention, ivHouse;
    private LRImageView ivTitleHead;
    private IconTextView tvTitleIcon;
    private LRTextView tvTitleUserName, tvAsk, ivCount;
    private ProgressBar prCollect;
    private RecyclerView recyclerView;
    private LinearLayoutManagerWithSmoothScroller linearLayoutManager;
    private DetailPostAdapter adapter;
    /**
     * Backing list shared with the adapter. Rows are appended in the order header, content,
     * footer, related, hot comments, latest comments. Each change to it is followed by the
     * matching adapter notify call so adapter positions stay in step with the list.
     */
    private List<DetailPostBean> dataList = new ArrayList<>();
    /**
     * Stays null until a detail request returns data, and getData resets it to null. Many click
     * handlers return early while it is null.
     */
    private IndexDetailPageBean.DataBean infoBean; // 详情数据
    private SuperLikeLayout superLikeLayout;

    /**
     * These two flags pick the stage that onLoadMore runs: related items first, then hot comments,
     * then paged latest comments.
     */
    private boolean hasLoadHotcom;    // 是否已经请求完了热门评论
    private boolean hasLoadRelated;   // 是否已经请求完了相关资讯
    private SmartRefreshLayout svScroll;
    /**
     * bottomPos is the index of the footer row (view type 3). It is set to the list size just
     * after the content rows are added. Reaching it while scrolling reports the visit, and the
     * like and report handlers refresh that row.
     */
    private int type, bottomPos; // 标注详情资讯类型（麒麟社 相亲 专家 ）
    private CustomCommentWindow window;
    /**
     * oldBean and oldAdapter are polled from the OperationManagementTools queues in onCreate. Like
     * and comment results are copied into oldBean and oldAdapter is refreshed, so the list item
     * that opened this screen shows the new counts.
     */
    private DisplayDatas oldBean;
    private RecyclerView.Adapter oldAdapter;
    /**
     * Keeps visitDetail to one call per activity instance. getData does not reset it.
     */
    private boolean sendVisit = false;
    /**
     * commentLayoutPos is where the comment buttons scroll to. It is the first latest-comment row
     * or the empty placeholder row.
     */
    private int commentLayoutPos;// 评论的头部标题
    /**
     * Index of the row that carries the "最新评论" title. New comments are inserted there. 0 means no
     * such row, because index 0 is always the header when the header exists.
     */
    private int commentPos; // 刷新最新评论 使用的下标
    /**
     * Set when the recharge screen is launched. onResume then refreshes user data once and clears
     * it.
     */
    private boolean needUpdateUserInfo = false; // 是否需要更新用户的相关信息

    private CustomPopupWindow rewardWindow;
    /**
     * True while a reward request is in flight. The reward button ignores taps until the request's
     * win or failure callback clears it.
     */
    private boolean isRewarding = false;
    private CommonNoticeDialog noticeDialog;

    /**
     * The shorter lauch overloads pass null for inType and false for fromCircle to the
     * six-argument version.
     */
    public static void lauch(Context context, String pubTime, String contentId, int showType) {
        lauch(context, pubTime, contentId, showType, null);
    }

    /**
     * @param context
     * @param pubTime
     * @param contentId
     * @param showType  详情类型，可用来标注是相亲还是麒麟社等等，具体看BeanDataTypeUtils
     * @param inType    //  进来的入口（首页，首页头条，附近再见等），不需要传null，用来在关注或者点赞或者发表评论的时候  返回主页需要根据主页的入口刷新主页的数据
     */
    public static void lauch(Context context, String pubTime, String contentId, int showType, String inType) {
        lauch(context, pubTime, contentId, showType, inType, false);
    }

    /**
     * @param context
     * @param pubTime
     * @param contentId
     * @param showType
     * @param inType
     * @param fromCircle 是否从圈子内容详情进到详情页（不用跳转圈子，隐藏圈子显示的东西）
     */
    public static void lauch(Context context, String pubTime, String contentId, int showType, String inType, boolean fromCircle) {
        // When called from a running detail screen, that screen finishes first, so opening a
        // detail from a detail replaces the current screen instead of stacking another.
        if (context instanceof DetailPostActivity2) {
            ((DetailPostActivity2) context).finish();
        }
        // The extra keys written here are the ones onCreate reads back.
        Intent intent = new Intent(context, DetailPostActivity2.class);
        intent.putExtra("id", contentId);
        intent.putExtra("pubTime", pubTime);
        intent.putExtra("showType", showType);
        intent.putExtra("inType", inType);
        intent.putExtra("fromCircle", fromCircle);
        context.startActivity(intent);
    }

    @Override
    public boolean keepOrientationRequest() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_post2);
        contentId = getIntent().getStringExtra("id");
        pubTime = getIntent().getStringExtra("pubTime");
        // With no publish time passed, the current time is formatted with the pattern below, so
        // requests still carry a time value.
        if (TextUtils.isEmpty(pubTime)) {
            pubTime = TimeUtils.timeStampToString(System.currentTimeMillis(), "yyyy-MM-dd    hh:mm:ss");
        }
        // A missing showType becomes -1. That is not 2, so the share icon shows, and collectDetail
        // sends it to its default branch (operation type 2).
        type = getIntent().getIntExtra("showType", -1);
        inType = getIntent().getStringExtra("inType");
        fromCircle = getIntent().getBooleanExtra("fromCircle", false);
        // The status bar is set transparent here and again in onResume and onPause.
        setStatusBarColor(mContext, Color.parseColor("#00000000"), false);
        // poll removes the head of each queue, so each pair is used by one screen only. With an
        // empty queue the field is null, and the like and comment handlers skip syncing the
        // previous list.
        oldBean = OperationManagementTools.DATABEANS.poll();
        oldAdapter = OperationManagementTools.DATAADAPTERS.poll();
        // initView must run before getData, because getData clears and notifies the adapter and
        // shows llLoading, both created here.
        initView();
        getData();
        // Listens for the refresh-header action so the reward popup's balance can be refreshed.
        // onDestroy unregisters the receiver.
        IntentFilter intentFilter = new IntentFilter();
        BroadCastUtils.addRefreshHeaderAction(intentFilter);
        BroadCastUtils.regist(this, broadcastReceiver, intentFilter);
    }

    private void initView() {
        View title = findViewById(R.id.rlDetailPostLayout);
        // The outer title container is as tall as the tab bar plus the status bar, because the
        // status bar is transparent and content draws under it.
        MethodBean.setLayoutSize(title, 0, style_2.tabHeight + style_2.statusBarHeight);// 标题
        title = findViewById(R.id.rlDetailTitle);
        MethodBean.setLayoutSize(title, 0, style_2.tabHeight);
        title = findViewById(R.id.rlDetailBack);
        MethodBean.setLayoutSize(title, style_2.detailpost_60, 0);
        title.setOnClickListener(this);

        // rlNullData, llLoading and rlNoInternet are not declared in this class. Tapping the empty
        // view reloads through onClick.
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        rlNoInternet = (RelativeLayout) findViewById(R.id.rlNoInternet);

        rlEditLayout = findViewById(R.id.edit_layout);
        rllTitleHead = findViewById(R.id.ivDetailTitleHeadr);
        // The title bar's author avatar, name and follow button start fully transparent.
        // hideOrShowTitle sets their alpha to 0 or 1 as the list scrolls.
        rllTitleHead.setAlpha(0);
        ivTitleAttention = (ImageView) findViewById(R.id.ivDetailTitleAttention);
        ivTitleAttention.setOnClickListener(this);
        ivTitleAttention.setAlpha(0f);
        ivTitleAttention.setVisibility(View.VISIBLE);
        ivTitleHead = (LRImageView) findViewById(R.id.ivDetailTitleHead);
        ivTitleHead.setOnClickListener(this);
        ivTitleHead.setAlpha(0f);
        ivTitleHead.setVisibility(View.VISIBLE);
        tvTitleIcon = (IconTextView) findViewById(R.id.tvTitleIcon);
        tvTitleIcon.setOnClickListener(this);
        ivCount = (LRTextView) findViewById(R.id.comment_count);
        MethodBean.setTextViewSize_14(ivCount);
        ivCount.setOnClickListener(this);
        rlComment = findViewById(R.id.rlComment);
        tvTitleUserName = (LRTextView) findViewById(R.id.tvDetailTitleName);
        MethodBean.setTextViewSize_24(tvTitleUserName);
        tvTitleUserName.setSelected(true);
        MethodBean.setLayoutMargin(tvTitleUserName, style_2.detailpost_30, 0, style_2.detailpost_30, 0);
        tvTitleUserName.setAlpha(0);
        tvTitleUserName.setVisibility(View.VISIBLE);


        prCollect = (ProgressBar) findViewById(R.id.prCollect);
        ivHouse = (ImageView) findViewById(R.id.house);
        ivHouse.setOnClickListener(this);

        superLikeLayout = (SuperLikeLayout) findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));

        rlTopShare = findViewById(R.id.rlDetailTitleShare);
        rlTopShare.setOnClickListener(this);
        rlTopShare.setPadding(0, 0, style_2.DP_14, 0);
        MethodBean.setLayoutSize(rlTopShare, style_2.DP_14 + style_2.DP_19, 0);

        findViewById(R.id.ivShare).setOnClickListener(this);


        //管理底部编辑区
        MethodBean.setLayoutSize(findViewById(R.id.edit_layout), 0, MethodBean.calWidth(100));

        LRTextView edBottom = (LRTextView) findViewById(R.id.etComments);
        MethodBean.setTextViewSize_18(edBottom);
        edBottom.setOnClickListener(this);

        // On send, done or an Enter key-down, non-empty text only shows a toast. The listener
        // returns true for every action, so no editor action reaches the default handling.
        // Comments are actually posted through the popup that a tap on this view opens.
        edBottom.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String comments = edBottom.getText().toString();
                    if (!TextUtils.isEmpty(comments)) {
                        showToast("发送情报");
                    }
                }
                return true;
            }
        });
        findViewById(R.id.commentNums).setOnClickListener(this);
        findViewById(R.id.ivDetailPostExpression).setOnClickListener(this);

        ivDetailTitleShare = (ImageView) findViewById(R.id.ivDetailTitleShare);
        MethodBean.setLayoutSize(ivDetailTitleShare, style_2.DP_19, style_2.DP_5);
        tvAsk = (LRTextView) findViewById(R.id.tvAsk);
        // Type 2 shows the ask label instead of the share icon, and onClick also ignores share
        // taps for type 2.
        if (type == 2) {
            tvAsk.setVisibility(View.VISIBLE);
            ivDetailTitleShare.setVisibility(View.GONE);
        } else {
            tvAsk.setVisibility(View.GONE);
            ivDetailTitleShare.setVisibility(View.VISIBLE);
        }

        svScroll = (SmartRefreshLayout) findViewById(R.id.scroll_view);
        // Refresh and load-more stay off until getComment finishes, so neither gesture can start
        // while the first chain of requests is still running.
        svScroll.setEnableRefresh(false);
        svScroll.setEnableLoadMore(false);
        svScroll.setEnableNestedScroll(true);
        svScroll.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more continues the staged chain. Related items come first, then hot
                // comments, then latest comments. Each stage's callback normally starts the next,
                // and the gestures are off until the chain reaches getComment, so in practice
                // load-more pages latest comments. Nothing loads while the detail itself is
                // missing.
                if (infoBean != null) { // 详情数据为空时不请求评论
                    if (hasLoadRelated) {
                        if (hasLoadHotcom) {
                            getComment();
                        } else {
                            getHotComment();
                        }
                    } else {
                        getRelatedNews();
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh disables both gestures again and rebuilds the whole list from
                // scratch.
                svScroll.setEnableRefresh(false);
                svScroll.setEnableLoadMore(false);
                getData();
            }
        });

        // The helper assigns recyclerView as a side effect and returns the layout manager that the
        // scroll listener queries.
        linearLayoutManager = MethodBean.setRvSmoothVertical(recyclerView = (RecyclerView) findViewById(R.id.recyclerview), this);
        adapter = new DetailPostAdapter(mContext, dataList);
        adapter.setContentId(contentId, pubTime);
        adapter.setFromCircle(fromCircle);
        adapter.setOnClickListener(this);
        adapter.setShareListener(new ShareListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        // The animation origin is the tapped view's center. x is in screen coordinates, and y is
        // relative to the top of superLikeLayout. Example: a view at screen y 800 with height 60
        // and the layout's top at screen y 100 gives y = 800 - 100 + 30 = 730.
        adapter.setOnLikeListner(new FishDynamicAdapter.OnLikeListner() {
            @Override
            public void onLiikeListener(View v) {
                int[] location = new int[2];
                int[] location_super = new int[2];
                v.getLocationOnScreen(location);
                superLikeLayout.getLocationOnScreen(location_super);
                int x = location[0] + v.getWidth() /2;
                int y = location[1] - location_super[1]+ v.getHeight()/2;
                superLikeLayout.launch(x, y);
            }
        });
        // Row-level comment and reply requests from the adapter get a fresh CustomCommentWindow.
        // Dismissing it hides the keyboard, and its result goes to commitPush with the adapter's
        // pushType (2 posts a comment, 3 a reply).
        adapter.setPushCallBack(new DetailPostAdapter.PushCallBack() {
            @Override
            public void shouCommentWindow(int showType, int pushType, String detailId, String interactTitle, String targetId) {
                window = new CustomCommentWindow(mContext, showType, pushType, detailId, interactTitle, targetId);
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        View window = getWindow().peekDecorView();
                        if (inputMethodManager != null && window != null) {
                            inputMethodManager.hideSoftInputFromWindow(window.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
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
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // The title is only updated while SmartRefreshLayout is idle. It is hidden while
                // row 0 is the first visible row and shown once row 0 scrolls off.
                if (svScroll.getState() == RefreshState.None) {
                    if (firstVisibleItem == 0) {
                        hideOrShowTitle(0);
                    } else {
                        hideOrShowTitle(1);
                    }
                }
                // The visit is reported when the footer row becomes the last visible row and the
                // user is logged in. A logged-out scroll leaves sendVisit false, so a later scroll
                // after login can still report.
                if (lastVisibleItem == bottomPos && !sendVisit && UserDataManager.isLogin()) {
                    sendVisit = true;
                    visitDetail();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    // 重置变量，显示LoadingView，加载数据
    private void getData() {
        // Resets every piece of staged state. An empty minTime marks the next getComment call as
        // the first page, which adds the "最新评论" title and records the comment indexes.
        minTime = "";
        infoBean = null;
        hasLoadRelated = false;
        hasLoadHotcom = false;
        dataList.clear();
        // The adapter is notified right after the clear so it never binds positions from the
        // previous list.
        adapter.notifyDataSetChanged();
        commentPos = 0;
        commentLayoutPos = 0;
        llLoading.setVisibility(View.VISIBLE);
        getDetailInfo();
    }

    /**
     * 刷新标题头部
     */
    private void hideOrShowTitle(float offset) {
        // Callers pass only 0 or 1. The share icon's drawable changes with the title state, and
        // its width and height swap between DP_19 by DP_5 and DP_5 by DP_19.
        ivTitleAttention.setAlpha(offset);
        ivTitleHead.setAlpha(offset);
        tvTitleUserName.setAlpha(offset);
        rllTitleHead.setAlpha(offset);
        if (offset >= 1) {
            MethodBean.setLayoutSize(ivDetailTitleShare, style_2.DP_5, style_2.DP_19);
            ivDetailTitleShare.setImageResource(R.drawable.share_v);
        } else {
            MethodBean.setLayoutSize(ivDetailTitleShare, style_2.DP_19, style_2.DP_5);
            ivDetailTitleShare.setImageResource(R.drawable.share4);
        }
        // Re-selecting the name view when the title shows keeps its selected state, which marquee
        // text in a TextView needs in order to scroll.
        if (offset >= 1) {
            tvTitleUserName.setSelected(true);
        }
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        // Every network callback here calls this at its start, so both SmartRefreshLayout
        // animations end whatever the result.
        svScroll.finishRefresh();
        svScroll.finishLoadMore();
    }


    @Override
    protected void onResume() {
        // Runs after a trip to the recharge screen, so the balance shown on return is current.
        if (needUpdateUserInfo) {
            NetWorkFactory_2.upUserDatas(mContext);
            needUpdateUserInfo = false;
        }
        // A player that finished or was left gets its row refreshed with the release payload, so
        // the adapter can reset that player view.
        VideoPlayerManager.instance().resumeVideoPlayer(true);
        if (VideoPlayerManager.instance().isComplete() || VideoPlayerManager.instance().isLeaved()) {
            adapter.notifyItemChanged(VideoPlayerManager.instance().getCurrentVideoPlayerPosition(), VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER);
        }
        setStatusBarColor(mContext, Color.parseColor("#00000000"), false);
        super.onResume();
        // Every ad loaded so far is resumed after the base onResume.
        if (mAds != null) {
            for (NativeUnifiedADData ad : mAds) {
                ad.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        setStatusBarColor(mContext, Color.parseColor("#00000000"), false);
        VideoPlayerManager.instance().pauseVideoPlayer();
    }

    @Override
    public void finish() {
        // The reward popup and notice dialog are closed before the activity finishes.
        if (rewardWindow != null) {
            rewardWindow.dismiss();
        }
        if (noticeDialog != null) {
            noticeDialog.cancel();
        }
        // When the index screen is not alive, it is started by class name before finishing, so
        // leaving the detail screen still lands on the index.
        if (!WxApplication.isIndexLive) {
            Intent intent = new Intent();
            intent.setClassName(mContext, "valmenex.com.leray.activity.IndexActivity");
            mContext.startActivity(intent);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // References are dropped after cleanup. mContext is set to null so that late detail and
        // related-item callbacks, which check mContext first, return without touching views.
        BroadCastUtils.unRegist(DetailPostActivity2.this, broadcastReceiver);
        VideoPlayerManager.instance().releaseVideoPlayer();
        if (window != null) {
            window.diss();
            window.release();
        }
        oldBean = null;
        oldAdapter = null;
        mContext = null;
        myHandler = null;
        recyclerView.setAdapter(null);
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroy();
        if (mAds != null) {
            // Ads are destroyed after the base onDestroy, and the list is then nulled, so
            // onResume's and onADLoaded's null checks skip it.
            for (NativeUnifiedADData ad : mAds) {
                ad.destroy();
            }
        }
        mAds = null;
    }

    @Override
    public void onBackPressed() {
        // A back press while a video plays only releases the player and refreshes its row, and the
        // screen stays open. Otherwise Lollipop and later use the default back handling. Older
        // versions post a task that sends the update broadcast when needed and then finishes.
        if (window != null) {
            window.diss();
        }
        if (VideoPlayerManager.instance().isCurrentPlaying()) {
            VideoPlayerManager.instance().releaseVideoPlayer();
            if (adapter != null) {
                adapter.notifyItemChanged(VideoPlayerManager.instance().getCurrentVideoPlayerPosition(), VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                super.onBackPressed();
            } else {
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (hasChange && !TextUtils.isEmpty(inType)) {
                            Intent updateIntent = new Intent();
                            updateIntent.putExtra("inType", inType);
                            BroadCastUtils.sendUpdateComment(mContext, updateIntent);
                        }
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id for the activity's own views and for row views whose listener the
        // adapter set to this activity.
        int i = v.getId();
        if (i == R.id.ui_RlNull) {
            llLoading.setVisibility(View.VISIBLE);// 显示正在加载
            getData();

        } else if (i == R.id.rlDetailBack) {
            // The update broadcast carries inType, so the screen that opened this one can refresh
            // the matching list. It is sent only when something changed and the entry point is
            // known.
            if (hasChange && !TextUtils.isEmpty(inType)) {
                Intent updateIntent = new Intent();
                updateIntent.putExtra("inType", inType);
                BroadCastUtils.sendUpdateComment(mContext, updateIntent);
            }
            finish();
        } else if (i == R.id.rlDetailCircleTitle) {// 圈子
            // Opens the circle screen only when the header carries community info.
            if (infoBean.getHeadList() != null && infoBean.getHeadList().getCommunityInfo() != null) {
                TeamCircleActivity.lauch(mContext, infoBean.getHeadList().getCommunityInfo());
            }
        } else if (i == R.id.comment_count || i == R.id.commentNums) {// 底部跳转到评论列表
            // Scrolls to the latest-comments section when its index lies inside the list,
            // otherwise to the last row. Example: before any comments load, commentLayoutPos is 0,
            // so the list scrolls to size - 1.
            if (commentLayoutPos > 0 && commentLayoutPos < dataList.size()) {
                recyclerView.smoothScrollToPosition(commentLayoutPos);
            } else {
                recyclerView.smoothScrollToPosition(dataList.size() - 1);
            }

        } else if (i == R.id.house) { // 收藏文章
            if (infoBean == null) {
                return;
            }
            if (UserDataManager.isLogin()) {
                collectDetail();
            } else {
                OperationManagementTools.noticeLogin(this);
            }
        } else if (i == R.id.ivDetailTitleAttention || i == R.id.ivDetailAttetion) {
            if (UserDataManager.isLogin()) {
                if (infoBean != null && infoBean.getHeadList() != null && infoBean.getHeadList().getUser() != null) {
                    String userId = infoBean.getHeadList().getUser().getUserId();
                    int userType = infoBean.getHeadList().getUser().getUserType();
                    // userType 2 maps to operation state 11. Any other type, 0 included, keeps
                    // 201. The state is passed to userFarouriteAction as its action type.
                    int state = 201;
                    if (userType == 1) {
                        state = 201;
                    } else if (userType == 2) {
                        state = 11;
                    }
                    attendUser(state, userId, infoBean.getHeadList().getUser().getIsFlow());
                }
            } else {
                OperationManagementTools.noticeLogin(this);
            }

        } else if (i == R.id.ivDetailTitleHead || i == R.id.ivDetailUserHead || i == R.id.tvTitleIcon || i == R.id.tvDetailIcon) {
            if (infoBean == null || infoBean.getHeadList() == null || infoBean.getHeadList().getUser() == null) {
                return;
            }
            UserBean data = infoBean.getHeadList().getUser();
            int userType = data.getUserType();
            // User types 0 and 1 open the personal page, and type 2 opens the column detail. Any
            // other type does nothing.
            switch (userType) {
                case 0:
                case 1:
                    PersonalActivity.lauch(this, data.getUserId());
                    break;
                case 2:
                    OperationManagementTools.skipColumnDetailAcitvity(mContext, data.getUserId());
                    break;
            }
        } else if (i == R.id.ivShare || i == R.id.rlDetailTitleShare) {// 分享
            // Matches initView, where type 2 hides the share icon.
            if (type != 2) {
                showShareDialog();
            }
        } else if (i == R.id.ivDetailPostExpression) {
            // 22 and 21 are passed as the first argument of CustomCommentWindow. checkIsLogin
            // gives no other meaning to them.
            checkIsLogin(22);
        } else if (i == R.id.etComments) {
            checkIsLogin(21);
        } else if (i == R.id.rlJubao) {
            String contentId = "";
            if (infoBean != null) {
                contentId = infoBean.getDetailId();
            }
            // reportMethond returning true means this detail was already reported, and only a
            // toast shows. Otherwise the report popup is anchored on the adapter's report view,
            // and dismissing it refreshes the footer row.
            if (IndexLayoutCreaterManager.reportMethond(2, contentId, "", "")) {
                showToast("已举报过");
            } else {
                String pushTime = "";
                if (infoBean != null && infoBean.getHeadList() != null) {
                    pushTime = infoBean.getHeadList().getPubTime();
                }
                IndexLayoutCreaterManager.showPopupWindow(this, adapter.getTvReportArticle(), 2, contentId, pushTime, "", "", new IndexLayoutCreaterManager.onPPviewDissmissListener() {
                    @Override
                    public void onDissmiss() {
                        adapter.notifyItemChanged(bottomPos);
                    }
                });
            }

        } else if (i == R.id.rlDetailLike) {
            if (infoBean == null || TextUtils.isEmpty(infoBean.getDetailId())) return;
            if (UserDataManager.isLogin()) {
                // On success the like state and count are flipped locally instead of reloading the
                // detail. The count never drops below 0. Example: liked with 5 becomes unliked
                // with 4, and unliked with 0 becomes liked with 1.
                OperationManagementTools.clickLike(this, infoBean.getDetailId(), pubTime, "", new ActionCallBack() {
                    @Override
                    public void onSuccess(String str) {

                        if (!TextUtils.isEmpty(inType) && !inType.equals("circle_tj_top_head")) {
                            if (hasChange) {
                                hasChange = false;
                            } else {
                                hasChange = true;
                            }
                        }
                        if (infoBean != null && infoBean.getHeadList() != null) {
                            // 设置是否喜欢
                            if (infoBean.getHeadList().getIsLike() == 1) {
                                infoBean.getHeadList().setIsLike(0);
                                if (infoBean.getHeadList().getLikeCount() > 0)
                                    infoBean.getHeadList().setLikeCount(infoBean.getHeadList().getLikeCount() - 1);
                            } else {
                                infoBean.getHeadList().setIsLike(1);
                                infoBean.getHeadList().setLikeCount(infoBean.getHeadList().getLikeCount() + 1);
                            }

                            // The previous list's item gets the same like state and count.
                            if (oldBean != null && oldAdapter != null) {
                                oldBean.setIsLike(infoBean.getHeadList().getIsLike());
                                oldBean.setLikeCount(infoBean.getHeadList().getLikeCount());
                                oldAdapter.notifyDataSetChanged();
                            }

                            // The burst animation plays only when the new state is liked.
                            if (infoBean.getHeadList().getIsLike() == 1) {
                                int[] location = new int[2];
                                int[] location_super = new int[2];
                                v.getLocationOnScreen(location);
                                superLikeLayout.getLocationOnScreen(location_super);
                                int x = location[0] + v.getWidth() /2;
                                int y = location[1] - location_super[1]+ v.getHeight()/2;
                                superLikeLayout.launch(x, y);
                            }
                        }
                        adapter.notifyItemChanged(bottomPos);
                    }

                    @Override
                    public void onFailed(String str) {
                        showToast("操作失败");
                    }
                });
            } else {
                OperationManagementTools.noticeLogin(mContext);
            }
        } else if (i == R.id.rlDetail_pyq) {
            shareToWechatFriend();
        } else if (i == R.id.rlDetail_wx) {
            shareToWechat();
        } else if (i == R.id.btn_reward) {
            if (UserDataManager.isLogin()) {
                showReward();
            } else {
                OperationManagementTools.noticeLogin(mContext);
            }
        }
    }

    /**
     * Only REFRESH_HEADER is handled. It refreshes the balance in the reward popup, which does
     * nothing before the popup has been built.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                switch (action) {
                    case "REFRESH_HEADER":
                        updateRewardLyb();
                        break;
                }
            }
        }
    };

    /**
     * 详情内容
     */
    private void getDetailInfo() {
        // Returning false from onObjectCache means no cached result is used, so the rows are built
        // only from the live response.
        NetWorkFactory_2.getDetailDataInfo(mContext, contentId, pubTime, new RequestService.ObjectCallBack<IndexDetailPageBean.DataBean>() {
            @Override
            public void onWin(BaseBean<IndexDetailPageBean.DataBean> bean) {
                if (mContext == null) return;
                closeRefresh();
                boolean hasData = false;
                if (bean != null && bean.getData() != null) {
                    hasData = true;
                }
                // Example: a header plus 3 content items gives the header at 0, content at 1 to 3,
                // bottomPos 4 and the footer at 4, so the list size is 5.
                if (hasData) {
                    infoBean = bean.getData();
                    IndexDetailPageBean.DataBean.HeadListBean headListBean = infoBean.getHeadList();
                    List<IndexDetailPageBean.ContentDatasBean> datasBeanList = infoBean.getContentDatas();
                    adapter.setDataBean(infoBean);
                    adapter.setContentBeanList(datasBeanList);
                    if (headListBean != null) {
                        DetailPostBean beanTemp = new DetailPostBean();
                        beanTemp.setDataObject(headListBean);
                        beanTemp.setViewType(1);
                        dataList.add(beanTemp);// 第一个头部资讯显示详情
                    }
                    if (datasBeanList != null) {
                        for (IndexDetailPageBean.ContentDatasBean b : datasBeanList) {
                            DetailPostBean postBean = new DetailPostBean();
                            postBean.setDataObject(b);
                            postBean.setViewType(2);
                            dataList.add(postBean);// 内容值
                        }
                    }
                    bottomPos = dataList.size();
                    if (headListBean != null) {
                        DetailPostBean trustBean = new DetailPostBean();
                        trustBean.setDataObject(headListBean);
                        trustBean.setViewType(3);
                        dataList.add(trustBean);
                    }
                    // 刷新关注状态
                    attentionUser();
                    changeCollectStatus();
                    setTitleBottom(); // 刷新标题头部
                    adapter.notifyDataSetChanged();
                    // 显示底部
                    rlEditLayout.setVisibility(View.VISIBLE);
                    rlTopShare.setVisibility(View.VISIBLE);
                } else {
                    // With no data, the empty view shows and the bottom bar, follow button and top
                    // share button are hidden.
                    ivTitleAttention.setVisibility(View.GONE);
                    rlNullData.setVisibility(View.VISIBLE);
                    rlEditLayout.setVisibility(View.GONE);
                    rlTopShare.setVisibility(View.GONE);
                }
                // Data and success are checked separately. The related-item stage starts only on
                // isSuccess, and any other non-null response shows its message.
                boolean success = false;
                if (bean != null && bean.isSuccess()) { // 正常获取相关资讯
                    success = true;
                }
                if (success) {
                    getRelatedNews();
                } else if (bean != null) {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // The empty or no-internet view shows only when no detail is loaded yet. A
                // NetworkException picks the no-internet view.
                closeRefresh();
                if (infoBean == null) {
                    if (ex instanceof NetworkException) {
                        rlNoInternet.setVisibility(View.VISIBLE);
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDetailPageBean.DataBean> baseBean) {
                return false;
            }


        });
    }

    /**
     * 刷新头部内容
     */
    private void setTitleBottom() {
        // If the avatar fails to load, the nickname shows as icon text instead. Returning true
        // tells Glide the failure is handled, and returning false on success lets Glide set the
        // image.
        if (infoBean.getHeadList() != null && infoBean.getHeadList().getUser() != null) {
            UserBean user = infoBean.getHeadList().getUser();
            ivTitleHead.loadCircleHeadWithListener(user.getHeadImageUrl(), new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    tvTitleIcon.setIconText18(user.getNickName());
                    tvTitleIcon.setVisibility(View.VISIBLE);
                    return true;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                    return false;
                }
            });
            // 如果登录了 判断是否自己
            if (UserDataManager.isLogin() && UserDataManager.getInstance().getUserData().getUserId().equals(user.getUserId())) {
                ivTitleAttention.setVisibility(View.INVISIBLE);
            } else {
                ivTitleAttention.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(user.getNickName())) {
                tvTitleUserName.setText(user.getNickName());
            }

        }

        // The comment badge is hidden for 0 and capped for large counts. Example: 1000 shows
        // "999+", and 42 shows "42".
        if (infoBean.getCount() > 0) {
            rlComment.setVisibility(View.VISIBLE);
            if (infoBean.getCount() > 999) {
                ivCount.setText("999+");
            } else {
                ivCount.setText(infoBean.getCount() + "");
            }
        } else {
            rlComment.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Index of the first related row. The native ad is inserted relative to it.
     */
    int relateStartPos = 0;

    /**
     * The flag is set before the request, so onLoadMore does not start this stage again. Related
     * rows use view type 4, and only the first carries the section title. Success and failure both
     * go on to hot comments.
     */
    private void getRelatedNews() {
        hasLoadRelated = true;
        NetWorkFactory_2.getDetailDataRelatedNews(mContext, contentId, pubTime, new RequestService.ListCallBack<DisplayDatas>() {
            @Override
            public void onWin(BaseListBean<DisplayDatas> bean) {
                if (mContext == null) return;
                closeRefresh();
                boolean hasData = false;
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    hasData = true;
                }
                if (hasData) {
                    int count = 0; // 记录添加的数目;
                    relateStartPos = dataList.size();
                    for (DisplayDatas b : bean.getData()) {
                        count++;
                        DetailPostBean postBean = new DetailPostBean();
                        postBean.setDataObject(b);
                        postBean.setViewType(4);
                        if (count == 1) {
                            postBean.setTypeTitle("相关资讯");
                        }
                        dataList.add(postBean);
                    }
                    adapter.notifyItemRangeInserted(relateStartPos, count);
                    // lastRequestSize bounds the random ad position to the related rows just
                    // added.
                    lastRequestSize = count;
                    requestNativeAd(false);
                }
                getHotComment();
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                if (mContext == null) return;
                closeRefresh();
                getHotComment();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {
            }

            @Override
            public boolean onObjectCache(BaseListBean<DisplayDatas> baseListBean) {
                return false;
            }
        });
    }

    /**
     * The hot-comment request passes hot = true with an empty cursor. Each comment becomes a type
     * 5 row, and the first carries the section title. Latest comments are requested next whatever
     * the result.
     */
    private void getHotComment() {
        hasLoadHotcom = true;
        minTime = ""; // 开始获取评论列表 刷新最后一个值为空
        NetWorkFactory_2.getDetailDataComnments(mContext, contentId, pubTime, true, "", new RequestService.ListCallBack<IndexDetailComent>() {
            @Override
            public void onWin(BaseListBean<IndexDetailComent> bean) {
                closeRefresh();
                boolean hasData = false;
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    hasData = true;
                }
                if (hasData) {
                    int size = dataList.size();
                    int count = 0;
                    for (IndexDetailComent b : bean.getData()) {
                        count++;
                        DetailPostBean postBean = new DetailPostBean();
                        postBean.setDataObject(b);
                        postBean.setViewType(5);
                        if (count == 1) {
                            postBean.setTypeTitle("热门评论");
                        }
                        dataList.add(postBean);
                    }
                    adapter.notifyItemRangeInserted(size, count);
                }
                getComment();
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                getComment();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {
            }

            @Override
            public boolean onObjectCache(BaseListBean<IndexDetailComent> baseListBean) {
                return false;
            }
        });
    }

    private void getComment() {
        // minTime is the paging cursor. Empty means the first page, whose first row gets the
        // section title and sets commentPos and commentLayoutPos. Example: with 10 rows already
        // present, the first latest comment lands at index 10 and both indexes become 10.
        NetWorkFactory_2.getDetailDataComnments(mContext, contentId, pubTime, false, minTime, new RequestService.ListCallBack<IndexDetailComent>() {
            @Override
            public void onWin(BaseListBean<IndexDetailComent> bean) {
                closeRefresh();
                // Both gestures are re-enabled after this request completes, whether it wins or
                // fails.
                svScroll.setEnableRefresh(true);
                svScroll.setEnableLoadMore(true);
                boolean hasData = false;
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    hasData = true;
                }
                int size = dataList.size();
                if (hasData) {
                    int count = 0;
                    for (IndexDetailComent b : bean.getData()) {
                        count++;
                        DetailPostBean postBean = new DetailPostBean();
                        postBean.setDataObject(b);
                        postBean.setViewType(5);
                        if (count == 1 && TextUtils.isEmpty(minTime)) {
                            postBean.setTypeTitle("最新评论");
                            commentPos = size;
                            commentLayoutPos = size;
                        }
                        dataList.add(postBean);
                    }
                    // The cursor becomes the post date of the last row just appended, which is a
                    // comment row, so the next load-more continues after it.
                    minTime = dataList.get(dataList.size() - 1).getComment().getPostdate();
                    adapter.notifyItemRangeInserted(size, count);
                } else {
                    // An empty first page adds a single type 6 placeholder. commentPos stays 0 so
                    // the next posted comment replaces it, and commentLayoutPos points at it for
                    // the scroll buttons. Any empty response marks no more data.
                    if (TextUtils.isEmpty(minTime)) {
                        DetailPostBean temp = new DetailPostBean();
                        temp.setViewType(6);
                        dataList.add(temp);
                        adapter.notifyItemInserted(dataList.size() - 1);
                        commentPos = 0;
                        commentLayoutPos = size;
                    }
                    svScroll.setNoMoreData(true);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                svScroll.setEnableRefresh(true);
                svScroll.setEnableLoadMore(true);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {
            }

            @Override
            public boolean onObjectCache(BaseListBean<IndexDetailComent> baseListBean) {
                return false;
            }
        });
    }

    /**
     * Records the visit and ignores the result, since every callback is empty.
     */
    private void visitDetail() {
        NetWorkFactory_2.visitDetail(mContext, contentId, pubTime, new RequestService.ObjectCallBack<BaseBean>() {
            @Override
            public void onWin(BaseBean<BaseBean> bean) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {
            }

            @Override
            public boolean onObjectCache(BaseBean<BaseBean> baseBean) {
                return false;
            }

        });
    }

    // ==================================================================底部弹窗===============================

    private void showShareDialog() {
        // The share popup gets the params from getShareParams with share type 0, and any message
        // it reports comes back as a toast.
        CustorSharePopuView mCustorSharePopuView = new CustorSharePopuView(this, getShareParams(), false);
        mCustorSharePopuView.setShareID(contentId);
        mCustorSharePopuView.setShareType(0);// 0代表详情
        mCustorSharePopuView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
            @Override
            public void onBack(String shareInfo) {
                showToast(shareInfo);
            }
        });
    }

    /**
     * Without a header, only the site and the web-page share type are set. The text is the HTML
     * content with tags removed by HtmlText.delHTMLTag and then decoded by Html.fromHtml. It falls
     * back to the title when the content is empty.
     */
    private Platform.ShareParams getShareParams() {
        Platform.ShareParams sp = new Platform.ShareParams();
        if (infoBean != null && infoBean.getHeadList() != null) {
            IndexDetailPageBean.DataBean.HeadListBean data = infoBean.getHeadList();
            sp.setTitle(data.getHtmlTitle());
            sp.setUrl(data.getWebUrl());
            sp.setTitleUrl(data.getH5ContentUrl());
            if (TextUtils.isEmpty(data.getHtmlContent())) {
                sp.setText(data.getHtmlTitle());
            } else {
                sp.setText(Html.fromHtml(HtmlText.delHTMLTag(data.getHtmlContent())).toString());
            }
            sp.setImageUrl(data.getHtmlTitleImg());
            sp.setSiteUrl(data.getWebUrl());
        }
        sp.setSite("乐鱼体育应用");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        return sp;
    }

    /**
     * 收藏用户文章
     */
    private void collectDetail() {
        prCollect.setVisibility(View.VISIBLE);
        ivHouse.setVisibility(View.GONE);
        String pubTime = null;
        if (infoBean.getHeadList() != null) {
            pubTime = infoBean.getHeadList().getPubTime();
        }
        switch (type) {
            case 0:
                operationMethod(2, contentId, infoBean.getIsCollect(), pubTime);
                break;
            case 1:
            case 4:
                operationMethod(4, contentId, infoBean.getIsCollect(), pubTime);
                break;
            case 5:
                operationMethod(3, contentId, infoBean.getIsCollect(), pubTime);
                break;
            case 2:
            default:
                operationMethod(2, contentId, infoBean.getIsCollect(), pubTime);
                break;
        }
    }


    /**
     * isCollect == 1 tells the operation whether the item is currently collected. On success,
     * changeViewStatus flips the local state for operation types 1, 2 and 4 only, so operation
     * type 3 leaves the icon unchanged.
     */
    private void operationMethod(final int type, String contentId, int isCollect, String pubTime) {
        OperationManagementTools.userFarouriteAction(this, contentId, type, isCollect == 1, pubTime, new ActionCallBack() {
            @Override
            public void onSuccess(String str) {
                prCollect.setVisibility(View.INVISIBLE);
                ivHouse.setVisibility(View.VISIBLE);
                changeViewStatus(type);
            }

            @Override
            public void onFailed(String str) {
                prCollect.setVisibility(View.INVISIBLE);
                ivHouse.setVisibility(View.VISIBLE);
                showToast(str);
            }
        });
    }

    private void changeViewStatus(int itemType) {
        switch (itemType) {
            case 1:
            case 2:
            case 4:
                if (infoBean.getIsCollect() == 1) {
                    infoBean.setIsCollect(0);
                } else {
                    infoBean.setIsCollect(1);
                }
                changeCollectStatus();
                break;
        }
    }

    /**
     * 更新收藏状态
     */
    private void changeCollectStatus() {
        prCollect.setVisibility(View.GONE);
        ivHouse.setVisibility(View.VISIBLE);
        if (infoBean.getIsCollect() == 0) {
            ivHouse.setImageResource(R.drawable.detailpost_notcollect);
        } else {
            ivHouse.setImageResource(R.drawable.detailpost_iscollect);
        }
    }

    /**
     * 关注用户
     */
    private void attendUser(final int interestState, final String userId, final int isFlow) {
        // On success the local follow flag flips, the title follow icon is redrawn and header row
        // 0 is refreshed. This also resets the collect progress and icon views.
        OperationManagementTools.userFarouriteAction(this, userId, interestState, isFlow == 1, pubTime, new ActionCallBack() {
            @Override
            public void onSuccess(String str) {
                prCollect.setVisibility(View.INVISIBLE);
                ivHouse.setVisibility(View.VISIBLE);
                if (isFlow == 1)
                    infoBean.getHeadList().getUser().setIsFlow(0);
                else
                    infoBean.getHeadList().getUser().setIsFlow(1);
                attentionUser();
                adapter.notifyItemChanged(0);
            }

            @Override
            public void onFailed(String str) {
                prCollect.setVisibility(View.INVISIBLE);
                ivHouse.setVisibility(View.VISIBLE);
                showToast(str);
            }
        });
    }

    /**
     * 更换头部修改文章用户关注状态图标
     */
    private void attentionUser() {
        // User types 0 and 1 use the follow drawables, and type 2 uses the subscription drawables.
        // Any other type leaves the current drawable.
        if (infoBean.getHeadList() == null || infoBean.getHeadList().getUser() == null) {
            return;
        }
        int userType = infoBean.getHeadList().getUser().getUserType();
        switch (userType) {
            case 0:
            case 1:
                // 关注状态
                if (infoBean.getHeadList().getUser().getIsFlow() == 1) {
                    ivTitleAttention.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention1_red));
                } else {
                    ivTitleAttention.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention_red));
                }
                break;
            case 2:
                if (infoBean.getHeadList().getUser().getIsFlow() == 1) {
                    ivTitleAttention.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.subscription));
                } else {
                    ivTitleAttention.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.unsubscription));
                }
                break;
        }
    }

    /**
     * 检查是否登录
     *
     * @param intentFlag 根据flag判断是什么操作
     */
    private void checkIsLogin(int intentFlag) {
        // Builds a new comment window for the whole detail with push type 2 and stores it in
        // window, replacing any earlier one. Its result is published through commitPush as a new
        // comment.
        if (UserDataManager.isLogin()) {
            if (infoBean == null || TextUtils.isEmpty(infoBean.getDetailId())) {
                return;
            }
            window = new CustomCommentWindow(this, intentFlag, 2, infoBean.getDetailId(), "");
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    View window = getWindow().peekDecorView();
                    if (inputMethodManager != null && window != null) {
                        inputMethodManager.hideSoftInputFromWindow(window.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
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
            OperationManagementTools.noticeLogin(this);
        }
    }

    /**
     * 往详情页中发表评论或回复评论
     *
     * @param requestCode
     * @param data
     */
    private void commitPush(Intent data, final int requestCode) {
        // Only request codes 2 (new comment) and 3 (reply) publish. The text comes from
        // "contentJson", and commentId identifies the comment being replied to.
        if (data == null) return;
        String content = data.getStringExtra("contentJson");
        String detailId = data.getStringExtra("detailId");
        final String commentId = data.getStringExtra("commentId");
        if (requestCode == 2 || requestCode == 3) {
            NetWorkFactory_2.publishComment(DetailPostActivity2.this, detailId, pubTime, content, commentId, "CMS", "", new RequestService.ObjectCallBack<IndexDetailComent>() {
                                @Override
                                public void onWin(BaseBean<IndexDetailComent> bean) {
                                    boolean hasData = false;
                                    if (bean != null && bean.getData() != null) {
                                        hasData = true;
                                    }
                                    // hasChange is set even when the response has no data.
                                    hasChange = true;
                                    if (hasData) {
                                        switch (requestCode) {
                                            case 2:
                                                showOperationSucceedToast("评论成功");
                                                IndexDetailComent result = bean.getData();
                                                DetailPostBean newBean = new DetailPostBean();
                                                newBean.setDataObject(result);
                                                newBean.setViewType(5);
                                                newBean.setTypeTitle("最新评论");
                                                // With a latest-comments row present, the new
                                                // comment is inserted at commentPos and takes its
                                                // title, and the old first row moves down one and
                                                // loses it. Example: commentPos 12 puts the new row
                                                // at 12 and the untitled old row at 13.
                                                if (dataList.size() > 0) {
                                                    if (commentPos > 0) {
                                                        dataList.get(commentPos).setTypeTitle(null);
                                                        dataList.add(commentPos, newBean);
                                                        adapter.notifyItemInserted(commentPos);
                                                        adapter.notifyItemChanged(commentPos + 1);
                                                    } else {
                                                        // There is no latest-comments row yet. The
                                                        // placeholder, if present, is removed and the new
                                                        // comment is appended, so commentPos ends up as the new
                                                        // row's index.
                                                        int lastPos = dataList.size() - 1;
                                                        boolean replaced = dataList.get(lastPos).getViewType() == 6;
                                                        if (replaced) {
                                                            dataList.remove(lastPos);
                                                        }
                                                        dataList.add(newBean);
                                                        commentPos = dataList.size() - 1;
                                                        minTime = result.getPostdate();
                                                        if (replaced) {
                                                            adapter.notifyItemChanged(commentPos);
                                                        } else {
                                                            adapter.notifyItemInserted(commentPos);
                                                        }
                                                    }
                                                    if (infoBean != null) {
                                                        // The comment count goes up by one, with the same
                                                        // 999+ cap, and is copied to the previous list's
                                                        // item.
                                                        infoBean.setCount(infoBean.getCount() + 1);
                                                        rlComment.setVisibility(View.VISIBLE);
                                                        if (infoBean.getCount() > 999) {
                                                            ivCount.setText("999+");
                                                        } else {
                                                            ivCount.setText(infoBean.getCount() + "");
                                                        }

                                                        if (oldBean != null && oldAdapter != null) {
                                                            oldBean.setCommentCount(infoBean.getCount());
                                                            oldAdapter.notifyDataSetChanged();
                                                        }
                                                    }
                                                }

                                                break;
                                            case 3:
                                                showOperationSucceedToast("回复成功");
                                                // Every type 5 row whose comment id matches gets its
                                                // answer count raised. The same comment can appear
                                                // in both the hot and latest sections, so several
                                                // rows may update.
                                                for (int pos = 0; pos < dataList.size(); pos++) {
                                                    DetailPostBean bean_data = dataList.get(pos);
                                                    if (bean_data.getViewType() == 5 && bean_data.getComment().getId().equals(commentId)) {
                                                        bean_data.getComment().setAnswerCount(bean_data.getComment().getAnswerCount() + 1);
                                                        adapter.notifyItemChanged(pos);
                                                    }
                                                }
                                                break;
                                            default:
                                                if (bean != null)
                                                    showToast(bean.getMsg());
                                                break;
                                        }
                                    } else {
                                        if (bean != null)
                                            showToast(bean.getMsg());
                                    }
                                }

                                @Override
                                public void onFailed(Throwable ex, boolean isOnCallback) {
                                    showToast(ex.getMessage());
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
                            }
            );
        }
    }

    /**
     * Shares straight through the ShareSDK Wechat platform. Completion reports the share with
     * parent type 2, and errors go through showInfo.
     */
    private void shareToWechat() {
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable t) {
                showInfo(t);
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                shareSuccess(2);
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        plat.share(getShareParams());
    }

    /**
     * Same as shareToWechat but uses WechatMoments and reports parent type 4.
     */
    private void shareToWechatFriend() {
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable t) {
                showInfo(t);
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                shareSuccess(4);
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        plat.share(getShareParams());
    }


    /**
     * Matches the throwable's simple class name to a message. Any unmatched error gives the
     * generic failure text.
     */
    private void showInfo(Throwable t) {
        String message;
        switch (t.getClass().getSimpleName()) {
            case "WechatClientNotExistException":
                message = "请先安装微信...";
                break;
            case "QQClientNotExistException":
                message = "请先安装QQ...";
                break;
            case "QQZoneClientNotExistException":
                message = "请先安装QQ空間...";
                break;
            case "SinalWeboClientNotExistException":
                message = "请先安装新浪...";
                break;
            default:
                message = "分享失败";
                break;
        }
        showToast(message);
    }

    /**
     * Non-OK results are ignored. When a comment window exists it receives the result. Otherwise a
     * result carrying "contentJson" is published with the request code as the push type.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (window != null) {
            window.onActivityResult(requestCode, resultCode, data);
        } else {
            if (data != null) {
                if (data.hasExtra("contentJson")) {
                    commitPush(data, requestCode);
                }
            }
        }
    }

    /**
     * Tells the server a share succeeded, which is skipped when contentId is empty.
     */
    private void shareSuccess(int parentType) {
        if (!TextUtils.isEmpty(contentId)) {//分享成功，请求后台分享量+1
            NetWorkFactory_2.shareSuccess(mContext, contentId, 0, parentType);
        }
    }

    /**
     * The popup is built and wired once and then reused. Bottom padding is recomputed on every
     * show. Example: with a navigation bar the padding is DP_20 plus the bar's height, otherwise
     * DP_20.
     */
    private void showReward() {
        if (rewardWindow == null) {
            rewardWindow = new CustomPopupWindow(mContext, R.layout.pop_reward, WxApplication.WIDTH, WxApplication.HEIGHT);
            rewardWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.thirty_transparent)));
            rewardWindow.setClickDismiss(R.id.rootView);
            MethodBean.setLayoutSize(rewardWindow.getView(R.id.iv_like), style_2.DP_25, style_2.DP_25);
            MethodBean.setLayoutMargin(rewardWindow.getView(R.id.iv_like), 0, 0, style_2.DP_12, 0);
            MethodBean.setTextViewSize_32((LRTextView) rewardWindow.getView(R.id.tv_title));
            MethodBean.setLayoutSize(rewardWindow.getView(R.id.ll_money1), 0, style_2.DP_61);
            MethodBean.setLayoutMargin(rewardWindow.getView(R.id.ll_money1), 0, style_2.DP_14, 0, 0);
            MethodBean.setLayoutSize(rewardWindow.getView(R.id.ll_money2), 0, style_2.DP_61);
            MethodBean.setLayoutMargin(rewardWindow.getView(R.id.ll_money2), 0, style_2.DP_7, 0, style_2.DP_18);
            final LRTextView tvMoney1 = (LRTextView) rewardWindow.getView(R.id.tv_money1);
            final LRTextView tvMoney2 = (LRTextView) rewardWindow.getView(R.id.tv_money2);
            final LRTextView tvMoney3 = (LRTextView) rewardWindow.getView(R.id.tv_money3);
            final LRTextView tvMoney4 = (LRTextView) rewardWindow.getView(R.id.tv_money4);
            final LRTextView tvMoney5 = (LRTextView) rewardWindow.getView(R.id.tv_money5);
            final LRTextView tvMoney6 = (LRTextView) rewardWindow.getView(R.id.tv_money6);
            MethodBean.setTextViewSize_38(tvMoney1);
            MethodBean.setTextViewSize_38(tvMoney2);
            MethodBean.setTextViewSize_38(tvMoney3);
            MethodBean.setTextViewSize_38(tvMoney4);
            MethodBean.setTextViewSize_38(tvMoney5);
            MethodBean.setTextViewSize_38(tvMoney6);
            MethodBean.setLayoutMargin(tvMoney2, style_2.DP_8, 0, style_2.DP_8, 0);
            MethodBean.setLayoutMargin(tvMoney5, style_2.DP_8, 0, style_2.DP_8, 0);
            LRTextView btnReward = (LRTextView) rewardWindow.getView(R.id.btn_reward);
            MethodBean.setTextViewSize_30(btnReward);
            MethodBean.setLayoutSize(btnReward, style_2.DP_92, style_2.DP_36);
            MethodBean.setLayoutMargin(btnReward, style_2.DP_19, 0, 0, 0);
            MethodBean.setLayoutSize(rewardWindow.getView(R.id.iv_lyb), style_2.DP_18, style_2.DP_18);
            LRTextView tvLyb = (LRTextView) rewardWindow.getView(R.id.tv_lyb);
            MethodBean.setTextViewSize_32(tvLyb);
            MethodBean.setTextViewSize_26((LRTextView) rewardWindow.getView(R.id.tv_congzhi));
            MethodBean.setLayoutMargin(tvLyb, style_2.DP_7, 0, style_2.DP_7, 0);
            MethodBean.setTextViewSize_28((LRTextView) rewardWindow.getView(R.id.tv_tip));
            final LRTextView tvTipCount = (LRTextView) rewardWindow.getView(R.id.tv_tip_count);
            MethodBean.setTextViewSize_32(tvTipCount);
            // The third amount starts out selected.
            tvMoney3.setSelected(true);
            // Keeps exactly one amount selected and copies its original string into the tip count
            // view, which the reward button later parses.
            class MoneyClickListener implements View.OnClickListener {

                @Override
                public void onClick(View v) {
                    tvMoney1.setSelected(false);
                    tvMoney2.setSelected(false);
                    tvMoney3.setSelected(false);
                    tvMoney4.setSelected(false);
                    tvMoney5.setSelected(false);
                    tvMoney6.setSelected(false);
                    v.setSelected(true);
                    LRTextView textView = (LRTextView) v;
                    tvTipCount.setText(textView.getOrignalString());
                }
            }

            MoneyClickListener clickListener = new MoneyClickListener();
            tvMoney1.setOnClickListener(clickListener);
            tvMoney2.setOnClickListener(clickListener);
            tvMoney3.setOnClickListener(clickListener);
            tvMoney4.setOnClickListener(clickListener);
            tvMoney5.setOnClickListener(clickListener);
            tvMoney6.setOnClickListener(clickListener);
            rewardWindow.getView(R.id.ll_lyb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goChongzhi();
                }
            });
            btnReward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isRewarding) {
                        return;
                    }
                    // Example: a balance of "100" with amount 50 rewards 50. Amount 100 compares
                    // equal, not greater, so the recharge dialog shows. A non-numeric amount or
                    // balance throws NumberFormatException, and the catch leaves canReward false,
                    // which also leads to the dialog.
                    String countStr = tvTipCount.getOrignalString();
                    if (countStr != null) {
                        String currency = UserDataManager.getInstance().getUserData().getLerayCurrency();
                        int targetCount = 0;
                        boolean canReward = false;
                        try {
                            targetCount = Integer.parseInt(countStr);
                            canReward = new BigDecimal(currency).compareTo(new BigDecimal(targetCount)) > 0;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (targetCount <= 0 || !canReward) {
                            showChongzhi();
                        } else {
                            reward(targetCount);
                        }
                    }
                }
            });
        }
        View contentView = rewardWindow.getView(R.id.ll_content);
        int bottomPadding = style_2.DP_20;
        boolean hasNavigationBar = HeightUtils.isNavigationBarExist(mContext);
        if (hasNavigationBar) {// 增加高度
            bottomPadding += HeightUtils.getNavigationHeight(mContext);
        }
        contentView.setPadding(style_2.DP_15, style_2.DP_13, style_2.DP_15, bottomPadding);
        updateRewardLyb();
        rewardWindow.showFullScreen(getWindow().getDecorView());
    }

    /**
     * Shows the current balance from user data, formatted by StringUtil.getShortNum. Does nothing
     * before the popup exists.
     */
    private void updateRewardLyb() {
        if (rewardWindow != null) {
            LRTextView tv_lyb = (LRTextView) rewardWindow.getView(R.id.tv_lyb);
            tv_lyb.setText(StringUtil.getShortNum(UserDataManager.getInstance().getUserData().getLerayCurrency()));
        }
    }

    /**
     * Both outcomes refresh user data so the balance updates and clear isRewarding. Only a win
     * closes the popup.
     */
    private void reward(int tipCount) {
        if (infoBean == null || infoBean.getHeadList() == null || infoBean.getHeadList().getUser() == null) {
            return;
        }
        isRewarding = true;
        String targetUserId = infoBean.getHeadList().getUser().getUserId();
        NetWorkFactory_2.userReward(mContext, targetUserId, contentId, tipCount, new RequestService.ObjectCallBack<BaseBean>() {
            @Override
            public void onWin(BaseBean<BaseBean> baseBean) {
                NetWorkFactory_2.upUserDatas(mContext);
                if (baseBean != null) {
                    showToast(baseBean.getMsg());
                }
                if (rewardWindow != null) {
                    rewardWindow.dismiss();
                }
                isRewarding = false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                NetWorkFactory_2.upUserDatas(mContext);
                if (ex != null) {
                    showToast(ex.getMessage());
                }
                isRewarding = false;
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onDone() {
            }

            @Override
            public boolean onObjectCache(BaseBean<BaseBean> baseBean) {
                return false;
            }
        });
    }

    /**
     * The dialog is built once. The right button cancels it and then goes to recharge.
     */
    private void showChongzhi() {
        if (noticeDialog == null) {
            noticeDialog = new CommonNoticeDialog(mContext);
            noticeDialog.setContent("您的乐鱼币不足");
            noticeDialog.setLeftContent("取消");
            noticeDialog.setRightContent("去充值");
            noticeDialog.setOnLeftClickListener(new CommonNoticeDialog.OnDialogClickListener() {
                @Override
                public void OnClick(View v) {
                    noticeDialog.cancel();
                }
            });
            noticeDialog.setOnRightClickListener(new CommonNoticeDialog.OnDialogClickListener() {
                @Override
                public void OnClick(View v) {
                    noticeDialog.cancel();
                    goChongzhi();
                }
            });
        }
        noticeDialog.show();
    }

    /**
     * Logged-in users open the recharge screen and set the flag so onResume refreshes the balance
     * afterwards. Others get the login notice.
     */
    private void goChongzhi() {
        if (UserDataManager.isLogin()) {
            ChongzhiActivity.launch(mContext);
            needUpdateUserInfo = true;
        } else {
            OperationManagementTools.noticeLogin(mContext);
        }
    }

    private NativeUnifiedAD mAdManager;
    /**
     * Every loaded ad is kept here so onResume can resume them and onDestroy can destroy them.
     */
    private List<NativeUnifiedADData> mAds = new ArrayList<>();
    private int lastRequestSize = 0;

    /**
     * Does nothing when ads are off. The manager and its listener are created once, and each call
     * asks for one ad.
     */
    private void requestNativeAd(final boolean isRefresh) {
        if(!WxApplication.showAd) return;
        if (mAdManager == null) {
            mAdManager = new NativeUnifiedAD(mContext, "YOUR_AD_POS_ID", new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> list) {

                    // Only the first loaded ad becomes a row. Example: relateStartPos 5 and
                    // lastRequestSize 4 give pos 0 to 3, because Math.random is below 1, so the ad
                    // lands at index 6 to 9. Comment indexes at or past that spot shift by one.
                    // bottomPos lies before the related rows and needs no shift.
                    if (mAds != null && list != null && list.size() > 0 && dataList.size() > 0) {
                        mAds.addAll(list);
                        NativeUnifiedADData ad = list.get(0);
                        DisplayDatas datas = new DisplayDatas();
                        datas.setTitle(ad.getDesc());
                        datas.setCommentCount(0);
                        List<String> tags = new ArrayList<>();
                        tags.add("广告");
                        datas.setTags(tags);
                        datas.setContentTag(ad.getTitle());
                        datas.setIconUrl(ad.getIconUrl());
                        datas.setNativeAd(ad);
                        DetailPostBean bean = new DetailPostBean();
                        bean.setDataObject(datas);
                        bean.setViewType(4);
                        // 随机插入到相关资讯中
                        int pos = (int) (Math.abs(Math.random() * lastRequestSize));
                        final int finalPosStart = relateStartPos + pos + 1;
                        dataList.add(finalPosStart, bean);
                        adapter.notifyItemRangeInserted(finalPosStart, 1);
                        if (commentPos >= finalPosStart) {
                            commentPos++;
                        }
                        if (commentLayoutPos >= finalPosStart) {
                            commentLayoutPos++;
                        }
                        // Setting the callback replaces any earlier ad callback on the adapter.
                        adapter.setCallback(new DetailPostAdapter.Callback() {
                            @Override
                            public void onAdClose(final int position) {
                                // The ad row's current index is looked up by identity, so rows
                                // added or removed before it in the meantime do not change which
                                // row goes.
                                int adPos = dataList.indexOf(bean);
                                if (adPos >= 0) {
                                    dataList.remove(adPos);
                                    adapter.notifyItemRemoved(adPos);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onNoAD(AdError adError) {

                }
            });
            mAdManager.setVideoPlayPolicy(1);
            mAdManager.setVideoADContainerRender(2);
        }
        // Each load requests a single ad.
        final int AD_SIZE = 1;
        mAdManager.loadData(AD_SIZE);
    }


}
