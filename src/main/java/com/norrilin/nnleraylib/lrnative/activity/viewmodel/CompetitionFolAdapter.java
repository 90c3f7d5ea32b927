/*
 * Feeds a RecyclerView of football match rows with sticky date headers. Each row is bound from an
 * entry in items by ItemViewHodler, which shows teams, start time, competition name and a follow
 * star, and, once a match is past state 0, live-state text, scores, cards and corners. Header
 * grouping comes from GroupIdParse ranges that callers put in mGroupIdParseList. getHeaderId and
 * getDisplayDate both map a row position to the range containing it and memoise the match in
 * groupMaps. Tapping the star flips the item's attention flag in place, and the next bind of that
 * row reads it back.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.lrnative.activity.match.CompertitionHasTopLineBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The sticky header library puts rows under a shared header according to the id getHeaderId
 * returns for each position.
 */
public class CompetitionFolAdapter extends FootFolAdapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private MyItemClickListener listener;

    /**
     * Each range is matched with startPos inclusive and endPos exclusive.
     */
    public List<GroupIdParse> mGroupIdParseList = new ArrayList<>(); // 多少组头信息
    /**
     * Maps a position to its GroupIdParse. It is filled on a lookup miss, and a hit is returned
     * without rechecking mGroupIdParseList.
     */
    public HashMap<Integer,GroupIdParse> groupMaps = new LinkedHashMap<>();

    private final Context mContext;

    /**
     * Keeps the caller's list by reference, so attention flags changed on click are seen through
     * the caller's list too. The context loads the follow drawables.
     */
    public CompetitionFolAdapter(Context context,List<CompertitionHasTopLineBean.DataBean.ListBean> list) {
        super();
        this.items = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row comes from football_lvitem. The holder finds its views and wires its click once
        // here, so binding only fills data.
        View rv_itemView = View.inflate(parent.getContext(), R.layout.football_lvitem, null);

        return viewHodler = new ItemViewHodler(rv_itemView, listener);
    }

    private ItemViewHodler viewHodler;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ItemViewHodler. Rows are left
        // unbound when items is null or empty.
        CompetitionFolAdapter.ItemViewHodler hodler = (CompetitionFolAdapter.ItemViewHodler) holder;
        if (items != null && items.size() != 0) {
            hodler.initDatas(items.get(position));
        }
    }

    @Override
    public long getHeaderId(int i) {

        // Stays 0 when no range contains i.
        int groupdPos = 0;
        // Example: with ranges {0..3, groupPos 0} and {3..7, groupPos 1}, position 5 misses the
        // memo. The scan stops at the second range since 3 <= 5 < 7, stores it under 5 and returns
        // 1. A later call for 5 hits the memo.
        GroupIdParse groupdParse = groupMaps.get(i);
        if (groupdParse == null) {

            for (int n = 0; n < mGroupIdParseList.size(); n++) {
                groupdParse = mGroupIdParseList.get(n);
                if (groupdParse.startPos <= i && groupdParse.endPos > i) {
                    groupMaps.put(i, groupdParse);
                    groupdPos = groupdParse.groupPos;
                    break;
                }
            }

        } else {
            groupdPos = groupdParse.groupPos;
        }

        return groupdPos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {

        // Inflated against parent without attaching, so the root's layout params from view_header
        // apply. onBindHeaderViewHolder expects that root to be a RelativeLayout.
        View headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);

        // Written as an anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(headView) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        RelativeLayout relativeLayout = (RelativeLayout) holder.itemView;
        LRTextView tvGroupTitle = (LRTextView) relativeLayout.findViewById(R.id.tvGroupTitle);
        // The position is a row position, so the title comes from the range holding that row. If
        // none does, the header keeps whatever text it had.
        GroupIdParse groupdParse = getDisplayDate(position);
        if (groupdParse != null) {
            // The title is the group date and time joined by one space.
            tvGroupTitle.setText(groupdParse.groupDate + " " + groupdParse.groupTime);
        }
    }

    /**
     * Holds the views of one match row. The click listener and the deferred strip sizing are set
     * once per holder, while initDatas runs on every bind.
     */
    private class ItemViewHodler extends RecyclerView.ViewHolder {

        private LRImageView next;
        private LRTextView startTime, livTime, fenhao, homeName, awayName, awayYellow, awayRed, schText;
        private LRTextView halfScore;
        private LRTextView homeYellow, homeRed, score, cornerBoll,textColor;
        private RelativeLayout homeYellowCard, homeRedCard;
        private RelativeLayout awayYellowCard, awayRedCard;
        private LRImageView follow;

        public ItemViewHodler(View itemView, MyItemClickListener listener) {
            super(itemView);
            initRvItemView(itemView);
            initClick();
        }

        private void initClick() {
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION comes back when the row has been removed or a layout is pending,
                    // and indexing items with it would fail.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Any value other than 0 counts as followed and is reset to 0. The flag is
                    // written on the item itself, so initDatas shows the same star after the row
                    // is recycled.
                    if (items.get(pos).getCompetition().getIsAttention() == 0) {
                        follow.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.collect_hover));
                        items.get(pos).getCompetition().setIsAttention(1);
                    } else {
                        follow.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.collect));
                        items.get(pos).getCompetition().setIsAttention(0);
                    }
                }
            });
        }

        private void initRvItemView(final View view) {
            // Posted so it runs after the row has been laid out, since getHeight gives 0 before
            // that. By then the findViewById calls below have run, so textColor is set.
            view.post(new Runnable() {
                @Override
                public void run() {
                    final int viewHeight = view.getHeight();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textColor.getLayoutParams();
                    // Stretches the left colour strip to the full row height, then reveals it.
                    layoutParams.height = viewHeight;
                    textColor.setLayoutParams(layoutParams);

                    textColor.setVisibility(View.VISIBLE);
                }
            });

            startTime = (LRTextView) view.findViewById(R.id.tvStartMatchTime);
            schText = (LRTextView) view.findViewById(R.id.tvCompetitionType);
            livTime = (LRTextView) view.findViewById(R.id.tvRealTime);
            fenhao = (LRTextView) view.findViewById(R.id.tvSenicolon);
            homeRed = (LRTextView) view.findViewById(R.id.tvHomeRedCard);
            homeYellow = (LRTextView) view.findViewById(R.id.tvHomeYellowCard);
            homeName = (LRTextView) view.findViewById(R.id.tvStartHomeName);
            score = (LRTextView) view.findViewById(R.id.tvScore);
            awayName = (LRTextView) view.findViewById(R.id.tvAwayName);
            awayYellow = (LRTextView) view.findViewById(R.id.tvAwayYellowCard);
            awayRed = (LRTextView) view.findViewById(R.id.tvAwayRedCard);
            halfScore = (LRTextView) view.findViewById(R.id.tvHalfScore);
            cornerBoll = (LRTextView) view.findViewById(R.id.tvCorner);
            textColor = (LRTextView) view.findViewById(R.id.item_leftColor);
            homeRedCard = (RelativeLayout) view.findViewById(R.id.rlHomeRedCard);
            homeYellowCard = (RelativeLayout) view.findViewById(R.id.rlHomeYellowCard);
            awayRedCard = (RelativeLayout) view.findViewById(R.id.rlAwayRedCard);
            awayYellowCard = (RelativeLayout) view.findViewById(R.id.rlAwayYellowCard);

            follow = (LRImageView) view.findViewById(R.id.ivFollow);
            next = (LRImageView) view.findViewById(R.id.ivArrows);

        }

        /**
         * Each branch sets the views it changes, because a recycled holder keeps the text, colour
         * and visibility of the row it showed before.
         */
        public void initDatas(CompertitionHasTopLineBean.DataBean.ListBean listBeans) {

            homeName.setText(listBeans.getHomeTeam().getName());
            awayName.setText(listBeans.getAwayTeam().getName());
            startTime.setText(listBeans.getCompetition().getStartTime());
            schText.setText(listBeans.getCompetition().getCompetetionName());
            follow.setImageDrawable(ContextCompat.getDrawable(mContext, listBeans.getCompetition().getIsAttention() == 0 ? R.drawable.collect : R.drawable.collect_hover));
            // 比赛进程：0未开赛，1进行中，2完场，3加时赛，4加时完场

            if (listBeans.getCompetition().getState() != 0) {
                switch (listBeans.getCompetition().getState()) {
                    case 1:
                        // A running match shows the live minute in red, with fenhao as the
                        // trailing minute mark.
                        livTime.setText(listBeans.getCompetition().getLivingTime());
                        livTime.setTextColor(Color.RED);
                        fenhao.setVisibility(View.VISIBLE);

                        fenhao.setText("'");
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessageDelayed(message, 1000);
                        break;

                    case 2:
                        livTime.setText("已结束");
                        fenhao.setVisibility(View.INVISIBLE);
                        livTime.setTextColor(Color.GRAY);

                        break;

                    case 3:
                        livTime.setText("加时赛");
                        livTime.setTextColor(Color.RED);
                        fenhao.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                        livTime.setText("加时结束");
                        livTime.setTextColor(Color.GRAY);
                        fenhao.setVisibility(View.INVISIBLE);

                        break;
                    default:
                        // Unknown states clear the time text, but scores and cards below are still
                        // shown.
                        livTime.setText("");
                        fenhao.setVisibility(View.INVISIBLE);

                }

                // Restores containers that an earlier bind may have set GONE or INVISIBLE. The
                // null checks below then hide them again slot by slot.
                homeRedCard.setVisibility(View.VISIBLE);
                homeYellowCard.setVisibility(View.VISIBLE);
                awayRedCard.setVisibility(View.VISIBLE);
                awayYellowCard.setVisibility(View.VISIBLE);
                cornerBoll.setVisibility(View.VISIBLE);
                halfScore.setVisibility(View.VISIBLE);

                // The scoreData slots are read by index: 0 is the full score, 1 the half-time
                // score, 2 the red cards, 3 the yellow cards and 4 the corners. A slot holding
                // null clears the score, half-time and corner text.
                if (listBeans.getHomeTeam().getScoreData().get(0) != null && listBeans.getAwayTeam().getScoreData().get(0) != null) {
                    // Example: home slot 0 holding 2 and away slot 0 holding 1 give "2 - 1" in
                    // red.
                    score.setText(listBeans.getHomeTeam().getScoreData().get(0) + " - " + listBeans.getAwayTeam().getScoreData().get(0));
                    score.setTextColor(Color.RED);
                } else {
                    score.setText("");
                }

                if (listBeans.getHomeTeam().getScoreData().get(1) != null && listBeans.getAwayTeam().getScoreData().get(1) != null) {
                    // Example: half-time values 1 and 0 give "半:1 - 0".
                    halfScore.setText("半:" + listBeans.getHomeTeam().getScoreData().get(1) + " - " + listBeans.getAwayTeam().getScoreData().get(1));
                } else {
                    halfScore.setText("");
                }

                if (listBeans.getHomeTeam().getScoreData().get(2) != null) {
                    homeRed.setText("" + listBeans.getHomeTeam().getScoreData().get(2));
                } else {
                    // GONE takes the home red badge out of the layout when slot 2 is null. The
                    // other three card checks below work the same way.
                    homeRedCard.setVisibility(View.GONE);
                }

                if (listBeans.getHomeTeam().getScoreData().get(3) != null) {
                    homeYellow.setText("" + listBeans.getHomeTeam().getScoreData().get(3));
                } else {
                    homeYellowCard.setVisibility(View.GONE);
                }

                if (listBeans.getAwayTeam().getScoreData().get(2) != null) {
                    awayRed.setText("" + listBeans.getAwayTeam().getScoreData().get(2));
                } else {
                    awayRedCard.setVisibility(View.GONE);
                }

                if (listBeans.getAwayTeam().getScoreData().get(3) != null) {
                    awayYellow.setText("" + listBeans.getAwayTeam().getScoreData().get(3));
                } else {
                    awayYellowCard.setVisibility(View.GONE);
                }

                // 角球
                if (listBeans.getAwayTeam().getScoreData().get(4) != null && listBeans.getHomeTeam().getScoreData().get(4) != null) {
                    // Example: home 3 and away 5 give "角:3-5". The home value comes first, as in
                    // the score texts, and there are no spaces around the dash.
                    cornerBoll.setText("角:" + listBeans.getHomeTeam().getScoreData().get(4) + "-" + (listBeans.getAwayTeam().getScoreData().get(4)));
                } else {
                    cornerBoll.setText("");
                }

            }else {
                livTime.setText("未开始");
                livTime.setTextColor(Color.GRAY);
                // The not-started branch hides views with INVISIBLE, and the other branch restores
                // the four card containers, cornerBoll and halfScore.
                homeRedCard.setVisibility(View.INVISIBLE);
                homeYellowCard.setVisibility(View.INVISIBLE);
                awayRedCard.setVisibility(View.INVISIBLE);
                awayYellowCard.setVisibility(View.INVISIBLE);
                // A match that has not started reads no scoreData and shows a grey "VS" in the
                // score slot.
                score.setText("VS");
                score.setTextColor(Color.GRAY);
                cornerBoll.setVisibility(View.INVISIBLE);
                halfScore.setVisibility(View.INVISIBLE);
                fenhao.setVisibility(View.INVISIBLE);
            }

        }

        /**
         * Built with the no-argument constructor, so it posts to the looper of the thread creating
         * the holder, the one calling onCreateViewHolder. Each holder has its own handler.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A what of 3 toggles fenhao between visible and invisible, then schedules another
                // 3 after 500 ms. Once started, the toggle repeats every half second.
                if (msg.what == 3) {
                    if (fenhao.getVisibility() == View.VISIBLE) {
                        fenhao.setVisibility(View.INVISIBLE);
                    } else {
                        fenhao.setVisibility(View.VISIBLE);
                    }
                    Message message = new Message();
                    message.what = 3;
                    handler.sendMessageDelayed(message,500);
                }
            }
        };
    }

    //查找position所属的header组
    public GroupIdParse getDisplayDate(int pos) {
        // Uses the same memo and range scan as getHeaderId but returns the range itself. It
        // returns null when no range contains pos, and a null result is not memoised.
        GroupIdParse groupdParse = groupMaps.get(pos);
        if (groupdParse != null) {
            return groupdParse;
        } else {
            for (int n = 0; n < mGroupIdParseList.size(); n++) {
                groupdParse = mGroupIdParseList.get(n);
                if (groupdParse.startPos <= pos && groupdParse.endPos > pos) {
                    groupMaps.put(pos, groupdParse);
                    return groupdParse;
                }
            }
        }

        return null;
    }

    /**
     * One header group: rows from startPos up to but not including endPos show groupDate and
     * groupTime and share header id groupPos. With both bounds at their default 0 the range is
     * empty, so an unfilled instance matches no position.
     */
    public static class GroupIdParse {
        public int groupPos = -1;
        public String groupDate;
        public String groupTime;
        public int startPos = 0;
        public int endPos = 0;
    }
}
