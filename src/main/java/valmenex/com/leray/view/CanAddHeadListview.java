/*
 * ListView with one custom header that starts hidden behind a negative top padding equal to its
 * measured height. While the first row is visible, dragging down reveals the header a fixed step
 * per move event. On release it snaps fully open or closed depending on how far it got, and
 * reports the outcome to an OnDisplayListener. addCustHeaderView must be called before any touch
 * reaches the list, because the touch handling reads the header's padding unconditionally.
 */
package valmenex.com.leray.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.Scroller;

public class CanAddHeadListview extends ListView {
    public CanAddHeadListview(Context context) {
        super(context);
    }

    public CanAddHeadListview(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CanAddHeadListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CanAddHeadListview(Context context, AttributeSet attrs,
                              int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private View headerView;
    private int headerHeight;
    private int downY, downX;
    private int upY, upX;
    private int lastMoveY;
    private int diff;
    private int moveDiff;
    private Scroller mScroller = null;
    private boolean needReshresh = false;
    private OnDisplayListener onDisplayListener = null;
    private boolean isUp = false;
    @Override
    public void computeScroll() {
        super.computeScroll();
        // Only acts once addCustHeaderView has set the scroller and header; while the scroller is
        // animating, its current Y becomes the header's top padding.
        if (null != this.mScroller && headerView != null) {
            if (mScroller.computeScrollOffset()) {
                headerView.setPadding(0, mScroller.getCurrY(), 0, 0);
            }
        }
    }

    public void addCustHeaderView(View header, OnDisplayListener onDisplayListener) {
        this.headerView = header;
        // measure(0, 0) passes UNSPECIFIED specs, so the header reports its natural height. A 120
        // px header gets top padding -120 and is fully hidden.
        header.measure(0, 0);
        headerHeight = header.getMeasuredHeight();
        header.setPadding(0, 0 - headerHeight, 0, 0);
        this.onDisplayListener = onDisplayListener;
        mScroller = new Scroller(getContext(), new DecelerateInterpolator());
        this.addHeaderView(header);
    }
    public interface OnDisplayListener {
        void onHide();

        void onShow();
    }
    private int lastScrollY = 0;
    private int moveY;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // downY and downX anchor both the drag distance and the tap test on release.
                downY = (int) ev.getY();
                downX = (int) ev.getX();
                lastMoveY = (int) ev.getY();
                Log.e("paddingTop", headerView.getPaddingTop() + "");
                lastScrollY = getScrollY();

                break;
            case MotionEvent.ACTION_MOVE:
                moveY = (int) ev.getY();
                // isUp is true when the finger moved down the screen since the previous move
                // event; the release logic uses its last value.
                isUp = moveY - lastMoveY > 0;
                moveDiff = (moveY - lastMoveY) / 2;
                Log.e("moveDiff()", moveDiff + "");
                lastMoveY = moveY;
                diff = moveY - downY;
                int curDiff = getScrollY();
                // Only acts when the first row is visible and the finger is more than 50 px from
                // where it went down.
                if (getFirstVisiblePosition() == 0 && Math.abs(diff) > 50) {
                    if (diff > 0) {
                        // This reads the header's current padding and moves it down by 7 px. The result is
                        // capped at 0 so the header never gets positive padding.
                        int headPadding = headerView.getPaddingTop() + 7;
                        if (headPadding >= 0) {
                            headPadding = 0;
                        }
                        headerView.setPadding(0, headPadding, 0, 0);
                        // onShow fires on each qualifying move event, not once per drag, so
                        // listeners must tolerate repeats.
                        if (getScrollY() <= 0 && onDisplayListener != null) {
                            onDisplayListener.onShow();
                        }

                    }
                    needReshresh = true;

                } else {
                    needReshresh = false;
                }

                break;
            case MotionEvent.ACTION_UP:
                upY = (int) ev.getY();
                upX = (int) ev.getX();
                lastScrollY = getScrollY();

                // A short tap is passed through untouched
                if (Math.abs(upY - downY) < 40 && Math.abs(upX - downX) < 40) {
                    return super.onTouchEvent(ev);
                }
                int headPaddingTop = headerView.getPaddingTop();
                Log.e("needReshresh", needReshresh + "");
                Log.e("headPaddingTop", headPaddingTop + "");
                Log.e("isUp",  isUp+"");
                // Snaps open only if the last move went downward and the header is more than half
                // revealed. With a 120 px header, padding -50 gives 50 < 60 and opens it, while
                // padding -70 hides it again. A release after an upward last move always hides it.
                if (isUp) {

                    if (Math.abs(headPaddingTop) < headerHeight * 0.5d) {
                        Log.e("显示", "显示");
                        headerView.setPadding(0, 0, 0, 0);
                        smoothScrollToPosition(0);
                        postInvalidate();
                        if (onDisplayListener != null) {
                            onDisplayListener.onShow();
                        }
                    } else {
                        Log.e("隐藏", "隐藏");
                        headerView.setPadding(0, 0 - headerHeight, 0, 0);
                        postInvalidate();
                        if (onDisplayListener != null) {
                            onDisplayListener.onHide();
                        }
                    }
                } else {
                    Log.e("隐藏", "隐藏");
                    headerView.setPadding(0, 0 - headerHeight, 0, 0);
                    postInvalidate();
                    if (onDisplayListener != null) {
                        onDisplayListener.onHide();
                    }
                }
                break;

        }
        return super.onTouchEvent(ev);
    }
}
