/*
 * Runs the search screen. It has a text box, a history tag cloud stored in the LitePal
 * SearchTabBean table, a hot-keyword tag cloud filled from CacheManager, and a RecyclerView of
 * grouped results. Every way of searching (keyboard action, tag tap, launch extra, retry tap,
 * "searchRefresh" broadcast) ends in getSearchNet. getSearchNet first rewrites the history table
 * so the term moves to the top, then refills mResultList and switches between the result list and
 * the empty view. The scroll view holding both tag clouds and the result list are shown one at a
 * time, and clearing the box switches back to the tag clouds. initView must run before any data
 * method, because every other method uses the adapters, views and listeners it creates.
 */
package com.norrilin.nnleraylib.lrnative.activity.search;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.SearchResultBean;
import com.norrilin.nnleraylib.bean.search.SearchTabBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.editor.MultiLanguageEditor;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.xutils.common.Callback;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * hotList and historyList are the live backing lists of the two tag adapters. They are edited
     * in place and then notifyDataChanged is called, so they must not be reassigned.
     */
    private List<SearchTabBean> hotList = new ArrayList<SearchTabBean>();
    public static final String SEARCH_TITLE = "SEARCH_TITLE";
    /**
     * Handed once to the result adapter in initView; getSearchNet clears and refills this same
     * list object.
     */
    private List<SearchResultBean.GroupDataBean> mResultList = new ArrayList<SearchResultBean.GroupDataBean>();
    private RecyclerView rvSearchResult;
    private BaseRecycleViewAdapter searchAdapter;
    private TagAdapter hotAdapter, historyAdapter;
    private MultiLanguageEditor etSearch;
    private LRTextView tvSearchCancel,tvHotSearch;
    private ScrollView scSearch;
    private List<SearchTabBean> historyList = new ArrayList<SearchTabBean>();
    private TagFlowLayout flowHotSearch, flowHistorySearch;
    //搜索栏清除
    private ImageView ivDel;
    private LinearLayout llHistoryLayout;

    /**
     * The parameter hides the SEARCH_TITLE constant, so the extra key is written as the literal.
     * It has the same value as the constant and is the key onCreate reads back.
     */
    public static void lauch(Context context, String SEARCH_TITLE) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("SEARCH_TITLE", SEARCH_TITLE);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        String searchTitle = getIntent().getStringExtra("SEARCH_TITLE");
        initView();
        // With no preset title, stored history and hot keywords are loaded and the tag clouds stay
        // visible. With a title, the search starts at once. initData is skipped, but
        // setHistorySearchList inside getSearchNet reloads historyList anyway.
        if (TextUtils.isEmpty(searchTitle)) {
            initData();
        } else {
            etSearch.setText(searchTitle);
            ivDel.setVisibility(View.VISIBLE);
            scSearch.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            // minTime and maxTime are inherited fields passed through as they are; this class
            // never assigns them.
            getSearchNet(searchTitle, minTime, maxTime, true, resultCount);
            getHotData();
            // Puts the cursor after the last character. The setText above also fires
            // afterTextChanged, which keeps ivDel visible for non-empty text.
            etSearch.setSelection(searchTitle.length());
        }

    }

    private void initData() {
        // Newest searches come first, ordered by the saved timestamp; with an empty table the
        // history layout stays hidden.
        List<SearchTabBean> list = LitePal.order("time Desc").find(SearchTabBean.class);
        if (list != null && list.size() > 0) {
            historyList.addAll(list);
            llHistoryLayout.setVisibility(View.VISIBLE);
            historyAdapter.notifyDataChanged();
        }
        getHotData();
    }

    private void getHotData() {
        // If the cache has no keys, the hot list keeps its current contents, which are empty on
        // first load.
        List<String> cacheList = CacheManager.getSearchKeys();
        if (cacheList != null && cacheList.size() > 0) {
            setHotSearchList(cacheList);
        }
    }


    /**
     * Moves searchTitle to the front of the history. It deletes the first row with an equal title,
     * saves a new row stamped with the current time, then re-reads the table newest first into
     * historyList. Example: rows b(time 2), a(time 1) plus a search for "a" give a(time 3), b(time
     * 2). An empty title writes nothing.
     */
    private void setHistorySearchList(String searchTitle) {
        if (!TextUtils.isEmpty(searchTitle)) {
            List<SearchTabBean> list = LitePal.order("time Desc").find(SearchTabBean.class);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    //之前已经存在,删除以前存的，重新存入排序生效
                    if (list.get(i).getTitle().equals(searchTitle)) {
                        list.get(i).delete();
                        // Only the first matching row is removed; the break ends the scan.
                        break;
                    }
                }
            }
            SearchTabBean bean = new SearchTabBean();
            bean.setTitle(searchTitle);
            bean.setTime(System.currentTimeMillis());
            bean.save();
            // Re-reading the table, rather than inserting into historyList, keeps the on-screen
            // order the same as the table's time order.
            List<SearchTabBean> currentList = LitePal.order("time Desc").find(SearchTabBean.class);
            if (currentList != null && currentList.size() > 0) {
                historyList.clear();
                historyList.addAll(currentList);
                llHistoryLayout.setVisibility(View.VISIBLE);
                historyAdapter.notifyDataChanged();
            }
        }
    }


    /**
     * Each keyword is wrapped in a SearchTabBean only so it can share the tag adapter; these beans
     * are never saved and carry no time. A null or empty list leaves the previous hot tags in
     * place.
     */
    private void setHotSearchList(List<String> list) {
        if (list != null && list.size() > 0) {
            hotList.clear();
            for (int i = 0; i < list.size(); i++) {
                SearchTabBean bean = new SearchTabBean();
                bean.setTitle(list.get(i));
                hotList.add(bean);
            }
            hotAdapter.notifyDataChanged();
        }
    }

    /**
     * Registered in initView through BroadCastUtils and removed in onDestroy. On "searchRefresh"
     * it reruns the current text only while results are on screen, so a refresh while the tag
     * clouds show does nothing.
     */
    private BroadcastReceiver broadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "searchRefresh":
                    if (rvSearchResult.getVisibility() == View.VISIBLE) {
                        String searchTitle = etSearch.getText().toString();
                        // Goes through getSearchNet, so the refreshed term is also re-stamped at
                        // the top of the history.
                        getSearchNet(searchTitle,minTime, maxTime, true, resultCount);
                    }
                    break;
            }
        }
    };

    private void initView() {
        //接收刷新搜索结果的广播
        final IntentFilter intent = new IntentFilter();
        BroadCastUtils.addXiuGaiSearch(intent);//刷新界面
        BroadCastUtils.regist(this, broadCast, intent);
        // 顶部标题设置
        RelativeLayout rlTitle = (RelativeLayout) findViewById(R.id.llTitle);
        MethodBean.setViewMarginWithRelative(true, rlTitle, 0, style_2.actionHeight_90,
                style_2.circle_style_15, style_2.statusBarHeight, style_2.circle_style_15, 0);
        etSearch = (MultiLanguageEditor) findViewById(R.id.etSearch);
        MethodBean.setTextViewSize_26(etSearch);
        etSearch.setHint(getResources().getString(R.string.intereste));
        scSearch = (ScrollView) findViewById(R.id.scSearch);
        // Any editor action hides both panels and shows loading before the request. Returning
        // false leaves the action unconsumed, so the editor's default handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                scSearch.setVisibility(View.GONE);
                rvSearchResult.setVisibility(View.GONE);
                llLoading.setVisibility(View.VISIBLE);
                String searchTitle = v.getText().toString();
                getSearchNet(searchTitle, minTime, maxTime, true, resultCount);
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String result = s.toString();
                if (!TextUtils.isEmpty(result)) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                    mResultList.clear();
                    scSearch.setVisibility(View.VISIBLE);
                    rvSearchResult.setVisibility(View.GONE);
                }
            }
        });
        tvSearchCancel = (LRTextView) findViewById(R.id.tvSearchCancel);
        MethodBean.setTextViewSize_26(tvSearchCancel);
        //删除搜索框内容
        ivDel = (ImageView) findViewById(R.id.ivDel);
        // Does the same reset as deleting the text by typing, plus an adapter notify; setText("")
        // also fires afterTextChanged.
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scSearch.setVisibility(View.VISIBLE);
                rvSearchResult.setVisibility(View.GONE);
                etSearch.setText("");
                mResultList.clear();
                searchAdapter.notifyDataSetChanged();
            }
        });
        MethodBean.setViewWidthAndHeightRelativeLayout(tvSearchCancel, 0, style_2.find_style_74);
        tvSearchCancel.setOnClickListener(this);

        ImageView ivDelHistory = (ImageView) findViewById(R.id.ivDelHistory);
        LRTextView tvHistory = (LRTextView) findViewById(R.id.tvHistory);
        MethodBean.setTextViewSize_26(tvHistory);
        ivDelHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelDialog();
            }
        });
        flowHistorySearch = (TagFlowLayout) findViewById(R.id.flowHistorySearch);
        flowHistorySearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes historyList directly because the adapter built below is backed
                // by that same list object.
                String title = historyList.get(position).getTitle();
                clickSearchTabs(title);
                return false;
            }
        });
        // Created while historyList is still empty; initData and setHistorySearchList fill it
        // later.
        historyAdapter = getSearchAdapter(historyList);
        flowHistorySearch.setAdapter(historyAdapter);

        tvHotSearch = (LRTextView) findViewById(R.id.tvHotSearch);
        MethodBean.setTextViewSize_26(tvHotSearch);
        flowHotSearch = (TagFlowLayout) findViewById(R.id.flowHotSearch);
        flowHotSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String title = hotList.get(position).getTitle();
                clickSearchTabs(title);
                return false;
            }
        });
        hotAdapter = getSearchAdapter(hotList);
        flowHotSearch.setAdapter(hotAdapter);

        rvSearchResult = (RecyclerView) findViewById(R.id.rvSearchResult);
        MethodBean.setRvNoExceptionVertical(rvSearchResult, mContext);
        // The result adapter comes from IndexLayoutCreaterManager and wraps mResultList itself.
        searchAdapter = IndexLayoutCreaterManager.getInstance().getSearchResultAdapter(mContext, mResultList);
        rvSearchResult.setAdapter(searchAdapter);

        // rlNullData and llLoading are inherited fields set only in this method; onCreate and the
        // search callbacks rely on initView having run.
        rlNullData = (RelativeLayout) findViewById(R.id.ui_search_null);
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries the current text; with an empty box it does
                // nothing.
                if (!TextUtils.isEmpty(etSearch.getText())) {
                    getSearchNet(etSearch.getText().toString(), minTime, maxTime, true, resultCount);
                }
            }
        });
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        llHistoryLayout = (LinearLayout) findViewById(R.id.llHistoryLayout);
        MethodBean.setViewMarginWithLinear(false,llHistoryLayout,  0,  0,  0,  style_2.data_style_34,  0,  0);
        MethodBean.setViewMarginWithLinear(false,tvHotSearch,  0,  0,  MethodBean.dip2px(mContext, 15.0F),  style_2.data_style_34,  0,  0);

    }

    /**
     * 弹出删除界面
     */
    private void showDelDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.myDialog);
        View view = getLayoutInflater().inflate(R.layout.del_search, null);
        LRTextView tvDel = (LRTextView) view.findViewById(R.id.tvDel);
        LRTextView tvCancel = (LRTextView) view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空界面内容
                historyList.clear();
                historyAdapter.notifyDataChanged();
                //清空表数据
                LitePal.deleteAll(SearchTabBean.class);
                //隐藏布局
                llHistoryLayout.setVisibility(View.GONE);
                //隐藏弹出框
                dialog.dismiss();
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Not cancelable, so back presses and outside taps are ignored; only the two buttons close
        // the dialog.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The integer division runs first. A 1080 px display gives 108 * 9 = 972 px; a 1085 px
        // display also gives 972 because the remainder is dropped.
        int width = display.getWidth() / 10 * 9;
        wl.width = width;
        window.setAttributes(wl);
        dialog.show();
    }

    /**
     * A tag tap copies its title into the box and starts the search, then hides the keyboard.
     */
    private void clickSearchTabs(String title) {
        etSearch.setText(title);
        ivDel.setVisibility(View.VISIBLE);
        scSearch.setVisibility(View.GONE);
        llLoading.setVisibility(View.VISIBLE);
        getSearchNet(title, minTime, maxTime, true, resultCount);
        etSearch.setSelection(title.length());
        MethodBean.hideKeyboard(etSearch.getWindowToken(), this);
    }

    /**
     * Builds the adapter for both tag clouds. The returned adapter keeps the given list reference,
     * so callers change that list in place and then call notifyDataChanged. Each tag view is
     * inflated against flowHotSearch without attaching, even for the history cloud.
     */
    private TagAdapter getSearchAdapter(final List<SearchTabBean> list) {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        return new TagAdapter<SearchTabBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, SearchTabBean bean) {
                View view = mInflater.inflate(R.layout.item_hotsearchwords,
                        flowHotSearch, false);
                LRTextView tvSearchTABS =
                        (LRTextView) view.findViewById(R.id.tvHotWords);
                MethodBean.setTextViewSize_22(tvSearchTABS);
                tvSearchTABS.setText(bean.getTitle());
                return view;
            }
        };
    }

    /**
     * Records the term in history before the request, so even a failed or empty search is stored.
     * Every caller in this class passes isRefresh as true.
     */
    private void getSearchNet(final String searchTitle, String minTime, String maxTime, final boolean isRefresh, int resultCount) {
        setHistorySearchList(searchTitle);//缓存至数据库
        NetWorkFactory_2.getSearchResult(mContext, searchTitle, minTime, maxTime, isRefresh, resultCount, new RequestService.ObjectCallBack<SearchResultBean>() {
            @Override
            public boolean onObjectCache(BaseBean<SearchResultBean> baseBean) {
                return false;
            }

            @Override
            public void onWin(BaseBean<SearchResultBean> baseBean) {
                // Data counts only when the response holds a non-empty group list; anything less
                // takes the empty branch below.
                boolean isHasData = baseBean != null && baseBean.getData() != null
                        && baseBean.getData().getGroupData() != null && baseBean.getData().getGroupData().size() > 0;
                closeRefresh();
                if (isHasData) {
                    rvSearchResult.setVisibility(View.VISIBLE);
                    scSearch.setVisibility(View.GONE);
                    mResultList.clear();
                    // addSearchResult turns the groups into rows in mResultList. If it yields no
                    // rows, the inner else shows the empty view instead.
                    baseBean.getData().addSearchResult(mResultList);
                    if (mResultList.size() > 0) {
                        // Gives the searched term to the adapter along with the new rows.
                        searchAdapter.addCurrentStr(searchTitle);
                    } else {
                        rvSearchResult.setVisibility(View.GONE);
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On an empty response the previous rows are cleared and the list is hidden.
                    mResultList.clear();
                    rvSearchResult.setVisibility(View.GONE);
                    rlNullData.setVisibility(View.VISIBLE);
                }
                // A single notify covers every branch, including the cleared list.
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // On failure the old rows stay in mResultList, but the list is hidden behind the
                // empty view.
                closeRefresh();
                rvSearchResult.setVisibility(View.GONE);
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDone() {

            }
        });
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSearchCancel) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the box holds text, any key press, including back, clears the box and the results
        // and returns to the tag clouds. Only with an empty box does the default handling run,
        // such as finishing on back.
        if (!TextUtils.isEmpty(etSearch.getText())) {
            mResultList.clear();
            etSearch.setText("");
            rvSearchResult.setVisibility(View.GONE);
            scSearch.setVisibility(View.VISIBLE);
            searchAdapter.notifyDataSetChanged();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Passed to every search request; this class never changes it from 0.
     */
    int resultCount = 0;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The unregister call is wrapped, so an exception from it cannot stop super.onDestroy from
        // running.
        try {
            BroadCastUtils.unRegist(this, broadCast);
        } catch (Exception e) {

        }
        super.onDestroy();
    }
}
