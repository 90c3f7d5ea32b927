/*
 * Shows a match-filter screen: a horizontal tab strip above a ViewPager that holds one
 * FindScoreSelectView page per tab, with the tab set chosen by the sport type passed in the
 * intent. Clicking a tab moves the pager, and every page change goes through selectTab, which
 * moves the highlight flag in the tab list and calls initDatas on the new page. A cache entry,
 * looked up by the sport type as a string, brings the screen back to the page chosen earlier once
 * the pager has had its first layout. Callers start it through lauch, so the result comes back
 * under REQUESTCODE.
 */
package valmenex.com.leray.find.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.bean.menu.ItemTabBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveVpAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import valmenex.com.leray.find.view.FindScoreSelectView;
import valmenex.com.leray.util.FindSaveMapUtils;

/**
 * 功能   : 赛事筛选
 */
public class FindScoreSelectActivity extends BaseActivity {
    private List<ItemTabBean> mTabList = new ArrayList<>();
    private BaseRecycleViewAdapter<ItemTabBean> tabAdapter;
    private List<BaseView> mViewList = new ArrayList<>();
    private ViewPager vpSelect;
    private int mSportType = 0;//0：足球;1:篮球
    /**
     * Cache key, set in onCreate to the sport type as text, for example "0" for football; each
     * page also receives it.
     */
    private String currentKey = "";
    private FindSaveMapUtils.CacheBean cacheBean;
    /**
     * Index of the highlighted tab; selectTab uses it to clear the old flag before setting the new
     * one.
     */
    private int currentPos = 0;
    public static final int REQUESTCODE = 316;

    /**
     * Starts the screen for a result, so the caller's onActivityResult sees request code 316
     * together with whatever result this screen sets.
     */
    public static void lauch(BaseActivity fragmentActivity, int type) {
        Intent intent = new Intent(fragmentActivity, FindScoreSelectActivity.class);
        intent.putExtra("sportType", type);
        fragmentActivity.startActivityForResult(intent, REQUESTCODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_select);
        mSportType = getIntent().getIntExtra("sportType", 0);
        currentKey = mSportType + "";
        // initView must run before selectTab(0), because selectTab needs the filled tab list, the
        // page list and tabAdapter.
        initView();
        // Highlights the first tab and initializes its page on every launch; a cached page is
        // restored later, in the layout listener.
        selectTab(0);
    }

    private void initView() {
        titleBar = findViewById(R.id.barScoreSelectHeader);
        titleBar.setTitle("赛事筛选");
        titleBar.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.autoSize();
        // Any non-zero type gets the four basketball tabs, and 0 gets the five football tabs; the
        // page count follows the tab count.
        if (mSportType != 0) {
            mTabList.add(new ItemTabBean("全部", false, ""));
            mTabList.add(new ItemTabBean("NBA", false, ""));
            mTabList.add(new ItemTabBean("CBA", false, ""));
            mTabList.add(new ItemTabBean("竞彩", false, ""));
        } else {
            mTabList.add(new ItemTabBean("全部", false, ""));
            mTabList.add(new ItemTabBean("一级", false, ""));
            mTabList.add(new ItemTabBean("竞彩", false, ""));
            mTabList.add(new ItemTabBean("北单", false, ""));
            mTabList.add(new ItemTabBean("足彩", false, ""));
        }
        // Each page gets its own tab index i and the shared cache key, so pages and tabs line up
        // one to one by position.
        for (int i = 0; i < mTabList.size(); i++) {
            FindScoreSelectView view =
                    new FindScoreSelectView(mContext, mSportType, mTabList.get(i).getTitle(), currentKey, i);
            mViewList.add(view);
        }
        cacheBean = FindSaveMapUtils.allCaches.get(currentKey);
        // The cached index goes straight into mViewList, so it must be below this sport's tab
        // count (4 or 5).
        if (cacheBean != null) {
            mViewList.get(cacheBean.getCurrentIndex()).sxData();
        }
        RecyclerView rvTab = findViewById(R.id.rvTab);
        MethodBean.setRvHorizontalNoScroll(rvTab, mContext);

        rvTab.setAdapter(tabAdapter = new BaseRecycleViewAdapter<ItemTabBean>(mContext, R.layout.score_select_tab,
                mTabList) {
            @Override
            public void convert(BaseViewHolder holder, ItemTabBean d) {
                // Each tab is a fifth of the shorter screen side, so the five football tabs fill
                // it exactly; for example, a 1080 by 1920 screen gives 216-pixel tabs.
                MethodBean.setViewWidthAndHeightRelativeLayout((RelativeLayout) holder.getView(R.id.rlScoreTab),
                        Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) / 5, 0);
                LRTextView lrTextViewName = (LRTextView) holder.getView(R.id.tvName);
                LRTextView lrTextViewColor = (LRTextView) holder.getView(R.id.tvColor);
                lrTextViewName.setText("");
                lrTextViewName.setText(d.getTitle());

                // The click flag set in selectTab decides whether the underline shows and whether
                // the title is dark or grey.
                if (d.isClick()) {
                    lrTextViewColor.setVisibility(View.VISIBLE);
                    lrTextViewName.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                } else {
                    lrTextViewColor.setVisibility(View.INVISIBLE);
                    lrTextViewName.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                }


            }
        });
        tabAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(final View view, int postion) {
                // Tab clicks only move the pager; the highlighting happens when onPageSelected
                // calls selectTab.
                vpSelect.setCurrentItem(postion);
            }
        });

        vpSelect = findViewById(R.id.vpSelect);

        LiveVpAdapter mLiveVpAdapter = new LiveVpAdapter(mViewList);
        vpSelect.setAdapter(mLiveVpAdapter);
        vpSelect.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so the restore below runs only on the first layout.
                vpSelect.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (cacheBean == null) {
                    return;
                }
                // Setting the pager to the page it already shows does not fire onPageSelected, so
                // index 0 is selected directly instead.
                if (cacheBean.getCurrentIndex() == 0) {
                    selectTab(0);
                } else {
                    vpSelect.setCurrentItem(cacheBean.getCurrentIndex());
                }

            }
        });


        vpSelect.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void selectTab(int position) {
        // Clears the previous tab's flag before moving, so only one tab stays flagged; on the
        // first call, both positions are tab 0.
        mTabList.get(currentPos).setClick(false);
        currentPos = position;
        mTabList.get(currentPos).setClick(true);
        // Redraws the whole strip, because two items changed.
        tabAdapter.notifyDataSetChanged();

        mViewList.get(position).initDatas();
    }

}
