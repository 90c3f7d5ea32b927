/*
 * Shows a preview of a match card and shares a snapshot of it as an image through ShareSDK. lauch
 * hands over the match in the Intent and the preview bitmap through the static viewBitmap, which
 * onDestroy clears. After llPicLayout first gets a non-zero height, a snapshot of it is written as
 * a PNG to external storage and its path goes into imageUri. The title bar's confirm button reads
 * imageUri and shares that file to the platform named in the "platformPos" extra, so it does
 * nothing until the file has been written.
 */
package com.norrilin.nnleraylib.lrnative.activity.match;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.HashMap;

public class ImageShareActivity extends BaseActivity{

    private String strPlatform;
    private ImageView ivBitmap;

    /**
     * Empty until the snapshot path is set, so the confirm button returns early before that.
     */
    private String imageUri="";
    /**
     * Carries the bitmap from lauch to the new instance outside the Intent; initData reads it and
     * onDestroy sets it back to null.
     */
    public static Bitmap viewBitmap;
    private MatchBean matchBean;

    private LRImageView ivHome,ivAway;
    private LRTextView tvHome,tvAway,tvAwayScore,tvHomeScore,tvState,tvStartTime,tvMatchName;

    /**
     * The bitmap must be stored before startActivity so that onCreate finds it; platformType is a
     * ShareSDK platform name, passed on later to ShareSDK.getPlatform.
     */
    public static void lauch(Activity context, MatchBean bean, Bitmap bitmap, String platformType){
        Intent intent = new Intent(context,ImageShareActivity.class);
        intent.putExtra("matchBean",bean);
        intent.putExtra("platformPos",platformType);
        ImageShareActivity.viewBitmap = bitmap;
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_share);
        initView();
        Serializable serializable = getIntent().getSerializableExtra("matchBean");
        // Without a match extra, initData is skipped: strPlatform stays null, the preview image is
        // never set, and the empty view is shown along with a toast.
        if(serializable!=null){
            matchBean = (MatchBean) serializable;
            strPlatform = getIntent().getStringExtra("platformPos");
            initData();
        }else {
            matchBean = null;
            showToast("比赛详情为空！");
            rlNullData.setVisibility(View.VISIBLE);
        }

    }

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("分享阵容");
        titleBar.setRightVisible(View.VISIBLE);
        titleBar.setTvRightText("确定", new CustomTitleBar.RightClickListener() {
            @Override
            public void OnRightClickListener(LRTextView textView) {

                // Guards taps that come before the snapshot is written, or after writing failed
                // before a path was set.
                if(TextUtils.isEmpty(imageUri)){
                    return;
                }
                cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                sp.setImagePath(imageUri);//确保SDcard下面存在此张图片
                sp.setSite("示例站点");
                sp.setShareType(Platform.SHARE_IMAGE);
                cn.sharesdk.framework.Platform pf;
                pf = ShareSDK.getPlatform(strPlatform);

                // The listener must be set before share so the result reaches it; success shows a
                // toast, errors go to showInfo, and a cancel does nothing.
                pf.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashmap) {
                        Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        //失败的回调

                        showInfo(throwable);
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        //取消的回调

                    }
                });
                pf.share(sp);
            }
        });
        titleBar.autoSize();
        ivBitmap = (ImageView) findViewById(R.id.ivBitmap);
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);

        final LinearLayout llPicLayout = (LinearLayout) findViewById(R.id.llPicLayout);

        ViewTreeObserver observer = llPicLayout.getViewTreeObserver(); // 控件树改变监听
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()  // 设置布局监听
        {

            @Override
            public void onGlobalLayout() {

                // Global layout can fire several times and first with height 0; waiting for a real
                // height and then removing the listener means only one snapshot is taken.
                if(llPicLayout.getHeight()!=0){

                    llPicLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Posting the capture defers it until after the current layout callback rather
                    // than running it inside it.
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap layoutSnapshot = MethodBean.getViewBitMap(llPicLayout);
                            if(layoutSnapshot != null) {
                                try {
                                    if (Environment.getExternalStorageState().equals(
                                            Environment.MEDIA_MOUNTED)) { // 判断内存卡是否可用
                                        File direct = Environment.getExternalStorageDirectory();
                                        // Each capture gets a new name from the current
                                        // millisecond count, in the root of external storage, so
                                        // earlier files are not overwritten.
                                        File file = new File(direct, System.currentTimeMillis() + ".PNG");
                                        imageUri = file.getAbsolutePath();
                                        FileOutputStream bos = new FileOutputStream(file);
                                        // PNG is lossless, and Bitmap.compress ignores the quality
                                        // argument for this format.
                                        layoutSnapshot.compress(Bitmap.CompressFormat.PNG, 90, bos);
                                        bos.flush();
                                        bos.close();

                                    }else{
                                        // Thrown only to reach the catch below, which just prints
                                        // the stack trace; imageUri then stays empty and sharing
                                        // stays off.
                                        throw new Exception("创建文件失败!");
                                    }
                                } catch (Exception io) {
                                    io.printStackTrace();
                                }
                                // Frees the layout's drawing cache once a snapshot was obtained.
                                llPicLayout.destroyDrawingCache();
                            }
                        }
                    });

                }


            }
        });



        ivHome = (LRImageView)findViewById(R.id.home_logo);
        ivAway = (LRImageView)findViewById(R.id.away_logo);

        tvHome = (LRTextView)findViewById(R.id.home_name);
        tvAway = (LRTextView)findViewById(R.id.away_name);
        tvAwayScore = (LRTextView)findViewById(R.id.tvAwayScore);
        tvHomeScore = (LRTextView)findViewById(R.id.tvHomeScore);
        tvState = (LRTextView)findViewById(R.id.tvState);
        tvStartTime = (LRTextView)findViewById(R.id.tvStartTime);
        tvMatchName = (LRTextView) findViewById(R.id.tvMatchName);
    }

    private void initData() {
        // Shows whatever lauch stored; if the activity was started some other way this is null.
        ivBitmap.setImageBitmap(viewBitmap);
        if(matchBean!=null){
            int homeScore = 0,awayScore = 0;
            TeamBean teamBean;
            if(matchBean.getHome()!=null){
                teamBean = matchBean.getHome();
                //圆形logo加载
                ivHome.loadRoundImageWithDefault(teamBean.getLogo());
                tvHome.setText(teamBean.getName());
                tvHomeScore.setText(teamBean.getScore());
                // A score that is not a number, such as an empty string, is caught and counted as
                // 0 in the comparison below.
                try {
                    homeScore = Integer.parseInt(teamBean.getScore());
                }catch (Exception e){
                    homeScore = 0;
                }

            }
            if(matchBean.getAway()!=null){
                teamBean = matchBean.getAway();
                //圆形logo加载
                ivAway.loadRoundImageWithDefault(teamBean.getLogo());
                tvAway.setText(teamBean.getName());
                tvAwayScore.setText(teamBean.getScore());
                try {
                    awayScore = Integer.parseInt(teamBean.getScore());
                }catch (Exception e){
                    awayScore = 0;
                }
            }
            // Home 1 and away 3 sets the away score to color_999999, home 2 and away 0 sets the
            // home score, and equal scores leave both colours unchanged.
            if(homeScore<awayScore){
                tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }else if(homeScore>awayScore){
                tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }
            tvState.setText(matchBean.footballTime(1));

            tvMatchName.setText(matchBean.getCompetetionName());//联赛名称
            // The "HH" pattern is the 24-hour clock, so 14:30 shows as 14:30.
            tvStartTime.setText(TimeUtils.timeStampToString(matchBean.gettStartTime(),"yyyy-MM-dd HH:mm"));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the bitmap is not held after this screen closes.
        viewBitmap = null;
    }

    /**
     * Dispatches on the exception's simple class name, so only exact name matches reach a case.
     */
    private void showInfo(Throwable throwable) {
        String name = throwable.getClass().getSimpleName();
        switch (name){
            case  "WechatClientNotExistException":

                break;
            case "QQClientNotExistException":

                break;
            case "SinalWeboClientNotExistException":

                break;
            case "QQZoneClientNotExistException":

                break;
        }
    }
}
