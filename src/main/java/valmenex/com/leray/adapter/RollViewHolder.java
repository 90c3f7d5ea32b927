/*
 * Holds the rotating banner at the top of a list. It sizes the banner container once, from
 * intentType and StyleNumbers. initData swaps in a new RollAdapter over the given items and stops
 * the old adapter before it is replaced. Each page loads its image and shows a play icon only for
 * certain act values. The adapter is then linked to the dot indicator RecyclerView and the title
 * TextView before rolling starts.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray.index.adapter.RollAdapter;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * 描述：用于显示轮播图
 */

public class RollViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private ViewPager vpRoll;
    private TextView tvIndexRoll;
    private RelativeLayout rollLayout;
    private RecyclerView rvRoll;
    /**
     * Read by initView to choose the banner height, so the constructor assigns it before calling
     * initView.
     */
    private int intentType;
    /**
     * Shared size table that supplies the index_486, roll_height and bigvideo_play_size92
     * dimensions.
     */
    private StyleNumbers style = StyleNumbers.getInstance();


    public RollViewHolder(Context mContext, View itemView, int intentType) {
        super(itemView);
        this.mContext = mContext;
        this.intentType = intentType;
        initView(itemView);
    }

    private void initView(View rootView) {
        vpRoll = (ViewPager) rootView.findViewById(R.id.vpIndexRoll);
        rvRoll = (RecyclerView) rootView.findViewById(R.id.rvIndexRoll_Point);
        tvIndexRoll = (TextView) rootView.findViewById(R.id.tvIndexRoll);
        MethodBean_2.setTextViewSize_24(tvIndexRoll);
        // Places the dot indicator inside the banner with fixed offsets of 30 and 15.
        MethodBean.setViewMarginWithRelative(false, rvRoll, 0, 0, 0, 0, 30, 15);
        rollLayout = (RelativeLayout) rootView.findViewById(R.id.rlIndexRoll);
        if (intentType == 3) {//此类型使用固定的轮播高度
            MethodBean.setHeightLayoutParams(rollLayout, 2);
        } else {
            //赋值轮播的高度
            MethodBean.setViewWidthAndHeightRelativeLayout(rollLayout, WxApplication.WIDTH, style.index_486);
        }
    }

    public void initData(List<DisplayDatas> datas) {
        if (vpRoll.getAdapter() != null && vpRoll.getAdapter() instanceof RollAdapter) {//刷新时停止旧的轮播
            RollAdapter adapter = (RollAdapter) vpRoll.getAdapter();
            adapter.stop();
        }
        // An anonymous subclass supplies the per-page binding. RollAdapter calls loadImage with
        // each page view and its item.
        RollAdapter<DisplayDatas> adapter = new RollAdapter<DisplayDatas>(mContext, datas) {

            @Override
            public void loadImage(View view, int position, DisplayDatas data) {
                NaImageView ivRoll = (NaImageView) view.findViewById(R.id.ivRoll);
                // Each page image is sized to full screen width and roll_height on every load,
                // whatever size the inflated layout gave it.
                MethodBean.setViewWidthAndHeightRelativeLayout(ivRoll, WxApplication.WIDTH, StyleNumbers.getInstance().roll_height);
                ivRoll.loadImageWithDefault4Rool(data.getIconUrl(), R.drawable.nodata);
                NaImageView rollPlay = (NaImageView) view.findViewById(R.id.play);
                MethodBean.setViewMarginWithRelative(true, rollPlay, StyleNumbers.getInstance().bigvideo_play_size92, StyleNumbers.getInstance().bigvideo_play_size92, 0, 0, 0, 0);
                int act = data.getAct();
                // Act values 8, 9 and 10 show the play icon. Any other value makes it INVISIBLE,
                // so it keeps its space in the layout.
                if (act == 8 || act == 9 || act == 10) {
                    rollPlay.setVisibility(View.VISIBLE);
                } else {
                    rollPlay.setVisibility(View.INVISIBLE);
                }
            }
        };
        vpRoll.setAdapter(adapter);
        // After the pager has the adapter, the dot RecyclerView, then the title and its items, are
        // passed in, and rolling starts last.
        adapter.setPoint(rvRoll);

        adapter.setTitle(tvIndexRoll, datas);
        adapter.setStartRoll(vpRoll);
    }


}
