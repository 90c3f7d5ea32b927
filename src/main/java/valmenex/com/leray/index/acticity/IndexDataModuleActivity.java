/*
 * Shows a data module for one tab passed in the intent: a row of category tabs, a season picker
 * and a pager with one page per tab. getTabData fetches tabs and seasons, rebuilds the grid and
 * pages, then selects the requested tab. selectItem keeps the grid highlight, mClickItem and the
 * page's data in step. Tab taps only move the pager, and its page listener does the selecting; a
 * season change reloads just the current page.
 */
package valmenex.com.leray.index.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.adapter.DataMenuItemAdapter;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.menu.DataMenuItem;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.IndexScendViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.activity.data.view.IndexScendBottomView;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.view.CustomGridView;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

import org.xutils.common.Callback;

public class IndexDataModuleActivity extends BaseActivity {
    /************
     * 数据ids
     ****************/
    public static final int JIFEN = 0;
    public static final int PLAYER = 1;
    public static final int PLAYTEAM = 2;
    public static final int MATCH = 3;
    private RelativeLayout rlNotWork;
    private RelativeLayout rlNetWork;
    private RelativeLayout rlNull;
    private RelativeLayout rlDate;//选择赛季
    private CustomGridView gvTabs;//数据分类展示
    private TextView tvCompetition;//赛季文字显示
    private CustomBugViewPager vpDataShow;//数据展示


    /**
     * Tabs shown in the grid; index i matches page i in viewList, because setViewPgerSize creates
     * one page per tab.
     */
    private List<DataMenuItem.DataBean.TabsBean> mTabs = new ArrayList<>();
    private DataMenuItemAdapter gvTabsAdapter;
    private List<IndexScendBottomView> viewList = new ArrayList<>();
    private IndexScendViewAdapter viewAdapter;
    private IndexTabsBean.DataBean TabBean;//当前传过来的Tab的Bean对象
    /**
     * Index of the highlighted tab and current page; starts at the position from the intent and is
     * replaced on each page selection.
     */
    private int mClickItem = 0;//当前点击的是哪一行

    private List<DataMenuItem.DataBean.CompetitionSeasonBean> mSeasonList = new ArrayList<>();
    /**
     * Index into mSeasonList of the chosen season; reset to the last entry whenever seasons load.
     */
    private int seasonPos = 0;

    /**
     * The tab bean goes in as a Serializable extra, and position names the tab to preselect.
     */
    public static void lauch(Context mContext, IndexTabsBean.DataBean ids, int position) {
        Intent intent = new Intent(mContext, IndexDataModuleActivity.class);
        intent.putExtra("TabId", ids);
        intent.putExtra("presentPos", position);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_data_module);
        // initView runs first so that titleBar exists before the title is set.
        initView();
        TabBean = (IndexTabsBean.DataBean) getIntent().getSerializableExtra("TabId");
        mClickItem = getIntent().getIntExtra("presentPos", 0);
        titleBar.setTitle(TabBean.getTabName());
        getTabData();
    }

    private void setViewPgerSize() {
        for (int i = 0; i < mTabs.size(); i++) {
            // Each page is built from the same TabBean, and the pager adapter is notified once all
            // are added.
            viewList.add(new IndexScendBottomView(mContext, TabBean));
        }
        viewAdapter.notifyDataSetChanged();
    }

    private void getTabData() {
        NetWorkFactory_2.getDataTypeTabs(this, TabBean, new RequestService.ObjectCallBack<DataMenuItem.DataBean>() {
            @Override
            public void onWin(BaseBean<DataMenuItem.DataBean> baseBean) {
                boolean isFinsh = baseBean != null && baseBean.getData() != null;
                if (isFinsh) {
                    rlNetWork.setVisibility(View.VISIBLE);
                    rlNotWork.setVisibility(View.GONE);
                    if (mTabs.size() != 0) {
                        mTabs.clear();
                    }

                    DataMenuItem.DataBean databean = baseBean.getData();

                    // Tabs are replaced as a whole; with an empty tab list the grid stays empty.
                    if (databean != null && databean.getTabs().size() != 0) {
                        mTabs.addAll(databean.getTabs());
                    }


                    // The column count equals the tab count, so all tabs share one row; 4 tabs
                    // give 4 columns.
                    gvTabs.setNumColumns(mTabs.size());
                    gvTabsAdapter.notifyDataSetChanged();
                    if (baseBean.getData().getCompetitionSeason() != null && baseBean.getData().getCompetitionSeason().size() > 0) {
                        mSeasonList.clear();
                        mSeasonList.addAll(baseBean.getData().getCompetitionSeason());
                        // The last season is chosen by default: with 3 seasons seasonPos becomes
                        // 2.
                        seasonPos = mSeasonList.size() - 1;
                        tvCompetition.setText(mSeasonList.get(seasonPos).getSeasonShortName());
                    }
                    setViewPgerSize();
                    // Both tabs and seasons are needed, because selectItem reads mSeasonList at
                    // seasonPos.
                    if (mTabs.size() != 0 && mSeasonList.size() != 0) {
                        // The pager already starts on page 0, so setCurrentItem(0) would not be a
                        // page change; calling the listener directly still runs selectItem. Other
                        // positions go through setCurrentItem, whose page-change callback does the
                        // selection.
                        if (mClickItem == 0) {
                            onPageListener.onPageSelected(mClickItem);
                        } else {
                            vpDataShow.setCurrentItem(mClickItem);
                        }
                    }
                } else {
                    // A response without data shows the empty layout and leaves the network
                    // layouts as they were.
                    rlNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<DataMenuItem.DataBean> baseBean) {
                return false;
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // The exception message is shown and the no-network layout replaces the content;
                // its reload button calls getTabData again.
                mContext.showToast(throwable.getMessage());
                rlNotWork.setVisibility(View.VISIBLE);
                rlNetWork.setVisibility(View.GONE);
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.autoSize();
        rlNotWork = (RelativeLayout) findViewById(R.id.rlNoInternet);
        rlNetWork = (RelativeLayout) findViewById(R.id.llNetWork);
        rlNull = (RelativeLayout) findViewById(R.id.rlNull);
        TextView reLoad = (TextView) rlNotWork.findViewById(R.id.tvReload);
        reLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTabData();
            }
        });
        RelativeLayout typeLayout = (RelativeLayout) findViewById(R.id.rlMenuItem);
        MethodBean.setViewWidthAndHeightRelativeLayout(typeLayout, 0, style.data_style_80);

        rlDate = (RelativeLayout) findViewById(R.id.rlDate);
        MethodBean.setViewMarginWithRelative(true, rlDate, style.data_style_148, style.data_style_80, style.data_style_24, 0, style.data_style_34, 0);
        NaImageView ivShow = (NaImageView) findViewById(R.id.ivImgShow);
        MethodBean.setViewWidthAndHeightRelativeLayout(ivShow, style.data_style_32, style.data_style_32);
        tvCompetition = (TextView) findViewById(R.id.tvCompetition);
        MethodBean_2.setTextViewSize_24(tvCompetition);
        rlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择赛季
                OperationManagementTools.showDatePickerView(mContext, seasonPos, mSeasonList, new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        seasonPos = postion;
                        tvCompetition.setText(mSeasonList.get(postion).getSeasonShortName());
                        viewList.get(mClickItem).getDataShow(mTabs.get(mClickItem).getDisplayType(), mSeasonList.get(seasonPos).getSeasonId(), mSeasonList.get(seasonPos).getDisplayType());
                    }
                });
            }
        });

        gvTabs = (CustomGridView) findViewById(R.id.type_gridview);
        MethodBean.setViewWidthAndHeightRelativeLayout(gvTabs, 0, style.data_style_80);
        gvTabsAdapter = new DataMenuItemAdapter(mTabs, mContext);
        gvTabs.setAdapter(gvTabsAdapter);
        // A tap only moves the pager; highlighting and loading follow through onPageListener.
        gvTabsAdapter.setOnItemClickLister(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                vpDataShow.setCurrentItem(postion);
            }
        });

        vpDataShow = (CustomBugViewPager) findViewById(R.id.vpDataShow);
        vpDataShow.addOnPageChangeListener(onPageListener);
        viewAdapter = new IndexScendViewAdapter(viewList);
        vpDataShow.setAdapter(viewAdapter);
    }

    private CustomBugViewPager.OnPageChangeListener onPageListener = new CustomBugViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int postion) {
            selectItem(postion);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * The previous tab loses its mark before the new one gets it; moving from 0 to 2 unsets tab 0
     * and sets tab 2.
     */
    private void selectItem(int id) {

        mTabs.get(mClickItem).setClick(false);
        mClickItem = id;
        mTabs.get(mClickItem).setClick(true);
        gvTabsAdapter.notifyDataSetChanged();


        // The page loads data for its tab's display type plus the chosen season's id and display
        // type, on every selection, including a return to a page already seen.
        viewList.get(id).getDataShow(mTabs.get(id).getDisplayType(), mSeasonList.get(seasonPos).getSeasonId(), mSeasonList.get(seasonPos).getDisplayType());

    }
}
