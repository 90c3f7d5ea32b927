/*
 * Shows a football schedule screen as a horizontal strip of date tabs above a non-swiping pager,
 * with one Foot_ComItemView page per tab built from MethodBean.getNextWeeks(). Tapping a tab calls
 * selectTab, which moves the highlight, loads that page's data on its first visit, pages the pager
 * and refreshes the optional switch label. currentTab is the shared state: most overrides forward
 * only to the page at currentTab, while notifyData and the live-match add and remove calls go to
 * every page. The constructor builds everything and runs selectTab(0) before the object is
 * returned.
 */
package valmenex.com.leray.view.match.football;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrilin.nnleraylib.adapter.BaseVpAdapter2;
import com.norrilin.nnleraylib.bean.menu.ItemTabBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;

/**
 * 足球-赛程
 */
public class Foot_CompletionView extends BaseView {

    /**
     * Adapter for the tab strip; it binds straight from strTabList, so the isClick flags set in
     * selectTab decide each tab's colours on the next rebind.
     */
    private BaseRecycleViewAdapter<ItemTabBean> tabAdapter;

    private NoScrollViewPager vpResult;
    private LRTextView tvSwitch;

    /**
     * Tabs and pages are parallel lists: page i in mViewlist is built from tab i, so one index
     * selects both.
     */
    private List<ItemTabBean> strTabList = new ArrayList<>();
    private List<BaseView> mViewlist = new ArrayList<>();

    /**
     * -1 means no tab chosen yet; the first selectTab call treats it as 0 so that clearing the old
     * highlight has a valid index.
     */
    private int currentTab = -1;

    public Foot_CompletionView(Activity mContext) {
        super(mContext);
        initView();
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.score_completionview, null);

        RecyclerView rvResult = (RecyclerView) rootView.findViewById(R.id.rvResult);
        MethodBean.setRvHorizontal(rvResult, mContext);
        strTabList.addAll(MethodBean.getNextWeeks());
        if (strTabList.size() > 0) {
            for (int i = 0; i < strTabList.size(); i++) {
                // One page per tab, each given its tab bean and 0.
                mViewlist.add(new Foot_ComItemView(mContext, strTabList.get(i),0));
            }
        }

        tabAdapter = new BaseRecycleViewAdapter<ItemTabBean>(mContext, R.layout.result_tab, strTabList) {
            @Override
            public void convert(BaseViewHolder holder, final ItemTabBean item) {
                View rlResult = holder.getView(R.id.rlResult);
                MethodBean.setViewWidthAndHeightRelativeLayout(rlResult, style_2.score_tabWidth, 0);

                LRTextView tvRightLine = holder.getView(R.id.tvRightLine);
                MethodBean.setLayoutSize(tvRightLine, style_2.DP_1, style_2.DP_14);
                // The divider is hidden only after the last tab; INVISIBLE rather than GONE keeps
                // that tab the same width as the others.
                if (holder.getAdapterPosition() == strTabList.size() - 1) {
                    tvRightLine.setVisibility(View.INVISIBLE);
                } else {
                    tvRightLine.setVisibility(View.VISIBLE);
                }

                LRTextView tvWeek = holder.getView(R.id.tvWeek);
                tvWeek.setText(item.getTitle());

                LRTextView tvDate = holder.getView(R.id.tvDate);
                MethodBean.setLayoutMargin(tvDate, 0, 0, 0, style_2.DP_7);
                // The tab titled exactly "今天" shows only its title; every other tab also shows its
                // date.
                if (item.getTitle().equals("今天")) {
                    tvDate.setVisibility(View.GONE);
                } else {
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(item.getDate());
                }

                // The selected tab's text is drawn in color_fe0000, all others in color_323232.
                if (item.isClick()) {
                    tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                    tvWeek.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                } else {
                    tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_323232));
                    tvWeek.setTextColor(ContextCompat.getColor(mContext, R.color.color_323232));
                }
            }
        };
        tabAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectTab(position);
            }
        });
        rvResult.setAdapter(tabAdapter);

        vpResult = (NoScrollViewPager) rootView.findViewById(R.id.vpResult);
        // The pager adapter is given the same mViewlist, so pager item i is the page for tab i.
        BaseVpAdapter2 adapter = new BaseVpAdapter2(mViewlist);
        vpResult.setAdapter(adapter);

        // With currentTab at -1 this clears tab 0, then marks tab 0 and loads its page.
        selectTab(0);

        MethodBean.setLayoutSize(rvResult, 0, style_2.DP_44);
    }

    private void selectTab(int position) {
        // Tapping the tab already shown does nothing, so its page is not reloaded.
        if (position == currentTab) return;
        if (currentTab == -1) currentTab = 0;
        strTabList.get(currentTab).setClick(false);
        currentTab = position;
        strTabList.get(position).setClick(true);
        // A full rebind repaints both the old and the new tab so their colours swap.
        tabAdapter.notifyDataSetChanged();
        // Runs after currentTab moves, so it reaches the newly chosen page.
        processLiveMatchScroceChanged();
        // hasLoad gates the first load: only a page not yet loaded shows its loading state and
        // fetches with initDatas(true).
        if (!mViewlist.get(position).hasLoad) {
            mViewlist.get(position).showLoading();
            mViewlist.get(position).initDatas(true);
        }
        vpResult.setCurrentItem(position);
        // tvSwitch can only be set through setTvSwitch after construction, so it is still null
        // during the constructor's selectTab(0).
        if (tvSwitch != null) {
            tvSwitch.setText(getAllHotString());
        }
    }

    @Override
    public void initDatas(boolean l) {
        // Reloads only the visible page; the argument is ignored and true is always passed.
        mViewlist.get(currentTab).initDatas(true);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void saveCurrentScoreTab(boolean load) {
        mViewlist.get(currentTab).saveCurrentScoreTab(false);
    }

    @Override
    public void notiftyAdapter() {
        mViewlist.get(currentTab).notiftyAdapter();
    }

    @Override
    public String getCurrentSelectKey() {
        // Joins the current tab's title and date with "-", so a tab titled A dated B gives "A-B".
        return strTabList.get(currentTab).getTitle() + "-" + strTabList.get(currentTab).getDate();
    }

    @Override
    public void processLiveMatchScroceChanged(String id) {
        // Forwards only when currentTab indexes an existing page, so calls made with no pages or
        // before a tab is chosen are dropped.
        if (mViewlist != null && mViewlist.size() > 0 && currentTab != -1 && mViewlist.size() > currentTab) {
            mViewlist.get(currentTab).processLiveMatchScroceChanged(id);
        }
    }

    @Override
    public void processLiveMatchScroceChanged() {
        if (mViewlist != null && mViewlist.size() > 0 && currentTab != -1 && mViewlist.size() > currentTab) {
            mViewlist.get(currentTab).processLiveMatchScroceChanged();
        }
    }

    @Override
    public void notifyData() {
        // Every page is refreshed, not only the visible one, and then the tab strip is rebound.
        if (mViewlist != null && mViewlist.size() > 0) {
            for (BaseView mView : mViewlist) {
                mView.notifyData();
            }
        }
        if (tabAdapter != null) tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void switchAllHot(String data) {
        // The base state is updated first, then only the visible page receives the same value.
        super.switchAllHot(data);
        if (mViewlist != null && mViewlist.size() > 0 && currentTab != -1 && mViewlist.size() > currentTab) {
            mViewlist.get(currentTab).switchAllHot(data);
        }
    }

    @Override
    public String getAllHotString() {
        // The label comes from the visible page when one exists, otherwise from the base class.
        if (mViewlist != null && mViewlist.size() > 0 && currentTab != -1 && mViewlist.size() > currentTab) {
            return mViewlist.get(currentTab).getAllHotString();
        }
        return super.getAllHotString();
    }

    public void setTvSwitch(LRTextView tvSwitch) {
        this.tvSwitch = tvSwitch;
    }

    @Override
    public void processLiveMatchRemove(String matchId) {
        super.processLiveMatchRemove(matchId);
        // Unlike score changes, removals reach every page, so hidden pages stay in step.
        for (BaseView mView : mViewlist) {
            mView.processLiveMatchRemove(matchId);
        }
    }

    @Override
    public void processLiveMatchAdd(String matchId) {
        super.processLiveMatchAdd(matchId);
        // Additions likewise go to every page, after the base class handles them.
        for (BaseView mView : mViewlist) {
            mView.processLiveMatchAdd(matchId);
        }
    }
}
