/*
 * Builds a share image from a screenshot bitmap plus a match summary card, saves it to external
 * storage and reports the file path. The constructor inflates a layout that is never attached to a
 * window, fills its views from the MatchBean, and starts Glide loads for both team logos. A
 * Handler runnable checks every 200 ms until both logo flags are set by the load callbacks. It
 * then measures and lays out the card by hand, draws it onto a white ARGB_8888 bitmap and writes
 * it to a file named from the match id and sport type. Finally it asks the media scanner to index
 * the file and calls the OnChangeListener. The logo flags and imageUri are the state shared
 * between the load callbacks and the runnable.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.io.File;
import java.io.FileOutputStream;

public class ShareImageView extends View {

    // 源视图
    private View mRootView;

    /**
     * Screenshot shown in ivBitmap at the top of the card; only the five-argument constructor sets
     * it, the other constructors leave it null.
     */
    private Bitmap viewBitmap;

    /**
     * Path handed to the scanner and the listener; it stays empty unless the card was drawn and
     * external storage was mounted, and once set it is not replaced.
     */
    private String imageUri="";

    private ImageView ivBitmap;

    private LinearLayout llPicLayout;

    private Context mContext;

    //赛事简要信息
    private LRImageView ivHome;
    private LRTextView tvMatchName;
    private LRImageView ivAway;
    private LRTextView tvHome;
    private LRTextView tvAway;
    private LRTextView tvAwayScore;
    private LRTextView tvHomeScore;
    private LRTextView tvState;
    private LRTextView tvStartTime;
    private LRTextView tvZhengrong;

    private MatchBean matchBean;
    private String zhengrong="";

    private OnChangeListener changeImageListener;

    /**
     * Each flag becomes true once its logo load has succeeded or failed, or is true from the start
     * when that team is absent; the capture waits for both.
     */
    private boolean haveHomeIcon=false;
    private boolean haveAwayIcon=false;

    /**
     * Main constructor: every share input arrives here, and initData then fills the card and
     * schedules the capture.
     */
    public ShareImageView(BaseActivity mContext, Bitmap viewBitmap,MatchBean matchBean,String zhengrong,OnChangeListener changeImageListener) {
        super(mContext);
        this.viewBitmap = viewBitmap;
        this.mContext = mContext;
        this.matchBean = matchBean;
        this.changeImageListener = changeImageListener;
        this.zhengrong=zhengrong;
        initView();
        initData();
    }

    /**
     * Layout-inflation constructor; matchBean is null here, so initData only sets a null bitmap
     * and empty text and never schedules a capture.
     */
    public ShareImageView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.mContext = context;
        initView();
        initData();

    }

    /**
     * Unlike the two-argument constructor, this one skips initData, so the card views stay
     * unfilled.
     */
    public ShareImageView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initData() {
        ivBitmap.setImageBitmap(viewBitmap);

        tvZhengrong.setText(zhengrong);
        int currentHomeScore = 0, currentAwayScore = 0;
        if (matchBean != null) {
            // A missing team counts as settled at once, so the runnable does not wait on a load
            // that never starts.
            haveHomeIcon=matchBean.getHome()==null;
            haveAwayIcon=matchBean.getAway()==null;
            if(matchBean.getHome()!=null) {
                TeamBean home=matchBean.getHome();
                tvHome.setText(home.getName());
                tvHomeScore.setText(home.getScore());
                // The logo load starts before parseInt in the same try, so a score that is not an
                // integer still loads the logo.
                try {
                    ivHome.loadCircleWithListener(home.getLogo(), new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            // Returning true marks the failure as handled, so Glide does not apply
                            // its own error drawable; the default team image is set as the
                            // background instead.
                            ivHome.setBackground(ContextCompat.getDrawable(mContext, ConstantsBean.DEFAULTE_TEAM_HOME));
                            haveHomeIcon=true;
                            return true;
                        }
                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            haveHomeIcon=true;
                            // Returning false lets Glide put the loaded logo into the view as
                            // usual.
                            return false;
                        }
                    });
                    currentHomeScore = Integer.parseInt(home.getScore());
                } catch (Exception e) {
                }
            }
            if(matchBean.getAway()!=null) {
                TeamBean away=matchBean.getAway();
                tvAway.setText(away.getName());
                tvAwayScore.setText(away.getScore());
                try {
                    // Same rule as the home side. An unparsable away score still loads the logo.
                    ivAway.loadCircleWithListener(away.getLogo(), new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            ivAway.setBackground(ContextCompat.getDrawable(mContext, ConstantsBean.DEFAULTE_TEAM_HOME));
                            haveAwayIcon=true;
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            haveAwayIcon=true;
                            return false;
                        }
                    });
                    currentAwayScore = Integer.parseInt(away.getScore());
                } catch (Exception e) {
                }
            }

            // A score that failed to parse stays 0. For home "2" and away "1" the home score is
            // grayed; equal scores, including two unparsable ones, change neither color.
            if(currentHomeScore<currentAwayScore){//客队胜
                tvAwayScore.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            }else if(currentHomeScore>currentAwayScore){//主队胜
                tvHomeScore.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            }

            String statusText="";
            // Only this first check passes the match's sport type; the other two pass 1. A status
            // matching none of the three leaves the label empty.
            if(matchBean.getStatus(matchBean.getSportType())==3){//已完场
                statusText="已结束";
            }else{
                if(matchBean.getStatus(1)==2){//未开赛
                    statusText="未开始";

                }else if(matchBean.getStatus(1)==1){//进行中
                        statusText="直播中";
                }
            }
            tvState.setText(statusText);
            tvMatchName.setText(matchBean.getCompetetionName());
            // Keeps the date up to and including its first '-', then appends getBeginTime(4); a
            // date without '-' gives indexOf -1, so the prefix is empty and only the begin time
            // shows.
            String matchTime =matchBean.getMatchDate().substring(0, matchBean.getMatchDate().indexOf("-") + 1)+ matchBean.getBeginTime(4);
            tvStartTime.setText(matchTime);

            // The first check runs after 200 ms; the runnable then reposts itself until both logo
            // flags are set.
            mHandler.postDelayed(runnable,200);//延迟执行，等待logo加载后再绘制
        }

    }

    private void initView() {
        // Inflated with no parent, so the card is never part of the visible hierarchy; it exists
        // only to be measured and drawn into a bitmap.
        mRootView = View.inflate(mContext, R.layout.activity_image_share, null);

        llPicLayout = (LinearLayout) mRootView.findViewById(R.id.llPicLayout);
        ivBitmap = (ImageView) mRootView.findViewById(R.id.ivBitmap);
        ivHome = (LRImageView) mRootView.findViewById(R.id.home_logo);
        ivAway= (LRImageView) mRootView.findViewById(R.id.away_logo);
        tvHome = (LRTextView) mRootView.findViewById(R.id.home_name);
        tvAway= (LRTextView) mRootView.findViewById(R.id.away_name);
        tvAwayScore= (LRTextView) mRootView.findViewById(R.id.tvAwayScore);
        tvHomeScore= (LRTextView) mRootView.findViewById(R.id.tvHomeScore);
        tvState= (LRTextView) mRootView.findViewById(R.id.tvState);
        tvStartTime= (LRTextView) mRootView.findViewById(R.id.tvStartTime);
        tvMatchName= (LRTextView) mRootView.findViewById(R.id.tvMatchName);
        tvZhengrong =(LRTextView) mRootView.findViewById(R.id.tv_zhengrong);

    }

    /**
     * Bound to the looper of the thread that built the view; it only runs the capture runnable.
     */
    private Handler mHandler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Both flags must be set. A missing team has its flag set up front, otherwise this
            // runnable reposts every 200 ms until the logo load settles.
            if(haveAwayIcon && haveHomeIcon) {
                // Clears any other queued copy so the capture runs once.
                mHandler.removeCallbacks(runnable);

                // UNSPECIFIED lets the card take its content size, since it has no parent to
                // constrain it.
                int width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                llPicLayout.measure(width, height);
                boolean b = true;
                // If the measure gives a zero width or height, no image is drawn or saved.
                if (b) {
                    if (llPicLayout.getMeasuredWidth() > 0 && llPicLayout.getMeasuredHeight() > 0) {
                        b = false;
                        Bitmap bitmap = Bitmap.createBitmap(llPicLayout.getMeasuredWidth(), llPicLayout.getMeasuredHeight(),
                                Bitmap.Config.ARGB_8888);

                        Canvas canvas = new Canvas(bitmap);
                        // Filling white first keeps transparent areas of the layout from staying
                        // transparent in the saved image.
                        canvas.drawColor(Color.WHITE);
                        // The card was never attached, so it must be laid out by hand before draw,
                        // or its children would have no positions.
                        llPicLayout.layout(0, 0, llPicLayout.getMeasuredWidth(), llPicLayout.getMeasuredHeight());
                        llPicLayout.draw(canvas);
                        try {

                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                                File sdCardDir = Environment.getExternalStorageDirectory();

                                // Named from match id and sport type, so repeated shares of one
                                // match reuse the same path; any older file there is deleted first
                                // and the delete result is logged.
                                File file = new File(sdCardDir, matchBean.getMatchId() + "_" + matchBean.getSportType() + ".jpg");

                                if (file.exists()) {
                                    boolean b3 = file.delete();
                                    Log.d("-----", b3 + "");
                                }

                                // Only the first capture sets the path; later captures keep the
                                // earlier value.
                                if(TextUtils.isEmpty(imageUri)){
                                    imageUri=file.getAbsolutePath();
                                }

                                FileOutputStream fos = new FileOutputStream(file);
                                // PNG is lossless, so Android ignores the quality value of 10
                                // here.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 10, fos);
                                fos.flush();
                                fos.close();

                                // Scans imageUri, which equals this file's path when it was set
                                // just above, so the media store indexes the new image.
                                MediaScannerConnection.scanFile(mContext, new String[]{imageUri}, null,
                                        new MediaScannerConnection.OnScanCompletedListener() {
                                            public void onScanCompleted(String path, Uri uri) {
                                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                                Log.i("ExternalStorage", "-> uri=" + uri);
                                            }
                                        });



                            } else {
                                // Unmounted storage jumps to the catch, skipping the recycle
                                // below; imageUri stays as it was and the listener is still
                                // called.
                                throw new Exception("创建文件失败!");
                            }

                            llPicLayout.destroyDrawingCache();
                            // The pixels are on disk by now, so the bitmap memory is freed at
                            // once.
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Reached whenever both flags are set, even if nothing was saved, so the path
                // passed on may be empty.
                if (changeImageListener != null) {//回调通知有图片了
                    changeImageListener.changeImage(imageUri, ShareImageView.this);
                }
            }else{
                // Logos still pending: check again in 200 ms.
                mHandler.postDelayed(runnable,200);
            }


        }
    };



    /**
     * Receives the saved path, possibly empty, and this view.
     */
    public interface OnChangeListener{
        void changeImage(String path, View view);
    }
}
