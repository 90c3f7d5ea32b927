/*
 * Shows the basketball schedule (赛程) page: a horizontal strip of day tabs from
 * MethodBean.getNextWeeks() above a pager holding one Basket_ComItemView per day, matched by
 * index. Only selectTab changes currentTab. It updates the highlights, loads a day that has not
 * been loaded yet and moves the pager. Per-page actions (load, save, score changes, 全部/热门) go to
 * the day at currentTab, while data notifications and match additions or removals go to every day.
 * The parent hands in its switch label through setTvSwitch after construction.
 */
package valmenex.com.leray.view.match.basketball;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrilin.nnleraylib.adapter.BaseVpAdapter2;
import com.norrilin.nnleraylib.bean.menu.ItemTabBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;

/**
 * 比分页面------赛程
 */

public class Basket_CompletionView extends BaseView {


    private List<ItemTabBean> strTabList=new ArrayList<>();
    private BaseRecycleViewAdapter<ItemTabBean> tabAdapter;
    private NoScrollViewPager vpResult;
    private List<BaseView> mViewlist=new ArrayList<>();
    /**
     * Holds -1 until the constructor's selectTab(0) runs, and afterwards holds an index into both
     * lists.
     */
    private int currentTab=-1;
    private LRTextView tvSwitch;

    public Basket_CompletionView(Activity activity) {
        super(activity);
        initView();
    }

    private void initView() {
        View view=View.inflate(mContext, R.layout.score_completionview,null);
        rootView=view;
        RecyclerView rvResult = (RecyclerView) view.findViewById(R.id.rvResult);
        MethodBean.setRvHorizontal(rvResult,mContext);
        // The tabs and pages are built from this list once. The selectTab(0) below needs at least
        // one entry, otherwise get(0) throws.
        strTabList.addAll(MethodBean.getNextWeeks());
        if(strTabList.size()>0){
            for(int i=0;i<strTabList.size();i++) {
                // One page per day, in the same order as the tabs, so a tab position is also a
                // pager position.
                Basket_ComItemView view1=new Basket_ComItemView(mContext,strTabList.get(i),1,1);
                mViewlist.add(view1);
            }
        }
        tabAdapter=new BaseRecycleViewAdapter<ItemTabBean>(mContext,R.layout.result_tab,strTabList) {
            @Override
            public void convert(BaseViewHolder holder, ItemTabBean itemTabBean) {
                View rlResult = holder.getView(R.id.rlResult);
                MethodBean.setViewWidthAndHeightRelativeLayout(rlResult,style_2.score_tabWidth,0);
                LRTextView tvRightLine = (LRTextView) holder.getView(R.id.tvRightLine);
                MethodBean.setLayoutSize(tvRightLine,style_2.DP_1,style_2.DP_14);
                // Hides the divider after the last tab only.
                if(holder.getAdapterPosition()==strTabList.size()-1){
                    tvRightLine.setVisibility(View.INVISIBLE);
                }else {
                    tvRightLine.setVisibility(View.VISIBLE);
                }
                LRTextView tvWeek = (LRTextView) holder.getView(R.id.tvWeek);
                tvWeek.setText(itemTabBean.getTitle());
                LRTextView tvDate = (LRTextView) holder.getView(R.id.tvDate);
                MethodBean.setLayoutMargin(tvDate,0,0,0,style_2.DP_7);
                // The 今天 tab shows just its title; every other day also shows its date.
                if(itemTabBean.getTitle().equals("今天")){
                    tvDate.setVisibility(View.GONE);
                }else {
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(itemTabBean.getDate());
                }
                if(itemTabBean.isClick()){
                    tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                    tvWeek.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                }else {
                    tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_323232));
                    tvWeek.setTextColor(ContextCompat.getColor(mContext, R.color.color_323232));
                }
            }
        };
        tabAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectTab(position);
            }
        });
        rvResult.setAdapter(tabAdapter);
        vpResult = (NoScrollViewPager) view.findViewById(R.id.vpResult);
        BaseVpAdapter2 baseVpAdapter2 = new BaseVpAdapter2(mViewlist);
        vpResult.setAdapter(baseVpAdapter2);
        // Runs while tvSwitch is still null. The label is set later, when the parent selects this
        // page and reads getAllHotString.
        selectTab(0);
        MethodBean.setLayoutSize(rvResult,0,style_2.DP_44);
    }

    @Override
    public void initDatas(boolean showLoading) {
        mViewlist.get(currentTab).initDatas(true);
    }

    private void selectTab(int position) {
        if(position==this.currentTab)
            return;
        // On the first call there is no previous tab, and treating it as 0 keeps the get below in
        // range. For position 0 the flag is then set again straight away.
        if(currentTab==-1){
            currentTab=0;
        }
        strTabList.get(currentTab).setClick(false);
        currentTab=position;
        strTabList.get(currentTab).setClick(true);
        tabAdapter.notifyDataSetChanged();
        // A day loads only while its hasLoad is false, which avoids repeat fetches on later
        // visits.
        if(!mViewlist.get(position).hasLoad){
            mViewlist.get(position).showLoading();
            mViewlist.get(position).initDatas(true);
        }
        // This is the only place in this view that moves the pager.
        vpResult.setCurrentItem(position);

        if(tvSwitch!=null){
            tvSwitch.setText(getAllHotString());
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void saveCurrentScoreTab(boolean isSaveData) {
        // Always passes false to the day page, whatever isSaveData is.
        mViewlist.get(currentTab).saveCurrentScoreTab(false);
    }

    @Override
    public void notiftyAdapter() {
        // Only the visible day refreshes its adapter, unlike notifyData, which reaches every day.
        mViewlist.get(currentTab).notiftyAdapter();
    }

    @Override
    public String getCurrentSelectKey() {
        // The key is the selected tab's title, a dash, then its date; the parent appends it after
        // its own tab key.
        return strTabList.get(currentTab).getTitle()+"-"+strTabList.get(currentTab).getDate();
    }

    @Override
    public void processLiveMatchScroceChanged(String matchId) {
        if(mViewlist.size()>0 && currentTab!=-1 && mViewlist.size()>currentTab){
            mViewlist.get(currentTab).processLiveMatchScroceChanged(matchId);
        }
    }

    @Override
    public void processLiveMatchScroceChanged() {
        if(mViewlist.size()>0 && currentTab!=-1 && mViewlist.size()>currentTab){
            mViewlist.get(currentTab).processLiveMatchScroceChanged();
        }
    }

    @Override
    public void notifyData() {
        if(mViewlist.size()>0){
            for (BaseView baseView : mViewlist) {
                baseView.notifyData();
            }
        }
        if(tabAdapter!=null){
            tabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void switchAllHot(String stringAll) {
        // Records the mode on this view too before passing it to the visible day.
        super.switchAllHot(stringAll);
        if(mViewlist.size()>0 && currentTab!=-1 && mViewlist.size()>currentTab){
            mViewlist.get(currentTab).switchAllHot(stringAll);
        }
    }

    @Override
    public String getAllHotString() {
        // Falls back to this view's own value when there is no valid current day.
        if(mViewlist.size()>0 && currentTab!=-1 && mViewlist.size()>currentTab){
            return  mViewlist.get(currentTab).getAllHotString();
        }else {
          return   super.getAllHotString();
        }
    }

    public void setTvSwitch(LRTextView tvSwitch) {
        this.tvSwitch = tvSwitch;
    }

    @Override
    public void processLiveMatchRemove(String matchId) {
        // Every day gets the change, not only the visible one.
        super.processLiveMatchRemove(matchId);
        for (BaseView baseView : mViewlist) {
            baseView.processLiveMatchRemove(matchId);
        }
    }

    @Override
    public void processLiveMatchAdd(String matchId) {
        super.processLiveMatchAdd(matchId);
        for (BaseView baseView : mViewlist) {
            baseView.processLiveMatchAdd(matchId);
        }
    }
}
