/*
 * Text view that moves its drawing up by the gap between the font's top and ascent, trimming the
 * space above the glyphs.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class NoPaddingTextView extends LRTextView {

    Paint.FontMetricsInt mFontmeteicsInt;

    public NoPaddingTextView(Context context) {
        super(context);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Metrics are read once and cached, so a later change of text size or typeface does not
        // update the shift.
        if (mFontmeteicsInt == null) {
            mFontmeteicsInt = new Paint.FontMetricsInt();
            getPaint().getFontMetricsInt(mFontmeteicsInt);
        }
        // top is more negative than ascent, so the offset is negative: top -30 and ascent -26
        // shift the text up 4 px.
        canvas.translate(0, mFontmeteicsInt.top - mFontmeteicsInt.ascent);
        super.onDraw(canvas);
    }
}
