/*
 * Binds each display item as a single banner image spanning the screen width. Each bind caches the
 * item through CacheManager, resizes the image to a 2:1 box and loads the item's icon URL. A tap
 * marks the item as clicked in the cache and then navigates through
 * OperationManagementTools.jumpToView.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;

public class PicRvAdapter extends RecyclerView.Adapter{

    /**
     * Held by reference; null reads as zero items.
     */
    private List<DisplayDatas> mDatas;
    private Context mContext;
    public PicRvAdapter(Context context, List<DisplayDatas> mDatas){
        mContext=context;
        this.mDatas=mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= View.inflate(parent.getContext(), R.layout.one_imglayout,null);
        ViewHolder holder=new ViewHolder(view,mContext);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mholder=(ViewHolder)holder;
        mholder.initDatas(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas==null?0:mDatas.size();
    }

    private class ViewHolder extends LeyuViewHolder implements View.OnClickListener{
        private NaImageView videoshow;
        private NaImageView ivImgShow;
        private RelativeLayout layout;
        private DisplayDatas dataBean;

        public ViewHolder(View itemView,Context mContext) {
            super(itemView,mContext);
            ivImgShow = (NaImageView) itemView.findViewById(R.id.ivImgShow);
            videoshow = (NaImageView) itemView.findViewById(R.id.video_btn);
            layout= (RelativeLayout) itemView.findViewById(R.id.rlImgLayout);
            // The whole row is the tap target, and the handler uses the bean stored by the latest
            // initDatas call.
            itemView.setOnClickListener(this);
        }

        public void initDatas(DisplayDatas dataBean){
            CacheManager.saveIndexItemModel(dataBean);
            this.dataBean=dataBean;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImgShow.getLayoutParams();
            // Width is the screen width less 32 and height is half of that, so with a WIDTH of
            // 1080 the image is 1048 by 524. The sizing is redone on every bind and gives the same
            // result each time.
            layoutParams.width = WxApplication.WIDTH-32;
            layoutParams.height = (WxApplication.WIDTH-32)/2;
            ivImgShow.setLayoutParams(layoutParams);
            ivImgShow.loadImageQuickly(dataBean.getIconUrl());

        }

        @Override
        public void onClick(View v) {
            // The click state is recorded in the cache before the jump, so the item is already
            // marked when the new screen opens.
            CacheManager.changeItemClickStatus(dataBean);
            OperationManagementTools.jumpToView(mContext,dataBean);
        }
    }
}
