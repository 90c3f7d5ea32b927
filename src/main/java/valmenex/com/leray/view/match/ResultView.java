/*
 * Builds a horizontal strip of date tabs from MethodBean_2.getLastWeeks() above a
 * NoScrollViewPager that holds one ResultItemView per date, all for the same sport type. Tapping a
 * tab goes through selectTab, which moves the highlight flag between tab beans, starts the page's
 * first load and switches the pager. Tabs and pages share positions, so both lists must keep the
 * same length and order.
 */
package valmenex.com.leray.view.match;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.adapter.BaseVpAdapter2;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.view.NoScrollViewPager;
import com.norrilin.nnleraylib.bean.menu.ItemTabBean;
import valmenex.com.leray_new.util.MethodBean_2;

public class ResultView extends BaseView {


    private List<ItemTabBean> strTabList = new ArrayList<>();
    private List<BaseView> mViewlist = new ArrayList<>();
    private BaseRecycleViewAdapter<ItemTabBean> tabAdapter;
    private NoScrollViewPager vpResult;
    /**
     * Starts at 0, so the first selectTab call clears tab 0's flag before setting the new one.
     */
    private int currentTab = 0;//当前选中标签坐标
    private int mSportType = 0;//当前是那种运动（足球或者篮球）

    public ResultView(Activity context, int mSportType) {
        super(context);
        this.mSportType = mSportType;
        initView();
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.score_resultview, null);
        RecyclerView rvResult = rootView.findViewById(R.id.rvResult);
        MethodBean.setRvHorizontal(rvResult, mContext);

        // One page per date, created in tab order with showModel 0; no page fetches anything until
        // it is selected.
        strTabList.addAll(MethodBean_2.getLastWeeks());
        if (strTabList.size() > 0) {
            for (int i = 0; i < strTabList.size(); i++) {
                mViewlist.add(new ResultItemView(mContext, strTabList.get(i).getNetDate(), mSportType, 0));
            }
        }
        tabAdapter = new BaseRecycleViewAdapter<ItemTabBean>(mContext, R.layout.result_tab, strTabList) {
            @Override
            public void convert(BaseViewHolder holder, ItemTabBean bean) {
                // Each tab takes the width style.score_tabWidth; the divider on its right is
                // hidden only on the last tab.
                MethodBean.setViewWidthAndHeightRelativeLayout((RelativeLayout) holder.getView(R.id.rlResult), style.score_tabWidth, 0);
                TextView tvRightLine = (TextView) holder.getView(R.id.tvRightLine);
                if (holder.getAdapterPosition() == strTabList.size() - 1) {
                    tvRightLine.setVisibility(View.INVISIBLE);
                } else {
                    tvRightLine.setVisibility(View.VISIBLE);
                }
                TextView tvWeek = (TextView) holder.getView(R.id.tvWeek);
                tvWeek.setText(bean.getTitle());
                TextView tvDate = (TextView) holder.getView(R.id.tvDate);
                // The tab titled 今天 shows its title alone; every other tab also shows its date.
                if (bean.getTitle().equals("今天")) {
                    tvDate.setVisibility(View.GONE);
                } else {
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(bean.getDate());
                }
                // The click flag set by selectTab chooses the red highlight or the normal text
                // color.
                if (bean.isClick()) {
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
        vpResult = rootView.findViewById(R.id.vpResult);
        BaseVpAdapter2 adapter = new BaseVpAdapter2(mViewlist);
        vpResult.setAdapter(adapter);
        // Tab 6 is scrolled to and selected first, which needs at least seven dates. Example:
        // currentTab moves from 0 to 6, tab 6 turns red and its page loads.
        rvResult.scrollToPosition(6);
        selectTab(6);
    }

    /**
     * Re-selecting the current tab returns early, with no reload or redraw. A page loads only
     * while its hasLoad is false; after that, returning to its tab just switches the pager.
     */
    private void selectTab(int position) {
        if (position == currentTab) {
            return;
        }
        strTabList.get(currentTab).setClick(false);
        currentTab = position;
        strTabList.get(currentTab).setClick(true);
        tabAdapter.notifyDataSetChanged();
        if (!mViewlist.get(position).hasLoad) {
            mViewlist.get(position).showLoading();
            mViewlist.get(position).initDatas(true);
        }
        vpResult.setCurrentItem(position);
    }


    @Override
    public View getView() {
        return rootView;
    }
}
