package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.yuliao.YuliaoExpertBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

/**
 * Row holder for display type 49, the "专家推荐" strip: a title row whose "more" area opens the
 * expert list, and a horizontal list of experts (three per screen) with a follow button each.
 */
public class YuLiaoViewHolder extends LeRayViewHolder {

    private RecyclerView recyclerExpert;

    public YuLiaoViewHolder(View itemView) {
        super(itemView);
        MethodBean.setLayoutSize(itemView.findViewById(R.id.rlSpecialLayout), 0, style.index_102);
        TextView tvItemType = (TextView) itemView.findViewById(R.id.tvItemType);
        MethodBean.setTextViewSize_32(tvItemType);
        tvItemType.setText("专家推荐");

        TextView tvGoPerson = (TextView) itemView.findViewById(R.id.moveText);
        MethodBean.setTextViewSize_24(tvGoPerson);
        LRImageView preIndex = (LRImageView) itemView.findViewById(R.id.more_img);
        preIndex.loadImageWithDefault("", R.drawable.chakangengduo);
        MethodBean.setLayoutSize(preIndex, style.DP_12, style.DP_12);
        MethodBean.setLayoutMargin(preIndex, style.DP_1, 0, style.DP_17, 0);

        //专家图片
        ImageView personIv = (ImageView) itemView.findViewById(R.id.answer_pic);
        personIv.setImageResource(R.drawable.icon_master);

        RelativeLayout personLayout = (RelativeLayout) itemView.findViewById(R.id.moveLayout);
        personLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到专家列表
                YTWebViewActivity.lauchYT(mContext, "tipsList/index.html#/pages/Common/Expert/Expert");
            }
        });
        recyclerExpert = (RecyclerView) itemView.findViewById(R.id.answer_recycler);
        recyclerExpert.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
        MethodBean.setViewMarginWithLinear(false, recyclerExpert, 0, 0, 0, 0, 0, style.getRealSize(36));
        MethodBean.setRvHorizontal(recyclerExpert, mContext);
    }

    @Override
    public void initData(final IndexDataBean.DisplaytypeBean displaytypeBean) {
        //一屏显示三项，计算每一项的宽度
        int totalWidth = WxApplication.WIDTH - style.DP_13 - style.DP_8 * 2 - style.DP_20;
        final int singleWidth = totalWidth / 3;
        final BaseRecycleViewAdapter<DisplayDatas> adapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_yuliao_expert, displaytypeBean.getDisplayDatas()) {
            @Override
            public void convert(BaseViewHolder holder, DisplayDatas datas) {
                LRTextView tvLianHong = (LRTextView) holder.getView(R.id.tv_lianhong);
                LRTextView tvName = (LRTextView) holder.getView(R.id.tv_name);
                LRTextView tvDes = (LRTextView) holder.getView(R.id.tv_des);
                LRImageView ivHead = (LRImageView) holder.getView(R.id.iv_head);
                ImageView ivFllow = (ImageView) holder.getView(R.id.btn);

                MethodBean.setLayoutSize(ivHead, style.DP_48, style.DP_48);
                MethodBean.setLayoutMargin(ivHead, 0, style.DP_10, 0, style.DP_5);

                tvLianHong.setPadding(style.DP_4, style.DP_1, style.DP_4, style.DP_1);
                MethodBean.setTextViewSize_20(tvLianHong);
                MethodBean.setTextViewSize_24(tvName);
                MethodBean.setTextViewSize_20(tvDes);
                MethodBean.setLayoutMargin(tvDes, 0, style.DP_10, 0, style.DP_15);

                MethodBean.setLayoutSize(ivFllow, style.DP_58, style.DP_22);

                final YuliaoExpertBean yuliaoExpertBean = datas.getExpert();
                if (yuliaoExpertBean != null) {
                    if (yuliaoExpertBean.getTipsConsecutiveHitCount() > 0) {
                        tvLianHong.setText(yuliaoExpertBean.getTipsConsecutiveHitCount() + "连红");
                        tvLianHong.setVisibility(View.VISIBLE);
                    } else {
                        tvLianHong.setVisibility(View.GONE);
                    }
                    tvName.setText(yuliaoExpertBean.getName());
                    tvDes.setText(yuliaoExpertBean.getTitle());
                    ivHead.loadRoundImageWithDefault(yuliaoExpertBean.getPhoto(), R.drawable.default_head);
                    if (yuliaoExpertBean.getIsFlow() == 1) {
                        ivFllow.setImageResource(R.drawable.icon_followed);
                    } else {
                        ivFllow.setImageResource(R.drawable.icon_follow_add);
                    }
                    ivFllow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OperationManagementTools.userFarouriteAction(mContext, yuliaoExpertBean.getId(), 201, yuliaoExpertBean.getIsFlow() == 1, "", new ActionCallBack() {
                                @Override
                                public void onSuccess(String actionId) {
                                    if (yuliaoExpertBean.getIsFlow() == 1) {
                                        yuliaoExpertBean.setIsFlow(0);
                                    } else {
                                        yuliaoExpertBean.setIsFlow(1);
                                    }
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFailed(String action) {

                                }
                            });
                        }
                    });
                }

                View rootView = holder.getView(R.id.rootView);
                MethodBean.setLayoutSize(rootView, singleWidth, style.DP_152);
                if (holder.getLayoutPosition() == 0) {
                    MethodBean.setLayoutMargin(rootView, style.DP_13, 0, style.DP_8, 0);
                } else if (holder.getLayoutPosition() == displaytypeBean.getDisplayDatas().size() - 1) {
                    MethodBean.setLayoutMargin(rootView, 0, 0, style.DP_13, 0);
                } else {
                    MethodBean.setLayoutMargin(rootView, 0, 0, style.DP_8, 0);
                }
            }
        };
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0 || position >= displaytypeBean.getDisplayDatas().size()) {
                    return;
                }
                YuliaoExpertBean expertBean = displaytypeBean.getDisplayDatas().get(position).getExpert();
                if (expertBean == null || expertBean.getId() == null) {
                    return;
                }
                //跳转到专家详情
                YTWebViewActivity.lauchYTExpertDetail(mContext, expertBean.getId());
            }
        });
        recyclerExpert.setAdapter(adapter);
    }
}
