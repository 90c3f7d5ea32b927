/*
 * Binds one transfer-style feed row: a left icon, a tag, a title, and a second line pairing a
 * "from" side and a "to" side, each with a name and a logo. The constructor looks up the views
 * once and fixes their sizes from screen-scaled widths. initData then fills them from a
 * DisplayDatas, taking the match's home side as "from" and its away side as "to". Row clicks go to
 * whichever listener was last passed to setOnItemClickListener, and release clears the image loads
 * on the three image views.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

public class TransferViewHolder extends LeRayViewHolder {
    private RelativeLayout rlTransferItem, rlImageLayout;//转会布局,图像背景布局
    private LRImageView ivIndexTransfer, ivIndexTransferFromTeam, ivIndexTransferToTeam;//左边的类似于头像,from,to俱乐部/国家队/联赛的图像
    private LRTextView tvIndexTransferTag, tvIndexTransferTitle;//标签,第一行文本
    private LinearLayout llTeamName;//第二行布局
    private LRTextView tvIndexTranferFromTeam, tvIndexTranferToTeam;//from,to俱乐部/国家队/联赛的名称
    private ImageView ivTo;//中间的向右小箭头
    /**
     * Receives the whole item view on click and stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener mItemClickListener;

    public TransferViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        // All sizes come from MethodBean.calWidth, so the row height, the logo box and the two
        // team logos scale together with the screen width.
        int Height_rlTransferItem = MethodBean.calWidth(270);
        int sizeAllImage = MethodBean.calWidth(72);
        int sizeImage = MethodBean.calWidth(210);
        rlTransferItem = itemView.findViewById(R.id.rll_trans_item);
        rlImageLayout = itemView.findViewById(R.id.rlTranstImgLayout);
        ivIndexTransfer = itemView.findViewById(R.id.ivIndexTransfer);
        tvIndexTransferTag = itemView.findViewById(R.id.tvIndexTransferTag);
        tvIndexTransferTitle = itemView.findViewById(R.id.tvIndexTranferTitle);
        llTeamName = itemView.findViewById(R.id.ll_team_name);
        tvIndexTranferFromTeam = itemView.findViewById(R.id.tvIndexTranferFromTeam);
        tvIndexTranferToTeam = itemView.findViewById(R.id.tvIndexTranferToTeam);
        ivTo = itemView.findViewById(R.id.ivTo);
        //两边的logo
        ivIndexTransferFromTeam = itemView.findViewById(R.id.ivIndexTransferFromTeam);
        ivIndexTransferToTeam = itemView.findViewById(R.id.ivIndexTransferToTeam);
        //标签
        MethodBean.setTextViewSize_18(tvIndexTransferTag);
        // Only the row height is forced here; its width stays as the layout file declares it.
        ViewGroup.LayoutParams params = rlTransferItem.getLayoutParams();//view需要用它的父类
        params.height = Height_rlTransferItem;
        rlTransferItem.setLayoutParams(params);
        //第一行文本
        MethodBean.setHeaderTextSize((tvIndexTransferTitle));
        //from,to名称
        MethodBean.setTextViewSize_22(tvIndexTranferFromTeam);
        MethodBean.setTextViewSize_22(tvIndexTranferToTeam);
        //设置影响尺寸的图片
        ViewGroup.LayoutParams paramsImg = rlImageLayout.getLayoutParams();//view需要用它的父类
        paramsImg.height = sizeImage;
        paramsImg.width = sizeImage;
        //设置影响尺寸的图片
        ViewGroup.LayoutParams paramsTeamFrom = ivIndexTransferFromTeam.getLayoutParams();//view需要用它的父类
        paramsTeamFrom.width = sizeAllImage;
        paramsTeamFrom.height = sizeAllImage;
        ivIndexTransferFromTeam.setLayoutParams(paramsTeamFrom);
        //设置影响尺寸的图片
        ViewGroup.LayoutParams paramsTeamTo = ivIndexTransferToTeam.getLayoutParams();//view需要用它的父类
        paramsTeamTo.width = sizeAllImage;
        paramsTeamTo.height = sizeAllImage;
        ivIndexTransferToTeam.setLayoutParams(paramsTeamTo);
        // The field is read on each click rather than captured now, so a listener set or replaced
        // after construction takes effect at once, and a null listener makes clicks do nothing.
        itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void initData(DisplayDatas bean) {
        // The bean is saved to the cache first, then the title colour is updated from the bean's
        // click flag before any text is set.
        CacheManager.saveIndexItemModel(bean);
        OperationManagementTools.changeClickColor(mContext, bean.isCLick(), tvIndexTransferTitle);
        // Visibility is set on every bind because a recycled holder may carry state from an
        // earlier row.
        tvIndexTransferTag.setVisibility(View.VISIBLE);
        tvIndexTransferTag.setText(bean.getLefttopTag());
        tvIndexTransferTitle.setText(bean.getTitle());
        // Home fills the "from" name and away fills the "to" name; when the match or that side is
        // null, the name view keeps whatever text it already had.
        if (bean.getMatch() != null && bean.getMatch().getHome() != null) {
            tvIndexTranferFromTeam.setText(bean.getMatch().getHome().getName());
        }
        if (bean.getMatch() != null && bean.getMatch().getAway() != null) {
            tvIndexTranferToTeam.setText(bean.getMatch().getAway().getName());
        }
        //播报人
        LRImgLoadUtil.loadByDisplayType(ivIndexTransfer, bean.getIconUrl(), 24);
        // Both logo slots are set on every bind. When the match or a side is missing,
        // R.drawable.team_logo is set directly. When a side exists, its logo is loaded with
        // team_logo as the fallback.
        if (bean.getMatch() != null) {
            MatchBean matchBean = bean.getMatch();
            if (matchBean.getHome() != null) {
                LRImgLoadUtil.loadByDisplayType(ivIndexTransferFromTeam, matchBean.getHome().getLogo(), 47, R.drawable.team_logo);
            } else {
                ivIndexTransferFromTeam.setImageResource(R.drawable.team_logo);
            }
            if (matchBean.getAway() != null) {
                LRImgLoadUtil.loadByDisplayType(ivIndexTransferToTeam, matchBean.getAway().getLogo(), 47, R.drawable.team_logo);
            } else {
                ivIndexTransferToTeam.setImageResource(R.drawable.team_logo);
            }
        } else {
            ivIndexTransferFromTeam.setImageResource(R.drawable.team_logo);
            ivIndexTransferToTeam.setImageResource(R.drawable.team_logo);
        }
    }

    @Override
    public void release() {
        // Parent cleanup runs first. Then the Glide request on each of the three image views is
        // cleared, so a reused view does not later receive an image meant for an earlier bind.
        super.release();
        if (ivIndexTransfer != null) {
            Glide.with(mContext).clear(ivIndexTransfer);
        }
        if (ivIndexTransferFromTeam != null) {
            Glide.with(mContext).clear(ivIndexTransferFromTeam);
        }
        if (ivIndexTransferToTeam != null) {
            Glide.with(mContext).clear(ivIndexTransferToTeam);
        }

    }


    /**
     * Callback for the item-view click handler set up in the constructor; it is given the clicked
     * view, not an adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView);
    }

}
