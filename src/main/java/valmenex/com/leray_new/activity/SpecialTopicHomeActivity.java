/*
 * Shows one special topic: a collapsing header with banner, title and description, above a paged
 * RecyclerView of items, all taken from one request keyed by the subID extra. onCreate rejects a
 * missing subID, then initData(true) loads page 1. Scrolling down until the last item is fully
 * visible calls initData(false) for the next page. The page counter, the isLoadmore flag and the
 * itemList shared with HeadlinesAdapter are the state these paths share, and closeRefresh resets
 * the flag and spinners after each success or failure. Video playback is handled through
 * GSYVideoManager in the back key and lifecycle methods.
 */
package valmenex.com.leray_new.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.view.NaImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexSpecial;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import valmenex.com.leray_new.layoutcreater.adapter.HeadlinesAdapter;
import valmenex.com.leray_new.net.NetWorkFactory_2;

/**
 * 首页专题activity
 *
 */
public class SpecialTopicHomeActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvHeaderTitle, tvDesc, tvNoData;
    private RecyclerView rvSpecialTopicContent;//显示专题内容列表
    private HeadlinesAdapter adapter;
    /**
     * The next page to fetch on load-more. A refresh always requests page 1, then sets page to 1
     * and increments it, so it is 2 after a refresh and rises by one per successful non-empty
     * page.
     */
    private int page = 1;
    private IndexSpecial.SubjectBean subjectBean;//封面头部信息
    private List<IndexDataBean.DisplaytypeBean> itemList = new ArrayList<>();
    private boolean isFirstLoad = true; //是否已经第一次加载成功
    private RelativeLayout rlNullBack;
    private LinearLayout loadMore, llMainInNull;
    /**
     * Blocks a second load-more while one is running; the scroll listener sets it and closeRefresh
     * clears it.
     */
    private boolean isLoadmore = false;
    private String subID;
    private SuperSwipeRefreshLayout superSwipeRefreshLayout;
    private RelativeLayout rlCenterLayout;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The dy from the last onScrolled call; a positive value means the latest movement was down
     * the list, which load-more requires.
     */
    private int dyLast = 0;
    private Toolbar toolbar;
    private CoordinatorLayout clMainLayout;
    private NaImageView ivBackground, ivShare;

    /**
     * The topic id travels as the subID extra; onCreate closes the screen when it is missing or
     * empty.
     */
    public static void lauch(Context context, String subID) {
        Intent mIntent = new Intent(context, SpecialTopicHomeActivity.class);
        mIntent.putExtra("subID", subID);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_topic_home);
        subID = getIntent().getStringExtra("subID");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, and the return
        // keeps initView from running on a finishing activity.
        if (TextUtils.isEmpty(subID)) {
            showToast("数据错误");
            finish();
            return;
        }
        initView();
        llLoading.setVisibility(View.VISIBLE);
        initData(true);
    }

    private void initData(final boolean isRefresh) {
        // Hiding the no-more label on refresh re-enables load-more, since the scroll listener does
        // nothing while that label is visible.
        if (isRefresh) {
            tvNoData.setVisibility(View.GONE);
        }
        // A refresh always asks for page 1, while load-more asks for the current page value.
        NetWorkFactory_2.getSpecialTopicHomeInfo(this, "", subID, isRefresh ? 1 : page, new RequestService.ObjectCallBack<IndexSpecial>() {
            @Override
            public void onWin(BaseBean<IndexSpecial> object) {
                closeRefresh();
                // This only checks that a data object came back; its item list may still be empty,
                // which initListData deals with.
                boolean bHaveInfo = false;
                if (object != null && object.getData() != null) {
                    bHaveInfo = true;
                }
                if (isRefresh) {
                    if (bHaveInfo) {
                        llMainInNull.setVisibility(View.GONE);
                        clMainLayout.setVisibility(View.VISIBLE);
                        //渲染专题封面信息
                        initHeaderData(object.getData().getSubject());
                        //渲染专题列表信息
                        if (object.getData() != null) {
                            initListData(object.getData().getSubjectdata(), isRefresh);
                        }
                        page = 1;
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else if (bHaveInfo) {
                    // For load-more, an explicitly empty list ends paging: the no-more label shows
                    // and page does not advance. A null subjectdata or null list leaves
                    // haveMoreView true, so initListData handles it and page is still incremented.
                    boolean haveMoreView = true;
                    if (object.getData().getSubjectdata() != null && object.getData().getSubjectdata().getList() != null) {
                        if (object.getData().getSubjectdata().getList().size() == 0) {
                            haveMoreView = false;
                        }
                    }
                    bHaveInfo = haveMoreView;
                    if (haveMoreView) {
                        initListData(object.getData().getSubjectdata(), isRefresh);
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                }
                if (bHaveInfo) {
                    page++;
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexSpecial> baseBean) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // A failure leaves page unchanged, so the next attempt asks for the same page; the
                // empty view appears only when nothing is on screen.
                if (itemList.size() > 0) {
                    return;
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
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
     * 渲染专题列表信息
     */
    private void initListData(IndexSpecial.SubjectdataBean object, boolean isRefresh) {
        //没有数据的时候显示空页面
        if (object == null || object.getList() == null || object.getList().size() == 0) {
            // An empty payload shows the empty view only when no items are shown yet, so a page
            // with no data leaves earlier items in place.
            if (itemList.size() == 0) {
                rlNullData.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Converts the raw subject data into the display items HeadlinesAdapter renders.
        List<IndexDataBean.DisplaytypeBean> dataList = IndexSpecial.SubjectdataBean.setIndexModel(object);
        if (dataList != null && dataList.size() > 0) {
            // The list is cleared only once the converted page is known to be non-empty, so a
            // refresh that yields nothing keeps the old items.
            if (isRefresh) {
                itemList.clear();
            }
            itemList.addAll(dataList);
        } else {
            if (itemList.size() == 0) {
                rlNullData.setVisibility(View.VISIBLE);
            } else {
                showToast("暂无更多数据");
            }
        }
        // Runs on every path that gets past the early return, even when no items were added.
        adapter.notifyDataSetChanged();
    }

    /**
     * 渲染专题封面头信息
     */
    private void initHeaderData(IndexSpecial.SubjectBean object) {
        if (object == null) {
            return;
        }
        subjectBean = object;
        //专题描述信息为空的时候隐藏文本描述信息
        if (TextUtils.isEmpty(object.getSubTitle())) {
            // INVISIBLE rather than GONE keeps the description area's space in the header layout.
            rlCenterLayout.setVisibility(View.INVISIBLE);
        } else {
            rlCenterLayout.setVisibility(View.VISIBLE);
            tvDesc.setText(object.getSubTitle());
        }
        tvHeaderTitle.setText(object.getSubName());
        ivBackground.loadSingleVideoLowMemWithDefault(object.getSubBanerImage(), R.drawable.specialtopic_imge);
    }

    @Override
    protected void closeRefresh() {
        // Beyond the base handling, stops the swipe spinner, hides the load-more footer and clears
        // isLoadmore so the scroll listener may request the next page.
        super.closeRefresh();
        if (superSwipeRefreshLayout != null) {
            superSwipeRefreshLayout.setRefreshing(false);
        }
        if (loadMore != null) {
            loadMore.setVisibility(View.GONE);
        }
        isLoadmore = false;
    }

    private void initView() {
        clMainLayout = (CoordinatorLayout) findViewById(R.id.clMainLayout);
        llMainInNull = (LinearLayout) findViewById(R.id.llSpecialNullLayout);
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        rlNullBack = (RelativeLayout) findViewById(R.id.rlNullHeadBackLayout);
        rlNullBack.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar and header title start fully transparent and are revealed as the app bar
        // collapses.
        toolbar.setAlpha(0);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_layout);
        tvNoData = (TextView) findViewById(R.id.tvNoData);
        loadMore = (LinearLayout) findViewById(R.id.loadMore);
        ivBackground = (NaImageView) findViewById(R.id.ivBackground);
        tvHeaderTitle = (TextView) findViewById(R.id.tvHeaderTitle);
        tvHeaderTitle.setTextColor(tvHeaderTitle.getTextColors().withAlpha(0));
        //title bar
        RelativeLayout rlReturn = (RelativeLayout) findViewById(R.id.rlBack);
        rlReturn.setOnClickListener(this);
        RelativeLayout rlReturnLayout = (RelativeLayout) findViewById(R.id.rlBackLayout);
        rlReturnLayout.setOnClickListener(this);
        RelativeLayout rlShare = (RelativeLayout) findViewById(R.id.rlShare);
        rlShare.setOnClickListener(this);
        RelativeLayout rlShareLayout = (RelativeLayout) findViewById(R.id.rlShareLayout);
        rlShareLayout.setOnClickListener(this);
        //监听mAppBarLayout滑动的偏移量
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha is the collapse distance in dp divided by 220; for example an offset of
                // -110 dp gives 0.5, and a fully expanded bar (offset 0) gives 0.
                float alpha = Math.abs(MethodBean.px2dip(mContext, verticalOffset) / 220f);
                toolbar.setAlpha(alpha);
                // The cast applies to alpha before multiplying, so the title alpha is 0 until alpha
                // reaches 1, then 255: the title pops in rather than fading.
                tvHeaderTitle.setTextColor(tvHeaderTitle.getTextColors().withAlpha((int) alpha * 255));
                // Pull-to-refresh is enabled only while the app bar is fully expanded, so dragging
                // down while it is collapsed moves the header instead of refreshing.
                if (verticalOffset >= 0) {
                    superSwipeRefreshLayout.setEnabled(true);
                } else {
                    superSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
        //刷新组件
        superSwipeRefreshLayout = (SuperSwipeRefreshLayout) findViewById(R.id.swCoupleRefresh);
        //设置下拉刷新和上拉加载
        superSwipeRefreshLayout.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        // Only pull-down does work here; paging comes from the RecyclerView scroll listener below,
        // not from pull-up.
        superSwipeRefreshLayout.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                initData(true);
            }

            @Override
            public void onUpLoad() {
            }
        });

        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rlBackLayout);
        rlBack.setOnClickListener(this);
        rlCenterLayout = (RelativeLayout) findViewById(R.id.rlCenterLayout);
        tvDesc = (TextView) findViewById(R.id.tvSpecialTopicDesc);
        //专题展示列表
        rvSpecialTopicContent = (RecyclerView) findViewById(R.id.rvSpecialTopic);
        MethodBean.setRvVertical(rvSpecialTopicContent, this);
        // The layout manager is kept for findLastCompletelyVisibleItemPosition in the scroll
        // listener.
        linearLayoutManager = MethodBean.setRvVertical(rvSpecialTopicContent, mContext);
        rvSpecialTopicContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Load-more needs all of these: no-more label hidden, items present, scrolling
                // stopped, no load running, last movement downward, and the last item fully
                // visible. For example, with 20 items, stopping after a downward scroll with
                // position 19 fully visible loads the next page.
                if (tvNoData.getVisibility() != View.VISIBLE) {//无更多数据的时候隐藏
                    //小于说明 有数据,可以显示没有更多数据
                    if (itemList.size() > 0) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoadmore && dyLast > 0 && linearLayoutManager.findLastCompletelyVisibleItemPosition() == itemList.size() - 1) {
                            //系统告诉我们现在数据已经到底了
                            isLoadmore = true;
                            loadMore.setVisibility(View.VISIBLE);
                            initData(false);
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only the latest dy is kept, so the check above reflects the final movement
                // before scrolling stopped.
                dyLast = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //专题内容列表展示的adapter
        adapter = new HeadlinesAdapter(mContext, itemList, rvSpecialTopicContent, 1, null, true);
        rvSpecialTopicContent.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The three back views close the screen, the two share views open sharing, and tvReload
        // runs a full refresh.
        switch (v.getId()) {
            case R.id.rlBack:
            case R.id.rlBackLayout:
            case R.id.rlNullHeadBackLayout:
                finish();
                break;
            case R.id.rlShare:
            case R.id.rlShareLayout:
                showShareDialog();
                break;
            case R.id.tvReload:
                initData(true);
                break;
        }
    }

    /**
     * 分享功能
     */
    private void showShareDialog() {
        Platform.ShareParams sp = new Platform.ShareParams();
        // Until a topic header has loaded, subjectBean is null and the share parameters stay
        // empty.
        if (subjectBean != null) {
            //设置分享专题的内容
            sp.setText("星河运动，与你同乐");
            sp.setImageUrl(subjectBean.getSubImage());
            sp.setTitle(subjectBean.getSubName());
            sp.setUrl(subjectBean.getShareH5Url());
            sp.setTitleUrl(subjectBean.getShareH5Url());
            sp.setSite("星河运动");
            sp.setSiteUrl(subjectBean.getShareH5Url());
        }
        CustorSharePopuView cv = new CustorSharePopuView(this, sp);
        // Messages the share popup reports back are shown as toasts.
        cv.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
            @Override
            public void onBack(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        //判断是否全屏播放
        if (GSYVideoManager.isFullState(mContext)) {
            GSYVideoManager.backFromWindowFull(mContext);
            return;
        }
        //判断是否正在播放
        if (GSYVideoManager.isPlay()) {
            GSYVideoManager.releaseAllVideos();
            adapter.notifyDataSetChanged();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Video playback is paused and resumed with the activity, and all videos are released when
        // it is destroyed.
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
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
}
