/*
 * Shows a heart where the user tapped. setLikeAnimation adds a new ImageView for each call,
 * animates it, and removes that same view when its animation ends, so many quick taps give many
 * independent hearts.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.svideo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.utlis.StyleNumbers;

/**
 * Layout over a short video page that shows the double-tap like: a DP_40 heart placed with its
 * top-left corner at (x, y), which grows, rises and fades out, then is removed.
 */
public class LikeRelativeLayout extends RelativeLayout {
    private StyleNumbers style = StyleNumbers.getInstance();

    public LikeRelativeLayout(Context context) {
        super(context);
    }

    public LikeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LikeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLikeAnimation(float x, float y) {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.icon_zan_r);
        LayoutParams params = new LayoutParams(style.DP_40, style.DP_40);
        // Both values are truncated to ints and become margins, so (x, y) is the heart's top-left
        // corner, not its centre; a caller that wants it centred must take off half of DP_40
        // first.
        params.leftMargin = (int) x;
        params.topMargin = (int) y;
        addView(heart, params);
        AnimatorSet set = new AnimatorSet();
        // All four animations share one 800 ms clock. Scale goes from 1 to 1.5 around the view's
        // default centre pivot, the heart rises by DP_40 pixels, and alpha falls to 0.
        set.playTogether(ObjectAnimator.ofFloat(heart, "scaleX", 1f, 1.5f),
                ObjectAnimator.ofFloat(heart, "scaleY", 1f, 1.5f),
                ObjectAnimator.ofFloat(heart, "translationY", 0f, -style.DP_40),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(800);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // AnimatorSet also calls onAnimationEnd after a cancel, so the heart is removed on
                // both paths and no finished heart stays in the layout.
                removeView(heart);
            }
        });
        set.start();
    }
}
