package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.Switch;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.adapter.BaseVpAdapter2;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.ReliBtbBean;
import com.norrilin.nnleraylib.bean.match.ReliDataBean;
import com.norrilin.nnleraylib.bean.match.ReliFtbDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.match.model.MatchPlayerDetaisView;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the live match detail list. The nested holder keeps the selection state for the
 * heat-map and route-map views and the goal-only filter.
 */
public class LiveDetailAdapter extends RecyclerView.Adapter {
    private StyleNumbers style_2 = StyleNumbers.getInstance();
    private BaseActivity mContext;
    private int sportType = 0;
    private MatchBean mainBean;
    private BaseRecycleViewAdapter<LiveDetailDataBean.CompetetionSituationBean> resultAdapter;

    class LiveDetailViewHolder extends RecyclerView.ViewHolder {

        private int selectReliTeam = 0;// 0：主队  1：客队
        private int selectHomeReliPlayer = 0;
        private int selectAwayReliPlayer = 0;
        private int selectReliType = 0;// 足球热点图页面选择的类型List下标
        private String currentTeamName = "";
        private List<ReliFtbDataBean.BallPathDataBean> reliPathList = new ArrayList<>();
        private List<ReliFtbDataBean.SelectTypesBean> typeList = new ArrayList<>();

        private ReliFtbDataBean.PlayerSelectsBean.PlayersBean currentHomePlayerBean, currentAwayPlayerBean;
        private Switch swLiveDetailVideo;
        private List<ReliFtbDataBean.PlayerSelectsBean.PlayersBean> popPlayerList = new ArrayList<>();

        private List<LiveDetailDataBean.CompetetionSituationBean> fbSaiKuangs = new ArrayList<>();

        private int currentTeamIndex = 0;// 0：主队  1：客队
        private int currentHomeBtbPlayer = 0;
        private int currentAwayBtbPlayer = 0;
        private List<ReliDataBean.BtbThermalDatasBean> btbPaths = new ArrayList<>();

        private LRTextView tvFtbPlayer, tvBtbPlayer, tvTitle;


        private void clickReliPlayer(int isFtb) {
            // With an empty player list no dialog is built at all, so a tap never shows an empty
            // picker.
            if (popPlayerList.size() <= 0)
                return;

            // 初始化 弹窗控件
            View contentView = View.inflate(mContext, R.layout.layout_reli_player_select, null);
            final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.MyAlertDialog).setView(contentView).create();

            RecyclerView rvPlayers = (RecyclerView) contentView.findViewById(R.id.rvPlayers);
            MethodBean.setRvNoExceptionVertical(rvPlayers, mContext);

            LRTextView tvClose = (LRTextView) contentView.findViewById(R.id.tvClose);

            LRTextView tvTitle = (LRTextView) contentView.findViewById(R.id.tvTitle);
            MethodBean.setLayoutSize(tvTitle, 0, style_2.DP_52);
            MethodBean.setTextViewSize_28(tvTitle);
            MethodBean.setLayoutSize(tvClose, 0, style_2.DP_57);
            MethodBean.setTextViewSize_32(tvClose);

            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            rvPlayers.setPadding(style_2.DP_15, 0, style_2.DP_15, 0);

            // 初始化 弹窗 适配器
            BaseRecycleViewAdapter<ReliFtbDataBean.PlayerSelectsBean.PlayersBean> mPopAdapter;
            if (isFtb == 0) {
                mPopAdapter = new BaseRecycleViewAdapter<ReliFtbDataBean.PlayerSelectsBean.PlayersBean>(mContext, R.layout.ft_player_select_item, popPlayerList) {
                    @Override
                    public void convert(BaseViewHolder viewholder, ReliFtbDataBean.PlayerSelectsBean.PlayersBean playersBean) {
                        LRTextView tvName = (LRTextView) viewholder.getView(R.id.tvName);
                        MethodBean.setTextViewSize_28(tvName);
                        tvName.setText(playersBean.getPlayerName());
                        MethodBean.setLayoutSize(tvName, 0, style_2.DP_30);

                        if (getSelectOptions() == viewholder.getAdapterPosition()) {
                            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
                        } else {
                            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                        }

                    }
                };
            } else {
                mPopAdapter = new BaseRecycleViewAdapter<ReliFtbDataBean.PlayerSelectsBean.PlayersBean>(mContext, R.layout.player_select_item, popPlayerList) {
                    @Override
                    public void convert(BaseViewHolder viewholder, ReliFtbDataBean.PlayerSelectsBean.PlayersBean playersBean) {
                        LRImageView ivHead = (LRImageView) viewholder.getView(R.id.ivHead);
                        MethodBean.setViewMarginWithLinear(true, ivHead, style_2.DP_30, style_2.DP_30, 0, style_2.DP_6, style_2.DP_8, style_2.DP_6);
                        ivHead.loadImageWithInformation(playersBean.getPhoto(), R.drawable.player_header, style_2.DP_2);

                        LRTextView tvName = (LRTextView) viewholder.getView(R.id.tvName);
                        MethodBean.setTextViewSize_28(tvName);
                        tvName.setText(playersBean.getPlayerName());

                        LRTextView tvPosition = (LRTextView) viewholder.getView(R.id.tvPosition);
                        MethodBean.setTextViewSize_24(tvPosition);
                        MethodBean.setViewMarginWithLinear(true, tvPosition, style_2.DP_40, 0, style_2.DP_10, 0, style_2.DP_16, 0);
                        tvPosition.setText(playersBean.getPosition());

                        LRTextView tvShirtNo = (LRTextView) viewholder.getView(R.id.tvShirtNo);
                        MethodBean.setTextViewSize_24(tvShirtNo);
                        if (!TextUtils.isEmpty(playersBean.getShirtNo())) {
                            tvShirtNo.setText(playersBean.getShirtNo() + "号");
                        }

                        // A basketball entry with player ID "0" hides shirt number and position.
                        // Any other entry, including every football entry, shows them again,
                        // because recycled rows may still carry GONE from an earlier bind.
                        if (sportType == 1 && playersBean.getPlayerID().equals("0")) {
                            tvShirtNo.setVisibility(View.GONE);
                            tvPosition.setVisibility(View.GONE);
                        } else {
                            tvShirtNo.setVisibility(View.VISIBLE);
                            tvPosition.setVisibility(View.VISIBLE);
                        }
                        // All three text views are recoloured on every bind, so a recycled row
                        // never keeps the highlight colour of the row it showed before.
                        if (getSelectOptions() == viewholder.getAdapterPosition()) {
                            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
                            tvPosition.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
                            tvShirtNo.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
                        } else {
                            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                            tvPosition.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                            tvShirtNo.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                        }
                    }
                };
            }
            rvPlayers.setAdapter(mPopAdapter);
            mPopAdapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The stored index and bean are written for the side that is selected now:
                    // selectReliTeam for football, currentTeamIndex for basketball. The redraw
                    // method is called next, so it reads the new player.
                    if (sportType == 0) {
                        if (selectReliTeam == 0) {
                            selectHomeReliPlayer = position;
                            currentHomePlayerBean = popPlayerList.get(position);
                            tvFtbPlayer.setText(currentHomePlayerBean.getPlayerName());
                        } else {
                            selectAwayReliPlayer = position;
                            currentAwayPlayerBean = popPlayerList.get(position);
                            tvFtbPlayer.setText(currentAwayPlayerBean.getPlayerName());
                        }
                        selectplayer();
                    } else {
                        if (currentTeamIndex == 0) {
                            currentHomeBtbPlayer = position;
                            currentHomePlayerBean = popPlayerList.get(position);
                            tvBtbPlayer.setText(currentHomePlayerBean.getPlayerName());
                        } else {
                            currentAwayBtbPlayer = position;
                            currentAwayPlayerBean = popPlayerList.get(position);
                            tvBtbPlayer.setText(currentAwayPlayerBean.getPlayerName());
                        }
                        selectBtbPlayer();
                    }
                    dialog.dismiss();
                }

            });
            if (sportType == 0) {
                // The stored index is reused only if the remembered player bean is still in the
                // list shown now. If the list was replaced or belongs to the other team, the
                // highlight falls back to row 0 so it never marks a stale index.
                if (selectReliTeam == 0 && currentHomePlayerBean != null && popPlayerList.contains(currentHomePlayerBean)) {
                    mPopAdapter.setSelectOptions(selectHomeReliPlayer);
                } else if (selectReliTeam == 1 && currentAwayPlayerBean != null && popPlayerList.contains(currentAwayPlayerBean)) {
                    mPopAdapter.setSelectOptions(selectAwayReliPlayer);
                } else {
                    mPopAdapter.setSelectOptions(0);
                }
            } else {
                // Same rule for basketball: the stored index counts only while the remembered
                // player is in the current list. Otherwise row 0 is highlighted.
                if (currentTeamIndex == 0 && currentHomePlayerBean != null && popPlayerList.contains(currentHomePlayerBean)) {
                    mPopAdapter.setSelectOptions(currentHomeBtbPlayer);
                } else if (currentTeamIndex == 1 && currentAwayPlayerBean != null && popPlayerList.contains(currentAwayPlayerBean)) {
                    mPopAdapter.setSelectOptions(currentAwayBtbPlayer);
                } else {
                    mPopAdapter.setSelectOptions(0);
                }
            }
            mPopAdapter.notifyDataSetChanged();
            dialog.setCanceledOnTouchOutside(true);
            // The dialog sits at the bottom of the screen. Its size is set only after show(), and
            // the set width and height apply from that point on.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = WxApplication.WIDTH;
            params.height = style_2.DP_422;
            dialog.getWindow().setAttributes(params);
        }

        private void upWebDatas(WebView wvReli) {
            if (sportType != 0) {
                if (sportType == 1) {
                    boolean isHome = currentTeamIndex == 0;
                    boolean isNBA = false;
                    try {
                        // isNBA is true only when the competition ID parses to exactly 3. An ID
                        // that is not numeric gives false, since the exception is caught.
                        isNBA = (Integer.parseInt(mainBean.getCompetetionId()) == 3);
                    } catch (Exception e) {
                        isNBA = false;
                    }
                    ReliBtbBean reliBtbBean = new ReliBtbBean();
                    reliBtbBean.setNBA(isNBA);
                    reliBtbBean.setHome(isHome);
                    reliBtbBean.setBtbPaths(btbPaths);
                    // The basketball payload is serialised with Gson and passed as a literal
                    // argument to the page function. The JSON must therefore stay valid JavaScript
                    // inside the call.
                    wvReli.loadUrl("javascript:yuliao.setBasketballHeatMap(" + new Gson().toJson(reliBtbBean) + ");");
                }
            } else {
                // For football, nothing is drawn when there are no path records. Any map already
                // on the page stays as it is.
                if (reliPathList == null || reliPathList.size() <= 0)
                    return;

                // Index 0 of the type list means the heat map. Any other index means the route
                // map. Both filter by the type at selectReliType, so typeList must hold at least
                // selectReliType + 1 entries.
                if (selectReliType == 0) {// 热点图

                    List<ReliFtbDataBean.BallPathDataBean.RunDataBean> hotSources = new ArrayList<>();
                    for (ReliFtbDataBean.BallPathDataBean bean : reliPathList) {
                        // A record counts only if it matches both the selected type and
                        // currentTeamName. Then it must also match the chosen player of the
                        // selected side. Records with null run data are skipped, so addAll never
                        // gets null.
                        if (bean.getSelectType() == typeList.get(selectReliType).getSelectType() && bean.getTeamName().equals(currentTeamName)) {
                            if (bean.getRunData() == null)
                                continue;
                            // currentHomePlayerBean and currentAwayPlayerBean are dereferenced
                            // here. The player for the selected side must be chosen before this
                            // method runs.
                            if (selectReliTeam == 0 && bean.getPlayerName().equals(currentHomePlayerBean.getPlayerName())) {
                                hotSources.addAll(bean.getRunData());
                            }

                            if (selectReliTeam == 1 && bean.getPlayerName().equals(currentAwayPlayerBean.getPlayerName())) {
                                hotSources.addAll(bean.getRunData());
                            }
                        }
                    }
                    // Heat-map records are merged into one flat list of points. For example, two
                    // matching records with 3 and 4 points send 7 points in one array.
                    String hotData = JSON.toJSONString(hotSources);
                    wvReli.loadUrl("javascript:HeatMap.drawHeatMap(" + hotData + ");");
                } else {// 路线图

                    // The route map sends whole path records rather than flattened points, so each
                    // path keeps its own grouping.
                    List<ReliFtbDataBean.BallPathDataBean> hotSources = new ArrayList<>();
                    for (ReliFtbDataBean.BallPathDataBean bean : reliPathList) {
                        if (bean.getSelectType() == typeList.get(selectReliType).getSelectType() && bean.getTeamName().equals(currentTeamName)) {
                            if (selectReliTeam == 0 && bean.getPlayerName().equals(currentHomePlayerBean.getPlayerName())) {
                                hotSources.add(bean);
                            }

                            if (selectReliTeam == 1 && bean.getPlayerName().equals(currentAwayPlayerBean.getPlayerName())) {
                                hotSources.add(bean);
                            }
                        }
                    }
                    String hotData = JSON.toJSONString(hotSources);
                    wvReli.loadUrl("javascript:RoadMap.drawRoadMap(" + hotData + ");");
                }

            }

        }

        private void popPlayerDetails(int isHome, List<LiveDetailDataBean.FormationCoordinateBean> formationModel) {
            View contentView = View.inflate(mContext, R.layout.pop_player_details, null);
            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            ViewPager viewpager = (ViewPager) contentView.findViewById(R.id.viewpager);
            viewpager.setPadding(0, style_2.DP_20, 0, 0);

            MethodBean.setLayoutMargin(viewpager, 0, style_2.DP_93, 0, 0);
            contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            // The background drawable is set so the popup can be dismissed in the usual
            // PopupWindow way. Tapping the content view or the close button also dismisses it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.TOP, 0, style_2.DP_93);

            // One page per formation entry. The index passed as isHome must be a valid page, since
            // it is used as the starting item.
            final List<MatchPlayerDetaisView> mList = new ArrayList<MatchPlayerDetaisView>();
            // 每支球队一页
            for (LiveDetailDataBean.FormationCoordinateBean bean : formationModel) {
                mList.add(new MatchPlayerDetaisView(mContext, mainBean.getSportType(), mainBean.getMatchId(), bean.getTeamModel().getId()));
            }
            viewpager.setAdapter(new BaseVpAdapter2(mList));
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Each page loads its data only when first selected, guarded by hasLoad, so
                    // swiping back does not reload it.
                    final MatchPlayerDetaisView view = mList.get(position);
                    if (!view.hasLoad)
                        view.initDatas();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }
            });
            // The starting page is loaded by hand. setCurrentItem is called after the listener is
            // added, but may not report a page change when the index is already 0.
            viewpager.setCurrentItem(isHome);
            MatchPlayerDetaisView view = mList.get(viewpager.getCurrentItem());
            if (!view.hasLoad)
                view.initDatas();
        }

        /**
         * Marks which match events are visible. When the switch is checked, only situations 0, 1,
         * 2 and 8 are shown, and their middle part appears only when they belong to team 1 or 2.
         * When it is unchecked, every event is shown fully.
         */
        private void showGoal() {
            if (fbSaiKuangs == null)
                return;
            if (swLiveDetailVideo.isChecked()) {
                // homeOrAway starts at 1. An event with team 0 that names a player takes the team
                // of the event before it, and the very first such event takes 1. The copy changes
                // the bean for good, so later calls see the filled-in team.
                int homeOrAway = 1;
                for (LiveDetailDataBean.CompetetionSituationBean bean : fbSaiKuangs) {
                    if (bean.getAffiliatedTeam() == 0) {
                        if (bean.getPlayerModel() != null && !TextUtils.isEmpty(bean.getPlayerModel().getName())) {
                            bean.setAffiliatedTeam(homeOrAway);
                        }
                    }
                    bean.setVisibility(false);
                    bean.setMiddleVisible(false);
                    if (bean.getSituation() == 0 || bean.getSituation() == 1 || bean.getSituation() == 2 || bean.getSituation() == 8) {
                        bean.setVisibility(true);
                        if (bean.getAffiliatedTeam() == 1 || bean.getAffiliatedTeam() == 2) {
                            bean.setMiddleVisible(true);
                        }
                    }
                    // The carried value is taken after a possible fill-in, so a run of such events
                    // all get the same team. An event that stays 0 passes 0 on to the next.
                    homeOrAway = bean.getAffiliatedTeam();
                }
            } else {
                int homeOrAway = 1;
                for (LiveDetailDataBean.CompetetionSituationBean bean : fbSaiKuangs) {
                    if (bean.getAffiliatedTeam() == 0) {
                        if (bean.getPlayerModel() != null && !TextUtils.isEmpty(bean.getPlayerModel().getName())) {
                            bean.setAffiliatedTeam(homeOrAway);
                        }
                    }
                    bean.setVisibility(true);
                    bean.setMiddleVisible(true);
                    homeOrAway = bean.getAffiliatedTeam();
                }
            }

            if (resultAdapter != null) {
                // Resetting lastSort and lastTime makes the adapter work out its grouping again
                // from the first row, so old values from the previous pass do not change how rows
                // are grouped.
                resultAdapter.lastSort = -1;
                resultAdapter.lastTime = "";
                resultAdapter.notifyDataSetChanged();
            }

        }
    }
}
