/*
 * Binds a list of image posts to RecyclerView rows, each showing the author header with a follow
 * button, a paged image strip with a page counter, the first text block, the like count, up to two
 * comment previews and the comment total. The holder's constructor sizes and wires each row's
 * views once, and initDatas refills them from the bound bean on every bind. Clicks start network
 * actions whose callbacks change the bean and the views in place. The commentDialog field is
 * shared by all holders: showComment stores the popup it opens there, and addComment and
 * updateReply use it to push new comments and replies into both that popup and its list row. The
 * host receives input requests through ClickListener.
 */
package com.norrilin.nnleraylib.lrnative.adapter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.XPopup;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.circle.FishImageDetailsBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.adapter.FishImagePagerAdapter;
import com.norrilin.nnleraylib.lrnative.activity.circle.view.ImageCommentPopWindow;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.ExpandableTextView;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.VPImageView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class FishImageDetailsAdapter extends RecyclerView.Adapter<FishImageDetailsAdapter.FishImageDetailsViewHolder> {

    /**
     * Used for inflation, color lookups, toasts and launching screens. onDestroy sets it to null,
     * and the onFailed callbacks check for null before they show a toast.
     */
    private BaseActivity mContext;
    private ClickListener mClickListener;
    /**
     * The constructor replaces this with the caller's list by reference, so changes the caller
     * makes to that list are read here directly and need a notify call to show. getItemCount
     * treats a null list as empty.
     */
    private List<FishImageDetailsBean> dataList = new ArrayList<>();
    /**
     * Shared singleton of DP_ size constants, read by the holder constructor and by initDatas when
     * they size and space views.
     */
    private StyleNumbers style;
    /**
     * Holds the comment popup opened most recently by any row's showComment. addComment and
     * updateReply act on it only while isShow() is true.
     */
    private ImageCommentPopWindow commentDialog;

    public FishImageDetailsAdapter(BaseActivity context, List<FishImageDetailsBean> datas) {
        style = StyleNumbers.getInstance();
        mContext = context;
        dataList = datas;
    }

    @Override
    public FishImageDetailsAdapter.FishImageDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the layout params from the XML apply.
        View v = LayoutInflater.from(mContext).inflate(R.layout.fishi_image_details_item, parent, false);
        return new FishImageDetailsViewHolder(v);
    }

    @Override
    public void onViewRecycled(FishImageDetailsAdapter.FishImageDetailsViewHolder holder) {
        super.onViewRecycled(holder);
        // Removing the pager adapter on recycle stops a reused row from keeping the previous
        // item's pages. initDatas sets a fresh adapter on the next bind.
        if (holder.vpImage != null) {
            holder.vpImage.setAdapter(null);
        }
    }

    @Override
    public void onBindViewHolder(FishImageDetailsAdapter.FishImageDetailsViewHolder holder, int position) {
        // The bean must be set before initDatas runs, because initDatas and every click handler in
        // the holder read holder.bean.
        holder.bean = dataList.get(position);
        holder.initDatas();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Adds the comment to the popup only when a popup is showing. The row at position is refreshed
     * in every case, so its previews and count are rebuilt from whatever the bean holds at that
     * time. This method does not add the comment to dataList.
     */
    public void addComment(IndexDetailComent comment, int position) {
        if (commentDialog != null && commentDialog.isShow()) {
            commentDialog.addComment(comment);
        }
        notifyItemChanged(position);
    }

    /**
     * Runs only while the comment popup is showing, and uses the popup's stored row position as
     * the index into dataList. The bounds check skips the call if the list has since shrunk. The
     * first comment whose id matches gets a reply built from the current user and a single type 1
     * text block, and its answer count goes up by one. Example: popup position 3, list size 5,
     * match at j=2 gives commentDialog.updateReply(2), then notifyItemChanged(3).
     */
    public void updateReply(String commentId, String message) {
        if (commentDialog != null && commentDialog.isShow()) {
            if (dataList != null && dataList.size() > commentDialog.getPosition() && dataList.get(commentDialog.getPosition()).getCommentsList() != null) {
                for (int j = 0; j < dataList.get(commentDialog.getPosition()).getCommentsList().size(); j++) {
                    IndexDetailComent comment = dataList.get(commentDialog.getPosition()).getCommentsList().get(j);
                    if (comment.getId().equals(commentId)) {
                        IndexDetailComent iidComment = new IndexDetailComent();
                        iidComment.setUser(UserDataManager.getInstance().getUserData());
                        List<IndexDetailPageBean.ContentDatasBean> datas = new ArrayList<>();
                        IndexDetailPageBean.ContentDatasBean datasBean = new IndexDetailPageBean.ContentDatasBean();
                        datasBean.setContent(message);
                        datasBean.setType(1);
                        datas.add(datasBean);
                        iidComment.setContentDatas(datas);
                        // Replaces any reply the comment already had. The row preview then shows
                        // this reply as the "回复" line on its next bind.
                        comment.setReply(iidComment);
                        comment.setAnswerCount(comment.getAnswerCount() + 1);
                        commentDialog.updateReply(j);
                        notifyItemChanged(commentDialog.getPosition());
                        break;
                    }
                }
            }
        }
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Implemented by the host to turn a row request into comment input. onInput receives an action
     * code, a content type, ids, the row's adapter position, the post's pubTime and an anchor
     * view.
     */
    public interface ClickListener {

        /**
         * The view is null from the tvInput path, the popup's content layout from the popup's
         * input path, and the popup itself for replies.
         */
        void onInput(int action, int contentType, String contentId, String parentId, String replyId, int position, String pubTime, View view);

        void onShare(DisplayDatas display);
    }

    /**
     * Only the context reference is cleared here. Callbacks still pending after this skip the
     * parts that need the context.
     */
    public void onDestroy() {
        mContext = null;
    }

    /**
     * Row holder that keeps the views of one post row and handles that row's clicks. Its fields
     * hold the content built by initDatas for the bean it currently shows.
     */
    public class FishImageDetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LRImageView ivHead;
        private IconTextView tvHead;
        private LRTextView tvName;
        private LRTextView tvAddent;
        private ImageView ivMore;
        private View layoutImage;
        private LRTextView tvPicCount;
        private LRTextView tvLike;
        private ImageView ivLike;
        private ImageView ivComment;
        private ImageView ivShare;
        private ViewPager vpImage;
        private ImageView nullImage;
        private LRTextView tvTitle;
        private ExpandableTextView tvContentText;//正文
        private LRTextView tvCommentCount;
        private LRTextView tvComment1;
        private LRTextView tvComment2;
        private LRTextView tvInput;
        /**
         * Set by onBindViewHolder before each initDatas call. Callbacks that are still pending
         * read the bean current at their finish time, which may belong to a later bind.
         */
        public FishImageDetailsBean bean;
        /**
         * True while a like request from doLike is pending. The popup's onLike ignores taps while
         * it is set. The ivLike click calls doLike directly without checking it.
         */
        private boolean isLiking;
        /**
         * Holds the first non-empty type 1 text of the post. getShareParams reuses it as the share
         * text.
         */
        private String textContent = "";
        /**
         * The views in this list line up by index with the entries in imageList. Both lists are
         * cleared and refilled together in initDatas and then handed to the pager adapter.
         */
        private List<VPImageView> imageListView = new ArrayList<>();
        private List<MultiImageBean> imageList = new ArrayList<>();

        /**
         * Runs once per holder, not per bind, so the sizes, margins and click listeners set here
         * carry over to every item the holder later shows.
         */
        public FishImageDetailsViewHolder(View v) {
            super(v);
            MethodBean.setLayoutSize(v.findViewById(R.id.layoutUser), 0, style.DP_40);

            ivHead = (LRImageView) v.findViewById(R.id.ivHead);
            MethodBean.setViewMarginWithLinear(true, ivHead, style.DP_24, style.DP_24, style.DP_10, 0, style.DP_8, 0);

            tvHead = (IconTextView) v.findViewById(R.id.tvHead);
            MethodBean.setViewMarginWithLinear(true, tvHead, style.DP_24, style.DP_24, style.DP_10, 0, style.DP_8, 0);

            tvName = (LRTextView) v.findViewById(R.id.tvName);
            MethodBean.setTextViewSize_26(tvName);
            tvName.setText("");
            // Placeholder avatar shown until a bind loads the real head image.
            ivHead.setImageResource(R.drawable.default_head);
            ivHead.setOnClickListener(this);
            tvHead.setOnClickListener(this);
            tvName.setOnClickListener(this);

            tvAddent = (LRTextView) v.findViewById(R.id.tvAddent);
            MethodBean.setViewMarginWithLinear(true, tvAddent, style.DP_48, style.DP_22, style.DP_8, 0, style.DP_6, 0);
            tvAddent.setPadding(style.DP_5, 0, style.DP_5, 0);
            tvAddent.setOnClickListener(this);
            MethodBean.setTextViewSize_24(tvAddent);

            ivMore = (ImageView) v.findViewById(R.id.ivMore);
            MethodBean.setLayoutMargin(ivMore, 0, 0, style.DP_9, 0);
            ivMore.setPadding(style.DP_5, 0, style.DP_5, 0);
            ivMore.setOnClickListener(this);

            layoutImage = v.findViewById(R.id.layoutImage);

            tvPicCount = (LRTextView) v.findViewById(R.id.tvPicCount);
            tvPicCount.setPadding(style.DP_4, 0, style.DP_4, 0);
            MethodBean.setTextViewSize_20(tvPicCount);

            tvLike = (LRTextView) v.findViewById(R.id.tvLike);
            MethodBean.setTextViewSize_26(tvLike);

            MethodBean.setLayoutMargin(v.findViewById(R.id.layoutBottom), style.DP_13, style.DP_12, style.DP_13, style.DP_11);
            ivLike = (ImageView) v.findViewById(R.id.ivLike);
            ivLike.setOnClickListener(this);
            MethodBean.setViewMarginWithLinear(true, ivLike, style.DP_20, style.DP_20, style.DP_8, 0, style.DP_15, 0);

            ivComment = (ImageView) v.findViewById(R.id.ivComment);
            MethodBean.setViewMarginWithLinear(true, ivComment, style.DP_20, style.DP_20, 0, 0, style.DP_15, 0);
            ivComment.setOnClickListener(this);

            ivShare = (ImageView) v.findViewById(R.id.ivShare);
            MethodBean.setLayoutSize(ivShare, style.DP_20, style.DP_20);
            ivShare.setOnClickListener(this);

            vpImage = (ViewPager) v.findViewById(R.id.vpImage);

            nullImage = (ImageView) v.findViewById(R.id.nullImage);
            MethodBean.setLayoutSize(nullImage, 0, style.DP_210);

            tvTitle = (LRTextView) v.findViewById(R.id.tvTitle);
            MethodBean.setTextViewSize_28(tvTitle);
            MethodBean.setLayoutMargin(tvTitle, style.DP_13, 0, style.DP_13, 0);

            tvContentText = (ExpandableTextView) v.findViewById(R.id.tvContentText);
            MethodBean.setTextViewSize_26(tvContentText);
            MethodBean.setLayoutMargin(tvContentText, style.DP_13, style.DP_4, style.DP_13, 0);

            tvCommentCount = (LRTextView) v.findViewById(R.id.tvCommentCount);
            MethodBean.setTextViewSize_22(tvCommentCount);
            MethodBean.setLayoutMargin(tvCommentCount, style.DP_13, style.DP_12, style.DP_13, 0);

            tvComment1 = (LRTextView) v.findViewById(R.id.tvComment1);
            MethodBean.setTextViewSize_26(tvComment1);
            MethodBean.setLayoutMargin(tvComment1, style.DP_13, style.DP_5, style.DP_13, 0);

            tvComment2 = (LRTextView) v.findViewById(R.id.tvComment2);
            MethodBean.setTextViewSize_26(tvComment2);
            MethodBean.setLayoutMargin(tvComment2, style.DP_13, style.DP_5, style.DP_13, 0);
            tvComment1.setOnClickListener(this);
            tvComment2.setOnClickListener(this);

            tvInput = (LRTextView) v.findViewById(R.id.tvInput);
            MethodBean.setViewMarginWithLinear(true, tvInput, 0, style.DP_32, style.DP_13, style.DP_10, style.DP_13, style.DP_24);
            tvInput.setOnClickListener(this);
        }

        /**
         * Resets the title, the avatar pair, the name and the body text first, so a reused row
         * shows no stale values. When bean is null it returns after that reset, and the other
         * views keep their state from the previous bind.
         */
        public void initDatas() {
            tvTitle.setText("");
            tvHead.setVisibility(View.GONE);
            tvName.setText("");
            ivHead.setVisibility(View.VISIBLE);
            tvContentText.setVisibility(View.GONE);
            if (bean == null) {
                return;
            }
            if (bean.getDetailsInfo() != null) {
                if (bean.getDetailsInfo().getHeadList() != null && bean.getDetailsInfo().getHeadList().getUser() != null) {
                    // If the head image fails to load, the image view is hidden and a text avatar
                    // made from the nickname is shown instead. Returning false in both listener
                    // methods leaves the rest of Glide's default handling in place.
                    ivHead.loadRoundImageWithListener1(bean.getDetailsInfo().getHeadList().getUser().getHeadImageUrl(), new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target target, boolean b) {
                            ivHead.setVisibility(View.GONE);
                            tvHead.setVisibility(View.VISIBLE);
                            tvHead.setIconText20(bean.getDetailsInfo().getHeadList().getUser().getNickName());
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
                            return false;
                        }
                    });

                    // The follow button is hidden only when a user is logged in and the author is
                    // that user. A logged-out viewer still sees it.
                    if (UserDataManager.getInstance().getUserData() != null && bean.getDetailsInfo().getHeadList().getUser().getUserId().equals(UserDataManager.getInstance().getUserData().getUserId())) {
                        tvAddent.setVisibility(View.GONE);
                    } else {
                        tvAddent.setVisibility(View.VISIBLE);
                        // isFlow 1 means the viewer already follows the author, shown with the
                        // grey bordered style and an icon. Otherwise the yellow "+ 关注" style is
                        // used. attendUser applies the same two styles after a toggle, so the two
                        // places must match.
                        if (bean.getDetailsInfo().getHeadList().getUser().getIsFlow() == 1) {
                            tvAddent.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_get, 0, 0, 0);
                            tvAddent.setBackgroundResource(R.drawable.shape_border_c0c0c0_conner_18);
                            tvAddent.setText("关注");
                            tvAddent.setTextColor(ContextCompat.getColor(mContext, R.color.color_c0c0c0));
                        } else {
                            tvAddent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                            tvAddent.setBackgroundResource(R.drawable.shape_ffd100_conner_18);
                            tvAddent.setText("+ 关注");
                            tvAddent.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        }
                    }
                    tvName.setText(bean.getDetailsInfo().getHeadList().getUser().getNickName());
                }
                // From here on headList is checked for null before each use, like the user block above.
                if (bean.getDetailsInfo().getHeadList() != null && bean.getDetailsInfo().getHeadList().getIsLike() == 1) {
                    ivLike.setImageResource(R.drawable.icon_interest_40);
                } else {
                    ivLike.setImageResource(R.drawable.icon_uninterest_40);
                }
                if (bean.getDetailsInfo().getHeadList() == null || TextUtils.isEmpty(bean.getDetailsInfo().getHeadList().getHtmlTitle())) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(bean.getDetailsInfo().getHeadList().getHtmlTitle());
                }

                // Example: a likeCount of 7 shows "共7次赞". A count of 0 or less shows the waiting
                // text instead.
                if (bean.getDetailsInfo().getHeadList() != null && bean.getDetailsInfo().getHeadList().getLikeCount() > 0) {
                    tvLike.setText("共" + bean.getDetailsInfo().getHeadList().getLikeCount() + "次赞");
                } else {
                    tvLike.setText("Ta还在等你的赞");
                }
                // Clears the counter, text and image lists before rebuilding them, so nothing from
                // the previous bean stays behind.
                tvPicCount.setVisibility(View.GONE);
                textContent = "";
                imageList.clear();
                imageListView.clear();
                if (bean.getDetailsInfo().getContentDatas() != null && bean.getDetailsInfo().getContentDatas().size() > 0) {
                    for (IndexDetailPageBean.ContentDatasBean contentDatas : bean.getDetailsInfo().getContentDatas()) {
                        // Type 2 is an image that uses bigImageUrl, and type 3 is a gif that uses
                        // the gif URL. Both become pager entries in content order. For type 1 only
                        // the first non-empty text is kept, and other types are skipped.
                        if (contentDatas.getType() == 2 || contentDatas.getType() == 3) {
                            MultiImageBean mb = new MultiImageBean();
                            if (contentDatas.getType() == 3) {
                                mb.setBigImg(contentDatas.getGif());
                            } else {
                                mb.setBigImg(contentDatas.getBigImageUrl());
                            }
                            mb.setWidth(contentDatas.getWidth());
                            mb.setHeight(contentDatas.getHeight());
                            mb.setVideoSize(contentDatas.getSize());
                            mb.setType(contentDatas.getType());
                            mb.setLittleImg(contentDatas.getIcon());
                            imageList.add(mb);
                        } else if (contentDatas.getType() == 1) {
                            if (TextUtils.isEmpty(textContent)) {
                                textContent = contentDatas.getContent();
                            }
                        }
                    }

                    // The pager is sized from the first image only. Its width fills the screen and
                    // its height follows that image's aspect ratio, capped at 60% of the screen
                    // height.
                    if (imageList.size() > 0) {
                        int width = imageList.get(0).getWidth();
                        int height = imageList.get(0).getHeight();
                        vpImage.setVisibility(View.VISIBLE);
                        if (width > 0 && height > 0) {
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vpImage.getLayoutParams();
                            lp.width = WxApplication.WIDTH;
                            // Multiplying before dividing keeps integer precision. Example: WIDTH
                            // 1080 with a 800x1200 image gives 1080*1200/800 = 1620. With HEIGHT
                            // 1920 the cap is 1152, so the pager height becomes 1152.
                            int ivHeight = lp.width * height / width;
                            if (ivHeight > WxApplication.HEIGHT * 0.6f) {
                                ivHeight = (int) (WxApplication.HEIGHT * 0.6f);
                            }
                            lp.height = ivHeight;
                        } else {
                            // When the first image has no known size, the pager starts at full
                            // width with a fixed DP_210 height. The callback below may resize it
                            // later.
                            MethodBean.setLayoutSize(vpImage, WxApplication.WIDTH, style.DP_210);
                        }
                        // Every page view is built with the first image's width and height, not
                        // its own. When those dimensions are unknown, the first page view also
                        // gets a callback that resizes the pager with the same formula once it
                        // reports real dimensions.
                        for (int j = 0; j < imageList.size(); j++) {
                            if (j == 0 && (width == 0 || height == 0)) {
                                VPImageView imageView = new VPImageView(mContext, width, height, j);
                                imageView.setWidthHeightCallBack(new VPImageView.WidthHeightCallBack() {
                                    @Override
                                    public void getWidthHeight(int w, int h) {
                                        // Sizes of zero or less are ignored here, so the pager
                                        // keeps its DP_210 fallback height.
                                        if (w > 0 && h > 0) {
                                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vpImage.getLayoutParams();
                                            lp.width = WxApplication.WIDTH;
                                            int ivHeight = lp.width * h / w;
                                            if (ivHeight > WxApplication.HEIGHT * 0.6f) {
                                                ivHeight = (int) (WxApplication.HEIGHT * 0.6f);
                                            }
                                            lp.height = ivHeight;
                                        }
                                    }
                                });
                                imageListView.add(imageView);
                            } else {
                                imageListView.add(new VPImageView(mContext, width, height, j));
                            }
                        }
                    } else {
                        vpImage.setVisibility(View.GONE);
                    }

                    // A new adapter is set on every bind. This also happens when the post has
                    // content but no images, in which case it gets empty lists.
                    FishImagePagerAdapter adapter = new FishImagePagerAdapter(mContext, imageListView, imageList);
                    vpImage.setAdapter(adapter);
                    // The selected page is saved into bean.selectPos, so a later rebind of this
                    // item reopens the same page. The counter is 1-based: page index 2 of 5 shows
                    // "3/5".
                    vpImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            bean.selectPos = i;
                            tvPicCount.setText(i + 1 + "/" + imageList.size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                    if (imageList.size() > 0) {
                        // Shows the counter for the page restored from bean.selectPos before any
                        // swipe happens.
                        tvPicCount.setText(bean.selectPos + 1 + "/" + imageList.size());
                        tvPicCount.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.isEmpty(textContent)) {
                        tvContentText.setVisibility(View.VISIBLE);
                        tvContentText.updateForRecyclerView(textContent, 0, 0);
                    }
                }

                // This step also runs when the post has no content blocks. In that case
                // imageListView is empty and the nullImage placeholder is shown.
                if (imageListView.size() > 0) {
                    vpImage.setVisibility(View.VISIBLE);
                    nullImage.setVisibility(View.GONE);
                    // Resets a saved page that no longer exists. Example: selectPos 4 with 3 page
                    // views becomes 0.
                    if (bean.selectPos >= imageListView.size()) {
                        bean.selectPos = 0;
                    }
                    // Must come after setAdapter, because the pager can only move to a page its
                    // current adapter holds.
                    vpImage.setCurrentItem(bean.selectPos);
                } else {
                    vpImage.setVisibility(View.GONE);
                    nullImage.setVisibility(View.VISIBLE);
                }

                // Both previews start hidden and become visible only when a line of text has been
                // built for them.
                tvComment1.setVisibility(View.GONE);
                tvComment2.setVisibility(View.GONE);
                if (bean.getCommentsList() != null && bean.getCommentsList().size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    StringBuilder sb2 = new StringBuilder();
                    if (bean.getCommentsList().get(0).getUser() != null) {
                        // The text is built as HTML fragments, with the name in a font tag and
                        // &nbsp; runs as separators. The content after the name depends on the
                        // first content block's type: 1 is text, 2 an image, 3 a gif, 4 a video.
                        sb.append("<font color='333333'>" + bean.getCommentsList().get(0).getUser().getNickName() + "</font>");
                        if (bean.getCommentsList().get(0).getContentDatas() != null && bean.getCommentsList().get(0).getContentDatas().size() > 0) {
                            IndexDetailPageBean.ContentDatasBean contentDatas = bean.getCommentsList().get(0).getContentDatas().get(0);
                            // A deleted comment is shown in grey with the deleted text in place of
                            // its content. Otherwise the normal color and the type label are used.
                            if (bean.getCommentsList().get(0).isDelete() == 1) {
                                tvComment1.setTextColor(ContextCompat.getColor(mContext, R.color.color_ababab));
                                sb.append("&nbsp;&nbsp;&nbsp;&nbsp;评论已删除");
                            } else {
                                tvComment1.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                                switch (contentDatas.getType()) {
                                    case 1:
                                        sb.append("&nbsp;&nbsp;&nbsp;&nbsp;" + contentDatas.getContent());
                                        break;
                                    case 2:
                                        sb.append("&nbsp;&nbsp;&nbsp;&nbsp;[图片]");
                                        break;
                                    case 3:
                                        sb.append("&nbsp;&nbsp;&nbsp;&nbsp;[动图]");
                                        break;
                                    case 4:
                                        sb.append("&nbsp;&nbsp;&nbsp;&nbsp;[视频]");
                                        break;
                                }
                            }
                        }
                        // sb always contains at least the font-tagged name at this point, so the
                        // first preview line is shown whenever the first comment has a user.
                        if (!TextUtils.isEmpty(sb.toString())) {
                            tvComment1.setVisibility(View.VISIBLE);
                            tvComment1.setText(sb.toString());
                        }

                        // The second line first shows the reply to the first comment, in the form
                        // "replier 回复 commenter", followed by the reply's own content. The same
                        // deleted and type rules as the first line apply.
                        if (bean.getCommentsList().get(0).getReply() != null && bean.getCommentsList().get(0).getReply().getUser() != null) {
                            sb2.append("<font color='333333'>" + bean.getCommentsList().get(0).getReply().getUser().getNickName() + "</font>&nbsp;&nbsp;&nbsp;&nbsp;回复&nbsp;&nbsp;&nbsp;&nbsp;<font color='333333'>" + bean.getCommentsList().get(0).getUser().getNickName() + "</font>");
                            if (bean.getCommentsList().get(0).getReply().getContentDatas() != null && bean.getCommentsList().get(0).getReply().getContentDatas().size() > 0) {
                                IndexDetailPageBean.ContentDatasBean contentDatas = bean.getCommentsList().get(0).getReply().getContentDatas().get(0);
                                if (bean.getCommentsList().get(0).getReply().isDelete() == 1) {
                                    tvComment2.setTextColor(ContextCompat.getColor(mContext, R.color.color_ababab));
                                    sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;评论已删除");
                                } else {
                                    tvComment2.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                                    switch (contentDatas.getType()) {
                                        case 1:
                                            sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;" + contentDatas.getContent());
                                            break;
                                        case 2:
                                            sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;[图片]");
                                            break;
                                        case 3:
                                            sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;[动图]");
                                            break;
                                        case 4:
                                            sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;[视频]");
                                            break;
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(sb2.toString())) {
                                tvComment2.setVisibility(View.VISIBLE);
                                tvComment2.setText(sb2.toString());
                            }
                        }
                    }
                    // When the first comment has no reply line, the second line falls back to the
                    // second comment. Example: two comments and no reply on the first, so
                    // tvComment2 shows comment 2.
                    if (TextUtils.isEmpty(sb2.toString())) {
                        if (bean.getCommentsList().size() > 1) {
                            if (bean.getCommentsList().get(1).getUser() != null) {
                                sb2.append("<font color='333333'>" + bean.getCommentsList().get(1).getUser().getNickName() + "</font>");
                                if (bean.getCommentsList().get(1).getContentDatas() != null && bean.getCommentsList().get(1).getContentDatas().size() > 0) {
                                    IndexDetailPageBean.ContentDatasBean contentDatas = bean.getCommentsList().get(1).getContentDatas().get(0);
                                    if (bean.getCommentsList().get(1).isDelete() == 1) {
                                        tvComment2.setTextColor(ContextCompat.getColor(mContext, R.color.color_ababab));
                                        sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;评论已删除");
                                    } else {
                                        tvComment2.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                                        switch (contentDatas.getType()) {
                                            case 1:
                                                sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;" + contentDatas.getContent());
                                                break;
                                            case 2:
                                                sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;[图片]");
                                                break;
                                            case 3:
                                                sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;[动图]");
                                                break;
                                            case 4:
                                                sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;[视频]");
                                                break;
                                        }
                                    }
                                }

                                if (!TextUtils.isEmpty(sb2.toString())) {
                                    tvComment2.setVisibility(View.VISIBLE);
                                    tvComment2.setText(sb2.toString());
                                }
                            }
                        }
                    }
                }

                // The total comes from detailsInfo's count, not from the size of the loaded
                // comment list, which may hold fewer entries.
                if (bean.getDetailsInfo().getCount() > 0) {
                    tvCommentCount.setVisibility(View.VISIBLE);
                    tvCommentCount.setText("共" + bean.getDetailsInfo().getCount() + "条评论");
                } else {
                    tvCommentCount.setVisibility(View.GONE);
                }
            }
        }


        @Override
        public void onClick(final View v) {
            // Clicks are routed by view id. All three header views open the author's profile, and
            // only when the author's user data is present.
            if (v.getId() == R.id.ivHead || v.getId() == R.id.tvHead || v.getId() == R.id.tvName) {//user
                if (bean != null && bean.getDetailsInfo() != null && bean.getDetailsInfo().getHeadList() != null && bean.getDetailsInfo().getHeadList().getUser() != null) {
                    PersonalActivity.lauch(mContext, bean.getDetailsInfo().getHeadList().getUser().getUserId());
                }
            } else if (v.getId() == R.id.tvAddent) {
                // Following needs a login. Without one, the user is sent to the login notice
                // before any bean checks run.
                if (!UserDataManager.isLogin()) {
                    OperationManagementTools.noticeLogin(mContext);
                    return;
                }
                if (bean == null || bean.getDetailsInfo() == null || bean.getDetailsInfo().getHeadList() == null || bean.getDetailsInfo().getHeadList().getUser() == null) {
                    return;
                }
                String userId = bean.getDetailsInfo().getHeadList().getUser().getUserId();
                int userType = bean.getDetailsInfo().getHeadList().getUser().getUserType();
                // 201 is the default action code passed to userFarouriteAction, and 11 is used for
                // authors with userType 2.
                int ac = 201;
                if (userType == 2) {
                    ac = 11;//关注  取消关注
                }
                int status = bean.getDetailsInfo().getHeadList().getUser().getIsFlow();
                String pubTime = bean.getDetailsInfo().getHeadList().getPubTime();
                // status is the follow state before the toggle. attendUser sends it as the
                // "currently followed" flag and flips the view and the bean when the request
                // succeeds.
                attendUser(ac, userId, status, pubTime);
            } else if (v.getId() == R.id.ivImage) {
                // Opens the image viewer at the first image, along with the full image list.
                ImageActivity.lauch(mContext, imageList.get(0), imageList);
            } else if (v.getId() == R.id.ivMore) {
                // The more-options popup receives the current collect and not-interested flags, so
                // it can show their state.
                CustorSharePopuView custorSharePopuView = new CustorSharePopuView(mContext, getShareParams(), true, 2, bean.getDetailsInfo().getIsCollect(), bean.getDetailsInfo().getIsNotInsterest());
                custorSharePopuView.setShareID(bean.getDetailsInfo().getDetailId());
                custorSharePopuView.setShareType(0);
                custorSharePopuView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                    @Override
                    public void onBack(String message) {
                        mContext.showToast(message);
                    }
                });
                custorSharePopuView.setReportCallBack(new CustorSharePopuView.ReportCallBack() {
                    @Override
                    public void reportBack() {
                        if (bean == null) {
                            return;
                        }
                        // The report popup is anchored at the clicked view, which is why v is
                        // declared final in onClick.
                        IndexLayoutCreaterManager.showPopupWindow(mContext, v, 2, bean.getDetailsInfo().getDetailId(), bean.getDetailsInfo().getHeadList().getPubTime(), "", "", new IndexLayoutCreaterManager.onPPviewDissmissListener() {
                            @Override
                            public void onDissmiss() {
                            }
                        });
                    }

                    @Override
                    public void collectBack() {
                        if (bean == null) {
                            return;
                        }
                        if (!UserDataManager.isLogin()) {
                            OperationManagementTools.noticeLogin(mContext);
                            return;
                        }
                        String pubTime = (bean.getDetailsInfo() != null && bean.getDetailsInfo().getHeadList() != null) ? bean.getDetailsInfo().getHeadList().getPubTime() : null;
                        // Sends whether the post is collected now. The local flag flips only when
                        // the request succeeds, so a failed request leaves the state unchanged.
                        OperationManagementTools.userFarouriteAction(mContext, bean.getDetailsInfo().getDetailId(), 2, bean.getDetailsInfo().getIsCollect() == 1, pubTime, new ActionCallBack() {
                            @Override
                            public void onSuccess(String message) {
                                if (bean.getDetailsInfo().getIsCollect() == 1) {
                                    bean.getDetailsInfo().setIsCollect(0);
                                } else {
                                    bean.getDetailsInfo().setIsCollect(1);
                                }
                            }

                            @Override
                            public void onFailed(String message) {
                                if (mContext != null) {
                                    mContext.showToast(message);
                                }
                            }
                        });
                    }

                    @Override
                    public void shieldBack() {

                    }

                    @Override
                    public void shieldUserBack() {

                    }

                    @Override
                    public void noInsBack() {
                        if (!UserDataManager.isLogin()) {
                            OperationManagementTools.noticeLogin(mContext);
                            return;
                        }
                        // A non-zero not-interested flag means this call cancels the earlier
                        // choice.
                        setUserNotInterest(bean.getContentId(), 2, bean.getDetailsInfo().getHeadList().getPubTime(), bean.getDetailsInfo().getIsNotInsterest() != 0);
                    }
                });
            } else if (v.getId() == R.id.ivLike) {
                doLike();
            } else if (v.getId() == R.id.ivComment || v.getId() == R.id.tvComment1 || v.getId() == R.id.tvComment2) {
                // With at least one comment the comment popup opens. With none, the input starts
                // right away.
                if (bean.getDetailsInfo().getCount() > 0) {
                    showComment();
                } else {
                    showPopInput();
                }
            } else if (v.getId() == R.id.ivShare) {
                // The share icon uses the shorter popup constructor and does not pass the collect
                // or not-interested flags.
                CustorSharePopuView custorSharePopuView = new CustorSharePopuView(mContext, getShareParams(), true);
                custorSharePopuView.setShareID(bean.getDetailsInfo().getDetailId());
                custorSharePopuView.setShareType(0);
                custorSharePopuView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                    @Override
                    public void onBack(String message) {
                        mContext.showToast(message);
                    }
                });
            } else if (v.getId() == R.id.tvInput) {
                showPopInput();
            }
        }

        /**
         * Builds the ShareSDK web-page parameters from the post header. A fixed text is used when
         * the post has no text block. The site name and share type are set even when the header is
         * missing.
         */
        private Platform.ShareParams getShareParams() {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            if (bean != null && bean.getDetailsInfo() != null && bean.getDetailsInfo().getHeadList() != null) {
                IndexDetailPageBean.DataBean.HeadListBean headListBean = bean.getDetailsInfo().getHeadList();
                shareParams.setTitle(headListBean.getHtmlTitle());
                shareParams.setUrl(headListBean.getWebUrl());
                shareParams.setTitleUrl(headListBean.getH5ContentUrl());
                if (TextUtils.isEmpty(textContent)) {
                    shareParams.setText("星帆运动，与你同乐");
                } else {
                    shareParams.setText(textContent);
                }
                shareParams.setImageUrl(headListBean.getHtmlTitleImg());
                shareParams.setSiteUrl(headListBean.getWebUrl());
            }
            shareParams.setSite("星帆运动应用");
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            return shareParams;
        }

        private void showPopInput() {
            // Checks the login before the bean, so a logged-out user gets the login notice even
            // for a row with no data.
            if (!UserDataManager.isLogin()) {
                OperationManagementTools.noticeLogin(mContext);
                return;
            }
            if (bean == null || bean.getDetailsInfo() == null) {
                return;
            }
            if (mClickListener != null) {
                // Action 21 with content type 2 starts a top-level comment, and the parent and
                // reply ids are empty. getAdapterPosition returns NO_POSITION (-1) if the holder
                // is no longer bound to a position.
                mClickListener.onInput(21, 2, bean.getDetailsInfo().getDetailId(), "", "", getAdapterPosition(), bean.getDetailsInfo().getHeadList() == null ? "" : bean.getDetailsInfo().getHeadList().getPubTime(), null);
            }
        }

        /**
         * Like and unlike are one server call. The bean and the icon flip only after the call
         * succeeds, and isLiking covers the time the call is pending.
         */
        private void doLike() {
            if (UserDataManager.isLogin()) {
                if (bean == null || bean.getDetailsInfo() == null) {
                    return;
                }
                if (TextUtils.isEmpty(bean.getDetailsInfo().getDetailId())) {
                    return;
                }
                isLiking = true;
                OperationManagementTools.clickLike(mContext, bean.getDetailsInfo().getDetailId(), bean.getDetailsInfo().getHeadList() == null ? "" : bean.getDetailsInfo().getHeadList().getPubTime(), "", new ActionCallBack() {
                    @Override
                    public void onSuccess(String message) {
                        isLiking = false;
                        if (bean == null || bean.getDetailsInfo() == null || bean.getDetailsInfo().getHeadList() == null) {
                            return;
                        }
                        // On unlike the count never drops below zero. Example: isLike 1 with count
                        // 1 becomes isLike 0 with count 0, and the label turns into the waiting
                        // text.
                        if (bean.getDetailsInfo().getHeadList().getIsLike() == 1) {
                            bean.getDetailsInfo().getHeadList().setIsLike(0);
                            if (bean.getDetailsInfo().getHeadList().getLikeCount() > 0) {
                                bean.getDetailsInfo().getHeadList().setLikeCount(bean.getDetailsInfo().getHeadList().getLikeCount() - 1);
                            }
                            ivLike.setImageResource(R.drawable.icon_uninterest_40);
                        } else {
                            bean.getDetailsInfo().getHeadList().setIsLike(1);
                            bean.getDetailsInfo().getHeadList().setLikeCount(bean.getDetailsInfo().getHeadList().getLikeCount() + 1);
                            ivLike.setImageResource(R.drawable.icon_interest_40);
                        }
                        if (bean.getDetailsInfo().getHeadList().getLikeCount() > 0) {
                            tvLike.setText("共" + bean.getDetailsInfo().getHeadList().getLikeCount() + "次赞");
                        } else {
                            tvLike.setText("Ta还在等你的赞");
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        isLiking = false;
                        if (mContext != null) {
                            mContext.showToast(message);
                        }
                    }
                });
            } else {
                OperationManagementTools.noticeLogin(mContext);
            }

        }

        /**
         * Creates a new popup on every call and stores it in the adapter's shared field. This is
         * how addComment and updateReply reach it. The adapter position captured here is the one
         * updateReply later uses.
         */
        private void showComment() {
            if (bean == null) {
                return;
            }
            commentDialog = new ImageCommentPopWindow(mContext, bean.getCommentsList(), bean.getDetailsInfo().getDetailId(), bean.getDetailsInfo().getHeadList().getPubTime(), bean.getDetailsInfo().getCount(), getAdapterPosition());
            commentDialog.setCallback(new ImageCommentPopWindow.Callback() {
                @Override
                public void onLike() {
                    // Ignores like taps from the popup while a like request is still pending.
                    if (isLiking) {
                        return;
                    }
                    doLike();
                }

                @Override
                public void onCollect() {

                }

                @Override
                public void onInput(int action) {
                    if (mClickListener != null) {
                        // Passes the popup's content layout as the anchor view for the host's
                        // input.
                        mClickListener.onInput(action, 2, bean.getDetailsInfo().getDetailId(), "", "", getAdapterPosition(), bean.getDetailsInfo().getHeadList().getPubTime(), commentDialog.getContentLayout());
                    }
                }

                @Override
                public void onReply(int requestCode, int type, String contentId, String userId, String replyId) {
                    if (mClickListener != null) {
                        // Passes the ids and the request code from the popup unchanged, and uses
                        // the popup itself as the anchor view.
                        mClickListener.onInput(requestCode, type, contentId, userId, replyId, getAdapterPosition(), bean.getDetailsInfo().getHeadList().getPubTime(), commentDialog);
                    }
                }

                @Override
                public void onShare() {

                }
            });
            // moveUpToKeyboard(false) keeps XPopup from moving the popup when the keyboard opens.
            new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(commentDialog).show();
        }

        /**
         * 不感兴趣
         *
         * @param itemId
         */
        private void setUserNotInterest(final String itemId, int type, String pubTime, final boolean isCancel) {
            // A response code of 200 counts as success. Canceling clears the flag. Marking sets it
            // and broadcasts the post id under "detailsId" so listeners can remove the post. Any
            // other code shows the server message, and a transport failure is ignored.
            NetWorkFactory_2.setUserNotInterest(mContext, itemId, type, pubTime, isCancel, new RequestService.ObjectCallBack<Object>() {
                @Override
                public void onWin(BaseBean<Object> data) {
                    if (data.getCode() == 200) {
                        if (isCancel) {
                            bean.getDetailsInfo().setIsNotInsterest(0);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("detailsId", itemId);
                            BroadCastUtils.sendRemoveFishImage(mContext, intent);
                            bean.getDetailsInfo().setIsNotInsterest(1);
                        }
                    } else {
                        mContext.showToast(data.getMsg());
                    }
                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public boolean onObjectCache(BaseBean<Object> cloneData) {
                    return false;
                }

                @Override
                public void onDone() {
                }

                @Override
                public void onCancel(Callback.CancelledException cex) {
                }
            });
        }

        /**
         * isFlow is the state before the click. On success the button switches to the other style
         * and the bean's flag flips. Colors are read through tvAddent's own context, so they do
         * not depend on mContext.
         */
        private void attendUser(int ac, String userId, final int isFlow, String pubTime) {
            OperationManagementTools.userFarouriteAction(mContext, userId, ac, isFlow == 1, pubTime, new ActionCallBack() {
                @Override
                public void onSuccess(String message) {
                    if (isFlow == 1) {
                        tvAddent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        tvAddent.setBackgroundResource(R.drawable.shape_ffd100_conner_18);
                        tvAddent.setText("+ 关注");
                        tvAddent.setTextColor(ContextCompat.getColor(tvAddent.getContext(), R.color.color_333333));
                        bean.getDetailsInfo().getHeadList().getUser().setIsFlow(0);
                    } else {
                        tvAddent.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_get, 0, 0, 0);
                        tvAddent.setBackgroundResource(R.drawable.shape_border_c0c0c0_conner_18);
                        tvAddent.setText("关注");
                        tvAddent.setTextColor(ContextCompat.getColor(tvAddent.getContext(), R.color.color_c0c0c0));
                        bean.getDetailsInfo().getHeadList().getUser().setIsFlow(1);
                    }
                }

                @Override
                public void onFailed(String message) {
                    if (mContext != null) {
                        mContext.showToast(message);
                    }
                }
            });
        }
    }


}
