/*
 * Binds a list of DisplayDatas entries into RecyclerView rows. Each row shows either a match
 * (sport type INDEX_FOOTBALL or INDEX_BASKETBALL) or a program (INDEX_PROGRAM). The isToutiao
 * flag, fixed at construction, picks one layout and holder class for every row; getItemViewType
 * keeps the default, so rows never differ in view type. Before each bind the adapter swaps in a
 * fresher MatchBean from PushUtils, looked up by an "id,sportType" key. The holder's setDatas then
 * caches the item, wires the row click to the listener and fills views by sport type and status.
 * Both holders are inner classes that share the adapter's context and style, and a click on the
 * status label passes the bound match to sendYuyue.
 */
package valmenex.com.leray.index.adapter;

import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.net.PushUtils;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * 功能描述：直播adapter
 */

public class VedioItemAdapter extends RecyclerView.Adapter {

    /**
     * Copied into each holder when it is created, so setOnItemClickLisenter must run before
     * holders exist; holders built earlier keep the value they were given, which may be null.
     */
    private MyItemClickListener listener;

    /**
     * Kept as the caller's list reference, so later changes to it show up once the caller notifies
     * the adapter; null is allowed and counts as empty.
     */
    private List<DisplayDatas> mList;
    /**
     * Inner holders use this context to resolve colors and to pass to sendYuyue.
     */
    private Context mContext;
    /**
     * Holds only the most recently created holder; onCreateViewHolder returns it at once and
     * nothing else here reads it.
     */
    private RecyclerView.ViewHolder mHolder;
    /**
     * Chosen once per adapter: true inflates videoitem with ToutiaoViewHolder, false inflates
     * videoitem1 with ViewHodler1, for every row.
     */
    private boolean isToutiao ;
    /**
     * The three INDEX_ values are compared against MatchBean.getSportType() in both holders'
     * setDatas; other values match no case there.
     */
    public static final int INDEX_FOOTBALL = 0 ;
    public static final int INDEX_BASKETBALL = 1 ;
    public static final int INDEX_PROGRAM = 2 ;
    /**
     * Shared StyleNumbers instance whose dimension fields ViewHodler1 reads for its margins.
     */
    private StyleNumbers style = StyleNumbers.getInstance();
    public VedioItemAdapter(Context mContext, List<DisplayDatas> mList,boolean isToutiao) {
        super();
        this.mList = mList;
        this.mContext = mContext;
        this.isToutiao = isToutiao ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view ;
        // viewType is not consulted; the layout depends only on isToutiao, which matches
        // getItemViewType never returning a custom type.
        if(isToutiao) {
            // Inflated with a null parent, so no parent layout params are applied at inflation.
            view = View.inflate(mContext, R.layout.videoitem, null);
            mHolder = new ToutiaoViewHolder(view, listener);
        }else {
            view = View.inflate(mContext, R.layout.videoitem1, null);
            mHolder = new ViewHodler1(view, listener);
        }
        return mHolder;
    }

    /**
     * Delegates to the base class, which gives 0 for every position, so RecyclerView treats all
     * rows as one type and recycles any holder into any row.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Both branches do the same refresh and differ only in which holder class receives the data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ToutiaoViewHolder) {
            ToutiaoViewHolder hodler = (ToutiaoViewHolder) holder;
            DisplayDatas datas = mList.get(position);
            MatchBean matchBean ;
            // Items with no match skip the lookup and reach setDatas unchanged, where the holder
            // clears its texts.
            if (datas.getMatch() != null) {
                // Key is the match id, a comma, then the sport type; for example id 1024 and sport
                // type 0 give "1024,0".
                String key = datas.getMatch().getMatchId() + "," + datas.getMatch().getSportType();
                matchBean = PushUtils.I().getMatch(key);
                // When the lookup finds a bean it is stored back into this list element, so later
                // binds of the same position and the cache write in setDatas see that bean.
                if (matchBean != null)
                    datas.setMatch(matchBean);
            }
            hodler.setDatas(datas);
        }else if(holder instanceof ViewHodler1) {
            // Same refresh as the branch above, for the layout used when isToutiao is false.
            ViewHodler1 hodler = (ViewHodler1)holder;
            DisplayDatas datas = mList.get(position);
            MatchBean matchBean ;
            if (datas.getMatch() != null) {
                String key = datas.getMatch().getMatchId() + "," + datas.getMatch().getSportType();
                matchBean = PushUtils.I().getMatch(key);
                if (matchBean != null)
                    datas.setMatch(matchBean);
            }
            hodler.setDatas(datas);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before data arrives without
        // onBindViewHolder touching mList.
        return mList == null ? 0 : mList.size();
    }

    /**
     * @param listener
     * @Title: setOnItemClickLisenter
     * @Description: 设置点击事件
     */

    public void setOnItemClickLisenter(MyItemClickListener listener) {
        // Only holders created after this call get the new listener, because each holder copies
        // the field in its constructor.
        this.listener = listener;
    }

    /**
     * Holder for the isToutiao layout; it keeps the last bound MatchBean so the status-label click
     * can act on it.
     */
    public class ToutiaoViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlIndexLiveList;//整个item布局
        private LinearLayout llMatchStatus;//比赛状态底图
        private TextView tvIndexLiveScore;//双方比分
        private TextView tvMatchName;//比赛名字
        private TextView tvMatchStatus;//比赛状态（已预约、未预约、直播中等别的比赛状态）
        private NaImageView ivFirstTeamIcon;//第一个队的icon
        private NaImageView ivSecondTeamIcon;//第二个队的icon
        private TextView tvFirstTeamName;//第一队名字
        private TextView tvSecondTeamName;//第二队名字
        private TextView tvDivider;//分隔符号
        private TextView tvProgramDate;//节目时间
        private TextView tvProgramTime;//节目时分
        /**
         * Set on every setDatas call, and null when the item has no match; both setTextStatus and
         * yuyueListener read it.
         */
        private MatchBean matchBean;
        private MyItemClickListener listener;

        /**
         * Views are looked up and sized once here; setDatas only changes their content, colors and
         * visibility on each bind.
         */
        public ToutiaoViewHolder(View view, MyItemClickListener listener) {
            super(view);
            this.listener = listener;
            rlIndexLiveList = (RelativeLayout) view.findViewById(R.id.rlIndexLiveList);
            llMatchStatus = (LinearLayout) view.findViewById(R.id.llMatchStatus);
            // Sizes the row from half the shorter screen side, e.g. 1080 by 1920 gives 1080 / 2 =
            // 540, with 0 as the last argument.
            MethodBean.setViewWidthAndHeightRelativeLayout(rlIndexLiveList,
                    Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) / 2, 0);
            tvIndexLiveScore = (TextView) view.findViewById(R.id.tvIndexLiveScore);
            MethodBean_2.setTextViewSize_22(tvIndexLiveScore);
            tvMatchName = (TextView) view.findViewById(R.id.tvMatchName);
            MethodBean_2.setTextViewSize_20(tvMatchName);
            tvMatchStatus = (TextView) view.findViewById(R.id.tvMatchStatus);
            MethodBean_2.setTextViewSize_16(tvMatchStatus);
            // yuyueListener is a field initializer, and those run before the constructor body, so
            // it is already non-null here even though it is declared further down.
            tvMatchStatus.setOnClickListener(yuyueListener);
            ivFirstTeamIcon = (NaImageView) view.findViewById(R.id.ivFirstTeamIcon);
            ivSecondTeamIcon = (NaImageView) view.findViewById(R.id.ivSecondTeamIcon);
            tvFirstTeamName = (TextView) view.findViewById(R.id.tvFirstTeamName);
            MethodBean_2.setTextViewSize_20(tvFirstTeamName);
            tvSecondTeamName = (TextView) view.findViewById(R.id.tvSecondTeamName);
            MethodBean_2.setTextViewSize_20(tvSecondTeamName);
            tvDivider = (TextView) view.findViewById(R.id.tvItemDivider);
            tvProgramDate = (TextView) view.findViewById(R.id.tvProgramDate);
            MethodBean_2.setTextViewSize_22(tvProgramDate);
            tvProgramTime = (TextView) view.findViewById(R.id.tvProgramTime);
            MethodBean_2.setTextViewSize_22(tvProgramTime);
        }

        public void setDatas(DisplayDatas datas) {
            // A new listener is installed on each bind, and getAdapterPosition() is read at click
            // time so the reported position follows the row if items move.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(v, getAdapterPosition());
                }
            });
            // Runs before the null check, so items without a match are cached too.
            CacheManager.saveIndexItemModel(datas);
            // Stored in the field rather than a local so that yuyueListener and setTextStatus see
            // the match bound most recently.
            matchBean = datas.getMatch();
            // With no match the texts a recycled row showed last are cleared.
            if (matchBean == null) {
                tvFirstTeamName.setText("");
                tvSecondTeamName.setText("");
                tvIndexLiveScore.setText("");
                tvMatchName.setText("");
                tvMatchStatus.setText("");
                tvProgramDate.setText("");
                tvProgramTime.setText("");
                return;
            }
            // Sport types 0 and 1 take the match branch and 2 the program branch; any other value
            // sets no views, leaving what the previous bind showed.
            switch (matchBean.getSportType()) {
                case INDEX_FOOTBALL:
                case INDEX_BASKETBALL:
                    TeamBean homeTeam = matchBean.getHome();
                    TeamBean awayTeam = matchBean.getAway();
                    // A missing team clears its name but leaves its icon as it was; a present team
                    // loads its logo with R.drawable.nodata as the fallback.
                    if (homeTeam != null) {
                        ivFirstTeamIcon.loadLiveImageLowMemWithDefault(homeTeam.getLogo(), R.drawable.nodata);
                        tvFirstTeamName.setText(homeTeam.getName());
                    } else {
                        tvFirstTeamName.setText("");
                    }
                    if (awayTeam != null) {
                        ivSecondTeamIcon.loadLiveImageLowMemWithDefault(awayTeam.getLogo(), R.drawable.nodata);
                        tvSecondTeamName.setText(awayTeam.getName());
                    } else {
                        tvSecondTeamName.setText("");
                    }
                    // The color is set before setFootBoll or setBasketBoll receives tvMatchStatus,
                    // so anything those methods set on the view takes effect after this.
                    if (matchBean.getStatusAll() == 1)
                        tvMatchStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    else
                        tvMatchStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    // Restores the names that a program bind in this recycled holder may have set
                    // to GONE.
                    tvFirstTeamName.setVisibility(View.VISIBLE);
                    tvSecondTeamName.setVisibility(View.VISIBLE);
                    // Only football goes to setFootBoll; sport type INDEX_BASKETBALL, the only
                    // other value reaching this branch, goes to setBasketBoll.
                    if (matchBean.getSportType() == INDEX_FOOTBALL)
                        matchBean.setFootBoll(tvIndexLiveScore, tvMatchStatus, llMatchStatus, tvMatchName);
                    else
                        matchBean.setBasketBoll(tvIndexLiveScore, tvMatchStatus, llMatchStatus, tvMatchName);
                    break;
                case INDEX_PROGRAM:
                    // Joins the competition short name and the content text with two spaces, e.g.
                    // "ABC" and "Final" give "ABC  Final"; a null part is written as "null" by
                    // string concatenation.
                    tvMatchName.setText(matchBean.getCompetetionShortName() + "  " + datas.getContentTxt());
                    MethodBean.setWidthLayoutParams(rlIndexLiveList, 2);
                    tvProgramDate.setText(matchBean.getMatchDate());
                    tvProgramTime.setText(matchBean.getBeginTime(1));
                    // Program rows hide both team names. Match rows set them back to
                    // VISIBLE.
                    tvFirstTeamName.setVisibility(View.GONE);
                    tvSecondTeamName.setVisibility(View.GONE);
                    // Status 0 styles the label through setTextStatus; statuses 1 and 2 recolor
                    // the date and time and restyle the label background; any other status only
                    // updates the label text.
                    switch (matchBean.getStatus()) {
                        // Status 0 colors the date and time 333333, and setTextStatus sets the
                        // label's own background rather than llMatchStatus.
                        case 0:
                            setTextStatus();
                            tvProgramDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                            tvProgramTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                            break;
                        // Status 1 uses red date, time and background with white label text; the
                        // label text changes only when getHasPlayedPart() is non-empty and
                        // otherwise keeps its previous value.
                        case 1:
                            tvProgramDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                            tvProgramTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                            tvMatchStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                            llMatchStatus.setBackgroundResource(R.drawable.bg_red_body_radius);
                            if (!TextUtils.isEmpty(matchBean.getHasPlayedPart()))
                                tvMatchStatus.setText(matchBean.getHasPlayedPart());
                            break;
                        // With an empty getHasPlayedPart() only the date and time are grayed, and
                        // the label keeps its previous text, color and background.
                        case 2:
                            tvProgramDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                            tvProgramTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                            if (!TextUtils.isEmpty(matchBean.getHasPlayedPart())) {
                                // Only the exact text "集锦" gets the blue background with white
                                // text; any other non-empty text gets gray with 666666.
                                if (matchBean.getHasPlayedPart().equals("集锦")) {
                                    llMatchStatus.setBackgroundResource(R.drawable.bg_blue_body_radius);
                                    tvMatchStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                                } else {
                                    llMatchStatus.setBackgroundResource(R.drawable.bg_gray_body_radius);
                                    tvMatchStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                                }
                                tvMatchStatus.setText(matchBean.getHasPlayedPart());
                            }
                            break;
                        // No colors or backgrounds change here, so those carry over from the
                        // holder's previous bind.
                        default:
                            if (!TextUtils.isEmpty(matchBean.getHasPlayedPart()))
                                tvMatchStatus.setText(matchBean.getHasPlayedPart());
                            break;

                    }
                    break;
            }
        }

        /**
         * Called only from status 0 of a program row, where matchBean is already non-null; the
         * favorite flag decides between "已预约" and "预约" with matching colors.
         */
        private void setTextStatus() {
            if (matchBean.getIsFav() == MatchBean.ATTENTION) {
                tvMatchStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvMatchStatus.setBackgroundResource(R.drawable.bg_blue_body_radius);
                tvMatchStatus.setText("已预约");
            } else {
                tvMatchStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_50abff));
                tvMatchStatus.setBackgroundResource(R.drawable.bg_gray_body_radius);
                tvMatchStatus.setText("预约");
            }
        }

        /**
         * Reads matchBean at click time, so it acts on the match of the latest bind; if that bind
         * had no match the click is ignored.
         */
        private View.OnClickListener yuyueListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (matchBean != null)
                    matchBean.sendYuyue(mContext, null);
            }
        };
    }
    /**
     * Holder for the layout used when isToutiao is false; it shares its binding logic with
     * ToutiaoViewHolder but sets margins instead of a fixed row size and uses larger date and time
     * text.
     */
    public class ViewHodler1 extends RecyclerView.ViewHolder {

        private RelativeLayout rlIndexLiveList;//整个item布局
        private LinearLayout llMatchStatus;//比赛状态底图
        private TextView tvIndexLiveScore;//双方比分
        private TextView tvMatchName;//比赛名字
        private TextView tvMatchStatus;//比赛状态（已预约、未预约、直播中等别的比赛状态）
        private NaImageView ivFirstTeamIcon;//第一个队的icon
        private NaImageView ivSecondTeamIcon;//第二个队的icon
        private TextView tvFirstTeamName;//第一队名字
        private TextView tvSecondTeamName;//第二队名字
        private TextView tvDivider;//分隔符号
        private TextView tvProgramDate;//节目时间
        private TextView tvProgramTime;//节目时分
        /**
         * Found by the same id as tvDivider, so both fields refer to one view.
         */
        private TextView tvItemDivider;//分割线
        private MatchBean matchBean;
        private MyItemClickListener listener;

        /**
         * As in ToutiaoViewHolder, the status-label listener is usable here because field
         * initializers run before the constructor body.
         */
        public ViewHodler1(View view,MyItemClickListener listener) {
            super(view);
            this.listener = listener;
            rlIndexLiveList = (RelativeLayout) view.findViewById(R.id.rlIndexLiveList);
            llMatchStatus = (LinearLayout) view.findViewById(R.id.llMatchStatus);
            tvIndexLiveScore = (TextView) view.findViewById(R.id.tvIndexLiveScore);
            tvItemDivider = (TextView) view.findViewById(R.id.tvItemDivider);
            MethodBean_2.setTextViewSize_22(tvIndexLiveScore);
            tvMatchName = (TextView) view.findViewById(R.id.tvMatchName);
            MethodBean_2.setTextViewSize_20(tvMatchName);
            tvMatchStatus = (TextView) view.findViewById(R.id.tvMatchStatus);
            MethodBean_2.setTextViewSize_16(tvMatchStatus);
            tvMatchStatus.setOnClickListener(yuyueListener);
            ivFirstTeamIcon = (NaImageView) view.findViewById(R.id.ivFirstTeamIcon);
            ivSecondTeamIcon = (NaImageView) view.findViewById(R.id.ivSecondTeamIcon);
            tvFirstTeamName = (TextView) view.findViewById(R.id.tvFirstTeamName);
            MethodBean_2.setTextViewSize_20(tvFirstTeamName);
            // Both team names receive the same margin values, scaled by MethodBean.calWidth.
            MethodBean.setViewMarginWithLinear(false,tvFirstTeamName,0,0, MethodBean.calWidth(5),
                    MethodBean.calWidth(20),MethodBean.calWidth(5),0);
            tvSecondTeamName = (TextView) view.findViewById(R.id.tvSecondTeamName);
            MethodBean.setViewMarginWithLinear(false,tvSecondTeamName,0,0, MethodBean.calWidth(5),
                    MethodBean.calWidth(20),MethodBean.calWidth(5),0);
            MethodBean_2.setTextViewSize_20(tvSecondTeamName);
            tvDivider = (TextView) view.findViewById(R.id.tvItemDivider);
            tvProgramDate = (TextView) view.findViewById(R.id.tvProgramDate);
            MethodBean_2.setTextViewSize_26(tvProgramDate);
            tvProgramTime = (TextView) view.findViewById(R.id.tvProgramTime);
            MethodBean_2.setTextViewSize_26(tvProgramTime);
            MethodBean.setViewMarginWithRelative(false,tvMatchName,0,0  ,0,style.find_style_18,0,0);
            // INVISIBLE rather than GONE, so the divider stays hidden but still takes up its space
            // in the layout.
            tvItemDivider.setVisibility(View.INVISIBLE);
            // Half the shorter screen side, then minus one and a half times data_style_26 with
            // integer division; e.g. 540 and 40 give 540 - 40 - 20 = 480.
            int width = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) / 2 ;
            int leftMargin = width - style.data_style_26 - style.data_style_26 /2;
            int rightMargin = 0 ;
            // Both branches use the same leftMargin and a rightMargin of data_style_26 but pass it
            // in different argument slots; the test uses getAdapterPosition() as it stands while
            // the holder is being built.
            if(getAdapterPosition() == 0){
                 rightMargin = style.data_style_26 ;
                MethodBean.setViewMarginWithRelative(true,rlIndexLiveList,leftMargin,0
                        ,rightMargin,0,0,0);
            }else {
                 rightMargin = style.data_style_26 ;
                MethodBean.setViewMarginWithRelative(true,rlIndexLiveList,leftMargin,0,0,0
                        ,rightMargin,0);
            }
        }

        /**
         * Same steps as ToutiaoViewHolder.setDatas: re-wire the click, cache the item, remember
         * the match, then fill views by sport type and status.
         */
        public void setDatas(DisplayDatas datas) {
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(v, getAdapterPosition());
                }
            });
            // Runs before the null check, so items with no match are also cached.
            CacheManager.saveIndexItemModel(datas);
            matchBean = datas.getMatch();
            // With no match the texts a recycled row showed last are cleared.
            if (matchBean == null) {
                tvFirstTeamName.setText("");
                tvSecondTeamName.setText("");
                tvIndexLiveScore.setText("");
                tvMatchName.setText("");
                tvMatchStatus.setText("");
                tvProgramDate.setText("");
                tvProgramTime.setText("");
                return;
            }
            // Values other than the three INDEX_ constants fall through the switch and leave the
            // views from the previous bind.
            switch (matchBean.getSportType()) {
                case INDEX_FOOTBALL:
                case INDEX_BASKETBALL:
                    TeamBean homeTeam = matchBean.getHome();
                    TeamBean awayTeam = matchBean.getAway();
                    if (homeTeam != null) {
                        ivFirstTeamIcon.loadLiveImageLowMemWithDefault(homeTeam.getLogo(), R.drawable.nodata);
                        tvFirstTeamName.setText(homeTeam.getName());
                    } else {
                        tvFirstTeamName.setText("");
                    }
                    if (awayTeam != null) {
                        ivSecondTeamIcon.loadLiveImageLowMemWithDefault(awayTeam.getLogo(), R.drawable.nodata);
                        tvSecondTeamName.setText(awayTeam.getName());
                    } else {
                        tvSecondTeamName.setText("");
                    }
                    // Set before the bean's football or basketball setter receives tvMatchStatus,
                    // so anything those setters set on the view takes effect after this.
                    if (matchBean.getStatusAll() == 1)
                        tvMatchStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    else
                        tvMatchStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    tvFirstTeamName.setVisibility(View.VISIBLE);
                    tvSecondTeamName.setVisibility(View.VISIBLE);
                    if (matchBean.getSportType() == INDEX_FOOTBALL)
                        matchBean.setFootBoll(tvIndexLiveScore, tvMatchStatus, llMatchStatus, tvMatchName);
                    else
                        matchBean.setBasketBoll(tvIndexLiveScore, tvMatchStatus, llMatchStatus, tvMatchName);
                    break;
                case INDEX_PROGRAM:
                    // Joined with two spaces as in the other holder, so a null part appears as
                    // "null".
                    tvMatchName.setText(matchBean.getCompetetionShortName() + "  " + datas.getContentTxt());
                    MethodBean.setWidthLayoutParams(rlIndexLiveList, 2);
                    tvProgramDate.setText(matchBean.getMatchDate());
                    tvProgramTime.setText(matchBean.getBeginTime(1));
                    // Program rows hide both team names. Match rows set them back to
                    // VISIBLE.
                    tvFirstTeamName.setVisibility(View.GONE);
                    tvSecondTeamName.setVisibility(View.GONE);
                    // Same status handling as ToutiaoViewHolder: when getHasPlayedPart() is empty,
                    // the label keeps its earlier text.
                    switch (matchBean.getStatus()) {
                        case 0:
                            setTextStatus();
                            tvProgramDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                            tvProgramTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                            break;
                        case 1:
                            tvProgramDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                            tvProgramTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
                            tvMatchStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                            llMatchStatus.setBackgroundResource(R.drawable.bg_red_body_radius);
                            if (!TextUtils.isEmpty(matchBean.getHasPlayedPart()))
                                tvMatchStatus.setText(matchBean.getHasPlayedPart());
                            break;
                        case 2:
                            tvProgramDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                            tvProgramTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                            if (!TextUtils.isEmpty(matchBean.getHasPlayedPart())) {
                                if (matchBean.getHasPlayedPart().equals("集锦")) {
                                    llMatchStatus.setBackgroundResource(R.drawable.bg_blue_body_radius);
                                    tvMatchStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                                } else {
                                    llMatchStatus.setBackgroundResource(R.drawable.bg_gray_body_radius);
                                    tvMatchStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                                }
                                tvMatchStatus.setText(matchBean.getHasPlayedPart());
                            }
                            break;
                        default:
                            if (!TextUtils.isEmpty(matchBean.getHasPlayedPart()))
                                tvMatchStatus.setText(matchBean.getHasPlayedPart());
                            break;

                    }
                    break;
            }
        }

        /**
         * Reached only from status 0 of a program row, after matchBean has been checked for null.
         */
        private void setTextStatus() {
            if (matchBean.getIsFav() == MatchBean.ATTENTION) {
                tvMatchStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvMatchStatus.setBackgroundResource(R.drawable.bg_blue_body_radius);
                tvMatchStatus.setText("已预约");
            } else {
                tvMatchStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_50abff));
                tvMatchStatus.setBackgroundResource(R.drawable.bg_gray_body_radius);
                tvMatchStatus.setText("预约");
            }
        }

        /**
         * Uses the matchBean field at click time; a holder whose last bind had no match ignores
         * the click.
         */
        private View.OnClickListener yuyueListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (matchBean != null)
                    matchBean.sendYuyue(mContext, null);
            }
        };
    }
}
