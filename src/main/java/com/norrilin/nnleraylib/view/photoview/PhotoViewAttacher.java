/*
 * Turns an ImageView into a zoomable, draggable viewer. It takes over the view's touch listener
 * and sets scale type to MATRIX. The drawn matrix is always the base matrix (image fitted and
 * centred in the view's content area) followed by a user matrix that gestures scale and translate.
 * After every gesture, checkAndDisplayMatrix moves the image so that a smaller side is centred and
 * a larger side leaves no gap, then applies the result. update rebuilds the base matrix and clears
 * the user matrix, and it runs on new images and on layout bounds changes.
 */
package com.norrilin.nnleraylib.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给ImageView加上缩放和拖动:双指缩放、双击在最小/中等/最大倍数间切换、放大后拖动,
 * 单击和长按交给设置的监听。图片先按FIT_CENTER放在视图中
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener, OnGestureListener {

    /**
     * Scales are relative to the fitted image, where 1.0 means fitted to the view.
     */
    public static final float DEFAULT_MAX_SCALE = 3.0f;
    public static final float DEFAULT_MID_SCALE = 1.75f;
    private static final float DEFAULT_MIN_SCALE = 1.0f;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * Holds the user's zoom and pan only. It is reset by update, so any zoom is lost when the
     * image or the view bounds change.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Reused output of getDrawMatrix: base followed by supp.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Scratch buffer reused by getScale to avoid allocating on every touch event.
     */
    private final float[] mMatrixValues = new float[9];
    private float mMinScale = DEFAULT_MIN_SCALE;
    private float mMidScale = DEFAULT_MID_SCALE;
    private float mMaxScale = DEFAULT_MAX_SCALE;

    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private View.OnClickListener mOnClickListener;
    private View.OnLongClickListener mLongClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // The matrix passed to setImageMatrix is only used with the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // A NaN or infinite factor would corrupt the matrix for good, so such frames are
                // ignored.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                PhotoViewAttacher.this.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging is ignored during a pinch, so the two gestures do not pan twice.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // The detector gives the previous position minus the current one, so the sign is
                // reversed to move the image with the finger.
                onDrag(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                PhotoViewAttacher.this.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(mImageView);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Double tap cycles through the scales: for example 1.0 goes to 1.75, then 3.0,
                // then back to 1.0. If the medium scale is set at or above the maximum, the second
                // tap goes straight back to the minimum.
                if (scale < mMidScale) {
                    setScale(mMidScale, e.getX(), e.getY());
                } else if (scale < mMaxScale) {
                    setScale(mMaxScale, e.getX(), e.getY());
                } else {
                    setScale(mMinScale, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongClickListener != null) {
                    mLongClickListener.onLongClick(mImageView);
                }
            }
        });
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    public void setMediumScale(float mediumScale) {
        mMidScale = mediumScale;
    }

    public void setMaximumScale(float maximumScale) {
        mMaxScale = maximumScale;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mImageView.getDrawable() == null) {
            return false;
        }
        // Parents such as a ViewPager may intercept only when the image is not zoomed in and one
        // finger is down, so swiping between pages still works at the fitted size.
        if (v.getParent() != null) {
            // 放大后拖动时不让ViewPager等父布局拦截
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > mMinScale || event.getPointerCount() > 1);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // A pinch may shrink the image to half the minimum. When the finger lifts, it snaps back
        // to the minimum around the view's centre.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getScale() < mMinScale) {
            setScale(mMinScale, mImageView.getWidth() / 2f, mImageView.getHeight() / 2f);
        }
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Any real bounds change refits the image and discards the current zoom.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }

    @Override
    public void onDrag(float dx, float dy) {
        mSuppMatrix.postTranslate(dx, dy);
        checkAndDisplayMatrix();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Zooming in is allowed only below the maximum and zooming out only above half the
        // minimum. One frame can still overshoot: scale 2.9 × factor 1.2 gives 3.48.
        if ((scale < mMaxScale || scaleFactor < 1f) && (scale > mMinScale / 2 || scaleFactor > 1f)) {
            mSuppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndDisplayMatrix();
        }
    }

    private float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        // The length of the first column is the scale even when rotated; without rotation it
        // equals MSCALE_X.
        return (float) Math.sqrt(Math.pow(mMatrixValues[Matrix.MSCALE_X], 2) + Math.pow(mMatrixValues[Matrix.MSKEW_Y], 2));
    }

    private void setScale(float scale, float focusX, float focusY) {
        // The factor is relative to the current scale. For example, going from 1.75 to 3.0 applies
        // about 1.714 around the focus point.
        float factor = scale / getScale();
        mSuppMatrix.postScale(factor, factor, focusX, focusY);
        checkAndDisplayMatrix();
    }

    /**
     * 换图或视图尺寸变化后:重新计算FIT_CENTER的基础矩阵并复位缩放
     */
    public void update() {
        Drawable drawable = mImageView.getDrawable();
        int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        mBaseMatrix.reset();
        // With no drawable, an unsized view or an image with no intrinsic size, the base matrix
        // stays identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        mSuppMatrix.reset();
        mImageView.setImageMatrix(getDrawMatrix());
    }

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        // Post-concatenation applies the user matrix in view coordinates. Focus points and drag
        // distances can therefore be used as screen pixels.
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    /**
     * 图片小于视图时居中,大于视图时不留空白边
     */
    private void checkAndDisplayMatrix() {
        Drawable drawable = mImageView.getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // rect becomes the image's displayed bounds within the content area.
        getDrawMatrix().mapRect(rect);
        int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        float deltaX = 0, deltaY = 0;
        // Example: viewHeight 1000, with the image 600 high and top at 300, gives deltaY = 200 -
        // 300 = -100, which centres it. An image taller than the view is only moved when its top
        // edge or bottom edge has pulled inside the view.
        if (rect.height() <= viewHeight) {
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        // The correction goes into the user matrix, so later gestures build on the corrected
        // position.
        mSuppMatrix.postTranslate(deltaX, deltaY);
        mImageView.setImageMatrix(getDrawMatrix());
    }
}
