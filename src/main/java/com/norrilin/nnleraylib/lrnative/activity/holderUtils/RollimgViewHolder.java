/*
 * Binds a carousel row: a ViewPager of banner pages, a RecyclerView used as the page indicator,
 * and a title text view. The constructor looks up the views once. initDatas runs on every bind: it
 * sizes the container for the hot or plain variant and calls stop() on any RollAdapter left from
 * the previous bind. It then builds a new adapter whose loadImage fills each page, and hands that
 * adapter the indicator, the title view and the pager. For hot rows it also adds a page-change
 * listener that blends the background colours of neighbouring pages and broadcasts the result,
 * keeping it in a field so the next bind can remove it.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.RollAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class RollimgViewHolder extends LeRayViewHolder {
    public ViewPager vpRoll;

    private LRTextView tvIndexRoll;
    private RecyclerView rvRoll;
    private RelativeLayout rollLayout;
    private ImageView ivRoolBottom2;
    private ImageView ivRoolBottom;
    private RelativeLayout rlPoint;
    /**
     * Listener added on the last hot bind, kept so the next bind can remove it; without this, each
     * rebind of a recycled holder would stack another listener on the same pager.
     */
    private ViewPager.OnPageChangeListener colorListener;

    public RollimgViewHolder(View view){
super(view);
vpRoll = (ViewPager)view.findViewById(R.id.vpIndexRoll);
vpRoll.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.transparent));
tvIndexRoll = (LRTextView)view.findViewById(R.id.tvIndexRoll);
rvRoll = (RecyclerView)view.findViewById(R.id.rvIndexRoll_Point);
rlPoint=view.findViewById(R.id.rlPoint);
ivRoolBottom2=view.findViewById(R.id.ivRoolBottom2);
ivRoolBottom=view.findViewById(R.id.ivRoolBottom);
        rollLayout = (RelativeLayout)view.findViewById(R.id.rlIndexRoll);
        MethodBean.setHeightLayoutParams(rollLayout, 2);
    }
    @Override
    public void initDatas(final IndexDataBean.DisplaytypeBean displaytypeBean, final boolean isHot, boolean isFirs){

        // Both bottom images are set in both branches because the holder is reused: ivRoolBottom2
        // shows only for non-hot rows and ivRoolBottom only when isFirs is true.
        if(isHot)ivRoolBottom2.setVisibility(View.GONE);
        else ivRoolBottom2.setVisibility(View.VISIBLE);
        if(isFirs)ivRoolBottom.setVisibility(View.VISIBLE);
        else ivRoolBottom.setVisibility(View.GONE);

        RelativeLayout.LayoutParams rvLP= (RelativeLayout.LayoutParams)rollLayout.getLayoutParams();
        // Scaled from the design value 13; only the hot branch uses it, and the plain branch sets
        // all margins to 0.
        int sideMargin = MethodBean.calDesign(13);
        if(isHot){
            MethodBean.setViewMarginWithRelative(false, rlPoint, 0, 0, 0, 0, 0, 0);
            // The hot banner is inset by sideMargin on both sides, so its width is the screen width
            // minus twice sideMargin.
            int rollW = WxApplication.WIDTH-sideMargin*2;

            // Keeps a 349:148 width-to-height ratio, multiplying before dividing so integer
            // division does not lose the ratio; for example, rollW 1000 gives 148000 / 349 = 424.
            int rollH = rollW * 148 / 349;
            rvLP.width = rollW;
            rvLP.height = rollH;
            rollLayout.setLayoutParams(rvLP);
            MethodBean.setLayoutMargin(rollLayout, sideMargin, 0, sideMargin, 0);

            MethodBean.setLayoutMargin(tvIndexRoll, style.index_20, 0 ,style.index_20, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setClipToOutline only exists from API 21, so older devices skip the outline
                // clipping.
                rollLayout.setClipToOutline(true);
            }
        } else {
            MethodBean.setViewMarginWithRelative(false, rlPoint, 0, 0, 0, 0, 0, MethodBean.dip2px(mContext,5));
            int width = WxApplication.WIDTH;
            // Full-width banner at a 750:348 ratio; for example, a WIDTH of 1080 gives 375840 /
            // 750 = 501.
            int height = WxApplication.WIDTH*348/750;
            rvLP.width = width;
            rvLP.height = height;
            rollLayout.setLayoutParams(rvLP);
            MethodBean.setLayoutMargin(rollLayout, 0, 0 ,0, 0);
            MethodBean.setLayoutMargin(tvIndexRoll, style.index_20, 0, style.index_20, 0);
        }

        // A recycled holder's pager may still carry the previous bind's RollAdapter, which gets
        // stop() before it is replaced.
        PagerAdapter adapter = vpRoll.getAdapter();
        if(adapter != null)
            if (adapter instanceof  RollAdapter){
                ((RollAdapter)adapter).stop();
            }
        // The anonymous subclass supplies loadImage, which receives each page's view, item and the
        // isHot flag given to the constructor.
        RollAdapter<DisplayDatas> rollAdapter = new RollAdapter<DisplayDatas>(mContext, displaytypeBean.getDisplayDatas(),isHot) {
            @Override
            public void loadImage(View itemView, int position, DisplayDatas item,final boolean isHot) {
                CacheManager.saveIndexItemModel(item);
                final LRImageView ivRoll = (LRImageView)itemView.findViewById(R.id.ivRoll);

                    // Hot pages request 523x222 and plain pages 750x348, each with its own
                    // placeholder, both centre-cropped and given 5-pixel rounded corners.
                    if(isHot) {
                        LRImgLoadUtil.load(ivRoll, item.getIconUrl(), R.drawable.roll_toutiao, 523, 222, new Transformation[]{new CenterCrop(), new RoundedCorners(5)});
                    }else  {
                        LRImgLoadUtil.load(ivRoll, item.getIconUrl(), R.drawable.roll_find, 750, 348, new Transformation[]{new CenterCrop(),new RoundedCorners(5)});
                    }


                LRImageView icons = (LRImageView) itemView.findViewById(R.id.play);
                int playIconWidth = RollimgViewHolder.this.style.bigvideo_play_size92;
                MethodBean.setViewMarginWithRelative(true,icons,playIconWidth,playIconWidth,0,0,0,0);
                // The play icon shows only for act values 8, 9 and 10; INVISIBLE rather than GONE
                // keeps its space in the page layout.
                if(item.getAct() == 8||item.getAct() == 9||item.getAct() == 10){
                    icons.setVisibility(View.VISIBLE);
                }else {
                    icons.setVisibility(View.INVISIBLE);
                }
            }

        };
        vpRoll.setAdapter(rollAdapter);
        rollAdapter.setPoint(rvRoll);
        // Titles depend on isFirs, and setTitle receives the same list the adapter pages through.
        rollAdapter.setShowTitle(isFirs);
        rollAdapter.setTitle(tvIndexRoll,displaytypeBean.getDisplayDatas());
        rollAdapter.setStartRoll(vpRoll);
        // The colour listener of the previous bind is removed, so a reused pager keeps at most
        // one.
        if (colorListener != null) {
            vpRoll.removeOnPageChangeListener(colorListener);
            colorListener = null;
        }
        if (isHot){
            // blend the background colours of neighbouring pages while scrolling
            vpRoll.addOnPageChangeListener(colorListener = new ViewPager.OnPageChangeListener() {
                // The list is captured at bind time, so the blended colours follow this bind's
                // data.
                private List<DisplayDatas> list = displaytypeBean.getDisplayDatas();
                ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // A page needs a following page to blend with, so scrolling past the last page
                    // sends nothing. positionOffset runs from 0 to 1; at 0.5 the colour sent is
                    // halfway between the two pages' colours.
                    if (position + 1 < list.size()) {
                        // If either page has no colour string, the blend is skipped for that
                        // frame.
                        if(TextUtils.isEmpty(list.get(position).getBackgroundColor())||TextUtils.isEmpty(list.get(position + 1).getBackgroundColor())){
                            return;
                        }
                        // Color.parseColor throws IllegalArgumentException on an unparseable
                        // string; the catch logs it so scrolling continues without a broadcast.
                        try {
                            int color1=Color.parseColor(list.get(position).getBackgroundColor());
                            int color2=Color.parseColor(list.get(position + 1).getBackgroundColor());
                            int color=(int)mArgbEvaluator.evaluate(positionOffset, color1,color2);
                            BroadCastUtils.sendLunboColorChanged(mContext,color);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }
}
