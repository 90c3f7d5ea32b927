/*
 * Shows DisplayDatas entries as large image ad cards with a title and an ad label. The holder
 * constructor sets the image size and the margins once. initDatas caches the item, sets the title
 * and loads the icon with a nodata fallback. onClick marks the item clicked and navigates.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;

/*
* 大图广告
* */
public class BigAvertisementAdapter extends RecyclerView.Adapter {
    private List<DisplayDatas> mDatas;
    private Context mContext;
    public BigAvertisementAdapter(Context context, List<DisplayDatas> datas) {
        this.mDatas = datas;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.bigpic_avment_layout, null);
        BigAverViewHolder bigAverViewHolder = new BigAverViewHolder(view,mContext);
        return bigAverViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BigAverViewHolder viewHolder = (BigAverViewHolder)holder;
        if (mDatas != null)
        viewHolder.initDatas(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the null check in onBindViewHolder is never reached with
        // a null list.
        return mDatas == null ? 0 : mDatas.size();
    }
    private class BigAverViewHolder extends LeyuViewHolder implements View.OnClickListener {
        private   NaImageView img;
        private TextView title,tvAdver;
        private DisplayDatas dataBean;
        private RelativeLayout rlAdverMainLayout;
        public BigAverViewHolder(View view, Context context) {
            super(view,context);
            title = (TextView) view.findViewById(R.id.index_bigpic_title);
            img = (NaImageView) view.findViewById(R.id.index_bigpic);
            // The image width is the shorter screen side minus 52, so 1080x1920 gives 1028 in
            // either orientation. The height comes from StyleNumbers.bigimage_height.
            MethodBean.setViewMarginWithRelative(true, img, Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) - 52, StyleNumbers.getInstance().bigimage_height,26,26,26,26);
            tvAdver = (TextView)view.findViewById(R.id.adver);
            // The padding is 8 raw pixels on each side and is not scaled.
            tvAdver.setPadding(8,8,8,8);
            MethodBean.setViewMarginWithRelative(false, tvAdver, 0, 0, 0,26,0,26);
            rlAdverMainLayout = (RelativeLayout)view.findViewById(R.id.rlAdverMainLayout);
            MethodBean.setViewMarginWithRelative(false, rlAdverMainLayout, 0, 0, 26,0,26,0);
        }

        public void initDatas(DisplayDatas matchInfoBean) {
            CacheManager.saveIndexItemModel(matchInfoBean);
            this.dataBean = matchInfoBean;
            title.setText(matchInfoBean.getTitle());
            // The nodata drawable is the placeholder used when the icon cannot be shown.
            img.loadSingleImageLowMemWithDefault(matchInfoBean.getIconUrl(),R.drawable.nodata);
        }

        @Override
        public void onClick(View view) {
            // dataBean is null until the first initDatas call, so a click before then does
            // nothing.
            if (dataBean !=null){
                CacheManager.changeItemClickStatus(dataBean);
                OperationManagementTools.jumpToView(mContext, dataBean);
            }
        }
    }


}
