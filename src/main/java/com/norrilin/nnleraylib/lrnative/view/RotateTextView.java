/*
 * A TextView whose text is drawn rotated 45 degrees counter-clockwise about the view's centre.
 * Layout size and touch area are not rotated.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 左上角的斜角标签:背景不转,文字绕视图中心逆时针旋转45度
 */
public class RotateTextView extends AppCompatTextView {

    private static final int DEGREES = -45;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The rotation is set before the superclass draws the text. The background is drawn by
        // View.draw before onDraw, so it stays upright.
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        // Restoring the canvas undoes the rotation for anything drawn after onDraw.
        canvas.restore();
    }
}
