/*
 * Supplies grid cells for a list of DisplayDatas users plus one trailing "更多" cell. The
 * constructor copies the given items into its own list and appends a placeholder whose UserBean
 * has isMore set; getView draws that placeholder with the morepic drawable and every other entry
 * with the user's head image and nickname.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;

/**
 * PackageName : valmenex.com.leray.adapter
 */
public class GridViewAdapter extends BaseAdapter {

    private List<DisplayDatas> mData = new ArrayList<>();

    public GridViewAdapter(Context context, List<DisplayDatas> mData){
        // Copies the elements, so later changes to the caller's list are not seen; the argument
        // must be non-null, as addAll throws NullPointerException on null.
        this.mData.addAll(mData);
        addMore();
    }
    private void addMore(){
        DisplayDatas data = new DisplayDatas();
        UserBean user = new UserBean();
        user.isMore = true;
        data.setUser(user);
        mData.add(data);
    }

    @Override
    public int getCount() {
        // Always one more than the list passed in: four users give five cells, the last being the
        // more cell.
        return mData.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on each call; convertView is not reused.
        ViewHolder holder = new ViewHolder();
        View view = View.inflate(parent.getContext(), R.layout.column_two_layout, null);
        holder.initView(view);
        view.setTag(holder);

        holder.initDatas(mData.get(position));
        return view;
    }

    private class ViewHolder{
        private NaImageView img;
        private TextView name;

        public void initView(View view){
            img = (NaImageView) view.findViewById(R.id.column_img);
            name = (TextView) view.findViewById(R.id.column_text);
        }
        public void initDatas(DisplayDatas data){
            if (data.getUser().isMore){
                img.loadRoundImageQuickly("", R.drawable.morepic);
                name.setText("更多");
            }else {
                img.loadRoundImageQuickly(data.getUser().getHeadImageUrl());
                name.setText(data.getUser().getNickname());
            }
        }
    }
}
