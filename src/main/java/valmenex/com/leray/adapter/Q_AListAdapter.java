/*
 * Shows answer entries in a RecyclerView as fixed-size cards, each with a title and an answer
 * count. A divider follows every card except the last. Each AnswerViewHodler computes its card,
 * title and count sizes once, from the shorter screen side. Binding caches the item and shows its
 * text. A tap updates the item's click status and opens it through OperationManagementTools.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;

public class Q_AListAdapter extends RecyclerView.Adapter {
    private List<DisplayDatas> mData;
    private Context mContext;

    public Q_AListAdapter(Context context, List<DisplayDatas> datas) {

        mData = datas;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // A null root means the row's own layout_ attributes are not applied, so the sizes set in
        // AnswerViewHodler decide the card's dimensions.
        View view = View.inflate(parent.getContext(), R.layout.answer_itemlayout, null);
        AnswerViewHodler viewHodler = new AnswerViewHodler(view, mContext);

        return viewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AnswerViewHodler hodler = (AnswerViewHodler) holder;
        // The position comes from the RecyclerView, so it lies below getItemCount, which is
        // mData.size().
        if (mData != null)
            hodler.initDatas(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * An inner class, so initDatas can read mData.size() to find the last row.
     */
    private class AnswerViewHodler extends LeyuViewHolder implements View.OnClickListener {

        private DisplayDatas dataBean;
        private TextView title;
        private TextView comment;
        private RelativeLayout layout;
        private TextView tvDividerAnswer;

        public AnswerViewHodler(View view, Context mContext) {
            super(view, mContext);
            title = (TextView) view.findViewById(R.id.recycleritem_answer_title);
            comment = (TextView) view.findViewById(R.id.recycleritem_answer);
            layout = (RelativeLayout) view.findViewById(R.id.recycleritem_answer_layout);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            // Using the shorter of WIDTH and HEIGHT gives the card the same width in either
            // orientation.
            layoutParams.width = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) - MethodBean.calWidth(180);
            // The width is cast to int before the integer division, so the result truncates. For
            // example, a width of 900 gives a height of 360.
            layoutParams.height = (int) (layoutParams.width * 2.0f) / 5;
            layout.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) title.getLayoutParams();
            // The title takes half of the card height, so a 360 card gets a 180 title.
            layoutParams1.height = layoutParams.height / 2;
            title.setLayoutParams(layoutParams1);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) comment.getLayoutParams();
            // The count box is 41% of the card width, with its height 27% of that width. For
            // example, a width of 900 gives 369 by 99, since 369*27/100 truncates to 99.
            layoutParams2.width = (layoutParams.width * 41) / 100;
            layoutParams2.height = (layoutParams2.width * 27) / 100;
            comment.setLayoutParams(layoutParams2);

            tvDividerAnswer = (TextView) view.findViewById(R.id.tvDividerAnswer);

        }


        public void initDatas(DisplayDatas answers, int position) {
            CacheManager.saveIndexItemModel(answers);
            this.dataBean = answers;
            title.setText(answers.getTitle());
            comment.setText(answers.getAnswerCount() + "个回答");
            // The divider is hidden only on the final index. Because visibility is set in both
            // branches, a recycled holder never carries over the previous row's state.
            if (position == mData.size() - 1) {
                tvDividerAnswer.setVisibility(View.GONE);
            } else {
                tvDividerAnswer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {

            // The click status is changed before navigation. This row is not rebound here, and
            // nothing is saved to SQL.
            CacheManager.changeItemClickStatus( dataBean);
            OperationManagementTools.jumpToView(mContext, dataBean);
        }


    }


}
