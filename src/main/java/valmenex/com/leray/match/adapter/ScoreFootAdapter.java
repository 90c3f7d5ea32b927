/*
 * Binds a list of football matches to RecyclerView rows in one of two layouts, chosen for every
 * row by reading the first stored ScorePushSetingBean whose sportType is "0"; when no record
 * exists, layout 0 is used. On each bind the adapter prefers the live copy that PushUtils holds
 * under the row's key over the list entry. The holder then clears its views with setEntry before
 * initData fills them from the match and the same settings record. Both holders share the
 * adapter's notifyKeys map: scoreKey marks a key, and a bind whose match also carries scoreThen 1
 * or 2 plays a 15-second animation on the home or away side, after which a delayed task unmarks
 * the key and resets scoreThen to 0. Row clicks go to the registered OnItemClickListener with the
 * adapter position read at click time, and the follow area calls the match's own sendYuyue.
 */
package valmenex.com.leray.match.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
 * 描述:足球比赛列表适配器
 */
public class ScoreFootAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, kept by reference exactly as passed to the constructor. getItemCount and every
     * bind read it directly, so a caller that changes it must notify the adapter before the next
     * layout pass.
     */
    private List<MatchBean> mList;
    /**
     * Used for inflation, colors, Glide loads and dp conversion. The goal animation casts it to
     * BaseActivity, so it must be a BaseActivity whenever a marked match with scoreThen 1 or 2 is
     * bound.
     */
    private Context mContext;
    private int index;
    /**
     * Null until setOnItemClickListener is called. Both holders check for null on click, so taps
     * before registration are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Match keys whose score change should be highlighted. The stored value is only a marker:
     * holders test TextUtils.isEmpty(notifyKeys.get(key)), so an absent key (get returns null)
     * means no highlight. An entry stays until the 15-second task of a bound holder removes it.
     */
    private HashMap<String, String> notifyKeys = new HashMap<String, String>();
    /**
     * Read only by ItemViewHolder.initData during a bind. The value is stored without rebinding
     * anything.
     */
    private int selectIndex = 0;

    // 条目点击回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; passing null turns row clicks back into no-ops.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Marks a match key for the goal highlight. Null or empty keys are ignored, and marking the
     * same key twice still leaves one entry. The mark alone changes nothing on screen: the row
     * must also be rebound while its match has scoreThen 1 or 2.
     */
    public void scoreKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            notifyKeys.put(key, "11");
        }
    }

    /**
     * Shared StyleNumbers instance. Its DP_ fields supply every pixel size, margin and padding
     * that the holders set in code.
     */
    protected StyleNumbers style = StyleNumbers.getInstance();

    /**
     * Stores the value without notifying the adapter, so rows see it only when they are next
     * bound.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Keeps the list, context and index as given. The list is not copied, and nothing is bound
     * until RecyclerView asks.
     */
    public ScoreFootAdapter(List<MatchBean> mlist, Context mContext, int index) {
        this.mList = mlist;
        this.mContext = mContext;
        this.index = index;

    }

    /**
     * Ignores position. Every call runs a LitePal query for the first settings row with sportType
     * "0" and returns 0 when there is none, otherwise that row's stored layout type. All rows
     * therefore share one view type at any moment. The query also runs once more per bind, because
     * onBindViewHolder calls this method.
     */
    @Override
    public int getItemViewType(int position) {
        ScorePushSetingBean bean = LitePal.where("sportType = ?", "0").findFirst(ScorePushSetingBean.class);
        return bean == null ? 0 : bean.getSoreLayoutType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the compact layout into ItemViewHolder. Any other value, not only 1,
        // inflates the index layout into IndexItemViewHolder.
        if (viewType == 0) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.scorelist_footitem, parent, false);
            itemHolder = new ItemViewHolder(v);
            return itemHolder;
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.scorelist_footitem_index, parent, false);
            IndexItemViewHolder itemViewHolder = new IndexItemViewHolder(v);
            return itemViewHolder;
        }
    }

    private ItemViewHolder itemHolder;

    /**
     * Re-reads the view type instead of checking the holder's class, then casts the holder to
     * match. Both layouts choose the data source the same way and call setEntry before initData.
     * That order matters because initData sets some views only in some branches, such as the card
     * counts, the tips box and the corner text, and relies on the reset for the rest.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {//样式一
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // A match that PushUtils holds under the same key replaces the list entry, so live
            // pushed updates show without touching mList. With no pushed copy, the list entry
            // itself is bound.
            if (PushUtils.I().getMatch(mList.get(position).getKey()) != null) {
                itemViewHolder.dataBean = PushUtils.I().getMatch(mList.get(position).getKey());
            } else {
                itemViewHolder.dataBean = mList.get(position);
            }
            itemViewHolder.setEntry();
            itemViewHolder.initData();
        } else {                   //样式二
            // The index layout uses the same choice of data source and the same reset-then-fill
            // order.
            IndexItemViewHolder itemViewHolder = (IndexItemViewHolder) holder;
            if (PushUtils.I().getMatch(mList.get(position).getKey()) != null) {
                itemViewHolder.dataBean = PushUtils.I().getMatch(mList.get(position).getKey());
            } else {
                itemViewHolder.dataBean = mList.get(position);
            }
            itemViewHolder.setEntry();
            itemViewHolder.initData();
        }
    }

    @Override
    public int getItemCount() {
        // Counts list entries only; pushed matches from PushUtils never add rows.
        return mList.size();
    }

    /**
     * Holder for any non-zero layout type. It has separate home and away score views, and three
     * odds markets each shown as separate home, flat and away cells. Unlike ItemViewHolder, it
     * shows odds without checking the isPanKou setting, and it grows its center block when a team
     * name does not fit its width limit.
     */
    private class IndexItemViewHolder extends RecyclerView.ViewHolder {
        public MatchBean dataBean;
        private LinearLayout rlscoreFootItem;
        private LRTextView tvHalfScore, tvJiaoqiu;
        private ImageView ivJiaoqiu;     //角球
        private LRTextView tvLiveTime, tvMatchName;    //开赛时间
        private ImageView ivMatchGif;    //动态图
        private LRTextView tvHomeYellowCard, tvHomeRedCard, tvAwayYellowCard, tvAwayRedCard;
        private LRTextView tvMatchStartTime;
        private ImageView ivMatchType;
        private View rlAttent;
        private ImageView ivAttentMatch;
        private LRTextView tvTabType;
        private View llFangan;
        private LRTextView tvFangan, tvFanganNo;
        private View llCenter;

        private ImageView ivHomeScoreGround, ivAwayScoreGround;
        private LRTextView tvHomeScore, tvAwayScore;
        private LRTextView tvHomeName, tvHomeRank;
        private LRTextView tvAwayName, tvAwayRank;
        private LRTextView tvOddsHome, tvOddsFlat, tvOddsAway, tvEuOddsHome, tvEuOddsFlat, tvEuOddsAway, tvBallOddsHome, tvBallOddsFlat, tvBallOddsAway;
        private LRTextView tvRemarks;
        private View lineBottom;

        /**
         * Looks up every view once and applies the style sizes, margins, paddings and text sizes.
         * None of this depends on the match, so binds never redo it.
         */
        public IndexItemViewHolder(View itemView) {
            super(itemView);
            rlscoreFootItem = (LinearLayout) itemView.findViewById(R.id.rlscoreFootItem);
            MethodBean.setLayoutMargin(rlscoreFootItem, style.DP_6, style.DP_4, style.DP_6, 0);
            View topLayout = itemView.findViewById(R.id.topLayout);
            MethodBean.setLayoutSize(topLayout, 0, style.DP_28);
            topLayout.setPadding(style.DP_5, 0, 0, 0);
            tvHalfScore = (LRTextView) itemView.findViewById(R.id.tvHalfScore);
            tvJiaoqiu = (LRTextView) itemView.findViewById(R.id.tvJiaoqiu);
            MethodBean.setTextViewSize_16(tvJiaoqiu);
            tvJiaoqiu.setPadding(0, 0, 0, style.DP_0_5);
            ivJiaoqiu = (ImageView) itemView.findViewById(R.id.ivJiaoqiu);
            MethodBean.setLayoutSize(ivJiaoqiu, style.DP_7, style.DP_7);
            tvLiveTime = (LRTextView) itemView.findViewById(R.id.tvLiveTime);
            MethodBean.setTextViewSize_18(tvLiveTime);
            ivMatchGif = (ImageView) itemView.findViewById(R.id.ivMatchGif);
            tvMatchName = (LRTextView) itemView.findViewById(R.id.tvMatchName);
            tvMatchName.setNoChanged(true);
            tvHomeYellowCard = (LRTextView) itemView.findViewById(R.id.tvHomeYellowCard);
            MethodBean.setTextViewSize_18(tvHomeYellowCard);
            tvHomeYellowCard.setPadding(style.DP_0_5, -style.DP_1, style.DP_0_5, 0);
            tvHomeRedCard = (LRTextView) itemView.findViewById(R.id.tvHomeRedCard);
            MethodBean.setTextViewSize_18(tvHomeRedCard);
            tvHomeRedCard.setPadding(style.DP_0_5, -style.DP_1, style.DP_0_5, 0);
            tvAwayYellowCard = (LRTextView) itemView.findViewById(R.id.tvAwayYellowCard);
            MethodBean.setTextViewSize_18(tvAwayYellowCard);
            tvAwayYellowCard.setPadding(style.DP_0_5, -style.DP_1, style.DP_0_5, 0);
            tvAwayRedCard = (LRTextView) itemView.findViewById(R.id.tvAwayRedCard);
            MethodBean.setTextViewSize_18(tvAwayRedCard);
            tvAwayRedCard.setPadding(style.DP_0_5, -style.DP_1, style.DP_0_5, 0);
            //联赛名背景高度
            MethodBean.setLayoutSize(tvMatchName, style.DP_46, style.DP_15);
            MethodBean.setTextViewSize_18(tvMatchName);
            tvMatchStartTime = (LRTextView) itemView.findViewById(R.id.tvMatchStartTime);
            MethodBean.setTextViewSize_18(tvMatchStartTime);
            ivMatchType = (ImageView) itemView.findViewById(R.id.ivMatchType);
            MethodBean.setLayoutSize(ivMatchType, style.DP_13, style.DP_9);
            rlAttent = itemView.findViewById(R.id.rlAttent);
            rlAttent.setPadding(style.DP_6, 0, style.DP_5, 0);
            ivAttentMatch = (ImageView) itemView.findViewById(R.id.ivAttentMatch);
            //关注按钮图片高度
            MethodBean.setLayoutSize(ivAttentMatch, style.DP_16, style.DP_16);
            // topLayout is reused as a scratch reference for several containers that only need
            // sizing here.
            topLayout = itemView.findViewById(R.id.rlTabType);
            MethodBean.setLayoutSize(topLayout, 0, style.DP_12);
            tvTabType = (LRTextView) itemView.findViewById(R.id.tvTabType);
            //标签文字大小
            MethodBean.setTextViewSize_16(tvTabType);
            MethodBean.setLayoutSize(tvTabType, style.DP_24, 0);
            MethodBean.setLayoutMargin(tvTabType, 0, 0, style.DP_6, 0);
            llFangan = itemView.findViewById(R.id.ll_fangan);
            MethodBean.setLayoutSize(llFangan, style.DP_41, 0);
            tvFangan = (LRTextView) itemView.findViewById(R.id.tv_fangan);
            MethodBean.setTextViewSize_16(tvFangan);
            tvFanganNo = (LRTextView) itemView.findViewById(R.id.tv_fangan_no);
            MethodBean.setTextViewSize_16(tvFanganNo);

            llCenter = itemView.findViewById(R.id.layoutCenter);
            MethodBean.setLayoutSize(llCenter, 0, style.DP_63);
            // Both score highlight images are stretched with FIT_XY. Their drawables must be
            // AnimationDrawable instances, because the goal highlight casts getDrawable() to that
            // type.
            ivHomeScoreGround = (ImageView) itemView.findViewById(R.id.ivHomeScoreGround);
            ivHomeScoreGround.setScaleType(ImageView.ScaleType.FIT_XY);
            ivAwayScoreGround = (ImageView) itemView.findViewById(R.id.ivAwayScoreGround);
            ivAwayScoreGround.setScaleType(ImageView.ScaleType.FIT_XY);
            tvHomeScore = (LRTextView) itemView.findViewById(R.id.tvHomeScore);
            MethodBean.setTextViewSize_28(tvHomeScore);
            tvAwayScore = (LRTextView) itemView.findViewById(R.id.tvAwayScore);
            MethodBean.setTextViewSize_28(tvAwayScore);
            tvHomeName = (LRTextView) itemView.findViewById(R.id.tvHomeName);
            tvHomeName.setNoChanged(true);
            MethodBean.setTextViewSize_28(tvHomeName);
            MethodBean.setMargin(tvHomeName, 0, 0, style.DP_3, 0);
            MethodBean.setMargin(itemView.findViewById(R.id.layoutHome), style.DP_7, style.DP_7, style.DP_7, 0);
            tvHomeRank = (LRTextView) itemView.findViewById(R.id.tvHomeRank);
            MethodBean.setTextViewSize_18(tvHomeRank);
            tvAwayName = (LRTextView) itemView.findViewById(R.id.tvAwayName);
            tvAwayName.setNoChanged(true);
            MethodBean.setTextViewSize_28(tvAwayName);
            MethodBean.setMargin(tvAwayName, 0, 0, style.DP_3, 0);
            MethodBean.setMargin(itemView.findViewById(R.id.layoutAway), style.DP_7, 0, style.DP_7, style.DP_7);
            tvAwayRank = (LRTextView) itemView.findViewById(R.id.tvAwayRank);
            MethodBean.setTextViewSize_18(tvAwayRank);
            // Home and away odds cells of each market get the fixed DP_31 width; the flat cells
            // keep their layout width.
            MethodBean.setMargin(itemView.findViewById(R.id.layoutEuOdds), style.DP_40, style.DP_2, style.DP_13, style.DP_2);

            tvOddsHome = (LRTextView) itemView.findViewById(R.id.tvOddsHome);
            MethodBean.setTextViewSize_20(tvOddsHome);
            MethodBean.setLayoutSize(tvOddsHome, style.DP_31, 0);
            tvOddsFlat = (LRTextView) itemView.findViewById(R.id.tvOddsFlat);
            MethodBean.setTextViewSize_20(tvOddsFlat);
            tvOddsAway = (LRTextView) itemView.findViewById(R.id.tvOddsAway);
            MethodBean.setLayoutSize(tvOddsAway, style.DP_31, 0);
            MethodBean.setTextViewSize_20(tvOddsAway);

            tvEuOddsHome = (LRTextView) itemView.findViewById(R.id.tvEuOddsHome);
            MethodBean.setTextViewSize_20(tvEuOddsHome);
            MethodBean.setLayoutSize(tvEuOddsHome, style.DP_31, 0);
            tvEuOddsFlat = (LRTextView) itemView.findViewById(R.id.tvEuOddsFlat);
            MethodBean.setTextViewSize_20(tvEuOddsFlat);
            tvEuOddsAway = (LRTextView) itemView.findViewById(R.id.tvEuOddsAway);
            MethodBean.setTextViewSize_20(tvEuOddsAway);
            MethodBean.setLayoutSize(tvEuOddsAway, style.DP_31, 0);

            tvBallOddsHome = (LRTextView) itemView.findViewById(R.id.tvBallOddsHome);
            MethodBean.setTextViewSize_20(tvBallOddsHome);
            MethodBean.setLayoutSize(tvBallOddsHome, style.DP_31, 0);
            tvBallOddsFlat = (LRTextView) itemView.findViewById(R.id.tvBallOddsFlat);
            MethodBean.setTextViewSize_20(tvBallOddsFlat);
            tvBallOddsAway = (LRTextView) itemView.findViewById(R.id.tvBallOddsAway);
            MethodBean.setTextViewSize_20(tvBallOddsAway);
            MethodBean.setLayoutSize(tvBallOddsAway, style.DP_31, 0);

            tvRemarks = (LRTextView) itemView.findViewById(R.id.tvRemarks);
            MethodBean.setTextViewSize_20(tvRemarks);
            MethodBean.setLayoutSize(tvRemarks, 0, style.DP_24);
            lineBottom = itemView.findViewById(R.id.line_bottom);
            topLayout = itemView.findViewById(R.id.ll_mid);
            MethodBean.setLayoutSize(topLayout, style.DP_56, 0);
        }

        /**
         * Fills the row from dataBean and the stored settings. It assumes setEntry has just reset
         * the views and that dataBean is set. The steps run in order: listeners, remarks, names
         * and ranks, follow state, cards, tags, league chip, the three odds markets, live icon,
         * status, goal highlight, and the width budget last. The width budget must come last
         * because it measures the rank and name text and reads card visibility, which the earlier
         * steps set.
         */
        public void initData() {
            // 动画图片加载
            Glide.with(mContext).load(R.drawable.match_miao).into(ivMatchGif);
            // A new listener is set on each bind. The position is read when the row is tapped, so
            // it stays correct after rows move without a rebind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            // Settings are queried again for each bind. The checks below that test bean != null
            // treat a missing record as the option being off.
            ScorePushSetingBean bean = LitePal.where("sportType = ?", "0").findFirst(ScorePushSetingBean.class);
            // The remarks text and its divider show only when the match has a note and the remarks
            // setting is on. Otherwise both are GONE, so the row gets shorter.
            if (!TextUtils.isEmpty(dataBean.getNote()) && bean.isDisplayRemarks()) {
                tvRemarks.setText(dataBean.getNote());
                tvRemarks.setVisibility(View.VISIBLE);
                lineBottom.setVisibility(View.VISIBLE);
            } else {
                tvRemarks.setVisibility(View.GONE);
                lineBottom.setVisibility(View.GONE);
            }
            // Either team may be null; every later use of home or away is guarded by these flags.
            boolean isHomeLog = dataBean.getHome() == null ? false : true;
            boolean isAwayLog = dataBean.getAway() == null ? false : true;

            TeamBean home = null, away = null;
            if (isHomeLog) {
                home = dataBean.getHome();
                // The rank shows in brackets only when the team has one and the rank setting is
                // on; for example, rank "5" becomes "[5]". Otherwise it is cleared, so the width
                // budget below measures an empty string.
                if (!TextUtils.isEmpty(home.getRank()) && bean != null && bean.isTeamRank()) {
                    tvHomeRank.setText("[" + home.getRank() + "]");
                } else {
                    tvHomeRank.setText("");
                }
                // The displayed name comes from MethodBean.getTeamName, which receives the
                // settings record as well as the team.
                tvHomeName.setText(MethodBean.getTeamName(home, bean));
            }
            if (isAwayLog) {
                away = dataBean.getAway();
                if (!TextUtils.isEmpty(away.getRank()) && bean != null && bean.isTeamRank()) {
                    tvAwayRank.setText("[" + away.getRank() + "]");
                } else {
                    tvAwayRank.setText("");
                }
                tvAwayName.setText(MethodBean.getTeamName(away, bean));
            }
            // The follow area passes the context to the match's own sendYuyue; nothing here waits
            // for or reads a result.
            rlAttent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBean.sendYuyue(mContext, null);
                }
            });

            tvMatchStartTime.setText(dataBean.getBeginTimeNoDate());
            // Both branches set the icon and the card background, so a recycled row never keeps
            // the previous match's follow styling.
            if (dataBean != null && dataBean.getIsFav() == MatchBean.ATTENTION) {
                ivAttentMatch.setImageResource(R.drawable.icon_flowed);
                itemView.findViewById(R.id.rlscoreFootItem).setBackgroundResource(R.drawable.bg_radius_fffef6);
            } else {
                ivAttentMatch.setImageResource(R.drawable.icon_flow);
                itemView.findViewById(R.id.rlscoreFootItem).setBackgroundResource(R.drawable.bg_white_radius);
            }
            // Card counts are made visible only when the show-card setting is on and the count is
            // not "0". setEntry left all four GONE, so zero counts stay hidden. The corner icon
            // follows the same setting, and the corner text is cleared when the setting is off.
            if (bean != null && bean.isShowCard()) {
                if (isHomeLog && !home.getRed().equals("0")) {
                    tvHomeRedCard.setVisibility(View.VISIBLE);
                    tvHomeRedCard.setText(home.getRed());

                }
                if (isHomeLog && !home.getYellow().equals("0")) {
                    tvHomeYellowCard.setVisibility(View.VISIBLE);
                    tvHomeYellowCard.setText(home.getYellow());
                }
                if (isAwayLog && !away.getRed().equals("0")) {
                    tvAwayRedCard.setVisibility(View.VISIBLE);
                    tvAwayRedCard.setText(away.getRed());
                }
                if (isAwayLog && !away.getYellow().equals("0")) {
                    tvAwayYellowCard.setVisibility(View.VISIBLE);
                    tvAwayYellowCard.setText(away.getYellow());
                }
                ivJiaoqiu.setVisibility(View.VISIBLE);
            } else {
                tvHomeRedCard.setVisibility(View.GONE);
                tvHomeYellowCard.setVisibility(View.GONE);
                tvAwayRedCard.setVisibility(View.GONE);
                tvAwayYellowCard.setVisibility(View.GONE);
                tvJiaoqiu.setText("");
                ivJiaoqiu.setVisibility(View.INVISIBLE);
            }
            // The tag appears only when the match reports intelligence above zero. INVISIBLE
            // rather than GONE keeps the tag's space in the row.
            String tabText = dataBean.getHasIntelligence() > 0 ? "情报" : null;

            if (!TextUtils.isEmpty(tabText)) {
                tvTabType.setVisibility(View.VISIBLE);
                tvTabType.setText(tabText);
            } else {
                tvTabType.setVisibility(View.INVISIBLE);
            }
            // The tips box is only ever turned on here. setEntry made it GONE, so a missing, empty
            // or "0" count leaves it hidden.
            String number = dataBean.getTipsContCount();
            if (!TextUtils.isEmpty(number) && !number.equals("0")) {
                llFangan.setVisibility(View.VISIBLE);
                tvFanganNo.setText(number);
            }
            // 显示数据处理
            GradientDrawable drawable = new GradientDrawable();//创建drawable
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(style.DP_3);
            drawable.setColor(ContextCompat.getColor(mContext, R.color.color_666666));
            if (!TextUtils.isEmpty(dataBean.getColor())) {
                try {
                    drawable.setColor(Color.parseColor("#" + dataBean.getColor()));
                } catch (Exception e) {
                }
            }
            String matchNameStr = MethodBean.getMatchName(dataBean, bean);
            // An empty league name also drops the background, so no empty colored chip is drawn.
            if (TextUtils.isEmpty(matchNameStr)) {
                tvMatchName.setText("");
                tvMatchName.setBackground(null);
            } else {
                tvMatchName.setText(matchNameStr);
                tvMatchName.setBackground(drawable);
            }
            // First market, from getOddsInfo. It is filled when the object exists and at least one
            // of its three values is non-empty. Each missing value prints "-". Each side value is
            // colored by its rise-or-fall flag: red above 0, green below 0, grey at 0. If the
            // object is absent or all three values are empty, the cells keep the empty text from
            // setEntry and whatever text color they last had.
            if (null != dataBean.getOddsInfo() && (!TextUtils.isEmpty(dataBean.getOddsInfo().getInstHome()) || !TextUtils.isEmpty(dataBean.getOddsInfo().getInstFlat()) || !TextUtils.isEmpty(dataBean.getOddsInfo().getInstAway()))) {
                if (dataBean.getOddsInfo().getInstHomeRiseOrfall() > 0) {
                    tvOddsHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                } else if (dataBean.getOddsInfo().getInstHomeRiseOrfall() < 0) {
                    tvOddsHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_2ac430));
                } else {
                    tvOddsHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                }
                // A single missing value prints "-". This differs from the blank that setEntry
                // leaves when the whole market is skipped.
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
                    // Only the first "受" in the flat value is colored red, and the span is one
                    // character wide. A value starting with "受" gets a span from 0 to 1; a value
                    // without it is shown uncolored.
                    int isShouCode = dataBean.getOddsInfo().getInstFlat().indexOf("受");
                    SpannableStringBuilder messageHome = new SpannableStringBuilder(dataBean.getOddsInfo().getInstFlat());
                    if (isShouCode != -1) {
                        messageHome.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_fe0000)), isShouCode, isShouCode + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    tvOddsFlat.setText(messageHome);
                }
            }
            // Second market, from getEuOddsInfo, filled by the same rules as the first: "-" for
            // missing values, red, green or grey by flag, and the first "受" in the flat value
            // colored red.
            if (null != dataBean.getEuOddsInfo() && (!TextUtils.isEmpty(dataBean.getEuOddsInfo().getInstHome()) || !TextUtils.isEmpty(dataBean.getEuOddsInfo().getInstFlat()) || !TextUtils.isEmpty(dataBean.getEuOddsInfo().getInstAway()))) {
                if (dataBean.getEuOddsInfo().getInstHomeRiseOrfall() > 0) {
                    tvEuOddsHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                } else if (dataBean.getEuOddsInfo().getInstHomeRiseOrfall() < 0) {
                    tvEuOddsHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_2ac430));
                } else {
                    tvEuOddsHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                }
                if (TextUtils.isEmpty(dataBean.getEuOddsInfo().getInstHome())) {
                    tvEuOddsHome.setText("-");
                } else {
                    tvEuOddsHome.setText(dataBean.getEuOddsInfo().getInstHome());
                }
                if (dataBean.getEuOddsInfo().getInstAwayRiseOrfall() > 0) {
                    tvEuOddsAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                } else if (dataBean.getEuOddsInfo().getInstAwayRiseOrfall() < 0) {
                    tvEuOddsAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_2ac430));
                } else {
                    tvEuOddsAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                }
                if (TextUtils.isEmpty(dataBean.getEuOddsInfo().getInstAway())) {
                    tvEuOddsAway.setText("-");
                } else {
                    tvEuOddsAway.setText(dataBean.getEuOddsInfo().getInstAway());
                }
                if (TextUtils.isEmpty(dataBean.getEuOddsInfo().getInstFlat())) {
                    tvEuOddsFlat.setText("-");
                } else {
                    int isShouCode = dataBean.getEuOddsInfo().getInstFlat().indexOf("受");
                    SpannableStringBuilder messageHome = new SpannableStringBuilder(dataBean.getEuOddsInfo().getInstFlat());
                    if (isShouCode != -1) {
                        messageHome.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_fe0000)), isShouCode, isShouCode + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    tvEuOddsFlat.setText(messageHome);
                }
            }
            // Third market, from getBallOddsInfo, filled by the same rules as the first two.
            if (null != dataBean.getBallOddsInfo() && (!TextUtils.isEmpty(dataBean.getBallOddsInfo().getInstHome()) || !TextUtils.isEmpty(dataBean.getBallOddsInfo().getInstFlat()) || !TextUtils.isEmpty(dataBean.getBallOddsInfo().getInstAway()))) {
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
                    int isShouCode = dataBean.getBallOddsInfo().getInstFlat().indexOf("受");
                    SpannableStringBuilder messageHome = new SpannableStringBuilder(dataBean.getBallOddsInfo().getInstFlat());
                    if (isShouCode != -1) {
                        messageHome.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_fe0000)), isShouCode, isShouCode + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    tvBallOddsFlat.setText(messageHome);
                }
            }
            // 直播类型
            switch (dataBean.getHaveLiveType()) {
                // Live types 1, 2, 3 and 4 each set an icon, with 2 and 4 sharing the video icon.
                // Any other value clears the image, so a recycled row shows no stale icon.
                case 1: // 图文
                    ivMatchType.setImageResource(R.drawable.live_type_tuwen);
                    break;
                case 2: // 视频
                    ivMatchType.setImageResource(R.drawable.live_type_video);
                    break;
                case 3: // 动画
                    ivMatchType.setImageResource(R.drawable.live_anima);
                    break;
                case 4: // 视频
                    ivMatchType.setImageResource(R.drawable.live_type_video);
                    break;
                default:
                    ivMatchType.setImageDrawable(null);
                    break;
            }

            // 比赛 动画
            ivMatchGif.setVisibility(View.INVISIBLE);
            // Defaults before the status switch: ball hidden and time grey. Only the status 1
            // branch below changes them.
            tvLiveTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));

            // Branches on getStatus(0). Value 1 shows the running time and scores. Value 2 shows
            // "未" with placeholders. Value 3 shows "完场" with the final scores. Any other value
            // shows the text from exceptionDispaly.
            switch (dataBean.getStatus(0)) {
                case 1:
                    // The if/else just below sets the ball again in both of its branches: hidden
                    // for statusAll 2, 7, 8 and 9, and visible for every other value.
                    switch (dataBean.getStatusAll()) {
                        case 1:
                        case 3:
                            if (dataBean.gettStartTime() != 0) {
                                ivMatchGif.setVisibility(View.VISIBLE);
                            }
                            break;
                        default:
                            ivMatchGif.setVisibility(View.INVISIBLE);
                    }
                    // statusAll 2, 7, 8 and 9 use blue for the time and both scores, with
                    // playTime(2). Every other value uses red, with playTime(0).
                    if (dataBean.getStatusAll() == 2 || dataBean.getStatusAll() == 7 || dataBean.getStatusAll() == 8 || dataBean.getStatusAll() == 9) {
                        tvLiveTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_50abff));
                        tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_50abff));
                        tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_50abff));
                        tvLiveTime.setText(dataBean.playTime(2));
                        ivMatchGif.setVisibility(View.INVISIBLE);
                    } else {
                        tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                        tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                        tvLiveTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                        tvLiveTime.setText(dataBean.playTime(0));
                        ivMatchGif.setVisibility(View.VISIBLE);
                    }
                    // A missing team or an empty score prints "0", so a live row shows two
                    // numbers.
                    if (!isHomeLog || TextUtils.isEmpty(dataBean.getHome().getScore())) {
                        tvHomeScore.setText("0");
                    } else {
                        tvHomeScore.setText(dataBean.getHome().getScore());
                    }
                    if (!isAwayLog || TextUtils.isEmpty(dataBean.getAway().getScore())) {
                        tvAwayScore.setText("0");
                    } else {
                        tvAwayScore.setText(dataBean.getAway().getScore());
                    }
                    // The half-time text, "半" followed by getHalfSocre(), shows only for statusAll
                    // 2, 3, 4 and 7 to 11. Other values print "(-)".
                    switch (dataBean.getStatusAll()) {
                        case 2:
                        case 3:
                        case 4:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            tvHalfScore.setText("半" + dataBean.getHalfSocre());
                            break;
                        default:
                            tvHalfScore.setText("(-)");
                            break;
                    }
                    // Corners print as home-away, for example "3-5", only when both teams and both
                    // corner counts exist. Otherwise the "(-)" from setEntry stays.
                    if (isHomeLog && !TextUtils.isEmpty(home.getCorner()) && isAwayLog && !TextUtils.isEmpty(away.getCorner())) {
                        tvJiaoqiu.setText(home.getCorner() + "-" + away.getCorner());
                    }
                    break;
                case 2: //未开赛. 显示是这个
                    // Rows that have not started keep the "-" scores and grey score color from
                    // setEntry.
                    tvLiveTime.setText("未");
                    tvJiaoqiu.setText("(-)");
                    tvHalfScore.setText("(-)");
                    break;
                case 3:
                    tvLiveTime.setText("完场");
                    // Score colors come from comparing the two scores as BigDecimal, with a
                    // missing team or empty score counted as "0". For example, home "2" and away
                    // "1" give compareTo 1, so the home score turns dark and the away score grey;
                    // a draw makes both grey. Scores here must parse as numbers, since new
                    // BigDecimal throws NumberFormatException otherwise.
                    int myScore = new BigDecimal(!isHomeLog || TextUtils.isEmpty(dataBean.getHome().getScore()) ? "0" : dataBean.getHome().getScore()).compareTo(new BigDecimal(!isAwayLog || TextUtils.isEmpty(dataBean.getAway().getScore()) ? "0" : dataBean.getAway().getScore()));
                    if (myScore > 0) {
                        tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    } else if (myScore < 0) {
                        tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                        tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    } else {
                        tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                        tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    }
                    // Same "0" fallback for the printed scores as in the live branch.
                    if (!isHomeLog || TextUtils.isEmpty(dataBean.getHome().getScore())) {
                        tvHomeScore.setText("0");
                    } else {
                        tvHomeScore.setText(dataBean.getHome().getScore());
                    }
                    if (!isAwayLog || TextUtils.isEmpty(dataBean.getAway().getScore())) {
                        tvAwayScore.setText("0");
                    } else {
                        tvAwayScore.setText(dataBean.getAway().getScore());
                    }
                    tvHalfScore.setText("半" + dataBean.getHalfSocre());
                    if (isHomeLog && !TextUtils.isEmpty(home.getCorner()) && isAwayLog && !TextUtils.isEmpty(away.getCorner())) {
                        tvJiaoqiu.setText(home.getCorner() + "-" + away.getCorner());
                    }
                    break;
                default:
                    // For unknown statuses, the time slot shows the match's own exception text and
                    // the other fields show placeholders.
                    tvLiveTime.setText(dataBean.exceptionDispaly());
                    tvJiaoqiu.setText("(-)");
                    tvHalfScore.setText("(-)");
                    break;
            }
            // This runs after the status switch because that switch may write the corner text.
            // With the card setting off, or with no settings record, the corners end empty
            // whatever the status.
            if (bean == null || !bean.isShowCard()) {
                tvJiaoqiu.setText("");
            }
            // Both highlights start hidden; one shows only when this match's key is marked in
            // notifyKeys.
            ivHomeScoreGround.setVisibility(View.INVISIBLE);
            ivAwayScoreGround.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(notifyKeys.get(dataBean.getKey()))) {
                // scoreThen 1 animates the home side and 2 animates the away side. Any other value
                // shows nothing and leaves the key marked.
                switch (dataBean.getScoreThen()) {
                    case 1:
                        // Requires the context to be a BaseActivity with a handler and with
                        // canUseUI() returning true. If not, nothing animates and both the key and
                        // scoreThen stay as they are, so a later bind can try again.
                        if (mContext != null && (((BaseActivity) mContext).myHandler != null && ((BaseActivity) mContext).canUseUI())) {
                            ivHomeScoreGround.setVisibility(View.VISIBLE);
                            ((AnimationDrawable) ivHomeScoreGround.getDrawable()).start();
                            ((BaseActivity) mContext).myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((AnimationDrawable) ivHomeScoreGround.getDrawable()).stop();
                                    // After 15000 ms, the task stops the animation, hides the
                                    // image, unmarks the key and sets scoreThen to 0, so later
                                    // binds of this match do not replay it.
                                    ivHomeScoreGround.setVisibility(View.INVISIBLE);
                                    notifyKeys.remove(dataBean.getKey());
                                    dataBean.setScoreThen(0);
                                }
                            }, 15000);
                        }
                        break;
                    case 2:
                        // Away side, with the same preconditions and the same 15-second cleanup as
                        // the home branch.
                        if (mContext != null && (((BaseActivity) mContext).myHandler != null && ((BaseActivity) mContext).canUseUI())) {
                            ivAwayScoreGround.setVisibility(View.VISIBLE);
                            ((AnimationDrawable) ivAwayScoreGround.getDrawable()).start();
                            ((BaseActivity) mContext).myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((AnimationDrawable) ivAwayScoreGround.getDrawable()).stop();
                                    ivAwayScoreGround.setVisibility(View.INVISIBLE);
                                    notifyKeys.remove(dataBean.getKey());
                                    dataBean.setScoreThen(0);
                                }
                            }, 15000);
                        }
                        break;
                }
            }
            // Width budget for the names. paint measures at 9 dp and paint1 at 14 dp. Each side
            // reserves the measured rank text plus 1, capped at DP_48, plus DP_10 for every
            // character of each visible card count. The name may use DP_140 minus that
            // reservation.
            Paint paint = new Paint();
            paint.setTextSize(MethodBean.dip2px(mContext, 9));
            Paint paint1 = new Paint();
            paint1.setTextSize(MethodBean.dip2px(mContext, 14));
            // For example, a rank measuring 20.4 px gives 21 after the cast; a visible red count
            // "1" then raises the reservation to 21 + DP_10.
            int lengthHome = Math.min((int) (1 + paint.measureText(tvHomeRank.getText().toString())), style.DP_48);
            if (isHomeLog) {
                if (tvHomeRedCard.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(home.getRed())) {
                    lengthHome += style.DP_10 * home.getRed().length();
                }
                if (tvHomeYellowCard.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(home.getYellow())) {
                    lengthHome += style.DP_10 * home.getYellow().length();
                }
            }
            int lengthAway = Math.min((int) (1 + paint.measureText(tvAwayRank.getText().toString())), style.DP_48);

            if (isAwayLog) {
                if (tvAwayRedCard.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(away.getRed())) {
                    lengthAway += style.DP_10 * away.getRed().length();
                }
                if (tvAwayYellowCard.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(away.getYellow())) {
                    lengthAway += style.DP_10 * away.getYellow().length();
                }
            }
            int maxHome = style.DP_140 - lengthHome;
            int maxAway = style.DP_140 - lengthAway;
            tvHomeName.setMaxWidth(maxHome);
            tvAwayName.setMaxWidth(maxAway);
            int minHome = (int) (1 + paint1.measureText(tvHomeName.getText().toString()));
            int minAway = (int) (1 + paint1.measureText(tvAwayName.getText().toString()));
            // The center block starts at DP_63 and grows by DP_16 for each side whose measured
            // name is wider than its allowed width. When a side has more than DP_10 of spare
            // width, its rank may widen by that spare minus DP_10. For example, with DP_10 at 20
            // px and DP_48 at 96 px, a 300 px limit and a 200 px name give a rank max width of 96
            // + 100 - 20 = 176.
            int llHeight = style.DP_63;
            if (maxHome - minHome > style.DP_10) {
                tvHomeRank.setMaxWidth(style.DP_48 + maxHome - minHome - style.DP_10);
            } else if (maxHome < minHome) {
                llHeight += style.DP_16;
            }
            if (maxAway - minAway > style.DP_10) {
                tvAwayRank.setMaxWidth(style.DP_48 + maxAway - minAway - style.DP_10);
            } else if (maxAway < minAway) {
                llHeight += style.DP_16;
            }
            // The height is applied on every bind, so a row that grew for a long name goes back to
            // DP_63 when rebound with names that fit.
            MethodBean.setLayoutSize(llCenter, 0, llHeight);
        }

        /**
         * Resets the views that initData fills only conditionally. Texts are cleared or set to
         * placeholders ("-" scores, "(-)" corners), scores turn grey, the tag becomes INVISIBLE,
         * and the tips box and all four card counts become GONE. The odds cell colors and the rank
         * max widths are not touched here.
         */
        public void setEntry() {
            tvLiveTime.setText("");
            tvJiaoqiu.setText("(-)");
            tvHalfScore.setText("");
            tvMatchName.setText("");
            tvMatchStartTime.setText("");
            ivMatchType.setImageDrawable(null);
            tvTabType.setVisibility(View.INVISIBLE);
            llFangan.setVisibility(View.GONE);
            tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            tvHomeScore.setText("-");
            tvAwayScore.setText("-");
            tvFanganNo.setText("");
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
            tvHomeYellowCard.setText("");
            tvHomeYellowCard.setVisibility(View.GONE);
            tvHomeRedCard.setText("");
            tvHomeRedCard.setVisibility(View.GONE);
            tvAwayYellowCard.setText("");
            tvAwayYellowCard.setVisibility(View.GONE);
            tvAwayRedCard.setText("");
            tvAwayRedCard.setVisibility(View.GONE);
        }
    }


    /**
     * Holder for layout type 0. It uses one combined score text, shows each odds market as a
     * single line inside an odds row gated by the isPanKou setting, and has an optional note row.
     * Its name width limit comes from DP_145, and unlike IndexItemViewHolder it never changes its
     * center height.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public MatchBean dataBean;
        private LRTextView tvLiveTime, tvHalfScore, tvJc, tvScore, tvMatchName, tvHomeName, tvAwayName, tvJiaoqiu;
        private ImageView ivJiaoqiu;     //角球
        private LRTextView tvHomeYellowCard, tvHomeRedCard, tvAwayYellowCard, tvAwayRedCard;
        private LRTextView tvAwayRank, tvHomeRank, tvTabType;
        private ImageView ivMatchType;
        private ImageView ivHomeScoreGround, ivAwayScoreGround;
        private View rlTabType;
        private ImageView ivMatchGif;    //动态图
        private RelativeLayout rlNoteLayout;
        private LRTextView tvNote, tvYapan, tvOupei, tvBigsmall, tvFangan, tvFanganNo, tvMatchStartTime;
        private ImageView ivAttentMatch;
        private View llOdds, llFangan;

        /**
         * All view lookups and static sizing happen once, in initView.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            tvLiveTime = (LRTextView) itemView.findViewById(R.id.tvLiveTime);
            tvJc = (LRTextView) itemView.findViewById(R.id.tvJc);
            tvMatchName = (LRTextView) itemView.findViewById(R.id.tvMatchName);
            tvMatchName.setNoChanged(true);
            tvMatchStartTime = (LRTextView) itemView.findViewById(R.id.tvMatchStartTime);
            tvScore = (LRTextView) itemView.findViewById(R.id.tvScore);
            MethodBean.setTextViewSize_34(tvScore);
            MethodBean.setLayoutSize(tvScore, style.DP_56, 0);
            tvAwayName = (LRTextView) itemView.findViewById(R.id.tvAwayName);
            tvAwayName.setNoChanged(true);
            tvAwayRank = (LRTextView) itemView.findViewById(R.id.tvAwayRank);
            tvAwayRank.setMaxWidth(style.DP_48);
            tvHomeName = (LRTextView) itemView.findViewById(R.id.tvHomeName);
            tvHomeName.setNoChanged(true);
            tvHomeRank = (LRTextView) itemView.findViewById(R.id.tvHomeRank);
            tvHomeRank.setMaxWidth(style.DP_48);
            tvHalfScore = (LRTextView) itemView.findViewById(R.id.tvHalfScore);
            tvJiaoqiu = (LRTextView) itemView.findViewById(R.id.tvJiaoqiu);
            tvHomeYellowCard = (LRTextView) itemView.findViewById(R.id.tvHomeYellowCard);
            tvHomeRedCard = (LRTextView) itemView.findViewById(R.id.tvHomeRedCard);
            MethodBean.setTextViewSize_18(tvHomeRank);
            MethodBean.setTextViewSize_18(tvAwayRank);
            MethodBean.setTextViewSize_28(tvHomeName);
            MethodBean.setTextViewSize_28(tvAwayName);
            MethodBean.setTextViewSize_16(tvJiaoqiu);
            tvJiaoqiu.setPadding(0, 0, 0, style.DP_0_5);
            tvAwayYellowCard = (LRTextView) itemView.findViewById(R.id.tvAwayYellowCard);
            tvAwayRedCard = (LRTextView) itemView.findViewById(R.id.tvAwayRedCard);
            ivAttentMatch = (ImageView) itemView.findViewById(R.id.ivAttentMatch);
            ivMatchType = (ImageView) itemView.findViewById(R.id.ivMatchType);
            ivJiaoqiu = (ImageView) itemView.findViewById(R.id.ivJiaoqiu);
            MethodBean.setLayoutSize(ivJiaoqiu, style.DP_7, style.DP_7);
            ivHomeScoreGround = (ImageView) itemView.findViewById(R.id.ivHomeScoreGround);
            ivHomeScoreGround.setScaleType(ImageView.ScaleType.FIT_XY);
            ivAwayScoreGround = (ImageView) itemView.findViewById(R.id.ivAwayScoreGround);
            ivAwayScoreGround.setScaleType(ImageView.ScaleType.FIT_XY);
            tvTabType = (LRTextView) itemView.findViewById(R.id.tvTabType);
            //标签文字大小
            MethodBean.setTextViewSize_16(tvTabType);
            rlTabType = itemView.findViewById(R.id.rlTabType);
            // 注册动画小球
            ivMatchGif = (ImageView) itemView.findViewById(R.id.ivMatchGif);
            // The animated ball is loaded once per holder here, not on every bind.
            Glide.with(mContext).load(R.drawable.match_miao).into(ivMatchGif);
            rlNoteLayout = (RelativeLayout) itemView.findViewById(R.id.rlNoteLayout);
            MethodBean.setLayoutSize(rlNoteLayout, 0, style.DP_24);
            tvNote = (LRTextView) itemView.findViewById(R.id.tvNote);
            MethodBean.setTextViewSize_20(tvNote);
            tvYapan = (LRTextView) itemView.findViewById(R.id.tv_yapan);
            MethodBean.setTextViewSize_20(tvYapan);
            tvOupei = (LRTextView) itemView.findViewById(R.id.tv_oupei);
            MethodBean.setTextViewSize_20(tvOupei);
            tvBigsmall = (LRTextView) itemView.findViewById(R.id.tv_bigsmall);
            MethodBean.setTextViewSize_20(tvBigsmall);
            tvFangan = (LRTextView) itemView.findViewById(R.id.tv_fangan);
            MethodBean.setTextViewSize_16(tvFangan);
            tvFanganNo = (LRTextView) itemView.findViewById(R.id.tv_fangan_no);
            MethodBean.setTextViewSize_16(tvFanganNo);
            View topLayout = itemView.findViewById(R.id.topLayout);
            MethodBean.setLayoutSize(topLayout, 0, style.DP_28);
            topLayout.setPadding(style.DP_5, 0, 0, 0);
            topLayout = itemView.findViewById(R.id.rlCenterLayout);
            MethodBean.setLayoutSize(topLayout, 0, style.DP_40);
            llOdds = itemView.findViewById(R.id.ll_odds);
            MethodBean.setLayoutSize(llOdds, 0, style.DP_15);
            llOdds.setPadding(style.DP_5, 0, style.DP_5, 0);
            topLayout = itemView.findViewById(R.id.rlscoreFootItem);
            MethodBean.setLayoutMargin(topLayout, style.DP_6, style.DP_4, style.DP_6, 0);
            MethodBean.setLayoutSize(ivMatchType, style.DP_13, style.DP_9);

            MethodBean.setTextViewSize_18(tvHomeYellowCard);
            tvHomeYellowCard.setPadding(style.DP_0_5, -style.DP_1, style.DP_0_5, 0);
            MethodBean.setTextViewSize_18(tvHomeRedCard);
            tvHomeRedCard.setPadding(style.DP_0_5, -style.DP_1, style.DP_0_5, 0);
            MethodBean.setTextViewSize_18(tvAwayYellowCard);
            tvAwayYellowCard.setPadding(style.DP_0_5, -style.DP_1, style.DP_0_5, 0);
            MethodBean.setTextViewSize_18(tvAwayRedCard);
            tvAwayRedCard.setPadding(style.DP_0_5, -style.DP_1, style.DP_0_5, 0);
            MethodBean.setTextViewSize_18(tvMatchStartTime);
            //联赛名背景高度
            MethodBean.setLayoutSize(tvMatchName, style.DP_46, style.DP_15);
            MethodBean.setTextViewSize_18(tvMatchName);
            topLayout = itemView.findViewById(R.id.ll_mid);
            MethodBean.setLayoutSize(topLayout, style.DP_56, 0);

            //关注按钮图片高度
            MethodBean.setLayoutSize(ivAttentMatch, style.DP_16, style.DP_16);
            topLayout = itemView.findViewById(R.id.rlAttent);
            topLayout.setPadding(style.DP_6, 0, style.DP_5, 0);
            MethodBean.setLayoutSize(rlTabType, 0, style.DP_12);
            MethodBean.setLayoutSize(tvTabType, style.DP_24, 0);
            MethodBean.setLayoutMargin(tvTabType, 0, 0, style.DP_6, 0);
            llFangan = itemView.findViewById(R.id.ll_fangan);
            MethodBean.setLayoutSize(llFangan, style.DP_41, 0);
            topLayout = itemView.findViewById(R.id.iv_msg);
            MethodBean.setLayoutSize(topLayout, style.DP_12, style.DP_12);
            MethodBean.setLayoutMargin(topLayout, style.DP_5, 0, style.DP_5, 0);

        }

        /**
         * Fills the row in a fixed order: goal highlight, live icon, settings, listeners, league
         * chip, names, status, follow state, cards, tags, note, odds, start time, width budget,
         * and the offline check last so that it overrides the tag and tips set earlier. It expects
         * setEntry to have run just before.
         */
        public void initData() {
            ivHomeScoreGround.setVisibility(View.INVISIBLE);
            ivAwayScoreGround.setVisibility(View.INVISIBLE);
            // Same highlight rules as the other holder: a marked key plus scoreThen 1 or 2 plays
            // that side for 15 seconds, after which the key is unmarked and scoreThen reset to 0,
            // but only when the context is a usable BaseActivity.
            if (!TextUtils.isEmpty(notifyKeys.get(dataBean.getKey()))) {
                switch (dataBean.getScoreThen()) {
                    case 1:
                        if (mContext != null && (((BaseActivity) mContext).myHandler != null && ((BaseActivity) mContext).canUseUI())) {
                            ivHomeScoreGround.setVisibility(View.VISIBLE);
                            ((AnimationDrawable) ivHomeScoreGround.getDrawable()).start();
                            ((BaseActivity) mContext).myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((AnimationDrawable) ivHomeScoreGround.getDrawable()).stop();
                                    ivHomeScoreGround.setVisibility(View.INVISIBLE);
                                    notifyKeys.remove(dataBean.getKey());
                                    dataBean.setScoreThen(0);
                                }
                            }, 15000);
                        }
                        break;
                    case 2:
                        if (mContext != null && (((BaseActivity) mContext).myHandler != null && ((BaseActivity) mContext).canUseUI())) {
                            ivAwayScoreGround.setVisibility(View.VISIBLE);
                            ((AnimationDrawable) ivAwayScoreGround.getDrawable()).start();
                            ((BaseActivity) mContext).myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((AnimationDrawable) ivAwayScoreGround.getDrawable()).stop();
                                    ivAwayScoreGround.setVisibility(View.INVISIBLE);
                                    notifyKeys.remove(dataBean.getKey());
                                    dataBean.setScoreThen(0);
                                }
                            }, 15000);
                        }
                        break;
                }
            }
            // Same icon mapping as the other holder; unknown types clear the icon.
            switch (dataBean.getHaveLiveType()) {
                case 1: // 图文
                    ivMatchType.setImageResource(R.drawable.live_type_tuwen);
                    break;
                case 2: // 视频
                    ivMatchType.setImageResource(R.drawable.live_type_video);
                    break;
                case 3: // 动画
                    ivMatchType.setImageResource(R.drawable.live_anima);
                    break;
                case 4: // 视频
                    ivMatchType.setImageResource(R.drawable.live_type_video);
                    break;
                default:
                    ivMatchType.setImageDrawable(null);
                    break;
            }
            // Ball hidden by default; only the status 1 branch can show it.
            ivMatchGif.setVisibility(View.INVISIBLE);
            // Any exception from the query leaves bean null. The bean != null checks below then
            // treat each option as off, so the row still binds with defaults.
            ScorePushSetingBean bean = null;
            try {
                bean = LitePal.where("sportType = ?", "0").findFirst(ScorePushSetingBean.class);
            } catch (Exception e) {

            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            itemView.findViewById(R.id.rlAttent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBean.sendYuyue(mContext, null);
                }
            });

            GradientDrawable drawable = new GradientDrawable();//创建drawable
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(style.DP_3);
            drawable.setColor(ContextCompat.getColor(mContext, R.color.color_666666));
            if (!TextUtils.isEmpty(dataBean.getColor())) {
                try {
                    drawable.setColor(Color.parseColor("#" + dataBean.getColor()));
                } catch (Exception e) {
                }
            }
            String matchNameStr = MethodBean.getMatchName(dataBean, bean);

            if (TextUtils.isEmpty(matchNameStr)) {
                tvMatchName.setText("");
                tvMatchName.setBackground(null);
            } else {
                tvMatchName.setText(matchNameStr);
                tvMatchName.setBackground(drawable);
            }
            // Neutral score and time color before the status switch; only the status 1 branch
            // recolors them.
            tvScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_706f6f));
            tvLiveTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_706f6f));

            boolean isHomeLog = dataBean.getHome() == null ? false : true;
            boolean isAwayLog = dataBean.getAway() == null ? false : true;
            TeamBean home = null, away = null;
            if (isHomeLog) {
                home = dataBean.getHome();
                if (!TextUtils.isEmpty(home.getRank()) && bean != null && bean.isTeamRank()) {
                    tvHomeRank.setText("[" + home.getRank() + "]");
                } else {
                    tvHomeRank.setText("");
                }
                tvHomeName.setText(MethodBean.getTeamName(home, bean));
            }
            if (isAwayLog) {
                away = dataBean.getAway();
                if (!TextUtils.isEmpty(away.getRank()) && bean != null && bean.isTeamRank()) {
                    tvAwayRank.setText("[" + away.getRank() + "]");
                } else {
                    tvAwayRank.setText("");
                }
                tvAwayName.setText(MethodBean.getTeamName(away, bean));
            }
            // Same status branches as the other holder, except that both scores share the single
            // tvScore view.
            switch (dataBean.getStatus(0)) {
                case 1:
                    // The ball shows for statusAll 1 or 3 with a nonzero start time. The blue
                    // branch below hides it again, and the red branch leaves this choice in place.
                    switch (dataBean.getStatusAll()) {
                        case 1:
                        case 3:
                            if (dataBean.gettStartTime() != 0) {
                                ivMatchGif.setVisibility(View.VISIBLE);
                            }
                            break;
                        default:
                            ivMatchGif.setVisibility(View.INVISIBLE);
                    }
                    // statusAll values other than 2, 7, 8 and 9 show red with playTime(0); those
                    // four show blue with playTime(2).
                    if (dataBean.getStatusAll() != 2 && dataBean.getStatusAll() != 7 && dataBean.getStatusAll() != 8 && dataBean.getStatusAll() != 9) {
                        tvLiveTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                        tvLiveTime.setText(dataBean.playTime(0));
                        tvScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                    } else {
                        tvLiveTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_50abff));
                        tvLiveTime.setText(dataBean.playTime(2));
                        tvScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_50abff));
                        ivMatchGif.setVisibility(View.INVISIBLE);
                    }
                    // With both teams present, the score is "home-away" built from the raw score
                    // strings, for example "2-1"; unlike the other layout, an empty score is not
                    // replaced by "0". A missing team prints "-".
                    if (isHomeLog && isAwayLog) {
                        tvScore.setText(dataBean.getHome().getScore() + "-" + dataBean.getAway().getScore());
                    } else {
                        tvScore.setText("-");
                    }
                    switch (dataBean.getStatusAll()) {
                        case 2:
                        case 3:
                        case 4:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            tvHalfScore.setText("半" + dataBean.getHalfSocre());
                            break;
                        default:
                            tvHalfScore.setText("(-)");
                            break;
                    }
                    if (isHomeLog && !TextUtils.isEmpty(home.getCorner()) && isAwayLog && !TextUtils.isEmpty(away.getCorner())) {
                        tvJiaoqiu.setText(home.getCorner() + "-" + away.getCorner());
                    }
                    break;
                case 2: //未开赛. 显示是这个
                    tvLiveTime.setText("未");
                    tvScore.setText("-");
                    tvJiaoqiu.setText("(-)");
                    tvHalfScore.setText("(-)");
                    break;
                case 3:
                    // Finished rows show the half-time text, "完场" and the final score. The score
                    // keeps the neutral color set before the switch.
                    tvHalfScore.setText("半" + dataBean.getHalfSocre());
                    tvLiveTime.setText("完场");
                    // A missing team in the finished branch is shown as "0".
                    String scoreHome = isHomeLog ? dataBean.getHome().getScore() : "0";
                    String scoreAway = isAwayLog ? dataBean.getAway().getScore() : "0";
                    // The builder carries no span; it is set as plain score text.
                    SpannableStringBuilder messageHome = new SpannableStringBuilder(scoreHome + "-" + scoreAway);
                    tvScore.setText(messageHome);
                    if (isHomeLog && !TextUtils.isEmpty(home.getCorner()) && isAwayLog && !TextUtils.isEmpty(away.getCorner())) {
                        tvJiaoqiu.setText(home.getCorner() + "-" + away.getCorner());
                    }
                    break;
                default:
                    tvLiveTime.setText(dataBean.exceptionDispaly());
                    tvScore.setText("-");
                    tvJiaoqiu.setText("(-)");
                    tvHalfScore.setText("(-)");
                    break;
            }
            // Both branches set the icon and background, so recycled rows never keep the previous
            // follow state.
            if (dataBean != null && dataBean.getIsFav() == MatchBean.ATTENTION) {
                ivAttentMatch.setImageResource(R.drawable.icon_flowed);
                itemView.findViewById(R.id.rlscoreFootItem).setBackgroundResource(R.drawable.bg_radius_fffef6);
            } else {
                ivAttentMatch.setImageResource(R.drawable.icon_flow);
                itemView.findViewById(R.id.rlscoreFootItem).setBackgroundResource(R.drawable.bg_white_radius);
            }
            // This runs after the status switch, so when the card setting is off, clearing the
            // corner text here wins over whatever the switch wrote. Card counts of "0" stay GONE
            // from setEntry.
            if (bean != null && bean.isShowCard()) {
                if (isHomeLog && !home.getRed().equals("0")) {
                    tvHomeRedCard.setVisibility(View.VISIBLE);
                    tvHomeRedCard.setText(home.getRed());

                }
                if (isHomeLog && !home.getYellow().equals("0")) {
                    tvHomeYellowCard.setVisibility(View.VISIBLE);
                    tvHomeYellowCard.setText(home.getYellow());
                }
                if (isAwayLog && !away.getRed().equals("0")) {
                    tvAwayRedCard.setVisibility(View.VISIBLE);
                    tvAwayRedCard.setText(away.getRed());
                }
                if (isAwayLog && !away.getYellow().equals("0")) {
                    tvAwayYellowCard.setVisibility(View.VISIBLE);
                    tvAwayYellowCard.setText(away.getYellow());
                }
                ivJiaoqiu.setVisibility(View.VISIBLE);
            } else {
                tvHomeRedCard.setVisibility(View.GONE);
                tvHomeYellowCard.setVisibility(View.GONE);
                tvAwayRedCard.setVisibility(View.GONE);
                tvAwayYellowCard.setVisibility(View.GONE);
                tvJiaoqiu.setText("");
                ivJiaoqiu.setVisibility(View.INVISIBLE);
            }

            // Tag shown only for an intelligence count above zero; INVISIBLE keeps its space.
            String tabText = dataBean.getHasIntelligence() > 0 ? "情报" : null;

            if (!TextUtils.isEmpty(tabText)) {
                tvTabType.setVisibility(View.VISIBLE);
                tvTabType.setText(tabText);
            } else {
                tvTabType.setVisibility(View.INVISIBLE);
            }
            // The tips box is only turned on here; a missing, empty or "0" count leaves it GONE
            // from setEntry.
            String number = dataBean.getTipsContCount();
            if (!TextUtils.isEmpty(number) && !number.equals("0")) {
                llFangan.setVisibility(View.VISIBLE);
                tvFanganNo.setText(number);
            }
            // The note row is hidden first and shown only when the settings record exists, remarks
            // are enabled and the match has a note.
            rlNoteLayout.setVisibility(View.GONE);

            if (bean != null && bean.isDisplayRemarks() && !TextUtils.isEmpty(dataBean.getNote())) {
                rlNoteLayout.setVisibility(View.VISIBLE);
                tvNote.setText(dataBean.getNote());
            }
            // Odds show only when the settings record exists and isPanKou is on. A market counts
            // only when its object exists, all three values are non-empty and the flat value is
            // not "-". The odds row is GONE when no market counts.
            if (bean != null && bean.isPanKou()) {
                LiveDetailDataBean.OddsListBean oddsInfo = dataBean.getOddsInfo();
                LiveDetailDataBean.OddsListBean euOddsInfo = dataBean.getEuOddsInfo();
                LiveDetailDataBean.OddsListBean ballOddsInfo = dataBean.getBallOddsInfo();
                boolean hasOdds = oddsInfo != null && !TextUtils.isEmpty(oddsInfo.getInstAway()) && !TextUtils.isEmpty(oddsInfo.getInstHome()) && !TextUtils.isEmpty(oddsInfo.getInstFlat()) && !oddsInfo.getInstFlat().equals("-");
                boolean hasEuOdds = euOddsInfo != null && !TextUtils.isEmpty(euOddsInfo.getInstAway()) && !TextUtils.isEmpty(euOddsInfo.getInstHome()) && !TextUtils.isEmpty(euOddsInfo.getInstFlat()) && !euOddsInfo.getInstFlat().equals("-");
                boolean hasBallOdds = ballOddsInfo != null && !TextUtils.isEmpty(ballOddsInfo.getInstAway()) && !TextUtils.isEmpty(ballOddsInfo.getInstHome()) && !TextUtils.isEmpty(ballOddsInfo.getInstFlat()) && !ballOddsInfo.getInstFlat().equals("-");
                if (hasOdds) {
                    // Four spaces separate the values, and the spans find the side values by
                    // length. For example, "0.95", "0.5" and "0.88" give a 19-character string,
                    // with the home span from 0 to 4 and the away span from 15 to 19. The first
                    // "受" anywhere in the joined string is colored red. Home and away values turn
                    // red above 0 and green below 0, and keep the default color at 0.
                    String yap = oddsInfo.getInstHome() + "    " + oddsInfo.getInstFlat() + "    " + oddsInfo.getInstAway();
                    SpannableStringBuilder messageHome = new SpannableStringBuilder(yap);
                    int isShouCode = yap.indexOf("受");
                    if (isShouCode != -1) {
                        messageHome.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_fe0000)), isShouCode, isShouCode + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    if (oddsInfo.getInstHomeRiseOrfall() > 0) {
                        messageHome.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_fe0000)), 0, oddsInfo.getInstHome().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else if (oddsInfo.getInstHomeRiseOrfall() < 0) {
                        messageHome.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_2ac430)), 0, oddsInfo.getInstHome().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    if (oddsInfo.getInstAwayRiseOrfall() > 0) {
                        messageHome.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_fe0000)), yap.length() - oddsInfo.getInstAway().length(), yap.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else if (oddsInfo.getInstAwayRiseOrfall() < 0) {
                        messageHome.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_2ac430)), yap.length() - oddsInfo.getInstAway().length(), yap.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    tvYapan.setText(messageHome);
                }
                if (hasEuOdds) {
                    // The second and third markets use em-space separators and no coloring.
                    String oup = euOddsInfo.getInstHome() + "\u2003" + euOddsInfo.getInstFlat() + "\u2003" + euOddsInfo.getInstAway();
                    tvOupei.setText(oup);
                }
                if (hasBallOdds) {
                    String big = ballOddsInfo.getInstHome() + "\u2003" + ballOddsInfo.getInstFlat() + "\u2003" + ballOddsInfo.getInstAway();
                    tvBigsmall.setText(big);
                }
                // The odds row is visible only when at least one market passed its check; the text
                // of a failed market stays empty from setEntry.
                if (!hasOdds && !hasEuOdds && !hasBallOdds) {
                    llOdds.setVisibility(View.GONE);
                } else {
                    llOdds.setVisibility(View.VISIBLE);
                }
            } else {
                llOdds.setVisibility(View.GONE);
            }
            tvMatchStartTime.setText(dataBean.getBeginTimeNoDate());

            switch (selectIndex) {
                case 2:
                    if (!TextUtils.isEmpty(dataBean.getJc())) {
                        dataBean.getJc();
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(dataBean.getBeiDan())) {
                        dataBean.getBeiDan();
                    }
                    break;
                case 4:
                    if (!TextUtils.isEmpty(dataBean.getZuCai())) {
                        dataBean.getZuCai();
                    }
                    break;
                default:
                    if (!TextUtils.isEmpty(dataBean.getJc())) {
                        dataBean.getJc();
                    } else if (!TextUtils.isEmpty(dataBean.getBeiDan())) {
                        dataBean.getBeiDan();
                    } else if (!TextUtils.isEmpty(dataBean.getZuCai())) {
                        dataBean.getZuCai();
                    }
                    break;
            }
            // Same width budget as the other holder, but the name limit is DP_145 and the center
            // height is never adjusted.
            Paint paint = new Paint();
            paint.setTextSize(MethodBean.dip2px(mContext, 9));
            Paint paint1 = new Paint();
            paint1.setTextSize(MethodBean.dip2px(mContext, 14));
            int lengthHome = Math.min((int) (1 + paint.measureText(tvHomeRank.getText().toString())), style.DP_48);
            if (isHomeLog) {
                if (tvHomeRedCard.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(home.getRed())) {
                    lengthHome += style.DP_10 * home.getRed().length();
                }
                if (tvHomeYellowCard.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(home.getYellow())) {
                    lengthHome += style.DP_10 * home.getYellow().length();
                }
            }
            int lengthAway = Math.min((int) (1 + paint.measureText(tvAwayRank.getText().toString())), style.DP_48);

            if (isAwayLog) {
                if (tvAwayRedCard.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(away.getRed())) {
                    lengthAway += style.DP_10 * away.getRed().length();
                }
                if (tvAwayYellowCard.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(away.getYellow())) {
                    lengthAway += style.DP_10 * away.getYellow().length();
                }
            }
            int maxHome = style.DP_145 - lengthHome;
            int maxAway = style.DP_145 - lengthAway;
            tvHomeName.setMaxWidth(maxHome);
            tvAwayName.setMaxWidth(maxAway);
            int minHome = (int) (1 + paint1.measureText(tvHomeName.getText().toString()));
            int minAway = (int) (1 + paint1.measureText(tvAwayName.getText().toString()));
            if (maxHome - minHome > style.DP_10) {
                tvHomeRank.setMaxWidth(style.DP_48 + maxHome - minHome - style.DP_10);
            }
            if (maxAway - minAway > style.DP_10) {
                tvAwayRank.setMaxWidth(style.DP_48 + maxAway - minAway - style.DP_10);
            }

            // When WxApplication.isOnline is false, the tag and tips box are hidden regardless of
            // what was set above.
            if (!WxApplication.isOnline) {
                tvTabType.setVisibility(View.GONE);
                llFangan.setVisibility(View.GONE);
            }
        }

        /**
         * Resets this layout's views before initData. Texts are cleared, with "(-)" for corners.
         * The tag becomes INVISIBLE. The cards, note row, odds row, tips box and tvJc label become
         * GONE. The score color is reset.
         */
        public void setEntry() {
            tvTabType.setText("");
            tvYapan.setText("");
            tvOupei.setText("");
            tvBigsmall.setText("");
            ivMatchType.setImageDrawable(null);
            tvTabType.setVisibility(View.INVISIBLE);
            tvHomeYellowCard.setVisibility(View.GONE);
            tvHomeRedCard.setVisibility(View.GONE);
            tvAwayYellowCard.setVisibility(View.GONE);
            tvAwayRedCard.setVisibility(View.GONE);
            rlNoteLayout.setVisibility(View.GONE);
            llOdds.setVisibility(View.GONE);
            llFangan.setVisibility(View.GONE);
            tvLiveTime.setText("");
            tvScore.setText("");
            tvHomeName.setText("");
            tvJc.setVisibility(View.GONE);
            tvAwayName.setText("");
            tvMatchName.setText("");
            tvMatchStartTime.setText("");
            tvHalfScore.setText("");
            tvJiaoqiu.setText("(-)");
            tvHomeRedCard.setText("");
            tvHomeYellowCard.setText("");
            tvAwayRedCard.setText("");
            tvAwayYellowCard.setText("");
            tvHomeRank.setText("");
            tvAwayRank.setText("");
            tvScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        }
    }
}
