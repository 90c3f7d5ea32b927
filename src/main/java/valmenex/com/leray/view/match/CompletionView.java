/*
 * Shows a horizontal strip of date tabs above a pager with one result page per tab, both built
 * from the list that MethodBean_2.getNextWeeks() returns. A tab's index equals its page's index.
 * Selecting a tab marks it, redraws the strip, loads that page if its hasLoad flag is false, and
 * moves the pager to it. The first tab is selected during construction.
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

/**
 * 比分-赛果-完结
 */

public class CompletionView extends BaseView {
    /**
     * Each entry's click flag marks the selected tab for the adapter, and its index matches a page
     * in mViewlist.
     */
    private List<ItemTabBean> strTabList = new ArrayList<>();
    private BaseRecycleViewAdapter<ItemTabBean> tabAdapter;

    private NoScrollViewPager vpResult;

    /**
     * One ResultItemView per tab, in tab order.
     */
    private List<BaseView> mViewlist = new ArrayList<>();

    /**
     * -1 until the first selectTab call, so selecting index 0 at construction is not skipped as a
     * repeat.
     */
    private int currentTab = -1;

    private int mSportType = 0;


    public CompletionView(Activity activity, int sportType) {
        super(activity);
        this.mSportType = sportType;
        initView();
    }


    private void initView() {
        rootView = View.inflate(mContext, R.layout.score_completionview, null);
        RecyclerView rvResult = (RecyclerView) rootView.findViewById(R.id.rvResult);
        MethodBean.setRvHorizontal(rvResult, mContext);

        //生成还有多长时间天的时间
        strTabList.addAll(MethodBean_2.getNextWeeks());

        if (strTabList.size()>0){
            for (int i = 0;i<strTabList.size();i++){
                // Each page gets its tab's network date and the sport type; pages are created here
                // but request data only when selected.
                ResultItemView resultItemView = new ResultItemView(mContext, strTabList.get(i).getNetDate(),mSportType,1);
                mViewlist.add(resultItemView);
            }
        }

        tabAdapter = new BaseRecycleViewAdapter<ItemTabBean>(mContext, R.layout.result_tab, strTabList) {
            @Override
            public void convert(BaseViewHolder holder, ItemTabBean bean) {
                RelativeLayout rlResult = holder.getView(R.id.rlResult);
                MethodBean.setViewWidthAndHeightRelativeLayout(rlResult, style.score_tabWidth, 0);
                TextView tvRightLine = holder.getView(R.id.tvRightLine);
                // The last tab hides its right divider.
                if (holder.getAdapterPosition() == strTabList.size() - 1) {
                    tvRightLine.setVisibility(View.INVISIBLE);
                } else {
                    tvRightLine.setVisibility(View.VISIBLE);
                }
                TextView tvWeek = holder.getView(R.id.tvWeek);
                tvWeek.setText(bean.getTitle());
                TextView tvDate = holder.getView(R.id.tvDate);
                // The tab titled 今天 shows only its title, with no date.
                if (bean.getTitle().equals("今天")){
                    tvDate.setVisibility(View.GONE);
                }else {
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(bean.getDate());
                }
                // The click flag set by selectTab picks the highlighted or the normal text colour.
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


        vpResult = (NoScrollViewPager) rootView.findViewById(R.id.vpResult);
        BaseVpAdapter2 vpAdapter2 = new BaseVpAdapter2(mViewlist);
        vpResult.setAdapter(vpAdapter2);

        // Needs at least one tab; with none, get(0) inside selectTab throws.
        selectTab(0);//选中今天
    }


    private void selectTab(int position) {
        // Tapping the tab that is already selected does nothing, so its page is not reloaded.
        if (position == currentTab) {
            return;
        }

        // On the first call there is no previous tab, so index 0 stands in for it; clearing tab 0
        // and then marking the new tab leaves exactly one tab marked.
        if (currentTab == -1) {
            currentTab = 0;
        }

        //切换上一个按钮成非选中状态
        strTabList.get(currentTab).setClick(false);

        //赋值当前选中的
        currentTab = position;

        strTabList.get(currentTab).setClick(true);
        // The whole strip rebinds, so both the old and the new tab's colours update.
        tabAdapter.notifyDataSetChanged();

        // Only a page whose hasLoad flag is still false shows the loading view and requests data
        // with refresh.
        if (!mViewlist.get(position).hasLoad) {
            mViewlist.get(position).showLoading();
            mViewlist.get(position).initDatas(true);
        }

        // The pager moves last, after the tab state and page load are set.
        vpResult.setCurrentItem(position);
    }

    @Override
    public View getView() {
        return rootView;
    }

}
