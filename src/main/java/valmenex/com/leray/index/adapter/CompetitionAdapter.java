/*
 * Displays match rows with team names, start date and time, competition name and per-period scores
 * in a RecyclerView with sticky date headers. Header grouping depends on mGroupIdParseList, which
 * callers fill with position ranges. getHeaderId and getDisplayDate both resolve a position to its
 * range by a linear scan and cache the hit in groupMaps. Each header's text comes from the
 * matching group's groupName.
 */
package valmenex.com.leray.index.adapter;

import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.HometeamCompetitionAdapter;
import com.norrilin.nnleraylib.bean.match.CompetitionBean;

public class CompetitionAdapter extends HometeamCompetitionAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private ItemViewHodler viewHodler;
    private MyItemClickListener listener;
    private Context mContext;

    /**
     * items is the inherited list of DataBean entries.
     */
    public CompetitionAdapter(List<CompetitionBean.DataBeanX.DataBean> list, Context context) {
        items = list;
        mContext = context;
    }

    /**
     * Callers fill this with the group ranges before headers are drawn. Ranges are expected not to
     * overlap, because the first range that contains a position wins.
     */
    public List<GroupIdParse> mGroupIdParseList = new ArrayList<>();
    /**
     * A lazy cache from adapter position to group, filled by both lookups. Once a position is
     * cached it is returned without rechecking mGroupIdParseList, so the map must be cleared
     * whenever the ranges change.
     */
    public HashMap<Integer, GroupIdParse> groupMaps = new LinkedHashMap<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = View.inflate(parent.getContext(), R.layout.hometeam_competition_item, null);
        // The field only keeps the most recently created holder. Binding always works through the
        // holder argument.
        viewHodler = new ItemViewHodler(convertView, listener);
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHodler viewHodler = (ItemViewHodler) holder;
        viewHodler.initDatas(items.get(position));
    }

    /**
     * Returns the group's groupPos as the header id, so all rows in one range share a sticky
     * header. With ranges {groupPos 0, 0..3} and {groupPos 1, 3..7}, position 5 gives id 1.
     * Position 3 also gives id 1, because endPos is exclusive.
     */
    @Override
    public long getHeaderId(int position) {
        GroupIdParse gp = groupMaps.get(position);
        if (gp != null) {
            return gp.groupPos;
        } else {
            for (int j = 0; j < mGroupIdParseList.size(); j++) {
                GroupIdParse groupIdParse = mGroupIdParseList.get(j);
                if (groupIdParse.startPos <= position && groupIdParse.endPos > position) {
                    groupMaps.put(position, groupIdParse);
                    return groupIdParse.groupPos;
                }
            }
            // A position that falls outside every range gets header id 0. It is not cached, so it
            // is scanned again on each call.
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is the simplest way
        // to wrap the header view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The root of view_header must be a RelativeLayout, or this cast throws.
        RelativeLayout rl = (RelativeLayout) holder.itemView;
        TextView titleDate = (TextView) rl.findViewById(R.id.date_title);
        titleDate.setGravity(Gravity.CENTER);
        GroupIdParse gp = getDisplayDate(position);
        // When no group covers the position, the text is left unchanged. A recycled header can
        // therefore keep the text it showed before.
        if (gp != null) {
            titleDate.setText(gp.groupName);
        }
    }

    /**
     * Runs the same cache-then-scan lookup as getHeaderId but returns the group itself, or null
     * when no range contains the position. Both methods write to the same groupMaps cache.
     */
    private GroupIdParse getDisplayDate(int position) {
        GroupIdParse gp = groupMaps.get(position);
        if (gp != null) {
            return gp;
        } else {
            for (int j = 0; j < mGroupIdParseList.size(); j++) {
                GroupIdParse groupIdParse = mGroupIdParseList.get(j);
                if (groupIdParse.startPos <= position && groupIdParse.endPos > position) {
                    groupMaps.put(position, groupIdParse);
                    return groupIdParse;
                }
            }
            return null;
        }
    }

    private class ItemViewHodler extends RecyclerView.ViewHolder {

        private TextView homeVerseOne;
        private TextView homeVerseTwo;
        private TextView homeVerseThree;
        private TextView homeVerseFour;
        private TextView homeTotalScore;
        private TextView awayVerseOne;
        private TextView awayVerseTwo;
        private TextView awayVerseThree;
        private TextView awayVerseFour;
        private TextView awayTotalScore;
        private TextView date;
        private TextView time;
        private TextView homeName;
        private TextView awayName;
        private TextView leftColor;
        private TextView line;
        private TextView schedule;
        private TextView screenings;
        private TextView play;

        public ItemViewHodler(View convertView, MyItemClickListener listener) {
            super(convertView);
            initRvItemView(convertView);
        }

        private void initRvItemView(View convertivew) {
            time = (TextView) convertivew.findViewById(R.id.time);
            date = (TextView) convertivew.findViewById(R.id.date);
            schedule = (TextView) convertivew.findViewById(R.id.disanjie);
            homeName = (TextView) convertivew.findViewById(R.id.hometeam_name);
            awayName = (TextView) convertivew.findViewById(R.id.away_name);
            screenings = (TextView) convertivew.findViewById(R.id.competition_type);
            homeVerseOne = (TextView) convertivew.findViewById(R.id.home_total_score);
            homeVerseTwo = (TextView) convertivew.findViewById(R.id.home_verse_one_score);
            homeVerseThree = (TextView) convertivew.findViewById(R.id.home_verse_two_score);
            homeVerseFour = (TextView) convertivew.findViewById(R.id.home_verse_three_score);
            homeTotalScore = (TextView) convertivew.findViewById(R.id.home_verse_four_score);
            awayVerseOne = (TextView) convertivew.findViewById(R.id.away_total_score);
            awayVerseTwo = (TextView) convertivew.findViewById(R.id.away_verse_one_score);
            awayVerseThree = (TextView) convertivew.findViewById(R.id.away_verse_two_score);
            awayVerseFour = (TextView) convertivew.findViewById(R.id.away_verse_three_score);
            awayTotalScore = (TextView) convertivew.findViewById(R.id.away_verse_four_score);
            line = (TextView) convertivew.findViewById(R.id.lines);
        }

        /**
         * Each team's score list must hold at least five entries, because indexes 0 to 4 are read.
         * Fewer entries throw IndexOutOfBoundsException while the row is bound.
         */
        public void initDatas(CompetitionBean.DataBeanX.DataBean bean) {
            time.setText(bean.getComData().getStartTime());
            // A null start date is shown as an empty string instead of the text "null".
            date.setText(bean.getComData().getStartDate() == null ? "" : "" + bean.getComData().getStartDate());
            homeName.setText(bean.getHomeTeam().getName());
            awayName.setText(bean.getAwayTeam().getName());
            screenings.setText(bean.getComData().getCompetitionName());
            awayVerseOne.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
            awayVerseTwo.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
            awayVerseThree.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
            awayVerseFour.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(3)));
            awayTotalScore.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(4)));
            homeVerseOne.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
            homeVerseTwo.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
            homeVerseThree.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
            homeVerseFour.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(3)));
            homeTotalScore.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(4)));
        }
    }

    /**
     * Describes one header group as a range of adapter positions. By the lookups above, startPos
     * is inclusive and endPos is exclusive: startPos 3 with endPos 7 covers positions 3 to 6.
     */
    public static class GroupIdParse {
        /**
         * 分组数据顺序，用于判断是否是同一个index
         */
        public int groupPos = -1;
        /**
         * 该分组起始位置
         */

        public int startPos = 0;
        /**
         * 该分组结束位置 最后一个
         */
        public int endPos = 0;

        /**
         * 该分组的标题
         */
        public String groupName;
    }
}
