// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.TimePickerView).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Wheels for the year, month, day, hour, minute and second chosen by setType, starting at
 * setDate (now by default) and kept within setRangDate. returnData() hands the chosen time to
 * the OnTimeSelectListener (fields without a wheel keep the start date's value).
 */
public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private boolean[] mType = {true, true, true, false, false, false};
        private Calendar mDate;
        private Calendar mStart;
        private Calendar mEnd;
        private int mLayoutRes;
        private CustomListener mCustomListener;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /** Which wheels to show: year, month, day, hours, minutes, seconds. */
        public Builder setType(boolean[] type) {
            mType = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            mDate = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            mStart = startDate;
            mEnd = endDate;
            return this;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            mLayoutRes = res;
            mCustomListener = customListener;
            return this;
        }

        /** Look only; the wheels keep the platform's divider. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        /** Look only; the wheels keep the platform's spacing. */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        /** Look only; the wheels show no unit labels. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final OnTimeSelectListener mListener;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mDate;

    private TimePickerView(Builder b) {
        super(b.mContext, b.mLayoutRes, b.mCustomListener, "timepicker");
        mListener = b.mListener;
        mStart = b.mStart;
        mEnd = b.mEnd;
        mDate = b.mDate != null ? (Calendar) b.mDate.clone() : Calendar.getInstance();
        // Only the year wheel takes its bounds from setRangDate; months and days keep full ranges
        // and returnData clamps the result, unlike Android-PickerView, whose wheels narrow at the
        // range's ends.
        int[] min = {mStart != null ? mStart.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {mEnd != null ? mEnd.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (i < b.mType.length && b.mType[i]) {
                NumberPicker wheel = addWheel();
                wheel.setMinValue(min[i]);
                wheel.setMaxValue(Math.max(min[i], max[i]));
                wheel.setValue(mDate.get(FIELDS[i]) + (i == 1 ? 1 : 0));
                mWheels[i] = wheel;
            }
        }
        NumberPicker.OnValueChangeListener daysOfMonth = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        for (int i = 0; i < 2; i++) {
            if (mWheels[i] != null) {
                mWheels[i].setOnValueChangedListener(daysOfMonth);
            }
        }
        updateDays();
    }

    private void updateDays() {
        if (mWheels[2] != null) {
            Calendar c = (Calendar) mDate.clone();
            c.set(Calendar.DAY_OF_MONTH, 1);
            if (mWheels[0] != null) {
                c.set(Calendar.YEAR, mWheels[0].getValue());
            }
            if (mWheels[1] != null) {
                c.set(Calendar.MONTH, mWheels[1].getValue() - 1);
            }
            mWheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    public void returnData() {
        Calendar c = (Calendar) mDate.clone();
        int day = mWheels[2] != null ? mWheels[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i != 2 && mWheels[i] != null) {
                c.set(FIELDS[i], mWheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mStart != null && c.before(mStart)) {
            c = (Calendar) mStart.clone();
        }
        if (mEnd != null && c.after(mEnd)) {
            c = (Calendar) mEnd.clone();
        }
        if (mListener != null) {
            // Passes the picker's root view as v, unlike Android-PickerView, which passes the
            // clicked view.
            mListener.onTimeSelect(c.getTime(), mRoot);
        }
    }
}
