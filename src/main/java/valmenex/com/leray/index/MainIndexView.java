/*
 * Runs a home screen that pairs a horizontal tab strip (rvTabs) with a ViewPager of per-tab
 * content pages. It also manages a draggable floating channel menu, a top background that follows
 * the first page's banner state, an optional lottery badge and a one-time guide. Tabs come from
 * the local cache, or from the network through initDatas when the cache is empty, and both paths
 * end in addTabList, then setViewPagerSize, then selectItem(0). selectItem is the hub for every
 * page change, and the channel key is shared through strCurrentCustom and the "CUSTOMTYPE"
 * preference. initView assigns the views that almost every other method dereferences, so it has to
 * run first.
 */
package valmenex.com.leray.index;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.menu.IndexAllTab;
import com.norrilin.nnleraylib.bean.user.MyNoticeBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexDatasView_news;
import com.norrilin.nnleraylib.lrnative.adapter.IndexTopTabsAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.Custom_RecycleView;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.activity.IndexActivity;
import com.norrilin.nnleraylib.extend.WxApplication;
import valmenex.com.leray.index.acticity.IndexTabActivity;
import valmenex.com.leray.index.adapter.IndexViewAdapter;
import valmenex.com.leray.my.activity.MyCenterActivity;

import org.litepal.LitePal;
import org.xutils.common.Callback;

/**
 * Acts as the click listener for the empty-data panel, the user icon area, the tab-edit entry and
 * the four floating-menu buttons; onClick dispatches on the view id.
 */
public class MainIndexView extends BaseView implements View.OnClickListener {
    /**
     * Index of the selected page and tab. Only index 0 shows the floating menu (showFloating), and
     * only there does the top background follow the first page's banner (changedBgColor).
     */
    private int mClickItem = 0;
    private boolean isDown = true;
    /**
     * The same list object is handed to both the tab adapter and the page adapter. It is refilled
     * in place with clear/addAll and followed by notifyDataSetChanged, never reassigned.
     */
    private List<IndexTabsBean.DataBean> mTabsList = new ArrayList<>();
    private List<IndexTabsBean.DataBean> mUnTabList = new ArrayList<>();
    private int flag = 2;
    /**
     * Order matters: index 0 is the "all" button, 1 the index_menu_basketball button and 2 the
     * index_menu_football button. The open and close animations pick each button's offset by this
     * index.
     */
    private List<ImageView> mFloatingButtons = new ArrayList<ImageView>();
    private ImageView mFloatingMenu = null;
    private ImageView mFloatingMenuAll = null;
    private ImageView mFloatingMenuFoot = null;
    private ImageView mFloatingMenuBasket = null;
    /**
     * Set to true only when an open animation ends and to false only when a close animation ends,
     * so it stays false while the menu is still opening.
     */
    private boolean isMenuOpen = false;

    private FrameLayout mIndexMenuRoot = null;
    /**
     * The main button size (whbig) and child button size (wh) in pixels. initView overwrites both
     * with dip2px of 50 and 40 before showFloating uses them. whbig also serves as the edge clamp
     * for the button's position.
     */
    int whbig = 50;
    int wh = 40;

    /**
     * Used for a 1000 ms debounce on the lottery image.
     */
    private long lastBottomLotteryTime = 0L;//上一次点击奖券的时间

    private IndexViewAdapter viewAdapter;
    private BaseActivity mContext;

    private View indexTopBgMask;
    private LRImageView indexTopBg;//首页顶部背景
    /**
     * Set in initView when the STARTUP_TYPE5_URL preference starts with "http". changedBgColor
     * then lets that image, rather than a banner colour, fill the top of the first page.
     */
    private boolean hasType5Url = false;//是否有banner图

    private int cornerValueA = 18;
    private int cornerValueB = 18;

    public MainIndexView(BaseActivity mContext) {
        super(mContext);
        this.mContext = mContext;
        // The layout is inflated in the constructor, so getView can return rootView before
        // initView runs. The child views are only looked up in initView.
        rootView = View.inflate(mContext, R.layout.indexfragiew, null);
    }

    /**
     * The lowest allowed top margin for the floating button: screen height minus 245 density
     * units. Both the restore path in showFloating and the drag handler cap y at this value.
     */
    int maxFloatTopmargin = WxApplication.HEIGHT - MethodBean.getDensitySize(245);
    private Custom_RecycleView rvTabs;
    private RelativeLayout intentLayout;

    private LinearLayoutManager linearManager;
    private IndexTopTabsAdapter mTabsAdapter;
    private ViewPager vpIndex;

    /**
     * The tab spacing is split into nWidthLeft and nWidthRight and applied to every tab by the
     * item decoration in initView.
     */
    private int nWidthInterval = 0;//每个标签之间的间隔
    private int nWidthLeft = 0;
    private int nWidthRight = 0;

    private IconTextView tvUserIcon;
    private LRImageView ivUserIcon;

    private RelativeLayout index_layout;
    /**
     * Blocks repeated taps on the main floating button while an open or close animation is
     * running. Set in onClick and cleared by the animation end listeners.
     */
    private boolean isOperationMenu = false;

    public void initView() {
        hasLoad = true;
        //获取当前的频道类型
        strCurrentCustom = mContext.mShareUtil.getValue("CUSTOMTYPE", "");
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        rlSearchNull = rootView.findViewById(R.id.rlSearchNull);
        index_layout = (RelativeLayout) rootView.findViewById(R.id.index_layout);
        // Sizes index_layout to full screen width and to the menu height plus the status bar
        // height.
        MethodBean.setViewMarginWithRelative(true, index_layout,
                WxApplication.WIDTH, style_2.indexmenuheight + style_2.statusBarHeight, 0, 0, 0, 0);


        indexTopBg = (LRImageView) rootView.findViewById(R.id.index_topbg);
        indexTopBgMask = rootView.findViewById(R.id.index_topbg_Bottom);
        MethodBean.setLayoutSize(rootView.findViewById(R.id.index_topbg_layout), 0, style_2.DP_232);
        String strBG = mContext.mShareUtil.getValue("STARTUP_TYPE5_URL", "");
        // The image is used only if it is non-null, non-empty and starts with "http". Otherwise
        // the default top background and its mask stay as laid out.
        hasType5Url = strBG != null && strBG.length() > 0 && strBG.startsWith("http");
        if (hasType5Url) {
            indexTopBg.loadImageWithDefault(strBG, R.drawable.shouyebeijing_default);
            indexTopBgMask.setVisibility(View.GONE);
        }
        // The tab spacing takes the shorter screen side and subtracts the fixed side paddings,
        // four label widths measured with "视频" and one measured with "头条" at the larger size. The
        // rest is split into 6 gaps, rounded up. For example, 301 px left over gives ceil(50.17) =
        // 51.
        float fTextSize = MethodBean.px2sp(getContext(), MethodBean.calHeight(32));
        float fTextSize_T = MethodBean.px2sp(getContext(), MethodBean.calHeight(36));

        float fWidthTab = MethodBean.getTextWidth(getContext(), "视频", fTextSize);//视频字体所占宽度
        float fWidthTab_T = MethodBean.getTextWidth(getContext(), "头条", fTextSize_T);//头条字体所占宽度

        float fWidthRemain = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) - style_2.circle_style_32 - style_2.index_comment_26 - style_2.index_comment_26 - style_2.circle_style_32  - fWidthTab * 4 - fWidthTab_T;//隙大小
        float cnt = 6.0f;
        nWidthInterval = (int) Math.ceil((fWidthRemain / cnt));//每个标签之间的间隔

        // If 10 px or less remains, the labels would touch, so a fixed StyleNumbers spacing is
        // used instead.
        if (fWidthRemain <= 10.0f)//无间隙
            nWidthInterval = StyleNumbers.I().index_36;
        rvTabs = (Custom_RecycleView) rootView.findViewById(R.id.rvIndexTab);
        float fTextheight = MethodBean.getFontHeight(getContext(), "", MethodBean.calSize(20.0F));

        // Places the tab strip below the menu height plus the height of a size-20 font line.
        int topMargin = style_2.indexmenuheight + (int) fTextheight;
        MethodBean.setViewMarginWithRelative(true, rvTabs,
                0, topMargin, 0, 0, 0, 0);
        intentLayout = (RelativeLayout) rootView.findViewById(R.id.intent_layout);
        MethodBean.setViewMarginWithRelative(false, intentLayout, style_2.DP_23, style_2.DP_23, style_2.index_comment_25, 0, style_2.index_comment_26, style_2.index_19);
        intentLayout.setOnClickListener(this);
        intentItem = (LRImageView) rootView.findViewById(R.id.intent_item);
        MethodBean.setViewWidthAndHeightRelativeLayout(intentItem, style_2.circle_style_46, style_2.circle_style_46);
        RelativeLayout rlIndexTabLayout = (RelativeLayout) rootView.findViewById(R.id.rlIndexTabLayout);
        // Pushes the tab bar down by the status bar height so it starts below the bar.
        MethodBean.setViewMarginWithRelative(false, rlIndexTabLayout, 0, 0, 0, style_2.statusBarHeight, 0, 0);

        headLayout = rootView.findViewById(R.id.bg_head_layout);
        int headSize = style_2.DP_28;
        MethodBean.setLayoutSize(headLayout, headSize, headSize);
        MethodBean.setLayoutMargin(headLayout, style_2.DP_13, 0, 0, 0);
        headLayout.setBackground(MethodBean.getHeadBgWhite());
        int padding = style_2.DP_1;
        headLayout.setPadding(padding, padding, padding, padding);
        ivUserIcon = (LRImageView) rootView.findViewById(R.id.ivUserIcon);
        tvUserIcon = (IconTextView) rootView.findViewById(R.id.tvUserIcon);
        rootView.findViewById(R.id.rlUserIcon).setOnClickListener(this);
        linearManager = MethodBean.setRvHorizontal(rvTabs, getContext());
        // When the gap is wider than index_comment_26, the right offset gets index_comment_26 and
        // the left offset gets the rest, so the two still add up to the gap. Otherwise the whole
        // gap goes on the left. For example, a gap of 51 with index_comment_26 = 20 gives left 31
        // and right 20.
        if (nWidthInterval > style_2.index_comment_26) {//如果大于间隙则用边距来控制间隙
            nWidthLeft = nWidthInterval - style_2.index_comment_26;
            nWidthRight = style_2.index_comment_26;
        } else {
            nWidthLeft = nWidthInterval;
            nWidthRight = 0;
        }
        // Every tab gets the same left and right offsets, so each one takes its own width plus
        // nWidthLeft plus nWidthRight.
        rvTabs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = nWidthLeft;
                outRect.right = nWidthRight;
            }
        });
        mTabsAdapter = new IndexTopTabsAdapter(getContext(), mTabsList);
        rvTabs.setAdapter(mTabsAdapter);
        vpIndex = (ViewPager) rootView.findViewById(R.id.datas_frag);
        vpIndex.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // selectItem runs first because it calls changedBgColor, which updates
                // currentBgColor. The head ring colour below reads that value: a grey ring on the
                // white gradient, a white ring on the coloured one, and always grey on pages after
                // the first.
                selectItem(position);
                if (position == 0) {
                    if (currentBgColor == R.drawable.jianbian_index_bg_white) {
                        headLayout.setBackground(MethodBean.getHeadBgGrey());
                    } else {
                        headLayout.setBackground(MethodBean.getHeadBgWhite());
                    }

                } else {
                    headLayout.setBackground(MethodBean.getHeadBgGrey());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A tab tap only moves the pager. The selection bookkeeping then runs through
        // onPageSelected and selectItem.
        mTabsAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                vpIndex.setCurrentItem(position);
            }
        });
        //初始化频道控制浮标
        mIndexMenuRoot = (FrameLayout) rootView.findViewById(R.id.index_menu_root);
        mFloatingMenu = (ImageView) rootView.findViewById(R.id.index_menu_main);
        mFloatingMenu.setOnClickListener(this);
        mFloatingMenuAll = (ImageView) rootView.findViewById(R.id.index_menu_all);
        mFloatingMenuAll.setOnClickListener(this);
        mFloatingButtons.add(mFloatingMenuAll);
        mFloatingMenuBasket = (ImageView) rootView.findViewById(R.id.index_menu_basketball);
        mFloatingMenuBasket.setOnClickListener(this);
        mFloatingButtons.add(mFloatingMenuBasket);
        mFloatingMenuFoot = (ImageView) rootView.findViewById(R.id.index_menu_football);
        mFloatingMenuFoot.setOnClickListener(this);
        mFloatingButtons.add(mFloatingMenuFoot);
        // Any touch on the menu root closes an open menu. Returning false leaves the event
        // unconsumed by this listener.
        mIndexMenuRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideFloatingMenu();
                return false;
            }
        });
        // These sizes must be set before showFloating, which uses them for the button layout
        // params and the position clamps.
        wh = MethodBean.dip2px(mContext, 40.0F);
        whbig = MethodBean.dip2px(getContext(), 50.0F);
        showFloating();
        refreshUserIcon();
        // Cached tabs for the current channel are shown at once. With no cache, the loading view
        // is shown and the tabs are fetched over the network.
        List<IndexTabsBean.DataBean> cacheBeen = IndexAllTab.getCustomList(strCurrentCustom, IndexAllTab.ISCUSTOM);
        if (cacheBeen != null && cacheBeen.size() > 0) {
            addTabList(cacheBeen);
        } else {
            llLoading.setVisibility(View.VISIBLE);
            initDatas();
        }
        // Both calls return immediately when viewAdapter is null, so here they only act if the
        // cache path above already built the pager through addTabList and setViewPagerSize.
        updateMyAttention();
        updateNotice();

        bottomLottery = rootView.findViewById(R.id.index_bottom_lottery);
        bottomLottery.setVisibility(WxApplication.showIndexLottery ? View.VISIBLE : View.GONE);
        if (WxApplication.showIndexLottery){
            MethodBean.setLayoutSize(bottomLottery, style_2.DP_80, style_2.DP_85);
            LRImageView iv_lottery = (LRImageView) rootView.findViewById(R.id.iv_lottery);
            MethodBean.setLayoutSize(iv_lottery, style_2.DP_80, style_2.DP_70);
            iv_lottery.loadImageWithDefault(WxApplication.indexLotteryImgUrl, R.drawable.choujiang);
            iv_lottery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currTime = System.currentTimeMillis();
                    // The image only launches when more than 1000 ms have passed since the
                    // previous tap, and the timestamp is updated on every tap, including ignored
                    // ones. For example, taps at t, t+800 and t+1900 launch, skip, then launch,
                    // because 1900 - 800 = 1100.
                    if (currTime - lastBottomLotteryTime > 1000L){
                        YTWebViewActivity.launchLottery(mContext);
                    }
                    lastBottomLotteryTime = currTime;
                }
            });

            View v_close = rootView.findViewById(R.id.v_lottery_close);
            MethodBean.setLayoutSize(v_close, style_2.DP_15, style_2.DP_15);
            v_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only hides the badge. lotteryAnim checks visibility, so a hidden badge is no
                    // longer animated.
                    bottomLottery.setVisibility(View.GONE);
                }
            });
        }
    }

    private View headLayout;
    private LRImageView intentItem;
    private View bottomLottery;

    /**
     * Acts only while the badge is visible. true slides it right by DP_80, its layout width, over
     * 250 ms after 100 ms; false brings it back to 0 over 500 ms after 200 ms. bottomLottery is
     * assigned in initView, so this needs initView to have run.
     */
    public void lotteryAnim(boolean isShow) {
        if (bottomLottery.getVisibility() == View.VISIBLE) {
            if (isShow) {
                bottomLottery.animate().translationX(style_2.DP_80).setStartDelay(100L).setDuration(250L).setInterpolator(new AccelerateInterpolator()).start();
            } else {
                bottomLottery.animate().translationX(0).setStartDelay(200L).setDuration(500L).setInterpolator(new AccelerateInterpolator()).start();
            }
        }
    }

    /**
     * Shows the floating menu only on page 0, then restores its saved position and sets its icon
     * from the current channel.
     */
    private void showFloating() {
        strCurrentCustom = mContext.mShareUtil.getValue("CUSTOMTYPE", "");
        if (mClickItem == 0) {
            mIndexMenuRoot.setVisibility(View.VISIBLE);
        } else {
            mIndexMenuRoot.setVisibility(View.GONE);
            return;
        }
        // A value of -1 means that margin was never saved. If neither was saved, the buttons keep
        // their layout positions from XML.
        int menuLeftMargin = mContext.mShareUtil.getValue("leftMargin", -1);
        int menuTopMargin = mContext.mShareUtil.getValue("topMargin", -1);
        boolean showGuide = mContext.mShareUtil.getValue("showGuide", true);
        if (menuLeftMargin != -1 || menuTopMargin != -1) {
            // The left margin is capped at WIDTH - whbig so the button stays on screen. A missing
            // value, or a still-pending guide (showGuide true), puts it at that right edge. For
            // example, WIDTH 1080 and whbig 150 give a left margin of 930.
            if (menuLeftMargin >= WxApplication.WIDTH - whbig || menuLeftMargin == -1 || showGuide) {
                menuLeftMargin = WxApplication.WIDTH - whbig;
            }
            // The top margin is kept between whbig and maxFloatTopmargin. A missing value or a
            // pending guide uses the bottom limit.
            if (menuTopMargin >= maxFloatTopmargin || menuTopMargin == -1 || showGuide) {
                menuTopMargin = maxFloatTopmargin;
            } else if (menuTopMargin <= whbig) {
                menuTopMargin = whbig;
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(whbig, whbig);
            FrameLayout.LayoutParams layoutParams_zi = new FrameLayout.LayoutParams(wh, wh);
            layoutParams.leftMargin = menuLeftMargin;
            layoutParams.topMargin = menuTopMargin;
            layoutParams_zi.leftMargin = menuLeftMargin;
            layoutParams_zi.topMargin = menuTopMargin;
            mFloatingMenu.setLayoutParams(layoutParams);
            mFloatingMenuAll.setLayoutParams(layoutParams_zi);
            mFloatingMenuBasket.setLayoutParams(layoutParams_zi);
            mFloatingMenuFoot.setLayoutParams(layoutParams_zi);
        }
        // Picks the main button icon for the three known channel keys. Any other value leaves the
        // icon unchanged.
        switch (strCurrentCustom) {
            case "":
                strCurrentCustom = "";
                mFloatingMenu.setImageResource(R.drawable.f_menu_all_o);
                break;
            case "leray_2":
                strCurrentCustom = "leray_2";
                mFloatingMenu.setImageResource(R.drawable.f_menu_basketball_o);
                break;
            case "leray_1":
                strCurrentCustom = "leray_1";
                mFloatingMenu.setImageResource(R.drawable.f_menu_football_o);
                break;
        }
        // Dragging only starts after a long press. The long press installs a touch listener, and
        // that listener removes itself on ACTION_UP, so the next drag needs another long press.
        mFloatingMenu.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mFloatingMenu.setOnTouchListener(new View.OnTouchListener() {
                    int xDelta;
                    int yDelta;
                    int yValue;
                    int xValue;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        final int X = (int) event.getRawX();
                        final int Y = (int) event.getRawY();
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) mFloatingMenu.getLayoutParams();
                                // Records the offset between the finger and the button's current
                                // margins, so the button keeps that offset under the finger while
                                // moving.
                                xDelta = X - lParams.leftMargin;
                                yDelta = Y - lParams.topMargin;
                                break;
                            case MotionEvent.ACTION_UP:
                                mFloatingMenu.setOnTouchListener(null);
                                // Saves the last position computed in ACTION_MOVE. showFloating
                                // reads these keys back and clamps them again.
                                mContext.mShareUtil.setValue("leftMargin", xValue);
                                mContext.mShareUtil.setValue("topMargin", yValue);
                                break;
                            case MotionEvent.ACTION_MOVE:
                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(whbig, whbig);
                                FrameLayout.LayoutParams layoutParams_zi = new FrameLayout.LayoutParams(wh, wh);
                                // x is capped at WIDTH - whbig and y is kept in [whbig,
                                // maxFloatTopmargin], the same limits showFloating applies. The
                                // three child buttons share the main button's margins so they open
                                // from the same spot.
                                xValue = X - xDelta;
                                yValue = Y - yDelta;
                                if (xValue >= WxApplication.WIDTH - whbig) {
                                    xValue = WxApplication.WIDTH - whbig;
                                }
                                if (yValue >= maxFloatTopmargin) {
                                    yValue = maxFloatTopmargin;
                                } else {
                                    if (yValue <= whbig)
                                        yValue = whbig;
                                }
                                layoutParams.leftMargin = xValue;
                                layoutParams.topMargin = yValue;
                                layoutParams_zi.leftMargin = xValue;
                                layoutParams_zi.topMargin = yValue;
                                mFloatingMenu.setLayoutParams(layoutParams);
                                mFloatingMenuAll.setLayoutParams(layoutParams_zi);
                                mFloatingMenuBasket.setLayoutParams(layoutParams_zi);
                                mFloatingMenuFoot.setLayoutParams(layoutParams_zi);
                                break;
                        }
                        rootView.invalidate();
                        // Consuming every event keeps the view's own touch handling from running
                        // during the drag, so lifting the finger does not also count as a click.
                        return true;
                    }
                });
                return true;
            }
        });
    }

    /**
     * Only closes the menu when it is fully open.
     */
    public void hideFloatingMenu() {
        if (isMenuOpen) {
            showCloseAnim(menuInterval);
        }
    }

    private void selectItem(int position) {
        // Stops any playing video before switching pages.
        VideoPlayerManager.instance().releaseVideoPlayer();
        // Out-of-range positions are ignored. The old index is checked separately because it may
        // point past the end of a list that has just been refilled with fewer tabs.
        if (position >= mTabsList.size()) {
            return;
        }
        if (mClickItem < mTabsList.size())
            mTabsList.get(mClickItem).setClick(false);
        mClickItem = position;

        // Has to run after mClickItem is updated, since showFloating shows or hides the menu based
        // on it.
        showFloating();
        mTabsList.get(mClickItem).setClick(true);
        mTabsAdapter.notifyDataSetChanged();
        // Passes false, so the background and status bar are only repainted when the computed
        // colour differs from currentBgColor.
        changedBgColor(false);
        // If the tab cannot be centred yet, the strip scrolls it into view first and retries
        // centring 100 ms later.
        if (!rvTabs.smoothToCenter(mClickItem)) {
            if (linearManager == null) {
                linearManager = MethodBean.setRvHorizontal(rvTabs, getContext());
            }
            rvTabs.smoothScrollToPosition(mClickItem);
            rvTabs.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rvTabs.smoothToCenter(mClickItem);
                }
            }, 100L);
        }
        strCurrentCustom = mContext.mShareUtil.getValue("CUSTOMTYPE", "");
        String strLastTabId = "";
        if (IndexActivity.customMap.get(strCurrentCustom) != null)
            strLastTabId = IndexActivity.customMap.get(strCurrentCustom);
        // Reloads the new page's data for its tab and index. It also tells the page that the video
        // item at the player manager's current position has been released.
        if (viewAdapter != null) {
            IndexDatasView_news currentView = viewAdapter.getView(mClickItem);
            if (currentView != null) {
                currentView.restoreIndexData(mTabsList.get(mClickItem), mClickItem);
                currentView.notifyRecyclerItemChanged(VideoPlayerManager.instance()
                        .getCurrentVideoPlayerPosition(), VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER);
            }
        }
        changeMatchStatus();
    }

    /**
     * Each refill of mTabsList gets a new page adapter. Page 0 is then selected explicitly so the
     * tab flags, floating menu and background match the new list.
     */
    private void setViewPagerSize() {
        llLoading.setVisibility(View.VISIBLE);
        viewAdapter = new IndexViewAdapter(getContext(), mTabsList);
        vpIndex.setAdapter(viewAdapter);
        closeRefresh();
        selectItem(0);
    }

    /**
     * The current channel key. The code handles "", "leray_2" and "leray_1". It mirrors the
     * "CUSTOMTYPE" preference and is re-read from it in several methods.
     */
    private String strCurrentCustom;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.index_menu_main:
                // Ignores the tap while an animation started by an earlier tap is still running.
                // The animation end listeners clear the flag.
                if (isOperationMenu) return;
                isOperationMenu = true;
                if (isMenuOpen) {
                    showCloseAnim(menuInterval);
                } else {
                    showOpenAnim(menuInterval);
                }
                break;
            case R.id.index_menu_all:
                // Choosing the channel that is already active only closes the menu. The other two
                // channel buttons below follow the same rule.
                if ("".equals(strCurrentCustom)) {
                    showCloseAnim(menuInterval);
                } else {
                    refreshAll("");
                }
                break;
            case R.id.index_menu_basketball:
                if ("leray_2".equals(strCurrentCustom)) {
                    showCloseAnim(menuInterval);
                } else {
                    refreshAll("leray_2");
                }
                break;
            case R.id.index_menu_football:
                if ("leray_1".equals(strCurrentCustom)) {
                    showCloseAnim(menuInterval);
                } else {
                    refreshAll("leray_1");
                }
                break;
            case R.id.rlUserIcon://用户中心
                MyCenterActivity.launch(mContext);
                break;
            case R.id.ui_RlNull:
                // Tapping the empty-data panel asks for a tab refresh by broadcast rather than
                // calling initDatas directly.
                BroadCastUtils.sendIndexTabRefresh(getContext());
                break;
            case R.id.intent_layout:
                IndexTabActivity.lauch(mContext);
                break;
        }
    }

    /**
     * Sets the icon, saves the new key to "CUSTOMTYPE", resets "score_last_tab" to 0, closes the
     * menu and sends a CUSTOM_REFRESH broadcast. It does not reload the tabs itself. An unknown
     * key matches no case, so the previous key is saved again.
     */
    public void refreshAll(final String custom) {//刷新频道
        switch (custom) {
            case "":
                strCurrentCustom = "";
                mFloatingMenu.setImageResource(R.drawable.f_menu_all_o);
                break;
            case "leray_2":
                strCurrentCustom = "leray_2";
                mFloatingMenu.setImageResource(R.drawable.f_menu_basketball_o);
                break;
            case "leray_1":
                strCurrentCustom = "leray_1";
                mFloatingMenu.setImageResource(R.drawable.f_menu_football_o);
                break;
        }
        mContext.mShareUtil.setValue("CUSTOMTYPE", strCurrentCustom);
        mContext.mShareUtil.setValue("score_last_tab", 0);
        showCloseAnim(menuInterval);
        Intent broadcastIntent = new Intent("CUSTOM_REFRESH");
        BroadCastUtils.sendCustomRefresh(getContext(), broadcastIntent);
    }

    /**
     * The spacing between the main button and the child buttons, in dp. dip2px converts it before
     * use.
     */
    private int menuInterval = 50;//悬浮菜单间隔

    /**
     * Each child slides from a quarter of its target offset to the full offset, fading in with a
     * bounce. With 50 dp = 100 px and 10 dp = 20 px, the targets are child 0 at (-10, -100), child
     * 1 at (-100, -50) and child 2 at (-100, 50).
     */
    private void showOpenAnim(int height) {
        mFloatingMenu.setImageResource(R.drawable.f_menu_close_o);
        int intervalV = MethodBean.dip2px(mContext, height);
        mFloatingMenuAll.setVisibility(View.VISIBLE);
        mFloatingMenuBasket.setVisibility(View.VISIBLE);
        mFloatingMenuFoot.setVisibility(View.VISIBLE);
        int fWidth = MethodBean.dip2px(mContext, 10.0F);
        for (int i = 0; i < mFloatingButtons.size(); i++) {
            double xValue = 0.0;
            double yValue = 0.0;
            switch (i) {
                case 0:
                    xValue -= (fWidth - 0.0);
                    xValue = xValue / 2.0;
                    yValue -= intervalV;
                    break;
                case 1:
                    xValue -= intervalV;
                    // Integer division: an odd intervalV loses half a pixel.
                    yValue -= intervalV / 2;
                    break;
                case 2:
                    xValue -= intervalV;
                    yValue += intervalV / 2;
                    break;
            }
            AnimatorSet animSet = new AnimatorSet();
            // The x start uses a fixed 0.25 and the y start uses mFloatingY. The set's
            // setDuration(500) below applies to every animator in the set, so the alpha animator's
            // 2000 ms does not take effect.
            animSet.playTogether(ObjectAnimator.ofFloat(mFloatingButtons.get(i), "translationX", (float) (0.0 + xValue * 0.25), (float) xValue),
                    ObjectAnimator.ofFloat(mFloatingButtons.get(i), "translationY", (float) (0.0 + yValue * mFloatingY), (float) yValue),
                    ObjectAnimator.ofFloat(mFloatingButtons.get(i), "alpha", 0.0f, 1.0f).setDuration(2000));
            animSet.setInterpolator(new BounceInterpolator());
            animSet.setDuration(500).setStartDelay(100);
            animSet.start();
            // The listener is added after start(), which still works because the end callback
            // comes later. Each of the three sets sets isMenuOpen when it ends.
            animSet.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator arg0) {
                    isMenuOpen = true;
                    isOperationMenu = false;
                }

                @Override
                public void onAnimationCancel(Animator arg0) {
                }

                @Override
                public void onAnimationRepeat(Animator arg0) {
                }
            });
        }

        // Turns the main button 90 degrees while it shows the close icon.
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(mFloatingMenu, "rotation", 0.0f, 90.0f)
                .setDuration(300);
        rotationAnim.setInterpolator(new BounceInterpolator());
        rotationAnim.start();

    }

    /**
     * The fraction of the full vertical offset where children start when opening and end when
     * closing.
     */
    private float mFloatingY = 0.25f;
    private float intervalY = 0;

    /**
     * Reverses showOpenAnim: children move back toward a quarter of their offset and fade out,
     * with an accelerating curve and no start delay. The end listener runs once per child set.
     * Each run hides the children, restores the channel icon from strCurrentCustom, spins the main
     * button -1080 degrees and clears isOperationMenu.
     */
    private void showCloseAnim(int height1) {
        int height = MethodBean.dip2px(mContext, height1);
        int fWidth = MethodBean.dip2px(mContext, 10.0F);
        for (int i = 0; i < mFloatingButtons.size(); i++) {
            double xValue = 0.0;
            double yValue = 0.0;
            switch (i) {
                case 0:
                    xValue -= (fWidth - 0.0);
                    xValue = xValue / 2.0;
                    yValue -= height;
                    break;
                case 1:
                    xValue -= height;
                    yValue -= height / 2;
                    break;
                case 2:
                    xValue -= height;
                    yValue += height / 2;
                    break;
            }

            AnimatorSet animSetClose = new AnimatorSet();
            animSetClose.playTogether(ObjectAnimator.ofFloat(mFloatingButtons.get(i), "translationX", (float) xValue, (float) (0.0 + xValue * 0.25)),
                    ObjectAnimator.ofFloat(mFloatingButtons.get(i), "translationY", (float) yValue, (float) (0.0 + yValue * mFloatingY)),
                    ObjectAnimator.ofFloat(mFloatingButtons.get(i), "alpha", 1.0f, 0.0f).setDuration(2000));
            animSetClose.setInterpolator(new AccelerateInterpolator());
            animSetClose.setDuration(500);
            animSetClose.start();
            animSetClose.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator arg0) {
                    mFloatingMenuAll.setVisibility(View.GONE);
                    mFloatingMenuBasket.setVisibility(View.GONE);
                    mFloatingMenuFoot.setVisibility(View.GONE);
                    isMenuOpen = false;
                    switch (strCurrentCustom) {
                        case "":
                            strCurrentCustom = "";
                            mFloatingMenu.setImageResource(R.drawable.f_menu_all_o);
                            break;
                        case "leray_2":
                            strCurrentCustom = "leray_2";
                            mFloatingMenu.setImageResource(R.drawable.f_menu_basketball_o);
                            break;
                        case "leray_1":
                            strCurrentCustom = "leray_1";
                            mFloatingMenu.setImageResource(R.drawable.f_menu_football_o);
                            break;
                    }
                    ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(mFloatingMenu, "rotation", 0.0f, -1080f)
                            .setDuration(300);
                    rotationAnim.setInterpolator(new BounceInterpolator());
                    isOperationMenu = false;
                    rotationAnim.start();
                }

                @Override
                public void onAnimationCancel(Animator arg0) {
                }

                @Override
                public void onAnimationRepeat(Animator arg0) {
                }
            });
        }

    }

    /**
     * Fetches the tab list for strCurrentCustom. On success the tabs are saved to the local store
     * and read back through getCustomList, so the pager always shows the stored form of the list.
     */
    @Override
    public void initDatas() {
        NetWorkFactory_2.getIndexTabList(getContext(), strCurrentCustom,
                new RequestService.ObjectCallBack<IndexStartUp_2.IndexTabs>() {
                    @Override
                    public void onCancel(Callback.CancelledException cex) {
                        closeRefresh();
                    }

                    @Override
                    public void onWin(BaseBean<IndexStartUp_2.IndexTabs> b) {
                        closeRefresh();
                        boolean hasData = b != null && b.getData() != null && b.getData().getTabsList() != null && b.getData().getTabsList().size() > 0;
                        if (hasData) {
                            IndexAllTab.saveIndexTab(b.getData().getTabsList(), strCurrentCustom);
                            List<IndexTabsBean.DataBean> saveBeen = IndexAllTab.getCustomList(strCurrentCustom, IndexAllTab.ISCUSTOM);
                            if (saveBeen != null && saveBeen.size() > 0) {
                                addTabList(saveBeen);
                            }
                        } else {
                            // An empty or missing tab list shows the server message, if there is a
                            // response, and the empty-data panel.
                            if (b != null) {
                                showToast(b.getMsg());
                            }
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onDone() {
                    }

                    @Override
                    public void onFailed(Throwable e, boolean isOnCallback) {
                        closeRefresh();
                        // A failed request only shows the empty-data panel when there are no tabs
                        // on screen, so tabs from earlier stay visible.
                        if (mTabsList.size() == 0) {
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public boolean onObjectCache(BaseBean<IndexStartUp_2.IndexTabs> b) {
                        return false;
                    }
                });
    }

    /**
     * A non-empty list replaces the tabs and rebuilds the pager. An empty or null list only shows
     * the empty-data panel.
     */
    private void addTabList(List<IndexTabsBean.DataBean> list) {//将标签加入数据
        if (list != null && list.size() > 0) {
            mTabsList.clear();
            mTabsList.addAll(list);
            mTabsAdapter.notifyDataSetChanged();
            setViewPagerSize();
        } else {
            rlNullData.setVisibility(View.VISIBLE);
        }
        // The guide flag is cleared before the guide is shown, so the guide is scheduled at most
        // once. It waits for the next layout pass because showGuide needs rvTabs' measured height,
        // and the listener removes itself so it runs once.
        if (mContext.mShareUtil.getValue("showGuide", true)) {
            mContext.mShareUtil.setValue("showGuide", false);
            rvTabs.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rvTabs.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    showGuide();
                }
            });
        }
    }

    public void changeMatchStatus() {
        // Only the selected page is updated, and only once the pager and that page exist.
        if (mClickItem != -1 && viewAdapter != null && viewAdapter.getView(mClickItem) != null) {
            viewAdapter.getView(mClickItem).updateMatchList();
        }
    }

    /**
     * Reloads the selected page. The last tab id for the current channel from
     * IndexActivity.customMap, or "" if none, becomes the page's max time. hasLoad is reset before
     * initDatas(true).
     */
    public void refreshPos() {//刷新当前标签的数据
        strCurrentCustom = mContext.mShareUtil.getValue("CUSTOMTYPE", "");
        String strLastTabId = "";
        if (IndexActivity.customMap.get(strCurrentCustom) != null)
            strLastTabId = IndexActivity.customMap.get(strCurrentCustom);
        if (viewAdapter != null) {
            IndexDatasView_news currentView = viewAdapter.getView(mClickItem);
            if (currentView != null) {
                currentView.showDialog();
                currentView.hasLoad = false;
                currentView.setMaxTime(strLastTabId);
                currentView.initDatas(true);
            }
        }
    }

    /**
     * Rebuilds the tabs straight from LitePal rows marked isCustom=1. The groupType filter is "1"
     * for "", "4" for "leray_2" and "2" for "leray_1". An unknown key or no rows leaves the
     * current tabs as they are.
     */
    public void customBean() {
        String custom = mContext.mShareUtil.getValue("CUSTOMTYPE", "");
        strCurrentCustom = custom;
        List<IndexAllTab> mTabsBean = null;
        switch (strCurrentCustom) {
            case "":
                mTabsBean = LitePal.where("groupType=? and isCustom=?", "1", "1").find(IndexAllTab.class);
                break;
            case "leray_2":
                mTabsBean = LitePal.where("groupType=? and isCustom=?", "4", "1").find(IndexAllTab.class);
                break;
            case "leray_1":
                mTabsBean = LitePal.where("groupType=? and isCustom=?", "2", "1").find(IndexAllTab.class);
                break;
        }
        if (mTabsBean != null && mTabsBean.size() > 0) {
            mTabsList.clear();
            for (int i = 0; i < mTabsBean.size(); i++) {
                // Copies each stored row field by field into a fresh DataBean.
                IndexTabsBean.DataBean bean = new IndexTabsBean.DataBean();
                IndexAllTab tab = mTabsBean.get(i);
                bean.setCompletionId(tab.getCompletionId());
                bean.setTabId(tab.getTabId());
                bean.setTabName(tab.getTabName());
                bean.setTabType(tab.getTabType());
                bean.setTabIcon(tab.getTabIcon());
                bean.setSportType(tab.getSportType());
                bean.setTabData(tab.getTabData());
                mTabsList.add(bean);
            }
            mTabsAdapter.notifyDataSetChanged();
            setViewPagerSize();
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Forwards to the selected page only.
     */
    @Override
    public void notiftyPlayer() {
        if (viewAdapter != null && viewAdapter.getView(mClickItem) != null) {
            viewAdapter.getView(mClickItem).notiftyPlayer();
        }
    }

    private void showGuide() {
        // Centres a 58-unit element vertically inside the tab strip. This needs the strip's real
        // height, which is why the guide waits for layout.
        int bottomTab = (rvTabs.getHeight() - MethodBean.getDensitySize(58)) / 2;
        // mt is the bottom edge of the tab bar on screen. Most guide images are placed from it.
        int mt = rvTabs.getHeight() + style_2.statusBarHeight;
        // The screen width minus side margins and two 28 dp icons. page4 scales its image from
        // this width.
        int searchGuideWidth = WxApplication.WIDTH - style_2.DP_13 - style_2.DP_8 - style_2.DP_28 * 2 - style_2.DP_25;
        // Estimates the banner's bottom: content width times 148/349, plus mt and DP_45. For
        // example, WIDTH 1080 with calDesign(13.0F) = 40 gives 1000 * 148 / 349 = 424 with integer
        // division.
        int bottomY = (WxApplication.WIDTH - MethodBean.calDesign(13.0F) * 2) * 148 / 349 + mt + style_2.DP_45;
        GuidePage page2 = GuidePage.newInstance().setLayoutRes(R.layout.layout_guide_denglu, R.id.iv).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, Controller controller) {
                View guideImage = view.findViewById(R.id.iv);
                MethodBean.setLayoutMargin(guideImage, style_2.dip13, style_2.statusBarHeight, 0, 0);
            }
        }).setEverywhereCancelable(true);
        GuidePage page3 = GuidePage.newInstance().setLayoutRes(R.layout.layout_guide_channel, R.id.iv)
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, Controller controller) {
                        View guideImage = view.findViewById(R.id.iv);
                        MethodBean.setLayoutMargin(guideImage, 0, style_2.statusBarHeight + bottomTab, style_2.dip13, 0);
                    }
                })
                .setEverywhereCancelable(true);
        GuidePage page4 = GuidePage.newInstance().setLayoutRes(R.layout.layout_guide_search, R.id.iv).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, Controller controller) {
                View guideImage = view.findViewById(R.id.iv);
                // The guide image keeps a 682:308 ratio, scaled so that 568 design units equal
                // searchGuideWidth. For example, searchGuideWidth = 568 gives 682 x 308.
                MethodBean.setLayoutSize(guideImage, searchGuideWidth * 682 / 568, searchGuideWidth * 308 / 568);
                MethodBean.setLayoutMargin(guideImage, style_2.DP_13, mt + style_2.DP_3, style_2.DP_13, 0);
            }
        }).setEverywhereCancelable(true);
        GuidePage page5 = GuidePage.newInstance().setLayoutRes(R.layout.layout_guide_zhudui, R.id.iv).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, Controller controller) {
                View guideImage = view.findViewById(R.id.iv);
                MethodBean.setLayoutMargin(guideImage, style_2.DP_13, mt + style_2.DP_2, style_2.DP_8 + style_2.DP_28 + style_2.DP_15, 0);
            }
        }).setEverywhereCancelable(true);
        GuidePage page6 = GuidePage.newInstance().setLayoutRes(R.layout.layout_guide_xiaoxi, R.id.iv).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, Controller controller) {
                View guideImage = view.findViewById(R.id.iv);
                MethodBean.setLayoutMargin(guideImage, style_2.DP_13, mt + style_2.DP_2, style_2.DP_8, 0);
            }
        }).setEverywhereCancelable(true);
        GuidePage page7 = GuidePage.newInstance().setLayoutRes(R.layout.layout_guide_refresh, R.id.iv).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, Controller controller) {
                View guideImage = view.findViewById(R.id.iv);
                // Centres a 226-unit image vertically on bottomY.
                MethodBean.setLayoutMargin(guideImage, 0, bottomY - MethodBean.getDensitySize(226) / 2, 0, 0);
            }
        }).setEverywhereCancelable(true);
        GuidePage page8 = GuidePage.newInstance().setLayoutRes(R.layout.layout_guide_live, R.id.iv).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, Controller controller) {
                View guideImage = view.findViewById(R.id.iv);
                // Centres a 352-unit image inside the left half of the screen. For example, with
                // WIDTH 1080 and getDensitySize(352) = 352, the margin is (540 - 352) / 2 = 94.
                MethodBean.setLayoutMargin(guideImage, (WxApplication.WIDTH / 2 - MethodBean.getDensitySize(352)) / 2, bottomY, 0, 0);
            }
        }).setEverywhereCancelable(true);
        GuidePage page9 = GuidePage.newInstance().setLayoutRes(R.layout.layout_guide_floatbtn, R.id.iv).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, Controller controller) {
                // Places the image next to the floating button's actual screen position. The top
                // is the button's y plus its top padding plus 4. The right margin is the gap from
                // the button's right edge to the screen edge, plus its right padding plus 4.
                int[] loc = new int[2];
                mFloatingMenu.getLocationOnScreen(loc);
                int yw = mFloatingMenu.getPaddingTop();
                int fw = mFloatingMenu.getPaddingRight();
                int bWidth = mFloatingMenu.getWidth();
                int rightX = WxApplication.WIDTH - loc[0] - bWidth;
                View guideImage = view.findViewById(R.id.iv);
                MethodBean.setViewMarginWithLinear(false, guideImage, 0, 0, 0, loc[1] + yw + 4, rightX + fw + 4, 0);
            }
        }).setEverywhereCancelable(true);
        GuidePage page10 = GuidePage.newInstance().setLayoutRes(R.layout.layout_guide_shouye, R.id.iv).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, Controller controller) {
                View guideImage = view.findViewById(R.id.iv);
                // Centres an 86-unit image within the first of five equal columns across the
                // screen width.
                int dsty = (WxApplication.WIDTH / 5 - MethodBean.getDensitySize(86)) / 2;
                MethodBean.setViewMarginWithLinear(false, guideImage, 0, 0, dsty, 0, 0, MethodBean.dip2px(mContext, 8.0F));
            }
        }).setEverywhereCancelable(true);
        // Pages are shown in the order added. Each one closes when tapped anywhere, because of
        // setEverywhereCancelable(true).
        NewbieGuide.with(mContext).setLabel("guide").addGuidePage(page2).addGuidePage(page3).addGuidePage(page4).addGuidePage(page5)
                .addGuidePage(page6).addGuidePage(page7).addGuidePage(page8).addGuidePage(page9).addGuidePage(page10).show();
    }


    /**
     * The drawable id last applied by changedBgColor. It lets repeat calls be skipped, and
     * onPageSelected reads it to pick the head ring colour.
     */
    private int currentBgColor = R.drawable.jianbian_index_bg;

    /**
     * On page 0, the colour follows the first page's banner: no banner gives the white gradient;
     * with a banner, the white gradient is used once the banner has scrolled out of view, and
     * otherwise the top image or banner colour shows through a transparent layout. Other pages
     * always use the white gradient. It returns early while the pager or a valid selection is
     * missing.
     */
    public void changedBgColor(boolean force) {
        if (viewAdapter == null || mTabsList == null) return;
        int tabCnt = mTabsList.size();
        if (tabCnt <= mClickItem || mClickItem < 0) return;
        int bgc = 0;
        IndexDatasView_news view_0 = null;

        if (mClickItem == 0) {
            view_0 = viewAdapter.getToutiaoView();
            if (view_0 == null) return;
            // This starting value is only kept when indexTopBg is null. Otherwise every branch
            // below overwrites it.
            bgc = view_0.getCurrentBgGround();
            if (indexTopBg != null) {
                boolean hasLunbot = view_0.getHasLunbotu();
                boolean hasBgColor = view_0.isHasBgColor();
                int lunboColor = view_0.getCurrentLunboColor();
                if (hasLunbot) {
                    if (hasType5Url) {//有顶部背景图
                        if (!view_0.isLunboVisible()) {
                            index_layout.setBackgroundResource(R.drawable.jianbian_index_bg_white);
                            bgc = R.drawable.jianbian_index_bg_white;
                        } else {
                            indexTopBg.setVisibility(View.VISIBLE);
                            indexTopBgMask.setVisibility(View.GONE);
                            index_layout.setBackgroundColor(Color.TRANSPARENT);
                            bgc = R.drawable.jianbian_index_bg;
                        }
                    } else {
                        // -1 means the first page reports no banner colour.
                        if (lunboColor != -1) {//有轮播图
                            if (!view_0.isLunboVisible()) {
                                index_layout.setBackgroundResource(R.drawable.jianbian_index_bg_white);
                                bgc = R.drawable.jianbian_index_bg_white;
                            } else {
                                indexTopBg.setVisibility(View.VISIBLE);
                                indexTopBgMask.setVisibility(View.VISIBLE);
                                indexTopBg.setBackgroundColor(lunboColor);
                                index_layout.setBackgroundColor(Color.TRANSPARENT);
                                bgc = R.drawable.jianbian_index_bg;
                            }
                        } else {
                            // With no banner colour, the top background uses the page's own colour
                            // if it has one, or the yellow drawable if not. The mask is always
                            // hidden here.
                            if (hasBgColor) {
                                indexTopBg.setBackgroundColor(lunboColor);
                            } else {
                                indexTopBg.setVisibility(View.VISIBLE);
                                indexTopBg.setBackgroundResource(R.drawable.index_bg_yellow);
                            }
                            indexTopBgMask.setVisibility(View.GONE);
                            if (!view_0.isLunboVisible()) {
                                index_layout.setBackgroundResource(R.drawable.jianbian_index_bg_white);
                                bgc = R.drawable.jianbian_index_bg_white;
                            } else {
                                if (!hasBgColor) {
                                    index_layout.setBackgroundColor(Color.TRANSPARENT);
                                } else {
                                    index_layout.setBackgroundResource(R.drawable.jianbian_index_bg);
                                }
                                bgc = R.drawable.jianbian_index_bg;
                            }
                        }
                    }
                } else {
                    indexTopBg.setVisibility(View.GONE);
                    indexTopBgMask.setVisibility(View.GONE);
                    index_layout.setBackgroundResource(R.drawable.jianbian_index_bg_white);
                    bgc = R.drawable.jianbian_index_bg_white;
                }
            }
        } else {
            bgc = R.drawable.jianbian_index_bg_white;
            indexTopBg.setVisibility(View.GONE);
        }
        // Without force, an unchanged colour skips the tab text style, menu icon and status bar
        // updates.
        if (!force && currentBgColor == bgc) {
            return;
        }
        currentBgColor = bgc;
        try {
            if (bgc == R.drawable.jianbian_index_bg_white) {
                // The white gradient gets dark tab styling, a black menu icon, a grey head ring
                // and a white status bar. The else branch applies the light-on-colour set.
                mTabsAdapter.setNormal(383);
                intentItem.setBackgroundResource(R.drawable.index_menu_black);
                if (mClickItem == 0) {
                    if (view_0 == null) {
                        view_0 = viewAdapter.getToutiaoView();
                    }
                    if (view_0 != null) {
                        view_0.setLineVisble(0);
                        view_0.setSearchColor(false);
                    }
                    headLayout.setBackground(MethodBean.getHeadBgGrey());
                }
                BaseActivity.setStatusBarColor(mContext, R.color.white, false);
            } else {
                mTabsAdapter.setNormal(22);
                intentItem.setBackgroundResource(R.drawable.index_add);
                if (mClickItem == 0) {
                    if (view_0 == null) {
                        view_0 = viewAdapter.getToutiaoView();
                    }
                    if (view_0 != null) {
                        view_0.setLineVisble(4);
                        view_0.setSearchColor(true);
                    }
                    headLayout.setBackground(MethodBean.getHeadBgWhite());
                }
                BaseActivity.setStatusBarColor(mContext, R.color.default_tab_bg, true);
            }
        } catch (Exception e) {
            Log.e("ex:", e.getMessage());
        }
        // Only pages after the first set index_layout here, since the page 0 branches above
        // already set it.
        if (mClickItem > 0)
            index_layout.setBackground(ContextCompat.getDrawable(mContext, bgc));
    }

    /**
     * The colour is only forwarded while page 0 is selected and its view exists. Otherwise it is
     * dropped.
     */
    public void setLunboColor(int color) {

        //不是头条
        if (mClickItem != 0 || viewAdapter == null || viewAdapter.getToutiaoView() == null)  //头条的索引为0
            return;
        else {
            viewAdapter.getToutiaoView().setCurrentLunboColor(color);
        }
    }


    public void updateMyAttention() {
        if (viewAdapter == null) return;
        // When logged out, every cached page clears its followed list with null. When logged in,
        // the list is fetched and sent to every cached page, with null if it comes back empty.
        // Cancel and failure leave the pages unchanged.
        if (!WxApplication.isLogin()) {
            for (IndexDatasView_news view : viewAdapter.getViewMap().values()) {
                view.updateMyAttention(null);
            }
        } else {
            NetWorkFactory_2.getFavTeamOrPlayers(mContext, new RequestService.ObjectCallBack<IndexDataBean.DisplaytypeBean>() {
                @Override
                public void onCancel(Callback.CancelledException cex) {
                }

                @Override
                public void onWin(BaseBean<IndexDataBean.DisplaytypeBean> basebean) {
                    boolean hasData = basebean != null && basebean.getData() != null && basebean.getData().getDisplayDatas() != null
                            && basebean.getData().getDisplayDatas().size() > 0;
                    if (hasData) {
                        for (IndexDatasView_news view : viewAdapter.getViewMap().values()) {
                            view.updateMyAttention(basebean.getData());
                        }
                    } else {
                        for (IndexDatasView_news view : viewAdapter.getViewMap().values()) {
                            view.updateMyAttention(null);
                        }
                    }
                }

                @Override
                public void onDone() {
                }

                @Override
                public void onFailed(Throwable e, boolean isOnCallback) {
                }

                @Override
                public boolean onObjectCache(BaseBean<IndexDataBean.DisplaytypeBean> bean) {
                    return false;
                }
            });
        }
    }

    public void updateNoticeForPush(int followtype) {
        // Only forwards while logged in and once at least one page exists.
        if (UserDataManager.isLogin() && viewAdapter != null && viewAdapter.getViewMap().size() > 0) {
            for (IndexDatasView_news view : viewAdapter.getViewMap().values()) {
                view.updateNoticeForPush(followtype);
            }
        }
    }


    /**
     * When logged out, every page gets null. When logged in, a successful fetch first deletes all
     * locally stored MyNoticeBean rows, even if the result is empty, and then sends the list or
     * null to every cached page.
     */
    public void updateNotice() {
        if (viewAdapter == null) return;
        if (!UserDataManager.isLogin()) {
            for (IndexDatasView_news view : viewAdapter.getViewMap().values()) {
                view.updateNotice(null);
            }
        } else {
            NetWorkFactory_2.getMyNewList(mContext, 0, 1, new RequestService.ListCallBack<MyNoticeBean>() {
                @Override
                public void onCancel(Callback.CancelledException cex) {
                }

                @Override
                public void onWin(BaseListBean<MyNoticeBean> basebean) {
                    boolean hasData = basebean != null && basebean.getData() != null && basebean.getData().size() > 0;
                    LitePal.deleteAll(MyNoticeBean.class);
                    if (hasData) {
                        for (IndexDatasView_news view : viewAdapter.getViewMap().values()) {
                            view.updateNotice(basebean.getData());
                        }
                    } else {
                        for (IndexDatasView_news view : viewAdapter.getViewMap().values()) {
                            view.updateNotice(null);
                        }
                    }
                }

                @Override
                public void onDone() {
                }

                @Override
                public void onFailed(Throwable e, boolean isOnCallback) {
                }

                @Override
                public boolean onObjectCache(BaseListBean<MyNoticeBean> bean) {
                    return false;
                }
            });
        }
    }

    /**
     * 更新头条的数据
     */
    public void updateToutiao() {
        // Clears both time bounds and resets hasLoad, so the first page reloads from scratch.
        if (mTabsList.size() > 0 && viewAdapter != null && viewAdapter.getToutiaoView() != null) {
            IndexDatasView_news toutiaoView = viewAdapter.getToutiaoView();
            toutiaoView.hasLoad = false;
            toutiaoView.setMinTime("");
            toutiaoView.setMaxTime("");
            toutiaoView.initDatas(true);
        }
    }

    @Override
    public void notifyData() {
        if (mTabsAdapter != null)
            mTabsAdapter.notifyDataSetChanged();
        // Tabs are refreshed first, then every cached page, but only if the pager has pages.
        if (viewAdapter != null && viewAdapter.getCount() > 0) {
            for (IndexDatasView_news view : viewAdapter.getViewMap().values()) {
                view.notifyData();
            }
        }
    }

    /**
     * 刷新用户的头像
     */
    public void refreshUserIcon() {

        // The text fallback is hidden on each call and only shown again if the head image fails to
        // load.
        rootView.findViewById(R.id.rlUserIcon).setVisibility(View.VISIBLE);
        if (tvUserIcon != null) {
            tvUserIcon.setVisibility(View.GONE);
        }
        final UserBean user = UserDataManager.getInstance().getUserData();
        if (WxApplication.isLogin() && user != null) {
            String userIcon = user.getHeadImageUrl();
            if (ivUserIcon != null) {
                // On failure, the nickname is shown as text and returning true marks the failure
                // as handled, so Glide does not pass it on to the target. Returning false on
                // success lets Glide show the image as usual.
                ivUserIcon.loadCircleHeadWithListener(userIcon, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target target, boolean b) {
                        tvUserIcon.setVisibility(View.VISIBLE);
                        tvUserIcon.setIconText18(user.getNickName());
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
                        return false;
                    }
                });
            }
        } else {
            if (ivUserIcon != null) {
                // When logged out or without user data, an empty URL makes the default user_icon
                // drawable show.
                ivUserIcon.loadRoundImageWithDefault("", R.drawable.user_icon);
            }
        }

    }

    @Override
    public void forResult(int requestCode, int resultCode, Intent intent) {
        super.forResult(requestCode, resultCode, intent);
        // Results go only to the page currently shown in the pager.
        if (vpIndex != null && viewAdapter != null && viewAdapter.getCount() != 0) {
            IndexDatasView_news view = viewAdapter.getView(vpIndex.getCurrentItem());
            if (view != null) {
                view.forResult(requestCode, resultCode, intent);
            }
        }
    }

    //直接跳转到视频界面
    public void showVideoTab() {
        if (vpIndex != null && viewAdapter != null && viewAdapter.getCount() != 0) {
            // Jumps to the first tab whose tabType is 5. If there is none, nothing happens.
            for (int i = 0; i < mTabsList.size(); i++) {
                int tabType = mTabsList.get(i).getTabType();
                if (tabType == 5) {
                    vpIndex.setCurrentItem(i);
                    break;
                }
            }
        }

    }

    /**
     * 根据tabid切换相应的Tab
     */
    public void showTabById(String tabId) {
        // Jumps to the first tab with a matching id. The strip is centred on it 500 ms later,
        // after the page change has settled. An empty id or unknown id does nothing.
        if (vpIndex != null && viewAdapter != null && viewAdapter.getCount() != 0 && !TextUtils.isEmpty(tabId)) {
            for (int i = 0; i < mTabsList.size(); i++) {
                if (tabId.equals(mTabsList.get(i).getTabId())) {
                    vpIndex.setCurrentItem(i);
                    final int finalTab = i;
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rvTabs.smoothToCenter(finalTab);
                        }
                    }, 500L);
                    break;
                }
            }
        }

    }

    //直接跳转到头条
    public void showToutiaoTab() {
        // Page 0 is the first tab in mTabsList.
        if (vpIndex != null && viewAdapter != null && viewAdapter.getCount() != 0) {
            vpIndex.setCurrentItem(0);
        }
    }

    //停止播放视频
    public void notifyReleaseVideo() {

        // Releases the player even when no pager exists. The current page is then told which video
        // item was released.
        VideoPlayerManager.instance().releaseVideoPlayer();

        if (viewAdapter != null && viewAdapter.getCount() > 0) {
            if (vpIndex != null && viewAdapter.getView(vpIndex.getCurrentItem()) != null) {
                viewAdapter.getView(vpIndex.getCurrentItem())
                        .notifyRecyclerItemChanged(VideoPlayerManager
                                .instance().getCurrentVideoPlayerPosition(), VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys every page the adapter holds, not just the visible one.
        if (viewAdapter != null && viewAdapter.getViewMap().size() > 0) {
            for (IndexDatasView_news view : viewAdapter.getViewMap().values()) {
                view.onDestroy();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible page is resumed.
        if (viewAdapter != null && vpIndex != null) {
            IndexDatasView_news view = viewAdapter.getView(vpIndex.getCurrentItem());
            if (view != null) {
                view.onResume();
            }
        }
    }
}
