/*
 * Feeds a RecyclerView with join-list rows of TranstTeamBean, optionally preceded by one header
 * row whose three texts come from the string list given to addHeaderView. When that list is
 * non-null, position 0 is the header and every data row shifts down by one, and getItemCount,
 * getItemViewType and onBindViewHolder all apply that shift. onCreateViewHolder stores the
 * inflated header in the shared headerView field, so the holder constructor can tell header from
 * row by identity and look up the matching views. Data rows alternate white and light grey by
 * adapter position.
 */
package valmenex.com.leray_new.layoutcreater.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.user.TranstTeamBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

import valmenex.com.leray.R;

public class TranstTeamBottomAdapter extends RecyclerView.Adapter {
    private static final int TYPE_NORMAL=1;
    private static final int TYPE_HEADER=0;
    private Context mContext;
    private List<TranstTeamBean.JoinListBean> mList;

    public TranstTeamBottomAdapter(BaseActivity mContext, List<TranstTeamBean.JoinListBean> list) {
        this.mContext=mContext;
        this.mList=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds a header only when a header list exists. The view is saved in headerView before
        // the holder is constructed because the TranstViewHolder constructor compares against it.
        if(mHeaderList!=null&&viewType==TYPE_HEADER)
        {
            headerView=View.inflate(parent.getContext(),R.layout.transt_team_header,null);
            return new TranstTeamBottomAdapter.TranstViewHolder(headerView);

        }else
        {
            View inflate= View.inflate(mContext,R.layout.transt_bottom_team_item,null);
            return new TranstTeamBottomAdapter.TranstViewHolder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position)==TYPE_HEADER)
        {
            ((TranstViewHolder)holder).initHeaderView(holder.itemView);
            return;
        }
        // the header occupies position 0, so list items are shifted by one
        ((TranstViewHolder)holder).initData(mList.get(mHeaderList!=null?position-1:position));
    }



    @Override
    public int getItemCount() {
        // With 5 rows and a header this gives 6 items; without a header it gives 5. mList must be
        // non-null here because its size is read unconditionally.
        return mHeaderList!=null?mList.size()+1:mList.size();
    }
    private List<String> mHeaderList;
    /**
     * Call this before the adapter counts items, since item count and view types read mHeaderList
     * on each call. The list needs at least three entries, because initHeaderView reads indexes 0
     * to 2.
     */
    public void addHeaderView(List<String> headerList)
    {
        this.mHeaderList=headerList;
    }
    private View headerView;
    @Override
    public int getItemViewType(int position) {
        // Only position 0, and only when a header list is set, yields the header type; every other
        // position is a data row.
        if(position==0&&mHeaderList!=null)
        {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    class TranstViewHolder extends RecyclerView.ViewHolder
    {

        private LinearLayout llTranstItem;
        private LRImageView ivTranstTeamItemIcon;
        private LRTextView tvTranstTefamItemName,tvTranstTeamItemWeizhi,tvTranstTeamItemTeamName,tvTranstTeamItemMoney;
        public TranstViewHolder(View itemView) {
            super(itemView);
            // An identity check against the last inflated header decides which views to find. Row
            // holders leave the header lookups alone, and the header holder never fills the row
            // fields.
            if(itemView==headerView)
            {
                initHeaderView(itemView);
            }else {
                initView(itemView);
            }
        }

        /**
         * Reads entries 0, 1 and 2 of mHeaderList, so a shorter list throws
         * IndexOutOfBoundsException. It runs at construction and again on every bind, so the
         * empty-list notice follows the current mList.
         */
        private void initHeaderView(View itemView) {
            LRTextView tvTeanstHeaderType = (LRTextView)itemView.findViewById(R.id.tvTeanstHeaderType);
            LRTextView tvTeanstHeaderOutTeam = (LRTextView)itemView.findViewById(R.id.tvTeanstHeaderOutTeam);
            LRTextView tvTeanstHeaderMoney = (LRTextView)itemView.findViewById(R.id.tvTeanstHeaderMoney);
            tvTeanstHeaderType.setText(mHeaderList.get(0));
            tvTeanstHeaderOutTeam.setText(mHeaderList.get(1));
            tvTeanstHeaderMoney.setText(mHeaderList.get(2));

            LRTextView tvNull=(LRTextView)itemView.findViewById(R.id.tvNullList);
            boolean isNull=false;
            // A null or empty row list shows the tvNullList notice inside the header; any rows
            // hide it.
            if(mList==null||mList.size()<=0)
            {
                isNull=true;
            }
            if(isNull)
            {
                tvNull.setVisibility(View.VISIBLE);
            }else
            {
                tvNull.setVisibility(View.GONE);
            }
        }

        private void initView(View itemView) {
            llTranstItem=(LinearLayout)itemView.findViewById(R.id.llTranstItem);
            ivTranstTeamItemIcon=(LRImageView) itemView.findViewById(R.id.ivTranstTeamItemIcon);
            tvTranstTefamItemName=(LRTextView) itemView.findViewById(R.id.tvTranstTeamItemName);
            tvTranstTeamItemWeizhi=(LRTextView) itemView.findViewById(R.id.tvTranstTeamItemWeizhi);
            tvTranstTeamItemTeamName=(LRTextView) itemView.findViewById(R.id.tvTranstTeamItemTeamName);
            tvTranstTeamItemMoney=(LRTextView) itemView.findViewById(R.id.tvTranstTeamItemMoney);
        }
        public void initData(TranstTeamBean.JoinListBean bean)
        {
           ivTranstTeamItemIcon.loadRoundImageWithDefault(bean.getIcon(), ConstantsBean.DEFAULTE_IMAGE);
            tvTranstTefamItemName.setText(bean.getName());
            tvTranstTeamItemTeamName.setText(bean.getTeamName());
            tvTranstTeamItemWeizhi.setText(bean.getAddress());
            tvTranstTeamItemMoney.setText(bean.getInvestMoney());
            // Parity counts the header position. With a header, the first row sits at position 1
            // and gets f8f8f8, and the second row at 2 gets white. Without a header, the first row
            // at 0 is white.
            if(getAdapterPosition()%2==0)
            {
                llTranstItem.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            }else
            {
                llTranstItem.setBackgroundColor(ContextCompat.getColor(mContext,R.color.f8f8f8));

            }

        }
    }
}
