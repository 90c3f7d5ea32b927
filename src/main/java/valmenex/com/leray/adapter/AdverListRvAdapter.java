/*
 * Binds DisplayDatas entries into rows showing a nickname, a title, a media-count label and a
 * horizontal nested list of pictures. Each bind records the item through CacheManager and then
 * builds a fresh PicRecyclerAdapter over the row's media list. Clicking a row first marks the item
 * clicked in CacheManager and then navigates through OperationManagementTools.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;

public class AdverListRvAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<DisplayDatas> mList;
    public AdverListRvAdapter(Context context, List<DisplayDatas> list) {
        this.mContext = context;
        this.mList = list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adverlistlayout, null);
        ViewHolder viewHolder = new ViewHolder(view,mContext);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder)holder;
        viewHolder.initDatas(mList.get(position));
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called for it.
        return  mList == null ? 0 : mList.size();
    }
    private class ViewHolder extends LeyuViewHolder implements View.OnClickListener {
        private DisplayDatas dataBean;
        private RecyclerView Rv;
        private TextView name,title,picnumstvshow,tvAdverListLine;
        public ViewHolder(View view,Context context) {
            super(view,context);
            view.setOnClickListener(this);
            picnumstvshow = (TextView)view.findViewById(R.id.tvIndexRightNum);
            // Makes the count badge background semi-transparent, with alpha 100 out of 255.
            picnumstvshow.getBackground().setAlpha(100);
            name = (TextView)view.findViewById(R.id.name);
            title = (TextView)view.findViewById(R.id.title);
            Rv = (RecyclerView) view.findViewById(R.id.match_pic);
            MethodBean.setRvHorizontal(Rv,mContext);
            tvAdverListLine = (TextView)view.findViewById(R.id.tvAdverListLine);
            // This runs in the constructor, before the holder is bound, so getAdapterPosition
            // returns NO_POSITION (-1). The divider is therefore set from -1 and the list size at
            // creation time, and it is not recomputed on each bind.
            MethodBean.setRvLine(tvAdverListLine,getAdapterPosition(),mList.size());
        }
        public void initDatas(DisplayDatas matchInfoBean) {
            // The item is saved to the cache on every bind, including when a row scrolls back into
            // view.
            CacheManager.saveIndexItemModel(matchInfoBean);
            this.dataBean = matchInfoBean;
            // When the user is null, the nickname is left unchanged, so a recycled holder can
            // still show the previous row's name.
            if (matchInfoBean.getUser() != null)
                name.setText(matchInfoBean.getUser().getNickname());
            title.setText(matchInfoBean.getTitle());
            // The count label shows the media count when media exist; otherwise it is cleared.
            if (matchInfoBean.getMediaList() != null && matchInfoBean.getMediaList().size()>0){
                // For example, three media entries give the label "3图".
                picnumstvshow.setText(matchInfoBean.getMediaList().size()+"图");
            } else {
                picnumstvshow.setText("");
            }
            // A new inner adapter is created on every bind, and the media list is passed to it
            // even when null.
            PicRecyclerAdapter adapter = new PicRecyclerAdapter(matchInfoBean.getMediaList());
            Rv.setAdapter(adapter);
        }
        @Override
        public void onClick(View view) {
            // The click status is updated before navigating.
            CacheManager.changeItemClickStatus(dataBean);
            OperationManagementTools.jumpToView(mContext, dataBean);
        }
    }

}
