// Stand-in for the Aliyun player-view module: the stop callback the code implements.
package com.aliyun.vodplayerview.listener;

public interface OnStoppedListener {
    void onStop();
}
