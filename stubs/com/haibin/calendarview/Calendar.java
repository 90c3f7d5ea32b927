// Stand-in for haibin CalendarView (com.haibin.calendarview.Calendar): one day of the calendar.
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * A day (month 1 to 12) with an optional scheme text shown under it in the calendar.
 */
public class Calendar implements Serializable {
    int year;
    int month;
    int day;
    String scheme;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Local midnight at the start of this day.
     */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear() zeroes the time fields first; the library sets only the date on the current
        // instant, so its value keeps the current time of day.
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /**
     * The day as yyyyMMdd; addSchemeDate finds a day's scheme under this key.
     */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
