/*
 * Lists related circles with an icon, a name and a follow button for each. Each view holder keeps
 * the bean it was last bound to; the click listeners are attached once in the constructor and read
 * that field, so they always act on the current row's data. Tapping the follow icon sends a follow
 * or unfollow request through OperationManagementTools; on success it flips the bean's isAttention
 * flag and redraws the list, and on failure it shows the returned message in a toast. Tapping the
 * row opens the circle's page when it has a circleId.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class TheCircleAdapter extends RecyclerView.Adapter<TheCircleAdapter.TheCircleViewHolder> {

    private Context mContext;

    /**
     * Kept by reference and read both for the row count and for each bind.
     */
    private List<LiveDetailDataBean.LeagueMatchListBean> mList;

    private StyleNumbers style;

    public TheCircleAdapter(Context context, List<LiveDetailDataBean.LeagueMatchListBean> list) {
        this.mContext = context;
        this.mList = list;
        this.style = StyleNumbers.getInstance();
    }

    @Override
    public TheCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout's root attributes are not resolved against the
        // RecyclerView.
        View v = View.inflate(mContext, R.layout.item_livedetail_aboutcircle, null);
        return new TheCircleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TheCircleViewHolder holder, int position) {
        if (holder != null) {
            // The bean must be set before initData runs, because initData and both click listeners
            // read it.
            holder.dataBean = mList.get(position);
            holder.initData();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class TheCircleViewHolder extends RecyclerView.ViewHolder {

        /**
         * Replaced on each bind, so a recycled holder's listeners act on whatever row it now
         * shows.
         */
        public LiveDetailDataBean.LeagueMatchListBean dataBean;
        private final ImageView ivAttent;
        private final LRTextView circleName;
        private final LRImageView teamIcon;

        public TheCircleViewHolder(View itemView) {
            super(itemView);
            RelativeLayout correlationCircleLaen = (RelativeLayout) itemView.findViewById(R.id.correlationCircleLayout);

            teamIcon = (LRImageView) itemView.findViewById(R.id.correlationIcon);

            circleName = (LRTextView) itemView.findViewById(R.id.correlationCircleName);
            MethodBean.setTextViewSize_24(circleName);

            ivAttent = (ImageView) itemView.findViewById(R.id.correlationAttent);

            ivAttent.setOnClickListener(new View.OnClickListener() {
                // Set at click time and read later in the async callback, so the callback knows
                // which direction the request went.
                private boolean isCancel;

                @Override
                public void onClick(View v) {
                    // An isAttention of 1 means the circle is followed, so this click sends an
                    // unfollow; any other value sends a follow.
                    isCancel = dataBean.getIsAttention() == 1;
                    //收藏动作
                    OperationManagementTools.userFarouriteAction(mContext, dataBean.getCircleId(),
                            202, isCancel, "", new ActionCallBack() {
                                @Override
                                public void onSuccess(String msg) {
                                    // Flips the flag to the opposite of its value at click time,
                                    // e.g. 1 becomes 0 after an unfollow succeeds.
                                    if (isCancel) {
                                        dataBean.setIsAttention(0);
                                    } else {
                                        dataBean.setIsAttention(1);
                                    }
                                    // Rebinds every row so initData swaps the follow icon to match
                                    // the new flag.
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFailed(String msg) {
                                    // The bean is left unchanged on failure, so the icon keeps its
                                    // old state.
                                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            });

            correlationCircleLaen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without a circleId do nothing when tapped.
                    if (!TextUtils.isEmpty(dataBean.getCircleId())) {
                        OperationManagementTools.skipTeamActivity(mContext, dataBean);
                    }
                }
            });
        }

        public void initData() {
            // Followed circles show attention2_white and all others show attention_red, matching
            // the flag flipped in the click callback.
            if(dataBean.getIsAttention() ==1){
				ivAttent.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.attention2_white));
            }else{
				ivAttent.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.attention_red));
            }
            circleName.setText(dataBean.getCircleName());
            teamIcon.loadImageQuickly(dataBean.getCircleIcon(), R.drawable.nodata);
        }
    }
}
