/*
 * Shows a list of live push entries, each row carrying a title, a round icon, an optional score
 * and a content text. onCreateViewHolder inflates item_livepush into a PushViewHolder whose
 * initView fixes text sizes, icon size, padding and margins once per holder. onBindViewHolder then
 * stores the row's bean on the holder and calls initData, which resets the per-row margins and
 * fills the fields, so the bean must be set before initData runs.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.LivePushDetailDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class RvLivePushAdapter extends RecyclerView.Adapter {

    private List<LivePushDetailDataBean> pushList;
    private Context mContext;
    private int sportType;
    private StyleNumbers style=StyleNumbers.getInstance();

    public RvLivePushAdapter(Context mContext, List<LivePushDetailDataBean> pushList,int sportType) {
        this.mContext = mContext;
        this.pushList = pushList;
        this.sportType=sportType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_livepush, parent, false);
        return new PushViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions outside the list are skipped, leaving the holder showing what it had before.
        if (position > -1 && position < pushList.size()) {
            if (holder instanceof PushViewHolder) {
                PushViewHolder itemHolder = (PushViewHolder) holder;
                itemHolder.bean = pushList.get(position);
                itemHolder.initData();
            }

        }
    }

    @Override
    public int getItemCount() {
        return pushList==null?0:pushList.size();
    }

    private class PushViewHolder extends RecyclerView.ViewHolder {
        private LRTextView tvPushTime, tvPushContent, tvMatchTxtScore;
        private LRImageView ivAnchorIcon;
        public LivePushDetailDataBean bean;
        private View llLiveTxt;

        public PushViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * Runs once per created holder, so the sizes, padding and margins set here last across
         * every rebind of that holder.
         */
        private void initView(View v) {
            llLiveTxt=v.findViewById(R.id.llLiveTxt);
            tvPushTime = (LRTextView) v.findViewById(R.id.tvPushTime);
            MethodBean.setTextViewSize_22(tvPushTime);
            tvPushContent = (LRTextView) v.findViewById(R.id.tvPushContent);
            MethodBean.setTextViewSize_24(tvPushContent);
            tvMatchTxtScore = (LRTextView) v.findViewById(R.id.tvMatchTxtScore);
            MethodBean.setTextViewSize_24(tvMatchTxtScore);
            ivAnchorIcon = (LRImageView) v.findViewById(R.id.ivLivePushIcon);
            MethodBean.setLayoutSize(ivAnchorIcon,style.DP_20,style.DP_20);
            tvPushContent.setPadding(style.DP_12,style.DP_13,style.DP_12,style.DP_12);
            MethodBean.setViewMarginWithLinear(true,v.findViewById(R.id.layout_icon),style.DP_28,style.DP_28,style.DP_15,style.DP_20,style.DP_15,0);
            MethodBean.setLayoutMargin(tvPushTime,0,style.DP_22,style.DP_10,0);
        }

        private void initData() {
            // Every row first gets the layout's margins back, since holders are recycled.
            MethodBean.setViewMarginWithRelative(false,llLiveTxt,0,0,0,0,MethodBean.dip2px(mContext,15),0);
            // The last-item margin needs both a position above 0 and the last index: with five
            // items only position 4 gets data_style_26 at the bottom, while a single-item list
            // keeps the 15dp bottom margin set above, since its position 0 fails the first test.
            if (getAdapterPosition() > 0) {
                if (getAdapterPosition() == pushList.size() - 1) {// extra bottom margin for the last item
                    MethodBean.setViewMarginWithRelative(false,llLiveTxt,0,0,0,0,0,style.data_style_26);
                }
            }
            // A null bean leaves the title, icon, score and content as the holder last showed
            // them; only the margins above have been reset.
            if (bean == null) return;
            // Title and content are cleared when empty, so a recycled row never shows the text of
            // whatever row this holder showed before.
            if (!TextUtils.isEmpty(bean.getTitle())) tvPushTime.setText(bean.getTitle());
            else tvPushTime.setText("");
            // For sport type 0 the anchor address is never loaded: an empty address goes in and
            // the picture is a local drawable, icon_messages when there is no anchor icon and
            // otherwise one picked by event type. Other sport types load the anchor address,
            // paired with icon_messages.
            if(bean.getSportType()==0){
                if(TextUtils.isEmpty(bean.getAnchorIcon())){
                    ivAnchorIcon.loadRoundImageQuickly("", R.drawable.icon_messages);
                }else {
                    ivAnchorIcon.loadRoundImageQuickly("", IndexLayoutCreaterManager.getFootLiveImage(bean.getEventType()));
                }
            }else {
                ivAnchorIcon.loadRoundImageQuickly(bean.getAnchorIcon(), R.drawable.icon_messages);
            }
            // Hidden rather than emptied when there is no score, so a recycled row drops the score
            // view entirely.
            if(!TextUtils.isEmpty(bean.getTeamScore())){
                tvMatchTxtScore.setVisibility(View.VISIBLE);
                tvMatchTxtScore.setText(bean.getTeamScore());
            }else {
                tvMatchTxtScore.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getContent())) tvPushContent.setText(bean.getContent());
            else tvPushContent.setText("");

        }
    }
}
