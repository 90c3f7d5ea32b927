/*
 * Completes MultiLanguageEditor by converting text through ExpressionUtil: changeJ2F when the
 * language type is 2, and changeF2J for every other type, including the default 0.
 */
package com.norrilin.nnleraylib.view.editor;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.norrilin.nnleraylib.utlis.ExpressionUtil;

/**
 * 繁简转换文本域
 */
public class SimTraEditText extends MultiLanguageEditor {
    public SimTraEditText(Context context) {
        super(context);
    }

    public SimTraEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimTraEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final SpannableString getLanguageStyleText(String str) {
        Log.e("SIM", str + "");
        // Null or empty input becomes an empty string, so a null raw text or hint is shown as an
        // empty SpannableString instead of reaching the converter as null.
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        SpannableString spannableString;
        String outStr;
        // 语言类型 2 为繁体
        if (getLanguage() == 2) {
            outStr = ExpressionUtil.changeJ2F(str);
            spannableString = new SpannableString(outStr);
        } else {
            outStr = ExpressionUtil.changeF2J(str);
            spannableString = new SpannableString(outStr);
        }
        Log.e("SIM", spannableString + "");
        return spannableString;
    }

}
