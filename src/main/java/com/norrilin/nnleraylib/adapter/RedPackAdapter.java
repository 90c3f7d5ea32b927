/*
 * Binds a list of red packets into RecyclerView rows. Each row shows the sponsor's avatar, or a
 * text icon built from the nickname when there is no photo or the image fails to load, plus the
 * nickname, the title and a red-packet icon that animates for packets that can still be grabbed.
 * The adapter reads the caller's list by reference, so changes to that list need the matching
 * notify call. Every RedPackImageView made by a holder goes into one shared set, and delayed tasks
 * go through one Handler, so calling release() when the list is torn down stops all icon
 * animations and drops pending tasks.
 */
package com.norrilin.nnleraylib.adapter;

import android.content.Context;
import android.os.Handler;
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
import com.norrilin.nnleraylib.bean.live.RedPackBean;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.redpackdialog.RedPackImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 直播间的红包列表：发红包的人、红包标题，还能抢的红包图标会摇动
 */
public class RedPackAdapter extends RecyclerView.Adapter<RedPackAdapter.Vh> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<RedPackBean> mList;
    private OnItemClickListener<RedPackBean> mOnItemClickListener;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, normally
     * the main thread. postDelay and release share this one instance, so
     * removeCallbacksAndMessages(null) in release cancels everything posted through postDelay.
     */
    private Handler mHandler = new Handler();
    /**
     * Collects the red-pack icon view of every holder that onCreateViewHolder creates, including
     * holders that are off screen or recycled, so release() can stop all their animations at once.
     */
    private Set<RedPackImageView> mRedPackViews = new HashSet<>();

    public RedPackAdapter(Context context, List<RedPackBean> list) {
        mContext = context;
        // The list is stored, not copied: getItemCount, binding and clicks all read it live, so it
        // must not change without a notify call.
        mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener<RedPackBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 延时执行，release时取消
     */
    public void postDelay(Runnable runnable, long delayMillis) {
        mHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * 停止红包图标的动画，取消还没执行的延时任务
     */
    public void release() {
        // A null token removes every pending callback and message on this Handler, including tasks
        // posted through postDelay that have not run yet.
        mHandler.removeCallbacksAndMessages(null);
        for (RedPackImageView view : mRedPackViews) {
            view.stopAnim();
        }
        // Emptied so the adapter stops holding the views it has just stopped.
        mRedPackViews.clear();
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_red_pack, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        holder.setData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {
        LRImageView mAvatar;
        IconTextView mAvatarText;
        LRTextView mName, mTitle;
        RedPackImageView mRedPack;

        public Vh(View itemView) {
            super(itemView);
            mAvatar = (LRImageView) itemView.findViewById(R.id.avatar);
            mAvatarText = (IconTextView) itemView.findViewById(R.id.tv_usericon);
            mName = (LRTextView) itemView.findViewById(R.id.name);
            mTitle = (LRTextView) itemView.findViewById(R.id.title);
            mRedPack = (RedPackImageView) itemView.findViewById(R.id.red_pack);
            // Added once per holder when it is created, not on every bind, so the set grows with
            // the number of holders RecyclerView creates, not with the number of items.
            mRedPackViews.add(mRedPack);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it
                    // reflects inserts or removals since binding. NO_POSITION, which occurs for a
                    // holder being removed or not yet laid out, is ignored so mList.get is never
                    // called with -1.
                    int position = getAdapterPosition();
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(mList.get(position), position);
                    }
                }
            });
        }

        void setData(final RedPackBean bean) {
            // A null or empty photo URL skips the image load entirely and shows the nickname-based
            // text icon instead.
            if (TextUtils.isEmpty(bean.getSponsorPhoto())) {
                mAvatarText.setVisibility(View.VISIBLE);
                mAvatarText.setIconText26(bean.getSponsorNickname());
            } else {
                // The text icon is hidden explicitly because holders are recycled: a row that
                // showed the text icon for an earlier item would otherwise keep it over the new
                // avatar.
                mAvatarText.setVisibility(View.GONE);
                // On failure the listener shows the text icon and returns true, which tells Glide
                // the failure is handled so the target does not get the error placeholder. On
                // success it returns false, which lets Glide put the loaded image into the view as
                // usual.
                LRImgLoadUtil.loadUserHeadImage(mAvatar, bean.getSponsorPhoto(), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        if (mAvatarText != null) {
                            mAvatarText.setVisibility(View.VISIBLE);
                            mAvatarText.setIconText26(bean.getSponsorNickname());
                        }
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });
            }
            mName.setText(bean.getSponsorNickname());
            mTitle.setText(bean.getTitle());
            // 还能抢（isAllow为1）的红包图标摇动
            if (bean.getIsAllow() == 1) {
                mRedPack.startAnim();
            } else {
                // stopAnim is called explicitly because the holder may be recycled from an item
                // whose icon was animating.
                mRedPack.stopAnim();
            }
        }
    }
}
