/*
 * Extends ItemTouchHelper only to keep the callback passed to its constructor and return it from
 * getCallback, so subclasses can reach and cast it.
 */
package valmenex.com.leray.util;

import android.support.v7.widget.helper.ItemTouchHelper;

public class YolandaItemTouchHelper extends ItemTouchHelper{

    private Callback mCallback;

    public YolandaItemTouchHelper(Callback callback) {
        super(callback);
        mCallback = callback;
    }

    public Callback getCallback() {
        return mCallback;
    }
}
