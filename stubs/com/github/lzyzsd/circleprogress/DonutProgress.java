// Stand-in for CircleProgress's DonutProgress (com.github.lzyzsd.circleprogress.DonutProgress),
// replacing the whole library: the served 1.1.0 lacks setDonut_progress(String).
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring: an unfinished track with the finished part (progress of max) drawn over it clockwise
 * from the top, and the progress text with "%" in its middle.
 */
public class DonutProgress extends View {
    private final Paint mFinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMax = 100;
    private int mProgress;
    private String mText;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mFinishedPaint.setStyle(Paint.Style.STROKE);
        // The defaults here (white finished ring and text, gray track) differ from the library's
        // blue finished ring and text on a light gray track.
        mFinishedPaint.setColor(Color.WHITE);
        mFinishedPaint.setStrokeWidth(4 * density);
        mUnfinishedPaint.setStyle(Paint.Style.STROKE);
        mUnfinishedPaint.setColor(Color.GRAY);
        mUnfinishedPaint.setStrokeWidth(4 * density);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(int max) {
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Progress is clamped to 0..max here; the library's DonutProgress instead wraps a value
        // above max modulo max, so 130 of 100 shows 30 there but 100 here.
        mProgress = Math.max(0, Math.min(progress, mMax));
        mText = null;
        invalidate();
    }

    /**
     * Sets the text shown in the middle (followed by "%"), until the next setProgress.
     */
    public void setDonut_progress(String progress) {
        mText = progress;
        invalidate();
    }

    public void setFinishedStrokeColor(int color) {
        mFinishedPaint.setColor(color);
        invalidate();
    }

    public void setUnfinishedStrokeColor(int color) {
        mUnfinishedPaint.setColor(color);
        invalidate();
    }

    public void setFinishedStrokeWidth(float width) {
        mFinishedPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setUnfinishedStrokeWidth(float width) {
        mUnfinishedPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(float size) {
        mTextPaint.setTextSize(size);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = Math.max(mFinishedPaint.getStrokeWidth(), mUnfinishedPaint.getStrokeWidth()) / 2;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mRect, 0, 360, false, mUnfinishedPaint);
        canvas.drawArc(mRect, -90, 360f * mProgress / mMax, false, mFinishedPaint);
        String text = (mText != null ? mText : String.valueOf(mProgress * 100 / mMax)) + "%";
        float y = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, y, mTextPaint);
    }
}
