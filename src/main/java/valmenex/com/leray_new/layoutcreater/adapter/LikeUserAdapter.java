/*
 * Shows the avatars of users who liked a detail page in a RecyclerView, capped at maxLeng items,
 * with the slot at index 6 drawn as an omit icon instead of an avatar. Each holder keeps the user
 * and index it was last bound with.
 */
package valmenex.com.leray_new.layoutcreater.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.user.UserBean;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;

/**
 * 详情页，点赞的用户列表的RecyclerView的适配器
 */
public class LikeUserAdapter extends RecyclerView.Adapter{

    /**
     * Upper bound on shown items; for example, a list of 10 users shows 7.
     */
    public final static int maxLeng=7;

    private List<UserBean> userList;
    private Context mContext;

    public LikeUserAdapter(Context mContext, List<UserBean> list){
        this.mContext=mContext;
        this.userList=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_detail_likeuser,viewGroup,false);
        return new LikeUserViewHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LikeUserViewHolder holder= (LikeUserViewHolder) viewHolder;
        holder.initData(userList.get(i),i);
    }

    @Override
    public int getItemCount() {
        if (userList==null) return 0;
        // A null list shows nothing; lists of up to maxLeng users are shown in full.
        if (userList.size()<=maxLeng) return userList.size();

        return maxLeng;
    }

    public class LikeUserViewHolder extends LeyuViewHolder implements View.OnClickListener {

        private NaImageView ivDetailLikeUser;
        private UserBean bean;
        private int index;

        public LikeUserViewHolder(View itemView,Context context) {
            super(itemView,context);
            StyleNumbers.getInstance();
            ivDetailLikeUser= (NaImageView) itemView.findViewById(R.id.ivDetailLikeUser);
            ivDetailLikeUser.setOnClickListener(this);

        }

        public void initData(UserBean bean,int index){
            this.bean=bean;
            this.index=index;

            // Index 6 is the seventh and last slot when maxLeng is 7, so it shows the omit
            // drawable even when exactly seven users liked.
            if (index==6){
                ivDetailLikeUser.loadRoundImageWithDefault("",R.drawable.omit);

            }else{
                // Other slots load the user's head image, falling back to default_head.
                ivDetailLikeUser.loadRoundImageWithDefault(bean.getHeadImageUrl(),R.drawable.default_head);
            }
        }


        @Override
        public void onClick(View v) {

        }
    }
}
