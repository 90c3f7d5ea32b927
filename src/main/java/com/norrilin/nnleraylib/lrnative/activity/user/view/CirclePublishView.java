/*
 * Shows one of a person's lists in a pull-to-refresh RecyclerView, picked by the flag passed to
 * the constructor: published posts (PUBLISH), or user rows fetched with type 0 (ATTENT) or type 1
 * (FANC); COMMENT and unknown flags only show the empty view. The constructor builds the layout
 * and the one adapter the mode needs. initData then sends the request for that mode, and its
 * callbacks fill the shared list, move the paging cursors maxTime and minTime and close the
 * spinner. hasLoad guards initData: pulls, reloads and empty-view taps clear it before calling,
 * and successful answers set it, so a bare repeated initData call sends nothing.
 */
package com.norrilin.nnleraylib.lrnative.activity.user.view;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.user.AttentionPlayerBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class CirclePublishView extends BaseView implements View.OnClickListener {
    /**
     * Mode values held in flag; initView and initData both switch on them, and getAttent sends
     * ATTENT as request type 0 and any other flag as 1.
     */
    public static final int PUBLISH = 0;
    public static final int COMMENT = 1;
    public static final int ATTENT = 2;
    public static final int FANC = 3;

    private View rootView;
    private VerticalSwipeRefreshLayout verPresonal;
    /**
     * Rows of PUBLISH mode, given to pubAdapter; getPublishData replaces them on refresh and
     * appends on load-more, then calls notifyDataSetChanged.
     */
    private List<IndexDataBean.DisplaytypeBean> publishList = new ArrayList<>();
    /**
     * Rows of ATTENT and FANC modes, given to attentAdapter; getAttent, clearMeNews,
     * deleteOperate, removeAttent and addAttent all change this list and each follows with
     * notifyDataSetChanged.
     */
    private List<UserBean> mList = new ArrayList<>();
    private BaseRecycleViewAdapter attentAdapter;
    private BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean> pubAdapter;

    private List<AttentionPlayerBean.DataBean> fansList;
    /**
     * Set once clearMeNews has removed a row whose userId equals personId; after that clearMeNews
     * returns at once.
     */
    private boolean hasPanduanle = false;
    /**
     * Guard read by initData: while true no request is sent. Every caller that wants fresh data
     * clears it first.
     */
    private boolean hasLoad = false;
    private int flag;
    private LRTextView tvReload;
    /**
     * Person whose lists are requested; clearMeNews also uses it to drop that person's own row.
     */
    private String personId;
    private RelativeLayout rlCirlePersonShow;

    /**
     * Everything is built here through initView, so getView can be called right after
     * construction; flag should be one of the four mode constants.
     */
    public CirclePublishView(Activity mContext, int flag, String id) {
        super(mContext);
        this.mContext = mContext;
        this.flag = flag;
        this.personId = id;
        initView();
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.layout_circle_personal_view, null);
        verPresonal = rootView.findViewById(R.id.verPersonal);
        // Pull-down runs onRefresh and pull-up runs onUpLoad; setRefreshEnabled can later narrow
        // this to the bottom only.
        verPresonal.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        RecyclerView rvPersonal = rootView.findViewById(R.id.rvPersonal);
        MethodBean.setRvNoExceptionVertical(rvPersonal, mContext);

        rlCirlePersonShow = rootView.findViewById(R.id.rlCirlePersonShow);

        // The empty view and loading view live inside rlCirlePersonShow; tapping the empty view
        // goes to onClick and reloads.
        rlNullData = rlCirlePersonShow.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        llLoading = rlCirlePersonShow.findViewById(R.id.ui_Loading);

        // Only the adapter for the chosen mode is created, so pubAdapter is null outside PUBLISH
        // and attentAdapter is null outside ATTENT and FANC.
        switch (flag) {
            case PUBLISH:
                pubAdapter = IndexLayoutCreaterManager.getPersonPubAdapter(mContext, publishList);
                rvPersonal.setAdapter(pubAdapter);
                break;
            // No adapter and no request in this mode: the empty view is shown at once and initData
            // does nothing for it.
            case COMMENT:
                rlNullData.setVisibility(View.VISIBLE);
                break;
            case ATTENT:
            case FANC:
                // Binds one user row: name, round avatar with a text fallback, a follow-state
                // button and taps that open the user's page.
                attentAdapter = new BaseRecycleViewAdapter<UserBean>(mContext, R.layout.item_attention_player, mList) {

                    @Override
                    public void convert(BaseViewHolder holder, final UserBean dataBean) {
                        //博主姓名
                        LRTextView tvName = (LRTextView) holder.getView(R.id.tvAttentionPlayerName);
                        MethodBean.setTextViewSize_26(tvName);
                        tvName.setText(dataBean.getNickName());

//                        头像栏目
                        final LRImageView ivHead = (LRImageView) holder.getView(R.id.ivAttentionPlayerHead);

                        final IconTextView tvIcon = (IconTextView) holder.getView(R.id.tvIcon);
                        // Holders are recycled, so the fallback icon is hidden on each bind;
                        // otherwise a row that once failed to load would keep the icon over a good
                        // avatar.
                        tvIcon.setVisibility(View.GONE);
                        ivHead.loadCircleHeadWithListener(dataBean.getHeadImageUrl(), new RequestListener() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                // On a failed avatar load the icon shows text from the nickname;
                                // returning true tells Glide the failure is handled, so the
                                // target's own error handling is skipped.
                                tvIcon.setVisibility(View.VISIBLE);
                                tvIcon.setIconText(dataBean.getNickName());
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide put the loaded image into the view as
                                // usual.
                                return false;
                            }
                        });

//                        设置关注状态
                        ImageView ivPrivateTalk = (ImageView) holder.getView(R.id.ivPrivateTalk);
                        // The signed-in user's own row gets no follow button; INVISIBLE keeps its
                        // space so rows stay aligned.
                        if (UserDataManager.isLogin() && dataBean.getUserId().equals(UserDataManager.getInstance().getUserData().getUserId()))
                            ivPrivateTalk.setVisibility(View.INVISIBLE);
                        else {
                            ivPrivateTalk.setVisibility(View.VISIBLE);
                            int isFlow = dataBean.getIsFlow();  //是否关注1关注 0未关注 2 互相关注 ;
                            // isFlow 0 shows the yellow icon, 1 the red one and 2 the third one;
                            // the same values decide the toggle in deleteOperate.
                            switch (isFlow) {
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
                        }
                        ivPrivateTalk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The position is read at click time, not at bind time, so
                                // removals made after binding still point at the right row;
                                // NO_POSITION means the holder no longer belongs to a row and the
                                // click is ignored.
                                int pos = holder.getAdapterPosition();
                                if (pos != RecyclerView.NO_POSITION)
                                    deleteOperate(pos);
                            }
                        });

                        ivHead.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Avatar and name taps both open the tapped user's page with their
                                // userId.
                                PersonalActivity.lauch(mContext, dataBean.getUserId());
                            }
                        });

                        tvName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PersonalActivity.lauch(mContext, dataBean.getUserId());
                            }
                        });

                    }
                };
                rvPersonal.setAdapter(attentAdapter);
                break;
            default:
                rlNullData.setVisibility(View.VISIBLE);
                break;
        }

        verPresonal.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                // hasLoad is cleared before each pull so initData will send a request; a pull-down
                // also clears both cursors so the first page is fetched again.
                hasLoad = false;
                maxTime = "";
                minTime = "";
                initData(true);
            }

            @Override
            public void onUpLoad() {
                // Load-more keeps maxTime and minTime, so the request continues from the last page
                // received.
                hasLoad = false;
                initData(false);
            }
        });
    }

    @Override
    public View getView() {
        return rootView;
    }

    //获取发布列表数据
    public void getPublishData(final boolean isRefresh) {
        // maxTime, minTime and isRefresh are passed as they stand; the answer's cursors replace
        // them below.
        NetWorkFactory_2.getPersonBottom(mContext, personId, maxTime, minTime, isRefresh, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onWin(BaseBean<IndexDataBean> bean) {
                closeRefresh();
                boolean hasData = false;
                // hasData needs a non-null bean, data and list with at least one item; an empty
                // page counts the same as a missing one.
                if (null != bean && null != bean.getData() && null != bean.getData().getList() && bean.getData().getList().size() > 0)
                    hasData = true;
                if (isRefresh) {
                    if (hasData) {
                        List<IndexDataBean.DisplaytypeBean> list = bean.getData().getList();
                        publishList.clear();
                        publishList.addAll(list);
                        pubAdapter.notifyDataSetChanged();
                    } else
                        rlNullData.setVisibility(View.VISIBLE);

                } else {
                    if (hasData) {
                        List<IndexDataBean.DisplaytypeBean> list = bean.getData().getList();
                        publishList.addAll(list);
                        pubAdapter.notifyDataSetChanged();
                    } else showToast("暂无更多数据");
                }
                // Set after any successful answer, even an empty one, so another initData call
                // sends nothing until a pull or reload clears it.
                hasLoad = true;
                if (hasData) {
                    // Cursors move only when the page had items, so an empty load-more keeps the
                    // old ones and the next pull-up asks again from the same point.
                    minTime = bean.getData().getMinTime();
                    maxTime = bean.getData().getMaxTime();
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failure with items already shown keeps them and only shows the message. With
                // nothing shown, the refresh spinner is closed and the empty view is shown,
                // with hasLoad cleared so a tap on it can retry.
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

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> bean) {
                return false;
            }
        });
    }

    @Override
    public void closeRefresh() {
        // Stops the layout's spinner after the base class's own closing step; both request paths
        // call this first in their callbacks.
        super.closeRefresh();
        verPresonal.setRefreshing(false);
    }

    //    获取关注和粉丝数据
    public void getAttent(final boolean isRefresh) {
        // A refresh sends an empty cursor to start from the top; load-more sends minTime, which
        // onWin sets to the last row's flow time.
        NetWorkFactory_2.getPersonAttent(mContext, personId, flag == ATTENT ? 0 : 1, isRefresh ? "" : minTime, new RequestService.ListCallBack<UserBean>() {

            @Override
            public void onWin(BaseListBean<UserBean> bean) {
                closeRefresh();
                // The empty view is hidden first and shown again only when a refresh comes back
                // empty.
                rlNullData.setVisibility(View.GONE);
                List<UserBean> data = null != bean ? bean.getData() : null;
                boolean hasData = false;
                if (null != bean && null != data && data.size() > 0)
                    hasData = true;

                if (isRefresh) {
                    if (hasData) {
                        mList.clear();
                        mList.addAll(data);
                        // Runs only on refresh, after the list is replaced, so the person's own
                        // row is removed before the first redraw.
                        clearMeNews();
                        attentAdapter.notifyDataSetChanged();
                    } else rlNullData.setVisibility(View.VISIBLE);
                } else {
                    if (hasData) {
                        mList.addAll(data);
                        attentAdapter.notifyDataSetChanged();
                    } else {
                        showToast("暂无更多数据");
                    }
                }
                // Unlike getPublishData, hasLoad is set only when rows arrived, so after an empty
                // answer initData can request again. Example: a page of 20 rows whose last
                // flowTime is T makes the next pull-up send T.
                if (hasData) {
                    hasLoad = true;
                    minTime = data.get(data.size() - 1).getFlowTime();
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // The toast shows on every failure; the empty view and a cleared hasLoad only when
                // no rows are shown, so a tap on the empty view retries.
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

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseListBean<UserBean> bean) {
                return false;
            }
        });
    }

    //    处理数据
    private void clearMeNews() {
        // Scans the whole list only until a match has been removed once; if no row matches, each
        // refresh scans again.
        if (hasPanduanle)
            return;

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getUserId().equals(personId)) {
                mList.remove(i);
                hasPanduanle = true;
            }
        }
    }

    //    关注/取消关注
    private void deleteOperate(final int position) {
        // Reached from a row tap, so an empty list here means the list and the adapter disagree; a
        // toast is shown and nothing is sent.
        if (mList.size() <= 0) {
            showToast("数据有错，请与我们联系！");
            return;
        }
        // The position comes from holder.getAdapterPosition() at click time. The row's bean is
        // taken here once, so the callbacks update that same user even if the list changes
        // meanwhile. The boolean argument is true when the row is currently followed (isFlow 1 or 2).
        final UserBean user = mList.get(position);
        final boolean followed = user.getIsFlow() == 1 || user.getIsFlow() == 2;
        // Sends the user id and the current followed state; the callbacks change only the captured
        // bean.
        OperationManagementTools.userFarouriteAction(mContext, user.getUserId(), 201, followed, "", new ActionCallBack() {
            @Override
            public void onSuccess(String result) {
                // A followed row (1 or 2) becomes 0, and any other state becomes 1.
                if (followed)
                    user.setIsFlow(0);
                else
                    user.setIsFlow(1);
                // Redraws so the row's button picks the drawable for the new isFlow value.
                attentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String result) {
                showToast(result);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // tvReload and the empty view both reload: the loading view is shown, hasLoad cleared and
        // a full refresh requested.
        if (id == R.id.tvReload || id == R.id.ui_RlNull) {
            llLoading.setVisibility(View.VISIBLE);
            hasLoad = false;
            initData(true);
        }
    }

    public void initData(boolean isRefresh) {
        // Returns without a request while a successful answer is still in hand; see hasLoad.
        if (hasLoad)
            return;

        switch (flag) {
            case PUBLISH:
                getPublishData(isRefresh);
                break;
            // No request for COMMENT; the spinner is not closed here.
            case COMMENT:

                break;
            case ATTENT:
            case FANC:
                getAttent(isRefresh);
                break;
            default:
                // Unknown flags just stop the spinner so a pull does not spin forever.
                closeRefresh();
                break;
        }
    }

    //    取消关注
    public void removeAttent() {
        // Only the FANC list changes, and only when someone is signed in; the first row with the
        // signed-in user's id is removed and the method stops there.
        if (flag != FANC || !UserDataManager.isLogin())
            return;

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getUserId().equals(UserDataManager.getInstance().getUserData().getUserId())) {
                mList.remove(i);
                attentAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    public void addAttent() {
        if (flag != FANC || !UserDataManager.isLogin())
            return;

        // Puts the signed-in user's data at the top of the fans list. There is no check for an
        // existing row, so each call adds another.
        mList.add(0, UserDataManager.getInstance().getUserData());
        attentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setRefreshEnabled(boolean isCanScreenDown) {
        // false keeps only the bottom direction, so pull-down refresh stops while pull-up loading
        // still works.
        if (isCanScreenDown)
            verPresonal.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        else verPresonal.setDirection(SuperSwipeRefreshLayout.Direction.BOTTOM);
    }
}
