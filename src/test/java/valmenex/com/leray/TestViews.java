package valmenex.com.leray;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds the TextView that shows a text in a view tree, for the job tests. */
public final class TestViews {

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
