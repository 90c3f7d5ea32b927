/*
 * Turns a list of DisplayDatas into menu rows, each with a title and a round icon loaded from its
 * URL. getView inflates a row, lets a ViewHolder look up its views and size the icon, then binds
 * the item at that position.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;

public class IndexMenuAdapter extends BaseAdapter {

    private List<DisplayDatas>  mDatas ;
    public IndexMenuAdapter(List<DisplayDatas> datas){
        // The caller's list is kept as is, not copied, so getCount and getItem read it live, and a
        // null list fails on first use.
        mDatas = datas;
    }
    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so each scroll step
        // pays for a full inflate.
        View view = View.inflate(parent.getContext(), R.layout.index_menuitem,null);
        ViewHolder holder = new ViewHolder();
        holder.initView(view);
        view.setTag(holder);
        // This must follow initView, since the holder's view fields stay null until it runs.
        holder.initDatas(mDatas.get(position));
        return view;
    }

    private class ViewHolder{
        private TextView title; //文字
        private NaImageView imgshow;
        public void initView(View view){
            title = (TextView)view.findViewById(R.id.index_menu_item_text);
            imgshow = (NaImageView)view.findViewById(R.id.index_menu_item_img);
            // Both icon sides get the same value, keeping the image square.
            MethodBean.setWidthLayoutParams(imgshow,10);
            MethodBean.setHeightLayoutParams(imgshow,10);
        }

        public void initDatas(DisplayDatas datas) {
            title.setText(datas.getTitle());
            // The icon is center-cropped into the square view, and nodata is shown when it can't
            // be loaded.
            imgshow.loadRoundImageWithDefault(datas.getIconUrl(),R.drawable.nodata, ScalingUtils.ScaleType.CENTER_CROP);
        }
    }
}
