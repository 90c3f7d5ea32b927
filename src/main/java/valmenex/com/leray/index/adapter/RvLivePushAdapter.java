/*
 * Lists live push messages in a RecyclerView. Each row shows a title, a round anchor icon, a team
 * score and content text, and the content's bracketed codes are passed through ExpressionUtil.
 * Each holder finds its views and sets their text sizes once, when created. Binding stores the
 * row's bean on the holder and calls initData, which sets the margins and fills the views.
 */
package valmenex.com.leray.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.match.LivePushDetailDataBean;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * 直播推送
 */

public class RvLivePushAdapter extends RecyclerView.Adapter{
    /**
     * Shared StyleNumbers instance that supplies the icon size and margins used in initData.
     */
    private StyleNumbers style = StyleNumbers.getInstance();
    private Context mContext;
    private List<LivePushDetailDataBean> pushList;

    public RvLivePushAdapter(Context context, List<LivePushDetailDataBean> data) {
        this.mContext = context;
        this.pushList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_livepush, parent,false);

        //得到ViewHolder
        PushViewHolder holder = new PushViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof PushViewHolder){
            PushViewHolder holder1 = (PushViewHolder) holder;
            // The bean must be set before initData, which reads it for every view.
            holder1.bean = pushList.get(position);//设置数据
            holder1.initData();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return pushList == null ? 0 : pushList.size();
    }


    private class PushViewHolder extends RecyclerView.ViewHolder {

        private NaImageView ivAnchorIcon;
        private TextView tvPushTime;
        private TextView tvMatchTxtScore;
        /**
         * Written by onBindViewHolder on each bind, so it always holds the bean for the row
         * currently shown.
         */
        public  LivePushDetailDataBean bean;
        private TextView tvPushContent;
        private LinearLayout llLiveTxt;

        public PushViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            llLiveTxt = (LinearLayout) view.findViewById(R.id.llLiveTxt);
            tvPushTime = (TextView) view.findViewById(R.id.tvPushTime);
            MethodBean_2.setTextViewSize_18(tvPushTime);
            tvPushContent = (TextView)view.findViewById(R.id.tvPushContent);
            MethodBean_2.setTextViewSize_24(tvPushContent);
            tvMatchTxtScore= (TextView) view.findViewById(R.id.tvMatchTxtScore);
            MethodBean_2.setTextViewSize_18(tvMatchTxtScore);
            ivAnchorIcon= (NaImageView) view.findViewById(R.id.ivLivePushIcon);
        }

        private void initData() {
            // Only the last row gets the extra bottom margin. Other rows get the layout's margins
            // back, since holders are recycled.
            if (getAdapterPosition() == pushList.size() -1) {//最后一条

                MethodBean.setViewMarginWithRelative(false,llLiveTxt,0,0,0,0,0,style.data_style_26);
            } else {
                MethodBean.setViewMarginWithRelative(false,llLiveTxt,0,0,0,0,MethodBean.dip2px(mContext,15),0);
            }
            if (bean != null) {
                // An empty title, score or content is cleared, so a recycled holder does not keep
                // the previous row's text.
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    tvPushTime.setText(bean.getTitle());
                } else {
                    tvPushTime.setText("");
                }
                // The icon is a square of circle_style_40 per side, with margins taken from
                // StyleNumbers; this is applied on every bind.
                MethodBean.setViewMarginWithLinear(true, ivAnchorIcon, style.circle_style_40, style.circle_style_40,  style.index_20,  style.circle_style_15,  style.index_20, 0);
                // Falls back to R.drawable.system_messages when no icon loads.
                ivAnchorIcon.loadRoundImageQuickly(bean.getAnchorIcon(), R.drawable.system_messages);
                if (!TextUtils.isEmpty(bean.getTeamScore())) {
                    tvMatchTxtScore.setText(bean.getTeamScore());
                } else {
                    tvMatchTxtScore.setText("");
                }
                //表情
                SpannableStringBuilder copyMessage = new SpannableStringBuilder(bean.getContent() == null ? "" : bean.getContent());
                if(!TextUtils.isEmpty(copyMessage.toString()))
                    tvPushContent.setText(ExpressionUtil.getExpressionString(mContext, copyMessage.toString(), "\\[[^\\[\\]]*\\]", 1001, 12f));
                else
                    tvPushContent.setText("");
            }
        }
    }
}
