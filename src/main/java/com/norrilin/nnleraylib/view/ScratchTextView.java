/*
 * Keeps a mask bitmap the size of the view, drawn over the text until it is revealed. Touch moves
 * erase a smoothed path from the mask with a clearing paint. Each lift or cancel samples the mask
 * to measure how much is transparent and notifies the listener; at the threshold it flags the view
 * revealed, so the mask stops being drawn and touches go back to the text view.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 刮刮卡:文字上盖一层灰色涂层,手指划过的地方被刮开;
 * 每次抬手回调刮开的比例,超过70%时整层揭开并回调onRevealed
 */
public class ScratchTextView extends AppCompatTextView {

    private static final float REVEAL_PERCENT = 0.7f;
    private static final int MASK_COLOR = Color.parseColor("#C0C0C0");

    private Bitmap mMaskBitmap;
    private Canvas mMaskCanvas;
    private Paint mErasePaint;
    private Path mErasePath = new Path();
    private float mX, mY;
    private boolean mRevealed = false;
    private IRevealListener mRevealListener;

    public ScratchTextView(Context context) {
        super(context);
        init();
    }

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScratchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mErasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mErasePaint.setStyle(Paint.Style.STROKE);
        mErasePaint.setStrokeJoin(Paint.Join.ROUND);
        mErasePaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 24dp wide, which is 72 pixels at density 3; the CLEAR mode makes stroked
        // mask pixels fully transparent.
        mErasePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 24);
    }

    public void setRevealListener(IRevealListener listener) {
        this.mRevealListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // Any size change builds a new, fully gray mask, so earlier scratches are lost; once the
        // view is revealed the new bitmap stays transparent and is never drawn.
        mMaskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mMaskCanvas = new Canvas(mMaskBitmap);
        if (!mRevealed) {
            mMaskCanvas.drawColor(MASK_COLOR);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMaskBitmap != null && !mRevealed) {
            canvas.drawBitmap(mMaskBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRevealed || mMaskCanvas == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mErasePath.reset();
                mErasePath.moveTo(x, y);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curving to the midpoint of the last and current points smooths the stroke; the
                // whole path so far is drawn onto the mask again on each move.
                mErasePath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
                mMaskCanvas.drawPath(mErasePath, mErasePaint);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mErasePath.lineTo(x, y);
                mMaskCanvas.drawPath(mErasePath, mErasePaint);
                // The path is cleared after each stroke, so the next down starts a fresh one.
                mErasePath.reset();
                checkRevealed();
                break;
        }
        invalidate();
        return true;
    }

    private void checkRevealed() {
        float percent = getRevealedPercent();
        if (mRevealListener != null) {
            mRevealListener.onRevealPercentChangedListener(this, percent);
        }
        if (percent >= REVEAL_PERCENT) {
            // mRevealed is never cleared here, so the reveal happens once per view and later
            // touches skip the mask.
            mRevealed = true;
            if (mRevealListener != null) {
                mRevealListener.onRevealed(this);
            }
        }
    }

    /**
     * 按4像素步长取样,统计已刮开(透明)的比例
     */
    private float getRevealedPercent() {
        int width = mMaskBitmap.getWidth();
        int height = mMaskBitmap.getHeight();
        int total = 0;
        int cleared = 0;
        // A 100x60 mask gives 25 columns by 15 rows, 375 samples; a reveal needs at least 263 of
        // them transparent.
        for (int x = 0; x < width; x += 4) {
            for (int y = 0; y < height; y += 4) {
                total++;
                if (Color.alpha(mMaskBitmap.getPixel(x, y)) == 0) {
                    cleared++;
                }
            }
        }
        return total == 0 ? 0 : (float) cleared / total;
    }

    public interface IRevealListener {
        void onRevealed(ScratchTextView view);

        void onRevealPercentChangedListener(ScratchTextView view, float percent);
    }
}
