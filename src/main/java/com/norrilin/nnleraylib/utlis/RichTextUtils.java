/*
 * Turns HTML into a mutable spanned sequence, and lets ExpressionUtil place expression images into
 * a spannable copy of text that may already carry spans.
 */
package com.norrilin.nnleraylib.utlis;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 富文本:html转成可点击的链接,再把表情文字换成图片
 */
public class RichTextUtils {

    /**
     * html里的链接成为URLSpan,配合LinkMovementMethod可以点击
     */
    public static CharSequence getClickableHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        // Copying the parsed result into a SpannableStringBuilder gives callers a sequence they
        // can still edit or add spans to.
        return new SpannableStringBuilder(Html.fromHtml(html));
    }

    /**
     * 在已有的spans上替换表情,type为ExpressionUtil.EMOJI时处理表情
     */
    public static CharSequence getExpressionString(Context context, CharSequence str, String zhengze, int type, float imagesize) {
        SpannableString spannableString = new SpannableString(str);
        // For any other type the copy comes back without replacements; a bad pattern or a failure
        // inside ExpressionUtil is printed and the copy is returned as it stands.
        if (type == ExpressionUtil.EMOJI) {
            try {
                ExpressionUtil.dealExpression(context, spannableString, Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE), 0, imagesize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return spannableString;
    }
}
