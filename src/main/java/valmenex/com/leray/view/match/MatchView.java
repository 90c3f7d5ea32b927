/*
 * Builds a match page from a horizontal tab strip above a pager that holds one MatchListView per
 * tab. Tabs come from cached startup data when the saved CUSTOMTYPE preference equals the cached
 * custom string; otherwise they come from a network request. Either path fills tabList, sizes the
 * tab strip and rebuilds the pages through setFrags, which selects tab 0. A tab click only moves
 * the pager, and the pager's page-selected callback runs selectTab, so tabList, mViewList and
 * mClickItem stay matched by index. Live-match adds and removes go to page 1, and score changes go
 * to the selected page.
 */
package valmenex.com.leray.view.match;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexMatchTabAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.Custom_RecycleView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import valmenex.com.leray.match.MainMatchView;
import valmenex.com.leray.match.adapter.PlayerFragmAdatapter;

import org.xutils.common.Callback;

/**
 * Describe: 赛事页
 */
public class MatchView extends BaseView implements View.OnClickListener{

    private LRTextView tvTitle;
    private Custom_RecycleView rvTab;
    public CustomBugViewPager vpTabs;

    private BaseActivity mContext;
    private IndexMatchTabAdapter mTabAdapter;
    private PlayerFragmAdatapter viewAdapter;
    /**
     * Receives the selected tab each time selectTab runs, except that position 1 reports tab 0.
     */
    private MainMatchView.OnMatchTabListener listener;

    //数据源
    private List<IndexTabsBean.DataBean> tabList = new ArrayList<>();
    /**
     * Holds one page per entry of tabList, in the same order, so a tab position is also a page
     * index; it stays empty until setFrags runs.
     */
    private List<MatchListView> mViewList = new ArrayList<>();

    /**
     * Index of the highlighted tab; selectTab clears the old entry's click flag through this index
     * before it moves to the new one.
     */
    private int mClickItem = 0;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Read from preferences in initDatas and sent with the tab-list request.
     */
    private String customType;

    public MatchView(BaseActivity context, MainMatchView.OnMatchTabListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
        initView();
        // The loading indicator is shown before loading begins; initDatas and the request
        // callbacks call closeRefresh when they finish.
        llLoading.setVisibility(View.VISIBLE);
        initDatas();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        rootView = View.inflate(mContext, R.layout.match_listview, null);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);

        rvTab = (Custom_RecycleView) rootView.findViewById(R.id.mplayer_recycleView);
        MethodBean.setLayoutSize(rvTab, 0, style_2.DP_39);
        linearLayoutManager = MethodBean.setRvHorizontal(rvTab, mContext);
        mTabAdapter = new IndexMatchTabAdapter(mContext, tabList);
        rvTab.setAdapter(mTabAdapter);
        vpTabs  = (CustomBugViewPager) rootView.findViewById(R.id.player_vpger);

        initClick();
    }

    /**
     * 设置warp
     */
    private void setTabWidth(){
        // Adds up each tab's text width at 13dp plus the DP_7 and DP_14 margins. If the total
        // reaches the screen width, the strip scrolls and each item gets those margins; otherwise
        // each item is set to an equal share of the width. For example, with WIDTH 1080, 4 tabs
        // and a total of 600, each item becomes 270 px wide.
        float txtwidth = 0;
        float textSize = MethodBean.dip2px(mContext,13);
        for (IndexTabsBean.DataBean entity : tabList){
            txtwidth += MethodBean.getTextWidthPx(entity.getTabName(),textSize)
                + style_2.DP_7 + style_2.DP_14;
        }
        final boolean isFul =  txtwidth>=WxApplication.WIDTH;
        rvTab.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if(isFul){
                    outRect.left = style_2.DP_7;
                    outRect.right = style_2.DP_14;
                }else {
                    // tabList is non-empty here because both callers run this only after adding a
                    // non-empty list, so the division cannot be by zero.
                    MethodBean.setLayoutSize(view, WxApplication.WIDTH / tabList.size(),0);
                }
            }
        });
    }

    /**
     * 初始化点击监听
     */
    private void initClick(){
        mTabAdapter.setItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The pager's page-selected callback updates the highlight, so this handler does
                // not call selectTab itself.
                vpTabs.setCurrentItem(pos);
            }
        });
        vpTabs.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1,int arg2) {}
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {}
        });
    }
    /**
     * 选择Tab
     * @param position
     */
    private void selectTab(final int position) {
        rvTab.smoothToCenter(position);
        // The old flag is cleared before mClickItem is reassigned; reversing these steps would
        // clear the new tab's flag instead.
        tabList.get(mClickItem).setClick(false);
        mClickItem = position;
        tabList.get(position).setClick(true);
        rvTab.smoothToCenter(position);
        mTabAdapter.notifyDataSetChanged();
        // Pages exist only after setFrags, so a selection made before that skips the page load.
        boolean isInit = mViewList!=null && mViewList.size()>0;
        if(isInit){
            // The newly selected page loads its data each time it is selected.
            mViewList.get(mClickItem).initData();
        }

        processLiveMatchScroceChanged();

        if (listener != null){
            // Selecting position 1 reports tabList.get(0) to the listener; every other position
            // reports its own tab.
            boolean isAttend = position == 1;
            if(isAttend){
                listener.onTab(tabList.get(0));
            }else {
                listener.onTab(tabList.get(position));
            }
        }
    }

    @Override
    public void initDatas() {
        customType = mContext.mShareUtil.getValue("CUSTOMTYPE","");
        // Reset to 0 so that setFrags, through selectTab(0), starts from a valid index.
        mClickItem = 0;
        // The cached tabs are used only when the stored custom type matches the cached startup's
        // custom string; a mismatch always requests tabs from the network.
        if(customType.equals(CacheManager.getStartUp().getStrCustom())){
            List<IndexTabsBean.DataBean> list = new ArrayList<>();
            IndexStartUp_2 startUp = CacheManager.getStartUp();
            if (startUp!=null && startUp.getMatchTabs()!=null
                    && startUp.getMatchTabs().getTabsList() != null){
                list.addAll(startUp.getMatchTabs().getTabsList());
            }
            // An empty or missing cached tab list falls back to the network request.
            if(list.size() > 0){
                tabList.clear();
                tabList.addAll(list);
                setTabWidth();
                mTabAdapter.notifyDataSetChanged();
                setFrags();
            }else {
                getNetTabData();
            }
            closeRefresh();
        }else {
            getNetTabData();
        }
    }

    private void setFrags() {
        // Pages are rebuilt from scratch, and each MatchListView gets its tab and its index.
        mViewList.clear();
        for (int i = 0; i < tabList.size(); i++) {
            MatchListView view =  new MatchListView(tabList.get(i),mContext,i);
            mViewList.add(view);
        }
        viewAdapter = new PlayerFragmAdatapter(mViewList,mContext);
        vpTabs.setAdapter(viewAdapter);
        // Highlights tab 0 and loads page 0; after this mClickItem is 0.
        selectTab(0);
    }

    public void processAttention(String MatchInfo) {
    }

    @Override
    public void processLiveMatchScroceChanged() {
        // Score changes are forwarded only to the selected page, and only once pages exist.
        if(mViewList.size()>0 ){
            if(mClickItem!=-1){
                mViewList.get(mClickItem).processLiveMatchScroceChanged();
            }
        }
    }

    @Override
    public void processLiveMatchRemove(String MatchID) {
        // Removals, and additions below, always go to page index 1, so they need at least two
        // pages and are dropped otherwise.
        if(mViewList!=null && mViewList.size()>1){
            mViewList.get(1).processLiveMatchRemove(MatchID);
        }
    }


    @Override
    public void processLiveMatchAdd(String MatchID) {
        if (mViewList != null && mViewList.size() > 1) {
            MatchListView view = mViewList.get(1);
            view.processLiveMatchAdd(MatchID);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivLiveMore:
                OperationManagementTools.skipDataActivity(getContext());
                break;
            // A tap on the empty-state view hides the refresh, shows the loading indicator and
            // requests the tabs again.
            case R.id.ui_RlNull:
                closeRefresh();
                llLoading.setVisibility(View.VISIBLE);
                getNetTabData();
                break;
            default:
                break;
        }
    }

    /**
     * 获取网络数据
     */
    public void getNetTabData(){
        NetWorkFactory_2.getMatchTabList(getContext(), customType, new RequestService.ObjectCallBack<IndexStartUp_2.IndexTabs>(){
            @Override
            public void onWin(BaseBean<IndexStartUp_2.IndexTabs> bean) {
                // A null response, null data or an empty tab list all count as failure and show
                // the empty-state view.
                boolean issucess = bean!=null && bean.getData()!=null
                        && bean.getData().getTabsList() != null && bean.getData().getTabsList().size()>0;
                closeRefresh();
                if(issucess){
                    tabList.clear();
                    tabList.addAll(bean.getData().getTabsList());
                    setTabWidth();
                    mTabAdapter.notifyDataSetChanged();
                    setFrags();
                    // setFrags has just set mClickItem to 0, so this moves the pager to the first
                    // page.
                    vpTabs.setCurrentItem(mClickItem);
                }else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexStartUp_2.IndexTabs> bean) {
                return false;
            }
            @Override
            public void onDone() {
            }
            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

        });
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void notifyData() {
        // Refreshes the tab strip first and then every page; notiftyAdapter below refreshes only
        // the pages.
        if(rvTab!=null && rvTab.getAdapter()!=null){
            rvTab.getAdapter().notifyDataSetChanged();
        }
        if (mViewList.size() > 0) {
             for (MatchListView item : mViewList){
                 item.notifyData();
             }
        }


    }

    @Override
    public void notiftyAdapter() {
        for (BaseView item : mViewList){
            item.notiftyAdapter();
        }
    }
}
