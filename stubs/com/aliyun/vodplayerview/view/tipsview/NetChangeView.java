// Stand-in for the Aliyun player-view module: only the net-change click callback the code implements.
package com.aliyun.vodplayerview.view.tipsview;

public class NetChangeView {

    public interface OnNetChangeClickListener {
        void onContinuePlay();

        void onStopPlay();
    }
}
