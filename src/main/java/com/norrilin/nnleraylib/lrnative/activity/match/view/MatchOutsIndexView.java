/*
 * Shows current-odds rows that are pushed in through setMatchCurrentOdds; it sends no request of
 * its own. The parent MatchOutsView does the loading, and tapping the empty state asks it to
 * reload. The adapter comes from IndexLayoutCreaterManager and reports each tap with a position
 * and a section type. A tap opens ExponentActivity only when the stored head bean lists a section
 * of that type. It then passes the head's company list, header and section list. Taps made before
 * a head bean is supplied do nothing.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.data.ExponentIntentBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.ExponentActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;

import java.util.ArrayList;
import java.util.List;

public class MatchOutsIndexView extends BaseView implements View.OnClickListener {
    private BaseActivity mContext;
    private List<LiveDetailDataBean.MatchCurrentOddsBean> dataList = new ArrayList<>();
    private RecyclerView recyclerView;
    private BaseRecycleViewAdapter<LiveDetailDataBean.MatchCurrentOddsBean> adapter;
    private MatchBean dataBean;
    /**
     * Parent view that the empty-state tap drives; when it is null, that tap does nothing.
     */
    private MatchOutsView matchOutsView;
    /**
     * Head data stored by setMatchCurrentOdds; it is null until the first call.
     */
    private LiveDetailDataBean.CurrentOddsDetailsHeadBean currentOddsDetailsHeadBean;

    public MatchOutsIndexView(BaseActivity context,MatchBean dataBean,MatchOutsView matchOutsView){
        super(context);
        mContext = context;
        this.dataBean = dataBean;
        this.matchOutsView = matchOutsView;
        rootView = View.inflate(mContext,R.layout.match_outs_index_view,null);
        initViews();
    }

    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        MethodBean.setRvNoExceptionVertical(recyclerView,mContext);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(matchOutsView != null){
                    // Resets the parent's hasLoad flag and then calls its initDatas to fetch
                    // again.
                    matchOutsView.hasLoad = false;
                    matchOutsView.initDatas();
                }
            }
        });

        adapter = IndexLayoutCreaterManager.getMatchCurrentOddsBeanAdapter(mContext, dataList, new MatchOutIndexItemClickListener() {
            @Override
            public void onItemClick(int position,int sectopnType) {
                if (currentOddsDetailsHeadBean != null){
                    boolean has = false;
                    // Scans the head's section list for the tapped type. Example: with types 1 and
                    // 3 listed, a tap carrying 3 opens the detail screen and a tap carrying 2 does
                    // nothing.
                    for (LiveDetailDataBean.ModeDataBean.ListDataBean oneListDataBean :currentOddsDetailsHeadBean.getListData()){
                        if (oneListDataBean.getSectionType() == sectopnType){
                            has = true;
                            break;
                        }
                    }
                    if (has) {
                        ExponentIntentBean exponentIntentBean = new ExponentIntentBean();
                        exponentIntentBean.setDetailLeftTab(currentOddsDetailsHeadBean.getData().getOddsDetailCompanyList());
                        exponentIntentBean.setTempDetail(currentOddsDetailsHeadBean.getData().getOddsDetailHeader());
                        exponentIntentBean.setTypeList(currentOddsDetailsHeadBean.getListData());
                        // The row position and section type are passed on unchanged, together with
                        // the match.
                        ExponentActivity.lauch(mContext, position, exponentIntentBean, dataBean,sectopnType);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Replaces the rows and the head data used by item taps. A null list throws at addAll, and an
     * empty one shows the empty state.
     */
    public void setMatchCurrentOdds(List<LiveDetailDataBean.MatchCurrentOddsBean> list, LiveDetailDataBean.CurrentOddsDetailsHeadBean currentOddsDetailsHeadBean){
        this.dataList.clear();
        this.dataList.addAll(list);
        this.currentOddsDetailsHeadBean = currentOddsDetailsHeadBean;
        // Both branches refresh the adapter; only the visibility of the empty state differs.
        if (dataList != null && dataList.size() >0){
            rlNullData.setVisibility(View.GONE);
            if (adapter!= null) adapter.notifyDataSetChanged();
        }else{
            rlNullData.setVisibility(View.VISIBLE);
            if (adapter!= null) adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Callback given to the adapter factory; it receives the tapped row's position and its section
     * type.
     */
    public interface MatchOutIndexItemClickListener {
        void onItemClick(int position,int sectionType);

    }
}
