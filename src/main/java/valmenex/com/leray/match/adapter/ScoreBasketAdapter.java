/*
 * Adapter that renders basketball match rows in a RecyclerView, using for every row either a
 * detailed layout with per-period score cells or a compact layout with one total per side, as set
 * by a locally stored display setting. Each bind takes the match that PushUtils returns for the
 * row's key when there is one, otherwise the list entry, then resets the recycled holder with
 * setEntry and fills it with initData. A key passed to setScoreKey makes the next bind run a scale
 * animation on the scoring side's total, and a task posted on the activity handler clears that key
 * two seconds later. Row clicks reach an OnItemClickListener with the current adapter position.
 */
package valmenex.com.leray.match.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.ScorePushSetingBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import valmenex.com.leray.R;

import org.litepal.LitePal;

/**
 * 篮球赛程
 */
public class ScoreBasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The match list is kept by reference, so the owner can change it and then notify the adapter.
     * getItemCount treats a null list as empty, but onBindViewHolder indexes the list directly and
     * expects a valid position.
     */
    private List<MatchBean> mList;
    private Context mContext;
    /**
     * Overwritten by each detailed-layout holder that onCreateViewHolder builds, so it refers only
     * to the most recently created one, not to any particular row.
     */
    private ItemViewHolder itemHolder;
    private OnItemClickListener mOnItemClickListener = null;
    private int IS_HOME = 1,IS_AWAY = 2;
    /**
     * Match keys waiting for a score animation, filled by setScoreKey. Only a non-empty value
     * matters, because initData tests it with TextUtils.isEmpty. A delayed task on the activity
     * handler removes the key about two seconds after the animation starts.
     */
    private HashMap<String, String> notifyKeys = new HashMap<>();
    private int index;
    /**
     * Shared singleton that supplies the DP_ pixel sizes used for every size, margin and padding
     * set in code below.
     */
    protected StyleNumbers style = StyleNumbers.getInstance();
    /**
     * Final totals written by ItemViewHolder.initData and compared at its end to darken the
     * winner's total. They belong to the adapter, not to a holder, so all rows share them. When a
     * bind skips the write (no score list, or getStatus(1) equal to 4), the comparison uses
     * whatever the previous bind left.
     */
    private int homeTotal, awayTotal;
    /**
     * The context must stay valid for the adapter's whole life. It inflates rows, resolves colors,
     * feeds Glide and, when it is a BaseActivity, posts the delayed cleanup of animation keys.
     */
    public ScoreBasketAdapter(List<MatchBean> mlist, Context mcontext,int index){
        this.mList = mlist;
        this.mContext = mcontext;
        this.index = index;
    }
    /**
     * A null listener is allowed, because both holders check for null before calling it.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    /**
     * Marks a match key so that its next bind animates the changed total. Null or empty keys are
     * ignored, and marking the same key twice just rewrites the same entry. This method does not
     * notify the adapter, so the row has to be rebound for the animation to run.
     */
    public void setScoreKey(String key) {
        if(!TextUtils.isEmpty(key)) {
            notifyKeys.put(key, "11");
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 selects the detailed layout with per-period columns. Any other value
        // returned by getItemViewType selects the compact index layout.
        if(viewType == 0) {
            View view = View.inflate(mContext, R.layout.scorelist_basketitem, null);
            itemHolder = new ItemViewHolder(view);
            return itemHolder;
        } else {
            View view = View.inflate(mContext, R.layout.scorelist_basketitem_index, null);
            IndexItemViewHolder holder = new IndexItemViewHolder(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both branches follow the same route. They prefer any non-null match that
        // PushUtils.I().getMatch returns for this key over the list entry, reset the holder with
        // setEntry, and then fill it with initData. The reset must come first, because initData
        // writes some views only under certain conditions and would otherwise leave values from
        // the match the recycled holder showed before.
        if(getItemViewType(position) == 0){
            ItemViewHolder itemholder = (ItemViewHolder)holder;
            if(PushUtils.I().getMatch(mList.get(position).getKey()) != null) {
                itemholder.dataBean = PushUtils.I().getMatch(mList.get(position).getKey());
            } else {
                itemholder.dataBean = mList.get(position);
            }
            itemholder.setEntry();
            itemholder.initData();
        } else {
            IndexItemViewHolder itemholder = (IndexItemViewHolder) holder;
            if(PushUtils.I().getMatch(mList.get(position).getKey()) != null) {
                itemholder.dataBean = PushUtils.I().getMatch(mList.get(position).getKey());
            } else {
                itemholder.dataBean = mList.get(position);
            }
            itemholder.setEntry();
            itemholder.initData();
        }

    }
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
    /**
     * 获取item类型
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Runs a LitePal query on every call and gives the same answer for every position. With no
        // stored row for sportType "1", the detailed layout (0) is used; otherwise the row's
        // getSoreLayoutType value decides. Rows already on screen keep their layout until they are
        // rebound.
        ScorePushSetingBean localSetBean = LitePal.where("sportType = ?", "1").findFirst(ScorePushSetingBean.class);
        if (localSetBean == null) {
            return 0;
        } else {
            return localSetBean.getSoreLayoutType();
        }
    }

    /**
     * Detailed row. It finds and sizes its views once in the constructor, and each bind calls
     * setEntry and then initData against dataBean. The click listeners also read dataBean at the
     * moment of the click.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout llBasketLayout;
        /*用于回收用的数据源*/
        public MatchBean dataBean;
        private LRTextView tvMatchName, tvMatchLiveTime, tvHomeName,
                tvAwayName,tvHomeRank,tvAwayRank,tvFencha,tvSumScore,tvTabType,tvFangan,tvFanganNo,tvNote;
        /**
         * Cells 1 to 5 hold period scores and cell 6 holds the total. initData fills them from the
         * team's btbScore list, and element 0 of that list always goes to cell 6.
         */
        private LRTextView tvHomeScore1,tvHomeScore2,tvHomeScore3,tvHomeScore4,tvHomeScore5,tvHomeScore6;
        private LRTextView tvAwayScore1,tvAwayScore2,tvAwayScore3,tvAwayScore4,tvAwayScore5,tvAwayScore6;
        private ImageView ivMatchGif, ivLiveType, ivAttent;
        private LRTextView tvLiveType;
        private RelativeLayout rlNoteLayout;
        private LRTextView tvYapan,tvOupei,tvBigsmall;
        private View llFangan,llAwayScore,llHomeScore;
        private View rlTabType;
        private View llOdds;
        public ItemViewHolder(View itemView) {
            super(itemView);
            initView();
        }
        /**
         * 初始化view
         */
        private void initView(){
            // Sizes, margins and text sizes are applied in code through MethodBean and the style
            // DP_ values, once per holder. Binds only change text, colors and visibility.
            tvMatchName = (LRTextView) itemView.findViewById(R.id.tvMatchName);
            tvMatchName.setNoChanged(true);
            tvMatchLiveTime = (LRTextView) itemView.findViewById(R.id.tvMatchLiveTime);
            llBasketLayout = (LinearLayout) itemView.findViewById(R.id.llBasketItemLayout);
            tvSumScore = (LRTextView) itemView.findViewById(R.id.tvSumScore);
            tvFencha = (LRTextView) itemView.findViewById(R.id.tvFencha);

            tvHomeName = (LRTextView) itemView.findViewById(R.id.tvHomeName);
            tvHomeName.setNoChanged(true);
            tvAwayName = (LRTextView) itemView.findViewById(R.id.tvAwayName);
            tvAwayName.setNoChanged(true);

            tvHomeRank = (LRTextView) itemView.findViewById(R.id.tvHomeRank);
            tvAwayRank = (LRTextView) itemView.findViewById(R.id.tvAwayRank);
            tvHomeRank.setPadding(0, 0, 0, style.DP_2);
            tvAwayRank.setPadding(0, 0, 0, style.DP_2);
            MethodBean.setTextViewSize_18(tvHomeRank);
            MethodBean.setTextViewSize_18(tvAwayRank);

            ivLiveType = (ImageView) itemView.findViewById(R.id.ivLiveType);
            tvLiveType = (LRTextView) itemView.findViewById(R.id.tvLiveType);
            ivAttent = (ImageView) itemView.findViewById(R.id.ivAttent);
            tvTabType = (LRTextView) itemView.findViewById(R.id.tvTabType);
            MethodBean.setTextViewSize_16(tvTabType);
            rlTabType = itemView.findViewById(R.id.rlTabType);
            ivMatchGif = (ImageView) itemView.findViewById(R.id.ivMatchGif);
            // The animated image is loaded once here. Binds only switch its visibility, showing it
            // while a match is in play with a played time other than "0".
            Glide.with(mContext).load(R.drawable.match_miao).into(ivMatchGif);
            rlNoteLayout = (RelativeLayout) itemView.findViewById(R.id.rlNoteLayout);
            MethodBean.setLayoutSize(rlNoteLayout,0,style.DP_24);
            tvNote = (LRTextView) itemView.findViewById(R.id.tvNote);
            MethodBean.setTextViewSize_20(tvNote);
            tvHomeScore1 = (LRTextView) itemView.findViewById(R.id.tvHomeScore1);
            tvHomeScore2 = (LRTextView) itemView.findViewById(R.id.tvHomeScore2);
            tvHomeScore3 = (LRTextView) itemView.findViewById(R.id.tvHomeScore3);
            tvHomeScore4 = (LRTextView) itemView.findViewById(R.id.tvHomeScore4);
            tvHomeScore5 = (LRTextView) itemView.findViewById(R.id.tvHomeScore5);
            tvHomeScore6 = (LRTextView) itemView.findViewById(R.id.tvHomeScore6);

            // Cells 1 to 5 share text size 22 and width DP_28, while cell 6, the total, gets size
            // 28 and width DP_42. The away side below repeats the same values, so both rows line
            // up column by column.
            MethodBean.setTextViewSize_22(tvHomeScore1);
            MethodBean.setTextViewSize_22(tvHomeScore2);
            MethodBean.setTextViewSize_22(tvHomeScore3);
            MethodBean.setTextViewSize_22(tvHomeScore4);
            MethodBean.setTextViewSize_22(tvHomeScore5);
            MethodBean.setTextViewSize_28(tvHomeScore6);


            MethodBean.setLayoutSize(itemView.findViewById(R.id.ll_homeName), style.DP_145, 0);
            MethodBean.setLayoutSize(tvHomeScore1, style.DP_28, 0);
            MethodBean.setLayoutSize(tvHomeScore2, style.DP_28, 0);
            MethodBean.setLayoutSize(tvHomeScore3, style.DP_28, 0);
            MethodBean.setLayoutSize(tvHomeScore4, style.DP_28, 0);
            MethodBean.setLayoutSize(tvHomeScore5, style.DP_28, 0);
            MethodBean.setLayoutSize(tvHomeScore6, style.DP_42, 0);

            tvAwayScore1 = (LRTextView) itemView.findViewById(R.id.tvAwayScore1);
            tvAwayScore2 = (LRTextView) itemView.findViewById(R.id.tvAwayScore2);
            tvAwayScore3 = (LRTextView) itemView.findViewById(R.id.tvAwayScore3);
            tvAwayScore4 = (LRTextView) itemView.findViewById(R.id.tvAwayScore4);
            tvAwayScore5 = (LRTextView) itemView.findViewById(R.id.tvAwayScore5);
            tvAwayScore6 = (LRTextView) itemView.findViewById(R.id.tvAwayScore6);

            MethodBean.setTextViewSize_22(tvAwayScore1);
            MethodBean.setTextViewSize_22(tvAwayScore2);
            MethodBean.setTextViewSize_22(tvAwayScore3);
            MethodBean.setTextViewSize_22(tvAwayScore4);
            MethodBean.setTextViewSize_22(tvAwayScore5);
            MethodBean.setTextViewSize_28(tvAwayScore6);

            MethodBean.setLayoutSize(itemView.findViewById(R.id.ll_awayName), style.DP_145, 0);
            MethodBean.setLayoutSize(tvAwayScore1, style.DP_28, 0);
            MethodBean.setLayoutSize(tvAwayScore2, style.DP_28, 0);
            MethodBean.setLayoutSize(tvAwayScore3, style.DP_28, 0);
            MethodBean.setLayoutSize(tvAwayScore4, style.DP_28, 0);
            MethodBean.setLayoutSize(tvAwayScore5, style.DP_28, 0);
            MethodBean.setLayoutSize(tvAwayScore6, style.DP_42, 0);

            MethodBean.setLayoutMargin(itemView.findViewById(R.id.ll_basket), style.DP_6, style.DP_4, style.DP_6, 0);
            MethodBean.setLayoutSize(rlTabType, 0, style.DP_12);
            MethodBean.setLayoutSize(tvTabType, style.DP_24, 0);
            MethodBean.setLayoutMargin(tvTabType, 0,0, style.DP_6,0);

            itemView.findViewById(R.id.rlAttent).setPadding(style.DP_6, 0, style.DP_5, 0);
            llFangan = itemView.findViewById(R.id.ll_fangan);
            MethodBean.setLayoutSize(llFangan, style.DP_41,0);
            tvFangan = (LRTextView) itemView.findViewById(R.id.tv_fangan);
            MethodBean.setTextViewSize_16(tvFangan);
            tvFanganNo = (LRTextView) itemView.findViewById(R.id.tv_fangan_no);
            MethodBean.setTextViewSize_16(tvFanganNo);

            MethodBean.setLayoutSize(ivAttent, style.DP_16, style.DP_16);
            View topLayout = itemView.findViewById(R.id.ll_top);
            MethodBean.setLayoutSize(topLayout, 0, style.DP_28);
            topLayout.setPadding(style.DP_5, 0, 0, 0);
            MethodBean.setLayoutSize(tvMatchName, style.DP_46, style.DP_15);
            MethodBean.setTextViewSize_18(tvMatchName);

            MethodBean.setLayoutSize(ivLiveType, style.DP_13, style.DP_9);
            View contentLayout = itemView.findViewById(R.id.ll_content);
            contentLayout.setPadding(style.DP_5, 0, style.DP_5, 0);
            llOdds = itemView.findViewById(R.id.layout_odds);
            MethodBean.setTextViewSize_18(tvFencha);
            MethodBean.setTextViewSize_18(tvSumScore);
            llHomeScore = itemView.findViewById(R.id.llHomeScore);
            llAwayScore = itemView.findViewById(R.id.llAwayScore);
            tvYapan = (LRTextView)itemView.findViewById(R.id.tv_yapan);
            MethodBean.setTextViewSize_18(tvYapan);
            tvOupei = (LRTextView) itemView.findViewById(R.id.tv_oupei);
            MethodBean.setTextViewSize_18(tvOupei);
            tvBigsmall = (LRTextView) itemView.findViewById(R.id.tv_bigsmall);
            MethodBean.setTextViewSize_18(tvBigsmall);
        }
        /**
         * Fills the row from dataBean in this order: settings, click handlers, start time and live
         * icon, status label, period scores, match badge, score animation, tags, difference and
         * sum, odds, follow state, winner highlight, notes and the online check. It relies on
         * setEntry having reset the views just before, since many steps write only in one branch.
         */
        public void initData(){
            //本地保存的篮球显示设置
            ScorePushSetingBean localSetBean = null;
            // A failing query is swallowed and leaves localSetBean null. That hides ranks, the
            // odds panel and notes, and passes null to the MethodBean name helpers.
            try {
                localSetBean = LitePal.where("sportType = ?", "1").findFirst(ScorePushSetingBean.class);
            } catch (Exception e){

            }
            // Listeners are set again on every bind. getAdapterPosition is read when the click
            // happens, so the listener gets the row's current position; RecyclerView reports
            // NO_POSITION (-1) when the holder no longer has one.
            llBasketLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            // dataBean is read at click time, so the action uses whatever match the holder is
            // bound to at that moment.
            itemView.findViewById(R.id.rlAttent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBean.sendYuyue(mContext, null);
                }
            });
            tvMatchLiveTime.setText(dataBean.getBeginTimeNoDate());

            // Visibility is reset to VISIBLE first because the default branch may have hidden the
            // icon for the match this recycled holder showed before. Types 2 and 4 both use the
            // video icon, and any type outside 1 to 4 hides the icon.
            ivLiveType.setVisibility(View.VISIBLE);
            switch (dataBean.getHaveLiveType()) {
                case 1:
                    //图文直播
                    ivLiveType.setImageResource(R.drawable.live_type_tuwen);
                    break;
                case 2:
                    //视频直播
                    ivLiveType.setImageResource(R.drawable.live_type_video);
                    break;
                case 3:
                    //动画直播
                    ivLiveType.setImageResource(R.drawable.live_anima);
                    break;
                case 4:
                    ivLiveType.setImageResource(R.drawable.live_type_video);
                    break;
                default:
                    ivLiveType.setVisibility(View.GONE);
                    break;
            }

            // Defaults for the status block are a grey label, a hidden animated image and visible
            // score rows for both sides. The switch below changes only what differs, and the "未"
            // case hides the score rows.
            tvLiveType.setTextColor(ContextCompat.getColor(mContext, R.color.color_706f6f));
            ivMatchGif.setVisibility(View.INVISIBLE);
            llHomeScore.setVisibility(View.VISIBLE);
            llAwayScore.setVisibility(View.VISIBLE);
            // getStatus(1) picks the branch: 1 shows live progress in red, 2 shows "未" and hides
            // the score rows, 3 shows "完场" and greys the cells, and any other value shows
            // exceptionDispaly(). Inside case 1, getStatusAll() values 1, 3, 5, 7 and 10 show
            // playTime(1), and 2, 4, 6, 8 and 11 show a fixed period-end label. Any other value
            // leaves the label empty, as setEntry left it.
            switch (dataBean.getStatus(1)) {
                case 1:
                    //进行中
                    tvLiveType.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                    switch (dataBean.getStatusAll()){
                        case 1:
                        case 3:
                        case 5:
                        case 7:
                        case 10:
                            // equals is called on the result of getHasPlayedTime(), so that value
                            // must not be null here.
                            if (dataBean.getHasPlayedTime().equals("0")) {
                                ivMatchGif.setVisibility(View.INVISIBLE);
                            } else {
                                ivMatchGif.setVisibility(View.VISIBLE);
                            }
                            tvLiveType.setText(dataBean.playTime(1));
                            break;
                        case 2:
                            tvLiveType.setText("第一节 完");
                            ivMatchGif.setVisibility(View.INVISIBLE);
                            break;
                        case 4:
                            tvLiveType.setText("第二节 完");
                            ivMatchGif.setVisibility(View.INVISIBLE);
                            break;
                        case 6:
                            tvLiveType.setText("第三节 完");
                            ivMatchGif.setVisibility(View.INVISIBLE);
                            break;
                        case 8:
                            tvLiveType.setText("第四节 完");
                            ivMatchGif.setVisibility(View.INVISIBLE);
                            break;
                        case 11:
                            tvLiveType.setText("加时赛 完");
                            ivMatchGif.setVisibility(View.INVISIBLE);
                            break;
                        default:
                            ivMatchGif.setVisibility(View.INVISIBLE);
                            break;
                    }
                    break;
                case 2:
                    tvLiveType.setText("未");
                    //未开始，隐藏比分
                    llHomeScore.setVisibility(View.INVISIBLE);
                    llAwayScore.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    //已完成
                    tvLiveType.setText("完场");
                    // For finished matches the totals go to 666666 and cells 1 to 5 go to 999999.
                    // Near the end of initData the higher total is then darkened to 222222, and a
                    // tie leaves both totals at 666666.
                    tvHomeScore6.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    tvAwayScore6.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    tvHomeScore1.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    tvHomeScore2.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    tvHomeScore3.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    tvHomeScore4.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    tvHomeScore5.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    tvAwayScore1.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    tvAwayScore2.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    tvAwayScore3.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    tvAwayScore4.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    tvAwayScore5.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    break;
                default:
                    tvLiveType.setText(dataBean.exceptionDispaly());
                    break;
            }

            // A side counts as having overtime only when its raw btbScore has more than five
            // entries and element 5 is not "0". Example: ["110","25","27","24","26","8"] counts,
            // but the same list ending in "0", or any five-element list, does not. Overtime on
            // either side switches both rows to the shifted layout below.
            boolean homeOvertime = (dataBean.getHome()!=null && dataBean.getHome().getBtbScore()!=null && dataBean.getHome().getBtbScore().size()>5)? !"0".equals(dataBean.getHome().getBtbScore().get(5)) : false;
            boolean awayOvertime = (dataBean.getAway()!=null && dataBean.getAway().getBtbScore()!=null && dataBean.getAway().getBtbScore().size()>5)? !"0".equals(dataBean.getAway().getBtbScore().get(5)) : false;

            // quarter matters only when it equals 2, which marks the two columns after the second
            // period with a red x.
            int quarter = dataBean.getQuarter();//节数
            // homeScore and awayScore feed the difference and sum labels. They stay 0 when the
            // team or its score list is missing.
            int homeScore = 0;
            if(dataBean.getHome() != null ) {
                TeamBean team = dataBean.getHome();
                tvHomeName.setText(MethodBean.getTeamName(team, localSetBean));
                if(dataBean.getHome().getBtbScore() != null && dataBean.getHome().getBtbScore().size()>0){
                    // Element 0 of btbScore, the total, is parsed as an int for the difference and
                    // sum labels. This parse has no catch, so the value must be an integer string.
                    homeScore = Integer.parseInt(team.getBtbScore().get(0));
                    // Serializing to a JSON string and parsing it back produces a separate list,
                    // so the clear and the padding below leave the team's own btbScore untouched.
                    List<String> scoreList = JSON.parseArray(JSON.toJSONString(team.getBtbScore()), String.class);
                    if(scoreList != null){
                        // When getStatus() (no argument) equals 2, the list is cleared, and the
                        // padding below turns it into six "-" entries, so every cell shows a dash.
                        if(dataBean.getStatus() == 2){
                            scoreList.clear();
                        }
                        // Padding to six entries keeps every index from 0 to 5 valid for the
                        // switch. Example: ["58","30","28"] becomes ["58","30","28","-","-","-"].
                        // Lists longer than six are left as they are.
                        if(scoreList.size() < 6){
                            int d = 6 - scoreList.size();
                            for(int i = 0; i < d; i++){
                                scoreList.add("-");
                            }
                        }
                        // getStatusAll() decides how many period cells are filled, each from
                        // element 1 onward: values 1-2 fill cell 2, 3-4 fill cells 2-3, 5-6 fill
                        // cells 2-4, and 7-8 fill cells 2-5. Values 10 and 11 shift everything one
                        // cell left so that element 5 fits in cell 5, and 9 does the same only
                        // when either side has overtime. Cells not written keep the dash from
                        // setEntry, and other values write no period cell.
                        switch (dataBean.getStatusAll()){
                            case 1:
                            case 2:
                                tvHomeScore2.setText(scoreList.get(1));
                                break;
                            case 3:
                            case 4:
                                tvHomeScore2.setText(scoreList.get(1));
                                tvHomeScore3.setText(scoreList.get(2));
                                break;
                            case 5:
                            case 6:
                                tvHomeScore2.setText(scoreList.get(1));
                                tvHomeScore3.setText(scoreList.get(2));
                                tvHomeScore4.setText(scoreList.get(3));
                                break;
                            case 7:
                            case 8:
                                tvHomeScore2.setText(scoreList.get(1));
                                tvHomeScore3.setText(scoreList.get(2));
                                tvHomeScore4.setText(scoreList.get(3));
                                tvHomeScore5.setText(scoreList.get(4));
                                break;
                            case 9:
                                // Example without overtime: ["102","25","24","26","27","0"] leaves
                                // cell 1 empty and puts 25, 24, 26 and 27 in cells 2 to 5. With
                                // overtime, cell 1 takes element 1 and cell 5 takes element 5.
                                if(homeOvertime || awayOvertime){
                                    //有加时
                                    tvHomeScore1.setText(scoreList.get(1));
                                    tvHomeScore2.setText(scoreList.get(2));
                                    tvHomeScore3.setText(scoreList.get(3));
                                    tvHomeScore4.setText(scoreList.get(4));
                                    tvHomeScore5.setText(scoreList.get(5));
                                }else {
                                    tvHomeScore1.setText("");
                                    tvHomeScore2.setText(scoreList.get(1));
                                    tvHomeScore3.setText(scoreList.get(2));
                                    tvHomeScore4.setText(scoreList.get(3));
                                    tvHomeScore5.setText(scoreList.get(4));
                                }
                                break;
                            case 10:
                            case 11:
                                tvHomeScore1.setText(scoreList.get(1));
                                tvHomeScore2.setText(scoreList.get(2));
                                tvHomeScore3.setText(scoreList.get(3));
                                tvHomeScore4.setText(scoreList.get(4));
                                tvHomeScore5.setText(scoreList.get(5));
                                break;
                        }
                        // Status 4 from getStatus(1) skips the total cell and the homeTotal
                        // update, so cell 6 keeps its dash. Otherwise homeTotal is reset to 0 and
                        // then takes the parsed total. "-", an empty value or a non-integer string
                        // leave it at 0.
                        if(dataBean.getStatus(1) != 4) {
                            tvHomeScore6.setText(scoreList.get(0));
                            homeTotal = 0;
                            if (!TextUtils.isEmpty(scoreList.get(0)) && !scoreList.get(0).equals("-")) {
                                try {
                                    homeTotal = Integer.parseInt(scoreList.get(0));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        //只有两节时，用x标记后面的节次
                        if((quarter == 2) ){
                            // The x goes in the two cells after the second period: cells 4 and 5
                            // in the normal layout, or cells 3 and 4 when overtime shifts the
                            // periods one cell left. It is drawn in fb4b4b, which setEntry turns
                            // back to 666666 on the next bind.
                            if(homeOvertime || awayOvertime) {
                                tvHomeScore3.setText("x");
                                tvHomeScore3.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb4b4b));
                                tvHomeScore4.setText("x");
                                tvHomeScore4.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb4b4b));
                            }else{
                                tvHomeScore4.setText("x");
                                tvHomeScore4.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb4b4b));
                                tvHomeScore5.setText("x");
                                tvHomeScore5.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb4b4b));
                            }
                        }
                    }
                }else {
                    homeScore = 0;
                }

                // The rank appears in brackets, such as "[3]", only when a settings row exists,
                // ranks are switched on and the team has a rank. Otherwise the cell is cleared so
                // a recycled row shows no old rank.
                if(localSetBean != null && localSetBean.isTeamRank() && !TextUtils.isEmpty(team.getRank())) {
                    tvHomeRank.setText("["+team.getRank()+"]");
                }else {
                    tvHomeRank.setText("");
                }
            }
            // The away block repeats the home block step by step with the away views and
            // awayTotal. The overtime flags it uses are the shared ones computed from both teams.
            int awayScore = 0;
            if(dataBean.getAway() != null ) {
                TeamBean team = dataBean.getAway();
                tvAwayName.setText(MethodBean.getTeamName(team, localSetBean));
                if(team.getBtbScore() != null && team.getBtbScore().size()>0){
                    awayScore = Integer.parseInt(team.getBtbScore().get(0));
                    List<String> scoreList = JSON.parseArray(JSON.toJSONString(team.getBtbScore()), String.class);
                    if(scoreList != null){
                        if(dataBean.getStatus() == 2){
                            scoreList.clear();
                        }
                        if(scoreList.size() < 6){
                            int d = 6 - scoreList.size();
                            for(int i = 0; i < d; i++){
                                scoreList.add("-");
                            }
                        }
                        switch (dataBean.getStatusAll()){
                            case 1:
                            case 2:
                                tvAwayScore2.setText(scoreList.get(1));
                                break;
                            case 3:
                            case 4:
                                tvAwayScore2.setText(scoreList.get(1));
                                tvAwayScore3.setText(scoreList.get(2));
                                break;
                            case 5:
                            case 6:
                                tvAwayScore2.setText(scoreList.get(1));
                                tvAwayScore3.setText(scoreList.get(2));
                                tvAwayScore4.setText(scoreList.get(3));
                                break;
                            case 7:
                            case 8:
                                tvAwayScore2.setText(scoreList.get(1));
                                tvAwayScore3.setText(scoreList.get(2));
                                tvAwayScore4.setText(scoreList.get(3));
                                tvAwayScore5.setText(scoreList.get(4));
                                break;
                            case 9:
                                if(homeOvertime || awayOvertime){
                                    //有加时
                                    tvAwayScore1.setText(scoreList.get(1));
                                    tvAwayScore2.setText(scoreList.get(2));
                                    tvAwayScore3.setText(scoreList.get(3));
                                    tvAwayScore4.setText(scoreList.get(4));
                                    tvAwayScore5.setText(scoreList.get(5));
                                }else {
                                    tvAwayScore1.setText("");
                                    tvAwayScore2.setText(scoreList.get(1));
                                    tvAwayScore3.setText(scoreList.get(2));
                                    tvAwayScore4.setText(scoreList.get(3));
                                    tvAwayScore5.setText(scoreList.get(4));
                                }
                                break;
                            case 10:
                            case 11:
                                tvAwayScore1.setText(scoreList.get(1));
                                tvAwayScore2.setText(scoreList.get(2));
                                tvAwayScore3.setText(scoreList.get(3));
                                tvAwayScore4.setText(scoreList.get(4));
                                tvAwayScore5.setText(scoreList.get(5));
                                break;
                        }
                        if(dataBean.getStatus(1) != 4) {
                            tvAwayScore6.setText(scoreList.get(0));
                            awayTotal = 0;
                            if (!TextUtils.isEmpty(scoreList.get(0)) && !scoreList.get(0).equals("-")) {
                                try {
                                    awayTotal = Integer.parseInt(scoreList.get(0));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        //只有两节时，用x标记后面的节次
                        if((quarter == 2) ){
                            if(homeOvertime || awayOvertime) {
                                tvAwayScore3.setText("x");
                                tvAwayScore3.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb4b4b));
                                tvAwayScore4.setText("x");
                                tvAwayScore4.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb4b4b));
                            }else{
                                tvAwayScore4.setText("x");
                                tvAwayScore4.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb4b4b));
                                tvAwayScore5.setText("x");
                                tvAwayScore5.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb4b4b));
                            }
                        }
                    }
                }else {
                    awayScore = 0;
                }

                if(localSetBean != null && localSetBean.isTeamRank() && !TextUtils.isEmpty(team.getRank())) {
                    tvAwayRank.setText("["+team.getRank()+"]");
                }else {
                    tvAwayRank.setText("");
                }
            }
            //联赛信息
            GradientDrawable myGrad = new GradientDrawable();
            // The match-name badge is a rounded rectangle built fresh on each bind. Its fill
            // starts grey and is replaced by the match color when one is given.
            myGrad.setShape(GradientDrawable.RECTANGLE);
            myGrad.setCornerRadius(style.DP_3);
            //设置颜色
            myGrad.setColor(ContextCompat.getColor(mContext, R.color.color_666666));
            // The stored color is used without its leading #. Example: "ff6600" becomes "#ff6600".
            // A value that Color.parseColor rejects throws, the empty catch absorbs it, and the
            // grey fill stays.
            if(!TextUtils.isEmpty(dataBean.getColor())) {
                try {
                    myGrad.setColor(Color.parseColor("#"+dataBean.getColor()));
                } catch (Exception e) {
                }
            }
            String matchName = MethodBean.getMatchName(dataBean, localSetBean);
            // With no match name the badge background is removed as well, so no empty colored box
            // is drawn.
            if(TextUtils.isEmpty(matchName)) {
                tvMatchName.setText("");
                tvMatchName.setBackground(null);
            } else {
                tvMatchName.setText(matchName);
                tvMatchName.setBackground(myGrad);
            }

            // Only marked keys animate. getScoreThen() equal to 1 animates the home total, 2
            // animates the away total, and any other value animates nothing. Fill-after is off, so
            // the view returns to its normal size when the animation ends.
            if(!TextUtils.isEmpty(notifyKeys.get(dataBean.getKey()))) {
                //需要有动画
                Animation scaleAnim = AnimationUtils.loadAnimation(mContext, R.anim.scalebig);
                scaleAnim.setFillAfter(false);
                switch (dataBean.getScoreThen()) {
                    case 1:
                        tvHomeScore6.startAnimation(scaleAnim);
                        break;
                    case 2:
                        tvAwayScore6.startAnimation(scaleAnim);
                        break;
                }
                //延迟两秒删除一次
                if(mContext != null && mContext instanceof BaseActivity) {
                    // Cleanup runs 2000 ms later on the activity's handler: the key is removed and
                    // scoreThen is reset to 0, so later binds of this match do not animate again.
                    // The task reads the holder's dataBean when it runs, not when it was posted.
                    // If the context is not a BaseActivity, is destroyed or has no handler,
                    // nothing in this adapter removes the key, and every bind animates again.
                    BaseActivity activity = (BaseActivity) mContext;
                    if(!activity.isDestroyed() && activity.myHandler != null) {
                        activity.myHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notifyKeys.remove(dataBean.getKey());
                                dataBean.setScoreThen(0);
                            }
                        }, 2000);
                    }
                }
            }

            // The tag appears only when getHasIntelligence() is above 0. Its visibility is set on
            // both paths, so setEntry needs no reset for it.
            String typeStr = "";
            if(dataBean.getHasIntelligence() > 0) {
                typeStr = "情报";
            }
            if(!TextUtils.isEmpty(typeStr)) {
                tvTabType.setVisibility(View.VISIBLE);
                tvTabType.setText(typeStr);
            } else {
                tvTabType.setVisibility(View.GONE);
            }
            // llFangan is only ever made visible here. setEntry hides it before each bind, so a
            // null, empty or "0" count leaves it hidden.
            String tipsStr = dataBean.getTipsContCount();
            if(!TextUtils.isEmpty(tipsStr) && !tipsStr.equals("0")) {
                llFangan.setVisibility(View.VISIBLE);
                tvFanganNo.setText(tipsStr);
            }

            // The difference is home minus away and can be negative. Example: 88 and 95 give "分差 :
            // -7" and "总分 :183". For the "未" status, both labels are later replaced with dashes.
            tvFencha.setText("分差 : "+(homeScore - awayScore));
            tvSumScore.setText("总分 :"+(homeScore + awayScore));

            // Three odds objects feed three text views. The first and third count as usable when
            // home, away and the middle value are all non-empty and the middle value is not "-".
            // The second needs only home and away, with home not "-".
            LiveDetailDataBean.OddsListBean oddsBean = dataBean.getOddsInfo();
            LiveDetailDataBean.OddsListBean ouOddsBean = dataBean.getEuOddsInfo();
            LiveDetailDataBean.OddsListBean dxOddsBean = dataBean.getBallOddsInfo();
            boolean isYapan = oddsBean!=null && !TextUtils.isEmpty(oddsBean.getInstAway()) && !TextUtils.isEmpty(oddsBean.getInstHome()) && !TextUtils.isEmpty(oddsBean.getInstFlat()) && !oddsBean.getInstFlat().equals("-");
            boolean isOu = ouOddsBean!=null && !TextUtils.isEmpty(ouOddsBean.getInstAway()) && !TextUtils.isEmpty(ouOddsBean.getInstHome()) && !ouOddsBean.getInstHome().equals("-");
            boolean isDx = dxOddsBean!=null && !TextUtils.isEmpty(dxOddsBean.getInstAway()) && !TextUtils.isEmpty(dxOddsBean.getInstHome()) && !TextUtils.isEmpty(dxOddsBean.getInstFlat()) && !dxOddsBean.getInstFlat().equals("-");
            if(isYapan) {
                // The parts are joined with four spaces, so span offsets are computed on the
                // joined string. Example: "0.90", "受3.5" and "0.85" give a 20-character string in
                // which 受 sits at index 8 and is painted red, and the away part spans 16 to 20.
                // Home and away turn red when their rise-or-fall value is above 0, turn 2ac430
                // when it is below 0, and keep the default color at 0.
                String yapan = oddsBean.getInstHome()+"    "+oddsBean.getInstFlat()+"    "+oddsBean.getInstAway();
                SpannableStringBuilder spanTx = new SpannableStringBuilder(yapan);

                int start2 = yapan.indexOf("受");
                if(start2 != -1) {
                    spanTx.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color_fe0000)), start2, start2+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                if (oddsBean.getInstHomeRiseOrfall()>0) {
                    spanTx.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_fe0000)), 0, oddsBean.getInstHome().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else if(oddsBean.getInstHomeRiseOrfall()<0) {
                    spanTx.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_2ac430)), 0, oddsBean.getInstHome().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                if(oddsBean.getInstAwayRiseOrfall()>0) {
                    spanTx.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_fe0000)), yapan.length()-oddsBean.getInstAway().length(), yapan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else if(oddsBean.getInstAwayRiseOrfall()<0) {
                    spanTx.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_2ac430)), yapan.length()-oddsBean.getInstAway().length(), yapan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                tvYapan.setText(spanTx);
            }
            if(isOu) {
                // The parts are separated by an em space (U+2003), and only home and away are
                // shown for this odds type.
                tvOupei.setText(ouOddsBean.getInstHome()+"\u2003"+ouOddsBean.getInstAway());
            }
            if(isDx) {
                tvBigsmall.setText(dxOddsBean.getInstHome()+"\u2003"+dxOddsBean.getInstFlat()+"\u2003"+dxOddsBean.getInstAway());
            }
            // The odds panel needs a settings row with its pan-kou flag on and at least one usable
            // odds type. Text views for unusable types keep the empty text from setEntry.
            if(localSetBean != null && localSetBean.isPanKou() && (isYapan || isOu || isDx)) {
                llOdds.setVisibility(View.VISIBLE);
            } else {
                llOdds.setVisibility(View.GONE);
            }
            // Followed matches (getIsFav() equal to MatchBean.ATTENTION) get the filled icon and a
            // tinted card background. Both drawables are set on every bind, so recycled rows
            // switch back correctly.
            if(dataBean != null && dataBean.getIsFav() == MatchBean.ATTENTION){
                ivAttent.setImageResource(R.drawable.icon_flowed);
                itemView.findViewById(R.id.ll_basket).setBackgroundResource(R.drawable.bg_radius_fffef6);
            }else {
                ivAttent.setImageResource(R.drawable.icon_flow);
                itemView.findViewById(R.id.ll_basket).setBackgroundResource(R.drawable.bg_white_radius);
            }

            // Compares the adapter-wide totals, which were written above in this call when the
            // team had scores. With a tie, neither total changes color.
            if (dataBean.getStatus(1) == 3) {
                if (homeTotal > awayTotal) {
                    tvHomeScore6.setTextColor(ContextCompat.getColor(mContext, R.color.color_222222));
                } else if (homeTotal < awayTotal) {
                    tvAwayScore6.setTextColor(ContextCompat.getColor(mContext, R.color.color_222222));
                }
            }

            // Runs after the difference and sum were computed, so a not-started match always shows
            // dashes whatever its score lists held.
            if(dataBean.getStatus(1) == 2) {
                tvFencha.setText("分差 : -");
                tvSumScore.setText("总分 : -");
            }
            // The note row is hidden first and shown only when there is a settings row, remarks
            // are switched on and the note is non-empty.
            rlNoteLayout.setVisibility(View.GONE);
            if(localSetBean != null && localSetBean.isDisplayRemarks() && !TextUtils.isEmpty(dataBean.getNote())) {
                rlNoteLayout.setVisibility(View.VISIBLE);
                tvNote.setText(dataBean.getNote());
            }
            // When WxApplication.isOnline is false, this step runs last and hides the tag and the
            // tips block even if the steps above showed them.
            if(!WxApplication.isOnline) {
                tvTabType.setVisibility(View.GONE);
                llFangan.setVisibility(View.GONE);
            }
        }
        /**
         * Returns every view that initData may leave untouched to a blank state. Period cells go
         * to "-" (cell 1 stays empty, since only the shifted layout uses it), their colors to
         * 666666 and the totals to fe0000; texts are cleared, the icon removed, and the tips, odds
         * and note blocks hidden. Any new initData step that writes only in some branches needs a
         * matching reset here.
         */
        public void setEntry(){
            tvHomeScore1.setText("");
            tvHomeScore2.setText("-");
            tvHomeScore3.setText("-");
            tvHomeScore4.setText("-");
            tvHomeScore5.setText("-");
            tvHomeScore6.setText("-");

            tvHomeScore1.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            tvHomeScore2.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            tvHomeScore3.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            tvHomeScore4.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            tvHomeScore5.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));

            tvAwayScore1.setText("");
            tvAwayScore2.setText("-");
            tvAwayScore3.setText("-");
            tvAwayScore4.setText("-");
            tvAwayScore5.setText("-");
            tvAwayScore6.setText("-");

            tvAwayScore1.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            tvAwayScore2.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            tvAwayScore3.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            tvAwayScore4.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            tvAwayScore5.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));

            tvMatchName.setText("");
            tvMatchLiveTime.setText("");
            tvLiveType.setText("");
            tvHomeName.setText("");
            tvAwayName.setText("");
            tvFencha.setText("");
            tvSumScore.setText("");
            tvHomeRank.setText("");
            tvAwayRank.setText("");
            tvYapan.setText("");
            tvOupei.setText("");
            tvBigsmall.setText("");
            ivLiveType.setImageDrawable(null);

            llFangan.setVisibility(View.GONE);
            llOdds.setVisibility(View.GONE);
            rlNoteLayout.setVisibility(View.GONE);
            // Totals start red, and only the finished-match path in initData changes their color.
            tvHomeScore6.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
            tvAwayScore6.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
        }
    }

    /**
     * Compact row, with one total per side instead of period cells, the three odds types split
     * into separate home, middle and away views, and team names that narrow to make room for the
     * rank. Views are found and sized in the constructor, and setEntry and then initData run on
     * every bind.
     */
    private class IndexItemViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout llBasket;
        private LRTextView tvMatchName, tvMatchLiveTime, tvHomeName,
                tvAwayName,tvHomeRank,tvAwayRank;
        private LRTextView tvHomeScore,tvAwayScore;
        private LRTextView tvLiveType;
        private ImageView ivLiveType, ivAttent, ivMatchGif;
        private View rlAttent;
        private LRTextView tvOddsHome,tvOddsFlat,tvOddsAway,tvEuOddsHome,tvEuOddsFlat,tvEuOddsAway,tvBallOddsHome,tvBallOddsFlat,tvBallOddsAway;
        private LRTextView tvTabType,tvFangan,tvFanganNo;
        private View llFangan;
        private RelativeLayout rlNoteLayout;
        private LRTextView tvNote;
        /*用于回收用的数据源*/
        public MatchBean dataBean;

        /**
         * Sizes, margins and text sizes are set here once, and binds change only content, colors
         * and visibility. Rank views get a maximum width of DP_48, the same cap initData applies
         * when it measures rank text.
         */
        public IndexItemViewHolder(View itemview) {
            super(itemview);
            llBasket = (LinearLayout) itemview.findViewById(R.id.ll_basket);
            MethodBean.setLayoutMargin(llBasket, style.DP_6, style.DP_4, style.DP_6, 0);
            View topLayout = itemview.findViewById(R.id.ll_top);
            MethodBean.setLayoutSize(topLayout, 0, style.DP_28);
            topLayout.setPadding(style.DP_5, 0, 0, 0);
            tvLiveType = (LRTextView) itemview.findViewById(R.id.tvLiveType);
            ivMatchGif = (ImageView) itemview.findViewById(R.id.ivMatchGif);
            // As in the detailed row, the animated image is loaded once and each bind changes only
            // its visibility.
            Glide.with(mContext).load(R.drawable.match_miao).into(ivMatchGif);
            tvMatchName = (LRTextView) itemview.findViewById(R.id.tvMatchName);
            tvMatchName.setNoChanged(true);
            MethodBean.setLayoutSize(tvMatchName,style.DP_46, style.DP_15);
            MethodBean.setTextViewSize_18(tvMatchName);
            tvMatchLiveTime = (LRTextView) itemview.findViewById(R.id.tvMatchLiveTime);
            ivLiveType = (ImageView)itemview.findViewById(R.id.ivLiveType);
            MethodBean.setLayoutSize(ivLiveType, style.DP_13, style.DP_9);
            rlAttent = itemview.findViewById(R.id.rlAttent);
            rlAttent.setPadding(style.DP_6, 0, style.DP_5, 0);
            ivAttent = (ImageView) itemview.findViewById(R.id.ivAttent);
            MethodBean.setLayoutSize(ivAttent, style.DP_16, style.DP_16);

            MethodBean.setLayoutSize(itemview.findViewById(R.id.layoutCenter), 0, style.DP_63);
            MethodBean.setLayoutSize(itemview.findViewById(R.id.lineVCenter), style.DP_1, style.DP_6);
            tvHomeScore = (LRTextView) itemview.findViewById(R.id.tvHomeScore);
            MethodBean.setTextViewSize_28(tvHomeScore);
            tvAwayScore = (LRTextView) itemview.findViewById(R.id.tvAwayScore);
            MethodBean.setTextViewSize_28(tvAwayScore);
            tvHomeName = (LRTextView) itemview.findViewById(R.id.tvHomeName);
            tvHomeName.setNoChanged(true);
            MethodBean.setTextViewSize_28(tvHomeName);
            MethodBean.setMargin(tvHomeName, 0, 0, style.DP_3, 0);
            MethodBean.setMargin(itemview.findViewById(R.id.layoutHome), style.DP_7, 0, style.DP_7, 0);

            tvHomeRank = (LRTextView) itemview.findViewById(R.id.tvHomeRank);
            tvHomeRank.setMaxWidth(style.DP_48);
            MethodBean.setTextViewSize_18(tvHomeRank);
            MethodBean.setLayoutSize(itemview.findViewById(R.id.lineVCenter), style.DP_1, style.DP_6);
            tvAwayName = (LRTextView) itemview.findViewById(R.id.tvAwayName);
            tvAwayName.setNoChanged(true);
            MethodBean.setTextViewSize_28(tvAwayName);
            MethodBean.setMargin(tvAwayName, 0, 0, style.DP_3, 0);
            MethodBean.setMargin(itemview.findViewById(R.id.layoutAway), style.DP_7, 0, style.DP_7, 0);
            tvAwayRank = (LRTextView) itemview.findViewById(R.id.tvAwayRank);
            tvAwayRank.setMaxWidth(style.DP_48);
            MethodBean.setTextViewSize_18(tvAwayRank);

            MethodBean.setMargin(itemview.findViewById(R.id.layoutEuOdds), style.DP_40, style.DP_2, style.DP_13, style.DP_2);
            tvOddsHome = (LRTextView) itemview.findViewById(R.id.tvOddsHome);
            MethodBean.setTextViewSize_20(tvOddsHome);
            MethodBean.setLayoutSize(tvOddsHome, style.DP_31, 0);
            tvOddsFlat = (LRTextView) itemview.findViewById(R.id.tvOddsFlat);
            MethodBean.setTextViewSize_20(tvOddsFlat);
            tvOddsAway = (LRTextView) itemview.findViewById(R.id.tvOddsAway);
            MethodBean.setLayoutSize(tvOddsAway, style.DP_31, 0);
            MethodBean.setTextViewSize_20(tvOddsAway);
            tvEuOddsHome = (LRTextView) itemview.findViewById(R.id.tvEuOddsHome);
            MethodBean.setTextViewSize_20(tvEuOddsHome);
            MethodBean.setLayoutSize(tvEuOddsHome, style.DP_31, 0);
            tvEuOddsFlat = (LRTextView) itemview.findViewById(R.id.tvEuOddsFlat);
            MethodBean.setTextViewSize_20(tvEuOddsFlat);
            tvEuOddsAway = (LRTextView) itemview.findViewById(R.id.tvEuOddsAway);
            MethodBean.setTextViewSize_20(tvEuOddsAway);
            MethodBean.setLayoutSize(tvEuOddsAway, style.DP_31, 0);
            tvBallOddsHome = (LRTextView) itemview.findViewById(R.id.tvBallOddsHome);
            MethodBean.setTextViewSize_20(tvBallOddsHome);
            MethodBean.setLayoutSize(tvBallOddsHome, style.DP_31, 0);
            tvBallOddsFlat = (LRTextView) itemview.findViewById(R.id.tvBallOddsFlat);
            MethodBean.setTextViewSize_20(tvBallOddsFlat);
            tvBallOddsAway = (LRTextView) itemview.findViewById(R.id.tvBallOddsAway);
            MethodBean.setTextViewSize_20(tvBallOddsAway);
            MethodBean.setLayoutSize(tvBallOddsAway, style.DP_31, 0);
            MethodBean.setLayoutSize(itemview.findViewById(R.id.rlTabType),0, style.DP_12);
            tvTabType = (LRTextView) itemview.findViewById(R.id.tvTabType);
            MethodBean.setTextViewSize_16(tvTabType);
            MethodBean.setLayoutSize(tvTabType, style.DP_24, 0);
            MethodBean.setLayoutMargin(tvTabType, 0,0, style.DP_6,0);
            llFangan = itemview.findViewById(R.id.ll_fangan);
            MethodBean.setLayoutSize(llFangan, style.DP_41, 0);
            tvFangan = (LRTextView) itemview.findViewById(R.id.tv_fangan);
            MethodBean.setTextViewSize_16(tvFangan);
            tvFanganNo = (LRTextView) itemview.findViewById(R.id.tv_fangan_no);
            MethodBean.setTextViewSize_16(tvFanganNo);
            rlNoteLayout = (RelativeLayout) itemview.findViewById(R.id.rlNoteLayout);
            MethodBean.setLayoutSize(rlNoteLayout,0,style.DP_24);
            tvNote = (LRTextView) itemview.findViewById(R.id.tvNote);
            MethodBean.setTextViewSize_20(tvNote);
        }
        /**
         * Scores go back to "-" in 999999, labels and odds texts are cleared, and the tips and
         * note blocks are hidden. Odds colors and the tag's visibility are not reset here, because
         * initData sets them on every path that shows them.
         */
        public void setEntry() {
            tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            tvHomeScore.setText("-");
            tvAwayScore.setText("-");
            tvLiveType.setText("");
            tvMatchName.setText("");
            tvMatchLiveTime.setText("");
            ivLiveType.setImageDrawable(null);
            tvHomeScore.setText("-");
            tvAwayScore.setText("-");
            tvHomeName.setText("");
            tvHomeRank.setText("");
            tvAwayName.setText("");
            tvAwayRank.setText("");
            tvOddsHome.setText("");
            tvOddsFlat.setText("");
            tvOddsAway.setText("");
            tvEuOddsHome.setText("");
            tvEuOddsFlat.setText("");
            tvEuOddsAway.setText("");
            tvBallOddsHome.setText("");
            tvBallOddsFlat.setText("");
            tvBallOddsAway.setText("");
            llFangan.setVisibility(View.GONE);
            rlNoteLayout.setVisibility(View.GONE);
        }

        /**
         * Reads the settings row without a catch. A null result hides ranks and notes and passes
         * null to the MethodBean name helpers.
         */
        public void initData() {
            ScorePushSetingBean localSetBean = LitePal.where("sportType = ?", "1").findFirst(ScorePushSetingBean.class);
            // Here the whole item view takes the click, while the follow area keeps its own
            // listener. The position is read at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            // Uses the same tag and tips rules as the detailed row: the tag shows for a positive
            // getHasIntelligence(), and the tips block shows only for a count that is neither
            // empty nor "0".
            String typeStr = "";
            if(dataBean.getHasIntelligence() > 0) {
                typeStr = "情报";
            }
            if(!TextUtils.isEmpty(typeStr)) {
                tvTabType.setVisibility(View.VISIBLE);
                tvTabType.setText(typeStr);
            } else {
                tvTabType.setVisibility(View.GONE);
            }
            String tipsStr = dataBean.getTipsContCount();
            if(!TextUtils.isEmpty(tipsStr) && !tipsStr.equals("0")) {
                llFangan.setVisibility(View.VISIBLE);
                tvFanganNo.setText(tipsStr);
            }

            rlAttent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBean.sendYuyue(mContext, null);
                }
            });
            tvMatchLiveTime.setText(dataBean.getBeginTimeNoDate());
            //联赛信息
            GradientDrawable myGrad = new GradientDrawable();
            myGrad.setShape(GradientDrawable.RECTANGLE);
            myGrad.setCornerRadius(style.DP_3);
            //设置颜色
            myGrad.setColor(ContextCompat.getColor(mContext, R.color.color_666666));
            // Uses the same badge color rule as the detailed row: the stored hex text with "#"
            // prepended, or grey when it is missing or rejected by Color.parseColor.
            if(!TextUtils.isEmpty(dataBean.getColor())) {
                try {
                    myGrad.setColor(Color.parseColor("#"+dataBean.getColor()));
                } catch (Exception e) {
                }
            }

            ivLiveType.setVisibility(View.VISIBLE);
            switch (dataBean.getHaveLiveType()) {
                case 1:
                    //图文直播
                    ivLiveType.setImageResource(R.drawable.live_type_tuwen);
                    break;
                case 2:
                    //视频直播
                    ivLiveType.setImageResource(R.drawable.live_type_video);
                    break;
                case 3:
                    //动画直播
                    ivLiveType.setImageResource(R.drawable.live_anima);
                    break;
                case 4:
                    ivLiveType.setImageResource(R.drawable.live_type_video);
                    break;
                default:
                    ivLiveType.setVisibility(View.GONE);
                    break;
            }

            rlNoteLayout.setVisibility(View.GONE);
            if(localSetBean != null && localSetBean.isDisplayRemarks() && !TextUtils.isEmpty(dataBean.getNote())) {
                rlNoteLayout.setVisibility(View.VISIBLE);
                tvNote.setText(dataBean.getNote());
            }
            String matchName = MethodBean.getMatchName(dataBean, localSetBean);
            if(TextUtils.isEmpty(matchName)) {
                tvMatchName.setText("");
                tvMatchName.setBackground(null);
            } else {
                tvMatchName.setText(matchName);
                tvMatchName.setBackground(myGrad);
            }

            if(dataBean != null && dataBean.getIsFav() == MatchBean.ATTENTION){
                ivAttent.setImageResource(R.drawable.icon_flowed);
                itemView.findViewById(R.id.ll_basket).setBackgroundResource(R.drawable.bg_radius_fffef6);
            }else {
                ivAttent.setImageResource(R.drawable.icon_flow);
                itemView.findViewById(R.id.ll_basket).setBackgroundResource(R.drawable.bg_white_radius);
            }
            // With a rank shown, the name's maximum width is DP_140 minus the measured rank width.
            // That width is capped at DP_48, so the name always keeps at least DP_140 minus DP_48.
            // Example: rank text measuring 30 px leaves DP_140 minus 30 px for the name. Without a
            // rank, the name gets all of DP_140.
            if(dataBean.getHome() != null) {
                if(TextUtils.isEmpty(dataBean.getHome().getRank()) || localSetBean == null || !localSetBean.isTeamRank()) {
                    tvHomeRank.setText("");
                    tvHomeName.setMaxWidth(style.DP_140);
                } else {
                    int width = (int) tvHomeRank.getPaint().measureText("["+dataBean.getHome().getRank()+"]");
                    width = width > style.DP_48 ? style.DP_48 : width;
                    tvHomeRank.setText("["+dataBean.getHome().getRank()+"]");
                    tvHomeName.setMaxWidth(style.DP_140-width);
                }
                tvHomeName.setText(MethodBean.getTeamName(dataBean.getHome(), localSetBean));
            }
            if(dataBean.getAway() != null) {
                if(TextUtils.isEmpty(dataBean.getAway().getRank()) || localSetBean == null || !localSetBean.isTeamRank()) {
                    tvAwayRank.setText("");
                    tvAwayName.setMaxWidth(style.DP_140);
                } else {
                    int width = (int) tvAwayRank.getPaint().measureText("["+dataBean.getAway().getRank()+"]");
                    width = width > style.DP_48 ? style.DP_48 : width;
                    tvAwayRank.setText("["+dataBean.getAway().getRank()+"]");
                    tvAwayName.setMaxWidth(style.DP_140-width);
                }
                tvAwayName.setText(MethodBean.getTeamName(dataBean.getAway(), localSetBean));
            }
            // Each odds type shows when at least one of its three parts is non-empty, and a
            // missing part shows "-". Home and away are red when their rise-or-fall value is above
            // 0, 2ac430 below 0 and 666666 at 0. The middle value keeps its color except for its
            // first 受, which is painted red; in "受3.5", for example, index 0 turns red.
            if(dataBean.getOddsInfo() != null && (!TextUtils.isEmpty(dataBean.getOddsInfo().getInstHome()) || !TextUtils.isEmpty(dataBean.getOddsInfo().getInstFlat())
                    || !TextUtils.isEmpty(dataBean.getOddsInfo().getInstAway()))) {
                if (dataBean.getOddsInfo().getInstHomeRiseOrfall() > 0) {
                    tvOddsHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                } else if (dataBean.getOddsInfo().getInstHomeRiseOrfall() < 0) {
                    tvOddsHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_2ac430));
                } else {
                    tvOddsHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                }

                if (TextUtils.isEmpty(dataBean.getOddsInfo().getInstHome())) {
                    tvOddsHome.setText("-");
                } else {
                    tvOddsHome.setText(dataBean.getOddsInfo().getInstHome());
                }

                if (dataBean.getOddsInfo().getInstAwayRiseOrfall() > 0) {
                    tvOddsAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                } else if (dataBean.getOddsInfo().getInstAwayRiseOrfall() < 0) {
                    tvOddsAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_2ac430));
                } else {
                    tvOddsAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                }
                if (TextUtils.isEmpty(dataBean.getOddsInfo().getInstAway())) {
                    tvOddsAway.setText("-");
                } else {
                    tvOddsAway.setText(dataBean.getOddsInfo().getInstAway());
                }
                if (TextUtils.isEmpty(dataBean.getOddsInfo().getInstFlat())) {
                    tvOddsFlat.setText("-");
                } else {
                    // This local index shadows the adapter's index field within the block.
                    int index = dataBean.getOddsInfo().getInstFlat().indexOf("受");
                    SpannableStringBuilder spanTx = new SpannableStringBuilder(dataBean.getOddsInfo().getInstFlat());
                    if (index != -1) {
                        spanTx.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_fe0000)), index, index + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    tvOddsFlat.setText(spanTx);
                }
            }
            // The second odds type follows the same rules as the first, using the Eu views.
            if(dataBean.getEuOddsInfo() != null && (!TextUtils.isEmpty(dataBean.getEuOddsInfo().getInstHome()) || !TextUtils.isEmpty(dataBean.getEuOddsInfo().getInstFlat())
                    || !TextUtils.isEmpty(dataBean.getEuOddsInfo().getInstAway()))) {
                //欧赔
                if(dataBean.getEuOddsInfo().getInstHomeRiseOrfall() > 0) {
                    tvEuOddsHome.setTextColor(ContextCompat.getColor(mContext,R.color.color_fe0000));
                } else if(dataBean.getEuOddsInfo().getInstHomeRiseOrfall() < 0) {
                    tvEuOddsHome.setTextColor(ContextCompat.getColor(mContext,R.color.color_2ac430));
                } else {
                    tvEuOddsHome.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                }
                if(TextUtils.isEmpty(dataBean.getEuOddsInfo().getInstHome())) {
                    tvEuOddsHome.setText("-");
                } else {
                    tvEuOddsHome.setText(dataBean.getEuOddsInfo().getInstHome());
                }
                if(dataBean.getEuOddsInfo().getInstAwayRiseOrfall() > 0) {
                    tvEuOddsAway.setTextColor(ContextCompat.getColor(mContext,R.color.color_fe0000));
                } else if(dataBean.getEuOddsInfo().getInstAwayRiseOrfall() < 0) {
                    tvEuOddsAway.setTextColor(ContextCompat.getColor(mContext,R.color.color_2ac430));
                } else {
                    tvEuOddsAway.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                }
                if(TextUtils.isEmpty(dataBean.getEuOddsInfo().getInstAway())) {
                    tvEuOddsAway.setText("-");
                } else {
                    tvEuOddsAway.setText(dataBean.getEuOddsInfo().getInstAway());
                }
                if(TextUtils.isEmpty(dataBean.getEuOddsInfo().getInstFlat())) {
                    tvEuOddsFlat.setText("-");
                } else {
                    int index = dataBean.getEuOddsInfo().getInstFlat().indexOf("受");
                    SpannableStringBuilder spanTx = new SpannableStringBuilder(dataBean.getEuOddsInfo().getInstFlat());
                    if(index != -1) {
                        spanTx.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color_fe0000)), index, index+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    tvEuOddsFlat.setText(spanTx);
                }
            }

            // The third odds type follows the same rules, using the Ball views.
            if(dataBean.getBallOddsInfo() != null && (!TextUtils.isEmpty(dataBean.getBallOddsInfo().getInstHome()) || !TextUtils.isEmpty(dataBean.getBallOddsInfo().getInstFlat())
                    || !TextUtils.isEmpty(dataBean.getBallOddsInfo().getInstAway()))) {
                //大小
                if (dataBean.getBallOddsInfo().getInstHomeRiseOrfall() > 0) {
                    tvBallOddsHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                } else if (dataBean.getBallOddsInfo().getInstHomeRiseOrfall() < 0) {
                    tvBallOddsHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_2ac430));
                } else {
                    tvBallOddsHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                }
                if (TextUtils.isEmpty(dataBean.getBallOddsInfo().getInstHome())) {
                    tvBallOddsHome.setText("-");
                } else {
                    tvBallOddsHome.setText(dataBean.getBallOddsInfo().getInstHome());
                }
                if (dataBean.getBallOddsInfo().getInstAwayRiseOrfall() > 0) {
                    tvBallOddsAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                } else if (dataBean.getBallOddsInfo().getInstAwayRiseOrfall() < 0) {
                    tvBallOddsAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_2ac430));
                } else {
                    tvBallOddsAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                }
                if (TextUtils.isEmpty(dataBean.getBallOddsInfo().getInstAway())) {
                    tvBallOddsAway.setText("-");
                } else {
                    tvBallOddsAway.setText(dataBean.getBallOddsInfo().getInstAway());
                }
                if (TextUtils.isEmpty(dataBean.getBallOddsInfo().getInstFlat())) {
                    tvBallOddsFlat.setText("-");
                } else {
                    int index = dataBean.getBallOddsInfo().getInstFlat().indexOf("受");
                    SpannableStringBuilder spanTx = new SpannableStringBuilder(dataBean.getBallOddsInfo().getInstFlat());
                    if (index != -1) {
                        spanTx.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_fe0000)), index, index + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    tvBallOddsFlat.setText(spanTx);
                }
            }
            // Defaults before the status switch are a grey label and a hidden animated image. Case
            // 1 shows the same live labels as the detailed row with both totals in red. Case 2
            // sets only "未", leaving the dashes from setEntry. Case 3 shows the totals colored by
            // comparison, and other statuses show exceptionDispaly() with the scores left as
            // dashes.
            tvLiveType.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            ivMatchGif.setVisibility(View.INVISIBLE);
            switch (dataBean.getStatus(1)) {
                case 1:
                    tvLiveType.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                    switch (dataBean.getStatusAll()){
                        case 1:
                        case 3:
                        case 5:
                        case 7:
                        case 10:
                            if (dataBean.getHasPlayedTime().equals("0")) {
                                ivMatchGif.setVisibility(View.INVISIBLE);
                            } else {
                                ivMatchGif.setVisibility(View.VISIBLE);
                            }
                            tvLiveType.setText(dataBean.playTime(1));
                            break;
                        case 2:
                            tvLiveType.setText("第一节 完");
                            ivMatchGif.setVisibility(View.INVISIBLE);
                            break;
                        case 4:
                            tvLiveType.setText("第二节 完");
                            ivMatchGif.setVisibility(View.INVISIBLE);
                            break;
                        case 6:
                            tvLiveType.setText("第三节 完");
                            ivMatchGif.setVisibility(View.INVISIBLE);
                            break;
                        case 8:
                            tvLiveType.setText("第四节 完");
                            ivMatchGif.setVisibility(View.INVISIBLE);
                            break;
                        case 11:
                            tvLiveType.setText("加时赛 完");
                            ivMatchGif.setVisibility(View.INVISIBLE);
                            break;
                        default:
                            ivMatchGif.setVisibility(View.INVISIBLE);
                            break;
                    }
                    // Live totals come from getScore(), not from btbScore. A missing team or an
                    // empty score shows "0".
                    tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                    if(dataBean.getHome() != null && !TextUtils.isEmpty(dataBean.getHome().getScore())) {
                        tvHomeScore.setText(dataBean.getHome().getScore());
                    } else {
                        tvHomeScore.setText("0");
                    }
                    tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                    if(dataBean.getAway() != null && !TextUtils.isEmpty(dataBean.getAway().getScore())) {
                        tvAwayScore.setText(dataBean.getAway().getScore());
                    } else {
                        tvAwayScore.setText("0");
                    }
                    break;
                case 2:
                    tvLiveType.setText("未");
                    break;
                case 3:
                    tvLiveType.setText("完场");
                    // BigDecimal compares scores that may carry decimals, and an empty score
                    // counts as 0. Example: "101" against "99.5" gives a positive result, so home
                    // is drawn darker. A missing team counts as 0.
                    int retProgress2 = new BigDecimal(dataBean.getHome() == null || TextUtils.isEmpty(dataBean.getHome().getScore()) ?  "0" : dataBean.getHome().getScore()).compareTo(new BigDecimal(dataBean.getAway() == null || TextUtils.isEmpty(dataBean.getAway().getScore()) ?  "0" : dataBean.getAway().getScore()));
                    if (retProgress2 > 0) {
                        tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    } else if (retProgress2 < 0) {
                        tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                        tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    } else {
                        tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                        tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    }
                    // The displayed scores use the same fallback as the comparison above, so a
                    // missing value reads "0" and also counts as 0.
                    if (dataBean.getHome() == null || TextUtils.isEmpty(dataBean.getHome().getScore())) {
                        tvHomeScore.setText("0");
                    } else {
                        tvHomeScore.setText(dataBean.getHome().getScore());
                    }
                    if (dataBean.getAway() == null || TextUtils.isEmpty(dataBean.getAway().getScore())) {
                        tvAwayScore.setText("0");
                    } else {
                        tvAwayScore.setText(dataBean.getAway().getScore());
                    }
                    break;
                default:
                    tvLiveType.setText(dataBean.exceptionDispaly());
                    break;
            }
        }
    }

    /**
     * 适配器回调点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the clicked view and the adapter position read when the click happened, which
         * can be NO_POSITION (-1).
         */
        void onItemClick(View view, int position);
    }
}
