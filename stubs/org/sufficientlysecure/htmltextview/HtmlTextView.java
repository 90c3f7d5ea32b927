// Stand-in for HtmlTextView (org.sufficientlysecure.htmltextview.HtmlTextView).
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView showing HTML through android.text.Html, with clickable links.
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the HTML; its images come from the image getter.
     */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        // This stub passes a null tag handler to Html.fromHtml, unlike the library, which passes
        // its own handler.
        setText(Html.fromHtml(html, imageGetter, null));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
