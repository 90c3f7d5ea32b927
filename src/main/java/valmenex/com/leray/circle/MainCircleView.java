/*
 * Hosts the circle screen: a swipeable pager of feed pages, a horizontal tab strip above it, a
 * publish popup and a user-avatar button. initView lays out the header, computes tab spacing,
 * wires listeners and then calls initDatas. initDatas takes the tab list from CacheManager's
 * startup data when its custom type matches strCustom, and otherwise fetches it with
 * getNetTabData. Both paths fill mTabList and call initTabs, which builds one page per recognized
 * tab type and keeps some pages in fields. The public refresh methods reach pages through those
 * fields and do nothing for pages not yet built, and lifecycle calls are forwarded to every page.
 */
package valmenex.com.leray.circle;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.XRichImagesTextActivity;
import com.norrilin.nnleraylib.lrnative.activity.XRichTextActivity;
import com.norrilin.nnleraylib.lrnative.adapter.IndexTopTabsAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.Custom_RecycleView;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.video.FloatingVideoManager;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import valmenex.com.leray.circle.View.FishBillView;
import valmenex.com.leray.circle.View.FishCircleView;
import valmenex.com.leray.circle.View.FishImagesView;
import valmenex.com.leray.circle.View.FishLiveView;
import valmenex.com.leray.circle.View.FishPostViewTJ;
import valmenex.com.leray.circle.View.FishSearchPostView;
import valmenex.com.leray.circle.View.FishVideoView;
import valmenex.com.leray.circle.adapter.CircleViewAdater;
import valmenex.com.leray.my.activity.MyCenterActivity;

import org.xutils.common.Callback;

public class MainCircleView extends BaseView implements View.OnClickListener {
    private CustomBugViewPager findVp;
    /**
     * Pages shown by the pager, rebuilt by initTabs in tab order; index i matches tab i only when
     * every tab type is one initTabs recognizes.
     */
    private List<BaseView> viewList = new ArrayList<>();
    private FishPostViewGz gzView;
    private FishPostViewTJ tjView;
    private FishVideoView fishVideoView;
    private FishImagesView fishImageView;
    private FishCircleView circleView;
    private FishSearchPostView postView;
    private CircleViewAdater viewAdapter;
    /**
     * Starts at 1, so the first build opens on the second page unless a pending openTabType
     * matched. selectItem also reads it as the previous selection before overwriting it.
     */
    private int currentPos = 1;
    /**
     * -1 means no jump is pending; setOpenTab sets it, and setOpenTab or initTabs resets it to -1
     * once it has been used.
     */
    private int openTabType = -1; // 待打开的标签类型
    private Custom_RecycleView rvTab;
    private IndexTopTabsAdapter tabAdapter;
    private List<IndexTabsBean.DataBean> mTabList = new ArrayList<>();
    /**
     * nWidthInterval is the computed gap between tabs; nWidthLeft and nWidthRight split that gap
     * into each tab item's left and right offsets.
     */
    private int nWidthInterval = 0;
    private int nWidthLeft = 0;
    private int nWidthRight = 0;
    private BaseActivity mContext;
    private CustomPopupWindow ppPublish; // 发布弹框
    private View layoutPush; // 发布布局
    private ImageView ivPublish;
    private String strCustom;
    private LRImageView ivUserIcon;
    private IconTextView tvUserIcon;

    /**
     * Only inflates the layout; no child views are bound until initView runs.
     */
    public MainCircleView(BaseActivity mContext) {
        super(mContext);
        this.mContext = mContext;
        rootView = View.inflate(mContext, R.layout.activity_fish_circle, null);
    }

    //头条标签转换
    public void setOpenTab(int nType) {
        // Only nType 1 is mapped; any other value leaves openTabType as it was.
        if (nType == 1) {// 转换最新视频参数
            openTabType = 3;// 指向视频
        }
        // Jumping is only possible after initView has run and the tabs have loaded, because the
        // pager and tab list exist then. Otherwise openTabType stays pending and initTabs consumes
        // it when the tabs are built.
        if (openTabType > 0 && hasLoad && !mTabList.isEmpty()) {
            for (int i = 0; i < mTabList.size(); i++) {
                if (mTabList.get(i).getTabType() == openTabType) {
                    findVp.setCurrentItem(i);
                    break;
                }
            }
            // Cleared even when no tab has the requested type, so an unmatched request is dropped
            // rather than retried.
            openTabType = -1;
        }
    }

    public void initView() {
        // 背景设置
        View bgHead = rootView.findViewById(R.id.bg_head_layout);
        MethodBean.setLayoutSize(bgHead, style_2.DP_28, style_2.DP_28);
        MethodBean.setLayoutMargin(bgHead, style_2.DP_13, 0, 0, 0);
        bgHead.setBackground(MethodBean.getHeadBgGrey());
        bgHead.setPadding(style_2.DP_1, style_2.DP_1, style_2.DP_1, style_2.DP_1);
        // 最小宽度的计算
        float textSize = MethodBean.px2sp(getContext(), MethodBean.calHeight(32));
        float textSize2 = MethodBean.px2sp(getContext(), MethodBean.calHeight(36));
        float nW1 = MethodBean.getTextWidth(getContext(), "视频", textSize);
        float nW2 = MethodBean.getTextWidth(getContext(), "头条", textSize2);
        // Taking the smaller screen side gives the same spacing in either orientation.
        float nAll = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT);
        nAll = nAll - style_2.circle_style_32 - style_2.index_comment_26;// 剩下的距离
        float nW3 = nAll - style_2.index_comment_26 - style_2.circle_style_32 - nW1 * 4 - nW2;
        // Worked example with assumed values: nAll 1000 after the first subtraction, insets 26 and
        // 32, nW1 60, nW2 80 gives nW3 = 1000 - 26 - 32 - 240 - 80 = 622 and a gap of ceil(622 /
        // 6) = 104.
        nWidthInterval = (int) Math.ceil(nW3 / 6);
        // A budget of 10 or less, including a negative one on narrow screens, falls back to a
        // fixed style value, so the gap is never zero or negative.
        if (nW3 <= 10) {
            nWidthInterval = StyleNumbers.I().index_36;
        }

        rvTab = (Custom_RecycleView) rootView.findViewById(R.id.rv_tab);
        MethodBean.setRvHorizontal(rvTab, mContext);

        // The popup is built once here; its four option rows and its close icon all route to this
        // class's onClick.
        ppPublish = new CustomPopupWindow(mContext, R.layout.pp_pushlish);
        LRTextView tvTitle = (LRTextView) ppPublish.getView(R.id.tvTitle);
        MethodBean.setTextViewSize_32(tvTitle);
        MethodBean.setMargin(tvTitle, 0, style_2.DP_20, 0, 0);
        ppPublish.getView(R.id.llTopPic).setOnClickListener(this);
        ppPublish.getView(R.id.llWriter).setOnClickListener(this);
        ppPublish.getView(R.id.llSpeak).setOnClickListener(this);
        ppPublish.getView(R.id.llImages).setOnClickListener(this);
        ppPublish.getView(R.id.ivDelete).setOnClickListener(this);
        ppPublish.setOutSideDismiss(R.id.llMainLayout);

        layoutPush = rootView.findViewById(R.id.layoutPush);
        MethodBean.setLayoutMargin(layoutPush, style_2.DP_8, 0, style_2.DP_8, 0);
        layoutPush.setOnClickListener(this);

        ivPublish = (ImageView) rootView.findViewById(R.id.iv_publish);
        MethodBean.setViewMarginWithLinear(true, ivPublish, style_2.DP_35, style_2.DP_35, 0, style_2.DP_4, 0, 0);

        ivUserIcon = (LRImageView) rootView.findViewById(R.id.ivUserIcon);
        tvUserIcon = (IconTextView) rootView.findViewById(R.id.tvUserIcon);
        rootView.findViewById(R.id.rlUserIcon).setOnClickListener(this);
        refreshUserIcon();

        // Set before the tabs arrive, which is why setOpenTab also requires a non-empty mTabList
        // before jumping.
        hasLoad = true;
        // Read from shared preferences with an empty default; it is sent with the tab request and
        // compared against the cached startup data in initDatas.
        strCustom = mContext.mShareUtil.getValue("CUSTOMTYPE", "");
        MethodBean.setActionBarHight((RelativeLayout) rootView.findViewById(R.id.Circle_headerLayout));
        findVp = (CustomBugViewPager) rootView.findViewById(R.id.find_vp);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        tabAdapter = new IndexTopTabsAdapter(mContext, mTabList);
        tabAdapter.setNormal(383);
        // With the example gap 104 and an inset of 26, left becomes 78 and right 26, keeping their
        // sum equal to the gap; a gap no larger than the inset all goes to the left.
        if (nWidthInterval > style_2.index_comment_26) {
            nWidthLeft = nWidthInterval - style_2.index_comment_26;
            nWidthRight = style_2.index_comment_26;
        } else {
            nWidthLeft = nWidthInterval;
            nWidthRight = 0;
        }
        // Applies the same offsets to every tab item, first and last included.
        rvTab.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = nWidthLeft;
                outRect.right = nWidthRight;
            }
        });
        // A tab click only moves the pager; the pager's onPageSelected then calls selectItem,
        // which updates the highlight and scrolls the strip.
        tabAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                findVp.setCurrentItem(position);
            }
        });
        rvTab.setAdapter(tabAdapter);
        // Must stay last because initDatas uses tabAdapter and findVp, which are assigned above.
        initDatas();
    }

    /**
     * Requires findVp to be bound and mTabList filled; called after each successful tab load.
     */
    private void initTabs() {
        // Old pages are dropped and the typed fields are reassigned to new instances below, so
        // field references to earlier pages become stale.
        viewList.clear(); // 清走旧的缓存
        int position = 0;
        for (IndexTabsBean.DataBean tabsData : mTabList) {
            switch (tabsData.getTabType()) {
                case 1: // 关注
                    gzView = new FishPostViewGz(mContext, this);
                    viewList.add(gzView);
                    break;
                case 2://推荐
                    tjView = new FishPostViewTJ(mContext, this);
                    viewList.add(tjView);
                    break;
                case 3:// 视频
                    fishVideoView = new FishVideoView(mContext, this);
                    viewList.add(fishVideoView);
                    break;
                case 4:
                    viewList.add(new FishLiveView(mContext, this));
                    break;
                case 5:
                    viewList.add(new FishBillView(mContext, this));
                    break;
                case 6:
                    fishImageView = new FishImagesView(mContext, 0);
                    viewList.add(fishImageView);
                    break;
                case 7:
                    circleView = new FishCircleView(mContext);
                    viewList.add(circleView);
                    break;
                case 8:
                    postView = new FishSearchPostView(mContext);
                    viewList.add(postView);
                    break;
            }
            // position counts tabs, not pages, and the check runs even for a tab type that added
            // no page.
            if (tabsData.getTabType() == openTabType) {
                currentPos = position;
                openTabType = -1;
            }
            position = position + 1;
        }
        // A fresh adapter is attached each time so the pager shows the rebuilt page list.
        viewAdapter = new CircleViewAdater(viewList);
        findVp.setAdapter(viewAdapter);
        findVp.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int nPos) {
                selectItem(nPos);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        findVp.setCurrentItem(currentPos);
    }

    /**
     * 获取圈子Tab列表
     */
    public void getNetTabData() {
        NetWorkFactory_2.getCircleTabList(getContext(), strCustom, new RequestService.ObjectCallBack<IndexStartUp_2.IndexTabs>() {
            @Override
            public void onWin(BaseBean<IndexStartUp_2.IndexTabs> data) {
                // A null response, null data, null list and empty list all take the same no-data
                // branch.
                boolean notNull = !(data == null || data.getData() == null || data.getData().getTabsList() == null || data.getData().getTabsList().size() <= 0);
                closeRefresh();
                if (notNull) {
                    mTabList.clear();
                    mTabList.addAll(data.getData().getTabsList());
                    tabAdapter.notifyDataSetChanged();
                    initTabs();
                    // Repeats the selection already made at the end of initTabs.
                    findVp.setCurrentItem(currentPos);// 保持焦点
                } else {
                    // Shows the empty view but leaves any tabs and pages from an earlier load in
                    // place.
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                closeRefresh();
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<IndexStartUp_2.IndexTabs> data) {
                return false;
            }
        });
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * The parameter shadows the field: this.currentPos still holds the previous selection until it
     * is overwritten below.
     */
    private void selectItem(int currentPos) {
        // Leaving for any tab whose type is not 4 destroys the floating video.
        if (mTabList.get(currentPos).getTabType() != 4) {
            FloatingVideoManager.instance().destroy();
        }
        // Guards the old index in case the tab list shrank after a reload.
        if (this.currentPos < mTabList.size()) {
            mTabList.get(this.currentPos).setClick(false);
        }
        this.currentPos = currentPos;
        mTabList.get(currentPos).setClick(true);
        tabAdapter.notifyDataSetChanged();
        // Pages load lazily, on their first selection only.
        if (!viewList.get(currentPos).hasLoad) {
            viewList.get(currentPos).showLoading();
            viewList.get(currentPos).initDatas();
        }
        // When centering fails, the strip is first scrolled to bring the tab into view, then
        // centering is retried after 100 ms; the retry reads the field so it centers the latest
        // selection.
        if (!rvTab.smoothToCenter(this.currentPos)) {
            rvTab.smoothScrollToPosition(this.currentPos);
            // 防止下一个元素触发居中时不能运行
            rvTab.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rvTab.smoothToCenter(MainCircleView.this.currentPos);
                }
            }, 100);
        }
    }

    // 打开发布页面
    public void openPublish() {
        // Logged-out users only get the login prompt; the popup is never shown to them.
        if (UserDataManager.isLogin()) {
            ppPublish.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
            ppPublish.isShowing();
        } else {
            OperationManagementTools.noticeLogin(mContext);// 只引导登陆
        }
    }

    @Override
    public void onClick(View view) {
        // Each publish option launches its editor and then dismisses the popup; the close icon
        // only dismisses.
        switch (view.getId()) {
            case R.id.llTopPic: // 发布图片
                XRichTextActivity.lauch(mContext, "", 5);
                ppPublish.dismiss();
                break;
            case R.id.llWriter: // 日记
                XRichTextActivity.lauch(mContext, "", 1);
                ppPublish.dismiss();
                break;
            case R.id.llSpeak: // 吐槽
                XRichTextActivity.lauch(mContext, "", 4);
                ppPublish.dismiss();
                break;
            case R.id.llImages: // 图集
                XRichImagesTextActivity.lauch(mContext);
                ppPublish.dismiss();
                break;
            case R.id.ivDelete: // 关闭
                ppPublish.dismiss();
                break;
            case R.id.layoutPush: // 右下发布
                openPublish();
                break;
            case R.id.rlUserIcon:
                MyCenterActivity.launch(mContext);
                break;
        }
    }

    public void goToCircle() {
        // Jumps to the fixed page index 5, then selects the left tab in the circle page if that
        // page was built.
        findVp.setCurrentItem(5);
        if (circleView != null) {
            circleView.selectLeftTab(1);
        }
    }

    /**
     * Like the other refresh helpers below, a no-op until initTabs has built the matching page.
     */
    public void refreshFishGz() {
        if (gzView != null) {
            gzView.initDatas(true);
        }
    }

    public void refreshAllCircle() {
        if (circleView != null) {
            circleView.refreshAllCircle(strCustom);
        }
    }

    @Override
    public void initDatas() {
        if (TextUtils.isEmpty(strCustom)) {
            strCustom = mContext.mShareUtil.getValue("CUSTOMTYPE", "");
        }
        // The cache is used only when the cached startup data was stored for the same custom type
        // as strCustom.
        if (CacheManager.getStartUp() != null && strCustom.equals(CacheManager.getStartUp().getStrCustom())) {
            List<IndexTabsBean.DataBean> dataTabsList = new ArrayList();
            IndexStartUp_2 data = CacheManager.getStartUp();
            if (data != null && data.getLerayCirlcleTabs() != null && data.getLerayCirlcleTabs().getTabsList() != null) {
                dataTabsList.addAll(data.getLerayCirlcleTabs().getTabsList());
            }
            // An empty cached tab list falls back to the network request.
            if (dataTabsList != null && dataTabsList.size() > 0) {// 非缓存则没有数据
                mTabList.clear();
                mTabList.addAll(dataTabsList);
                tabAdapter.notifyDataSetChanged();
                initTabs();
            } else {
                getNetTabData();
            }
            // Closes the refresh for the cache path; the network path closes it in its own
            // callbacks.
            closeRefresh();
        } else {
            getNetTabData();
        }
    }

    // 增加同气群模块
    public void addCircleRefresh(AllCircleDetailListBean item) {
        if (circleView != null) {
            circleView.addSyntonyList(item);
        }
        if (gzView != null) {
            // Clearing hasLoad marks the follow page as not yet loaded before its data is
            // requested again.
            gzView.hasLoad = false;
            gzView.initDatas();
        }
    }

    public void delCircleRefresh(AllCircleDetailListBean item) {
        if (circleView != null) {
            circleView.delSyntonyList(item);
        }
        if (gzView != null) {
            gzView.initDatas(true);
        }
    }

    public void delAttentHuati(String strHuatiId) {
        if (postView != null) {
            postView.delAttentHuati(strHuatiId);
        }
    }

    public void addHuatiItem(String strHuatiId) {
        if (postView != null) {
            postView.addAttentHuati(strHuatiId);
        }
        if (gzView != null) {
            gzView.initDatas(true);
        }
    }

    public void removeHuati(String strHuatiId) {
        if (postView != null) {
            postView.delAttentHuati(strHuatiId);
        }
        if (gzView != null) {
            gzView.initDatas(true);
        }
    }

    public void refreshPos() {// 刷新位置
        // Only the first two pages scroll to top; index 0 is used without a size check, index 1
        // only when that page exists.
        if (currentPos == 0 || (currentPos == 1 && viewList.size() > currentPos)) {
            viewList.get(currentPos).scrollTop();
        }
    }

    public void notifTxtData() {
        if (viewList.size() > 0) {
            for (BaseView base : viewList) {
                base.notifyData();
            }
        }
    }

    public void refreshUserIcon() {
        // The text avatar is hidden first and shown again only when the image load fails.
        if (tvUserIcon != null) {
            tvUserIcon.setVisibility(View.GONE);
        }
        final UserBean user = UserDataManager.getInstance().getUserData();
        if (WxApplication.isLogin() && user != null) {
            String strHead = user.getHeadImageUrl();
            if (ivUserIcon != null) {
                ivUserIcon.loadCircleHeadWithListener(strHead, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        // On failure the nickname is shown as a text avatar instead of the image.
                        tvUserIcon.setVisibility(View.VISIBLE);
                        tvUserIcon.setIconText18(user.getNickName());
                        // Returning true tells Glide the failure is handled, so Glide does not
                        // apply its own error handling to the target.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded image on the view as usual.
                        return false;
                    }
                });
            }
        } else {
            if (ivUserIcon != null) {
                // Logged-out users get an empty URL, so the default user_icon drawable is shown.
                ivUserIcon.loadRoundImageWithDefault("", R.drawable.user_icon);
            }
        }
    }

    public void updateSVideo(Intent data) {
        if (fishVideoView != null) {
            fishVideoView.updateSVideo(data);
        }
    }

    public void updateCommentCount() {
        if (tjView != null) {
            tjView.refreshTop();
        }
    }

    public void refreshAllView() {
        // Reloads every page except the video page.
        for (BaseView baseView : viewList) {
            if (baseView != null) {
                if (!(baseView instanceof FishVideoView)) {
                    baseView.initDatas(true);
                }
            }
        }
    }

    @Override
    public void forResult(int requestCode, int resultCode, Intent data) {
        super.forResult(requestCode, resultCode, data);
        // Results can arrive before initView has built the pager or before the pages exist. In
        // that case there is nothing to forward them to.
        if (findVp == null || findVp.getCurrentItem() >= viewList.size()) {
            return;
        }
        BaseView baseView = viewList.get(findVp.getCurrentItem());
        if (baseView != null) {
            // The video page receives the result data through updateSVideo on the fishVideoView
            // field, not through forResult.
            if (baseView instanceof FishVideoView) {
                fishVideoView.updateSVideo(data);
            } else {
                baseView.forResult(requestCode, resultCode, data);
            }
        }
    }

    public void removeFishImage(String path) {
        if (fishImageView != null) {
            fishImageView.removeFishImage(path);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every page is destroyed along with this view.
        for (BaseView baseView : viewList) {
            if (baseView != null) {
                baseView.onDestroy();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every page is resumed, not only the visible one.
        for (BaseView baseView : viewList) {
            if (baseView != null) {
                baseView.onResume();
            }
        }
    }
}
