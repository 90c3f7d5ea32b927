/*
 * Shows one video article. The launcher passes an id, publish time, cover URL and title in the
 * intent; onCreate builds the views and player, then initData draws any cached detail and requests
 * fresh detail from the network. Each refreshing response is split so the first type-4 entry
 * becomes the video and type-2 entries are kept as images. initVideoPlayer then plays inline, only
 * prepares the source, or shows a cover with a play button. The bottom bar drives commenting,
 * collecting and sharing, and the full/small callbacks resize player and cover together.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.svideo.common.utils.NotchScreenUtil;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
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
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.video.VideoControlView;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;
import com.norrilin.nnleraylib.view.video.VideoPlayerView;
import com.norrilin.nnleraylib.view.video.VideoTipsView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener and as the player view's listener for the more button, network
 * tips, full/small switching and control visibility, so every player-driven UI change lands in
 * this class.
 */
public class VideoDetailActivity extends BaseActivity implements View.OnClickListener, VideoControlView.OnShowMoreClickListener, VideoPlayerView.OnNetTipsOptionClickListener,
        VideoPlayerView.OnFullSmallListener, VideoControlView.OnVisibilityChangedListener {
    /**
     * Detail id from the intent, used for the cache key, the detail request, sharing and the
     * player's content id.
     */
    private String id ;
    private ImageView ivBack, ivOptions, ivPlay;
    private VideoPlayerView mPlayerView;
    private CustomCommentWindow window;
    private LRTextView tvDetailVideo, tvAboutVideo, tvDetailLine, tvAboutLine,tvCount;
    private CustomBugViewPager vpDetailVideo;
    private DetailVideoView detailVideoView;
    private AboutVideoView aboutVideoView;
    private LRImageView  ivCover, ivHouse;
    private ProgressBar prCollect;
    private int pageCount = 15;
    private List<BaseView> viewList = new ArrayList<>();
    private CustorSharePopuView sharePopuView;
    /**
     * Detail last received, from cache or network; null until one arrives, and most handlers
     * return early or toast while it is null.
     */
    private IndexDetailPageBean.DataBean dataBean;
    /**
     * First type-4 entry of the latest refreshing response; a response without one leaves it
     * unchanged. While set, it is preferred over the head list's first media entry for playback.
     */
    private IndexDetailPageBean.ContentDatasBean videoBean;
    private String title = "";
    private String pubTime, iconUrl;
    private LiveDetailVPNewAdapter vpAdapter;
    /**
     * Type-2 entries of the latest refreshing response, cleared before each refill.
     */
    List<IndexDetailPageBean.ContentDatasBean> imgeUrls = new ArrayList<>();
    private RelativeLayout rlEditLayout;
    private FrameLayout titleBar;
    private FrameLayout flVideo;
    /**
     * True between onFull and onSmall; handed to each share popup when it is built.
     */
    private boolean isVideoFullScreen = false;
    /**
     * True when the chosen video's source flag is anything but 1; such videos show only a cover,
     * and control-visibility changes are ignored.
     */
    private boolean isWebSource;
    private AliPlayer mPlayer;
    /**
     * Inline height of player and cover; initView replaces it with a 375:210 ratio of the screen
     * width.
     */
    private int videoLayoutHeight = style_2.DP_349;
    /**
     * Stays false until the posted cutout check runs; it chooses the content margin and the video
     * frame padding.
     */
    private boolean hasCutout = false;
    /**
     * Starts true, turns false when a source is set or the first frame renders, and true again on
     * completion; the title bar follows control visibility only while it is true.
     */
    private boolean isPlayingComplete = true;
    /**
     * Both are polled from static queues in onCreate and handed unchanged to DetailVideoView.
     */
    private DisplayDatas oldBean;
    private RecyclerView.Adapter oldAdapter;

    /**
     * When called from an existing VideoDetailActivity, that one is finished first, so opening
     * another video replaces the page instead of stacking it. The four values travel as string
     * extras that onCreate reads back.
     */
    public static void lauch(Context context, String id, String pubTimes, String iconUrl, String htmlTitle) {
        if (context instanceof VideoDetailActivity) {
            ((VideoDetailActivity) context).finish();
        }
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pubTime", pubTimes);
        intent.putExtra("iconUrl", iconUrl);
        intent.putExtra("title", htmlTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_video_detail );

        Intent intent = getIntent();
        pubTime = intent.getStringExtra("pubTime");
        id = intent.getStringExtra("id");
        iconUrl = intent.getStringExtra("iconUrl");
        title = intent.getStringExtra("title");
        // Each queue is polled once per created activity, even when the id turns out empty, so
        // their head entries are consumed here whatever happens next.
        oldBean = OperationManagementTools.DATABEANS.poll();
        oldAdapter = OperationManagementTools.DATAADAPTERS.poll();
        // Without an id nothing below runs: no views are bound, no player is built and no request
        // is made, leaving only the inflated layout.
        if (TextUtils.isEmpty(id)) {
            return;
        }

        setStatusBarColor(this, 0, true);

        // Order matters: initView binds the views that initPlayerView configures and builds the
        // pager views that initData later fills.
        initView();
        initPlayer();
        initPlayerView();

        initData();
    }

    @Override
    public void finish() {
        // The share popup is dismissed first so it does not outlive the activity's window.
        if (sharePopuView != null) {
            sharePopuView.dismiss();
        }
        super.finish();
    }

    /**
     * 有视频列表才调用，因为要截取第一个视频地址
     */
    private void initVideoPlayer() {
        // Three cases in order: a content-list video, else the head list's first media entry, else
        // a toast and no play button. Wi-Fi starts playback at once; on other networks the source
        // is only set, without playback.
        if (dataBean != null && dataBean.getHeadList() != null) {
            if (videoBean != null && videoBean.getVideo() != null) {
                // The cover falls back to the intent's icon URL when the entry has none.
                ivCover.loadImageWithDefault(TextUtils.isEmpty(videoBean.getIcon()) ? iconUrl : videoBean.getIcon(), ConstantsBean.DEFAULTE_IMAGE);
                mPlayerView.setCoverUri(videoBean.getIcon(), 400, 200, style_2.DP_1);
                mPlayerView.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
                    @Override
                    public void onRenderingStart() {
                        ivPlay.setVisibility(View.GONE);//第一帧开始渲染的时候把播放按钮隐藏
                        titleBar.setVisibility(View.GONE);//隐藏标题
                        isPlayingComplete = false;
                    }
                });
                //判断视频是不是我们自己的
                isWebSource = videoBean.getIsOurSource() == 1 ? false : true;
                // Example: a source flag of 1 gives false and this player path; 0, 2 or any other
                // value gives true and the cover path.
                if(!isWebSource){//我们自己的视频源
                    mPlayerView.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                    titleBar.setVisibility(View.GONE);//隐藏标题
                    if (WxApplication.isWifi) {
                        playVideo(videoBean.getVideo(), videoBean.getIcon(), videoBean.getDesc());
                    } else {
                        if(videoBean.getVideo() != null){
                            setVideoSourceOnly(videoBean.getVideo(), videoBean.getIcon(), videoBean.getDesc());
                        }
                        // The source is prepared first, then the player is hidden behind the cover
                        // and play button, which wait for a tap.
                        mPlayerView.setVisibility(View.GONE);
                        ivCover.setVisibility(View.VISIBLE);
                        titleBar.setVisibility(View.VISIBLE);//显示标题
                        ivCover.loadImageWithDefault(videoBean.getIcon(), ConstantsBean.DEFAULTE_IMAGE);
                        ivPlay.setVisibility(View.VISIBLE);
                    }
                }else{//网页视频源的处理,展示封面图，播放的时候直接跳转到其它的h5页面去了
                    mPlayerView.setVisibility(View.GONE);
                    ivCover.setVisibility(View.VISIBLE);
                    titleBar.setVisibility(View.VISIBLE);//显示标题
                    ivCover.loadImageWithDefault(videoBean.getIcon(), ConstantsBean.DEFAULTE_IMAGE);
                    ivPlay.setVisibility(View.VISIBLE);
                }
            } else if (dataBean.getHeadList().getMediaUrls() != null && dataBean.getHeadList().getMediaUrls().size() > 0 && dataBean.getHeadList().getMediaUrls().get(0) != null) {
                // This local shadows the field, which stays null in this branch; onClick checks
                // that null to replay this same media entry.
                MultiImageBean videoBean = dataBean.getHeadList().getMediaUrls().get(0);
                ivCover.loadImageWithDefault(TextUtils.isEmpty(videoBean.getBigImg()) ? iconUrl : videoBean.getBigImg(), ConstantsBean.DEFAULTE_IMAGE);
                isWebSource = videoBean.getIsOurSource() == 1 ? false : true;
                if(!isWebSource){//我们自己的视频源
                    mPlayerView.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                    titleBar.setVisibility(View.GONE);//隐藏标题
                    if (WxApplication.isWifi) {
                        // An empty media title falls back to the page title.
                        playVideo(videoBean.getVideoUrl(), videoBean.getBigImg(), TextUtils.isEmpty(videoBean.getTitle()) ? title : videoBean.getTitle());
                    } else {
                        setVideoSourceOnly(videoBean.getVideoUrl(), videoBean.getBigImg(), TextUtils.isEmpty(videoBean.getTitle()) ? title : videoBean.getTitle());
                    }
                }else{
                    // For a web source the player view is destroyed and hidden rather than kept
                    // for inline use; only the cover and play button remain.
                    if (mPlayerView != null) {
                        mPlayerView.onDestroy();
                        mPlayerView.setVisibility(View.GONE);
                    }
                    ivCover.setVisibility(View.VISIBLE);
                    titleBar.setVisibility(View.VISIBLE);//显示标题
                    LRImgLoadUtil.load(ivCover,videoBean.getBigImg(),270,180);
                    ivPlay.setVisibility(View.VISIBLE);
                }
            }else {
                // No playable source: play button hidden, player controls hidden and the title bar
                // left visible.
                ivPlay.setVisibility(View.GONE);
                titleBar.setVisibility(View.VISIBLE);//显示标题
                if (mPlayerView != null) {
                    mPlayerView.hideAllControlView();
                }
                showToast("\u975e\u5e38\u62b1\u6b49\uff0c\u6682\u65e0\u89c6\u9891\u6e90...");
            }
        }
    }

    /**
     * A cached detail is drawn straight away so the page has content while the request, always
     * made with isRefresh true, runs; the response then replaces dataBean.
     */
    private void initData() {
        llLoading.setVisibility( View.VISIBLE);

        // The same 5 is passed to the cache read, the detail request and the cache save.
        dataBean = CacheManager.getDetailCacheData(id,5);
        if(dataBean != null){
            showData();
        }
        getRequestData(true);
    }

    /**
     * With isRefresh false a successful response only replaces dataBean and updates nothing on
     * screen. minTime is not set anywhere in this class.
     */
    public void getRequestData( final boolean isRefresh ) {
        NetWorkFactory_2.getDetailData( this, 5, id, pubTime, minTime, new RequestService.ObjectCallBack<IndexDetailPageBean.DataBean>() {
            @Override
            public void onWin( BaseBean<IndexDetailPageBean.DataBean> baseBean ) {
                // Success needs both a response and its data; otherwise, or when canUseUI is
                // false, the empty-data layout is shown.
                boolean hasData = baseBean == null || baseBean.getData() == null ? false : true;
                closeRefresh();//关闭下拉刷新
                if (hasData&&canUseUI()) {
                    dataBean = baseBean.getData();
                    if(isRefresh){
                        List<IndexDetailPageBean.ContentDatasBean> datas = dataBean.getContentDatas();
                        List<IndexDetailPageBean.ContentDatasBean> videoBeans = new ArrayList<>();
                        imgeUrls.clear();
                        // Entries are sorted by type: 2 goes to imgeUrls, 4 to videoBeans, others
                        // are left alone. Example: types [1, 4, 2, 4] give one image and two
                        // videos, and the first 4 becomes videoBean.
                        for( IndexDetailPageBean.ContentDatasBean beanTemp: datas ) {
                            switch (beanTemp.getType()){
                                case 2:
                                    imgeUrls.add(beanTemp);
                                    break;
                                case 4:
                                    videoBeans.add(beanTemp);
                                    break;
                            }
                        }
                        // Every video entry is removed from the list getContentDatas returned, so
                        // that list keeps only non-video entries.
                        if(videoBeans.size()>0){
                            videoBean = videoBeans.get(0);
                            for (IndexDetailPageBean.ContentDatasBean bean:videoBeans
                            ) {
                                datas.remove(bean);
                            }
                        }
                        // The cache is written after the video entries were taken out of that
                        // list.
                        CacheManager.saveDetailInfo(baseBean, 5);

                        // A non-empty HTML title replaces the intent title, which later serves as
                        // the fallback title for media entries.
                        if (!TextUtils.isEmpty(dataBean.getHeadList().getHtmlTitle())) {
                            title = dataBean.getHeadList().getHtmlTitle();
                        }
                        // A video without its own icon takes the head list's title image, which
                        // initVideoPlayer then shows as its cover.
                        if(videoBean != null){
                            if(TextUtils.isEmpty(videoBean.getIcon())){
                                videoBean.setIcon(dataBean.getHeadList().getHtmlTitleImg());
                            }
                        }
                        // showData redraws count and collect icon before initVideoPlayer reads
                        // videoBean, and both pager views receive the same bean.
                        showData();
                        initVideoPlayer();
                        detailVideoView.updateData( dataBean );
                        aboutVideoView.updateData( dataBean );
                    }
                }else{
                    rlNullData.setVisibility( View.VISIBLE );
                }
            }

            @Override
            public void onFailed( Throwable throwable, boolean b ) {
                // The no-internet layout appears only when nothing is on screen yet, meaning no
                // cached or earlier data, and the failure is a NetworkException; other failures
                // only close the refresh.
                closeRefresh();//关闭下拉刷新
                if (dataBean==null&&throwable instanceof NetworkException) {
                    rlNoInternet.setVisibility( View.VISIBLE );
                }
            }

            @Override
            public void onCancel( Callback.CancelledException e ) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache( BaseBean<IndexDetailPageBean.DataBean> baseBean ) {
                return false;
            }
        } );

    }

    /**
     * 显示详情页的数据：评论数和收藏状态
     */
    private void showData() {
        if (dataBean == null) {
            tvCount.setVisibility(View.GONE);
            return;
        }
        // Example: a count of 1500 shows 999+, 12 shows 12, and 0 or less hides the badge.
        if (dataBean.getCount() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(dataBean.getCount()+"");
            if (dataBean.getCount() > 999)//评论数大于999的显示999+
                tvCount.setText("999+");
        } else {
            tvCount.setVisibility(View.GONE);
        }
        // This also ends any collect spinner left from a pending request.
        changeCollectStatus();
    }

    private void initView() {
        flVideo = (FrameLayout) findViewById( R.id.fl_video );
        titleBar = (FrameLayout) findViewById(R.id.fl_title);
        // The title bar starts hidden; initVideoPlayer and the player callbacks show it whenever
        // no video is rendering.
        titleBar.setVisibility(View.GONE);
        // Top margin is the status bar height plus 8dp; onSmall restores the same value after full
        // screen.
        int titleMargin = style_2.statusBarHeight + style_2.DP_8;
        MethodBean.setMargin(titleBar, -1, -2, 0, titleMargin, 0, 0,true);
        ivBack = (ImageView) findViewById( R.id.iv_back );
        MethodBean.setMargin(ivBack, style_2.DP_24, style_2.DP_24, style_2.DP_16, 0, 0, 0, true);
        ivBack.setOnClickListener(v -> onBackPressed());
        ivOptions = (ImageView) findViewById( R.id.iv_options );
        MethodBean.setMargin(ivOptions, style_2.DP_30, style_2.DP_30, 0, 0, style_2.DP_16, 0, true);
        ivOptions.setOnClickListener(v -> shareMethoud());
        rlNoInternet = (RelativeLayout) findViewById( R.id.ui_RlNotInternet );
        llLoading = (LinearLayout) findViewById( R.id.ui_Loading );
        rlNullData = (RelativeLayout) findViewById( R.id.ui_RlNull );


        vpDetailVideo = (CustomBugViewPager) findViewById( R.id.vpDetailVideo );
        viewList = new ArrayList<>();

        LinearLayout llAboutVideo = (LinearLayout) findViewById( R.id.llAboutVideo );
        llAboutVideo.setOnClickListener( this );
        LinearLayout llDetailVideo = (LinearLayout) findViewById( R.id.llDetailVideo );
        llDetailVideo.setOnClickListener( this );
        tvDetailVideo = (LRTextView) findViewById( R.id.tvDetailVideo );
        tvDetailLine = (LRTextView) findViewById( R.id.tvDetailLine );
        tvAboutVideo = (LRTextView) findViewById( R.id.tvAboutVideo );
        tvAboutLine = (LRTextView) findViewById( R.id.tvAboutLine );

        mPlayerView = (VideoPlayerView) findViewById(R.id.jcDetailPlayer);
        // The mobile-network setting from MethodBean is passed here and again in initPlayerView.
        mPlayerView.setNeverShowNetChangeTips(MethodBean.canMobileNetPlayVideo);
        // Keeps a 375:210 frame. Example: a width of 1080 gives 210 * 1080 / 375 = 604 after
        // integer division; dividing 210 by 375 first would give 0.
        videoLayoutHeight = 210 * WxApplication.WIDTH / 375;

        MethodBean.setLayoutSize(mPlayerView, 0, videoLayoutHeight);
        mPlayerView.setOnFullSmallListener(this);
        // The player stays hidden and the placeholder cover with play button shows until
        // initVideoPlayer picks a source.
        mPlayerView.setVisibility(View.GONE);
        ivCover = (LRImageView) findViewById(R.id.iv_cover);
        ivCover.setVisibility(View.VISIBLE);
        ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivCover.setImageResource(R.drawable.nodata);
        MethodBean.setLayoutSize(ivCover, 0, videoLayoutHeight);
        ivPlay = (ImageView) findViewById(R.id.iv_play);
        ivPlay.setOnClickListener(this);
        ivPlay.setVisibility(View.VISIBLE);


        LRTextView evComments = (LRTextView) findViewById( R.id.etComments );
        MethodBean.setTextViewSize_18(evComments);
        evComments.setOnClickListener( this );
        ivHouse = (LRImageView) findViewById( R.id.house );
        ivHouse.setOnClickListener( this );
        prCollect = (ProgressBar) findViewById( R.id.prCollect );
        LRImageView ivShare = (LRImageView) findViewById( R.id.ivShare );
        ivShare.setOnClickListener( this );
        tvCount = (LRTextView) findViewById(R.id.comment_count);
        MethodBean.setTextViewSize_14(tvCount);
        tvCount.setOnClickListener( this );
        rlEditLayout = (RelativeLayout) findViewById( R.id.edit_layout );
        LRImageView ivComments = (LRImageView) findViewById( R.id.commentNums );
        ivComments.setOnClickListener( this );
        // The cutout check is posted and runs later. The pager views are built here while dataBean
        // is still null and get data through updateData after the response.
        optimizeCutoutScreen();
        initViewPagerAdapter();
        // The AliPlayer is built here, before onCreate's own call, which then returns at
        // initPlayer's null guard.
        initPlayer();
    }

    private void shareMethoud() {
        if (dataBean != null && dataBean.getHeadList() != null) {
            IndexDetailPageBean.DataBean.HeadListBean listBean = dataBean.getHeadList();
            String editTitle = listBean.getHtmlTitle();
            String editUrl = listBean.getH5ContentUrl();
            // HTML content is stripped of tags and its entities decoded through Html.fromHtml;
            // empty content falls back to the title.
            String editComment = TextUtils.isEmpty( listBean.getHtmlContent() ) ? listBean.getHtmlTitle() : Html.fromHtml( HtmlText.delHTMLTag( listBean.getHtmlContent() ) ).toString();
            String imageUrl;
            // The image is the first media entry's small image, or the title image when there are
            // no media entries.
            if(listBean.getMediaUrls()==null||listBean.getMediaUrls().isEmpty()){
                imageUrl = listBean.getHtmlTitleImg();
            }else{
                MultiImageBean multiImageBean = listBean.getMediaUrls().get(0);
                imageUrl = multiImageBean.getLittleImg();
            }
            // The H5 content URL is passed in three positions of the share params.
            Platform.ShareParams shareParams = OperationManagementTools.getShareParams( editTitle, editUrl, editUrl, editComment, editUrl, imageUrl );

            // A new popup is built on each call and kept in sharePopuView so finish can dismiss
            // it.
            sharePopuView = new CustorSharePopuView( mContext, shareParams ,isVideoFullScreen);
            sharePopuView.setShareID( id );
            sharePopuView.setShareType( 0 );
            sharePopuView.setBackInfoListener( new CustorSharePopuView.BackInfoListener() {
                @Override
                public void onBack( String info ) {
                    Toast.makeText( mContext, info, Toast.LENGTH_SHORT ).show();
                }
            } );
            sharePopuView.setOnDisMissListener( new CustorSharePopuView.onPPDisMissListener() {
                @Override
                public void onDissmiss() {
                }
            } );
        } else {
            Toast.makeText( mContext, "\u5206\u4eab\u6570\u636e\u6709\u8bef!", Toast.LENGTH_SHORT ).show();
        }
    }

    private void initViewPagerAdapter() {

        // Both pager views are rebuilt on every call; the adapter and page listener are made once,
        // and later calls only notify the adapter.
        viewList.clear();
        detailVideoView = new DetailVideoView( this, dataBean,id,pubTime,oldBean,oldAdapter );
        aboutVideoView = new AboutVideoView( this, dataBean,id,pubTime );

        viewList.add( detailVideoView );
        viewList.add( aboutVideoView );
        if( vpAdapter == null ) {
            vpAdapter = new LiveDetailVPNewAdapter( viewList );
            vpDetailVideo.setAdapter( vpAdapter );
            vpDetailVideo.addOnPageChangeListener( new CustomBugViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected( int position ) {
                    // Page 0 highlights the detail tab and shows the comment input bar; page 1
                    // highlights the other tab and hides the bar.
                    switch( position ) {
                        case 0:
                            updateViewPagerTitle( true );
                            rlEditLayout.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            updateViewPagerTitle( false );
                            rlEditLayout.setVisibility(View.GONE);
                            break;
                    }
                }

                @Override
                public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {

                }

                @Override
                public void onPageScrollStateChanged( int state ) {

                }
            } );
        } else {
            vpAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick( View view ) {
        // This local id shadows the detail id field inside this method only.
        int id = view.getId();
        if( id == R.id.ivShare ) {//分享
            shareMethoud();
        } else if( id == R.id.house ) {//收藏
            // Collecting needs loaded data and a logged-in user; the spinner replaces the icon
            // until the request returns.
            if (dataBean == null) {
                return;
            }

            if (!UserDataManager.isLogin()) {
                OperationManagementTools.noticeLogin(this);
            } else {
                prCollect.setVisibility( View.VISIBLE );
                ivHouse.setVisibility( View.GONE );
                operationMethod( 3, dataBean.getDetailId() ,dataBean.getIsCollect());
            }
        } else if( R.id.etComments == id ) {//评论
            checkIsLogin();
        } else if( R.id.llDetailVideo == id ) {//视频详情页标题
            updateViewPagerTitle( true );
            vpDetailVideo.setCurrentItem( 0 );
        } else if( R.id.llAboutVideo == id ) {//关于视频标题
            updateViewPagerTitle( false );
            vpDetailVideo.setCurrentItem( 1 );
        } else if (R.id.commentNums == id) {//评论数
            if (detailVideoView != null) {
                detailVideoView.srcollToComment();
            }
        }else if(R.id.iv_play == id){
            // Any tap on play first needs a non-null first media entry in the head list, even when
            // videoBean is set; otherwise only a toast.
            if(dataBean==null||dataBean.getHeadList()==null||dataBean.getHeadList().getMediaUrls()==null||
                    dataBean.getHeadList().getMediaUrls().isEmpty()||dataBean.getHeadList().getMediaUrls().get(0)==null){
                showToast("\u975e\u5e38\u62b1\u6b49\uff0c\u6682\u65e0\u89c6\u9891\u6e90...");
                return;
            }
            // A flag of exactly 2 opens the entry's URL in WebViewActivity; other flags continue
            // to inline play below.
            if(dataBean.getHeadList().getMediaUrls().get(0).getIsOurSource()==2){//第三方的，打开H5去播放
                WebViewActivity.lauch(this,  dataBean.getHeadList().getMediaUrls().get(0).getVideoUrl(),
                        dataBean.getHeadList().getMediaUrls().get(0).getVideoUrl(), "", "", "",  dataBean.getHeadList().getMediaUrls().get(0).getVideoUrl(), 2);
                return;
            }
            // This path is reached only when media entries exist and the first one is not a
            // third-party source. Without a video entry in the content list, that media entry
            // is played.
            if(videoBean == null){
                MultiImageBean mediaBean = dataBean.getHeadList().getMediaUrls().get(0);
                playVideo(mediaBean.getVideoUrl(), mediaBean.getBigImg(), TextUtils.isEmpty(mediaBean.getTitle()) ? title : mediaBean.getTitle());
                return;
            }
            if(videoBean.getIsOurSource()==2){//第三方的，打开H5去播放
                WebViewActivity.lauch(this,  videoBean.getVideo(),
                        videoBean.getVideo(), "", "", "",  videoBean.getVideo(), 2);
                return;
            }
            // The content-list video plays with its description as title.
            playVideo(videoBean.getVideo(), videoBean.getIcon(), videoBean.getDesc());
        }
    }

    @Override
    public void showMore() {//分享
        shareMethoud();
    }

    /**
     * Opens the comment window only for a logged-in user and a non-empty detail id; its result
     * reaches commitPush as a comment, code 2. Logged-out users get the login notice instead.
     */
    private void checkIsLogin() {
        if( UserDataManager.isLogin() ) {
            if( dataBean != null && !TextUtils.isEmpty( dataBean.getDetailId() ) ) {

                window = new CustomCommentWindow(this,21 , 2,dataBean.getDetailId(), "");

                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // On dismiss the keyboard is closed and the window's soft-input mode set
                        // to always hidden, so it does not reopen on its own.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        View view = getWindow().peekDecorView();
                        if (imm != null && view != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        }
                    }
                });
                window.setCallBack(new CustomCommentWindow.ResultCallBack() {
                    @Override
                    public void resultCallBack(Intent result) {
                        commitPush(result, 2);
                    }
                });
            }
        } else {
            OperationManagementTools.noticeLogin(this);
        }
    }

    /**
     * 发布评论或回复（2 为评论，3 为回复）
     * @param data
     * @param requestCode
     */
    private void commitPush(Intent data, int requestCode) {
        // A null result is ignored. The three extras come from the comment window's callback or
        // from onActivityResult.
        if (data==null)return;
        final String contentJson = data.getStringExtra( "contentJson" );
        final String detailId = data.getStringExtra( "detailId" );
        final String commentId = data.getStringExtra( "commentId" );

        switch (requestCode) {
            case 2:
            // Comments and replies share one request; only the success handling differs.
            case 3:
                /// 评论文章
                NetWorkFactory_2.publishComment( this, detailId,pubTime, contentJson, commentId,"CMS", "",new RequestService.ObjectCallBack<IndexDetailComent>() {
                    @Override
                    public void onWin( BaseBean<IndexDetailComent> baseBean ) {
                        boolean hasData = baseBean == null || baseBean.getData() == null ? false : true;
                        if( hasData ) {

                            // A new comment is handed to the detail view as returned; a reply
                            // instead refreshes the replied comment by its id.
                            switch (requestCode) {
                                case 2:
                                    showOperationSucceedToast("\u8bc4\u8bba\u6210\u529f");
                                    IndexDetailComent coments = baseBean.getData();
                                    detailVideoView.setNewList(coments);
                                    break;
                                case 3:
                                    showOperationSucceedToast("\u56de\u590d\u6210\u529f");
                                    if (detailVideoView!=null){
                                        detailVideoView.refreshCommentList(commentId);
                                    }

                                    break;
                                default:
                                    if (baseBean != null) showToast(baseBean.getMsg());
                                    break;
                            }

                        }
                    }

                    @Override
                    public void onFailed( Throwable throwable, boolean b ) {
                        // The throwable's message is shown as the toast text.
                        showToast(throwable.getMessage());
                    }

                    @Override
                    public void onCancel( Callback.CancelledException e ) {

                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public boolean onObjectCache( BaseBean<IndexDetailComent> baseBean ) {
                        return false;
                    }
                } );
                break;
            default:
                break;
        }

    }

    private void changeCollectStatus() {
        // Does nothing when canUseUI is false. Otherwise ends the spinner and shows the icon for
        // the flag: 0 means not collected, any other value collected.
        if(!canUseUI()){
            return;
        }
        prCollect.setVisibility( View.GONE );
        ivHouse.setVisibility( View.VISIBLE );
        if (dataBean.getIsCollect() == 0) {
            /** 询问过状态 ，并且为未收藏状态 */
            ivHouse.loadImageWithDefault( "", R.drawable.detailpost_notcollect );
        } else {
            /** 询问过状态 ，并且为收藏状态 */
            ivHouse.loadImageWithDefault( "", R.drawable.detailpost_iscollect );
        }
    }

    /**
     * isCollect 1 becomes true, anything else false. Both outcomes restore the icon; only success
     * flips the local flag, so the icon changes without a new detail request.
     */
    private void operationMethod(int type ,String detailId ,int isCollect) {
        OperationManagementTools.userFarouriteAction(this, detailId, type, isCollect==1?true:false, pubTime, new ActionCallBack() {
            @Override
            public void onSuccess(String successInfo) {
                prCollect.setVisibility(View.GONE);
                ivHouse.setVisibility(View.VISIBLE);
                changeViewStatus();
            }

            @Override
            public void onFailed(String errorInfo) {
                prCollect.setVisibility(View.GONE);
                ivHouse.setVisibility(View.VISIBLE);
                showToast(errorInfo);
            }
        });
    }

    private void changeViewStatus() {
        // Example: 1 becomes 0, while 0 or any other value becomes 1; changeCollectStatus then
        // redraws the icon.
        if (dataBean.getIsCollect() == 1) {
            dataBean.setIsCollect(0);
        } else {
            dataBean.setIsCollect(1);
        }
        changeCollectStatus();
    }


    /**
     * Exactly one tab is highlighted: the chosen tab gets the strong text color and the colored
     * underline, the other gets the grey text and a transparent underline.
     */
    private void updateViewPagerTitle( boolean detail ) {
        if( detail ) {
            tvDetailVideo.setTextColor( ContextCompat.getColor( this, R.color.text_111111 ) );
            tvDetailLine.setBackgroundColor( ContextCompat.getColor( this, R.color.color_FFD100 ) );

            tvAboutVideo.setTextColor( ContextCompat.getColor( this, R.color.textColor_666666 ) );
            tvAboutLine.setBackgroundColor( ContextCompat.getColor( this, R.color.transparent ) );
        } else {
            tvDetailVideo.setTextColor( ContextCompat.getColor( this, R.color.textColor_666666 ) );
            tvDetailLine.setBackgroundColor( ContextCompat.getColor( this, R.color.transparent ) );

            tvAboutVideo.setTextColor( ContextCompat.getColor( this, R.color.text_111111 ) );
            tvAboutLine.setBackgroundColor( ContextCompat.getColor( this, R.color.color_FFD100 ) );
        }
    }

    /**
     * Non-OK results stop here without reaching super. While a comment window exists it takes
     * every OK result and super is skipped too; only without one does a result carrying
     * contentJson go to commitPush with its own request code.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        if (resultCode != RESULT_OK) {
            return;
        }
        if(window!=null){
            window.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (data != null && data.hasExtra("contentJson")){
            commitPush(data, requestCode);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The comment window is dismissed first. In full screen, back only returns to the small layout
     * and the activity stays; otherwise the player is destroyed before leaving.
     */
    @Override
    public void onBackPressed() {
        if( window != null ) {
            window.diss();
        }
        if (mPlayerView != null) {
            if (mPlayerView.isFullScreenMode()) {
                mPlayerView.changeScreenMode(AliyunScreenMode.Small, false);
                return;
            }
            mPlayerView.onDestroy();
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        if (mPlayerView != null) {
            mPlayerView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayerView != null) {
            mPlayerView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if( window != null ) {
            window.diss();
        }
        // Setting the field to null makes every later null check in this class skip the player.
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
            mPlayerView = null;
        }
        super.onDestroy();
    }

    /**
     * Swipe-back is disabled and the screen kept on while full; player and cover are sized to fill
     * their parent, and the title bar moves to full-screen margins.
     */
    @Override
    public void onFull() {
        isVideoFullScreen = true;
        disableSwipeBack();
        mPlayerView.showSystemUI(true);
        MethodBean.setLayoutSize(mPlayerView, -1, -1, true);
        MethodBean.setLayoutSize(ivCover, -1, -1, true);
        MethodBean.keepScreenLongLight(this, true);
        changeVideoTitleBarTopMargin(true);
        MethodBean.setMargin(titleBar, -1, -2, style_2.statusBarHeight, style_2.DP_24, 0, 0,true);
    }

    /**
     * Undoes onFull: the inline height and title margin match the values set in initView.
     */
    @Override
    public void onSmall() {
        isVideoFullScreen = false;
        enableSwipeBack();
        mPlayerView.showSystemUI(false);
        MethodBean.setLayoutSize(mPlayerView, 0, videoLayoutHeight);
        MethodBean.setLayoutSize(ivCover, 0, videoLayoutHeight);
        MethodBean.keepScreenLongLight(this, false);
        changeVideoTitleBarTopMargin(false);
        int titleMargin = style_2.statusBarHeight + style_2.DP_8;
        MethodBean.setMargin(titleBar, -1, -2, 0, titleMargin, 0, 0,true);
    }

    /**
     * Showing controls hides the title bar and hiding them shows it, but only while
     * isPlayingComplete is true; during playback the title bar is left as it is.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if(isWebSource){//属于外部源视频，点击播放后直接跳过去其他页面了
            return;
        }
        if (visible) {
            if (mPlayerView != null) {
                // System UI follows the controls, with the current full-screen mode passed along.
                mPlayerView.showSystemUI(mPlayerView.isFullScreenMode());
            }
        } else {
            if (mPlayerView != null) {
                mPlayerView.hideSystemUI(mPlayerView.isFullScreenMode());
            }
        }
        if (isPlayingComplete && titleBar != null) {
            titleBar.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    private void initPlayer() {
        // The player is built once per activity from VideoPlayerManager's instance, using the
        // application context, with autoplay and loop off and sound on.
        if (mPlayer != null) {
            return;
        }
        mPlayer = VideoPlayerManager.instance().buildAliPlayer(mContext.getApplicationContext());
        mPlayer.setAutoPlay(false);
        mPlayer.setLoop(false);
        mPlayer.setMute(false);
    }

    /**
     * 初始化播放器配置
     */
    private void initPlayerView() {
        mPlayerView.setOnShowMoreClickListener(this);
        mPlayerView.setNeverShowNetChangeTips(MethodBean.canMobileNetPlayVideo);
        mPlayerView.setOnNetTipsOptionClickListener(this);
        // 提示框出现时，隐藏播放按钮
        mPlayerView.setOnNetTipShownListener(new VideoTipsView.OnNetTipShownListener() {
            @Override
            public void onNetTipShown() {
                if(ivPlay!=null){
                    ivPlay.setVisibility(View.GONE);
                }
            }
        });
        mPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {

            @Override
            public void onCompletion() {
                // On completion the player is stopped and the cover shown; the title bar is shown
                // unless the player's own title bar is up, and isPlayingComplete lets control
                // visibility drive it again.
                mPlayerView.stop();
                ivCover.setVisibility(View.VISIBLE);
                if (!mPlayerView.isTitleBarShown()) {
                    titleBar.setVisibility(View.VISIBLE);
                }
                isPlayingComplete = true;
            }
        });
        mPlayerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // After a playback error the page title bar is shown again.
                if(titleBar != null){
                    titleBar.setVisibility(View.VISIBLE);
                }
            }
        });

        // initVideoView receives the AliPlayer built in initPlayer, so initPlayer must run first.
        mPlayerView.initVideoView(mPlayer);
        mPlayerView.setControlVisibleChangedListener(this);
        mPlayerView.setAlwaysShowMoreButton(true);
        mPlayerView.setControlBarCanShow(true);
        mPlayerView.setPlayButtonImageRes(R.drawable.video_click_play_selector, R.drawable.video_click_pause_selector);
        mPlayerView.setBackButtonImageRes(R.drawable.video_back);
        // Play and back buttons are sized to 16dp, and the cast and more buttons get 16dp padding
        // on each side, which enlarges their touch area.
        MethodBean.setLayoutSize(mPlayerView.getControlView().getPlayStateButton(), style_2.DP_16, style_2.DP_16);
        MethodBean.setLayoutSize(mPlayerView.getControlView().getBackButton(), style_2.DP_16, style_2.DP_16);
        MethodBean.setTextViewSize_28(mPlayerView.getControlView().getTitleTextView());
        mPlayerView.getControlView().getScreenCastButton().setPadding(style_2.DP_16,style_2.DP_16,
                style_2.DP_16,style_2.DP_16);
        mPlayerView.getControlView().getShowMoreButton().setPadding(style_2.DP_16,style_2.DP_16,
                style_2.DP_16,style_2.DP_16);
    }

    @Override
    public boolean onContinuePlay() {
        return false;
    }

    /**
     * Resets to the cover state: player stopped and made invisible, the manager's player stopped,
     * and cover, play button and title bar shown.
     */
    @Override
    public boolean onStopPlay() {
        if (mPlayerView != null) {
            mPlayerView.stop();
            mPlayerView.setVisibility(View.INVISIBLE);
            VideoPlayerManager.instance().stopVideoPlayer();
        }
        if (ivCover != null) {
            ivCover.setVisibility(View.VISIBLE);
        }
        if (ivPlay != null) {
            ivPlay.setVisibility(View.VISIBLE);
        }
        if (titleBar != null) {
            titleBar.setVisibility(View.VISIBLE);
        }
        return true;
    }

    private void playVideo(String videoUrl, String coverUrl, String title) {
        // isPlayingComplete is cleared even when the URL is empty and the method returns after a
        // toast.
        isPlayingComplete = false;
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.show(mContext, "\u6682\u65f6\u65e0\u6cd5\u64ad\u653e\u89c6\u9891\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            return;
        }
        mPlayerView.setVisibility(View.VISIBLE);
        mPlayerView.showLoading();
        // An empty cover URL falls back to the intent's icon URL.
        UrlSource urlSource = mPlayerView.buildUrlSource(videoUrl,
                TextUtils.isEmpty(coverUrl) ? iconUrl : coverUrl, title);
        mPlayerView.setUrlSource(urlSource);
        // The detail id and publish time are attached to the player view along with the source.
        mPlayerView.setContentId(id,pubTime);
        mPlayerView.hideOrShowSmallInfoBar(true);
    }

    /**
     * Like playVideo but only sets the source through setUrlSourceOnly, without showing the view
     * or its loading state; initVideoPlayer uses it off Wi-Fi.
     */
    private void setVideoSourceOnly(String videoUrl, String coverUrl, String title) {
        isPlayingComplete = false;
        if(mPlayerView != null){
            UrlSource urlSource = mPlayerView.buildUrlSource(videoUrl,
                    TextUtils.isEmpty(coverUrl) ? iconUrl : coverUrl, title);
            mPlayerView.setUrlSourceOnly(urlSource);
        }
    }


    /**
     * 优化刘海屏适配
     */
    private void optimizeCutoutScreen() {
        // Posted so it runs once the decor view is attached, since getRootWindowInsets returns
        // null before that.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                LinearLayout contentLayout = (LinearLayout) findViewById(R.id.ll_content);

                // A cutout counts if Android P or later reports one or NotchScreenUtil detects a
                // notch; on P or later the window is also allowed into the short-edge cutout area.
                hasCutout = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        && getWindow().getDecorView().getRootWindowInsets().getDisplayCutout() != null)
                        || NotchScreenUtil.checkNotchScreen(getApplicationContext());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    //适配刘海屏，使用全屏模式
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    getWindow().setAttributes(lp);
                }
                // Example: with a video height of 604 and a status bar of 72, the content starts
                // at 604 with a cutout and at 532 without.
                if (hasCutout) {
                    MethodBean.setMargin(contentLayout, 0, videoLayoutHeight, 0, 0);
                } else {
                    int margin = videoLayoutHeight - style_2.statusBarHeight;
                    MethodBean.setMargin(contentLayout, 0, margin, 0, 0);
                }
                // Applies the small-screen layout again now that hasCutout is known; any earlier
                // call saw the default false.
                changeVideoTitleBarTopMargin(false);
            }
        });
    }

    /**
     * Full screen: 16dp title margin, plus left padding of the status bar height when there is a
     * cutout, otherwise padding unchanged. Small screen: a cutout moves the status-bar gap into
     * top padding with no title margin; without one, 16dp margin and no padding.
     */
    private void changeVideoTitleBarTopMargin(boolean isFull) {
        if (mPlayerView == null) {
            return;
        }
        if (isFull) {
            mPlayerView.setTitleBarTopMargin(style_2.DP_16);
            if (hasCutout) {
                flVideo.setPadding(style_2.statusBarHeight, 0, 0, 0);
            }
        } else {
            if (hasCutout) {
                mPlayerView.setTitleBarTopMargin(0);
                flVideo.setPadding(0, style_2.statusBarHeight, 0, 0);
            } else {
                mPlayerView.setTitleBarTopMargin(style_2.DP_16);
                flVideo.setPadding(0, 0, 0, 0);
            }
        }
    }
}
