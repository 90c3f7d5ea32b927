// Stand-in for the Aliyun player-view module: the screen-mode click callback the code implements.
package com.aliyun.vodplayerview.listener;

import android.view.View;

public interface OnScreenModeClickListener {
    boolean onScreenModeClick(View view);
}
