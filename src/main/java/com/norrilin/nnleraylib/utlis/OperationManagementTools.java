/*
 * Static helpers shared by many screens: network actions (delete, like, favourite, reservation),
 * screen navigation, picker dialogs, gallery pickers, and small file and package utilities. Each
 * network helper hands NetWorkFactory_2 an anonymous ObjectCallBack that turns a response code of
 * 200 into a success callback carrying the server message, and turns any other code or a request
 * failure into a failure callback. jumpToView switches on a bean's act code to choose the
 * destination screen, and for most codes it first appends the bean and its adapter to the two
 * public static queues. The picker helpers keep the newest picker in a static field, which their
 * custom Cancel and Finish buttons read when clicked.
 */
package com.norrilin.nnleraylib.utlis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.data.DataCompetitionRoundListBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.menu.DataMenuItem;
import com.norrilin.nnleraylib.bean.user.FavouriteActionBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.DetailPostActivity2;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.lrnative.activity.VideoDetailActivity;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.FishImageDetailsActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.SLivePlayerDetailsActivity2;
import com.norrilin.nnleraylib.lrnative.activity.circle.SVideoPlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.TeamCircleActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.PlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.IndexColumnDetailActiviy;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialTopicHomeActivity;
import com.norrilin.nnleraylib.lrnative.activity.video.VideoListActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.CustomDialogNew;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.xutils.common.Callback;

/**
 * 方法管理工具类
 */

public class OperationManagementTools {

    private static String appVersionName;
    /**
     * Shared, thread-safe queue of list items whose detail screen was opened from jumpToView. Each
     * add here is followed at once by an add to DATAADAPTERS, so the n-th bean and the n-th
     * adapter belong together. Code that reads them should remove them in pairs to keep that
     * pairing.
     */
    public static ConcurrentLinkedQueue<DisplayDatas> DATABEANS = new ConcurrentLinkedQueue<>();
    /**
     * Adapters paired with DATABEANS, in the same order. ConcurrentLinkedQueue rejects null
     * elements, so jumpToView substitutes a placeholder adapter before adding anything here.
     */
    public static ConcurrentLinkedQueue<RecyclerView.Adapter> DATAADAPTERS = new ConcurrentLinkedQueue<>();

    /**
     * 删除帖子或文章
     * @param context
     * @param contentId
     * @param publishDate
     * @param callBack
     */
    public static void delPost(Context context,String contentId, final String publishDate, final ActionCallBack callBack){
        // Deletes a published item. On a response code of 200 the server message goes to
        // callBack.onSuccess, and any other code sends it to onFailed. A transport failure passes
        // the exception message instead, which may be null.
        NetWorkFactory_2.deletePublishItem(context, contentId, publishDate, new RequestService.ObjectCallBack<BaseBean>(){

            @Override
            public void onWin(BaseBean<BaseBean> response) {
                // Only the exact code 200 counts as success. Any other code, even another 2xx
                // value, goes to onFailed.
                if(response.getCode()==200){
                    callBack.onSuccess(response.getMsg());
                }else{
                    callBack.onFailed(response.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Reached when the request itself fails rather than when the server rejects it, so
                // the text comes from the Throwable and not from the response.
                callBack.onFailed(ex.getMessage());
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
     * Reads versionName of this app's own package. Returns "" when the package lookup throws
     * NameNotFoundException, so callers never get null from the catch path.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // A flags value of 0 asks for the basic PackageInfo only. The version fields are part
            // of that basic data.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取当前apk的版本号
     *
     * @param context
     * @return
     */
    public static int getappVersionCode(Context context) {
        // Same lookup as getAppVersionName, but returns the integer versionCode, with 0 meaning
        // the lookup failed.
        int versioncode = 0;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versioncode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versioncode;
    }

    /**
     * Reads the whole file into memory and returns it as a Base64 string. Returns null when the
     * file cannot be opened or read, because input then stays null.
     */
    public static String encodeBase64File(String path){
        byte[] input=null;
        String strBase64 = null;
        try {
            File file = new File(path);
            FileInputStream in = new FileInputStream(file);
            // The buffer is sized from File.length() cast to int, so the whole file must fit in a
            // single Java array. A single read call is expected to fill it.
            input = new byte[(int) file.length()];//创建一个和我们文件一样的大小的字节数组
            in.read(input);//把文件读进字节数组
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Happens when either catch block ran before the buffer was assigned, for example on a
        // missing path. The caller then receives null rather than an exception.
        if (input == null) {
            return strBase64;
        }
        // Base64.DEFAULT on Android inserts line breaks into long output. Callers that need one
        // unbroken line would have to strip them or use the NO_WRAP flag.
        strBase64 = Base64.encodeToString(input, Base64.DEFAULT);//把字节数组编码成Base64字符串

        return strBase64;
    }

    //判断文件是否存在
    public static boolean judgeFile(String path) {
        // Returns true only when File.exists() reports the path. A null path makes the File
        // constructor throw NullPointerException, which the catch turns into false.
        boolean result;
        try {
            File f = new File(path);
            if (!f.exists()) {
                result = false;
            } else {
                result = true;
            }
        } catch (Exception e) {
            // Any exception, including a SecurityException from exists(), is reported as "not
            // found" rather than propagated.
            result = false;
        }
        return result;
    }

    /**
     * 点赞方法
     * @param context
     * @param contentId
     * @param publishDate
     * @param commentId
     * @param actionCallBack
     */
    public static void clickLike(Context context, String contentId, String publishDate,String commentId , final ActionCallBack actionCallBack){
        // Sends a like for a content item, with commentId identifying a comment when the like
        // targets one. The result goes to actionCallBack, with the server message for a 200 or
        // non-200 response.
        NetWorkFactory_2.sendClickLike(context, contentId,publishDate, commentId,new RequestService.ObjectCallBack<BaseBean>(){

            @Override
            public void onWin(BaseBean<BaseBean> response) {
                if(response.getCode()==200){
                    actionCallBack.onSuccess(response.getMsg());
                }else{
                    actionCallBack.onFailed(response.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                actionCallBack.onFailed(ex.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                // Unlike delPost, a cancelled like request is reported as a failure, carrying the
                // CancelledException message.
                actionCallBack.onFailed(cex.getMessage());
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
     * 提醒用户登录
     */
    public static void noticeLogin(Context context){
        AccountActivity.lauch(context,1);
    }

    /**
     * 用户收藏
     */
    public static void userFarouriteAction(Context context, String favId, final int favType,final boolean cancel,String publishDate, final ActionCallBack actionCallBack){
        // The favourite request is sent only for a logged-in user. Otherwise no request is made
        // and the account screen opens instead, so actionCallBack receives nothing on that path.
        if(UserDataManager.isLogin()){
            NetWorkFactory_2.sendUserFavouriteActionData(context, favId,favType,cancel,publishDate,new RequestService.ObjectCallBack<FavouriteActionBean>(){

                @Override
                public void onWin(BaseBean<FavouriteActionBean> response) {
                    if(response.getCode()==200){
                        actionCallBack.onSuccess(response.getMsg());
                    }else{
                        actionCallBack.onFailed(response.getMsg());
                    }
                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    // Transport failures and cancellations report the fixed text "操作失败" rather
                    // than the exception message, so the UI always shows the same wording for
                    // them.
                    actionCallBack.onFailed("操作失败");
                }

                @Override
                public void onCancel(Callback.CancelledException cex) {
                    actionCallBack.onFailed("操作失败");
                }

                @Override
                public void onDone() {
                }

                @Override
                public boolean onObjectCache(BaseBean<FavouriteActionBean> baseBean) {
                    return false;
                }

            });
        }else{
            // Opens AccountActivity with mode 1 through noticeLogin. The favourite action is not
            // retried after login.
            noticeLogin(context);//用户没登录
        }
    }


    /**
     * 预约或取消预约请求
     */
    public static void requestYuYue(Context context, final boolean cancel, String matchId, int sportType, final YuYueCallBack yuYueInter) {
        // Sends a reservation request, or a cancellation when cancel is true, for matchId and
        // sportType. yuYueInter may be null; each callback checks it before use, so a null simply
        // drops the result.
        NetWorkFactory_2.requestYuYue(context, matchId, sportType, cancel, new RequestService.ObjectCallBack<BaseBean>() {

            @Override
            public void onWin(BaseBean<BaseBean> response) {
                if (response.getCode() == 200) {
                    if (yuYueInter != null) {
                        // The second argument is always true on the success path, whatever the
                        // value of cancel.
                        yuYueInter.success(response.getMsg(),true);
                    }
                } else {
                    if (yuYueInter != null) {
                        // failed receives the cancel flag of the original request, so the listener
                        // can tell whether a reserve or an un-reserve attempt failed.
                        yuYueInter.failed(response.getMsg(), cancel);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Transport failures use the same failed callback as a non-200 response, with the
                // exception message and the original cancel flag.
                if (yuYueInter != null) {
                    yuYueInter.failed(ex.getMessage(), cancel);
                }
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
     * 节目预约或取消预约请求
     */
    public static void requestProgramYuYue(Context context, final boolean cancel, String matchId, int sportType, final YuYueCallBack yuYueInter) {
        // Same flow and callback contract as requestYuYue, but the request goes through
        // NetWorkFactory_2.requestProgramYuYue.
        NetWorkFactory_2.requestProgramYuYue(context, matchId, sportType, cancel, new RequestService.ObjectCallBack<BaseBean>() {

            @Override
            public void onWin(BaseBean<BaseBean> response) {
                if (response.getCode() == 200) {
                    if (yuYueInter != null) {
                        yuYueInter.success(response.getMsg(),true);
                    }
                } else {
                    if (yuYueInter != null) {
                        yuYueInter.failed(response.getMsg(), cancel);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                if (yuYueInter != null) {
                    yuYueInter.failed(ex.getMessage(), cancel);
                }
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
     * 按订阅状态切换按钮样式  0 未订阅  1 已订阅
     */
    public static void changeTextViewStatus(Context mContext, LRTextView tv_attent,int status){
        // Status 0 gives the yellow "订阅" style and 1 the white "已订阅" style. Any other value leaves
        // the view's background and text unchanged.
        switch (status){
            case 0:
                tv_attent.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_yellow_radius));
                tv_attent.setText("订阅");
                break;
            case 1:
                tv_attent.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_attent_white));
                tv_attent.setText("已订阅");
                break;
            default:
                break;
        }
    }

    /**
     * 随滑动距离平滑改变标题字体颜色和背景透明度
     */
    public static void scrollTitle(int scrollViewY, int maxHeight, RelativeLayout layout, int type) {
        // Fades the title bar in as the content scrolls. Both views are looked up inside layout by
        // id, so the layout must contain tvCloumnName and ivCloumnBack, or the calls below throw
        // NullPointerException.
        LRTextView tvCloumnName = layout.findViewById(R.id.tvCloumnName);
        LRImageView backImageView = layout.findViewById(R.id.ivCloumnBack);
        // At or above the top, the title is hidden and the background is fully transparent. Only
        // this branch uses type: a type of 1 picks the yellow back arrow, and any other value
        // picks the white one.
        if (scrollViewY <= 0) {
            if(type==1){
                backImageView.loadImageWithDefault("",R.drawable.get_back_yellow);
            }else{
                backImageView.loadImageWithDefault("",R.drawable.get_back_white);
            }
            //完全透明
            tvCloumnName.setVisibility(View.INVISIBLE);
            // Alpha 0 keeps the bar invisible. The RGB part (255, 209, 0) is the same yellow that
            // the other branches fade toward.
            layout.setBackgroundColor(Color.argb(0, 255, 209, 0));//透明度，RBG
        } else if (scrollViewY > 0 && scrollViewY < maxHeight) {
            tvCloumnName.setVisibility(View.VISIBLE);
            backImageView.loadImageWithDefault("",R.drawable.get_back_white);
            // Alpha grows linearly with scroll distance. For example, scrollViewY 50 with
            // maxHeight 200 gives scale 0.25 and alpha 63.75, which becomes 63 after the int cast.
            float scale = (float) scrollViewY / maxHeight;
            float alpha = (255 * scale);
            tvCloumnName.setTextColor(Color.argb((int) alpha, 255, 255, 255));
            layout.setBackgroundColor(Color.argb((int) alpha, 255, 209, 0));
        } else {
            // Reached once scrollViewY is at least maxHeight, and also for any positive scroll
            // when maxHeight is 0 or less, since the middle range is then empty. The text and
            // background are fully opaque here.
            backImageView.loadImageWithDefault("",R.drawable.get_back_white);
            tvCloumnName.setTextColor(Color.argb(255, 255, 255, 255));
            layout.setBackgroundColor(Color.argb(255, 255, 209, 0));//透明度，RBG
        }
    }

    /**
     * Returns a new CustomDialogNew built with the given style on each call; nothing is cached.
     */
    public static CustomDialogNew   customDialog(Context context,int style){
        return new CustomDialogNew(context, style);
    }


    /**
     * 改变TextView的颜色
     */
    public static void changeClickColor(Context mContext, boolean isSelect, LRTextView... tv_views) {
        // Applies one colour to every passed view: textColor_666666 when isSelect is true,
        // text_111111 otherwise. An empty argument list does nothing.
        for (int i = 0; i < tv_views.length; i++) {
            if (isSelect) {
                tv_views[i].setTextColor(ContextCompat.getColor(mContext, R.color.textColor_666666));
            } else {
                tv_views[i].setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
            }
        }
    }

    /**
     * 显示自定义年月布局选择器
     */
    static TimePickerView timePickerView = null;

    /**
     * Builds and shows a new year-and-month picker on each call and stores it in the static
     * timePickerView. The custom Cancel and Finish listeners read that field when clicked, so they
     * act on the most recently built picker.
     */
    public static void showYearMonthPickView(Context mContext, TimePickerView.OnTimeSelectListener timeSelectListener,
                                             Calendar selectedDate, Calendar startDate, Calendar endDate) {

        // Null arguments get defaults. The selection defaults to now, the start of the range to
        // 2010-01-01, and the end of the range to now.
        if (selectedDate == null)
            selectedDate = Calendar.getInstance();

        if (startDate == null) {
            startDate = Calendar.getInstance();
            // Calendar months are zero-based, so month 0 here is January.
            startDate.set(2010, 0, 1);//起始日期默认从2010-1-1开始。
        }

        // The default upper bound is the current moment, so future months cannot be chosen unless
        // the caller passes endDate.
        if (endDate == null) {
            endDate = Calendar.getInstance();
        }


        //时间选择器 ，自定义布局
        timePickerView = new TimePickerView.Builder(mContext, timeSelectListener)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)//默认选中项
                .isCenterLabel(false)
                .setLineSpacingMultiplier(2f)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLayoutRes(R.layout.layout_datepicker, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // Heights come from StyleNumbers: 150 dp for the wheel area and 52 dp for
                        // the button row. The width argument is 0 in both calls.
                        MethodBean.setLayoutSize(v.findViewById(R.id.timepicker),0,StyleNumbers.getInstance().DP_150);
                        MethodBean.setLayoutSize(v.findViewById(R.id.ll_btn),0,StyleNumbers.getInstance().DP_52);
                        LRTextView tvTitle = v.findViewById(R.id.title);
                        MethodBean.setTextViewSize_32(tvTitle);
                        MethodBean.setLayoutMargin(tvTitle,0,StyleNumbers.getInstance().DP_16,0,StyleNumbers.getInstance().DP_16);
                        LRTextView ivCancel = v.findViewById(R.id.iv_cancel);
                        MethodBean.setTextViewSize_32(ivCancel);
                        ivCancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Cancel only dismisses the picker, so timeSelectListener is not
                                // called.
                                if (null != timePickerView)
                                    timePickerView.dismiss();
                            }
                        });
                        LRTextView tvFinish = v.findViewById(R.id.tv_finish);
                        MethodBean.setTextViewSize_32(tvFinish);
                        v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (null != timePickerView) {
                                    // returnData hands the current wheel selection to
                                    // timeSelectListener. It must run before dismiss so the
                                    // selection is delivered.
                                    timePickerView.returnData();
                                    timePickerView.dismiss();
                                }
                            }
                        });
                    }
                })
                .build();
        // The picker is shown immediately. No picker shown earlier is dismissed here.
        timePickerView.show();
    }

    /**
     * 选择图片（可拍照）
     */
    public static void appRove(Activity activity, int requestCode, int maxSelectNum,int gridSize,int maxFileSize,boolean isGif){
        // Opens the PictureSelector gallery for multi-selection of images with a camera button.
        // Camera shots use a .png suffix, and images smaller than maxFileSize are not compressed.
        // The result arrives in the activity's onActivityResult under requestCode. GIFs are always
        // listed, because isGif(true) is fixed.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageSpanCount(gridSize)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(maxFileSize)// 小于该大小的图片不压缩
                .isGif(true)// 是否显示gif图片
                .forResult(requestCode);//结果回调onActivityResult code
    }
    /**
     * 选择图片（可拍照），并裁剪
     */
    public static void appRoveNoGifAndCrop(Activity activity, int requestCode, int maxSelectNum,int gridSize,int maxFileSize){
        // The crop aspect comes from WxApplication.WIDTH and HEIGHT, so every crop follows that
        // width-to-height ratio.
        int width = WxApplication.WIDTH;
        int height = WxApplication.HEIGHT;
        String sdcardPath;
        // Compressed files go under the external storage root when it is mounted. Otherwise they
        // go under the app's cache directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sd = Environment.getExternalStorageDirectory();
            sdcardPath = sd.getAbsolutePath();//获取根目录
        }else{
            //若SDCard不存在或无法使用则使用系统默认路径存放资源
            File pathFile = WxApplication.getInstance().getCacheDir();//系统默认路径为当前应用的本地缓存路径
            sdcardPath = pathFile.getAbsolutePath();//获取该路径
        }
        // A "/leyu_clip" folder is appended to whichever root was chosen above.
        sdcardPath += "/leyu_clip";
        // Same gallery setup as appRove, but with cropping enabled and GIFs hidden. The crop frame
        // is shown without its grid, rotation is off and scaling is on.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageSpanCount(gridSize)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)//是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressSavePath(sdcardPath)//压缩图片保存地址
                .scropSizeEnable(true)
                .cutFullScreen(true)
                .freeStyleCropEnabled(true)
                .cutContentScrollEnable(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)// 是否显示裁剪网格
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(maxFileSize)// 小于该大小的图片不压缩
                .cropWH(width,height)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isGif(false)// 是否显示gif图片，默认不显示
                .forResult(requestCode);//结果回调onActivityResult code
    }
    /**
     * 选择图片（可拍照），不压缩
     */
    public static void chooseFeedback(Activity activity, int requestCode, int maxSelectNum,int gridSize){
        // Multi-select image picker with no cropping and no compression. Camera shots are saved
        // with a .JPEG suffix and GIFs are listed.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageSpanCount(gridSize)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".JPEG")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)//是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .freeStyleCropEnabled(true)
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(5 * 1024)// 小于该大小的图片不压缩
                .isGif(true)// 是否显示gif图片
                .forResult(requestCode);//结果回调onActivityResult code
    }
    /**
     * 跳转到视频详情
     * @param context
     * @param pubTime
     * @param contentId
     * @param icon
     * @param title
     */
    public static void skipVideoActivity(Context context, String pubTime, String contentId, String icon, String title) {
        // The argument order changes here: VideoDetailActivity.lauch takes contentId before
        // pubTime.
        VideoDetailActivity.lauch(context, contentId,pubTime,icon,title);
    }

    /**
     * 打开支付宝小程序
     * @param context
     * @param appId
     */
    public static void launchAlipay(Context context, String appId) {
        // Builds a deep-link Intent by appending appId to the alipays scheme URI, with no encoding
        // applied.
        Intent intent = new Intent();
        Uri uri = Uri.parse("alipays://platformapi/startapp?appId="+appId);

        intent.setData(uri);
        try {
            // If no installed app handles the URI, startActivity throws ActivityNotFoundException.
            // The catch only logs it, so the user sees nothing.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void skipTeamActivity(Context context,AllCircleDetailListBean bean){
        TeamCircleActivity.lauch(context,bean);
    }
    /**
     * Adapts a league-match entry to the circle bean that TeamCircleActivity expects. Only id,
     * icon (stored as the circle picture) and name are copied.
     */
    public static void skipTeamActivity(Context context, LiveDetailDataBean.LeagueMatchListBean bean){
        AllCircleDetailListBean circleBean = new AllCircleDetailListBean();
        circleBean.setCircleId(bean.getCircleId());
        circleBean.setCirclePic(bean.getCircleIcon());
        circleBean.setCircleName(bean.getCircleName());
        TeamCircleActivity.lauch(context,circleBean);
    }
    /**
     * An empty team id opens nothing.
     */
    public static void skipDataTeamActivity(Context context,int sportType,String teamId){
        if(!TextUtils.isEmpty(teamId)){
            // The last argument passed to PlayerActivity.lauch is fixed at 0.
            PlayerActivity.lauch(context,sportType,teamId,0);
        }
    }
    public static void skipDataActivity(Context context){
    }
    /**
     * 跳转到专题首页
     * @param context
     * @param subjectId
     */
    public static void skipSpecialTopicHomeActivity(Context context, String subjectId) {
        SpecialTopicHomeActivity.lauch(context,subjectId);
    }
    /**
     * 跳转到自定义栏目详情
     * @param context
     * @param columnId  即自定义栏目Id
     */
    public static void skipColumnDetailAcitvity(Context context, String columnId) {
        IndexColumnDetailActiviy.luach(context,columnId);
    }

    /**
     * 跳转到文章和帖子详情
     * @param context
     * @param contentId
     */
    public static void skipDetailPostActivity(Context context, String pubTime, String contentId, int listType) {
        // listType is passed through unchanged. jumpToView calls richer overloads of
        // DetailPostActivity2.lauch that also take a video flag.
        DetailPostActivity2.lauch(context,pubTime,contentId,listType);
    }

    /**
     * 显示赛季选择器
     *
     * @param mContext
     * @param position
     * @param options1Items
     * @param click
     */
    private static OptionsPickerView pvOptions = null;

    /**
     * Shows a single-column season picker with position preselected. The chosen index is passed to
     * click.onItemClick. The picker is stored in pvOptions, which is shared with
     * showRoundPickerView, so its buttons act on whichever picker was built last.
     */
    public static void showDatePickerView(Context mContext, final int position, final List<DataMenuItem.DataBean.CompetitionSeasonBean> options1Items, final MyItemClickListener click) {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes optionsItems, which is built in the same order as
                // options1Items, so it can be used directly to look up the chosen season.
                click.onItemClick(v, options1);
            }
        }).setLayoutRes(R.layout.data_select_layout, new CustomListener() {

            @Override
            public void customLayout(View v) {
                MethodBean.setLayoutSize(v.findViewById(R.id.optionspicker),0,StyleNumbers.getInstance().DP_214);
                LRTextView tvTitle = v.findViewById(R.id.title);
                tvTitle.setText("选择赛季");
                MethodBean.setTextViewSize_32(tvTitle);
                MethodBean.setLayoutMargin(tvTitle,0,StyleNumbers.getInstance().DP_16,0,StyleNumbers.getInstance().DP_16);
                LRTextView ivCancel = v.findViewById(R.id.iv_cancel);
                MethodBean.setLayoutSize(ivCancel,0,StyleNumbers.getInstance().DP_52);
                MethodBean.setTextViewSize_32(ivCancel);
                ivCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (null != pvOptions) {
                            pvOptions.dismiss();
                        }
                    }
                });
                LRTextView tvFinish = v.findViewById(R.id.tv_finish);
                MethodBean.setLayoutSize(tvFinish,0,StyleNumbers.getInstance().DP_52);
                MethodBean.setTextViewSize_32(tvFinish);
                v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (null != pvOptions) {
                            pvOptions.returnData();
                            pvOptions.dismiss();
                        }
                    }
                });
            }
        });
        builder.setCancelColor(ContextCompat.getColor(mContext, R.color.color_999999));
        // position must be a valid index into options1Items for the wheel to start on that season.
        builder.setSelectOptions(position);
        builder.setLineSpacingMultiplier(2.0f);
        pvOptions = new OptionsPickerView(builder);
        List<String> optionsItems = new ArrayList<>();
        //判断是繁体字还是简体字
        boolean isF = LRTextView.currentTxtType == 2;
        for (int i = 0; i < options1Items.size(); i++) {
            if(isF) {
                optionsItems.add(ExpressionUtil.changeJ2F(options1Items.get(i).getSeasonName()));
            }else {
                optionsItems.add(options1Items.get(i).getSeasonName());
            }
        }
        // The picker is shown first and then given its data. A null options1Items list throws
        // NullPointerException in the loop above, before show is reached.
        pvOptions.show();
        pvOptions.setPicker(optionsItems);
    }

    /**
     * Round variant of the season picker. It uses the same layout, the shared pvOptions field, the
     * same button handling and the same name conversion, but reads getRoundName.
     */
    public static void showRoundPickerView(Context mContext, final int position, final List<DataCompetitionRoundListBean.ListDataBean> options1Items, final MyItemClickListener click) {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                click.onItemClick(v, options1);
            }
        }).setLayoutRes(R.layout.data_select_layout, new CustomListener() {

            @Override
            public void customLayout(View v) {
                MethodBean.setLayoutSize(v.findViewById(R.id.optionspicker),0,StyleNumbers.getInstance().DP_214);
                LRTextView tvTitle = v.findViewById(R.id.title);
                MethodBean.setTextViewSize_32(tvTitle);
                tvTitle.setText("选择赛程");
                MethodBean.setLayoutMargin(tvTitle,0,StyleNumbers.getInstance().DP_16,0,StyleNumbers.getInstance().DP_16);
                LRTextView ivCancel = (LRTextView) v.findViewById(R.id.iv_cancel);
                MethodBean.setLayoutSize(ivCancel,0,StyleNumbers.getInstance().DP_52);
                MethodBean.setTextViewSize_32(ivCancel);
                ivCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (null != pvOptions) {
                            pvOptions.dismiss();
                        }
                    }
                });
                LRTextView tvFinish = (LRTextView) v.findViewById(R.id.tv_finish);
                MethodBean.setLayoutSize(tvFinish,0,StyleNumbers.getInstance().DP_52);
                MethodBean.setTextViewSize_32(tvFinish);
                v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (null != pvOptions) {
                            pvOptions.returnData();
                            pvOptions.dismiss();
                        }
                    }
                });
            }
        });
        builder.setCancelColor(ContextCompat.getColor(mContext, R.color.color_999999));
        // Unlike the season picker, this one sets a sub-label size of 12 and turns off cyclic
        // scrolling on all three wheels, so the list stops at its first and last round.
        builder.setSubCalSize(12);
        builder.setSelectOptions(position);
        builder.setCyclic(false, false, false);
        pvOptions = new OptionsPickerView(builder);
        boolean isjF = LRTextView.currentTxtType == 2;
        List<String> optionsItems = new ArrayList<>();
        for (int i = 0; i < options1Items.size(); i++) {
            if(isjF) {
                optionsItems.add(ExpressionUtil.changeJ2F(options1Items.get(i).getRoundName()));
            }else {
                optionsItems.add(options1Items.get(i).getRoundName());
            }
        }
        pvOptions.show();
        pvOptions.setPicker(optionsItems);
    }

    /**
     * 进入直播间
     * @param mContext
     * @param bean
     */
    public static void openLive(Context mContext, DisplayDatas bean,String liveUrl,boolean finish){
        // Opens the match live screen only when act is 44 and the match has a non-empty matchId.
        // Every other bean goes to the live player with liveUrl, where finish is passed through.
        if(bean.getAct()==44 && null!=bean.getMatch() && !TextUtils.isEmpty(bean.getMatch().getMatchId())){
            LiveActivity.lauch(mContext,bean.getMatch());
        }else{
            SLivePlayerDetailsActivity2.launch(mContext,liveUrl,finish);//直播详情
        }
    }
    /**
     * 进入新闻文章
     * @param mContext
     * @param bean
     */
    public static void jumpToView(Context mContext, DisplayDatas bean, RecyclerView.Adapter adapter){
        // DATAADAPTERS cannot hold null, so a null adapter is replaced by an empty placeholder.
        // This lets every branch below add a bean and adapter pair without a null check.
        if(null==adapter) {
            adapter = new RecyclerView.Adapter() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return null;
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemCount() {
                    return 0;
                }
            };
        }
        // Dispatch on the item's act code. Most branches first call changeItemClickStatus, then
        // queue the bean and adapter before launching, and then save the bean with saveToSql.
        // Codes 2, 28 and 58 do nothing at all.
        switch(bean.getAct()){
            case 2:
                break;
            case 3://赛程
                // Schedule items open the match screen and are saved, but their click status is
                // not changed and nothing is queued.
                LiveActivity.lauch(mContext,bean.getMatch());
                CacheManager.saveToSql(mContext,bean, bean.getAct());
                break;
            case 4:
            case 7:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 17:
            case 18:
            case 21:
            case 24:
            case 25:
            case 26:
            case 32:
            case 40:
            case 43:
            case 47:
                // All of these codes open the post detail screen in list mode 0 after queuing the
                // bean and adapter pair.
                CacheManager.changeItemClickStatus(bean);
                DATABEANS.add(bean);
                DATAADAPTERS.add(adapter);
                // Only codes 40 and 32 in this group open the detail screen in video mode.
                boolean isVideo = bean.getAct()==40 || bean.getAct()==32;
                DetailPostActivity2.lauch(mContext, bean.getPubtime(), bean.getContentid(), 0,null,isVideo);
                CacheManager.saveToSql(mContext,bean, bean.getAct());
                break;
            case 6://图片组
                // Image groups update click status and are saved, but are not queued, because they
                // open FishImageDetailsActivity.
                CacheManager.changeItemClickStatus(bean);
                FishImageDetailsActivity.lauch(mContext,bean.getContentid(),bean.getPubtime());
                CacheManager.saveToSql(mContext,bean, bean.getAct());
                break;
            case 58:
                break;
            case 8:
            case 9:
            case 10:
                // Codes 8, 9 and 10 queue the pair and open the video detail screen with the
                // item's icon and title.
                CacheManager.changeItemClickStatus(bean);
                DATABEANS.add(bean);
                DATAADAPTERS.add(adapter);
                OperationManagementTools.skipVideoActivity(mContext,bean.getPubtime(),bean.getContentid(),bean.getIconUrl(),bean.getTitle());
                CacheManager.saveToSql(mContext,bean, bean.getAct());
                break;
            case 5://广告
            case 19:
            case 20:
                // Ad-like codes only open the web URL. There is no click-status change, queuing or
                // saving.
                WebViewActivity.lauch4Ad(mContext, bean.getWebUrl());
                break;
            case 22://视频列表
                // Video lists open by content id and title only, with no status change, queuing or
                // saving.
                VideoListActivity.lauch(mContext,bean.getContentid(),bean.getTitle());
                break;
            case 23:
            case 33:
                CacheManager.changeItemClickStatus(bean);
                DATABEANS.add(bean);
                DATAADAPTERS.add(adapter);
                // Codes 23 and 33 open the detail screen in list mode 4 with video mode on.
                DetailPostActivity2.lauch(mContext, bean.getPubtime(),bean.getContentid(), 4,null,true);
                CacheManager.saveToSql(mContext,bean, bean.getAct());
                break;
            case 27://专题
                CacheManager.changeItemClickStatus(bean);
                // A topic with a subject id opens the topic home without queuing or saving.
                // Without one, it falls back to a normal detail page and is queued and saved.
                if(!TextUtils.isEmpty(bean.getSubjectId())){
                    OperationManagementTools.skipSpecialTopicHomeActivity(mContext,bean.getSubjectId());
                } else{
                    DATABEANS.add(bean);
                    DATAADAPTERS.add(adapter);
                    DetailPostActivity2.lauch(mContext, bean.getPubtime(),bean.getContentid(), 0);
                    CacheManager.saveToSql(mContext,bean, bean.getAct());
                }
                break;
            case 28:

                break;
            case 44://直播
                CacheManager.changeItemClickStatus(bean);
                // A match counts only if matchId is non-empty and not "0". Otherwise the item is
                // treated as an article and queued. Both paths are saved afterwards.
                if(null!=bean.getMatch() && !"0".equals(bean.getMatch().getMatchId()) && !TextUtils.isEmpty(bean.getMatch().getMatchId())){
                    LiveActivity.lauch(mContext,bean.getMatch());
                }else {
                    DATABEANS.add(bean);
                    DATAADAPTERS.add(adapter);
                    DetailPostActivity2.lauch(mContext, bean.getPubtime(),bean.getContentid(), 0);
                }
                CacheManager.saveToSql(mContext,bean, bean.getAct());
                break;
            case 51://短视频
                CacheManager.changeItemClickStatus(bean);
                DATABEANS.add(bean);
                DATAADAPTERS.add(adapter);
                // Short videos queue the pair and open SVideoPlayerActivity with content id and
                // publish time.
                SVideoPlayerActivity.launch(mContext, bean.getContentid(), bean.getPubtime());
                CacheManager.saveToSql(mContext,bean, bean.getAct());
                break;
            default:
                // Any code not listed above opens the detail page in mode 0 after queuing and is
                // then saved.
                CacheManager.changeItemClickStatus(bean);
                DATABEANS.add(bean);
                DATAADAPTERS.add(adapter);
                // Video mode is on only for codes 37 and 31, for example act 31 gives true and act
                // 99 gives false.
                boolean isVideo1 = bean.getAct()==37?true:bean.getAct()==31?true:false;
                DetailPostActivity2.lauch(mContext, bean.getPubtime(), bean.getContentid(), 0,null,isVideo1);
                CacheManager.saveToSql(mContext,bean, bean.getAct());
                break;
        }
    }

    /**
     * 进入大图模式
     * @param mContext
     */
    public static void jumpToImageActivity(Context mContext, String imageUrl,List<String> images){
        ImageActivity.lauch(mContext,imageUrl,images);

    }
    /**
     * 进入大图模式
     * @param mContext
     */
    public static void jumpToImageActivity(Context mContext, MultiImageBean selectBean,List<MultiImageBean> images){
        ImageActivity.lauch(mContext,selectBean,images);
    }

    /**
     * 获取图组URL
     * @param contentDatasBeen
     * @return
     */
    public static ArrayList<String> contentToString(List<IndexDetailPageBean.ContentDatasBean> contentDatasBeen) {
        // Collects image URLs from page content in their original order. Items of type 2 give
        // their big image, or their icon when the big image is empty, and items of type 3 give
        // their gif. Other types are skipped, so types [2, 1, 3] produce two entries.
        ArrayList<String> imagePaths = new ArrayList<>();
        for(int i=0;i<contentDatasBeen.size();i++){
            if(contentDatasBeen.get(i).getType()==2){
                imagePaths.add(TextUtils.isEmpty(contentDatasBeen.get(i).getBigImageUrl())?contentDatasBeen.get(i).getIcon():contentDatasBeen.get(i).getBigImageUrl());
            }else if(contentDatasBeen.get(i).getType()==3){
                imagePaths.add(contentDatasBeen.get(i).getGif());
            }
        }
        return imagePaths;
    }

    /**
     * 分享到各个渠道
     */
    public static Platform.ShareParams getShareParams(String title, String url, String titleUrl, String text, String siteUrl, String imageUrl) {
        // Copies the six values into a new ShareSDK ShareParams as they are. Which fields a
        // platform uses is left to the sharing platform.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setUrl(url);
        sp.setTitleUrl(titleUrl);
        sp.setText(text);
        sp.setSiteUrl(siteUrl);
        sp.setImageUrl(imageUrl);
        return sp;
    }

}
