/*
 * Lists browsing history read page by page from CacheManager into a RecyclerView with sticky
 * headers; pull-down refresh restarts at page 1 and pull-up appends the next page. An edit toggle
 * in the title bar puts the adapter into selection mode, where taps add records to or remove them
 * from deleteList instead of opening them. A bottom popup then confirms either clearing everything
 * through CacheManager or deleting the selected rows from the in-memory list and the LitePal
 * table. Outside edit mode, a tap parses the record's stored JSON into DisplayDatas and hands it
 * to OperationManagementTools. isCompile, recordList and deleteList are the state every handler
 * reads.
 */
package valmenex.com.leray.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.bean.HistoryRecordCache;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.my.adapter.HistoryRecordRVAdapter;

import org.litepal.LitePal;

public class HistoryRecordActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView rvRecord;
    private HistoryRecordRVAdapter rvAdapter;
    /**
     * This list is passed to the adapter when it is built, so it is always changed in place and
     * then notified, never replaced.
     */
    private List<HistoryRecordCache> recordList = new ArrayList<>();
    private List<HistoryRecordCache> deleteList = new ArrayList<>();
    private SuperSwipeRefreshLayout refHistory;
    private LRTextView tvDeleteAll;
    private LRTextView tvDeleteItem;
    private LinearLayout llDelete;
    private RelativeLayout rlNullData;
    /**
     * True while the screen is in edit (selection) mode.
     */
    private boolean isCompile = false;
    /**
     * Next page number to request; it advances only after a fetch that returned rows.
     */
    private int page = 1;
    public final static int DELETE_ALL = 1;
    public final static int DELETE_ITEM = 2;
    private LRTextView tvRight;

    public static void lauch(Context context) {
        Intent intent = new Intent(context, HistoryRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historyrecord);
        // initView must run first, because initData uses rvAdapter and rlNullData.
        initView();
        initData(true);
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        // Also stops the swipe spinner, but only if it is currently showing.
        if (refHistory.isRefreshing()) {
            refHistory.setRefreshing(false);
        }
    }

    /**
     * A refresh replaces recordList with the fetched page, while a load-more appends to it. For
     * example, page 1 returns rows, so page becomes 2; a pull-up then reads page 2, and if that
     * page is empty a toast is shown and page stays at 2, so the next pull-up asks for the same
     * page again.
     */
    private void initData(boolean isRefresh) {
        List<HistoryRecordCache> cacheList = CacheManager.getHistoryList(mContext, page);
        boolean hasCache = cacheList != null && cacheList.size() > 0;
        // The spinner is closed before the list is touched, on both the success and the empty
        // path.
        closeRefresh();
        if (isRefresh) {
            if (hasCache) {
                recordList.clear();
                recordList.addAll(cacheList);
                rvAdapter.notifyDataSetChanged();
            } else {
                rlNullData.setVisibility(View.VISIBLE);
            }
        } else {
            if (hasCache) {
                List<HistoryRecordCache> loadMoreCacheList = CacheManager.getHistoryList(mContext, page);
                recordList.addAll(loadMoreCacheList);
                rvAdapter.notifyDataSetChanged();
            } else {
                showToast("暂无数据");
            }
        }
        // Advancing only on a non-empty result keeps page pointing at the first page not yet
        // loaded.
        if (hasCache) {
            page++;
        }
    }

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("历史记录");
        tvRight = titleBar.getTvRightText();
        MethodBean.setTextViewSize_26(tvRight);
        tvRight.setText("编辑");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode cannot be entered while there are no records.
                if (recordList.size() <= 0) {
                    return;
                }
                // Leaving edit mode takes the adapter out of selection mode and hides the delete
                // bar. Entering it clears deleteList first, so choices from an earlier session do
                // not carry over.
                if (isCompile) {
                    rvAdapter.setAllDelete(false);
                    tvRight.setText("编辑");
                    MethodBean.setTextViewSize_28(tvRight);
                    llDelete.setVisibility(View.GONE);
                    isCompile = false;
                } else {
                    tvRight.setText("取消");
                    deleteList.clear();
                    rvAdapter.setAllDelete(true);
                    llDelete.setVisibility(View.VISIBLE);
                    isCompile = true;
                }
            }
        });
        titleBar.autoSize();

        rlNullData = (RelativeLayout) findViewById(R.id.rlNull);

        refHistory = (SuperSwipeRefreshLayout) findViewById(R.id.refHistory);
        rvRecord = (RecyclerView) findViewById(R.id.rvRecord);
        MethodBean.setRvNoExceptionVertical(rvRecord, HistoryRecordActivity.this);
        // BOTH enables pull-down refresh (onRefresh) and pull-up loading (onUpLoad).
        refHistory.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        rvAdapter = new HistoryRecordRVAdapter(mContext, recordList);
        rvRecord.setAdapter(rvAdapter);
        // Sets its own LinearLayoutManager and the header decoration after the adapter is
        // attached.
        setHeaderItem(rvRecord);
        rvAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions that no longer fall inside recordList.
                if (position < 0 || recordList == null || position >= recordList.size()) {
                    return;
                }
                if (isCompile) {
                    HistoryRecordCache cache = recordList.get(position);
                    LRImageView chooseIv = (LRImageView) view.findViewById(R.id.ivChoose);
                    // Membership is checked with List.contains, so it depends on
                    // HistoryRecordCache.equals. The check icon is swapped directly on the tapped
                    // row's view rather than through the adapter.
                    if (deleteList.contains(cache)) {
                        deleteList.remove(cache);
                        chooseIv.loadImageWithDefault("", R.drawable.choice);
                    } else {
                        deleteList.add(cache);
                        chooseIv.loadImageWithDefault("", R.drawable.selected);
                    }
                } else {
                    HistoryRecordCache record = recordList.get(position);
                    Gson gson = new Gson();
                    // The guard below stops the tap when parsing yields null.
                    DisplayDatas displayBean = gson.fromJson(record.getJsonStr(), DisplayDatas.class);
                    if (displayBean==null) {
                        return;
                    }
                    OperationManagementTools.jumpToView(mContext, displayBean,rvAdapter);
                }
            }
        });
        refHistory.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 before reading rebuilds the list from the start.
                page = 1;
                initData(true);
            }

            @Override
            public void onUpLoad() {
                initData(false);
            }
        });
        llDelete = (LinearLayout) findViewById(R.id.llDelete);
        tvDeleteAll = (LRTextView) findViewById(R.id.tvDeleteAll);
        tvDeleteAll.setOnClickListener(this);
        tvDeleteItem = (LRTextView) findViewById(R.id.tvDeleteItem);
        tvDeleteItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons open the same popup; only the flag differs.
        switch (v.getId()) {
            case R.id.tvDeleteAll:
                showDeleteDialog(DELETE_ALL, v);
                break;
            case R.id.tvDeleteItem:
                showDeleteDialog(DELETE_ITEM, v);
                break;
        }
    }


    /**
     * Any flag other than DELETE_ALL is treated as deleting the selected items. The popup is
     * anchored to the bottom of the window. The content text acts as the confirm button,
     * tvDeleteCancel dismisses the popup, and a tap outside llMainLayout dismisses it too.
     */
    public void showDeleteDialog(final int flag, View parentView) {
        String title = "";
        String content = "";
        if (flag == DELETE_ALL) {
            title = "确定后所有观看历史记录将被清除";
            content = "确定清空记录";
        } else {
            title = "确定后所您选择的历史记录将被清除";
            content = "确定删除";
        }
        final CustomPopupWindow customPopupWindow = new CustomPopupWindow(this, R.layout.layout_delete_record);
        customPopupWindow.setOutSideDismiss(R.id.llMainLayout);
        customPopupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        LRTextView tvPopupTitle = (LRTextView) customPopupWindow.getView(R.id.tvPopupTitle);
        tvPopupTitle.setText(title);

        LRTextView tvPopupContent = (LRTextView) customPopupWindow.getView(R.id.tvPopupContent);
        tvPopupContent.setText(content);
        tvPopupContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llDelete.setVisibility(View.GONE);
                customPopupWindow.dismiss();
                // Clearing everything empties the in-memory list, leaves edit mode, wipes the
                // stored history and shows the empty view.
                if (flag == DELETE_ALL) {
                    recordList.clear();
                    rvAdapter.setAllDelete(false);
                    tvRight.setText("编辑");
                    isCompile = false;
                    // 删除所有数据
                    CacheManager.deleteHistoryAll(mContext);
                    isListNull();
                } else {
                    // 删除部分item
                    deleteItem();
                }
            }
        });
        customPopupWindow.setClickDismiss(R.id.tvDeleteCancel);

    }

    /**
     * Only ever shows the empty view, and only when recordList is empty; it never hides it.
     */
    private void isListNull() {
        if (recordList.size() > 0) {
            return;
        }
        rlNullData.setVisibility(View.VISIBLE);
    }

    /**
     * 删除部分数据
     */
    private void deleteItem() {
        // removeAll also matches by equals. The rows leave memory before the database rows are
        // deleted. deleteList is kept until edit mode is next entered.
        recordList.removeAll(deleteList);
        tvRight.setText("编辑");
        isCompile = false;
        rvAdapter.setAllDelete(false);
        isListNull();
        // 删除数据库中对应的记录
        deleteCache(deleteList,mContext);
    }

    /**
     * For each selected record, deletes every stored row with the same userId, contentid and
     * msgType, so repeated visits to one item are all removed. msgType is turned into a string to
     * fill the third placeholder. An empty list deletes nothing.
     */
    private void deleteCache(List<HistoryRecordCache> deleteList, Context mContext) {
        for (HistoryRecordCache cache : deleteList) {
            LitePal.deleteAll(HistoryRecordCache.class, "userId=? and contentid=? and msgType=?", cache.getUserId(), cache.getContentid(), cache.getMsgType() + "");
        }
    }

    /**
     * The decoration draws headers taken from the adapter, and the touch listener's header-click
     * handler does nothing. Because only onChanged is overridden, a notifyDataSetChanged call
     * invalidates the cached headers, but item-range notifications do not.
     */
    private void setHeaderItem(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(rvAdapter);
        recyclerView.addItemDecoration(headersDecor);

        StickyRecyclerHeadersTouchListener touchListener =
                new StickyRecyclerHeadersTouchListener(recyclerView, headersDecor);
        touchListener.setOnHeaderClickListener(
                new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View header, int position, long headerId) {
                    }
                });
        recyclerView.addOnItemTouchListener(touchListener);

        rvAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
    }
}
