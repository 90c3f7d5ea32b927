/*
 * Lists columns as rows built from DisplayDatas. Each row shows the user's avatar, the nickname
 * passed through MethodBean.searchSeting with the adapter's inType and searchTitle, the
 * introduction and the follow state. setDataBean fills a row and keeps its UserBean on the holder.
 * The follow button reads that kept user and sends a follow or unfollow action through
 * OperationManagementTools. On success it flips isFlow between 1 and 2 and rebinds every row so
 * the icon matches. Tapping the row body instead opens the column detail page for the user id at
 * the holder's current adapter position.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

/**
 * 改版专栏列表
 */
public class IndexMoreSpecialListUpAdapter extends RecyclerView.Adapter {
    private List<DisplayDatas> dataList;
    private Context mContext;
    private String searchTitle;
    private int inType;

    public IndexMoreSpecialListUpAdapter(Context mContext, List<DisplayDatas> dataList, int inType, String searchTitle) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.inType = inType;
        this.searchTitle = searchTitle;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so column_item's root layout params apply
        // and RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.column_item, parent, false);
        return new IndexMoreSpecialListUpViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IndexMoreSpecialListUpViewHolder viewHolder = (IndexMoreSpecialListUpViewHolder) holder;
        // Rows whose user is null clear what a recycled holder last showed, and the holder's user.
        if (dataList.get(position).getUser() == null) {
            viewHolder.userBean = null;
            LRImgLoadUtil.loadByDisplayType(viewHolder.ivColumnIcon, "", 47);
            viewHolder.tvTitle.setText("");
            viewHolder.tvContent.setText("");
            viewHolder.ivAttent.setImageDrawable(null);
            return;
        }
        viewHolder.setDataBean(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class IndexMoreSpecialListUpViewHolder extends LeyuViewHolder implements View.OnClickListener {
        private LRTextView tvTitle;
        private LRTextView tvContent;
        private LRImageView ivColumnIcon;
        private ImageView ivAttent;
        private UserBean userBean;
        private LinearLayout llMain;

        public IndexMoreSpecialListUpViewHolder(View itemView, Context context) {
            super(itemView, context);
            llMain = itemView.findViewById(R.id.llMain);
            llMain.setOnClickListener(this);
            ivColumnIcon = (LRImageView) itemView.findViewById(R.id.ivColumnIcon);
            tvTitle = (LRTextView) itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            ivAttent = itemView.findViewById(R.id.ivAttent);
            ivAttent.setOnClickListener(this);
        }

        public void setDataBean(DisplayDatas displayDatas) {

            // Kept for the follow button, which acts on this object rather than looking the row up
            // again.
            userBean = displayDatas.getUser();
            LRImgLoadUtil.loadByDisplayType(ivColumnIcon, userBean.getHeadImageUrl(), 47);
            String searchSeting = MethodBean.searchSeting(userBean.getNickname(), inType, searchTitle);
            tvTitle.setText(searchSeting);

            //简介
            String introduce = userBean.getIntroduce();
            // An empty or null introduction is replaced by a fixed placeholder saying the column
            // has no introduction yet.
            if (TextUtils.isEmpty(userBean.getIntroduce())) {
                introduce = "该专栏暂无相关介绍";
            }
            tvContent.setText(introduce);
            //是否关注
            if (userBean.getIsFlow() == 1) {
                ivAttent.setImageResource(R.drawable.subscription);
            } else {
                ivAttent.setImageResource(R.drawable.unsubscription);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ivAttent) {
                if (userBean == null) {
                    return;
                }
                // The boolean tells the action whether the user is currently followed, so it can
                // choose between follow and unfollow. The user is the one from the last bind of
                // this holder, kept for the answer even if the holder is rebound meanwhile.
                final UserBean user = userBean;
                OperationManagementTools.userFarouriteAction(mContext, user.getUserId(), 11, user.getIsFlow() == 1, "", new ActionCallBack() {
                    @Override
                    public void onSuccess(String value) {

                        // Changes the UserBean that the list also holds, so, for example, isFlow 1
                        // becomes 2 and the next bind of that row shows the unsubscribed icon.
                        if (user.getIsFlow() == 1) {
                            user.setIsFlow(2);
                        } else {
                            user.setIsFlow(1);
                        }
                        // Rebinds all rows because the row holding this user may have moved or
                        // been recycled since the tap.
                        notifyDataSetChanged();
                        Toast.makeText(mContext, value, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(String value) {
                        // On failure isFlow is left as it was, so the icon keeps its old state and
                        // only the message is shown.
                        Toast.makeText(mContext, value, Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (v.getId() == R.id.llMain) {
                // The row body looks up its item by current adapter position instead of using the
                // kept userBean, and returns without navigating when the user is missing or its id
                // is empty.
                if (dataList.get(getAdapterPosition()).getUser() == null) {
                    return;
                }
                if (TextUtils.isEmpty(dataList.get(getAdapterPosition()).getUser().getUserId())) {
                    return;
                }
                String userId = dataList.get(getAdapterPosition()).getUser().getUserId();
                OperationManagementTools.skipColumnDetailAcitvity(mContext, userId);
            }

        }
    }
}
