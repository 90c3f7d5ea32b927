/*
 * Draws a filled circle behind the text and measures the view square so that the circle fills it.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 圆形背景的文字:setBackgroundColor设置的是圆的颜色,视图量成正方形
 */
public class CircleTextView extends AppCompatTextView {

    private Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context) {
        super(context);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The larger measured side wins, e.g. 80x50 becomes 80x80, so text that fit before still
        // fits.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    public void setBackgroundColor(int color) {
        // super is not called, so the view's real background stays as it was and only the circle's
        // paint changes; until this is called the paint keeps Paint's default color.
        mBgPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        // The circle is drawn before super.onDraw so that the text lands on top of it.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, mBgPaint);
        super.onDraw(canvas);
    }
}
