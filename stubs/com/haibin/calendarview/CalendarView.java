// Stand-in for haibin CalendarView (com.haibin.calendarview.CalendarView).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month page: a weekday header (Sunday first) and the month's days, each with its scheme
 * text when one was added. Tapping a day selects it; swiping sideways, scrollToNext and
 * scrollToPre turn the month. Listeners hear of selections and month changes. The week view is
 * not modelled: the month view is always shown.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range and never calls onCalendarOutOfRange; the library calls it
         * when a picked day falls outside its set range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    private final MonthView mMonthView;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private int mYear;
    private int mMonth;
    private Calendar mSelected;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mYear = getCurYear();
        mMonth = getCurMonth();
        mMonthView = new MonthView(context);
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public View getMonthViewPager() {
        // Returns the drawn month page, a plain View rather than the library's MonthViewPager, so
        // it has no pages or adapter.
        return mMonthView;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    /** The month view is always shown, so the view never changes. */
    public void setOnViewChangeListener(OnViewChangeListener listener) {
    }

    /** The week view is not modelled. */
    public void setWeekViewScrollable(boolean weekViewScrollable) {
    }

    public void addSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.putAll(schemes);
        mMonthView.invalidate();
    }

    public void clearSingleSelect() {
        mSelected = null;
        mMonthView.invalidate();
    }

    public void scrollToCurrent(boolean smoothScroll) {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    /**
     * smoothScroll is ignored here, as in scrollToPre and scrollToCurrent: the month changes at
     * once, where the library animates the page when it is true.
     */
    public void scrollToNext(boolean smoothScroll) {
        turnMonth(1);
    }

    public void scrollToPre(boolean smoothScroll) {
        turnMonth(-1);
    }

    /**
     * Turning the month selects no day and fires no onCalendarSelect here; the library, in its
     * default select mode, selects a day of the new month and reports it.
     */
    private void turnMonth(int delta) {
        int index = mYear * 12 + mMonth - 1 + delta;
        mYear = index / 12;
        mMonth = index % 12 + 1;
        mMonthView.requestLayout();
        mMonthView.invalidate();
        if (mMonthListener != null) {
            mMonthListener.onMonthChange(mYear, mMonth);
        }
    }

    /**
     * Shows the day's month (telling the month listener when it changes) and selects the day,
     * unless the month listener has meanwhile changed the selection itself.
     */
    private void select(int year, int month, int day, boolean isClick) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        boolean monthChanged = year != mYear || month != mMonth;
        mYear = year;
        mMonth = month;
        mSelected = calendar;
        mMonthView.requestLayout();
        mMonthView.invalidate();
        if (monthChanged && mMonthListener != null) {
            mMonthListener.onMonthChange(year, month);
        }
        if (mSelected == calendar && mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private int firstWeekday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Draws the page and turns taps and side swipes into selections and month turns. */
    private class MonthView extends View {
        private final float mDensity;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float mDownX;
        private float mDownY;

        MonthView(Context context) {
            super(context);
            mDensity = context.getResources().getDisplayMetrics().density;
            mPaint.setTextAlign(Paint.Align.CENTER);
        }

        private int headerHeight() {
            return (int) (32 * mDensity);
        }

        private int cellHeight() {
            return (int) (52 * mDensity);
        }

        private int rows() {
            return (firstWeekday() + daysInMonth() + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                    resolveSize(headerHeight() + rows() * cellHeight(), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            String[] weekdays = {"日", "一", "二", "三", "四", "五", "六"};
            mPaint.setTextSize(13 * mDensity);
            mPaint.setColor(0xFF999999);
            for (int i = 0; i < 7; i++) {
                canvas.drawText(weekdays[i], cellWidth * (i + 0.5f), headerHeight() * 0.65f, mPaint);
            }
            int first = firstWeekday();
            boolean thisMonth = mYear == getCurYear() && mMonth == getCurMonth();
            for (int day = 1; day <= daysInMonth(); day++) {
                int cell = first + day - 1;
                float cx = cellWidth * (cell % 7 + 0.5f);
                float top = headerHeight() + cell / 7 * cellHeight();
                Calendar key = new Calendar();
                key.setYear(mYear);
                key.setMonth(mMonth);
                key.setDay(day);
                boolean selected = mSelected != null && mSelected.toString().equals(key.toString());
                if (selected) {
                    mPaint.setColor(0xFF333333);
                    canvas.drawCircle(cx, top + cellHeight() * 0.4f, cellHeight() * 0.36f, mPaint);
                }
                mPaint.setTextSize(15 * mDensity);
                mPaint.setColor(selected ? 0xFFFFFFFF : thisMonth && day == getCurDay() ? 0xFFE53935 : 0xFF333333);
                canvas.drawText(String.valueOf(day), cx, top + cellHeight() * 0.45f, mPaint);
                Calendar scheme = mSchemes.get(key.toString());
                if (scheme != null && scheme.scheme != null) {
                    mPaint.setTextSize(10 * mDensity);
                    mPaint.setColor(selected ? 0xFFFFFFFF : 0xFF999999);
                    canvas.drawText(scheme.scheme, cx, top + cellHeight() * 0.68f, mPaint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownX = event.getX();
                mDownY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(dy)) {
                    turnMonth(dx < 0 ? 1 : -1);
                } else if (Math.abs(dx) < 10 * mDensity && Math.abs(dy) < 10 * mDensity && mDownY > headerHeight()) {
                    int cell = (int) ((mDownY - headerHeight()) / cellHeight()) * 7 + (int) (mDownX / (getWidth() / 7f));
                    int day = cell - firstWeekday() + 1;
                    if (day >= 1 && day <= daysInMonth()) {
                        select(mYear, mMonth, day, true);
                    }
                }
            }
            return true;
        }
    }
}
