/*
 * Lists the circles tied to a live match detail; each row shows an icon, a name and a follow
 * button. The follow button sends the toggle through OperationManagementTools.userFarouriteAction
 * with the row's circle id. On success it flips the item's isAttention between 1 and 0 and rebinds
 * all rows, so initData swaps the icon; on failure it toasts the message. Tapping elsewhere on the
 * row opens the team screen when the item has a circle id. The list is kept by reference and must
 * be non-null, as getItemCount and binding read it directly.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

public class TheCircleAdapter extends RecyclerView.Adapter<TheCircleAdapter.TheCircleViewHolder> {
    private Context mContext;
    private List<LiveDetailDataBean.LeagueMatchListBean> mList;
    private StyleNumbers style = StyleNumbers.getInstance();

    public TheCircleAdapter(Context context, List<LiveDetailDataBean.LeagueMatchListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public TheCircleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated from the adapter's context with no parent, so the XML root's layout
        // params are not applied.
        View view = View.inflate(mContext, R.layout.item_livedetail_aboutcircle, null);
        return new TheCircleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TheCircleViewHolder holder, int position) {
        if (holder != null) {
            // The item is stored on the holder before initData reads it. Both click listeners read
            // this same field, so they act on whatever item the row currently shows.
            holder.dataBean = mList.get(position);
            holder.initData();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class TheCircleViewHolder extends RecyclerView.ViewHolder {
        private final NaImageView teamIcon;
        private final TextView circleName;
        private final ImageView ivAttent;
        public LiveDetailDataBean.LeagueMatchListBean dataBean;

        public TheCircleViewHolder(@NonNull View itemView) {
            super(itemView);
            RelativeLayout relativeLayout = (RelativeLayout) itemView.findViewById(R.id.correlationCircleLayout);
            teamIcon = (NaImageView) itemView.findViewById(R.id.correlationIcon);
            circleName = (TextView) itemView.findViewById(R.id.correlationCircleName);
            MethodBean_2.setTextViewSize_24(circleName);
            ivAttent = (ImageView) itemView.findViewById(R.id.correlationAttent);

            ivAttent.setOnClickListener(new View.OnClickListener() {
                // This is a field rather than a local, so the asynchronous callback can still read
                // the state that the click started from.
                private boolean isCancel;

                @Override
                public void onClick(View v) {
                    // An isAttention of 1 makes this a cancel request; any other value, including
                    // 0, makes it an add request.
                    isCancel = TheCircleViewHolder.this.dataBean.getIsAttention() == 1;
                    OperationManagementTools.userFarouriteAction(mContext, dataBean.getCircleId(), 202, isCancel, new ActionCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            if (isCancel) {
                                dataBean.setIsAttention(0);
                            } else {
                                dataBean.setIsAttention(1);
                            }
                            // Every row is rebound because the holder keeps no position; initData
                            // then picks the icon from the updated flag.
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFailed(String msg) {
                            // The item's flag is left unchanged on failure, so the icon stays as
                            // it was.
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows whose circle id is null or empty ignore taps.
                    if (!TextUtils.isEmpty(dataBean.getCircleId())) {
                        OperationManagementTools.skipTeamActivity(mContext, dataBean);
                    }
                }
            });
        }

        public void initData() {
            // Only the value 1 gets attention2_white; every other value shows attention_red, which
            // matches the click handler treating anything but 1 as not followed.
            if (dataBean.getIsAttention() == 1) {
                ivAttent.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention2_white));
            } else {
                ivAttent.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention_red));
            }
            circleName.setText(dataBean.getCircleName());
            teamIcon.loadImageQuickly(dataBean.getCircleIcon(), R.drawable.nodata);
        }
    }
}
