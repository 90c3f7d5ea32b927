/*
 * Feeds a RecyclerView of match rows under sticky date headers, with one row per entry of the
 * inherited items list. Each row's widgets are filled from a match bean by
 * ItemViewHodler.initDatas. Header grouping comes from GroupIdParse ranges that callers put in
 * mGroupIdParseList. getHeaderId and getDisplayDate both resolve a row position to its range and
 * cache the result in groupMaps, so the header id and the header text for a position come from the
 * same group. The follow icon changes the bean's attention flag in place, so the next bind of that
 * row shows the same state.
 */
package valmenex.com.leray.adapter;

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
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.match.CompertitionHasTopLineBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FootFolAdapter;

public class CompetitionFolAdapter extends FootFolAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Ranges that callers fill in; a position belongs to the first entry whose half-open range
     * [startPos, endPos) contains it, so overlapping ranges resolve to the earlier entry.
     */
    public List<GroupIdParse> mGroupIdParseList = new ArrayList<>();
    /**
     * Cache from row position to its resolved group, shared by getHeaderId and getDisplayDate. A
     * cached entry is returned before the list is searched, so a caller that replaces
     * mGroupIdParseList must also clear this map.
     */
    public HashMap<Integer, GroupIdParse> groupMaps = new LinkedHashMap<Integer, GroupIdParse>();
    private MyItemClickListener listener;
    private ItemViewHodler viewHodler;

    /**
     * The list is stored by reference in the inherited items field, so later changes the caller
     * makes to it show up on the next bind.
     */
    public CompetitionFolAdapter(Context mContext, List<CompertitionHasTopLineBean.DataBean.ListBean> competitions) {
        this.items = competitions;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the parent's layout parameters are not applied to the
        // row's root view at this point.
        View inflate = View.inflate(parent.getContext(), R.layout.football_lvitem, null);
        // The field keeps only the most recently created holder; each holder is still returned to
        // RecyclerView on its own.
        viewHodler = new ItemViewHodler(inflate, listener);
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHodler itemViewHodler = (ItemViewHodler) holder;
        // With a null or empty list the holder is left unbound, so its views keep whatever they
        // showed before.
        if (items != null && items.size() != 0) {
            itemViewHodler.initDatas(items.get(position));
        }
    }

    /**
     * Resolves the sticky header id as the groupPos of the range holding the position. For
     * example, with ranges {groupPos 0, 0..3} and {groupPos 1, 3..7}, position 5 fails the first
     * test (5 < 3 is false), matches the second, caches it and returns 1.
     */
    @Override
    public long getHeaderId(int position) {
        GroupIdParse groupIdParse = groupMaps.get(position);
        if (groupIdParse != null) {
            return groupIdParse.groupPos;
        }
        for (int i = 0; i < mGroupIdParseList.size(); i++) {
            groupIdParse = mGroupIdParseList.get(i);
            if (groupIdParse.startPos <= position && groupIdParse.endPos > position) {
                groupMaps.put(position, groupIdParse);
                return groupIdParse.groupPos;
            }
        }
        // A position outside every range falls back to id 0.
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is enough to wrap the header
        // view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        View headerView = holder.itemView;
        // The cast requires the root of view_header to be a RelativeLayout.
        RelativeLayout view = (RelativeLayout) headerView;
        TextView date = (TextView) view.findViewById(R.id.date_title);
        TextView today = (TextView) view.findViewById(R.id.today_title);
        GroupIdParse displayDate = getDisplayDate(position);
        // When no range covers the position, both header texts keep the values from the holder's
        // previous bind.
        if (displayDate != null) {
            date.setText(displayDate.groupDate);
            today.setText(displayDate.groupTime);
        }
    }

    /**
     * Uses the same cached lookup as getHeaderId but returns the whole group, or null when no
     * range covers the position.
     */
    public GroupIdParse getDisplayDate(int position) {
        GroupIdParse groupIdParse = groupMaps.get(position);
        if (groupIdParse != null) {
            return groupIdParse;
        }
        for (int i = 0; i < mGroupIdParseList.size(); i++) {
            groupIdParse = mGroupIdParseList.get(i);
            if (groupIdParse.startPos <= position && groupIdParse.endPos > position) {
                groupMaps.put(position, groupIdParse);
                return groupIdParse;
            }
        }
        return null;
    }



    private class ItemViewHodler extends RecyclerView.ViewHolder {
        private TextView startTime;//比赛时间

        private TextView schText;//赛事名字
        private TextView livTime;//实时比赛时间
        private TextView fenhao;//实时比分符号

        private TextView homeRed;//主队红牌
        private TextView homeYellow;//主队黄牌
        private TextView homeName;//主队名字
        private TextView score;//比分
        private TextView awayName;//客队名字
        private TextView awayYellow;//客队黄牌
        private TextView awayRed;//客队红牌

        /**
         * 其他控件
         */
        private TextView halfScore;//半场比分
        private TextView cornerBoll;//角球
        private TextView textColor; //竞足 競彩 标识
        private RelativeLayout homeRedCard;//标识主队红牌布局
        private RelativeLayout homeYellowCard;//标识主队黄牌布局
        private RelativeLayout awayRedCard;//标识客队红牌布局
        private RelativeLayout awayYellowCard;//标识客队黄牌布局

        private NaImageView follow;//关注赛事
        private NaImageView next;//跳转详情


        /**
         * Widgets must be looked up before initClick runs, because the click handler refers to the
         * follow view.
         */
        public ItemViewHodler(View itemView, final MyItemClickListener listener) {
            super(itemView);
            /**
             * 找到对应的控件
             */
            initRvItemView(itemView);
            /**
             * 设置监听器
             */
            initClick();

        }

        /**
         * 点击监听器
         */
        private void initClick() {
            //关注
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reports NO_POSITION while the row is being removed or the
                    // adapter is waiting for a layout pass. Without this check items.get would be
                    // called with -1.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Only 0 counts as not followed: any other value is switched to 0 and gets the
                    // plain icon. The icon is changed directly, without notifying the adapter.
                    if (items.get(pos).getCompetition().getIsAttention() == 0) {//未收藏
                        follow.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.collect_hover));
                        items.get(pos).getCompetition().setIsAttention(1);
                    } else {
                        follow.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.collect));
                        items.get(pos).getCompetition().setIsAttention(0);
                    }

                }
            });

        }

        /**
         * 找到对应的控件
         */
        private void initRvItemView(final View itemView) {
            // The runnable runs after this method returns and once the row has been laid out. By
            // then textColor has been assigned below and getHeight gives the measured row height,
            // so the marker is stretched to the full row before it is shown.
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textColor.getLayoutParams();//竞足 競彩 标识
                    params.height = itemView.getHeight();
                    textColor.setLayoutParams(params);
                    textColor.setVisibility(View.VISIBLE);
                }
            });
            startTime = (TextView) itemView.findViewById(R.id.tvStartMatchTime);
            schText = (TextView) itemView.findViewById(R.id.tvCompetitionType);

            livTime = (TextView) itemView.findViewById(R.id.tvRealTime);
            fenhao = (TextView) itemView.findViewById(R.id.tvSenicolon);

            homeRed = (TextView) itemView.findViewById(R.id.tvHomeRedCard);
            homeYellow = (TextView) itemView.findViewById(R.id.tvHomeYellowCard);
            homeName = (TextView) itemView.findViewById(R.id.tvStartHomeName);

            score = (TextView) itemView.findViewById(R.id.tvScore);
            awayName = (TextView) itemView.findViewById(R.id.tvAwayName);

            awayYellow = (TextView) itemView.findViewById(R.id.tvAwayYellowCard);
            awayRed = (TextView) itemView.findViewById(R.id.tvAwayRedCard);

            halfScore = (TextView) itemView.findViewById(R.id.tvHalfScore);
            cornerBoll = (TextView) itemView.findViewById(R.id.tvCorner);
            textColor = (TextView) itemView.findViewById(R.id.item_leftColor);

            homeRedCard = (RelativeLayout) itemView.findViewById(R.id.rlHomeRedCard);
            homeYellowCard = (RelativeLayout) itemView.findViewById(R.id.rlHomeYellowCard);
            awayRedCard = (RelativeLayout) itemView.findViewById(R.id.rlAwayRedCard);
            awayYellowCard = (RelativeLayout) itemView.findViewById(R.id.rlAwayYellowCard);

            follow = (NaImageView) itemView.findViewById(R.id.ivFollow);
            next = (NaImageView) itemView.findViewById(R.id.ivArrows);

        }

        /**
         * Rebinds every widget whose content depends on the match, because recycled holders still
         * show the last match they displayed.
         */
        public void initDatas(CompertitionHasTopLineBean.DataBean.ListBean dataBean) {
            homeName.setText(dataBean.getHomeTeam().getName());
            awayName.setText(dataBean.getAwayTeam().getName());

            startTime.setText(dataBean.getCompetition().getStartTime());
            schText.setText(dataBean.getCompetition().getCompetetionName());
            // The attention flag picks the icon here as well, so a row that scrolls back into view
            // matches the state the click handler last set.
            follow.setImageDrawable(ContextCompat.getDrawable(mContext, dataBean.getCompetition().getIsAttention() == 0 ? R.drawable.collect : R.drawable.collect_hover));
            // State 0 hides the card layouts with INVISIBLE, which keeps their space, and shows
            // the placeholder VS in place of a score.
            if (dataBean.getCompetition().getState() == 0) {//未开始
                livTime.setText("未");
                livTime.setTextColor(Color.GRAY);
                homeRedCard.setVisibility(View.INVISIBLE);
                homeYellowCard.setVisibility(View.INVISIBLE);
                awayRedCard.setVisibility(View.INVISIBLE);
                awayYellowCard.setVisibility(View.INVISIBLE);
                score.setText("VS");
                score.setTextColor(Color.GRAY);
                cornerBoll.setVisibility(View.INVISIBLE);
                halfScore.setVisibility(View.INVISIBLE);
                fenhao.setVisibility(View.INVISIBLE);
            } else {
                // States 1 and 3 are coloured red and states 2 and 4 grey. Only state 1 shows the
                // minute mark next to the living time, and any other value clears the time text.
                switch (dataBean.getCompetition().getState()) {
                    case 1:
                        livTime.setText(dataBean.getCompetition().getLivingTime());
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
                    case 3://加时赛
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
                // Every card layout and extra is made visible again before the per-value checks,
                // so a layout hidden for an earlier match does not stay hidden after recycling.
                homeRedCard.setVisibility(View.VISIBLE);
                homeYellowCard.setVisibility(View.VISIBLE);
                awayRedCard.setVisibility(View.VISIBLE);
                awayYellowCard.setVisibility(View.VISIBLE);
                cornerBoll.setVisibility(View.VISIBLE);
                halfScore.setVisibility(View.VISIBLE);

                // Index 0 of each team's score list is the main score. For example, home [2, 1, 0,
                // 3, 5] and away [1, 0, null, 2, 4] show "2 - 1", "半:1 - 0" and "角:5-4", and the
                // away red card layout is set to GONE.
                if (dataBean.getHomeTeam().getScoreData().get(0) != null && dataBean.getAwayTeam().getScoreData().get(0) != null) {
                    score.setText(String.valueOf(dataBean.getHomeTeam().getScoreData().get(0))+" - "+String.valueOf(dataBean.getAwayTeam().getScoreData().get(0)));
                    score.setTextColor(Color.RED);
                }
                // When either team's full score is null, the text from the view's previous bind is
                // kept; a missing half-time or corner value clears that text.
                if (dataBean.getHomeTeam().getScoreData().get(1) != null && dataBean.getAwayTeam().getScoreData().get(1) != null) {
                    halfScore.setText("半:"+String.valueOf(dataBean.getHomeTeam().getScoreData().get(1))+" - "+String.valueOf(dataBean.getAwayTeam().getScoreData().get(1)));
                } else {
                    halfScore.setText("");
                }

                // Indexes 2 and 3 fill the red and yellow counts. A null count collapses its
                // layout with GONE instead of leaving an empty gap.
                if (dataBean.getHomeTeam().getScoreData().get(2) != null) {
                    homeRed.setText(""+String.valueOf(dataBean.getHomeTeam().getScoreData().get(2)));
                } else {
                    homeRedCard.setVisibility(View.GONE);
                }
                if (dataBean.getHomeTeam().getScoreData().get(3) != null) {
                    homeYellow.setText(""+String.valueOf(dataBean.getHomeTeam().getScoreData().get(3)));
                } else {
                    homeYellowCard.setVisibility(View.GONE);
                }
                if (dataBean.getAwayTeam().getScoreData().get(2) != null) {
                    awayRed.setText(""+String.valueOf(dataBean.getAwayTeam().getScoreData().get(2)));
                } else {
                    awayRedCard.setVisibility(View.GONE);
                }
                if (dataBean.getAwayTeam().getScoreData().get(3) != null) {
                    awayYellow.setText(""+String.valueOf(dataBean.getAwayTeam().getScoreData().get(3)));
                } else {
                    awayYellowCard.setVisibility(View.GONE);
                }
                // The corner text needs both teams' index 4 and lists the home value first.
                if (dataBean.getAwayTeam().getScoreData().get(4) != null && dataBean.getHomeTeam().getScoreData().get(4) != null) {
                    cornerBoll.setText("角:"+String.valueOf(dataBean.getHomeTeam().getScoreData().get(4))+"-"+String.valueOf(dataBean.getAwayTeam().getScoreData().get(4)));
                } else {
                    cornerBoll.setText("");
                }
            }


        }

        /**
         * Each holder gets its own Handler, which uses the looper of the thread that builds the
         * holder.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only messages with what 3 are handled. Each one flips the minute mark between
                // visible and invisible and sends another what 3 message 500 ms later, so once
                // started the toggle keeps rescheduling itself.
                if (msg.what == 3) {
                    if (fenhao.getVisibility() == View.VISIBLE) {
                        fenhao.setVisibility(View.INVISIBLE);
                    } else {
                        fenhao.setVisibility(View.VISIBLE);
                    }
                    Message sendmessage = new Message();
                    sendmessage.what = 3;
                    handler.sendMessageDelayed(sendmessage, 500);
                }
            }
        };
    }



    /**
     * One header group: the rows from startPos up to but not including endPos share a header
     * showing groupDate and groupTime.
     */
    public static class GroupIdParse {
        /**
         * -1 marks a group whose id has not been set, which keeps it apart from the fallback id 0
         * returned by getHeaderId.
         */
        public int groupPos = -1;
        /**
         * With both bounds left at 0 the range is empty, so the group matches no position until
         * the caller sets them.
         */
        public int startPos = 0;
        public int endPos = 0;
        public String groupDate;

        public String groupTime;
    }
}
