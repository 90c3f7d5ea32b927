/*
 * Draws a blue 2px stroke: a horizontal line at two thirds of a fixed 60px height, with a raised
 * cubic Bézier bump centred on fingerX. The animator does not move anything itself. Each frame it
 * only asks for a redraw, and every draw rebuilds the path from fingerX. start and stop switch the
 * animator on and off, guarded by isStart. setValueSelected moves the bump and plays the animator
 * again, whatever isStart holds.
 */
package com.norrilin.nnleraylib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class RippleView extends View {

    //波纹画笔
    private Paint paintRipple;
    //波纹路径
    private Path pathRipple;
    //波纹高度
    private float height = 60;
    //波纹宽度
    private float cycleWidth;
    //手指点击位置
    private float fingerX = 0;
    //小圆点的半径
    private float circleRadiusMin = 15;
    //大圆点的半径
    private float circleRadiusMax = 1.5f * circleRadiusMin;
    //奔跑贝塞尔高度
    private float bezierHeight = 50;
    private int mHeight;
    private int mWidth;
    /**
     * Replaced on every size change and set to null by stop; any caller must recreate it when it
     * is null before starting it.
     */
    private ValueAnimator animator;
    /**
     * Makes repeated start or stop calls do nothing.
     */
    private boolean isStart = false;

    /**
     * Only the XML constructor exists; at this point mWidth is still 0, so the first animator runs
     * from 0 to 0 until onSizeChanged rebuilds it.
     */
    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        initAnimator();
    }

    /**
     * 初始化Animator
     */
    private void initAnimator() {
        //设置奔跑宽度
        animator = ValueAnimator.ofFloat(0, mWidth);
        //设置时间
        animator.setDuration(150);
        //设置插值器
        animator.setInterpolator(new LinearInterpolator());
        //添加监听
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is never read; each frame only triggers onDraw, which redraws
                // at the current fingerX.
                postInvalidate();
            }
        });
    }

    /**
     * 绘制波纹路径
     * @param canvas
     */
    private void initPath(Canvas canvas) {
        pathRipple = new Path();

        //顶部波纹
        pathRipple.reset();
        // Baseline y is 2 * 60 / 3 = 40. circleRadiusMax is 22.5, so each step of 45 puts the bump
        // from fingerX - 135 to fingerX + 135, peaking at 40 - 50 = -10.
        pathRipple.moveTo(0, 2 * height / 3);
        pathRipple.lineTo(fingerX - circleRadiusMax * 2f * 3, 2 * height / 3);
        pathRipple.moveTo(fingerX - circleRadiusMax * 2f * 3, 2 * height / 3);
        pathRipple.cubicTo(fingerX - circleRadiusMax * 2f * 2, 2 * height / 3, fingerX - circleRadiusMax * 2f * 1, 2 * height / 3 - bezierHeight, fingerX, 2 * height / 3 - bezierHeight);
        pathRipple.moveTo(fingerX, 2 * height / 3 - bezierHeight);
        pathRipple.cubicTo(fingerX + circleRadiusMax * 2f, 2 * height / 3 - bezierHeight, fingerX + circleRadiusMax * 2f * 2, 2 * height / 3, fingerX + circleRadiusMax * 2f * 3, 2 * height / 3);
        // The line ends at cycleWidth, a tenth of the view width; if the bump's right end lies
        // past that point, this segment runs back to the left.
        pathRipple.lineTo(cycleWidth, 2 * height / 3);
        canvas.drawPath(pathRipple, paintRipple);
        pathRipple.close();
        pathRipple.setFillType(Path.FillType.WINDING);
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paintRipple = new Paint();
        paintRipple.setStrokeWidth(2);
        paintRipple.setStyle(Paint.Style.STROKE);
        paintRipple.setColor(Color.BLUE);
        paintRipple.setAntiAlias(true);
    }

    private void drawRipple(Canvas canvas) {
        initPath(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeight = h;
        mWidth = w;
        // w / 10 is integer division before the float conversion, so a width of 1005 gives 100.
        cycleWidth = w / 10;
        // Rebuilt so that the animator's range matches the new width.
        initAnimator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRipple(canvas);
    }

    /**
     * 开启动画
     */
    public void start() {
        if (this.isStart) {
            return;
        }
        this.isStart = true;
        if (null == animator) {
            initAnimator();
        }
        animator.start();
    }

    /**
     * 停止动画
     */
    public void stop() {
        if (!this.isStart) {
            return;
        }
        this.isStart = false;
        // Puts the bump back at x = 0 before the final redraw.
        this.fingerX = 0;
        animator.cancel();
        animator = null;
        invalidate();
    }

    /**
     * 设置选择指定位置
     */
    public void setValueSelected(int position) {
        // Does not check or set isStart, so it works while the view is stopped, and a later
        // start() still runs.
        fingerX = position;
        if (null == animator) {
            initAnimator();
        }
        animator.start();
    }

}
