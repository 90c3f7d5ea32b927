/*
 * Binds a caller-owned list of collected items to one row layout, drawing each row from the first
 * entry of the item's display data. The list is kept by reference, so the caller changes it and
 * then notifies the adapter. Row clicks are passed to MyItemClickListener with the holder's
 * current adapter position. displayType is fixed at construction and decides whether each row
 * shows the play icon, and how its review icon is set up.
 */
package valmenex.com.leray.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.bean.MyCollectBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;

/**
 * Description : 我的收藏
 */

public class CollectInfoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<MyCollectBean.ListBean> mList;
    private MyItemClickListener mListener = null;
    /**
     * Source of the dimension values used to size and space each row.
     */
    private StyleNumbers style = StyleNumbers.I();
    /**
     * Fixed for the adapter's lifetime; 2 shows the play icon on every bound row.
     */
    private int displayType;

    /**
     * @param displayType 列表中显示的类型，2 为视频
     */
    public CollectInfoAdapter(Context context, List<MyCollectBean.ListBean> mList, int displayType) {
        this.mContext = context;
        this.mList = mList;
        this.displayType = displayType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View rootItemView = LayoutInflater.from(mContext).inflate(R.layout.item_collect_info, parent, false);
        final CollectInfoViewHolder collectInfoViewHolder = new CollectInfoViewHolder(rootItemView);

        // Set once for each holder when it is created. mListener is read at click time, so a
        // listener set after the holders exist still gets the clicks. The position is passed on
        // unchecked.
        rootItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, collectInfoViewHolder.getAdapterPosition());
                }
            }
        });
        return collectInfoViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CollectInfoViewHolder) {
            final CollectInfoViewHolder collectInfoViewHolder = (CollectInfoViewHolder) holder;
            // The tag holds the position at bind time, which can differ from the holder's position
            // at click time.
            collectInfoViewHolder.itemView.setTag(position);
            collectInfoViewHolder.initData(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }


    private class CollectInfoViewHolder extends RecyclerView.ViewHolder {
        private NaImageView ivInfoHead;
        private TextView tvInfoTitle;
        private TextView tvComment;
        private LinearLayout llTab;
        private NaImageView ivPlay;

        public CollectInfoViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            ivInfoHead = (NaImageView) itemView.findViewById(R.id.ivInfoHead);
            // Sizes and margins are applied once when the holder is created, not on each bind.
            MethodBean.setViewWidthAndHeightRelativeLayout(ivInfoHead, style.index_210, style.index_140);
            RelativeLayout rlInformation = (RelativeLayout) itemView.findViewById(R.id.rlInformation);
            MethodBean.setViewWidthAndHeightRelativeLayout(rlInformation, 0, style.index_140);
            RelativeLayout rlCollectMainLayout = (RelativeLayout) itemView.findViewById(R.id.rlCollectMainLayout);
            MethodBean.setViewMarginWithLinear(false, rlCollectMainLayout, 0, 0, style.data_style_26, style.find_style_10, style.data_style_26, style.find_style_10);
            tvInfoTitle = (TextView) itemView.findViewById(R.id.tvInfoTitle);
            tvComment = (TextView) itemView.findViewById(R.id.tvInfoComment);
            MethodBean.setIndexCommentSize(tvComment);
            ImageView ivReview = (ImageView) itemView.findViewById(R.id.ivReview);
            // The review icon is set up from displayType once for each holder.
            MethodBean.setItemReView(ivReview, displayType);
            ivPlay = (NaImageView) itemView.findViewById(R.id.ivPlay);
            llTab = (LinearLayout) itemView.findViewById(R.id.llBigpicTag);
        }


        public void initData(final MyCollectBean.ListBean datasBean) {
            // Views are bound only when at least one display entry exists, and only the entry at
            // index 0 is used.
            if (datasBean.getDisplayDatas() != null && datasBean.getDisplayDatas().size() != 0) {

                // Set on each bind, so a recycled holder never keeps the play icon state of an
                // earlier row.
                if (displayType == 2) {//视频显示播放按钮
                    ivPlay.setVisibility(View.VISIBLE);
                } else {
                    ivPlay.setVisibility(View.GONE);
                }
                MyCollectBean.ListBean.DisplayDatasBean displayDatasBean = datasBean.getDisplayDatas().get(0);

                ivInfoHead.loadImageWithInformation(displayDatasBean.getIconUrl());
                tvInfoTitle.setText(displayDatasBean.getTitle());
                if (TextUtils.isEmpty("" + displayDatasBean.getCommentCount())) {
                    tvComment.setText("0");
                } else {
                    tvComment.setText("" + displayDatasBean.getCommentCount());
                }


                // The tags row is only rebuilt when tags exist. Otherwise llTab is cleared.
                if (displayDatasBean.getTags() != null) {
                    MethodBean.setIndexSearchTags(llTab, displayDatasBean.getTags(),
                            displayDatasBean.getContentTag(), mContext,
                            displayDatasBean.getAct(), "", displayDatasBean.getTopic());
                } else {
                    llTab.removeAllViews();
                }

            }

        }


    }
}
