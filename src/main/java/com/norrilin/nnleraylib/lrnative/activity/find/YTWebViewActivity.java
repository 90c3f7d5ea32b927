/*
 * Hosts H5 pages in a WebView and bridges them to native screens. The static launch helpers put a
 * url, a from code and a type code into an Intent. onCreate reads them and initView builds the
 * WebView and calls load, which either proxies the url, resolves an H5 path against
 * Apiconst.LY_H5_SERVER, or loads or hands off the url directly. Pages call native code by
 * navigating to valmenex links, which MyWebViewClient routes through processLeyuUri. Native code
 * calls the page through evaluateYuliaoJS, which invokes methods on the page's yuliao object.
 * Flags such as needRefresh, needLuckShare, isLoadFinish and networkLoading carry state from these
 * callbacks to onResume, onBackPressed and the delayed hiding of the progress bar.
 */
package com.norrilin.nnleraylib.lrnative.activity.find;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.LyH5Data;
import com.norrilin.nnleraylib.bean.LyH5Result;
import com.norrilin.nnleraylib.bean.LyH5Share;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.ChongzhiActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.JfShopActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.WalletDetailActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.HomeTeamActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.BindPhoneActivity;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.lrnative.view.MyWebview;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.NetworkUtil;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CertifiUtils;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.WebProgress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Set;

import org.eclipse.jetty.util.UrlEncoded;
import org.xutils.common.Callback;

/**
 * The activity is also the click listener for the reload, share, title, right-button and
 * football/basketball tab views; onClick tells them apart by view id.
 */
@ParallaxBack
public class YTWebViewActivity extends BaseActivity implements OnClickListener {
	/**
	 * Starts true and is updated by onConfigurationChanged; only onShowCustomView reads it.
	 */
	private Boolean islandport=true;//是否为竖屏模式
	/**
	 * Holds the chrome client installed in initView, so its file-chooser callback can be reached
	 * later.
	 */
	private xWebChromeClient xwebchromeclient=null;
	/**
	 * Navigations whose string starts with this prefix are native commands. The link's host picks
	 * the action: ACTION_OPEN or ACTION_GOBACK, compared in lower case in processLeyuUri. Any
	 * other host is ignored.
	 */
	public static final String LEYU_PROTOCOL = "valmenex";
	public static final String ACTION_OPEN = "open";
	public static final String ACTION_GOBACK = "goback";
	public static final String ACTION_PAY = "pay";

	/**
	 * An open link carries a "uri" query value. If it starts with this prefix, processLeyuUri
	 * matches it by exact equality against the constants below (URI_ZHIFUBAO by prefix) as a
	 * native command. Otherwise the value is treated as a page path or url to open.
	 */
	public static final String URI_PREFIX_APP = "/app/";
	public static final String URI_STATUSBAR = "/app/statusbar";
	public static final String URI_SHARE = "/app/share";
	public static final String URI_SIGNREMIND = "/app/setSignRemindState";
	public static final String URI_EXPERTFLOWSTATE = "/app/setExpertFlowState";
	public static final String URI_OPENINDEX = "/app/openindex";
	public static final String URI_BIND_PHONE = "/app/bind_phone";
	public static final String URI_SHARE_INVITE = "/app/share_Invite";
	public static final String URI_SHIFTNAV = "/app/shiftNav";
	public static final String URI_WATCHVIDEO = "/app/watch_video";
	public static final String URI_WATCHVIDEO1 = "/app/watch_video1";
	public static final String URI_FOLLOWLERAY = "/app/follow_leray";
	public static final String URI_ZHIFUBAO = "/app/openZhiFuBao";
	public static final String URI_FOLLOWTEAM = "/app/follow_team";
	public static final String URI_EXCHANGEDETAIL = "/app/exchangeDetail";
	public static final String URI_POSTMESSAGE = "/app/postMessage";
	public static final String URI_REQUEST_LOGIN = "/app/reqLogin";
	public static final String URI_MATCHDETAILQATAB = "/app/matchDetailQATab";
	public static final String URI_POINTSTORE = "/app/pointStore";
	public static final String URI_SETMATCHDETAILMASK = "/app/setMatchDetailMask";
	public static final String URI_OPENFABU = "/app/release_info";
	public static final String URI_PLAYERDETAIL = "/app/PlayerDetail";

	/**
	 * Started by class name through Intent.setClassName for the openindex, watch_video,
	 * watch_video1 and release_info commands, the last three with a "tab" extra.
	 */
	public static final String CLASS_INDEXACTIVITY = "valmenex.com.leray.activity.IndexActivity";
	/**
	 * NAV_HELP, BACK_REFRESH and OPENSCREEN are function names on the page's yuliao object, passed
	 * to evaluateYuliaoJS.
	 */
	public static final String NAV_HELP = "navHelp";//说明网页方法名
	public static final String BACK_REFRESH = "BackRefresh";//H5刷新页面方法名
	public static final String OPENSCREEN = "OpenScreen";
	// 返回上一页时通知其刷新的key
	public static final String RESULT_KEY_REFRESH = "result_key_refresh";
	/**
	 * lauchYT uses this request code whenever its context is an Activity, so onActivityResult can
	 * recognise a returning H5 page.
	 */
	public static final int REQUEST_CODE = 100; // intent的请求码
	// 加载H5页面时附带的版本号
	public static int versionCode;

	/**
	 * These are the values of the "from" extra: FROM_WEB loads through preHost and FROM_YUTANG
	 * resolves the url as an H5 path; any other value loads http urls directly or hands other
	 * schemes to an external app. ZhengChang and YuTang are values of the "type" extra (showType):
	 * 1 shows the native title bar, 3 leaves it to the page.
	 */
	private static final int FROM_WEB = 2;
	public static final int FROM_YUTANG=4;
	public static final int ZhengChang = 1;
	public static final int YuTang = 3;
	private final String TAG="YTWebViewActivity";
	private int from;
	/**
	 * Pixel height of the dark area at the top of the page, set by the statusbar command. While
	 * the scroll offset is below it, the scroll listener passes true to setStatusBarColor; past
	 * it, false. 0 disables the switch.
	 */
	private int topDarkHeight=0;
	/**
	 * Counts taps on the title within a 1500 ms window that the first tap starts. Every tap past
	 * the fourth in that window copies finalLoadUrl.
	 */
	private int tapCount;
	/**
	 * When true, setH5Info does not send setNavbarHeight, and the statusbar command leaves
	 * topDarkHeight and the status bar unchanged.
	 */
	private boolean needHideH5Bar = true;
	// H5设置title顶部栏类型
	public static final String TITLE_EDITPAGE = "editPage";// 编辑页面
	public static final String TITLE_TIPSINFO = "tipsInfo";// 显示足球/篮球tab及"筛选"
	public static final String TITLE_HIDESHARE = "hideShareIcon";// 隐藏右上角的分享icon
	public static final String TITLE_FILTERPAGE = "filterPage";// 筛选
	/**
	 * Set from the title parameter of a shiftNav command; switchTitle maps it to one of the TITLE_
	 * keys.
	 */
	private String titleKey;
	public static final int PAY_TYPE_WEIXIN=1;
	public static final int PAY_TYPE_ALIPAY=2;
	public final static String SHARE_SUCCESS="shareSuccess";
	/**
	 * Registered in onCreate for login, logout, the weixin pay response and H5 expert flow
	 * changes, and unregistered in onDestroy. Null intents are dropped before dispatch.
	 */
	private BroadcastReceiver broadCast = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null) {
				return;
			}
			onBroadCastReceive(context, intent);
		}
	};
	/**
	 * Protected so a subclass can extend the handling. Logout pushes an empty userId to the page
	 * and opens the account screen only if this activity is on top. Login pushes the user id, then
	 * asks the page to refresh. An expert flow change forwards its JSON extra to BackRefresh. The
	 * weixin pay response has no case here, so it is ignored.
	 */
	protected void onBroadCastReceive(Context context, Intent intent) {
		String action = intent.getAction();
		switch (action) {
			case "LOGOUT":
				setH5UserInfo();
				if (isActivityTop()) {
					AccountActivity.lauch(mContext);
				}
				break;
			case "LOGIN":
				setH5UserInfo();
				h5BackRefresh();
				break;
			case "h5_expert_flow_change":// h5关注/取消关注专家
				evaluateYuliaoJS(BACK_REFRESH, intent.getStringExtra("h5_key_expert_flow_change"), null);
				break;
		}
	}

	// 代理加载网页的前缀
	private String preHost = "https://proxy.example?url=";
	//原url
	private String url;
	//真正加载的url
	private String finalLoadUrl = "";

	/**
	 * Set when a screen opened from here may change data this page shows. onResume consumes it
	 * once: it calls BackRefresh on the pages listed in isNeedH5BackRefresh, otherwise it reloads
	 * the WebView.
	 */
	private boolean needRefresh=false;
	/**
	 * Set by the first onPageFinished and never cleared. After that, load no longer shows the
	 * progress bar, and the back key is first offered to the page.
	 */
	private boolean isLoadFinish = false;

	// 分享参数
	private String title;
	private String titleUrl;
	private String text;
	private String siteUrl;
	private String imageUrl;
	/**
	 * Built in onCreate from the intent extras. load reads its url to decide whether a plain
	 * launch is an http page or a third-party scheme.
	 */
	private Platform.ShareParams shareParams;
	//
	private boolean hasSetH5Info = false;
	/**
	 * Records a lucky-draw share success that arrived while the activity was not showing. onResume
	 * then sends shareSuccess to the page and clears the flag.
	 */
	private boolean needLuckShare = false;
	private WebProgress progressBar;
	/**
	 * Highest progress shown so far, never above 90. load and the offline case in onPageFinished
	 * reset it to 0.
	 */
	private int lastProgress;
	protected LinearLayout llLoading;
	protected RelativeLayout rlNotInternet;
	protected RelativeLayout rlNullData;
	/**
	 * Refresh and load-more are both disabled in initView. The listener would re-run load and end
	 * the refresh animation after 500 ms.
	 */
	private SmartRefreshLayout smartRefreshLayout;
	// 右上角分享
	private View ivShare;
	private LRTextView tvTitle, tvNameLeft, tvNameRight, tvRight;
	/**
	 * Decorative image behind the top bar; getYTTitle sizes and fills it for the task-center and
	 * my-result pages.
	 */
	private ImageView ivBgTop;
	private View rlTitle;

	/** 足球：篮球0/1 */
	private View llTitleMatch;
	private View llFootTab;
	private View llBasketTab;
	private LRTextView tvFootTab;
	private LRTextView tvBasketTab;
	private View webTitle;
	/**
	 * Made visible once a page finishes. Its click opens a popup that opens the original url in a
	 * browser or copies it.
	 */
	private RelativeLayout webIvShare;
	/**
	 * Shows the original url after each page finishes; the focus listener shows the cursor only
	 * while it has focus.
	 */
	private EditText webTvTitle;

	/**
	 * 全屏视频容器
	 */
	private FrameLayout videoview;
	/**
	 * The WebView's full-screen view while a video plays full screen, otherwise null. A second
	 * full-screen request is refused while it is set.
	 */
	private View xCustomView;
	private WebChromeClient.CustomViewCallback xCustomViewCallback;

	/**
	 * TAB_OPENFABU is passed as the "tab" extra for release_info. watch_video and watch_video1
	 * pass the literals 1 and 2, which equal TAB_SMALLVIDEO and TAB_INDEXVIDEO.
	 */
	public static final int TAB_SMALLVIDEO = 1;// 小视频
	public static final int TAB_INDEXVIDEO = 2;// 视频
	public static final int TAB_OPENFABU = 3;// 打开发布页面
	public static final int TAB_INDEXTABID = 100;

	/**
	 * Pending file-chooser callbacks, in the single-Uri and the Uri-array form. getImageWebView
	 * answers the array form first and clears each callback, so the page is answered at most once
	 * per request.
	 */
	private ValueCallback<Uri> uploadMessage;
	private ValueCallback<Uri[]> uploadMessageAboveL;
	/**
	 * The chrome client hands file-chooser requests to an implementation of this interface:
	 * openFileChooserCallBack gets the single-Uri form, showFileChooserCallBack the array form.
	 */
	public interface OpenFileChooserCallBack {
		void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);
		void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback);
	}

	/**
	 * Action of the right-hand text button, chosen by which page path the original url contains.
	 * The wallet opens the wallet detail screen; red packets, points and LeYuBi open their detail
	 * pages; the address editor, order and put-success pages get OpenScreen; YuLiaoInfo saves a
	 * draft. The bill page does nothing. The button labels come from getYTTitle and switchTitle.
	 */
	private void onTopRightClick(){
		if (url.contains("userConfig/index.html#/pages/Member/MyWallet/homepages/homepages")){
			WalletDetailActivity.launch(mContext);
		} else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/MyRedBox/MyRedBox")){
			lauchYT(mContext,"userConfig/index.html#/pages/Member/MyWallet/RedBoxHistory/RedBoxHistory");
		} else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/MyPoints/MyPoints")){
			lauchYT(mContext,"userConfig/index.html#/pages/Member/MyWallet/integralDetail/integralDetail");
		} else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/MyBill/MyBill")){
			// 账单页面不做处理
		} else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/MyBuyerAddress/AddOrEditBuyerAddress")){
			evaluateYuliaoJS(OPENSCREEN, null, null);
		} else if (url.contains("userConfig/index.html#/pages/Detail/OrderPage/OrderPage")){
			evaluateYuliaoJS(OPENSCREEN, null, null);
		} else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/MyLeYuBi/MyLeYuBi")){
			lauchYT(mContext,"userConfig/index.html#/pages/Member/MyWallet/LeYuBiDetail/LeYuBiDetail");
		} else if (url.contains("editTips/index.html#/pages/YuLiaoInfo/YuLiaoInfo")){
			navSaveDraft();
		} else if (url.contains("editTips/index.html#/pages/PutSuccess/PutSuccess")){
			evaluateYuliaoJS(OPENSCREEN, null, null);
		}
	}

	/**
	 * Drives the title, the progress bar and full-screen video through videoview, and forwards
	 * file-chooser requests to mOpenFileChooserCallBack.
	 */
	public class xWebChromeClient extends WebChromeClient {
		private OpenFileChooserCallBack mOpenFileChooserCallBack;

		@Override
		public void onReceivedTitle(WebView view, String title) {
			// Every page title overwrites tvTitle, including a title that getYTTitle set earlier.
			tvTitle.setText(title);
		}
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			//同步一次用户消息
			if (newProgress == 100 && showType == YuTang && !hasSetH5Info){
				setH5UserInfo();
			}
			// The bar only grows and is capped at 90; progressHide hides it later. Example: events
			// 30, 20, 95 show 30, 30, 90.
			if (newProgress > lastProgress){
				int max = Math.min(90,newProgress);
				progressBar.setWebProgress(max);
				lastProgress= max;
			}
			// Cancels a pending hide, so a progress event that arrives after onPageFinished keeps
			// the bar visible.
			myHandler.removeCallbacks(progressHide);
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) { // 全屏播放按钮响应
			if (islandport) {
				// 竖屏下
			}else{
				// 横屏下
			}
			// The WebView is hidden before the check below, so it is hidden for a refused request
			// as well.
			webView.setVisibility(android.view.View.INVISIBLE);// 如果一个视图不想显示，且想占有空间的话
			// Refuses a second full-screen view by telling its callback at once that it is hidden.
			if (xCustomView != null) {
				callback.onCustomViewHidden();
				return;
			}
			videoview.addView(view);
			xCustomView = view;
			xCustomViewCallback = callback;
			videoview.setVisibility(android.view.View.VISIBLE);
		}
		@Override
		public void onHideCustomView() {// 退出全屏播放时被触发
			// The top bar is made visible even when no full-screen view is active; the guard below
			// covers only the video teardown.
			topView.setVisibility(View.VISIBLE);
			if (xCustomView == null)
				return;
			xCustomView.setVisibility(android.view.View.INVISIBLE);
			webView.setVisibility(android.view.View.VISIBLE);
			videoview.removeView(xCustomView);
			xCustomView = null;
			videoview.setVisibility(android.view.View.INVISIBLE);
			// The WebView is told the custom view is gone only after the view has been removed and
			// the container hidden.
			xCustomViewCallback.onCustomViewHidden();
		}
		/**
		 *  选择文件时回调，交给设置的回调处理
		 */
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams){
			// Returning true tells the WebView that the app now owns filePathCallback and will
			// answer it. Without a handler, the default chrome-client behaviour applies.
			if (mOpenFileChooserCallBack != null) {
				mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback);
				return true;
			}
			return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
		}

		/**
		 * 旧版本的文件选择回调，直接将这个Callback传给调用者
		 */
		public void openFileChooser(ValueCallback<Uri> uploadMsg){
			// These overloads match the file-chooser hooks used by older WebView versions. All of
			// them end in the two-argument form, with "" as the accept type when none is given.
			openFileChooser(uploadMsg, "");
		}

		/**
		 * @param uploadMsg
		 * @param acceptType
		 */
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
			if (mOpenFileChooserCallBack != null) {
				mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
			}
		}

		/**
		 * @param uploadMsg
		 * @param acceptType
		 * @param capture
		 */
		@Override
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			openFileChooser(uploadMsg, acceptType);
		}

		public void setOpenFileChooserCallBack(OpenFileChooserCallBack mOpenFileChooserCallBack) {
			this.mOpenFileChooserCallBack = mOpenFileChooserCallBack;
		}
	}

	/**
	 * 打开普通网页
	 * @param context
	 * @param url 地址
	 */
	public static void lauch(Context context, String url) {
		// Opens any url as an ordinary page: from 0 and type 1 send load to the direct or
		// third-party branch, and show the native title bar with an empty title. An empty url is
		// ignored.
		if (TextUtils.isEmpty(url)) return;
		Intent intent = new Intent(context, YTWebViewActivity.class);
		intent.putExtra("title", "");
		intent.putExtra("url", url);
		intent.putExtra("titleUrl", "");
		intent.putExtra("text", "");
		intent.putExtra("siteUrl", "");
		intent.putExtra("imageUrl", "");
		intent.putExtra("from", 0);
		intent.putExtra("type", 1);
		context.startActivity(intent);
	}
	/**
	 * Opens an H5 path with from 4 (FROM_YUTANG) and type 3 (YuTang). The Happyfishmoney page is
	 * redirected to ChongzhiActivity instead.
	 */
	public static void lauchYT(Context context, String url) {//打开H5页面
		if (url==null)return;
		if (url.contains("userConfig/index.html#/pages/Member/MyWallet/Happyfishmoney/Happyfishmoney")){
			ChongzhiActivity.launch(context);
			return;
		}
		Intent intent = new Intent(context, YTWebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("from", 4);
		intent.putExtra("type", 3);
		// From an Activity the page is started for a result with REQUEST_CODE, so a goback link
		// with refresh=1 makes the opener reload.
		if (context instanceof Activity){
			((Activity) context).startActivityForResult(intent,REQUEST_CODE);
		} else {
			context.startActivity(intent);
		}
	}
	public static void launchLottery(Context context){
		// The lottery page needs a logged-in user; otherwise the account screen opens.
		if (UserDataManager.isLogin()) {
			lauchYT(context,"luckyDraw/index.html#/pages/Luckydraw/Luckydraw");
		} else {
			AccountActivity.lauch(context);
		}
	}
	public static void lauchJFShop(Context context){
		lauchYT(context,"userConfig/index.html#/pages/Member/MyWallet/pointsExChange/pointsExChange");
	}
	public static void lauchJFExHistory(Context context){
		lauchYT(context, "userConfig/index.html#/pages/Member/MyWallet/PointExHistory/PointExHistory");
	}
	public static void lauchQiandao(Context context){
		lauchYT(context, "userConfig/index.html#/pages/Member/MyWallet/AttendanceAward/AttendanceAward");
	}
	/**
	 * The wallet opens the native ChongzhiActivity, not an H5 page.
	 */
	public static void lauchWallet(Context context){
		ChongzhiActivity.launch(context);
	}
	public static void lauchHongbao(Context context){
		lauchYT(context, "userConfig/index.html#/pages/Member/MyWallet/MyRedBox/MyRedBox");
	}

	public static void lauchJifen(Context context){
		lauchYT(context, "userConfig/index.html#/pages/Member/MyWallet/MyPoints/MyPoints");
	}
	public static void lauchJFLYBExchange(Context context){
		lauchYT(context, "userConfig/index.html#/pages/Member/MyWallet/IntegralExchange/IntegralExchange");
	}
	public static void lauchLeyubi(Context context){
		lauchYT(context, "userConfig/index.html#/pages/Member/MyWallet/MyLeYuBi/MyLeYuBi");
	}
	public static void lauchInvite(Context context){
		lauchYT(context,"inviteFriend/index.html#/pages/Member/InviteFriend/InviteFriend");
	}
	public static void lauchYuliaoOrder(Context context){
		lauchYT(context,"userConfig/index.html#/pages/Detail/OrderPage/OrderPage");
	}
	public static void lauchYTExpertDetail(Context context,String expertId) {//打开专家详情页面
		// The expert id is appended as given, without URL encoding.
		String url = "tipsList/index.html#/pages/Detail/TipsExpert/TipsExpert" + "?" + "id=" + expertId;
		lauchYT(context,url);
	}
	public static void lauchYTYuliaoDetail(Context context,String contentId, String publishDate){
		String url = "tipsList/index.html#/pages/Detail/Unscramble/Unscramble"+"?"+"contentId=" + contentId + "&publishDate=" + publishDate;
		lauchYT(context, url);
	}

	/**
	 * Packs the six strings into ShareSDK share parameters; onCreate builds them from the intent
	 * extras.
	 */
	public static Platform.ShareParams getShareParams(String title, String url, String titleUrl, String text, String siteUrl, String imageUrl) {
		Platform.ShareParams shareParams = new Platform.ShareParams();
		shareParams.setTitle(title);
		shareParams.setUrl(url);
		shareParams.setTitleUrl(titleUrl);
		shareParams.setText(text);
		shareParams.setSiteUrl(siteUrl);
		shareParams.setImageUrl(imageUrl);
		return shareParams;
	}

	/**
	 * Created in initView with the application context and added to webViewContainer, rather than
	 * inflated, so clearWebView can detach and destroy it.
	 */
	private MyWebview webView;
	private FrameLayout webViewContainer;
	private ImageView ivBack;
	/**
	 * 1:展示title 正常h5页面
	 * 3:h5的title隐藏起来，跟随h5滑动，刷新等一系列操作
	 */
	private int showType;
	/**
	 * Padded by the status bar height in initView, because the window draws content behind the
	 * status bar.
	 */
	private RelativeLayout topView;
	private View rootView;

	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		// Only on API 26 (Build.VERSION_CODES.O), orientation requests are dropped while the
		// window is translucent or floating. On other levels they always pass through.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
			// O特殊处理
			if (isTranslucentOrFloating()) {
				return;
			}
		}
		super.setRequestedOrientation(requestedOrientation);
	}
	/**
	 * Reads the internal Window styleable array and calls the hidden
	 * ActivityInfo.isTranslucentOrFloating by reflection. Any reflection failure is printed and
	 * yields false, so the orientation request then goes through.
	 */
	private boolean isTranslucentOrFloating(){
		boolean isTranslucentOrFloating = false;
		try {
			int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null); final TypedArray ta = obtainStyledAttributes(styleableRes);
			Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class); m.setAccessible(true); isTranslucentOrFloating = (boolean) m.invoke(null, ta); m.setAccessible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isTranslucentOrFloating;
	}
	/**
	 * Sets the private mActivityInfo.screenOrientation of Activity to unspecified by reflection.
	 * It returns false if reflection fails; onCreate ignores the result.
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
	/**
	 * The order matters: window flags and the intent extras come before setContentView and
	 * initView, because initView and load read url, from and showType. enableSlowWholeDocumentDraw
	 * must run before any WebView is created.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On API 26 only, the activity's declared screen orientation is reset to unspecified
		// before anything else runs.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
			// 处理8.0Activity
			fixOrientation();
		}
		// 透明状态栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		// On API 21 and up, the translucent flag set just above is cleared again. The status bar
		// becomes transparent and content is laid out behind it; topView's padding makes room for
		// it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(Color.TRANSPARENT);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		titleUrl = getIntent().getStringExtra("titleUrl");
		text = getIntent().getStringExtra("text");
		siteUrl = getIntent().getStringExtra("siteUrl");
		imageUrl = getIntent().getStringExtra("imageUrl");
		from = getIntent().getIntExtra("from",0);
		showType = getIntent().getIntExtra("type", ZhengChang);
		// Only the guess-activity page turns on whole-document drawing, so getCaptureFile can draw
		// the full page rather than just the visible part.
		if (url!= null && url.contains("guessActivity/index.html#/pages/GuessActivity/GuessActivity")) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				WebView.enableSlowWholeDocumentDraw();
			}
		}
		setContentView(R.layout.activity_web_view_yt);
		videoview = (FrameLayout) findViewById(R.id.videoLayout);
		// For lauchYT launches most extras are absent, so these parameters are mostly null; page
		// sharing uses lyH5Share instead.
		shareParams= getShareParams(title, url, titleUrl, text, siteUrl, imageUrl);
		initView();
		// Keeps the screen on while this activity is shown.
		MethodBean.keepScreenLongLight(this, true);
		//注册广播
		IntentFilter filter = new IntentFilter();
		BroadCastUtils.addLoginAction(filter);
		BroadCastUtils.addLogoutAction(filter);
		BroadCastUtils.addWeixinPayResp(filter);
		BroadCastUtils.addH5ExpertFlowChange(filter);
		// The receiver stays registered until onDestroy.
		BroadCastUtils.regist(this, broadCast, filter);
	}

	/**
	 * Binds the views, styles the title area by showType, creates and configures the WebView, and
	 * ends by calling load. It must run after setContentView and after the intent extras are read.
	 */
	private void initView(){
		this.ivBgTop = (ImageView) findViewById(R.id.iv_bgtop);
		rootView = findViewById(R.id.rootView);
		llLoading = (LinearLayout) findViewById(R.id.llLoading);
		rlNotInternet = (RelativeLayout) findViewById(R.id.rlNoInternet);
		tvReload = (LRTextView) findViewById(R.id.tvReload);
		tvReload.setOnClickListener(this);
		rlNullData = (RelativeLayout) findViewById(R.id.rlNull);
		webTvTitle = (EditText)findViewById(R.id.webTvTitle);

		this.topView = (RelativeLayout) findViewById(R.id.topview);
		topView.setPadding(0, style_2.statusBarHeight, 0, 0);
		// The top bar's height is the status bar height plus 44 dp, matching the padding set
		// above.
		MethodBean.setLayoutSize(topView,0, style_2.statusBarHeight + MethodBean.dip2px(mContext,44));
		rlTitle = findViewById(R.id.rlTitle);
		tvTitle = (LRTextView) findViewById(R.id.tvTitle);
		tvRight = (LRTextView) findViewById(R.id.tvRight);
		ivShare = findViewById(R.id.ivShare);
		tvTitle.setMaxWidth(style_2.DP_300);
		webIvShare = (RelativeLayout) findViewById(R.id.webIvShare);
		webIvShare.setOnClickListener(this);
		ivShare.setOnClickListener(this);
		tvRight.setOnClickListener(this);
		MethodBean.setTextViewSize_32(tvTitle);
		tvNameLeft = (LRTextView) findViewById(R.id.tvNameLeft);
		tvNameRight = (LRTextView) findViewById(R.id.tvNameRight);

		MethodBean.setLayoutSize(tvNameLeft, style_2.DP_142, 0);
		MethodBean.setLayoutSize(tvNameRight, style_2.DP_142, 0);
		MethodBean.setTextViewSize_26(tvNameLeft);
		MethodBean.setTextViewSize_26(tvNameRight);

		llTitleMatch = findViewById(R.id.ll_title_match);

		MethodBean.setLayoutSize(findViewById(R.id.ll_topmid), 2 * style_2.DP_61, style_2.DP_28);
		llFootTab = llTitleMatch.findViewById(R.id.ll_FootTab);
		llBasketTab = llTitleMatch.findViewById(R.id.ll_BasketTab);
		tvFootTab = (LRTextView) llTitleMatch.findViewById(R.id.tvFootTab);
		tvBasketTab = (LRTextView) llTitleMatch.findViewById(R.id.tvBasketTab);
		MethodBean.setTextViewSize_30(tvFootTab);
		MethodBean.setTextViewSize_30(tvBasketTab);
		llFootTab.setOnClickListener(this);
		llBasketTab.setOnClickListener(this);
		View llShuoming = llTitleMatch.findViewById(R.id.ll_shuoming);
		MethodBean.setLayoutMargin(llShuoming, style_2.DP_10, 0, 0, 0);
		llShuoming.setPadding(0, 0, style_2.DP_5, 0);
		llShuoming.setOnClickListener(this);
		MethodBean.setLayoutSize(llTitleMatch.findViewById(R.id.iv_shuoming), style_2.DP_18, style_2.DP_18);

		webTitle  = findViewById(R.id.webTitle);
		progressBar = (WebProgress) findViewById(R.id.progressbar);
		progressBar.setColor(ContextCompat.getColor(mContext, R.color.color_FFD100));
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			};
		});
		findViewById(R.id.webBack).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			};
		});
		// Type 1 shows the native bar with the intent title in dark text. Type 3 keeps the bar as
		// the layout defines it; load may still show it for known H5 pages.
		switch (showType) {

			case 1://有菜单
				rlTitle.setVisibility(View.VISIBLE);
				topView.setVisibility(View.VISIBLE);
				topView.setBackgroundResource(R.drawable.jianbian_index_bg_white);
				tvTitle.setText(title);
				tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_222222));
				ivBack.setImageResource(R.drawable.get_back_black);
				setStatusBarColor(mContext,0x00000000, false);
				break;
			case 3://H5的TitleBar
				setStatusBarColor(mContext, 0x00000000, false);
				break;
			default:

				break;
		}
		webViewContainer = (FrameLayout) findViewById(R.id.webViewContainer);
		// With the application context, the WebView holds no reference to this activity. It fills
		// webViewContainer.
		webView = new MyWebview(getApplicationContext());
		webView.setVerticalScrollBarEnabled(false); //取消竖直滚动条
		webView.setHorizontalScrollBarEnabled(false); //取消水平滚动条
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		webViewContainer.addView(webView,params);
		// 监听webview上下滑动
		webView.setOnScrollListener(new MyWebview.IScrollListener() {
			@Override
			public void onScrollChanged(int t) {
				// Only when the page has reported a dark header, the flag passed to
				// setStatusBarColor flips as the scroll offset crosses topDarkHeight.
				if (topDarkHeight > 0){
					if (t < topDarkHeight){
						BaseActivity.setStatusBarColor(mContext,0x00000000,true);
					} else {
						BaseActivity.setStatusBarColor(mContext,0x00000000,false);
					}
				}
				// On the wallet home page the title fades in over the first 50 dp of scrolling.
				// Example: t equal to half of DP_50 gives alpha 0.5; larger t stays at 1.
				if (finalLoadUrl.contains("userConfig/index.html#/pages/Member/MyWallet/homepages/homepages")) {
					float alpha = Math.max(Math.min((float)t / style_2.DP_50, 1), 0);
					tvTitle.setAlpha(alpha);
				}
			}
		});
		// 开启硬件加速
		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		// JavaScript must be on for evaluateYuliaoJS and for the page's valmenex links to work.
		webView.getSettings().setJavaScriptEnabled(true);
		// 设置不出现缩放工具
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setSupportZoom(false);
		// A text zoom of 100 keeps page text at its CSS size, whatever the system font scale.
		webView.getSettings().setTextZoom(100);
		// 5.0+兼容处理
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// android5.0+默认禁止http和https混合使用，这里允许混合内容
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
			// Hardware layering is set again inside the API 21 branch; the call just above already
			// sets it for every level.
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
		// 支持内容重新布局
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSaveFormData(true);
		// The WebView cannot read local files.
		webView.getSettings().setAllowFileAccess(false);
		// 设置mWebView支持GPS定位
		webView.getSettings().setGeolocationEnabled(true);
		// Geolocation is on, and its database path is fixed to this package's data directory.
		webView.getSettings().setGeolocationDatabasePath("/data/data/valmenex.com.leray/databases/");
		webView.getSettings().setDomStorageEnabled(true);// 设置mWebView支持DOM storage API
		webView.getSettings().setDatabaseEnabled(true);
		// Every load bypasses the HTTP cache; loadYTUrl also adds a timestamp to H5 urls.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Third-party cookies exist only from API 21, so the call is guarded.
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}
		xWebChromeClient webChomeClient = new xWebChromeClient();
		// The same instance is kept in xwebchromeclient and installed on the WebView.
		xwebchromeclient=webChomeClient;
		webView.setWebChromeClient(webChomeClient);
		// 使用自定义的WebViewClient
		webView.setWebViewClient(new MyWebViewClient());
		// The url field shows a cursor only while focused.
		webTvTitle.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				webTvTitle.setCursorVisible(hasFocus);
			}
		});
		smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartlayout);
		smartRefreshLayout.setEnableLoadMore(false);
		smartRefreshLayout.setEnableRefresh(false);
		// Disabled above, but if refresh were enabled it would reload and close the indicator
		// after 500 ms.
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				load();
				refreshLayout.finishRefresh(500);
			}
		});
		// The first load runs here, so every view that load and getYTTitle touch must already be
		// bound.
		load();
	}

	@Override
	protected void onPause() {
		if (webView != null) {
			webView.onPause();
			webView.pauseTimers();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (webView != null) {
			webView.onResume();
			webView.resumeTimers();
		}
		super.onResume();
		if (webView != null){
			if (needRefresh){
				// finalLoadUrl is matched, not the original url, so the appended query does not
				// matter. Listed pages refresh through BackRefresh; others reload completely.
				if (isNeedH5BackRefresh(finalLoadUrl)){
					h5BackRefresh();
				} else {
					webView.reload();
				}
				needRefresh = false;
			}
			// Delivers a lucky-draw share success that arrived while the activity was hidden.
			if (needLuckShare) {
				needLuckShare = false;
				evaluateYuliaoJS(SHARE_SUCCESS,  null, null);
			}
		}
	}
	/**
	 * Starts or repeats the load for the current url. An empty url just hides the loading view.
	 * The progress bar is shown only before the first page finishes, and llLoading only when
	 * showType is 0.
	 */
	private void load(){
		if (TextUtils.isEmpty(url)){
			llLoading.setVisibility(View.GONE);
			return;
		}
		if (!isLoadFinish) {
			lastProgress = 0;
			progressBar.show();
			if (showType==0) {
				llLoading.setVisibility(View.VISIBLE);
			}
		}
		webView.requestFocus();
		if(FROM_WEB == from){
			// The original url is UTF-8 url-encoded and appended to preHost, so the proxy receives
			// it as one query value.
			finalLoadUrl = preHost + UrlEncoded.encodeString(url,"utf-8");
			webView.loadUrl(finalLoadUrl);
		} else if (FROM_YUTANG == from){
			// A relative H5 path loses one leading slash and is prefixed with
			// Apiconst.LY_H5_SERVER. Example: "/userConfig/index.html#/x" becomes LY_H5_SERVER +
			// "userConfig/index.html#/x". Urls starting with "http" are kept as they are.
			String newUrl = url;
			if (!newUrl.startsWith("http")) {
				if (newUrl.startsWith("/")) {
					newUrl = newUrl.substring(1);
				}
				newUrl = Apiconst.LY_H5_SERVER + newUrl;
			}
			// getYTTitle returns a string on every path, so this block shows the native bar for
			// every H5 page, with an empty title when no page matches. getYTTitle may also restyle
			// the bar.
			String t = getYTTitle(newUrl);
			if (t != null){
				needHideH5Bar = true;
				tvTitle.setText(t);
				rlTitle.setVisibility(View.VISIBLE);
				topView.setVisibility(View.VISIBLE);
			}
			// The YuLiaoInfo page gets the football/basketball tabs and a filter button in place
			// of the title.
			if (newUrl.contains("editTips/index.html#/pages/YuLiaoInfo/YuLiaoInfo")) {
				needHideH5Bar = true;
				tvTitle.setVisibility(View.GONE);
				rlTitle.setVisibility(View.VISIBLE);
				llTitleMatch.setVisibility(View.VISIBLE);
				topView.setVisibility(View.VISIBLE);
				tvRight.setVisibility(View.VISIBLE);
				tvRight.setText("筛选");
			}
			// Tapping the title, counted in onClick, is wired only for H5 pages.
			tvTitle.setOnClickListener(this);
			loadYTUrl(newUrl);
		} else {
			// A non-empty url that does not start with http (checked case-insensitively) is a
			// third-party scheme. It is opened through ACTION_VIEW when some app can handle it;
			// otherwise a toast is shown. This activity finishes in every case.
			if (!TextUtils.isEmpty(shareParams.getUrl()) && !shareParams.getUrl().toLowerCase().startsWith("http")){
				try{
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					if (isInstall(intent)){
						startActivity(intent);
						finish();
					} else {
						Toast.makeText(this,"无法识别的第三方协议", Toast.LENGTH_LONG).show();
						finish();
					}
				} catch (Exception e){
					Toast.makeText(this,"无法识别的第三方协议", Toast.LENGTH_LONG).show();
					finish();
				}
			} else{
				// Http and https urls, and an empty share url, are loaded directly.
				finalLoadUrl  = url;
				webView.loadUrl(finalLoadUrl);
			}
		}
	}
	/**
	 * 检测当前设备中是否安装了一个Activity(可以响应Intent)
	 * @param intent
	 * @return
	 */
	private boolean isInstall(Intent intent) {
		// MATCH_DEFAULT_ONLY counts only activities with the DEFAULT category, which is what an
		// implicit startActivity can reach.
		return getApplication().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
	}

	/**
	 * 横竖屏切换时记录当前屏幕方向
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Other orientation values leave islandport unchanged.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			islandport=false;
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			islandport=true;
		}
	}
	private LRTextView tvReload;

	@Override
	public void onClick(View view) {
		// The reload button re-runs load with the same url and from code.
		if (R.id.tvReload == view.getId()) { // 重新加载
			load();
		}  else if (R.id.ivShare == view.getId()) {
			// The share icon does nothing until setH5Info has received lyH5Share from the page.
			if (lyH5Share != null) {
				showShare();
			}
		} else if (R.id.webIvShare == view.getId()){
			// A bottom popup with two actions, both on the original url, not finalLoadUrl.
			CustomPopupWindow cpw = new CustomPopupWindow(this, R.layout.web_popup);
			cpw.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.color_ff505050));
			cpw.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
			cpw.getView(R.id.ll_open_browser).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					cpw.dismiss();
					if (TextUtils.isEmpty(url)) {
						return;
					}
					// Http或https的URL必须要有http://和https://，不然浏览器无法打开
					String tempUrl = url;
					if (!tempUrl.startsWith("http://") && !tempUrl.startsWith("https://")) {
						tempUrl = "http://" + url;
					}
					// Any failure to start a viewer, such as no app to handle the url, is silently
					// ignored.
					try {
						Uri uri = Uri.parse(tempUrl);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					} catch (Exception e) {
					}
				}
			});
			cpw.getView(R.id.ll_copy_to_clip).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ClipboardManager myClipboard;
					myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					// Copies the original url, not finalLoadUrl.
					ClipData myClip = ClipData.newPlainText("Label", url);
					myClipboard.setPrimaryClip(myClip);
					showToast("已复制到粘贴板");
					cpw.dismiss();
				}
			});

		} else if (R.id.tvRight == view.getId()) {
			onTopRightClick();
		} else if (R.id.tvTitle == view.getId()){
			// The first tap starts a 1500 ms window, after which the count resets to 0. Example:
			// five taps within 1.2 s copy finalLoadUrl on the fifth tap, and a sixth tap in the
			// window copies again.
			tapCount++;
			if (tapCount == 1){
				myHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						tapCount = 0;
					}
				},1500);
			} else if (tapCount > 4){
				copyToClipboard(finalLoadUrl);
			}
		} else if (R.id.ll_FootTab == view.getId()) { // 篮球/足球tab切换
			// The chosen sport tab is highlighted, and the page is told through OpenScreen: 0 for
			// football, 1 for basketball. Gson serialises the integer, giving OpenScreen(0) or
			// OpenScreen(1).
			llFootTab.setBackgroundResource(R.drawable.match_radio);
			llBasketTab.setBackgroundColor(0x00000000);
			tvFootTab.setTextColor(ContextCompat.getColor(mContext, R.color.white));
			tvBasketTab.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
			evaluateYuliaoJS(OPENSCREEN, 0, null);
		} else if (R.id.ll_BasketTab == view.getId()) {
			llFootTab.setBackgroundColor(0x00000000);
			llBasketTab.setBackgroundResource(R.drawable.match_radio);
			tvFootTab.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
			tvBasketTab.setTextColor(ContextCompat.getColor(mContext, R.color.white));
			evaluateYuliaoJS(OPENSCREEN, 1, null);
		} else if (R.id.ll_shuoming == view.getId()) {
			navHelp();
		}
	}

	@Override
	protected void onDestroy() {
		//移除广播
		BroadCastUtils.unRegist(this, broadCast);
		if (webView != null){
			webView.resumeTimers();
			webView.setOnScrollListener(null);
		}
		clearWebView(webView);
		mContext = null;
		super.onDestroy();
	}
	/**
	 * Runs only on the main thread. Loading stops and queued messages are dropped. The view is
	 * detached from its container and parent, and its clients are cleared so no callback reaches
	 * this finished activity. destroy comes last, once the view is out of the hierarchy.
	 */
	private void clearWebView(WebView webView){
		if (webView == null) return;
		if (Looper.myLooper()!=Looper.getMainLooper()){
			return;
		}
		webView.stopLoading();
		if (webView.getHandler()!=null) {
			webView.getHandler().removeCallbacksAndMessages(null);
		}
		webView.removeAllViews();
		if(webViewContainer!=null) {
			webViewContainer.removeAllViews();
		}
		ViewGroup parent = (ViewGroup) webView.getParent();
		if (parent!=null) {
			parent.removeView(webView);
		}
		webView.setWebChromeClient(null);
		webView.setWebViewClient(null);
		webView.setTag(null);
		webView.clearHistory();
		webView.destroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 3 is the image picker. Each selected path goes to getImageWebView, but the first
		// one clears the pending callback, so only the first image reaches the page. A cancel
		// sends null, so the page's chooser does not wait forever.
		switch (requestCode) {
			case 3:// 选择图片
				if (resultCode == RESULT_OK){
					if (data != null){
						List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
						if (mediaList != null){
							for (int i=0;i<mediaList.size();i++){
								String path = mediaList.get(i).getPath();
								getImageWebView(path);
							}
						}
					}
				} else if (resultCode == RESULT_CANCELED){
					getImageWebView(null);
				}
				break;
			// A child H5 page that finished with RESULT_KEY_REFRESH true makes this page load
			// again.
			case REQUEST_CODE:
				if (data != null) {
					if (data.getBooleanExtra(RESULT_KEY_REFRESH,false)){
						load();
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * A non-empty path is turned into a content Uri and delivered as a one-element array, or as a
	 * single Uri; an empty path delivers null. Either way the callback used is cleared.
	 */
	private void getImageWebView(String path){
		if (!TextUtils.isEmpty(path)){
			Uri uri = getImageContentUri(mContext,new File(path));
			if (uploadMessageAboveL != null) {
				Uri[] uris = {uri};
				uploadMessageAboveL.onReceiveValue(uris);
				uploadMessageAboveL = null;
			} else {
				if (uploadMessage != null) {
					uploadMessage.onReceiveValue(uri);
					uploadMessage = null;
				}
			}
		} else {
			if (uploadMessageAboveL != null) {
				uploadMessageAboveL.onReceiveValue(null);
				uploadMessageAboveL = null;
			} else {
				if (uploadMessage != null) {
					uploadMessage.onReceiveValue(null);
					uploadMessage = null;
				}
			}
		}
	}
	public Uri getImageContentUri(Context context, File imageFile) {
		String filePath = imageFile.getAbsolutePath();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
		if (cursor != null && cursor.moveToFirst()) {
			int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
			Uri baseUri = Uri.parse("content://media/external/images/media");
			return Uri.withAppendedPath(baseUri, "" + id);
		} else {
			if (imageFile.exists()) {
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.DATA, filePath);
				return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			} else {
				return null;
			}
		}
	}


	/**
	 * Handles a postMessage command in three steps: the page is asked for getH5Message(key), which
	 * it answers with request data; native code sends the request; the result goes back under the
	 * same key through returnH5Result. Data that needs login while logged out opens the account
	 * screen, and no request is sent.
	 */
	private void getH5RequestData(String key) {
		evaluateYuliaoJS("getH5Message", key, new ValueCallback<String>() {

			@Override
			public void onReceiveValue(String value) {
				LyH5Data data = LyH5Data.objectFromData(value);
				if (data != null && data.getUrl() != null) {
					if (isNeedLogin(data)) {
						AccountActivity.lauch(mContext);
					} else {
						// While the request runs, networkLoading stops onPageFinished from
						// scheduling progressHide, and any pending hide is cancelled. The request
						// callbacks hide the bar 500 ms after they finish.
						myHandler.removeCallbacks(progressHide);
						networkLoading = true;
						NetWorkFactory_2.sendH5Request(mContext, data, new RequestService.ObjectCallBack<JsonElement>() {

							@Override
							public boolean onObjectCache(BaseBean<JsonElement> arg0) {
								return false;
							}

							@Override
							public void onWin(BaseBean<JsonElement> baseBean) {
								networkLoading = false;
								returnH5Result(data.getKey(), baseBean.toJson(JsonElement.class));
								myHandler.postDelayed(new Runnable() {
									@Override
									public void run() {

										if (progressBar != null) {
											progressBar.hide();
										}
										llLoading.setVisibility(View.GONE);
									}
								},500);
							}

							@Override
							public void onFailed(Throwable throwable, boolean isOnCallback) {
								LogUtils.e(TAG, "sendH5Request onFailed=" + throwable.getMessage());
								networkLoading = false;
								// With no network, the page receives a BaseBean JSON with code 500
								// instead of a bare message, so it can parse the answer the same
								// way. Other failures pass only the exception message.
								if (throwable != null && "没有网络".equals(throwable.getMessage())){
									BaseBean baseBean = new BaseBean();
									baseBean.setCode(500);
									baseBean.setMsg("没有网络");
									returnH5Result(data.getKey(), baseBean.toJson(JsonElement.class));
								} else {
									returnH5Result(data.getKey(), throwable.getMessage());
								}
								myHandler.postDelayed(new Runnable() {
									@Override
									public void run() {
										if (progressBar != null) {
											progressBar.hide();
										}
										llLoading.setVisibility(View.GONE);
									}
								},500);
							}

							@Override
							public void onCancel(Callback.CancelledException e) {

							}

							@Override
							public void onDone() {

							}

						});

					}

				}
			}
		});
	}
	/**
	 * True from sending an H5 request until its success or failure callback runs.
	 */
	private boolean networkLoading;

	// 请求前是否需要登陆
	public static boolean isNeedLogin(LyH5Data data) {
		// Only the "UserFav" request needs login, and only while logged out. The url must be
		// non-null, since a switch on null throws; getH5RequestData checks this first.
		String url = data.getUrl();
		if (!UserDataManager.isLogin()) {
			switch (url) {
				case "UserFav":
					return true;
				default:
					return false;
			}
		}
		return false;
	}
	/**
	 * Gson serialises this to {"navbar":...,"width":...} for setNavbarHeight. Both values are
	 * taken when the object is constructed.
	 */
	class DevicesInfo {
		public int navbar = style_2.statusBarHeight;
		public int width = WxApplication.WIDTH;
	}

	/**
	 * Gson serialises this to {"userId":"..."} for setH5UserInfo.
	 */
	class H5UserInfo {
		public String userId;
	}

	/**
	 * Sent as JSON in the expert flow change broadcast. Every open instance, this one included,
	 * passes it on to its page's BackRefresh.
	 */
	class ExpertFlow {

		public String expertId;
		public String isFlow;

		public ExpertFlow(String expertId, String isFlow) {
			this.expertId = expertId;
			this.isFlow = isFlow;
		}
	}

	/**
	 * Header and share data returned by the page's hideH5Navbar, null until then. showShare,
	 * shareDirect and setShareIdType read it.
	 */
	private LyH5Share lyH5Share;

	// 获取H5页面信息并设置标题栏
	private void setH5Info() {
		// Runs 500 ms after each returnH5Result. An empty answer leaves lyH5Share unchanged; a
		// parsed one is stored and may restyle the title.
		evaluateYuliaoJS("hideH5Navbar", null, new ValueCallback<String>() {
			@Override
			public void onReceiveValue(String value) {
				if (TextUtils.isEmpty(value)) return;
				lyH5Share = LyH5Share.objectFromData(value);
				if (null != lyH5Share) {
					// On the odds page, when both team names are present, the title becomes VS
					// between the two names. A name longer than 10 characters gets size 20 and one
					// of 9 or 10 characters gets size 22; shorter names keep the size 26 set in
					// initView. Example: 12 characters → 20.
					if (finalLoadUrl.contains("editTips/index.html#/pages/OddsInfo/OddsInfo")) {// VS样式
						if (!TextUtils.isEmpty(lyH5Share.getHomeTeamName()) && !TextUtils.isEmpty(lyH5Share.getAwayTeamName())) {
							tvTitle.setText("VS");
							MethodBean.setTextViewSize_26(tvTitle);
							tvNameLeft.setVisibility(View.VISIBLE);
							tvNameRight.setVisibility(View.VISIBLE);
							tvNameLeft.setPadding(0, 0, style_2.DP_20, 0);
							tvNameRight.setPadding(style_2.DP_20, 0, 0, 0);
							tvNameLeft.setText(lyH5Share.getHomeTeamName());
							tvNameRight.setText(lyH5Share.getAwayTeamName());
							if(lyH5Share.getHomeTeamName().length()>10){
								MethodBean.setTextViewSize_20(tvNameLeft);
							}else if(lyH5Share.getHomeTeamName().length()>8){
								MethodBean.setTextViewSize_22(tvNameLeft);
							}
							if(lyH5Share.getAwayTeamName().length()>10){
								MethodBean.setTextViewSize_20(tvNameRight);
							}else if(lyH5Share.getAwayTeamName().length()>8){
								MethodBean.setTextViewSize_22(tvNameRight);
							}
						}
					}
					// On the guess page the share icon appears when the page reports iconshow "1".
					if(finalLoadUrl.contains("guessActivity/index.html#/pages/GuessActivity/GuessActivity")&&lyH5Share.getIconshow().equals("1"))
					{
						ivShare.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		if (!needHideH5Bar) {
			evaluateYuliaoJS("setNavbarHeight", new DevicesInfo(), null);
		}

	}

	// 设置H5用户信息
	private void setH5UserInfo() {
		// The flag is set before the call, so onProgressChanged will not push the info again. An
		// empty userId is sent when the user is logged out or has no user data.
		hasSetH5Info = true;
		UserBean bean = UserDataManager.getInstance().getUserData();
		H5UserInfo userInfo = new H5UserInfo();
		if (UserDataManager.isLogin() && bean != null) {
			userInfo.userId = bean.getUserId();
		} else {
			userInfo.userId = "";
		}
		evaluateYuliaoJS("setH5UserInfo", userInfo, null);
	}

	private void returnH5Result(String key, String resultJson) {
		// The result is sent as LyH5Result(key, json) to returnH5Results. Header info is refreshed
		// 500 ms later, once the page has handled it.
		evaluateYuliaoJS("returnH5Results", new LyH5Result(key, resultJson), null);
		myHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				YTWebViewActivity.this.setH5Info();
			}
		}, 500);
	}

	private void navBackPage() {
		evaluateYuliaoJS("navBackPage", null, null);
	}

	private void navSaveDraft() {
		evaluateYuliaoJS("navSaveDraft", null, null);
	}

	private void h5BackRefresh() {
		evaluateYuliaoJS(BACK_REFRESH, null, null);
	}

	private void navHelp() {
		evaluateYuliaoJS(NAV_HELP, null, null);
	}

	// 调用H5页面中yuliao对象的方法，字符串参数用单引号包裹，其他参数转为json
	protected void evaluateYuliaoJS(final String fuc, Object param, final ValueCallback<String> callback) {
		if (param == null) {
			param = "";
		}
		String js;
		if (param instanceof String) {
			if ("".equals(param)) {
				js = fuc + "()";
			} else {
				// 转义后再放进单引号字符串中
				String escaped = ((String) param).replace("\\", "\\\\").replace("'", "\\'")
						.replace("\n", "\\n").replace("\r", "\\r");
				js = fuc + "('" + escaped + "')";
			}
			LogUtils.e(TAG, "evaluateJavascript fuc=" + fuc + " ;param=" + param);
		} else {
			String json = new Gson().toJson(param);
			js = fuc + "(" + json + ")";
			LogUtils.e(TAG, "evaluateJavascript fuc=" + fuc + " ;param=" + json);
		}
		// Inside evaluateJavascript, the leading "javascript:" parses as a statement label, so the
		// yuliao call still runs.
		webView.evaluateJavascript("javascript:yuliao." + js, new ValueCallback<String>() {
			@Override
			public void onReceiveValue(String value) {
				LogUtils.e(TAG, "evaluateJavascript fuc=" + fuc + " ;onReceiveValue=" + value);
				if (callback != null) {
					callback.onReceiveValue(value);
				}
			}
		});
	}

	/**
	 * Hook for subclasses: returning true consumes a navigation before the default routing; this
	 * class always returns false.
	 */
	protected boolean onOverrideUrlLoading(WebView view, String url){
		return false;
	}

	// 仅允许本站H5页面调用原生协议
	public static boolean isTrustedPage(WebView view) {
		// Compares the host of the WebView's current url with the host of Apiconst.LY_H5_SERVER,
		// ignoring case. A null url or a missing host fails.
		String pageUrl = view.getUrl();
		if (pageUrl == null) return false;
		String pageHost = Uri.parse(pageUrl).getHost();
		return pageHost != null && pageHost.equalsIgnoreCase(Uri.parse(Apiconst.LY_H5_SERVER).getHost());
	}

	/**
	 * Both shouldOverrideUrlLoading overloads apply the same routing, one for request-based
	 * callbacks and one for string-based callbacks.
	 */
	final class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			String newUrl = request.getUrl().toString().replaceAll("%2F", "/");
			LogUtils.e(TAG, "UrlLoading LOLLIPOP =" + newUrl);
			if (onOverrideUrlLoading(view, newUrl)){
				return true;
			}
			// For http(s), a host with a non-null entry in WxApplication.blacklistMap cancels the
			// navigation. Any other http url, or one that fails URI parsing, is loaded into this
			// WebView.
			if (newUrl.startsWith("http")){
				try {
					URI imageURI = new URI(newUrl);
					Object obj = WxApplication.blacklistMap.get(imageURI.getHost());
					if (obj != null){
						return true;
					}
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
				view.loadUrl(newUrl);
				return false;
			}
			Uri uri = Uri.parse(newUrl);
			String host = uri.getHost();
			// Protocol links are always consumed, but commands run only when isTrustedPage passes
			// for the page now shown.
			if (newUrl.startsWith(LEYU_PROTOCOL)) {
				if (isTrustedPage(view)) {
					processLeyuUri(uri, host);
				}
				return true;
			} else if (newUrl.startsWith("pptv")){
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				if (isInstall(intent)){
					startActivity(intent);
					return true;
				}
				return super.shouldOverrideUrlLoading(view, request);
			}
			// Any other scheme is consumed and goes nowhere.
			return true;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Same routing as the request-based overload above, for the string-based callback.
			String newUrl = url.replaceAll("%2F", "/");
			LogUtils.e(TAG, "UrlLoading =" + newUrl);
			if (onOverrideUrlLoading(view, newUrl)){
				return true;
			}
			if (newUrl.startsWith("http")){
				try {
					URI imageURI = new URI(newUrl);
					Object obj = WxApplication.blacklistMap.get(imageURI.getHost());
					if (obj != null){
						return true;
					}
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
				view.loadUrl(newUrl);
				return false;
			}
			Uri uri = Uri.parse(newUrl);
			String host = uri.getHost();
			// As above, the link is consumed whatever the page, and commands run only when
			// isTrustedPage passes.
			if (newUrl.startsWith(LEYU_PROTOCOL)) {
				if (isTrustedPage(view)) {
					processLeyuUri(uri, host);
				}
				return true;
			} else if (newUrl.startsWith("pptv")){
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				if (isInstall(intent)){
					startActivity(intent);
					return true;
				}
				return super.shouldOverrideUrlLoading(view, newUrl);
			}
			return true;
		}

		private void processLeyuUri(Uri uri, String host) {
			if (!TextUtils.isEmpty(host)) {
				switch (host.toLowerCase()) {
					case ACTION_GOBACK:
						if ("1".equals(uri.getQueryParameter("refresh"))){
							Intent intent = new Intent();
							intent.putExtra(RESULT_KEY_REFRESH, true);
							setResult(RESULT_OK,intent);
						}
						finish();
						break;
					case ACTION_OPEN:
						String openUrl = uri.getQueryParameter("uri");
						if (openUrl != null) {
							if (openUrl.startsWith(URI_PREFIX_APP)) {// 原生页面处理
								if (URI_POSTMESSAGE.equals(openUrl)) {
									String key = uri.getQueryParameter("key");
									getH5RequestData(key);
								} else if (URI_STATUSBAR.equals(openUrl)) {
									// Height and width must both be present. white is parsed too,
									// so a missing or non-numeric white throws
									// NumberFormatException, which is caught, and nothing changes.
									String height = uri.getQueryParameter("height");// 设置statusbar高度
									String widthStr = uri.getQueryParameter("width");    // 宽高比例
									String whiteStr = uri.getQueryParameter("white");
									if ((height != null && height.length() > 0) && (widthStr != null && widthStr.length() > 0)) {
										try {
											int hei = Integer.parseInt(height);
											int width = Integer.parseInt(widthStr);
											int white = Integer.parseInt(whiteStr);
											if (!needHideH5Bar){
												if (width > 0){
													// Scales the page's design height to screen pixels.
													// Example: height 200, width 750 and
													// WxApplication.WIDTH 1080 give 200*1080/750 = 288,
													// in integer math.
													topDarkHeight = (hei * WxApplication.WIDTH)/width;
												}
												if (topDarkHeight > 0 || white > 0) {
													BaseActivity.setStatusBarColor(mContext,0x00000000,true);
												}
											}
										} catch (NumberFormatException e){
											e.printStackTrace();
										}
									}
								} else if (URI_SHARE.equals(openUrl)){
									String type = uri.getQueryParameter("Type");
									// Type 0 to 3 shares directly. Otherwise the guess page shares
									// a screenshot of the WebView, and any other page opens the
									// share panel.
									if ("0".equals(type)){
										shareDirect(0);
									} else if ("1".equals(type)){
										shareDirect(1);
									} else if ("2".equals(type)){
										shareDirect(2);
									} else if ("3".equals(type)){
										shareDirect(3);
									} else if (finalLoadUrl.contains("guessActivity/index.html#/pages/GuessActivity/GuessActivity")){
										// The screenshot needs whole-document drawing, which
										// onCreate enables for this page. A null path, from zero
										// size or a write failure, shares nothing.
										String capturePath = getCaptureFile();
										if (!TextUtils.isEmpty(capturePath)){
											CustorSharePopuView customShare = new CustorSharePopuView(mContext,true,capturePath);
											customShare.setShareType(3);
											if(lyH5Share!=null)
											 customShare.setShareID(lyH5Share.getId());
										}
									} else {
										showShare();
									}
								} else if (URI_EXPERTFLOWSTATE.equals(openUrl)){
									String id = uri.getQueryParameter("expertId");
									String isFlow = uri.getQueryParameter("isFlow");
									ExpertFlow ef = new ExpertFlow(id, isFlow);
									// The flow change is broadcast rather than applied here, so
									// every open H5 page is told, this one included through its
									// receiver.
									BroadCastUtils.sendH5ExpertFlowChange(mContext, new Gson().toJson(ef));
								} else if (URI_SIGNREMIND.equals(openUrl)){
									// getBooleanQueryParameter reads "false" and "0" (any case) as
									// false and any other value as true. A missing state stores
									// false.
									boolean state = uri.getBooleanQueryParameter("state",false);
									mShareUtil.setValue("signremind_state",state);
								} else if (URI_OPENINDEX.equals(openUrl)){
									Intent intent = new Intent();
									intent.setClassName(mContext, CLASS_INDEXACTIVITY);
									mContext.startActivity(intent);//open leray index
								} else if (URI_BIND_PHONE.equals(openUrl)){// 绑定手机号
									BindPhoneActivity.lauch(mContext);
									// The bind-phone and invite screens mark this page for refresh
									// when the user returns.
									needRefresh = true;
								} else if (URI_SHARE_INVITE.equals(openUrl)){
									lauchInvite(mContext);
									needRefresh = true;
								} else if (URI_SHIFTNAV.equals(openUrl)){
									titleKey = uri.getQueryParameter("title");
									switchTitle();
								} else if (URI_WATCHVIDEO.equals(openUrl)){
									Intent intent = new Intent();
									intent.setClassName(mContext, CLASS_INDEXACTIVITY);
									intent.putExtra("tab",1);
									mContext.startActivity(intent);
								} else if (URI_WATCHVIDEO1.equals(openUrl)){
									Intent intent = new Intent();
									intent.setClassName(mContext, CLASS_INDEXACTIVITY);
									intent.putExtra("tab",2);
									mContext.startActivity(intent);
								} else if (URI_FOLLOWLERAY.equals(openUrl)){// 打开专家页面
									String url = "tipsList/index.html#/pages/Common/Expert/Expert";
									lauchYT(mContext,url);
								} else if (openUrl.startsWith(URI_ZHIFUBAO)){
									String appId = uri.getQueryParameter("appId");
									OperationManagementTools.launchAlipay(mContext,appId);
								} else if (URI_FOLLOWTEAM.equals(openUrl)){
									HomeTeamActivity.lauch(mContext);
								} else if (URI_EXCHANGEDETAIL.equals(openUrl)){
									String recordDetailUrl = uri.getQueryParameter("recordDetailUrl");
									if (!TextUtils.isEmpty(recordDetailUrl)){
										openRecordDetailUrl(recordDetailUrl);
									}
								} else if (URI_REQUEST_LOGIN.equals(openUrl)){
									if (UserDataManager.isLogin()){
										setH5UserInfo();
									} else {
										AccountActivity.lauch(mContext);
									}
								} else if (URI_MATCHDETAILQATAB.equals(openUrl)){
									String matchId = uri.getQueryParameter("matchId");
									String typeStr = uri.getQueryParameter("sportType");
									// A sportType that is not an integer leaves type at -1, and
									// nothing opens.
									if (!TextUtils.isEmpty(matchId) && !TextUtils.isEmpty(typeStr)){
										int type = -1;
										try {
											type = Integer.parseInt(typeStr);
										} catch (NumberFormatException e){
											e.printStackTrace();
										}
										if (type > -1){
											MatchBean bean = new MatchBean();
											bean.setMatchId(matchId);
											bean.setSportType(type);
											bean.setCurrentIntent(3);
											LiveActivity.lauch(mContext,bean);
										}
									}
								} else if (URI_POINTSTORE.equals(openUrl)){
									// The points store needs login; otherwise the account screen
									// opens.
									if (UserDataManager.isLogin()) {
										JfShopActivity.launch(mContext);
									} else {
										AccountActivity.lauch(mContext);
									}
								} else if (URI_OPENFABU.equals(openUrl)){
									Intent intent = new Intent();
									intent.setClassName(mContext, CLASS_INDEXACTIVITY);
									intent.putExtra("tab",TAB_OPENFABU);
									mContext.startActivity(intent);
								}
							} else {// H5页面处理
								// Rebuilds the query from every parameter except uri, in the order
								// getQueryParameterNames gives, using decoded values. Example:
								// ?uri=userConfig/a.html&type=2&id=5 becomes
								// userConfig/a.html?type=2&id=5.
								StringBuilder query = new StringBuilder();
								Set<String> parameterNames = uri.getQueryParameterNames();
								for (String paramName : parameterNames) {
									if ("uri".equals(paramName)) continue;
									String value = uri.getQueryParameter(paramName);
									if (query.length() == 0) {
										query.append("?");
									} else {
										query.append("&");
									}
									query.append(paramName + "=" + value);
								}
								String url = openUrl + query;
								// When the target is one of the pages listed in isNeedRefresh,
								// this page refreshes on return.
								if (isNeedRefresh(url)){
									needRefresh = true;
								}
								// A path that is not http(s) opens as an H5 page through lauchYT;
								// an http(s) address opens as a plain page through lauch.
								if (!openUrl.startsWith("http:") && !openUrl.startsWith("https:")) {
									lauchYT(mContext, url);
								} else {// 网页
									lauch(mContext, url);
								}
							}
						}
						break;
					default:
						break;
				}
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
            // Runs for every finished page, including redirects and later navigations, so the
            // share button and url field follow each one.
            isLoadFinish = true;
			webIvShare.setVisibility(View.VISIBLE);
			webTvTitle.setText(YTWebViewActivity.this.url);
			super.onPageFinished(view, url);
			// With no network, the bar and loader hide at once instead of after the delay.
			if (!NetworkUtil.isNetworkAvailable(mContext)) {
				progressBar.hide();
				lastProgress = 0;
				llLoading.setVisibility(View.GONE);
			}
			// Skipped while an H5 request is pending; the request callbacks hide the bar instead.
			if (!networkLoading) myHandler.postDelayed(progressHide, 500);
		}
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			// Any resource error hides the loader, even one for a sub-resource. The error code is
			// logged only from API 23.
			llLoading.setVisibility(View.GONE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				LogUtils.e(TAG, "onReceivedError code=" + error.getErrorCode() + " ;" + error.getDescription());
			}
			super.onReceivedError(view, request, error);
		}
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// The decision is left to CertifiUtils, which is given the handler and the current
			// page url.
			CertifiUtils.OnCertificateOfVerification(handler, view.getUrl());
		}

	}
	/**
	 * Posted 500 ms after a page finishes. onProgressChanged and getH5RequestData cancel it.
	 */
	protected Runnable progressHide = new Runnable() {
		public void run() {
			if (progressBar!=null){
				progressBar.hide();
			}
			llLoading.setVisibility(View.GONE);
		}
	};
	private final long progressDelay = 500;
	/**
	 * 弹出分享面板
	 */
	private void showShare() {
		// Does nothing until the page has supplied lyH5Share, since getShareParams returns null
		// without it.
		Platform.ShareParams shareParams = getShareParams();
		if (shareParams != null) {
			CustorSharePopuView customShare = new CustorSharePopuView(mContext, shareParams,true);
			setShareIdType(customShare);
		}
	}
	/**
	 * Picks the share id and type from lyH5Share by page. Lucky-draw main uses the round id; the
	 * invite page uses the recommend code with type 1; the guess page and all other pages use the
	 * id with type 3. lyH5Share is non-null here because both callers check it first.
	 */
	private void setShareIdType(CustorSharePopuView customShare) {
	if (finalLoadUrl != null&& finalLoadUrl.contains("luckyDraw/index.html#/pages/LuckydrawMain/LuckydrawMain")) {
			customShare.setLuckRoundId(lyH5Share.getRoundId());
		
		} else if (finalLoadUrl != null && finalLoadUrl.contains("guessActivity/index.html#/pages/GuessActivity/GuessActivity")) {
			customShare.setShareID(lyH5Share.getId());
			customShare.setShareType(3);
		} else if (finalLoadUrl != null && finalLoadUrl.contains("inviteFriend/index.html#/pages/Member/InviteFriend/InviteFriend")) {
			customShare.setShareID(lyH5Share.getRecommendCode());
			customShare.setShareType(1);
		
		}
		else {
			customShare.setShareID(lyH5Share.getId());
			customShare.setShareType(3);
		}

		customShare.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
			@Override
			public void onBack(String msg) {
				mContext.showToast(msg);
			}
		});
		customShare.setOnCallBackListener(new CustorSharePopuView.OnShareCallBackListener() {
			/** 操作成功 */
			public void onSuess() {
				// A success is sent to the page now if isActivityShow is true; otherwise
				// needLuckShare defers it to onResume.
				if (finalLoadUrl.contains("luckyDraw/index.html#/pages/LuckydrawMain/LuckydrawMain")) {
					if(isActivityShow){
						needLuckShare = false;
						evaluateYuliaoJS(SHARE_SUCCESS,  null, null);
					}
					else{
						needLuckShare = true;
					}
				}
			}

			/** 操作失败 */
			public void onError() {

			}
		});
	}
	/**
	 * 截屏webView并保存为图片
	 *
	 * @return 图片文件路径，失败时为null
	 */
	private String getCaptureFile() {
		//获取webView的高度
		webView.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
				View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));
		// 获取内容高度
		int height = webView.getMeasuredHeight();
		// 获取webView的宽度
		int width = webView.getMeasuredWidth();
		// 生成相同大小的图片
		if (width > 0 && height > 0) {
			// The WebView is measured with UNSPECIFIED, so the bitmap covers the full content
			// height. RGB_565 uses 2 bytes per pixel: 1080x5000 takes about 10.8 MB, against 21.6
			// MB at 4 bytes.
			Bitmap bitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.RGB_565);
			// 画布
			Canvas canvas = new Canvas(bitmap);
			webView.draw(canvas);
			// The same file in the external storage root is overwritten on every capture, as JPEG
			// at quality 80. Any write failure returns null.
			File shareFile = new File(Environment.getExternalStorageDirectory(), "ly_guess.jpg");
			try {
				if (shareFile.exists()) {
					shareFile.delete();
				}
				FileOutputStream fos = new FileOutputStream(shareFile);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
				fos.flush();
				fos.close();
				return shareFile.getAbsolutePath();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	private Platform.ShareParams getShareParams() {
		if (lyH5Share != null) {
			// The page's share url fills the url, titleUrl and siteUrl fields.
			String httpShareUrl = lyH5Share.getShareurl();
			return OperationManagementTools.getShareParams(lyH5Share.getTitle(), httpShareUrl, httpShareUrl,
					lyH5Share.getContent(), httpShareUrl, lyH5Share.getImageurl());
		}
		return null;
	}

	/**
	 * Type 0 calls shareToWechat, 1 shareToWechatFriend, 2 shareToQQ and 3 copies the share url;
	 * any other value opens the panel. Nothing happens until lyH5Share is set.
	 */
	private void shareDirect(int type) {
		if (lyH5Share == null) {
			return;
		}
		Platform.ShareParams shareParam = getShareParams();
		CustorSharePopuView customShare = new CustorSharePopuView(mContext, shareParam);
		setShareIdType(customShare);
		if (type == 0) {
			customShare.shareToWechat();
		} else if (type == 1) {
			customShare.shareToWechatFriend();
		} else if (type == 2) {
			customShare.shareToQQ();
		} else if (type == 3) {// 复制链接
			copyToClipboard(lyH5Share.getShareurl());
		} else {
			showShare();
		}
	}

	private void copyToClipboard(String url) {
		// Shows the same copied toast as the popup's copy action.
		MethodBean.copyToClipboard(mContext, url);
		showToast("已复制到粘贴板");
	}

	@Override
	public void onBackPressed() {
		// After the first page has finished, the page decides. listenBackEvent answering empty, or
		// with text containing "null" or "true", finishes the activity; any other answer, such as
		// false, leaves the page to handle back itself. Before that, the default back handling
		// applies.
		if (isLoadFinish) {
			evaluateYuliaoJS("listenBackEvent", null, new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String value) {
					boolean isFinish = false;
					if (TextUtils.isEmpty(value) || value.contains("null") || value.contains("true")) {
						isFinish = true;
					}
					if (isFinish) {
						finish();
					}
				}
			});
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Adds userAgent=valmenex_app_android when absent, then baseLanguage from the stored textType
	 * (default 1), then t with the current milliseconds and ver with versionCode. Example:
	 * ".../A/A" becomes ".../A/A?userAgent=valmenex_app_android&baseLanguage=1&t=<ms>&ver=0". The
	 * result is stored in finalLoadUrl.
	 */
	private void loadYTUrl(String url){
		if (url != null){
			if (!url.contains("userAgent")){
				if (url.contains("?")){
					url = url + "&" + "userAgent" + "=" + "valmenex_app_android";
				} else {
					url = url + "?" + "userAgent" + "=" + "valmenex_app_android";
				}
			}
			if (!url.contains("baseLanguage")){
				url = url + "&" + "baseLanguage" + "=" + mShareUtil.getValue("textType", 1);
			}
			url = url + "&t=" + System.currentTimeMillis() + "&ver=" + versionCode;
		}
		webView.loadUrl(url);
		finalLoadUrl = url;
		LogUtils.e(TAG,"webView loadUrl=" + finalLoadUrl);
	}
	/**
	 * Matches page paths in order and stops at the first hit. Besides returning the title, some
	 * branches show the right button with its label, which onTopRightClick acts on, or restyle the
	 * bar and status bar. Example: AddOrEditBuyerAddress with type=2 gives the edit title and a
	 * delete button. An unmatched page returns "".
	 */
	private String getYTTitle(String url){
		if (url.contains("tipsList/index.html#/pages/Detail/Unscramble/Unscramble")){
			ivShare.setVisibility(View.VISIBLE);
			return "解读详情";
		} else if (url.contains("tipsList/index.html#/pages/Detail/TipsExpert/TipsExpert")){
			return "专家详情";
		}else if(url.contains("tipsList/index.html#/pages/Common/Expert/Expert")){
			return "专家";
		}else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/Happyfishmoney/Happyfishmoney")) {
			return "乐鱼币";
		} else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/homepages/homepages")) {  //我的钱包
			tvRight.setVisibility(View.VISIBLE);
			tvRight.setText("资金明细");
			topView.setBackgroundResource(R.drawable.bg_money_top);
			tvTitle.setAlpha(0f);
			return "我的钱包";
		} else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/AttendanceAward/AttendanceAward")) {
			MethodBean.setLayoutSize(ivBgTop, 0, style_2.DP_230);
			ivBgTop.setBackgroundResource(R.drawable.bg_taskcenter_top);
			topView.setBackgroundColor(0x00000000);
			tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_fefefe));
			ivBack.setImageResource(R.drawable.get_back_white);
			webView.setBackgroundColor(0);
			rootView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_F2F2F2));
			return "任务中心";
		} else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/MyRedBox/MyRedBox")) {
			tvRight.setVisibility(View.VISIBLE);
			tvRight.setText("红包记录");
			return "我的红包";
		} else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/RedBoxHistory/RedBoxHistory")) {
			return "红包记录";
		} else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/MyPoints/MyPoints")) {  //我的积分
			tvRight.setVisibility(View.VISIBLE);
			tvRight.setText("积分明细");
			return "我的积分";
		} else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/integralDetail/integralDetail")) { //积分明细
			return "积分明细";
		}else if(url.contains("userConfig/index.html#/pages/Member/MyWallet/MyBuyerAddress/MyBuyerAddress")){
			return "收货地址";
		} else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/MyBuyerAddress/AddOrEditBuyerAddress") && url.contains("type=1")) {
			return "添加新收货地址";
		} else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/MyBuyerAddress/AddOrEditBuyerAddress") && url.contains("type=2")) {
			tvRight.setVisibility(View.VISIBLE);
			tvRight.setText("删除");
			return "编辑收货地址";
		} else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/MyBill/MyBill")) {
			tvRight.setVisibility(View.VISIBLE);
			tvRight.setText("筛选");
			return "账单";
		} else if (url.contains("userConfig/index.html#/pages/Detail/OrderPage/OrderPage")) {
			tvRight.setVisibility(View.VISIBLE);
			tvRight.setText("筛选");
			return "订单";
		} else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/IntegralExchange/IntegralExchange")) {
			return "兑换乐鱼币";
		} else if (url.contains("inviteFriend/index.html#/pages/Member/InviteFriend/InviteFriend")) {
			return "邀请好友";
		} else if (url.contains("inviteFriend/index.html#/pages/Member/InviteFriend/Rules")) {
			return "活动规则";
		} else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/MyLeYuBi/MyLeYuBi")) {
			tvRight.setVisibility(View.VISIBLE);
			tvRight.setText("明细");
			return "乐鱼币";
		} else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/LeYuBiDetail/LeYuBiDetail")) {
			return "乐鱼币明细";
		}else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/MyCoupon/MyCoupon")) {
			return "我的优惠券";
		}else if(url.contains("guessActivity/index.html#/pages/Receive/Receive")){
			return "乐鱼体育";
		}else if(url.contains("userConfig/index.html#/pages/Member/MyWallet/instructions/instructions")){
			return "使用说明";
		}else if(url.contains("editTips/index.html#/pages/PutSuccess/PutSuccess")){
			tvRight.setVisibility(View.VISIBLE);
			tvRight.setText("规则");
			return "";
		}else if(url.contains("editTips/index.html#/pages/OddsInfo/OddsInfo")){
			topView.setBackgroundResource(R.drawable.bg_top_pl);
			tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
			ivBack.setImageResource(R.drawable.get_back_white);
			setStatusBarColor(mContext, 0x00000000, true);
			return "";
		}else if(url.contains("editTips/index.html#/pages/MatchOddsList/MatchOddsList")){
			return "详情赔率";
		}else if(url.contains("editTips/index.html#/pages/expertAgreement/expertAgreement")){
			return "专家解读和推荐服务协议";
		}else if(url.contains("guessActivity/index.html#/pages/GuessActivity/GuessActivity")){
			return "猜豪门胜负 赢百万现金";
		}else if(url.contains("userConfig/index.html#/pages/Member/MyWallet/redPacketRule/redPacketRule")){
			return "红包使用规则";
		}
		else if(url.contains("userConfig/index.html#/pages/Member/MyWallet/couponRule/couponRule")){
			return "优惠券使用规则";
		}
		else if(url.contains("userConfig/index.html#/pages/Member/MyWallet/Recharge/Recharge")){
			return "乐鱼币充值服务协议";
		}
		else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/pointsExChange/pointsExChange")) {
			topView.setBackgroundResource(R.drawable.bg_jfshop_top);
			tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.white));
			ivBack.setImageResource(R.drawable.get_back_white);
			setStatusBarColor(mContext,0x00000000, true);
			return "积分兑换";
		}
		else if (url.contains("userConfig/index.html#/pages/Member/MyWallet/PointExHistory/PointExHistory")) {
			return "兑换记录";
		}
		else if (url.contains("guessActivity/index.html#/pages/IntriguingQAHall/IntriguingQAHall")) {
			ivShare.setVisibility(View.VISIBLE);
			return "趣答大厅";
		} else if (url.contains("guessActivity/index.html#/pages/IntriguingQAIntro/IntriguingQAIntro")) {
			return "玩法说明";
		}
		else if (url.contains("guessActivity/index.html#/pages/IntriguingQAHistory/IntriguingQAHistory")) {
			return "参与记录";
		}
		else if (url.contains("guessActivity/index.html#/pages/IntriguingQAMyResult/IntriguingQAMyResult")) {
			MethodBean.setLayoutSize(ivBgTop, 0, style_2.DP_179);
			ivBgTop.setBackgroundResource(R.drawable.bg_top_my_zhanji);
			topView.setBackgroundColor(0x00000000);
			ivBack.setImageResource(R.drawable.get_back_white);
			webView.setBackgroundColor(0);
			setStatusBarColor(mContext, 0x00000000, true);
			return "";
		} else if (url.contains("guessActivity/index.html#/pages/IntriguingQARank/IntriguingQARank")) {
			topView.setBackgroundResource(R.drawable.bg_top_jingcai_rank);
			tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
			ivBack.setImageResource(R.drawable.get_back_white);
			setStatusBarColor(mContext, 0x00000000, true);
			return "收益排行榜";
		}else if (url.contains("luckyDraw/index.html#/pages/Luckydraw/Luckydraw")){
			return "0元抽奖";
		}
		else if(url.contains("luckyDraw/index.html#/pages/LuckydrawBefore/LuckydrawBefore")){
			return "查看往期";
		}
		else if(url.contains("luckyDraw/index.html#/pages/LuckydrawMain/LuckydrawMain")){
			return "开奖倒计时";
		}
		else if(url.contains("luckyDraw/index.html#/pages/Rule/Rule")){
			return "活动规则";
		}
		// Reached only when no branch above matched; the hall inner tab then shows the share icon
		// with an empty title.
		if (url.contains("guessActivity/index.html#/pages/IntriguingQAHallInnerTab/IntriguingQAHallInnerTab")){
			ivShare.setVisibility(View.VISIBLE);
		}
		return "";
	}
	private void switchTitle() {
		// A null or empty key does nothing, and an unknown key maps to -1, which no case handles.
		if ((titleKey == null) || ((titleKey != null) && (titleKey.length() == 0))) return;
		int type = -1;
		switch (titleKey) {
			case TITLE_EDITPAGE:
				type = 0;
				break;
			case TITLE_TIPSINFO:
				type = 1;
				break;
			case TITLE_HIDESHARE:
				type = 2;
				break;
			case TITLE_FILTERPAGE:
				type = 3;
				break;
		}

		switch (type) {
			case 0://编辑页面
				tvTitle.setVisibility(View.VISIBLE);
				tvTitle.setText("编辑鱼料内容");
				tvRight.setVisibility(View.VISIBLE);
				tvRight.setText("保存");
				llTitleMatch.setVisibility(View.GONE);
				break;
			case 1://tips详情页面
				tvTitle.setVisibility(View.GONE);
				tvRight.setVisibility(View.VISIBLE);
				tvRight.setText("筛选");
				llTitleMatch.setVisibility(View.VISIBLE);
				break;
			case 2://隐藏分享
				ivShare.setVisibility(View.GONE);
				break;
			case 3://筛选页面
				tvTitle.setText("筛选");
				tvTitle.setVisibility(View.VISIBLE);
				tvRight.setVisibility(View.GONE);
				llTitleMatch.setVisibility(View.GONE);
				break;
		}
	}

	private void openRecordDetailUrl(String url) {
		// Asks the server, through NetWorkFactory_2.getDuiBaUrl, for the real record url and opens
		// it in WebViewActivity. An empty answer does nothing; a failure shows the exception
		// message.
		NetWorkFactory_2.getDuiBaUrl(mContext, url, new RequestService.ObjectCallBack<String>() {
			@Override
			public boolean onObjectCache(BaseBean<String> baseBean) {
				return false;
			}

			@Override
			public void onWin(BaseBean<String> baseBean) {
				String url = baseBean.getData();
				if (!TextUtils.isEmpty(url)) {
					WebViewActivity.lauchReceiveTitle(mContext, url,true);
				}
			}

			@Override
			public void onFailed(Throwable throwable, boolean isOnCallback) {
				showToast(throwable.getMessage());
			}

			@Override
			public void onCancel(Callback.CancelledException e) {

			}

			@Override
			public void onDone() {

			}
		});
	}
	
	// 返回当前页面时是否调用H5方法刷新
	private  boolean isNeedH5BackRefresh(String url) {
		if (!TextUtils.isEmpty(url)) {
			if (url.contains("userConfig/index.html#/pages/Member/MyWallet/MyBuyerAddress/MyBuyerAddress") ||
					url.contains("userConfig/index.html#/pages/Member/MyWallet/homepages/homepages")||
					url.contains("guessActivity/index.html#/pages/IntriguingQAHall/IntriguingQAHall")||
					url.contains("luckyDraw/index.html#/pages/Luckydraw/Luckydraw")){
				return true;
			}
		}
		return false;
	}
	/**
	 * Target pages whose opening from here marks this page for refresh when the user returns.
	 */
	private boolean isNeedRefresh(String url){
		if (!TextUtils.isEmpty(url)) {
			if (url.contains("userConfig/index.html#/pages/Member/MyWallet/MyBuyerAddress/AddOrEditBuyerAddress")||
					url.contains("userConfig/index.html#/pages/Member/MyWallet/IntegralExchange/IntegralExchange")||
					url.contains("userConfig/index.html#/pages/Member/MyWallet/AttendanceAward/AttendanceAward")||
					url.contains("luckyDraw/index.html#/pages/LuckydrawMain/LuckydrawMain")){
				return true;
			}
		}
		return false;
	}
}
