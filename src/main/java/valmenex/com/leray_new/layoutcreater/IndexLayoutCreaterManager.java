/*
 * Builds the RecyclerView adapters and view holders for a sports app's screens. It covers live
 * match detail (football events and legend, technical stats, substitutes, basketball quarter
 * scores, best players, player analysis), news and personal post lists, grouped search results,
 * comment threads, post bodies with text, images, GIFs and video, and team or player search hits.
 * Most factories are static and return anonymous BaseRecycleViewAdapter subclasses whose convert
 * binds one bean to one recycled row. Text sizes come from MethodBean_2 and pixel sizes from the
 * shared StyleNumbers instance `style`. The instance methods are reached through the lazy
 * singleton, and the comment adapter hands each comment's body to getDetailPostCommentAdapter,
 * which hands image grids to getCommentImageAdapter.
 */
package valmenex.com.leray_new.layoutcreater;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.utlis.ViewUtils;
import com.norrilin.nnleraylib.view.NaImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.AnalysisGigRightAdapter;
import valmenex.com.leray.adapter.RollViewHolder;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.match.CustomPicBean;
import com.norrilin.nnleraylib.bean.index.IconBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.SearchResultBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray.circle.activity.DataTeamActivity;
import valmenex.com.leray.find.activity.InputActivity;
import valmenex.com.leray.find.activity.PersonalPageActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.DetailReplyActivity;
import valmenex.com.leray.index.acticity.SearchBBListMoreActivity;
import valmenex.com.leray.index.acticity.SearchCircleMoreActivity;
import valmenex.com.leray.index.acticity.SearchNewsMoreActivity;
import valmenex.com.leray.index.acticity.SearchPlayerMoreActivity;
import valmenex.com.leray.index.acticity.SearchTeamMoreActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.NotificationUtils;
import com.norrilin.nnleraylib.utlis.ShareListener;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.view.MultiItemBaseRecycleViewAdapter;
import com.norrilin.nnleraylib.view.MultiItemTypeSupport;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.layoutcreater.adapter.DetailCommentMultiImageAdapter;
import valmenex.com.leray_new.layoutcreater.adapter.FishDynamicAdapter;
import valmenex.com.leray_new.layoutcreater.adapter.HeadlinesAdapter;
import valmenex.com.leray_new.layoutcreater.adapter.IndexHotsAdapter;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * Holds the adapter factories. The class keeps no per-screen state: all data comes in through the
 * parameters and is captured by the returned adapters and their listeners. The only shared values
 * are the singleton and the StyleNumbers sizes.
 */
public class IndexLayoutCreaterManager {

    /**
     * Created by the first getInstance call and then reused for the life of the process; the
     * private constructor leaves getInstance as the only way to get an instance.
     */
    private static IndexLayoutCreaterManager manager;
    /**
     * Codes for where a list is shown. IN_SEARCH is passed to HeadlinesAdapter by the search
     * adapter, and IN_PROSPECT is compared with the type argument of getCommentsAdapter to give
     * the first comment row its own look.
     */
    public final static int IN_INDEX = 1;
    public final static int IN_SEARCH = 2;
    public final static int IN_PROSPECT = 3;//视野
    public final static int IN_TEAM = 4;//球队
    /**
     * Read by every bind method for margins, widths and heights. It is taken once when the class
     * loads, so each adapter built here reads the same StyleNumbers object.
     */
    private static StyleNumbers style = StyleNumbers.getInstance();

    private IndexLayoutCreaterManager() {
    }

    /**
     * Returns the shared instance and creates it on first use. The static factories do not need
     * it; it serves the non-static methods such as getSearchResultAdapter, getCommentsAdapter and
     * getDetailPostContentAdapter.
     */
    public static IndexLayoutCreaterManager getInstance() {
        if (manager == null) {
            manager = new IndexLayoutCreaterManager();
        }
        return manager;
    }

    /**
     * Returns an adapter with one football match event per row. The home side is on the left and
     * the away side on the right, and affiliatedTeam decides which side an event fills. The list
     * is used as given, so later changes to it show only after the caller notifies the adapter.
     */
    public static BaseRecycleViewAdapter<LiveDetailDataBean.CompetetionSituationBean> getFootMatchResultAdapter(Context context, List<LiveDetailDataBean.CompetetionSituationBean> resultBeanList) {
        StyleNumbers.getInstance();
        return new BaseRecycleViewAdapter<LiveDetailDataBean.CompetetionSituationBean>(context, R.layout.item_livedetail_result, resultBeanList) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.CompetetionSituationBean resultBean) {
                // An event without a player model hides the whole row instead of showing an empty
                // time line.
                RelativeLayout mainLayout = (RelativeLayout) holder.getView(R.id.resultLayout);
                // A full event sets the row visible again, so a recycled holder that once showed an
                // empty event is shown when it is later bound to a full one.
                if(resultBean.getPlayerModel()==null){
                    mainLayout.setVisibility(View.GONE);
                }else {
                    mainLayout.setVisibility(View.VISIBLE);
                    TextView resultTime = (TextView) holder.getView(R.id.tvResultTime);
                    MethodBean_2.setTextViewSize_28(resultTime);
                    TextView leftName = (TextView) holder.getView(R.id.tvResultLeftName);
                    MethodBean_2.setTextViewSize_20(leftName);
                    TextView leftScore = (TextView) holder.getView(R.id.tvResultLeftScore);
                    MethodBean_2.setTextViewSize_22(leftScore);
                    TextView rightName = (TextView) holder.getView(R.id.tvResultRightName);
                    MethodBean_2.setTextViewSize_20(rightName);
                    TextView rightScore = (TextView) holder.getView(R.id.tvResultRightScore);
                    MethodBean_2.setTextViewSize_22(rightScore);
                    ImageView leftResut = (ImageView) holder.getView(R.id.ivResultLeftPic);
                    ImageView rightResult = (ImageView) holder.getView(R.id.ivResultRightPic);
                    // Only one side of a row is filled for each event, but the holder may last
                    // have shown an event for the other side. Clearing both icons and every text
                    // first stops a recycled row from showing both the new event and the old one.
                    leftResut.setImageDrawable(null);
                    rightResult.setImageDrawable(null);
                    //开始填充数据
                    resultTime.setText("");
                    leftName.setText("");
                    leftName.setText("");
                    leftScore.setText("");
                    rightName.setText("");
                    rightScore.setText("");

                    // The time gets a minute mark, so a situationTime of 45 is shown as "45'".
                    resultTime.setText(resultBean.getSituationTime() + "'");
                    // A value of 1 puts the player, score and icon on the left. Any other value,
                    // such as 0 or 2, puts them on the right.
                    if (resultBean.getAffiliatedTeam() != 1) {
                        if (resultBean.getPlayerModel() != null) {
                            rightName.setText(resultBean.getPlayerModel().getShowName());
                        }
                        rightScore.setText(resultBean.getScore());
                        setLiveType(resultBean.getSituation(), rightResult);
                    } else {
                        if (resultBean.getPlayerModel() != null) {
                            leftName.setText(resultBean.getPlayerModel().getShowName());
                        }
                        leftScore.setText(resultBean.getScore());
                        setLiveType(resultBean.getSituation(), leftResut);
                    }
                }
            }
        };
    }


    /**
     * Maps an event code to its icon. The image is cleared first, so a code with no case here (for
     * example 6 or 7) leaves the icon empty instead of keeping the icon from the view's last use.
     * The codes are 0 to 5 and 8, and 101 to 103.
     */
    private static void setLiveType(int situation, ImageView typeImage) {
        typeImage.setImageDrawable(null);
        switch (situation) {
            case 0:
                typeImage.setImageResource(R.drawable.live_goal);
                break;
            case 1:
                typeImage.setImageResource(R.drawable.live_penaltykick);
                break;
            case 2:
                typeImage.setImageResource(R.drawable.live_owngoal);
                break;
            case 3:
                typeImage.setImageResource(R.drawable.live_yellowcard);
                break;
            case 4:
                typeImage.setImageResource(R.drawable.live_recard);
                break;
            case 5:
                typeImage.setImageResource(R.drawable.live_punish);
                break;
            case 101:
                typeImage.setImageResource(R.drawable.live_swapin);
                break;
            case 102:
                typeImage.setImageResource(R.drawable.live_swapout);
                break;
            case 103:
                typeImage.setImageResource(R.drawable.live_zhugong);
                break;
            case 8:
                typeImage.setImageResource(R.drawable.live_fumble);
                break;
        }
    }

    /**
     * Builds the fixed legend that pairs each event icon with its label. It uses ten of the icons
     * setLiveType can show, in the order listed here, which is not the order of the codes. The
     * list is made fresh on each call, so every adapter owns its own copy.
     */
    public static BaseRecycleViewAdapter<CustomPicBean> getFootMatchResultTypeAdapter(Context context) {
        List<CustomPicBean> list = new ArrayList<>();
        list.add(new CustomPicBean(R.drawable.live_goal, "进球"));
        list.add(new CustomPicBean(R.drawable.live_owngoal, "乌龙球"));
        list.add(new CustomPicBean(R.drawable.live_penaltykick, "点球"));
        list.add(new CustomPicBean(R.drawable.live_zhugong, "助攻"));
        list.add(new CustomPicBean(R.drawable.live_fumble, "点失罚球"));
        list.add(new CustomPicBean(R.drawable.live_recard, "红牌"));
        list.add(new CustomPicBean(R.drawable.live_yellowcard, "黄牌"));
        list.add(new CustomPicBean(R.drawable.live_swapin, "换上"));
        list.add(new CustomPicBean(R.drawable.live_swapout, "换下"));
        list.add(new CustomPicBean(R.drawable.live_punish, "2黄换1红"));
        return new BaseRecycleViewAdapter<CustomPicBean>(context, R.layout.item_livedetail_matchtype, list, true) {
            @Override
            public void convert(BaseViewHolder holder, CustomPicBean picBean) {
                ImageView icon = (ImageView) holder.getView(R.id.ivLiveTypeIcon);
                TextView title = (TextView) holder.getView(R.id.ivLiveTypeTitle);
                MethodBean_2.setTextViewSize_18(title);
                // Puts a left gap of find_style_10 between the icon and the label. The margin is
                // applied on every bind, so a recycled row ends up the same as a new one.
                MethodBean.setViewMarginWithRelative(false, title, 0, 0, style.find_style_10, 0, 0, 0);
                icon.setImageResource(picBean.getPicResoue());
                title.setText(picBean.getPicTitle());
            }

        };
    }

    /**
     * Returns null when there are no stats, so the caller has to check for null before it sets the
     * result on a RecyclerView. A non-empty list gives one row per category, with the home value
     * on the left and the away value on the right.
     */
    public static BaseRecycleViewAdapter<LiveDetailDataBean.TeamTechnologyAnalysisBean> getTechnologAdapter(Context context, List<LiveDetailDataBean.TeamTechnologyAnalysisBean> technologyAnalysisBeanList) {
        if (technologyAnalysisBeanList == null || technologyAnalysisBeanList.size() == 0) {
            return null;
        }
        return new BaseRecycleViewAdapter<LiveDetailDataBean.TeamTechnologyAnalysisBean>(context, R.layout.technolog_layout, technologyAnalysisBeanList) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.TeamTechnologyAnalysisBean technologyAnalysisBean) {
                TextView technologName = (TextView) holder.getView(R.id.tvTechnologTitle);
                MethodBean_2.setTextViewSize_18(technologName);
                technologName.setText(technologyAnalysisBean.getTechnologyName());

                TextView homeScore = (TextView) holder.getView(R.id.tvHomeScore);
                // The home value gets a right margin and the away value a left margin, which keeps
                // the two numbers apart from the centred bars.
                MethodBean.setViewMarginWithRelative(true, homeScore, 0, 0, 0, 0, style.data_style_26, 0);
                MethodBean_2.setTextViewSize_22(homeScore);
                homeScore.setText(technologyAnalysisBean.getHomeTechnologyDes());

                TextView awayScore = (TextView) holder.getView(R.id.tvAwayScore);
                MethodBean.setViewMarginWithRelative(false, awayScore, 0, 0, style.index_comment_26, 0, 0, 0);
                MethodBean_2.setTextViewSize_22(awayScore);
                awayScore.setText(technologyAnalysisBean.getAwayTechnologyDes());
                RelativeLayout lineLayout = (RelativeLayout) holder.getView(R.id.llHomeLineLayout);
                // The two bar views are handed to the bean's setLinearLayout, so the bean decides
                // how the home and away bars are drawn for this row.
                technologyAnalysisBean.setLinearLayout(holder.getView(R.id.vHomeLine), holder.getView(R.id.vAwayLine));
            }
        };
    }


    /**
     * Home-side substitutes list: a player photo with a placeholder head image, the name, and the
     * shirt number and position joined by two spaces, for example "7  F" for shirt 7 and position
     * F.
     */
    public static BaseRecycleViewAdapter<TeamBean> getLiveLeftSubAdapter(Context context, List<TeamBean> leftSubList) {
        return new BaseRecycleViewAdapter<TeamBean>(context, R.layout.sub_home, leftSubList) {
            @Override
            public void convert(BaseViewHolder holder, TeamBean leftTeamBean) {
                NaImageView teamIcon = (NaImageView) holder.getView(R.id.ivSubHomeIcon);
                teamIcon.loadImageWithDefault(leftTeamBean.getLogo(), R.drawable.player_header, ScalingUtils.ScaleType.CENTER_INSIDE);
                TextView teamName = (TextView) holder.getView(R.id.tvSubHomeName);
                MethodBean_2.setTextViewSize_18(teamName);
                teamName.setText(leftTeamBean.getShowName());
                TextView teamPosition = (TextView) holder.getView(R.id.tvSubHomeWeizhi);
                MethodBean_2.setTextViewSize_18(teamPosition);
                teamPosition.setText(leftTeamBean.getShirtNo() + "  " + leftTeamBean.getPosition());
            }
        };
    }

    /**
     * Away-side twin of getLiveLeftSubAdapter. It is built the same way on the sub_away layout and
     * its own view ids, so the two teams can be laid out as mirror images.
     */
    public static BaseRecycleViewAdapter<TeamBean> getLiveRightSubAdapter(Context context, List<TeamBean> rightSubList) {
        return new BaseRecycleViewAdapter<TeamBean>(context, R.layout.sub_away, rightSubList) {
            @Override
            public void convert(BaseViewHolder holder, TeamBean rightTeamBean) {
                NaImageView teamIcon = (NaImageView) holder.getView(R.id.ivSubAwayIcon);
                teamIcon.loadImageWithDefault(rightTeamBean.getLogo(), R.drawable.player_header, ScalingUtils.ScaleType.CENTER_INSIDE);
                TextView teamName = (TextView) holder.getView(R.id.tvSubAwayName);
                MethodBean_2.setTextViewSize_18(teamName);
                teamName.setText(rightTeamBean.getShowName());

                TextView teamPosition = (TextView) holder.getView(R.id.tvSubAwayWeizhi);
                MethodBean_2.setTextViewSize_18(teamPosition);
                teamPosition.setText(rightTeamBean.getShirtNo() + "  " + rightTeamBean.getPosition());


            }
        };
    }


    /**
     * Returns an adapter with one basketball team per row and its period scores. The whole row is
     * given a fixed height and margins from StyleNumbers on every bind.
     */
    public static BaseRecycleViewAdapter<LiveDetailDataBean.CompetetionSituationBean> getBasketMatchResultAdapter(BaseActivity mActivity, List<LiveDetailDataBean.CompetetionSituationBean> scoreList) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.CompetetionSituationBean>(mActivity, R.layout.match_basket_result, scoreList, true) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.CompetetionSituationBean competetionSituationBean) {
                LinearLayout mainLayout = (LinearLayout) holder.getView(R.id.llBasketMatch);
                MethodBean.setViewMarginWithRelative(true, mainLayout, style.live_style_371, 0, 0, 0, style.find_style_28, style.index_20);
                TextView teamName = (TextView) holder.getView(R.id.tvTeamName);
                MethodBean_2.setTextViewSize_20(teamName);
                // The name is set only when the team model and its name are present; otherwise the
                // text view keeps what it showed before.
                if (competetionSituationBean.getTeamModel() != null && !TextUtils.isEmpty(competetionSituationBean.getTeamModel().getName())) {
                    teamName.setText(competetionSituationBean.getTeamModel().getName());
                }
                TextView textColor = (TextView) holder.getView(R.id.tvTextColor);
                // The first row gets a red colour bar and every later row a blue one, which sets
                // the top team apart from the others.
                if (holder.getAdapterPosition() == 0) {
                    textColor.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FF0000));
                } else {
                    textColor.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_50abff));
                }
                // The six score cells are filled only when the first inner list holds at least six
                // values (size > 5). With five values, for example, none of the cells are set on
                // this bind.
                if (competetionSituationBean.getLeagueMatchData() != null && competetionSituationBean.getLeagueMatchData().size() > 0
                        && competetionSituationBean.getLeagueMatchData().get(0) != null
                        && competetionSituationBean.getLeagueMatchData().get(0).size() > 5
                        ) {
                    List<String> score = competetionSituationBean.getLeagueMatchData().get(0);

                    holder.setText(R.id.tvScore_1, score.get(0));
                    holder.setText(R.id.tvScore_2, score.get(1));
                    holder.setText(R.id.tvScore_3, score.get(2));
                    holder.setText(R.id.tvScore_4, score.get(3));
                    holder.setText(R.id.tvScore_5, score.get(4));
                    holder.setText(R.id.tvScore_6, score.get(5));
                }
            }


        };
    }

    /**
     * Returns an adapter with one stat category per row, comparing the home and away best players:
     * the category name, both values, and each player's photo, name and shirt number.
     */
    public static BaseRecycleViewAdapter<LiveDetailDataBean.CourseBetter> getMotmAdapter(BaseActivity mActivity, List<LiveDetailDataBean.CourseBetter> betterList) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.CourseBetter>(mActivity, R.layout.motm_item, betterList) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.CourseBetter courseBetter) {
                TextView tvMotmType = (TextView) holder.getView(R.id.tvMotmType);
                MethodBean_2.setTextViewSize_22(tvMotmType);
                TextView tvMotmHome = (TextView) holder.getView(R.id.tvMotmHome);
                MethodBean_2.setTextViewSize_28(tvMotmHome);
                TextView tvMotmAway = (TextView) holder.getView(R.id.tvMotmAway);
                MethodBean_2.setTextViewSize_28(tvMotmAway);

                tvMotmType.setText(courseBetter.getTechnologyName());
                tvMotmHome.setText(courseBetter.getHomeTechnologyDes());
                tvMotmAway.setText(courseBetter.getAwayTechnologyDes());

                TextView homeName = (TextView) holder.getView(R.id.tvMotmHomeName);
                MethodBean_2.setTextViewSize_22(homeName);
                TextView homeNum = (TextView) holder.getView(R.id.tvMotmHomeNum);
                MethodBean_2.setTextViewSize_22(homeNum);
                TextView awayName = (TextView) holder.getView(R.id.tvMotmAwayName);
                MethodBean_2.setTextViewSize_22(awayName);
                TextView awayNum = (TextView) holder.getView(R.id.tvMotmAwayNum);
                MethodBean_2.setTextViewSize_22(awayNum);
                // Each side is filled only when its player is present. A null player leaves that
                // side's photo, name and number as they were last bound. Names are passed through
                // MethodBean_2.sqiltString with "·" as the separator.
                if (courseBetter.getHome() != null) {
                    NaImageView iconHome = (NaImageView) holder.getView(R.id.ivMotmHome);
                    iconHome.loadImageWithDefault(courseBetter.getHome().getLogo(), R.drawable.player_header, ScalingUtils.ScaleType.CENTER_CROP);
                    homeName.setText(MethodBean_2.sqiltString(courseBetter.getHome().getName(), "·"));
                    homeNum.setText(courseBetter.getHome().getShirtNo());
                }
                if (courseBetter.getAway() != null) {
                    NaImageView iconAway = (NaImageView) holder.getView(R.id.ivMotmAway);
                    iconAway.loadImageWithDefault(courseBetter.getAway().getLogo(), R.drawable.player_header, ScalingUtils.ScaleType.CENTER_CROP);
                    awayName.setText(MethodBean_2.sqiltString(courseBetter.getAway().getName(), "·"));
                    awayNum.setText(courseBetter.getAway().getShirtNo());
                }
            }
        };
    }

    /**
     * Returns an adapter with one team per row. Each row holds two nested lists: stat labels on
     * the left with a header row first, and the stat grid on the right built by
     * AnalysisGigRightAdapter. The playerAnalysisBean argument is shared by all rows and decides
     * whether the right-hand grid is attached.
     */
    public static BaseRecycleViewAdapter<LiveDetailDataBean.LivePlayerBean> getPlayerAnalysisAdapter(BaseActivity mActivity, List<LiveDetailDataBean.LivePlayerBean> soccerList, final LiveDetailDataBean.PlayerAnalyBean playerAnalysisBean) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.LivePlayerBean>(mActivity, R.layout.player_analysis, soccerList) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.LivePlayerBean livePlayerBean) {
                NaImageView playerIcon = (NaImageView) holder.getView(R.id.ivAnalysisIcon);
                View line = holder.getView(R.id.vAnalysisLine);
                // Rows after the first get a top margin on the icon and hide the divider line, so
                // only the first row shows the line above it.
                if (holder.getAdapterPosition() > 0) {
                    MethodBean.setViewMarginWithRelative(false, playerIcon, 0, 0, 0, style.detailpost_36, 0, 0);
                    line.setVisibility(View.INVISIBLE);
                }
                TextView playerName = (TextView) holder.getView(R.id.tvAnalysisName);
                MethodBean_2.setTextViewSize_24(playerName);
                if (livePlayerBean.getTeamModel() != null) {
                    playerIcon.loadRoundImageWithDefault(livePlayerBean.getTeamModel().getLogo(), R.drawable.player_header);
                    playerName.setText(livePlayerBean.getTeamModel().getName());
                }

                // The header goes at index 0 of a copy of the bean's list, so rebinding the same
                // row shows it once and leaves the bean's list as it was.
                if (livePlayerBean.getLeagueMatchLeftList() != null && !TextUtils.isEmpty(livePlayerBean.getLeagueMatchLeftHeader())) {
                    LiveDetailDataBean.LeagueMatchLeftListBean newLeftBean = new LiveDetailDataBean.LeagueMatchLeftListBean();
                    newLeftBean.setName(livePlayerBean.getLeagueMatchLeftHeader());
                    List<LiveDetailDataBean.LeagueMatchLeftListBean> leftList = new ArrayList<>(livePlayerBean.getLeagueMatchLeftList());
                    leftList.add(0, newLeftBean);
                    RecyclerView left_rv = (RecyclerView) holder.getView(R.id.rvAnalysisTab);
                    MethodBean.setRvVerticalNoScroll(left_rv, mContext);
                    // The nested label adapter styles index 0, the header added above, differently
                    // from the labels: it gets a bottom line and grey text, while each label gets
                    // a right-hand line, dark text and size 22.
                    left_rv.setAdapter(new BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchLeftListBean>(mContext, R.layout.analysis_left, leftList, true) {
                        @Override
                        public void convert(BaseViewHolder holder, LiveDetailDataBean.LeagueMatchLeftListBean leagueMatchLeftListBean) {
                            TextView left_content = (TextView) holder.getView(R.id.tvAnalysisLeftTab);
                            MethodBean_2.setTextViewSize_20(left_content);
                            if (holder.getAdapterPosition() == 0) {
                                holder.getView(R.id.vAnalysisBottomLine).setVisibility(View.VISIBLE);
                                holder.getView(R.id.vAnalysisRightLine).setVisibility(View.GONE);
                                left_content.setTextColor(ContextCompat.getColor(mContext, R.color.color_838383));
                            } else {
                                holder.getView(R.id.vAnalysisRightLine).setVisibility(View.VISIBLE);
                                holder.getView(R.id.vAnalysisBottomLine).setVisibility(View.GONE);
                                left_content.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                                MethodBean_2.setTextViewSize_22(left_content);
                            }
                            String name = leagueMatchLeftListBean.getName();
                            // Labels longer than six characters keep only the part after the last
                            // "·". For example "Aaaa·Bbbbbb" (11 characters) is shown as "Bbbbbb".
                            // A long label with no "·" splits into one piece and is shown whole.
                            if (leagueMatchLeftListBean.getName().length() > 6) {
                                String[] nameArry = name.split("·");
                                name = nameArry[nameArry.length - 1];
                            }
                            left_content.setText(name);
                        }
                    });
                }
                // dataList is filled but never used; the right adapter is given a copy of the
                // bean's right list.
                List<List<LiveDetailDataBean.PlayerStatBean>> dataList = new ArrayList<>();
                List<List<String>> rightList = livePlayerBean.getLeagueMatchRightList() == null ? null : new ArrayList<>(livePlayerBean.getLeagueMatchRightList());
                // The right-hand grid is attached only when analysis data was passed in. Without
                // it, the row's right RecyclerView keeps whatever adapter it had before.
                if (playerAnalysisBean != null) {
                    if (playerAnalysisBean.getH_Stat() != null)
                        dataList.add(playerAnalysisBean.getH_Stat());
                    if (playerAnalysisBean.getA_Stat() != null)
                        dataList.add(playerAnalysisBean.getA_Stat());
                    RecyclerView right_rv = (RecyclerView) holder.getView(R.id.rvAnalysis);
                    MethodBean.setRvVerticalNoScroll(right_rv, mContext);
                    right_rv.setAdapter(new AnalysisGigRightAdapter(mContext, rightList));
                }
                // This runs after the right adapter was created from the same copy, so like the
                // left header it is shown once per bind.
                if (rightList != null && livePlayerBean.getLeagueMatchRightHeader() != null) {
                    rightList.add(0, livePlayerBean.getLeagueMatchRightHeader());
                }
            }

        };
    }


    /**
     * Hands the match to NotificationUtils, which builds and posts the notification for this
     * activity.
     */
    public static void showNotification(BaseActivity mActivity, MatchBean currentBean) {
        NotificationUtils.getI(mActivity).sendNotification(currentBean);
    }


    /**
     * Returns an adapter for related news rows: a title, a comment count, a thumbnail with the
     * nodata image as placeholder, a fixed-size video badge, and tag chips built by
     * MethodBean.setIndexTags.
     */
    public static BaseRecycleViewAdapter<DisplayDatas> getAboutNewsAdapter(Activity mActivity, List<DisplayDatas> newsList) {
        return new BaseRecycleViewAdapter<DisplayDatas>(mActivity, R.layout.newslayout, newsList) {
            @Override
            public void convert(BaseViewHolder holder, final DisplayDatas dataBean) {
                RelativeLayout bottomLayout = (RelativeLayout) holder.getView(R.id.rlInformationBottom);
                MethodBean.setViewMarginWithRelative(true, bottomLayout, 0, StyleNumbers.getInstance().index_140, 0, 30, 26, 30);
                TextView newsTitle = (TextView) holder.getView(R.id.news_title);
                MethodBean_2.setTextViewSize_28(newsTitle);
                ImageView show = (ImageView) holder.getView(R.id.review);
                MethodBean.setItemReView(show, 0);
                TextView comment = (TextView) holder.getView(R.id.new_comment);
                MethodBean_2.setTextViewSize_18(comment);
                // The count is turned into text by concatenation. Passing the int straight to
                // setText would make Android treat it as a string resource id, so a count of 12
                // must become "12" first.
                comment.setText("" + dataBean.getCommentCount());
                holder.setText(R.id.news_title, dataBean.getTitle());
                NaImageView newsIcon = (NaImageView) holder.getView(R.id.news_icon);
                // The thumbnail is set to index_210 by index_140 with side margins from
                // StyleNumbers, so the image keeps the same size across devices.
                MethodBean.setViewMarginWithRelative(true, newsIcon, style.index_210, style.index_140, style.data_style_26, 30, style.data_style_26, 30);
                newsIcon.loadImageWithDefault(dataBean.getIconUrl(), R.drawable.nodata);
                NaImageView videoIcon = (NaImageView) holder.getView(R.id.ivVideoIcon);
                MethodBean.setViewWidthAndHeightRelativeLayout(videoIcon, style.index_70, style.index_70);
                LinearLayout mainLayout = (LinearLayout) holder.getView(R.id.llBigpicTag);
                MethodBean.setIndexTags(mainLayout, dataBean.getTags(), dataBean.getContentTag(), mContext);
            }
        };
    }


    /**
     * Returns an adapter with one personal post per row. Only the first DisplayDatas of each
     * display type is shown. A row whose list is null or empty, or whose first item is null, is
     * left as the recycled view last showed it.
     */
    public static BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean> getPersonPubAdapter(Activity activity, List<IndexDataBean.DisplaytypeBean> dataBeanList) {
        return new BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean>(activity, R.layout.personal_person_pub, dataBeanList) {
            @Override
            public void convert(BaseViewHolder holder, IndexDataBean.DisplaytypeBean displaytypeBean) {
                //开始填充数据
                if (displaytypeBean.getDisplayDatas() != null && displaytypeBean.getDisplayDatas().size() > 0 && displaytypeBean.getDisplayDatas().get(0) != null) {
                    final DisplayDatas displayData = displaytypeBean.getDisplayDatas().get(0);
                    TextView title = (TextView) holder.getView(R.id.tvPresonTitle);
                    MethodBean_2.setTextViewSize_28(title);
                    // Each text is blanked before it is set, so a null value from the bean still
                    // clears the recycled text.
                    title.setText("");
                    title.setText(displayData.getTitle());
                    TextView timeAndName = (TextView) holder.getView(R.id.tvPresonTime);
                    MethodBean_2.setTextViewSize_22(timeAndName);
                    timeAndName.setText("");
                    timeAndName.setText(displayData.getPubTimeStr());
                    TextView fromAddress = (TextView) holder.getView(R.id.tvPresonAddress);
                    MethodBean_2.setTextViewSize_22(fromAddress);
                    fromAddress.setText("");
                    fromAddress.setText(displayData.getSrcName());
                    LinearLayout mainLayout = (LinearLayout) holder.getView(R.id.llMainLayout);
                    mainLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // skipType starts at 0 and becomes 4 when the post has a source name.
                            // For example, a post with srcName "X" opens the detail screen with
                            // type 4, and one without a source name opens it with type 0.
                            int skipType = 0;
                            if (!TextUtils.isEmpty(displayData.getSrcName())) {
                                skipType = 4;
                            }
                            OperationManagementTools.skipDetailPostActivity(activity, displayData.getPubtime(), displayData.getContentid(), skipType);
                        }
                    });
                }
            }
        };
    }

    /**
     * Returns an adapter with one group per search category. Each row shows the group name, a
     * "more" link and the group's items in a nested HeadlinesAdapter. The adapter's mCurrent value
     * is passed on to both the "more" screens and the nested adapter.
     */
    public BaseRecycleViewAdapter getSearchResultAdapter(BaseActivity activity, List<SearchResultBean.GroupDataBean> searchBeanList) {


        return new BaseRecycleViewAdapter<SearchResultBean.GroupDataBean>(activity, R.layout.search_typelayout, searchBeanList, true) {
            @Override
            public void convert(BaseViewHolder holder, final SearchResultBean.GroupDataBean searchBean) {
                RelativeLayout moreLayout = (RelativeLayout) holder.getView(R.id.rlSearchMoreLayout);
                moreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The group key picks the screen that lists more results: news, forum
                        // posts, circles, users or teams/players. A key outside these five does
                        // nothing on click.
                        switch (searchBean.getGroupKey()) {
                            case "newslist":
                                SearchNewsMoreActivity.lauch(mContext, mCurrent);
                                break;
                            case "bbslist":
                                SearchBBListMoreActivity.lauch(mContext, mCurrent);
                                break;
                            case "circlelist":
                                SearchCircleMoreActivity.lauch(mContext, mCurrent);
                                break;
                            case "userlist":
                                SearchPlayerMoreActivity.lauch(mContext, mCurrent);
                                break;
                            case "teamplayer":
                                SearchTeamMoreActivity.lauch(mContext, mCurrent);
                                break;
                        }
                    }
                });
                LinearLayout mainLayout = (LinearLayout) holder.getView(R.id.llSearchMainLayout);
                TextView newsName = (TextView) holder.getView(R.id.tvSearchTitle);
                MethodBean_2.setTextViewSize_26(newsName);
                newsName.setText(searchBean.getGoupName());
                // Only the news and forum groups get a top margin on the "more" link; the other
                // three keys keep the layout's spacing.
                switch (searchBean.getGroupKey()) {
                    case "newslist":
                        MethodBean.setViewMarginWithLinear(false, moreLayout, 0, 0, 0, style.data_style_24, 0, 0);
                        break;
                    case "bbslist":
                        MethodBean.setViewMarginWithLinear(false, moreLayout, 0, 0, 0, style.data_style_24, 0, 0);
                        break;
                    case "circlelist":

                        break;
                    case "userlist":

                        break;
                    case "teamplayer":

                        break;
                }
                mainLayout.setVisibility(View.VISIBLE);
                RecyclerView rv = (RecyclerView) holder.getView(R.id.rvSearchItem);
                MethodBean.setRvVerticalNoScroll(rv, mContext);
                // Each group's items are shown by a HeadlinesAdapter created in search mode
                // (IN_SEARCH, no tab data), and it is told the current search so it can use it
                // when binding.
                HeadlinesAdapter adapter = new HeadlinesAdapter(mContext, searchBean.getList(), rv, IN_SEARCH, null, true);
                adapter.setCurrentSearch(mCurrent);
                rv.setAdapter(adapter);
            }
        };
    }


    /**
     * Picks the adapter for an index tab from its target id. Id 1 gives a HeadlinesAdapter and ids
     * 2, 4 and 5 give an IndexHotsAdapter that is told which id it serves. Any other id, such as
     * 3, returns null, so callers must handle a missing adapter.
     */
    public RecyclerView.Adapter getIndexContentAdapter(Context context, List<IndexDataBean.DisplaytypeBean> dataList, int newTargetIdT, RecyclerView rv, IndexTabsBean.DataBean data, boolean isSearch, int myPosition) {
        RecyclerView.Adapter mAdapter = null;
        switch (newTargetIdT) {
            case 1:
                mAdapter = new HeadlinesAdapter(context, dataList, rv, myPosition, data, isSearch);
                break;
            case 2:
            case 4:
            case 5:
                mAdapter = new IndexHotsAdapter(context, dataList, newTargetIdT, myPosition);
                break;
        }
        return mAdapter;
    }


    /**
     * Wraps the list in a FishDynamicAdapter; no other setup is done here.
     */
    public RecyclerView.Adapter getFishCircleContentAdapter(Context context, List<IndexDataBean.DisplaytypeBean> dataList) {
        return new FishDynamicAdapter(context, dataList);
    }


    /**
     * Creates the view holder for one index item type by pairing a layout with an IndexHotsAdapter
     * holder class, or a RollViewHolder for type 1. Types 8 and 9 both get
     * VideoInformationViewHolder. Type 23 and any unknown type fall to the default video holder,
     * so the method returns a holder for every viewType.
     */
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, Context context, int myPosition) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        // viewType is the display type code of an index list item
        switch (viewType) {
            case 1:
                // View.inflate with a null root does not apply the item root's layout_width and
                // layout_height from the layout file, because those need a parent to be resolved.
                view = View.inflate(parent.getContext(), R.layout.lunbotu_layout, null);
                viewHolder = new RollViewHolder(context, view, myPosition);
                break;
            case 2:
                view = View.inflate(parent.getContext(), R.layout.index_menulayout, null);
                viewHolder = new IndexHotsAdapter.ItemMenuViewHolder(view, context);
                break;
            case 3:
                view = View.inflate(parent.getContext(), R.layout.index_videolayout, null);
                viewHolder = new IndexHotsAdapter.VideoViewHolder(view, context);
                break;
            case 4:
                view = View.inflate(parent.getContext(), R.layout.index_information, null);
                viewHolder = new IndexHotsAdapter.InformationViewHolder(view, context);
                break;
            case 5:
                view = View.inflate(parent.getContext(), R.layout.index_videolayout, null);
                viewHolder = new IndexHotsAdapter.BigAdverViewHolder(view, context);
                break;
            case 6:
                view = View.inflate(parent.getContext(), R.layout.index_videolayout, null);
                viewHolder = new IndexHotsAdapter.MatchAdverViewHolder(view, context);
                break;
            case 7:
                view = View.inflate(parent.getContext(), R.layout.index_videolayout, null);
                viewHolder = new IndexHotsAdapter.SingLemapViewHolder(view, context);
                break;
            case 8:
                view = View.inflate(parent.getContext(), R.layout.index_information, null);
                viewHolder = new IndexHotsAdapter.VideoInformationViewHolder(view, context);
                break;
            case 9:
                view = View.inflate(parent.getContext(), R.layout.index_information, null);
                viewHolder = new IndexHotsAdapter.VideoInformationViewHolder(view, context);
                break;
            case 10:
                view = View.inflate(parent.getContext(), R.layout.index_videolayout, null);
                viewHolder = new IndexHotsAdapter.BigpicViewHolder(view, context);
                break;
            case 11:
                view = View.inflate(parent.getContext(), R.layout.answer_item, null);
                viewHolder = new IndexHotsAdapter.Q_AListViewHolder(view, context);
                break;
            case 12:
                view = View.inflate(parent.getContext(), R.layout.index_information, null);
                viewHolder = new IndexHotsAdapter.Q_AViewHolder(view, context);
                break;
            case 13:
                view = View.inflate(parent.getContext(), R.layout.columnlayout, null);
                viewHolder = new IndexHotsAdapter.SpecialViewHolderOne(view, context);
                break;
            case 14:
                view = View.inflate(parent.getContext(), R.layout.columnlayout_two, null);
                viewHolder = new IndexHotsAdapter.SpecialViewHolderTwo(view, context);
                break;
            case 15:
                view = View.inflate(parent.getContext(), R.layout.index_videolayout, null);
                viewHolder = new IndexHotsAdapter.SpecialcolumnViewHolder(view, context);
                break;
            case 16:
                view = View.inflate(parent.getContext(), R.layout.index_videolayout, null);
                viewHolder = new IndexHotsAdapter.VideoSpeciaViewHolder(view, context);
                break;
            case 17:
                view = View.inflate(parent.getContext(), R.layout.index_videolayout, null);
                viewHolder = new IndexHotsAdapter.EquipmentViewHolder(view, context);
                break;
            case 18:
                view = View.inflate(parent.getContext(), R.layout.index_videolayout, null);
                viewHolder = new IndexHotsAdapter.EquipmentListViewHolder(view, context);
                break;
            case 19:
                view = View.inflate(parent.getContext(), R.layout.index_information, null);
                viewHolder = new IndexHotsAdapter.SmallPicViewHolder(view, context);
                break;
            case 20:
                view = View.inflate(parent.getContext(), R.layout.index_videolayout, null);
                viewHolder = new IndexHotsAdapter.MatchPicAverViewHolder(view, context);
                break;
            case 21:
                view = View.inflate(parent.getContext(), R.layout.index_videolayout, null);
                viewHolder = new IndexHotsAdapter.PicViewHolder(view, context);
                break;
            case 22:
                view = View.inflate(parent.getContext(), R.layout.menulayout, null);
                viewHolder = new IndexHotsAdapter.ViewHolder(view, context);
                break;
            case 24:
                view = View.inflate(parent.getContext(), R.layout.index_videolayout, null);
                viewHolder = new IndexHotsAdapter.TransferHolder(view, context);
                break;
            default:
                view = View.inflate(parent.getContext(), R.layout.index_videolayout, null);
                viewHolder = new IndexHotsAdapter.VideoViewHolder(view, context);
                break;
        }
        return viewHolder;
    }


    /**
     * Shows a bottom sheet listing clickList, without a title, and uses flag to decide what a tap
     * does. With flag 1 any tap dismisses the sheet, and positions 0 to 3 also show a toast. With
     * flag 2, position 1 opens a second sheet with four fixed choices and flag 1, and other
     * positions just dismiss. Any other flag dismisses on every tap.
     */
    public static void showPopupWindow(final Context context, final List<String> clickList, final View currentView, final int flag) {
        final CustomPopupWindow popup = new CustomPopupWindow(context, R.layout.layout_custompop);
        View titleView = popup.getView(R.id.tvPopupTitle);
        View firstDevide = popup.getView(R.id.tvFirstDevider);
        titleView.setVisibility(View.GONE);
        firstDevide.setVisibility(View.GONE);
        BaseRecycleViewAdapter<String> adapter = new BaseRecycleViewAdapter<String>(context, R.layout.item_custompopup, clickList) {
            @Override
            public void convert(BaseViewHolder holder, String s) {
                // The last row drops its divider and gets rounded bottom corners, and the first
                // row gets rounded top corners. With a one-item list, position 0 is also size - 1,
                // so only the bottom-rounded branch runs.
                if (holder.getAdapterPosition() == clickList.size() - 1) {
                    holder.getView(R.id.tvDividerLine).setVisibility(View.GONE);
                    holder.getView(R.id.llPopupItem).setBackgroundResource(R.drawable.bg_white_bottom_radius);
                } else if (holder.getAdapterPosition() == 0) {
                    holder.getView(R.id.llPopupItem).setBackgroundResource(R.drawable.bg_white_up_radius);
                }
                holder.setText(R.id.tvPopupContent, s);
            }
        };
        RecyclerView content = (RecyclerView) popup.getView(R.id.rvPopupContent);
        MethodBean.setRvVertical(content, context);
        content.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (flag) {
                    case 1:
                        switch (position) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                Toast.makeText(context, "举报成功", Toast.LENGTH_SHORT).show();
                                popup.dismiss();
                                return;
                        }
                        popup.dismiss();
                        return;
                    case 2:
                        switch (position) {
                            case 1:
                                List<String> clickList = new ArrayList<>();
                                clickList.add("色情");
                                clickList.add("广告、推销");
                                clickList.add("不友善");
                                clickList.add("其他");
                                // The follow-up sheet is built from the same anchor view and
                                // opened before this one is dismissed. Its four-item list hides
                                // this method's clickList parameter inside this case.
                                showPopupWindow(context, clickList, currentView, 1);
                                popup.dismiss();
                                return;
                        }
                        popup.dismiss();
                        return;
                }
                popup.dismiss();
            }
        });
        popup.setClickDismiss(R.id.tvPopupCancel);
        popup.showAtLocation(currentView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Returns an adapter with one comment per row: the author, a team badge, an identity badge,
     * the like count and toggle, a reply count link, the time, and the comment body in a nested
     * multi-type list. contentID and pubTime identify the post for like and reply requests. type
     * set to IN_PROSPECT changes how the first row looks.
     */
    public BaseRecycleViewAdapter<IndexDetailComent> getCommentsAdapter(final Context context, List<IndexDetailComent> commentsBeanList, final String contentID, final String pubTime, int type) {
        return new BaseRecycleViewAdapter<IndexDetailComent>(context, R.layout.hotcommentlayout, commentsBeanList) {

            @Override
            public void convert(final BaseViewHolder holder, final IndexDetailComent hotCommentsListBean) {
                // A fresh CommentHolder is built on every bind. The listeners set below close over
                // it, so each binding works on its own bean, its own views and its own lazily
                // built popup.
                CommentHolder subHolder = new CommentHolder();
                holder.setSubHolder(holder);
                subHolder.dataBean = hotCommentsListBean;
                subHolder.indexPos = holder.getAdapterPosition();
                // In IN_PROSPECT mode the first row gets a white background and never shows the
                // reply bar. Every other row shows the bar only when the comment has replies, for
                // example "共3人回复>" for three replies.
                if (type == IN_PROSPECT) {//视野详情
                    if (holder.getAdapterPosition() == 0) {
                        holder.getView(R.id.llRoot).setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        holder.getView(R.id.comment_layout).setVisibility(View.GONE);
                    } else {
                        if (hotCommentsListBean.getAnswerCount() > 0) {
                            holder.getView(R.id.comment_layout).setBackgroundColor(ContextCompat.getColor(context, R.color.f8f8f8));
                            holder.getView(R.id.comment_layout).setVisibility(View.VISIBLE);
                            TextView comment_reply = (TextView) holder.getView(R.id.comment_reply);
                            MethodBean_2.setTextViewSize_24(comment_reply);
                            comment_reply.setText("共" + hotCommentsListBean.getAnswerCount() + "人回复>");
                        } else {
                            holder.getView(R.id.comment_layout).setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (hotCommentsListBean.getAnswerCount() > 0) {
                        holder.getView(R.id.comment_layout).setBackgroundColor(ContextCompat.getColor(context, R.color.f8f8f8));
                        holder.getView(R.id.comment_layout).setVisibility(View.VISIBLE);
                        TextView comment_reply = (TextView) holder.getView(R.id.comment_reply);
                        MethodBean_2.setTextViewSize_24(comment_reply);
                        comment_reply.setText("共" + hotCommentsListBean.getAnswerCount() + "人回复>");
                    } else {
                        holder.getView(R.id.comment_layout).setVisibility(View.GONE);
                    }
                }
                LinearLayout likeLayout = ((LinearLayout) holder.getView(R.id.llLike));
                subHolder.ivLike = (NaImageView) holder.getView(R.id.ivLike);
                subHolder.tvLike = (TextView) holder.getView(R.id.goodtvshow);
                MethodBean_2.setTextViewSize_18(subHolder.tvLike);
                // The int count is concatenated into a string because setText(int) would look it
                // up as a resource id.
                subHolder.tvLike.setText("" + hotCommentsListBean.getLikeCount());
                subHolder.pbLike = (ProgressBar) holder.getView(R.id.pbLike);
                subHolder.ivHome = (NaImageView) holder.getView(R.id.ivHomeTeam);
                subHolder.ivShenFen = (ImageView) holder.getView(R.id.ivZhuanjia);
                TextView userName = (TextView) holder.getView(R.id.user_name);
                MethodBean_2.setTextViewSize_20(userName);
                userName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hotCommentsListBean != null) {
                            if (hotCommentsListBean.getUser() != null)
                                PersonalPageActivity.lauch(mContext, hotCommentsListBean.getUser().getUserId());
                        }
                    }
                });
                if (subHolder.dataBean.getUser() != null) {
                    UserBean dataBeanUser = subHolder.dataBean.getUser();
                    userName.setText(dataBeanUser.getNickName());
                    if (subHolder.dataBean.getUser().getHomeTeam() != null) {
                        TeamBean team = dataBeanUser.getHomeTeam();
                        subHolder.ivHome.loadImageQuickly(team.getLogo());
                    }
                    subHolder.ivShenFen.setImageDrawable(null);
                    // User type 1 and 2 each pick a badge image. The badge is cleared just before,
                    // so any other type shows none.
                    switch (dataBeanUser.getUserType()) {
                        case 1:
                            subHolder.ivShenFen.setImageResource(R.drawable.shiming);
                            break;
                        case 2:
                            subHolder.ivShenFen.setImageResource(R.drawable.zhuanjiarenzheng);
                            break;
                    }
                }
                // A liked comment shows the filled thumb and an unliked one the outline. An empty
                // URL makes loadImageWithDefault show the drawable given with it.
                if (hotCommentsListBean.getIsLike() == 1) {
                    subHolder.ivLike.loadImageWithDefault("", R.drawable.good_hover1);
                } else {
                    subHolder.ivLike.loadImageWithDefault("", R.drawable.good);
                }
                likeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A logged-in tap swaps the thumb for a progress bar until the like
                        // request answers. Both callbacks swap them back, so a tap ends in one of
                        // the two states.
                        if (UserDataManager.isLogin()) {
                            subHolder.pbLike.setVisibility(View.VISIBLE);
                            subHolder.ivLike.setVisibility(View.GONE);
                            OperationManagementTools.clickLike(mContext, contentID, hotCommentsListBean.getPublishDate(), hotCommentsListBean.getId(), new ActionCallBack() {
                                @Override
                                public void onSuccess(String content) {
                                    subHolder.pbLike.setVisibility(View.GONE);
                                    subHolder.ivLike.setVisibility(View.VISIBLE);
                                    // The toggle is applied locally from the state before the
                                    // request. For example, an unliked comment with 5 likes
                                    // becomes liked with 6, and a second tap brings it back to
                                    // unliked with 5.
                                    if (hotCommentsListBean.getIsLike() == 0) {
                                        hotCommentsListBean.setIsLike(1);
                                        hotCommentsListBean.setLikeCount(hotCommentsListBean.getLikeCount() + 1);
                                        subHolder.tvLike.setText("" + hotCommentsListBean.getLikeCount());
                                        subHolder.ivLike.loadImageWithDefault("", R.drawable.good_hover1);
                                    } else {
                                        hotCommentsListBean.setIsLike(0);
                                        hotCommentsListBean.setLikeCount(hotCommentsListBean.getLikeCount() - 1);
                                        subHolder.tvLike.setText("" + hotCommentsListBean.getLikeCount());
                                        subHolder.ivLike.loadImageWithDefault("", R.drawable.good);
                                    }
                                    // Rebinds the row so convert runs again with the updated bean.
                                    // The position is read from the holder when the callback
                                    // fires, not when the tap happened.
                                    notifyItemChanged(holder.getAdapterPosition());
                                }

                                @Override
                                public void onFailed(String content) {
                                    subHolder.pbLike.setVisibility(View.GONE);
                                    subHolder.ivLike.setVisibility(View.VISIBLE);
                                    Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            // A logged-out tap only hides the progress bar and asks the user to
                            // log in through OperationManagementTools.noticeLogin. No request is
                            // sent.
                            subHolder.pbLike.setVisibility(View.GONE);
                            OperationManagementTools.noticeLogin(mContext);
                        }
                    }
                });
                RecyclerView rvContent = (RecyclerView) holder.getView(R.id.rvCommentContent);
                // The comment body is a nested multi-type list. It gets this holder's itemClick,
                // so tapping a text block opens the same action popup as tapping the row.
                MultiItemBaseRecycleViewAdapter adapter = getDetailPostCommentAdapter(context, hotCommentsListBean.getContentDatas(), subHolder.itemClick);
                MethodBean.setRvVerticalNoScroll(rvContent, context);
                rvContent.setAdapter(adapter);
                holder.getView(R.id.llRoot).setOnClickListener(subHolder.itemClick);
                holder.setText(R.id.goodtvshow, "" + hotCommentsListBean.getLikeCount());
                TextView time = (TextView) holder.getView(R.id.time);
                MethodBean_2.setTextViewSize_18(time);
                // The post date is formatted by MethodBean.reDateToStr using its format code 34.
                time.setText(MethodBean.reDateToStr(hotCommentsListBean.getPostdate(), 34));

                holder.getView(R.id.comment_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reply link opens the reply thread only when there are replies. With
                        // zero replies the bar is hidden, and a tap does nothing.
                        if (hotCommentsListBean.getAnswerCount() > 0) {
                            DetailReplyActivity.lauch(mContext, hotCommentsListBean, contentID, pubTime);
                        }
                    }
                });
                NaImageView ivIcon = (NaImageView) holder.getView(R.id.user_icon);
                ivIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hotCommentsListBean != null) {
                            if (hotCommentsListBean.getUser() != null)
                                PersonalPageActivity.lauch(mContext, hotCommentsListBean.getUser().getUserId());
                        }
                    }
                });
                // The avatar is loaded only when the user has a non-empty head image URL.
                // Otherwise the view keeps its previous image.
                if (hotCommentsListBean.getUser() != null && !TextUtils.isEmpty(hotCommentsListBean.getUser().getHeadImageUrl())) {
                    ivIcon.loadRoundImageWithDefault(hotCommentsListBean.getUser().getHeadImageUrl(), R.drawable.default_head);
                }
            }

            // Per-binding state for one comment row: the bean, its position, the like views, and
            // the action popup that itemClick creates on first use and reuses afterwards.
            class CommentHolder {
                public ProgressBar pbLike;
                public IndexDetailComent dataBean;
                public TextView tvLike;
                public NaImageView ivHome;
                public ImageView ivShenFen;
                public NaImageView ivLike;
                public CustomPopupWindow popupWindow;
                public int indexPos = 0;
                /**
                 * Opens a like, reply and report popup above the tapped view. It acts only when
                 * the first content block of the comment is text (type 1), which also means the
                 * comment must have at least one content block. The popup is bound to the current
                 * bean and position before it is shown.
                 */
                public View.OnClickListener itemClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBean != null) {
                            if (dataBean.getContentDatas().get(0).getType() == 1) {
                                if (popupWindow == null) {
                                    View view = View.inflate(context, R.layout.layout_like_popup, null);
                                    // Measuring with 0 for both specs uses
                                    // MeasureSpec.UNSPECIFIED, so the view takes its own wanted
                                    // size. The popup size itself is set to calWidth(300) by
                                    // calWidth(90).
                                    view.measure(0, 0);
                                    v.getMeasuredHeight();
                                    popupWindow = new CustomPopupWindow(view, MethodBean.calWidth(300), MethodBean.calWidth(90), true);
                                    popupWindow.setOutsideTouchable(true);
                                    popupWindow.setFocusable(true);
                                    view.setBackgroundResource(R.drawable.like_popup_bg);
                                }
                                popupWindow.setDataBean(dataBean);
                                popupWindow.setIndexPos(indexPos);
                                // If the popup is already open it is closed first, so the next
                                // showAtLocation can place it again at the newly tapped view.
                                if (popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }


                                // The three action listeners are set again on every tap. Each one
                                // reads the bean from the popup, so it acts on the comment the
                                // popup was last bound to.
                                TextView like = (TextView) popupWindow.getView(R.id.tvLike);
                                like.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popupWindow.dismiss();
                                        final IndexDetailComent popupComment = popupWindow.getDataBean();
                                        if (popupComment == null) {
                                            return;
                                        }
                                        // Two checks guard the like. If there is no stored user
                                        // data, or if isLogin is false, the user is asked to log
                                        // in instead of sending a request.
                                        if (UserDataManager.getInstance().getUserData((BaseActivity) context) == null) {
                                            OperationManagementTools.noticeLogin(context);
                                        } else {
                                            if (UserDataManager.isLogin()) {
                                                pbLike.setVisibility(View.VISIBLE);
                                                ivLike.setVisibility(View.GONE);
                                                OperationManagementTools.clickLike(mContext, contentID, popupComment.getPublishDate(), popupComment.getId(), new ActionCallBack() {
                                                    @Override
                                                    public void onSuccess(String content) {
                                                        pbLike.setVisibility(View.GONE);
                                                        ivLike.setVisibility(View.VISIBLE);
                                                        // This uses the same local toggle as the row's own
                                                        // like button. For example, isLike 0 with 2 likes
                                                        // becomes isLike 1 with 3, and then the stored row
                                                        // position is rebound.
                                                        if (popupComment.getIsLike() == 0) {
                                                            popupComment.setIsLike(1);
                                                            popupComment.setLikeCount(popupComment.getLikeCount() + 1);
                                                            tvLike.setText("" + popupComment.getLikeCount());
                                                            ivLike.loadImageWithDefault("", R.drawable.good_hover1);
                                                        } else {
                                                            popupComment.setIsLike(0);
                                                            popupComment.setLikeCount(popupComment.getLikeCount() - 1);
                                                            tvLike.setText("" + popupComment.getLikeCount());
                                                            ivLike.loadImageWithDefault("", R.drawable.good);
                                                        }
                                                        notifyItemChanged(popupWindow.getIndexPos());
                                                    }

                                                    @Override
                                                    public void onFailed(String content) {
                                                        pbLike.setVisibility(View.GONE);
                                                        ivLike.setVisibility(View.VISIBLE);
                                                        Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
                                                    }
                                                });

                                            } else {
                                                pbLike.setVisibility(View.GONE);
                                                OperationManagementTools.noticeLogin(mContext);
                                            }

                                        }
                                    }
                                });

                                TextView reply = (TextView) popupWindow.getView(R.id.tvReply);
                                reply.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popupWindow.dismiss();
                                        if (!UserDataManager.isLogin())
                                            OperationManagementTools.noticeLogin(context);
                                        else {
                                            // The reply screen is opened for a result from the
                                            // hosting activity. It gets the post's content id, the
                                            // publish time and this comment's id, and it expects
                                            // context to be a BaseActivity.
                                            InputActivity.lauchCommentForResult((BaseActivity) context, 3, contentID, pubTime, popupWindow.getDataBean().getId(), 21);
                                        }
                                    }

                                });

                                TextView report = (TextView) popupWindow.getView(R.id.tvReport);
                                report.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Report closes the popup and shows a toast through the
                                        // hosting BaseActivity. No request is sent from here.
                                        popupWindow.dismiss();
                                        ((BaseActivity) context).showToast("举报成功");
                                    }

                                });
                                int[] loc = new int[2];
                                v.getLocationOnScreen(loc);
                                // The x offset is screen width / 2 - calWidth(150), which is half
                                // the popup's width, so the popup is centred across the screen.
                                // The y offset is the tapped view's top on screen minus the
                                // popup's height calWidth(90), so it sits just above the view. For
                                // example, a view at y 800 with a popup height of 90 puts it at
                                // 710.
                                popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, WxApplication.WIDTH / 2 - MethodBean.calWidth(150), loc[1] - MethodBean.calWidth(90));
                            }
                        }
                    }

                };

            }
        };

    }


    /**
     * Builds the multi-type list for one comment's body. The bean's type is used as the view type:
     * 1 is text, 10 is an image grid, and anything else is a single image or GIF on
     * detail_commentlayout. itemClick comes from the comment row and is fired when text is tapped.
     */
    private MultiItemBaseRecycleViewAdapter<IndexDetailPageBean.ContentDatasBean> getDetailPostCommentAdapter(final Context context, List<IndexDetailPageBean.ContentDatasBean> contentDatasBeanList, final View.OnClickListener itemClick) {
        return new MultiItemBaseRecycleViewAdapter<IndexDetailPageBean.ContentDatasBean>(context, contentDatasBeanList, true, new MultiItemTypeSupport<IndexDetailPageBean.ContentDatasBean>() {
            @Override
            public int getItemViewType(int position, IndexDetailPageBean.ContentDatasBean textBigPicList) {
                return textBigPicList.getType();
            }

            @Override
            public int getLayoutId(int position) {
                // Maps type 1 to the text layout, 10 to the grid layout, and every other value to
                // the single-image layout, which matches the three branches of convert below.
                switch (position) {
                    case 1:
                        return R.layout.item_textview;
                    case 10:
                        return R.layout.index_videolayout;
                    default:
                        return R.layout.detail_commentlayout;
                }
            }
        }) {
            @Override
            public void convert(BaseViewHolder holder, final IndexDetailPageBean.ContentDatasBean dataBean) {
                switch (dataBean.getType()) {
                    case 1:
                        // The text is cleared before setLRTextView fills it, so no earlier content
                        // is left in the recycled view. The rendered text is then copied into the
                        // bean's shareContent.
                        final AppCompatTextView tvContent = (AppCompatTextView) holder.getView(R.id.tvContentText);
                        tvContent.setText("");
                        tvContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemClick != null) {
                                    itemClick.onClick(v);

                                }
                            }
                        });
                        // Adds 5dp of extra spacing between lines, converted to pixels for the
                        // device, and keeps the multiplier at 1.0.
                        tvContent.setLineSpacing(ViewUtils.dip2px(mContext, 5.0F), 1.0F);
                        MethodBean_2.setTextViewSize_26(tvContent);
                        MethodBean_2.setLRTextView(dataBean.getContent(), tvContent);
                        dataBean.shareContent = tvContent.getText().toString();
                        tvContent.setFocusable(false);
                        break;
                    case 10:
                        if (dataBean.getIconUrls() != null && dataBean.getIconUrls().size() > 0) {
                            RecyclerView iv_layout = (RecyclerView) holder.getView(R.id.index_video_rv);
                            // Two images get two columns and any other count gets three. For
                            // example, four images fill a 3-column grid with two rows, and one
                            // image sits alone in a 3-column grid.
                            int spanCount = 3;
                            switch (dataBean.getIconUrls().size()) {
                                case 2:
                                    spanCount = 2;
                                    break;
                                default:
                                    break;
                            }
                            // The grid is given the commentRv_Width width and a height of 0 passed
                            // to MethodBean.setViewWidthAndHeightLinearLayout, and then the grid
                            // layout manager is applied.
                            MethodBean.setViewWidthAndHeightLinearLayout(iv_layout, style.commentRv_Width, 0);
                            MethodBean.setRvGridLayout(iv_layout, mContext, spanCount);
                            iv_layout.setAdapter(getCommentImageAdapter(context, dataBean.getIconUrls()));
                        }
                        break;
                    default:
                        if (dataBean != null || !dataBean.getBigImageUrl().equals("")) {
                            final NaImageView ivDetailPost = (NaImageView) holder.getView(R.id.ivDetailPost);
                            ivDetailPost.setVisibility(View.VISIBLE);
                            // The thumbnail is loaded from the icon URL with the nodata
                            // placeholder and a center crop, with 12 as the last argument to
                            // loadImageWithDefault.
                            ivDetailPost.loadImageWithDefault(dataBean.getIcon(), R.drawable.nodata, ScalingUtils.ScaleType.CENTER_CROP, 12);
                            if (dataBean.getType() == 3)
                            {
                                // For a GIF (type 3) the tag is shown over the still frame.
                                // Tapping it hides the tag and loads the animated GIF into the
                                // same view.
                                final NaImageView ivGifTag = (NaImageView) holder.getView(R.id.ivGifTag);
                                ivGifTag.setVisibility(View.VISIBLE);
                                ivGifTag.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ivGifTag.setVisibility(View.GONE);
                                        ivDetailPost.loadCenterInside(dataBean.getGif());
                                    }
                                });
                            }
                            // Opens the image viewer with the whole body as a list from
                            // contentToString. Type 2 opens the large URL, or the icon when there
                            // is none. Type 3 opens the GIF. Other types do nothing on tap.
                            ivDetailPost.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (dataBean.getType()) {
                                        case 2:
                                            String image = TextUtils.isEmpty(dataBean.getBigImageUrl()) ? dataBean.getIcon() : dataBean.getBigImageUrl();
                                            ImageActivity.lauch(mContext, image, OperationManagementTools.contentToString(contentDatasBeanList));
                                            break;
                                        case 3:
                                            ImageActivity.lauch(mContext, dataBean.getGif(), OperationManagementTools.contentToString(contentDatasBeanList));
                                            break;
                                    }
                                }
                            });
                        }
                        break;
                }


            }
        };
    }

    /**
     * Builds the image grid for one comment. multiList collects every large URL in the same order
     * as iconUrls, so the viewer opened from any tile can page through the full set.
     */
    private BaseRecycleViewAdapter<IconBean> getCommentImageAdapter(Context context, final List<IconBean> iconUrls) {

        final List<String> multiList = new ArrayList<>();
        for (IconBean tempUrl : iconUrls) {
            multiList.add(tempUrl.getBigImageUrl());
        }
        return new BaseRecycleViewAdapter<IconBean>(context, R.layout.comment_layout, iconUrls) {
            @Override
            public void convert(BaseViewHolder holder, final IconBean bean) {
                RelativeLayout rlSomeImgLayout = (RelativeLayout) holder.getView(R.id.rlSomeImgLayout);
                NaImageView ivDetailPost = (NaImageView) holder.getView(R.id.ivDetailPost);
                ImageView ivGifTag = (ImageView) holder.getView(R.id.ivGifTag);
                // A GIF shows its tag. Other images set the tag INVISIBLE rather than GONE, so it
                // keeps its space in the tile layout.
                if (bean.getIsGif() == 1) {
                    ivGifTag.setVisibility(View.VISIBLE);
                } else {
                    ivGifTag.setVisibility(View.INVISIBLE);
                }
                rlSomeImgLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OperationManagementTools.jumpToImageActivity(mContext, bean.getBigImageUrl(), multiList);
                    }
                });
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlSomeImgLayout.getLayoutParams();
                // Grids of two or three images get square tiles of commentImage_Width2 or
                // commentImage_Width3. Any other count, for example one or four, keeps the size
                // from the layout file.
                switch (iconUrls.size()) {
                    case 2:
                        params.height = style.commentImage_Width2;
                        params.width = style.commentImage_Width2;
                        break;
                    case 3:
                        params.height = style.commentImage_Width3;
                        params.width = style.commentImage_Width3;
                        break;
                    default:
                        break;
                }
                rlSomeImgLayout.setLayoutParams(params);
                // The icon URL is passed through NaImageView.getRealLoadImage with 300 and 300
                // before loading, and the nodata image is shown until it arrives.
                ivDetailPost.loadImageWithDefault(NaImageView.getRealLoadImage(bean.getIcon(),300,300), R.drawable.nodata);
            }
        };
    }

    /**
     * Builds the multi-type list for a post's body. Type 1 is text sized by textSize, type 10 is a
     * horizontal media strip, and every other type is an image, GIF or video card on
     * item_imageview. shareListener is passed on to the video player's share button.
     */
    public MultiItemBaseRecycleViewAdapter<IndexDetailPageBean.ContentDatasBean> getDetailPostContentAdapter(final Context context, final List<IndexDetailPageBean.ContentDatasBean> contentBeanList, final int textSize, final ShareListener shareListener) {
        return new MultiItemBaseRecycleViewAdapter<IndexDetailPageBean.ContentDatasBean>(context, contentBeanList, true, new MultiItemTypeSupport<IndexDetailPageBean.ContentDatasBean>() {
            @Override
            public int getItemViewType(int position, IndexDetailPageBean.ContentDatasBean textBigPicList) {

                return textBigPicList.getType();
            }

            @Override
            public int getLayoutId(int position) {

                switch (position) {
                    case 1:
                        return R.layout.item_textview;
                    case 10:
                        return R.layout.index_videolayout;
                    default:
                        return R.layout.item_imageview;
                }
            }
        }) {
            @Override
            public void convert(final BaseViewHolder holder, final IndexDetailPageBean.ContentDatasBean dataBean) {

                switch (dataBean.getType()) {
                    case 1:
                        final TextView tvContent = (TextView) holder.getView(R.id.tvContentText);
                        tvContent.setText("");
                        // A finger lift on the text performs a click on the whole row. Returning
                        // false leaves the touch unconsumed, so the text view still gets its own
                        // handling of the event.
                        tvContent.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if(event.getAction() == MotionEvent.ACTION_UP){
                                    holder.getConvertView().performClick();
                                }
                                return false;
                            }
                        });
                        tvContent.setLineSpacing(ViewUtils.dip2px(mContext, 5.0F), 1.5F);
                        // textSize picks both the font size and the bottom margin: 22 uses
                        // data_style_26, 26 uses find_style_5, 28 and 30 use circle_style_30, and
                        // 32 uses detailpost_60. Any other value leaves the size and margin as the
                        // recycled view had them.
                        switch (textSize) {
                            case 22:
                                MethodBean_2.setTextViewSize_22(tvContent);
                                MethodBean.setViewMarginWithRelative(false, tvContent, 0, 0, 0, style.data_style_26, 0, style.data_style_26);
                                break;
                            case 26:
                                MethodBean.setViewMarginWithRelative(false, tvContent, 0, 0, 0, 0, 0, style.find_style_5);
                                MethodBean_2.setTextViewSize_26(tvContent);
                                break;
                            case 28:
                                MethodBean_2.setTextViewSize_28(tvContent);
                                MethodBean.setViewMarginWithRelative(false, tvContent, 0, 0, 0, 0, 0, style.circle_style_30);
                                break;
                            case 30:
                                MethodBean_2.setTextViewSize_30(tvContent);
                                MethodBean.setViewMarginWithRelative(false, tvContent, 0, 0, 0, 0, 0, style.circle_style_30);
                                break;
                            case 32:
                                MethodBean_2.setTextViewSize_32(tvContent);
                                MethodBean.setViewMarginWithRelative(false, tvContent, 0, 0, 0, 0, 0, style.detailpost_60);
                                break;
                        }
                        MethodBean_2.setLRTextView(dataBean.getContent(), tvContent);
                        dataBean.shareContent = tvContent.getText().toString();
                        tvContent.setFocusable(false);
                        break;
                    case 10:
                        RecyclerView rvVideo = (RecyclerView) holder.getView(R.id.index_video_rv);
                        MethodBean.setRvHorizontal(rvVideo, context);
                        // The strip gets a DetailCommentMultiImageAdapter built on the bean's
                        // media URLs each time the row is bound.
                        rvVideo.setAdapter(new DetailCommentMultiImageAdapter(context, dataBean.getMediaUrls()));
                        break;
                    default:
                        if (dataBean != null || !dataBean.getBigImageUrl().equals("")) {
                            final NaImageView ivDetailPost = (NaImageView) holder.getView(R.id.ivDetailPost);
                            ivDetailPost.setVisibility(View.VISIBLE);
                            RelativeLayout rlDetailImg = (RelativeLayout) holder.getView(R.id.rl_detailimg);
                            TextView tv_video_length = (TextView) holder.getView(R.id.tv_video_length);
                            MethodBean_2.setTextViewSize_20(tv_video_length);
                            ivDetailPost.loadImageWithDefault(dataBean.getIcon(), R.drawable.nodata, ScalingUtils.ScaleType.CENTER_CROP, 12);
                            TextView descView = (TextView) holder.getView(R.id.tv_multides);
                            MethodBean_2.setTextViewSize_22(descView);
                            // The length label starts hidden. Only a video (type 4) with a
                            // non-empty totalSeconds shows it here.
                            tv_video_length.setVisibility(View.GONE);
                            // The image frame is sized for video (singleVideoWidth by
                            // singleVideoHeigt) or for a still image (singleImageWidth by
                            // singleImageHeigt), so both kinds keep their own shape.
                            if (dataBean.getType() == 4) {
                                if (!TextUtils.isEmpty(dataBean.getTotalSeconds())) {
                                    tv_video_length.setVisibility(View.VISIBLE);
                                    tv_video_length.setText(dataBean.getTotalSeconds());
                                }
                                MethodBean.setViewMarginWithLinear(true, rlDetailImg, StyleNumbers.I().singleVideoWidth, StyleNumbers.I().singleVideoHeigt, 0, 0, 0, MethodBean.dip2px(mContext, 0));
                            } else {
                                MethodBean.setViewMarginWithLinear(true, rlDetailImg, StyleNumbers.I().singleImageWidth, StyleNumbers.I().singleImageHeigt, 0, 0, 0, MethodBean.dip2px(mContext, 0));
                            }
                            // content starts empty, so a non-empty desc always gets the "▲ "
                            // prefix. For example, desc "goal" becomes "▲ goal". With no desc the
                            // caption is hidden.
                            String content = "";
                            descView.setText(content);
                            if (!TextUtils.isEmpty(dataBean.getDesc()))
                            {
                                if(TextUtils.isEmpty(content))
                                {
                                    content = "▲ ";
                                }
                                content = content + dataBean.getDesc();
                            }
                            if (TextUtils.isEmpty(content)) {
                                descView.setVisibility(View.GONE);
                            } else {
                                descView.setVisibility(View.VISIBLE);
                                descView.setText(content);
                            }
                            // After the caption is set, the type decides what stays visible. A GIF
                            // and the default case hide the caption again, so only a video keeps
                            // it.
                            switch (dataBean.getType()) {
                                case 3:
                                    final NaImageView ivGifTag = (NaImageView) holder.getView(R.id.ivGifTag);
                                    ivGifTag.setVisibility(View.VISIBLE);
                                    ivGifTag.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ivGifTag.setVisibility(View.GONE);
                                            ivDetailPost.loadCenterInside(dataBean.getGif());
                                        }
                                    });
                                    descView.setVisibility(View.GONE);
                                    // GIF cards hide the player view so that a recycled video card
                                    // does not leave a player over the GIF.
                                    holder.getView(R.id.jcDetailPlayer).setVisibility(View.GONE);
                                    break;
                                case 4:
                                    // For video the thumbnail is hidden and the player is shown. A
                                    // video whose isOurSource is not 1 keeps the thumbnail instead,
                                    // and a tap on it opens the web view.
                                    ivDetailPost.setVisibility(View.GONE);
                                    tv_video_length.setVisibility(View.VISIBLE);
                                    final StandardGSYVideoPlayer gsyVideoPlayer1 = (StandardGSYVideoPlayer) holder.getView(R.id.jcDetailPlayer);
                                    gsyVideoPlayer1.setVisibility(View.VISIBLE);
                                    gsyVideoPlayer1.hideHeaderView();
                                    gsyVideoPlayer1.hideBottomView();
                                    View videobg_view = View.inflate(mContext, R.layout.videobg_view, null);
                                    final NaImageView ivVideobg = (NaImageView) videobg_view.findViewById(R.id.ivVideobg);
                                    // Builds the player options. The custom thumbnail view is used
                                    // as the cover, caching while playing is off, auto-rotation is
                                    // off, landscape is locked in full screen, and the play
                                    // position is this row's adapter position.
                                    GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                                    gsyVideoPlayer1.initUIState();
                                    gsyVideoOption.setThumbImageView(videobg_view)
                                            .setCacheWithPlay(false)
                                            .setRotateViewAuto(false)
                                            .setLockLand(true)
                                            .setShowFullAnimation(true)
                                            .setNeedLockFull(true)
                                            .setPlayPosition(holder.getAdapterPosition())
                                            .setVideoAllCallBack(new GSYSampleCallBack() {
                                                @Override
                                                public void onEnterFullscreen(String url, Object... objects) {
                                                    gsyVideoPlayer1.showHeaderView();
                                                    super.onEnterFullscreen(url, objects);
                                                    GSYVideoManager.instance().setNeedMute(false);
                                                    // In full screen the header is shown, sound is
                                                    // turned back on, and the title bar takes the first
                                                    // extra argument of the callback as its text.
                                                    gsyVideoPlayer1.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                                                    tv_video_length.setVisibility(View.INVISIBLE);
                                                }

                                                @Override
                                                public void onPrepared(String url, Object... objects) {
                                                    gsyVideoPlayer1.hideHeaderView();
                                                    tv_video_length.setVisibility(View.INVISIBLE);
                                                }

                                                @Override
                                                public void onQuitFullscreen(String url, Object... objects) {
                                                    gsyVideoPlayer1.hideHeaderView();
                                                }

                                                @Override
                                                public void onClickStop(String url, Object... objects) {
                                                    tv_video_length.setVisibility(View.INVISIBLE);
                                                }

                                                @Override
                                                public void onClickSeekbar(String url, Object... objects) {
                                                    tv_video_length.setVisibility(View.INVISIBLE);
                                                }

                                                // When playback ends the length label returns and
                                                // the bottom control bar is hidden, so the card
                                                // looks like it did before play.
                                                @Override
                                                public void onAutoComplete(String url, Object... objects) {
                                                    tv_video_length.setVisibility(View.VISIBLE);
                                                    gsyVideoPlayer1.getmBottomContainer().setVisibility(View.INVISIBLE);
                                                }

                                                @Override
                                                public void onClickResume(String url, Object... objects) {
                                                    tv_video_length.setVisibility(View.INVISIBLE);
                                                }

                                                @Override
                                                public void onClickStartIcon(String url, Object... objects) {
                                                    tv_video_length.setVisibility(View.INVISIBLE);
                                                }

                                                @Override
                                                public void onClickStartError(String url, Object... objects) {
                                                    tv_video_length.setVisibility(View.INVISIBLE);
                                                }
                                            })
                                            .build(gsyVideoPlayer1);
                                    // The full-screen button is handled here and calls
                                    // startWindowFullscreen with true for both flags.
                                    gsyVideoPlayer1.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            gsyVideoPlayer1.startWindowFullscreen(mContext, true, true);
                                        }
                                    });
                                    gsyVideoPlayer1.setShareListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (shareListener != null) {
                                                shareListener.onClick(v);
                                            }
                                        }
                                    });
                                    if (dataBean.getIsOurSource() == 1) {
                                        ivVideobg.loadImageWithDefault(dataBean.getIcon(), R.drawable.nodata, ScalingUtils.ScaleType.CENTER_CROP);
                                        gsyVideoPlayer1.setUp(dataBean.getVideo(), true, dataBean.getDesc());
                                    } else {
                                        gsyVideoPlayer1.setVisibility(View.INVISIBLE);
                                        ivDetailPost.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                default:
                                    descView.setVisibility(View.GONE);
                                    break;
                            }
                            // Tapping the thumbnail opens the image viewer for type 2 (the large
                            // URL, or the icon when it is empty) and for type 3 (the GIF). For
                            // type 4 it opens the web view with the video URL, the content and the
                            // icon. The thumbnail is visible for type 4 only in the case handled
                            // above.
                            ivDetailPost.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (dataBean.getType()) {
                                        case 2:
                                            String image = TextUtils.isEmpty(dataBean.getBigImageUrl()) ? dataBean.getIcon() : dataBean.getBigImageUrl();
                                            ImageActivity.lauch(mContext, image, OperationManagementTools.contentToString(contentBeanList));
                                            break;
                                        case 3:
                                            ImageActivity.lauch(mContext, dataBean.getGif(), OperationManagementTools.contentToString(contentBeanList));
                                            break;
                                        case 4:
                                            WebViewActivity.lauch(mContext, dataBean.getVideo(), dataBean.getVideo(), dataBean.getVideo(), dataBean.getContent(), "", dataBean.getIcon(), 2);
                                            break;
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        };
    }

    /**
     * Returns an adapter for team or player search hits: a round logo, the name with the search
     * term highlighted, a description, and a follow toggle. Tapping the logo opens the team's data
     * screen.
     */
    public BaseRecycleViewAdapter<DisplayDatas> getTeamOrPlayer(List<DisplayDatas> displayDatas, Context context, final String searchtitle) {
        return new BaseRecycleViewAdapter<DisplayDatas>(context, R.layout.index_teamorplayer, displayDatas) {
            @Override
            public void convert(BaseViewHolder holder, DisplayDatas displayDatas) {
                // A new holder is made and attached on every bind. Its listener reads dataBean and
                // indexPos, so it always acts on the item that was bound last.
                TeamOrPlayerHolder subHolder = new TeamOrPlayerHolder();
                holder.setSubHolder(subHolder);
                subHolder.indexPos = holder.getAdapterPosition();
                subHolder.dataBean = displayDatas;
                if (subHolder.dataBean.getTeamOrPlayer() != null) {
                    final TeamBean teamOrPlayer = subHolder.dataBean.getTeamOrPlayer();
                    NaImageView ivIcon = (NaImageView) holder.getView(R.id.ivTeamOrPlayer_Icon);
                    ivIcon.setOnClickListener(subHolder.itemClick);
                    ivIcon.loadRoundImageWithDefault(teamOrPlayer.getLogo(), R.drawable.default_head);
                    TextView tvName = (TextView) holder.getView(R.id.tvTeamOrPlayer_Name);
                    // The name is highlighted only when it contains the search text, and the match
                    // is case-sensitive. An empty searchtitle is contained in every name, so that
                    // case also goes through getSearchHtml.
                    if (teamOrPlayer.getName().contains(searchtitle)) {
                        String fixName = MethodBean_2.getSearchHtml(teamOrPlayer.getName(), searchtitle);
                        tvName.setText(Html.fromHtml(fixName));
                    } else {
                        tvName.setText(teamOrPlayer.getName());
                    }
                    TextView tvAddress = (TextView) holder.getView(R.id.tvTeamOrPlayer_Address);
                    tvAddress.setText(teamOrPlayer.getDesc());
                    ImageView ivAttent = (ImageView) holder.getView(R.id.ivTeamOrPlayer_Attent);
                    ivAttent.setOnClickListener(subHolder.itemClick);
                    // A followed item (1) shows the attention1_red icon, and any other value shows
                    // attention_red.
                    if (teamOrPlayer.getIsAttention() == 1)
                        ivAttent.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention1_red));
                    else
                        ivAttent.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention_red));
                }
            }

            // Holds the bound DisplayDatas and its adapter position for the shared click listener.
            // The like, progress and popup fields are declared but not set by this adapter.
            class TeamOrPlayerHolder {
                public ProgressBar pbLike;
                public DisplayDatas dataBean;
                public TextView tvLike;
                public NaImageView ivLike;
                public CustomPopupWindow popupWindow;
                public int indexPos = 0;
                public View.OnClickListener itemClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final TeamBean teamBean = dataBean.getTeamOrPlayer();
                        // One listener serves two views: the follow icon toggles the follow state,
                        // and the logo opens the team's data screen.
                        switch (v.getId()) {
                            case R.id.ivTeamOrPlayer_Attent:
                                // A followed item sends the request with true and on success
                                // becomes unfollowed (0); an unfollowed item sends false and
                                // becomes followed (1). Sport type 0 sends type 5 and any other
                                // sends 7, so sportType 1 sends 7. Other isAttention values do
                                // nothing.
                                switch (teamBean.getIsAttention()) {
                                    case 1:
                                        // An item without an id sends no request, so its icon
                                        // stays as it is.
                                        if (!TextUtils.isEmpty(teamBean.getId())) {
                                            OperationManagementTools.userFarouriteAction(mContext, teamBean.getId(), teamBean.getSportType() == 0 ? 5 : 7, true, new ActionCallBack() {
                                                @Override
                                                public void onSuccess(String content) {
                                                    dataBean.getTeamOrPlayer().setIsAttention(0);
                                                    // Rebinds the row at the position saved when it was
                                                    // bound, which redraws the icon from the new
                                                    // isAttention value.
                                                    notifyItemChanged(indexPos);
                                                }

                                                @Override
                                                public void onFailed(String content) {
                                                    Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                        break;
                                    case 0:
                                        if (!TextUtils.isEmpty(teamBean.getId())) {
                                            OperationManagementTools.userFarouriteAction(mContext, teamBean.getId(), teamBean.getSportType() == 0 ? 5 : 7, false, new ActionCallBack() {
                                                @Override
                                                public void onSuccess(String content) {
                                                    dataBean.getTeamOrPlayer().setIsAttention(1);
                                                    notifyItemChanged(indexPos);
                                                }

                                                @Override
                                                public void onFailed(String content) {
                                                    Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                        break;
                                }
                                break;
                            case R.id.ivTeamOrPlayer_Icon:
                                // Opens the team data screen with the sport type, the id and the
                                // bean's nested team-or-player value.
                                DataTeamActivity.lauch(mContext, teamBean.getSportType(), teamBean.getId(), teamBean.getTeamOrPlayer());
                                break;
                        }
                    }
                };

            }
        };

    }
}
