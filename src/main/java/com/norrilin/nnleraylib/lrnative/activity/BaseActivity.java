/*
 * Provides the shared base for the app's screens. onCreate sets the theme and a transparent status
 * bar, releases the inline video player, lays a cast-device indicator and a score-popup layer over
 * the window's decor view, and registers a receiver for score, notification-permission and reward
 * broadcasts that stays registered until onDestroy. Score events flow from showScoreTx into the
 * red-card, football and basketball builders, then into showTanKuang, which either claims a free
 * slot in positionList or queues the popup in viewQueue. verAnimotion slides each popup into its
 * slot, and after showDuration it frees the slot and pulls the next queued popup. A second
 * receiver for "pop" notices is registered in onResume and removed in onPause, and permission
 * results reach the CheckPermListener last passed to checkPermission.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.bumptech.glide.Glide;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.hjq.toast.ToastUtils;
import com.liuwei.android.upnpcast.NLUpnpCastManager;
import com.liuwei.android.upnpcast.controller.CastObject;
import com.liuwei.android.upnpcast.controller.ICastEventListener;
import com.liuwei.android.upnpcast.device.CastDevice;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.match.MatchAni;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.ScorePushSetingBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.circle.FishImageDetailsActivity;
import com.norrilin.nnleraylib.lrnative.activity.video.VideoPlayerActivity;
import com.norrilin.nnleraylib.lrnative.view.CustomDialogNew;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.EasyPermissions;
import com.norrilin.nnleraylib.utlis.NotificationUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.RewardDialog;
import com.norrilin.nnleraylib.view.remindialog.OnNegativeClickListener;
import com.norrilin.nnleraylib.view.remindialog.OnPositiveClickListener;
import com.norrilin.nnleraylib.view.remindialog.ReminderDialog;
import com.norrilin.nnleraylib.view.video.FloatingVideoManager;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;
import com.umeng.analytics.MobclickAgent;
import com.yhao.floatwindow.Miui;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.fourthline.cling.support.model.MediaInfo;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportInfo;
import org.litepal.LitePal;

/**
 * Activity基类
 */
@ParallaxBack
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    public static boolean canPlayList = true;
    //Context.RECEIVER_NOT_EXPORTED（API 33）
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 0x4;
    private static Dialog loadingDialog;
    protected static int reSting = R.string.ask_again;//再次询问
    private static final long TOAST_TIME = 1500;//土丝停留时间
    /**
     * Request code handed to EasyPermissions.requestPermissions; onRequestPermissionsResult
     * forwards every result to EasyPermissions whatever its code.
     */
    protected static final int RC_PERM = 123;
    /**
     * Set to the decor view in onCreate; the title helpers look up R.id.back_layout inside it, so
     * they work only after the subclass layout that contains it is in place.
     */
    private View mView;
    private ImageView back;
    /**
     * Created on the main thread in onCreate and null before that, which is why the helpers that
     * post work check it first; it carries reward-dialog dismissals, snackbar timeouts, the code
     * countdown and results from getNetTime.
     */
    public Handler myHandler;
    public Snackbar mSnackbar;
    protected InputMethodManager imm = null;
    /**
     * Assigned this in onCreate; dialogs, the popup layer and both receivers use it, so none of
     * them work before onCreate.
     */
    protected BaseActivity mContext;
    protected int resultCount = 0;

    /**
     * Cached on first use by setTitles, setRightText, setLeftText or setBack, so later calls skip
     * the search through mView.
     */
    private RelativeLayout baselayout;
    private LRTextView titleView, righttext, leftText;
    /**
     * Singleton of precomputed pixel sizes (the DP_* fields) used to size every popup and to space
     * the popup slots.
     */
    protected StyleNumbers style_2 = StyleNumbers.getInstance();

    /**
     * Built in the constructor, added to the cast manager in addTvDevice and removed in onDestroy,
     * so each activity gets connect and disconnect events only while it exists.
     */
    private ICastEventListener mBaseControlListener; //投屏监听
    /**
     * Static, so the device stored by any activity's onConnected is the one whose name every
     * activity's settings dialog shows.
     */
    private static CastDevice deviceTv; //投屏设备
    protected Dialog mDeviceDlg;
    private LRTextView tvShowDeviceStatus;
    private Switch switchFloat, autoPlayFloat;
    //投屏相关
    protected View tvConnetedView = null; //小圆圈提示
    private ImageView tvDeviceName;
    /**
     * Milliseconds each score popup stays in its slot before verAnimotion's delayed task removes
     * it and frees the slot.
     */
    private final long showDuration = 4000;
    private int popBottomMargin; //弹框底部高度
    /**
     * Moment at which the most recently placed popup is due to start; showTanKuang adds the
     * pending delay to it, so the value can lie in the future.
     */
    private long lastPostTime; //最后一次启动时间
    /**
     * One entry per popup slot, true meaning free; index 0 is the lowest slot, just above
     * popBottomMargin. The size is fixed by initScoreTx.
     */
    private ArrayList<Boolean> positionList = new ArrayList<>(); //动画占用列表
    /**
     * Popups waiting for a free slot, served first in, first out by nextAniView as slots are
     * freed.
     */
    private LinkedBlockingQueue<MatchAni> viewQueue = new LinkedBlockingQueue<>(); ///动画排队列表
    private SoundPool pool;//音效播放器
    /**
     * Maps a raw sound resource id to the id SoundPool.load returned for it; playSound ignores ids
     * that are not keys here.
     */
    private HashMap<Integer, Integer> soundMap = new HashMap<>();
    private FrameLayout flScorePop;
    /**
     * Created on first use and then reused by showPopNotify; finish cancels it and clears the
     * field.
     */
    private Dialog popNotifyDialog;
    private RewardDialog rewardDialog; //完成任务弹出框
    public SharePreUtil mShareUtil;
    //上下拉刷新
    protected ImageView headerImageView, footerImageView;
    protected ProgressBar headerProgressBar, footerProgressBar;
    protected LRTextView headerTextView, footerTextView;
    //当开始加载时的时间
    protected String minTime, maxTime;
    //无网络显示区域
    protected RelativeLayout rlNoInternet;
    protected RelativeLayout rlNullData;
    protected LRTextView tvReload;
    protected LinearLayout llLoading;//加载中
    protected CustomTitleBar titleBar;
    protected CustomDialogNew wrongView;//数据错误提示弹框
    /**
     * Shifted by loadMoveHeight: each call lowers start by one and raises end by one while start
     * is above zero.
     */
    protected int start = 0, end = 0;
    /**
     * Only the listener from the latest checkPermission call is kept, and every EasyPermissions
     * callback reports to it, so a second request replaces the listener of the first.
     */
    private CheckPermListener mListener;
    //当前从第几个page切入相关界面
    protected int currentChildPage = 0;
    protected String activityName = "";

    public void setCurrentChildPage(int currentChildPage) {
        this.currentChildPage = currentChildPage;
    }

    /**
     * Moves the decor view back to x = 0; does nothing before onCreate has assigned decorView.
     */
    public void setXInit() {
        if (decorView != null) {
            decorView.setX(0);
        }
    }

    /**
     * Android 8.0透明或浮动窗口下是否仍然设置屏幕方向
     */
    public boolean keepOrientationRequest() {
        // Subclasses return true to keep orientation requests on Android 8.0 translucent or
        // floating windows; with the default false, setRequestedOrientation drops them there.
        return false;
    }

    /**
     * Calls the hidden Activity.convertFromTranslucent by reflection; any Throwable, including the
     * method not existing, is swallowed, so on platforms without it the call does nothing.
     */
    public static void convertActivityFromTranslucent(Activity activity) {
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable t) {
        }
    }

    /**
     * Shows the task-finished dialog only when both the title and content extras are non-empty,
     * reuses one RewardDialog for the activity, and closes it after 2000 ms.
     */
    private void handleRewardBroadcast(Intent intent) {
        String title = intent.getStringExtra("key_taskfinish_title");
        String content = intent.getStringExtra("key_taskfinish_content");
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            if (rewardDialog == null) {
                rewardDialog = new RewardDialog(mContext);
            }
            // The dialog is skipped on a destroyed activity, but the close timer is still posted;
            // its task checks the field again because finish may have dismissed the dialog and set
            // the field to null in the meantime.
            if (!isDestroyed()) {
                rewardDialog.show(title, content);
            }
            if (myHandler != null) {
                myHandler.postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              if (rewardDialog != null && rewardDialog.isShowing() && !isDestroyed()) {
                                                  rewardDialog.dismiss();
                                              }
                                          }
                                      }
                        , 2000);
            }
        }
    }

    //投屏设备回调
    public void onConnetTv() {
    }

    /**
     * Inflates the cast indicator, registers the cast listener and sets the indicator's
     * visibility. It reads mShareUtil and decorView through resetTvConetedView, so onCreate must
     * assign both before calling it.
     */
    private void addTvDevice() {
        tvConnetedView = LayoutInflater.from(mContext).inflate(R.layout.tv_device, null);
        tvDeviceName = (ImageView) tvConnetedView.findViewById(R.id.iv_tvDevice);
        tvConnetedView.findViewById(R.id.ll_devicetv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTvSetting();
            }
        });
        // Added straight to the decor view, so it sits above whatever content view the subclass
        // sets later.
        decorView.addView(tvConnetedView);
        NLUpnpCastManager.getInstance().addCastEventListener(mBaseControlListener);
        if (!NLUpnpCastManager.getInstance().isConnected()) {
            resetTvConetedView();
        }
        resetTvConetedView();
    }

    //隐藏投屏按钮
    protected void hideConetedTvView() {
        if (tvConnetedView != null) {
            tvConnetedView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the indicator only when the cast manager reports a connection and the HIDE_FLOAT_TV
     * preference is off. It updates the status line in the settings dialog only once that dialog
     * has been built. It dereferences tvConnetedView, so it can run only after addTvDevice.
     */
    protected void resetTvConetedView() {
        if (NLUpnpCastManager.getInstance().isConnected()) {
            //已连接
            if (tvShowDeviceStatus != null && deviceTv != null) {
                tvShowDeviceStatus.setText(deviceTv.getName() + " 已连接");
            }
            if (mShareUtil.getValue("HIDE_FLOAT_TV", false)) {
                tvConnetedView.setVisibility(View.GONE);
            } else {
                tvConnetedView.setVisibility(View.VISIBLE);
            }
        } else {
            tvConnetedView.setVisibility(View.GONE);
            if (tvShowDeviceStatus != null) {
                tvShowDeviceStatus.setText("当前没有连接任何投屏设备");
            }
        }
    }

    /**
     * Only onConnected and onDisconnect act; every other cast callback is empty.
     */
    public BaseActivity() {
        mBaseControlListener = new ICastEventListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onConnecting(CastDevice castDevice) {
            }

            @Override
            public void onConnected(CastDevice castDevice, TransportInfo transportInfo, MediaInfo mediaInfo, int type) {
                // Made visible first, then resetTvConetedView may hide it again when HIDE_FLOAT_TV
                // is on; deviceTv is stored before the refresh so the status text can show the
                // device name.
                tvConnetedView.setVisibility(View.VISIBLE);
                deviceTv = castDevice;
                resetTvConetedView();
                onConnetTv();
            }

            @Override
            public void onSeekTo(long position) {

            }

            @Override
            public void onCast(CastObject castObject) {

            }

            @Override
            public void onVolume(int volume) {

            }

            @Override
            public void onBrightness(int brightness) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onDisconnect() {
                resetTvConetedView();
            }

            @Override
            public void onUpdatePositionInfo(PositionInfo info) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        };
    }

    //底图
    ViewGroup decorView;

    /**
     * True while the activity is neither finishing nor destroyed.
     */
    public boolean canUseUI() {
        return !this.isFinishing() && !this.isDestroyed();
    }

    //点击Snackbar以外的地方时关闭Snackbar，低版本支持右滑返回
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every ACTION_DOWN while a Snackbar is shown: a touch outside the Snackbar's hit
        // rectangle dismisses it, and the event is still passed on below.
        if (mSnackbar != null && mSnackbar.isShown() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            Rect rect = new Rect();
            mSnackbar.getView().getHitRect(rect);   //得到Snackbar的视图边界
            if (!rect.contains((int) ev.getX(), (int) ev.getY())) { //如果触摸位置不在Snackbar中，则关闭它
                mSnackbar.dismiss();
            }
        }
        // The manual swipe-back applies only below Lollipop and only when both activityName and
        // currentChildPage keep their defaults; in every other case events go straight to super.
        if (TextUtils.isEmpty(activityName) && currentChildPage == 0) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                return super.dispatchTouchEvent(ev);
            } else {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {//判断手指按下时的X坐标
                    downX = ev.getX();
                    downY = ev.getY();
                } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    float moveY = ev.getY();
                    //判断移动后的x坐标
                    float moveX = ev.getX();
                    //判断移动的距离
                    float distanceX = moveX - downX;
                    // The gesture counts as an edge drag when it began within the left tenth of
                    // the screen or is already dragging. For example, with WxApplication.WIDTH
                    // 1080, a press at x ≤ 108 followed by a rightward move is consumed here, so
                    // the content below gets no move events.
                    if (isDragOut || downX <= WxApplication.WIDTH / 10) {
                        if (distanceX > 0 && isOutScroll) {
                            isDragOut = true;
                            return true;
                        }
                    } else {
                        // A press outside the edge band clears isOutScroll, so the ACTION_UP of
                        // that gesture cannot finish the activity; ACTION_UP then sets both flags
                        // back for the next gesture.
                        isOutScroll = false;
                        return super.dispatchTouchEvent(ev);
                    }
                } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    if (isOutScroll) {
                        float moveX = ev.getX();
                        float distanceX = moveX - downX;
                        // The activity finishes only if the finger ends more than half the screen
                        // width to the right of the press; with WIDTH 1080 that is a drag of more
                        // than 540 pixels.
                        if (distanceX > WxApplication.WIDTH / 2) {
                            finish();
                        }
                    }
                    isOutScroll = true;
                    isDragOut = false;
                }
                return super.dispatchTouchEvent(ev);
            }
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Gesture state kept across separate touch events by dispatchTouchEvent; ACTION_UP resets
     * isOutScroll to true and isDragOut to false.
     */
    private boolean isOutScroll = true;
    private boolean isDragOut = false;
    float downX, downY;

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On Android 8.0 a translucent or floating window drops the request unless
        // keepOrientationRequest returns true; on every other version the request always reaches
        // super.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating() && !keepOrientationRequest()) {
            //Android 8.0透明或浮动窗口下忽略方向设置
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * Reads the internal Window styleable array and calls the hidden static
     * ActivityInfo.isTranslucentOrFloating on the activity's styled attributes. Any reflection
     * failure is logged and gives false, so setRequestedOrientation then falls back to calling
     * super.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Clears the orientation stored in the private mActivityInfo before super.onCreate so Android
     * 8.0 does not reject a translucent activity with a fixed orientation; it is set to
     * SCREEN_ORIENTATION_UNSPECIFIED. Returns false when the field cannot be reached.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate, and on Android 8.0 the orientation field is
        // cleared at the same point, before super.onCreate, as fixOrientation's own comment
        // requires.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setTheme(R.style.AppTheme_BaseO);
            fixOrientation();
        } else {
            setTheme(R.style.AppTheme_Base1);
        }
        super.onCreate(savedInstanceState);
        FloatingVideoManager.instance().destroy(getClass());
        myHandler = new Handler();
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        mContext = this;
        wrongView = OperationManagementTools.customDialog(this, R.layout.wrong_layout);
        // On KitKat the status bar is only made translucent; on Lollipop and later the next block
        // clears that flag again and uses a transparent bar colour instead, so only its settings
        // remain.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //透明状态栏，内容延伸到状态栏下，状态栏图标为深色
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status-bar icons and takes effect only
            // on API 23 and later; the two layout flags let content draw under the status bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Every activity except VideoPlayerActivity releases the shared video player and marks it
        // as left when it is created.
        if (!(this instanceof VideoPlayerActivity)) {
            VideoPlayerManager.instance().releaseVideoPlayer();
            VideoPlayerManager.instance().setLeaved(true);
        }
        // mShareUtil and decorView must be set before addTvDevice and initScoreTx, which read
        // them; moving these lines below those calls would fail on the first preference read or
        // view insertion.
        mShareUtil = new SharePreUtil(this);
        decorView = (ViewGroup) this.getWindow().getDecorView();
        mView = decorView;
        addTvDevice();
        initScoreTx();


        // One filter carries the three actions added by the BroadCastUtils helpers;
        // broadcastReceiver tells them apart by action name. It stays registered until onDestroy.
        IntentFilter filter = new IntentFilter();
        BroadCastUtils.addBaseScorePop(filter);
        BroadCastUtils.addBaseNotifyPop(filter);
        BroadCastUtils.addBaseRewardPop(filter);
        registerAppReceiver(broadcastReceiver, filter);
    }

    //注册仅接收本应用广播的接收器
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED_FLAG);
        } else {
            registerReceiver(receiver, filter);
        }
    }


    /**
     * Expects the current layout to contain R.id.back_layout with a title view inside, so it must
     * run after setContentView.
     */
    public void setTitles(String titles) {
        if (baselayout == null) {
            baselayout = (RelativeLayout) mView.findViewById(R.id.back_layout);
        }
        titleView = (LRTextView) baselayout.findViewById(R.id.title);
        titleView.setText(titles);
    }

    /**
     * Returns the right-hand text view so the caller can attach a click listener or style it.
     */
    public LRTextView setRightText(String texts) {
        if (baselayout == null) {
            baselayout = (RelativeLayout) mView.findViewById(R.id.back_layout);
        }
        righttext = (LRTextView) baselayout.findViewById(R.id.righttext);
        righttext.setText(texts);
        return righttext;
    }


    public LRTextView setLeftText(String texts) {
        if (baselayout == null) {
            baselayout = (RelativeLayout) mView.findViewById(R.id.back_layout);
        }
        leftText = (LRTextView) baselayout.findViewById(R.id.lefttext);
        leftText.setText(texts);
        return leftText;
    }


    /**
     * Wires the back icon straight to finish, so unlike Back it bypasses any onBackPressed
     * override; the icon is returned for further styling.
     */
    public ImageView setBack() {
        if (baselayout == null) {
            baselayout = (RelativeLayout) mView.findViewById(R.id.back_layout);
        }
        back = (ImageView) baselayout.findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return back;
    }


    /**
     * Hides the empty-data, loading and no-network views; each stays null until a subclass assigns
     * it, and null ones are skipped.
     */
    protected void closeRefresh() {
        if (rlNullData != null) {
            rlNullData.setVisibility(View.GONE);
        }
        if (llLoading != null) {
            llLoading.setVisibility(View.GONE);
        }
        if (null != rlNoInternet) {
            rlNoInternet.setVisibility(View.GONE);
        }
    }

    /**
     * Grants are checked first: if every permission is held, superPermission fires at once.
     * Otherwise canRetry chooses between a system request, with strId as the rationale text, and
     * an immediate denidPermission.
     */
    public void checkPermission(boolean canRetry, CheckPermListener mListener, int strId, String... perms) {
        this.mListener = mListener;
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (this.mListener != null)
                this.mListener.superPermission();
        } else if (canRetry) {
            EasyPermissions.requestPermissions(this, getString(strId), RC_PERM, perms);
        } else {
            if (this.mListener != null) {
                // The denied list repeats every requested permission, including any already
                // granted; for a null or empty perms array the listener receives null. For
                // example, perms {CAMERA, RECORD_AUDIO} with only CAMERA granted and canRetry
                // false reports both names.
                List<String> denies = null;
                if (perms != null && perms.length > 0) {
                    denies = new ArrayList<String>();
                    for (String per : perms) {
                        denies.add(per);
                    }
                }
                this.mListener.denidPermission(denies);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which is given this activity as its
        // PermissionCallbacks target.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (this.mListener != null)
            this.mListener.accessSomePermission(perms);
    }

    @Override
    public void onPermissionsAllGranted() {
        if (this.mListener != null)
            this.mListener.superPermission();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (this.mListener != null)
            this.mListener.denidPermission(perms);
    }

    /**
     * 再次去请求权限，去系统设置页面
     *
     * @param perms
     */
    public void requestPermsAgain(List<String> perms) {
        // For permissions the user denied permanently, shows a dialog built from R.string.perm_tip
        // with settings and cancel buttons.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.perm_tip), R.string.setting, R.string.cancel,
                null, perms);
    }

    //显示吐丝
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    //显示吐丝
    public void showOperationSucceedToast(String msg) {
        ToastUtils.show("tcmd:" + msg);
    }

    /**
     * Posted to the handler so it runs after any pending UI work. It hides the keyboard only when
     * the input method is active and a view holds focus, and uses that view's window token;
     * otherwise it does nothing.
     */
    public void hideKeybord() {
        if (myHandler != null && mContext != null) {
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mContext != null) {
                        if (imm.isActive()) {
                            if (mContext != null && mContext.getCurrentFocus() != null) {
                                imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    }
                }
            });
        }
    }

    //显示吐丝
    protected void showToast(int msgId) {
        if (myHandler != null && mContext != null) {
            showToast(mContext.getResources().getString(msgId));
        }
    }


    /**
     * 结束该activity
     */

    public void Back() {
        // Goes through onBackPressed, so any subclass override of back handling runs, unlike
        // setBack, which calls finish directly.
        onBackPressed();
    }

    @Override
    protected void onPause() {
        // Clears the flags broadcastReceiver checks, so a paused activity only reacts to
        // broadcasts when isActivityTop still names it.
        WxApplication.isAppShow = false;
        isActivityShow = false;
        Glide.get(this).clearMemory();// 清理内存缓存
        // socketPopupRecerver is registered in onResume; the catch covers the case where it is not
        // registered, in which unregisterReceiver throws IllegalArgumentException.
        try {
            unregisterReceiver(socketPopupRecerver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        // Removes everything onCreate attached: the app receiver, the cast listener, which would
        // otherwise keep calling into this activity's views, and the indicator view. It also stops
        // the code countdown and closes an open reward dialog.
        unregisterReceiver(broadcastReceiver);
        NLUpnpCastManager.getInstance().removeCastEventListener(mBaseControlListener);
        removeDeviceView();
        if (myHandler != null) {
            myHandler.removeCallbacks(minuteTimer);
        }
        Glide.get(this).clearMemory();// 清理内存缓存
        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.dismiss();
        }
        super.onDestroy();
    }


    private void removeDeviceView() {
        decorView.removeView(tvConnetedView);
    }

    /**
     * True between onResume and onPause; broadcastReceiver combines it with isActivityTop to
     * decide whether this activity reacts.
     */
    protected boolean isActivityShow = false;

    @Override
    protected void onResume() {
        isActivityShow = true;
        Glide.with(this).resumeRequests();
        // Registered only while resumed and removed in onPause, so "pop" notices appear only on
        // the visible activity.
        registerAppReceiver(socketPopupRecerver, intentFilter);
        super.onResume();
        MobclickAgent.onResume(this);
        //投屏
        resetTvConetedView();

        //刷新title
        if (titleBar != null) {
            titleBar.getTitle().notifyData();
        }
        WxApplication.isAppShow = true;
        checkBackgroundActivityPermission();
    }


    //下拉刷新头部
    public View createHeadView() {
        View headtview = View.inflate(this, R.layout.layout_head, null);
        headerProgressBar = (ProgressBar) headtview.findViewById(R.id.pb_view);
        headerTextView = (LRTextView) headtview.findViewById(R.id.text_view);
        headerImageView = (ImageView) headtview.findViewById(R.id.image_view);
        headerTextView.setText("下拉刷新");
        headerImageView.setVisibility(View.VISIBLE);
        headerImageView.setImageResource(R.drawable.company_logo);
        headerProgressBar.setVisibility(View.GONE);
        return headtview;
    }

    /**
     * Like createHeadView, each call replaces the footer fields with the views of the new footer.
     */
    public View createFooterView() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (LRTextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.company_logo);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

    /**
     * The layout listener removes itself on its first call, so the list scrolls down only once, by
     * MethodBean.calWidth(80) pixels. The index window then widens by one on each side: start 3
     * and end 7 become 2 and 8, while start 0 leaves both unchanged.
     */
    protected void loadMoveHeight(final RecyclerView rv) {
        // 布局完成后列表向下滚动一段距离
        rv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                rv.smoothScrollBy(0, MethodBean.calWidth(80));
            }
        });
        if (start > 0) {
            start--;
            end++;
        }
    }

    /**
     * Receives permission outcomes from checkPermission and the EasyPermissions callbacks of this
     * activity.
     */
    public interface CheckPermListener {
        //权限全部已授予
        void superPermission();

        //存在没有授权的权限
        void denidPermission(List<String> denies);

        //申请权限成功回调,有些权限的申请成功了
        void accessSomePermission(List<String> allows);
    }

    @Override
    public void finish() {
        // Dialogs are closed and the fields cleared before super.finish, so they do not outlive
        // the window, and the pending reward close task finds null and skips.
        if (rewardDialog != null) {
            rewardDialog.dismiss();
            rewardDialog = null;
        }
        if (popNotifyDialog != null) {
            popNotifyDialog.cancel();
            popNotifyDialog = null;
        }
        super.finish();
    }

    /**
     * Runs on a new thread and reads the Date header of a server named by the "leray.server"
     * system property, with 5-second connect and read timeouts. The result is posted to the main
     * thread, which sets LyBaseBean.currentNetTime and calls the listener; URLConnection.getDate
     * gives 0 when the header is absent.
     */
    protected void getNetTime(NetTimeListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //取得资源对象
                    URL url = new URL(System.getProperty("leray.server", "http://www.scoreapp.example"));
                    //生成连接对象
                    URLConnection uc = url.openConnection();
                    uc.setReadTimeout(5000);
                    uc.setConnectTimeout(5000);
                    //发出连接
                    uc.connect();
                    // 取得网站日期时间
                    final long correctTime = uc.getDate();
                    if (null != myHandler && !BaseActivity.this.isDestroyed()) {
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                LyBaseBean.currentNetTime = correctTime;
                                if (null != listener) {
                                    listener.onDone();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // On any failure the shared clock moves ahead one minute instead: 1,000,000 ms
                    // becomes 1,060,000 ms. In both paths nothing is posted, and the listener is
                    // not called, if the activity is already destroyed.
                    if (null != myHandler && !BaseActivity.this.isDestroyed()) {
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                LyBaseBean.currentNetTime += 1000 * 60;
                                if (null != listener) {
                                    listener.onDone();
                                }
                            }
                        });
                    }
                }
            }
        }).start();

    }

    /**
     * Called on the main thread once getNetTime has updated LyBaseBean.currentNetTime, whether
     * from the server or by the one-minute step.
     */
    public interface NetTimeListener {
        void onDone();
    }


    /**
     * On Lollipop and later makes the status bar transparent with content drawn beneath it.
     * darkSystemBarIcons true clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and false sets it. KitKat
     * falls back to transparencyBar, and any exception is swallowed.
     */
    public static void setStatusBarColor(Activity activity, int barColor, boolean darkSystemBarIcons) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                View decorView = window.getDecorView();
                int ui = decorView.getSystemUiVisibility();
                if (darkSystemBarIcons) {
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(ui);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //透明状态栏
                transparencyBar(activity);

            }
        } catch (Exception e) {

        }
    }


    /**
     * Lollipop and later get a transparent status bar colour with full-screen layout; KitKat gets
     * the translucent-status window flag; older versions are left unchanged.
     */
    public static void transparencyBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }


    }


    protected void disableSwipeBack() {
        ParallaxHelper.getParallaxBackLayout(this).setEnableGesture(false);
    }

    protected void enableSwipeBack() {
        ParallaxHelper.getParallaxBackLayout(this).setEnableGesture(true);
    }

    /*******************************************比分提示相关*****************************************/

    //初始化动画层
    private void initScoreTx() {
        // The popup layer is added to the decor view after the cast indicator, so it draws above
        // it.
        flScorePop = new FrameLayout(mContext);
        decorView.addView(flScorePop);
        popBottomMargin = MethodBean.dip2px(mContext, 46) + style_2.DP_48; //拿到屏幕底部tab高度
        // Counts how many 60 dp rows fit between the screen's vertical midpoint and the bottom
        // margin, clamped to between 3 and 5. For example, with HEIGHT 1920, popBottomMargin 282
        // and DP_60 180: (1920 − 282 − 960) / 180 = 3 slots.
        int maxCount = (WxApplication.HEIGHT - popBottomMargin - WxApplication.HEIGHT / 2) / style_2.DP_60;
        maxCount = Math.min(Math.max(maxCount, 3), 5);//最少3个，最多5个
        positionList.clear();
        for (int i = 0; i < maxCount; i++) {
            positionList.add(true);
        }
        //音效
        pool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundMap.put(R.raw.ftb, pool.load(mContext, R.raw.ftb, 1));
        soundMap.put(R.raw.bkb_jinqiu, pool.load(mContext, R.raw.bkb_jinqiu, 1));
        soundMap.put(R.raw.bkb_end, pool.load(mContext, R.raw.bkb_end, 1));
    }

    //赛程提示
    private void showScoreTx(final String messageId) {
        if (TextUtils.isEmpty(messageId)) return;
        MatchBean match = PushUtils.I().getMatch(messageId);
        if (match == null) {
            return;
        }
        try {
            if (match.getIsMatch() == 2) {
                //0足球1篮球
                int sportType = match.getSportType();
                //在首页前台
                if (isIndexActivity()) {
                    if (WxApplication.currentShowTab == 0 && sportType == 1)
                        return; //当前足球 篮球不弹提示框
                    if (WxApplication.currentShowTab == 1 && sportType == 0)
                        return; //当前篮球 足球不弹提示框
                }
                // Card popups exist only for football, but the card flag is reset for every sport.
                if (match.isHasRedYellow()) {
                    if (sportType == 0) {
                        showRedYellow(match, match.isHasRed());
                    }
                    match.resetCardFlag();
                }
                if (match.isHasScore()) {
                    //进球
                    if (sportType == 0) {
                        // A football goal pops only when getStatus(0) is 1 and getStatusAll() is
                        // neither 2 nor 7; the score flag is cleared in every case.
                        if (match.getStatus(0) == 1 && match.getStatusAll() != 2 && match.getStatusAll() != 7)
                            showFootballScore(match);
                        match.setHasScore(false);
                    } else if (sportType == 1) {
                        showBasketScore(match);
                        match.setHasScore(false);
                    }
                }
                // For basketball, the showBasketScore call above already clears the section-result
                // flag when both flags are set, so this branch then sees false and the popup is
                // not shown twice.
                if (match.isHasXjResult()) {
                    //小节赛果
                    if (match.getSportType() == 1) {
                        //篮球
                        showBasketScore(match);
                    }
                    match.setHasXjResult(false);
                }
            }
        } catch (Exception e) {

        }
    }

    //红黄牌
    protected void showRedYellow(MatchBean match, boolean isRed) {
        // Reads the football settings row (sportType "0"). A tipsType of 1 limits alerts to
        // matches marked MatchBean.ATTENTION, and only red cards go past the next check.
        ScorePushSetingBean bean = LitePal.where("sportType = ?", "0").findFirst(ScorePushSetingBean.class);
        match.setHasScore(false);
        if (bean.getTipsType() == 1) {
            if (match.getIsFav() != MatchBean.ATTENTION) {
                return;
            }
        }
        if (!isRed) {
            return;
        }
        // With popups on, the view is built and queued as type 1. With popups off, the configured
        // sound and vibration run at once, without a slot.
        if (bean.isRedPopTips()) {
            TeamBean home = match.getHome();
            TeamBean away = match.getAway();
            View view = View.inflate(mContext, R.layout.socrepage_redyellow, null);
            View rl = view.findViewById(R.id.rlScoreTx);
            //根布局
            MethodBean.setLayoutSize(rl, style_2.DP_311, style_2.DP_52);
            if (isRed) {
                rl.setBackgroundResource(R.drawable.gametip_red);
            } else {
                rl.setBackgroundResource(R.drawable.gametip_yellow);
            }
            //time
            LRTextView tvTime = (LRTextView) view.findViewById(R.id.tvTime);
            MethodBean.setTextViewSize_20(tvTime);
            MethodBean.setLayoutSize(tvTime, style_2.DP_35, style_2.DP_16);
            MethodBean.setLayoutMargin(tvTime, style_2.DP_52, 0, 0, style_2.DP_7);

            View tvReset = view.findViewById(R.id.ll_setting);
            //设置
            tvReset.setPadding(style_2.DP_5, 0, style_2.DP_8, 0);
            tvReset.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchScoreSetting(0);
                }
            });
            MethodBean.setLayoutSize(view.findViewById(R.id.iv_setting), style_2.DP_15, style_2.DP_15);
            LRTextView tvSetting = (LRTextView) view.findViewById(R.id.tv_setting);
            MethodBean.setTextViewSize_16(tvSetting);
            MethodBean.setLayoutMargin(tvSetting, 0, style_2.DP_2, 0, 0);

            //内容
            MethodBean.setLayoutMargin(view.findViewById(R.id.rlcontent), style_2.DP_3, 0, 0, 0);
            MethodBean.setLayoutSize(view.findViewById(R.id.midline), style_2.DP_1, style_2.DP_24);
            //主队
            LRTextView tvWinName = (LRTextView) view.findViewById(R.id.tvWinName);
            MethodBean.setTextViewSize_20(tvWinName);
            MethodBean.setLayoutMargin(tvWinName, 0, 0, 0, 0);
            LRTextView tvLoseName = (LRTextView) view.findViewById(R.id.tvLoseName);
            MethodBean.setTextViewSize_20(tvLoseName);
            MethodBean.setLayoutMargin(tvLoseName, 0, 0, 0, 0);
            LRTextView tvWinSocre = (LRTextView) view.findViewById(R.id.tvWinSocre);
            MethodBean.setTextViewSize_24(tvWinSocre);
            MethodBean.setLayoutSize(tvWinSocre, 0, style_2.DP_26);
            LRTextView tvLoseSocre = (LRTextView) view.findViewById(R.id.tvLoseSocre);
            MethodBean.setTextViewSize_40(tvLoseSocre);
            MethodBean.setLayoutSize(tvLoseSocre, 0, style_2.DP_26);

            //初始赋值
            tvTime.setText(match.footballTime(0) + "'");
            tvWinName.setText(home.getName());
            tvLoseName.setText(away.getName());
            if (isRed) {
                tvWinSocre.setText(home.getRed());
                tvLoseSocre.setText(away.getRed());
            } else {
                tvWinSocre.setText(home.getYellow());
                tvLoseSocre.setText(away.getYellow());
            }

            // The side MethodBean.isHomeCardBig picks as ahead is drawn in white with the larger
            // 40 size text; the other side is drawn in dark 26 size text.
            if (MethodBean.isHomeCardBig(match, isRed)) {
                tvWinName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvWinSocre.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvLoseSocre.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                tvLoseName.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                MethodBean.setTextViewSize_40(tvWinSocre);
                MethodBean.setTextViewSize_26(tvLoseSocre);
            } else {
                tvWinName.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                tvWinSocre.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                tvLoseName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvLoseSocre.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                MethodBean.setTextViewSize_26(tvWinSocre);
                MethodBean.setTextViewSize_40(tvLoseSocre);
            }

            // Type 1 makes verAnimotion read the red-card settings again when the popup is
            // actually shown.
            showTanKuang(view, 1);

        } else {
            if (bean.isRedVoiceTips()) {
                playSound(R.raw.bkb_end);
            }
            if (bean.isRedShockTips()) MethodBean.vibrateMatch(mContext);
        }
    }

    //比分弹框
    protected void showFootballScore(MatchBean match) {
        // Same settings lookup and tipsType filter as showRedYellow, but for goals, with the popup
        // queued as type 0.
        ScorePushSetingBean bean = LitePal.where("sportType = ?", "0").findFirst(ScorePushSetingBean.class);
        match.setHasScore(false);
        if (bean.getTipsType() == 1) {
            if (match.getIsFav() != MatchBean.ATTENTION) {
                return;
            }
        }
        if (bean.isGoalPopTips()) {
            TeamBean home = match.getHome();
            TeamBean away = match.getAway();
            View view = View.inflate(mContext, R.layout.socrepage_input, null);
            View rl = view.findViewById(R.id.rlScoreTx);
            //根布局
            MethodBean.setLayoutSize(rl, style_2.DP_311, style_2.DP_52);
            rl.setBackgroundResource(R.drawable.gametip_goal);
            //time
            LRTextView tvTime = (LRTextView) view.findViewById(R.id.tvTime);
            MethodBean.setTextViewSize_22(tvTime);
            MethodBean.setLayoutSize(tvTime, style_2.DP_35, style_2.DP_16);
            MethodBean.setLayoutMargin(tvTime, style_2.DP_52, 0, 0, style_2.DP_7);


            View tvReset = view.findViewById(R.id.ll_setting);
            //设置
            tvReset.setPadding(style_2.DP_5, 0, style_2.DP_8, 0);
            tvReset.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchScoreSetting(0);
                }
            });
            MethodBean.setLayoutSize(view.findViewById(R.id.iv_setting), style_2.DP_15, style_2.DP_15);
            LRTextView tvSetting = (LRTextView) view.findViewById(R.id.tv_setting);
            MethodBean.setTextViewSize_16(tvSetting);
            MethodBean.setLayoutMargin(tvSetting, 0, style_2.DP_2, 0, 0);


            //内容
            MethodBean.setLayoutMargin(view.findViewById(R.id.rlcontent), style_2.DP_3, 0, 0, 0);
            //主队
            LRTextView tvWinName = (LRTextView) view.findViewById(R.id.tvWinName);
            tvWinName.setMaxWidth(style_2.DP_75);
            MethodBean.setTextViewSize_24(tvWinName);
            MethodBean.setLayoutMargin(tvWinName, 0, 0, style_2.DP_5, 0); //主队向左
            LRTextView tvLoseName = (LRTextView) view.findViewById(R.id.tvLoseName);
            tvLoseName.setMaxWidth(style_2.DP_75);
            MethodBean.setTextViewSize_24(tvLoseName);
            MethodBean.setLayoutMargin(tvLoseName, style_2.DP_5, 0, 0, 0); //客队向右
            LRTextView tvWinSocre = (LRTextView) view.findViewById(R.id.tvWinSocre);
            MethodBean.setTextViewSize_24(tvWinSocre);
            LRTextView tvLoseSocre = (LRTextView) view.findViewById(R.id.tvLoseSocre);
            MethodBean.setTextViewSize_40(tvLoseSocre);
            LRTextView tvgang = (LRTextView) view.findViewById(R.id.tvgang);
            MethodBean.setTextViewSize_24(tvgang);
            //初始赋值
            tvTime.setText(match.footballTime(0) + "'");
            tvWinName.setText(home.getName());
            tvLoseName.setText(away.getName());
            tvWinSocre.setText(home.getScore());
            tvLoseSocre.setText(away.getScore());
            // getScoreThen() of 1 highlights the home side; any other value highlights the away
            // side.
            if (match.getScoreThen() == 1) {
                tvWinName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvWinSocre.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvLoseSocre.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                tvLoseName.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                MethodBean.setTextViewSize_40(tvWinSocre);
                MethodBean.setTextViewSize_26(tvLoseSocre);
            } else {
                tvWinName.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                tvWinSocre.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                tvLoseName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvLoseSocre.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                MethodBean.setTextViewSize_26(tvWinSocre);
                MethodBean.setTextViewSize_40(tvLoseSocre);
            }
            showTanKuang(view, 0);
        } else {
            if (bean.isGoalVoiceTips()) {
                // Without the goal popup only the sound and vibration settings apply, and nothing
                // is queued.
                playSound(R.raw.ftb);
            }
            if (bean.isGoalShockTips()) MethodBean.vibrateMatch(mContext);
        }
    }


    /**
     * 篮球 小节赛果提示
     *
     * @param match
     */
    protected void showBasketScore(MatchBean match) {
        // Reads the basketball settings row (sportType "1"). A section result, if flagged, takes
        // precedence: it is shown or sounded and its flag cleared. Otherwise a flagged score plays
        // only the score sound and vibration, with no popup.
        ScorePushSetingBean bean = LitePal.where("sportType = ?", "1").findFirst(ScorePushSetingBean.class);
        if (bean.getTipsType() == 1) {
            //只是关注的提示，结果未使用
            match.getIsFav();
        }
        if (match.isHasXjResult()) {
            match.setHasXjResult(false);
            if (bean.isSubsectionPopTips()) {
                //篮球
                TeamBean home = match.getHome();
                TeamBean away = match.getAway();
                View view = View.inflate(mContext, R.layout.socrepage_input, null);
                View rl = view.findViewById(R.id.rlScoreTx);
                //根布局
                MethodBean.setLayoutSize(rl, style_2.DP_311, style_2.DP_52);
                // The background depends on getStatusAll(); only statuses 2, 4, 6, 8, 9 and 11
                // have one. Any other status returns before the final setHasScore(false), which
                // leaves that reset to the caller.
                switch (match.getStatusAll()) {
                    case 2:
                        rl.setBackgroundResource(R.drawable.gametip_baket_1);
                        break;
                    case 4:
                        rl.setBackgroundResource(R.drawable.gametip_baket_2);
                        break;
                    case 6:
                        rl.setBackgroundResource(R.drawable.gametip_baket_3);
                        break;
                    case 8:
                        rl.setBackgroundResource(R.drawable.gametip_baket_4);
                        break;
                    case 9:
                        rl.setBackgroundResource(R.drawable.gametip_baket_6);
                        break;
                    case 11:
                        rl.setBackgroundResource(R.drawable.gametip_baket_5);
                        break;
                    default:
                        return;
                }

                //time
                LRTextView tvTime = (LRTextView) view.findViewById(R.id.tvTime);
                MethodBean.setTextViewSize_18(tvTime);
                MethodBean.setLayoutSize(tvTime, style_2.DP_35, style_2.DP_16);
                MethodBean.setLayoutMargin(tvTime, style_2.DP_52, 0, 0, style_2.DP_7);

                View tvReset = view.findViewById(R.id.ll_setting);
                //设置
                tvReset.setPadding(style_2.DP_5, 0, style_2.DP_8, 0);
                tvReset.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchScoreSetting(1);
                    }
                });
                MethodBean.setLayoutSize(view.findViewById(R.id.iv_setting), style_2.DP_15, style_2.DP_15);
                LRTextView tvSetting = (LRTextView) view.findViewById(R.id.tv_setting);
                MethodBean.setTextViewSize_16(tvSetting);
                MethodBean.setLayoutMargin(tvSetting, 0, style_2.DP_2, 0, 0);

                //内容
                MethodBean.setLayoutMargin(view.findViewById(R.id.rlcontent), style_2.DP_8, 0, 0, 0);
                //主队
                LRTextView tvWinName = (LRTextView) view.findViewById(R.id.tvWinName);
                tvWinName.setMaxWidth(style_2.DP_75);
                MethodBean.setTextViewSize_24(tvWinName);
                MethodBean.setLayoutMargin(tvWinName, 0, 0, style_2.DP_5, 0); //主队向左
                LRTextView tvLoseName = (LRTextView) view.findViewById(R.id.tvLoseName);
                tvLoseName.setMaxWidth(style_2.DP_80);
                MethodBean.setTextViewSize_24(tvLoseName);
                MethodBean.setLayoutMargin(tvLoseName, style_2.DP_5, 0, 0, 0); //客队向右
                LRTextView tvWinSocre = (LRTextView) view.findViewById(R.id.tvWinSocre);
                MethodBean.setTextViewSize_24(tvWinSocre);
                LRTextView tvLoseSocre = (LRTextView) view.findViewById(R.id.tvLoseSocre);
                MethodBean.setTextViewSize_40(tvLoseSocre);
                LRTextView tvgang = (LRTextView) view.findViewById(R.id.tvgang);
                MethodBean.setTextViewSize_24(tvgang);

                //初始赋值
                tvTime.setText("结束");
                tvWinName.setText(home.getName());
                tvLoseName.setText(away.getName());
                tvWinSocre.setText(home.getScore());
                tvLoseSocre.setText(away.getScore());

                // getBasketBig gives 1 to highlight home and 2 to highlight away; any other value,
                // such as a tie, draws both sides in dark 24 size text.
                if (MethodBean.getBasketBig(match) == 1) {
                    tvWinName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tvWinSocre.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tvLoseSocre.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                    tvLoseName.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                    MethodBean.setTextViewSize_30(tvWinSocre);
                    MethodBean.setTextViewSize_24(tvLoseSocre);
                } else if (MethodBean.getBasketBig(match) == 2) {
                    tvWinName.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                    tvWinSocre.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                    tvLoseSocre.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tvLoseName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    MethodBean.setTextViewSize_24(tvWinSocre);
                    MethodBean.setTextViewSize_30(tvLoseSocre);
                } else {
                    tvWinName.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                    tvWinSocre.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                    tvLoseName.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                    tvLoseSocre.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                    MethodBean.setTextViewSize_24(tvWinSocre);
                    MethodBean.setTextViewSize_24(tvLoseSocre);
                }

                // Type 2 makes verAnimotion use the section-result settings.
                showTanKuang(view, 2);
            } else {
                if (bean.isSubsectionVoiceTips()) {
                    playSound(R.raw.bkb_end);
                }
                if (bean.isSubsectionShockTips()) MethodBean.vibrateMatch(mContext);
            }
        } else if (match.isHasScore()) {
            if (bean.isBasketScoreVoice()) {
                playSound(R.raw.bkb_jinqiu);
            }
            if (bean.isBasketScoreShock()) MethodBean.vibrateMatch(mContext);
        }
        //直接设置为false,减少判断
        match.setHasScore(false);
    }

    //播放声音
    private void playSound(int type) {
        // Plays at full left and right volume, priority 0, no loop and normal rate; resource ids
        // not loaded in initScoreTx are ignored.
        if (pool != null && soundMap.containsKey(type)) {
            int soundId = soundMap.get(type);
            pool.play(soundId, 1, 1, 0, 0, 1);
        }
    }


    //展示动画
    private void showTanKuang(View view, int type) {
        final MatchAni matchAni = new MatchAni(view, type);
        //以下两种情况，检查队列
        if (viewQueue.isEmpty()) {
            //队列为空，检查位置
            int delay = 200;//位置停留时间，用于延时播放下一个动画;
            final int pos = getUseablePosition();
            if (pos >= 0) {
                //直接获取位置
                positionList.set(pos, false);
                // Direct starts are spaced at least 700 ms apart. With lastPostTime 1200 and a
                // call at 1100, laspTime is −100, delay becomes 200 + 600 = 800, the start is at
                // 1900 and lastPostTime becomes 1900. A call long after the last start just waits
                // 200 ms.
                long laspTime = System.currentTimeMillis() - lastPostTime;
                if (laspTime < 500) {
                    delay += 500 - laspTime;
                }
                flScorePop.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        verAnimotion(matchAni, pos);
                    }
                }, delay);
                lastPostTime = System.currentTimeMillis() + delay; //记录最后启动的时间
            } else {
                viewQueue.offer(matchAni);
            }
        } else {
            //队列不为空
            viewQueue.offer(matchAni);
        }
    }

    //轮询拿出可用位置
    private int getUseablePosition() {
        for (int i = 0; i < positionList.size(); i++) {
            if (positionList.get(i)) {
                return i;
            }
        }
        return -1;
    }

    //从队列拿下一个,pos:位置
    private void nextAniView(int pos) {
        if (!viewQueue.isEmpty()) {
            MatchAni matchAni = viewQueue.poll();
            positionList.set(pos, false);
            verAnimotion(matchAni, pos);
        }
    }

    /**
     * @param matchAni :待显示的View
     * @param pos：显示到的位置
     */
    private void verAnimotion(final MatchAni matchAni, final int pos) {
        if (pos < 0 || matchAni.getView() == null) return;
        int showFlag = 0;
        boolean isScoreVoice = false, isShowShock = false;
        ScorePushSetingBean bean = LitePal.where("sportType = ?", matchAni.isFootball() ? "0" : "1").findFirst(ScorePushSetingBean.class);
        int type = matchAni.getType();
        if (type == 0) {
            showFlag = bean.isGoalPopTips() ? 1 : 0;
            isScoreVoice = bean.isGoalVoiceTips() && matchAni.getResId() != 0;
            isShowShock = bean.isGoalShockTips();
        } else if (type == 1) {
            showFlag = bean.isRedPopTips() ? 1 : 0;
            isScoreVoice = bean.isRedVoiceTips() && matchAni.getResId() != 0;
            isShowShock = bean.isRedShockTips();
        } else if (type == 2) {
            showFlag = bean.isSubsectionPopTips() ? 1 : 0;
            isScoreVoice = bean.isSubsectionVoiceTips() && matchAni.getResId() != 0;
            isShowShock = bean.isSubsectionShockTips();
        }
        if (showFlag == 1) {
            //动画展示
            final View popView = matchAni.getView();
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            flp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            flp.bottomMargin = popBottomMargin;
            flScorePop.addView(popView, flp);

            // Slot pos rises (pos + 1) × 60 dp above the bottom margin, in min(500, (pos + 1) ×
            // 200) ms: slot 0 takes 200 ms, slot 1 takes 400 ms, slot 2 and above take 500 ms.
            int showPos = pos + 1;
            int showTime = Math.min(500, showPos * 200);//动画运动时间，最大500,最少200

            popView.animate().translationY(-showPos * style_2.DP_60).setDuration(showTime).start();
            if (flScorePop.getHandler() != null) {
                //延时移除并播放下一个动画
                flScorePop.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After showDuration the view is removed, the slot marked free, and the
                        // next queued popup pulled into it, so the queue drains one slot at a
                        // time.
                        flScorePop.removeView(popView);
                        positionList.set(pos, true);
                        nextAniView(pos);
                    }
                }, showDuration);
            }
        }
        if (isScoreVoice) {
            playSound(matchAni.getResId());
        }
        if (isShowShock) {
            MethodBean.vibrateMatch(mContext);
        }
    }

    /*******************************************比分提示相关*****************************************/

    IntentFilter intentFilter = new IntentFilter("pop");
    private BroadcastReceiver socketPopupRecerver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            if (BaseActivity.this.getWindow().getDecorView() == null) return;
            String action = intent.getAction();
            switch (action) {
                //推送提示
                case "pop":
                    processPop(intent);
                    break;
            }
        }


        //弹出推送提示
        private void processPop(Intent intent) {
            final String publishDate = intent.getStringExtra("p");
            final String cid = intent.getStringExtra("id");
            final int displayType = intent.getIntExtra("dt", 4);
            final String titleContent = intent.getStringExtra("t");
            final String icon = intent.getStringExtra("i");
            if (TextUtils.isEmpty(publishDate) || TextUtils.isEmpty(cid)) return;
            final TSnackbar snackbar = TSnackbar.make(BaseActivity.this.getWindow().getDecorView(),
                    intent.getStringExtra("t"), TSnackbar.LENGTH_INDEFINITE);
            //跳转至详情
            snackbar.setAction("点击进入>>", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (snackbar.isShown()) {
                        snackbar.dismiss();
                    }
                    jumpToDetails(displayType, cid, publishDate, icon, titleContent);
                }
            });
            View view = snackbar.getView();
            view.setBackgroundColor(getResources().getColor(R.color.color_fefefe));
            view.setPadding(0, 0, 0, 0);
            snackbar.setIconPadding(0);
            view.setTop(0);
            view.setBottom(0);
            android.view.View view1 = view.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);
            if (view1 instanceof TextView) {
                TextView snackbar_text = (TextView) view1;
                snackbar_text.setText(titleContent);
                snackbar_text.setMaxLines(10);
                snackbar_text.setTextColor(getResources().getColor(R.color.text_111111));
                // Tapping anywhere on the notice has the same effect as its action button:
                // dismiss, then open the details screen.
                view.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (snackbar.isShown()) {
                            snackbar.dismiss();
                        }
                        jumpToDetails(displayType, cid, publishDate, icon, titleContent);
                    }
                });
                //震动3秒，5秒后关闭提示
                Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vib.vibrate(3000);
                snackbar.show();
                if (myHandler != null) {
                    Runnable mRunnable = new Runnable() {
                        @Override
                        public void run() {
                            myHandler.removeCallbacks(this);
                            if (snackbar.isShown()) {
                                snackbar.dismiss();
                            }
                        }
                    };
                    myHandler.postDelayed(mRunnable, 5000);
                }
            }
        }

        // dt 6 opens image details, 8 to 10 open video details, and every other value, including
        // the default 4, opens a post; the post screen takes publishDate before cid.
        private void jumpToDetails(int displayType, String cid, String publishDate, String icon, String titleContent) {
            switch (displayType) {
                case 6:
                    //图片详情
                    FishImageDetailsActivity.lauch(mContext, cid, publishDate);
                    break;
                case 8:
                case 9:
                case 10:
                    //视频
                    VideoDetailActivity.lauch(mContext, cid, publishDate, icon, titleContent);
                    break;
                default:
                    //帖子
                    DetailPostActivity2.lauch(mContext, publishDate, cid, 0);
                    break;
            }
        }
    };


    /**
     * Subclasses return true on the index screen; showScoreTx then suppresses alerts for the sport
     * of the tab not being shown.
     */
    protected boolean isIndexActivity() {
        return false;
    }

    //根据允许设置提示
    private void showPopNotify() {
        // The same Dialog object is rebound and resized on each call. It cannot be closed by back
        // or an outside touch, only by its two buttons, and the confirm button first opens the
        // system notification settings for this package.
        if (popNotifyDialog == null) {
            popNotifyDialog = new Dialog(mContext);
        }
        popNotifyDialog.setContentView(R.layout.layout_pop_notify);
        popNotifyDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        popNotifyDialog.setCanceledOnTouchOutside(false);
        popNotifyDialog.setCancelable(false);
        View llParent = popNotifyDialog.findViewById(R.id.ll_content);
        LRTextView tvTitle = (LRTextView) popNotifyDialog.findViewById(R.id.tv_title);
        LRTextView tvContent = (LRTextView) popNotifyDialog.findViewById(R.id.tv_content);
        MethodBean.setTextViewSize_30(tvTitle);
        MethodBean.setTextViewSize_24(tvContent);
        MethodBean.setLayoutMargin(tvTitle, 0, style_2.DP_135, 0, style_2.DP_16);
        MethodBean.setLayoutMargin(tvContent, style_2.DP_23, 0, style_2.DP_23, 0);
        MethodBean.setTextViewSize_22((TextView) popNotifyDialog.findViewById(R.id.btn_no));
        MethodBean.setTextViewSize_24((TextView) popNotifyDialog.findViewById(R.id.btn_ok));
        MethodBean.setLayoutSize(llParent, style_2.DP_282, style_2.DP_322);
        MethodBean.setLayoutSize(popNotifyDialog.findViewById(R.id.btn_ok), style_2.DP_178, style_2.DP_32);
        MethodBean.setLayoutSize(popNotifyDialog.findViewById(R.id.btn_no), style_2.DP_178, style_2.DP_32);
        MethodBean.setLayoutMargin(popNotifyDialog.findViewById(R.id.btn_ok), 0, style_2.DP_20, 0, style_2.DP_8);
        popNotifyDialog.findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationUtils.inSystemNotification(getPackageName(), mContext);
                popNotifyDialog.dismiss();
            }
        });
        popNotifyDialog.findViewById(R.id.btn_no).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popNotifyDialog.dismiss();
            }
        });
        popNotifyDialog.show();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    switch (action) {
                        case "base_score_pop":
                            // broadcastReceiver stays registered while paused, so each action is
                            // acted on only by a resumed activity or the last one in the
                            // application's activity list.
                            if (isActivityShow || isActivityTop()) {
                                showScoreTx(intent.getStringExtra("LIVEBEAN_KEY"));
                            }
                            break;
                        case "base_notify_pop":
                            if ((isActivityShow || isActivityTop())) {
                                // The prompt appears only when system notifications are off for
                                // the app, and its time is recorded through mShareUtil before
                                // showing.
                                if (!NotificationUtils.isSysNotifyEnabled(mContext)) {
                                    mShareUtil.updatePopNotifyLastTime();
                                    showPopNotify();
                                }
                            }
                            break;
                        case "base_reward_pop":
                            // Reward dialogs also require a logged-in user.
                            if ((isActivityShow || isActivityTop()) && WxApplication.isLogin()) {
                                handleRewardBroadcast(intent);
                            }
                            break;
                    }
                }
            }

        }
    };

    /**
     * A one-time prompt: it runs only while the static flag is set and the floating video window
     * is showing. The flag is cleared in memory and in the "checkBAP" preference before the dialog
     * opens, so it does not return even if the user cancels.
     */
    private void checkBackgroundActivityPermission() {
        if (!MethodBean.checkBackgroundActivityPermission) {
            return;
        }
        if (!FloatingVideoManager.instance().isWindowShown()) {
            return;
        }
        MethodBean.checkBackgroundActivityPermission = false;
        mShareUtil.setValue("checkBAP", false);
        new ReminderDialog(BaseActivity.this)
                .setTitle("小窗视频点击查看详情功能")
                .setContent("此功能需要您在\"设置-权限管理\"中手动开启\"后台弹出界面\"权限。点击\"取消\"后小窗视频将无法在后台点击进入详情。")
                .setPositiveButtonText("转到设置")
                .setOnPositiveClickListener(new OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        dialog.dismiss();
                        // Opens the system permission settings screen through the float-window
                        // library's helper.
                        Miui.goSetting(getApplicationContext());
                    }
                })
                .setOnNegativeClickListener(new OnNegativeClickListener() {

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    protected boolean isActivityTop() {
        // The activity counts as top when it is the last entry of the application's activity list.
        Object base = WxApplication.getInstance().mActivityList.getLast();
        if (this == base) {
            return true;
        }
        return false;
    }

    protected void launchScoreSetting(int type) {
        Intent intent = new Intent();
        // The settings screen is started by class name, so this class needs no reference to it;
        // callers pass 0 from the football popups and 1 from the basketball popup.
        intent.setClassName(mContext, "valmenex.com.leray.match.activity.ScoreSetingActivity");
        intent.putExtra("CURRENT_TYPE", type);
        mContext.startActivity(intent);
    }


    //投屏设置弹框
    public void showTvSetting() {
        // The dialog is built once and reused. Each show resets the switches from preferences,
        // with HIDE_FLOAT_TV defaulting to false and AUTO_PLAY_TV to true, so the switches always
        // match the stored values.
        if (mDeviceDlg == null) {
            mDeviceDlg = new Dialog(this);
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tv_setting, null);
            switchFloat = (Switch) view.findViewById(R.id.switchFloat);
            view.findViewById(R.id.floatLayout).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole row toggles the switch and saves the new state at once; the
                    // indicator is refreshed so hiding takes effect while the dialog is still
                    // open.
                    switchFloat.setChecked(!switchFloat.isChecked());
                    mShareUtil.setValue("HIDE_FLOAT_TV", switchFloat.isChecked());
                    resetTvConetedView();
                }
            });
            autoPlayFloat = (Switch) view.findViewById(R.id.autoPlayFloat);
            view.findViewById(R.id.autoPlayLayout).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    autoPlayFloat.setChecked(!autoPlayFloat.isChecked());
                    mShareUtil.setValue("AUTO_PLAY_TV", autoPlayFloat.isChecked());
                }
            });
            ((RelativeLayout) view.findViewById(R.id.tvCancel)).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消投影 由NLUpnpCastManager 负责
                    if (NLUpnpCastManager.getInstance().isConnected()) {
                        NLUpnpCastManager.getInstance().stop();
                        NLUpnpCastManager.getInstance().disconnect();
                        showToast("已断开");
                        resetTvConetedView();
                    } else {
                        showToast("当前没有连接任何投屏设备");
                    }

                }
            });
            //当前连接的设备
            tvShowDeviceStatus = (LRTextView) view.findViewById(R.id.tv_quanxian);
            //结束
            ((LRTextView) view.findViewById(R.id.tvFinish)).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDeviceDlg.dismiss();
                }
            });
            Window window = mDeviceDlg.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog window takes the full screen width and is pinned to the bottom edge.
            params.width = getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
            mDeviceDlg.setCancelable(true);
            mDeviceDlg.setContentView(view);
        }
        if (mDeviceDlg != null) {
            switchFloat.setChecked(mShareUtil.getValue("HIDE_FLOAT_TV", false));
            autoPlayFloat.setChecked(mShareUtil.getValue("AUTO_PLAY_TV", true));
            mDeviceDlg.show();
        }
    }


    //验证码倒计时，60秒
    private int MINUTES = 60;
    protected LRTextView tvCodeTime = null;

    /**
     * Each run decrements, redraws tvCodeTime and posts itself again after 1000 ms: from 60 the
     * first run shows "59s". At 0 it shows the retry text, enables the view and resets to 60.
     * tvCodeTime must be set before the first post.
     */
    protected Runnable minuteTimer = new Runnable() {

        @Override
        public void run() {
            MINUTES--;
            if (myHandler != null) {
                // Removing pending copies before posting again keeps a single countdown chain even
                // if minuteTimer was posted twice; onDestroy removes it the same way.
                myHandler.removeCallbacks(minuteTimer);
                if (MINUTES <= 0) {
                    tvCodeTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    tvCodeTime.setText("重新获取");
                    tvCodeTime.setEnabled(true);
                    MINUTES = 60;
                } else {
                    tvCodeTime.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
                    tvCodeTime.setText("" + MINUTES + "s");
                    myHandler.postDelayed(minuteTimer, 1000);
                }
            }
        }
    };


    protected boolean hasPause = false;


    /**
     * 设置固定尺寸
     */
    protected void setFixAtionSize() {

    }
}
