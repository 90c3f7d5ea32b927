// Stand-in for the Aliyun player-view module: the replay callback the code implements.
package com.aliyun.vodplayerview.listener;

public interface OnRePlayListener {
    void rePlay();
}
