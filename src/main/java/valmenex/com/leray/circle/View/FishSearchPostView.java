/*
 * Runs a search screen for circle posts and topics. The search text and paging state are sent
 * through NetWorkFactory_2.getTopicData, and each reply fills mDataList, which the adapter shows.
 * A refresh (typing, clearing or pulling down) asks for page 1 and replaces the list, while
 * pulling up asks for `page` and appends to it. Each request takes a number from requestSeq, so
 * replies to older requests are dropped. Results of an unfiltered search are also kept in
 * mMainDataList, which is filtered by name and shown when a request fails. Returned items are also
 * written to the LitePal database.
 */
package valmenex.com.leray.circle.View;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.XRichTextActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.HuatiDetailActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.CircleLayoutCreaterManager;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;

import org.litepal.LitePal;
import org.xutils.common.Callback;

public class FishSearchPostView extends BaseView {
    private VerticalSwipeRefreshLayout verSearchPost;
    private BaseRecycleViewAdapter<AllCircleDetailListBean> mAdapter;
    /**
     * Chooses the branch in onWin: true replaces the list with the reply, false appends it. The
     * flag is read when the reply arrives.
     */
    private boolean isReresh = true;
    private ImageView ivDel;
    /**
     * Next page to request on pull-up. A refresh that returns data sets it to 1 and then
     * increments it to 2, so the first pull-up asks for page 2, and a successful one moves it to
     * 3.
     */
    private int page;
    /**
     * Increases by one for every request. Each callback keeps its own value and ignores its reply
     * unless that value is still the latest.
     */
    private int requestSeq;
    /**
     * Current search text. Empty means an unfiltered search, whose results are also cached in
     * mMainDataList.
     */
    private String strPost = "";
    /**
     * This exact list instance is given to the adapter, so it is only changed in place
     * (clear/addAll) and then notified, never reassigned.
     */
    private List<AllCircleDetailListBean> mDataList = new ArrayList<>();
    /**
     * Holds only unfiltered results and is used as the local fallback in onFailed.
     */
    private List<AllCircleDetailListBean> mMainDataList = new ArrayList<>();

    public FishSearchPostView(Activity mContext) {
        super(mContext);
        this.mContext = mContext;
        initView();
    }

    @Override
    public void initDatas(boolean flag) {
        super.initDatas(flag);
        // hasLoad becomes true again only after a refresh reply that contains data.
        hasLoad = false;
        initDatas();
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.search_postlist, null);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        final EditText etSearch = (EditText) rootView.findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The send action only hides the keyboard, because the text watcher has already
                // started the search.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    MethodBean.hideKeyboard(etSearch.getWindowToken(), mContext);
                    return true;
                }
                return false;
            }
        });
        MethodBean.setTextViewSize_24(etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a new first-page request with the current text. Only the
                // reply to the latest request is applied, so a slower older reply is ignored.
                strPost = s.toString();
                isReresh = true;
                initDatas();
                // The delete icon is only shown here; the delete click handler hides it again.
                if (!TextUtils.isEmpty(strPost))ivDel.setVisibility(View.VISIBLE);
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivDel = (ImageView) rootView.findViewById(R.id.ivDel);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which starts an unfiltered page-1
                // refresh.
                etSearch.setText("");
                ivDel.setVisibility(View.GONE);
            }
        });

        verSearchPost = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.verSearchPost);
        // BOTH turns on pull-down refresh (onRefresh) and pull-up loading (onUpLoad).
        verSearchPost.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        verSearchPost.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                isReresh = true;
                initDatas();
            }
            @Override
            public void onUpLoad() {
                isReresh = false;
                initDatas();
            }
        });


        RecyclerView rvSearchPost = (RecyclerView) rootView.findViewById(R.id.rvSearchPost);
        MethodBean.setRvVertical(rvSearchPost, mContext);
        mAdapter = CircleLayoutCreaterManager.getInstance().getPostListAdapter(mContext, mDataList);
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Guards against a click position outside the current list, for example after a
                // refresh has shrunk it.
                if (mDataList != null && mDataList.size() > postion && postion >= 0) {
                    if(mDataList.get(postion).getCircleId().equals("-1")){ // 帖子
                        XRichTextActivity.lauch(mContext,mDataList.get(postion),5);
                    }else { // 话题详情
                        HuatiDetailActivity.lauch(mContext, mDataList.get(postion).getCircleName());
                    }

                }
            }
        });
        rvSearchPost.setAdapter(mAdapter);
    }
    /**
     * 关闭刷新
     */
    @Override
    public void closeRefresh() {
        super.closeRefresh();
        // Every reply path calls this first, which also stops the swipe spinner.
        verSearchPost.setRefreshing(false);
    }

    @Override
    public void initDatas() {
        //帖子列表
        String customType = new SharePreUtil(mContext).getValue("CUSTOMTYPE", "");
        // Captured by the callbacks below to recognise stale replies.
        final int seq = ++requestSeq;
        // A refresh always asks for page 1. Loading more asks for the stored page number.
        NetWorkFactory_2.getTopicData(mContext, strPost, isReresh ? 1 : page, customType, new RequestService.ListCallBack<AllCircleDetailListBean>() {
            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseListBean<AllCircleDetailListBean> bean) {
                return false;
            }

            @Override
            public void onWin(BaseListBean<AllCircleDetailListBean> results) {
                if (seq != requestSeq) return;
                // A null result, null data or an empty page all count as no data.
                boolean isData = results != null && results.getData() != null && results.getData().size() > 0;
                closeRefresh();
                if (isReresh) {
                    if (isData) {
                        mDataList.clear();
                        // Only unfiltered searches replace the cached fallback list.
                        if(TextUtils.isEmpty(strPost)){
                            mMainDataList.clear();
                            mMainDataList.addAll(results.getData());
                        }
                        mDataList.addAll(results.getData());
                        mAdapter.notifyDataSetChanged();
                        hasLoad = true;
                        // Reset here and then incremented to 2 by the shared step below.
                        page = 1;
                    } else {
                        // An empty refresh clears the list and shows the empty view. closeRefresh
                        // hides it again at the start of every later reply.
                        rlNullData.setVisibility(View.VISIBLE);
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (isData) {
                        if(TextUtils.isEmpty(strPost)){
                            mMainDataList.addAll(results.getData());
                        }
                        mDataList.addAll(results.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty pull-up leaves the list and page unchanged, so the next pull-up
                        // asks for the same page again.
                        FishSearchPostView.this.showToast("暂无更多数据");
                    }
                }
                // Paging advances, and items are saved, only when the reply contained data.
                if (isData) {
                    page++;
                    saveHuati(results.getData());
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                if (seq != requestSeq) return;
                closeRefresh();
                // Marks the view as not loaded after any failure, even when the fallback list is
                // shown.
                hasLoad = false;
                // Falls back to the cached unfiltered results, filtered locally. A name matches if
                // it contains the upper-case or the lower-case form of the query. For query "ab",
                // the names "xAB" and "xab" both match.
                if(mMainDataList.size() > 0){
                    mDataList.clear();
                    String upd = strPost.toUpperCase();
                    String loD = strPost.toLowerCase();
                    if(TextUtils.isEmpty(strPost)){
                        mDataList.addAll(mMainDataList);
                    }else {
                        for(int i = 0 ; i < mMainDataList.size() ; i++){
                            if(mMainDataList.get(i).getCircleName().contains(upd) || mMainDataList.get(i).getCircleName().contains(loD)){
                                mDataList.add(mMainDataList.get(i));
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // The empty view is shown only when the local filter leaves nothing.
                    rlNullData.setVisibility(mDataList.isEmpty()?View.VISIBLE:View.GONE);
                }else {
                    // With no cache, only the empty view is shown and the current list is left as
                    // it was.
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * 保存话题数据至本地数据库
     *
     * @param data
     */
    private void saveHuati(List<AllCircleDetailListBean> data) {
        // Each item is marked saveType 2 and looked up by circleId and saveType. A new item is
        // inserted. An existing row has the new values copied into it and is saved under the same
        // condition, so a later call finds that row again instead of inserting a copy.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSaveType(2);
            AllCircleDetailListBean allCircleListBean = LitePal.where("circleId = ? and saveType = ?", data.get(i).getCircleId(), "2").findFirst(AllCircleDetailListBean.class);
            if (allCircleListBean == null) {
                data.get(i).save();
            } else {
                allCircleListBean.copyValue(data.get(i));
                allCircleListBean.saveOrUpdate("circleId = ? and saveType = ?", data.get(i).getCircleId(), "2");
            }
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * 取消关注
     *
     * @param circleName
     */
    public void delAttentHuati(String circleName) {
        // Changes only the first item whose id or name equals the argument. It sets isFlow to 2
        // and lowers the follow count by one, but never below zero. A count that does not parse as
        // a number is left unchanged because the exception is swallowed. Only that row is redrawn.
        if (mDataList.size() > 0) {
            int postion = 0;
            for (AllCircleDetailListBean allCircleListBean : mDataList) {
                if (allCircleListBean.getCircleId().equals(circleName) || allCircleListBean.getCircleName().equals(circleName)) {
                    allCircleListBean.setIsFlow(2);
                    try {
                        int num = Integer.parseInt(allCircleListBean.getFollowCount());
                        if (num > 0) {
                            num--;
                            allCircleListBean.setFollowCount("" + num);
                        }
                    } catch (Exception e) {

                    }
                    mAdapter.notifyItemChanged(postion);
                    break;
                }
                postion++;
            }
        }
    }

    /**
     * 加关注
     *
     * @param circleName
     */
    public void addAttentHuati(String circleName) {
        // Mirrors delAttentHuati. The first item whose id or name matches gets isFlow 1 and its
        // follow count raised by one, and only that row is redrawn.
        if (mDataList.size() > 0) {
            int postion = 0;
            for (AllCircleDetailListBean allCircleListBean : mDataList) {
                if (allCircleListBean.getCircleId().equals(circleName) || allCircleListBean.getCircleName().equals(circleName)) {
                    allCircleListBean.setIsFlow(1);
                    try {
                        int num = Integer.parseInt(allCircleListBean.getFollowCount());
                        num++;
                        allCircleListBean.setFollowCount("" + num);
                    } catch (Exception e) {

                    }
                    mAdapter.notifyItemChanged(postion);
                    break;
                }
                postion++;
            }
        }
    }

    @Override
    public void notifyData() {
        // Null check in case this is reached before the adapter exists.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
