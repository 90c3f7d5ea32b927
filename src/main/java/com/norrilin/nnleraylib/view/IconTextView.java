/*
 * Draws a name-based avatar. Each setIconText variant puts StringUtil.getHeadText of the name as
 * text, takes the background from StringUtil.getHeadBgResId of the same name, and then sets white,
 * centred text. The variants differ only in which MethodBean text-size helper they call: 32, 26,
 * 18, 20 or 12.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.StringUtil;

/**
 * 头像字体图标
 */
public class IconTextView extends LRTextView{
    public IconTextView(Context context) {
        super(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIconText(String userName) {
        // Visibility is set before the empty check, so a null or empty name still shows the view
        // with whatever text and background it had before.
        setVisibility(VISIBLE);
        if(!TextUtils.isEmpty(userName)){
            setText(StringUtil.getHeadText(userName));
            MethodBean.setTextViewSize_32(this);
            setBackgroundResource(StringUtil.getHeadBgResId(userName));
            // The colour lookup needs a context, so it is skipped when getContext() returns null;
            // the text colour is then left unchanged.
            if (getContext() != null) {
                setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            setGravity(Gravity.CENTER);
        }
    }

    /**
     * Same steps as setIconText, but sized through MethodBean.setTextViewSize_26.
     */
    public void setIconText26(String userName) {
        setVisibility(VISIBLE);
        if(!TextUtils.isEmpty(userName)){
            setText(StringUtil.getHeadText(userName));
            MethodBean.setTextViewSize_26(this);
            setBackgroundResource(StringUtil.getHeadBgResId(userName));
            if (getContext() != null) {
                setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            setGravity(Gravity.CENTER);
        }
    }

    /**
     * Same steps as setIconText, but sized through MethodBean.setTextViewSize_18.
     */
    public void setIconText18(String userName) {
        setVisibility(VISIBLE);
        if(!TextUtils.isEmpty(userName)){
            setText(StringUtil.getHeadText(userName));
            MethodBean.setTextViewSize_18(this);
            setBackgroundResource(StringUtil.getHeadBgResId(userName));
            if (getContext() != null) {
                setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            setGravity(Gravity.CENTER);
        }
    }

    /**
     * Same steps as setIconText, but sized through MethodBean.setTextViewSize_20.
     */
    public void setIconText20(String userName) {
        setVisibility(VISIBLE);
        if(!TextUtils.isEmpty(userName)){
            setText(StringUtil.getHeadText(userName));
            MethodBean.setTextViewSize_20(this);
            setBackgroundResource(StringUtil.getHeadBgResId(userName));
            if (getContext() != null) {
                setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            setGravity(Gravity.CENTER);
        }
    }

    /**
     * Same steps as setIconText, but sized through MethodBean.setTextViewSize_12.
     */
    public void setIconText12(String userName) {
        setVisibility(VISIBLE);
        if(!TextUtils.isEmpty(userName)){
            setText(StringUtil.getHeadText(userName));
            MethodBean.setTextViewSize_12(this);
            setBackgroundResource(StringUtil.getHeadBgResId(userName));
            if (getContext() != null) {
                setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            setGravity(Gravity.CENTER);
        }
    }
}
