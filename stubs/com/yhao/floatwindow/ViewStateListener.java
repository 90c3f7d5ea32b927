// Stand-in for FloatWindow (com.yhao.floatwindow.ViewStateListener).
package com.yhao.floatwindow;

/**
 * Told of the floating window's changes.
 */
public interface ViewStateListener {
    /**
     * This stub never calls onPositionUpdate, onMoveAnimStart, onMoveAnimEnd or onBackToDesktop,
     * since its window is not dragged and does not follow the app to the background; the library
     * calls them.
     */
    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    void onBackToDesktop();
}
