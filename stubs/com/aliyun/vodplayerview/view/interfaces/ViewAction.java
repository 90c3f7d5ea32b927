// Stand-in for the Aliyun player-view module: the show/hide interface the code's overlay views implement.
package com.aliyun.vodplayerview.view.interfaces;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;

public interface ViewAction {

    enum HideType {
        Normal
    }

    void reset();

    void show();

    void hide(HideType hideType);

    void setScreenModeStatus(AliyunScreenMode screenMode);
}
