/*
 * Shows short videos in a vertically paged list, all played by one shared AliListPlayer that is
 * handed to SVideoAdapter along with the shared datas list. The items come from whichever extra
 * the launch overload put in the intent: a single item, a collection entry (its detail is fetched
 * first, then related videos), a ready list, a grouped IndexDataBean, or a plain network fetch.
 * The adapter's onPlay callback records the current view and position, widens the played range,
 * and loads the next page when the last item plays. It also reports one visit per content id. The
 * minTime/maxTime cursors are shared by every list request, and finish() hands the list, cursors,
 * range and position back to the caller.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.vodplayerview.widget.SVideoPlayerView;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.index.DetailPostBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.adapter.SVideoAdapter;
import com.norrilin.nnleraylib.lrnative.activity.circle.svideo.VideoPlayRecyclerView;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.CustomCommentWindow;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.utlis.ViewUtils;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SVideoPlayerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Every launch overload starts this screen with this code through startActivityForResult, so
     * the caller's onActivityResult can match it; each overload casts the context to Activity, so
     * the context must be one.
     */
    public final static int REQUEST_CODE = 210;
    private AliListPlayer player;
    private SVideoAdapter adapter;
    private RecyclerView.Adapter oldAdapter;
    private DisplayDatas oldBean;
    private com.norrilin.nnleraylib.lrnative.activity.circle.svideo.VideoPlayRecyclerView recyclerView;
    private SVideoPlayerView playerView;
    /**
     * The same list object is given to the SVideoAdapter constructor, and positions reported by
     * adapter callbacks index straight into it, so entries must stay in the order the adapter
     * shows.
     */
    private List<DisplayDatas> datas =(new ArrayList<>());
    /**
     * Holds the grouped entries exactly as received, kept apart from the flattened datas;
     * setResultData prefers this list when it is not empty.
     */
    private List<IndexDataBean.DisplaytypeBean> beanList =(new ArrayList<>());
    /**
     * Content ids already reported by sendVisit, so each video is counted at most once while this
     * screen is open.
     */
    private List<String> playRecord = new ArrayList<>();
    /**
     * Paging cursors sent with every list request: maxTime is filled only while empty, so the
     * first value received is kept; minTime is overwritten by each successful page.
     */
    private String minTime ="";
    private String maxTime = "";
    private boolean fromSVideo;//是否通过svideo跳转
    private boolean fromCollect;//是否通过收藏详情跳转
    private String contentId;
    private String pubTime;
    private int groupPosition;
    /**
     * Starts as the KEY_POSITION extra (0 when absent), follows onPlay, and is returned to the
     * caller.
     */
    private int playPosition;
    /**
     * Lowest and highest positions played so far; starting at 5, then playing 3 and later 8, gives
     * startPos 3 and endPos 8.
     */
    private int startPos,endPos;
    public final static String KEY_DATA = "KEY_DATA";
    public final static String KEY_POSITION = "KEY_POSITION";

    /**
     * Handled by the final else branch of onCreate, which flattens the bean's groups and keeps its
     * cursors.
     */
    public static void launch(Context context, IndexDataBean bean, int position) {
        Intent intent = new Intent(context, SVideoPlayerActivity.class);
        intent.putExtra(KEY_DATA, bean);
        intent.putExtra(KEY_POSITION, position);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }
    /**
     * With no extras, onCreate reaches the final else branch with a null KEY_DATA and calls
     * getData for the first page.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SVideoPlayerActivity.class);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }
    public static void launch(Context context,List<DisplayDatas> displays,int position,int groupPosition) {
        Intent intent = new Intent(context, SVideoPlayerActivity.class);
        // The list is cast to Serializable for the intent, so its runtime type must be
        // serializable; groupPosition is only echoed back in setResultData.
        intent.putExtra("bean_list",(Serializable) displays);
        intent.putExtra("groupPosition", groupPosition);
        intent.putExtra(KEY_POSITION, position);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }
    /**
     * Single-item entry: fromSVideo and fromCollect stay false, so reaching the last item loads
     * nothing more.
     */
    public static void launch(Context context, DisplayDatas bean) {
        Intent intent = new Intent(context, SVideoPlayerActivity.class);
        intent.putExtra("display", bean);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }
    //通过收藏入口跳转
    public static void launch(Context context, String contentId,String pubTime) {
        // onCreate sees contentId, sets fromCollect, and calls getDetailInfo with this id and
        // pubTime.
        Intent intent = new Intent(context, SVideoPlayerActivity.class);
        intent.putExtra("contentId", contentId);
        intent.putExtra("pubTime", pubTime);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(SVideoPlayerActivity.this, 0, true);
        setContentView(R.layout.activity_svideo_player);
        //取出遗留数据
        oldBean = OperationManagementTools.DATABEANS.poll();
        oldAdapter = OperationManagementTools.DATAADAPTERS.poll();
        Intent intent = getIntent();
        if(getIntent().hasExtra(KEY_POSITION)){
            this.playPosition = intent.getIntExtra(KEY_POSITION,0);
        }
        // The played range starts as the single opening position.
        startPos =endPos= playPosition;
        // Must run before the branches below, because they all use adapter and recyclerView, which
        // initView creates.
        initView();//初始化控件
        // Extras are checked in this order and the first match wins: display, contentId,
        // bean_list, then KEY_DATA or a fetch.
        if(getIntent().hasExtra("display")){
            datas.clear();
            DisplayDatas bean = (DisplayDatas) getIntent().getSerializableExtra("display");
            if(bean!=null){
                datas.add(bean);
                adapter.addPlayerUrl(datas);
                adapter.notifyDataSetChanged();
            }
        }else if(getIntent().hasExtra("contentId")){
            // The list starts empty here; getDetailInfo inserts the item, and when that last item
            // plays, onPlay calls getSmallVideoListAbout to append related videos.
            fromCollect = true;
            this.contentId = getIntent().getStringExtra("contentId");
            this.pubTime = getIntent().getStringExtra("pubTime");
            getDetailInfo();//获取最新数据
        }else if(getIntent().hasExtra("bean_list")){
            // Set so that playing the last item triggers getData for another page.
            fromSVideo = true;
            datas.addAll((List<DisplayDatas>) getIntent().getSerializableExtra("bean_list"));
            adapter.addPlayerUrl(datas);
            adapter.notifyDataSetChanged();
            // Scrolling happens after notifyDataSetChanged so that the target row already exists.
            recyclerView.scrollToPosition(playPosition);
        }else{
            //传递过来方式通过svideo所存在的页面
            fromSVideo = true;
            IndexDataBean bean = (IndexDataBean) intent.getSerializableExtra(KEY_DATA);
            if (bean != null&&bean.getList()!=null && bean.getList().size() > 0) {
                for (IndexDataBean.DisplaytypeBean data : bean.getList()) {
                    beanList.add(data);
                }
                // Flattens the groups in order, skipping null or empty ones; groups of 2 and 3
                // items give 5 entries, and playPosition indexes this flat list.
                List<DisplayDatas> urls = new ArrayList<>();
                for (IndexDataBean.DisplaytypeBean data : bean.getList()) {
                    if(data.getDisplayDatas()!=null&&data.getDisplayDatas().size()>0){
                        urls.addAll(data.getDisplayDatas());
                    }
                }
                // Keeping the caller's cursors lets later getData calls carry on from the caller's
                // paging.
                minTime = bean.getMinTime();
                maxTime = bean.getMaxTime();
                adapter.addPlayerUrl(urls);
                datas.addAll(urls);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(playPosition);
            }else{
                //请求服务器获取视频数据
                getData();
            }
        }
        //保持常亮
        MethodBean.keepScreenLongLight(this, true);
        //广播通信
        IntentFilter filter = new IntentFilter();
        BroadCastUtils.addRefreshFishGz(filter);
        // Registered here and unregistered in onDestroy; the receiver below updates follow state
        // in datas.
        BroadCastUtils.regist(this, broadcastReceiver, filter);
    }

    /*
      * 获取可能喜欢列表信息
      */
    private void getSmallVideoListAbout() {
        // Requests videos related to contentId with the current cursors; the response is used only
        // when its group list is non-empty, and cancel, failure and done are ignored.
        NetWorkFactory_2.getSmallVideoListAbout(mContext, "", contentId, maxTime, minTime, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onWin(BaseBean<IndexDataBean> indexBean) {
                boolean success = indexBean != null && indexBean.getData() != null && indexBean.getData().getList() != null &&
                        indexBean.getData().getList().size() > 0;
                if (success) {
                    //全部数据源
                    for (IndexDataBean.DisplaytypeBean data : indexBean.getData().getList()) {
                        beanList.add(data);
                    }
                    //视频展示列表源
                    List<DisplayDatas> infos = new ArrayList<>();
                    for (IndexDataBean.DisplaytypeBean data : indexBean.getData().getList()) {
                        if(data.getDisplayDatas()!=null&&data.getDisplayDatas().size()>0){
                            infos.addAll(data.getDisplayDatas());
                        }
                    }
                    if(TextUtils.isEmpty(maxTime)){
                        maxTime = indexBean.getData().getMaxTime();
                    }
                    minTime = indexBean.getData().getMinTime();
                    // The old size is read before addAll, so with 4 items and 3 new ones, rows 4
                    // to 6 are reported as inserted.
                    int current = datas.size();
                    datas.addAll(infos);
                    adapter.addPlayerUrl(infos);
                    adapter.notifyItemRangeInserted(current,infos.size());
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> indexDataBeanBaseBean) {
                return false;
            }
        });
    }
    /**
     * 初始化相关控件
     */
    private void initView() {
        // The player has to exist before the adapter is constructed, because it is passed into
        // SVideoAdapter below.
        initPlayer();
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.ll_menu).setOnClickListener(this);
        View actionbar = findViewById(R.id.ll_top);
        // Pushes the top bar below the status bar and sets its height to the tab height.
        MethodBean.setLayoutMargin(actionbar, 0, style_2.statusBarHeight, 0, 0);
        MethodBean.setLayoutSize(actionbar, 0, style_2.tabHeight);
        findViewById(R.id.ll_back).setPadding(style_2.DP_15, 0, style_2.DP_15, 0);
        findViewById(R.id.ll_menu).setPadding(style_2.DP_15, 0, style_2.DP_15, 0);
        recyclerView = findViewById(R.id.recyclerview);
        //返回按钮
        MethodBean.setLayoutSize(findViewById(R.id.iv_back), ViewUtils.actionleftImgWidth_21, ViewUtils.actionleftImgHight_39);
        //菜单按钮
        MethodBean.setLayoutSize(findViewById(R.id.iv_menu), style_2.DP_20, style_2.DP_4);
        adapter = new SVideoAdapter(mContext, datas, player);
        adapter.setClickListener(new SVideoAdapter.ClickListener() {
            @Override
            public void onShare(DisplayDatas displayDatas) {
                // Share from a row passes isMenu false, which becomes 0 in the share popup.
                showShare(displayDatas,false);
            }

            @Override
            public void onInput(int pushType, int position,View rootView) {
                // Stored so that commitPush can later update the comment count of this item;
                // posttype 2 selects the new-comment case there.
                commentPosition  = position;
                DisplayDatas currentData = datas.get(position);
                checkComment(pushType, 2, currentData.getContentid(), "", "",rootView);
            }

            @Override
            public void onPlay(SVideoPlayerView playerView, int position) {
                // Widens the played range, for example from startPos 5 when position 3 plays.
                if(startPos > position){
                    startPos = position;
                }
                if(endPos < position){
                    endPos = position;
                }
                // Kept so that onResume, onStop and finish can forward lifecycle calls to the view
                // that is playing now.
                SVideoPlayerActivity.this.playerView = playerView;
                SVideoPlayerActivity.this.playPosition = position;
                // Paging is triggered when the last loaded item starts playing; which request is
                // made depends on how the screen was opened.
                if(fromSVideo&&position==datas.size()-1){
                    getData();
                }
                if(fromCollect&&position==datas.size()-1){
                    getSmallVideoListAbout();
                }
                DisplayDatas displayDatas = datas.get(position);
                String contentid = displayDatas.getContentid();
                // initPlayer turns looping on, so this branch is taken: the visit is counted when
                // the video first loops after one full play, otherwise on completion.
                if(player.isLoop()){
                    playerView.setOnInfoListener(new IPlayer.OnInfoListener() {
                        @Override
                        public void onInfo(InfoBean infoBean) {
                            if(infoBean.getCode()== InfoCode.LoopingStart){
                                // contentid and displayDatas are captured by the listener, so the
                                // count goes to the item that was playing when the listener was
                                // set.
                                if(!playRecord.contains(contentid)){
                                    playRecord.add(contentid);
                                    sendVisit(displayDatas);
                                }
                            }
                        }
                    });
                }else{
                    playerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion() {
                            if(!playRecord.contains(contentid)){
                                playRecord.add(contentid);
                                sendVisit(displayDatas);
                            }
                        }
                    });
                }
            }

            @Override
            public void onReply(int position,int pushType,String contentid,String userId,String content) {
                checkComment(position, pushType, contentid, userId, content,adapter.getCommentView());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        player = AliPlayerFactory.createAliListPlayer(mContext.getApplicationContext());
        //设置视频缓存路径
        CacheConfig cacheConfig = new CacheConfig();
        //开启缓存功能
        cacheConfig.mEnable = true;
        //能够缓存的单个文件最大时长。超过此长度则不缓存
        cacheConfig.mMaxDurationS = 500;
        //缓存目录的位置
        cacheConfig.mDir = ConstantsBean.CATCH_PATH_SVIDEO;
        //缓存目录的最大大小。超过此大小，将会删除最旧的缓存文件
        cacheConfig.mMaxSizeMB = 200;
        // Applies the cache settings above (up to 200 MB, files of at most 500 s) before any
        // playback.
        player.setCacheConfig(cacheConfig);

        // The network and buffering values are read from the player, changed, and written back
        // with setConfig.
        PlayerConfig config = player.getConfig();
        // 网络超时时间5s
        config.mNetworkTimeout = 5000;
        // 网络超时重试2次
        config.mNetworkRetryCount = 2;
        // 最大延迟时长 5s
        config.mMaxDelayTime = 5000;
        //设置最大缓存
        config.mMaxBufferDuration = 50000;
        //设置高缓冲
        config.mHighBufferDuration = 3000;
        //设置起播缓冲区
        config.mStartBufferDuration = 500;
        //停止时清空画面
        config.mClearFrameWhenStop = true;
        player.setConfig(config);
        player.setAutoPlay(true);
        // Looping makes onPlay count a visit on LoopingStart instead of on completion.
        player.setLoop(true);
        player.enableHardwareDecoder(true);
        // Preloads one extra item for the list player.
        player.setPreloadCount(1);
    }

    /**
     * 获取指定id的视频相关数据
     */
   private void getDetailInfo() {
        // Builds one DisplayDatas from the detail's headList, using the intent's contentId and
        // pubTime plus the comment count and collect flag from the response root, and inserts it
        // at index 0.
        NetWorkFactory_2.getDetailDataInfo(mContext, contentId, pubTime, new RequestService.ObjectCallBack<IndexDetailPageBean.DataBean>() {
            @Override
            public void onWin(BaseBean<IndexDetailPageBean.DataBean> dataBean) {
                // A response without data shows the empty view; when headList is null, nothing is
                // added and the empty view stays hidden.
                closeRefresh();
                boolean success = dataBean != null && dataBean.getData() != null;
                if (success) {
                    if (dataBean.getData().getHeadList() != null) {
                        IndexDetailPageBean.DataBean.HeadListBean headList = dataBean.getData().getHeadList();
                        DisplayDatas ddata = new DisplayDatas();
                        ddata.setTitle(headList.getHtmlTitle());
                        ddata.setIconUrl(headList.getHtmlTitleImg());
                        ddata.setUser(headList.getUser());
                        ddata.setMediaList(headList.getMediaUrls());
                        ddata.setContentid(contentId);
                        ddata.setTopics(headList.getTopic());
                        ddata.setWebUrl(headList.getWebUrl());
                        ddata.setCommentCount(dataBean.getData().getCount());
                        ddata.setAct(51);
                        ddata.setPubtime(pubTime);
                        ddata.setUpdateTime(headList.getUpdatetime());
                        ddata.setIsLike(headList.getIsLike());
                        ddata.setLikeCount(headList.getLikeCount());
                        ddata.setH5ContentUrl(headList.getH5ContentUrl());
                        ddata.setIsFlow(dataBean.getData().getIsCollect());
                        datas.add(0, ddata);
                        // The whole list goes to addPlayerUrl here, while the paging callbacks
                        // pass only the newly fetched items.
                        adapter.addPlayerUrl(datas);
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // On failure, the empty view appears only when nothing has been loaded yet.
                if (datas == null || datas.size() <= 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDetailPageBean.DataBean> dataBeanBaseBean) {
                return false;
            }
        });
    }

    /**
     * 获取视频列表数据
     */
   private void getData() {
        // The CUSTOMTYPE value stored in the shared preferences, or "" when absent, is sent with
        // the cursors.
        String customType = mContext.mShareUtil.getValue("CUSTOMTYPE", "");
        NetWorkFactory_2.getSmallVideoList(mContext, maxTime, minTime, customType, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onWin(BaseBean<IndexDataBean> indexBean) {
                boolean success = indexBean != null && indexBean.getData() != null && indexBean.getData().getList() != null &&
                        indexBean.getData().getList().size() > 0;
                if (success) {
                    //全部数据源
                    for (IndexDataBean.DisplaytypeBean data : indexBean.getData().getList()) {
                        beanList.add(data);
                    }
                    //视频展示列表源
                    List<DisplayDatas> infos = new ArrayList<>();
                    for (IndexDataBean.DisplaytypeBean data : indexBean.getData().getList()) {
                        if(data.getDisplayDatas()!=null&&data.getDisplayDatas().size()>0){
                            infos.addAll(data.getDisplayDatas());
                        }
                    }
                    if(TextUtils.isEmpty(maxTime)){
                        maxTime = indexBean.getData().getMaxTime();
                    }
                    minTime = indexBean.getData().getMinTime();
                    // Same merge as getSmallVideoListAbout, except the adapter gets the items
                    // before the old size is read; datas.size() is unaffected by that call.
                    adapter.addPlayerUrl(infos);
                    int current = datas.size();
                    datas.addAll(infos);
                    adapter.notifyItemRangeInserted(current,infos.size());
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> indexDataBeanBaseBean) {
                return false;
            }
        });
    }

    /**视频播放统计
     * @param displayDatas
     */
    private void sendVisit(DisplayDatas displayDatas) {
        // Reports a play of the item; on code 200 the local hit count goes up by one, for example
        // "12" becomes "13".
        NetWorkFactory_2.visitSmallVideo(mContext, displayDatas.getContentid(), displayDatas.getPubtime(), new RequestService.ObjectCallBack<BaseBean>() {
            @Override
            public void onWin(BaseBean<BaseBean> baseBean) {
                boolean success = baseBean.getCode()==200;
                if(success){
                    String hitsCount = displayDatas.getHitsCount();
                    try {int count = Integer.parseInt(hitsCount);
                        count++;
                        hitsCount = String.valueOf(count);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    displayDatas.setHitsCount(hitsCount);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<BaseBean> baseBean) {
                return false;
            }
        });
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.ll_menu) {
            // Shares whatever item the adapter reports as current, with isMenu true; does nothing
            // when there is none.
            DisplayDatas currentData = this.adapter.getCurrentData();
            if(currentData!=null){
                showShare(currentData,true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the view set by the latest onPlay is resumed or stopped; before any play it is null
        // and this is skipped.
        if(playerView!=null){
            playerView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(playerView!=null){
            playerView.onStop();
        }
    }

    @Override
    public void finish() {
        if(playerView!=null){
            // Destroying and clearing the view here means a later onStop finds null and skips it.
            playerView.onDestroy();
            playerView= null;
        }
        // The result has to be set before super.finish(), or the caller would not receive it.
        setResultData();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        BroadCastUtils.unRegist(this, broadcastReceiver);
        super.onDestroy();
    }
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent==null ||intent.getAction()==null){
                return;
            }
            String action = intent.getAction();
            // For the follow-change action, every item whose author id matches gets isFlow 1 when
            // add is true and 0 otherwise; the list is redrawn only if something matched.
            switch (action){
                case "KEY_FISHGZ_MODEL":
                    boolean needRefresh = false;
                    boolean add = intent.getBooleanExtra("add",false);
                    String uid = intent.getStringExtra("userid");
                    if(TextUtils.isEmpty(uid)){
                        return;
                    }
                    for (DisplayDatas data : datas) {
                        if(data.getUser()!=null && uid.equals(data.getUser().getUserId())){
                            needRefresh = true;
                            data.getUser().setIsFlow(add?1:0);
                        }
                    }
                    if(needRefresh){
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };
    /**
     * Builds the result for the caller: when beanList holds groups they are returned inside
     * KEY_DATA and bean_list is left out; otherwise the flattened datas go back as bean_list.
     */
    private void setResultData(){
        Intent intent = new Intent();
        IndexDataBean beans = new IndexDataBean();
        if(beanList!=null&&beanList.size()>0){
            beans.setList(beanList);
        }else{
            if(datas!=null){
                intent.putExtra("bean_list",(Serializable) datas);
            }
        }
        // groupPosition is echoed only when the launch supplied it, so the caller can tell which
        // of its groups to update.
        if(getIntent().hasExtra("groupPosition")){
            intent.putExtra("groupPosition",getIntent().getIntExtra("groupPosition",-1));
        }
        beans.setMaxTime(maxTime);
        beans.setMinTime(minTime);
        intent.putExtra(KEY_DATA,beans);
        // Cursors, played range and last position are always returned; for example, opening at 5
        // and playing 3 and then 8 returns start_pos 3, end_pos 8 and KEY_POSITION 8.
        intent.putExtra("start_pos",startPos);
        intent.putExtra("end_pos",endPos);
        intent.putExtra(KEY_POSITION,playPosition);
        setResult(RESULT_OK,intent);
    }
    /**
     * 评论回复
     */
    private CustomCommentWindow window ;
    /**
     * Set by onInput; commitPush uses it to choose which item's comment count to raise.
     */
    private int commentPosition;
    private void checkComment(final int pushType, final int posttype, final String detailId, String p_uid, String nickName, View showView) {

        // Users who are not logged in get the login notice and no window.
        boolean login = UserDataManager.isLogin();
        if (login) {
            // Uses the current item's pubTime, or the current time formatted as a string when it
            // is empty; the chosen value is captured as finalTime for the window callback.
            String time = adapter.getCurrentData().getPubtime();
            if (TextUtils.isEmpty(time)) {
                long currentTimeMillis = System.currentTimeMillis();
                time = TimeUtils.timeStampToString(currentTimeMillis, "yyyy-MM-dd    hh:mm:ss");
            }
            window = new CustomCommentWindow(this, pushType, posttype, detailId, p_uid, nickName,showView);
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //隐藏软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    View view = getWindow().peekDecorView();
                    if (inputMethodManager != null && view != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }
                }
            });
            final String finalTime = time;
            window.setCallBack(new CustomCommentWindow.ResultCallBack() {
                @Override
                public void resultCallBack(Intent data) {
                    // The window's result is submitted with posttype as the request code, so 2
                    // posts a comment and 3 posts a reply.
                    commitPush(data,posttype,finalTime);
                }
            });
        } else {
            OperationManagementTools.noticeLogin(this);
        }
    }

    private void commitPush(final Intent data,final int requestCode,String time) {
        // Ignores a null result, and any request code other than 2 or 3 sends nothing.
        if(data==null){
            return;
        }
        final String contentJson = data.getStringExtra("contentJson");
        final String detailId = data.getStringExtra("detailId");
        final String commentId = data.getStringExtra("commentId");
        // The extras contentJson, detailId and commentId come from the comment window's result
        // intent.
        if(requestCode == 2||requestCode==3){
            NetWorkFactory_2.publishComment(this, detailId,time, contentJson,
                    commentId, "CMS", "",new RequestService.ObjectCallBack<IndexDetailComent>() {

                        @Override
                        public void onWin(BaseBean<IndexDetailComent> homeBeanBaseBean) {
                            boolean success = homeBeanBaseBean!=null&&homeBeanBaseBean.getData()!=null;
                            if(success){
                                switch (requestCode){
                                    case 2://评论
                                        showOperationSucceedToast("评论成功");
                                        IndexDetailComent bean = homeBeanBaseBean.getData();
                                        new DetailPostBean();
                                        // Raises the stored item's comment count by one and passes
                                        // the returned comment to the adapter at the same
                                        // position.
                                        DisplayDatas currentData = datas.get(commentPosition);
                                        currentData.setCommentCount(currentData.getCommentCount()+1);
                                        adapter.addComment(bean,commentPosition);
                                        break;
                                    case 3:
                                        showOperationSucceedToast("回复成功");
                                        // For a reply, the adapter updates the comment whose id
                                        // came back in the result.
                                        adapter.updateReply(commentId);
                                        break;
                                    default:
                                        if(homeBeanBaseBean!=null){
                                            showToast(homeBeanBaseBean.getMsg());
                                        }
                                        break;
                                }

                            }else{
                                if (homeBeanBaseBean!=null){
                                    showToast(homeBeanBaseBean.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onCancel(Callback.CancelledException cex) {
                        }
                        @Override
                        public void onFailed(Throwable ex, boolean isOnCallback) {
                            // Failures only show the exception message as a toast.
                            showToast(ex.getMessage());
                        }

                        @Override
                        public void onDone() {
                        }

                        @Override
                        public boolean onObjectCache(BaseBean<IndexDetailComent> indexDetailComentBaseBean) {
                            return false;
                        }
                    });
        }
    }
    /**
     * 界面分享
     *
     * @param bean
     */

    private void showShare(DisplayDatas bean, boolean isMenu) {
        // Uses the first media entry's big image when it exists and is non-empty, otherwise an
        // empty image URL; the H5 content URL fills three of the share fields.
        String img_url="";
        if(bean.getMediaList()!=null&&bean.getMediaList().size()>0&&bean.getMediaList().get(0)!=null&&!TextUtils.isEmpty(bean.getMediaList().get(0).getBigImg())){
            img_url = bean.getMediaList().get(0).getBigImg();
        }

        Platform.ShareParams sp = OperationManagementTools.getShareParams(bean.getTitle(), bean.getH5ContentUrl(), bean.getH5ContentUrl(), bean.getContentTxt(),
                bean.getH5ContentUrl(), img_url);

        // The last argument is 1 when opened from the top menu and 0 from a row.
        CustorSharePopuView popuView = new CustorSharePopuView(mContext, sp, true,isMenu?1:0);
        popuView.setShareID(bean.getContentid());
        popuView.setShareType(3);
        popuView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
            @Override
            public void onBack(String info) {
                mContext.showToast(info);
            }
        });
        popuView.setReportCallBack(new CustorSharePopuView.ReportCallBack() {
            @Override
            public void reportBack() {
                // Report opens the shared popup with type 2 and the item's id and pubTime.
                IndexLayoutCreaterManager.showPopupWindow(mContext, recyclerView, 2, bean.getContentid(), bean.getPubtime(), "", "", new IndexLayoutCreaterManager.onPPviewDissmissListener() {
                    @Override
                    public void onDissmiss() {
                    }
                });
            }

            @Override
            public void noInsBack() {

            }

            @Override
            public void shieldBack() {

            }

            @Override
            public void collectBack() {

            }

            @Override
            public void shieldUserBack() {

            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and then only when a comment window has been
        // created.
        if(resultCode !=RESULT_OK){
            return;
        }
        if(window!=null){
            window.onActivityResult(requestCode,resultCode,data);
        }
    }
}
