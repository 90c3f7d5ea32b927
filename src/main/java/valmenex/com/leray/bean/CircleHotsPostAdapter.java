/*
 * Binds a list of DisplayDatas to RecyclerView rows inflated from post_item, each showing a title,
 * reply count, source name and publish time. A row click goes to the registered
 * MyItemClickListener with the adapter position. A click on the name opens TeamCircleActivity for
 * the clicked item's circle. When inType is 2 and the title contains searchTitle, the title is
 * rendered from MethodBean_2.getSearchHtml markup; otherwise it is shown as plain text.
 */
package valmenex.com.leray.bean;
import com.norrilin.nnleraylib.bean.util.MethodBean;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.lrnative.activity.find.TeamCircleActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

/** 文章列表适配器 */
public class CircleHotsPostAdapter extends RecyclerView.Adapter {

    private List<DisplayDatas> mList;
    private Context mContext;
    private MyItemClickListener itemClickListener = null;
    private int inType;
    private String searchTitle;

    /**
     * The list is kept by reference, so edits to the caller's list appear here once the caller
     * notifies the adapter.
     */
    public CircleHotsPostAdapter(List<DisplayDatas> mList, Context mContext,int inType,String searchTitle) {
        this.mList = mList;
        this.mContext = mContext;
        this.inType = inType;
        this.searchTitle = searchTitle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root gives the item no layout params from the RecyclerView, so the
        // layout width and height set on post_item's root are not applied as they would be with
        // parent-aware inflation.
        View view = View.inflate(mContext, R.layout.post_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // getItemCount already reports 0 for a null list, so this check matters only if the list
        // empties between counting and binding.
        if (mList == null || mList.size() == 0){
            return;
        }

        viewHolder.initDatas(mList.get(position));
    }

    /**
     * Can be set at any time: the click handler reads this field when the click happens, so a
     * listener set after binding still receives clicks.
     */
    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else
            return mList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView lines;
        private TextView time;
        private TextView sendName;
        private TextView replies;
        private ImageView ivReView;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.post_title);
            MethodBean_2.setTextViewSize_28(title);
            lines = (TextView) view.findViewById(R.id.lines);
            time = (TextView) view.findViewById(R.id.post_time);
            MethodBean_2.setTextViewSize_18(time);
            sendName = (TextView) view.findViewById(R.id.post_name);
            MethodBean_2.setTextViewSize_18(sendName);
            replies = (TextView) view.findViewById(R.id.post_replies);
            MethodBean_2.setTextViewSize_18(replies);
            ivReView = (ImageView) view.findViewById(R.id.post_review);
            MethodBean.setViewWidthAndHeightRelativeLayout(ivReView, StyleNumbers.I().index_20, StyleNumbers.I().detailpost_21);
        }

        public void initDatas(final DisplayDatas datas) {
            // Listeners are re-created on every bind, and each reads getAdapterPosition when
            // clicked, so a recycled row reports its current position rather than the one it was
            // first bound at.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            sendName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the item at click time; a position of -1 during a change is
                    // skipped.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    TeamCircleActivity.lauch(mContext, mList.get(pos).getCircle());
                }
            });

            // only the last row hides its divider; recycled rows must show it again
            if (mList.size() - 1 == getAdapterPosition()) {
                lines.setVisibility(View.GONE);
            } else {
                lines.setVisibility(View.VISIBLE);
            }

            // The contains check is case-sensitive. For example, searchTitle "ball" matches the
            // title "Football" and goes through getSearchHtml, but "Ball" does not, so that title
            // shows plain. A null title throws here when this check is reached.
            if (inType == 2 && !TextUtils.isEmpty(searchTitle) && datas.getTitle().contains(searchTitle)) {
                String html = MethodBean_2.getSearchHtml(datas.getTitle(), searchTitle);
                title.setText(Html.fromHtml(html));
            } else {
                title.setText(datas.getTitle());
            }

            // Count "0" clears the text, so a recycled row shows no count; a null count throws.
            if (!datas.getComments().equals("0")) {
                replies.setText(datas.getComments());
            } else {
                replies.setText("");
            }

            sendName.setText(datas.getSrcName());
            time.setText(datas.getPubTimeStr());
        }
    }
}
