// Stand-in for GSYVideoPlayer's lock-button callback the code implements.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
