/*
 * Edit text that reports a back press to one registered onKeyBackListener from two sources: a
 * back-key release seen before the input method handles it, and the onDone callback of the
 * CloseInputConnection it hands to the keyboard. The listener is set through setKeyBackListener
 * and may stay null, in which case both paths do nothing. Key events still go on to the default
 * handling after the listener runs.
 */
package com.norrilin.nnleraylib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.norrilin.nnleraylib.utlis.CloseInputConnection;

/**
 * 这个类继承输入框,当点击返回键或输入法关闭时,会回调
 * 调用setKeyBackListener(监听器)即可收到返回事件
 */
@SuppressLint("AppCompatCustomView")
public class BackgressEditText extends EditText{

    private onKeyBackListener backListener;

    public BackgressEditText(Context context) {
        super(context);
    }

    public BackgressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackgressEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BackgressEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only the ACTION_UP of KEYCODE_BACK triggers the listener, so one press calls it once
        // rather than on both down and up.
        if ((event.getAction() == KeyEvent.ACTION_UP)) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (backListener != null) {
                    backListener.onClick();
                }
            }
        }
        // Returns super's result so the back key is not consumed here and the keyboard can still
        // close as usual.
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return super.onKeyPreIme(keyCode, event);
    }

    // 在你需要监听返回键的activity上添加该监听
    public void setKeyBackListener(onKeyBackListener ll) {
        backListener = ll;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The super call runs for its effect on outAttrs; its returned connection is discarded in
        // favour of CloseInputConnection.
        super.onCreateInputConnection(outAttrs);
        CloseInputConnection connection=new CloseInputConnection(this);
        // Selection and caps mode are filled in by hand so the keyboard starts from the current
        // cursor position and capitalisation state.
        outAttrs.initialSelStart=getSelectionStart(); outAttrs.initialSelEnd=getSelectionEnd(); outAttrs.initialCapsMode=connection.getCursorCapsMode(getInputType());
        connection.setCloseLisenter(new CloseInputConnection.onCloseInputLisenter() {
            @Override
            public void onDone() {
                if (backListener != null) {
                    backListener.onClick();
                }
            }
        }); return connection;
    }

    public interface onKeyBackListener{
        void onClick();
    }
}
