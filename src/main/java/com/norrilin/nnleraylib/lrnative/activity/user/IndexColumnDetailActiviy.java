/*
 * Shows one expert's column page: a header with the expert's profile and follow buttons above a
 * paged list of their entries. onCreate reads the id extra, builds the views in initView and calls
 * initDatas. initDatas requests data through NetWorkFactory_2 and hands usable results to
 * iputData. iputData fills the header through initUserInfo on a refresh and appends rows through
 * initRvData, keeping minTime as the paging cursor. Pulling down reloads from the start and
 * pulling up continues from minTime. The follow buttons toggle topBean's isFlow, redraw both icons
 * and broadcast the updated user.
 */
package com.norrilin.nnleraylib.lrnative.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.user.SpecialColumnListBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.MyLayoutCreateManager;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BlurTransformation;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章集列表
 */
public class IndexColumnDetailActiviy extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key that luach writes the column id under and onCreate reads back into
     * specialID.
     */
    private static final String ID = "id";
    private RelativeLayout rlCloumnTitle;
    private LRImageView ivBackgroudImg;
    private LRImageView ivUserIcon;
    private IconTextView tvIcon;
    private LRTextView tvValidTitle;
    private LRTextView tvUserName;
    private LRTextView tvContent;
    private LRTextView tvFansCount;
    private LRTextView tvArticleCount;

    /**
     * Header expert, replaced by every response passed to iputData, even when that response has no
     * expert; onWin and onFailed test it for null to decide whether the whole page must show its
     * empty state.
     */
    private SpecialColumnListBean.ExpertBean topBean;
    private Toolbar toolbar;
    private ImageView ivSubscribe;
    private ImageView ivSubscribeHeader;
    private VerticalSwipeRefreshLayout refColumn;
    private RecyclerView pullRecycler;
    /**
     * Backing list shared by reference with columnListAdapter; it is cleared only by a refresh
     * that carries an expert and otherwise only appended to, so each change must be followed by a
     * notify call on the adapter.
     */
    private List<IndexDataBean.DisplaytypeBean> mColumnt = new ArrayList<>();
    private BaseRecycleViewAdapter columnListAdapter;
    private String specialID;
    private LRTextView tvCloumnName;
    private ImageView ivBack;

    /**
     * List-area state views; closeRefresh and iputData null-check each one before use, so the page
     * works whether or not they are assigned.
     */
    protected LinearLayout llLoadingRv;
    protected RelativeLayout rlNoInternetRv;
    protected RelativeLayout rlNullRv;
    protected LRTextView tvReloadRv;

    /**
     * Selects which of the two icon sets setSubscribeBtn uses.
     */
    private boolean isTopBgWhite = true;
    /**
     * Local copy of topBean's follow state (isFlow == 1), read by setSubscribeBtn to choose icons.
     */
    private boolean isFollow = false;

    /**
     * Back arrow shown together with the whole-page empty state, so the user can still leave when
     * no header has loaded.
     */
    private ImageView ivLoadBack;

    /**
     * 启动方法
     */
    public static void luach(Context context, String id) {
        // Only the id travels in the intent; the opened page fetches everything else itself.
        Intent intent = new Intent(context, IndexColumnDetailActiviy.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent status bar lets the header image draw behind it; initView adds
        // statusBarHeight to the title bars' margins to make room.
        setStatusBarColor(this, Color.TRANSPARENT, true);
        setContentView(R.layout.activity_index_column_detail_activiy);
        // Null when the page is started without the extra; the value is still sent to the request
        // unchanged.
        specialID = getIntent().getStringExtra(ID);
        initView();
        // The full-page loading view is shown for the first request only; later reloads rely on
        // the swipe indicator instead.
        llLoading.setVisibility(View.VISIBLE);
        initDatas(true);
    }


    @Override
    protected void closeRefresh() {
        // Called from both network callbacks, so every list-area placeholder is hidden and the
        // swipe indicator stops whether the request succeeded or failed.
        super.closeRefresh();
        if (llLoadingRv != null) {
            llLoadingRv.setVisibility(View.GONE);
        }
        if (rlNullRv != null) {
            rlNullRv.setVisibility(View.GONE);
        }
        if (rlNoInternetRv != null) {
            rlNoInternetRv.setVisibility(View.GONE);
        }
        if (refColumn.isRefreshing()) {
            refColumn.setRefreshing(false);
        }
    }

    /**
     * 获取数据
     */
    private void initDatas(final boolean isRefresh) {
        // A refresh sends an empty cursor to start from the top; a load-more sends the minTime
        // kept from the last non-empty page.
        String lastTime = isRefresh ? "" : minTime;
        NetWorkFactory_2.getExpertData(this, specialID, lastTime, new RequestService.ObjectCallBack<SpecialColumnListBean>() {
            @Override
            public void onWin(BaseBean<SpecialColumnListBean> result) {
                closeRefresh();
                // A non-200 code blanks the page only when no header has ever loaded; with a
                // header already shown, the response is still processed below.
                if (result.getCode() != 200 && topBean == null) {
                    ivLoadBack.setVisibility(View.VISIBLE);
                    rlNullData.setVisibility(View.VISIBLE);
                    return;
                }
                boolean isData = result != null && result.getData() != null;
                // A refresh with no data blanks the page, while a load-more with no data only
                // toasts, leaving the shown content in place.
                if (isRefresh) {
                    if (isData) {
                        // Only refresh results are cached, keyed by specialID; load-more pages are
                        // never written to the cache.
                        CacheManager.savefindExpertMain(specialID, result.getData());
                        iputData(result.getData(), isRefresh);
                    } else {
                        ivLoadBack.setVisibility(View.VISIBLE);
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isData) {
                        iputData(result.getData(), isRefresh);
                    } else {
                        showToast("暂无更多数据");
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // After a header has loaded, a failure leaves the current content untouched and
                // only stops the refresh indicators.
                if (topBean == null) {
                    ivLoadBack.setVisibility(View.VISIBLE);
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<SpecialColumnListBean> cacheValue) {
                return false;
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
     * 填充数据
     */
    private void iputData(SpecialColumnListBean data, boolean isRefresh) {
        // Set on every response, including load-more pages, so a load-more response without an
        // expert leaves topBean null.
        topBean = data.getExpert();
        SpecialColumnListBean.ExpertdataBean expertdata = data.getExpertdata();
        // Clearing happens before initRvData appends, so a refresh replaces the list instead of
        // adding to it; a load-more never rebuilds the header.
        if (topBean != null && isRefresh) {
            initUserInfo(topBean);
            mColumnt.clear();
        }
        // Hides any placeholder left from an earlier state before deciding below whether to show
        // one again.
        closeRefresh();
        if (expertdata != null) {
            initRvData(expertdata);
            if (expertdata.getList() != null && expertdata.getList().size() > 0) {
                // The cursor advances only on a non-empty page; after an empty page minTime keeps
                // its old value, so the next pull-up asks for the same position.
                minTime = expertdata.getMinTime();
            } else {
                showToast("暂无更多内容");
            }
        } else if (rlNullRv != null) {
            // Without an expertdata block the list area shows its empty placeholder, if any, even
            // on a load-more.
            rlNullRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 填充列表数据
     */
    private void initRvData(SpecialColumnListBean.ExpertdataBean expertdata) {
        // New rows are appended and the whole list is redrawn; an empty page shows the placeholder
        // only when nothing has been loaded at all, e.g. 0 rows held and 0 received.
        if (expertdata.getList() != null && expertdata.getList().size() > 0) {
            mColumnt.addAll(expertdata.getList());
            columnListAdapter.notifyDataSetChanged();
        } else if (mColumnt.size() == 0 && rlNullRv != null) {
            rlNullRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化头部
     */
    private void initUserInfo(final SpecialColumnListBean.ExpertBean topBean) {
        tvUserName.setText(topBean.getNickName());
        tvValidTitle.setText(topBean.getValidTitle());
        tvFansCount.setText("粉丝:" + topBean.getFansCount());
        tvArticleCount.setText("文章:" + topBean.getArticleCount());
        tvContent.setText(topBean.getIntroduce());
        // On failure the avatar falls back to the nickname text and a blurred local drawable fills
        // the background; returning true marks the failure as handled for Glide. On success the
        // same URL is loaded again, blurred, as the background, and false lets Glide show the
        // avatar.
        ivUserIcon.loadCircleHeadWithListener(topBean.getHeadImageUrl(), new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                tvIcon.setIconText(topBean.getNickName());
                LRImgLoadUtil.loadLocal(ivBackgroudImg, R.drawable.data_backgorund_hu, new BlurTransformation(180));
                return true;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                LRImgLoadUtil.load(ivBackgroudImg, topBean.getHeadImageUrl(), 0, new Transformation[]{new BlurTransformation(180)});
                return false;
            }
        });
        tvCloumnName.setText(topBean.getNickName());
        // Only isFlow == 1 counts as followed; any other value, including the 2 set after an
        // unfollow, shows as not followed.
        if (topBean.getIsFlow() == 1) {
            isFollow = true;
        } else {
            isFollow = false;
        }
        setSubscribeBtn();
    }

    private void initView() {
        RelativeLayout cloumnDetail = (RelativeLayout) findViewById(R.id.ui_cloumn_detail);
        // These state views are looked up inside ui_cloumn_detail and stored in fields declared
        // outside this class, which onCreate and the callbacks then use.
        llLoading = (LinearLayout) cloumnDetail.findViewById(R.id.ui_Loading);
        rlNoInternet = (RelativeLayout) cloumnDetail.findViewById(R.id.ui_RlNotInternet);
        tvReload = (LRTextView) rlNoInternet.findViewById(R.id.tvReload);
        tvReload.setOnClickListener(this);
        rlNullData = (RelativeLayout) cloumnDetail.findViewById(R.id.ui_RlNull);
        ivLoadBack = (ImageView) cloumnDetail.findViewById(R.id.iv_load_back);
        // Offsets the empty-state back arrow by the status-bar height so it stays below the
        // transparent status bar.
        MethodBean.setLayoutMargin(ivLoadBack, style_2.DP_10, style_2.statusBarHeight+style_2.DP_3, 0, 0);
        ivLoadBack.setOnClickListener(this);

        rlCloumnTitle = (RelativeLayout) findViewById(R.id.rlCloumnTitle);
        MethodBean.setMargin(rlCloumnTitle, -1, style_2.actionHeight_90, 0, style_2.statusBarHeight, 0, 0, true);

        RelativeLayout rlCloumnHeaderTitle = (RelativeLayout) findViewById(R.id.rlCloumnHeaderTitle);
        MethodBean.setViewMarginWithRelative(true, rlCloumnHeaderTitle, 0, style_2.actionHeight_90, 0, style_2.statusBarHeight, 0, 0);

        RelativeLayout rlCloumnBack = (RelativeLayout) findViewById(R.id.rlCloumnBack);
        MethodBean.setBackViewWidth(rlCloumnBack);
        rlCloumnBack.setOnClickListener(this);
        ivBack = (ImageView) findViewById(R.id.ivCloumnBack);
        MethodBean.setBack(ivBack);
        ivBack.setOnClickListener(this);

        RelativeLayout rlCloumnHeaderBack = (RelativeLayout) findViewById(R.id.rlCloumnHeaderBack);
        MethodBean.setBackViewWidth(rlCloumnHeaderBack);
        rlCloumnHeaderBack.setOnClickListener(this);
        ImageView ivCloumnHeaderBack = (ImageView) findViewById(R.id.ivCloumnHeaderBack);
        MethodBean.setBack(ivCloumnHeaderBack);
        ivCloumnHeaderBack.setOnClickListener(this);

        RelativeLayout userLayout = (RelativeLayout) findViewById(R.id.user_layout);
        MethodBean.setViewWidthAndHeightRelativeLayout(userLayout, WxApplication.WIDTH, style_2.circle_style_382);
        ivBackgroudImg = (LRImageView) findViewById(R.id.background);
        RelativeLayout rlUserIcon = (RelativeLayout) findViewById(R.id.rlUserIcon);
        ivUserIcon = (LRImageView) findViewById(R.id.user_icon);
        tvIcon = (IconTextView) findViewById(R.id.tvIcon);

        RelativeLayout columnTitleLayout = (RelativeLayout) findViewById(R.id.columnTitleLayout);
        MethodBean.setViewMarginWithRelative(false,columnTitleLayout, 0, 0, style_2.data_style_26, style_2.find_style_168, style_2.circle_style_27, 0);

        tvUserName = (LRTextView) findViewById(R.id.user_name);
        MethodBean.setTextViewSize_26(tvUserName);
        tvValidTitle = (LRTextView) findViewById(R.id.tvValidTitle);
        MethodBean.setTextViewSize_24(tvValidTitle);
        tvContent = (LRTextView) findViewById(R.id.desc);
        MethodBean.setTextViewSize_22(tvContent);
        tvFansCount = (LRTextView) findViewById(R.id.tvFansCount);
        MethodBean.setTextViewSize_22(tvFansCount);
        tvArticleCount = (LRTextView) findViewById(R.id.tvArticleCount);
        MethodBean.setTextViewSize_22(tvArticleCount);

        tvCloumnName = (LRTextView) findViewById(R.id.tvCloumnName);
        MethodBean.setTextViewSize_32(tvCloumnName);

        ivSubscribe = (ImageView) findViewById(R.id.Subscribe);
        ivSubscribe.setOnClickListener(this);
        ivSubscribeHeader = (ImageView) findViewById(R.id.ivSubscribeHeader);
        ivSubscribeHeader.setOnClickListener(this);

        //初始化RecyclerView
        pullRecycler = (RecyclerView) findViewById(R.id.swRecyclerView);
        MethodBean.setRvNoExceptionVertical(pullRecycler, this);
        // The adapter holds mColumnt itself, so the later clear/addAll calls followed by notify
        // calls are what keep the rows current.
        columnListAdapter = MyLayoutCreateManager.getCloumnAdapter(mContext, mColumnt);
        pullRecycler.setAdapter(columnListAdapter);
        refColumn = (VerticalSwipeRefreshLayout) findViewById(R.id.refColumn);
        // BOTH enables pull-down and pull-up: onRefresh reloads from the start, and onUpLoad loads
        // the page after minTime.
        refColumn.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        refColumn.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                initDatas(true);
            }

            @Override
            public void onUpLoad() {
                initDatas(false);
            }
        });

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar starts fully transparent and fades in through the offset listener as the
        // header collapses.
        toolbar.setAlpha(0f);
        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha grows with the collapse distance in dp; an offset that converts to -50.5
                // dp gives 0.5, and -101 dp gives 1.
                float alpha = Math.abs(MethodBean.px2dip(mContext, verticalOffset) / 101.0F);
                if (toolbar != null) {
                    toolbar.setAlpha(alpha);
                }
                // verticalOffset is 0 while the header is fully expanded and negative once it
                // scrolls, so the status-bar call receives true only in the expanded state.
                if(verticalOffset>=0){
                    setStatusBarColor(mContext, Color.parseColor("#00000000"), true);
                }else{
                    setStatusBarColor(mContext, Color.parseColor("#00000000"), false);
                }
            }
        });
        columnListAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the first display entry of each row is used for navigation; a row whose
                // display list is null or empty ignores the click.
                if (mColumnt.get(position).getDisplayDatas() == null || mColumnt.get(position).getDisplayDatas().isEmpty()) {
                    return;
                }
                DisplayDatas displayDatas = mColumnt.get(position).getDisplayDatas().get(0);
                if (displayDatas == null) {
                    return;
                }
                // Redraws the tapped row afterwards, so any change made through the adapter during
                // the jump appears on screen.
                OperationManagementTools.jumpToView(mContext, displayDatas, columnListAdapter);
                columnListAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlCloumnBack || id == R.id.ivCloumnBack
                || id == R.id.rlCloumnHeaderBack || id == R.id.ivCloumnHeaderBack) {
            finish();
        } else if (id == R.id.tvReload) {
            initDatas(true);
        } else if (id == R.id.Subscribe || id == R.id.ivSubscribeHeader) {
            // Taps before any header has loaded do nothing, because the request needs topBean's
            // user id.
            if (topBean == null) {
                return;
            }
            boolean cancel = false;
            // The action is chosen from the server flag, not isFollow: isFlow 1 sends a cancel
            // request, and any other value sends a follow request.
            if (topBean.getIsFlow() == 1) {
                cancel = true;
            } else {
                cancel = false;
            }
            final boolean isCancel = cancel;
            OperationManagementTools.userFarouriteAction(this, topBean.getUserId(), 11, cancel, "", new ActionCallBack() {
                @Override
                public void onSuccess(String msg) {
                    // Flips the local state only after the server confirms, e.g. isFlow 1 becomes
                    // 2 after a cancel and 2 becomes 1 after a follow; on failure the icons stay
                    // unchanged and the message is toasted.
                    if (isCancel) {
                        isFollow = false;
                        topBean.setIsFlow(2);
                    } else {
                        isFollow = true;
                        topBean.setIsFlow(1);
                    }
                    setSubscribeBtn();
                    // Sent after topBean has been updated, so receivers get the new isFlow value.
                    sendBroadCast();
                }

                @Override
                public void onFailed(String msg) {
                    showToast(msg);
                }
            });
        }
    }

    /**
     * Sets both buttons from isFollow; with isTopBgWhite true the main button uses the
     * subscription icons, and otherwise both buttons share the header's follow icons.
     */
    private void setSubscribeBtn() {
        if (isTopBgWhite) {
            if (isFollow) {
                ivSubscribe.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.subscription));
                ivSubscribeHeader.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.att_zj_yes));
            } else {
                ivSubscribe.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.unsubscription));
                ivSubscribeHeader.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.att_zj_no));
            }
        } else {
            if (isFollow) {
                ivSubscribe.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.att_zj_yes));
                ivSubscribeHeader.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.att_zj_yes));
            } else {
                ivSubscribe.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.att_zj_no));
                ivSubscribeHeader.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.att_zj_no));
            }
        }
    }

    private void sendBroadCast() {
        if (topBean != null) {
            // Copies the header expert into a UserBean for receivers; fan, article and content
            // counts are converted to strings, while bbsCount is passed through as is.
            UserBean xiugaiBean = new UserBean();
            xiugaiBean.setIsFlow(topBean.getIsFlow());
            xiugaiBean.setUserId(topBean.getUserId());
            xiugaiBean.setUserName(topBean.getUserName());
            xiugaiBean.setHeadImageUrl(topBean.getHeadImageUrl());
            xiugaiBean.setNickName(topBean.getNickName());
            xiugaiBean.setUserType(topBean.getUserType());
            xiugaiBean.setFansCount(String.valueOf(topBean.getFansCount()));
            xiugaiBean.setArticleCount(String.valueOf(topBean.getArticleCount()));
            xiugaiBean.setBbsCount(topBean.getBbsCount());
            xiugaiBean.setContentCount(String.valueOf(topBean.getContentCount()));
            xiugaiBean.setIntroduce(topBean.getIntroduce());
            xiugaiBean.setValidTitle(topBean.getValidTitle());
            Intent intent = new Intent();
            // Receivers must read the bean under this exact key.
            intent.putExtra("XIUGAI_BEAN", xiugaiBean);
            BroadCastUtils.sendSubScription(mContext, intent);
        }
    }
}
