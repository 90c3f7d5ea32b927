// Stand-in for XPopup (com.lxj.xpopup.XPopup): the builder the code uses to show its popups.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

public class XPopup {

    public static class Builder {
        private final Context mContext;
        private boolean mMoveUpToKeyboard = true;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Whether the popup rises with the soft keyboard (true by default).
         */
        public Builder moveUpToKeyboard(boolean moveUp) {
            mMoveUpToKeyboard = moveUp;
            return this;
        }

        public BottomPopupView asCustom(BottomPopupView popupView) {
            popupView.setMoveUpToKeyboard(mMoveUpToKeyboard);
            return popupView;
        }
    }
}
