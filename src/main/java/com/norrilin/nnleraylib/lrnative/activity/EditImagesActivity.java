/*
 * Shows a list of upload image beans from the intent as a swipeable set of ImageFilterView pages,
 * starting at the index passed in. Each page loads its image only when it is selected, and the
 * title shows the 1-based position. Tapping next collects the pages whose hasChange is true and
 * runs savePic on each on a worker thread while a progress layout is shown. With no changes it
 * just closes. update hides that layout, broadcasts mImageList under the key "mImageList" and
 * closes, and every page's bitmap is recycled in onDestroy.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrbean.UploadFiledBean;
import com.norrilin.nnleraylib.lrnative.activity.circle.upload.ImageFilterView;
import com.norrilin.nnleraylib.lrnative.activity.circle.upload.ImageFilterViewAdapter;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.view.LRTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑图片
 */

public class EditImagesActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back;
    private LRTextView tvTitle;
    private LRTextView tvNext;
    private ViewPager vpImage;
    /**
     * Holds one view per entry of mImageList, in the same order, so a pager position is also the
     * index of its bean.
     */
    private List<ImageFilterView> imageListView = new ArrayList<>();
    /**
     * The start page from the intent, default 0; the page listener's own parameter named position
     * hides this field inside that callback.
     */
    private int position;
    private List<UploadFiledBean> mImageList;
    private LinearLayout llProgress;

    public HashMap<String, Integer> savePos = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_images);

        position = getIntent().getIntExtra("position", 0);
        // These keys must match the ones written by lauch; initViews calls size() on this list, so
        // the extra is required.
        mImageList = (List<UploadFiledBean>) getIntent().getSerializableExtra("mImageList");

        initViews();
    }

    /**
     * 初始化界面元素
     */
    private void initViews() {
        RelativeLayout llInputHeader = (RelativeLayout) findViewById(R.id.llInputHeader);
        MethodBean.setLayoutMargin(llInputHeader, 0, style_2.statusBarHeight, 0, 0);
        MethodBean.setLayoutSize(llInputHeader, 0, style_2.DP_45);

        back = findViewById(R.id.back);
        back.setPadding(style_2.DP_8, style_2.DP_5, style_2.DP_8, style_2.DP_5);
        back.setOnClickListener(this);

        tvTitle = findViewById(R.id.tvTitle);
        MethodBean.setTextViewSize_32(tvTitle);

        tvNext = findViewById(R.id.tvNext);
        MethodBean.setTextViewSize_26(tvNext);
        tvNext.setPadding(style_2.DP_5, style_2.DP_5, style_2.DP_5, style_2.DP_5);
        tvNext.setOnClickListener(this);

        vpImage = findViewById(R.id.vpImage);

        llProgress = (LinearLayout) findViewById(R.id.ll_progress);

        for (int i = 0; i < mImageList.size(); i++) {
            // Passing i gives each view its own index in the list.
            imageListView.add(new ImageFilterView(EditImagesActivity.this, mImageList.get(i), i));
        }
        ImageFilterViewAdapter adapter = new ImageFilterViewAdapter(mContext, imageListView);
        vpImage.setAdapter(adapter);
        vpImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page indexes are 0-based and the title is 1-based: index 2 of 5 pages shows
                // "3/5".
                tvTitle.setText((position + 1) + "/" + imageListView.size());

                if (mImageList.size() > position) {
                    // Images load lazily, only when their page is selected.
                    imageListView.get(position).loadImage();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Selecting item 0 on a fresh pager fires no page-selected callback, so the first title
        // and image load are done here directly.
        if (imageListView.size() > this.position) {
            vpImage.setCurrentItem(this.position);
            tvTitle.setText((this.position + 1) + "/" + mImageList.size());
            imageListView.get(this.position).loadImage();
        }
    }

    /*----------------------------启动activity----------------------------*/

    /**
     * 启动当前页面
     *
     * @param activity    打开者的实例
     * @param position
     * @param imageSrcs
     */
    public static void lauch(BaseActivity activity, int position, List<UploadFiledBean> imageSrcs) {
        Intent intent = new Intent(activity, EditImagesActivity.class);
        intent.putExtra("position", position);
        // The cast means the caller's list object itself must be Serializable, for example an
        // ArrayList, and so must its beans.
        intent.putExtra("mImageList",  (Serializable) imageSrcs);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            this.finish();

        } else if (v.getId() == R.id.tvNext) {
            // Only changed pages are gathered, so this list is fixed before the worker thread
            // starts using it.
            final List<ImageFilterView> changeList = new ArrayList<>();
            for (ImageFilterView obj : imageListView) {
                if (obj != null && obj.hasChange()) {
                    changeList.add(obj);
                }
            }
            if (changeList.size() > 0) {
                if (llProgress != null)
                llProgress.setVisibility(View.VISIBLE);

                // savePic runs off the UI thread. This branch does not close the screen, which
                // stays open with the progress layout until update runs.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (ImageFilterView obj : changeList) {
                            if (obj != null) {
                                obj.savePic();
                            }
                        }
                    }
                }).start();
            } else {
                this.finish();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ImageFilterView obj : imageListView) {
            if (obj != null) {
                // Each page's bitmap is released when the screen goes away.
                obj.recycleBitmap();
            }
        }
    }

    /**
     * The progress layout is hidden only if it is showing, so calling this without an active save
     * is harmless.
     */
    public void update() {
        if (llProgress != null && llProgress.getVisibility() == View.VISIBLE) {
            llProgress.setVisibility(View.GONE);
        }

        //发送广播
        Intent intent = new Intent();
        intent.putExtra("mImageList", (Serializable) mImageList);
        BroadCastUtils.sendFilterImageUpdate(mContext, intent);

        finish();
    }
}
