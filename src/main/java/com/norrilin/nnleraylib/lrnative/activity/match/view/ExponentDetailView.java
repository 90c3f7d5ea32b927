/*
 * Shows the odds detail for one match in two columns: a left list of companies taken from
 * intentBean, and a right list of odds rows fetched from the network one page at a time. The
 * constructor builds the views and the header row for the odds entry at position, then selects the
 * company whose key equals companyId. initDatas, a pull-down refresh and a tap on a company all
 * reload the right list as a fresh first page. A pull-up sends the change time of the last loaded
 * row as minTime to append the next page. currentLeft, currentPos, minTime and mRightList are
 * shared between the adapters, the header setup and the request callbacks.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.data.ExponentIntentBean;
import com.norrilin.nnleraylib.bean.data.LiveExponentRightBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LiveLayoutCreaterManager;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class ExponentDetailView extends BaseView {
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> tabList;
    private List<String> headerList;
    private RecyclerView rvLeftTab,rvRightTab;
    private VerticalSwipeRefreshLayout verRight;
    private RelativeLayout rlExponent;
    private LRTextView tvDesc;
    private LinearLayout llExponentDetail;
    private int companyId;
    /**
     * Index into mLeftList of the selected company. It stays 0 when no key matches companyId.
     */
    private int currentLeft;
    /**
     * Index into both intentBean's type list (tabList) and its temp-detail list.
     */
    private int currentPos = 0;
    private BaseRecycleViewAdapter<LiveDetailDataBean.OddsDetailCompanyListBean> leftAdapter ;
    private List<LiveDetailDataBean.OddsDetailCompanyListBean> mLeftList = new ArrayList<>();
    private ExponentIntentBean intentBean;
    private int mSportType = 0;
    private BaseRecycleViewAdapter<LiveExponentRightBean> rightAdapter;
    private List<LiveExponentRightBean> mRightList = new ArrayList<>();
    private String mMatchId;
    private Context mContext;
    /**
     * initView has to run before initLeftData: selectLeftTab calls
     * leftAdapter.notifyDataSetChanged, and leftAdapter is created in initView. currentPos is set
     * first because initView reads the header and odds type at that index.
     */
    public ExponentDetailView(Activity mContext, int companyId, ExponentIntentBean intentBean, int position, String matchId, int sportType) {
        super(mContext);
        this.mContext=mContext;
        this.companyId = companyId;
        this.intentBean = intentBean;
        this.currentPos = position;
        this.mMatchId = matchId;
        this.mSportType = sportType;
        initView();
        initLeftData();
    }

    private void initLeftData(){
        tabList = intentBean.getTypeList();
        if (intentBean!=null&&intentBean.getTypeList().size()>0){
            mLeftList.addAll(intentBean.getDetailLeftTab());
            if (mLeftList.size()>0) {
                // Finds the first company whose key equals companyId. Example: keys [3, 7, 9] with
                // companyId 7 give currentLeft 1.
                for (int i = 0; i < mLeftList.size(); i++) {
                    if (mLeftList.get(i).getKey()==companyId) {
                        this.currentLeft = i;
                        break;
                    }
                }
                selectLeftTab(currentLeft);
                leftAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initDatas(boolean isFirst) {
        llLoading.setVisibility(View.VISIBLE);
        minTime="";
        initRightData(true);
    }
    private void initView(){
        rootView = View.inflate(mContext, R.layout.exponent_detailview,null);
        tvDesc = rootView.findViewById(R.id.tvExponentDisc);
        llExponentDetail = rootView.findViewById(R.id.llExponentDetail);

        //左侧
        rvLeftTab = rootView.findViewById(R.id.rvLeftTab);
        MethodBean.setRvVertical(rvLeftTab, mContext);
        //赔率数据
        RelativeLayout uiExponent = rootView.findViewById(R.id.uiExponent);
        // Assigned to the inherited fields that the request callbacks later show or hide.
        this.rlNullData = uiExponent.findViewById(R.id.ui_RlNull);
        this.llLoading = uiExponent.findViewById(R.id.ui_Loading);
        leftAdapter = LiveLayoutCreaterManager.getI().getExponentLeftAdapter(mContext,mLeftList);
        leftAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selecting a company marks it and then reloads the right list from the first page
                // for that company.
                selectLeftTab(position);
                initDatas(true);
            }
        });
        rvLeftTab.setAdapter(leftAdapter);
        rlExponent = rootView.findViewById(R.id.rlExponent);
        verRight = rootView.findViewById(R.id.verRight);
        // BOTH enables both gestures: onRefresh reloads from the start, and onUpLoad appends the
        // next page using minTime.
        verRight.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        verRight.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                initDatas(true);
            }

            @Override
            public void onUpLoad() {
                initRightData(false);
            }

        });
        //赔率详情
        rvRightTab = rootView.findViewById(R.id.rvRightTab);
        MethodBean.setRvVertical(rvRightTab, mContext);
        // Must run before the right adapter is built, because the column count passed to it is
        // read from headerList.
        initHeaderData();
        // headerList.size()-1 is the number of value columns after the description column.
        // initHeaderData leaves headerList null when the header is missing, and then no value
        // columns are used.
        rightAdapter = LiveLayoutCreaterManager.getI().getExponentRightAdapter(mContext,mRightList, headerList == null ? 0 : headerList.size()-1,mSportType,intentBean.getTempDetail().get(currentPos).getOddsType());
        rvRightTab.setAdapter(rightAdapter);
    }

    private void selectLeftTab(int currentLeft) {
        for (int i = 0; i < mLeftList.size(); i++) {
            // Marks exactly the item at currentLeft as clicked and clears the rest. currentLeft is
            // stored only when that index exists in the list.
            if (currentLeft==i){
                mLeftList.get(i).setClick(true);
                this.currentLeft=currentLeft;
            }else {
                mLeftList.get(i).setClick(false);
            }
        }
        leftAdapter.notifyDataSetChanged();
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        // Also stops the spinner on the right-hand swipe layout.
        verRight.setRefreshing(false);
    }

    private void initRightData(final boolean isRefresh){
        // The request uses the key of the selected company, the section type of the tab at
        // currentPos, and minTime as the paging cursor.
        NetWorkFactory_2.getExponentRightData(mContext, mMatchId,
                mSportType, mLeftList.get(currentLeft).getKey(),
                tabList.get(currentPos).getSectionType(), minTime, new RequestService.ListCallBack<LiveExponentRightBean>() {
                    @Override
                    public void onWin(BaseListBean<LiveExponentRightBean> baseBean) {
                        closeRefresh();
                        boolean hasData = (baseBean != null && baseBean.getData() != null && baseBean.getData().size() > 0);
                        // A refresh replaces the whole list and shows the null-data view when
                        // nothing comes back. A load-more appends the rows, or shows a toast when
                        // no rows come back.
                        if (isRefresh) {
                            mRightList.clear();
                            if (hasData) {
                                mRightList.addAll(baseBean.getData());
                                rightAdapter.notifyDataSetChanged();
                            } else {
                                rightAdapter.notifyDataSetChanged();
                                rlNullData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (hasData) {
                                mRightList.addAll(baseBean.getData());
                                rightAdapter.notifyDataSetChanged();
                            } else {
                                showToast("暂无更多数据");
                            }
                        }
                        // minTime becomes the change time of the last row in the list. Example:
                        // after 20 rows it holds row 19's value, and the next onUpLoad sends it.
                        if (hasData){
                            minTime = mRightList.get(mRightList.size()-1).getChangeTime();
                        }
                    }

                    @Override
                    public void onFailed(Throwable ex, boolean isOnCallback) {
                        closeRefresh();
                        // A failure shows the null-data view for both refresh and load-more, and
                        // leaves the rows already in mRightList in place.
                        rlNullData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public boolean onObjectCache(BaseListBean<LiveExponentRightBean> baseBean) {
                        return false;
                    }
                });
    }
    private void initHeaderData(){
        // Every link from intentBean down to a non-empty header list for currentPos must exist;
        // otherwise headerList stays null and no header is built.
        if (intentBean!=null
                &&intentBean.getTempDetail()!=null
                &&intentBean.getTempDetail().size()>currentPos
                &&intentBean.getTempDetail().get(currentPos)!=null
                &&intentBean.getTempDetail().get(currentPos).getOddsDetailHeader()!=null
                &&intentBean.getTempDetail().get(currentPos).getOddsDetailHeader().size()>0) {
            // Clears any header cells from an earlier build so that the columns are not
            // duplicated.
            llExponentDetail.removeAllViews();
            headerList = intentBean.getTempDetail().get(currentPos).getOddsDetailHeader();
            // A header is built only with at least two entries. Entry 0 goes to tvDesc, and each
            // later entry becomes an equal-width centred cell.
            if (headerList.size()>1) {
                for (int j = 0; j < headerList.size(); j++) {
                    // the second header column is skipped for this odds type in sport type 1
                    if (!(intentBean.getTempDetail().get(currentPos).getOddsType() == 1 && mSportType == 1 && j == 1)) {
                        if (j==0){
                            MethodBean.setTextViewSize_24(tvDesc);
                            tvDesc.setText(headerList.get(j));
                        }else {
                            LRTextView lrTextView = new LRTextView(mContext);
                            MethodBean.setTextViewSize_24(lrTextView);
                            lrTextView.setGravity(Gravity.CENTER);
                            lrTextView.setText(headerList.get(j));
                            lrTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_838383));
                            llExponentDetail.addView(lrTextView);
                            // The params are read after addView because adding the child to the
                            // LinearLayout gives it LinearLayout.LayoutParams, which the cast
                            // relies on.
                            LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) lrTextView.getLayoutParams();
                            lp.height= style_2.input_style_68;
                            lp.weight=1;
                            lp.width=0;
                            lp.gravity= Gravity.CENTER;
                            lrTextView.setLayoutParams(lp);
                        }
                    }
                }
                // The left list and tvDesc share one params object with weight 1. The right area
                // and the header cells share another with weight headerList.size()-1. Example: 4
                // headers give a 1:3 split, so the header cells line up above the value columns.
                LinearLayout.LayoutParams cLp= (LinearLayout.LayoutParams) rvLeftTab.getLayoutParams();
                cLp.weight=1;
                rvLeftTab.setLayoutParams(cLp);
                tvDesc.setLayoutParams(cLp);
                LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) rlExponent.getLayoutParams();
                lp.weight=headerList.size()-1;
                lp.setMarginEnd(style_2.data_style_26);
                lp.setMarginStart(style_2.data_style_26);
                rlExponent.setLayoutParams(lp);
                llExponentDetail.setLayoutParams(lp);
            }
        }
    }
    @Override
    public View getView() {
        return rootView;
    }
}
