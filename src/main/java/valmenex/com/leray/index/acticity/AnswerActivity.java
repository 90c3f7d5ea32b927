/*
 * Builds a question-and-answer list screen. onCreate inflates the layout, then initView wires the
 * title bar, the loading and empty-data panels and a pull-to-refresh list, and then initDatas
 * runs. The list adapter draws each DataBean in dataBean as an icon, a title and an answer count.
 */
package valmenex.com.leray.index.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.user.AnswerListsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import valmenex.com.leray.view.PullToRefreshRecyclerView;

public class AnswerActivity extends BaseActivity {

    private BaseRecycleViewAdapter answerRvAdapter;
/**
 * Passed to the adapter in initView as its row data.
 */
private List<AnswerListsBean.DataBean> dataBean=new ArrayList<>();
    /**
     * Starts the screen from any Context with no extras, and no result is expected back.
     */
    public static void lauch(Context from) {
        Intent intent = new Intent(from, AnswerActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amswer);
        initView();
        initDatas();
    }

    private void initView() {
        // These view fields are not declared in this class, so they are inherited from
        // BaseActivity; each is bound from activity_amswer here.
        rlNoInternet = (RelativeLayout) findViewById(R.id.rlNoInternet);
        tvReload = (TextView) findViewById(R.id.tvReload);

        llLoading = (LinearLayout) findViewById(R.id.llLoading);
        // The screen starts with the loading panel hidden and the empty-data panel shown.
        llLoading.setVisibility(View.GONE);

        rlNullData = (RelativeLayout) findViewById(R.id.rlNull);
        rlNullData.setVisibility(View.VISIBLE);

        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("问答");
        titleBar.autoSize();
        titleBar.setTvRightText("我要提问", new CustomTitleBar.RightClickListener() {
            @Override
            public void OnRightClickListener(LRTextView tvRight) {
                showToast("跳转问答圈子主页");
            }
        });

        PullToRefreshRecyclerView pullToRefreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.pull_recyclerview);
        // Mode.BOTH turns on both the pull-down and the pull-up gesture.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        // The layout and the adapter are set on the inner RecyclerView, not on the pull-to-refresh
        // wrapper.
        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        MethodBean.setRvVertical(recyclerView, mContext);

         answerRvAdapter = new BaseRecycleViewAdapter<AnswerListsBean.DataBean>(this, R.layout.q_alayout, dataBean) {
            @Override
            public void convert(BaseViewHolder holder, AnswerListsBean.DataBean item) {
                holder.setImage(R.id.news_icon, item.getIconUrl());
                holder.setText(R.id.news_title, item.getTitle());
                // The count is followed by the text 回答, so a count of 3 shows as 3回答.
                holder.setText(R.id.new_comment, item.getCount() + "回答");
            }
        };
        recyclerView.setAdapter(answerRvAdapter);
    }

    private void initDatas() {

    }




}
