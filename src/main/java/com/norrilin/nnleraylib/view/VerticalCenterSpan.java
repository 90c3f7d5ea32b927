/*
 * ReplacementSpan that draws its text at a fixed pixel size and centres it vertically on the
 * surrounding line's text. Both width and drawing use a copy of the line's paint with only the
 * text size changed.
 */
package com.norrilin.nnleraylib.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * 用另一个字号(像素)显示一段文字,并与整行垂直居中
 */
public class VerticalCenterSpan extends ReplacementSpan {

    private float fontSizePx;

    public VerticalCenterSpan(float fontSizePx) {
        this.fontSizePx = fontSizePx;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is measured with the custom size. fm is left untouched, so the line height
        // still comes from the surrounding text.
        CharSequence sub = text.subSequence(start, end);
        return (int) getCustomTextPaint(paint).measureText(sub.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence sub = text.subSequence(start, end);
        Paint p = getCustomTextPaint(paint);
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        // 小字的中线对齐到这一行原字号的中线
        Paint.FontMetricsInt lineFm = paint.getFontMetricsInt();
        // Ascent is negative, so (descent + ascent) / 2 is the offset from the baseline to the
        // middle of the glyphs. For example, ascent -40 and descent 10 put the line centre at y -
        // 15.
        float lineCenter = y + (lineFm.descent + lineFm.ascent) / 2f;
        // The baseline for the smaller text is chosen so that its own glyph centre lands on
        // lineCenter. For example, ascent -20 and descent 5 give lineCenter + 7.5.
        canvas.drawText(sub.toString(), x, lineCenter - (fm.descent + fm.ascent) / 2f, p);
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        // The paint is copied so that the size change does not affect the paint used for the rest
        // of the line.
        TextPaint paint = new TextPaint(srcPaint);
        paint.setTextSize(fontSizePx);
        return paint;
    }
}
