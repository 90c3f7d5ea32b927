/*
 * Forwards cursor and selection changes, and the ids of context-menu items, from an edit text to
 * one optional listener, leaving the edit text's own behaviour as it is.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 富文本编辑器里的输入框:把光标变化和复制/剪切/粘贴等菜单操作回调出去
 */
public class DeletableEditText extends AppCompatEditText {

    private TextMenuListener mTextMenuListener;

    public DeletableEditText(Context context) {
        super(context);
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeletableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmTextMenuListener(TextMenuListener textMenuListener) {
        this.mTextMenuListener = textMenuListener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The null check also covers selection changes that happen before any listener is set.
        if (mTextMenuListener != null) {
            mTextMenuListener.selectionChanged(this, selStart, selEnd);
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (mTextMenuListener != null) {
            // The listener hears the menu id before super runs, so for cut or paste it still sees
            // the text as it was before the change.
            mTextMenuListener.MenuItem(id);
        }
        return super.onTextContextMenuItem(id);
    }

    public interface TextMenuListener {
        void selectionChanged(android.view.View v, int selStart, int selEnd);

        void MenuItem(int item);
    }
}
