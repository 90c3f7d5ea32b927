/*
 * Shows a vertical list of related videos for a detail page, built from an inflated layout holding
 * a RecyclerView and an empty-data placeholder. The constructor stores the page data, id and
 * publish time, then builds the view and attaches an adapter over videoList. updateData later
 * refills that list and toggles the placeholder. Tapping a row opens the video detail screen for
 * that row's content.
 */
package com.norrilin.nnleraylib.lrnative.activity.video;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.DetailVideoActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;

public class AboutVideoView extends BaseView {


    /**
     * Refilled in place by updateData, after which the adapter is notified to redraw.
     */
    private List<DisplayDatas> videoList = new ArrayList<>();
    private BaseRecycleViewAdapter<DisplayDatas> videoAdapter;
    private IndexDetailPageBean.DataBean dataBean;

    /**
     * The dataBean given here is only stored, so the list stays empty until updateData is called.
     */
    public AboutVideoView(Activity context, IndexDetailPageBean.DataBean dataBean,  String id, String pubTime) {
        super(context);
        this.dataBean = dataBean;
        this.id = id;
        this.pubTime = pubTime;
        initView();
    }

    private String id;
    private String pubTime;

    private RecyclerView rvAboutDetail;

    private void initView() {

        rootView = View.inflate(mContext, R.layout.layout_aboutvideo_view, null);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.rlNull);
        rvAboutDetail = (RecyclerView) rootView.findViewById(R.id.rvAboutVideo);
        MethodBean.setRvVertical(rvAboutDetail,mContext);
        videoAdapter = IndexLayoutCreaterManager.getAboutNewsAdapter(mContext, videoList);
        rvAboutDetail.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads videoList at click time, so the position indexes the list's current
                // contents.
                DetailVideoActivity.lauch(mContext, videoList.get(position).getContentid(), videoList.get(position).getPubtime(),
                        videoList.get(position).getIconUrl(),videoList.get(position).getTitle());
            }
        });

    }

    public void updateData(IndexDetailPageBean.DataBean dataBean) {
        this.dataBean = dataBean;
        // Null data, a null news list or an empty one all show the placeholder; the list is not
        // cleared then, so earlier rows remain in it.
        if (dataBean != null && dataBean.getNewsList() != null && dataBean.getNewsList().size() > 0) {
            rlNullData.setVisibility(View.GONE);
            videoList.clear();
            videoList.addAll(dataBean.getNewsList());
            videoAdapter.notifyDataSetChanged();
        } else {
            rlNullData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getView() {
        return rootView;
    }
}
