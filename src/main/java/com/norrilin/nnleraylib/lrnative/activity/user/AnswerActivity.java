/*
 * Shows a Q&A list screen with a title bar, a pull layout and a RecyclerView whose rows show an
 * icon, a title and an answer count. initView sets up every view, hiding the loading view and
 * showing the null-data view from the start. The "我要提问" action on the title bar only shows a
 * toast.
 */
package com.norrilin.nnleraylib.lrnative.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.AnswerListsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class AnswerActivity extends BaseActivity {

    public static void lauch(Context mContext) {
        mContext.startActivity(new Intent(mContext, AnswerActivity.class));
    }


    /**
     * answerRvAdapter is built over this list, so its rows come from whatever this list contains.
     */
    private List<AnswerListsBean.DataBean> dataBean = new ArrayList<>();

    private BaseRecycleViewAdapter answerRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amswer);
        initView();
        initDatas();
    }

    private void initView() {
        rlNoInternet = findViewById(R.id.rlNoInternet);
        tvReload = findViewById(R.id.tvReload);
        llLoading = findViewById(R.id.llLoading);
        llLoading.setVisibility(View.GONE);
        rlNullData = findViewById(R.id.rlNull);
        rlNullData.setVisibility(View.VISIBLE);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("问答");
        titleBar.autoSize();
        // The right-hand text action only shows a toast and opens no screen.
        titleBar.setTvRightText("我要提问",new CustomTitleBar.RightClickListener() {
            @Override
            public void OnRightClickListener(LRTextView tv_right) {
                showToast("跳转问答圈子主页");
            }
        });
        SuperSwipeRefreshLayout refAnswer = findViewById(R.id.refAnswer);
        // Both pull directions are enabled. initDatas fetches nothing, so the listener only ends
        // each pull.
        refAnswer.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        refAnswer.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                refAnswer.setRefreshing(false);
            }
        });

        RecyclerView rvAnswer = findViewById(R.id.rvAnswer);
        MethodBean.setRvNoExceptionVertical(rvAnswer, mContext);
        // Each q_alayout row gets the icon from getIconUrl, the title, and the count followed by
        // 回答; a count of 5 shows "5回答".
        answerRvAdapter = new BaseRecycleViewAdapter<AnswerListsBean.DataBean>(AnswerActivity.this, R.layout.q_alayout, dataBean) {
            @Override
            public void convert(BaseViewHolder holder, AnswerListsBean.DataBean bean) {
                holder.setImage(R.id.news_icon, bean.getIconUrl());
                holder.setText(R.id.news_title, bean.getTitle());
                holder.setText(R.id.new_comment, bean.getCount() + "回答");
            }
        };
        rvAnswer.setAdapter(answerRvAdapter);
    }

    private void initDatas() {

    }
}
