/*
 * Shows one paged list about a person, and the flag passed at construction decides which list it
 * is. PUBLISH shows published items through an adapter from IndexLayoutCreaterManager. ATTENT and
 * FANC show follow rows through an inline adapter over mList. Any other flag shows only the empty
 * panel. Swipe gestures and clicks on the empty panel all end in initData, which is gated by
 * hasLoad and picks getPublishData or getAttent by flag. Those requests page with the cursor
 * fields minTime and maxTime, then fill or extend the list and update the loading, empty and
 * refresh indicators through closeRefresh.
 */
package valmenex.com.leray.find.view;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.AttentPerson;
import valmenex.com.leray.bean.AttentionCircleBean;
import com.norrilin.nnleraylib.bean.user.AttentionPlayerBean;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.find.activity.PersonalPageActivity;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

import org.xutils.common.Callback;

/**
 * flag is assigned only in the constructor and every later switch reads it, so one instance serves
 * exactly one kind of list for its whole life.
 */
public class CirclePublishView extends BaseView implements View.OnClickListener {
    /**
     * 动态
     */
    public static final int PUBLISH = 0;
    /**
     * 评论
     */
    public static final int COMMENT = 1;
    /**
     * 关注
     */
    public static final int ATTENT = 2;
    /**
     * 粉丝
     */
    public static final int FANC = 3;
    private VerticalSwipeRefreshLayout verPresonal;
    private View rootView;
    /**
     * Created only when flag is PUBLISH, and getPublishData dereferences it without a check.
     */
    private BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean> pubAdapter;
    private List<IndexDataBean.DisplaytypeBean> publishList = new ArrayList<>();
    private List<AttentionCircleBean.DataBean> attentionCircleList;
    private List<AttentionPlayerBean.DataBean> fansList;
    private RelativeLayout rlCirlePersonShow;
    private RelativeLayout rlNullData;
    private LinearLayout llLoading;
    private RelativeLayout rlNotNet;
    private TextView tvReload;

    /**
     * 显示pup类型
     */
    private int flag;
    private String personId;
    /**
     * Created only for ATTENT and FANC, and both getAttent and deleteOperate call
     * notifyDataSetChanged on it.
     */
    private BaseRecycleViewAdapter attentAdapter;
    /**
     * Backing list handed to attentAdapter, so each change to it must be followed by a notify call
     * on that adapter.
     */
    private List<AttentPerson> mList = new ArrayList<>();
    /**
     * Becomes true once clearMeNews has removed the signed-in user's row, and after that the scan
     * is skipped on later refreshes.
     */
    private boolean hasPanduanle = false;

    /**
     * The fields must be set before initView runs, because initView switches on flag to choose the
     * adapter.
     */
    public CirclePublishView(Activity mContext, int flag, String personId) {
        super(mContext);
        this.mContext = mContext;
        this.flag = flag;
        this.personId = personId;
        initView();
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.layout_circle_personal_view, null);
        verPresonal = rootView.findViewById(R.id.verPersonal);
        // BOTH turns on pull-down refresh and pull-up loading, which reach onRefresh and onUpLoad
        // below.
        verPresonal.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        RecyclerView rvPersonal = rootView.findViewById(R.id.rvPersonal);
        MethodBean.setRvVertical(rvPersonal, mContext);
        rlCirlePersonShow = rootView.findViewById(R.id.rlCirlePersonShow);
        rlNullData = rlCirlePersonShow.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        rlNotNet = rlCirlePersonShow.findViewById(R.id.ui_RlNotInternet);
        tvReload = rlNotNet.findViewById(R.id.tvReload);
        llLoading = rlCirlePersonShow.findViewById(R.id.ui_Loading);
        switch (flag) {
            case ATTENT:
            case FANC:
                attentAdapter = new BaseRecycleViewAdapter<AttentPerson>(mContext, R.layout.item_attention_player, mList) {
                    @Override
                    public void convert(final BaseViewHolder holder, final AttentPerson dataBean) {
                        TextView tvName = holder.getView(R.id.tvAttentionPlayerName);
                        MethodBean_2.setTextViewSize_26(tvName);
                        tvName.setText(dataBean.getNickName());
                        NaImageView ivHead = holder.getView(R.id.ivAttentionPlayerHead);
                        ivHead.loadRoundImageWithDefault(dataBean.getHeadImageUrl(), R.drawable.default_head);
                        final ImageView ivPrivateTalk = holder.getView(R.id.ivPrivateTalk);
                        // Only 0, 1 and 2 set an icon; -1 and any other value leave the view's
                        // current drawable as it is.
                        switch (dataBean.getIsFlow()) {
                            case -1:
                                break;
                            case 0:
                                ivPrivateTalk.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention_yellow));
                                break;
                            case 1:
                                ivPrivateTalk.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention1_red));
                                break;
                            case 2:
                                ivPrivateTalk.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention2));
                                break;
                        }
                        ivPrivateTalk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The position is read when the click happens, not when the row is
                                // bound, so a stale row that reports NO_POSITION is ignored.
                                int pos = holder.getAdapterPosition();
                                if (pos != RecyclerView.NO_POSITION)
                                    deleteOperate(pos);
                            }
                        });
                        // The avatar and the name both open the same personal page for this row's
                        // user id.
                        ivHead.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PersonalPageActivity.lauch(mContext, dataBean.getUserId());
                            }
                        });
                        tvName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PersonalPageActivity.lauch(mContext, dataBean.getUserId());
                            }
                        });
                    }
                };
                rvPersonal.setAdapter(attentAdapter);
                break;
            case PUBLISH:
                pubAdapter = IndexLayoutCreaterManager.getPersonPubAdapter(mContext, publishList);
                rvPersonal.setAdapter(pubAdapter);
                break;
            default:
                // COMMENT and any unknown flag get no adapter, so the empty panel is shown right
                // away.
                rlNullData.setVisibility(View.VISIBLE);
                break;
        }
        // initData returns early while hasLoad is true, so both gestures clear it first. Refresh
        // also resets both cursors to start from the top, while load-more keeps them so the next
        // page follows the last one.
        verPresonal.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {

            @Override
            public void onRefresh() {
                hasLoad = false;
                maxTime = "";
                minTime = "";
                initData(true);
            }

            @Override
            public void onUpLoad() {
                hasLoad = false;
                initData(false);
            }
        });


    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Set true after a page that contains rows, and cleared by the swipe callbacks or by a failure
     * while nothing is shown.
     */
    private boolean hasLoad = false;

    public void getPublishData(final boolean isRefresh) {
        // Sends both cursors along with isRefresh; on a refresh the swipe callback has already
        // reset them to "".
        NetWorkFactory_2.getPersonBottom(mContext, personId, maxTime, minTime, isRefresh, new RequestService.ObjectCallBack<IndexDataBean>() {

            @Override
            public void onDone() {
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> cache) {
                return false;
            }

            @Override
            public void onWin(BaseBean<IndexDataBean> response) {
                closeRefresh();
                rlNullData.setVisibility(View.GONE);
                // Counts as data only if the response, its data and its list are all non-null and
                // the list has at least one item.
                boolean hasData = (response != null && response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0);
                // An empty refresh shows the empty panel but keeps the rows already in
                // publishList. An empty load-more only shows a toast.
                if (isRefresh) {
                    if (hasData) {
                        List<IndexDataBean.DisplaytypeBean> displaytype = response.getData().getList();
                        publishList.clear();
                        publishList.addAll(displaytype);
                        pubAdapter.notifyDataSetChanged();
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (hasData) {
                        List<IndexDataBean.DisplaytypeBean> displaytype = response.getData().getList();
                        publishList.addAll(displaytype);
                        pubAdapter.notifyDataSetChanged();
                    } else {
                        showToast("暂无更多数据");
                    }
                }
                // The cursors move only when rows arrived, so after an empty page the next pull-up
                // sends the same minTime and maxTime again.
                if (hasData) {
                    hasLoad = true;
                    minTime = response.getData().getMinTime();
                    maxTime = response.getData().getMaxTime();
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // With rows already shown a failure keeps them and only reports the error; with
                // none shown it closes the spinner, clears hasLoad and shows the empty panel
                // instead, so that panel's click can retry.
                if (publishList.size() > 0) {
                    closeRefresh();
                    showToast(ex.getMessage());
                } else {
                    closeRefresh();
                    hasLoad = false;
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

        });
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        verPresonal.setRefreshing(false);
        llLoading.setVisibility(View.GONE);
    }


    public void getAttent(final boolean isRefresh) {
        // The type argument is 0 for ATTENT and 1 for FANC. A refresh sends an empty cursor, and
        // load-more sends the minTime saved from the previous page.
        NetWorkFactory_2.getPersonAttent(mContext, personId, flag == ATTENT ? 0 : 1, isRefresh ? ""
                : minTime, new RequestService.ListCallBack<AttentPerson>() {

            @Override
            public void onDone() {
            }

            @Override
            public boolean onObjectCache(BaseListBean<AttentPerson> cache) {
                return false;
            }

            @Override
            public void onWin(BaseListBean<AttentPerson> response) {
                closeRefresh();
                rlNullData.setVisibility(View.GONE);
                // A null response gives a null list, which hasData treats as no data.
                List<AttentPerson> attentionPlayers = response != null ? response.getData() : null;
                boolean hasData = (response != null && attentionPlayers != null && attentionPlayers.size() > 0);
                if (isRefresh) {
                    if (hasData) {
                        mList.clear();
                        mList.addAll(attentionPlayers);
                        // Runs before notifyDataSetChanged so that the removed row never appears,
                        // and it runs only on a refresh that returned data.
                        clearMeNews();
                        attentAdapter.notifyDataSetChanged();
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (hasData) {
                        mList.addAll(attentionPlayers);
                        attentAdapter.notifyDataSetChanged();
                    } else {
                        showToast("暂无更多数据");
                    }
                }
                if (hasData) {
                    hasLoad = true;
                    // The cursor is the flowTime of the last row received. For example, if a page
                    // returns rows A, B and C, minTime becomes C's flowTime and the next pull-up
                    // asks for rows after C.
                    minTime = attentionPlayers.get(attentionPlayers.size() - 1).getFlowTime();
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Unlike the publish failure path, this path always shows the error toast. It also
                // clears hasLoad and shows the empty panel, but only when no rows are present.
                closeRefresh();
                if (mList.size() == 0) {
                    hasLoad = false;
                    rlNullData.setVisibility(View.VISIBLE);
                }
                showToast(ex.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

        });
    }

    /**
     * Casts mContext to BaseActivity, so the activity passed to the constructor must be a
     * BaseActivity or a ClassCastException is thrown. Rows are matched by userId against the
     * signed-in user, and the method returns without scanning when no user is signed in.
     */
    private void clearMeNews() {
        if (hasPanduanle) {
            return;
        }
        if (UserDataManager.getInstance().getUserData((BaseActivity) mContext) == null || mList == null) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getUserId().equals(UserDataManager.getInstance().getUserData((BaseActivity) mContext).getUserId())) {
                mList.remove(i);
                hasPanduanle = true;
            }
        }
    }

    /**
     * position comes from getAdapterPosition at click time. The row's bean is taken once, so the
     * callback updates that same user even if rows are removed or reordered in the meantime.
     */
    private void deleteOperate(final int position) {
        // Only an empty list is rejected here. The position itself comes from a live adapter
        // position checked against NO_POSITION.
        if (mList.size() <= 0) {
            showToast("数据有错，请与我们联系！");
            return;
        }
        final AttentPerson user = mList.get(position);
        // Rows in state 1 or 2 count as followed, and that value is passed to userFarouriteAction
        // together with the user id.
        final boolean followed = user.getIsFlow() == 1 || user.getIsFlow() == 2;
        OperationManagementTools.userFarouriteAction(mContext,
                user.getUserId(), 201, followed, new ActionCallBack() {
                    @Override
                    public void onSuccess(String action) {
                        // On success the row's state is flipped locally without reloading: a
                        // followed row (1 or 2) becomes 0, any other value, such as -1, becomes 1.
                        if (followed) {
                            user.setIsFlow(0);
                        } else {
                            user.setIsFlow(1);
                        }
                        // Every row is rebound, so the toggled row picks up its new icon through
                        // the isFlow switch in convert.
                        attentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String error) {
                        showToast(error);
                    }
                });

    }

    @Override
    public void onClick(View view) {
        // hasLoad is not reset here, so a request is sent only if it is already false, for example
        // after a failure that left the list empty.
        switch (view.getId()) {
            case R.id.tvReload:
            case R.id.ui_RlNull:
                llLoading.setVisibility(View.VISIBLE);
                initData(true);
                break;
        }
    }

    /**
     * COMMENT returns without a request and without closing the refresh, while unknown flags only
     * call closeRefresh.
     */
    public void initData(boolean isRefresh) {
        if (hasLoad)
            return;
        switch (flag) {
            case PUBLISH:
                getPublishData(isRefresh);
                break;
            case COMMENT:
                break;
            case ATTENT:
            case FANC:
                getAttent(isRefresh);
                break;
            default:
                closeRefresh();
                break;
        }
    }

}
