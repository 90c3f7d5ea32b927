/*
 * Backs an AdapterView with the communities of a publisher; each row shows a logo, a name and a
 * follow-state icon. getView reuses rows through a DetailCircleAttentionViewHolder cached in the
 * row's tag. Tapping the logo builds a DisplayDatas from the community's id, name and logo and
 * opens TeamCircleActivity. Tapping the icon calls OperationManagementTools.userFarouriteAction
 * and swaps the icon only after the call succeeds.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.TeamCircleActivity;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class DetailPublisherCircleAdapter extends BaseAdapter {

    private Context mContext;
    private List<IndexDetailPageBean.DataBean.HeadListBean.CommunityBean> communityBeanList;
    private String userID;

    public DetailPublisherCircleAdapter(Context mContext, List<IndexDetailPageBean.DataBean.HeadListBean.CommunityBean> communityBeen, String userID) {
        this.mContext = mContext;
        this.communityBeanList = communityBeen;
        this.userID = userID;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem and getView are not reached.
        if (communityBeanList == null) {
            return 0;
        } else {
            return communityBeanList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return communityBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay tied to a community when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {

        final DetailCircleAttentionViewHolder holder;
        // Inflates a row and caches its holder only for a fresh view; a recycled view reuses the
        // cached holder.
        if (contentView == null) {
            contentView = View.inflate(mContext, R.layout.item_detail_publishercircle, null);
            holder = new DetailCircleAttentionViewHolder();
            holder.ivCircleLogo = (LRImageView) contentView.findViewById(R.id.ivItemDetailCircle);
            holder.ivCircleAttention = (LRImageView) contentView.findViewById(R.id.ivDetailCircleAttention);
            holder.tvCircleName = (LRTextView) contentView.findViewById(R.id.tvDetailCircleName);
            MethodBean.setTextViewSize_26(holder.tvCircleName);
            contentView.setTag(holder);
        } else {
            holder = (DetailCircleAttentionViewHolder) contentView.getTag();
        }
        final IndexDetailPageBean.DataBean.HeadListBean.CommunityBean communityBean = communityBeanList.get(position);
        holder.ivCircleLogo.loadImageWithDefault(communityBean.getCommunityLogo(), R.drawable.nodata);
        // Listeners are replaced on every bind, so each one refers to the community at this
        // position.
        holder.ivCircleLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built at tap time; TeamCircleActivity is given bean.getCircle() after only the
                // community id, name and logo have been set.
                DisplayDatas bean = new DisplayDatas();
                bean.setCommunityId(communityBeanList.get(position).getCommunityID());
                bean.setCommunityName(communityBeanList.get(position).getCommunityName());
                bean.setIconUrl(communityBeanList.get(position).getCommunityLogo());
                TeamCircleActivity.lauch(mContext, bean.getCircle());
            }
        });

        // Initial state read at bind time: 1 means followed, so a tap sends a cancel; any other
        // value sends a follow.
        final boolean finalCancel;
        if (communityBean.getIsFlow() == 1) {
            holder.ivCircleAttention.loadImageWithDefault("", R.drawable.attention1_red);
            finalCancel = true;
        } else {
            holder.ivCircleAttention.loadImageWithDefault("", R.drawable.attention_red);
            finalCancel = false;
        }
        holder.ivCircleAttention.setOnClickListener(new View.OnClickListener() {
            // Each listener keeps its own copy of the follow state, so repeated taps on the same
            // bound row alternate between follow and cancel.
            private boolean cancel = finalCancel;

            @Override
            public void onClick(View v) {
                // Captures the state sent with this tap. A followed row (isFlow 1) sends
                // cancel=true; on success cancel becomes false and the plain attention icon shows,
                // so the next tap sends a follow.
                final boolean currentCancel = cancel;
                OperationManagementTools.userFarouriteAction(mContext, communityBean.getCommunityID(), 202, currentCancel, "", new ActionCallBack() {
                    @Override
                    public void onSuccess(String message) {
                        // The icon and the listener's state follow the completed action; the
                        // bean's isFlow is not updated.
                        cancel = !currentCancel;
                        if (!currentCancel) {
                            holder.ivCircleAttention.loadImageWithDefault("", R.drawable.attention1_red);
                        } else {
                            holder.ivCircleAttention.loadImageWithDefault("", R.drawable.attention_red);
                        }
                    }

                    // mContext must be a BaseActivity, because the failure path casts it to show
                    // the toast.
                    @Override
                    public void onFailed(String message) {
                        ((BaseActivity) mContext).showToast(message);
                    }
                });
            }
        });

        holder.tvCircleName.setText(communityBean.getCommunityName());
        return contentView;
    }

    /**
     * Cached in the row's tag so that findViewById runs once per inflated row.
     */
    public class DetailCircleAttentionViewHolder {
        private LRImageView ivCircleLogo; //专栏logo
        private LRImageView ivCircleAttention;//是否关注
        private LRTextView tvCircleName;//专栏名字
    }
}
