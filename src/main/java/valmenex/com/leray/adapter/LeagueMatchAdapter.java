/*
 * Shows a group standings table with one row per team section: rank, name, icon and six values
 * from the section's data list. Each bind fills the row, hides the divider on the last row and
 * sets a click handler on the team name. That handler opens the team's data screen when the
 * section has a team id. The rank cell is colored from the section's tab color by its alpha value.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * 赛程适配器
 */
public class LeagueMatchAdapter extends RecyclerView.Adapter {
    /**
     * The empty list assigned here is replaced by the constructor's argument, which is kept by
     * reference.
     */
    private List<DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean> mList = new ArrayList<>();
    private Context mContext;
    private MyItemClickListener listener;

    public LeagueMatchAdapter(List<DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView =  View.inflate(parent.getContext(), R.layout.leagueitem,null);
        return new ViewHolder(convertView,listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ViewHolder holder1 = (ViewHolder)holder;
        holder1.initData(mList.get(i));
        // Each bind replaces the previous listener. The new one captures the bound position i, so
        // the team id comes from that row of mList.
        holder1.nameshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A section with an empty or null team id does nothing when its name is tapped.
                if(!TextUtils.isEmpty(mList.get(i).getTeamId())){
                    OperationManagementTools.skipDataTeamActivity(mContext, 0,mList.get(i).getTeamId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView numshow;
        private NaImageView imgshow;
        public TextView nameshow;
        private TextView Screenings;
        private TextView win;
        private TextView negative;
        private TextView flat;
        private TextView srcore;
        private TextView integral;
        private MyItemClickListener mlistener;
        private int whiteColor;
        private int blackColor;
        private TextView line;

        /**
         * Text sizes and colors are set up once when the holder is built. initData only sets the
         * content and the rank colors.
         */
        public ViewHolder(View itemView,final MyItemClickListener mlistener) {
            super(itemView);
            this.mlistener = mlistener;
            numshow = (TextView) itemView.findViewById(R.id.tvRankingOf_B);
            MethodBean_2.setTextViewSize_24(numshow);
            imgshow = (NaImageView) itemView.findViewById(R.id.team_icon);
            nameshow = (TextView) itemView.findViewById(R.id.teamtvshow);
            MethodBean_2.setTextViewSize_24(nameshow);
            Screenings = (TextView) itemView.findViewById(R.id.tvMatch);
            MethodBean_2.setTextViewSize_24(Screenings);
            win = (TextView) itemView.findViewById(R.id.tvWin);
            MethodBean_2.setTextViewSize_24(win);
            negative = (TextView) itemView.findViewById(R.id.tvNegative);
            MethodBean_2.setTextViewSize_24(negative);
            flat = (TextView) itemView.findViewById(R.id.tvHitrate);
            MethodBean_2.setTextViewSize_24(flat);
            srcore = (TextView) itemView.findViewById(R.id.tvInletOrOutle);
            MethodBean_2.setTextViewSize_24(srcore);
            integral = (TextView) itemView.findViewById(R.id.tvIntegral);
            MethodBean_2.setTextViewSize_24(integral);

            whiteColor = ContextCompat.getColor(mContext, R.color.white);
            // Here the dark rank text uses the black color resource.
            blackColor = ContextCompat.getColor(mContext, R.color.black);
            line = (TextView) itemView.findViewById(R.id.line);
        }

        public void initData(DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean bean) {
            // While the row is being bound this is its position. For example, with 8 rows only row
            // 7 hides its divider.
            if (getAdapterPosition() == mList.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(bean.getTabColor())) {
                // A parsed color below zero has an alpha of 0x80 or more, as every "#RRGGBB" value
                // does, and gets white text on that color. Other colors and empty values get a
                // white background with black text. parseColor throws for a string it cannot
                // parse.
                if (Color.parseColor(bean.getTabColor()) < 0) {
                    numshow.setBackgroundColor(Color.parseColor(bean.getTabColor()));
                    numshow.setTextColor(whiteColor);
                } else {
                    numshow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    numshow.setTextColor(blackColor);
                }
            } else {
                numshow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                numshow.setTextColor(blackColor);
            }

            numshow.setText(bean.getRank());
            nameshow.setText(bean.getTeamName());
            imgshow.loadImageQuickly(bean.getTeamIcon());

            // getSectionData needs at least six entries, used in order for matches, win, flat,
            // negative, srcore and integral. flat writes to the view with id tvHitrate, and srcore
            // writes to tvInletOrOutle.
            Screenings.setText(bean.getSectionData().get(0));
            win.setText(bean.getSectionData().get(1));
            flat.setText(bean.getSectionData().get(2));
            negative.setText(bean.getSectionData().get(3));
            srcore.setText(bean.getSectionData().get(4));
            integral.setText(bean.getSectionData().get(5));
        }
    }
}
