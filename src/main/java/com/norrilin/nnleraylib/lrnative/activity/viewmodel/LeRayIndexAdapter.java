/*
 * Renders a list of DisplaytypeBean entries as RecyclerView rows, choosing the holder class,
 * layout and binding call for each row from the entry's display type. getItemViewType returns that
 * display type, onCreateViewHolder turns it into a holder and stamps context and flags onto it,
 * and onBindViewHolder uses the same number to pick an initData or initDatas overload and wire
 * click, like and video listeners. Setters store callbacks and flags that are read either at
 * creation, at bind time or at click time. Video players are released by a payload-only refresh,
 * when a row is detached and when a holder is recycled.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.data.IndexDataActivity;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.AdverMorePicViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.AdverSmallPicViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.BigAvertisementViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.BigImageVideoHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.DynamicViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.EquipmentListViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.EquipmentViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.ExpertViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.FlashNewsViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.FunctionMenuViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.HorizontalVideoViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.HotCircleViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.HotLiveViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.HotPostHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.HotTopicViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.IconMenuViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.ImagesOrNoTitleVideoHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.IndexAdViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.IndexGifListViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.IndexHeadViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.InformationViewHodler;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.JiJinViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.MatchLiveViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.MatchPicViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.MenuViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.NullViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.OnePickViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.PersonUserViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.PlayerTeamViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.ProspectViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.Q_AListViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.Q_AViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.RollimgViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.SmallVideoHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.SpecialColumnList1ViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.SpecialColumnList2ViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.SpecialColumnViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.SpecialTopic2ViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.SpecialTopicViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.TransferViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.VideoSpecialColumnViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.YuLiaoViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialTopicHomeActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The display-type numbers act as view types, so each number has to stay in step across
 * getItemViewType, onCreateViewHolder and onBindViewHolder. Every type created by a named case in
 * onCreateViewHolder has a matching case in onBindViewHolder, so a new type needs a case in both
 * switches.
 */
public class LeRayIndexAdapter extends RecyclerView.Adapter<LeRayViewHolder> {

    /**
     * Holds the caller's list itself once the constructor runs, because the assignment copies the
     * reference and not the elements, so the caller's later changes show up here and need a notify
     * call.
     */
    private List<IndexDataBean.DisplaytypeBean> dataList = new ArrayList<>();
    /**
     * Handed to each IndexAdViewHolder (type -300) when it is created, so changing it later does
     * not reach ad holders that already exist.
     */
    private IndexAdViewHolder.Callback adCallback;
    /**
     * Passed through setInformation to type -300 holders at creation time only.
     */
    private boolean adIsInformation;
    /**
     * Read at bind time for type 1 (RollimgViewHolder) and type 3 (MatchLiveViewHolder).
     */
    private boolean isToutiao = false;
    private boolean hasRefreshOper = false ;
    private Context mContext;
    /**
     * Copied onto every holder in onCreateViewHolder, so a change affects only holders created
     * afterwards.
     */
    private boolean isIndex = true;
    /**
     * The RecyclerView from the constructor, passed to the live-match holder on bind and to
     * notifyDataSetOnlineIfNeed.
     */
    private RecyclerView parentView = null;
    /**
     * The most recently bound type-3 holder. Only one is remembered, and each bind of a type-3 row
     * overwrites it.
     */
    private MatchLiveViewHolder liveViewHolder;
    private BaseRecycleViewAdapter<DisplayDatas> videoAdapter;
    private FishDynamicAdapter.OnLikeListner onLikeListner;
    /**
     * Search text handed to the holders for types 4, 8, 9, 44, 14, 31, 47, 32 and 38 on their next
     * bind, so rows that are already bound keep the old text until they are rebound.
     */
    private String searchTitle;
    private boolean showTitle;
    /**
     * Defaults to 1, but the constructor always replaces it. It is passed unchanged into several
     * bind overloads.
     */
    private  int inType = 1;
    /**
     * Passed only to the type -100 header holder on bind.
     */
    private int groupType;
    /**
     * Read when an icon in a type-28 menu is clicked, not at bind time, so it may be set after
     * rows are bound. While it is null those clicks do nothing.
     */
    private IndexTabsBean.DataBean tabBean;
    private MenuViewHolder.MenuCallback menuCallback;

    private HeadlinesAdapter.ExpertYuliaoCallBack expertYuliaoCallBack;

    /**
     * Base sizes. Each new adapter starts from these literal values and the constructor scales
     * each of them once through MethodBean.calWidth.
     */
    private int iconWidth = 210;
    private int teamIconWidth = 72;
    private int itemHeight = 270;

    /**
     * Forwarded to MatchLiveViewHolder whenever a type-3 row is bound.
     */
    private boolean needScrollMatch = false ;

    /**
     * The order of the scaling calls does not matter because each size is converted on its own.
     * Because the list reference is stored directly, passing null makes getItemCount report 0.
     */
    public LeRayIndexAdapter(Context context, List<IndexDataBean.DisplaytypeBean> lists, RecyclerView recyclerView , int inType) {
        this.mContext = context;
        this.parentView = recyclerView;
        this.inType = inType;
        dataList = lists;

        itemHeight = MethodBean.calWidth(itemHeight);

        teamIconWidth = MethodBean.calWidth(teamIconWidth);
        iconWidth = MethodBean.calWidth(iconWidth);
    }
    /**
     * The like handlers for types 23, 33, 40, 43 and 51 read this field when the click happens, so
     * setting it after binding still takes effect.
     */
    public void setOnLikeListner(FishDynamicAdapter.OnLikeListner onLikeListner) {
        this.onLikeListner = onLikeListner;
    }

    /**
     * Takes effect only on rows that are bound after this call.
     */
    public void setCurrentSearch(String title ) {
        searchTitle = title;
    }

    public boolean isNeedScrollMatch() {
        return needScrollMatch;
    }

    /**
     * Read on the next bind of a type-3 row and not pushed to an already-bound live holder.
     */
    public void setNeedScrollMatch(boolean needScrollMatch) {
        this.needScrollMatch = needScrollMatch;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    /**
     * Passed together with isToutiao to the type-1 carousel holder on bind.
     */
    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * Applied to holders in onCreateViewHolder only, so call it before the first layout to affect
     * every row.
     */
    public void setIsIndex(boolean bl) {
        isIndex = bl;
    }

    public boolean getIsIndex() {
        return isIndex;
    }

    /**
     * Must be set before any type -300 row is created, because the callback is handed over only at
     * creation.
     */
    public void setAdCallback(IndexAdViewHolder.Callback callback ) {
        adCallback = callback;
    }

    public void setAdIsInformation(boolean bl ) {
        adIsInformation = bl;
    }

    /**
     * Takes effect on the next bind of type-1 and type-3 rows.
     */
    public void setToutiao(boolean bl) {
        isToutiao = bl;
    }

    public void setTabBean(IndexTabsBean.DataBean tab) {
        tabBean = tab;
    }

    /**
     * Given to the type-2 menu holder on each bind along with inType.
     */
    public void setExpertYuliaoCallBack(HeadlinesAdapter.ExpertYuliaoCallBack expertYuliaoCallBack) {
        this.expertYuliaoCallBack = expertYuliaoCallBack;
    }

    /**
     * super runs first, and then the holder's own release frees what it holds before RecyclerView
     * reuses it for another position.
     */
    @Override
    public void onViewRecycled(LeRayViewHolder holder) {
        super.onViewRecycled(holder);
        holder.release();
    }

    /**
     * Stored for the type -100 header holder and applied on its next bind.
     */
    public void setGroupStyle( int type ) {
        groupType = type;
    }

    // 处理局部刷新
    @Override
    public void onBindViewHolder(LeRayViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload is examined. An Integer equal to
        // VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER releases that row's player without
        // rebinding any data, and any other non-null first payload leaves the row untouched. An
        // empty list or a null first payload goes to super, which performs the full two-argument
        // bind. For example, notifyItemChanged(5, FLAG_RELEASE_VIDEO_PLAYER) only releases the
        // player in row 5, while notifyItemChanged(5) rebinds row 5 completely.
        if (!payloads.isEmpty() && payloads.get(0) != null) {// payloads is not empty
            Object tag = payloads.get(0);
            if (tag instanceof Integer && ((int)tag) == VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER ) {
                holder.releasePlayer();
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
    /**
     * The cases that call getDisplayDatas().get(0) assume the entry has at least one display item.
     * The holder is already of the class that onCreateViewHolder chose for the same number, which
     * is what lets the unchecked casts below work.
     */
    @Override
    public void onBindViewHolder(LeRayViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                holder.initDatas(dataList.get(position), isToutiao, showTitle);
                break;

            case 2:
                holder.initDatas(dataList.get(position), inType, expertYuliaoCallBack);
                break;

            case 3:
                // Remembered so notifyDataSetOnlineIfNeed can reach the live row later without a
                // rebind.
                liveViewHolder = (MatchLiveViewHolder)holder;
                ((MatchLiveViewHolder)holder).initDatas(dataList.get(position), needScrollMatch,parentView, isToutiao);
                break;

            case 4:
            case 8:
            case 9:
            case 44:
                // News rows receive the first display item, the raw display type, inType, the
                // search text and this adapter.
                holder.initDatas(dataList.get(position).getDisplayDatas().get(0), dataList.get(position).getDisplayType(), inType, searchTitle, this);
                break;

            case 5:
            case 12:
            case 15:
            case 17:
            case 18:
            case 19:
            case 20:
                holder.initDatas(dataList.get(position).getDisplayDatas().get(0), this);
                break;

            // These types receive the first item and the display type. Types 6 and 57 share
            // MatchPicViewHolder, so the display type is what tells them apart.
            case 6:
            case 7:
            case 16:
            case 57:
                holder.initDatas(dataList.get(position).getDisplayDatas().get(0), dataList.get(position).getDisplayType(), this);
                break;

            case 10:
                // The listener turns a video state change into a payload-only notify. That notify
                // arrives in the three-argument onBindViewHolder and releases the player at the
                // position the holder reports, without reloading the row's data.
                if (holder instanceof BigImageVideoHolder) {
                    ((BigImageVideoHolder)holder).setVideoStateChangedListener(new BigImageVideoHolder.OnVideoStateChangedListener() {
                        @Override
                        public void onVideoStateChanged(int position) {
                            LeRayIndexAdapter.this.notifyItemChanged(position, VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER);
                        }
                    });
                }
                holder.initDatas(dataList.get(position).getDisplayDatas().get(0), dataList.get(position).getDisplayType(), this);
                break;

            // These holders take the whole displayDatas list instead of only its first element.
            case 11:
            case 13:
                holder.initDatas(dataList.get(position).getDisplayDatas());
                break;

            case 14:
            case 31:
            case 47:
                holder.initData(dataList.get(position), inType, searchTitle);
                break;

            // These holders receive the whole entry and do their own extraction.
            case 21:
            case 22:
            case 25:
            case 26:
            case 36:
            case 41:
            case 42:
            case 48:
            case 49:
            case 53:
            case 54:
                holder.initData(dataList.get(position));
                break;

            // The topic holder receives the whole displayDatas list, the same as types 11 and 13.
            case 37:
                holder.initDatas(dataList.get(position).getDisplayDatas());
                break;

            // The click reads dataList when it happens, using the position captured at bind. It
            // opens the first display item through OperationManagementTools.jumpToView only when
            // displayDatas is non-null and non-empty.
            case 32:
                if (holder instanceof HotPostHolder) {
                    ((HotPostHolder)holder).setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dataList.get(position).getDisplayDatas() != null &&
                                    dataList.get(position).getDisplayDatas().size() > 0) {
                                DisplayDatas datas = dataList.get(position).getDisplayDatas().get(0);
                                OperationManagementTools.jumpToView(mContext, datas, LeRayIndexAdapter.this);
                            }
                        }
                    });
                }
                holder.initData(dataList.get(position), inType, searchTitle);
                break;

            // After jumping, the row is notified again by the holder's current adapter position,
            // so it is rebound with a full bind rather than a payload.
            case 24:
                ((TransferViewHolder)holder).setOnItemClickListener(new TransferViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        OperationManagementTools.jumpToView(mContext, dataList.get(position).getDisplayDatas().get(0), LeRayIndexAdapter.this);
                        LeRayIndexAdapter.this.notifyItemChanged(holder.getAdapterPosition());
                    }
                });
                holder.initData(dataList.get(position).getDisplayDatas().get(0));
                break;

            // A click anywhere on the row opens SpecialTopicHomeActivity with the subjectId of the
            // first display item.
            case 27:
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SpecialTopicHomeActivity.lauch(mContext,dataList.get(position).getDisplayDatas().get(0).getSubjectId());
                    }
                });
                holder.initData(dataList.get(position).getDisplayDatas().get(0));
                break;

            // The clicked index selects a display item. If that item's title equals "赛程",
            // IndexDataActivity opens with 3, and for any other title it opens with 0. For
            // example, a click on index 2 whose title is "赛程" calls lauch(mContext, tabBean, 3).
            // Every item's title has to be non-null for the equals call.
            case 28:
                if (holder instanceof IconMenuViewHolder) {
                    ((IconMenuViewHolder)holder).setOnItemClickListener((v, index) -> {
                        if (tabBean != null) {
                            if (dataList.get(position).getDisplayDatas().get(index).getTitle().equals("赛程")) {
                                IndexDataActivity.lauch(mContext, tabBean,3);
                            } else {
                                IndexDataActivity.lauch(mContext, tabBean,0);
                            }
                        }
                    });
                }
                holder.initData(dataList.get(position));
                break;

            // Cast without a check because type -300 always creates an IndexAdViewHolder. It
            // receives the first item and the row position.
            case -300:
                ((IndexAdViewHolder)holder).initData((dataList.get(position)).getDisplayDatas().get(0), position);
                break;

            case -100:
                holder.initData(dataList.get(position), groupType);
                break;

            // The separator line is shown only on the last row. With 10 entries, position 9 gets
            // true and positions 0 to 8 get false.
            case 38:
                if (holder instanceof PlayerTeamViewHolder) {
                    ((PlayerTeamViewHolder)holder).setShowLine((position == dataList.size() - 1) ? true : false);
                }
                holder.initData((dataList.get(position)), inType, searchTitle);
                break;

            // Four display types share DynamicViewHolder and get three listeners. Like clicks go
            // to onLikeListner if one is set. Item clicks use the position the holder reports, not
            // the bind position. Video changes go through the release-player payload.
            case 23:
            case 33:
            case 40:
            case 43:
                ((DynamicViewHolder)holder).setOnLikeClickListener(new DynamicViewHolder.OnLikeClickListener() {
                    @Override
                    public void onLickClick(View v) {
                        if (onLikeListner != null) {
                            onLikeListner.onLiikeListener(v);
                        }
                    }
                });
                ((DynamicViewHolder)holder).setOnItemClickListener(new DynamicViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The bounds check and the null checks on the entry, its list and its
                        // first item make sure jumpToView and the rebind run only for a real item
                        // at that position.
                        if (position >= 0 && dataList.size() > position &&
                                dataList.get(position) != null &&
                                dataList.get(position).getDisplayDatas() != null &&
                                dataList.get(position).getDisplayDatas().size() > 0 &&
                                dataList.get(position).getDisplayDatas().get(0)!= null) {
                            OperationManagementTools.jumpToView(mContext ,dataList.get(position).getDisplayDatas().get(0),LeRayIndexAdapter.this);
                            LeRayIndexAdapter.this.notifyItemChanged(position);
                        }
                    }
                });
                ((DynamicViewHolder)holder).setmVideoStateChangedListener(new DynamicViewHolder.OnVideoStateChangedListener() {
                    @Override
                    public void onVideoStateChanged(int position) {
                        LeRayIndexAdapter.this.notifyItemChanged(position, VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER);
                    }
                });
                holder.initData(dataList.get(position));
                break;

            // Wired like the dynamic rows, but the item click guard looks only at whether dataList
            // is non-empty and entry 0 is non-null. It then uses the reported position to jump and
            // to rebind that row.
            case 51:
                ((SmallVideoHolder)holder).setOnLikeClickListener(new SmallVideoHolder.OnLikeClickListener() {
                    @Override
                    public void onLickClick(View v) {
                        if (onLikeListner != null) {
                            onLikeListner.onLiikeListener(v);
                        }
                    }
                });
                ((SmallVideoHolder)holder).setOnItemClickListener(new SmallVideoHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (!(dataList.size() > 0 && dataList.get(0) != null)) {
                            return;
                        }
                        OperationManagementTools.jumpToView(mContext ,dataList.get(position).getDisplayDatas().get(0),LeRayIndexAdapter.this);
                        LeRayIndexAdapter.this.notifyItemChanged(position);
                    }
                });

                ((SmallVideoHolder)holder).setmVideoStateChangedListener(new SmallVideoHolder.OnVideoStateChangedListener() {
                    @Override
                    public void onVideoStateChanged(int position) {
                        LeRayIndexAdapter.this.notifyItemChanged(position, VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER);
                    }
                });
                holder.initData(dataList.get(position));
                break;

            // Unlisted types, including 0 for out-of-range positions, bind no data and only have
            // the row's click listener cleared.
            default:
                holder.itemView.setOnClickListener(null);
                break;
        }

    }

    /**
     * Layouts are inflated against parent with attachToRoot false, because RecyclerView attaches
     * item views itself. Several types share one layout file with different holders, for example
     * prospect_layout for types 13, 25, 26, 41, 42, 49 and 54.
     */
    @Override
    public LeRayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LeRayViewHolder leRayViewHolder = null;
        switch (viewType) {
            case 1:
                leRayViewHolder = new RollimgViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.lunbotu_layout, parent, false));
                break;

            case 2:
                // The menu callback is handed over only here, so setMenuCallback has to come
                // before this row is first created.
                leRayViewHolder = new MenuViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.index_menulayout, parent, false));
                ((MenuViewHolder)leRayViewHolder).setMenuCallback(this.menuCallback);
                break;

            case 3:
                leRayViewHolder = new MatchLiveViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_index_live, parent, false));
                break;

            case 4:
            case 8:
            case 9:
            case 44:
                leRayViewHolder = new InformationViewHodler(LayoutInflater
                        .from(mContext).inflate(R.layout.newslayout, parent, false));
                break;

            case 5:
                leRayViewHolder = new BigAvertisementViewHolder(LayoutInflater.from(mContext).inflate(
                        R.layout.bigpic_avment_layout, parent, false));
                break;

            case 6:
            case 57:
                leRayViewHolder = new MatchPicViewHolder(LayoutInflater.from(mContext).inflate(
                        R.layout.match_pictrue02, parent, false));
                break;

            case 7:
                leRayViewHolder = new OnePickViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_one_pic, parent, false));
                break;

            case 10:
                leRayViewHolder = new BigImageVideoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_big_image_video, parent, false));
                break;

            case 11:
                leRayViewHolder = new Q_AListViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.answer_item, parent, false));
                break;

            case 12:
                leRayViewHolder = new Q_AViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.q_alayout, parent, false));
                break;

            case 13:
                leRayViewHolder = new SpecialColumnList1ViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.prospect_layout, parent, false));
                break;

            case 14:
                leRayViewHolder = new PersonUserViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.prospect_layout_person,
                                parent, false));
                break;

            case 15:
                leRayViewHolder = new SpecialColumnViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.columnstyle, parent, false));
                break;

            // Attached once per holder at creation. Unlike types 10, 23 and 51, this notify
            // carries no payload, so a video state change causes a full rebind of the row.
            case 16:
                leRayViewHolder = new VideoSpecialColumnViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.videotyle, parent, false));
                ((VideoSpecialColumnViewHolder)leRayViewHolder).setVideoStateChangedListener(new VideoSpecialColumnViewHolder.OnVideoStateChangedListener() {
                    @Override
                    public void onVideoStateChanged(int position) {
                        LeRayIndexAdapter.this.notifyItemChanged(position);
                    }
                });
                break;

            case 17:
                leRayViewHolder = new EquipmentViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.equipmentlayout,
                                parent, false));
                break;

            case 18:
                leRayViewHolder = new EquipmentListViewHolder(
                        LayoutInflater.from(mContext).inflate(
                                R.layout.equipmentlistlayout, parent,
                                false));
                break;

            case 19:
                leRayViewHolder = new AdverSmallPicViewHolder(
                        LayoutInflater.from(mContext).inflate(
                                R.layout.smallandverlayout, parent, false));
                break;

            case 20:
                leRayViewHolder = new AdverMorePicViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.adverlistlayout,
                                parent, false));
                break;

            case 21:
                leRayViewHolder = new ImagesOrNoTitleVideoHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.index_videolayout,
                                parent, false));
                break;

            case 22:
                leRayViewHolder = new FunctionMenuViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.menulayout, parent,
                                false));
                break;

            case 23:
            case 33:
            case 40:
            case 43:
                leRayViewHolder = new DynamicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.circle_matchpic, parent, false));
                break;

            case 24:
                leRayViewHolder = new TransferViewHolder(LayoutInflater.from(mContext).inflate(
                        R.layout.item_index_transfer, parent, false));
                break;

            case 25:
                leRayViewHolder = new SpecialTopicViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.prospect_layout,
                                parent, false));
                break;

            case 26:
                leRayViewHolder = new ExpertViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.prospect_layout,
                                parent, false));
                break;

            case 27:
                leRayViewHolder = new SpecialTopic2ViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.index_specialscend,
                                parent, false));
                break;

            case 28:
                leRayViewHolder = new IconMenuViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.item_index_iconsmenu,
                                parent, false));
                break;

            case 31:
                leRayViewHolder = new HotCircleViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.circle_attent_recyclerview,
                                parent, false));
                break;

            case 32:
                leRayViewHolder = new HotPostHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.post_item,
                                parent, false));
                break;

            case 36:
                leRayViewHolder = new FlashNewsViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.vertical_tvlayout_yuliao,
                                parent, false));
                break;

            case 37:
                leRayViewHolder = new HotTopicViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.circle_hot_topic_item,
                                parent, false));
                break;

            case 38:
                leRayViewHolder = new PlayerTeamViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.circle_attent_recyclerview, parent, false));
                break;

            case 41:
                leRayViewHolder = new ProspectViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.prospect_layout,
                                parent, false));
                break;

            case 42:
                leRayViewHolder = new JiJinViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.prospect_layout,
                                parent, false));
                break;

            case 47:
                leRayViewHolder = new SpecialColumnList2ViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.columnlayout_two,
                                parent, false));
                break;

            case 48:
                leRayViewHolder = new IndexGifListViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.layout_index_gif,
                                parent, false));
                break;

            case 49:
                leRayViewHolder = new YuLiaoViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.prospect_layout,
                                parent, false));
                break;

            case 51:
                leRayViewHolder = new SmallVideoHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.item_small_video, parent, false));
                break;
            case 53:
                leRayViewHolder = new HotLiveViewHolder(LayoutInflater.from(mContext).inflate(R.layout.hot_live_layout, parent, false), true);
                break;
            case 54:
                leRayViewHolder = new HorizontalVideoViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.prospect_layout, parent, false));
                break;
            case -100:
                leRayViewHolder = new IndexHeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_index_head, parent, false));
                break;
            // The ad callback and the information flag are fixed when the holder is built. Later
            // calls to setAdCallback or setAdIsInformation affect only new ad holders.
            case -300:
                leRayViewHolder = new IndexAdViewHolder(LayoutInflater
                    .from(mContext).inflate(R.layout.item_index_adview, parent, false));
                ((IndexAdViewHolder)leRayViewHolder).setCallback(adCallback);
                ((IndexAdViewHolder)leRayViewHolder).setInformation(adIsInformation);
                break;

            // Any unlisted view type still gets a real holder, so leRayViewHolder is non-null when
            // the shared fields below are set.
            default:
                leRayViewHolder = new NullViewHolder(LayoutInflater
                        .from(mContext).inflate(R.layout.mew_layout,
                                parent, false));
                break;
        }
        // These values are stamped onto every holder after the switch, so isIndex and mContext
        // reflect the adapter's state at creation and not at bind.
        leRayViewHolder.displayType = viewType;
        leRayViewHolder.mContext = mContext;
        leRayViewHolder.isIndex = isIndex;
        return leRayViewHolder;
    }

    /**
     * Does nothing until a type-3 row has been bound, or when the adapter was built with a null
     * RecyclerView. Otherwise it forwards to the remembered live holder.
     */
    public void notifyDataSetOnlineIfNeed() {
        if (liveViewHolder != null && parentView != null) {
            liveViewHolder.notifyDataSetOnlineIfNeed(parentView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's display type is used directly as the view type. A position outside the list
        // yields 0, which leads to NullViewHolder and the default bind case.
        if (position >= 0 && position < dataList.size()) {
            return dataList.get(position).getDisplayType();
        } else {
            return 0;
        }
    }

    /**
     * 当View不可见时会调用该方法
     */
    @Override
    public void onViewDetachedFromWindow(LeRayViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Releasing here means a row scrolled off screen gives up its player even though the
        // holder may stay cached and not be recycled yet.
        holder.releasePlayer();
    }

    /**
     * Forwards a range change, with datas as the payload, to videoAdapter when that field is
     * non-null, and otherwise does nothing.
     */
    public void notityVideoDatas(int position, int itemCount, List<DisplayDatas> datas) {
        if (videoAdapter != null) {
            videoAdapter.notifyItemRangeChanged(position, itemCount, datas);
        }
    }

    /**
     * Read only in onCreateViewHolder for type 2, so menu rows that already exist keep their
     * earlier callback.
     */
    public void setMenuCallback(MenuViewHolder.MenuCallback callback ) {
        menuCallback = callback;
    }
}
