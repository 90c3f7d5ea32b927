/*
 * SwipeRefreshLayout placed in a LinearLayout with a negative top margin, which hides part of its
 * content above the screen. Dragging down pulls the margin toward 0, and releasing snaps it fully
 * open or back to the starting margin. setMarginTop must be given the layout's own params before
 * any drag, since onTouchEvent reads them, and after the children exist, since it attaches a touch
 * listener to the ListView child. That listener switches the layout's enabled state while the list
 * scrolls, and ACTION_UP in either handler re-enables it.
 */
package valmenex.com.leray.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

public class CanAddHeaderSwipeLayout extends SwipeRefreshLayout {
    private int marginTop = 0;
    private LinearLayout.LayoutParams params = null;
    private ListView listViewChild = null;
    private boolean needRefrsh = false;

    public CanAddHeaderSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanAddHeaderSwipeLayout(Context context) {
        super(context);
    }

    /**
     * The incoming margin is kept as the hidden position, and the params object is kept and
     * changed in place later. Only a ListView at child index 1 gets the listener; anything else
     * leaves list scrolling unaffected.
     */
    public void setMarginTop(final LinearLayout.LayoutParams params) {
        this.marginTop = params.topMargin;
        this.params = params;

        View childListview = this.getChildAt(1);
        if (childListview != null) {
            boolean isListview = childListview instanceof ListView;
            Log.e("is listview", isListview + "");
            if (isListview) {
                listViewChild = (ListView) childListview;
                // The listener keeps its own gesture fields, separate from the layout's. It always
                // returns false, so the list still scrolls normally.
                listViewChild.setOnTouchListener(new OnTouchListener() {
                    int upY, upX;
                    int downY, downX;
                    int lastMoveY;
                    int moveY;
                    int diff;
                    int moveDiff;
                    int lastScrollY;
                    private int lastDiff;
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                downY = (int) event.getY();
                                downX = (int) event.getX();
                                lastMoveY = (int) event.getY();
                                lastScrollY = getScrollY();

                                break;
                            case MotionEvent.ACTION_MOVE:
                                moveY = (int) event.getY();
                                // isUp is true when the finger moved down since the previous
                                // event.
                                boolean isUp = moveY - lastMoveY > 0;
                                moveDiff = (moveY - lastMoveY) / 2;
                                lastMoveY = moveY;
                                diff = moveY - downY;

                                int currentDiff = diff - lastDiff;
                                lastDiff = diff;
                                // Outside that case the header margin is reset and the layout disabled
                                if (!isUp && currentDiff >= 0 || marginTop == params.topMargin) {
                                    CanAddHeaderSwipeLayout.this.setEnabled(true);
                                } else {
                                    CanAddHeaderSwipeLayout.this.setEnabled(false);

                                    params.topMargin = marginTop;
                                    CanAddHeaderSwipeLayout.this.setLayoutParams(params);
                                }

                                break;

                            case MotionEvent.ACTION_UP:
                                // Re-enables the layout at the end of every list gesture, so a
                                // disable from ACTION_MOVE never outlives the gesture.
                                CanAddHeaderSwipeLayout.this.setEnabled(true);

                                upY = (int) event.getY();
                                upX = (int) event.getX();
                                lastScrollY = getScrollY();
                                break;
                        }
                        return false;
                    }
                });
            }
        }
    }

    private int lastScrollY = 0;
    private int downX, downY;


    private int moveY;
    private int lastMoveY;
    private int upY, upX;
    private int diff, lastDiff;
    private int moveDiff;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) event.getY();
                lastMoveY = (int) event.getY();
                downX = (int) event.getX();
                if (params != null) {
                    int curtopMargin = params.topMargin;
                }
                lastScrollY = getScrollY();

                break;
            case MotionEvent.ACTION_MOVE:
                moveY = (int) event.getY();
                moveDiff = (moveY - lastMoveY) / 2;
                int currentDiff = moveY - lastMoveY;
                lastMoveY = moveY;
                // currentDiff is replaced by the difference of the two previously stored totals
                // before diff is updated, so it reflects the step of the previous move event
                // rather than this one.
                currentDiff = diff - lastDiff;
                lastDiff = diff;
                diff = moveY - downY;

                if (params != null) {
                    int curtopMargin = params.topMargin;

                }

                Log.e("curentdiff ", currentDiff + "");

                // Requires a downward step, a total drag over 50 px and no upward scroll. Each
                // such event raises the margin by 10 px, capped at 0, so a starting margin of -150
                // is fully open after 15 events. params must already be set, since it is
                // dereferenced here.
                if (currentDiff > 0 && Math.abs(diff) > 50 && getScrollY() >= 0) {
                    if (params.topMargin != 0) {
                        params.topMargin += 10;
                        if (params.topMargin >= 0) {
                            params.topMargin = 0;
                        }
                        needRefrsh = true;
                        setLayoutParams(params);
                        Log.e("我被触发了", "啦啦啦");
                    }


                }

                break;

            case MotionEvent.ACTION_UP:

                upY = (int) event.getY();
                upX = (int) event.getX();
                lastScrollY = getScrollY();

                Log.e("ACTION_UP", "ACTION_UP");
                // Enabled first so that even a tap, which returns early below, leaves the layout
                // enabled.
                setEnabled(true);

                if (Math.abs(upY - downY) < 40 && Math.abs(upX - downX) < 40) {
                    return super.onTouchEvent(event);
                }

                if (needRefrsh) {
                    // Opens if more than half of the hidden height was pulled in. With marginTop
                    // -150 the threshold is -75, so a margin of -60 snaps to 0 while -100 returns
                    // to -150.
                    if (marginTop * 0.5d < params.topMargin) {
                        if (params.topMargin != 0) {
                            params.topMargin = 0;
                            setLayoutParams(params);
                            setEnabled(true);
                        }
                    } else {

                        if (marginTop != params.topMargin) {
                            params.topMargin = marginTop;

                            setLayoutParams(params);
                            setEnabled(true);
                        }


                    }


                }
                break;
        }

        return super.onTouchEvent(event);
    }
}
