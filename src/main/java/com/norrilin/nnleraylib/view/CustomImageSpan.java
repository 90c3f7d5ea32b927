/*
 * Draws an image span vertically centred on the text line when built with alignment 2, and
 * otherwise defers to ImageSpan; getSize widens the line metrics to fit the image around the text
 * centre, and draw places the image on that same centre.
 */
package com.norrilin.nnleraylib.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图文混排的图片:ALIGN_CENTER(2)时图片与文字行垂直居中,其余按ImageSpan原有对齐
 */
public class CustomImageSpan extends ImageSpan {

    private static final int ALIGN_CENTER = 2;

    private int mAlign;

    public CustomImageSpan(Drawable drawable, int verticalAlignment) {
        // The superclass receives ALIGN_BOTTOM in place of 2, while mAlign keeps the requested
        // value to pick the centred paths below.
        super(drawable, verticalAlignment == ALIGN_CENTER ? ALIGN_BOTTOM : verticalAlignment);
        mAlign = verticalAlignment;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (mAlign != ALIGN_CENTER) {
            return super.getSize(paint, text, start, end, fm);
        }
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = fmPaint.ascent + fontHeight / 2;
            // The line metrics are widened around the text centre by half the image height each
            // way. E.g. ascent -28 and descent 8 give fontHeight 36 and centerY -10; a 40px image
            // then yields ascent -30 and descent 10.
            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        // The span's width is the right edge of the drawable bounds.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (mAlign != ALIGN_CENTER) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int fontHeight = fmPaint.descent - fmPaint.ascent;
        // The text centre is measured from baseline y: y 100, descent 8 and fontHeight 36 give
        // centerY 90, so a 40px image is drawn from 70.
        int centerY = y + fmPaint.descent - fontHeight / 2;
        int transY = centerY - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
