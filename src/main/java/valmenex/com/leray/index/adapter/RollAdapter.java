/*
 * Drives an auto-scrolling banner: one page view per item is inflated up front, and subclasses
 * fill each page through loadImage. setStartRoll attaches a page listener and posts a runnable
 * that moves to the next page, wrapping to page 0 after the last. Each page change moves the
 * highlighted dot and updates the title. setPoint must run before any page change, because
 * onPageSelected always notifies its dot adapter; setTitle is needed only for titles. stop cancels
 * the pending move and keeps idle states from scheduling a new one.
 */
package valmenex.com.leray.index.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * 轮播图适配器
 */
public abstract class RollAdapter<T> extends PagerAdapter {

    /**
     * Starts empty, so onPageSelected skips the title while setTitle has not been called.
     */
    private List<DisplayDatas> strList = new ArrayList<>();
    private List<T> mList;
    private TextView tvTitle;
    private RecyclerView gvPoint;
    /**
     * Holds one flag per item, true only at index 0. It is the dot adapter's data, so setting
     * flags and notifying redraws the dots.
     */
    private List<Boolean> clickPoint = new ArrayList<>();
    private BaseRecycleViewAdapter<Boolean> rvBaseRv;
    private List<View> mViewList = new ArrayList<>();
    private int index = 0;
    private int lastPoint = 0;
    private boolean isStop = false;
    private ViewGroup mViewGroup;
    private ViewPager mViewpager;
    /**
     * Each run schedules nothing new; the next move is posted when the pager settles back to idle.
     * Example with 3 items and index 2: lastPoint becomes 2, index becomes 3 % 3 = 0, and the
     * pager returns to page 0.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null && runnable != null) {
                mHandler.removeCallbacks(runnable);
            }
            lastPoint = index % mList.size();
            index++;
            index = index % mList.size();
            mViewpager.setCurrentItem(index);
        }
    };
    private MyHandler mHandler = new MyHandler();

    /**
     * Adds no behaviour to Handler. Because it is built without a Looper argument, the adapter
     * must be constructed on a thread that has one, such as the main thread.
     */
    public class MyHandler extends Handler {

        public MyHandler() {
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    public RollAdapter(Context mContext, List<T> mList) {
        this.mList = mList;

        // A null or empty list leaves both the dot flags and the page views empty.
        if (this.mList != null && this.mList.size() > 0) {
            for (int i = 0; i < this.mList.size(); i++) {
                if (i == 0) {
                    clickPoint.add(true);
                } else {
                    clickPoint.add(false);
                }
            }
        }

        if (this.mList != null && this.mList.size() != 0) {
            for (int i = 0; i < this.mList.size(); i++) {
                final View view = LayoutInflater.from(mContext).inflate(R.layout.rollpicview, null, false);
                // The cast means T must be DisplayDatas or a subtype; any other element type
                // throws ClassCastException here.
                final DisplayDatas itemData = (DisplayDatas) this.mList.get(i);
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // A page whose item has no content id ignores taps.
                        if (TextUtils.isEmpty(itemData.getContentid())) {
                            return;
                        }

                        OperationManagementTools.jumpToView(mContext, itemData);
                    }
                });
                mViewList.add(view);
            }
        }
    }

    public void stop() {
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
        isStop = true;
    }


    public int getCount() {
        return this.mList == null ? 0 : this.mList.size();
    }

    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // getCount equals the list size, so positions here are already in range and match the
        // modulo used in instantiateItem.
        container.removeView(mViewList.get(position));
    }

    public Object instantiateItem(ViewGroup container, int position) {
        if (this.mViewGroup == null) {
            this.mViewGroup = container;
        }
        // loadImage runs every time the pager recreates a page, so a page's image is reloaded
        // after its view is destroyed and added again.
        loadImage(mViewList.get(position % mList.size()), position % mList.size(), mList.get(position % mList.size()));
        container.addView(mViewList.get(position % mList.size()));

        return mViewList.get(position % mList.size());
    }

    public void setStartRoll(ViewPager viewpager) {
        if (viewpager == null) {
            return;
        }
        this.mViewpager = viewpager;
        this.isStop = false;

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Syncing index with swipes makes the next automatic move continue from the page
                // the user left.
                index = position;
                // Clears the previous dot before lighting the new one, so exactly one dot stays
                // highlighted.
                clickPoint.set(lastPoint % mList.size(), false);
                lastPoint = position;
                clickPoint.set(lastPoint % mList.size(), true);

                rvBaseRv.notifyDataSetChanged();
                if (strList != null && strList.size() > 0)
                    tvTitle.setText(strList.get(position % mList.size()).getTitle());
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is idle and 1 is dragging; settling (2) is left alone. Each settle
                // schedules the next move 3000 ms later, and a drag cancels it so the banner does
                // not move under the finger.
                switch (state) {
                    case 0:
                        if (isStop) {
                            return;
                        }
                        if (mHandler != null && runnable != null) {
                            mHandler.removeCallbacks(runnable);
                        }
                        mHandler.postDelayed(runnable, 3000);
                        break;
                    case 1:
                        if (mHandler != null && runnable != null) {
                            mHandler.removeCallbacks(runnable);
                        }
                        break;
                }
            }
        });

        // The listener is attached even for an empty list, but no first move is posted.
        if (this.mList == null || this.mList.size() == 0) {
            return;
        }
        // Starts the cycle; later moves are posted by the idle case above.
        mHandler.postDelayed(runnable, 3000L);
    }

    /**
     * s is the page view, and index is the item's position in the list.
     */
    public abstract void loadImage(View s, int index, T itemData);

    public void setTitle(TextView tvTitle, List<DisplayDatas> strList) {
        MethodBean_2.setTextViewSize_28(tvTitle);
        if (strList != null && strList.size() > 0)
            tvTitle.setText(strList.get(0).getTitle());
        this.tvTitle = tvTitle;
        this.strList = strList;
    }

    public void setPoint(RecyclerView gvPoint) {
        this.gvPoint = gvPoint;
        MethodBean.setRvHorizontal(this.gvPoint, this.gvPoint.getContext());
        // Every dot uses the same drawable; the selected dot is drawn at full alpha and the others
        // at 0.4.
        rvBaseRv = new BaseRecycleViewAdapter<Boolean>(this.gvPoint.getContext(), R.layout.point, clickPoint) {
            @Override
            public void convert(BaseViewHolder holder, Boolean o) {
                NaImageView iv = holder.getView(R.id.ivPoint);
                MethodBean.setViewMarginWithRelative(true, iv, StyleNumbers.getInstance().roll_point_size, StyleNumbers.getInstance().roll_point_size, 0, 0, 10, 0);
                if (o) {
                    iv.loadImageQuickly("", R.drawable.point);
                    iv.setAlpha(1f);
                } else {
                    iv.loadImageQuickly("", R.drawable.point);
                    iv.setAlpha(0.4f);
                }
            }
        };
        this.gvPoint.setAdapter(rvBaseRv);
    }
}
