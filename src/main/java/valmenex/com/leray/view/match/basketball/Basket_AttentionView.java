/*
 * Shows a pull-to-refresh list of basketball matches whose favourite flag equals
 * MatchBean.ATTENTION, loading pages through NetWorkFactory_2.LiveScoreMatches with the inherited
 * minTime cursor. Each successful page is stored in SaveMapUtils.allCaches under selectKey.
 * addSelectTab files the page's matches into nested filter maps (first-word group, league,
 * matches), and saveCurrentScoreTab copies those maps into the same cache entry. selectBasketMatch
 * then rebuilds mBasketList from the cached list, and when a league filter is set it keeps only
 * leagues whose "id,name" key is in it. switchAllHot rebuilds that filter for hot-only or all
 * mode, push callbacks add, remove or rebind rows in place, and AttentionCallback hears the new
 * row count.
 */
package valmenex.com.leray.view.match.basketball;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.ScoreComAndResBean;
import com.norrilin.nnleraylib.bean.match.ScoreComBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.view.LRTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.match.ScoreSelectBean;
import valmenex.com.leray.bean.match.ScoreSelectSaveBean;
import valmenex.com.leray.match.adapter.ScoreBasketAdapter;
import valmenex.com.leray.util.SaveMapUtils;

import org.xutils.common.Callback;

/**
 * 篮球关注界面
 */

public class Basket_AttentionView extends BaseView implements View.OnClickListener
{
    /**
     * Receives mBasketList.size() after each load, failure, filter rebuild, push addition and push
     * removal; it stays null until setAttentionCallback is called, and every call site checks for
     * that.
     */
    private Basket_AttentionView.AttentionCallback attentionCallback;//注意回掉
    public interface  AttentionCallback{
        public void update(int matchSum);
    }
    private SmartRefreshLayout srRefresh;
    private RecyclerView mRecycler;
    /**
     * Rows shown by basketAdapter; this class changes this list and then calls the matching
     * adapter notify method, and a refresh empties it before the request is sent.
     */
    private List<MatchBean> mBasketList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager = null;//布局管理器
    private ScoreBasketAdapter basketAdapter;
    /**
     * Key shared by SaveMapUtils.allCaches and the SharePreUtil hot-only preference, so the cache
     * entry and the stored mode belong to the same list.
     */
    private String selectKey = "关注_1";//选择的key
    /**
     * Working cache entry; selectBasketMatch and switchAllHot reassign it from
     * SaveMapUtils.allCaches, and initDatas and saveCurrentScoreTab write it back.
     */
    private SaveMapUtils.CacheBean cacheBean = new SaveMapUtils.CacheBean();
    /**
     * Each value is a list of groups titled by a league's first word; each group holds leagues,
     * and each league holds its matches. allTabList uses key "1", while jingcaiTabList,
     * beidanTabList and zucaiTabList get keys "1,竞彩", "1,NBA" and "1,CBA", and all four keep
     * growing across load-more pages.
     */
    private LinkedHashMap<String,List<ScoreSelectBean>> allTabList = new LinkedHashMap<>();//全部筛选存储list
    private LinkedHashMap<String,List<ScoreSelectBean>> zucaiTabList = new LinkedHashMap<>();//足彩筛选存储
    private LinkedHashMap<String,List<ScoreSelectBean>> beidanTabList = new LinkedHashMap<>();//北单筛选存储
    private LinkedHashMap<String,List<ScoreSelectBean>> jingcaiTabList = new LinkedHashMap<>();//竞彩筛选存储

    /**
     * Counts matches accepted by addSelectTab since the last refresh, so it grows with each
     * load-more page; saveCurrentScoreTab stores it in the cache.
     */
    private int matchSum;//比赛总场数
    /**
     * League filter rebuilt by switchAllHot, keyed "id,name" so it matches the key that
     * selectBasketMatch builds from each match's competition.
     */
    private HashMap<String, Object> sxType = new HashMap<>();//筛选id存储
    /**
     * Title of the hot group in allTabList; setSXHot compares group titles with it exactly,
     * leading space included.
     */
    public static final String STR_HOT = " 热门赛事";
    /**
     * Copied into the cache together with sxType by saveCurrentScoreTab, when no filter is stored
     * there yet.
     */
    public int currentIndex = 0;//当前选中的玩法
    /**
     * The layout has to be inflated before initView looks up its children. Only the base class
     * version of switchAllHot runs here; this class's filter rebuild happens after the first
     * successful load, driven by firstInitHotAll.
     */
    public Basket_AttentionView(Activity activity)
    {
        super(activity);
        rootView = LayoutInflater.from(activity).inflate(R.layout.immediate_view,null);
        initView();
        boolean onlyHot = new SharePreUtil(activity).isMatchListOnlyHot(selectKey);//当前是否热门
        if(onlyHot)
            super.switchAllHot("热门");
    }
    @Override
    public View getView()
    {
        return rootView;
    }

    /**
     * Makes the first successful load read the hot-only preference and go through switchAllHot;
     * later loads go straight to selectBasketMatch.
     */
    private boolean firstInitHotAll = true;//第一次加载时是否只看热门
    /**
     * Set only when a load-more returns nothing and reset by a refresh; the delayed runnable in
     * closeRefresh reads it to restore the footer state.
     */
    private boolean noMoreData = false;//是否没有更多数据
    /**
     * Loads one page. With isRefresh true it starts over: the cursor, match count and end flag are
     * reset and the rows are emptied; with false it asks for the page after minTime. On success
     * the page goes into the cache and the filter maps, and then selectBasketMatch decides which
     * rows are shown.
     */
    @Override
    public void initDatas(final boolean isRefresh)
    {
        String nowTime = TimeUtils.timeStampToString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");
        if(isRefresh)
        {
            minTime = "";
            matchSum = 0;
            noMoreData = false;
            // The adapter is told right after the clear, so the RecyclerView holds no positions
            // for rows that are gone while the request is in flight.
            mBasketList.clear();
            basketAdapter.notifyDataSetChanged();
        }
        NetWorkFactory_2.LiveScoreMatches(mContext, 1, nowTime, 2, minTime,new RequestService.ObjectCallBack<ScoreComAndResBean>() {
            @Override
            public boolean onObjectCache(BaseBean<ScoreComAndResBean> jsObject) {
                return false;
            }

            @Override
            public void onWin(BaseBean<ScoreComAndResBean> jsObject)
            {
                // The spinner stops first. noMoreData may still change below; the runnable posted
                // by closeRefresh reads the field when it runs one second later, so it sees that
                // change.
                closeRefresh();
                // A null body, null list or empty list counts as no data. On refresh the empty
                // layout is shown and hasLoad is cleared; on load-more the end of data is flagged.
                // Rows already on screen stay as they are in both cases.
                if(!(jsObject != null && jsObject.getData() != null && jsObject.getData().getList() != null && jsObject.getData().getList().size() > 0))//没有数据
                {
                    if(isRefresh)
                    {
                        hasLoad = false;//没有加载成功数据
                        rlNullData.setVisibility(View.VISIBLE);//显示没有数据
                    }else
                    {
                        showToast("暂无更多数据");
                        noMoreData = true;
                        srRefresh.setNoMoreData(true);//没有更多数据
                    }
                    if(attentionCallback != null)
                        attentionCallback.update(mBasketList.size());
                    return;
                }
                // minTime is the cursor for the next load-more; an empty value in the response
                // keeps the previous cursor instead of going back to the first page.
                if(!TextUtils.isEmpty(jsObject.getData().getMinTime()))
                    minTime = jsObject.getData().getMinTime();
                ScoreComAndResBean scoreComAndResBean = jsObject.getData();
                if(isRefresh)
                {
                    hasLoad = true;
                    SaveMapUtils.clearCurrentMap(selectKey);//清除缓存
                }
                // A new CacheBean is made only when allCaches has nothing under selectKey;
                // otherwise the current field is reused and given the new page.
                if(SaveMapUtils.allCaches.get(selectKey) == null)
                    cacheBean = new SaveMapUtils.CacheBean();
                cacheBean.setCacheList(scoreComAndResBean.getList(),0);
                SaveMapUtils.allCaches.put(selectKey,cacheBean);//存储全部数据
                // Each non-null match is marked, filed into the filter maps and registered with
                // PushUtils, whose getMatch is where processLiveMatchAdd later looks up pushed
                // keys.
                for(MatchBean mb:scoreComAndResBean.getList())//添加筛选列表
                {
                    if(mb == null)
                        continue;
                    mb.setIsMatch(2);
                    addSelectTab(mb);
                    PushUtils.I().addMatch(mb,2);//本地推送
                }
                // Runs after the loop, so the cache gets the match count and filter maps including
                // this page.
                saveCurrentScoreTab(true);//只做了存储数据，没有走网络

                if(firstInitHotAll)
                {
                    firstInitHotAll = false;
                    boolean isHot = new SharePreUtil(mContext).isMatchListOnlyHot(selectKey);//当前是否热门
                    // In hot-only mode switchAllHot rebuilds the filter and then the rows through
                    // notiftyAdapter, so selectBasketMatch is not called a second time here.
                    if(isHot)
                        switchAllHot("热门");
                    else
                        selectBasketMatch(isRefresh);
                }else
                    selectBasketMatch(isRefresh);
                if(attentionCallback != null)
                    attentionCallback.update(mBasketList.size());
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback)
            {
                closeRefresh();
                // A failure keeps rows already on screen; the empty layout appears only when there
                // is nothing to show.
                if(mBasketList.size() <= 0)
                    rlNullData.setVisibility(View.VISIBLE);
                if(attentionCallback != null)
                    attentionCallback.update(mBasketList.size());
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }
        });

    }

    /**
     * Called from onWin and onFailed, so both the pull-down and pull-up indicators stop whatever
     * kind of request ran and whatever its result; it then broadcasts that the live refresh
     * countdown stops.
     */
    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if(srRefresh != null)
        {
            srRefresh.finishRefresh();
            srRefresh.finishLoadMore();
            // One second after any refresh or load-more ends, the no-more-data state is applied
            // again. It is set only when a load-more returned nothing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    srRefresh.setNoMoreData(noMoreData);//没有更多数据
                }
            },1000);
        }
        //刷新倒计时停止
        BroadCastUtils.sendLiveRefreshStop(mContext);
    }
    /**
     * Rebinds only the rows now on screen with the payload "basket" and otherwise falls back to a
     * full refresh. Example: first visible 3 and last visible 8 give 6 rows, so
     * notifyItemRangeChanged(3, 6) runs when the list has more than 8 items.
     */
    @Override
    public void processLiveMatchScroceChanged()
    {
        // Does nothing before initView has created the adapter and layout manager, or while the
        // list is empty.
        if(basketAdapter != null && linearLayoutManager != null && mBasketList.size() > 0)
        {
            RecyclerView.LayoutManager tmpLayoutManager = mRecycler.getLayoutManager();
            if(tmpLayoutManager instanceof LinearLayoutManager)
            {
                int firstPosition = ((LinearLayoutManager)tmpLayoutManager).findFirstVisibleItemPosition();//第一个可见item
                int lastPosition = ((LinearLayoutManager)tmpLayoutManager).findLastVisibleItemPosition();//最后一个可见item

                int visionItemNum = lastPosition - firstPosition + 1;
                // findFirstVisibleItemPosition returns -1 when no row is laid out, and
                // lastPosition can point past a list that has shrunk; either case uses
                // notifyDataSetChanged instead of a range that does not exist.
                if (firstPosition >= 0 && lastPosition >= 0 && visionItemNum > 0 && lastPosition < mBasketList.size()) {
                    basketAdapter.notifyItemRangeChanged(firstPosition, visionItemNum, "basket");//局部刷新
                } else {
                    basketAdapter.notifyDataSetChanged();//全部刷新
                }
            }
        }
    }

    /**
     * Looks up the inherited empty, no-network and loading layouts, wires pull-down to a refresh
     * and pull-up to a load-more, and binds the adapter.
     */
    private void initView()
    {
        RelativeLayout rlTeam = (RelativeLayout) rootView.findViewById(R.id.ui_rlTeam);
        rlNullData = (RelativeLayout) rlTeam.findViewById(R.id.ui_RlNull);
        // Tapping the empty layout reloads from the first page through onClick.
        rlNullData.setOnClickListener(this);
        rlNoInternet = (RelativeLayout) rlTeam.findViewById(R.id.ui_RlNotInternet);
        tvReload = (LRTextView) rlNoInternet.findViewById(R.id.tvReload);
        llLoading = (LinearLayout) rlTeam.findViewById(R.id.ui_Loading);
        MethodBean.roundRotate();

        srRefresh = (SmartRefreshLayout)rootView.findViewById(R.id.srRefresh);
        // 刷新控件实例化
        srRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        srRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        srRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initDatas(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initDatas(true);
            }
        });
        mRecycler = (RecyclerView) rootView.findViewById(R.id.match_lvshow);
        linearLayoutManager = MethodBean.setRvVertical(mRecycler,mContext);//recycleview垂直布局
        // The adapter is given mBasketList itself; rows change only through that list and the
        // notify calls made in this class.
        basketAdapter = new ScoreBasketAdapter(mBasketList,mContext,3);
        basketAdapter.setOnItemClickListener(new ScoreBasketAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position)
            {
                // A click can arrive for a position that is gone after a removal or rebuild, so
                // out-of-range positions are ignored.
                if(position < 0 || position >= mBasketList.size())
                    return;
                MatchBean matchBean = mBasketList.get(position);
                LiveActivity.lauch(mContext,matchBean);
            }
        });
        mRecycler.setAdapter(basketAdapter);

    }

    /**
     * Handles only the empty layout: a tap there reloads from the first page.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ui_RlNull:
                initDatas(true);
                break;
        }
    }
    /**
     * 保存条件筛选列表
     */
    public void addSelectTab(MatchBean mb)
    {
        // Files one match into the filter maps and counts it. A match is skipped without counting
        // when it has no competition or no short name, or when its competition has no first word,
        // all three of isIsBeiDan, isIsJC and isIsZuCai are false, and getLeagueOne is 0 or less.
        // Example: a JC competition named "nba" lands in the JC map, the NBA map (name compared
        // ignoring case) and allTabList.
        if(mb.getComp() == null)
            return;
        ScoreComBean scoreComBean = mb.getComp();
        //赛事注意：全部--》热门赛事，赛事名称----只有所有的赛事才带热门赛事（北单、竞彩、足彩带的话无法关注，无法过滤）
        if(scoreComBean == null)
            return;
        if(TextUtils.isEmpty(mb.getCompetetionShortName()))//赛事简称为空的一般都是未识别的赛事，应该过滤掉
            return;
        if(TextUtils.isEmpty(scoreComBean.getFirstWord()) && !scoreComBean.isIsBeiDan() && !scoreComBean.isIsJC() && !scoreComBean.isIsZuCai() && scoreComBean.getLeagueOne() <= 0)//没有赛事信息的不显示，不算在场次中
            return;
        matchSum ++;
        if(scoreComBean.isIsJC())//竞彩
            addJCMap(scoreComBean,mb);
        if(scoreComBean.getName().equalsIgnoreCase("NBA"))//NBA
            addNBAMap(scoreComBean,mb);
        if(scoreComBean.getName().equalsIgnoreCase("CBA"))//CBA
            addCBAMap(scoreComBean,mb);
        addAllMap(scoreComBean,mb);

    }
    /**
     * 筛选添加JC
     */
    private void addJCMap(ScoreComBean scoreComBean,MatchBean mb)
    {
        // Builds group, league and match entries under jingcaiTabList key "1,竞彩". A candidate
        // group holding one league with this match is prepared first. If no group has its title,
        // the whole candidate is appended. If the group exists but lacks the league, the candidate
        // league is added to it. If both exist, only the match is added, and only when absent.
        // contains and indexOf compare freshly built beans, so matching rests on the two bean
        // classes' equals.
        List<ScoreSelectBean> jcList = jingcaiTabList.get(1 + "," + "竞彩");//所有赛事现在只断1--》足彩的赛事名称
        // Repeats addSelectTab's isIsJC test, so a non-JC competition leaves the map unchanged.
        if(scoreComBean != null && scoreComBean.isIsJC())
        {
            if(jcList != null)//如果map已经存在，并且存在相同的联赛，就添加到相同的下面，否则直接添加
            {
                List<MatchBean> showMatchList = new ArrayList<>();
                showMatchList.add(mb);
                List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
                ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
                scoreSelectSaveBean.setComName(scoreComBean.getName());
                scoreSelectSaveBean.setComId(scoreComBean.getId());//联赛id保存
                scoreSelectSaveBean.setFirstWord(scoreComBean.getFirstWord());
                scoreSelectSaveBean.setShowList(showMatchList);
                scoreSelectSaveBean.setClick(true);//默认开始的时候都是选择状态
                scoreList.add(scoreSelectSaveBean);

                ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
                scoreSelectBean.setScoreList(scoreList);
                scoreSelectBean.setStrTitle(scoreComBean.getFirstWord());//A世界杯
                if(jcList.contains(scoreSelectBean)) //如果存在字母的集合
                {
                    ScoreSelectBean tmpSelectBean = jcList.get(jcList.indexOf(scoreSelectBean));//同一个字母的下面的列表集合
                    if(tmpSelectBean != null && tmpSelectBean.getScoreList() != null && tmpSelectBean.getScoreList().contains(scoreSelectSaveBean))//是否包含了这个联赛
                    {
                        ScoreSelectSaveBean tmpScoreSave = tmpSelectBean.getScoreList().get(tmpSelectBean.getScoreList().indexOf(scoreSelectSaveBean));//拿到这个联赛
                        if(tmpScoreSave.getShowList() != null && !tmpScoreSave.getShowList().contains(mb))//添加进这个联赛下
                            tmpScoreSave.getShowList().add(mb);
                    }else {//没有包含这个联赛 //添加进这个字母下
                        if(tmpSelectBean != null && tmpSelectBean.getScoreList() != null)
                            tmpSelectBean.getScoreList().add(scoreSelectSaveBean);
                    }
                }else {//添加不同的字母
                    jcList.add(scoreSelectBean);
                }
            }else //不存在，添加
            {
                // First JC match: the map entry is created with a single group, league and match.
                jcList = new ArrayList<>();//所有赛事
                List<MatchBean> showMatchList = new ArrayList<>();//存放列表
                showMatchList.add(mb);
                List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
                ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();//字母下面的联赛名称
                scoreSelectSaveBean.setComName(scoreComBean.getName());
                scoreSelectSaveBean.setComId(scoreComBean.getId());//联赛id保存
                scoreSelectSaveBean.setFirstWord(scoreComBean.getFirstWord());
                scoreSelectSaveBean.setShowList(showMatchList);
                scoreList.add(scoreSelectSaveBean);

                ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
                scoreSelectBean.setScoreList(scoreList);
                scoreSelectBean.setStrTitle(scoreComBean.getFirstWord());
                jcList.add(scoreSelectBean);
                jingcaiTabList.put(1 + "," + "竞彩",jcList);//所有赛事现在只断1--》足彩的赛事名称
            }
        }
    }
    /**
     * 筛选添加NBA
     */
    private void addNBAMap(ScoreComBean scoreComBean,MatchBean mb)
    {
        // Same merge as addJCMap for the NBA competition, kept in beidanTabList under key "1,NBA";
        // there is no JC test because addSelectTab already chose it by name.
        List<ScoreSelectBean> jcList = beidanTabList.get(1 + "," + "NBA");//所有赛事现在只断1--》足彩的赛事名称
        if(scoreComBean == null)
            return;
        if(jcList != null)//如果map已经存在，并且存在相同的联赛，就添加到相同的下面，否则直接添加
        {
            List<MatchBean> showMatchList = new ArrayList<>();
            showMatchList.add(mb);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
            scoreSelectSaveBean.setComName(scoreComBean.getName());
            scoreSelectSaveBean.setComId(scoreComBean.getId());//联赛id保存
            scoreSelectSaveBean.setFirstWord(scoreComBean.getFirstWord());
            scoreSelectSaveBean.setShowList(showMatchList);
            scoreSelectSaveBean.setClick(true);//默认开始的时候都是选择状态
            scoreList.add(scoreSelectSaveBean);

            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
            scoreSelectBean.setScoreList(scoreList);
            scoreSelectBean.setStrTitle(scoreComBean.getFirstWord());//A世界杯
            if(jcList.contains(scoreSelectBean)) //如果存在字母的集合
            {
                ScoreSelectBean tmpSelectBean = jcList.get(jcList.indexOf(scoreSelectBean));//同一个字母的下面的列表集合
                if(tmpSelectBean != null && tmpSelectBean.getScoreList() != null && tmpSelectBean.getScoreList().contains(scoreSelectSaveBean))//是否包含了这个联赛
                {
                    ScoreSelectSaveBean tmpScoreSave = tmpSelectBean.getScoreList().get(tmpSelectBean.getScoreList().indexOf(scoreSelectSaveBean));//拿到这个联赛
                    if(tmpScoreSave.getShowList() != null && !tmpScoreSave.getShowList().contains(mb))//添加进这个联赛下
                        tmpScoreSave.getShowList().add(mb);
                }else {//没有包含这个联赛 //添加进这个字母下
                    if(tmpSelectBean != null && tmpSelectBean.getScoreList() != null)
                        tmpSelectBean.getScoreList().add(scoreSelectSaveBean);
                }
            }else {//添加不同的字母
                jcList.add(scoreSelectBean);
            }
        }else //不存在，添加
        {
            jcList = new ArrayList<>();//所有赛事
            List<MatchBean> showMatchList = new ArrayList<>();//存放列表
            showMatchList.add(mb);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();//字母下面的联赛名称
            scoreSelectSaveBean.setComName(scoreComBean.getName());
            scoreSelectSaveBean.setComId(scoreComBean.getId());//联赛id保存
            scoreSelectSaveBean.setFirstWord(scoreComBean.getFirstWord());
            scoreSelectSaveBean.setShowList(showMatchList);
            scoreList.add(scoreSelectSaveBean);

            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
            scoreSelectBean.setScoreList(scoreList);
            scoreSelectBean.setStrTitle(scoreComBean.getFirstWord());
            jcList.add(scoreSelectBean);
            beidanTabList.put(1 + "," + "NBA",jcList);//所有赛事现在只断1--》足彩的赛事名称
        }
    }
    /**
     * 筛选添加CBA
     */
    private void addCBAMap(ScoreComBean scoreComBean,MatchBean mb)
    {
        // Same merge as addJCMap for the CBA competition, kept in zucaiTabList under key "1,CBA".
        List<ScoreSelectBean> jcList = zucaiTabList.get(1 + "," + "CBA");//所有赛事现在只断1--》足彩的赛事名称
        if(scoreComBean == null)
            return;
        if(jcList != null)//如果map已经存在，并且存在相同的联赛，就添加到相同的下面，否则直接添加
        {
            List<MatchBean> showMatchList = new ArrayList<>();
            showMatchList.add(mb);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
            scoreSelectSaveBean.setComName(scoreComBean.getName());
            scoreSelectSaveBean.setComId(scoreComBean.getId());//联赛id保存
            scoreSelectSaveBean.setFirstWord(scoreComBean.getFirstWord());
            scoreSelectSaveBean.setShowList(showMatchList);
            scoreSelectSaveBean.setClick(true);//默认开始的时候都是选择状态
            scoreList.add(scoreSelectSaveBean);

            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
            scoreSelectBean.setScoreList(scoreList);
            scoreSelectBean.setStrTitle(scoreComBean.getFirstWord());//A世界杯
            if(jcList.contains(scoreSelectBean)) //如果存在字母的集合
            {
                ScoreSelectBean tmpSelectBean = jcList.get(jcList.indexOf(scoreSelectBean));//同一个字母的下面的列表集合
                if(tmpSelectBean != null && tmpSelectBean.getScoreList() != null && tmpSelectBean.getScoreList().contains(scoreSelectSaveBean))//是否包含了这个联赛
                {
                    ScoreSelectSaveBean tmpScoreSave = tmpSelectBean.getScoreList().get(tmpSelectBean.getScoreList().indexOf(scoreSelectSaveBean));//拿到这个联赛
                    if(tmpScoreSave.getShowList() != null && !tmpScoreSave.getShowList().contains(mb))//添加进这个联赛下
                        tmpScoreSave.getShowList().add(mb);
                }else {//没有包含这个联赛 //添加进这个字母下
                    if(tmpSelectBean != null && tmpSelectBean.getScoreList() != null)
                        tmpSelectBean.getScoreList().add(scoreSelectSaveBean);
                }
            }else {//添加不同的字母
                jcList.add(scoreSelectBean);
            }
        }else //不存在，添加
        {
            jcList = new ArrayList<>();//所有赛事
            List<MatchBean> showMatchList = new ArrayList<>();//存放列表
            showMatchList.add(mb);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();//字母下面的联赛名称
            scoreSelectSaveBean.setComName(scoreComBean.getName());
            scoreSelectSaveBean.setComId(scoreComBean.getId());//联赛id保存
            scoreSelectSaveBean.setFirstWord(scoreComBean.getFirstWord());
            scoreSelectSaveBean.setShowList(showMatchList);
            scoreList.add(scoreSelectSaveBean);

            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
            scoreSelectBean.setScoreList(scoreList);
            scoreSelectBean.setStrTitle(scoreComBean.getFirstWord());
            jcList.add(scoreSelectBean);
            zucaiTabList.put(1 + "," + "CBA",jcList);//所有赛事现在只断1--》足彩的赛事名称
        }
    }
    /**
     * 筛选添加全部
     */
    private void addAllMap(ScoreComBean scoreComBean,MatchBean mb)
    {
        // Files every accepted match under allTabList key "1" by first-word group and league. When
        // isIsHot is true it files the match a second time under the STR_HOT group. The probe
        // beans carry only a title, or only a name and id, so contains and indexOf depend on how
        // the bean classes define equals.
        List<ScoreSelectBean> allList = allTabList.get(1 + "");//所有赛事现在只断1
        if(allList != null)//如果map已经存在，并且存在相同的联赛，就添加到相同的下面，否则直接添加
        {
            ScoreSelectBean tmpSelectBean = new ScoreSelectBean();//同一个字母的下面的列表集合
            tmpSelectBean.setStrTitle(scoreComBean.getFirstWord());
            if(allList.contains(tmpSelectBean)) //如果存在字母的集合
            {
                // The probe is swapped for the stored group, so later additions land in the list
                // held by allTabList.
                tmpSelectBean = allList.get(allList.indexOf(tmpSelectBean));
                ScoreSelectSaveBean tmpSaveBean = new ScoreSelectSaveBean();
                tmpSaveBean.setComName(scoreComBean.getName());
                tmpSaveBean.setComId(scoreComBean.getId());//联赛id保存
                if(tmpSelectBean != null && tmpSelectBean.getScoreList() != null && tmpSelectBean.getScoreList().contains(tmpSaveBean))//是否包含了这个联赛
                {
                    ScoreSelectSaveBean tmpScoreSave = tmpSelectBean.getScoreList().get(tmpSelectBean.getScoreList().indexOf(tmpSaveBean));//拿到这个联赛
                    if(tmpScoreSave.getShowList() != null && !tmpScoreSave.getShowList().contains(mb))//添加进这个联赛下
                        tmpScoreSave.getShowList().add(mb);
                }else {//没有包含这个联赛 //添加进这个字母下
                    // The new league entry is completed only here, once it is known to be absent
                    // from the group.
                    if(tmpSelectBean != null && tmpSelectBean.getScoreList() != null)
                    {
                        List<MatchBean> showMatchList = new ArrayList<>();
                        showMatchList.add(mb);
                        tmpSaveBean.setFirstWord(scoreComBean.getFirstWord());
                        tmpSaveBean.setShowList(showMatchList);
                        tmpSaveBean.setClick(true);//默认开始的时候都是选择状态
                        tmpSelectBean.getScoreList().add(tmpSaveBean);
                    }
                }
            }else {//添加不同的字母
                List<MatchBean> showMatchList = new ArrayList<>();
                showMatchList.add(mb);
                List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
                ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
                scoreSelectSaveBean.setComName(scoreComBean.getName());
                scoreSelectSaveBean.setComId(scoreComBean.getId());//联赛id保存
                scoreSelectSaveBean.setFirstWord(scoreComBean.getFirstWord());
                scoreSelectSaveBean.setShowList(showMatchList);
                scoreSelectSaveBean.setClick(true);//默认开始的时候都是选择状态
                scoreList.add(scoreSelectSaveBean);
                tmpSelectBean.setScoreList(scoreList);
                allList.add(tmpSelectBean);
            }
            // A hot competition appears both in its letter group and in the STR_HOT group, so the
            // same match object ends up in two show lists.
            if(scoreComBean.isIsHot())//热门赛事添加
            {
                ScoreSelectBean hotSelectBean = new ScoreSelectBean();//同一个字母的下面的列表集合
                hotSelectBean.setStrTitle(STR_HOT);
                if(allList.contains(hotSelectBean)) //如果存在字母的集合
                {
                    hotSelectBean = allList.get(allList.indexOf(hotSelectBean));
                    ScoreSelectSaveBean tmpSaveBean = new ScoreSelectSaveBean();
                    tmpSaveBean.setFirstWord(scoreComBean.getFirstWord());//A世界杯
                    tmpSaveBean.setComName(scoreComBean.getName());
                    tmpSaveBean.setComId(scoreComBean.getId());//联赛id保存
                    if(hotSelectBean != null && hotSelectBean.getScoreList() != null && hotSelectBean.getScoreList().contains(tmpSaveBean))//是否包含了这个联赛
                    {
                        ScoreSelectSaveBean tmpScoreSave = hotSelectBean.getScoreList().get(hotSelectBean.getScoreList().indexOf(tmpSaveBean));//拿到这个联赛
                        if(tmpScoreSave.getShowList() != null && !tmpScoreSave.getShowList().contains(mb))//添加进这个联赛下
                            tmpScoreSave.getShowList().add(mb);
                    }else {//没有包含这个联赛 //添加进这个字母下
                        if(hotSelectBean != null && hotSelectBean.getScoreList() != null)
                        {
                            List<MatchBean> showMatchList = new ArrayList<>();
                            showMatchList.add(mb);
                            tmpSaveBean.setComName(scoreComBean.getName());
                            tmpSaveBean.setComId(scoreComBean.getId());//联赛id保存
                            tmpSaveBean.setFirstWord(scoreComBean.getFirstWord());
                            tmpSaveBean.setShowList(showMatchList);
                            tmpSaveBean.setClick(true);//默认开始的时候都是选择状态
                            hotSelectBean.getScoreList().add(tmpSaveBean);
                        }
                    }
                }else {//添加不同的字母
                    List<MatchBean> showMatchList = new ArrayList<>();
                    showMatchList.add(mb);
                    ScoreSelectSaveBean tmpSaveBean = new ScoreSelectSaveBean();
                    tmpSaveBean.setComName(scoreComBean.getName());
                    tmpSaveBean.setComId(scoreComBean.getId());//联赛id保存
                    tmpSaveBean.setFirstWord(scoreComBean.getFirstWord());
                    tmpSaveBean.setShowList(showMatchList);
                    tmpSaveBean.setClick(true);//默认开始的时候都是选择状态
                    hotSelectBean.getScoreList().add(tmpSaveBean);
                    allList.add(hotSelectBean);
                }
            }
        }else //不存在，添加
        {
            // First match overall: the map entry starts with one group for its first word.
            allList = new ArrayList<>();//所有赛事
            List<MatchBean> showMatchList = new ArrayList<>();//存放列表
            showMatchList.add(mb);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();//字母下面的联赛名称
            scoreSelectSaveBean.setComName(scoreComBean.getName());
            scoreSelectSaveBean.setComId(scoreComBean.getId());//联赛id保存
            scoreSelectSaveBean.setFirstWord(scoreComBean.getFirstWord());
            scoreSelectSaveBean.setShowList(showMatchList);
            scoreList.add(scoreSelectSaveBean);

            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
            scoreSelectBean.setScoreList(scoreList);
            scoreSelectBean.setStrTitle(scoreComBean.getFirstWord());
            allList.add(scoreSelectBean);
            allTabList.put(1 + "",allList);//所有赛事现在只断1

            if(scoreComBean.isIsHot())//热门赛事添加
            {
                // The hot group is rebuilt by fastjson from the toJson text. It therefore has its
                // own group, league and list objects, and later matches added to the letter group
                // do not show up in it.
                ScoreSelectBean hotScoreSelectBean = JSON.parseObject(scoreSelectBean.toJson(ScoreSelectBean.class),ScoreSelectBean.class);
                if(hotScoreSelectBean != null)
                {
                    hotScoreSelectBean.setStrTitle(STR_HOT);
                    if(allList.contains(hotScoreSelectBean)) //如果存在字母的集合
                    {
                        hotScoreSelectBean = allList.get(allList.indexOf(hotScoreSelectBean));
                        if(hotScoreSelectBean != null && hotScoreSelectBean.getScoreList() != null && hotScoreSelectBean.getScoreList().contains(scoreSelectSaveBean))//是否包含了这个联赛
                        {
                            ScoreSelectSaveBean tmpScoreSave = hotScoreSelectBean.getScoreList().get(hotScoreSelectBean.getScoreList().indexOf(scoreSelectSaveBean));//拿到这个联赛
                            if(tmpScoreSave.getShowList() != null && !tmpScoreSave.getShowList().contains(mb))//添加进这个联赛下
                                tmpScoreSave.getShowList().add(mb);
                        }else {//没有包含这个联赛 //添加进这个字母下
                            if(hotScoreSelectBean != null && hotScoreSelectBean.getScoreList() != null)
                                hotScoreSelectBean.getScoreList().add(scoreSelectSaveBean);
                        }
                    }else {//添加不同的字母
                        allList.add(hotScoreSelectBean);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the rows from the cache under the current filter. Because selectBasketMatch runs
     * with isRefresh false after the clear, every row is reported as inserted from position 0, the
     * list does not scroll to the top, and a missing cache entry does not bring up the empty
     * layout.
     */
    @Override
    public void notiftyAdapter()
    {
        if(basketAdapter != null)
        {
            mBasketList.clear();//先清除原有的
            basketAdapter.notifyDataSetChanged();
            selectBasketMatch(false);//刷新

            if(attentionCallback != null)
                attentionCallback.update(mBasketList.size());
        }
    }

    /**
     * 选择条件筛选
     */
    private void selectBasketMatch(boolean isRefresh)
    {
        // Copies matches from the cached list into mBasketList. When the cache holds a filter, a
        // match is kept only if its competition key is in it (id 5 and name NBA give "5,NBA") and
        // its flag equals MatchBean.ATTENTION. Without a filter the flag alone decides. Matches
        // already present are skipped, so a load-more adds only new ones.
        cacheBean = SaveMapUtils.allCaches.get(selectKey);
        // Without a cache entry the rows stay as they are; the empty layout is shown only on a
        // refresh that leaves no rows.
        if(cacheBean == null)
        {
            if(mBasketList.size() == 0)//数据为0，并且下拉刷新的时候才显示没有数据
                if(isRefresh)
                    rlNullData.setVisibility(View.VISIBLE);
            return;
        }
        if(isRefresh)
            mBasketList.clear();//先清除原有的
        // Read after the optional clear, so it is 0 on a refresh and marks where appended rows
        // begin on a load-more.
        int oldSize = mBasketList.size();
        if(cacheBean.getCacheList() != null && cacheBean.getCacheList().size() > 0)
        {
            if(cacheBean.getSxType() != null)//如果筛选id不为空
            {
                for(int i = 0 ;i < cacheBean.getCacheList().size();i ++)
                {
                    MatchBean mb = cacheBean.getCacheList().get(i);
                    if(mb != null && mb.getComp() != null && cacheBean.getSxType().get(mb.getComp().getId() + "," + mb.getComp().getName()) != null && mb.getIsFav() == MatchBean.ATTENTION)
                    {
                        if(!mBasketList.contains(mb))
                        {
                            mBasketList.add(mb);
                        }
                    }
                }
            }else {//没有筛选
                for(MatchBean mb:cacheBean.getCacheList())
                {
                    if(mb.getIsFav() == MatchBean.ATTENTION)
                        if(!mBasketList.contains(mb))
                            mBasketList.add(mb);
                }
            }
        }

        // An empty result shows the empty layout whether or not this was a refresh.
        if(mBasketList.size() <= 0)//没有关注
            rlNullData.setVisibility(View.VISIBLE);
        else {
            rlNullData.setVisibility(View.GONE);
            if(isRefresh)
            {
                // After the next layout pass the list scrolls to its first row; the listener
                // removes itself first, so it runs only once.
                mRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout()
                    {
                        mRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ((LinearLayoutManager)mRecycler.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    }
                });
                // A refresh replaces the whole list, so a full redraw is used. Otherwise appended
                // rows are announced and the visible rows are rebound, which keeps the scroll position.
                basketAdapter.notifyDataSetChanged();
            }
            else
            {
                // Example: 10 rows before and 14 after give notifyItemRangeInserted(10, 4), and
                // then the visible rows are rebound for score changes.
                if(mBasketList.size() > oldSize)
                    basketAdapter.notifyItemRangeInserted(oldSize, mBasketList.size() - oldSize);
                processLiveMatchScroceChanged();//刷新
            }
        }
    }

    /**
     * 保存当前筛选条件
     */
    @Override
    public void saveCurrentScoreTab(boolean isNet)
    {
        // Writes matchSum and the four filter maps into cacheBean and passes it to
        // SaveMapUtils.setScoreSeletTab under selectKey. With isNet true, as initDatas passes,
        // nothing else is stored. With false, sxType and currentIndex are also copied, but only
        // when the cache has no filter yet and sxType is not empty, so this method never replaces
        // a filter the cache already holds.
        if(cacheBean == null)
            return;
        cacheBean.setSum(matchSum);
        cacheBean.setAllTabList(allTabList); //存储筛选条件
        cacheBean.setZucaiTabList(zucaiTabList); //存储筛选条件
        cacheBean.setBeidanTabList(beidanTabList); //存储筛选条件
        cacheBean.setJingcaiTabList(jingcaiTabList);  //存储筛选条件
        if(!isNet)
        {
            if(cacheBean.getSxType() == null || cacheBean.getSxType().size() == 0)//当前没有筛选，并且sxType！=size
                if(sxType.size() != 0)
                {
                    cacheBean.setSxType(sxType);
                    cacheBean.setCurrentIndex(currentIndex);
                }
        }
        SaveMapUtils.setScoreSeletTab(selectKey,cacheBean,isNet);
    }
    /**
     * 移除这类数据，，
     */
    @Override
    public void processLiveMatchRemove(String gamePk)
    {
        // Removes the first row whose key equals gamePk and notifies only that position; stopping
        // at the first hit keeps the loop index valid after the removal.
        if(mBasketList.size() > 0)
        {
            for(int i = 0;i < mBasketList.size();i ++)
            {
                if(mBasketList.get(i).getKey().equals(gamePk))
                {
                    mBasketList.remove(i);
                    basketAdapter.notifyItemRemoved(i);

                    if(mBasketList.size() == 0)
                        rlNullData.setVisibility(View.VISIBLE);
                    if(attentionCallback != null)
                        attentionCallback.update(mBasketList.size());
                    break;
                }
            }
        }
        // The cached match's favourite flag is changed too, because selectBasketMatch rebuilds
        // rows from the cache by that flag.
        if(cacheBean != null)
        {
            if(cacheBean.getCacheList() != null && cacheBean.getCacheList().size() > 0)
            {
                for(MatchBean mb:cacheBean.getCacheList()) {
                    if(mb.getKey().equals(gamePk))
                    {
                        mb.setIsFav(2);//去掉选择状态
                        break;
                    }
                }
            }
        }
    }
    //添加数据
    @Override
    public void processLiveMatchAdd(String gamePk) {
        // Looks up the pushed key in PushUtils and appends the match when it is not already shown;
        // an unknown key changes nothing. Sorting can move any row, so a full notifyDataSetChanged
        // follows instead of an insert notification.
        MatchBean mb = PushUtils.I().getMatch(gamePk);
        if (mb != null) {
            if (!mBasketList.contains(mb))
            {
                mBasketList.add(mb);//添加进去
                sortAndRefresh();
                basketAdapter.notifyDataSetChanged();
                rlNullData.setVisibility(View.GONE);
                if(attentionCallback != null)
                    attentionCallback.update(mBasketList.size());
            }
        }
    }
    /**
     * 排序
     */
    private void sortAndRefresh() {
        // Sorts in place with MatchBeanSort.I(1); the caller notifies the adapter afterwards.
        Collections.sort(mBasketList, MatchBean.MatchBeanSort.I(1));
    }
    /**
     * Redraws every row without changing mBasketList.
     */
    @Override
    public void notifyData()
    {
        if(basketAdapter!=null)
            basketAdapter.notifyDataSetChanged();
    }
    /**
     * Saves the mode under selectKey, then rebuilds the league filter from the cached group lists
     * and rebuilds the rows. tabName "热门" means hot only, and any other value means all. Without a
     * cache entry only the preference is saved, and the filter stays as it was.
     */
    @Override
    public void switchAllHot(String tabName)
    {
        super.switchAllHot(tabName);
        boolean isHot = "热门".equals(tabName);//当前是否热门
        //本地存储
        new SharePreUtil(mContext).saveMatchListOnlyHot(selectKey,isHot);
        cacheBean = SaveMapUtils.allCaches.get(selectKey);
        if(cacheBean == null)
            return;
        // sxType is emptied first so leagues from the previous mode do not stay in it, and it is
        // then set as the cache's filter.
        sxType.clear();
        // Each group list is read under key "1"; a missing map or entry gives null, which setSXHot
        // ignores.
        List<ScoreSelectBean> allList = cacheBean.getAllTabList() != null ? cacheBean.getAllTabList().get("1") : null;//所有赛事现在只断1
        List<ScoreSelectBean> jcList = cacheBean.getJingcaiTabList() != null ? cacheBean.getJingcaiTabList().get("1") : null;
        List<ScoreSelectBean> beidanList = cacheBean.getBeidanTabList() != null ? cacheBean.getBeidanTabList().get("1") : null;
        List<ScoreSelectBean> yijiList = cacheBean.getYijiTabList() != null ? cacheBean.getYijiTabList().get("1") : null;
        setSXHot(isHot,allList);
        setSXHot(isHot,jcList);
        setSXHot(isHot,beidanList);
        setSXHot(isHot,yijiList);
        cacheBean.setSxType(sxType);
        notiftyAdapter();
    }
    /**
     * Adds leagues to sxType keyed "id,name": every league of every group in all mode, but only
     * leagues in groups titled STR_HOT in hot mode. Example: league 5 NBA held by both group "N"
     * and the hot group gives one key "5,NBA" in either mode, while a league only in group "C" is
     * added in all mode and left out in hot mode.
     */
    private void setSXHot(boolean isHot,List<ScoreSelectBean> scoreList)
    {
        if(scoreList != null)
        {
            for(ScoreSelectBean selectBean:scoreList){
                boolean isHotTitle = STR_HOT.equals(selectBean.getStrTitle());
                List<ScoreSelectSaveBean> saveBeanList = selectBean.getScoreList();
                if(saveBeanList != null)
                {
                    for(ScoreSelectSaveBean saveBean:saveBeanList){
                        if(saveBean != null)//联赛
                        {
                            if(!isHot || isHotTitle)
                                sxType.put(saveBean.getComId() + "," + saveBean.getComName(),saveBean);
                        }
                    }
                }
            }
        }
    }
    /**
     * 设置注意回掉
     */
    public void setAttentionCallback(Basket_AttentionView.AttentionCallback attentionCallback) {
        // Replaces any earlier listener; passing null stops the updates.
        this.attentionCallback = attentionCallback;
    }
}
