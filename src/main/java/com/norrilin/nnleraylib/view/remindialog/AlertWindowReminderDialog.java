/*
 * A reminder dialog preset with a title and message asking the user to enable floating-window
 * playback in system settings. Every constructor runs init after the base dialog has built its
 * layout.
 */
package com.norrilin.nnleraylib.view.remindialog;

import android.content.Context;

/**
 * 开启小窗播放权限 Reminder Dialog
 */
public class AlertWindowReminderDialog extends ReminderDialog {
    public AlertWindowReminderDialog(Context context) {
        super(context);
        init();
    }

    public AlertWindowReminderDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public AlertWindowReminderDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Only stores the strings; ReminderDialog.show copies them into the views, so they can still
     * be replaced by setTitle or setContent before show.
     */
    private void init() {
        setTitle("开启小窗播放功能");
        setContent("小窗播放功能需要您在系统设置中手动开启权限，点击\"取消\"关闭小窗播放功能。");
    }
}
