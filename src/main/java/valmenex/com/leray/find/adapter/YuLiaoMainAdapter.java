/*
 * Binds a vertically scrolling list of sections to different row layouts, choosing both the layout
 * and the binding routine from each entry's display type. The sections are an image carousel, a
 * menu grid, a vertical text ticker, an expert ranking grid, a tab and filter bar, an empty filler
 * view, a pager of featured matches, and single recommendation items with their nested match
 * lists. The host passes listeners and filter state in through the setters. The binding code reads
 * these values only when a row is bound, so a setter call shows on screen only after the affected
 * rows are bound again. Taps mostly open in-app web pages or activities, while ranking and tab
 * taps go back to the host through its listeners.
 */
package valmenex.com.leray.find.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.adapter.BaseViewPagerAdapter;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.menu.ItemTabBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import com.norrilin.nnleraylib.bean.yuliao.MatchTipBean;
import com.norrilin.nnleraylib.bean.yuliao.YuliaoExpertBean;
import com.norrilin.nnleraylib.bean.yuliao.YuliaoMatchBean;
import com.norrilin.nnleraylib.bean.yuliao.YuliaoSaixuan;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.IntelligenceIActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.HomeTeamActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.ProfessorActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.TranstActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FindLayoutCreateManager;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexMenuAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.RollAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.VerticalTextView;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StringUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import valmenex.com.leray.view.JiaodianView;

public class YuLiaoMainAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private BaseActivity mContext;
    /**
     * Held as given and never copied. The item count and the view types come straight from this
     * list, so the owner's changes to it appear only after the owner notifies the adapter.
     */
    private final List<IndexDataBean.DisplaytypeBean> dataList;
    private StyleNumbers style = StyleNumbers.getInstance();
    /**
     * Page index of the featured-match pager. It survives rebinds so that a rebound pager returns
     * to the same page, and it is reset to 0 when it exceeds the page count.
     */
    private int currentJDPos = 0;
    /**
     * Match of the featured page shown most recently. The arrow's click handler reads it at tap
     * time.
     */
    private MatchBean currentBean;
    /**
     * Indicator row under the featured-match pager. It is refreshed on every page change so that
     * the highlight follows the visible page.
     */
    private BaseRecycleViewAdapter<ItemTabBean> tabAdapter;
    /**
     * Selected expert ranking. The values 0, 2 and 4 each highlight one of the three ranking
     * labels, and the starting value 1 highlights none of them.
     */
    private int rankType = 1;
    /**
     * Chooses which of the four tab underlines setMidTab shows. The values -1, 0, 1 and 2 each map
     * to one tab, and any other value shows no underline.
     */
    public int yuliaoType = -1;

    public YuLiaoMainAdapter(BaseActivity context, List<IndexDataBean.DisplaytypeBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    /**
     * The view type is the entry's raw display type, so these cases must stay in step with the
     * switch in initData. A type that has no case here gets the fallback layout, and initData
     * binds nothing into it.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        switch (viewType) {
            case -197: //顶部滑块集合
                layoutId = R.layout.layout_yuliao_tab;
                break;
            case 50: //焦点赛事类型
                layoutId = R.layout.layout_jiaodiansaishi;
                break;
            case -196: //空布局
                layoutId = R.layout.layout_yuliao_itemnull;
                break;
            case 1: //轮播
                layoutId = R.layout.lunbotu_layout_yuliao;
                break;
            case 2: //菜单
                layoutId = R.layout.index_menulayout;
                break;
            case 26: //专家推荐
                layoutId = R.layout.yl_expert_layout;
                break;
            case 46: //语料条目
                layoutId = R.layout.layout_yuliao_item;
                break;
            case 36: //竖向滚动文字
                layoutId = R.layout.vertical_tvlayout_yuliao;
                break;
            default:
                layoutId = R.layout.index_information;
                break;
        }
        return BaseViewHolder.get(mContext, null, layoutId);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Everything is bound again on each call because a holder is reused across positions that
        // share the same view type.
        initData(holder, position);
    }

    /**
     * Looks up the entry by position again and dispatches on its display type. Each case relies on
     * the layout inflated for the same type in onCreateViewHolder, because it fetches views by ids
     * from that layout.
     */
    private void initData(BaseViewHolder holder, int position) {
        IndexDataBean.DisplaytypeBean bean = dataList.get(position);
        int type = bean.getDisplayType();
        switch (type) {
            case -197: //顶部滑块集合
                setMidTab(holder);
                break;
            case -196: //空布局
                setNullView(holder);
                break;
            case 1: //轮播
                setRollViewHolder(holder, bean);
                break;
            case 2: //菜单
                setMenuAdapter(holder, bean);
                break;
            case 26: //专家推荐
                setExpertHolder(holder, bean);
                break;
            case 46: //语料条目
                setYuliaoHolder(holder, bean);
                break;
            case 36: //竖向滚动文字
                setVerticalTvHolder(holder, bean);
                break;
            case 50: //焦点赛事
                setJiaodianMatch(holder, bean);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the display type itself makes RecyclerView pool holders separately for each
        // section kind, so a holder is only ever reused with the layout it was built for.
        return dataList.get(position).getDisplayType();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    //加载轮播
    private void setRollViewHolder(BaseViewHolder holder, IndexDataBean.DisplaytypeBean bean) {
        // Sizes the carousel and builds a fresh pager adapter on every bind. The dot indicator
        // list is placed with fixed offsets, and both bottom decoration images are hidden.
        ViewPager vpRoll = holder.getView(R.id.vpIndexRoll);
        RecyclerView rvRollPoint = holder.getView(R.id.rvIndexRoll_Point);
        MethodBean.setViewMarginWithRelative(false, rvRollPoint, 0, 0, 0, 0,
                30, 15);
        RelativeLayout rlRoll = holder.getView(R.id.rlIndexRoll);
        ImageView ivBottom = holder.getView(R.id.ivRoolBottom);
        ivBottom.setImageResource(R.drawable.roll_bottom);
        ivBottom.setVisibility(View.GONE);
        RelativeLayout rlPoint = holder.getView(R.id.rlPoint);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlRoll.getLayoutParams();
        MethodBean.setViewMarginWithRelative(false, rlPoint, 0, 0, 0, 0, 0,
                MethodBean.dip2px(mContext, 5));
        // The carousel spans the screen width minus this padding on each side.
        int paddingRoll = MethodBean.calDesign(13f);
        int mViewWidth = WxApplication.WIDTH - paddingRoll * 2;
        // Keeps a 349:148 width-to-height ratio with integer division. For example, a width of 698
        // px gives 698 * 148 / 349 = 296 px.
        int mViewHeight = mViewWidth * 148 / 349;
        params.width = mViewWidth;
        params.height = mViewHeight;
        rlRoll.setLayoutParams(params);
        MethodBean.setLayoutMargin(rlRoll, paddingRoll, 0, paddingRoll, 0);
        View ivRollBottom2 = holder.getView(R.id.ivRoolBottom2);
        ivRollBottom2.setVisibility(View.GONE);
        View ivBgTopView = holder.getView(R.id.iv_bg_top);
        // The top background view is given the same height as the carousel so that the two line
        // up.
        MethodBean.setLayoutSize(ivBgTopView, 0, mViewHeight);
        // A reused holder still carries the previous RollAdapter. That adapter is stopped before
        // it is replaced so that its automatic paging does not run alongside the new one.
        PagerAdapter mAdapter = vpRoll.getAdapter();
        if (mAdapter != null && mAdapter instanceof RollAdapter) {
            ((RollAdapter) mAdapter).stop();
        }
        // Each page loads the entry's icon with rounded corners and a default drawable. The play
        // badge is shown only for act values 8, 9 and 10. For all other acts the badge is made
        // INVISIBLE, so it still keeps its space in the layout.
        final RollAdapter<DisplayDatas> rollAdapter = new RollAdapter<DisplayDatas>(mContext, bean.getDisplayDatas(), false) {
            @Override
            public void loadImage(View view, int position, final DisplayDatas itemBean, boolean isBeyond) {
                LRImageView iv = (LRImageView) view.findViewById(R.id.ivRoll);
                iv.loadRadiuImage(itemBean.getIconUrl(), R.drawable.roll_toutiao, false, false, false, false, 5f);
                LRImageView ivPlay = (LRImageView) view.findViewById(R.id.play);
                MethodBean.setViewMarginWithRelative(true, ivPlay, StyleNumbers.getInstance().bigvideo_play_size92,
                        StyleNumbers.getInstance().bigvideo_play_size92, 0, 0, 0, 0);
                if (itemBean.getAct() == 8 || itemBean.getAct() == 9 || itemBean.getAct() == 10)
                    ivPlay.setVisibility(View.VISIBLE);
                else
                    ivPlay.setVisibility(View.INVISIBLE);
            }

        };
        // Attaches the adapter first, then gives it the dot list and the pager so that it can
        // drive the dots and the automatic paging.
        vpRoll.setAdapter(rollAdapter);
        rollAdapter.setPoint(rvRollPoint);
        rollAdapter.setStartRoll(vpRoll);
    }

    //竖向滚动文字
    private void setVerticalTvHolder(BaseViewHolder holder, IndexDataBean.DisplaytypeBean bean) {
        // The click listener below captures this list, so taps resolve against the entries of this
        // bind even while the ticker is still scrolling.
        final List<DisplayDatas> displayList = bean.getDisplayDatas();
        final VerticalTextView looperTextView = (VerticalTextView) holder.getView(R.id.looperTextView);
        View view = holder.getView(R.id.verticalIcon);
        View llContent = holder.getView(R.id.ll_content);
        MethodBean.setLayoutSize(view, StyleNumbers.getInstance().DP_35, StyleNumbers.getInstance().DP_15);
        MethodBean.setLayoutSize(looperTextView, 0, StyleNumbers.getInstance().DP_28);
        MethodBean.setLayoutMargin(llContent, 0, StyleNumbers.getInstance().DP_10, 0, 0);
        //已在滚动时先停下再换内容
        if (!looperTextView.isStart()) {
            // On a first start, sets the animation times (1000 and 150) and a 3000 still time
            // before scrolling begins.
            looperTextView.setTextList(displayList);
            looperTextView.setAnimTime(1000, 150);
            looperTextView.setTextStillTime(3000);
            looperTextView.startAutoScroll();
        } else {
            // When the ticker is already running, the new list is swapped in only inside the stop
            // callback, after the running scroll has come to a halt. The ticker is then restarted.
            looperTextView.stopAutoScroll(new VerticalTextView.OnStopListener() {
                @Override
                public void stop(final VerticalTextView v) {
                    v.setTextList(displayList);
                    v.startAutoScroll();
                }
            });
        }
        looperTextView.setOnItemClickListener(new VerticalTextView.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // An entry with a web address opens that address in the in-app web page. Any other
                // entry is passed to OperationManagementTools, which picks the destination.
                if (!TextUtils.isEmpty(displayList.get(position).getWebUrl())) {
                    YTWebViewActivity.lauchYT(mContext,
                            displayList.get(position).getWebUrl());
                } else {
                    OperationManagementTools.jumpToView(mContext, displayList.get(position), null);
                }
            }
        });
    }

    //加载菜单
    private void setMenuAdapter(BaseViewHolder holder, IndexDataBean.DisplaytypeBean bean) {
        GridView menuGridView = (GridView) holder.getView(R.id.menu_gridview);
        final List<DisplayDatas> displayDatas = bean.getDisplayDatas();
        // One column per entry, so every menu item sits in a single row across the grid.
        menuGridView.setNumColumns(displayDatas.size());
        IndexMenuAdapter menuAdapter = new IndexMenuAdapter(displayDatas);
        menuGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Act codes 0 to 5 each pick one destination, and any other act ignores the tap.
                // Act 0 with an empty web address also does nothing.
                switch (displayDatas.get(position).getAct()) {
                    case 0:
                        if (!TextUtils.isEmpty(displayDatas.get(position).getWebUrl())) {
                            YTWebViewActivity.lauchYT(mContext,
                                    displayDatas.get(position).getWebUrl());
                        }
                        break;
                    case 1:
                        HomeTeamActivity.lauch(mContext);
                        break;
                    case 2:
                        IntelligenceIActivity.lauch(mContext);
                        break;
                    case 3:
                        SpecialActivity.lauch(0, mContext, "专题");
                        break;
                    case 4:
                        ProfessorActivity.lauch(mContext);
                        break;
                    case 5:
                        TranstActivity.lauch(mContext);
                        break;
                }
            }
        });
        menuGridView.setAdapter(menuAdapter);
    }

    //专家推荐
    private void setExpertHolder(BaseViewHolder holder, IndexDataBean.DisplaytypeBean bean) {
        // Starts empty and is filled at the end of this method. The adapter and the click listener
        // both hold this same list, which is why the adapter is notified after the list is filled.
        final List<DisplayDatas> displayDataList = new ArrayList<>();
        View llHeader = holder.getView(R.id.find_intelligence_headerlayout);
        MethodBean.setLayoutMargin(llHeader, 0, style.DP_20, 0, style.DP_20);
        LRTextView headerView = (LRTextView) holder.getView(R.id.ind_intelligence_header_tv);
        ImageView ivJianTou = (ImageView) holder.getView(R.id.ivJianTou);
        ivJianTou.setVisibility(View.INVISIBLE);
        RecyclerView rvExpert = holder.getView(R.id.find_intelligence_rv);
        MethodBean.setViewMarginWithRelative(false, rvExpert, 0, 0, 0,
                -style.circle_style_27, 0, 0);
        // Passes 4 as the column count, so a full set of eight entries fills two rows.
        MethodBean.setRvGridLayout(rvExpert, mContext, 4);
        BaseRecycleViewAdapter adapter = FindLayoutCreateManager.getInstance().getRecommendExpertAdapter(mContext, displayDataList);
        rvExpert.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The placeholder entry with id "-1", added further down, opens the expert list
                // page. Every real expert opens its own detail page.
                YuliaoExpertBean expert = displayDataList.get(position).getExpert();
                if ("-1".equals(expert.getId())) {
                    YTWebViewActivity.lauchYT(mContext, "tipsList/index.html#/pages/Common/Expert/Expert");
                } else {
                    YTWebViewActivity.lauchYTExpertDetail(mContext, expert.getId());
                }
            }
        });
        LRTextView tvTuijian = holder.getView(R.id.tv_tuijian);
        LRTextView tvShenglv = holder.getView(R.id.tv_shenglv);
        LRTextView tvLianhong = holder.getView(R.id.tv_lianhong);
        MethodBean.setTextViewSize_28(tvTuijian);
        MethodBean.setTextViewSize_28(tvShenglv);
        MethodBean.setTextViewSize_28(tvLianhong);
        MethodBean.setLayoutMargin(tvShenglv, style.DP_14, 0, style.DP_16, 0);
        MethodBean.setLayoutMargin(tvLianhong, 0, 0, style.DP_16, 0);
        MethodBean.setTextColor(tvTuijian, R.color.color_999999);
        MethodBean.setTextColor(tvShenglv, R.color.color_999999);
        MethodBean.setTextColor(tvLianhong, R.color.color_999999);
        // All three labels were just reset to grey, so the highlight for the stored rankType is
        // applied again on each bind. With the starting value 1, every label stays grey.
        if (rankType == 0) {
            MethodBean.setTextColor(tvTuijian, R.color.color_fc5317);
        } else if (rankType == 2) {
            MethodBean.setTextColor(tvLianhong, R.color.color_fc5317);
        } else if (rankType == 4) {
            MethodBean.setTextColor(tvShenglv, R.color.color_fc5317);
        }
        // Each label colours itself and the other two, stores its rank code, and reports the code
        // to the host. The expert list is not reloaded here; only the host can do that.
        tvTuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBean.setTextColor(tvTuijian, R.color.color_fc5317);
                MethodBean.setTextColor(tvShenglv, R.color.color_999999);
                MethodBean.setTextColor(tvLianhong, R.color.color_999999);
                rankType = 0;
                if (expertListener != null)
                    expertListener.onRank(rankType);
            }
        });
        tvShenglv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBean.setTextColor(tvTuijian, R.color.color_999999);
                MethodBean.setTextColor(tvShenglv, R.color.color_fc5317);
                MethodBean.setTextColor(tvLianhong, R.color.color_999999);
                rankType = 4;
                if (expertListener != null)
                    expertListener.onRank(rankType);
            }
        });
        tvLianhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBean.setTextColor(tvTuijian, R.color.color_999999);
                MethodBean.setTextColor(tvShenglv, R.color.color_999999);
                MethodBean.setTextColor(tvLianhong, R.color.color_fc5317);
                rankType = 2;
                if (expertListener != null)
                    expertListener.onRank(rankType);
            }
        });
        tvTuijian.setText("推荐");
        tvShenglv.setText("胜率榜");
        tvLianhong.setText("连红榜");
        headerView.setText(bean.getDisplayTypeDes());
        MethodBean.setTextViewSize_34(headerView);
        // Builds a placeholder entry that holds nothing but an expert with id "-1". Its tap is the
        // one routed to the expert list page above.
        YuliaoExpertBean yuliaoExpertBean = new YuliaoExpertBean();
        yuliaoExpertBean.setId("-1");
        DisplayDatas expert = new DisplayDatas();
        expert.setExpert(yuliaoExpertBean);
        List<DisplayDatas> result = bean.getDisplayDatas();
        displayDataList.clear();
        // With more than eight experts, the grid shows the first seven plus the placeholder, for
        // eight cells in total. For example, 12 experts show entries 0 to 6 and then the
        // placeholder. With eight or fewer experts, all of them are shown and no placeholder is
        // added.
        if (result.size() > 8) {
            displayDataList.addAll(result.subList(0, 7));
            displayDataList.add(expert);
        } else {
            displayDataList.addAll(result);
        }
        // The adapter was created over the list while it was still empty, so it has to be told
        // that its data changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives the ranking code 0, 2 or 4 when a ranking label is tapped. While this is null, a
     * tap only changes the label colours.
     */
    private ExpertListener expertListener;

    public interface ExpertListener {
        void onRank(int rankType);
    }

    public void setExpertListener(ExpertListener expertListener) {
        this.expertListener = expertListener;
    }

    /**
     * Only changes which label is highlighted the next time the expert row is bound. It does not
     * call the listener.
     */
    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    //语料条目
    private void setYuliaoHolder(BaseViewHolder holder, IndexDataBean.DisplaytypeBean mainBean) {
        View viewShadow = holder.getView(R.id.view_shadow);
        MethodBean.setLayoutSize(viewShadow, 0, style.DP_10);
        // The item at midTabPosition gets a top margin of DP_4. Every other item gets no top
        // margin.
        if (holder.getLayoutPosition() == midTabPosition) {
            MethodBean.setLayoutMargin(holder.getView(R.id.yuliao_item), style.DP_6, style.DP_4, style.DP_6, style.DP_4);
        } else {
            MethodBean.setLayoutMargin(holder.getView(R.id.yuliao_item), style.DP_6, 0, style.DP_6, style.DP_4);
        }
        // Only the first entry of the section is shown. The list must hold at least one entry, or
        // get(0) throws.
        final DisplayDatas bean = mainBean.getDisplayDatas().get(0);
        LRImageView ivHead = holder.getView(R.id.iv_head);
        ImageView ivDuanwei = holder.getView(R.id.iv_duanwei);
        LRTextView tvName = holder.getView(R.id.tv_name);
        LRTextView tvLevel = holder.getView(R.id.tv_level);

        LRTextView tvJingZhong = holder.getView(R.id.tv_jing_zhong);
        LRTextView tvDaiHong = holder.getView(R.id.tv_dai_hong);
        LRTextView tvPercent = holder.getView(R.id.tv_percent);
        LRTextView tvBfh = holder.getView(R.id.tv_bfh);
        LRTextView tvPercentType = holder.getView(R.id.tv_percent_type);

        LRTextView tvContent = holder.getView(R.id.tv_content);
        LRTextView tvType = holder.getView(R.id.tv_type);
        LRTextView tvLybi = holder.getView(R.id.tv_lybi);
        LRTextView tvBztk = holder.getView(R.id.tv_bztk);
        LRTextView tvRenqi = holder.getView(R.id.tv_renqi);
        LRTextView tvTime = holder.getView(R.id.tv_date);
        LRTextView tvTuijian = holder.getView(R.id.tv_tuijian);
        // The refund badge is hidden here on every bind and is shown again only for charge type 3
        // further down.
        tvBztk.setVisibility(View.GONE);
        View llTuijian = holder.getView(R.id.ll_tuijian);
        RecyclerView rvMatch = holder.getView(R.id.rv_match);
        MethodBean.setRvVerticalNoScroll(rvMatch, mContext);
        MethodBean.setTextViewSize_22(tvLevel);
        MethodBean.setTextViewSize_18(tvJingZhong);
        MethodBean.setTextViewSize_18(tvDaiHong);
        MethodBean.setTextViewSize_20(tvType);
        MethodBean.setTextViewSize_22(tvLybi);
        MethodBean.setTextViewSize_22(tvBztk);
        MethodBean.setTextViewSize_20(tvRenqi);
        MethodBean.setTextViewSize_22(tvTime);

        tvType.setPadding(style.DP_8, 0, style.DP_10, 0);
        MethodBean.setLayoutSize(tvLybi, style.DP_65, style.DP_16);
        MethodBean.setLayoutSize(tvBztk, style.DP_65, style.DP_16);
        MethodBean.setLayoutSize(ivHead, style.DP_47, style.DP_47);
        MethodBean.setLayoutSize(ivDuanwei, style.DP_15, style.DP_18);
        View llHead = holder.getView(R.id.ll_head);
        MethodBean.setLayoutMargin(llHead, 0, 0, style.DP_11, 0);
        MethodBean.setLayoutMargin(tvName, 0, 0, 0, style.DP_5);
        MethodBean.setTextViewSize_30(tvName);
        View llContent = holder.getView(R.id.ll_content);
        MethodBean.setLayoutMargin(llContent, style.DP_5, style.DP_5, style.DP_5, 0);
        MethodBean.setLayoutMargin(tvContent, 0, style.DP_15, 0, style.DP_10);
        MethodBean.setTextViewSize_30(tvContent);

        MethodBean.setLayoutSize(llTuijian, style.DP_40, style.DP_38);
        View llRight = holder.getView(R.id.ll_right_percent);
        MethodBean.setLayoutMargin(llRight, 0, style.DP_10, style.DP_5, 0);
        MethodBean.setTextViewSize_20(tvTuijian);
        MethodBean.setLayoutMargin(tvTuijian, 0, style.DP_5, style.DP_3, 0);

        MethodBean.setTextViewSize_40(tvPercent);
        MethodBean.setTextViewSize_40(tvBfh);
        MethodBean.setTextViewSize_22(tvPercentType);
        MethodBean.setLayoutSize(holder.getView(R.id.ll_bottom), 0, style.DP_35);
        MethodBean.setLayoutSize(holder.getView(R.id.iv_renqi), style.DP_9, style.DP_11);
        MethodBean.setLayoutMargin(tvTime, style.DP_6, 0, style.DP_6, 0);
        MethodBean.setLayoutMargin(holder.getView(R.id.iv_renqi), 0, 0, style.DP_3, 0);
        // The optional views are hidden first and shown again only when their data is present.
        // This keeps a reused holder from still showing an earlier item's rate, tags or rank icon.
        tvBfh.setVisibility(View.GONE);
        tvPercent.setVisibility(View.GONE);
        tvPercentType.setVisibility(View.GONE);
        ivDuanwei.setVisibility(View.GONE);
        tvJingZhong.setVisibility(View.GONE);
        tvDaiHong.setVisibility(View.GONE);

        YuliaoExpertBean expert = bean.getExpert();
        if (expert != null) {
            ivHead.loadRoundImageWithDefault(expert.getPhoto(), R.drawable.default_head);
            tvName.setText(expert.getName());
            tvLevel.setText(expert.getTitle());

            // The rate block needs both the value and its label. If either one is empty, both stay
            // hidden.
            if (!TextUtils.isEmpty(expert.getRate()) && !TextUtils.isEmpty(expert.getRateName())) {
                tvPercent.setText(StringUtil.getShortNum(expert.getRate()));
                tvPercentType.setText(expert.getRateName());
                tvPercent.setVisibility(View.VISIBLE);
                tvPercentType.setVisibility(View.VISIBLE);
            }

            // The first two tags fill the two tag labels and any further tags are ignored. The
            // second tag is shortened with getShortText at 12, while the first tag is shown in
            // full.
            if (expert.getTags() != null) {
                if (expert.getTags().size() > 0 && !TextUtils.isEmpty(expert.getTags().get(0))) {
                    tvJingZhong.setText(expert.getTags().get(0));
                    tvJingZhong.setVisibility(View.VISIBLE);
                }
                if (expert.getTags().size() > 1 && !TextUtils.isEmpty(expert.getTags().get(1))) {
                    tvDaiHong.setText(MethodBean.getShortText(expert.getTags().get(1), 12));
                    tvDaiHong.setVisibility(View.VISIBLE);
                }
            }
            // A dan type above zero chooses the rank icon through getExpertLevelRes. A value of
            // zero or less keeps the icon hidden.
            if (expert.getDanType() > 0) {
                ivDuanwei.setImageResource(MethodBean.getExpertLevelRes(expert.getDanType()));
                ivDuanwei.setVisibility(View.VISIBLE);
            }
        }

        // The match items of every tip are collected into one flat list for the nested match list.
        List<YuliaoMatchBean> items = new ArrayList<>();
        List<MatchTipBean> tips = bean.getTips();
        if (tips != null) {
            // A single tip is labelled by its match count, from 1 to 4, and any other count leaves
            // the type text as it was. Two or more tips all share one label, whatever their
            // counts.
            if (tips.size() == 1) {
                int count = tips.get(0).getMatchCount();
                if (count == 1) {
                    tvType.setText("单料");
                } else if (count == 2) {
                    tvType.setText("二串一");
                } else if (count == 3) {
                    tvType.setText("三串一");
                } else if (count == 4) {
                    tvType.setText("四串一");
                }
            } else if (tips.size() > 1) {
                tvType.setText("双料");
            }
            for (MatchTipBean item : tips) {
                if (item.getTipsItems() != null)
                    items.addAll(item.getTipsItems());
            }
        }
        // The history block is shown only when at least one match item exists. A new nested
        // adapter is built on each bind.
        if (items.size() > 0) {
            holder.getView(R.id.ll_history).setVisibility(View.VISIBLE);
            BaseRecycleViewAdapter<YuliaoMatchBean> mAdapter = new BaseRecycleViewAdapter<YuliaoMatchBean>(mContext,
                    R.layout.item_yuliao_match, items) {
                @Override
                public void convert(BaseViewHolder holder, YuliaoMatchBean bean) {
                    holder.getView(R.id.ll_his_item).setPadding(style.DP_8, style.DP_10, style.DP_8, style.DP_10);
                    LRTextView tvLottery = holder.getView(R.id.tv_his_lottery);
                    LRTextView tvGameType = holder.getView(R.id.tv_his_game);
                    LRTextView tvLegue = holder.getView(R.id.tv_his_match);
                    LRTextView tvTime = holder.getView(R.id.tv_his_time);
                    LRTextView tvTeam = holder.getView(R.id.tv_his_team);
                    MethodBean.setTextViewSize_22(tvLottery);
                    MethodBean.setTextViewSize_22(tvGameType);
                    MethodBean.setTextViewSize_22(tvLegue);
                    MethodBean.setTextViewSize_22(tvTime);
                    MethodBean.setTextViewSize_22(tvTeam);
                    MethodBean.setLayoutMargin(tvGameType, style.DP_3, 0, style.DP_3, 0);
                    MethodBean.setLayoutMargin(tvTime, style.DP_3, 0, style.DP_3, 0);
                    if (bean != null) {
                        tvLottery.setText(bean.getLotteryTypeStr());
                        tvGameType.setText(bean.getGameTypeStr());
                        tvLegue.setText(bean.getCompetitionName());
                        if (!TextUtils.isEmpty(bean.getCompetitionColor())) {
                            try {
                                // The colour is stored without the leading hash. A value that
                                // Color.parseColor rejects throws, the exception is caught, and
                                // the label keeps its previous colour.
                                tvLegue.setTextColor(Color.parseColor("#" + bean.getCompetitionColor()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        tvTime.setText(TimeUtils.getMDhm(bean.getMatchDate()));
                        String home = StringUtil.getShortName(bean.getHomeTeamName());
                        // Shrinks only the letters "VS" to 9 dip. For example, with the home team
                        // "ABC" the text is "ABC VS XYZ", and the span covers index 4 up to, but
                        // not including, index 6.
                        SpannableString span = new SpannableString(home +
                                " VS " + StringUtil.getShortName(bean.getAwayTeamName()));
                        span.setSpan(new AbsoluteSizeSpan(9, true), (home.length() + 1), (home.length() + 3), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTeam.setText(span);
                    }
                    View view = holder.getView(R.id.line);
                    MethodBean.setLayoutSize(view, 0, 1);
                    // A divider is drawn above every match except the first one.
                    if (holder.getLayoutPosition() > 0) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            };
            mAdapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Tapping any single match opens the detail page of the whole recommendation,
                    // not of that match alone.
                    YTWebViewActivity.lauchYTYuliaoDetail(mContext, bean.getContentid(), bean.getPubtime());
                }
            });
            rvMatch.setAdapter(mAdapter);
        } else {
            holder.getView(R.id.ll_history).setVisibility(View.GONE);
        }
        tvContent.setText(bean.getTitle());
        tvRenqi.setText(bean.getHotCount());
        // Charge type 1 shows a free-view label. Types 2 and 3 show the shortened price followed
        // by the price unit, and type 3 also reveals the refund badge. Any other charge type
        // leaves the price text unchanged.
        if (bean.getChargeType() == 1) {//免费
            tvLybi.setText("免费查看");
        } else if (bean.getChargeType() == 2) {//付费
            tvLybi.setText(StringUtil.getShortNum(bean.getPrice()) + MethodBean.getPriceType(bean.getPriceType()));
        } else if (bean.getChargeType() == 3) {//保障退款
            tvLybi.setText(StringUtil.getShortNum(bean.getPrice()) + MethodBean.getPriceType(bean.getPriceType()));
            tvBztk.setVisibility(View.VISIBLE);
        }
        // Relative times that contain 刚 or 前 get 发布 appended to them. Any other format is shown
        // exactly as TimeUtils returns it.
        String time = TimeUtils.getComentTime(bean.getPubtime(), 0);
        if (time.contains("刚") || time.contains("前")) {
            time += "发布";
        }
        tvTime.setText(time);

        // The corner tag box is shown only when the entry carries a left-top tag, and the tag text
        // is then placed in it.
        if (TextUtils.isEmpty(bean.getLefttopTag())) {
            llTuijian.setVisibility(View.GONE);
        } else {
            llTuijian.setVisibility(View.VISIBLE);
            tvTuijian.setText(bean.getLefttopTag());
        }
        View.OnClickListener expertListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expert is read at click time, and a tap with a null expert does nothing.
                YuliaoExpertBean tappedExpert = bean.getExpert();
                if (tappedExpert != null) {
                    YTWebViewActivity.lauchYTExpertDetail(mContext, tappedExpert.getId());
                }
            }
        };
        // Tapping the head, the name or the level opens the expert. Any other tap on the item
        // falls through to the item's own listener, which opens the recommendation detail.
        holder.getView(R.id.ll_head).setOnClickListener(expertListener);
        holder.getView(R.id.tv_name).setOnClickListener(expertListener);
        holder.getView(R.id.tv_level).setOnClickListener(expertListener);
        holder.getView(R.id.yuliao_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YTWebViewActivity.lauchYTYuliaoDetail(mContext, bean.getContentid(), bean.getPubtime());
            }
        });
    }

    private void setNullView(BaseViewHolder holder) {
        View rlNull = holder.getView(R.id.rlNull);
        // Makes the empty view as tall as the screen height minus the action bar, the status bar
        // and DP_35, so that it fills the rest of the screen.
        MethodBean.setLayoutSize(rlNull, 0, WxApplication.HEIGHT - style.actionHeight_90 - style.statusBarHeight - style.DP_35);
    }

    /**
     * Shared tab and filter handler supplied by the host. It is attached to the tab row's labels
     * only if it has been set before that row is bound.
     */
    private View.OnClickListener yuliaoTabListener;
    /**
     * Filter state that drives the play-type selection, the filter count badge and the sort
     * buttons in the tab row.
     */
    private YuliaoSaixuan saixuan;
    /**
     * Layout position that setYuliaoHolder compares against to give one item a top margin.
     */
    private int midTabPosition;
    /**
     * This view and saixuanView are taken from the tab row bound most recently and exposed through
     * the getters. Both stay null until that row has been bound.
     */
    private View tabView;
    private View saixuanView;

    private void setMidTab(BaseViewHolder holder) {
        LRTextView tvAll = holder.getView(R.id.tv_all_tab_tab);
        LRTextView tvFootball = holder.getView(R.id.tv_football_tab_tab);
        LRTextView tvBib = holder.getView(R.id.tv_basketball_tab_tab);
        LRTextView tvAll2 = holder.getView(R.id.tv_follow_tab_tab);
        View viewAll = holder.getView(R.id.tv_all_line);
        View viewFotball = holder.getView(R.id.tv_football_line);
        View viewBib = holder.getView(R.id.tv_basketball_line);
        View viewAll2 = holder.getView(R.id.tv_follow_line);
        MethodBean.setTextViewSize_28(tvAll);
        MethodBean.setTextViewSize_28(tvFootball);
        MethodBean.setTextViewSize_28(tvBib);
        MethodBean.setTextViewSize_28(tvAll2);
        MethodBean.setLayoutSize(viewAll, style.DP_20, style.DP_2);
        MethodBean.setLayoutSize(viewFotball, style.DP_20, style.DP_2);
        MethodBean.setLayoutSize(viewBib, style.DP_20, style.DP_2);
        MethodBean.setLayoutSize(viewAll2, style.DP_20, style.DP_2);
        LRTextView tvZhpx = holder.getView(R.id.tv_zhpx);
        LRTextView tvNew = holder.getView(R.id.tv_new);
        LRTextView tvFree = holder.getView(R.id.tv_free);
        LRTextView tvRed = holder.getView(R.id.tv_red);
        LRTextView tvHit = holder.getView(R.id.tv_hit);
        LRTextView tvDanLiao = holder.getView(R.id.tv_danliao_tab);
        LRTextView tvSuangLiao = holder.getView(R.id.tv_suangliao_tab);
        LRTextView tvSaixuan = holder.getView(R.id.tv_saixuan);
        LRTextView tvCount = holder.getView(R.id.tv_count);
        MethodBean.setLayoutSize(tvCount, style.DP_10, style.DP_10);
        tvCount.setPadding(0, 0, 0, style.DP_1);
        MethodBean.setTextViewSize_14(tvCount);

        MethodBean.setTextViewSize_22(tvZhpx);
        MethodBean.setTextViewSize_22(tvNew);
        MethodBean.setTextViewSize_22(tvFree);
        MethodBean.setTextViewSize_22(tvRed);
        MethodBean.setTextViewSize_22(tvHit);
        MethodBean.setTextViewSize_24(tvDanLiao);
        MethodBean.setTextViewSize_24(tvSuangLiao);
        MethodBean.setTextViewSize_24(tvSaixuan);

        tabView = holder.getView(R.id.ll_tab);
        saixuanView = holder.getView(R.id.ll_top);
        MethodBean.setLayoutSize(saixuanView, 0, style.DP_35);
        MethodBean.setLayoutSize(tabView, 0, style.DP_48);
        MethodBean.setLayoutSize(tvZhpx, style.DP_42, style.DP_20);
        MethodBean.setLayoutSize(tvNew, style.DP_42, style.DP_20);
        MethodBean.setLayoutSize(tvFree, style.DP_42, style.DP_20);
        MethodBean.setLayoutSize(tvRed, style.DP_42, style.DP_20);
        MethodBean.setLayoutSize(tvHit, style.DP_53, style.DP_20);
        MethodBean.setLayoutMargin(tvNew, style.DP_16, 0, style.DP_16, 0);
        MethodBean.setLayoutMargin(tvRed, style.DP_16, 0, style.DP_16, 0);
        MethodBean.setLayoutSize(holder.getView(R.id.line_sx), style.DP_1, style.DP_12);
        MethodBean.setLayoutMargin(holder.getView(R.id.line_sx), 0, 0, style.DP_15, 0);
        tvAll.setText("全部");
        tvFootball.setText("足球");
        tvBib.setText("篮球");
        tvAll2.setText("关注");
        tvZhpx.setText("综合");
        tvDanLiao.setText("单料");
        tvSuangLiao.setText("双料");
        tvSaixuan.setText("筛选");

        // Handlers are attached only when a listener has been set. The filter entry is the whole
        // ll_saixuan_tab container rather than its text label.
        if (yuliaoTabListener != null) {
            tvAll.setOnClickListener(yuliaoTabListener);
            tvFootball.setOnClickListener(yuliaoTabListener);
            tvBib.setOnClickListener(yuliaoTabListener);
            tvAll2.setOnClickListener(yuliaoTabListener);
            tvZhpx.setOnClickListener(yuliaoTabListener);
            tvNew.setOnClickListener(yuliaoTabListener);
            tvFree.setOnClickListener(yuliaoTabListener);
            tvRed.setOnClickListener(yuliaoTabListener);
            tvHit.setOnClickListener(yuliaoTabListener);
            tvDanLiao.setOnClickListener(yuliaoTabListener);
            tvSuangLiao.setOnClickListener(yuliaoTabListener);
            holder.getView(R.id.ll_saixuan_tab).setOnClickListener(yuliaoTabListener);
        }

        // All four underlines are hidden first, and then only the one that matches yuliaoType is
        // shown.
        viewAll.setVisibility(View.GONE);
        viewFotball.setVisibility(View.GONE);
        viewBib.setVisibility(View.GONE);
        viewAll2.setVisibility(View.GONE);
        switch (yuliaoType) {
            case -1:
                viewAll.setVisibility(View.VISIBLE);
                break;
            case 0:
                viewFotball.setVisibility(View.VISIBLE);
                break;
            case 1:
                viewBib.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewAll2.setVisibility(View.VISIBLE);
                break;
        }
        // When no filter state is set, the play-type and sort buttons keep their earlier selection
        // and the count badge is left untouched.
        if (saixuan != null) {
            tvDanLiao.setSelected(saixuan.playType == 1);
            tvSuangLiao.setSelected(saixuan.playType == 2);
            // The badge shows the number of active filters and is hidden when that number is zero.
            int saixuanCount = saixuan.getSaixuanCount();
            tvCount.setText(String.valueOf(saixuanCount));
            tvCount.setVisibility(saixuanCount > 0 ? View.VISIBLE : View.GONE);
            tvZhpx.setSelected(false);
            tvNew.setSelected(false);
            tvFree.setSelected(false);
            tvRed.setSelected(false);
            tvHit.setSelected(false);

            // Sort buttons are marked only while no filter is active, and the free option takes
            // priority over the sort type. Sort types 0, 1, 3 and 4 each select one button, and
            // any other value selects none. For example, a count of 0, outFree false and
            // outSortType 4 selects tvNew.
            if (saixuanCount == 0) {
                if (saixuan.outFree) {
                    tvFree.setSelected(true);
                } else {
                    switch (saixuan.outSortType) {
                        case 0:
                            tvZhpx.setSelected(true);
                            break;
                        case 1:
                            tvRed.setSelected(true);
                            break;
                        case 3:
                            tvHit.setSelected(true);
                            break;
                        case 4:
                            tvNew.setSelected(true);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Takes effect the next time the featured row is bound. There, a value past the last page
     * falls back to 0.
     */
    public void setCurrentJDPos(int currentJDPos) {
        this.currentJDPos = currentJDPos;
    }

    private void setJiaodianMatch(BaseViewHolder holder, IndexDataBean.DisplaytypeBean bean) {
        LRTextView tvTitle = holder.getView(R.id.tvTitle);
        // The title and margins are set before the data check, so an empty section still shows its
        // heading. The pager and the tabs of an empty section are left as they were.
        tvTitle.setText(bean.getDisplayTypeDes());
        LRTextView tvArrow = holder.getView(R.id.tvArrow);
        LinearLayout llArrow = holder.getView(R.id.llArrow);
        ViewPager vpJiaodian = holder.getView(R.id.vpJiaodian);
        RecyclerView rvJiaodian = holder.getView(R.id.rvJiaodian);
        MethodBean.setRvHorizontalNoScroll(rvJiaodian, mContext);

        View pagerView = holder.getView(R.id.ll_pager);
        MethodBean.setLayoutSize(pagerView, 0, style.DP_114);
        MethodBean.setLayoutMargin(pagerView, style.DP_13, style.DP_10, style.DP_13, style.DP_18);

        MethodBean.setLayoutMargin(holder.getView(R.id.ll_title), style.DP_13, style.DP_17, style.DP_13, 0);
        if (bean.getDisplayDatas() == null || bean.getDisplayDatas().size() <= 0) {
            return;
        }
        List<ItemTabBean> tabList = new ArrayList<>();
        List<JiaodianView> pagerList = new ArrayList<>();
        // Creates one placeholder tab bean and one JiaodianView page per entry. The tab beans only
        // supply the count of tabs.
        for (int i = 0; i < bean.getDisplayDatas().size(); i++) {
            tabList.add(new ItemTabBean());
            pagerList.add(new JiaodianView(mContext, bean.getDisplayDatas().get(i)));
        }
        // A saved page beyond the current page count is reset to 0. For example, a saved page of 3
        // with only two pages becomes 0.
        if (currentJDPos > tabList.size() - 1) {
            currentJDPos = 0;
        }
        tabAdapter = new BaseRecycleViewAdapter<ItemTabBean>(mContext,
                R.layout.jiaodian_tab, tabList) {
            @Override
            public void convert(BaseViewHolder holder, ItemTabBean item) {
                TextView tvItem = holder.getView(R.id.tvTab);
                // The tab at currentJDPos gets the highlighted background. The page listener below
                // changes currentJDPos and then refreshes this adapter.
                if (holder.getLayoutPosition() == currentJDPos) {
                    tvItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffd100_conner_16));
                } else {
                    tvItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f2f2f2_conner_16));
                }
            }
        };
        rvJiaodian.setAdapter(tabAdapter);
        vpJiaodian.setAdapter(new BaseViewPagerAdapter(pagerList));
        vpJiaodian.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Hides the arrow when the selected page has no entry or no match. Otherwise the
                // arrow shows the match's plan count with the 个方案 suffix, but only when the count
                // text is non-empty.
                if (bean.getDisplayDatas() == null || bean.getDisplayDatas().size() <= position ||
                        bean.getDisplayDatas().get(position).getMatch() == null) {
                    llArrow.setVisibility(View.GONE);
                } else {
                    currentBean = bean.getDisplayDatas().get(position).getMatch();
                    if (!TextUtils.isEmpty(currentBean.getTipsContCount())) {
                        llArrow.setVisibility(View.VISIBLE);
                        tvArrow.setText(currentBean.getTipsContCount() + "个方案");
                    } else {
                        llArrow.setVisibility(View.GONE);
                    }
                }
                // Stores the page so that the tab highlight and a later rebind both follow it.
                currentJDPos = position;
                if (tabAdapter != null) {
                    tabAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // Page 0 is where a freshly set adapter starts, and no page change is reported for it, so
        // the arrow is set directly here. For any other saved page, setCurrentItem moves the
        // pager, which reports the change to the listener above, and the arrow is set there.
        if (currentJDPos == 0) {
            if (bean.getDisplayDatas().get(0) != null) {
                currentBean = bean.getDisplayDatas().get(0).getMatch();
                if (currentBean != null && !TextUtils.isEmpty(currentBean.getTipsContCount())) {
                    llArrow.setVisibility(View.VISIBLE);
                    tvArrow.setText(bean.getDisplayDatas().get(0).getMatch().getTipsContCount() + "个方案");
                } else {
                    llArrow.setVisibility(View.GONE);
                }
            }
        } else {
            vpJiaodian.setCurrentItem(currentJDPos);
        }
        llArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the match of the page shown most recently, after setting 2 as its current
                // intent.
                if (currentBean != null) {
                    currentBean.setCurrentIntent(2);
                    LiveActivity.lauch(mContext, currentBean);
                }
            }
        });
    }

    /**
     * Read only while the tab row is bound, so a later call takes effect only when that row is
     * bound again.
     */
    public void setYuliaoTabListener(View.OnClickListener yuliaoTabListener) {
        this.yuliaoTabListener = yuliaoTabListener;
    }

    /**
     * Read only by setMidTab. A null value leaves the tab row's selection states untouched.
     */
    public void setSaixuan(YuliaoSaixuan saixuan) {
        this.saixuan = saixuan;
    }

    /**
     * Decides which tab underline is shown the next time the tab row is bound.
     */
    public void setYuliaoType(int yuliaoType) {
        this.yuliaoType = yuliaoType;
    }

    /**
     * Compared with each recommendation item's layout position to decide which item gets the extra
     * top margin.
     */
    public void setMidTabPosition(int midTabPosition) {
        this.midTabPosition = midTabPosition;
    }

    /**
     * Returns the tab strip of the tab row bound most recently, or null before that row has been
     * bound.
     */
    public View getTabView() {
        return tabView;
    }

    /**
     * Returns the filter strip of the tab row bound most recently, or null before that row has
     * been bound.
     */
    public View getSaixuanView() {
        return saixuanView;
    }
}
