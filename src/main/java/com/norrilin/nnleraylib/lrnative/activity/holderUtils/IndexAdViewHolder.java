/*
 * Binds a NativeUnifiedADData carried by a DisplayDatas item into a list row, in one of two
 * layouts. In the information layout, set by setInformation, the row shows the ad title with one
 * thumbnail and a close mark in bottom1. Otherwise the pattern type chooses a video view, a row of
 * up to three pictures or one large picture, with the close mark in bottom. initData then hands
 * the container, the views that should count as clicks and any custom views to the ad SDK, and
 * binds playback for video ads. Tapping a close mark opens a popup whose tap reports the row's
 * position through Callback.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.view.CustomDimPopupWindow;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class IndexAdViewHolder extends LeRayViewHolder {
    private NativeAdContainer container;
    private ViewGroup infoLayout;
    private ViewGroup dataLayout;

    /**
     * Must be called before initData, which reads the flag to pick the layout. A row that is
     * already bound keeps its layout until the next initData.
     */
    public void setInformation(boolean information) {
        isInformation = information;
    }

    private boolean isInformation;
    private ViewGroup bottomLayout, bottomLayout1;
    private View line;
    private LRImageView icon;
    private LRTextView title;
    private LRImageView ivBig;
    private MediaView mediaView;
    private LinearLayout llTag, llTag1;
    private LRImageView ivPic1, ivPic2, ivPic3;
    private View vClose, vClose1, llPic3;

    public IndexAdViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        infoLayout = (ViewGroup) itemView.findViewById(R.id.layout_info);
        dataLayout = (ViewGroup) itemView.findViewById(R.id.layout_addata);
        bottomLayout = itemView.findViewById(R.id.bottom);
        bottomLayout1 = itemView.findViewById(R.id.bottom1);
        // Sizes, paddings and margins are set once per holder here, not on each bind, so they hold
        // for every ad bound into this view.
        infoLayout.setPadding(0,style.DP_15,0,style.DP_10);
        MethodBean.setLayoutMargin(container,style.DP_15,0,style.DP_15,0);
        line = itemView.findViewById(R.id.line);
        MethodBean.setLayoutMargin(bottomLayout,style.DP_15,style.DP_5,style.DP_15,style.DP_15);
        MethodBean.setLayoutMargin(bottomLayout1,0,style.DP_5,style.DP_15,0);
        MethodBean.setLayoutMargin(line,style.DP_15,0,style.DP_15,0);
        icon = itemView.findViewById(R.id.icon);
        MethodBean.setLayoutMargin(icon,style.DP_10,0,0,0);
        title = itemView.findViewById(R.id.title);
        ivBig = itemView.findViewById(R.id.pic_big);
        mediaView = itemView.findViewById(R.id.gdt_mediaview);
        llTag = itemView.findViewById(R.id.tag);
        llTag1 = itemView.findViewById(R.id.tag1);
        MethodBean.setLayoutSize(icon,style.DP_105,style.DP_70);
        MethodBean.setTextViewSize_32(title);
        vClose = itemView.findViewById(R.id.close);
        vClose1 = itemView.findViewById(R.id.close1);
        MethodBean.setLayoutSize(vClose,style.DP_15,style.DP_15);
        MethodBean.setLayoutSize(vClose1,style.DP_15,style.DP_15);
        llPic3 = itemView.findViewById(R.id.ll_pic3);
        ivPic1 = itemView.findViewById(R.id.pic1);
        ivPic2 = itemView.findViewById(R.id.pic2);
        ivPic3 = itemView.findViewById(R.id.pic3);
        MethodBean.setLayoutMargin(ivPic2,style.DP_7,0,style.DP_7,0);
        //三张图
        ivPic1.setVisibility(View.GONE);
        // All three pictures start hidden, and the three-picture branch of initData shows only the
        // ones it fills.
        ivPic2.setVisibility(View.GONE);
        ivPic3.setVisibility(View.GONE);
    }

    public void initData(DisplayDatas displayDatas, final int position) {
        NativeUnifiedADData ad = displayDatas.getNativeAd();
        // Without an ad object the method returns at once and leaves the views as they were.
        if (ad == null) {
            return;
        }

        // A single fixed tag is passed, together with the ad title, to setIndexSearchTags for
        // whichever tag row the layout uses.
        List<String> tags = new ArrayList<>();
        tags.add("广告");

        // Pattern type 2 is handled as video and 3 as three pictures. Any other value falls
        // through to the large picture.
        int type = ad.getAdPatternType();

        title.setText(ad.getDesc());
        // The icon starts hidden, and only the information layout may show it again.
        icon.setVisibility(View.GONE);

        // clickViews always holds the icon and the title, plus the picture view of the chosen
        // layout. customViews holds only the media view, and only for video.
        List<View> clickViews = new ArrayList<>();
        List<View> customViews = new ArrayList<>();
        clickViews.add(icon);
        clickViews.add(title);

        // Large media uses a 16:9 box across the row width minus DP_30. The small pictures share
        // that width less two DP_7 gaps, one third each, with a height of two thirds of that
        // share. With integer math and, say, WIDTH 1080, DP_30 90 and DP_7 21: big = 990*9/16 =
        // 556, and small = 948*2/3/3 = 632/3 = 210.
        int bigPicHeight = (WxApplication.WIDTH - style.DP_30) * 9 / 16;
        int smallPicHeight = (WxApplication.WIDTH - style.DP_30 - style.DP_7 * 2) * 2 / 3 / 3;

        if (isInformation) {
            //资讯
            mediaView.setVisibility(View.GONE);
            ivBig.setVisibility(View.GONE);
            llPic3.setVisibility(View.GONE);
            // The thumbnail source is chosen in order: the main image URL if it is not empty, else
            // the first entry of a non-empty image list, else the icon URL. With an empty main URL
            // and the list [a, b], a is shown.
            String url = ad.getIconUrl();
            if (!TextUtils.isEmpty(ad.getImgUrl())) {
                url = ad.getImgUrl();
            } else if (ad.getImgList() != null) {
                if (ad.getImgList().size() > 0) {
                    url = ad.getImgList().get(0);
                }
            }
            // If every source is empty, the icon stays hidden.
            if (TextUtils.isEmpty(url)) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                LRImgLoadUtil.loadRoundedCorners(icon, url, R.drawable.nodata, style.DP_4);
            }
            bottomLayout.setVisibility(View.GONE);
            bottomLayout1.setVisibility(View.VISIBLE);

            // The tag row is cleared first because a reused holder still carries the views from
            // its previous bind.
            llTag1.removeAllViews();
            MethodBean.setIndexSearchTags(llTag1, tags, ad.getTitle(), mContext, 1, "", "", "");
            vClose1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTip(view, position);
                }
            });
        } else {
            if (type == 2) {
                //视频
                mediaView.setVisibility(View.VISIBLE);
                ivBig.setVisibility(View.GONE);
                llPic3.setVisibility(View.GONE);
                MethodBean.setLayoutSize(mediaView, 0, bigPicHeight);
                customViews.add(mediaView);
            } else if (type == 3) {
                //三图
                List<String> imgs = ad.getImgList();
                mediaView.setVisibility(View.GONE);
                ivBig.setVisibility(View.GONE);
                llPic3.setVisibility(View.VISIBLE);
                MethodBean.setLayoutSize(llPic3, 0, smallPicHeight);
                // With one image, the box takes the large height and only the first picture shows.
                // With two, the third picture is INVISIBLE, so it keeps its space in the row. Any
                // other size reads the first three entries.
                if (imgs.size() == 1) {
                    MethodBean.setLayoutSize(llPic3, 0, bigPicHeight);
                    ivPic1.setVisibility(View.VISIBLE);
                    ivPic1.loadImage(imgs.get(0));
                } else if (imgs.size() == 2) {
                    ivPic1.setVisibility(View.VISIBLE);
                    ivPic1.loadImage(imgs.get(0));
                    ivPic2.setVisibility(View.VISIBLE);
                    ivPic2.loadImage(imgs.get(1));
                    ivPic3.setVisibility(View.INVISIBLE);
                } else {
                    ivPic1.setVisibility(View.VISIBLE);
                    ivPic1.loadImage(imgs.get(0));
                    ivPic2.setVisibility(View.VISIBLE);
                    ivPic2.loadImage(imgs.get(1));
                    ivPic3.setVisibility(View.VISIBLE);
                    ivPic3.loadImage(imgs.get(2));
                }
                clickViews.add(llPic3);
            } else {
                //大图
                mediaView.setVisibility(View.GONE);
                ivBig.setVisibility(View.VISIBLE);
                llPic3.setVisibility(View.GONE);
                MethodBean.setLayoutSize(ivBig, 0, bigPicHeight);
                LRImgLoadUtil.loadRoundedCorners(ivBig, ad.getImgUrl(), R.drawable.nodata, style.DP_2);
                clickViews.add(ivBig);
            }

            // Swaps which bottom bar is visible, the reverse of the information branch.
            bottomLayout.setVisibility(View.VISIBLE);
            bottomLayout1.setVisibility(View.GONE);

            llTag.removeAllViews();
            MethodBean.setIndexSearchTags(llTag, tags, ad.getTitle(), mContext, 1, "", "", "");
            vClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTip(view, position);
                }
            });
        }

        // The ad is bound only after every view's visibility and size are set. The call passes the
        // row container and the click and custom view lists built above.
        ad.bindAdToView(mContext, container, null, clickViews, customViews);

        ad.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADError(AdError adError) {

            }

            @Override
            public void onADStatusChanged() {

            }
        });

        // Playback is attached only for pattern type 2, using the VideoOption returned by
        // MethodBean.
        if (type == 2) {
            VideoOption option = MethodBean.getVideoOption();
            ad.bindMediaView(mediaView, option, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError error) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }

                @Override
                public void onVideoLoaded(int time) {

                }
            });
        }
    }

    /**
     * Optional. Without it the popup still closes, but no position is reported.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Places the popup text just left of the tapped view. The top margin is the view's screen y
     * less DP_5, and the right margin is the screen width less its x plus DP_5, so the text's
     * right edge lands DP_5 to the left of the view. For example, with WIDTH 1080, x 1000 and DP_5
     * 15, the right margin is 95 and the edge sits at 985.
     */
    private void showTip(View view, final int position) {
        final CustomDimPopupWindow pop = new CustomDimPopupWindow(mContext, R.layout.layout_bgxq);
        LRTextView txtview = pop.getView(R.id.txtview);
        MethodBean.setLayoutSize(txtview, style.DP_84, style.DP_32);
        txtview.setPadding(0, 0, style.DP_10, 0);
        txtview.setText("不感兴趣");
        MethodBean.setTextViewSize_28(txtview);
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        int x = loc[0];
        int y = loc[1];
        int w = WxApplication.WIDTH - x + style.DP_5;
        MethodBean.setLayoutMargin(txtview, 0, y - style.DP_5, w, 0);
        pop.setClickDismiss(R.id.rootView);
        // A tap on the text closes the popup and reports the position captured when the row was
        // bound, not one looked up at tap time.
        txtview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                if (callback != null) {
                    callback.onAdClose(position);
                }
            }
        });
        pop.setAnimationStyle(0);
        pop.showFullScreen(view);
    }

    /**
     * Receives the position that was passed to initData for the row whose popup text was tapped.
     */
    public interface Callback {
        void onAdClose(int pos);
    }
}
