/*
 * Shows the locally stored reserved matches. initData reads every MatchBean with isFav "1" from
 * LitePal in ascending start time, restores its JSON fields and refills the list the adapter
 * holds. A receiver for the add and remove reservation broadcasts reruns initData, so the list
 * follows reservations made or cancelled elsewhere while the screen is open. Tapping a match opens
 * its live page.
 */
package valmenex.com.leray.my.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.MatchHeaderAdapter;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.my.adapter.OrderAdapter;

/**
 * 我的预约：本地保存的已预约比赛（isFav = 1），按开赛日期分组，取消预约后移出列表
 */
public class OrderActivity extends BaseActivity {

    /**
     * Shared with OrderAdapter and the click listener, so adapter positions index this list
     * directly.
     */
    private List<MatchBean> mList = new ArrayList<>();
    private OrderAdapter orderAdapter;
    private View tvNull;

    /**
     * Either broadcast reloads the whole list from the database instead of patching it.
     */
    private BroadcastReceiver yuyueReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    };

    public static void lauch(Context context) {
        Intent intent = new Intent(context, OrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("我的预约");
        titleBar.autoSize();
        tvNull = findViewById(R.id.tvOrderNull);
        RecyclerView rvOrder = findViewById(R.id.rvOrder);
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        orderAdapter = new OrderAdapter(mList, mContext, "");
        rvOrder.setAdapter(orderAdapter);
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(orderAdapter);
        rvOrder.addItemDecoration(headersDecor);
        // Sticky headers are cached by the decoration, so they are rebuilt when the list changes.
        orderAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        orderAdapter.setOnItemClickListener(new MatchHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LiveActivity.lauch(mContext, mList.get(position));
            }
        });
        // Both reservation actions go into one filter served by the one receiver.
        IntentFilter filter = new IntentFilter();
        BroadCastUtils.addRemoveYuyue(filter);
        BroadCastUtils.addAddYuYue(filter);
        BroadCastUtils.regist(this, yuyueReceiver, filter);
        // The initial load; after this, only the receiver triggers loads.
        initData();
    }

    private void initData() {
        // Ascending beginTimeStamp keeps matches of one day next to each other, which grouping by
        // start date relies on.
        List<MatchBean> list = LitePal.where("isFav = ?", "1").order("beginTimeStamp asc").find(MatchBean.class);
        // Cleared only after the query returns, so the list is always a fresh copy of the stored
        // reservations.
        mList.clear();
        for (MatchBean bean : list) {
            // Teams and sources are stored as JSON columns only.
            bean.getInfoFromJson();
            mList.add(bean);
        }
        orderAdapter.notifyDataSetChanged();
        // The empty hint is shown exactly when no reserved match is stored.
        tvNull.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate, so no reload runs after the screen is
        // gone.
        BroadCastUtils.unRegist(this, yuyueReceiver);
        super.onDestroy();
    }
}
