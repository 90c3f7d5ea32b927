/*
 * Draws a page indicator strip. A filled band covers the lower part of the view, from heightFen of
 * the height down to the bottom, and a raised cubic Bezier bump is centred on fingerX. A blurred
 * gray stroke traces the band's top edge and the bump. setValueSelected moves the bump to a new x
 * and restarts a 200 ms animator, whose updates raise bezierHeight from 0 to twice circleRadiusMax
 * and request a redraw, so the bump grows out of the flat edge. onMeasure fixes width and height,
 * which onDraw then uses for every coordinate.
 */
package com.norrilin.nnleraylib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.norrilin.nnleraylib.bean.util.MethodBean;

import java.text.DecimalFormat;

/**
 * 功能：分页，底部指示条
 */
public class IndexLineView extends View {
    private Context context;
    private int diameterDefault = 100;//默认直径
    private DecimalFormat decimalFormat;//四舍五入
    private Paint bezierPaint, linePaint;
    private int colorValue;//字
    private int colorValueSelected;//选中字
    private int colorBgSelected;//选中背景
    private float fingerX;//喷射点

    private RectF bgRect;//选中背景

    private float bezierHeight = 50;//贝塞尔高度
    /**
     * circleRadiusMax is computed once from the initial circleRadiusMin (1.5 × 8 = 12). It sets
     * the bump's horizontal scale and its animated peak height, and setRadiusMin recomputes it
     * with a 1.3 factor.
     */
    private float circleRadiusMin = 8, circleRadiusMax = 1.5f * circleRadiusMin, circleRadius = circleRadiusMin, spaceToLine = circleRadiusMin * 2;
    private int colorLine;//底部线
    private int colorBall;//底部圆球
    /**
     * Fraction of the height where the band's top edge sits; with the default 0.7 and a 100 px
     * tall view, the edge is at y = 70.
     */
    private float heightFen = 0.7f;//分割高
    /**
     * ratePiece multiplies 2 × circleRadiusMax to give the distance from fingerX to each foot of
     * the bump; with the defaults that is 3 × 24 = 72 px on each side.
     */
    private int width, height, ratePiece = 3;
    private Path bezierPath;
    private Path linePath;

    public void setRatePiece(int ratePiece) {
        this.ratePiece = ratePiece;
    }

    public void setRadiusMin(float circleRadiusMin) {
        this.circleRadiusMin = circleRadiusMin;
        // Also resets the current radius. The new max changes both the bump width and the animated
        // peak height: a min of 10 gives a max of 13, feet 78 px from the centre with ratePiece 3,
        // and a 26 px peak.
        this.circleRadiusMax = 1.3f * circleRadiusMin;
        this.circleRadius = circleRadiusMin;
    }

    public void setHeightFen(float heightFen) {
        this.heightFen = heightFen;
    }

    public IndexLineView(Context context) {
        super(context);
        init(context, null);
    }

    public IndexLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IndexLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public IndexLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        decimalFormat = new DecimalFormat("#");
        //默认值
        colorValue = Color.BLACK;
        colorLine = Color.BLACK;
        colorBall = Color.BLACK;
        colorValueSelected = Color.WHITE;
        fingerX = 100;
        bgRect = new RectF();

        bezierPaint = new Paint();
        bezierPaint.setStyle(Paint.Style.FILL);
        bezierPaint.setColor(Color.WHITE);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        // When dip2px(0.2) returns 0, this picks thin 0.7 strokes here and a 3 px blur below;
        // otherwise it uses 1 and 2 px strokes and a 15 px blur.
        if (MethodBean.dip2px(getContext(), 0.2f) == 0) {
            bezierPaint.setStrokeWidth(0.7F);
            linePaint.setStrokeWidth(0.7F);
        } else {
            bezierPaint.setStrokeWidth(1F);
            linePaint.setStrokeWidth(2);
        }
        linePaint.setColor(Color.parseColor("#80aeaeae"));
        int blur;
        if (MethodBean.dip2px(getContext(), 0.2f) == 0) {
            blur = 3;
        } else {
            blur = 15;
        }
        // INNER blurs only inside the stroked shape, so nothing is drawn outside the line itself.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(blur, BlurMaskFilter.Blur.INNER);//对图片效果处理
        linePaint.setMaskFilter(blurMaskFilter);


        bezierPath = new Path();
        linePath = new Path();
        // onDraw resets both paths before rebuilding them, so these starting points never reach
        // the screen.
        bezierPath.moveTo(fingerX, 100);
        linePath.moveTo(fingerX, 100);
        // Runs linearly from 0 to 1 over 200 ms. Each frame sets bezierHeight to 2 ×
        // circleRadiusMax × value, so 0.5 gives 12 px with the default max of 12, and the last
        // frame gives 24 px.
        animatorFingerIn = ValueAnimator.ofFloat(0f, 1f);
        animatorFingerIn.setDuration(200);
        animatorFingerIn.setInterpolator(new LinearInterpolator());
        animatorFingerIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                bezierHeight = 2 * circleRadiusMax * value;
                postInvalidate();
            }
        });
    }

    private ValueAnimator animatorFingerIn;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMySize(diameterDefault, widthMeasureSpec);
        // A WRAP_CONTENT height takes diameterDefault outright, instead of the AT_MOST size that
        // getMySize would return; width never gets this treatment.
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = diameterDefault;
        } else {
            height = getMySize(diameterDefault, heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bezierPath.reset();
        // The rectangle fills everything below the edge line; with a 100 px tall view and
        // heightFen 0.7, it spans y = 70 to 100.
        RectF rectF = new RectF(0, height * heightFen, width, height);
        bezierPath.addRect(rectF, Path.Direction.CCW);
        bezierPath.moveTo(0, height * heightFen);
        // The bump runs from fingerX − 2·rMax·ratePiece up to the peak at fingerX and back down at
        // the mirror point. The inner control points sit at fixed multiples 2 and 1 of 2·rMax,
        // whatever ratePiece is. With fingerX 200 and the defaults, the feet are at 128 and 272
        // and the left control points at 152 and 176.
        bezierPath.lineTo(fingerX - (2 * circleRadiusMax) * ratePiece, height * heightFen);
        bezierPath.moveTo(fingerX - (2 * circleRadiusMax) * ratePiece, height * heightFen);
        bezierPath.cubicTo(fingerX - (2 * circleRadiusMax) * 2, height * heightFen, fingerX - (2 * circleRadiusMax) * 1, height * heightFen - bezierHeight, fingerX, height * heightFen - bezierHeight);
        bezierPath.moveTo(fingerX, height * heightFen - bezierHeight);
        bezierPath.cubicTo(fingerX + (2 * circleRadiusMax) * 1, height * heightFen - bezierHeight, fingerX + (2 * circleRadiusMax) * 2, height * heightFen, fingerX + (2 * circleRadiusMax) * ratePiece, height * heightFen);
        // The line back to the left foot turns the bump into a closed region, so the FILL paint
        // covers it together with the band.
        bezierPath.lineTo(fingerX - (2 * circleRadiusMax) * ratePiece, height * heightFen);
        bezierPath.close();
        canvas.drawPath(bezierPath, bezierPaint);
        //底部线
        linePath.reset();
        // The outline repeats the bump curves but, unlike the fill, continues from the right foot
        // to the view's right edge, so the blurred stroke traces the whole top edge.
        linePath.moveTo(0, height * heightFen);
        linePath.lineTo(fingerX - (2 * circleRadiusMax) * ratePiece, height * heightFen);
        linePath.moveTo(fingerX - (2 * circleRadiusMax) * ratePiece, height * heightFen);
        linePath.cubicTo(fingerX - (2 * circleRadiusMax) * 2, height * heightFen, fingerX - (2 * circleRadiusMax) * 1, height * heightFen - bezierHeight, fingerX, height * heightFen - bezierHeight);
        linePath.moveTo(fingerX, height * heightFen - bezierHeight);
        linePath.cubicTo(fingerX + (2 * circleRadiusMax) * 1, height * heightFen - bezierHeight, fingerX + (2 * circleRadiusMax) * 2, height * heightFen, fingerX + (2 * circleRadiusMax) * ratePiece, height * heightFen);
        linePath.moveTo(fingerX + (2 * circleRadiusMax) * ratePiece, height * heightFen);
        linePath.lineTo(width, height * heightFen);
        linePath.close();
        canvas.drawPath(linePath, linePaint);
    }

    /**
     * Only UNSPECIFIED falls back to the default. AT_MOST and EXACTLY both return the parent's
     * size, so a wrap_content width takes all the space offered.
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.UNSPECIFIED: {//如果没有指定大小，就设置为默认大小
                mySize = defaultSize;
                break;
            }
            case MeasureSpec.AT_MOST: {//如果测量模式是最大取值为size
                mySize = size;
                break;
            }
            case MeasureSpec.EXACTLY: {//如果是固定的大小，那就不要去改变它
                mySize = size;
                break;
            }
        }
        return mySize;
    }

    public int getColorValue() {
        return colorValue;
    }

    public void setColorValue(int colorValue) {
        this.colorValue = colorValue;
    }

    public int getColorValueSelected() {
        return colorValueSelected;
    }

    public void setColorValueSelected(int colorValueSelected) {
        this.colorValueSelected = colorValueSelected;
    }

    public int getColorLine() {
        return colorLine;
    }

    public void setColorLine(int colorLine) {
        this.colorLine = colorLine;
        // This colour goes to the fill paint used for the band and bump; the blurred edge stroke
        // keeps its gray.
        bezierPaint.setColor(colorLine);
    }

    public int getColorBall() {
        return colorBall;
    }

    public void setColorBgSelected(int colorBgSelected) {
        this.colorBgSelected = colorBgSelected;
    }

    public void setValueSelected(int selected) {
        // selected is used directly as the bump's x position in pixels. Restarting the animator
        // drops bezierHeight back toward 0 on its first frame, so the bump rises again at the new
        // spot.
        this.fingerX = selected;
        animatorFingerIn.start();
    }


    public void setColorBall(int colorBall) {
        this.colorBall = colorBall;
    }

    /**
     * The value shows only until an animator frame replaces it; setValueSelected starts the
     * animator, which overwrites it.
     */
    public void setBezierHeight(int bezierHeight) {
        this.bezierHeight = bezierHeight;
    }

    public void setDiameterDefault(int diameterDefault) {
        // onMeasure uses this for a WRAP_CONTENT height and for any UNSPECIFIED dimension, so a
        // change applies on the next measure pass.
        this.diameterDefault = diameterDefault;
    }
}
