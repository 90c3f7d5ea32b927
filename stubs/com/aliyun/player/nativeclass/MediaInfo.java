// Stand-in for the Aliyun player SDK's media info (read through getDuration()).
package com.aliyun.player.nativeclass;

public class MediaInfo {

    /**
     * Nothing sets this here, so getDuration always returns 0.
     */
    private int mDuration;

    public int getDuration() {
        return mDuration;
    }
}
