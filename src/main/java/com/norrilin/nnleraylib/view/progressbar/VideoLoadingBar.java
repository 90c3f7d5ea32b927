/*
 * Thin loading line for short videos. While loading, a repeating 600 ms animation grows a
 * rectangle outward from the centre and lowers its opacity, and it restarts at zero width. When
 * not loading, nothing is drawn. setLoading is the only switch; detaching stops the animation and
 * clears the flag.
 */
package com.norrilin.nnleraylib.view.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 小视频加载中的细线:加载时一条线从中间向两边展开并逐渐变淡,反复进行;不加载时不画
 */
public class VideoLoadingBar extends View {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mFraction;
    private boolean mLoading;

    public VideoLoadingBar(Context context) {
        super(context);
        init();
    }

    public VideoLoadingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint.setColor(Color.WHITE);
        // The fraction goes from 0 to 1 and repeats without end, and each frame triggers a redraw.
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(600);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void setLoading(boolean loading) {
        // Repeating the same state is a no-op, so calling setLoading(true) again does not restart
        // the animation.
        if (mLoading == loading) {
            return;
        }
        mLoading = loading;
        if (loading) {
            mAnimator.start();
        } else {
            mAnimator.cancel();
            // Resetting the fraction and redrawing clears the last frame.
            mFraction = 0;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mLoading) {
            return;
        }
        // Example: width 400 at fraction 0.5 gives half 100, a rectangle from 100 to 300, and
        // alpha 127.
        float half = getWidth() / 2f * mFraction;
        mPaint.setAlpha((int) (255 * (1f - mFraction)));
        canvas.drawRect(getWidth() / 2f - half, 0, getWidth() / 2f + half, getHeight(), mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        mAnimator.cancel();
        // Clearing the flag makes a later setLoading(true) pass the equality check and start the
        // animator again.
        mLoading = false;
        super.onDetachedFromWindow();
    }
}
