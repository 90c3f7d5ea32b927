/*
 * Shows a list of display-type entries, each row a grid inflated from the menu layout.
 * getItemViewType returns the position itself, so onCreateViewHolder is asked for each row
 * separately, and MenuViewHolder gives that row's grid its adapter once, from mList, when the
 * holder is built. The constructor keeps the caller's list itself rather than a copy.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexMenuAdapter;

public class HotAdapter extends RecyclerView.Adapter {

    private  Context context;

    private List<IndexDataBean.DisplaytypeBean> mList;

    public HotAdapter(List<IndexDataBean.DisplaytypeBean> list) {
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType equals the row position (see getItemViewType), so it indexes mList directly.
        if(mList.get(viewType).getDisplayType() != 2){
            View v = View.inflate(parent.getContext(),R.layout.index_menulayout,null);
            return new MenuViewHolder(v,viewType);
        }else{
            View v = View.inflate(parent.getContext(),R.layout.index_menulayout,null);
            return new MenuViewHolder(v,viewType);
        }
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row becomes its own view type, so a holder is only reused for the same row; with 3
        // entries, types 0, 1 and 2 each get their own holder.
        return position;
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder {
        public MenuViewHolder(View rootView,int position) {
            super(rootView);
            // The grid is filled here from this row's display data, which is why onBindViewHolder
            // has nothing to do.
            GridView gridView = (GridView) rootView.findViewById(R.id.menu_gridview);
            gridView.setAdapter(new IndexMenuAdapter(mList.get(position).getDisplayDatas()));

        }
    }
}
