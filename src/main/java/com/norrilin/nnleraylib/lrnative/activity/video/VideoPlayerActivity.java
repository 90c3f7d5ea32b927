/*
 * onCreate takes the source from the VideoPlayerManager singleton and closes if there is none.
 * Otherwise it builds a VideoPlayerView on the manager's AliPlayer and seeks to the saved
 * progress. onResume, onPause and onDestroy are passed on to the view. finish is overridden so the
 * progress is saved on every way out. The null checks on mPlayerView cover the early finish, which
 * happens before the view exists.
 */
package com.norrilin.nnleraylib.lrnative.activity.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.listener.OnScreenModeClickListener;
import com.norrilin.nnleraylib.bean.ThirdShareBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.video.VideoControlView;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;
import com.norrilin.nnleraylib.view.video.VideoPlayerView;

/**
 * Full-screen player opened by the screen-mode button of a feed video. The feed saves its progress
 * in VideoPlayerManager first, and BaseActivity keeps the shared player alive for this screen
 * only. The manager's current source is played here in landscape from the saved progress; the
 * screen-mode button or back saves the progress and returns to the feed, which resumes from it.
 * "More" shares the video when a share bean was given.
 */
public class VideoPlayerActivity extends BaseActivity implements OnScreenModeClickListener, VideoControlView.OnShowMoreClickListener {
    private VideoPlayerView mPlayerView;
    private ThirdShareBean shareBean;
    private String shareId;

    public static void launch(Context context) {
        // With no id or share bean, showMore later does nothing.
        launch(context, null, null);
    }

    public static void launch(Context context, String id, ThirdShareBean shareBean) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("shareBean", shareBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        shareId = getIntent().getStringExtra("id");
        // The extra is read back with getSerializableExtra, so ThirdShareBean must be Serializable
        // for this cast to get the bean.
        shareBean = (ThirdShareBean) getIntent().getSerializableExtra("shareBean");
        UrlSource source = VideoPlayerManager.instance().getUrlSource();
        if (source == null) {
            // This exits before mPlayerView is set, so finish saves no progress and the lifecycle
            // methods skip the player through their null checks.
            finish();
            return;
        }
        mPlayerView = new VideoPlayerView(this);
        setContentView(mPlayerView);
        // The player comes from the manager rather than being created here, so this is the shared
        // instance whose progress the feed saved.
        mPlayerView.initVideoView(VideoPlayerManager.instance().buildAliPlayer(mContext));
        mPlayerView.setOnScreenModeClickListener(this);
        mPlayerView.setOnShowMoreClickListener(this);
        mPlayerView.setControlBarCanShow(true);
        mPlayerView.setTitleBarCanShow(true);
        // The source is set before seekTo so the seek applies to this video.
        mPlayerView.setUrlSource(source);
        mPlayerView.showLoading();
        mPlayerView.seekTo(VideoPlayerManager.instance().getSavedProgress());
    }

    @Override
    public boolean onScreenModeClick(View view) {
        // Returns true to mark the click as handled. Closing goes through finish, so the progress
        // is saved.
        finish();
        return true;
    }

    @Override
    public void showMore() {
        // With no share bean, "more" does nothing. shareId may be null when the screen was opened
        // through launch(context).
        if (shareBean == null) {
            return;
        }
        // The content URL fills three of the six share parameters, and the icon URL comes last.
        CustorSharePopuView sharePopuView = new CustorSharePopuView(mContext, OperationManagementTools.getShareParams(shareBean.getTitle(),
                shareBean.getContentUrl(), shareBean.getContentUrl(), shareBean.getContent(), shareBean.getContentUrl(), shareBean.getIconUrl()), true);
        sharePopuView.setShareID(shareId);
        sharePopuView.setShareType(shareBean.getShareType());
        sharePopuView.showAt(mPlayerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayerView != null) {
            mPlayerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mPlayerView != null) {
            // Playback pauses whenever the screen leaves the foreground, and onResume starts it
            // again.
            mPlayerView.pause();
        }
        super.onPause();
    }

    @Override
    public void finish() {
        if (mPlayerView != null) {
            // Saved in finish rather than onDestroy because the previous screen resumes before
            // this one is destroyed. Saving here means the progress is stored before the feed
            // reads it.
            VideoPlayerManager.instance().saveCurrentProgress(mPlayerView.getVideoProgress());
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (mPlayerView != null) {
            // Passed on last, after finish has already saved the progress.
            mPlayerView.onDestroy();
        }
        super.onDestroy();
    }
}
