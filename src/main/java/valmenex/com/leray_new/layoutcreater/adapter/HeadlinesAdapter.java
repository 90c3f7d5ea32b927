/*
 * Feeds a vertical RecyclerView of content sections, where each element of the supplied list is
 * one section and its display type number is used directly as the view type. onCreateViewHolder
 * maps that number to a layout, and onBindViewHolder hands the section to initData, whose switch
 * wires the section's nested list, pager or grid to a child adapter and to click handlers that
 * open other screens. The live-match section (type 3) works differently. One holder and one
 * horizontal list are built once and shared, its data lives in liveList, and its redraw can be
 * postponed while the row is above the top of the outer list; notifyDataSetOnlineIfNeed performs
 * that postponed redraw later. setNeedScrollMatch and setCurrentSearch take effect only on binds
 * that happen after they are called.
 */
package valmenex.com.leray_new.layoutcreater.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.activity.IndexActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.AdverListRvAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.AdveraAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.BigAvertisementAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.BigVideoAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.ColumnAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.EquipmentListRvAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.EquipmentRvAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexMenuAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.InformationAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.MatchPicAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.PicRvAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.Q_AAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.Q_AListAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.SpectalcolmnAdapter;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.circle.adapter.CircleHotsPostAdapter;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.lrnative.activity.circle.adapter.CircleHotsCircleAdapter;
import com.norrilin.nnleraylib.lrnative.activity.user.AnswerActivity;
import com.norrilin.nnleraylib.lrnative.activity.DetailVideoActivity;
import valmenex.com.leray.index.acticity.IndexDataModuleActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialumnListActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexCompetitionMenuAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray.index.adapter.RollAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.VedioItemAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.VideosAdapter;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import valmenex.com.leray_new.activity.ProfessorActivity;
import valmenex.com.leray_new.activity.SpecialTopicHomeActivity;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * One instance serves one outer list. The parentView given to the constructor is used only to read
 * its first visible position, so it must use a LinearLayoutManager, or the casts in the live-row
 * code throw ClassCastException.
 */
public class HeadlinesAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public int what = 0;
    /**
     * Caller-supplied mode. With 1, the column grid (type 14) appends a trailing more cell. With
     * 2, the circle sections (types 31 and 38) position and show their divider line. The value is
     * also forwarded to several child adapters.
     */
    private int inType = 1;

    private Context mContext;
    private String searchTitle;
    /**
     * Raw sizes that the constructor passes once through MethodBean.calWidth. The converted values
     * set the transfer rows of type 24: the row height, the centre image box and the two team
     * logos.
     */
    private int iconWidth = 210;
    private int teamIconWidth = 72;
    private int itemHeight = 270;

    /**
     * Section list supplied by the caller and read directly, not copied. Each position maps to one
     * outer row, and each element's display type decides both its layout and its binding. After
     * changing this list, the caller must notify this adapter.
     */
    private final List<IndexDataBean.DisplaytypeBean> dataList;

    /**
     * One-shot flag. When true, the next bind of the live row reloads liveList from the section
     * and scrolls to the first match whose status is 1 or 2, and then resets the flag to false.
     */
    private boolean needScrollMatch = false;
    /**
     * rvLive, onlinesadapter and liveHolder are created together the first time a type 3 holder is
     * requested, and are reused for every later type 3 row. liveList is the list object handed to
     * the live adapter, so initData refills it in place rather than replacing it.
     */
    private RecyclerView rvLive;
    private VedioItemAdapter onlinesadapter;
    private List<DisplayDatas> liveList = new ArrayList<>();
    private List<DisplayDatas> menuList;
    /**
     * Outer list. When it is non-null, its LinearLayoutManager's first visible position is
     * compared with livePos to tell whether the live row has scrolled above the top.
     */
    private RecyclerView parentView = null;
    private RecyclerView menuRv;
    private BaseViewHolder liveHolder;

    /**
     * Adapter position of the live row, recorded on every bind of a type 3 section. It stays -1
     * until the first such bind.
     */
    private int livePos = -1;

    /**
     * Set when a live redraw was skipped because the row was above the top. Only
     * notifyDataSetOnlineIfNeed clears it, once the row is at or below the first visible position
     * again.
     */
    private boolean hasRefreshOper = false;
    private StyleNumbers style = StyleNumbers.I();

    /**
     * Tab passed to the data screen from the icon menu (type 28). When it is null, icon clicks
     * only record the click and open nothing.
     */
    private IndexTabsBean.DataBean tabBean;
    /**
     * Chooses how the live row is sized and which divider colour it uses (grey when true, white
     * when false). It is also forwarded to the live item adapter.
     */
    private boolean isToutiao = false;

    /**
     * Stores the references and converts the three raw sizes once. No argument is checked for
     * null, and getItemCount is the only method here that tolerates a null dataList.
     */
    public HeadlinesAdapter(Context context, List<IndexDataBean.DisplaytypeBean> dataList, RecyclerView parentView, int inType, IndexTabsBean.DataBean tabBean, boolean isToutiao) {
        this.mContext = context;
        this.tabBean = tabBean;
        this.parentView = parentView;
        this.inType = inType;
        this.isToutiao = isToutiao;
        this.dataList = dataList;
        this.itemHeight = MethodBean.calWidth(this.itemHeight);
        this.teamIconWidth = MethodBean.calWidth(this.teamIconWidth);
        this.iconWidth = MethodBean.calWidth(this.iconWidth);
    }

    public boolean isNeedScrollMatch() {
        return needScrollMatch;
    }

    /**
     * Arms the one-shot scroll described on needScrollMatch. It is read only when a type 3 row is
     * bound, so it has no effect until that row binds again.
     */
    public void setNeedScrollMatch(boolean needScrollMatch) {
        this.needScrollMatch = needScrollMatch;
    }

    /**
     * Delegates to the base implementation, which in RecyclerView.Adapter forwards to the
     * two-argument onBindViewHolder. Payload updates therefore get a full rebind through initData.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the section's display type (see getItemViewType). index_videolayout is the
        // starting value. The types listed with a bare break keep it, and all of them bind a
        // vertical list into index_video_rv. Any unlisted type, such as 4, 8, 9, 12 or 19, falls
        // to index_information.
        int id = R.layout.index_videolayout;
        switch (viewType) {
            case 1:
                id = R.layout.lunbotu_layout;
                break;
            case 2:
                id = R.layout.index_menulayout;
                break;
            case 3:
                id = R.layout.item_index_live;
                break;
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
                break;
            case 11:
                id = R.layout.answer_item;
                break;
            case 13:
            case 25:
            case 26:
                id = R.layout.columnlayout;
                break;
            case 14:
                id = R.layout.columnlayout_two;
                break;
            case 22:
                id = R.layout.menulayout;
                break;
            case 23:
            case 33:
            case 40:
                id = R.layout.recyclerview;
                break;
            case 28:
                id = R.layout.item_index_iconsmenu;
                break;
            case 30:
            case 31:
            case 38:
                id = R.layout.circle_attent_recyclerview;
                break;
            case 32:
                id = R.layout.circle_post_recyclerview;
                break;
            case 41:
                id = R.layout.prospect_layout;
                break;
            case 42:
                id = R.layout.index_jijin_layout;
                break;
            default:
                id = R.layout.index_information;
                break;
        }
        // Type 3 is the only type served from a cached holder. The first request inflates and
        // configures it, and every later request returns that same object without inflating again.
        if (id == R.layout.item_index_live) {
            // the live row is created once and reused so its horizontal list keeps its state
            if (rvLive == null) {
                liveHolder = BaseViewHolder.get(mContext, null, id);
                rvLive = (RecyclerView) liveHolder.getView(R.id.rvIndexLive);
                MethodBean.setRvHorizontal(rvLive, mContext);
                if (isToutiao) {
                    MethodBean.setViewWidthAndHeightLinearLayout(rvLive, WxApplication.WIDTH, style.index_online);
                } else {
                    MethodBean.setViewMarginWithLinear(true, rvLive, WxApplication.WIDTH, style.index_210, style.data_style_26, 0, style.data_style_26, 0);
                }
                View view = liveHolder.getView(R.id.vLine);
                // The divider under the live list spans the full width. Its colour is chosen by
                // isToutiao just below.
                MethodBean.setViewWidthAndHeightLinearLayout(view, WxApplication.WIDTH, style.find_style_10);
                if (isToutiao) {
                    view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));
                } else {
                    view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                }
                // Change animations are turned off so that the notifyDataSetChanged calls from
                // initData and notifyDataSetOnlineIfNeed redraw live items in place instead of
                // running a change animation on each one.
                RecyclerView.ItemAnimator itemAnimator = rvLive.getItemAnimator();
                if (itemAnimator instanceof SimpleItemAnimator) {
                    ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                }
                // The live adapter is given liveList. initData later refills that same list object
                // and then notifies this adapter, which is how the row receives new data.
                onlinesadapter = new VedioItemAdapter(mContext, liveList, isToutiao);
                onlinesadapter.setOnItemClickLisenter(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A cell with a match opens that match's live screen. A cell without a
                        // match calls setSelect(1, false) on the host, which requires mContext to
                        // be an IndexActivity; otherwise the cast throws ClassCastException.
                        if (liveList.get(position).getMatch() != null) {
                            LiveActivity.lauch(mContext, liveList.get(position).getMatch());
                        } else {
                            ((IndexActivity) mContext).setSelect(1, false);
                        }
                    }
                });
                rvLive.setAdapter(onlinesadapter);
            }
            return liveHolder;
        } else {
            // Every other type gets a freshly inflated holder on each request.
            return BaseViewHolder.get(mContext, null, id);
        }
    }

    /**
     * For a type 3 section, the given holder is swapped for the cached liveHolder before binding,
     * so the shared live views are the ones filled. livePos is set here, before initData, because
     * the postponed-refresh check inside initData compares against it.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        BaseViewHolder viewHolder = holder;
        if (dataList.get(position).getDisplayType() == 3) {
            viewHolder = liveHolder;
            livePos = position;
        }
        initData(viewHolder, dataList.get(position), position);
    }

    /**
     * Binds one section into holder according to its display type. Most branches create a new
     * child adapter on every bind, so nested lists are rebuilt from the section each time. The
     * live row is the exception: its adapter is created once and only notified. Several branches
     * hide their root view and return early when the list is empty, and unknown types bind
     * nothing.
     */
    private void initData(BaseViewHolder holder, IndexDataBean.DisplaytypeBean displaytypeBean, int position) {
        switch (displaytypeBean.getDisplayType()) {
            case 1:
                // Carousel: a pager, a caption and a dot-indicator list inside a container sized
                // to full width and style.index_486.
                ViewPager vpIndex = (ViewPager) holder.getView(R.id.vpIndexRoll);
                TextView tvRoll = (TextView) holder.getView(R.id.tvIndexRoll);
                RecyclerView rvRollPoint = (RecyclerView) holder.getView(R.id.rvIndexRoll_Point);
                MethodBean.setViewMarginWithRelative(false, rvRollPoint, 0, 0, 0, 0, 0, style.index_20);
                RelativeLayout rlInclude = (RelativeLayout) holder.getView(R.id.rlIndexRoll);
                MethodBean.setViewWidthAndHeightRelativeLayout(rlInclude, WxApplication.WIDTH, style.index_486);
                // A recycled holder may still carry a RollAdapter from an earlier bind. Its stop()
                // is called before the new adapter replaces it.
                PagerAdapter pagerAdapter = vpIndex.getAdapter();
                if (pagerAdapter != null && pagerAdapter instanceof RollAdapter) {
                    ((RollAdapter) pagerAdapter).stop();
                }
                RollAdapter<DisplayDatas> adapter = new RollAdapter<DisplayDatas>(mContext, displaytypeBean.getDisplayDatas()) {
                    @Override
                    public void loadImage(View itemView, int pos, DisplayDatas item) {
                        CacheManager.saveIndexItemModel(item);
                        NaImageView imageView = (NaImageView) itemView.findViewById(R.id.ivRoll);
                        MethodBean.setViewWidthAndHeightRelativeLayout(imageView, WxApplication.WIDTH, style.roll_height);
                        imageView.loadImageWithDefault4Rool(item.getIconUrl(), R.drawable.nodata);
                        NaImageView playView = (NaImageView) itemView.findViewById(R.id.play);
                        MethodBean.setViewMarginWithRelative(true, playView, style.bigvideo_play_size92, style.bigvideo_play_size92, 0, 0, 0, 0);
                        if (item.getAct() == 8 || item.getAct() == 9 || item.getAct() == 10) {
                            playView.setVisibility(View.VISIBLE);
                        } else {
                            playView.setVisibility(View.INVISIBLE);
                        }
                    }
                };
                vpIndex.setAdapter(adapter);
                adapter.setPoint(rvRollPoint);
                adapter.setTitle(tvRoll, displaytypeBean.getDisplayDatas());
                adapter.setStartRoll(vpIndex);
                break;
            case 2:
                // Menu grid with one column per entry, so all entries sit on a single row.
                // Example: five entries give five columns. A null list leaves the grid with
                // whatever adapter it already had.
                if (displaytypeBean.getDisplayDatas() != null) {
                    GridView gridview = (GridView) holder.getView(R.id.menu_gridview);
                    gridview.setNumColumns(displaytypeBean.getDisplayDatas().size());
                    final IndexMenuAdapter menuAdapter = new IndexMenuAdapter(displaytypeBean.getDisplayDatas());
                    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        }
                    });
                    gridview.setAdapter(menuAdapter);
                }
                break;
            case 3:
                // A null or empty live list returns before any refresh, so liveList and the live
                // row keep their previous content.
                if (displaytypeBean.getDisplayDatas() == null || displaytypeBean.getDisplayDatas().size() <= 0) {
                    return;
                }
                // scroll stays 0 when no entry qualifies. Example: statuses 3, 3, 1, 2 give scroll
                // 2, the first index whose status is 1 or 2. Entries without a match are skipped
                // by the null check.
                int scroll = 0;
                if (needScrollMatch) {//进赛事列表的操作 需要滚到最新的赛程位置
                    // liveList is refilled only while the flag is armed. On other binds the
                    // section's data is not copied into it, and the code below only asks the live
                    // adapter to redraw what liveList already holds.
                    liveList.clear();
                    liveList.addAll(displaytypeBean.getDisplayDatas());
                    needScrollMatch = false;
                    for (int i = 0; i < liveList.size(); i++) {
                        MatchBean bean = liveList.get(i).getMatch();
                        if (bean != null && (bean.getStatus() == 1 || bean.getStatus() == 2)) {
                            scroll = i;
                            break;
                        }
                    }
                    final int finalScroll = scroll;
                    // The scroll waits for the next global layout, when the refilled list has been
                    // laid out. The listener removes itself first so it fires only once. The cast
                    // requires the live list's layout manager to be a LinearLayoutManager.
                    rvLive.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            //将此监听移除
                            rvLive.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            ((LinearLayoutManager) rvLive.getLayoutManager()).scrollToPositionWithOffset(finalScroll, 0);
                        }
                    });
                }
                // If the outer list's first visible position is greater than livePos, the redraw
                // is skipped and remembered in hasRefreshOper. Example: with livePos 2, a first
                // visible position of 5 skips, while 2 or less redraws now. Without a parentView
                // the redraw always happens. The early return also ends initData.
                if (parentView != null) {
                    if (((LinearLayoutManager) parentView.getLayoutManager()).findFirstVisibleItemPosition() > livePos) {//当滑上去的时候 不刷新item 改成在手指触摸的时候刷新
                        hasRefreshOper = true;
                        return;
                    } else {
                        onlinesadapter.notifyDataSetChanged();
                    }
                } else {
                    onlinesadapter.notifyDataSetChanged();
                }
                break;
            case 4:
                // Types 4, 8 and 9 share one binding: a non-scrolling vertical list fed by
                // InformationAdapter. It receives the type number, inType and the current
                // searchTitle, so it can vary by type.
                RecyclerView indexlistRv = (RecyclerView) holder.getView(R.id.index_rv_v);
                MethodBean.setRvVerticalNoScroll(indexlistRv, mContext);
                indexlistRv.setAdapter(new InformationAdapter(mContext, displaytypeBean.getDisplayDatas(), displaytypeBean.getDisplayType(), inType, searchTitle));
                break;
            case 5:
                // Types 5, 6, 7, 10, 15 to 18, 20 and 21 all fill index_video_rv as a
                // non-scrolling vertical list and differ only in the child adapter. Types 6, 7, 10
                // and 16 also pass their type number to it.
                RecyclerView listRv = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(listRv, mContext);
                listRv.setAdapter(new BigAvertisementAdapter(mContext, displaytypeBean.getDisplayDatas()));
                break;
            case 6:
                RecyclerView rv4match = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(rv4match, mContext);
                rv4match.setAdapter(new MatchPicAdapter(mContext, displaytypeBean.getDisplayDatas(), displaytypeBean.getDisplayType()));
                break;
            case 7:
                RecyclerView v4bigVideoRv = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(v4bigVideoRv, mContext);
                v4bigVideoRv.setAdapter(new BigVideoAdapter(mContext, displaytypeBean.getDisplayDatas(), displaytypeBean.getDisplayType()));
                break;
            case 8:
                RecyclerView columnIconsRv = (RecyclerView) holder.getView(R.id.index_rv_v);
                MethodBean.setRvVerticalNoScroll(columnIconsRv, mContext);
                columnIconsRv.setAdapter(new InformationAdapter(mContext, displaytypeBean.getDisplayDatas(), displaytypeBean.getDisplayType(), inType, searchTitle));
                break;
            case 9:
                RecyclerView informationRv = (RecyclerView) holder.getView(R.id.index_rv_v);
                MethodBean.setRvVerticalNoScroll(informationRv, mContext);
                informationRv.setAdapter(new InformationAdapter(mContext, displaytypeBean.getDisplayDatas(), displaytypeBean.getDisplayType(), inType, searchTitle));
                break;
            case 10:
                RecyclerView vediosRv = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(vediosRv, mContext);
                vediosRv.setAdapter(new BigVideoAdapter(mContext, displaytypeBean.getDisplayDatas(), displaytypeBean.getDisplayType()));
                break;
            case 11:
                // Horizontal question list with a link that opens the answer screen. The click
                // listener is set on every bind, which replaces any earlier one on a recycled
                // view.
                RecyclerView quesirv = (RecyclerView) holder.getView(R.id.answer_recycler);
                MethodBean.setRvHorizontal(quesirv, mContext);
                quesirv.setAdapter(new Q_AListAdapter(mContext, displaytypeBean.getDisplayDatas()));
                final TextView moveJicai = (TextView) holder.getView(R.id.awer_move);
                moveJicai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnswerActivity.lauch(mContext);
                    }
                });
                break;
            case 12:
                RecyclerView mqArv = (RecyclerView) holder.getView(R.id.index_rv_v);
                MethodBean.setRvVerticalNoScroll(mqArv, mContext);
                mqArv.setAdapter(new Q_AAdapter(mContext, displaytypeBean.getDisplayDatas()));
                break;
            case 13:
                // Type 13 shares columnlayout with types 25 and 26 but binds only a horizontal
                // ColumnAdapter list. Its header opens the column list screen.
                RelativeLayout moveLayout2 = (RelativeLayout) holder.getView(R.id.moveLayout);
                RecyclerView answerReycler2 = (RecyclerView) holder.getView(R.id.answer_recycler);
                MethodBean.setRvHorizontal(answerReycler2, mContext);
                answerReycler2.setAdapter(new ColumnAdapter(mContext, displaytypeBean.getDisplayDatas()));
                moveLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpecialumnListActivity.lauch(mContext);
                    }
                });
                break;
            case 14:
                // Four-column grid. When the section is null or empty, the whole block is hidden
                // and the grid keeps its previous adapter.
                final RelativeLayout moveLayout = (RelativeLayout) holder.getView(R.id.rlColumnMainLayout);
                final RecyclerView answerReycler = (RecyclerView) holder.getView(R.id.rvGrid);
                MethodBean.setRvGridLayout(answerReycler, mContext, 4);
                MethodBean.setViewMarginWithRelative(false, answerReycler, 0, 0, style.index_36, 0, style.index_36, 0);
                final TextView tvDividerLine = (TextView) holder.getView(R.id.tvDividerLine);
                // A new list is built instead of appending to the section's own list, so the extra
                // entry never changes the section data. Example with inType 1 and three entries:
                // the grid shows four cells, the last holding a user marked isMore.
                List<DisplayDatas> mDatas = new ArrayList<>();
                if (displaytypeBean.getDisplayDatas() != null && displaytypeBean.getDisplayDatas().size() > 0) {
                    moveLayout.setVisibility(View.VISIBLE);
                    mDatas.clear();
                    mDatas.addAll(displaytypeBean.getDisplayDatas());
                    if (inType == 1) {
                        // trailing entry rendered as the "more" item
                        DisplayDatas datas = new DisplayDatas();
                        UserBean bean1 = new UserBean();
                        bean1.isMore = true;
                        datas.setUser(bean1);
                        mDatas.add(datas);
                    }
                    // The divider under the grid is shown only in the branch that has data.
                    tvDividerLine.setVisibility(View.VISIBLE);
                    answerReycler.setAdapter(new IndexMoreSpecialListUpAdapter(mContext, mDatas, inType, searchTitle));
                } else {
                    moveLayout.setVisibility(View.GONE);
                }
                break;
            case 15:
                RecyclerView columRv = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(columRv, mContext);
                columRv.setAdapter(new SpectalcolmnAdapter(mContext, displaytypeBean.getDisplayDatas()));
                break;
            case 16:
                RecyclerView qAarv = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(qAarv, mContext);
                qAarv.setAdapter(new VideosAdapter(mContext, displaytypeBean.getDisplayDatas(), displaytypeBean.getDisplayType()));
                break;
            case 17:
                RecyclerView equipmenRv = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(equipmenRv, mContext);
                equipmenRv.setAdapter(new EquipmentRvAdapter(mContext, displaytypeBean.getDisplayDatas()));
                break;
            case 18:
                RecyclerView columAnswerRv = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(columAnswerRv, mContext);
                columAnswerRv.setAdapter(new EquipmentListRvAdapter(mContext, displaytypeBean.getDisplayDatas()));
                break;
            case 19:
                RecyclerView texttwoRv = (RecyclerView) holder.getView(R.id.index_rv_v);
                MethodBean.setRvVerticalNoScroll(texttwoRv, mContext);
                texttwoRv.setAdapter(new AdveraAdapter(displaytypeBean.getDisplayDatas(), mContext));
                break;
            case 20:
                RecyclerView evaluRv = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(evaluRv, mContext);
                evaluRv.setAdapter(new AdverListRvAdapter(mContext, displaytypeBean.getDisplayDatas()));
                break;
            case 21:
                RecyclerView rvpic4column = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(rvpic4column, mContext);
                rvpic4column.setAdapter(new PicRvAdapter(mContext, displaytypeBean.getDisplayDatas()));
                break;
            case 22:
                RecyclerView competitionMenuRv = (RecyclerView) holder.getView(R.id.index_menuRv);
                List<DisplayDatas> mDates = displaytypeBean.getDisplayDatas();
                // Horizontal competition menu built directly from the section list. A fresh
                // DefaultItemAnimator is set on each bind.
                competitionMenuRv.setItemAnimator(new DefaultItemAnimator());
                MethodBean.setRvHorizontal(competitionMenuRv, mContext);
                competitionMenuRv.setAdapter(new IndexCompetitionMenuAdapter(mContext, mDates));
                break;
            case 23:
            case 33:
            case 40:
                // For types 23, 33 and 40, the section is converted by toList and the adapter
                // comes from IndexLayoutCreaterManager. The cast requires that factory to return a
                // FishDynamicAdapter; otherwise a ClassCastException is thrown.
                RecyclerView dynamicRv = (RecyclerView) holder.getView(R.id.rvDynamic);
                MethodBean.setRvVerticalNoScroll(dynamicRv, mContext);
                List displays = displaytypeBean.toList(displaytypeBean);
                FishDynamicAdapter dAdapter = (FishDynamicAdapter) IndexLayoutCreaterManager.getInstance().getFishCircleContentAdapter(mContext, displays);
                dynamicRv.setAdapter(dAdapter);
                break;
            case 24:
                // Transfer rows. Each item shows a tag, a title, a centre image and home and away
                // teams, all sized from the values the constructor converted.
                RecyclerView itemRv = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(itemRv, mContext);
                BaseRecycleViewAdapter<DisplayDatas> adapter3 = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_transfer, displaytypeBean.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas item) {
                        CacheManager.saveIndexItemModel(item);
                        RelativeLayout itemLayout = (RelativeLayout) holder.getView(R.id.rll_trans_item);
                        ViewGroup.LayoutParams layoutParams = itemLayout.getLayoutParams();
                        layoutParams.height = itemHeight;
                        itemLayout.setLayoutParams(layoutParams);

                        TextView tvTag = (TextView) holder.getView(R.id.tvIndexTransferTag);
                        tvTag.setVisibility(View.VISIBLE);
                        MethodBean_2.setTextViewSize_18(tvTag);
                        tvTag.setText(item.getLefttopTag());
                        TextView itemName = (TextView) holder.getView(R.id.tvIndexTranferTitle);
                        MethodBean_2.setHeaderTextSize(itemName);
                        itemName.setText(item.getTitle());
                        TextView teamA = (TextView) holder.getView(R.id.tvIndexTranferFromTeam);
                        MethodBean_2.setTextViewSize_22(teamA);
                        TextView teamB = (TextView) holder.getView(R.id.tvIndexTranferToTeam);
                        MethodBean_2.setTextViewSize_22(teamB);
                        // Team names and logos are set only when the match and that side exist.
                        // Otherwise those views are left as they are.
                        boolean isShowA = (item.getMatch() != null && item.getMatch().getHome() != null);
                        boolean isShowB = (item.getMatch() != null && item.getMatch().getAway() != null);
                        if (isShowA) {
                            teamA.setText(item.getMatch().getHome().getName());
                        }
                        if (isShowB) {
                            teamB.setText(item.getMatch().getAway().getName());
                        }
                        RelativeLayout tianCaiRL = (RelativeLayout) holder.getView(R.id.rlTranstImgLayout);
                        ViewGroup.LayoutParams params2 = tianCaiRL.getLayoutParams();
                        params2.width = params2.height = iconWidth;
                        NaImageView center = (NaImageView) holder.getView(R.id.ivIndexTransfer);
                        center.loadImageWithInformation(item.getIconUrl());
                        NaImageView teamAIv = (NaImageView) holder.getView(R.id.ivIndexTransferFromTeam);
                        ViewGroup.LayoutParams params = teamAIv.getLayoutParams();
                        params.height = params.width = teamIconWidth;
                        teamAIv.setLayoutParams(params);
                        NaImageView teamBIv = (NaImageView) holder.getView(R.id.ivIndexTransferToTeam);
                        ViewGroup.LayoutParams params1 = teamBIv.getLayoutParams();
                        params1.height = params1.width = teamIconWidth;
                        teamBIv.setLayoutParams(params1);
                        if (item.getMatch() != null) {
                            MatchBean bean = item.getMatch();
                            if (bean.getHome() != null) {
                                teamAIv.loadTranst(bean.getHome().getLogo(), R.drawable.nodata);
                            }
                            if (bean.getAway() != null) {
                                teamBIv.loadTranst(bean.getAway().getLogo(), R.drawable.nodata);
                            }
                        }
                    }
                };
                itemRv.setAdapter(adapter3);
                adapter3.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        CacheManager.changeItemClickStatus(displaytypeBean.getDisplayDatas().get(position));
                        OperationManagementTools.jumpToView(mContext, displaytypeBean.getDisplayDatas().get(position));
                    }
                });
                break;
            case 25:
            case 26:
                // Types 25 and 26 hide the whole block and stop when the list is empty. A later
                // bind with data sets the block visible again, which matters because holders are
                // recycled between sections.
                if (displaytypeBean.getDisplayDatas() == null || displaytypeBean.getDisplayDatas().size() == 0) {
                    holder.getView(R.id.rlSpecialLayout).setVisibility(View.GONE);
                    return;
                }
                holder.getView(R.id.rlSpecialLayout).setVisibility(View.VISIBLE);
                // Type 25 uses a fixed title and topic cards. Item clicks open the topic home by
                // subject id, and the header opens SpecialActivity with mode 0 and the same fixed
                // title.
                if (displaytypeBean.getDisplayType() == 25) {
                    MethodBean.setViewMarginWithRelative(true, holder.getView(R.id.rlSpecialLayout)
                            , 0, style.index_102, 0, 0, 0, 0);
                    TextView tvTopicTitle = (TextView) holder.getView(R.id.tvItemType);
                    MethodBean_2.setTextViewSize_30(tvTopicTitle);
                    tvTopicTitle.setText("专题");
                    MethodBean.setViewMarginWithRelative(false, holder.getView(R.id.tvItemType)
                            , 0, 0, style.getRealSize(16), 0, style.getRealSize(16), style.getRealSize(26));
                    TextView tvT = (TextView) holder.getView(R.id.moveText);
                    MethodBean_2.setTextViewSize_26(tvT);
                    NaImageView ivImg = (NaImageView) holder.getView(R.id.more_img);
                    ivImg.loadImageWithDefault("", R.drawable.arrows);
                    MethodBean.setViewMarginWithRelative(true, ivImg, style.zhuanti_more_size, style.zhuanti_more_size, style.getRealSize(16), 0, style.getRealSize(26), 0);

                    NaImageView iconImg = (NaImageView) holder.getView(R.id.answer_pic);
                    iconImg.loadImageWithDefault("", R.drawable.column);
                    MethodBean.setViewMarginWithRelative(true, iconImg, style.zhuanti_logo_size, style.zhuanti_logo_size, style.getRealSize(20), style.getRealSize(20), style.getRealSize(20), style.getRealSize(20));
                    final RelativeLayout layout2 = (RelativeLayout) holder.getView(R.id.moveLayout);
                    final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.answer_recycler);
                    // Only type 25 paints the nested list with color_F2F2F2; type 26 leaves the
                    // layout's own background.
                    recyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
                    MethodBean.setViewMarginWithRelative(false, recyclerView, 0, 0, 0, 0, 0, style.getRealSize(36));
                    MethodBean.setRvHorizontal(recyclerView, mContext);
                    BaseRecycleViewAdapter<DisplayDatas> adapter1 = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_special1, displaytypeBean.getDisplayDatas()) {
                        @Override
                        public void convert(BaseViewHolder holder2, DisplayDatas item) {
                            CacheManager.saveIndexItemModel(item);
                            MethodBean.setViewMarginWithRelative(true, ((RelativeLayout) holder2.getView(R.id.columImage)), style.zhuantiWidth, style.zhuantiHeight, style.index_comment_26, 0, 0, 0);

                            NaImageView logo2 = (NaImageView) holder2.getView(R.id.column_img);

                            MethodBean.setViewMarginWithRelative(true, logo2, style.zhuantiImgWidth, style.zhuantiImgHeight, style.index_14, style.index_14, style.index_14, style.index_22);
                            logo2.loadImageWithDefault(item.getIconUrl(), R.drawable.nodata, ScalingUtils.ScaleType.CENTER_CROP);
                            TextView preName2 = (TextView) holder2.getView(R.id.tvSpecialistDesc);
                            MethodBean_2.setTextViewSize_26(preName2);
                            preName2.setText(item.getSubName());
                            MethodBean.setViewMarginWithRelative(false, preName2, 0, 0, style.index_14, 0, style.index_14, style.index_22);
                            TextView tvTitle = (TextView) holder2.getView(R.id.tvPublishTime);
                            MethodBean_2.setTextViewSize_22(tvTitle);
                            tvTitle.setText(item.getTitle());
                            MethodBean.setViewMarginWithRelative(false, tvTitle, 0, 0, style.index_14, 0, style.index_14, style.index_14);
                        }
                    };
                    recyclerView.setAdapter(adapter1);
                    adapter1.setOnItemClickListener(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            CacheManager.changeItemClickStatus(displaytypeBean.getDisplayDatas().get(position));
                            SpecialTopicHomeActivity.lauch(mContext, displaytypeBean.getDisplayDatas().get(position).getSubjectId());
                        }
                    });
                    layout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SpecialActivity.lauch(0, mContext, "专题");
                        }
                    });
                } else {
                    // Type 26 uses a second fixed title and expert cards. Item clicks go through
                    // jumpToView, and the header opens the professor screen.
                    TextView tvTopicTitle = (TextView) holder.getView(R.id.tvItemType);
                    MethodBean_2.setTextViewSize_26(tvTopicTitle);
                    tvTopicTitle.setText("专家解读");
                    TextView tvT = (TextView) holder.getView(R.id.moveText);
                    MethodBean_2.setTextViewSize_26(tvT);
                    NaImageView ivImg = (NaImageView) holder.getView(R.id.more_img);
                    ivImg.loadImageWithDefault("", R.drawable.arrows);
                    MethodBean.setViewMarginWithRelative(true, ivImg, style.zhuanti_more_size, style.zhuanti_more_size, style.getRealSize(16), 0, style.getRealSize(26), 0);
                    NaImageView iconImg = (NaImageView) holder.getView(R.id.answer_pic);
                    iconImg.loadImageWithDefault("", R.drawable.column2);
                    MethodBean.setViewMarginWithRelative(true, iconImg, style.zhuanti_logo_size, style.zhuanti_logo_size, style.circle_style_15, style.getRealSize(20), style.getRealSize(20), style.getRealSize(20));
                    final RelativeLayout layout2 = (RelativeLayout) holder.getView(R.id.moveLayout);
                    final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.answer_recycler);
                    MethodBean.setViewMarginWithRelative(false, recyclerView, 0, 0, 0, 0, 0, style.getRealSize(36));
                    MethodBean.setRvHorizontal(recyclerView, mContext);
                    BaseRecycleViewAdapter<DisplayDatas> adapter1 = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_specialist, displaytypeBean.getDisplayDatas()) {
                        @Override
                        public void convert(BaseViewHolder holder2, DisplayDatas item) {
                            CacheManager.saveIndexItemModel(item);
                            RelativeLayout rlSecondMainLayout = (RelativeLayout) holder2.getView(R.id.rlSecondMainLayout);
                            // Margins depend on the card's position, passed as getRealSize(26) and
                            // getRealSize(13) in argument order. Example with three cards:
                            // position 0 gets (26, 13), position 2, the last, gets (13, 26), and
                            // position 1 gets (13, 13). With a single card the first-position
                            // branch wins, so it gets (26, 13).
                            if (holder2.getAdapterPosition() == 0) {
                                MethodBean.setViewMarginWithRelative(false, rlSecondMainLayout, 0, 0, style.getRealSize(26), 0, style.getRealSize(13), 0);
                            } else {
                                if (holder2.getAdapterPosition() == displaytypeBean.getDisplayDatas().size() - 1) {
                                    MethodBean.setViewMarginWithRelative(false, rlSecondMainLayout, 0, 0, style.getRealSize(13), 0, style.getRealSize(26), 0);
                                } else {
                                    MethodBean.setViewMarginWithRelative(false, rlSecondMainLayout, 0, 0, style.getRealSize(13), 0, style.getRealSize(13), 0);
                                }
                            }
                            LinearLayout llHead = (LinearLayout) holder2.getView(R.id.llHead);
                            NaImageView logo2 = (NaImageView) holder2.getView(R.id.column_img);
                            TextView preName2 = (TextView) holder2.getView(R.id.tvSpecialListName);
                            MethodBean_2.setTextViewSize_24(preName2);
                            if (item.getUser() != null) {
                                logo2.loadRoundImageQuickly(item.getUser().getHeadImageUrl(), R.drawable.nodata);
                                preName2.setText(item.getUser().getNickname());
                            }
                            TextView tvTitle = (TextView) holder2.getView(R.id.tvSpecialistDesc);
                            tvTitle.setText(item.getTitle());
                            MethodBean_2.setTextViewSize_28(tvTitle);
                            TextView tvPublishTime = (TextView) holder2.getView(R.id.tvPublishTime);
                            MethodBean_2.setTextViewSize_18(tvPublishTime);
                            tvPublishTime.setText(item.getPubTimeStr());
                            TextView tvCommentCount = (TextView) holder2.getView(R.id.tvSpecialListCount);
                            MethodBean.setIndexCommentSize(tvCommentCount);
                            MethodBean.setViewWidthAndHeightRelativeLayout((NaImageView) holder2.getView(R.id.ivSpecialListReview), style.index_20, style.detailpost_21);
                            // Concatenating with an empty string turns the count into text before
                            // it is set.
                            tvCommentCount.setText(item.getCommentCount() + "");
                        }
                    };
                    recyclerView.setAdapter(adapter1);
                    adapter1.setOnItemClickListener(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            CacheManager.changeItemClickStatus(displaytypeBean.getDisplayDatas().get(position));
                            OperationManagementTools.jumpToView(mContext, displaytypeBean.getDisplayDatas().get(position));
                        }
                    });
                    layout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProfessorActivity.lauch(mContext);
                        }
                    });
                }
                break;
            case 27:
                RecyclerView rv8 = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(rv8, mContext);
                // Vertical list of topic images with titles. Clicks open the topic home by subject
                // id. The margins in this binder are plain numbers rather than values taken from
                // style.
                BaseRecycleViewAdapter<DisplayDatas> adapter8 = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.index_specialscend, displaytypeBean.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas item) {
                        CacheManager.saveIndexItemModel(item);
                        RelativeLayout itemLayout = (RelativeLayout) holder.getView(R.id.rlSpecialStyleTwo);
                        MethodBean.setViewMarginWithLinear(false, itemLayout, 0, 0, 26, 26, 26, 26);

                        NaImageView imageView6 = (NaImageView) holder.getView(R.id.ivSpecialScond);
                        imageView6.loadImageWithDefault(item.getIconUrl(), R.drawable.nodata);
                        MethodBean.setViewMarginWithRelative(true, imageView6, WxApplication.WIDTH, style.roll_height, 0, 0, 0, 0);

                        TextView itemName = (TextView) holder.getView(R.id.tvspecialScondTitle);
                        MethodBean_2.setTextViewSize_30(itemName);
                        itemName.setText(item.getTitle());
                        MethodBean.setViewMarginWithRelative(false, itemName, 0, 0, 26, 0, 26, 0);
                    }
                };
                rv8.setAdapter(adapter8);
                adapter8.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        CacheManager.changeItemClickStatus(displaytypeBean.getDisplayDatas().get(position));
                        SpecialTopicHomeActivity.lauch(mContext, displaytypeBean.getDisplayDatas().get(position).getSubjectId());
                    }
                });
                break;
            case 28:
                // Horizontal icon menu. Each cell is sized from style.index_218 and
                // style.index_72, and its icon is loaded with CENTER_INSIDE scaling.
                final RecyclerView rv = (RecyclerView) holder.getView(R.id.index_living_rv);
                MethodBean.setRvHorizontal(rv, mContext);
                BaseRecycleViewAdapter<DisplayDatas> adapter4 = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_iconmenu, displaytypeBean.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas item) {
                        CacheManager.saveIndexItemModel(item);
                        NaImageView iconView = (NaImageView) holder.getView(R.id.ivIconMenu);
                        iconView.loadImageWithDefaultMain(item.getIconUrl(), R.drawable.nodata, ScalingUtils.ScaleType.CENTER_INSIDE);
                        TextView name = (TextView) holder.getView(R.id.tvIconMenuName);
                        MethodBean_2.setTextViewSize_24(name);
                        name.setText(item.getTitle());
                        MethodBean.setViewWidthAndHeightRelativeLayout((LinearLayout) holder.getView(R.id.llIndexIcoMenuRoot), style.index_218, style.index_72);
                    }
                };
                rv.setAdapter(adapter4);
                adapter4.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        CacheManager.changeItemClickStatus(displaytypeBean.getDisplayDatas().get(position));
                        // Navigation happens only when a tab is present. An entry whose title
                        // equals the fixed label opens the data screen with 3, and any other entry
                        // opens it with 0. equals is called on the title, so a null title throws.
                        if (tabBean != null) {
                            if (displaytypeBean.getDisplayDatas().get(position).getTitle().equals("赛程")) {
                                IndexDataModuleActivity.lauch(mContext, tabBean, 3);
                            } else {
                                IndexDataModuleActivity.lauch(mContext, tabBean, 0);
                            }

                        }
                    }
                });
                break;
            case 31:
                RelativeLayout rlExpertLayout = (RelativeLayout) holder.getView(R.id.rlIndexAllCircleLayout);
                // Horizontal circle list. With inType 2, the divider line is positioned and made
                // visible before the empty check, independently of whether the list part is shown.
                if (inType == 2) {
                    TextView tvCircleLine = (TextView) holder.getView(R.id.tvCircleLine);
                    MethodBean.setViewMarginWithRelative(false, tvCircleLine, 0, 0, style.index_36, style.data_style_26, style.index_36, style.index_23);
                    tvCircleLine.setVisibility(View.VISIBLE);
                }
                if (displaytypeBean.getDisplayDatas() != null && displaytypeBean.getDisplayDatas().size() > 0) {
                    rlExpertLayout.setVisibility(View.VISIBLE);
                    RecyclerView rvTeamsOrPersons = (RecyclerView) holder.getView(R.id.rvCircleAttent);
                    MethodBean.setRvHorizontal(rvTeamsOrPersons, mContext);
                    MethodBean.setViewMarginWithRelative(false, rvTeamsOrPersons, 0, 0, style.index_36, 0, style.index_36, 0);
                    rvTeamsOrPersons.setAdapter(new CircleHotsCircleAdapter(displaytypeBean.getDisplayDatas(), mContext, searchTitle));
                } else {
                    rlExpertLayout.setVisibility(View.GONE);
                }
                break;
            case 32:
                // Vertical post list. A click does not pass the item itself: it builds a new
                // DisplayDatas from the post's pubtime and contentid plus the number 29 and hands
                // that to jumpToView. Unlike the other branches, it does not record the click in
                // CacheManager.
                RelativeLayout rlPostLayout = (RelativeLayout) holder.getView(R.id.rlIndexPostMainLayout);
                MethodBean.setViewMarginWithRelative(false, rlPostLayout, 0, 0, style.data_style_26, 0, style.data_style_26, 0);
                if (displaytypeBean.getDisplayDatas() != null && displaytypeBean.getDisplayDatas().size() > 0) {
                    rlPostLayout.setVisibility(View.VISIBLE);
                    RecyclerView rv2 = (RecyclerView) holder.getView(R.id.rvCircleAttent);
                    MethodBean.setRvVerticalNoScroll(rv2, mContext);
                    CircleHotsPostAdapter adapter2 = new CircleHotsPostAdapter(displaytypeBean.getDisplayDatas(), mContext, inType, searchTitle);
                    rv2.setAdapter(adapter2);
                    adapter2.setOnItemClickListener(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            OperationManagementTools.jumpToView(mContext, new DisplayDatas(displaytypeBean.getDisplayDatas().get(position).getPubtime(), displaytypeBean.getDisplayDatas().get(position).getContentid(), 29));
                        }
                    });
                } else {
                    rlPostLayout.setVisibility(View.GONE);
                }
                break;
            case 38:
                RelativeLayout rlAllLayout = (RelativeLayout) holder.getView(R.id.rlIndexAllCircleLayout);
                if (displaytypeBean.getDisplayDatas() != null && displaytypeBean.getDisplayDatas().size() > 0) {
                    rlAllLayout.setVisibility(View.VISIBLE);
                    RecyclerView rvTeamsOrPersons = (RecyclerView) holder.getView(R.id.rvCircleAttent);
                    MethodBean.setRvVerticalNoScroll(rvTeamsOrPersons, mContext);
                    MethodBean.setViewMarginWithRelative(false, rvTeamsOrPersons, 0, 0, style.index_36, 0, style.index_36, 0);
                    // The adapter for these entries comes from
                    // IndexLayoutCreaterManager.getTeamOrPlayer instead of being built here.
                    rvTeamsOrPersons.setAdapter(IndexLayoutCreaterManager.getInstance().getTeamOrPlayer(displaytypeBean.getDisplayDatas(), mContext, searchTitle));
                    if (inType == 2) {
                        TextView tvCircleLine = (TextView) holder.getView(R.id.tvCircleLine);
                        MethodBean.setViewMarginWithRelative(false, tvCircleLine, 0, 0, style.index_36, style.data_style_26, style.index_36, style.index_23);
                        // With inType 2, the divider appears only when this is the last row of the
                        // outer list. Example: with five sections, a type 38 row at adapter
                        // position 4 shows it and one at position 2 hides it.
                        if (holder.getAdapterPosition() == dataList.size() - 1) {
                            tvCircleLine.setVisibility(View.VISIBLE);
                        } else {
                            tvCircleLine.setVisibility(View.GONE);
                        }
                    }
                } else {
                    rlAllLayout.setVisibility(View.GONE);
                }
                break;
            case 41:
                // Hidden, with an early return, when there is no data. The title falls back to a
                // fixed text when getDisplayTypeDes is null or empty, since TextUtils.isEmpty
                // treats both alike.
                if (displaytypeBean.getDisplayDatas() == null || displaytypeBean.getDisplayDatas().size() == 0) {
                    holder.getView(R.id.rlProspect).setVisibility(View.GONE);
                    return;
                }
                holder.getView(R.id.rlProspect).setVisibility(View.VISIBLE);
                TextView tvTopicTitle2 = (TextView) holder.getView(R.id.tvItemType);
                MethodBean_2.setTextViewSize_30(tvTopicTitle2);
                if (TextUtils.isEmpty(displaytypeBean.getDisplayTypeDes())) {
                    tvTopicTitle2.setText("节目抢先看");
                } else {
                    tvTopicTitle2.setText(displaytypeBean.getDisplayTypeDes());
                }
                TextView tvT2 = (TextView) holder.getView(R.id.moveText);
                MethodBean_2.setTextViewSize_26(tvT2);
                NaImageView ivImg = (NaImageView) holder.getView(R.id.more_img);
                ivImg.loadImageWithDefault("", R.drawable.arrows);
                MethodBean.setViewMarginWithRelative(true, ivImg, style.zhuanti_more_size, style.zhuanti_more_size, style.getRealSize(16), 0, style.getRealSize(26), 0);
                ImageView iconImg2 = (ImageView) holder.getView(R.id.answer_pic);
                // Here the icon is a plain ImageView given a background resource, while types 25,
                // 26 and 42 load their icons through NaImageView.
                iconImg2.setBackgroundResource(R.drawable.jiemu);
                MethodBean.setViewWidthAndHeightRelativeLayout(iconImg2, style.zhuanti_logo_size, style.zhuanti_logo_size);
                final RelativeLayout layout4 = (RelativeLayout) holder.getView(R.id.moveLayout);
                final RecyclerView recyclerView2 = (RecyclerView) holder.getView(R.id.answer_recycler);
                recyclerView2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
                MethodBean.setViewMarginWithLinear(false, recyclerView2, 0, 0, 0, 0, 0, style.getRealSize(36));
                MethodBean.setRvHorizontal(recyclerView2, mContext);
                BaseRecycleViewAdapter<DisplayDatas> adapter2 = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_prospect, displaytypeBean.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder2, DisplayDatas item) {
                        CacheManager.saveIndexItemModel(item);
                        RelativeLayout rlSecondMainLayout = (RelativeLayout) holder2.getView(R.id.rlProspectItemLayout);
                        // Only the last card gets an end margin of style.data_style_26, so the row
                        // finishes with a gap after it.
                        if (holder2.getAdapterPosition() == displaytypeBean.getDisplayDatas().size() - 1) {
                            RelativeLayout.LayoutParams _layoutParams = (RelativeLayout.LayoutParams) rlSecondMainLayout.getLayoutParams();
                            _layoutParams.setMarginEnd(style.data_style_26);
                            rlSecondMainLayout.setLayoutParams(_layoutParams);
                        }

                        NaImageView logo2 = (NaImageView) holder2.getView(R.id.ivProspect);
                        logo2.loadRadiuImage(item.getIconUrl(), R.drawable.nodata, false, false, true, true, 5);
                        TextView preName2 = (TextView) holder2.getView(R.id.tvProspectTitle);
                        MethodBean_2.setTextViewSize_24(preName2);
                        preName2.setText(item.getSubName());
                        TextView tvTitle = (TextView) holder2.getView(R.id.tvProspectContent);
                        MethodBean_2.setTextViewSize_18(tvTitle);
                        tvTitle.setText(item.getTitle());


                    }
                };
                recyclerView2.setAdapter(adapter2);
                adapter2.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        CacheManager.changeItemClickStatus(displaytypeBean.getDisplayDatas().get(position));
                        SpecialTopicHomeActivity.lauch(mContext, displaytypeBean.getDisplayDatas().get(position).getSubjectId());
                    }
                });
                // The header opens SpecialActivity with mode 2 and the section description as its
                // title, which may be empty.
                layout4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpecialActivity.lauch(2, mContext, displaytypeBean.getDisplayTypeDes());
                    }
                });
                break;
            case 42:
                // Same empty handling as the other header blocks: hide rlSpecialLayout and stop.
                if (displaytypeBean.getDisplayDatas() == null || displaytypeBean.getDisplayDatas().size() == 0) {
                    holder.getView(R.id.rlSpecialLayout).setVisibility(View.GONE);
                    return;
                }
                holder.getView(R.id.rlSpecialLayout).setVisibility(View.VISIBLE);
                MethodBean.setViewMarginWithRelative(true, ((RelativeLayout) holder.getView(R.id.rlSpecialLayout))
                        , 0, style.index_102, 0, 0, 0, 0);
                TextView tvTopicTitle = (TextView) holder.getView(R.id.tvItemType);
                MethodBean_2.setTextViewSize_30(tvTopicTitle);
                // The title falls back to a fixed text when no description is supplied, exactly as
                // in type 41.
                if (TextUtils.isEmpty(displaytypeBean.getDisplayTypeDes())) {
                    tvTopicTitle.setText("今日集锦");
                } else {
                    tvTopicTitle.setText(displaytypeBean.getDisplayTypeDes());
                }
                MethodBean.setViewMarginWithRelative(false, holder.getView(R.id.tvItemType)
                        , 0, 0, 16, 0, 16, 16);
                NaImageView iconImg = (NaImageView) holder.getView(R.id.answer_pic);
                iconImg.loadImageWithDefault("", R.drawable.specimens);
                MethodBean.setViewMarginWithRelative(true, iconImg, style.zhuanti_logo_size, style.zhuanti_logo_size, 20, 20, 20, 20);
                final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.answer_recycler);
                recyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
                MethodBean.setViewMarginWithRelative(false, recyclerView, 0, 0, 0, 0, 0, 36);
                MethodBean.setRvHorizontal(recyclerView, mContext);
                BaseRecycleViewAdapter<DisplayDatas> adapter1 = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_jijin, displaytypeBean.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder2, DisplayDatas item) {
                        CacheManager.saveIndexItemModel(item);
                        RelativeLayout columImage = ((RelativeLayout) holder2.getView(R.id.columImage));
                        // Edge spacing. The first card's leftMargin is data_style_26 and the
                        // others use circle_style_16. The last card's rightMargin is data_style_26
                        // and the others get 0. Example with three cards: leftMargin runs
                        // data_style_26, circle_style_16, circle_style_16, and rightMargin runs 0,
                        // 0, data_style_26. A single card gets data_style_26 for both.
                        int leftMargin = style.circle_style_16;
                        if (holder2.getAdapterPosition() == 0) {
                            leftMargin = style.data_style_26;
                        }
                        int rightMargin = 0;
                        if (holder2.getAdapterPosition() == displaytypeBean.getDisplayDatas().size() - 1) {
                            rightMargin = style.data_style_26;
                        }
                        MethodBean.setViewMarginWithRelative(true, columImage, style.jijinImageWidth, style.jijinHeight, leftMargin, 0, rightMargin, 0);
                        MethodBean.setViewWidthAndHeightRelativeLayout((RelativeLayout) holder2.getView(R.id.rlJijinImage), style.jijinImageWidth, style.jijinImageHeight);
                        NaImageView logo2 = (NaImageView) holder2.getView(R.id.ivJijin);
                        logo2.loadRadiuImage(item.getIconUrl(), R.drawable.nodata, false, false, true, true, 5);
                        MethodBean.setViewWidthAndHeightRelativeLayout(logo2, style.jijinImageWidth, style.jijinImageHeight);
                        TextView videoTime = (TextView) holder2.getView(R.id.tvVideoTime);
                        // The duration comes from the first media entry only, and only when that
                        // value is non-empty. Otherwise the view keeps its existing text.
                        if (item.getMediaList() != null && item.getMediaList().size() > 0 && !TextUtils.isEmpty(item.getMediaList().get(0).getVideoTime())) {
                            videoTime.setText(item.getMediaList().get(0).getVideoTime());
                        }
                        TextView videoTitle = (TextView) holder2.getView(R.id.tvJiJin);
                        MethodBean_2.setTextViewSize_26(videoTitle);
                        videoTitle.setText(item.getTitle());


                    }
                };
                recyclerView.setAdapter(adapter1);
                adapter1.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Records the click and then opens the video detail directly from the
                        // item's content id, publish time, icon URL and title, without going
                        // through jumpToView.
                        DisplayDatas datas = displaytypeBean.getDisplayDatas().get(position);
                        CacheManager.changeItemClickStatus(datas);
                        DetailVideoActivity.lauch(mContext,datas.getContentid(),datas.getPubtime(),datas.getIconUrl(),datas.getTitle());
                    }
                });
                break;
            default:
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The display type doubles as the view type, so the switches in onCreateViewHolder and
        // initData must agree on which views each type expects. A type with no layout case gets
        // index_information, and a type with no bind case binds nothing.
        return dataList.get(position).getDisplayType();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView does not call the methods that index into
        // it.
        if (dataList == null) return 0;
        return dataList.size();
    }

    /**
     * Performs the live-row redraw that initData postponed. It does nothing unless a redraw was
     * skipped, a parentView exists and the live adapter has been created. While the live row is
     * still above the first visible position, it keeps the flag set and returns, so calling it
     * again later is harmless.
     */
    public void notifyDataSetOnlineIfNeed() {
        if (hasRefreshOper && parentView != null && onlinesadapter != null) {
            if (((LinearLayoutManager) parentView.getLayoutManager()).findFirstVisibleItemPosition() > livePos) {//当滑上去的时候 不刷新item 改成在手指触摸的时候刷新
                return;
            } else {
                hasRefreshOper = false;
                LogUtils.e("websocket:", "复位刷新");
                onlinesadapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Used only by later binds: the value reaches child adapters when a section is bound, so rows
     * already on screen keep the old title until they are rebound.
     */
    public void setCurrentSearch(String searchTitle) {
        this.searchTitle = searchTitle;
    }
}
