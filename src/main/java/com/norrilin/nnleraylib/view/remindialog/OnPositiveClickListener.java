/*
 * Callback that ReminderDialog runs, passing itself, when its confirm button is tapped.
 */
package com.norrilin.nnleraylib.view.remindialog;

import android.app.Dialog;

public interface OnPositiveClickListener {
    void onPositiveClick(Dialog dialog);
}
