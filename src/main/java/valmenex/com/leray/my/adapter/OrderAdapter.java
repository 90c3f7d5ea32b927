/*
 * Fills a RecyclerView of MatchBean match rows under sticky day headers. Each row shows the
 * competition, time, round, team names and logos, and a score or live-status area that depends on
 * the match status. onBindViewHolder may first have the bean save its JSON, then overlays live
 * values from PushUtils keyed by "matchId,sportType", then has the holder blank its views
 * (setEntry) and refill them (initData). A row click reaches the adapter's onClick through the
 * position tag and goes on to an optional listener. Rows with status 3 get a swipe-left gesture on
 * llYuyue that reveals a delete button, which calls sendYuyue on the bound bean, as the attention
 * area does.
 */
package valmenex.com.leray.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.MatchHeaderAdapter;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import valmenex.com.leray.R;

import org.litepal.LitePal;

/**
 * The adapter is its own click listener for every row root, so it keeps no per-row listener
 * objects.
 */
public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, View.OnClickListener {

    private Context mContext;
    /**
     * The list is held by reference, so getItemCount and every bind read whatever the caller's
     * list holds at that moment.
     */
    private List<MatchBean> mList;

    /**
     * Reassigned on each onCreateViewHolder, so it refers only to the most recently created holder
     * and not to a particular row.
     */
    private ItemViewHolder itemHolder;
    /**
     * Optional and null by default; onClick checks for null before forwarding.
     */
    private MatchHeaderAdapter.OnItemClickListener mOnItemClickListener = null;

    /**
     * Only the list and context are stored; the type argument is not kept.
     */
    public OrderAdapter(List<MatchBean> mList, Context mContext, String type) {
        this.mList = mList;
        this.mContext = mContext;

    }

    /**
     * Reports the adapter position that onBindViewHolder stored as the row root's tag; the (int)
     * cast unboxes that Integer tag.
     */
    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     * Pass null to stop forwarding row clicks.
     */
    public void setOnItemClickListener(MatchHeaderAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Inflates the same playeritem_two layout whatever viewType getItemViewType returned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View recyItemView;

        recyItemView = LayoutInflater.from(mContext).inflate(R.layout.playeritem_two, parent, false);

        // Registering the adapter here means a click can only be mapped to a row once
        // onBindViewHolder has set the tag.
        recyItemView.setOnClickListener(this);
        //组件ViewHolder
        itemHolder = new ItemViewHolder(recyItemView);
        return itemHolder;
    }

    /*          组件ViewHolder        **********************/
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * llYuyue is the row that slides sideways to reveal tvDel, llState holds the replay and
         * collection icons, and llMatchLiveStatus holds the live-type icon and text.
         */
        private LinearLayout llMatchLiveStatus, llState, llYuyue;
        private LRTextView tvFenShu, topName, time, tvMatchLiveStatusInfo, tvState, tvDel;
        private LRTextView awayName, homeName, tvType, tvTime, tvRound, tvScorePrev;
        private LRImageView homeLogo, awayLogo, centerImg;
        private RelativeLayout rlAttention;
        private ImageView ivMatchLiveStatusImg, ivAttention, ivTourmament, ivPLayBack, ivMatchGif;

        private View divideLine;

        /**
         * Rebuilt for each finished or status 4 row so that only the losing side's score is
         * greyed.
         */
        private SpannableStringBuilder builder;
        /**
         * Both are written by onBindViewHolder before initData runs; the click listeners read
         * dataBean when they fire, so they always act on the currently bound match.
         */
        public int currentPos;
        public MatchBean dataBean;
        /**
         * Holds adapter positions as strings for rows that were dragged open; one entry is added
         * for every move event inside the drag range, so a position can appear more than once.
         */
        private List<String> showDelList = new ArrayList<>();
        /**
         * clickX is the x of ACTION_DOWN, clickX2 the latest move x, and scorll their difference,
         * negative when dragging left.
         */
        private float clickX = 0.0f, clickX2 = 0.0F;
        private int scorll = 0;
        /**
         * Stays true from ACTION_DOWN until the first ACTION_MOVE, which is how a tap is told
         * apart from a drag.
         */
        private boolean isClick = true;

        /**
         * All view lookups and fixed listeners are done once here; per-row values come from
         * initData on each bind.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            initRecyItem(itemView);
        }

        /**
         * Expects playeritem_two; a missing id would give null views and fail on first use in
         * initData.
         */
        private void initRecyItem(View recyItemView) {
            llYuyue = (LinearLayout) recyItemView.findViewById(R.id.llYuyue);
            tvDel = (LRTextView) recyItemView.findViewById(R.id.tvDel_Yuyue);
            // Both tvDel and rlAttention call sendYuyue with the bound bean, so the delete button
            // and the attention area trigger the same action.
            tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBean.sendYuyue(mContext, null);
                }
            });
            tvScorePrev = (LRTextView) recyItemView.findViewById(R.id.tvScorePrev);//赛果的目前比数和两回合
            homeName = (LRTextView) recyItemView.findViewById(R.id.home_name);
            awayName = (LRTextView) recyItemView.findViewById(R.id.away_name);
            homeLogo = (LRImageView) recyItemView.findViewById(R.id.home_logo);
            awayLogo = (LRImageView) recyItemView.findViewById(R.id.away_logo);
            tvFenShu = (LRTextView) recyItemView.findViewById(R.id.fenshu_tvshow);
            ivAttention = (ImageView) recyItemView.findViewById(R.id.ivLiveAttention);
            tvType = (LRTextView) recyItemView.findViewById(R.id.tvStartMatchType);
            tvTime = (LRTextView) recyItemView.findViewById(R.id.tvStartMatchTime);
            ivTourmament = (ImageView) recyItemView.findViewById(R.id.ivTourmament);
            ivPLayBack = (ImageView) recyItemView.findViewById(R.id.ivPLayBack);
            llState = (LinearLayout) recyItemView.findViewById(R.id.llState);
            tvState = (LRTextView) recyItemView.findViewById(R.id.tvState);
            divideLine = recyItemView.findViewById(R.id.divideLine);
            rlAttention = (RelativeLayout) recyItemView.findViewById(R.id.rlAttention);
            rlAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBean.sendYuyue(mContext, null);
                }
            });

            llMatchLiveStatus = (LinearLayout) recyItemView.findViewById(R.id.llMatchLiveStatus);
            ivMatchLiveStatusImg = (ImageView) recyItemView.findViewById(R.id.ivMatchLiveStatusImg);
            tvMatchLiveStatusInfo = (LRTextView) recyItemView.findViewById(R.id.tvMatchLiveStatusInfo);

            ivMatchGif = (ImageView) recyItemView.findViewById(R.id.ivMatchGif);

            // The animated drawable is loaded once per holder; initData only toggles the view's
            // visibility.
            Glide.with(mContext).load(R.drawable.match_miao).into(ivMatchGif);

            tvRound = (LRTextView) recyItemView.findViewById(R.id.tvRound);
        }


        /**
         * Must run after dataBean is set and after setEntry, since it reads the bean and leaves
         * several views as setEntry cleared them.
         */
        public void initData() {

            // The swipe gesture is attached only for status 3; for other statuses the listener is
            // removed and the row is scrolled back, so a recycled holder does not stay open.
            if (dataBean.getStatus() == 3) {
                // swipe left to reveal the delete button
                llYuyue.setOnTouchListener((v, event) -> {
                    // The threshold is a third of the delete button's width: with a 180px button,
                    // dragging past -60px opens the row fully on release.
                    int DEL_WIDTH = tvDel.getMeasuredWidth() / 3;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            isClick = true;
                            scorll = 0;
                            clickX = event.getX();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Any move marks the gesture as a drag, so the release branch below
                            // snaps open or closed and skips the tap handling.
                            isClick = false;
                            clickX2 = event.getX();
                            scorll = (int) (clickX2 - clickX);
                            // The row follows the finger only between 0 and the threshold; past it
                            // the row stays at its last position until release.
                            if (scorll < 0 && scorll > -DEL_WIDTH) {
                                showDelList.add("" + getAdapterPosition());
                                // scrollTo takes a positive x to shift the content left, hence the
                                // negated delta.
                                llYuyue.scrollTo(-scorll, 0);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Example with threshold 60 and a 180px button: a drag to -70 snaps to
                            // x 180 and shows the whole button, while a drag to -40 snaps back to
                            // 0.
                            if (scorll <= -DEL_WIDTH && !isClick) {
                                llYuyue.scrollTo(tvDel.getMeasuredWidth(), 0);
                            } else if (!isClick) {
                                llYuyue.scrollTo(0, 0);
                                scorll = 0;
                            }
                            // No ACTION_MOVE came between down and up, so this was a tap. If the
                            // row was open it closes. The down event was consumed here, so on
                            // release the item's own click is performed directly.
                            if (isClick) {
                                if (showDelList.contains("" + getAdapterPosition())) {
                                    llYuyue.scrollTo(0, 0);
                                    scorll = 0;
                                    // List.remove drops only the first matching entry.
                                    showDelList.remove("" + getAdapterPosition());
                                }
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    itemView.performClick();
                                }
                                // Returning false on a tap leaves the up event unconsumed; every
                                // other event returns true, so the row keeps receiving the whole
                                // gesture.
                                return false;
                            }
                            break;
                    }
                    return true;
                });
            } else {
                // Clearing the listener also clears whatever listener this reused holder had from
                // a status 3 row.
                llYuyue.setOnTouchListener(null);
                llYuyue.scrollTo(0, 0);
            }

            // A bean flagged isTop hides the divider line above its row.
            if (dataBean.isTop) {
                divideLine.setVisibility(View.GONE);
            } else {
                divideLine.setVisibility(View.VISIBLE);
            }
            tvType.setText(dataBean.getCompetetionShortName());
            tvTime.setText(dataBean.getBeginTimeNoDate());
            tvRound.setText(dataBean.getCompetetionRound());
            // score and away_score keep the raw strings for display, while score_home and
            // score_away stay 0 unless the string is an integer; the finished-row colouring
            // compares these numbers.
            TeamBean home = null, away = null;
            String score = "", away_score = "", scorePrev = "";
            int score_home = 0, score_away = 0, homePoint = 0, awayPoint = 0;
            // Each side is filled only when present; a missing team leaves the cleared text from
            // setEntry and the previous logo.
            if (dataBean.getHome() != null) {
                home = dataBean.getHome();
                homeName.setText(home.getName());
                // Gives the team bean the match's sport type before its logo is loaded.
                home.setSportType(dataBean.getSportType());
                homeLogo.loadImageQuicklyNoA(home.getLogo(), ConstantsBean.DEFEULT_HOMEICON);
            }
            if (dataBean.getAway() != null) {
                away = dataBean.getAway();
                awayName.setText(away.getName());
                away.setSportType(dataBean.getSportType());
                awayLogo.loadImageQuicklyNoA(away.getLogo(), ConstantsBean.DEFEULT_AWAYICON);
            }
            // The penalty and two-leg text is built only when both teams exist, otherwise
            // tvScorePrev keeps the empty text from setEntry.
            if (home != null && away != null) {
                score = home.getScore();
                away_score = away.getScore();
                // MethodBean.isInteger screens the string first, and the try keeps a parse failure
                // at 0.
                if (!TextUtils.isEmpty(home.getScore()) && MethodBean.isInteger(home.getScore())) {
                    try {
                        score_home = Integer.parseInt(home.getScore());
                    } catch (Exception e) {
                        score_home = 0;
                    }
                }
                if (!TextUtils.isEmpty(away.getScore()) && MethodBean.isInteger(away.getScore())) {
                    try {
                        score_away = Integer.parseInt(away.getScore());
                    } catch (Exception e) {
                        score_away = 0;
                    }
                }
                try {
                    // Both penalty strings must be non-empty; for "4" and "3" the text becomes "点球
                    // 4-3".
                    if (!TextUtils.isEmpty(home.getScorePoint()) && !TextUtils.isEmpty(away.getScorePoint())) {
                        homePoint = Integer.parseInt(home.getScorePoint());
                        awayPoint = Integer.parseInt(away.getScorePoint());
                        String homeScorePoint = home.getScorePoint();
                        String awayScorePoint = away.getScorePoint();
                        scorePrev = "点球 " + homeScorePoint + "-" + awayScorePoint;
                    }
                } catch (Exception e) {
                    // unparsable penalty score: keep the points parsed so far, no penalty text
                }
                // A scorePrev of -1 on either side means no earlier leg, and the two-leg total is
                // left out.
                if (home.getScorePrev() != -1 && away.getScorePrev() != -1) {
                    if (!TextUtils.isEmpty(scorePrev)) {
                        scorePrev = scorePrev + "   ";
                    }
                    // Total per side is penalty points plus previous-leg score plus current score:
                    // with penalties 4-3, earlier legs 1 and 3, and current scores 2 and 1, the
                    // text is "点球 4-3   两回合 7-7".
                    scorePrev = scorePrev + "两回合 " + (homePoint + home.getScorePrev() + score_home) + "-" + (awayPoint + away.getScorePrev() + score_away);
                }
                tvScorePrev.setText(scorePrev);
            }
            // Status 2, 1, 3 and 4 each set their own combination of score, live status, attention
            // and state views; any other status keeps the cleared state from setEntry.
            switch (dataBean.getStatus()) {
                //赛前
                case 2:
                    // Before kick-off the score view is hidden even though its text is set to the
                    // start time.
                    tvFenShu.setVisibility(View.GONE);
                    tvFenShu.setText(dataBean.getBeginTimeNoDate());
                    tvFenShu.setTextColor(ContextCompat.getColor(mContext, R.color.index_textcolors));
                    rlAttention.setVisibility(View.VISIBLE);
                    rlAttention.setClickable(true);
                    ivAttention.setVisibility(View.VISIBLE);
                    // The attention icon shows the followed image only when isFav equals
                    // MatchBean.ATTENTION.
                    if (dataBean != null && dataBean.getIsFav() == MatchBean.ATTENTION) {
                        ivAttention.setImageResource(R.drawable.icon_followed_1);
                    } else {
                        ivAttention.setImageResource(R.drawable.icon_follow);
                        // Every bind of a pre-match row that is not followed sends a
                        // remove-attention broadcast with the match key.
                        BroadCastUtils.sendRemoveAttention(mContext, dataBean.getKey());
                    }
                    llMatchLiveStatus.setVisibility(View.VISIBLE);
                    llState.setVisibility(View.GONE);
                    tvState.setVisibility(View.GONE);
                    tvMatchLiveStatusInfo.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    ivMatchLiveStatusImg.setVisibility(View.VISIBLE);
                    // Live types 2 and 4 share the video icon here; an unknown type hides the icon
                    // and shows the "暂无直播" text.
                    switch (dataBean.getHaveLiveType()) {
                        case 1:
                            ivMatchLiveStatusImg.setImageResource(R.drawable.image_text2);
                            tvMatchLiveStatusInfo.setText("文字直播");
                            break;
                        case 2:
                        case 4:
                            ivMatchLiveStatusImg.setImageResource(R.drawable.icon_video);
                            tvMatchLiveStatusInfo.setText("视频直播");
                            break;
                        case 3:
                            ivMatchLiveStatusImg.setImageResource(R.drawable.icon_animlive);
                            tvMatchLiveStatusInfo.setText("动画直播");
                            break;
                        default:
                            ivMatchLiveStatusImg.setVisibility(View.GONE);
                            llState.setVisibility(View.GONE);
                            tvState.setVisibility(View.GONE);
                            tvMatchLiveStatusInfo.setText("暂无直播");
                            break;
                    }
                    break;
                //赛中
                case 1:
                    // In play, the attention area is hidden and made unclickable, so a tap on it
                    // does nothing.
                    tvFenShu.setVisibility(View.VISIBLE);
                    llMatchLiveStatus.setVisibility(View.VISIBLE);
                    tvMatchLiveStatusInfo.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                    rlAttention.setClickable(false);
                    rlAttention.setVisibility(View.GONE);
                    // Picks the live-type icon; an unknown type makes the icon INVISIBLE, which
                    // keeps its space in the layout.
                    switch (dataBean.getHaveLiveType()) {
                        case 1:
                            ivMatchLiveStatusImg.setVisibility(View.VISIBLE);
                            ivMatchLiveStatusImg.setImageResource(R.drawable.image_text6);
                            tvMatchLiveStatusInfo.setText("文字直播");
                            break;
                        case 2:
                            ivMatchLiveStatusImg.setVisibility(View.VISIBLE);
                            ivMatchLiveStatusImg.setImageResource(R.drawable.live_type_video);
                            tvMatchLiveStatusInfo.setText("视频直播");
                            break;
                        case 3:
                            ivMatchLiveStatusImg.setVisibility(View.VISIBLE);
                            ivMatchLiveStatusImg.setImageResource(R.drawable.live_anima);
                            tvMatchLiveStatusInfo.setText("动画直播");
                            break;
                        case 4:
                            ivMatchLiveStatusImg.setVisibility(View.VISIBLE);
                            ivMatchLiveStatusImg.setImageResource(R.drawable.live_type_video);
                            tvMatchLiveStatusInfo.setText("视频直播");
                            break;
                        default:
                            ivMatchLiveStatusImg.setVisibility(View.INVISIBLE);
                            break;
                    }
                    // Sport type 0 takes its status text from playTime(1); every other sport takes
                    // it from disPlayBasketOnline(1).
                    if (dataBean.getSportType() == 0) {
                        int statusT = dataBean.getStatusAll();
                        switch (statusT) {
                            case 1:
                            case 3:
                            case 8:
                            case 9:
                                // For statusAll 1, 3, 8 and 9 the gif shows only when
                                // gettStartTime is non-zero; all other values hide it.
                                if (dataBean.gettStartTime() == 0) {
                                    ivMatchGif.setVisibility(View.INVISIBLE);
                                } else {
                                    ivMatchGif.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 2:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 0:
                            default:
                                ivMatchGif.setVisibility(View.INVISIBLE);
                                break;
                        }
                        tvMatchLiveStatusInfo.setText(dataBean.playTime(1));
                    } else {
                        tvMatchLiveStatusInfo.setText(dataBean.disPlayBasketOnline(1));
                        // For statusAll 1, 3, 5, 7 and 10, a played time of "0" replaces the text
                        // with a fixed period label and hides the gif; otherwise the gif shows.
                        // Values 2, 4, 6, 8 and 11 hide it, and any value not listed leaves the
                        // gif as setEntry left it.
                        switch (dataBean.getStatusAll()) {
                            case 1:
                                if (dataBean.getHasPlayedTime().equals("0")) {
                                    tvMatchLiveStatusInfo.setText("第一节");
                                    ivMatchGif.setVisibility(View.INVISIBLE);
                                } else {
                                    ivMatchGif.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 2:
                            case 4:
                            case 6:
                            case 8:
                            case 11:
                                ivMatchGif.setVisibility(View.INVISIBLE);
                                break;
                            case 3:
                                if (dataBean.getHasPlayedTime().equals("0")) {
                                    tvMatchLiveStatusInfo.setText("第二节");
                                    ivMatchGif.setVisibility(View.INVISIBLE);
                                } else {
                                    ivMatchGif.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 5:
                                if (dataBean.getHasPlayedTime().equals("0")) {
                                    tvMatchLiveStatusInfo.setText("第三节");
                                    ivMatchGif.setVisibility(View.INVISIBLE);
                                } else {
                                    ivMatchGif.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 7:
                                if (dataBean.getHasPlayedTime().equals("0")) {
                                    tvMatchLiveStatusInfo.setText("第四节");
                                    ivMatchGif.setVisibility(View.INVISIBLE);
                                } else {
                                    ivMatchGif.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 10:
                                if (dataBean.getHasPlayedTime().equals("0")) {
                                    tvMatchLiveStatusInfo.setText("加时赛");
                                    ivMatchGif.setVisibility(View.INVISIBLE);
                                } else {
                                    ivMatchGif.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    }
                    // The live score is shown in red as the raw strings, for example "2 - 1", and
                    // only when both teams exist.
                    tvFenShu.setTextColor(Color.parseColor("#FE0000"));
                    if (dataBean.getHome() != null && dataBean.getAway() != null) {
                        tvFenShu.setText(dataBean.getHome().getScore() + " - " + dataBean.getAway().getScore());
                    }
                    tvState.setVisibility(View.GONE);
                    llState.setVisibility(View.GONE);
                    break;
                //赛后
                case 3:
                    // A finished row hides the live status and attention area, shows the score in
                    // grey, and dims the competition name.
                    llMatchLiveStatus.setVisibility(View.GONE);
                    rlAttention.setVisibility(View.GONE);
                    tvFenShu.setVisibility(View.VISIBLE);
                    tvFenShu.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    tvType.setTextColor(ContextCompat.getColor(mContext, R.color.text_9c9b9b));
                    // Example "1 - 3": home 1 is less than away 3, so the span covers index 0 to 1
                    // and greys the home "1". For "2 - 1" it covers index 4 to the end. A draw
                    // gets no span.
                    builder = new SpannableStringBuilder(score + " - " + away_score);
                    if (score_home < score_away) {
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_999999)), 0, score.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    } else if (score_home > score_away) {
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_999999)), (score + " - ").length(), (score + " - " + away_score).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    tvFenShu.setText(builder);
                    rlAttention.setClickable(false);
                    // Looks up the locally stored copy of this match by contentId.
                    getLCacheBean(dataBean);
                    // When both flags equal 1 the text "已结束" replaces the icons; otherwise each
                    // icon shows only if its own flag is not 1.
                    if (dataBean.getHasCollection() == 1 && dataBean.getHasRecord() == 1) {
                        llState.setVisibility(View.GONE);
                        tvState.setVisibility(View.VISIBLE);
                        tvState.setText("已结束");
                    } else {
                        llState.setVisibility(View.VISIBLE);
                        tvState.setVisibility(View.GONE);
                        if (dataBean.getHasCollection() == 1) {
                            ivTourmament.setVisibility(View.GONE);
                        } else {
                            ivTourmament.setVisibility(View.VISIBLE);
                        }
                        if (dataBean.getHasRecord() == 1) {
                            ivPLayBack.setVisibility(View.GONE);
                        } else {
                            ivPLayBack.setVisibility(View.VISIBLE);
                        }
                        // With neither flag equal to 1 both icons are visible, and ivPLayBack gets
                        // a left margin of index_22 to space them apart.
                        if (dataBean.getHasCollection() != 1 && dataBean.getHasRecord() != 1) {
                            MethodBean.setViewMarginWithLinear(false, ivPLayBack, 0, 0,
                                    StyleNumbers.getInstance().index_22, 0, 0, 0);
                        }
                    }
                    break;
                // Status 4 hides the live, attention and icon views and shows the bean's
                // exceptionDispaly text in tvState.
                case 4:
                    ivTourmament.setVisibility(View.GONE);
                    llMatchLiveStatus.setVisibility(View.GONE);
                    ivPLayBack.setVisibility(View.GONE);
                    rlAttention.setVisibility(View.GONE);
                    tvFenShu.setVisibility(View.VISIBLE);
                    tvFenShu.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    tvType.setTextColor(ContextCompat.getColor(mContext, R.color.text_9c9b9b));
                    rlAttention.setClickable(false);
                    tvState.setVisibility(View.VISIBLE);
                    tvState.setText(dataBean.exceptionDispaly());
                    // Unlike the block above the switch, this recomputes the scores with null
                    // checks on each team, so it works when only one team is present.
                    score = dataBean.getHome() == null ? "" : dataBean.getHome().getScore();
                    away_score = dataBean.getAway() == null ? "" : dataBean.getAway().getScore();
                    if (dataBean.getHome() != null && !TextUtils.isEmpty(dataBean.getHome().getScore()) &&
                            MethodBean.isInteger(dataBean.getHome().getScore())) {
                        score_home = Integer.parseInt(dataBean.getHome().getScore());
                    }
                    if (dataBean.getAway() != null && !TextUtils.isEmpty(dataBean.getAway().getScore()) &&
                            MethodBean.isInteger(dataBean.getAway().getScore())) {
                        score_away = Integer.parseInt(dataBean.getAway().getScore());
                    }
                    // Uses the same greying of the lower score as the finished case.
                    builder = new SpannableStringBuilder(score + " - " + away_score);
                    if (score_home < score_away) {
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_999999)), 0, score.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else if (score_home > score_away) {
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_999999)), (score + " - ").length(), (score + " - " + away_score).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    tvFenShu.setText(builder);
                    break;

            }
        }

        /**
         * Resets every text and the optional icons, so values from the row this holder showed
         * before do not leak into branches of initData that leave them unset.
         */
        public void setEntry() {
            tvType.setText("");
            tvRound.setText("");
            tvTime.setText("");
            tvFenShu.setText("");
            homeName.setText("");
            awayName.setText("");
            tvScorePrev.setText("");
            tvState.setText("");
            tvMatchLiveStatusInfo.setText("");
            ivMatchLiveStatusImg.setVisibility(View.INVISIBLE);
            ivAttention.setVisibility(View.INVISIBLE);
            ivTourmament.setVisibility(View.GONE);
            ivPLayBack.setVisibility(View.GONE);
            ivMatchGif.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binding order matters: the JSON save and the live overlay change the bean before the holder
     * reads it, and setEntry must come before initData.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // saveJson runs only when the away, home and sources JSON strings are all empty, and the
        // bean is passed to itself.
        if (TextUtils.isEmpty(mList.get(position).getAwayJson())
                && TextUtils.isEmpty(mList.get(position).getHomeJson())
                && TextUtils.isEmpty(mList.get(position).getSourcesJson())) {
            mList.get(position).saveJson(mList.get(position));
        }

        MatchBean data = mList.get(position);
        // The live cache key joins the match id and sport type with a comma, for example "123,0".
        String key = data.getMatchId() + "," + data.getSportType();
        MatchBean liveBean = PushUtils.I().getMatch(key);
        if (liveBean != null) {
            // When the push cache holds this match, its live values are copied onto the list's
            // bean, so later binds also see them.
            data.copyLiveValue(liveBean, 1);
        }
        ItemViewHolder tempHolder = (ItemViewHolder) holder;
        // The tag is what onClick turns back into a position, so it must be set on every bind of a
        // reused view.
        tempHolder.itemView.setTag(position);
        tempHolder.dataBean = data;
        tempHolder.currentPos = position;
        tempHolder.setEntry();
        tempHolder.initData();
    }

    /**
     * The whole string must match the pattern; for example "-3.5" and "12" both match.
     */
    public static boolean isNumeric(String Price) {
        Pattern pattern = Pattern.compile("-?[0-9]+.?[0-9]+");
        return pattern.matcher(Price).matches();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Sport type 17 gives PROGRAM and every other sport gives LIVE.
     */
    @Override
    public int getItemViewType(int position) {
        switch (mList.get(position).getSportType()) {
            case 17:
                return PROGRAM;
            default:
                return LIVE;
        }
    }

    /**
     * Adjacent rows with the same millisecond string share one sticky header; a null bean or an
     * empty string gives header id 0.
     */
    @Override
    public long getHeaderId(int position) {
        if (mList.get(position) != null && !TextUtils.isEmpty(mList.get(position).getMillinsecond())) {
            return Long.valueOf(mList.get(position).getMillinsecond());
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_head01, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the header
        // view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // item_head01 is shared with MatchHeaderAdapter, which casts its root to LinearLayout.
        View layout = holder.itemView;
        // The header shows the group name and week day of the row at this position.
        LRTextView tvHead = (LRTextView) layout.findViewById(R.id.item_head_tv);
        LRTextView tvTime = (LRTextView) layout.findViewById(R.id.item_week_tv);
        tvHead.setText(mList.get(position).getGroupName());
        tvTime.setText(mList.get(position).getWeekDay());
    }

    /**
     * Returns the first stored MatchBean whose contentId equals the bean's, or null when there is
     * none or the query throws.
     */
    private MatchBean getLCacheBean(MatchBean bean) {
        MatchBean bbean = null;
        try {
            bbean = LitePal.where("contentId", "=", bean.getContentId()).findFirst(MatchBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bbean;
    }

    /**
     * View type values returned by getItemViewType.
     */
    public static final int LIVE = 1;
    public static final int PROGRAM = 2;

    /**
     * Same shape as the MatchHeaderAdapter listener used in onClick: the clicked view and its
     * adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
