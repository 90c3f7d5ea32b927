/*
 * Two-page pager of the user's posts and image sets. Both views are built up front, but each loads
 * its data only the first time its page is selected, and the two header labels switch pages and
 * show which one is current. A delete broadcast carrying a content id removes that post from the
 * post page without reloading it.
 */
package valmenex.com.leray.my.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.circle.View.FishImagesView;
import valmenex.com.leray.my.adapter.AttentVpAdapter;
import valmenex.com.leray.my.adapter.MyPublishAdapter;
import valmenex.com.leray.my.view.MyPublishView;

/**
 * 我的发表：帖子（UserPost getType 1）和图集（getType 2）两页，删除后按DEL_POST广播移除帖子
 */
public class PublishActivity extends BaseActivity {

    private LRTextView tvPost, tvImages;
    /**
     * Kept apart from mViewList because the delete receiver must reach the post page directly.
     */
    private MyPublishView postView;
    /**
     * The order fixes the indices used everywhere: 0 is the post view and 1 is the image view.
     */
    private List<BaseView> mViewList = new ArrayList<>();

    private BroadcastReceiver delReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an id are ignored. Only the post page is updated; the image page
            // is left as it is.
            String contentId = intent.getStringExtra(MyPublishAdapter.STR_DELPOST);
            if (contentId != null) {
                postView.upDataToDel(contentId);
            }
        }
    };

    public static void lauch(Context context) {
        Intent intent = new Intent(context, PublishActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("我的发表");
        titleBar.autoSize();
        tvPost = findViewById(R.id.tvPublishPost);
        tvImages = findViewById(R.id.tvPublishImages);
        final CustomBugViewPager vpPublish = findViewById(R.id.vpPublish);
        postView = new MyPublishView(this, 1);
        mViewList.add(postView);
        mViewList.add(new FishImagesView(this, 1));
        vpPublish.setAdapter(new AttentVpAdapter(this, mViewList));
        vpPublish.addOnPageChangeListener(new CustomBugViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectItem(position);
            }
        });
        tvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpPublish.setCurrentItem(0);
            }
        });
        tvImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpPublish.setCurrentItem(1);
            }
        });
        IntentFilter filter = new IntentFilter();
        BroadCastUtils.addDelPulish(filter);
        // The receiver lives from here until onDestroy.
        BroadCastUtils.regist(this, delReceiver, filter);
        // Page 0 is current from the start without a page-change callback.
        selectItem(0);
    }

    private void selectItem(int pos) {
        // The current tab is drawn in #222222 and the other in #535353.
        tvPost.setTextColor(pos == 0 ? Color.parseColor("#222222") : Color.parseColor("#535353"));
        tvImages.setTextColor(pos == 1 ? Color.parseColor("#222222") : Color.parseColor("#535353"));
        // Data is requested only while hasLoad is false, so revisiting a page that has loaded does
        // not reload it.
        if (!mViewList.get(pos).hasLoad) {
            mViewList.get(pos).initDatas(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate.
        BroadCastUtils.unRegist(this, delReceiver);
        super.onDestroy();
    }
}
