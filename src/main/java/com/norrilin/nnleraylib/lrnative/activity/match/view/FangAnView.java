/*
 * Hosts five `FangAnListView` pages in a `ViewPager`, with tab buttons and a title showing the
 * current item count. Each page is built with a type code equal to its position in `viewList`.
 * `selectTab` runs on every page change; it recolors the buttons and starts a refresh on any page
 * whose `hasLoad` is false, so pages load lazily. The all button opens a bottom dialog that sets
 * `chargeParamType`. The child pages read that value at request time, so changing it refreshes the
 * visible page and marks the other pages for reload. Child pages push their totals back through
 * `updateDataCount`.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.adapter.BaseViewPagerAdapter;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;

public class FangAnView extends BaseView implements View.OnClickListener {

    private View tabLayout;
    private LRTextView btnDanguan, btnDaxiao, btnRangqiu, btnAll, btnChuanguan;
    private ViewPager viewPager;
    private LRTextView tvTitle;
    /**
     * List order defines page positions and type codes; `onClick` and `selectTab` index it with
     * literal numbers 0 to 4.
     */
    private ArrayList<FangAnListView> viewList = new ArrayList<>();
    /**
     * Last selected page; `selectTab` compares against it before overwriting, and `onClick` sets
     * it to 0 early to steer that comparison.
     */
    private int currentTab;
    private FangAnListView allView, danView, chuanView, daxiaoView, rangView;
    private MatchBean dataBean;


    /**
     * Construction builds all five child pages and loads page 0 via `initView`.
     */
    public FangAnView(Activity activity, MatchBean dataBean) {
        super(activity);
        this.dataBean = dataBean;
        rootView = View.inflate(mContext, R.layout.layout_live_fanganview, null);
        initView();
    }

    /**
     * Only the page showing now is updated; pages selected later keep their own earlier setting.
     */
    @Override
    public void setRefreshEnabled(boolean enable) {
        super.setRefreshEnabled(enable);
        int position = viewPager.getCurrentItem();
        if(viewList.size() > position && viewList.get(position) != null){
            viewList.get(position).setRefreshEnabled(enable);
        }
    }
    @Override
    public View getView() {
        return rootView;
    }

    private void initView() {
        tabLayout = rootView.findViewById(R.id.ll_tab);
        btnDanguan = rootView.findViewById(R.id.btn_danguan);
        btnChuanguan = rootView.findViewById(R.id.btn_chuanguan);
        btnDaxiao = rootView.findViewById(R.id.btn_daxiao);
        btnRangqiu = rootView.findViewById(R.id.btn_rangqiu);
        btnAll = rootView.findViewById(R.id.btn_all);
        viewPager = rootView.findViewById(R.id.viewpager);
        tvTitle = (LRTextView) rootView.findViewById(R.id.tvTitle);

        // Sport type 0 gets the ball-based labels; any other value gets the point-based ones.
        if (dataBean.getSportType() == 0) {
            btnDaxiao.setText("大小球");
            btnRangqiu.setText("让球");
        } else {
            btnDaxiao.setText("大小分");
            btnRangqiu.setText("让分");
        }
        tabLayout.setPadding(style_2.DP_13, 0, style_2.DP_13, 0);
        MethodBean.setLayoutSize(tabLayout, 0, style_2.DP_40);
        MethodBean.setTextViewSize_24(btnDanguan);
        MethodBean.setTextViewSize_24(btnChuanguan);
        MethodBean.setTextViewSize_24(btnDaxiao);
        MethodBean.setTextViewSize_24(btnRangqiu);
        MethodBean.setTextViewSize_24(btnAll);
        MethodBean.setTextViewSize_28(tvTitle);

        btnAll.setOnClickListener(this);
        btnDanguan.setOnClickListener(this);
        btnChuanguan.setOnClickListener(this);
        btnDaxiao.setOnClickListener(this);
        btnRangqiu.setOnClickListener(this);

        // The second argument is the request type of each page and must match its index in
        // `viewList` below.
        allView = new FangAnListView(mContext, 0, dataBean,this);
        danView = new FangAnListView(mContext, 1, dataBean,this);
        chuanView = new FangAnListView(mContext, 2, dataBean,this);
        daxiaoView = new FangAnListView(mContext, 3, dataBean,this);
        rangView = new FangAnListView(mContext, 4, dataBean,this);

        viewList.add(allView);
        viewList.add(danView);
        viewList.add(chuanView);
        viewList.add(daxiaoView);
        viewList.add(rangView);

        viewPager.setAdapter(new BaseViewPagerAdapter(viewList));
        // Both swipes and `setCurrentItem` reach `selectTab` through `onPageSelected`, so colors
        // and lazy loading follow any page change.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float ratio, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Called directly because attaching the listener does not report the initial page; this is
        // what loads page 0. With `currentTab` still 0, it takes the else branch and greys all
        // four buttons.
        selectTab(0);
    }

    /**
     * Greys the tab buttons first, then highlights the one for page `i`. Page 0 has no highlighted
     * button, and `btnAll` is never recolored here.
     */
    private void selectTab(int i) {
        if (i == 0 && currentTab != 0) {
            if(currentTab == 1){
                btnDanguan.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                btnDaxiao.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                btnRangqiu.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            }else if(currentTab == 2){
                btnChuanguan.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                btnDaxiao.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                btnRangqiu.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            }else if(currentTab == 3){
                btnDaxiao.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                btnChuanguan.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                btnRangqiu.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            }else if(currentTab == 4){
                btnRangqiu.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                btnChuanguan.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                btnDaxiao.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            }
        } else {
            btnDanguan.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            btnChuanguan.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            btnDaxiao.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            btnRangqiu.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        }

        // `hasLoad` is set by the child only after a response with data, so a page that loaded
        // empty or failed requests again each time it is selected.
        if (i == 0) {
            if (!viewList.get(i).hasLoad) {
                viewList.get(i).initDatas(true);
            }
        } else if (i == 1) {
            btnDanguan.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
            if (!viewList.get(i).hasLoad) {
                viewList.get(i).initDatas(true);
            }
        } else if (i == 2) {
            btnChuanguan.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
            if (!viewList.get(i).hasLoad) {
                viewList.get(i).initDatas(true);
            }
        } else if (i == 3) {
            btnDaxiao.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
            if (!viewList.get(i).hasLoad) {
                viewList.get(i).initDatas(true);
            }
        } else if (i == 4) {
            btnRangqiu.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
            if (!viewList.get(i).hasLoad) {
                viewList.get(i).initDatas(true);
            }
        }
        // Stored last so the checks above compare against the previous tab.
        currentTab = i;
    }

    //-1：全部方案, 0免费方案, 1收费方案
    public int chargeParamType = -1;

    /**
     * Tapping the button of the active page returns to page 0; otherwise it jumps to that page.
     * The title is set right away from the target's `getCount`, which reads 0 until that page has
     * loaded; the child's `closeRefresh` later overwrites it.
     */
    @Override
    public void onClick(View view) {
       int id = view.getId();
       if (id == R.id.btn_danguan) {
           // Trace: on page 1, tapping this button sets `currentTab` to 0 first.
           // `setCurrentItem(0)` then fires `selectTab(0)` with `currentTab` already 0, which
           // takes the else branch and greys all four buttons.
           if (currentTab == 1) {
               currentTab = 0;
               viewPager.setCurrentItem(currentTab);
               tvTitle.setText("推荐列表("+viewList.get(0).getCount()+")");
           } else {
               viewPager.setCurrentItem(1);
               tvTitle.setText("推荐列表("+viewList.get(1).getCount()+")");
           }
       } else if (id == R.id.btn_chuanguan) {
           if (currentTab == 2) {
               currentTab = 0;
               viewPager.setCurrentItem(currentTab);
               tvTitle.setText("推荐列表("+viewList.get(0).getCount()+")");
           } else {
               viewPager.setCurrentItem(2);
               tvTitle.setText("推荐列表("+viewList.get(2).getCount()+")");
           }
       } else if (id == R.id.btn_daxiao) {
           if (currentTab == 3) {
               currentTab = 0;
               viewPager.setCurrentItem(currentTab);
               tvTitle.setText("推荐列表("+viewList.get(0).getCount()+")");
           } else {
               viewPager.setCurrentItem(3);
               tvTitle.setText("推荐列表("+viewList.get(3).getCount()+")");
           }
       } else if (id == R.id.btn_rangqiu) {
           if (currentTab == 4) {
               currentTab = 0;
               viewPager.setCurrentItem(currentTab);
               tvTitle.setText("推荐列表("+viewList.get(0).getCount()+")");
           } else {
               viewPager.setCurrentItem(4);
               tvTitle.setText("推荐列表("+viewList.get(4).getCount()+")");
           }
       } else if (id == R.id.btn_all) {
           // The all button opens the charge filter dialog instead of switching pages.
           showAllSelectDialog();
       }
    }

    /**
     * Builds a bottom dialog with three filter choices and cancel. Each choice follows the same
     * flow: skip if already active, update the label and `chargeParamType`, invalidate the pages,
     * then reload the current page.
     */
    private void showAllSelectDialog() {
        final View dialogView = View.inflate(mContext, R.layout.layout_fanan_all_select, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.MyAlertDialog).setView(dialogView).create();
        LRTextView tvAll = (LRTextView) dialogView.findViewById(R.id.tvAll);
        LRTextView tvCharge = (LRTextView) dialogView.findViewById(R.id.tvCharge);
        LRTextView tvFree = (LRTextView) dialogView.findViewById(R.id.tvFree);
        LRTextView cancel = (LRTextView) dialogView.findViewById(R.id.tvCancel);

        MethodBean.setLayoutSize(tvAll, 0, style_2.DP_52);
        MethodBean.setTextViewSize_32(tvAll);

        MethodBean.setLayoutSize(tvCharge, 0, style_2.DP_52);
        MethodBean.setTextViewSize_32(tvCharge);

        MethodBean.setLayoutSize(tvFree, 0, style_2.DP_52);
        MethodBean.setTextViewSize_32(tvFree);

        MethodBean.setLayoutSize(cancel, 0, style_2.DP_51);
        MethodBean.setTextViewSize_32(cancel);
        tvAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Choosing the active filter returns without dismissing the dialog.
                if(chargeParamType == -1)
                    return;
                btnAll.setText("全部");
                chargeParamType = -1;
                // On page 0, page 0 refreshes inside the loop. Every other page gets `hasLoad =
                // false`, so `selectTab` reloads it when it is next shown. Example: with
                // `currentTab` 3, all five are marked stale and page 3 is refreshed after the
                // loop.
                for(int i=0;i<viewList.size();i++){
                    if(i == 0 && currentTab == 0){
                        viewList.get(i).initDatas(true);
                    }else {
                        viewList.get(i).hasLoad = false;
                    }
                }
                dialog.dismiss();
                // Page 0 was already refreshed in the loop, so it is not requested twice.
                if(currentTab == 0)
                    return;
                viewList.get(currentTab).initDatas(true);
            }
        });
        tvCharge.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as the all choice, with filter value 1.
                if(chargeParamType == 1)
                    return;
                btnAll.setText("收费");
                chargeParamType = 1;
                for(int i=0;i<viewList.size();i++){
                    if(i == 0 && currentTab == 0){
                        viewList.get(i).initDatas(true);
                    }else {
                        viewList.get(i).hasLoad = false;
                    }
                }
                dialog.dismiss();
                if(currentTab == 0)
                    return;
                viewList.get(currentTab).initDatas(true);
            }
        });
        tvFree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow, with filter value 0.
                if(chargeParamType == 0)
                    return;
                btnAll.setText("免费");
                chargeParamType = 0;
                for(int i=0;i<viewList.size();i++){
                    if(i == 0 && currentTab == 0){
                        viewList.get(i).initDatas(true);
                    }else {
                        viewList.get(i).hasLoad = false;
                    }
                }
                dialog.dismiss();
                if(currentTab == 0)
                    return;
                viewList.get(currentTab).initDatas(true);
            }
        });
        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        // The dialog anchors to the bottom; after `show()` its window width is set to
        // `WxApplication.WIDTH`.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = WxApplication.WIDTH;
        dialog.getWindow().setAttributes(p);
    }

    /**
     * Called from each child's `closeRefresh`, so the title shows the total of whichever child's
     * request finished most recently.
     */
    public void updateDataCount(int totalCount) {
        tvTitle.setText("推荐列表("+ totalCount +")");
    }
}
