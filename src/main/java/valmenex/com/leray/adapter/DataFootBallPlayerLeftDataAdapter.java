/*
 * Shows a list of tabs. Each DataLeftTabBean whose isClick flag is set gets a white background,
 * dark text and a visible color bar; the rest are drawn in grey. Taps pass the bean and position
 * to a DataPlayerLeftTab callback. The adapter changes no flag on tap, so moving the highlight is
 * up to the caller. setDefaultPos marks one tab as selected the next time any row is bound.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.data.DataLeftTabBean;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

public class DataFootBallPlayerLeftDataAdapter extends RecyclerView.Adapter {
    /**
     * Pending default selection; -1 means none.
     */
    private int delPos = -1;
    private Context mContext;
    private List<DataLeftTabBean> mList;
    private DataPlayerLeftTab listener;
    private TextView currentItemshow;
    private RelativeLayout currentMainLayout;
    private TextView currentColorShow;
    private DataLeftTabBean oldBean;
    private StyleNumbers style = StyleNumbers.I();


    public DataFootBallPlayerLeftDataAdapter(List<DataLeftTabBean> lists, Context context, DataPlayerLeftTab listener) {
        this.mList = lists;
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(mContext, R.layout.one_item, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The pending selection is applied once, on the next bind of any row, and then cleared.
        // For example, after setDefaultPos(2) the first bind, even of row 0, sets item 2's flag,
        // and item 2 appears highlighted when it is bound. Other items' flags are not cleared
        // here.
        if (delPos != -1) {
            oldBean = mList.get(delPos);
            oldBean.setClick(true);
            delPos = -1;
        }
        DataFootBallPlayerLeftDataAdapter.ViewHolder viewHolder = (DataFootBallPlayerLeftDataAdapter.ViewHolder) holder;
        viewHolder.initData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemshow;
        private RelativeLayout mainLayout;
        private TextView colorShow;
        private DataLeftTabBean dataBean;
        /**
         * Colors are resolved once per holder from the adapter's context.
         */
        private int isClick = ContextCompat.getColor(mContext, R.color.white);
        private int notCLick = ContextCompat.getColor(mContext, R.color.color_F2F2F2);
        private int isClickTv = ContextCompat.getColor(mContext, R.color.text_111111);
        private int notClickTv = ContextCompat.getColor(mContext, R.color.textColor_686868);

        public ViewHolder(View itemView) {
            super(itemView);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.rlLeftItem_hometeam);
            itemshow = (TextView) itemView.findViewById(R.id.lvshow_item);
            // The tab text and the color bar get fixed sizes from StyleNumbers and share the same
            // height value, data_style_84.
            MethodBean.setViewWidthAndHeightRelativeLayout(itemshow, style.data_style_136, style.data_style_84);
            colorShow = (TextView) itemView.findViewById(R.id.left_color);
            MethodBean.setViewWidthAndHeightRelativeLayout(colorShow, style.data_style_4, style.data_style_84);
            MethodBean_2.setTextViewSize_24(itemshow);
        }

        public void initData(DataLeftTabBean dataBean) {
            this.dataBean = dataBean;
            // The listener is reattached on each bind, and dataBean is updated just before, so a
            // tap reports the bean currently shown.
            itemView.setOnClickListener(itemClickListener);
            if (dataBean.isClick()) {
                mainLayout.setBackgroundColor(isClick);
                itemshow.setTextColor(isClickTv);
                colorShow.setVisibility(View.VISIBLE);
                // The views of the most recently bound highlighted row are kept in the adapter's
                // current* fields.
                currentColorShow = this.colorShow;
                currentItemshow = this.itemshow;
                currentMainLayout = this.mainLayout;
            } else {
                mainLayout.setBackgroundColor(notCLick);
                itemshow.setTextColor(notClickTv);
                colorShow.setVisibility(View.INVISIBLE);
            }
            itemshow.setText(dataBean.getTitle());
        }


        private View.OnClickListener itemClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no callback set, taps are ignored.
                if (listener != null) {
                    listener.onClick(dataBean, getAdapterPosition());
                }
            }
        };

    }

    /**
     * The position is only stored here; it takes effect on the next onBindViewHolder call.
     */
    public void setDefaultPos(int pos) {
        delPos = pos;
    }

    public interface DataPlayerLeftTab {
        void onClick(DataLeftTabBean dataBean, int pos);
    }
}
