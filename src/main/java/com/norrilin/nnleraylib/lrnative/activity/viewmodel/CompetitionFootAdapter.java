/*
 * Binds football match rows to a RecyclerView that has sticky date headers. Rows are grouped by
 * the GroupIdParse ranges in mGroupIdParseList, which the caller fills. getHeaderId and
 * getDisplayDate both scan those ranges and cache each hit per position in groupMaps. Each row
 * holder fills its views from one item in initDatas. For a live match the holder runs a one-second
 * Handler loop that blinks a marker; bind or attach starts the loop, and detach or rebind stops
 * it. Header binding records the last header position in mHeaderPos, and row binding reads it to
 * hide a divider.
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
import com.norrilin.nnleraylib.bean.match.CompetitionFootHearAdapter;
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
 * 足球即时比分适配器
 */
public class CompetitionFootAdapter extends CompetitionFootHearAdapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Holds the most recently created holder; each call to onCreateViewHolder overwrites it.
     */
    private ItemViewHodler viewHodler;
    /**
     * Every holder's row click reads this field when the click happens, so it must be set before
     * any row is tapped. A listener set later still reaches rows that were created earlier.
     */
    private MyItemClickListener onitemClickListener;

    /**
     * Group ranges used for headers; each entry covers positions from startPos up to but not
     * including endPos.
     */
    public List<GroupIdParse> mGroupIdParseList = new ArrayList<>();
    private final Context mContext;

    /**
     * Cache from adapter position to its group, filled lazily by getHeaderId and getDisplayDate.
     * Nothing here clears it, so whoever changes mGroupIdParseList or the item list must clear it
     * too, or old lookups keep being returned.
     */
    public HashMap<Integer, GroupIdParse> groupMaps = new LinkedHashMap<>();

    /**
     * The list is kept by reference in the inherited items field, so later changes to it show on
     * the next bind.
     */
    public CompetitionFootAdapter(Context context, List<CompertitionHasTopLineBean.DataBean.ListBean> items) {
        this.items = items;
        mContext = context;
    }

    public void setOnitemClickListener(MyItemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent means the layout_ attributes on the row's root in the layout
        // file are not applied.
        View view = View.inflate(parent.getContext(), R.layout.football_lvitem, null);
        viewHodler = new ItemViewHodler(view, onitemClickListener);
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompertitionHasTopLineBean.DataBean.ListBean bean = items.get(position);
        ((ItemViewHodler) holder).initDatas(bean);
    }

    /**
     * Returns the groupPos of the first range that contains position and caches that range.
     * Example: with ranges {start 0, end 3, groupPos 0} and {start 3, end 7, groupPos 1}, position
     * 4 fails the first range because 3 > 4 is false. It matches the second, is cached under 4 and
     * returns 1. A position outside every range returns 0 without caching, so it shares a header
     * with any group whose groupPos is 0.
     */
    @Override
    public long getHeaderId(int position) {
        int groupPos = 0;
        GroupIdParse parse = groupMaps.get(position);
        if (parse == null) {
            for (int i = 0; i < mGroupIdParseList.size(); i++) {
                parse = mGroupIdParseList.get(i);
                if (parse.startPos <= position && parse.endPos > position) {
                    groupMaps.put(position, parse);
                    groupPos = parse.groupPos;
                    return groupPos;
                }
            }
            return 0;
        } else {
            groupPos = parse.groupPos;
        }
        return groupPos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, null);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        RecyclerView.ViewHolder vh = new RecyclerView.ViewHolder(view){};
        return vh;
    }

    /**
     * Position of the header bound most recently; all row holders share it and read it in
     * initDatas. It is -1 until the first header is bound.
     */
    private int mHeaderPos = -1;
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        mHeaderPos = position ;
        // Stores the header position on the item at that same position.
        items.get(position).setNoLinesPos(position);
        LRTextView view = (LRTextView) ((RelativeLayout) holder.itemView).findViewById(R.id.tvGroupTitle);
        // If no range covers the position, the title is left unchanged, so a reused header view
        // keeps its old text.
        GroupIdParse parse = getDisplayDate(position);
        if (null != parse) {
            view.setText(parse.groupDate + " " + parse.groupTime);
        }
    }

    /**
     * Uses the same range lookup and caching as getHeaderId but returns the whole range, or null
     * when none covers the position; it is public so callers can read a row's date and time.
     */
    public GroupIdParse getDisplayDate(int position) {
        GroupIdParse parse;
        parse = groupMaps.get(position);
        if (parse != null) return parse;
        for (int i = 0; i < mGroupIdParseList.size(); i++) {
            parse = mGroupIdParseList.get(i);
            if (parse.startPos <= position && parse.endPos > position) {
                groupMaps.put(position,parse);
                return parse;
            }
        }
        return null;
    }



    /**
     * Holds the views of one match row, a Handler for the blinking marker, and the click handlers
     * for the row and the follow icon. It reads all item data through the adapter's items by
     * adapter position.
     */
    private class ItemViewHodler extends RecyclerView.ViewHolder {

        private LRTextView startTime, schText, livTime, fenhao, homeRed, homeYellow, homeName, score, awayName, awayYellow,
                awayRed, halfScore, cornerBoll,textColor, tvLine;
        private LRImageView follow;
        private RelativeLayout homeRedCard, homeYellowCard, awayRedCard, awayYellowCard;

        // 每秒切换一次分号的显示，形成闪烁效果
        private Handler handler = new Handler() {
            // The Handler is built with no Looper argument, so it runs on the thread that created
            // the holder, the UI thread in normal adapter use. Message 1 toggles fenhao between
            // VISIBLE and INVISIBLE and posts itself again after 1000 ms, so the loop continues
            // until removeMessages(1) is called.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Each bind first clears any pending message, so a holder runs at most one
                    // loop; it stops while the row is detached from the window.
                    case 1:
                        if (fenhao.getVisibility() == View.VISIBLE) {
                            fenhao.setVisibility(View.INVISIBLE);
                        } else {
                            fenhao.setVisibility(View.VISIBLE);
                        }
                        // A fresh Message is built each round because a message already delivered
                        // to the handler cannot be sent again.
                        Message msg1 = new Message();
                        msg1.what = 1;
                        handler.sendMessageDelayed(msg1, 1000);
                        break;
                }
            }
        };

        /**
         * Wires the row click, finds the child views, sets the follow click and registers attach
         * listeners that start and stop the blink loop. initRvItemView must run before initClick
         * because initClick uses the follow view it finds.
         */
        public ItemViewHodler(View itemView, final MyItemClickListener myItemClickListener) {
            super(itemView);
            if (itemView != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition can be NO_POSITION while the row is being removed;
                        // that value is passed on unchanged.
                        onitemClickListener.onItemClick(view, getAdapterPosition());
                    }
                });
            }
            initRvItemView(itemView);
            initClick();
            // Restarts the loop when a row comes back on screen, because detaching removed its
            // pending messages.
            this.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    int pos = getAdapterPosition();
                    // Only state 1 blinks; removing first keeps a single pending message even if
                    // bind already queued one.
                    if (pos != RecyclerView.NO_POSITION && items.get(pos).getCompetition().getState() == 1) {
                        handler.removeMessages(1);
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeMessages(1);
                }
            });
        }

        private void initClick() {
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This flips isAttention on the item and its icon; bind redraws the icon from
                    // that flag.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Any nonzero value counts as followed and is set back to 0.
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

        private void initRvItemView(final View itemView) {
            startTime = (LRTextView) itemView.findViewById(R.id.tvStartMatchTime);//开始时间
            schText = itemView.findViewById(R.id.tvCompetitionType);//赛事名称
            livTime = itemView.findViewById(R.id.tvRealTime);//直播时间
            fenhao = itemView.findViewById(R.id.tvSenicolon);//分号
            homeRed = itemView.findViewById(R.id.tvHomeRedCard);//主队红牌
            homeYellow = itemView.findViewById(R.id.tvHomeYellowCard);//主队黄排
            homeName = itemView.findViewById(R.id.tvStartHomeName);//主队名称
            score = itemView.findViewById(R.id.tvScore);//分数
            awayName = itemView.findViewById(R.id.tvAwayName);//客队名称
            awayYellow = (LRTextView) itemView.findViewById(R.id.tvAwayYellowCard);//客队黄排
            awayRed = itemView.findViewById(R.id.tvAwayRedCard);//客队红排
            halfScore = itemView.findViewById(R.id.tvHalfScore);//半场比分
            cornerBoll = itemView.findViewById(R.id.tvCorner);//角球
            textColor = itemView.findViewById(R.id.item_leftColor);//赛事颜色
            tvLine = itemView.findViewById(R.id.tvLine);//分割线
            // 下面代码纯属为了布局
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    // This runs after the row's first layout, when getHeight is known. It
                    // stretches the colour strip to the row's height and only then shows it. It
                    // runs once per holder, at creation, not on each bind.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textColor.getLayoutParams();
                    layoutParams.height = itemView.getHeight();
                    textColor.setLayoutParams(layoutParams);
                    textColor.setVisibility(View.VISIBLE);
                }
            });
            // Containers around the card counts; initDatas shows or hides these, not the count
            // text views.
            homeRedCard = itemView.findViewById(R.id.rlHomeRedCard);
            homeYellowCard = itemView.findViewById(R.id.rlHomeYellowCard);
            awayRedCard = itemView.findViewById(R.id.rlAwayRedCard);
            awayYellowCard = itemView.findViewById(R.id.rlAwayYellowCard);
            follow = itemView.findViewById(R.id.ivFollow);//关注


        }

        /**
         * Resets the holder for one match: it clears any blink message, sets the follow icon from
         * isAttention, then fills the views that depend on state. Both teams' score lists are read
         * at indexes 0 to 4, so for any started state each must hold at least five entries.
         */
        public void initDatas(CompertitionHasTopLineBean.DataBean.ListBean itemsDatas) {
            handler.removeMessages(1);
            follow.setImageDrawable(ContextCompat.getDrawable(mContext,
                    itemsDatas.getCompetition().getIsAttention() == 0 ? R.drawable.collect : R.drawable.collect_hover));
            // Hides the divider on the row just above the most recently bound header; for example,
            // a header bound at 5 hides the line of row 4. A header at 0 has no row above it.
            if (mHeaderPos == getAdapterPosition() + 1 && mHeaderPos!=0)
                tvLine.setVisibility(View.INVISIBLE);
            //主客队名称
            homeName.setText(itemsDatas.getHomeTeam().getName());
            awayName.setText(itemsDatas.getAwayTeam().getName());
            startTime.setText(itemsDatas.getCompetition().getStartTime());
            schText.setText(itemsDatas.getCompetition().getCompetetionName());
            //状态 0 为未开始
            if (itemsDatas.getCompetition().getState() != 0) {
                // State 1 shows the live minute in red with the marker and starts the blink.
                // States 2 and 4 show grey finished labels, 3 shows a red extra-time label, and
                // any other nonzero state clears the time text.
                switch (itemsDatas.getCompetition().getState()) {
                    case 1:
                        livTime.setText(itemsDatas.getCompetition().getLivingTime());//直播时间
                        livTime.setTextColor(Color.RED);
                        fenhao.setVisibility(View.VISIBLE);
                        fenhao.setText("'");
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessageDelayed(msg, 1000);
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
                        livTime.setText("");
                        fenhao.setVisibility(View.INVISIBLE);
                        break;
                }
                // All card, corner and half-score views are made visible first. Each card box is
                // then set to GONE below when its count is null, which frees its space.
                homeRedCard.setVisibility(View.VISIBLE);
                homeYellowCard.setVisibility(View.VISIBLE);
                awayRedCard.setVisibility(View.VISIBLE);
                awayYellowCard.setVisibility(View.VISIBLE);
                cornerBoll.setVisibility(View.VISIBLE);
                halfScore.setVisibility(View.VISIBLE);

                // Index 0 is the full score; for example, home 2 and away 1 give "2 - 1" in red.
                if (itemsDatas.getHomeTeam().getScoreData().get(0) != null && itemsDatas.getAwayTeam().getScoreData().get(0) != null) {
                    score.setText(String.valueOf(itemsDatas.getHomeTeam().getScoreData().get(0)) + " - " + String.valueOf(itemsDatas.getAwayTeam().getScoreData().get(0)));//比分
                    score.setTextColor(Color.RED);
                }

                // When a value is null the text is cleared, so a recycled row does not show another
                // match's half score or corners.
                if (itemsDatas.getHomeTeam().getScoreData().get(1) != null && itemsDatas.getAwayTeam().getScoreData().get(1) != null) {
                    halfScore.setText("半:" + String.valueOf(itemsDatas.getHomeTeam().getScoreData().get(1)) + " - " + String.valueOf(itemsDatas.getAwayTeam().getScoreData().get(1)));//半场比分
                } else {
                    halfScore.setText("");
                }

                if (itemsDatas.getHomeTeam().getScoreData().get(2) != null) {
                    homeRed.setText("" + String.valueOf(itemsDatas.getHomeTeam().getScoreData().get(2)));//主队红牌次数
                } else {
                    homeRedCard.setVisibility(View.GONE);
                }

                if (itemsDatas.getHomeTeam().getScoreData().get(3) != null) {
                    homeYellow.setText("" + String.valueOf(itemsDatas.getHomeTeam().getScoreData().get(3)));//主队黄牌次数
                } else {
                    homeYellowCard.setVisibility(View.GONE);
                }

                if (itemsDatas.getAwayTeam().getScoreData().get(2) != null) {
                    awayRed.setText("" + String.valueOf(itemsDatas.getAwayTeam().getScoreData().get(2)));//客队红牌次数
                } else {
                    awayRedCard.setVisibility(View.GONE);
                }
                if (itemsDatas.getAwayTeam().getScoreData().get(3) != null) {
                    awayYellow.setText("" + String.valueOf(itemsDatas.getAwayTeam().getScoreData().get(3)));//客队黄牌次数
                } else {
                    awayYellowCard.setVisibility(View.GONE);
                }

                // Both index-4 corner counts must be present; home 5 and away 3 show as the corner
                // label followed by 5-3.
                if (itemsDatas.getAwayTeam().getScoreData().get(4) != null && itemsDatas.getHomeTeam().getScoreData().get(4) != null) {
                    cornerBoll.setText("角:" + String.valueOf(itemsDatas.getHomeTeam().getScoreData().get(4)) + "-" + String.valueOf(itemsDatas.getAwayTeam().getScoreData().get(4)));//角球
                } else {
                    cornerBoll.setText("");
                }

            } else {

                // Rows that have not started use INVISIBLE rather than GONE, so the card, corner
                // and half-score areas keep their space.
                livTime.setText("未开始");
                livTime.setTextColor(Color.GRAY);

                homeRedCard.setVisibility(View.INVISIBLE);
                homeYellowCard.setVisibility(View.INVISIBLE);
                awayRedCard.setVisibility(View.INVISIBLE);
                awayYellowCard.setVisibility(View.INVISIBLE);

                score.setText("VS");//比分
                score.setTextColor(Color.GRAY);

                cornerBoll.setVisibility(View.INVISIBLE);
                halfScore.setVisibility(View.INVISIBLE);
                fenhao.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * One header group: positions from startPos inclusive to endPos exclusive share header id
     * groupPos and the title groupDate plus groupTime. The default values give an empty range,
     * which matches no position.
     */
    public static class GroupIdParse {
        public String groupDate;
        public String groupTime;
        public int groupPos = -1;
        public int startPos = 0;
        public int endPos = 0;
    }
}
