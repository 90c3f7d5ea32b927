/*
 * Renders a sectioned feed in a RecyclerView. Each entry of the list is one section, and its
 * display type serves as both the view type and the key for how the section is filled.
 * onCreateViewHolder turns the type into a layout. onBindViewHolder sends group-header rows to
 * IndexHeadViewHolder.setDatas and every other row to initData, which builds the nested list,
 * pager or grid for that section. The live row is shared state: one cached holder, one child
 * adapter over liveList, and the refresh flags livePos and hasRefreshOper, which
 * notifyDataSetOnlineIfNeed replays after scrolling. The setters are read only at bind time, so
 * they take effect on the next bind.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.yuliao.YuliaoExpertBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.DetailPostActivity2;
import com.norrilin.nnleraylib.lrnative.activity.VideoDetailActivity;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.SVideoPlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.adapter.CircleHotsCircleAdapter;
import com.norrilin.nnleraylib.lrnative.activity.circle.adapter.CircleHotsPostAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.IndexDataActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.IntelligenceIActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.MenuTypeVpAdapter;
import com.norrilin.nnleraylib.lrnative.activity.team.HomeTeamActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.AnswerActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.ProfessorActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialListActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialTopicHomeActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.TranstActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.VerticalTextView;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.LoadImageWithZip;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.MenuTypeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter's view types are the sections' display types, so a new section kind needs a matching
 * case in both onCreateViewHolder and initData. Without one it falls back to the information
 * layout and binds nothing.
 */
public class IndexHeaderAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate layouts, resolve colours, build child adapters and start every activity
     * launched from a section.
     */
    private Context mContext;
    public int what = 0;
    /**
     * Page kind given to the constructor. Value 6 enables the paged menu, 1 appends the extra
     * person entry, and 2 shows the circle dividers. The value is also passed on to several child
     * adapters.
     */
    private int inType = 1;
    /**
     * Child adapter of the live row. It is created once together with rvLive and wraps liveList by
     * reference, so refilling liveList and notifying this adapter updates the row.
     */
    private VedioItemAdapter onlinesadapter;
    /**
     * Design-unit sizes that the constructor scales once through MethodBean.calWidth. The transfer
     * items then use them for the image box, the team logos and the row height.
     */
    private int iconWidth = 210;
    private int teamIconWidth = 72;
    private int itemHeight = 270;
    /**
     * One-shot request. The next bind of the live row refills liveList and scrolls to the first
     * match with status 1 or 2, then clears the flag. While it is false, the live row keeps its
     * old items even if the section data changed.
     */
    private boolean needScrollMatch = false;
    /**
     * The single list instance shown by onlinesadapter. It is only cleared and refilled in place
     * and never replaced, so the child adapter keeps seeing it.
     */
    private List<DisplayDatas> liveList = new ArrayList<>();
    /**
     * One holder serves every live-row request, so the horizontal live list and its adapter
     * survive rebinds instead of being rebuilt.
     */
    private BaseViewHolder liveHolder;
    private IndexHeadViewHolder headHolder;
    /**
     * Chosen by setGroupStyle. It selects the text sizes, picture visibility and text placement of
     * the group-header rows.
     */
    private int groupType;
    /**
     * Horizontal list inside liveHolder, created together with it. The live branch of initData and
     * its layout listener both read it.
     */
    private RecyclerView rvLive;
    /**
     * Read each time a dynamic-feed item reports a like, so a listener set after binding is still
     * reached. If it is null, the like is dropped.
     */
    private FishDynamicAdapter.OnLikeListner onLikeListner;
    /**
     * Search text handed to several child adapters when their section binds. Changing it needs a
     * rebind to reach them.
     */
    private String searchTitle;
    /**
     * The outer list, used to find out whether the live row is above the first visible item. Its
     * layout manager must be a LinearLayoutManager because of the casts.
     */
    private RecyclerView parentView = null;
    /**
     * Adapter position of the live row at its last bind. It stays -1 until the live row binds.
     */
    private int livePos = -1;
    /**
     * Set when a live refresh was skipped because the row was scrolled above the screen.
     * notifyDataSetOnlineIfNeed clears it once the row comes back into view.
     */
    private boolean hasRefreshOper = false;
    private StyleNumbers style = StyleNumbers.I();
    /**
     * Shows or hides the banner's bottom image and is passed to the banner adapter to control its
     * title.
     */
    private boolean showTitle = true;
    /**
     * Switches the column section to the three-card layout and chooses the divider margins of the
     * followed-team section.
     */
    private boolean isIndex = false;
    /**
     * Picks the inset rounded banner instead of the full-width one, the live divider colour, the
     * hidden second bottom image and the colour-blending listener.
     */
    private boolean isToutiao = false;
    /**
     * Called by the menu's act-6 item and handed to each paged menu page. It may be null, in which
     * case act 6 does nothing.
     */
    private HeadlinesAdapter.ExpertYuliaoCallBack expertYuliaoCallBack;
    private RecyclerView menuRv;
    private List<DisplayDatas> menuList;
    /**
     * Adapter of the most recently bound short-video section. Each bind of that section replaces
     * it, and notityVideoDatas targets it.
     */
    private BaseRecycleViewAdapter<DisplayDatas> videoAdapter;
    /**
     * Tab passed to IndexDataActivity by the icon menu. When it is null, icon clicks do nothing.
     */
    private IndexTabsBean.DataBean tabBean;

    /**
     * The section list is kept by reference, not copied. After changing it, the caller must notify
     * this adapter. The three sizes are scaled here exactly once per adapter.
     */
    public IndexHeaderAdapter2(Context mContext, List<IndexDataBean.DisplaytypeBean> list, RecyclerView parentView, int type, IndexTabsBean.DataBean bean, boolean isToutiao) {
        this.mContext = mContext;
        this.tabBean = bean;
        this.parentView = parentView;
        this.inType = type;
        this.isToutiao = isToutiao;
        this.dataList = list;
        //对宽高进行处理
        itemHeight = MethodBean.calWidth(itemHeight);
        teamIconWidth = MethodBean.calWidth(teamIconWidth);
        iconWidth = MethodBean.calWidth(iconWidth);
    }

    /**
     * The forwarding listeners in the dynamic sections read the field when a like happens, so this
     * can be called before or after binding.
     */
    public void setOnLikeListner(FishDynamicAdapter.OnLikeListner onLikeListner) {
        this.onLikeListner = onLikeListner;
    }

    /**
     * Reports whether the next live-row bind will refill liveList and scroll to the first running
     * match.
     */
    public boolean isNeedScrollMatch() {
        return needScrollMatch;
    }

    /**
     * Set to true before refreshing data when the live row should reload its items and jump to the
     * first match with status 1 or 2. The bind resets it to false.
     */
    public void setNeedScrollMatch(boolean needScrollMatch) {
        this.needScrollMatch = needScrollMatch;
    }

    /**
     * Sections in adapter order. Position n here is adapter position n, and getItemCount returns 0
     * when it is null.
     */
    private final List<IndexDataBean.DisplaytypeBean> dataList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case -100:
                //分组标题
                layout = R.layout.item_index_head;
                break;
            case -1:
                //项目之间的空白
                layout = R.layout.index_margintop;
                break;
            case 1:
                //轮播
                layout = R.layout.lunbotu_layout;
                break;
            case 2:
                //菜单
                layout = R.layout.index_menulayout;
                break;
            case 3:
                //直播
                layout = R.layout.item_index_live;
                break;
            // These sections all use the video layout, whose child list is index_video_rv.
            case 5:
            case 6:
            case 7:
            case 10:
            case 15:
            case 16:
            case 17:
            case 18:
            case 20:
            case 21:
            case 24:
            case 27:
                layout = R.layout.index_videolayout;
                break;
            // These sections use the information layout with the index_rv_v list, and unknown
            // types fall back to it too.
            case 4:
            case 8:
            case 9:
            case 12:
            case 19:
            case 44:
                layout = R.layout.index_information;
                break;
            case 11:
                layout = R.layout.answer_item;
                break;
            // The prospect layout supplies the shared header (rlSpecialLayout, moveLayout,
            // tvItemType, more_img, answer_pic) and the answer_recycler list. Several section
            // kinds fill it differently.
            case 13:
            case 25:
            case 26:
            case 41:
            case 42:
            case 49:
            case 54:
                layout = R.layout.prospect_layout;
                break;
            case 14:
                layout = R.layout.prospect_layout_person;
                break;
            case 22:
                layout = R.layout.menulayout;
                break;
            case 23:
            // Dynamic-feed sections, bound through rvDynamic.
            case 33:
            case 40:
            case 43:
            case 51:
                //动态
                layout = R.layout.recyclerview;
                break;
            case 28:
                layout = R.layout.item_index_iconsmenu;
                break;
            case 30:
            // These use the circle layout with rlIndexAllCircleLayout and rvCircleAttent.
            case 31:
            case 38:
                layout = R.layout.circle_attent_recyclerview;
                break;
            case 32:
                layout = R.layout.circle_post_recyclerview;
                break;
            case 36: {
                //上下滑动轮播
                layout = R.layout.vertical_tvlayout_yuliao;
                break;
            }
            case 47: {
                layout = R.layout.columnlayout_two;
                break;
            }
            case 48: {
                layout = R.layout.layout_index_gif;
                break;
            }

            default:
                layout = R.layout.index_information;
                break;
        }

        // The first live request inflates the holder without a parent and configures rvLive with a
        // horizontal layout, a fixed height, a divider and its adapter. Later requests skip all of
        // this and return the same holder, so the setup runs once per adapter.
        if (layout == R.layout.item_index_live) {
            if (rvLive == null) {
                liveHolder = BaseViewHolder.get(mContext, null, layout);
                rvLive = (RecyclerView) liveHolder.getView(R.id.rvIndexLive);
                MethodBean.setRvHorizontal(rvLive, mContext);
                MethodBean.setLayoutSize(rvLive, 0, style.DP_83);
                View vLine = liveHolder.getView(R.id.vLine);
                MethodBean.setViewWidthAndHeightLinearLayout(vLine, LinearLayout.LayoutParams.MATCH_PARENT, style.find_style_10);

                // The divider is greyish in toutiao mode and white otherwise, so it blends with
                // the matching page background.
                if (isToutiao) {
                    vLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));
                } else {
                    vLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                }

                // Turning off change animations stops the live items from cross-fading every time
                // notifyDataSetChanged refreshes scores.
                RecyclerView.ItemAnimator itemAnimator = rvLive.getItemAnimator();
                if (itemAnimator instanceof SimpleItemAnimator) {
                    ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                }

                onlinesadapter = new VedioItemAdapter(mContext, liveList, isToutiao);
                // Position indexes liveList. An item with a match opens its live room, and one
                // without sends the broadcast from BroadCastUtils.sendSeletCom instead.
                onlinesadapter.setOnItemClickLisenter(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (liveList.get(position).getMatch() != null) {
                            LiveActivity.lauch(mContext, liveList.get(position).getMatch());
                        } else {
                            BroadCastUtils.sendSeletCom(mContext);
                        }
                    }
                });
                rvLive.setAdapter(onlinesadapter);
            }
            return liveHolder;
        } else if (viewType == -100) {
            View groupView = View.inflate(mContext, layout, null);
            headHolder = new IndexHeadViewHolder(groupView);
            return headHolder;
        } else {
            // Every other section gets a new BaseViewHolder for its layout, which initData fills
            // through getView lookups.
            return BaseViewHolder.get(mContext, null, layout);
        }
    }

    /**
     * Forwards a ranged change to the short-video list. The whole payloads list travels as one
     * payload object. Positions refer to that horizontal list, not to this adapter, and nothing
     * happens until a short-video section has been bound.
     */
    public void notityVideoDatas(int positionStart, int itemCount, List<DisplayDatas> payloads) {
        if (videoAdapter != null) {
            videoAdapter.notifyItemRangeChanged(positionStart, itemCount, payloads);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IndexHeadViewHolder) {
            if (getItemViewType(position) == -100) {
                IndexHeadViewHolder viewHolder = (IndexHeadViewHolder) holder;
                viewHolder.setDatas(dataList.get(position), viewHolder);
            }
        } else {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            // For the live section the cached holder is used and its position is recorded, so the
            // live branch and notifyDataSetOnlineIfNeed can compare livePos with the first visible
            // row.
            if (dataList.get(position).getDisplayType() == 3) {
                baseViewHolder = liveHolder;
                livePos = position;
            }
            initData(baseViewHolder, dataList.get(position), position);
        }
    }

    //改变指示器的颜色
    private void changePointBackground(int position, LinearLayout layoutPoint) {
        for (int i = 0; i < layoutPoint.getChildCount(); i++) {
            if (i == position) {
                layoutPoint.getChildAt(i).setBackgroundResource(R.drawable.shape_8d8d8d_conner_2);
            } else {
                layoutPoint.getChildAt(i).setBackgroundResource(R.drawable.shape_338d8d8d_conner_2);
            }
        }
    }

    /**
     * Read when the banner binds, for its bottom image and title, so it affects banners bound
     * afterwards.
     */
    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean getShowTitle() {
        return showTitle;
    }

    /**
     * Read by the column and followed-team sections at bind time.
     */
    public void setIsIndex(boolean show) {
        this.isIndex = show;
    }

    public boolean getIsIndex() {
        return isIndex;
    }

    /**
     * Used by IndexHeadViewHolder.setDatas, so headers already on screen change only when rebound.
     */
    public void setGroupStyle(int type) {
        this.groupType = type;
    }


    /**
     * 不同的item填充不同的数据
     */
    private void initData(BaseViewHolder holder, IndexDataBean.DisplaytypeBean displaytypeBean, int listPos) {
        //判断是否是头部
        holder.itemView.setTag(false);

        // Header rows set this tag to true in setDatas, and every other row resets it to false
        // here, so a reused view always carries the right kind.
        switch (displaytypeBean.getDisplayType()) {
            case -1: {
                //项目之间的空白
                RelativeLayout rlMarginTop = (RelativeLayout) holder.getView(R.id.rlMarginTop);
                // A spacer row whose only content is its height, find_style_88.
                MethodBean.setViewWidthAndHeightRelativeLayout(rlMarginTop, 0, style.find_style_88);
                break;
            }
            case 1: {
                // The banner stops any earlier roller on a reused pager, sizes the frame for the
                // current mode, then installs a new RollAdapter and starts it.
                final ViewPager vpRoll = (ViewPager) holder.getView(R.id.vpIndexRoll);
                vpRoll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                LRTextView tvRoll = (LRTextView) holder.getView(R.id.tvIndexRoll);
                RecyclerView rvPoint = (RecyclerView) holder.getView(R.id.rvIndexRoll_Point);
                RelativeLayout rlPoint = (RelativeLayout) holder.getView(R.id.rlPoint);
                //轮播图底部的白底标识
                ImageView ivBottom2 = (ImageView) holder.getView(R.id.ivRoolBottom2);
                if (isToutiao) {
                    ivBottom2.setVisibility(View.GONE);
                } else {
                    ivBottom2.setVisibility(View.VISIBLE);
                }
                //轮播图底部的白底标识
                ImageView ivBottom = (ImageView) holder.getView(R.id.ivRoolBottom);

                if (showTitle) {
                    ivBottom.setVisibility(View.VISIBLE);
                } else {
                    ivBottom.setVisibility(View.GONE);
                }
                final RelativeLayout rlRoll = (RelativeLayout) holder.getView(R.id.rlIndexRoll);
                // The width and height set on rollParams below replace whatever size this call
                // leaves on rlRoll.
                MethodBean.setHeightLayoutParams(rlRoll, 2);

                // gapWidth is the side inset of the toutiao banner. It is subtracted twice from
                // the screen width.
                int gapWidth = MethodBean.calDesign(13);
                RelativeLayout.LayoutParams rollParams = (RelativeLayout.LayoutParams) rlRoll.getLayoutParams();
                if (isToutiao) {
                    MethodBean.setViewMarginWithRelative(false, rlPoint, 0, 0, 0, 0, 0, 0);
                    //设置整个控件的平边距
                    int rollWidth = WxApplication.WIDTH - gapWidth * 2;
                    int rollHeight = rollWidth * 148 / 349;
                    rollParams.width = rollWidth;
                    rollParams.height = rollHeight;
                    rlRoll.setLayoutParams(rollParams);
                    MethodBean.setLayoutMargin(rlRoll, gapWidth, 0, gapWidth, 0);
                    MethodBean.setLayoutMargin(tvRoll, style.index_20, 0, style.index_20, 0);

                    // Clipping to the outline needs API 21. On older versions the frame is not
                    // clipped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rlRoll.setClipToOutline(true);
                    }
                } else {
                    MethodBean.setViewMarginWithRelative(false, rlPoint, 0, 0, 0, 0, 0, MethodBean.dip2px(mContext, 5));
                    // Full-width banner with a 750:348 ratio. For a width of 1080, rollHeight is
                    // 1080*348/750 = 501.
                    int rollWidth = WxApplication.WIDTH;
                    int rollHeight = WxApplication.WIDTH * 348 / 750;
                    rollParams.width = rollWidth;
                    rollParams.height = rollHeight;
                    rlRoll.setLayoutParams(rollParams);
                    MethodBean.setLayoutMargin(rlRoll, 0, 0, 0, 0);
                    MethodBean.setLayoutMargin(tvRoll, style.index_20, 0, style.index_20, 0);

                }


                // A pager reused from another bind still has the old RollAdapter. Stopping it
                // first keeps two rollers from advancing the same pager.
                PagerAdapter vpAdapter = vpRoll.getAdapter();
                if (vpAdapter != null && vpAdapter instanceof RollAdapter) {
                    //停止滚动
                    ((RollAdapter) vpAdapter).stop();
                }
                //设置适配器并且开始滚动
                RollAdapter<DisplayDatas> rollAdapter = new RollAdapter<DisplayDatas>(mContext, displaytypeBean.getDisplayDatas(), isToutiao) {
                    @Override
                    public void loadImage(View item, int position, DisplayDatas datas, boolean isNewRoll) {
                        //保存model
                        CacheManager.saveIndexItemModel(datas);
                        //加载图片
                        LRImageView ivRoll = (LRImageView) item.findViewById(R.id.ivRoll);
                        if (isNewRoll) {
                            LRImgLoadUtil.load(ivRoll, datas.getIconUrl(), R.drawable.roll_toutiao, 523, 222);
                        } else {
                            LRImgLoadUtil.load(ivRoll, datas.getIconUrl(), R.drawable.roll_find, 750, 348);
                        }

                        LRImageView ivPlay = (LRImageView) item.findViewById(R.id.play);
                        MethodBean.setViewMarginWithRelative(true, ivPlay, style.bigvideo_play_size92, style.bigvideo_play_size92, 0, 0, 0, 0);
                        // Acts 8, 9 and 10 show the play icon. INVISIBLE keeps the icon's space,
                        // so the layout does not shift between pages.
                        if (datas.getAct() == 8 || datas.getAct() == 9 || datas.getAct() == 10) {
                            //说明是视频新闻
                            ivPlay.setVisibility(View.VISIBLE);
                        } else {
                            ivPlay.setVisibility(View.INVISIBLE);
                        }
                    }
                };
                // The order matters: the pager gets the adapter before the dots, title flag and
                // titles are attached, and rolling starts only after all of them are set.
                vpRoll.setAdapter(rollAdapter);
                rollAdapter.setPoint(rvPoint);
                rollAdapter.setShowTitle(showTitle);
                rollAdapter.setTitle(tvRoll, displaytypeBean.getDisplayDatas());
                //开始滚动
                rollAdapter.setStartRoll(vpRoll);

                // The colour listener of the previous bind, kept in the pager's tag, is removed,
                // so a reused pager keeps at most one.
                vpRoll.removeOnPageChangeListener((ViewPager.OnPageChangeListener) vpRoll.getTag());
                // Only toutiao mode adds a listener and stores it in the tag. The other mode adds
                // none, so the removal above has nothing new to remove next time.
                if (isToutiao) {
                    ViewPager.OnPageChangeListener colorListener = new ViewPager.OnPageChangeListener() {
                        ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
                        List<DisplayDatas> list = displaytypeBean.getDisplayDatas();

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            // Needs a following page to blend toward, so scrolling on the last
                            // page broadcasts nothing. A page without a colour also skips the
                            // blend.
                            if (position + 1 < list.size()) {
                                if (TextUtils.isEmpty(list.get(position).getBackgroundColor()) || TextUtils.isEmpty(list.get(position + 1).getBackgroundColor())) {
                                    return;
                                }
                                try {
                                    // Color.parseColor throws on an unrecognised string. The catch
                                    // prints it and sends no colour for that frame. Otherwise the
                                    // result moves from the current page's colour at offset 0
                                    // toward the next page's colour as the offset nears 1.
                                    int colorOld = Color.parseColor(list.get(position).getBackgroundColor());
                                    int colorNext = Color.parseColor(list.get(position + 1).getBackgroundColor());
                                    int resultColor = (int) mArgbEvaluator.evaluate(positionOffset, colorOld, colorNext);
                                    BroadCastUtils.sendLunboColorChanged(mContext, resultColor);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onPageSelected(int position) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    };
                    vpRoll.addOnPageChangeListener(colorListener);
                    vpRoll.setTag(colorListener);
                }
                break;
            }

            case 2: {
                // With no data the menu's views are left as they were.
                if (displaytypeBean.getDisplayDatas() != null) {
                    final ViewPager viewpager;
                    GridView menuView;
                    final LinearLayout layoutPoint;
                    viewpager = (ViewPager) holder.getView(R.id.viewpager);
                    menuView = (GridView) holder.getView(R.id.menu_gridview);
                    layoutPoint = (LinearLayout) holder.getView(R.id.layoutPoint);
                    // Paging happens only for page kind 6 with more than ten items. pageCount
                    // rounds up: 23 items give 23/10 = 2 plus 1 for the remainder, so 3 pages
                    // covering items 0-9, 10-19 and 20-22.
                    if (inType == 6 && displaytypeBean.getDisplayDatas().size() > 10) {
                        //说明数据大于10 需要viewpager 可以滑动
                        viewpager.setVisibility(View.VISIBLE);
                        layoutPoint.setVisibility(View.VISIBLE);
                        menuView.setVisibility(View.GONE);

                        int pageCount = displaytypeBean.getDisplayDatas().size() / 10;
                        if (displaytypeBean.getDisplayDatas().size() % 10 != 0) {
                            //有余数那么页数就加1
                            pageCount = pageCount + 1;
                        }
                        List<MenuTypeView> menuViews = new ArrayList<>();
                        // Old dots from a reused layout are cleared, so exactly one dot exists per
                        // page.
                        layoutPoint.removeAllViews();


                        for (int i = 0; i < pageCount; i++) {
                            //添加分页的view
                            if (i == pageCount - 1) {
                                //说明是最后一页
                                MenuTypeView menuTypeView = new MenuTypeView(mContext, displaytypeBean.getDisplayDatas().subList(i * 10, displaytypeBean.getDisplayDatas().size()), expertYuliaoCallBack);
                                menuViews.add(menuTypeView);
                            } else {
                                //说明不是最后一页
                                MenuTypeView menuTypeView = new MenuTypeView(mContext, displaytypeBean.getDisplayDatas().subList(i * 10, (i + 1) * 10), expertYuliaoCallBack);
                                menuViews.add(menuTypeView);
                            }

                            //加入到指示器
                            View pointView = new View(mContext);
                            pointView.setBackgroundResource(R.drawable.shape_338d8d8d_conner_2);
                            layoutPoint.addView(pointView);

                            MethodBean.setViewWidthAndHeightLinearLayout(pointView, style.DP_8, style.DP_3);
                            MethodBean.setLayoutMargin(pointView, style.DP_2, 0, style.DP_2, style.DP_5);
                        }
                        MenuTypeVpAdapter menuTypeVpAdapter = new MenuTypeVpAdapter(menuViews);
                        viewpager.setAdapter(menuTypeVpAdapter);

                        // Dot 0 is marked first because the new pager opens on its first page.
                        changePointBackground(0, layoutPoint);

                        // Keeps the dot highlight in step with the page the user settles on.
                        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                changePointBackground(position, layoutPoint);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    } else {
                        //说明数据是10以内
                        layoutPoint.setVisibility(View.GONE);
                        viewpager.setVisibility(View.GONE);
                        menuView.setVisibility(View.VISIBLE);
                        if (inType == 6 && displaytypeBean.getDisplayDatas().size() > 5) {
                            menuView.setNumColumns(5);
                        } else {
                            menuView.setNumColumns(displaytypeBean.getDisplayDatas().size());
                        }
                        final IndexMenuAdapter indexMenuAdapter = new IndexMenuAdapter(displaytypeBean.getDisplayDatas());
                        // position indexes the same list the grid adapter shows. act selects a
                        // built-in screen, and other acts fall through to the URL check.
                        menuView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                DisplayDatas displayDatas = displaytypeBean.getDisplayDatas().get(position);
                                switch (displayDatas.getAct()) {
                                    case 1:
                                        //全部球队
                                        HomeTeamActivity.lauch(mContext);
                                        break;
                                    case 2:
                                        //智能
                                        IntelligenceIActivity.lauch(mContext);
                                        break;
                                    case 3:
                                        //专题
                                        SpecialActivity.lauch(0, mContext, "专题");
                                        break;
                                    case 4:
                                        ProfessorActivity.lauch(mContext);
                                        break;
                                    case 5:
                                        //转会
                                        TranstActivity.lauch(mContext);
                                        break;
                                    case 6:
                                        //专家预测
                                        if (expertYuliaoCallBack != null) {
                                            expertYuliaoCallBack.click();
                                        }
                                        break;
                                    default:
                                        // Falls back to a web page only when a content URL is
                                        // present; the page opened is getH5ContentUrl.
                                        if (TextUtils.isEmpty(displayDatas.getH5ContentUrl())) {
                                            Toast.makeText(mContext, "该功能正在开发中", Toast.LENGTH_SHORT).show();
                                        } else {
                                            WebViewActivity.lauch(mContext, displayDatas.getH5ContentUrl(), displayDatas.getTitle(), 1);
                                        }
                                        break;
                                }
                            }
                        });

                        menuView.setAdapter(indexMenuAdapter);

                    }
                }
                break;
            }
            case 3: {
                //直播
                if (displaytypeBean.getDisplayDatas() != null) {
                    // An empty list returns before any refresh, so the row keeps showing its
                    // previous matches.
                    if (displaytypeBean.getDisplayDatas().size() <= 0) {
                        //无数据的时候不刷新
                        return;
                    }
                    if (needScrollMatch) {
                        liveList.clear();
                        liveList.addAll(displaytypeBean.getDisplayDatas());
                        final int scroll;
                        needScrollMatch = false;
                        int index = 0;
                        // Scans for the first match with status 1 or 2. For statuses 3, 3, 1, 2
                        // the index is 2, and with no such match it stays 0, the start of the
                        // list.
                        for (int i = 0; i < liveList.size(); i++) {
                            DisplayDatas displayDatas = liveList.get(i);
                            MatchBean match = displayDatas.getMatch();
                            if (match != null && (match.getStatus() == 1 || match.getStatus() == 2)) {
                                index = i;
                                break;
                            }
                        }
                        scroll = index;

                        // The scroll waits for the next layout pass so rvLive has laid out the
                        // refilled items. The listener removes itself first, so it fires only
                        // once.
                        rvLive.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @SuppressWarnings("deprecation")
                            @Override
                            public void onGlobalLayout() {
                                rvLive.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                LinearLayoutManager manager = (LinearLayoutManager) rvLive.getLayoutManager();
                                manager.scrollToPositionWithOffset(scroll, 0);
                            }
                        });
                    }
                    // The first visible row is compared with livePos. If livePos is 2 and row 5 is
                    // first visible, the live row is above the screen, so the refresh is only
                    // flagged. If row 2 or earlier is first, the list refreshes now.
                    if (parentView != null) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) parentView.getLayoutManager();
                        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                        if (firstVisiblePosition > livePos) {
                            hasRefreshOper = true;
                            return;
                        } else {
                            onlinesadapter.notifyDataSetChanged();
                        }
                    } else {
                        // Without an outer list there is no visibility check, so the refresh
                        // happens at once.
                        onlinesadapter.notifyDataSetChanged();
                    }

                } else {
                    return;
                }
                break;
            }
            case 4:
            case 44: {
                //资讯
                RecyclerView rvV;
                // Information list sized to the screen width. The adapter also gets the display
                // type, the page kind and the search text.
                rvV = (RecyclerView) holder.getView(R.id.index_rv_v);
                MethodBean.setViewWidthAndHeightRelativeLayout(rvV, WxApplication.WIDTH, 0);
                MethodBean.setRvVerticalNoScroll(rvV, mContext);
                InformationAdapter informationAdapter = new InformationAdapter(mContext, displaytypeBean.getDisplayDatas(), displaytypeBean.getDisplayType(), inType, searchTitle);
                rvV.setAdapter(informationAdapter);
                break;
            }
            case 5: {
                // Advertisement section. It gets a new child adapter over the section's items on
                // each bind.
                RecyclerView videoGif = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(videoGif, mContext);
                BigAvertisementAdapter bigAvertisementAdapter = new BigAvertisementAdapter(mContext, displaytypeBean.getDisplayDatas());
                videoGif.setAdapter(bigAvertisementAdapter);
                break;
            }
            case 6: {
                //图直播
                RecyclerView index_video_rv2;
                // The display type is passed along so MatchPicAdapter knows which section it is
                // filling.
                index_video_rv2 = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(index_video_rv2, mContext);
                MatchPicAdapter matchPicAdapter = new MatchPicAdapter(mContext, displaytypeBean.getDisplayDatas(), displaytypeBean.getDisplayType());
                index_video_rv2.setAdapter(matchPicAdapter);
                break;
            }
            case 7: {
                RecyclerView index_video_rv;
                // Types 7 and 10 both use BigVideoAdapter and pass their own display type to tell
                // them apart.
                index_video_rv = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(index_video_rv, mContext);
                BigVideoAdapter bigVideoAdapter = new BigVideoAdapter(mContext, displaytypeBean.getDisplayDatas(), displaytypeBean.getDisplayType());
                index_video_rv.setAdapter(bigVideoAdapter);
                break;
            }
            case 8: {
                // Same setup as the information section, with the display type passed through.
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.index_rv_v);
                MethodBean.setViewWidthAndHeightRelativeLayout(recyclerView, WxApplication.WIDTH, 0);
                MethodBean.setRvVerticalNoScroll(recyclerView, mContext);
                InformationAdapter adapter = new InformationAdapter(mContext, displaytypeBean.getDisplayDatas(), displaytypeBean.getDisplayType(), inType, searchTitle);
                recyclerView.setAdapter(adapter);
                break;
            }
            case 9: {
                // Like the other information lists, but without the explicit width sizing.
                RecyclerView recyclerView11 = (RecyclerView) holder.getView(R.id.index_rv_v);
                MethodBean.setRvVerticalNoScroll(recyclerView11, mContext);
                InformationAdapter adapter11 = new InformationAdapter(mContext, displaytypeBean.getDisplayDatas(), displaytypeBean.getDisplayType(), inType, searchTitle);
                recyclerView11.setAdapter(adapter11);
                break;
            }
            case 10: {
                RecyclerView index_video_rv;
                index_video_rv = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(index_video_rv, mContext);
                BigVideoAdapter bigVideoAdapter = new BigVideoAdapter(mContext, displaytypeBean.getDisplayDatas(), displaytypeBean.getDisplayType());
                index_video_rv.setAdapter(bigVideoAdapter);
                break;
            }
            case 11: {
                //推荐
                RecyclerView answerRecycler = (RecyclerView) holder.getView(R.id.answer_recycler);
                MethodBean.setRvHorizontal(answerRecycler, mContext);
                Q_AListAdapter q_aListAdapter = new Q_AListAdapter(mContext, displaytypeBean.getDisplayDatas());
                answerRecycler.setAdapter(q_aListAdapter);

                LRTextView awerMove = (LRTextView) holder.getView(R.id.awer_move);
                awerMove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnswerActivity.lauch(mContext);
                    }
                });
                break;
            }
            case 12: {
                //专家问答 列表
                RecyclerView q_aa = (RecyclerView) holder.getView(R.id.index_rv_v);
                MethodBean.setRvVerticalNoScroll(q_aa, mContext);
                Q_AAdapter q_aAdapter = new Q_AAdapter(mContext, displaytypeBean.getDisplayDatas());
                q_aa.setAdapter(q_aAdapter);
                break;
            }
            case 13: {
                // Column cards in a horizontal list. The whole header row opens the professor
                // screen.
                RelativeLayout accountLayout = (RelativeLayout) holder.getView(R.id.moveLayout);
                RecyclerView account_recycler = (RecyclerView) holder.getView(R.id.answer_recycler);
                MethodBean.setRvHorizontal(account_recycler, mContext);
                account_recycler.setAdapter(new ColumnAdapter(mContext, displaytypeBean.getDisplayDatas()));
                accountLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProfessorActivity.lauch(mContext);
                    }
                });
                break;
            }
            case 14: {
                // The header starts hidden and only the index page shows it. The index page gets
                // three cards per screen, and other pages get a four-column grid.
                RelativeLayout preLayoutPerson = (RelativeLayout) holder.getView(R.id.rlSpecialLayout);
                MethodBean.setLayoutSize(preLayoutPerson, 0, style.index_102);
                preLayoutPerson.setVisibility(View.GONE);

                RecyclerView preLayoutPersonRv = (RecyclerView) holder.getView(R.id.answer_recycler);

                preLayoutPersonRv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                holder.getView(R.id.llPersonLayout).setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                holder.getView(R.id.line).setVisibility(View.VISIBLE);
                //我们也要判断是否是首页再加载数据
                if (isIndex) {
                    preLayoutPerson.setVisibility(View.VISIBLE);
                    LRTextView tvItemType = (LRTextView) holder.getView(R.id.tvItemType);
                    MethodBean.setTextViewSize_32(tvItemType);
                    tvItemType.setText("热门专栏");

                    TextView tvGoPerson = (TextView) holder.getView(R.id.moveText);
                    MethodBean.setTextViewSize_24(tvGoPerson);
                    LRImageView preIndex = (LRImageView) holder.getView(R.id.more_img);
                    preIndex.loadImageWithDefault("", R.drawable.chakangengduo);
                    MethodBean.setLayoutSize(preIndex, style.DP_12, style.DP_12);
                    MethodBean.setLayoutMargin(preIndex, style.DP_1, 0, style.DP_17, 0);

                    //专家图片
                    ImageView personIv = (ImageView) holder.getView(R.id.answer_pic);
                    personIv.setVisibility(View.GONE);

                    View personLayout = holder.getView(R.id.moveLayout);
                    personLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到专栏列表
                            SpecialListActivity.lauch(mContext);
                        }
                    });
                    preLayoutPersonRv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    MethodBean.setViewMarginWithLinear(false, preLayoutPersonRv, 0, 0, 0, 0, 0, style.getRealSize(36));
                    MethodBean.setRvHorizontal(preLayoutPersonRv, mContext);
                    //一屏显示三项，计算每一项的宽度
                    int totalWidth = WxApplication.WIDTH - style.DP_13 - style.DP_8 * 2 - style.DP_20;
                    int singleWidth = totalWidth / 3;
                    BaseRecycleViewAdapter<DisplayDatas> adapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_yuliao_expert, displaytypeBean.getDisplayDatas()) {
                        @Override
                        public void convert(BaseViewHolder holder, DisplayDatas datas) {
                            holder.getView(R.id.rootView).setBackgroundResource(R.drawable.bg_f2f2f2_radius);
                            LRTextView tvLianHong = (LRTextView) holder.getView(R.id.tv_lianhong);
                            LRTextView tvName = (LRTextView) holder.getView(R.id.tv_name);
                            LRTextView tvDes = (LRTextView) holder.getView(R.id.tv_des);
                            tvDes.setMaxLines(2);
                            tvDes.setGravity(Gravity.CENTER);
                            LRImageView ivHead = (LRImageView) holder.getView(R.id.iv_head);
                            ImageView ivFllow = (ImageView) holder.getView(R.id.btn);

                            MethodBean.setLayoutSize(ivHead, style.DP_48, style.DP_48);
                            MethodBean.setLayoutMargin(ivHead, 0, style.DP_10, 0, style.DP_5);

                            tvLianHong.setPadding(style.DP_4, style.DP_1, style.DP_4, style.DP_1);
                            tvLianHong.setVisibility(View.GONE);
                            MethodBean.setTextViewSize_20(tvLianHong);
                            MethodBean.setTextViewSize_24(tvName);
                            MethodBean.setTextViewSize_20(tvDes);
                            MethodBean.setLayoutMargin(tvDes, style.DP_4, style.DP_7, style.DP_4, style.DP_7);

                            MethodBean.setLayoutSize(ivFllow, style.DP_58, style.DP_28);
                            MethodBean.setLayoutMargin(ivFllow, 0, 0, 0, style.DP_5);

                            // An item without a user clears the name, text and photo, and its
                            // button follows nobody.
                            final UserBean user = datas.getUser();
                            if (user != null) {
                            tvName.setText(user.getNickName());
                            tvDes.setText(user.getIntroduce());
                            ivHead.loadRoundImageWithDefault(user.getHeadImageUrl(), R.drawable.default_head);
                            if (user.getIsFlow() == 1) {
                                ivFllow.setImageResource(R.drawable.subscription);
                            } else {
                                ivFllow.setImageResource(R.drawable.unsubscription);
                            }
                            ivFllow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends the follow or unfollow request for type 11 with the
                                    // current follow state. On success isFlow is flipped and the
                                    // card adapter redraws, so the icon swaps. A failure leaves
                                    // everything unchanged.
                                    OperationManagementTools.userFarouriteAction(mContext, user.getUserId(), 11, user.getIsFlow() == 1, "", new ActionCallBack() {
                                        @Override
                                        public void onSuccess(String actionId) {
                                            if (user.getIsFlow() == 1) {
                                                user.setIsFlow(0);
                                            } else {
                                                user.setIsFlow(1);
                                            }
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFailed(String action) {

                                        }
                                    });
                                }
                            });
                            } else {
                                tvName.setText("");
                                tvDes.setText("");
                                ivHead.setImageDrawable(null);
                                ivFllow.setOnClickListener(null);
                            }
                            View rootView = holder.getView(R.id.rootView);
                            MethodBean.setLayoutSize(rootView, singleWidth, style.DP_152);
                            // The first card gets DP_13 on the left and DP_8 on the right, the
                            // last gets DP_13 on the right, and the rest get DP_8 on the right. A
                            // single card matches the first branch and gets no end margin.
                            if (holder.getLayoutPosition() == 0) {
                                MethodBean.setLayoutMargin(rootView, style.DP_13, 0, style.DP_8, 0);
                            } else if (holder.getLayoutPosition() == displaytypeBean.getDisplayDatas().size() - 1) {
                                MethodBean.setLayoutMargin(rootView, 0, 0, style.DP_13, 0);
                            } else {
                                MethodBean.setLayoutMargin(rootView, 0, 0, style.DP_8, 0);
                            }
                        }
                    };
                    adapter.setOnItemClickListener(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Opens the column detail only when the item has a user with a
                            // non-empty id, so taps on other cards do nothing.
                            if (displaytypeBean.getDisplayDatas().get(position).getUser() != null && !TextUtils.isEmpty(displaytypeBean.getDisplayDatas().get(position).getUser().getUserId())) {
                                OperationManagementTools.skipColumnDetailAcitvity(mContext, displaytypeBean.getDisplayDatas().get(position).getUser().getUserId());
                            }
                        }
                    });
                    preLayoutPersonRv.setAdapter(adapter);
                } else {
                    // The grid works on a copy, so the extra entry appended for page kind 1 never
                    // changes the section's own list. With no data, no adapter is set.
                    MethodBean.setRvGridLayout(preLayoutPersonRv, mContext, 4);
                    MethodBean.setViewMarginWithLinear(false, preLayoutPersonRv, 0, 0, style.DP_13, 0, style.DP_13, style.DP_26);
                    List<DisplayDatas> personList = new ArrayList<>();
                    if (displaytypeBean.getDisplayDatas() != null && displaytypeBean.getDisplayDatas().size() > 0) {
                        personList.clear();
                        personList.addAll(displaytypeBean.getDisplayDatas());
                        //inType 为 1 时在末尾加一个查看更多
                        if (inType == 1) {
                            DisplayDatas datas = new DisplayDatas();
                            UserBean userBean = new UserBean();
                            // The appended entry carries only a UserBean with isMore set, and
                            // IndexPersonAdapter receives it as the last item.
                            userBean.isMore = true;
                            datas.setUser(userBean);
                            personList.add(datas);
                        }
                        preLayoutPersonRv.setAdapter(new IndexPersonAdapter(mContext, personList, inType, searchTitle));
                    }


                }
                break;
            }
            case 15: {
                RecyclerView index_video_rv4;
                // Special-column list, rebuilt on each bind.
                index_video_rv4 = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(index_video_rv4, mContext);
                SpectalcolmnAdapter spectalcolmnAdapter = new SpectalcolmnAdapter(mContext, displaytypeBean.getDisplayDatas());
                index_video_rv4.setAdapter(spectalcolmnAdapter);
                break;
            }

            case 16: {
                RecyclerView index_video_rv5;
                // Video list that also receives the display type.
                index_video_rv5 = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(index_video_rv5, mContext);
                VideosAdapter videosAdapter = new VideosAdapter(mContext, displaytypeBean.getDisplayDatas(), displaytypeBean.getDisplayType());
                index_video_rv5.setAdapter(videosAdapter);
                break;
            }
            case 17: {
                //装备数据
                RecyclerView index_video_rv6;
                // Equipment data list in the video layout.
                index_video_rv6 = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(index_video_rv6, mContext);
                EquipmentRvAdapter equipmentRvAdapter = new EquipmentRvAdapter(mContext, displaytypeBean.getDisplayDatas());
                index_video_rv6.setAdapter(equipmentRvAdapter);
                break;
            }
            case 18: {
                //装备数据列表
                RecyclerView index_video_rv7;
                // Equipment list variant, also in the video layout.
                index_video_rv7 = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(index_video_rv7, mContext);
                EquipmentListRvAdapter equipmentListRvAdapter = new EquipmentListRvAdapter(mContext, displaytypeBean.getDisplayDatas());
                index_video_rv7.setAdapter(equipmentListRvAdapter);
                break;
            }
            case 19: {
                //安利:滚动为垂直效果
                RecyclerView index_rv_v4;
                // Vertical advertisement list. Its adapter takes the data first and the context
                // second.
                index_rv_v4 = (RecyclerView) holder.getView(R.id.index_rv_v);
                MethodBean.setRvVerticalNoScroll(index_rv_v4, mContext);
                AdveraAdapter adveraAdapter = new AdveraAdapter(displaytypeBean.getDisplayDatas(), mContext);
                index_rv_v4.setAdapter(adveraAdapter);
                break;
            }
            case 20: {
                //安利
                RecyclerView index_video_rv8;
                // Advertisement list in the video layout.
                index_video_rv8 = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(index_video_rv8, mContext);
                AdverListRvAdapter adverListRvAdapter = new AdverListRvAdapter(mContext, displaytypeBean.getDisplayDatas());
                index_video_rv8.setAdapter(adverListRvAdapter);
                break;
            }
            case 21: {
                RecyclerView index_video_rv9;
                // Picture list in the video layout.
                index_video_rv9 = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(index_video_rv9, mContext);
                PicRvAdapter picRvAdapter = new PicRvAdapter(mContext, displaytypeBean.getDisplayDatas());
                index_video_rv9.setAdapter(picRvAdapter);
                break;
            }
            case 22: {
                //赛事菜单
                RecyclerView rvMenu = (RecyclerView) holder.getView(R.id.index_menuRv);
                List<DisplayDatas> displayDatas = displaytypeBean.getDisplayDatas();
                rvMenu.setItemAnimator(new DefaultItemAnimator());
                MethodBean.setRvHorizontal(rvMenu, mContext);
                rvMenu.setAdapter(new IndexCompetitionMenuAdapter(mContext, displayDatas));
                break;
            }
            case 23:
            case 33: {
                //动态
                RecyclerView dynamic = (RecyclerView) holder.getView(R.id.rvDynamic);
                MethodBean.setRvVerticalNoScroll(dynamic, mContext);
                List list = displaytypeBean.toList(displaytypeBean);
                //添加不同的布局的创建
                FishDynamicAdapter dynamicAdapter = (FishDynamicAdapter) IndexLayoutCreaterManager.getInstance().getFishCircleContentAdapter(mContext, list);
                dynamic.setAdapter(dynamicAdapter);
                // Likes are relayed through the field at the time they happen, so the outer
                // listener may be set later.
                dynamicAdapter.setOnLikeListner(new FishDynamicAdapter.OnLikeListner() {
                    @Override
                    public void onLiikeListener(View view) {
                        if (onLikeListner != null) {
                            onLikeListner.onLiikeListener(view);
                        }
                    }
                });
                break;
            }
            case 24: {
                //转会
                RecyclerView recyclerView1 = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(recyclerView1, mContext);
                BaseRecycleViewAdapter<DisplayDatas> transferAdapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_transfer, displaytypeBean.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas datas) {
                        CacheManager.saveIndexItemModel(datas);
                        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rll_trans_item);
                        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
                        layoutParams.height = itemHeight;
                        relativeLayout.setLayoutParams(layoutParams);

                        LRTextView tvTag = (LRTextView) holder.getView(R.id.tvIndexTransferTag);
                        tvTag.setVisibility(View.VISIBLE);
                        MethodBean.setTextViewSize_18(tvTag);
                        tvTag.setText(datas.getLefttopTag());

                        LRTextView tvTitle = (LRTextView) holder.getView(R.id.tvIndexTranferTitle);
                        MethodBean.setHeaderTextSize(tvTitle);
                        tvTitle.setText(datas.getTitle());

                        LRTextView tvFromTeam = (LRTextView) holder.getView(R.id.tvIndexTranferFromTeam);
                        MethodBean.setTextViewSize_22(tvFromTeam);
                        LRTextView tvToTeam = (LRTextView) holder.getView(R.id.tvIndexTranferToTeam);
                        MethodBean.setTextViewSize_22(tvToTeam);
                        // A name is only written when that side of the match exists.
                        boolean hasHome = datas.getMatch() != null && datas.getMatch().getHome() != null;
                        boolean hasAway = datas.getMatch() != null && datas.getMatch().getAway() != null;
                        if (hasHome) {
                            tvFromTeam.setText(datas.getMatch().getHome().getName());
                        }
                        if (hasAway) {
                            tvToTeam.setText(datas.getMatch().getAway().getName());
                        }

                        RelativeLayout rlRoot = (RelativeLayout) holder.getView(R.id.rlTranstImgLayout);
                        ViewGroup.LayoutParams rlParams = rlRoot.getLayoutParams();
                        // The image box is square, iconWidth on each side, and both team logos are
                        // teamIconWidth square.
                        rlParams.width = rlParams.height = iconWidth;
                        LRImageView ivTransfer = (LRImageView) holder.getView(R.id.ivIndexTransfer);
                        LoadImageWithZip.loadImageUrlByDisplayType(ivTransfer, datas.getIconUrl(), 24);
                        LRImageView ivFromTeam = (LRImageView) holder.getView(R.id.ivIndexTransferFromTeam);
                        ViewGroup.LayoutParams fromTeamLpa = ivFromTeam.getLayoutParams();
                        fromTeamLpa.height = fromTeamLpa.width = teamIconWidth;
                        ivFromTeam.setLayoutParams(fromTeamLpa);
                        LRImageView ivToTeam = (LRImageView) holder.getView(R.id.ivIndexTransferToTeam);
                        ViewGroup.LayoutParams toTeamLpa = ivToTeam.getLayoutParams();
                        toTeamLpa.height = toTeamLpa.width = teamIconWidth;
                        ivToTeam.setLayoutParams(toTeamLpa);
                        // A missing match or team loads an empty URL, so each logo falls back to
                        // team_logo.
                        if (datas.getMatch() != null) {
                            MatchBean match = datas.getMatch();
                            if (match.getHome() != null) {
                                ivFromTeam.loadTranst(match.getHome().getLogo(), R.drawable.team_logo);
                            } else {
                                ivFromTeam.loadTranst("", R.drawable.team_logo);
                            }
                            if (match.getAway() != null) {
                                ivToTeam.loadTranst(match.getAway().getLogo(), R.drawable.team_logo);
                            } else {
                                ivToTeam.loadTranst("", R.drawable.team_logo);
                            }
                        } else {
                            ivFromTeam.loadTranst("", R.drawable.team_logo);
                            ivToTeam.loadTranst("", R.drawable.team_logo);
                        }
                        //保存model
                        CacheManager.saveIndexItemModel(datas);
                        // The title colour reflects whether the item was clicked before.
                        OperationManagementTools.changeClickColor(mContext, datas.isCLick(), tvTitle);
                    }
                };
                recyclerView1.setAdapter(transferAdapter);
                transferAdapter.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // After jumping to the content, the row is redrawn so changeClickColor can
                        // show its new clicked state.
                        OperationManagementTools.jumpToView(mContext, displaytypeBean.getDisplayDatas().get(position), transferAdapter);
                        transferAdapter.notifyItemChanged(position);
                    }
                });
                break;
            }
            case 25: {
                // An empty or missing list hides the whole section header and list.
                if (displaytypeBean.getDisplayDatas() == null || displaytypeBean.getDisplayDatas().size() == 0) {
                    //无数据 不显示
                    holder.getView(R.id.rlSpecialLayout).setVisibility(View.GONE);
                } else {
                    RelativeLayout rlSpecialLayout = (RelativeLayout) holder.getView(R.id.rlSpecialLayout);
                    rlSpecialLayout.setVisibility(View.VISIBLE);
                    // The header shows "专题", the more arrow, the section picture and a grey
                    // horizontal list.
                    MethodBean.setViewMarginWithLinear(true, rlSpecialLayout, 0, style.index_102, 0, 0, 0, 0);
                    LRTextView tvItemType = (LRTextView) holder.getView(R.id.tvItemType);
                    MethodBean.setTextViewSize_32(tvItemType);
                    tvItemType.setText("专题");
                    LRTextView tvGoPerson = (LRTextView) holder.getView(R.id.moveText);
                    MethodBean.setTextViewSize_24(tvGoPerson);
                    LRImageView preIndex = (LRImageView) holder.getView(R.id.more_img);
                    preIndex.loadImageWithDefault("", R.drawable.chakangengduo);
                    MethodBean.setLayoutSize(preIndex, style.DP_12, style.DP_12);
                    MethodBean.setLayoutMargin(preIndex, style.DP_1, 0, style.DP_17, 0);
                    ImageView personIv = (ImageView) holder.getView(R.id.answer_pic);
                    personIv.setImageResource(R.drawable.column);
                    RelativeLayout personLayout = (RelativeLayout) holder.getView(R.id.moveLayout);
                    RecyclerView recyclerPerson = (RecyclerView) holder.getView(R.id.answer_recycler);
                    recyclerPerson.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
                    MethodBean.setViewMarginWithLinear(false, recyclerPerson, 0, 0, 0, 0, 0, style.getRealSize(36));
                    MethodBean.setRvHorizontal(recyclerPerson, mContext);
                    BaseRecycleViewAdapter<DisplayDatas> adapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_special1, displaytypeBean.getDisplayDatas()) {
                        @Override
                        public void convert(BaseViewHolder holder, DisplayDatas datas) {
                            //保存model
                            CacheManager.saveIndexItemModel(datas);
                            RelativeLayout percolumClick = (RelativeLayout) holder.getView(R.id.columImage);
                            // The first card gets data_style_26 on the left, the last gets dip13
                            // on the left and data_style_26 on the right, and the rest get dip13
                            // on the left. With three cards, card 2 gets both of the last card's
                            // margins. A single card takes only the first rule.
                            if (holder.getAdapterPosition() == 0) {
                                MethodBean.setViewMarginWithRelative(true, percolumClick, style.zhuantiWidth, style.zhuantiheight, style.data_style_26, 0, 0, 0);
                            } else if (holder.getAdapterPosition() == displaytypeBean.getDisplayDatas().size() - 1) {
                                MethodBean.setViewMarginWithRelative(true, percolumClick, style.zhuantiWidth, style.zhuantiheight, style.dip13, 0, style.data_style_26, 0);
                            } else {
                                MethodBean.setViewMarginWithRelative(true, percolumClick, style.zhuantiWidth, style.zhuantiheight, style.dip13, 0, 0, 0);
                            }
                            LRImageView specalcolumnImg = (LRImageView) holder.getView(R.id.column_img);
                            MethodBean.setViewMarginWithRelative(true, specalcolumnImg, style.zhuantiImgWidth, style.zhuantiimgheight, style.index_14, style.index_14, style.index_14, style.index_22);

                            //加载图片
                            LoadImageWithZip.loadImageUrlByDisplayType(specalcolumnImg, datas.getIconUrl(), 25);
                            LRTextView specalcolumntext = (LRTextView) holder.getView(R.id.tvSpecialistDesc);
                            MethodBean.setTextViewSize_26(specalcolumntext);
                            specalcolumntext.setText(datas.getSubName());
                            MethodBean.setViewMarginWithRelative(false, specalcolumntext, 0, 0, style.index_14, 0, style.index_14, style.index_22);
                            LRTextView specalcolumntitle = (LRTextView) holder.getView(R.id.tvPublishTime);
                            MethodBean.setTextViewSize_22(specalcolumntitle);
                            specalcolumntitle.setClickWeb(true);
                            specalcolumntitle.setText(datas.getTitle());
                            specalcolumntitle.setLinlClick(holder.getConvertView());
                            MethodBean.setViewMarginWithRelative(false, specalcolumntitle, 0, 0, style.index_14, 0, style.index_14, style.index_14);
                        }
                    };
                    recyclerPerson.setAdapter(adapter);
                    // The card opens its topic home by subjectId, while the header opens the topic
                    // centre.
                    adapter.setOnItemClickListener(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            //跳转到专题首页
                            SpecialTopicHomeActivity.lauch(mContext, displaytypeBean.getDisplayDatas().get(position).getSubjectId());
                        }
                    });
                    personLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到专题中心
                            SpecialActivity.lauch(0, mContext, "专题");
                        }
                    });
                }
                break;
            }
            case 26: {
                // Column section. It hides when empty, and otherwise shows author cards that jump
                // to the content.
                if (displaytypeBean.getDisplayDatas() == null || displaytypeBean.getDisplayDatas().size() == 0) {
                    //无数据 不显示
                    holder.getView(R.id.rlSpecialLayout).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.rlSpecialLayout).setVisibility(View.VISIBLE);
                    LRTextView tvItemType = (LRTextView) holder.getView(R.id.tvItemType);
                    MethodBean.setTextViewSize_32(tvItemType);
                    tvItemType.setText("专栏");
                    LRTextView tvGoPerson = (LRTextView) holder.getView(R.id.moveText);
                    MethodBean.setTextViewSize_24(tvGoPerson);
                    LRImageView preIndex = (LRImageView) holder.getView(R.id.more_img);
                    preIndex.loadImageWithDefault("", R.drawable.chakangengduo);
                    MethodBean.setLayoutSize(preIndex, style.DP_12, style.DP_12);
                    MethodBean.setLayoutMargin(preIndex, style.DP_1, 0, style.DP_17, 0);
                    ImageView personIv = (ImageView) holder.getView(R.id.answer_pic);
                    personIv.setImageResource(R.drawable.column2);
                    RelativeLayout personLayout = (RelativeLayout) holder.getView(R.id.moveLayout);
                    RecyclerView recyclerPerson = (RecyclerView) holder.getView(R.id.answer_recycler);
                    MethodBean.setViewMarginWithLinear(false, recyclerPerson, 0, 0, 0, 0, 0, style.getRealSize(36));
                    MethodBean.setRvHorizontal(recyclerPerson, mContext);
                    BaseRecycleViewAdapter<DisplayDatas> specialistAdapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_specialist, displaytypeBean.getDisplayDatas()) {
                        @Override
                        public void convert(BaseViewHolder holder, DisplayDatas datas) {
                            //保存model
                            CacheManager.saveIndexItemModel(datas);
                            RelativeLayout rlSecondMainLayout = (RelativeLayout) holder.getView(R.id.rlSecondMainLayout);
                            // Uses the same first, last and middle margin rule as the topic cards.
                            if (holder.getAdapterPosition() == 0) {
                                MethodBean.setViewMarginWithRelative(false, rlSecondMainLayout, 0, 0, style.data_style_26, 0, 0, 0);
                            } else if (holder.getAdapterPosition() == displaytypeBean.getDisplayDatas().size() - 1) {
                                MethodBean.setViewMarginWithRelative(false, rlSecondMainLayout, 0, 0, style.dip13, 0, style.data_style_26, 0);
                            } else {
                                MethodBean.setViewMarginWithRelative(false, rlSecondMainLayout, 0, 0, style.dip13, 0, 0, 0);
                            }
                            LinearLayout llHead = (LinearLayout) holder.getView(R.id.llHead);
                            LRImageView ivHead = (LRImageView) holder.getView(R.id.column_img);
                            LRTextView tvName = (LRTextView) holder.getView(R.id.tvSpecialListName);
                            MethodBean.setTextViewSize_24(tvName);
                            // The avatar and name are only set when a user is present.
                            if (datas.getUser() != null) {
                                LRImgLoadUtil.loadByDisplayType(ivHead, datas.getUser().getHeadImageUrl(), 26);
                                if (!TextUtils.isEmpty(datas.getUser().getNickName())) {
                                    tvName.setText(datas.getUser().getNickname());
                                }
                            }
                            LRTextView tvDesc = (LRTextView) holder.getView(R.id.tvSpecialistDesc);
                            tvDesc.setText(datas.getTitle());
                            MethodBean.setTextViewSize_28(tvDesc);
                            LRTextView tvTime = (LRTextView) holder.getView(R.id.tvPublishTime);
                            MethodBean.setTextViewSize_18(tvTime);
                            tvTime.setText(datas.getPubTimeStr());
                            LRTextView tvCount = (LRTextView) holder.getView(R.id.tvSpecialListCount);
                            MethodBean.setIndexCommentSize(tvCount);
                            MethodBean.setViewWidthAndHeightRelativeLayout((LRImageView) holder.getView(R.id.ivSpecialListReview), style.index_20, style.detailpost_21);
                            // Prefixing "" makes the count a string, because passing an int to
                            // setText would be looked up as a string resource ID.
                            tvCount.setText("" + datas.getCommentCount());
                        }
                    };
                    recyclerPerson.setAdapter(specialistAdapter);
                    specialistAdapter.setOnItemClickListener(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            DisplayDatas displayDatas = displaytypeBean.getDisplayDatas().get(position);
                            // After the jump the card is redrawn to pick up its changed clicked
                            // state.
                            OperationManagementTools.jumpToView(mContext, displayDatas, specialistAdapter);
                            specialistAdapter.notifyItemChanged(position);
                        }
                    });
                    // The header opens the professor screen rather than a column list.
                    personLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProfessorActivity.lauch(mContext);
                        }
                    });
                }
                break;
            }
            case 27: {
                //专题
                RecyclerView special = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(special, mContext);
                BaseRecycleViewAdapter<DisplayDatas> specialAdapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.index_specialscend, displaytypeBean.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas datas) {
                        //保存model
                        CacheManager.saveIndexItemModel(datas);
                        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rlSpecialStyleTwo);
                        MethodBean.setViewMarginWithLinear(false, relativeLayout, 0, 0, 26, 26, 26, 26);
                        LRImageView ivSpecial = (LRImageView) holder.getView(R.id.ivSpecialScond);
                        //加载图片
                        LoadImageWithZip.loadImageUrlByDisplayType(ivSpecial, datas.getIconUrl(), 27);

                        MethodBean.setViewMarginWithRelative(true, ivSpecial, ViewGroup.LayoutParams.MATCH_PARENT, style.roll_height, 0, 0, 0, 0);
                        LRTextView tvTitle = (LRTextView) holder.getView(R.id.tvspecialScondTitle);
                        MethodBean.setTextViewSize_30(tvTitle);
                        tvTitle.setText(datas.getTitle());
                        MethodBean.setViewMarginWithRelative(false, tvTitle, 0, 0, 26, 0, 26, 0);
                    }

                };
                special.setAdapter(specialAdapter);
                specialAdapter.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //跳转到专题首页
                        SpecialTopicHomeActivity.lauch(mContext, displaytypeBean.getDisplayDatas().get(position).getSubjectId());
                    }
                });

                break;
            }
            case 28: {
                //icon菜单
                RecyclerView living = (RecyclerView) holder.getView(R.id.index_living_rv);
                MethodBean.setRvHorizontal(living, mContext);
                BaseRecycleViewAdapter<DisplayDatas> iconMenuAdapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_iconmenu, displaytypeBean.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas datas) {
                        //保存model
                        CacheManager.saveIndexItemModel(datas);
                        LRImageView ivIcon = (LRImageView) holder.getView(R.id.ivIconMenu);
                        LoadImageWithZip.loadImageUrlByDisplayType(ivIcon, datas.getIconUrl(), 28);
                        LRTextView tvName = (LRTextView) holder.getView(R.id.tvIconMenuName);
                        MethodBean.setTextViewSize_24(tvName);
                        tvName.setText(datas.getTitle());
                        LinearLayout rootView = (LinearLayout) holder.getView(R.id.llIndexIcoMenuRoot);
                        MethodBean.setViewWidthAndHeightRelativeLayout(rootView, style.index_218, style.index_72);
                    }
                };
                living.setAdapter(iconMenuAdapter);
                iconMenuAdapter.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Only works when a tab was given. The title "赛程" opens the data screen on
                        // tab 3, and any other title opens it on tab 0. The match is exact text
                        // equality.
                        if (tabBean != null) {
                            if (displaytypeBean.getDisplayDatas().get(position).getTitle().equals("赛程")) {
                                IndexDataActivity.lauch(mContext, tabBean, 3);
                            } else {
                                IndexDataActivity.lauch(mContext, tabBean, 0);
                            }
                        }
                    }
                });
                break;
            }
            case 31: {
                //带滚动的球队新闻
                RelativeLayout rlIndexAllCircleLayout = (RelativeLayout) holder.getView(R.id.rlIndexAllCircleLayout);
                if (inType == 2) {
                    LRTextView tvCircleLine = (LRTextView) holder.getView(R.id.tvCircleLine);
                    MethodBean.setViewMarginWithRelative(false, tvCircleLine, 0, 0, style.index_36, style.data_style_26, style.index_36, style.index_23);
                    tvCircleLine.setVisibility(View.VISIBLE);
                }

                // Circles are shown only when the section has items, and otherwise the whole
                // layout is hidden.
                if (displaytypeBean.getDisplayDatas() != null && displaytypeBean.getDisplayDatas().size() > 0) {
                    rlIndexAllCircleLayout.setVisibility(View.VISIBLE);
                    RecyclerView rvCircleAttent2 = (RecyclerView) holder.getView(R.id.rvCircleAttent);
                    MethodBean.setRvHorizontal(rvCircleAttent2, mContext);
                    MethodBean.setViewMarginWithRelative(false, rvCircleAttent2, 0, 0, style.index_36, 0, style.index_36, 0);
                    List<DisplayDatas> list = displaytypeBean.getDisplayDatas();
                    CircleHotsCircleAdapter adapter2 = new CircleHotsCircleAdapter(list, mContext, searchTitle);
                    rvCircleAttent2.setAdapter(adapter2);
                } else {
                    rlIndexAllCircleLayout.setVisibility(View.GONE);
                }
                break;
            }
            case 32: {
                //带滚动的精彩长文
                RelativeLayout rlIndexPostMainLayout = (RelativeLayout) holder.getView(R.id.rlIndexPostMainLayout);
                MethodBean.setViewMarginWithRelative(false, rlIndexPostMainLayout, 0, 0, style.data_style_26, 0, style.data_style_26, 0);
                if (displaytypeBean.getDisplayDatas() != null && displaytypeBean.getDisplayDatas().size() > 0) {
                    //列表有数据时
                    rlIndexPostMainLayout.setVisibility(View.VISIBLE);
                    RecyclerView rvCircleAttent3 = (RecyclerView) holder.getView(R.id.rvCircleAttent);
                    MethodBean.setRvVerticalNoScroll(rvCircleAttent3, mContext);
                    CircleHotsPostAdapter mPostListAdapter3 = new CircleHotsPostAdapter(displaytypeBean.getDisplayDatas(), mContext, inType, searchTitle);
                    rvCircleAttent3.setAdapter(mPostListAdapter3);
                    mPostListAdapter3.setOnItemClickListener(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Tapping a post jumps to it, and its adapter is passed along.
                            OperationManagementTools.jumpToView(mContext, displaytypeBean.getDisplayDatas().get(position), mPostListAdapter3);
                        }
                    });
                } else {
                    //没有数据时，隐藏布局
                    rlIndexPostMainLayout.setVisibility(View.GONE);
                }
                break;
            }
            case 36: {
                //上下的滚动视图
                setVerticalTvHolder(holder, displaytypeBean);
                break;
            }
            case 38: {
                //关注的球队或球员
                RelativeLayout rlIndexAllCircleLayout = (RelativeLayout) holder.getView(R.id.rlIndexAllCircleLayout);
                if (displaytypeBean.getDisplayDatas() != null && displaytypeBean.getDisplayDatas().size() > 0) {
                    //说明有关注的球员或者球队
                    rlIndexAllCircleLayout.setVisibility(View.VISIBLE);
                    RecyclerView all_circleRv = (RecyclerView) holder.getView(R.id.rvCircleAttent);
                    MethodBean.setRvVerticalNoScroll(all_circleRv, mContext);
                    MethodBean.setViewMarginWithRelative(false, all_circleRv, 0, 0, style.index_36, 0, style.index_36, 0);
                    //添加不同的布局的创建
                    all_circleRv.setAdapter(IndexLayoutCreaterManager.getInstance().getTeamOrPlayer(displaytypeBean.getDisplayDatas(), mContext, searchTitle));
                    // For page kind 2 the divider gets a bottom margin only on the index page.
                    if (inType == 2) {
                        //再显示分割线
                        LRTextView tvCircleLine2 = (LRTextView) holder.getView(R.id.tvCircleLine);
                        if (isIndex) {
                            //首页
                            MethodBean.setViewMarginWithRelative(false, tvCircleLine2, 0, 0, style.index_36, style.data_style_26, style.index_36, style.index_23);
                        } else {
                            //其他页
                            MethodBean.setViewMarginWithRelative(false, tvCircleLine2, 0, 0, style.index_36, style.data_style_26, style.index_36, 0);
                        }

                        // The divider shows only when this section is the last row of the outer
                        // list. With six sections, only the one at position 5 shows it.
                        if (holder.getAdapterPosition() == dataList.size() - 1) {
                            tvCircleLine2.setVisibility(View.VISIBLE);
                        } else {
                            tvCircleLine2.setVisibility(View.GONE);
                        }
                    }
                } else {
                    rlIndexAllCircleLayout.setVisibility(View.GONE);
                }
                break;
            }
            case 40:
            case 43:
            // Same dynamic-feed binding as types 23 and 33.
            case 51: {
                //动态
                RecyclerView dynamic = (RecyclerView) holder.getView(R.id.rvDynamic);
                MethodBean.setRvVerticalNoScroll(dynamic, mContext);
                List list = displaytypeBean.toList(displaytypeBean);
                //添加不同的布局的创建
                FishDynamicAdapter dynamicAdapter = (FishDynamicAdapter) IndexLayoutCreaterManager.getInstance().getFishCircleContentAdapter(mContext, list);
                dynamic.setAdapter(dynamicAdapter);
                dynamicAdapter.setOnLikeListner(new FishDynamicAdapter.OnLikeListner() {
                    @Override
                    public void onLiikeListener(View view) {
                        if (onLikeListner != null) {
                            onLikeListner.onLiikeListener(view);
                        }
                    }
                });
                break;
            }
            case 41: {
                // Preview section. The title comes from the display type description, with a
                // default when that is empty.
                if (displaytypeBean.getDisplayDatas() == null || displaytypeBean.getDisplayDatas().size() == 0) {
                    //无数据 不显示
                    holder.getView(R.id.rlSpecialLayout).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.rlSpecialLayout).setVisibility(View.VISIBLE);
                    LRTextView tvItemType = (LRTextView) holder.getView(R.id.tvItemType);
                    MethodBean.setTextViewSize_32(tvItemType);
                    if (TextUtils.isEmpty(displaytypeBean.getDisplayTypeDes())) {
                        tvItemType.setText("节目抢先看");
                    } else {
                        tvItemType.setText(displaytypeBean.getDisplayTypeDes());
                    }
                    LRTextView tvGoPerson = (LRTextView) holder.getView(R.id.moveText);
                    MethodBean.setTextViewSize_24(tvGoPerson);
                    LRImageView preIndex = (LRImageView) holder.getView(R.id.more_img);
                    preIndex.loadImageWithDefault("", R.drawable.chakangengduo);
                    MethodBean.setLayoutSize(preIndex, style.DP_12, style.DP_12);
                    MethodBean.setLayoutMargin(preIndex, style.DP_1, 0, style.DP_17, 0);
                    ImageView personIv = (ImageView) holder.getView(R.id.answer_pic);
                    personIv.setBackgroundResource(R.drawable.jiemu);
                    RelativeLayout personLayout = (RelativeLayout) holder.getView(R.id.moveLayout);
                    RecyclerView recyclerPerson = (RecyclerView) holder.getView(R.id.answer_recycler);
                    recyclerPerson.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
                    MethodBean.setViewMarginWithLinear(false, recyclerPerson, 0, 0, 0, 0, 0, style.getRealSize(36));
                    MethodBean.setRvHorizontal(recyclerPerson, mContext);
                    BaseRecycleViewAdapter<DisplayDatas> adapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_prospect, displaytypeBean.getDisplayDatas()) {
                        @Override
                        public void convert(BaseViewHolder holder, DisplayDatas datas) {
                            //保存model
                            CacheManager.saveIndexItemModel(datas);
                            RelativeLayout rlProspect = (RelativeLayout) holder.getView(R.id.rlProspectItemLayout);
                            // The last-position check runs first, so a single card gets only the
                            // end margin. In a longer list, the first card gets a start margin and
                            // the last gets an end margin.
                            if (holder.getAdapterPosition() == displaytypeBean.getDisplayDatas().size() - 1) {
                                RelativeLayout.LayoutParams prospectParams = (RelativeLayout.LayoutParams) rlProspect.getLayoutParams();
                                prospectParams.setMarginEnd(style.data_style_26);
                                rlProspect.setLayoutParams(prospectParams);
                            } else if (holder.getAdapterPosition() == 0) {
                                RelativeLayout.LayoutParams prospectParams = (RelativeLayout.LayoutParams) rlProspect.getLayoutParams();
                                prospectParams.setMarginStart(style.data_style_26);
                                rlProspect.setLayoutParams(prospectParams);
                            }
                            //加载图片
                            LoadImageWithZip.loadImageUrlByDisplayType((LRImageView) holder.getView(R.id.ivProspect), datas.getIconUrl(), 41);
                            LRTextView tvProspectTitle = (LRTextView) holder.getView(R.id.tvProspectTitle);
                            MethodBean.setTextViewSize_24(tvProspectTitle);
                            tvProspectTitle.setText(datas.getSubName());
                            LRTextView tvProspectContent = (LRTextView) holder.getView(R.id.tvProspectContent);
                            MethodBean.setTextViewSize_18(tvProspectContent);
                            tvProspectContent.setText(datas.getTitle());
                        }
                    };
                    recyclerPerson.setAdapter(adapter);
                    adapter.setOnItemClickListener(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            //跳转到专题首页
                            SpecialTopicHomeActivity.lauch(mContext, displaytypeBean.getDisplayDatas().get(position).getSubjectId());
                        }
                    });
                    // The header opens the topic screen in mode 2, titled with the section
                    // description.
                    personLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SpecialActivity.lauch(2, mContext, displaytypeBean.getDisplayTypeDes());
                        }
                    });
                }
                break;
            }
            case 42: {
                // Highlights section. The more link is made INVISIBLE, so its space is kept but
                // nothing can be tapped.
                if (displaytypeBean.getDisplayDatas() == null || displaytypeBean.getDisplayDatas().size() == 0) {
                    //无数据 不显示
                    holder.getView(R.id.rlSpecialLayout).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.rlSpecialLayout).setVisibility(View.VISIBLE);
                    holder.getView(R.id.moveLayout).setVisibility(View.INVISIBLE);

                    LRTextView tvItemType = (LRTextView) holder.getView(R.id.tvItemType);
                    MethodBean.setTextViewSize_32(tvItemType);
                    if (TextUtils.isEmpty(displaytypeBean.getDisplayTypeDes())) {
                        tvItemType.setText("今日集锦");
                    } else {
                        tvItemType.setText(displaytypeBean.getDisplayTypeDes());
                    }

                    ImageView personIv = (ImageView) holder.getView(R.id.answer_pic);
                    personIv.setBackgroundResource(R.drawable.specimens);
                    final RecyclerView recyclerPerson = (RecyclerView) holder.getView(R.id.answer_recycler);
                    recyclerPerson.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
                    MethodBean.setViewMarginWithLinear(false, recyclerPerson, 0, 0, 0, 0, 0, 36);
                    MethodBean.setRvHorizontal(recyclerPerson, mContext);
                    BaseRecycleViewAdapter<DisplayDatas> adapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_jijin, displaytypeBean.getDisplayDatas()) {
                        @Override
                        public void convert(BaseViewHolder holder, DisplayDatas datas) {
                            RelativeLayout percolumClick = (RelativeLayout) holder.getView(R.id.columImage);
                            // Cards get circle_style_16 on the start side, or data_style_26 if
                            // first, and data_style_26 on the end side if last. A single card gets
                            // data_style_26 on both sides.
                            int margin = style.circle_style_16;
                            if (holder.getAdapterPosition() == 0) {
                                //第一个
                                margin = style.data_style_26;
                            }
                            //添加最后的边距
                            int margineEnd = 0;
                            if (holder.getAdapterPosition() == displaytypeBean.getDisplayDatas().size() - 1) {
                                margineEnd = style.data_style_26;
                            }
                            MethodBean.setViewMarginWithRelative(true, percolumClick, style.jijinImageWidth, style.jijinheight, margin, 0, margineEnd, 0);

                            RelativeLayout jijinImageLayout = (RelativeLayout) holder.getView(R.id.rlJijinImage);
                            MethodBean.setViewWidthAndHeightRelativeLayout(jijinImageLayout, style.jijinImageWidth, style.jijinimageheight);
                            LRImageView specalcolumnImg = (LRImageView) holder.getView(R.id.ivJijin);
                            //加载图片
                            LoadImageWithZip.loadImageUrlByDisplayType(specalcolumnImg, datas.getIconUrl(), 42);
                            MethodBean.setViewWidthAndHeightRelativeLayout(specalcolumnImg, style.jijinImageWidth, style.jijinimageheight);

                            LRTextView videoTime = (LRTextView) holder.getView(R.id.tvVideoTime);
                            //可能没有时间
                            if (datas.getMediaList() != null && datas.getMediaList().size() > 0) {
                                MultiImageBean imageBean = datas.getMediaList().get(0);
                                String time = imageBean.getVideoTime();
                                if (!TextUtils.isEmpty(time)) {
                                    videoTime.setText(time);
                                }
                            }

                            LRTextView tvJijin = (LRTextView) holder.getView(R.id.tvJiJin);
                            MethodBean.setTextViewSize_26(tvJijin);
                            tvJijin.setText(datas.getTitle());
                        }
                    };
                    recyclerPerson.setAdapter(adapter);
                    adapter.setOnItemClickListener(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The tap marks the item clicked, opens the video detail, then saves
                            // the item with its act.
                            DisplayDatas displayDatas = displaytypeBean.getDisplayDatas().get(position);
                            CacheManager.changeItemClickStatus(displayDatas);
                            VideoDetailActivity.lauch(mContext, displayDatas.getContentid(), displayDatas.getPubtime(), displayDatas.getIconUrl(), displayDatas.getTitle());
                            //保存model
                            CacheManager.saveToSql(mContext, displayDatas, displayDatas.getAct());
                        }
                    });
                }

                break;
            }
            case 47: {

                // Column strip. The more link goes to the column list.
                final LinearLayout columnmainLayout = (LinearLayout) holder.getView(R.id.llColumnMainLayout);

                LinearLayout llColumnMore = (LinearLayout) holder.getView(R.id.llColumnMore);
                llColumnMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到专栏列表
                        SpecialListActivity.lauch(mContext);
                    }
                });

                final RecyclerView preLayoutPersonRv = (RecyclerView) holder.getView(R.id.rvGrid);
                MethodBean.setRvHorizontal(preLayoutPersonRv, mContext);
                final List<DisplayDatas> personList = new ArrayList<>();
                // The adapter works on a copy of the section's items. With no items the main
                // layout is hidden.
                if (displaytypeBean.getDisplayDatas() != null && displaytypeBean.getDisplayDatas().size() > 0) {
                    columnmainLayout.setVisibility(View.VISIBLE);
                    personList.clear();
                    personList.addAll(displaytypeBean.getDisplayDatas());
                    IndexMoreSpecialListUpAdapter adapter3 = new IndexMoreSpecialListUpAdapter(mContext, personList, inType, searchTitle);
                    preLayoutPersonRv.setAdapter(adapter3);
                } else {
                    columnmainLayout.setVisibility(View.GONE);
                }
                break;
            }
            case 48: {
                // Moving-picture strip. It uses only the first section item and its media list,
                // with a live-room entry at the end.
                LRTextView tvTitle = (LRTextView) holder.getView(R.id.tvTitle);
                MethodBean.setTextViewSize_32(tvTitle);
                MethodBean.setLayoutMargin(tvTitle, style.DP_13, style.DP_14, style.DP_13, style.DP_4);
                RecyclerView videoGif = (RecyclerView) holder.getView(R.id.rvMoveGif);
                MethodBean.setRvHorizontal(videoGif, mContext);
                View rootView = holder.getView(R.id.rootView);
                if (displaytypeBean.getDisplayDatas() != null && displaytypeBean.getDisplayDatas().size() > 0) {
                    DisplayDatas moveData = displaytypeBean.getDisplayDatas().get(0);
                    if (moveData != null && moveData.getMediaList() != null && moveData.getMediaList().size() > 0) {
                        tvTitle.setText(moveData.getTitle());
                        // The media is copied so the appended live entry does not change the
                        // model's own list.
                        List<MultiImageBean> mediaList = new ArrayList<>();
                        mediaList.addAll(moveData.getMediaList());
                        //类型为 -100 的项是末尾的直播入口
                        MultiImageBean liveBean = new MultiImageBean();
                        liveBean.setType(-100);
                        mediaList.add(liveBean);
                        // Three tiles span the row minus the side and gap margins, and the height
                        // keeps a 113:128 ratio. For a width of 1080 with DP_13 = 39 and DP_5 =
                        // 15, layoutW = 972/3 = 324. With DP_128 = 384 and DP_113 = 339, layoutH =
                        // 384*324/339 = 367. Multiplying before dividing keeps the precision.
                        final int layoutW = (WxApplication.WIDTH - style.DP_13 * 2 - style.DP_5 * 2) / 3;
                        final int layoutH = style.DP_128 * layoutW / style.DP_113;

                        BaseRecycleViewAdapter<MultiImageBean> adapter = new BaseRecycleViewAdapter<MultiImageBean>(mContext, R.layout.index_gif_item, mediaList) {
                            @Override
                            public void convert(BaseViewHolder holder, MultiImageBean bean) {
                                View layoutNull = holder.getView(R.id.layoutNull);
                                View layoutGif = holder.getView(R.id.layoutGif);
                                // The type -100 entry shows the live tile with a wider end margin.
                                // Other tiles show the picture, and the first one gets DP_13 on
                                // the start side.
                                if (bean.getType() == -100) {
                                    //直播
                                    layoutNull.setVisibility(View.VISIBLE);
                                    layoutGif.setVisibility(View.GONE);
                                    MethodBean.setLayoutSize(layoutNull, layoutW, layoutH);
                                    MethodBean.setLayoutMargin(layoutNull, style.DP_5, 0, style.DP_13, 0);

                                    LRTextView livingEnter = (LRTextView) holder.getView(R.id.clickEnter);
                                    MethodBean.setLayoutMargin(livingEnter, 0, style.DP_15, 0, style.DP_3);
                                    MethodBean.setTextViewSize_22(livingEnter);
                                    LRTextView chatCount = (LRTextView) holder.getView(R.id.tvChatCount);
                                    MethodBean.setTextViewSize_18(chatCount);
                                } else {
                                    layoutGif.setPadding(0, 0, 0, style.DP_7);
                                    layoutNull.setVisibility(View.GONE);
                                    layoutGif.setVisibility(View.VISIBLE);
                                    MethodBean.setLayoutSize(layoutGif, layoutW, layoutH);
                                    if (holder.getLayoutPosition() == 0) {
                                        MethodBean.setLayoutMargin(layoutGif, style.DP_13, 0, 0, 0);
                                    } else {
                                        MethodBean.setLayoutMargin(layoutGif, style.DP_5, 0, 0, 0);
                                    }
                                    LRImageView imageView = (LRImageView) holder.getView(R.id.ivGif);
                                    MethodBean.setLayoutSize(imageView, 0, style.DP_70);
                                    // The picture is only loaded when a large image URL exists.
                                    if (!TextUtils.isEmpty(bean.getBigImg())) {
                                        imageView.loadImageWithInformationNoBg(bean.getBigImg(), style.DP_2);
                                    }
                                    View tvImgType = holder.getView(R.id.tvImgType);
                                    MethodBean.setLayoutMargin(tvImgType, style.DP_4, style.DP_4, 0, 0);
                                    LRTextView tvTitle = (LRTextView) holder.getView(R.id.tvTitle);
                                    MethodBean.setTextViewSize_22(tvTitle);
                                    MethodBean.setLayoutMargin(tvTitle, style.DP_6, style.DP_4, style.DP_6, style.DP_4);
                                    tvTitle.setText(bean.getTitle());
                                    View ivComment = holder.getView(R.id.ivComment);
                                    MethodBean.setLayoutSize(ivComment, style.DP_11, style.DP_11);
                                    LRTextView tvComment = (LRTextView) holder.getView(R.id.tvComment);
                                    MethodBean.setLayoutMargin(tvComment, 0, 0, style.DP_2, 0);
                                    MethodBean.setTextViewSize_18(tvComment);
                                    tvComment.setText(bean.getCommentCount());
                                    LRTextView tvTime = (LRTextView) holder.getView(R.id.tvTime);
                                    MethodBean.setTextViewSize_18(tvTime);
                                    if (TextUtils.isEmpty(bean.getMatchTime())) {
                                        tvTime.setText("");
                                    } else {
                                        tvTime.setText(bean.getMatchTime());
                                    }
                                }

                            }
                        };
                        videoGif.setAdapter(adapter);
                        adapter.setOnItemClickListener(new MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The live tile opens the live room if there is a match. Other
                                // tiles open the post, but only when they have an id.
                                MultiImageBean multiImageBean = mediaList.get(position);
                                if (multiImageBean.getType() == -100) {
                                    //跳转直播间
                                    if (moveData.getMatch() != null) {
                                        LiveActivity.lauch(mContext, moveData.getMatch());
                                    }
                                } else {
                                    String createTime = multiImageBean.getPublishDate();
                                    String contentId = multiImageBean.getId();
                                    if (!TextUtils.isEmpty(contentId)) {
                                        DetailPostActivity2.lauch(mContext, createTime, contentId, 0);
                                    }
                                }

                            }
                        });

                        // Tapping the section itself also opens the live room.
                        rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (moveData.getMatch() != null) {
                                    LiveActivity.lauch(mContext, moveData.getMatch());
                                }
                            }
                        });
                    } else {
                        // A first item without media collapses the section to zero size and hides
                        // it. A section with no items at all leaves the view as it was.
                        MethodBean.setLayoutSize(rootView, 0, 0, true);
                        rootView.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 49: {
                // Expert recommendation header with its fixed title, more link and icon.
                MethodBean.setLayoutSize(holder.getView(R.id.rlSpecialLayout), 0, style.index_102);
                LRTextView tvItemType = (LRTextView) holder.getView(R.id.tvItemType);
                MethodBean.setTextViewSize_32(tvItemType);
                tvItemType.setText("专家推荐");

                TextView tvGoPerson = (TextView) holder.getView(R.id.moveText);
                MethodBean.setTextViewSize_24(tvGoPerson);
                LRImageView preIndex = (LRImageView) holder.getView(R.id.more_img);
                preIndex.loadImageWithDefault("", R.drawable.chakangengduo);
                MethodBean.setLayoutSize(preIndex, style.DP_12, style.DP_12);
                MethodBean.setLayoutMargin(preIndex, style.DP_1, 0, style.DP_17, 0);

                //专家图片
                ImageView personIv = (ImageView) holder.getView(R.id.answer_pic);
                personIv.setImageResource(R.drawable.icon_master);

                RelativeLayout personLayout = (RelativeLayout) holder.getView(R.id.moveLayout);
                personLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到专家列表
                        YTWebViewActivity.lauchYT(mContext, "tipsList/index.html#/pages/Common/Expert/Expert");
                    }
                });
                RecyclerView recyclerExpert = (RecyclerView) holder.getView(R.id.answer_recycler);
                recyclerExpert.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
                MethodBean.setViewMarginWithLinear(false, recyclerExpert, 0, 0, 0, 0, 0, style.getRealSize(36));
                MethodBean.setRvHorizontal(recyclerExpert, mContext);
                //一屏显示三项，计算每一项的宽度
                int totalWidth = WxApplication.WIDTH - style.DP_13 - style.DP_8 * 2 - style.DP_20;
                int singleWidth = totalWidth / 3;
                BaseRecycleViewAdapter<DisplayDatas> adapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_yuliao_expert, displaytypeBean.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas datas) {
                        LRTextView tvLianHong = (LRTextView) holder.getView(R.id.tv_lianhong);
                        LRTextView tvName = (LRTextView) holder.getView(R.id.tv_name);
                        LRTextView tvDes = (LRTextView) holder.getView(R.id.tv_des);
                        LRImageView ivHead = (LRImageView) holder.getView(R.id.iv_head);
                        ImageView ivFllow = (ImageView) holder.getView(R.id.btn);

                        MethodBean.setLayoutSize(ivHead, style.DP_48, style.DP_48);
                        MethodBean.setLayoutMargin(ivHead, 0, style.DP_10, 0, style.DP_5);

                        tvLianHong.setPadding(style.DP_4, style.DP_1, style.DP_4, style.DP_1);
                        MethodBean.setTextViewSize_20(tvLianHong);
                        MethodBean.setTextViewSize_24(tvName);
                        MethodBean.setTextViewSize_20(tvDes);
                        MethodBean.setLayoutMargin(tvDes, 0, style.DP_10, 0, style.DP_15);

                        MethodBean.setLayoutSize(ivFllow, style.DP_58, style.DP_22);

                        final YuliaoExpertBean yuliaoExpertBean = datas.getExpert();
                        if (yuliaoExpertBean != null) {

                            // A positive consecutive-hit count shows as the number followed by
                            // "连红". A count of 0 hides the badge.
                            if (yuliaoExpertBean.getTipsConsecutiveHitCount() > 0) {
                                tvLianHong.setText(yuliaoExpertBean.getTipsConsecutiveHitCount() + "连红");
                                tvLianHong.setVisibility(View.VISIBLE);
                            } else {
                                tvLianHong.setVisibility(View.GONE);
                            }

                            tvName.setText(yuliaoExpertBean.getName());
                            tvDes.setText(yuliaoExpertBean.getTitle());

                            ivHead.loadRoundImageWithDefault(yuliaoExpertBean.getPhoto(), R.drawable.default_head);
                            if (yuliaoExpertBean.getIsFlow() == 1) {
                                ivFllow.setImageResource(R.drawable.icon_followed);
                            } else {
                                ivFllow.setImageResource(R.drawable.icon_follow_add);
                            }
                            ivFllow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Follows or unfollows the expert as type 201. Success flips
                                    // isFlow and redraws the cards, and failure leaves them
                                    // unchanged.
                                    OperationManagementTools.userFarouriteAction(mContext, yuliaoExpertBean.getId(), 201, yuliaoExpertBean.getIsFlow() == 1, "", new ActionCallBack() {
                                        @Override
                                        public void onSuccess(String actionId) {
                                            if (yuliaoExpertBean.getIsFlow() == 1) {
                                                yuliaoExpertBean.setIsFlow(0);
                                            } else {
                                                yuliaoExpertBean.setIsFlow(1);
                                            }
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFailed(String action) {

                                        }
                                    });
                                }
                            });

                        }

                        View rootView = holder.getView(R.id.rootView);
                        MethodBean.setLayoutSize(rootView, singleWidth, style.DP_152);
                        // Same margins as the column cards: DP_13 at the start, DP_8 between
                        // cards, DP_13 after the last card.
                        if (holder.getLayoutPosition() == 0) {
                            MethodBean.setLayoutMargin(rootView, style.DP_13, 0, style.DP_8, 0);
                        } else if (holder.getLayoutPosition() == displaytypeBean.getDisplayDatas().size() - 1) {
                            MethodBean.setLayoutMargin(rootView, 0, 0, style.DP_13, 0);
                        } else {
                            MethodBean.setLayoutMargin(rootView, 0, 0, style.DP_8, 0);
                        }
                    }
                };
                adapter.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The tap is ignored for an out-of-range position or an expert without an
                        // id, and otherwise opens that expert's detail page.
                        if (position < 0 || position >= displaytypeBean.getDisplayDatas().size()) {
                            return;
                        }
                        YuliaoExpertBean expertBean = displaytypeBean.getDisplayDatas().get(position).getExpert();
                        if (expertBean == null || expertBean.getId() == null) {
                            return;
                        }
                        //跳转到专家详情
                        YTWebViewActivity.lauchYTExpertDetail(mContext, expertBean.getId());
                    }
                });
                recyclerExpert.setAdapter(adapter);
                break;
            }

            case 54: {
                // Short-video strip. Its title is the display type description, and the more link
                // opens the player screen.
                RelativeLayout rlSpecial = (RelativeLayout) holder.getView(R.id.rlSpecialLayout);

                MethodBean.setLayoutSize(rlSpecial, 0, style.index_102);
                ImageView personIv = (ImageView) holder.getView(R.id.answer_pic);
                personIv.setImageResource(R.drawable.icon_vedio_1);

                LRTextView tvItemType = (LRTextView) holder.getView(R.id.tvItemType);
                MethodBean.setTextViewSize_32(tvItemType);
                LRImageView ivMore = (LRImageView) holder.getView(R.id.more_img);
                TextView tvMore = (TextView) holder.getView(R.id.moveText);
                MethodBean.setTextViewSize_24(tvMore);

                ivMore.loadImageWithDefault("", R.drawable.chakangengduo);
                MethodBean.setLayoutSize(ivMore, style.DP_12, style.DP_12);
                MethodBean.setLayoutMargin(ivMore, style.DP_1, 0, style.DP_17, 0);

                RecyclerView rv = (RecyclerView) holder.getView(R.id.answer_recycler);
                MethodBean.setRvHorizontal(rv, mContext);
                MethodBean.setLayoutMargin(rv, 0, 0, 0, style.DP_18);

                tvItemType.setText(displaytypeBean.getDisplayTypeDes());

                holder.getView(R.id.moveLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SVideoPlayerActivity.launch(mContext);
                    }
                });

                // The field is replaced on each bind, so notityVideoDatas always reaches the strip
                // bound most recently.
                videoAdapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.fish_tj_video_item, displaytypeBean.getDisplayDatas()) {

                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas bean) {
                        // The model is read by adapter position from the section list the adapter
                        // was built on. Only the last card adds a DP_13 end margin.
                        int pos = holder.getAdapterPosition();
                        DisplayDatas model = displaytypeBean.getDisplayDatas().get(pos);
                        if (pos == displaytypeBean.getDisplayDatas().size() - 1) {
                            MethodBean.setViewMarginWithLinear(true, holder.getView(R.id.layout), style.DP_210, style.DP_298, style.DP_13, 0, style.DP_13, 0);
                        } else {
                            MethodBean.setViewMarginWithLinear(true, holder.getView(R.id.layout), style.DP_210, style.DP_298, style.DP_13, 0, 0, 0);
                        }

                        LRImageView ivImage = (LRImageView) holder.getView(R.id.ivImage);
                        boolean hasMedia = model.getMediaList() != null && model.getMediaList().size() > 0;
                        // With no media, or an empty small-image URL, an empty URL is loaded so
                        // the default video picture shows.
                        if (!hasMedia || TextUtils.isEmpty(model.getMediaList().get(0).getLittleImg())) {
                            ivImage.loadImageWithInformation("", R.drawable.default_video_hr, style.DP_4);
                        } else {
                            ivImage.loadImageWithInformation(model.getMediaList().get(0).getLittleImg(), R.drawable.default_video_hr, style.DP_4);
                        }

                        LRTextView tvTitle = (LRTextView) holder.getView(R.id.tvTitle);
                        tvTitle.setIgnoreHuati(true);
                        tvTitle.setPadding(style.DP_8, style.DP_5, style.DP_8, style.DP_8);
                        tvTitle.setText(model.getTitle());
                        MethodBean.setTextViewSize_26(tvTitle);
                    }
                };
                videoAdapter.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        // The player receives the whole section list, the tapped index and this
                        // section's outer position listPos.
                        SVideoPlayerActivity.launch(mContext, displaytypeBean.getDisplayDatas(), pos, listPos);
                    }
                });
                rv.setAdapter(videoAdapter);
                break;
            }
            default:
                break;
        }
    }


    /**
     * Sizes the vertical text view, then starts it with the section list. A view that is already
     * scrolling is stopped first, and the new list is swapped in and restarted from the stop
     * callback.
     */
    private void setVerticalTvHolder(BaseViewHolder holder1, final IndexDataBean.DisplaytypeBean displaytypeBean) {
        VerticalTextView textView = (VerticalTextView) holder1.getView(R.id.looperTextView);
        View ivIcon = holder1.getView(R.id.verticalIcon);
        View llContent = holder1.getView(R.id.ll_content);
        //根据原型进行矫正
        MethodBean.setLayoutSize(ivIcon, StyleNumbers.getInstance().DP_35, StyleNumbers.getInstance().DP_15);
        MethodBean.setLayoutSize(textView, 0, StyleNumbers.getInstance().DP_28);
        MethodBean.setLayoutMargin(llContent, 0, StyleNumbers.getInstance().DP_10, 0, 0);
        final List<DisplayDatas> displayList = displaytypeBean.getDisplayDatas();
        // The animation and pause timings are set only on the first start. A restart keeps
        // whatever timings the view already has.
        if (!textView.isStart()) {
            textView.setTextList(displayList);
            textView.setAnimTime(1000L, 150f);
            textView.setTextStillTime(3000L);
            textView.startAutoScroll();
        } else {
            textView.stopAutoScroll(new VerticalTextView.OnStopListener() {
                @Override
                public void stop(VerticalTextView v) {
                    v.setTextList(displayList);
                    v.startAutoScroll();
                }
            });
        }
        // The listener is replaced each bind, so taps use the latest list. An item with a web URL
        // opens it in the web screen, and any other item jumps through OperationManagementTools
        // without an adapter.
        textView.setOnItemClickListener(new VerticalTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!TextUtils.isEmpty(displayList.get(position).getWebUrl())) {
                    YTWebViewActivity.lauchYT(mContext, displayList.get(position).getWebUrl());
                } else {
                    OperationManagementTools.jumpToView(mContext, displayList.get(position), null);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getDisplayType();
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        } else {
            return dataList.size();
        }

    }

    /**
     * An inner class so headers can read groupType, mContext and style from the adapter.
     */
    public class IndexHeadViewHolder extends RecyclerView.ViewHolder {
        private LRTextView tvGroupName;
        private LRTextView tvDate;
        private LRTextView tvMove;
        private RelativeLayout rlXfHeader;
        private ImageView ivPicTure;

        public IndexHeadViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Marks the row as a header and applies per-group-type styling. Texts and background are
         * reset, then filled if the group has a name other than "轮播图". Otherwise the header
         * collapses to a DP_1 transparent strip.
         */
        private void setDatas(IndexDataBean.DisplaytypeBean displaytypeBean, IndexHeadViewHolder viewholder) {
            viewholder.itemView.setTag(true);
            tvGroupName = (LRTextView) viewholder.itemView.findViewById(R.id.tvGroupTitle);
            tvDate = (LRTextView) viewholder.itemView.findViewById(R.id.tvDate);
            tvMove = (LRTextView) viewholder.itemView.findViewById(R.id.tvHeaderMove);
            rlXfHeader = (RelativeLayout) viewholder.itemView.findViewById(R.id.rlXfHeader);
            ivPicTure = (ImageView) viewholder.itemView.findViewById(R.id.ivPicTure);
            // Types 4 and 5 enlarge the texts and show the picture, and type 2 hides the picture.
            switch (groupType) {
                case 5:
                case 4:
                    MethodBean.setTextViewSize_32(tvGroupName);
                    MethodBean.setTextViewSize_24(tvMove);
                    ivPicTure.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            if (groupType == 2) {
                ivPicTure.setVisibility(View.GONE);
                MethodBean.setTextViewSize_24(tvDate);
                tvDate.setText("");
            }
            // Resetting to the default background and empty texts keeps a reused header from
            // showing an earlier group's content.
            rlXfHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));
            tvMove.setText("");
            tvGroupName.setText("");
            tvDate.setText("");
            if (!TextUtils.isEmpty(displaytypeBean.getGoupName()) && !displaytypeBean.getGoupName().equals("轮播图")) {
                MethodBean.setLayoutSize(rlXfHeader, 0, style.detailpost_60);
                switch (groupType) {
                    // Types 5 and 4 use a white background, the group name and a fixed label in
                    // the more text.
                    case 5: {
                        tvMove.setText("节目");
                        rlXfHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        tvGroupName.setText(displaytypeBean.getGoupName());
                    }
                    break;
                    case 2: {
                        if (TextUtils.isEmpty(displaytypeBean.getGroupDate())) {
                            tvGroupName.setText(displaytypeBean.getGroupDate() + " " + displaytypeBean.getGoupName());
                        } else {
                            // With a date, type 2 puts the date in the name view and the name in
                            // the date view.
                            tvGroupName.setText(displaytypeBean.getGroupDate());
                            tvDate.setText(displaytypeBean.getGoupName());
                        }
                    }
                    break;
                    case 4: {
                        tvMove.setText("专题");
                        rlXfHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        tvGroupName.setText(displaytypeBean.getGoupName());
                    }
                    break;

                    // Type 6 always places the date in the name view and the name in the date
                    // view.
                    case 6: {
                        tvGroupName.setText(displaytypeBean.getGroupDate());
                        tvDate.setText(displaytypeBean.getGoupName());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // Unnamed groups, and the banner group, take up only DP_1 of transparent height.
                MethodBean.setLayoutSize(rlXfHeader, 0, style.DP_1);
                rlXfHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            }
        }
    }

    /**
     * Call after the outer list scrolls. A deferred live refresh runs only once the first visible
     * row is at or before livePos. With livePos 2, first visible 4 keeps waiting, and first
     * visible 1 refreshes and clears the flag.
     */
    public void notifyDataSetOnlineIfNeed() {
        if (hasRefreshOper && parentView != null && onlinesadapter != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parentView.getLayoutManager();
            int visiblePosition = layoutManager.findFirstVisibleItemPosition();
            if (visiblePosition > livePos) {
                return;
            } else {
                hasRefreshOper = false;
                onlinesadapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Takes effect for child adapters built on later binds.
     */
    public void setCurrentSearch(String search) {
        searchTitle = search;
    }

    /**
     * Stored for the menu's act-6 item and the paged menu pages created on later binds.
     */
    public void setExpertYuliaoCallBack(HeadlinesAdapter.ExpertYuliaoCallBack expertYuliaoCallBack) {
        this.expertYuliaoCallBack = expertYuliaoCallBack;
    }

    public interface ExpertYuliaoCallBack {
        void click();
    }
}
