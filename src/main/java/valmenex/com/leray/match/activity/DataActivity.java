/*
 * Loads the list of data tabs from the network using the stored CUSTOMTYPE value, and shows them
 * as a horizontal tab strip over a pager with one DataScendView per tab. initView sizes the header
 * around the status bar and wires up the strip and the pager. initData's success callback fills
 * mTabList, which the tab adapter already holds, builds the pages and selects the first one. A tab
 * click moves the pager, and onPageSelected runs selectItem, which moves the highlight, centers
 * the tab, and makes that page show loading and fetch its menu data.
 */
package valmenex.com.leray.match.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.data.DataTabs;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.data.DataScendView;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DatasViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.view.Custom_RecycleView;
import valmenex.com.leray_new.layoutcreater.CircleLayoutCreaterManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;

public class DataActivity extends BaseActivity implements View.OnClickListener {
    private BaseRecycleViewAdapter<IndexTabsBean.DataBean> mTabRvAdapter;
    private List<IndexTabsBean.DataBean> mTabList = new ArrayList<>();
    private CustomBugViewPager vpBottomView;
    private List<DataScendView> viewList = new ArrayList<DataScendView>();
    private LinearLayoutManager linearManager;
    private Custom_RecycleView TabRv;
    private DatasViewAdapter viewAdapter;
    /**
     * Index of the tab whose setClick flag is true; selectTab clears it before moving to the new
     * position.
     */
    private int mClickItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data);
        initView();
        // initView comes first, because the request callbacks use the adapter, pager and
        // empty-data view that it sets up.
        initData();
    }

    private void initData() {
        NetWorkFactory_2.getDataTabs(this, mShareUtil.getValue("CUSTOMTYPE", ""), new RequestService.ObjectCallBack<DataTabs>() {
            @Override
            public void onWin(BaseBean<DataTabs> t) {
                closeRefresh();
                // A null at any level or an empty tab list counts as no data, and shows the
                // empty-data view.
                boolean hasData = (t != null && t.getData() != null && t.getData().getTabsList() != null && t.getData().getTabsList().size() > 0);
                if (hasData) {
                    mTabList.addAll(t.getData().getTabsList());
                    mTabRvAdapter.notifyDataSetChanged();
                    initViewPagerSize();
                    // setCurrentItem(0) on a fresh pager does not fire onPageSelected, so the
                    // first tab is selected and loaded here.
                    selectItem(0);
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable t, boolean isOnCallback) {
                closeRefresh();
                // If tabs were already loaded, a failure leaves them on screen; the empty-data
                // view appears only when nothing has loaded.
                if (mTabList.size() <= 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<DataTabs> t) {
                // Returns false for every cached object.
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }
        });
    }


    private void initViewPagerSize() {
        if (mTabList.size() > 0) {
            for (int i = 0; i < mTabList.size(); i++) {
                // Pages are created in tab order, so viewList and mTabList share indices, and
                // selectItem relies on that.
                viewList.add(new DataScendView(this, mTabList.get(i)));
            }
            viewAdapter = new DatasViewAdapter(viewList);
            vpBottomView.setAdapter(viewAdapter);
            vpBottomView.setCurrentItem(0);
            viewAdapter.notifyDataSetChanged();
        }

    }

    private void initView() {
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        // The header is the scaled bar height plus the status bar. With calWidth(88) at 130 px and
        // a 60 px status bar, data_line becomes 190 px tall.
        int rvHeight = MethodBean.calWidth(88);
        RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.data_line);
        RelativeLayout.LayoutParams rl_back_lp = (RelativeLayout.LayoutParams) rl_back.getLayoutParams();
        rl_back_lp.height = rvHeight + StyleNumbers.I().statusBarHeight;
        rl_back.setLayoutParams(rl_back_lp);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_live_data_back);
        MethodBean.setViewWidthAndHeightRelativeLayout(ivBack, style.live_style_22, style.live_style_40);
        RelativeLayout rl_super_back = (RelativeLayout) findViewById(R.id.rl_live_data_back);
        RelativeLayout.LayoutParams back_lp = (RelativeLayout.LayoutParams) rl_super_back.getLayoutParams();
        // Moves the back button down by the status bar height less calWidth(4), matching the
        // offset the tab strip gets below.
        back_lp.setMargins(back_lp.leftMargin, back_lp.topMargin + StyleNumbers.I().statusBarHeight - MethodBean.calWidth(4), 0, back_lp.bottomMargin);
        back_lp.height = rvHeight;
        back_lp.width = style.live_style_88;
        rl_super_back.setLayoutParams(back_lp);
        rl_super_back.setOnClickListener(this);
        //tab
        TabRv = (Custom_RecycleView) findViewById(R.id.tab_recyclerview);

        RelativeLayout.LayoutParams rv_lp = (RelativeLayout.LayoutParams) TabRv.getLayoutParams();
        rv_lp.setMargins(rv_lp.leftMargin, rv_lp.topMargin + StyleNumbers.I().statusBarHeight - MethodBean.calWidth(4), 0, rv_lp.bottomMargin);
        rv_lp.height = rvHeight;
        TabRv.setLayoutParams(rv_lp);

        // The returned layout manager is kept for the fallback path in selectTab.
        linearManager = MethodBean.setRvHorizontal(TabRv, this);
        mTabRvAdapter = CircleLayoutCreaterManager.getInstance().getTabsListAdapter(this, mTabList);
        TabRv.setAdapter(mTabRvAdapter);
        // Clicks only move the pager, and the selection work happens in onPageSelected.
        // vpBottomView is assigned below, before any click can arrive.
        mTabRvAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                vpBottomView.setCurrentItem(position);
            }
        });
        vpBottomView = (CustomBugViewPager) findViewById(R.id.datas_frag);
        vpBottomView.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                currentChildPage = position;
                selectItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void selectItem(int position) {
        // Guards against calls made before the tabs have loaded, when viewList is still empty.
        if (mTabList.size() == 0) {
            return;
        }
        selectTab(position);
        // Every selection, including a return to a visited page, shows the loading state and
        // requests that page's menu data again.
        viewList.get(position).showLoading();
        viewList.get(position).getMenuData();
    }

    private void selectTab(int position) {
        if (mTabList != null && mTabList.size() != 0) {
            mTabList.get(mClickItem).setClick(false);
            mClickItem = position;
            mTabList.get(mClickItem).setClick(true);
        }
        // When smoothToCenter returns false, the strip first scrolls the tab into view, then
        // retries centering after 100 ms. The Runnable reads mClickItem when it runs, so a newer
        // selection made within that delay is the one centered.
        if (!TabRv.smoothToCenter(position)) {
            if (linearManager == null) {
                linearManager = MethodBean.setRvHorizontal(TabRv, this);
            }
            TabRv.smoothScrollToPosition(position);
            TabRv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TabRv.smoothToCenter(mClickItem);
                }
            }, 100);
        }
        // Redraws all tabs so that both the cleared and the new highlight show.
        mTabRvAdapter.notifyDataSetChanged();
    }
    // region 页面跳转
    public static void lauch(Context activity) {
        // Opens the screen with no extras; the tabs always come from the network request.
        Intent intent = new Intent(activity, DataActivity.class);
        activity.startActivity(intent);
    }
    // endregion

    @Override
    public void onClick(View v) {
        // Only the back container is handled, and it closes this screen.
        switch (v.getId()) {
            case R.id.rl_live_data_back:
                this.finish();
                break;
        }
    }


}
