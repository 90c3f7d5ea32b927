/*
 * A single image page that inflates layout_vp_imageview and hands the inflated tree to callers
 * through getView, instead of drawing anything itself. initData normalises the URL and registers a
 * progress listener with ProgressInterceptor, keyed by a string built from the URL and ivImage's
 * hash code, which drives the DonutProgress ring. It then loads the image with Glide. At position
 * 0, a single request loads straight into ivImage and resizes it on success. At other positions, a
 * first request into a SimpleTarget fixes the display size, and then a second request with those
 * dimensions fills ivImage. Each outcome removes the progress listener and hides the ring, and
 * onDestroy removes it too when the page goes away.
 */
package com.norrilin.nnleraylib.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.net.ProgressInterceptor;
import com.norrilin.nnleraylib.net.ProgressListener;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;

import java.io.File;

/**
 * 单张图片View，加载时显示下载进度
 */
public class VPImageView extends View {
    /**
     * The inflated image view. It is both the Glide target and part of the progress-listener key
     * through its hashCode.
     */
    public LRImageView ivImage;
    private ImageView ivImageNodata;
    /**
     * Chooses the loading path in initData: 0 loads directly, any other value loads in two stages.
     */
    private int currentPos;
    private View rootView;
    private String imageUrl;
    /**
     * Source width and height given by the caller. A zero or negative value skips the size
     * calculation. After a successful load, imageHeight is replaced by the displayed height.
     */
    private int imageWidth;
    private int imageHeight;

    //重新定义自己的下载loading布局
    private DonutProgress loadingLayout;
    /**
     * Optional. If set, it receives the final display width and height after a position-0 load
     * succeeds.
     */
    private WidthHeightCallBack widthHeightCallBack;
    private Dialog popupWindow;
    public void setWidthHeightCallBack(WidthHeightCallBack widthHeightCallBack) {
        this.widthHeightCallBack = widthHeightCallBack;
    }

    public interface WidthHeightCallBack {
        void getWidthHeight(int width, int height);
    }

    public void onDestroy() {
        // Uses the same key as the one registered in initData, so a listener for an unfinished
        // load is dropped.
        ProgressInterceptor.removeListener(LRImgLoadUtil.getRealLoadUrl4Lisener(imageUrl, ivImage.hashCode()));
    }

    public VPImageView(Activity activity, int imageWidth, int imageHeight, int currentPos) {
        super(activity);
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
        this.currentPos = currentPos;
        initView(activity);
    }

    public void initData(String loadUrl) {
        // An empty or null URL leaves the view and the loader untouched.
        if (!TextUtils.isEmpty(loadUrl)) {
            // Cancels any earlier Glide request on ivImage, so a previous load cannot finish into
            // this view after the new one starts.
            Glide.with(getContext()).clear(ivImage);

            if (!loadUrl.startsWith("https") && !loadUrl.startsWith("file")) {
                imageUrl = "https" + loadUrl.substring(4, loadUrl.length());
            } else {
                imageUrl = loadUrl;
            }
            loadingLayout.setVisibility(View.VISIBLE);
            ProgressInterceptor.addListener(LRImgLoadUtil.getRealLoadUrl4Lisener(imageUrl, ivImage.hashCode()), new ProgressListener() {
                @Override
                public void onProgress(final int progress) {
                    if (loadingLayout != null) {
                        // post runs the update on the UI thread, whichever thread reports the
                        // progress. The second null check covers the time before the posted task
                        // runs.
                        loadingLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingLayout != null) {
                                    loadingLayout.setProgress(progress);
                                    loadingLayout.setDonut_progress(progress + "");
                                }
                            }
                        });
                    }
                }
            });
            try {
                if (currentPos == 0) {
                    Glide.with(getContext())
                            .load(LRImgLoadUtil.getRealLoadUrl4Lisener(imageUrl, ivImage.hashCode()))
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    ProgressInterceptor.removeListener(imageUrl, ivImage.hashCode());
                                    if (loadingLayout != null) {
                                        loadingLayout.setVisibility(View.GONE);
                                    }
                                    if (ivImageNodata != null) {
                                        ivImageNodata.setVisibility(View.GONE);
                                    }
                                    // Returning false lets Glide go on with its default handling
                                    // of the failure for ivImage.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    ProgressInterceptor.removeListener(imageUrl, ivImage.hashCode());
                                    if (loadingLayout != null) {
                                        loadingLayout.setVisibility(View.GONE);
                                    }
                                    if (ivImageNodata != null) {
                                        ivImageNodata.setVisibility(View.GONE);
                                    }
                                    // Missing dimensions fall back to 720x840, the same size used
                                    // for the override below.
                                    if (imageWidth == 0 || imageHeight == 0) {
                                        imageWidth = 720;
                                        imageHeight = 840;
                                    }
                                    if (imageWidth > 0 && imageHeight > 0) {
                                        // Scales the height to WxApplication.WIDTH and caps it at
                                        // 60% of WxApplication.HEIGHT. For example, a 720x840
                                        // image with WIDTH 1080 gives 1260, and with HEIGHT 1920
                                        // that is capped to 1152.
                                        int height = imageHeight * WxApplication.WIDTH / imageWidth;
                                        if (height > WxApplication.HEIGHT * 0.6f) {
                                            height = (int) (WxApplication.HEIGHT * 0.6f);
                                            imageHeight = height;
                                        } else {
                                            imageHeight = height;
                                        }
                                        if (widthHeightCallBack != null) {
                                            widthHeightCallBack.getWidthHeight(WxApplication.WIDTH, imageHeight);
                                        }
                                        MethodBean.setLayoutSize(ivImageNodata, WxApplication.WIDTH, imageHeight);
                                        MethodBean.setLayoutSize(ivImage, WxApplication.WIDTH, imageHeight);
                                    }
                                    // false lets Glide set the drawable into ivImage after this
                                    // callback.
                                    return false;

                                }
                            })
                            .apply(new RequestOptions()
                                    .transforms(new CenterCrop(), new RoundedCorners(4))
                                    .placeholder(R.drawable.default_video_hr)
                                    .skipMemoryCache(true)
                                    .override(imageWidth == 0 ? 720 : imageWidth, imageHeight == 0 ? 840 : imageHeight) //压缩图片尺寸
                            )
                            .into(ivImage);
                } else {
                    // The first stage only waits for a successful load so the size can be computed
                    // before ivImage is filled. The drawable it receives is not shown.
                    Glide.with(getContext())
                            .load(LRImgLoadUtil.getRealLoadUrl4Lisener(imageUrl, imageUrl.hashCode()))
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    ProgressInterceptor.removeListener(LRImgLoadUtil.getRealLoadUrl4Lisener(imageUrl, ivImage.hashCode()));
                                    if (loadingLayout != null) {
                                        loadingLayout.setVisibility(View.GONE);
                                    }
                                    if (ivImageNodata != null) {
                                        // Unlike the position-0 path, a failure here shows the
                                        // placeholder image.
                                        ivImageNodata.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    // The decode size defaults to 720x840 when the caller gave no
                                    // usable dimensions.
                                    int height = 840;
                                    int width = 720;
                                    if (imageWidth > 0 && imageHeight > 0) {
                                        // Same scaling and 60% cap as the position-0 path. For
                                        // example, 720x840 with WIDTH 1080 and HEIGHT 1920 gives
                                        // 1152.
                                        int targetHeight = imageHeight * WxApplication.WIDTH / imageWidth;
                                        if (targetHeight > WxApplication.HEIGHT * 0.6f) {
                                            targetHeight = (int) (WxApplication.HEIGHT * 0.6f);
                                            imageHeight = targetHeight;
                                        } else {
                                            imageHeight = targetHeight;
                                        }
                                        // The decode size uses the displayed width and the already
                                        // capped height, so the image loaded by the second request
                                        // is cropped to the displayed ratio.
                                        width = WxApplication.WIDTH;
                                        height = imageHeight;
                                    }
                                    MethodBean.setLayoutSize(ivImageNodata, WxApplication.WIDTH, imageHeight);
                                    MethodBean.setLayoutSize(ivImage, WxApplication.WIDTH, imageHeight);
                                    // The second request uses the plain imageUrl, skips the memory
                                    // cache and uses no disk cache, so each time it is fetched it
                                    // is decoded again at the computed size.
                                    Glide.with(getContext())
                                            .load(imageUrl)
                                            .addListener(new RequestListener<Drawable>() {
                                                             @Override
                                                             public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                                 ProgressInterceptor.removeListener(imageUrl, ivImage.hashCode());
                                                                 if (loadingLayout != null) {
                                                                     loadingLayout.setVisibility(View.GONE);
                                                                 }
                                                                 if (ivImageNodata != null) {
                                                                     ivImageNodata.setVisibility(View.VISIBLE);
                                                                 }
                                                                 return false;
                                                             }

                                                             @Override
                                                             public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                                 if (loadingLayout != null) {
                                                                     loadingLayout.setVisibility(View.GONE);
                                                                 }
                                                                 if (ivImageNodata != null) {
                                                                     ivImageNodata.setVisibility(View.GONE);
                                                                 }
                                                                 ProgressInterceptor.removeListener(imageUrl, ivImage.hashCode());
                                                                 return false;
                                                             }
                                                         }
                                            )
                                            .apply(new RequestOptions()
                                                    .transforms(new CenterCrop(), new RoundedCorners(4))
                                                    .error(R.drawable.img_load_fail)
                                                    .placeholder(R.drawable.img_load_fail)
                                                    .skipMemoryCache(true)
                                                    .override(width, height) //压缩图片尺寸
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            )
                                            .into(ivImage);
                                }
                            });

                }
            } catch (Exception e) {
                // If building or starting a request throws, the listener is removed here, since no
                // Glide callback will do it.
                ProgressInterceptor.removeListener(imageUrl, ivImage.hashCode());
            }
        }
    }

    private void initView(Activity activity) {
        rootView = View.inflate(activity, R.layout.layout_vp_imageview, null);
        ivImage = (LRImageView) rootView.findViewById(R.id.ivImage);
        ivImageNodata = (ImageView) rootView.findViewById(R.id.ivImageNodata);
        // Sizes both image views up front, before any load, using the same width scaling as after
        // a load but without the 60% cap. For example, 720x840 with WIDTH 1080 gives 1260.
        if (imageWidth > 0 && imageHeight > 0) {
            MethodBean.setLayoutSize(ivImage, WxApplication.WIDTH, imageHeight * WxApplication.WIDTH / imageWidth);
            MethodBean.setLayoutSize(ivImageNodata, WxApplication.WIDTH, imageHeight * WxApplication.WIDTH / imageWidth);
        }
        loadingLayout = (DonutProgress) rootView.findViewById(R.id.donut_progress);
        // A maximum of 100 matches the percentage passed to setProgress by the progress listener.
        loadingLayout.setMax(100);
        loadingLayout.setUnfinishedStrokeColor(ContextCompat.getColor(activity, R.color.color_6e6e6e));//未完成进度条的颜色
        loadingLayout.setUnfinishedStrokeWidth(MethodBean.dip2px(activity, 4));//未完成进度条的宽度
        loadingLayout.setFinishedStrokeColor(ContextCompat.getColor(activity, R.color.progress_black));//完成进度条的颜色
        loadingLayout.setFinishedStrokeWidth(MethodBean.dip2px(activity, 5));//完成进度条的宽度
        loadingLayout.setTextSize(MethodBean.dip2px(activity, 8));//字体的大小
        loadingLayout.setTextColor(ContextCompat.getColor(activity, R.color.progress_black));//字体的颜色
    }

    /**
     * 获取image
     */
    public String getImage() {
        // The normalised URL from the last initData call with a non-empty URL. It is null before
        // that call.
        return imageUrl;
    }

    static class DownLoadBean {
        public File file;
        public String mFileType;
    }

    public View getView() {
        // The inflated layout that callers add to their own hierarchy. This object itself is never
        // part of it.
        return rootView;
    }
}
