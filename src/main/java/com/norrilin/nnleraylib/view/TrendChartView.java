/*
 * Draws a basketball score-trend chart: a striped grid with one column per period, score labels on
 * the right, and two rounded score lines for home and away. setData turns the period lengths and
 * scores into X labels and Y steps of 30, then invalidates. onDraw first runs drawCoordinate,
 * which computes the grid sizes and xWidth, and then drawWrap, which reuses those values to place
 * each data point. showAnimator moves mAnimProgress from 0 to 1, and drawWrap clips the lines to
 * that fraction of the grid width, so they appear from left to right.
 */
package com.norrilin.nnleraylib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * function:比赛详情自定义比分View
 */

public class TrendChartView extends View {
    /**
     * 坐标坐标顶部空一个单位
     */
    private int mTopUnitHeight;
    /**
     * 网格宽
     */
    private int mGridWidth;
    /**
     * 网格高
     */
    private int mGridHeight;
    /**
     * 网格右边预留文字空白
     */
    private int mRightTextWidth;
    /**
     * 底部预留文字空白
     */
    private int mBottomTextHeight;
    /**
     * 单位名称Y
     */
    private String mYUnit;
    /**
     * 单位名称X
     */
    private String mXUnit;
    /**
     * 加载动画进度
     */
    private float mAnimProgress;
    /**
     * Not read or written by any code in this class.
     */
    private float mGlobalMaxValue;
    /**
     * Y轴坐标个数
     */
    private int mCoordinateYCount = 8;
    /**
     * Y轴坐标标尺
     */
    private float mCoordinateYValues[];
    /**
     * X轴坐标标尺
     */
    private List<String> mCoordinateXValues = new ArrayList<>();
    private Paint mCoordinatorPaint;
    private Paint mTextPaint;
    private Paint mWrapPaint;
    /**
     * Data points in the order they are joined. Each entry gives a time offset (getLen) and the
     * home and away scores at that time.
     */
    private List<LiveDetailDataBean.MatchTrendDataBean.DataBean> matchSceneBean;
    /**
     * Length of one overtime period, in the same units as perLen and totalLen. It divides
     * overTimeLen in setData.
     */
    private int overTime;
    /**
     * Length of one regular period. The first four periods together span perLen * 4.
     */
    private int perLen;
    private int totalLen;
    /**
     * Grid width without padding and without the right label strip. drawCoordinate sets it and
     * drawWrap reads it, so drawCoordinate must run first.
     */
    private int xWidth;

    public TrendChartView(Context context) {
        this(context,null);
    }

    public TrendChartView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TrendChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

        // The first animation is posted so it starts after the view is attached; onDraw may run
        // before setData too, so drawing is skipped until mCoordinateYValues and matchSceneBean
        // are set.
        post(new Runnable() {
            @Override
            public void run() {
                showAnimator();
            }
        });
    }
    /**
     * 数据初始化
     */
    private void init() {
        // The bottom strip holds the period names and the right strip holds the score labels. Both
        // are subtracted from the grid area in drawCoordinate.
        mRightTextWidth = mBottomTextHeight = dp2px(40);
        mTopUnitHeight = dp2px(5);
        mCoordinatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mCoordinatorPaint.setColor(Color.parseColor("#d0d0d0"));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(sp2px(12));
        mWrapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // A corner radius of 200 smooths the joins of the score polylines into curves.
        mWrapPaint.setPathEffect(new CornerPathEffect(200));
    }

    /**
     * 设置比分数据
     * 根据设置X Y坐标的个数，内部生成坐标标尺
     */
    public void setData(List<LiveDetailDataBean.MatchTrendDataBean.DataBean> matchSceneBean, int totalLen, int perLen, int overTime) {
        // totalLen must be a positive multiple-safe divisor base: perLen and, once overtime
        // exists, overTime must not be zero, because both are used as divisors below.
        this.totalLen = totalLen;
        this.perLen = perLen;
        this.overTime = overTime;
        this.matchSceneBean = matchSceneBean;
        //最大的比分
        int maxScore = matchSceneBean.isEmpty() ? 0 : Math.max(matchSceneBean.get(matchSceneBean.size() - 1).getHomeScore(), matchSceneBean.get(matchSceneBean.size() - 1).getAwayScore());
        if (maxScore<90){
            maxScore = 90;
        }
        mCoordinateXValues.clear();
        // The leading empty label matches the leftmost vertical line, so there is one more label
        // than there are columns. Labels at index 1 and later are drawn centred in the column to
        // the left of their line.
        mCoordinateXValues.add("");
        //计算常规几节
        int num = totalLen / perLen;
        if (totalLen % perLen != 0) {
            num = num + 1;
        }
        //是否存在加时
        if (num > 4) {
            int overTimeNum;
            // Time past the four regular periods, rounded up to whole overtimes. In the example,
            // 3180 - 2880 = 300, and an overTime of 300 gives one overtime, so num = 5.
            int overTimeLen = totalLen - perLen * 4;
            if (overTimeLen % overTime != 0) {
                overTimeNum = overTimeLen / overTime + 1;
            } else {
                overTimeNum = overTimeLen / overTime;
            }
            num = 4 + overTimeNum;
        }

        for (int i = 0; i < num; i++) {
            if (i == 0) {
                mCoordinateXValues.add("第一节");
            } else if (i == 1) {
                mCoordinateXValues.add("第二节");
            } else if (i == 2) {
                mCoordinateXValues.add("第三节");
            } else if (i == 3) {
                mCoordinateXValues.add("第四节");
            } else {
                // Index 4 gives "加时1" and index 7 gives "加时4".
                mCoordinateXValues.add("加时" + (i % 4 + 1));
            }
        }
        // Rounds the top score up to a multiple of 30. For example, 90 gives 3 steps (0, 30, 60,
        // 90), and 95 gives 4 steps, up to 120.
        if (maxScore % 30 == 0) {
            mCoordinateYCount = maxScore / 30;
        } else {
            mCoordinateYCount = maxScore / 30 + 1;
        }

        mCoordinateYValues = new float[mCoordinateYCount + 1];
        for (int i = 0; i <= mCoordinateYCount; i++) {
            mCoordinateYValues[i] = i * 30;
        }
        // The animation is not restarted here. If it has already finished, mAnimProgress stays at
        // 1 and the new data appears at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCoordinateYValues == null || matchSceneBean == null) {
            return;
        }
        //画坐标系统
        drawCoordinate(canvas);
        //画曲线
        drawWrap(canvas);
    }

    /**
     * 属性动画展示效果
     */
    public void showAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * 绘制坐标网格、坐标标尺、坐标标识文字
     *
     * @param canvas
     */
    private void drawCoordinate(Canvas canvas) {
        Point from = new Point();
        Point to = new Point();
        int unitCountY = mCoordinateYValues.length;
        int gridCountY = unitCountY - 1 <= 0 ? 1 : unitCountY - 1;
        // Splits the usable height into one band per Y step. The guard keeps the divisor at 1 or
        // more if there is only one Y value.
        mGridHeight = (getHeight() - getPaddingTop() - getPaddingBottom() - mBottomTextHeight - mTopUnitHeight) / gridCountY;
        int unitCountX = mCoordinateXValues.size();
        xWidth = getWidth() - getPaddingLeft() - getPaddingRight() - mRightTextWidth;
        // One column per period, since the first label is the empty leading one.
        mGridWidth = xWidth / (unitCountX - 1);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        //给网格设置条纹颜色
        paint.setColor(Color.parseColor("#fff2f2f2"));
        // previousLineX trails one column behind, so each odd column fills the band between the
        // previous line and the current one, giving alternating stripes.
        int previousLineX = getPaddingLeft();
        for (int i = 0; i < unitCountX; i++) {
            from.x = getPaddingLeft() + mGridWidth * i;
            from.y = getPaddingTop() + mTopUnitHeight;
            to.x = from.x;
            to.y = getHeight() - mBottomTextHeight - getPaddingBottom();
            if (i % 2 == 1) {
                // Odd columns are filled from the previous line to the current one. For example, i
                // = 1 fills the first column and i = 3 fills the third.
                canvas.drawRect(new RectF(previousLineX, to.y, from.x, from.y), paint);
            }
            previousLineX = from.x;
        }
        for (int i = 0; i < unitCountX; i++) {
            from.x = getPaddingLeft() + mGridWidth * i;
            from.y = getPaddingTop() + mTopUnitHeight;
            to.x = from.x;
            to.y = getHeight() - mBottomTextHeight - getPaddingBottom();
            //画竖线
            canvas.drawLine(from.x, from.y, to.x, to.y, mCoordinatorPaint);
            String text = mCoordinateXValues.get(i);
            Paint.FontMetricsInt fontMetricsInt = mTextPaint.getFontMetricsInt();
            // Half the text height plus the descent, halved below, moves the baseline so the text
            // sits roughly centred in the bottom strip.
            int dy = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 + fontMetricsInt.bottom;
            int baseLineY = getHeight() - getPaddingBottom() - mBottomTextHeight / 2 + dy / 2;
            float textWidth = mTextPaint.measureText(text);
            // Centres the label between the previous vertical line and this one, which is the
            // column it names.
            float startX = previousLineX + (from.x - previousLineX) / 2 - textWidth / 2;
            previousLineX = from.x;
            // Index 0 is the empty leading label.
            if (i != 0) {
                canvas.drawText(text, startX, baseLineY, mTextPaint);
            }
        }
        for (int i = 0; i < unitCountY; i++) {
            from.x = getPaddingLeft();
            // Rows are counted upward from the grid bottom, so index 0 (score 0) is the bottom
            // line.
            from.y = getHeight() - getPaddingBottom() - mBottomTextHeight - mGridHeight * i;
            to.x = getPaddingLeft() + mGridWidth * (unitCountX - 1);
            to.y = from.y;
            //画横向坐标线
            canvas.drawLine(from.x, from.y, to.x, to.y, mCoordinatorPaint);

            String text = String.valueOf((int) mCoordinateYValues[i]);
            Paint.FontMetricsInt fontMetricsInt = mTextPaint.getFontMetricsInt();
            int dy = ((fontMetricsInt.bottom - fontMetricsInt.top) / 2 + fontMetricsInt.bottom) / 2;
            int baseLineY = from.y + dy;
            float textWidth = mTextPaint.measureText(text);
            // Centres each score label in the right strip, just past the last vertical line.
            canvas.drawText(text, to.x + mRightTextWidth / 2 - textWidth / 2, baseLineY, mTextPaint);
        }
    }

    /**
     * 绘制比分折线Path
     */
    private void drawWrap(Canvas canvas) {
        //画布裁剪，动画实现由左到右渐显效果
        int unitCountX = mCoordinateXValues.size() - 1;
        // The clip starts at x = 0 and its right edge scales with mAnimProgress. At 0, before
        // showAnimator runs, nothing of the lines is visible. At 1 the clip reaches the right end
        // of the grid.
        canvas.clipRect(new RectF(0, getPaddingTop() + mTopUnitHeight, (getPaddingLeft() + mGridWidth * unitCountX) * mAnimProgress,
                getHeight() - getPaddingBottom() - mBottomTextHeight));

        //Y方向长度
        float yLen = mGridHeight * mCoordinateYCount;
        float floatY;
        float floatXNumber;

        Path homePath = new Path();
        // Each path starts at the view's bottom-left corner, so the first segment rises from there
        // to the first data point.
        homePath.moveTo(0, getHeight());
        //每一节在X方向的宽度，常规时间最多四节
        int scaleLen = xWidth / unitCountX;
        int scaleNum;
        // The number of regular columns, capped at 4, is used in the scale below.
        if (unitCountX>=4){
            scaleNum = 4;
        }else {
            scaleNum = unitCountX;
        }
        float scaleLength;
        //Y轴最大刻度
        float maxScore = mCoordinateYValues[mCoordinateYCount];
        for (int i = 0; i < matchSceneBean.size(); i++) {
            if (matchSceneBean.get(i).getLen()>perLen*4){
                // Past the regular time, the point sits after the four regular columns and is
                // spread over the overtime columns in proportion to the elapsed overtime. For
                // example, scaleLen 100, unitCountX 5, totalLen 3180, perLen 720 and len 3030 give
                // 400 + 100 * 150 / 300 = 450.
                scaleLength = scaleLen*4 +(unitCountX-4)*scaleLen*((float) matchSceneBean.get(i).getLen()-perLen*4)/(totalLen-perLen*4);
            }else {
                // Integer arithmetic: scaleNum cancels and the result is truncated. For example,
                // scaleLen 100, scaleNum 4, len 360 and perLen 720 give 40000 * 360 / 2880... that
                // is, 400 * 360 / 2880 = 50.
                scaleLength = scaleLen*scaleNum*matchSceneBean.get(i).getLen()/(perLen*scaleNum);
            }
            floatXNumber = scaleLength;
            // The score is divided by the float maxScore and measured up from the grid bottom. For
            // example, 45 of 90 lands halfway up yLen.
            floatY = getHeight() - getPaddingBottom() - mBottomTextHeight - matchSceneBean.get(i).getHomeScore() / maxScore * yLen;
            homePath.lineTo(floatXNumber,floatY);
        }
        mWrapPaint.setStyle(Paint.Style.STROKE);
        mWrapPaint.setStrokeWidth(4);
        mWrapPaint.setColor(ContextCompat.getColor(getContext(),R.color.ff8600));
        canvas.drawPath(homePath,mWrapPaint);

        // The away line repeats the home mapping but uses getAwayScore and its own colour.
        Path awayPath = new Path();
        awayPath.moveTo(0, getHeight());
        for (int i = 0; i < matchSceneBean.size(); i++) {
            if (matchSceneBean.get(i).getLen()>perLen*4){
                scaleLength = scaleLen*4 +(unitCountX-4)*scaleLen*((float) matchSceneBean.get(i).getLen()-perLen*4)/(totalLen-perLen*4);
            }else {
                scaleLength = scaleLen*scaleNum*matchSceneBean.get(i).getLen()/(perLen*scaleNum);
            }
            floatXNumber = scaleLength;
            floatY = getHeight() - getPaddingBottom() - mBottomTextHeight - matchSceneBean.get(i).getAwayScore() / maxScore * yLen;
            awayPath.lineTo(floatXNumber,floatY);
        }
        mWrapPaint.setStyle(Paint.Style.STROKE);
        mWrapPaint.setStrokeWidth(4);
        mWrapPaint.setColor(ContextCompat.getColor(getContext(),R.color.ff909ea7));
        canvas.drawPath(awayPath,mWrapPaint);
    }

    private int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int sp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
