/*
 * Shows the avatars of users who liked a post as a short horizontal strip capped at maxLeng items.
 * Each holder loads a round avatar, but the last capped slot shows an omit image instead of a
 * user's picture. Binding casts every holder to LikeUserViewHolder, which is the only type
 * created.
 */
package com.norrilin.nnleraylib.lrnative.activity.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;

import java.util.List;

/**
 * 帖子详情点赞用户列表
 */

public class LikeUserAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<UserBean> userList;
    /**
     * Cap on displayed items; the slot at index maxLeng-1 (6) always shows the omit image.
     */
    public final static int maxLeng = 7;

    public LikeUserAdapter(Context mContext, List<UserBean> userList) {
        this.mContext = mContext;
        this.userList=userList;

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(mContext).inflate(R.layout.item_detail_likeuser,parent,false);
        return new LikeUserViewHolder(itemView,mContext);
    }


    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
       ( (LikeUserViewHolder)holder).initData(userList.get(position),position);
    }

    @Override
    public int getItemCount() {

        // A null list gives 0 items, 10 users give 7, and 3 users give 3. With exactly 7 users,
        // the seventh slot still shows the omit image instead of that avatar.
        return userList == null?0:userList.size()>maxLeng?maxLeng:userList.size();
    }

    public class LikeUserViewHolder extends LeyuViewHolder implements View.OnClickListener {
        private LRImageView ivDetailLikeUser;
        private UserBean bean;
        private int index;

        public LikeUserViewHolder(View containerView, Context context) {
            super(containerView, context);
            StyleNumbers.getInstance();
            ivDetailLikeUser = containerView.findViewById(R.id.ivDetailLikeUser);
            ivDetailLikeUser.setOnClickListener(this);
        }

        public void initData(UserBean bean,int index){
            this.bean = bean;
            this.index = index;
            // Any slot at index 6 shows the omit image, whatever the user there is.
            if(index == maxLeng-1){
                // An empty URL is passed so that only the omit drawable, the default, is shown.
                ivDetailLikeUser.loadRoundImageWithDefault("",R.drawable.omit);
            }else{
                ivDetailLikeUser.loadRoundImageWithDefault(bean.getHeadImageUrl(), ConstantsBean.DEFAULTE_ICON);
            }
        }

        @Override
        public void onClick(View v) {

        }
    }
}
