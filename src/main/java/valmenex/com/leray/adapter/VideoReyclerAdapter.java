/*
 * Shows MultiImageBean items as video thumbnails, each sized to one third of the screen's short
 * side, with a play overlay on top. Only each item's little image URL is bound. The item click
 * listener is handed to each holder when the holder is created. setItemClickListener therefore has
 * to be called before the list builds its rows, or those rows never register a click handler.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray_new.util.MethodBean_2;

public class VideoReyclerAdapter extends RecyclerView.Adapter {

    private MyItemClickListener listener;
    private List<MultiImageBean> mList;

    /**
     * These defaults are always replaced in the constructor by sizes derived from the screen.
     */
    private int width = 240;
    private int height = 140;

    private Context context = null;

    public VideoReyclerAdapter(List<MultiImageBean> list, Context context) {
        width = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) / 3;
        // The float cast keeps 7/12 from being integer division, which would give 0. With a short
        // side of 1080, width is 360 and height is (int)(360 * 7 / 12) = 210.
        height = (int) (width * (float) 7 / 12);
        this.mList = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // The row is inflated with no parent, so its sizes come from the holder constructor rather
        // than the XML root params.
        View view = LayoutInflater.from(context).inflate(R.layout.videopic_item, null);
        ViewHolder v = new ViewHolder(view, listener);
        return v;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // The list must be non-null; only the little image of each item is shown.
        h.setDatas(mList.get(position).getLittleImg());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Only holders created after this call receive the listener, since each holder copies it in
     * its constructor.
     */
    public void setItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private NaImageView img, play;
        private TextView tvTitle;
        public ViewHolder(View v, MyItemClickListener listener) {
            super(v);
            this.itemClickListener = listener;
            // The container and the image both get the same computed width and height, so the
            // thumbnail fills the item.
            MethodBean.setViewMarginWithRelative(true, (RelativeLayout) v.findViewById(R.id.matchpic_item),
                    width, height, 0, 0, 0, 0);
            img = (NaImageView) v.findViewById(R.id.video_item);
            play = (NaImageView) v.findViewById(R.id.play);
            MethodBean.setViewMarginWithRelative(true, img, width, height, 0, 0, 0, 0);
            // The play overlay is a calWidth(72) square that does not change with the thumbnail
            // size.
            MethodBean.setViewMarginWithRelative(true, play,
                    MethodBean.calWidth(72), MethodBean.calWidth(72), 0,
                    0, 0, 0);
            // The click handler is registered only when a listener existed at construction time.
            if (itemClickListener != null) {
                v.setOnClickListener(this);
            }
            tvTitle = (TextView) v.findViewById(R.id.tv_videotitle);
            MethodBean_2.setTextViewSize_18(tvTitle);
        }

        private MyItemClickListener itemClickListener;

        @Override
        public void onClick(View v) {
        }

        public void setDatas(String imgurl) {
            img.loadImageQuickly(imgurl,R.drawable.nodata);
        }
    }

}
