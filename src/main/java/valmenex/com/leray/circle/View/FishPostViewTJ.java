/*
 * Shows a feed of posts in a pull-to-refresh list, with pinned posts on top and native ads mixed
 * in, plus a popup for starting new posts. Every load goes through initDatas, which is gated by
 * hasLoad and steered by isRefresh. A refresh fetches the pinned group list and the main page
 * together and rebuilds mList as the pinned rows followed by the new page. A load-more appends the
 * next page, using minTime as the paging cursor. Each successful page asks for one native ad and
 * inserts it into mList, which the adapter shares, so every change to the list must be followed by
 * a matching adapter notify call.
 */
package valmenex.com.leray.circle.View;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.XRichTextActivity;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.IndexAdViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FishDynamicAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.BitmapProviderFactory;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.sum.slike.SuperLikeLayout;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.circle.MainCircleView;

import org.xutils.common.Callback;

public class FishPostViewTJ extends BaseView implements View.OnClickListener {

    /**
     * Built by IndexLayoutCreaterManager around mList itself, so the list is changed in place and
     * never reassigned.
     */
    private FishDynamicAdapter mAdapter;

    /**
     * Backing list shared with mAdapter: pinned rows first, then posts, with ad rows inserted
     * among them.
     */
    private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<>();
    private BaseActivity mContext;
    private VerticalSwipeRefreshLayout pullToRecyclerView;
    private RecyclerView recyclerView = null;
    /**
     * True makes the next load replace the list and fetch pinned rows; false appends the next page
     * after minTime.
     */
    private boolean isRefresh = true;
    private LRImageView ivPublish;
    private LRImageView ivRefresh;
    private CustomPopupWindow ppPublish;
    /**
     * Counts successful page loads since the last failure; the refresh tip is shown only when this
     * is non-zero, so the first load after start or after a failure shows no tip.
     */
    private int currentCs = 0;
    private MainCircleView fatherView = null;
    /**
     * Remembers which rows in mList came from the pinned request, so the next pinned refresh can
     * remove exactly those before adding new ones.
     */
    private List<IndexDataBean.DisplaytypeBean> listTop = new ArrayList<>();
    private IndexDataBean dataBean;
    private RelativeLayout vRefresh;
    private LRTextView tvRefresh, tvRefresh1;
    private static final long STR_REFRESH_TX = 300;//顶部提示显示的时间
    /**
     * Fades the refresh tip: each run lowers alpha by 0.04 and reschedules itself 100 ms later, so
     * from alpha 1 it takes about 25 runs (about 2.5 s) to reach 0 and hide the view.
     */
    private Runnable alphaRunable = new Runnable() {//透明度逐渐变低的计时器任务体
        @Override
        public void run() {
            // Drops any pending copy of this runnable first, so overlapping tips never run two
            // fade chains at once.
            if (mContext != null && mContext.myHandler != null && alphaRunable != null)
                mContext.myHandler.removeCallbacks(alphaRunable);
            float currentAlpha = (float) (vRefresh.getAlpha() - 0.04);
            if (currentAlpha <= 0) {
                currentAlpha = 0;
                vRefresh.setVisibility(View.GONE);
            } else {
                // Stops rescheduling once the activity can no longer update the UI, leaving the
                // tip at its current alpha.
                if (mContext != null && mContext.myHandler != null && alphaRunable != null
                        && mContext.canUseUI())
                    mContext.myHandler.postDelayed(alphaRunable, 100);
            }
            vRefresh.setAlpha(currentAlpha);
        }
    };
    private float refreshWindownHeight;//刷新的提示的高度
    private SuperLikeLayout superLikeLayout;
    /**
     * Read by the ad placement so an ad lands inside the batch that was just loaded.
     */
    private int lastRequestSize = 0;//最后一次请求返回的数据集合的大小
    /**
     * Set to null in onDestroy; the ad callbacks check for null so a late-arriving ad is ignored
     * after destruction.
     */
    private List<NativeUnifiedADData> mAds = new ArrayList<>();//存放当前的广告对象集合
    private NativeUnifiedAD mAdManager;

    /**
     * The fatherView reference is used only to switch to the circle screen from onClick.
     */
    public FishPostViewTJ(BaseActivity mContext, MainCircleView fatherView) {
        super(mContext);
        this.mContext = mContext;
        this.fatherView = fatherView;
        initView();
    }

    /**
     * Resets the load guard so the requested refresh or load-more always runs.
     */
    @Override
    public void initDatas(boolean isUp) {
        super.initDatas(isUp);
        hasLoad = false;
        isRefresh = isUp;
        initDatas();
    }

    /**
     * Inflates the layout, wires the publish popup, the refresh button, swipe refresh and the
     * adapter, and sizes the refresh tip; it runs once from the constructor, before any load.
     */
    private void initView() {
        rootView = View.inflate(mContext, R.layout.fish_post_tj, null);
        superLikeLayout = (SuperLikeLayout) rootView.findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));//高清图
        ivPublish = (LRImageView) rootView.findViewById(R.id.ivPublish);
        ivPublish.setOnClickListener(this);
        ppPublish = new CustomPopupWindow(mContext, R.layout.pp_pushlish);//弹出的发布窗口
        ppPublish.getView(R.id.llTopPic).setOnClickListener(this);
        ppPublish.getView(R.id.llWriter).setOnClickListener(this);
        ppPublish.getView(R.id.llSpeak).setOnClickListener(this);
        ppPublish.getView(R.id.ivDelete).setOnClickListener(this);
        ppPublish.setOutSideDismiss(R.id.llMainLayout);

        ivRefresh = (LRImageView) rootView.findViewById(R.id.ivRefresh);
        final RotateAnimation rotate = MethodBean.roundRotate();//顺时针旋转
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivRefresh.startAnimation(rotate);
                // The refresh button clears the paging times so the request starts from the newest
                // posts.
                hasLoad = false;
                isRefresh = true;
                clearTime();
                initDatas();
            }
        });
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        ImageView ivTips = (ImageView) rlNullData.findViewById(R.id.ivData);
        ivTips.setImageResource(R.drawable.bg_empty_circle);
        rlNullData.setOnClickListener(this);
        pullToRecyclerView = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.pullRecycler);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.fish_circle_recy);
        pullToRecyclerView.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        pullToRecyclerView.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                // A top pull starts over with cleared times; a bottom pull keeps minTime so the
                // next page continues after the last loaded post.
                hasLoad = false;
                if (direction == SuperSwipeRefreshLayout.Direction.TOP) {
                    hasLoad = false;
                    isRefresh = true;
                    clearTime();
                    initDatas();
                } else if (direction == SuperSwipeRefreshLayout.Direction.BOTTOM) {
                    hasLoad = false;
                    isRefresh = false;
                    initDatas();
                }
            }
        });

        MethodBean.setRvVertical(recyclerView, getContext());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = (FishDynamicAdapter) IndexLayoutCreaterManager.getInstance().getFishCircleContentAdapter(getContext(), mList);
        // The adapter reports a closed ad by position; removal is skipped if that index is no
        // longer inside the list.
        mAdapter.setAdCallback(new IndexAdViewHolder.Callback() {
            @Override
            public void onAdClose(int adPos) {
                if (mList.size() > adPos) {
                    mList.remove(adPos);
                    mAdapter.notifyItemRemoved(adPos);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        //点赞效果
        mAdapter.setOnLikeListner(new FishDynamicAdapter.OnLikeListner() {
            @Override
            public void onLiikeListener(View v) {
                int downPointOnPage[] = new int[2];
                int superLayoutPos[] = new int[2];

                //获得手指按下的点在屏幕上的坐标
                v.getLocationOnScreen(downPointOnPage);
                //获得要显示点赞的控件在屏幕上的坐标
                superLikeLayout.getLocationOnScreen(superLayoutPos);

                //计算得到手指按下的点在点赞控件上的位置
                int downLocationOnSuperX = downPointOnPage[0] + v.getWidth() / 2;//对应点赞控件上的横坐标
                // The vertical value is made relative to the like layout by subtracting its screen
                // top; the horizontal value subtracts no layout offset. Both point at the centre
                // of the tapped view.
                int downLocationOnSuperY = downPointOnPage[1] - superLayoutPos[1] + v.getHeight() / 2;//对应点赞控件上的竖坐标

                //在点赞控件上的对应位置触发点赞动画
                superLikeLayout.launch(downLocationOnSuperX, downLocationOnSuperY);
            }
        });

        vRefresh = (RelativeLayout) rootView.findViewById(R.id.rlRefreshTx);
        vRefresh.setVisibility(View.GONE);
        tvRefresh1 = (LRTextView) vRefresh.findViewById(R.id.tvRefresh1);
        MethodBean.setTextViewSize_28(tvRefresh1);
        // Distance the tip slides down from, used by newOpenAni.
        refreshWindownHeight = MethodBean.dip2px(mContext, 210F);
    }

    @Override
    public void showLoading() {
        llLoading.setVisibility(View.VISIBLE);
        clearTime();
    }

    /**
     * Reloads from the top only when the list is scrolled away from the first row; any exception,
     * such as a null or non-linear layout manager, is swallowed.
     */
    @Override
    public void scrollTop() {
        try {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int tempLoca = manager.findFirstVisibleItemPosition();
            if (tempLoca != 0) {
                hasLoad = false;
                isRefresh = true;
                clearTime();
                showLoading();
                initDatas();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 新建一个用于从上面向下面显示的动画
     */
    private TranslateAnimation newOpenAni() {
        // Moves the tip from refreshWindownHeight pixels above its place down to its place over
        // 300 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -refreshWindownHeight, Animation.ABSOLUTE,
                0F);
        mHiddenAction.setDuration(300L);
        return mHiddenAction;
    }

    /**
     * Does nothing while hasLoad is true, so repeated calls after a successful refresh issue no
     * new requests until a caller clears the flag.
     */
    @Override
    public void initDatas() {
        if (hasLoad) {
            return;
        }
        // The CUSTOMTYPE preference is sent with both requests and kept for refreshTop.
        strCustom = mContext.mShareUtil.getValue("CUSTOMTYPE", "");
        // Pinned rows are fetched only on refresh; load-more reuses the listTop already in place.
        if (isRefresh) {
            getCirlcleTopData(strCustom);
        }
        getCirlcleData(strCustom);
    }

    private void getCirlcleTopData(String custom) {
        // Only a successful response changes state; failures, cancels and cache hits leave the
        // current pinned rows as they are.
        NetWorkFactory_2.getCirlcleTopData(mContext, custom, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onDone() {
            }

            @Override
            public void onCancel(Callback.CancelledException arg0) {
            }

            @Override
            public void onFailed(Throwable arg0, boolean isOnCallback) {
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> arg0) {
                return false;
            }


            @Override
            public void onWin(BaseBean<IndexDataBean> baseBean) {
                boolean isCom;
                isCom = baseBean != null && baseBean.getData() != null && baseBean.getData().getGroupData() != null && baseBean.getData().getGroupData().size() > 0;
                if (isCom) {
                    // Removes the old pinned rows by equality before the new set replaces them, so
                    // the top block is never doubled.
                    if (listTop.size() > 0) {
                        for (IndexDataBean.DisplaytypeBean bean : listTop) {
                            if (mList.contains(bean)) {
                                mList.remove(bean);
                            }
                        }
                    }
                    listTop.clear();
                    for (int i = 0; i < baseBean.getData().getGroupData().size(); i++) {
                        // In the group keyed topPosts, the last item's first display entry is
                        // marked to draw a line, separating the pinned block from normal posts; an
                        // empty group gives index -1 and is skipped.
                        if (baseBean.getData().getGroupData().get(i).getGroupKey().equals("topPosts")) {
                            //拿到整个置顶分块最后一个位置
                            int index = baseBean.getData().getGroupData().get(i).getList().size() - 1;
                            if (index >= 0) {
                                IndexDataBean.DisplaytypeBean bean = baseBean.getData().getGroupData().get(i).getList().get(index);
                                bean.getDisplayDatas().get(0).setHasLine(true);
                            }
                        }
                        // Rows of every group are added, not only topPosts, in the order the
                        // groups arrive.
                        listTop.addAll(baseBean.getData().getGroupData().get(i).getList());
                    }
                    // Inserts at the top only when the list is empty or its first row has a
                    // different display type from the first pinned row. For example, if the main
                    // refresh already placed rows of the same type at position 0, nothing is
                    // inserted.
                    if (listTop.size() > 0 && (mList.isEmpty() || mList.get(0).getDisplayType() != listTop.get(0).getDisplayType())) {
                        mList.addAll(0, listTop);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private String strCustom;

    private void getCirlcleData(String custom) {
        // Always asks for page 1; a refresh sends an empty minTime so the newest posts come back,
        // while load-more sends the stored minTime as the cursor.
        NetWorkFactory_2.getCirlcleData(getContext(), 1, isRefresh ? "" : minTime, maxTime, custom, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onDone() {
            }


            @Override
            public void onCancel(Callback.CancelledException arg0) {
            }

            @Override
            public void onFailed(Throwable arg0, boolean isOnCallback) {
                // A failure resets the page counter, so the next successful refresh shows no tip,
                // and the empty view appears only when there are no rows at all.
                closeRefresh();
                currentCs = 0;
                if (mList.size() == 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> arg0) {
                return false;
            }


            @Override
            public void onWin(BaseBean<IndexDataBean> baseBean) {
                closeRefresh();
                boolean isCom;
                // A response with no posts counts as no more data: the list is unchanged and
                // hasLoad stays false, so the next pull tries again.
                isCom = baseBean != null && baseBean.getData() != null && baseBean.getData().getList() != null && baseBean.getData().getList().size() > 0;
                if (isCom) {
                    dataBean = baseBean.getData();
                    if (isRefresh) {
                        // Blocks further initDatas calls until a refresh, retry or updateAll
                        // clears the flag; load-more does not set it.
                        hasLoad = true;
                        if (currentCs != 0) {
                            if (!TextUtils.isEmpty(dataBean.getStrRefresh())) {
                                showRefreshTx();
                            }
                        }
                        // Rebuilds the list as the current pinned rows followed by the new page;
                        // ad rows from earlier loads are dropped here.
                        mList.clear();
                        if (listTop.size() > 0) {
                            mList.addAll(listTop);
                        }
                        mList.addAll(baseBean.getData().getList());
                        //在数据展示后再回到顶部
                        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                recyclerView.smoothScrollToPosition(0);
                            }
                        });
                        mAdapter.notifyDataSetChanged();
                        CacheManager.setFishPost(mList, 1);
                        // A refresh sets both bounds of the loaded range; load-more later moves
                        // only minTime.
                        maxTime = baseBean.getData().getMaxTime();
                        minTime = baseBean.getData().getMinTime();
                    } else {
                        //加载更多
                        final int size = mList.size();
                        mList.addAll(baseBean.getData().getList());
                        mAdapter.notifyItemRangeInserted(size, baseBean.getData().getList().size());
                        //在数据展示后再向下滚动一段距离
                        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // Scrolls a little past the old end so the user sees that new
                                // posts arrived.
                                recyclerView.smoothScrollBy(0, MethodBean.calWidth(260));
                            }
                        });
                        minTime = baseBean.getData().getMinTime();
                    }
                    currentCs++;
                    lastRequestSize = baseBean.getData().getList().size();
                    // A refresh destroys the previous ads before requesting a new one; load-more
                    // keeps them.
                    requestNativeAd(isRefresh);//开启广告流程
                } else {
                    showToast("暂无更多数据");
                }
            }
        });
    }

    /**
     * 显示下拉刷新提示
     */
    private void showRefreshTx() {
        // Clears any running slide so showing the tip again restarts it from the top.
        vRefresh.clearAnimation();
        TranslateAnimation ta = newOpenAni();
        vRefresh.setAnimation(ta);
        tvRefresh1.setText(dataBean.getStrRefresh());
        // The fade starts only after the slide ends, and then waits STR_REFRESH_TX + 200 ms (500
        // ms) before the first step.
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setAlphaLowly();
            }
        });
        vRefresh.setVisibility(View.VISIBLE);
        // Full alpha resets any fade left over from an earlier tip.
        vRefresh.setAlpha(1);
        ta.start();
    }

    /**
     * 让透明度逐渐降低
     */
    private void setAlphaLowly() {
        if (mContext != null && mContext.myHandler != null && alphaRunable != null)
            mContext.myHandler.postDelayed(alphaRunable, STR_REFRESH_TX + 200);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void closeRefresh() {
        pullToRecyclerView.setRefreshing(false);
        if (llLoading.getVisibility() == View.VISIBLE) {
            llLoading.setVisibility(View.GONE);
        }
        rlNullData.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivDelete: {
                ppPublish.dismiss();
            }
            break;
            case R.id.ivPublish: {
                if (UserDataManager.isLogin()) {
                    // The popup opens only for logged-in users; others are sent to the login
                    // notice.
                    ppPublish.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                    ppPublish.isShowing();
                } else {
                    OperationManagementTools.noticeLogin(mContext);
                }
            }
            break;
            case R.id.llSpeak: {
                // Each popup option opens the rich-text editor with a different type value and
                // then closes the popup.
                XRichTextActivity.lauch(mContext, "", 4);
                ppPublish.dismiss();
            }
            break;
            case R.id.llTopPic: {
                XRichTextActivity.lauch(mContext, "", 5);
                ppPublish.dismiss();
            }
            break;
            case R.id.llWriter: {
                XRichTextActivity.lauch(mContext, "", 1);
                ppPublish.dismiss();
            }
            break;
            case R.id.tvOpen: {
                // Logged-in users switch to the circle screen; others go to the account screen.
                if (UserDataManager.isLogin()) {
                    fatherView.goToCircle();
                } else {
                    AccountActivity.lauch(mContext);
                }
            }
            break;
            case R.id.ui_RlNull: {
                // The empty-view retry clears the times but keeps the current isRefresh value.
                hasLoad = false;
                clearTime();
                initDatas();
            }
            break;
        }
    }


    /**
     * Empty times make the next request start from the newest posts.
     */
    public void clearTime() {
        minTime = "";
        maxTime = "";
    }

    /**
     * 处理回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void forResult(int requestCode, int resultCode, Intent data) {
        super.forResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Applies changes made in the video list back to one row of this feed.
            case 210: {//从视频列表回来，所处理的事情，这里是把列表拿回来处理一下
                if (null == data) {
                    return;
                }

                List<DisplayDatas> beans = (List<DisplayDatas>) data.getSerializableExtra("bean_list");
                int groupPosition = data.getIntExtra("groupPosition", -1);
                int startPos = data.getIntExtra("start_pos", 0);
                int endPos = data.getIntExtra("end_pos", 0);

                // Needs a non-empty list and a valid row index; otherwise the result is ignored.
                if (beans == null || !(beans.size() > 0 & groupPosition >= 0)) {
                    return;
                }

                //当视频列表数据发生变化时，就更新页面主界面
                if (mList.size() > 0 && groupPosition < mList.size()) {
                    mList.get(groupPosition).setDisplayDatas(beans);
                    if (mAdapter != null) {
                        // Updates the inclusive range startPos..endPos. For example, start 2 and
                        // end 5 give a count of 4 and beans.subList(2, 6); endPos must be below
                        // beans.size() and startPos no greater than endPos + 1, or subList throws.
                        mAdapter.notityVideoDatas(startPos, endPos - startPos + 1, beans.subList(startPos, endPos + 1));
                    }
                }
            }
            break;
        }
    }

    /**
     * Redraws every row without reloading, for callers that changed row data elsewhere.
     */
    @Override
    public void notifyData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新置顶帖子
     */
    public void refreshTop() {
        getCirlcleTopData(strCustom);
    }

    /**
     * 全局更新首页帖子列表
     */
    public void updateAll() {
        hasLoad = false;
        isRefresh = true;
        initDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every loaded ad and nulls the list, which also makes later ad callbacks return
        // early.
        if (mAds != null) {
            for (NativeUnifiedADData ad : mAds) ad.destroy();
            mAds = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ads are resumed together with the view so their video playback follows the screen.
        if (mAds != null) {
            for (NativeUnifiedADData ad : mAds) ad.resume();
        }
    }

    /**
     * 请求广告数据
     */

    private void requestNativeAd(final boolean clear) {
        if (!WxApplication.showAd) return;
        if (clear) {//清除广告数据缓存
            if (mAds != null) {
                for (NativeUnifiedADData ad : mAds) ad.destroy();
                mAds.clear();
            }
        }
        if (mAdManager == null) {
            // The manager and its listener are created only on the first call, so clear inside
            // onADLoaded always holds the value from that first call.
            mAdManager = new NativeUnifiedAD(mContext, "YOUR_AD_POS_ID", new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> ads) {
                    if (mAds == null || ads == null || ads.size() <= 0) return;
                    NativeUnifiedADData data = ads.get(0);
                    // An ad that is already in the list is skipped, so one ad never appears in two
                    // rows.
                    if (MethodBean.isListHasAd(mAds, data)) return;
                    mAds.add(data);
                    IndexDataBean.DisplaytypeBean displaytypeBean = new IndexDataBean.DisplaytypeBean();
                    displaytypeBean.setDisplayType(-300);
                    DisplayDatas dataBean = new DisplayDatas();
                    //生成 (插入广告位置)随机位置
                    int minOffset = clear ? 4 : 1;//下标从0开始,相差不能小于4,也就是不能超出头4位
                    int posRange = mList.size();
                    // Without a usable last batch size, the ad goes at the end of the list.
                    if (lastRequestSize > minOffset && lastRequestSize <= mList.size()) {
                        int offsetRange = lastRequestSize - minOffset;//偏移量的范围
                        // Math.random() * offsetRange lies in [0, offsetRange), and the cast
                        // truncates. With 24 rows, a last batch of 20 and minOffset 4, offsetRange
                        // is 16, the offset is 0..15, and the ad lands at index 9..24.
                        int offset = (int) Math.abs(Math.random() * offsetRange);//偏移量
                        posRange = mList.size() - offset;
                    }
                    final int finalPosStart = posRange;
                    // The close handler looks up the ad row's current index by identity (equals
                    // compares groupKey only), so inserts or removals in the meantime do not
                    // change which row goes.
                    dataBean.setAdListener(new DisplayDatas.ADListener() {
                        @Override
                        public void onClose() {
                            int adPos = -1;
                            for (int k = 0; k < mList.size() && adPos < 0; k++) {
                                // Compares by reference, so only this ad's own row matches.
                                if (mList.get(k) == displaytypeBean) adPos = k;
                            }
                            if (adPos >= 0) {
                                mList.remove(adPos);
                                mAdapter.notifyItemRemoved(adPos);
                            }
                        }
                    });
                    dataBean.setNativeAd(data);
                    List<DisplayDatas> adList = new ArrayList<>();
                    adList.add(dataBean);
                    displaytypeBean.setDisplayDatas(adList);
                    // Inserted into the shared list and notified as one new row, so positions
                    // after it shift by one.
                    mList.add(finalPosStart, displaytypeBean);
                    mAdapter.notifyItemRangeInserted(finalPosStart, 1);
                }

                @Override
                public void onNoAD(AdError error) {
                }
            });
            mAdManager.setVideoPlayPolicy(1);//广告视频的播放设置
            //如果广告需要视频在列表中播放 就必须设置
            mAdManager.setVideoADContainerRender(2);
        }
        // Asks for a single ad; only the first ad of a response is ever used.
        mAdManager.loadData(1);
    }
}
