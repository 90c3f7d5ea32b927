/*
 * Backs a BaseAdapter with a list of BollPlayerBean.DataBean items and shows only each item's key
 * as text in a bolllistitem row. getView builds each row and fills it through a small holder, and
 * getDatas returns the same list the adapter reads.
 */
package valmenex.com.leray.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.match.BollPlayerBean;

public class BollItemAdapter extends BaseAdapter{
    private List<BollPlayerBean.DataBean> list;

    public BollItemAdapter(List<BollPlayerBean.DataBean> datas) {
        list=datas;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an id follows the position and not the item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler = new ViewHodler();
        // A new row is inflated on every call, so the holder only serves this one view and is not
        // kept as a tag.
        convertView=View.inflate(parent.getContext(), R.layout.bolllistitem,null);
        hodler.initView(convertView);
        hodler.setDatas(list.get(position).getKey());
        return convertView;
    }

    public List<BollPlayerBean.DataBean> getDatas(){
        return list;
    }


    private class ViewHodler{
        private TextView itemtvshow;

        public void initView(View convertView) {
            itemtvshow = (TextView) convertView.findViewById(R.id.bolllist_item);
        }

        public void setDatas(String key) {
            itemtvshow.setText(key);
        }
    }
}
