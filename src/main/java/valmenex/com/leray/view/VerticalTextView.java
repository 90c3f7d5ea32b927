/*
 * Shows DisplayDatas titles one at a time, sliding each new title up into place on a timer.
 * Callers set the text colour first. setAnimTime then installs the view factory and the
 * animations. setTextStillTime sets the interval and creates the Handler, setTextList loads the
 * data, and startAutoScroll starts posting myTimer. Each tick moves currentId on cyclically and
 * shows that title, and a tap on the shown line reports currentId to the item click listener.
 */
package valmenex.com.leray.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class VerticalTextView extends TextSwitcher implements
        ViewSwitcher.ViewFactory {
    private List<DisplayDatas> textList;// 要滚动的数据源
    private Context mContext;
    private float mTextSize = 14f;// 字体大小
    private int mPadding = 0;// 文字内边距
    private int textColor = Color.parseColor("#111111");


    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        textList = new ArrayList<DisplayDatas>();
    }

    /**
     * Stored for makeView, which reads textColor when the factory builds the two child views, so
     * call this before setAnimTime.
     */
    public void setText(float corpusTextSize, int corpusTextPadding, int textColor) {
        mTextSize = corpusTextSize;
        mPadding = corpusTextPadding;
        this.textColor = textColor;
    }

    public boolean isStart() {
        return isStart;
    }

    public VerticalTextView(Context context) {
        this(context, null);
        mContext = context;
    }

    /**
     * height is the travel distance. New text enters from height below and old text leaves to
     * height above, so height 40 slides 40 to 0 and 0 to -40. The first title shows at once if the
     * list is already loaded.
     */
    public void setAnimTime(long animDuration, float height) {

        setFactory(this);
        if (textList != null && textList.size() > 0)
            setText(textList.get(0).getTitle());
        Animation in = new TranslateAnimation(0f, 0f, height, 0f);
        in.setDuration(animDuration);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new TranslateAnimation(0f, 0f, 0f, -height);
        out.setDuration(animDuration);
        out.setInterpolator(new AccelerateInterpolator());
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Must run before startAutoScroll, because it creates the Handler that posts myTimer.
     */
    public void setTextStillTime(long time) {
        mInterval = time;
        handler = new Handler();
    }

    public void setTextList(List<DisplayDatas> lines) {
        textList.clear();
        textList.addAll(lines);
        // Reset so the first tick shows index 0.
        currentId = -1;
    }

    private static final int FLAG_START_AUTO_SCROLL = 0;// 开启滚动
    private static final int FLAG_STOP_AUTO_SCROLL = 1;// 停止滚动

    private int currentId = -1;// 开始上下滚动数据的ID
    private long mInterval = 1000L; // 滚动间隔时间
    private boolean isStop = false;
    private boolean isStart = false;

    public void startAutoScroll() {
        isStart = true;
        isStop = false;
        handler.postDelayed(myTimer, mInterval);
    }

    public void stopAutoScroll(OnStopListener onStopListener) {
        this.onStopListener = onStopListener;
        // Stopping is lazy: the pending tick still runs once, shows the next title, then clears
        // the list and calls the listener.
        isStop = true;
    }

    private Handler handler;
    // 定时切换到下一条数据，停止时清空数据并通知监听
    private Runnable myTimer = new Runnable() {
        public void run() {
            if (handler != null && myTimer != null) {
                // Drops any other pending post, for example after startAutoScroll was called
                // twice, so only one chain keeps ticking.
                handler.removeCallbacks(myTimer);
            }
            if (textList.size() > 0) {
                // Wraps around: with 3 items, currentId goes 0, 1, 2, 0.
                currentId = (currentId + 1) % textList.size();
                setText(textList.get(currentId).getTitle());
            }

            if (!isStop) {
                handler.postDelayed(myTimer, mInterval);
            } else {
                currentId = 0;
                textList.clear();
                if (onStopListener != null)
                    onStopListener.stop(VerticalTextView.this);
            }
        }
    };

    public interface OnStopListener {
        void stop(VerticalTextView view);
    }

    private OnStopListener onStopListener;

    @Override
    public View makeView() {
        final LRTextView t = new LRTextView(mContext);
        final LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        t.setLayoutParams(params);
        t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        t.setMaxLines(2);
        t.setTextColor(textColor);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // currentId -1 means no tick has shown a title since the list was set, so no click
                // is reported.
                if (itemClickListener != null && currentId != -1)
                    itemClickListener.onItemClick(currentId);
            }
        });
        MethodBean.setTextViewSize_22(t);
        return t;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int id);
    }
}
