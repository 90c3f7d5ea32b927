/*
 * Builds the RecyclerView adapters for the discovery, ranking, team and player screens. Each
 * public factory method wraps the caller's list in an anonymous BaseRecycleViewAdapter whose
 * convert method binds one bean to one fixed layout. Sizes, margins and text sizes come from the
 * StyleNumbers object in the style field and from WxApplication.WIDTH, and they are applied again
 * on every bind. Several rows build a nested adapter inside convert for team players, special
 * topics, player transfers and injuries, and team statistics. Click handlers open activities
 * through their lauch methods or call OperationManagementTools, and some follow buttons change the
 * bean's isFlow only after a success callback.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.match.PlayerBottomDataBean;
import com.norrilin.nnleraylib.bean.match.PlayerNewsBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.match.TeamNewsBean;
import com.norrilin.nnleraylib.bean.match.TeamPlayerBean;
import com.norrilin.nnleraylib.bean.menu.TeamPageTab;
import com.norrilin.nnleraylib.bean.user.PlayerBean;
import com.norrilin.nnleraylib.bean.user.TranstListBean;
import com.norrilin.nnleraylib.bean.user.TranstTabsBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.yuliao.YuliaoExpertBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.HuatiDetailActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.PlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.adapter.HomeTeamRvAdapter;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialTopicHomeActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 发现界面的一些设配器的生成
 */

public class FindLayoutCreateManager {
    /**
     * Shared instance, created on the first getInstance call and reused after that. The
     * constructor is public, so other instances can also exist beside this one.
     */
    private static FindLayoutCreateManager manager;

    /**
     * Size table read by every convert method for widths, heights, margins and paddings
     * (data_style_26, circle_style_40, the DP_* values and others). It is assigned once in the
     * constructor and read at bind time, not when the adapter is built.
     */
    private StyleNumbers style;

    /**
     * Creates the manager on the first call and returns the same object on every later call.
     */
    public static FindLayoutCreateManager getInstance() {
        if (manager == null) {
            manager = new FindLayoutCreateManager();
        }
        return manager;
    }

    /**
     * Takes the object returned by StyleNumbers.getInstance(), so the adapters built here read
     * their sizes from that one table.
     */
    public FindLayoutCreateManager() {
        style = StyleNumbers.getInstance();
    }

    /**
     * 锦标顶部右边适配器
     *
     * @param activity             上下文
     */
    public BaseRecycleViewAdapter<TranstTabsBean.CompetitionDataBean> getTranstKingRightAdapter(final BaseActivity activity, List<TranstTabsBean.CompetitionDataBean> competitionDataBeens) {
        // Each competition entry shows its name and a rounded logo. ConstantsBean.DEFAULTE_IMAGE
        // is passed as the default image for a missing or failed logo.
        return new BaseRecycleViewAdapter<TranstTabsBean.CompetitionDataBean>(activity, R.layout.transt_king_rightitem, competitionDataBeens) {
            @Override
            public void convert(BaseViewHolder holder, TranstTabsBean.CompetitionDataBean bean) {
                holder.setText(R.id.tvTranstKingTitle, bean.getName());
                LRImageView ivtranstKingRight = holder.getView(R.id.ivtranstKingRight);
                ivtranstKingRight.loadRoundImageWithDefault(bean.getLogo(), ConstantsBean.DEFAULTE_IMAGE);
            }
        };
    }

    /**
     * 锦标底部适配器
     */
    public BaseRecycleViewAdapter<TranstListBean.KingItemListBean> getTranstKingAdapter(final BaseActivity activity, final List<TranstListBean.KingItemListBean> kingItemListBeen, final int sportType) {
        // One ranking row per entry: team name, the getAssume text, invested amount and its unit.
        // The rank number comes from the row's position, not from the bean. sportType is captured
        // here and used later in the avatar click.
        return new BaseRecycleViewAdapter<TranstListBean.KingItemListBean>(activity, R.layout.transt_bottom_item, kingItemListBeen) {
            @Override
            public void convert(BaseViewHolder holder, final TranstListBean.KingItemListBean bean) {
                holder.setText(R.id.tvTranstKingItem_Name, bean.getTeamName());
                holder.setText(R.id.tvPlayerMessage, bean.getAssume());
                holder.setText(R.id.tvTranstMoney, bean.getInvestMoney());
                holder.setText(R.id.tvTranstUnit, bean.getMoneyUnit());
                final LRImageView icon = holder.getView(R.id.ivTranstHeader);
                icon.loadRoundImageWithDefault(bean.getPhoto(), ConstantsBean.DEFAULTE_IMAGE);
                // Tapping the avatar opens PlayerActivity only when the entry has a non-empty team
                // id. It passes the sportType given to the factory and 0 as the last argument, so
                // no page opens for rows without an id.
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(bean.getTeamId())) {
                            PlayerActivity.lauch(mContext, sportType, bean.getTeamId(), 0);
                        }
                    }
                });
                final LRImageView ivKingIcon = holder.getView(R.id.ivKingIcon);
                ivKingIcon.loadImageQuickly(bean.getKingIcon());
                final LRTextView tvTranstRanking = holder.getView(R.id.tvTranstRanking);
                // Rank is the adapter position plus one. Java evaluates left to right, so the two
                // numbers are added before the string is joined: position 0 gives 0 + 1 + "" =
                // "1", not "01".
                tvTranstRanking.setText(holder.getAdapterPosition() + 1 + "");
                // Only rows with a non-empty text colour get a coloured rank badge with white
                // text. Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException for a string it cannot parse.
                if (!TextUtils.isEmpty(bean.getTextColor())) {
                    tvTranstRanking.setBackgroundColor(Color.parseColor(bean.getTextColor()));
                    tvTranstRanking.setTextColor(Color.WHITE);
                }
            }
        };
    }

    /**
     * 锦标界面的Tabs列表适配器
     *
     * @param activity             上下文
     * @param competitionDataBeans TABS列表
     */
    public BaseRecycleViewAdapter<TranstTabsBean.CompetitionDataBean> getTranstTeamTabsAdapter(final BaseActivity activity, List<TranstTabsBean.CompetitionDataBean> competitionDataBeans) {
        // Tab strip for the competitions. A tab whose isClick() is true shows orange text and the
        // arrow2 drawable, and every other tab shows grey text and arrow1. Both branches set the
        // text colour and the arrow, so a reused view never keeps the look of another tab.
        return new BaseRecycleViewAdapter<TranstTabsBean.CompetitionDataBean>(activity, R.layout.transt_team_tab, competitionDataBeans) {
            @Override
            public void convert(BaseViewHolder holder, TranstTabsBean.CompetitionDataBean bean) {
                LRTextView tvTranstTeamTabName = holder.getView(R.id.tvTranstTeamTabName);
                tvTranstTeamTabName.setText(bean.getName());
                ImageView ivArrows = holder.getView(R.id.ivArrows2);
                if (bean.isClick()) {
                    tvTranstTeamTabName.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
                    ivArrows.setBackgroundResource(R.drawable.arrow2);
                } else {
                    tvTranstTeamTabName.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    ivArrows.setBackgroundResource(R.drawable.arrow1);
                }
            }
        };
    }


    /**
     * Team chips below the tabs. The selected team (isClick() true) gets the yellow rounded
     * background and the others get the grey border. Each branch sets the background, so the
     * chip's look depends only on the current bean.
     */
    public BaseRecycleViewAdapter<TranstTabsBean.TeamList> getTranstTeamTabsListAdapter(final Context context, final List<TranstTabsBean.TeamList> teamsListBeen) {
        return new BaseRecycleViewAdapter<TranstTabsBean.TeamList>(context, R.layout.transt_team_tab_rvitem, teamsListBeen, true) {
            @Override
            public void convert(BaseViewHolder holder, TranstTabsBean.TeamList teamsListBean) {
                LRTextView tvTranstItem = holder.getView(R.id.tvTranstItem);
                tvTranstItem.setText(teamsListBean.getTeamName());
                if (teamsListBean.isClick()) {
                    tvTranstItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_yellow_radius));
                } else {
                    tvTranstItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.text_border_gray));

                }
            }
        };
    }


    /**
     * 获取队伍适配器
     */
    public HomeTeamRvAdapter getHomeTeamTabsAdapter(List<TeamBean> teamBeens, Context context, MyItemClickListener myItemClickListener) {
        // Passes straight through to HomeTeamRvAdapter, so item layout and click handling belong
        // to that class and to the listener given here.
        return new HomeTeamRvAdapter(teamBeens, context, myItemClickListener);
    }


    /**
     * 获取特别关注列表适配器
     */
    public BaseRecycleViewAdapter<UserBean> getSpecialListAdapter(final BaseActivity context,
                                                                  final List<UserBean> dataList) {

        // Rows for specially followed users: avatar, name, introduction, article and fan counts,
        // and a follow toggle with a progress spinner. context is kept as a BaseActivity because
        // the click handlers call showToast on it.
        return new BaseRecycleViewAdapter<UserBean>(context, R.layout.item_attention_special, dataList) {

            @Override
            public void convert(BaseViewHolder holder, final UserBean dataBean) {
                LRImageView playerHeader = holder.getView(R.id.ivAttentionPlayerHead);
                // The avatar loads rounded with R.drawable.nodata as the default. Both the avatar
                // and the name open the user's column detail page for the same user id.
                playerHeader.loadRoundImageQuickly(dataBean.getHeadImageUrl(), R.drawable.nodata);
                playerHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OperationManagementTools.skipColumnDetailAcitvity(mContext, dataBean.getUserId());
                    }
                });
                LRTextView tvAttentionPlayerName = holder.getView(R.id.tvAttentionPlayerName);
                // Putting the name view in the selected state lets a marquee ellipsize scroll, if
                // the layout sets one, because TextView scrolls a marquee only while it is
                // selected or focused.
                tvAttentionPlayerName.setSelected(true);
                tvAttentionPlayerName.setText(dataBean.getNickName());
                tvAttentionPlayerName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OperationManagementTools.skipColumnDetailAcitvity(mContext, dataBean.getUserId());
                    }
                });
                LRTextView tvAllCircleComment = holder.getView(R.id.tvAllCircleComment);
                // An empty or null introduction shows the fixed text "未知", so the line never
                // appears blank.
                if (!TextUtils.isEmpty(dataBean.getIntroduce())) {
                    tvAllCircleComment.setText(dataBean.getIntroduce());
                } else {
                    tvAllCircleComment.setText("未知");
                }

                LRTextView tvArcitle = holder.getView(R.id.tvArcitle);

                // Counts are joined into labelled strings; for example, 12 articles gives "文章 :
                // 12".
                tvArcitle.setText("文章 : " + dataBean.getArticleCount());

                LRTextView tvFanc = holder.getView(R.id.tvFanc);
                tvFanc.setText("粉丝 : " + dataBean.getFansCount());
                final ImageView ivPrivateTalk = holder.getView(R.id.ivPrivateTalk);
                final ProgressBar prograssBarPrivateTalk = holder.getView(R.id.prograssBarPrivateTalk);
                // isFlow 1 shows the subscription image and 2 shows the unsubscription image, and
                // both hide the spinner. Any other value has no case, so the image and spinner
                // keep their current state.
                switch (dataBean.getIsFlow()) {
                    case 1:
                        prograssBarPrivateTalk.setVisibility(View.INVISIBLE);
                        ivPrivateTalk.setImageResource(R.drawable.subscription);
                        break;
                    case 2:
                        prograssBarPrivateTalk.setVisibility(View.INVISIBLE);
                        ivPrivateTalk.setImageResource(R.drawable.unsubscription);
                        break;
                }
                ivPrivateTalk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A signed-out user is sent to AccountActivity and no request is made. The
                        // login check runs before the bean check and before the spinner is shown.
                        if (!UserDataManager.isLogin()) {
                            AccountActivity.lauch(mContext);
                            return;
                        }
                        if (dataBean == null) {
                            context.showToast("数据出错");
                            return;
                        }
                        // The spinner is shown before the request starts. Only onFailed hides it
                        // and shows the error message, and onSuccess leaves the spinner and the
                        // icon as they are.
                        prograssBarPrivateTalk.setVisibility(View.VISIBLE);
                        // The user id is read from dataList at the holder's current adapter
                        // position when the click happens, not from the bean captured at bind
                        // time. The call sends the constant 11 and whether the user is followed
                        // now (isFlow == 1).
                        OperationManagementTools.userFarouriteAction(mContext, dataList.get(holder.getAdapterPosition()).getUserId(), 11, dataBean.getIsFlow() == 1, "", new ActionCallBack() {
                            @Override
                            public void onSuccess(String content) {
                            }

                            @Override
                            public void onFailed(String failed) {
                                context.showToast(failed);
                                prograssBarPrivateTalk.setVisibility(View.INVISIBLE);

                            }
                        });
                    }
                });
            }
        };
    }


    /**
     * 获取球队tab适配器
     */
    public BaseRecycleViewAdapter<TeamPageTab> getTeamTabAdapter(int layoutId, List<TeamPageTab> list, BaseActivity activity) {
        // Tab adapter for any layout the caller passes. That layout must contain tvGridItem and
        // tvLine, because convert looks both up by id.
        return new BaseRecycleViewAdapter<TeamPageTab>(activity, layoutId, list) {

            @Override
            public void convert(BaseViewHolder holder, TeamPageTab tab) {
                //tvGridItem
                LRTextView tvGridItem = holder.getView(R.id.tvGridItem);
                MethodBean.setTextViewSize_26(tvGridItem);
                LRTextView tvLine = holder.getView(R.id.tvLine);
                int selector = ContextCompat.getColor(mContext, R.color.text_111111);
                int unSelector = ContextCompat.getColor(mContext, R.color.textColor_666666);

                tvGridItem.setText(tab.getTabName());

                // INVISIBLE, not GONE, keeps the underline's space in an unselected tab, so the
                // text does not shift when the selection moves.
                if (tab.isClick()) {//选中状态，底部横线显示
                    tvGridItem.setTextColor(selector);
                    tvLine.setVisibility(View.VISIBLE);
                } else {//选中的时候要显示，没有显示的时候要隐藏
                    tvLine.setVisibility(View.INVISIBLE);
                    tvGridItem.setTextColor(unSelector);
                }

            }
        };
    }

    //球队嵌套列表适配器
    public BaseRecycleViewAdapter<TeamPlayerBean> getTeamPlayerAdapter(Context context, final List<TeamPlayerBean> teamPlayerBeansLists) {
        // Each row is one position group: a heading with the position name and a two-column grid
        // of the players in that group.
        return new BaseRecycleViewAdapter<TeamPlayerBean>(context, R.layout.team_plaer, teamPlayerBeansLists) {
            @Override
            public void convert(BaseViewHolder holder, TeamPlayerBean teamPlayerBean) {
                LRTextView tvTeamPlayerGroup = holder.getView(R.id.tvTeamPlayerGroup);
                MethodBean.setTextViewSize_24(tvTeamPlayerGroup);
                tvTeamPlayerGroup.setText(teamPlayerBean.getPosition());
                RecyclerView recyclerView = holder.getView(R.id.rvTeamPlayerGroup);
                MethodBean.setRvGridLayout(recyclerView, mContext, 2);
                // A new list is built on every bind. A null or empty player list leaves an empty
                // grid, and the click handler below indexes this same list, so its positions match
                // the nested adapter.
                final List<PlayerBean> playerLists = new ArrayList<>();
                if (teamPlayerBean.getPlayer() != null && teamPlayerBean.getPlayer().size() > 0) {
                    playerLists.addAll(teamPlayerBean.getPlayer());
                }
                // The nested adapter is rebuilt each time the outer row binds, so the grid always
                // shows the current bean's players.
                BaseRecycleViewAdapter playerAdapter = new BaseRecycleViewAdapter<PlayerBean>(mContext, R.layout.team_plaeritem, playerLists) {
                    @Override
                    public void convert(BaseViewHolder holder, PlayerBean playerBean) {
                        LRImageView ivIcon = holder.getView(R.id.ivIcon);
                        ivIcon.loadRoundImageWithDefault(playerBean.getLogo(), ConstantsBean.DEFAULTE_PLARICON);
                        LRTextView tvName = holder.getView(R.id.tvName);
                        MethodBean.setTextViewSize_24(tvName);
                        // Names shorter than 7 characters are shown whole. Longer names are split
                        // on the first separator type found, checking "." then "·" then "-", and
                        // only the last piece is shown. For example, "J. Smith-Jones" contains
                        // ".", splits into "J" and " Smith-Jones", and shows " Smith-Jones" with
                        // its leading space.
                        if (!TextUtils.isEmpty(playerBean.getName())) {
                            if (playerBean.getName().length() < 7) {
                                tvName.setText(playerBean.getName());
                            } else {
                                String[] split;
                                if (playerBean.getName().contains(".")) {
                                    // The dot is escaped because String.split takes a regular
                                    // expression, and a bare "." would match every character.
                                    split = playerBean.getName().split("\\.");
                                } else if (playerBean.getName().contains("·")) {
                                    split = playerBean.getName().split("·");
                                } else {
                                    split = playerBean.getName().split("-");
                                }
                                // String.split drops trailing empty strings. "Abcdefg." becomes
                                // ["Abcdefg"] and shows the whole name, while a name made only of
                                // dots gives an empty array and falls back to the full name.
                                if (split.length >= 1) {
                                    tvName.setText(split[split.length - 1]);
                                } else {
                                    tvName.setText(playerBean.getName());
                                }
                            }
                        } else {
                            tvName.setText(playerBean.getName());
                        }
                        LRTextView tvType = holder.getView(R.id.tvType);
                        MethodBean.setTextViewSize_20(tvType);
                        // The shirt-number field goes into tvType. For coach entries this field
                        // holds "教练", the value the click handler checks.
                        tvType.setText(playerBean.getShirtNo());
                    }
                };
                recyclerView.setAdapter(playerAdapter);
                // The listener's position indexes playerLists, the same list the nested adapter
                // shows, so each tap reaches the player that was tapped.
                playerAdapter.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        PlayerBean playerBean = playerLists.get(position);
                        // Coach entries carry "教练" in the shirt-number field and open no player
                        // page. A missing shirt number counts as a player.
                        if (!"教练".equals(playerBean.getShirtNo())) {
                            if (!TextUtils.isEmpty(playerBean.getId())) {
                                PlayerActivity.lauch(mContext, playerBean.getSportType(), playerBean.getId(), 1);
                            }
                        }
                    }
                });
            }
        };
    }


    //球队资料新闻
    public BaseRecycleViewAdapter<TeamNewsBean> getTeamNewsAdapter(Context context, final List<TeamNewsBean> mNewsList) {
        // Team profile sections. The row at position 0 is the basic profile card, and each later
        // row shows its group's honour text as HTML.
        return new BaseRecycleViewAdapter<TeamNewsBean>(context, R.layout.team_news, mNewsList, true) {
            @Override
            public void convert(BaseViewHolder holder, TeamNewsBean teamNewsBean) {
                LRTextView tvType = holder.getView(R.id.tvType);
                MethodBean.setTextViewSize_30(tvType);
                tvType.setText(teamNewsBean.getGroupName());
                LRTextView tvLine = holder.getView(R.id.tvline);
                // The last row hides its divider line, so the list ends without a trailing rule.
                if (holder.getAdapterPosition() == mNewsList.size() - 1) {
                    tvLine.setVisibility(View.GONE);
                }
                HtmlTextView tvCourse = holder.getView(R.id.tvCourse);
                MethodBean.setTextViewSize_22(tvCourse);
                LinearLayout rlCourse = holder.getView(R.id.rlCourse);
                LRImageView ivIcon = holder.getView(R.id.ivIcon);
                LRTextView tvName = holder.getView(R.id.tvName);
                MethodBean.setTextViewSize_26(tvName);

                LRTextView tvEName = holder.getView(R.id.tvEName);
                MethodBean.setTextViewSize_24(tvEName);
                LRTextView tvAge = holder.getView(R.id.tvAge);
                MethodBean.setTextViewSize_24(tvAge);
                LRTextView tvTime = holder.getView(R.id.tvTime);
                MethodBean.setTextViewSize_24(tvTime);
                LRTextView tvCity = holder.getView(R.id.tvCity);
                MethodBean.setTextViewSize_24(tvCity);
                LRTextView tvHome = holder.getView(R.id.tvHome);
                MethodBean.setTextViewSize_24(tvHome);
                LRTextView tvCapacity = holder.getView(R.id.tvCapacity);
                MethodBean.setTextViewSize_24(tvCapacity);
                LRTextView tvNet = holder.getView(R.id.tvNet);
                MethodBean.setTextViewSize_24(tvNet);
                // Without group data, convert returns after only the heading and text sizes are
                // set, and the card and HTML views keep their current state.
                boolean hasGroupData = teamNewsBean.getGroupData() == null ? false : true;
                if (!hasGroupData) {
                    return;
                }
                final TeamNewsBean.GroupDataBean groupData = teamNewsBean.getGroupData();
                // Position decides the section layout, not the group name. Row 0 shows the
                // LinearLayout card with logo and facts, and every other row shows only the HTML
                // view.
                if (holder.getAdapterPosition() != 0) {
                    rlCourse.setVisibility(View.GONE);
                    tvCourse.setVisibility(View.VISIBLE);
                    if (groupData != null && !TextUtils.isEmpty(groupData.getHonor())) {
                        // HtmlTextView renders the honour markup, and HtmlHttpImageGetter fetches
                        // any images the HTML refers to by URL into the same view.
                        tvCourse.setHtml(groupData.getHonor(), new HtmlHttpImageGetter(tvCourse));
                    }

                } else {
                    tvCourse.setVisibility(View.GONE);
                    rlCourse.setVisibility(View.VISIBLE);
                    // The team logo loads rounded, with R.drawable.logo_not as the default.
                    ivIcon.loadRoundImageWithDefault(groupData.getLogo(), R.drawable.logo_not);
                    if (groupData.getName() != null) tvName.setText(groupData.getName());
                    if (groupData.getEnName() != null)
                        tvEName.setText(groupData.getEnName());
                    // The cast drops the fraction of the average age, so 26.8 becomes "26岁".
                    tvAge.setText(((int) groupData.getAgeAvg()) + "岁");
                    if (groupData.getEstablishDate() != null)
                        tvTime.setText(groupData.getEstablishDate());
                    // Country and city are shown only when both are non-null, joined by one space.
                    // Each other fact is set only when it is non-null, so a null fact leaves the
                    // view's earlier text.
                    if (groupData.getCountry() != null && groupData.getCity() != null)
                        tvCity.setText(groupData.getCountry() + " " + groupData.getCity());
                    if (groupData.getStadium() != null) tvHome.setText(groupData.getStadium());
                    if (groupData.getCapacity() != null)
                        tvCapacity.setText(groupData.getCapacity() + "人");
                    if (groupData.getWebsite() != null) tvNet.setText(groupData.getWebsite());
                }
            }
        };
    }

    //热门话题
    public BaseRecycleViewAdapter<DisplayDatas> getHotTopAdapter(Context context, final List<DisplayDatas> mHotTopList, final LRTextView tvCenterLine) {
        // Hot-topic tiles. tvCenterLine is a single view outside the list, and binding resizes it
        // so it grows with the number of items bound.
        return new BaseRecycleViewAdapter<DisplayDatas>(context, R.layout.find_hotopic_item, mHotTopList) {
            @Override
            public void convert(BaseViewHolder holder, final DisplayDatas bean) {
                final RelativeLayout topicLayout = holder.getView(R.id.hotopicLayout);
                MethodBean.setViewWidthAndHeightRelativeLayout(topicLayout, 0, style.circle_style_82);
                // Items at even positions (item numbers 1, 3, 5 and so on) set the shared centre
                // line's height to itemNumber * circle_style_40. With circle_style_40 = 40,
                // binding position 4 gives item 5 and a height of 200. The two branches put
                // data_style_26 in different margin slots of the tile.
                if ((holder.getAdapterPosition() + 1) % 2 != 0) {
                    int itemNumber = (holder.getAdapterPosition() + 1);
                    int lineHeight = itemNumber * style.circle_style_40;
                    MethodBean.setViewWidthAndHeightRelativeLayout(tvCenterLine, 0, lineHeight);
                    MethodBean.setViewMarginWithRelative(false, topicLayout, 0, 0, 0, 0, style.data_style_26, 0);
                } else {
                    MethodBean.setViewMarginWithRelative(false, topicLayout, 0, 0, style.data_style_26, 0, 0, 0);
                }

                final LRTextView title = holder.getView(R.id.topicTitle);
                MethodBean.setTextViewSize_28(title);
                // The full title wrapped in # marks is both the untruncated text and the value
                // passed to HuatiDetailActivity on click. A shortened label therefore still opens
                // the full topic.
                final String strTitle = "#" + bean.getTitle() + "#";

                // Widths are 0 until layout runs, so measuring waits for the first global layout.
                // The listener removes itself at once, so the measuring runs once per bind.
                title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        //在获取控件宽高的生命周期...之后做处理
                        TextPaint paint = title.getPaint();
                        paint.setTextSize(title.getTextSize());

                        String text = "#" + bean.getTitle();
                        int textWidth = (int) paint.measureText(strTitle);

                        // When "#title#" is too wide, characters are dropped from the end of
                        // "#title" one at a time and "... #" is added, until the text fits. For
                        // "#ABCDEFGH", the loop tries "#ABCDEFGH... #", then "#ABCDEFG... #", and
                        // so on. If not even "#... #" fits, the text stays "#ABCDEFGH" with no
                        // closing mark.
                        if (textWidth > title.getWidth()) {
                            for (int i = 0; i < text.length(); i++) {
                                String strText = text.substring(0, text.length() - i) + "... #";
                                if ((int) paint.measureText(strText) <= title.getWidth()) {
                                    text = text.substring(0, text.length() - i) + "... #";
                                    break;
                                }
                            }
                            title.setText(text);

                        } else {
                            title.setText(strTitle);
                        }
                    }
                });


                LRImageView topicIcon = holder.getView(R.id.topic_Icon);
                // The topic icon loads through loadImageWithInformation. The whole tile is the
                // click target, not just the title.
                topicIcon.loadImageWithInformation(bean.getIconUrl());
                topicLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HuatiDetailActivity.lauch(mContext, strTitle);//话题
                    }
                });
            }
        };
    }

    /**
     * 头条资讯
     */
    public BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean> getIntellAdapter(Context context, final List<IndexDataBean.DisplaytypeBean> intelliList) {
        // Headline news groups. Each group row shows only its first display item: tag, formatted
        // time, title and picture.
        return new BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean>(context, R.layout.intelligence_item, intelliList, true) {
            @Override
            public void convert(BaseViewHolder holder, IndexDataBean.DisplaytypeBean displaytypeBean) {
                RelativeLayout inteLayout = holder.getView(R.id.intelligenceLayout);
                // The row and its dotted divider get the same margins, so the divider lines up
                // with the content. The last row hides the divider.
                MethodBean.setViewMarginWithLinear(false, inteLayout, 0, 0, style.data_style_26, style.data_style_26, style.data_style_26, 0);

                View diviLine = holder.getView(R.id.dotted_line);
                MethodBean.setViewMarginWithLinear(false, diviLine, 0, 0, style.data_style_26, style.data_style_26, style.data_style_26, 0);
                if (holder.getAdapterPosition() == intelliList.size() - 1) {
                    diviLine.setVisibility(View.GONE);
                }
                // Only the first entry of each group's displayDatas is shown. An empty list shows
                // nothing.
                if (displaytypeBean.getDisplayDatas() != null && !displaytypeBean.getDisplayDatas().isEmpty()) {
                    if (displaytypeBean.getDisplayDatas().get(0) != null) {
                        final DisplayDatas data = displaytypeBean.getDisplayDatas().get(0);
                        final LRTextView intelli_date = holder.getView(R.id.intelligence_date);
                        MethodBean.setTextViewSize_18(intelli_date);
                        intelli_date.setText(data.getContentTag());
                        final LRTextView intelli_address = holder.getView(R.id.intelligenceAddress);
                        MethodBean.setTextViewSize_18(intelli_address);
                        // The tag view shows the content tag. Its neighbour, despite the name
                        // intelligenceAddress, shows the publish time as formatted by
                        // MethodBean.allData4YearDay.
                        intelli_address.setText(MethodBean.allData4YearDay(data.getPubtime()));
                        LRTextView intelli_title = holder.getView(R.id.intelligence_title);
                        intelli_title.setText(data.getTitle());
                        MethodBean.setTextViewSize_32(intelli_title);
                        LRImageView intelli_Icon = holder.getView(R.id.intelligenceIcon);
                        intelli_Icon.loadImageWithDefault(data.getIconUrl(), ConstantsBean.DEFAULTE_IMAGE, 8);
                    }
                }
            }
        };
    }


    /**
     * 球队球员设配器
     */
    public BaseRecycleViewAdapter getPlayerOrTeamAdapter(Context context, final List<DisplayDatas> mList) {
        // Cells for teams and players. When the adapter's isToutiao() is true, the cells are
        // ring-framed and sized from a quarter of the screen width. Otherwise they are plain icons
        // sized from the width left after two circle_style_40 margins.
        return new BaseRecycleViewAdapter<DisplayDatas>(context, R.layout.column_two_layout, mList, true) {
            @Override
            public void convert(BaseViewHolder holder, DisplayDatas bean) {
                LRImageView imageView = holder.getView(R.id.column_img);
                LRTextView textView = holder.getView(R.id.column_text);
                MethodBean.setTextViewSize_26(textView);
                RelativeLayout rel = holder.getView(R.id.columMainLayout);
                final View view_tuijian = holder.getView(R.id.view_tuijian);
                holder.getView(R.id.view_hg).setVisibility(View.GONE);
                RelativeLayout columImage = holder.getView(R.id.columImage);
                MethodBean.setViewWidthAndHeightRelativeLayout(columImage, style.find_style_90, style.find_style_90);
                // teamBean can be null. The toutiao home-team cell at position 0 does not use it,
                // but every other cell returns early when it is missing.
                final TeamBean teamBean = bean.getTeamOrPlayer();
                // Integer division, so the order of the steps matters. With WIDTH = 1080: appWidth
                // = 270, ringSize = 270 / 15 * 8 = 144, and imageSize = 144 / 4 * 3 = 108.
                // The image is 108 px inside a 144 px ring, inside a 270 px cell.
                int appWidth = WxApplication.WIDTH / 4;
                int ringSize = appWidth / 15 * 8;

                int imageSize = ringSize / 4 * 3;

                // The cell is appWidth square, the ring columImage is ringSize and the image is
                // imageSize. The label sits 5 dp (converted by dip2px) below them.
                if (isToutiao()) {
                    MethodBean.setViewMarginWithRelative(true, rel, appWidth, appWidth, 0, 0, 0, 0);
                    MethodBean.setViewWidthAndHeightRelativeLayout(columImage, ringSize, ringSize);
                    MethodBean.setViewWidthAndHeightRelativeLayout(imageView, imageSize, imageSize);
                    MethodBean.setLayoutMargin(textView, 0, MethodBean.dip2px(mContext, 5), 0, 0);
                    // Layout position 0 is the home-team slot. It gets the yuanquan ring and the
                    // zhudui default image, and its label is "主队" in both branches of the title
                    // check.
                    if (holder.getLayoutPosition() == 0) {
                        columImage.setBackgroundResource(R.drawable.yuanquan);
                        if (TextUtils.isEmpty(bean.getIconUrl())) {
                            imageView.loadRoundImageWithDefault("", R.drawable.zhudui);
                        } else {
                            imageView.loadRoundImageWithDefault(bean.getIconUrl(), R.drawable.zhudui);
                        }

                        if (TextUtils.isEmpty(bean.getTitle())) {
                            textView.setText("主队");
                        } else {
                            textView.setText("主队");
                        }
                    } else {
                        if (teamBean == null) {
                            return;
                        }

                        // An id of "-1" marks the trailing "more" cell, which shows the gengduo
                        // ring and "更多" and loads no image. Every other cell uses the yuanquan
                        // ring and the team or player name.
                        if (teamBean.getId().equals("-1")) {//更多
                            columImage.setBackgroundResource(R.drawable.gengduo);
                            textView.setText("更多");
                        } else {
                            columImage.setBackgroundResource(R.drawable.yuanquan);
                            textView.setText(teamBean.getName());
                            // When getTeamOrPlayer() is 0, the tuijian marker is shown only if
                            // getIsAttention() is 0 and is hidden otherwise. Both branches load
                            // the logo the same way, rounded with DEFEULT_ICON.
                            if (teamBean.getTeamOrPlayer() == 0) {
                                if (teamBean.getIsAttention() == 0) {
                                    view_tuijian.setVisibility(View.VISIBLE);
                                } else {
                                    view_tuijian.setVisibility(View.GONE);
                                }
                                imageView.loadRoundImageWithDefault(teamBean.getLogo(), ConstantsBean.DEFEULT_ICON);
                            } else {
                                imageView.loadRoundImageWithDefault(teamBean.getLogo(), ConstantsBean.DEFEULT_ICON);
                            }
                        }
                    }
                } else {

                    if (teamBean == null) return;
                    // Each cell is (WIDTH - 2 * circle_style_40) / 4 wide. With WIDTH = 1080 and
                    // circle_style_40 = 40 this gives 1000 / 4 = 250 px, so four cells fill the
                    // width inside the margins.
                    MethodBean.setViewWidthAndHeightRelativeLayout(rel, (WxApplication.WIDTH - style.circle_style_40 * 2) / 4, 0);

                    // The "more" cell (id "-1") uses the smaller find_style_60 icon, the more_2
                    // drawable and the text "更多推荐". Other cells use find_style_90, loaded rounded
                    // when getTeamOrPlayer() is not 0 and unrounded when it is 0.
                    if (teamBean.getId().equals("-1")) {//更多
                        MethodBean.setViewWidthAndHeightRelativeLayout(imageView, style.find_style_60, style.find_style_60);
                        imageView.loadImageWithDefault("", R.drawable.more_2);
                        textView.setText("更多推荐");
                    } else {
                        MethodBean.setViewWidthAndHeightRelativeLayout(imageView, style.find_style_90, style.find_style_90);
                        textView.setText(teamBean.getName());
                        if (teamBean.getTeamOrPlayer() != 0) {
                            imageView.loadRoundImageWithDefault(teamBean.getLogo(), ConstantsBean.DEFEULT_ICON);
                        } else {
                            imageView.loadImageWithDefault(teamBean.getLogo(), ConstantsBean.DEFEULT_ICON);
                        }
                    }

                }
            }
        };
    }

    /**
     * 推荐专家
     */
    public BaseRecycleViewAdapter getRecommendExpertAdapter(Context context, final List<DisplayDatas> mList) {
        // Recommended-expert cells: a circular photo with a level badge, a win-streak label and an
        // unread-count bubble.
        return new BaseRecycleViewAdapter<DisplayDatas>(context, R.layout.item_recommend_expert, mList, true) {
            @Override
            public void convert(BaseViewHolder holder, DisplayDatas bean) {
                LRImageView imageView = holder.getView(R.id.column_img);

                LRTextView textView = holder.getView(R.id.column_text);
                MethodBean.setTextViewSize_26(textView);
                RelativeLayout rel = holder.getView(R.id.columMainLayout);
                LRTextView tv_count = holder.getView(R.id.tv_count);
                ImageView view_level = holder.getView(R.id.view_level);
                LRTextView lianhong_text = holder.getView(R.id.lianhong_text);
                // Sizes and margins are set before the null check, so even a row with no expert
                // gets the same geometry as the others.
                MethodBean.setLayoutSize(tv_count, style.DP_14, style.DP_14);
                tv_count.setPadding(0, 0, 0, style.DP_1);
                MethodBean.setLayoutSize(view_level, style.DP_15, style.DP_18);
                MethodBean.setTextViewSize_16(tv_count);
                MethodBean.setTextViewSize_22(lianhong_text);
                RelativeLayout columImage = holder.getView(R.id.columImage);
                MethodBean.setViewWidthAndHeightRelativeLayout(columImage, style.DP_45, style.DP_45);


                MethodBean.setViewMarginWithRelative(false, rel, 0, 0, 0, style.circle_style_34, 0, 0);


                if (bean == null || bean.getExpert() == null) {
                    return;
                }
                YuliaoExpertBean expert = bean.getExpert();

                // The cell width matches the team cells above: (WIDTH - 2 * circle_style_40) / 4.
                // All three badges are hidden first and shown below only when the expert's data
                // calls for them, so a reused cell loses badges from an earlier expert.
                MethodBean.setViewWidthAndHeightRelativeLayout(rel, (WxApplication.WIDTH - style.circle_style_40 * 2) / 4, 0);
                tv_count.setVisibility(View.GONE);
                view_level.setVisibility(View.GONE);
                lianhong_text.setVisibility(View.GONE);

                // An expert id of "-1" is the "more" entry, with the more_exp drawable, the text
                // "更多" and no badges.
                if (expert.getId().equals("-1")) {//更多
                    MethodBean.setViewWidthAndHeightRelativeLayout(imageView, style.DP_45, style.DP_45);
                    imageView.loadImageWithDefault("", R.drawable.more_exp);
                    textView.setText("更多");
                } else {
                    MethodBean.setViewWidthAndHeightRelativeLayout(imageView, style.DP_45, style.DP_45);
                    textView.setText(expert.getName());
                    // The photo is drawn as a circle with a DP_1 border in colour ededed, and
                    // DEFAULTE_USERICON is the default.
                    imageView.loadCircleWithBorder(expert.getPhoto(), ConstantsBean.DEFAULTE_USERICON, style.DP_1, ContextCompat.getColor(mContext, R.color.color_ededed));
                    // A danType above 0 shows the level badge, whose drawable
                    // MethodBean.getExpertLevelRes chooses from danType.
                    if (expert.getDanType() > 0) {
                        view_level.setVisibility(View.VISIBLE);
                        view_level.setImageResource(MethodBean.getExpertLevelRes(expert.getDanType()));
                    }
                    // A streak above 0 shows, for example, "5连红" for 5. A streak of 0 or less
                    // leaves the label hidden.
                    if (expert.getTipsConsecutiveHitCount() > 0) {
                        lianhong_text.setText(expert.getTipsConsecutiveHitCount() + "连红");
                        lianhong_text.setVisibility(View.VISIBLE);
                    }
                    // A new-content count above 99 shows "•••" in place of the number, so the
                    // small DP_14 bubble never holds three digits. A count of 12 shows "12", and 0
                    // leaves the bubble hidden.
                    if (expert.getTipsContentNewCount() > 0) {
                        if (expert.getTipsContentNewCount() > 99) {
                            tv_count.setText("•••");
                            MethodBean.setTextViewSize_16(tv_count);
                        } else {
                            tv_count.setText(String.valueOf(expert.getTipsContentNewCount()));
                        }
                        tv_count.setVisibility(View.VISIBLE);
                    }
                }

            }
        };
    }

    /**
     * 发现临近赛程的设配器
     */
    public BaseRecycleViewAdapter getExpertAdapter(Context context, final List<DisplayDatas> mNearList) {
        // Article rows with a title, a publish time formatted by MethodBean.allData4MatchDay, and
        // the author's name and avatar. The last row hides its divider line.
        return new BaseRecycleViewAdapter<DisplayDatas>(context, R.layout.find_expertitem, mNearList) {
            @Override
            public void convert(BaseViewHolder holder, final DisplayDatas bean) {
                LinearLayout expertIconLayout = holder.getView(R.id.expert_IconLayout);
                // Only the icon column's width is set, to data_style_120. The 0 passed for the
                // height is handled by MethodBean.
                MethodBean.setViewWidthAndHeightRelativeLayout(expertIconLayout, style.data_style_120, 0);
                LRTextView expert_line = holder.getView(R.id.find_expert_line);
                if (holder.getAdapterPosition() == mNearList.size() - 1) {
                    expert_line.setVisibility(View.GONE);
                }
                LRTextView exper_title = holder.getView(R.id.expertTitle);
                MethodBean.setTextViewSize_32(exper_title);
                exper_title.setText(bean.getTitle());

                LRTextView exper_time = holder.getView(R.id.expertTime);
                MethodBean.setTextViewSize_18(exper_time);
                exper_time.setText(MethodBean.allData4MatchDay(bean.getPubtime()));

                LRTextView expert_name = holder.getView(R.id.expertName);
                MethodBean.setTextViewSize_18(expert_name);
                LRImageView expert_img = holder.getView(R.id.expertIcon);
                // When the bean has no user, the name and avatar are not touched, so the views
                // keep what they showed before.
                if (bean.getUser() != null) {
                    expert_name.setText(bean.getUser().getNickname());
                    expert_img.loadRoundImageWithDefault(bean.getUser().getHeadImageUrl(), ConstantsBean.DEFEULT_ICON);
                }
            }
        };
    }

    /**
     * 头条特别关注
     */
    public BaseRecycleViewAdapter getFindSpecialAdapter(Context context, final List<IndexDataBean.DisplaytypeBean> mSpecialList) {
        // Special-topic groups. Each row has a clickable header and a nested non-scrolling
        // vertical list of the group's articles.
        return new BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean>(context, R.layout.find_special_item, mSpecialList, true) {
            // Holds the nested adapter built by the most recent convert call. The item click
            // handler reads this field when the click happens.
            private BaseRecycleViewAdapter sonAdapter;

            @Override
            public void convert(BaseViewHolder holder, final IndexDataBean.DisplaytypeBean dataBean) {
                RelativeLayout header = holder.getView(R.id.find_special_headerlayout);
                // The header height is style.getRealSize(40). The width argument 0 is handled by
                // MethodBean.
                MethodBean.setViewWidthAndHeightRelativeLayout(header, 0, style.getRealSize(40));
                header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The header opens SpecialTopicHomeActivity with the group's getGroupDate
                        // value, and only when that value is non-empty.
                        if (!TextUtils.isEmpty(dataBean.getGroupDate())) {
                            //跳转至专题页面
                            SpecialTopicHomeActivity.lauch(mContext, dataBean.getGroupDate());
                        }
                    }
                });
                LRTextView headerTitle = holder.getView(R.id.find_special_header_title_tv);
                MethodBean.setTextViewSize_32(headerTitle);

                headerTitle.setText(dataBean.getGoupName());
                MethodBean.setViewMarginWithRelative(true, headerTitle, 0, 0, style.data_style_26, 0, 0, 0);
                LRTextView header_more_tv = holder.getView(R.id.find_special_header_move_tv);
                MethodBean.setViewMarginWithRelative(true, header_more_tv, 0, 0, style.data_style_26, style.circle_style_40, 0, 0);
                MethodBean.setTextViewSize_20(header_more_tv);
                RecyclerView bodyRv = holder.getView(R.id.find_special_rv);
                MethodBean.setRvVerticalNoScroll(bodyRv, mContext);
                // A null or empty displayDatas list hides the nested list. Otherwise a new nested
                // adapter is built over the bean's own list, so click positions index that list.
                if (dataBean.getDisplayDatas() != null && dataBean.getDisplayDatas().size() > 0) {
                    bodyRv.setVisibility(View.VISIBLE);
                    sonAdapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.find_special_sonitem, dataBean.getDisplayDatas(), true) {
                        @Override
                        public void convert(BaseViewHolder holder, DisplayDatas bean) {
                            LRTextView title = holder.getView(R.id.find_special_sonitem_title_tv);
                            MethodBean.setTextViewSize_32(title);
                            MethodBean.setViewMarginWithRelative(false, title, 0, 0, style.data_style_26, 0, style.dip13, 0);
                            title.setText(bean.getTitle());

                            RelativeLayout dataLayout = holder.getView(R.id.find_special_sonitem_data_layout);
                            MethodBean.setViewMarginWithRelative(true, dataLayout, 0, 0, 0, style.detailpost_30, 0, style.detailpost_30);
                            LRImageView special_icon = holder.getView(R.id.find_special_sonitem_icon);
                            MethodBean.setViewWidthAndHeightRelativeLayout(special_icon, style.index_210, style.index_140);
                            special_icon.loadImageWithDefault(bean.getIconUrl(), ConstantsBean.DEFAULTE_IMAGE);
                            LRTextView special_address = holder.getView(R.id.find_special_sonitem_address);
                            MethodBean.setTextViewSize_18(special_address);
                            MethodBean.setViewMarginWithRelative(false, special_address, 0, 0, style.data_style_26, 0, 0, 0);

                            LRTextView special_comment = holder.getView(R.id.find_special_sonitem_comment);
                            MethodBean.setTextViewSize_18(special_comment);

                            LRImageView special_review = holder.getView(R.id.find_special_sonitem_review);

                            // The meta line is the content tag alone when there are no comments.
                            // Otherwise it adds two spaces and the count; for example, tag "足球"
                            // with 12 comments gives "足球  12评论".
                            if (bean.getCommentCount() == 0) {
                                special_address.setText(bean.getContentTag());
                            } else {
                                special_address.setText(bean.getContentTag() + "  " + bean.getCommentCount() + "评论");
                            }

                            LRImageView vedioPic = holder.getView(R.id.find_special_sonitem_vedioPic);
                            // An act value of 8 or 9 shows the vedioPic overlay. Other values make
                            // it INVISIBLE, so the layout keeps its space.
                            if (bean.getAct() == 8 || bean.getAct() == 9) {
                                vedioPic.setVisibility(View.VISIBLE);
                            } else {
                                vedioPic.setVisibility(View.INVISIBLE);
                            }
                        }
                    };

                    sonAdapter.setOnItemClickListener(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // OperationManagementTools.jumpToView gets the clicked item and the
                            // adapter. The row is then rebound at once, so its views show the bean
                            // as it stands after the jump.
                            OperationManagementTools.jumpToView(mContext, dataBean.getDisplayDatas().get(position), sonAdapter);
                            sonAdapter.notifyItemChanged(position);
                        }
                    });
                    bodyRv.setAdapter(sonAdapter);
                } else {
                    bodyRv.setVisibility(View.GONE);
                }

            }
        };
    }

    /**
     * 球员中间资料信息
     */
    public BaseRecycleViewAdapter<PlayerNewsBean> getPlayerNewsAdapter(Context context, final List<PlayerNewsBean> mNewsList) {
        // Player profile sections. The group name picks which of three views appears: HTML
        // honours, a basic-facts card, or a nested list of transfers or injuries.
        return new BaseRecycleViewAdapter<PlayerNewsBean>(context, R.layout.player_news, mNewsList, true) {
            @Override
            public void convert(BaseViewHolder holder, PlayerNewsBean bean) {
                LRTextView tvType = holder.getView(R.id.tvType);
                MethodBean.setTextViewSize_30(tvType);
                tvType.setText(bean.getGroupName());
                LRTextView tvLine = holder.getView(R.id.tvline);
                if (holder.getAdapterPosition() == mNewsList.size() - 1) {
                    tvLine.setVisibility(View.GONE);
                }
                HtmlTextView tvCourse = holder.getView(R.id.tvCourse);
                MethodBean.setTextViewSize_22(tvCourse);
                LinearLayout rlCourse = holder.getView(R.id.rlCourse);
                LRTextView tvTeamName = holder.getView(R.id.tvTeamName);
                MethodBean.setTextViewSize_26(tvTeamName);
                LRTextView tvShitNum = holder.getView(R.id.tvShitNum);
                MethodBean.setTextViewSize_24(tvShitNum);
                LRTextView tvHeight = holder.getView(R.id.tvHeight);
                MethodBean.setTextViewSize_24(tvHeight);
                LRTextView tvAddress = holder.getView(R.id.tvAddress);
                MethodBean.setTextViewSize_24(tvAddress);
                LRTextView tvWidget = holder.getView(R.id.tvWidget);
                MethodBean.setTextViewSize_24(tvWidget);
                LRTextView tvGuoji = holder.getView(R.id.tvGuoji);
                MethodBean.setTextViewSize_24(tvGuoji);
                RecyclerView rvNews = holder.getView(R.id.rvNews);
                MethodBean.setRvVerticalNoScroll(rvNews, mContext);
                // All three content views are hidden before any data is read, so each bind starts
                // from the same state and shows only the one section below.
                rlCourse.setVisibility(View.GONE);
                rvNews.setVisibility(View.GONE);
                tvCourse.setVisibility(View.GONE);
                boolean hasGroupData = bean.getGroupData() != null ? true : false;
                if (!hasGroupData) return;
                PlayerBean groupData = bean.getGroupData();
                if (groupData != null) {
                    int type = -1;
                    // Group names other than the four listed leave type at -1, so nothing is
                    // shown. getGroupName() must be non-null here, because a switch on a null
                    // String throws NullPointerException.
                    switch (bean.getGroupName()) {
                        case "荣誉":
                            type = 0;
                            break;
                        case "基本资料":
                            type = 1;
                            break;
                        case "转会":
                            type = 2;
                            break;
                        case "伤病":
                            type = 3;
                            break;
                    }
                    switch (type) {
                        case 0:
                            tvCourse.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(groupData.getHonor())) {
                                SharePreUtil sharePreUtil = new SharePreUtil(mContext);
                                // The honours text is converted before it is rendered. A stored
                                // textType of 2 uses ExpressionUtil.changeJ2F, and any other
                                // value, including the default 1, uses changeF2J. An empty honour
                                // hides the view again.
                                if (sharePreUtil.getValue("textType", 1) == 2) {
                                    tvCourse.setHtml(ExpressionUtil.changeJ2F(groupData.getHonor()), new HtmlHttpImageGetter(tvCourse));
                                } else {
                                    tvCourse.setHtml(ExpressionUtil.changeF2J(groupData.getHonor()), new HtmlHttpImageGetter(tvCourse));
                                }
                            } else {
                                tvCourse.setVisibility(View.GONE);
                            }
                            break;
                        case 1:
                            rlCourse.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(groupData.getClub())) {
                                tvTeamName.setText(groupData.getClub());
                            }
                            // "号" is added only when it is missing, so "10" becomes "10号" and
                            // "10号" stays as it is. An empty or null shirt number is set
                            // unchanged.
                            if (!TextUtils.isEmpty(groupData.getShirtNo()) && !groupData.getShirtNo().contains("号")) {
                                tvShitNum.setText(groupData.getShirtNo() + "号");
                            } else {
                                tvShitNum.setText(groupData.getShirtNo());
                            }
                            tvHeight.setText(groupData.getHeight());
                            // tvAddress receives the birthday, tvWidget the weight and tvGuoji the
                            // nationality, so these view names do not match their contents.
                            tvAddress.setText(groupData.getBirthday());
                            tvWidget.setText(groupData.getWeight());
                            tvGuoji.setText(groupData.getNationality());
                            break;
                        case 2:
                            // The transfer list is shown only when it is non-null and non-empty.
                            // The nested adapter is built new from this private factory on every
                            // bind.
                            if (groupData.getTransferList() != null) {
                                if (groupData.getTransferList().size() > 0) {
                                    rvNews.setVisibility(View.VISIBLE);
                                    rvNews.setAdapter(getPlayerNewsTransferAdapter(mContext, groupData.getTransferList()));
                                }
                            }

                            break;
                        case 3:
                            if (groupData.getInjuryList() != null) {
                                if (groupData.getInjuryList().size() > 0) {
                                    rvNews.setVisibility(View.VISIBLE);
                                    rvNews.setAdapter(getPlayerNewsInjuryAdapter(mContext, groupData.getInjuryList()));
                                }
                            }
                            break;
                    }

                }
            }
        };

    }

    /**
     * Injury rows: club name, injury name and date string. The rows reuse the tvTeamName, tvThing
     * and tvMoney ids, the same ids as in the transfer layout.
     */
    private BaseRecycleViewAdapter<PlayerNewsBean.InjuryList> getPlayerNewsInjuryAdapter(Context context, List<PlayerNewsBean.InjuryList> list) {
        return new BaseRecycleViewAdapter<PlayerNewsBean.InjuryList>(context, R.layout.news_injurylistlayout, list) {
            @Override
            public void convert(BaseViewHolder holder, PlayerNewsBean.InjuryList injuryList) {
                LRTextView tvName = holder.getView(R.id.tvTeamName);
                tvName.setText(injuryList.getClubName());

                LRTextView tvThing = holder.getView(R.id.tvThing);
                tvThing.setText(injuryList.getInjuryName());

                LRTextView tvMoney = holder.getView(R.id.tvMoney);
                tvMoney.setText(injuryList.getDateStr());
            }
        };
    }

    /**
     * Transfer rows: date, "from→to" teams, and the fee with a currency mark chosen by
     * getTranMoneyType.
     */
    private BaseRecycleViewAdapter<PlayerNewsBean.TransferBean> getPlayerNewsTransferAdapter(Context context, List<PlayerNewsBean.TransferBean> list) {
        return new BaseRecycleViewAdapter<PlayerNewsBean.TransferBean>(context, R.layout.news_transtlerlayout, list) {
            @Override
            public void convert(BaseViewHolder holder, PlayerNewsBean.TransferBean transferBean) {
                LRTextView tvTime = holder.getView(R.id.tvTime);
                tvTime.setText(transferBean.getTranDate());
                LRTextView tvthing = holder.getView(R.id.tvThing);
                tvthing.setText(transferBean.getFromTeam() + "→" + transferBean.getToTeam());
                LRTextView tvMoney = holder.getView(R.id.tvMoney);
                MethodBean.setTextViewSize_22(tvMoney);
                // The fee text is built in two steps. getTranMoney 500 with type 1 gives "转会(500W
                // €)", types 2, 3 and 4 append their own marks, and an unknown type gives "转会(500W
                // )".
                String transferText = "转会(" + transferBean.getTranMoney() + "W";
                switch (transferBean.getTranMoneyType()) {
                    case 1:
                        transferText += " €)";
                        break;
                    case 2:
                        transferText += " $)";
                        break;
                    case 3:
                        transferText += " \uffe1)";
                        break;
                    case 4:
                        transferText += " ￥)";
                        break;
                    default:
                        transferText += " )";
                        break;
                }
                tvMoney.setText(transferText);

            }
        };
    }

    //球队资料适配器
    public BaseRecycleViewAdapter<PlayerBottomDataBean.ItemListBean> getTeamDataAdapter(Context context, final List<PlayerBottomDataBean.ItemListBean> mItemListBean) {
        // Statistics rows: a date and club on the left, and a horizontal nested list of title and
        // value cells for that row.
        return new BaseRecycleViewAdapter<PlayerBottomDataBean.ItemListBean>(context, R.layout.playeritem, mItemListBean) {
            @Override
            public void convert(BaseViewHolder holder, PlayerBottomDataBean.ItemListBean itemListBean) {
                LRTextView tvDate = holder.getView(R.id.tv_year);
                LRTextView tvClub = holder.getView(R.id.tv_team);
                MethodBean.setTextViewSize_24(tvDate);
                MethodBean.setTextViewSize_24(tvClub);
                RecyclerView rvContent = holder.getView(R.id.ll_content);
                MethodBean.setRvHorizontal(rvContent, mContext);
                tvDate.setText(itemListBean.getDate());
                tvClub.setText(itemListBean.getClub());
                // Each stat cell is one seventh of the screen width, truncated; for example, 1080
                // / 7 = 154 px. It is computed once per outer bind and captured by the nested
                // adapter.
                final int w = WxApplication.WIDTH / 7;
                // The nested adapter is built on every outer bind, directly over the row's
                // getDataItemChildList.
                rvContent.setAdapter(new BaseRecycleViewAdapter<PlayerBottomDataBean.ItemListBean.DataItemChildListBean>(mContext, R.layout.playeritem_item, itemListBean.getDataItemChildList()) {
                    @Override
                    public void convert(BaseViewHolder holder, PlayerBottomDataBean.ItemListBean.DataItemChildListBean dataItemChildListBean) {
                        LRTextView tvTitle = holder.getView(R.id.tv_title);
                        tvTitle.setText("");
                        LRTextView tvValue = holder.getView(R.id.tv_value);
                        tvValue.setText("");
                        MethodBean.setTextViewSize_24(tvTitle);
                        MethodBean.setTextViewSize_24(tvValue);
                        tvTitle.setText(dataItemChildListBean.getTitle());
                        tvValue.setText(dataItemChildListBean.getValue());
                        // The item view's width is forced to w here, because the layout's own
                        // width is not used for these cells.
                        MethodBean.setLayoutSize(holder.itemView, w, 0);
                    }
                });
            }
        };
    }

    /**
     * 达人
     */
    public BaseRecycleViewAdapter<DisplayDatas> getAuthorListAdapter(Context context, final List<DisplayDatas> displayDatasList, boolean isMore) {
        // Card width for three cards across. In the isMore grid, (WIDTH - 2 * DP_13 - 2 * DP_8) /
        // 3 is used; the strip uses (WIDTH - DP_13 - 2 * DP_8 - DP_20) / 3. With WIDTH = 1080,
        // DP_13 = 39, DP_8 = 24 and DP_20 = 60, these give 954 / 3 = 318 and 933 / 3 = 311 px.
        final int w = isMore ? (WxApplication.WIDTH - style.DP_13 * 2 - style.DP_8 * 2) / 3 :
                (WxApplication.WIDTH - style.DP_13 - style.DP_8 * 2 - style.DP_20) / 3;

        return new BaseRecycleViewAdapter<DisplayDatas>(context, R.layout.top_anchor_list_item, displayDatasList) {
            @Override
            public void convert(final BaseViewHolder holder, final DisplayDatas displayDatas) {
                LRImageView imageView = holder.getView(R.id.ivStatus);
                MethodBean.setViewMarginWithRelative(true, imageView, style.DP_16, style.DP_16, -style.DP_10, 0, 0, 0);
                LRTextView mName = holder.getView(R.id.tv_name);
                LRTextView tv_des = holder.getView(R.id.tv_des);
                LRImageView iv_head = holder.getView(R.id.iv_head);
                final IconTextView tvUserIcon = holder.getView(R.id.tvUserIcon);
                final ImageView btnFollow = holder.getView(R.id.btn);

                MethodBean.setLayoutSize(iv_head, style.DP_48, style.DP_48);
                MethodBean.setLayoutSize(tvUserIcon, style.DP_48, style.DP_48);

                MethodBean.setLayoutMargin(holder.getView(R.id.ll_head), 0, style.DP_10, 0, style.DP_5);
                MethodBean.setTextViewSize_24(mName);

                MethodBean.setTextViewSize_20(tv_des);
                MethodBean.setLayoutMargin(tv_des, 0, style.DP_10, 0, style.DP_15);

                MethodBean.setLayoutSize(btnFollow, style.DP_58, style.DP_22);

                mName.setText(displayDatas.getTitle());
                tv_des.setText(displayDatas.getDesc());

                // Online users show the icon_living badge, loaded through LRImgLoadUtil. Offline
                // users have the badge removed from the layout.
                if (displayDatas.isOnline()) {
                    LRImgLoadUtil.loadLocal(imageView, R.drawable.icon_living);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }

                // The text avatar is hidden before the image load, so it appears only when the
                // load fails.
                tvUserIcon.setVisibility(View.GONE);

                //如果出现异常使用文字设配
                iv_head.loadCircleHeadWithListener(displayDatas.getIconUrl(), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        // The failure callback can arrive after the holder has moved or been
                        // reused. It therefore checks that the current position is within the list
                        // and reads the title at that position, not the captured bean. Returning
                        // false leaves Glide's own failure handling in place.
                        if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < displayDatasList.size()) {
                            tvUserIcon.setVisibility(View.VISIBLE);
                            tvUserIcon.setIconText26(displayDatasList.get(holder.getAdapterPosition()).getTitle());
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });


                // isFlow 1 shows the followed icon, and any other value shows the add-follow icon.
                if (displayDatas.getIsFlow() == 1) {
                    btnFollow.setImageResource(R.drawable.icon_guanzhu_2);
                } else {
                    btnFollow.setImageResource(R.drawable.icon_follow_add);
                }
                btnFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the constant 201, the user's id and the current follow state, so
                        // getUser() must be non-null. On success the bean's isFlow flips between 1
                        // and 0 and the icon follows it. A failure changes nothing.
                        OperationManagementTools.userFarouriteAction(mContext, displayDatas.getUser().getUserId(),
                                201, displayDatas.getIsFlow() == 1, "", new ActionCallBack() {
                                    @Override
                                    public void onSuccess(String msg) {
                                        if (displayDatas.getIsFlow() == 1) {
                                            displayDatas.setIsFlow(0);
                                            btnFollow.setImageResource(R.drawable.icon_follow_add);
                                        } else {
                                            btnFollow.setImageResource(R.drawable.icon_guanzhu_2);
                                            displayDatas.setIsFlow(1);
                                        }
                                    }

                                    @Override
                                    public void onFailed(String failMsg) {

                                    }
                                });
                    }
                });

                View rootView = holder.getView(R.id.rootView);
                // Each card is w wide and DP_149 tall, with DP_10 of side padding inside.
                MethodBean.setLayoutSize(rootView, w, style.DP_149);
                rootView.setPadding(style.DP_10, 0, style.DP_10, 0);
                // In the grid, the first three layout positions get DP_13 top margin, so only the
                // first row has space above it. The column, position % 3, picks the side margins:
                // column 0 gets DP_13 on the left, column 2 gets DP_13 on the right, and column 1
                // falls to the default case with DP_7 and DP_8. For example, position 4 is in
                // column 1 with a top margin of 0.
                if (isMore) {
                    int top = holder.getLayoutPosition() < 3 ? style.DP_13 : 0;
                    switch (holder.getLayoutPosition() % 3) {
                        case 0:
                            MethodBean.setLayoutMargin(rootView, style.DP_13, top, 0, style.DP_8);
                            break;
                        default:
                            MethodBean.setLayoutMargin(rootView, style.DP_7, top, style.DP_8, style.DP_8);
                            break;
                        case 2:
                            MethodBean.setLayoutMargin(rootView, 0, top, style.DP_13, style.DP_8);
                            break;
                    }
                } else {
                    // In the strip, the first card gets DP_13 on the left and DP_8 on the right,
                    // the last card gets DP_13 on the right, and the others get DP_8. A one-item
                    // list matches the first-card branch only.
                    if (holder.getLayoutPosition() == 0) {
                        MethodBean.setLayoutMargin(rootView, style.DP_13, 0, style.DP_8, 0);
                    } else if (holder.getLayoutPosition() == displayDatasList.size() - 1) {
                        MethodBean.setLayoutMargin(rootView, 0, 0, style.DP_13, 0);
                    } else {
                        MethodBean.setLayoutMargin(rootView, 0, 0, style.DP_8, 0);
                    }
                }
            }
        };
    }


}
