/*
 * Static helpers that screens call to open detail screens from a content item's action code, send
 * favourite, like, reservation and delete requests, build season and round pickers, popups and
 * dialogs, fade a title bar while scrolling, and read files and the app's version. Each network
 * helper passes its request to NetWorkFactory_2 and turns the RequestService reply into the
 * caller's ActionCallBack or YuYueCallBack, where a reply code of 200 means success. The methods
 * do not depend on each other's call order, and none of them reads or writes shared state, so any
 * screen can call any helper on its own.
 */
package valmenex.com.leray_new.operationmanagetools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.bigkoo.pickerview.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.view.NaImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.data.DataCompetitionRoundListBean;
import com.norrilin.nnleraylib.bean.menu.DataMenuItem;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray.circle.activity.DataTeamActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.TeamCircleActivity;
import com.norrilin.nnleraylib.lrnative.activity.DetailPostActivity2;
import com.norrilin.nnleraylib.lrnative.activity.DetailVideoActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.IndexColumnDetailActiviy;
import com.norrilin.nnleraylib.lrnative.activity.video.VideoListActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray.match.activity.DataActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.CustomDialogNew;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import valmenex.com.leray_new.activity.SpecialTopicHomeActivity;
import com.norrilin.nnleraylib.bean.user.FavouriteActionBean;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.interfacepack.YuYueCallBack;
import valmenex.com.leray_new.net.NetWorkFactory_2;

import org.xutils.common.Callback;

/**
 * Holds only static methods, so callers use it without creating an instance.
 */
public class OperationManagementTools {

    /**
     * 根据动作 分发数据
     *
     * @param context
     * @param bean
     */
    public static void jumpToView(Context context, DisplayDatas bean) {
        // The action code picks the target screen; codes with no case, including 40 here, fall to
        // the default article screen.
        int act = bean.getAct();
        switch (act) {
            // Codes 2 and 28 open nothing, so a tap on such an item does nothing.
            case 2://私信回复
                break;
            case 3://直播
                // Only this router opens the live screen for code 3; jumpDetailToView ignores that
                // code.
                LiveActivity.lauch(context, bean.getMatch());
                break;
            case 4://普通文字
            case 6:
            case 7://外链视频
            case 17://欧冠积分
            case 18://英超积分
            case 21://欧联积分
                // These codes open the article screen with title position 0, which is the same
                // call the default branch makes.
                skipDetailPostActivity(context, bean.getPubtime(), bean.getContentid(), 0);
                break;
            case 5:
            case 19://欧冠赛程
            case 20://英超
                // Web-style items load getWebUrl here, while jumpDetailToView loads
                // getH5ContentUrl for the same codes.
                WebViewActivity.lauch4Ad(context, bean.getWebUrl());
                break;
            case 8://图片新闻
            case 9:
            case 10:
                // Codes 8 to 10 open the video detail screen, passing the icon and title along
                // with the content id and publish time.
                DetailVideoActivity.lauch(context, bean.getContentid(), bean.getPubtime(), bean.getIconUrl(), bean.getTitle());
                break;
            case 22://视频频道
                VideoListActivity.lauch(context, bean.getContentid(), bean.getTitle());
                break;
            case 28://相关专题
                break;
            case 11://我的订阅列表
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 23:
            case 24:
            case 25:
            case 26:
            case 32://转码文章
                // Subscription-list codes also use title position 0 here, while jumpDetailToView
                // passes 4 for most of them.
                skipDetailPostActivity(context, bean.getPubtime(), bean.getContentid(), 0);
                break;
            case 40://所有图片
                skipDetailPostActivity(context, bean.getPubtime(), bean.getContentid(), 0);
                break;
            default://纯文章
                DetailPostActivity2.lauch(context, bean.getPubtime(), bean.getContentid(), 0);
                break;

        }
    }

    /**
     * 根据动作跳转activity
     */
    public static void jumpDetailToView(Context context, DisplayDatas bean) {
        // Detail-screen version of jumpToView: codes 3, 22, 24 to 26 and 28 open nothing here, and
        // code 40 reaches the default article screen.
        int act = bean.getAct();
        switch (act) {
            case 2://私信回复
                break;
            case 3://直播
                break;
            case 4://普通文字
            case 6:
            case 7://外链视频
            case 17://欧冠积分
            case 18://英超积分
            case 21://欧联积分
                skipDetailPostActivity(context, bean.getPubtime(), bean.getContentid(), 0);
                break;
            case 5:
            case 19://欧冠赛程
            case 20://英超
                // Uses the item's H5 content URL rather than its web URL.
                WebViewActivity.lauch4Ad(context, bean.getH5ContentUrl());
                break;
            case 8://图片新闻
            case 9:
            case 10:
                DetailVideoActivity.lauch(context, bean.getContentid(), bean.getPubtime(), bean.getIconUrl(), bean.getTitle());
                break;
            case 22://视频频道
                break;
            case 24:
            case 25:
            case 26:
                break;
            case 28://相关专题
                break;
            case 11://我的订阅列表
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 23:
            case 32://转码文章
                // Title position 4 is passed to DetailPostActivity2 for these codes, unlike the 0
                // used by jumpToView.
                skipDetailPostActivity(context, bean.getPubtime(), bean.getContentid(), 4);
                break;
            default://纯文章
                // Opens the same screen and position that skipDetailPostActivity would with 0.
                DetailPostActivity2.lauch(context, bean.getPubtime(), bean.getContentid(), 0);
                break;

        }
    }

    /**
     * Shows a single-column wheel of season names and reports the picked row through
     * myItemClickListener.
     */
    public static void showDatePickerView(Context context,
                                          int selectIndex,
                                          final List<DataMenuItem.DataBean.CompetitionSeasonBean> competitionSeasonList,
                                          final MyItemClickListener myItemClickListener) {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(context, new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first column's index is passed on; because names are added in list
                // order, it indexes competitionSeasonList directly.
                myItemClickListener.onItemClick(v, options1);
            }
        });
        builder.setCancelColor(ContextCompat.getColor(context, R.color.color_333333));
        // selectIndex is the row shown as selected when the picker opens.
        builder.setSelectOptions(selectIndex);
        OptionsPickerView pvOptions = new OptionsPickerView(builder);
        List<String> seasonListNames = new ArrayList<>();
        if (seasonListNames.size() == 0) {
            for (int i = 0; i < competitionSeasonList.size(); i++) {
                // Each season contributes its name at the same position it holds in
                // competitionSeasonList.
                seasonListNames.add(competitionSeasonList.get(i).getSeasonName());
            }
        }
        // The picker is shown first, and then the names list is set.
        pvOptions.show();
        pvOptions.setPicker(seasonListNames);
    }

    /**
     * 用户收藏 取消 收藏
     *
     * @param context       上下文
     * @param favId         收藏对象id
     * @param favType       动作类型  （28专题 14比赛圈 15 俱乐部圈 12文章  10球员 22实时比分  16比赛  11足球队 5球员 ）
     * @param isCancel      true 取消收藏  false 收藏
     * @param callBackInter 返回数据
     */
    public static void userFarouriteAction(final Context context, String favId, int favType, boolean
            isCancel,
                                           final ActionCallBack callBackInter) {
        // A guest sends no request; the login screen opens instead and no callback is called.
        if (UserDataManager.isLogin()) {
            // favId and favType name the target, and isCancel picks removing over adding.
            NetWorkFactory_2.sendUserFavouriteActionData(context, favId, favType, isCancel, new
                    RequestService.ObjectCallBack<FavouriteActionBean>
                            () {
                        @Override
                        public boolean onObjectCache(BaseBean<FavouriteActionBean> favouriteActionBeanBaseBean) {
                            // Returning false here in all four network helpers means cached data
                            // is not handed back as a result.
                            return false;
                        }

                        @Override
                        public void onWin(BaseBean<FavouriteActionBean> result) {
                            // Only reply code 200 counts as success; any other code reports
                            // failure with the server's message.
                            if (result.getCode() == 200) {
                                callBackInter.onSuccess(result.getMsg());
                            } else {
                                callBackInter.onFailed(result.getMsg());
                            }
                        }

                        @Override
                        public void onFailed(Throwable ex, boolean isOnCallback) {
                            // A network failure and a cancellation both report the same fixed
                            // failure text, not the exception message.
                            callBackInter.onFailed("操作失败");
                        }

                        @Override
                        public void onDone() {

                        }

                        @Override
                        public void onCancel(Callback.CancelledException cex) {
                            callBackInter.onFailed("操作失败");
                        }
                    });
        } else {
            // Opens the login screen with request code 1, so context must be an Activity (see
            // noticeLogin).
            noticeLogin(context);
        }

    }

    /**
     * 如果用户没有登录 userfarouriteAction则跳转登录
     *
     * @param context
     */
    public static void noticeLogin(Context context) {
        // Starts the account screen for a result with request code 1, which the calling activity
        // can match in onActivityResult.
        Intent intent = new Intent(context, AccountActivity.class);
        // The cast requires context to be an Activity; any other Context throws
        // ClassCastException.
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 根据状态设置button背景
     *
     * @param context       上下文
     * @param textView      控件
     * @param subscribeFlag 订阅状态 0 标识未訂閱 1 标识已订阅
     */
    public static void changeTextViewStatus(Context context, TextView textView, int
            subscribeFlag) {
        // Values other than 0 and 1 leave the view's background and text unchanged.
        switch (subscribeFlag) {
            case 0:
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable
                        .bg_yellow_radius));
                textView.setText("订阅");
                break;
            case 1:
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable
                        .bg_attent_white));
                textView.setText("已订阅");
                break;
        }
    }

    /**
     * 点赞 、 un 点赞
     *
     * @param callBackInter 回调
     */
    public static void clickLike(Context context, String contentId, String publishDate, String
            commentId, final ActionCallBack callBackInter) {
        // Sends one like or unlike request for the content, publish date and comment id, then
        // reports the result through callBackInter.
        NetWorkFactory_2.sendClickLike(context, contentId, publishDate, commentId, new
                RequestService.ObjectCallBack<BaseBean>
                        () {
                    @Override
                    public boolean onObjectCache(BaseBean favouriteActionBeanBaseBean) {
                        return false;
                    }

                    @Override
                    public void onWin(BaseBean result) {
                        // Code 200 passes the server message to onSuccess; other codes pass it to
                        // onFailed.
                        if (result.getCode() == 200) {
                            callBackInter.onSuccess(result.getMsg());
                        } else {
                            callBackInter.onFailed(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable ex, boolean isOnCallback) {
                        // Unlike the favourite helper, failures and cancellations pass the
                        // exception's own message.
                        callBackInter.onFailed(ex.getMessage());
                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {
                        callBackInter.onFailed(cex.getMessage());
                    }
                });
    }

    private static String appVersionName;

    /**
     * 获取app版本 名字
     *
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        // Returns the manifest version name, or an empty string when the package lookup fails.
        String versionName;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Looks up this app's own package, with flags 0 because only the version fields are
            // read.
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    public static int getappVersionCode(Context context) {
        // Starts at 0, so 0 is returned when the package lookup fails.
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 上下滑动 改变标题栏 背景色和 透明度
     *
     * @param height
     * @param Maxheight
     */
    public static void scrollTitle(int height, int Maxheight, RelativeLayout relativeLayout, int
            titlePosition) {
        // The layout must contain views with ids tvCloumnName and ivCloumnBack.
        TextView tvCloumnName = (TextView) relativeLayout.findViewById(R.id.tvCloumnName);
        NaImageView ivCloumnBack = (NaImageView) relativeLayout.findViewById(R.id.ivCloumnBack);
        // Scroll offsets at or below zero mean the banner is fully shown; the bar is fully
        // transparent and the title hidden.
        if (height <= 0) {//完全顯示banner
            //隐藏标题
            if (titlePosition == 1)
                ivCloumnBack.loadImageWithDefault("", R.drawable.get_back);
            else
                ivCloumnBack.loadImageWithDefault("", R.drawable.get_back2);
            tvCloumnName.setVisibility(View.INVISIBLE);
            relativeLayout.setBackgroundColor(Color.argb(0, 255, 209, 0));
        } else if (height > 0 && height < Maxheight) {//banner 滑动过程中
            //改变标题 透明度
            tvCloumnName.setVisibility(View.VISIBLE);
            // Alpha grows linearly with the offset, for example height 150 and Maxheight 300 give
            // 255 × 0.5 = 127.5, cut to 127; division happens only when 0 < height < Maxheight, so
            // Maxheight is never zero here.
            int alpha = (int) (255 * ((float) height / Maxheight));
            ivCloumnBack.loadImageWithDefault("", R.drawable.get_back2);
            tvCloumnName.setTextColor(Color.argb(alpha, 255, 255, 255));
            // Text and background share one alpha, so they fade in together; the background keeps
            // the colour RGB(255, 209, 0).
            relativeLayout.setBackgroundColor(Color.argb(alpha, 255, 209, 0));
        } else {//banner 完全被隐藏 改变标题 背景色透明度完全显示
            // Offsets at or past Maxheight, and any positive offset when Maxheight is 0 or less,
            // give the fully opaque bar.
            ivCloumnBack.loadImageWithDefault("", R.drawable.get_back2);
            tvCloumnName.setTextColor(Color.argb(255, 255, 255, 255));
            relativeLayout.setBackgroundColor(Color.argb(255, 255, 209, 0));
        }
    }

    /***
     价 图片选择器

     @param activity
     @param requestCode              设置图片id
     @param limitImgCount            限制图片数量
     @param imageSpanCount           设置图片circle
     @param maxKBytes                小于该kb的图片不压缩
     @param showGif                  是否显示gif
     */
    public static void appRove(Activity activity, int requestCode, int limitImgCount, int imageSpanCount, int maxKBytes, boolean showGif) {
        // The result comes back in the activity's onActivityResult with requestCode as the request
        // code. maxKBytes is the size under which images are not compressed.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(limitImgCount)// 最大图片选择数量 int
                .imageSpanCount(imageSpanCount)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(false)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验 true or false
                .minimumCompressSize(maxKBytes) // 小于多少kb的图片 不压缩
                .isGif(true)// 是否显示gif图片 true or false
                .forResult(requestCode);
    }

    /**
     * Opens the team circle screen with the circle bean as given.
     */
    public static void skipTeamActivity(Context mContext, AllCircleDetailListBean listBean) {
        TeamCircleActivity.lauch(mContext, listBean);
    }

    public static void skipTeamActivity(Context mContext, LiveDetailDataBean.LeagueMatchListBean listBean) {
        // Builds a circle bean holding only the id, picture and name taken from the match entry,
        // so fields it does not set stay at their defaults.
        AllCircleDetailListBean circleTempBean = new AllCircleDetailListBean();
        circleTempBean.setCircleId(listBean.getCircleId());
        circleTempBean.setCirclePic(listBean.getCircleIcon());
        circleTempBean.setCircleName(listBean.getCircleName());
        TeamCircleActivity.lauch(mContext, circleTempBean);
    }

    public static void skipDetailPostActivity(Context mContext, String pubTime, String contentId, int
            titlePosition) {
        // titlePosition is passed through unchanged; the routers in this class pass 0 or 4.
        DetailPostActivity2.lauch(mContext, pubTime, contentId, titlePosition);
    }

    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String encodeBase64File(String path) {
        // Reads the whole file into one array sized from file.length() and returns it as Base64
        // text.
        File file = new File(path);
        FileInputStream inputFile = null;
        byte[] buffer = null;
        try {
            inputFile = new FileInputStream(file);
            // The cast to int limits the array to the int range of the file length.
            buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing or unreadable file returns null, not an empty string.
        return buffer == null ? null : Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /**
     * 判断文件是否存在
     *
     * @param strFile
     * @return
     */
    public static boolean judgeFile(String strFile) {
        // A missing file, or any exception while checking, gives false; for example a null path
        // makes new File throw, which returns false.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 改变动态设置
     *
     * @param show       true 展开  flase 收起
     * @param textViewes (type 控件)
     */
    public static void changeClickColor(Context mContext, boolean show, TextView... textViewes) {
        // Every passed view gets the same colour; with no views the loop does nothing.
        for (int index = 0; index < textViewes.length; index++) {
            // true sets colour textColor_666666, and false sets text_111111.
            if (show)
                textViewes[index].setTextColor(ContextCompat.getColor(mContext, R.color
                        .textColor_666666));
            else
                textViewes[index].setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
        }
    }

    /**
     * Sends a reservation request for the match and sport type; isCancel picks cancelling and is
     * handed back on failure.
     */
    public static void requestYuYue(Context mContext, final boolean isCancel, String matchId, int
            sportType, final YuYueCallBack yuYue_YesInter) {
        NetWorkFactory_2.requestYuYue(mContext, matchId, sportType, isCancel, new RequestService
                .ObjectCallBack<BaseBean>() {
            @Override
            public boolean onObjectCache(BaseBean baseBean) {
                return false;
            }


            @Override
            public void onWin(BaseBean baseBean) {
                // Only a code-200 reply calls success, always with true. Other codes call failed
                // with the server message, and cancellation reaches neither callback method.
                if (baseBean.getCode() == 200) {
                    if (null != yuYue_YesInter)
                        yuYue_YesInter.success(baseBean.getMsg(), true);
                } else if (null != yuYue_YesInter) {
                    yuYue_YesInter.failed(baseBean.getMsg(), isCancel);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // The callback is optional here: a null yuYue_YesInter means results are dropped
                // without error.
                if (null != yuYue_YesInter)
                    yuYue_YesInter.failed(ex.getMessage(), isCancel);

            }

            @Override
            public void onDone() {

            }

            // A cancelled request calls neither success nor failed.
            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Round version of the season picker with small sub-text and wheels that do not wrap; round is
     * the row shown as selected at start.
     */
    public static void showRoundPickerView(Context context, int round, final List<DataCompetitionRoundListBean.ListDataBean> roundList, final MyItemClickListener myItemClickListener) {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(context, new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The first column's index is passed on, which indexes roundList because names are
                // added in list order.
                myItemClickListener.onItemClick(v, options1);
            }
        });
        builder.setSubCalSize(12);
        builder.setCancelColor(ContextCompat.getColor(context, R.color.color_333333));
        builder.setSelectOptions(round);
        // false for all three columns stops each wheel from wrapping from its last row back to its
        // first.
        builder.setCyclic(false, false, false);
        OptionsPickerView pvOptions = new OptionsPickerView(builder);
        List<String> roundListNames = new ArrayList<>();
        if (roundListNames.size() == 0) {
            for (int i = 0; i < roundList.size(); i++) {
                // Each round contributes its name at the same position it holds in roundList.
                roundListNames.add(roundList.get(i).getRoundName());
            }
        }
        pvOptions.show();
        pvOptions.setPicker(roundListNames);
    }

    public static void skipDataTeamActivity(Context context, int sportType, String teamId) {
        // An empty or null team id means the data team screen is not opened.
        if (!TextUtils.isEmpty(teamId))
            DataTeamActivity.lauch(context, sportType, teamId, 0);
    }

    /**
     * 自定义dialog
     *
     * @param context
     * @param layoutId
     * @return
     */
    public static CustomDialogNew customDialog(Context context, int layoutId) {
        // Each call builds a new dialog from the given layout; the caller shows and dismisses it.
        return new CustomDialogNew(context, layoutId);
    }

    public static PopupWindow showLikePopup(final Context context, int layoutId, View
            viewParent) {
        // The window is shown centred over viewParent's window before its report button is wired.
        CustomPopupWindow popupWindow = new CustomPopupWindow(context, layoutId);
        popupWindow.showAtLocation(viewParent, Gravity.CENTER, 0, 0);
        ((TextView) popupWindow.getView(R.id.tvReport)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Toast.makeText(context, "举报成功", Toast.LENGTH_SHORT).show();
            }
        });
        // The popup is returned so the caller can dismiss it or bind other views.
        return popupWindow;
    }

    public static void jumpToImageActivity(Context context, String
            imageUrl, List<String> stringList) {
        // Opens the image viewer on imageUrl with stringList as the set to browse.
        ImageActivity.lauch(context, imageUrl, stringList);
    }

    public static void jumpToImageActivity(Context context, MultiImageBean
            selectBean, List<MultiImageBean> datas) {
        // Bean-based overload of the image viewer, with selectBean as the image shown first.
        ImageActivity.lauch(context, selectBean, datas);
    }

    public static ArrayList<String> contentToString(List<IndexDetailPageBean.ContentDatasBean>
                                                            contentDatasBeanList) {
        // Collects only image (type 2) and gif (type 3) entries in list order; other types are
        // skipped.
        ArrayList<String> hotimgList = new ArrayList<>();
        for (int i = 0; i < contentDatasBeanList.size(); i++) {
            if (contentDatasBeanList.get(i).getType() == 2) {
                // For type 2 the big image URL is used unless it is null or empty, in which case
                // the icon URL is used; for example entries [type 2 with no big URL and icon "a",
                // type 1, type 3 with gif "g"] give ["a", "g"].
                hotimgList.add(TextUtils.isEmpty(contentDatasBeanList.get(i).getBigImageUrl()) ?
                        contentDatasBeanList.get(i).getIcon() :
                        contentDatasBeanList.get(i).getBigImageUrl());
            } else if (contentDatasBeanList.get(i).getType() == 3) {
                hotimgList.add(contentDatasBeanList.get(i).getGif());
            }
        }
        return hotimgList;
    }

    /**
     * 创建分享参数
     *
     * @param title
     * @param shareurl
     * @param titleUrl
     * @param description
     * @param siteUrl
     * @param imageUrl
     * @return
     */
    public static Platform.ShareParams getShareParams(String title, String
            shareurl, String titleUrl, String description, String siteUrl, String
                                                              imageUrl) {
        // Copies the six arguments into new share params; description becomes the share text.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setUrl(shareurl);
        sp.setTitleUrl(titleUrl);
        sp.setText(description);
        sp.setSiteUrl(siteUrl);
        sp.setImageUrl(imageUrl);
        return sp;
    }

    public static void skipVideoActivity(Context mContext, String pubtime, String contentId, String
            iconUrl, String title) {
        // Argument order differs from the launcher, which takes contentId before pubtime.
        DetailVideoActivity.lauch(mContext, contentId, pubtime, iconUrl, title);
    }

    public static void skipSpecialTopicHomeActivity(Context mContext, String relId) {
        // Opens the special topic home screen for relId.
        SpecialTopicHomeActivity.lauch(mContext, relId);
    }

    public static void skipColumnDetailAcitvity(Context mContent, String column) {
        // Opens the column detail screen for the given column.
        IndexColumnDetailActiviy.luach(mContent, column);
    }

    public static void skipDataActivity(Context mContext) {
        // Opens the data screen with no arguments.
        DataActivity.lauch(mContext);
    }

    /**
     * 删除我的帖子
     *
     * @param mContext
     * @param publishDate
     */
    public static void delPost(final Context mContext, String contentId, String publishDate, final ActionCallBack actionCallBack) {
        // Sends the delete request for the post identified by contentId and publishDate.
        NetWorkFactory_2.deletePublishItem(mContext, contentId, publishDate, new RequestService.ObjectCallBack<BaseBean>() {
            @Override
            public boolean onObjectCache(BaseBean baseBean) {
                return false;
            }

            @Override
            public void onWin(BaseBean result) {
                // Code 200 passes the server message to onSuccess; other codes pass it to
                // onFailed.
                if (result.getCode() == 200)
                    actionCallBack.onSuccess(result.getMsg());
                else
                    actionCallBack.onFailed(result.getMsg());
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Passes the exception message to onFailed; a cancelled request calls neither
                // callback method.
                actionCallBack.onFailed(ex.getMessage());
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });

    }
}
