/*
 * Shows question items in a RecyclerView, each row with a title, an icon, an answer count and up
 * to two tags. onCreateViewHolder inflates q_alayout and wraps it in an InformationViewHodler,
 * which finds and sizes its views once. onBindViewHolder passes that holder the DisplayDatas at
 * the row's position. Binding caches the item and colours the title from its click state. A tap
 * opens the item, updates its click status in the cache, rebinds the row and saves the item with
 * its act value.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;

public class Q_AAdapter extends RecyclerView.Adapter {
    /**
     * Stored and passed to every holder, so rows use the adapter's context rather than the parent
     * view's.
     */
    private Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list show up after a notify call.
     */
    private List<DisplayDatas> mDatas;

    public Q_AAdapter(Context context, List<DisplayDatas> datas) {
        this.mContext = context;
        mDatas = datas;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the inflater does not apply the layout's root layout_ attributes; the
        // RecyclerView gives the row default params instead.
        View inflate = View.inflate(parent.getContext(), R.layout.q_alayout, null);
        InformationViewHodler holder = new InformationViewHodler(inflate, mContext);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast is valid because onCreateViewHolder builds only this holder type, whatever the
        // viewType.
        InformationViewHodler viewHodler = (InformationViewHodler) holder;
        if (position <= mDatas.size()) {
            viewHodler.setDatas(mDatas.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * A non-static inner class, so onClick can call the adapter's notifyItemChanged directly.
     */
    public class  InformationViewHodler extends LeyuViewHolder implements View.OnClickListener {
       TextView title;
        NaImageView image;
        TextView comment;//回答
        TextView type01;//标签
        TextView type02;//标签
        /**
         * Stays null until the first setDatas call, which is why onClick checks it.
         */
        private DisplayDatas dataBean;


        public InformationViewHodler(View itemView, Context mContext) {
            super(itemView, mContext);


            initView(itemView);
            itemView.setOnClickListener(this);
        }


        public void initView(View itemView) {


            title = (TextView) itemView.findViewById(R.id.news_title);
            image = (NaImageView) itemView.findViewById(R.id.news_icon);
            comment = (TextView) itemView.findViewById(R.id.new_comment);
            // The margins go through MethodBean.calWidth, so they scale with the screen instead of
            // being raw pixels.
            MethodBean.setViewMarginWithRelative(false, comment, 0, 0, MethodBean.calWidth(16), MethodBean.calWidth(20), 0, MethodBean.calWidth(20));

            type01 = (TextView) itemView.findViewById(R.id.conment_type01);
            type02 = (TextView) itemView.findViewById(R.id.conment_type02);


        }


        public void setDatas(final DisplayDatas dataBean) {
            // This runs on every bind, including the rebind that onClick triggers, so the cache is
            // handed the item again each time it is drawn.
            CacheManager.saveIndexItemModel(dataBean);
            // The title colour comes from isCLick() before the text is set, so a recycled row
            // never keeps the previous item's colour.
            OperationManagementTools.changeClickColor(mContext, dataBean.isCLick(), title);
            this.dataBean = dataBean;

            title.setText(dataBean.getTitle());
            image.loadQALowMemWithDefault(dataBean.getIconUrl(), R.drawable.nodata);
            comment.setText(dataBean.getAnswerCount() + "回答");
            // Shows at most two tags. An empty or null list hides both labels, and three or more
            // tags show the first two.
            if (dataBean.getTags() == null || dataBean.getTags().size() == 0) {
                type01.setVisibility(View.GONE);
                type02.setVisibility(View.GONE);
            } else {
                switch (dataBean.getTags().size()) {
                    case 0:
                        type01.setVisibility(View.GONE);
                        type02.setVisibility(View.GONE);
                        break;
                    case 1:
                        type01.setVisibility(View.VISIBLE);
                        type01.setText(dataBean.getTags().get(0));
                        type02.setVisibility(View.GONE);
                        break;
                    default:
                        type01.setVisibility(View.VISIBLE);
                        type02.setVisibility(View.VISIBLE);
                        type01.setText(dataBean.getTags().get(0));
                        type02.setText(dataBean.getTags().get(1));
                        break;

                }

            }
        }

        @Override
        public void onClick(View v) {
            // A tap on a row that has not been bound yet does nothing.
            if (dataBean != null) {

                OperationManagementTools.jumpToView(mContext, dataBean);
                // The status changes before notifyItemChanged, so the rebind runs setDatas again
                // and changeClickColor sees the item's current isCLick value.
                CacheManager.changeItemClickStatus( dataBean);
                int position = getAdapterPosition();
                notifyItemChanged(position);
                CacheManager.saveToSql(mContext,dataBean,dataBean.getAct());

            }

        }


    }
}
