/*
 * Shows a RecyclerView of round avatars with names, where a row whose user is flagged as more
 * becomes a fixed more tile. inType drives two things: it goes to MethodBean_2.searchSeting
 * together with searchTitle to build the HTML name text, and it decides what a tap opens. With
 * inType 1 a tap opens the special list for the more tile, or the column detail page for a user
 * id. With any other value it opens the user's personal page.
 */
package valmenex.com.leray_new.layoutcreater.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray.find.activity.PersonalPageActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialListActivity;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

public class IndexMoreSpecialListUpAdapter extends RecyclerView.Adapter {

    /**
     * May be null, which shows no rows; every entry itself must be non-null, since bind and click
     * call getUser on it.
     */
    private List<DisplayDatas> dataList;
    private Context mContext;
    private int inType;
    private String searchTitle;

    public IndexMoreSpecialListUpAdapter(Context context,List<DisplayDatas> datas,int inType,String searchTitle) {
        mContext = context;
        dataList = datas;
        this.inType=inType;
        this.searchTitle=searchTitle;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot false keeps the item's XML layout params without adding the item to the
        // parent.
        View view  = LayoutInflater.from(mContext).inflate(R.layout.column_two_layout, viewGroup, false);
        return new IndexMoreSpecialListUpViewHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IndexMoreSpecialListUpViewHolder holder = (IndexMoreSpecialListUpViewHolder) viewHolder;

        // A row with no user is bound as well, so a recycled holder drops the previous row's image
        // and text.
        if (dataList.get(i).getUser()!=null&&dataList.get(i).getUser().isMore()){
            holder.setMoreDatas();
        }else{
            holder.setDataBean(dataList.get(i));
        }

    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    public class IndexMoreSpecialListUpViewHolder extends LeyuViewHolder implements View.OnClickListener {

        private DisplayDatas dataBean;
        private TextView tvColumnName;
        private NaImageView ivColumn;
        private RelativeLayout rlColumn;

        public IndexMoreSpecialListUpViewHolder(View itemView,Context context){
            super(itemView,context);

            // Text size, margins and the click listener are set once per holder here, not on each
            // bind.
            ivColumn = (NaImageView) itemView.findViewById(R.id.column_img);
            tvColumnName = (TextView) itemView.findViewById(R.id.column_text);
            MethodBean_2.setTextViewSize_26(tvColumnName);
            tvColumnName.setSelected(true);

            rlColumn = (RelativeLayout) itemView.findViewById(R.id.columImage);

            // The margins come from the shared StyleNumbers instance and are applied to the
            // clickable container.
            MethodBean.setViewMarginWithRelative(true,rlColumn,
                    StyleNumbers.getInstance().index_169,0,0,
                    StyleNumbers.getInstance().index_20,0,
                    StyleNumbers.getInstance().index_20);


            // Only this container is a click target; onClick still checks the id.
            rlColumn.setOnClickListener(this);

        }
        public void setDataBean(DisplayDatas dataBean) {

            this.dataBean = dataBean;
            // Without a user the holder is reset to the default avatar and empty text, and nothing
            // else is read.
            if (dataBean.getUser() == null) {
                ivColumn.loadRoundImageQuickly("", R.drawable.default_head);
                tvColumnName.setText("");
                return;
            }

            ivColumn.loadRoundImageWithDefault(dataBean.getUser().getHeadImageUrl(), R.drawable.default_head);
            // The local variable shadows the field, so the field is reached through the outer
            // this; the result is parsed as HTML before it is shown.
            String searchTitle = MethodBean_2.searchSeting(dataBean.getUser().getNickname(), inType, IndexMoreSpecialListUpAdapter.this.searchTitle);
            tvColumnName.setText(Html.fromHtml(searchTitle));
        }

        public void setMoreDatas(){
            // Leaves dataBean as it was; onClick reads dataList rather than dataBean, so taps are
            // unaffected.
            ivColumn.loadRoundImageQuickly("",R.drawable.morepic);
            tvColumnName.setText("更多");

        }

        @Override
        public void onClick(View v) {

            int vId=v.getId();
            if (vId==R.id.columImage){
                // The click is resolved by the tapped item at click time.
                DisplayDatas cardBean = dataList.get(getAdapterPosition());
                if (inType!=1) {
                    // Outside inType 1, the more tile and a row without a user do nothing.
                    if (cardBean.getUser() == null || cardBean.getUser().isMore()) return;
                    PersonalPageActivity.lauch(mContext, cardBean.getUser().getUserId());
                }else{
                    // A null user falls through to the null check below.
                    if (cardBean.getUser() != null && cardBean.getUser().isMore()){
                        SpecialListActivity.lauch(mContext);
                    }else {
                        // An empty user id leaves the tap without effect.
                        if (dataList.get(getAdapterPosition()).getUser() != null && !TextUtils.isEmpty(dataList.get(getAdapterPosition()).getUser().getUserId())) {
                            OperationManagementTools.skipColumnDetailAcitvity(mContext, dataList.get(getAdapterPosition()).getUser().getUserId());
                        }
                    }
                }
            }

        }
    }
}
