/*
 * Shows the message list for one notice channel, which the caller passes in as a MyNoticeBean
 * under the "data" extra. onCreate checks that extra, builds the views, then loads the first page.
 * getSysMsg is the single loader for both pull-to-refresh and load-more. Paging uses the inherited
 * minTime cursor: refresh clears it, and load-more sets it to the time of the last loaded item.
 * Every server answer, good or failed, sends an update-notice broadcast and ends both refresh
 * animations through closeRefresh.
 */
package valmenex.com.leray.my.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.user.MyNoticeBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;

/**
 * 系统消息
 */

public class SysMsgActivity extends BaseActivity {

    private RecyclerView rvSystem;
    private SmartRefreshLayout refreshLayout;

    private BaseRecycleViewAdapter adapter;
    private List<MyNoticeBean> mList = new ArrayList<>();

    /**
     * Set once in onCreate from the intent extra; its id picks the channel to fetch, its title
     * becomes the screen title and its display type picks each row's icon.
     */
    private MyNoticeBean mainBean;//本页面的主要数据

    /**
     * The bean is stored under the key "data", the same key onCreate reads back.
     */
    public static void lauch(Context context, MyNoticeBean bean){
        Intent intent = new Intent(context, SysMsgActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("data", bean);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_msg);
        Serializable se = getIntent().getSerializableExtra("data");
        // A missing extra or one of another type closes the screen at once, before any view or
        // request is set up, since every later step needs mainBean.
        if(!(se instanceof MyNoticeBean)){
            finish();
            return;
        }
        mainBean = (MyNoticeBean) se;
        initView();
        llLoading.setVisibility(View.VISIBLE);
        getSysMsg(true);
    }

    private void initView(){
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle(mainBean.getTitle());
        titleBar.autoSize();

        // Tapping the empty view retries with a refresh-style load, using whatever minTime is
        // currently set.
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        rlNullData.setBackgroundResource(R.color.transparent);
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llLoading.setVisibility(View.VISIBLE);
                getSysMsg(true);
            }
        });
        LRTextView tvData = (LRTextView) rlNullData.findViewById(R.id.tvData);
        tvData.setText("暂时还没有消息哦~");

        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refSystem);
        rvSystem = (RecyclerView) findViewById(R.id.rvSystem);
        MethodBean.setRvNoExceptionVertical(rvSystem, this);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Load-more only triggers once the list fills the screen, so a short first page can't
        // start a paging request on its own.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The last item's time becomes the cursor for the next page; with an empty list
                // the previous minTime is kept.
                if(mList.size() > 0){
                    minTime = mList.get(mList.size()-1).getTime();
                }
                getSysMsg(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // An empty cursor asks for the newest page.
                minTime = "";
                getSysMsg(true);
            }
        });
        adapter = new BaseRecycleViewAdapter<MyNoticeBean>(this, R.layout.item_sysmsg_detail, mList) {
            @Override
            public void convert(BaseViewHolder holder, final MyNoticeBean dataBean) {

                MethodBean.setLayoutMargin(holder.getView(R.id.ll_content), style_2.DP_14, style_2.DP_5, style_2.DP_20, style_2.DP_20);

                ImageView iv = (ImageView) holder.getView(R.id.img);
                MethodBean.setLayoutSize(iv, style_2.DP_40, style_2.DP_40);
                MethodBean.setLayoutMargin(iv, 0, 0, style_2.DP_10, 0);

                LRTextView tvStartMatchTime = (LRTextView) holder.getView(R.id.tvStartMatchTime);
                LRTextView tvMsgContent = (LRTextView) holder.getView(R.id.tvMsgContent);

                MethodBean.setTextViewSize_24(tvStartMatchTime);
                MethodBean.setTextViewSize_24(tvMsgContent);

                tvStartMatchTime.setText(dataBean.getTime());
                tvMsgContent.setText(dataBean.getTitle());
                if(!TextUtils.isEmpty(dataBean.getUrl())){
                    // When the item has a link, "点击查看>" is added after the title and colored; for
                    // a 5-character title the content is 10 characters long and the span covers
                    // indices 5 to 10. EXCLUSIVE_INCLUSIVE also extends the color to text later
                    // added at the end.
                    String content = dataBean.getTitle()+"点击查看>";
                    SpannableString sp = new SpannableString(content);
                    sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_50abff)), dataBean.getTitle().length(), content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//分段样式
                    tvMsgContent.setText(sp);
                }
                // The icon depends on the channel, not the item: display type 1 and 3 each get
                // their own drawable, and any other value falls back to a third.
                if(mainBean.getDisplayType() == 1)
                    iv.setImageResource(R.drawable.message_system);
                else if(mainBean.getDisplayType() == 3)
                    iv.setImageResource(R.drawable.message_official);
                else
                    iv.setImageResource(R.drawable.message_leyujun);

                holder.getView(R.id.tvMsgContent).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", dataBean.getTitle()));
                        Toast.makeText(SysMsgActivity.this, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                        // Returning false leaves the long press unconsumed, so the click listener
                        // below may still run when the finger lifts.
                        return false;
                    }
                });
                holder.getView(R.id.tvMsgContent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Items without a URL ignore taps; only linked items open the web view.
                        if(!TextUtils.isEmpty(dataBean.getUrl())){
                            YTWebViewActivity.lauchYT(mContext,dataBean.getUrl());
                        }
                    }
                });
            }
        };
        rvSystem.setAdapter(adapter);
    }

    /**
     * 关闭刷新
     */
    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        // Both finishers are called because this one hook serves refresh and load-more alike, and
        // the caller doesn't say which one is running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 获取系统消息
     * @param isRefresh true 为下拉刷新，false 为加载更多
     */
    private void getSysMsg(final boolean isRefresh){
        NetWorkFactory_2.getSysMessaage(mContext, mainBean.getId(), minTime, new RequestService.ListCallBack<MyNoticeBean>() {
            @Override
            public void onWin(BaseListBean<MyNoticeBean> listBean) {
                BroadCastUtils.sendUpdateNotice(mContext);
                // Treats a null bean, null data and an empty list all as "nothing returned".
                boolean isNoNewData = listBean == null || listBean.getData() == null || listBean.getData().size() <= 0;
                closeRefresh();

                if(isRefresh){
                    if(!isNoNewData){
                        if(mList.size() > 0){
                            // If the newest id from the server matches the current first item,
                            // nothing new has arrived: the list is left as it is and the method
                            // returns early, which also skips the empty-view check below.
                            if(mList.get(0).getId().equals(listBean.getData().get(0).getId())){
                                showToast("暂无最新消息！");
                                return;
                            }
                        }
                        // Refresh results replace the existing items, since the newest page may
                        // repeat messages already shown.
                        mList.clear();
                        mList.addAll(0, listBean.getData());
                        adapter.notifyDataSetChanged();
                        // Reports how many messages the refreshed page holds.
                        BroadCastUtils.sendSystemNews(mContext, listBean.getData().size());
                    }
                }else{
                    // An empty page on load-more leaves the list as it is and only shows a toast.
                    if(!isNoNewData){
                        mList.addAll(listBean.getData());
                        adapter.notifyDataSetChanged();
                    }else{
                        showToast("暂无更多数据");
                    }
                }
                // The empty view is shown only when the list is still empty after this response
                // has been handled.
                if(mList.size()<=0){
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onObjectCache(BaseListBean<MyNoticeBean> listBean) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                BroadCastUtils.sendUpdateNotice(mContext);
                closeRefresh();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });
    }
}
