/*
 * Builds a video browsing screen from an inflated layout: three horizontal rows of filter items
 * (competition, type, play) above a vertical list of videos inside a swipe-refresh layout. The
 * object extends View, but its visible content is a separate inflated tree that callers get from
 * getView. The constructor stores the context and display type, then initView finds the child
 * views and initAdapter creates four adapters over lists owned by this object and wires the
 * refresh and click listeners. Picking a filter item marks it as the only selected item in its
 * row, stores its position and calls initVideoDetailData. Pull-down resets page to 1 and pull-up
 * increments it, and both also call initVideoDetailData.
 */
package valmenex.com.leray.index.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.VideoDetailActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.IndexBottomVideo;
import valmenex.com.leray.bean.IndexVideoConditionBean;

public class VideoDetailView extends View{
    private RecyclerView rvVideoCompetition;
    private RecyclerView rvVideoType;
    private RecyclerView rvVideoPlay;
    private SuperSwipeRefreshLayout refDetailItem;
    private RecyclerView rvDetailItem;

    private Context mContext;
    private View mViewRoots;

    /**
     * Set from the constructor's index argument.
     */
    public int mDisPlayType = 0;
    private BaseRecycleViewAdapter<IndexVideoConditionBean.CompetitionListBean> competitionAdapter;
    private BaseRecycleViewAdapter<IndexVideoConditionBean.CompetitionListBean> typeAdapter;
    private BaseRecycleViewAdapter<IndexVideoConditionBean.CompetitionListBean> playAdapter;
    private List<IndexVideoConditionBean.CompetitionListBean> competitionList;
    private List<IndexVideoConditionBean.CompetitionListBean> typeList;
    private List<IndexVideoConditionBean.CompetitionListBean> playList;
    private IndexVideoConditionBean dataBean;
    /**
     * Selected positions per filter row, kept by the click handlers and read by updateAdapter to
     * re-mark the selection after the row's items are replaced.
     */
    private int competitionIndex = 0;
    private int typeIndex = 0;
    private int playIndex = 0;
    /**
     * Page counter for the video list: set to 1 on pull-down refresh and increased by one on each
     * pull-up load.
     */
    private int page = 1;

    private BaseRecycleViewAdapter<IndexBottomVideo.DataBean> videoAdapter;
    private List<IndexBottomVideo.DataBean> videoList;

    /**
     * mContext must be assigned before initView runs, because inflation and every adapter use it.
     */
    public VideoDetailView(Context mContext,int index) {
        super(mContext);
        this.mContext = mContext;
        this.mDisPlayType = index;
        initView();
    }

    private void initCondiTionData() {
        // Only reads the debug flag; no request is made
        boolean isDebug = Apiconst.isDebug;
    }

    /**
     * For each row list that dataBean provides, replaces the row's contents and marks the item at
     * the stored index as selected. The index must be below the new list's size, or get throws
     * IndexOutOfBoundsException. For example, competitionIndex 2 with three competitions marks the
     * third. A non-null but empty list throws even at index 0. Ends by calling
     * initVideoDetailData.
     */
    private void updateAdapter() {
        if(dataBean.getCompetitionList()!=null){
            // The list is cleared and refilled rather than replaced, because the adapter was built
            // around this same list instance and would not see a new one.
            competitionList.clear();
            competitionList.addAll(dataBean.getCompetitionList());
            competitionList.get(competitionIndex).setSelected(true);
            competitionAdapter.updateList();
        }
        if(dataBean.getTypeList()!=null){
            typeList.clear();
            typeList.addAll(dataBean.getTypeList());
            typeList.get(typeIndex).setSelected(true);
            typeAdapter.updateList();
        }
        if(dataBean.getPlayList()!=null){
            playList.clear();
            playList.addAll(dataBean.getPlayList());
            playList.get(playIndex).setSelected(true);
            playAdapter.updateList();
        }
        initVideoDetailData();
    }

    private void initVideoDetailData(){
        // Only reads the debug flag; no request is made
        boolean isDebug = Apiconst.isDebug;
    }

    private void initAdapter() {
        competitionList = new ArrayList<>();
        // All three filter adapters share R.layout.one_text and bind the item's name and selection
        // style into the tvshow view.
        competitionAdapter = new BaseRecycleViewAdapter<IndexVideoConditionBean.CompetitionListBean>(
                                    mContext, R.layout.one_text, competitionList){
            @Override
            public void convert(BaseViewHolder holder, IndexVideoConditionBean.CompetitionListBean bean) {
                holder.setText(R.id.tvshow,bean.getName());
                // The cast needs tvshow in R.layout.one_text to be an LRTextView, or binding
                // throws ClassCastException.
                setTextViewSelected(bean.isSelected(),(LRTextView)holder.getView(R.id.tvshow));
            }
        };
        rvVideoCompetition.setAdapter(competitionAdapter);

        typeList = new ArrayList<>();
        typeAdapter = new BaseRecycleViewAdapter<IndexVideoConditionBean.CompetitionListBean>(
                mContext, R.layout.one_text, typeList){
            @Override
            public void convert(BaseViewHolder holder, IndexVideoConditionBean.CompetitionListBean bean) {
                holder.setText(R.id.tvshow,bean.getName());
                setTextViewSelected(bean.isSelected(),(LRTextView)holder.getView(R.id.tvshow));
            }
        };
        rvVideoType.setAdapter(typeAdapter);

        playList = new ArrayList<>();
        playAdapter = new BaseRecycleViewAdapter<IndexVideoConditionBean.CompetitionListBean>(
                mContext, R.layout.one_text, playList){
            @Override
            public void convert(BaseViewHolder holder, IndexVideoConditionBean.CompetitionListBean bean) {
                holder.setText(R.id.tvshow,bean.getName());
                setTextViewSelected(bean.isSelected(),(LRTextView)holder.getView(R.id.tvshow));
            }
        };
        rvVideoPlay.setAdapter(playAdapter);

        videoList = new ArrayList<>();
        videoAdapter= new BaseRecycleViewAdapter<IndexBottomVideo.DataBean>(
                mContext, R.layout.index_videoinformationlayout,
                videoList) {
            @Override
            public void convert(BaseViewHolder holder, IndexBottomVideo.DataBean data) {
                holder.setText(R.id.news_title, data.getTitle());
                holder.setText(R.id.new_comment, data.getComments());
                holder.setImage(R.id.news_icon,data.getIconUrl());
                // With a null tag list, the else branch hides both tag views.
                if (null != data.getTags()) {
                    int size = data.getTags().size();
                    holder.getView(R.id.conment_type01).setVisibility(View.VISIBLE);
                    // Both tag views are reset to VISIBLE before the switch, because view holders
                    // are reused and may still hide views from an earlier item.
                    holder.getView(R.id.conment_type02).setVisibility(View.VISIBLE);
                    // Only the first two tags are shown; with 3 or more the default case shows
                    // the first two.
                    switch (size){
                        case 0:
                            holder.getView(R.id.conment_type01).setVisibility(View.GONE);
                            holder.getView(R.id.conment_type02).setVisibility(View.GONE);
                            break;
                        case 1:
                            if(!TextUtils.isEmpty(data.getTags().get(0))){
                                holder.setText(R.id.conment_type01, data.getTags().get(0));
                            }else {
                                // Hidden here; both tag views are set back to VISIBLE before the
                                // switch, so a recycled row shows the tag when the new item has
                                // text.
                                holder.getView(R.id.conment_type01).setVisibility(View.GONE);
                            }
                            holder.getView(R.id.conment_type02).setVisibility(View.GONE);
                            break;
                        // For two or more tags, each of the first two is shown only if non-empty.
                        // For example, tags ["a", ""] show "a" and hide the second view.
                        default:
                            if(!TextUtils.isEmpty(data.getTags().get(0))){
                                holder.setText(R.id.conment_type01, data.getTags().get(0));
                            }else {
                                holder.getView(R.id.conment_type01).setVisibility(View.GONE);
                            }
                            if(!TextUtils.isEmpty(data.getTags().get(1))){
                                holder.setText(R.id.conment_type02, data.getTags().get(1));
                            }else {
                                holder.getView(R.id.conment_type02).setVisibility(View.GONE);
                            }
                            break;
                    }
                } else {
                    holder.getView(R.id.conment_type01).setVisibility(View.GONE);
                    holder.getView(R.id.conment_type02).setVisibility(View.GONE);
                }
            }
        };
        rvDetailItem.setAdapter(videoAdapter);
        // OnRefreshListener2 has two callbacks. Both fire only because initView sets the layout's
        // direction to BOTH.
        refDetailItem.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                // A pull-down restarts from the first page.
                page = 1;
                initVideoDetailData();
            }

            @Override
            public void onUpLoad() {
                // The page is increased before the reload so that the call sees the next page
                // number, for example going from 1 to 2.
                page++;
                initVideoDetailData();
            }
        });
        setAdapterClickEvent();
    }

    /**
     * A selected item gets the yellow border drawable and #FFD100 text. An unselected item gets a
     * white background and #666666 text. Both branches set both properties, so a reused view never
     * keeps the other state's style.
     */
    private void setTextViewSelected(boolean isSelected,LRTextView tv) {
        if(isSelected){
            tv.setBackgroundResource(R.drawable.text_border_yellow);
            tv.setTextColor(Color.parseColor("#FFD100"));
        }else {
            tv.setBackgroundResource(R.color.white);
            tv.setTextColor(Color.parseColor("#666666"));
        }
    }

    private void setAdapterClickEvent(){
        competitionAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The stored position is what updateAdapter later uses to restore the selection
                // after the row is reloaded.
                competitionIndex = position;
                // Every other item is cleared, so exactly one item in the row carries the selected
                // flag after a click.
                for(int i=0;i<competitionList.size();i++){
                    if(i==position){
                        competitionList.get(i).setSelected(true);
                    }else {
                        competitionList.get(i).setSelected(false);
                    }
                }
                // The row is redrawn before the reload so that the new highlight shows at once.
                competitionAdapter.updateList();
                initVideoDetailData();
            }
        });

        typeAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                typeIndex = position;
                for(int i=0;i<typeList.size();i++){
                    if(i==position){
                        typeList.get(i).setSelected(true);
                    }else {
                        typeList.get(i).setSelected(false);
                    }
                }
                typeAdapter.updateList();
                initVideoDetailData();
            }
        });

        playAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                playIndex = position;
                for(int i=0;i<playList.size();i++){
                    if(i==position){
                        playList.get(i).setSelected(true);
                    }else {
                        playList.get(i).setSelected(false);
                    }
                }
                playAdapter.updateList();
                initVideoDetailData();
            }
        });

        videoAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The adapter position indexes videoList directly. A null entry is ignored instead
                // of launching the detail screen.
                IndexBottomVideo.DataBean ds = videoList.get(position);
                if(ds!=null){
                    // Opens the video detail screen with the item's content id, publish date, icon
                    // URL and title.
                    VideoDetailActivity.lauch(mContext,ds.getContentid(),ds.getContentPublishDate(),ds.getIconUrl(),ds.getTitle());
                }
            }
        });
    }

    private void initView() {
        // Inflated with a null parent, so the root is not attached anywhere. The caller must add
        // the result of getView to a container.
        mViewRoots = View.inflate(mContext, R.layout.videodetail_layout, null);
        rvVideoCompetition = (RecyclerView)mViewRoots.findViewById(R.id.rvVideoCompetition);
        // The three filter rows scroll horizontally through the MethodBean helper, while the video
        // list below is set up vertically.
        MethodBean.setRvHorizontal(rvVideoCompetition,mContext);
        rvVideoType = (RecyclerView)mViewRoots.findViewById(R.id.rvVideoType);
        MethodBean.setRvHorizontal(rvVideoType,mContext);
        rvVideoPlay = (RecyclerView)mViewRoots.findViewById(R.id.rvVideoPlay);
        MethodBean.setRvHorizontal(rvVideoPlay,mContext);
        refDetailItem = (SuperSwipeRefreshLayout)mViewRoots.findViewById(R.id.refDetailItem);
        rvDetailItem = (RecyclerView)mViewRoots.findViewById(R.id.rvDetailItem);
        MethodBean.setRvNoExceptionVertical(rvDetailItem,mContext);
        // BOTH enables pull-down and pull-up gestures, which map to onRefresh and onUpLoad.
        refDetailItem.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        // Must come after the findViewById calls, because initAdapter sets adapters and listeners
        // on the views found above.
        initAdapter();
    }

    /**
     * Returns the inflated root, not this object. Callers must add this result to the screen.
     */
    public View getView() {
        return mViewRoots;
    }
}
