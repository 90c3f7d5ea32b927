/*
 * Draws a pie in the largest square that fits inside the padding, centred. Each entry's slice
 * angle is its non-negative value's share of the total. setData copies the given list into the
 * view's own list and requests a redraw, so later changes to the caller's list do not show until
 * setData is called again.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图:每个Entry按数值占比画一块扇形,从12点方向顺时针;全部为0时用第一块的颜色画整圆
 */
public class PieChart extends View {

    private List<Entry> mEntries = new ArrayList<>();
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<Entry> entries) {
        mEntries.clear();
        if (entries != null) {
            mEntries.addAll(entries);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mEntries.isEmpty()) {
            return;
        }
        // The square's side is the smaller padded dimension. For example, with a 300x200 view and
        // no padding, size is 200, left is 50 and top is 0.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mRect.set(left, top, left + size, top + size);
        float total = 0;
        for (Entry entry : mEntries) {
            // Negative values count as zero, both in the total and in the sweeps.
            total += Math.max(0, entry.value);
        }
        if (total <= 0) {
            // With all values zero or negative, there is no share to divide, so the first entry's
            // colour fills the whole circle.
            mPaint.setColor(ContextCompat.getColor(getContext(), mEntries.get(0).colorRes));
            canvas.drawOval(mRect, mPaint);
            return;
        }
        // Android angles start at 3 o'clock and run clockwise, so -90 starts the pie at 12
        // o'clock.
        float startAngle = -90;
        for (Entry entry : mEntries) {
            // For example, values 1 and 3 give a total of 4, so the slices sweep 90 and 270
            // degrees.
            float sweep = Math.max(0, entry.value) / total * 360f;
            mPaint.setColor(ContextCompat.getColor(getContext(), entry.colorRes));
            canvas.drawArc(mRect, startAngle, sweep, true, mPaint);
            startAngle += sweep;
        }
    }

    /**
     * 一块扇形:数值和颜色资源id
     */
    public static class Entry {
        float value;
        int colorRes;

        public Entry(float value, int colorRes) {
            this.value = value;
            this.colorRes = colorRes;
        }
    }
}
