/*
 * Shows one live room. It reads a live id, and optionally a match id, from intent extras or a
 * deep-link URI, fetches the room details, and then fills in the author header, a two-page
 * chat/introduction pager, and either the player or a horizontal row of recommended rooms. For an
 * online room, play() sends the pull URL to getMatchNewSource and hands the first returned address
 * to the player view; the player's callbacks keep isLiveOnAir, the full/small layout and the
 * red-packet button in step. A broadcast receiver passes chat messages to the chat page, re-joins
 * the chat room after login or a socket reconnect, and counts pushed red packets, while the
 * red-packet dialog fragment reports its totals back through getRedPackListCallback. On back, the
 * page either offers floating-window playback or stops the player, and finish() releases the
 * chat-room and red-packet subscriptions, clears stored chat rows and destroys the player.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.svideo.common.utils.NotchScreenUtil;
import com.aliyun.vodplayerview.listener.OnRePlayListener;
import com.aliyun.vodplayerview.listener.OnStoppedListener;
import com.aliyun.vodplayerview.theme.Theme;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.circle.CirlcleLiveDetailBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.RedPackPushBean;
import com.norrilin.nnleraylib.bean.user.HxHistoryList;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.view.ChatRoomLiveView;
import com.norrilin.nnleraylib.lrnative.activity.circle.view.IntroductionView;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveVpAdapter;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.IndexTopTabsAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.HeightUtils;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.redpackdialog.AbsDialogFragment;
import com.norrilin.nnleraylib.view.redpackdialog.LiveRedPackListDialogFragment;
import com.norrilin.nnleraylib.view.remindialog.AlertWindowReminderDialog;
import com.norrilin.nnleraylib.view.remindialog.OnNegativeClickListener;
import com.norrilin.nnleraylib.view.remindialog.OnPositiveClickListener;
import com.norrilin.nnleraylib.view.remindialog.ReminderDialog;
import com.norrilin.nnleraylib.view.video.FloatingVideoManager;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.PermissionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;
import org.xutils.common.Callback;

/**
 * Acts as the click listener for the back, share and follow buttons, receives red-packet counts
 * from the list dialog, and is told when that dialog shows or hides so it can adjust the pager
 * padding and the red-packet button margin.
 */
public class SLivePlayerDetailsActivity2 extends BaseActivity implements View.OnClickListener,
        LiveRedPackListDialogFragment.GetRedPackListCallback,
        AbsDialogFragment.LifeCycleListener {

    /**
     * Tab models for the top strip; setViews rebuilds it with exactly two entries, tab type 0 at
     * index 0 and tab type 1 at index 1, so a tab index is also the pager page index in viewList.
     */
    private List<IndexTabsBean.DataBean> mTabList = new ArrayList<>();
    private IndexTopTabsAdapter tabAdapter;
    private AliyunVodPlayerView mAliyunVodPlayerView;
    private LRImageView ivHead;
    private LRTextView tvName, tvDesc, ivAttent;
    private IconTextView tvHead;
    private View circleLeftBack, share;
    /**
     * Room id used for the detail request, the red-packet queries, the share link and the
     * chat/red-packet release; the intent extra wins over the deep-link query because onCreate
     * reads it after getH5Data.
     */
    private String liveId;
    /**
     * When true, onBackPressed never offers floating-window playback and always goes on to close
     * the page.
     */
    private boolean isFromLiveAuthorList;
    private RecyclerView rvTab;
    private ViewPager mViewpager;
    /**
     * Index in mTabList of the tab currently marked clicked; selectTab and changeClick clear the
     * mark at this index before moving it, so it must stay within the rebuilt two-entry list.
     */
    private int lastSelectedPosition;
    private ChatRoomLiveView chatFragment;
    private IntroductionView introductionView;
    public LiveVpAdapter vpAdapter;
    /**
     * Becomes true on onPrepared or an AutoPlayStart info code and false on a player error;
     * onBackPressed offers the floating window only while it is true.
     */
    private boolean isLiveOnAir = false;
    private FrameLayout flVideo;
    /**
     * Set after layout by optimizeCutoutScreen; decides whether changeVideoOptionButtonMargin
     * turns the status-bar height into padding on the video frame.
     */
    private boolean hasCutout = false;
    /**
     * Starts as the intent or deep-link value, then setViews replaces it with the server's match
     * id; here it is only read when building the share URL.
     */
    private String matchId;

    private RecyclerView rvOther;
    private BaseRecycleViewAdapter<CirlcleLiveDetailBean> otherAdapter;
    private LRTextView tvOtherTitle;

    private ReminderDialog mReminderDialog;

    /**
     * Opens the room with the floating-window offer on back left enabled.
     */
    public static void launch (Context context, String liveId) {
        launch (context, liveId, false);
    }

    /**
     * Only liveId and the author-list flag are put as extras; matchId is filled in later from the
     * detail response.
     */
    public static void launch (Context context, String liveId, boolean isFromLiveAuthorList) {
        Intent intent = new Intent(context, SLivePlayerDetailsActivity2.class);
        intent.putExtra("liveId", liveId);
        intent.putExtra("fromLiveAuthor", isFromLiveAuthorList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_live_play_details_2);
        // Deep-link query values are read first, so an explicit liveId or matchId extra set below
        // overrides them.
        getH5Data();
        if (getIntent().hasExtra("liveId")) liveId = getIntent().getStringExtra("liveId");
        if (getIntent().hasExtra("matchId")) matchId = getIntent().getStringExtra("matchId");

        if (getIntent().hasExtra("fromLiveAuthor")) {
            isFromLiveAuthorList = getIntent().getBooleanExtra("fromLiveAuthor", false);
        }

        // The status bar is made transparent, which is why initViews and the red-packet setup add
        // style_2.statusBarHeight to the top and bottom margins of the overlay buttons.
        setStatusBarColor(mContext, Color.parseColor("#00000000"), true);

        // The order matters: initViews registers the receiver and starts the detail request, while
        // setViews and play() read rvTab and mAliyunVodPlayerView, which the later calls assign,
        // so the detail response has to arrive after onCreate returns. initRedPack must also
        // create btnRedPack and tvRedPackNum before any red-packet push or callback touches them.
        initViews();
        initRedPack();
        initAliyunPlayerView();
        setTabAndViewPager();
        // Subscribes to red-packet pushes for whatever liveId was resolved above; quiteWebSocket
        // releases the same subscription.
        initWebSocket();
    }

    /**
     * For deep links, liveId and matchId come from the URI query; Uri.getQueryParameter returns
     * null for a missing key, so a link without liveId leaves the field null unless an extra
     * supplies it.
     */
    private void getH5Data(){
        Uri url = getIntent().getData();
        if (url != null) {
            matchId =  url.getQueryParameter("matchId");
            liveId = url.getQueryParameter("liveId");
        }
    }

    /**
     * Latest room detail; it stays null until a response with code 200 arrives, and the receiver,
     * share and back handling all check it before using it.
     */
    private CirlcleLiveDetailBean respBean;

    /**
     * Builds the tab strip, the pager pages and the author header from respBean;
     * getCirlcleLiveDetailData calls it on each successful response.
     */
    private void setViews(){
        if (respBean == null) return;

        // Both lists are cleared first, so applying the data again does not append a second pair
        // of tabs and pages.
        if (mTabList != null && mTabList.size() > 0) {
            mTabList.clear();
        }
        if (viewList != null && viewList.size() > 0) {
            viewList.clear();
        }

        // The server value overwrites any match id from the intent or link, so the share URL
        // always uses the room's own match id once data has loaded.
        matchId = respBean.getMatchID();

        // Tab type 0 is what selectTab(0) looks for below; being added first, it also sits at the
        // same index as the chat page added first to viewList.
        IndexTabsBean.DataBean chatRoomTab = new IndexTabsBean.DataBean();
        chatRoomTab.setTabType(0);
        chatRoomTab.setTabName("聊天室");
        mTabList.add(chatRoomTab);
        IndexTabsBean.DataBean introductionTab = new IndexTabsBean.DataBean();
        introductionTab.setTabType(1);
        introductionTab.setTabName("简介");
        mTabList.add(introductionTab);

        // Pages are added in the same order as the tabs, because a tab click passes its index
        // straight to setCurrentItem and onPageSelected indexes mTabList with the page position.
        chatFragment = new ChatRoomLiveView(mContext, respBean);
        viewList.add(chatFragment);

        introductionView = new IntroductionView(mContext);
        viewList.add(introductionView);

        tabAdapter = new IndexTopTabsAdapter(this, mTabList);
        tabAdapter.setNormal(383);
        tabAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                mViewpager.setCurrentItem(postion);
            }
        });
        rvTab.setAdapter(tabAdapter);

        // The pager is looked up here rather than in initViews, so mViewpager stays null until the
        // first detail response; onPause, onResume, finish and the padding runnables all check for
        // that.
        mViewpager = findViewById(R.id.vpLiveDetail);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled (int i, float v, int i1) { }

            // Records the page and hands it to changeClick, which moves the tab highlight and
            // calls initDatas on the newly shown page.
            @Override
            public void onPageSelected (int position) {
                currentChildPage = position;
                changeClick(position);
            }

            @Override
            public void onPageScrollStateChanged (int i) { }
        });
        vpAdapter = new LiveVpAdapter(viewList);
        mViewpager.setAdapter(vpAdapter);
        // selectTab(0) marks the chat tab and calls initDatas itself, because a pager that is
        // already on page 0 does not report page 0 as newly selected.
        selectTab(0);

        if (respBean.getAuthor() != null) {
            tvName.setText(respBean.getAuthor().getAuthorName());
            // The fan count goes through getNumFormatW, followed by three spaces and the profile,
            // or by nothing when the profile is empty.
            tvDesc.setText(MethodBean.getNumFormatW(respBean.getAuthor().getFansCount() + "") + "粉丝   " + (!TextUtils.isEmpty(respBean.getAuthor().getProfile()) ? respBean.getAuthor().getProfile() : ""));
            // If the avatar fails to load, the IconTextView fallback is shown and given the author
            // name; both callbacks return false so Glide still handles the failure and the ready
            // image itself.
            ivHead.loadCircleHeadWithListener(respBean.getAuthor().getPhoto(), new RequestListener() {
                @Override
                public boolean onLoadFailed (GlideException e, Object model, Target target, boolean isFirstResource) {
                    tvHead.setVisibility(View.VISIBLE);
                    tvHead.setIconText18(respBean.getAuthor().getAuthorName());
                    return false;
                }

                @Override
                public boolean onResourceReady (Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
            // An isFlow of 1 means the author is followed; onClick reads the same value to decide
            // between follow and unfollow.
            if (respBean.getAuthor().getIsFlow() == 1) {
                ivAttent.setBackgroundResource(R.drawable.icon_guanzhu_2);
            } else {
                ivAttent.setBackgroundResource(R.drawable.icon_follow_add);
            }
        }

        if (introductionView != null) introductionView.setTvIntroductionText(respBean.getExplain());
    }


    private int nWidthInterval = 0;
    private int nWidthLeft = 0;
    private int nWidthRight = 0;
    /**
     * Spreads the tab titles across the screen width. widthAll is the shorter screen side minus
     * two circle_style_32 and two index_comment_26 margins, and the text budget assumes four
     * titles as wide as the sample at the 32 size plus one at the 36 size. The spare room divided
     * by six, rounded up, becomes the gap per item. For example, 700 px of width and 400 px of
     * text leave 300 px, which gives a gap of 50.
     */
    private void setTabAndViewPager () {
        float titleHeight32 = MethodBean.px2sp(mContext, MethodBean.calHeight(32));
        float tabiHeight36 = MethodBean.px2sp(mContext, MethodBean.calHeight(36));

        float width_video = MethodBean.getTextWidth(mContext, "视频", titleHeight32);
        float width_jianjie = MethodBean.getTextWidth(mContext, "头条", tabiHeight36);

        float widthAll = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) - style_2.circle_style_32 - style_2.index_comment_26 - style_2.index_comment_26 - style_2.circle_style_32;
        float widthAllText = width_video * 4 + width_jianjie;
        float widthEmpty = widthAll - widthAllText;
        float widthJianGe = widthEmpty / 6;
        nWidthInterval = (int)Math.ceil(widthJianGe);
        // When 10 px or less are spare, including a negative value on narrow screens, the fixed
        // StyleNumbers index_36 gap replaces the computed one.
        if (widthEmpty <= 10) {
            nWidthInterval = StyleNumbers.I().index_36;
        }
        // Left plus right always equals nWidthInterval, and at most index_comment_26 goes to the
        // right. For example, with a gap of 50 and an index_comment_26 of 20, left gets 30 and
        // right 20; with a gap of 15, left gets 15 and right 0.
        if (nWidthInterval > style_2.index_comment_26){
            nWidthLeft = nWidthInterval - style_2.index_comment_26;
            nWidthRight = style_2.index_comment_26;
        }
        else{
            nWidthLeft = nWidthInterval;
            nWidthRight = 0;
        }

        rvTab = (RecyclerView) findViewById(R.id.rv_tab);
        MethodBean.setViewMarginWithLinear(true,rvTab,0,style_2.DP_35,0,0, 0, 0);
        MethodBean.setRvHorizontal(rvTab, mContext);
        // The decoration gives every item the same left and right offsets, the first and last
        // included.
        rvTab.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets (Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = nWidthLeft;
                outRect.right = nWidthRight;
            }
        });
    }

    /**
     * Requests the room detail for liveId. Only code 200 applies the data; other codes show the
     * server message, and failures and cancels are silently ignored, which leaves the page empty.
     */
    private void getCirlcleLiveDetailData () {
        NetWorkFactory_2.getCirlcleLiveDetailData(this, liveId, new RequestService.ObjectCallBack<CirlcleLiveDetailBean>() {
            @Override
            public void onWin (BaseBean<CirlcleLiveDetailBean> baseBean) {
                if (baseBean.getCode() == 200) {
                    respBean = baseBean.getData();
                    setViews();
                    // Online rooms go to play(). Offline rooms hide the player, and INVISIBLE
                    // keeps its space in the layout, then show the recommended rooms, but only
                    // when the response has at least one.
                    if (respBean.isIsOnline()) {
                        play();
                    } else {
                        if (respBean.getRecommendLives() != null && respBean.getRecommendLives().size() > 0) {
                            mAliyunVodPlayerView.setVisibility(View.INVISIBLE);
                            // mList is the adapter's own backing list, so addAll followed by
                            // notifyDataSetChanged is enough to show the cards; the entries are
                            // appended to what is already there.
                            mList.addAll(respBean.getRecommendLives());
                            otherAdapter.notifyDataSetChanged();
                            tvOtherTitle.setVisibility(View.VISIBLE);
                            rvOther.setVisibility(View.VISIBLE);
                        }
                    }
                    // Red-packet counts are fetched for online and offline rooms alike, after the
                    // views exist.
                    prefetchRedPackList();
                } else {
                    showToast (baseBean.getMsg());
                }
            }

            @Override
            public void onFailed (Throwable throwable, boolean b) {}

            @Override
            public void onDone () {}

            @Override
            public boolean onObjectCache (BaseBean<CirlcleLiveDetailBean> baseBean) {return false;}

            @Override
            public void onCancel (Callback.CancelledException e) {}
        });
    }

    /**
     * Finds the first tab with the given type. For index 0 it moves the highlight and loads the
     * page directly, since the pager would not report a change; for any other index setCurrentItem
     * triggers onPageSelected, which does the same through changeClick.
     */
    private void selectTab (int type) {
        for (int i = 0; i < mTabList.size(); i++) {
            if (mTabList.get(i).getTabType() == type) {
                if (i == 0) {
                    currentChildPage = i;
                    // lastSelectedPosition must be a valid index of the freshly rebuilt list here,
                    // or get() throws.
                    mTabList.get(lastSelectedPosition).setClick(false);
                    lastSelectedPosition = 0;
                    mTabList.get(0).setClick(true);
                    tabAdapter.notifyDataSetChanged();
                    viewList.get(i).initDatas();
                } else {
                    mViewpager.setCurrentItem(i);
                }
                break;
            }
        }
    }

    /**
     * Clearing the old mark before setting the new one keeps a single tab highlighted; initDatas
     * runs on every selection of a page, not just the first.
     */
    private void changeClick (int position) {
        mTabList.get(lastSelectedPosition).setClick(false);
        lastSelectedPosition = position;
        mTabList.get(lastSelectedPosition).setClick(true);
        tabAdapter.notifyDataSetChanged();
        viewList.get(position).initDatas();
    }

    /**
     * The broadcast receiver is registered before the detail request starts; until respBean is
     * set, it drops every intent it receives.
     */
    private void initViews() {
        IntentFilter filter = new IntentFilter();
        BroadCastUtils.addChatRoom(filter);
        BroadCastUtils.addLoginAction(filter);
        BroadCastUtils.addSocketReConnect(filter);
        BroadCastUtils.addLiveHongbao(filter);
        // Registration is undone in onDestroy with the same receiver instance.
        BroadCastUtils.regist(this, mBroadcast, filter);

        ivHead = (LRImageView) findViewById(R.id.ivHead);
        tvName = (LRTextView) findViewById(R.id.tvName);
        tvDesc = (LRTextView) findViewById(R.id.tvDesc);
        ivAttent = (LRTextView) findViewById(R.id.ivAttent);
        tvHead = (IconTextView) findViewById(R.id.tvHead);

        MethodBean.setTextViewSize_30(tvName);
        MethodBean.setTextViewSize_22(tvDesc);
        MethodBean.setTextViewSize_26(ivAttent);

        MethodBean.setLayoutSize(findViewById(R.id.layoutUser),0, style_2.DP_48);
        MethodBean.setLayoutSize(ivHead, style_2.DP_32, style_2.DP_32);
        MethodBean.setLayoutMargin(ivHead, style_2.DP_15, 0, style_2.DP_8, 0);
        MethodBean.setLayoutSize(tvHead, style_2.DP_32, style_2.DP_32);
        MethodBean.setLayoutMargin(tvHead, style_2.DP_15, 0, style_2.DP_8, 0);
        MethodBean.setLayoutMargin(tvName, 0,style_2.DP_7, style_2.DP_10, 0);
        MethodBean.setLayoutMargin(tvDesc, 0, 0, style_2.DP_10, style_2.DP_5);
        MethodBean.setViewMarginWithRelative(true,ivAttent, style_2.DP_58,style_2.DP_22,0,0, style_2.DP_15,0);

        circleLeftBack = findViewById(R.id.circleLeftBack);
        share = findViewById(R.id.share);
        // The back and share buttons get the status-bar height as top margin because the status
        // bar above them is transparent.
        MethodBean.setViewMarginWithRelative(true, circleLeftBack,0,style_2.DP_44,0,style_2.statusBarHeight, style_2.DP_5,0);
        MethodBean.setViewMarginWithRelative(true, share,0,style_2.DP_44, style_2.DP_5,style_2.statusBarHeight, style_2.DP_5,0);
        circleLeftBack.setPadding(style_2.DP_10, 0, style_2.DP_10, 0);
        circleLeftBack.setOnClickListener(this);
        share.setOnClickListener(this);
        share.setPadding(style_2.DP_10, 0, style_2.DP_10, 0);
        ivAttent.setOnClickListener(this);

        // Padding starts at zero; optimizeCutoutScreen and changeVideoOptionButtonMargin replace
        // it once the cutout check has run.
        flVideo = findViewById(R.id.fl_video);
        flVideo.setPadding(0,0,0,0);

        rvOther = findViewById(R.id.rvOther);
        MethodBean.setRvHorizontal(rvOther, mContext);
        tvOtherTitle = findViewById(R.id.tvOtherTitle);
        MethodBean.setTextViewSize_24(tvOtherTitle);

        // Binds one recommended-room card per mList entry: a living icon, the cover with a default
        // image, a formatted hot count, the author name or an empty string, and the room name.
        otherAdapter = new BaseRecycleViewAdapter<CirlcleLiveDetailBean>(mContext, R.layout.live_other_recommend_item, mList) {
            @Override
            public void convert (BaseViewHolder holder, CirlcleLiveDetailBean item) {
                LRImageView ivLiving = (LRImageView) holder.getView(R.id.iconliving);
                MethodBean.setLayoutSize(ivLiving, style_2.DP_12, style_2.DP_12);
                LRImgLoadUtil.loadLocal(ivLiving, R.drawable.icon_living);

                LRImageView ivCover = (LRImageView) holder.getView(R.id.ivCover);
                MethodBean.setLayoutSize(ivCover, style_2.DP_152, style_2.DP_94);
                ivCover.loadImageWithDefault(item.getCoverPhoto(), R.drawable.default_video_hr);

                LRTextView tvPlay = (LRTextView) holder.getView(R.id.tvPlay);
                MethodBean.setTextViewSize_22(tvPlay);
                tvPlay.setText(MethodBean.getNumFormatW(item.getHotCount() + ""));

                LRTextView tvDesc = (LRTextView) holder.getView(R.id.tvDesc);
                MethodBean.setTextViewSize_22(tvDesc);
                if (item.getAuthor() != null && !TextUtils.isEmpty(item.getAuthor().getAuthorName())) {
                    tvDesc.setText(item.getAuthor().getAuthorName());
                } else {
                    tvDesc.setText("");
                }

                LRTextView tvTitle = (LRTextView) holder.getView(R.id.tvTitle);
                MethodBean.setTextViewSize_24(tvTitle);
                tvTitle.setText(item.getRoomName());
                // Only cards after the first get a left margin, so the row starts flush; the
                // margin is set back to zero in the other branch because holders are recycled
                // between positions.
                if (holder.getAdapterPosition() > 0) {
                    MethodBean.setMargin(holder.itemView, style_2.DP_10, 0, 0, 0);
                } else {
                    MethodBean.setMargin(holder.itemView, 0, 0, 0, 0);
                }
            }
        };
        rvOther.setAdapter(otherAdapter);
        otherAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick (View view, int position) {
                // The bounds check ignores clicks whose position no longer fits mList.
                if (position >= 0 && position < mList.size()) {
                    CirlcleLiveDetailBean bean = mList.get(position);
                    // Sport type 2, an empty match id or the string "0" open another instance of
                    // this room page by id; any other recommendation opens the match live page
                    // with its sport type and match id.
                    if (bean.getSportType() == 2 || TextUtils.isEmpty(bean.getMatchID()) || "0".equals(bean.getMatchID())) {
                        // 打开直播详情
                        SLivePlayerDetailsActivity2.launch(mContext, bean.getId());
                    } else {
                        // 跳转赛事直播
                        MatchBean matchBean = new MatchBean();
                        matchBean.setSportType(bean.getSportType());
                        matchBean.setMatchId(bean.getMatchID());
                        LiveActivity.lauch(mContext, matchBean);
                    }
                }
            }
        });

        // Cutout detection is posted to run after the decor view is laid out, while the detail
        // request below starts at once.
        optimizeCutoutScreen();
        getCirlcleLiveDetailData();
    }

    /**
     * Pager pages in tab order, so page i belongs to mTabList entry i; selectTab and changeClick
     * call initDatas through it.
     */
    private List<BaseView> viewList = new ArrayList<>();
    /**
     * Backing list of otherAdapter; only the offline branch of the detail response fills it.
     */
    private List<CirlcleLiveDetailBean> mList = new ArrayList<>();

    /**
     * Binds the player view and wires its callbacks; play() later supplies the source, and the
     * player fields set here decide the loading, on-air and full/small state of the page.
     */
    private void initAliyunPlayerView () {
        mAliyunVodPlayerView = (AliyunVodPlayerView) findViewById(R.id.video_view);
        // When the player's controls show or hide, the system bars follow them and the page's own
        // back and share buttons appear and disappear with them.
        mAliyunVodPlayerView.setOnShowHideListener(new AliyunVodPlayerView.OnShowHideListener() {
            @Override
            public void onShow() {
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.showSystemUI(mAliyunVodPlayerView.isFullScreenMode());
                    changeVideoOptionButtonMargin(mAliyunVodPlayerView.isFullScreenMode());
                }
                circleLeftBack.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
                updateViewpagerPaddingBottom();
            }

            @Override
            public void onHide() {
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.hideSystemUI(mAliyunVodPlayerView.isFullScreenMode());
                    changeVideoOptionButtonMargin(mAliyunVodPlayerView.isFullScreenMode());
                }
                circleLeftBack.setVisibility(View.GONE);
                share.setVisibility(View.GONE);
                updateViewpagerPaddingBottom();
            }
        });
        // DP_210 is the small-screen player height; onSmall restores the same value.
        MethodBean.setLayoutSize(mAliyunVodPlayerView,0, style_2.DP_210);
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.getControView().hideBackButton();
        mAliyunVodPlayerView.getControView().hideMoreButton();

        mAliyunVodPlayerView.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {
                share();
            }
        });

        mAliyunVodPlayerView.getControView().getRightTimeTextView().setVisibility(View.GONE);
        mAliyunVodPlayerView.setPlayingCache(false, ConstantsBean.CATCH_PATH_LIVE, 60 * 60, 300L);
        mAliyunVodPlayerView.setTheme(Theme.Blue);
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setAlwaysHideInfoBar(true);
        mAliyunVodPlayerView.setNetLoadingResId(R.drawable.bg_video_loading, true);
        //网络连接中...
        mAliyunVodPlayerView.setmOnPreparingListener(new AliyunVodPlayerView.OnPreparingListener() {
            @Override
            public void onPreparing() {
                mAliyunVodPlayerView.showLoading();
            }
        });

        // Both a prepared source and an AutoPlayStart info code count as on air; only onError sets
        // the flag back to false.
        mAliyunVodPlayerView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                isLiveOnAir = true;
                mAliyunVodPlayerView.hideLoading();
            }
        });

        mAliyunVodPlayerView.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo (InfoBean infoBean) {
                if (infoBean.getCode() == InfoCode.AutoPlayStart) {
                    isLiveOnAir = true;
                }
            }
        });

        mAliyunVodPlayerView.setNetConnectedListener(new AliyunVodPlayerView.NetConnectedListener() {
            @Override
            public void onReNetConnected(boolean isReconnect) { }

            @Override
            public void onNetUnConnected() { }
        });

        mAliyunVodPlayerView.setOnStoppedListener(new OnStoppedListener() {
            @Override
            public void onStop() {
                mAliyunVodPlayerView.hideLoading();
            }
        });
        // After an error the player's title bar is kept hidden, but the page's own back and share
        // buttons are forced visible so the user can still leave or share.
        mAliyunVodPlayerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError (ErrorInfo errorInfo) {
                isLiveOnAir = false;
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.hideLoading();
                    mAliyunVodPlayerView.setTitleBarCanShow(false);
                }
                if (share != null) share.setVisibility(View.VISIBLE);
                if (circleLeftBack != null) circleLeftBack.setVisibility(View.VISIBLE);
            }
        });

        mAliyunVodPlayerView.setmOnPlayerViewClickListener(new AliyunVodPlayerView.OnPlayerViewClickListener() {
            @Override
            public void onClick (AliyunScreenMode screenMode, AliyunVodPlayerView.PlayViewType viewType) {
            }
        });
        mAliyunVodPlayerView.setOrientationChangeListener(new AliyunVodPlayerView.OnOrientationChangeListener() {
            @Override
            public void orientationChange(boolean isLandscape, AliyunScreenMode currentMode) {
            }
        });
        // Both directions set rebuildRedPackDialog, so the next showRedPackList creates a new
        // dialog with the matching orientation.
        mAliyunVodPlayerView.setOnFullSmallListener(new AliyunVodPlayerView.OnFullSmallListener() {
            @Override
            public void onfull() {
                isVideoFullMode = true;
                rebuildRedPackDialog = true;

                // 全屏时，使键盘不顶起视频展示窗口
                InputMethodManager imm = (InputMethodManager) getSystemService (Context.INPUT_METHOD_SERVICE);
                // peekDecorView returns null when the decor view has not been created yet, in
                // which case the keyboard step is skipped.
                View decorView = getWindow().peekDecorView();
                if (imm != null && decorView != null) {
                    imm.hideSoftInputFromWindow (decorView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }

                // 全屏时，滑动返回关闭
                disableSwipeBack();

                mAliyunVodPlayerView.showSystemUI(true);
                // MATCH_PARENT is passed for both sides here so the player fills its parent in full
                // screen.
                MethodBean.setLayoutSize(mAliyunVodPlayerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                changeVideoOptionButtonMargin(true);
                // In full screen the red-packet button also hides when none are still available;
                // see setShowRedPackButton.
                setShowRedPackButton();
            }

            @Override
            public void onSmall() {
                isVideoFullMode = false;
                rebuildRedPackDialog = true;
                enableSwipeBack();
                mAliyunVodPlayerView.showSystemUI(false);
                // Restores the fixed small height used in initAliyunPlayerView, and the layout
                // pass that follows also recalculates the button margins for small mode.
                MethodBean.setLayoutSize(mAliyunVodPlayerView, ViewGroup.LayoutParams.MATCH_PARENT, style_2.DP_210, true);
                changeVideoOptionButtonMargin(false);
                updateViewpagerPaddingBottom();
                setShowRedPackButton();
            }
        });
        mAliyunVodPlayerView.disableNativeLog();
    }

    @Override
    protected void onPause () {
        super.onPause();

        // Pager bottom padding is reset whenever the page leaves the foreground.
        if (mViewpager != null) mViewpager.setPadding(0, 0, 0, 0);
    }

    @Override
    public void finish () {
        // Removes the padding runnable before teardown, so a queued run cannot touch the pager
        // after the page closes.
        if (mViewpager != null) mViewpager.removeCallbacks(vpPaddingUpdatingRunnable);

        // Teardown happens in finish, so it runs on every path that calls finish, including the
        // floating-window and reminder-dialog callbacks.
        quiteWebSocket();
        // The size check covers the case where no detail response arrived and the list is still
        // empty.
        if (mTabList != null && mTabList.size() > lastSelectedPosition)
            mTabList.get(lastSelectedPosition).setClick(false);
        // Deletes every stored HxHistoryList row when the page closes.
        LitePal.deleteAll(HxHistoryList.class);
        if (mAliyunVodPlayerView != null) {
            // The player is destroyed and nulled here; the play() callbacks and onBackPressed
            // check mAliyunVodPlayerView for null because they can run afterwards.
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }

        // Clears the listener set in showFloatingVideo so the manager no longer refers to this
        // activity.
        FloatingVideoManager.instance().setPermissionListener(null);
        super.finish();
    }

    /**
     * Returns true only when the back press was used to show the overlay-permission reminder. It
     * returns false when the floatingVideo preference is off, and also when permission is already
     * granted, because showFloatingVideo always returns false, so onBackPressed then goes on with
     * its normal steps.
     */
    private boolean showFloatingVideoOnBackPressed() {
        boolean showFloatingVideo = mShareUtil.getValue("floatingVideo", true);
        if (!showFloatingVideo){
            return false;
        }

        if (!PermissionUtil.hasPermission(mContext)) {
            // The reminder dialog is built once and reused on later back presses.
            if (mReminderDialog == null) {
                mReminderDialog = new AlertWindowReminderDialog(this)
                        .setOnPositiveClickListener(new OnPositiveClickListener() {
                            @Override
                            public void onPositiveClick (Dialog dialog) {
                                // On the positive button, the dialog closes and the floating
                                // window is started; its permission listener finishes the page on
                                // both success and failure.
                                dialog.dismiss();
                                showFloatingVideo();
                            }
                        }).setOnNegativeClickListener(new OnNegativeClickListener() {
                            @Override
                            public void onNegativeClick (Dialog dialog) {
                                // On the negative button, the refusal is saved in floatingVideo so
                                // later back presses skip this path, and the page closes.
                                if (mShareUtil != null) mShareUtil.setValue("floatingVideo", false);
                                dialog.dismiss();
                                finish();
                            }
                        });
            }
            mReminderDialog.show();
            return true;
        } else {
            return showFloatingVideo();
        }
    }

    /**
     * Starts floating playback of the pull URL with an intent that targets this activity and
     * carries liveId. respBean is non-null here because onBackPressed only reaches this path after
     * checking it.
     */
    private boolean showFloatingVideo() {
        Intent intent = new Intent(mContext, SLivePlayerDetailsActivity2.class);
        intent.putExtra("liveId", liveId);
        FloatingVideoManager.instance().setPermissionListener(new PermissionListener() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onFail() {
                if (mReminderDialog != null) mReminderDialog.dismiss();
                // The toast tells the user that permission was not obtained and that small-window
                // playback can be switched on and off in the personal-centre settings.
                showToast("权限获取失败，小窗播放功能可以在\"个人中心-设置\"中开启和关闭。");
                finish();
            }
        }).show(respBean.getPullUrl(), intent);
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume () {
        super.onResume();

        // Pager padding is reset on return as well, before the portrait UI flags are reapplied and
        // the player and chat page resume.
        if (mViewpager != null) mViewpager.setPadding(0, 0, 0, 0);

        updatePlayerViewMode();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
        }
        if (chatFragment != null) chatFragment.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    protected void onDestroy () {
        BroadCastUtils.unRegist(this, mBroadcast);
        // Cancels a re-join that the receiver may have posted, so it cannot run after the page is
        // destroyed.
        myHandler.removeCallbacks(runableJoin);
        // Closes any chat keyboard layout or dialog that is still open before the activity goes.
        if (chatFragment != null) chatFragment.hideKeyLayout();
        if (chatFragment != null) chatFragment.hideDialog();
        canPlayList = true;

        super.onDestroy();
    }

    /**
     * Back handling runs in a fixed order: first the floating-window offer, which needs loaded
     * data, a room on air, not coming from the author list, and a small-screen player; then
     * leaving full screen; then closing the chat keyboard layout; then the chat dialog. Only when
     * none of these consumes the press is the player stopped and the activity closed.
     */
    @Override
    public void onBackPressed () {
        if (respBean != null) {
            if (isLiveOnAir) {
                if (!isFromLiveAuthorList && mAliyunVodPlayerView != null && !mAliyunVodPlayerView.isFullScreenMode()) {
                    if (showFloatingVideoOnBackPressed()) {
                        // 小窗播放
                        return;
                    }
                }
            }
        }

        if (mAliyunVodPlayerView != null) {
            if (mAliyunVodPlayerView.isFullScreenMode()) {
                // Full screen is left by clicking the control's screen-mode button, so the
                // player's own onSmall callback restores the layout.
                mAliyunVodPlayerView.getControView().getScreenModeBtn().performClick();
                return;
            }
        }
        if (chatFragment != null && chatFragment.hideKeyLayout() ) return;
        if (chatFragment != null && chatFragment.hideDialog() ) return;
        // Playback is stopped only after the chat keyboard and dialog checks, so a back press that
        // only closes the keyboard leaves the video playing.
        if (mAliyunVodPlayerView != null) mAliyunVodPlayerView.stop();
        super.onBackPressed();
        List<String> idList = new ArrayList<>();
        if (respBean != null) idList.add(respBean.getMatchID());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            myHandler.post(new Runnable() {
                @Override
                public void run () {
                    finish();
                }
            });
        }
    }

    /**
     * Sends respBean's pull URL to getMatchNewSource and plays the first address that comes back.
     * A replay request from the player calls play() again and goes through the same step.
     */
    private void play() {
        // MethodBean.canMobileNetPlayVideo is a static flag, so a mobile-data choice made on one
        // page carries over to every later player.
        mAliyunVodPlayerView.setNeverShowNetTipsView(MethodBean.canMobileNetPlayVideo);
        mAliyunVodPlayerView.setmOnRePlayListener(new OnRePlayListener() {
            @Override
            public void rePlay () {
                play();
            }
        });

        mAliyunVodPlayerView.setOnNetTipsOptionClickListener(new AliyunVodPlayerView.OnNetTipsOptionClickListener() {
            @Override
            public boolean onContinuePlay() {
                // Both network-tip choices only update the shared flag before returning false to
                // the player.
                MethodBean.canMobileNetPlayVideo = true;
                return false;
            }

            @Override
            public boolean onStopPlay() {
                MethodBean.canMobileNetPlayVideo = false;
                return false;
            }
        });

        // The loading indicator shows during the request, hides on any response, then shows again
        // once a source is set, until onPrepared, onStop or onError hides it.
        mAliyunVodPlayerView.showLoading();
        ArrayList<String> playUrls = new ArrayList<>();
        playUrls.add(respBean.getPullUrl());
        NetWorkFactory_2.getMatchNewSource(mContext, playUrls, new RequestService.ListCallBack<String>() {
            @Override
            public void onWin (BaseListBean<String> baseListBean) {
                if (mAliyunVodPlayerView != null) mAliyunVodPlayerView.hideLoading();
                // A null or empty address list leaves the player idle with the loading indicator
                // already hidden.
                if (baseListBean == null || baseListBean.getData() == null || baseListBean.getData().size() <= 0)
                    return;
                // finish() may have nulled the player while the request was in flight.
                if (mAliyunVodPlayerView == null) return;
                UrlSource urlSource = new UrlSource();
                // Only the first returned address is used; the title is set to an empty string.
                urlSource.setUri(baseListBean.getData().get(0));
                urlSource.setTitle("");
                mAliyunVodPlayerView.showLoading();
                mAliyunVodPlayerView.setLocalSource(urlSource);
            }

            @Override
            public void onFailed (Throwable throwable, boolean b) {
                if (mAliyunVodPlayerView != null) mAliyunVodPlayerView.hideLoading();
            }

            @Override
            public boolean onObjectCache (BaseListBean<String> baseListBean) {return false;}

            @Override
            public void onCancel(Callback.CancelledException e) {}

            @Override
            public void onDone() {}
        });
    }

    /**
     * 更新视频显示模式
     */
    private void updatePlayerViewMode() {
        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            // Only portrait is handled: the window's full-screen flag is cleared and the player's
            // system UI is made visible; in landscape nothing changes.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                mAliyunVodPlayerView.getLayoutParams();
            }
        }
    }

    /**
     * True for a fixed list of device codes, compared without case; two of them also require a
     * matching manufacturer.
     */
    protected boolean isStrangePhone() {
        return "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
    }

    @Override
    public void onWindowFocusChanged (boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The portrait flags are reapplied on every focus change, whether focus is gained or lost.
        updatePlayerViewMode();
    }

    /**
     * Builds an H5 link with the same matchId and liveId query keys that getH5Data reads, plus a
     * pageurl tag. The title falls back to fixed text when the room name is empty, and the
     * description falls back to the tag when the explain text is empty.
     */
    private void share () {
        if (respBean == null) return;
        String url = Apiconst.LY_H5_SERVER + "openApp/index.html#/pages/openApp/openApp?matchId=" + matchId + "&liveId=" + liveId + "&pageurl=openlivedetails2";
        Platform.ShareParams params = OperationManagementTools.getShareParams (
                TextUtils.isEmpty(respBean.getRoomName()) ? "直播详情分享" : respBean.getRoomName(),
                url, url,
                TextUtils.isEmpty(respBean.getExplain()) ? respBean.getTag() : respBean.getExplain(),
                "", "");
        CustorSharePopuView custorSharePopuView = new CustorSharePopuView(mContext, params, true, 1);
        custorSharePopuView.setBackInfoListener (new CustorSharePopuView.BackInfoListener() {
            @Override
            public void onBack (String backString) {
                showToast (backString);
            }
        });
        custorSharePopuView.setShareType(3);
        custorSharePopuView.setShareID(liveId);
        custorSharePopuView.setReportCallBack(new CustorSharePopuView.ReportCallBack() {
            @Override
            public void noInsBack() {
            }
            @Override
            public void collectBack () {
            }
            @Override
            public void shieldBack () {
            }
            @Override
            public void shieldUserBack() {
            }
            // Only the report action does anything: when author data exists, it opens a report
            // popup anchored on the player view with the room id and the author's user id.
            @Override
            public void reportBack () {
                if ((respBean != null) && (respBean.getAuthor()) != null) {
                    IndexLayoutCreaterManager.showPopupWindow (mContext, mAliyunVodPlayerView, 5, respBean.getId(), "", "", respBean.getAuthor().getUserId(), new IndexLayoutCreaterManager.onPPviewDissmissListener() {
                        @Override
                        public void onDissmiss() { }
                    });
                }
            }
        });
    }
    /**
     * Set by the player's full/small callbacks; setShowRedPackButton and showRedPackList read it
     * for button visibility and dialog orientation.
     */
    private boolean isVideoFullMode = false;

    @Override
    public void onClick (View v) {
        int id = v.getId();
        if (id == R.id.share) {
            share();
        } else if (id == R.id.circleLeftBack) {
            // In full screen the page's back button only shrinks the player instead of leaving the
            // page.
            if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.getScreenMode() == AliyunScreenMode.Full) {
                mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Small, false);
            } else {
                onBackPressed();
            }
        } else if (id == R.id.ivAttent) {
            // 跳登录
            if (!WxApplication.isLogin()) {
                AccountActivity.lauch(mContext);
                return;
            }
            if (respBean == null || respBean.getAuthor() == null) return;

            // isCancle is captured before the request; on success, isFlow and the icon flip
            // according to it, while a failure leaves both unchanged.
            boolean isCancle = respBean.getAuthor().getIsFlow() == 1;

            OperationManagementTools.userFarouriteAction(mContext,
                    respBean.getAuthor().getUserId(),
                    201, isCancle, "", new ActionCallBack() {
                        @Override
                        public void onSuccess(String msg) {
                            if (isCancle) {
                                respBean.getAuthor().setIsFlow(0);
                                ivAttent.setBackgroundResource(R.drawable.icon_follow_add);
                            } else {
                                respBean.getAuthor().setIsFlow(1);
                                ivAttent.setBackgroundResource(R.drawable.icon_guanzhu_2);
                            }
                        }

                        @Override
                        public void onFailed(String msg) {

                        }
                    });
        }
    }

    /**
     * Handles chat messages, login or reconnect events, and red-packet pushes; every intent is
     * dropped while respBean is still null.
     */
    private BroadcastReceiver mBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive (Context context, Intent intent) {
            if (intent == null) return;
            if (respBean == null) return;
            // requireNonNull throws if a broadcast arrives without an action.
            String action = Objects.requireNonNull(intent.getAction());
            switch (action) {
                case "ChatRoom":
                    if (chatFragment == null) return;
                    Serializable serializable = intent.getSerializableExtra("ConversionItem");
                    if (null != serializable) {
                        // The ConversionItem extra is cast straight to HxHistoryList; a different
                        // Serializable type would throw here.
                        HxHistoryList chatRoomSocketBean = (HxHistoryList) serializable;
                        chatFragment.refreshList(chatRoomSocketBean);
                    }
                    break;
                // Login and socket reconnect share one path: the chat and red-packet subscriptions
                // are released now, the room is re-joined 500 ms later, and the red-packet counts
                // are refreshed.
                case "LOGIN":
                case "socket_re_connect":
                    quiteWebSocket();
                    myHandler.postDelayed(runableJoin, 500);
                    prefetchRedPackList();
                    break;
                case "live_hongbao":
                    // Only a pushed packet whose number is above 0 shows the button and adds one
                    // to the count; the badge text and visibility are refreshed either way.
                    if (intent.hasExtra("live_red_pack")) {
                        Serializable rpSerializable = intent.getSerializableExtra("live_red_pack");
                        if (rpSerializable instanceof RedPackPushBean.DataBeanX.DataBean) {
                            RedPackPushBean.DataBeanX.DataBean redPackBean = (RedPackPushBean.DataBeanX.DataBean)rpSerializable;
                            if (redPackBean.getNumber() > 0) {
                                btnRedPack.setVisibility(View.VISIBLE);
                                redPackAvailableCount++;
                            }
                            tvRedPackNum.setText(String.valueOf(redPackAvailableCount));
                            tvRedPackNum.setVisibility(redPackAvailableCount > 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Re-joins the chat room using respBean's id and subscribes to red packets again; respBean is
     * non-null here because the receiver only posts this after checking it.
     */
    private Runnable runableJoin = new Runnable() {
        @Override
        public void run() {
            if (chatFragment != null) {
                chatFragment.joinChatRoom (respBean.getId());
            }
            initWebSocket();
        }
    };

    /**
     * Posted so that it runs once the decor view is laid out, because getRootWindowInsets needs an
     * attached view. Below API 28 only NotchScreenUtil decides; from 28 a display cutout in the
     * root insets also counts.
     */
    private void optimizeCutoutScreen(){
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                LinearLayout llContent = findViewById(R.id.ll_content);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    hasCutout = NotchScreenUtil.checkNotchScreen(getApplicationContext());
                } else {
                    hasCutout = getWindow().getDecorView().getRootWindowInsets().getDisplayCutout() != null
                            || NotchScreenUtil.checkNotchScreen(getApplicationContext());
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { //支持刘海屏

                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    // SHORT_EDGES lets the window draw into the cutout area along the short screen
                    // edges.
                    params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    getWindow().setAttributes(params);

                }
                if (hasCutout) {
                    flVideo.setPadding(0, style_2.statusBarHeight, 0, 0);

                } else {
                    flVideo.setPadding(0, 0, 0, 0);
                }
                // Applies the small-mode padding and button margins now that hasCutout is known.
                changeVideoOptionButtonMargin(false);

            }
        });
    }

    /**
     * With a cutout, full screen turns the status-bar height into left padding on the video frame
     * and a left margin on the back button, while small mode puts it back as top padding. Without
     * a cutout the frame has no padding, and only the button margins change between the two modes.
     */
    private void changeVideoOptionButtonMargin (boolean isFull) {
        if (isFull) {
            MethodBean.setViewMarginWithRelative(false, share,0,style_2.DP_44, style_2.DP_5,style_2.DP_18, style_2.DP_5,0);
            if (hasCutout) {
                flVideo.setPadding(style_2.statusBarHeight, 0, 0, 0);
                MethodBean.setViewMarginWithRelative(false, circleLeftBack,0,style_2.DP_44,style_2.statusBarHeight,style_2.DP_18, style_2.DP_5,0);
            } else {
                MethodBean.setViewMarginWithRelative(false, circleLeftBack,0,style_2.DP_44,0,style_2.statusBarHeight, style_2.DP_5,0);
            }
        } else {
            if (hasCutout) {
                flVideo.setPadding(0, style_2.statusBarHeight, 0, 0);
                MethodBean.setViewMarginWithRelative(false, circleLeftBack,0,style_2.DP_44,0,style_2.statusBarHeight, style_2.DP_5,0);
                MethodBean.setViewMarginWithRelative(false, share,0,style_2.DP_44, style_2.DP_5,style_2.statusBarHeight, style_2.DP_5,0);
            } else {
                flVideo.setPadding(0, 0, 0, 0);
                MethodBean.setViewMarginWithRelative(false, circleLeftBack,0,style_2.DP_44,0,style_2.statusBarHeight, style_2.DP_5,0);
                MethodBean.setViewMarginWithRelative(false, share,0,style_2.DP_44, style_2.DP_5,style_2.statusBarHeight, style_2.DP_5,0);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // 红包
    // ---------------------------------------------------------------------------------------------
    private View btnRedPack;
    /**
     * Badge on the red-packet button that shows the number of packets still available.
     */
    private TextView tvRedPackNum;
    private LiveRedPackListDialogFragment mRedPackListDialog;
    /**
     * Count of packets still available; getRedPackListCallback sets it, and each pushed packet
     * with a positive number adds one.
     */
    private int redPackAvailableCount = 0;
    /**
     * Total from the last list fetch; in small mode alone it decides whether the button shows.
     */
    private int redPackTotal = 0;

    /**
     * Set by every full/small switch; showRedPackList then creates a new dialog with the matching
     * orientation and clears the flag.
     */
    private boolean rebuildRedPackDialog = false;

    // 初始化红包
    private void initRedPack () {
        btnRedPack = findViewById(R.id.btn_red_pack);
        // The bottom margin starts at DP_48 plus the status-bar height; updateRedPackMarginBottom
        // may add the navigation-bar height to it later.
        MethodBean.setMargin(btnRedPack, 0, 0, style_2.DP_9, style_2.DP_48 + style_2.statusBarHeight);

        tvRedPackNum = btnRedPack.findViewById(R.id.tv_red_pack_num);
        MethodBean.setTextViewSize_18(tvRedPackNum);
        tvRedPackNum.setPadding(style_2.DP_4, 0, style_2.DP_4, 0);
        tvRedPackNum.setMinWidth(style_2.DP_16);
        MethodBean.setMargin(tvRedPackNum, -2, style_2.DP_16, style_2.DP_40, 0, 0, 0, true);

        ImageView ivRedPack = btnRedPack.findViewById(R.id.iv_red_pack);
        MethodBean.setMargin(ivRedPack, style_2.DP_48, style_2.DP_62, 0, style_2.DP_2, style_2.DP_4, 0, true);
        ivRedPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                showRedPackList();
            }
        });
        initRedPackListDialog ();
    }

    /**
     * A new fragment starts without the orientation set on the previous one; showRedPackList sets
     * it right after rebuilding.
     */
    private void initRedPackListDialog () {
        mRedPackListDialog = new LiveRedPackListDialogFragment();
        mRedPackListDialog.setGetRedPackListCallback(this);
        mRedPackListDialog.setLifeCycleListener(this);
    }

    /**
     * Queries the list through the dialog without showing it; the dialog is created first if
     * needed, and the counts come back through getRedPackListCallback, which updates the button.
     */
    private void prefetchRedPackList () {
        if (mRedPackListDialog == null) {
            initRedPackListDialog();
        }
        mRedPackListDialog.getRedPackList(mContext, liveId, 3);
    }

    /**
     * Logged-in users get the dialog for this room, rebuilt first if the screen mode changed;
     * anyone else is sent to the account page instead.
     */
    private void showRedPackList () {
        if (UserDataManager.isLogin()) {
            if (rebuildRedPackDialog) {
                initRedPackListDialog();
                mRedPackListDialog.setOrientation(isVideoFullMode ? 1 : 0);
                rebuildRedPackDialog = false;
            }
            mRedPackListDialog.setRelatedId(liveId);
            mRedPackListDialog.setType(3);
            mRedPackListDialog.show(getSupportFragmentManager(), "LiveRedPackListDialogFragment");
        } else {
            AccountActivity.launch(mContext, -10001, true);
        }
    }

    @Override
    public void getRedPackListCallback (int redPackTotal, int availableCount) {
        this.redPackTotal = redPackTotal;
        redPackAvailableCount = availableCount;
        setShowRedPackButton();
    }

    /**
     * The badge shows the available count only when it is above zero. In small mode the button
     * shows whenever the total is positive; in full screen at least one packet must still be
     * available. For example, a total of 3 with 0 available keeps the button visible in small mode
     * and hides it in full screen.
     */
    private void setShowRedPackButton () {
// 可抢红包数量
        if (tvRedPackNum != null) {
            if (redPackAvailableCount > 0) {
                tvRedPackNum.setText(String.valueOf(redPackAvailableCount));
                tvRedPackNum.setVisibility(View.VISIBLE);
            } else {
                tvRedPackNum.setVisibility(View.GONE);
            }
        }

        if (btnRedPack != null) {
            if (isVideoFullMode) {
                btnRedPack.setVisibility(redPackTotal <= 0 || redPackAvailableCount <= 0 ? View.GONE : View.VISIBLE);
            } else {
                btnRedPack.setVisibility(redPackTotal <= 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

     /**
      * Pads the pager bottom by the navigation-bar height when a navigation bar exists, and raises
      * the red-packet button by the same amount.
      */
     private Runnable vpPaddingUpdatingRunnable = new Runnable() {
        @Override
        public void run() {
            if (mViewpager != null) {
                int navigationHeight = HeightUtils.isNavigationBarExist(SLivePlayerDetailsActivity2.this) ? HeightUtils.getNavigationHeight(SLivePlayerDetailsActivity2.this) : 0;
                mViewpager.setPadding(0, 0, 0, navigationHeight);
            }

            updateRedPackMarginBottom(false);
        }
    };

    /**
     * Posted on both dialog show and hide: it gives the pager no bottom padding and a red-packet
     * margin without the navigation bar.
     */
    private Runnable vpPaddingRunnableWithDialog = new Runnable() {
        @Override
        public void run() {
            if (mViewpager != null) {
                mViewpager.setPadding(0, 0, 0, 0);
            }
            updateRedPackMarginBottom(true);
        }
    };

    private void updateViewpagerPaddingBottom () {
    }

    @Override
    public void onDialogFragmentShow (AbsDialogFragment dialog) {
        // The change is posted, so it runs on the pager's next main-thread message instead of
        // inside the dialog callback.
        if (mViewpager != null) mViewpager.post(vpPaddingRunnableWithDialog);

        // Logs the navigation-bar, screen and status-bar heights at error level for diagnosis.
        Log.e ("Height onDialogShow", "NavBar=" + HeightUtils.getNavigationHeight (mContext));
        Log.e ("Height onDialogShow", "Screen Height="+ WxApplication.HEIGHT);
        Log.e ("Height onDialogShow", "Screen Height=" + mContext.getResources().getDisplayMetrics().heightPixels);
        Log.e ("Height onDialogShow", "Status Height="+ HeightUtils.getRealHeight(this));
        Log.e ("Height onDialogShow", "Status Height="+ StyleNumbers.I().statusBarHeight);
    }

    @Override
    public void onDialogFragmentHide (AbsDialogFragment dialog) {
        // Hiding the dialog posts the same runnable as showing it, so both leave the pager padding
        // at zero.
        if (mViewpager != null) mViewpager.post (vpPaddingRunnableWithDialog);

        Log.e ("Height onDialogShow", "NavBar=" + HeightUtils.getNavigationHeight (mContext));
        Log.e ("Height onDialogShow", "Screen Height="+ WxApplication.HEIGHT);
        Log.e ("Height onDialogShow", "Screen Height=" + mContext.getResources().getDisplayMetrics().heightPixels);
        Log.e ("Height onDialogShow", "Status Height="+ HeightUtils.getRealHeight(this));
        Log.e ("Height onDialogShow", "Status Height="+ StyleNumbers.I().statusBarHeight);
    }

    /**
     * The bottom margin is DP_48 plus the status-bar height, plus the navigation-bar height when
     * there is no dialog and a navigation bar exists. For example, with 48, 24 and 48 px, that is
     * 72 px with a dialog and 120 px without one.
     */
    private void updateRedPackMarginBottom (boolean withDialog) {
        if (btnRedPack != null) {
            int bottomMargin = withDialog
                    ? style_2.DP_48 + style_2.statusBarHeight
                    : style_2.DP_48 + style_2.statusBarHeight + (HeightUtils.isNavigationBarExist(SLivePlayerDetailsActivity2.this) ? HeightUtils.getNavigationHeight(SLivePlayerDetailsActivity2.this) : 0);
            MethodBean.setMargin(btnRedPack, 0, 0, style_2.DP_9, bottomMargin);
        }
    }

    private void initWebSocket() {
        // Subscribes to red-packet pushes for liveId with type 3, the same type that
        // quiteWebSocket releases.
        PushUtils.I ().sendRedPack (liveId, 3);
    }

    // 退出聊天
    private void quiteWebSocket() {
        // Releases the chat room for liveId and its red-packet subscription; finish calls it, and
        // so does the receiver before each delayed re-join.
        List<String> idList = new ArrayList<>();
        idList.add(liveId);
        PushUtils.releaseChatRoom(idList);

        PushUtils.I ().releaseRedPack (liveId, 3);
    }

    @Override
    public void onUserLoginError () {

    }
}
