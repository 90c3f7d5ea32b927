/*
 * Lists ranked player statistics under sticky section headers, one row per GroupDataBean.
 * StickyRecyclerHeadersAdapter groups consecutive rows that share a header id, so getHeaderId
 * gives each distinct group title its own id. onBindHeaderViewHolder writes the title of the row
 * at the position it is given. Each row shows the rank, the player icon and name, the team logo
 * and the first stat value. Tapping the team logo opens the team screen. Tapping the player name
 * or icon opens PlayerActivity, but only when a player id exists.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.data.DataFootRightBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.team.PlayerActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataRightHeaderAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {
    private Context mContext;
    private List<DataFootRightBean.ListBean.GroupDataBean> mList;
    /**
     * The counter is static, so it is shared by every instance of this adapter and keeps rising
     * across them. Ids therefore stay distinct between titles, but a given title's id depends on
     * the order in which titles were first seen.
     */
    private static int headerId = 0;
    /**
     * Maps each group title seen so far to its header id. Later calls for the same title return
     * the same id.
     */
    private Map<String, Integer> headerMap = new HashMap<>();

    public DataRightHeaderAdapter(List<DataFootRightBean.ListBean.GroupDataBean> mList, Context context) {
        this.mList = mList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.data_player_right_type_item, null);
        // View.inflate with no parent leaves the row without layout params. Setting them
        // explicitly makes the row fill the list width and wrap its height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        DataFootRightBean.ListBean.GroupDataBean groupDataBean = mList.get(i);
        holder.initData(groupDataBean);

    }

    @Override
    public long getHeaderId(int i) {
        // 相同分组标题共用同一个头部id
        if (headerMap.containsKey(mList.get(i).getGroupTitle())) {
            return headerMap.get(mList.get(i).getGroupTitle());
        } else {
            // For example, titles A, A, B with a counter starting at 0: A stores 0 and the counter
            // becomes 1, the second A returns the stored 0, and B stores 1. The header library
            // then draws two sections.
            headerMap.put(mList.get(i).getGroupTitle(), headerId);
            headerId++;
            return headerMap.get(mList.get(i).getGroupTitle());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View view = View.inflate(viewGroup.getContext(), R.layout.data_injuries_headertext, null);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to wrap
        // the header view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The header layout's root must be a RelativeLayout, or this cast fails.
        RelativeLayout layout = (RelativeLayout) viewHolder.itemView;
        LRTextView groupTitle = (LRTextView) layout.findViewById(R.id.group_title);
        MethodBean.setTextViewSize_22(groupTitle);
        String title = mList.get(i).getGroupTitle();
        groupTitle.setText(title);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private LRTextView ranking;
        private LRTextView player;
        private LRTextView goalboll;
        private LRImageView userIcon;
        private LRImageView ivTeamLogo;
        private LRTextView line;
        private LinearLayout mainlayout;
        /**
         * The row tap below forwards to this listener together with the adapter position. The
         * shown code never assigns it, so a tap does nothing until it is set.
         */
        private MyItemClickListener listener;

        public ViewHolder(View itemView) {
            super(itemView);
            StyleNumbers styleNumbers = StyleNumbers.getInstance();
            mainlayout = (LinearLayout) itemView.findViewById(R.id.mainlayout);
            // Applies a left margin from the StyleNumbers dimension table to the row content.
            MethodBean.setViewMarginWithRelative(true, mainlayout, 0, styleNumbers.data_style_84, 0, 0, 0, 0);
            ranking = (LRTextView) itemView.findViewById(R.id.ranking);
            MethodBean.setTextViewSize_26(ranking);
            line = (LRTextView) itemView.findViewById(R.id.line);
            player = (LRTextView) itemView.findViewById(R.id.player);
            MethodBean.setTextViewSize_26(player);
            ivTeamLogo = (LRImageView) itemView.findViewById(R.id.ivTeamLogo);
            goalboll = (LRTextView) itemView.findViewById(R.id.right_goal_boll);
            MethodBean.setTextViewSize_26(goalboll);
            goalboll.setSelected(true);
            userIcon = (LRImageView) itemView.findViewById(R.id.user_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }

        public void initData(final DataFootRightBean.ListBean.GroupDataBean data) {
            // Listeners are reattached on every bind and capture the bean for this bind, so a
            // recycled row opens the player or team it shows now.
            ivTeamLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No empty check here, so the team id is passed on as it is.
                    OperationManagementTools.skipDataTeamActivity(mContext, 0, data.getTeamId());
                }
            });
            player.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(data.getPlayerId())) {
                        PlayerActivity.lauch(mContext, 0, data.getPlayerId(), 1);
                    }
                }
            });
            userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(data.getPlayerId())) {
                        PlayerActivity.lauch(mContext, 0, data.getPlayerId(), 1);
                    }
                }
            });
            // Passes the current adapter position and the total row count, so MethodBean can style
            // the divider by where the row sits in the list.
            MethodBean.setRvLine(line, getAdapterPosition(), mList.size());
            ranking.setText(data.getRanking());
            userIcon.loadDataHeaderRoundLittle(data.getPlayerIcon(), R.drawable.default_head);
            ivTeamLogo.loadRoundImageWithDefault(data.getTeamLogo(), ConstantsBean.DEFAULTE_TEAMICON);
            player.setText(data.getPlayerName());
            List<String> records = data.getValue();
            // A null or empty value list leaves the stat text unchanged. Only the first value is
            // shown.
            if (records != null && records.size() > 0) {
                goalboll.setText(records.get(0));
            }
        }
    }
}
