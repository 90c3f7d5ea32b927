/*
 * Draws a yellow drop: a big circle at the view centre and a small circle that moves down by
 * distance * fraction. A path of two quadratic curves joins them. perforAnim sends fraction from 0
 * to 1 in 200 ms while the drop stretches. When that ends, the fade animator sends fraction from 0
 * to 1 again while raising the alpha. Its first frame sets isOut, and from then on onDraw paints
 * in transparent colour. Both animators and drawUp share fraction and paint.
 */
package com.norrilin.nnleraylib.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ShuidiAniView extends View {

    private final int bigPercent = 4;
    private final int smallPercent = 10;
    private Paint paint;
    /**
     * Length in milliseconds of the stretch phase started by perforAnim.
     */
    private long duration = 200;
    /**
     * Given in dp here; init overwrites it, and both radii, with rounded pixel values.
     */
    private int distance = 60;
    private int width;
    private int height;
    Path path;
    private boolean isOut = false;

    private float currentDis = 0;
    private float bigRadius = 10;
    private float smallRadius = 2;
    /**
     * Shared progress from 0 to 1, written by whichever animator is running and read by drawUp.
     */
    float fraction = 0;

    DrawFilter drawFilter;
    private float controlX1;
    private float controlY1;
    private float controlX2;
    private float controlY2;
    private float leftX;
    private float leftY;
    private float rightX;
    private float rightY;
    private float leftX2;
    private float leftY2;
    private float rightX2;
    private float rightY2;


    public ShuidiAniView(Context context) {
        super(context);
        // 80 is a pixel size, not converted from dp; onMeasure uses it for wrap_content until
        // layout or widthOrHeight replaces it.
        width = 80;
        height = 80;
        init(context);
    }

    public ShuidiAniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        width = 80;
        height = 80;
        init(context);
    }

    public ShuidiAniView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        width = 80;
        height = 80;
        init(context);
    }

    public ShuidiAniView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        width = 80;
        height = 80;
        init(context);
    }

    private void init(Context context) {
        path = new Path();
        // Adds anti-aliasing and bitmap filtering to every draw on a canvas that uses this filter.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint = new Paint();
        // Converts dp to rounded pixels once; running this again would scale the values a second
        // time.
        bigRadius = dip2px(context, bigRadius);
        smallRadius = dip2px(context, smallRadius);
        distance = dip2px(context, distance);

        // Built once and restarted at the end of every perforAnim run.
        animatorFingerOut = ValueAnimator.ofFloat(1, 0);
        animatorFingerOut.setDuration(200);
        animatorFingerOut.setInterpolator(new LinearInterpolator());
        animatorFingerOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value runs from 1 to 0, so fraction climbs from 0 to 1 and the alpha from 0
                // to 255.
                fraction = 1 - (float) animation.getAnimatedValue();
                paint.setAlpha((int) (fraction * 255));
                // Only the first frame, where the value is exactly 1, gives a fraction of 0.
                if (fraction == 0) {
                    isOut = true;
                }
                postInvalidate();
            }
        });

    }

    private ValueAnimator animatorFingerOut;

    private void drawUp(Canvas canvas) {
        path.reset();
        // Moves the origin to the centre, so the big circle sits there and the drop grows downward
        // along positive y.
        canvas.translate(width / 2, height / 2);
        canvas.setDrawFilter(drawFilter);

        currentDis = distance * fraction;
        // The big circle shrinks by a quarter of the distance travelled. Radius 10 and distance 60
        // (before dp scaling) give 10 - 15 at full travel, so the radius is kept at zero or above.
        float bigCircleRadius = Math.max(0, bigRadius - currentDis / 4);
        // The small circle appears only after 5 pixels of travel and shrinks by a tenth of it. At
        // density 2, with radius 4 and distance 120, fraction 0.5 gives 60 and a radius of max(0,
        // 4 - 6) = 0.
        float smallCircleRadius = currentDis > 5 ? Math.max(0, smallRadius - currentDis / 10) : 0;

        leftX = -bigCircleRadius;
        leftY = 0;

        rightX = bigCircleRadius;
        rightY = 0;


        leftX2 = -smallCircleRadius;
        leftY2 = currentDis;


        rightX2 = smallCircleRadius;
        rightY2 = currentDis;

        controlX1 = -smallCircleRadius;
        controlY1 = currentDis / 2;

        controlX2 = smallCircleRadius;
        controlY2 = currentDis / 2;

        // The outline runs along the big circle's diameter and curves down to the right edge of
        // the small circle. It crosses to the left edge and curves back up, with control points
        // halfway down at the small circle's x.
        path.moveTo(leftX, leftY);
        path.lineTo(rightX, rightY);
        path.quadTo(controlX2, controlY2, rightX2, rightY2);
        path.lineTo(leftX2, leftY2);
        path.quadTo(controlX1, controlY1, leftX, leftY);

        canvas.drawCircle(0, 0, bigCircleRadius, paint);
        canvas.drawCircle(0, currentDis, smallCircleRadius, paint);//初始坐标 0坐标轴下方
        canvas.drawPath(path, paint);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Once isOut is set, the drop is drawn transparent until perforAnim clears it for the next
        // run.
        if (!isOut) {
            paint.setColor(Color.parseColor("#ffd101"));
            drawUp(canvas);
        } else {
            paint.setColor(Color.TRANSPARENT);
            drawUp(canvas);
        }
    }


    public void perforAnim() {
        isOut = false;
        // ObjectAnimator.ofFloat with only values calls the static ValueAnimator.ofFloat, so this
        // is a 0 to 1 animator with no target object.
        ValueAnimator animator = ObjectAnimator.ofFloat(new float[]{0f, 1f});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Starts the fade only when the stretch phase ends.
                animatorFingerOut.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only AT_MOST modes replace the size; if both specs are EXACTLY, the result from
        // super.onMeasure stands.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) { //支持warp_content
            setMeasuredDimension(this.width, this.height);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(this.width, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, this.height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // Replaces the default or preset size with the laid-out bounds, so drawUp centres on
            // the real view.
            width = right - left;
            height = bottom - top;
        }
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2 gives 20.5,
        // which becomes 20.
        return (int) (dpValue * scale + 0.5f);
    }


    public void widthOrHeight(int width, int height) {
        // These values size the view for wrap_content and set its drawing centre until the next
        // layout that changes bounds.
        this.width = width;
        this.height = height;
    }

    public void setBSRAlpha() {
        // onDraw sets the colour again on every draw, so this only affects the paint until the
        // next draw.
        paint.setColor(Color.parseColor("#ffd101"));
    }
}
