/*
 * Screen where the user types a topic name, sees matching topics, and returns the picked name to
 * the caller as the "huatiItem" extra with RESULT_OK. Each text change stores the query in
 * strPost, resets paging and reloads page 1; pulling up at the bottom loads the next page. Results
 * fill mDataList, the list the adapter draws from. Loads made with an empty query are also kept in
 * mMainDataList, which is filtered locally when a request fails. When nothing matches the typed
 * text exactly, a synthetic "#query#" entry with circle id "-1" is added so the typed topic itself
 * can be chosen.
 */
package com.norrilin.nnleraylib.lrnative.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.CircleLayoutCreaterManager;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class HuatiListSearchActivity extends BaseActivity implements View.OnClickListener {
    private VerticalSwipeRefreshLayout verInPutHuati;
    /**
     * The same instance is handed to the adapter, so it is changed in place and followed by a
     * notify call.
     */
    private List<AllCircleDetailListBean> mDataList = new ArrayList<>();
    /**
     * Filled only from loads made while the query is empty; it serves as the offline source in
     * onFailed.
     */
    private List<AllCircleDetailListBean> mMainDataList = new ArrayList<>();
    private EditText etSearch;
    /**
     * Current search text; responses are matched against it to drop stale results.
     */
    private String strPost = "";
    private LRTextView tvCancel;
    private BaseRecycleViewAdapter<AllCircleDetailListBean> mAdapter;
    /**
     * Next page to request on load-more; a refresh always asks for page 1.
     */
    private int page = 1;
    /**
     * Request code used by the one-argument lauch.
     */
    public static final int HuatiItem=7;

    public static void lauch(BaseActivity activity) {
        Intent intent = new Intent(activity, HuatiListSearchActivity.class);
        activity.startActivityForResult(intent,HuatiItem);
    }
    /**
     * The second argument is passed to startActivityForResult as the request code.
     */
    public static void lauch(BaseActivity activity,int resultCode) {
        Intent intent = new Intent(activity, HuatiListSearchActivity.class);
        activity.startActivityForResult(intent,resultCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huati_list);
        initView();
        // The first load runs with an empty query, so it also fills mMainDataList.
        initDatas(true);
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        if (verInPutHuati != null) {
            verInPutHuati.setRefreshing(false);
        }
    }

    private void initDatas(final boolean isRefresh) {
        // Captures the query this request was made for; onWin compares it with strPost to detect a
        // newer query.
        final String query = strPost;
        NetWorkFactory_2.getTopicData(mContext, query, isRefresh ? 1 : page, "", new RequestService.ListCallBack<AllCircleDetailListBean>() {
            @Override
            public void onWin(BaseListBean<AllCircleDetailListBean> result) {
                // For example, if the user types "ab" and then "abc", a late response for "ab" is
                // ignored once strPost is "abc".
                if (!query.equals(strPost)) {
                    return;
                }
                boolean isHasData = (result != null && result.getData() != null && result.getData().size() > 0);
                closeRefresh();
                if (isRefresh) {
                    if (isHasData) {
                        mDataList.clear();
                        boolean isContain = false;
                        // An empty query refreshes the offline cache and sets isContain, so no
                        // synthetic entry is added.
                        if(TextUtils.isEmpty(strPost)){
                            mMainDataList.clear();
                            mMainDataList.addAll(result.getData());
                            isContain=true;
                        }
                        mDataList.addAll(result.getData());
                        // Exact, case-sensitive name match. For query "abc" with results ["abcd",
                        // "xabc"], nothing matches, so the list becomes ["#abc#", "abcd", "xabc"].
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (mDataList.get(i).getCircleName().equals(strPost)) {
                                isContain = true;
                                break;
                            }
                        }

                        if (!isContain) {
                            AllCircleDetailListBean bean = new AllCircleDetailListBean();
                            bean.setCircleId("-1");
                            bean.setIsFlow(-1);
                            bean.setCircleName("#" + strPost + "#");
                            mDataList.add(0, bean);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Set to 1 here and raised to 2 at the end of the callback, so the next
                        // load-more asks for page 2.
                        page = 1;
                    } else {
                        boolean isShow = false;
                        // With no results, a non-empty query shows only the synthetic entry; an
                        // empty query shows the no-data view and leaves mDataList unchanged.
                        if (!TextUtils.isEmpty(strPost)) {
                            isShow = true;
                        } else {
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                        if (isShow) {
                            mDataList.clear();
                            AllCircleDetailListBean bean = new AllCircleDetailListBean();
                            bean.setCircleId("-1");
                            bean.setIsFlow(-1);
                            bean.setCircleName("#" + strPost + "#");
                            mDataList.add(0, bean);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    if (isHasData) {
                        // Load-more pages fetched while the query is empty also extend the offline
                        // cache.
                        if(TextUtils.isEmpty(strPost)){
                            mMainDataList.addAll(result.getData());
                        }
                        mDataList.addAll(result.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showToast("暂无更多数据");
                    }
                }
                // The page advances only when data arrived, so an empty page is asked for again on
                // the next pull.
                if (isHasData) {
                    page++;
                }


            }

            @Override
            public boolean onObjectCache(BaseListBean<AllCircleDetailListBean> result) {
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Failure falls back to the cached list. A name is kept when it contains the query
                // in all-upper or all-lower case, so "Ab" matches "xAB" and "ab1" but not "Abc".
                closeRefresh();
                if (mMainDataList.size() > 0) {
                    mDataList.clear();
                    boolean isContain = false;
                    String uperCase = strPost.toUpperCase();
                    String lowerCase = strPost.toLowerCase();
                    if (TextUtils.isEmpty(strPost)) {
                        mDataList.addAll(mMainDataList);
                        isContain = true;
                    } else {
                        for (int i = 0; i < mMainDataList.size(); i++) {
                            if (mMainDataList.get(i).getCircleName().contains(uperCase) || mMainDataList.get(i).getCircleName().contains(lowerCase)) {
                                mDataList.add(mMainDataList.get(i));
                                isContain = true;
                            }
                        }
                    }

                    // Here the synthetic entry is appended at the end rather than inserted first,
                    // and it appears only when no cached name matched.
                    if (!isContain) {
                        AllCircleDetailListBean bean = new AllCircleDetailListBean();
                        bean.setCircleId("-1");
                        bean.setIsFlow(-1);
                        bean.setCircleName("#" + strPost + "#");
                        mDataList.add(bean);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onDone() {

            }
        });

    }

    /**
     * 用给定的列表刷新显示数据
     *
     * @param sqlList
     */
    private void xiugaiBean(final List<AllCircleDetailListBean> sqlList) {
        myHandler.post(new Runnable() {
            @Override
            public void run() {
                mDataList.clear();
                if (sqlList == null || sqlList.size() <= 0) {
                    if (TextUtils.isEmpty(strPost)) return;
                    AllCircleDetailListBean bean = new AllCircleDetailListBean();
                    bean.setCircleId("-1");
                    bean.setIsFlow(-1);
                    bean.setCirclePic("");
                    bean.setCircleName("#" + strPost + "#");
                    mDataList.add(bean);
                } else {
                    mDataList.addAll(sqlList);
                    if (TextUtils.isEmpty(strPost)) return;
                    AllCircleDetailListBean bean = new AllCircleDetailListBean();
                    bean.setCircleId("-1");
                    bean.setIsFlow(-1);
                    bean.setCirclePic("");
                    bean.setCircleName("#" + strPost + "#");
                    mDataList.add(bean);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initView() {
        tvCancel = (LRTextView) findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(this);
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        llLoading= (LinearLayout) findViewById(R.id.ui_Loading);
        verInPutHuati = (VerticalSwipeRefreshLayout) findViewById(R.id.verInPutHuati);
        // Only pull-up from the bottom is enabled, so onRefresh stays empty and onUpLoad drives
        // paging.
        verInPutHuati.setDirection(SuperSwipeRefreshLayout.Direction.BOTTOM);
        verInPutHuati.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onUpLoad() {

                initDatas(false);
            }
        });

        etSearch = (EditText) findViewById(R.id.etSearch);
        MethodBean.setTextViewSize_24(etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //用户正在输入的热词
                strPost = s.toString();
                // Every keystroke resets paging and starts a new page-1 request; stale replies are
                // dropped by the query check in onWin.
                page = 1;
                initDatas(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ImageView ivDel = (ImageView) findViewById(R.id.ivDel);
        ivDel.setOnClickListener(this);
        RecyclerView rvSearchPost = ((RecyclerView) findViewById(R.id.rvSearchPost));
        MethodBean.setRvVertical(rvSearchPost, mContext);
        // Built over mDataList itself, so rows reflect whatever initDatas puts in that list.
        mAdapter = CircleLayoutCreaterManager.getInstance().getPostListAdapter(mContext, mDataList);
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Guards against a click on a position the list no longer holds. For the synthetic
                // entry, the returned name includes the surrounding "#" marks.
                if (mDataList.size() > position) {
                    Intent data = new Intent();
                    data.putExtra("huatiItem", mDataList.get(position).getCircleName());
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        rvSearchPost.setAdapter(mAdapter);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivDel) {
            // Clearing the text fires onTextChanged, which reloads the unfiltered first page.
            etSearch.setText("");
        } else if (id == R.id.tvCancel) {
            finish();
        } else if (id == R.id.ui_RlNull) {
            initDatas(true);
        }
    }
}
