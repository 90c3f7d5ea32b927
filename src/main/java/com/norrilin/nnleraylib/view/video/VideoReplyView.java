/*
 * Shows an end-of-video box at a fixed size, built from an inflated layout, with a replay button.
 * Taps on the button go to an optional listener, and the button can be recolored to match the
 * player theme.
 */
package com.norrilin.nnleraylib.view.video;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.vodplayerview.theme.ITheme;
import com.aliyun.vodplayerview.theme.Theme;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

/**
 * des:视频重播View
 */
public class VideoReplyView extends RelativeLayout  implements ITheme {

    private LRTextView mReplayBtn;
    private OnReplayClickListener mOnReplayClickListener = null;

    public VideoReplyView(Context context) {
        super(context);
        init();
    }

    public VideoReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so mReplayBtn is set before setTheme can run.
     */
    private void init() {
        LayoutInflater mLayoutInflater
                = (LayoutInflater)getContext().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resources resources = getContext().getResources();

        // Inflated with no parent, so the root's own layout sizing gives way to the 220 by 120 dp
        // params passed to addView.
        View v = mLayoutInflater.inflate(R.layout.alivc_dialog_video_replay,null);
        LayoutParams layoutParams = new LayoutParams(StyleNumbers.I().DP_220,
                StyleNumbers.I().DP_120);

        addView(v, layoutParams);
        MethodBean.setTextViewSize_28((TextView) (v.findViewById(R.id.tv_video_end)));

        mReplayBtn = (LRTextView) v.findViewById(R.id.replay);
        MethodBean.setTextViewSize_30(mReplayBtn);
        // The listener field is read at tap time, so a listener set after init still gets taps,
        // and taps are ignored while none is set.
        mReplayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReplayClickListener != null) {
                    mOnReplayClickListener.onReplay();
                }
            }
        });

    }

    @Override
    public void setTheme(Theme theme) {
        // Only the four listed themes change the button. Any other value, including null, leaves
        // its background and text color as they were.
        if(theme == Theme.Blue){
            mReplayBtn.setBackgroundResource(com.aliyun.vodplayer.R.drawable.alivc_rr_bg_blue);
            mReplayBtn.setTextColor(ContextCompat.getColor(getContext(),com.aliyun.vodplayer.R.color.alivc_blue));
        }else if(theme == Theme.Green){
            mReplayBtn.setBackgroundResource(com.aliyun.vodplayer.R.drawable.alivc_rr_bg_green);
            mReplayBtn.setTextColor(ContextCompat.getColor(getContext(),com.aliyun.vodplayer.R.color.alivc_green));
        }else if(theme == Theme.Orange){
            mReplayBtn.setBackgroundResource(com.aliyun.vodplayer.R.drawable.alivc_rr_bg_orange);
            mReplayBtn.setTextColor(ContextCompat.getColor(getContext(),com.aliyun.vodplayer.R.color.alivc_orange));
        }else if(theme == Theme.Red){
            mReplayBtn.setBackgroundResource(com.aliyun.vodplayer.R.drawable.alivc_rr_bg_red);
            mReplayBtn.setTextColor(ContextCompat.getColor(getContext(),com.aliyun.vodplayer.R.color.alivc_red));
        }
    }

    /**
     * 重播监听
     */
    public interface OnReplayClickListener {
        /**
         * Called from the button's click handler, so it runs on the main thread.
         */
        void onReplay();
    }
    /**
     * Passing null turns replay callbacks off again.
     */
    public void setOnReplayClickListener(OnReplayClickListener onReplayClickListener) {
        mOnReplayClickListener = onReplayClickListener;
    }

}
