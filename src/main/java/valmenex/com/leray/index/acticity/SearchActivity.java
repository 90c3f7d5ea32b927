/*
 * Runs the search screen: a panel with saved search history and hot keywords, plus a result list
 * filled from a network search. History rows are stored with LitePal as SearchTabBean and loaded
 * into historyList; hot keywords come from CacheManager into hotList; each list drives a
 * TagFlowLayout through its own TagAdapter. Every way of starting a search (keyboard action, tag
 * tap, launch title, no-data tap, "searchRefresh" broadcast) goes through getSearchNet. That
 * method records the keyword in history, sends the request, and its callback switches the screen
 * between the result list and the no-data layout. The broadcast receiver is registered during
 * initView and unregistered in finish.
 */
package valmenex.com.leray.index.acticity;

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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.SearchResultBean;
import com.norrilin.nnleraylib.bean.search.SearchTabBean;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;
import valmenex.com.leray_new.util.MethodBean_2;

import org.litepal.LitePal;
import org.xutils.common.Callback;

/**
 * 首页搜索
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private EditText etSearch;
    private TextView tvSearchCancel;
    private TextView tvHotSearch;
    /**
     * Tag cloud for historyList; tapping a tag searches that title.
     */
    private TagFlowLayout flowHistorySearch;//搜索历史记录
    /**
     * The history and hot-keyword panel. It is hidden while results or loading are shown and comes
     * back when the text is cleared.
     */
    private ScrollView scSearch;
    private RecyclerView rvSearchResult;
    private LinearLayout llHistoryLayout;//历史搜索布局
    private TagFlowLayout flowHotSearch;//搜索热点
    private ImageView ivDel;

    private List<SearchTabBean> hotList = new ArrayList<>();//热门搜索
    /**
     * Holds the grouped search results. searchAdapter is built over this same list, so clearing or
     * refilling it and then notifying the adapter updates the screen.
     */
    private List<SearchResultBean.GroupDataBean> mResultList = new ArrayList<>();//结果
    private BaseRecycleViewAdapter searchAdapter;
    private TagAdapter hotAdapter;
    private TagAdapter historyAdapter;
    private List<SearchTabBean> historyList = new ArrayList<>();//搜索历史

    /**
     * Extra key for a keyword. When the extra is present, onCreate searches for it right away
     * instead of showing history.
     */
    public static final String SEARCH_TITLE = "SEARCH_TITLE";

    /**
     * Never reassigned in this class, so every request sends 0. The getSearchNet parameter with
     * the same name hides this field.
     */
    int resultCount = 0;

    public static void lauch(Context context,String title) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(SEARCH_TITLE,title);
        context.startActivity(intent);
    }

    /**
     * On "searchRefresh" it repeats the search for the current text, but only while results are on
     * screen, so the history panel is left alone when it is visible. A repeated search also saves
     * the keyword to history again.
     */
    private BroadcastReceiver broadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            switch (action) {
                case "searchRefresh"://改变了搜索结果，刷新列表
                    if (rvSearchResult.getVisibility() == View.VISIBLE) {
                        String etKey = etSearch.getText().toString();
                        getSearchNet(etKey, minTime, maxTime, true, resultCount);
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        String currTitle = getIntent().getStringExtra(SEARCH_TITLE);
        initView();
        // With no title, the history and hot keywords are loaded. With a title, the box is filled,
        // the panel is hidden, loading is shown and the search runs at once; that path never calls
        // initData, so hot keywords stay empty.
        if (TextUtils.isEmpty(currTitle)) {
            initData();
        } else {
            etSearch.setText(currTitle.toCharArray(), 0, currTitle.length());
            ivDel.setVisibility(View.VISIBLE);
            scSearch.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            getSearchNet(currTitle, minTime, maxTime, true, resultCount);
            // The cursor is moved to the end only after the text is set, because the selection
            // index must lie within the text's length.
            etSearch.setSelection(currTitle.length());
        }
    }


    //历史搜索
    private void initData() {
        // The history layout only becomes visible when at least one saved row exists; with an
        // empty table it keeps the visibility set in the layout.
        List<SearchTabBean> czDbList = LitePal.findAll(SearchTabBean.class);
        if (czDbList != null && czDbList.size() > 0) {
            historyList.addAll(czDbList);
            llHistoryLayout.setVisibility(View.VISIBLE);
            historyAdapter.notifyDataChanged();
        }

        //热门搜索
        List<String> hotSearches = CacheManager.getSearchKeys();
        if (hotSearches != null && hotSearches.size() > 0) {
            setHotSearchList(hotSearches);
        }

    }

    //保存历史搜索的方法
    private void setHistorySearchList(String searchTitle) {
        // An empty keyword saves nothing. Otherwise the first stored row with the same title is
        // deleted before a new row with the current time is saved. So with saved "a" and "b",
        // searching "a" still leaves two rows, and the new "a" has a fresh timestamp.
        if (!TextUtils.isEmpty(searchTitle)) {
            List<SearchTabBean> dbList = LitePal.findAll(SearchTabBean.class);
            if (dbList != null && dbList.size() > 0) {
                for (int i = 0; i < dbList.size(); i++) {
                    SearchTabBean dbBean = dbList.get(i);
                    if (dbBean.getTitle().equals(searchTitle)) {//若存在则删除这个
                        dbList.get(i).delete();
                        break;
                    }
                }
            }
            SearchTabBean czDB = new SearchTabBean();
            czDB.setTitle(searchTitle);
            czDB.setTime(System.currentTimeMillis());
            czDB.save();

            // historyList is rebuilt from the database instead of being appended to, so it matches
            // what is stored, including the deleted duplicate.
            List<SearchTabBean> czDbList = LitePal.findAll(SearchTabBean.class);
            if (czDbList != null && czDbList.size() > 0) {
                historyList.clear();
                historyList.addAll(czDbList);
                llHistoryLayout.setVisibility(View.VISIBLE);
                historyAdapter.notifyDataChanged();
                //搜索记录非空，热门搜索外边加间距
                MethodBean.setViewMarginWithLinear(false, tvHotSearch, 0, 0, 0, style.find_style_88, 0, 0);
            }
        }
    }

    //热门搜索的方法
    private void setHotSearchList(List<String> hotSearches) {
        // hotList is emptied before refilling, so a second call replaces the keywords instead of
        // adding them. Each keyword is wrapped in a SearchTabBean with only its title set.
        if (hotSearches != null && hotSearches.size() > 0) {
            for (int i = 0, size = hotList.size(); i < size; i++) {
                hotList.clear();
            }
            for (int i = 0, size = hotSearches.size(); i < size; i++) {
                SearchTabBean czDB = new SearchTabBean();
                czDB.setTitle(hotSearches.get(i));
                hotList.add(czDB);
            }
            hotAdapter.notifyDataChanged();
        }
    }

    //初始化控件
    private void initView() {
        IntentFilter intentFilter = new IntentFilter();
        BroadCastUtils.addXiuGaiSearch(intentFilter);//监听搜索的改变
        // The receiver listens for the actions that BroadCastUtils adds to this filter, and finish
        // unregisters it.
        BroadCastUtils.regist(this, broadCast, intentFilter);

        RelativeLayout llTitle = (RelativeLayout) findViewById(R.id.llTitle);
        MethodBean.setViewMarginWithRelative(true,
                llTitle, 0, style.actionHeight_90, style.circle_style_15, style.statusBarHeight,
                style.circle_style_15, 0);

        etSearch = (EditText) findViewById(R.id.etSearch);
        MethodBean_2.setTextViewSize_26(etSearch);
        scSearch = (ScrollView) findViewById(R.id.scSearch);
        // Every editor action triggers a search; actionId is not checked. An empty box still sends
        // a request but saves no history. Returning false lets the default action handling run as
        // well.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                scSearch.setVisibility(View.GONE);
                rvSearchResult.setVisibility(View.GONE);
                llLoading.setVisibility(View.VISIBLE);
                getSearchNet(v.getText().toString(), minTime, maxTime, true, resultCount);
                return false;
            }
        });
        // This watcher and the editor listener use ivDel and rvSearchResult, which are assigned
        // further down. They only fire on later user input, when those fields are set.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text drops the results and brings the history panel back; non-empty
                // text shows the clear icon.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                    mResultList.clear();
                    scSearch.setVisibility(View.VISIBLE);
                    rvSearchResult.setVisibility(View.GONE);
                }
            }
        });
        tvSearchCancel = (TextView) findViewById(R.id.tvSearchCancel);
        MethodBean_2.setTextViewSize_26(tvSearchCancel);

        //取消删除埃文本的小图标
        ivDel = (ImageView) findViewById(R.id.ivDel);
        // Setting empty text also fires afterTextChanged, which hides the icon. This handler
        // additionally tells searchAdapter that the list is now empty.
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

        //取消
        MethodBean.setViewWidthAndHeightRelativeLayout(tvSearchCancel, 0, style.find_style_74);
        // Handled by this activity's onClick, which finishes the screen.
        tvSearchCancel.setOnClickListener(this);


        //历史记录删除
        ImageView ivDelHistory = (ImageView) findViewById(R.id.ivDelHistory);
        MethodBean_2.setTextViewSize_26((TextView) findViewById(R.id.tvHistory));
        ivDelHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelDialog();
            }
        });

        //历史记录
        flowHistorySearch = (TagFlowLayout) findViewById(R.id.flowHistorySearch);
        // position indexes historyList, the same list object given to historyAdapter. This stays
        // correct because every change to historyList is followed by notifyDataChanged.
        flowHistorySearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                SearchTabBean bean = historyList.get(position);
                clickSearchTabs(bean.getTitle());
                return false;
            }
        });

        // Both tag adapters hold the list reference they were given. Code updates that list in
        // place, with clear and addAll, and never swaps it for a new one.
        historyAdapter = getSearchAdapter(historyList);
        flowHistorySearch.setAdapter(historyAdapter);

        //热门搜索
        tvHotSearch = (TextView) findViewById(R.id.tvHotSearch);
        MethodBean_2.setTextViewSize_26(tvHotSearch);
        MethodBean.setViewMarginWithLinear(false,
                tvHotSearch, 0, 0, 0, style.detailpost_62, 0, 0);
        flowHotSearch = (TagFlowLayout) findViewById(R.id.flowHotSearch);

        flowHotSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Hot tags start a search just as history tags do, so the tapped keyword is also
                // saved to history.
                SearchTabBean bean = hotList.get(position);
                clickSearchTabs(bean.getTitle());
                return false;
            }
        });

        hotAdapter = getSearchAdapter(hotList);
        flowHotSearch.setAdapter(hotAdapter);


        //搜索结果部分
        rvSearchResult = (RecyclerView) findViewById(R.id.rvSearchResult);
        MethodBean.setRvVertical(rvSearchResult, mContext);
        // The result adapter comes from IndexLayoutCreaterManager and is bound to mResultList.
        searchAdapter = IndexLayoutCreaterManager.getInstance().getSearchResultAdapter(mContext, mResultList);
        rvSearchResult.setAdapter(searchAdapter);

        //无数据布局
        rlNullData = (RelativeLayout) findViewById(R.id.ui_search_null);
        TextView tvComment = (TextView) rlNullData.findViewById(R.id.tvComment);
        tvComment.setVisibility(View.VISIBLE);
        // Tapping the no-data layout retries with the current text; with an empty box it does
        // nothing.
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    getSearchNet(etSearch.getText().toString(), minTime, maxTime, true, resultCount);
                }
            }
        });

        //请求Loading
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);

        llHistoryLayout = (LinearLayout) findViewById(R.id.llHistoryLayout);
        MethodBean.setViewMarginWithLinear(false,
                llHistoryLayout, 0, 0, 0, style.circle_style_66, 0, 0);

    }


    /**
     * Confirmation dialog for clearing history. It is not cancelable, so only its two buttons
     * close it. Delete clears the in-memory list and all stored rows, hides the history layout and
     * restores the hot label's margin.
     */
    private void showDelDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.myDialog);
        LayoutInflater flater = getLayoutInflater();
        View view = flater.inflate(R.layout.del_search, null);
        TextView tvDel = view.findViewById(R.id.tvDel);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyList.clear();
                historyAdapter.notifyDataChanged();
                LitePal.deleteAll(SearchTabBean.class);
                llHistoryLayout.setVisibility(View.GONE);
                //搜索记录清空，热门搜索恢复原间距
                MethodBean.setViewMarginWithLinear(false, tvHotSearch, 0, 0, 0, style.detailpost_62, 0, 0);
                dialog.dismiss();
            }
        });
        // 必须在setContentView之前调用设置去掉标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        // 设置对话框的位置 居中
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 设置宽度
        WindowManager wm = (WindowManager) getSystemService(this.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The division runs first and truncates: a 1085-pixel display gives 1085 / 10 = 108, and
        // 108 * 9 = 972.
        lp.width = width / 10 * 9;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    /**
     * Same steps as the launch-title path in onCreate, plus hiding the keyboard because the search
     * was started by a tap.
     */
    private void clickSearchTabs(String title) {
        etSearch.setText(title.toCharArray(), 0, title.length());
        ivDel.setVisibility(View.VISIBLE);
        scSearch.setVisibility(View.GONE);
        llLoading.setVisibility(View.VISIBLE);
        getSearchNet(title, minTime, maxTime, true, resultCount);
        etSearch.setSelection(title.length());
        //关闭键盘
        MethodBean.hideKeyboard(etSearch.getWindowToken(), this);

    }


    //热门搜索/历史记录适配器
    private TagAdapter getSearchAdapter(final List<SearchTabBean> tabList) {
        // Tag views are inflated with flowHotSearch as the layout parent for both clouds. Because
        // attachToRoot is false, the parent only supplies layout params.
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter InterestTabAdapter = new TagAdapter<SearchTabBean>(tabList) {
            @Override
            public View getView(FlowLayout parent, int position, SearchTabBean entity) {
                //填充布局
                View tabView = mInflater.inflate(R.layout.item_hotsearchwords, flowHotSearch, false);
                TextView item_text = (TextView) tabView.findViewById(R.id.tvHotWords);
                MethodBean_2.setTextViewSize_22(item_text);

                item_text.setText(entity.getTitle());
                return tabView;
            }
        };
        return InterestTabAdapter;
    }

    /**
     * History is saved before the request is sent, so the keyword is recorded even when the search
     * fails. minTime, maxTime and isUp are passed on to NetWorkFactory_2 unchanged.
     */
    private void getSearchNet(
            final String searchTitle, String minTime, String maxTime,
            boolean isUp, final int resultCount) {
        setHistorySearchList(searchTitle);
        NetWorkFactory_2.getSearchResult(
                mContext,
                searchTitle,
                minTime,
                maxTime,
                isUp,
                resultCount,
                new RequestService.ObjectCallBack<SearchResultBean>() {
                    @Override
                    public void onWin(BaseBean<SearchResultBean> sessionResultBeanBaseBean) {
                        // isNull is true when the response, its data or the group list is null, or
                        // when the group list has no entries. For example, a response whose
                        // getGroupData() returns an empty list shows the no-data layout.
                        boolean isNull = sessionResultBeanBaseBean == null
                                || !((sessionResultBeanBaseBean.getData() != null)
                                && (sessionResultBeanBaseBean.getData().getGroupData() != null))
                                || sessionResultBeanBaseBean.getData().getGroupData().size() <= 0;
                        closeRefresh();
                        if (!isNull) {
                            rvSearchResult.setVisibility(View.VISIBLE);
                            scSearch.setVisibility(View.GONE);
                            mResultList.clear();
                            // The list is cleared first so results from the previous search don't
                            // remain. addSearchResult can still leave it empty, so the size is
                            // checked again before the adapter gets the keyword and the notify.
                            sessionResultBeanBaseBean.getData().addSearchResult(mResultList);
                            if (mResultList.size() > 0) {
                                searchAdapter.addCurrentStr(searchTitle);
                                searchAdapter.notifyDataSetChanged();
                            } else {
                                rvSearchResult.setVisibility(View.GONE);
                                rlNullData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //数据为空
                            rvSearchResult.setVisibility(View.GONE);
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable, boolean isOnCallback) {
                        // A network error is shown the same way as an empty result: the no-data
                        // layout, which the user can tap to retry.
                        closeRefresh();
                        //网络连接出错
                        rvSearchResult.setVisibility(View.GONE);
                        rlNullData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancel(Callback.CancelledException e) {

                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public boolean onObjectCache(BaseBean<SearchResultBean> searchResultBeanBaseBean) {
                        return false;
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Only the cancel text is routed here; it closes the screen.
        switch (v.getId()) {
            case R.id.tvSearchCancel:
                finish();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key code is handled this way. While the box has text, the key clears the search,
        // returns to the panel and is consumed. Only with an empty box does default handling run,
        // so back closes the screen.
        if (!TextUtils.isEmpty(etSearch.getText())) {
            mResultList.clear();
            etSearch.setText("");
            rvSearchResult.setVisibility(View.GONE);
            scSearch.setVisibility(View.VISIBLE);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void finish() {
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered. The empty catch lets super.finish() run in every case.
            unregisterReceiver(broadCast);
        } catch (Exception e) {

        }
        super.finish();
    }

}
