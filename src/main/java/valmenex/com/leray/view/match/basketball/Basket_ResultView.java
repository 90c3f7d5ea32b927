/*
 * Builds a horizontal strip of day tabs from MethodBean.getLastWeeks(), with one
 * Basket_ResultItemView page per day held in a pager, and forwards the BaseView callbacks to the
 * page of the selected day. Tab clicks and the initial selection both go through selectTab.
 * selectTab moves the isClick flag between tab beans, redraws the strip, loads a page the first
 * time it is shown and syncs the optional external tvSwitch label. strTabList and mViewlist are
 * parallel lists, so index i of one is the tab for page i of the other, and currentTab indexes
 * both.
 */
package valmenex.com.leray.view.match.basketball;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class Basket_ResultView extends BaseView {

    /**
     * Tab beans for the strip; the isClick flag on the selected entry drives the red text colour
     * in the adapter.
     */
    private List<ItemTabBean> strTabList = new ArrayList<>();
    /**
     * One page per tab, in the same order as strTabList; the pager adapter is built on this list.
     */
    private List<BaseView> mViewlist = new ArrayList<>();
    private BaseRecycleViewAdapter<ItemTabBean> tabAdapter;
    private NoScrollViewPager vpResult;
    /**
     * Starts at 0 even though no bean is flagged until selectTab runs, which matters for the early
     * return in selectTab.
     */
    private int currentTab = 0;
    private LRTextView tvSwitch;

    public Basket_ResultView(Activity context) {
        super(context);

        initView();

    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.score_resultview, null);

        RecyclerView rvResult = (RecyclerView) rootView.findViewById(R.id.rvResult);

        MethodBean.setRvHorizontal(rvResult, mContext);

        strTabList.addAll(MethodBean.getLastWeeks());

        if (strTabList.size() > 0) {
            for (int i = 0; i < strTabList.size(); i++) {
                // Every day's page is created up front with the same trailing arguments 1 and 0,
                // but its data is only fetched when its tab is first selected.
                mViewlist.add(new Basket_ResultItemView(mContext, strTabList.get(i), 1, 0));
            }
        }
        tabAdapter = new BaseRecycleViewAdapter<ItemTabBean>(mContext, R.layout.result_tab, strTabList) {
            @Override
            public void convert(BaseViewHolder holder, ItemTabBean itemBean) {

                MethodBean.setViewWidthAndHeightRelativeLayout(holder.getView(R.id.rlResult), style_2.score_tabWidth, 0);
                LRTextView tvRightLine = holder.getView(R.id.tvRightLine);

                MethodBean.setLayoutSize(tvRightLine, style_2.DP_1, style_2.DP_14);

                // The last tab hides its divider so that no separator trails the strip; INVISIBLE
                // keeps its space so tab widths stay equal.
                if (holder.getAdapterPosition() == strTabList.size() - 1) {
                    tvRightLine.setVisibility(View.INVISIBLE);
                } else {
                    tvRightLine.setVisibility(View.VISIBLE);

                }

                LRTextView tvWeek = holder.getView(R.id.tvWeek);

                tvWeek.setText(itemBean.getTitle());


                LRTextView tvDate = holder.getView(R.id.tvDate);

                MethodBean.setLayoutMargin(tvDate, 0, 0, 0, style_2.DP_7);

                // The "今天" tab shows only its title; every other tab also shows its date below.
                if (!TextUtils.isEmpty(itemBean.getTitle()) && itemBean.getTitle().equals("今天")) {
                    tvDate.setVisibility(View.GONE);

                } else {
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(itemBean.getDate());
                }
                // Selected tab text turns red, all others stay dark grey, so each bind must set
                // both colours explicitly because holders are reused.
                if (itemBean.isClick()) {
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

        BaseVpAdapter2 adapter = new BaseVpAdapter2(mViewlist);

        vpResult.setAdapter(adapter);

        // Requires getLastWeeks to have returned at least seven entries. Because currentTab starts
        // at 0, selectTab(6) clears index 0, flags index 6 and loads its page, whereas
        // selectTab(0) here would return early and flag nothing.
        rvResult.scrollToPosition(6);
        selectTab(6);

        MethodBean.setLayoutSize(rvResult, 0, style_2.DP_44);


    }


    private void selectTab(int pos) {
        // Reselecting the current tab or a negative position is ignored, so a repeat click does
        // not redraw or reload anything.
        if (pos == currentTab || pos < 0) {
            return;
        }
        // The old flag is cleared before currentTab moves; otherwise two tabs would stay
        // highlighted.
        strTabList.get(currentTab).setClick(false);
        currentTab = pos;
        strTabList.get(currentTab).setClick(true);

        tabAdapter.notifyDataSetChanged();


        //判断页面是否未加载
        if (!mViewlist.get(currentTab).hasLoad) {
            // Only a page whose hasLoad is still false shows its loading state and fetches; later
            // visits reuse what it already holds.
            mViewlist.get(currentTab).showLoading();
            mViewlist.get(currentTab).initDatas(true);
        }


        vpResult.setCurrentItem(pos);

        // tvSwitch stays null until a parent calls setTvSwitch, so the label sync is skipped until
        // then.
        if (tvSwitch != null) {
            tvSwitch.setText(getAllHotString());
        }

    }

    @Override
    public void initDatas(boolean init) {
        // Reloads only the selected day's page and always passes true, ignoring init.
        mViewlist.get(currentTab).initDatas(true);

    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void saveCurrentScoreTab(boolean needLoad) {
        // Always passes false to the child, whatever needLoad is.
        mViewlist.get(currentTab).saveCurrentScoreTab(false);
    }

    @Override
    public void notiftyAdapter() {
        mViewlist.get(currentTab).notiftyAdapter();
    }

    @Override
    public String getCurrentSelectKey() {
        // Key is title and date joined by a hyphen, e.g. title T and date D give "T-D".
        return strTabList.get(currentTab).getTitle() + "-" + strTabList.get(currentTab).getDate();
    }

    //推送有赛事比分变化时的通知
    public void processLiveMatchScroceChanged(String matchId) {
        // Delegates only when currentTab is a valid index into a non-empty page list.
        if (mViewlist.size() > 0 && currentTab != -1) {
            if (mViewlist.size() > currentTab) {
                mViewlist.get(currentTab).processLiveMatchScroceChanged(matchId);
            }
        }
    }

    @Override
    public void processLiveMatchScroceChanged() {
        if (mViewlist.size() > 0 && currentTab != -1) {
            if (mViewlist.size() > currentTab) {
                mViewlist.get(currentTab).processLiveMatchScroceChanged();
            }
        }
    }

    @Override
    public void notifyData() {
        if (mViewlist.size() > 0) {
            // Unlike the score callbacks, every page is notified here, not only the selected one,
            // and the strip is then redrawn.
            for (BaseView view : mViewlist) {
                view.notifyData();
            }
        }

        if (tabAdapter != null) {
            tabAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void switchAllHot(String hot) {
        // The base class handles the switch first, then the selected page receives the same value.
        super.switchAllHot(hot);
        if (mViewlist.size() > 0 && currentTab != -1) {
            if (mViewlist.size() > currentTab) {
                mViewlist.get(currentTab).switchAllHot(hot);
            }
        }

    }

    @Override
    public String getAllHotString() {
        // Falls back to the base class label when no valid page is selected.
        if (mViewlist.size() > 0 && currentTab != -1) {
            if (mViewlist.size() > currentTab) {
                return mViewlist.get(currentTab).getAllHotString();
            }
        }
        return super.getAllHotString();
    }

    public void setTvSwitch(LRTextView tvSwitch) {
        this.tvSwitch = tvSwitch;
    }

    @Override
    public void processLiveMatchRemove(String matchId) {
        super.processLiveMatchRemove(matchId);
        // Removals and additions reach every day's page so unselected pages stay in step with the
        // push data.
        for (BaseView view : mViewlist) {
            view.processLiveMatchRemove(matchId);
        }
    }

    @Override
    public void processLiveMatchAdd(String matchId) {
        super.processLiveMatchAdd(matchId);
        for (BaseView view : mViewlist) {
            view.processLiveMatchAdd(matchId);
        }
    }
}
