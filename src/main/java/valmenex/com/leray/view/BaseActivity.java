/*
 * Base activity that screens extend to get shared setup and helpers. onCreate clears the fixed
 * orientation on API 26, creates the main-thread handler, input manager and error dialog, makes
 * the status bar transparent, releases videos and captures the decor view. setView must run before
 * the title helpers, since they look up the title bar inside the view it inflates. checkPermission
 * stores a CheckPermListener that the EasyPermissions callbacks later notify. Between onResume and
 * onPause a receiver for "pop" broadcasts shows a top snackbar that opens a detail screen. Below
 * Lollipop, dispatchTouchEvent adds a swipe-from-left-edge gesture that finishes the activity, and
 * minuteTimer drives a one-second countdown on tvCodeTime.
 */
package valmenex.com.leray.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidadvance.topsnackbar.TSnackbar;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.utlis.EasyPermissions;
import com.norrilin.nnleraylib.lrnative.activity.DetailPostActivity2;
import com.norrilin.nnleraylib.lrnative.activity.DetailVideoActivity;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;

@ParallaxBack
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks{
    /**
     * Request code passed to EasyPermissions.requestPermissions; onRequestPermissionsResult
     * forwards every request code to EasyPermissions, whatever its value.
     */
    protected static final int RC_PERM = 123;
    protected static int reSting = R.string.ask_again;
    protected CustomTitleBar titleBar;
    /**
     * start and end are shifted by loadMoveHeight: each call with start above zero moves one unit
     * from start to end, so start=2, end=0 becomes 1, 1.
     */
    protected int start = 0;
    protected int end = 0;
    /**
     * Any non-zero value makes dispatchTouchEvent skip the swipe-to-finish gesture and dispatch
     * normally.
     */
    protected int currentChildPage=0;
    public void setCurrentChildPage(int currentChildPage) {
        this.currentChildPage = currentChildPage;
    }

    /**
     * A non-empty name also turns off the swipe-to-finish gesture in dispatchTouchEvent.
     */
    protected String activityName="";
    private TextView titleView;
    private RelativeLayout baselayout;
    private TextView righttext;
    private TextView leftText;
    private ImageView back;
    protected InputMethodManager imm=null;
    public Handler myHandler;
    /**
     * Set to this in onCreate; the toast and keyboard helpers return early while it is still null.
     */
    protected BaseActivity mContext;
    protected int resultCount=0;
    protected String minTime;
    protected String maxTime;
    protected StyleNumbers style=StyleNumbers.getInstance();

    protected CustomDialogNew wrongView;


    protected RelativeLayout rlNullData;
    protected LinearLayout llLoading;
    protected TextView tvReload;
    public Snackbar mSnackbar;


    /**
     * Assigned only by setView; the title helpers dereference it when baselayout is null, so
     * setView must be called first.
     */
    private View mView;
    //设置为false时只有内容面可以滑动
    private boolean isOutScroll=true;
    /**
     * Becomes true once a rightward move that began near the left edge has been claimed, so later
     * moves of the same gesture skip the edge check; it is reset on ACTION_UP.
     */
    private boolean isDragOut=false;

    float screenHeight;
    float screenWidth;
    /**
     * Touch-down coordinates; each later move or up event measures its horizontal distance from
     * downX.
     */
    float downX;
    float downY;
    private static Dialog loadingDialog;
    /**
     * Moves the decor view back to x=0; before onCreate has assigned decorView this does nothing.
     */
    public void setXInit(){
        if(decorView!=null)
            decorView.setX(0);
    }
    public boolean canUseUI(){
        return !isFinishing()&&!isDestroyed();
    }
    /**
     * A down touch outside a visible mSnackbar dismisses it, and the event is still dispatched.
     * Screens with a name or child page, and all devices on API 21 or higher, then dispatch
     * normally. Below that, with WIDTH=1080, a down at x=50 followed by a rightward move is
     * consumed, and an up at x=600 (550 > 540) finishes the activity.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(mSnackbar != null && mSnackbar.isShown() && ev.getAction() == MotionEvent.ACTION_DOWN){
            Rect dismissRect = new Rect();
            mSnackbar.getView().getHitRect(dismissRect);

            if(!dismissRect.contains((int) ev.getX(), (int) ev.getY())){
                mSnackbar.dismiss();
            }
        }
        if(!TextUtils.isEmpty(activityName)||currentChildPage!=0)
            return super.dispatchTouchEvent(ev);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return super.dispatchTouchEvent(ev);
        } else {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                float moveY = ev.getY();
                float moveX = ev
                        .getX() - downX;
                // 只有从左边缘开始的拖动才会关闭页面
                if (!isDragOut && downX > WxApplication.WIDTH / 10) {
                    isOutScroll = false;
                    return super.dispatchTouchEvent(ev);
                }
                if (moveX > 0 && isOutScroll) {
                    isDragOut = true;
                    // Returning true without calling super keeps the child views from seeing this
                    // move.
                    return true;
                }

            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                float end = ev.getX() - downX;
                if (isOutScroll && end > WxApplication.WIDTH / 2) {
                    finish();
                }
                // Resetting both flags after every up lets the next gesture start with the edge
                // check armed again.
                isOutScroll = true;
                isDragOut = false;
            }

            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Calls Activity's non-public convertFromTranslucent through reflection; any Throwable,
     * including a missing method, is swallowed, so the call does nothing where it is unavailable.
     */
    public static void convertActivityFromTranslucent(Activity activity) {
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable t) {
        }
    }
    View decorView;
    // 通过反射判断当前窗口主题是否透明或浮动
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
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
     * Reflectively sets this activity's mActivityInfo.screenOrientation to UNSPECIFIED; returns
     * true on success and false if field access fails.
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
    public void setRequestedOrientation(int requestedOrientation) {
        // Only on API 26 with a translucent or floating theme is the request dropped; every other
        // case reaches the framework.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //android 8.0上清除Activity的固定屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Runs before super.onCreate, and only on API 26; its boolean result is ignored.
            fixOrientation();
        }

        super.onCreate(savedInstanceState);
        myHandler = new Handler();
        imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        mContext=this;
        // Uses mContext, so the assignment on the previous line must come first.
        wrongView= OperationManagementTools.customDialog(mContext,R.layout.wrong_layout);
        // On API 21 and above the next block clears this flag again, so the translucent status
        // flag stays set only on API 19 and 20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 21表示5.0
            Window window = getWindow();
            // 设置该属性 , 表示 Activity 要绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 清除 透明状态栏 标志位 , 否则 状态栏背景色 无效
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 设置 状态栏 颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw beneath the transparent
            // status bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Every activity built on this base stops all playing videos when it is created.
        GSYVideoManager.releaseAllVideos();
        mShareUtil=new SharePreUtil(this);
       // Captured for setXInit, which leaves the view alone until this assignment has run.
       decorView=getWindow().getDecorView();
    }
    public SharePreUtil mShareUtil;
    /**
     * If setView already set baselayout from title_layout, that is used; otherwise it is resolved
     * lazily from back_layout in mView. The title view is looked up again on each call.
     */
    public void setTitles(String str){
        if(baselayout==null) {
            baselayout = (RelativeLayout)mView.findViewById(R.id.back_layout);
        }
        titleView=(TextView) baselayout.findViewById(R.id.title);
        titleView.setText(str);
    }


    /**
     * Returns the right-hand TextView so callers can attach their own click listener or styling.
     */
    public TextView setRightText(String text){
        if(baselayout==null) {
            baselayout = (RelativeLayout)mView.findViewById(R.id.back_layout);
        }
        righttext=(TextView) baselayout.findViewById(R.id.righttext);
        righttext.setText(text);

        return righttext;
    }
    public TextView setLeftText(String text){

        if(baselayout==null) {
            baselayout = (RelativeLayout)mView.findViewById(R.id.back_layout);
        }
        leftText=(TextView) baselayout.findViewById(R.id.lefttext);
        leftText.setText(text);
        return leftText;
    }
    /**
     * Wires the back image to finish() and returns it for further customising.
     */
    public ImageView setBack(){
        if(baselayout==null) {
            baselayout = (RelativeLayout)mView.findViewById(R.id.back_layout);
        }
        back=(ImageView) baselayout.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return back;
    }

    protected ImageView headerImageView;
    protected ProgressBar headerProgressBar;
    protected TextView headerTextView;

    protected ImageView footerImageView;
    protected ProgressBar footerProgressBar;
    protected TextView footerTextView;
    /**
     * Hides the empty-data, loading and no-internet views; each is null-checked because only
     * subclasses assign them.
     */
    protected void closeRefresh(){
        if (rlNullData!=null){
            rlNullData.setVisibility(View.GONE);
        }

        if (llLoading!=null){
            llLoading.setVisibility(View.GONE);
        }

        if (rlNoInternet!=null){
            rlNoInternet.setVisibility(View.GONE);
        }
    }
    protected RelativeLayout rlNoInternet;
    private CheckPermListener mListener;
     /**
     * Checks given permissions using {@link EasyPermissions#hasPermissions(Context, String...)}.
     * If one or more permission have not been granted and requesting is allowed, runtime permission
     * request user interface will be shown.
     */
    public void checkPermission(boolean canRequest, CheckPermListener mListener,int hintId,String... perms){
        // Stored in a field so the later EasyPermissions callbacks can reach it; each call
        // replaces the previous listener.
        this.mListener=mListener;
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission
            if (this.mListener!=null)
                this.mListener.superPermission();
        } else if (canRequest){
            // Do not have permission, request them now
            EasyPermissions.requestPermissions(this,getString(hintId),
                    RC_PERM, perms);
        }else {
            // When requesting is not allowed, every requested permission is reported as denied,
            // not only the missing ones; the list stays null if perms is null or empty.
            List<String> list=null;
            if (perms != null && perms.length > 0) {
                list=new ArrayList<>();
                for (String str : perms) {
                    list.add(str);
                }
            }
            if (this.mListener!=null)
                this.mListener.denidPermission(list);
        }
    }
    /**
     * Receives the granted subset via accessSomePermission, full success via superPermission, and
     * the denied list via denidPermission, which can be null from checkPermission.
     */
    public interface CheckPermListener{
         void accessSomePermission(List<String> perms);

         void superPermission();

          void denidPermission(List<String> deniedPerms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this as the callbacks routes the outcome into onPermissionsGranted,
        // onPermissionsAllGranted and onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
    }

    /**
     * Inflates the layout with no parent and keeps it in mView; it does not set it as the content
     * view.
     */
    public void setView(int viewId){
        mView=View.inflate(BaseActivity.this,viewId,null);

        baselayout=(RelativeLayout)mView.findViewById(R.id.title_layout);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (mListener!=null)
            mListener.accessSomePermission(perms);
    }

    @Override
    public void onPermissionsAllGranted() {
        if (mListener!=null)
            mListener.superPermission();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (mListener!=null)
            mListener.denidPermission(perms);
    }

    /**
     * Delegates to EasyPermissions with the perm_tip message and the setting and cancel labels for
     * the permissions that were denied.
     */
    public void requestPermsAgain(List<String> deniedPerms){
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(
                BaseActivity.this,
                getString(R.string.perm_tip),
                R.string.setting,
                R.string.cancel,
                null,
                deniedPerms);
    }

    /**
     * Posting to myHandler, which was created on the main thread in onCreate, lets callers on any
     * thread show a toast. Every Exception and Error thrown while posting is swallowed.
     */
    public void showToast(final String msg) {
        try{
            if (myHandler == null||mContext==null){
                return;
            }

            if(myHandler!=null) {
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (myHandler != null && mContext != null) {
                            myHandler.removeCallbacks(this);
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }catch (Exception|Error e){

        }
    }
    /**
     * The focused view is read when the runnable executes, not at call time; with no focused view
     * the keyboard is left as it is.
     */
    public void hideKeybord(){
        if (myHandler == null || mContext == null) {
            return;
        }
        myHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mContext != null&&imm.isActive() && mContext != null && mContext.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

    }
    /**
     * Same posting pattern as the string version, but with a string resource id and no exception
     * guard.
     */
    protected void showToast(final int msgRid) {
        if (myHandler == null||mContext==null){
            return;
        }
        myHandler.post(new Runnable() {
            @Override
            public void run() {
                if(myHandler!=null&&mContext!=null) {
                    myHandler.removeCallbacks(this);
                    Toast.makeText(mContext, msgRid, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void Back(){
        onBackPressed();
    }

    /**
     * Unregisters the receiver registered in onResume, so pop snackbars appear only while the
     * activity is in the foreground. The pairing matters because unregistering a receiver that is
     * not registered throws.
     */
    @Override
    protected void onPause() {
        Glide.get(this).clearMemory();
        unregisterReceiver(socketPopupRecerver);
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * Clears the Glide and Fresco memory caches; the Fresco pipeline is null-checked before use.
     */
    @Override
    protected void onDestroy() {
        //清空glide内存
        Glide.get(this).clearMemory();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline != null) {
            imagePipeline.clearMemoryCaches();
        }
        super.onDestroy();
    }

    /**
     * Registers socketPopupRecerver through BroadCastUtils with the "pop" filter; onPause undoes
     * it.
     */
    @Override
    protected void onResume() {
        Glide.with(this).resumeRequests();
        //设置顶部弹出广播接收器，仅接收本应用的广播
        BroadCastUtils.regist(this, socketPopupRecerver, intentFilter);
        super.onResume();
        MobclickAgent.onResume(this);
    }
    /**
     * Builds the pull-to-refresh header in its idle state, with the logo shown and the progress
     * bar hidden; the protected header fields let subclasses switch states later.
     */
    public View createHeadView() {
        View headView = View.inflate(this, R.layout.layout_head, null);
        headerProgressBar= (ProgressBar) headView.findViewById(R.id.pb_view);
        headerTextView= (TextView) headView.findViewById(R.id.text_view);
        headerTextView.setText("下拉刷新");
        headerImageView= (ImageView) headView.findViewById(R.id.image_view);
        headerImageView.setVisibility(View.VISIBLE);
        headerImageView.setImageResource(R.drawable.company_logo);
        headerProgressBar.setVisibility(View.GONE);
        return headView;
    }
    /**
     * Builds the load-more footer in its idle state and keeps references to its views in the
     * footer fields.
     */
    public View createFooterView() {
        View footerView = LayoutInflater.from(this).inflate(
                R.layout.layout_footer, null);
        footerProgressBar= (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView= (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView= (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.company_logo);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }
    /**
     * The one-shot layout listener removes itself on first layout, then scrolls the list down by
     * MethodBean.calWidth(80). The start/end shift below happens at once and does not wait for
     * that layout.
     */
    protected void loadMoveHeight(final RecyclerView rv){
        rv.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rv.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        rv.smoothScrollBy(0, MethodBean.calWidth(80));
                    }
                });
        if (start>0){
            start--;
            end++;

        }
    }

    protected void setFixAtionSize(){

    }
    /**
     * minuteTimer dereferences this without a null check, so a subclass must assign it before
     * posting the timer.
     */
    protected TextView tvCodeTime=null;

    /**
     * 监听顶部弹出广播
     */
    IntentFilter intentFilter = new IntentFilter("pop");
    /**
     * Reacts only to the "pop" action that intentFilter matches, and shows a clickable top
     * snackbar for the item in the intent.
     */
    private BroadcastReceiver socketPopupRecerver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getWindow().getDecorView() == null) {
                return;
            }

            String action = intent.getAction();
            switch (action) {
                case "pop":  //需要根据显示类型跳转到不同类型的页面
                    processPop(intent);
                    break;
            }
        }

        private void processPop(final Intent intent) {
            // Extras are read into local variables. Nothing is shown if "p" or "id" is missing or
            // empty, and a missing "dt" defaults to 4, which jumpToDetails sends down its default
            // branch.
            final String publishDate = intent.getStringExtra("p");
            final String cid = intent.getStringExtra("id");
            final String titleContent = intent.getStringExtra("t");
            final String icon = intent.getStringExtra("i");
            final int displayType = intent.getIntExtra("dt", 4);
            if (TextUtils.isEmpty(publishDate) || TextUtils.isEmpty(cid))
                return;

            // LENGTH_INDEFINITE means it closes only through a click or the five-second timer
            // posted below.
            final TSnackbar snackbar = TSnackbar.make(getWindow().getDecorView(), intent.getStringExtra("t"), TSnackbar.LENGTH_INDEFINITE);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (snackbar.isShown()) snackbar.dismiss();
                    jumpToDetails(displayType, cid, publishDate, icon, titleContent);
                }
            };
            snackbar.setAction("点击进入>>", listener);
            View snackView = snackbar.getView();
            snackView.setBackgroundColor(getResources().getColor(R.color.color_fefefe));
            snackView.setPadding(0, 0, 0, 0);
            snackbar.setIconPadding(0);
            snackView.setTop(0);
            snackView.setBottom(0);

            TextView textView = (TextView) snackView.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);
            textView.setText(titleContent);
            textView.setMaxLines(10);
            textView.setTextColor(getResources().getColor(R.color.text_111111));

            // Tapping the whole snackbar view behaves like the action button: both dismiss first
            // and then navigate.
            snackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (snackbar.isShown()) snackbar.dismiss();
                    jumpToDetails(displayType, cid, publishDate, icon, titleContent);
                }
            });

            // Vibrates for 3000 ms each time a pop snackbar is shown.
            Vibrator mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            mVibrator.vibrate(3000);

            snackbar.show();
            // Five seconds later the snackbar is dismissed if it is still showing; this needs
            // myHandler from onCreate.
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    myHandler.removeCallbacks(this);
                    if (snackbar.isShown()) snackbar.dismiss();
                }
            }, 5000);
        }

        // Display types 8, 9 and 10 open DetailVideoActivity; any other value, including the
        // default 4, opens DetailPostActivity2. Note that DetailPostActivity2 takes publishDate
        // before cid.
        private void jumpToDetails(final int displayType, final String cid, String publishDate, String icon, String titleContent) {
            switch (displayType) {
                case 8:
                case 9:
                case 10://视频
                    DetailVideoActivity.lauch(mContext, cid, publishDate, icon, titleContent);
                    break;
                default: {
                    DetailPostActivity2.lauch(mContext, publishDate, cid, 0);
                    break;
                }
            }
        }
    };


    /* 全局设置时间间隔 */
    private int MINUTES = 60;

    /**
     * Each run decrements MINUTES. From 60, the first run shows "59s" and reposts after 1000 ms;
     * the sixtieth run reaches 0, shows the retry text, re-enables tvCodeTime and resets MINUTES
     * to 60. The caller posts it first, and nothing here disables the view.
     */
    protected Runnable minuteTimer = new Runnable() {
        @Override
        public void run() {
            MINUTES--;

            // Removing any pending copy before reposting keeps a single tick queued, so posting
            // the timer twice does not make it count twice as fast.
            myHandler.removeCallbacks(minuteTimer);
            if (MINUTES <= 0) {
                tvCodeTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));

                tvCodeTime.setText("重新获取");
                tvCodeTime.setEnabled(true);
                MINUTES = 60;
            } else {
                tvCodeTime.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
                tvCodeTime.setText(MINUTES + "s");
                myHandler.postDelayed(minuteTimer, 1000);
            }
        }
    };
}
