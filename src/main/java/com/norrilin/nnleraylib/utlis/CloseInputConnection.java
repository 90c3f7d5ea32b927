/*
 * Input connection for a TextView that edits the view's own Editable and reports the IME done
 * action through an optional listener.
 */
package com.norrilin.nnleraylib.utlis;

import android.text.Editable;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 输入框的InputConnection:输入法点"完成"时回调onDone,文字写回目标输入框
 */
public class CloseInputConnection extends BaseInputConnection {

    private TextView mTextView;
    private onCloseInputLisenter closeLisenter;

    public CloseInputConnection(TextView targetView) {
        super(targetView, true);
        mTextView = targetView;
    }

    @Override
    public Editable getEditable() {
        // Returning the target's editable text makes the keyboard's commits land directly in that
        // TextView.
        return mTextView.getEditableText();
    }

    @Override
    public boolean performEditorAction(int actionCode) {
        // The action goes to the TextView first, so its own editor-action handling still runs;
        // true is always returned.
        mTextView.onEditorAction(actionCode);
        if (actionCode == EditorInfo.IME_ACTION_DONE && closeLisenter != null) {
            closeLisenter.onDone();
        }
        return true;
    }

    public void setCloseLisenter(onCloseInputLisenter closeLisenter) {
        this.closeLisenter = closeLisenter;
    }

    public interface onCloseInputLisenter {
        void onDone();
    }
}
