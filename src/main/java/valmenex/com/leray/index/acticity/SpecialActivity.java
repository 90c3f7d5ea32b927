/*
 * Shows a paged list of topic groups of a given subject type, where each group's rows go into one
 * flat list under a sticky header that can be clicked. onCreate reads the subject type and title
 * from the intent, builds the views, then asks for page 1. Pull-down calls initData(true), which
 * replaces the list, and pull-up calls initData(false), which appends the next page. The list, the
 * header key map and the page counter are shared by the request callback and the header click
 * handler. That map turns a header's group date or name into the key passed on to
 * SpecialTopicHomeActivity.
 */
package valmenex.com.leray.index.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.activity.SpecialTopicHomeActivity;
import valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager;
import valmenex.com.leray_new.layoutcreater.adapter.IndexHotsAdapter;
import valmenex.com.leray_new.net.NetWorkFactory_2;

/**
 * Title: SpecialActivity<BR>
 * Description: 专题接口<BR>
 */
public class SpecialActivity extends BaseActivity implements View.OnClickListener {
    public static final int isProspect = 2;
    /**
     * isSpecial equals the default of 0 that onCreate uses when the intent has no "subjectType"
     * extra.
     */
    public static final int isSpecial = 0;
    private VerticalSwipeRefreshLayout swSpecialLayout;
    private RecyclerView rvSpecial;
    private StickyRecyclerHeadersDecoration headersDecor;
    private IndexDataBean mainBean;
    private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<>();
    private IndexHotsAdapter mAdapter;
    /**
     * Next page to ask for on load-more. A refresh always asks for page 1 whatever this holds.
     */
    private int page = 1;
    private int subType = 0;
    private String strTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special2);
        subType = getIntent().getIntExtra("subjectType", 0);
        strTitle = getIntent().getStringExtra("strTitle");
        initView();
        initData(true);
    }

    @Override
    protected void closeRefresh() {
        // The null check covers a call made before initView has assigned the layout.
        super.closeRefresh();
        if (swSpecialLayout != null) {
            swSpecialLayout.setRefreshing(false);
        }
    }

    private void initData(final boolean isRefresh) {
        // The page sent is 1 on refresh and the counter otherwise. The "CUSTOMTYPE" value is read
        // with "" as its default.
        NetWorkFactory_2.getSpecialTopicInfo(this, mShareUtil.getValue("CUSTOMTYPE", ""), isRefresh ? 1 : page, subType, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onWin(BaseBean<IndexDataBean> objBean) {
                // A response counts only when it holds at least one group, so a group list that is
                // present but empty is treated like no data.
                final boolean shouldDispose = objBean != null && objBean.getData() != null && objBean.getData().getGroupData() != null && objBean.getData().getGroupData().size() > 0;
                closeRefresh();

                // A load-more that arrives before any refresh has succeeded takes this branch too,
                // so it replaces the list instead of appending to a missing one.
                if (isRefresh || mainBean == null) {
                    rlNullData.setVisibility(View.GONE);
                    if (shouldDispose) {
                        mainBean = objBean.getData();
                        mList.clear();//清除数据
                        groupKeyMap.clear();//清除map

                        // Each group's rows are flattened into mList in response order. Only
                        // styles 4 and 5 add map entries, keyed by group date or group name, so
                        // for any other style a header click finds no key and does nothing.
                        for (int i = 0; i < mainBean.getGroupData().size(); i++) { // 显示赋值
                            mList.addAll(mainBean.getGroupData().get(i).getList());//groupData下的list;

                            switch (mainBean.getStyle()) {
                                case 4:
                                    groupKeyMap.put(mainBean.getGroupData().get(i).getGroupDate(), mainBean.getGroupData().get(i).getGroupKey()); // 此处赋值唯一key值
                                    break;
                                case 5:
                                    groupKeyMap.put(mainBean.getGroupData().get(i).getGoupName(), mainBean.getGroupData().get(i).getGroupKey()); // 此处赋值唯一key值
                                    break;
                                default:
                                    break;
                            }
                        }

                        // A fresh adapter is built over mList for the response's style. The cast
                        // expects the manager to return an IndexHotsAdapter.
                        mAdapter = (IndexHotsAdapter) IndexLayoutCreaterManager.getInstance().getIndexContentAdapter(mContext, mList, mainBean.getStyle(), rvSpecial, null, false, 3);
                        rvSpecial.setAdapter(mAdapter);
                        setHeaderItem(rvSpecial);
                        // Set to 1 here and raised to 2 at the end of onWin, so the first
                        // load-more asks for page 2.
                        page = 1;
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (shouldDispose) {
                        // Old size, which is the adapter position of the first appended row.
                        start = mList.size();
                        List<IndexDataBean.GroupDataBean> listGroup = objBean.getData().getGroupData();
                        // Every group in the response is appended with its rows and map key.
                        for (int i = 0; i < listGroup.size(); i++) {// 重新设置groupDate，
                            // Each group is relabelled with a running number that starts at the
                            // old list size. With 10 rows loaded and 2 new groups, the labels are
                            // "10" and "11", and every row in a group gets the same label. This
                            // lets the style-4 header lookup find that group's key.
                            listGroup.get(i).setGroupDate("" + (start + i));
                            for (int j = 0; j < listGroup.get(i).getList().size(); j++) {
                                listGroup.get(i).getList().get(j).setGroupDate("" + (start + i));
                            }

                            mList.addAll(listGroup.get(i).getList());
                            // The style comes from the last refresh's mainBean; a load-more
                            // before any successful refresh is handled as a refresh above.
                            switch (mainBean.getStyle()) {
                                case 4:
                                    groupKeyMap.put(listGroup.get(i).getGroupDate(), listGroup.get(i).getGroupKey()); // 此处赋值唯一key值
                                    break;
                                case 5:
                                    groupKeyMap.put(listGroup.get(i).getGoupName(), listGroup.get(i).getGroupKey()); // 此处赋值唯一key值
                                    break;
                                default:
                                    break;
                            }
                        }

                        // With start 10 and 7 rows appended, this inserts positions 10 to 16.
                        int count = mList.size() - start;
                        loadMoveHeight(rvSpecial);
                        // Only the new range is reported. The header decoration still gets a
                        // chance to refresh through the observer registered in setHeaderItem.
                        mAdapter.notifyItemRangeInserted(start, count);
                    } else {
                        // The page counter is not raised here, so the next pull-up asks for the
                        // same page again.
                        showToast("暂无更多数据");
                    }
                }


                // Raised only after a response with data. Any failure or empty result leaves the
                // same page to be asked for again.
                if (shouldDispose) {
                    page++;
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // On failure the loaded rows stay on screen, and the empty-data view appears only
                // when nothing has been loaded.
                if (mList.size() <= 0) {// 没有数据，显示没数据提示
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDone() {
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> cacheBean) {
                return false;
            }
        });
    }

    private void initView() {
        CustomTitleBar titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle(strTitle);
        titleBar.autoSize();

        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        rlNoInternet = (RelativeLayout) findViewById(R.id.ui_RlNotInternet);
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        swSpecialLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.swSpecialList);
        // BOTH turns on pull-down and pull-up, and OnRefreshListener2 sends them to refresh and
        // load-more.
        swSpecialLayout.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        swSpecialLayout.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                initData(true);
            }

            @Override
            public void onUpLoad() {
                initData(false);
            }
        });

        rvSpecial = (RecyclerView) findViewById(R.id.rvSpecial);
        MethodBean.setRvVertical(rvSpecial, mContext);
    }

    /**
     * Maps a group date (style 4) or group name (style 5) to that group's key. It is cleared on
     * refresh and added to on load-more.
     */
    private HashMap<String, String> groupKeyMap = new HashMap<>();
    /**
     * Sets up the sticky headers once, guarded by headersDecor, and binds the decoration to the
     * adapter passed in on that first call.
     */
    private void setHeaderItem(RecyclerView recyclerView) {
        if (headersDecor == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
            recyclerView.addItemDecoration(headersDecor);

            StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(recyclerView, headersDecor);
            touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                @Override
                public void onHeaderClick(View header, int position, long headerId) {
                    // The position is checked against mList before reading. The key comes from the
                    // clicked row's group date or name, and a missing or empty key opens nothing.
                    if (position < mList.size() && mList.get(position) != null) {
                        switch (mainBean.getStyle()) {
                            case 4:
                                if (!TextUtils.isEmpty(groupKeyMap.get(mList.get(position).getGroupDate())))
                                    SpecialTopicHomeActivity.lauch(mContext, groupKeyMap.get(mList.get(position).getGroupDate())); // 根据groupDate获取key
                                break;
                            case 5:
                                if (!TextUtils.isEmpty(groupKeyMap.get(mList.get(position).getGoupName())))
                                    SpecialTopicHomeActivity.lauch(mContext, groupKeyMap.get(mList.get(position).getGoupName())); // 根据groupName获取key
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
            recyclerView.addOnItemTouchListener(touchListener);

            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // Clears the cached header views so they are measured again after a full data
                    // change.
                    headersDecor.invalidateHeaders();
                }
            });
        }
    }

    /**
     * 启动页面
     *
     * @param strTitle 栏目
     */
    public static void lauch(int subjectType, Context context, String strTitle) {
        // These extra names must match the ones onCreate reads. A missing "subjectType" falls back
        // to 0.
        Intent intent = new Intent(context, SpecialActivity.class);
        intent.putExtra("subjectType", subjectType);
        intent.putExtra("strTitle", strTitle);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Both the reload button and the empty-data view start a full refresh from page 1.
        switch (v.getId()) {
            case R.id.tvReload:
            case R.id.ui_RlNull:
                initData(true);
                break;
        }
    }
}
