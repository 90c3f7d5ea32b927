/*
 * Shows a news item as a video detail screen: a player on top, a pager with a DetailVideoView page
 * and an AboutVideoView page, and a bottom bar for commenting, favouriting and sharing. onCreate
 * reads the item id from the intent and, only if it is present, builds the views and then loads
 * data, first from the cache and then from the network. A successful refresh splits the content
 * into its first video and its images, caches the response, then fills the count badge, favourite
 * icon, player and both pages. Comment results arrive through the comment popup's callback or
 * onActivityResult, and both end in commitPush.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.video.AboutVideoView;
import com.norrilin.nnleraylib.lrnative.activity.video.DetailVideoView;
import com.norrilin.nnleraylib.lrnative.activity.video.LiveDetailVPNewAdapter;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.lrnative.view.CustomCommentWindow;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.NetworkException;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.HtmlText;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级新闻界面===视频
 */
public class DetailVideoActivity extends BaseActivity implements View.OnClickListener {

    private LRTextView tvDetailVideo, tvDetailLine, tvAboutVideo, tvAboutLine, tvComments;
    private LRImageView ivHouse, ivShare, commentImg;
    private LRTextView tvCount;
    private LiveDetailVPNewAdapter vpAdapter;

    private AboutVideoView aboutVideoView;
    private DetailVideoView detailVideoView;

    private CustomBugViewPager vpDetailVideo;
    private LinearLayout llDetailVideo;
    private LinearLayout llAboutVideo;


    /**
     * Current item data; null until the cache or network supplies it, and several handlers return
     * early while it is null.
     */
    private IndexDetailPageBean.DataBean dataBean;
    /**
     * First type-4 content entry from a refresh; initVideoPlayer prefers its video URL over the
     * head media URL, and it keeps its old value when a later refresh has no video.
     */
    private IndexDetailPageBean.ContentDatasBean videoBean;

    private String id, pubTime;

    /**
     * The adapter and bean are taken from OperationManagementTools in onCreate and passed to
     * DetailVideoView when the pages are built.
     */
    private RecyclerView.Adapter oldAdapter;
    private DisplayDatas oldBean;
    private int pageCount = 15;
    /**
     * Pager pages in order: index 0 is the detail page and index 1 the about page, matching
     * onPageSelected and the tab clicks.
     */
    private List<BaseView> viewList = new ArrayList<>();
    private String title = "";
    private String iconUrl;
    private ProgressBar prCollect;
    /**
     * Type-2 content entries from the latest refresh; cleared and refilled on each refresh.
     */
    List<IndexDetailPageBean.ContentDatasBean> imgeUrls = new ArrayList<>();
    private RelativeLayout rlEditLayout;
    private StandardGSYVideoPlayer gsyVideoPlayer;


    /**
     * Passes the item id, pubTime (given as childId), icon URL and title as extras; when called
     * from a DetailVideoActivity, that instance is finished first, so opening another video from
     * this screen replaces it instead of stacking.
     */
    public static void lauch(Context context, String newsId, String childId, String iconUrl, String title) {
        if (context instanceof DetailVideoActivity) {
            ((DetailVideoActivity) context).finish();
        }
        Intent intent = new Intent(context, DetailVideoActivity.class);
        intent.putExtra("id", newsId);
        intent.putExtra("pubTime", childId);
        intent.putExtra("iconUrl", iconUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailvideo);

        pubTime = getIntent().getStringExtra("pubTime");
        id = getIntent().getStringExtra("id");
        iconUrl = getIntent().getStringExtra("iconUrl");
        title = getIntent().getStringExtra("title");
        // Must run before initView, because initViewPagerAdapter hands oldBean and oldAdapter to
        // DetailVideoView.
        oldBean = OperationManagementTools.DATABEANS.poll();
        oldAdapter = OperationManagementTools.DATAADAPTERS.poll();
        // Without an id nothing can be requested, so no views are bound and no load starts.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        initView();
        initData();
    }

    /**
     * 初始化播放器
     */
    private void initVideoPlayer() {

        // With no head list the player is left unset.
        if (dataBean == null || dataBean.getHeadList() == null) {
            return;
        }
        // Source order: the first type-4 content video, then the first head media URL; e.g. with
        // no type-4 entry and two media URLs, the first media URL's video is used, and with
        // neither a toast is shown.
        if (videoBean != null && videoBean.getVideo() != null) {
            gsyVideoPlayer.setUp(videoBean.getVideo(), true, title);
        } else if (dataBean.getHeadList().getMediaUrls() != null && dataBean.getHeadList().getMediaUrls().size() > 0) {
            gsyVideoPlayer.setUp(dataBean.getHeadList().getMediaUrls().get(0).getVideoUrl(), true, title);
        } else {
            showToast("非常抱歉，暂无视频源...");
            return;
        }

    }

    /**
     * Cached type-5 data, if any, fills the badge and both pages right away, and the network
     * request always follows; the player is only set up from a network result.
     */
    private void initData() {
        llLoading.setVisibility(View.VISIBLE);
        dataBean = CacheManager.getDetailCacheData(id, 5);
        if (dataBean != null) {
            showData();
            detailVideoView.updateData(dataBean);
            aboutVideoView.updateData(dataBean);
        }
        getRequestData(true);
    }

    /**
     * Requests detail type 5 for id and pubTime, with minTime from the base class. Only isRefresh
     * true redraws: with false, dataBean is replaced but nothing on screen changes.
     */
    public void getRequestData(final boolean isRefresh) {
        NetWorkFactory_2.getDetailData(DetailVideoActivity.this, 5, id, pubTime, minTime, new RequestService.ObjectCallBack<IndexDetailPageBean.DataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<IndexDetailPageBean.DataBean> bean) {
                return false;
            }

            @Override
            public void onWin(BaseBean<IndexDetailPageBean.DataBean> indexDetailPageBeanBaseBean) {

                // When the response or its data is missing, or canUseUI returns false, the
                // empty-data view is shown instead.
                boolean isCheck = indexDetailPageBeanBaseBean != null && indexDetailPageBeanBaseBean.getData() != null;
                closeRefresh();
                if (isCheck && canUseUI()) {
                    dataBean = indexDetailPageBeanBaseBean.getData();
                    if (isRefresh) {
                        List<IndexDetailPageBean.ContentDatasBean> contentDatas = dataBean.getContentDatas();
                        List<IndexDetailPageBean.ContentDatasBean> videoList = new ArrayList<>();
                        imgeUrls.clear();
                        // Splits content by type: 4 is video, 2 is image, and other types are left
                        // alone.
                        for (IndexDetailPageBean.ContentDatasBean bean : contentDatas) {
                            if (bean.getType() == 4) {
                                videoList.add(bean);
                            } else if (bean.getType() == 2) {
                                imgeUrls.add(bean);
                            }
                        }
                        // Only the first video becomes videoBean, but every type-4 entry is
                        // removed from contentDatas; e.g. types [1,4,2,4] leave [1,2] with the
                        // first 4 as videoBean.
                        if (videoList.size() > 0) {
                            videoBean = videoList.get(0);
                            for (IndexDetailPageBean.ContentDatasBean bean : videoList) {
                                contentDatas.remove(bean);
                            }
                        }

                        // Saved under type 5, the same type initData reads back on the next open.
                        CacheManager.saveDetailInfo(indexDetailPageBeanBaseBean, 5);
                        // A non-empty HTML title from the server replaces the intent title; this
                        // runs before initVideoPlayer so the player gets the new title.
                        if (!TextUtils.isEmpty(dataBean.getHeadList().getHtmlTitle())) {
                            title = dataBean.getHeadList().getHtmlTitle();
                        }
                        showData();
                        initVideoPlayer();
                        detailVideoView.updateData(dataBean);
                        aboutVideoView.updateData(dataBean);
                    }
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // A failure keeps cached data that is already shown; only with no data does a
                // NetworkException show the no-internet view.
                closeRefresh();
                if (dataBean == null) {
                    if (throwable instanceof NetworkException) {
                        rlNoInternet.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * Updates the comment count badge and the favourite icon from dataBean.
     */
    private void showData() {

        String imgurl = "";
        if (dataBean.getHeadList() != null
                &&
                dataBean.getHeadList().getMediaUrls() != null
                && dataBean.getHeadList().getMediaUrls().size() != 0
                && !TextUtils.isEmpty(dataBean.getHeadList().getMediaUrls().get(0).getBigImg())) {
            imgurl = dataBean.getHeadList().getMediaUrls().get(0).getBigImg();
        }

        if (dataBean == null) {
            tvCount.setVisibility(View.GONE);
            return;
        }

        // Badge rule: hidden at 0 or below, the exact count up to 999, and "999+" above; e.g. 42
        // shows 42 and 1000 shows 999+.
        if (dataBean.getCount() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText("" + dataBean.getCount());
            if (dataBean.getCount() > 999) {
                tvCount.setText("999+");
            }
        } else {
            tvCount.setVisibility(View.GONE);
        }

        // This also hides the favourite spinner and shows the icon again.
        changeCollectStatus();
    }

    /**
     * Binds views and click listeners; it must run before initData, which uses llLoading and the
     * two pages created in initViewPagerAdapter.
     */
    private void initView() {
        rlNoInternet = (RelativeLayout) findViewById(R.id.ui_RlNotInternet);
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        vpDetailVideo = (CustomBugViewPager) findViewById(R.id.vpDetailVideo);
        viewList = new ArrayList<>();
        llAboutVideo = (LinearLayout) findViewById(R.id.llAboutVideo);
        llAboutVideo.setOnClickListener(this);
        llDetailVideo = (LinearLayout) findViewById(R.id.llDetailVideo);
        llDetailVideo.setOnClickListener(this);
        tvDetailVideo = (LRTextView) findViewById(R.id.tvDetailVideo);
        tvDetailLine = (LRTextView) findViewById(R.id.tvDetailLine);
        tvAboutVideo = (LRTextView) findViewById(R.id.tvAboutVideo);
        tvAboutLine = (LRTextView) findViewById(R.id.tvAboutLine);
        tvComments = (LRTextView) findViewById(R.id.etComments);
        MethodBean.setTextViewSize_18(tvComments);
        tvComments.setOnClickListener(this);
        ivHouse = (LRImageView) findViewById(R.id.house);
        ivHouse.setOnClickListener(this);
        prCollect =(ProgressBar) findViewById(R.id.prCollect);
        ivShare = (LRImageView) findViewById(R.id.ivShare);
        ivShare.setOnClickListener(this);
        tvCount = (LRTextView) findViewById(R.id.comment_count);
        MethodBean.setTextViewSize_14(tvCount);
        tvCount.setOnClickListener(this);
        rlEditLayout =(RelativeLayout) findViewById(R.id.edit_layout);
        commentImg = (LRImageView) findViewById(R.id.commentNums);
        commentImg.setOnClickListener(this);
        gsyVideoPlayer = (StandardGSYVideoPlayer) findViewById(R.id.jcDetailPlayer);
        initViewPagerAdapter();
    }

    /**
     * Builds share parameters from the head data: title, H5 URL, a plain-text description (HTML
     * content with tags removed, or the title when content is empty) and an image (the first
     * media's small image, else the title image).
     */
    private void shareMethoud() {
        if (dataBean == null || dataBean.getHeadList() == null) {
            Toast.makeText(mContext, "分享数据有误!", Toast.LENGTH_SHORT).show();
            return;
        }
        IndexDetailPageBean.DataBean.HeadListBean headListBean = dataBean.getHeadList();
        Platform.ShareParams sp = OperationManagementTools.getShareParams(headListBean.getHtmlTitle(), headListBean.getH5ContentUrl(), headListBean.getH5ContentUrl(), TextUtils.isEmpty(headListBean.getHtmlContent()) ? headListBean.getHtmlTitle() : Html.fromHtml(HtmlText.delHTMLTag(headListBean.getHtmlContent())).toString(), headListBean.getH5ContentUrl(), (headListBean.getMediaUrls() != null && headListBean.getMediaUrls().size() > 0) ? headListBean.getMediaUrls().get(0).getLittleImg() : headListBean.getHtmlTitleImg());
        //自定义的弹出框
        CustorSharePopuView window = new CustorSharePopuView(mContext, sp, false);
        window.setShareID(id);
        window.setShareType(0);
        window.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
            @Override
            public void onBack(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

        });

        window.setOnDisMissListener(new CustorSharePopuView.onPPDisMissListener() {
            @Override
            public void onDissmiss() {

            }
        });

    }


    /**
     * Creates both pages with the current dataBean, which is still null on the first call because
     * initView runs before data loads; the adapter and page listener are created once, and later
     * calls only notify the adapter.
     */
    private void initViewPagerAdapter() {
        viewList.clear();
        detailVideoView = new DetailVideoView(this, dataBean, id, pubTime,oldBean,oldAdapter);
        aboutVideoView = new AboutVideoView(this, dataBean, id, pubTime);
        viewList.add(detailVideoView);
        viewList.add(aboutVideoView);
        if (vpAdapter == null) {
            vpAdapter = new LiveDetailVPNewAdapter(viewList);
            vpDetailVideo.setAdapter(vpAdapter);
            vpDetailVideo.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Swiping to page 0 shows the comment bar and page 1 hides it, and the tab
                    // styling follows the swipe.
                    switch (position) {
                        case 0:
                            updateViewPagerTitle(true);
                           rlEditLayout.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            updateViewPagerTitle(false);
                            rlEditLayout.setVisibility(View.GONE);
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            vpAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View view) {
        // This local id is the clicked view's id and hides the item id field here; the favourite
        // branch uses dataBean.getDetailId instead.
        int id = view.getId();
        if (id == R.id.ivShare) {

            shareMethoud();

        } else if (id == R.id.house) {

            if (dataBean == null) {
                return;
            }
            if (!UserDataManager.isLogin()) {
                OperationManagementTools.noticeLogin(this);
                return;
            }
            // Swaps the icon for a spinner until the request ends; type 3 is sent with whether the
            // item is already collected (isCollect == 1).
            prCollect.setVisibility(View.VISIBLE);
            ivHouse.setVisibility(View.GONE);
            operationMethod(3, dataBean.getDetailId(), dataBean.getIsCollect());
        } else if (id == R.id.etComments) {
            checkIsLogin();
        } else if (id == R.id.llDetailVideo) {
            updateViewPagerTitle(true);
            vpDetailVideo.setCurrentItem(0);
        } else if (id == R.id.llAboutVideo) {
            updateViewPagerTitle(false);
            vpDetailVideo.setCurrentItem(1);
        } else if (id == R.id.commentNums) {
            // The comment icon scrolls the detail page to its comments.
            if (detailVideoView != null) {
                detailVideoView.srcollToComment();
            }
        }
    }

    /**
     * Opens the comment popup only for logged-in users when a detail id exists; the popup's result
     * is published as a new comment with request code 2.
     */
    private void checkIsLogin() {
        if (!UserDataManager.isLogin()) {
            OperationManagementTools.noticeLogin(this);
            return;
        }
        if (dataBean == null || TextUtils.isEmpty(dataBean.getDetailId())) {
            return;
        }
        window = new CustomCommentWindow(this, 21, 2, dataBean.getDetailId(), "");
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                /**隐藏键盘*/
                InputMethodManager imm = (InputMethodManager) DetailVideoActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // peekDecorView can return null, so the keyboard is only hidden and locked hidden
                // when a decor view exists.
                View decorview = DetailVideoActivity.this.getWindow().peekDecorView();
                if (imm != null && decorview != null) {
                    imm.hideSoftInputFromWindow(decorview.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    //锁定不显示
                    DetailVideoActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }
            }
        });
        window.setCallBack(new CustomCommentWindow.ResultCallBack() {
            @Override
            public void resultCallBack(Intent intent) {
                commitPush(intent, 2);
            }
        });
    }

    /**
     * Set when a comment popup is created and never cleared, so after the first popup
     * onActivityResult hands every OK result to it.
     */
    private CustomCommentWindow window;

    /**
     * 所有的评论的请求
     */
    private void commitPush(Intent data, final int requestCode) {
        if (data == null) {
            return;
        }
        String contentJsonString = data.getStringExtra("contentJson");
        final String detailId = data.getStringExtra("detailId");
        final String commentId = data.getStringExtra("commentId");
        if (requestCode == 2 || requestCode == 3) {
            NetWorkFactory_2.publishComment(this, detailId, pubTime, contentJsonString, commentId, "CMS", "", new RequestService.ObjectCallBack<IndexDetailComent>() {
                @Override
                public boolean onObjectCache(BaseBean<IndexDetailComent> bean) {
                    return false;
                }

                @Override
                public void onWin(BaseBean<IndexDetailComent> baseBean) {
                    if (baseBean != null && baseBean.getData() != null) {
                        // Code 2 adds the returned comment to the detail page; code 3 reloads the
                        // replies for commentId.
                        switch (requestCode) {
                            case 2:
                                showOperationSucceedToast("评论成功");
                                detailVideoView.setNewList(baseBean.getData());
                                break;
                            case 3:
                                showOperationSucceedToast("回复成功");
                                if (detailVideoView != null) {
                                    detailVideoView.refreshCommentList(commentId);
                                }
                                break;
                            default:
                                if (baseBean != null) {
                                    showToast(baseBean.getMsg());
                                }
                                break;
                        }
                    } else {
                        if (baseBean != null) {
                            showToast(baseBean.getMsg());
                        }
                    }

                }

                @Override
                public void onFailed(Throwable throwable, boolean isOnCallback) {
                    // Any failure shows the throwable's message.
                    showToast(throwable.getMessage());
                }

                @Override
                public void onCancel(Callback.CancelledException e) {

                }

                @Override
                public void onDone() {

                }
            });
        }
    }

    /**
     * Shows the icon for the current isCollect value: 0 is not collected and any other value is
     * collected.
     */
    private void changeCollectStatus() {
        if (!canUseUI()) {
            return;
        }
        prCollect.setVisibility(View.GONE);
        ivHouse.setVisibility(View.VISIBLE);
        if (dataBean.getIsCollect() == 0) { //0是未收藏，1是已收藏
            ivHouse.loadImageWithDefault("", R.drawable.detailpost_notcollect);
        } else {
            ivHouse.loadImageWithDefault("", R.drawable.detailpost_iscollect);
        }
    }

    /**
     * 收藏请求
     */
    private void operationMethod(int type, String newId, int posion_dot) {
        OperationManagementTools.userFarouriteAction(this, newId, type, posion_dot == 1, pubTime, new ActionCallBack() {
            @Override
            public void onSuccess(String entity) {
                prCollect.setVisibility(View.GONE);
                ivHouse.setVisibility(View.VISIBLE);
                changeViewStatus();
            }

            @Override
            public void onFailed(String message) {
                prCollect.setVisibility(View.GONE);
                ivHouse.setVisibility(View.VISIBLE);
                showToast(message);
            }
        });
    }

    /**
     * 切换收藏状态
     */
    private void changeViewStatus() {

        // 1 becomes 0 and any other value becomes 1, then the icon is redrawn.
        if (dataBean.getIsCollect() == 1) {
            dataBean.setIsCollect(0);
        } else {
            dataBean.setIsCollect(1);
        }
        changeCollectStatus();
    }

    /**
     * The selected tab gets text_111111 text and a color_FFD100 underline; the other tab gets
     * textColor_666666 text and a transparent underline.
     */
    private void updateViewPagerTitle(boolean isDetailVideo) {
        if (isDetailVideo) {
            tvDetailVideo.setTextColor(ContextCompat.getColor(this, R.color.text_111111));
            tvDetailLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFD100));
            tvAboutVideo.setTextColor(ContextCompat.getColor(this, R.color.textColor_666666));
            tvAboutLine.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        } else {
            tvDetailVideo.setTextColor(ContextCompat.getColor(this, R.color.textColor_666666));
            tvDetailLine.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            tvAboutVideo.setTextColor(ContextCompat.getColor(this, R.color.text_111111));
            tvAboutLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFD100));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results are dropped; while a comment popup exists it takes the result and super
        // is skipped, otherwise a result carrying contentJson is published, with its request code
        // choosing comment or reply.
        if (resultCode != RESULT_OK)
            return;
        if (window != null) {
            window.onActivityResult(requestCode, resultCode, data);
            return;
        } else {
            if (data != null && data.hasExtra("contentJson")) {
                commitPush(data, requestCode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Dismisses any comment popup before leaving.
        if (window != null) {
            window.diss();
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The shared video manager pauses and resumes with the activity, and all videos are
        // released in onDestroy.
        GSYVideoManager.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    protected void onDestroy() {
        if (window != null) {
            window.diss();
        }
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
}
