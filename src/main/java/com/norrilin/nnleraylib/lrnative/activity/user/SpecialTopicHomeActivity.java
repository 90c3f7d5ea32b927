/*
 * Shows one special topic picked by the id passed through the launch intent: a collapsing header
 * with banner, title and subtitle, plus a paged list of content items. initView wires the views,
 * and initData fetches a page and routes the result into initHeaderData and initListData. Pulling
 * down (refresh), pulling up, or scrolling to the end (load more) all call initData. itemList is
 * the adapter's backing list, and page and isLoadmore hold the paging state between requests. The
 * lifecycle, back and finish overrides pause, resume or release the shared VideoPlayerManager
 * player, so inline video stops with the screen.
 */
package com.norrilin.nnleraylib.lrnative.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexSpecial;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * The toolbar fades in as the app bar collapses, and pull-to-refresh works only while the app bar
 * is fully expanded.
 */
public class SpecialTopicHomeActivity extends BaseActivity implements View.OnClickListener {

    private VerticalSwipeRefreshLayout superSwipeRefreshLayout;
    private RelativeLayout rlCenterLayout;
    private LRTextView tvDesc,tvHeaderTitle;
    private LRImageView ivBackground,ivShare;
    private Toolbar toolbar;
    private RecyclerView rvSpecialTopicContent;
    private LeRayIndexAdapter adapter;
    /**
     * Topic id read from the launch intent; onCreate finishes the activity when it is empty.
     */
    private String subID;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Next page to request for load more; a refresh resets it so the following load more asks for
     * page 2.
     */
    private int page=1;
    private List<IndexDataBean.DisplaytypeBean> itemList=new ArrayList<>();
    private boolean isFirstLoad=true;
    /**
     * Set when a scroll-triggered load more starts and cleared in closeRefresh, so a second
     * request cannot start while one is in flight.
     */
    private boolean isLoadmore=false;
    private AppBarLayout appBarLayout;
    /**
     * Latest vertical offset reported by the app bar: 0 when fully expanded and negative as it
     * collapses.
     */
    private int appBarVScrollOffset=0;

    /**
     * Header data from the last successful refresh, read later by the share dialog.
     */
    private IndexSpecial.SubjectBean subjectBean;
    /**
     * Opens this screen for one topic; the id travels under the same "subID" key that onCreate
     * reads.
     */
    public static void lauch(Context context,String subId){
        Intent intent = new Intent(context,SpecialTopicHomeActivity.class);
        intent.putExtra("subID",subId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(this, 0, true);
        setContentView(R.layout.activity_special_topic_home);
        subID=getIntent().getStringExtra("subID");
        // The id is checked before any view is wired, so an empty id shows a toast and closes the
        // screen without a request.
        if(TextUtils.isEmpty(subID)){
            showToast("数据错误");
            finish();
            return;
        }
        initView();
        initData(true);
    }

    @Override
    public void onBackPressed() {
        // While a video plays, back only releases the player and resets its list item through the
        // adapter payload; the activity closes on the next press.
        if (VideoPlayerManager.instance().isCurrentPlaying()) {
            if (adapter != null) {
                adapter.notifyItemChanged(VideoPlayerManager.instance().getCurrentVideoPlayerPosition(), VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER);
            }
            VideoPlayerManager.instance().releaseVideoPlayer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        // 暂停播放
        VideoPlayerManager.instance().pauseVideoPlayer();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // On return, a video that finished or was left is released from its row so the row does
        // not keep a stale player.
        VideoPlayerManager.instance().resumeVideoPlayer(true);
        if ((VideoPlayerManager.instance().isComplete() || VideoPlayerManager.instance().isLeaved()) && adapter != null) {
            adapter.notifyItemChanged(VideoPlayerManager.instance().getCurrentVideoPlayerPosition(), VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 释放播放器资源
        VideoPlayerManager.instance().releaseVideoPlayer();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Released here as well as in onDestroy, so playback stops as soon as the screen starts
        // closing.
        VideoPlayerManager.instance().releaseVideoPlayer();
        super.finish();
    }

    private void initData(final boolean isRefresh){
        // A refresh always asks for page 1; load more asks for the stored page.
        int showpage=isRefresh?1:page;
        NetWorkFactory_2.getSpecialTopicHomeInfo(this, "",subID,showpage, new RequestService.ObjectCallBack<IndexSpecial>() {
            @Override
            public void onWin(BaseBean<IndexSpecial> data) {
                // Called first on every result, so the spinner stops and isLoadmore resets whether
                // or not the data is usable.
                closeRefresh();
                boolean isSucc=false;
                if (data != null&&data.getData() != null) {
                    isSucc=true;
                }
                // A refresh replaces the header and list, sets page to 1, and the increment below
                // then leaves it at 2.
                if(isRefresh){
                    if(isSucc){
                        initHeaderData(data.getData().getSubject());
                        initListData(data.getData().getSubjectdata(),isRefresh);
                        page=1;
                    }
                }else{
                        // For load more, only an empty non-null list counts as a failure and keeps
                        // page where it is. For example, page 2 returning items moves page to 3,
                        // while an empty list leaves it at 2.
                        if(isSucc&&(data.getData().getSubjectdata()==null||
                                data.getData().getSubjectdata().getList()==null||
                                data.getData().getSubjectdata().getList().size()!=0)){
                            isSucc=true;
                        }else{
                            isSucc=false;
                        }
                        if(isSucc) {
                            initListData(data.getData().getSubjectdata(), isRefresh);
                        }
                    }
                if(isSucc)
                page++;
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                // Resetting isLoadmore through closeRefresh lets a later scroll retry the same
                // page.
                closeRefresh();
                if(itemList.size()>0){
                }
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexSpecial> cache) {
                return false;
            }
        });
    }

    /**
     * A null or empty payload returns early without touching itemList or the adapter.
     */
    private void initListData(IndexSpecial.SubjectdataBean subjectdataBean,boolean isRefresh){
        if(subjectdataBean==null||subjectdataBean.getList()==null||subjectdataBean.getList().size()==0){
            if(itemList.size()==0){

            }else{

            }
            return;
        }
        // Converts the topic payload into the display models used by LeRayIndexAdapter.
        List<IndexDataBean.DisplaytypeBean> list= IndexSpecial.SubjectdataBean.setIndexModel(subjectdataBean);
        if(list!=null&&list.size()>0){
            if(isRefresh){
                // Only a refresh clears the list; load more appends after the existing items.
                itemList.clear();
            }
            itemList.addAll(list);
        }else{
            if(itemList.size()==0){

            }else{
                showToast("暂无更多数据");
            }
        }
        // itemList is the adapter's own list, so this full notify is what makes the change
        // visible.
        adapter.notifyDataSetChanged();
    }

    private void initHeaderData(IndexSpecial.SubjectBean subjectBean){
        if(subjectBean==null) return;
        this.subjectBean=subjectBean;
        if(TextUtils.isEmpty(subjectBean.getSubTitle())){
            // INVISIBLE rather than GONE keeps the subtitle's space in the header layout.
            rlCenterLayout.setVisibility(View.INVISIBLE);
        }else{
            rlCenterLayout.setVisibility(View.VISIBLE);
            tvDesc.setText(subjectBean.getSubTitle());
        }
        tvHeaderTitle.setText(subjectBean.getSubName());
        // Falls back to a bundled drawable when the banner URL does not load.
        ivBackground.loadSingleVideoLowMemWithDefault(subjectBean.getSubBanerImage(),R.drawable.specialtopic_imge);
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        // Guarded because the refresh layout is only assigned in initView.
        if(superSwipeRefreshLayout!=null){
            superSwipeRefreshLayout.setRefreshing(false);
        }
        isLoadmore=false;
    }

    private void initView(){

        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        // Padding and margin by the status bar height keep the toolbar and top bar below a
        // translucent status bar.
        toolbar.setPadding(0, style_2.statusBarHeight, 0, 0);
        MethodBean.setLayoutMargin(findViewById(R.id.ll_topbar),0,style_2.statusBarHeight,0,0);
        // Fully transparent at first; the offset listener below raises the alpha as the header
        // collapses.
        toolbar.setAlpha(0);
        appBarLayout=(AppBarLayout) findViewById(R.id.app_layout);
        ivBackground=(LRImageView) findViewById(R.id.ivBackground);
        tvHeaderTitle=(LRTextView) findViewById(R.id.tvHeaderTitle);
        ((RelativeLayout) findViewById(R.id.rlBack)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rlBackLayout)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rlShare)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rlShareLayout)).setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarVScrollOffset=verticalOffset;
                // Alpha is the collapsed distance over the toolbar height plus 24dp. For example,
                // a 144px toolbar with 24dp as 72px gives 216, so an offset of -108 yields alpha
                // 0.5.
                float fraction = Math.abs((float) verticalOffset / (float) (toolbar.getHeight()+ MethodBean.dip2px(mContext,24)));
                toolbar.setAlpha(fraction);
                // Refresh is disabled as soon as the header starts collapsing, so a downward pull
                // scrolls the header back instead of triggering a refresh.
                if(verticalOffset>=0){
                    superSwipeRefreshLayout.setEnabled(true);
                    setStatusBarColor(mContext, 0, true);
                }else {
                    superSwipeRefreshLayout.setEnabled(false);
                    setStatusBarColor(mContext, 0, false);
                }
            }
        });


        superSwipeRefreshLayout=(VerticalSwipeRefreshLayout) this.findViewById(R.id.swCoupleRefresh);
        // BOTH enables pull-down refresh and pull-up load more on the same layout.
        superSwipeRefreshLayout.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        // 下拉刷新
        superSwipeRefreshLayout.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                initData(true);
            }
            @Override
            public void onUpLoad() {
                //上拉加载
                initData(false);
            }
        });

        ((RelativeLayout) this.findViewById(R.id.rlBackLayout)).setOnClickListener(this);
        rlCenterLayout=(RelativeLayout) findViewById(R.id.rlCenterLayout);
        tvDesc=(LRTextView) this.findViewById(R.id.tvSpecialTopicDesc);
        rvSpecialTopicContent=(RecyclerView) findViewById(R.id.rvSpecialTopic);
        MethodBean.setRvNoExceptionVertical(rvSpecialTopicContent,this);
        linearLayoutManager=MethodBean.setRvVertical(rvSpecialTopicContent,mContext);
        rvSpecialTopicContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load more fires only when scrolling settles after a downward scroll, nothing is
                // loading, the list is not empty, and the last item is fully visible.
                if (itemList.size() > 0
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && !isLoadmore
                        && dyLast > 0) {
                    //判断是否已经拉到最底部
                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition()==itemList.size() - 1) {
                        isLoadmore=true;
                        initData(false);
                    }
                }

                super.onScrollStateChanged(recyclerView, newState);
            }
            // Keeps the dy of the most recent scroll event so the idle check can tell downward
            // from upward scrolling.
            private int dyLast=0;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                dyLast=dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        rvSpecialTopicContent.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        // Built over itemList itself, so later changes to itemList are what the adapter shows.
        adapter=new LeRayIndexAdapter(mContext,itemList,rvSpecialTopicContent,1);
        rvSpecialTopicContent.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        // Back and share each have two click targets, the icon and its surrounding layout, and
        // both go to the same action.
        int id = v.getId();
        if (id == R.id.tvReload) {
            initData(true);
        } else if (id == R.id.rlBack || id == R.id.rlBackLayout) {
            finish();
        } else if (id == R.id.rlShare || id == R.id.rlShareLayout) {
            showShareDialog();
        }
    }

    private void showShareDialog(){
        final Platform.ShareParams sp = new Platform.ShareParams();
        // Before the first successful refresh subjectBean is null, so the share parameters stay
        // unset.
        if(subjectBean!=null){
            sp.setText("星河运动，与你同行");
            sp.setImageUrl(subjectBean.getSubImage());
            sp.setTitle(subjectBean.getSubName());//专栏标题
            sp.setUrl(subjectBean.getShareH5Url());
            sp.setTitleUrl(subjectBean.getShareH5Url());//专栏H5地址
            sp.setSite("星河运动应用");
            sp.setSiteUrl(subjectBean.getShareH5Url());
        }
        CustorSharePopuView sharePopuView = new CustorSharePopuView(this,sp,true);
        if(subjectBean!=null){
            sharePopuView.setShareID(subjectBean.getSubId());
        }
        // Share id and type are passed to the popup along with the parameters built above.
        sharePopuView.setShareType(3);

        sharePopuView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
            @Override
            public void onBack(String msg) {
                showToast(msg);
            }
        });
    }
    /**
     * Snaps the app bar without animation: it expands if it is collapsed less than a third of its
     * range. For example, with a range of 300 the threshold is -100, so an offset of -80 expands
     * and -150 collapses.
     */
    public void handleAppbarLayoutOffset(){
        appBarLayout.setExpanded(appBarVScrollOffset>-appBarLayout.getTotalScrollRange()/3,false);
    }
}
