/*
 * Thin bar that fills its width from the left in proportion to a 0–100 progress value.
 * setWebProgress animates from the current value to the clamped target over 300 ms, showing the
 * bar first if needed. hide animates to 100 over 200 ms, then fades the view out and sets it GONE.
 * Only one ValueAnimator runs at a time; every new animation first cancels the previous one and
 * any running fade.
 */
package com.norrilin.nnleraylib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 网页顶部的加载进度条:setWebProgress(0~100)平滑走到目标进度,
 * hide()先走满再淡出
 */
public class WebProgress extends View {

    private Paint mPaint;
    /**
     * Displayed progress as a percentage, written by the animator on each frame and read by
     * onDraw.
     */
    private float mCurrentProgress = 0;
    private ValueAnimator mAnimator;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#3B78E7"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void show() {
        // Cancelling first stops a pending fade from hiding the bar again right after it is shown.
        cancelAnimator();
        mCurrentProgress = 0;
        setAlpha(1f);
        setVisibility(VISIBLE);
        invalidate();
    }

    public void setWebProgress(int newProgress) {
        if (getVisibility() != VISIBLE) {
            show();
        }
        // The value is clamped, so 150 becomes 100 and -5 becomes 0. The animation starts from the
        // value currently drawn, not from the previous target.
        animateTo(Math.min(100, Math.max(0, newProgress)), 300, false);
    }

    public void hide() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        // Does nothing while the view is not VISIBLE, so hiding twice does not start a second
        // fade.
        animateTo(100, 200, true);
    }

    private void animateTo(float target, long duration, final boolean hideAfter) {
        cancelAnimator();
        // Starting from mCurrentProgress lets a replaced animation continue from where it was cut
        // off, without jumping.
        mAnimator = ValueAnimator.ofFloat(mCurrentProgress, target);
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        if (hideAfter) {
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // After the bar reaches 100, a 200 ms alpha fade runs. Its end action resets
                    // visibility, progress and alpha so the next show starts from an empty, opaque
                    // bar.
                    animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            setVisibility(GONE);
                            mCurrentProgress = 0;
                            setAlpha(1f);
                        }
                    }).start();
                }
            });
        }
        mAnimator.start();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            // Listeners are removed before cancel because cancelling also calls onAnimationEnd.
            // Without this, a superseded hide animation would still start the fade.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        // Cancelling the view's property animation also skips its end action, so a fade in
        // progress cannot set the view GONE after show.
        animate().cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The filled width is width × progress / 100. For example, a width of 1080 at 50 gives a
        // 540 px rectangle.
        canvas.drawRect(0, 0, getWidth() * mCurrentProgress / 100f, getHeight(), mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimator();
        super.onDetachedFromWindow();
    }
}
