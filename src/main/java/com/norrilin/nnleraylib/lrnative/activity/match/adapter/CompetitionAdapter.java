/*
 * Shows match results as RecyclerView rows under sticky headers provided through
 * StickyRecyclerHeadersAdapter. Rows come from the items list set in the constructor. Each row
 * prints start time, date, team names, competition name and five score values per team. Grouping
 * is driven by mGroupIdParseList, whose entries cover half-open position ranges [startPos,
 * endPos). getHeaderId and onBindHeaderViewHolder both resolve a position to its group by scanning
 * that list and store the result in groupMaps. Both collections are public, and callers fill the
 * group list directly.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.CompetitionBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class CompetitionAdapter extends HometeamCompetitionAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private ItemViewHodler viewHodler;
    /**
     * The scan returns the first group whose range contains the position, so any overlapping
     * ranges resolve to the earlier entry in this list.
     */
    public List<GroupIdParse> mGroupIdParseList = new ArrayList<>();  // 关于分组的集合
    /**
     * Caches adapter position to group. Entries are added here and never removed in this class, so
     * a position keeps the group first found for it.
     */
    public HashMap<Integer, GroupIdParse> groupMaps = new LinkedHashMap<>();  // 关于分组HashMap
    private MyItemClickListener listener;

    public CompetitionAdapter(List<CompetitionBean.DataBeanX.DataBean> list, Context context){
        items = list;
        mContext=context;
    }

    /**
     * One header group: groupPos becomes the header id and groupName the header text. For example,
     * startPos 0 and endPos 3 cover positions 0, 1 and 2, and position 3 falls to the next group.
     */
    public static class GroupIdParse {
        public int groupPos = -1; // 分组标识
        public String groupName;
        public int startPos = 0; //开始位置
        public int endPos = 0; // 结束位置
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.hometeam_competition_item, null);
        // viewHodler keeps only the most recently created holder, not one per row.
        viewHodler = new ItemViewHodler(view, listener);
        return viewHodler;
    }

    /**
     * The cast holds because onCreateViewHolder creates only ItemViewHodler instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       ((ItemViewHodler) holder).initDatas(items.get(position));
    }


    private class ItemViewHodler extends RecyclerView.ViewHolder {
        private LRTextView time;  //开场时间
        private LRTextView date;
        private LRTextView schedule;
        private LRTextView homeName;  //主队名称
        private LRTextView awayName;  //客队名称
        private LRTextView screenings;  //比赛类型
        private LRTextView awayTotalScore;
        private LRTextView awayVerseOne;
        private LRTextView awayVerseTwo;
        private LRTextView awayVerseThree;
        private LRTextView awayVerseFour;
        private LRTextView homeTotalScore;
        private LRTextView homeVerseOne;
        private LRTextView homeVerseTwo;
        private LRTextView homeVerseThree;
        private LRTextView homeVerseFour;
        private LRTextView play;  //播放视频
        private LRTextView line;  //播放视频横线
        private LRTextView leftColor;//左侧颜色

        public ItemViewHodler(View itemView, final MyItemClickListener listener) {
            super(itemView);
            initRvItemView(itemView);
        }

        private void initRvItemView(View convertView) {
            time = convertView.findViewById(R.id.time);  // 开场时间
            date = convertView.findViewById(R.id.date);  // 比赛日期
            schedule = convertView.findViewById(R.id.disanjie);
            homeName = convertView.findViewById(R.id.hometeam_name);  // 主队名称
            awayName = convertView.findViewById(R.id.away_name);  //客队名称
            screenings = convertView.findViewById(R.id.competition_type);  //比赛类型

            homeVerseOne = convertView.findViewById(R.id.home_total_score);
            homeVerseTwo = convertView.findViewById(R.id.home_verse_one_score);
            homeVerseThree = convertView.findViewById(R.id.home_verse_two_score);
            homeVerseFour = convertView.findViewById(R.id.home_verse_three_score);
            homeTotalScore = convertView.findViewById(R.id.home_verse_four_score);

            awayVerseOne = convertView.findViewById(R.id.away_total_score);
            awayVerseTwo = convertView.findViewById(R.id.away_verse_one_score);
            awayVerseThree = convertView.findViewById(R.id.away_verse_two_score);
            awayVerseFour = convertView.findViewById(R.id.away_verse_three_score);
            awayTotalScore = convertView.findViewById(R.id.away_verse_four_score);

            line = convertView.findViewById(R.id.lines);  // 播放视频横线
        }

        /**
         * Both teams' getScoreData() must hold at least five entries. Indexes 0 to 3 go to the
         * four Verse fields and index 4 to the TotalScore field, and a shorter list fails on get.
         */
        public void initDatas(CompetitionBean.DataBeanX.DataBean dataBean) {

            time.setText(dataBean.getComData().getStartTime());
            // A null start date shows as an empty string; any other value is concatenated, so it
            // is shown through its string form.
            date.setText((dataBean.getComData().getStartDate() == null ? "" : "" + dataBean.getComData().getStartDate()));
            homeName.setText(dataBean.getHomeTeam().getName());
            awayName.setText(dataBean.getAwayTeam().getName());
            screenings.setText(dataBean.getComData().getCompetitionName());

            // String.valueOf turns a null score entry into the text "null" rather than failing.
            awayVerseOne.setText("" + String.valueOf(dataBean.getAwayTeam().getScoreData().get(0)));
            awayVerseTwo.setText("" + String.valueOf(dataBean.getAwayTeam().getScoreData().get(1)));
            awayVerseThree.setText("" + String.valueOf(dataBean.getAwayTeam().getScoreData().get(2)));
            awayVerseFour.setText("" + String.valueOf(dataBean.getAwayTeam().getScoreData().get(3)));
            awayTotalScore.setText("" + String.valueOf(dataBean.getAwayTeam().getScoreData().get(4)));

            homeVerseOne.setText("" + String.valueOf(dataBean.getHomeTeam().getScoreData().get(0)));
            homeVerseTwo.setText("" + String.valueOf(dataBean.getHomeTeam().getScoreData().get(1)));
            homeVerseThree.setText("" + String.valueOf(dataBean.getHomeTeam().getScoreData().get(2)));
            homeVerseFour.setText("" + String.valueOf(dataBean.getHomeTeam().getScoreData().get(3)));
            homeTotalScore.setText("" + String.valueOf(dataBean.getHomeTeam().getScoreData().get(4)));
        }


    }
    /**
     * Returns the group's groupPos, or 0 when no range contains the position. A hit in groupMaps
     * skips the linear scan, and a scan hit is stored there for later calls.
     */
    @Override
    public long getHeaderId(int position) {
        GroupIdParse groupIdParse = groupMaps.get(position);
        if (groupIdParse == null) {
            for (int i = 0; i < mGroupIdParseList.size(); i++) {
                //判断position 所在坐标范围(int startPos,int endPos),确定属于哪个分组
                groupIdParse = mGroupIdParseList.get(i);
                if (groupIdParse.startPos <= position && groupIdParse.endPos > position) {
                    groupMaps.put(position, groupIdParse);
                    return groupIdParse.groupPos;
                }
            }
            return 0;
        }
        return groupIdParse.groupPos;

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_header, parent, false);
        // A bare anonymous ViewHolder is enough because the header title view is looked up by id
        // on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        LRTextView textView = (LRTextView) ((RelativeLayout) holder.itemView).findViewById(R.id.tvGroupTitle);
        textView.setGravity(Gravity.CENTER);
        // A position outside every group returns null, and the recycled header then keeps whatever
        // title it showed before.
        GroupIdParse gp = this.getDisplayDate(position); // 日期

        if (null != gp) {
            textView.setText(gp.groupName); // 显示比赛时间

        }
    }

    /**
     * 根据position获取具体数据内容
     *
     * @param position
     * @return
     */
    private GroupIdParse getDisplayDate(int position) {
        // Uses the same cache-then-scan lookup as getHeaderId, but returns the group itself, or
        // null instead of 0.
        GroupIdParse groupIdParse = groupMaps.get(position);
        if (null != groupIdParse) {
            return groupIdParse;
        }

        for (int i = 0; i < mGroupIdParseList.size(); i++) {
            //判断position 所在坐标范围(int startPos,int endPos),确定属于哪个分组
            groupIdParse = mGroupIdParseList.get(i);
            if (groupIdParse.startPos <= position && groupIdParse.endPos > position) {
                groupMaps.put(position, groupIdParse);
                return groupIdParse;
            }
        }

        return null;
    }

}
