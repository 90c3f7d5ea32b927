/*
 * Shows selectable competition titles in a RecyclerView built on the yanzhenjie SwipeMenuAdapter.
 * onCreateContentView inflates select_item, onCompatCreateViewHolder wraps it in a ViewHodler with
 * the current click listener, and initDatas styles each title by its attention flag. Clicking a
 * title reports the view and the holder's position to that listener.
 */
package valmenex.com.leray.match.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.view.LRTextView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.MatchSelectBean;

public class SelectRvAdapter  extends SwipeMenuAdapter<SelectRvAdapter.ViewHodler> {

    private List<MatchSelectBean.DataBean> mList;
    private Context mContext;
    private MyItemClickListener mListener;

    /**
     * The caller's list reference is stored as is; a null list yields zero rows through
     * getItemCount.
     */
    public SelectRvAdapter(List<MatchSelectBean.DataBean> list, Context mContext) {
        this.mList = list;
        this.mContext = mContext;
    }
    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the root's layout params from
        // the XML while leaving attachment to RecyclerView.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.select_item, parent, false);
    }
    @Override
    public ViewHodler onCompatCreateViewHolder(View realContentView, int viewType) {
        ViewHodler hodler = new ViewHodler(realContentView);
        // The listener is copied into each holder when it is created, so holders made before
        // setOnItemClickListener keep the old value.
        hodler.mListener=mListener;
        return hodler;
    }

    @Override
    public void onBindViewHolder(ViewHodler viewHolder, int position) {
        if (mList != null||mList.size()!=0){
            viewHolder.initDatas(mList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener{
        private LRTextView mTitle;
        private MyItemClickListener mListener;

        public ViewHodler(View itemView) {
            super(itemView);
            mTitle = (LRTextView) itemView.findViewById(R.id.tv_title);
            mTitle.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mListener!=null){
                // The position is read when the click happens, not captured at bind time.
                mListener.onItemClick(v,getPosition());
            }

        }

        public void initDatas(MatchSelectBean.DataBean bean) {
            // isAttention 0 gives the gray text and border, and 1 gives dark text on the yellow
            // background. Any other value sets neither text nor style, so the holder keeps what it
            // showed for its previous row.
            if (bean.getIsAttention()==0){
                mTitle.setText(bean.getName());
                mTitle.setTextColor(ContextCompat.getColor(mContext,R.color.textColor_acabab));
                mTitle.setBackground(ContextCompat.getDrawable(mContext,R.drawable.text_border_gray));
            }else if (bean.getIsAttention() ==1){
                mTitle.setText(bean.getName());
                mTitle.setTextColor(ContextCompat.getColor(mContext,R.color.text_383838));
                mTitle.setBackground(ContextCompat.getDrawable(mContext,R.drawable.text_select_yellow));
            }
        }
    }

    /**
     * This affects only holders created after the call, so it has to run before the list creates
     * its rows.
     */
    public void setOnItemClickListener(MyItemClickListener listener){
        mListener=listener;
    }
}
