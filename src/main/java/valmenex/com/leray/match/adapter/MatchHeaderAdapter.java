/*
 * Binds a list of MatchBean rows to a RecyclerView with sticky section headers: one row layout per
 * match and one header layout per group. On each bind, the row's JSON is saved when all three JSON
 * fields are empty. Any pushed live values stored under the key "matchId,sportType" are then
 * merged into the bean, and ItemViewHolder.initData draws it. Headers group rows by their
 * millisecond string and show the group name and weekday. Row clicks pass through this adapter's
 * onClick, which reads the position tag stored at bind time and forwards it to the registered
 * OnItemClickListener.
 */
package valmenex.com.leray.match.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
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
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.net.PushUtils;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;

import org.litepal.LitePal;

public class MatchHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, View.OnClickListener {

    private List<MatchBean> mList;
    private Context mContext;
    private String tabId;
    public static final String ActionCode = "MatchHeaderBean";
    /**
     * When this equals 1, binding a status-2 row that is not marked as attention sends a
     * remove-attention broadcast. Other values skip that broadcast.
     */
    private int viewPos = -1;


    /**
     * Holds only the most recently created row holder, because each onCreateViewHolder call
     * overwrites it.
     */
    private ItemViewHolder itemHolder;

    public MatchHeaderAdapter(List<MatchBean> mList, Context mContext, String tabId, int viewPos) {
        this.mList = mList;
        this.mContext = mContext;
        this.tabId = tabId;
        this.viewPos = viewPos;
    }

    @Override
    public void onClick(View v) {
        // Relies on onBindViewHolder having stored the row position as the view's tag. When no
        // listener is set, the click is ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Stays null until setOnItemClickListener is called. A null listener passed there turns click
     * forwarding off again.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach=false gives the row correct layout params while leaving
        // RecyclerView to attach it.
        View item_view = LayoutInflater.from(mContext).inflate(R.layout.playeritem_two, parent, false);
        // Every row view shares this adapter as its click listener. The row is told apart by the
        // tag set in onBindViewHolder.
        item_view.setOnClickListener(this);
        itemHolder = new ItemViewHolder(item_view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The bean saves its own JSON only when away, home and sources JSON are all empty. If any
        // one of them is set, this step is skipped.
        if (TextUtils.isEmpty(mList.get(position).getAwayJson())
                && TextUtils.isEmpty(mList.get(position).getHomeJson()) && TextUtils.isEmpty(mList.get(position).getSourcesJson())) {
            mList.get(position).saveJson(mList.get(position));

        }

        MatchBean loader = mList.get(position);
        // For example, matchId 123 with sportType 0 gives the lookup key "123,0".
        String key = loader.getMatchId() + "," + loader.getSportType();

        // Returns null when nothing has been pushed for this key. The list bean is then drawn with
        // its own values.
        MatchBean bean = PushUtils.I().getMatch(key);//有可能为空
        if (bean != null) {
            // Merges the pushed bean into the list's bean before drawing, so the row reflects the
            // latest pushed data.
            loader.copyLiveValue(bean, 1);
        }
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // onClick reads this tag back as the row position.
        viewHolder.itemView.setTag(position);
        viewHolder.dataBean = loader;
        viewHolder.currentPos = position;
        // dataBean must be assigned before this call, because initData reads it throughout.
        viewHolder.initData();
    }

    @Override
    public long getHeaderId(int i) {
        // Rows with a null bean or an empty millisecond string all get header id 0 and so share
        // one header. Any other value is parsed by Long.valueOf, which throws
        // NumberFormatException for non-digit text. For example, "86400000" becomes header id
        // 86400000.
        if (mList.get(i) == null || TextUtils.isEmpty(mList.get(i).getMillinsecond())) {
            return 0;
        }
        return Long.valueOf(mList.get(i).getMillinsecond());
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View item_view = LayoutInflater.from(mContext).inflate(R.layout.item_head01, viewGroup, false);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The header
        // needs no cached views, since binding looks them up each time.
        RecyclerView.ViewHolder mholder = new RecyclerView.ViewHolder(item_view) {
        };
        return mholder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Assumes the root of item_head01 is a LinearLayout. Any other root type would throw
        // ClassCastException here.
        LinearLayout headerLayout = (LinearLayout) viewHolder.itemView;
        TextView headerTv = (TextView) headerLayout.findViewById(R.id.item_head_tv);
        TextView item_week_tv = (TextView) headerLayout.findViewById(R.id.item_week_tv);
        headerTv.setText(mList.get(i).getGroupName());
        item_week_tv.setText(mList.get(i).getWeekDay());
    }

    //有的联赛有单引号，正则先过滤
    public static boolean isNumeric(String str) {
        // This allows an optional minus sign followed by digits only. "3" and "-2" match; an
        // empty string does not.
        Pattern pattern = Pattern.compile("-?[0-9]+");
        // matches() must cover the whole string, so "12a" or "1'" return false. A null argument
        // would throw, which is why callers check for empty text first.
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }


    /**
     * Caches the row's views once. onBindViewHolder sets dataBean and currentPos before each
     * initData call, so the holder always draws the bean it was last bound to.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        public MatchBean dataBean;
        private TextView time;
        private NaImageView centerImg;
        private TextView homeName;
        private TextView awayName;
        private TextView tvFenShu;

        private RelativeLayout rlAttention;
        private TextView tvAttention;
        private ImageView ivAttention;

        private TextView tvType, tvTime;
        private TextView topName;
        private NaImageView homeLogo, awayLogo;
        private View divideLine;
        //当前索引
        public int currentPos;
        private ImageView ivTourmament, ivPLayBack;
        private LinearLayout llState;
        private TextView tvState;
        private TextView tvRound;
        private LinearLayout llMatchLiveStatus;
        private ImageView ivMatchLiveStatusImg;
        private TextView tvMatchLiveStatusInfo;


        public ItemViewHolder(View itemView) {
            super(itemView);
            initRecyItem(itemView);
        }

        private void initRecyItem(View itemView) {

            homeName = (TextView) itemView.findViewById(R.id.home_name);
            awayName = (TextView) itemView.findViewById(R.id.away_name);

            homeLogo = (NaImageView) itemView.findViewById(R.id.home_logo);
            awayLogo = (NaImageView) itemView.findViewById(R.id.away_logo);

            tvFenShu = (TextView) itemView.findViewById(R.id.fenshu_tvshow);
            tvAttention = (TextView) itemView.findViewById(R.id.tvAttention);
            ivAttention = (ImageView) itemView.findViewById(R.id.ivLiveAttention);
            tvType = (TextView) itemView.findViewById(R.id.tvStartMatchType);
            tvTime = (TextView) itemView.findViewById(R.id.tvStartMatchTime);

            ivTourmament = (ImageView) itemView.findViewById(R.id.ivTourmament);
            ivPLayBack = (ImageView) itemView.findViewById(R.id.ivPLayBack);
            llState = (LinearLayout) itemView.findViewById(R.id.llState);
            tvState = (TextView) itemView.findViewById(R.id.tvState);
            divideLine = itemView.findViewById(R.id.divideLine);
            rlAttention = (RelativeLayout) itemView.findViewById(R.id.rlAttention);
            // The listener reads dataBean when tapped, not when created, so it acts on whichever
            // match was bound to this recycled holder most recently.
            ItemViewHolder.this.rlAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ItemViewHolder.this.dataBean.sendYuyue(mContext, null);

                }
            });

            llMatchLiveStatus = (LinearLayout) itemView.findViewById(R.id.llMatchLiveStatus);
            ivMatchLiveStatusImg = (ImageView) itemView.findViewById(R.id.ivMatchLiveStatusImg);
            tvMatchLiveStatusInfo = (TextView) itemView.findViewById(R.id.tvMatchLiveStatusInfo);
            tvRound = (TextView) itemView.findViewById(R.id.tvRound);

        }

        public void initData() {
            // Clears the texts first so a recycled row does not keep the previous match's values
            // when later setters are skipped, for example when home or away is null.
            tvType.setText(""); //比赛类型
            tvRound.setText("");     //第几轮
            tvTime.setText("");     //开始时间
            tvFenShu.setText("");
            if (dataBean.isTop) {
                divideLine.setVisibility(View.GONE);
            } else {
                divideLine.setVisibility(View.VISIBLE);
            }

            tvType.setText(dataBean.getCompetetionShortName());
            tvTime.setText(dataBean.getBeginTimeNoDate());
            tvRound.setText(dataBean.getCompetetionRound());

            if (dataBean.getHome() != null) {
                homeName.setText(dataBean.getHome().getName());
                // Copies the match's sportType onto the team bean before its logo is loaded.
                dataBean.getHome().setSportType(dataBean.getSportType());
                homeLogo.loadImageQuicklyNoA(dataBean.getHome().getLogo(), R.drawable.default_head);

            }
            if (dataBean.getAway() != null) {
                awayName.setText(dataBean.getAway().getName());
                dataBean.getAway().setSportType(dataBean.getSportType());
                awayLogo.loadImageQuicklyNoA(dataBean.getAway().getLogo(), R.drawable.default_head);
            }

            // Each case sets only the views it uses. A status other than 1 to 4 leaves those views
            // as the previous binding left them.
            switch (dataBean.getStatus()) {
                case 1:
                    tvFenShu.setVisibility(View.VISIBLE);
                    llMatchLiveStatus.setVisibility(View.VISIBLE);
                    tvMatchLiveStatusInfo.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                    rlAttention.setClickable(false);
                    rlAttention.setVisibility(View.GONE);
                    // Live types 2 and 4 share the video icon and label. Any other value leaves
                    // the icon unchanged.
                    switch (dataBean.getHaveLiveType()) {
                        case 1:
                            ivMatchLiveStatusImg.setImageResource(R.drawable.image_text);
                            tvMatchLiveStatusInfo.setText("文字直播");
                            break;
                        case 2:
                        case 4:
                            ivMatchLiveStatusImg.setImageResource(R.drawable.video);
                            tvMatchLiveStatusInfo.setText("视频直播");
                            break;
                        case 3:
                            ivMatchLiveStatusImg.setImageResource(R.drawable.cartoon);
                            tvMatchLiveStatusInfo.setText("动画直播");
                            break;
                    }
                    // sportType 0 uses footballTime and any other value uses disPlayBasketOnline.
                    // Either way, the label text set just above is replaced.
                    if (dataBean.getSportType() == 0) {
                        tvMatchLiveStatusInfo.setText(dataBean.footballTime(1));
                    } else {
                        tvMatchLiveStatusInfo.setText(dataBean.disPlayBasketOnline(1));
                    }
                    tvFenShu.setTextColor(Color.parseColor("#FE0000"));
                    // The score is written only when both teams exist. Otherwise tvFenShu keeps
                    // the empty text from the reset.
                    if (dataBean.getHome() != null && dataBean.getAway() != null) {
                        tvFenShu.setText(dataBean.getHome().getScore() + " - " + dataBean.getAway().getScore());
                    }
                    tvState.setVisibility(View.GONE);
                    llState.setVisibility(View.GONE);
                    break;

                case 2:
                    // The begin time is set as text even though the score view is hidden in this
                    // state.
                    tvFenShu.setVisibility(View.GONE);
                    tvFenShu.setText(dataBean.getBeginTimeNoDate());
                    tvFenShu.setTextColor(ContextCompat.getColor(mContext, R.color.index_textcolors));

                    rlAttention.setVisibility(View.VISIBLE);
                    rlAttention.setClickable(true);
                    ivAttention.setVisibility(View.VISIBLE);
                    // The filled reminder icon shows only when isFav equals MatchBean.ATTENTION.
                    // Any other value shows the plain icon.
                    if (dataBean != null && dataBean.getIsFav() == MatchBean.ATTENTION) {
                        ivAttention.setImageResource(R.drawable.remind_hover2);
                    } else {
                        ivAttention.setImageResource(R.drawable.remind2);
                        // Only in the list created with viewPos 1 does an unattended row broadcast
                        // its key so it can be removed elsewhere.
                        if (1 == viewPos) {
                            BroadCastUtils.sendRemoveAttention(mContext, dataBean.getKey());
                        }
                    }

                    llMatchLiveStatus.setVisibility(View.VISIBLE);
                    llState.setVisibility(View.GONE);
                    tvState.setVisibility(View.GONE);
                    tvMatchLiveStatusInfo.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    switch (dataBean.getHaveLiveType()) {
                        case 1:
                            ivMatchLiveStatusImg.setImageResource(R.drawable.image_text2);
                            tvMatchLiveStatusInfo.setText("文字直播");
                            break;
                        case 2:
                        case 4:
                            ivMatchLiveStatusImg.setImageResource(R.drawable.video2);
                            tvMatchLiveStatusInfo.setText("视频直播");
                            break;
                        case 3:
                            ivMatchLiveStatusImg.setImageResource(R.drawable.cartoon2);
                            tvMatchLiveStatusInfo.setText("动画直播");
                            break;
                        // An unknown live type hides the live-status row and shows the
                        // pending-update text in tvState instead.
                        default:
                            llMatchLiveStatus.setVisibility(View.GONE);
                            llState.setVisibility(View.GONE);
                            tvState.setVisibility(View.VISIBLE);
                            tvState.setText("直播信息待更新");
                            break;


                    }

                    break;

                case 3:
                    llMatchLiveStatus.setVisibility(View.GONE);
                    rlAttention.setVisibility(View.GONE);

                    tvFenShu.setVisibility(View.VISIBLE);
                    tvFenShu.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    tvType.setTextColor(ContextCompat.getColor(mContext, R.color.text_9c9b9b));

                    // A missing team leaves its score text empty. With no teams at all, the
                    // builder text is just " - ".
                    String homeScoreText = "";
                    if (dataBean.getHome() != null) {
                        homeScoreText = dataBean.getHome().getScore();
                    }
                    String awayScoreText = "";
                    if (dataBean.getAway() != null) {
                        awayScoreText = dataBean.getAway().getScore();
                    }

                    SpannableStringBuilder builder = new SpannableStringBuilder(homeScoreText + " - " + awayScoreText);

                    // Scores that are empty or not plain integers count as 0. For example, "3'"
                    // against "1" compares 0 with 1, so the home side is greyed.
                    int homeScore = 0;
                    int awayScore = 0;
                    if (dataBean.getHome() != null && !TextUtils.isEmpty(dataBean.getHome().getScore()) && isNumeric(dataBean.getHome().getScore())) {
                        homeScore = Integer.parseInt(dataBean.getHome().getScore());
                    }
                    if (dataBean.getAway() != null && !TextUtils.isEmpty(dataBean.getAway().getScore()) && isNumeric(dataBean.getAway().getScore())) {//发现有单引号
                        awayScore = Integer.parseInt(dataBean.getAway().getScore());
                    }
                    // The lower score is greyed and a draw adds no span. For example, home "1" and
                    // away "3" greys characters 0 to 1.
                    if (homeScore < awayScore) { //客队赢
                        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_999999));
                        builder.setSpan(span, 0, homeScoreText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else if (homeScore > awayScore) { //主队赢
                        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_999999));
                        // For "2 - 1", indexStart is the length of "2 - ", which is 4, and
                        // indexEnd is 5, so only the away score "1" is greyed.
                        int indexStart = (homeScoreText + " - ").length();
                        int indexEnd = (homeScoreText + " - " + awayScoreText).length();
                        builder.setSpan(span, indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                    tvFenShu.setText(builder);

                    rlAttention.setClickable(false);
                    getLCacheBean(dataBean);
                    // When both flags are 1, only the plain ended text shows. Otherwise the icon
                    // row shows, with each icon visible only while its flag is not 1.
                    if (dataBean.getHasCollection() == 1 && dataBean.getHasRecord() == 1) {
                        llState.setVisibility(View.GONE);
                        tvState.setVisibility(View.VISIBLE);
                        tvState.setText("已结束");
                    } else {
                        //有图标的一直显示
                        llState.setVisibility(View.VISIBLE);
                        tvState.setVisibility(View.GONE);
                        if (dataBean.getHasCollection() == 1) {
                            ivTourmament.setVisibility(View.GONE);
                        } else {
                            ivTourmament.setVisibility(View.VISIBLE);
                        }
                        if (dataBean.getHasRecord() == 1) {
                            ivPLayBack.setVisibility(View.GONE);
                        } else {
                            ivPLayBack.setVisibility(View.VISIBLE);
                        }
                    }

                    break;

                case 4:
                    // Hides the live, reminder and replay views, shows "-" as the score, and lets
                    // the bean's exceptionDispaly text fill tvState.
                    ivTourmament.setVisibility(View.GONE);
                    llMatchLiveStatus.setVisibility(View.GONE);
                    ivPLayBack.setVisibility(View.GONE);
                    rlAttention.setVisibility(View.GONE);
                    tvFenShu.setVisibility(View.VISIBLE);
                    tvFenShu.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    tvType.setTextColor(ContextCompat.getColor(mContext, R.color.text_9c9b9b));
                    tvFenShu.setText("-");

                    rlAttention.setClickable(false);

                    tvState.setVisibility(View.VISIBLE);
                    tvState.setText(dataBean.exceptionDispaly());
                    break;

            }

        }
    }

    /**
     * 从本地数据库按contentId查找缓存的比赛，查询失败时返回null
     */
    @Nullable
    private MatchBean getLCacheBean(MatchBean dataBean) {
        MatchBean dateBean = null;
        try {
            // LitePal binds the contentId value to the ? placeholder. findFirst gives the first
            // matching row, or null when no row matches.
            dateBean = LitePal.where("contentId=?", dataBean.getContentId()).findFirst(MatchBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateBean;
    }
}
