/*
 * Binds a list of basketball match rows to a RecyclerView and groups them under sticky date
 * headers from the sticky-headers library. Rows come from the inherited mList, and
 * onBindViewHolder passes each bean to ItemViewHodler.initDatas, which fills in the names, the
 * colour bar, the follow icon and the per-period scores. Grouping relies on mGroupIdParseList, a
 * public list of half-open position ranges that callers fill before binding. getHeaderId and
 * getDisplayDate find the range holding a position and cache it in groupMaps.
 * onBindHeaderViewHolder records its position in mHeaderPos, which initDatas reads to hide that
 * row's divider.
 */
package valmenex.com.leray.match.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.lrnative.activity.match.CompertitionHasTopLineBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import valmenex.com.leray.R;

/**
 *篮球赛事 全部赛事
 */

public class CompetitionBasketAllAdapter extends CompetitionBasketHearAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Handed to each holder when the holder is created, so it has to be set before the first
     * holders are made; holders built earlier keep the value that was here then.
     */
    private MyItemClickListener onitemClickListener;

    private Context mContext;

    /**
     * One position range per header group, scanned in list order, so when ranges overlap the first
     * range containing a position wins.
     */
    public List<GroupIdParse> mGroupIdParseList = new ArrayList<>();
    /**
     * Position-to-range cache shared by getHeaderId and getDisplayDate. Cached entries are
     * returned without looking at mGroupIdParseList again, so after the ranges change this map has
     * to be cleared for lookups to see the new ones.
     */
    public HashMap<Integer, GroupIdParse> groupMaps = new LinkedHashMap<>();

    /**
     * Position from the latest onBindHeaderViewHolder call; -1 until a header is bound.
     */
    private int mHeaderPos = -1;

    /**
     * Stores the caller's list in place of the base class's empty list, so the base class's add,
     * clear and remove change the caller's list object. The implicit super() call turns on stable
     * ids.
     */
    public CompetitionBasketAllAdapter(List<CompertitionHasTopLineBean.DataBean.ListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext=mContext;
    }

    public void setOnitemClickListener(MyItemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.basket_rv_item,null);
        return new ItemViewHodler(view,onitemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHodler itemViewHodler= (ItemViewHodler) holder;
        // Position indexes mList directly, because headers are drawn by the library's decoration
        // and take up no adapter position.
        itemViewHodler.initDatas(mList.get(position));
    }

    /**
     * Returns groupPos of the range holding the position, so neighbouring rows with the same value
     * share one header and a new value starts another. Example: with ranges {groupPos 0, 0..3} and
     * {groupPos 1, 3..7}, position 5 fails 5 < 3 and then matches 3 <= 5 < 7, so it returns 1 and
     * caches that range. A position in no range returns 0 and is not cached, so it counts as the
     * same header id as a group whose groupPos is 0.
     */
    @Override
    public long getHeaderId(int position) {
        long headerId = 0;
        GroupIdParse groupIdParse = groupMaps.get(position);
        if (groupIdParse != null) {
            headerId = groupIdParse.groupPos;
        } else {
            for (int i = 0; i < mGroupIdParseList.size(); i++) {
                GroupIdParse tmpIdParse = mGroupIdParseList.get(i);
                if (position >= tmpIdParse.startPos && position < tmpIdParse.endPos) {
                    headerId = tmpIdParse.groupPos;
                    groupMaps.put(position, tmpIdParse);
                    break;
                }
            }
        }
        return headerId;
    }

    /**
     * The layout's root must be a RelativeLayout containing tvGroupTitle, since
     * onBindHeaderViewHolder casts to it. The holder is an anonymous subclass because
     * RecyclerView.ViewHolder is abstract.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * position is the adapter position of an item. The title is the date and the time of that
     * item's range, joined by a space. When no range holds the position, the title keeps whatever
     * text it already had.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.mHeaderPos = position;
        RelativeLayout relativeLayout = (RelativeLayout) holder.itemView;
        LRTextView tvTitle = (LRTextView) (relativeLayout.findViewById(R.id.tvGroupTitle));
        GroupIdParse displayDate = getDisplayDate(position);
        if (displayDate != null) {
            tvTitle.setText(displayDate.groupDate+" "+displayDate.groupTime);
        }
    }


    /**
     * Uses the same lookup and cache as getHeaderId but returns the whole range entry, or null
     * when no range holds pos. A null result is not cached, so the next call scans the list again.
     */
    public GroupIdParse getDisplayDate(int pos) {
        GroupIdParse groupIdParse = groupMaps.get(pos);
        if (groupIdParse != null) {
            return groupIdParse;
        } else {
            for (int i = 0; i < mGroupIdParseList.size(); i++) {
                GroupIdParse tmpIdParse = mGroupIdParseList.get(i);
                if (pos >= tmpIdParse.startPos && pos < tmpIdParse.endPos) {
                    groupMaps.put(pos, tmpIdParse);
                    return tmpIdParse;
                }
            }
        }
        return null;
    }


    /**
     * Holds one match row. Its views are looked up once in initRvItemView and refilled by
     * initDatas on every bind.
     */
    private class ItemViewHodler extends RecyclerView.ViewHolder{
        private LRImageView ivFollow,ivRight;
        private LRTextView leftColor,tvCompetitionType,tvLiveTime,tvRealTime,tvHomeName,tvHomeTotal,tvHomeTotalOne,tvHomeTotalTwo,tvHomeTotalThree,tvHomeTotalFour,tvAwayName,tvAwayTotal,tvAwayTotalOne,tvAwayTotalTwo,tvAwayTotalThree,tvAwayTotalFour,
                tvLine;

        public ItemViewHodler(View itemView, final MyItemClickListener onitemClickListener) {
            super(itemView);
            if (itemView != null) {

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row
                        // is being removed or before layout has caught up with a data change.
                        onitemClickListener.onItemClick(v, getAdapterPosition());
                    }
                });
            }
            initRvItemView(itemView);

        }
        private void initRvItemView(View view) {
            leftColor = (LRTextView) view.findViewById(R.id.item_leftColor);
            tvLiveTime = (LRTextView) view.findViewById(R.id.livTime);
            tvRealTime = (LRTextView) view.findViewById(R.id.tvRealTime);
            tvCompetitionType = view.findViewById(R.id.tvCompetitionType);
            tvHomeName = view.findViewById(R.id.tvStartHomeName);
            tvAwayName= view.findViewById(R.id.tvAwayName);

            // initDatas writes scoreData index 0 to tvHomeTotal (view home_verse_four_score),
            // index 1 to tvHomeTotalOne (home_total_score), index 2 to tvHomeTotalTwo, and so on;
            // the away views follow the same pattern.
            tvHomeTotalOne = view.findViewById(R.id.home_total_score);
            tvHomeTotalTwo = view.findViewById(R.id.home_verse_one_score);
            tvHomeTotalThree = view.findViewById(R.id.home_verse_two_score);
            tvHomeTotalFour = view.findViewById(R.id.home_verse_three_score);
            tvHomeTotal = view.findViewById(R.id.home_verse_four_score);

            tvAwayTotalOne = view.findViewById(R.id.away_total_score);
            tvAwayTotalTwo = view.findViewById(R.id.away_verse_one_score);
            tvAwayTotalThree = view.findViewById(R.id.away_verse_two_score);
            tvAwayTotalFour = view.findViewById(R.id.away_verse_three_score);
            tvAwayTotal = view.findViewById(R.id.away_verse_four_score);
            tvLine= view.findViewById(R.id.line);

            // stretch the colour bar to the item's full height once it is laid out
            view.post(new Runnable() {
                @Override
                public void run() {
                    // Runs once, after this holder's view is first laid out, so getHeight returns
                    // the measured height; later binds do not run it again. The cast requires
                    // leftColor's parent to be a RelativeLayout.
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) leftColor.getLayoutParams();
                    layoutParams2.height = view.getHeight();
                    leftColor.setLayoutParams(layoutParams2);

                }
            });

            ivFollow = view.findViewById(R.id.basket_follow);
            ivRight = view.findViewById(R.id.right_image);
        }

        /**
         * Runs on every bind. Because holders are reused, each score view and tvRealTime is
         * blanked first, so a row does not keep the previous match's numbers.
         */
        public void initDatas(CompertitionHasTopLineBean.DataBean.ListBean bean){

            // Compares against the most recently bound header only; a row whose position equals
            // mHeaderPos gets an invisible divider.
            if (mHeaderPos == getAdapterPosition()) {
                tvLine.setVisibility(View.INVISIBLE);
            }
            tvCompetitionType.setText(bean.getCompetition().getCompetetionName());
            tvLiveTime.setText(bean.getCompetition().getStartTime());

            tvHomeName.setText(bean.getHomeTeam().getName());
            tvAwayName.setText(bean.getAwayTeam().getName());
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // getLeftLineColor has to give a form such as #RRGGBB.
            leftColor.setBackgroundColor(Color.parseColor(bean.getCompetition().getLeftLineColor()));

            // 0 shows the collect drawable and any other value shows collect_hover.
            if(bean.getCompetition().getIsAttention()==0){//收藏
                ivFollow.setImageResource(R.drawable.collect);
            }else{
                ivFollow.setImageResource(R.drawable.collect_hover);
            }

            tvHomeTotal.setText("");
            tvHomeTotalOne.setText("");
            tvHomeTotalTwo.setText("");
            tvHomeTotalThree.setText("");
            tvHomeTotalFour.setText("");
            tvAwayTotal.setText("");
            tvAwayTotalOne.setText("");
            tvAwayTotalTwo.setText("");
            tvAwayTotalThree.setText("");
            tvAwayTotalFour.setText("");
            tvRealTime.setText("");
            // Scores are shown only when both teams have scoreData. Otherwise score views stay
            // empty.
            if(bean.getHomeTeam().getScoreData()!=null&&bean.getAwayTeam().getScoreData()!=null){
                // State 0 to 7 picks the quarter and whether it has finished. Even states are a
                // quarter in play, odd states are the same quarter finished. Each pair fills one
                // more period column. Any other state leaves scores and tvRealTime empty.
                switch (bean.getCompetition().getState()){
                    // Each case writes scoreData indices 0 through state/2 + 1 for both teams, so
                    // each list needs that many entries. State 0 or 1 reads indices 0 and 1, state
                    // 5 reads 0 to 3 (5/2 + 1 = 3), and state 6 or 7 reads 0 to 4. Index 0 is
                    // always coloured text_red.
                    case 0://第一节
                        tvHomeTotal.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                        tvHomeTotalOne.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                        tvHomeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));

                        tvAwayTotal.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                        tvAwayTotalOne.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                        tvAwayTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                        tvRealTime.setText("第一节");
                        break;
                    case 1://第一节完
                        tvHomeTotal.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                        tvHomeTotalOne.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                        tvHomeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));

                        tvAwayTotal.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                        tvAwayTotalOne.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                        tvAwayTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                        tvRealTime.setText("第一节  完");
                        break;
                    // The second period adds index 2, shown in tvHomeTotalTwo and tvAwayTotalTwo.
                    case 2://第二节
                        tvHomeTotal.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                        tvHomeTotalOne.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                        tvHomeTotalTwo.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                        tvHomeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));

                        tvAwayTotal.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                        tvAwayTotalOne.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                        tvAwayTotalTwo.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                        tvAwayTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                        tvRealTime.setText("第二节");
                        break;
                    case 3://第二节完
                        tvHomeTotal.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                        tvHomeTotalOne.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                        tvHomeTotalTwo.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                        tvHomeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));

                        tvAwayTotal.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                        tvAwayTotalOne.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                        tvAwayTotalTwo.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                        tvAwayTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                        tvRealTime.setText("第二节  完");
                        break;
                    // The third period adds index 3, shown in tvHomeTotalThree and
                    // tvAwayTotalThree.
                    case 4://第三节
                        tvHomeTotal.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                        tvHomeTotalOne.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                        tvHomeTotalTwo.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                        tvHomeTotalThree.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(3)));
                        tvHomeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));

                        tvAwayTotal.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                        tvAwayTotalOne.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                        tvAwayTotalTwo.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                        tvAwayTotalThree.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(3)));
                        tvAwayTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                        tvRealTime.setText("第三节");
                        break;
                    case 5://第三节完
                        tvHomeTotal.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                        tvHomeTotalOne.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                        tvHomeTotalTwo.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                        tvHomeTotalThree.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(3)));
                        tvHomeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));

                        tvAwayTotal.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                        tvAwayTotalOne.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                        tvAwayTotalTwo.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                        tvAwayTotalThree.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(3)));
                        tvAwayTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                        tvRealTime.setText("第三节  完");
                        break;
                    // The fourth period fills all five columns, so a scoreData list with fewer
                    // than five entries throws IndexOutOfBoundsException here.
                    case 6://第四节
                        tvHomeTotal.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                        tvHomeTotalOne.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                        tvHomeTotalTwo.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                        tvHomeTotalThree.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(3)));
                        tvHomeTotalFour.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(4)));
                        tvHomeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));

                        tvAwayTotal.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                        tvAwayTotalOne.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                        tvAwayTotalTwo.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                        tvAwayTotalThree.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(3)));
                        tvAwayTotalFour.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(4)));
                        tvAwayTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                        tvRealTime.setText("第四节");
                        break;
                    case 7://第四节完
                        tvHomeTotal.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                        tvHomeTotalOne.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                        tvHomeTotalTwo.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                        tvHomeTotalThree.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(3)));
                        tvHomeTotalFour.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(4)));
                        tvHomeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));

                        tvAwayTotal.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                        tvAwayTotalOne.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                        tvAwayTotalTwo.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                        tvAwayTotalThree.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(3)));
                        tvAwayTotalFour.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(4)));
                        tvAwayTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                        tvRealTime.setText("第四节  完");
                        break;
                    // States outside 0 to 7 keep the blanks written above; a text colour set by an
                    // earlier bind stays as it was.
                    default:
                        break;
                }
            }
        }


    }


    /**
     * Describes one header group: rows from startPos up to but not including endPos use groupPos
     * as their header id and show groupDate and groupTime. With both bounds at their default 0,
     * the range holds no position.
     */
    public static class GroupIdParse {
        public int groupPos = -1;
        public String groupDate,groupTime;
        public int startPos = 0;
        public int endPos = 0;
    }

}
