/*
 * Binds one feed item (the first display datum of a display-type bean) into a reusable list row
 * with author, title, text, hot comment, like count and an inline short video. The constructor
 * runs initView once to find, size and wire the views; initData runs on every bind, first hiding
 * optional views and clearing texts, then filling them and calling setSmallVideo when media
 * exists. Tapping play goes through a mobile-network check into playVideo, which either resumes a
 * paused player or builds a new one through initPlayer and registers this row with the
 * SVideoPlayerManager singleton. The field dataBean is replaced on each bind and is read by every
 * click handler and asynchronous callback, while release and releasePlayer return the row to its
 * idle look.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.listener.NetChangeOptionsListener;
import com.aliyun.vodplayerview.view.manager.SVideoPlayerManager;
import com.aliyun.vodplayerview.view.tipsview.NetChangeView;
import com.aliyun.vodplayerview.widget.SVideoPlayerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.net.NetworkUtil;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.CustomImageSpan;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

/**
 * 吐槽小视频item的data数据绑定
 */

public class SmallVideoHolder extends LeRayViewHolder {

    /**
     * Play button: visible while idle, hidden when playback starts, and shown again on stop or
     * release; it is also handed to the player view through setIconPlay.
     */
    private ImageView iv_smallVideo_play;
    private LRImageView ivCover;
    private LRTextView tvTitle, tvContent;
    private LRTextView tvTime;
    private LRImageView ivIcon;
    private ImageView ivFishIndexGood;
    private LRTextView tvReplies;
    private TextView tvLickNum;
    private SeekBar sbProgress;
    private LRTextView tvAdress;
    private RelativeLayout rlFishIndexGood;

    /**
     * The item currently bound; initData replaces it, so callbacks that finish after a rebind see
     * the new item unless they captured the old one first.
     */
    public DisplayDatas dataBean;

    /**
     * Replaced with a newly created player each time playVideo does not take the resume path.
     */
    private AliPlayer mPlayer;
    /**
     * Renders mPlayer and is the object registered with SVideoPlayerManager as the current video
     * for this row's adapter position.
     */
    private SVideoPlayerView mPlayerView;

    /**
     * data显示view
     * LRTextView
     */
    private LRTextView tvUserName;
    private IconTextView tvIcon;
    private RelativeLayout rlShare;
    private RelativeLayout rlBottomTab;
    private LRTextView tvShare;
    private LRImageView ivHome;
    private ImageView ivShenFen;
    private ProgressBar proFishIndexGood;
    private ImageView ivHeaderTag;
    private LRTextView tvHotComment;
    private ImageView ivTriangle;
    /**
     * Both listeners are optional and are null-checked before each call.
     */
    private OnItemClickListener mItemClickListener;
    private OnLikeClickListener mLikeClickListener;

    /**
     * initView must run before setListeners, because setListeners attaches to tvContent, which is
     * only assigned inside initView.
     */
    public SmallVideoHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        initView();
        setListeners();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public void setOnLikeClickListener(OnLikeClickListener clickListener) {
        this.mLikeClickListener = clickListener;
    }

    /**
     * Runs once per holder: looks up every view, applies the style sizes and margins, and attaches
     * listeners that stay valid across binds because they read the current dataBean when clicked.
     */
    private void initView() {
        ivTriangle = itemView.findViewById(R.id.ivTriangle);
        MethodBean.setMargin(ivTriangle, style.DP_21, style.DP_3, 0, 0);
        tvHotComment = itemView.findViewById(R.id.tvHotComment);
        tvHotComment.setPadding(style.DP_11, style.DP_10, style.DP_15, style.DP_10);
        MethodBean.setMargin(tvHotComment, 0, style.DP_6, 0, style.DP_5);
        rlShare = (RelativeLayout) itemView.findViewById(R.id.rlHuati_share);
        rlBottomTab = (RelativeLayout) itemView.findViewById(R.id.rlBottomTab);
        tvAdress = (LRTextView) itemView.findViewById(R.id.dynamic_address);
        MethodBean.setTextViewSize_26(tvAdress);
        tvIcon = itemView.findViewById(R.id.tvIcon);
        tvShare = (LRTextView) itemView.findViewById(R.id.tvHuati_share);
        MethodBean.setTextViewSize_26(tvShare);
        ivHome = (LRImageView) itemView.findViewById(R.id.ivHomeTeam);
        ivShenFen = itemView.findViewById(R.id.ivZhuanjia);
        ivIcon = (LRImageView) itemView.findViewById(R.id.dynamic_icon);
        ivHeaderTag = itemView.findViewById(R.id.ivHeader_tag);
        tvUserName = (LRTextView) itemView.findViewById(R.id.dynamic_name);
        MethodBean.setTextViewSize_24(tvUserName);
        tvTime = (LRTextView) itemView.findViewById(R.id.dynamic_time);
        MethodBean.setTextViewSize_18(tvTime);
        tvTitle = (LRTextView) itemView.findViewById(R.id.dynamic_title);
        MethodBean.setTextViewSize_32(tvTitle);
        tvContent = (LRTextView) itemView.findViewById(R.id.dynamic_content);
        MethodBean.setTextViewSize_26(tvContent);
        MethodBean.setLayoutMargin(itemView.findViewById(R.id.dynamic_headerLayout), style.DP_13, style.DP_16, 0, 0);
        MethodBean.setLayoutMargin(itemView.findViewById(R.id.dynamic_titileLayout), style.DP_13, style.DP_15, style.DP_13, 0);
        MethodBean.setLayoutMargin(itemView.findViewById(R.id.dynamic_imgVideoLayout), style.DP_13, style.DP_11, style.DP_13, 0);
        MethodBean.setLayoutMargin(itemView.findViewById(R.id.ll), style.DP_13, 0, style.DP_13, 0);
        MethodBean.setLayoutMargin(itemView.findViewById(R.id.tvPostDetailNewLine), style.DP_13, 0, style.DP_13, 0);
        MethodBean.setLayoutMargin(itemView.findViewById(R.id.layoutHotComment), style.DP_13, 0, style.DP_13, 0);
        MethodBean.setItemReView(itemView.findViewById(R.id.iv_replayies), 0);
        tvLickNum = (TextView) itemView.findViewById(R.id.dynamic_thumbsup);
        MethodBean.setTextViewSize_26(tvLickNum);
        tvReplies = (LRTextView) itemView.findViewById(R.id.dynamic_replies);
        MethodBean.setTextViewSize_26(tvReplies);
        rlFishIndexGood = (RelativeLayout) itemView.findViewById(R.id.rlFishIndexGood);
        ivFishIndexGood = (ImageView) itemView.findViewById(R.id.ivFishIndexGood);
        proFishIndexGood = (ProgressBar) itemView.findViewById(R.id.proFishIndexGood);
        MethodBean.setLayoutSize(itemView.findViewById(R.id.dynamic_share), style.DP_4, style.DP_12);
        RelativeLayout rlFishIndex = (RelativeLayout) itemView.findViewById(R.id.dynamic_shareLayout);
        MethodBean.setLayoutSize(rlFishIndex, style.DP_30, 0);
        RelativeLayout rlMain = (RelativeLayout) itemView.findViewById(R.id.rlMainPic);
        sbProgress = (SeekBar) itemView.findViewById(R.id.seekbar);
        // The seek bar only displays progress: it stays hidden until the first frame renders and
        // is disabled so it cannot be dragged or focused.
        sbProgress.setVisibility(View.GONE);
        sbProgress.setPadding(0, 0, 0, 0);
        sbProgress.setClickable(false);
        sbProgress.setEnabled(false);
        sbProgress.setFocusable(false);
        sbProgress.setTranslationY(style.DP_3);
        mPlayerView = (SVideoPlayerView) itemView.findViewById(R.id.video_view);
        MethodBean.setLayoutSize(mPlayerView, 0, style.DP_349);
        // Choosing stop in the network-change tip resets the player view and brings back the play
        // button, so the user can start again later.
        mPlayerView.setNetChangeOptionClickListener(new NetChangeOptionsListener() {
            @Override
            public boolean onStopClick() {
                //停止播放
                mPlayerView.reset();
                // iv_smallVideo_play is assigned further down in this method, but this callback
                // only reads it when invoked, which is after initView has finished.
                iv_smallVideo_play.setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public boolean onContinueClick() {
                return false;
            }
        });
        // The player view receives the seek bar here; releasePlayer later resets its progress to
        // 0.
        mPlayerView.setsVideoSeekBar(sbProgress);
        // These five views share the onItemClick dispatcher, which decides what to do from the
        // clicked view's id.
        rlFishIndexGood.setOnClickListener(onItemClick);
        ivIcon.setOnClickListener(onItemClick);
        tvUserName.setOnClickListener(onItemClick);
        rlMain.setOnClickListener(onItemClick);
        rlFishIndex.setOnClickListener(onItemClick);
        iv_smallVideo_play = (ImageView) itemView.findViewById(R.id.iv_play);
        mPlayerView.setIconPlay(iv_smallVideo_play);
        MethodBean.setLayoutSize(iv_smallVideo_play, style.DP_42, style.DP_45);
        iv_smallVideo_play.setClickable(true);
        iv_smallVideo_play.setFocusable(true);
        ivCover = itemView.findViewById(R.id.iv_cover);
        MethodBean.setLayoutSize(ivCover, 0, style.DP_349);
    }

    @Override
    public void initData(final IndexDataBean.DisplaytypeBean mainBean) {
        dataBean = mainBean.getDisplayDatas().get(0);
        ivTriangle.setVisibility(View.GONE);
        tvHotComment.setVisibility(View.GONE);
        ivCover.setVisibility(View.GONE);
        iv_smallVideo_play.setVisibility(View.GONE);
        mPlayerView.setVisibility(View.GONE);
        // Builds the hot comment as "publisher: " followed by each content part in order: type 1
        // parts add their text, and every other type adds the placeholder "[图片]". If nothing was
        // appended, the triangle and the comment stay hidden.
        if (dataBean.getHotComment() == null) {//热评
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_hotcomment);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CustomImageSpan span = new CustomImageSpan(drawable, 2);
            StringBuilder sb = new StringBuilder();
            String publisher = dataBean.getHotComment().getPublisher();
            if (!TextUtils.isEmpty(publisher))
                sb.append(publisher + ": ");
            if (dataBean.getHotComment().getContentDatas() != null) {
                for (DisplayDatas.HotCommentBean.ContentDatasBean data : dataBean.getHotComment().getContentDatas()) {
                    if (data.getType() == 1) {
                        sb.append(data.getContent());
                    } else {
                        sb.append("[图片]");
                    }
                }
            }
            if (sb.length() > 0) {
                ivTriangle.setVisibility(View.VISIBLE);
                tvHotComment.setVisibility(View.VISIBLE);
                String value = "X&nbsp;&nbsp;&nbsp;" + sb.toString();
                // The hot comment text is prefixed with "X" and three &nbsp; entities; after HTML
                // conversion the "X" and the following space (offsets 0 to 2) carry the icon span,
                // so the prefix must stay exactly this shape.
                SpannableString spannableString = ExpressionUtil.getExpressionString(mContext, MethodBean.getClickableHtml(value), "\\[[^\\[\\]]*\\]", 1001, 13f);
                spannableString.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                if (!TextUtils.isEmpty(publisher))
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_999999)), 4, 4 + publisher.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvHotComment.setText(spannableString);
            }
        }
        tvTime.setText("");
        tvTitle.setText("");
        tvAdress.setText("");
        tvLickNum.setText("");
        tvReplies.setText("");
        tvContent.setText("");
        tvContent.setVisibility(View.GONE);
        // The content limit is reset to 2 lines on every bind because type 43 below raises it to
        // 3.
        tvContent.setMaxLines(2);
        MethodBean.setTextEllipsize(tvTitle);
        MethodBean.setTextEllipsize(tvContent);
        // Display types 23 and 33 show the source address and hide sharing. Types 40 and 43 show
        // the share layout and hide the address, and 43 also allows three lines of content.
        switch (mainBean.getDisplayType()) {
            case 23:
            case 33:
                rlShare.setVisibility(View.GONE);
                tvAdress.setVisibility(View.VISIBLE);
                break;
            case 43:
                rlShare.setVisibility(View.VISIBLE);//显示分享布局
                tvAdress.setVisibility(View.GONE);
                tvContent.setMaxLines(3);
                break;
            case 40:
                rlShare.setVisibility(View.VISIBLE);//显示分享布局
                tvAdress.setVisibility(View.GONE);
                break;
        }

        // A new listener is set on each bind and captures this bind's mainBean. Sharing runs only
        // for types 40, 43 and 51; a tap on any other type does nothing.
        rlBottomTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mainBean.getDisplayType()) {
                    case 40:
                    case 43:
                    case 51:
                        if (dataBean != null) {
                            Platform.ShareParams params = OperationManagementTools.getShareParams(dataBean.getTitle(), dataBean.getH5ContentUrl(), dataBean.getH5ContentUrl(), dataBean.getContentTxt(), dataBean.getH5ContentUrl(),
                                    (dataBean.getMediaList() != null && dataBean.getMediaList().size() > 0) ? dataBean.getMediaList().get(0).getLittleImg() : dataBean.getIconUrl());
                            CustorSharePopuView sharePopuView = new CustorSharePopuView(mContext, params, true);
                            sharePopuView.setShareID(dataBean.getCommunityId());
                            sharePopuView.setShareType(0);
                            sharePopuView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                                @Override
                                public void onBack(final String errorInfo) {//错误信息回调
                                    // An Activity is looked for so that runOnUiThread can show the
                                    // toast on the main thread, whichever thread calls onBack.
                                    Activity activity = null;
                                    if (mContext instanceof Activity) {
                                        activity = (Activity) mContext;
                                    } else if (mContext instanceof ContextWrapper) {
                                        activity = (Activity) ((ContextWrapper) mContext).getBaseContext();
                                    }
                                    if (activity != null) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(mContext, errorInfo, Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(mContext, "分享数据有误!", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
        // The text icon is hidden by default and shown only by the failure callback below.
        tvIcon.setVisibility(View.GONE);
        // When a user's head image fails to load, the nickname is drawn as a text icon in its
        // place; returning false lets Glide continue its own failure handling.
        LRImgLoadUtil.loadUserHeadImage(ivIcon, dataBean.getUser() != null ? dataBean.getUser().getHeadImageUrl() : null, new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                if (dataBean.getUser() != null) {
                    tvIcon.setVisibility(View.VISIBLE);
                    tvIcon.setIconText(dataBean.getUser().getNickName());
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
        // The header tag shows for user types 1 and 2, the same two types that get an identity
        // badge further down.
        if (dataBean.getUser() != null && (dataBean.getUser().getUserType() == 1 || dataBean.getUser().getUserType() == 2)) {
            ivHeaderTag.setVisibility(View.VISIBLE);
        } else {
            ivHeaderTag.setVisibility(View.GONE);
        }
        // The second header line prefers the user's valid title; without a user or a title, it
        // shows the publish-time string.
        if (dataBean.getUser() != null && !TextUtils.isEmpty(dataBean.getUser().getValidTitle())) {
            tvTime.setText(dataBean.getUser().getValidTitle());
        } else {
            tvTime.setText(dataBean.getPubTimeStr());
        }
        if (!TextUtils.isEmpty(dataBean.getTitle())) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setClickWeb(true);
            tvTitle.setText(dataBean.getTitle());
            tvTitle.setLinlClick(itemView);//点击事件交由Item处理
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        tvAdress.setText(dataBean.getSrcName());
        // A reply count of "0" is shown as an empty label rather than a zero.
        String replies = dataBean.getComments();
        if (replies.equals("0")) replies = "";
        tvReplies.setText(replies);
        // Content text is shown only when it is non-empty and the item's act is not 51; otherwise
        // it stays hidden from the reset above.
        if (!TextUtils.isEmpty(dataBean.getContentTxt()) && dataBean.getAct() != 51) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(dataBean.getContentTxt());
        }
        if (dataBean.getUser() != null) {
            tvUserName.setNoChanged(true);
            tvUserName.setText(dataBean.getUser().getNickName());
            // The badge is cleared first, so user types other than 1 and 2 show no badge instead
            // of one left over from a previous bind.
            ivShenFen.setImageDrawable(null);
            switch (dataBean.getUser().getUserType()) {//身份?1:认证,2:专家
                case 1:
                    ivShenFen.setImageResource(R.drawable.shiming);
                    break;
                case 2:
                    ivShenFen.setImageResource(R.drawable.zhuanjiarenzheng);
                    break;
            }
            TeamBean teamBean = dataBean.getUser().getHomeTeam();
            // The home-team logo shows only when the team exists and has a non-empty logo URL.
            if (teamBean == null || TextUtils.isEmpty(teamBean.getLogo())) {//球队
                ivHome.setVisibility(View.GONE);
            } else {
                ivHome.setVisibility(View.VISIBLE);
                LRImgLoadUtil.load(ivHome, teamBean.getLogo(), ConstantsBean.DEFEULT_HOMEICON, 100, 100);
            }
        }
        // The video views are shown only when a non-empty media list exists; they were hidden above
        // otherwise.
        if (dataBean.getMediaList() != null && dataBean.getMediaList().size() > 0) {
            setSmallVideo();
        }
        // A liked item whose count is 0 or below is corrected to 1 in the bean itself, so a liked
        // row never shows an empty count.
        if (dataBean.getIsLike() == 1) {//是否点赞?0 无,1 有
            if (dataBean.getLikeCount() <= 0)
                dataBean.setLikeCount(1);
            ivFishIndexGood.setImageResource(R.drawable.dynamic_islike);
        } else {
            ivFishIndexGood.setImageResource(R.drawable.dynamic_notlike);
        }
        // The count is shown as text, with 0 shown as blank. For example, 12 shows "12" and 0
        // shows "".
        String lickNum = "" + dataBean.getLikeCount();
        if (lickNum.equals("0")) lickNum = "";
        tvLickNum.setText(lickNum);
        // Colours the title according to whether the item is marked as clicked.
        OperationManagementTools.changeClickColor(mContext, dataBean.isCLick(), tvTitle);
    }

    /**
     * Called only after a successful change from unliked to liked, and it receives the like-count
     * view.
     */
    public interface OnLikeClickListener {
        void onLickClick(View v);
    }


    /**
     * Receives the adapter position of the row whose video was current before this row started a
     * new player.
     */
    public interface OnVideoStateChangedListener {
        void onVideoStateChanged(int position);
    }

    private OnVideoStateChangedListener mVideoStateChangedListener;

    public void setmVideoStateChangedListener(OnVideoStateChangedListener listener) {
        this.mVideoStateChangedListener = listener;
    }

    /**
     * Shows the cover, player and play button, hides the address, and sets the cover to disappear
     * at the first rendered frame, when the progress bar appears. The play handler checks the
     * media again at click time because dataBean may have changed since this bind.
     */
    private void setSmallVideo() {
        tvAdress.setVisibility(View.GONE);
        mPlayerView.setVisibility(View.VISIBLE);
        iv_smallVideo_play.setVisibility(View.VISIBLE);
        ivCover.setVisibility(View.VISIBLE);
        ivCover.loadImageWithDefault(dataBean.getMediaList().get(0).getLittleImg(), R.drawable.dedefault_img_big);
        mPlayerView.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                ivCover.setVisibility(View.GONE);
                sbProgress.setVisibility(View.VISIBLE);
            }
        });

        iv_smallVideo_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.getMediaList() == null || dataBean.getMediaList().size() <= 0
                        || dataBean.getMediaList().get(0) == null) {
                    Toast.makeText(mContext, "视频格式出错，请与我们联系！", Toast.LENGTH_SHORT).show();
                    return;
                }
                iv_smallVideo_play.setVisibility(View.GONE);
                // The warning appears only off Wi-Fi, when the view still wants tips, and when the
                // static flag has not been set. Choosing continue sets the flag, so later plays in
                // any row skip the warning.
                if (!NetworkUtil.isWifi(mContext) && mPlayerView.shouldShowNetChangeTips()
                        && !MethodBean.canMobileNetPlayVideo) {
                    mPlayerView.showMobileNetworkWarning(new NetChangeView.OnNetChangeClickListener() {
                        @Override
                        public void onContinuePlay() {
                            MethodBean.canMobileNetPlayVideo = true;
                            // Plays from the data bound when the user answers, not necessarily the
                            // data bound when the warning opened.
                            playVideo(dataBean.getMediaList().get(0).getVideoUrl());

                        }

                        @Override
                        public void onStopPlay() {
                            mPlayerView.reset();
                            iv_smallVideo_play.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    playVideo(dataBean.getMediaList().get(0).getVideoUrl());

                }
            }
        });
    }

    /**
     * The whole row and the content text both report the row's adapter position to
     * mItemClickListener.
     */
    private void setListeners() {
        itemView.setOnClickListener(mItemViewClickListener);
        tvContent.setOnClickListener(mItemViewClickListener);
    }

    /**
     * Opens the same share popup as the bottom tab but does not filter by display type; a null
     * dataBean shows an error toast instead.
     */
    private void handleShareClick() {
        if (dataBean != null) {
            Platform.ShareParams params = OperationManagementTools.getShareParams(dataBean.getTitle(), dataBean.getH5ContentUrl(), dataBean.getH5ContentUrl(), dataBean.getContentTxt(), dataBean.getH5ContentUrl(),
                    (dataBean.getMediaList() != null && dataBean.getMediaList().size() > 0) ? dataBean.getMediaList().get(0).getLittleImg() : dataBean.getIconUrl());
            CustorSharePopuView sharePopuView = new CustorSharePopuView(mContext, params, true);
            sharePopuView.setShareID(dataBean.getCommunityId());
            sharePopuView.setShareType(0);
            sharePopuView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                @Override
                public void onBack(final String errorInfo) {//错误信息回调
                    Activity activity = null;
                    if (mContext instanceof Activity) {
                        activity = (Activity) mContext;
                    } else if (mContext instanceof ContextWrapper) {
                        activity = (Activity) ((ContextWrapper) mContext).getBaseContext();
                    }
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, errorInfo, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });
        } else {
            Toast.makeText(mContext, "分享数据有误!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * If the user is logged in, the like icon is swapped for a spinner while clickLike runs;
     * otherwise the account screen opens. After success, the local state is toggled from the
     * bean's current isLike value.
     */
    private void handleThumbUpClick() {
        if (UserDataManager.isLogin()) {
            ivFishIndexGood.setVisibility(View.INVISIBLE);
            proFishIndexGood.setVisibility(View.VISIBLE);
            // The bean is captured at click time. If the row is rebound before the callback
            // arrives, that bean is still updated, but the check below keeps the views, which now
            // show another item, untouched.
            final DisplayDatas likeBean = dataBean;
            OperationManagementTools.clickLike(mContext, dataBean.getContentid(), dataBean.getPubtime(), "", new ActionCallBack() {
                @Override
                public void onSuccess(String msg) {
                    ivFishIndexGood.setVisibility(View.VISIBLE);
                    proFishIndexGood.setVisibility(View.GONE);
                    switch (likeBean.getIsLike()) {
                        case 0:
                            likeBean.setIsLike(1);
                            // Liking adds one and notifies the listener: a count of 5 becomes 6.
                            // Unliking subtracts one but never goes below 0.
                            likeBean.setLikeCount(likeBean.getLikeCount() + 1);
                            if (mLikeClickListener != null)
                                mLikeClickListener.onLickClick(tvLickNum);
                            break;
                        case 1:
                            likeBean.setIsLike(0);
                            if (likeBean.getLikeCount() > 0)
                                likeBean.setLikeCount(likeBean.getLikeCount() - 1);
                            break;
                    }
                    if (likeBean != dataBean) {
                        return;
                    }
                    String lickNum = "" + dataBean.getLikeCount();
                    if (lickNum.equals("0")) lickNum = "";
                    tvLickNum.setText(lickNum);
                    if (dataBean.getIsLike() == 1) {//是否点赞?0 无,1 有
                        ivFishIndexGood.setImageResource(R.drawable.dynamic_islike);
                    } else {
                        ivFishIndexGood.setImageResource(R.drawable.dynamic_notlike);
                    }

                }

                @Override
                public void onFailed(String msg) {
                    // On failure the icon returns and the message is shown as a toast; the like
                    // state and count are left unchanged.
                    proFishIndexGood.setVisibility(View.GONE);
                    ivFishIndexGood.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            AccountActivity.lauch(mContext);
        }
    }

    /**
     * Dispatches by view id. The main picture acts like a row click, the like area toggles the
     * like, the share layout opens sharing, and the avatar or name opens the profile only when the
     * user has a non-empty id.
     */
    private View.OnClickListener onItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.rlMainPic) {
                mItemViewClickListener.onClick(v);
            } else if (id == R.id.rlFishIndexGood) {
                handleThumbUpClick();
            } else if (id == R.id.dynamic_shareLayout) {
                handleShareClick();
            } else if (id == R.id.dynamic_icon || id == R.id.dynamic_name) {
                if (dataBean.getUser() != null && !TextUtils.isEmpty(dataBean.getUser().getUserId()))
                    PersonalActivity.lauch(mContext, dataBean.getUser().getUserId());
            }
        }
    };

    /**
     * Reports getAdapterPosition() as read at click time, not the position from the last bind.
     */
    private View.OnClickListener mItemViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void release() {
        super.release();
        if (ivIcon != null)
            Glide.with(mContext).clear(ivIcon);
        if (ivHome != null)
            Glide.with(mContext).clear(ivHome);
        if (ivCover != null)
            Glide.with(mContext).clear(ivCover);
        releasePlayer();
    }

    @Override
    public void releasePlayer() {
        if (mPlayerView != null) {
            mPlayerView.pause();
            mPlayerView.onDestroy();
            if (sbProgress != null) {
                sbProgress.setProgress(0);
                sbProgress.setVisibility(View.GONE);
            }
            if (ivCover != null) {
                ivCover.setVisibility(View.VISIBLE);
            }
            if (iv_smallVideo_play != null) {
                iv_smallVideo_play.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * Builds a new list player from the application context, with a disk cache of at most 500
     * seconds and 200 MB in the short-video cache directory. It must run before playVideo sets the
     * data source and prepares.
     */
    private void initPlayer() {
        mPlayer = AliPlayerFactory.createAliListPlayer(mContext.getApplicationContext());
        CacheConfig mCacheConfig = new CacheConfig();
        mCacheConfig.mEnable = true;
        //最长缓存时长，单位秒
        mCacheConfig.mMaxDurationS = 500;
        //cache文件位置，要确保填入的路径真实存在并可写入
        mCacheConfig.mDir = ConstantsBean.CATCH_PATH_SVIDEO;
        //cache大小，单位MB
        mCacheConfig.mMaxSizeMB = 200;
        //cache方式生效
        mPlayer.setCacheConfig(mCacheConfig);
        // 设置配置，包括超时时间、缓冲区大小等
        PlayerConfig config = mPlayer.getConfig();
        // 网络超时时间
        config.mNetworkTimeout = 5 * 1000;
        // 最大重试次数
        config.mNetworkRetryCount = 2;
        // 最大延迟时间
        config.mMaxDelayTime = 5000;
        // 最大缓冲区时长
        config.mMaxBufferDuration = 50000;
        // 高缓冲时长
        config.mHighBufferDuration = 3000;
        // 起播缓冲区时长
        config.mStartBufferDuration = 500;
        // 设置 stop 是否清除最后一帧
        config.mClearFrameWhenStop = true;
        // The config is read from the player, changed and then written back with setConfig.
        mPlayer.setConfig(config);
        // 设置自动播放，prepare成功后会自动开始渲染播放。默认是不自动播放
        mPlayer.setAutoPlay(true);
        // 设置循环播放
        mPlayer.setLoop(true);
        // 设置是否使用硬解码
        mPlayer.enableHardwareDecoder(true);
    }


    //点击播放
    private void playVideo(String url) {
        // A player view in any state other than -1 that is paused is simply resumed, so only a
        // stopped or new view makes a new player.
        if (mPlayerView != null) {
            int curPlayerState = mPlayerView.getPlayerState();
            if (curPlayerState != -1) {
                if (mPlayerView.isPaused()) {
                    mPlayerView.start();
                    return;
                }
            }
        }
        // A new player is built and given its URL. Because autoplay is on, prepare is enough to
        // start playback once the player is attached to the view.
        initPlayer();
        // After the user has once accepted mobile-data playback, this player's view stops showing
        // the network-change tip.
        mPlayerView.setNeverShowNetChangeTips(MethodBean.canMobileNetPlayVideo);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        mPlayer.setDataSource(urlSource);
        mPlayer.prepare();
        mPlayerView.initVideoView(mPlayer);
        if (mVideoStateChangedListener != null) {
            // A current position of -1 or below means no video was registered, and this row's own
            // position is skipped. For example, if row 3 is current and this row is 5, the
            // listener receives 3.
            if (SVideoPlayerManager.instance().getCurrentVideoPlayerPosition() > -1 && SVideoPlayerManager.instance().getCurrentVideoPlayerPosition() != getAdapterPosition()) {
                mVideoStateChangedListener.onVideoStateChanged(SVideoPlayerManager.instance().getCurrentVideoPlayerPosition());
            }
        }
        // Registered last, so the manager's previous position has already been reported above.
        SVideoPlayerManager.instance().setCurrentVideoPlayer(mPlayerView, getAdapterPosition());
    }

}
