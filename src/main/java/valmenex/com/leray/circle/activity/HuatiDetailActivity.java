/*
 * Shows a detail screen for one circle, identified by a name passed in the launching intent. The
 * screen has a collapsing header with the circle's picture, title, counts and follow state, above
 * a two-page ViewPager of HuatiView lists. onCreate binds the views and then, if a name is
 * present, builds the pager and requests the header data. A successful header response, even one
 * without data, triggers the first load of page 0. The page index currentTab and the sort mode
 * currentCustom are shared by the pager listener, the tab clicks, the sort popup and
 * pull-to-refresh, and every reload goes through selectTab. Video playback through GSYVideoManager
 * is paused, resumed and released along with the activity lifecycle.
 */
package valmenex.com.leray.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.view.NaImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.adapter.BaseVpAdapter2;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.circle.View.HuatiView;
import valmenex.com.leray.find.activity.InputActivity;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

public class HuatiDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the circle name; the value stored under it is a plain String, not a
     * bean.
     */
    public final static String POSTBEAN = "POSTBEAN";
    private String strName;

    private RelativeLayout rlShare, rlShareLayout, rlSelectMenu;

    private Toolbar toolbar;
    private CustomPopupWindow popupWindow;
    private SuperSwipeRefreshLayout superSwipeRefreshLayout;
    private TextView tvSelect;

    /**
     * With a null name, onCreate shows the empty-data layout and skips building the pager and
     * loading data.
     */
    public static void lauch(Context mContext, String strName) {
        Intent intent = new Intent(mContext, HuatiDetailActivity.class);
        intent.putExtra(POSTBEAN, strName);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        initView();
        // initView has to run before this check because it is what assigns rlNullData.
        String str=getIntent().getStringExtra(POSTBEAN);
        if (str == null) {
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }
        strName = str;
        // initViewpager must come before initData, because the header callback calls selectTab(0,
        // 0), which indexes into mViewList.
        initViewpager();
        initData();
    }

    /**
     * 设置刷新
     */
    private void initViewpager() {
        superSwipeRefreshLayout = (SuperSwipeRefreshLayout) findViewById(R.id.swCoupleRefresh);
        // Only a pull from the top is allowed, and onOffsetChanged also disables pulling while the
        // app bar is not fully expanded.
        superSwipeRefreshLayout.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
        superSwipeRefreshLayout.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                // Reloads the visible page with type 1, whereas every other reload path passes 0.
                selectTab(currentTab, 1);
            }
        });

        vpHuati = (ViewPager) findViewById(R.id.vpHuati);
        vpHuati.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // A page reloads on selection only if it was last loaded with a different sort
                // mode. Switching back to a page after changing the sort order refreshes it;
                // otherwise it keeps its current content.
                if (mViewList.get(position).currentCustom != currentCustom) {
                    selectTab(position, 0);
                }
                // Keeps the underline in step when the page changes by swiping rather than by a
                // tab click.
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

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Pages are added in index order, so list positions 0 and 1 match ALL and ORTHER and the
        // pager positions used in onClick. Both pages stop the refresh spinner when they finish.
        mViewList.add(new HuatiView(mContext, ALL, strName, currentCustom, new HuatiView.OnRefreshDoneLisetner() {
            @Override
            public void onDone() {
                superSwipeRefreshLayout.setRefreshing(false);
            }
        }));
        mViewList.add(new HuatiView(mContext, ORTHER, strName, currentCustom, new HuatiView.OnRefreshDoneLisetner() {
            @Override
            public void onDone() {
                superSwipeRefreshLayout.setRefreshing(false);
            }
        }));
        BaseVpAdapter2 adapter = new BaseVpAdapter2(mViewList);
        vpHuati.setAdapter(adapter);
    }

    /**
     * 填充头部数据
     */
    private void showHeaderData() {
        // Runs only from onWin, after headerData has been set to a non-null value.
        ivBackGround.loadImageWithDefault(headerData.getCirclePic(), R.drawable.post_default, 320);
        ivBackGround.setAlpha(0.5f);
        tvTitle.setText(headerData.getCircleName());
        tvHeaderTitle.setText(headerData.getCircleName());
        // Only the value 1 shows the followed icon, and any other value shows the unfollowed one.
        // operDelete toggles the value between 1 and 2.
        if (headerData.getIsFlow() == 1) {//关注
            ivAttent.setBackgroundResource(R.drawable.attention1_red);
            ivHeaderAttent.setBackgroundResource(R.drawable.attention1_red);
        } else {
            ivAttent.setBackgroundResource(R.drawable.attention_red);
            ivHeaderAttent.setBackgroundResource(R.drawable.attention_red);
        }
        ivHuati.loadImageWithDefault(headerData.getCirclePic(), R.drawable.post_default, ScalingUtils.ScaleType.CENTER_CROP, 8);
        // Counts arrive as strings, and an empty or null value is shown as 0. For example, "12"
        // gives "讨论 : 12" and "" gives "讨论 : 0".
        if (!TextUtils.isEmpty(headerData.getPostCount())) {
            tvTaolun.setText("讨论 : " + headerData.getPostCount());
        }else{
            tvTaolun.setText("讨论 : 0");
        }
        if (!TextUtils.isEmpty(headerData.getFollowCount())) {
            tvAttent.setText("关注 : " + headerData.getFollowCount());
        }else{
            tvAttent.setText("关注 : 0");
        }
    }


    /**
     * 刷新
     */
    private void selectTab(int position, final int type) {
        // This is the shared reload path. It copies the activity's sort mode into the page and
        // clears its loaded flag before calling initDatas, so the page reloads using the current
        // sort, with an empty string as the second argument.
        currentTab = position;
        mViewList.get(currentTab).currentCustom = currentCustom;
        mViewList.get(currentTab).hasLoad = false;
        mViewList.get(currentTab).initDatas(type, "");
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setAlpha(0);
        AppBarLayout mAppBarLayout = (AppBarLayout) findViewById(R.id.app_layout);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fades the toolbar in as the header collapses: the offset is converted to dp and
                // divided by 120. For example, an offset of -60 dp gives an alpha of 0.5, and an
                // offset of -120 dp gives 1.
                float alph = Math.abs(MethodBean.px2dip(mContext, verticalOffset)) / 120.0f;
                toolbar.setAlpha(alph);
                // Pull-to-refresh is enabled only at offset 0 or above, that is, only when the
                // header is fully expanded.
                if (verticalOffset >= 0) {
                    superSwipeRefreshLayout.setEnabled(true);
                } else {
                    superSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
        ((RelativeLayout) findViewById(R.id.rlBackLayout)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rlBack)).setOnClickListener(this);
        rlShare = (RelativeLayout) findViewById(R.id.rlShare);
        rlShare.setOnClickListener(this);
        rlShareLayout = (RelativeLayout) findViewById(R.id.rlShareLayout);
        rlShareLayout.setOnClickListener(this);
        tvHeaderTitle = (TextView) findViewById(R.id.tvHeaderTitle);
        MethodBean_2.setTextViewSize_26(tvHeaderTitle);
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        rlNoInternet = (RelativeLayout) findViewById(R.id.ui_RlNotInternet);
        ((RelativeLayout) findViewById(R.id.rlAll)).setOnClickListener(this);
        lineAll = (TextView) findViewById(R.id.lineAll);
        ((RelativeLayout) findViewById(R.id.rlGood)).setOnClickListener(this);
        lineEssence = (TextView) findViewById(R.id.lineEssence);
        ivBackGround = (NaImageView) findViewById(R.id.ivBackGround);
        ivHuati = (NaImageView) findViewById(R.id.ivHuati);
        ivAttent = (ImageView) findViewById(R.id.ivAttent);
        ivHeaderAttent = (ImageView) findViewById(R.id.ivHeaderAttent);
        ivAttent.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        MethodBean_2.setTextViewSize_28(tvTitle);
        tvTaolun = (TextView) findViewById(R.id.tvTaolun);
        MethodBean_2.setTextViewSize_20(tvTaolun);
        tvAttent = (TextView) findViewById(R.id.tvAttent);
        MethodBean_2.setTextViewSize_20(tvAttent);
        MethodBean_2.setTextViewSize_24((TextView) findViewById(R.id.tvAll));
        MethodBean_2.setTextViewSize_24((TextView) findViewById(R.id.tvEssence));
        ((ImageView) findViewById(R.id.ivPublish)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.ivRefresh)).setOnClickListener(this);
        rlSelectMenu = (RelativeLayout) findViewById(R.id.rlSelectMenu);
        rlSelectMenu.setOnClickListener(this);
        tvSelect = (TextView) findViewById(R.id.tvSelectRefresh);
        MethodBean_2.setTextViewSize_24(tvSelect);
        View popuView = View.inflate(mContext, R.layout.trigon_popuwindow, null);
        // The sort-choice popup, which opens below rlSelectMenu.
        popupWindow = new CustomPopupWindow(popuView, StyleNumbers.getInstance().live_style_240, StyleNumbers.getInstance().index_169, true);
        popupWindow.setOutSideDismiss(R.id.rlMainLayout);
        // The sort options belong to the popup's own layout, so they are looked up on popuView
        // rather than on the activity.
        onNew = (TextView) popuView.findViewById(R.id.onNew);
        MethodBean_2.setTextViewSize_22(onNew);
        onNew.setOnClickListener(this);
        onTake = (TextView) popuView.findViewById(R.id.onTake);
        MethodBean_2.setTextViewSize_22(onTake);
        onTake.setOnClickListener(this);
    }

    private void initData() {
        NetWorkFactory_2.getPostHeaderData(mContext, strName, new RequestService.ObjectCallBack<AllCircleDetailListBean>() {
            @Override
            public boolean onObjectCache(BaseBean<AllCircleDetailListBean> object) {
                return false;
            }

            @Override
            public void onWin(BaseBean<AllCircleDetailListBean> object) {
                // Only a non-null response with non-null data replaces headerData. Otherwise the
                // header keeps its layout defaults and headerData stays as it was.
                boolean isNull = true;
                if (object != null && object.getData() != null) {
                    isNull = false;
                }
                if (!isNull) {
                    headerData = object.getData();
                    showHeaderData();
                }
                // The first list load happens here rather than in onCreate. A failed or cancelled
                // header request leaves both pages unloaded until a refresh is triggered.
                selectTab(0, 0);
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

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
        switch (v.getId()) {
            // Both back views fall through to the same finish.
            case R.id.rlBackLayout://返回键
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlAll://全部
                hideLine();
                lineAll.setVisibility(View.VISIBLE);
                // setCurrentItem fires onPageSelected when the page actually changes, and that
                // call may reload the page depending on its sort mode.
                vpHuati.setCurrentItem(0);
                break;
            case R.id.rlGood://精华
                hideLine();
                lineEssence.setVisibility(View.VISIBLE);
                vpHuati.setCurrentItem(1);
                break;
            // Both follow icons fall through to the same follow toggle.
            case R.id.ivAttent://关注
            case R.id.ivHeaderAttent:
                operDelete();
                break;
            case R.id.ivPublish://新增话题
                InputActivity.lauch(mContext, headerData, 5);
                break;
            case R.id.ivRefresh:
                selectTab(currentTab, 0);
                break;
            case R.id.onNew:
                // Changing the sort mode reloads only the current page. The other page picks up
                // the new mode through the comparison in onPageSelected when it is next selected.
                currentCustom = 0;
                selectTab(currentTab, 0);
                tvSelect.setText("按最新发表");
                popupWindow.dismiss();
                break;
            case R.id.onTake:
                currentCustom = 1;
                selectTab(currentTab, 0);
                tvSelect.setText("按最新回复");
                popupWindow.dismiss();
                break;
            case R.id.rlSelectMenu:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(rlSelectMenu);
                }
                break;
            case R.id.rlShare:
            case R.id.rlShareLayout:
                // Without a login, a login notice is shown and nothing else happens. With a login,
                // four fixed option labels are passed to the shared popup anchored on rlShare.
                if (!UserDataManager.isLogin()) {
                    OperationManagementTools.noticeLogin(this);
                    return;
                } else {
                    List<String> disoptions = new ArrayList<String>();
                    disoptions.add("色情");
                    disoptions.add("广告、推销");
                    disoptions.add("不友善");
                    disoptions.add("其他");
                    IndexLayoutCreaterManager.showPopupWindow(this, disoptions, rlShare, 1);
                }
                break;
        }
    }

    /**
     * 隐藏
     */
    private void hideLine() {
        lineAll.setVisibility(View.INVISIBLE);
        lineEssence.setVisibility(View.INVISIBLE);
    }

    /**
     * 操作关注和取消关注
     */
    private void operDelete() {
        // The login check comes first. A null headerData, meaning the header has not loaded yet,
        // then returns silently.
        if (!UserDataManager.isLogin()) {
            OperationManagementTools.noticeLogin(mContext);
            return;
        }
        if (headerData == null) {
            return;
        }
        // Passes the circle id, 203, and whether the circle is currently followed, which is true
        // only when isFlow is 1.
        OperationManagementTools.userFarouriteAction(mContext, headerData.getCircleId(), 203, headerData.getIsFlow() == 1, new ActionCallBack() {
            @Override
            public void onSuccess(String message) {
                showToast(message);
                // Local state changes only after the helper reports success: 1 becomes 2, any
                // other value becomes 1, and both icons are updated to match.
                if (headerData.getIsFlow() == 1) {
                    headerData.setIsFlow(2);
                    ivAttent.setBackgroundResource(R.drawable.attention_red);
                    ivHeaderAttent.setBackgroundResource(R.drawable.attention_red);
                } else {
                    headerData.setIsFlow(1);
                    ivAttent.setBackgroundResource(R.drawable.attention1_red);
                    ivHeaderAttent.setBackgroundResource(R.drawable.attention1_red);
                }
            }

            @Override
            public void onFailed(String message) {
                showToast(message);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back is handled in three stages: first it leaves fullscreen video, then it stops a
        // playing video and lets the current page update its player. Only when no video is playing
        // does it close the screen.
        if (GSYVideoManager.isFullState(mContext)) {
            GSYVideoManager.backFromWindowFull(mContext);
            return;
        }
        if (GSYVideoManager.isPlay()) {
            GSYVideoManager.releaseAllVideos();
            mViewList.get(currentTab).notiftyPlayer();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onPause() {
        // The video manager is paused and resumed together with the activity, and all videos are
        // released in onDestroy.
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

    private TextView onNew, onTake;
    /**
     * Index into mViewList, kept equal to the pager position.
     */
    private int currentTab;
    /**
     * Sort mode chosen in the popup, either 0 or 1, with 0 as the default. Pages copy it when they
     * reload.
     */
    private int currentCustom;
    private NaImageView ivBackGround, ivHuati;
    private ImageView ivAttent, ivHeaderAttent;
    private TextView tvAttent, tvTitle, tvTaolun, tvHeaderTitle;
    private TextView lineAll, lineEssence;
    private ViewPager vpHuati;
    /**
     * The two pages, in a fixed order that matches ALL and ORTHER.
     */
    private List<BaseView> mViewList = new ArrayList<>();
    /**
     * Null until the first header response that contains data arrives; operDelete checks for this.
     */
    private AllCircleDetailListBean headerData;
    /**
     * Page positions used as indices into both the pager and mViewList.
     */
    public final static int ALL = 0;
    public final static int ORTHER = 1;


}
