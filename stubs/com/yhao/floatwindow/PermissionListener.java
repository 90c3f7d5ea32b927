// Stand-in for FloatWindow (com.yhao.floatwindow.PermissionListener).
package com.yhao.floatwindow;

/**
 * Told whether the window may be drawn over other apps when it is first shown.
 */
public interface PermissionListener {
    void onSuccess();

    void onFail();
}
