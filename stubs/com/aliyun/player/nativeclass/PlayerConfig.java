// Stand-in for the Aliyun player SDK's player settings: plain fields the code sets.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mClearFrameWhenStop;
    public int mHighBufferDuration;
    public int mMaxBufferDuration;
    public int mMaxDelayTime;
    public int mNetworkRetryCount;
    public int mNetworkTimeout;
    public int mStartBufferDuration;
}
