/*
 * Binds match-related video items into the same row layout used for picture items: a title, a
 * comment text, tags and a horizontal strip filled by a VideoReyclerAdapter built from the item's
 * media list. Each bind first caches the item through CacheManager. A tap on the row marks the
 * item as clicked in the cache and then navigates through OperationManagementTools.jumpToView, in
 * that order.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;

/**
 * 赛事相关的视频界面
 */

public class MatchVideoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Held by reference; getItemCount treats null as an empty list.
     */
    private List<DisplayDatas> mDatas;

    public MatchVideoAdapter(Context context, List<DisplayDatas> mDatas) {
        mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.match_pictrue01, null);
        ViewHolder holder = new ViewHolder(view,mContext);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mholder = (ViewHolder) holder;
        mholder.initDatas(mDatas.get(position));

    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    private class ViewHolder extends LeyuViewHolder implements View.OnClickListener{
        private RecyclerView Rv;
        private TextView picnumstvshow;
        private LinearLayout llBigpicTag, llTags;
        private DisplayDatas dataBean;
        private TextView title;
        private TextView comment;

        public ViewHolder(View view,Context mContext) {
            super(view,mContext);
            // The holder is its own row listener, and a tap is acted on only after initDatas has
            // stored a bean.
            view.setOnClickListener(this);
            picnumstvshow = (TextView) view.findViewById(R.id.tvIndexRightNum);
            title = (TextView) view.findViewById(R.id.title);
            Rv = (RecyclerView) view.findViewById(R.id.match_pic);
            MethodBean.setRvHorizontal(Rv, mContext);
            comment = (TextView) view.findViewById(R.id.new_comment);

            llBigpicTag = (LinearLayout) view.findViewById(R.id.llBigpicTag);
            llTags = (LinearLayout) view.findViewById(R.id.lltag);
        }

        public void initDatas(final DisplayDatas dataBean){
            CacheManager.saveIndexItemModel(dataBean);
            this.dataBean = dataBean;
            title.setText(dataBean.getTitle());
            comment.setText(dataBean.getComments());
            // A fresh inner adapter on each bind replaces whatever the recycled holder showed
            // before, so the strip always matches the bound item.
            VideoReyclerAdapter adapter=new VideoReyclerAdapter(dataBean.getMediaList(), mContext);
            Rv.setAdapter(adapter);
            adapter.setItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {

                }
            });
            // Tags go to setIndexTags exactly as the bean holds them; no default tag is supplied
            // when they are null or empty.
            MethodBean.setIndexTags(llTags,dataBean.getTags(), dataBean.getContentTag(),mContext);
        }

        @Override
        public void onClick(View v) {
            // Guards against a tap that arrives before any bind. Otherwise the cache update comes
            // first, so the click state is recorded before the screen changes.
            if (dataBean != null){
                CacheManager.changeItemClickStatus(dataBean);
                OperationManagementTools.jumpToView(mContext,dataBean);
            }
        }
    }
}
