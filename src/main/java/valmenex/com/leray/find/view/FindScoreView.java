/*
 * Hosts two swipeable score pages, type 0 under a football tab and type 1 under a basketball tab,
 * with a horizontal tab bar kept in step with the pager. A tab tap only moves the pager. The
 * page-selected callback then runs selectTab, which moves the isClick flag in mTabsList, redraws
 * the tab bar, loads a page the first time it is shown, and reports the position to an optional
 * sport-type listener. Refresh and redraw requests from outside reach only the page at mClickItem.
 * A separate button leads logged-in experts to an expert page.
 */
package valmenex.com.leray.find.view;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexMatchTabAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseVpAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.utlis.UserDataManager;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import valmenex.com.leray.match.MainMatchView;

public class FindScoreView extends BaseView {

    private RecyclerView rvTab;
    private ViewPager viewPager;
    private List<BaseView> mViewList = new ArrayList<>();
    private List<IndexTabsBean.DataBean> mTabsList = new ArrayList<>();
    private IndexMatchTabAdapter tabAdapter;
    private FindScoreListView footView, basketView;
    private View btnSyl;


    /**
     * Index of the selected tab and page; it starts at 0 to match the football tab created with
     * isClick set.
     */
    private int mClickItem = 0;

    private MainMatchView.OnSocreSportTypeListener sportTypeListener;

    public void setSportTypeListener(MainMatchView.OnSocreSportTypeListener sportTypeListener) {
        this.sportTypeListener = sportTypeListener;
    }

    public FindScoreView(Activity mActivity) {
        super(mActivity);
        rootView = View.inflate(mContext, R.layout.layout_findscore, null);
        initView();
    }

    @Override
    public View getView() {
        return rootView;
    }

    public void initView() {
        rvTab = (RecyclerView) rootView.findViewById(R.id.rvtab);
        viewPager = (ViewPager) rootView.findViewById(R.id.vpScore);
        MethodBean.setLayoutSize(rvTab, 0, style_2.DP_38);
        MethodBean.setRvHorizontal(rvTab, mContext);

        btnSyl = rootView.findViewById(R.id.view_syl);
        btnSyl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in gets the account screen; a logged-in user who is not
                // a tips expert only gets a toast.
                if (UserDataManager.isLogin()) {
                    if (UserDataManager.getInstance().isTipsExpert())
                        YTWebViewActivity.lauchYT(mContext, "editTips/index.html#/pages/YuLiaoInfo/YuLiaoInfo");
                    else
                        showToast("您还不是认证专家");
                } else {
                    AccountActivity.lauch(mContext);
                }
            }
        });
        // Sets the initial visibility; the method is public so the owner can check it again later.
        updateSylBtn();

        IndexTabsBean.DataBean footBean = new IndexTabsBean.DataBean();
        footBean.setClick(true);
        footBean.setTabName("足球");

        IndexTabsBean.DataBean basketBean = new IndexTabsBean.DataBean();
        basketBean.setTabName("篮球");

        mTabsList.add(footBean);
        mTabsList.add(basketBean);

        footView = new FindScoreListView(mContext, 0);
        basketView = new FindScoreListView(mContext, 1);

        mViewList.add(footView);
        mViewList.add(basketView);

        tabAdapter = new IndexMatchTabAdapter(mContext, mTabsList);
        rvTab.setAdapter(tabAdapter);
        rvTab.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each tab gets an equal share of the screen width by page count, e.g. a width of
                // 1080 over two pages gives 540 per tab; the width is set on the item view each
                // time offsets are requested.
                MethodBean.setLayoutSize(view, WxApplication.WIDTH / mViewList.size(), 0);
            }
        });

        tabAdapter.setItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the pager moves here; the tab highlight follows through onPageSelected.
                viewPager.setCurrentItem(position);
            }
        });

        viewPager.setAdapter(new BaseVpAdapter(mViewList));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // Selects the first tab at start-up, which also loads the football page if it has not
        // loaded yet.
        selectTab(0);
    }

    private void selectTab(int position) {
        // The old flag is cleared before the new one is set, so the mark moves from the old tab to
        // the new one; on the first call both indexes are 0.
        mTabsList.get(mClickItem).setClick(false);
        mClickItem = position;
        mTabsList.get(position).setClick(true);
        rvTab.scrollToPosition(mClickItem);
        tabAdapter.notifyDataSetChanged();

        // Pages load lazily: the loading view and a refresh run only while the page's hasLoad is
        // unset.
        if (!mViewList.get(mClickItem).hasLoad) {
            mViewList.get(mClickItem).showLoading();
            mViewList.get(mClickItem).initDatas(true);
        }
        if (sportTypeListener != null)
            sportTypeListener.onClick(position, null);
    }

    @Override
    public void notiftyAdapter() {
        if (mViewList != null && mViewList.size() > mClickItem) {
            mViewList.get(mClickItem).notiftyAdapter();
        }
    }

    @Override
    public void initDatas(final boolean isRefresh) {
        super.initDatas(isRefresh);
        // Only the visible page reloads; the other page keeps its data.
        if (mViewList != null && !mViewList.isEmpty())
            mViewList.get(mClickItem).initDatas(isRefresh);
    }

    public void updateSylBtn() {
        if (btnSyl != null) {
            // Shown only when the app is online and the user is a tips expert; otherwise GONE also
            // frees its space.
            boolean show = WxApplication.isOnline && UserDataManager.getInstance().isTipsExpert();
            btnSyl.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

}
