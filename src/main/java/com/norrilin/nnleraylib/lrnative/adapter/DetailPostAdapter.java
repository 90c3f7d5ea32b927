/*
 * Binds every row of a post-detail page into one RecyclerView. The rows are a header with author
 * and circle, content blocks (text, images, GIFs, media strips, inline videos), a bottom bar
 * (topics, tags, like, reward, report, share), related items that may carry a native ad, and
 * comments. Each DetailPostBean's view type, 1 to 6, picks the layout in onCreateViewHolder and
 * the bind method in onBindViewHolder. Setters provide state that binding reads, such as dataBean,
 * the content blocks and listeners. Binding writes state that other rows or callers read later:
 * showReward, headHeight and tvReportArticle. Inline video lives in the inner ViewHolder, which
 * registers with VideoPlayerManager and asks the adapter to rebind the row that was playing
 * before.
 */
package com.norrilin.nnleraylib.lrnative.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.listener.OnScreenModeClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.ThirdShareBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.index.DetailPostBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IconBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.HuatiDetailActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.adapter.DetailPublisherCircleAdapter;
import com.norrilin.nnleraylib.lrnative.activity.search.SearchActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.activity.video.VideoPlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.DetailCommentMultiImageAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.DetailReplyActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FishDynamicAdapter;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.CustomDimPopupWindow;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.HtmlText;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.LoadImageWithZip;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.ShareListener;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.utlis.ViewUtils;
import com.norrilin.nnleraylib.view.CustomListView;
import com.norrilin.nnleraylib.view.ExpandableTextView;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.MultiItemBaseRecycleViewAdapter;
import com.norrilin.nnleraylib.view.MultiItemTypeSupport;
import com.norrilin.nnleraylib.view.XCFlowLayout;
import com.norrilin.nnleraylib.view.video.VideoControlView;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;
import com.norrilin.nnleraylib.view.video.VideoPlayerView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * A single mixed-type adapter whose rows are filled by setHeader, setContentItem, setBottom,
 * setRelated and setComment, all reading the fields below. The setters should therefore run before
 * the list is first bound, or the rows bind with empty or null state.
 */
public class DetailPostAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Used to inflate views, load images and launch screens. release() sets it to null, after
     * which any later bind or click handler on this adapter would dereference null.
     */
    private Context mContext;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up here and
     * need the matching notify call to be drawn.
     */
    private List<DetailPostBean> list;
    /**
     * Shared size table that supplies the pixel values used throughout, such as DP_25,
     * singleVideoWidth and the comment image sizes.
     */
    private StyleNumbers style = StyleNumbers.getInstance();
    /**
     * Handed to each inline video holder so its "more" button can open sharing on the player view.
     */
    private ShareListener shareListener;
    /**
     * Page data for the whole detail. setComment reads its detail id and head list directly at the
     * top of every comment bind, so it must be set and non-null before comment rows bind;
     * getShareParams and the report check tolerate null.
     */
    private IndexDetailPageBean.DataBean dataBean;
    /**
     * Set by setHeader to true when the author's user type is 2, and read by setBottom to show the
     * reward row. The reward row is only right if the header has been bound first; until then this
     * stays false.
     */
    private boolean showReward;

    /**
     * When true, setBottom shows a fixed disclaimer in the source line instead of the article's
     * source name.
     */
    private boolean fromCircle;
    /**
     * The adapter's own list of content blocks, refilled in place by setContentBeanList rather
     * than replaced.
     */
    private List<IndexDetailPageBean.ContentDatasBean> contentBeanList = new ArrayList<>();
    private int flowLayoutH = style.DP_25;
    private int llTopPicH = style.DP_25;
    private String contentId, pubtime;
    private int headHeight;//头部高度
    /**
     * Gallery of content image URLs passed to ImageActivity when a content image is tapped, so the
     * viewer can page through all of the post's images.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    public void setOnLikeListner(FishDynamicAdapter.OnLikeListner onLikeListner) {
        this.onLikeListner = onLikeListner;
    }

    /**
     * Told about a comment that has just been liked, with the like icon view; it is not called
     * when a like is removed.
     */
    private FishDynamicAdapter.OnLikeListner onLikeListner;

    public void setFromCircle(boolean fromCircle) {
        this.fromCircle = fromCircle;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * One listener shared by the header avatar, initials icon, follow button and circle title, and
     * by the bottom like, report, reward and share buttons. It has to tell them apart by the
     * clicked view.
     */
    private View.OnClickListener onClickListener;

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setDataBean(IndexDetailPageBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * Clears and refills both lists rather than swapping them. A null argument leaves
     * contentBeanList empty, while imageList is rebuilt from contentToString of that same
     * argument.
     */
    public void setContentBeanList(List<IndexDetailPageBean.ContentDatasBean> contentBeanList) {
        this.contentBeanList.clear();
        if (contentBeanList != null)
            this.contentBeanList.addAll(contentBeanList);
        imageList.clear();
        imageList.addAll(OperationManagementTools.contentToString(contentBeanList));
    }

    public DetailPostAdapter(Context context, List<DetailPostBean> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Assigned each time the bottom row binds and null before that, so callers of
     * getTvReportArticle must allow for null until that row has been shown.
     */
    private LRTextView tvReportArticle;

    public LRTextView getTvReportArticle() {
        return tvReportArticle;
    }

    /**
     * Returns 0 until the header row has gone through a layout pass with a positive height (see
     * the layout listener at the end of setHeader).
     */
    public int getHeadHeight() {
        return headHeight;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type outside 1 to 6 falls back to this layout.
        int layoutId = R.layout.index_information;
        switch (viewType) {
            case 1:
                layoutId = R.layout.detailpost_header;
                break;
            case 2:
                layoutId = R.layout.detailpost_content_item;
                // Content blocks get the inner ViewHolder, which can host an inline player for
                // video blocks. The view is inflated with a null root, so the layout_ attributes
                // of the XML root are not applied; the parent is only passed to the holder.
                return new ViewHolder(mContext, LayoutInflater.from(mContext).inflate(layoutId, null, false), parent);
            case 3:
                layoutId = R.layout.detailpost_content_bottom;
                break;
            case 5:
                layoutId = R.layout.detailpost_comment;
                break;
            case 6:
                layoutId = R.layout.detailpost_nocomment;
                break;
            case 4:
                layoutId = R.layout.detailpost_related;
                break;


        }
        // All other rows come from BaseViewHolder.get with no parent view.
        return BaseViewHolder.get(mContext, null, layoutId);
    }

    /**
     * Partial bind. A FLAG_RELEASE_VIDEO_PLAYER payload tears down the row's player without
     * rebinding anything else. No payload, or a null first payload, goes to super, which calls the
     * two-argument onBindViewHolder for a full bind. Any other payload is ignored and the row
     * keeps its current state.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty() || payloads.get(0) == null) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (payloads.get(0) instanceof Integer) {
                int payload = (Integer) payloads.get(0);
                switch (payload) {
                    case VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER:
                        if (holder instanceof ViewHolder) {
                            ((ViewHolder) holder).releasePlayer();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Skips stale positions, for example a bind that arrives after the list has shrunk.
        if (position < 0 || position >= list.size()) return;
        DetailPostBean bean = list.get(position);
        // The view type selects which part of the bean is bound: the head list for types 1 and 3,
        // one content block for type 2, and the whole bean for related items and comments.
        switch (bean.getViewType()) {
            case 1:
                setHeader(holder, bean.getHeadListBean());
                break;
            case 2:
                setContentItem(holder, bean.getContentDisplayDatas());
                break;
            case 3:
                setBottom(holder, bean.getHeadListBean());
                break;
            case 4:
                setRelated(holder, bean);
                break;
            case 5:
                setComment(holder, bean);
                break;
            case 6:
                setNoComment(holder);
                break;
        }
    }

    /**
     * The no-comment row has only static layout, so there is nothing to bind.
     */
    private void setNoComment(BaseViewHolder holder) {

    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty adapter.
        if (list == null) return 0;
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same numbering that onCreateViewHolder switches on.
        return list.get(position).getViewType();
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        if (holder instanceof DetailPostAdapter.ViewHolder) {
            ((DetailPostAdapter.ViewHolder) holder).releasePlayer();
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Both values are stored for the inline player and handed to it in playVideo through
     * setContentId.
     */
    public void setContentId(String contentId, String pubtime) {
        this.contentId = contentId;
        this.pubtime = pubtime;
    }

    /**
     * Fills author, badges, follow button, publish time and circle title from the head list. With
     * a null head list, only the click listeners and the height measurement are set up.
     */
    private void setHeader(BaseViewHolder holder, IndexDetailPageBean.DataBean.HeadListBean headListBean) {
        final LRTextView tvDetailTitle = (LRTextView) holder.getView(R.id.tvDetailTitle);
        MethodBean.setTextViewSize_44(tvDetailTitle);
        LRImageView ivDetailUserHead = (LRImageView) holder.getView(R.id.ivDetailUserHead);
        // Click listeners are attached even when headListBean is null, so the shared listener
        // still receives these taps.
        ivDetailUserHead.setOnClickListener(onClickListener);

        final IconTextView tvDetailIcon = (IconTextView) holder.getView(R.id.tvDetailIcon);
        tvDetailIcon.setOnClickListener(onClickListener);

        LRTextView tvDetailUserName = (LRTextView) holder.getView(R.id.tvDetailUserName);

        ImageView ivDetailAttetion = (ImageView) holder.getView(R.id.ivDetailAttetion);
        ivDetailAttetion.setOnClickListener(onClickListener);

        LRImageView ivHomeTeam = (LRImageView) holder.getView(R.id.ivHomeTeam);
        ImageView ivZhuanjia = (ImageView) holder.getView(R.id.ivZhuanjia);

        LRTextView tvDetailPubdate = (LRTextView) holder.getView(R.id.tvDetailPubdate);

        View rlDetailCircleTitle = holder.getView(R.id.rlDetailCircleTitle);
        rlDetailCircleTitle.setOnClickListener(onClickListener);

        LRImageView ivDetailCircleTitleLogo = (LRImageView) holder.getView(R.id.ivDetailCircleTitleLogo);
        LRTextView tvDetailCircleTitleName = (LRTextView) holder.getView(R.id.tvDetailCircleTitleName);

        if (headListBean != null) {

            // An empty title hides the title view.
            if (!TextUtils.isEmpty(headListBean.getHtmlTitle())) {
                tvDetailTitle.setText(headListBean.getHtmlTitle());
            } else {
                tvDetailTitle.setVisibility(View.GONE);
            }


            if (headListBean.getUser() != null) {
                final UserBean userBean = headListBean.getUser();
                // The reward flag is updated here, before setBottom reads it for the bottom row.
                showReward = userBean.getUserType() == 2;
                if (!TextUtils.isEmpty(userBean.getHeadImageUrl())) {
                    // If the avatar fails to load, the icon view is shown with the nickname via
                    // setIconText26. Returning true tells Glide the failure is handled, so the
                    // target's own failure handling is skipped. Returning false from
                    // onResourceReady lets Glide set the image as usual.
                    ivDetailUserHead.loadCircleHeadWithListener(userBean.getHeadImageUrl(), new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            tvDetailIcon.setVisibility(View.VISIBLE);
                            tvDetailIcon.setIconText26(userBean.getNickName());
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    });

                }

                // The follow button is hidden on the viewer's own post. INVISIBLE keeps its space
                // so the row does not shift. A logged-out viewer always sees the button.
                if (UserDataManager.isLogin()) {
                    if (UserDataManager.getInstance().getUserData().getUserId().equals(userBean.getUserId()))
                        ivDetailAttetion.setVisibility(View.INVISIBLE);
                    else
                        ivDetailAttetion.setVisibility(View.VISIBLE);
                } else {
                    ivDetailAttetion.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(userBean.getNickName()))
                    tvDetailUserName.setText(userBean.getNickName());

                // The home-team logo shows only when the author has a home team; otherwise the
                // view is removed from layout.
                if (userBean.getHomeTeam() != null) {
                    ivHomeTeam.loadImageQuickly(userBean.getHomeTeam().getLogo());
                    ivHomeTeam.setVisibility(View.VISIBLE);
                } else {
                    ivHomeTeam.setVisibility(View.GONE);
                }


                // The badge is cleared first because a recycled holder may still show another
                // author's badge. User type 0 or any unlisted type leaves it empty; 1 and 2 choose
                // the two badge images.
                ivZhuanjia.setImageDrawable(null);
                switch (userBean.getUserType()) {
                    case 0:
                        break;
                    case 1:
                        ivZhuanjia.setImageResource(R.drawable.shiming);
                        break;
                    case 2:
                        ivZhuanjia.setImageResource(R.drawable.zhuanjiarenzheng);
                        break;
                }

                tvDetailPubdate.setText(headListBean.getPubTime());
                // Follow button image: user types 0 and 1 use the attention pair, type 2 the
                // subscription pair, and isFlow 1 picks the "followed" image of each pair. Any
                // other type keeps the image the recycled view already had.
                switch (userBean.getUserType()) {
                    case 0:
                    case 1:
                        if (userBean.getIsFlow() == 1) {
                            ivDetailAttetion.setImageResource(R.drawable.attention1_red);

                        } else {
                            ivDetailAttetion.setImageResource(R.drawable.attention_red);
                        }
                        break;
                    case 2:
                        if (userBean.getIsFlow() == 1) {
                            ivDetailAttetion.setImageResource(R.drawable.subscription);
                        } else {
                            ivDetailAttetion.setImageResource(R.drawable.unsubscription);
                        }
                        break;

                }
            }

            // The circle title row shows only when the post has a circle with a non-empty name.
            // Its logo falls back to DEFAULTE_ICON.
            final AllCircleDetailListBean communityInfo = headListBean.getCommunityInfo();
            if (communityInfo != null && !TextUtils.isEmpty(communityInfo.getCircleName())) {
                rlDetailCircleTitle.setVisibility(View.VISIBLE);
                ivDetailCircleTitleLogo.loadRoundImageWithDefault(communityInfo.getCirclePic(), ConstantsBean.DEFAULTE_ICON);
                tvDetailCircleTitleName.setText(communityInfo.getCircleName());

            } else {
                rlDetailCircleTitle.setVisibility(View.GONE);
            }
        }
        // Records the header height once it is known. The listener runs after each layout pass,
        // skips passes where the height is still 0, and removes itself on the first positive
        // height. Each bind adds a new listener, so rebinding measures again.
        final View rootView = holder.getView(R.id.rootView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rootView.getHeight() > 0) {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    headHeight = rootView.getHeight();

                }
            }
        });
    }

    /**
     * Shows one of three sections for the block: text, a horizontal media strip, or the
     * image/video area. All three are hidden first because a recycled holder keeps the visibility
     * left by its previous block.
     */
    private void setContentItem(final BaseViewHolder holder, final IndexDetailPageBean.ContentDatasBean bean) {
        if (bean == null) return;
        holder.getView(R.id.tvContentText).setVisibility(View.GONE);
        holder.getView(R.id.index_video_rv).setVisibility(View.GONE);
        holder.getView(R.id.layout_imageview).setVisibility(View.GONE);
        holder.getView(R.id.index_video_rv).requestLayout();
        holder.getView(R.id.layout_imageview).requestLayout();
        holder.getView(R.id.tvContentText).requestLayout();
        // Type 1 is text and type 10 a media strip. Every other type, including 2, 3 and 4 that
        // setContentImageView handles, goes to the image area.
        switch (bean.getType()) {
            default:
                holder.getView(R.id.layout_imageview).setVisibility(View.VISIBLE);
                setContentImageView(holder, bean);
                // Tapping the image area opens the gallery on this block's image. Type 2 uses the
                // big image or, if that is empty, the icon; type 3 uses the GIF. Other types do
                // nothing here.
                holder.getView(R.id.layout_imageview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (bean.getType()) {
                            case 2:
                                if (!TextUtils.isEmpty(bean.getBigImageUrl()))
                                    OperationManagementTools.jumpToImageActivity(mContext, bean.getBigImageUrl(), imageList);
                                else
                                    OperationManagementTools.jumpToImageActivity(mContext, bean.getIcon(), imageList);

                                break;
                            case 3:
                                OperationManagementTools.jumpToImageActivity(mContext, bean.getGif(), imageList);
                                break;
                        }
                    }
                });
                break;
            case 1:
                holder.getView(R.id.tvContentText).setVisibility(View.VISIBLE);
                setContentText(holder, bean);
                break;
            case 10:
                holder.getView(R.id.index_video_rv).setVisibility(View.VISIBLE);
                RecyclerView index_video_rv = (RecyclerView) holder.getView(R.id.index_video_rv);
                MethodBean.setRvHorizontal(index_video_rv, mContext);

                index_video_rv.setAdapter(new DetailCommentMultiImageAdapter(mContext, bean.getMediaUrls()));
                LRTextView tv_copyright = (LRTextView) holder.getView(R.id.tv_copyright);
                tv_copyright.setVisibility(bean.isDisStatement() ? View.GONE : View.VISIBLE);
                MethodBean.setTextViewSize_22(tv_copyright);
                break;
        }

    }

    /**
     * Renders one text block with link handling, while still letting a tap on the text count as a
     * click on the row.
     */
    private void setContentText(final BaseViewHolder holder, final IndexDetailPageBean.ContentDatasBean bean) {
        holder.getView(R.id.tv_copyright).setVisibility(View.GONE);
        LRTextView tvContentText = (LRTextView) holder.getView(R.id.tvContentText);
        tvContentText.setText("");
        // On finger-up the row's root view also gets a click. Returning false lets the text view
        // keep handling the same touch, so links inside the text still respond.
        tvContentText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    holder.getConvertView().performClick();
                return false;
            }
        });
        // Adds 5dp of extra line spacing on top of a 1.2 line-height multiplier.
        tvContentText.setLineSpacing(ViewUtils.dip2px(mContext, 5), 1.2f);
        MethodBean.setTextViewSize_32(tvContentText);
        tvContentText.setClickWeb(true);
        tvContentText.setText(bean.getContent());
        tvContentText.setLinlClick(holder.getConvertView());
        // shareContent keeps the plain text as shown, after the text view has processed the
        // content, for later sharing.
        bean.shareContent=tvContentText.getText().toString();
        tvContentText.setFocusable(false);

    }

    /**
     * Lays out and loads one image, GIF or video-cover block. It sets the cover size, description
     * line and progress ring, then branches on type to load the image and attach tap handling.
     */
    private void setContentImageView(final BaseViewHolder holder, final IndexDetailPageBean.ContentDatasBean bean) {
        LRTextView tv_copyright = (LRTextView) holder.getView(R.id.tv_copyright);

        tv_copyright.setVisibility(bean.isDisStatement() ? View.GONE : View.VISIBLE);
        MethodBean.setTextViewSize_22(tv_copyright);
        // An empty big image URL is filled from the GIF, or from the icon when there is no GIF.
        // This writes into the bean, so later binds and the tap handlers see the filled URL.
        if (TextUtils.isEmpty(bean.getBigImageUrl())) {
            if (TextUtils.isEmpty(bean.getGif())) {
                bean.setBigImageUrl(bean.getIcon());
            } else {
                bean.setBigImageUrl(bean.getGif());
            }
        }
        final LRImageView imageLoadView = (LRImageView) holder.getView(R.id.ivDetailPost);
        final DonutProgress loadingLayout = (DonutProgress) holder.getView(R.id.donut_progress);
        // The progress ring starts hidden; only the GIF and static image branches show it while
        // loading.
        loadingLayout.setVisibility(View.GONE);
        imageLoadView.setVisibility(View.VISIBLE);
        final RelativeLayout rlImage = (RelativeLayout) holder.getView(R.id.rl_detailimg);
        rlImage.requestLayout();
        LRTextView tv_video_length = (LRTextView) holder.getView(R.id.tv_video_length);
        MethodBean.setTextViewSize_20(tv_video_length);

        LRTextView tv_multiDes = (LRTextView) holder.getView(R.id.tv_multides);
        MethodBean.setTextViewSize_22(tv_multiDes);
        tv_video_length.setText("");
        tv_video_length.setVisibility(View.GONE);
        // Type 4 is a video cover: fixed singleVideoWidth by DP_200 size, play icon, and a length
        // label when totalSeconds is set. isFirst is cleared so the single-image size below is not
        // applied later to this bean.
        if (bean.getType() == 4) {
            if (!TextUtils.isEmpty(bean.getTotalSeconds())) {
                tv_video_length.setVisibility(View.VISIBLE);
                tv_video_length.setText(bean.getTotalSeconds());
            } else {
                tv_video_length.setVisibility(View.GONE);
            }
            ImageView ivPlayIcon = (ImageView) holder.getView(R.id.ivPlayIcon);
            ivPlayIcon.setVisibility(View.VISIBLE);
            MethodBean.setLayoutSize(holder.getView(R.id.rlDetailPostLayout), style.singleVideoWidth, style.DP_200);
            MethodBean.setLayoutSize(imageLoadView, style.singleVideoWidth, style.DP_200);
            MethodBean.setLayoutSize(rlImage, 0, style.DP_200);
            bean.setFirst(false);
        } else {
            // Other blocks get the default single-image size only on the bean's first bind. Later
            // binds keep the size the loaded image set in onDone.
            if (bean.isFirst()) {
                MethodBean.setLayoutSize(holder.getView(R.id.rlDetailPostLayout), style.singleImageWidth, style.singleImageHeigt);
                MethodBean.setLayoutSize(imageLoadView, style.singleImageWidth, style.singleImageHeigt);
                bean.setFirst(false);
            }
        }
        if (TextUtils.isEmpty(bean.getTotalSeconds())) {
            tv_video_length.setVisibility(View.GONE);
        }
        tv_multiDes.setText("");
        // The description gets a triangle marker in front, and an empty description hides the
        // line. The GIF and static image branches below hide it again regardless.
        String descText = "";
        if (!TextUtils.isEmpty(bean.getDesc()))
            descText = "\u25B2 " + bean.getDesc();
        if (TextUtils.isEmpty(descText)) {
            tv_multiDes.setVisibility(View.GONE);
        } else {
            tv_multiDes.setVisibility(View.VISIBLE);
            tv_multiDes.setText(descText);
        }
        switch (bean.getType()) {
            // GIF block: the GIF tag and the player are hidden, and the progress ring shows until
            // the load ends.
            case 3:
                ((LRImageView) holder.getView(R.id.ivGifTag)).setVisibility(View.GONE);
                LoadImageWithZip.initDonutProgressParams(loadingLayout, mContext);
                tv_multiDes.setVisibility(View.GONE);
                holder.getView(R.id.jcDetailPlayer).setVisibility(View.GONE);

                loadingLayout.setVisibility(View.VISIBLE);
                // Cancels any load still pending on this recycled view, so a previous block's
                // image cannot arrive here after the new one.
                Glide.with(mContext).clear(imageLoadView);
                imageLoadView.loadImg(bean.getGif(), 6, new LRImageView.LoadImgListenerBack() {
                    @Override
                    public void onProgress(final int progress) {
                        // Progress is posted to the ring's view, so updates run on the main thread
                        // whichever thread the loader reports from.
                        loadingLayout.post(new Runnable() {

                            @Override
                            public void run() {
                                loadingLayout.setProgress(progress);
                                loadingLayout.setDonut_progress(progress + "");
                            }
                        });


                    }

                    @Override
                    public void onDone(int width, int height) {
                        loadingLayout.setVisibility(View.GONE);
                        if (width != 0 && height != 0) {
                            // The height is scaled to keep the aspect ratio at the screen width
                            // minus 26dp. At WIDTH 1080 and density 3 the width is 1080 - 78 =
                            // 1002, and a 500x250 GIF (ratio 2.0) gets height 501. A zero width or
                            // height leaves the current size.
                            int screenWidth = WxApplication.WIDTH - MethodBean.dip2px(mContext, 26);
                            float imageRatio = ((float) width) / ((float) height);
                            int newHeight = (int) (screenWidth / imageRatio);
                            View rlLayout = holder.getView(R.id.rlDetailPostLayout);
                            MethodBean.setLayoutSize(rlLayout, screenWidth, newHeight);
                            MethodBean.setLayoutSize(imageLoadView, screenWidth, newHeight);
                            holder.getView(R.id.rlDetailPostLayout).invalidate();
                        }
                    }

                    @Override
                    public void onFail() {
                        loadingLayout.setVisibility(View.GONE);
                    }
                });
                imageLoadView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the GIF opens the gallery on the GIF URL, with the post's full
                        // image list.
                        ImageActivity.lauch(mContext, bean.getGif(), imageList);
                    }
                });
                break;
            // Static image block: same loading steps as the GIF branch, loading the big image URL
            // filled in above.
            case 2:
                tv_multiDes.setVisibility(View.GONE);
                LoadImageWithZip.initDonutProgressParams(loadingLayout, mContext);

                tv_multiDes.setVisibility(View.GONE);
                holder.getView(R.id.jcDetailPlayer).setVisibility(View.GONE);

                loadingLayout.setVisibility(View.VISIBLE);
                Glide.with(mContext).clear(imageLoadView);
                imageLoadView.loadImg(bean.getBigImageUrl(), 6, new LRImageView.LoadImgListenerBack() {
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
                        if (width != 0 && height != 0) {
                            // The ratio is floored at 0.5, so very tall images are cut to twice
                            // the width. A 400x1600 image has ratio 0.25, which is raised to 0.5;
                            // at width 1002 its height becomes 2004 instead of 4008.
                            float imageRatio = Math.max((float) width / height, 0.5f);
                            int screenWidth = WxApplication.WIDTH - MethodBean.dip2px(mContext, 26);
                            int newHeight = (int) (screenWidth / imageRatio);
                            View rlLayout = holder.getView(R.id.rlDetailPostLayout);
                            MethodBean.setLayoutSize(rlLayout, screenWidth, newHeight);
                            MethodBean.setLayoutSize(imageLoadView, screenWidth, newHeight);
                            holder.getView(R.id.rlDetailPostLayout).invalidate();
                        }
                    }

                    @Override
                    public void onFail() {
                        loadingLayout.setVisibility(View.GONE);
                    }
                });
                imageLoadView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the gallery on the big image, or on the icon if the big image URL
                        // is empty.
                        String imageUrl = TextUtils.isEmpty(bean.getBigImageUrl()) ? bean.getIcon() : bean.getBigImageUrl();
                        ImageActivity.lauch(mContext, imageUrl, imageList);
                    }
                });
                break;
            case 4:
                // Only the inner ViewHolder can play video. It gets the cover and play handler,
                // the share listener, a listener that rebinds whatever position it reports, and
                // share data built from the current dataBean.
                if (holder instanceof DetailPostAdapter.ViewHolder) {
                    DetailPostAdapter.ViewHolder viewHolder = (DetailPostAdapter.ViewHolder) holder;
                    viewHolder.initVideoData(bean);
                    viewHolder.setShareListener(shareListener);
                    viewHolder.setVideoStateChangedListener(new OnVideoStateChangedListener() {
                        @Override
                        public void onVideoStateChanged(int position) {
                            notifyItemChanged(position);
                        }
                    });
                    viewHolder.setShareData(getShareParams());
                }
                break;
            default:
                loadingLayout.setVisibility(View.GONE);
                // Any other type shows a 750 by 500 variant of the big image with the default
                // image as placeholder, and no progress ring or description.
                imageLoadView.loadImageWithDefault(LRImageView.getRealLoadImage(bean.getBigImageUrl(), 750, 500), ConstantsBean.DEFAULTE_IMAGE, 6);
                tv_multiDes.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the share data for the inline and full-screen player from the page's head list. With
     * a null dataBean or head list, only the site and share type are set.
     */
    private ThirdShareBean getShareParams() {
        ThirdShareBean shareBean = new ThirdShareBean();
        if (dataBean != null && dataBean.getHeadList() != null) {
            IndexDetailPageBean.DataBean.HeadListBean headList = dataBean.getHeadList();
            shareBean.setTitle(headList.getHtmlTitle());
            shareBean.setContentUrl(headList.getWebUrl());
            shareBean.setTitleUrl(headList.getH5ContentUrl());
            if (TextUtils.isEmpty(headList.getHtmlContent())) {
                shareBean.setContent(headList.getHtmlTitle());
            } else {
                // HTML content is stripped of tags by delHTMLTag, then Html.fromHtml turns what is
                // left, such as entities, into plain text. Empty content falls back to the title.
                shareBean.setContent(Html.fromHtml(HtmlText.delHTMLTag(headList.getHtmlContent())).toString());
            }
            shareBean.setIconUrl(headList.getHtmlTitleImg());
        }
        // The site name and share type 4 are fixed and set whatever the page data is.
        shareBean.setSite("晨光运动应用");
        shareBean.setShareType(4);
        return shareBean;

    }

    /**
     * Binds the bottom block: topic and tag chips, the publisher's circle list, like state, report
     * label, reward row, share buttons and the source line.
     */
    private void setBottom(BaseViewHolder holder, IndexDetailPageBean.DataBean.HeadListBean bean) {
        final XCFlowLayout llTopPic = (XCFlowLayout) holder.getView(R.id.llTopPic);
        MethodBean.setLayoutMargin(llTopPic, style.data_style_26, 0, style.data_style_26, 0);
        XCFlowLayout flDetail = (XCFlowLayout) holder.getView(R.id.flDetail);
        MethodBean.setLayoutMargin(flDetail, style.data_style_26, style.DP_5, style.data_style_26, 0);
        CustomListView rvAttentionCircle = (CustomListView) holder.getView(R.id.rvAttentionCircle);
        View rlDetailCircle = holder.getView(R.id.rlDetailCircle);
        LRTextView tvDetailLike = (LRTextView) holder.getView(R.id.tvDetailLike);
        MethodBean.setTextViewSize_26(tvDetailLike);
        ImageView ivDetailLike = (ImageView) holder.getView(R.id.ivDetailLike);
        View rlDetailLike = holder.getView(R.id.rlDetailLike);

        rlDetailLike.setOnClickListener(onClickListener);
        LRTextView tvSourceFrom = (LRTextView) holder.getView(R.id.tvSourceFrom);
        MethodBean.setTextViewSize_18(tvSourceFrom);
        // Kept in a field so code outside the adapter can change the report label after a report.
        tvReportArticle = (LRTextView) holder.getView(R.id.tvReportArticle);
        MethodBean.setTextViewSize_26(tvReportArticle);

        holder.getView(R.id.rlJubao).setOnClickListener(onClickListener);


        View ll_reward = holder.getView(R.id.ll_reward);
        View btn_reward = holder.getView(R.id.btn_reward);


        // The reward row is sized here and shown only when showReward was set by the header bind.
        MethodBean.setLayoutSize(ll_reward, 0, style.DP_73);
        MethodBean.setLayoutSize(btn_reward, style.DP_111, style.DP_36);
        MethodBean.setLayoutSize(holder.getView(R.id.iv_reward), style.DP_24, style.DP_24);
        LRTextView tv_reward = (LRTextView) holder.getView(R.id.tv_reward);
        MethodBean.setTextViewSize_30(tv_reward);
        MethodBean.setLayoutMargin(tv_reward, style.DP_12, 0, 0, 0);
        btn_reward.setOnClickListener(onClickListener);
        ll_reward.setVisibility(showReward ? View.VISIBLE : View.GONE);

        holder.getView(R.id.rlDetail_pyq).setOnClickListener(onClickListener);
        holder.getView(R.id.rlDetail_wx).setOnClickListener(onClickListener);
        MethodBean.setTextViewSize_26((TextView) holder.getView(R.id.tvDetail_pyq));
        MethodBean.setTextViewSize_26((TextView) holder.getView(R.id.tvDetail_wx));
        // Both flow layouts are emptied before refilling, because a recycled holder still holds
        // the chips from its last bind.
        flDetail.removeAllViews();
        flDetail.setSpecLineH(style.DP_25);
        llTopPic.removeAllViews();
        llTopPic.setSpecLineH(style.DP_25);
        if (bean != null) {
            List<String> topicList = bean.getTopic();
            List<String> tagsList = bean.getTags();
            if (topicList != null) {
                // Topic chips. Empty entries are skipped; each chip shows the topic between #
                // marks and opens the topic page. The index is copied into a final local so each
                // listener keeps its own position.
                for (int i = 0; i < bean.getTopic().size(); i++) {
                    final ViewGroup.MarginLayoutParams param = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, style.DP_25);
                    param.rightMargin = style.DP_10;
                    if (!TextUtils.isEmpty(bean.getTopic().get(i))) {
                        View view = View.inflate(mContext, R.layout.index_toppic_tag, null);
                        final LRTextView tag_item = (LRTextView) view.findViewById(R.id.tag_item);
                        tag_item.setNoChanged(true);
                        tag_item.setHtColor(R.color.ff8600);
                        tag_item.setText("#" + bean.getTopic().get(i) + "#");
                        MethodBean.setTextViewSize_20(tag_item);
                        final int topicIndex = i;
                        tag_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HuatiDetailActivity.lauch(mContext,bean.getTopic().get(topicIndex));
                            }
                        });
                        llTopPic.addView(view, param);
                    }
                }
            }
            if (tagsList != null) {
                // Tag chips share one 20dp-high params object with a 10dp right and 5dp top
                // margin. Tapping a chip opens search for that tag.
                final ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, style.DP_20);
                params.rightMargin = style.DP_10;
                params.topMargin = style.DP_5;
                for (int i = 0; i < bean.getTags().size(); i++) {
                    View view = View.inflate(mContext, R.layout.detail_tab, null);
                    final LRTextView tvDetailTab = (LRTextView) view.findViewById(R.id.tvDetailTab);
                    tvDetailTab.setText(bean.getTags().get(i));
                    MethodBean.setTextViewSize_20(tvDetailTab);
                    final int tagIndex = i;
                    tvDetailTab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SearchActivity.lauch(mContext, bean.getTags().get(tagIndex));
                        }
                    });
                    flDetail.addView(view, params);
                }
            }
            // The publisher's circle list shows only when non-empty, and its adapter gets the
            // author's nickname, or an empty string when there is no user.
            if (bean.getCommunityList() != null && bean.getCommunityList().size() > 0) {
                rlDetailCircle.setVisibility(View.VISIBLE);
                DetailPublisherCircleAdapter detailPublisherCircleAdapter = new DetailPublisherCircleAdapter(mContext, bean.getCommunityList(), bean.getUser() != null ? bean.getUser().getNickName() : "");
                rvAttentionCircle.setAdapter(detailPublisherCircleAdapter);
            } else {
                rlDetailCircle.setVisibility(View.GONE);
            }
            tvDetailLike.setText(bean.getLikeCount() + "");
            // isLike 1 uses the liked icon, yellow text and liked background; 0 uses the plain
            // ones. Any other value leaves the previous styling on the recycled views.
            switch (bean.getIsLike()) {
                case 1:
                    ivDetailLike.setBackground(ContextCompat.getDrawable(mContext, R.drawable.detailpost_islike));
                    rlDetailLike.setBackground(ContextCompat.getDrawable(mContext, R.drawable.detail_alreadhy_like_radius_bg));
                    tvDetailLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFD100));
                    break;
                case 0:
                    ivDetailLike.setBackground(ContextCompat.getDrawable(mContext, R.drawable.detailpost_notlike));
                    rlDetailLike.setBackground(ContextCompat.getDrawable(mContext, R.drawable.detail_like_radius_bg));
                    tvDetailLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    break;
            }
            // The report label reads from reportMethond with this article's id, or an empty id
            // when dataBean is null.
            if (IndexLayoutCreaterManager.reportMethond(2, dataBean != null ? dataBean.getDetailId() : "", "", "")) {
                tvReportArticle.setText("已举报");
            } else {
                tvReportArticle.setText("举报");
            }
            // Rows opened from a circle show a fixed disclaimer; others show the article's source
            // name.
            if (fromCircle)
                tvSourceFrom.setText("特别声明：所有言论仅代表发布者个人意见，晨光运动仅提供发布平台， 信息内容请自行判断。如有侵权，请联系删除");
            else
                tvSourceFrom.setText(bean.getSrcName());
        }
    }

    /**
     * Binds one related item. It sizes the title, thumbnail and bottom row, shows the section
     * title when set, and either hands the row to a native ad or makes it open the item.
     */
    private void setRelated(final BaseViewHolder holder, DetailPostBean bean) {
        final DisplayDatas displayDatas = bean.getRelatedDisplayDatas();
        LRTextView news_title = (LRTextView) holder.getView(R.id.news_title);
        MethodBean.setTextViewSize_32(news_title);
        View rlInformationBottom = holder.getView(R.id.rlInformationBottom);
        MethodBean.setLayoutSize(rlInformationBottom, 0, style.index_140);
        MethodBean.setLayoutMargin(rlInformationBottom, 0, 0, style.DP_10, 0);
        LinearLayout llBigpicTag = (LinearLayout) holder.getView(R.id.llBigpicTag);
        LRImageView news_icon = (LRImageView) holder.getView(R.id.news_icon);
        MethodBean.setLayoutSize(news_icon, style.index_210, style.index_140);
        LRTextView news_comment = (LRTextView) holder.getView(R.id.new_comment);
        MethodBean.setIndexCommentSize(news_comment);
        ImageView review = (ImageView) holder.getView(R.id.review);
        MethodBean.setItemReView(review, 4);
        View ivVideoIcon = holder.getView(R.id.ivVideoIcon);
        ivVideoIcon.setVisibility(View.INVISIBLE);
        LRTextView tv_title = (LRTextView) holder.getView(R.id.title);
        MethodBean.setTextViewSize_32(tv_title);
        View tvPostDetailNewLine = holder.getView(R.id.tvPostDetailNewLine);
        View close = holder.getView(R.id.close);
        close.setVisibility(View.GONE);
        MethodBean.setLayoutSize(close, style.DP_15, style.DP_15);
        final NativeAdContainer container = (NativeAdContainer) holder.getView(R.id.container);
        MethodBean.setLayoutMargin(container, style.DP_13, style.DP_15, style.DP_13, style.DP_15);
        if (displayDatas != null) {
            String typeTitle = bean.getTypeTitle();
            if (!TextUtils.isEmpty(typeTitle)) {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(typeTitle);
                tvPostDetailNewLine.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
                tvPostDetailNewLine.setVisibility(View.GONE);
            }

            // The related item is saved through CacheManager on every bind of this row.
            CacheManager.saveIndexItemModel(displayDatas);
            // The title colour follows isCLick, so items the user has opened look different.
            OperationManagementTools.changeClickColor(mContext, displayDatas.isCLick(), news_title);
            news_title.setText(MethodBean.searchSeting(displayDatas.getTitle(), 5, ""));
            LoadImageWithZip.loadImageUrlByDisplayType(news_icon, displayDatas.getIconUrl(), 4);
            String displayComment = "";
            // A comment count of "0" is passed to the tag row as an empty string, so no count is
            // shown. getComments() must not be null here.
            if (displayDatas.getComments().equals("0")) {
                displayComment = "";
            } else {
                displayComment = displayDatas.getComments();
            }

            if (llBigpicTag != null) llBigpicTag.removeAllViews();
            if (displayDatas.getTags() == null && TextUtils.isEmpty(displayDatas.getContentTag()))
                MethodBean.setIndexSearchTags(llBigpicTag, null, displayDatas.getContentTag(), mContext, 5, "", displayDatas.getTopic(), displayComment);
            else
                MethodBean.setIndexSearchTags(llBigpicTag, displayDatas.getTags(), displayDatas.getContentTag(), mContext, 5, "", displayDatas.getTopic(), displayComment);

            // Acts 8, 9 and 10 show the video marker; every other act hides it.
            switch (displayDatas.getAct()) {
                case 10:
                case 9:
                case 8:
                    ivVideoIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    ivVideoIcon.setVisibility(View.GONE);
                    break;
            }

            // With a native ad, the close button opens the "not interested" tip, and the special
            // layout is passed to bindAdToView as the clickable view so the ad object handles taps
            // on it.
            if (displayDatas.getNativeAd() != null) {
                final NativeUnifiedADData item = displayDatas.getNativeAd();
                //优量汇广告
                close.setVisibility(View.VISIBLE);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showTip(view);
                    }
                });
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(holder.getView(R.id.rlSpecialLayout));

                item.bindAdToView(mContext, container, null, clickableViews);
            } else {
                holder.getView(R.id.rlSpecialLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without an ad, a tap opens the item through jumpToView and then rebinds
                        // this row, so the title colour is worked out again from isCLick.
                        OperationManagementTools.jumpToView(mContext, displayDatas, DetailPostAdapter.this);
                        notifyItemChanged(holder.getLayoutPosition());
                    }
                });
            }
        }
    }

    /**
     * Receives the "not interested" choice from the ad tip; showTip always passes -1 as the
     * position.
     */
    public interface Callback {
        void onAdClose(int position);
    }

    private Callback callback;


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Shows a full-screen dimmed popup with a "not interested" button next to the tapped close
     * view. Tapping the root dismisses the popup; tapping the button dismisses it and informs the
     * callback.
     */
    private void showTip(View view) {
        final CustomDimPopupWindow popupWindow = new CustomDimPopupWindow(mContext, R.layout.layout_bgxq);
        final LRTextView txtView = (LRTextView) popupWindow.getView(R.id.txtview);
        MethodBean.setLayoutSize(txtView, style.DP_84, style.DP_32);
        txtView.setPadding(0, 0, style.DP_10, 0);
        txtView.setText("不感兴趣");
        MethodBean.setTextViewSize_28(txtView);
        int x, y;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        x = location[0];
        y = location[1];
        // The right margin is the distance from the anchor's left edge to the screen's right edge
        // plus DP_5, so the button ends just left of the anchor. With WIDTH 1080, x 1000 and DP_5
        // 15, the margin is 95 and the button ends at 985. The top margin y - DP_5 lifts it
        // slightly above the anchor's top.
        int left = WxApplication.WIDTH - x + style.DP_5;
        MethodBean.setLayoutMargin(txtView, 0, y - style.DP_5, left, 0);
        popupWindow.setClickDismiss(R.id.rootView);
        txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                if (callback != null) callback.onAdClose(-1);
            }
        });
        popupWindow.setAnimationStyle(0);
        popupWindow.showFullScreen(view);

    }


    /**
     * Asked to open the comment input when the reply action in a comment's popup is chosen.
     */
    private PushCallBack pushCallBack;

    public void setPushCallBack(PushCallBack pushCallBack) {
        this.pushCallBack = pushCallBack;
    }

    /**
     * Binds one comment row: title, reply summary, author, badges, like button, merged content
     * list, time and avatar. It also builds the per-comment action popup for like, reply, report
     * and, for the author, delete.
     */
    private void setComment(final BaseViewHolder holder, DetailPostBean bean) {
        final IndexDetailComent comment = bean.getComment();

        // Both reads need dataBean and its head list to be non-null.
        final String detaiContentID = dataBean.getDetailId();
        final String pubTime = dataBean.getHeadList().getPubTime();
        // The position is captured at bind time; delete later refreshes this captured index
        // through the popup, even if rows have moved since.
        final int indexPos = holder.getAdapterPosition();
        final View shapView = View.inflate(mContext, R.layout.layout_like_popup, null);
        // Measuring with 0,0 (UNSPECIFIED) gives the popup content its natural size before the
        // popup is built. A new popup is created on every bind.
        shapView.measure(0, 0);
        final CustomPopupWindow popupWindow = new CustomPopupWindow(shapView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        final LinearLayout llLikeShow = (LinearLayout) popupWindow.getView(R.id.llLikeShow);
        final LinearLayout llLike = (LinearLayout) holder.getView(R.id.llLike);
        final LRImageView ivLike = (LRImageView) holder.getView(R.id.ivLike);
        final LRTextView tvLike = (LRTextView) holder.getView(R.id.goodtvshow);
        MethodBean.setTextViewSize_18(tvLike);
        tvLike.setText(comment.getLikeCount() + "");
        final ProgressBar pbLike = (ProgressBar) holder.getView(R.id.pbLike);
        LinearLayout llAllComment = (LinearLayout) holder.getView(R.id.llAllComment);

        View tvBottomLine = holder.getView(R.id.tvBottomLine);
        LRTextView allReplay_tv = (LRTextView) holder.getView(R.id.allReplay_tv);
        //球队
        LRImageView ivHomeTeam = (LRImageView) holder.getView(R.id.ivHomeTeam);
        //红V专家用户
        ImageView ivZhuanjia = (ImageView) holder.getView(R.id.ivZhuanjia);
        LRTextView user_name = (LRTextView) holder.getView(R.id.user_name);
        MethodBean.setTextViewSize_20(user_name);
        final LRTextView comment_title = (LRTextView) holder.getView(R.id.comment_title);
        MethodBean.setTextViewSize_32(comment_title);
        // Row and content tap handler. It opens the action popup above the tapped view, but only
        // for comments that are not deleted and whose first content block is text.
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (comment.isDelete() == 1) return;
                if (comment != null && comment.getContentDatas().get(0).getType() == 1) {
                    // The popup stores the comment and its position, so its buttons act on the
                    // comment that opened it.
                    popupWindow.setDataBean(comment);
                    popupWindow.setIndexPos(indexPos);
                    // 如果 pop正在显示,销毁 pop
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }

                    final RelativeLayout rlDel = (RelativeLayout) popupWindow.getView(R.id.rlDel);

                    rlDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IndexDetailComent currentItem = popupWindow.getDataBean();
                            final IndexDetailComent comment1 = currentItem;
                            // Deletes on the server. Code 200 marks the comment deleted locally
                            // and rebinds its row, which then shows the deleted placeholder. Other
                            // codes show the server message, and failures show the exception
                            // message.
                            NetWorkFactory_2.delMeCommemt(mContext, currentItem.getId(), new RequestService.ObjectCallBack<BaseBean>() {
                                @Override
                                public void onCancel(org.xutils.common.Callback.CancelledException cex) {

                                }

                                @Override
                                public void onWin(BaseBean<BaseBean> lrBean) {
                                    if (lrBean.getCode() == 200) {
                                        comment1.setDelete(1);
                                        notifyItemChanged(popupWindow.getIndexPos());
                                    } else {
                                        Toast.makeText(mContext, lrBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public boolean onObjectCache(BaseBean<BaseBean> lrBean) {
                                    return false;
                                }

                                @Override
                                public void onDone() {

                                }

                                @Override
                                public void onFailed(Throwable ex, boolean isOnCallback) {
                                    Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });

                    // Delete is offered only when the logged-in user wrote the comment; the popup
                    // then widens from 152dp to 196dp to fit the extra button.
                    if (comment.getUser() != null && UserDataManager.getInstance().getUserData() != null && !TextUtils.isEmpty(comment.getUser().getUserId()) && comment.getUser().getUserId().equals(UserDataManager.getInstance().getUserData().getUserId())) {
                        rlDel.setVisibility(View.VISIBLE);
                        MethodBean.setViewWidthAndHeightRelativeLayout(llLikeShow, MethodBean.dip2px(mContext, 196), MethodBean.dip2px(mContext, 46));

                    } else {
                        rlDel.setVisibility(View.GONE);
                        MethodBean.setViewWidthAndHeightRelativeLayout(llLikeShow, MethodBean.dip2px(mContext, 152), MethodBean.dip2px(mContext, 46));
                    }

                    final LRTextView tvLikeDelete = (LRTextView) popupWindow.getView(R.id.tvLike);
                    // Popup like: the request toggles the like, and on success the local state
                    // follows. isLike 0 becomes 1 with count plus one; anything else becomes 0
                    // with count minus one. A progress bar replaces the icon during the request.
                    tvLikeDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                            final IndexDetailComent currentItem = popupWindow.getDataBean();
                            if (currentItem == null) return;
                            if (!UserDataManager.isLogin()) {
                                OperationManagementTools.noticeLogin(mContext);
                            } else if (UserDataManager.isLogin()) {
                                pbLike.setVisibility(View.VISIBLE);
                                ivLike.setVisibility(View.GONE);
                                OperationManagementTools.clickLike(mContext, detaiContentID, currentItem.getPostdate(), currentItem.getId(), new ActionCallBack() {
                                    @Override
                                    public void onSuccess(String obj) {
                                        pbLike.setVisibility(View.GONE);
                                        ivLike.setVisibility(View.VISIBLE);
                                        if (currentItem.getIsLike() == 0) {
                                            currentItem.setIsLike(1);
                                            currentItem.setLikeCount(currentItem.getLikeCount() + 1);
                                            tvLike.setText(currentItem.getLikeCount() + "");
                                            ivLike.loadImageWithDefault("", R.drawable.detailpost_islike);
                                            if (onLikeListner != null) {
                                                onLikeListner.onLiikeListener(ivLike);
                                            }

                                        } else {
                                            currentItem.setIsLike(0);
                                            currentItem.setLikeCount(currentItem.getLikeCount() - 1);
                                            tvLike.setText(currentItem.getLikeCount() + "");
                                            ivLike.loadImageWithDefault("", R.drawable.detailpost_notlike);
                                        }
                                    }

                                    @Override
                                    public void onFailed(String obj) {
                                        pbLike.setVisibility(View.GONE);
                                        ivLike.setVisibility(View.VISIBLE);
                                        Toast.makeText(mContext, obj, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                pbLike.setVisibility(View.GONE);
                                OperationManagementTools.noticeLogin(mContext);
                            }
                        }
                    });

                    final LRTextView tvReply = (LRTextView) popupWindow.getView(R.id.tvReply);
                    final LRTextView tvReplyLine = (LRTextView) popupWindow.getView(R.id.tvReplyLine);
                    tvReply.setVisibility(View.VISIBLE);
                    tvReplyLine.setVisibility(View.VISIBLE);
                    // Reply needs login, then asks pushCallBack to open the comment input for this
                    // comment.
                    tvReply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                            if (!UserDataManager.isLogin()) {
                                OperationManagementTools.noticeLogin(mContext);
                            } else if (popupWindow.getDataBean() != null && popupWindow.getDataBean().getUser() != null) {
                                // The id of the comment being replied to, sent as the target id.
                                String commentTargetId = popupWindow.getDataBean().getId(); //被评论者commentId
                                String nickName = "";
                                if (indexPos != 0 && false) {
                                    if (UserDataManager.isLogin() && !popupWindow.getDataBean().getUser().getNickName().equals(UserDataManager.getInstance().getUserData().getNickName())) {
                                        nickName = popupWindow.getDataBean().getUser().getNickName();  //被评论者
                                    }
                                    String toUserId = popupWindow.getDataBean().getUser().getUserId(); //被评论者Id
                                    if (pushCallBack != null) {

                                        pushCallBack.shouCommentWindow(21, 6, detaiContentID, nickName, toUserId);
                                    }
                                } else if (pushCallBack != null) {
                                    // Opens the input with the detail id, an empty reply name and
                                    // this comment's id, using the mode values 21 and 3.
                                    pushCallBack.shouCommentWindow(21, 3, detaiContentID, "", commentTargetId);
                                }
                            }
                        }
                    });

                    final LRTextView tvReport = (LRTextView) popupWindow.getView(R.id.tvReport);
                    tvReport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                            // Opens the report popup for this comment under the detail id.
                            IndexLayoutCreaterManager.showPopupWindow(mContext, view, 1, detaiContentID, "", comment.getId(), "", null);
                        }
                    });
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // The popup's left edge goes at half the screen width minus calWidth(150), and
                    // its top calWidth(90) above the tapped view's top. On a 1080-wide screen, x
                    // is 540 - calWidth(150).
                    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, WxApplication.WIDTH / 2 - MethodBean.calWidth(150), location[1] - MethodBean.calWidth(90));
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            LogUtils.d("----------------->>>onDismiss");
                        }
                    });

                }
            }

        };

        if (comment != null) {
            //回复评论列表
            final View tvPostDetailNewLine = holder.getView(R.id.tvPostDetailNewLine);
            // The section title and its divider show only when the bean has a type title.
            String commentDesc = bean.getTypeTitle();
            if (!TextUtils.isEmpty(commentDesc)) {
                comment_title.setText(commentDesc);
                comment_title.setVisibility(View.VISIBLE);
                tvPostDetailNewLine.setVisibility(View.VISIBLE);
            } else {
                comment_title.setVisibility(View.GONE);
                tvPostDetailNewLine.setVisibility(View.GONE);
            }

            // Replies show as "共N人回复>" on a light background; tapping it (set further down) opens
            // the reply page only while the answer count is above zero.
            if (comment.getAnswerCount() > 0) {
                holder.getView(R.id.comment_layout).setBackgroundColor(ContextCompat.getColor(mContext, R.color.f8f8f8));
                holder.getView(R.id.comment_layout).setVisibility(View.VISIBLE);
                LRTextView comment_reply = (LRTextView) holder.getView(R.id.comment_reply);

                MethodBean.setTextViewSize_24(comment_reply);
                comment_reply.setText("共" + comment.getAnswerCount() + "人回复>");
            } else {
                holder.getView(R.id.comment_layout).setVisibility(View.GONE);
            }

            user_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (comment == null) return;
                    if (comment.getUser() != null)
                        PersonalActivity.lauch(mContext, comment.getUser().getUserId());
                }
            });

            if (comment.getUser() != null) {
                UserBean user = comment.getUser();
                user_name.setNoChanged(true);
                user_name.setText(user.getNickName());
                // The team logo shows only when the logo and team id are both set and the team id
                // is not "-1".
                if (comment.getUser().getHomeTeam() != null && !TextUtils.isEmpty(comment.getUser().getHomeTeam().getLogo()) && !TextUtils.isEmpty(comment.getUser().getHomeTeam().getTeamId()) && !comment.getUser().getHomeTeam().getTeamId().equals("-1")) {
                    ivHomeTeam.loadImageWithDefault(user.getHomeTeam().getLogo(), ConstantsBean.DEFEULT_HOMEICON);
                    ivHomeTeam.setVisibility(View.VISIBLE);
                } else {
                    ivHomeTeam.setVisibility(View.GONE);
                }
                // Cleared first, as in the header, so a recycled row drops the previous author's
                // badge.
                ivZhuanjia.setImageDrawable(null);
                switch (user.getUserType()) {
                    case 0:
                        break;
                    case 1:
                        ivZhuanjia.setImageResource(R.drawable.shiming);
                        break;
                    case 2:
                        ivZhuanjia.setImageResource(R.drawable.zhuanjiarenzheng);
                        break;
                }

            }


            if (comment.getIsLike() == 1) {
                ivLike.loadImageWithDefault("", R.drawable.detailpost_islike);
            } else {
                ivLike.loadImageWithDefault("", R.drawable.detailpost_notlike);
            }
            final LRImageView likeIconView = ivLike;
            // Row like button. A deleted comment shows a toast and a logged-out user gets the
            // login prompt; otherwise the like is toggled on the server and mirrored locally.
            llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (comment.isDelete() == 1) {
                        Toast.makeText(mContext, "已删除评论，不可进行操作", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (UserDataManager.isLogin()) {
                        pbLike.setVisibility(View.VISIBLE);
                        likeIconView.setVisibility(View.GONE);
                        OperationManagementTools.clickLike(mContext, detaiContentID, comment.getPostdate(), comment.getId(), new ActionCallBack() {
                            @Override
                            public void onSuccess(String obj) {
                                pbLike.setVisibility(View.GONE);
                                likeIconView.setVisibility(View.VISIBLE);
                                if (comment.getIsLike() == 0) {
                                    comment.setIsLike(1);
                                    int likeCount = comment.getLikeCount();
                                    // Counts are clamped at 0. A stored -1 is treated as 0, so
                                    // liking gives 1, and unliking from 0 stays at 0.
                                    if (likeCount < 0) likeCount = 0;
                                    comment.setLikeCount(likeCount + 1);
                                    tvLike.setText(comment.getLikeCount() + "");
                                    likeIconView.loadImageWithDefault("", R.drawable.detailpost_islike);
                                    if (onLikeListner != null) {
                                        onLikeListner.onLiikeListener(likeIconView);
                                    }

                                } else {
                                    comment.setIsLike(0);
                                    int likeCount = comment.getLikeCount() - 1;
                                    if (likeCount < 0) likeCount = 0;
                                    comment.setLikeCount(likeCount);
                                    tvLike.setText(comment.getLikeCount() + "");
                                    likeIconView.loadImageWithDefault("", R.drawable.detailpost_notlike);
                                }
                            }

                            @Override
                            public void onFailed(String obj) {
                                pbLike.setVisibility(View.GONE);
                                likeIconView.setVisibility(View.VISIBLE);
                                Toast.makeText(mContext, obj, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        pbLike.setVisibility(View.GONE);
                        OperationManagementTools.noticeLogin(mContext);
                    }
                }
            });

            final RecyclerView rvCommentContent = (RecyclerView) holder.getView(R.id.rvCommentContent);
            List<IndexDetailPageBean.ContentDatasBean> mergedContentDatas = new ArrayList<>();
            if (comment.getContentDatas() != null && comment.getContentDatas().size() > 0) {
                // This merges consecutive text blocks into one, joined by "<br/>", and copies
                // the other blocks through.
                // For example, [text A, text B, image, text C] becomes [A<br/>B, image, C].
                for (int i = 0; i < comment.getContentDatas().size(); i++) {
                    IndexDetailPageBean.ContentDatasBean curDatasBean = comment.getContentDatas().get(i);
                    if (i == 0) {
                        // Each pass compares the next block with the last merged block, not with
                        // block i, so a text run of any length folds into one block.
                        mergedContentDatas.add(curDatasBean);
                    }
                    IndexDetailPageBean.ContentDatasBean nextDatasBean = null;
                    if (i + 1 < comment.getContentDatas().size()) {
                        nextDatasBean = comment.getContentDatas().get(i + 1);
                    }

                    if (nextDatasBean != null) {
                        // The merged text goes into a new block, so the comment's own blocks
                        // stay as they came and binding it again merges the same text.
                        if (nextDatasBean.getType() == mergedContentDatas.get(mergedContentDatas.size() - 1).getType() && mergedContentDatas.get(mergedContentDatas.size() - 1).getType() == 1) {
                            //都是文字 内容合并
                            IndexDetailPageBean.ContentDatasBean textDatasBean = new IndexDetailPageBean.ContentDatasBean();
                            textDatasBean.setType(1);
                            textDatasBean.setContent(mergedContentDatas.get(mergedContentDatas.size() - 1).getContent() + "<br/>" + nextDatasBean.getContent());
                            mergedContentDatas.set(mergedContentDatas.size() - 1, textDatasBean);
                        } else {
                            mergedContentDatas.add(nextDatasBean);
                        }
                    }
                }
            }


            // The content list gets the row's tap handler and the delete flag, which changes how
            // its items bind.
            MultiItemBaseRecycleViewAdapter detailPostCommentAdapter = getDetailPostCommentAdapter(mContext, mergedContentDatas, listener, comment.isDelete());


            MethodBean.setRvVerticalNoScroll(rvCommentContent, mContext);
            rvCommentContent.setAdapter(detailPostCommentAdapter);


            holder.getView(R.id.llRoot).setOnClickListener(listener);
            // A negative like count is stored and shown as 0.
            if (comment.getLikeCount() < 0) comment.setLikeCount(0);
            holder.setText(R.id.goodtvshow, comment.getLikeCount() + "");
            LRTextView time_tv = (LRTextView) holder.getView(R.id.time);
            MethodBean.setTextViewSize_18(time_tv);
            // The post date is formatted by TimeUtils.getComentTime with mode 0.
            time_tv.setText(TimeUtils.getComentTime(comment.getPostdate(), 0));
            holder.getView(R.id.comment_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (comment.getAnswerCount() > 0) {
                        DetailReplyActivity.lauch(mContext, comment, detaiContentID, pubTime);
                    }
                }
            });
            holder.getAdapterPosition();
            tvBottomLine.setVisibility(View.VISIBLE);
            llAllComment.setVisibility(View.GONE);

            final LRImageView user_icon = (LRImageView) holder.getView(R.id.user_icon);
            final IconTextView tvUserIcon = (IconTextView) holder.getView(R.id.tvUserIcon);
            // Tapping the avatar or the name opens the author's profile; nothing happens when the
            // comment has no user.
            user_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (comment == null) return;
                    if (comment.getUser() != null)
                        PersonalActivity.lauch(mContext, comment.getUser().getUserId());
                }
            });

            if (comment.getUser() != null) {
                // If the avatar fails to load, the icon view shows the nickname instead. Returning
                // true marks the failure as handled for Glide.
                user_icon.loadCircleHeadWithListener(comment.getUser().getHeadImageUrl(), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        tvUserIcon.setVisibility(View.VISIBLE);
                        tvUserIcon.setIconText18(comment.getUser().getNickName());
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });
            }


        }


    }

    /**
     * Adapter for one comment's content blocks. Text uses the expandable text view, type 10 a grid
     * of thumbnails, and other types a single image with GIF support. A deleted comment is shown
     * as a grey placeholder.
     */
    private MultiItemBaseRecycleViewAdapter getDetailPostCommentAdapter(final Context context, final List<IndexDetailPageBean.ContentDatasBean> list, final View.OnClickListener listener, final int delete) {
        return new MultiItemBaseRecycleViewAdapter<IndexDetailPageBean.ContentDatasBean>(context,
                list, true, new MultiItemTypeSupport<IndexDetailPageBean.ContentDatasBean>() {
            @Override
            public int getLayoutId(int itemType) {
                // A deleted comment forces the text layout for every item; otherwise type 10 gets
                // the media layout and any non-text type the image layout.
                if (delete == 1) itemType = 1;
                switch (itemType) {
                    case 1:

                        return R.layout.comment_txt;

                    case 10:
                        return R.layout.index_videolayout;
                    default:

                        return R.layout.detail_commentlayout;
                }

            }

            @Override
            public int getItemViewType(int position, IndexDetailPageBean.ContentDatasBean contentDatas) {
                return contentDatas.getType();
            }
        }) {
            private boolean clickTxt = true;

            @Override
            public void convert(final BaseViewHolder holder, final IndexDetailPageBean.ContentDatasBean contentDatas) {
                // For a deleted comment the first item shows the grey "评论已删除" text and binding
                // stops there.
                if (delete == 1 && holder.getAdapterPosition() == 0) {
                    ExpandableTextView tvContentText = (ExpandableTextView) holder.getView(R.id.tvContentText);
                    MethodBean.setTextViewSize_28(tvContentText);
                    tvContentText.setTextColor(ContextCompat.getColor(mContext, R.color.color_ababab));
                    tvContentText.setText("评论已删除");
                    return;
                }
                // Any exception while binding an item is caught and dropped, so that item stays as
                // far as it got.
                try {
                    switch (contentDatas.getType()) {
                        default:
                            if (contentDatas == null && contentDatas.getBigImageUrl().equals(""))
                                return;
                            final LRImageView imageLoadView = (LRImageView) holder.getView(R.id.ivDetailPost);
                            imageLoadView.setVisibility(View.VISIBLE);
                            imageLoadView.loadImageWithDefault(contentDatas.getIcon(), ConstantsBean.DEFAULTE_IMAGE, 12);
                            // A GIF starts as its still icon with a GIF tag. Tapping the tag hides
                            // it and loads the animated GIF fitted inside the view.
                            if (contentDatas.getType() == 3) {
                                final LRImageView ivGifTag = (LRImageView) holder.getView(R.id.ivGifTag);
                                ivGifTag.setVisibility(View.VISIBLE);
                                ivGifTag.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ivGifTag.setVisibility(View.GONE);
                                        imageLoadView.loadCenterInside(contentDatas.getGif());
                                    }
                                });
                            }

                            // Tapping an image opens the gallery over all blocks of this comment,
                            // starting at the big image (or icon) for type 2 or the GIF for type
                            // 3.
                            imageLoadView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (contentDatas.getType()) {
                                        case 2:
                                            String realUrl = TextUtils.isEmpty(contentDatas.getBigImageUrl()) ? contentDatas.getIcon() : contentDatas.getBigImageUrl();

                                            ImageActivity.lauch(mContext, realUrl, OperationManagementTools.contentToString(list));
                                            break;

                                        case 3:

                                            ImageActivity.lauch(mContext, contentDatas.getGif(), OperationManagementTools.contentToString(list));
                                            break;
                                    }

                                }
                            });

                            break;
                        case 1:
                            ExpandableTextView tvContentText = (ExpandableTextView) holder.getView(R.id.tvContentText);

                            tvContentText.setText("");
                            // setSpecialClick ties taps on the text to the item's root view, so
                            // taps on the text can still reach the row.
                            MethodBean.setSpecialClick(tvContentText, holder.getConvertView());
                            MethodBean.setTextViewSize_26(tvContentText);
                            tvContentText.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                            tvContentText.updateForRecyclerView(contentDatas.getContent(), 0, 0);
                            // shareContent gets the full original text rather than the possibly
                            // collapsed display.
                            contentDatas.shareContent = tvContentText.getOrignalString();
                            tvContentText.setLineSpacing(ViewUtils.dip2px(mContext, 5), 1.0f);
                            tvContentText.setFocusable(false);
                            break;
                        case 10:
                            if (contentDatas.getIconUrls() != null && contentDatas.getIconUrls().size() > 0) {
                                final RecyclerView rvContent1 = (RecyclerView) holder.getView(R.id.index_video_rv);


                                // Two images use 2 columns; any other count uses 3. For example,
                                // four images make two rows in 3 columns.
                                int span = 3;

                                if (contentDatas.getIconUrls().size() == 2)
                                    span = 2;


                                MethodBean.setViewWidthAndHeightLinearLayout(rvContent1, style.commentRv_Width, 0);
                                MethodBean.setRvGridLayout(rvContent1, mContext, span);


                                rvContent1.setAdapter(getCommentImageAdapter(context, contentDatas.getIconUrls()));
                            }
                            break;


                    }
                } catch (Exception e) {

                }


            }
        };
    }

    /**
     * Grid adapter for a comment's thumbnails. It collects the big image URLs in order first, so
     * tapping any cell opens the gallery over the whole set.
     */
    private BaseRecycleViewAdapter<IconBean> getCommentImageAdapter(Context context, final List<IconBean> iconUrls) {
        final List<String> multiList = new ArrayList<>();
        for (IconBean iconBean :
                iconUrls) {
            multiList.add(iconBean.getBigImageUrl());
        }

        return new BaseRecycleViewAdapter<IconBean>(context, R.layout.comment_layout, iconUrls) {
            @Override
            public void convert(BaseViewHolder holder, final IconBean iconBean) {
                final RelativeLayout rlImageLayout = (RelativeLayout) holder.getView(R.id.rlSomeImgLayout);
                final LRImageView ivImage = (LRImageView) holder.getView(R.id.ivDetailPost);
                final LRImageView ivGif = (LRImageView) holder.getView(R.id.ivGifTag);
                // The GIF marker is INVISIBLE rather than GONE for still images, so every cell
                // keeps the same layout.
                if (iconBean.getIsGif() == 1) {
                    ivGif.setVisibility(View.VISIBLE);
                } else {
                    ivGif.setVisibility(View.INVISIBLE);
                }


                rlImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OperationManagementTools.jumpToImageActivity(mContext, iconBean.getBigImageUrl(), multiList);
                    }
                });

                RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) rlImageLayout.getLayoutParams();
                // Cells are square at commentImage_Width2 for two images or commentImage_Width3
                // for three; any other count keeps the size from the layout.
                switch (iconUrls.size()) {
                    case 2:
                        imageLayoutParams.height = style.commentImage_Width2;
                        imageLayoutParams.width = style.commentImage_Width2;
                        break;
                    case 3:
                        imageLayoutParams.height = style.commentImage_Width3;
                        imageLayoutParams.width = style.commentImage_Width3;
                        break;


                }
                rlImageLayout.setLayoutParams(imageLayoutParams);
                // Loads a 300 by 300 variant of the icon, with the default image as placeholder.
                ivImage.loadImageWithDefault(LRImageView.getRealLoadImage(iconBean.getIcon(), 300, 300), ConstantsBean.DEFAULTE_IMAGE);

            }
        };
    }

    /**
     * Drops the context. Call this only once the adapter is no longer bound, since later binds and
     * click handlers read mContext.
     */
    public void release() {
        mContext = null;
    }

    /**
     * Implemented by the screen that owns the comment input; it receives the mode values, the
     * detail id, a reply name and the target id.
     */
    public interface PushCallBack {
        void shouCommentWindow(int indextype, int togglemodel, String contentId, String replyName, String toUserId);


    }


    /**
     * Holder for content block rows. For video blocks it owns a VideoPlayerView and the AliPlayer
     * behind it. The player is built when play is tapped and released on completion, on detach, or
     * on the release payload.
     */
    private class ViewHolder extends BaseViewHolder implements OnScreenModeClickListener, VideoControlView.OnShowMoreClickListener, VideoPlayerView.OnNetTipsOptionClickListener {
        private LRImageView ivCover;
        private ImageView ivPlay;
        private Context mContext;
        private IndexDetailPageBean.ContentDatasBean mDataBean;
        private ThirdShareBean mShareBean;
        private OnVideoStateChangedListener mVideoStateChangedListener;
        private ShareListener mShareListener;
        private VideoPlayerView mPlayerView;
        private AliPlayer mPlayer;
        private LRTextView tvVideoLength;
        private RelativeLayout rlCover;
        private RelativeLayout rlDetailPost;

        /**
         * Finds the views once per holder. The first net-tips listener sets the shared
         * mobile-network flag on continue; initPlayerView later replaces it with this holder.
         */
        public ViewHolder(Context context, View itemView, ViewGroup parent) {
            super(context, itemView, parent);

            tvVideoLength = (LRTextView) itemView.findViewById(R.id.tv_video_length);
            MethodBean.setTextViewSize_20(tvVideoLength);

            rlCover = (RelativeLayout) itemView.findViewById(R.id.rlDetailPostLayout);
            rlCover.setVisibility(View.VISIBLE);
            mContext = context;
            ivCover = (LRImageView) itemView.findViewById(R.id.ivDetailPost);
            ivCover.setImageResource(R.drawable.nodata);
            ivPlay = (ImageView) itemView.findViewById(R.id.ivPlayIcon);
            rlDetailPost = (RelativeLayout) itemView.findViewById(R.id.rlDetailPostLayout);
            mPlayerView = (VideoPlayerView) itemView.findViewById(R.id.jcDetailPlayer);
            mPlayerView.setOnNetTipsOptionClickListener(new VideoPlayerView.OnNetTipsOptionClickListener() {
                @Override
                public boolean onContinuePlay() {
                    MethodBean.canMobileNetPlayVideo = true;
                    return false;
                }

                @Override
                public boolean onStopPlay() {

                    return true;
                }
            });
            mPlayerView.setOnScreenModeClickListener(this);

        }

        /**
         * The full-screen button opens VideoPlayerActivity, with the share id and data when
         * setShareData has supplied them, and returns true.
         */
        @Override
        public boolean onScreenModeClick(View view) {
            if (mShareBean != null) {
                VideoPlayerActivity.launch(mContext, mShareBean.getShareId(), mShareBean);
            } else {
                VideoPlayerActivity.launch(mContext);
            }
            return true;
        }

        /**
         * The player's "more" button goes to the share listener with the player view.
         */
        @Override
        public void showMore() {
            if (mShareListener != null) {
                mShareListener.onClick(mPlayerView);
            }
        }

        /**
         * Choosing to continue on mobile data sets the static flag, which later initPlayerView
         * calls pass to setNeverShowNetChangeTips for every player.
         */
        @Override
        public boolean onContinuePlay() {
            MethodBean.canMobileNetPlayVideo = true;
            return false;
        }

        /**
         * Choosing to stop asks the adapter to rebind this row, which shows the cover again
         * through initVideoData, and then stops the player view.
         */
        @Override
        public boolean onStopPlay() {
            if (mVideoStateChangedListener != null) {
                mVideoStateChangedListener.onVideoStateChanged(getAdapterPosition());
            }
            if (mPlayerView != null) {
                mPlayerView.onStop();
            }
            return true;
        }

        public void setShareData(ThirdShareBean shareData) {
            mShareBean = shareData;
        }


        public void setVideoStateChangedListener(OnVideoStateChangedListener videoStateChangedListener) {
            mVideoStateChangedListener = videoStateChangedListener;
        }

        /**
         * Prepares the cover state: the player is hidden, the cover shows the big image or icon,
         * and tapping the cover is forwarded to the play icon, so both start playback.
         */
        public void initVideoData(final IndexDetailPageBean.ContentDatasBean contentDatasBean) {
            mDataBean = contentDatasBean;
            mPlayerView.setVisibility(View.GONE);

            rlDetailPost.setVisibility(View.VISIBLE);
            tvVideoLength.setVisibility(View.VISIBLE);

            String imageUrl = TextUtils.isEmpty(contentDatasBean.getBigImageUrl()) ? contentDatasBean.getIcon() : contentDatasBean.getBigImageUrl();
            ivCover.loadImageWithDefault(LRImageView.getRealLoadImage(imageUrl, 750, 500), ConstantsBean.DEFAULTE_IMAGE, 6);
            ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivPlay.performClick();
                }
            });
            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playVideo(contentDatasBean);
                }
            });

        }

        public void setShareListener(ShareListener shareListener) {
            mShareListener = shareListener;
        }

        /**
         * Pauses and destroys the player view and hides it, shows the cover and play icon again
         * for video blocks, and releases the AliPlayer if one was built.
         */
        public void releasePlayer() {
            if (mPlayerView != null) {
                mPlayerView.pause();
                mPlayerView.onDestroy();
                mPlayerView.setVisibility(View.GONE);
            }
            if (mDataBean != null && mDataBean.getType() == 4) {
                if (ivCover != null)
                    ivCover.setVisibility(View.VISIBLE);
                if (rlCover != null) {
                    rlCover.setVisibility(View.VISIBLE);
                    rlCover.requestLayout();
                }
                if (ivPlay != null)
                    ivPlay.setVisibility(View.VISIBLE);

            }

            if (mPlayer != null) {
                mPlayer.release();
            }

        }

        /**
         * Runs on each play: it sets this holder as the more and net-tips listener, builds a new
         * non-looping AliPlayer from VideoPlayerManager, and styles and sizes the controls. The
         * order matters: mPlayer has to exist before initVideoView receives it.
         */
        private void initPlayerView() {
            mPlayerView.setOnShowMoreClickListener(this);
            mPlayerView.setOnNetTipsOptionClickListener(this);
            mPlayerView.setNeverShowNetChangeTips(MethodBean.canMobileNetPlayVideo);
            mPlayerView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    // When the video is ready, the loading view and play icon are hidden.
                    mPlayerView.hideLoading();
                    ivPlay.setVisibility(View.GONE);
                }
            });
            mPlayer = VideoPlayerManager.instance().buildAliPlayer(mContext);
            mPlayer.setLoop(false);
            mPlayerView.initVideoView(mPlayer);
            mPlayerView.hideOrShowSmallInfoBar(true);
            mPlayerView.setAlwaysShowMoreButton(true);
            mPlayerView.setTitleBarCanShow(false);
            mPlayerView.setControlVisibleChangedListener(new VideoControlView.OnVisibilityChangedListener() {
                @Override
                public void onVisibilityChanged(boolean visible) {
                    // The length label is hidden while the controls are visible, so the two do not
                    // overlap.
                    tvVideoLength.setVisibility(visible ? View.GONE : View.VISIBLE);
                }
            });
            mPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    // At the end of playback this holder's player and the manager's current player
                    // are both released, and the cover and play icon come back.
                    releasePlayer();
                    VideoPlayerManager.instance().releaseVideoPlayer();
                    mPlayerView.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.VISIBLE);
                    rlDetailPost.setVisibility(View.VISIBLE);
                }
            });
            mPlayerView.setControlBarCanShow(true);
            mPlayerView.setPlayButtonSize(style.DP_42, style.DP_42);
            mPlayerView.setPlayButtonImageRes(R.drawable.play, R.drawable.video_click_pause_selector);
            mPlayerView.setBackButtonImageRes(R.drawable.video_back);
            MethodBean.setLayoutSize(mPlayerView.getControlView().getPlayStateButton(), style.DP_16, style.DP_16);
            MethodBean.setLayoutSize(mPlayerView.getControlView().getBackButton(), style.DP_16, style.DP_16);
            MethodBean.setTextViewSize_28(mPlayerView.getControlView().getTitleTextView());
            mPlayerView.getControlView().getScreenCastButton().setPadding(style.DP_16, style.DP_16, style.DP_16, style.DP_16);
            mPlayerView.getControlView().getShowMoreButton().setPadding(style.DP_16, style.DP_16, style.DP_16, style.DP_16);
            MethodBean.setLayoutSize(mPlayerView, ViewGroup.LayoutParams.MATCH_PARENT, style.DP_200);


        }

        /**
         * isOurSource 1 plays inline, 2 opens the in-app web view with the video URL and
         * description, and any other value hands the URL to an outside viewer.
         */
        private void playVideo(IndexDetailPageBean.ContentDatasBean bean) {
            if (bean.getIsOurSource() == 1) {//自家的视频
                rlDetailPost.setVisibility(View.GONE);
                mPlayerView.setVisibility(View.VISIBLE);
                initPlayerView();
                // The source uses the video URL, the big image (or icon) as cover, and the
                // description.
                UrlSource mUrlSource = mPlayerView.buildUrlSource(bean.getVideo(), TextUtils.isEmpty(bean.getBigImageUrl()) ? bean.getIcon() : bean.getBigImageUrl(), bean.getDesc());
                mPlayerView.setUrlSource(mUrlSource);
                mPlayerView.setContentId(contentId, pubtime);
                mPlayerView.showLoading();

                // If another row is registered as playing, its position is reported so the adapter
                // rebinds it and its cover comes back. This row then registers as the current
                // player.
                if (mVideoStateChangedListener != null && VideoPlayerManager.instance().getCurrentVideoPlayerPosition() > -1 && VideoPlayerManager.instance().getCurrentVideoPlayerPosition() != getAdapterPosition()) {
                    mVideoStateChangedListener.onVideoStateChanged(VideoPlayerManager.instance().getCurrentVideoPlayerPosition());

                }
                VideoPlayerManager.instance().setCurrentVideoPlayer(mPlayerView, getAdapterPosition());
                VideoPlayerManager.instance().setSource(mUrlSource);
            } else if (bean.getIsOurSource() == 2) {
                WebViewActivity.lauch(mContext, bean.getVideo(), bean.getDesc(), 2);
            } else {
                String videoUrl = bean.getVideo();
                if (TextUtils.isEmpty(videoUrl)) return;
                if (!videoUrl.startsWith("http://") && !videoUrl.startsWith("https://")) {
                    videoUrl = "http://" + videoUrl;
                }
                // If no app can open the URL, startActivity throws and the catch swallows it, so
                // the tap does nothing.
                try {
                    Uri uri = Uri.parse(videoUrl);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(it);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * The adapter supplies one that rebinds the reported position with notifyItemChanged.
     */
    public interface OnVideoStateChangedListener {
        void onVideoStateChanged(int position);
    }

}
