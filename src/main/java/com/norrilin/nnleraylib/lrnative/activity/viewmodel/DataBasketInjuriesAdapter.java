/*
 * Lists player injury rows under sticky group headers; the rows come from the inherited items
 * list, passed in the constructor. Group ranges live in the public mGroupIdParseList, which
 * callers fill. getHeaderId and getDisplayDate each find the group whose range covers a position,
 * then cache that match in groupMaps for later lookups. Row clicks go to the listener from
 * setonItemClickListener, but each holder keeps the listener that was set when it was created, so
 * set the listener before rows are built.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.data.DataFootPlayerLeftItem;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class DataBasketInjuriesAdapter extends DataInjuriesAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Cache from adapter position to its group, filled lazily by getHeaderId and getDisplayDate;
     * nothing in this class clears it, so it must be reset by the caller if the groups change.
     */
    public HashMap<Integer, GroupIdParse> groupMaps;
    private Context mContext;
    private MyItemClickListener listener;
    /**
     * Holds only the most recently created holder; onBindViewHolder uses the holder it is given,
     * not this field.
     */
    private ViewHolder viewHolder;
    //记录groupID对应的第一个position
    public List<GroupIdParse> mGroupIdParseList;

    public DataBasketInjuriesAdapter(List<DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean> items, Context mContext) {
        groupMaps = new LinkedHashMap<>();
        mGroupIdParseList = new ArrayList<>();
        this.items = items;
        this.mContext = mContext;
    }

    public void setonItemClickListener(MyItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout gets no params from a parent; the next lines set
        // full width and wrap-content height by hand.
        View view = View.inflate(parent.getContext(), R.layout.data_player_injuries_item, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        viewHolder = new ViewHolder(view,listener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolderItem=(ViewHolder)holder;
        viewHolderItem.initData(items.get(position));
    }

    /**
     * Returns the groupPos of the covering group, or 0 when no group covers i, so uncovered rows
     * share header id 0. Example: groups {start 0, end 3, pos 0} and {start 3, end 5, pos 1}; i =
     * 4 fails the first range, matches the second, returns 1 and caches 4 -> second group.
     */
    @Override
    public long getHeaderId(int i) {
        long headerId = 0;
        GroupIdParse groupIdParse = groupMaps.get(i);

        if (groupIdParse == null)
        {
            for (int j = 0; j < mGroupIdParseList.size(); j++)
            {
                GroupIdParse parse = mGroupIdParseList.get(j);
                // Ranges are half-open: startPos is included and endPos is not, so adjacent groups
                // can share a boundary value without overlap.
                if (parse.startPos <= i && parse.endPos > i)
                {
                    headerId = parse.groupPos;
                    groupMaps.put(i, parse);
                    break;
                }
            }
        } else
        {
            headerId = groupIdParse.groupPos;
        }
        return headerId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view =View.inflate(parent.getContext(), R.layout.data_injuries_headertext, null);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the
        // header view.
        return new RecyclerView.ViewHolder(view){};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        RelativeLayout relativeLayout=(RelativeLayout)holder.itemView;
        LRTextView lrTextView=(LRTextView)relativeLayout.findViewById(R.id.group_title);
        // When no group covers this position, the title is left as it is, so a recycled header
        // keeps its earlier text.
        GroupIdParse parse = getDisplayDate(position);
        if (parse != null)
        {
            lrTextView.setText(parse.groupName);
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private LRImageView ivPlayerIcon;//头像
        private LRTextView tvPlayerName;
        private LRTextView tvTeam;
        private LRTextView tvType;
        private LRTextView tvRanking;//排名
        private LRTextView lineShow;//线条

        public ViewHolder(View v,final MyItemClickListener listener) {
            super(v);
            tvRanking=(LRTextView) v.findViewById(R.id.tvRankingOf_B);
            tvPlayerName=(LRTextView)v.findViewById(R.id.tvPlayerNameOf_B);
            ivPlayerIcon =(LRImageView)v.findViewById(R.id.ivPlayerIconOf_B);
            tvTeam=(LRTextView) v.findViewById(R.id.tvTeamOf_B);
            tvType=(LRTextView) v.findViewById(R.id.tvTypeOf_B);
            lineShow=(LRTextView) v.findViewById(R.id.line);
            // The click reports getAdapterPosition() at click time, not the position at bind time,
            // so it stays right after items move.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, getAdapterPosition());
                }
            });
        }



        public void initData(DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean bean){
            // The divider line depends on this row's position and the total row count.
            MethodBean.setRvLine(lineShow,getAdapterPosition(),items.size());
            tvRanking.setText(bean.getRanking());
            ivPlayerIcon.loadRoundImageWithDefault(bean.getPlayerIcon(), R.drawable.default_head);
            tvTeam.setText(bean.getTeamName());
            tvPlayerName.setText(bean.getPlayerName());

            // Only the first entry of getValue() is shown; when the list is null or empty tvType
            // is not set, so a recycled row keeps its previous text.
            boolean isType=false;
            if (bean.getValue()!=null&&bean.getValue().size()>0){
                isType=true;
            }
            if (isType){
                tvType.setText(bean.getValue().get(0));
            }

        }
    }

    /**
     * One group: its header title, its header id, and the row range [startPos, endPos) it covers.
     */
    public static class GroupIdParse {
        public String groupName;
        public int groupPos = -1;//保存当前的headerID
        public int startPos = 0;//这个记录序号 的grouID的 开始位置
        public int endPos = 0;
    }

    /**
     * Same range search and caching as getHeaderId, but returns the whole group (for its name) or
     * null when none covers pos.
     */
    private GroupIdParse getDisplayDate(int pos)
    {
        GroupIdParse groupIdParse = groupMaps.get(pos);
        if (groupIdParse != null)
        {
            return groupIdParse;
        }
        for (int i = 0; i < mGroupIdParseList.size(); i++)
        {
            GroupIdParse parse = mGroupIdParseList.get(i);
            if (parse.startPos <= pos && parse.endPos > pos)
            {
                groupMaps.put(pos, parse);
                return parse;
            }
        }
        return null;
    }
}
