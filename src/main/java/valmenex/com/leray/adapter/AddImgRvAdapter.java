/*
 * Shows at most six image thumbnails from a MultiImageBean list as square cells sized from the
 * screen width. onCreateViewHolder inflates every_img, and onBindViewHolder passes the bean at
 * each position to ViewHolder.initDatas. initDatas sets a click handler that opens the image
 * viewer with the whole list, sizes the cell and loads the big image. It also labels GIF images.
 * The adapter and its holders share mList, which is the list object passed to the constructor.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

/*
图片展示适配器，最多显示6张
 */
public class AddImgRvAdapter extends RecyclerView.Adapter{
    private  List<MultiImageBean> mList;
    private  Context mContext;
    public AddImgRvAdapter(Context context,List<MultiImageBean> list) {
        this.mList = list;
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.every_img, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder)holder;
        // Binding is skipped when the entry at this position is null, so the holder keeps whatever
        // it showed before.
        if (mList.get(position) != null && mList.size() != 0)
        viewHolder.initDatas(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // Caps the row count at six: a list of 9 gives 6 cells and a list of 4 gives 4. Entries
        // past index 5 are never bound, but they still reach the image viewer because the click
        // passes the full list.
        return  mList.size() <= 6 ? mList.size() : 6;
    }
    private class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlSomeImgLayout;
        private TextView tvImgType;
        private NaImageView imgshow;
        public ViewHolder(View view) {
            super(view);
            rlSomeImgLayout = (RelativeLayout)view.findViewById(R.id.rlSomeImgLayout);
            imgshow = (NaImageView) view.findViewById(R.id.ivSomeImg);
            tvImgType= (TextView)view.findViewById(R.id.tvImgType);
            // The GIF label's text size is set once per holder, not on each bind.
            MethodBean_2.setTextViewSize_18(tvImgType);
        }
        public void initDatas(final MultiImageBean matchPicBean) {
            // The listener is replaced on every bind. It reads getAdapterPosition when clicked, so
            // it opens the entry at the holder's current position rather than the captured bean.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, mList.get(getAdapterPosition()), (ArrayList<MultiImageBean>)mList);
                }
            });
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)rlSomeImgLayout.getLayoutParams();
                    // Each cell is a third of the screen width minus two margins, and height
                    // equals width so cells are square. If WIDTH were 1080 and the margin 26,
                    // integer division gives (1080 - 52) / 3 = 342.
                    if (mList.size() != 4){
                        rlp.width = (WxApplication.WIDTH - StyleNumbers.I().getRealSize(26) * 2) /3;
                        rlp.height = rlp.width;
                    }else {
                        rlp.width = (WxApplication.WIDTH - StyleNumbers.I().actionleftImgWidth_21 * 2) /3;
                        rlp.height = rlp.width;
                        // With exactly four images, the first two cells get only a right margin.
                        // Later cells also get a top margin, which puts a gap between the rows.
                        if (getAdapterPosition() <= 1)
                            rlp.setMargins(0,0,StyleNumbers.I().getRealSize(8),0);
                        else
                            rlp.setMargins(0,StyleNumbers.I().getRealSize(8),StyleNumbers.I().getRealSize(8),0);
                        // Only the four-image branch reapplies the params. The other branch edits
                        // the existing params object in place.
                        rlSomeImgLayout.setLayoutParams(rlp);
                    }
            imgshow.loadImageWithDefault(
                    matchPicBean.getBigImg(),
                    R.drawable.nodata_3_2,
                    ScalingUtils.ScaleType.CENTER,  4);
            // An image counts as animated when ".gif" appears anywhere in its URL. INVISIBLE
            // rather than GONE keeps the label's space in the layout.
            if (matchPicBean.getBigImg().contains(".gif")){
                tvImgType.setVisibility(View.VISIBLE);
                tvImgType.setText("动图");
            }else
                tvImgType.setVisibility(View.INVISIBLE);
        }
    }

}
