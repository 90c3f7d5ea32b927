/*
 * Shows a live match's detail page as a vertical list of sections, each bound from one
 * ListDataBean into the same item layout. Binding sets the holder's dataBean and calls initData,
 * which first detaches the nested adapters and hides every optional block, then switches on the
 * section type to show only that section's views and attach a nested adapter, built inline or by
 * the layout-creator managers. The recent-results sections (types 3 and 19) copy the teams' games
 * into adapter-level lists. Each time a tab changes, they rebuild a filtered list with recomputed
 * win, tie and loss counts and notify the adapter that displays that list. The match-situation
 * section (type 6) likewise narrows an adapter-level list in place when its switch is clicked.
 * Those lists, several nested adapters and the static MatchBean are shared by all holders, while
 * tab flags, the formation side choice and the highlighted preview index live in each holder.
 */
package valmenex.com.leray_new.layoutcreater.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.circle.adapter.TheCircleAdapter;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.match.CustomPicBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.utlis.ShareListener;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.view.MultiItemBaseRecycleViewAdapter;
import valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager;
import valmenex.com.leray_new.layoutcreater.LiveLayoutCreaterManager;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * One item per section of mList. All sections share the item_livedetail_bottom layout and differ
 * only in which of its blocks initData makes visible and which nested adapter it attaches. Holders
 * are inner instances, so every holder reads and writes the same list and adapter fields declared
 * below.
 */
public class LiveDetailAdapter extends RecyclerView.Adapter {
    private BaseActivity mContext;
    /**
     * Each element is one section. onBindViewHolder reads it by position and getItemCount returns
     * its size, so every constructor needs a non-null list.
     */
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> mList;// 数据源
    private BaseRecycleViewAdapter<LiveDetailDataBean.CompetitionDataOdds> historyAdapter;
    /**
     * Reassigned whenever a section 19 with teams is bound. The section-19 tab listeners notify
     * whatever adapter is stored here, and that adapter was built over resentList.
     */
    private BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> resentAdapter;
    /**
     * Built once, the first time a football section 6 is bound, over matchList, and reused by
     * every later bind and by showGoal. Because it keeps pointing at matchList, refilling that
     * list in place and then notifying is how it shows new rows.
     */
    private BaseRecycleViewAdapter<LiveDetailDataBean.CompetetionSituationBean> resultAdapter;
    /**
     * Singleton supplying the size and margin values that initView and initData pass to the
     * MethodBean layout helpers.
     */
    private StyleNumbers style = StyleNumbers.getInstance();
    /**
     * Replaced on every bind of a section 7 that has analysis rows.
     */
    private BaseRecycleViewAdapter<LiveDetailDataBean.TeamTechnologyAnalysisBean> technologAdapter;
    /**
     * Set only by the four-argument constructor. While it is null, preview cards in section 20
     * ignore clicks, and that includes the highlight change.
     */
    private LiveActivity.OnProspectClickLisenter lisenter;
    /**
     * Stays 0 with the two-argument constructor. Sections 6 and 8 treat 0 as football and any
     * other value as basketball, following the inline labels there.
     */
    private int sportType;
    private ImageView ivSingleEmpty;
    /**
     * Static, so every LiveDetailAdapter instance shares it and each constructor that takes a
     * MatchBean replaces it. The two-argument constructor leaves whatever an earlier instance
     * stored. Its competition ID drives the same-competition tab filter, and it is handed to the
     * recent and distribution adapters.
     */
    private static MatchBean mainBean;
    /**
     * Unfiltered copy of section 3's team rows, refilled on each bind. Every filter pass in
     * judegeHistory and clickHistory6 reads from it or from historyList and builds new beans, so
     * these beans themselves are not modified.
     */
    private List<LiveDetailDataBean.LeagueMatchListBean> historyMainList = new ArrayList<>();
    /**
     * Filtered rows shown by section 3's adapter. It is only cleared and refilled in place and is
     * never reassigned, because the adapter holds this exact list object.
     */
    private List<LiveDetailDataBean.LeagueMatchListBean> historyList = new ArrayList<>();
    /**
     * Section 19's counterpart pair: resentMainList is the unfiltered copy, resentList the
     * in-place filtered list that resentAdapter displays.
     */
    private List<LiveDetailDataBean.LeagueMatchListBean> resentMainList = new ArrayList<>();
    private List<LiveDetailDataBean.LeagueMatchListBean> resentList = new ArrayList<>();
    /**
     * Rows of section 6 shown by the football and basketball result adapters. showGoal narrows it
     * in place from the holder's allList, so both adapters built over it follow the switch.
     */
    private List<LiveDetailDataBean.CompetetionSituationBean> matchList = new ArrayList<>();

    /**
     * Leaves sportType at 0, lisenter null and the static mainBean as an earlier instance left it,
     * so the sport branch, the competition filter and preview clicks all run on those defaults.
     */
    public LiveDetailAdapter(BaseActivity context, List<LiveDetailDataBean.ModeDataBean.ListDataBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * bean must be non-null, since its sport type is read straight away. It also becomes the
     * shared static mainBean. No preview listener is set, so section 20's cards stay inert.
     */
    public LiveDetailAdapter(BaseActivity context, List<LiveDetailDataBean.ModeDataBean.ListDataBean> list, MatchBean bean){
        mContext = context;
        mList = list;
        this.sportType = bean.getSportType();
        mainBean = bean;
    }

    /**
     * Same as the three-argument form plus the listener that section 20's preview cards call on
     * click. A card click moves the highlight only when this listener is present.
     */
    public LiveDetailAdapter(BaseActivity context, List<LiveDetailDataBean.ModeDataBean.ListDataBean> list, MatchBean bean, LiveActivity.OnProspectClickLisenter lisenter){
        mContext = context;
        mList = list;
        this.sportType = bean.getSportType();
        this.lisenter = lisenter;
        mainBean = bean;
    }

    /**
     * Every section inflates the same layout, so viewType is ignored and any holder can be rebound
     * to any section type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated without a parent. Its blocks are looked up once in the holder
        // constructor and reused on each bind.
        View view = View.inflate(mContext, R.layout.item_livedetail_bottom, null);
        return new LiveDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns LiveDetailViewHolder.
        LiveDetailViewHolder viewHolder = (LiveDetailViewHolder) holder;
        // dataBean is swapped before initData. The tab, switch, formation and preview listeners
        // read this field when they fire, so they act on the section bound last.
        viewHolder.dataBean = mList.get(position);
        // initData's reset hides this block as well; section 10 is the only case that shows it
        // again.
        viewHolder.rlSubHeaderLayout.setVisibility(View.GONE);
        viewHolder.initData();
    }

    @Override
    public int getItemCount() {
        // One row per section, with no extra header or footer rows.
        return mList.size();
    }

    /**
     * Holds a reference to every block of the shared layout. initData decides on each bind which
     * blocks show. The fields declared after initData keep the per-holder filter and selection
     * state, which carries over from one bind to the next.
     */
    class LiveDetailViewHolder extends RecyclerView.ViewHolder{
        public LiveDetailDataBean.ModeDataBean.ListDataBean dataBean;
        private RelativeLayout headerLayout;
        private TextView tvTitle;
        private RecyclerView rvLiveDetail;
        private LinearLayout llBasketMatch;
        private LinearLayout llLiveDetailVideo;
        private LinearLayout llLiveDetail;
        private Switch swLiveDetailVideo;
        private LinearLayout llDoubleLive;
        private RelativeLayout llTechnologLayout;
        private RecyclerView rvSubHome;
        private RecyclerView rvSubAway;
        private NaImageView ivTechnologHome;
        private NaImageView ivTechnologAway;
        private RelativeLayout rlSubHeaderLayout;
        private TextView tvSubHomeTitle;
        private TextView tvSubAwayTitle;
        private RelativeLayout rlMovementHeaderLayout;
        private RelativeLayout rlCoachHeaderLayout;
        private TextView tvMovementHome;
        private TextView tvMovementAway;
        private LinearLayout llDisributeHeader;
        private LinearLayout llDisributeShowType;
        private RelativeLayout rlCoachMainLayout;
        private TextView tvCoach;
        private TextView tvMovement;
        private RelativeLayout rlCoach;
        private LinearLayout llLiveTypeLayout;
        private RecyclerView rvLiveDetailType;
        private RelativeLayout rlHistoryLayout;
        private RelativeLayout rlSingleNull;
        private TextView tvSingleNull;
        /**
         * This field shadows the outer historyAdapter. The tab clicks for type 3 call
         * notifyDataSetChanged on this holder's own copy, which initData assigns only when the
         * section has matches.
         */
        private BaseRecycleViewAdapter historyAdapter;
        private LiveDetailDataBean.LeagueMatchListBean historyBean;
        /**
         * Waits for rlCoach to have a measured height before placing the formation points. While
         * coachHeight is 0 it re-posts itself every 200 ms on the activity's myHandler. Once the
         * height is non-zero it calls setPointView with the current home or away choice. It reads
         * dataBean when it runs, so it acts on whatever section the holder is bound to at that
         * moment.
         */
        private Runnable coachRun = new Runnable() {
            @Override
            public void run() {
                // Dropping any pending copy first keeps at most one coachRun queued per holder,
                // even though initView and both side tabs post it.
                mContext.myHandler.removeCallbacks(coachRun);
                if(coachHeight == 0){
                    mContext.myHandler.postDelayed(coachRun, 200);
                }else{
                    // Uses isClickHome as it stands when the runnable fires, so a side tap made
                    // during the wait is honoured.
                    dataBean.getTeamsFromBothSidesData().setPointView(isClickHome, rlCoach);
                }
            }
        };
        /**
         * true while the home side of the formation section is selected. Both side listeners
         * return early when their side is already chosen, so repeated taps do no work.
         */
        private boolean isClickHome = true;
        /**
         * Written only by the one-shot global layout listener in initView. A value of 0 means
         * rlCoach's height is not known yet, and the side listeners then leave point placement to
         * coachRun.
         */
        private int coachHeight = 0;

        public LiveDetailViewHolder(View view) {
            super(view);
            // Views are looked up and styled once per holder; later binds only toggle visibility
            // and swap adapters.
            initView(view);
        }

        /**
         * Only finds views, applies sizes and margins and installs listeners. No section data is
         * read here, because onBindViewHolder sets dataBean after construction.
         */
        private void initView(View view){
            headerLayout = (RelativeLayout) view.findViewById(R.id.rlLiveDetailHeaderLayout);
            tvTitle = (TextView) view.findViewById(R.id.tvLiveDetailTitle);
            MethodBean_2.setTextViewSize_26(tvTitle);
            MethodBean.setViewMarginWithRelative(false, tvTitle, 0, 0, style.index_comment_26,0,0,0);
            llBasketMatch = (LinearLayout) view.findViewById(R.id.llBasketMatch);

            llLiveDetailVideo = (LinearLayout) view.findViewById(R.id.llLiveDetailVideo);
            swLiveDetailVideo = (Switch) view.findViewById(R.id.swLiveDetailVideo);
            // A click listener is used rather than a checked-change listener, so the
            // setChecked(false) call in initData resets the switch without triggering a filter
            // pass.
            swLiveDetailVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGoal();
                }
            });
            MethodBean.setViewMarginWithLinear(false, swLiveDetailVideo, 0,0,0,0,style.index_comment_26,0);
            llDoubleLive = (LinearLayout) view.findViewById(R.id.rlDoubleLive);

            // The two substitute lists get mirrored margins, left inset for the home list and
            // right inset for the away list, and are filled only by section 10.
            rvSubHome = (RecyclerView) view.findViewById(R.id.rvLeftLive);
            MethodBean.setRvVerticalNoScroll(rvSubHome, mContext);
            MethodBean.setViewMarginWithLinear(false, rvSubHome, 0,0,style.index_comment_26,0,0,0);
            rvSubAway = (RecyclerView) view.findViewById(R.id.rvRightLive);
            MethodBean.setRvVerticalNoScroll(rvSubAway, mContext);
            MethodBean.setViewMarginWithLinear(false, rvSubAway, 0,0,0,0,style.index_comment_26,0);


            llLiveDetail = (LinearLayout) view.findViewById(R.id.llLiveDetail);
            rvLiveDetail = (RecyclerView) view.findViewById(R.id.rvLiveDetail);
            MethodBean.setRvVerticalNoScroll(rvLiveDetail,mContext);
            llTechnologLayout = (RelativeLayout) view.findViewById(R.id.llTechnologLayout);
            ivTechnologHome = (NaImageView) view.findViewById(R.id.ivTechnologHome);
            ivTechnologAway = (NaImageView) view.findViewById(R.id.ivTechnologAway);
            rlSubHeaderLayout = (RelativeLayout) view.findViewById(R.id.rlSubHeaderLayout);
            tvSubHomeTitle = (TextView) view.findViewById(R.id.tvHomeTitle);
            MethodBean_2.setTextViewSize_22(tvSubHomeTitle);
            MethodBean.setViewMarginWithRelative(false, tvSubHomeTitle, 0,0,style.index_comment_26,0,0,0);
            tvSubAwayTitle = (TextView) view.findViewById(R.id.tvAwayTitle);
            MethodBean_2.setTextViewSize_22(tvSubAwayTitle);
            MethodBean.setViewMarginWithRelative(false, tvSubAwayTitle, 0,0,0,0,style.index_comment_26,0);
            rlMovementHeaderLayout = (RelativeLayout) view.findViewById(R.id.rlMovementHeaderLayout);
            rlCoachHeaderLayout = (RelativeLayout) view.findViewById(R.id.rlCoachHeaderLayout);
            MethodBean.setViewMarginWithRelative(false, rlCoachHeaderLayout, 0,0,style.data_style_26,0,style.data_style_26,style.data_style_26);
            MethodBean.setViewMarginWithLinear(false, rlMovementHeaderLayout, 0,0,0,style.index_42,0,0);
            tvMovementHome = (TextView) view.findViewById(R.id.tvMovementHome);
            MethodBean_2.setTextViewSize_26(tvMovementHome);
            // Home side tab: highlights itself, clears the away background and sets isClickHome.
            // If home team data exists, it also fills the coach and movement texts and places the
            // points, either directly or through coachRun when the height is still unknown.
            tvMovementHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isClickHome){
                        return;
                    }
                    tvMovementHome.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_livedata_white_radius));
                    tvMovementAway.setBackground(null);
                    isClickHome = true;
                    // Without a home team message only the tab highlight and isClickHome change;
                    // the coach texts and points are not refreshed.
                    boolean isRefreshCoach = dataBean.getTeamsFromBothSidesData().getHomeTeamMsg() == null ? false : true;
                    if(isRefreshCoach){
                        dataBean.getTeamsFromBothSidesData().getHomeTeamMsg().setCoachTextView(tvCoach, tvMovement);
                        // With coachHeight still 0, placing points now would use an unmeasured
                        // view, so the work goes to coachRun, which retries until the height is
                        // recorded.
                        if(coachHeight == 0){
                            mContext.myHandler.postDelayed(coachRun, 200);
                        }else{
                            dataBean.getTeamsFromBothSidesData().setPointView(isClickHome, rlCoach);
                        }
                    }
                }
            });
            tvMovementAway = (TextView) view.findViewById(R.id.tvMovementAway);
            MethodBean_2.setTextViewSize_26(tvMovementAway);
            // Away side tab: the mirror of the home listener, reading getAwayTeamMsg and setting
            // isClickHome to false before placing the points.
            tvMovementAway.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isClickHome){
                        return;
                    }
                    tvMovementAway.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_livedata_white_radius));
                    tvMovementHome.setBackground(null);
                    isClickHome = false;
                    boolean isRefreshCoach = dataBean.getTeamsFromBothSidesData().getAwayTeamMsg() == null ? false : true;
                    if(isRefreshCoach){
                        dataBean.getTeamsFromBothSidesData().getAwayTeamMsg().setCoachTextView(tvCoach, tvMovement);
                        if(coachHeight == 0){
                            mContext.myHandler.postDelayed(coachRun, 200);
                        }else{
                            dataBean.getTeamsFromBothSidesData().setPointView(isClickHome, rlCoach);
                        }
                    }
                }
            });
            // Distribution header row for section 14; its label container is rebuilt by hand on
            // each bind.
            llDisributeHeader = (LinearLayout) view.findViewById(R.id.llDisributeHeader);
            llDisributeShowType = (LinearLayout) view.findViewById(R.id.llDisributeHeader_showType);
            rlCoachMainLayout = (RelativeLayout) view.findViewById(R.id.rlCoachMainLayout);
            tvCoach = (TextView) view.findViewById(R.id.tvCoach);
            MethodBean_2.setTextViewSize_26(tvCoach);
            tvMovement = (TextView) view.findViewById(R.id.tvMovement);
            MethodBean_2.setTextViewSize_26(tvMovement);
            rlCoach = (RelativeLayout) view.findViewById(R.id.rlCoach);

            MethodBean.setViewMarginWithRelative(false, rlCoach, 0,0,style.data_style_26,0,style.data_style_26,0);
            // Records rlCoach's height after the first layout pass and then unregisters itself, so
            // coachHeight is set at most once per holder. If the height is still 0 at that pass,
            // coachRun keeps re-posting itself.
            rlCoach.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rlCoach.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    coachHeight = rlCoach.getHeight();
                }
            });

            llLiveTypeLayout = (LinearLayout) view.findViewById(R.id.llLiveTypeLayout);
            MethodBean.setViewMarginWithLinear(false, llLiveTypeLayout, 0, 0, style.index_14, 0,style.index_14,0);
            rvLiveDetailType = (RecyclerView) view.findViewById(R.id.rvLiveDetailType);
            // Five-column grid for the football result-type legend that section 6 attaches.
            MethodBean.setRvGridLayout(rvLiveDetailType, mContext, 5);

            //历史数据
            rlHistoryLayout = (RelativeLayout) view.findViewById(R.id.rlHistoryLayout);
            // The history tab block takes WxApplication.WIDTH * 0.6 minus style.data_style_26,
            // truncated to int. A WIDTH of 1080 with a margin of 26 gives 648.0 - 26 = 622.
            MethodBean.setViewWidthAndHeightRelativeLayout(rlHistoryLayout, (int)(WxApplication.WIDTH  * 0.6 - style.data_style_26), 0);

            //无数据
            rlSingleNull = (RelativeLayout) view.findViewById(R.id.ui_RlNull);
            // The empty view's image and text sit inside rlSingleNull. Sections 6, 7, 11, 12 and
            // 13 set both before showing it; section 8 shows it without setting either.
            ivSingleEmpty = (ImageView) rlSingleNull.findViewById(R.id.ivData);
            tvSingleNull = (TextView) rlSingleNull.findViewById(R.id.tvData);
            MethodBean_2.setTextViewSize_22(tvSingleNull);
            // coachHeight is still 0 during construction, so this always queues coachRun, which
            // polls until the layout listener has recorded a height.
            if(coachHeight == 0){
                mContext.myHandler.postDelayed(coachRun,200 );
            }
        }

        /**
         * Runs when the football switch of section 6 is clicked. Checked keeps only the allList
         * entries whose situation is 0, 1 or 2, and unchecked restores all of allList. The result
         * goes into matchList in place, because resultAdapter was built over that list, and then
         * the adapter is notified.
         */
        private void showGoal() {
            if(matchList == null){
                return;
            }
            List<LiveDetailDataBean.CompetetionSituationBean> list = new ArrayList<>();
            // Example: situations 0, 3, 2 and 5 in allList leave only the first and third entries
            // in matchList while checked.
            if (swLiveDetailVideo.isChecked()) {
                for (int a = 0; a < allList.size(); a++) {
                    if (allList.get(a).getSituation() == 0 || allList.get(a).getSituation() == 1 || allList.get(a).getSituation() == 2) {
                        list.add(allList.get(a));
                    }
                }
                matchList.clear();
                matchList.addAll(list);
            } else {
                matchList.clear();
                matchList.addAll(allList);
            }
            // resultAdapter stays null until a football section 6 has been bound once; the switch
            // row is only visible in that branch.
            if(resultAdapter != null){
                resultAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Rebuilds the holder for dataBean in two phases. A reset first detaches the main and
         * substitute adapters and hides every optional block. A switch on the section type then
         * turns on only the blocks that section needs. Early returns inside a case still leave a
         * coherent view, because the reset has already run.
         */
        public void initData(){
            if(!TextUtils.isEmpty(dataBean.getSectionName())){
                tvTitle.setText(dataBean.getSectionName());
            }

            // Detaching first means that a section which attaches nothing, such as an empty one,
            // shows no rows left from the section this recycled holder displayed before.
            rvLiveDetail.setAdapter(null);
            // Section 20 turns the list into a horizontal strip of fixed height, so the vertical
            // layout and natural height it was created with are restored for every section.
            MethodBean.setRvVerticalNoScroll(rvLiveDetail, mContext);
            MethodBean.setViewWidthAndHeightLinearLayout(rvLiveDetail, 0, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Substitute lists are detached too, since only section 10 refills them.
            rvSubHome.setAdapter(null);
            rvSubAway.setAdapter(null);
            // The header is the one block visible by default. Section 5 (with news), section 8,
            // section 10 (when a lineup side is empty) and section 13 hide it again.
            headerLayout.setVisibility(View.VISIBLE);
            // Hiding every optional block here lets each case turn on only its own. A case that
            // turns nothing on leaves just the header.
            rlSingleNull.setVisibility(View.GONE);
            rlSubHeaderLayout.setVisibility(View.GONE);
            llTechnologLayout.setVisibility(View.GONE);
            rlCoach.setVisibility(View.GONE);
            rlMovementHeaderLayout.setVisibility(View.GONE);
            rlCoachMainLayout.setVisibility(View.GONE);
            llDisributeHeader.setVisibility(View.GONE);
            llLiveDetail.setVisibility(View.GONE);
            llBasketMatch.setVisibility(View.GONE);
            rlHistoryLayout.setVisibility(View.GONE);
            llLiveDetailVideo.setVisibility(View.GONE);
            llLiveTypeLayout.setVisibility(View.GONE);
            llDoubleLive.setVisibility(View.GONE);

            BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> adapter;
            HeadlinesAdapter mHotListAdapter;
            // Types not listed, such as 9 or 16 to 18, keep the reset state with only the header
            // and title showing.
            switch (dataBean.getSectionType()) {
                case 1://情报阵容
                    llLiveDetail.setVisibility(View.VISIBLE);
                    // Section 1: one row per team. Each row holds a nested list of information
                    // groups, and each group holds a nested list of text lines. All three adapter
                    // levels are built during binding.
                    adapter = new BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean>(mContext, R.layout.item_livedetail_firstinfo, dataBean.getLeagueMatchList()) {
                        @Override
                        public void convert(BaseViewHolder holder, LiveDetailDataBean.LeagueMatchListBean bean) {
                            // Every row but the last shows the divider; INVISIBLE rather than GONE
                            // keeps the space the divider takes in the last row.
                            if (holder.getAdapterPosition() != dataBean.getLeagueMatchList().size() - 1) {
                                holder.getView(R.id.tvTenDivider).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.tvTenDivider).setVisibility(View.INVISIBLE);
                            }
                            NaImageView ivIcon1 = (NaImageView) holder.getView(R.id.ivFirstInfoTeamIcon1);
                            NaImageView ivIcon2 = (NaImageView) holder.getView(R.id.ivFirstInfoTeamIcon2);
                            // A row whose own icon is empty, in a list of two or more teams,
                            // becomes a matchup row. It loads entry 0's icon and entry 1's icon
                            // and shows VS instead of a team name. Any other row shows its own
                            // icon and name.
                            if (TextUtils.isEmpty(bean.getTeamIcon()) && dataBean.getLeagueMatchList() != null && dataBean.getLeagueMatchList().size() > 1) {
                                ivIcon2.loadImageWithDefault(dataBean.getLeagueMatchList().get(1).getTeamIcon(), R.drawable.nodata, ScalingUtils.ScaleType.CENTER_CROP);
                                ivIcon1.loadImageWithDefault(dataBean.getLeagueMatchList().get(0).getTeamIcon(), R.drawable.nodata, ScalingUtils.ScaleType.CENTER_CROP);
                                holder.setText(R.id.tvFirstInfoTeamName,"VS");
                            } else {
                                ivIcon1.loadImageWithDefault(bean.getTeamIcon(), R.drawable.nodata, ScalingUtils.ScaleType.CENTER_CROP);
                                TextView tvTeamName = (TextView) holder.getView(R.id.tvFirstInfoTeamName);
                                MethodBean_2.setTextViewSize_26(tvTeamName);
                                tvTeamName.setText(bean.getTeamName());
                            }
                            RecyclerView rvFirstInfo = (RecyclerView) holder.getView(R.id.rvFirstInfo);
                            MethodBean.setRvVertical(rvFirstInfo, mContext);
                            // Built inside convert, so a row's group list is rebuilt from that
                            // bean's team information each time the row is bound.
                            BaseRecycleViewAdapter<LiveDetailDataBean.TeamInformationBean> teamInfoAdapter = new BaseRecycleViewAdapter<LiveDetailDataBean.TeamInformationBean>(mContext, R.layout.item_firstinfo_teaminfo, bean.getTeamInformation()) {
                                @Override
                                public void convert(BaseViewHolder holder, LiveDetailDataBean.TeamInformationBean teamInformationBean) {
                                    TextView tvFirstInfoTitle = (TextView) holder.getView(R.id.tvFirstInfoTitle);
                                    MethodBean_2.setTextViewSize_24(tvFirstInfoTitle);
                                    tvFirstInfoTitle.setText(teamInformationBean.getIntelligenceName());
                                    RecyclerView rvFirstInfoTeamInfo = (RecyclerView) holder.getView(R.id.rvFirstInfoTeamInfo);
                                    MethodBean.setRvVertical(rvFirstInfoTeamInfo, mContext);
                                    BaseRecycleViewAdapter<LiveDetailDataBean.IntelligenceArrBean> arrAdapter = new BaseRecycleViewAdapter<LiveDetailDataBean.IntelligenceArrBean>(mContext, R.layout.item_specificinfo, teamInformationBean.getIntelligenceArr()) {
                                        @Override
                                        public void convert(BaseViewHolder holder, LiveDetailDataBean.IntelligenceArrBean arrBean) {
                                            // Hides the divider under the last text line of a
                                            // group.
                                            if (holder.getAdapterPosition() == teamInformationBean.getIntelligenceArr().size() - 1) {
                                                holder.getView(R.id.tvInfoDivider).setVisibility(View.GONE);
                                            }
                                            TextView tvSpecificInfo = (TextView) holder.getView(R.id.tvSpecificInfo);
                                            MethodBean_2.setTextViewSize_22(tvSpecificInfo);
                                            tvSpecificInfo.setText(arrBean.getText());
                                        }
                                    };
                                    rvFirstInfoTeamInfo.setAdapter(arrAdapter);
                                }
                            };
                            rvFirstInfo.setAdapter(teamInfoAdapter);
                        }
                    };
                    rvLiveDetail.setAdapter(adapter);
                    break;
                case 2://实时比分
                    llLiveDetail.setVisibility(View.VISIBLE);
                    // Section 2: one row per team with icon and name, followed by that team's
                    // scoreboard grid.
                    adapter = new BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean>(mContext, R.layout.item_livedetail_scoreboard, dataBean.getLeagueMatchList()) {
                        @Override
                        public void convert(BaseViewHolder holder, LiveDetailDataBean.LeagueMatchListBean bean) {
                            if (holder.getAdapterPosition() != dataBean.getLeagueMatchList().size() - 1) {
                                holder.getView(R.id.tvTenDivider).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.tvTenDivider).setVisibility(View.INVISIBLE);
                            }
                            ((NaImageView) holder.getView(R.id.ivFirstInfoTeamIcon)).loadImageWithDefault(bean.getTeamIcon(), R.drawable.default_head, ScalingUtils.ScaleType.CENTER_CROP);
                            TextView tvTeamName = (TextView) holder.getView(R.id.tvFirstInfoTeamName);
                            MethodBean_2.setTextViewSize_22(tvTeamName);
                            tvTeamName.setText(bean.getTeamName());
                            RecyclerView rvData = (RecyclerView) holder.getView(R.id.rvFirstInfo);
                            // A vertical list of grid rows, one per scoreboard line, header first.
                            MethodBean.setRvVerticalNoScroll(rvData, mContext);
                            // The first row of every scoreboard grid is the section's shared
                            // header, inserted at index 0 of a copy of the row's data list. The
                            // inner grid's column count is set from each row's size, so the header
                            // and the data rows are expected to have the same length.
                            List<List<String>> leagueMatchData = bean.getLeagueMatchData();
                            if (leagueMatchData != null) {
                                // This inserts into a copy, so the bean's list keeps no header
                                // from an earlier bind.
                                leagueMatchData = new ArrayList<>(leagueMatchData);
                                leagueMatchData.add(0, dataBean.getLeagueMatchHeader());
                                BaseRecycleViewAdapter<List<String>> scoreBoardAdapter = new BaseRecycleViewAdapter<List<String>>(mContext, R.layout.layout_recyclerview, leagueMatchData) {
                                    @Override
                                    public void convert(BaseViewHolder holder, List<String> strings) {
                                        RecyclerView rvContent = (RecyclerView) holder.getView(R.id.rvContent);
                                        // Each line is its own grid with one column per string, so
                                        // a line of 4 strings lays out as 4 columns.
                                        MethodBean.setRvGridLayout(rvContent, mContext, strings.size());
                                        BaseRecycleViewAdapter contentAdapter = new BaseRecycleViewAdapter<String>(mContext, R.layout.item_livedtail_scoretext, strings) {
                                            @Override
                                            public void convert(BaseViewHolder holder, String s) {
                                                ((TextView) holder.getView(R.id.tvScoreTitle)).setText(s);
                                            }
                                        };
                                        rvContent.setAdapter(contentAdapter);
                                    }
                                };
                                rvData.setAdapter(scoreBoardAdapter);
                            }
                        }
                    };
                    rvLiveDetail.setAdapter(adapter);
                    break;
                case 3://近6场数据
                    if(dataBean == null){
                        return;
                    }
                    llLiveDetail.setVisibility(View.VISIBLE);
                    rlHistoryLayout.setVisibility(View.VISIBLE);
                    // Wires the four tabs for type 3, which sets the counts to 6 and 12 and
                    // selects the short-count tab. This must run before clickHistory6, which reads
                    // leftSession.
                    initHistoryClick(itemView, 3);

                    // The section's rows are copied into the shared unfiltered list on every bind,
                    // replacing any earlier section 3 data.
                    historyMainList.clear();
                    if(dataBean.getLeagueMatchList() != null){
                        historyMainList.addAll(dataBean.getLeagueMatchList());
                    }
                    // With no teams, only the empty view inside the history block is sized and no
                    // adapter is attached, so rvLiveDetail stays empty after the reset.
                    if(dataBean.getLeagueMatchList() == null || dataBean.getLeagueMatchList().size() <= 0){
                        MethodBean.setViewWidthAndHeightRelativeLayout((RelativeLayout) itemView.findViewById(R.id.rlNull), 0, style.detailpost_180);
                    }else{
                        // The first view is each team's first leftSession games (6 here), whatever
                        // tab1 and tab2 flags remain from earlier binds.
                        clickHistory6();
                        // The adapter receives historyList itself. judegeHistory later refills
                        // that same list in place, so a notify is enough to show a new filter.
                        historyAdapter = LiveLayoutCreaterManager.getI().getRecentAdapter(mContext, R.layout.item_livedetail_analyzedata, historyList, mainBean, 3);
                        rvLiveDetail.setAdapter(historyAdapter);
                    }
                    break;
                case 4://小球圈
                    llLiveDetail.setVisibility(View.VISIBLE);
                    // Section 4 attaches TheCircleAdapter over the section's list with no empty
                    // check.
                    TheCircleAdapter circleAdapter = new TheCircleAdapter(mContext, dataBean.getLeagueMatchList());
                    rvLiveDetail.setAdapter(circleAdapter);
                    break;
                case 5://相关快讯
                    // Section 5 shows only when related news exists. It then hides the header and
                    // lets the index manager build the list; otherwise just the header remains.
                    if(dataBean.getAboutNews2() != null && dataBean.getAboutNews2().size() > 0){
                        headerLayout.setVisibility(View.GONE);
                        llLiveDetail.setVisibility(View.VISIBLE);
                        // The cast requires getIndexContentAdapter to return a HeadlinesAdapter
                        // for these arguments, otherwise a ClassCastException is thrown at bind
                        // time.
                        mHotListAdapter = (HeadlinesAdapter) IndexLayoutCreaterManager.getInstance().getIndexContentAdapter(mContext, dataBean.getAboutNews2(), 1,rvLiveDetail,null, false, 3);
                        rvLiveDetail.setAdapter(mHotListAdapter);
                    }
                    break;
                case 6://赛况信息
                    boolean isData = false;
                    // Section 6 needs a non-empty situation list. Otherwise the empty view is
                    // shown with the player image and its message, and the method returns.
                    if (dataBean.getTeamsFromBothSidesData() != null && dataBean.getTeamsFromBothSidesData().getCompetetionSituation() != null && dataBean.getTeamsFromBothSidesData().getCompetetionSituation().size() > 0) {
                        isData = true;
                    }
                    if (!isData) {//空
                        ivSingleEmpty.setImageResource( R.drawable.live_player);
                        rlSingleNull.setVisibility(View.VISIBLE);
                        tvSingleNull.setText("暂无赛况信息");
                        return;
                    }
                    // Every bind starts unfiltered: the switch is unchecked without firing
                    // showGoal, and matchList and allList are both refilled with the full
                    // situation list.
                    swLiveDetailVideo.setChecked(false);
                    matchList.clear();
                    allList.clear();
                    matchList.addAll(dataBean.getTeamsFromBothSidesData().getCompetetionSituation());
                    // allList keeps the full copy so that showGoal can restore it after narrowing
                    // matchList.
                    allList.addAll(matchList);
                    // A non-zero sportType takes the basketball branch, which positions
                    // llBasketMatch and builds a fresh adapter over matchList. A sportType of 0
                    // takes the football branch with the switch row and the type legend.
                    if (sportType != 0) {//篮球
                        llLiveDetail.setVisibility(View.VISIBLE);
                        llBasketMatch.setVisibility(View.VISIBLE);
                        MethodBean.setViewMarginWithRelative(true, llBasketMatch, style.live_style_371, 0,0,0,style.find_style_28,style.index_20);
                        BaseRecycleViewAdapter<LiveDetailDataBean.CompetetionSituationBean> basketAdapter = IndexLayoutCreaterManager.getBasketMatchResultAdapter(mContext, matchList);
                        rvLiveDetail.setAdapter(basketAdapter);
                    } else {//足球
                        llLiveDetailVideo.setVisibility(View.VISIBLE);
                        llLiveDetail.setVisibility(View.VISIBLE);
                        // The result adapter is created only while resultAdapter is still null.
                        // Otherwise the existing resultAdapter is notified. Either way it is
                        // attached again, since initData detached it.
                        if (resultAdapter == null) {
                            resultAdapter = IndexLayoutCreaterManager.getFootMatchResultAdapter(mContext, matchList);
                        } else {
                            resultAdapter.notifyDataSetChanged();
                        }
                        // Attached again on every football bind, because the reset at the top of
                        // initData detached it.
                        rvLiveDetail.setAdapter(resultAdapter);
                        llLiveTypeLayout.setVisibility(View.VISIBLE);
                        // The legend adapter is created on every football bind and goes into the
                        // five-column grid set up in initView.
                        BaseRecycleViewAdapter<CustomPicBean> footAdapter = IndexLayoutCreaterManager.getFootMatchResultTypeAdapter(mContext);
                        rvLiveDetailType.setAdapter(footAdapter);
                    }
                    break;
                case 7://技术分析
                    // Section 7 needs a non-empty technology list. Each team logo is loaded only
                    // when that team's message and its team model both exist.
                    if(dataBean.getTeamsFromBothSidesData() != null && dataBean.getTeamsFromBothSidesData().getTeamTechnologyAnalysis() != null && dataBean.getTeamsFromBothSidesData().getTeamTechnologyAnalysis().size() > 0){
                        llLiveDetail.setVisibility(View.VISIBLE);
                        llTechnologLayout.setVisibility(View.VISIBLE);
                        MethodBean.setViewMarginWithLinear(false, rvLiveDetail, 0,0,style.index_comment_26,0,style.index_comment_26,0);
                        List<LiveDetailDataBean.TeamTechnologyAnalysisBean> teamTechnologyAnalysisBeans = dataBean.getTeamsFromBothSidesData().getTeamTechnologyAnalysis();
                        if(dataBean.getTeamsFromBothSidesData().getHomeTeamMsg()!=null&&dataBean.getTeamsFromBothSidesData().getHomeTeamMsg().getTeamModel()!=null){
                            ivTechnologHome.loadRoundImageWithDefault(dataBean.getTeamsFromBothSidesData().getHomeTeamMsg().getTeamModel().getLogo(), R.drawable.default_head);
                        }
                        if(dataBean.getTeamsFromBothSidesData().getAwayTeamMsg()!=null&&dataBean.getTeamsFromBothSidesData().getAwayTeamMsg().getTeamModel()!=null){
                            ivTechnologAway.loadRoundImageWithDefault(dataBean.getTeamsFromBothSidesData().getAwayTeamMsg().getTeamModel().getLogo(), R.drawable.default_head);
                        }
                        // Built fresh over the section's analysis list and kept in the outer
                        // technologAdapter field.
                        technologAdapter = IndexLayoutCreaterManager.getTechnologAdapter(mContext, teamTechnologyAnalysisBeans);
                        rvLiveDetail.setAdapter(technologAdapter);
                    } else {
                        // An empty analysis list shows the empty view with the nodata image and
                        // the prompt text.
                        rlSingleNull.setVisibility(View.VISIBLE);
                        ivSingleEmpty.setImageResource(R.drawable.nodata);
                        tvSingleNull.setText("现在什么情况?");
                    }
                    break;
                case 8://场上演示
                    // Section 8 draws the formation area without the common header. Team names go
                    // into the home and away side tabs, and the home side's coach texts are filled
                    // by default.
                    headerLayout.setVisibility(View.GONE);
                    boolean hasTeamsData = dataBean.getTeamsFromBothSidesData() != null ? true : false;
                    // Point placement is not done in this branch; coachRun and the side tab
                    // listeners call setPointView.
                    if(hasTeamsData){
                        rlMovementHeaderLayout.setVisibility(View.VISIBLE);
                        rlCoach.setVisibility(View.VISIBLE);
                        rlCoachMainLayout.setVisibility(View.VISIBLE);
                        LiveDetailDataBean.TeamsFromBothSidesDataBean data = dataBean.getTeamsFromBothSidesData();
                        // Each side is used only when both its team message and its team model
                        // exist.
                        boolean isHome = data.getHomeTeamMsg()!=null&&data.getHomeTeamMsg().getTeamModel() != null? true : false;
                        if(isHome){
                            data.getHomeTeamMsg().setCoachTextView(tvCoach, tvMovement);
                            tvMovementHome.setText(data.getHomeTeamMsg().getTeamModel().getName());
                        }
                        boolean isAway = data.getAwayTeamMsg()!=null&&data.getAwayTeamMsg().getTeamModel() != null ? true : false;
                        if(isAway){
                            tvMovementAway.setText(data.getAwayTeamMsg().getTeamModel().getName());
                        }
                        // Formation points count as present only when the home formation has at
                        // least one coordinate; the away formation is not checked.
                        boolean isMovement = (data.getFormationDemonstration() != null && data.getFormationDemonstration().getHome() != null && data.getFormationDemonstration().getHome().getFormationCoordinate() != null && data.getFormationDemonstration().getHome().getFormationCoordinate().size() > 0)?true:false;
                        if(isMovement){
                            // With points, rlCoach spans WxApplication.WIDTH minus two
                            // data_style_26 margins, and its height is width * 1.1273292 truncated
                            // to int. A width of 1000 gives a height of 1127. The pitch drawable
                            // depends on sportType.
                            int width = WxApplication.WIDTH - 2*style.data_style_26;
                            MethodBean.setViewWidthAndHeightRelativeLayout(rlCoach, width, (int)(width*1.1273292f));
                            if(sportType != 0){
                                rlCoach.setBackground(ContextCompat.getDrawable(mContext, R.drawable.basketball));
                            }else{
                                rlCoach.setBackground(ContextCompat.getDrawable(mContext, R.drawable.football));
                            }
                        }else{
                            // Without points, rlCoach gets style-based size and margin values
                            // through the helper and a lineup background for the sport instead of
                            // the pitch.
                            MethodBean.setViewMarginWithRelative(true, rlCoach, style.live_style_240, style.data_style_160,style.circle_style_40,0,0,style.circle_style_40);
                            if(sportType != 0){
                                rlCoach.setBackground(ContextCompat.getDrawable(mContext, R.drawable.zhenrong_baseket));
                            }else{
                                rlCoach.setBackground(ContextCompat.getDrawable(mContext, R.drawable.zhenrong_foot));
                            }
                        }

                    }else{
                        // With no teams data the formation header stays hidden and the empty view
                        // is shown, with no image or text set in this branch.
                        rlMovementHeaderLayout.setVisibility(View.GONE);
                        rlSingleNull.setVisibility(View.VISIBLE);
                    }
                    break;
                case 10:
                    // Section 10 returns with only the header showing when there is no lineup at
                    // all.
                    if(dataBean.getTeamsFromBothSidesData() == null || dataBean.getTeamsFromBothSidesData().getSubstituteLineup() == null){
                        return;
                    }
                    // Both sides need at least one substitute. If either side is missing or empty,
                    // the header and the two-column block are hidden.
                    if(dataBean.getTeamsFromBothSidesData().getSubstituteLineup() == null ||
                            dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getAway() == null ||
                            dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getAway().size() <= 0 ||
                            dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getHome() == null ||
                            dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getHome().size() <= 0){
                        headerLayout.setVisibility(View.GONE);
                        llDoubleLive.setVisibility(View.GONE);
                    }else{
                        // The titles are prefixed with 主队 and 客队, and each is set only when that
                        // team's model exists.
                        rlSubHeaderLayout.setVisibility(View.VISIBLE);
                        llDoubleLive.setVisibility(View.VISIBLE);
                        if(dataBean.getTeamsFromBothSidesData().getHomeTeamMsg() != null && dataBean.getTeamsFromBothSidesData().getHomeTeamMsg().getTeamModel() != null){
                            tvSubHomeTitle.setText("主队 : " + dataBean.getTeamsFromBothSidesData().getHomeTeamMsg().getTeamModel().getName());
                        }
                        if(dataBean.getTeamsFromBothSidesData().getAwayTeamMsg() != null && dataBean.getTeamsFromBothSidesData().getAwayTeamMsg().getTeamModel() != null){
                            tvSubAwayTitle.setText("客队 : " + dataBean.getTeamsFromBothSidesData().getAwayTeamMsg().getTeamModel().getName());
                        }
                        // The away lineup fills the right list and the home lineup fills the left
                        // list, each through its own manager adapter.
                        BaseRecycleViewAdapter<TeamBean> awaAdapter = IndexLayoutCreaterManager.getLiveRightSubAdapter(mContext, dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getAway());
                        rvSubAway.setAdapter(awaAdapter);
                        BaseRecycleViewAdapter<TeamBean> homeAdapter = IndexLayoutCreaterManager.getLiveLeftSubAdapter(mContext,dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getHome());
                        rvSubHome.setAdapter(homeAdapter);
                    }

                    break;
                case 11://球员分析
                    // Section 11 shows the empty view with its own image and message when the
                    // player list is missing or empty. Otherwise one adapter is built from the
                    // regular and the push player lists.
                    if(dataBean.getTeamsFromBothSidesData() == null || dataBean.getTeamsFromBothSidesData().getPlayerAnalysis() == null || dataBean.getTeamsFromBothSidesData().getPlayerAnalysis().size() <= 0){
                        rlSingleNull.setVisibility(View.VISIBLE);
                        ivSingleEmpty.setImageResource(R.drawable.bg_empty_normal);
                        tvSingleNull.setText("暂无球员信息");
                        return;
                    }
                    llLiveDetail.setVisibility(View.VISIBLE);
                    BaseRecycleViewAdapter<LiveDetailDataBean.LivePlayerBean> playerAdapter = IndexLayoutCreaterManager.getPlayerAnalysisAdapter(mContext, dataBean.getTeamsFromBothSidesData().getPlayerAnalysis(),dataBean.getTeamsFromBothSidesData().getPlayerAnalysisByPush());
                    rvLiveDetail.setAdapter(playerAdapter);

                    break;
                case 12://场上最佳球员
                    // Section 12 follows the same empty-or-list pattern with the best-player list
                    // and the player image.
                    if(dataBean.getTeamsFromBothSidesData() == null || dataBean.getTeamsFromBothSidesData().getCourseBetter() == null || dataBean.getTeamsFromBothSidesData().getCourseBetter().size() <= 0){
                        rlSingleNull.setVisibility(View.VISIBLE);
                        ivSingleEmpty.setImageResource(R.drawable.live_player);
                        tvSingleNull.setText("暂无球员数据");
                        return;
                    }
                    llLiveDetail.setVisibility(View.VISIBLE);
                    BaseRecycleViewAdapter<LiveDetailDataBean.CourseBetter> motmAdapter = IndexLayoutCreaterManager.getMotmAdapter(mContext, dataBean.getTeamsFromBothSidesData().getCourseBetter());
                    rvLiveDetail.setAdapter(motmAdapter);
                    break;
                case 13://战报
                    // Section 13 drops the header and insets rvLiveDetail by circle_style_40 on
                    // both sides, whether the report or the empty view is shown.
                    headerLayout.setVisibility(View.GONE);
                    llLiveDetail.setVisibility(View.VISIBLE);
                    MethodBean.setViewMarginWithLinear(false, rvLiveDetail, 0, 0, style.circle_style_40,0,style.circle_style_40,0);
                    if(dataBean.getReport() != null && dataBean.getReport().size() > 0){
                        // The ShareListener given here has an empty onClick; the 30 is passed
                        // straight to the manager.
                        MultiItemBaseRecycleViewAdapter<IndexDetailPageBean.ContentDatasBean> detailAdapter = IndexLayoutCreaterManager.getInstance().getDetailPostContentAdapter(mContext, dataBean.getReport(),30,new ShareListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        rvLiveDetail.setAdapter(detailAdapter);
                    }else{
                        rlSingleNull.setVisibility(View.VISIBLE);
                        ivSingleEmpty.setImageResource(R.drawable.bg_empty_normal);
                        tvSingleNull.setText("暂无战报");
                    }
                    break;
                case 14://分布
                    // Section 14 builds its column labels by hand. removeAllViews runs first so a
                    // rebound holder does not stack labels from earlier binds, and then one
                    // TextView is added per header string.
                    if(dataBean.getLeagueMatchHeader() != null && dataBean.getLeagueMatchHeader().size() > 0){
                        llDisributeHeader.setVisibility(View.VISIBLE);
                        llDisributeShowType.removeAllViews();
                        // With weightSum equal to the label count and weight 1 on each label,
                        // spare width is split evenly: 4 labels each get a quarter of it.
                        llDisributeShowType.setWeightSum(dataBean.getLeagueMatchHeader().size());
                        for(int a = 0; a < dataBean.getLeagueMatchHeader().size(); a++){
                            TextView tv = new TextView(mContext);
                            MethodBean_2.setTextViewSize_22(tv);
                            tv.setGravity(Gravity.START|Gravity.BOTTOM);
                            tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_bbbbbb));
                            tv.setText(dataBean.getLeagueMatchHeader().get(a));
                            llDisributeShowType.addView(tv);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT);
                            params.weight = 1;
                            // These weighted params are set after addView and replace the default
                            // params the container assigned when the label was added.
                            tv.setLayoutParams(params);
                        }
                    }
                    // The distribution rows appear only when the list is non-empty, so the header
                    // row can show without them.
                    if(dataBean.getLeagueMatchList() != null && dataBean.getLeagueMatchList().size() > 0){
                        llLiveDetail.setVisibility(View.VISIBLE);
                        // The shared static match bean is passed along with the rows.
                        BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> disTributeAdapter = LiveLayoutCreaterManager.getI().getDisributeAdapter(mContext, dataBean.getLeagueMatchList(),mainBean);
                        rvLiveDetail.setAdapter(disTributeAdapter);
                    }
                    break;
                case 15:
                    // Section 15 builds the injury list only when rows exist, handing its adapter
                    // the same header strings.
                    if(dataBean.getLeagueMatchList() != null && dataBean.getLeagueMatchList().size() > 0){
                        llLiveDetail.setVisibility(View.VISIBLE);
                        BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> injuredAdapter = LiveLayoutCreaterManager.getI().getInjuredAdapter(mContext, dataBean.getLeagueMatchList(), dataBean.getLeagueMatchHeader());
                        rvLiveDetail.setAdapter(injuredAdapter);
                    }
                    break;

                case 19://近10场数据
                    llLiveDetail.setVisibility(View.VISIBLE);
                    rlHistoryLayout.setVisibility(View.VISIBLE);
                    // Section 19 repeats the section 3 flow with counts 10 and 20 and the resent
                    // lists. resentAdapter is the outer field, so the tab listeners notify it
                    // directly.
                    initHistoryClick(itemView, 19);

                    resentMainList.clear();
                    if(dataBean.getLeagueMatchList() != null){
                        resentMainList.addAll(dataBean.getLeagueMatchList());
                    }
                    if(dataBean.getLeagueMatchList() == null || dataBean.getLeagueMatchList().size() <= 0){
                        MethodBean.setViewWidthAndHeightRelativeLayout((RelativeLayout) itemView.findViewById(R.id.rlNull), 0, style.detailpost_180);
                    }else{
                        // Initial rows are each team's first 10 games, regardless of tab1 and tab2
                        // flags left from earlier binds.
                        clickResent10();
                        // Given resentList itself, which judegeResent refills in place.
                        resentAdapter = LiveLayoutCreaterManager.getI().getRecentAdapter(mContext, R.layout.item_livedetail_analyzedata, resentList, mainBean, 19);
                        rvLiveDetail.setAdapter(resentAdapter);
                    }
                    break;
                case 20://赛事预览

                    boolean isPreview = (dataBean.getProspectData() != null && dataBean.getProspectData().size() > 0) ?true:false;
                    if (isPreview) {
                        llLiveDetail.setVisibility(View.VISIBLE);
                        MethodBean.setViewWidthAndHeightLinearLayout(rvLiveDetail, 0, style.live_style_208);
                        MethodBean.setRvHorizontal(rvLiveDetail, mContext);
                        // The first preview is marked as playing on every bind, matching
                        // currentProspect's starting value of 0.
                        dataBean.getProspectData().get(0).setPlayer(true);
                        BaseRecycleViewAdapter<LiveDetailDataBean.ProspectData> prospectAdapter = new BaseRecycleViewAdapter<LiveDetailDataBean.ProspectData>(mContext,R.layout.prospect,dataBean.getProspectData()) {
                            @Override
                            public void convert(final BaseViewHolder holder, final LiveDetailDataBean.ProspectData prospectData) {
                                RelativeLayout rlProspect = (RelativeLayout) holder.getView(R.id.rlProspect);
                                // Each card is half of WxApplication.WIDTH wide, so two cards fit
                                // across that width in the horizontal strip.
                                MethodBean.setViewWidthAndHeightRelativeLayout(rlProspect, WxApplication.WIDTH/2, style.detailpost_180);
                                // A click first reports the preview to the listener and then moves
                                // the highlight; without a listener neither happens.
                                rlProspect.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(lisenter != null){
                                            lisenter.onClick(prospectData);
                                            // getAdapterPosition returns NO_POSITION, a negative
                                            // value, while the item is not yet laid out or is
                                            // being removed, so the highlight moves only for a
                                            // real position.
                                            int position = holder.getAdapterPosition();
                                            if (position >= 0) {
                                                selectProspectPos(position);
                                            }
                                        }
                                    }
                                });
                                TextView tvTime = (TextView) holder.getView(R.id.tvTime);
                                tvTime.setText("");
                                ((TextView)holder.getView(R.id.tvTag)).setText("前瞻");
                                TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
                                // Playing previews use the reload color for title and time, the
                                // others text_111111. The time text is prefixed with a play arrow.
                                if(prospectData.isPlayer()){
                                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.reload));
                                    tvTime.setTextColor(ContextCompat.getColor(mContext,R.color.reload));
                                }else{
                                    tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.text_111111));
                                    tvTime.setTextColor(ContextCompat.getColor(mContext,R.color.text_111111));
                                }
                                tvTitle.setText(prospectData.getCollectName());
                                tvTime.setText("▶ " + prospectData.getCollectTime());
                            }

                            // Moves the highlight: clears the flag on currentProspect, stores the
                            // clicked position and sets its flag, then redraws all cards. Clicking
                            // card 2 while card 0 is highlighted leaves only card 2 flagged.
                            private void selectProspectPos(int position) {
                                LiveDetailViewHolder.this.dataBean.getProspectData().get(currentProspect).setPlayer(false);
                                currentProspect = position;
                                LiveDetailViewHolder.this.dataBean.getProspectData().get(currentProspect).setPlayer(true);
                                notifyDataSetChanged();
                            }
                        };
                        rvLiveDetail.setAdapter(prospectAdapter);
                    }else{
                        // Without previews only the header shows, with its title cleared.
                        tvTitle.setText("");
                    }
                    break;
            }
        }

        /**
         * Index of the highlighted preview in section 20. It is per holder and is not reset by
         * initData.
         */
        private int currentProspect = 0;

        /**
         * Tab state for section 3. Tab1 and tab2 are independent toggles: same competition and
         * home games only. The tab3 and tab4 listeners each set their own flag and clear the
         * other, selecting the short or long game count.
         */
        private boolean isHistoryTab1 = false;//同赛事
        private boolean isHistoryTab2 = false;//主场
        private boolean isHistoryTab3 = false;//左
        private boolean isHistoryTab4 = false;//右
        /**
         * The same four flags for section 19, read only by judegeResent.
         */
        private boolean isResentTab1 = false;//同赛事
        private boolean isResentTab2 = false;//主场
        private boolean isResentTab3 = false;//左
        private boolean isResentTab4 = false;//右
        /**
         * Game counts for the short and long count tabs. initHistoryClick sets them to 6 and 12
         * for section 3, or 10 and 20 for section 19.
         */
        private int leftSession = 0;
        private int rightSession = 0;
        /**
         * Full situation list of the last bound section 6, kept per holder so that showGoal can
         * restore matchList when the switch is turned off.
         */
        List<LiveDetailDataBean.CompetetionSituationBean> allList = new ArrayList<>();
        /**
         * 初始化历史战绩的ui
         */
        private void initHistoryClick(View view, final int type) {
            // Tab views are found in the given view on every call. setOnClickListener replaces
            // earlier listeners, so repeated binds do not stack handlers, and each listener
            // carries the type of the latest bind.
            final TextView tvTab1 = (TextView) view.findViewById(R.id.tvLiveHistory_Tab1);
            MethodBean_2.setTextViewSize_16(tvTab1);
            final TextView tvTab2 = (TextView) view.findViewById(R.id.tvLiveHistory_Tab2);
            MethodBean_2.setTextViewSize_16(tvTab2);
            final TextView tvTab3 = (TextView) view.findViewById(R.id.tvLiveHistory_Tab3);
            MethodBean_2.setTextViewSize_16(tvTab3);
            final TextView tvTab4 = (TextView) view.findViewById(R.id.tvLiveHistory_Tab4);
            MethodBean_2.setTextViewSize_16(tvTab4);

            // Only types 3 and 19 are passed in; any other type would keep the previous counts and
            // labels.
            switch (type) {
                case 3:
                    leftSession = 6;
                    rightSession = 12;
                    tvTab3.setText("近6场");
                    tvTab4.setText("近12场");
                    break;
                case 19:
                    leftSession = 10;
                    rightSession = 20;
                    tvTab3.setText("近10场");
                    tvTab4.setText("近20场");
                    break;
            }

            // Selected tabs use white text and unselected ones text_red.
            final int clickTvColor = ContextCompat.getColor(mContext, R.color.white);
            final int noClickTvColor = ContextCompat.getColor(mContext, R.color.text_red);

            final Drawable istabClick = ContextCompat.getDrawable(mContext, R.drawable.history_isclick);
            final Drawable nottabClick = ContextCompat.getDrawable(mContext, R.drawable.history_notclick);
            // Tab1 toggles the same-competition filter for the section's type, then recomputes the
            // filtered list and notifies that section's adapter.
            tvTab1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (type) {
                        case 3:
                            if (isHistoryTab1) {
                                tvTab1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.history_notclick));
                                isHistoryTab1 = false;
                                tvTab1.setTextColor(noClickTvColor);
                                if (historyAdapter != null) historyAdapter.notifyDataSetChanged();
                            } else {
                                tvTab1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.history_isclick));
                                isHistoryTab1 = true;
                                tvTab1.setTextColor(clickTvColor);
                            }
                            judegeHistory();
                            if (historyAdapter != null) historyAdapter.notifyDataSetChanged();
                            break;
                        case 19:
                            if (isResentTab1) {
                                tvTab1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.history_notclick));
                                tvTab1.setTextColor(noClickTvColor);
                                isResentTab1 = false;
                            } else {
                                tvTab1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.history_isclick));
                                tvTab1.setTextColor(clickTvColor);
                                isResentTab1 = true;
                            }
                            judegeResent();
                            if (resentAdapter != null) resentAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            });


            // Tab2 toggles the home-games filter in the same way, using the drawables loaded
            // above.
            tvTab2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (type) {
                        case 3:
                            if (isHistoryTab2) {
                                tvTab2.setBackground(nottabClick);
                                isHistoryTab2 = false;
                                tvTab2.setTextColor(noClickTvColor);
                            } else {
                                tvTab2.setBackground(istabClick);
                                isHistoryTab2 = true;
                                tvTab2.setTextColor(clickTvColor);
                            }
                            judegeHistory();
                            if (historyAdapter != null) historyAdapter.notifyDataSetChanged();
                            break;
                        case 19:
                            if (isResentTab2) {
                                tvTab2.setBackground(nottabClick);
                                tvTab2.setTextColor(noClickTvColor);
                                isResentTab2 = false;
                            } else {
                                tvTab2.setBackground(istabClick);
                                tvTab2.setTextColor(clickTvColor);
                                isResentTab2 = true;
                            }
                            judegeResent();
                            if (resentAdapter != null) resentAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            });


            // Tab3 selects the short count. Both count tabs are restyled first, then tab3's flag
            // is set and tab4's cleared for the section's type before the list is rebuilt.
            tvTab3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    tvTab3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.history_leftisclick_notpadd));
                    tvTab4.setBackground(ContextCompat.getDrawable(mContext, R.drawable.history_rightnotclick_notpadd));
                    tvTab3.setTextColor(clickTvColor);
                    tvTab4.setTextColor(noClickTvColor);
                    switch (type) {
                        case 3:
                            isHistoryTab3 = true;
                            isHistoryTab4 = false;
                            judegeHistory();
                            if (historyAdapter != null) historyAdapter.notifyDataSetChanged();
                            break;
                        case 19:
                            isResentTab3 = true;
                            isResentTab4 = false;
                            judegeResent();
                            if (resentAdapter != null) resentAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            });
            // Tab4 is the mirror for the long count, resolving its text colors directly instead of
            // using the cached ones.
            tvTab4.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    tvTab4.setBackground(ContextCompat.getDrawable(mContext, R.drawable.history_rightisclick_notpadd));
                    tvTab3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.history_leftnotclick_notpadd));
                    tvTab4.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tvTab3.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    switch (type) {
                        case 3:
                            isHistoryTab4 = true;
                            isHistoryTab3 = false;
                            judegeHistory();
                            if (historyAdapter != null) historyAdapter.notifyDataSetChanged();
                            break;
                        case 19:
                            isResentTab4 = true;
                            isResentTab3 = false;
                            judegeResent();
                            if (resentAdapter != null) resentAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            });
            // Each bind restarts on the short count visually and sets the short-count flag for
            // both section types. The tab1, tab2 and tab4 flags keep their earlier values.
            tvTab3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.history_leftisclick_notpadd));
            tvTab4.setBackground(ContextCompat.getDrawable(mContext, R.drawable.history_rightnotclick_notpadd));
            tvTab3.setTextColor(clickTvColor);
            tvTab4.setTextColor(noClickTvColor);
            isHistoryTab3 = true;
            isResentTab3 = true;
        }

        /**
         * Rebuilds resentList from resentMainList in a fixed order: same-competition filter
         * (tab1), home-games filter (tab2), then a count cut (tab3 or tab4). Each stage makes new
         * beans through convertBean, so the win, tie and loss texts match the games that survive.
         * With leftSession 10, a team with 15 games, 8 of them in this competition, ends with
         * those 8 when tab1 and tab3 are on, and with its first 10 games when only tab3 is on.
         */
        private void judegeResent() {
            List<LiveDetailDataBean.LeagueMatchListBean> list = new ArrayList<>();
            // Cleared first, so with tab1 off it stays empty and the home-games stage knows to
            // read from resentMainList.
            resentList.clear();
            //同赛事
            if (isResentTab1) {
                for (int a = 0; a < resentMainList.size(); a++) {
                    LiveDetailDataBean.LeagueMatchListBean mainBean = resentMainList.get(a);
                    LiveDetailDataBean.LeagueMatchListBean bean = new LiveDetailDataBean.LeagueMatchListBean();
                    List<LiveDetailDataBean.CompetitionDataOdds> dataOddsList = new ArrayList<>();
                    if (mainBean.getCompetitionDataOdds() != null) {
                        for (int b = 0; b < mainBean.getCompetitionDataOdds().size(); b++) {
                            // The local mainBean shadows the static field, so the match's
                            // competition is reached as LiveDetailAdapter.mainBean. While that is
                            // null no game passes, and each team ends with an empty list and zero
                            // totals.
                            if(LiveDetailAdapter.mainBean!=null&&LiveDetailAdapter.mainBean.getCompetetionId().equals(mainBean.getCompetitionDataOdds().get(b).getCompetitionId()))
                            dataOddsList.add(mainBean.getCompetitionDataOdds().get(b));
                        }
                        convertBean(mainBean, bean, dataOddsList);
                        bean.setCompetitionDataOdds(dataOddsList);
                    }
                    // A team with a null game list still adds a row, but as a new bean with none
                    // of its fields copied.
                    resentList.add(bean);
                }
            }

            if (isResentTab2) {
                list.clear();
                // resentList is non-empty here only when tab1 has just produced rows. So the home
                // filter stacks on the competition filter, or else starts from the unfiltered
                // list.
                if (resentList.size() > 0) {
                    for (int a = 0; a < resentList.size(); a++) {
                        LiveDetailDataBean.LeagueMatchListBean mainBean = resentList.get(a);
                        LiveDetailDataBean.LeagueMatchListBean bean = new LiveDetailDataBean.LeagueMatchListBean();
                        List<LiveDetailDataBean.CompetitionDataOdds> dataOddsList = new ArrayList<>();
                        if (mainBean.getCompetitionDataOdds() != null) {
                            for (int b = 0; b < mainBean.getCompetitionDataOdds().size(); b++) {
                                // Keeps only games whose home marker is 主, the same marker
                                // convertBean uses to decide which score part belongs to the team.
                                if (mainBean.getCompetitionDataOdds().get(b).getHome().equals("主"))//主场
                                    dataOddsList.add(mainBean.getCompetitionDataOdds().get(b));
                            }
                            convertBean(mainBean, bean, dataOddsList);
                            bean.setCompetitionDataOdds(dataOddsList);
                        }
                        list.add(bean);
                    }
                } else {
                    for (int a = 0; a < resentMainList.size(); a++) {
                        LiveDetailDataBean.LeagueMatchListBean mainBean = resentMainList.get(a);
                        LiveDetailDataBean.LeagueMatchListBean bean = new LiveDetailDataBean.LeagueMatchListBean();
                        List<LiveDetailDataBean.CompetitionDataOdds> dataOddsList = new ArrayList<>();
                        if (mainBean.getCompetitionDataOdds() != null) {
                            for (int b = 0; b < mainBean.getCompetitionDataOdds().size(); b++) {
                                if (mainBean.getCompetitionDataOdds().get(b).getHome().equals("主"))//主场
                                    dataOddsList.add(mainBean.getCompetitionDataOdds().get(b));
                            }
                            convertBean(mainBean, bean, dataOddsList);
                            bean.setCompetitionDataOdds(dataOddsList);
                        }
                        list.add(bean);
                    }
                }
                resentList.clear();
                resentList.addAll(list);
            }

            if (isResentTab3) {
                list.clear();
                // The cut applies to the output of tab1 or tab2 when either is on, and otherwise
                // to the unfiltered list.
                if (isResentTab1 || isResentTab2) {
                    for (int a = 0; a < resentList.size(); a++) {
                        LiveDetailDataBean.LeagueMatchListBean mainBean = resentList.get(a);
                        LiveDetailDataBean.LeagueMatchListBean bean = new LiveDetailDataBean.LeagueMatchListBean();
                        List<LiveDetailDataBean.CompetitionDataOdds> dataOddsList = new ArrayList<>();
                        if (mainBean.getCompetitionDataOdds() != null) {
                            // Takes the first leftSession games in list order, or all of them when
                            // fewer exist. With leftSession 10, 15 games keep the first 10 and 7
                            // games keep all 7.
                            if (mainBean.getCompetitionDataOdds().size() >= leftSession) {
                                for (int b = 0; b < leftSession; b++) {
                                    dataOddsList.add(mainBean.getCompetitionDataOdds().get(b));
                                }
                            } else {
                                dataOddsList.addAll(mainBean.getCompetitionDataOdds());
                            }
                            convertBean(mainBean, bean, dataOddsList);
                            bean.setCompetitionDataOdds(dataOddsList);
                        }
                        list.add(bean);
                    }
                    resentList.clear();
                    resentList.addAll(list);
                } else {
                    for (int a = 0; a < resentMainList.size(); a++) {
                        LiveDetailDataBean.LeagueMatchListBean mainBean = resentMainList.get(a);
                        LiveDetailDataBean.LeagueMatchListBean bean = new LiveDetailDataBean.LeagueMatchListBean();
                        List<LiveDetailDataBean.CompetitionDataOdds> dataOddsList = new ArrayList<>();
                        if (mainBean.getCompetitionDataOdds() != null) {
                            if (mainBean.getCompetitionDataOdds().size() >= leftSession) {
                                for (int b = 0; b < leftSession; b++) {
                                    dataOddsList.add(mainBean.getCompetitionDataOdds().get(b));
                                }
                            } else {
                                dataOddsList.addAll(mainBean.getCompetitionDataOdds());
                            }
                            convertBean(mainBean, bean, dataOddsList);
                            bean.setCompetitionDataOdds(dataOddsList);
                        }
                        list.add(bean);
                    }
                    resentList.clear();
                    resentList.addAll(list);
                }
            }

            //右
            if (isResentTab4) {
                list.clear();
                // Same cut with rightSession for the long count, reading the tab1 or tab2 output
                // when either is on.
                if (isResentTab1 || isResentTab2) {
                    for (int a = 0; a < resentList.size(); a++) {
                        LiveDetailDataBean.LeagueMatchListBean mainBean = resentList.get(a);
                        LiveDetailDataBean.LeagueMatchListBean bean = new LiveDetailDataBean.LeagueMatchListBean();
                        List<LiveDetailDataBean.CompetitionDataOdds> dataOddsList = new ArrayList<>();
                        if (mainBean.getCompetitionDataOdds() != null) {
                            if (mainBean.getCompetitionDataOdds().size() >= rightSession) {
                                for (int b = 0; b < rightSession; b++) {
                                    dataOddsList.add(mainBean.getCompetitionDataOdds().get(b));
                                }
                            } else {
                                dataOddsList.addAll(mainBean.getCompetitionDataOdds());
                            }
                            convertBean(mainBean, bean, dataOddsList);
                            bean.setCompetitionDataOdds(dataOddsList);
                        }
                        list.add(bean);
                    }
                    resentList.clear();
                    resentList.addAll(list);
                } else {
                    for (int a = 0; a < resentMainList.size(); a++) {
                        LiveDetailDataBean.LeagueMatchListBean mainBean = resentMainList.get(a);
                        LiveDetailDataBean.LeagueMatchListBean bean = new LiveDetailDataBean.LeagueMatchListBean();
                        List<LiveDetailDataBean.CompetitionDataOdds> dataOddsList = new ArrayList<>();
                        if (mainBean.getCompetitionDataOdds() != null) {
                            if (mainBean.getCompetitionDataOdds().size() >= rightSession) {
                                for (int b = 0; b < rightSession; b++) {
                                    dataOddsList.add(mainBean.getCompetitionDataOdds().get(b));
                                }
                            } else {
                                dataOddsList.addAll(mainBean.getCompetitionDataOdds());
                            }
                            convertBean(mainBean, bean, dataOddsList);
                            bean.setCompetitionDataOdds(dataOddsList);
                        }
                        list.add(bean);
                    }
                    resentList.clear();
                    resentList.addAll(list);
                }
            }
        }

        /**
         * Builds the first view of section 19: each team's first leftSession games with recomputed
         * totals, ignoring the tab flags. It returns without touching resentList when the
         * unfiltered list is empty.
         */
        private void clickResent10() {
            if(resentMainList.size() == 0){
                return;
            }
            List<LiveDetailDataBean.LeagueMatchListBean> list = new ArrayList<>();
            for (int a = 0; a < resentMainList.size(); a++) {
                LiveDetailDataBean.LeagueMatchListBean mainBean = resentMainList.get(a);
                LiveDetailDataBean.LeagueMatchListBean bean = new LiveDetailDataBean.LeagueMatchListBean();
                List<LiveDetailDataBean.CompetitionDataOdds> dataOddsList = new ArrayList<>();
                if (mainBean.getCompetitionDataOdds() != null) {
                    if (mainBean.getCompetitionDataOdds().size() >= leftSession) {
                        for (int b = 0; b < leftSession; b++) {
                            dataOddsList.add(mainBean.getCompetitionDataOdds().get(b));
                        }
                    } else {
                        dataOddsList.addAll(mainBean.getCompetitionDataOdds());
                    }
                    convertBean(mainBean, bean, dataOddsList);
                    bean.setCompetitionDataOdds(dataOddsList);
                }
                list.add(bean);
            }
            resentList.clear();
            resentList.addAll(list);
        }

        /**
         * Copies the display fields of mainBean into the new bean and fills its win, tie and loss
         * texts from dataOddsList alone. Callers store dataOddsList on the bean afterwards.
         */
        private void convertBean(LiveDetailDataBean.LeagueMatchListBean mainBean, LiveDetailDataBean.LeagueMatchListBean bean, List<LiveDetailDataBean.CompetitionDataOdds> dataOddsList) {
            bean.setTextColorWin(mainBean.getTextColorWin());
            bean.setTextColorTie(mainBean.getTextColorTie());
            bean.setTextColorLost(mainBean.getTextColorLost());
            bean.setTeamIcon(mainBean.getTeamIcon());
            bean.setTeamName(mainBean.getTeamName());
            bean.setTeamRecordName(mainBean.getTeamRecordName());
            // Each game counts once. The first score part is compared with the second: for a game
            // marked 主 a larger first part is a win, and for any other marker a larger second part
            // is. Games 2-1 (主), 0-3 (other) and 1-1 (主) give win 2, tie 1 and lose 0, stored as
            // 2胜, 1平 and 0负.
            int win = 0, lose = 0, tie = 0;
            for (int c = 0; c < dataOddsList.size(); c++) {
                // A score without a "-" leaves scoreParts with one element, so scoreParts[1] throws.
                // Scores are expected to always have the form "x-y".
                String[] scoreParts = dataOddsList.get(c).getScore().split("-");
                // Integer.parseInt throws NumberFormatException when a part is not a plain
                // integer, for example when spaces surround the dash.
                int homeScore = Integer.parseInt(scoreParts[0]);
                int awayScore = Integer.parseInt(scoreParts[1]);
                // Only a split into exactly two parts is tallied; a score with two dashes is
                // parsed but adds to no count.
                if (scoreParts.length == 2) {
                    if (dataOddsList.get(c).getHome().equals("主")) {
                        if (homeScore > awayScore) {
                            win++;
                        } else if (homeScore < awayScore) {
                            lose++;
                        } else {
                            tie++;
                        }
                    } else {
                        if (homeScore < awayScore) {
                            win++;
                        } else if (homeScore > awayScore) {
                            lose++;
                        } else {
                            tie++;
                        }
                    }
                }
            }
            bean.setTeamRecordWin(win + "胜");
            bean.setTeamRecordTie(tie + "平");
            bean.setTeamRecordLost(lose + "负");
        }

        /**
         * Mirrors judegeResent over historyMainList and historyList for section 3, with the
         * history tab flags and the 6 and 12 counts. The same stage order and bean rebuilding
         * apply.
         */
        private void judegeHistory() {
            List<LiveDetailDataBean.LeagueMatchListBean> list;
            list = new ArrayList<>();
            historyList.clear();
            //同赛事
            if (isHistoryTab1) {
                for (int a = 0; a < historyMainList.size(); a++) {
                    LiveDetailDataBean.LeagueMatchListBean mainBean = historyMainList.get(a);
                    LiveDetailDataBean.LeagueMatchListBean bean = new LiveDetailDataBean.LeagueMatchListBean();
                    List<LiveDetailDataBean.CompetitionDataOdds> dataOddsList = new ArrayList<>();
                    if (mainBean.getCompetitionDataOdds() != null) {
                        for (int b = 0; b < mainBean.getCompetitionDataOdds().size(); b++) {
                            // Same shadowing as in judegeResent: the static match bean supplies
                            // the competition ID that each game is compared with.
                            if(LiveDetailAdapter.mainBean!=null&&LiveDetailAdapter.mainBean.getCompetetionId().equals(mainBean.getCompetitionDataOdds().get(b).getCompetitionId()))
                            dataOddsList.add(mainBean.getCompetitionDataOdds().get(b));
                        }
                        convertBean(mainBean, bean, dataOddsList);
                        bean.setCompetitionDataOdds(dataOddsList);
                    }
                    historyList.add(bean);
                }
            }

            if (isHistoryTab2) {
                list.clear();
                // As in judegeResent, a non-empty historyList here means tab1 has just produced
                // rows.
                if (historyList.size() > 0) {
                    for (int a = 0; a < historyList.size(); a++) {
                        LiveDetailDataBean.LeagueMatchListBean mainBean = historyList.get(a);
                        LiveDetailDataBean.LeagueMatchListBean bean = new LiveDetailDataBean.LeagueMatchListBean();
                        List<LiveDetailDataBean.CompetitionDataOdds> dataOddsList = new ArrayList<>();
                        if (mainBean.getCompetitionDataOdds() != null) {
                            for (int b = 0; b < mainBean.getCompetitionDataOdds().size(); b++) {
                                if (mainBean.getCompetitionDataOdds().get(b).getHome().equals("主"))//主场
                                    dataOddsList.add(mainBean.getCompetitionDataOdds().get(b));
                            }
                            convertBean(mainBean, bean, dataOddsList);
                            bean.setCompetitionDataOdds(dataOddsList);
                        }
                        list.add(bean);
                    }
                } else {
                    for (int a = 0; a < historyMainList.size(); a++) {
                        LiveDetailDataBean.LeagueMatchListBean mainBean = historyMainList.get(a);
                        LiveDetailDataBean.LeagueMatchListBean bean = new LiveDetailDataBean.LeagueMatchListBean();
                        List<LiveDetailDataBean.CompetitionDataOdds> dataOddsList = new ArrayList<>();
                        if (mainBean.getCompetitionDataOdds() != null) {
                            for (int b = 0; b < mainBean.getCompetitionDataOdds().size(); b++) {
                                if (mainBean.getCompetitionDataOdds().get(b).getHome().equals("主"))//主场
                                    dataOddsList.add(mainBean.getCompetitionDataOdds().get(b));
                            }
                            convertBean(mainBean, bean, dataOddsList);
                            bean.setCompetitionDataOdds(dataOddsList);
                        }
                        list.add(bean);
                    }
                }
                historyList.clear();
                historyList.addAll(list);
            }

            // With leftSession 6, a team with 9 home games keeps its first 6 when tab2 and tab3
            // are on.
            if (isHistoryTab3) {
                list.clear();
                if (isHistoryTab1 || isHistoryTab2) {
                    for (int a = 0; a < historyList.size(); a++) {
                        LiveDetailDataBean.LeagueMatchListBean mainBean = historyList.get(a);
                        LiveDetailDataBean.LeagueMatchListBean bean = new LiveDetailDataBean.LeagueMatchListBean();
                        List<LiveDetailDataBean.CompetitionDataOdds> dataOddsList = new ArrayList<>();
                        if (mainBean.getCompetitionDataOdds() != null) {
                            if (mainBean.getCompetitionDataOdds().size() >= leftSession) {
                                for (int b = 0; b < leftSession; b++) {
                                    dataOddsList.add(mainBean.getCompetitionDataOdds().get(b));
                                }
                            } else {
                                dataOddsList.addAll(mainBean.getCompetitionDataOdds());
                            }
                            convertBean(mainBean, bean, dataOddsList);
                            bean.setCompetitionDataOdds(dataOddsList);
                        }
                        list.add(bean);
                    }
                    historyList.clear();
                    historyList.addAll(list);
                } else {
                    for (int a = 0; a < historyMainList.size(); a++) {
                        LiveDetailDataBean.LeagueMatchListBean mainBean = historyMainList.get(a);
                        LiveDetailDataBean.LeagueMatchListBean bean = new LiveDetailDataBean.LeagueMatchListBean();
                        List<LiveDetailDataBean.CompetitionDataOdds> dataOddsList = new ArrayList<>();
                        if (mainBean.getCompetitionDataOdds() != null) {
                            if (mainBean.getCompetitionDataOdds().size() >= leftSession) {
                                for (int b = 0; b < leftSession; b++) {
                                    dataOddsList.add(mainBean.getCompetitionDataOdds().get(b));
                                }
                            } else {
                                dataOddsList.addAll(mainBean.getCompetitionDataOdds());
                            }
                            convertBean(mainBean, bean, dataOddsList);
                            bean.setCompetitionDataOdds(dataOddsList);
                        }
                        list.add(bean);
                    }
                    historyList.clear();
                    historyList.addAll(list);
                }
            }

            //右
            if (isHistoryTab4) {
                // Long-count cut with rightSession, which is 12 for this section.
                list.clear();
                if (isHistoryTab1 || isHistoryTab2) {
                    for (int a = 0; a < historyList.size(); a++) {
                        LiveDetailDataBean.LeagueMatchListBean mainBean = historyList.get(a);
                        LiveDetailDataBean.LeagueMatchListBean bean = new LiveDetailDataBean.LeagueMatchListBean();
                        List<LiveDetailDataBean.CompetitionDataOdds> dataOddsList = new ArrayList<>();
                        if (mainBean.getCompetitionDataOdds() != null) {
                            if (mainBean.getCompetitionDataOdds().size() >= rightSession) {
                                for (int b = 0; b < rightSession; b++) {
                                    dataOddsList.add(mainBean.getCompetitionDataOdds().get(b));
                                }
                            } else {
                                dataOddsList.addAll(mainBean.getCompetitionDataOdds());
                            }
                            convertBean(mainBean, bean, dataOddsList);
                            bean.setCompetitionDataOdds(dataOddsList);
                        }
                        list.add(bean);
                    }
                    historyList.clear();
                    historyList.addAll(list);
                } else {
                    for (int a = 0; a < historyMainList.size(); a++) {
                        LiveDetailDataBean.LeagueMatchListBean mainBean = historyMainList.get(a);
                        LiveDetailDataBean.LeagueMatchListBean bean = new LiveDetailDataBean.LeagueMatchListBean();
                        List<LiveDetailDataBean.CompetitionDataOdds> dataOddsList = new ArrayList<>();
                        if (mainBean.getCompetitionDataOdds() != null) {
                            if (mainBean.getCompetitionDataOdds().size() >= rightSession) {
                                for (int b = 0; b < rightSession; b++) {
                                    dataOddsList.add(mainBean.getCompetitionDataOdds().get(b));
                                }
                            } else {
                                dataOddsList.addAll(mainBean.getCompetitionDataOdds());
                            }
                            convertBean(mainBean, bean, dataOddsList);
                            bean.setCompetitionDataOdds(dataOddsList);
                        }
                        list.add(bean);
                    }
                    historyList.clear();
                    historyList.addAll(list);
                }
            }
        }

        /**
         * First view of section 3: each team's first leftSession (6) games with recomputed totals,
         * built the same way as clickResent10 and likewise skipped when the unfiltered list is
         * empty.
         */
        private void clickHistory6() {
            if(historyMainList.size() == 0){
                return;
            }
            List<LiveDetailDataBean.LeagueMatchListBean> list = new ArrayList<>();
            for (int a = 0; a < historyMainList.size(); a++) {
                LiveDetailDataBean.LeagueMatchListBean mainBean = historyMainList.get(a);
                LiveDetailDataBean.LeagueMatchListBean bean = new LiveDetailDataBean.LeagueMatchListBean();
                List<LiveDetailDataBean.CompetitionDataOdds> dataOddsList = new ArrayList<>();
                if (mainBean.getCompetitionDataOdds() != null) {
                    if (mainBean.getCompetitionDataOdds().size() >= leftSession) {
                        for (int b = 0; b < leftSession; b++) {
                            dataOddsList.add(mainBean.getCompetitionDataOdds().get(b));
                        }
                    } else {
                        dataOddsList.addAll(mainBean.getCompetitionDataOdds());
                    }
                    convertBean(mainBean, bean, dataOddsList);
                    bean.setCompetitionDataOdds(dataOddsList);
                }
                list.add(bean);
            }
            historyList.clear();
            historyList.addAll(list);
        }
    }

    public void refreshGoal() {

    }
}
