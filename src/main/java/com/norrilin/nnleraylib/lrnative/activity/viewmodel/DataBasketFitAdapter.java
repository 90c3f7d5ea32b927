/*
 * Shows player stat rows in a RecyclerView that has sticky group headers. Row data comes from the
 * inherited items list. The caller fills mGroupIdParseList with position ranges, and getHeaderId
 * and getDisplayDate scan those ranges and cache each hit per position in groupMaps. Headers show
 * the group name centred, and rows show the ranking, player, team and the first two values.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.data.DataFootPlayerLeftItem;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class DataBasketFitAdapter extends DataInjuriesAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>{

    /**
     * Holds the most recently created holder; each call to onCreateViewHolder overwrites it.
     */
    private ViewHolder viewHolder;
    /**
     * Copied into each holder when it is created, so it must be set before rows are created;
     * setting it later does not reach existing holders.
     */
    private MyItemClickListener myItemClickListener;
    private Context mContext;
    /**
     * Nothing here clears this cache, so clear it whenever the ranges or items change, or stale
     * groups are returned.
     */
    public HashMap<Integer, GroupIdParse> groupMaps = new LinkedHashMap<>();
    public List<GroupIdParse> mGroupIdParseList = new ArrayList<>();

    public DataBasketFitAdapter(List<DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean> list, Context context){
        this.items = list;
        mContext = context;
    }

    public void setonItemClickListener(MyItemClickListener myItemClickListener){
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.data_player_fit_item, null);
        // Inflating with no parent drops the root's layout params, so the code explicitly sets the
        // width to fill the list and the height to wrap the content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        viewHolder = new ViewHolder(view, myItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).initData(items.get(position));
    }

    /**
     * Finds the range with startPos <= position < endPos, caches it and returns its groupPos.
     * Example: with ranges {0 to 2, groupPos 0} and {2 to 5, groupPos 1}, position 2 gets id 1,
     * and position 5 matches neither and gets 0 without caching.
     */
    @Override
    public long getHeaderId(int position) {
        GroupIdParse parse;
        int groupId = 0;
        parse = groupMaps.get(position);
        if (parse == null) {
            for (int i = 0; i < mGroupIdParseList.size(); i++) {
                parse = mGroupIdParseList.get(i);
                if (parse.startPos <= position && parse.endPos > position) {
                    groupMaps.put(position, parse);
                    groupId = parse.groupPos;
                    break;
                }
            }
        } else {
            groupId = parse.groupPos;
        }
        return groupId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = View.inflate(parent.getContext(), R.layout.data_injuries_headertext, null);

        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        LRTextView view = (LRTextView) ((RelativeLayout) holder.itemView).findViewById(R.id.group_title);
        // The title is centred on each bind; if no range covers the position, the previous text
        // stays.
        view.setGravity(Gravity.CENTER);
        GroupIdParse parse = getDisplayDate(position);
        if (null != parse) {
            view.setText(parse.groupName);
        }
    }

    /**
     * Same lookup and caching as getHeaderId, but it returns the range itself, or null when none
     * matches.
     */
    private GroupIdParse getDisplayDate(int position) {
        GroupIdParse parse;
        parse = groupMaps.get(position);
        if (parse != null) return parse;
        for (int i = 0; i < mGroupIdParseList.size(); i++) {
            parse = mGroupIdParseList.get(i);
            if (parse.startPos <= position && parse.endPos > position) {
                groupMaps.put(position, parse);
                return parse;
            }
        }
        return null;
    }

    private class ViewHolder extends RecyclerView.ViewHolder{

        private LRTextView screenings,ranking, player, shot, team, line;
        private MyItemClickListener listener;

        public ViewHolder(View itemView, final MyItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            ranking = itemView.findViewById(R.id.fit_ranking);
            player = itemView.findViewById(R.id.fit_player);
            team = itemView.findViewById(R.id.fit_team);
            screenings = itemView.findViewById(R.id.fit_screenings);
            shot = itemView.findViewById(R.id.fit_shot);
            line = itemView.findViewById(R.id.line);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the listener stored at construction, which must be non-null for a tap
                    // to work. getPosition gives the layout position, which can differ from the
                    // adapter position while updates are pending.
                    ViewHolder.this.listener.onItemClick(v, getPosition());
                }
            });
        }

        public void initData(DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean itemsData){
            MethodBean.setRvLine(line, getAdapterPosition(), items.size());
            ranking.setText(itemsData.getRanking());
            player.setText(itemsData.getPlayerName());
            team.setText(itemsData.getTeamName());
            // The value list must hold at least two entries.
            screenings.setText(itemsData.getValue().get(0));
            shot.setText(itemsData.getValue().get(1));
        }
    }

    /**
     * One header group: positions from startPos up to but not including endPos get header id
     * groupPos and the title groupName. The default values match no position.
     */
    public static class GroupIdParse {
        public String groupName;
        public int groupPos = -1;
        public int startPos = 0;
        public int endPos = 0;
    }
}
