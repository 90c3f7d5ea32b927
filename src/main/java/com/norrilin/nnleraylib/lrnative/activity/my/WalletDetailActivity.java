/*
 * Wallet-detail screen with four tabs, each backed by a YTView web page, shown through a tab-strip
 * RecyclerView above a ViewPager. A tab click moves the pager, and the pager's page-selected event
 * calls selectTab, which keeps the tab flags, the shared index mClickItem and the lazily loaded
 * page in step. mClickItem also chooses which page's WebView the lifecycle methods pause and
 * resume, and which page's date the month picker reads and sets. The month button is visible only
 * on the first two tabs.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bigkoo.pickerview.TimePickerView;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.adapter.BaseViewPagerAdapter;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexMatchTabAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.YTView;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @description 钱包明细
 */
public class WalletDetailActivity extends BaseActivity{

    /**
     * Tab indices; they match the order in which initView adds tabs to mTabsList and pages to
     * mViewList.
     */
    public static final int TAB_LYB = 0;
    public static final int TAB_JF = 1;
    public static final int TAB_HB = 2;
    public static final int TAB_YHQ = 3;
    private static final String KEY_TAB = "key_tab";
    private LRTextView tvTitle;
    private ImageView ivBack;
    private LRTextView tvRight;
    private RecyclerView rvTab;
    private ViewPager viewPager;
    private IndexMatchTabAdapter tabAdapter;
    private RelativeLayout topView = null;
    private List<YTView> mViewList = new ArrayList<>();
    private List<IndexTabsBean.DataBean> mTabsList = new ArrayList<>();
    /**
     * Selected tab index, shared by mTabsList, mViewList and the lifecycle methods; it starts at
     * 0, matching bean1 being created as clicked.
     */
    private int mClickItem = 0;//点击选项
    private View llRight;
    /**
     * Tab to open on, read from the KEY_TAB extra and defaulting to TAB_LYB.
     */
    private int initTab = TAB_LYB;//指定初始Tab

    /**
     * Opens the first tab; the overload below puts tabIndex under KEY_TAB to open that tab
     * instead.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context, WalletDetailActivity.class);
        context.startActivity(intent);
    }

    public static void launch(Context context,int tabIndex){
        Intent intent = new Intent(context, WalletDetailActivity.class);
        intent.putExtra(KEY_TAB,tabIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        initTab = getIntent().getIntExtra(KEY_TAB,TAB_LYB);
        initView();
    }

    @Override
    protected void onPause() {
        // Only the visible page's WebView is paused; pauseTimers stops JavaScript timers for every
        // WebView in the process, and onResume undoes it.
        WebView webView = mViewList.get(mClickItem).getWebView();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers(); // 禁用所有WebView的Js
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        WebView webView = mViewList.get(mClickItem).getWebView();
        if(webView!=null){
            webView.onResume();
            webView.resumeTimers();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Timers are global to the process, so they are resumed before the pages are destroyed,
        // which keeps them from staying paused for other WebViews.
        WebView webView = mViewList.get(mClickItem).getWebView();
        if(webView!=null){
            webView.resumeTimers();
        }
        for (YTView view : mViewList) {
            view.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        topView = (RelativeLayout) findViewById(R.id.topview);
        topView.setPadding(0, style_2.statusBarHeight, 0, 0);
        // The bar height is 44 dp plus the status bar height, matching the top padding set just
        // above.
        int HEIGHT = MethodBean.dip2px(mContext, 44) + style_2.statusBarHeight;
        MethodBean.setLayoutSize(topView,0,HEIGHT);
        llRight = findViewById(R.id.ll_right);
        tvRight = (LRTextView) findViewById(R.id.tvRight);
        tvTitle = (LRTextView) findViewById(R.id.tvTitle);
        tvTitle.setMaxWidth(style_2.DP_300);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts at the current page's date, or at now when that page has none.
                Calendar selectTime = Calendar.getInstance();
                Date currentDate = mViewList.get(mClickItem).getCurrentDate();
                if (currentDate!=null){
                    selectTime.setTime(currentDate);
                }
                Calendar startYear = Calendar.getInstance();//since 2016
                startYear.set(2016,0,1);
                String regTime = UserDataManager.getInstance().getUserData().getRegTime();
                if (regTime!=null){//有注册时间时以注册时间作为最小时间
                    // A 10-digit value is treated as seconds and turned into milliseconds by
                    // appending three zeros, e.g. 1500000000 becomes 1500000000000; a value that
                    // cannot be parsed keeps the fixed lower bound.
                    if (regTime.length()==10){
                        regTime+="000";
                    }
                    try {
                        startYear.setTimeInMillis(Long.parseLong(regTime));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                OperationManagementTools.showYearMonthPickView(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen month updates both the label and the current page's query
                        // time.
                        setMonthTxt(date);
                        mViewList.get(mClickItem).setTime(date);
                    }
                },selectTime,startYear,null);
            }
        });
        rvTab = (RecyclerView) findViewById(R.id.rvTab);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        View ivRight = findViewById(R.id.iv_right);
        MethodBean.setLayoutSize(ivRight, style_2.DP_10, style_2.DP_8);
        MethodBean.setTextViewSize_26(tvRight);

        //设置tablayout单元格大小
        MethodBean.setLayoutSize(rvTab,0,style_2.DP_38);
        MethodBean.setRvHorizontal(rvTab,mContext);

        IndexTabsBean.DataBean bean1 = new IndexTabsBean.DataBean();
        bean1.setClick(true);
        bean1.setTabName("乐鱼币");
        IndexTabsBean.DataBean bean2 = new IndexTabsBean.DataBean();
        bean2.setTabName("积分");
        IndexTabsBean.DataBean bean3 = new IndexTabsBean.DataBean();
        bean3.setTabName("红包");
        IndexTabsBean.DataBean bean4 = new IndexTabsBean.DataBean();
        bean4.setTabName("优惠券");
        mTabsList.add(bean1);
        mTabsList.add(bean2);
        mTabsList.add(bean3);
        mTabsList.add(bean4);

        tabAdapter = new IndexMatchTabAdapter(mContext, mTabsList);
        rvTab.setAdapter(tabAdapter);
        //tab按屏幕宽度平均分配
        rvTab.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // E.g. with WxApplication.WIDTH at 1080 and four tabs, each item is set to 270
                // pixels wide.
                int itemWidth = WxApplication.WIDTH / mTabsList.size();
                MethodBean.setLayoutSize(view, itemWidth, 0);
            }
        });

        tabAdapter.setItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Only moves the pager; the onPageSelected that follows does the selection work in
                // selectTab.
                viewPager.setCurrentItem(postion);
            }
        });

        mViewList.add(new YTView(mContext, Apiconst.LY_H5_SERVER + "userConfig/index.html#/pages/Member/MyWallet/LeYuBiDetail/LeYuBiDetail"));
        mViewList.add(new YTView(mContext, Apiconst.LY_H5_SERVER + "userConfig/index.html#/pages/Member/MyWallet/integralDetail/integralDetail"));
        mViewList.add(new YTView(mContext, Apiconst.LY_H5_SERVER + "userConfig/index.html#/pages/Member/MyWallet/MyRedBox/MyRedBox"));
        mViewList.add(new YTView(mContext, Apiconst.LY_H5_SERVER + "userConfig/index.html#/pages/Member/MyWallet/MyCoupon/MyCoupon"));
        BaseViewPagerAdapter vpAdapter = new BaseViewPagerAdapter(mViewList);
        viewPager.setAdapter(vpAdapter);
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
        //设置跳转tab页
        if(initTab>0){
            // Moving to a different page fires onPageSelected, which calls selectTab. For tab 0
            // the pager is already there and fires nothing, so selectTab is called directly.
            viewPager.setCurrentItem(initTab);
        }else {
            selectTab(initTab);
        }
    }

    private void selectTab(int position) {
        // The old flag is cleared before mClickItem moves, so only one tab stays marked.
        mTabsList.get(mClickItem).setClick(false);
        mClickItem = position;
        mTabsList.get(mClickItem).setClick(true);
        rvTab.scrollToPosition(mClickItem);
        tabAdapter.notifyDataSetChanged();
        // hasLoad makes each page load its content only on its first selection.
        if(!mViewList.get(mClickItem).hasLoad){
            mViewList.get(mClickItem).initDatas();
        }
        // Only the first two tabs use the month selector, and its label is refreshed from that
        // page's date.
        if(position==TAB_LYB||position==TAB_JF) {
            llRight.setVisibility(View.VISIBLE);
            setMonthTxt(mViewList.get(mClickItem).getCurrentDate());
        }else {
            llRight.setVisibility(View.GONE);
        }
    }

    private void setMonthTxt(Date date) {
        // A null date leaves the calendar at now, so the label shows the current month.
        Calendar calendar = Calendar.getInstance();
        if (date!=null){
        calendar.setTime(date);}
        // Calendar months are zero-based, so a MONTH of 2 becomes "3月".
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        String year = "";
        // The year prefix appears only for a year other than the current one, e.g. March of this
        // year prints "3月", while another year prints that year followed by "年" before the month.
        if (calendar.get(Calendar.YEAR)!=Calendar.getInstance().get(Calendar.YEAR)){
            year=calendar.get(Calendar.YEAR)+"年";
        }
        tvRight.setText(year+currentMonth + "月");
    }
}
