/*
 * Shows one data section whose tab comes in through the launch Intent: it fetches that tab's
 * sub-menu and season list, draws the sub-menu as a one-row grid and keeps one pager page per
 * sub-menu entry. onCreate calls initView before reading the extras, then getTabData; its success
 * callback fills mTabs and mSeasonList, grows viewList to match, and selects a page. Picking a
 * grid item, swiping the pager or picking a season all end by asking the page at mClickItem to
 * load data for the chosen season. mClickItem and seasonPos are indexes into mTabs/viewList and
 * mSeasonList.
 */
package com.norrilin.nnleraylib.lrnative.activity.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.menu.DataMenuItem;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataMenuItemAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.IndexScendViewAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.view.IndexScendBottomView;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.CustomGridView;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据首页
 */
public class IndexDataActivity extends BaseActivity {

    /**
    * 近期赛程ID
    * 积分榜
    * 球队
    * 个人
    **/
    public static final int JIFEN = 0;
    public static final int PLAYER = 1;
    public static final int PLAYTEAM = 2;
    public static final int MATCH = 3;
    private IndexTabsBean.DataBean tabBean;

    /**
    *
    * 获取Menu数据
    *
    **/
    private RelativeLayout rlDate, rlNotWork, rlNetWork, rlNull;
    private CustomGridView gvTabs;
    private DataMenuItemAdapter gvTabsAdapter;
    private List<DataMenuItem.DataBean.TabsBean> mTabs =new ArrayList<DataMenuItem.DataBean.TabsBean>();

    private CustomBugViewPager vpDataShow;
    private IndexScendViewAdapter viewAdapter;
    private List<IndexScendBottomView> viewList =new ArrayList<IndexScendBottomView>();

    /**
     * Index of the selected sub-menu tab and of its page; starts from the "presentPos" extra and
     * is changed only by selectItem.
     */
    private int mClickItem =0;

//    获取season数据
    private List<DataMenuItem.DataBean.CompetitionSeasonBean> mSeasonList =new ArrayList<>();

    private LRTextView tvCompetition;
    /**
     * Index into mSeasonList of the season shown in tvCompetition; each load sends that season's
     * id and display type.
     */
    private int seasonPos =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_data_module);

        // Must come before setTitle below, because titleBar is only assigned inside initView.
        initView();
        tabBean = (IndexTabsBean.DataBean) getIntent().getSerializableExtra("TabId");
        mClickItem = getIntent().getIntExtra("presentPos",0);
        titleBar.setTitle(tabBean.getTabName());

        getTabData();
    }

    /**
     * Starts this screen with the two extras that onCreate reads back, "TabId" for the tab bean
     * and "presentPos" for the sub-menu index to open on.
     */
    public static void lauch(Context context, IndexTabsBean.DataBean tabbean,int specifyPos) {
        context.startActivity(new Intent(context, IndexDataActivity.class)
                .putExtra("TabId", tabbean)
                .putExtra("presentPos",specifyPos));
    }

    /**
     * Appends one bottom view per menu tab, so viewList index i matches mTabs index i. It only
     * appends views for tabs that have none yet, so a reload does not add another set of pages.
     */
    private void setViewPgerSize() {
        for (int i=viewList.size();i<mTabs.size();i++) {
            viewList.add(new IndexScendBottomView(mContext,tabBean));
        }
        viewAdapter.notifyDataSetChanged();
    }

    private void getTabData() {
        // Requests the sub-menu and seasons for this tab; onObjectCache returns false, and each
        // result is handled in onWin.
        NetWorkFactory_2.getDataScendMenu(IndexDataActivity.this, tabBean.getTabId(), new RequestService.ObjectCallBack<DataMenuItem.DataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<DataMenuItem.DataBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseBean<DataMenuItem.DataBean> result) {

                boolean success = result != null && result.getData() != null ;


                if (success) {

                    rlNetWork.setVisibility(View.VISIBLE);
                    rlNotWork.setVisibility(View.GONE);

                        // Clears the old entries first, so a reload from the retry button does not
                        // stack a second set of tabs.
                        if (mTabs.size()!=0)
                            mTabs.clear();
                        DataMenuItem.DataBean dataBean = result.getData();
                        if (dataBean != null && dataBean.getTabs().size()!=0) {
                            mTabs.addAll(dataBean.getTabs());

                        }

                        // One grid column per tab, and the grid is as wide as all of them, e.g. 4
                        // tabs give 4 columns and a width of 4 * DP_68 at height DP_25.
                        gvTabs.setNumColumns(mTabs.size());
                        MethodBean.setLayoutSize(gvTabs, style_2.DP_68 * mTabs.size(), style_2.DP_25);
                        gvTabsAdapter.notifyDataSetChanged();
//                    初始化时间数据

                        if (result.getData().getCompetitionSeason() != null && result.getData().getCompetitionSeason().size() > 0) {

                            mSeasonList.clear();
                            mSeasonList.addAll(result.getData().getCompetitionSeason());
                            // Selects the last season in the list, e.g. with 3 seasons seasonPos
                            // becomes 2 and that season's short name is shown.
                            seasonPos = mSeasonList.size()-1;
                            tvCompetition.setText(mSeasonList.get(seasonPos).getSeasonShortName());
                        }


                    // The pages must exist before selecting one, because selectItem and the season
                    // picker index viewList by mClickItem.
                    setViewPgerSize();
//                        默认显示第一个数据

                    if(mClickItem==0 && mTabs.size()!=0){
                        // For position 0 the listener is called directly, so the first tab is
                        // highlighted and its page loaded without going through the pager; any
                        // other position goes through setCurrentItem and reaches selectItem
                        // through onPageSelected.
                        onPageListener.onPageSelected(mClickItem);
                    }else{
                        vpDataShow.setCurrentItem(mClickItem);
                    }



                } else {
                    rlNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Shows the exception's message as a toast and swaps the content area for the
                // no-network layout, whose reload text calls getTabData again.
                mContext.showToast(ex.getMessage());
                rlNotWork.setVisibility(View.VISIBLE);
                rlNetWork.setVisibility(View.GONE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });
    }


    private void initView() {

        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.autoSize();

/**
 * 无网络
 * */
        rlNotWork = (RelativeLayout) findViewById(R.id.rlNoInternet);
        rlNetWork = (RelativeLayout) findViewById(R.id.llNetWork);
        rlNull = (RelativeLayout) findViewById(R.id.rlNull);
        LRTextView tvInternetTip = (LRTextView) rlNotWork.findViewById(R.id.tvReload);
        tvInternetTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTabData();
            }
        });
/**
 *导航菜单Menu
 * */
        RelativeLayout rl_title_lanmu = (RelativeLayout) findViewById(R.id.rlMenuItem);
        // Sets only the height of the menu bar; the width argument is 0.
        MethodBean.setViewWidthAndHeightRelativeLayout(rl_title_lanmu, 0, style_2.data_style_80);
/**
 *日期选择
 * */
        rlDate = (RelativeLayout) findViewById(R.id.rlDate);
        int padding = style_2.DP_7;
        rlDate.setPadding(padding, 0, padding, 0);
        MethodBean.setLayoutSize(rlDate, style_2.DP_68, style_2.DP_25);
        MethodBean.setLayoutMargin(rlDate, style_2.data_style_24, 0, style_2.data_style_34, 0);


        LRImageView ivImgShow = (LRImageView) findViewById(R.id.ivImgShow);
        MethodBean.setLayoutSize(ivImgShow, style_2.DP_9, style_2.DP_5);
        MethodBean.setLayoutMargin(ivImgShow, style_2.DP_6, 0, 0, style_2.DP_8);

        tvCompetition = (LRTextView) findViewById(R.id.tvCompetition);
        MethodBean.setTextViewSize_26(tvCompetition);

        rlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

//                将season的数据放入过去
                OperationManagementTools.showDatePickerView(mContext, seasonPos, mSeasonList, new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Stores the picked index and reloads only the current page, using the
                        // current tab's display type with the picked season's id and display type.
                        seasonPos = position;
                        tvCompetition.setText(mSeasonList.get(position).getSeasonShortName());

                        viewList.get(mClickItem).getDataShow(mTabs.get(
                                mClickItem).getDisplayType(),
                                mSeasonList.get(seasonPos).getSeasonId(),mSeasonList.get(seasonPos).getDisplayType());
                    }
                });
            }
        });

/**
 * Menu
 * */
        gvTabs = (CustomGridView) findViewById(R.id.type_gridview);
        MethodBean.setLayoutMargin(gvTabs,0,0,style_2.DP_13,0);
        gvTabsAdapter = new DataMenuItemAdapter(mTabs,mContext);
        gvTabs.setAdapter(gvTabsAdapter);

        // A grid tap only moves the pager; highlighting and loading happen in selectItem through
        // the page listener.
        gvTabsAdapter.setOnItemClickLister(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                vpDataShow.setCurrentItem(position);
            }
        });

/**
 *
 * 滑动底部布局
 *
 **/
        vpDataShow = (CustomBugViewPager) findViewById(R.id.vpDataShow);
        // The listener routes every page change to selectItem, so tapping a tab and swiping a page
        // behave the same.
        vpDataShow.addOnPageChangeListener(onPageListener);

        viewAdapter = new IndexScendViewAdapter(viewList);
        vpDataShow.setAdapter(viewAdapter);

    }

    private CustomBugViewPager.OnPageChangeListener onPageListener = new CustomBugViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectItem(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * Clears the highlight on the previous tab, highlights the new one, then loads data for its
     * page. Both mTabs and viewList must already hold an entry at this position; the page is
     * only loaded when mSeasonList is non-empty.
     */
    private void selectItem(int position) {
        mTabs.get(mClickItem).setClick(false);
        mClickItem = position;
        mTabs.get(mClickItem).setClick(true);
        gvTabsAdapter.notifyDataSetChanged();

        if (mSeasonList.size() != 0) {
        viewList.get(mClickItem).getDataShow(mTabs.get(
                mClickItem).getDisplayType(),
                mSeasonList.get(seasonPos).getSeasonId(),mSeasonList.get(seasonPos).getDisplayType());
        }

    }


}
