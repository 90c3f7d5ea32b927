/*
 * Shows three child pages for one match in a ViewPager, with a three-tab header. Tapping a tab
 * moves the pager. A page selection restyles the tabs and loads that page's data once, checked
 * through the child's hasLoad flag. currentPos holds the selected index and is written by both tab
 * clicks and page-selection callbacks. Refresh enabling, destroy and resume are passed on to the
 * child views. The constructor must store dataBean before initView runs, because the child views
 * are built from it.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveVpAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class RecommendView extends BaseView implements View.OnClickListener {

    private LRTextView tvFangan;
    private LRTextView tvReport;
    private LRTextView tvInformation;
    private View line1;
    private View line2;
    private ViewPager viewpager;
    private List<BaseView> viewList = new ArrayList<>();
    private int currentPos;
    private MatchBean dataBean;

    public RecommendView(BaseActivity mContext, final MatchBean dataBean) {
        super(mContext);
        this.dataBean=dataBean;
        this.mContext = mContext;
        rootView = View.inflate(mContext, R.layout.live_recommend_view, null);
        initView();
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        super.setRefreshEnabled(enabled);
        int currentItem = viewpager.getCurrentItem();
        // The size check and null check keep the call from reaching past the list or into an empty
        // slot when the pager's current item has no matching child.
        if (viewList.size() > currentItem && viewList.get(currentItem) != null) {
            viewList.get(currentItem).setRefreshEnabled(enabled);
        }
    }

    private void initView() {
        // Sets the title layout's margins from the style_2 dimension constants, before the tabs
        // are styled.
        MethodBean.setViewMarginWithLinear(true, rootView.findViewById(R.id.layoutTitle), 0, style_2.DP_28, style_2.DP_17, style_2.DP_8, style_2.DP_17, style_2.DP_4);

        tvFangan = (LRTextView) rootView.findViewById(R.id.tvFangan);
        tvReport = (LRTextView) rootView.findViewById(R.id.tvReport);
        tvInformation = (LRTextView) rootView.findViewById(R.id.tvInformation);
        // The first tab starts at the larger text size, matching the position-0 styling that
        // changeTabColor applies later.
        MethodBean.setTextViewSize_24(tvFangan);
        MethodBean.setTextViewSize_20(tvReport);
        MethodBean.setTextViewSize_20(tvInformation);
        tvFangan.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        tvInformation.setOnClickListener(this);

        line1 = rootView.findViewById(R.id.line1);
        line2 = rootView.findViewById(R.id.line2);
        MethodBean.setLayoutSize(line1, style_2.DP_1, style_2.DP_11);
        MethodBean.setLayoutSize(line2, style_2.DP_1, style_2.DP_11);

        viewpager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // Only onPageSelected does work; it is the one place where tab styling and lazy loading
        // are triggered.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPos = position;
                changeTabColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The order of adding fixes each page index: 0 is FangAnView, 1 is MatchIntelligenceView
        // and 2 is InformationView. onClick and changeTabColor rely on these same indices, so
        // reordering here breaks both.
        viewList.add(new FangAnView(mContext,dataBean));
        viewList.add(new MatchIntelligenceView((BaseActivity) mContext,dataBean));
        viewList.add(new InformationView((BaseActivity) mContext,dataBean));

        // The adapter gets viewList itself, so the pages shown are the ones created just above.
        viewpager.setAdapter(new LiveVpAdapter(viewList));

    }


    @Override
    public View getView() {
        return rootView;
    }

    //改变tab的颜色
    private void changeTabColor(int position) {
        //如果没有加载过数据，就加载数据
        if(!viewList.get(position).hasLoad){
            viewList.get(position).initDatas();
        }

        // All three tabs are reset to no background and the same text colour before one is
        // highlighted, so no earlier highlight is left behind.
        tvFangan.setBackgroundResource(0);
        tvReport.setBackgroundResource(0);
        tvInformation.setBackgroundResource(0);
        tvFangan.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
        tvReport.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
        tvInformation.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
        // Divider visibility depends on the page: on page 1 both dividers are hidden, on page 2
        // only line1 shows, and otherwise only line2 shows.
        if (position == 1) {
            MethodBean.setTextViewSize_24(tvReport);
            MethodBean.setTextViewSize_20(tvFangan);
            MethodBean.setTextViewSize_20(tvInformation);
            tvReport.setBackgroundResource(R.drawable.bg_data_tab_selected);
            tvReport.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else if (position == 2) {
            MethodBean.setTextViewSize_24(tvInformation);
            MethodBean.setTextViewSize_20(tvFangan);
            MethodBean.setTextViewSize_20(tvReport);
            tvInformation.setBackgroundResource(R.drawable.bg_data_tab_selected);
            tvInformation.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        } else {
            MethodBean.setTextViewSize_24(tvFangan);
            MethodBean.setTextViewSize_20(tvInformation);
            MethodBean.setTextViewSize_20(tvReport);
            tvFangan.setBackgroundResource(R.drawable.bg_data_tab_selected);
            tvFangan.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvFangan) {
            // Clicking the tab that is already selected returns early. currentPos is set before
            // setCurrentItem, and onPageSelected then sets it again to the same value.
            if (currentPos == 0) return;
            currentPos = 0;
            viewpager.setCurrentItem(0);
        } else if (v.getId() == R.id.tvReport) {
            if (currentPos == 1) return;
            currentPos = 1;
            viewpager.setCurrentItem(1);
        } else if (v.getId() == R.id.tvInformation) {
            if (currentPos == 2) return;
            currentPos = 2;
            viewpager.setCurrentItem(2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //这里要给一个销毁方法
        if(null!=viewList&&viewList.size()>0){
            for(BaseView baseView:viewList){
                baseView.onDestroy();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(null!=viewList&&viewList.size()>0){
            for(BaseView baseView:viewList){
                // Only InformationView children are sent onResume; the other pages get no resume
                // call from here.
                if(baseView instanceof InformationView){
                    baseView.onResume();
                }
            }
        }
    }
}
