// Stand-in for GSYVideoPlayer's manager: nothing plays, so isPlay() is false; it keeps the
// window-fullscreen player of each activity (set by StandardGSYVideoPlayer.startWindowFullscreen,
// dropped by backFromWindowFull or releaseAllVideos) and the mute flag.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;

import java.util.WeakHashMap;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;
    private static final WeakHashMap<Activity, StandardGSYVideoPlayer> sFullPlayers = new WeakHashMap<>();

    private boolean mNeedMute;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }

    public static void setFullPlayer(Activity activity, StandardGSYVideoPlayer player) {
        sFullPlayers.put(activity, player);
    }

    public static boolean isFullState(Activity activity) {
        return sFullPlayers.containsKey(activity);
    }

    /** Leaves window full screen in the context's activity; true when there was one to leave. */
    public static boolean backFromWindowFull(Context context) {
        // The lookup uses the context itself, so a wrapper around the activity finds nothing here;
        // the library unwraps the context to its activity first.
        StandardGSYVideoPlayer player = sFullPlayers.remove(context);
        if (player == null) {
            return false;
        }
        player.onQuitWindowFullscreen();
        return true;
    }

    public static boolean isPlay() {
        return false;
    }

    /**
     * Empty in this stub; the library's onPause pauses the current player, and its onResume
     * resumes it.
     */
    public static void onPause() {
    }

    public static void onResume(boolean seek) {
    }

    /** Releases every player: none plays, so only the window-fullscreen marks are dropped. */
    public static void releaseAllVideos() {
        sFullPlayers.clear();
    }
}
