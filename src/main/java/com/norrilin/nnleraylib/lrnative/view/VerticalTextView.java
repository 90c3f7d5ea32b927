/*
 * Rotates a list of titles through a TextSwitcher, one line at a time, with slide-up animations.
 * setTextList fills the list, setAnimTime installs the view factory, shows the first title and
 * sets the animations, and setTextStillTime sets the dwell time and creates the Handler.
 * startAutoScroll needs that Handler, and the ticks need the factory views. Each tick of myTimer
 * advances currentId around the list and sets the next title, converted by
 * ExpressionUtil.changeJ2F when the stored textType is 2. stopAutoScroll only sets a flag that the
 * next tick reads; that tick then clears the list and calls the stop listener.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class VerticalTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private Context mContext;
    private float mTextSize = 14;
    private int mPadding = 0;
    private int textColor = Color.parseColor("#111111");
    /**
     * -1 means no title has been shown since the list was set; the first tick turns it into 0, and
     * clicks are ignored while it is -1.
     */
    private int currentId = -1;
    /**
     * Delay between ticks in milliseconds.
     */
    private long mInterval = 1000;
    private List<DisplayDatas> textList;
    private boolean isStop = false;
    private boolean isStart = false;

    // 自动滚动的起始标识
    private final static int FLAG_START_AUTO_SCROLL = 0;
    // 自动滚动的停止标识
    private final static int FLAG_STOP_AUTO_SCROLL = 1;
    /**
     * Created only by setTextStillTime; startAutoScroll dereferences it, so that call must come
     * first.
     */
    private Handler handler;

    private OnStopListener onStopListener;
    private OnItemClickListener itemClickListener;

    private Runnable myTimer = new Runnable() {
        @Override
        public void run() {
            if (handler != null && myTimer != null) {
                // Drops any queued tick so only one chain runs: if startAutoScroll is called
                // twice, the first tick to run removes the other.
                handler.removeCallbacks(myTimer);
            }
            //元素个数大于0
            if (textList.size() > 0) {
                // Wraps around the list: with three titles, currentId goes 0, 1, 2, 0.
                currentId = (currentId + 1) % textList.size();
                SharePreUtil preUtil = new SharePreUtil(getContext());
                // Read from preferences on each tick, defaulting to 1.
                int textType = preUtil.getValue("textType", 1);
                TextView textView = (TextView) VerticalTextView.this.getNextView();
                // Re-applies color and size, so values from setText(float, int) reach views made
                // earlier.
                textView.setTextColor(textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
                if (textType == 2) {
                    VerticalTextView.this.setText(ExpressionUtil.changeJ2F(textList.get(currentId).getTitle()));
                } else {
                    VerticalTextView.this.setText(textList.get(currentId).getTitle());
                }
            }

            // After stopAutoScroll, the pending tick still shows one more title before this branch
            // clears the list, resets currentId to 0 and notifies the listener.
            if (!isStop) {
                handler.postDelayed(myTimer, mInterval);
            } else {
                currentId = 0;
                textList.clear();
                if (onStopListener != null) {
                    onStopListener.stop(VerticalTextView.this);
                }
            }

        }
    };

    public VerticalTextView(Context context) {
        // Chains to the two-argument constructor, which creates textList.
        this(context, null);
        this.mContext = context;
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        textList = new ArrayList<>();
    }

    /**
     * 设置默认显示字体属性
     * textSize : 字体大小
     * textColor  : 字体颜色
     */
    public void setText(float textSize, int textColor) {
        // Only stores the values; they take effect on the next tick, setAnimTime or makeView.
        this.mTextSize = textSize;
        this.textColor = textColor;
    }

    /**
     * 设置动画播放时间和距离
     */
    public void setAnimTime(long inAndOutDuration, float offset) {
        // Creates the switcher's child views, which getNextView below and each tick rely on.
        setFactory(this);
        if (textList != null && textList.size() > 0) {
            SharePreUtil preUtil = new SharePreUtil(getContext());
            int textType = preUtil.getValue("textType", 1);
            TextView textView = (TextView) getNextView();
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
            if (textType == 2) {
                VerticalTextView.this.setText(ExpressionUtil.changeJ2F(textList.get(0).getTitle()));
            } else {
                VerticalTextView.this.setText(textList.get(0).getTitle());
            }
        }
        // Incoming text starts offset pixels below and slides into place; outgoing text moves
        // offset pixels up. With offset 50, each slides 50 pixels over inAndOutDuration.
        Animation in = new TranslateAnimation(0, 0, offset, 0);
        in.setDuration(inAndOutDuration);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new TranslateAnimation(0, 0, 0, -offset);
        out.setDuration(inAndOutDuration);
        out.setInterpolator(new AccelerateInterpolator());

        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 设置文字停留时间
     */
    public void setTextStillTime(long time) {
        this.mInterval = time;
        // Each call makes a new Handler for later posts.
        handler = new Handler();
    }

    /**
     * 设置显示文字
     */
    public void setTextList(List<DisplayDatas> list) {
        // Copies the items, so later changes to the caller's list do not affect the rotation;
        // resetting to -1 makes the next tick show the first item.
        textList.clear();
        textList.addAll(list);
        currentId = -1;
    }


    /**
     * 运行自动滚动
     */
    public void startAutoScroll() {
        isStart = true;
        isStop = false;
        handler.postDelayed(myTimer, 0);
    }

    /**
     * Set by startAutoScroll; stopAutoScroll leaves it true.
     */
    public boolean isStart() {
        return isStart;
    }

    /**
     * 停止自动滚动
     */
    public void stopAutoScroll(OnStopListener onStopListener) {
        // Only flags the stop; the running tick loop finishes it.
        this.onStopListener = onStopListener;
        isStop = true;
    }

    public interface OnStopListener {
        void stop(VerticalTextView stopView);
    }


    @Override
    public View makeView() {
        // The switcher calls this for each child view; a click on any child reports currentId, the
        // index of the title last set.
        LRTextView t = new LRTextView(mContext);
        t.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        t.setMaxLines(1);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemClickListener != null && currentId != -1) {
                    itemClickListener.onItemClick(currentId);
                }
            }
        });
        MethodBean.setTextViewSize_22(t);
        return t;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int id);
    }

}
