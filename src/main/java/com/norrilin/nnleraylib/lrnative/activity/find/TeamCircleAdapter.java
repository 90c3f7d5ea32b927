/*
 * Drives a RecyclerView for a team circle screen from one list of page beans, where each bean's
 * display type picks the row: 1 is the circle header with follow button, talent strip, pinned
 * posts and sort tabs, 2 is a post with text, hot comment, image grid or inline video plus like
 * and share actions, and 3 is a blank filler sized to the screen below the header. Binding stores
 * the bean in the holder and calls its initData, which fills the views for that type. Header and
 * post clicks call back into the owning TeamCircleActivity to switch lists, refresh or open other
 * screens. A video row registers its player with VideoPlayerManager as the current one, and
 * detach, recycle, playback completion and a release payload tear it down again.
 */
package com.norrilin.nnleraylib.lrnative.activity.find;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.listener.OnScreenModeClickListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.circle.TeamCircleBean;
import com.norrilin.nnleraylib.bean.circle.TeamCirclePageBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.activity.video.VideoPlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FishDynamicAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.CustomDimPopupWindow;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.net.NetworkUtil;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.CustomImageSpan;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;
import com.norrilin.nnleraylib.view.video.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

import static com.norrilin.nnleraylib.bean.util.MethodBean.setLayoutSize;
import static com.norrilin.nnleraylib.bean.util.MethodBean.setTextEllipsize;
import static com.norrilin.nnleraylib.bean.util.MethodBean.setTextViewSize_28;
import static com.norrilin.nnleraylib.utlis.LRImgLoadUtil.isUrlGif;
import static com.norrilin.nnleraylib.utlis.LoadImageWithZip.initDonutProgressParams;
import static com.norrilin.nnleraylib.utlis.LoadImageWithZip.loadImageUrlByDisplayType;

public class TeamCircleAdapter extends RecyclerView.Adapter<TeamCircleAdapter.TeamCircleViewHolder> {
    /**
     * Guards the header so initData fills it on the first bind only; later binds of a type-1 row
     * return at once until setHasSetHeader(false) clears the flag, so fresh header data has to
     * come with that reset or it will not be drawn.
     */
    private boolean hasSetHeader = false;
    private TeamCircleActivity mContext;
    /**
     * Header view inflated once and reused for every type-1 holder; its measured height also sizes
     * the type-3 filler, and it is 0 until the header has been laid out.
     */
    private View headerView = null;
    /**
     * Set through setOnLikeListner and may stay null; the only call site checks for null before
     * using it.
     */
    private FishDynamicAdapter.OnLikeListner onLikeListner;//点赞监听
    private View windowsView = null;
    /**
     * Single filler bean of display type 3, built lazily by setEmpty and kept so hasEmpty and
     * clearEmpty look for the very same instance in the list.
     */
    private TeamCirclePageBean emptyBean = null;
    public interface OnLikeListner {
        void onLiikeListener(View view);
    }
    /**
     * Shared StyleNumbers instance that supplies the pixel sizes, margins and paddings used
     * throughout the holders.
     */
    private StyleNumbers style = StyleNumbers.getInstance();
    /**
     * Cap on height divided by width for a one-image post: an 800 wide, 2000 high picture gives
     * 2.5, which is cut to 1.1, so the cell is drawn only slightly taller than wide.
     */
    private float maxRate = 1.1F;

    public TeamCircleAdapter(TeamCircleActivity context) {
        // The activity is kept as the context because click handlers call its own methods, such as
        // showToast, selectDynamic and refreshDynamic.
        this.mContext = context;
        this.windowsView = context.getWindow().getDecorView();
    }

    /**
     * Rows in display order; getItemViewType reads each bean's display type, so every entry must
     * carry 1, 2 or 3 to get a view.
     */
    private List<TeamCirclePageBean> dataList = new ArrayList<>();

    /**
     * Items are appended at the end but the insert is announced at position, so the caller passes
     * the row count before the append: with 10 rows and 5 new beans, position 10 announces rows 10
     * to 14.
     */
    public void addData(List<TeamCirclePageBean> data, int position) {
        dataList.addAll(data);
        notifyItemRangeInserted(position, data.size());
    }

    public void setOnLikeListner(FishDynamicAdapter.OnLikeListner onLikeListner) {
        this.onLikeListner = onLikeListner;
    }

    public void setHasSetHeader(boolean hasSetHeader) {
        this.hasSetHeader = hasSetHeader;
    }


    /**
     * Puts the filler right after the first row, which is the header when the list starts with
     * one. An empty list gets no filler, and a filler already present is not added a second time.
     * The list changes with no notify call made here.
     */
    public void setEmpty() {
        // Created once and then reused, so repeated setEmpty and clearEmpty calls all work on the
        // same object.
        if (emptyBean == null) {
            emptyBean = new TeamCirclePageBean();
            emptyBean.setDisplayType(3);
        }
        if (dataList.size() > 0) {
            if (!dataList.contains(emptyBean)) {
                dataList.add(1, emptyBean);
            }
        }
    }

    /**
     * False before setEmpty has ever run, since no filler bean exists yet.
     */
    public boolean hasEmpty() {
        if (emptyBean == null) return false;
        return dataList.contains(emptyBean);
    }

    /**
     * Removes the filler when present; a null emptyBean means setEmpty never ran, so there is
     * nothing to remove. No notify call is made here either.
     */
    public void clearEmpty() {
        if (emptyBean == null) return;
        if (dataList.contains(emptyBean)) {
            dataList.remove(emptyBean);
        }
    }

    /**
     * Replaces the rows with the contents of the given list and redraws everything; the adapter
     * keeps its own list, so later changes to the caller's list do not reach it.
     */
    public void setDataList(List<TeamCirclePageBean> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public TeamCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type equals display type. Type 1 returns the cached header view, inflated only the
        // first time; types 2 and 3 inflate a fresh layout. Any other type leaves view null, which
        // the ViewHolder constructor rejects by throwing.
        View view = null;
        switch (viewType) {
            case 1:
                if (headerView == null)
                    headerView = View.inflate(mContext, R.layout.teamcircle_activity_header, null);
                view = headerView;
                break;
            case 2:
                view = View.inflate(mContext, R.layout.circle_matchpic, null);
                break;
            case 3:
                view = View.inflate(mContext, R.layout.teamcircle_null, null);
                break;
        }
        return new TeamCircleViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(TeamCircleViewHolder holder, int position, List<Object> payloads) {
        // A missing or null first payload means a full bind through the two-argument method via
        // super. A non-null payload that is not the release flag does nothing at all, so the row
        // keeps whatever it already shows.
        if(payloads.isEmpty() || payloads.get(0) == null)
            super.onBindViewHolder(holder, position, payloads);
        else 
          // payload 10001 only releases the item's player
          if(payloads.get(0) instanceof Integer && (int)payloads.get(0)==VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER)
            holder.releasePlayer();
    }
    @Override
    public void onBindViewHolder(TeamCircleViewHolder holder, final int pos) {
        // mData has to be set before initData, which reads its display type to choose which views
        // to fill.
        if (holder != null) {
            holder.mData = dataList.get(pos);
            holder.initData();
            // The prompt listener is assigned after initData, and the holder forwards the video
            // view's network prompt to it when the user answers. Continue sets the global flag
            // allowing playback on mobile data; stop rebinds the row at pos and releases the
            // shared player. Both return false.
            holder.onNetTipsOptionClickListener = new VideoPlayerView.OnNetTipsOptionClickListener() {
                @Override
                public boolean onContinuePlay() {
                    MethodBean.canMobileNetPlayVideo = true;
                    return false;
                }
                @Override
                public boolean onStopPlay() {
                    notifyItemChanged(pos);
                    VideoPlayerManager.instance().releaseVideoPlayer();
                    return false;
                }
            };
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the bean's display type directly as the view type, which ties together the type
        // numbers in onCreateViewHolder, the holder constructor, onItemClick and initData.
        return dataList.get(position).getDisplayType();
    }


    /**
     * One holder class serves all three row types. The constructor fills only the fields for its
     * view type, so fields belonging to other types stay null and any code touching them must
     * first be on the right type's branch. The holder also answers the video player's network
     * prompt and its screen mode click.
     */
    class TeamCircleViewHolder extends RecyclerView.ViewHolder implements VideoPlayerView.OnNetTipsOptionClickListener, OnScreenModeClickListener {
        /**
         * Bean of the current bind, written by onBindViewHolder just before initData runs.
         */
        public TeamCirclePageBean mData;
        /**
         * First display entry of a post bean, stored by initData so click handlers and image
         * loaders act on the post currently bound; null until a type-2 bind finds an entry.
         */
        private DisplayDatas itemBean;
        private LinearLayout llImage;
        private VideoPlayerView jcVideo;
        private LRTextView content, title, time, name, thumbsup, replies, address;
        private LRImageView icon,ivHome;
        private RelativeLayout rlFishIndexGood, rlNullLayout = null;
        public ImageView ivFishIndexGood;
        public ProgressBar proFishIndexGood;
        private IconTextView tvIcon;
        private ImageView ivShenFen;
        private RelativeLayout llTalents;
        private RecyclerView rvTalents;
        private LRTextView tvHotComment;
        private ImageView ivTriangle;
        /**
         * Backing list for talentAdapter; initData refills it in place and notifies, so the
         * adapter keeps pointing at this same list instance.
         */
        private List<TeamCircleBean.TalentsBean> talentsList = new ArrayList<>();
        private BaseRecycleViewAdapter talentAdapter;
        private RecyclerView rvStick;
        private LinearLayout llSftickArea;
        /**
         * Circle shown in the header, set by initData when header data has one; attOper reads and
         * flips its follow state, and is a no-op with a toast while it is null.
         */
        private AllCircleDetailListBean circleBean;
        public LRImageView headerBackGround;
        private RelativeLayout rlSelectMenu;
        private LRTextView tvSelectRefresh;
        private ImageView ivSelectRefresh;
        private ImageView ivAttent;
        private LRTextView tvContent;
        private LRTextView tvArticleNum;
        private LRTextView tvFansNum;
        /**
         * Backing list for stickAdapter, refilled in place by initData like talentsList.
         */
        private List<TeamCircleBean.TopPostsBean.ListBean> stickList = new ArrayList<>();
        private StickArticleAdapter stickAdapter;
        private LRTextView lineAll;
        private LRTextView lineGood;
        private LRTextView onNew;
        private LRTextView onTake;
        /**
         * Sort menu popup of the header; its content view holds the two sort options.
         */
        private CustomPopupWindow popupWindow;
        /**
         * Player owned by this holder, built lazily in initPlayerView and released and set to null
         * in releasePlayer.
         */
        private AliPlayer mPlayer;
        /**
         * Listener for the network prompt, replaced on every bind by onBindViewHolder; the
         * holder's own prompt methods forward to it.
         */
        VideoPlayerView.OnNetTipsOptionClickListener onNetTipsOptionClickListener;
        private LRTextView tvImgType;
        private LRTextView tvTabItemTitle;

        public TeamCircleViewHolder(View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                // Header row. Every clickable part points at the shared onItemClick, which tells
                // them apart by view id.
                case 1:
                    tvSelectRefresh = (LRTextView) itemView.findViewById(R.id.tvSelectRefresh);
                    MethodBean.setTextViewSize_24(tvSelectRefresh);
                    ivSelectRefresh = (ImageView) itemView.findViewById(R.id.ivSelectRefresh);
                    headerBackGround = (LRImageView) itemView.findViewById(R.id.layoutBackGround);
                    icon = (LRImageView) itemView.findViewById(R.id.ivTeamIcon);
                    ivAttent = (ImageView) itemView.findViewById(R.id.ivAttent);
                    ivAttent.setOnClickListener(onItemClick);
                    name = (LRTextView) itemView.findViewById(R.id.tvTeamName);
                    MethodBean.setTextViewSize_28(name);
                    tvContent = (LRTextView) itemView.findViewById(R.id.tvContent);
                    MethodBean.setTextViewSize_22(tvContent);
                    tvArticleNum = (LRTextView) itemView.findViewById(R.id.tvArticleNum);
                    MethodBean.setTextViewSize_20(tvArticleNum);
                    tvFansNum = (LRTextView) itemView.findViewById(R.id.tvFansNum);
                    MethodBean.setTextViewSize_20(tvFansNum);
                    llTalents = (RelativeLayout) itemView.findViewById(R.id.llTalents);
                    rvTalents = (RecyclerView) itemView.findViewById(R.id.rvTalents);
                    LRTextView tvTalents = (LRTextView) itemView.findViewById(R.id.tvTalents);
                    MethodBean.setTextViewSize_24(tvTalents);
                    MethodBean.setRvHorizontal(rvTalents, mContext);
                    // Each talent shows a round avatar. When the image fails, the nickname is
                    // shown in a text view instead; returning false from both callbacks lets Glide
                    // finish its usual handling of the target.
                    talentAdapter = new BaseRecycleViewAdapter<TeamCircleBean.TalentsBean>(mContext, R.layout.item_talents, talentsList) {
                        @Override
                        public void convert(BaseViewHolder holder, TeamCircleBean.TalentsBean talentsBean) {
                            LRImageView ivTalents = holder.getView(R.id.ivTalents);
                            final IconTextView tvTalents = holder.getView(R.id.tvTalents);
                            ivTalents.loadCircleHeadWithListener(talentsBean.getHeadImageUrl(), new RequestListener() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                    tvTalents.setVisibility(View.VISIBLE);
                                    tvTalents.setIconText18(talentsBean.getNickName());
                                    return false;
                                }
                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            });

                        }
                    };
                    rvTalents.setAdapter(talentAdapter);
                    // A talent tap opens that user's personal page by user id; an empty id shows
                    // an error toast and opens nothing.
                    talentAdapter.setOnItemClickListener(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            TeamCircleBean.TalentsBean talentsBean = talentsList.get(position);
                            if (talentsBean != null) {
                                String id = "";
                                if (!TextUtils.isEmpty(talentsBean.getUserId())) {
                                    id = talentsBean.getUserId();
                                } else if (!TextUtils.isEmpty(talentsBean.getNickName())) {
                                    id = talentsBean.getUserId();
                                }
                                if (TextUtils.isEmpty(id)) {
                                    mContext.showToast("数据出错，请与我们联系！");
                                    return;
                                }
                                PersonalActivity.lauch(mContext, id);
                            }
                        }
                    });
                    llSftickArea = (LinearLayout) itemView.findViewById(R.id.llStickArea);
                    rvStick = (RecyclerView) itemView.findViewById(R.id.rvStick);
                    // Pinned posts sit in a vertical list that does not scroll by itself, so they
                    // scroll with the outer list.
                    MethodBean.setRvVerticalNoScroll(rvStick, mContext);
                    stickAdapter = new StickArticleAdapter(mContext, stickList);
                    rvStick.setAdapter(stickAdapter);
                    RelativeLayout rlAll = (RelativeLayout) itemView.findViewById(R.id.rlAll);
                    lineAll = (LRTextView) itemView.findViewById(R.id.lineAllDynamic);
                    LRTextView all = (LRTextView) itemView.findViewById(R.id.tvAllDynamic);
                    MethodBean.setTextViewSize_26(all);
                    // The All and Essence tabs share the row's click handler, which switches the
                    // activity's list and moves the underline.
                    rlAll.setOnClickListener(onItemClick);
                    RelativeLayout rlGood = (RelativeLayout) itemView.findViewById(R.id.rlGood);
                    lineGood = (LRTextView) itemView.findViewById(R.id.lineEssenceDynamic);
                    LRTextView good = (LRTextView) itemView.findViewById(R.id.tvEssenceDynamic);
                    MethodBean.setTextViewSize_26(good);
                    rlGood.setOnClickListener(onItemClick);
                    rlSelectMenu = (RelativeLayout) itemView.findViewById(R.id.rlSelectMenu);
                    rlSelectMenu.setOnClickListener(onItemClick);
                    View contentView = View.inflate(mContext, R.layout.trigon_popuwindow, null);
                    // Sort popup sized from two StyleNumbers values, focusable, and dimming the
                    // window's decor view to 0.3 while it is shown.
                    popupWindow = new CustomDimPopupWindow(contentView, StyleNumbers.getInstance().live_style_240, StyleNumbers.getInstance().index_169, true).setDimRootView((ViewGroup) mContext.getWindow().getDecorView()).setDimAmount(0.3f);
                    popupWindow.setOutSideDismiss(R.id.rlMainLayout);
                    // Any dismissal, by a choice or from outside, tells the tab listener and
                    // resets the arrow; when no listener is set the arrow image is left as it is.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (clickTabListener != null) {
                                clickTabListener.onHide();
                                ivSelectRefresh.setImageResource(R.drawable.arrow1);
                            }
                        }
                    });
                    // The sort options live in the popup's content view rather than in the row,
                    // yet use the row's click handler, which identifies them by id.
                    onNew = (LRTextView) contentView.findViewById(R.id.onNew);
                    MethodBean.setTextViewSize_22(onNew);
                    onNew.setOnClickListener(onItemClick);
                    onTake = (LRTextView) contentView.findViewById(R.id.onTake);
                    MethodBean.setTextViewSize_22(onTake);
                    onTake.setOnClickListener(onItemClick);
                    break;
                case 2:
                    // Post row. Margins, paddings and text sizes come from StyleNumbers, and the
                    // whole row gets 15dp side padding.
                    ivTriangle = (ImageView) itemView.findViewById(R.id.ivTriangle);
                    MethodBean.setMargin(ivTriangle, style.DP_21, style.DP_3, 0, 0);
                    tvHotComment = (LRTextView) itemView.findViewById(R.id.tvHotComment);
                    tvHotComment.setPadding(style.DP_11, style.DP_10, style.DP_15, style.DP_10);
                    MethodBean.setMargin(tvHotComment, 0, style.DP_6, 0, style.DP_5);
                    MethodBean.setTextViewSize_24(tvHotComment);
                    itemView.setPadding(style.DP_15, 0, style.DP_15, 0);
                    RelativeLayout htLayout = (RelativeLayout) itemView.findViewById(R.id.rlHuati_share);
                    RelativeLayout llBottom = (RelativeLayout) itemView.findViewById(R.id.rlBottomTab);
                    // The topic and share strip is hidden for every post in this list.
                    htLayout.setVisibility(View.GONE);
                    tvIcon = (IconTextView) itemView.findViewById(R.id.tvIcon);
                    jcVideo = (VideoPlayerView) itemView.findViewById(R.id.dynamic_jc);
                    llImage = (LinearLayout) itemView.findViewById(R.id.llImage);
                    icon = (LRImageView) itemView.findViewById(R.id.dynamic_icon);
                    name = (LRTextView) itemView.findViewById(R.id.dynamic_name);
                    MethodBean.setTextViewSize_24(name);
                    time = (LRTextView) itemView.findViewById(R.id.dynamic_time);
                    MethodBean.setTextViewSize_20(time);
                    title = (LRTextView) itemView.findViewById(R.id.dynamic_title);
                    MethodBean.setHeaderTextSize(title);
                    content = (LRTextView) itemView.findViewById(R.id.dynamic_content);
                    MethodBean.setCommentSize(content);
                    address = (LRTextView) itemView.findViewById(R.id.dynamic_address);
                    MethodBean.setTextViewSize_26(address);
                    // The source name line is always visible here; initData blanks its text before
                    // filling it.
                    address.setVisibility(View.VISIBLE);
                    thumbsup = (LRTextView) itemView.findViewById(R.id.dynamic_thumbsup);
                    MethodBean.setTextViewSize_26(thumbsup);
                    replies = (LRTextView) itemView.findViewById(R.id.dynamic_replies);
                    MethodBean.setTextViewSize_26(replies);
                    rlFishIndexGood = (RelativeLayout) itemView.findViewById(R.id.rlFishIndexGood);
                    ivFishIndexGood = (ImageView) itemView.findViewById(R.id.ivFishIndexGood);
                    proFishIndexGood = (ProgressBar) itemView.findViewById(R.id.proFishIndexGood);
                    ivHome = (LRImageView) itemView.findViewById(R.id.ivHomeTeam);
                    ivShenFen = (ImageView) itemView.findViewById(R.id.ivZhuanjia);
                    RelativeLayout share = (RelativeLayout) itemView.findViewById(R.id.dynamic_shareLayout);
                    RelativeLayout rlMainPic = (RelativeLayout) itemView.findViewById(R.id.rlMainPic);
                    // Avatar, name, picture area, share and like buttons all route to onItemClick,
                    // which branches on the view id.
                    rlFishIndexGood.setOnClickListener(onItemClick);
                    icon.setOnClickListener(onItemClick);
                    name.setOnClickListener(onItemClick);
                    rlMainPic.setOnClickListener(onItemClick);
                    share.setOnClickListener(onItemClick);
                    break;
                case 3:
                    // Filler row: full screen width, and the screen height minus the header's
                    // measured height, or minus 230dp in pixels when the header has not been
                    // measured; a 1920 px screen with a 600 px header gives a 1320 px filler.
                    rlNullLayout = (RelativeLayout) itemView.findViewById(R.id.rlNull);
                    rlNullLayout.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlNullLayout.getLayoutParams();
                    params.width = WxApplication.WIDTH;
                    int headerHeight = headerView != null ? headerView.getMeasuredHeight() : 0;
                    params.height = headerHeight == 0 ? WxApplication.HEIGHT - MethodBean.dip2px(mContext, 230) : WxApplication.HEIGHT - headerHeight;
                    rlNullLayout.setLayoutParams(params);
                    break;
            }
        }

        /**
         * Branches first on this holder's view type, fixed when it was created, and then on the
         * clicked view's id; filler rows ignore all clicks.
         */
        private View.OnClickListener onItemClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (getItemViewType()) {
                    case 3:
                        break;
                    case 1:
                        if (id == R.id.rlSelectMenu) {
                            // A tap while the popup shows closes it, which runs the dismiss
                            // listener set in the constructor; otherwise it drops down under the
                            // sort label and the arrow points up.
                            if (popupWindow.isShowing()) popupWindow.dismiss();
                            else {
                                popupWindow.showAsDropDown(tvSelectRefresh);
                                if (clickTabListener != null) {
                                    clickTabListener.onShow();
                                    ivSelectRefresh.setImageResource(R.drawable.arrow1_up);
                                }
                            }
                        } else if (id == R.id.ivAttent) {
                            // The follow request is only sent with a network connection; without
                            // one a toast asks the user to check it.
                            if (NetworkUtil.isNetworkAvailable(mContext)) {
                                attOper();
                            } else {
                                mContext.showToast("请检查网络...");
                            }
                        } else if (id == R.id.rlAll) {
                            // Switches the activity to list 0 and moves the underline to the All
                            // tab; the Essence branch below mirrors this with list 1.
                            mContext.selectDynamic(0);
                            lineAll.setVisibility(View.VISIBLE);
                            lineGood.setVisibility(View.INVISIBLE);
                        } else if (id == R.id.onNew) {
                            // The sort order is stored in a static field on TeamCircleActivity, 0
                            // for newest posts and 1 for newest replies, and set before
                            // refreshDynamic is called; the label then shows the chosen order and
                            // the popup closes.
                            TeamCircleActivity.onUpDataType = 0;
                            mContext.refreshDynamic();
                            tvSelectRefresh.setText("按最新发表");
                            popupWindow.dismiss();
                        } else if (id == R.id.onTake) {
                            TeamCircleActivity.onUpDataType = 1;
                            mContext.refreshDynamic();
                            tvSelectRefresh.setText("按最新回复");
                            popupWindow.dismiss();
                        } else if (id == R.id.rlGood) {
                            mContext.selectDynamic(1);
                            lineAll.setVisibility(View.INVISIBLE);
                            lineGood.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        // Clicks on a post row before a bind has found an entry, or after a bind
                        // that found a null one, are ignored.
                        if (itemBean == null) return;
                        // Avatar and name open the author's personal page, but only when the post
                        // has a user with a non-empty id.
                        if (id == R.id.dynamic_icon || id == R.id.dynamic_name) {
                            if (itemBean.getUser() == null || TextUtils.isEmpty(itemBean.getUser().getUserId()))
                                return;
                            PersonalActivity.lauch(mContext, itemBean.getUser().getUserId());
                        } else if (id == R.id.rlMainPic) {
                            // Opens the post, then asks for a rebind of this row at its current
                            // adapter position.
                            OperationManagementTools.jumpToView(mContext, itemBean,TeamCircleAdapter.this);
                            notifyItemChanged(getAdapterPosition());
                        } else if (id == R.id.dynamic_shareLayout) {
                            // The H5 content URL fills four of the six share arguments; the others
                            // are the post's title and text.
                            Platform.ShareParams shareParams = OperationManagementTools.getShareParams(itemBean.getTitle(), itemBean.getH5ContentUrl(), itemBean.getH5ContentUrl(), itemBean.getContentTxt(), itemBean.getH5ContentUrl(), itemBean.getH5ContentUrl());
                            // The share view gets the post's content id and share type 0, and any
                            // error it reports is shown as a toast.
                            CustorSharePopuView shareView = new CustorSharePopuView(mContext, shareParams, true);
                            shareView.setShareID(itemBean.getContentid());
                            shareView.setShareType(0);
                            shareView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                                @Override
                                public void onBack(String error) {
                                    mContext.showToast(error);
                                }
                            });
                        } else if (id == R.id.rlFishIndexGood) {
                            // Logged-out users are sent to the account screen instead. While the
                            // request runs, the thumb is blanked with a transparent drawable and a
                            // spinner shows in its place.
                            if (UserDataManager.isLogin()) {
                                ivFishIndexGood.setVisibility(View.VISIBLE);
                                ivFishIndexGood.setImageResource(R.drawable.bg_trans);
                                proFishIndexGood.setVisibility(View.VISIBLE);
                                // likeBean pins the post that was tapped, because the holder may
                                // be rebound to another post before the request returns, after
                                // which itemBean points elsewhere.
                                final DisplayDatas likeBean = itemBean;
                                OperationManagementTools.clickLike(mContext, itemBean.getContentid(),itemBean.getPubtime(), "", new ActionCallBack() {
                                    @Override
                                    public void onSuccess(String tipText) {
                                        ivFishIndexGood.setVisibility(View.VISIBLE);
                                        proFishIndexGood.setVisibility(View.GONE);
                                        // The like toggle flips isLike between 0 and 1 on the
                                        // liked item. Unliking never drives the count below 0,
                                        // and the like listener fires only on a new like. The
                                        // row shows the result only if still bound to that item.
                                        boolean shown = likeBean == itemBean;
                                        switch (likeBean.getIsLike()) {
                                            case 0:
                                                likeBean.setIsLike(1);
                                                likeBean.setLikeCount(likeBean.getLikeCount() + 1);
                                                if (shown) thumbsup.setText(likeBean.getLikeCount() + "");
                                                if (onLikeListner != null) {
                                                    onLikeListner.onLiikeListener(v);
                                                }
                                                break;
                                            case 1:
                                                likeBean.setIsLike(0);
                                                if (likeBean.getLikeCount() > 0) {
                                                    likeBean.setLikeCount(likeBean.getLikeCount() - 1);
                                                }
                                                if (shown) thumbsup.setText(likeBean.getLikeCount() + "");
                                                break;
                                        }
                                        if (!shown) {
                                            return;
                                        }
                                        if (itemBean.getIsLike() == 1) {
                                            ivFishIndexGood.setImageResource(R.drawable.good_hover);
                                        } else {
                                            ivFishIndexGood.setImageResource(R.drawable.good);
                                        }
                                    }
                                    @Override
                                    public void onFailed(String error) {
                                        // Failure hides the spinner and shows the error text; the
                                        // like flag and count stay as they were.
                                        proFishIndexGood.setVisibility(View.GONE);
                                        ivFishIndexGood.setVisibility(View.VISIBLE);
                                        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                AccountActivity.lauch(mContext);
                            }
                        }
                        break;
                }
            }

            // Follow toggle for the header circle, where isFlow 1 counts as followed and that
            // current state is passed along with the request. On success the state flips to 2 or
            // 1, the button image follows, and a broadcast names the removal or addition with the
            // circle attached. Failure only shows the error.
            private void attOper() {
                if (circleBean == null) {
                    mContext.showToast("圈子Id为空.");
                    return;
                }
                boolean attent = circleBean.getIsFlow() == 1;
                OperationManagementTools.userFarouriteAction(mContext, circleBean.getCircleId(), 202, attent, "", new ActionCallBack() {
                    @Override
                    public void onSuccess(String tipText) {
                        if (circleBean.getIsFlow() == 1) {
                            circleBean.setIsFlow(2);
                            ivAttent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attent_no));
                            BroadCastUtils.sendAttentRefresh(mContext, "ATTENTION_CIRCLE_DEL", circleBean);
                        } else {
                            ivAttent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention2_white));
                            circleBean.setIsFlow(1);
                            BroadCastUtils.sendAttentRefresh(mContext, "ATTENTION_CIRCLE_ADD", circleBean);
                        }
                    }
                    @Override
                    public void onFailed(String error) {
                        mContext.showToast(error);
                    }
                });
            }
        };


        /**
         * Fills the views for mData's display type. Post binds reset the whole row first, because
         * a recycled holder still shows the previous post.
         */
        public void initData() {
            switch (mData.getDisplayType()) {
                case 1:
                    if (hasSetHeader) return;
                    hasSetHeader = true;
                    TeamCircleBean headerData = mData.getHeaderData();
                    // Header data without a circle leaves the header views as inflated, yet
                    // hasSetHeader is already true, so later binds skip the header too.
                    if (headerData.getCircle() != null) {
                        circleBean = headerData.getCircle();
                        headerBackGround.loadImageWithDefault(circleBean.getCircleBackground(), R.drawable.bg_circle_default);
                        icon.loadRoundImageWithDefault(circleBean.getCirclePic(), ConstantsBean.DEFAULTE_ICON);
                        name.setText(circleBean.getCircleName());
                        tvContent.setText(circleBean.getIntroduction());
                        // Post and follower counts are shown with their labels, for example "帖子 :
                        // 12".
                        tvArticleNum.setText("帖子 : " + circleBean.getPostCount());
                        tvFansNum.setText("粉丝 : " + circleBean.getFollowCount());
                        // Follow state 1 shows the followed image; any other value shows the
                        // not-followed one.
                        if (circleBean.getIsFlow() == 1) {
                            ivAttent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention2_white));
                        } else {
                            ivAttent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attent_no));
                        }
                        // The talent strip shows only with at least one talent, and its list is
                        // cleared before refilling so talents from earlier data do not remain.
                        if (headerData.getTalents() != null && headerData.getTalents().size() > 0) {
                            llTalents.setVisibility(View.VISIBLE);
                            talentsList.clear();
                            talentsList.addAll(headerData.getTalents());
                            talentAdapter.notifyDataSetChanged();
                        } else {
                            llTalents.setVisibility(View.GONE);
                        }
                        // Pinned posts need the top-posts object, its list and at least one entry;
                        // otherwise the whole pinned area is hidden.
                        if (headerData.getTopPosts() != null && headerData.getTopPosts().getList() != null && headerData.getTopPosts().getList().size() > 0) {
                            llSftickArea.setVisibility(View.VISIBLE);
                            stickList.clear();
                            stickList.addAll(headerData.getTopPosts().getList());
                            stickAdapter.notifyDataSetChanged();
                        } else {
                            llSftickArea.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 2:
                    {
                        // Resets every part of the row so nothing from a previously bound post
                        // survives when this post lacks that part.
                        jcVideo.setVisibility(View.GONE);
                        llImage.setVisibility(View.GONE);
                        llImage.removeAllViews();
                        time.setText("");
                        title.setText("");
                        address.setText("");
                        thumbsup.setText("");
                        replies.setText("");
                        content.setText("");
                        content.setVisibility(View.GONE);
                        // Content text is capped at two lines with ellipsis, like the title.
                        content.setMaxLines(2);
                        setTextEllipsize(title);
                        setTextEllipsize(content);

                        // The bean must hold at least one display entry, since get(0) on an empty
                        // list throws; a null first entry ends the bind with the row left in its
                        // reset state.
                        itemBean = mData.getItemBean().getDisplayDatas().get(0);
                        if (itemBean == null) return;
                        // Hot comment and its triangle stay hidden unless a non-empty hot comment
                        // text gets built below.
                        ivTriangle.setVisibility(View.GONE);
                        tvHotComment.setVisibility(View.GONE);
                        if (itemBean.getHotComment() != null) {
                            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_hotcomment);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            CustomImageSpan imageSpan = new CustomImageSpan(drawable, 2);
                            // Builds "nickname: " followed by each content piece, where type 1
                            // adds its text and any other type adds the [图片] placeholder; nickname
                            // Tom with a text piece "hi" and an image gives "Tom: hi[图片]".
                            StringBuilder builder = new StringBuilder();
                            String hotCommentNickname = itemBean.getHotComment().getPublisher();
                            // The nickname is trimmed first, so one made only of spaces counts as
                            // empty and gets no prefix or colour.
                            if (hotCommentNickname != null) hotCommentNickname = hotCommentNickname.trim();
                            if (!TextUtils.isEmpty(hotCommentNickname)) {
                                builder.append(hotCommentNickname + ": ");
                            }
                            if (itemBean.getHotComment().getContentDatas() != null) {
                                for (DisplayDatas.HotCommentBean.ContentDatasBean item : itemBean.getHotComment().getContentDatas()) {
                                    if (item.getType() == 1) {
                                        builder.append(item.getContent());
                                    } else {
                                        builder.append("[图片]");
                                    }
                                }
                            }
                            // With no nickname and no content pieces the builder stays empty, and
                            // the hot comment and triangle remain hidden.
                            if (builder.length() > 0) {
                                ivTriangle.setVisibility(View.VISIBLE);
                                tvHotComment.setVisibility(View.VISIBLE);
                                // The nickname span offsets assume the "X" plus three &nbsp;
                                // entities come out as four characters. The image span then
                                // replaces the "X" at index 0, and the nickname starts at index 4.
                                SpannableString text = ExpressionUtil.getExpressionString(mContext, MethodBean.getClickableHtml("X&nbsp;&nbsp;&nbsp;" + builder.toString()), "\\[[^\\[\\]]*\\]", 1001, 13);
                                // The icon image span covers index 0, the "X" placeholder at the
                                // start of the text.
                                text.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                // Colours the nickname and its colon grey: for Tom the span runs
                                // from 4 to 4 + 3 + 1 = 8.
                                if (!TextUtils.isEmpty(hotCommentNickname)) {
                                    text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_999999)), 4, 4 + hotCommentNickname.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                tvHotComment.setText(text);
                            }
                        }
                        // The text avatar stays hidden unless the round avatar fails to load, when
                        // it shows the author's nickname instead.
                        tvIcon.setVisibility(View.GONE);
                        if (itemBean.getUser() != null) icon.loadCircleHeadWithListener(itemBean.getUser().getHeadImageUrl(), new RequestListener() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                tvIcon.setVisibility(View.VISIBLE);
                                tvIcon.setIconText(itemBean.getUser().getNickName());
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        });
                        time.setText(itemBean.getPubTimeStr());
                        if (!TextUtils.isEmpty(itemBean.getTitle())) {
                            title.setVisibility(View.VISIBLE);
                            title.setText(itemBean.getTitle());
                        } else {
                            title.setVisibility(View.GONE);
                        }
                        // An empty source name leaves the address line blank rather than hiding
                        // it.
                        if (!TextUtils.isEmpty(itemBean.getSrcName())) {
                            address.setText(itemBean.getSrcName());
                        }
                        // Replies show only for a non-empty count other than "0", so a post
                        // without replies leaves the field blank.
                        if (!TextUtils.isEmpty(itemBean.getComments()) && !itemBean.getComments().equals("0")) {
                            replies.setText(itemBean.getComments());
                        }
                        // A like count of 0 leaves the thumbs-up text blank.
                        if (itemBean.getLikeCount() != 0) {
                            thumbsup.setText(itemBean.getLikeCount() + "");
                        }
                        // Hot comment, content and title all open the post the same way as the
                        // picture area, then ask for a rebind of this row.
                        tvHotComment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OperationManagementTools.jumpToView(mContext, itemBean,TeamCircleAdapter.this);
                                notifyItemChanged(getAdapterPosition());
                            }
                        });
                        content.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OperationManagementTools.jumpToView(mContext, itemBean,TeamCircleAdapter.this);
                                notifyItemChanged(getAdapterPosition());
                            }
                        });
                        title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OperationManagementTools.jumpToView(mContext, itemBean,TeamCircleAdapter.this);
                                notifyItemChanged(getAdapterPosition());
                            }
                        });
                        if (!TextUtils.isEmpty(itemBean.getContentTxt())) {
                            content.setVisibility(View.VISIBLE);
                            content.setText(itemBean.getContentTxt());
                        } else {
                            content.setVisibility(View.GONE);
                        }
                        if (itemBean.getUser() != null) {
                            name.setText(itemBean.getUser().getNickname());
                        }
                        // A single media entry with a video URL plays inline; in every other case
                        // the entries are treated as images.
                        if (itemBean.getMediaList() != null && itemBean.getMediaList().size() > 0) {
                            if (itemBean.getMediaList().size() == 1 && !TextUtils.isEmpty(itemBean.getMediaList().get(0).getVideoUrl())) {
                                jcVideo.setVisibility(View.VISIBLE);
                                llImage.setVisibility(View.GONE);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) jcVideo.getLayoutParams();
                                // The video area is half the screen width high, 540 px on a 1080
                                // px wide screen.
                                params.height = WxApplication.WIDTH / 2;
                                jcVideo.setLayoutParams(params);
                                playVideo(itemBean.getMediaList().get(0).getVideoUrl(), itemBean.getMediaList().get(0).getTitle());
                            } else {
                                jcVideo.setVisibility(View.GONE);
                                llImage.setVisibility(View.VISIBLE);
                                llImage.removeAllViews();
                                // The grid layout is chosen by entry count, and six or more use
                                // the six-cell layout, which shows the first six entries only.
                                int count = itemBean.getMediaList().size();
                                switch (count) {
                                    case 0:
                                        llImage.setVisibility(View.GONE);

                                        break;
                                    case 1:
                                        llImage.setVisibility(View.VISIBLE);
                                        set1Img();
                                        break;
                                    case 2:
                                        llImage.setVisibility(View.VISIBLE);
                                        set2Img();
                                        break;
                                    case 3:
                                        llImage.setVisibility(View.VISIBLE);
                                        set3Img();
                                        break;
                                    case 4:
                                        llImage.setVisibility(View.VISIBLE);
                                        set4Img();
                                        break;
                                    case 5:
                                        llImage.setVisibility(View.VISIBLE);
                                        set5Img();
                                        break;
                                    default:
                                        llImage.setVisibility(View.VISIBLE);
                                        set6Img();
                                        break;
                                }
                            }
                        }
                        // A post marked liked with a count of 0 or less gets count 1 in the bean.
                        // The count text was set above from the old value, so it stays blank on
                        // this bind, and a later unlike brings the count back to 0.
                        if (itemBean.getIsLike() == 1) {
                            if (itemBean.getLikeCount() <= 0) {
                                itemBean.setLikeCount(1);
                            }
                            ivFishIndexGood.setImageResource(R.drawable.good_hover);
                        } else {
                            ivFishIndexGood.setImageResource(R.drawable.good);
                        }
                        if (itemBean.getUser() != null) {
                            // The badge is cleared first so a recycled row does not keep the
                            // previous author's badge; user type 1 and 2 each get their own badge
                            // image, and other types none.
                            ivShenFen.setImageDrawable(null);
                            switch (itemBean.getUser().getUserType()) {
                                case 1:
                                    ivShenFen.setImageResource(R.drawable.shiming);
                                    break;
                                case 2:
                                    ivShenFen.setImageResource(R.drawable.zhuanjiarenzheng);
                                    break;
                                default:
                                    break;
                            }
                            TeamBean homeTeam = itemBean.getUser().getHomeTeam();
                            // The home team logo shows only when the user has a home team with a
                            // non-empty logo URL; otherwise it is hidden.
                            if (homeTeam != null && !TextUtils.isEmpty(homeTeam.getLogo())) {
                                ivHome.setVisibility(View.VISIBLE);
                                ivHome.loadImageWithDefault(homeTeam.getLogo(), ConstantsBean.DEFEULT_HOMEICON);
                            } else {
                                ivHome.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case 3:
                    // Recomputed on every bind with the same rule as in the constructor, so a
                    // header measured after the holder was created now gives the exact filler
                    // height.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlNullLayout.getLayoutParams();
                    params.width = WxApplication.WIDTH;
                    int headerHeight = headerView != null ? headerView.getMeasuredHeight() : 0;
                    params.height = headerHeight == 0 ? WxApplication.HEIGHT - MethodBean.dip2px(mContext, 230) : WxApplication.HEIGHT - headerHeight;
                    rlNullLayout.setLayoutParams(params);
                    break;
            }
        }

        /**
         * Six-cell grid that reads media entries 0 to 5, so the list needs at least six, which the
         * count switch in initData ensures. Each cell gets a GIF badge, a progress ring, a
         * thumbnail load with display type -198, and a tap that opens the image viewer at that
         * entry with the whole list.
         */
        private void set6Img() {
            View view = View.inflate(mContext, R.layout.item_image6, null);
            RelativeLayout rlImgView1 = (RelativeLayout) view.findViewById(R.id.rlImgView1);
            LRImageView iv1 = (LRImageView) view.findViewById(R.id.ivImage);
            LRTextView tvImgType1 = (LRTextView) view.findViewById(R.id.tvImgType);
            // INVISIBLE rather than GONE keeps the badge's space in the cell when the thumbnail is
            // not a GIF.
            if (isUrlGif(itemBean.getMediaList().get(0).getLittleImg())) {
                tvImgType1.setVisibility(View.VISIBLE);
            } else {
                tvImgType1.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView2 = (RelativeLayout) view.findViewById(R.id.rlImgView2);
            LRImageView iv2 = (LRImageView) view.findViewById(R.id.ivImage2);
            LRTextView tvImgType2 = (LRTextView) view.findViewById(R.id.tvImgType2);
            if (isUrlGif(itemBean.getMediaList().get(1).getLittleImg())) {
                tvImgType2.setVisibility(View.VISIBLE);
            } else {
                tvImgType2.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView3 = (RelativeLayout) view.findViewById(R.id.rlImgView3);
            LRImageView iv3 = (LRImageView) view.findViewById(R.id.ivImage3);
            LRTextView tvImgType3 = (LRTextView) view.findViewById(R.id.tvImgType3);
            if (isUrlGif(itemBean.getMediaList().get(2).getLittleImg())) {
                tvImgType3.setVisibility(View.VISIBLE);
            } else {
                tvImgType3.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView4 = (RelativeLayout) view.findViewById(R.id.rlImgView4);
            LRImageView iv4 = (LRImageView) view.findViewById(R.id.ivImage4);
            LRTextView tvImgType4 = (LRTextView) view.findViewById(R.id.tvImgType4);
            if (isUrlGif(itemBean.getMediaList().get(3).getLittleImg())) {
                tvImgType4.setVisibility(View.VISIBLE);
            } else {
                tvImgType4.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView5 = (RelativeLayout) view.findViewById(R.id.rlImgView5);
            LRImageView iv5 = (LRImageView) view.findViewById(R.id.ivImage5);
            LRTextView tvImgType5 = (LRTextView) view.findViewById(R.id.tvImgType5);
            if (isUrlGif(itemBean.getMediaList().get(4).getLittleImg())) {
                tvImgType5.setVisibility(View.VISIBLE);
            } else {
                tvImgType5.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView6 = (RelativeLayout) view.findViewById(R.id.rlImgView6);
            LRImageView iv6 = (LRImageView) view.findViewById(R.id.ivImage6);
            LRTextView tvImgType6 = (LRTextView) view.findViewById(R.id.tvImgType6);
            if (isUrlGif(itemBean.getMediaList().get(5).getLittleImg())) {
                tvImgType6.setVisibility(View.VISIBLE);
            } else {
                tvImgType6.setVisibility(View.INVISIBLE);
            }
            // Cells are square, someImgWidth on each side, with 8 scaled units of end margin;
            // cells 4 to 6 then get a top margin of the same size.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            params.setMarginEnd(style.getRealSize(8));
            rlImgView1.setLayoutParams(params);
            rlImgView2.setLayoutParams(params);
            rlImgView3.setLayoutParams(params);
            params.setMargins(0, style.getRealSize(8), 0, 0);
            rlImgView4.setLayoutParams(params);
            rlImgView5.setLayoutParams(params);
            rlImgView6.setLayoutParams(params);
            // The image inside each cell has the same square size as the cell.
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            iv1.setLayoutParams(params1);
            iv2.setLayoutParams(params1);
            iv3.setLayoutParams(params1);
            iv4.setLayoutParams(params1);
            iv5.setLayoutParams(params1);
            iv6.setLayoutParams(params1);
            DonutProgress dp1 = (DonutProgress) view.findViewById(R.id.donut_progress1);
            initDonutProgressParams(dp1, mContext);
            DonutProgress dp2 = (DonutProgress) view.findViewById(R.id.donut_progress2);
            initDonutProgressParams(dp2, mContext);
            DonutProgress dp3 = (DonutProgress) view.findViewById(R.id.donut_progress3);
            initDonutProgressParams(dp3, mContext);
            DonutProgress dp4 = (DonutProgress) view.findViewById(R.id.donut_progress4);
            initDonutProgressParams(dp4, mContext);
            DonutProgress dp5 = (DonutProgress) view.findViewById(R.id.donut_progress5);
            initDonutProgressParams(dp5, mContext);
            DonutProgress dp6 = (DonutProgress) view.findViewById(R.id.donut_progress6);
            initDonutProgressParams(dp6, mContext);
            // Each load passes the thumbnail URL, the big image URL and display type -198 with the
            // cell's progress ring.
            loadImageUrlByDisplayType(iv1, dp1, itemBean.getMediaList().get(0).getLittleImg(), itemBean.getMediaList().get(0).getBigImg(), -198);
            loadImageUrlByDisplayType(iv2, dp2, itemBean.getMediaList().get(1).getLittleImg(), itemBean.getMediaList().get(1).getBigImg(), -198);
            loadImageUrlByDisplayType(iv3, dp3, itemBean.getMediaList().get(2).getLittleImg(), itemBean.getMediaList().get(2).getBigImg(), -198);
            loadImageUrlByDisplayType(iv4, dp4, itemBean.getMediaList().get(3).getLittleImg(), itemBean.getMediaList().get(3).getBigImg(), -198);
            loadImageUrlByDisplayType(iv5, dp5, itemBean.getMediaList().get(4).getLittleImg(), itemBean.getMediaList().get(4).getBigImg(), -198);
            loadImageUrlByDisplayType(iv6, dp6, itemBean.getMediaList().get(5).getLittleImg(), itemBean.getMediaList().get(5).getBigImg(), -198);
            // Each cell opens the image viewer at its own entry, passing the full media list so
            // the viewer can page through it.
            rlImgView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(0), itemBean.getMediaList());
                }
            });
            rlImgView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(1), itemBean.getMediaList());
                }
            });
            rlImgView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(2), itemBean.getMediaList());
                }
            });
            rlImgView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(3), itemBean.getMediaList());
                }
            });
            rlImgView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(4), itemBean.getMediaList());
                }
            });
            rlImgView6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(5), itemBean.getMediaList());
                }
            });
            // The inflated grid becomes the only child of llImage, which initData emptied before
            // choosing a layout.
            llImage.addView(view);
        }

        /**
         * Five-cell version of set6Img that reads entries 0 to 4; cells 4 and 5 get the top
         * margin.
         */
        private void set5Img() {
            View view = View.inflate(mContext, R.layout.item_image5, null);
            RelativeLayout rlImgView1 = (RelativeLayout) view.findViewById(R.id.rlImgView1);
            LRImageView iv1 = (LRImageView) view.findViewById(R.id.ivImage);
            LRTextView tvImgType1 = (LRTextView) view.findViewById(R.id.tvImgType);
            if (isUrlGif(itemBean.getMediaList().get(0).getLittleImg())) {
                tvImgType1.setVisibility(View.VISIBLE);
            } else {
                tvImgType1.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView2 = (RelativeLayout) view.findViewById(R.id.rlImgView2);
            LRImageView iv2 = (LRImageView) view.findViewById(R.id.ivImage2);
            LRTextView tvImgType2 = (LRTextView) view.findViewById(R.id.tvImgType2);
            if (isUrlGif(itemBean.getMediaList().get(1).getLittleImg())) {
                tvImgType2.setVisibility(View.VISIBLE);
            } else {
                tvImgType2.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView3 = (RelativeLayout) view.findViewById(R.id.rlImgView3);
            LRImageView iv3 = (LRImageView) view.findViewById(R.id.ivImage3);
            LRTextView tvImgType3 = (LRTextView) view.findViewById(R.id.tvImgType3);
            if (isUrlGif(itemBean.getMediaList().get(2).getLittleImg())) {
                tvImgType3.setVisibility(View.VISIBLE);
            } else {
                tvImgType3.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView4 = (RelativeLayout) view.findViewById(R.id.rlImgView4);
            LRImageView iv4 = (LRImageView) view.findViewById(R.id.ivImage4);
            LRTextView tvImgType4 = (LRTextView) view.findViewById(R.id.tvImgType4);
            if (isUrlGif(itemBean.getMediaList().get(3).getLittleImg())) {
                tvImgType4.setVisibility(View.VISIBLE);
            } else {
                tvImgType4.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView5 = (RelativeLayout) view.findViewById(R.id.rlImgView5);
            LRImageView iv5 = (LRImageView) view.findViewById(R.id.ivImage5);
            LRTextView tvImgType5 = (LRTextView) view.findViewById(R.id.tvImgType5);
            if (isUrlGif(itemBean.getMediaList().get(4).getLittleImg())) {
                tvImgType5.setVisibility(View.VISIBLE);
            } else {
                tvImgType5.setVisibility(View.INVISIBLE);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            params.setMarginEnd(style.getRealSize(8));
            rlImgView1.setLayoutParams(params);
            rlImgView2.setLayoutParams(params);
            rlImgView3.setLayoutParams(params);
            params.setMargins(0, style.getRealSize(8), 0, 0);
            rlImgView4.setLayoutParams(params);
            rlImgView5.setLayoutParams(params);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            iv1.setLayoutParams(params1);
            iv2.setLayoutParams(params1);
            iv3.setLayoutParams(params1);
            iv4.setLayoutParams(params1);
            iv5.setLayoutParams(params1);
            DonutProgress dp1 = (DonutProgress) view.findViewById(R.id.donut_progress1);
            initDonutProgressParams(dp1, mContext);
            DonutProgress dp2 = (DonutProgress) view.findViewById(R.id.donut_progress2);
            initDonutProgressParams(dp2, mContext);
            DonutProgress dp3 = (DonutProgress) view.findViewById(R.id.donut_progress3);
            initDonutProgressParams(dp3, mContext);
            DonutProgress dp4 = (DonutProgress) view.findViewById(R.id.donut_progress4);
            initDonutProgressParams(dp4, mContext);
            DonutProgress dp5 = (DonutProgress) view.findViewById(R.id.donut_progress5);
            initDonutProgressParams(dp5, mContext);
            loadImageUrlByDisplayType(iv1, dp1, itemBean.getMediaList().get(0).getLittleImg(), itemBean.getMediaList().get(0).getBigImg(), -198);
            loadImageUrlByDisplayType(iv2, dp2, itemBean.getMediaList().get(1).getLittleImg(), itemBean.getMediaList().get(1).getBigImg(), -198);
            loadImageUrlByDisplayType(iv3, dp3, itemBean.getMediaList().get(2).getLittleImg(), itemBean.getMediaList().get(2).getBigImg(), -198);
            loadImageUrlByDisplayType(iv4, dp4, itemBean.getMediaList().get(3).getLittleImg(), itemBean.getMediaList().get(3).getBigImg(), -198);
            loadImageUrlByDisplayType(iv5, dp5, itemBean.getMediaList().get(4).getLittleImg(), itemBean.getMediaList().get(4).getBigImg(), -198);
            rlImgView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(0), itemBean.getMediaList());
                }
            });
            rlImgView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(1), itemBean.getMediaList());
                }
            });
            rlImgView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(2), itemBean.getMediaList());
                }
            });
            rlImgView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(3), itemBean.getMediaList());
                }
            });
            rlImgView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(4), itemBean.getMediaList());
                }
            });
            llImage.addView(view);
        }

        /**
         * Four-cell version of set6Img that reads entries 0 to 3; cells 3 and 4 get the top
         * margin.
         */
        private void set4Img() {
            View view = View.inflate(mContext, R.layout.item_image4, null);
            RelativeLayout rlImgView1 = (RelativeLayout) view.findViewById(R.id.rlImgView1);
            LRImageView iv1 = (LRImageView) view.findViewById(R.id.ivImage);
            LRTextView tvImgType1 = (LRTextView) view.findViewById(R.id.tvImgType);
            if (isUrlGif(itemBean.getMediaList().get(0).getLittleImg())) {
                tvImgType1.setVisibility(View.VISIBLE);
            } else {
                tvImgType1.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView2 = (RelativeLayout) view.findViewById(R.id.rlImgView2);
            LRImageView iv2 = (LRImageView) view.findViewById(R.id.ivImage2);
            LRTextView tvImgType2 = (LRTextView) view.findViewById(R.id.tvImgType2);
            if (isUrlGif(itemBean.getMediaList().get(1).getLittleImg())) {
                tvImgType2.setVisibility(View.VISIBLE);
            } else {
                tvImgType2.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView3 = (RelativeLayout) view.findViewById(R.id.rlImgView3);
            LRImageView iv3 = (LRImageView) view.findViewById(R.id.ivImage3);
            LRTextView tvImgType3 = (LRTextView) view.findViewById(R.id.tvImgType3);
            if (isUrlGif(itemBean.getMediaList().get(2).getLittleImg())) {
                tvImgType3.setVisibility(View.VISIBLE);
            } else {
                tvImgType3.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView4 = (RelativeLayout) view.findViewById(R.id.rlImgView4);
            LRImageView iv4 = (LRImageView) view.findViewById(R.id.ivImage4);
            LRTextView tvImgType4 = (LRTextView) view.findViewById(R.id.tvImgType4);
            if (isUrlGif(itemBean.getMediaList().get(3).getLittleImg())) {
                tvImgType4.setVisibility(View.VISIBLE);
            } else {
                tvImgType4.setVisibility(View.INVISIBLE);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            params.setMarginEnd(style.getRealSize(8));
            rlImgView1.setLayoutParams(params);
            rlImgView2.setLayoutParams(params);
            params.setMargins(0, style.getRealSize(8), 0, 0);
            rlImgView3.setLayoutParams(params);
            rlImgView4.setLayoutParams(params);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            iv1.setLayoutParams(params1);
            iv2.setLayoutParams(params1);
            iv3.setLayoutParams(params1);
            iv4.setLayoutParams(params1);
            DonutProgress dp1 = (DonutProgress) view.findViewById(R.id.donut_progress1);
            initDonutProgressParams(dp1, mContext);
            DonutProgress dp2 = (DonutProgress) view.findViewById(R.id.donut_progress2);
            initDonutProgressParams(dp2, mContext);
            DonutProgress dp3 = (DonutProgress) view.findViewById(R.id.donut_progress3);
            initDonutProgressParams(dp3, mContext);
            DonutProgress dp4 = (DonutProgress) view.findViewById(R.id.donut_progress4);
            initDonutProgressParams(dp4, mContext);

            loadImageUrlByDisplayType(iv1, dp1, itemBean.getMediaList().get(0).getLittleImg(), itemBean.getMediaList().get(0).getBigImg(), -198);
            loadImageUrlByDisplayType(iv2, dp2, itemBean.getMediaList().get(1).getLittleImg(), itemBean.getMediaList().get(1).getBigImg(), -198);
            loadImageUrlByDisplayType(iv3, dp3, itemBean.getMediaList().get(2).getLittleImg(), itemBean.getMediaList().get(2).getBigImg(), -198);
            loadImageUrlByDisplayType(iv4, dp4, itemBean.getMediaList().get(3).getLittleImg(), itemBean.getMediaList().get(3).getBigImg(), -198);
            rlImgView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(0), itemBean.getMediaList());
                }
            });
            rlImgView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(1), itemBean.getMediaList());
                }
            });
            rlImgView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(2), itemBean.getMediaList());
                }
            });
            rlImgView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(3), itemBean.getMediaList());
                }
            });
            llImage.addView(view);
        }

        /**
         * Three-cell version of set6Img that reads entries 0 to 2. Its taps also check the list
         * size before reading an entry, so a list that shrank after binding opens nothing.
         */
        private void set3Img() {
            View view = View.inflate(mContext, R.layout.item_image3, null);
            RelativeLayout rlImgView1 = (RelativeLayout) view.findViewById(R.id.rlImgView1);
            LRImageView iv1 = (LRImageView) view.findViewById(R.id.ivImage);
            LRTextView tvImgType1 = (LRTextView) view.findViewById(R.id.tvImgType);
            if (isUrlGif(itemBean.getMediaList().get(0).getLittleImg())) {
                tvImgType1.setVisibility(View.VISIBLE);
            } else {
                tvImgType1.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView2 = (RelativeLayout) view.findViewById(R.id.rlImgView2);
            LRImageView iv2 = (LRImageView) view.findViewById(R.id.ivImage2);
            LRTextView tvImgType2 = (LRTextView) view.findViewById(R.id.tvImgType2);
            if (isUrlGif(itemBean.getMediaList().get(1).getLittleImg())) {
                tvImgType2.setVisibility(View.VISIBLE);
            } else {
                tvImgType2.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView3 = (RelativeLayout) view.findViewById(R.id.rlImgView3);
            LRImageView iv3 = (LRImageView) view.findViewById(R.id.ivImage3);
            LRTextView tvImgType3 = (LRTextView) view.findViewById(R.id.tvImgType3);
            if (isUrlGif(itemBean.getMediaList().get(2).getLittleImg())) {
                tvImgType3.setVisibility(View.VISIBLE);
            } else {
                tvImgType3.setVisibility(View.INVISIBLE);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            rlImgView3.setLayoutParams(params);
            params.setMarginEnd(style.getRealSize(8));
            rlImgView1.setLayoutParams(params);
            rlImgView2.setLayoutParams(params);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            iv1.setLayoutParams(params1);
            iv2.setLayoutParams(params1);
            iv3.setLayoutParams(params1);
            DonutProgress dp1 = (DonutProgress) view.findViewById(R.id.donut_progress1);
            initDonutProgressParams(dp1, mContext);
            DonutProgress dp2 = (DonutProgress) view.findViewById(R.id.donut_progress2);
            initDonutProgressParams(dp2, mContext);
            DonutProgress dp3 = (DonutProgress) view.findViewById(R.id.donut_progress3);
            initDonutProgressParams(dp3, mContext);
            loadImageUrlByDisplayType(iv1, dp1, itemBean.getMediaList().get(0).getLittleImg(), itemBean.getMediaList().get(0).getBigImg(), -198);
            loadImageUrlByDisplayType(iv2, dp2, itemBean.getMediaList().get(1).getLittleImg(), itemBean.getMediaList().get(1).getBigImg(), -198);
            loadImageUrlByDisplayType(iv3, dp3, itemBean.getMediaList().get(2).getLittleImg(), itemBean.getMediaList().get(2).getBigImg(), -198);

            rlImgView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemBean.getMediaList().size() > 0)
                        OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(0), itemBean.getMediaList());
                }
            });
            rlImgView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemBean.getMediaList().size() > 1)
                        OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(1), itemBean.getMediaList());
                }
            });
            rlImgView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemBean.getMediaList().size() > 2)
                        OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(2), itemBean.getMediaList());
                }
            });
            llImage.addView(view);
        }

        /**
         * Two-cell version of set6Img that reads entries 0 and 1, both with the end margin.
         */
        private void set2Img() {
            View view = View.inflate(mContext, R.layout.item_image2, null);
            RelativeLayout rlImgView1 = (RelativeLayout) view.findViewById(R.id.rlImgView1);
            LRImageView iv1 = (LRImageView) view.findViewById(R.id.ivImage);
            LRTextView tvImgType1 = (LRTextView) view.findViewById(R.id.tvImgType);
            if (isUrlGif(itemBean.getMediaList().get(0).getLittleImg())) {
                tvImgType1.setVisibility(View.VISIBLE);
            } else {
                tvImgType1.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView2 = (RelativeLayout) view.findViewById(R.id.rlImgView2);
            LRImageView iv2 = (LRImageView) view.findViewById(R.id.ivImage2);
            LRTextView tvImgType2 = (LRTextView) view.findViewById(R.id.tvImgType2);
            if (isUrlGif(itemBean.getMediaList().get(1).getLittleImg())) {
                tvImgType2.setVisibility(View.VISIBLE);
            } else {
                tvImgType2.setVisibility(View.INVISIBLE);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            params.setMarginEnd(style.getRealSize(8));
            rlImgView1.setLayoutParams(params);
            rlImgView2.setLayoutParams(params);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            iv1.setLayoutParams(params1);
            iv2.setLayoutParams(params1);
            DonutProgress dp1 = (DonutProgress) view.findViewById(R.id.donut_progress1);
            initDonutProgressParams(dp1, mContext);
            DonutProgress dp2 = (DonutProgress) view.findViewById(R.id.donut_progress2);
            initDonutProgressParams(dp2, mContext);
            loadImageUrlByDisplayType(iv1, dp1, itemBean.getMediaList().get(0).getLittleImg(), itemBean.getMediaList().get(0).getBigImg(), -198);
            loadImageUrlByDisplayType(iv2, dp2, itemBean.getMediaList().get(1).getLittleImg(), itemBean.getMediaList().get(1).getBigImg(), -198);
            rlImgView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(0), itemBean.getMediaList());
                }
            });
            rlImgView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(1), itemBean.getMediaList());
                }
            });
            llImage.addView(view);
        }

        /**
         * Single image sized by its aspect ratio. When the bean gives both dimensions the cell is
         * sized at once; when either is 0 the cell starts at a default size and is resized once
         * the big image reports its real size.
         */
        private void set1Img() {
            View view = View.inflate(mContext, R.layout.item_image1, null);
            RelativeLayout rlImgView1 = (RelativeLayout) view.findViewById(R.id.rlImgView1);
            final DonutProgress loadingLayout = (DonutProgress) view.findViewById(R.id.donut_progress);
            initDonutProgressParams(loadingLayout, mContext);
            final LRImageView iv1 = (LRImageView) view.findViewById(R.id.ivImage);
            final LRTextView tvImgType1 = (LRTextView) view.findViewById(R.id.tvImgType);
            MultiImageBean imgBean = itemBean.getMediaList().get(0);
            if (isUrlGif(itemBean.getMediaList().get(0).getLittleImg())) {
                tvImgType1.setVisibility(View.VISIBLE);
            } else {
                tvImgType1.setVisibility(View.INVISIBLE);
            }
            // Cell width is the screen width less 32, divided by 1.5: a 1080 px screen gives 1048
            // / 1.5 = 698.67, cut to 698.
            final int singleWidth = (int) ((WxApplication.WIDTH - 32) / 1.5);
            if (imgBean.getWidth() == 0 || imgBean.getHeight() == 0) {
                // Default height is half of the width less 32, 524 px on a 1080 px screen.
                final int defaultHeight = (WxApplication.WIDTH - 32) / 2;
                setLayoutSize(rlImgView1, singleWidth, defaultHeight);
                setLayoutSize(iv1, singleWidth, defaultHeight);
                loadImageUrlByDisplayType(iv1, loadingLayout, itemBean.getMediaList().get(0).getLittleImg(), itemBean.getMediaList().get(0).getBigImg(), 33);
                loadingLayout.setVisibility(View.VISIBLE);


                // Loads the big image with progress callbacks. Progress is posted onto the ring's
                // view queue, so the ring updates on the UI thread whichever thread reports it.
                iv1.loadImg(itemBean.getMediaList().get(0).getBigImg(), 6, new LRImageView.LoadImgListenerBack() {
                    @Override
                    public void onProgress(final int progress) {
                        if (loadingLayout != null) {
                            loadingLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingLayout.setProgress(progress);
                                    loadingLayout.setDonut_progress(progress + "");
                                }
                            });
                        }
                    }

                    @Override
                    public void onDone(int width, int height) {
                        loadingLayout.setVisibility(View.GONE);
                        if (width == 0 || height == 0) {
                            int length = (WxApplication.WIDTH - 32) / 2;
                            MethodBean.setLayoutSize(rlImgView1, singleWidth, length);
                            MethodBean.setLayoutSize(iv1, singleWidth, length);
                            loadImageUrlByDisplayType(iv1, loadingLayout, itemBean.getMediaList().get(0).getLittleImg(), itemBean.getMediaList().get(0).getBigImg(), 33);
                        } else {
                            // Height over width: 800 wide and 2000 high gives 2.5, above 2, so the
                            // label reads "长图"; capped to 1.1, the height becomes (int)(698 * 1.1)
                            // = 767.
                            float scaleRate = height * 1.0f / width * 1.0f;
                            // A GIF keeps its GIF badge; only a non-GIF tall image gets the "长图"
                            // text.
                            if (scaleRate > 2.0f && !isUrlGif(itemBean.getMediaList().get(0).getLittleImg())) {
                                tvImgType1.setVisibility(View.VISIBLE);
                                tvImgType1.setText("长图");
                            }
                            scaleRate = Math.min(maxRate, scaleRate);
                            int imgHeight = (int) (singleWidth * scaleRate);
                            setLayoutSize(rlImgView1, singleWidth, imgHeight);
                            setLayoutSize(iv1, singleWidth, imgHeight);
                            // The display type follows orientation: -199 when taller than wide,
                            // -198 when square, 33 when wider.
                            if (height > width) {
                                loadImageUrlByDisplayType(iv1, loadingLayout, itemBean.getMediaList().get(0).getLittleImg(), itemBean.getMediaList().get(0).getBigImg(), -199);
                            } else if (width == height) {
                                loadImageUrlByDisplayType(iv1, loadingLayout, itemBean.getMediaList().get(0).getLittleImg(), itemBean.getMediaList().get(0).getBigImg(), -198);
                            } else {
                                loadImageUrlByDisplayType(iv1, loadingLayout, itemBean.getMediaList().get(0).getLittleImg(), itemBean.getMediaList().get(0).getBigImg(), 33);
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        loadingLayout.setVisibility(View.GONE);
                    }
                });
            } else {
                // Known size, sized exactly as in onDone: the ratio marks tall images and is
                // capped at maxRate before it sets the height.
                float scaleRate = imgBean.getHeight() * 1.0f / imgBean.getWidth() * 1.0f;

                if (scaleRate > 2.0f && !isUrlGif(itemBean.getMediaList().get(0).getLittleImg())) {
                    tvImgType1.setVisibility(View.VISIBLE);
                    tvImgType1.setText("长图");
                }
                scaleRate = Math.min(maxRate, scaleRate);
                int imgHeight = (int) (singleWidth * scaleRate);
                setLayoutSize(rlImgView1, singleWidth, imgHeight);
                setLayoutSize(iv1, singleWidth, imgHeight);
                if (imgBean.getHeight() > imgBean.getWidth()) {
                    //竖图
                    loadImageUrlByDisplayType(iv1, loadingLayout, itemBean.getMediaList().get(0).getLittleImg(), itemBean.getMediaList().get(0).getBigImg(), -199);

                } else if (imgBean.getHeight() == imgBean.getWidth()) {
                    //等长等宽图
                    loadImageUrlByDisplayType(iv1, loadingLayout, itemBean.getMediaList().get(0).getLittleImg(), itemBean.getMediaList().get(0).getBigImg(), -198);
                } else {
                    //横图
                    loadImageUrlByDisplayType(iv1, loadingLayout, itemBean.getMediaList().get(0).getLittleImg(), itemBean.getMediaList().get(0).getBigImg(), 33);

                }
            }

            // The tap checks for a post and a non-empty media list before opening the viewer at
            // the first entry.
            rlImgView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemBean != null) {
                        if (itemBean.getMediaList() != null && itemBean.getMediaList().size() != 0) {
                            OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(0), itemBean.getMediaList());
                        }
                    }
                }
            });
            // The single image layout becomes the only child of the emptied llImage container.
            llImage.addView(view);
        }


        @Override
        public boolean onContinuePlay() {
            // Forwards to the listener set at bind time; before one is assigned, both prompt
            // answers return false and do nothing else.
            if (onNetTipsOptionClickListener != null) {
                return onNetTipsOptionClickListener.onContinuePlay();
            } else {
                return false;
            }
        }

        @Override
        public boolean onStopPlay() {
            if (onNetTipsOptionClickListener != null) {
                return onNetTipsOptionClickListener.onStopPlay();
            } else {
                return false;
            }
        }

        @Override
        public boolean onScreenModeClick(View view) {
            // Opens the full-screen player activity with no arguments and reports the click as
            // handled.
            VideoPlayerActivity.launch(mContext, null, null);
            return true;
        }

        /**
         * Tears down in order: the view's own teardown and reset, then hiding it, then releasing
         * the holder's player and dropping it so initPlayerView builds a fresh one. Rows with no
         * video view, header and filler, skip the first part.
         */
        public void releasePlayer() {
            if (jcVideo != null) {
                jcVideo.onDestroy();
                jcVideo.reset();
                jcVideo.setVisibility(View.GONE);
            }
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }

        /**
         * Prepares the video view before a URL is set: registers the holder as the prompt
         * listener, hides the loading indicator once prepared, and on completion releases this
         * holder's player and the shared current one.
         */
        private void initPlayerView() {
            jcVideo.setOnNetTipsOptionClickListener(this);
            jcVideo.setOnPreparedListener(new IPlayer.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    jcVideo.hideLoading();
                }
            });
            jcVideo.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    releasePlayer();
                    VideoPlayerManager.instance().releaseVideoPlayer();
                }
            });
            // The player is built only when the holder has none, so rebinding a video row without
            // a release reuses it.
            if (mPlayer == null) {
                mPlayer = VideoPlayerManager.instance().buildAliPlayer(mContext);
            }
            jcVideo.initVideoView(mPlayer);
            jcVideo.setControlBarCanShow(true);
            jcVideo.setTitleBarCanShow(false);
            jcVideo.getControlView().setPlayButtonImageRes(R.drawable.video_click_play_selector, R.drawable.video_click_pause_selector);
            jcVideo.setTitleBarTopMargin(style.DP_24);
            jcVideo.setBackButtonImageRes(R.drawable.video_back);

            // Play and back buttons are sized to 16dp squares and the cast and more buttons get
            // 16dp padding on every side.
            setLayoutSize(jcVideo.getControlView().getPlayStateButton(), style.DP_16, style.DP_16);
            setLayoutSize(jcVideo.getControlView().getBackButton(), style.DP_16, style.DP_16);
            setTextViewSize_28(jcVideo.getControlView().getTitleTextView());
            jcVideo.getControlView().getScreenCastButton().setPadding(style.DP_16, style.DP_16, style.DP_16, style.DP_16);
            jcVideo.getControlView().getShowMoreButton().setPadding(style.DP_16, style.DP_16, style.DP_16, style.DP_16);
        }

        /**
         * initPlayerView must run before the source is set, since it attaches the player the view
         * plays through. The same source goes to the shared manager and to the view, and the view
         * is registered as the current player with this row's adapter position.
         */
        private void playVideo(String url, String title) {
            jcVideo.setVisibility(View.VISIBLE);
            initPlayerView();
            UrlSource source = jcVideo.buildUrlSource(url, null, title);
            VideoPlayerManager.instance().setSource(source);
            jcVideo.setUrlSource(source);
            jcVideo.showLoading();
            jcVideo.hideOrShowSmallInfoBar(true);
            jcVideo.setContentId(itemBean.getContentid(), itemBean.getPubtime());
            VideoPlayerManager.instance().setCurrentVideoPlayer(jcVideo, getAdapterPosition());
        }
    }

    /**
     * A row that scrolls off screen stops its video, so only visible rows hold players. The
     * shared current player is released only when it is this row's.
     */
    @Override
    public void onViewDetachedFromWindow(TeamCircleViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Tested before releasing, because releasePlayer resets the view this check reads from.
        boolean isCurrent = isCurrentPlayer(holder);
        holder.releasePlayer();
        if (isCurrent) VideoPlayerManager.instance().releaseVideoPlayer();
    }

    /**
     * Recycled holders release their player before reuse for another item, and the shared
     * current player too when it is this row's.
     */
    @Override
    public void onViewRecycled(TeamCircleViewHolder holder) {
        super.onViewRecycled(holder);
        // Same order as on detach: the current-player test runs first, then the holder's release,
        // then the shared release if it matched.
        boolean isCurrent = isCurrentPlayer(holder);
        holder.releasePlayer();
        if (isCurrent) VideoPlayerManager.instance().releaseVideoPlayer();
    }

    private boolean isCurrentPlayer(TeamCircleViewHolder holder) {
        // True only when this holder's view has a player and it is the same reference the manager
        // reports as current; header and filler rows have no video view and give false.
        return holder.jcVideo != null && holder.jcVideo.getPlayer() != null
                && holder.jcVideo.getPlayer() == VideoPlayerManager.instance().getCurrentVideoPlayer();
    }
    /**
     * Told when the sort popup opens or closes; while it is null the popup still works, but the
     * arrow image is never swapped.
     */
    private TeamCircleActivity.ClickTabListener clickTabListener;

    public void setClickTabListener(TeamCircleActivity.ClickTabListener clickTabListener) {
        this.clickTabListener = clickTabListener;
    }

}
