/*
 * An InputFilter that rewrites entered text through an ExpressionUtil conversion before it reaches
 * the field. The languageType fixed at construction picks which of the two conversions runs.
 */
package com.norrilin.nnleraylib.view;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.norrilin.nnleraylib.utlis.ExpressionUtil;

public class EditTextLanguageFilter implements InputFilter{

    /**
     * Type 2 selects changeJ2F; every other value, including the default 1, selects changeF2J.
     */
    private int languageType = 1;
    public EditTextLanguageFilter(int type){
        languageType = type;
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null tells the framework to keep the input unchanged, so deletions with an
        // empty source pass through.
        if (TextUtils.isEmpty(source)){
            return null;
        }

        // The converted text replaces the typed text, and any spans the source carried are lost.
        return getLanguageStyleText(source.toString());
    }

    private SpannableString getLanguageStyleText(String originText){
        if (TextUtils.isEmpty(originText)) originText = "";
        SpannableString spannableString = null;
        //简体繁体切换
        if (languageType == 2) {
            String s = ExpressionUtil.changeJ2F(originText);
            spannableString = new SpannableString(s);
        }
        else {
            String s = ExpressionUtil.changeF2J(originText);
            spannableString = new SpannableString(s);
        }
        return spannableString;
    }
}
