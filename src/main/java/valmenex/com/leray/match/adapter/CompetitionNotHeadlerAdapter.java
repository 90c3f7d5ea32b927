/*
 * Shows a list of football matches in a RecyclerView, one row per
 * CompetitionNotHasLineBean.DataBean. onCreateViewHolder inflates football_lvitem and builds a
 * ViewHodler, which looks up its views once and stretches the left bar to the row height after
 * layout. onBindViewHolder then hands the row's bean to initDatas. initDatas picks a not-started
 * layout for state 0, or a started layout that fills the live-time label, full and half-time
 * score, card counts and corners from each team's score list. Each holder also owns a Handler
 * that, on a what 2 message, toggles the fenhao view and reposts itself.
 */
package valmenex.com.leray.match.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.CompetitionNotHasLineBean;

public class CompetitionNotHeadlerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CompetitionNotHasLineBean.DataBean> mList;
    /**
     * Holds only the most recently created holder; each onCreateViewHolder call replaces it.
     */
    private ViewHodler viewHodler;
    private MyItemClickListener listener;


    /**
     * The caller's list reference is kept as is, so later changes to it show after a notify call;
     * a null list gives zero rows.
     */
    public CompetitionNotHeadlerAdapter(List<CompetitionNotHasLineBean.DataBean> mList,Context context) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout params from the XML are not applied to
        // the row.
        View view = View.inflate(mContext, R.layout.football_lvitem, null);
        viewHodler = new ViewHodler(view,listener);
        return viewHodler;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHodler hodler = (ViewHodler) holder;
        // A null or empty list skips binding, and the holder keeps whatever it showed for its
        // previous row.
        if (mList != null&&mList.size()!=0){
            hodler.initDatas(mList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks to bind a position.
        return mList == null ? 0 :mList.size();
    }

    class ViewHodler extends RecyclerView.ViewHolder{

        /**
         * textColor is a view (the item_leftColor bar), not a colour value.
         */
        private LRTextView homeYellow,homeRed,awayYellow,awayRed,livTime,halfScore,schText,startTime,homeName,
                awayName,fenhao,tvLine,textColor,cornerBoll,score;
        private LRImageView follow,next;
        private RelativeLayout homeYellowCard,homeRedCard,awayYellowCard,awayRedCard;

        public ViewHodler(View itemView, MyItemClickListener listener) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            fenhao = (LRTextView) view.findViewById(R.id.tvSenicolon);
            tvLine = (LRTextView) view.findViewById(R.id.tvLine);
            startTime = (LRTextView) view.findViewById(R.id.tvStartMatchTime);
            schText = (LRTextView) view.findViewById(R.id.tvCompetitionType);
            livTime = (LRTextView) view.findViewById(R.id.tvRealTime);
            homeRed = (LRTextView) view.findViewById(R.id.tvHomeRedCard);
            homeYellow = (LRTextView) view.findViewById(R.id.tvHomeYellowCard);
            homeName = (LRTextView) view.findViewById(R.id.tvStartHomeName);
            score = (LRTextView) view.findViewById(R.id.tvScore);
            awayName = (LRTextView) view.findViewById(R.id.tvAwayName);
            awayYellow = (LRTextView) view.findViewById(R.id.tvAwayYellowCard);
            awayRed = (LRTextView) view.findViewById(R.id.tvAwayRedCard);
            halfScore = (LRTextView) view.findViewById(R.id.tvHalfScore);
            cornerBoll = (LRTextView) view.findViewById(R.id.tvCorner);
            //正常联赛显示条目是否在进行中的状态条
            textColor= (LRTextView) view.findViewById(R.id.item_leftColor);
            // Posted so it runs after the first layout pass; run directly, getHeight() would still
            // return 0. It runs once per holder, so if a later bind changes the row height, the
            // bar keeps the first height.
            view.post(new Runnable() {
                @Override
                public void run() {
                    //再将条目的高度设置给左侧的颜色条，保证颜色条的高度和条目高度一致
                    RelativeLayout.LayoutParams LP = (RelativeLayout.LayoutParams) textColor.getLayoutParams();
                    LP.height = view.getHeight();
                    textColor.setLayoutParams(LP);
                    textColor.setVisibility(View.VISIBLE);
                }
            });

            follow = (LRImageView) view.findViewById(R.id.ivFollow);
            next= (LRImageView) view.findViewById(R.id.ivArrows);
            homeRedCard = view.findViewById(R.id.rlHomeRedCard);
            homeYellowCard = view.findViewById(R.id.rlHomeYellowCard);
            awayRedCard = view.findViewById(R.id.rlAwayRedCard);
            awayYellowCard = view.findViewById(R.id.rlAwayYellowCard);

        }


        /**
         * When state is non-zero, the home team, away team and competition must be non-null, and
         * each team's score list must hold at least five entries. Indices 0 to 4 are read without
         * size checks.
         */
        public void initDatas(CompetitionNotHasLineBean.DataBean bean) {
            homeName.setText(bean.getHomeTeam().getName());
            awayName.setText(bean.getAwayTeam().getName());
            startTime.setText(bean.getCompetition().getStartTime());
            schText.setText(bean.getCompetition().getCompetetionName());
            // State 0 means not started; otherwise 1 shows the live time in red, 2 ended in gray,
            // 3 overtime in red and 4 overtime ended in gray, and any other value clears the
            // live-time text.
            if (bean.getCompetition().getState() != 0) {

                switch (bean.getCompetition().getState()) {
                    case 1:
                        livTime.setText(bean.getCompetition().getLivingTime());
                        livTime.setTextColor(Color.RED);
                        fenhao.setVisibility(View.VISIBLE);
                        fenhao.setText("'");
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessageDelayed(message, 1000);
                        break;
                    case 2:
                        livTime.setText("已结束");
                        fenhao.setVisibility(View.INVISIBLE);
                        livTime.setTextColor(Color.GRAY);
                        break;
                    case 3:
                        livTime.setText("加时赛");
                        livTime.setTextColor(Color.RED);
                        fenhao.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        livTime.setText("");
                        fenhao.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                        livTime.setText("加时结束");
                        livTime.setTextColor(Color.GRAY);
                        fenhao.setVisibility(View.INVISIBLE);
                        break;
                }

                // All started-row blocks are reset to VISIBLE first because a recycled holder may
                // still have GONE from an earlier row; each card block is hidden again below only
                // if its own count is null.
                homeRedCard.setVisibility(View.VISIBLE);
                homeYellowCard.setVisibility(View.VISIBLE);
                awayRedCard.setVisibility(View.VISIBLE);
                awayYellowCard.setVisibility(View.VISIBLE);
                halfScore.setVisibility(View.VISIBLE);
                cornerBoll.setVisibility(View.VISIBLE);
                // If either score is null, the text is cleared.
                if (bean.getHomeTeam().getScoreData().get(0) != null && bean.getAwayTeam().getScoreData().get(0) != null) {
                    // Example: home scoreData [2,1,0,3,5] and away [1,1,null,2,4] give "2 - 1"
                    // here, then "半:1 - 1", home red 0 and yellow 3, the away red card block GONE,
                    // away yellow 2, and corners "角:5-4".
                    score.setText(String.valueOf(bean.getHomeTeam().getScoreData().get(0)) + " - " + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                    score.setTextColor(Color.RED);
                } else {
                    score.setText("");
                }
                //半场比分
                if (bean.getHomeTeam().getScoreData().get(1) != null && bean.getAwayTeam().getScoreData().get(1) != null) {
                    halfScore.setText("半:" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)) + " - " + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                } else {
                    halfScore.setText("");
                }
                // Index 2 feeds the red-card count and index 3 the yellow-card count for both
                // teams. A null hides only that one block, with GONE, so it takes no space.
                if(bean.getHomeTeam().getScoreData().get(2)!=null){
                    homeRed.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                }else{
                    homeRedCard.setVisibility(View.GONE);
                }
                if(bean.getHomeTeam().getScoreData().get(3)!=null){
                    homeYellow.setText(""+String.valueOf(bean.getHomeTeam().getScoreData().get(3)));
                }else{
                    homeYellowCard.setVisibility(View.GONE);
                }
                if(bean.getAwayTeam().getScoreData().get(2)!=null){
                    awayRed.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                }else{
                    awayRedCard.setVisibility(View.GONE);
                }
                if(bean.getAwayTeam().getScoreData().get(3)!=null){
                    awayYellow.setText(""+String.valueOf(bean.getAwayTeam().getScoreData().get(3)));
                }else{
                    awayYellowCard.setVisibility(View.GONE);
                }
                if (bean.getAwayTeam().getScoreData().get(4) != null&&bean.getHomeTeam().getScoreData().get(4)!=null) {
                    // Corners are joined with a bare "-", unlike the spaced " - " used for both
                    // scores above.
                    cornerBoll.setText("角:"+String.valueOf(bean.getHomeTeam().getScoreData().get(4))+"-"+String.valueOf(bean.getAwayTeam().getScoreData().get(4)));
                } else {
                    cornerBoll.setText("");
                }


            } else {
                // Not-started rows show gray text; the card blocks become INVISIBLE rather than
                // GONE, so they keep their space in the row.
                livTime.setText("未开始");
                livTime.setTextColor(Color.GRAY);
                // The half-time and corner views are hidden here; the started branch makes them
                // visible again.
                homeRedCard.setVisibility(View.INVISIBLE);
                homeYellowCard.setVisibility(View.INVISIBLE);
                awayRedCard.setVisibility(View.INVISIBLE);
                awayYellowCard.setVisibility(View.INVISIBLE);
                // "VS" replaces any score left from a recycled holder's previous row, and the gray
                // color replaces the red used for live scores.
                score.setText("VS");
                score.setTextColor(Color.GRAY);;
                cornerBoll.setVisibility(View.INVISIBLE);
                halfScore.setVisibility(View.INVISIBLE);
                fenhao.setVisibility(View.INVISIBLE);

            }

        }
        /**
         * A what 2 message flips fenhao between VISIBLE and INVISIBLE and posts another what 2
         * message 1500 ms later, so once one arrives the toggle keeps repeating for as long as the
         * holder's handler lives. Other message codes are ignored.
         */
        private Handler handler =new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what==2){
                    if (fenhao.getVisibility() == View.VISIBLE) {
                        fenhao.setVisibility(View.INVISIBLE);
                    } else {
                        fenhao.setVisibility(View.VISIBLE);
                    }
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessageDelayed(message, 1500);
                }
            }
        };
    }
}
