/*
 * Shows the live-detail sections of one match in a pull-to-refresh list backed by
 * LiveDetailAdapter. The constructor builds the layout and wires both the empty-data panel tap and
 * the top pull to initDatas, each clearing hasLoad first to force a reload. initDatas requests the
 * sections, refills the shared list on success, and renumbers section-type-6 items to -1. When the
 * sport type is 0 it also builds a LineUpModel for each section-type-8 item from the events of a
 * section-6 item: substitutions are grouped per home and away team, sorted, and given the
 * descriptions of the players' other events. An empty response or a failed request shows the
 * empty-data panel.
 */
package com.norrilin.nnleraylib.view.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.data.ChangePlayer;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.user.PlayerBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveDetailAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.match.model.LineUpModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.common.Callback;

public class ZhenrongView extends BaseView {

    /**
     * The match whose id and sport type drive the request; it is also handed to the adapter. When
     * it is null, initDatas only shows the empty-data panel.
     */
    private MatchBean dataBean;
    /**
     * The list given to the adapter in initView. It is only cleared and refilled, never
     * reassigned, and notifyDataSetChanged is called after each refill.
     */
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> mList = new ArrayList<>();

    private LiveDetailAdapter rvAdapter;

    private VerticalSwipeRefreshLayout verZhenRong;

    /**
     * Team codes compared with each event's getAffiliatedTeam and stamped on the two per-team
     * ChangePlayer entries.
     */
    private static final int isHome = 1;//主队
    private static final int isAway = 2;//客队


    /**
     * dataBean is assigned before initView because initView passes it to the adapter.
     */
    public ZhenrongView(BaseActivity context, MatchBean dataBean) {
        super(context);
        this.dataBean = dataBean;
        initView();
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // Enabling allows a pull from the top only; disabling sets the direction to NONE, so no
        // pull gesture starts a refresh.
        super.setRefreshEnabled(enabled);
        if (enabled) {
            verZhenRong.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
        } else {
            verZhenRong.setDirection(SuperSwipeRefreshLayout.Direction.NONE);
        }
    }

    private void initView() {
        // rootView, rlNullData, llLoading and hasLoad are not declared here; they come from
        // BaseView and are filled in or used by this view.
        rootView = View.inflate(mContext, R.layout.zhenrong_view, null);

        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing hasLoad first is what lets initDatas get past its early return and send
                // a new request.
                hasLoad = false;
                initDatas();
            }
        });

        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);

        verZhenRong = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.verZhenRong);
        verZhenRong.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
        verZhenRong.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                // Same reload path as the empty-panel tap, so a pull always requests fresh data
                // even after a successful load.
                hasLoad = false;
                initDatas();
            }
        });

        RecyclerView rvZhenRong = (RecyclerView) rootView.findViewById(R.id.rvZhenRong);
        MethodBean.setRvNoExceptionVertical(rvZhenRong, mContext);
        rvAdapter = new LiveDetailAdapter((BaseActivity) mContext, mList, dataBean);
        rvZhenRong.setAdapter(rvAdapter);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void initDatas() {

        //数据为空
        if (dataBean == null) {
            // No request is sent for a missing match, and hasLoad is left unchanged.
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }

        // After a successful load, repeated calls do nothing until a tap or a pull clears the
        // flag.
        if (hasLoad) {
            return;
        }
        NetWorkFactory_2.getLiveDetailData(mContext, dataBean.getMatchId(), dataBean.getSportType(), 11, "", new RequestService.ObjectCallBack<LiveDetailDataBean>() {

            @Override
            public void onWin(BaseBean<LiveDetailDataBean> result) {
                // The spinner is stopped before the response is checked, so it also stops when the
                // data turns out to be empty.
                closeRefresh();
                boolean isSuccess = false;
                // Success needs every level of the response to be present and the section list to
                // be non-empty. For example, an empty section list shows the empty-data panel and
                // leaves mList holding the previous sections.
                if (result != null && result.getData() != null && result.getData().getModeData() != null
                        && result.getData().getModeData().getListData() != null && result.getData().getModeData().getListData().size() > 0) {
                    isSuccess = true;
                }
                if (isSuccess) {
                    // The old sections are cleared first so a reload replaces them instead of
                    // appending duplicates. hasLoad turns true only on this path.
                    mList.clear();
                    hasLoad = true;

                    mList.addAll(result.getData().getModeData().getListData());

                    // For non-zero sport types no lineup is built; because of the break, only the
                    // first section-6 item is renumbered to -1.
                    if (dataBean.getSportType() != 0) {
                        for (LiveDetailDataBean.ModeDataBean.ListDataBean listBean : mList) {
                            if (listBean.getSectionType() == 6) {
                                listBean.setSectionType(-1);
                                break;
                            }
                        }
                    } else {
                        // For sport type 0 each section is visited once: section-8 items get a
                        // lineup and section-6 items are renumbered to -1 at the end of this loop.
                        for (LiveDetailDataBean.ModeDataBean.ListDataBean listBean : mList) {
                            if (listBean.getSectionType() == 8) {
                                // A fresh model for each section-8 item. Its formation comes from
                                // the item's own team data, and its events and players come from
                                // the inner search below.
                                LineUpModel lineUpModel = new LineUpModel();
                                //设置阵型
                                lineUpModel.setFormationDemonstration(listBean.getTeamsFromBothSidesData().getFormationDemonstration());

                                //完善阵容人员、进退场信息
                                for (LiveDetailDataBean.ModeDataBean.ListDataBean listDataBean : mList) {
                                    // Scans the whole list for a section-6 item that has event
                                    // data. Section-6 items the outer loop has already reached are
                                    // now -1, so substitutions are attached only when the
                                    // section-8 item comes before the section-6 item in the list.
                                    if (listDataBean.getSectionType() == 6 && listDataBean.getTeamsFromBothSidesData() != null && listDataBean.getTeamsFromBothSidesData().getCompetetionSituation() != null) {
                                        List<LiveDetailDataBean.CompetetionSituationBean> changeList = listDataBean.getTeamsFromBothSidesData().getCompetetionSituation();

                                        //设置比赛事件数据
                                        lineUpModel.setCompetetionSituation(changeList);

                                        //封装进退场信息
                                        List<ChangePlayer> changePlayers = new ArrayList<>();
                                        for (LiveDetailDataBean.CompetetionSituationBean competetionSituationBean : changeList) {

                                            //进退场数据
                                            if (competetionSituationBean.getSituation() == 101 || competetionSituationBean.getSituation() == 102) {
                                                //首次加入数据
                                                if (changePlayers.size() <= 0) {
                                                    //添加两队数据（主队、客队）
                                                    ChangePlayer changePlayerHome = new ChangePlayer();
                                                    ChangePlayer changePlayerAway = new ChangePlayer();
                                                    //设置基础数据
                                                    if (listDataBean.getTeamsFromBothSidesData() != null) {
                                                        //主队信息
                                                        if (listDataBean.getTeamsFromBothSidesData().getHomeTeamMsg() != null &&
                                                                listDataBean.getTeamsFromBothSidesData().getHomeTeamMsg().getTeamModel() != null) {
                                                            TeamBean teamBean = listDataBean.getTeamsFromBothSidesData().getHomeTeamMsg().getTeamModel();
                                                            changePlayerHome.setTeamId(teamBean.getId());
                                                            changePlayerHome.setTeamLogo(teamBean.getLogo());
                                                            changePlayerHome.setTeamName(teamBean.getName());
                                                        }

                                                        //客队信息
                                                        if (listDataBean.getTeamsFromBothSidesData().getAwayTeamMsg() != null &&
                                                                listDataBean.getTeamsFromBothSidesData().getAwayTeamMsg().getTeamModel() != null) {
                                                            TeamBean teamBean = listDataBean.getTeamsFromBothSidesData().getAwayTeamMsg().getTeamModel();
                                                            changePlayerAway.setTeamId(teamBean.getId());
                                                            changePlayerAway.setTeamLogo(teamBean.getLogo());
                                                            changePlayerAway.setTeamName(teamBean.getName());
                                                        }
                                                    }
                                                    //进退场信息
                                                    ChangePlayer.ChangeItem changeItem = new ChangePlayer.ChangeItem();
                                                    // An event with situation 101 starts an up list and
                                                    // a time list with one entry each. Any other
                                                    // substitution event starts only a down list, and no
                                                    // time list is created in that case.
                                                    if (competetionSituationBean.getSituation() == 101) {
                                                        List<PlayerBean> playerBeans = new ArrayList<>();
                                                        PlayerBean playerBean = competetionSituationBean.getPlayerModel();
                                                        // Each player takes the event's sort value before
                                                        // being listed; the same value is copied onto the
                                                        // matching time entry.
                                                        playerBean.setSort(competetionSituationBean.getSort());
                                                        playerBeans.add(playerBean);
                                                        changeItem.setUpPlayer(playerBeans);

                                                        List<ChangePlayer.TimeBean> timeBeans = new ArrayList<>();
                                                        ChangePlayer.TimeBean timeBean = new ChangePlayer.TimeBean();
                                                        timeBean.setStrTime(competetionSituationBean.getSituationTime());
                                                        timeBean.setSort(competetionSituationBean.getSort());
                                                        timeBeans.add(timeBean);
                                                        changeItem.setChangeTime(timeBeans);
                                                    } else {
                                                        List<PlayerBean> playerBeans = new ArrayList<>();
                                                        PlayerBean playerBean = competetionSituationBean.getPlayerModel();
                                                        playerBean.setSort(competetionSituationBean.getSort());
                                                        playerBeans.add(playerBean);
                                                        changeItem.setDownPlayer(playerBeans);
                                                    }

                                                    // The new item goes only to the entry of the event's
                                                    // team. An event whose team is neither 1 nor 2
                                                    // leaves both entries without items, but both are
                                                    // still added.
                                                    if (competetionSituationBean.getAffiliatedTeam() == isHome) {
                                                        changePlayerHome.setChangeItems(changeItem);
                                                    } else if (competetionSituationBean.getAffiliatedTeam() == isAway) {
                                                        changePlayerAway.setChangeItems(changeItem);
                                                    }
                                                    changePlayerHome.setAffiliatedTeam(isHome);
                                                    changePlayerAway.setAffiliatedTeam(isAway);

                                                    changePlayers.add(changePlayerHome);
                                                    changePlayers.add(changePlayerAway);

                                                }
                                                //加入更多数据
                                                else {
                                                    // A synchronized view over the same two entries, so
                                                    // changes made through it land in changePlayers.
                                                    List<ChangePlayer> changePlayerList = Collections.synchronizedList(changePlayers);
                                                    for (ChangePlayer changePlayer : changePlayerList) {
                                                        // Only the entry of the event's team is updated. An
                                                        // event for any other team code matches neither
                                                        // entry and is dropped.
                                                        if (changePlayer.getAffiliatedTeam() == competetionSituationBean.getAffiliatedTeam()) {
                                                            if (changePlayer.getChangeItems() != null) {
                                                                //查找到同组的一项 (同队的进退场列表）
                                                                ChangePlayer.ChangeItem changeItems = changePlayer.getChangeItems();
                                                                //针对上下场来分组
                                                                //上场
                                                                if (competetionSituationBean.getSituation() == 101) {
                                                                    // An existing non-empty up list is appended to; an
                                                                    // empty one is replaced by a new one-player list.
                                                                    if (changeItems.getUpPlayer().size() != 0) {
                                                                        //找到同类（上下场）数据，加入列表
                                                                        PlayerBean playerBean = competetionSituationBean.getPlayerModel();
                                                                        playerBean.setSort(competetionSituationBean.getSort());
                                                                        changeItems.getUpPlayer().add(playerBean);
                                                                        List<ChangePlayer.TimeBean> timeBeans = changeItems.getChangeTime();
                                                                        ChangePlayer.TimeBean timeBean = new ChangePlayer.TimeBean();
                                                                        timeBean.setStrTime(competetionSituationBean.getSituationTime());
                                                                        timeBean.setSort(competetionSituationBean.getSort());
                                                                        timeBeans.add(timeBean);
                                                                    } else {
                                                                        List<PlayerBean> playerBeans = new ArrayList<>();
                                                                        //第一次加入
                                                                        PlayerBean playerBean = competetionSituationBean.getPlayerModel();
                                                                        playerBean.setSort(competetionSituationBean.getSort());
                                                                        playerBeans.add(playerBean);
                                                                        changeItems.setUpPlayer(playerBeans);

                                                                        List<ChangePlayer.TimeBean> timeBeans = new ArrayList<>();
                                                                        ChangePlayer.TimeBean timeBean = new ChangePlayer.TimeBean();
                                                                        timeBean.setStrTime(competetionSituationBean.getSituationTime());
                                                                        timeBean.setSort(competetionSituationBean.getSort());
                                                                    }
                                                                } else {
                                                                    // Same grouping for the down list: append when it
                                                                    // already has players, otherwise replace it with a
                                                                    // one-player list.
                                                                    if (changeItems.getDownPlayer().size() != 0) {
                                                                        //找到同类（上下场）数据，加入列表
                                                                        PlayerBean playerBean = competetionSituationBean.getPlayerModel();
                                                                        playerBean.setSort(competetionSituationBean.getSort());
                                                                        changeItems.getDownPlayer().add(playerBean);
                                                                    } else {
                                                                        List<PlayerBean> playerBeans = new ArrayList<>();
                                                                        //第一次加入
                                                                        PlayerBean playerBean = competetionSituationBean.getPlayerModel();
                                                                        playerBean.setSort(competetionSituationBean.getSort());
                                                                        playerBeans.add(playerBean);
                                                                        changeItems.setDownPlayer(playerBeans);
                                                                    }
                                                                }
                                                                //更新对应的时间列表
                                                                {
                                                                    // A time entry with this event's time and sort is
                                                                    // added for every later substitution. Any entry
                                                                    // already in the list that is equal to it under
                                                                    // TimeBean's equals is removed first, so equal
                                                                    // entries appear once.
                                                                    ChangePlayer.TimeBean timeBean = new ChangePlayer.TimeBean();
                                                                    timeBean.setStrTime(competetionSituationBean.getSituationTime());
                                                                    timeBean.setSort(competetionSituationBean.getSort());
                                                                    if (changeItems.getChangeTime().contains(timeBean))
                                                                        changeItems.getChangeTime().remove(timeBean);
                                                                    changeItems.getChangeTime().add(timeBean);
                                                                }
                                                            } else {
                                                                //新增进退场信息
                                                                ChangePlayer.ChangeItem changeItem = new ChangePlayer.ChangeItem();
                                                                if (competetionSituationBean.getSituation() == 101) {
                                                                    List<PlayerBean> playerBeans = new ArrayList<>();
                                                                    PlayerBean playerBean = competetionSituationBean.getPlayerModel();
                                                                    playerBean.setSort(competetionSituationBean.getSort());
                                                                    playerBeans.add(playerBean);
                                                                    changeItem.setUpPlayer(playerBeans);

                                                                    List<ChangePlayer.TimeBean> timeBeans = new ArrayList<>();
                                                                    ChangePlayer.TimeBean timeBean = new ChangePlayer.TimeBean();
                                                                    timeBean.setStrTime(competetionSituationBean.getSituationTime());
                                                                    timeBean.setSort(competetionSituationBean.getSort());
                                                                    timeBeans.add(timeBean);
                                                                    changeItem.setChangeTime(timeBeans);
                                                                } else {
                                                                    List<PlayerBean> playerBeans = new ArrayList<>();
                                                                    PlayerBean playerBean = competetionSituationBean.getPlayerModel();
                                                                    playerBean.setSort(competetionSituationBean.getSort());
                                                                    playerBeans.add(playerBean);
                                                                    changeItem.setDownPlayer(playerBeans);
                                                                }
                                                                changePlayer.setChangeItems(changeItem);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Post-processing runs only when at least one substitution
                                        // event was seen.
                                        if (changePlayers.size() > 0) {
                                            //进退场数据排序
                                            for (ChangePlayer changePlayer : changePlayers) {
                                                // An entry whose team had no substitutions has no
                                                // item and is skipped.
                                                if (changePlayer.getChangeItems() != null) {
                                                    ChangePlayer.ChangeItem changeItem = changePlayer.getChangeItems();
                                                    //时间排序
                                                    if (changeItem.getChangeTime().size() != 0)
                                                        Collections.sort(changeItem.getChangeTime());
                                                    //上下场人员顺序排序
                                                    if (changeItem.getDownPlayer().size() != 0)
                                                        Collections.sort(changeItem.getDownPlayer());
                                                    if (changeItem.getUpPlayer().size() != 0)
                                                        Collections.sort(changeItem.getUpPlayer());

                                                    //添加对应的进退场信息
                                                    for (LiveDetailDataBean.CompetetionSituationBean competetionSituationBean : changeList) {
                                                        //非进退场
                                                        if (competetionSituationBean.getSituation() != 101 && competetionSituationBean.getSituation() != 102) {
                                                            //退场
                                                            if (changeItem.getDownPlayer().contains(competetionSituationBean.getPlayerModel())) {
                                                                for (PlayerBean playerBean : changeItem.getDownPlayer()) {
                                                                    if (competetionSituationBean.getPlayerModel() != null && playerBean.getId().equals(competetionSituationBean.getPlayerModel().getId())
                                                                            && playerBean.getName().equals(competetionSituationBean.getPlayerModel().getName())) {
                                                                        playerBean.getStrPictrue().add(competetionSituationBean.getSituationDes());
                                                                    }
                                                                }
                                                            }
                                                            //入场
                                                            else if (changeItem.getUpPlayer().contains(competetionSituationBean.getPlayerModel())) {
                                                                for (PlayerBean playerBean : changeItem.getUpPlayer()) {
                                                                    if (competetionSituationBean.getPlayerModel() != null && playerBean.getId().equals(competetionSituationBean.getPlayerModel().getId())
                                                                            && playerBean.getName().equals(competetionSituationBean.getPlayerModel().getName())) {
                                                                        playerBean.getStrPictrue().add(competetionSituationBean.getSituationDes());
                                                                    }
                                                                }
                                                            }

                                                        }
                                                    }
                                                }
                                            }
                                            // Players are set only when a substitution occurred;
                                            // otherwise the model keeps just its formation and,
                                            // when a section-6 item with event data was found, its
                                            // events.
                                            lineUpModel.setPlayers(changePlayers);
                                        }

                                        // Only the first section-6 item with event data feeds the
                                        // lineup.
                                        break;
                                    }
                                }

                                //替换数据
                                if (listBean.getTeamsFromBothSidesData() != null && dataBean.getSportType() == 0) {
                                    // The lineup is attached only when the section-8 item has team
                                    // data to carry it.
                                    listBean.getTeamsFromBothSidesData().setLineUpModel(lineUpModel);
                                }
                            } else if (listBean.getSectionType() == 6) {
                                // Every section-6 item this loop reaches is renumbered, unlike the
                                // non-zero branch, which stops after the first one.
                                listBean.setSectionType(-1);
                            }
                        }
                    }

                    // Called once, after every section has been renumbered and every lineup
                    // attached.
                    rvAdapter.notifyDataSetChanged();
                } else {
                    // An empty or incomplete response shows the empty-data panel and leaves mList
                    // and hasLoad as they were.
                    rlNullData.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // hasLoad is cleared so the next call to initDatas retries the request.
                hasLoad = false;
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public boolean onObjectCache(BaseBean<LiveDetailDataBean> result) {
                return false;
            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * 关闭刷新
     */
    @Override
    public void closeRefresh() {
        // Also stops this view's own swipe layout. The null check lets this run even when that
        // layout has not been looked up yet.
        super.closeRefresh();
        if (verZhenRong != null) {
            verZhenRong.setRefreshing(false);
        }
    }
}
