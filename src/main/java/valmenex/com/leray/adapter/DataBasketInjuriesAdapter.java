/*
 * Shows injury rows under sticky group headers. Rows come from the item list passed in. Headers
 * come from mGroupIdParseList, where each GroupIdParse covers a half-open range of row positions.
 * getHeaderId and onBindHeaderViewHolder both find a position's range by a linear scan and cache
 * the result in groupMaps, so later calls for the same position skip the scan. The caller fills
 * both mGroupIdParseList and the item list.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.norrilin.nnleraylib.bean.data.DataFootPlayerLeftItem;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.DataInjuriesAdapter;

public class DataBasketInjuriesAdapter extends DataInjuriesAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Position-to-group cache. Entries here are returned before mGroupIdParseList is consulted, so
     * after the ranges change this map has to be cleared before positions pick up their new
     * groups.
     */
    public HashMap<Integer, GroupIdParse> groupMaps = new LinkedHashMap<Integer, GroupIdParse>();
    public List<GroupIdParse> mGroupIdParseList = new ArrayList<>();
    private Context mContext;
    private ViewHolder viewHolder;

    private MyItemClickListener listener;

    public DataBasketInjuriesAdapter(List<DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean> mList, Context mContext) {
        // The base class's list is replaced by the caller's list object, so later changes the
        // caller makes to that list show up here once the adapter is notified.
        this.items = mList;
        this.mContext = mContext;
    }

    /**
     * The listener is handed to each ViewHolder when it is created, so it must be set before rows
     * are created; holders already made keep the earlier value.
     */
    public void setonItemClickListener(MyItemClickListener lisenter) {
        this.listener = lisenter;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(parent.getContext(), R.layout.data_player_injuries_item, null);
        // The view is inflated without a parent, so layout params are set here: full width and
        // wrapped height.
        v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        viewHolder = new ViewHolder(v, listener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).initData(items.get(position));
    }

    @Override
    public long getHeaderId(int position) {
        GroupIdParse have = groupMaps.get(position);
        if (have != null) {
            return have.groupPos;
        }
        // find the group whose range contains this position and cache it
        for (int i = 0; i < mGroupIdParseList.size(); i++) {
            GroupIdParse pa = mGroupIdParseList.get(i);
            // Ranges are half-open. A group with startPos 0 and endPos 3 covers positions 0, 1 and
            // 2, and position 3 falls to the next group.
            if (pa.startPos <= position && pa.endPos > position) {
                groupMaps.put(position, pa);
                return pa.groupPos;
            }
        }
        // Positions outside every range all share header id 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = View.inflate(parent.getContext(), R.layout.data_injuries_headertext, null);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(v) {
        };
        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header layout's root must be a RelativeLayout for this cast to succeed.
        RelativeLayout l = (RelativeLayout) holder.itemView;
        TextView textView = (TextView) l.findViewById(R.id.group_title);
        GroupIdParse parse = getDisplayDate(position);
        // With no matching group, the title text is not set during this bind.
        if (null != parse) {
            textView.setText(parse.groupName);
        }
    }


    private GroupIdParse getDisplayDate(int pos) {
        GroupIdParse have = groupMaps.get(pos);
        if (have != null) {
            return have;
        }
        // find the group whose range contains this position and cache it
        for (int i = 0; i < mGroupIdParseList.size(); i++) {
            GroupIdParse pa = mGroupIdParseList.get(i);
            if (pa.startPos <= pos && pa.endPos > pos) {
                groupMaps.put(pos, pa);
                return pa;
            }
        }
        return null;
    }

    public static class GroupIdParse {
        /**
         * groupPos is the header id reported for rows in this group; startPos is inclusive and
         * endPos exclusive.
         */
        public int groupPos = -1;
        public String groupName;
        public int startPos = 0;
        public int endPos = 0;
    }


    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRanking;
        private NaImageView ivPlayerIcon;
        private TextView lineShow;
        private TextView tvType;
        private TextView tvTeam;
        private TextView tvPlayerName;

        public ViewHolder(View v, final MyItemClickListener listener) {
            super(v);
            tvRanking = (TextView) v.findViewById(R.id.tvRankingOf_B);
            tvPlayerName = (TextView) v.findViewById(R.id.tvPlayerNameOf_B);
            ivPlayerIcon = (NaImageView) v.findViewById(R.id.ivPlayerIconOf_B);
            tvTeam = (TextView) v.findViewById(R.id.tvTeamOf_B);
            tvType = (TextView) v.findViewById(R.id.tvTypeOf_B);
            lineShow = (TextView) v.findViewById(R.id.line);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects where the row sits when it
                    // is clicked.
                    listener.onItemClick(v, getAdapterPosition());
                }
            });

        }


        public void initData(DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean bean) {
            // MethodBean.setRvLine receives the divider view together with this row's position and
            // the total item count.
            MethodBean.setRvLine(lineShow, getAdapterPosition(), items.size());
            tvRanking.setText(bean.getRanking());
            ivPlayerIcon.loadRoundImageWithDefault(bean.getPlayerIcon(), R.drawable.default_head);
            tvTeam.setText(bean.getTeamName());
            tvPlayerName.setText(bean.getPlayerName());
            // Only the first value is shown. When the list is null or empty, tvType is not set
            // during this bind.
            boolean result = bean.getValue() != null && bean.getValue().size() > 0;
            if (result) {
                tvType.setText(bean.getValue().get(0));
            }
        }
    }
}
