/*
 * Renders groups of users to mention, one row per group. Each row has a title that is hidden when
 * the group name is empty, above a nested vertical list that does not scroll.
 * CircleLayoutCreaterManager builds each nested adapter, and the one click listener is passed
 * through to all of them.
 */
package com.norrilin.nnleraylib.lrnative.activity.user.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.AiteListBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.AiteListActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.CircleLayoutCreaterManager;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

/**
 * 描述 艾特好友列表适配器
 **/

public class AiteListAdapter extends RecyclerView.Adapter<AiteListAdapter.AiteListHolder>{

    /**
     * Passed unchanged to every nested user adapter, so any user tap in any group reaches the same
     * callback.
     */
    private final AiteListActivity.clickAiteItemListener listener;
    private BaseActivity mContext;
    private List<AiteListBean> mDataList;

    public AiteListAdapter(BaseActivity context, List<AiteListBean> dataList,AiteListActivity.clickAiteItemListener listener) {
        mContext = context;
        mDataList = dataList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AiteListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null root, the item root's layout_* attributes are not applied.
        View itemView = View.inflate(mContext, R.layout.aite_list, null);
        return new AiteListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AiteListHolder holder, int i) {
        AiteListBean bean = mDataList.get(i);
        holder.initData(bean);
    }

    @Override
    public int getItemCount() {
        // The data list must be non-null, since its size is read directly.
        return mDataList.size();
    }

    class AiteListHolder extends RecyclerView.ViewHolder{
        private final LRTextView tvGroup;
        private final RecyclerView rvAite;
        public AiteListHolder(@NonNull View itemView) {
            super(itemView);
            tvGroup = itemView.findViewById(R.id.tvGroup);
            rvAite = itemView.findViewById(R.id.rvAite);
            // The nested layout manager is set once per holder, and each bind only swaps the
            // adapter.
            MethodBean.setRvVerticalNoScroll(rvAite,mContext);
        }

        public void initData(AiteListBean bean) {
            // A null or empty group name hides the title row entirely.
            if(TextUtils.isEmpty(bean.getGroupName())){
                tvGroup.setVisibility(View.GONE);
            }else{
                tvGroup.setVisibility(View.VISIBLE);
                tvGroup.setText(bean.getGroupName());
            }
            if(bean.getUserList() != null){
                // A new nested adapter is built on every bind whenever a user list is present.
                BaseRecycleViewAdapter<UserBean> aiteAdapter = CircleLayoutCreaterManager.getAiteItemAdapter(mContext,bean.getUserList(),listener);
                rvAite.setAdapter(aiteAdapter);
            }
        }
    }
}
