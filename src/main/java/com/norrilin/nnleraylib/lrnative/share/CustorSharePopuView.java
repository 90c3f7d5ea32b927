/*
 * Shows a bottom share sheet in a popup window and sends the held ShareSDK parameters to Sina
 * Weibo, QQ, QZone, WeChat or WeChat Moments, or hands report, collect and shield actions to a
 * ReportCallBack. A constructor fixes the share parameters, and all but the plain
 * context-and-params one build and show the popup at once through initView; otherwise showAt shows
 * it. Tapping an item closes the popup, then runs a per-platform method that reshapes the shared
 * shareParams object before sharing. On a successful share, shareSuccess reports the result to the
 * server and tells the OnShareCallBackListener. On a failed one, showInfo turns the error into a
 * message for the BackInfoListener.
 */
package com.norrilin.nnleraylib.lrnative.share;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.user.ShareBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.LRTextView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.MD5;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * A View subclass used as a holder for the popup and its state; it never draws anything itself.
 */
public class CustorSharePopuView extends View {
    private Context mContext;
    private BaseRecycleViewAdapter<ShareBean> adapter;
    private CustomPopupWindow customPopupWindow;
    private Platform.ShareParams shareParams;
    private boolean isFull = false;
    private BackInfoListener backInfoListener = null;
    /**
     * Platform codes passed to shareSuccess; SHARE_TO_QZONE has the same value, 4, as
     * SHARE_TO_MOMENT, matching the code both the QZone and Moments success handlers send.
     */
    public static final int SHARE_TO_WEIBO = 1;
    public static final int SHARE_TO_WECHAT = 2;
    public static final int SHARE_TO_QQ = 3;
    public static final int SHARE_TO_MOMENT = 4;
    public static final int SHARE_TO_QZONE = 4;
    /**
     * Content-kind codes for the shareType field, which is sent with the share-success report.
     */
    public static final int SHARE_TYPE_INFO = 0;
    public static final int SHARE_TYPE_INVITE = 1;
    public static final int SHARE_TYPE_EVENT = 2;
    public static final int SHARE_TYPE_OTHER = 3;
    public static final int SHARE_TYPE_CIRCLE = 4;
    public static final int SHARE_TYPE_MATCH = 5;
    public static final int SHARE_TYPE_ZHENRONG = 6;
    public static final int SHARE_TYPE_APP_FRIEND = 7;
    /**
     * Starts at 3, the SHARE_TYPE_OTHER value, until setShareType changes it.
     */
    private int shareType = 3;
    private int showType;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * Id reported on a successful share, but only when luckRoundId is empty and a user is logged
     * in.
     */
    private String shareID;

    public void setShareID(String shareID) {
        this.shareID = shareID;
    }

    /**
     * When non-empty, a successful share reports to the lucky-round reward endpoint instead of the
     * plain share report.
     */
    private String luckRoundId;

    public void setLuckRoundId(String luckRoundId) {
        this.luckRoundId = luckRoundId;
    }

    public void setOnCallBackListener(OnShareCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    private OnShareCallBackListener onCallBackListener;

    public OnShareCallBackListener getOnCallBackListener() {
        return onCallBackListener;
    }

    /**
     * Notified by shareSuccess after a platform reports completion; onError is never called from
     * this class.
     */
    public interface OnShareCallBackListener {
        void onSuess();
        void onError();
    }

    /**
     * Inflation constructors; they leave mContext and shareParams unset and show no popup.
     */
    public CustorSharePopuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustorSharePopuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fixes the site name and the webpage share type but does not call initView, so nothing shows
     * until showAt is called.
     */
    public CustorSharePopuView(Context mContext, Platform.ShareParams shareParams) {
        super(mContext);
        this.mContext = mContext;
        this.shareParams = shareParams;
        this.shareParams.setSite("示例运动应用");
        this.shareParams.setShareType(Platform.SHARE_WEBPAGE);
    }

    /**
     * Webpage share that builds and shows the popup at once; isFull picks the size path in
     * showCustomPopupWindow.
     */
    public CustorSharePopuView(Context mContext, Platform.ShareParams shareParams, boolean isFull) {
        super(mContext);
        this.mContext = mContext;
        this.shareParams = shareParams;
        this.isFull = isFull;
        this.shareParams.setSite("示例运动应用");
        this.shareParams.setShareType(Platform.SHARE_WEBPAGE);
        initView();
    }

    /**
     * Same as above, with type choosing the item list in initView: 1 and 2 give other lists, any
     * other value the default one.
     */
    public CustorSharePopuView(Context mContext, Platform.ShareParams shareParams, boolean isFull, int type) {
        super(mContext);
        this.mContext = mContext;
        this.shareParams = shareParams;
        this.isFull = isFull;
        this.showType = type;
        this.shareParams.setSite("示例运动应用");
        this.shareParams.setShareType(Platform.SHARE_WEBPAGE);
        initView();
    }

    /**
     * Flags passed only to MethodBean.getShareListPic2 when showType is 2, so the list can show
     * collect or not-interested items in the right state.
     */
    private int isCollect,isNotInsterest;
    public CustorSharePopuView(Context mContext, Platform.ShareParams shareParams, boolean isFull, int type,int isCollect,int isNotInsterest) {
        super(mContext);
        this.mContext = mContext;
        this.shareParams = shareParams;
        this.isFull = isFull;
        this.showType = type;
        this.shareParams.setSite("示例运动应用");
        this.shareParams.setShareType(Platform.SHARE_WEBPAGE);
        this.isCollect = isCollect;
        this.isNotInsterest = isNotInsterest;
        initView();
    }


    /**
     * Image share: builds fresh params from a path or URL, and picks SHARE_EMOJI when the path is
     * a GIF and SHARE_IMAGE otherwise. That choice later decides how each platform method rewrites
     * the image fields.
     */
    public CustorSharePopuView(Context mContext, boolean isFull, String imgPath) {
        super(mContext);
        this.mContext = mContext;
        shareParams = new Platform.ShareParams();
        this.shareParams.setTitle("分享图片");
        this.shareParams.setText("分享图片");
        this.shareParams.setImagePath(imgPath);
        if (LRImgLoadUtil.isUrlGif(imgPath)) {
            this.shareParams.setShareType(Platform.SHARE_EMOJI);
        } else {
            this.shareParams.setShareType(Platform.SHARE_IMAGE);
        }
        this.shareParams.setSite("示例运动应用");
        this.isFull = isFull;
        initView();
    }

    /**
     * Called from the popup's own dismiss listener, so it fires on every close: item tap, cancel,
     * outside tap or dismiss().
     */
    private onPPDisMissListener ppDisMissListener;

    public void setOnDisMissListener(onPPDisMissListener ppDisMissListener) {
        this.ppDisMissListener = ppDisMissListener;
    }

    public interface onPPDisMissListener {
        void onDissmiss();
    }

    /**
     * Chooses the item list by showType, then shows the popup anchored to a freshly inflated
     * layout. It also installs a listener that ignores messages, so showInfo text is dropped
     * unless setBackInfoListener is called afterwards.
     */
    private void initView() {
        List<ShareBean> strList = new ArrayList<>();
        if(this.showType==1){
            strList.addAll(MethodBean.getShareListPic1(mContext));
        }else if(this.showType ==2){
            strList.addAll(MethodBean.getShareListPic2(mContext,isCollect,isNotInsterest));
        } else {
            strList.addAll(MethodBean.getShareListPic(mContext));
        }
        setBackInfoListener(new BackInfoListener() {
            @Override
            public void onBack(String infoStr) {

            }
        });
        // The inflated view is never attached to a window; it serves only as the anchor passed to
        // showAtLocation.
        View showView = View.inflate(mContext, R.layout.competition_datetype, null);
        showCustomPopupWindow(R.layout.layout_customshare,strList,showView);
    }

    /**
     * Shows the popup over the given view, always with the default item list, whatever showType
     * holds.
     */
    public void showAt(View view) {
        List<ShareBean> strList = MethodBean.getShareListPic(mContext);
        showCustomPopupWindow(R.layout.layout_customshare,strList,view);
    }


    public interface BackInfoListener {
        void onBack(String info);
    }

    public void setBackInfoListener(BackInfoListener backInfoListener) {
        this.backInfoListener = backInfoListener;
    }


    /**
     * Receives the non-share items, types 5 to 9; each call is skipped when no callback is set.
     */
    public interface ReportCallBack {
        void reportBack();

        void collectBack();

        void noInsBack();

        void shieldBack();

        void shieldUserBack();
    }


    private ReportCallBack reportCallBack;

    public void setReportCallBack(ReportCallBack reportCallBack) {
        this.reportCallBack = reportCallBack;
    }

    /**
     * Builds a new popup each call, replacing customPopupWindow, so dismiss() only reaches the
     * most recent one. It binds the item list to the grid, routes taps by item type, and shows the
     * popup at the bottom of showAtView when that view is not null.
     */
    private void showCustomPopupWindow(int layoutId, final List<ShareBean> strList, View showAtView) {
        // Full mode passes -1 for both size arguments and enables clipping; otherwise the popup
        // uses its default size.
        if (isFull) {
            customPopupWindow = new CustomPopupWindow(mContext, layoutId, -1, -1);
            customPopupWindow.setClippingEnabled(true);
        } else {
            customPopupWindow = new CustomPopupWindow(mContext, layoutId);
        }
        customPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (ppDisMissListener != null)
                    ppDisMissListener.onDissmiss();
            }
        });
        adapter = new BaseRecycleViewAdapter<ShareBean>(mContext, R.layout.item_share,strList) {
            @Override
            public void convert(BaseViewHolder holder, ShareBean item) {
                holder.setText(R.id.nameTvshow,item.getName());
                // Items without a drawable keep the layout's default background for the icon.
                if(item.getPic()!=null)
                    holder.getView(R.id.shareImg).setBackground(item.getPic());
            }
        };
        RecyclerView rvPopupModeArray = customPopupWindow.getView(R.id.rvPopupContent);
        // Lays out the item list through MethodBean.setRvGridLayout with a count of 5.
        MethodBean.setRvGridLayout(rvPopupModeArray, mContext, 5);
        rvPopupModeArray.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Closing first means the dismiss listener fires before any share or callback
                // starts.
                customPopupWindow.dismiss();
                // Dispatches on the item's type code, not its position: 0 Weibo, 1 QZone, 2 QQ, 3
                // WeChat, 4 Moments, 5 to 9 report callbacks.
                switch (strList.get(position).getType()){
                    case 0:
                        String title = shareParams.getText();
                        // Limits Weibo text: text over 50 characters becomes the title, or, if
                        // there is no title, its first 50 characters. For example, 80 characters
                        // of text with an empty title leaves characters 0 to 49.
                        if(!TextUtils.isEmpty(title)&&title.length()>50){
                            if(TextUtils.isEmpty(shareParams.getTitle())){
                                shareParams.setText(title.substring(0,50));
                            }else{
                                shareParams.setText(shareParams.getTitle());
                            }
                        }
                        // Prefers the image URL and falls back to the local image path; the chosen
                        // value decides the branches below.
                        String imgPath = shareParams.getImageUrl();
                        if(!TextUtils.isEmpty(shareParams.getImageUrl())){
                            imgPath = shareParams.getImageUrl();
                        }else if(!TextUtils.isEmpty(shareParams.getImagePath())){
                            imgPath = shareParams.getImagePath();
                        }
                        // No image at all, or a webpage share, goes to Weibo unchanged.
                        if(TextUtils.isEmpty(imgPath)){
                            shareToSinal();
                        }else{
                            if (shareParams.getShareType() == Platform.SHARE_WEBPAGE) {
                                shareToSinal();
                                return;
                            }
                            // An existing local file goes in the image array, and both
                            // single-image fields are cleared so only the array is sent.
                            if (new File(imgPath).exists()) {
                                shareParams.setImageArray(new String[]{imgPath});
                                shareParams.setImageUrl("");
                                shareParams.setImagePath("");
                                shareToSinal();
                            } else {
                                String finalTempPath = imgPath;
                                // Anything else is treated as a remote URL: with storage
                                // permission it is cached to disk before sharing, and if
                                // permission is denied a toast is shown and nothing is shared.
                                AndPermission.with(mContext)
                                        .runtime()
                                        .permission(Permission.Group.STORAGE)
                                        .onGranted(new Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> data) {
                                                // Storage permission are allowed.
                                                Toast.makeText(mContext, "正在分享到新浪微博,请稍后...", Toast.LENGTH_LONG).show();
                                                // Creates only the last folder level; mkdir does not
                                                // create missing parent folders.
                                                File cacheFile = new File(ConstantsBean.CATCH_PATH_BASE);
                                                if (!cacheFile.exists()) {
                                                    cacheFile.mkdir();
                                                }
                                                // The cache name is the MD5 of the URL plus .gif or
                                                // .jpg, so the same URL reuses one file across
                                                // shares.
                                                String shareFileName = MD5.md5(finalTempPath);

                                                String tmpt = LRImgLoadUtil.isUrlGif(finalTempPath) ? ".gif" : ".jpg";
                                                String imgFile = ConstantsBean.CATCH_PATH_BASE + File.separator + shareFileName + tmpt;
                                                File temp = new File(imgFile);
                                                // A cached copy is shared at once without
                                                // downloading again.
                                                if (temp.exists()) {
                                                    shareParams.setImageArray(new String[]{imgFile});
                                                    shareParams.setImageUrl("");
                                                    shareParams.setImagePath("");
                                                    shareToSinal();
                                                } else {
                                                    RequestParams params = new RequestParams(finalTempPath);
                                                    // Auto-rename off keeps the download at exactly
                                                    // imgFile, the name the success handler then puts in
                                                    // the image array.
                                                    params.setAutoRename(false);
                                                    params.setMethod(HttpMethod.GET);
                                                    params.setSaveFilePath(imgFile);
                                                    // The share starts only in onSuccess; a failed
                                                    // download shows a toast and shares nothing.
                                                    x.http().get(params, new Callback.ProgressCallback<File>() {

                                                        @Override
                                                        public void onSuccess(File result) {
                                                            shareParams.setImageArray(new String[]{imgFile});
                                                            shareParams.setImageUrl("");
                                                            shareParams.setImagePath("");
                                                            shareToSinal();
                                                        }

                                                        @Override
                                                        public void onError(Throwable ex, boolean isOnCallback) {
                                                            Toast.makeText(mContext, "分享图片到新浪微博失败", Toast.LENGTH_SHORT).show();
                                                        }

                                                        @Override
                                                        public void onCancelled(CancelledException cex) {

                                                        }

                                                        @Override
                                                        public void onFinished() {

                                                        }

                                                        @Override
                                                        public void onWaiting() {

                                                        }

                                                        @Override
                                                        public void onStarted() {

                                                        }

                                                        @Override
                                                        public void onLoading(long total, long current, boolean isDownloading) {

                                                        }
                                                    });
                                                }
                                            }
                                        }).onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        Toast.makeText(mContext, "分享图片到新浪微博需要存储器权限", Toast.LENGTH_SHORT).show();
                                    }
                                }).start();
                            }
                        }
                        break;
                    // These cases share the current params without the Weibo text limit or image
                    // caching.
                    case 1:
                        shareToQQZone();
                        break;
                    case 2:
                        shareToQQ();
                        break;
                    case 3:
                        shareToWechat();
                        break;
                    case 4:
                        shareToWechatFriend();
                        break;
                    case 5:
                        // Report, collect, not-interested, shield and shield-user items only
                        // forward to the callback; the popup is already closed.
                        if(reportCallBack!=null)
                            reportCallBack.reportBack();
                        break;
                    case 6:
                        if(reportCallBack!=null)
                            reportCallBack.collectBack();
                        break;
                    case 7:
                        if(reportCallBack!=null)
                            reportCallBack.noInsBack();
                        break;
                    case 8:
                        if(reportCallBack!=null)
                            reportCallBack.shieldBack();
                        break;
                    case 9:
                        if(reportCallBack!=null)
                            reportCallBack.shieldUserBack();
                        break;
                    // Unknown type codes only close the popup.
                    default:
                        customPopupWindow.dismiss();
                        break;
                }
            }
        });
        // The cancel button text is set here, overriding whatever the layout holds.
        LRTextView tvPopupCancel = customPopupWindow.getView(R.id.tvPopupCancel);
        tvPopupCancel.setText("取消");
        tvPopupCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopupWindow.dismiss();
            }
        });
        // Lets taps on the given root layout close the popup, as CustomPopupWindow applies it.
        customPopupWindow.setOutSideDismiss(R.id.llMainLayout);
        // With a null anchor the popup is built but never shown.
        if (showAtView != null) {
            customPopupWindow.showAtLocation(showAtView, Gravity.BOTTOM,0,0);
        }
    }

    /**
     * 新浪分享
     */
    private void shareToSinal() {
        // Shares the shared shareParams object as the item handler left it, which may already have
        // its image moved into the image array.
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                showInfo(arg2);
            }

            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                // Reports success with platform code 1; cancel is ignored and errors go to
                // showInfo.
                shareSuccess(1);
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {

            }
        });
        weibo.share(shareParams);
    }

    /**
     * 微信朋友圈分享
     */
    public void shareToWechatFriend() {
        // Moments share, public so callers can start it without the popup; it reports platform
        // code 4 on success.
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                showInfo(arg2);
            }

            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                shareSuccess(4);
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {

            }
        });
        if (shareParams.getShareType() == Platform.SHARE_IMAGE || shareParams.getShareType() == Platform.SHARE_EMOJI) {
            if (!TextUtils.isEmpty(shareParams.getImagePath()) && shareParams.getImagePath().startsWith("http")) {
                shareParams.setImageUrl(shareParams.getImagePath());
                shareParams.setImagePath("");
            }
            if (!TextUtils.isEmpty(shareParams.getImageUrl()) && !shareParams.getImageUrl().startsWith("http")) {
                shareParams.setImagePath(shareParams.getImageUrl());
                shareParams.setImageUrl("");
            }
        }
        // With no image in either field, a fixed fallback image URL is used. This rewrites
        // shareParams in place, so later shares see the change.
        if(TextUtils.isEmpty(shareParams.getImagePath())&&TextUtils.isEmpty(shareParams.getImageUrl()))
            shareParams.setImageUrl("http://cdn.example/logo.png");
        wechat.share(shareParams);
    }

    /**
     * QQ空间分享
     */
    private void shareToQQZone() {
        // QZone share; success reports code 4, the same as Moments.
        Platform qZone = ShareSDK.getPlatform(QZone.NAME);
        qZone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                shareSuccess(4);
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                showInfo(arg2);
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
            }
        });

        // Image and emoji shares go out in a new params object with only the image fields, share
        // type and URLs, leaving shareParams unchanged. The image path is copied into both the
        // path and URL fields.
        if (shareParams.getShareType() == Platform.SHARE_EMOJI || shareParams.getShareType() == Platform.SHARE_IMAGE) {
            Platform.ShareParams params = new Platform.ShareParams();
            String shareImgUrl = shareParams.getImagePath();
            params.setImagePath(shareImgUrl);
            params.setImageUrl(shareImgUrl);
            params.setShareType(shareParams.getShareType());
            // Only an http path is also set as title URL and site URL; a local path leaves both
            // unset.
            if (shareImgUrl != null && shareImgUrl.startsWith("http"))
                params.setTitleUrl(shareImgUrl);
            if (shareImgUrl != null && shareImgUrl.startsWith("http"))
                params.setSiteUrl(shareParams.getImagePath());
            // Webpage shares send shareParams unchanged.
            qZone.share(params);
        } else {
            qZone.share(shareParams);
        }
    }

    /**
     * 微信好友分享
     */
    public void shareToWechat() {
        // WeChat friend share, public like the Moments one; it uses the same image-field swap and
        // fallback image, and reports code 2.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                showInfo(arg2);
            }

            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                shareSuccess(2);
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {

            }
        });
        // Same rewrite as in the Moments share: an http path moves to the URL field, and a
        // non-http URL moves to the path field.
        if (shareParams.getShareType() == Platform.SHARE_IMAGE || shareParams.getShareType() == Platform.SHARE_EMOJI) {
            if (!TextUtils.isEmpty(shareParams.getImagePath()) && shareParams.getImagePath().startsWith("http")) {
                shareParams.setImageUrl(shareParams.getImagePath());
                shareParams.setImagePath("");
            }
            if (!TextUtils.isEmpty(shareParams.getImageUrl()) && !shareParams.getImageUrl().startsWith("http")) {
                shareParams.setImagePath(shareParams.getImageUrl());
                shareParams.setImageUrl("");
            }
        }
        // Falls back to the same fixed image URL when both image fields are empty.
        if(TextUtils.isEmpty(shareParams.getImagePath())&&TextUtils.isEmpty(shareParams.getImageUrl()))
            shareParams.setImageUrl("http://cdn.example/logo.png");
        wechat.share(shareParams);
    }

    /**
     * Picks the message by the error class's simple name, so only those exact four names give
     * install prompts; any other error gives the generic failure text.
     */
    private void showInfo(Throwable arg2) {
        String exceptionSimpleName = arg2.getClass().getSimpleName();
        String infoStr = "";
        switch (exceptionSimpleName) {
            case "WechatClientNotExistException" :
                infoStr = "请先安装微信...";
                break;
            case "QQClientNotExistException" :
                infoStr = "请先安装QQ...";
                break;
            case "QQZoneClientNotExistException" :
                infoStr = "请先安装QQ空間...";
                break;
            case "SinalWeboClientNotExistException" :
                infoStr = "请先安装新浪...";
                break;
            default:
                infoStr = "分享失败";
                break;
        }
        // Skipped when no listener is set; initView's listener ignores the message.
        if(backInfoListener!=null)
        backInfoListener.onBack(infoStr);
    }

    /**
     * QQ分享
     */
    public void shareToQQ() {
        // QQ share, public; success reports code 3.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                showInfo(arg2);
            }

            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                shareSuccess(3);
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {

            }
        });

        // As in QZone, image shares use new params holding only the image fields and share type,
        // with the path copied into both the URL and path fields; other shares send shareParams as
        // is.
        if (shareParams.getShareType() == Platform.SHARE_EMOJI || shareParams.getShareType() == Platform.SHARE_IMAGE) {
            Platform.ShareParams params = new Platform.ShareParams();
            String shareImgUrl = shareParams.getImagePath();
            params.setImageUrl(shareImgUrl);
            params.setShareType(shareParams.getShareType());
            params.setImagePath(shareParams.getImagePath());
            qq.share(params);
        } else {
            qq.share(shareParams);
        }
    }

    /**
     * Closes the latest popup, if any, and clears the success listener, so a share that finishes
     * later no longer calls onSuess.
     */
    public void dismiss(){
        if(customPopupWindow!=null)
        customPopupWindow.dismiss();
        onCallBackListener = null;
    }

    /**
     *type－ 1.新浪微博，2. 微信好友，3. QQ， 4. 微信朋友圈/QQ空间
     */
    private void shareSuccess(int type) {
        // The lucky-round report wins over the plain share report. The plain one needs both a
        // shareID and a logged-in user and sends shareType with the platform code, for example
        // shareType 3 and code 2 for a WeChat share.
        if (!TextUtils.isEmpty(luckRoundId)) {
            NetWorkFactory_2.rewardLuckShare(mContext, luckRoundId, type);
        } else if (!TextUtils.isEmpty(shareID) && UserDataManager.isLogin()) {
            NetWorkFactory_2.shareSuccess(mContext, shareID, shareType, type);
        }
        // The listener is told whether or not any server report was sent.
        if (onCallBackListener != null) {
            onCallBackListener.onSuess();
        }
    }
}
