/*
 * Shows ranked player statistics under sticky headers grouped by group title. getHeaderId assigns
 * ids lazily: the first time a title is seen, it receives the current value of a counter, and
 * later lookups reuse that value. Each row shows the ranking, player name, icon, team and first
 * stat value. Tapping the team opens its data page with sport type 0, and tapping the player's
 * name or icon opens DataTeamActivity when a player id is present.
 */
package valmenex.com.leray.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.circle.activity.DataTeamActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.bean.data.DataFootRightBean;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

public class DataRightHeaderAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {
    private List<DataFootRightBean.ListBean.GroupDataBean> mList;
    private Context mContext;

    public DataRightHeaderAdapter(List<DataFootRightBean.ListBean.GroupDataBean> mData, Context context) {
        mList = mData;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.data_player_right_type_item, null);
        // The row is inflated without a parent, so it is given full-width, wrap-height params
        // here.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder virholder = (ViewHolder) holder;
        virholder.initData(mList.get(position));
    }

    @Override
    public long getHeaderId(int position) {
        // For example, titles "A", "A", "B" get ids 0, 0, 1 on the first instance. Because
        // headerId is static, a second instance continues from the next free value, so its first
        // new title gets 2. Distinct titles still get distinct ids within each instance.
        if (headerMap.containsKey(mList.get(position).getGroupTitle())) {
            return headerMap.get(mList.get(position).getGroupTitle());
        } else {
            headerMap.put(mList.get(position).getGroupTitle(), headerId);
            headerId++;
            return headerMap.get(mList.get(position).getGroupTitle());
        }
    }

    /**
     * This counter is shared by every instance of the adapter and is never reset.
     */
    private static int headerId = 0;
    /**
     * Maps each group title to its header id for this instance. Ids are kept for as long as the
     * instance lives.
     */
    private Map<String, Integer> headerMap = new HashMap<>();

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View inflate = View.inflate(parent.getContext(), R.layout.data_injuries_headertext, null);
        return new RecyclerView.ViewHolder(inflate) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int i) {
        // This relies on the root of data_injuries_headertext being a RelativeLayout.
        RelativeLayout layout = (RelativeLayout) holder.itemView;
        TextView txt = (TextView) layout.findViewById(R.id.group_title);
        MethodBean_2.setTextViewSize_22(txt);
        txt.setText(mList.get(i).getGroupTitle());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == mList ? 0 : mList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView ranking;
        private TextView line;
        private TextView player;
        private TextView team;
        private TextView goalboll;
        private LinearLayout mainlayout;
        private MyItemClickListener listener;
        private NaImageView userIcon;

        public ViewHolder(View inflate) {
            super(inflate);
            StyleNumbers instance = StyleNumbers.getInstance();
            mainlayout = inflate.findViewById(R.id.mainlayout);
            // Margins are set once per holder from StyleNumbers' data_style_84 and fixed values.
            MethodBean.setViewMarginWithRelative(true, mainlayout, 0, instance.data_style_84, 0, 0, 24, 0);

            ranking = (TextView) inflate.findViewById(R.id.ranking);
            MethodBean_2.setTextViewSize_26(ranking);

            line = (TextView) inflate.findViewById(R.id.line);
            player = (TextView) inflate.findViewById(R.id.player);
            MethodBean_2.setTextViewSize_26(player);

            team = (TextView) inflate.findViewById(R.id.team);
            MethodBean_2.setTextViewSize_26(team);

            goalboll = (TextView) inflate.findViewById(R.id.right_goal_boll);
            MethodBean_2.setTextViewSize_26(goalboll);
            goalboll.setSelected(true);

            userIcon = (NaImageView) inflate.findViewById(R.id.user_icon);

            // Row taps reach listener with the current adapter position, but only when listener is
            // non-null.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }

        public void initData(final DataFootRightBean.ListBean.GroupDataBean data) {
            // These listeners are rebuilt on each bind and capture the bound bean, so clicks act
            // on the data bound most recently to this holder.
            team.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.skipDataTeamActivity(mContext, 0, data.getTeamId());
                }
            });
            player.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty player id makes the tap do nothing. Otherwise DataTeamActivity gets
                    // 0, the id and 1.
                    if (!TextUtils.isEmpty(data.getPlayerId())){
                        DataTeamActivity.lauch(mContext, 0, data.getPlayerId(), 1);
                    }
                }
            });
            userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(data.getPlayerId())) {
                        DataTeamActivity.lauch(mContext, 0, data.getPlayerId(), 1);
                    }
                }
            });
            // The divider is handled by MethodBean.setRvLine, using the row's position and the
            // list size.
            MethodBean.setRvLine(line, getAdapterPosition(), mList.size());
            ranking.setText(data.getRanking());
            team.setText(data.getTeamName());
            userIcon.loadDataHeaderRoundLittle(data.getPlayerIcon(), R.drawable.default_head);
            player.setText(data.getPlayerName());
            // The first value is shown only when the list has entries. Otherwise the text from an
            // earlier bound row stays, because holders are recycled.
            if (data.getValue() != null && data.getValue().size() > 0) {
                goalboll.setText(data.getValue().get(0));
            }
        }
    }
}
