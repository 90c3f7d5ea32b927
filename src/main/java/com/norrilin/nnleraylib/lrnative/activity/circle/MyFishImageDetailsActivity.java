/*
 * Renders one posted image album: author header with a follow button, a swipeable image pager, the
 * first text block, the like count, a two-line comment preview and a comment count. It also lets
 * the user like, follow, comment, reply, share, collect, mark the post not interesting, or delete
 * their own unvalidated post. Loading runs from the intent extras to getDetailInfo, then
 * getComment, which fetches comments only when the count is positive, and every successful path
 * ends in setDatas. detailsBean is the shared state: network callbacks, click handlers and the
 * broadcast receiver all read and change it, then redraw parts through updateComment or direct
 * view updates. Comment and reply text travel from CustomCommentWindow through checkComment into
 * commitPush.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.XPopup;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.cache.PublishDraftBean;
import com.norrilin.nnleraylib.bean.circle.FishImageDetailsBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.adapter.FishImagePagerAdapter;
import com.norrilin.nnleraylib.lrnative.activity.circle.view.ImageCommentPopWindow;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.CustomCommentWindow;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.NetworkException;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.CommonNoticeDialog;
import com.norrilin.nnleraylib.view.ExpandableTextView;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.VPImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * One onClick dispatches by view id for every view that initViews registers with this listener, so
 * a newly wired view also needs a branch in onClick.
 */
public class MyFishImageDetailsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivBack, ivLike, ivComment, ivShare;
    private LRTextView tvTitle, tvInput, tvComment1, tvComment2, tvCommentCount;
    private ExpandableTextView tvContentText;

    private ViewPager vpImage;
    private View layoutImage;
    private ImageView nullImage, ivValidateStatus;

    /**
     * Created by showComment. addComment and updateReply only push changes into it while its
     * isShow() reports true.
     */
    private ImageCommentPopWindow commentDialog;
    /**
     * Set just before a like request and cleared in both callbacks. Only the comment popup's
     * onLike checks it; the ivLike button calls doLike directly.
     */
    private boolean isLiking;
    /**
     * The most recent input window built by checkComment. onActivityResult forwards successful
     * results to it, so it must be the window that started the child activity.
     */
    private CustomCommentWindow window;


    private IconTextView tvHead;
    private LRImageView ivHead;
    private LRTextView tvName;
    private LRTextView tvAddent;
    private LRTextView tvPicCount;
    private LRTextView tvLike;
    private ImageView ivMore;

    private ImageView ivLoadBack;


    /**
     * One VPImageView per entry of imageList, in the same order and at the same index. setDatas
     * clears and refills both lists together before building the adapter.
     */
    private List<VPImageView> imageListView = new ArrayList<>();//图册imageView
    /**
     * The first non-empty type 1 content text of the post, found by setDatas. getShareParams uses
     * it as the share text, with a fixed fallback when it is empty.
     */
    private String textContent = "";


    /**
     * Pager images built from the type 2 and type 3 content entries. The ivImage click and the
     * page counter read it by index.
     */
    private List<MultiImageBean> imageList = new ArrayList<>();
    /**
     * Created once with the field, so it is never null in this class, although many methods still
     * test it. It carries the loaded detail, the comment list and the selected page index across
     * reloads.
     */
    private FishImageDetailsBean detailsBean = new FishImageDetailsBean();

    /**
     * Read from the intent in initViews and sent unchanged to the detail request. It stays null if
     * the extra is missing.
     */
    private String contentId;
    private String pubTime;
    /**
     * Assigned only when a detail response carries data. onFailed uses its null state to decide
     * whether an error view should replace the page.
     */
    private IndexDetailPageBean.DataBean infoBean;

    /**
     * Entry point for other screens. Both extras are put on the intent even when null, and
     * initViews reads them back by the same keys.
     */
    public static void lauch(Context c, String contentId, String pubTime) {
        Intent intent = new Intent(c, MyFishImageDetailsActivity.class);
        intent.putExtra("contentId", contentId);
        intent.putExtra("pubTime", pubTime);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fish_image_details);
        // All view setup, receiver registration and the first network load happen here. The
        // content view must already be set because every view is looked up by id.
        initViews();
    }

    private void initViews() {
        // One filter collects both actions so a single receiver handles comment deletion and
        // login. It is registered before any request starts and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        BroadCastUtils.addCommentDelete(filter);
        BroadCastUtils.addLoginAction(filter);
        BroadCastUtils.regist(this, broadcastReceiver, filter);

        // Each extra is copied only when present. Otherwise the field keeps null, and
        // getDetailInfo sends that null on.
        if (getIntent().hasExtra("contentId")) {
            this.contentId = getIntent().getStringExtra("contentId");
        }

        if (getIntent().hasExtra("pubTime")) {
            this.pubTime = getIntent().getStringExtra("pubTime");
        }

        // These three state views come from the base activity. The empty view doubles as a retry
        // button through onClick.
        rlNullData = findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        llLoading = findViewById(R.id.ui_Loading);
        rlNoInternet = findViewById(R.id.rlNoInternet);
        // The loading view stays visible until closeRefresh runs in one of the request callbacks.
        llLoading.setVisibility(View.VISIBLE);

        // This back button is shown over the loading state so the user can leave before any data
        // arrives. The closeRefresh override hides it again once a response comes back.
        ivLoadBack = findViewById(R.id.iv_load_back);
        ivLoadBack.setVisibility(View.VISIBLE);
        ivLoadBack.setOnClickListener(this);
        // The margins offset the button below the status bar height, so it lines up with the real
        // header's back button.
        ivLoadBack.setPadding(style_2.DP_5, style_2.DP_5, style_2.DP_5, style_2.DP_5);
        MethodBean.setViewMarginWithLinear(true, ivLoadBack, 0, style_2.DP_40, style_2.DP_10, style_2.statusBarHeight, 0, 0);


        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        MethodBean.setMargin(ivBack, style_2.DP_10, 0, 0, 0);

        //头部用户部分
        MethodBean.setViewMarginWithLinear(true, findViewById(R.id.layoutUser), 0, style_2.DP_40, 0, style_2.statusBarHeight, 0, 0);
        ivHead = (LRImageView) findViewById(R.id.ivHead);
        MethodBean.setViewMarginWithLinear(true, ivHead, style_2.DP_24, style_2.DP_24, style_2.DP_9, 0, style_2.DP_8, 0);
        tvHead = (IconTextView) findViewById(R.id.tvHead);
        MethodBean.setViewMarginWithLinear(true, tvHead, style_2.DP_24, style_2.DP_24, style_2.DP_9, 0, style_2.DP_8, 0);
        tvName = (LRTextView) findViewById(R.id.tvName);
        MethodBean.setTextViewSize_26(tvName);
        // The name and avatar are reset to empty and the default image until setDatas fills them
        // from the detail.
        tvName.setText("");
        ivHead.setImageResource(R.drawable.default_head);
        ivHead.setOnClickListener(this);
        tvHead.setOnClickListener(this);
        tvName.setOnClickListener(this);

        // The follow button's look is set by setDatas and attendUser. Here it only gets its size,
        // padding, text size and click handling.
        tvAddent = (LRTextView) findViewById(R.id.tvAddent);
        MethodBean.setViewMarginWithLinear(true, tvAddent, style_2.DP_48, style_2.DP_22, style_2.DP_8, 0, style_2.DP_6, 0);
        tvAddent.setPadding(style_2.DP_5, 0, style_2.DP_5, 0);
        tvAddent.setOnClickListener(this);
        MethodBean.setTextViewSize_24(tvAddent);


        ivMore = (ImageView) findViewById(R.id.ivMore);
        MethodBean.setLayoutMargin(ivMore, 0, 0, style_2.DP_9, 0);
        ivMore.setPadding(style_2.DP_5, 0, style_2.DP_5, 0);
        ivMore.setOnClickListener(this);

        // Unused beyond lookup in this class; the pager and the placeholder image are what
        // setDatas toggles.
        layoutImage = findViewById(R.id.layoutImage);

        tvPicCount = (LRTextView) findViewById(R.id.tvPicCount);
        tvPicCount.setPadding(style_2.DP_4, 0, style_2.DP_4, 0);
        MethodBean.setTextViewSize_20(tvPicCount);
        //图片下边部分
        tvLike = (LRTextView) findViewById(R.id.tvLike);
        MethodBean.setTextViewSize_26(tvLike);
        MethodBean.setLayoutMargin(findViewById(R.id.layoutBottom), style_2.DP_13, style_2.DP_12, style_2.DP_13, style_2.DP_11);

        ivLike = (ImageView) findViewById(R.id.ivLike);
        ivLike.setOnClickListener(this);
        MethodBean.setViewMarginWithLinear(true, ivLike, style_2.DP_20, style_2.DP_20, style_2.DP_8, 0, style_2.DP_15, 0);
        ivComment = (ImageView) findViewById(R.id.ivComment);
        MethodBean.setViewMarginWithLinear(true, ivComment, style_2.DP_20, style_2.DP_20, 0, 0, style_2.DP_15, 0);
        ivComment.setOnClickListener(this);
        ivShare = (ImageView) findViewById(R.id.ivShare);
        MethodBean.setLayoutSize(ivShare, style_2.DP_20, style_2.DP_20);
        ivShare.setOnClickListener(this);

        ivValidateStatus = (ImageView) findViewById(R.id.ivValidateStatus);

        // The pager's size and visibility are decided later in setDatas from the first image's
        // width and height.
        vpImage = (ViewPager) findViewById(R.id.vpImage);

        nullImage = (ImageView) findViewById(R.id.nullImage);
        // The placeholder gets a fixed DP_210 height. It is shown instead of the pager when no
        // images exist.
        MethodBean.setLayoutSize(nullImage, 0, style_2.DP_210);

        tvTitle = (LRTextView) findViewById(R.id.tvTitle);
        MethodBean.setTextViewSize_28(tvTitle);
        MethodBean.setLayoutMargin(tvTitle, style_2.DP_13, 0, style_2.DP_13, 0);

        tvContentText = findViewById(R.id.tvContentText);
        MethodBean.setTextViewSize_26(tvContentText);
        MethodBean.setLayoutMargin(tvContentText, style_2.DP_13, style_2.DP_4, style_2.DP_13, 0);

        tvCommentCount = (LRTextView) findViewById(R.id.tvCommentCount);
        MethodBean.setTextViewSize_22(tvCommentCount);
        MethodBean.setLayoutMargin(tvCommentCount, style_2.DP_13, style_2.DP_12, style_2.DP_13, 0);

        tvComment1 = (LRTextView) findViewById(R.id.tvComment1);
        MethodBean.setTextViewSize_26(tvComment1);
        MethodBean.setLayoutMargin(tvComment1, style_2.DP_13, style_2.DP_5, style_2.DP_13, 0);

        tvComment2 = (LRTextView) findViewById(R.id.tvComment2);
        MethodBean.setTextViewSize_26(tvComment2);
        MethodBean.setLayoutMargin(tvComment2, style_2.DP_13, style_2.DP_5, style_2.DP_13, 0);
        tvComment1.setOnClickListener(this);
        tvComment2.setOnClickListener(this);


        // The input bar opens the comment window directly, unlike the comment icon, which may open
        // the comment list first.
        tvInput = (LRTextView) findViewById(R.id.tvInput);
        MethodBean.setViewMarginWithLinear(true, tvInput, 0, style_2.DP_32, style_2.DP_13, style_2.DP_10, style_2.DP_13, style_2.DP_24);
        tvInput.setOnClickListener(this);

        // Starts the first load. Retry from the empty view and the login broadcast call the same
        // method again.
        getDetailInfo();
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        ivLoadBack.setVisibility(View.GONE);
    }

    /**
     * Fetches the post detail for contentId and pubTime. On a response with data and success, it
     * chains into getComment, which renders the page. With data but no success, the detail is
     * still kept in infoBean, but only the server message is shown and nothing is drawn. With no
     * data, the empty view appears, and a non-null result also shows its message.
     */
    private void getDetailInfo() {

        NetWorkFactory_2.getDetailDataInfo(mContext, this.contentId, pubTime, new RequestService.ObjectCallBack<IndexDetailPageBean.DataBean>() {
            @Override
            public void onWin(BaseBean<IndexDetailPageBean.DataBean> result) {
                closeRefresh();
                // Example: a result object whose getData() is null sets isHaveData to false. The
                // empty view appears and the toast shows result.getMsg().
                boolean isHaveData = result != null && result.getData() != null;
                if (isHaveData) {
                    infoBean = result.getData();
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
                // When the result is null, the null-data branch above shows the empty view and no
                // message is shown.
                if (isHaveData && result.isSuccess()) {
                    getComment(result.getData());
                } else if (result != null) {
                    showToast(result.getMsg());
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDetailPageBean.DataBean> bean) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // Error views appear only when no detail was ever loaded. A failed reload after
                // login leaves the already drawn page in place. NetworkException selects the
                // no-internet view; any other error selects the empty view.
                if (infoBean == null) {
                    if (ex instanceof NetworkException) {
                        rlNoInternet.setVisibility(View.VISIBLE);
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * Stores the detail in detailsBean and decides whether comments are needed. A count of zero or
     * less skips the comment request and renders at once. Otherwise setDatas runs from the comment
     * callback whether it succeeds or fails, so the page is drawn exactly once per call.
     */
    private void getComment(IndexDetailPageBean.DataBean bean) {
        if (bean == null) {
            return;
        }
        // The detail id becomes detailsBean's content id, which setUserNotInterest and
        // showDeleteDialog later read.
        detailsBean.setDetailsInfo(bean);
        detailsBean.setContentId(bean.getDetailId());
        if (bean.getCount() <= 0) {
            setDatas();
            closeRefresh();
            return;
        }

        // Reaches into getHeadList() without a null check, so a detail with a positive count is
        // expected to carry a head list.
        NetWorkFactory_2.getDetailDataCommentsAndReply(mContext, bean.getDetailId(), bean.getHeadList().getPubTime(), new RequestService.ListCallBack<IndexDetailComent>() {
            @Override
            public void onWin(BaseListBean<IndexDetailComent> bean) {
                closeRefresh();
                // When the comment list comes back empty, the page still renders, just without
                // previews.
                boolean isHeveData = bean != null && bean.getData() != null && bean.getData().size() > 0;
                if (isHeveData) {
                    // An empty or missing list leaves any earlier comment list in detailsBean
                    // untouched rather than clearing it.
                    detailsBean.setCommentsList(bean.getData());
                }
                setDatas();
            }

            @Override
            public boolean onObjectCache(BaseListBean<IndexDetailComent> bean) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failed comment load still draws the post itself, just with whatever comment
                // list detailsBean already holds.
                setDatas();
                closeRefresh();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * Redraws the whole page from detailsBean: the header, the like state, the title, the pager,
     * the text, the two comment previews, the comment count and the validate badge. It can run
     * several times, for example after a login reload, so it first resets the header texts and
     * clears imageList, imageListView and textContent before rebuilding them.
     */
    public void setDatas() {
        // These resets run before the null checks, so a page with no detail still ends up with
        // blank header texts and hidden content text.
        tvTitle.setText("");
        tvHead.setVisibility(View.GONE);

        tvName.setText("");
        ivHead.setVisibility(View.VISIBLE);
        tvContentText.setVisibility(View.GONE);

        if (null == detailsBean) {
            return;
        }
        if (null != detailsBean.getDetailsInfo()) {//设置头部用户数据
            if (null != detailsBean.getDetailsInfo().getHeadList()
                    && null != detailsBean.getDetailsInfo().getHeadList().getUser()) {
                // If the avatar fails to load, the image view is hidden and tvHead shows an icon
                // made from the nickname instead. Returning false from both methods lets Glide
                // carry on with its normal handling.
                ivHead.loadRoundImageWithListener1(detailsBean.getDetailsInfo().getHeadList().getUser().getHeadImageUrl(), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        ivHead.setVisibility(View.GONE);
                        tvHead.setVisibility(View.VISIBLE);
                        tvHead.setIconText20(detailsBean.getDetailsInfo().getHeadList().getUser().getNickName());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });

                // The follow button is hidden only when a user is logged in and is the author.
                // When nobody is logged in, or the author is someone else, it is shown.
                if (null == UserDataManager.getInstance().getUserData() || !detailsBean.getDetailsInfo().getHeadList().getUser().getUserId().equals(UserDataManager.getInstance().getUserData().getUserId())) {
                    tvAddent.setVisibility(View.VISIBLE);
                    // An isFlow of 1 gives the bordered grey style with an icon; any other value
                    // gives the filled yellow style with a plus sign. attendUser swaps between
                    // these same two styles.
                    if (detailsBean.getDetailsInfo().getHeadList().getUser().getIsFlow() == 1) {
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
                } else {
                    tvAddent.setVisibility(View.GONE);
                }
                tvName.setText(detailsBean.getDetailsInfo().getHeadList().getUser().getNickName());
            }

            // From here on, getHeadList() is used without a null check, unlike the header block
            // above.
            if (detailsBean.getDetailsInfo().getHeadList().getIsLike() == 1) {
                ivLike.setImageResource(R.drawable.icon_interest_40);
            } else {
                ivLike.setImageResource(R.drawable.icon_uninterest_40);
            }

            if (TextUtils.isEmpty(detailsBean.getDetailsInfo().getHeadList().getHtmlTitle())) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(detailsBean.getDetailsInfo().getHeadList().getHtmlTitle());
            }

            // Example: a like count of 5 shows the total-likes text with 5 in it. A count of 0 or
            // less shows the fixed waiting-for-likes text instead.
            if (detailsBean.getDetailsInfo().getHeadList().getLikeCount() > 0) {
                tvLike.setText("共" + detailsBean.getDetailsInfo().getHeadList().getLikeCount() + "次赞");
            } else {
                tvLike.setText("Ta还在等你的赞");
            }
            // The counter stays hidden unless images are found further down.
            tvPicCount.setVisibility(View.GONE);


            textContent = "";
            imageList.clear();
            imageListView.clear();

            //设置文章内容
            if (null != detailsBean.getDetailsInfo().getContentDatas() && detailsBean.getDetailsInfo().getContentDatas().size() > 0) {
                // Type 3 entries take their gif URL and type 2 entries their big image URL as the
                // pager image. Only the first non-empty type 1 entry becomes textContent. Other
                // types are skipped.
                for (IndexDetailPageBean.ContentDatasBean contentDatasBean : detailsBean.getDetailsInfo().getContentDatas()) {
                    if (contentDatasBean.getType() == 2 || contentDatasBean.getType() == 3) {
                        MultiImageBean bean = new MultiImageBean();
                        if (contentDatasBean.getType() == 3) {
                            bean.setBigImg(contentDatasBean.getGif());
                        } else {
                            bean.setBigImg(contentDatasBean.getBigImageUrl());
                        }
                        bean.setWidth(contentDatasBean.getWidth());
                        bean.setHeight(contentDatasBean.getHeight());
                        bean.setVideoSize(contentDatasBean.getSize());
                        bean.setType(contentDatasBean.getType());
                        bean.setLittleImg(contentDatasBean.getIcon());
                        imageList.add(bean);
                    } else if (contentDatasBean.getType() == 1 && TextUtils.isEmpty(textContent)) {
                        textContent = contentDatasBean.getContent();
                    }
                }

                // Sizing uses only the first image, and both values stay 0 when there are no
                // images. That 0 later marks the size as unknown for the VPImageView pages.
                int width = 0;
                int height = 0;
                if (imageList.size() > 0) {
                    width = imageList.get(0).getWidth();
                    height = imageList.get(0).getHeight();
                    vpImage.setVisibility(View.VISIBLE);
                    if (width > 0 && height > 0) {
                        // Height is clamped for the image views, the ratio uses the raw height,
                        // and the result is clamped. Either way the pager never exceeds 60% of
                        // the screen height.
                        if (height > WxApplication.HEIGHT * 0.6f) {
                            height = (int) (WxApplication.HEIGHT * 0.6f);
                        }
                        // Example: with a 1080 x 1920 screen and a first image of 1000 x 2000, the
                        // height is 1080 * 2000 / 1000 = 2160. That is above 1920 * 0.6 = 1152, so
                        // the pager becomes 1080 x 1152. The multiplication runs before the
                        // division, so integer rounding only happens at the end.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vpImage.getLayoutParams();
                        params.width = WxApplication.WIDTH;
                        params.height = WxApplication.WIDTH * imageList.get(0).getHeight() / width;
                        if (params.height > WxApplication.HEIGHT * 0.6f) {
                            params.height = (int) (WxApplication.HEIGHT * 0.6f);
                        }
                    } else {
                        // When the first image reports no size, the pager falls back to full width
                        // and a fixed DP_210 height until the callback below reports the real
                        // size.
                        MethodBean.setLayoutSize(vpImage, WxApplication.WIDTH, style_2.DP_210);
                    }
                } else {
                    vpImage.setVisibility(View.GONE);
                }
                // Only the first page gets a callback, and only when the size was unknown. Once
                // that VPImageView reports a positive w and h, the pager height is recomputed with
                // the same width-scaled formula and 60% cap. Every other page receives the first
                // image's width and height, or zeros.
                for (int k = 0; k < imageList.size(); k++) {
                    if (k == 0 && ((width == 0) || (height == 0))) {
                        VPImageView vpImageView = new VPImageView(mContext, width, height, k);
                        vpImageView.setWidthHeightCallBack(new VPImageView.WidthHeightCallBack() {
                            @Override
                            public void getWidthHeight(int w, int h) {
                                if (w > 0 && h > 0) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vpImage.getLayoutParams();
                                    params.width = WxApplication.WIDTH;
                                    params.height = WxApplication.WIDTH * h / w;
                                    if (params.height > WxApplication.HEIGHT * 0.6f) {
                                        params.height = (int) (WxApplication.HEIGHT * 0.6f);
                                    }
                                }
                            }
                        });
                        imageListView.add(vpImageView);
                    } else {
                        imageListView.add(new VPImageView(mContext, width, height, k));
                    }
                }
                // The adapter gets both lists, so page index k pairs imageListView.get(k) with
                // imageList.get(k).
                final FishImagePagerAdapter adapter = new FishImagePagerAdapter(mContext, imageListView, imageList);
                vpImage.setAdapter(adapter);
                // Keeps detailsBean.selectPos and the counter in step with the visible page.
                // Example: selecting index 2 of 5 images shows 3/5.
                vpImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        detailsBean.selectPos = i;
                        tvPicCount.setText((i + 1) + "/" + imageList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                // The counter starts from the saved selectPos, which survives a reload because
                // detailsBean is reused.
                if (imageList.size() > 0) {
                    tvPicCount.setText((detailsBean.selectPos + 1) + "/" + imageList.size());
                    tvPicCount.setVisibility(View.VISIBLE);
                }
                // The expandable text view is shown only when a type 1 entry supplied text.
                if (!TextUtils.isEmpty(textContent)) {
                    tvContentText.setVisibility(View.VISIBLE);
                    tvContentText.updateForRecyclerView(textContent, 0, 0);
                }

            }
            // This runs outside the content block, so a detail with no content entries also falls
            // back to the placeholder image. If the saved page is out of range, it resets to 0.
            // Example: selectPos 4 with 3 images becomes 0 before setCurrentItem.
            if (imageListView.size() > 0) {
                vpImage.setVisibility(View.VISIBLE);
                nullImage.setVisibility(View.GONE);
                if (detailsBean.selectPos >= imageListView.size()) {
                    detailsBean.selectPos = 0;
                }
                vpImage.setCurrentItem(detailsBean.selectPos);
            } else {
                vpImage.setVisibility(View.GONE);
                nullImage.setVisibility(View.VISIBLE);
            }

            // Both previews are hidden first and shown again only when their text is built, so
            // stale lines from an earlier render disappear.
            tvComment1.setVisibility(View.GONE);
            tvComment2.setVisibility(View.GONE);

            if (detailsBean.getCommentsList() != null && detailsBean.getCommentsList().size() > 0) {
                StringBuilder sb1 = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                // Only the first two comments are previewed. Each line is an HTML-like string of
                // font tags and &nbsp; spacing, set as text.
                if (null != detailsBean.getCommentsList().get(0).getUser()) {
                    sb1.append("<font color='333333'>" + detailsBean.getCommentsList().get(0).getUser().getNickName() + "</font>");

                    if (null != detailsBean.getCommentsList().get(0).getContentDatas() && detailsBean.getCommentsList().get(0).getContentDatas().size() > 0) {
                        IndexDetailPageBean.ContentDatasBean contentDatasBean = detailsBean.getCommentsList().get(0).getContentDatas().get(0);
                        // A comment flagged deleted is drawn grey with the deleted label in place
                        // of its content. Otherwise the first content entry's type chooses real
                        // text for type 1, or a bracketed placeholder for types 2 to 4. Any other
                        // type adds nothing after the name.
                        if (detailsBean.getCommentsList().get(0).isDelete() == 1) {
                            tvComment1.setTextColor(ContextCompat.getColor(mContext, R.color.color_ababab));
                            sb1.append("&nbsp;&nbsp;&nbsp;&nbsp;" + "评论已删除");
                        } else {
                            tvComment1.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                            switch (contentDatasBean.getType()) {
                                case 1:
                                    sb1.append("&nbsp;&nbsp;&nbsp;&nbsp;" + contentDatasBean.getContent());
                                    break;
                                case 2:
                                    sb1.append("&nbsp;&nbsp;&nbsp;&nbsp;[图片]");
                                    break;
                                case 3:
                                    sb1.append("&nbsp;&nbsp;&nbsp;&nbsp;[动图]");
                                    break;
                                case 4:
                                    sb1.append("&nbsp;&nbsp;&nbsp;&nbsp;[视频]");
                                    break;
                            }
                        }

                    }
                    // This is always true here, because the name tag was appended above even when
                    // the nickname is null.
                    if (!TextUtils.isEmpty(sb1.toString())) {
                        tvComment1.setVisibility(View.VISIBLE);
                        tvComment1.setText(sb1.toString());
                    }

                    // The second line prefers the first comment's reply, written as replier name,
                    // the reply word, then the original commenter's name, followed by the reply
                    // content. The deleted flag and type rules above apply to it too.
                    if (null != detailsBean.getCommentsList().get(0).getReply() && null != detailsBean.getCommentsList().get(0).getReply().getUser()) {
                        sb2.append("<font color='333333'>" + detailsBean.getCommentsList().get(0).getReply().getUser().getNickName()
                                + "</font>&nbsp;&nbsp;&nbsp;&nbsp;回复&nbsp;&nbsp;&nbsp;&nbsp;<font color='333333'>"
                                + detailsBean.getCommentsList().get(0).getUser().getNickName() + "</font>");

                        if (null != detailsBean.getCommentsList().get(0).getReply().getContentDatas() && detailsBean.getCommentsList().get(0).getReply().getContentDatas().size() > 0) {
                            IndexDetailPageBean.ContentDatasBean contentDatasBean = detailsBean.getCommentsList().get(0).getReply().getContentDatas().get(0);
                            if (detailsBean.getCommentsList().get(0).getReply().isDelete() == 1) {
                                tvComment2.setTextColor(ContextCompat.getColor(mContext, R.color.color_ababab));
                                sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;" + "评论已删除");
                            } else {
                                tvComment2.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                                switch (contentDatasBean.getType()) {
                                    case 1:
                                        sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;" + contentDatasBean.getContent());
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

                // This fallback fills line two from the second comment only when no reply line was
                // built. Example: with comments [A without reply, B], the preview shows A and B.
                // With [A with reply R, B], it shows A and R, and B is not previewed.
                if (TextUtils.isEmpty(sb2.toString()) && detailsBean.getCommentsList().size() > 1 && null != detailsBean.getCommentsList().get(1).getUser()) {
                    sb2.append("<font color='333333'>" + detailsBean.getCommentsList().get(1).getUser().getNickName() + "</font>");
                    if (null != detailsBean.getCommentsList().get(1).getContentDatas() && detailsBean.getCommentsList().get(1).getContentDatas().size() > 0) {
                        IndexDetailPageBean.ContentDatasBean contentDatasBean = detailsBean.getCommentsList().get(1).getContentDatas().get(0);
                        if (detailsBean.getCommentsList().get(1).isDelete() == 1) {
                            tvComment2.setTextColor(ContextCompat.getColor(mContext, R.color.color_ababab));
                            sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;" + "评论已删除");
                        } else {
                            tvComment2.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                            switch (contentDatasBean.getType()) {
                                case 1:
                                    sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;" + contentDatasBean.getContent());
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

            // The count comes from the detail's own count field, not from the size of the loaded
            // list, so it can show more comments than the preview holds.
            if (detailsBean.getDetailsInfo().getCount() > 0) {
                tvCommentCount.setVisibility(View.VISIBLE);
                tvCommentCount.setText("共" + detailsBean.getDetailsInfo().getCount() + "条评论");
            } else {
                tvCommentCount.setVisibility(View.GONE);
            }
            if (null != detailsBean.getDetailsInfo().getHeadList()) {
                // The badge is only made visible when the flag is exactly the string false. Any
                // other value leaves it as it was.
                if (!TextUtils.isEmpty(detailsBean.getDetailsInfo().getHeadList().getIsValidate()) && detailsBean.getDetailsInfo().getHeadList().getIsValidate().equals("false")) {
                    ivValidateStatus.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Rebuilds the two preview lines and the comment count after a comment is added, replied to or
     * deleted, following the same rules as setDatas. Unlike setDatas, it does not hide the lines
     * first. It hides each line at the end only if its current text is empty, so a line keeps its
     * old text when nothing new is built for it.
     */
    private void updateComment() {
        if (detailsBean.getCommentsList() != null && detailsBean.getCommentsList().size() > 0) {
            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            if (null != detailsBean.getCommentsList().get(0).getUser()) {
                sb1.append("<font color='333333'>" + detailsBean.getCommentsList().get(0).getUser().getNickName() + "</font>");

                if (null != detailsBean.getCommentsList().get(0).getContentDatas() && detailsBean.getCommentsList().get(0).getContentDatas().size() > 0) {
                    IndexDetailPageBean.ContentDatasBean contentDatasBean = detailsBean.getCommentsList().get(0).getContentDatas().get(0);
                    if (detailsBean.getCommentsList().get(0).isDelete() == 1) {
                        tvComment1.setTextColor(ContextCompat.getColor(mContext, R.color.color_ababab));
                        sb1.append("&nbsp;&nbsp;&nbsp;&nbsp;" + "评论已删除");
                    } else {
                        tvComment1.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                        switch (contentDatasBean.getType()) {
                            case 1:
                                sb1.append("&nbsp;&nbsp;&nbsp;&nbsp;" + contentDatasBean.getContent());
                                break;
                            case 2:
                                sb1.append("&nbsp;&nbsp;&nbsp;&nbsp;[图片]");
                                break;
                            case 3:
                                sb1.append("&nbsp;&nbsp;&nbsp;&nbsp;[动图]");
                                break;
                            case 4:
                                sb1.append("&nbsp;&nbsp;&nbsp;&nbsp;[视频]");
                                break;
                        }
                    }

                }
                // Because tvComment1 may have been hidden by setDatas, it is made visible again
                // whenever new text exists.
                if (!TextUtils.isEmpty(sb1.toString())) {
                    tvComment1.setVisibility(View.VISIBLE);
                    tvComment1.setText(sb1.toString());
                }

                if (null != detailsBean.getCommentsList().get(0).getReply() && null != detailsBean.getCommentsList().get(0).getReply().getUser()) {
                    sb2.append("<font color='333333'>" + detailsBean.getCommentsList().get(0).getReply().getUser().getNickName() + "</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;回复&nbsp;&nbsp;&nbsp;&nbsp;" + "<font color='333333'>" + detailsBean.getCommentsList().get(0).getUser().getNickName() + "</font>");

                    if (null != detailsBean.getCommentsList().get(0).getReply().getContentDatas() && detailsBean.getCommentsList().get(0).getReply().getContentDatas().size() > 0) {
                        IndexDetailPageBean.ContentDatasBean contentDatasBean = detailsBean.getCommentsList().get(0).getReply().getContentDatas().get(0);
                        if (detailsBean.getCommentsList().get(0).getReply().isDelete() == 1) {
                            tvComment2.setTextColor(ContextCompat.getColor(mContext, R.color.color_ababab));
                            sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;" + "评论已删除");
                        } else {
                            tvComment2.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                            switch (contentDatasBean.getType()) {
                                case 1:
                                    sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;" + contentDatasBean.getContent());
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

            // This is the same fallback as in setDatas: the second comment fills line two only
            // when no reply line was built from the first comment.
            if (TextUtils.isEmpty(sb2.toString()) && detailsBean.getCommentsList().size() > 1 && null != detailsBean.getCommentsList().get(1).getUser()) {
                sb2.append("<font color='333333'>" + detailsBean.getCommentsList().get(1).getUser().getNickName() + "</font>");
                if (null != detailsBean.getCommentsList().get(1).getContentDatas() && detailsBean.getCommentsList().get(1).getContentDatas().size() > 0) {
                    IndexDetailPageBean.ContentDatasBean contentDatasBean = detailsBean.getCommentsList().get(1).getContentDatas().get(0);
                    if (detailsBean.getCommentsList().get(1).isDelete() == 1) {
                        tvComment2.setTextColor(ContextCompat.getColor(mContext, R.color.color_ababab));
                        sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;" + "评论已删除");
                    } else {
                        tvComment2.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                        switch (contentDatasBean.getType()) {
                            case 1:
                                sb2.append("&nbsp;&nbsp;&nbsp;&nbsp;" + contentDatasBean.getContent());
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

        // Checks the text now on screen, not the builders. A line that already showed text and got
        // nothing new stays visible.
        if (TextUtils.isEmpty(tvComment1.getText().toString())) {
            tvComment1.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(tvComment2.getText().toString())) {
            tvComment2.setVisibility(View.GONE);
        }

        // Assumes getDetailsInfo() is set, which holds once a detail has been rendered. commitPush
        // raises this count before calling here.
        if (detailsBean.getDetailsInfo().getCount() > 0) {
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText("共" + detailsBean.getDetailsInfo().getCount() + "条评论");
        } else {
            tvCommentCount.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View v) {
        // The empty view acts as a retry. It shows the loading view again and repeats the full
        // detail load.
        if (v.getId() == R.id.ui_RlNull) {
            llLoading.setVisibility(View.VISIBLE);
            getDetailInfo();
        } else if (v.getId() == R.id.iv_load_back || v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.ivHead || v.getId() == R.id.tvHead || v.getId() == R.id.tvName) {
            //跳转用户
            if (detailsBean == null || detailsBean.getDetailsInfo() == null || detailsBean.getDetailsInfo().getHeadList() == null || detailsBean.getDetailsInfo().getHeadList().getUser() == null) {
                return;
            }
            PersonalActivity.lauch(mContext, detailsBean.getDetailsInfo().getHeadList().getUser().getUserId());

        } else if (v.getId() == R.id.tvAddent) {
            // Following needs a login. Without one, the shared login prompt is shown and nothing
            // is sent.
            if (!UserDataManager.isLogin()) {
                OperationManagementTools.noticeLogin(mContext);
                return;
            }
            if (null == detailsBean || null == detailsBean.getDetailsInfo() || null == detailsBean.getDetailsInfo().getHeadList() || null == detailsBean.getDetailsInfo().getHeadList().getUser()) {
                return;
            }
            String userId = detailsBean.getDetailsInfo().getHeadList().getUser().getUserId();
            int userType = detailsBean.getDetailsInfo().getHeadList().getUser().getUserType();
            // userType 2 maps to 11, and every other value, 1 included, keeps 201. The author's
            // current isFlow is passed too, and attendUser flips the button from it.
            int followType = 201;
            if (userType != 1) {
                if (userType == 2) {
                    followType = 11;
                }
            }
            attendUser(followType, userId, detailsBean.getDetailsInfo().getHeadList().getUser().getIsFlow(), detailsBean.getDetailsInfo().getHeadList().getPubTime());
        } else if (v.getId() == R.id.ivImage) {//点击单张图片，进行预览
            // Opens the full-screen viewer at the first image with the whole list. It needs
            // imageList to be non-empty.
            ImageActivity.lauch(mContext, imageList.get(0), imageList);
        } else if (v.getId() == R.id.ivMore) {//右上角三个点
            if (detailsBean.getDetailsInfo() == null) {
                return;
            }
            UserBean userBean = UserDataManager.getInstance().getUserData();
            // Delete is offered only when a user is logged in, the post's validate flag is the
            // string false, and that user is the author. Every other case opens the share popup
            // with collect, not-interested and report actions.
            if (null != detailsBean.getDetailsInfo().getHeadList() && null != userBean && !TextUtils.isEmpty(detailsBean.getDetailsInfo().getHeadList().getIsValidate()) && detailsBean.getDetailsInfo().getHeadList().getIsValidate().equals("false") && detailsBean.getDetailsInfo().getHeadList().getUser().getUserId().equals(userBean.getUserId())) {
                showDeleteDialog();
            } else {
                // The collected and not-interested flags are read when the popup opens. The
                // callbacks below update detailsBean, so the next popup reflects the change.
                final CustorSharePopuView shareToWhere = new CustorSharePopuView(mContext, getShareParams(), true, 2, detailsBean.getDetailsInfo().getIsCollect(), detailsBean.getDetailsInfo().getIsNotInsterest());
                shareToWhere.setShareID(detailsBean.getDetailsInfo().getDetailId());
                shareToWhere.setShareType(0);
                shareToWhere.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                    @Override
                    public void onBack(String back) {
                        mContext.showToast(back);
                    }
                });

                shareToWhere.setReportCallBack(new CustorSharePopuView.ReportCallBack() {
                    @Override
                    public void reportBack() {
                        if (null == detailsBean) {
                            return;
                        }
                        // The report popup is anchored to the tapped ivMore view and passes the
                        // detail id and publish time from detailsBean.
                        IndexLayoutCreaterManager.showPopupWindow(mContext, v, 2,
                                detailsBean.getDetailsInfo().getDetailId(), detailsBean.getDetailsInfo().getHeadList().getPubTime(), "", "", new IndexLayoutCreaterManager.onPPviewDissmissListener() {
                                    @Override
                                    public void onDissmiss() {

                                    }
                                });

                    }

                    @Override
                    public void shieldUserBack() {

                    }

                    @Override
                    public void collectBack() {
                        if (detailsBean != null) {
                            if (!UserDataManager.isLogin()) {
                                OperationManagementTools.noticeLogin(mContext);
                                return;
                            }
                            String pubTime = null;
                            if (detailsBean.getDetailsInfo() != null && detailsBean.getDetailsInfo().getHeadList() != null) {
                                pubTime = detailsBean.getDetailsInfo().getHeadList().getPubTime();
                            }
                            // Sends the current collected state as a boolean and flips the local
                            // flag only after the server confirms. Example: isCollect 1 is sent as
                            // true, and on success it becomes 0.
                            OperationManagementTools.userFarouriteAction(mContext, detailsBean.getDetailsInfo().getDetailId(), 2, detailsBean.getDetailsInfo().getIsCollect() == 1, pubTime, new ActionCallBack() {
                                @Override
                                public void onSuccess(String data) {
                                    if (detailsBean.getDetailsInfo().getIsCollect() == 1) {
                                        detailsBean.getDetailsInfo().setIsCollect(0);
                                    } else {
                                        detailsBean.getDetailsInfo().setIsCollect(1);
                                    }
                                }

                                @Override
                                public void onFailed(String msg) {
                                    mContext.showToast(msg);
                                }
                            });
                        }
                    }

                    @Override
                    public void noInsBack() {
                        if (!UserDataManager.isLogin()) {
                            OperationManagementTools.noticeLogin(mContext);
                            return;
                        }
                        // Passes true when the post is already marked not interesting, so the call
                        // cancels the mark. Passes false when it is unmarked, which adds the mark.
                        setUserNotInterest(detailsBean.getContentId(), 2,
                                detailsBean.getDetailsInfo().getHeadList().getPubTime(), detailsBean.getDetailsInfo().getIsNotInsterest() == 0 ? false : true);
                    }

                    @Override
                    public void shieldBack() {
                    }
                });
            }
        } else if (v.getId() == R.id.ivLike) {
            doLike();

        } else if (v.getId() == R.id.ivComment || v.getId() == R.id.tvComment1 || v.getId() == R.id.tvComment2) {
            // With a positive count, the comment list popup opens. With zero, the input window
            // opens straight away, since there is nothing to list.
            if (detailsBean.getDetailsInfo().getCount() > 0) {
                showComment();
            } else {
                showPopInput();
            }
        } else if (v.getId() == R.id.ivShare) {
            // Plain share uses the short constructor, without the collect and not-interested
            // flags.
            final CustorSharePopuView shareToWhere = new CustorSharePopuView(mContext, getShareParams(), true);
            shareToWhere.setShareID(detailsBean.getDetailsInfo().getDetailId());
            shareToWhere.setShareType(0);
            shareToWhere.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                @Override
                public void onBack(String back) {
                    mContext.showToast(back);
                }
            });
        } else if (v.getId() == R.id.tvInput) {
            showPopInput();
        }
    }

    /**
     * Shows a bottom-aligned sheet with delete and cancel. Delete leads to a second confirmation
     * dialog instead of deleting at once. The window width is set to WxApplication.WIDTH after
     * show() so the sheet spans the screen.
     */
    private void showDeleteDialog() {
        View dialogLayout = View.inflate(mContext, R.layout.layout_images_delete, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.MyAlertDialog).setView(dialogLayout).create();

        LRTextView tvDelete = (LRTextView) dialogLayout.findViewById(R.id.tvDelete);
        LRTextView tvCancel = (LRTextView) dialogLayout.findViewById(R.id.tvCancel);
        MethodBean.setLayoutSize(tvDelete, 0, style_2.DP_52);
        MethodBean.setTextViewSize_32(tvDelete);
        MethodBean.setLayoutSize(tvCancel, 0, style_2.DP_51);
        MethodBean.setTextViewSize_32(tvCancel);

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The content id and publish time are read when the tap happens, so they match the
                // detail currently held in detailsBean.
                showConFirmDialog(detailsBean.getContentId(), detailsBean.getDetailsInfo().getHeadList().getPubTime());
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WxApplication.WIDTH;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Confirmation step for deletion. On confirm it calls delPost. On success it broadcasts the
     * deleted id under STR_DELPOST so other screens can drop the post, then closes this screen. On
     * failure it shows the message in a long toast and stays open.
     */
    private void showConFirmDialog(String contentId, String pubTime) {
        final CommonNoticeDialog dialog = new CommonNoticeDialog(mContext);
        dialog.setContent("确认删除吗？")
                .setRightContent("确定")
                .setOnRightClickListener(new CommonNoticeDialog.OnDialogClickListener() {
                    @Override
                    public void OnClick(View v) {
                        //提交删除文章
                        dialog.dismiss();
                        OperationManagementTools.delPost(mContext, contentId, pubTime, new ActionCallBack() {
                            @Override
                            public void onSuccess(String data) {
                                //删除成功，发广播通知删除该文章
                                Intent intent = new Intent();
                                intent.putExtra("STR_DELPOST", contentId);
                                BroadCastUtils.sendDelPost(mContext, intent);
                                finish();
                            }

                            @Override
                            public void onFailed(String msg) {
                                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                })
                .setOnLeftClickListener(new CommonNoticeDialog.OnDialogClickListener() {
                    @Override
                    public void OnClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Builds share data from the head list when it exists: title, URLs, cover image and text. The
     * site name and share type 4 are set every time, so a missing head list still returns a usable
     * object with those two fields.
     */
    private Platform.ShareParams getShareParams() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (null != detailsBean) {
            if (null != detailsBean.getDetailsInfo() && null != detailsBean.getDetailsInfo().getHeadList()) {
                IndexDetailPageBean.DataBean.HeadListBean bean = detailsBean.getDetailsInfo().getHeadList();
                shareParams.setTitle(bean.getHtmlTitle());
                shareParams.setUrl(bean.getWebUrl());
                shareParams.setTitleUrl(bean.getH5ContentUrl());
                // The post's own text is used when present; otherwise a fixed slogan fills the
                // share text.
                if (TextUtils.isEmpty(textContent)) {
                    shareParams.setText("蓝海运动，与你同乐");
                } else {
                    shareParams.setText(textContent);
                }
                shareParams.setImageUrl(bean.getHtmlTitleImg());
                shareParams.setSiteUrl(bean.getWebUrl());
            }
        }
        shareParams.setSite("蓝海运动应用");
        shareParams.setShareType(4);
        return shareParams;
    }

    /**
     * Opens the input window for a new top-level comment, or the login prompt. Nothing happens
     * when no detail is loaded.
     */
    private void showPopInput() {
        if (!UserDataManager.isLogin()) {
            OperationManagementTools.noticeLogin(mContext);
        } else {
            if (detailsBean != null && detailsBean.getDetailsInfo() != null) {
                // pushType 2 is what commitPush treats as a new comment. An empty string is sent
                // when the head list is missing, and checkComment then replaces it with the
                // current time.
                this.checkComment(21, 2, detailsBean.getDetailsInfo().getDetailId(), "", "",
                        detailsBean.getDetailsInfo().getHeadList() == null ? "" : detailsBean.getDetailsInfo().getHeadList().getPubTime(), null);
            }
        }
    }

    /**
     * Toggles the like only after the server confirms. A liked post goes to 0 with its count
     * lowered, but never below 0. An unliked post goes to 1 with its count raised by one. Example:
     * liked with a count of 1 becomes unliked with a count of 0, and the label switches to the
     * waiting text.
     */
    private void doLike() {
        if (UserDataManager.isLogin()) {
            // A like request needs a logged-in user and a non-empty detail id. Otherwise the tap
            // is ignored without any message.
            if (detailsBean != null && detailsBean.getDetailsInfo() != null && !TextUtils.isEmpty(detailsBean.getDetailsInfo().getDetailId())) {
                isLiking = true;
                OperationManagementTools.clickLike(mContext, detailsBean.getDetailsInfo().getDetailId(),
                        detailsBean.getDetailsInfo().getHeadList() == null ? "" : detailsBean.getDetailsInfo().getHeadList().getPubTime(), "",
                        new ActionCallBack() {
                            @Override
                            public void onSuccess(String data) {
                                isLiking = false;
                                if (detailsBean != null && detailsBean.getDetailsInfo() != null && detailsBean.getDetailsInfo().getHeadList() != null) {
                                    if (detailsBean.getDetailsInfo().getHeadList().getIsLike() == 1) {
                                        detailsBean.getDetailsInfo().getHeadList().setIsLike(0);
                                        if (detailsBean.getDetailsInfo().getHeadList().getLikeCount() > 0) {
                                            detailsBean.getDetailsInfo().getHeadList().setLikeCount(detailsBean.getDetailsInfo().getHeadList().getLikeCount() - 1);
                                        }
                                        ivLike.setImageResource(R.drawable.icon_uninterest_40);
                                    } else {
                                        detailsBean.getDetailsInfo().getHeadList().setIsLike(1);
                                        detailsBean.getDetailsInfo().getHeadList().setLikeCount(detailsBean.getDetailsInfo().getHeadList().getLikeCount() + 1);
                                        ivLike.setImageResource(R.drawable.icon_interest_40);
                                    }

                                    if (detailsBean.getDetailsInfo().getHeadList().getLikeCount() > 0) {
                                        tvLike.setText("共" + detailsBean.getDetailsInfo().getHeadList().getLikeCount() + "次赞");
                                    } else {
                                        tvLike.setText("Ta还在等你的赞");
                                    }
                                }
                            }

                            @Override
                            public void onFailed(String msg) {
                                isLiking = false;
                                mContext.showToast(msg);
                            }
                        });
            }
        } else {
            OperationManagementTools.noticeLogin(mContext);
        }
    }


    /**
     * Opens a CustomCommentWindow for a comment or reply when a user is logged in. An empty
     * publish time is replaced with the current time, formatted by TimeUtils. The window's result
     * Intent goes to commitPush along with pushType, which decides whether it is handled as a
     * comment or a reply. The anchor view may be null.
     */
    private void checkComment(int requestCode, int pushType, String msgId, String commentId, String replyId, String contentPubTime, View view) {
        if (UserDataManager.isLogin()) {
            String pubTime = contentPubTime;
            if (TextUtils.isEmpty(pubTime)) {
                pubTime = TimeUtils.timeStampToString(System.currentTimeMillis(), "yyyy-MM-dd    hh:mm:ss");
            }
            window = new CustomCommentWindow(this, requestCode, pushType, msgId, commentId, replyId, view, false);
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On dismiss, the soft keyboard is hidden and the window is set to keep it
                    // hidden. Both steps happen only when the service and the decor view exist.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    View v = getWindow().peekDecorView();
                    if (null != imm && null != v) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }

                }
            });
            // pubTime is reassigned above, so a final copy is needed for the anonymous callback to
            // capture it.
            final String finalPubTime = pubTime;
            window.setCallBack(new CustomCommentWindow.ResultCallBack() {
                @Override
                public void resultCallBack(Intent data) {
                    commitPush(data, pushType, finalPubTime);
                }
            });
        } else {
            OperationManagementTools.noticeLogin(this);
        }

    }


    /**
     * 提交评论或回复
     *
     * @param data           //评论窗口返回的数据
     * @param showType       //2评论 3回复
     * @param contentPubTime //发布时间
     */
    private void commitPush(final Intent data, final int showType, String contentPubTime) {
        if (null == data) {
            return;
        }

        final String contentJson = data.getStringExtra("contentJson");
        final String detailId = data.getStringExtra("detailId");
        final String commentId = data.getStringExtra("commentId");
        // Only pushType 2 or 3 is sent. Any other value returns without a request or a message.
        if (showType == 2 || showType == 3) {
            NetWorkFactory_2.publishComment(this, detailId, contentPubTime, contentJson, commentId, "CMS", "", new RequestService.ObjectCallBack<IndexDetailComent>() {
                @Override
                public void onWin(BaseBean<IndexDetailComent> bean) {
                    if (bean != null && bean.getData() != null) {
                        switch (showType) {
                            case 2:
                                showOperationSucceedToast("评论成功");
                                IndexDetailComent detailComent = bean.getData();
                                if (detailsBean != null) {
                                    // The new comment is inserted at index 0, so the first preview
                                    // line shows it, and the detail count goes up by one.
                                    // addComment then refreshes the popup and the previews.
                                    if (detailsBean.getCommentsList() == null) {
                                        detailsBean.setCommentsList(new ArrayList<IndexDetailComent>());
                                    }
                                    detailsBean.getCommentsList().add(0, detailComent);
                                    detailsBean.getDetailsInfo().setCount(detailsBean.getDetailsInfo().getCount() + 1);
                                }
                                addComment(detailComent);
                                break;
                            case 3:
                                showOperationSucceedToast("回复成功");
                                // The reply text is not taken from the response. It is parsed from
                                // the contentJson the window produced: a JSON array of objects
                                // with a content key. Entries that fail to parse are skipped, and
                                // the first parsed entry becomes the reply text, so at least one
                                // is assumed.
                                if (TextUtils.isEmpty(contentJson)) {
                                    return;
                                }
                                JSONArray jsonArray = null;
                                try {
                                    jsonArray = new JSONArray(contentJson);
                                } catch (JSONException e) {

                                }
                                if (jsonArray == null) {
                                    return;
                                }
                                List<PublishDraftBean> list = new ArrayList<>();//发送的数据
                                for (int i = 0, len = jsonArray.length(); i < len; i++) {
                                    try {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        PublishDraftBean draftBean = new PublishDraftBean();
                                        draftBean.setContent(jsonObject.getString("content"));
                                        list.add(draftBean);
                                    } catch (JSONException e) {
                                        continue;
                                    }
                                }
                                // commentId is the id the window returned, and updateReply matches
                                // it against the ids in detailsBean's comment list.
                                updateReply(commentId, list.get(0).getContent());
                                break;
                            default:
                                if (bean != null) {
                                    showToast(bean.getMsg());
                                }
                                break;
                        }
                    } else {
                        if (bean != null) {
                            showToast(bean.getMsg());
                        }
                    }
                }

                @Override
                public boolean onObjectCache(BaseBean<IndexDetailComent> bean) {
                    return false;
                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    // Any request failure is shown as the exception's message; the local comment
                    // state is left unchanged.
                    showToast(ex.getMessage());
                }

                @Override
                public void onCancel(Callback.CancelledException cex) {
                }

                @Override
                public void onDone() {

                }
            });
        }
    }

    /**
     * Shows the comment list popup built from detailsBean's comments, the detail id, the publish
     * time and the count. Its input and reply callbacks route into checkComment with popup views
     * as anchors, and its like callback reuses doLike.
     */
    private void showComment() {
        if (detailsBean == null) {
            return;
        }
        commentDialog = new ImageCommentPopWindow(mContext, detailsBean.getCommentsList(), detailsBean.getDetailsInfo().getDetailId(),
                detailsBean.getDetailsInfo().getHeadList().getPubTime(),
                detailsBean.getDetailsInfo().getCount(), 0);
        commentDialog.setCallback(new ImageCommentPopWindow.Callback() {
            @Override
            public void onInput(int type) {
                // A plain input from the popup is sent as pushType 2, the same as a top-level
                // comment, anchored on the popup's content layout.
                checkComment(type, 2, detailsBean.getDetailsInfo().getDetailId(), "", "",
                        detailsBean.getDetailsInfo().getHeadList().getPubTime(), commentDialog.getContentLayout());
            }

            @Override
            public void onReply(int type, int pushType, String msgId, String commentId, String replyId) {
                // A reply passes the popup's own pushType and ids through unchanged, so commitPush
                // handles it as whatever type the popup chose.
                checkComment(type, pushType, msgId, commentId, replyId,
                        detailsBean.getDetailsInfo().getHeadList().getPubTime(), commentDialog);
            }

            @Override
            public void onLike() {
                // Ignores repeated like taps from the popup while a request is still running.
                if (isLiking) {
                    return;
                }
                doLike();
            }

            @Override
            public void onCollect() {

            }

            @Override
            public void onShare() {

            }

        });
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false) //默认是true，如果false，弹窗不会移动高度
                .asCustom(commentDialog)
                .show();

    }


    //设置不感兴趣接口调用
    private void setUserNotInterest(final String contentId, final int contentType, String pubTime, final boolean isCancel) {
        // Sends the not-interested change. On code 200, a cancel clears the local flag. An add
        // broadcasts the post id as detailsId so listening screens can remove it, then sets the
        // flag. Any other code shows the server message. Network failures are silent.
        NetWorkFactory_2.setUserNotInterest(mContext, contentId, contentType, pubTime, isCancel, new RequestService.ObjectCallBack<Object>() {
            @Override
            public void onWin(BaseBean<Object> result) {
                if (result.getCode() == 200) {//设置成功
                    if (isCancel) {//当前是已点击不感兴趣，再次点击为取消不感兴趣
                        detailsBean.getDetailsInfo().setIsNotInsterest(0);
                    } else {//当前是没有点击不感兴趣，点击表示添加不感兴趣
                        Intent intent = new Intent();
                        intent.putExtra("detailsId", contentId);
                        BroadCastUtils.sendRemoveFishImage(mContext, intent);
                        detailsBean.getDetailsInfo().setIsNotInsterest(1);
                    }
                } else {
                    mContext.showToast(result.getMsg());
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<Object> bean) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * Sends follow or unfollow using isFlow as captured at tap time. On success it swaps the
     * button to the opposite style and stores the flipped flag. Example: isFlow 1 leads to the
     * yellow plus style and a stored 0. Failures only show the message.
     */
    private void attendUser(int type, String userId, final int isFlow, String pubTime) {
        OperationManagementTools.userFarouriteAction(mContext, userId, type, isFlow == 1, pubTime, new ActionCallBack() {
            @Override
            public void onSuccess(String data) {
                if (isFlow == 1) {
                    tvAddent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    tvAddent.setBackgroundResource(R.drawable.shape_ffd100_conner_18);
                    tvAddent.setText("+ 关注");
                    tvAddent.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    detailsBean.getDetailsInfo().getHeadList().getUser().setIsFlow(0);

                } else {
                    tvAddent.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_get, 0, 0, 0);
                    tvAddent.setBackgroundResource(R.drawable.shape_border_c0c0c0_conner_18);
                    tvAddent.setText("关注");
                    tvAddent.setTextColor(ContextCompat.getColor(mContext, R.color.color_c0c0c0));
                    detailsBean.getDetailsInfo().getHeadList().getUser().setIsFlow(1);
                }
            }

            @Override
            public void onFailed(String msg) {
                mContext.showToast(msg);
            }
        });
    }


    /**
     * The popup receives the comment only while it is showing. The previews and count are
     * refreshed either way.
     */
    public void addComment(IndexDetailComent coment) {
        if (commentDialog != null && commentDialog.isShow()) {
            commentDialog.addComment(coment);
        }
        updateComment();
    }

    /**
     * Acts only while the comment popup is showing, so a reply sent from elsewhere changes nothing
     * locally. It finds the comment by id and attaches a local reply from the current user with a
     * single type 1 text entry. It then raises the answer count and refreshes that popup row and
     * the previews. Only the first matching comment is updated.
     */
    public void updateReply(String commentId, String content) {
        if (commentDialog != null && commentDialog.isShow()) {
            if (detailsBean != null && detailsBean.getCommentsList() != null) {
                for (int i = 0; i < detailsBean.getCommentsList().size(); i++) {
                    IndexDetailComent coment = detailsBean.getCommentsList().get(i);
                    // Each comment is expected to have a non-null id, since equals is called on
                    // it.
                    if (coment.getId().equals(commentId)) {
                        IndexDetailComent reply = new IndexDetailComent();
                        reply.setUser(UserDataManager.getInstance().getUserData());

                        List<IndexDetailPageBean.ContentDatasBean> replyContents = new ArrayList<>();
                        IndexDetailPageBean.ContentDatasBean replyText = new IndexDetailPageBean.ContentDatasBean();
                        replyText.setContent(content);
                        replyText.setType(1);
                        replyContents.add(replyText);
                        reply.setContentDatas(replyContents);

                        coment.setReply(reply);
                        coment.setAnswerCount(coment.getAnswerCount() + 1);

                        commentDialog.updateReply(i);
                        updateComment();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Maps the action string to a small code first: LOGIN is 1, comment_delete is 0, and anything
     * else is -1, which the second switch ignores.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent && null != intent.getAction()) {
                int type;
                switch (intent.getAction()) {
                    case "LOGIN":
                        type = 1;
                        break;
                    case "comment_delete":
                        type = 0;
                        break;
                    default:
                        type = -1;
                        break;
                }
                switch (type) {
                    case 0://评论被删除
                        int pos = intent.getIntExtra("pos", -1);
                        String detailId = intent.getStringExtra("contentId");
                        // The index "pos" comes from the sender and indexes detailsBean's comment
                        // list. It is trusted only when it is not negative and below the list
                        // size. A missing extra defaults to -1, which is ignored.
                        if (detailsBean.getDetailsInfo() != null && detailsBean.getDetailsInfo().getDetailId().equals(detailId)) {
                            if (pos >= 0 && detailsBean.getCommentsList() != null && detailsBean.getCommentsList().size() > pos) {
                                // The comment is only flagged, not removed, so list indexes stay
                                // stable and the preview shows the deleted label.
                                detailsBean.getCommentsList().get(pos).setDelete(1);
                                updateComment();
                            }
                        }
                        break;
                    case 1://登录
                        // After login, the full detail is reloaded so per-user state such as like,
                        // follow and collect comes back for the new user.
                        getDetailInfo();
                        break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != vpImage) {
            // Detaching the adapter releases the pager's page views along with the activity.
            vpImage.setAdapter(null);
        }
        // This pairs with the registration in initViews. The receiver must not outlive the
        // activity, because it touches its views.
        BroadCastUtils.unRegist(this, broadcastReceiver);
        mContext = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the comment window; cancelled or failed ones are dropped
        // here.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (window != null) {
            window.onActivityResult(requestCode, resultCode, data);
        }
    }
}
