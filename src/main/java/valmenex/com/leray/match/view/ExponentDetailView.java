/*
 * Shows one odds table for a match: a left list of companies and a right list of odds rows, with
 * columns built from header strings in the intent bean. The constructor builds the views and
 * adapters in initView, then initLeftData fills the company list and selects the entry for the
 * passed odds bean. initDatas clears the minTime paging cursor and calls initRightData to load
 * rows. A pull-up calls initRightData alone, so new rows are appended after the last change time.
 * currentLeft and currentPos pick which company and which play type each request asks for.
 */
package valmenex.com.leray.match.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
import valmenex.com.leray.bean.ExponentIntentBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.data.LiveExponentRightBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.layoutcreater.LiveLayoutCreaterManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.util.MethodBean_2;

import org.xutils.common.Callback;

/**
 * desc: 赔率详情的ui
 */

public class ExponentDetailView extends BaseView {
    
    private Context mContext;
    private TextView tvDesc;
    private LinearLayout llExponentDetail;
    private RecyclerView rvLeftTab;
    /**
     * Index into tabList and into the intent bean's tempDetail list; it selects the play type
     * whose headers and section type are used.
     */
    private int currentPos=0;
    private String mMatchId;
    private int mSportType=0;
    /**
     * Header strings for the play type at currentPos; the first names the company column and each
     * later one names a data column.
     */
    private List<String> headerList;
    private RelativeLayout rlExponent;
    private VerticalSwipeRefreshLayout verRight;
    private RecyclerView rvRightTab;
    /**
     * Only its company id is read, to pick the company selected at start.
     */
    private final LiveDetailDataBean.OddsListBean currentBean;
    
    private BaseRecycleViewAdapter<LiveDetailDataBean.OddsDetailCompanyListBean> leftAdapter;
    private BaseRecycleViewAdapter<LiveExponentRightBean> rightAdapter;
    /**
     * Index in mLeftList of the selected company; its key is sent with every right-side request.
     */
    private int currentLeft;
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> tabList;
    
    private List<LiveDetailDataBean.OddsDetailCompanyListBean> mLeftList=new ArrayList<>();
    /**
     * Rows shown on the right; a refresh clears them and a load-more appends to them.
     */
    private List<LiveExponentRightBean> mRightList=new ArrayList<>();
    private ExponentIntentBean intentBean;
    
    public ExponentDetailView(Activity mContext, LiveDetailDataBean.OddsListBean currentBean, ExponentIntentBean bean, int currentPos, String matchId, int sportType) {
        super(mContext);
        this.mContext=mContext;
        this.currentBean=currentBean;
        this.intentBean=bean;
        this.currentPos=currentPos;
        this.mMatchId=matchId;
        this.mSportType=sportType;
        // initView must run first: initLeftData calls selectLeftTab, which notifies leftAdapter,
        // and that adapter is created in initView.
        initView();
        initLeftData();
    }
    
    //初始化左侧数据
    private void initLeftData() {
        //获取玩法列表
        tabList=intentBean.getTypeList();
        
        // The company list is filled only when the bean has at least one play type; otherwise
        // mLeftList stays empty and currentLeft stays 0.
        if(intentBean!=null && intentBean.getTypeList().size()>0){
            mLeftList.addAll(intentBean.getDetailLeftTab());
            if(mLeftList.size()>0){
                // Linear search for the company whose key matches the odds bean's company id. If
                // none matches, currentLeft keeps 0 and the first company is selected; keys 3, 7,
                // 9 with company id 7 give currentLeft 1.
                for(int i=0;i<mLeftList.size();i++){
                    if(mLeftList.get(i).getKey()==currentBean.getCompanyId()){
                        currentLeft=i;
                        break;
                    }
                }
                
                //将当前项变更为选中状态
                selectLeftTab(currentLeft);
                leftAdapter.notifyDataSetChanged();
            }
        }
    }
    
    @Override
    public void initDatas(boolean isRefresh) {
        // Shows the loading view before the request goes out.
        llLoading.setVisibility(View.VISIBLE);
        // Clearing minTime makes the request start from the newest rows instead of continuing
        // after the last loaded change time.
        minTime="";
        //初始化右侧数据
        initRightData(true);
    }
    
    
    //初始化ui
    private void initView() {
        rootView=View.inflate(mContext, R.layout.exponent_detailview,null);
        tvDesc=rootView.findViewById(R.id.tvExponentDisc);
        llExponentDetail=rootView.findViewById(R.id.llExponentDetail);
        rvLeftTab=rootView.findViewById(R.id.rvLeftTab);
        
        MethodBean.setRvVertical(rvLeftTab,mContext);
        //赔率详情右侧数据
        RelativeLayout rlExponentDetail=rootView.findViewById(R.id.uiExponent);
        rlNullData=rlExponentDetail.findViewById(R.id.ui_RlNull);
        llLoading=rlExponentDetail.findViewById(R.id.ui_Loading);
        
        //左侧数据
        leftAdapter=LiveLayoutCreaterManager.getI().getExponentLeftAdapter(mContext,mLeftList);
        // Tapping a company reselects it and reloads the right side from the first page, for that
        // company and the current play type.
        leftAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //改变左侧的list
                selectLeftTab(position);
                //刷新数据（根据选中和当前位置拿数据）
                initDatas(true);
            }
        });
        rvLeftTab.setAdapter(leftAdapter);
        
        rlExponent=rootView.findViewById(R.id.rlExponent);
        verRight=rootView.findViewById(R.id.verRight);
        // BOTH enables pull-down and pull-up: pull-down reloads from scratch through initDatas,
        // and pull-up asks for the next page.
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
        rvRightTab=rootView.findViewById(R.id.rvRightTab);
        MethodBean.setRvVertical(rvRightTab,mContext);
        //表头数据
        initHeaderData();
        
        // The last argument is the count of data columns, which is every header after the first.
        // initHeaderData leaves headerList null when it found no header, and then no data columns
        // are counted.
        rightAdapter=LiveLayoutCreaterManager.getI().getExponentRightAdapter(mContext,mRightList,headerList == null ? 0 : headerList.size()-1);
        rvRightTab.setAdapter(rightAdapter);
    }
    
    //刷新左侧表头 选中的
    private void selectLeftTab(int position) {
        // Exactly the entry at position gets click=true and every other flag is cleared, so one
        // row renders as selected. A position outside the list leaves every flag false and
        // currentLeft unchanged.
        for(int i=0;i<mLeftList.size();i++){
            if(position==i){
                //将当前项改为选中
                mLeftList.get(i).setClick(true);
                currentLeft=position;
            }else{
                mLeftList.get(i).setClick(false);
            }
        }
        leftAdapter.notifyDataSetChanged();
    }
    
    
    @Override
    public void closeRefresh() {
        // Also stops the spinner of the right list's swipe layout, which belongs to this view.
        super.closeRefresh();
        verRight.setRefreshing(false);
    }
    
    //网络请求赔率右表数据
    private void initRightData(final boolean isRefresh){
        // The request is keyed by match, sport, the selected company's key and the section type of
        // the current play type, with minTime as the paging cursor. mLeftList must hold an entry
        // at currentLeft, and tabList one at currentPos.
        NetWorkFactory_2.getExponentRightData(mContext, mMatchId, mSportType, mLeftList.get(currentLeft).getKey(), tabList.get(currentPos).getSectionType(), minTime, new RequestService.ListCallBack<LiveExponentRightBean>() {
            @Override
            public void onWin(BaseListBean<LiveExponentRightBean> simphonyBaseListBean) {
                closeRefresh();
                boolean isSuccess=false;
                // A response counts as successful only when it carries at least one row; an empty
                // list is treated like no data.
                if(simphonyBaseListBean != null && simphonyBaseListBean.getData() != null && simphonyBaseListBean.getData().size() > 0){
                    //数据请求成功
                    isSuccess=true;
                }
                
                //刷新
                if(isRefresh){
                    // A refresh drops the old rows even when the new response is empty, so the
                    // empty view replaces stale data.
                    mRightList.clear();
                    if(isSuccess){
                        mRightList.addAll(simphonyBaseListBean.getData());
                        rightAdapter.notifyDataSetChanged();
                    }else {
                        //无数据
                        rightAdapter.notifyDataSetChanged();
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }else {
                    // On load-more, an empty page leaves the existing rows untouched and only
                    // shows a toast.
                    if (isSuccess){
                        mRightList.addAll(simphonyBaseListBean.getData());
                        rightAdapter.notifyDataSetChanged();
                    }else {
                        showToast("暂无更多数据");
                    }
                }
                
                //更新时间
                if(isSuccess){
                    // The cursor becomes the change time of the last row now in the list, so the
                    // next pull-up continues after it. After rows t1 to t20 are loaded, the next
                    // request sends t20.
                    minTime=mRightList.get(mRightList.size() -1).getChangeTime();
                }
            }
            
            @Override
            public boolean onObjectCache(BaseListBean<LiveExponentRightBean> result) {
                return false;
            }
            
            @Override
            public void onFailed(Throwable t, boolean onCallback) {
                closeRefresh();
                // On failure the empty view is shown, while any rows already in mRightList stay in
                // place.
                rlNullData.setVisibility(View.VISIBLE);
            }
            
            @Override
            public void onCancel(Callback.CancelledException cex) {
            
            }
            
            @Override
            public void onDone() {
            
            }
        });
    }
    
    //初始化表头数据
    private void initHeaderData() {
       // tempDetail must have more than currentPos entries and a non-empty header list at that
       // index; otherwise headerList stays null and nothing is laid out.
       if(intentBean!=null && intentBean.getTempDetail()!=null && intentBean.getTempDetail().size()>currentPos){
           if(intentBean.getTempDetail().get(currentPos)!= null && intentBean.getTempDetail().get(currentPos).getOddsDetailHeader()!=null && intentBean.getTempDetail().get(currentPos).getOddsDetailHeader().size()>0){
               // Clearing first stops header TextViews from piling up if this runs again.
               llExponentDetail.removeAllViews();
               headerList=intentBean.getTempDetail().get(currentPos).getOddsDetailHeader();
               
               // With a single header, no columns are added and the weights are left as the layout
               // set them.
               if(headerList.size()>1){
                   for(int i=0;i<headerList.size();i++){
                       // The first header labels the company column in tvDesc, and each later
                       // header becomes its own column in llExponentDetail.
                       if(i==0){
                           MethodBean_2.setTextViewSize_24(tvDesc);
                           tvDesc.setText(intentBean.getTempDetail().get(currentPos).getOddsDetailHeader().get(i));
                       }else {
                           TextView tv=new TextView(mContext);
                           MethodBean_2.setTextViewSize_24(tv);
                           tv.setGravity(Gravity.CENTER);
                           tv.setText(intentBean.getTempDetail().get(currentPos).getOddsDetailHeader().get(i));
                           tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_838383));
                           llExponentDetail.addView(tv);
                           
                           //权重显示
                           LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) tv.getLayoutParams();
                           lp.height= style.input_style_68;
                           lp.weight=1;
                           lp.width=0;
                           lp.gravity=Gravity.CENTER;
                           tv.setLayoutParams(lp);
                       }
                   }
                   
                   //重新改变左侧的权重
                   LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) rvLeftTab.getLayoutParams();
                   lp.weight=1;
                   rvLeftTab.setLayoutParams(lp);
                   tvDesc.setLayoutParams(lp);
                   
                   //设置右侧的权重
                   LinearLayout.LayoutParams lp2= (LinearLayout.LayoutParams) rlExponent.getLayoutParams();
                   // The right side's weight equals the number of data columns. With 4 headers,
                   // the left gets 1 of 4 shares and the right gets 3. lp2 is shared with
                   // llExponentDetail, so the header row lines up with the right list.
                   lp2.weight=headerList.size()-1;
                   lp2.setMarginEnd(style.data_style_26);
                   lp2.setMarginStart(style.data_style_26);
                   rlExponent.setLayoutParams(lp2);
                   llExponentDetail.setLayoutParams(lp2);
               }
           }
       }
    }
    
    @Override
    public View getView() {
        return rootView;
    }
}
