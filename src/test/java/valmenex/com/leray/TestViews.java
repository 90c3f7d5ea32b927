/*
 * Static helpers for the activity tests. The three text searches share one depth-first walk; they
 * differ only in whether a match must be isShown and whether non-VISIBLE subtrees are skipped.
 * touch is drag with no movement, and both send made-up DOWN, MOVE and UP events through the root
 * view, so the touch reaches whatever view lies on top at that point.
 */
package valmenex.com.leray;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds the TextView that shows a text in a view tree, and touches views as a finger does, for the job tests. */
public final class TestViews {

    /**
     * Private so the class is used only through its static methods.
     */
    private TestViews() {
    }

    /** The first TextView under view (view included) whose text is text. */
    public static TextView findText(View view, String text) {
        return find(view, text, false, false);
    }

    /** As findText, among the TextViews that are shown on screen (isShown). */
    public static TextView findShownText(View view, String text) {
        return find(view, text, true, false);
    }

    /** As findText, skipping each subtree whose root is not VISIBLE. */
    public static TextView findVisibleText(View view, String text) {
        return find(view, text, false, true);
    }

    /**
     * A finger's tap at the centre of the part of view that shows: DOWN and UP dispatched to its window's root,
     * so the view on top at that point takes it. Fails when no part of view shows.
     */
    public static void touch(View view) {
        drag(view, 0);
    }

    /** A finger put at the centre of the part of view that shows and moved by dy pixels (down when positive). */
    public static void drag(View view, float dy) {
        // getGlobalVisibleRect returns false when no part of the view is visible on screen.
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError("not shown on screen: " + view);
        }
        View root = view.getRootView();
        // The exact centre of the visible part is used, not of the whole view, so a view cut off
        // by scrolling is still hit.
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // With dy non-zero, ten MOVE events follow 20 ms apart, each a tenth further along. For
        // example, dy 100 from y 400 gives 410, 420 and so on up to 500. With dy 0 the loop does
        // not run.
        for (int i = 1; dy != 0 && i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // UP comes 250 ms after DOWN at the end point, which is the start point for a touch.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Pre-order search that returns the first match, checking the view itself before its children.
     * The visible check comes first, so a hidden root hides its whole subtree. contentEquals
     * compares the characters of any CharSequence, including styled text.
     */
    private static TextView find(View view, String text, boolean shown, boolean visible) {
        if (visible && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && (!shown || view.isShown()) && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, shown, visible);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
