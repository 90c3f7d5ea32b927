/*
 * Shows content items in a RecyclerView as large image cards, each with a title, a comment count,
 * an optional video length and bottom tags. Each ViewHolder sizes and styles its views once in
 * initView. initDatas loads the image and fills the text for the item at that position. A tap
 * opens the item, updates its click status in the cache, rebinds the row and saves the item with
 * its act value.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

public class SinglePicAdapter extends RecyclerView.Adapter {
    private List<DisplayDatas> mData;
    private Context mContext;

    public SinglePicAdapter(Context context, List<DisplayDatas> datas) {
        mData = datas;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null root, the row's own layout_ attributes are not applied, so the sizes set in
        // initView decide its dimensions.
        View inflate = View.inflate(parent.getContext(), R.layout.bigpiclayout, null);
        ViewHolder holder = new ViewHolder(inflate, mContext);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder holder1 = (ViewHolder) holder;
        // The position comes from the RecyclerView and lies below getItemCount, which is
        // mData.size().
        holder1.initDatas(mData.get(position));

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * An inner class, so onClick can call the adapter's notifyItemChanged.
     */
    private class ViewHolder extends LeyuViewHolder implements View.OnClickListener {
        private TextView title;
        private TextView comment;
        private TextView tvReplay;
        private DisplayDatas dataBean;
        private NaImageView ivReview;
        private RelativeLayout rlMain;
        private RelativeLayout rlImage;
        private TextView tvVideoLength;
        private LinearLayout leftBottomTagVideo = null;//底部的新标签体系

        public ViewHolder(View itemView, Context mContext) {
            super(itemView, mContext);
            // initView reads itemView, which the super constructor has already set.
            initView();
        }

        private void initView() {
            title = (TextView) itemView.findViewById(R.id.bigpic_title);
            tvVideoLength = (TextView) itemView.findViewById(R.id.tv_video_length);
            MethodBean_2.setTextViewSize_20(tvVideoLength);
            MethodBean.setViewMarginWithRelative(false, title, 0, 0, 0, MethodBean.calWidth(26), 0, MethodBean.calWidth(26));
            MethodBean_2.setTextViewSize_32(title);
            rlImage = (RelativeLayout) itemView.findViewById(R.id.rlImgLayout);
            // The image box is the shorter screen side minus calWidth(52), with its height from
            // bigimage_height. 52 equals the two calWidth(26) offsets passed for rlMain on the
            // next lines.
            MethodBean.setViewMarginWithRelative(true, rlImage, Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) - MethodBean.calWidth(52), StyleNumbers.getInstance().bigimage_height, 0, 0, 0, 0);
            rlMain = (RelativeLayout) itemView.findViewById(R.id.mainlayout);
            MethodBean.setViewMarginWithLinear(false, rlMain, 0, 0, MethodBean.calWidth(26), 0, MethodBean.calWidth(26), 0);
            comment = (TextView) itemView.findViewById(R.id.new_comment);
            MethodBean_2.setTextViewSize_18(comment);
            tvReplay = (TextView) itemView.findViewById(R.id.tvReplay);
            MethodBean_2.setTextViewSize_18(tvReplay);
            // Hidden once here; initDatas never changes it.
            tvReplay.setVisibility(View.INVISIBLE);
            tvReplay.setPadding(MethodBean.calWidth(8), MethodBean.calWidth(4), MethodBean.calWidth(8), MethodBean.calWidth(4));
            ivReview = (NaImageView) itemView.findViewById(R.id.review);
            MethodBean.setItemReView(ivReview, 9);
            leftBottomTagVideo = (LinearLayout) itemView.findViewById(R.id.tag_item_bigvideo);
            MethodBean.setViewMarginWithRelative(false, leftBottomTagVideo, 0, 0, 0, MethodBean.calWidth(20), 0, MethodBean.calWidth(20));
            // The whole row reacts to taps, not just the image.
            itemView.setOnClickListener(this);
        }

        public void initDatas(DisplayDatas data) {
            dataBean = data;
            // The image view is looked up on every bind instead of being kept in a field, and it
            // is made visible each time.
            NaImageView image = (NaImageView) itemView.findViewById(R.id.ivBigImg);
            image.setVisibility(View.VISIBLE);
            image.loadImageWithInformation(dataBean.getIconUrl());
            title.setText(dataBean.getTitle());
            // A count of "0" clears the text. getComments() must not be null.
            if (!dataBean.getComments().equals("0")) {
                comment.setText(dataBean.getComments());
            } else {
                comment.setText("");
            }
            // Made visible on every bind, so a recycled row always shows it.
            ivReview.setVisibility(View.VISIBLE);
            // The length label is reset to hidden on each bind. It shows only when the first media
            // entry has a non-empty time.
            tvVideoLength.setVisibility(View.GONE);
            if (dataBean.getMediaList() != null && dataBean.getMediaList().size() > 0) {
                // Only the first media entry is checked for a time.
                String time = dataBean.getMediaList().get(0).getVideoTime();
                if (!TextUtils.isEmpty(time)) {
                    tvVideoLength.setVisibility(View.VISIBLE);
                    tvVideoLength.setText(time);
                }
            }
            // The tag list and content tag are rendered into the bottom tag layout on every bind.
            MethodBean.setIndexTags(leftBottomTagVideo, dataBean.getTags(), dataBean.getContentTag(), mContext);
        }

        @Override
        public void onClick(View v) {
            // A tap on a row that has not been bound yet does nothing.
            if (dataBean != null) {

                OperationManagementTools.jumpToView(mContext, dataBean);

                // The status is updated after navigation starts. notifyItemChanged then reruns
                // initDatas, which reloads the image and texts for this row.
                CacheManager.changeItemClickStatus(dataBean);
                int position = getAdapterPosition();
                notifyItemChanged(position);
                CacheManager.saveToSql(mContext, dataBean, dataBean.getAct());

            }
        }
    }

}
