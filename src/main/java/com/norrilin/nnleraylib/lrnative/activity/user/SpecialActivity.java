/*
 * Shows a paged list of topic groups, opened through lauch with a subject type and a title. Each
 * response's groups are flattened into mList as one header row with display type -100, followed by
 * that group's items. IndexHeaderAdapter2 draws the list, a StickyItemDecoration is attached for
 * the header rows, and tapping a header opens that group's topic page. Pull-down reloads page 1
 * and replaces mList; pull-up requests the current page and appends to it. page is advanced after
 * every non-empty response, so it names the next page to request.
 */
package com.norrilin.nnleraylib.lrnative.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexHeaderAdapter2;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexItemLineTouchListener;
import com.norrilin.nnleraylib.lrnative.view.StickyItemDecoration;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题
 */
public class SpecialActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Values for the subjectType extra, which is sent with the request; onCreate falls back to
     * isSpecial when the extra is absent.
     */
    public static final int isSpecial = 0;
    public static final int isProspect = 2;

    private IndexHeaderAdapter2 mAdapter;
    private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<>();

    /**
     * Holds the last non-empty response; on a refresh its style is passed to the adapter.
     */
    private IndexDataBean mainBean;
    /**
     * Next page for a pull-up; a refresh always asks for page 1, whatever this holds.
     */
    private int page = 1;
    private int subType = 0;
    private String strTitle = "";

    private VerticalSwipeRefreshLayout swSpecialLayout;
    private RecyclerView rvSpecial;
    private int headerPos = 0;
    private LRTextView tvHeaderTitle, tvGroupDate;
    private LRTextView tvHeaderMove;
    private RelativeLayout rlHeaderItem;
    private ImageView ivHeaderPicTure;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special2);
        // The subject type falls back to isSpecial (0) when the extra is missing, and strTitle is
        // null without its extra.
        subType = getIntent().getIntExtra("subjectType", isSpecial);
        strTitle = getIntent().getStringExtra("strTitle");
        // initView must run first because initData's callbacks use swSpecialLayout, rlNullData and
        // mAdapter.
        initView();
        initData(true);
    }

    @Override
    protected void closeRefresh()
    {
        // The base class's handling runs first, then the swipe spinner stops; the null check
        // covers a call before initView has bound the layout.
        super.closeRefresh();

        if (swSpecialLayout != null)
        {
            swSpecialLayout.setRefreshing(false);
        }
    }


    private void initData(final boolean isRefresh)
    {

        // The stored CUSTOMTYPE preference, or an empty string when unset, is sent with the
        // request.
        String customType = mShareUtil.getValue("CUSTOMTYPE", "");
        NetWorkFactory_2.getSpecialTopicInfo(this, customType, isRefresh ? 1 : page, subType, new RequestService.ObjectCallBack<IndexDataBean>()
        {
            @Override
            public void onWin(BaseBean<IndexDataBean> info)
            {
                boolean isContined = false;
                // Only a non-empty group list counts as data; a missing info, data or group list
                // counts as none.
                if (info != null && info.getData() != null && info.getData().getGroupData() != null && info.getData().getGroupData().size() > 0)
                {
                    isContined = true;
                }
                closeRefresh();

                if (isRefresh)
                {
                    // The empty-data view is hidden first and shown again only if the refresh
                    // brought nothing, even when older rows are still in mList.
                    rlNullData.setVisibility(View.GONE);
                    if (isContined)
                    {
                        mainBean = info.getData();
                        mList.clear();
                        // Flattening example: two groups of 3 and 2 items give header, 3 items,
                        // header, 2 items, seven rows in all. Each header row carries its group's
                        // key, date, id and name.
                        for (IndexDataBean.GroupDataBean groupDataBean : mainBean.getGroupData())
                        {
                            IndexDataBean.DisplaytypeBean headerBean = new IndexDataBean.DisplaytypeBean();
                            headerBean.setGroupKey(groupDataBean.getGroupKey());
                            headerBean.setGroupDate(groupDataBean.getGroupDate());
                            headerBean.setGroupId(groupDataBean.getGroupId());
                            headerBean.setGoupName(groupDataBean.getGoupName());
                            headerBean.setDisplayType(-100);

                            mList.add(headerBean);

                            mList.addAll(groupDataBean.getList());
                        }
                        mAdapter.setGroupStyle(mainBean.getStyle());
                        mAdapter.notifyDataSetChanged();
                        // Set to 1 here and raised to 2 below, so the next pull-up asks for page
                        // 2.
                        page = 1;
                    }
                    else
                    {
                        rlNullData.setVisibility(View.VISIBLE);
                    }

                }
                else
                {
                    if (isContined)
                    {
                        mainBean = info.getData();
                        // start is the index of the first new row. With 7 rows and one new group
                        // of 4 items, start is 7 and count is 5: one header plus four items.
                        start = mList.size();
                        info.getData().getGroupData();
                        for (IndexDataBean.GroupDataBean groupDataBean : mainBean.getGroupData())
                        {
                            IndexDataBean.DisplaytypeBean headerBean = new IndexDataBean.DisplaytypeBean();
                            headerBean.setGroupKey(groupDataBean.getGroupKey());
                            headerBean.setGroupDate(groupDataBean.getGroupDate());
                            headerBean.setGroupId(groupDataBean.getGroupId());
                            headerBean.setGoupName(groupDataBean.getGoupName());
                            headerBean.setDisplayType(-100);
                            mList.add(headerBean);
                            mList.addAll(groupDataBean.getList());
                        }
                        int count = mList.size() - start;//返回的有效数据
                        loadMoveHeight(rvSpecial);

                        mAdapter.notifyItemRangeInserted(start, count);


                    }
                    else
                    {
                        // An empty pull-up leaves mList and page unchanged.
                        showToast("暂无更多数据");
                    }
                }

                if (isContined)
                {
                    // Advancing only on data means an empty or failed load asks for the same page
                    // again next time.
                    page++;
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback)
            {
                // Failures keep existing rows and show the empty-data view only when mList is
                // empty; no message is shown.
                closeRefresh();
                if (mList.size() <= 0)
                {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex)
            {

            }

            @Override
            public void onDone()
            {
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> bean)
            {
                return false;
            }
        });
    }

    private void initView()
    {
        CustomTitleBar _customTitleBar = (CustomTitleBar) findViewById(R.id.titleBar);

        _customTitleBar.setTitle(strTitle);
        _customTitleBar.autoSize();

        // The loading, no-network and empty-data views are bound here; initData shows and hides
        // rlNullData.
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        rlNoInternet = (RelativeLayout) findViewById(R.id.ui_RlNotInternet);
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);

        swSpecialLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.swSpecialList);
        // BOTH enables pull-down reload through initData(true) and pull-up append through
        // initData(false).
        swSpecialLayout.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        swSpecialLayout.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2()
        {
            @Override
            public void onRefresh()
            {

                initData(true);
            }

            @Override
            public void onUpLoad()
            {

                initData(false);
            }
        });
        rlHeaderItem = (RelativeLayout) findViewById(R.id.rlHeaderItem);
        MethodBean.setViewWidthAndHeightRelativeLayout(rlHeaderItem, 0, style_2.detailpost_60);
        tvHeaderMove = (LRTextView) findViewById(R.id.tvMove);
        tvHeaderTitle = (LRTextView) findViewById(R.id.tvGroupTitle);
        tvGroupDate = (LRTextView) findViewById(R.id.tvGroupDate);
        MethodBean.setTextViewSize_24(tvGroupDate);
        MethodBean.setTextViewSize_32(tvHeaderTitle);
        ivHeaderPicTure = (ImageView) findViewById(R.id.ivPicTure);

        rvSpecial = (RecyclerView) findViewById(R.id.rvSpecial);
        MethodBean.setRvNoExceptionVertical(rvSpecial, mContext);

        rvSpecial.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The adapter is given mList, so the in-place edits in initData appear after each notify
        // call.
        mAdapter = new IndexHeaderAdapter2(mContext, mList, rvSpecial, 3, null, false);
        rvSpecial.setAdapter(mAdapter);

        StickyItemDecoration decoration = new StickyItemDecoration();
        rvSpecial.addItemDecoration(decoration);
        // The listener gets the same decoration and, through setDatas, mList. A header tap gives a
        // row position, and that row's group key opens SpecialTopicHomeActivity.
        IndexItemLineTouchListener touchListener =
                new IndexItemLineTouchListener(rvSpecial, decoration)
                {
                    @Override
                    protected void onHeaderClick(int position)
                    {
                        SpecialTopicHomeActivity.lauch(mContext,
                                mList.get(position).getGroupKey());
                    }
                };
        touchListener.setDatas(mList);
        rvSpecial.addOnItemTouchListener(touchListener);
    }

    /**
     * Starts the screen with the subject type (isSpecial or isProspect) and title that onCreate
     * reads back.
     */
    public static void lauch(int subType, Context mContext, String strTitle)
    {
        Intent specailIntent = new Intent(mContext, SpecialActivity.class);
        specailIntent.putExtra("subjectType", subType);
        specailIntent.putExtra("strTitle", strTitle);
        mContext.startActivity(specailIntent);
    }

    @Override
    public void onClick(View v)
    {
        // A tap on the reload button or on the empty-data view reruns a page-1 refresh.
        if (v.getId() == R.id.tvReload || v.getId() == R.id.ui_RlNull)
        {
            initData(true);
        }
    }
}
