/*
 * Shows a pull-to-refresh list of basketball matches. initDatas fetches live scores, caches them
 * in SaveMapUtils.allCaches under selectKey and builds competition filter groups from each match.
 * selectBasketMatch then copies the cached matches that pass the current filter into mBasketList,
 * sorts them and redraws the adapter. The filter is sxType, a map keyed by "competition
 * id,competition name" that switchAllHot fills from the four group maps, with either every
 * competition or only those in the hot group. Push callbacks look matches up in PushUtils by key
 * and patch status or favourite state in place before re-sorting and redrawing.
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
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.ScoreComBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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
 * 篮球即时比分
 */
public class Basket_ImmediateView extends BaseView implements View.OnClickListener{
	
	/**
	 * Title of the group that collects hot competitions. setSXHot compares group titles to this
	 * exact string, leading space included, so changing it changes which group counts as hot.
	 */
	public static final String STR_HOT = " 热门赛事";
	private RecyclerView mRecycler;
	private ScoreBasketAdapter basketAdapter;
	/**
	 * Rows shown by the adapter, which was constructed with this list; the methods here clear,
	 * refill or mutate it in place and then notify the adapter, never reassigning it.
	 */
	private List<MatchBean> mBasketList = new ArrayList<MatchBean>();
	private LinearLayoutManager linearLayoutManager = null;
	/**
	 * Whenever selectBasketMatch or switchAllHot reads the cache, this is replaced by the entry
	 * from SaveMapUtils.allCaches, so later setters here write into that shared cached object.
	 */
	private SaveMapUtils.CacheBean cacheBean = new SaveMapUtils.CacheBean();
	/**
	 * Key used both for the SaveMapUtils cache entry and for the stored only-hot preference.
	 */
	private String selectKey = "即时_1";
	/**
	 * True until the first successful fetch, which then applies the stored only-hot preference
	 * before showing rows; later fetches go straight to selectBasketMatch.
	 */
	private boolean firstInitHotAll = true;
	/**
	 * Group maps filled by addSelectTab: allTabList under "1", jingcaiTabList under "1,竞彩",
	 * beidanTabList under "1,NBA", zucaiTabList under "1,CBA". They are not cleared between
	 * fetches; the add helpers append a match only when the target show list does not already
	 * contain it.
	 */
	private LinkedHashMap<String,List< ScoreSelectBean>> allTabList = new LinkedHashMap<>();
	private LinkedHashMap<String,List< ScoreSelectBean>> beidanTabList = new LinkedHashMap<>();
	private LinkedHashMap<String,List< ScoreSelectBean>> jingcaiTabList = new LinkedHashMap<>();
	private LinkedHashMap<String,List< ScoreSelectBean>> zucaiTabList = new LinkedHashMap<>();
	/**
	 * Competition filter: each key is comId + "," + comName and each value is the group entry.
	 * switchAllHot clears and rebuilds it, then hands it to cacheBean.
	 */
	private HashMap<String, Object> sxType = new HashMap<String, Object>();
	public int currentIndex = 0;
	/**
	 * Count of matches that addSelectTab accepted in the latest response; it is reset to 0 before
	 * each successful response and stored by saveCurrentScoreTab.
	 */
	private int matchSum = 0;
	private SmartRefreshLayout srRefresh;
	
	public Basket_ImmediateView(Activity context) {
		super(context);
		rootView = LayoutInflater.from(context).inflate(R.layout.immediate_view, null);
		initView();
		SharePreUtil sharePreUtil=new SharePreUtil(context);
		// Restores the stored only-hot choice at creation. This calls the base implementation, so
		// no filter is built until the first fetch repeats the check.
		if(sharePreUtil.isMatchListOnlyHot(selectKey)){
			super.switchAllHot("热门");
		}
	}

	@Override
	public View getView() {
		return rootView;
	}

	@Override
	public void notiftyAdapter() {
		selectBasketMatch();
	}

	private void selectBasketMatch() {
		// With nothing cached yet, existing rows are kept and the empty view is shown only if no
		// rows are on screen.
		if((cacheBean=SaveMapUtils.allCaches.get(selectKey))==null){
			if(mBasketList.size()==0)
				rlNullData.setVisibility(View.VISIBLE);
			return;
		}
        mBasketList.clear();
		if(cacheBean.getCacheList()!=null&&cacheBean.getCacheList().size()>0){
			// With a filter set, a match passes only if its competition's key is in sxType; for
			// example, competition id 12 named CBA is looked up as "12,CBA". Matches without a
			// competition are dropped, and so is any competition none of whose matches
			// addSelectTab accepted, because setSXHot only builds keys from the group maps.
			if(cacheBean.getSxType()!=null){
				for(int i=0;i<cacheBean.getCacheList().size();i++){
					MatchBean bean=cacheBean.getCacheList().get(i);
					if(bean!=null&&bean.getComp()!=null&&cacheBean.getSxType().get(bean.getComp().getId()+","+bean.getComp().getName())!=null)
						mBasketList.add(bean);
				}
			}else{
				mBasketList.addAll(cacheBean.getCacheList());
			}
		}
		// One-shot listener: after the next layout pass it removes itself and scrolls to the first
		// row. Because it is registered before the notify below, it runs on the layout that the
		// notify triggers.
		mRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				mRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecycler.getLayoutManager();
				mLayoutManager.scrollToPositionWithOffset(0, 0);
			}
		});
		// The same comparator, MatchBeanSort.I(1), is used at every sort in this view, so rows
		// keep one consistent order.
		Collections.sort(mBasketList, MatchBean.MatchBeanSort.I(1));
       basketAdapter.notifyDataSetChanged();
		if(mBasketList.size()<=0){
			rlNullData.setVisibility(View.VISIBLE);
		}else {
			rlNullData.setVisibility(View.GONE);
		}
	}


	@Override
	public void initDatas(boolean isRefresh) {
		// Requests live basketball scores with type argument 1. Both the success and the failure
		// callback stop the refresh indicator first.
		NetWorkFactory_2.getLiveScore(mContext,1,new RequestService.ListCallBack<MatchBean>() {
				@Override
				public void onWin(BaseListBean<MatchBean> bean) {
					closeRefresh();
					boolean dataExist = true;
					// A null response, null data or an empty list counts as no data: the cache and
					// the current rows are left untouched and only the empty view is shown.
					if(bean==null||bean.getData()==null||bean.getData().size()==0){dataExist=false;}
					matchSum=0;
					if(dataExist){
						// Drops the previous cache content for selectKey before rebuilding;
						// matchSum was already reset, so addSelectTab counts only this response.
						SaveMapUtils.clearCurrentMap(selectKey);
						for(MatchBean b : bean.getData()){
							if(b!=null){
								// Each match is flagged with setIsMatch(2), registered into the
								// filter groups, and added to PushUtils so that later push
								// callbacks can find it by key.
								b.setIsMatch(2);
								addSelectTab(b);
								PushUtils.I().addMatch(b,2);
							}
						}
						// A fresh CacheBean is used only when the cache has no entry; otherwise
						// the field's current object is filled again.
						if(SaveMapUtils.allCaches.get(selectKey)==null)
							cacheBean=new SaveMapUtils.CacheBean();
						cacheBean.setCacheList(bean.getData(), 1);
						//重新塞到saveMap再通知刷新
						SaveMapUtils.allCaches.put(selectKey, cacheBean);
						// isClean is true here, so saveCurrentScoreTab does not copy the filter or
						// the current index into the cache.
						saveCurrentScoreTab(true);
						// On the first load only, the saved only-hot preference is applied through
						// switchAllHot, which builds sxType and selects rows itself. Otherwise
						// rows are selected with whatever filter the cache already holds.
						if(firstInitHotAll){
							firstInitHotAll = false;
							SharePreUtil sharePreUtil=new SharePreUtil(mContext);
							if(sharePreUtil.isMatchListOnlyHot(selectKey)){
								switchAllHot("热门");
							}else
								selectBasketMatch();
						}else
							selectBasketMatch();
					}else{
						rlNullData.setVisibility(View.VISIBLE);
					}

				}

				@Override
				public void onFailed(Throwable e, boolean isOnCallback) {
					// On failure, existing rows stay visible and the empty view appears only if
					// nothing was shown.
					closeRefresh();
					if(mBasketList.size()<=0){
						rlNullData.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onCancel(Callback.CancelledException e) {
				}

				@Override
				public void onDone() {

				}

				@Override
				public boolean onObjectCache(BaseListBean<MatchBean> cacheData) {
					return false;
				}

			});

	}


	@Override
	public void closeRefresh() {
		super.closeRefresh();
		if(srRefresh!=null){
			// Ends both pull states, then after 1000 ms puts the layout into its no-more-data
			// state.
			srRefresh.finishRefresh();
			srRefresh.finishLoadMore();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					srRefresh.setNoMoreData(true);
				}
			}, 1000);
		}
		// The stop broadcast is sent whether or not srRefresh exists.
		BroadCastUtils.sendLiveRefreshStop(mContext);
	}

	//比分更新
	@Override
	public void processLiveMatchScroceChanged(String matchKey) {
		// Status 3 copies state: the shown row equal to the pushed match receives its statusAll,
		// the list is re-sorted and redrawn in full, and the loop stops at the first hit. Any
		// other status only rebinds the visible rows.
		MatchBean matchBean = PushUtils.I().getMatch(matchKey);
		if(matchBean!=null&&matchBean.getStatus()== 3){
			for(int i=0;i<mBasketList.size();i++){
				if(mBasketList.get(i).equals(matchBean)){
					mBasketList.get(i).setStatusAll(matchBean.getStatusAll());
					Collections.sort(mBasketList, MatchBean.MatchBeanSort.I(1));
					basketAdapter.notifyDataSetChanged();
					break;
				}
			}
		}else{
			// Passes the changed key to the adapter before rebinding.
			basketAdapter.setScoreKey(matchKey);
			if(basketAdapter!=null&&linearLayoutManager!=null&&mBasketList.size()>0){
				Collections.sort(mBasketList, MatchBean.MatchBeanSort.I(1));
				int firstVisibleItem, lastVisibleItem;
				RecyclerView.LayoutManager layoutManager = mRecycler.getLayoutManager();
				if (layoutManager instanceof LinearLayoutManager) {
					LinearLayoutManager lln = (LinearLayoutManager) layoutManager;
					firstVisibleItem = lln.findFirstVisibleItemPosition();
					lastVisibleItem = lln.findLastVisibleItemPosition();
					// Visible rows get a partial rebind with payload "bim"; for example, first 3
					// and last 7 give 5 rows starting at position 3. If a position is negative
					// (nothing visible) or the last row lies beyond the list, the whole list is
					// redrawn instead.
					int iChildCount = lastVisibleItem - firstVisibleItem + 1;
					if(firstVisibleItem>=0 && lastVisibleItem>= 0 && iChildCount>0 && lastVisibleItem<mBasketList.size()) {
						basketAdapter.notifyItemRangeChanged(firstVisibleItem, iChildCount,"bim");
					}else{
						basketAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

	//比分更新
	@Override
	public void processLiveMatchScroceChanged() {
		// Same visible-range rebind as the keyed version, but without status handling, and a
		// non-linear layout manager falls back to a full redraw.
		if(basketAdapter!=null&&linearLayoutManager!=null&&mBasketList.size()>0){
			Collections.sort(mBasketList, MatchBean.MatchBeanSort.I(1));
			int firstVisibleItem, lastVisibleItem;
			RecyclerView.LayoutManager layoutManager = mRecycler.getLayoutManager();
			if (layoutManager instanceof LinearLayoutManager) {
				LinearLayoutManager lln = (LinearLayoutManager) layoutManager;
				firstVisibleItem = lln.findFirstVisibleItemPosition();
				lastVisibleItem = lln.findLastVisibleItemPosition();
				int iChildCount = lastVisibleItem - firstVisibleItem + 1;
				if(firstVisibleItem>=0 && lastVisibleItem>= 0 && iChildCount>0 && lastVisibleItem<mBasketList.size()) {
					basketAdapter.notifyItemRangeChanged(firstVisibleItem, iChildCount,"bim");
				}else{
					basketAdapter.notifyDataSetChanged();
				}
			}else{
				basketAdapter.notifyDataSetChanged();
			}
		}
	}

	private void initView() {
		View view=rootView;
		RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.ui_rlTeam);
		// rlNullData, rlNoInternet, tvReload and llLoading are inherited fields assigned here; a
		// tap on the empty view reloads through onClick.
		rlNullData = (RelativeLayout) rl.findViewById(R.id.ui_RlNull);
		rlNullData.setOnClickListener(this);
		rlNoInternet = (RelativeLayout) rl.findViewById(R.id.ui_RlNotInternet);
		tvReload = (LRTextView) rlNoInternet.findViewById(R.id.tvReload);
		llLoading = (LinearLayout) rl.findViewById(R.id.ui_Loading);
		MethodBean.roundRotate();
		srRefresh=(SmartRefreshLayout)view.findViewById(R.id.srRefresh);
		// Pull-down runs initDatas(true); load-more is enabled here, but closeRefresh marks the
		// footer as having no more data after each refresh.
		srRefresh.setEnableRefresh(true);
		srRefresh.setEnableLoadMore(true);
		srRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				initDatas(true);
			}
		});
		mRecycler =(RecyclerView) view.findViewById(R.id.match_lvshow);
		// setRvVertical returns the layout manager kept in linearLayoutManager; both score-change
		// handlers do nothing while it is null.
		linearLayoutManager = MethodBean.setRvVertical(mRecycler,mContext);
		basketAdapter = new ScoreBasketAdapter(mBasketList,mContext,0);
		basketAdapter.setOnItemClickListener(new ScoreBasketAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Positions are checked against the current mBasketList before launching the live
				// screen, so an out-of-range click does nothing.
				if (0<= position && position < mBasketList.size ()) {
					LiveActivity.lauch(mContext, mBasketList.get(position));
				}
			}
		});
		mRecycler.setAdapter(basketAdapter);
	}


	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ui_RlNull) {
			// Tapping the empty view retries the fetch.
			initDatas(true);
		}
	}

	/**
	 * 添加赛事筛选
	 */
	public void addSelectTab(MatchBean matchBean){
		// Only matches with a competition and a non-empty competition short name are counted and
		// grouped. Each one goes into the all map, and also into the jingcai, NBA or CBA map when
		// its competition is flagged JC or is named NBA or CBA, ignoring case.
		if(matchBean.getComp()!=null){
			ScoreComBean comBean=matchBean.getComp();
			if(comBean==null)
				return;
			if(TextUtils.isEmpty(matchBean.getCompetetionShortName()))
				return;
			matchSum++;
			addAllMap(comBean, matchBean);
			//竞彩map
			if(comBean.isIsJC())
				addJCMap(comBean, matchBean);
			//NBA map
			if(comBean.getName().equalsIgnoreCase("NBA"))
				addNBAMap(comBean, matchBean);
			//CBA map
			if(comBean.getName().equalsIgnoreCase("CBA"))
				addCBAMap(comBean, matchBean);
		}
	}

	/**
	 * CBA matches are kept in zucaiTabList under "1,CBA". A candidate group titled with the
	 * competition's first word and holding one entry is built. If the list holds an equal group,
	 * the match is appended to the equal entry's show list when absent, or the new entry is added.
	 * Otherwise the whole candidate group is appended. Equality is whatever ScoreSelectBean and
	 * ScoreSelectSaveBean define.
	 */
	private void addCBAMap(ScoreComBean comBean,MatchBean matchBean){
		List<ScoreSelectBean> selectList = zucaiTabList.get("1,"+"CBA");
		if(comBean==null)
			return;
		if(selectList!=null){
			List<MatchBean> matchList = new ArrayList<MatchBean>();
			matchList.add(matchBean);
			List<ScoreSelectSaveBean> scoreList = new ArrayList<ScoreSelectSaveBean>();
			ScoreSelectSaveBean seleSaveBean = new ScoreSelectSaveBean();
			seleSaveBean.setComName(comBean.getName());
			seleSaveBean.setComId(comBean.getId());
			seleSaveBean.setFirstWord(comBean.getFirstWord());
			seleSaveBean.setShowList(matchList);
			seleSaveBean.setClick(true);
			scoreList.add(seleSaveBean);
			ScoreSelectBean selectBean = new ScoreSelectBean();
			selectBean.setScoreList(scoreList);
			selectBean.setStrTitle(comBean.getFirstWord());
			if(selectList.contains(selectBean)){
				ScoreSelectBean showSeleBean = selectList.get(selectList.indexOf(selectBean));
				if(showSeleBean!=null&&showSeleBean.getScoreList()!=null
						&&showSeleBean.getScoreList().contains(seleSaveBean)){
					ScoreSelectSaveBean showSaveBean = showSeleBean.getScoreList().get(showSeleBean.getScoreList().indexOf(seleSaveBean));
					if(showSaveBean.getShowList()!=null&&!showSaveBean.getShowList().contains(matchBean)){
						showSaveBean.getShowList().add(matchBean);
					}
				}else if(showSeleBean!=null&&showSeleBean.getScoreList()!=null){
					showSeleBean.getScoreList().add(seleSaveBean);
				}
			}else{
				selectList.add(selectBean);
			}
		}else{
			// The first match for this map creates the list with one group and one entry; unlike
			// entries added above, this entry is not given setClick(true).
			List<ScoreSelectBean> scoreList = new ArrayList<ScoreSelectBean>();
			List<MatchBean> matchList = new ArrayList<MatchBean>();
			matchList.add(matchBean);
			List<ScoreSelectSaveBean> selectList_1 = new ArrayList<ScoreSelectSaveBean>();
			ScoreSelectSaveBean seleSaveBean = new ScoreSelectSaveBean();
			seleSaveBean.setComName(comBean.getName());
			seleSaveBean.setComId(comBean.getId());
			seleSaveBean.setFirstWord(comBean.getFirstWord());
			seleSaveBean.setShowList(matchList);
			selectList_1.add(seleSaveBean);
			ScoreSelectBean selectBean = new ScoreSelectBean();
			selectBean.setScoreList(selectList_1);
			selectBean.setStrTitle(comBean.getFirstWord());
			scoreList.add(selectBean);
			zucaiTabList.put("1,"+"CBA", scoreList);
		}
	}

	/**
	 * Same merge as addCBAMap, for competitions named NBA, stored in beidanTabList under "1,NBA".
	 */
	private void addNBAMap(ScoreComBean comBean,MatchBean matchBean){
		List<ScoreSelectBean> selectList = beidanTabList.get("1,"+"NBA");
		if(comBean==null)
			return;
		if(selectList!=null){
			List<MatchBean> matchList = new ArrayList<MatchBean>();
			matchList.add(matchBean);
			List<ScoreSelectSaveBean> scoreList = new ArrayList<ScoreSelectSaveBean>();
			ScoreSelectSaveBean seleSaveBean = new ScoreSelectSaveBean();
			seleSaveBean.setComName(comBean.getName());
			seleSaveBean.setComId(comBean.getId());
			seleSaveBean.setFirstWord(comBean.getFirstWord());
			seleSaveBean.setShowList(matchList);
			seleSaveBean.setClick(true);
			scoreList.add(seleSaveBean);
			ScoreSelectBean selectBean = new ScoreSelectBean();
			selectBean.setScoreList(scoreList);
			selectBean.setStrTitle(comBean.getFirstWord());
			if(selectList.contains(selectBean)){
				ScoreSelectBean showSeleBean = selectList.get(selectList.indexOf(selectBean));
				if(showSeleBean!=null&&showSeleBean.getScoreList()!=null
						&&showSeleBean.getScoreList().contains(seleSaveBean)){
					ScoreSelectSaveBean showSaveBean = showSeleBean.getScoreList().get(showSeleBean.getScoreList().indexOf(seleSaveBean));
					if(showSaveBean.getShowList()!=null&&!showSaveBean.getShowList().contains(matchBean)){
						showSaveBean.getShowList().add(matchBean);
					}
				}else if(showSeleBean!=null&&showSeleBean.getScoreList()!=null){
					showSeleBean.getScoreList().add(seleSaveBean);
				}
			}else{
				selectList.add(selectBean);
			}
		}else{
			List<ScoreSelectBean> scoreList = new ArrayList<ScoreSelectBean>();
			List<MatchBean> matchList = new ArrayList<MatchBean>();
			matchList.add(matchBean);
			List<ScoreSelectSaveBean> selectList_1 = new ArrayList<ScoreSelectSaveBean>();
			ScoreSelectSaveBean seleSaveBean = new ScoreSelectSaveBean();
			seleSaveBean.setComName(comBean.getName());
			seleSaveBean.setComId(comBean.getId());
			seleSaveBean.setFirstWord(comBean.getFirstWord());
			seleSaveBean.setShowList(matchList);
			selectList_1.add(seleSaveBean);
			ScoreSelectBean selectBean = new ScoreSelectBean();
			selectBean.setScoreList(selectList_1);
			selectBean.setStrTitle(comBean.getFirstWord());
			scoreList.add(selectBean);
			beidanTabList.put("1,"+"NBA", scoreList);
		}
	}

	/**
	 * Builds the all map under "1": one group per competition first word, each holding one entry
	 * per competition with that competition's matches. Hot competitions are also added to a group
	 * titled STR_HOT. Lookups use probe objects that carry only a title, or only a name and id, so
	 * their equals decides what counts as found.
	 */
	private void addAllMap(ScoreComBean comBean,MatchBean matchBean){
		List<ScoreSelectBean> sourList = allTabList.get("1");
		if(sourList!=null){
			ScoreSelectBean ranksFixBean = new ScoreSelectBean();
			ranksFixBean.setStrTitle(comBean.getFirstWord());
			if(sourList.contains(ranksFixBean)){
				ranksFixBean = sourList.get(sourList.indexOf(ranksFixBean));
				ScoreSelectSaveBean selectSaveBean = new ScoreSelectSaveBean();
				selectSaveBean.setComName(comBean.getName());
				selectSaveBean.setComId(comBean.getId());
				if(ranksFixBean!=null&&ranksFixBean.getScoreList()!=null
						&&ranksFixBean.getScoreList().contains(selectSaveBean)){
					selectSaveBean = ranksFixBean.getScoreList().get(ranksFixBean.getScoreList().indexOf(selectSaveBean));
					if(selectSaveBean.getShowList()!=null&&!selectSaveBean.getShowList().contains(matchBean)){
						selectSaveBean.getShowList().add(matchBean);
					}
				}else if(ranksFixBean!=null&&ranksFixBean.getScoreList()!=null){
					// The group exists but this competition does not: the probe gets the first
					// word, a one-match show list and click set, and is appended to the group.
					List<MatchBean> matchList = new ArrayList<MatchBean>();
					matchList.add(matchBean);
					selectSaveBean.setFirstWord(comBean.getFirstWord());
					selectSaveBean.setShowList(matchList);
					selectSaveBean.setClick(true);
					ranksFixBean.getScoreList().add(selectSaveBean);
				}
			}else{
				// With no group for this first word yet, the probe becomes a new group holding one
				// entry.
				List<MatchBean> matchList = new ArrayList<MatchBean>();
				matchList.add(matchBean);
				List<ScoreSelectSaveBean> selectList = new ArrayList<ScoreSelectSaveBean>();
				ScoreSelectSaveBean seleSaveBean = new ScoreSelectSaveBean();
				seleSaveBean.setComName(comBean.getName());
				seleSaveBean.setComId(comBean.getId());
				seleSaveBean.setFirstWord(comBean.getFirstWord());
				seleSaveBean.setShowList(matchList);
				seleSaveBean.setClick(true);
				selectList.add(seleSaveBean);
				ranksFixBean.setScoreList(selectList);
				sourList.add(ranksFixBean);
			}
			// Hot competitions are mirrored into the STR_HOT group with the same find-or-append
			// steps, so they appear in two groups of the all map.
			if(comBean.isIsHot()){
				ScoreSelectBean selectSaveBean = new ScoreSelectBean();
				selectSaveBean.setStrTitle(STR_HOT);
				if(sourList.contains(selectSaveBean)){
					selectSaveBean = sourList.get(sourList.indexOf(selectSaveBean));
					ScoreSelectSaveBean hotSaveBean = new ScoreSelectSaveBean();
					hotSaveBean.setFirstWord(comBean.getFirstWord());
					hotSaveBean.setComName(comBean.getName());
					hotSaveBean.setComId(comBean.getId());
					if(selectSaveBean!=null&&selectSaveBean.getScoreList()!=null
							&&selectSaveBean.getScoreList().contains(hotSaveBean)){
						 hotSaveBean = selectSaveBean.getScoreList().get(selectSaveBean.getScoreList().indexOf(hotSaveBean));
						if(hotSaveBean.getShowList()!=null&&!hotSaveBean.getShowList().contains(matchBean)){
							hotSaveBean.getShowList().add(matchBean);
						}
					}else if(selectSaveBean!=null&&selectSaveBean.getScoreList()!=null){
						List<MatchBean> matchList = new ArrayList<MatchBean>();
						matchList.add(matchBean);
						hotSaveBean.setComName(comBean.getName());
						hotSaveBean.setComId(comBean.getId());
						hotSaveBean.setFirstWord(comBean.getFirstWord());
						hotSaveBean.setShowList(matchList);
						hotSaveBean.setClick(true);
						selectSaveBean.getScoreList().add(hotSaveBean);
					}
				}else{
					List<MatchBean> matchList = new ArrayList<MatchBean>();
					matchList.add(matchBean);
					ScoreSelectSaveBean seleSaveBean = new ScoreSelectSaveBean();
					seleSaveBean.setComName(comBean.getName());
					seleSaveBean.setComId(comBean.getId());
					seleSaveBean.setFirstWord(comBean.getFirstWord());
					seleSaveBean.setShowList(matchList);
					seleSaveBean.setClick(true);
					selectSaveBean.getScoreList().add(seleSaveBean);
					sourList.add(selectSaveBean);
				}
			}
		}else{
			// The first accepted match overall creates the list under "1" with one group.
			List<ScoreSelectBean> selectSaveBeanList = new ArrayList<ScoreSelectBean>();
			List<MatchBean> matchList = new ArrayList<MatchBean>();
			matchList.add(matchBean);
			List<ScoreSelectSaveBean> selectList = new ArrayList<ScoreSelectSaveBean>();
			ScoreSelectSaveBean seleSaveBean = new ScoreSelectSaveBean();
			seleSaveBean.setComName(comBean.getName());
			seleSaveBean.setComId(comBean.getId());
			seleSaveBean.setFirstWord(comBean.getFirstWord());
			seleSaveBean.setShowList(matchList);
			selectList.add(seleSaveBean);
			ScoreSelectBean selectBean = new ScoreSelectBean();
			selectBean.setScoreList(selectList);
			selectBean.setStrTitle(comBean.getFirstWord());
			selectSaveBeanList.add(selectBean);
			allTabList.put("1", selectSaveBeanList);
			if(comBean.isIsHot()){
				// The hot group is a JSON round-trip copy of the new group, so its entry and show
				// list are separate objects that later appends to the original do not touch; only
				// its title is changed to STR_HOT.
				ScoreSelectBean selectSaveBean = JSON.parseObject(selectBean.toJson(ScoreSelectBean.class), ScoreSelectBean.class);
				if(selectSaveBean!=null){
					selectSaveBean.setStrTitle(STR_HOT);
					if(selectSaveBeanList.contains(selectSaveBean)){
						selectSaveBean = selectSaveBeanList.get(selectSaveBeanList.indexOf(selectSaveBean));
						if(selectSaveBean!=null&&selectSaveBean.getScoreList()!=null&&selectSaveBean.getScoreList().contains(seleSaveBean)){
							ScoreSelectSaveBean seleSaveBean2 = selectSaveBean.getScoreList().get(selectSaveBean.getScoreList().indexOf(seleSaveBean));
							if(seleSaveBean2.getShowList()!=null&&!seleSaveBean2.getShowList().contains(matchBean)){
								seleSaveBean2.getShowList().add(matchBean);
							}
						}else if(selectSaveBean!=null&&selectSaveBean.getScoreList()!=null){
							selectSaveBean.getScoreList().add(seleSaveBean);
						}
					}else{
						selectSaveBeanList.add(selectSaveBean);
					}
				}
			}
		}
	}

	@Override
	public void saveCurrentScoreTab(boolean isClean) {
		// Writes the count and all four group maps into cacheBean. The filter and current index
		// are copied only when isClean is false, the cache has no filter yet and sxType is
		// non-empty, so an existing cached filter is not overwritten here.
		// SaveMapUtils.setScoreSeletTab then stores the entry under selectKey.
		cacheBean.setSum(matchSum);
		cacheBean.setAllTabList(allTabList);
		cacheBean.setBeidanTabList(beidanTabList);
		cacheBean.setZucaiTabList(zucaiTabList);
		cacheBean.setJingcaiTabList(jingcaiTabList);
		if(!isClean&&(cacheBean.getSxType()==null||cacheBean.getSxType().size()==0)&&sxType.size()!=0){
			cacheBean.setSxType(sxType);
			cacheBean.setCurrentIndex(currentIndex);
		}
		SaveMapUtils.setScoreSeletTab(selectKey, cacheBean,isClean);
	}

	private void addJCMap(ScoreComBean comBean,MatchBean matchBean){
		// Same merge as addCBAMap, for competitions flagged JC, stored in jingcaiTabList under
		// "1,竞彩".
		List<ScoreSelectBean> selectList = jingcaiTabList.get("1,竞彩");
		if(comBean==null)
			return;
		if(selectList!=null){
			List<MatchBean> matchList = new ArrayList<MatchBean>();
			matchList.add(matchBean);
			List<ScoreSelectSaveBean> scoreList = new ArrayList<ScoreSelectSaveBean>();
			ScoreSelectSaveBean seleSaveBean = new ScoreSelectSaveBean();
			seleSaveBean.setComName(comBean.getName());
			seleSaveBean.setComId(comBean.getId());
			seleSaveBean.setFirstWord(comBean.getFirstWord());
			seleSaveBean.setShowList(matchList);
			seleSaveBean.setClick(true);
			scoreList.add(seleSaveBean);
			ScoreSelectBean selectBean = new ScoreSelectBean();
			selectBean.setScoreList(scoreList);
			selectBean.setStrTitle(comBean.getFirstWord());
			if(selectList.contains(selectBean)){
				ScoreSelectBean showSeleBean = selectList.get(selectList.indexOf(selectBean));
				if(showSeleBean!=null&&showSeleBean.getScoreList()!=null
						&&showSeleBean.getScoreList().contains(seleSaveBean)){
					ScoreSelectSaveBean showSaveBean = showSeleBean.getScoreList().get(showSeleBean.getScoreList().indexOf(seleSaveBean));
					if(showSaveBean.getShowList()!=null&&!showSaveBean.getShowList().contains(matchBean)){
						showSaveBean.getShowList().add(matchBean);
					}
				}else if(showSeleBean!=null&&showSeleBean.getScoreList()!=null){
					showSeleBean.getScoreList().add(seleSaveBean);
				}
			}else{
				selectList.add(selectBean);
			}
		}else{
			List<ScoreSelectBean> scoreList = new ArrayList<ScoreSelectBean>();
			List<MatchBean> matchList = new ArrayList<MatchBean>();
			matchList.add(matchBean);
			List<ScoreSelectSaveBean> selectList_1 = new ArrayList<ScoreSelectSaveBean>();
			ScoreSelectSaveBean seleSaveBean = new ScoreSelectSaveBean();
			seleSaveBean.setComName(comBean.getName());
			seleSaveBean.setComId(comBean.getId());
			seleSaveBean.setFirstWord(comBean.getFirstWord());
			seleSaveBean.setShowList(matchList);
			selectList_1.add(seleSaveBean);
			ScoreSelectBean selectBean = new ScoreSelectBean();
			selectBean.setScoreList(selectList_1);
			selectBean.setStrTitle(comBean.getFirstWord());
			scoreList.add(selectBean);
			jingcaiTabList.put("1,竞彩", scoreList);
		}
	}

	@Override
	public void notifyData() {
		 // Re-sorts and redraws the shown rows without re-reading the cache.
		 if(basketAdapter!=null){
			 Collections.sort(mBasketList, MatchBean.MatchBeanSort.I(1));
			 basketAdapter.notifyDataSetChanged();
		 }
	}

	@Override
	public void switchAllHot(String flag) {
		super.switchAllHot(flag);
		// Only the exact flag "热门" selects hot-only; any other flag shows all competitions. The
		// choice is saved even when no cache exists yet, in which case nothing else changes.
		boolean isOnlyHot = "热门".equals(flag);
		SharePreUtil sharePreUtil=new SharePreUtil(mContext);
		sharePreUtil.saveMatchListOnlyHot(selectKey, isOnlyHot);
		if((cacheBean=SaveMapUtils.allCaches.get(selectKey))==null)
			return;
		// sxType is rebuilt from scratch from all four group maps and set on the cache;
		// notiftyAdapter then reselects rows with it.
		sxType.clear();
		List<ScoreSelectBean> list = cacheBean.getAllTabList().get("1");
		List<ScoreSelectBean> list_2 = cacheBean.getJingcaiTabList().get("1,竞彩");
		List<ScoreSelectBean> list_3 = cacheBean.getBeidanTabList().get("1,NBA");
		List<ScoreSelectBean> list_4 = cacheBean.getZucaiTabList().get("1,CBA");
		setSXHot(isOnlyHot, list);
		setSXHot(isOnlyHot, list_2);
		setSXHot(isOnlyHot, list_3);
		setSXHot(isOnlyHot, list_4);

		cacheBean.setSxType(sxType);
		notiftyAdapter();
	}
	private void setSXHot(boolean isOnlyHot,List<ScoreSelectBean> list){
		if(list!=null){
			for(ScoreSelectBean scoreSelectBean:list){
				// In hot-only mode, only entries of the STR_HOT group add keys; otherwise every
				// non-null entry of every group does. The same competition, such as "12,CBA", can
				// appear in several maps, and later puts simply overwrite earlier ones.
				boolean isHotBean = STR_HOT.equals(scoreSelectBean.getStrTitle());
				List<ScoreSelectSaveBean> saveBeanList = scoreSelectBean.getScoreList();
				if(saveBeanList!=null){
					for(ScoreSelectSaveBean saveBean:saveBeanList){
						if(saveBean==null)continue;
						if(isOnlyHot&&!isHotBean){
							continue;
						}
						sxType.put(saveBean.getComId()+","+saveBean.getComName(),saveBean);
					}
				}
			}
		}
	}

	@Override
	public void processLiveMatchRemove(String matchKey) {
		// Acts only if the pushed match is currently shown: it is marked with isFav 2 in both the
		// cache list and the shown rows, each list is re-sorted, and the adapter is redrawn.
		super.processLiveMatchRemove(matchKey);
		MatchBean matchBean = PushUtils.I().getMatch(matchKey);
		if(matchBean!=null&&mBasketList.contains(matchBean)){
			if(cacheBean!=null){
				int index = cacheBean.getCacheList().indexOf(matchBean);
				if(index>=0){
					cacheBean.getCacheList().get(index).setIsFav(2);
					Collections.sort(cacheBean.getCacheList(), MatchBean.MatchBeanSort.I(1));
				}
			}
			int index = mBasketList.indexOf(matchBean);
			if(index>=0){
				mBasketList.get(index).setIsFav(2);
				Collections.sort(mBasketList, MatchBean.MatchBeanSort.I(1));
				if(basketAdapter!=null){
					basketAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void processLiveMatchAdd(String matchKey) {
		// Mirror of processLiveMatchRemove that sets isFav to MatchBean.ATTENTION instead.
		super.processLiveMatchAdd(matchKey);
		MatchBean matchBean = PushUtils.I().getMatch(matchKey);
		if(matchBean!=null&&mBasketList.contains(matchBean)){
			if(cacheBean!=null){
				int index = cacheBean.getCacheList().indexOf(matchBean);
				if(index>=0){
					cacheBean.getCacheList().get(index).setIsFav(MatchBean.ATTENTION);
					Collections.sort(cacheBean.getCacheList(), MatchBean.MatchBeanSort.I(1));
				}
			}
			int index = mBasketList.indexOf(matchBean);
			if(index>=0){
				mBasketList.get(index).setIsFav(MatchBean.ATTENTION);
				Collections.sort(mBasketList, MatchBean.MatchBeanSort.I(1));
				if(basketAdapter!=null){
					basketAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public boolean hasMatch(MatchBean b) {
		// Compares keys across the shown rows. An empty key, an empty list or no hit falls through
		// to the BaseView check.
		if(mBasketList.size()>0&&!TextUtils.isEmpty(b.getKey())){
			for(MatchBean bb:mBasketList){
				if(b.getKey().equals(bb.getKey()))
					return true;
			}
		}
		return super.hasMatch(b);
	}
}
