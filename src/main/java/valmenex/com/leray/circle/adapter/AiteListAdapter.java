/*
 * Adapter for a grouped list of users. Each row shows an optional group title above a nested
 * vertical list of that group's users. The nested adapter comes from CircleLayoutCreaterManager,
 * and the click listener from the constructor is passed through to it, so user taps reach the
 * caller. The outer list is the one given to the constructor and is read directly for both
 * counting and binding.
 */
package valmenex.com.leray.circle.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.user.AiteListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import valmenex.com.leray.circle.activity.AiteListActivity;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import valmenex.com.leray_new.layoutcreater.CircleLayoutCreaterManager;

public class AiteListAdapter extends RecyclerView.Adapter<AiteListAdapter.AiteListHolder> {
    private BaseActivity mContext;
    private List<AiteListBean> mDataList;
    private AiteListActivity.clickAiteItemListener listener;

    public AiteListAdapter(BaseActivity context, List<AiteListBean> data, AiteListActivity.clickAiteItemListener listener) {
        this.mContext = context;
        this.mDataList = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AiteListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout_* attributes on the layout's root are not
        // applied.
        View inflate = View.inflate(mContext, R.layout.aite_list, null);
        return new AiteListHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull AiteListHolder holder, int position) {
        holder.initData(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class AiteListHolder extends RecyclerView.ViewHolder {
        private final TextView tvGroup;
        private final RecyclerView rvAite;

        public AiteListHolder(@NonNull View itemView) {
            super(itemView);
            tvGroup = (TextView) itemView.findViewById(R.id.tvGroup);

            rvAite = (RecyclerView) itemView.findViewById(R.id.rvAite);
            // The nested list's layout is configured once per holder, not on every bind.
            MethodBean.setRvVerticalNoScroll(rvAite, mContext);
        }

        public void initData(AiteListBean aiteListBean) {
            // Visibility is set in both branches because recycled holders may carry the state of
            // an earlier group. A null or empty name hides the title.
            if (TextUtils.isEmpty(aiteListBean.getGroupName())) {
                tvGroup.setVisibility(View.GONE);
            } else {
                tvGroup.setVisibility(View.VISIBLE);
                tvGroup.setText(aiteListBean.getGroupName());
            }
            // A new inner adapter is built on each bind. When the user list is null, no adapter is
            // set, so the nested list keeps whatever adapter it had from an earlier bind.
            if (aiteListBean.getUserList() != null) {
                BaseRecycleViewAdapter<UserBean> aiteItemAdapter = CircleLayoutCreaterManager.getAiteItemAdapter(mContext, aiteListBean.getUserList(), listener);
                rvAite.setAdapter(aiteItemAdapter);
            }
        }
    }
}
