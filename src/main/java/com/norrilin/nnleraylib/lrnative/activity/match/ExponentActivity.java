/*
 * Shows a row of section tabs above a ViewPager, one ExponentDetailView page per tab, with the tab
 * list and match taken from the launching Intent. onCreate builds the tab strip and pager first.
 * intentData then fills tabList, the same list the tab adapter draws from, and initViewPager
 * creates the pages. A tab click only moves the pager; the pager's onPageSelected calls selectTab,
 * which moves the highlight and asks the chosen page to load its data.
 */
package com.norrilin.nnleraylib.lrnative.activity.match;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.CustomTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.lrnative.adapter.BaseVpAdapter;
import com.norrilin.nnleraylib.bean.data.ExponentIntentBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.activity.match.view.ExponentDetailView;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;

public class ExponentActivity extends BaseActivity {

    private ViewPager vpExponent;
    private BaseRecycleViewAdapter tabAdapter;
    private List<BaseView> mViewList = new ArrayList<>();
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> tabList = new ArrayList<>();
    private BaseVpAdapter vpAdapter;
    /**
     * Index of the tab flagged with setDetailClick(true); selectTab reads it as the tab to clear
     * before changing it.
     */
    private int currentPos = 0;
    private int intent_idBean;
    private ExponentIntentBean intentBean;
    public static final String intent_Header = "intent_Header";
    public static final String intent_DataBean = "intent_DataBean";
    public static final String current_Tab = "current_Tab";

    // region 页面跳转
    public static void lauch(Activity activity, int idBean, ExponentIntentBean intentBean,
                             MatchBean bean, int clickSect) {
        // clickSect is later matched against each tab's getSectionType, not used as a page index.
        Intent intent = new Intent(activity, ExponentActivity.class);
        intent.putExtra("intent_IdBean", idBean);
        intent.putExtra(intent_Header, intentBean);
        intent.putExtra(intent_DataBean, bean);
        intent.putExtra(current_Tab, clickSect);
        activity.startActivity(intent);
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exponent);
        // initView must run first, because initViewPager sets the adapter on vpExponent and
        // selectTab notifies tabAdapter, and both are created in initView.
        initView();
        intentData();
    }

    private void intentData() {
        intent_idBean = getIntent().getIntExtra("intent_IdBean", 0);
        intentBean = (ExponentIntentBean) getIntent().getSerializableExtra(intent_Header);
        // With no header bean or an empty type list, no pages are built and the tab strip and
        // pager stay empty.
        if (intentBean != null && intentBean.getTypeList() != null && intentBean.getTypeList().size() > 0){
            tabList.addAll(intentBean.getTypeList());
            initViewPager();
        }

    }

    private void initViewPager() {
        Serializable matchExtra = getIntent().getSerializableExtra(intent_DataBean);
        int clickTab = getIntent().getIntExtra(current_Tab, -1);
        // vpAdapter == null keeps the pages from being built twice; without the MatchBean extra
        // nothing is built.
        if (tabList.size() > 0 && vpAdapter == null && matchExtra != null) {
            MatchBean bean = (MatchBean) matchExtra;
            for (int i = 0; i < tabList.size(); i++) {
                ExponentDetailView exponentDetailView = new ExponentDetailView(
                        mContext,
                        intent_idBean,
                        intentBean,
                        i, bean.getMatchId(),
                        bean.getSportType());
                mViewList.add(exponentDetailView);
                // With clickSect 3 and tabs whose section types are 1, 3, 5, currentPos becomes 1.
                // If several tabs share the type, the last one wins; with no match or -1 it stays
                // 0.
                if (clickTab!=-1 && clickTab == tabList.get(i).getSectionType()){
                    currentPos = i;
                }
            }
            vpAdapter = new BaseVpAdapter(mViewList);
            vpExponent.setAdapter(vpAdapter);
            // A fresh pager is already on item 0, so setCurrentItem(0) would not fire
            // onPageSelected, and selectTab is called directly. Any other index goes through
            // setCurrentItem, whose onPageSelected calls selectTab.
            if (currentPos == 0) {
                selectTab(currentPos);
            } else {
                vpExponent.setCurrentItem(currentPos);
            }
        }


    }

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("详情赔率");
        titleBar.autoSize();
        RecyclerView tabRecycler = (RecyclerView) findViewById(R.id.rvTab_ExponentActivity);
        MethodBean.setRvHorizontalNoScroll(tabRecycler, mContext);
        // Each tab is styled from its getDetailClick flag, so the highlight follows whatever
        // selectTab last set.
        tabAdapter = new BaseRecycleViewAdapter<LiveDetailDataBean.ModeDataBean.ListDataBean>(mContext, R.layout.item_livedetail_exponent, tabList) {

            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.ModeDataBean.ListDataBean listDataBean) {
                TextView tvItem = (TextView) holder.getView(R.id.tvExponentItem);
                MethodBean.setTextViewSize_24(tvItem);
                tvItem.setText(listDataBean.getSectionName());
                if (listDataBean.getDetailClick()) {
                    tvItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_ff3b4a_body_radius));
                    tvItem.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    tvItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gony_body_radius));
                    tvItem.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
            }
        };
        tabAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Highlighting and loading follow from onPageSelected.
                vpExponent.setCurrentItem(position);
            }
        });
        tabRecycler.setAdapter(tabAdapter);


        vpExponent = (ViewPager) findViewById(R.id.vpExponentActivity);
        vpExponent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
    }


    private void selectTab(int position) {
        // The old flag is cleared before currentPos changes, so only one tab stays marked. This
        // assumes tabList is non-empty and position is a valid page index.
        tabList.get(currentPos).setDetailClick(false);
        currentPos = position;
        tabList.get(currentPos).setDetailClick(true);
        tabAdapter.notifyDataSetChanged();
        // Pages are in tabList order, so the same index addresses both lists; initDatas(true) runs
        // on every selection, including a return to an earlier page.
        mViewList.get(position).initDatas(true);
    }
}
