/*
 * Supplies an AdapterView with at most six image cells taken from a list of MultiImageBean.
 * Recycled cells are reused through a holder kept in the view's tag, and each bean's small image
 * is loaded into the cell's LRImageView.
 */
package valmenex.com.leray_new.layoutcreater.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.view.LRImageView;

import java.util.List;

import valmenex.com.leray.R;

public class IndexDynamicMultiImageAdapetr extends BaseAdapter {
    private List<MultiImageBean> mediaList;
    private Context mContext;
    public IndexDynamicMultiImageAdapetr(Context mContext, List<MultiImageBean> mediaList) {
        this.mContext=mContext;
        this.mediaList=mediaList;
    }

    @Override
    public int getCount() {
        // Caps the count at six. A null list gives 0, a list of 4 gives 4, and a list of 9 gives
        // 6, so entries past index 5 are never requested.
        if(mediaList==null)
        {
            return 0;

        }else if(mediaList.size()<=6) {
            return mediaList.size();
        }
        else {
            return 6;
        }
    }

    @Override
    public Object getItem(int i) {
        return mediaList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ImageViewHolder holder;
        // Inflates a cell and builds its holder only when no recycled view is offered; a recycled
        // view already carries its holder as its tag.
        if(convertView==null)
        {
            convertView= View.inflate(mContext,R.layout.item_indexdynamic_multiimage,null);
            holder=new ImageViewHolder();
            holder.ivMultiImage=convertView.findViewById(R.id.ivDynamicMultiImage);
            convertView.setTag(holder);
        }else
        {
            holder= (ImageViewHolder) convertView.getTag();

        }
        // Rebinds on every call, including reused cells, so a recycled cell does not keep the
        // previous item's image; R.drawable.nodata goes in as the second argument.
        holder.ivMultiImage.loadImageQuickly(mediaList.get(i).getLittleImg(), R.drawable.nodata);
        return convertView;
    }

    private class ImageViewHolder
    {
        private LRImageView ivMultiImage;
    }
}
