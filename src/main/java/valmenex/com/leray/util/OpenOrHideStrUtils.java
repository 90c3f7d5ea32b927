/*
 * Shows a long text in a TextView collapsed to a set number of lines with a clickable expand
 * label, and switches to the full text with a collapse label. toggleEllipsize waits for the first
 * layout pass to learn the view's width, measures once, and picks the collapsed, plain or expanded
 * form. openFun and closeFun then swap to each other from their ClickableSpan handlers, reusing
 * the truncated text from that one measurement.
 */
package valmenex.com.leray.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import valmenex.com.leray.R;

public class OpenOrHideStrUtils {
    private static OpenOrHideStrUtils utils;

    private Context context;
    private TextView tv;
    private String desc = "";
    private String openStr = "";
    private String hideStr = "";

    private int lines;


    public OpenOrHideStrUtils(Context context, TextView tv, String desc, String openStr, String hideStr, int lines) {
        this.context = context;
        this.tv = tv;
        this.desc = desc;
        this.openStr = openStr;
        this.hideStr = hideStr;
        this.lines = lines;
    }

    public void toggleEllipsize() {
        // A transparent highlight hides the tint a tapped ClickableSpan would otherwise show.
        tv.setHighlightColor(Color.TRANSPARENT);
        tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int paddingLeft = tv.getPaddingLeft();
                int paddingRight = tv.getPaddingRight();


                TextPaint paint = tv.getPaint();
                float width = tv.getTextSize() * 3;
                float bodyTextViewWidth = ((tv.getWidth() - paddingLeft - paddingRight) * lines) - width;
                CharSequence temp = TextUtils.ellipsize(desc, paint, bodyTextViewWidth, TextUtils.TruncateAt.END);

                // A shorter result means ellipsize cut the text, so the collapsed form with
                // openStr is shown; an equal length means it fit and desc is rendered as HTML with
                // no label.
                if (temp.length() < desc.length()) {
                    openFun(tv, temp, desc);
                } else if (temp.length() == desc.length()) {
                    Spanned content = Html.fromHtml(desc);
                    tv.setText(content);
                } else {
                    closeFun(tv, temp, desc);
                }

                // 只测量一次，避免重复调用
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removing the listener also stops the layouts triggered by setText above from
                    // measuring again.
                    tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

    }

    /**
     * 展开
     */
    private void openFun(TextView tv, CharSequence temp, String desc) {

        // The span covers only the appended label: with temp of 50 chars and a 2-char openStr it
        // spans 50 to 52, and tapping it calls closeFun.
        CharSequence str = temp + openStr;
        SpannableStringBuilder msp = new SpannableStringBuilder(str);

        msp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.color_50abff));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                closeFun(tv, temp, desc);
            }
        }, str.length() - openStr.length(), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The span builder, with the truncated text and the expand label, is what gets shown.
        tv.setText(msp);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it onClick would
        // not fire.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

    }


    /**
     * 收起
     */
    private void closeFun(TextView tv, CharSequence temp, String desc) {
        // The expanded form is desc as plain text plus hideStr, not the HTML rendering used when
        // the text fits.
        CharSequence str = desc + hideStr;

        SpannableStringBuilder msp = new SpannableStringBuilder(str);

        msp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.color_50abff));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                openFun(tv, temp, desc);
            }
        }, str.length() - hideStr.length(), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(msp);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

    }

}
