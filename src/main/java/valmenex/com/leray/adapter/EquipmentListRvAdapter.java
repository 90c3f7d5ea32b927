/*
 * Binds DisplayDatas posts to a RecyclerView, each row showing author nickname, title, comment
 * count and a horizontal strip of media pictures with a count label. Binding records each item
 * through CacheManager.saveIndexItemModel and keeps it in the holder, so a row click can report
 * the item to CacheManager.changeItemClickStatus and open it through
 * OperationManagementTools.jumpToView.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;

/**
 * PackageName : valmenex.com.leray.adapter
 */
public class EquipmentListRvAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<DisplayDatas> mDatas;

    public EquipmentListRvAdapter(Context mContext, List<DisplayDatas> mDatas){
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = View.inflate(parent.getContext(), R.layout.equipmentlistlayout, null);
        return new ViewHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.initDatas(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null?0:mDatas.size();
    }


    /**
     * Holds the last bound DisplayDatas so onClick acts on the item this row currently shows.
     */
    private class ViewHolder extends LeyuViewHolder implements View.OnClickListener {
        private TextView name;
        private TextView title;
        private RecyclerView Rv;
        private DisplayDatas dataBean;
        private TextView comment,picnumstvshow;
        private NaImageView ivReview;

        public ViewHolder(View view, Context mContext){
            super(view, mContext);
            view.setOnClickListener(this);
            picnumstvshow =  (TextView) view.findViewById(R.id.tvIndexRightNum);
            // setAlpha takes 0 to 255, so 100 leaves the count label's background about 40%
            // opaque.
            picnumstvshow.getBackground().setAlpha(100);
            name = (TextView) view.findViewById(R.id.name);
            title = (TextView) view.findViewById(R.id.title);
            Rv = (RecyclerView) view.findViewById(R.id.match_pic);
            MethodBean.setRvHorizontal(Rv,mContext);
            comment = (TextView)view.findViewById(R.id.new_comment);
            ivReview = (NaImageView)view.findViewById(R.id.review);
            MethodBean.setViewMarginWithRelative(true,ivReview, StyleNumbers.getInstance().index_comment_25,StyleNumbers.getInstance().index_comment_26, MethodBean.calWidth(20),0,MethodBean.calWidth(20),0);
        }
        public void initDatas(DisplayDatas dataBean){
            CacheManager.saveIndexItemModel(dataBean);
            this.dataBean = dataBean;
            if (dataBean.getUser() != null) {
                name.setText(dataBean.getUser().getNickname());
            }
            title.setText(dataBean.getTitle());
            // A comment count of exactly "0" hides both the icon and the count with INVISIBLE,
            // which keeps their space so the row layout does not shift.
            if (dataBean.getComments().equals("0")) {
                ivReview.setVisibility(View.INVISIBLE);
                comment.setVisibility(View.INVISIBLE);
            } else {
                comment.setText(dataBean.getComments());
                comment.setVisibility(View.VISIBLE);
                ivReview.setVisibility(View.VISIBLE);
            }

            // The picture count label is set when media exist and cleared otherwise.
            if (dataBean.getMediaList() != null && dataBean.getMediaList().size() > 0){
                // For example, three media items give the label "3图".
                picnumstvshow.setText(dataBean.getMediaList().size()+"图");
            } else {
                picnumstvshow.setText("");
            }
            // A new PicRecyclerAdapter is built on every bind, including when the media list is
            // empty.
            PicRecyclerAdapter adapter = new PicRecyclerAdapter(dataBean.getMediaList());
            Rv.setAdapter(adapter);
        }

        @Override
        public void onClick(View v) {
            // CacheManager records the click before jumpToView opens the item.
            CacheManager.changeItemClickStatus(dataBean);
            OperationManagementTools.jumpToView(mContext,dataBean);
        }
    }
}
