/*
 * Feeds a RecyclerView of basketball team ranking rows that the sticky-headers library groups
 * under titled headers. Each row shows rank, round logo, team name and the first entry of its
 * value list, and a tap opens the team data page for that row's team id. getHeaderId gives every
 * distinct group title one number, kept in a per-instance map but drawn from a counter shared by
 * all instances. The header is bound with the title of the row at the position passed in.
 */
package valmenex.com.leray_new.layoutcreater.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.data.DataFootRightBean;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

public class BasketTeamRightItemAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {


    /**
     * Static, so it keeps counting across adapter instances: ids stay distinct within one adapter,
     * but a second adapter does not start again at 0.
     */
    private static int headerId = 0;
    private List<DataFootRightBean.ListBean.GroupDataBean> mList;
    /**
     * Maps group title to header id; rows with equal titles get equal ids, which is what places
     * them under one header.
     */
    private Map<String, Integer> headerMap = new HashMap<>();
    private Context mContext;

    public BasketTeamRightItemAdapter(List<DataFootRightBean.ListBean.GroupDataBean> list, Context context) {
        mList = list;
        this.mContext=context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the root gets no layout params from its XML; they are set
        // here instead, full width with wrapped height.
        View layoutView = View.inflate(parent.getContext(), R.layout.datateamofbasket, null);
        layoutView.setLayoutParams(new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(layoutView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.initData(mList.get(position));
    }

    @Override
    public long getHeaderId(int position) {
        // Example: titles A, A, B in the first adapter give ids 0, 0, 1; a null title is a valid
        // HashMap key and gets an id of its own.
        if (headerMap.containsKey(mList.get(position).getGroupTitle())) {

            return headerMap.get(mList.get(position).getGroupTitle());

        } else {
            headerMap.put(mList.get(position).getGroupTitle(), headerId);
            headerId++;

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
        // The header layout's root must be a RelativeLayout, or this cast throws.
        TextView headText = (TextView) ((RelativeLayout) holder.itemView).findViewById(R.id.group_title);
        MethodBean_2.setTextViewSize_22(headText);
        headText.setText(mList.get(position).getGroupTitle());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private NaImageView ivPlayerIcon;
        private TextView tvPlayerName, tvRanking, tvType;


        public ViewHolder(View itemView) {
            super(itemView);


            tvRanking = (TextView) itemView.findViewById(R.id.tvDataTeamRankingOfBasket);
            MethodBean_2.setTextViewSize_24(tvRanking);
            tvPlayerName = (TextView) itemView.findViewById(R.id.tvDataTeamNameOfBasket);
            MethodBean_2.setTextViewSize_24(tvPlayerName);
            ivPlayerIcon = (NaImageView) itemView.findViewById(R.id.ivDataTeamIconOfBasket);
            tvType = (TextView) itemView.findViewById(R.id.tvDataTeamTypeOfBasket);
            MethodBean_2.setTextViewSize_24(tvType);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so the team id belongs to the row the
                    // holder currently shows.
                    OperationManagementTools.skipDataTeamActivity(mContext,1,mList.get(getAdapterPosition()).getTeamId());
                }
            });
        }


        public void initData(DataFootRightBean.ListBean.GroupDataBean item) {

            tvRanking.setText(item.getRanking());

            ivPlayerIcon.loadRoundImageWithDefault(item.getTeamLogo(), R.drawable.default_head);
            tvPlayerName.setText(item.getTeamName());
            // Only the first value is displayed; a null or empty list shows " - " instead, and the
            // + "" turns any element into its string form.
            if (item.getValue() != null && item.getValue().size() > 0) {
                tvType.setText(item.getValue().get(0) + "");
            } else {
                tvType.setText(" - ");
            }

        }

    }


}
