/*
 * An image view that rocks side to side like a swinging pendulum while animated. startAnim and
 * stopAnim share one rotation and a flag, so repeated calls neither restart the swing nor clear it
 * twice.
 */
package com.norrilin.nnleraylib.view.redpackdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.norrilin.nnleraylib.view.LRImageView;

/**
 * 红包图标
 */
public class RedPackImageView extends LRImageView {

    /**
     * Rotates from -30 to +30 degrees around a pivot at half the width and a fifth of the height,
     * so the lower part swings most.
     */
    private RotateAnimation mRotateAnimation = new RotateAnimation(
            -30, 30, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.2f);
    private boolean mAnimating;

    public RedPackImageView(Context context) {
        this(context, null);
    }

    public RedPackImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPackImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each sweep takes 300 ms and reverses forever, so one full back-and-forth swing lasts 600
        // ms until stopAnim clears it.
        mRotateAnimation.setDuration(300);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setRepeatMode(Animation.REVERSE);
    }

    public void startAnim() {
        if (!mAnimating) {
            mAnimating = true;
            startAnimation(mRotateAnimation);
        }
    }

    public void stopAnim() {
        if (mAnimating) {
            mAnimating = false;
            clearAnimation();
        }
    }
}
