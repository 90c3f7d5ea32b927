/*
 * Plays a live stream next to a live chat room for one live id, and lets the viewer like, follow,
 * share and post comments. onCreate reads the id and builds the views. It then requests the live
 * details. On a 200 response respBean is stored and three steps follow: loading chat history
 * (which then joins the chat room through PushUtils), filling the author and like views, and
 * resolving the pull URL into a playable URL for the Aliyun player. Incoming chat arrives as
 * "ChatRoom" broadcasts and goes through refreshList, which drops duplicates; the user's own
 * messages are shown locally first and uploaded after. respBean, beanList, strMap and the
 * isFirstTime/isConnect flags are shared by these callbacks, and onDestroy stops the player,
 * unregisters the receiver and leaves the room once it has been joined.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.listener.OnRePlayListener;
import com.aliyun.vodplayerview.listener.OnStoppedListener;
import com.aliyun.vodplayerview.theme.Theme;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.luck.picture.lib.tools.StringUtils;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.circle.CirlcleLiveDetailBean;
import com.norrilin.nnleraylib.bean.user.HxHistoryList;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.adapter.LivingChatAdapter;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LivingWatcherAdapter;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.CustomCommentWindow;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.xutils.common.Callback;
import org.xutils.common.util.MD5;

public class SLivePlayerDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to null in onDestroy, so the asynchronous callbacks in play() check it before touching
     * the player.
     */
    private AliyunVodPlayerView mAliyunVodPlayerView = null;
    private View midView;
    private EditText etInput;
    private LRImageView ivHead;
    private LRTextView tvName, tvSum, tvFollow, tvZan;
    private RecyclerView recyclerWatcher, recyclerTips, recyclerChat;
    private LivingWatcherAdapter watcherAdapter;
    private LivingChatAdapter chatAdapter;
    /**
     * Backing list of chatAdapter, which holds this same instance, so appending here and then
     * notifying updates the screen. It is filled from history, from broadcasts and from the user's
     * own sends.
     */
    List<HxHistoryList> beanList = new ArrayList<>();
    /**
     * Used for the detail request, the share link and the share id.
     */
    private String liveId;
    /**
     * Created on each tap of the edit area and kept so that onBackPressed and onDestroy can
     * dismiss it.
     */
    private CustomCommentWindow window;

    /**
     * Passes the id as the "liveId" extra, which onCreate prefers over a query parameter in the
     * intent data.
     */
    public static void launch(Context mContext, String liveId) {
        Intent intent = new Intent(mContext, SLivePlayerDetailsActivity.class);
        intent.putExtra("liveId", liveId);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_live_play_details);
        // The deep-link query parameter is read first and the extra is read after it, so the extra
        // wins when both exist: data ?liveId=a with extra b gives b.
        Uri uri = getIntent().getData();
        if (uri != null) {
            liveId = uri.getQueryParameter("liveId");
        }
        if (getIntent().hasExtra("liveId"))
            liveId = getIntent().getStringExtra("liveId");
        // The detail request fired at the end of initView leads to play(), which uses the player
        // view assigned in initAliyunPlayerView.
        initView();
        initAliyunPlayerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the player view, which has its own onResume, onStop
        // and onDestroy.
        if (mAliyunVodPlayerView != null)
            mAliyunVodPlayerView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }
    }

    /**
     * Joins the chat room again after a reconnect. The room id comes from the same getMatchID() +
     * getSportType() expression used for history, sending and release.
     */
    private Runnable runableJoin = new Runnable() {
        @Override
        public void run() {
            List<String> listIds = new ArrayList<>();
            listIds.add(respBean.getMatchID() + respBean.getSportType());
            PushUtils.I().sendChatRoom(listIds);
        }
    };

    @Override
    protected void onDestroy() {
        // Nulling the view makes any pending play() network callback skip the player.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        // Undoes the registration made at the start of initView.
        BroadCastUtils.unRegist(this, mBroadcast);
        // Drops a rejoin still waiting after a socket reconnect, so it cannot run after destroy.
        myHandler.removeCallbacks(runableJoin);
        // isFirstTime is cleared only once a join has been sent from getHxHistoryList, so the room
        // is released only if it was joined.
        if (respBean != null && !isFirstTime) {
            List<String> listIds = new ArrayList<>();
            listIds.add(respBean.getMatchID() + respBean.getSportType());
            PushUtils.I().releaseChatRoom(listIds);
        }
        if (window != null) {
            window.diss();
        }
        super.onDestroy();
    }

    /**
     * Ignores every broadcast until the detail response has set respBean, because the room id is
     * built from it.
     */
    private BroadcastReceiver mBroadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (respBean == null)
                return;
            // An intent without an action makes requireNonNull throw a NullPointerException here.
            switch (Objects.requireNonNull(intent.getAction())) {
                case "ChatRoom":
                    // A chat message arrives as a serialized HxHistoryList under the
                    // "ConversionItem" extra.
                    Serializable item = intent.getSerializableExtra("ConversionItem");
                    if (item != null) {
                        HxHistoryList conversation = (HxHistoryList) item;
                        refreshList(conversation);
                    }
                    break;
                case "socket_re_connect":
                    // after a socket reconnect, leave the chat room and join it again shortly after
                    if (respBean == null)
                        return;
                    // Leaves the room now; runableJoin rejoins 500 ms later and onDestroy removes
                    // it if the screen closes first.
                    List<String> listIds = new ArrayList<>();
                    listIds.add(respBean.getMatchID() + respBean.getSportType());
                    PushUtils.I().releaseChatRoom(listIds);
                    myHandler.postDelayed(runableJoin, 500);
                    break;
            }
        }
    };
    /**
     * Set true when the join request is sent. The first message received afterwards shows the
     * connected toast and clears it.
     */
    private boolean isConnect;

    /**
     * Adds one chat message unless its chatRoomId,id key was already seen, then refreshes and
     * scrolls the list.
     */
    public void refreshList(HxHistoryList conversation) {
        if (isConnect) {
            showToast("聊天室连接成功");
            isConnect = false;
        }
        // For room "R" and id "7" the key is "R,7". The user's own sends use their MD5 value as
        // the id.
        String targetMsg = conversation.getChatRoomId() + "," + conversation.getId();
        if (strMap.containsKey(targetMsg))
            return;
        // The seen-set is emptied once it holds more than 100 keys. With 101 keys stored, the next
        // new message clears it and becomes its only entry.
        if (strMap.size() > 100)
            strMap.clear();
        // Only the key matters; the stored value is never read.
        strMap.put(targetMsg, "a");
        beanList.add(conversation);
        notiftyDataChange();
    }

    /**
     * Registers a one-shot layout listener before notifying, so the scroll to the last item
     * happens after the adapter change has been laid out.
     */
    private void notiftyDataChange() {
        recyclerChat.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself makes the listener run once per call; otherwise every later
                // layout pass would jump the list back to the bottom.
                recyclerChat.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Skips the scroll on an empty list, where the last index would be -1.
                if (beanList.size() > 0) {
                    recyclerChat.scrollToPosition(beanList.size() - 1);
                }
            }
        });
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Registers the chat receiver, sizes and wires the views, and binds both adapters to their
     * lists. It starts the detail request last, so the adapters exist by the time the response
     * fills them.
     */
    private void initView() {
        IntentFilter intentFilter = new IntentFilter();
        // The filter's actions come from BroadCastUtils; the receiver acts on "ChatRoom" and
        // "socket_re_connect".
        BroadCastUtils.addChatRoom(intentFilter);
        BroadCastUtils.regist(this, mBroadcast, intentFilter);
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvSum = findViewById(R.id.tv_sum);
        tvFollow = findViewById(R.id.tv_follow);
        recyclerWatcher = findViewById(R.id.watcher_list);
        recyclerTips = findViewById(R.id.recycler_tips);
        recyclerChat = findViewById(R.id.recycler_chat);
        etInput = findViewById(R.id.et_input);
        midView = findViewById(R.id.ll_mid);
        tvZan = findViewById(R.id.tvZan);
        MethodBean.setViewMarginWithRelative(true, tvZan, 0, style_2.DP_32, style_2.DP_8, 0, style_2.DP_8, 0);
        View view_dot = findViewById(R.id.view_dot);
        view_dot.setOnClickListener(this);
        View view_gift = findViewById(R.id.view_gift);
        view_gift.setPadding(style_2.DP_5, style_2.DP_5, style_2.DP_5, style_2.DP_5);
        MethodBean.setViewMarginWithRelative(true, findViewById(R.id.ll_top), 0, style_2.DP_44, style_2.DP_16, style_2.statusBarHeight, style_2.DP_10, 0);
        MethodBean.setLayoutSize(findViewById(R.id.ll_user), 0, style_2.DP_32);
        MethodBean.setLayoutSize(ivHead, style_2.DP_32, style_2.DP_32);
        MethodBean.setLayoutMargin(findViewById(R.id.ll_name), style_2.DP_6, 0, style_2.DP_5, 0);
        tvName.setMaxWidth(style_2.DP_96);
        tvSum.setMaxWidth(style_2.data_style_96);
        MethodBean.setTextViewSize_24(tvName);
        MethodBean.setTextViewSize_20(tvSum);
        MethodBean.setLayoutSize(tvFollow, style_2.DP_36, style_2.DP_20);
        MethodBean.setLayoutMargin(tvFollow, style_2.DP_15, 0, style_2.DP_7, 0);
        MethodBean.setViewMarginWithRelative(true, recyclerWatcher, 0, style_2.DP_32, style_2.DP_10, 0, style_2.DP_7, 0);
        MethodBean.setLayoutSize(findViewById(R.id.ll_bottom), 0, style_2.DP_50);
        // Screen height minus DP_90 and DP_217, the top margin and height the player gets for
        // landscape video in onVideoSizeChanged, and minus DP_50, the bottom bar height set above.
        // The result is passed to the mid panel in the same slot other calls use for height.
        int mmHeight = WxApplication.HEIGHT - style_2.DP_90 - style_2.DP_217 - style_2.DP_50;
        MethodBean.setViewMarginWithRelative(true, midView, 0, mmHeight, style_2.DP_15, 0, style_2.DP_15, style_2.DP_50);
        MethodBean.setLayoutSize(findViewById(R.id.layoutEdit), 0, style_2.DP_32);
        findViewById(R.id.layoutEdit).setOnClickListener(this);
        MethodBean.setLayoutSize(view_dot, style_2.DP_32, style_2.DP_32);
        view_dot.setPadding(style_2.DP_10, style_2.DP_13, style_2.DP_10, style_2.DP_13);
        MethodBean.setLayoutMargin(view_dot, 0, 0, style_2.DP_15, 0);
        MethodBean.setViewMarginWithRelative(true, view_gift, style_2.DP_32, style_2.DP_32, style_2.DP_15, 0, style_2.DP_8, 0);
        MethodBean.setLayoutMargin(etInput, style_2.DP_13, 0, 0, 0);
        MethodBean.setLayoutSize(etInput, style_2.DP_201, style_2.DP_33);
        MethodBean.setTextViewSize_26(etInput);
        etInput.setPadding(style_2.DP_20, 0, 0, 0);
        MethodBean.setRvHorizontal(recyclerWatcher, mContext);
        MethodBean.setRvNoExceptionVertical(recyclerChat, mContext);
        MethodBean.setRvVerticalNoScroll(recyclerTips, mContext);
        MethodBean.setLayoutSize(recyclerTips, 0, style_2.DP_31);
        findViewById(R.id.view_close).setOnClickListener(this);
        findViewById(R.id.view_gift).setOnClickListener(this);
        view_dot.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        // Both adapters keep references to fanList and beanList, so those lists must be changed in
        // place, never reassigned.
        watcherAdapter = new LivingWatcherAdapter(mContext, fanList);
        recyclerWatcher.setAdapter(watcherAdapter);
        tvZan.setOnClickListener(this);
        chatAdapter = new LivingChatAdapter(mContext, beanList);
        recyclerChat.setAdapter(chatAdapter);
        getCirlcleLiveDetailData();
    }

    /**
     * Null until the detail request returns code 200; most handlers return early while it is null.
     */
    private CirlcleLiveDetailBean respBean;

    /**
     * On code 200 the bean is stored and then history, views and playback start. Any other code
     * shows the server message, and a transport failure does nothing.
     */
    private void getCirlcleLiveDetailData() {
        NetWorkFactory_2.getCirlcleLiveDetailData(this, liveId, new RequestService.ObjectCallBack<CirlcleLiveDetailBean>() {
            @Override
            public boolean onObjectCache(BaseBean<CirlcleLiveDetailBean> data) {
                return false;
            }

            @Override
            public void onWin(BaseBean<CirlcleLiveDetailBean> data) {
                if (data.getCode() == 200) {
                    respBean = data.getData();
                    // respBean must be assigned first, because all three calls read it.
                    getHxHistoryList();
                    setView();
                    play();
                } else {
                    showToast(data.getMsg());
                }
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
        });
    }

    /**
     * Loads earlier messages for the room and then sends the single join. The failure branch also
     * joins, only without the "connecting" toast, so the room is joined whether or not history
     * loaded.
     */
    private void getHxHistoryList() {
        NetWorkFactory_2.getHxHistoryList(mContext, respBean.getMatchID() + respBean.getSportType(), new RequestService.ListCallBack<HxHistoryList>() {
            @Override
            public void onWin(final BaseListBean<HxHistoryList> t) {
                closeRefresh();
                // The list update and the join are posted to the activity's handler, so the
                // adapter is changed on the thread that owns the views.
                mContext.myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null response, null data or an empty list adds nothing but still
                        // reaches the join step below.
                        boolean isHasValue = t != null && t.getData() != null && t.getData().size() > 0;
                        if (isHasValue) {
                            beanList.addAll(t.getData());
                            chatAdapter.notifyDataSetChanged();
                        }
                        // isFirstTime allows exactly one join from this method. Clearing it also
                        // tells onDestroy that a release is needed.
                        if (isFirstTime) {
                            showToast("正在连接聊天室......");
                            isFirstTime = false;
                            isConnect = true;
                            List<String> listIds = new ArrayList<>();
                            listIds.add(respBean.getMatchID() + respBean.getSportType());
                            PushUtils.I().sendChatRoom(listIds);
                        }
                    }
                });
            }

            @Override
            public boolean onObjectCache(BaseListBean<HxHistoryList> data) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // With no history the join still goes ahead, and isConnect is set so the first
                // incoming message confirms the connection.
                closeRefresh();
                if (isFirstTime) {
                    isFirstTime = false;
                    isConnect = true;
                    List<String> listIds = new ArrayList<>();
                    listIds.add(respBean.getMatchID() + respBean.getSportType());
                    PushUtils.I().sendChatRoom(listIds);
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
     * Keys of chat messages already shown, in the chatRoomId,id form built in refreshList.
     */
    private Map<String, String> strMap = new HashMap<>();
    /**
     * True until the first join is sent from getHxHistoryList.
     */
    private boolean isFirstTime = true;
    /**
     * Backing list of watcherAdapter, filled from the author's fans in setView.
     */
    private List<CirlcleLiveDetailBean.AuthorBean.FansListBean> fanList = new ArrayList<>();

    /**
     * The follow button is made visible before the null check and hidden only when the author's
     * getIsFlow() is 1. With no author, only the default head image is set.
     */
    private void setView() {
        tvFollow.setVisibility(View.VISIBLE);
        if (respBean == null)
            return;
        if (respBean.getAuthor() != null) {
            ivHead.loadRoundImageWithDefault(respBean.getAuthor().getPhoto(), R.drawable.default_head);
            tvName.setText(respBean.getAuthor().getAuthorName());
            // The fan count is shown with the suffix "粉".
            tvSum.setText(respBean.getAuthor().getFansCount() + "粉");
            // Fans are appended to the existing list, then the watcher adapter is notified.
            fanList.addAll(respBean.getAuthor().getFansList());
            watcherAdapter.notifyDataSetChanged();
            if (respBean.getAuthor().getIsFlow() == 1) {
                tvFollow.setVisibility(View.GONE);
            }
        } else
            ivHead.loadImageWithDefault("", R.drawable.default_head);
        // icon_zan_1 marks a liked stream and icon_zan_b an unliked one; cirlcleLiveLike repeats
        // the same choice after a successful like.
        Drawable noZan = ContextCompat.getDrawable(mContext, R.drawable.icon_zan_b);
        Drawable drawable = respBean.getIsLike() == 1 ? ContextCompat.getDrawable(mContext, R.drawable.icon_zan_1) : noZan;
        StringUtils.modifyTextViewDrawable(tvZan, drawable, 0);
        tvZan.setText(respBean.getLikeCount() + "");
    }

    ////////////////////////////////////////////阿里云SDK
    private void initAliyunPlayerView() {
        // The view id comes from the Aliyun player library's own R class, not from this module's.
        mAliyunVodPlayerView = findViewById(com.aliyun.vodplayer.R.id.video_view);
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.getControView().hideBackButton();
        mAliyunVodPlayerView.getControView().hideMoreButton();
        // The playing cache is stored under leyutiyu/live_cache on external storage; 60 * 60 is
        // 3600.
        mAliyunVodPlayerView.setPlayingCache(true, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "leyutiyu/live_cache", 60 * 60, 300);
        mAliyunVodPlayerView.setTheme(Theme.Blue);
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setAlwaysHideInfoBar(true);//不显示控制条
        mAliyunVodPlayerView.setNetLoadingResId(R.drawable.bg_video_loading);//背景
        // While preparing, the mid panel is shown along with the loading indicator. The prepared,
        // stopped and error listeners below all hide the indicator, so it does not stay up once
        // playback settles or fails.
        mAliyunVodPlayerView.setmOnPreparingListener(new AliyunVodPlayerView.OnPreparingListener() {
            @Override
            public void onPreparing() {
                midView.setVisibility(View.VISIBLE);
                mAliyunVodPlayerView.showLoading();
            }
        });
        mAliyunVodPlayerView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                mAliyunVodPlayerView.hideLoading();
                midView.setVisibility(View.VISIBLE);
                Logger.e("setOnPreparedListener:");
            }
        });
        mAliyunVodPlayerView.setNetConnectedListener(new AliyunVodPlayerView.NetConnectedListener() {

            @Override
            public void onReNetConnected(boolean isReconnect) {

            }

            @Override
            public void onNetUnConnected() {

            }
        });
        mAliyunVodPlayerView.setOnStoppedListener(new OnStoppedListener() {
            @Override
            public void onStop() {
                mAliyunVodPlayerView.hideLoading();
            }
        });
        mAliyunVodPlayerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                mAliyunVodPlayerView.hideLoading();
            }
        });
        mAliyunVodPlayerView.setmOnPlayerViewClickListener(new AliyunVodPlayerView.OnPlayerViewClickListener() {
            @Override
            public void onClick(AliyunScreenMode screenMode, AliyunVodPlayerView.PlayViewType viewType) {
            }
        });
        mAliyunVodPlayerView.setOrientationChangeListener(new AliyunVodPlayerView.OnOrientationChangeListener() {
            @Override
            public void orientationChange(boolean from, AliyunScreenMode currentMode) {

            }
        });
        mAliyunVodPlayerView.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {

            }
        });
        mAliyunVodPlayerView.setOnFullSmallListener(new AliyunVodPlayerView.OnFullSmallListener() {
            @Override
            public void onSmall() {
            }

            @Override
            public void onfull() {
            }
        });
        // Only landscape video (width greater than height) moves the player: 1280x720 gets height
        // DP_217 and top margin DP_90, while 720x1280 keeps the layout unchanged.
        mAliyunVodPlayerView.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                Logger.e("onVideoSizeChanged:" + width + " ;" + height);
                if (width > height) {//横屏
                    MethodBean.setLayoutSize(mAliyunVodPlayerView, 0, style_2.DP_217);
                    MethodBean.setLayoutMargin(mAliyunVodPlayerView, 0, style_2.DP_90, 0, 0);
                }
            }
        });
        mAliyunVodPlayerView.disableNativeLog();
        // Both the control bar and the title bar are kept hidden, alongside the info bar hidden
        // above.
        mAliyunVodPlayerView.setControlBarCanShow(false);
        mAliyunVodPlayerView.setTitleBarCanShow(false);

    }

    /**
     * Sends the pull URL to getMatchNewSource and plays the first URL returned. The replay
     * listener calls play() again, so a replay resolves the URL afresh rather than reusing the
     * last one.
     */
    private void play() {
        mAliyunVodPlayerView.setmOnRePlayListener(new OnRePlayListener() {
            @Override
            public void rePlay() {
                play();
            }
        });
        mAliyunVodPlayerView.showLoading();
        ArrayList<String> streamList = new ArrayList<>();
        streamList.add(respBean.getPullUrl());
        NetWorkFactory_2.getMatchNewSource(mContext, streamList, new RequestService.ListCallBack<String>() {
            @Override
            public void onWin(BaseListBean<String> data) {
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.hideLoading();
                }
                // An empty or null result just leaves the indicator hidden and plays nothing.
                if (data == null || data.getData() == null || data.getData().size() <= 0)
                    return;
                if (mAliyunVodPlayerView != null) {
                    String url = data.getData().get(0);
                    UrlSource urlLocalSource = new UrlSource();
                    urlLocalSource.setUri(url);
                    urlLocalSource.setTitle("");
                    // The indicator is shown again for the new source and stays until OnPrepared
                    // hides it.
                    mAliyunVodPlayerView.showLoading();
                    mAliyunVodPlayerView.setLocalSource(urlLocalSource);
                }
            }

            @Override
            public boolean onObjectCache(BaseListBean<String> data) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // On a failed lookup only the indicator is hidden; the player gets no source.
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.hideLoading();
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

    @Override
    public void onClick(View view) {
        // Dispatches on view id: close, share, like, comment and follow.
        int id = view.getId();
        if (id == R.id.view_close) {
            finish();
        } else if (id == R.id.view_dot) {
            if (respBean == null)
                return;
            // The share link carries liveId and pageurl=openlivedetails1, and the same string is
            // passed twice to getShareParams.
            String url = Apiconst.LY_H5_SERVER + "openApp/index.html#/pages/openApp/openApp?liveId=" + liveId + "&pageurl=openlivedetails1";
            // The title falls back to "直播详情分享" when the room name is empty, and the description to
            // the tag when the explain text is empty.
            Platform.ShareParams params = OperationManagementTools.getShareParams(TextUtils.isEmpty(respBean.getRoomName()) ? "直播详情分享" : respBean.getRoomName(), url, url, TextUtils.isEmpty(respBean.getExplain()) ? respBean.getTag() : respBean.getExplain(), "", "");
            CustorSharePopuView pop = new CustorSharePopuView(this, params, true);
            pop.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                @Override
                public void onBack(String stringBack) {
                    showToast(stringBack);
                }
            });
            // The popup receives liveId as the share id and type 3.
            pop.setShareID(liveId);
            pop.setShareType(3);
        } else if (id == R.id.tvZan) {
            cirlcleLiveLike();
        } else if (id == R.id.layoutEdit) {
            // Commenting requires login. The comment window returns the message under
            // "contentJson", and sendMsg posts it.
            if (UserDataManager.isLogin()) {
                if (respBean == null)
                    return;
                window = new CustomCommentWindow(mContext, 21, 2, respBean.getId(), "");
                window.setCallBack(new CustomCommentWindow.ResultCallBack() {
                    @Override
                    public void resultCallBack(Intent intent) {
                        String contentJson = intent.getStringExtra("contentJson");
                        sendMsg(contentJson);
                    }
                });
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // When the comment window closes, the keyboard is hidden and the soft
                        // input mode is set to always hidden.
                        InputMethodManager imm = null;
                        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        View win = getWindow().peekDecorView();
                        if (imm != null && win != null) {
                            imm.hideSoftInputFromWindow(win.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        }
                    }
                });
            } else
                OperationManagementTools.noticeLogin(mContext);
        } else if (id == R.id.tv_follow) {
            // Follow checks login through WxApplication and opens AccountActivity, while
            // commenting checks through UserDataManager and uses noticeLogin.
            if (!WxApplication.isLogin()) {
                AccountActivity.lauch(mContext);
                return;
            }
            if (respBean != null && respBean.getAuthor() != null) {
                // A follow is sent only when getIsFlow() is 0; on success the flag becomes 1 and
                // the button is hidden, and a failure changes nothing.
                if (respBean.getAuthor().getIsFlow() == 0) {
                    OperationManagementTools.userFarouriteAction(mContext, respBean.getAuthor().getUserId(), 201, false, "", new ActionCallBack() {
                        @Override
                        public void onSuccess(String bean) {
                            respBean.getAuthor().setIsFlow(1);
                            tvFollow.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailed(String text) {
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the comment popup before the default back handling finishes the activity.
        if (window != null) {
            window.diss();
        }
        super.onBackPressed();
    }

    /**
     * The message is shown locally before the upload, and the upload callbacks only log, so a
     * failed upload leaves the local message on screen.
     */
    private void sendMsg(String contentJson) {
        if (!UserDataManager.isLogin()) {
            OperationManagementTools.noticeLogin(mContext);
            return;
        }
        if (respBean == null)
            return;
        UserBean userData = UserDataManager.getInstance().getUserData();
        // The MD5 of the time plus unionid and token serves as both msgId and id. A broadcast
        // carrying the same room and id is therefore skipped as a duplicate in refreshList.
        String unique = MD5.md5(System.currentTimeMillis() + userData.getUnionid() + userData.getUserToken());
        HxHistoryList history = new HxHistoryList();
        history.setMsgId(unique);
        history.setChatMsg(contentJson);
        // Same room id expression as the join, so own and received messages share the chatRoomId
        // part of the key.
        history.setChatRoomId(respBean.getMatchID() + respBean.getSportType());
        history.setSendTime(MethodBean.getDate());
        history.setNickName(userData.getNickName());
        history.setUserId(userData.getUserId());
        history.setId(unique);
        history.save();
        // Goes through the same dedupe and scroll path as broadcast messages.
        refreshList(history);
        // The same unique value is uploaded with the message, and the date is taken again by a
        // second getDate() call.
        NetWorkFactory_2.upHxHistory(mContext, respBean.getMatchID() + respBean.getSportType(), userData.getUserId(), userData.getHxUserId(), userData.getNickName(), contentJson, MethodBean.getDate(), unique, new RequestService.ObjectCallBack() {
            @Override
            public boolean onObjectCache(BaseBean data) {
                Log.e("sendMsg", "onObjectCache");
                return false;
            }

            @Override
            public void onWin(BaseBean data) {
                Log.e("sendMsg", "onWin");
            }

            @Override
            public boolean onCache(Object result) {
                Log.e("sendMsg", "onCache");
                return false;
            }

            @Override
            public void onSuccess(Object result) {
                Log.e("sendMsg", "onSuccess");
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Log.e("sendMsg", "onFailed");
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                Log.e("sendMsg", "onCancel");
            }

            @Override
            public void onDone() {
            }
        });
    }


    /**
     * Only liking is possible here: an existing like shows "您已点赞过" and sends nothing.
     */
    private void cirlcleLiveLike() {
        if (respBean == null)
            return;
        if (respBean.getIsLike() == 1) {
            showToast("您已点赞过");
            return;
        }
        NetWorkFactory_2.cirlcleLiveLike(mContext, respBean.getId(), new RequestService.ObjectCallBack<String>() {
            @Override
            public boolean onObjectCache(BaseBean<String> data) {
                return false;
            }

            @Override
            public void onWin(BaseBean<String> data) {
                // With the guard above, a success starts from the unliked state: a count of 9
                // becomes 10 and the icon switches to icon_zan_1.
                if (data.getCode() == 200) {
                    if (respBean.getIsLike() == 1) {
                        respBean.setIsLike(0);
                        respBean.setLikeCount(respBean.getLikeCount() - 1);
                    } else {
                        respBean.setIsLike(1);
                        respBean.setLikeCount(respBean.getLikeCount() + 1);
                    }
                    Drawable noZan = ContextCompat.getDrawable(mContext, R.drawable.icon_zan_b);
                    Drawable drawable = respBean.getIsLike() == 1 ? ContextCompat.getDrawable(mContext, R.drawable.icon_zan_1) : noZan;
                    StringUtils.modifyTextViewDrawable(tvZan, drawable, 0);
                    tvZan.setText(respBean.getLikeCount() + "");
                } else {
                    // Any non-200 code shows the server message and leaves the like state and
                    // count unchanged.
                    showToast(data.getMsg());
                }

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
        });
    }
}
