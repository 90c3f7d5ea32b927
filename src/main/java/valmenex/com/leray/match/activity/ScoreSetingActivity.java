/*
 * Settings screen for score display and match alerts, kept per sport type as ScorePushSetingBean
 * rows in LitePal, keyed by sportType. onCreate reads the type from the launch intent and binds
 * and sizes the views in initView. Then initData loads the row for this type and the row for the
 * other type; when a row exists, setData paints the stored choices onto the views. Each tap or
 * switch change writes straight into setBean and saves it at once, and a language change is also
 * copied into the other type's row. The haveCaozuo flag records language and switch changes, and
 * finish() sends a broadcast only when it is set.
 */
package valmenex.com.leray.match.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import com.norrilin.nnleraylib.bean.match.ScorePushSetingBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.view.LRTextView;

import valmenex.com.leray.R;

import org.litepal.LitePal;

/**
 * The activity is its own click and checked-change listener. initView registers this instance on
 * every option view and switch, so after loading, onClick and onCheckedChanged are the only places
 * that change setBean.
 */
public class ScoreSetingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Intent extra key that carries the sport type. onCreate reads it with 0 as the fallback when
     * the caller passed nothing.
     */
    public static final String CURRENT_TYPE="CURRENT_TYPE";
    /**
     * Selects which sport-only sections initView builds and which row initData loads. initData and
     * setData treat any non-zero value as the second type, while initView builds that type's
     * section only for exactly 1.
     */
    private int currentType=0;//0=足球 ；1=篮球
    /**
     * Set by the three language choices and by every switch callback, and read by finish() to
     * decide whether to broadcast. Layout-mode, sort and tip-range choices and the multi-select
     * alert toggles do not set it.
     */
    private boolean haveCaozuo=false;

    /**
     * initView must run before initData, because setData writes into views that only initView
     * looks up. In the reverse order those fields would still be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_seting);
        // Read before initView, because both initView and initData branch on it.
        currentType=getIntent().getIntExtra(CURRENT_TYPE,0);
        initView();
        initData();
        // Cleared after loading because setData calls setChecked on the switches. A Switch whose
        // state actually changes fires onCheckedChanged, which sets this flag and saves the row.
        // Without this reset, simply opening a screen whose stored switch values differ from the
        // layout's starting states would trigger the broadcast on finish.
        haveCaozuo=false;
    }
    /**
     * Starts this screen with the given sport type under CURRENT_TYPE. It uses plain
     * startActivity, so no request code is passed and the caller gets no onActivityResult
     * callback. Changes are signalled only by the broadcast sent from finish().
     */
    public static void lauchforResult(Activity activity, int currentType)
    {
        Intent intent=new Intent(activity,ScoreSetingActivity.class);
        intent.putExtra(CURRENT_TYPE,currentType);
        activity.startActivity(intent);
    }
    /**
     * setBean is the row being edited for currentType. otherBean is the row for the other sport
     * type, held only to mirror the language choice. Either may be a fresh object that is not yet
     * stored until its first save().
     */
    private ScorePushSetingBean setBean,otherBean;
    /**
     * Looks up the first stored row whose sportType equals currentType; the type is passed as a
     * string argument to the LitePal where clause. A found row is painted onto the views by
     * setData. A missing row is replaced by a new bean tagged with the type, and the views then
     * keep whatever states the layout gives them.
     */
    private void initData()
    {

        setBean=LitePal.where("sportType = ?", ""+currentType).findFirst(ScorePushSetingBean.class);
        if (setBean!=null)
        {
            setData();
        }else
        {
            // This new bean is only in memory. The first save() from onClick or onCheckedChanged
            // inserts it.
            setBean=new ScorePushSetingBean();
            setBean.setSportType(currentType);
        }
        // Example: currentType 0 gives 1, and currentType 1 gives 0. Any non-zero type maps to 0.
        int otherSportType=currentType==0?1:0;
        otherBean=LitePal.where("sportType = ?", ""+otherSportType).findFirst(ScorePushSetingBean.class);
        // A missing other row is created in memory only. onClick saves it the first time the two
        // rows' language values differ.
        if (otherBean==null)
        {
            otherBean=new ScorePushSetingBean();
            otherBean.setSportType(otherSportType);
        }
    }
    /**
     * Copies the stored row onto the views. Switches use setChecked. Single-choice rows use
     * setSonItem and setCorlor. Per-sport toggles get either the "more" tick with dark text or the
     * unselected icon with grey text. It is only called when a row was found.
     */
    private void setData()
    {
        sitTopAttent.setChecked(setBean.isTopAttent());
        sitTeamSort.setChecked(setBean.isTeamRank());
        sitDisplayRemarks.setChecked(setBean.isDisplayRemarks());
        sitPush.setChecked(setBean.isPushTips());
        sitPankou.setChecked(setBean.isPanKou());
        // Only 1 selects the exponential option. 0 and any unknown stored value fall to the simple
        // option, so exactly one of the pair is always ticked.
        switch (setBean.getSoreLayoutType())
        {
            case 1:
                setSonItem(ivExponentialMode,ivSimpleMode);
                setCorlor(tvExponentialMode,tvSimpleMode);
                break;
            default:
                setSonItem(ivSimpleMode,ivExponentialMode);
                setCorlor(tvSimpleMode,tvExponentialMode);
                break;
        }
        // Same rule as above: 1 marks league sort, and every other value marks time sort.
        switch (setBean.getMatchLayoutType())
        {
            case 1:
                setSonItem(ivLeagueSort,ivTimeSort);
                setCorlor(tvLeagueSort,tvTimeSort);
                break;
            default:
                setSonItem(ivTimeSort,ivLeagueSort);
                setCorlor(tvTimeSort,tvLeagueSort);
                break;
        }
        // Three-way choice: 1 marks the numerous option, 2 the English option, and anything else
        // the simplified option. Example: a stored 2 calls setSonItem(ivLanguageEng, ivNumerous,
        // ivSimplified), so only the first argument gets the single tick and the other two get the
        // unselected icon.
        switch (setBean.getLanguageType())
        {
            case 1:
                setSonItem(ivNumerous,ivSimplified,ivLanguageEng);
                setCorlor(tvNumerous,tvSimplified,tvLanguageEng);
                break;
            case 2:
                setSonItem(ivLanguageEng,ivNumerous,ivSimplified);
                setCorlor(tvLanguageEng,tvNumerous,tvSimplified);
                break;
            default:
                setSonItem(ivSimplified,ivNumerous,ivLanguageEng);
                setCorlor(tvSimplified,tvNumerous,tvLanguageEng);
                break;
        }
        // The test is reversed compared with the groups above: 0 marks all matches, and every
        // other value marks followed matches.
        switch (setBean.getTipsType())
        {
            case 0:
                setSonItem(ivAllMatch,ivAttentMatch);
                setCorlor(tvAllMatch,tvAttentMatch);
                break;
            default:
                setSonItem(ivAttentMatch,ivAllMatch);
                setCorlor(tvAttentMatch,tvAllMatch);
                break;
        }

        // Type 0 paints the goal and red toggles plus the card switch. Any other type paints the
        // subsection and score toggles. These views are bound only in the matching branch of
        // initView, so the branch taken here must agree with the one taken there.
        if (currentType==0)
        {
            sitShowCard.setChecked(setBean.isShowCard());
            if (setBean.isGoalVoiceTips())
            {
                ivGoalVoice.setImageResource(R.drawable.gmesetting_selecte_more);
                tvGoalVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }else
            {
                ivGoalVoice.setImageResource(R.drawable.gmesetting_unselecte);
                tvGoalVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }
            if (setBean.isGoalPopTips())
            {
                ivGoalPop.setImageResource(R.drawable.gmesetting_selecte_more);
                tvGoalPop.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }else
            {
                ivGoalPop.setImageResource(R.drawable.gmesetting_unselecte);
                tvGoalPop.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }
            if (setBean.isGoalShockTips())
            {
                ivGoalShock.setImageResource(R.drawable.gmesetting_selecte_more);
                tvGoalShock.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }else
            {
                ivGoalShock.setImageResource(R.drawable.gmesetting_unselecte);
                tvGoalShock.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }

            if (setBean.isRedVoiceTips())
            {
                ivRedVoice.setImageResource(R.drawable.gmesetting_selecte_more);
                tvRedVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }else
            {
                ivRedVoice.setImageResource(R.drawable.gmesetting_unselecte);
                tvRedVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }
            if (setBean.isRedPopTips())
            {
                ivRedPop.setImageResource(R.drawable.gmesetting_selecte_more);
                tvRedPop.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }else
            {
                ivRedPop.setImageResource(R.drawable.gmesetting_unselecte);
                tvRedPop.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }
            if (setBean.isRedShockTips())
            {
                ivRedShock.setImageResource(R.drawable.gmesetting_selecte_more);
                tvRedShock.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }else
            {
                ivRedShock.setImageResource(R.drawable.gmesetting_unselecte);
                tvRedShock.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }
        }else
        {
            // Uses the same selected and unselected painting as the branch above, over the five
            // toggle pairs bound in initView's type 1 branch.
            if (setBean.isSubsectionVoiceTips())
            {
                ivSubsectionVoice.setImageResource(R.drawable.gmesetting_selecte_more);
                tvSubsectionVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }else
            {
                ivSubsectionVoice.setImageResource(R.drawable.gmesetting_unselecte);
                tvSubsectionVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }
            if (setBean.isSubsectionPopTips())
            {
                ivSubsectionPop.setImageResource(R.drawable.gmesetting_selecte_more);
                tvSubsectionPop.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }else
            {
                ivSubsectionPop.setImageResource(R.drawable.gmesetting_unselecte);
                tvSubsectionPop.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }
            if (setBean.isSubsectionShockTips())
            {
                ivSubsectionShock.setImageResource(R.drawable.gmesetting_selecte_more);
                tvSubsectionShock.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }else
            {
                ivSubsectionShock.setImageResource(R.drawable.gmesetting_unselecte);
                tvSubsectionShock.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }
            if (setBean.isBasketScoreVoice())
            {
                ivScoreTipsVoice.setImageResource(R.drawable.gmesetting_selecte_more);
                tvScoreTipsVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }else
            {
                ivScoreTipsVoice.setImageResource(R.drawable.gmesetting_unselecte);
                tvScoreTipsVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }
            if (setBean.isBasketScoreShock())
            {
                ivScoreTipsShock.setImageResource(R.drawable.gmesetting_selecte_more);
                tvScoreTipsShock.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }else
            {
                ivScoreTipsShock.setImageResource(R.drawable.gmesetting_unselecte);
                tvScoreTipsShock.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }

        }

    }
    /**
     * Views of the single-choice rows. Each image view and its text view share one case in
     * onClick, so tapping either one picks the option.
     */
    private ImageView ivSimpleMode,ivExponentialMode,ivTimeSort,ivLeagueSort,ivNumerous,ivSimplified;
    private LRTextView tvSimpleMode,tvExponentialMode,tvTimeSort,tvLeagueSort,tvNumerous,tvSimplified;
    /**
     * Switches mirrored into boolean fields of setBean through onCheckedChanged. sitShowCard is
     * bound only for type 0, and the other five are bound for every type.
     */
    private Switch sitTopAttent,sitShowCard,sitPush,sitTeamSort,sitDisplayRemarks,sitPankou;
    /**
     * Looks up and sizes every view, registers this activity as the click and checked-change
     * listener, and shows the sections for the current type. It does not read setBean; the
     * selected states come later from setData.
     */
    private void initView()
    {
        titleBar=findViewById(R.id.barScoreSeting);
        titleBar.setTitle("设置");
        titleBar.autoSize();
        findViewById(R.id.llFootSeting).setVisibility(View.VISIBLE);

        // One white oval built once and set as the thumb of every switch below, so all switches
        // share this single drawable instance. The stroke is transparent, so it draws no visible
        // outline.
        GradientDrawable grad=new GradientDrawable();
        grad.setShape(GradientDrawable.OVAL);//形状为圆形
        grad.setSize(style_2.DP_22,style_2.DP_22);
        grad.setColor(Color.WHITE);
        grad.setStroke(style_2.DP_4,Color.TRANSPARENT);


        MethodBean.setLayoutSize(findViewById(R.id.lineScoreSetting),0, style_2.find_style_10);
        MethodBean.setTextViewSize_28(findViewById(R.id.scoreSetting));
        MethodBean.setViewMarginWithLinear(true,findViewById(R.id.scoreSetting),0,style_2.DP_44,style_2.DP_13,0,style_2.DP_13,0);

        // The eleven numbered divider lines and the language divider all get the same margin
        // arguments.
        MethodBean.setLayoutMargin(findViewById(R.id.padiingLine1),style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setLayoutMargin(findViewById(R.id.padiingLine2),style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setLayoutMargin(findViewById(R.id.padiingLine3),style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setLayoutMargin(findViewById(R.id.padiingLine4),style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setLayoutMargin(findViewById(R.id.padiingLine5),style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setLayoutMargin(findViewById(R.id.padiingLine6),style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setLayoutMargin(findViewById(R.id.padiingLine7),style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setLayoutMargin(findViewById(R.id.padiingLine8),style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setLayoutMargin(findViewById(R.id.padiingLine9),style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setLayoutMargin(findViewById(R.id.padiingLine10),style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setLayoutMargin(findViewById(R.id.padiingLine11),style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setLayoutMargin(findViewById(R.id.lineLng),style_2.DP_13,0,style_2.DP_13,0);


        View scoreLayout=findViewById(R.id.scoreLayout);
        MethodBean.setViewMarginWithLinear(true,scoreLayout,0,style_2.DP_44,style_2.DP_13,0,style_2.DP_13,0);
        // The score-layout row and the pankou row are shown only if WxApplication.isOnline is true
        // when the screen is built. The flag is not read again while the screen is open.
        scoreLayout.setVisibility(WxApplication.isOnline ? View.VISIBLE : View.GONE);
        findViewById(R.id.pankouLayout).setVisibility(WxApplication.isOnline ? View.VISIBLE : View.GONE);
        MethodBean.setTextViewSize_26(findViewById(R.id.tvScoreLayout));
        ivSimpleMode=findViewById(R.id.ivSimpleMode);
        MethodBean.setViewMarginWithLinear(true,ivSimpleMode,style_2.DP_14,style_2.DP_14,0,0,style_2.DP_4,0);
        ivSimpleMode.setOnClickListener(this);
        tvSimpleMode=findViewById(R.id.tvSimpleMode);
        tvSimpleMode.setOnClickListener(this);
        MethodBean.setTextViewSize_26(tvSimpleMode);

        ivExponentialMode=findViewById(R.id.ivExponentialMode);
        MethodBean.setViewMarginWithLinear(true,ivExponentialMode,style_2.DP_14,style_2.DP_14,style_2.DP_33,0,style_2.DP_4,0);
        ivExponentialMode.setOnClickListener(this);
        tvExponentialMode=findViewById(R.id.tvExponentialMode);
        tvExponentialMode.setOnClickListener(this);
        MethodBean.setTextViewSize_26(tvExponentialMode);

        View matchLayout=findViewById(R.id.matchLayout);
        MethodBean.setViewMarginWithLinear(true,matchLayout,0,style_2.DP_44,style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setTextViewSize_26(findViewById(R.id.tvMatchLayout));
        ivTimeSort=findViewById(R.id.ivTimeSort);
        MethodBean.setViewMarginWithLinear(true,ivTimeSort,style_2.DP_14,style_2.DP_14,0,0,style_2.DP_4,0);
        ivTimeSort.setOnClickListener(this);
        tvTimeSort=findViewById(R.id.tvTimeSort);
        tvTimeSort.setOnClickListener(this);
        MethodBean.setTextViewSize_26(tvTimeSort);

        ivLeagueSort=findViewById(R.id.ivLeagueSort);
        MethodBean.setViewMarginWithLinear(true,ivLeagueSort,style_2.DP_14,style_2.DP_14,style_2.DP_33,0,style_2.DP_4,0);
        ivLeagueSort.setOnClickListener(this);
        tvLeagueSort=findViewById(R.id.tvLeagueSort);
        tvLeagueSort.setOnClickListener(this);
        MethodBean.setTextViewSize_26(tvLeagueSort);

        View languageSwitchLayout=findViewById(R.id.languageSwitchLayout);
        MethodBean.setViewMarginWithLinear(true,languageSwitchLayout,0,style_2.DP_44,style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setTextViewSize_26(findViewById(R.id.tvlanguageSwitch));
        ivSimplified=findViewById(R.id.ivSimplified);
        MethodBean.setViewMarginWithLinear(true,ivSimplified,style_2.DP_14,style_2.DP_14,0,0,style_2.DP_4,0);
        ivSimplified.setOnClickListener(this);
        tvSimplified=findViewById(R.id.tvSimplified);
        tvSimplified.setOnClickListener(this);
        MethodBean.setTextViewSize_26(tvSimplified);

        ivNumerous=findViewById(R.id.ivNumerous);
        MethodBean.setViewMarginWithLinear(true,ivNumerous,style_2.DP_14,style_2.DP_14,style_2.DP_22,0,style_2.DP_4,0);
        ivNumerous.setOnClickListener(this);
        tvNumerous=findViewById(R.id.tvNumerous);
        tvNumerous.setOnClickListener(this);
        MethodBean.setTextViewSize_26(tvNumerous);

        ivLanguageEng=findViewById(R.id.ivLanguageEng);
        MethodBean.setViewMarginWithLinear(true,ivLanguageEng,style_2.DP_14,style_2.DP_14,style_2.DP_22,0,style_2.DP_4,0);
        ivLanguageEng.setOnClickListener(this);
        tvLanguageEng=findViewById(R.id.tvLanguageEng);
        tvLanguageEng.setOnClickListener(this);
        tvLanguageEng.setPadding(0,0,style_2.DP_7,0);
        MethodBean.setTextViewSize_26(tvLanguageEng);
        View tipsLayout=findViewById(R.id.tipsLayout);
        MethodBean.setViewMarginWithLinear(true,tipsLayout,0,style_2.DP_44,style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setTextViewSize_26(findViewById(R.id.tvTipsLayout));
        ivAllMatch=findViewById(R.id.ivAllMatch);
        MethodBean.setViewMarginWithLinear(true,ivAllMatch,style_2.DP_14,style_2.DP_14,0,0,style_2.DP_4,0);
        ivAllMatch.setOnClickListener(this);
        tvAllMatch=findViewById(R.id.tvAllMatch);
        tvAllMatch.setOnClickListener(this);
        MethodBean.setTextViewSize_26(tvAllMatch);

        ivAttentMatch=findViewById(R.id.ivAttentMatch);
        MethodBean.setViewMarginWithLinear(true,ivAttentMatch,style_2.DP_14,style_2.DP_14,style_2.DP_33,0,style_2.DP_4,0);
        ivAttentMatch.setOnClickListener(this);
        tvAttentMatch=findViewById(R.id.tvAttentMatch);
        tvAttentMatch.setOnClickListener(this);
        MethodBean.setTextViewSize_26(tvAttentMatch);
        // Type 0 only: makes the goal, red and card sections visible and binds their views. For
        // other types these fields stay null and get no listeners.
        if (currentType==0)
        {
            View goalLayout=findViewById(R.id.goalLayout);
            MethodBean.setViewMarginWithLinear(true,goalLayout,0,style_2.DP_44,style_2.DP_13,0,style_2.DP_13,0);
            goalLayout.setVisibility(View.VISIBLE);
            MethodBean.setTextViewSize_26(findViewById(R.id.tvGoal));
            ivGoalVoice=findViewById(R.id.ivGoalVoice);
            MethodBean.setViewMarginWithLinear(true,ivGoalVoice,style_2.DP_14,style_2.DP_14,0,0,style_2.DP_4,0);
            ivGoalVoice.setOnClickListener(this);
            tvGoalVoice=findViewById(R.id.tvGoalVoice);
            tvGoalVoice.setOnClickListener(this);
            MethodBean.setTextViewSize_26(tvGoalVoice);

            ivGoalPop=findViewById(R.id.ivGoalPop);
            MethodBean.setViewMarginWithLinear(true,ivGoalPop,style_2.DP_14,style_2.DP_14,style_2.DP_22,0,style_2.DP_4,0);
            ivGoalPop.setOnClickListener(this);
            tvGoalPop=findViewById(R.id.tvGoalPop);
            tvGoalPop.setOnClickListener(this);
            MethodBean.setTextViewSize_26(tvGoalPop);

            ivGoalShock=findViewById(R.id.ivGoalShock);
            MethodBean.setViewMarginWithLinear(true,ivGoalShock,style_2.DP_14,style_2.DP_14,style_2.DP_22,0,style_2.DP_4,0);
            ivGoalShock.setOnClickListener(this);
            tvGoalShock=findViewById(R.id.tvGoalShock);
            tvGoalShock.setOnClickListener(this);
            MethodBean.setTextViewSize_26(tvGoalShock);

            findViewById(R.id.redTipsLayout).setVisibility(View.VISIBLE);
            MethodBean.setViewMarginWithLinear(true,findViewById(R.id.redTipsLayout),0,style_2.DP_44,style_2.DP_13,0,style_2.DP_13,0);
            MethodBean.setTextViewSize_26(findViewById(R.id.tvRedTips));

            ivRedVoice=findViewById(R.id.ivRedVoice);
            MethodBean.setViewMarginWithLinear(true,ivRedVoice,style_2.DP_14,style_2.DP_14,0,0,style_2.DP_4,0);
            ivRedVoice.setOnClickListener(this);
            tvRedVoice=findViewById(R.id.tvRedVoice);
            tvRedVoice.setOnClickListener(this);
            MethodBean.setTextViewSize_26(tvRedVoice);

            ivRedPop=findViewById(R.id.ivRedPop);
            MethodBean.setViewMarginWithLinear(true,ivRedPop,style_2.DP_14,style_2.DP_14,style_2.DP_22,0,style_2.DP_4,0);
            ivRedPop.setOnClickListener(this);
            tvRedPop=findViewById(R.id.tvRedPop);
            tvRedPop.setOnClickListener(this);
            MethodBean.setTextViewSize_26(tvRedPop);

            ivRedShock=findViewById(R.id.ivRedShock);
            MethodBean.setViewMarginWithLinear(true,ivRedShock,style_2.DP_14,style_2.DP_14,style_2.DP_22,0,style_2.DP_4,0);
            ivRedShock.setOnClickListener(this);
            tvRedShock=findViewById(R.id.tvRedShock);
            tvRedShock.setOnClickListener(this);
            MethodBean.setTextViewSize_26(tvRedShock);

            View showCardLayout=findViewById(R.id.showCardLayout);
            MethodBean.setViewMarginWithLinear(true,showCardLayout,0,style_2.DP_44,style_2.DP_13,0,style_2.DP_13,0);
            showCardLayout.setVisibility(View.VISIBLE);
            MethodBean.setTextViewSize_26(findViewById(R.id.tvShowCard));

            sitShowCard=findViewById(R.id.sitShowCard);
            sitShowCard.setOnCheckedChangeListener(this);
            MethodBean.setLayoutSize(sitShowCard,style_2.DP_44,style_2.DP_22);
            sitShowCard.setSwitchMinWidth(style_2.DP_44);
            sitShowCard.setThumbDrawable(grad);

            // padiingLine7 is shown for type 0 and hidden for type 1. For any other type it keeps
            // the visibility set in the layout.
            findViewById(R.id.padiingLine7).setVisibility(View.VISIBLE);
        }
        // Type 1 only: shows the subsection and score alert sections and binds their five toggle
        // pairs.
        if (currentType==1)
        {
            findViewById(R.id.padiingLine7).setVisibility(View.GONE);
            findViewById(R.id.subsectionLayout).setVisibility(View.VISIBLE);
            MethodBean.setViewMarginWithLinear(true,findViewById(R.id.subsectionLayout),0,style_2.DP_44,style_2.DP_13,0,style_2.DP_13,0);
            MethodBean.setTextViewSize_26(findViewById(R.id.tvSubsection));

            ivSubsectionVoice=findViewById(R.id.ivSubsectionVoice);
            MethodBean.setViewMarginWithLinear(true,ivSubsectionVoice,style_2.DP_14,style_2.DP_14,0,0,style_2.DP_4,0);
            ivSubsectionVoice.setOnClickListener(this);
            tvSubsectionVoice=findViewById(R.id.tvSubsectionVoice);
            tvSubsectionVoice.setOnClickListener(this);
            MethodBean.setTextViewSize_26(tvSubsectionVoice);

            ivSubsectionPop=findViewById(R.id.ivSubsectionPop);
            MethodBean.setViewMarginWithLinear(true,ivSubsectionPop,style_2.DP_14,style_2.DP_14,style_2.DP_21,0,style_2.DP_4,0);
            ivSubsectionPop.setOnClickListener(this);
            tvSubsectionPop=findViewById(R.id.tvSubsectionPop);
            tvSubsectionPop.setOnClickListener(this);
            MethodBean.setTextViewSize_26(tvSubsectionPop);

            ivSubsectionShock=findViewById(R.id.ivSubsectionShock);
            MethodBean.setViewMarginWithLinear(true,ivSubsectionShock,style_2.DP_14,style_2.DP_14,style_2.DP_21,0,style_2.DP_4,0);
            ivSubsectionShock.setOnClickListener(this);
            tvSubsectionShock=findViewById(R.id.tvSubsectionShock);
            tvSubsectionShock.setOnClickListener(this);
            MethodBean.setTextViewSize_26(tvSubsectionShock);

            findViewById(R.id.scoreTipsLayout).setVisibility(View.VISIBLE);
            MethodBean.setViewMarginWithLinear(true,findViewById(R.id.scoreTipsLayout),0,style_2.DP_44,style_2.DP_13,0,style_2.DP_13,0);
            MethodBean.setTextViewSize_26(findViewById(R.id.tvScoreTips));

            ivScoreTipsVoice=findViewById(R.id.ivScoreTipsVoice);
            MethodBean.setViewMarginWithLinear(true,ivScoreTipsVoice,style_2.DP_14,style_2.DP_14,0,0,style_2.DP_4,0);
            ivScoreTipsVoice.setOnClickListener(this);
            tvScoreTipsVoice=findViewById(R.id.tvScoreTipsVoice);
            tvScoreTipsVoice.setOnClickListener(this);
            MethodBean.setTextViewSize_26(tvScoreTipsVoice);

            ivScoreTipsShock=findViewById(R.id.ivScoreTipsShock);
            MethodBean.setViewMarginWithLinear(true,ivScoreTipsShock,style_2.DP_14,style_2.DP_14,style_2.DP_33,0,style_2.DP_4,0);
            ivScoreTipsShock.setOnClickListener(this);
            tvScoreTipsShock=findViewById(R.id.tvScoreTipsShock);
            tvScoreTipsShock.setOnClickListener(this);
            MethodBean.setTextViewSize_26(tvScoreTipsShock);

        }
        MethodBean.setLayoutSize(findViewById(R.id.lineDisplay),0, style_2.find_style_10);
        MethodBean.setTextViewSize_28(findViewById(R.id.displaySetting));
        MethodBean.setViewMarginWithLinear(true,findViewById(R.id.displaySetting),0,style_2.DP_44,style_2.DP_13,0,style_2.DP_13,0);
        View topAttentLayout=findViewById(R.id.topAttentLayout);
        MethodBean.setViewMarginWithLinear(true,topAttentLayout,0,style_2.DP_44,style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setTextViewSize_26(findViewById(R.id.tvTopAttent));
        sitTopAttent=findViewById(R.id.sitTopAttent);
        sitTopAttent.setOnCheckedChangeListener(this);
        MethodBean.setLayoutSize(sitTopAttent,style_2.DP_44,style_2.DP_22);
        sitTopAttent.setSwitchMinWidth(style_2.DP_44);
        sitTopAttent.setThumbDrawable(grad);

        View teamSortLayout=findViewById(R.id.teamSortLayout);
        MethodBean.setViewMarginWithLinear(true,teamSortLayout,0,style_2.DP_44,style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setTextViewSize_26(findViewById(R.id.tvTeamSort));
        sitTeamSort=findViewById(R.id.sitTeamSort);
        sitTeamSort.setOnCheckedChangeListener(this);
        MethodBean.setLayoutSize(sitTeamSort,style_2.DP_44,style_2.DP_22);
        sitTeamSort.setSwitchMinWidth(style_2.DP_44);
        sitTeamSort.setThumbDrawable(grad);






        // The same pankou row whose visibility was set from isOnline earlier is looked up again
        // here only to set its margin and size its switch. Its visibility is left unchanged.
        View pankouLayout=findViewById(R.id.pankouLayout);
        MethodBean.setViewMarginWithLinear(true,pankouLayout,0,style_2.DP_44,style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setTextViewSize_26(findViewById(R.id.tvPankou));
        sitPankou=findViewById(R.id.sitPankou);
        sitPankou.setOnCheckedChangeListener(this);
        MethodBean.setLayoutSize(sitPankou,style_2.DP_44,style_2.DP_22);
        sitPankou.setSwitchMinWidth(style_2.DP_44);
        sitPankou.setThumbDrawable(grad);

        View pankouLayout2=findViewById(R.id.displayRemarksLayout);
        MethodBean.setViewMarginWithLinear(true,pankouLayout2,0,style_2.DP_44,style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setTextViewSize_26(findViewById(R.id.tvDisplayRemarks));
        sitDisplayRemarks=findViewById(R.id.sitDisplayRemarks);
        sitDisplayRemarks.setOnCheckedChangeListener(this);
        MethodBean.setLayoutSize(sitDisplayRemarks,style_2.DP_44,style_2.DP_22);
        sitDisplayRemarks.setSwitchMinWidth(style_2.DP_44);
        sitDisplayRemarks.setThumbDrawable(grad);




        // The push block follows the same sizing pattern as the blocks above, and sitPush is bound
        // for every type.
        MethodBean.setLayoutSize(findViewById(R.id.linePush),0, style_2.find_style_10);
        MethodBean.setViewMarginWithLinear(true,findViewById(R.id.pushSetting),0,style_2.DP_44,style_2.DP_13,0,style_2.DP_13,0);
        View pushLayout=findViewById(R.id.pushLayout);
        MethodBean.setViewMarginWithLinear(true,pushLayout,0,style_2.DP_44,style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setTextViewSize_26(findViewById(R.id.tvPush));
        sitPush=findViewById(R.id.sitPush);
        sitPush.setOnCheckedChangeListener(this);
        MethodBean.setLayoutSize(sitPush,style_2.DP_44,style_2.DP_22);
        sitPush.setSwitchMinWidth(style_2.DP_44);
        sitPush.setThumbDrawable(grad);

    }

    /**
     * Handles every tap on the option rows. Single-choice cases return early when the tapped
     * option is already stored, which also skips the save and the language sync at the end. Toggle
     * cases flip a boolean and repaint their pair. Any case that reaches the end saves setBean,
     * which inserts the row if initData created it in memory.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ivSimpleMode:
            case R.id.tvSimpleMode:
                // Example: with layout type 0 stored, tapping simple mode returns here at once.
                // Tapping exponential mode instead stores 1, ticks ivExponentialMode and greys the
                // simple option.
                if (setBean.getSoreLayoutType()==0)return;
                setBean.setSoreLayoutType(0);
                setSonItem(ivSimpleMode,ivExponentialMode);
                setCorlor(tvSimpleMode,tvExponentialMode);
                break;
            case R.id.ivExponentialMode:
            case R.id.tvExponentialMode:
                if (setBean.getSoreLayoutType()==1)return;
                setBean.setSoreLayoutType(1);
                setSonItem(ivExponentialMode,ivSimpleMode);
                setCorlor(tvExponentialMode,tvSimpleMode);
                break;
            case R.id.ivTimeSort:
            case R.id.tvTimeSort:
                if (setBean.getMatchLayoutType()==0)return;
                setBean.setMatchLayoutType(0);
                setSonItem(ivTimeSort,ivLeagueSort);
                setCorlor(tvTimeSort,tvLeagueSort);
                break;
            case R.id.ivLeagueSort:
            case R.id.tvLeagueSort:
                if (setBean.getMatchLayoutType()==1)return;
                setBean.setMatchLayoutType(1);
                setSonItem(ivLeagueSort,ivTimeSort);
                setCorlor(tvLeagueSort,tvTimeSort);
                break;
            case R.id.ivSimplified:
            case R.id.tvSimplified:
                if (setBean.getLanguageType()==0)return;
                // Language choices are the only click options that mark the screen as changed, so
                // finish() broadcasts after any of the three is newly picked.
                haveCaozuo=true;
                setBean.setLanguageType(0);
                setSonItem(ivSimplified,ivNumerous,ivLanguageEng);
                setCorlor(tvSimplified,tvNumerous,tvLanguageEng);
                break;
            case R.id.ivNumerous:
            case R.id.tvNumerous:
                if (setBean.getLanguageType()==1)return;
                setBean.setLanguageType(1);
                haveCaozuo=true;
                setSonItem(ivNumerous,ivSimplified,ivLanguageEng);
                setCorlor(tvNumerous,tvSimplified,tvLanguageEng);
                break;
            case R.id.ivLanguageEng:
            case R.id.tvLanguageEng:
                if (setBean.getLanguageType()==2)return;
                setBean.setLanguageType(2);
                haveCaozuo=true;
                setSonItem(ivLanguageEng,ivSimplified,ivNumerous);
                setCorlor(tvLanguageEng,tvSimplified,tvNumerous);
                break;
            case R.id.ivAllMatch:
            case R.id.tvAllMatch:
                // Tip range follows the same early-return pattern but does not set haveCaozuo.
                if (setBean.getTipsType()==0)return;
                setBean.setTipsType(0);
                setSonItem(ivAllMatch,ivAttentMatch);
                setCorlor(tvAllMatch,tvAttentMatch);
                break;
            case R.id.ivAttentMatch:
            case R.id.tvAttentMatch:
                if (setBean.getTipsType()==1)return;
                setBean.setTipsType(1);
                setSonItem(ivAttentMatch,ivAllMatch);
                setCorlor(tvAttentMatch,tvAllMatch);
                break;
            // Multi-select toggles: the current stored boolean picks the branch, and the icon,
            // text colour and stored value are flipped together, so the view keeps matching
            // setBean.
            case R.id.ivGoalVoice:
            case R.id.tvGoalVoice:
                if (setBean.isGoalVoiceTips())
                {
                    ivGoalVoice.setImageResource(R.drawable.gmesetting_unselecte);
                    tvGoalVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    setBean.setGoalVoiceTips(false);
                }else
                {
                    ivGoalVoice.setImageResource(R.drawable.gmesetting_selecte_more);
                    tvGoalVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    setBean.setGoalVoiceTips(true);
                }
                break;
            case R.id.ivGoalPop:
            case R.id.tvGoalPop:
                if (setBean.isGoalPopTips())
                {
                    ivGoalPop.setImageResource(R.drawable.gmesetting_unselecte);
                    tvGoalPop.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    setBean.setGoalPopTips(false);
                }else
                {
                    ivGoalPop.setImageResource(R.drawable.gmesetting_selecte_more);
                    tvGoalPop.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    setBean.setGoalPopTips(true);
                }
                break;
            case R.id.ivGoalShock:
            case R.id.tvGoalShock:
                if (setBean.isGoalShockTips())
                {
                    ivGoalShock.setImageResource(R.drawable.gmesetting_unselecte);
                    tvGoalShock.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    setBean.setGoalShockTips(false);
                }else
                {
                    ivGoalShock.setImageResource(R.drawable.gmesetting_selecte_more);
                    tvGoalShock.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    setBean.setGoalShockTips(true);
                }
                break;
            case R.id.ivRedVoice:
            case R.id.tvRedVoice:
                if (setBean.isRedVoiceTips())
                {
                    ivRedVoice.setImageResource(R.drawable.gmesetting_unselecte);
                    tvRedVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    setBean.setRedVoiceTips(false);
                }else
                {
                    ivRedVoice.setImageResource(R.drawable.gmesetting_selecte_more);
                    tvRedVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    setBean.setRedVoiceTips(true);
                }
                break;
            case R.id.ivRedPop:
            case R.id.tvRedPop:
                if (setBean.isRedPopTips())
                {
                    ivRedPop.setImageResource(R.drawable.gmesetting_unselecte);
                    tvRedPop.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    setBean.setRedPopTips(false);
                }else
                {
                    ivRedPop.setImageResource(R.drawable.gmesetting_selecte_more);
                    tvRedPop.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    setBean.setRedPopTips(true);
                }
                break;
            case R.id.ivRedShock:
            case R.id.tvRedShock:
                if (setBean.isRedShockTips())
                {
                    ivRedShock.setImageResource(R.drawable.gmesetting_unselecte);
                    tvRedShock.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    setBean.setRedShockTips(false);
                }else
                {
                    ivRedShock.setImageResource(R.drawable.gmesetting_selecte_more);
                    tvRedShock.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    setBean.setRedShockTips(true);
                }
                break;

            case R.id.ivSubsectionVoice:
            case R.id.tvSubsectionVoice:
                if (setBean.isSubsectionVoiceTips())
                {
                    ivSubsectionVoice.setImageResource(R.drawable.gmesetting_unselecte);
                    tvSubsectionVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    setBean.setSubsectionVoiceTips(false);
                }else
                {
                    ivSubsectionVoice.setImageResource(R.drawable.gmesetting_selecte_more);
                    tvSubsectionVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    setBean.setSubsectionVoiceTips(true);
                }
                break;
            case R.id.ivSubsectionPop:
            case R.id.tvSubsectionPop:
                if (setBean.isSubsectionPopTips())
                {
                    ivSubsectionPop.setImageResource(R.drawable.gmesetting_unselecte);
                    tvSubsectionPop.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    setBean.setSubsectionPopTips(false);
                }else
                {
                    ivSubsectionPop.setImageResource(R.drawable.gmesetting_selecte_more);
                    tvSubsectionPop.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    setBean.setSubsectionPopTips(true);
                }
                break;
            case R.id.ivSubsectionShock:
            case R.id.tvSubsectionShock:
                if (setBean.isSubsectionShockTips())
                {
                    ivSubsectionShock.setImageResource(R.drawable.gmesetting_unselecte);
                    tvSubsectionShock.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    setBean.setSubsectionShockTips(false);
                }else
                {
                    ivSubsectionShock.setImageResource(R.drawable.gmesetting_selecte_more);
                    tvSubsectionShock.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    setBean.setSubsectionShockTips(true);
                }
                break;
            case R.id.ivScoreTipsVoice:
            case R.id.tvScoreTipsVoice:
                if (setBean.isBasketScoreVoice())
                {
                    ivScoreTipsVoice.setImageResource(R.drawable.gmesetting_unselecte);
                    tvScoreTipsVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    setBean.setBasketScoreVoice(false);
                }else
                {
                    ivScoreTipsVoice.setImageResource(R.drawable.gmesetting_selecte_more);
                    tvScoreTipsVoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    setBean.setBasketScoreVoice(true);
                }
                break;
            case R.id.ivScoreTipsShock:
            case R.id.tvScoreTipsShock:
                if (setBean.isBasketScoreShock())
                {
                    ivScoreTipsShock.setImageResource(R.drawable.gmesetting_unselecte);
                    tvScoreTipsShock.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    setBean.setBasketScoreShock(false);
                }else
                {
                    ivScoreTipsShock.setImageResource(R.drawable.gmesetting_selecte_more);
                    tvScoreTipsShock.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    setBean.setBasketScoreShock(true);
                }
                break;
        }
        // Reached by every toggle and by each single-choice tap that changed the stored value.
        setBean.save();
        // Keeps the other sport's row on the same language. Example: on type 0 the user picks
        // English (2) while otherBean holds 0. The values differ, so otherBean gets 2 and is
        // saved, which inserts its row if it existed only in memory. When the values already
        // match, nothing extra is written.
        if (otherBean.getLanguageType()!=setBean.getLanguageType())
        {
            otherBean.setLanguageType(setBean.getLanguageType());
            otherBean.save();
        }
    }
    /**
     * Two-option text colouring: the chosen label gets color_333333 and the other gets
     * color_999999, the same colours the toggles use.
     */
    private void setCorlor(LRTextView on,LRTextView off)
    {
        on.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        off.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
    }
    /**
     * Two-option icons: the chosen one gets the single tick, which differs from the "more" tick
     * used by multi-select toggles, and the other gets the unselected icon.
     */
    private void setSonItem(ImageView on,ImageView off)
    {
        on.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gmesetting_selecte_single));
        off.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gmesetting_unselecte));
    }


    /**
     * Three-option overload used by the language row. Only the first argument is drawn as chosen,
     * so callers pass the picked option first; the order of the other two makes no difference.
     */
    private void setCorlor(LRTextView on,LRTextView off,LRTextView off2)
    {
        on.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        off.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        off2.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
    }
    /**
     * Matches the three-label colouring above, with the first view ticked and the other two shown
     * unselected.
     */
    private void setSonItem(ImageView on,ImageView off,ImageView off2)
    {
        on.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gmesetting_selecte_single));
        off.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gmesetting_unselecte));
        off2.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gmesetting_unselecte));
    }
    /**
     * Stores the new state of whichever switch changed into setBean and saves it at once. It also
     * fires when setData's setChecked changes a switch's state, which is why onCreate clears
     * haveCaozuo after loading.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        haveCaozuo=true;
        switch (compoundButton.getId())
        {
            case R.id.sitTopAttent:
                setBean.setTopAttent(b);
                break;
            case R.id.sitTeamSort:
                setBean.setTeamRank(b);
                break;
            case R.id.sitPankou:
                setBean.setPanKou(b);
                break;
            case R.id.sitDisplayRemarks:
                setBean.setDisplayRemarks(b);
                break;
            case R.id.sitShowCard:
                setBean.setShowCard(b);
                break;
            case R.id.sitPush:
                setBean.setPushTips(b);
                break;
        }
        // Saves even when the id matched no case. Every switch that initView registers does have a
        // case above.
        setBean.save();
    }

    /**
     * Toggle and option views. Some are bound for every type, others only inside one sport branch
     * of initView, and fields from the branch not taken stay null.
     */
    private ImageView ivRedVoice,ivAttentMatch,ivGoalShock,ivGoalPop,
            ivLanguageEng,ivAllMatch,ivGoalVoice,ivRedShock,ivRedPop,
            ivSubsectionPop,ivSubsectionShock,ivSubsectionVoice,ivScoreTipsVoice,ivScoreTipsShock;
    private LRTextView  tvRedVoice,tvAttentMatch,
            tvGoalShock,tvGoalPop,tvAllMatch,tvGoalVoice,tvLanguageEng,
            tvRedShock,tvRedPop,
            tvSubsectionPop,tvSubsectionShock,tvSubsectionVoice,tvScoreTipsVoice,tvScoreTipsShock;



    /**
     * Before finishing, sends the settings-changed broadcast with an empty Intent, but only when
     * haveCaozuo is set. Receivers are therefore told only about language or switch changes made
     * on this screen, not about layout, sort, tip-range or alert-toggle changes.
     */
    @Override
    public void finish()
    {
        if (haveCaozuo)
        {
            BroadCastUtils.sendScoreSettingSaixuan(mContext,new Intent());
        }
        super.finish();

    }

}
