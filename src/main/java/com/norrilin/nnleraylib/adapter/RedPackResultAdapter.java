/*
 * Shows one row per SnatchedUserBean with an avatar, nickname, receive time and amount.
 * onBindViewHolder passes each bean to the holder's setData. setData shows a text avatar built
 * from the nickname when the user has no photo. Otherwise it hides the text avatar, loads the
 * photo through LRImgLoadUtil and shows the text avatar again only if that load fails.
 */
package com.norrilin.nnleraylib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.live.SnatchedUserBean;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class RedPackResultAdapter extends RecyclerView.Adapter<RedPackResultAdapter.Vh> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<SnatchedUserBean> mList;

    public RedPackResultAdapter(Context context, List<SnatchedUserBean> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching applies the row's layout params and
        // leaves attaching to the RecyclerView.
        return new Vh(mInflater.inflate(R.layout.item_red_pack_result, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        holder.setData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's child views once so that binding only sets values on them.
     */
    class Vh extends RecyclerView.ViewHolder {
        LRImageView mAvatar;
        LRTextView mName, mTime,
        mWinCoin;
        IconTextView mAvatarText;
        public Vh(View itemView) {
            super(itemView);
            mAvatar = (LRImageView) itemView.findViewById(R.id.avatar);
            mName = (LRTextView) itemView.findViewById(R.id.name);
            mTime = (LRTextView) itemView.findViewById(R.id.time);
            mWinCoin = (LRTextView) itemView.findViewById(R.id.win_coin);
            mAvatarText = (IconTextView) itemView.findViewById(R.id.tv_usericon);
        }
        void setData(final SnatchedUserBean bean){
            // An empty or null photo URL goes straight to the nickname-based text avatar.
            if (TextUtils.isEmpty(bean.getUserPhoto())) {
                mAvatarText.setVisibility(View.VISIBLE);
                mAvatarText.setIconText26(bean.getNickname());
            } else {
                // Hiding the text avatar here matters because a recycled holder may still show it
                // from an earlier row.
                mAvatarText.setVisibility(View.GONE);
                LRImgLoadUtil.loadUserHeadImage(mAvatar, bean.getUserPhoto(), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        // Runs when the image request fails, putting the nickname-based text
                        // avatar back over the image view.
                        if (mAvatarText != null) {
                            mAvatarText.setVisibility(View.VISIBLE);
                            mAvatarText.setIconText26(bean.getNickname());
                        }
                        // Returning true tells Glide the failure is handled, so Glide does not
                        // pass it on to the target.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded image on the target as usual.
                        return false;
                    }
                });
            }

            // The text fields are set on every bind, whichever avatar path was taken.
            mName.setText(bean.getNickname());
            mTime.setText(bean.getReceiveTime());
            mWinCoin.setText(bean.getAmount());
        }
    }
}
