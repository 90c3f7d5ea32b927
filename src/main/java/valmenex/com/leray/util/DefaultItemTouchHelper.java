/*
 * Builds a YolandaItemTouchHelper around a new DefaultItemTouchHelpCallback that wraps the given
 * listener. It keeps a typed reference to that callback so drag and swipe can be switched on or
 * off later.
 */
package valmenex.com.leray.util;

public class DefaultItemTouchHelper extends YolandaItemTouchHelper {

    private DefaultItemTouchHelpCallback itemTouchHelpCallback;

    public DefaultItemTouchHelper(DefaultItemTouchHelpCallback.OnItemTouchCallbackListener itemTouchCallbackListener) {
        super(new DefaultItemTouchHelpCallback(itemTouchCallbackListener));
        // The cast always succeeds, because getCallback returns the exact callback passed to super
        // on the line above.
        itemTouchHelpCallback = (DefaultItemTouchHelpCallback) getCallback();
    }

    /**
     * 设置是否需要拖动
     */
    public void setDragEnable(boolean dragEnable) {
        itemTouchHelpCallback.setDragEnable(dragEnable);
    }

    /**
     * 设置是否需要侧滑删除
     */
    public void setSwipeEnable(boolean swipeEnable) {
        itemTouchHelpCallback.setSwipeEnable(swipeEnable);
    }
}
