/*
 * Shows a list of image beans as fixed-size thumbnails in a horizontally scrolling strip. Each
 * thumbnail loads its bean's little-image URL, with a placeholder drawable. The click listener is
 * captured when each holder is created, so setItemClickListener has to be called before the
 * adapter is attached and lays out. A tap then reports the holder's position to the adapter's
 * listener.
 */
package valmenex.com.leray.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;

public class PicRecyclerAdapter extends RecyclerView.Adapter {
    private List<MultiImageBean> mList;
    private MyItemClickListener listener;

    public PicRecyclerAdapter(List<MultiImageBean> list) {
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with a null parent, so explicit wrap-content params are set here
        // for the RecyclerView.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matchpic_item, null);
        view.setLayoutParams(params);
        ViewHolder holder = new ViewHolder(view, listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setDatas(mList.get(position).getLittleImg ());

    }

    @Override
    public int getItemCount() {
        if (mList == null)
            return 0;
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private MyItemClickListener itemClickListener;
        private NaImageView img;

        public ViewHolder(View view, MyItemClickListener itemClickListener) {
            super(view);
            this.itemClickListener = itemClickListener;
            img = (NaImageView) view.findViewById(R.id.matchpic_item);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
            // Three thumbnails share the shorter screen side minus 48 at a 3:2 width-to-height
            // ratio. For example, a shorter side of 1080 gives (1080-48)/3 = 344 wide and 688/3 =
            // 229 high, followed by an 8 right margin.
            layoutParams.width = (Math.min(WxApplication.WIDTH,WxApplication.HEIGHT)-48)/3;
            layoutParams.height = (int)(layoutParams.width*2f)/3;
            layoutParams.setMargins(0,0,8,0);
            img.setLayoutParams(layoutParams);
            // If there is no listener when the holder is created, the thumbnail is never made
            // clickable.
            if (itemClickListener != null) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(v, getPosition());
        }

        public void setDatas(String url) {
            // The nodata drawable is passed as the default image.
            img.loadMulImageLowMemWithDefault(url,R.drawable.nodata);
        }

    }

    public void setItemClickListener(MyItemClickListener clickListener) {
        this.listener = clickListener;
    }
}
