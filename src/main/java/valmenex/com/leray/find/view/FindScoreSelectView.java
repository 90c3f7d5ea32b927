/*
 * Shows one tab of a match filter screen where competitions appear as tappable tags and a label
 * counts how many matches the current choice hides. initDatas reads a shared cache from
 * FindSaveMapUtils.allCaches by key. It fills either the grouped list mList (title "全部") or the
 * flat list ortherList (any other title) and restores each tag's isClick flag from the cache's
 * saved map. showListNum then sets the total and hidden labels. Tag taps and the select-all and
 * invert buttons change the flags and the shared hideMatch counter. Confirm writes the chosen tags
 * into the cache, records a tab index and finishes the activity with RESULT_OK.
 */
package valmenex.com.leray.find.view;

import android.app.Activity;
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
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.match.ScoreSelectBean;
import valmenex.com.leray.bean.match.ScoreSelectSaveBean;
import valmenex.com.leray.util.FindSaveMapUtils;

/**
 * 赛事筛选View
 */

public class FindScoreSelectView extends BaseView implements View.OnClickListener {


    /**
     * Sport selector. When it is 0, the single-category tabs count only the matches that carry the
     * tab's own marker, and the cache keys use the 北单 and 足彩 forms. Any other value counts every
     * match of a selected entry and switches the keys to the NBA and CBA variants.
     */
    private int mSportType = 0;
    /**
     * Outer adapter, created in initView only when title is "全部", so it stays null for other
     * titles. Every branch that touches it is guarded by the same title check.
     */
    private BaseRecycleViewAdapter<ScoreSelectBean> allAdapter;
    /**
     * Single grid adapter for every title other than "全部". It wraps ortherList itself, so clearing
     * and refilling that list and then notifying is enough to redraw the tags.
     */
    private BaseRecycleViewAdapter<ScoreSelectSaveBean> ortherAdapter;
    private LRTextView tvBtnFx;
    private LRTextView tvBtnCenter;
    /**
     * Groups for the "全部" tab. addAll puts the cached ScoreSelectBean objects themselves in here,
     * so toggling flags on these entries also changes the beans held in the cache.
     */
    private List<ScoreSelectBean> mList = new ArrayList<>();
    /**
     * Flattened tags for the single-category tabs. It is built from JSON-copied beans, so toggles
     * here leave the cached lists untouched.
     */
    private List<ScoreSelectSaveBean> ortherList = new ArrayList<>();
    private LRTextView tvSumMatch;
    private LRTextView tvHintMatch;
    /**
     * Running count of hidden matches shown in tvHintMatch. Tag taps shift it by signed deltas,
     * while clickAll, clickFx and the non-"全部" branch of showListNum overwrite it. The "全部" branch
     * of showListNum adds onto its current value.
     */
    private int hideMatch = 0;
    private LRTextView tvBtnAll;
    /**
     * Tab position this view was built for. Saved selections are restored only when the cache's
     * currentIndex equals this number.
     */
    private int index;
    /**
     * Tab label that every switch in this class branches on. It must be non-null, because a switch
     * on a null String throws NullPointerException. Labels with no case fall into the default
     * branches and behave like the single-category tabs.
     */
    private String title;
    /**
     * Key into FindSaveMapUtils.allCaches that locates the shared cache for this screen.
     */
    private String key;
    /**
     * Set by initDatas and left null when no cache exists for key. While it is null, the three
     * buttons return without doing anything.
     */
    private FindSaveMapUtils.CacheBean cacheBean;

    /**
     * Stores the tab settings before calling initView, because initView branches on title to
     * decide which adapter to build.
     */
    public FindScoreSelectView(Activity context, int mSportType, String title, String key, int index) {
        super(context);
        this.mSportType = mSportType;
        this.title = title;
        this.key = key;
        this.index = index;
        initView();
    }


    /**
     * Inflates the layout, assigns the inherited loading and empty views that initDatas later
     * toggles, and routes the three buttons to onClick. It then builds one of two adapter setups
     * depending on title.
     */
    private void initView() {
        rootView = View.inflate(mContext, R.layout.score_select_view, null);
        RecyclerView rvSocreSelect = (RecyclerView) rootView.findViewById(R.id.rvSocreSelect);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        tvBtnAll = rootView.findViewById(R.id.tvBtnAll);
        MethodBean.setTextViewSize_22(tvBtnAll);
        tvBtnAll.setOnClickListener(this);
        tvBtnFx = rootView.findViewById(R.id.tvBtnFx);
        MethodBean.setTextViewSize_22(tvBtnFx);
        tvBtnFx.setOnClickListener(this);
        tvBtnCenter = rootView.findViewById(R.id.tvBtnCenter);
        tvBtnCenter.setOnClickListener(this);
        tvSumMatch = rootView.findViewById(R.id.tvSumMatch);
        MethodBean.setTextViewSize_22(tvSumMatch);
        tvHintMatch = rootView.findViewById(R.id.tvHintMatch);
        MethodBean.setTextViewSize_20(tvHintMatch);

        // "全部" gets a vertical list of groups, each with its own 4-column tag grid. Every other
        // title gets one 4-column grid over ortherList.
        switch (title) {
            case "全部":
                allAdapter = new BaseRecycleViewAdapter<ScoreSelectBean>(mContext, R.layout.score_select_item_view, mList) {
                    @Override
                    public void convert(BaseViewHolder holder, final ScoreSelectBean dataBean) {
                        RecyclerView rvSelectItem = holder.getView(R.id.rvSelectItem);
                        MethodBean.setRvGridLayout(rvSelectItem, mContext, 4);
                        // A fresh inner adapter is built on every bind over the group's own
                        // scoreList, so the tags always reflect the current flags of the beans in
                        // mList.
                        BaseRecycleViewAdapter<ScoreSelectSaveBean> tempAdapter = getItemTabAdapter(dataBean.getScoreList());
                        rvSelectItem.setAdapter(tempAdapter);
                        tempAdapter.setOnItemClickListener(new MyItemClickListener() {
                            @Override
                            public void onItemClick(View v, int pos) {
                                // Toggles the tapped tag first, then mirrors its new state onto
                                // the same competition in other groups so that the hot group and
                                // the regular groups agree.
                                boolean b = dataBean.getScoreList().get(pos).isClick();
                                dataBean.getScoreList().get(pos).setClick(!b);
                                // A tap in the group titled exactly " 热门赛事" (leading space
                                // included) uses clickHot, which updates the matching comId in
                                // every group. A tap in an untitled or any other group uses
                                // clickZc, which updates only the hot group.
                                if (TextUtils.isEmpty(dataBean.getStrTitle())) {
                                    clickZc(dataBean.getScoreList().get(pos));
                                } else if (dataBean.getStrTitle().equals(" 热门赛事")) {
                                    clickHot(dataBean.getScoreList().get(pos));
                                } else {
                                    clickZc(dataBean.getScoreList().get(pos));
                                }

                                // Moves the tapped entry's match count into or out of the hidden
                                // total. If the entry is now selected, its matches are no longer
                                // hidden, so the count is subtracted; otherwise it is added.
                                // Example: an entry with 6 matches is unselected while 10 are
                                // hidden, giving 16.
                                int sum = 0;
                                if (dataBean.getScoreList() != null && dataBean.getScoreList().size() >= pos) {
                                    sum = dataBean.getScoreList().get(pos).getShowList().size();
                                    if (dataBean.getScoreList().get(pos).isClick()) {
                                        xgAllSum(-sum);
                                    } else {
                                        xgAllSum(sum);
                                    }
                                }
                                // Rebinds every group, not just the tapped one, so that copies
                                // changed by the mirror step redraw as well.
                                allAdapter.notifyDataSetChanged();
                            }

                            //热门赛事
                            private void clickZc(ScoreSelectSaveBean scoreSelectSaveBean) {
                                // Copies the click state onto entries with the same comId,
                                // searching only in groups titled " 热门赛事". Entries whose comId is
                                // null never match.
                                for (ScoreSelectBean saveBean : mList) {
                                    if (!TextUtils.isEmpty(saveBean.getStrTitle()) && saveBean.getStrTitle().equals(" 热门赛事")) {
                                        for (ScoreSelectSaveBean saveBean1 : saveBean.getScoreList()) {
                                            if (saveBean1.getComId() != null && saveBean1.getComId().equals(scoreSelectSaveBean.getComId())) {
                                                saveBean1.setClick(scoreSelectSaveBean.isClick());
                                            }
                                        }
                                    }
                                }
                            }

                            //列表赛事
                            private void clickHot(ScoreSelectSaveBean scoreSelectSaveBean) {
                                // Copies the click state onto entries with the same comId in every
                                // group, which includes the tapped entry itself.
                                for (ScoreSelectBean saveBean : mList) {
                                    for (ScoreSelectSaveBean saveBean1 : saveBean.getScoreList()) {
                                        if (saveBean1.getComId() != null && saveBean1.getComId().equals(scoreSelectSaveBean.getComId())) {
                                            saveBean1.setClick(scoreSelectSaveBean.isClick());
                                        }
                                    }
                                }
                            }


                        });
                        LRTextView tvScoreLine = holder.getView(R.id.tvScoreLine);
                        // Hides the divider under the last group only, since that group has
                        // nothing below it to separate.
                        if (holder.getAdapterPosition() == mList.size() - 1) {
                            tvScoreLine.setVisibility(View.INVISIBLE);
                        } else {
                            tvScoreLine.setVisibility(View.VISIBLE);
                        }
                        LRTextView tvGroupTitle = holder.getView(R.id.tvGroupTitle);
                        // Group title text. Untitled groups show an empty label.
                        tvGroupTitle.setText("");
                        tvGroupTitle.setText(dataBean.getStrTitle());
                    }
                };
                // Vertical outer list; each row holds its own grid.
                MethodBean.setRvVertical(rvSocreSelect, mContext);
                rvSocreSelect.setAdapter(allAdapter);
                break;


            case "北单":
            case "NBA":
            case "足彩":
            case "CBA":
            case "竞彩":
            case "一级":
            default:
                // Single-category tabs show one flat 4-column grid of tags.
                MethodBean.setRvGridLayout(rvSocreSelect, mContext, 4);
                ortherAdapter = getItemTabAdapter(ortherList);
                ortherAdapter.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View v, int pos) {
                        int sum = 0;

                        // Toggles and redraws first, then works out how many matches the entry
                        // adds to or removes from the hidden count.
                        boolean b = ortherList.get(pos).isClick();
                        ortherList.get(pos).setClick(!b);
                        ortherAdapter.notifyDataSetChanged();

                        // With a nonzero sport type, every match in the entry counts. With type 0,
                        // only matches carrying this tab's marker count; for "北单" that means a
                        // non-empty getBeiDan and a comp flagged isIsBeiDan. Titles with no case
                        // here, such as "NBA" with type 0, contribute 0.
                        if (mSportType != 0) {
                            sum = ortherList.get(pos).getShowList().size();
                        }  else {
                            for (int i = 0; i < ortherList.get(pos).getShowList().size(); i++) {
                                MatchBean temp = ortherList.get(pos).getShowList().get(i);
                                switch (title) {
                                    case "北单"://北单
                                        if (!TextUtils.isEmpty(temp.getBeiDan()) && temp.getComp() != null && temp.getComp().isIsBeiDan()) {
                                            sum++;
                                        }
                                        break;
                                    case "竞彩"://竞彩
                                        if (!TextUtils.isEmpty(temp.getJc()) && temp.getComp() != null && temp.getComp().isIsJC()) {
                                            sum++;
                                        }
                                        break;
                                    case "足彩"://足彩
                                        if (!TextUtils.isEmpty(temp.getZuCai()) && temp.getComp() != null && temp.getComp().isIsZuCai()) {
                                            sum++;
                                        }
                                        break;
                                    case "一级"://一级
                                        if ((temp.getComp() != null && temp.getComp().getLeagueOne() > 0)) {
                                            sum++;
                                        }
                                        break;
                                }
                            }

                        }

                        // Same sign rule as the "全部" tab: a newly selected entry lowers the hidden
                        // count and a newly unselected one raises it.
                        if (ortherList.get(pos).isClick()) {
                            xgOrtherSum(-sum);
                        } else {
                            xgOrtherSum(sum);
                        }
                    }

                });
                rvSocreSelect.setAdapter(ortherAdapter);
                break;
        }
    }


    /**
     * Adds a signed delta to hideMatch and redraws the hint label. Used by the single-category
     * grid.
     */
    private void xgOrtherSum(int sum) {
        hideMatch += sum;
        tvHintMatch.setText("( 隐藏 " + hideMatch + " 场 )");
    }

    /**
     * Same update as xgOrtherSum, used by the grouped "全部" list.
     */
    private void xgAllSum(int sum) {
        hideMatch += sum;
        tvHintMatch.setText("( 隐藏 " + hideMatch + " 场 )");
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Fills the tab's list from the shared cache, restores saved flags, then computes the labels.
     * It returns early without calling showListNum when there is no cache for key or when the
     * chosen tab map is null or empty. When the map has no list for this sport, it only shows the
     * empty view and still reaches showListNum.
     */
    @Override
    public void initDatas() {
        // The loading view is shown first; each branch below then calls closeRefresh.
        llLoading.setVisibility(View.VISIBLE);
        if (FindSaveMapUtils.allCaches.get(key) == null) {
            closeRefresh();
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }

        // Kept in a field because the buttons and sxData work on this same cache object later.
        cacheBean = FindSaveMapUtils.allCaches.get(key);
        switch (title) {

            case "全部":
                closeRefresh();
                if (cacheBean.getAllTabList() != null && cacheBean.getAllTabList().size() != 0) {
                    // The "全部" map is keyed by the sport type alone; for example, type 0 looks up
                    // "0".
                    List<ScoreSelectBean> dataList = cacheBean.getAllTabList().get(mSportType + "");
                    if (dataList != null && dataList.size() > 0) {
                        // Cleared before adding, so calling initDatas again replaces the groups
                        // instead of appending to them.
                        mList.clear();
                        mList.addAll(dataList);

                        for (int i = 0; i < mList.size(); i++) {
                            List<ScoreSelectSaveBean> scoreList = mList.get(i).getScoreList();
                            if (scoreList != null && scoreList.size() > 0) {
                                // Saved flags apply only when a map was saved and its currentIndex
                                // equals this view's index. An entry is selected exactly when its
                                // "comId,comName" key exists in the map; for example, comId 7 and
                                // name A gives the key "7,A". Otherwise every entry starts
                                // selected.
                                if (cacheBean.getSxType() != null && cacheBean.getCurrentIndex() == index) {
                                    for (ScoreSelectSaveBean justList : scoreList) {
                                        String id = justList.getComId() + "," + justList.getComName();
                                        if (cacheBean.getSxType().get(id) != null) {
                                            justList.setClick(true);
                                        } else {
                                            justList.setClick(false);
                                        }
                                    }
                                } else {
                                    for (ScoreSelectSaveBean justList : scoreList) {
                                        justList.setClick(true);
                                    }
                                }

                            }
                        }
                        // Sorts the groups by ScoreSelectBean's own ordering after their flags are
                        // set, so the order is final before the adapter draws it.
                        Collections.sort(mList);//排序
                        allAdapter.notifyDataSetChanged();
                    } else {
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
                if (cacheBean.getBeidanTabList() != null && cacheBean.getBeidanTabList().size() != 0) {

                    // The key is "<sport>,北单" and becomes "1,NBA" only when the sport type is
                    // exactly 1. Any other nonzero type still looks up "<type>,北单".
                    String bdKey = mSportType + ",北单";
                    if (mSportType == 1) {
                        //NBA
                        bdKey = mSportType + "," + "NBA";
                    }

                    List<ScoreSelectBean> dataList = cacheBean.getBeidanTabList().get(bdKey);
                    if (dataList != null && dataList.size() > 0) {
                        ortherList.clear();
                        for (int i = 0; i < dataList.size(); i++) {

                            // Round-trips each group's entries through fastjson to get new bean
                            // objects, so flag changes never reach the cache. Entries from every
                            // group are appended to one flat list.
                            String jsonString = JSON.toJSONString(dataList.get(i).getScoreList());
                            List<ScoreSelectSaveBean> mlis = JSON.parseArray(jsonString, ScoreSelectSaveBean.class);

                            for (ScoreSelectSaveBean justList : mlis) {
                                // Same restore rule as the "全部" tab, applied to the copied
                                // entries.
                                if (cacheBean.getSxType() != null && cacheBean.getCurrentIndex() == index) {
                                    String id = justList.getComId() + "," + justList.getComName();
                                    if (cacheBean.getSxType().get(id) == null) {
                                        justList.setClick(false);
                                    } else {
                                        justList.setClick(true);
                                    }
                                    ortherList.add(justList);
                                } else {
                                    justList.setClick(true);
                                    ortherList.add(justList);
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
                if (cacheBean.getZucaiTabList() != null && cacheBean.getZucaiTabList().size() != 0) {

                    // The key is "<sport>,足彩" for sport type 0 and "<sport>,CBA" for any nonzero
                    // type.
                    String zcKey = mSportType + ",足彩";
                    if (mSportType != 0) {
                        //CBA
                        zcKey = mSportType + "," + "CBA";
                    }

                    List<ScoreSelectBean> dataList = cacheBean.getZucaiTabList().get(zcKey);
                    if (dataList != null && dataList.size() > 0) {

                        ortherList.clear();
                        for (int i = 0; i < dataList.size(); i++) {

                            String jsonString = JSON.toJSONString(dataList.get(i).getScoreList());
                            List<ScoreSelectSaveBean> mlis = JSON.parseArray(jsonString, ScoreSelectSaveBean.class);

                            for (ScoreSelectSaveBean justList : mlis) {
                                if (cacheBean.getSxType() != null && cacheBean.getCurrentIndex() == index) {
                                    String id = justList.getComId() + "," + justList.getComName();
                                    if (cacheBean.getSxType().get(id) == null) {
                                        justList.setClick(false);
                                    } else {
                                        justList.setClick(true);
                                    }
                                    ortherList.add(justList);
                                } else {
                                    justList.setClick(true);
                                    ortherList.add(justList);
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
                if (cacheBean.getJingcaiTabList() != null && cacheBean.getJingcaiTabList().size() != 0) {
                    // This tab uses one key form, "<sport>,竞彩", with no sport-specific variant.
                    List<ScoreSelectBean> dataList = cacheBean.getJingcaiTabList().get(mSportType + ",竞彩");
                    closeRefresh();
                    if (dataList != null && dataList.size() > 0) {

                        ortherList.clear();
                        for (int i = 0; i < dataList.size(); i++) {
                            String jsonString = JSON.toJSONString(dataList.get(i).getScoreList());
                            List<ScoreSelectSaveBean> mlis = JSON.parseArray(jsonString, ScoreSelectSaveBean.class);
                            for (ScoreSelectSaveBean justList : mlis) {
                                if (cacheBean.getSxType() != null && cacheBean.getCurrentIndex() == index) {
                                    String id = justList.getComId() + "," + justList.getComName();
                                    if (cacheBean.getSxType().get(id) == null) {
                                        justList.setClick(false);
                                    } else {
                                        justList.setClick(true);
                                    }
                                    ortherList.add(justList);
                                } else {
                                    justList.setClick(true);
                                    ortherList.add(justList);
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
            case "一级"://一级数据
                closeRefresh();
                if (cacheBean.getYijiTabList() != null && cacheBean.getYijiTabList().size() != 0) {
                    // This tab's key form is "<sport>,一级".
                    List<ScoreSelectBean> dataList = cacheBean.getYijiTabList().get(mSportType + ",一级");
                    if (dataList != null && dataList.size() > 0) {

                        ortherList.clear();
                        for (int i = 0; i < dataList.size(); i++) {
                            String jsonString = JSON.toJSONString(dataList.get(i).getScoreList());
                            List<ScoreSelectSaveBean> mlis = JSON.parseArray(jsonString, ScoreSelectSaveBean.class);
                            for (ScoreSelectSaveBean justList : mlis) {
                                if (cacheBean.getSxType() != null && cacheBean.getCurrentIndex() == index) {
                                    String id = justList.getComId() + "," + justList.getComName();
                                    if (cacheBean.getSxType().get(id) == null) {
                                        justList.setClick(false);
                                    } else {
                                        justList.setClick(true);
                                    }
                                    ortherList.add(justList);
                                } else {
                                    justList.setClick(true);
                                    ortherList.add(justList);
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
        // Runs after every branch that did not return early, including the case where the list
        // stayed empty.
        showListNum();
    }


    /**
     * 显示总场次和隐藏场次
     */
    private void showListNum() {
        // For "全部", the hidden count adds the matches of each unselected entry. Groups whose title
        // contains "热门" are skipped, so a competition listed in both the hot group and its own
        // group counts once. Example: entry X is unselected with 5 matches in both groups, which
        // adds 5 rather than 10.
        switch (title) {
            case "全部":
                if (mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        // Untitled groups are counted, because a null title passes this check.
                        if (mList.get(i).getStrTitle() == null || !mList.get(i).getStrTitle().contains("热门")) {
                            for (int j = 0; j < mList.get(i).getScoreList().size(); j++) {
                                if (!mList.get(i).getScoreList().get(j).isClick()) {
                                    hideMatch += mList.get(i).getScoreList().get(j).getShowList().size();
                                }
                            }
                        }
                    }
                }
                int tempSum = 0;
                if (cacheBean != null) {
                    tempSum = cacheBean.getSum();
                }
                tvSumMatch.setText("共 " + tempSum + " 场");
                // Caps the hidden count at the cached total, so the label never shows more hidden
                // matches than exist.
                if (hideMatch > tempSum) {
                    hideMatch = tempSum;
                }
                tvHintMatch.setText("( 隐藏 " + hideMatch + " 场 )");
                allAdapter.notifyDataSetChanged();
                break;




            case "北单":
            case "NBA":
            case "足彩":
            case "CBA":
            case "竞彩":
            case "一级":
            default:
                // Other tabs count the matches shown by selected entries, then take hidden as
                // total minus shown. Example: a total of 30 with selected entries holding 12
                // countable matches gives 18 hidden.
                int sum = 0;
                if (ortherList.size() > 0) {
                    for (int i = 0; i < ortherList.size(); i++) {
                        if (ortherList.get(i).isClick()) {
                            if (mSportType != 0) {
                                sum += ortherList.get(i).getShowList().size();
                                continue;
                            }
                            for (MatchBean temp : ortherList.get(i).getShowList()) {
                                switch (title) {
                                    case "北单"://北单
                                        if (!TextUtils.isEmpty(temp.getBeiDan()) && temp.getComp() != null && temp.getComp().isIsBeiDan()) {
                                            sum++;
                                        }
                                        break;
                                    case "竞彩"://竞彩
                                        if (!TextUtils.isEmpty(temp.getJc()) && temp.getComp() != null && temp.getComp().isIsJC()) {
                                            sum++;
                                        }
                                        break;
                                    case "足彩"://足彩
                                        if (!TextUtils.isEmpty(temp.getZuCai()) && temp.getComp() != null && temp.getComp().isIsZuCai()) {
                                            sum++;
                                        }
                                        break;
                                    case "一级"://一级
                                        if ((temp.getComp() != null && temp.getComp().getLeagueOne() > 0)) {
                                            sum++;
                                        }
                                        break;
                                    // Titles without a marker rule, such as "NBA" or "CBA" with
                                    // sport type 0, count every match of a selected entry here.
                                    default:
                                        sum++;
                                        break;
                                }
                            }
                        }
                    }
                }
                // The total comes from the cache and stays 0 when no cache was found.
                int tempSize = 0;
                if (cacheBean != null) {
                    tempSize = cacheBean.getSum();
                }
                int tempHide = 0;
                tempHide = tempSize - sum;
                hideMatch = tempHide;
                // A negative total or hidden count is displayed as "--" instead of the number.
                if(tempSize>=0){
                    tvSumMatch.setText("共 " + tempSize + " 场");
                }else {
                    tvSumMatch.setText("共 -- 场");
                }

                if(tempHide>=0){
                    tvHintMatch.setText("( 隐藏 " + tempHide + " 场 )");
                }else {
                    tvHintMatch.setText("( 隐藏 -- 场 )");
                }
                break;
        }
    }

    /**
     * Builds a tag grid adapter over the given list: each cell shows comName, with the selected
     * background when isClick is true and the unselected one otherwise. Callers attach their own
     * click listener, and the list passed in is the one that later notifies redraw.
     */
    private BaseRecycleViewAdapter<ScoreSelectSaveBean> getItemTabAdapter(List<ScoreSelectSaveBean> scoreList) {
        BaseRecycleViewAdapter<ScoreSelectSaveBean> tempAdapter = new BaseRecycleViewAdapter<ScoreSelectSaveBean>(mContext, R.layout.score_select_tab_itemtab, scoreList) {
            @Override
            public void convert(BaseViewHolder holder, ScoreSelectSaveBean dataBean) {
                LRTextView tvTab = holder.getView(R.id.tvTab);
                tvTab.setText(dataBean.getComName());
                if (dataBean.isClick()) {
                    tvTab.setBackground(ContextCompat.getDrawable(mContext, R.drawable.livescore_select));
                } else {
                    tvTab.setBackground(ContextCompat.getDrawable(mContext, R.drawable.livesocre_select_no));
                }
            }
        };
        return tempAdapter;
    }


    /**
     * Routes the select-all, invert and confirm buttons to their handlers.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBtnAll:
                clickAll();
                break;
            case R.id.tvBtnFx:
                clickFx();
                break;
            case R.id.tvBtnCenter:
                clickCenter();
                break;
        }
    }

    /**
     * 确认保存
     */
    private void clickCenter() {
        // Nothing is saved without a cache. The saved map is cleared first, so tags deselected
        // since an earlier save do not linger.
        if (cacheBean == null) {
            return;
        }
        if (cacheBean.getSxType() == null) {
            cacheBean.setSxType(new HashMap<String, Object>());
        }
        //先清空map
        cacheBean.getSxType().clear();


        // Records which tab owns the saved selection; initDatas restores flags only in the view
        // whose index equals this number. With sport type 0: "一级" is 1, "竞彩" is 2, "北单" is 3, "足彩"
        // is 4. Otherwise: "NBA" is 1, "CBA" is 2, "竞彩" is 3. Unlisted titles and "全部" keep 0.
        int currentIndex = 0;
       if (mSportType != 0) {
            currentIndex = 0;
            switch (title) {
                case "全部":
                    currentIndex = 0;
                    //热门，列表赛事，添加到map
                    for (ScoreSelectBean bean : mList) {
                        // Keys are "comId,comName", so a competition selected in both the hot
                        // group and its own group ends up as a single map entry.
                        if (bean.getScoreList() != null && bean.getScoreList().size() > 0) {
                            for (ScoreSelectSaveBean temp : bean.getScoreList()) {
                                if (temp.isClick()) {
                                    String id = temp.getComId() + "," + temp.getComName();
                                    cacheBean.getSxType().put(id, temp);
                                }
                            }
                        }
                    }
                    break;


                case "NBA":
                    currentIndex = 1;
                    break;

                case "CBA":
                    currentIndex = 2;
                    break;

                case "竞彩":
                    currentIndex = 3;
                    break;
            }
        } else {
            switch (title) {
                case "全部":
                    currentIndex = 0;
                    //热门，列表赛事，添加到map
                    for (ScoreSelectBean bean : mList) {
                        if (bean.getScoreList() != null && bean.getScoreList().size() > 0) {
                            for (ScoreSelectSaveBean temp : bean.getScoreList()) {
                                if (temp.isClick()) {
                                    String id = temp.getComId() + "," + temp.getComName();
                                    cacheBean.getSxType().put(id, temp);
                                }
                            }
                        }
                    }
                    break;
                case "北单":
                    currentIndex = 3;
                    break;
                case "足彩":
                    currentIndex = 4;
                    break;
                case "竞彩":
                    currentIndex = 2;
                    break;
                case "一级":
                    currentIndex = 1;
                    break;
            }
        }
        // Stored on the shared cache so the next initDatas can compare it with each view's index.
        cacheBean.setCurrentIndex(currentIndex);
        // Single-category tabs save their selected entries here. When the index is 0, nothing from
        // ortherList is stored.
        if (currentIndex != 0) {
            for (ScoreSelectSaveBean temp : ortherList) {
                if (temp.isClick()) {
                    String id = temp.getComId() + "," + temp.getComName();
                    cacheBean.getSxType().put(id, temp);
                }
            }
        }

        // Returns to the calling activity with RESULT_OK and no data; the selection travels back
        // through the shared cache object.
        mContext.setResult(Activity.RESULT_OK);
        mContext.finish();
    }

    /**
     * 反选
     */
    private void clickFx() {

        // Inverting needs the cached total to recompute the hidden count, so it does nothing
        // without a cache.
        if (cacheBean == null) {
            return;
        }

        switch (title) {
            case "全部":
                if (mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        // Flips every entry, including the hot-group copies, so copies that agreed
                        // before still agree afterwards. Every group's scoreList must be non-null
                        // here.
                        for (int j = 0; j < mList.get(i).getScoreList().size(); j++) {
                            if (mList.get(i).getScoreList().get(j).isClick()) {
                                mList.get(i).getScoreList().get(j).setClick(false);
                            } else {
                                mList.get(i).getScoreList().get(j).setClick(true);
                            }
                        }
                    }
                    // After inversion the shown and hidden matches swap, so hidden becomes the
                    // total minus the old hidden count. Example: a total of 40 with 10 hidden
                    // gives 30.
                    hideMatch = cacheBean.getSum() - hideMatch;
                    tvSumMatch.setText("共 " + cacheBean.getSum() + " 场");
                    tvHintMatch.setText("( 隐藏 " + hideMatch + " 场 )");
                } else {
                    tvSumMatch.setText("共 -- 场");
                }
                allAdapter.notifyDataSetChanged();
                break;



            case "北单":
            case "NBA":
            case "足彩":
            case "CBA":
            case "竞彩":
            case "一级":
            default:
                if (ortherList.size() > 0) {
                    int sum = 0;
                    for (int i = 0; i < ortherList.size(); i++) {
                        // Flips each entry; only newly selected entries that have matches add to
                        // the shown count, which uses the same per-tab marker rules as a tag tap.
                        boolean b = ortherList.get(i).isClick();
                        ortherList.get(i).setClick(!b);
                        if (!ortherList.get(i).isClick()) {
                            continue;
                        }
                        if (ortherList.get(i) == null || ortherList.get(i).getShowList() == null || ortherList.get(i).getShowList().size() <= 0) {
                            continue;
                        }
                        if(mSportType!=0) {
                            sum += ortherList.get(i).getShowList().size();
                            continue;
                        }

                        for (MatchBean temp : ortherList.get(i).getShowList()) {
                            switch (title) {
                                case "北单"://北单
                                    if (!TextUtils.isEmpty(temp.getBeiDan()) && temp.getComp() != null && temp.getComp().isIsBeiDan()) {
                                        sum++;
                                    }
                                    break;
                                case "竞彩"://竞彩
                                    if (!TextUtils.isEmpty(temp.getJc()) && temp.getComp() != null && temp.getComp().isIsJC()) {
                                        sum++;
                                    }
                                    break;
                                case "足彩"://足彩
                                    if (!TextUtils.isEmpty(temp.getZuCai()) && temp.getComp() != null && temp.getComp().isIsZuCai()) {
                                        sum++;
                                    }
                                    break;
                                case "一级"://一级
                                    if ((temp.getComp() != null && temp.getComp().getLeagueOne() > 0)) {
                                        sum++;
                                    }
                                    break;
                            }
                        }
                    }
                    // Hidden is the cached total minus the counted shown matches.
                    hideMatch = cacheBean.getSum() - sum;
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

        // Select-all needs the cached total for the labels, so it does nothing without a cache.
        if (cacheBean == null) {
            return;
        }

        switch (title) {
            case "全部":
                if (mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        for (int j = 0; j < mList.get(i).getScoreList().size(); j++) {
                            // Selects every entry in every group, including the hot-group copies.
                            mList.get(i).getScoreList().get(j).setClick(true);
                        }
                    }
                    tvSumMatch.setText("共 " + cacheBean.getSum() + " 场");
                    tvHintMatch.setText("( 隐藏 0 场 )");
                } else {
                    tvSumMatch.setText("共 -- 场");
                }
                // Reset even when mList is empty, so later tag taps start from 0.
                hideMatch = 0;
                allAdapter.notifyDataSetChanged();
                break;



            case "北单":
            case "NBA":
            case "足彩":
            case "CBA":
            case "竞彩":
            case "一级":
            default:
                if (ortherList.size() > 0) {
                    int sum = 0;
                    // Selects every entry, then counts the matches that would be shown. With sport
                    // type 0, matches lacking the tab's marker are not counted, so the hidden
                    // count can stay above 0 even with everything selected.
                    for (int i = 0; i < ortherList.size(); i++) {
                        ortherList.get(i).setClick(true);
                        if (ortherList.get(i).getShowList() == null) {
                            continue;
                        }
                        if(mSportType!=0) {
                            sum += ortherList.get(i).getShowList().size();
                            continue;
                        }

                        for (MatchBean temp : ortherList.get(i).getShowList()) {
                            switch (title) {
                                case "北单"://北单
                                    if (!TextUtils.isEmpty(temp.getBeiDan()) && temp.getComp() != null && temp.getComp().isIsBeiDan()) {
                                        sum++;
                                    }
                                    break;
                                case "竞彩"://竞彩
                                    if (!TextUtils.isEmpty(temp.getJc()) && temp.getComp() != null && temp.getComp().isIsJC()) {
                                        sum++;
                                    }
                                    break;
                                case "足彩"://足彩
                                    if (!TextUtils.isEmpty(temp.getZuCai()) && temp.getComp() != null && temp.getComp().isIsZuCai()) {
                                        sum++;
                                    }
                                    break;
                                case "一级"://一级
                                    if ((temp.getComp() != null && temp.getComp().getLeagueOne() > 0)) {
                                        sum++;
                                    }
                                    break;
                            }
                        }
                    }
                    tvSumMatch.setText("共 " + cacheBean.getSum() + " 场");
                    // The label and hideMatch are both set to the total minus the counted matches.
                    hideMatch = cacheBean.getSum() - sum;
                    tvHintMatch.setText("( 隐藏 " + (cacheBean.getSum() - sum) + " 场 )");
                    ortherAdapter.notifyDataSetChanged();
                } else {
                    tvSumMatch.setText("共 -- 场");
                }
                break;
        }
    }

    /**
     * Re-applies the saved map to every tag's flag and redraws, leaving the count labels
     * unchanged. Requires cacheBean and its saved map to be non-null, since both are dereferenced
     * without a check.
     */
    @Override
    public void sxData() {
        switch (title) {
            case "全部":
                if (mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        for (int j = 0; j < mList.get(i).getScoreList().size(); j++) {
                            ScoreSelectSaveBean justList = mList.get(i).getScoreList().get(j);
                            String id = justList.getComId() + "," + justList.getComName();
                            // Same key rule as initDatas: an entry is selected exactly when
                            // "comId,comName" is present in the saved map.
                            if (cacheBean.getSxType().get(id) == null) {
                                justList.setClick(false);
                            } else {
                                justList.setClick(true);
                            }
                        }
                    }
                }
                allAdapter.notifyDataSetChanged();
                break;

            case "北单":
            case "NBA":
            case "足彩":
            case "CBA":
            case "竞彩":
            case "一级":
            default:
                // Applies the same rule to the flat list of copied entries.
                for (int i = 0; i < ortherList.size(); i++) {
                    ScoreSelectSaveBean justList = ortherList.get(i);
                    String id = justList.getComId() + "," + justList.getComName();
                    if (cacheBean.getSxType().get(id) == null) {
                        justList.setClick(false);
                    } else {
                        justList.setClick(true);
                    }
                }
                ortherAdapter.notifyDataSetChanged();
                break;
        }
    }

}
