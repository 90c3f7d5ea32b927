/*
 * Opens a detail screen for one DisplayDatas item that the caller passes through the intent
 * extras, and shows that item's name in the title bar. onCreate builds the views first, then reads
 * the item, then fills the screen. The list supports pulling down and pulling up. Each pull
 * changes the page counter and runs initData again.
 */
package valmenex.com.leray.index.acticity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.norrilin.nnleraylib.view.CustomTitleBar;

import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.IndexBottomVideo;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import valmenex.com.leray.view.PullToRefreshRecyclerView;

/**
 * 首页rl模块查看详情
 */
public class IndexVideoListDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set only from the intent extras in onCreate and left null when no item was passed, which is
     * why initData checks it again.
     */
    private DisplayDatas dataBean;
    private PullToRefreshRecyclerView rvVideoResult;
    private BaseRecycleViewAdapter<IndexBottomVideo.DataBean> videoAdapter;
    private List<IndexBottomVideo.DataBean> videoList;
    /**
     * Page counter for the list: starts at 1, a pull-down resets it to 1 and each pull-up adds 1.
     */
    private int page=1;

    /**
     * Puts the item into the extras under the key "bean", which is the key onCreate reads it back
     * with. DisplayDatas must be Serializable for putSerializable to accept it.
     */
    public static void lauch(Context context, DisplayDatas dataBean) {
        Intent intent = new Intent(context, IndexVideoListDetailActivity.class);
        Bundle data = new Bundle();
        data.putSerializable("bean", dataBean);
        intent.putExtras(data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_video_list_detail);
        // The views must exist before initData runs, because initData writes to titleBar. When no
        // item was passed, the title is never set.
        initView();
        dataBean = (DisplayDatas) getIntent().getExtras().getSerializable("bean");
        if (dataBean!=null){
            initData();
        }

    }

    private void initData() {
           if (dataBean != null) {
               titleBar.setTitle(dataBean.getCompletName());
           }

    }


    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setBackground(Color.WHITE);
        titleBar.setTitleColor(Color.parseColor("#333333"));
        titleBar.setBackImg(ContextCompat.getDrawable(this, R.drawable.arrows_left));
        titleBar.autoSize();

        rvVideoResult = (PullToRefreshRecyclerView) findViewById(R.id.rvVideoResult);
        MethodBean.setRvVertical(rvVideoResult.getRefreshableView(), this);
        // Mode.BOTH turns on both gestures: pulling down goes to onPullDownToRefresh and pulling
        // up goes to onPullUpToRefresh.
        rvVideoResult.setMode(PullToRefreshBase.Mode.BOTH);
        rvVideoResult.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page=1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page++;
                initData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }
}
