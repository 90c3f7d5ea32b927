/*
 * Binds chat history entries into rows of one layout, showing the sender's nickname above the
 * message text. The nickname colour depends on the login state and on whether the entry's userId
 * equals the userId of the user data read when the adapter was built. Only while logged in does a
 * bind attach a click listener to the name; the listener opens PersonalActivity for that sender.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.HxHistoryList;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class LivingChatAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Read once from UserDataManager when the adapter is constructed; each bind compares an
     * entry's userId against this object's userId.
     */
    UserBean personData = UserDataManager.getInstance().getUserData();

    private Context mContext;

    /**
     * The list is kept by reference, so changes made to it outside show up after the adapter is
     * notified; null is allowed and yields zero rows.
     */
    private final List<HxHistoryList> dataList;

    private StyleNumbers style;

    public LivingChatAdapter(Context context, List<HxHistoryList> dataList) {
        this.mContext = context;
        this.style = StyleNumbers.I();
        this.dataList = dataList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored and no parent is passed to the
        // holder factory.
        return BaseViewHolder.get(mContext, null, R.layout.circle_item_live_chat);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final HxHistoryList bean = dataList.get(position);
        // Padding is applied on every bind, so a recycled row always gets the same spacing.
        holder.getView(R.id.ll_root).setPadding(style.DP_10, style.DP_5, style.DP_10, style.DP_9);

        LRTextView name = (LRTextView) holder.getView(R.id.tv_name);
        LRTextView content = (LRTextView) holder.getView(R.id.tv_content);
        MethodBean.setTextViewSize_26(name);
        MethodBean.setTextViewSize_26(content);
        //如果已经登陆了
        if (WxApplication.isLogin()) {
            // A message without a userId never matches and falls to the else branch, which gets
            // the same colour as other users' names.
            if (!TextUtils.isEmpty(bean.getUserId()) && bean.getUserId().equals(personData.getUserId())) { //是自己发的消息
                name.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
            } else {
                name.setTextColor(ContextCompat.getColor(mContext, R.color.color_50abff));
            }
            //点击名字可以进入该用户的主页
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entries with type 1 never navigate when their name is tapped.
                    if (bean.getType() == 1) return;

                    if (!TextUtils.isEmpty(bean.getUserId())) {
                        PersonalActivity.lauch(mContext, bean.getUserId());
                    }
                }
            });

        } else {  //没有登陆
            name.setTextColor(ContextCompat.getColor(mContext, R.color.color_50abff));
        }
        // Text is set after both branches, so it is filled whether or not the user is logged in.
        name.setText(bean.getNickName());
        content.setText(bean.getChatMsg());
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }
}
