/*
 * Shows column items (DisplayDatas) in a RecyclerView, one row per item, with the author's
 * nickname and head image. onCreateViewHolder inflates column_itemlayout into an AnswerViewHodler,
 * which registers itself for clicks on the whole row. onBindViewHolder passes the item at that
 * position to initDatas, which records it for later taps. A tap updates the item's click status in
 * CacheManager and then hands it to OperationManagementTools.jumpToView.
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
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;

/**
 * 名嘴专栏适配器
 */
public class ColumnAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from the constructor; getItemCount and onBindViewHolder read it directly.
     */
    private List<DisplayDatas> mData;
    private Context mContext;

    public ColumnAdapter(Context mContext, List<DisplayDatas> mData) {
        this.mData = mData;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.column_itemlayout, null);
        AnswerViewHodler answerViewHodler = new AnswerViewHodler(view, mContext);
        return answerViewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnswerViewHodler hodler = (AnswerViewHodler) holder;
        // Binding is skipped when mData is null.
        if (mData != null) {
            hodler.initDatas(mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    private class AnswerViewHodler extends LeyuViewHolder implements View.OnClickListener {
        private DisplayDatas dataBean;
        private TextView name;
        private NaImageView img;
        private RelativeLayout layout;
         private TextView tvSpecialistDesc;
        private TextView tvPublishTime;

        public AnswerViewHodler(View view, Context context) {
            super(view, context);
            view.setOnClickListener(this);
            name = (TextView) view.findViewById(R.id.column_text);
            img = (NaImageView) view.findViewById(R.id.column_img);
            layout = (RelativeLayout) view.findViewById(R.id.columImage);
            tvSpecialistDesc = (TextView) view.findViewById(R.id.tvSpecialistDesc);
            tvPublishTime = (TextView) view.findViewById(R.id.tvPublishTime);
        }

        public void initDatas(DisplayDatas datas) {
            dataBean = datas;
            // The item is stored before this check, so a tap still acts on it even when it has no
            // user and the name and image are left as they were.
            if(dataBean.getUser()==null) return;
            name.setText(datas.getUser().getNickname());
            // Loads the user's head image URL, passing default_head as the fallback resource.
            img.loadSpecHeader(datas.getUser().getHeadImageUrl(),R.drawable.default_head);

        }

        @Override
        public void onClick(View v) {
            // Here the status changes before the jump, and the row is not rebound afterwards.
            CacheManager.changeItemClickStatus(dataBean);
            OperationManagementTools.jumpToView(mContext, dataBean);
        }
    }

}
