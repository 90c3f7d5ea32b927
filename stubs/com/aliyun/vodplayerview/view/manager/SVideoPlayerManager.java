// Stand-in for the Aliyun player-view module's manager of the current short-video view: remembers
// which view (and list position) plays, and pauses, resumes or releases it on request.
package com.aliyun.vodplayerview.view.manager;

import com.aliyun.vodplayerview.widget.SVideoPlayerView;

public class SVideoPlayerManager {

    private static SVideoPlayerManager sInstance;

    private SVideoPlayerView mCurrentPlayer;
    private int mCurrentPosition = -1;

    public static synchronized SVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new SVideoPlayerManager();
        }
        return sInstance;
    }

    public void setCurrentVideoPlayer(SVideoPlayerView player, int position) {
        mCurrentPlayer = player;
        mCurrentPosition = position;
    }

    public int getCurrentVideoPlayerPosition() {
        return mCurrentPosition;
    }

    public void pauseVideoPlayer() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.pause();
        }
    }

    public void resumeVideoPlayer() {
        if (mCurrentPlayer != null && mCurrentPlayer.isPaused()) {
            mCurrentPlayer.start();
        }
    }

    public void releaseVideoPlayer() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.onDestroy();
        }
        mCurrentPlayer = null;
        mCurrentPosition = -1;
    }
}
