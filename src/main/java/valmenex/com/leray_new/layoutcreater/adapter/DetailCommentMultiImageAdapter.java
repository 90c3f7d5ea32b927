/*
 * Shows up to three images of a comment in a RecyclerView, each stretched to fill its cell, and
 * opens the full-screen viewer when a cell is tapped. The list of big-image addresses handed to
 * the viewer is built once in the constructor, so later changes to the data list do not reach it,
 * while the cells bind straight from that list.
 */
package valmenex.com.leray_new.layoutcreater.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;

/**
 * 评论详情页使用这个界面显示图片组
 */
public class DetailCommentMultiImageAdapter extends RecyclerView.Adapter{

    private List<MultiImageBean> imageList;
    private Context mContext;
    //准备全屏显示的图片数组
    private ArrayList<String> bigImageList=new ArrayList<>();

    public DetailCommentMultiImageAdapter(Context context,List<MultiImageBean> datas){
        mContext=context;
        imageList=datas;
        //只收集有大图地址的图片
        if (datas!=null) {
            for (int i=0;i<datas.size();i++ ){
                if (!TextUtils.isEmpty(datas.get(i).getBigImg()))
                bigImageList.add(datas.get(i).getBigImg());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, so the cell keeps the layout params
        // from its XML.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_detailcomment_imageview,viewGroup,false);
        return new DetailCommentImageViewHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        DetailCommentImageViewHolder holder= (DetailCommentImageViewHolder) viewHolder;
        holder.initData(imageList.get(i));
    }

    @Override
    public int getItemCount() {
        if (imageList==null) return 0;
        // Example: five images give three cells, while bigImageList can still hold all five
        // addresses.
        if (imageList.size()>=3) return 3;
        return imageList.size();
    }

    public class DetailCommentImageViewHolder extends LeyuViewHolder implements View.OnClickListener {

        private NaImageView ivDetailComment;
        private RelativeLayout llItemRootView;
        private NaImageView ivDetailCommentGif;
        private MultiImageBean bean;

        /**
         * Both the root layout and the gif view send their taps to this holder's onClick.
         */
        public DetailCommentImageViewHolder(@NonNull View itemView,Context context) {
            super(itemView,context);
            ivDetailComment = (NaImageView) itemView.findViewById(R.id.ivDetailComment);
            llItemRootView = (RelativeLayout) itemView.findViewById(R.id.llItemRootView);
            llItemRootView.setOnClickListener(this);
            ivDetailCommentGif= (NaImageView) itemView.findViewById(R.id.ivDetailCommentItemGif);
            ivDetailCommentGif.setOnClickListener(this);
        }

        public void initData(MultiImageBean bean) {
            // Kept so a tap knows which image was bound last into this holder.
            this.bean=bean;

            // Loads the big-image address, falls back to the nodata drawable, and stretches the
            // image to the cell with FIT_XY.
            ivDetailComment.loadImageWithDefault(bean.getBigImg(), R.drawable.nodata, ScalingUtils.ScaleType.FIT_XY);

            //动态调整布局尺寸
            MethodBean.setWidthLayoutParams(llItemRootView, 4);

        }

        @Override
        public void onClick(View v) {
            int vId=v.getId();
            if (vId==R.id.llItemRootView){
                //如果图片数组没有信息就不去走查看大图
                if (bigImageList.size()>0){
                    // Passes the tapped image's address together with the whole list; the tapped
                    // address may be empty even when other addresses exist.
                    ImageActivity.lauch(mContext,bean.getBigImg(),bigImageList);
                }
            }


        }
    }
}
