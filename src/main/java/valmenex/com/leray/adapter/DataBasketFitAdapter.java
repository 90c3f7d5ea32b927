/*
 * Lists basketball player statistics in a RecyclerView with sticky group headers; each row shows a
 * rank, player, team and two values. The caller fills mGroupIdParseList with half-open position
 * ranges. getHeaderId and getDisplayDate match a position to its range and cache it in groupMaps,
 * and the header shows that group's name centred. Row clicks go to the listener that was set
 * before the holder was created, so setonItemClickListener must come before the first rows are
 * built.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.data.DataFootPlayerLeftItem;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.DataInjuriesAdapter;

/**
 * 篮球数据Adapter
 */
public class DataBasketFitAdapter extends DataInjuriesAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ViewHolder viewHolder;
    /**
     * Each holder captures this listener when it is created; setting it later does not reach
     * holders that already exist.
     */
    private MyItemClickListener myItemClickListener;

    /**
     * Group ranges [startPos, endPos) supplied by the caller. With no ranges every row gets header
     * id 0 and the headers show no name.
     */
    public List<GroupIdParse> mGroupIdParseList = new ArrayList<>();

    /**
     * Cache from position to range, kept until a caller clears it, so ranges changed later do not
     * affect positions already cached.
     */
    public HashMap<Integer, GroupIdParse> groupMaps = new LinkedHashMap<>();

    public DataBasketFitAdapter(List<DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean> mList, Context mContext) {

        this.items = mList;
        this.mContext = mContext;
    }

    public void setonItemClickListener(MyItemClickListener myItemClickListener) {

        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(parent.getContext(), R.layout.data_player_fit_item, null);
        // Sets an explicit MATCH_PARENT width and WRAP_CONTENT height, because View.inflate with
        // no parent leaves the row without the layout params of the XML root.
        view.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        viewHolder = new ViewHolder(view, myItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((ViewHolder)holder).initData(items.get(position));
    }

    @Override
    public long getHeaderId(int position) {

        // Example: a range with startPos 3, endPos 8 and groupPos 1 gives id 1 for positions 3 to
        // 7; the first matching range in list order wins and is cached.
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

        // Uncovered positions, and any range whose groupPos is 0, all share header id 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {

        View view = View.inflate(parent.getContext(), R.layout.data_injuries_headertext, null);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        View itemView = holder.itemView;
        // The root of the header layout must be a RelativeLayout for this cast to work.
        RelativeLayout relativeLayout = (RelativeLayout) itemView;
        TextView tvHeader = (TextView) relativeLayout
                .findViewById(R.id.group_title);
        tvHeader.setGravity(Gravity.CENTER);
        GroupIdParse groupIdParse = getDisplayDate(position);
        // When no range matches, a recycled header keeps its old text.
        if (groupIdParse != null) {

            tvHeader.setText(groupIdParse.groupName);
        }
    }

    private GroupIdParse getDisplayDate(int pos) {

        GroupIdParse groupIdParse = groupMaps.get(pos);
        if (groupIdParse != null) {
            return groupIdParse;
        } else {

            for (int i = 0; i < mGroupIdParseList.size(); i++) {

                groupIdParse = mGroupIdParseList.get(i);
                if (groupIdParse.startPos <= pos && groupIdParse.endPos > pos) {

                    groupMaps.put(pos, groupIdParse);
                    return groupIdParse;
                }
            }
        }

        return null;
    }

    /**
     * One header group: the name shown in the header, the id getHeaderId returns (default -1), and
     * the half-open position range. The default range 0 to 0 matches no position.
     */
    public static class GroupIdParse {

        public String groupName;
        public int groupPos = -1;
        public int startPos = 0;
        public int endPos = 0;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The listener captured at construction; clicks use it, not the adapter's current field.
         */
        private MyItemClickListener listener;

        private TextView ranking;
        private TextView player;
        private TextView team;
        private TextView screenings;
        private TextView shot;
        private TextView line;

        public ViewHolder(View itemView, MyItemClickListener listener) {

            super(itemView);

            this.listener = listener;

            ranking = (TextView) itemView.findViewById(R.id.fit_ranking);
            player = (TextView) itemView.findViewById(R.id.fit_player);
            team = (TextView) itemView.findViewById(R.id.fit_team);
            screenings = (TextView) itemView.findViewById(R.id.fit_screenings);
            shot = (TextView) itemView.findViewById(R.id.fit_shot);
            line = (TextView) itemView.findViewById(R.id.line);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reports the holder's position, which may be -1 while the row is not laid
                    // out.
                    ViewHolder.this.listener.onItemClick(v, getPosition());
                }
            });
        }

        public void initData(DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean item) {

            // Passes the divider view, this row's adapter position and the total item count to
            // MethodBean.setRvLine, so the divider depends on where the row sits in the whole
            // list.
            MethodBean.setRvLine(line, getAdapterPosition(), items.size());
            ranking.setText(item.getRanking());
            player.setText(item.getPlayerName());
            team.setText(item.getTeamName());
            // getValue() must hold at least two entries.
            screenings.setText(item.getValue().get(0));
            shot.setText(item.getValue().get(1));
        }
    }
}
