/*
 * Binds football matches into RecyclerView rows with sticky date headers. Each row shows the
 * teams, kick-off time, competition, live status, scores, cards and corners, plus a follow toggle.
 * The caller puts GroupIdParse ranges in mGroupIdParseList; getHeaderId and getDisplayDate match a
 * position to a range and cache the result in groupMaps. onBindHeaderViewHolder stores the latest
 * header position in mHeaderPos, and later row binds read it to hide the divider above that
 * header. Live matches run a per-holder Handler loop that blinks the minute mark each second;
 * detaching or rebinding the row stops it, and attaching restarts it.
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
import com.norrilin.nnleraylib.bean.match.CompetitionFootHearAdapter;
import com.norrilin.nnleraylib.utlis.LogUtils;

/**
 * 足球赛事
 */
public class CompetitionFootAdapter extends CompetitionFootHearAdapter<RecyclerView.ViewHolder> implements
        StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Used only to load the follow icon drawables.
     */
    private final Context mContext;
    /**
     * Holds the holder created most recently; rows are bound through the holder that
     * onBindViewHolder receives, not through this field.
     */
    private ItemViewHodler viewHodler;
    /**
     * Every row's click handler reads this field at click time, so a listener set after holders
     * exist still receives the clicks.
     */
    private MyItemClickListener onitemClickListener;

    /**
     * Header ranges, each covering positions from startPos (inclusive) to endPos (exclusive) and
     * filled by the caller. With an empty list every position gets header id 0 and no header text.
     */
    public List<GroupIdParse> mGroupIdParseList = new ArrayList<GroupIdParse>();

    /**
     * Cache from position to the range found by the linear scan. Entries stay until a caller
     * clears the map, so ranges changed later have no effect on positions already cached.
     */
    public HashMap<Integer, GroupIdParse> groupMaps = new LinkedHashMap<Integer, GroupIdParse>();

    /**
     * The list becomes the base class's items by reference, so the caller's later edits show up
     * once the adapter is notified.
     */
    public CompetitionFootAdapter(Context context, List<CompertitionHasTopLineBean.DataBean.ListBean> itemData) {

        super();

        this.items = itemData;//super的item
        this.mContext = context;
    }

    public void setOnitemClickListener(MyItemClickListener onitemClickListener) {

        this.onitemClickListener = onitemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View.inflate with no parent drops the layout_* attributes of the XML root, so the row
        // gets default layout params.
        View view = View.inflate(parent.getContext(), R.layout.football_lvitem, null);
        viewHodler = new ItemViewHodler(view, onitemClickListener);
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((ItemViewHodler) holder).initDatas(items.get(position));
    }

    @Override
    public long getHeaderId(int position) {

        // Tries the cache first; on a miss it scans the ranges in list order and caches the first
        // match. Example: a range with startPos 0, endPos 5 and groupPos 2 gives header id 2 for
        // positions 0 to 4, while position 5 needs another range.
        GroupIdParse groupIdParse = groupMaps.get(position);
        if (groupIdParse != null) {

            return groupIdParse.groupPos;
        }else {

            for (int i = 0; i < mGroupIdParseList.size(); i++) {

                groupIdParse = mGroupIdParseList.get(i);
                if (groupIdParse.startPos <= position && groupIdParse.endPos > position) {

                    groupMaps.put(position, groupIdParse);
                    return groupIdParse.groupPos;
                }
            }
        }
            // An uncovered position gets header id 0, so it shares a header with every other
            // uncovered position and with any range whose groupPos is 0.
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {

        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, null);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Position of the header bound most recently, or -1 before the first header bind. initDatas
     * reads it to hide the divider of the row just above it.
     */
    private int mHeaderPos = -1;

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only rows bound after this line compare against the new value; rows bound earlier keep
        // the divider state they already had.
        mHeaderPos = position;
        // Marks the item at the header's position through setNoLinesPos, so that position must be
        // inside items.
        items.get(position).setNoLinesPos(position);

        View itemView = holder.itemView;
        // The header layout's root must be a RelativeLayout, or this cast throws
        // ClassCastException.
        RelativeLayout relativeLayout = (RelativeLayout) itemView;
        TextView date_title = (TextView) relativeLayout
                .findViewById(R.id.date_title);
        TextView today_title = (TextView) relativeLayout
                .findViewById(R.id.today_title);
        // When no range matches, the date and time texts of a recycled header view are left
        // unchanged.
        GroupIdParse groupIdParse = getDisplayDate(position);
        if (groupIdParse != null) {

            date_title.setText(groupIdParse.groupDate);
            today_title.setText(groupIdParse.groupTime);
        }
    }

    /**
     * Uses the same cache-then-scan rule as getHeaderId and fills the same groupMaps, so whichever
     * method runs first for a position stores its range.
     */
    public GroupIdParse getDisplayDate(int pos) {

        GroupIdParse groupIdParse = groupMaps.get(pos);
        if (groupIdParse != null) {
            return groupIdParse;
        }else {

            for (int i = 0; i < mGroupIdParseList.size(); i++) {

                groupIdParse = mGroupIdParseList.get(i);
                if (groupIdParse.startPos <= pos && groupIdParse.endPos > pos) {

                    groupMaps.put(pos, groupIdParse);
                    return groupIdParse;
                }
            }
        }
            // Null marks an uncovered position, so callers must check for it.
            return null;
    }

    /**
     * One header group: the date and time texts for the header, the id getHeaderId returns, and
     * the half-open range [startPos, endPos). The default range 0 to 0 matches no position.
     */
    public static class GroupIdParse {

        public String groupDate;
        public String groupTime;
        public int groupPos = -1;
        public int startPos = 0;
        public int endPos = 0;
    }

    /**
     * Row holder that looks up its views once, wires the row and follow clicks, and owns the
     * Handler that blinks the live minute mark.
     */
    private class ItemViewHodler extends RecyclerView.ViewHolder {

        private TextView startTime;
        private TextView schText;
        private TextView livTime;
        private TextView fenhao;
        private TextView homeRed;
        private TextView homeYellow;
        private TextView homeName;
        private TextView score;
        private TextView awayName;
        private TextView awayYellow;
        private TextView awayRed;
        private TextView halfScore;
        private TextView cornerBoll;
        private TextView textColor;
        private TextView tvLine;

        private RelativeLayout homeRedCard;
        private RelativeLayout homeYellowCard;
        private RelativeLayout awayRedCard;
        private RelativeLayout awayYellowCard;
        private NaImageView follow;

        public ItemViewHodler(View itemView, final MyItemClickListener listener) {

            super(itemView);

            if (itemView != null) {

                // Passes getAdapterPosition() to the adapter's current listener; this position is
                // NO_POSITION (-1) while the row is being removed.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onitemClickListener.onItemClick(v, getAdapterPosition());
                    }
                });
            }

            initRvItemView(itemView);
            initClick();

            // Ties the blink loop to window attachment: a live row scrolled off screen stops
            // posting, and one scrolled back resumes after a second if mBlinking is still set.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

                @Override
                public void onViewAttachedToWindow(View v) {

                    if (mBlinking) {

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

        /**
         * initDatas sets this only for state 1 (live); the attach listener reads it to decide
         * whether to restart blinking.
         */
        private boolean mBlinking;

        //实现计时按钮不停地闪烁的Handler
        private Handler handler = new Handler(){

            @Override
            public void handleMessage(Message msg) {

                // The no-argument Handler binds to the looper of the thread that builds the
                // holder, which is the thread calling onCreateViewHolder. Each what==1 message
                // flips fenhao and schedules the next message a second later, so the loop runs
                // until removeMessages(1) is called.
                switch (msg.what){

                    case 1:

                        // 0 is View.VISIBLE, so a visible mark turns INVISIBLE and keeps its
                        // space, and any other state turns VISIBLE.
                        if (fenhao.getVisibility() == 0 ){

                            fenhao.setVisibility(View.INVISIBLE);

                        }else{

                            fenhao.setVisibility(View.VISIBLE);
                        }

                        Message msg1 = new Message();
                        msg1.what = 1;
                        handler.sendMessageDelayed(msg1, 1000);

                        break;
                }
            }
        };

        /**
         * 点击事件
         */
        private void initClick() {

            // Flips isAttention between 0 and 1 on the bound item and swaps the icon to match;
            // only the in-memory item behind this row changes.
            follow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    int pos = getAdapterPosition();
                    // Ignores taps while the row has no adapter position, for example during
                    // removal, so items is never indexed with -1.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (items.get(pos).getCompetition().getIsAttention() == 0) {//0 未关注 1 已关注

                        follow.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.collect_hover));
                        items.get(pos).getCompetition().setIsAttention(1);

                    } else {

                        follow.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.collect));
                        items.get(pos).getCompetition().setIsAttention(0);
                    }
                }
            });
        }

        private void initRvItemView(View itemView) {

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
            textColor = (TextView)itemView.findViewById(R.id.item_leftColor);
            tvLine = (TextView) itemView.findViewById(R.id.tvLine);

            // Waits until after layout so that itemView.getHeight() returns the measured row
            // height; the colour bar is stretched to that height and then shown. This runs once
            // per holder, so the holder keeps the height of its first layout even when later bound
            // to rows of other heights.
            itemView.post(new Runnable() {

                @Override
                public void run() {

                    RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) textColor.getLayoutParams();
                    mLayoutParams.height = itemView.getHeight();
                    textColor.setLayoutParams(mLayoutParams);
                    textColor.setVisibility(View.VISIBLE);
                }
            });

            homeRedCard = (RelativeLayout) itemView.findViewById(R.id.rlHomeRedCard);
            homeYellowCard = (RelativeLayout) itemView.findViewById(R.id.rlHomeYellowCard);
            awayRedCard = (RelativeLayout) itemView.findViewById(R.id.rlAwayRedCard);
            awayYellowCard = (RelativeLayout) itemView.findViewById(R.id.rlAwayYellowCard);

            follow = (NaImageView) itemView.findViewById(R.id.ivFollow);
        }

        public void initDatas(CompertitionHasTopLineBean.DataBean.ListBean mListBean) {

            LogUtils.e("msg", mHeaderPos + "--------------------------->" + getAdapterPosition());

            // Stops any running blink first so a recycled holder does not keep blinking for its
            // previous match; only state 1 turns blinking back on.
            handler.removeMessages(1);
            mBlinking = false;

            // Hides this row's divider when the row sits just above the header bound last.
            // Example: with mHeaderPos 5 and the row at position 4, 5 == 4+1, so the line is
            // hidden. mHeaderPos 0 is excluded because no row comes before it.
            if (mHeaderPos == getAdapterPosition()+1&&mHeaderPos!=0) {

                tvLine.setVisibility(View.INVISIBLE);
            }

            //主队名称
            homeName.setText(mListBean.getHomeTeam().getName());
            //客队名称
            awayName.setText(mListBean.getAwayTeam().getName());
            //比赛时间
            startTime.setText(mListBean.getCompetition().getStartTime());
            //赛事名称
            schText.setText(mListBean.getCompetition().getCompetetionName());
            // The icon is picked from isAttention on every bind, so a recycled row shows the
            // follow state of its new item.
            follow.setImageDrawable(ContextCompat.getDrawable(mContext, mListBean.getCompetition().getIsAttention() == 0 ? R.drawable.collect : R.drawable.collect_hover));

            // State 0 means not started and takes the else branch; any other value counts as
            // started and shows scores and cards.
            if (mListBean.getCompetition().getState() != 0) {

                switch (mListBean.getCompetition().getState()) {

                    case 1://已开始
                        livTime.setText(mListBean.getCompetition().getLivingTime());
                        livTime.setTextColor(Color.RED);
                        fenhao.setVisibility(View.VISIBLE);
                        fenhao.setText("'");

                        // For a live match the first blink fires after one second, and the Handler
                        // then reschedules itself.
                        Message msg = new Message();
                        msg.what = 1;
                        // Any pending blink message is cleared at the start of each bind, so only
                        // one blink loop runs per view.
                        mBlinking = true;
                        handler.sendMessageDelayed(msg, 1000);

                        break;

                    case 2://已结束
                        livTime.setText("已结束");
                        fenhao.setVisibility(View.INVISIBLE);
                        livTime.setTextColor(Color.GRAY);
                        break;

                    case 3://加时赛
                        livTime.setText("加时赛");
                        livTime.setTextColor(Color.RED);
                        fenhao.setVisibility(View.INVISIBLE);
                        break;

                    case 4://加时结束
                        livTime.setText("加时结束");
                        livTime.setTextColor(Color.GRAY);

                        fenhao.setVisibility(View.INVISIBLE);
                        break;

                    // An unknown non-zero state shows no live time but still shows the scores and
                    // cards below.
                    default:

                        livTime.setText("");
                        fenhao.setVisibility(View.INVISIBLE);
                        break;

                }


                // Every stat view is made visible before the null checks, because a recycled
                // holder may still carry INVISIBLE from the not-started branch or GONE from an
                // earlier null card value.
                homeRedCard.setVisibility(View.VISIBLE);
                homeYellowCard.setVisibility(View.VISIBLE);
                awayRedCard.setVisibility(View.VISIBLE);
                awayYellowCard.setVisibility(View.VISIBLE);
                cornerBoll.setVisibility(View.VISIBLE);
                halfScore.setVisibility(View.VISIBLE);
                // "scoreData": [0 大比分, 1 上半场进球, 2 红牌, 3 黄牌, 4 角球]
                //大比分
                if (mListBean.getHomeTeam().getScoreData().get(0) != null && mListBean.getAwayTeam().getScoreData().get(0) != null) {

                    // Example: home 2 and away 1 give "2 - 1" in red. Both values must be
                    // non-null; if either is null, this bind leaves the score text as it was.
                    score.setText(String.valueOf(mListBean.getHomeTeam().getScoreData().get(0)) + " - " + String.valueOf(mListBean.getAwayTeam().getScoreData().get(0)));
                    score.setTextColor(Color.RED);
                }
                //半场进球
                if (mListBean.getHomeTeam().getScoreData().get(1) != null && mListBean.getAwayTeam().getScoreData().get(1) != null) {

                    // Example: half-time goals 1 and 0 give "半:1 - 0"; if either side is missing
                    // the text is cleared.
                    halfScore.setText("半:" + String.valueOf(mListBean.getHomeTeam().getScoreData().get(1)) + " - " + String.valueOf(mListBean.getAwayTeam().getScoreData().get(1)));
                }else {

                    halfScore.setText("");
                }
                //红牌
                if (mListBean.getHomeTeam().getScoreData().get(2) != null) {

                    homeRed.setText("" + String.valueOf(mListBean.getHomeTeam().getScoreData().get(2)));
                }else {

                    // GONE removes the card container from the layout, unlike the INVISIBLE used
                    // for matches that have not started.
                    homeRedCard.setVisibility(View.GONE);
                }
                //黄牌
                if (mListBean.getHomeTeam().getScoreData().get(3) != null) {

                    homeYellow.setText("" + String.valueOf(mListBean.getHomeTeam().getScoreData().get(3)));
                }else {

                    homeYellowCard.setVisibility(View.GONE);
                }
                //红牌
                if (mListBean.getAwayTeam().getScoreData().get(2) != null) {

                    awayRed.setText("" + String.valueOf(mListBean.getAwayTeam().getScoreData().get(2)));

                }else {

                    awayRedCard.setVisibility(View.GONE);
                }
                //黄牌
                if (mListBean.getAwayTeam().getScoreData().get(3) != null) {

                    awayYellow.setText("" + String.valueOf(mListBean.getAwayTeam().getScoreData().get(3)));
                }else {

                    awayYellowCard.setVisibility(View.GONE);
                }

                // "scoreData": [0 大比分, 1 上半场进球, 2 红牌, 3 黄牌, 4 角球]
                if (mListBean.getAwayTeam().getScoreData().get(4) != null && mListBean.getHomeTeam().getScoreData().get(4) != null) {

                    // Example: 5 home corners and 3 away corners give "角:5-3", with no spaces
                    // around the dash.
                    cornerBoll.setText("角:" + String.valueOf(mListBean.getHomeTeam().getScoreData().get(4)) + "-" + String.valueOf(mListBean.getAwayTeam().getScoreData().get(4)));
                }else {

                    cornerBoll.setText("");
                }

            }
            else {

                // Rows for matches that have not started show a grey label and a grey "VS", and
                // use INVISIBLE so the row keeps its layout.
                livTime.setText("未");
                livTime.setTextColor(Color.GRAY);
                homeRedCard.setVisibility(View.INVISIBLE);
                homeYellowCard.setVisibility(View.INVISIBLE);
                awayRedCard.setVisibility(View.INVISIBLE);
                awayYellowCard.setVisibility(View.INVISIBLE);

                score.setText("VS");
                score.setTextColor(Color.GRAY);
                // Corner and half-time texts are hidden here; the started branch makes them
                // visible again.
                cornerBoll.setVisibility(View.INVISIBLE);
                halfScore.setVisibility(View.INVISIBLE);
                fenhao.setVisibility(View.INVISIBLE);
            }
        }
    }
}
