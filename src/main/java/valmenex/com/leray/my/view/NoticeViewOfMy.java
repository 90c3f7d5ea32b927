/*
 * Shows the user's notices as a pull-to-refresh RecyclerView with three fixed rows (display types
 * 1, 3 and 4), whose text and unread badges come from a network list. initView builds these rows
 * and the adapter once. initDatas, which also runs on each pull-down, copies server items onto
 * those same row objects by display type and then redraws the list. Tapping a row stores its
 * position and opens SysMsgActivity, and a later updateUnreadCount clears that row's badge through
 * a partial adapter update. closeRefresh ends the spinner after both a successful and a failed
 * request.
 */
package valmenex.com.leray.my.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.user.MyNoticeBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.LRTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.my.activity.SysMsgActivity;

import org.xutils.common.Callback;

public class NoticeViewOfMy extends BaseView {
    private RecyclerView rvNotice;
    private BaseRecycleViewAdapter<MyNoticeBean> adapter;
    /**
     * Backing list passed to the adapter and read by the click listener; nothing is added to it
     * after initView, so each row keeps the same position.
     */
    private List<MyNoticeBean> msgList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    /**
     * Payload marker for notifyItemChanged; a bind that carries it only clears the unread badge
     * instead of rebinding the whole row.
     */
    private static final int ADAPTER_MSG_RED = -100;
    /**
     * Position of the last tapped row, or -1 when no badge clear is pending; the click listener
     * sets it and updateUnreadCount resets it.
     */
    private int updatePosition = -1;

    public NoticeViewOfMy(Activity mContext) {
        super(mContext);
        initView();
    }

    protected void initView() {
        rootView = View.inflate(mContext, R.layout.layout_notice, null);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads the rows; closeRefresh stops the spinner after the request succeeds or
                // fails.
                initDatas(true);
            }

        });
        rvNotice = (RecyclerView) rootView.findViewById(R.id.rv_notice);
        MethodBean.setRvVerticalNoScroll(rvNotice, getContext());

        // Placeholder rows, one per display type; initDatas overwrites their id, description and
        // count when the server returns a matching type, so a type the server never returns keeps
        // this default text.
        MyNoticeBean item1 = new MyNoticeBean();
        item1.setDisplayType(1);
        item1.setId("0");
        item1.setTitle("系统通知");
        item1.setDesc("暂未有新消息哦~");
        msgList.add(item1);
        MyNoticeBean item2 = new MyNoticeBean();
        item2.setDisplayType(3);
        item2.setId("2");
        item2.setTitle("官方公告");
        item2.setDesc("暂未有新消息哦~");
        msgList.add(item2);
        MyNoticeBean item3 = new MyNoticeBean();
        item3.setDisplayType(4);
        item3.setId("3");
        item3.setTitle("乐鱼君");
        item3.setDesc("暂未有新消息哦~");
        msgList.add(item3);
        adapter = new BaseRecycleViewAdapter<MyNoticeBean>(mContext, R.layout.item_sysmsg, msgList) {
            @Override
            public void onBindViewHolder(com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder holder, int position, List<Object> payloads) {
                // A bind with no payload, or with a null first payload, takes the full convert
                // path; otherwise only the first payload is checked.
                if (payloads.isEmpty() || payloads.get(0) == null) {
                    super.onBindViewHolder(holder, position, payloads);
                } else {
                    Object obj = payloads.get(0);
                    if (obj instanceof Integer) {
                        if ((int) obj == ADAPTER_MSG_RED) {
                            if (mDataList != null && position < mDataList.size()) {
                                // The data item is cleared as well as the view, so a later full
                                // rebind does not bring the badge back; the size check guards
                                // against a stale position.
                                mDataList.get(position).setNoReadCount("");
                            }
                            setUnreadCount((TextView) holder.getView(R.id.tv_count), "");
                        }
                    }
                }

            }


            @Override
            public void convert(BaseViewHolder holder, MyNoticeBean item) {
                View ll_content = holder.getView(R.id.ll_content);
                MethodBean.setLayoutSize(ll_content, 0, style_2.DP_64);
                MethodBean.setLayoutSize(holder.getView(R.id.ll_left), style_2.DP_50, 0);
                ll_content.setPadding(style_2.DP_14, style_2.DP_8, style_2.DP_14, style_2.DP_12);
                ImageView mImage = (ImageView) holder.getView(R.id.image);
                MethodBean.setLayoutSize(mImage, style_2.DP_40, style_2.DP_40);
                LRTextView noRead = (LRTextView) holder.getView(R.id.tv_count);
                MethodBean.setTextViewSize_22(noRead);
                noRead.setPadding(style_2.DP_3, -style_2.DP_1, style_2.DP_3, style_2.DP_1);
                MethodBean.setLayoutMargin(holder.getView(R.id.ll_right), 0, style_2.DP_4, 0, 0);
                LRTextView tv_type = (LRTextView) holder.getView(R.id.tv_type);
                MethodBean.setTextViewSize_30(tv_type);
                LRTextView tv_time = (LRTextView) holder.getView(R.id.tv_time);
                MethodBean.setTextViewSize_24(tv_time);
                LRTextView tv_msg = (LRTextView) holder.getView(R.id.tv_msg);
                MethodBean.setTextViewSize_24(tv_msg);

                // The icon is chosen by display type: 1 and 3 have their own drawables, and any
                // other type, including the fixed type-4 row, gets the third drawable.
                if (item.getDisplayType() == 1) {
                    mImage.setImageResource(R.drawable.message_system);
                } else if (item.getDisplayType() == 3) {
                    mImage.setImageResource(R.drawable.message_official);
                } else {
                    mImage.setImageResource(R.drawable.message_leyujun);
                }
                setUnreadCount(noRead, item.getNoReadCount());
                tv_type.setText(item.getTitle());
                tv_msg.setText(item.getDesc());
                // Time is written only when present, and the fixed rows start with none.
                if (!TextUtils.isEmpty(item.getTime())) {
                    tv_time.setText(item.getTime());
                }
            }

            // Hides the badge for an empty or "0" count. A one-character count such as "7" gets a
            // DP_16 square and a DP_4 margin. A two-character count such as "12" only switches to
            // a DP_1 margin and keeps the layout's own size. Three or more characters change
            // neither size nor margin.
            private void setUnreadCount(TextView tv, String count) {
                if (TextUtils.isEmpty(count) || count.equals("0")) {
                    tv.setVisibility(View.GONE);
                    count = "";
                } else {
                    tv.setVisibility(View.VISIBLE);
                    if (count.length() == 1) {
                        MethodBean.setLayoutSize(tv, style_2.DP_16, style_2.DP_16);
                        MethodBean.setLayoutMargin(tv, 0, 0, style_2.DP_4, 0);
                    } else if (count.length() == 2) {
                        MethodBean.setLayoutMargin(tv, 0, 0, style_2.DP_1, 0);
                    }
                }
                tv.setText(count);
            }
        };
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against positions outside the list before indexing it.
                if (position < 0 || position >= msgList.size()) {
                    return;
                }
                // Stored so that a later updateUnreadCount clears this row's badge.
                updatePosition = position;
                SysMsgActivity.lauch(mContext, msgList.get(position));
            }
        });
        rvNotice.setAdapter(adapter);
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        // Stops the pull-down spinner in addition to the base class's work.
        refreshLayout.finishRefresh();
    }

    @Override
    public void initDatas(boolean isLoadCache) {
        NetWorkFactory_2.getMyNewList(getContext(), 0, 1, new RequestService.ListCallBack<MyNoticeBean>() {
            public void onWin(BaseListBean<MyNoticeBean> result) {
                // Success needs a non-null result with at least one item; an empty list leaves the
                // rows and hasLoad untouched, but the spinner is still closed.
                boolean isSuccess = result != null && result.getData() != null && result.getData().size() > 0;
                closeRefresh();
                if (isSuccess) {
                    hasLoad = true;
                    //data之前已获取到，无需做过多处理，更新唯一数据即可
                    for (MyNoticeBean item : result.getData()) {
                        // Matching is by display type, so a server item of any type other than 1,
                        // 3 or 4 is dropped, and when two items share a type the later one wins.
                        // Time is not copied here.
                        for (MyNoticeBean msgItem : msgList) {
                            if (item.getDisplayType() == msgItem.getDisplayType()) {
                                msgItem.setDesc(item.getDesc());
                                msgItem.setNoReadCount(item.getNoReadCount());
                                msgItem.setId(item.getId());
                            }
                        }
                    }
                    // A full redraw is used because any of the three rows may have changed.
                    adapter.notifyDataSetChanged();
                }
            }

            public void onDone() {
            }

            @Override
            public void onFailed(Throwable error, boolean isOnCallback) {
                closeRefresh();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public boolean onObjectCache(BaseListBean<MyNoticeBean> result) {
                return false;
            }

        });
    }


    @Override
    public View getView() {
        return rootView;
    }

    public void updateUnreadCount() {
        // Acts only after a tap. The payload makes onBindViewHolder clear just the badge, and
        // resetting to -1 stops a second call from clearing it again.
        if (updatePosition >= 0) {
            adapter.notifyItemChanged(updatePosition, ADAPTER_MSG_RED);
            updatePosition = -1;
        }
    }
}
