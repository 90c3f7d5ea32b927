/*
 * Binds short-video items to full-screen pages and drives one shared AliListPlayer across them.
 * addPlayerUrl registers every item's first video URL under its content id, and onPageSelected
 * wraps the visible page in a ViewHolder, attaches the player and calls moveTo with that id, while
 * onPageOut detaches and resets the page that left. The selected position and holder are kept in
 * mCurrentPosition and mCurrentHolder. Later comment updates, double-tap likes and the like
 * animation read these fields. Like, collect and follow requests go through
 * OperationManagementTools, and the isLiking and isCollecting flags drop repeat taps while a
 * request is pending.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.vodplayerview.view.tipsview.NetChangeView;
import com.aliyun.vodplayerview.widget.SVideoPlayerView;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.circle.HuatiDetailActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.svideo.LikeRelativeLayout;
import com.norrilin.nnleraylib.lrnative.activity.circle.svideo.VideoPlayAdapter;
import com.norrilin.nnleraylib.lrnative.activity.circle.view.CommentPopWindow;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.net.NetworkUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.XCFlowLayout;
import com.norrilin.nnleraylib.view.progressbar.VideoLoadingBar;

import java.util.List;

/**
 * Pages are bound twice: onBindViewHolder fills each recycled page with item data and click
 * handlers, while onPageSelected and onPageOut, from VideoPlayAdapter, handle the player for the
 * page that becomes or stops being visible.
 */
public class SVideoAdapter extends VideoPlayAdapter<SVideoAdapter.ViewHolder> {
    private String TAG = "SVideoAdapter";
    private Context mContext;
    /**
     * Holds the shared StyleNumbers instance, whose DP_ fields give the pixel sizes and margins
     * for each page layout.
     */
    protected StyleNumbers style = StyleNumbers.getInstance();
    /**
     * The list is held by reference, not copied, so positions passed to the player callbacks and
     * to addComment index straight into the caller's list.
     */
    private List<DisplayDatas> dataList;
    private AliListPlayer player;
    /**
     * Index of the item last given to playVideo, 0 until a page is played; comment, input and like
     * actions from the popup use it as their position.
     */
    private int mCurrentPosition;
    /**
     * Each flag is true only while its request is pending and is cleared in both the success and
     * the failure callback, so a second tap before the reply arrives is ignored.
     */
    private boolean isLiking = false;
    private boolean isCollecting = false;

    public SVideoAdapter(Context context, List<DisplayDatas> dataList, AliListPlayer player){
        mContext = context;
        this.dataList = dataList;
        this.player = player;
    }
    /**
     * Must be called for every item before its page is selected, because playVideo plays by
     * content id through moveTo. Items without a usable video are still registered, with an empty
     * URL, so each content id gets an entry.
     */
    public void addPlayerUrl(List<DisplayDatas> datas){
        for (DisplayDatas data : datas){
            if (hasVideoUrl(data)){
                // Only the first media entry's URL is used; any further media in the list are not
                // given to the player.
                player.addUrl(data.getMediaList().get(0).getVideoUrl(), data.getContentid());
            }else {
                player.addUrl("", data.getContentid());
            }
        }
    }
    private boolean hasVideoUrl(DisplayDatas data){
        // True only when the media list exists, is not empty, and its first entry has a non-empty
        // video URL, so a null or zero-length list or a blank URL all count as no video.
        return !(data.getMediaList() == null || data.getMediaList().size() == 0 || TextUtils.isEmpty(data.getMediaList().get(0).getVideoUrl()));
    }
    /**
     * Returns the item at mCurrentPosition, which is the first item before any page has been
     * played, or null when the adapter was built with no list.
     */
    public DisplayDatas getCurrentData(){
        if (dataList != null)
            return dataList.get(mCurrentPosition);
        return null;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_svideo, viewGroup, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Views are recycled, so every view that is set only under some condition is first put
        // back to its default here, such as the player, follow icon and topic row. Otherwise a
        // page could keep the last item's state.
        final DisplayDatas displayDatas = dataList.get(position);
        holder.playerView.reset();
        holder.ivFollow.setImageResource(R.drawable.icon_nofollow);
        holder.tvTitle.setText(displayDatas.getTitle());
        MethodBean.setSpecialClick(holder.tvTitle, holder.itemView);
        // The topic row is rebuilt from scratch on each bind and shown only when the item has at
        // least one topic.
        holder.llTopPic.removeAllViews();
        holder.llTopPic.setVisibility(View.GONE);
        if (displayDatas.getTopics() != null && displayDatas.getTopics().size() > 0){
            holder.llTopPic.setVisibility(View.VISIBLE);
            // Every tag is 20dp tall with a fixed right margin, and the layout listener below uses
            // the same 20dp to work out the row height.
            ViewGroup.MarginLayoutParams mLayoutParams =
                    new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, MethodBean.dip2px(mContext,20));
            mLayoutParams.rightMargin = style.DP_15;
            for (int j=0;j<displayDatas.getTopics().size();j++) {
                // Empty topic strings are skipped, so the number of tags can be smaller than the
                // topic list size.
                if (TextUtils.isEmpty(displayDatas.getTopics().get(j)))continue;
                View view = View.inflate(mContext,R.layout.index_toppic_tag,null);
                view.findViewById(R.id.rll_topic).setBackgroundColor(0);
                LRTextView mTopicTv = (LRTextView) view.findViewById(R.id.tag_item);
                mTopicTv.setNoChanged(true);
                String topic = displayDatas.getTopics().get(j);
                // Topics are shown as "#name". For example "abc" becomes "#abc", and "abc#"
                // becomes "#abc#" and then loses its trailing mark to give "#abc". "#" and "##"
                // are kept as they are because neither is longer than two characters.
                if (!topic.startsWith("#")){
                    topic = "#" + topic;
                }
                if (topic.endsWith("#") && topic.length() > 2){
                    topic = topic.substring(0, topic.length() - 1);
                }
                SpannableStringBuilder textBuilder = new SpannableStringBuilder(topic);
                // Only the first character, the leading "#", gets the highlight color; the rest
                // takes the grey text color set next.
                textBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FFD301)), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE );
                mTopicTv.setText(textBuilder);
                mTopicTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_c0c0c0));
                MethodBean.setTextViewSize_24(mTopicTv);
                // Copies the loop index into a final local so the click listener can read it; the
                // listener reads the topic list again at click time, not the formatted text.
                final int temp = j;
                mTopicTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HuatiDetailActivity.lauch(mContext,displayDatas.getTopics().get(temp));
                    }
                });
                holder.llTopPic.addView(view, mLayoutParams);
            }
            // A new layout listener is added on each bind that has topics. Each one runs on every
            // layout pass and only acts while the flow layout reports zero height, for example
            // giving 3 lines a height of 3 × 20dp.
            holder.llTopPic.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Size the flow layout by its line count when it reports no height
                    if(holder.llTopPic.getHeight()==0){
                        int height = holder.llTopPic.getLines() * MethodBean.dip2px(mContext,20);
                        MethodBean.setLayoutSize(holder.llTopPic, 0, height);
                    }
                }
            });
        }
        // A negative like count from the data is clamped to 0 before display, and stored back to
        // the item, so a later unlike cannot go below zero.
        if (displayDatas.getLikeCount() < 0){
            displayDatas.setLikeCount(0);
        }
        holder.tvLikeCount.setText(MethodBean.getNumFormatW(String.valueOf(displayDatas.getLikeCount())));
        holder.tvCommentCount.setText(MethodBean.getNumFormatW(String.valueOf(displayDatas.getCommentCount())));
        if (displayDatas.getIsFlow() == 1){
            holder.ivCollect.setImageResource(R.drawable.icon_collect_r);
        }else {
            holder.ivCollect.setImageResource(R.drawable.icon_collect_w);
        }
        if (displayDatas.getIsLike() == 1){
            holder.ivLike.setImageResource(R.drawable.icon_zan_r);
        }else {
            holder.ivLike.setImageResource(R.drawable.icon_zan_w);
        }
        // The cover uses the first media entry's large image. When there is no media list, the
        // list is empty or the first entry is null, an empty URL is passed so only the transparent
        // default shows.
        if (displayDatas.getMediaList() != null && displayDatas.getMediaList().size() > 0){
            MultiImageBean imgBean = displayDatas.getMediaList().get(0);
            if (imgBean != null){
                holder.ivCover.loadImageWithDefaultCenterInside(imgBean.getBigImg(), R.drawable.bg_transparent);
            }else {
                holder.ivCover.loadImageWithDefaultCenterInside("", R.drawable.bg_transparent);
            }
        }else {
            holder.ivCover.loadImageWithDefaultCenterInside("", R.drawable.bg_transparent);
        }
        // When the item has no user, the avatar, name and follow handlers are left as they were on
        // the recycled view.
        final  UserBean userBean = displayDatas.getUser();
        if (userBean != null){
            holder.ivHead.loadRoundImageWithDefault(userBean.getHeadImageUrl());
            holder.tvName.setText(userBean.getNickName());
            // The follow icon was reset to "not followed" above, so only the followed case has to
            // be set here.
            if(userBean.getIsFlow() == 1){
                holder.ivFollow.setImageResource(R.drawable.icon_follow_already);
            }
            holder.ivFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound position is captured but doFollow does not use it; the result is
                    // written to this userBean and this holder's icon.
                    doFollow(userBean, position, holder);
                }
            });
            holder.llUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonalActivity.lauch(mContext, displayDatas.getUser().getUserId());
                }
            });
        }
        // Sharing is passed on to the outside listener with the whole item, and nothing happens
        // when no listener has been set.
        holder.itemView.findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null){
                    mClickListener.onShare(displayDatas);
                }
            }
        });
        // With no comments yet, the popup is skipped and the listener is asked straight away for
        // input with tag 21 for the current position.
        holder.itemView.findViewById(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (displayDatas.getCommentCount() > 0){
                    showComment(holder, displayDatas);
                }else {
                    if (mClickListener != null){
                        mClickListener.onInput(21,mCurrentPosition, null);
                    }
                }
            }
        });
        holder.itemView.findViewById(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the like button passes its on-screen position as the animation point, so
                // the heart starts at the button.
                if (isLiking){
                    return;
                }
                int[] location=new int[2];
                v.getLocationOnScreen(location);
                doLike(displayDatas, position, holder, location[0], location[1]);
            }
        });
        holder.itemView.findViewById(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCollecting){
                    return;
                }
                // doCollect updates the holder that was bound here, so its icon changes even when
                // this page is not the current one.
                doCollect(displayDatas, position, holder);
            }
        });
        holder.itemView.findViewById(R.id.ll_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null){
                    mClickListener.onInput(21,mCurrentPosition, null);
                }
            }
        });
        // An empty listener still makes the bottom bar clickable, so taps on it are taken there
        // and do nothing, rather than reaching the views behind it.
        holder.itemView.findViewById(R.id.ll_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }
    /**
     * Holds the page last given to onPageSelected; addComment and the like animation read its
     * views.
     */
    private ViewHolder mCurrentHolder;
    @Override
    public void onPageSelected(final int itemPosition, View view) {
        // A new ViewHolder is made over the page's existing view to reach its child views. Its
        // constructor runs all the sizing and margin calls again on that view.
        mCurrentHolder = new ViewHolder(view);
        mCurrentHolder.playerView.initVideoView(player);
        mCurrentHolder.ivCover.setVisibility(View.VISIBLE);
        // The cover, loading bar and play icon stay visible until the player draws its first
        // frame, so a page with no video keeps showing its cover.
        mCurrentHolder.playerView.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                mCurrentHolder.lbLoading.setLoading(false);
                mCurrentHolder.ivCover.setVisibility(View.GONE);
                mCurrentHolder.ivPlay.setVisibility(View.GONE);
            }
        });
        // canMobileNetPlayVideo is a shared static flag. Once the user picks "continue" it is set
        // to true, so later pages skip the mobile-data warning.
        mCurrentHolder.playerView.setShouldShowNetChangeTips(!MethodBean.canMobileNetPlayVideo);
        // Playback waits for the user's choice only when not on Wi-Fi and the warning is enabled;
        // in every other case it starts at once.
        if (!NetworkUtil.isWifi(mContext) && mCurrentHolder.playerView.shouldShowNetChangeTips()) {
            mCurrentHolder.playerView.showMobileNetworkWarning(new NetChangeView.OnNetChangeClickListener() {
                @Override
                public void onContinuePlay() {
                    MethodBean.canMobileNetPlayVideo = true;
                    playVideo(itemPosition);
                }

                @Override
                public void onStopPlay() {
                    ((Activity)mContext).finish();
                }
            });
        }else {
            playVideo(itemPosition);
        }
    }
    /**
     * mCurrentPosition is set after moveTo and before onPlay, so the listener and any action
     * started from the page see the new position.
     */
    private void playVideo(int itemPosition){
        mCurrentHolder.lbLoading.setLoading(true);
        // Switches the shared player to the item by content id, which works only if addPlayerUrl
        // registered that item.
        player.moveTo(dataList.get(itemPosition).getContentid());
        mCurrentPosition = itemPosition;
        if(mClickListener != null){
            mClickListener.onPlay(mCurrentHolder.playerView,mCurrentPosition);
        }
        // The spinner inside the player is shown only when there is a real URL, because items
        // registered with an empty URL have nothing to load.
        if (hasVideoUrl(dataList.get(itemPosition))) {
            mCurrentHolder.playerView.showLoading();
        }
        mCurrentHolder.playerView.setGestureCallback(new SVideoPlayerView.GestureCallback() {
            @Override
            public void onDoubleTap(MotionEvent e) {
                if (isLiking){
                    return;
                }
                // The point is moved up and left by half of 40dp so that the like animation is
                // centred on the finger.
                doLike(dataList.get(itemPosition), itemPosition, mCurrentHolder, e.getX() - style.DP_40/2, e.getY()- style.DP_40/2);
            }
        });
    }

    @Override
    public void onPageOut(int itemPosition, View view) {
        // Wraps the page that left in a new holder so that its player is reset, detached from the
        // shared player and put back behind its cover before the view is shown again.
        ViewHolder holder = new ViewHolder(view);
        holder.playerView.reset();
        holder.seekBar.setProgress(0);
        holder.playerView.setPlayer(null);
        holder.ivCover.setVisibility(View.VISIBLE);

    }
    /**
     * Finds every child view of a page once and applies the screen-scaled sizes and margins from
     * StyleNumbers. These calls run again each time onPageSelected or onPageOut wraps a view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LikeRelativeLayout likeLayout;
        private SVideoPlayerView playerView;
        private LRImageView ivCover;
        private ImageView ivCollect;
        private ImageView ivLike;
        private LRImageView ivHead;
        private ImageView ivFollow;
        private LRTextView tvName;
        private LRTextView tvTitle;
        private SeekBar seekBar;
        private LRTextView tvInput;
        private LRTextView tvLikeCount;
        private LRTextView tvCommentCount;
        private ImageView ivPlay;
        private View llUser;
        private LRTextView tvCollect;
        private LRTextView tvShare;
        private XCFlowLayout llTopPic;
        private VideoLoadingBar lbLoading;
        ViewHolder(View itemView) {
            super(itemView);
            likeLayout = itemView.findViewById(R.id.likeLayout);
            playerView = itemView.findViewById(R.id.playerview);
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivCollect = itemView.findViewById(R.id.iv_collect);
            ivLike = itemView.findViewById(R.id.iv_like);
            ivHead = itemView.findViewById(R.id.iv_head);
            ivFollow = itemView.findViewById(R.id.iv_follow);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTitle = itemView.findViewById(R.id.tv_title);
            seekBar = itemView.findViewById(R.id.seekbar);
            tvInput = itemView.findViewById(R.id.tv_input);
            tvLikeCount = itemView.findViewById(R.id.tv_like);
            tvCommentCount = itemView.findViewById(R.id.tv_comment);
            ivPlay = itemView.findViewById(R.id.iv_play);
            llUser = itemView.findViewById(R.id.ll_user);
            tvCollect = itemView.findViewById(R.id.tv_collect);
            tvShare = itemView.findViewById(R.id.tv_share);
            llTopPic = itemView.findViewById(R.id.ll_topic);
            lbLoading = itemView.findViewById(R.id.vlb_loading);
            // The right-hand column sits 10dp from the edge and 56dp above the bottom, which keeps
            // it clear of the 44dp input bar.
            MethodBean.setLayoutMargin(itemView.findViewById(R.id.ll_right), 0, 0, style.DP_10, style.DP_44 + style.DP_12);
            MethodBean.setLayoutMargin(llUser, style.DP_15, 0, 0,0);
            tvName.setMaxWidth(style.DP_195);
            MethodBean.setTextViewSize_32(tvName);
            MethodBean.setLayoutMargin(tvName, style.DP_8, 0, style.DP_15, 0);
            MethodBean.setLayoutSize(ivHead, style.DP_22, style.DP_22);
            MethodBean.setLayoutSize(ivFollow, style.DP_38, style.DP_18);
            MethodBean.setTextViewSize_28(tvTitle);
            MethodBean.setLayoutSize(ivPlay, style.DP_72, style.DP_75);
            MethodBean.setLayoutMargin(tvTitle, style.DP_15, style.DP_15, style.DP_65, style.DP_10);
            tvTitle.setIgnoreHuati(true);
            seekBar.setPadding(0, 0, 0, 0);
            MethodBean.setLayoutMargin(itemView.findViewById(R.id.iv_pen), style.DP_16, 0, style.DP_10, 0);
            MethodBean.setTextViewSize_24(tvInput);
            MethodBean.setTextViewSize_24(tvLikeCount);
            MethodBean.setTextViewSize_24(tvCommentCount);
            MethodBean.setTextViewSize_24(tvCollect);
            MethodBean.setTextViewSize_24(tvShare);
            MethodBean.setLayoutSize(ivCollect, style.DP_40, style.DP_40);
            MethodBean.setLayoutSize(ivLike, style.DP_40, style.DP_40);
            MethodBean.setLayoutSize(itemView.findViewById(R.id.iv_comment), style.DP_40, style.DP_40);
            MethodBean.setLayoutSize(itemView.findViewById(R.id.iv_share), style.DP_40, style.DP_40);
            // The input bar is given a fixed height of 44dp; the width argument is 0.
            MethodBean.setLayoutSize((LinearLayout) itemView.findViewById(R.id.ll_input),0, style.DP_44);
            MethodBean.setLayoutSize(itemView.findViewById(R.id.fl_progress_bar), -1, style.DP_2, true);
            // The player and cover both leave 46dp at the bottom, so the input bar below does not
            // cover the video.
            MethodBean.setMargin(playerView, 0, 0, 0,style.DP_46);
            MethodBean.setMargin(ivCover, 0, 0, 0,style.DP_46);
            MethodBean.setLayoutMargin(llTopPic, style.DP_15, 0, style.DP_65, style.DP_10);
            // The seek bar only shows progress: it is made non-clickable, disabled and
            // non-focusable and then given to the player view, which moves it.
            seekBar.setClickable(false);
            seekBar.setEnabled(false);
            seekBar.setFocusable(false);
            playerView.setsVideoSeekBar(seekBar);
            playerView.setIconPlay(ivPlay);

        }
    }

    private ClickListener mClickListener;
    private CommentPopWindow commentDialog ;
    /**
     * Returns the content view of the last comment popup made, or null when none has been opened
     * yet.
     */
    public View getCommentView(){
        return commentDialog != null ? commentDialog.getContentLayout() : null;
    }
    /**
     * Outside hooks for the actions that need the hosting screen: starting playback, sharing,
     * opening text input and replying to a comment.
     */
    public interface ClickListener{
        void onPlay(SVideoPlayerView playerView, int itemPosition);
        void onShare(DisplayDatas datas);
        void onInput(int tag ,int itemPosition, final View view);
        void onReply(int type ,int itemPosition, String commentid, String commentUserId, String commentName);
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Adds the comment to the popup only when it is open. The count text is refreshed from the
     * stored item only when the comment belongs to the current page, and the count is not
     * increased here, so the caller must update it first.
     */
    public void addComment(IndexDetailComent coment,int position) {
        if (commentDialog != null && commentDialog.isShow()){
            commentDialog.addComment(coment);
        }
        if (position == mCurrentPosition){
            mCurrentHolder.tvCommentCount.setText(MethodBean.getNumFormatW(String.valueOf( dataList.get(mCurrentPosition).getCommentCount())));
        }
    }
    /**
     * Passes the comment id to the popup when it is open; otherwise the call is ignored.
     */
    public void updateReply(String commentid){
        if (commentDialog != null && commentDialog.isShow()){
            commentDialog.updateReply(commentid);
        }
    }
    /**
     * A new popup is created on each call and replaces the previous one in commentDialog, which
     * getCommentView, addComment and the like and collect callbacks then refer to.
     */
    private void showComment(final ViewHolder holder, final DisplayDatas displayDatas){
        commentDialog = new CommentPopWindow(mContext, displayDatas);
        commentDialog.setCallback(new CommentPopWindow.Callback() {
            @Override
            public void onShare() {
                if (mClickListener != null){
                    mClickListener.onShare(displayDatas);
                }
            }

            @Override
            public void onCollect() {
                if (isCollecting){
                    return;
                }
                // Actions from the popup use mCurrentPosition rather than the position the popup
                // was opened for, and -1 as the like point so no animation is shown.
                doCollect(displayDatas, mCurrentPosition, holder);
            }

            @Override
            public void onLike() {
                if (isLiking){
                    return;
                }
                doLike(displayDatas, mCurrentPosition, holder, -1, -1);
            }

            @Override
            public void onInput(int tag) {
                if (mClickListener != null){
                    mClickListener.onInput(tag, mCurrentPosition, commentDialog.getContentLayout());
                }
            }

            @Override
            public void onReply(int type, int itemPosition, String commentid, String commentUserId, String commentName) {
                if (mClickListener != null){
                    mClickListener.onReply(type, itemPosition, commentid, commentUserId, commentName);
                }
            }
        });
        // moveUpToKeyboard(false) keeps the popup in place when the keyboard opens for input.
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .asCustom(commentDialog)
                .show();
    }

    /**
     * Asks the user to log in when nobody is logged in. Otherwise it sends the request with the
     * current collected state, and on success flips isFlow and the icon and refreshes the popup if
     * it is open.
     */
    private void doCollect(final DisplayDatas displayDatas, final int position, final ViewHolder holder){
        if (UserDataManager.isLogin()){
            isCollecting = true;
            OperationManagementTools.userFarouriteAction(mContext, displayDatas.getContentid(), 3,
                    displayDatas.getIsFlow() == 1, "", new ActionCallBack() {
                        @Override
                        public void onSuccess(String info) {
                            // The new state is worked out from the item at reply time: 1 becomes 0
                            // with the white icon, and any other value becomes 1 with the red
                            // icon.
                            if (displayDatas.getIsFlow() == 1) {
                                displayDatas.setIsFlow(0);
                                holder.ivCollect
                                        .setImageResource(R.drawable.icon_collect_w);
                            } else {
                                displayDatas.setIsFlow(1);
                                holder.ivCollect.setImageResource(
                                        R.drawable.icon_collect_r);
                            }
                            if (commentDialog != null && commentDialog.isShow()){
                                commentDialog.updateView(displayDatas);
                            }
                            isCollecting = false;
                        }
                        @Override
                        public void onFailed(String str) {
                            isCollecting = false;
                            ToastUtils.show(str);
                        }
                    });
        }else{
            OperationManagementTools.noticeLogin(mContext);
        }
    }
    /**
     * Sends a like toggle and, on success, flips isLike and changes the count by one. For example,
     * 5 becomes 6 on a like and 4 on an unlike, and an unlike at 0 stays 0. The count text and any
     * open popup are then refreshed.
     */
    private void doLike(final DisplayDatas displayDatas, final int position, final ViewHolder holder, final float x, final float y){
        if (UserDataManager.isLogin()){
            isLiking = true;
            OperationManagementTools.clickLike(mContext, displayDatas.getContentid(),
                    displayDatas.getPubtime(), "", new ActionCallBack() {
                        @Override
                        public void onSuccess(String info) {
                            isLiking = false;
                            if (displayDatas.getIsLike() == 0) {
                                displayDatas.setIsLike(1);
                                displayDatas.setLikeCount(
                                        displayDatas.getLikeCount() + 1);
                                holder.ivLike.setImageResource(
                                        R.drawable.icon_zan_r);
                                // -1 marks a like without a touch position, so no animation
                                if (x != -1){
                                    // The animation always plays on the current page's like
                                    // layout, even when the holder passed in is a different page.
                                    mCurrentHolder.likeLayout.setLikeAnimation(x, y);
                                }
                            } else {
                                displayDatas.setIsLike(0);
                                if (displayDatas.getLikeCount() > 0) {
                                    displayDatas.setLikeCount(
                                            displayDatas.getLikeCount() - 1);
                                }
                                holder.ivLike.setImageResource(
                                        R.drawable.icon_zan_w);
                            }
                            holder.tvLikeCount.setText(MethodBean.getNumFormatW(String.valueOf(displayDatas.getLikeCount())));
                            if (commentDialog != null && commentDialog.isShow()){
                                commentDialog.updateView(displayDatas);
                            }
                        }
                        @Override
                        public void onFailed(String str) {
                            ToastUtils.show(str);
                            isLiking = false;
                        }
                    });
        }else{
            OperationManagementTools.noticeLogin(mContext);
        }
    }
    /**
     * The request carries the follow state read before sending, and the success handler flips the
     * icon and userBean by that same value. The state is not read again from the reply.
     */
    private void doFollow(final UserBean userBean,final int position, final ViewHolder holder){
        final boolean isCancle = userBean.getIsFlow() == 1 ? true : false;
        OperationManagementTools.userFarouriteAction(mContext,
                userBean.getUserId(), 201,
                isCancle, "",
                new ActionCallBack() {
                    @Override
                    public void onSuccess(String info) {
                        if (isCancle) {
                            userBean.setIsFlow(0);
                            holder.ivFollow.setImageResource(R.drawable.icon_nofollow);
                        } else {
                            holder.ivFollow.setImageResource(R.drawable.icon_follow_already);
                            userBean.setIsFlow(1);
                        }
                    }

                    @Override
                    public void onFailed(String str) {
                        // On failure only the message is shown; the icon and userBean keep their
                        // previous state.
                        ToastUtils.show(str);
                    }
                });
    }
}
