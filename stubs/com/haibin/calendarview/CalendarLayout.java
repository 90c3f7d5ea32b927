// Stand-in for haibin CalendarView (com.haibin.calendarview.CalendarLayout).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stacks the CalendarView above the content. The calendar always shows its month view (it
 * does not fold into a week view), so it is always expanded.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void expand() {
    }

    public boolean isExpand() {
        return true;
    }

    /**
     * Empty here; the library's call locks the layout to the month view, which this stub always
     * shows anyway.
     */
    public void setModeOnlyMonthView() {
    }

    public void setModeBothMonthWeekView() {
    }
}
