// Stand-in for the Aliyun player-view module: the net-change choice callback the code implements.
package com.aliyun.vodplayerview.listener;

public interface NetChangeOptionsListener {
    boolean onContinueClick();

    boolean onStopClick();
}
