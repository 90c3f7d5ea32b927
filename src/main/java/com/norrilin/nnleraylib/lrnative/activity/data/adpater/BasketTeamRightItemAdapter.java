/*
 * Binds basketball team ranking rows to a RecyclerView and groups them under sticky headers.
 * getHeaderId turns each row's group title into a number through headerMap, and
 * onBindHeaderViewHolder prints the group title of the row at the given position. Each row shows
 * rank, round team logo, team name and the first entry of its value list; a tap opens the team
 * screen for that row's team id.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.data.DataFootRightBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasketTeamRightItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private List<DataFootRightBean.ListBean.GroupDataBean> mList;
    private Context mContext;
    /**
     * Static, so one counter is shared by all instances of this adapter and keeps counting up,
     * while headerMap belongs to each instance.
     */
    private static int headerId = 0;

    private Map<String, Integer> headerMap = new HashMap<>();

    public BasketTeamRightItemAdapter(List<DataFootRightBean.ListBean.GroupDataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params are set by hand: full width and height
        // wrapping the content.
        View view = View.inflate(parent.getContext(), R.layout.datateamofbasket, null);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ViewHolder) viewHolder).initData(mList.get(position));
    }


    // Each distinct group title gets its own header id, assigned on first sight
    @Override
    public long getHeaderId(int position) {
        // Example: titles "A", "A", "B" on a first adapter give ids 0, 0, 1; a later instance with
        // title "C" gets 2 from the shared counter.
        if (headerMap.containsKey(mList.get(position).getGroupTitle())) {
            return headerMap.get(mList.get(position).getGroupTitle());
        } else {

            headerMap.put(mList.get(position).getGroupTitle(), headerId);

            headerId=headerId+1;

            return headerMap.get(mList.get(position).getGroupTitle());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = View.inflate(parent.getContext(), R.layout.data_injuries_headertext, null);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        RelativeLayout view = (RelativeLayout) holder.itemView;
        LRTextView tv_title = (LRTextView) view.findViewById(R.id.group_title);
        MethodBean.setTextViewSize_22(tv_title);
        // The header reads the group title of the row at this position, so it matches the title
        // that getHeaderId keyed on.
        tv_title.setText(mList.get(position).getGroupTitle());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }


    private class ViewHolder extends RecyclerView.ViewHolder {
        private LRTextView tvRanking;
        private LRTextView tvPlayerName;
        private LRImageView ivPlayerIcon;
        private LRTextView tvType;

        public ViewHolder(final View itemView) {
            super(itemView);
            tvRanking = (LRTextView) itemView.findViewById(R.id.tvDataTeamRankingOfBasket);
            MethodBean.setTextViewSize_24(tvRanking);

            tvPlayerName = (LRTextView) itemView.findViewById(R.id.tvDataTeamNameOfBasket);
            MethodBean.setTextViewSize_24(tvPlayerName);
            ivPlayerIcon = (LRImageView) itemView.findViewById(R.id.ivDataTeamIconOfBasket);
            tvType = (LRTextView) itemView.findViewById(R.id.tvDataTeamTypeOfBasket);
            MethodBean.setTextViewSize_24(tvType);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the row position at click time through getAdapterPosition, so the team
                    // id comes from the item the row shows now, not from the one it was created
                    // for.
                    OperationManagementTools.skipDataTeamActivity(mContext,1,mList.get(getAdapterPosition()).
                            getTeamId());
                }
            });
        }

        public void initData(final DataFootRightBean.ListBean.GroupDataBean bean) {
            tvRanking.setText(bean.getRanking());
            ivPlayerIcon.loadRoundImageWithDefault(bean.getTeamLogo(), ConstantsBean.DEFAULTE_TEAMICON);
            tvPlayerName.setText(bean.getTeamName());
            // Only the first value is shown; a null or empty value list shows " - " instead.
            if (bean.getValue() != null && bean.getValue().size() > 0) {
                tvType.setText(bean.getValue().get(0) + "");

            }else {
                tvType.setText(" - ");

            }

        }
    }

}
