/*
 * Centered spinner with a percent label under it, both built in code. updateLoadingPercent
 * rewrites the label, and setOnlyLoading hides the label for good, since nothing here shows it
 * again.
 */
package com.norrilin.nnleraylib.view.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrilin.nnleraylib.utlis.StyleNumbers;

/**
 * 加载/缓冲提示:转圈和缓冲百分比;setOnlyLoading后只转圈
 */
public class VideoLoadingView extends LinearLayout {

    private TextView mPercentView;

    public VideoLoadingView(Context context) {
        super(context);
        init();
    }

    public VideoLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = StyleNumbers.I().DP_36;
        addView(new ProgressBar(getContext()), new LayoutParams(size, size));
        mPercentView = new TextView(getContext());
        mPercentView.setTextColor(Color.WHITE);
        mPercentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // Starts at 0% until updateLoadingPercent supplies a value; the number is then shown as
        // given, without clamping.
        mPercentView.setText("0%");
        addView(mPercentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void updateLoadingPercent(int percent) {
        mPercentView.setText(percent + "%");
    }

    public void setOnlyLoading() {
        mPercentView.setVisibility(GONE);
    }
}
