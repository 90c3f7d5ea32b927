/*
 * Builds a league filter panel for a score list, in one of two layouts chosen by title: for "全部" a
 * vertical list of league groups, each showing its leagues in a four-column grid, and for any
 * other title a single four-column grid of leagues. initDatas reads the cache entry for key from
 * SaveMapUtils.allCaches, copies its league lists into mList or ortherList, and restores each
 * league's selected flag from the saved map; showListNum then writes the total and hidden match
 * counts. Taps on leagues and the select-all and invert buttons change those flags and keep
 * hideMatch, the hidden count, in step. clickCenter writes the selected leagues back into the
 * cache entry as a map keyed by "comId,comName", broadcasts the change and finishes the hosting
 * activity.
 */
package valmenex.com.leray.view.match;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.match.ScoreSelectBean;
import valmenex.com.leray.bean.match.ScoreSelectSaveBean;
import valmenex.com.leray.util.SaveMapUtils;

/**
 * mContext, rootView, llLoading, rlNullData and closeRefresh are not declared here and come from
 * BaseView.
 */
public class ScoreSelectView extends BaseView implements View.OnClickListener {
    /**
     * Zero takes the branches that count only matches flagged for the current tab and that number
     * the tabs as in clickCenter's football branch; any other value counts every match in a
     * league's show list.
     */
    private int mSportType = 0;//篮球 足球
    /**
     * allAdapter is created only when title is "全部" and ortherAdapter only otherwise, so each is
     * null in the other layout; every use of either is inside a switch on the same title.
     */
    private BaseRecycleViewAdapter<ScoreSelectBean> allAdapter;
    private BaseRecycleViewAdapter<ScoreSelectSaveBean> ortherAdapter;
    /**
     * Groups for the "全部" layout, filled with the cached ScoreSelectBean objects themselves, so
     * flag changes made here also change the objects held by the cache entry.
     */
    private List<ScoreSelectBean> mList = new ArrayList<ScoreSelectBean>();
    /**
     * Flat league list for every other title, filled with JSON copies of the cached leagues, so
     * flag changes stay local until clickCenter saves them.
     */
    private List<ScoreSelectSaveBean> ortherList = new ArrayList<ScoreSelectSaveBean>();
    /**
     * Matches currently hidden by deselected leagues; taps change it step by step, while
     * showListNum, clickAll and clickFx recompute it, and tvHintMatch shows it.
     */
    private int hideMatch = 0;//隐藏场次数量
    private LRTextView tvBtnAll;
    private LRTextView tvBtnFx;
    private LRTextView tvBtnCenter;
    private LRTextView tvSumMatch;
    private LRTextView tvHintMatch;
    private String title;
    /**
     * Key into SaveMapUtils.allCaches for the cache entry this view reads and writes.
     */
    private String key;//筛选的key(sport)
    /**
     * Tab number of this view; saved selections are restored only when the cache entry's current
     * index equals it.
     */
    private int index;
    /**
     * Set by initDatas and left null if no entry exists for key, in which case the three button
     * handlers return without doing anything.
     */
    private SaveMapUtils.CacheBean cacheBean;

    /**
     * Builds the whole view hierarchy at once through initView, so title must be non-null:
     * switching on a null String throws NullPointerException.
     */
    public ScoreSelectView(Activity mContext, int mSportType, String title,String key,int index) {
        super(mContext);
        this.mSportType = mSportType;
        this.title = title;
        this.key = key;
        this.index = index;
        initView();
    }

    /**
     * Inflates the layout, binds the header texts and the three buttons to this listener, and
     * picks the list layout and adapter from title; no data is loaded here, that happens in
     * initDatas.
     */
    private void initView() {
        rootView = View.inflate(mContext, R.layout.score_select_view, null);
        RecyclerView rvSocreSelect = (RecyclerView) rootView.findViewById(R.id.rvSocreSelect);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        tvBtnAll = (LRTextView) rootView.findViewById(R.id.tvBtnAll);
        MethodBean.setTextViewSize_22(tvBtnAll);
        tvBtnAll.setOnClickListener(this);
        tvBtnFx = (LRTextView) rootView.findViewById(R.id.tvBtnFx);
        MethodBean.setTextViewSize_22(tvBtnFx);
        tvBtnFx.setOnClickListener(this);
        tvBtnCenter = (LRTextView) rootView.findViewById(R.id.tvBtnCenter);
        tvBtnCenter.setOnClickListener(this);
        tvSumMatch = (LRTextView) rootView.findViewById(R.id.tvSumMatch);
        MethodBean.setTextViewSize_22(tvSumMatch);
        tvHintMatch = (LRTextView) rootView.findViewById(R.id.tvHintMatch);
        MethodBean.setTextViewSize_20(tvHintMatch);
        // Any title other than "全部" falls to default, which serves the 北单, 足彩, 竞彩, 一级, NBA and CBA
        // tabs that initDatas fills.
        switch (title) {
            case "全部":
                // Each row is one group whose leagues get their own grid adapter; the listener is
                // rebuilt on every bind so that it closes over that row's dataBean.
                allAdapter = new BaseRecycleViewAdapter<ScoreSelectBean>(mContext, R.layout.score_select_item_view, mList) {
                    @Override
                    public void convert(BaseViewHolder holder, ScoreSelectBean dataBean) {
                        //每组内部的tab
                        RecyclerView rvSelectItem = (RecyclerView) holder.getView(R.id.rvSelectItem);
                        MethodBean.setRvGridLayout(rvSelectItem, mContext, 4);
                        BaseRecycleViewAdapter itemtabAdapter = getItemTabAdapter(dataBean.getScoreList());
                        rvSelectItem.setAdapter(itemtabAdapter);
                        itemtabAdapter.setOnItemClickListener(new MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Flip the tapped league, then copy its new state to every
                                // duplicate with the same comId, so a league listed both in the
                                // hot group and in a normal group stays in one state.
                                boolean wasClicked = dataBean.getScoreList().get(position).isClick();
                                dataBean.getScoreList().get(position).setClick(!wasClicked);
                                // A group with no title or a normal title pushes the state into
                                // the hot group; a tap in the group titled exactly " 热门赛事",
                                // leading space included, pushes it into every group.
                                if (TextUtils.isEmpty(dataBean.getStrTitle())) {
                                    clickZc(dataBean.getScoreList().get(position));//组合时选中取消 热门与正常的状态
                                }else if(dataBean.getStrTitle().equals(" 热门赛事")){
                                    clickHot(dataBean.getScoreList().get(position));
                                }else{
                                    clickZc(dataBean.getScoreList().get(position));//点击普通的赛事时，状态同热门赛事
                                }
                                if (dataBean.getScoreList() != null && dataBean.getScoreList().size() >= position) {
                                    // The hidden count moves by the league's whole show list:
                                    // deselecting a league with 5 matches adds 5 to hideMatch,
                                    // selecting it again subtracts 5. Duplicates updated above are
                                    // not counted a second time.
                                    int changeNum = dataBean.getScoreList().get(position).getShowList().size();//获取改变的数量
                                    if (dataBean.getScoreList().get(position).isClick()) {//选中
                                        xgAllSum(-changeNum);
                                    } else {//取消选中
                                        xgAllSum(changeNum);
                                    }
                                }
                                // Refresh the outer list rather than just this grid, so duplicate
                                // leagues in other groups redraw with their new state.
                                allAdapter.notifyDataSetChanged();
                            }

                            /**选择/取消 正常赛事  更新热门赛事数据
                             * @param tempSaveBean 被点击的赛事
                             */
                            private void clickZc(ScoreSelectSaveBean tempSaveBean) {
                                // Only groups whose title equals " 热门赛事" are searched; matching is
                                // by comId alone, and leagues with a null comId are never updated.
                                for (ScoreSelectBean scoreSelectBean : mList) {
                                    if (!TextUtils.isEmpty(scoreSelectBean.getStrTitle()) && scoreSelectBean.getStrTitle().equals(" 热门赛事")) {
                                        for (ScoreSelectSaveBean scoreSelectSaveBean : scoreSelectBean.getScoreList()) {
                                            if (scoreSelectSaveBean.getComId() != null && scoreSelectSaveBean.getComId().equals(tempSaveBean.getComId()))
                                                scoreSelectSaveBean.setClick(tempSaveBean.isClick());
                                        }
                                    }
                                }
                            }
                            /**选择/取消 热门赛事  刷新全部改赛事
                             * @param tempSaveBean 被点击的赛事
                             */
                            private void clickHot(ScoreSelectSaveBean tempSaveBean){
                                // Searches every group, the hot group included, skipping groups
                                // with no league list; the tapped league matches itself too and
                                // simply gets its own state again.
                                for (ScoreSelectBean scoreSelectBean : mList) {
                                    if (scoreSelectBean.getScoreList() == null) continue;
                                    for (ScoreSelectSaveBean scoreSelectSaveBean : scoreSelectBean.getScoreList()) {
                                        if (scoreSelectSaveBean.getComId() != null && scoreSelectSaveBean.getComId().equals(tempSaveBean.getComId()))
                                            scoreSelectSaveBean.setClick(tempSaveBean.isClick());
                                    }
                                }
                            }
                        });
                        LRTextView tvScoreLine = (LRTextView) holder.getView(R.id.tvScoreLine);
                        // The last group hides its divider line and the others show it.
                        if (holder.getAdapterPosition() == mList.size() - 1) {
                            tvScoreLine.setVisibility(View.INVISIBLE);
                        } else {
                            tvScoreLine.setVisibility(View.VISIBLE);
                        }
                        LRTextView tvGroupTitle = (LRTextView) holder.getView(R.id.tvGroupTitle);
                        tvGroupTitle.setText("");
                        tvGroupTitle.setText(dataBean.getStrTitle());
                    }
                };
                MethodBean.setRvVertical(rvSocreSelect, mContext);
                rvSocreSelect.setAdapter(allAdapter);
                break;
            default:
                // Other titles show all leagues directly in one four-column grid backed by
                // ortherList.
                MethodBean.setRvGridLayout(rvSocreSelect, mContext, 4);
                ortherAdapter = getItemTabAdapter(ortherList);
                ortherAdapter.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Flip the league and redraw the grid, then work out how many matches that
                        // league adds to or removes from the hidden count.
                        boolean wasClicked = ortherList.get(position).isClick();
                        ortherList.get(position).setClick(!wasClicked);
                        ortherAdapter.notifyDataSetChanged();
                        int changeNum = 0;
                        // With a non-zero sport type every match in the league counts. With zero
                        // only matches flagged for this tab count: for 北单 a match needs a
                        // non-empty getBeiDan() and a comp with isIsBeiDan() true, likewise for 足彩
                        // and 竞彩, and for 一级 the comp needs getLeagueOne() above zero. A title
                        // outside these four counts nothing here.
                        if (mSportType != 0) {
                            changeNum = ortherList.get(position).getShowList().size();//获取改变的数量
                        } else {
                            //足彩存在联赛不显示，4种赛事取并集，只算那些显示的数据
                            for (int j = 0; j < ortherList.get(position).getShowList().size(); j++) {
                                MatchBean matchBean = ortherList.get(position).getShowList().get(j);
                                switch (title) {
                                    case "北单":
                                        if (!TextUtils.isEmpty(matchBean.getBeiDan()) && matchBean.getComp() != null && matchBean.getComp().isIsBeiDan()) {
                                            changeNum++;
                                        }
                                        break;
                                    case "足彩":
                                        if (!TextUtils.isEmpty(matchBean.getZuCai()) && matchBean.getComp() != null && matchBean.getComp().isIsZuCai()) {
                                            changeNum++;
                                        }
                                        break;
                                    case "竞彩":
                                        if (!TextUtils.isEmpty(matchBean.getJc()) && matchBean.getComp() != null && matchBean.getComp().isIsJC()) {
                                            changeNum++;
                                        }
                                        break;
                                    case "一级":
                                        if (matchBean.getComp() != null && matchBean.getComp().getLeagueOne() > 0) {
                                            changeNum++;
                                        }
                                        break;
                                }
                            }
                        }
                        // Example: deselecting a league with 6 counted matches raises hideMatch by
                        // 6, and selecting it again lowers it by 6.
                        if (ortherList.get(position).isClick()) {//选中
                            xgOrtherSum(-changeNum);
                        } else {//取消选中
                            xgOrtherSum(changeNum);
                        }
                    }
                });
                rvSocreSelect.setAdapter(ortherAdapter);
                break;
        }
    }

    /**
     * 其它分组改变隐藏场次数量
     */
    private void xgOrtherSum(int i) {
        hideMatch += i;
        tvHintMatch.setText("( 隐藏 " + hideMatch + " 场 )");
    }

    /**
     * 全部界面改变隐藏场次数量
     */
    private void xgAllSum(int i) {
        hideMatch += i;
        tvHintMatch.setText("( 隐藏 " + hideMatch + " 场 )");
    }

    /**
     * Returns the root inflated in initView, so it is set from construction on.
     */
    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Fills the current list from the cache entry for key. Each tab reads its own map from the
     * entry, looks up the list for the sport type and tab, and marks each league selected if its
     * "comId,comName" key is in the saved map, but only when the saved current index equals this
     * view's index; otherwise every league starts selected.
     */
    @Override
    public void initDatas() {
        llLoading.setVisibility(View.VISIBLE);
        // With no entry for key the method returns here: lists stay empty, no counts are written
        // and the loading view is left visible.
        if (SaveMapUtils.allCaches.get(key)==null){
            return;
        }
        cacheBean = SaveMapUtils.allCaches.get(key);
        switch (title) {
            case "全部":
                closeRefresh();
                if (cacheBean.getAllTabList() != null) {
                    // An empty tab map shows the empty-data view and returns before showListNum,
                    // so the count labels are not written.
                    if (cacheBean.getAllTabList().size() == 0) {//size为0直接返回
                        rlNullData.setVisibility(View.VISIBLE);
                        return;
                    }
                    // The "全部" map is keyed by the sport type alone, for example "0" for sport
                    // type 0.
                    List<ScoreSelectBean> schedulelist = cacheBean.getAllTabList().get("" + mSportType);//对应栏目列表
                    if (schedulelist != null && schedulelist.size() > 0) {
                        // mList takes the cached group objects themselves, not copies, so the
                        // flags set below are written into the cache entry too.
                        mList.clear();
                        mList.addAll(schedulelist);
                        for (int j = 0; j < mList.size(); j++) {
                            List<ScoreSelectSaveBean> scoreList = mList.get(j).getScoreList();
                            if (scoreList == null||scoreList.size()<=0){
                                continue;
                            }
                            if (scoreList!=null&&scoreList.size()>0){
                                // Saved choices apply only to the tab they were saved from; a
                                // league absent from the saved map shows deselected, since
                                // clickCenter stores selected leagues only.
                                if (cacheBean.getSxType() !=null&&cacheBean.getCurrentIndex()==index){
                                    for (ScoreSelectSaveBean tempBean:scoreList){
                                        if (cacheBean.getSxType().get(tempBean.getComId() + "," + tempBean.getComName())==null){
                                            tempBean.setClick(false);
                                        }else {
                                            tempBean.setClick(true);
                                        }
                                    }
                                }else {
                                    for (ScoreSelectSaveBean tempBean:scoreList){
                                        tempBean.setClick(true);
                                    }
                                }
                            }
                        }
                        // Groups are ordered by ScoreSelectBean's own comparison after their flags
                        // are set; this order also decides which row is last and loses its
                        // divider.
                        Collections.sort(mList);
                        allAdapter.notifyDataSetChanged();
                    } else {
                        // A missing or empty list for this sport shows the empty view but, unlike
                        // the empty-map case, still falls through to showListNum.
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                    return;
                }
                break;
            case "北单":
            case "NBA":
                closeRefresh();
                if (cacheBean.getBeidanTabList() != null) {
                    if (cacheBean.getBeidanTabList().size() == 0) {//size为0直接返回
                        rlNullData.setVisibility(View.VISIBLE);
                        return;
                    }
                    // 北单 and NBA share this map: sport type 0 reads "0,北单", sport type 1 reads
                    // "1,NBA", and any other value reads its own number with 北单.
                    String schedulekey=mSportType + "," + "北单";
                    if (mSportType==1){//nba与北单共用
                        schedulekey=mSportType + "," + "NBA";
                    }
                    List<ScoreSelectBean> schedulelist = cacheBean.getBeidanTabList().get(schedulekey);//对应栏目列表key
                    if (schedulelist != null && schedulelist.size() > 0) {
                        ortherList.clear();
                        for (int j = 0; j < schedulelist.size(); j++) {
                            // Each group's leagues go through a JSON round trip, so ortherList
                            // holds new objects and the cached lists keep their own flags; leagues
                            // from all groups are flattened into one list in group order.
                            String s = JSON.toJSONString(schedulelist.get(j).getScoreList());
                            for (ScoreSelectSaveBean tempBean:JSON.parseArray(s,ScoreSelectSaveBean.class)){
                                if (cacheBean.getSxType() !=null&&cacheBean.getCurrentIndex()==index){
                                    if (cacheBean.getSxType().get(tempBean.getComId() + "," + tempBean.getComName())==null){
                                        tempBean.setClick(false);
                                    }else {
                                        tempBean.setClick(true);
                                    }
                                    ortherList.add(tempBean);
                                }else {
                                    tempBean.setClick(true);
                                    ortherList.add(tempBean);
                                }
                            }
                        }
                        ortherAdapter.notifyDataSetChanged();
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                    return;
                }
                break;
            case "足彩":
            case "CBA":
                closeRefresh();
                if (cacheBean.getZucaiTabList() != null) {
                    if (cacheBean.getZucaiTabList().size() == 0) {//size为0直接返回
                        rlNullData.setVisibility(View.VISIBLE);
                        return;
                    }
                    // 足彩 and CBA share this map: sport type 0 reads "0,足彩" and any non-zero type
                    // reads its number with CBA, for example "1,CBA".
                    String schedulekey=mSportType + "," + "足彩";
                    if (mSportType!=0){//篮球
                        schedulekey=mSportType + "," + "CBA";
                    }
                    List<ScoreSelectBean> schedulelist = cacheBean.getZucaiTabList().get(schedulekey);//对应栏目列表
                    if (schedulelist != null && schedulelist.size() > 0) {
                        ortherList.clear();
                        for (int j = 0; j < schedulelist.size(); j++) {
                            String s = JSON.toJSONString(schedulelist.get(j).getScoreList());
                            for (ScoreSelectSaveBean tempBean:JSON.parseArray(s,ScoreSelectSaveBean.class)){
                                if (cacheBean.getSxType() !=null&&cacheBean.getCurrentIndex()==index){
                                    if (cacheBean.getSxType().get(tempBean.getComId() + "," + tempBean.getComName())==null){
                                        tempBean.setClick(false);
                                    }else {
                                        tempBean.setClick(true);
                                    }
                                    ortherList.add(tempBean);
                                }else {
                                    tempBean.setClick(true);
                                    ortherList.add(tempBean);
                                }
                            }
                        }
                        ortherAdapter.notifyDataSetChanged();
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                    return;
                }
                break;
            case "竞彩":
                closeRefresh();
                if (cacheBean.getJingcaiTabList() != null) {
                    if (cacheBean.getJingcaiTabList().size() == 0) {//size为0直接返回
                        rlNullData.setVisibility(View.VISIBLE);
                        return;
                    }
                    // 竞彩 uses the same key shape for both sports, for example "1,竞彩" for sport
                    // type 1.
                    List<ScoreSelectBean> schedulelist = cacheBean.getJingcaiTabList().get(mSportType + "," + "竞彩");//对应栏目列表
                    closeRefresh();
                    if (schedulelist != null && schedulelist.size() > 0) {
                        ortherList.clear();
                        for (int j = 0; j < schedulelist.size(); j++) {
                            String s = JSON.toJSONString(schedulelist.get(j).getScoreList());
                            for (ScoreSelectSaveBean tempBean:JSON.parseArray(s,ScoreSelectSaveBean.class)){
                                if (cacheBean.getSxType() !=null&&cacheBean.getCurrentIndex()==index){
                                    if (cacheBean.getSxType().get(tempBean.getComId() + "," + tempBean.getComName())==null){
                                        tempBean.setClick(false);
                                    }else {
                                        tempBean.setClick(true);
                                    }
                                    ortherList.add(tempBean);
                                }else {
                                    tempBean.setClick(true);
                                    ortherList.add(tempBean);
                                }
                            }
                        }
                        ortherAdapter.notifyDataSetChanged();
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                    return;
                }

                break;
            case "一级":
                closeRefresh();
                if (cacheBean.getYijiTabList() != null) {
                    if (cacheBean.getYijiTabList().size() == 0) {//size为0直接返回
                        rlNullData.setVisibility(View.VISIBLE);
                        return;
                    }
                    // 一级 reads, for example, "0,一级"; the filling below is the same
                    // copy-and-restore as the other flat tabs.
                    List<ScoreSelectBean> schedulelist = cacheBean.getYijiTabList().get(mSportType + "," + "一级");//对应栏目列表
                    if (schedulelist != null && schedulelist.size() > 0) {
                        ortherList.clear();
                        for (int j = 0; j < schedulelist.size(); j++) {
                            String s = JSON.toJSONString(schedulelist.get(j).getScoreList());
                            for (ScoreSelectSaveBean tempBean:JSON.parseArray(s,ScoreSelectSaveBean.class)){
                                if (cacheBean.getSxType() !=null&&cacheBean.getCurrentIndex()==index){
                                    if (cacheBean.getSxType().get(tempBean.getComId() + "," + tempBean.getComName())==null){
                                        tempBean.setClick(false);
                                    }else {
                                        tempBean.setClick(true);
                                    }
                                    ortherList.add(tempBean);
                                }else {
                                    tempBean.setClick(true);
                                    ortherList.add(tempBean);
                                }
                            }
                        }
                        ortherAdapter.notifyDataSetChanged();
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                    return;
                }

                break;
        }
        // Also reached for a title outside the switch, which leaves both lists untouched, so the
        // counts are computed from an empty list.
        showListNum();
    }

    /**
     * 显示赛事场次数量
     */
    private void showListNum() {
        int changedNum=0;
        switch (title) {
            case "全部":
                if (mList.size() > 0) {
                    for (int k = 0; k < mList.size(); k++) {
                        // Groups whose title contains "热门" are skipped, because their leagues also
                        // appear in normal groups and would be counted twice; a null title counts
                        // as a normal group.
                        if (mList.get(k).getStrTitle()==null||!mList.get(k).getStrTitle().contains("热门")){
                            for (int m = 0; mList.get(k).getScoreList() != null && m < mList.get(k).getScoreList().size(); m++) {//减去另一组的数量，剩下的就是显示的
                                if (!mList.get(k).getScoreList().get(m).isClick()){
                                    // This adds to the current hideMatch rather than starting from
                                    // zero, so the result includes whatever value it held before
                                    // the call.
                                    hideMatch+=mList.get(k).getScoreList().get(m).getShowList().size();
                                }
                            }
                        }
                    }
                }
                int sum=cacheBean!=null?cacheBean.getSum():0;
                tvSumMatch.setText("共 " + sum + " 场");
                // Clamped to the total: with a total of 50 and 60 unselected matches summed, the
                // label shows 50.
                hideMatch=hideMatch>sum?sum:hideMatch;//热门赛事隐藏了，隐藏的数量就减不了，所以要判断大小赋值
                tvHintMatch.setText("( 隐藏 " + hideMatch + " 场 )");
                allAdapter.notifyDataSetChanged();
                break;
            case "北单":
            case "足彩":
            case "竞彩":
            case "NBA":
            case "CBA":
            case "一级":
            default:
                if (ortherList.size() > 0) {
                    for (int i = 0; i < ortherList.size(); i++) {
                        if (ortherList.get(i).isClick()) {//把选中的显示的数据累加
                            // Same counting rules as the tap handler, except that with sport type
                            // 0 a title outside the four flagged tabs counts every match through
                            // default.
                            if (mSportType != 0) {
                                changedNum += ortherList.get(i).getShowList().size();
                            } else {//足彩
                                //足彩存在联赛不显示，4种赛事取并集，只算那些显示的数据
                                for (int j = 0; j < ortherList.get(i).getShowList().size(); j++) {
                                    MatchBean matchBean = ortherList.get(i).getShowList().get(j);
                                    switch (title) {
                                        case "北单":
                                            if (!TextUtils.isEmpty(matchBean.getBeiDan()) && matchBean.getComp() != null && matchBean.getComp().isIsBeiDan()) {
                                                changedNum++;
                                            }
                                            break;
                                        case "足彩":
                                            if (!TextUtils.isEmpty(matchBean.getZuCai()) && matchBean.getComp() != null && matchBean.getComp().isIsZuCai()) {
                                                changedNum++;
                                            }
                                            break;
                                        case "竞彩":
                                            if (!TextUtils.isEmpty(matchBean.getJc()) && matchBean.getComp() != null && matchBean.getComp().isIsJC()) {
                                                changedNum++;
                                            }
                                            break;
                                        case "一级":
                                            if (matchBean.getComp() != null && matchBean.getComp().getLeagueOne() > 0) {
                                                changedNum++;
                                            }
                                            break;
                                        default:
                                            changedNum++;
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
                int sum1=cacheBean!=null?cacheBean.getSum():0;
                // Hidden is the total minus the counted visible matches: a total of 30 with 22
                // counted gives 8. A negative total or hidden count is shown as --.
                hideMatch = sum1 - changedNum;
                if (sum1 >= 0) {
                    tvSumMatch.setText("共 " + sum1 + " 场");
                } else {
                    tvSumMatch.setText("共 -- 场");
                }
                if (hideMatch >= 0) {
                    tvHintMatch.setText("( 隐藏 " + hideMatch + " 场 )");
                } else {
                    tvHintMatch.setText("( 隐藏 -- 场 )");
                }
                break;
        }
    }

    /**
     * @param mList tab赛事组中内部tab适配器
     */
    private BaseRecycleViewAdapter<ScoreSelectSaveBean> getItemTabAdapter(List<ScoreSelectSaveBean> mList) {
        return new BaseRecycleViewAdapter<ScoreSelectSaveBean>(mContext, R.layout.score_select_tab_itemtab, mList) {
            @Override
            public void convert(BaseViewHolder holder, ScoreSelectSaveBean date) {
                LRTextView tvTab = (LRTextView) holder.getView(R.id.tvTab);
                tvTab.setText(date.getComName());
                if (date.isClick()) {//判断这个赛事是否被选中
                    tvTab.setBackground(ContextCompat.getDrawable(mContext, R.drawable.livescore_select));
                } else {
                    tvTab.setBackground(ContextCompat.getDrawable(mContext, R.drawable.livesocre_select_no));
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three header buttons by view id; any other id is ignored.
        switch (v.getId()) {
            case R.id.tvBtnAll://全选
                clickAll();
                break;
            case R.id.tvBtnFx://反选
                clickFx();
                break;
            case R.id.tvBtnCenter://确定
                clickCenter();
                break;
        }
    }

    /**
     * 确定后保存，刷新主界面
     */
    private void clickCenter() {
        // Without a cache entry nothing is saved, no broadcast is sent and the activity stays
        // open.
        if (cacheBean==null){
            return;
        }
        if (cacheBean.getSxType()==null){
            cacheBean.setSxType(new HashMap<String, Object>());
        }
        cacheBean.getSxType().clear();
        // This local index, separate from the field, is derived from title: -1 for a title not
        // listed for the sport, 0 for "全部", and 1 upward for the other tabs.
        int  index=-1;
        int currentIndex=0;//当前查看赛事的类型
        // Non-zero sport type: NBA, CBA and 竞彩 get 1, 2 and 3, so 竞彩 is saved as 3 here but as 2
        // under sport type 0.
        if (mSportType !=0){//篮球
            switch (title) {
                case "全部":
                    index=0;
                    break;
                case "NBA":
                    index=1;
                    break;
                case "CBA":
                    index=2;
                    break;
                case "竞彩":
                    index=3;
                    break;
            }
            // Only "全部" reads mList; it walks every group, the hot group included, and a league
            // duplicated across groups maps to one key, with the last put winning.
            if (index==0){
                for (ScoreSelectBean bean:mList){
                    if (bean.getScoreList()!=null&&bean.getScoreList().size()>0){
                        for (ScoreSelectSaveBean bean1:bean.getScoreList()){
                            if (bean1.isClick()){
                                cacheBean.getSxType().put(bean1.getComId()+","+bean1.getComName(),bean1);
                            }
                        }
                    }
                }
            }else if (index==1){
                currentIndex=1;
            }else if (index==2){
                currentIndex=2;
            }else if(index==3){
                currentIndex=3;
            }

        }else { //足球
            // Sport type 0: 一级, 竞彩, 北单 and 足彩 get 1 to 4.
            switch (title) {
                case "全部":
                    index=0;
                    break;
                case "一级":
                    index=1;
                    break;
                case "竞彩":
                    index=2;
                    break;
                case "北单":
                    index=3;
                    break;
                case "足彩":
                    index=4;
                    break;
            }
            if (index==0){
                for (ScoreSelectBean bean:mList){
                    if (bean.getScoreList()!=null&&bean.getScoreList().size()>0){
                        for (ScoreSelectSaveBean bean1:bean.getScoreList()){
                            if (bean1.isClick()){
                                cacheBean.getSxType().put(bean1.getComId()+","+bean1.getComName(),bean1);
                            }
                        }
                    }
                }
            }else if (index==1){
                currentIndex=1;
            }else if (index==2){
                currentIndex=2;
            }else if(index==3){
                currentIndex=3;
            }else if(index==4){
                currentIndex=4;
            }
        }
        // currentIndex stays 0 for "全部" and for unlisted titles; initDatas later restores saved
        // choices only in the view whose index field equals this number.
        cacheBean.setCurrentIndex(currentIndex);
        // Flat tabs store their selected leagues from ortherList; an unlisted title stores
        // nothing, which leaves the saved map empty.
        if (currentIndex!=0){
            for (ScoreSelectSaveBean bean:ortherList){
                if (bean.isClick()){
                    cacheBean.getSxType().put(bean.getComId()+","+bean.getComName(),bean);
                }
            }
        }
        // The broadcast is sent only after the map and the index are written, and the hosting
        // activity then finishes.
        BroadCastUtils.sendScoreSettingSaixuan(mContext,new Intent());
        mContext.finish();
    }

    /**
     * 反选
     */
    private void clickFx() {
        if (cacheBean==null)return;
        switch (title){
            case "全部":
                // Inverting every group, the hot group included, keeps duplicates of one league in
                // the same state. The hidden count becomes its complement: with a total of 40 and
                // 15 hidden, 25 become hidden.
                if (mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        for (int j = 0; mList.get(i).getScoreList() != null && j < mList.get(i).getScoreList().size(); j++) {
                            if (mList.get(i).getScoreList().get(j).isClick()) {
                                mList.get(i).getScoreList().get(j).setClick(false);
                            } else {
                                mList.get(i).getScoreList().get(j).setClick(true);
                            }
                        }
                    }
                    hideMatch = cacheBean.getSum() - hideMatch;
                    tvSumMatch.setText("共 " + cacheBean.getSum() + " 场");
                    tvHintMatch.setText("( 隐藏 " + hideMatch + " 场 )");
                } else {
                    // An empty list only writes -- for the total and leaves hideMatch and its
                    // label unchanged.
                    tvSumMatch.setText("共 -- 场");
                }
                allAdapter.notifyDataSetChanged();
                break;
            default:
                int changedNum=0;
                if (ortherList.size() > 0) {
                    for (int i = 0; i < ortherList.size(); i++) {
                        // Only leagues that are selected after the flip and have a non-empty show
                        // list add to the visible count.
                        boolean wasClicked = ortherList.get(i).isClick();
                        ortherList.get(i).setClick(!wasClicked);
                        if (!ortherList.get(i).isClick()) {
                            continue;//不加入隐藏场次数量中
                        }
                        if (ortherList.get(i) == null || ortherList.get(i).getShowList() == null || ortherList.get(i).getShowList().size() <= 0) {
                            continue;
                        }
                        if (mSportType != 0) {
                            changedNum += ortherList.get(i).getShowList().size();
                        } else {
                            //足彩存在联赛不显示，4种赛事取并集，只算那些显示的数据
                            for (int j = 0; j < ortherList.get(i).getShowList().size(); j++) {
                                MatchBean matchBean = ortherList.get(i).getShowList().get(j);
                                switch (title) {
                                    case "北单":
                                        if (!TextUtils.isEmpty(matchBean.getBeiDan()) && matchBean.getComp() != null && matchBean.getComp().isIsBeiDan()) {
                                            changedNum++;
                                        }
                                        break;
                                    case "足彩":
                                        if (!TextUtils.isEmpty(matchBean.getZuCai()) && matchBean.getComp() != null && matchBean.getComp().isIsZuCai()) {
                                            changedNum++;
                                        }
                                        break;
                                    case "竞彩":
                                        if (!TextUtils.isEmpty(matchBean.getJc()) && matchBean.getComp() != null && matchBean.getComp().isIsJC()) {
                                            changedNum++;
                                        }
                                        break;
                                    case "一级":
                                        if (matchBean.getComp() != null && matchBean.getComp().getLeagueOne() > 0) {
                                            changedNum++;
                                        }
                                        break;
                                }
                            }
                        }
                    }
                    // Example: a total of 40 with 28 visible matches counted after the flip gives
                    // 12 hidden.
                    hideMatch = cacheBean.getSum() - changedNum;
                    tvSumMatch.setText("共 " + cacheBean.getSum() + " 场");
                    tvHintMatch.setText("( 隐藏 " + hideMatch + " 场 )");
                    ortherAdapter.notifyDataSetChanged();
                } else {
                    tvSumMatch.setText("共 -- 场");
                }
                break;
        }
    }

    /**
     * 全选
     */
    private void clickAll() {
        if (cacheBean==null)return;
        switch (title) {
            case "全部":
                if (mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        for (int j = 0; mList.get(i).getScoreList() != null && j < mList.get(i).getScoreList().size(); j++) {
                            mList.get(i).getScoreList().get(j).setClick(true);
                        }
                    }
                    tvSumMatch.setText("共 " + cacheBean.getSum() + " 场");
                    tvHintMatch.setText("( 隐藏 0 场 )");
                } else {
                    tvSumMatch.setText("共 -- 场");
                }
                // hideMatch is reset to 0 even when mList is empty, though the label is then not
                // rewritten.
                hideMatch = 0;
                allAdapter.notifyDataSetChanged();
                break;
            default:
                int changedNum=0;
                if (ortherList.size() > 0) {
                    for (int i = 0; i < ortherList.size(); i++) {
                        ortherList.get(i).setClick(true);
                        // Leagues with a null show list are still selected but add nothing to the
                        // visible count.
                        if (ortherList.get(i).getShowList() == null) {
                            continue;
                        }
                        if (mSportType != 0) {
                            changedNum += ortherList.get(i).getShowList().size();
                        } else {
                            //足彩存在联赛不显示，4种赛事取并集，只算那些显示的数据
                            for (int j = 0; j < ortherList.get(i).getShowList().size(); j++) {
                                MatchBean matchBean = ortherList.get(i).getShowList().get(j);
                                switch (title) {
                                    case "北单":
                                        if (!TextUtils.isEmpty(matchBean.getBeiDan()) && matchBean.getComp() != null && matchBean.getComp().isIsBeiDan()) {
                                            changedNum++;
                                        }
                                        break;
                                    case "足彩":
                                        if (!TextUtils.isEmpty(matchBean.getZuCai()) && matchBean.getComp() != null && matchBean.getComp().isIsZuCai()) {
                                            changedNum++;
                                        }
                                        break;
                                    case "竞彩":
                                        if (!TextUtils.isEmpty(matchBean.getJc()) && matchBean.getComp() != null && matchBean.getComp().isIsJC()) {
                                            changedNum++;
                                        }
                                        break;
                                    case "一级":
                                        if (matchBean.getComp() != null && matchBean.getComp().getLeagueOne() > 0) {
                                            changedNum++;
                                        }
                                        break;
                                }
                            }
                        }
                    }
                    tvSumMatch.setText("共 " + cacheBean.getSum() + " 场");
                    // With sport type 0 the hidden count can stay above zero even with everything
                    // selected, since matches not flagged for this tab are never counted as
                    // visible.
                    hideMatch = cacheBean.getSum() - changedNum;
                    tvHintMatch.setText("( 隐藏 " + (cacheBean.getSum() - changedNum) + " 场 )");
                    ortherAdapter.notifyDataSetChanged();
                } else {
                    tvSumMatch.setText("共 -- 场");
                }
                break;
        }
    }

    @Override
    public void sxData() {
        switch (title) {
            // default is listed first but still takes only titles other than "全部", which has its
            // own case below.
            default:
                for (int i = 0; i < ortherList.size(); i++) {
                    // Applies the saved map to each league: a league present in the map is
                    // selected and an absent one is deselected.
                    ScoreSelectSaveBean scoreSelectBean=ortherList.get(i);
                    if (cacheBean.getSxType().get(scoreSelectBean.getComId() + "," + scoreSelectBean.getComName())==null){
                        scoreSelectBean.setClick(false);
                    }else {
                        scoreSelectBean.setClick(true);
                    }
                }
                ortherAdapter.notifyDataSetChanged();
                break;
            case "全部":
                if (mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        // Applied to every group, the hot one included, with the same
                        // "comId,comName" lookup as initDatas.
                        for (int j = 0; mList.get(i).getScoreList() != null && j < mList.get(i).getScoreList().size(); j++) {
                            ScoreSelectSaveBean scoreSelectBean=mList.get(i).getScoreList().get(j);
                            if (cacheBean.getSxType().get(scoreSelectBean.getComId() + "," + scoreSelectBean.getComName())==null){
                                scoreSelectBean.setClick(false);
                            }else {
                                scoreSelectBean.setClick(true);
                            }
                        }
                    }
                }
                allAdapter.notifyDataSetChanged();
                break;
        }
    }
}
