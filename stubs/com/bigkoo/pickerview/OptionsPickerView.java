// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.OptionsPickerView).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

/**
 * One wheel of options, or two linked wheels (the second shows the sub-list of the first's
 * choice). returnData() hands the chosen positions to the OnOptionsSelectListener (the third is
 * always 0).
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private int mLayoutRes;
        private CustomListener mCustomListener;
        private Integer mCancelColor;
        private int mOption1;
        private boolean mCyclic1 = true;
        private boolean mCyclic2 = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            mLayoutRes = res;
            mCustomListener = listener;
            return this;
        }

        /** Colour of the default cancel button (a custom layout has its own buttons). */
        public Builder setCancelColor(int cancelColor) {
            mCancelColor = cancelColor;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            mOption1 = option1;
            return this;
        }

        /** Whether each wheel loops round at its ends. */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            // cyclic3 is ignored because there is no third wheel, unlike Android-PickerView, which
            // applies it to its third wheel.
            mCyclic1 = cyclic1;
            mCyclic2 = cyclic2;
            return this;
        }

        /** Look only; the wheels keep the platform's text size. */
        public Builder setSubCalSize(int subCalSize) {
            return this;
        }

        /** Look only; the wheels keep the platform's spacing. */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }
    }

    private final OnOptionsSelectListener mListener;
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final boolean mCyclic1;
    private final boolean mCyclic2;
    private List<T> mItems1;
    private List<List<T>> mItems2;
    private int mOption1;

    public OptionsPickerView(Builder builder) {
        super(builder.mContext, builder.mLayoutRes, builder.mCustomListener, "optionspicker");
        mListener = builder.mListener;
        mOption1 = builder.mOption1;
        mCyclic1 = builder.mCyclic1;
        mCyclic2 = builder.mCyclic2;
        if (mCancel != null && builder.mCancelColor != null) {
            mCancel.setTextColor(builder.mCancelColor);
        }
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel2.setVisibility(View.GONE);
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond();
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mItems1 = options1Items;
        mItems2 = options2Items;
        fill(mWheel1, options1Items, mOption1, mCyclic1);
        mWheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fillSecond();
    }

    public void setSelectOptions(int option1) {
        mOption1 = option1;
        if (mItems1 != null) {
            fill(mWheel1, mItems1, option1, mCyclic1);
            fillSecond();
        }
    }

    private void fillSecond() {
        if (mItems2 != null) {
            int i = mWheel1.getValue();
            fill(mWheel2, i < mItems2.size() ? mItems2.get(i) : null, 0, mCyclic2);
        }
    }

    private static void fill(NumberPicker wheel, List<?> items, int select, boolean cyclic) {
        int n = items == null ? 0 : items.size();
        String[] names = new String[Math.max(n, 1)];
        names[0] = "";
        for (int i = 0; i < n; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(0, Math.min(select, names.length - 1)));
        wheel.setWrapSelectorWheel(cyclic);
    }

    @Override
    public void returnData() {
        if (mListener != null) {
            // Passes the picker's root view as v, unlike Android-PickerView, which passes the
            // clicked view.
            mListener.onOptionsSelect(mWheel1.getValue(), mItems2 != null ? mWheel2.getValue() : 0, 0, mRoot);
        }
    }
}
