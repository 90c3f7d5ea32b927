/*
 * Binds one feed entry into a reusable list row: author header, optional hot comment, title and
 * text, an image grid or a single short video, and like, reply and share controls. The constructor
 * finds and sizes the views once. initData runs on every bind: it first resets views to hidden and
 * then fills them from the first DisplayDatas of the item, which it keeps in dataBean for click
 * handlers to read later. Taps go through onItemClick and mItemViewClickListener to profile
 * screens, host listeners, sharing or liking. Video rows build an AliPlayer in playVideo and
 * register with SVideoPlayerManager so the host can stop the previous row; releasePlayer and
 * release undo that work.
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
import android.widget.LinearLayout;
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
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.IndexColumnDetailActiviy;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.net.NetworkUtil;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.LoadImageWithZip;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.CustomImageSpan;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

public class DynamicViewHolder extends LeRayViewHolder {
    /**
     * Avatar, team logo and video cover views; release clears any Glide request on each of them
     * that is not null.
     */
    private LRImageView icon, ivHome, ivVideobg, ivCover;
    private ImageView ivTriangle, ivShenFen, ivFishIndexGood, ivHeaderTag;
    private ImageView ivPlay;
    /**
     * time shows either the author's valid title or the publish time, address shows the source
     * name, and replies shows the comment count with "0" turned into empty text.
     */
    private LRTextView name, time, title, address, replies, content, tvHotComment;
    /**
     * Display-only video progress, shown once the first frame renders and hidden again by
     * releasePlayer.
     */
    private SeekBar sbProgress;
    private IconTextView tvIcon;
    private TextView thumbsup;
    /**
     * rlFishIndexGood is the like button; rlBottomTab gets a new share click listener on every
     * bind.
     */
    private RelativeLayout rlFishIndexGood, rlShare, rlBottomTab;
    private LinearLayout llImage;
    /**
     * Point at the image views of whichever grid was inflated last, since set1Img to set6Img
     * reassign them; views not in the current grid keep older references, which release still
     * clears.
     */
    private LRImageView ivImage, ivImage2, ivImage3, ivImage4, ivImage5, ivImage6;
    private LRTextView tvShare;
    /**
     * mPlayerView is found once in initView, while mPlayer is replaced by initPlayer each time
     * playVideo starts a new source.
     */
    private SVideoPlayerView mPlayerView;
    private AliPlayer mPlayer;
    /**
     * Shown in place of the like icon while a like request is in flight.
     */
    private ProgressBar proFishIndexGood;
    private float maxRate = 1.1f;// 单图显示的最大高宽比

    public DynamicViewHolder(View itemView) {
        super(itemView);
        // mContext comes from the item view because the handlers, image loads and toasts all need
        // it; initView must run before setListeners, which uses the content view that initView
        // finds.
        mContext = itemView.getContext();
        initView();
        setListeners();
    }

    /**
     * The entry of the current bind, set by initData. Handlers and load callbacks read it when
     * they fire, not when they were attached, so after a rebind they act on the new entry.
     */
    public DisplayDatas dataBean;

    /**
     * Runs once per holder: finds the views, applies text sizes, margins and sizes from the style
     * dimensions, and attaches onItemClick to the like area, avatar, name, main picture and share
     * area. Video views start hidden, and initData or setSmallVideo decides on each bind whether
     * they show.
     */
    private void initView() {
        ivTriangle = itemView.findViewById(R.id.ivTriangle);
        MethodBean.setMargin(ivTriangle, style.DP_21, style.DP_3, 0, 0);
        tvHotComment = itemView.findViewById(R.id.tvHotComment);
        tvHotComment.setPadding(style.DP_11, style.DP_10, style.DP_15, style.DP_10);
        MethodBean.setMargin(tvHotComment, 0, style.DP_6, 0, style.DP_5);
        rlShare = itemView.findViewById(R.id.rlHuati_share);
        rlBottomTab = itemView.findViewById(R.id.rlBottomTab);
        address = itemView.findViewById(R.id.dynamic_address);
        MethodBean.setTextViewSize_26(address);
        tvIcon = itemView.findViewById(R.id.tvIcon);
        tvShare = itemView.findViewById(R.id.tvHuati_share);
        MethodBean.setTextViewSize_26(tvShare);
        ivHome = itemView.findViewById(R.id.ivHomeTeam);
        ivShenFen = itemView.findViewById(R.id.ivZhuanjia);

        icon = itemView.findViewById(R.id.dynamic_icon);
        ivHeaderTag = itemView.findViewById(R.id.ivHeader_tag);
        name = itemView.findViewById(R.id.dynamic_name);
        MethodBean.setTextViewSize_24(name);
        time = itemView.findViewById(R.id.dynamic_time);
        MethodBean.setTextViewSize_18(time);
        title = itemView.findViewById(R.id.dynamic_title);
        MethodBean.setTextViewSize_32(title);
        content = itemView.findViewById(R.id.dynamic_content);
        MethodBean.setTextViewSize_26(content);
        // Header, title, media and footer blocks share the same 13-unit side margins so their
        // edges line up down the row.
        MethodBean.setLayoutMargin(itemView.findViewById(R.id.dynamic_headerLayout), style.DP_13, style.DP_16, 0, 0);
        MethodBean.setLayoutMargin(itemView.findViewById(R.id.dynamic_titileLayout), style.DP_13, style.DP_15, style.DP_13, 0);
        MethodBean.setLayoutMargin(itemView.findViewById(R.id.dynamic_imgVideoLayout), style.DP_13, style.DP_11, style.DP_13, 0);
        MethodBean.setLayoutMargin(itemView.findViewById(R.id.ll), style.DP_13, 0, style.DP_13, 0);
        MethodBean.setLayoutMargin(itemView.findViewById(R.id.tvPostDetailNewLine), style.DP_13, 0, style.DP_13, 0);
        MethodBean.setLayoutMargin(itemView.findViewById(R.id.layoutHotComment), style.DP_13, 0, style.DP_13, 0);
        MethodBean.setItemReView(itemView.findViewById(R.id.iv_replayies), 0);

        thumbsup = itemView.findViewById(R.id.dynamic_thumbsup);
        MethodBean.setTextViewSize_26(thumbsup);
        replies = itemView.findViewById(R.id.dynamic_replies);
        MethodBean.setTextViewSize_26(replies);

        rlFishIndexGood = itemView.findViewById(R.id.rlFishIndexGood);
        ivFishIndexGood = itemView.findViewById(R.id.ivFishIndexGood);
        proFishIndexGood = itemView.findViewById(R.id.proFishIndexGood);
        MethodBean.setLayoutSize(itemView.findViewById(R.id.dynamic_share), style.DP_4, style.DP_12);
        // The share area is 38 units wide with 8 units of right padding; it is also one of the
        // views routed through onItemClick.
        RelativeLayout shareLayout = itemView.findViewById(R.id.dynamic_shareLayout);
        MethodBean.setLayoutSize(shareLayout, style.DP_38, 0);
        shareLayout.setPadding(0, 0, style.DP_8, 0);

        // Kept as a local because only its click listener is needed, attached further down.
        final RelativeLayout mainPicLayout = itemView.findViewById(R.id.rlMainPic);

        llImage = itemView.findViewById(R.id.llImage);
        sbProgress = itemView.findViewById(R.id.seekbar);
        // The seek bar is display-only: hidden, without padding, not clickable, focusable or
        // enabled, and shifted down by DP_3.
        sbProgress.setVisibility(View.GONE);
        sbProgress.setPadding(0, 0, 0, 0);
        sbProgress.setClickable(false);
        sbProgress.setEnabled(false);
        sbProgress.setFocusable(false);
        sbProgress.setTranslationY(style.DP_3);
        mPlayerView = itemView.findViewById(R.id.gsy_svideo);
        mPlayerView.setVisibility(View.GONE);
        MethodBean.setLayoutSize(mPlayerView, 0, style.DP_349);
        // When the mobile-data warning is dismissed with stop, playback resets and the play button
        // returns so the user can try again; continue returns false and does nothing here. ivPlay
        // is read only when a button is clicked, by which time it has been found below.
        mPlayerView.setNetChangeOptionClickListener(new NetChangeOptionsListener() {
            @Override
            public boolean onStopClick() {
                mPlayerView.reset();
                ivPlay.setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public boolean onContinueClick() {
                return false;
            }
        });
        mPlayerView.setsVideoSeekBar(sbProgress);
        // The like area, avatar, name, main picture and share area all share onItemClick, which
        // tells them apart by view id.
        rlFishIndexGood.setOnClickListener(onItemClick);

        icon.setOnClickListener(onItemClick);
        name.setOnClickListener(onItemClick);
        mainPicLayout.setOnClickListener(onItemClick);
        shareLayout.setOnClickListener(onItemClick);
        // ivPlay is handed to the player view as its play icon and stays hidden until
        // setSmallVideo shows it for a video entry.
        ivPlay = itemView.findViewById(R.id.iv_play);
        ivPlay.setVisibility(View.GONE);
        mPlayerView.setIconPlay(ivPlay);
        MethodBean.setLayoutSize(ivPlay, style.DP_42, style.DP_45);
        ivPlay.setClickable(true);
        ivPlay.setFocusable(true);
        // The cover gets the same DP_349 height as the player view and is hidden until a video
        // entry is bound.
        ivCover = itemView.findViewById(R.id.iv_cover);
        ivCover.setVisibility(View.GONE);
        MethodBean.setLayoutSize(ivCover, 0, style.DP_349);
    }

    /**
     * Dispatches by view id: the like area goes to handleThumbUpClick, the avatar or name to a
     * profile screen, the main picture to the row's item listener, and the share area to
     * handleShareClick.
     */
    private View.OnClickListener onItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.rlFishIndexGood) {// 点赞
                handleThumbUpClick();
            } else if (id == R.id.dynamic_icon || id == R.id.dynamic_name) {
                // Without a user or a user id the tap does nothing; user type 2 opens the column
                // detail screen and every other type opens the personal page.
                if (dataBean.getUser() != null && !TextUtils.isEmpty(dataBean.getUser().getUserId())) {
                    if (dataBean.getUser().getUserType() == 2) {
                        IndexColumnDetailActiviy.luach(mContext, dataBean.getUser().getUserId());
                    } else {
                        PersonalActivity.lauch(mContext, dataBean.getUser().getUserId());
                    }
                }
            } else if (id == R.id.rlMainPic) {
                // The main picture tap is forwarded so it behaves the same as tapping anywhere on
                // the row.
                mItemViewClickListener.onClick(v);
            } else if (id == R.id.dynamic_shareLayout) {
                handleShareClick();
            }
        }
    };
    /**
     * Set by the host and given the adapter position on row taps; while it is null, those taps do
     * nothing.
     */
    private OnItemClickListener mItemClickListener;

    /* 设置列表监听 */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // The listener can be set or replaced at any time, because mItemViewClickListener reads it
        // at click time.
        this.mItemClickListener = listener;
    }

    /* 点赞监听 */
    public interface OnLikeClickListener {
        /**
         * Called only after a like succeeds, not after an unlike, and receives the thumbs-up count
         * view.
         */
        void onLickClick(View view);
    }

    private DynamicViewHolder.OnLikeClickListener mLikeClickListener;

    /**
     * While no listener is set, a successful like only updates this row's own views.
     */
    public void setOnLikeClickListener(DynamicViewHolder.OnLikeClickListener listener) {
        this.mLikeClickListener = listener;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Reads getAdapterPosition at click time, so the host gets the row's current position even if
     * items moved since the bind.
     */
    private View.OnClickListener mItemViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    };

    /**
     * The whole row and the content text both report row taps; the content view gets its own
     * listener so taps on the text body take the same path.
     */
    private void setListeners() {
        itemView.setOnClickListener(mItemViewClickListener);
        content.setOnClickListener(mItemViewClickListener);
    }

    /**
     * Runs on each bind of a reused holder. It hides the play button, cover, player, image grid
     * and hot comment and clears every text, so nothing from the previous entry survives. It then
     * shows each part only when the new entry has data for it, and the display type decides the
     * share area, source name and line limit.
     */
    @Override
    public void initData(final IndexDataBean.DisplaytypeBean mainBean) {
        ivPlay.setVisibility(View.GONE);
        ivCover.setVisibility(View.GONE);
        mPlayerView.setVisibility(View.GONE);
        llImage.setVisibility(View.GONE);
        // Only the first DisplayDatas is bound, so the item must hold at least one.
        dataBean = mainBean.getDisplayDatas().get(0);
        ivTriangle.setVisibility(View.GONE);
        tvHotComment.setVisibility(View.GONE);
        // The hot comment text is built as the publisher name and ": ", followed by each content
        // part in order.
        if (dataBean.getHotComment() != null) {// 设置热门评论
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_hotcomment);
            // Bounds are set to the drawable's own size so the image span has a size to draw with.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//设置边界
            CustomImageSpan imgspan = new CustomImageSpan(drawable, 2);
            StringBuilder sb = new StringBuilder();
            String publishername = dataBean.getHotComment().getPublisher();
            if (!TextUtils.isEmpty(publishername)) {
                sb.append(publishername + ": ");
            }
            if (dataBean.getHotComment().getContentDatas() != null) {
                for (DisplayDatas.HotCommentBean.ContentDatasBean commentbean : dataBean.getHotComment().getContentDatas()) {
                    // Type 1 parts are text and are appended as they are; every other type becomes
                    // the token [图片], which the bracket pattern below also matches.
                    if (commentbean.getType() == 1) {
                        sb.append(commentbean.getContent());
                    } else {
                        sb.append("[图片]");
                    }
                }
            }
            // With no publisher and no content parts the builder stays empty, so the comment and
            // its triangle stay hidden.
            if (sb.length() > 0) {
                ivTriangle.setVisibility(View.VISIBLE);
                tvHotComment.setVisibility(View.VISIBLE);
                // The text becomes clickable HTML first, and ExpressionUtil then gets the pattern
                // for bracketed tokens such as [图片] along with its two numeric arguments.
                SpannableString ss = ExpressionUtil.getExpressionString(mContext, MethodBean.getClickableHtml("X&nbsp;&nbsp;&nbsp;" + sb.toString()), "\\[[^\\[\\]]*\\]", 1001, 13);
                // The hot-comment text is prefixed with "X" plus three &nbsp; entities, and the
                // image span covers characters 0 to 2, so the icon replaces the placeholder and
                // the space after it. Changing the prefix length shifts every span offset below.
                ss.setSpan(imgspan, 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//需要注意的是如果为"X",之前加两空格,因为要站住图片的位置。
                if (!TextUtils.isEmpty(publishername)) {
                    // The grey span starts after the four-character prefix and ends one past the
                    // name, so the colon is grey too; a three-character publisher gives a span
                    // from 4 to 8.
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_999999)), 4, 4 + publishername.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvHotComment.setText(ss);
            }
        }
        // Texts are cleared so the previous entry's values never show when the new entry lacks
        // them.
        time.setText("");
        title.setText("");
        address.setText("");
        thumbsup.setText("");
        replies.setText("");
        content.setText("");
        content.setVisibility(View.GONE);
        // Two lines is the default on each bind; only display type 43 raises it to three below.
        content.setMaxLines(2);
        MethodBean.setTextEllipsize(title);
        MethodBean.setTextEllipsize(content);

        // Types 40 and 43 show the share area and hide the source name, and types 23 and 33 do the
        // opposite.
        switch (mainBean.getDisplayType()) {
            case 40://发帖
                rlShare.setVisibility(View.VISIBLE);
                address.setVisibility(View.GONE);
                break;
            case 23:
            case 33:
                rlShare.setVisibility(View.GONE);
                address.setVisibility(View.VISIBLE);
                break;
            case 43:
                rlShare.setVisibility(View.VISIBLE);
                address.setVisibility(View.GONE);
                content.setMaxLines(3);
                break;
        }
        // Replaced on every bind, the listener captures this bind's mainBean; only display types
        // 40, 43 and 51 build share parameters, and every other type falls through without effect.
        rlBottomTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = mainBean.getDisplayType();
                switch (type) {
                    case 40:
                    case 43:
                    case 51:
                        if (dataBean != null) {
                            // The share image is the first media item's small image when the list
                            // has items, otherwise the entry's icon URL; the H5 content URL fills
                            // three of the fields.
                            Platform.ShareParams sp = OperationManagementTools.getShareParams(dataBean.getTitle(),
                                    dataBean.getH5ContentUrl(), dataBean.getH5ContentUrl(), dataBean.getContentTxt(),
                                    dataBean.getH5ContentUrl(), dataBean.getMediaList() != null && dataBean.getMediaList().size()
                                            > 0 ? dataBean.getMediaList().get(0).getLittleImg() : dataBean.getIconUrl());
                            CustorSharePopuView sharePopuView = new CustorSharePopuView(mContext, sp, true);
                            sharePopuView.setShareID(dataBean.getContentid());
                            sharePopuView.setShareType(0);
                            sharePopuView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                                @Override
                                public void onBack(final String errorInfo) {
                                    // Same context unwrapping and UI-thread toast as in
                                    // handleShareClick.
                                    Activity mActivity = null;
                                    if (mContext instanceof Activity) {
                                        mActivity = (Activity) mContext;
                                    } else if (mContext instanceof ContextWrapper) {
                                        ContextWrapper contextWrapper = (ContextWrapper) mContext;
                                        mActivity = (Activity) contextWrapper.getBaseContext();
                                    }
                                    if (mActivity != null) {
                                        mActivity.runOnUiThread(new Runnable() {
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
                    case 13:
                    case 63:
                    case 20:
                    case 41:
                    default:
                        break;
                }
            }
        });

        // tvIcon is the fallback shown in place of an avatar that fails to load.
        tvIcon.setVisibility(View.GONE);
        // A null user passes a null URL. If the load fails while a user exists, the nickname is
        // shown in tvIcon instead. Both callbacks return false, so Glide still runs its usual
        // failure and success handling on the target.
        LRImgLoadUtil.loadUserHeadImage(icon, dataBean.getUser() != null ? dataBean.getUser().getHeadImageUrl() : null, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (dataBean.getUser() != null) {
                    tvIcon.setVisibility(View.VISIBLE);
                    tvIcon.setIconText(dataBean.getUser().getNickName());
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });

        // A null user hides the header tag, as later lines also check getUser() for null.
        if (dataBean.getUser() != null && (dataBean.getUser().getUserType() == 1 || dataBean.getUser().getUserType() == 2)) {
            ivHeaderTag.setVisibility(View.VISIBLE);
        } else {
            ivHeaderTag.setVisibility(View.GONE);
        }

        // A user's valid title replaces the publish time in the time view; without a user or
        // title, the publish time is shown.
        if (dataBean.getUser() != null && !TextUtils.isEmpty(dataBean.getUser().getValidTitle())) {
            time.setText(dataBean.getUser().getValidTitle());
        } else {
            time.setText(dataBean.getPubTimeStr());
        }

        if (!TextUtils.isEmpty(dataBean.getTitle())) {
            title.setVisibility(View.VISIBLE);
            title.setClickWeb(true);
            title.setText(dataBean.getTitle());
            title.setLinlClick(itemView);
        } else {
            title.setVisibility(View.GONE);
        }
        address.setText(dataBean.getSrcName());
        String repliesStr = dataBean.getComments();
        // A comment count of "0" is shown as empty text instead of a zero.
        if (repliesStr.equals("0")) {
            repliesStr = "";
        }
        replies.setText(repliesStr);
        // The content stays hidden, as set by the reset above, when the text is empty or the
        // entry's act is 51.
        if (!TextUtils.isEmpty(dataBean.getContentTxt()) && dataBean.getAct() != 51) {
            content.setVisibility(View.VISIBLE);
            content.setText(dataBean.getContentTxt());
        }
        if (dataBean.getUser() != null) {
            name.setNoChanged(true);
            name.setText(dataBean.getUser().getNickName());

            // The badge is cleared first because the holder is reused; user types 1 and 2 each set
            // their own badge, and any other type leaves it empty.
            ivShenFen.setImageDrawable(null);
            switch (dataBean.getUser().getUserType()) {
                case 1:
                    ivShenFen.setImageResource(R.drawable.shiming);
                    break;
                case 2:
                    ivShenFen.setImageResource(R.drawable.zhuanjiarenzheng);
                    break;
            }
            // 支持队伍
            TeamBean mHomeTeam = dataBean.getUser().getHomeTeam();
            // The team logo shows only when the user has a home team with a logo URL, loaded at
            // 100 by 100 with a default icon.
            if (mHomeTeam != null && !TextUtils.isEmpty(mHomeTeam.getLogo())) {
                ivHome.setVisibility(View.VISIBLE);
                LRImgLoadUtil.load(ivHome, mHomeTeam.getLogo(),
                        ConstantsBean.DEFEULT_HOMEICON, 100, 100);
            } else {
                ivHome.setVisibility(View.GONE);
            }
        }
        // A null media list skips this block and leaves the grid hidden from the reset. Otherwise
        // the old grid is removed and a layout is picked by count: 0 keeps it hidden, 1 shows one
        // image or, for display type 51, the small video, 2 to 5 use matching grids, and any
        // larger count uses the six-cell grid, which shows only the first six items.
        if (dataBean.getMediaList() != null) {
            llImage.removeAllViews();
            switch (dataBean.getMediaList().size()) {
                case 0:
                    llImage.setVisibility(View.GONE);
                    break;
                case 1:
                    if (mainBean.getDisplayType() == 51) {
                        setSmallVideo();
                    } else {
                        llImage.setVisibility(View.VISIBLE);
                        set1Img();
                    }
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
        // A liked entry whose count is zero or negative is set to 1 in the bean itself, so isLike
        // 1 with likeCount 0 shows "1".
        if (dataBean.getIsLike() == 1) {
            if (dataBean.getLikeCount() <= 0) {
                dataBean.setLikeCount(1);
            }
            ivFishIndexGood.setImageResource(R.drawable.dynamic_islike);
        } else {
            ivFishIndexGood.setImageResource(R.drawable.dynamic_notlike);
        }
        // A like count of 0 becomes empty text, as with the reply count.
        String good = dataBean.getLikeCount() + "";
        if (good.equals("0")) {
            good = "";
        }
        thumbsup.setText(good);
        OperationManagementTools.changeClickColor(mContext, dataBean.isCLick(), title);
    }

    /**
     * Used for a single-media entry of display type 51. It hides the source name and image grid,
     * shows the player area and play button, and uses the first media item's small image as the
     * cover; nothing is loaded into the player until the play button is tapped.
     */
    private void setSmallVideo() {
        address.setVisibility(View.GONE);
        llImage.setVisibility(View.GONE);
        mPlayerView.setVisibility(View.VISIBLE);
        ivPlay.setVisibility(View.VISIBLE);
        ivCover.setVisibility(View.VISIBLE);
        ivCover.loadImageWithDefault(dataBean.getMediaList().get(0).getLittleImg(), R.drawable.dedefault_img_big);
        // The cover stays up until the first frame renders, so an empty player is never visible;
        // the progress bar appears at the same moment.
        mPlayerView.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                ivCover.setVisibility(View.GONE);
                sbProgress.setVisibility(View.VISIBLE);
            }
        });
        // The tap checks the media list again because dataBean may have changed since the bind; an
        // empty list or a null first item shows an error toast and leaves the play button hidden.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean.getMediaList() != null && dataBean.getMediaList().size() > 0 && dataBean.getMediaList().get(0) != null) {
                    ivPlay.setVisibility(View.GONE);
                    // When off Wi-Fi and the player view asks for the tip, playback waits for the
                    // user: continue sets the shared MethodBean flag that allows mobile playback
                    // and then plays, and stop resets the view and brings back the play button.
                    // Otherwise playback starts at once.
                    if (!NetworkUtil.isWifi(mContext) && mPlayerView.shouldShowNetChangeTips()) {
                        mPlayerView.showMobileNetworkWarning(new NetChangeView.OnNetChangeClickListener() {
                            @Override
                            public void onContinuePlay() {
                                MethodBean.canMobileNetPlayVideo = true;
                                playVideo(dataBean.getMediaList().get(0).getVideoUrl());
                            }

                            @Override
                            public void onStopPlay() {
                                mPlayerView.reset();
                                ivPlay.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        playVideo(dataBean.getMediaList().get(0).getVideoUrl());
                    }
                } else {
                    Toast.makeText(mContext, "视频格式出错，请与我们联系！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Inflates the six-cell grid and fills it from media items 0 to 5; initData calls it only when
     * the list holds six or more. Each cell is sized someImgWidth square, gets its own progress
     * ring, loads its small image over a square_nodata placeholder, and opens the image viewer at
     * its own item. The grid is appended to llImage, which initData emptied.
     */
    private void set6Img() {
        View v = View.inflate(mContext, R.layout.item_image6, null);
        final RelativeLayout rlImgView1 = v.findViewById(R.id.rlImgView1);
        ivImage = v.findViewById(R.id.ivImage);
        LRTextView tvImgType = v.findViewById(R.id.tvImgType);
        // A GIF URL shows the type badge; otherwise the badge is INVISIBLE, so it keeps its place
        // in the cell layout.
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(0).getLittleImg())) {
            tvImgType.setVisibility(View.VISIBLE);
        } else {
            tvImgType.setVisibility(View.INVISIBLE);
        }
        final RelativeLayout rlImgView2 = v.findViewById(R.id.rlImgView2);
        ivImage2 = v.findViewById(R.id.ivImage2);
        LRTextView tvImgType2 = v.findViewById(R.id.tvImgType2);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(1).getLittleImg())) {
            tvImgType2.setVisibility(View.VISIBLE);
        } else {
            tvImgType2.setVisibility(View.INVISIBLE);
        }
        final RelativeLayout rlImgView3 = v.findViewById(R.id.rlImgView3);
        ivImage3 = v.findViewById(R.id.ivImage3);
        LRTextView tvImgType3 = v.findViewById(R.id.tvImgType3);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(2).getLittleImg())) {
            tvImgType3.setVisibility(View.VISIBLE);
        } else {
            tvImgType3.setVisibility(View.INVISIBLE);
        }
        final RelativeLayout rlImgView4 = v.findViewById(R.id.rlImgView4);
        ivImage4 = v.findViewById(R.id.ivImage4);
        LRTextView tvImgType4 = v.findViewById(R.id.tvImgType4);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(3).getLittleImg())) {
            tvImgType4.setVisibility(View.VISIBLE);
        } else {
            tvImgType4.setVisibility(View.INVISIBLE);
        }
        final RelativeLayout rlImgView5 = v.findViewById(R.id.rlImgView5);
        ivImage5 = v.findViewById(R.id.ivImage5);
        LRTextView tvImgType5 = v.findViewById(R.id.tvImgType5);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(4).getLittleImg())) {
            tvImgType5.setVisibility(View.VISIBLE);
        } else {
            tvImgType5.setVisibility(View.INVISIBLE);
        }
        final RelativeLayout rlImgView6 = v.findViewById(R.id.rlImgView6);
        ivImage6 = v.findViewById(R.id.ivImage6);
        LRTextView tvImgType6 = v.findViewById(R.id.tvImgType6);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(5).getLittleImg())) {
            tvImgType6.setVisibility(View.VISIBLE);
        } else {
            tvImgType6.setVisibility(View.INVISIBLE);
        }
        // Cells are someImgWidth square with an end margin of style.getRealSize(8) between
        // neighbouring cells.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
        layoutParams.setMarginEnd(style.getRealSize(8));
        rlImgView1.setLayoutParams(layoutParams);
        rlImgView2.setLayoutParams(layoutParams);
        rlImgView3.setLayoutParams(layoutParams);
        layoutParams.setMargins(0, style.getRealSize(8), 0, 0);
        rlImgView4.setLayoutParams(layoutParams);
        rlImgView5.setLayoutParams(layoutParams);
        rlImgView6.setLayoutParams(layoutParams);
        // One RelativeLayout params object sizes every image view to the same someImgWidth square
        // as its cell.
        RelativeLayout.LayoutParams relativeLayoutImgParams = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
        ivImage.setLayoutParams(relativeLayoutImgParams);
        ivImage2.setLayoutParams(relativeLayoutImgParams);
        ivImage3.setLayoutParams(relativeLayoutImgParams);
        ivImage4.setLayoutParams(relativeLayoutImgParams);
        ivImage5.setLayoutParams(relativeLayoutImgParams);
        ivImage6.setLayoutParams(relativeLayoutImgParams);
        //初始化加载进度
        DonutProgress donutProgress = v.findViewById(R.id.donut_progress1);
        LoadImageWithZip.initDonutProgressParams(donutProgress, mContext);
        DonutProgress donutProgress2 = v.findViewById(R.id.donut_progress2);
        LoadImageWithZip.initDonutProgressParams(donutProgress2, mContext);
        DonutProgress donutProgress3 = v.findViewById(R.id.donut_progress3);
        LoadImageWithZip.initDonutProgressParams(donutProgress3, mContext);
        DonutProgress donutProgress4 = v.findViewById(R.id.donut_progress4);
        LoadImageWithZip.initDonutProgressParams(donutProgress4, mContext);
        DonutProgress donutProgress5 = v.findViewById(R.id.donut_progress5);
        LoadImageWithZip.initDonutProgressParams(donutProgress5, mContext);
        DonutProgress donutProgress6 = v.findViewById(R.id.donut_progress6);
        LoadImageWithZip.initDonutProgressParams(donutProgress6, mContext);
        //加载图片
        LRImgLoadUtil.loadWithProgress(ivImage, donutProgress, dataBean.getMediaList().get(0).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        LRImgLoadUtil.loadWithProgress(ivImage2, donutProgress2, dataBean.getMediaList().get(1).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        LRImgLoadUtil.loadWithProgress(ivImage3, donutProgress3, dataBean.getMediaList().get(2).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        LRImgLoadUtil.loadWithProgress(ivImage4, donutProgress4, dataBean.getMediaList().get(3).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        LRImgLoadUtil.loadWithProgress(ivImage5, donutProgress5, dataBean.getMediaList().get(4).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        LRImgLoadUtil.loadWithProgress(ivImage6, donutProgress6, dataBean.getMediaList().get(5).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        //跳转图集
        rlImgView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(0), dataBean.getMediaList());
            }
        });
        rlImgView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(1), dataBean.getMediaList());
            }
        });
        rlImgView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(2), dataBean.getMediaList());
            }
        });
        rlImgView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(3), dataBean.getMediaList());
            }
        });
        rlImgView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(4), dataBean.getMediaList());
            }
        });
        rlImgView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(5), dataBean.getMediaList());
            }
        });
        // The grid goes into llImage only after every cell is set up.
        llImage.addView(v);
    }

    /**
     * Builds a five-cell grid from media items 0 to 4 using the same cell setup as set6Img;
     * initData calls it only when the list holds exactly five items.
     */
    private void set5Img() {
        View v = View.inflate(mContext, R.layout.item_image5, null);
        final RelativeLayout rlImgView1 = v.findViewById(R.id.rlImgView1);
        ivImage = v.findViewById(R.id.ivImage);
        LRTextView tvImgType = v.findViewById(R.id.tvImgType);
        // GIF badge per cell, INVISIBLE when the URL is not a GIF, so the layout does not shift.
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(0).getLittleImg())) {
            tvImgType.setVisibility(View.VISIBLE);
        } else {
            tvImgType.setVisibility(View.INVISIBLE);
        }
        final RelativeLayout rlImgView2 = v.findViewById(R.id.rlImgView2);
        ivImage2 = v.findViewById(R.id.ivImage2);
        LRTextView tvImgType2 = v.findViewById(R.id.tvImgType2);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(1).getLittleImg())) {
            tvImgType2.setVisibility(View.VISIBLE);
        } else {
            tvImgType2.setVisibility(View.INVISIBLE);
        }
        final RelativeLayout rlImgView3 = v.findViewById(R.id.rlImgView3);
        ivImage3 = v.findViewById(R.id.ivImage3);
        LRTextView tvImgType3 = v.findViewById(R.id.tvImgType3);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(2).getLittleImg())) {
            tvImgType3.setVisibility(View.VISIBLE);
        } else {
            tvImgType3.setVisibility(View.INVISIBLE);
        }

        final RelativeLayout rlImgView4 = v.findViewById(R.id.rlImgView4);
        ivImage4 = v.findViewById(R.id.ivImage4);
        LRTextView tvImgType4 = v.findViewById(R.id.tvImgType4);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(3).getLittleImg())) {
            tvImgType4.setVisibility(View.VISIBLE);
        } else {
            tvImgType4.setVisibility(View.INVISIBLE);
        }

        final RelativeLayout rlImgView5 = v.findViewById(R.id.rlImgView5);
        ivImage5 = v.findViewById(R.id.ivImage5);

        LRTextView tvImgType5 = v.findViewById(R.id.tvImgType5);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(4).getLittleImg())) {
            tvImgType5.setVisibility(View.VISIBLE);
        } else {
            tvImgType5.setVisibility(View.INVISIBLE);
        }
        // Square cells of someImgWidth with an end margin of style.getRealSize(8).
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
        layoutParams.setMarginEnd(style.getRealSize(8));
        rlImgView1.setLayoutParams(layoutParams);
        rlImgView2.setLayoutParams(layoutParams);
        rlImgView3.setLayoutParams(layoutParams);
        layoutParams.setMargins(0, style.getRealSize(8), 0, 0);
        rlImgView4.setLayoutParams(layoutParams);
        rlImgView5.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams relativeLayoutImgParams = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
        ivImage.setLayoutParams(relativeLayoutImgParams);

        ivImage2.setLayoutParams(relativeLayoutImgParams);
        ivImage3.setLayoutParams(relativeLayoutImgParams);
        ivImage4.setLayoutParams(relativeLayoutImgParams);
        ivImage5.setLayoutParams(relativeLayoutImgParams);
        //初始化加载进度
        DonutProgress donutProgress = v.findViewById(R.id.donut_progress1);
        LoadImageWithZip.initDonutProgressParams(donutProgress, mContext);
        DonutProgress donutProgress2 = v.findViewById(R.id.donut_progress2);
        LoadImageWithZip.initDonutProgressParams(donutProgress2, mContext);
        DonutProgress donutProgress3 = v.findViewById(R.id.donut_progress3);
        LoadImageWithZip.initDonutProgressParams(donutProgress3, mContext);
        DonutProgress donutProgress4 = v.findViewById(R.id.donut_progress4);
        LoadImageWithZip.initDonutProgressParams(donutProgress4, mContext);
        DonutProgress donutProgress5 = v.findViewById(R.id.donut_progress5);
        LoadImageWithZip.initDonutProgressParams(donutProgress5, mContext);
        //加载图片
        LRImgLoadUtil.loadWithProgress(ivImage, donutProgress, dataBean.getMediaList().get(0).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        LRImgLoadUtil.loadWithProgress(ivImage2, donutProgress2, dataBean.getMediaList().get(1).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        LRImgLoadUtil.loadWithProgress(ivImage3, donutProgress3, dataBean.getMediaList().get(2).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        LRImgLoadUtil.loadWithProgress(ivImage4, donutProgress4, dataBean.getMediaList().get(3).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        LRImgLoadUtil.loadWithProgress(ivImage5, donutProgress5, dataBean.getMediaList().get(4).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        //跳转图集
        rlImgView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(0), dataBean.getMediaList());
            }
        });
        rlImgView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(1), dataBean.getMediaList());
            }
        });
        rlImgView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(2), dataBean.getMediaList());
            }
        });
        rlImgView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(3), dataBean.getMediaList());
            }
        });
        rlImgView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(4), dataBean.getMediaList());
            }
        });

        // Appended after setup, as in set6Img.
        llImage.addView(v);
    }

    /**
     * Builds a four-cell grid from media items 0 to 3 using the same cell setup as set6Img;
     * initData calls it only for exactly four items.
     */
    private void set4Img() {
        View v = View.inflate(mContext, R.layout.item_image4, null);
        final RelativeLayout rlImgView1 = v.findViewById(R.id.rlImgView1);
        ivImage = v.findViewById(R.id.ivImage);
        LRTextView tvImgType = v.findViewById(R.id.tvImgType);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(0).getLittleImg())) {
            tvImgType.setVisibility(View.VISIBLE);
        } else {
            tvImgType.setVisibility(View.INVISIBLE);
        }
        final RelativeLayout rlImgView2 = v.findViewById(R.id.rlImgView2);
        ivImage2 = v.findViewById(R.id.ivImage2);
        LRTextView tvImgType2 = v.findViewById(R.id.tvImgType2);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(1).getLittleImg())) {
            tvImgType2.setVisibility(View.VISIBLE);
        } else {
            tvImgType2.setVisibility(View.INVISIBLE);
        }
        final RelativeLayout rlImgView3 = v.findViewById(R.id.rlImgView3);
        ivImage3 = v.findViewById(R.id.ivImage3);
        LRTextView tvImgType3 = v.findViewById(R.id.tvImgType3);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(2).getLittleImg())) {
            tvImgType3.setVisibility(View.VISIBLE);
        } else {
            tvImgType3.setVisibility(View.INVISIBLE);
        }

        final RelativeLayout rlImgView4 = v.findViewById(R.id.rlImgView4);
        ivImage4 = v.findViewById(R.id.ivImage4);
        LRTextView tvImgType4 = v.findViewById(R.id.tvImgType4);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(3).getLittleImg())) {
            tvImgType4.setVisibility(View.VISIBLE);
        } else {
            tvImgType4.setVisibility(View.INVISIBLE);
        }
        // Square cells of someImgWidth with an end margin of style.getRealSize(8).
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
        layoutParams.setMarginEnd(style.getRealSize(8));
        rlImgView1.setLayoutParams(layoutParams);
        rlImgView2.setLayoutParams(layoutParams);
        layoutParams.setMargins(0, style.getRealSize(8), 0, 0);
        rlImgView3.setLayoutParams(layoutParams);
        rlImgView4.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams relativeLayoutImgParams = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
        ivImage.setLayoutParams(relativeLayoutImgParams);

        ivImage2.setLayoutParams(relativeLayoutImgParams);
        ivImage3.setLayoutParams(relativeLayoutImgParams);
        ivImage4.setLayoutParams(relativeLayoutImgParams);
        //初始化加载进度
        DonutProgress donutProgress = v.findViewById(R.id.donut_progress1);
        LoadImageWithZip.initDonutProgressParams(donutProgress, mContext);
        DonutProgress donutProgress2 = v.findViewById(R.id.donut_progress2);
        LoadImageWithZip.initDonutProgressParams(donutProgress2, mContext);
        DonutProgress donutProgress3 = v.findViewById(R.id.donut_progress3);
        LoadImageWithZip.initDonutProgressParams(donutProgress3, mContext);
        DonutProgress donutProgress4 = v.findViewById(R.id.donut_progress4);
        LoadImageWithZip.initDonutProgressParams(donutProgress4, mContext);

        //加载图片
        LRImgLoadUtil.loadWithProgress(ivImage, donutProgress, dataBean.getMediaList().get(0).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        LRImgLoadUtil.loadWithProgress(ivImage2, donutProgress2, dataBean.getMediaList().get(1).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        LRImgLoadUtil.loadWithProgress(ivImage3, donutProgress3, dataBean.getMediaList().get(2).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        LRImgLoadUtil.loadWithProgress(ivImage4, donutProgress4, dataBean.getMediaList().get(3).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        //跳转图集
        rlImgView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(0), dataBean.getMediaList());
            }
        });
        rlImgView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(1), dataBean.getMediaList());
            }
        });
        rlImgView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(2), dataBean.getMediaList());
            }
        });
        rlImgView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(3), dataBean.getMediaList());
            }
        });

        // Appended after setup, like the larger grids.
        llImage.addView(v);
    }

    /**
     * Builds a three-cell grid from media items 0 to 2 using the same cell setup as set6Img;
     * initData calls it only for exactly three items.
     */
    private void set3Img() {
        View v = View.inflate(mContext, R.layout.item_image3, null);
        final RelativeLayout rlImgView1 = v.findViewById(R.id.rlImgView1);
        ivImage = v.findViewById(R.id.ivImage);
        LRTextView tvImgType = v.findViewById(R.id.tvImgType);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(0).getLittleImg())) {
            tvImgType.setVisibility(View.VISIBLE);
        } else {
            tvImgType.setVisibility(View.INVISIBLE);
        }
        final RelativeLayout rlImgView2 = v.findViewById(R.id.rlImgView2);
        ivImage2 = v.findViewById(R.id.ivImage2);
        LRTextView tvImgType2 = v.findViewById(R.id.tvImgType2);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(1).getLittleImg())) {
            tvImgType2.setVisibility(View.VISIBLE);
        } else {
            tvImgType2.setVisibility(View.INVISIBLE);
        }
        final RelativeLayout rlImgView3 = v.findViewById(R.id.rlImgView3);
        ivImage3 = v.findViewById(R.id.ivImage3);
        LRTextView tvImgType3 = v.findViewById(R.id.tvImgType3);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(2).getLittleImg())) {
            tvImgType3.setVisibility(View.VISIBLE);
        } else {
            tvImgType3.setVisibility(View.INVISIBLE);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
        rlImgView3.setLayoutParams(layoutParams);
        layoutParams.setMarginEnd(style.getRealSize(8));
        rlImgView1.setLayoutParams(layoutParams);
        rlImgView2.setLayoutParams(layoutParams);
        // Every image view fills a someImgWidth square, matching its cell.
        RelativeLayout.LayoutParams relativeLayoutImgParams = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
        ivImage.setLayoutParams(relativeLayoutImgParams);
        ivImage2.setLayoutParams(relativeLayoutImgParams);
        ivImage3.setLayoutParams(relativeLayoutImgParams);
        //初始化加载进度
        DonutProgress donutProgress = v.findViewById(R.id.donut_progress1);
        LoadImageWithZip.initDonutProgressParams(donutProgress, mContext);
        DonutProgress donutProgress2 = v.findViewById(R.id.donut_progress2);
        LoadImageWithZip.initDonutProgressParams(donutProgress2, mContext);
        DonutProgress donutProgress3 = v.findViewById(R.id.donut_progress3);
        LoadImageWithZip.initDonutProgressParams(donutProgress3, mContext);
        //加载图片
        LRImgLoadUtil.loadWithProgress(ivImage, donutProgress, dataBean.getMediaList().get(0).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        LRImgLoadUtil.loadWithProgress(ivImage2, donutProgress2, dataBean.getMediaList().get(1).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        LRImgLoadUtil.loadWithProgress(ivImage3, donutProgress3, dataBean.getMediaList().get(2).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        //跳转图集
        rlImgView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(0), dataBean.getMediaList());
            }
        });
        rlImgView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(1), dataBean.getMediaList());
            }
        });
        rlImgView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(2), dataBean.getMediaList());
            }
        });
        // Appended to llImage, which initData emptied.
        llImage.addView(v);
    }

    /**
     * Builds a two-cell grid from media items 0 and 1 using the same cell setup as set6Img;
     * initData calls it only for exactly two items.
     */
    private void set2Img() {
        View v = View.inflate(mContext, R.layout.item_image2, null);
        final RelativeLayout rlImgView1 = v.findViewById(R.id.rlImgView1);
        ivImage = v.findViewById(R.id.ivImage);
        LRTextView tvImgType = v.findViewById(R.id.tvImgType);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(0).getLittleImg())) {
            tvImgType.setVisibility(View.VISIBLE);
        } else {
            tvImgType.setVisibility(View.INVISIBLE);
        }
        final RelativeLayout rlImgView2 = v.findViewById(R.id.rlImgView2);
        ivImage2 = v.findViewById(R.id.ivImage2);
        LRTextView tvImgType2 = v.findViewById(R.id.tvImgType2);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(1).getLittleImg())) {
            tvImgType2.setVisibility(View.VISIBLE);
        } else {
            tvImgType2.setVisibility(View.INVISIBLE);
        }
        // Both cells are someImgWidth square with an end margin of style.getRealSize(8).
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
        layoutParams.setMarginEnd(style.getRealSize(8));
        rlImgView1.setLayoutParams(layoutParams);
        rlImgView2.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams relativeLayoutImgParams = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
        ivImage.setLayoutParams(relativeLayoutImgParams);
        ivImage2.setLayoutParams(relativeLayoutImgParams);
        //初始化加载进度
        DonutProgress donutProgress = v.findViewById(R.id.donut_progress1);
        LoadImageWithZip.initDonutProgressParams(donutProgress, mContext);
        DonutProgress donutProgress2 = v.findViewById(R.id.donut_progress2);
        LoadImageWithZip.initDonutProgressParams(donutProgress2, mContext);
        //加载图片
        LRImgLoadUtil.loadWithProgress(ivImage, donutProgress, dataBean.getMediaList().get(0).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        LRImgLoadUtil.loadWithProgress(ivImage2, donutProgress2, dataBean.getMediaList().get(1).getLittleImg(), R.drawable.square_nodata, style.someImgWidth, style.someImgWidth);
        //跳转图集
        rlImgView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(0), dataBean.getMediaList());
            }
        });
        rlImgView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(1), dataBean.getMediaList());
            }
        });
        // Appended to llImage, which initData emptied.
        llImage.addView(v);
    }

    /**
     * Single image: the frame follows the image's own proportions when the entry gives a width and
     * height, and a fixed box is used otherwise. Tapping the frame opens the image viewer at the
     * only item.
     */
    private void set1Img() {
        View v = View.inflate(mContext, R.layout.item_image1, null);
        final RelativeLayout mainPicView = v.findViewById(R.id.rlImgView1);
        DonutProgress donutProgress = v.findViewById(R.id.donut_progress);
        LoadImageWithZip.initDonutProgressParams(donutProgress, mContext);
        ivImage = v.findViewById(R.id.ivImage);
        LRTextView tvImgType = v.findViewById(R.id.tvImgType);
        MultiImageBean imgBean = dataBean.getMediaList().get(0);
        if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(0).getLittleImg())) {
            tvImgType.setVisibility(View.VISIBLE);
        } else {
            tvImgType.setVisibility(View.INVISIBLE);
        }
        //获取控件宽度
        if (imgBean.getWidth() != 0 && imgBean.getHeight() != 0) {
            // The width is two thirds of the screen width minus 32; with WIDTH 1080 that is (1080
            // - 32) / 1.5 = 698.
            int maxWidth = (int) ((WxApplication.WIDTH - 32) / 1.5);
            // Requiring both sides to be non-zero also keeps this division from dividing by zero.
            float rate = imgBean.getHeight() * 1.0f / imgBean.getWidth() * 1.0f;
            // The height is the width times the height/width ratio, capped at maxRate. A 600-wide,
            // 900-high image has rate 1.5, capped to 1.1, giving 767; a 1200-wide, 600-high image
            // has rate 0.5 and gets 349.
            int maxHeight = (int) (maxWidth * Math.min(maxRate, rate));//取最小值
            RelativeLayout.LayoutParams relativeLayoutImgParams = new RelativeLayout.LayoutParams(maxWidth, maxHeight);
            mainPicView.setLayoutParams(relativeLayoutImgParams);
            ivImage.setLayoutParams(relativeLayoutImgParams);
            // Images taller than wide pass -199 and all others pass -198 to loadByDisplayType,
            // along with the computed box.
            if (imgBean.getHeight() > imgBean.getWidth()) {
                LRImgLoadUtil.loadByDisplayType(ivImage, donutProgress, dataBean.getMediaList().get(0).getLittleImg(), -199, R.drawable.nodata, maxWidth, maxHeight);
            } else {
                LRImgLoadUtil.loadByDisplayType(ivImage, donutProgress, dataBean.getMediaList().get(0).getLittleImg(), -198, R.drawable.nodata, maxWidth, maxHeight);
            }
        } else {
            // Without dimensions the box is fixed: with WIDTH 1080 it is 698 wide and (1080 - 32)
            // / 2 = 524 high, and the load call takes no size.
            int maxWidth = (int) ((WxApplication.WIDTH - 32) / 1.5);
            int maxHeight = (WxApplication.WIDTH - 32) / 2;
            RelativeLayout.LayoutParams relativeLayoutImgParams = new RelativeLayout.LayoutParams(maxWidth, maxHeight);
            mainPicView.setLayoutParams(relativeLayoutImgParams);
            ivImage.setLayoutParams(relativeLayoutImgParams);
            LRImgLoadUtil.loadByDisplayType(ivImage, donutProgress, dataBean.getMediaList().get(0).getLittleImg(), -198, R.drawable.nodata);
            // In this branch the progress ring is made visible directly.
            donutProgress.setVisibility(View.VISIBLE);
        }
        //跳转图集
        mainPicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(0), dataBean.getMediaList());
            }
        });
        // Appended to llImage, which initData emptied.
        llImage.addView(v);
    }

    /**
     * 初始化视频
     */
    private void initPlayer() {
        // Builds a new list player from the application context and configures it before playVideo
        // gives it a source. Caching is on, limited to files of at most 500 seconds and a 200 MB
        // directory, and buffer, retry and timeout limits are set. Autoplay and looping are turned
        // on and hardware decoding is requested.
        mPlayer = AliPlayerFactory.createAliListPlayer(mContext.getApplicationContext());
        CacheConfig cacheConfig = new CacheConfig();
        //开启缓存功能
        cacheConfig.mEnable = true;
        //能够缓存的单个文件最大时长。超过此长度则不缓存
        cacheConfig.mMaxDurationS = 500 * 1L;
        //缓存目录的位置
        cacheConfig.mDir = ConstantsBean.CATCH_PATH_SVIDEO;
        //缓存目录的最大大小
        cacheConfig.mMaxSizeMB = 200;
        mPlayer.setCacheConfig(cacheConfig);

        // Reads the player's current config, changes it below, and writes it back with setConfig.
        PlayerConfig config = mPlayer.getConfig();
        //最大延迟
        config.mMaxDelayTime = 5000;
        // Upper and high-water buffer limits, set together with the start buffer below.
        config.mMaxBufferDuration = 50000;
        config.mHighBufferDuration = 3000;
        //起播前缓冲区时长
        config.mStartBufferDuration = 500;
        //网络不好的时候重试次数
        config.mNetworkRetryCount = 2;
        //网络超时时间
        config.mNetworkTimeout = 5000;
        //停止时清空画面，避免重影
        config.mClearFrameWhenStop = true;
        mPlayer.setConfig(config);
        //设置是否自动播放
        mPlayer.setAutoPlay(true);
        //循环播放
        mPlayer.setLoop(true);
        mPlayer.enableHardwareDecoder(true);
    }

    /**
     * 播放视频
     */
    private void playVideo(String path) {
        // A paused view whose state is not -1 is just resumed. Otherwise a new player is created,
        // given the URL, prepared and attached to the view. The host is told about the previously
        // playing row before this row registers with SVideoPlayerManager; with the calls reversed,
        // the manager would return this row's own position.
        if (mPlayerView != null && mPlayerView.getPlayerState() != -1 && mPlayerView.isPaused()) {
            mPlayerView.start();
        } else {
            initPlayer();
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(path);
            mPlayer.setDataSource(urlSource);
            mPlayer.prepare();
            mPlayerView.initVideoView(mPlayer);
            // Positions of -1 and below are skipped, as is this row's own position, so the host is
            // told only about a different row.
            if (mVideoStateChangedListener != null && SVideoPlayerManager.instance().getCurrentVideoPlayerPosition() > -1 && SVideoPlayerManager.instance().getCurrentVideoPlayerPosition() != getAdapterPosition()) {
                mVideoStateChangedListener.onVideoStateChanged(SVideoPlayerManager.instance().getCurrentVideoPlayerPosition());
            }
            // This row becomes the manager's current player, stored with its adapter position.
            SVideoPlayerManager.instance().setCurrentVideoPlayer(mPlayerView, getAdapterPosition());
        }
    }

    /**
     * Builds share parameters from dataBean: title, H5 URL, text, and the first media small image
     * or else the icon URL. It then creates a CustorSharePopuView with the content id and share
     * type 0. A null dataBean shows an error toast instead.
     */
    private void handleShareClick() {
        if (dataBean != null) {
            Platform.ShareParams sp = OperationManagementTools.getShareParams(dataBean.getTitle(),
                    dataBean.getH5ContentUrl(), dataBean.getH5ContentUrl(), dataBean.getContentTxt(),
                    dataBean.getH5ContentUrl(), dataBean.getMediaList() != null && dataBean.getMediaList().size()
                            > 0 ? dataBean.getMediaList().get(0).getLittleImg() : dataBean.getIconUrl());
            CustorSharePopuView sharePopuView = new CustorSharePopuView(mContext, sp, true);
            sharePopuView.setShareID(dataBean.getContentid());
            sharePopuView.setShareType(0);
            sharePopuView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                @Override
                public void onBack(final String errorInfo) {
                    // onBack messages are shown as a toast on the UI thread. The Activity is
                    // mContext itself, or the base context of a ContextWrapper; when neither gives
                    // one, no toast is shown.
                    Activity mActivity = null;
                    if (mContext instanceof Activity) {
                        mActivity = (Activity) mContext;
                    } else if (mContext instanceof ContextWrapper) {
                        ContextWrapper contextWrapper = (ContextWrapper) mContext;
                        mActivity = (Activity) contextWrapper.getBaseContext();
                    }
                    if (mActivity != null) {
                        mActivity.runOnUiThread(new Runnable() {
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
     * Toggles the like when the user is logged in, and otherwise opens the account screen. The
     * icon is swapped for a progress bar until clickLike answers; success flips isLike and changes
     * the count on the captured bean, and failure brings the icon back and shows the error.
     */
    private void handleThumbUpClick() {
        if (UserDataManager.isLogin()) {
            ivFishIndexGood.setVisibility(View.INVISIBLE);
            proFishIndexGood.setVisibility(View.VISIBLE);
            // Captured so the result updates the entry that was tapped, even if the holder is
            // rebound before the request returns.
            final DisplayDatas likeBean = dataBean;
            OperationManagementTools.clickLike(mContext, dataBean.getContentid(), dataBean.getPubtime(), "", new ActionCallBack() {
                @Override
                public void onSuccess(String data) {
                    ivFishIndexGood.setVisibility(View.VISIBLE);
                    proFishIndexGood.setVisibility(View.GONE);
                    switch (likeBean.getIsLike()) {
                        case 0:     // 未操作
                            // A like adds one and notifies mLikeClickListener; an unlike subtracts
                            // one but never goes below 0, so a count of 0 stays 0.
                            likeBean.setIsLike(1);
                            likeBean.setLikeCount(likeBean.getLikeCount() + 1);
                            if (mLikeClickListener != null) {
                                mLikeClickListener.onLickClick(thumbsup);
                            }
                            break;
                        case 1:     // 已赞
                            likeBean.setIsLike(0);      // 设置成已取消
                            if (likeBean.getLikeCount() > 0) {
                                likeBean.setLikeCount(likeBean.getLikeCount() - 1);
                            }
                            break;
                    }
                    // If the holder now shows another entry, the captured bean is updated but the
                    // views are left alone, because they belong to the new entry.
                    if (likeBean != dataBean) {
                        return;
                    }
                    String good = likeBean.getLikeCount() + "";
                    if (good.equals("0")) {
                        good = "";
                    }
                    // As in initData, 0 is shown as empty text and the icon follows isLike.
                    thumbsup.setText(good);
                    if (dataBean.getIsLike() == 1) {
                        ivFishIndexGood.setImageResource(R.drawable.dynamic_islike);
                    } else {
                        ivFishIndexGood.setImageResource(R.drawable.dynamic_notlike);
                    }
                }

                @Override
                public void onFailed(String errorInfo) {
                    // On failure the bean is left unchanged and only the icon returns.
                    proFishIndexGood.setVisibility(View.GONE);
                    ivFishIndexGood.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, errorInfo, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Without a login, tapping like opens the account screen and sends no request.
            AccountActivity.lauch(mContext);
        }
    }

    @Override
    public void release() {
        // Clears Glide loads on every image view that exists, so a reused row does not receive a
        // late image; the null checks skip grid views that were never inflated.
        super.release();
        if (icon != null) {
            Glide.with(mContext).clear(icon);
        }
        if (ivHome != null) {
            Glide.with(mContext).clear(ivHome);
        }
        if (ivVideobg != null) {
            Glide.with(mContext).clear(ivVideobg);
        }
        if (ivCover != null) {
            Glide.with(mContext).clear(ivCover);
        }
        if (ivImage != null) {
            Glide.with(mContext).clear(ivImage);
        }
        if (ivImage2 != null) {
            Glide.with(mContext).clear(ivImage2);
        }
        if (ivImage3 != null) {
            Glide.with(mContext).clear(ivImage3);
        }
        if (ivImage4 != null) {
            Glide.with(mContext).clear(ivImage4);
        }
        if (ivImage5 != null) {
            Glide.with(mContext).clear(ivImage5);
        }
        if (ivImage6 != null) {
            Glide.with(mContext).clear(ivImage6);
        }
    }

    @Override
    public void releasePlayer() {
        // Puts the video area back to idle: progress set to 0 and hidden, the player view paused
        // and then destroyed, the player released, and the play button and cover hidden. Each step
        // is null-checked, so rows that never played can also call it.
        if (sbProgress != null) {
            sbProgress.setProgress(0);
            sbProgress.setVisibility(View.GONE);
        }
        if (mPlayerView != null) {
            mPlayerView.pause();
            mPlayerView.onDestroy();
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        if (ivPlay != null) {
            ivPlay.setVisibility(View.GONE);
        }
        if (ivCover != null) {
            ivCover.setVisibility(View.GONE);
        }
    }

    /**
     * 视频变化监听：主要用于将其它正在播放的视频暂停 当有新的视频开始播放的时候会回调此接口
     */
    public interface OnVideoStateChangedListener {
        /**
         * 状态改变
         *
         * @param position 上一次播放视频的位置，主要用于更新列表中视频的状态
         */
        void onVideoStateChanged(int position);
    }

    /**
     * Set by the host; playVideo calls it with the position of the row that was playing before,
     * and while it is null no call is made.
     */
    private DynamicViewHolder.OnVideoStateChangedListener mVideoStateChangedListener;

    /**
     * May be set at any time before a video starts; playVideo reads it when it runs.
     */
    public void setmVideoStateChangedListener(DynamicViewHolder.OnVideoStateChangedListener listener) {
        this.mVideoStateChangedListener = listener;
    }

}
