/*
 * RecyclerView adapter for a football league standings table. Each row shows one entry's rank,
 * team name and six values from its leagueMatchData list, plus a round team icon. The click
 * listener is handed to each holder when the holder is created and is attached only if it is
 * non-null. Holders built before setOnItemClickListener is called therefore keep no click
 * handling.
 */
package valmenex.com.leray.circle.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.bean.data.IntegralBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

import valmenex.com.leray.R;

//足球联赛积分榜
public class FootLeagueIntegralAdapter extends RecyclerView.Adapter {
    /**
     * Must not be null, because getItemCount reads its size with no check.
     */
    private List<IntegralBean.DataBean.LeagueMatchListDataBean.LeagueMatchListBean> mList;
    private MyItemClickListener mListener;
    private Context mContext;

    public FootLeagueIntegralAdapter(List<IntegralBean.DataBean.LeagueMatchListDataBean.LeagueMatchListBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.data_football_league_item, null);
        // The listener is passed in as it stands at this moment, so it is captured per holder
        // rather than read again on each click.
        return new LeaguaViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LeaguaViewHolder) holder).initData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Affects only holders created after this call, so set it before the list is first laid out.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        mListener = listener;
    }

    private class LeaguaViewHolder extends RecyclerView.ViewHolder {
        private LRTextView ranking;
        private LRTextView team;
        private LRTextView match;
        private LRTextView win;
        private LRTextView negative;
        private LRTextView hitrate;
        private LRTextView integral;
        private LRTextView inletoroutle;
        private LRImageView teamIcon;
        private int redColor, blackColor;
        private MyItemClickListener listener;

        public LeaguaViewHolder(View itemView, final MyItemClickListener listener) {
            super(itemView);
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the click happens, not when the row was bound,
                        // so it stays current after items move. It can be -1 if the layout is
                        // still pending.
                        listener.onItemClick(view, getAdapterPosition());
                    }
                });
            }
            ranking = (LRTextView) itemView.findViewById(R.id.rankingtvshow);
            team = (LRTextView) itemView.findViewById(R.id.teamtvshow);
            match = (LRTextView) itemView.findViewById(R.id.matchtvshow);
            win = (LRTextView) itemView.findViewById(R.id.wintvshow);
            negative = (LRTextView) itemView.findViewById(R.id.negativetvshow);
            hitrate = (LRTextView) itemView.findViewById(R.id.hitratetvshow);
            integral = (LRTextView) itemView.findViewById(R.id.integraltvshow);
            inletoroutle = (LRTextView) itemView.findViewById(R.id.inletoroutleTvshow);
            teamIcon = (LRImageView) itemView.findViewById(R.id.team_icon);

            // Both colours are resolved once per holder from the adapter's context rather than the
            // parent view's context.
            redColor = ContextCompat.getColor(mContext, R.color.text_ff6633);
            blackColor = ContextCompat.getColor(mContext, R.color.text_111111);
        }

        public void initData(IntegralBean.DataBean.LeagueMatchListDataBean.LeagueMatchListBean bean) {
            ranking.setText(bean.getRank());
            team.setText(bean.getTeamName());
            // leagueMatchData must hold at least six entries, or get throws
            // IndexOutOfBoundsException. Indices 0 to 3 go to match, win, negative and hitrate in
            // that order. Index 4 goes to inletoroutle and index 5 to integral, which is the
            // reverse of the order the two fields are declared.
            match.setText(bean.getLeagueMatchData().get(0));
            win.setText(bean.getLeagueMatchData().get(1));
            negative.setText(bean.getLeagueMatchData().get(2));
            hitrate.setText(bean.getLeagueMatchData().get(3));
            inletoroutle.setText(bean.getLeagueMatchData().get(4));
            integral.setText(bean.getLeagueMatchData().get(5));
            // The default_head drawable is passed along with the icon URL to the image view's
            // round loader.
            teamIcon.loadDataHeaderRound(bean.getTeamIcon(), R.drawable.default_head);
        }
    }
}
