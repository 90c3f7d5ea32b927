/*
 * Loads the odds summary for one match section and fills three parts of the screen: average-odds
 * groups, a per-company handicap table, and an empty view. initDatas requests a LiveDetailDataBean
 * by match id, sport type and section type. onWin rebuilds oddList and lossList from the response
 * and notifies their adapters. The same response's detail headers and company list are stored in
 * intentBean, which also holds the type list from the constructor. That bean is passed to
 * ExponentActivity when a company row is tapped. A pull-down or a tap on the empty view repeats
 * the request.
 */
package valmenex.com.leray.match.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.data.ExponentIntentBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.activity.match.ExponentActivity;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.layoutcreater.LiveLayoutCreaterManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.util.MethodBean_2;

import org.xutils.common.Callback;

/**
 * desc: 赔率详情新的ui
 */

public class ExponentView extends BaseView {
    
    private Activity mContext;

    private TextView tvGroupTitle;
    private BaseRecycleViewAdapter<List<LiveDetailDataBean.OddsOtAvgListBean>> oddAdapter;
    private List<List<LiveDetailDataBean.OddsOtAvgListBean>> oddList=new ArrayList<>();
    
    private BaseRecycleViewAdapter<LiveDetailDataBean.OddsListBean> lossAdapter;
    private List<LiveDetailDataBean.OddsListBean> lossList=new ArrayList<>();
    private LinearLayout llLoss;
    private int sectionType;
    private TextView tvConpany,tvDisc1,tvDisc2;
    private TextView tvExponentLines;
    private VerticalSwipeRefreshLayout verExponent;
    
    /**
     * Created once and kept for the life of the view, so values from successive responses collect
     * in one bean that every row tap passes on.
     */
    private ExponentIntentBean intentBean=new ExponentIntentBean();
    /**
     * Supplies the match id and sport type for the request, and is passed on unchanged to the
     * detail screen.
     */
    private MatchBean lastBean;
    
    public ExponentView(Activity activity, int sectiontype,MatchBean bean, List<LiveDetailDataBean.ModeDataBean.ListDataBean> typeList) {
        super(activity);
        this.mContext=activity;
        this.sectionType=sectiontype;
        this.lastBean=bean;
        this.intentBean.setTypeList(typeList);
        initView();
    }
    
    
    
    private void initView() {
        rootView=View.inflate(mContext, R.layout.exponent_itemlayout,null);
        //无数据显示的按钮
        rlNullData=rootView.findViewById(R.id.ui_RlNull);
        // Tapping the empty view retries the same request.
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatas();
            }
        });
        //加载loading图
        llLoading=rootView.findViewById(R.id.ui_Loading);
        
        verExponent=rootView.findViewById(R.id.verExponent);
        //整体分割线
        tvExponentLines=rootView.findViewById(R.id.rvExponent_lines);
        // Only pull-down is enabled, so onUpLoad has nothing to do.
        verExponent.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
        verExponent.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                initDatas();
            }
            
            @Override
            public void onUpLoad() {
            
            }
        });
        
        
        //平均赔率的分组标题
        tvGroupTitle=rootView.findViewById(R.id.tvGroupTitle);
        RecyclerView rvOdds=rootView.findViewById(R.id.rvExponent_odds);
        // Nested scrolling is disabled on both lists so that neither takes part in nested
        // scrolling with its parent.
        rvOdds.setNestedScrollingEnabled(false);
        MethodBean.setRvVerticalNoScroll(rvOdds,mContext);
        
        //网络请求返回的数据
        oddAdapter= LiveLayoutCreaterManager.getI().getLiveDetailOddsAdapter(oddList,mContext);
        rvOdds.setAdapter(oddAdapter);
        
        //盘口赔率布局
        llLoss=rootView.findViewById(R.id.llExponent_loss);
        tvConpany=rootView.findViewById(R.id.tvExponent_Conpany);
        MethodBean_2.setTextViewSize_22(tvConpany);
        // The three header columns split WIDTH minus 52 in shares of 0.24, 0.36 and 0.4, which add
        // up to 1. If WIDTH were 1080, they would get 246, 370 and 411 after truncation.
        MethodBean.setViewWidthAndHeightRelativeLayout(tvConpany, (int) ((WxApplication.WIDTH - 52)*0.24), 0);
        tvDisc1=rootView.findViewById(R.id.tvExponent_Disc1);
        MethodBean_2.setTextViewSize_22(tvDisc1);
        MethodBean.setViewWidthAndHeightRelativeLayout(tvDisc1, (int) ((WxApplication.WIDTH - 52)*0.36), 0);
        tvDisc2=rootView.findViewById(R.id.tvExponent_Disc2);
        MethodBean_2.setTextViewSize_22(tvDisc2);
        MethodBean.setViewWidthAndHeightRelativeLayout(tvDisc2, (int) ((WxApplication.WIDTH - 52)*0.4), 0);
        
        RecyclerView rvLoss=rootView.findViewById(R.id.rvExponent_loss);
        MethodBean.setRvVerticalNoScroll(rvLoss,mContext);
        rvLoss.setNestedScrollingEnabled(false);
        lossAdapter= LiveLayoutCreaterManager.getI().getLiveDetailLossAdapter(lossList,mContext);
        rvLoss.setAdapter(lossAdapter);
        
        //点击item跳转
        lossAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked row's company id tells the detail screen which company to select
                // first; intentBean, lastBean and sectionType are passed along with it.
                ExponentActivity.lauch(mContext,lossList.get(position).getCompanyId(),intentBean,lastBean,sectionType);
            }
        });
    }
    
    @Override
    public View getView() {
        return rootView;
    }
    
    @Override
    public void closeRefresh() {
        super.closeRefresh();
        // Hides the content block. Only a successful response makes it visible again, so after a
        // failure it stays hidden.
        verExponent.setVisibility(View.GONE);
        verExponent.setRefreshing(false);
    }
    
    @Override
    public void initDatas() {
        NetWorkFactory_2.getLiveDetailExponent(getContext(), lastBean.getMatchId(), lastBean.getSportType(),sectionType, new RequestService.ObjectCallBack<LiveDetailDataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<LiveDetailDataBean> result) {
                return false;
            }
            
            @Override
            public void onWin(BaseBean<LiveDetailDataBean> simphonyBaseBean) {
                closeRefresh();
                boolean isSuccess=false;
                // Any non-null data counts as success, even when every list in it is empty.
                if(simphonyBaseBean != null && simphonyBaseBean.getData() != null){
                    //数据请求成功
                    isSuccess=true;
                }
                
                if(isSuccess){
                    verExponent.setVisibility(View.VISIBLE);
                    // Both average groups are rebuilt from scratch each time, so a group missing
                    // from the new response disappears.
                    oddList.clear();
                    LiveDetailDataBean b=simphonyBaseBean.getData();
                    
                    boolean needAvg=false,needOtAvg=false,needLoss=false;
                    // An average group is shown only when it has more than one entry; a single
                    // entry counts the same as none.
                    if(b.getOddsAvgList()!=null && b.getOddsAvgList().size()>1){
                        needAvg = true;
                    }
                    
                    if(b.getOddsOtAvgList()!=null && b.getOddsOtAvgList().size()>1){
                        needOtAvg=true;
                    }
    
                    // oddList holds at most two groups: the getOddsAvgList group first, then the
                    // getOddsOtAvgList group.
                    if(needAvg){
                        oddList.add(b.getOddsAvgList());
                        //显示分组标题
                        tvGroupTitle.setVisibility(View.VISIBLE);
                    }
                    if(needOtAvg){
                        oddList.add(b.getOddsOtAvgList());
                    }
                    
                    oddAdapter.notifyDataSetChanged();
                    
                    //盘口
                    if(b.getOddsList()!=null && b.getOddsList().size()>0){
                        needLoss=true;
                    }
                    
                    if(needLoss){
                        //盘口标题显示
                        if(b.getOddsHeader()!=null && b.getOddsHeader().size()>=3){
                            tvConpany.setText(b.getOddsHeader().get(0));
                            tvDisc1.setText(b.getOddsHeader().get(1));
                            tvDisc2.setText(b.getOddsHeader().get(2));
                        }
                        llLoss.setVisibility(View.VISIBLE);
                        //数据显示
                        lossList.clear();
                        lossList.addAll(b.getOddsList());
                        lossAdapter.notifyDataSetChanged();
                    }else {
                        //数据错误显示ui
                        if(!needAvg && !needOtAvg){
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                        llLoss.setVisibility(View.GONE);
                    }
                    
                    // The separator line is shown whenever at least one block has data.
                    if(!needAvg && !needOtAvg && !needLoss){
                        rlNullData.setVisibility(View.VISIBLE);
                        tvExponentLines.setVisibility(View.GONE);
                    }else {
                        tvExponentLines.setVisibility(View.VISIBLE);
                    }
                    
                    //赋值给列表详情
                    if(b.getOddsDetailHeader()!=null && b.getOddsDetailHeader().size()>0){
                        intentBean.setTempDetail(b.getOddsDetailHeader());
                    }
                    if(b.getOddsDetailCompanyList()!=null && b.getOddsDetailCompanyList().size()>0){
                        intentBean.setDetailLeftTab(b.getOddsDetailCompanyList());
                    }
                    
                }else {
                    //数据错误显示ui
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }
            
            
            @Override
            public void onFailed(Throwable t, boolean onCallback) {
                // On failure only the refresh state is closed. Because closeRefresh hid
                // verExponent, the content stays hidden, and the empty view is not shown here.
                closeRefresh();
            }
            
            @Override
            public void onCancel(Callback.CancelledException cex) {
            
            }
            
            @Override
            public void onDone() {
            
            }
        });
    }
}
