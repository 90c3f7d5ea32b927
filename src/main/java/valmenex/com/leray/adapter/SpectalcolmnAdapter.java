/*
 * Shows a RecyclerView list of DisplayDatas as big-picture cards. onCreateViewHolder inflates the
 * columnstyle layout. The holder's constructor sizes and spaces its views once, using StyleNumbers
 * and calWidth values. onBindViewHolder then fills the author name, title, image and corner tag
 * for each item. Each bind hands the item to CacheManager. Tapping a row marks it clicked in
 * CacheManager and opens it through OperationManagementTools.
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
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.lrnative.view.RotateTextView;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;

public class SpectalcolmnAdapter extends RecyclerView.Adapter {
    /**
     * May be null: getItemCount then reports 0 and onBindViewHolder leaves holders unfilled.
     */
    private List<DisplayDatas> mDatas;
    /**
     * The constructor's context, not the parent's, goes to every holder and is later used for
     * navigation on click.
     */
    private Context mContext;

    public SpectalcolmnAdapter(Context context, List<DisplayDatas> list) {
        mDatas = list;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // The layout is inflated with no parent, so the XML root's layout params are not applied;
        // the holder constructor sets sizes and margins in code instead.
        View view = View.inflate(context, R.layout.columnstyle,
                null);

        return new ViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (mDatas != null) {
            // RecyclerView only asks for positions below getItemCount, which equals the list size
            // whenever the list is non-null.
            holder.initDatas(mDatas.get(i));
        }
    }

    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }

    /**
     * All layout sizing happens in the constructor, once per created row, so initDatas only sets
     * content and can run many times on the same holder as rows are recycled.
     */
    private class ViewHolder extends LeyuViewHolder implements View.OnClickListener {
        private NaImageView img;
        private TextView title;
        private TextView name;
        private TextView comment;
        private final TextView tvLine;
        private RelativeLayout rlMainLayout, rlMid;
        private RotateTextView ivLeftTopTag;
        private NaImageView ivReview;
        TextView type01, type02;
        /**
         * Set by initDatas and read by onClick, so a tap always acts on the item the holder
         * currently shows.
         */
        private DisplayDatas dataBean;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
            itemView.setOnClickListener(this);
            rlMainLayout = (RelativeLayout) itemView
                    .findViewById(R.id.rlMainLayout);
            tvLine = (TextView) itemView
                    .findViewById(R.id.tvLine);

            MethodBean.setViewMarginWithRelative(
                    false,
                    tvLine,
                    0,
                    0,
                    0,
                    StyleNumbers.getInstance().index_22,
                    0, 0);

            rlMid = (RelativeLayout) itemView
                    .findViewById(R.id.rlMid);

            MethodBean.setViewMarginWithRelative(
                    false,
                    rlMainLayout,
                    0,
                    0,
                    MethodBean.calWidth(26),
                    StyleNumbers.getInstance().index_22,
                    MethodBean.calWidth(26),
                    0);

            name = (TextView) itemView.findViewById(R.id.name);

            title = (TextView) itemView.findViewById(R.id.bigpic_title);

            img = (NaImageView) itemView.findViewById(R.id.ivBigImg);
            // The size passed here is the screen's short side minus calWidth(52), which is the two
            // calWidth(26) side values given to rlMainLayout. For example, if the short side is
            // 1080 and calWidth(52) returns 78, the image gets 1002.
            MethodBean.setViewMarginWithRelative(true, img,
                    Math.min(WxApplication.WIDTH, WxApplication.HEIGHT)
                            - MethodBean.calWidth(52),
                    StyleNumbers.getInstance().bigimage_height, 0, 0, 0, 0);

            ivLeftTopTag = (RotateTextView) itemView
                    .findViewById(R.id.ivleftTopTag);
            ivReview = (NaImageView) itemView.findViewById(R.id.review);
            MethodBean.setViewMarginWithRelative(true, ivReview, StyleNumbers
                            .getInstance().index_comment_25,
                    StyleNumbers.getInstance().index_comment_26, 0,
                    MethodBean.calWidth(20), 0, 0);
            comment = (TextView) itemView.findViewById(R.id.new_comment);

            MethodBean.setViewMarginWithRelative(
                    false,
                    comment,
                    0,
                    0,
                    MethodBean.calWidth(16),
                    MethodBean.calWidth(20), 0, 0);

            type01 = (TextView) itemView.findViewById(R.id.conment_type01);
            type02 = (TextView) itemView.findViewById(R.id.conment_type02);
        }

        public void initDatas(DisplayDatas data) {
            // Runs on every bind, including rebinds of the same item after scrolling.
            CacheManager.saveIndexItemModel(data);
            dataBean = data;
            // The name is cleared when there is no user, so a recycled holder does not keep the
            // previous item's nickname.
            if (dataBean.getUser() != null) {
                name.setText(data.getUser().getNickname());
            } else {
                name.setText("");
            }

            title.setText(data.getTitle());
            // getComments must be non-null here. Only the exact text "0" hides rlMid; any other
            // string, such as "00", shows it.
            if (data.getComments().equals("0")) {
                rlMid.setVisibility(View.GONE);
            } else {
                rlMid.setVisibility(View.VISIBLE);
            }

            img.loadSingleVideoLowMemWithDefault(data.getIconUrl(),
                    R.drawable.nodata);
            // The item applies its own corner tag to ivLeftTopTag, so the holder does not decide
            // the tag's text.
            data.setLeftTopTagNotHot(ivLeftTopTag);

        }

        @Override
        public void onClick(View v) {
            // The click status is changed before the jump, using the same bound item.
            CacheManager.changeItemClickStatus(dataBean);
            OperationManagementTools.jumpToView(mContext, dataBean);
        }
    }
}
