/*
 * Lists pinned posts in a RecyclerView, with each row showing the title and text of the first
 * display entry of its post. Each holder's item click passes its adapter position to the private
 * listener, which opens the post detail screen with that entry's publish time and content id. Rows
 * show placeholder text when the post text is empty.
 */
package valmenex.com.leray.find.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.bean.circle.TeamCircleBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

import valmenex.com.leray.R;

/**
 * 功能   : 置顶文章适配器
 */
public class StickArticleAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The caller's list, used by reference; getItemCount reads its size directly, so it must not
     * be null.
     */
    private List<TeamCircleBean.TopPostsBean.ListBean> stickList;

    public StickArticleAdapter(Context context, List<TeamCircleBean.TopPostsBean.ListBean> stickEntityList) {
        this.mContext = context;
        this.stickList = stickEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StickArticleViewHolder holder = null;
        // Inflated without a parent view; each call makes a new holder, and the holder wires its
        // click handling in its constructor.
        View stickItemView = View.inflate(mContext, R.layout.item_stickarticle, null);
        holder = new StickArticleViewHolder(stickItemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickArticleViewHolder vh = (StickArticleViewHolder) holder;
        if (vh != null) {
            vh.initData(stickList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return stickList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared by all holders; it checks that the list, the post, its display list and the first
     * entry exist before opening the detail screen, and it passes 0 as the last argument.
     */
    private MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View v, int postion) {
            if (stickList != null && stickList.get(postion) != null && stickList.get(postion).getDisplayDatas() != null
                    && stickList.get(postion).getDisplayDatas().get(0) != null) {
                OperationManagementTools.skipDetailPostActivity(mContext,
                        stickList.get(postion).getDisplayDatas().get(0).getPubTime(),
                        stickList.get(postion).getDisplayDatas().get(0).getContentId(), 0);
            }
        }
    };

    private class StickArticleViewHolder extends
            RecyclerView.ViewHolder {
        private LRTextView tvStickContent;
        private LRTextView tvStickTitle;
        private RelativeLayout rlStickLayout;

        public StickArticleViewHolder(View itemView) {
            super(itemView);
            this.initView(itemView);
        }

        public void initView(View itemView) {
            StyleNumbers.getInstance();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current place in the adapter, which stays
                    // correct after inserts or removals, unlike a position captured at bind time.
                    listener.onItemClick(v, getAdapterPosition());
                }
            });

            tvStickTitle = (LRTextView) itemView.findViewById(R.id.tvStickTitle);
            MethodBean.setTextViewSize_28(tvStickTitle);
            tvStickContent = (LRTextView) itemView.findViewById(R.id.tvStickContent);
            MethodBean.setTextViewSize_24(tvStickContent);
            rlStickLayout = (RelativeLayout) itemView.findViewById(R.id.rlStickLayout);
        }

        /**
         * Reads only the first display entry, so every post must carry at least one.
         */
        public void initData(TeamCircleBean.TopPostsBean.ListBean listBean) {
            tvStickTitle.setText(listBean.getDisplayDatas().get(0).getTitle());
            String comment = listBean.getDisplayDatas().get(0).getContentTxt();
            // A null or empty text shows the fixed placeholder instead of a blank line.
            if (TextUtils.isEmpty(comment)) {
                tvStickContent.setText("这位大神很懒,没有写下任何内容~~~");
            } else {
                tvStickContent.setText(comment);
            }
        }
    }
}
