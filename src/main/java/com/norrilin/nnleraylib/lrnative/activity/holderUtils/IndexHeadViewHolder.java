/*
 * Binds a group header row whose look depends on the type code passed to initData. The type first
 * sets text sizes and the picture's visibility. All three labels are then cleared and the header
 * gets a grey background. If the group name is non-empty and differs from the fixed excluded name,
 * the header gets its full height and the labels are filled per type; otherwise it shrinks to DP_1
 * and turns transparent.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.view.LRTextView;

/**
 * 首页与详情头部
 */

public class IndexHeadViewHolder extends LeRayViewHolder {


    private LRTextView tvGroupName;
    private LRTextView tvDate;
    private LRTextView tvMove;
    private RelativeLayout rlXfHeader;
    private ImageView ivPicTure;

    public IndexHeadViewHolder(View view) {
        super(view);
        view.setTag(true);
        tvGroupName = (LRTextView) view.findViewById(R.id.tvGroupTitle);
        tvDate = (LRTextView) view.findViewById(R.id.tvDate);
        tvMove = (LRTextView) view.findViewById(R.id.tvHeaderMove);
        rlXfHeader = (RelativeLayout) view.findViewById(R.id.rlXfHeader);

        ivPicTure = (ImageView) view.findViewById(R.id.ivPicTure);
    }

    @Override
    public void initData(IndexDataBean.DisplaytypeBean data, int type) {
        // Types other than 2, 4 and 5, including 6, leave text sizes and the picture's visibility
        // as the previous bind set them.
        if (type == 2) {//推荐
            ivPicTure.setVisibility(View.GONE);

            MethodBean.setTextViewSize_24(tvDate);

            tvDate.setText("");
        } else if (type == 4 || type == 5) {//专题和栏目

            MethodBean.setTextViewSize_32(tvGroupName);

            MethodBean.setTextViewSize_24(tvMove);
            ivPicTure.setVisibility(View.VISIBLE);
        }

        // Cleared before the switch so any label a type does not fill stays empty after the view
        // is reused.
        tvMove.setText("");
        tvGroupName.setText("");
        tvDate.setText("");

        // Grey is the default; only types 4 and 5 override it with white.
        rlXfHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));

        if (!TextUtils.isEmpty(data.getGoupName()) && !data.getGoupName().equals("轮播图")) {
            MethodBean.setLayoutSize(rlXfHeader, 0, style.detailpost_60);

            switch (type) {
                case 2:
                    // With a date, the date goes in the title label and the group name in the date
                    // label; otherwise the title label shows the date value, a space and the name.
                    if (!TextUtils.isEmpty(data.getGroupDate())) {
                        tvGroupName.setText(data.getGroupDate());
                        tvDate.setText(data.getGoupName());
                    } else {
                        tvGroupName.setText(data.getGroupDate() + " " + data.getGoupName());
                    }

                    break;
                case 4:
                    tvMove.setText("专题");
                    rlXfHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    tvGroupName.setText(data.getGoupName());
                    break;
                case 5:
                    tvMove.setText("节目");
                    rlXfHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    tvGroupName.setText(data.getGoupName());
                    break;

                // Type 6 swaps the fields like type 2 but has no branch for an empty date.
                case 6:
                    tvGroupName.setText(data.getGroupDate());
                    tvDate.setText(data.getGoupName());
                    break;
            }
        } else {
            // A DP_1 transparent strip keeps the header in the list while making it visually
            // disappear.
            MethodBean.setLayoutSize(rlXfHeader, 0, style.DP_1);
            rlXfHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        }
    }
}
