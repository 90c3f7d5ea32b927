/*
 * Shows one column's author header and a paged list of its articles, loaded by the column id from
 * the launch intent. onCreate binds and sizes views in initView, then initDatas(true) fetches the
 * first page. Pull-down repeats that request, and pull-up asks for the next page using minTime as
 * the cursor. Each successful response goes through iputData, which fills the header on refresh
 * and appends items to mColumnt, the list the adapter reads. Tapping the subscribe icon toggles
 * the follow state held in topBean, and scrolling drives the title bar through
 * OperationManagementTools.scrollTitle.
 */
package valmenex.com.leray.index.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.user.SpecialColumnListBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import valmenex.com.leray.view.CanGetScrollListenerScrollView;
import valmenex.com.leray.view.PulltToRefreshCanGetScrollView;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.layoutcreater.MyLayoutCreateManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

import org.xutils.common.Callback;

//栏目详情
public class IndexColumnDetailActiviy extends BaseActivity implements View.OnClickListener, CanGetScrollListenerScrollView.OnScrollChangedListener {
    /**
     * Backing list handed to columnListAdapter in initView; item clicks index into it by adapter
     * position, so it has to match the rows the adapter shows.
     */
    private List<SpecialColumnListBean.ExpertdataBean.ListBean> mColumnt = new ArrayList<>();//数据
    private NaImageView ivBackgroudImg, ivUserIcon, ivBack;
    private RelativeLayout rlCloumnTitleMain, rlCloumnTitle;
    private TextView tvUserName;//用户姓名
    private TextView tvValidTitle;//用户头衔
    private TextView tvFansCount;//作者粉丝数量
    private TextView tvArticleCount;//作者文章数量
    private TextView tvContent;//用户内容
    private TextView tvCloumnName;//标题栏文章名称
    /**
     * Its icon follows topBean's isFlow value: subscribe4 when it is 1 (followed), subscribe3 for
     * anything else.
     */
    private ImageView ivSubscribe;

    private RecyclerView pullRecycler;//栏目数据

    //没有数据布局
    protected RelativeLayout rlNullRv;
    protected LinearLayout llLoadingRv;
    protected RelativeLayout rlNoInternetRv;
    protected TextView tvReloadRv;
    private String specialID;//栏目ID
    /**
     * Author header from the latest successful response, replaced on every one; the subscribe
     * click returns early while it is null.
     */
    private SpecialColumnListBean.ExpertBean topBean;
    private BaseRecycleViewAdapter columnListAdapter;
    private PulltToRefreshCanGetScrollView specialHomeScrollView;

    /**
     * Puts the column id under the extra key "id", which onCreate reads back into specialID.
     */
    public static void luach(Context context, String id) {
        Intent intent = new Intent(context, IndexColumnDetailActiviy.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_column_detail_activiy);
        Intent intent = getIntent();
        // Passed as-is to every request, so a launch without the extra sends null as the column
        // id.
        specialID = intent.getStringExtra("id");
        initView();
        initDatas(true);
    }

    @Override
    protected void closeRefresh() {
        // Ends any running pull gesture and hides the list area's loading, empty and no-network
        // layouts, so the response that follows decides alone which state view reappears.
        if (specialHomeScrollView.isRefreshing())
            specialHomeScrollView.onRefreshComplete();
        llLoadingRv.setVisibility(View.GONE);
        rlNullRv.setVisibility(View.GONE);
        rlNoInternetRv.setVisibility(View.GONE);
    }

    private void initDatas(final boolean isRefresh) {
        // With isRefresh the cursor is empty and the first page comes back; otherwise minTime from
        // the previous page asks for the next batch. For example, a refresh returns items and
        // minTime T1, then a pull-up sends T1 and appends what follows.
        NetWorkFactory_2.getExpertData(this, specialID, isRefresh ? "" : minTime, new RequestService.ObjectCallBack<SpecialColumnListBean>() {
            @Override
            public void onWin(BaseBean<SpecialColumnListBean> baseBean) {
                closeRefresh();
                // A null body or null data counts as no data: on refresh the empty layout is
                // shown, while on load-more only a toast appears and the list is kept.
                boolean hasData = (baseBean != null && baseBean.getData() != null);
                if (isRefresh) {
                    if (hasData) {

                        // Only full refreshes are written to the cache, keyed by column id;
                        // appended pages are not stored.
                        CacheManager.savefindExpertMain(specialID, baseBean.getData());

                        iputData(baseBean.getData(), isRefresh);
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (hasData) {
                        iputData(baseBean.getData(), isRefresh);
                    } else {
                        showToast("暂无更多数据");
                    }
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<SpecialColumnListBean> baseBean) {
                return false;
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // On failure only the pull state and status layouts are cleared, and the list
                // content stays as it was.
                closeRefresh();
            }

            @Override
            public void onCancel(Callback.CancelledException e) {
            }

            @Override
            public void onDone() {
            }
        });
    }

    /**
     * The header is redrawn and the list emptied only on a refresh that carries author data, so a
     * refresh without it appends its items to the old ones. minTime moves forward whenever
     * expertdata is present, so after a response without it the next pull-up sends the same cursor
     * again.
     */
    private void iputData(SpecialColumnListBean bean, boolean isRefresh) {
        topBean = bean.getExpert();
        SpecialColumnListBean.ExpertdataBean expertdata = bean.getExpertdata();
        if (topBean != null && isRefresh) {
            initUserInfo(topBean);
            mColumnt.clear();
        }
        closeRefresh();
        if (expertdata != null) {
            initRvData(expertdata);
            minTime = expertdata.getMinTime();
        } else {
            rlNullRv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 填充栏目列表数据
     */
    private void initRvData(SpecialColumnListBean.ExpertdataBean expertdata) {
        // An empty or missing page shows the empty layout only when nothing is listed yet, so
        // reaching the end of a filled list keeps its rows visible.
        if (expertdata.getList() != null && expertdata.getList().size() > 0) {
            mColumnt.addAll(expertdata.getList());
            columnListAdapter.notifyDataSetChanged();
        } else {
            if (mColumnt.size() == 0) {
                rlNullRv.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initUserInfo(SpecialColumnListBean.ExpertBean expert) {
        tvUserName.setText(expert.getUserName());
        tvValidTitle.setText(expert.getValidTitle());
        // The count is joined straight into the label, so 12 fans becomes "粉丝:12".
        tvFansCount.setText("粉丝:" + expert.getFansCount() + "");
        tvArticleCount.setText("文章:" + expert.getArticleCount() + "");
        tvContent.setText(expert.getIntroduce());
        ivUserIcon.loadRoundImageQuickly(expert.getHeadImageUrl(), R.drawable.default_head);
        // The background reuses the head image URL and has its own placeholder drawable.
        ivBackgroudImg.loadImageWithDefault(expert.getHeadImageUrl(), R.drawable.data_backgorund, 23);
        tvCloumnName.setText(expert.getNickName());
        // A value of 1 means followed; any other value shows the not-followed icon, matching the
        // way onClick switches between 1 and 2.
        if (expert.getIsFlow() == 1) {
            //已关注
            ivSubscribe.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.subscribe4));
        } else {
            ivSubscribe.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.subscribe3));
        }


    }

    private void initView() {
        // The page's and the list area's status views come from includes that reuse the same child
        // ids, so each lookup goes through its container to get the right copy.
        RelativeLayout cloumnDetail = (RelativeLayout) findViewById(R.id.ui_cloumn_detail);
        //加载圈
        llLoading = (LinearLayout) cloumnDetail.findViewById(R.id.ui_Loading);
        rlNoInternet = (RelativeLayout) cloumnDetail.findViewById(R.id.ui_RlNotInternet);
        tvReload = (TextView) rlNoInternet.findViewById(R.id.tvReload);
        tvReload.setOnClickListener(this);

        /*************内容部分*********/
        RelativeLayout specialHome = (RelativeLayout) findViewById(R.id.rvSpecialHome);

        RelativeLayout cloumn = (RelativeLayout) findViewById(R.id.ui_cloumn_Rv);
        llLoadingRv = (LinearLayout) cloumn.findViewById(R.id.ui_Loading);
        rlNullRv = (RelativeLayout) cloumn.findViewById(R.id.ui_RlNull);
        // The list area's empty layout is sized from the screen height minus the current height of
        // rvSpecialHome.
        MethodBean.setViewWidthAndHeightRelativeLayout(rlNullRv, 0, WxApplication.HEIGHT - specialHome.getHeight());
        rlNoInternetRv = (RelativeLayout) cloumn.findViewById(R.id.ui_RlNotInternet);
        tvReloadRv = (TextView) rlNoInternetRv.findViewById(R.id.tvReload);
        tvReloadRv.setOnClickListener(this);
        rlCloumnTitleMain = (RelativeLayout) findViewById(R.id.rlCloumnTitleMain);
        MethodBean_2.setActionMainHeight(rlCloumnTitleMain);
        rlCloumnTitle = (RelativeLayout) findViewById(R.id.rlCloumnTitle);
        MethodBean_2.setActionUseHeight(rlCloumnTitle);
        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rlCloumnBack);
        MethodBean_2.setBackViewWidth(rlBack);
        rlBack.setOnClickListener(this);
        ivBack = (NaImageView) findViewById(R.id.ivCloumnBack);
        MethodBean_2.setBack(ivBack);
        RelativeLayout userLayout = (RelativeLayout) findViewById(R.id.user_layout);
        MethodBean.setViewWidthAndHeightRelativeLayout(userLayout, WxApplication.WIDTH, style.circle_style_382);
        ivBackgroudImg = (NaImageView) findViewById(R.id.background);
        ivUserIcon = (NaImageView) findViewById(R.id.user_icon);
        MethodBean.setViewMarginWithRelative(true, ivUserIcon, style.find_style_130, style.detailpost_130, style.circle_style_27, style.circle_style_162, 0, 0);
        RelativeLayout columnTitleLayout = (RelativeLayout) findViewById(R.id.columnTitleLayout);
        MethodBean.setViewMarginWithRelative(false, columnTitleLayout, 0, 0, style.data_style_26, style.find_style_168, style.circle_style_27, 0);
        tvUserName = (TextView) findViewById(R.id.user_name);
        MethodBean_2.setTextViewSize_26(tvUserName);
        tvValidTitle = (TextView) findViewById(R.id.tvValidTitle);
        MethodBean_2.setTextViewSize_24(tvValidTitle);
        tvContent = (TextView) findViewById(R.id.desc);
        MethodBean_2.setTextViewSize_22(tvContent);
        tvFansCount = (TextView) findViewById(R.id.tvFansCount);
        MethodBean_2.setTextViewSize_22(tvFansCount);
        tvArticleCount = (TextView) findViewById(R.id.tvArticleCount);
        MethodBean_2.setTextViewSize_22(tvArticleCount);
        tvCloumnName = (TextView) findViewById(R.id.tvCloumnName);
        MethodBean_2.setTextViewSize_26(tvCloumnName);
        specialHomeScrollView = (PulltToRefreshCanGetScrollView) findViewById(R.id.svSpecialHome);
        // BOTH turns on pull-down and pull-up, which reach onPullDownToRefresh and
        // onPullUpToRefresh registered below.
        specialHomeScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        ivSubscribe = (ImageView) findViewById(R.id.Subscribe);
        ivSubscribe.setOnClickListener(this);

        /**********设置栏目adapter*******/
        pullRecycler = (RecyclerView) findViewById(R.id.swRecyclerView);
        // Paging of this list is started by the outer scroll view's pull-up, not by the
        // RecyclerView itself.
        MethodBean.setRvVerticalNoScroll(pullRecycler, this);
        columnListAdapter = MyLayoutCreateManager.getCloumnAdapter(mContext, mColumnt);
        pullRecycler.setAdapter(columnListAdapter);
        columnListAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Only a row's first DisplayDatas entry decides where to go; rows with none, or
                // with a null first entry, ignore the tap.
                List<DisplayDatas> displayDatas = mColumnt.get(postion).getDisplayDatas();
                if (displayDatas == null || displayDatas.isEmpty()) {
                    return;
                }
                DisplayDatas displayDatasBean = displayDatas.get(0);
                if (displayDatasBean == null) {
                    return;
                }
                int act = displayDatasBean.getAct();
                int type = 0;
                // act 8 gives type 5, and every other act, 4 included, keeps type 0, so act 4
                // opens the same way as any other item that is not 8.
                if (act == 4) {
                    //视频
                } else if (act == 8) {
                    //图集
                    type = 5;
                }
                // Both pubtime and contentid are needed to open the detail; if either is empty the
                // tap does nothing.
                boolean isHs = !TextUtils.isEmpty(displayDatasBean.getPubtime()) && !TextUtils.isEmpty(displayDatasBean.getContentid());
                if (isHs) {
                    //跳转详情
                    OperationManagementTools.skipDetailPostActivity(mContext, displayDatasBean.getPubtime(), displayDatasBean.getContentid(), type);
                }
            }
        });
        specialHomeScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<CanGetScrollListenerScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<CanGetScrollListenerScrollView> refreshView) {
                //刷新
                initDatas(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<CanGetScrollListenerScrollView> refreshView) {
                //加载更多
                initDatas(false);
            }
        });
        // Scroll offsets of the inner scroll view reach onScrollChanged below.
        specialHomeScrollView.getRefreshableView().addOnScrollChangedListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both no-network layouts use the tvReload id, so either reload button starts a full
        // refresh.
        if (id == R.id.Subscribe) {
            //关注
            if (null == topBean) return;
            // Read before the request, so the callback applies the opposite of the state at tap
            // time: when followed (1) it cancels and stores 2, otherwise it subscribes and stores
            // 1.
            final boolean isCancel = topBean.getIsFlow() == 1 ? true : false;
            OperationManagementTools.userFarouriteAction(this, topBean.getUserId(), 11, isCancel, new ActionCallBack() {
                @Override
                public void onSuccess(String msg) {
                    // Icon and topBean change only on success; on failure the old state stays and
                    // only the message is shown.
                    showToast(msg);
                    if (isCancel) {
                        //取消
                        ivSubscribe.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.subscribe3));
                        topBean.setIsFlow(2);
                    } else {
                        //订阅成功
                        ivSubscribe.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.subscribe4));
                        topBean.setIsFlow(1);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    //失败
                    showToast(msg);
                }
            });
        } else if (id == R.id.rlCloumnBack) {
            //返回
            finish();
        } else if (id == R.id.tvReload) {
            initDatas(true);
        }
    }

    @Override
    public void onScrollChanged(int scrollY) {
        // Runs for each scroll change of the inner scroll view and hands scrollTitle the offset
        // together with the status bar plus action bar height.
        OperationManagementTools.scrollTitle(scrollY, style.statusBarHeight + style.actionHeight_90, rlCloumnTitleMain, 0);
    }
}
