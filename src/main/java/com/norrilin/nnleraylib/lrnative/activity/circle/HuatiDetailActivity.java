/*
 * Shows one circle, named by a string passed in the intent. A header shows its picture, name, post
 * and follow counts, and a follow toggle. Below it a two-page ViewPager holds HuatiView lists.
 * onCreate must call initView first, because it finds every view and registers the follow
 * broadcast receiver. initViewpager then builds both pages, and initData fetches the header
 * through NetWorkFactory_2 before loading the first page with selectTab. Tabs, the sort popup,
 * pull-to-refresh and the refresh icon all reload through selectTab, using the shared currentTab
 * and currentCustom. Following goes through operDelete, which flips headerData, sends a broadcast
 * and lets the receiver adjust the shown follow count.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;

import com.aliyun.vodplayerview.view.manager.SVideoPlayerManager;
import com.bumptech.glide.load.Transformation;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.adapter.BaseVpAdapter2;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.XRichTextActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.view.HuatiView;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BlurTransformation;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.utlis.ViewUtils;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for every header, tab, menu, share and popup view wired in
 * initView, all dispatched by view id in onClick.
 */
public class HuatiDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * These two values serve as ViewPager positions, as indexes into mViewList and as the type
     * argument given to each HuatiView, so the three must stay aligned.
     */
    public static final int ALL = 0;
    public static final int ORTHER = 1;
    /**
     * The extra carries a plain String name, not a serialized object; lauch writes it and onCreate
     * reads it.
     */
    public static final String POSTBEAN = "POSTBEAN";
    private ViewPager                        vpHuati;
    /**
     * Tab indicators; hideLine plus one setVisibility keeps exactly one of the two visible after
     * each tab change.
     */
    private LRTextView lineAll, lineEssence;
    /**
     * Together with oldBean, this is removed from the head of a shared OperationManagementTools
     * queue in onCreate, so each launch consumes one queued entry.
     */
    private RecyclerView.Adapter             oldAdapter;
    private DisplayDatas                     oldBean;
    private Toolbar                          toolbar;
    private RelativeLayout                   rlShare, rlShareLayout, rlSelectMenu;
    private LRTextView                        tvHeaderTitle,tvSelect;

    private List<BaseView> mViewList   = new ArrayList<>();
    private LRImageView                      ivBackGround;
    private LRImageView                      ivHuati;
    private LRTextView                       tvTitle, tvTaolun, tvAttent;
    private ImageView       ivAttent;
    private ImageView       ivHeaderAttent;
    private SuperSwipeRefreshLayout          superSwipeRefreshLayout;
    private View                             vHalfView;
    private LRTextView                       onNew, onTake;
    private CustomPopupWindow                popupWindow;
    /**
     * Stays null until initData gets a response with non-null data; the follow, share and publish
     * paths all check for null before using it.
     */
    private AllCircleDetailListBean headerData;
    private ImageView                        ivLoadBack;
    /**
     * The name from the intent, used as the key for the header request, passed to both pages and
     * matched against broadcast extras.
     */
    private String strName;
    /**
     * Index of the page last selected, kept in step by onPageSelected and selectTab.
     */
    private int currentTab;
    /**
     * Sort choice copied into the current page by selectTab; onNew sets 0 and onTake sets 1, and
     * both pages start with 0.
     */
    private int currentCustom;
    private ImageView ivRefresh;
    // Keeps the shown follow count in step when this topic is followed or unfollowed
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                String strName = intent.getStringExtra("HUATI_TITLE");
                String action = intent.getAction();
                // Maps the action string to 0 for add and 1 for remove; any other action leaves
                // -1, which neither case of the second switch handles.
                int numberCount = -1;
                switch (action) {
                    case "ADD_HUATI":
                        numberCount = 0;
                        break;
                    case "REMOVE_HUATI":
                        numberCount = 1;
                        break;
                }
                switch (numberCount) {
                    case 0:
                        // Broadcasts for other names are ignored. Broadcasts that operDelete sends
                        // for this screen match only when the circle name equals strName.
                        if (!TextUtils.isEmpty(strName) && strName.equals(HuatiDetailActivity.this.strName)) {
                            try {
                                // A count such as "12" becomes "13". A non-numeric or null count,
                                // or a null headerData before the first load, throws and is
                                // swallowed, so the label keeps its old text.
                                int followCount = Integer.parseInt(headerData.getFollowCount());
                                followCount += 1;
                                headerData.setFollowCount(followCount + "");
                                tvAttent.setText("关注 : " + headerData.getFollowCount());
                            } catch (Exception e) {

                            }
                        }
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(strName) && strName.equals(HuatiDetailActivity.this.strName)) {
                            try {
                                int followCount = Integer.parseInt(headerData.getFollowCount());
                                // The count never goes below zero: "0" stays "0". The label is
                                // rewritten in both cases.
                                if (followCount > 0) {
                                    followCount -= 1;
                                    headerData.setFollowCount(followCount + "");
                                }
                                tvAttent.setText("关注 : " + headerData.getFollowCount());
                            } catch (Exception e) {

                            }
                        }
                        break;
                }
            }
        }
    };

    /**
     * An existing HuatiDetailActivity is finished first, so opening another circle from inside
     * this screen replaces it instead of stacking a copy; the finishing activity can still start
     * the new one.
     */
    public static void lauch(Context context, String postBean) {
        if (context instanceof HuatiDetailActivity) {
            ((HuatiDetailActivity) context).finish();
        }
        Intent intent = new Intent(context, HuatiDetailActivity.class);
        intent.putExtra(POSTBEAN, postBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        // Both polls run before initView and whether or not the extra is present, so even a launch
        // without a name still consumes one queued entry.
        oldBean = OperationManagementTools.DATABEANS.poll();
        oldAdapter = OperationManagementTools.DATAADAPTERS.poll();
        // Must come before both branches, since the null-data path and every later step use the
        // views found here.
        initView();
        String strBean = getIntent().getStringExtra(POSTBEAN);
        // Without a name the screen shows only the background and the empty layout, then returns.
        // The pager and the request are skipped, mViewList stays empty and vpHuati stays null,
        // which is why onDestroy checks it.
        if (strBean == null) {
            ivBackGround.setVisibility(View.VISIBLE);
            rlNullData.setVisibility(View.VISIBLE);
            return;
        } else {
            strName = strBean;
        }
        initViewpager();
        initData();
    }

    /**
     * The swipe layout only pulls from the top. A pull reloads the current page with 1 as
     * selectTab's second argument, unlike the 0 used by menus and the first load.
     */
    private void initViewpager() {
        superSwipeRefreshLayout = (SuperSwipeRefreshLayout) findViewById(R.id.swCoupleRefresh);
        superSwipeRefreshLayout.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
        superSwipeRefreshLayout.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                selectTab(currentTab, 1);
            }
        });
        vpHuati = (ViewPager) findViewById(R.id.vpHuati);
        vpHuati.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentTab and the indicator correct when the user swipes. Tab clicks also
                // call setCurrentItem, which fires this again with the same result.
                currentTab = position;
                switch (position) {
                    case ALL:
                        hideLine();
                        lineAll.setVisibility(View.VISIBLE);
                        break;
                    case ORTHER:
                        hideLine();
                        lineEssence.setVisibility(View.VISIBLE);
                        break;
                }
            }

        });

        // The list order must match ALL and ORTHER, because selectTab indexes mViewList by tab.
        // Both pages get currentCustom at construction, which is 0 at this point.
        mViewList.add((new HuatiView(mContext, ALL, strName, currentCustom, new HuatiView.OnRefreshDoneLisetner() {
            @Override
            public void onDone() {
                // Each page calls back here when its load ends, which stops the pull-to-refresh
                // spinner started by the swipe.
                superSwipeRefreshLayout.setRefreshing(false);
            }
        })));
        mViewList.add((new HuatiView(mContext, ORTHER, strName, currentCustom, new HuatiView.OnRefreshDoneLisetner() {
            @Override
            public void onDone() {
                superSwipeRefreshLayout.setRefreshing(false);
            }
        })));
        BaseVpAdapter2 adapter = new BaseVpAdapter2(mViewList);
        vpHuati.setAdapter(adapter);
    }

    /**
     * Blurs the circle picture as a half-transparent background and fills the titles and counts.
     * An empty count string is shown as 0.
     */
    private void showHeaderData() {
        int defaultResId = R.drawable.post_default;
        LRImgLoadUtil.load(ivBackGround,headerData.getCirclePic(),defaultResId,new Transformation[]{new BlurTransformation(180)});
        ivBackGround.setAlpha(0.5F);
        tvTitle.setHtColor(R.color.black);
        tvTitle.setText(headerData.getCircleName());
        tvHeaderTitle.setHtColor(R.color.black);
        tvHeaderTitle.setText(headerData.getCircleName());
        ivAttent.setVisibility(View.VISIBLE);
        ivHeaderAttent.setVisibility(View.VISIBLE);
        // An isFlow of 1 means followed and selects attention1_red. Any other value, including the
        // 2 written by operDelete, selects attention_red.
        if (headerData.getIsFlow() == 1) {
            ivAttent.setBackgroundResource(R.drawable.attention1_red);
            ivHeaderAttent.setBackgroundResource(R.drawable.attention1_red);
        } else {
            ivAttent.setBackgroundResource(R.drawable.attention_red);
            ivHeaderAttent.setBackgroundResource(R.drawable.attention_red);
        }
        ivHuati.loadImageWithDefault(headerData.getCirclePic(),R.drawable.post_default,8);
        if (!TextUtils.isEmpty(headerData.getPostCount())) {
            tvTaolun.setText("讨论 : " + headerData.getPostCount());
        } else {
            tvTaolun.setText("讨论 : 0");
        }
        if (!TextUtils.isEmpty(headerData.getFollowCount())) {
            tvAttent.setText("关注 : " + headerData.getFollowCount());
        } else {
            tvAttent.setText("关注 : 0");
        }
    }

    /**
     * Fallback header when no data arrived: it uses strName for both titles, shows zero counts and
     * hides both follow icons, so no follow action is offered.
     */
    private void showHeaderDataNull() {
        LRImgLoadUtil.loadLocal(ivBackGround,R.drawable.post_default,new BlurTransformation(320, 2));
        ivBackGround.setAlpha(0.5F);
        tvTitle.setText(strName);
        tvHeaderTitle.setText(strName);
        ivAttent.setVisibility(View.INVISIBLE);
        ivHeaderAttent.setVisibility(View.INVISIBLE);
        ivHuati.loadImageWithDefault("",R.drawable.post_default,8);
        tvTaolun.setText("讨论 : 0");
        tvAttent.setText("关注 : 0");
    }

    /**
     * Copies currentCustom into the page and clears hasLoad so the page fetches again, then calls
     * initDatas. It needs initViewpager to have filled mViewList, or the get call fails for a
     * missing index.
     */
    private void selectTab(int tab, int orther) {
        currentTab = tab;
        mViewList.get(currentTab).currentCustom = currentCustom;
        mViewList.get(currentTab).hasLoad = false;
        mViewList.get(currentTab).initDatas(orther, "");
    }

    private void initView() {
        // Registers for the add and remove broadcasts that operDelete sends; onDestroy unregisters
        // the same receiver.
        IntentFilter filter = new IntentFilter();
        BroadCastUtils.addRemoveHuati(filter);
        BroadCastUtils.addHuati(filter);
        BroadCastUtils.regist(mContext, receiver, filter);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setAlpha(0);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_layout);
        vHalfView = findViewById(R.id.vHalfView);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when fully expanded and negative while collapsing. Toolbar alpha
                // is the offset magnitude, converted by MethodBean.px2dip, divided by 101, so 50.5
                // gives 0.5 and 101 gives fully opaque.
                float v = Math.abs((float) MethodBean.px2dip(mContext, i));
                float aThis = v / 101f;
                toolbar.setAlpha(aThis);
                // Pull-to-refresh is enabled only while the app bar is fully expanded, so a pull
                // on a collapsed header scrolls instead of refreshing.
                if (i >= 0) {
                    superSwipeRefreshLayout.setEnabled(true);
                } else {
                    superSwipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // Header height is status bar plus action bar plus 115dp of dip2px space for the picture
        // and counts.
        MethodBean.setLayoutSize(findViewById(R.id.ll_top), 0, style_2.statusBarHeight + style_2.actionHeight_90 + MethodBean.dip2px(mContext, 115));
        MethodBean.setLayoutSize(findViewById(R.id.toobar_title), 0, style_2.actionHeight_90);
        // Top padding pushes the toolbar contents below the status bar, since the header is laid
        // out from the top edge.
        toolbar.setPadding(0, style_2.statusBarHeight, 0, 0);
        View ivBack = findViewById(R.id.ivtback);
        MethodBean.setLayoutSize(ivBack, ViewUtils.actionleftImgWidth_21, ViewUtils.actionleftImgHight_39);
        MethodBean.setLayoutMargin(ivBack, style_2.DP_13, 0, style_2.DP_15, 0);
        MethodBean.setLayoutSize(findViewById(R.id.ll_title), 0, style_2.actionHeight_90);
        MethodBean.setLayoutMargin(findViewById(R.id.ll_title), 0, style_2.statusBarHeight, 0, 0);
        View viewById = findViewById(R.id.ivBack);
        MethodBean.setLayoutSize(viewById, ViewUtils.actionleftImgWidth_21, ViewUtils.actionleftImgHight_39);
        MethodBean.setLayoutMargin(viewById, style_2.DP_13, 0, style_2.DP_15, 0);
        findViewById(R.id.rlBackLayout).setOnClickListener(this);
        findViewById(R.id.rlBack).setOnClickListener(this);
        rlShare = (RelativeLayout) findViewById(R.id.rlShare);
        rlShare.setOnClickListener(this);
        rlShareLayout = (RelativeLayout) findViewById(R.id.rlShareLayout);
        rlShareLayout.setOnClickListener(this);
        tvHeaderTitle = (LRTextView) findViewById(R.id.tvHeaderTitle);
        MethodBean.setTextViewSize_26(tvHeaderTitle);
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        ivLoadBack = (ImageView) findViewById(R.id.iv_load_back);
        MethodBean.setLayoutMargin(ivLoadBack, style_2.DP_10, style_2.statusBarHeight + style_2.DP_3, 0, 0);
        ivLoadBack.setOnClickListener(this);
        rlNoInternet = (RelativeLayout) findViewById(R.id.ui_RlNotInternet);
        findViewById(R.id.rlAll).setOnClickListener(this);
        lineAll = (LRTextView) findViewById(R.id.lineAll);
        findViewById(R.id.rlGood).setOnClickListener(this);
        lineEssence = (LRTextView) findViewById(R.id.lineEssence);
        ivBackGround = (LRImageView) findViewById(R.id.ivBackGround);
        ivHuati = (LRImageView) findViewById(R.id.ivHuati);
        ivAttent = (ImageView) findViewById(R.id.ivAttent);
        ivHeaderAttent = (ImageView) findViewById(R.id.ivHeaderAttent);
        ivAttent.setOnClickListener(this);
        ivHeaderAttent.setOnClickListener(this);
        tvTitle = (LRTextView) findViewById(R.id.tvTitle);
        MethodBean.setTextViewSize_28(tvTitle);
        tvTaolun = (LRTextView) findViewById(R.id.tvTaolun);
        MethodBean.setTextViewSize_20(tvTaolun);
        tvAttent = (LRTextView) findViewById(R.id.tvAttent);
        MethodBean.setTextViewSize_20(tvAttent);
        MethodBean.setTextViewSize_24((LRTextView) findViewById(R.id.tvAll));
        MethodBean.setTextViewSize_24((LRTextView) findViewById(R.id.tvEssence));
        findViewById(R.id.ivPublish).setOnClickListener(this);
        ivRefresh = (ImageView) findViewById(R.id.ivRefresh);
        ivRefresh.setOnClickListener(this);
        rlSelectMenu = (RelativeLayout) findViewById(R.id.rlSelectMenu);
        rlSelectMenu.setOnClickListener(this);
        tvSelect = (LRTextView) findViewById(R.id.tvSelectRefresh);
        MethodBean.setTextViewSize_24(tvSelect);
        // The sort popup is built once and reused. The half overlay is shown when it opens, and
        // this listener hides it on every dismissal, including outside taps handled by
        // setOutSideDismiss.
        View inflate = View.inflate(mContext, R.layout.trigon_popuwindow, null);
        popupWindow = new CustomPopupWindow(inflate, StyleNumbers.getInstance().live_style_240, StyleNumbers.getInstance().index_169, true);
        popupWindow.setOutSideDismiss(R.id.rlMainLayout);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                vHalfView.setVisibility(View.GONE);
            }
        });
        onNew = (LRTextView) inflate.findViewById(R.id.onNew);
        MethodBean.setTextViewSize_22(onNew);
        onNew.setOnClickListener(this);
        onTake = (LRTextView) inflate.findViewById(R.id.onTake);
        MethodBean.setTextViewSize_22(onTake);
        onTake.setOnClickListener(this);
    }

    private void initData() {
        // The loading view is shown here; closeRefresh in each result callback ends it.
        llLoading.setVisibility(View.VISIBLE);
        NetWorkFactory_2.getPostHeaderData(mContext, strName, new RequestService.ObjectCallBack<AllCircleDetailListBean>() {
            @Override
            public boolean onObjectCache(BaseBean<AllCircleDetailListBean> result) {
                // Returning false means a cached response does not end the request, so onWin or
                // onFailed still runs.
                return false;
            }

            @Override
            public void onWin(BaseBean<AllCircleDetailListBean> result) {
                closeRefresh();
                boolean can = result != null && result.getData() != null;
                if (can) {
                    headerData = result.getData();
                    showHeaderData();
                } else {
                    showHeaderDataNull();
                }
                // The first page loads after every successful response, even when the data was
                // null and the fallback header is shown.
                selectTab(0, 0);
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // The fallback is drawn only when no header was loaded before. This path never
                // calls selectTab, so the lists stay empty until the user refreshes.
                if (headerData == null) {
                    showHeaderDataNull();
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivAttent) {
            // Both follow icons, in the header and in the collapsed toolbar, lead to the same
            // toggle.
            operDelete();
        } else if (id == R.id.ivHeaderAttent) {
            operDelete();
        } else if (id == R.id.onNew) {
            // currentCustom must be set before selectTab, because selectTab copies it into the
            // page. The label then shows the chosen order.
            currentCustom = 0;
            selectTab(currentTab, 0);
            tvSelect.setText("按最新发表");
            popupWindow.dismiss();
        } else if (id == R.id.onTake) {
            currentCustom = 1;
            selectTab(currentTab, 0);
            tvSelect.setText("按最新回复");
            popupWindow.dismiss();
        } else if (id == R.id.rlAll) {
            hideLine();
            lineAll.setVisibility(View.VISIBLE);
            // Changing the page also fires onPageSelected, which updates currentTab; the indicator
            // is set here as well so it changes at once.
            vpHuati.setCurrentItem(0);
        } else if (id == R.id.rlSelectMenu) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(rlSelectMenu);
                vHalfView.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.ivRefresh) {
            // The icon spins while the current page reloads with the current sort order.
            ivRefresh.startAnimation(MethodBean.roundRotate());
            selectTab(currentTab, 0);
        } else if (id == R.id.rlGood) {
            hideLine();
            lineEssence.setVisibility(View.VISIBLE);
            vpHuati.setCurrentItem(1);
        } else if (id == R.id.rlBack) {
            finish();
        } else if (id == R.id.rlBackLayout) {
            finish();
        } else if (id == R.id.iv_load_back) {
            finish();
        } else if (id == R.id.rlShare) {
            // Without a loaded header, share taps do nothing. With an empty H5 url a type-4 popup
            // keyed by the circle id opens; otherwise a share view is built from the circle's
            // name, url, picture and introduction.
            if (headerData != null) {

                if (TextUtils.isEmpty(headerData.getH5Url())) {
                    String shareId = "";
                    if (headerData != null) {
                        shareId = headerData.getCircleId();
                    }
                    IndexLayoutCreaterManager.showPopupWindow(mContext, rlShare, 4, shareId, "", "", "", null);
                } else {
                    Platform.ShareParams qqShareparams = OperationManagementTools.getShareParams(headerData.getCircleName(), headerData.getH5Url(), headerData.getCirclePic(),headerData.getIntroduction() , headerData.getH5Url(), headerData.getCirclePic());
                    CustorSharePopuView cusSharePopuView = new CustorSharePopuView(mContext, qqShareparams, true, 1);
                    cusSharePopuView.setShareID(headerData.getCircleId());
                    cusSharePopuView.setShareType(4);
                    cusSharePopuView.setReportCallBack(new CustorSharePopuView.ReportCallBack() {
                        @Override
                        public void shieldUserBack() {

                        }

                        @Override
                        public void shieldBack() {

                        }

                        @Override
                        public void noInsBack() {

                        }

                        @Override
                        public void collectBack() {

                        }

                        @Override
                        public void reportBack() {
                            String shareId = "";
                            if (headerData != null) {
                                shareId = headerData.getCircleId();
                            }
                            IndexLayoutCreaterManager.showPopupWindow(mContext, rlShare, 4, shareId, "", "", "", null);
                        }
                    });
                }
            }
        } else if (id == R.id.rlShareLayout) {
            // Same logic as the rlShare branch; the popup is still anchored on rlShare.
            if (headerData != null) {
                if (TextUtils.isEmpty(headerData.getH5Url())) {
                    String shareId = "";
                    if (headerData != null) {
                        shareId = headerData.getCircleId();
                    }
                    IndexLayoutCreaterManager.showPopupWindow(mContext, rlShare, 4, shareId, "", "", "", null);
                } else {
                    Platform.ShareParams qqShareparams = OperationManagementTools.getShareParams(headerData.getCircleName(), headerData.getH5Url(), headerData.getCirclePic(), headerData.getIntroduction(), headerData.getH5Url(), headerData.getCirclePic());
                    CustorSharePopuView cusSharePopuView = new CustorSharePopuView(mContext, qqShareparams, true, 1);
                    cusSharePopuView.setShareID(headerData.getCircleId());
                    cusSharePopuView.setShareType(4);
                    cusSharePopuView.setReportCallBack(new CustorSharePopuView.ReportCallBack() {
                        @Override
                        public void shieldUserBack() {

                        }

                        @Override
                        public void shieldBack() {

                        }

                        @Override
                        public void noInsBack() {

                        }

                        @Override
                        public void collectBack() {

                        }

                        @Override
                        public void reportBack() {
                            String shareId = "";
                            if (headerData != null) {
                                shareId = headerData.getCircleId();
                            }
                            IndexLayoutCreaterManager.showPopupWindow(mContext, rlShare, 4, shareId, "", "", "", null);
                        }
                    });
                }
            }
        } else if (id == R.id.ivPublish) {
            // Publishing needs a login; otherwise the account screen opens. The circle name, or ""
            // before data arrives, goes to the editor with 5 as its second argument.
            if (UserDataManager.isLogin()) {
                String circleName = "";
                if (headerData != null&&!TextUtils.isEmpty(headerData.getCircleName())) {
                    circleName = headerData.getCircleName();
                }
                XRichTextActivity.lauch(mContext,circleName,5);
            } else {
                AccountActivity.lauch(mContext);
            }
        }
    }

    /**
     * Called before showing either indicator so the two never appear together.
     */
    private void hideLine() {
        lineAll.setVisibility(View.INVISIBLE);
        lineEssence.setVisibility(View.INVISIBLE);
    }

    /**
     * Toggles following for the loaded circle. It stops with a login notice when not logged in,
     * and silently when no header has loaded yet.
     */
    private void operDelete() {
        if (!UserDataManager.isLogin()) {
            OperationManagementTools.noticeLogin(mContext);
            return;
        }
        if (headerData == null) {
            return;
        }
        // The current state, isFlow == 1, is passed so the request can either follow or unfollow.
        // The id 203 and the empty string are passed as they stand.
        OperationManagementTools.userFarouriteAction(mContext, headerData.getCircleId(), 203, headerData.getIsFlow() == 1, "", new ActionCallBack() {
            @Override
            public void onSuccess(String message) {
                showToast(message);
                // On success isFlow flips between 1 and 2, and both icons change. The broadcast
                // then reaches this activity's own receiver, which adjusts the follow count, as
                // well as any other registered screen.
                if (headerData.getIsFlow() == 1) {
                    headerData.setIsFlow(2);
                    ivAttent.setBackgroundResource(R.drawable.attention_red);
                    ivHeaderAttent.setBackgroundResource(R.drawable.attention_red);
                    BroadCastUtils.sendRemoveHuati(mContext, headerData.getCircleName());
                } else {
                    headerData.setIsFlow(1);
                    ivAttent.setBackgroundResource(R.drawable.attention1_red);
                    ivHeaderAttent.setBackgroundResource(R.drawable.attention1_red);
                    BroadCastUtils.sendAddHuati(mContext, headerData.getCircleName());
                }
            }

            @Override
            public void onFailed(String message) {
                // On failure only the message is shown; isFlow, the icons and the count stay
                // unchanged.
                showToast(message);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The shared video player is paused with this screen and resumed in onResume, so playback
        // follows the activity's visibility.
        SVideoPlayerManager.instance().pauseVideoPlayer();
        super.onPause();
    }

    @Override
    protected void onResume() {
        SVideoPlayerManager.instance().resumeVideoPlayer();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the player, unregisters the receiver registered in initView and detaches the
        // pager adapter before the base class finishes destruction.
        SVideoPlayerManager.instance().releaseVideoPlayer();
        BroadCastUtils.unRegist(mContext, receiver);
        mContext = null;
        if (vpHuati != null) {
            vpHuati.setAdapter(null);
        }
        super.onDestroy();
    }

}
