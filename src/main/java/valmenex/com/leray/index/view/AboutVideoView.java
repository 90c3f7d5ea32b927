package valmenex.com.leray.index.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.IndexDetailPageBean;
import valmenex.com.leray.bean.MethodBean;
import valmenex.com.leray.index.acticity.DetailVideoActivity;
import valmenex.com.leray.index.adapter.MyItemClickListener;
import valmenex.com.leray.view.BaseRecycleViewAdapter;
import valmenex.com.leray.view.BaseView;
import valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager;

/**
 * Shows a list of related videos from a detail-page bean, with an empty-state layout when there is
 * nothing to list.
 */
public class AboutVideoView extends BaseView {


    /**
     * The adapter is built on this same list instance, so it must be cleared and refilled in
     * place, never reassigned.
     */
    private List<IndexDetailPageBean.DataBean.NewsListBean> videoList = new ArrayList<>();
    private BaseRecycleViewAdapter<IndexDetailPageBean.DataBean.NewsListBean> videoAdapter;
    private IndexDetailPageBean.DataBean dataBean;

    /**
     * The constructor's bean is only stored; nothing is displayed until updateData is called.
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
                // The position comes from the adapter, which shares this list, so it indexes the
                // current items.
                DetailVideoActivity.lauch(mContext, videoList.get(position).getContentId(), videoList.get(position).getPubTime(),
                        videoList.get(position).getIconUrl(),videoList.get(position).getTitle());
            }
        });

    }

    /**
     * The list and adapter are only touched when the new bean has at least one news item;
     * otherwise the previous items stay in the adapter and the empty layout is shown over them.
     */
    public void updateData(IndexDetailPageBean.DataBean dataBean) {
        this.dataBean = dataBean;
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
