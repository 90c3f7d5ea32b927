/*
 * Shows one user's profile page and lets the viewer follow or unfollow that user. onCreate reads
 * the target from the intent and must call initView before initData, because the network callback
 * fills the views found there. A successful response sets userBean and mTabList; initPersonInfo
 * then fills the header and counts, and initViewPager builds one CirclePublishView page per server
 * tab. Page changes drive selectTab, which updates the tab strip, records currentPos and loads the
 * page. The app-bar offset listener reads currentPos to fade the toolbar and to toggle
 * pull-to-refresh on the visible page.
 */
package com.norrilin.nnleraylib.lrnative.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.circle.CirclePersonalMainPageBean;
import com.norrilin.nnleraylib.bean.menu.ItemTabBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.adapter.CirclePersonalAdapter;
import com.norrilin.nnleraylib.lrnative.activity.user.view.CirclePublishView;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BlurTransformation;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StringUtil;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.utlis.ViewUtils;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

public class PersonalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Exactly one of these is set in onCreate and the other stays null; both are passed to the
     * profile request.
     */
    private String personId, personName;

    private LRImageView ivHeader, ivBackGround, ivHeaderIcon;
    private IconTextView tvBackGround, tvHeader, tvHeaderIcon;
    private LRTextView tvName, tvAccount, tvExplain, tvPubCount, tvAttentCount, tvFansCount;
    private LRTextView tvPub, tvAttent, tvFans, tvTabPub, tvTabAttent, tvTabFans;
    private LRTextView tvHeaderTitle;
    private LRTextView tvLinePub, tvLineAttent, tvLineFans;
    private View renzhenView;

    private RelativeLayout rlHeaderShare, rlShare;

    private ImageView ivHeaderAttent, ivAttent;
    private RelativeLayout headLayout;
    private Toolbar toolbar;

    private UserBean userBean;
    private CirclePersonalMainPageBean mainBean;
    private List<ItemTabBean> mTabList = new ArrayList<>();
    /**
     * Index of the selected page, written only by selectTab and read by the app-bar offset
     * listener.
     */
    private int currentPos = 0;

    /**
     * Initial page index from the "tab" extra (default 0), consumed once by initViewPager and then
     * reset.
     */
    private int firstTab;

    /**
     * Built in the same order as mTabList, so a pager position, a tab index and the selectTab
     * switch case all refer to the same page.
     */
    private List<CirclePublishView> viewList = new ArrayList<>();
    private CustomBugViewPager vpPersonal;

    /**
     * The id may be a plain user id or "@" plus a nickname; onCreate tells the two apart.
     */
    public static void lauch(Context context, String id) {
        Intent intent = new Intent(context, PersonalActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Same as lauch but asks for page 2, which selectTab treats as the fans tab; it only takes
     * effect if the server returns at least three tabs.
     */
    public static void lauchFans(Context context, String id) {
        Intent intent = new Intent(context, PersonalActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("tab", 2);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_page);
        // replace strips every "@", so "@fish" becomes the nickname "fish" and personId stays
        // null.
        String userId = getIntent().getStringExtra("id");
        // an id containing "@" refers to the user by nickname
        if (userId.contains("@")) {
            personName = userId.replace("@", "");
        } else {
            personId = userId;
        }
        firstTab = getIntent().getIntExtra("tab", 0);
        // initView must run first: the request callback started by initData writes to the views it
        // looks up.
        initView();
        initData();
    }

    private void initView() {
        MethodBean.setLayoutSize(findViewById(R.id.ivBack), ViewUtils.actionleftImgWidth_21, ViewUtils.actionleftImgHight_39);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Pads the toolbar by the status bar height so its content sits below the status bar.
        toolbar.setPadding(0, style_2.statusBarHeight, 0, 0);
        MethodBean.setLayoutMargin(findViewById(R.id.ll_topbar), 0, style_2.statusBarHeight, 0, 0);

        RelativeLayout btnBack = (RelativeLayout) findViewById(R.id.rlBackLayout);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back_black);
        MethodBean.setLayoutSize(ivBack, ViewUtils.actionleftImgWidth_21, ViewUtils.actionleftImgHight_39);
        ivHeaderIcon = (LRImageView) findViewById(R.id.ivHeaderIcon);
        ivHeaderIcon.setOnClickListener(this);
        tvHeaderIcon = (IconTextView) findViewById(R.id.tvHeaderIcon);
        headLayout = (RelativeLayout) findViewById(R.id.headLayout);
        tvHeader = (IconTextView) findViewById(R.id.tvHeader);
        tvHeaderTitle = (LRTextView) findViewById(R.id.tvHeaderTitle);
        rlHeaderShare = (RelativeLayout) findViewById(R.id.rlHeaderShare);
        rlShare = (RelativeLayout) findViewById(R.id.rlShare);
        ivHeaderAttent = (ImageView) findViewById(R.id.ivHeaderAttent);
        ivAttent = (ImageView) findViewById(R.id.ivAttent);

        rlHeaderShare.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        ivHeaderAttent.setOnClickListener(this);
        ivAttent.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);

        // The toolbar starts invisible and is faded in by the offset listener below.
        toolbar.setAlpha(0);
        AppBarLayout abAppBar = (AppBarLayout) findViewById(R.id.app_layout);
        abAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the app bar is fully expanded and negative as it collapses;
                // in dp and divided by 120 it gives, for example, -60 dp -> 0.5 and -120 dp -> 1.
                // Larger scrolls give values above 1.
                float alpha = Math.abs(MethodBean.px2dip(mContext, i) / 120.0f);
                toolbar.setAlpha(alpha);
                // The size check covers the time before initViewPager has filled viewList.
                if (viewList.size() > currentPos) {
                    if (viewList.get(currentPos) == null) {
                        return;
                    }
                    // Pull-to-refresh on the current page is enabled only while the header is
                    // fully expanded.
                    if (i >= 0) {
                        viewList.get(currentPos).setRefreshEnabled(true);
                    } else {
                        viewList.get(currentPos).setRefreshEnabled(false);
                    }
                }
            }
        });

        ivBackGround = (LRImageView) findViewById(R.id.ivBackGround);
        tvBackGround = (IconTextView) findViewById(R.id.tvBackGround);
        ivHeader = (LRImageView) findViewById(R.id.ivHeader);
        ivHeader.setOnClickListener(this);
        tvName = (LRTextView) findViewById(R.id.tvName);
        tvAccount = (LRTextView) findViewById(R.id.tvAccount);
        tvExplain = (LRTextView) findViewById(R.id.tvExplain);

        tvPubCount = (LRTextView) findViewById(R.id.tvPubCount);
        tvPub = (LRTextView) findViewById(R.id.tvPub);
        tvAttentCount = (LRTextView) findViewById(R.id.tvAttentCount);
        tvAttent = (LRTextView) findViewById(R.id.tvAttent);
        tvFansCount = (LRTextView) findViewById(R.id.tvFansCount);
        tvFans = (LRTextView) findViewById(R.id.tvFans);
        renzhenView = findViewById(R.id.ivHeader_tag);
        MethodBean.setTextViewSize_30(tvAttentCount);
        MethodBean.setTextViewSize_30(tvPubCount);
        MethodBean.setTextViewSize_30(tvFansCount);
        MethodBean.setTextViewSize_30(tvName);
        MethodBean.setTextViewSize_20(tvAccount);
        MethodBean.setTextViewSize_22(tvExplain);
        MethodBean.setTextViewSize_22(tvPub);
        MethodBean.setTextViewSize_22(tvAttent);
        MethodBean.setTextViewSize_22(tvFans);
        MethodBean.setTextViewSize_30(tvHeaderTitle);
        LinearLayout tabsLayout = (LinearLayout) findViewById(R.id.llTabsLayout);
        // The tab strip takes half the screen width.
        MethodBean.setViewWidthAndHeightLinearLayout(tabsLayout, WxApplication.WIDTH / 2, 0);
        RelativeLayout rlTab_pub = (RelativeLayout) findViewById(R.id.rlTab_Pub);
        tvTabPub = (LRTextView) findViewById(R.id.tvTabPub);
        MethodBean.setTextViewSize_30(tvTabPub);
        tvLinePub = (LRTextView) findViewById(R.id.tvLinePub);
        rlTab_pub.setOnClickListener(this);

        RelativeLayout rlTab_attent = (RelativeLayout) findViewById(R.id.rlTab_Attent);
        tvTabAttent = (LRTextView) findViewById(R.id.tvTabAttent);
        MethodBean.setTextViewSize_30(tvTabAttent);
        tvLineAttent = (LRTextView) findViewById(R.id.tvLineAttent);
        rlTab_attent.setOnClickListener(this);

        RelativeLayout rlTab_fans = (RelativeLayout) findViewById(R.id.rlTab_Fans);
        tvTabFans = (LRTextView) findViewById(R.id.tvTabFans);
        MethodBean.setTextViewSize_30(tvTabFans);
        tvLineFans = (LRTextView) findViewById(R.id.tvLineFans);
        rlTab_fans.setOnClickListener(this);

        vpPersonal = (CustomBugViewPager) findViewById(R.id.vpPersonal);
        vpPersonal.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Resets all tabs to the unselected style, then enlarges and underlines the chosen one.
     * Positions above 2 get no highlight but are still loaded.
     */
    private void selectTab(int position) {
        setNotClickTabs();
        currentPos = position;
        switch (position) {
            case 0:
                MethodBean.setTextViewSize_36(tvTabPub);
                tvLinePub.setVisibility(View.VISIBLE);
                break;
            case 1:
                MethodBean.setTextViewSize_36(tvTabAttent);
                tvLineAttent.setVisibility(View.VISIBLE);
                break;
            case 2:
                MethodBean.setTextViewSize_36(tvTabFans);
                tvLineFans.setVisibility(View.VISIBLE);
                break;
        }
        // The page's initData is called on every selection, not only the first.
        viewList.get(position).initData(true);
    }

    private void initViewPager() {
        // Clearing keeps a rebuild from stacking old pages in front of new ones.
        viewList.clear();
        for (ItemTabBean bean : mTabList) {
            // Uses the user id from the response, because the intent may have carried only a
            // nickname.
            CirclePublishView view = new CirclePublishView(mContext, bean.getType(), userBean.getUserId());
            viewList.add(view);
        }
        CirclePersonalAdapter adapter = new CirclePersonalAdapter(viewList);
        vpPersonal.setAdapter(adapter);
        // Page 0 is loaded directly, because attaching the adapter does not raise onPageSelected
        // for the first page. This expects at least one tab.
        viewList.get(0).initData(true);
        // Only an index from 1 to size-1 moves the pager, which then calls selectTab through the
        // listener. For example, tab 2 with only two tabs leaves the pager on page 0.
        if (firstTab > 0 && firstTab < viewList.size()) {
            vpPersonal.setCurrentItem(firstTab);
        }
        // Resetting keeps a later rebuild from jumping to the launch tab again.
        firstTab = 0;
    }

    private void initData() {
        // The request carries either personId or personName; the other is null.
        NetWorkFactory_2.getCirclePersonData(mContext, personId, personName, new RequestService.ObjectCallBack<CirclePersonalMainPageBean>() {

            @Override
            public void onWin(BaseBean<CirclePersonalMainPageBean> response) {
                closeRefresh();
                boolean success = false;
                // Success requires both a response and its data. Anything else shows the "user not
                // found" toast and the base activity's empty-data view.
                if (response != null && response.getData() != null) {
                    success = true;
                }
                CirclePersonalMainPageBean bean = response != null ? response.getData() : null;
                if (success) {
                    mainBean = bean;
                    userBean = bean.getUser();
                    // initPersonInfo must run before initViewPager. It reads the tab counts from
                    // mTabList, and initViewPager needs both userBean and mTabList.
                    mTabList.addAll(bean.getTabs());
                    initPersonInfo();
                    initViewPager();
                } else {
                    showToast("暂时找不到用户");
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable error, boolean isOnCallback) {
                // A network failure only ends the refresh. Unlike a null-data response, it shows
                // neither the toast nor the empty view.
                closeRefresh();
            }

            @Override
            public void onCancel(Callback.CancelledException exception) {
            }

            @Override
            public boolean onObjectCache(BaseBean<CirclePersonalMainPageBean> response) {
                return false;
            }

            @Override
            public void onDone() {

            }

        });
    }

    private void initPersonInfo() {
        if (userBean == null) {
            return;
        }
        // On the viewer's own profile, the share and follow buttons are hidden.
        if (UserDataManager.isLogin() && userBean.getUserId().equals(UserDataManager.getInstance().getUserData().getUserId())) {
            rlHeaderShare.setVisibility(View.GONE);
            rlShare.setVisibility(View.GONE);
            ivHeaderAttent.setVisibility(View.GONE);
            ivAttent.setVisibility(View.GONE);
        } else {
            rlHeaderShare.setVisibility(View.VISIBLE);
            rlShare.setVisibility(View.VISIBLE);
            ivHeaderAttent.setVisibility(View.VISIBLE);
            ivAttent.setVisibility(View.VISIBLE);
            // isFlow 1 means already followed. Any other value, including the 2 written by
            // attentPreson, shows the not-followed icons.
            if (userBean.getIsFlow() != 1) {
                ivHeaderAttent.setImageResource(R.drawable.attention_red);
                ivAttent.setImageResource(R.drawable.attent_no);
            } else {
                ivHeaderAttent.setImageResource(R.drawable.attention2_white);
                ivAttent.setImageResource(R.drawable.attent_ok);
            }
        }
        // With an avatar URL, the text placeholders stay hidden unless the image fails to load.
        if (!TextUtils.isEmpty(userBean.getHeadImageUrl())) {
            tvHeaderIcon.setVisibility(View.GONE);
            tvHeader.setVisibility(View.GONE);
            RequestListener headListener = new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    // On failure, the nickname is shown as a text avatar and a blurred colour
                    // derived from the nickname becomes the background.
                    tvHeader.setIconText(userBean.getNickName());
                    tvHeader.setVisibility(View.VISIBLE);
                    LRImgLoadUtil.loadLocal(ivBackGround, StringUtil.getHeadBgColor(userBean.getNickName()), new BlurTransformation(180, 2));
                    // Returning true tells Glide the failure is handled, so it does not apply its
                    // own error handling to the target.
                    return true;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    // On success, the same URL is loaded blurred as the background. Returning
                    // false lets Glide place the image in ivHeader.
                    LRImgLoadUtil.load(ivBackGround, userBean.getHeadImageUrl(), 0, new Transformation[]{new BlurTransformation(180)});
                    return false;
                }
            };
            ivHeader.loadCircleHeadWithListener(userBean.getHeadImageUrl(), headListener);
            // The toolbar avatar uses a separate listener; on failure it shows the smaller text
            // avatar.
            ivHeaderIcon.loadCircleHeadWithListener(userBean.getHeadImageUrl(), new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    tvHeaderIcon.setIconText26(userBean.getNickName());
                    tvHeaderIcon.setVisibility(View.VISIBLE);
                    return true;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });

        } else {
            tvHeaderIcon.setVisibility(View.VISIBLE);
            tvHeader.setVisibility(View.VISIBLE);
            tvHeaderIcon.setIconText26(userBean.getNickName());
            tvHeader.setIconText(userBean.getNickName());
            LRImgLoadUtil.loadLocal(ivBackGround, StringUtil.getHeadBgColor(userBean.getNickName()), new BlurTransformation(180, 2));
        }
        tvName.setText(userBean.getNickName());
        tvHeaderTitle.setText(userBean.getNickName());
        // User types 1 and 2 show the badge view; it is never hidden here for other types.
        if (userBean.getUserType() == 1 || userBean.getUserType() == 2) {
            renzhenView.setVisibility(View.VISIBLE);
        }
        // An empty signature falls back to a fixed placeholder text.
        if (TextUtils.isEmpty(userBean.getSignaTure())) {
            tvExplain.setText("用户很懒,没有留下信息");
        } else {
            tvExplain.setText(userBean.getSignaTure());
        }
        // Builds "province  city  " followed by the fish age. If the city is empty, the location
        // becomes "未知  " and the province is ignored. For example, an empty city and fish age give
        // "未知  鱼龄: 0天".
        String account = "";
        if (TextUtils.isEmpty(userBean.getCity())) {
            account = "未知" + "  ";
        } else {
            account = userBean.getProvince() + "  " + userBean.getCity() + "  ";
        }
        if (TextUtils.isEmpty(userBean.getFishAge())) {
            account += "鱼龄: " + 0 + "天";
        } else {
            account += "鱼龄:" + userBean.getFishAge();
        }
        tvAccount.setText(account);
        // Counts are matched to the three header labels by tab title text; tabs with other titles
        // are ignored.
        if (mTabList.size() > 0) {
            for (ItemTabBean bean : mTabList) {
                if (bean.getTitle().equals("发表")) {
                    tvPubCount.setText(bean.getCount());
                } else if (bean.getTitle().equals("关注")) {
                    tvAttentCount.setText(bean.getCount());
                } else if (bean.getTitle().equals("粉丝")) {
                    tvFansCount.setText(bean.getCount());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tab clicks only move the pager; the highlight and loading happen in onPageSelected.
        if (v.getId() == R.id.rlTab_Attent) {
            vpPersonal.setCurrentItem(1);
        } else if (v.getId() == R.id.rlTab_Fans) {
            vpPersonal.setCurrentItem(2);
        } else if (v.getId() == R.id.rlTab_Pub) {
            vpPersonal.setCurrentItem(0);
        } else if (v.getId() == R.id.rlBackLayout || v.getId() == R.id.ivBack || v.getId() == R.id.iv_back_black) {
            finish();
        } else if (v.getId() == R.id.rlShare || v.getId() == R.id.rlHeaderShare) {
            // Passes the user id, or "" if the profile has not loaded, to the popup.
            String userName = "";
            if (userBean != null) {
                userName = userBean.getUserId();
            }
            IndexLayoutCreaterManager.showPopupWindow(this, v, 3, "", "", "", userName, null);
        } else if (v.getId() == R.id.ivHeaderAttent || v.getId() == R.id.ivAttent) {
            if (userBean != null) {
                // Unfollowing asks for confirmation first; following runs at once.
                if (userBean.getIsFlow() == 1) {
                    MethodBean.showDialog("是否取消关注？", mContext, new MethodBean.DialogLisenter() {
                        @Override
                        public void onYes() {
                            // userBean is checked again because the dialog answer arrives later.
                            if (userBean == null) {
                                showToast("用户信息获取出错！");
                                return;
                            }
                            attentPreson(true);
                        }

                        @Override
                        public void onNot() {
                        }

                    });
                } else {
                    attentPreson(false);
                }
            }
        } else if (v.getId() == R.id.ivHeader || v.getId() == R.id.ivHeaderIcon) {
            if (userBean != null) {
                ImageActivity.lauch(mContext, userBean.getHeadImageUrl(), null);
            }
        }
    }

    /**
     * isUn true unfollows and false follows. Only on success are isFlow (2 or 1), both icons and a
     * refresh broadcast with the user id and new follow state updated. On failure, only the
     * message is shown and the state is unchanged.
     */
    private void attentPreson(boolean isUn) {
        OperationManagementTools.userFarouriteAction(mContext, userBean.getUserId(), 201, isUn, "", new ActionCallBack() {
            @Override
            public void onSuccess(String msg) {
                if (isUn) {
                    userBean.setIsFlow(2);
                    ivHeaderAttent.setImageResource(R.drawable.attention_red);
                    ivAttent.setImageResource(R.drawable.attent_no);
                    BroadCastUtils.sendRefreshFishGz(mContext, userBean.getUserId(), false);
                } else {
                    userBean.setIsFlow(1);
                    ivHeaderAttent.setImageResource(R.drawable.attention2_white);
                    ivAttent.setImageResource(R.drawable.attent_ok);
                    BroadCastUtils.sendRefreshFishGz(mContext, userBean.getUserId(), true);
                }
                showToast(msg);
            }

            @Override
            public void onFailed(String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * Returns all three tabs to the 30 text size with no underline; selectTab calls this before
     * highlighting one tab.
     */
    private void setNotClickTabs() {
        MethodBean.setTextViewSize_30(tvTabAttent);
        MethodBean.setTextViewSize_30(tvTabFans);
        MethodBean.setTextViewSize_30(tvTabPub);
        tvLineAttent.setVisibility(View.GONE);
        tvLineFans.setVisibility(View.GONE);
        tvLinePub.setVisibility(View.GONE);
    }

}
