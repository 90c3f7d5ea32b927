/*
 * Shows one post per HometeamOutWall.DataBean: author icon, name, time, title, like and reply
 * counts, and an image. onCreateViewHolder inflates hometeam_outwall_item, and the holder looks up
 * its views once. onBindViewHolder passes the item at that position to initData, which writes the
 * text fields and resizes and loads the image.
 */
package valmenex.com.leray.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import valmenex.com.leray.bean.HometeamOutWall;

// 场外的adatper
public class OutwallRvAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount reads this list with no null check, so the list passed in must not be null.
     */
    private List<HometeamOutWall.DataBean> mList;
    private Context mContext;

    public OutwallRvAdapter(List<HometeamOutWall.DataBean> list, Context mContext) {
        mList = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null root, the XML root's layout params are dropped, and the layout manager's
        // defaults are used for the row.
        View inflate = View.inflate(parent.getContext(), R.layout.hometeam_outwall_item, null);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this inner ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.initData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private LRImageView userIcon, addImgshow;
        private LRTextView name, time, content, address, thumbsup, repkies, Lines, playerLines;

        public ViewHolder(View itemView) {
            super(itemView);
            userIcon = (LRImageView) itemView.findViewById(R.id.user_icon);
            name = (LRTextView) itemView.findViewById(R.id.user_name);
            time = (LRTextView) itemView.findViewById(R.id.hometeam_time);
            content = (LRTextView) itemView.findViewById(R.id.circle_content);
            address = (LRTextView) itemView.findViewById(R.id.circle_address);
            thumbsup = (LRTextView) itemView.findViewById(R.id.circle_thumbsup);
            repkies = (LRTextView) itemView.findViewById(R.id.circle_replies);
            addImgshow = (LRImageView) itemView.findViewById(R.id.addImgshow);
            Lines = (LRTextView) itemView.findViewById(R.id.circle_lines);
        }

        public void initData(HometeamOutWall.DataBean dataBean) {
            userIcon.loadRoundImageQuickly(dataBean.getIcon());
            name.setText(dataBean.getName());
            time.setText(dataBean.getTime());
            content.setText(dataBean.getTitle());
            thumbsup.setText(dataBean.getLikesNumber());
            // Appending "" turns the reply value into a String before it is set.
            repkies.setText(dataBean.getReplyNumber() + "");

            // The cast requires addImgshow to sit directly inside a RelativeLayout.
            RelativeLayout.LayoutParams ps = (RelativeLayout.LayoutParams) addImgshow.getLayoutParams();
            // Width is WxApplication.WIDTH minus 32 and height is half of that; with WIDTH 1080,
            // that gives 1048 by 524.
            ps.width = WxApplication.WIDTH - 32;
            ps.height = (WxApplication.WIDTH - 32) / 2;
            // Margins of 16 left and 16 bottom are in pixels, like the width and height above.
            ps.setMargins(16, 0, 0, 16);
            // The size is set again on every bind, so a recycled holder keeps the same image size
            // whatever item it shows.
            addImgshow.setLayoutParams(ps);
            addImgshow.loadImageQuickly(dataBean.getImgURL());

        }
    }

}
