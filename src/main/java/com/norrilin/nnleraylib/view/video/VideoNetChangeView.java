/*
 * Centered prompt for a non-WiFi network: a fixed warning line above a row of two text buttons.
 * Each button forwards its click to the single OnNetChangeClickListener, which decides whether
 * playback continues or stops; this view itself changes nothing.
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
 * 非WiFi网络的提示:"继续播放"或"停止播放"
 */
public class VideoNetChangeView extends LinearLayout {

    /**
     * Null until set; every click checks it, so clicks do nothing without a listener.
     */
    private OnNetChangeClickListener mOnNetChangeClickListener = null;

    public VideoNetChangeView(Context context) {
        super(context);
        init();
    }

    public VideoNetChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        StyleNumbers style = StyleNumbers.I();
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView tips = new TextView(getContext());
        tips.setText("当前为非WiFi网络，继续播放将消耗流量");
        tips.setTextColor(Color.WHITE);
        tips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tips.setGravity(Gravity.CENTER);
        addView(tips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A nested horizontal row puts the two buttons side by side under the vertically stacked
        // warning.
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(HORIZONTAL);
        LayoutParams buttonsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = style.DP_12;
        addView(buttons, buttonsParams);
        TextView continuePlay = createButton("继续播放");
        buttons.addView(continuePlay);
        TextView stopPlay = createButton("停止播放");
        LayoutParams stopParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only the second button gets a left margin, which sets the gap between the two.
        stopParams.leftMargin = style.DP_20;
        buttons.addView(stopPlay, stopParams);
        continuePlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNetChangeClickListener != null) {
                    mOnNetChangeClickListener.onContinuePlay();
                }
            }
        });
        stopPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNetChangeClickListener != null) {
                    mOnNetChangeClickListener.onStopPlay();
                }
            }
        });
    }

    /**
     * Shared styling for both buttons; the padding enlarges the touch area around the text.
     */
    private TextView createButton(String text) {
        StyleNumbers style = StyleNumbers.I();
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        button.setPadding(style.DP_16, style.DP_8, style.DP_16, style.DP_8);
        return button;
    }

    public void setOnNetChangeClickListener(OnNetChangeClickListener listener) {
        mOnNetChangeClickListener = listener;
    }

    public interface OnNetChangeClickListener {
        void onContinuePlay();

        void onStopPlay();
    }
}
