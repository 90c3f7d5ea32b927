/*
 * Shows its text and hint either as the raw strings or as converted by the subclass's
 * getLanguageStyleText, and keeps the raw strings so they can be converted again later. setText
 * and setHint store the raw value first and then render it, and notifyLanguageChanged re-renders
 * both from the stored values. setLanguage refreshes only when the type really changes, while
 * onAttachedToWindow copies the global LRTextView.currentTxtType and always refreshes. The
 * constructors that take attributes seed the raw text and hint from the layout's android:text and
 * android:hint.
 */
package com.norrilin.nnleraylib.view.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.norrilin.nnleraylib.view.LRTextView;

/**
 * EditText 多语言化控件
 */
public abstract class MultiLanguageEditor extends AppCompatEditText implements IMultiLanguageEditor, ILanguageSupport {
    /**
     * Raw, unconverted strings. Converted output is only passed to the superclass, so these stay
     * the source for every re-render.
     */
    private String mText;
    private String mHint;
    /**
     * By default the text is shown raw and the hint is converted, because keepOrigin starts true
     * and keepOriginHint starts false.
     */
    private boolean keepOrigin = true;
    private int mLanguageType;
    private boolean keepOriginHint = false;

    /**
     * This constructor skips initAttrs, so the raw text and hint stay null until they are set.
     */
    public MultiLanguageEditor(Context context) {
        super(context);
    }

    public MultiLanguageEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public MultiLanguageEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    @Override
    public String getOriginText() {
        return mText;
    }

    @Override
    public String getOriginHint() {
        return mHint;
    }

    @Override
    public void setText(String text) {
        // The raw value is stored before rendering, so a later language change converts from the
        // original rather than from already converted text.
        mText = text;
        super.setText(isKeepOrigin() ? mText : getLanguageStyleText(mText));
    }

    @Override
    public void setHint(String text) {
        mHint = text;
        super.setHint(isKeepOriginHint() ? mHint : getLanguageStyleText(mHint));
    }


    @Override
    public int getLanguage() {
        return mLanguageType;
    }

    @Override
    public void setLanguage(int type) {
        // Compared before assigning, so setting the same type again does not re-render.
        boolean refresh = mLanguageType != type;
        mLanguageType = type;
        if (refresh) notifyLanguageChanged();
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        super.setFilters(filters);
    }

    @Override
    public void notifyLanguageChanged() {
        setHint(mHint);
        setText(mText);
    }

    @Override
    protected void onAttachedToWindow() {
        // 附加到窗口时同步全局语言类型并刷新文本
        mLanguageType = LRTextView.currentTxtType;
        super.onAttachedToWindow();
        // mLanguageType was assigned directly above, so unlike setLanguage this refresh runs even
        // when the type did not change.
        notifyLanguageChanged();
    }

    public boolean isKeepOrigin() {
        return keepOrigin;
    }

    /**
     * Changing the flag does not redraw; it takes effect at the next setText, setHint or
     * notifyLanguageChanged.
     */
    public void setKeepOrigin(boolean keepOrigin) {
        this.keepOrigin = keepOrigin;
    }

    public boolean isKeepOriginHint() {
        return keepOriginHint;
    }

    public void setKeepOriginHint(boolean keepOriginHint) {
        this.keepOriginHint = keepOriginHint;
    }

    /**
     * Index 0 is the text and index 1 is the hint, matching the order of textAttr. The TypedArray
     * must be recycled after reading.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        final int[] textAttr = new int[]{
                android.R.attr.text,
                android.R.attr.hint
        };
        TypedArray ta = context.obtainStyledAttributes(attrs, textAttr);
        // getString gives null for an attribute the layout does not set, so either raw field may
        // be null.
        mText = ta.getString(0);
        mHint = ta.getString(1);
        ta.recycle();
    }
}
