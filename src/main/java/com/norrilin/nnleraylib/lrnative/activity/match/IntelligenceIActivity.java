/*
 * Shows a tabbed match-intelligence screen: a tab list fetched from the network fills a horizontal
 * tab strip and a ViewPager with one IntelligenceView per tab. The tab request sends the
 * "CUSTOMTYPE" value from shared preferences. Tab taps and page swipes both go through selectItem,
 * which moves the highlight, centres the tab and makes that page show its dialog and load data.
 * currentPos is the index shared by the tab list, the page list and the pager. Tapping the empty
 * view retries the request while no tabs have been loaded.
 */
package com.norrilin.nnleraylib.lrnative.activity.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.IntelligenceAdapter;
import com.norrilin.nnleraylib.lrnative.activity.match.view.IntelligenceView;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IntellHlistviewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.Custom_RecycleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

public class IntelligenceIActivity extends BaseActivity {

    private CustomBugViewPager vpIndexContent = null;
    private IntelligenceAdapter vpAdapter = null;
    /**
     * Kept index-aligned with dataTabs, since selectItem reads both lists with the same
     * currentPos.
     */
    private List<IntelligenceView> mViewList = new ArrayList<IntelligenceView>();

    private Custom_RecycleView tabRecycle = null;
    private List<IndexTabsBean.DataBean> dataTabs = new ArrayList<>();
    private IntellHlistviewAdapter mTabAdapter=null;
    /**
     * selectItem clears the highlight at this index before moving it, so it must always be a valid
     * index into dataTabs.
     */
    private int currentPos = 0;

    public static void lauch(Context context){
        Intent intent = new Intent(context, IntelligenceIActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligence);
        initView();
        getTabs();
    }

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.autoSize();

        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rlIntellMainLayout);
        rlNullData = (RelativeLayout) mainLayout.findViewById(R.id.ui_RlNull);
        llLoading = (LinearLayout) mainLayout.findViewById(R.id.ui_Loading);

        tabRecycle = (Custom_RecycleView) findViewById(R.id.intell_tab_recycleView);
        MethodBean.setRvHorizontal(tabRecycle, this);
        MethodBean.setViewWidthAndHeightRelativeLayout(tabRecycle, 0, style_2.find_style_78);
        mTabAdapter = new IntellHlistviewAdapter(mContext,dataTabs, MethodBean.calWidth(68));
        // A tap updates currentPos and then moves the pager; when the page actually changes,
        // onPageSelected runs selectItem again for the same position.
        mTabAdapter.setItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                selectItem(postion);
                vpIndexContent.setCurrentItem(currentPos);
            }
        });
        tabRecycle.setAdapter(mTabAdapter);

        vpIndexContent = (CustomBugViewPager) findViewById(R.id.viewpager_intell);
        vpIndexContent.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Hides the pager and shows loading on each tap, but only sends a new request while the
        // tab list is still empty.
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpIndexContent.setVisibility(View.GONE);
                llLoading.setVisibility(View.VISIBLE);
                if (dataTabs.size() == 0) {
                    getTabs();
                }
            }
        });
        titleBar.setTitle("比赛情报");
        titleBar.autoSize();
    }
    /**
     * Needs both dataTabs and mViewList to hold the index; for example, onWin calls it with 0 only
     * after both lists have been filled.
     */
    private void selectItem(int position) {
        dataTabs.get(currentPos).setClick(false);
        currentPos = position;
        dataTabs.get(currentPos).setClick(true);
        mTabAdapter.notifyDataSetChanged();
        tabRecycle.smoothToCenter(currentPos);
        if (mViewList.get(currentPos) != null) {
            mViewList.get(currentPos).showDialog();
            mViewList.get(currentPos).getData(true);
        }
    }
    private void getTabs(){
        llLoading.setVisibility(View.VISIBLE);
        // An unset preference sends an empty type string.
        String customeType = mContext.mShareUtil.getValue("CUSTOMTYPE","");
        NetWorkFactory_2.getIntelligenceTab(mContext, customeType, new RequestService.ObjectCallBack<IndexStartUp_2.IndexTabs>() {
            @Override
            public boolean onObjectCache(BaseBean<IndexStartUp_2.IndexTabs> result) {
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onWin(BaseBean<IndexStartUp_2.IndexTabs> result) {
                boolean isSuccess = false;
                // A non-null data object counts as success even when its tab list is null or
                // empty, and in that case no view below is changed.
                if (result != null && result.getData() != null) {
                    isSuccess = true;
                }
                closeRefresh();
                if (isSuccess) {
                    IndexStartUp_2.IndexTabs tabs = result.getData();
                    if (tabs.getTabsList() != null && tabs.getTabsList().size() > 0) {
                        // The list is refilled in place because the tab adapter was built on this
                        // same list object.
                        dataTabs.clear();
                        dataTabs.addAll(tabs.getTabsList());
                        mTabAdapter.notifyDataSetChanged();
                        // Must run before selectItem(0) so that mViewList has a page at index 0.
                        setViewPagerSize();
                        // closeRefresh has hidden the empty view; a failed load or a retry hid these.
                        tabRecycle.setVisibility(View.VISIBLE);
                        vpIndexContent.setVisibility(View.VISIBLE);
                        selectItem(0);
                    }
                } else {
                    // With no data, the tabs and pager are hidden and the empty view is shown;
                    // tapping it starts a retry.
                    tabRecycle.setVisibility(View.GONE);
                    vpIndexContent.setVisibility(View.GONE);
                    llLoading.setVisibility(View.GONE);
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                showToast(ex.getMessage());
                // The empty view appears only if no tabs were loaded before; tabs already shown
                // stay as they are.
                if (dataTabs.size() <= 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * 为每个标签创建页面并设置到viewpager
     */
    private void setViewPagerSize() {

        // One page per tab in the same order, appended to mViewList so page indexes match tab
        // indexes.
        for (IndexTabsBean.DataBean tabBean: dataTabs){
            IntelligenceView intelView = new IntelligenceView(mContext,tabBean);
            mViewList.add(intelView);
        }
        //viewpager设置适配器
        vpAdapter = new IntelligenceAdapter(mViewList);
        // Each call builds a new adapter over mViewList and replaces the pager's current one.
        vpIndexContent.setAdapter(vpAdapter);
    }

    /**
     * These lifecycle overrides only pass through to BaseActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
