/*
 * Displays a list of match rows in a RecyclerView and provides sticky group headers for them
 * through the StickyRecyclerHeadersAdapter interface. Rows come from the inherited mList, and each
 * bound row shows the competition, team names, start time, a colour bar, a follow icon and scores
 * chosen by the match state. Headers are driven by mGroupIdParseList, which nothing in this class
 * adds to. They are also driven by groupMaps, a position-to-group cache that getHeaderId and
 * getDisplayDate both read and fill. Set the click listener before the list creates row holders,
 * since each holder keeps the listener it was built with.
 */
package valmenex.com.leray.circle.View;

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
import valmenex.com.leray.match.adapter.CompetitionBasketHearAdapter;

public class CompetitionBasketFolAdapter extends CompetitionBasketHearAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter {

    private Context mContext;

    /**
     * Both lookups scan these group ranges in list order. Each range covers adapter positions from
     * startPos up to but not including endPos, and if ranges overlap, the first one containing a
     * position wins.
     */
    public List<GroupIdParse> mGroupIdParseList = new ArrayList<>();
    /**
     * Cache from adapter position to its group, filled lazily by both lookups. Entries are only
     * ever added here, so a cached position keeps its old group after mGroupIdParseList changes
     * unless this map is cleared.
     */
    public HashMap<Integer, GroupIdParse> groupMaps = new LinkedHashMap<>();

    /**
     * Handed to each row holder when onCreateViewHolder builds it; it stays null until
     * setOnitemClickListener runs.
     */
    private MyItemClickListener onitemClickListener;

    /**
     * Keeps the given list object itself as mList, so later changes to it appear once the adapter
     * is notified.
     */
    public CompetitionBasketFolAdapter(List<CompertitionHasTopLineBean.DataBean.ListBean> mlist, Context context) {
        this.mList = mlist;
        this.mContext = context;
    }

    /**
     * Holds the views of one basket_rv_item row and fills them from a ListBean in initDatas.
     */
    private class ItemViewHodler extends RecyclerView.ViewHolder {
        private LRTextView tvCompetitionType;
        private LRTextView tvHomeName;
        private LRTextView tvAwayName;
        private LRTextView tvLiveTime;
        private LRTextView tvRealTime;
        private LRTextView tvHomeTotal;
        private LRTextView tvHomeTotalOne;
        private LRTextView tvHomeTotalTwo;
        private LRTextView tvHomeTotalThree;
        private LRTextView tvHomeTotalFour;
        private LRTextView tvAwayTotal;
        private LRTextView tvAwayTotalOne;
        private LRTextView tvAwayTotalTwo;
        private LRTextView tvAwayTotalThree;
        private LRTextView tvAwayTotalFour;
        private LRImageView ivFollow;
        private LRImageView ivRight;
        private LRTextView tvLine;      //最后一个view

        private LRTextView leftColor;


        /**
         * The click handler reads getAdapterPosition at click time, so it reports the row's
         * current position rather than the one it was bound at; RecyclerView gives NO_POSITION
         * (-1) while the row is being removed.
         */
        public ItemViewHodler(View itemView, MyItemClickListener listener) {
            super(itemView);
            if (itemView != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                });
            }

            initRvItemView(itemView);
        }

        private void initRvItemView(View view) {
            leftColor = (LRTextView) view.findViewById(R.id.item_leftColor);
            tvLiveTime = (LRTextView) view.findViewById(R.id.livTime);
            tvRealTime = (LRTextView) view.findViewById(R.id.tvRealTime);
            tvCompetitionType = (LRTextView) view.findViewById(R.id.tvCompetitionType);
            tvHomeName = (LRTextView) view.findViewById(R.id.tvStartHomeName);
            tvAwayName = (LRTextView) view.findViewById(R.id.tvAwayName);
            // The field names do not follow the ids: tvHomeTotalOne is bound to home_total_score
            // and tvHomeTotal to home_verse_four_score, and the away fields mirror this. initDatas
            // writes score index 0 into tvHomeTotal and index 1 into tvHomeTotalOne.
            tvHomeTotalOne = (LRTextView) view.findViewById(R.id.home_total_score);
            tvHomeTotalTwo = (LRTextView) view.findViewById(R.id.home_verse_one_score);
            tvHomeTotalThree = (LRTextView) view.findViewById(R.id.home_verse_two_score);
            tvHomeTotalFour = (LRTextView) view.findViewById(R.id.home_verse_three_score);
            tvHomeTotal = (LRTextView) view.findViewById(R.id.home_verse_four_score);
            tvAwayTotalOne = (LRTextView) view.findViewById(R.id.away_total_score);
            tvAwayTotalTwo = (LRTextView) view.findViewById(R.id.away_verse_one_score);
            tvAwayTotalThree = (LRTextView) view.findViewById(R.id.away_verse_two_score);
            tvAwayTotalFour = (LRTextView) view.findViewById(R.id.away_verse_three_score);
            tvAwayTotal = (LRTextView) view.findViewById(R.id.away_verse_four_score);
            tvLine = (LRTextView) view.findViewById(R.id.line);
            // stretch the colour bar to the row height once the row is laid out
            view.post(new Runnable() {
                @Override
                public void run() {
                    // Runs once per holder, after its first layout. The cast needs leftColor to
                    // sit in a RelativeLayout, and binding later content of a different height
                    // does not run this again.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftColor.getLayoutParams();
                    params.height = view.getHeight();
                    leftColor.setLayoutParams(params);

                }
            });
            ivFollow = (LRImageView) view.findViewById(R.id.basket_follow);
            ivRight = (LRImageView) view.findViewById(R.id.right_image);
        }

        /**
         * Called from onBindViewHolder on every bind, so any view this method leaves untouched
         * keeps what the previous match in this holder showed.
         */
        public void initDatas(CompertitionHasTopLineBean.DataBean.ListBean bean) {
            // Hides the divider only on the last row: with 5 items, position 4 gives 5 - 1 == 4,
            // so the line is GONE; all other rows get VISIBLE.
            if (mList.size() - 1 == getAdapterPosition()) {
                tvLine.setVisibility(View.GONE);
            } else {
                tvLine.setVisibility(View.VISIBLE);
            }
            tvCompetitionType.setText(bean.getCompetition().getCompetetionName());
            tvLiveTime.setText(bean.getCompetition().getStartTime());
            tvHomeName.setText(bean.getHomeTeam().getName());
            tvAwayName.setText(bean.getAwayTeam().getName());
            // Color.parseColor throws IllegalArgumentException when the string cannot be parsed,
            // for example a hex value without the leading #.
            leftColor.setBackgroundColor(Color.parseColor(bean.getCompetition().getLeftLineColor()));
            // An attention value of 0 shows the collect icon; any other value shows collect_hover.
            if(bean.getCompetition().getIsAttention() == 0){
                ivFollow.setImageResource(R.drawable.collect);
            }else{
                ivFollow.setImageResource(R.drawable.collect_hover);
            }


            // Scores are written only when both teams have score lists. Otherwise a recycled row
            // keeps the text from its previous match, and for any state outside 0 to 7 it keeps
            // the text of the views bound by tvHomeTotal, tvHomeTotalOne and their away pair.
            if (bean.getHomeTeam().getScoreData() != null && bean.getAwayTeam().getScoreData() != null) {
                // These three views are blanked before the switch because lower states never write
                // them. Without this, a holder that last showed state 6 would keep its index-4
                // score when reused for state 2.
                tvHomeTotalTwo.setText("");
                tvHomeTotalThree.setText("");
                tvHomeTotalFour.setText("");
                tvAwayTotalTwo.setText("");
                tvAwayTotalThree.setText("");
                tvAwayTotalFour.setText("");
                // States come in pairs that use the same score layout and differ only in the
                // tvRealTime label. States 0 and 1 write list indices 0 to 1, states 2 and 3 write
                // 0 to 2, states 4 and 5 write 0 to 3, and states 6 and 7 write 0 to 4. A score
                // list shorter than its state needs throws IndexOutOfBoundsException.
                switch (bean.getCompetition().getState()) {
                    case 0:
                        tvHomeTotal.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                        tvHomeTotalOne.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                        // Only the index-0 view of each team is coloured, and nothing here sets
                        // any other colour, so once a holder has shown scores these views stay
                        // text_red on later binds.
                        tvHomeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));

                        tvAwayTotal.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                        tvAwayTotalOne.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                        tvAwayTotal.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                        tvRealTime.setText("\u7b2c\u4e00\u8282");
                        break;
                    case 1:
                        tvHomeTotal.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                        tvHomeTotalOne.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                        tvHomeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));

                        tvAwayTotal.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                        tvAwayTotalOne.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                        tvAwayTotal.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                        tvRealTime.setText("第一节  完");
                        break;
                    case 2:
                        tvHomeTotal.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                        tvHomeTotalOne.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                        tvHomeTotalTwo.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                        tvHomeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));

                        tvAwayTotal.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                        tvAwayTotalOne.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                        tvAwayTotalTwo.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                        tvAwayTotal.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                        tvRealTime.setText("第二节");
                        break;
                    case 3:
                        tvHomeTotal.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                        tvHomeTotalOne.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                        tvHomeTotalTwo.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(2)));

                        tvHomeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));

                        tvAwayTotal.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                        tvAwayTotalOne.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                        tvAwayTotalTwo.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(2)));

                        tvAwayTotal.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                        tvRealTime.setText("第二节  完");
                        break;
                    // Traced for state 4 with home scores [98, 25, 22, 27, 24]: 98 goes to
                    // tvHomeTotal, 25 to tvHomeTotalOne, 22 to tvHomeTotalTwo and 27 to
                    // tvHomeTotalThree, while tvHomeTotalFour stays blank.
                    case 4:
                        tvHomeTotal.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                        tvHomeTotalOne.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                        tvHomeTotalTwo.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                        tvHomeTotalThree.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(3)));
                        tvHomeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));

                        tvAwayTotal.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                        tvAwayTotalOne.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                        tvAwayTotalTwo.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                        tvAwayTotalThree.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(3)));
                        tvAwayTotal.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                        tvRealTime.setText("第三节");
                        break;
                    case 5:
                        tvHomeTotal.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                        tvHomeTotalOne.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                        tvHomeTotalTwo.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                        tvHomeTotalThree.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(3)));
                        tvHomeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));

                        tvAwayTotal.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                        tvAwayTotalOne.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                        tvAwayTotalTwo.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                        tvAwayTotalThree.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(3)));
                        tvAwayTotal.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                        tvRealTime.setText("第三节  完");
                        break;
                    case 6:
                        tvHomeTotal.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                        tvHomeTotalOne.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                        tvHomeTotalTwo.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                        tvHomeTotalThree.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(3)));
                        tvHomeTotalFour.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(4)));
                        tvHomeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));

                        tvAwayTotal.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                        tvAwayTotalOne.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                        tvAwayTotalTwo.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                        tvAwayTotalThree.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(3)));
                        tvAwayTotalFour.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(4)));
                        tvAwayTotal.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                        tvRealTime.setText("第四节");
                        break;
                    case 7:
                        tvHomeTotal.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                        tvHomeTotalOne.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                        tvHomeTotalTwo.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                        tvHomeTotalThree.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(3)));
                        tvHomeTotalFour.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(4)));
                        tvHomeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));

                        tvAwayTotal.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                        tvAwayTotalOne.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                        tvAwayTotalTwo.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                        tvAwayTotalThree.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(3)));
                        tvAwayTotalFour.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(4)));
                        tvAwayTotal.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                        tvRealTime.setText("第四节  完");
                        break;
                }

            }

        }
    }

    /**
     * Affects only holders created after this call, because each ItemViewHodler captures the
     * listener passed to its constructor.
     */
    public void setOnitemClickListener(MyItemClickListener listener) {
        this.onitemClickListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        // View.inflate with a null parent drops the layout_* attributes of the row's root element,
        // so the row gets default layout params from the RecyclerView's layout manager.
        View view = View.inflate(group.getContext(), R.layout.basket_rv_item, null);
        return new ItemViewHodler(view, onitemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // 根据positon 获取相应的数据
        ((ItemViewHodler) viewHolder).initDatas(mList.get(i));
    }

    @Override
    public long getHeaderId(int position) {
        GroupIdParse groupE = groupMaps.get(position);
        if (groupE == null) {
            for (int index = 0; index < mGroupIdParseList.size(); index++) {
                groupE = mGroupIdParseList.get(index);
                if (groupE.startPos <= position && groupE.endPos > position) {
                    groupMaps.put(position, groupE);
                    return groupE.groupPos;
                }
            }
        } else {
            return groupE.groupPos;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup group) {
        // Inflating with the parent and attachToRoot false keeps the header's layout_* attributes
        // without adding the view to the parent.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.view_header, group, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        // The header layout's root must be a RelativeLayout for this cast. If no group covers
        // position i, the title is left as it was, so a reused header keeps its previous text.
        RelativeLayout view = (RelativeLayout) viewholder.itemView;
        final LRTextView mTextView = (LRTextView) view.findViewById(R.id.tvGroupTitle);
        GroupIdParse groupE = getDisplayDate(i);
        if (groupE != null) {
            // The title is the date and time joined by one space; a null field is printed as null.
            mTextView.setText(groupE.groupDate + " " + groupE.groupTime);
        }

    }

    /**
     * 获取当前的标题
     */
    public GroupIdParse getDisplayDate(int position) {
        GroupIdParse groupE = groupMaps.get(position);
        if (groupE == null) {
            for (int index = 0; index < mGroupIdParseList.size(); index++) {
                groupE = mGroupIdParseList.get(index);
                if (groupE.startPos <= position && groupE.endPos > position) {
                    groupMaps.put(position, groupE);
                    return groupE;
                }
            }
        } else {
            return groupE;
        }
        return null;
    }


    /**
     * One header group: adapter positions from startPos (inclusive) to endPos (exclusive) share
     * the header id groupPos and the title built from groupDate and groupTime. The defaults give
     * an empty range from 0 to 0 that matches no position.
     */
    public static class GroupIdParse {
        public int groupPos = -1;
        public int startPos = 0;
        public int endPos = 0;
        public String groupDate;
        public String groupTime;
    }

}
