/*
 * Lists DisplayDatas as news rows with a fixed-size thumbnail, a title and a comment count. Design
 * sizes kept in adapter fields are converted to screen units when the first holder is built, and
 * every later holder reuses them. Each bind records the item in CacheManager and colours the title
 * by the item's click flag. Tapping a row opens it, marks it clicked, rebinds that row so the new
 * colour shows, and saves it through CacheManager.saveToSql.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;

public class VideoInformationAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<DisplayDatas> mDatas;
    /**
     * These design-unit values are overwritten in place with their scaled results when the first
     * holder is created.
     */
    private int xjWidth = 210;
    private int xjHeight = 140;
    private int xjMarTop = 30;
    private int xjMarLeft = 26;
    private float titleTextSize = 14;
    // the design sizes above are scaled to the screen only once
    private boolean sizesScaled = false;
    private InformationViewHodler hodler ;

    public VideoInformationAdapter(Context context, List<DisplayDatas> list) {
        mDatas = list;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(),
                R.layout.index_videoinformationlayout, null);

        hodler = new InformationViewHodler(view, mContext);

        return hodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        InformationViewHodler hodler = (InformationViewHodler) viewHolder;
        if (i <= mDatas.size()) {
            hodler.setDatas(mDatas.get(i));
        }
    }

    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }

    private class InformationViewHodler extends LeyuViewHolder implements View.OnClickListener {
        private RelativeLayout imgLayout;
        NaImageView image, playBtn;
        TextView title, comment;

        private DisplayDatas dataBean;

        public InformationViewHodler(View view, Context context) {
            super(view, context);
            // The fields are overwritten with their own scaled values. Without the flag, each new
            // holder would feed already scaled numbers back in: xjWidth 210 would become
            // calWidth(210) and then calWidth(calWidth(210)).
            if (!sizesScaled) {
                xjWidth = MethodBean.calWidth(xjWidth);
                xjHeight = MethodBean.calWidth(xjHeight);
                xjMarLeft = MethodBean.calWidth(xjMarLeft);
                xjMarTop = MethodBean.calWidth(xjMarTop);
                titleTextSize = MethodBean.calSize(titleTextSize);
                sizesScaled = true;
            }
            initView(view);
        }

        public void initView(View view) {
            imgLayout = (RelativeLayout) view.findViewById(R.id.news_layout);

            // Every row gets the same box: the scaled width and height, then the top spacing value
            // used twice with the left spacing between them.
            MethodBean.setViewMarginWithRelative(
                    true,
                    imgLayout,
                    xjWidth,
                    xjHeight,
                    0,
                    xjMarTop,
                    xjMarLeft,
                    xjMarTop);

            title = (TextView) view.findViewById(R.id.news_title);
            title.setTextSize(titleTextSize);
            image = (NaImageView) view.findViewById(R.id.news_icon);
            playBtn = (NaImageView) view.findViewById(R.id.paly);
            comment = (TextView) view.findViewById(R.id.new_comment);
            // The comment text size comes from a shared MethodBean helper rather than the scaled
            // fields above.
            MethodBean.setIndexCommentSize(comment);
            view.setOnClickListener(this);
        }

        public void setDatas(DisplayDatas data) {
            this.dataBean = data;
            CacheManager.saveIndexItemModel(data);
            // The title colour follows isCLick on every bind, which is why onClick rebinds the row
            // after changing the click status.
            OperationManagementTools.changeClickColor(mContext,
                    dataBean.isCLick(), title);
            title.setText(data.getTitle());
            image.loadImageQuickly(data.getIconUrl());
            // The comment count is shown as the item's raw string.
            comment.setText(data.getComments());
        }

        @Override
        public void onClick(View v) {
            // dataBean is null until the first bind, and a tap before then does nothing.
            if (dataBean != null) {
                OperationManagementTools.jumpToView(mContext,
                        dataBean);
                CacheManager.changeItemClickStatus(dataBean);

                int position = getAdapterPosition();
                // Rebinding this position reruns setDatas, so changeClickColor sees the click
                // status that was just updated.
                notifyItemChanged(position);
                CacheManager.saveToSql(mContext, dataBean, dataBean.getAct());
            }
        }
    }
}
