/*
 * Renders a list of tab labels for a RecyclerView, where each item's isClick flag picks the look:
 * selected tabs get the larger text size and a visible underline, and the others get the smaller
 * size with the underline hidden but still taking space. A tap on a tab redraws every item and
 * reports the tapped position to the registered listener. The adapter never changes the isClick
 * flags itself, so whoever owns the shared list must move the selection there for the redraw to
 * show it.
 */
package valmenex.com.leray.find.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

import valmenex.com.leray.R;

public class YuliaoTopTabsAdapter extends RecyclerView.Adapter {

    private List<IndexTabsBean.DataBean> mList;
    private final Context context;
    /**
     * Holds only the most recently created holder; binding always works on the holder passed in.
     */
    private ViewHodler hodler;
    private MyItemClickListener listener;
    private StyleNumbers style = StyleNumbers.getInstance();

    public YuliaoTopTabsAdapter(Context context, List<IndexTabsBean.DataBean> data) {
        this.mList = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_yuliao_toptab, null);
        hodler = new ViewHodler(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHodler hodler = (ViewHodler) holder;
        hodler.tabName.setText(mList.get(position).getTabName());
        if (mList.get(position).isClick()) {
            MethodBean.setTextViewSize_36(hodler.tabName);
            hodler.tabLine.setVisibility(View.VISIBLE);
        }else {
            MethodBean.setTextViewSize_32(hodler.tabName);
            hodler.tabLine.setVisibility(View.INVISIBLE);
        }
        // Stored so the holder's click handler can report the position it was last bound to.
        hodler.currentPos = position;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View tabLine;
        public LRTextView tabName;
        private int currentPos = 0;

        public ViewHodler(View view) {
            super(view);
            tabName = (LRTextView) view.findViewById(R.id.tv_top);
            tabLine = view.findViewById(R.id.line_top);
            MethodBean.setLayoutSize(tabLine, style.DP_15, style.DP_2_5);
            view.findViewById(R.id.rlTab).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Redraws all tabs from the current isClick flags, then passes the bound position on
            // if a listener is set.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(view, currentPos);
            }
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }
}
