/*
 * Feeds a row of data menu tabs to an AdapterView, showing each tab's name and a white-border
 * background on tabs whose isClick flag is set. Clicks go to the listener registered through
 * setOnItemClickLister with the tapped position; the adapter itself does not change which tab is
 * selected.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.menu.DataMenuItem;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * PackageName : valmenex.com.leray.adapter
 */
public class DataMenuItemAdapter extends BaseAdapter {
    private List<DataMenuItem.DataBean.TabsBean> mData;
    private Context mContext;
    private MyItemClickListener listener;
    public DataMenuItemAdapter(List<DataMenuItem.DataBean.TabsBean> mData,Context context){
        this.mData = mData;
        this.mContext = context;

    }
    @Override
    public int getCount() {
        // A null list counts as empty.
        return mData == null?0:mData.size() ;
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
        // A new view and holder are inflated on every call; convertView is not reused, so the tag
        // set below is never read back here.
        ViewHolder holder = new ViewHolder();
        View view = View.inflate(parent.getContext(), R.layout.data_topmenu_item, null);
        holder.initView(view);
        view.setTag(holder);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one registered after the views were built
                // still receives clicks.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        holder.initDatas(mData.get(position));
        return view;
    }

    private class ViewHolder{
        private TextView menuTxt;
        private Drawable isclickDrawable;
        public void initView(View view){
            menuTxt = (TextView)view.findViewById(R.id.text_menu);

            StyleNumbers styleNumbers = StyleNumbers.getInstance();
            MethodBean.setViewWidthAndHeightRelativeLayout(menuTxt, styleNumbers.data_style_120, styleNumbers.data_style_50);
            MethodBean_2.setTextViewSize_26(menuTxt);

            // The selected-state drawable is fetched once per holder and reused by initDatas.
            isclickDrawable = ContextCompat.getDrawable(mContext,R.drawable.text_border_white);
        }
        public void initDatas(DataMenuItem.DataBean.TabsBean bean){
            menuTxt.setText(bean.getTabName());
            // Only tabs with isClick true get the border; the others get no background.
            if (bean.isClick()) {
                menuTxt.setBackground(isclickDrawable);
            }else{
                menuTxt.setBackground(null);
            }
        }
        public void defaultData(){
            menuTxt.setText("");
            menuTxt.setBackground(null);
        }
    }
    public void setOnItemClickLister(MyItemClickListener listener){
        this.listener = listener;
    }
}
