/*
 * Backs a row of top menu tabs. Each tab's text and background depend on whether its TabsBean
 * reports isClick. A divider line sits beside each tab, and getView recalculates every divider's
 * visibility on each call. It does this through lineMap, a map from position to the divider view
 * last created for that position. clickPosition holds the index of the most recently bound tab
 * that reported isClick. Taps are passed to the MyItemClickListener set through
 * setOnItemClickLister, together with the position.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.menu.DataMenuItem;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.HashMap;
import java.util.List;

public class DataMenuItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<DataMenuItem.DataBean.TabsBean> mData;
    private MyItemClickListener listener;
    /**
     * Keeps its value until some bound tab reports isClick. Before that it is 0.
     */
    private int clickPosition;
    /**
     * Holds the divider view of the latest view created for each position. Later getView calls can
     * then change dividers on tabs that were already built.
     */
    private HashMap<Integer, View> lineMap = new HashMap();

    public DataMenuItemAdapter(List<DataMenuItem.DataBean.TabsBean> menuitem, Context context) {
        this.mData = menuitem;
        this.mContext = context;
    }


    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view and holder are inflated on every call, and convertView is not reused.
        ViewHolder holder = new ViewHolder();
        View view = View.inflate(parent.getContext(), R.layout.data_topmenu_item, null);
        holder.initView(view);
        view.setTag(holder);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is ignored until a listener has been set.
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
        DataMenuItem.DataBean.TabsBean dataItem = mData.get(position);

        holder.initDatas(dataItem);
        // The divider must be registered before the loop below, so the current tab's own divider
        // is included in the pass.
        lineMap.put(position, holder.line);
        if (dataItem.isClick()) {
            clickPosition = position;
        }
        // 选中项、其后一项及第一项隐藏分隔线
        for (int i = 0; i < getCount(); i++) {
            // For example, with clickPosition 2 and five tabs, the dividers at 0, 2 and 3 are
            // hidden and those at 1 and 4 are shown. This pass overrides the visibility that
            // initDatas has just set.
            boolean type = i == clickPosition || i == clickPosition + 1 || i == 0;
            View line2 = lineMap.get(i);
            // Positions that have not been created yet have no entry in the map and are skipped.
            if (line2 != null) line2.setVisibility(type ? View.GONE : View.VISIBLE);
        }
        return view;
    }

    public void setOnItemClickLister(MyItemClickListener listener) {
        this.listener = listener;
    }

    private class ViewHolder {
        private LRTextView menuTxt;
        private View line;
        private Drawable isclickDrawable;
        private Drawable noclickDrawable;
        private View tabLayout;

        public void initView(View view) {
            tabLayout = view.findViewById(R.id.tab_layout);
            line = view.findViewById(R.id.line);
            menuTxt = (LRTextView) view.findViewById(R.id.text_menu);
            StyleNumbers styleNumbers = StyleNumbers.getInstance();
            MethodBean.setLayoutSize(tabLayout, styleNumbers.DP_68, styleNumbers.DP_25);
            MethodBean.setLayoutSize(line, styleNumbers.DP_1, styleNumbers.DP_11);
            MethodBean.setTextViewSize_26(menuTxt);
            // The transparent colour resource serves as the background of tabs that are not
            // selected.
            noclickDrawable = ContextCompat.getDrawable(mContext, R.color.transparent);
            isclickDrawable = ContextCompat.getDrawable(mContext, R.drawable.bg_data_tab_selected);
        }

        public void initDatas(DataMenuItem.DataBean.TabsBean data) {
            menuTxt.setText(data.getTabName());
            if (data.isClick()) {
                tabLayout.setBackground(isclickDrawable);
                menuTxt.setTextColor(Color.WHITE);
                line.setVisibility(View.GONE);
            } else {
                tabLayout.setBackground(noclickDrawable);
                menuTxt.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
                line.setVisibility(View.VISIBLE);
            }
        }

        public void defaultData() {
            menuTxt.setText("");
            tabLayout.setBackground(null);
        }

    }


}
