/*
 * A simplified/traditional editor that tells an optional BackListener about Back key events before
 * the input method handles them, then dispatches the event as usual.
 */
package com.norrilin.nnleraylib.view.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class SimTraBackEventEditText extends SimTraEditText {
    private BackListener backListener;

    public SimTraBackEventEditText(Context context) {
        super(context);
    }

    public SimTraBackEventEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimTraBackEventEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // The key action is not checked, so both the down and the up event of one Back press reach
        // the listener.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//拦截返回事件
            if (backListener != null)
                backListener.back();
        }
        // The event is not consumed here, so the input method and the normal Back handling still
        // receive it.
        return super.dispatchKeyEventPreIme(event);
    }

    public interface BackListener {
        void back();
    }
}
