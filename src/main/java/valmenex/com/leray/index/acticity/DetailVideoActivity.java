/*
 * Shows one video article: it plays the article's video in an embedded player, hosts a two-page
 * pager with the detail view (with comments) and the related-videos view, and offers commenting,
 * favouriting and sharing. onCreate reads the extras set by lauch, builds the views, then initData
 * shows cached data and requests fresh data. The refresh callback splits the content list into
 * images and videos, picks the video source and fills both pages. The shared dataBean field feeds
 * the count badge, the favourite icon, sharing and commenting, so those actions do nothing or show
 * a message until data has arrived.
 */
package valmenex.com.leray.index.acticity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.view.NaImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.xutils.common.Callback.CancelledException;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import valmenex.com.leray.find.activity.InputActivity;
import com.norrilin.nnleraylib.lrnative.activity.video.AboutVideoView;
import valmenex.com.leray.index.view.DetailVideoView;
import com.norrilin.nnleraylib.net.NetworkException;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.activity.video.LiveDetailVPNewAdapter;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * 视频详情页面
 */
public class DetailVideoActivity extends BaseActivity implements View.OnClickListener {
    private CustomBugViewPager vpDetailVideo;
    private String id;
    private String pubTime;
    private String iconUrl;
    private LinearLayout llDetailVideo;
    private TextView tvDetailVideo;
    private TextView tvDetailLine;
    private LinearLayout llAboutVideo;
    private TextView tvAboutVideo;
    private StandardGSYVideoPlayer gsyVideoPlayer;
    private OrientationUtils orientationUtils;
    private boolean isPlay;
    private TextView tvAboutLine;
    private TextView tvComments;
    private NaImageView ivHouse;
    private ProgressBar prCollect;
    private NaImageView ivShare;
    private int pageCount = 15;
    /**
     * Created once on the first initViewPagerAdapter call; later calls only notify it, since its
     * list is the same viewList instance.
     */
    private LiveDetailVPNewAdapter vpAdapter;
    /**
     * Page order matters: index 0 is the detail view and index 1 the related view, matching the
     * cases in onPageSelected and onClick.
     */
    private List<BaseView> viewList = new ArrayList<>();
    private DetailVideoView detailVideoView;
    private AboutVideoView aboutVideoView;
    /**
     * Current article data, filled from the cache or the network; null until one of them supplies
     * it, and every user action checks it first.
     */
    private IndexDetailPageBean.DataBean dataBean;
    private TextView tvCount;
    /**
     * Replaced in onCreate by the "title" extra, so it can end up null if the caller passed none;
     * it is used as the player title.
     */
    private String title = "";
    private RelativeLayout rlEditLayout;
    private NaImageView commentImg;

    /**
     * Starts this screen; the four extra keys must match the ones read back in onCreate.
     */
    public static void lauch(Context context, String id, String pubTime, String iconUrl, String title) {
        Intent intent = new Intent(context, DetailVideoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pubTime", pubTime);
        intent.putExtra("iconUrl", iconUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    /**
     * First content item of type 4 from the latest refresh; it takes priority over the head media
     * URL as the video source and stays null when data came only from the cache.
     */
    private IndexDetailPageBean.ContentDatasBean videoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailvideo);
        pubTime = getIntent().getStringExtra("pubTime");
        id = getIntent().getStringExtra("id");
        iconUrl = getIntent().getStringExtra("iconUrl");
        title = getIntent().getStringExtra("title");
        // Without an id nothing can be loaded, so the views are never wired and no request is
        // made; orientationUtils stays null, which onBackPressed handles by falling back to the
        // default behaviour.
        if (TextUtils.isEmpty(id)) return;

        initView();
        initData();
    }

    /**
     * Chooses the video source in order: the type-4 content item, then the first head media URL,
     * else a toast. A source with isOurSource 1 plays in the embedded player; any other value
     * opens the URL in WebViewActivity and finishes this screen. Example: no type-4 item and a
     * first media URL with isOurSource 0 means the web page opens and this activity closes.
     */
    private void initVideoPlayer() {
        // Returns early when the head list is missing, even if videoBean is set, so a video item
        // alone never starts playback.
        if (dataBean == null || dataBean.getHeadList() == null) return;
        if (videoBean != null && videoBean.getVideo() != null) {
            if (videoBean.getIsOurSource() == 1) {
                gsyVideoPlayer.setUp(videoBean.getVideo(), true, title);
                // The inflated layout only serves as the thumbnail shown before playback starts,
                // with the item's icon and a nodata fallback.
                View view = View.inflate(mContext, R.layout.videobg_view, null);
                NaImageView ivVideobg = (NaImageView) view.findViewById(R.id.ivVideobg);
                ivVideobg.loadImageWithDefault(videoBean.getIcon(), R.drawable.nodata, ScalingUtils.ScaleType.FIT_XY);
                gsyVideoPlayer.setThumbImageView(view);
            } else {
                WebViewActivity.lauch(this, videoBean.getVideo(), videoBean.getVideo(),"","","",videoBean.getVideo(),2);
                finish();
            }
        } else if (dataBean.getHeadList().getMediaUrls() != null && dataBean.getHeadList().getMediaUrls().size() > 0) {
            if (dataBean.getHeadList().getMediaUrls().get(0).getIsOurSource() == 1) {
                gsyVideoPlayer.setUp(dataBean.getHeadList().getMediaUrls().get(0).getVideoUrl(), true, title);
            } else {
                WebViewActivity.lauch(this, dataBean.getHeadList().getMediaUrls().get(0).getVideoUrl(), dataBean.getHeadList().getMediaUrls().get(0).getVideoUrl(),"","","",dataBean.getHeadList().getMediaUrls().get(0).getVideoUrl(),2);
                finish();
            }

        } else {
            showToast("非常抱歉，暂无视频源...");
        }
    }

    /**
     * Shows the loading view, renders the cached copy straight away if there is one, then always
     * asks the network for fresh data with isRefresh true.
     */
    private void initData() {
        llLoading.setVisibility(View.VISIBLE);
        // The second argument is the same key passed to saveDetailInfo, so the cache read here
        // returns what the last successful refresh stored for this id.
        dataBean = CacheManager.getDetailCacheData(id, 5);
        if (dataBean != null) {
            showData();
            detailVideoView.updateData(dataBean);
            aboutVideoView.updateData(dataBean);
        }
        getRequestData(true);
    }

    /**
     * With isRefresh false a successful reply only replaces dataBean and updates no view; all
     * rendering, caching and player setup happen only on the refresh path.
     */
    public void getRequestData(final boolean isRefresh) {
        NetWorkFactory_2.getDetailData(this, 5, id, pubTime, minTime, new RequestService.ObjectCallBack<IndexDetailPageBean.DataBean>() {
            @Override
            public void onWin(BaseBean<IndexDetailPageBean.DataBean> bean) {
                boolean isSuc = !(bean == null || bean.getData() == null);
                // Called before checking the result so the refresh indicator stops on both empty
                // and real replies.
                closeRefresh();
                if (isSuc) {
                    dataBean = bean.getData();
                    if (isRefresh) {
                        // Splits the content: type 2 items go to imgeUrls, type 4 items are
                        // collected and then removed from contentDatas so the detail view does not
                        // show them inline. Example: types [1,2,4,2,4] leave imgeUrls with both
                        // type-2 items, videoBean set to the first type-4 item, and contentDatas
                        // as [1,2,2].
                        List<IndexDetailPageBean.ContentDatasBean> contentDatas = dataBean.getContentDatas();
                        List<IndexDetailPageBean.ContentDatasBean> videoContentItemList = new ArrayList<>();
                        // Cleared first so repeated refreshes do not pile up duplicate images.
                        imgeUrls.clear();
                        for (IndexDetailPageBean.ContentDatasBean contentItem : contentDatas) {
                            switch (contentItem.getType()) {
                                case 2:
                                    imgeUrls.add(contentItem);
                                    break;
                                case 4:
                                    videoContentItemList.add(contentItem);
                                    break;
                            }
                        }
                        if (videoContentItemList.size() > 0) {
                            videoBean = videoContentItemList.get(0);
                            // Removal happens after iteration over the separate list, so
                            // contentDatas is not changed while it is being looped over.
                            for (IndexDetailPageBean.ContentDatasBean item : videoContentItemList) {
                                contentDatas.remove(item);
                            }
                        }
                        // Saved after the video items were removed, because dataBean is the same
                        // object as bean.getData().
                        CacheManager.saveDetailInfo(bean, 5);
                        showData();
                        initVideoPlayer();
                        detailVideoView.updateData(dataBean);
                        aboutVideoView.updateData(dataBean);
                    }
                } else {
                    // A reply without data shows the empty-state view but keeps any cached data on
                    // screen.
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable exception, boolean isOnCallback) {
                closeRefresh();
                // The no-internet view appears only when nothing at all is shown yet and the error
                // is a network one; with cached data the failure passes silently.
                if (dataBean == null && exception instanceof NetworkException)
                    rlNoInternet.setVisibility(View.VISIBLE);

            }

            @Override
            public void onCancel(CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDetailPageBean.DataBean> cacheObject) {
                return false;
            }
        });
    }

    /**
     * Image items collected from the last refresh, rebuilt from scratch each time.
     */
    List<IndexDetailPageBean.ContentDatasBean> imgeUrls = new ArrayList<>();

    /**
     * Updates the comment count badge and the favourite icon from dataBean.
     */
    private void showData() {
        String icon =
                (dataBean.getHeadList() != null && dataBean.getHeadList().getMediaUrls() != null && dataBean.getHeadList()
                        .getMediaUrls().size() != 0) ?
                        (TextUtils.isEmpty(dataBean.getHeadList().getMediaUrls().get(0).getBigImg())) ? iconUrl : dataBean
                                .getHeadList().getMediaUrls().get(0).getBigImg() : iconUrl;
        if (dataBean == null) {
            tvCount.setVisibility(View.GONE);
            return;
        }
        // Badge text is the count, capped for display. Example: 42 shows "42", 1200 shows "999+",
        // and 0 or less hides the badge.
        if (dataBean.getCount() > 0) {
            tvCount.setText(dataBean.getCount() + "");
            if (dataBean.getCount() > 999) {
                tvCount.setText("999+");
            }
        } else {
            tvCount.setVisibility(View.GONE);
        }

        changeCollectStatus();
    }

    /**
     * Finds the views, wires the click targets and configures the player; it must run before
     * initData because the data callbacks write into these views and into the pager pages built
     * here.
     */
    private void initView() {
        rlNoInternet = (RelativeLayout) findViewById(R.id.ui_RlNotInternet);
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        vpDetailVideo = (CustomBugViewPager) findViewById(R.id.vpDetailVideo);
        viewList = new ArrayList<BaseView>();
        llAboutVideo = (LinearLayout) findViewById(R.id.llAboutVideo);
        llAboutVideo.setOnClickListener(this);
        llDetailVideo = (LinearLayout) findViewById(R.id.llDetailVideo);
        llDetailVideo.setOnClickListener(this);
        tvDetailVideo = (TextView) findViewById(R.id.tvDetailVideo);
        tvDetailLine = (TextView) findViewById(R.id.tvDetailLine);
        tvAboutVideo = (TextView) findViewById(R.id.tvAboutVideo);
        tvAboutLine = (TextView) findViewById(R.id.tvAboutLine);
        gsyVideoPlayer = (StandardGSYVideoPlayer) findViewById(R.id.jcDetailPlayer);
        gsyVideoPlayer.showHeaderView();
        // Both the player's share listener and its share icon lead to the same share popup, so
        // sharing works from the header and from the icon itself.
        gsyVideoPlayer.setShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMethoud();
            }
        });
        gsyVideoPlayer.getShareImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMethoud();
            }
        });
        // Created disabled so the screen does not follow the sensor; the lock listener below turns
        // it on only while the player is unlocked.
        orientationUtils = new OrientationUtils(this, gsyVideoPlayer);

        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Rotation is driven manually through the fullscreen button and orientationUtils instead
        // of letting the player rotate on its own.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        // Leaving fullscreen also returns the orientation helper to portrait so
                        // activity and player agree again.
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // A locked player disables sensor rotation; unlocking enables it again.
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(gsyVideoPlayer);

        // Switching to fullscreen needs both steps: the orientation change first, then the
        // player's window-fullscreen mode.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                gsyVideoPlayer.startWindowFullscreen(DetailVideoActivity.this, true, true);
            }
        });
        gsyVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvComments = (TextView) findViewById(R.id.etComments);
        MethodBean_2.setTextViewSize_18(tvComments);
        tvComments.setOnClickListener(this);
        ivHouse = (NaImageView) findViewById(R.id.house);
        ivHouse.setOnClickListener(this);
        prCollect = (ProgressBar) findViewById(R.id.prCollect);
        ivShare = (NaImageView) findViewById(R.id.ivShare);
        MethodBean.setViewWidthAndHeightRelativeLayout(ivShare, style.index_36, style.index_36);

        ivShare.setOnClickListener(this);
        tvCount = (TextView) findViewById(R.id.comment_count);
        MethodBean_2.setTextViewSize_14(tvCount);
        tvCount.setOnClickListener(this);
        rlEditLayout = (RelativeLayout) findViewById(R.id.edit_layout);
        commentImg = (NaImageView) findViewById(R.id.commentNums);
        commentImg.setOnClickListener(this);
        initViewPagerAdapter();
    }

    /**
     * Builds share parameters from the head list, showing the title bar translucent while the
     * popup is open and restoring its normal background when the popup closes.
     */
    private void shareMethoud() {
        if (dataBean != null && dataBean.getHeadList() != null) {
            gsyVideoPlayer.setTitleBackgroud(ContextCompat.getDrawable(mContext, R.color
                    .thirty_transparent));
            IndexDetailPageBean.DataBean.HeadListBean headList = dataBean.getHeadList();
            // The image is the first media item's small image, or the HTML title image when there
            // are no media items.
            Platform.ShareParams shareParams = OperationManagementTools.getShareParams(headList
                    .getHtmlTitle(), headList.getH5ContentUrl(), headList.getH5ContentUrl(),
                    headList.getHtmlContent(), headList.getH5ContentUrl(), (headList.getMediaUrls()
                            == null || headList
                            .getMediaUrls().size() == 0) ? headList.getHtmlTitleImg() : headList
                            .getMediaUrls().get(0).getLittleImg());
            CustorSharePopuView view = new CustorSharePopuView(mContext, shareParams,
                    GSYVideoManager.isFullState(mContext));
            view.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                @Override
                public void onBack(String message) {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            });
            view.setOnDisMissListener(new CustorSharePopuView.onPPDisMissListener() {
                @Override
                public void onDissmiss() {
                    gsyVideoPlayer.setTitleBackgroud(ContextCompat.getDrawable(mContext, R
                            .drawable.video_title_bg));
                }
            });
        } else {
            Toast.makeText(mContext, "分享数据有误!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds both pages; on the first call dataBean is still null, so the pages start empty and
     * get their data later through updateData.
     */
    private void initViewPagerAdapter() {
        viewList.clear();
        detailVideoView = new DetailVideoView(this, dataBean, id, pubTime);
        aboutVideoView = new AboutVideoView(this, dataBean, id, pubTime);
        viewList.add(detailVideoView);
        viewList.add(aboutVideoView);
        if (vpAdapter == null) {
            vpAdapter = new LiveDetailVPNewAdapter(viewList);
            vpDetailVideo.setAdapter(vpAdapter);
            vpDetailVideo.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int
                        positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Page 0 shows the comment bar and highlights the detail tab; page 1 hides the
                    // bar and highlights the related tab.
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
    public void onClick(View v) {
        switch (v.getId()) {
            // Tab headers set their own highlight and then move the pager, so the tab colours are
            // right even if no page-change event follows.
            case R.id.llDetailVideo:
                updateViewPagerTitle(true);
                vpDetailVideo.setCurrentItem(0);
                break;
            case R.id.llAboutVideo:
                updateViewPagerTitle(false);
                vpDetailVideo.setCurrentItem(1);
                break;
            case R.id.etComments:
                checkIsLogin();
                break;
            case R.id.ivShare:
                shareMethoud();
                break;
            case R.id.house:
                // Favouriting needs loaded data; without it the tap is ignored.
                if (dataBean == null) return;
                if (UserDataManager.isLogin()) {
                    // The spinner replaces the icon until the request finishes, which also blocks
                    // repeated taps on the hidden icon.
                    prCollect.setVisibility(View.VISIBLE);
                    ivHouse.setVisibility(View.GONE);
                    // Type 3 is passed with the current isCollect value; operationMethod turns it
                    // into a flag that is true only when the value equals 1.
                    operationMethod(3, dataBean.getDetailId(),
                            dataBean.getIsCollect());
                } else {
                    OperationManagementTools.noticeLogin(this);
                }
                break;
        }
    }

    /**
     * Logged-in users go to the comment input screen only when a detail id is known; otherwise the
     * tap does nothing, and logged-out users get the login prompt.
     */
    private void checkIsLogin() {
        if (UserDataManager.isLogin()) {
            if (dataBean != null && !TextUtils.isEmpty(dataBean.getDetailId())) {
                InputActivity.lauchCommentForResult(this, 2, dataBean.getDetailId(), pubTime, null, 21);
            }
        } else {
            OperationManagementTools.noticeLogin(this);
        }
    }

    /**
     * Always restores the icon over the spinner; isCollect 0 shows the plain house icon and any
     * other value shows the already-collected icon.
     */
    private void changeCollectStatus() {
        prCollect.setVisibility(View.GONE);
        ivHouse.setVisibility(View.VISIBLE);
        if (dataBean.getIsCollect() == 0) {
            ivHouse.loadImageWithDefault("", R.drawable.house);
        } else ivHouse.loadImageWithDefault("", R.drawable.collection_already);
    }

    /**
     * Both outcomes hide the spinner and show the icon again; only success flips the stored
     * favourite state.
     */
    private void operationMethod(final int type, final String dataId, final int collected) {
        OperationManagementTools.userFarouriteAction(this, dataId, type, collected == 1, new ActionCallBack
                () {
            @Override
            public void onSuccess(String objectId) {
                // 成功后改变按钮状态
                prCollect.setVisibility(View.GONE);
                ivHouse.setVisibility(View.VISIBLE);
                // The local flag is toggled here rather than reloaded, so the icon follows the
                // request result without another network call.
                changeViewStatus();
            }

            @Override
            public void onFailed(String error) {
                prCollect.setVisibility(View.GONE);
                ivHouse.setVisibility(View.VISIBLE);
                showToast(error);
            }
        });

    }

    /**
     * 改变按钮状态和收藏状态
     */
    private void changeViewStatus() {
        // Example: isCollect 1 becomes 0 and the plain icon shows; 0 becomes 1 and the collected
        // icon shows.
        if (dataBean.getIsCollect() == 1) {
            dataBean.setIsCollect(0);
        } else {
            dataBean.setIsCollect(1);
        }
        changeCollectStatus();
    }

    // tab选中状态 初始化
    private void updateViewPagerTitle(boolean isTuiJian) {
        // true highlights the detail tab with the selected text colour and underline colour and
        // dims the related tab; false does the opposite.
        if (isTuiJian) {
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
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Only confirmed results with data publish a comment; cancelled input changes nothing.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return;
        final String content = data.getStringExtra("contentJson");
        final String aid = data.getStringExtra("detailId");
        final String commentId = data.getStringExtra("commentId");
        // Request codes 2 and 3 both publish the returned text; any other code only reaches the
        // super call.
        switch (requestCode) {
            case 2:
            case 3:
                NetWorkFactory_2.publishComment(this, aid, pubTime, content, commentId, "CMS", new RequestService.ObjectCallBack<IndexDetailComent>() {
                    @Override
                    public void onWin(BaseBean<IndexDetailComent> bean) {
                        boolean isSuc = !(bean == null || bean.getData() == null);
                        showToast("评论成功,请等待审核！");
                        if (isSuc) {
                            // Code 2 adds the returned comment to the detail list, while code 3
                            // refreshes the list for the given comment id.
                            switch (requestCode) {
                                case 2:
                                    detailVideoView.setNewList(bean.getData());
                                    break;
                                case 3:
                                    if (detailVideoView != null) {
                                        detailVideoView.refreshCommentList(commentId);
                                    }
                                    break;
                            }
                        }
                        // The server message is shown after the fixed success toast whenever a
                        // reply arrived.
                        if (bean != null) showToast(bean.getMsg());
                    }

                    @Override
                    public void onFailed(Throwable exception, boolean isOnCallback) {
                        showToast(exception.getMessage());
                    }

                    @Override
                    public void onCancel(CancelledException cex) {

                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public boolean onObjectCache(BaseBean<IndexDetailComent> cacheObject) {
                        return false;
                    }
                });
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each back press undoes one state at a time: first fullscreen landscape returns to portrait,
     * then a playing video is stopped, and only then is the screen left.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // backFromWindowFull is only tried in landscape; when it handles the press, the helper
            // is set back to portrait and the screen stays open.
            if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && GSYVideoManager.backFromWindowFull(this)) {
                orientationUtils.setScreenType(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
            }
            // Stops playback and returns, so a second back press is needed to leave while a video
            // is playing.
            if (GSYVideoManager.isPlay()) {
                GSYVideoManager.releaseAllVideos();
                orientationUtils.setEnable(false);
                return;
            }
            // The callback is cleared before the release so that releasing the player does not
            // trigger the fullscreen and prepared handlers set up in initView.
            gsyVideoPlayer.setVideoAllCallBack(null);
            GSYVideoManager.releaseAllVideos();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                super.onBackPressed();
            } else {
                // Below Lollipop the screen finishes through a posted runnable on the handler
                // instead of the default back handling.
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        // Player playback follows the activity lifecycle: paused here and resumed in onResume.
        GSYVideoManager.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        GSYVideoManager.onResume(false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The orientation listener is released before the player so no orientation callback
        // reaches a destroyed screen; videos are released even if setup never ran.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
}
