/*
 * Vertical, centered error panel built in code: a white message line, a gray code line that can be
 * hidden, and a "重试" text button whose click goes to OnRetryClickListener. updateTips and
 * updateTipsWithoutCode both replace the message and decide whether the code line is shown.
 */
package com.norrilin.nnleraylib.view.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.utlis.StyleNumbers;

/**
 * 播放出错的提示:错误信息(可带错误码)和"重试"按钮
 */
public class VideoErrorView extends LinearLayout {

    private TextView mMsgView;
    private TextView mCodeView;
    /**
     * Null until set; a retry click with no listener does nothing.
     */
    private OnRetryClickListener mOnRetryClickListener = null;

    public VideoErrorView(Context context) {
        super(context);
        init();
    }

    public VideoErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        StyleNumbers style = StyleNumbers.I();
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mMsgView = new TextView(getContext());
        mMsgView.setTextColor(Color.WHITE);
        mMsgView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mMsgView.setGravity(Gravity.CENTER);
        addView(mMsgView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mCodeView = new TextView(getContext());
        mCodeView.setTextColor(Color.LTGRAY);
        mCodeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        mCodeView.setGravity(Gravity.CENTER);
        addView(mCodeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView retry = new TextView(getContext());
        retry.setText("重试");
        retry.setTextColor(Color.WHITE);
        retry.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        retry.setPadding(style.DP_20, style.DP_8, style.DP_20, style.DP_8);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The top margin separates the retry button from the text above it.
        params.topMargin = style.DP_12;
        addView(retry, params);
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRetryClickListener != null) {
                    mOnRetryClickListener.onRetryClick();
                }
            }
        });
    }

    /**
     * 显示错误信息和错误码
     */
    public void updateTips(int errorCode, String errorMsg, String errorExtra) {
        mMsgView.setText(errorMsg);
        // The extra text is appended after a space only when it is non-empty, e.g. code 4001 with
        // extra "net" gives "错误码:4001 net", and with null or "" gives "错误码:4001".
        mCodeView.setText("错误码:" + errorCode + (errorExtra == null || errorExtra.length() == 0 ? "" : " " + errorExtra));
        // Shown again because updateTipsWithoutCode may have hidden it earlier.
        mCodeView.setVisibility(VISIBLE);
    }

    /**
     * 只显示错误信息,不显示错误码
     */
    public void updateTipsWithoutCode(String errorMsg) {
        mMsgView.setText(errorMsg);
        // GONE rather than INVISIBLE, so the code line takes no space and the message stays
        // centered.
        mCodeView.setVisibility(GONE);
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mOnRetryClickListener = listener;
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }
}
