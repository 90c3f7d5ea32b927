/*
 * Wraps Fresco's SimpleDraweeView with loader methods that put remote images into the view through
 * either Glide or Fresco. Glide loaders cancel this view's pending Glide request, sometimes flush
 * memory caches, and rewrite the url through getRealLoadImage to ask for a server-side thumbnail.
 * They then decode at a fixed override size. Fresco loaders first configure the drawee hierarchy
 * through a setPlacDel overload and then go through the overridden setImageURI, which restarts the
 * current controller and flushes both libraries' memory caches before loading. Several header
 * loaders use both steps: setImageURI with the raw url, then a replacement controller for the
 * thumbnail url.
 */
package valmenex.com.leray.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.utlis.GlideCircleTransformXQM;
import com.norrilin.nnleraylib.utlis.BlurTransformation;
import com.norrilin.nnleraylib.utlis.CornersTransform;

/**
 * Glide can target this view because DraweeView extends ImageView, so Glide sets its drawable
 * directly, outside Fresco's hierarchy, while Fresco loaders work through the hierarchy and
 * controller. Since both libraries can write to the same view, many loaders cancel the other
 * library's pending work before starting their own.
 */
public class ImageLoadView<SoftReference> extends SimpleDraweeView {

    //自有资源url标识，含此标识的url可追加缩略图参数
    private static final String IS_OUR_SOURCE = "res-";

    /**
     * Opaque value that callers attach to the view; this class only stores and returns it and
     * never reads it itself.
     */
    private Object obj = null;

    public ImageLoadView(Context context) {
        super(context);
        init(context);
    }

    public ImageLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageLoadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    private void init(Context context) {

    }

    /**
     * 图片有对应固定宽高的
     *
     * @param url
     * @param defaultResID
     */
    public void loadImageWithDefault(String url, int defaultResID) {

        // Cancelling this view's Glide request first stops a late result for an earlier url from
        // overwriting the new one; clearMemory then empties Glide's whole in-memory cache, for
        // every view and not just this one.
        Glide.with(getContext()).clear(this);
        Glide.get(getContext()).clearMemory();

        // For an http url containing res- and no query, getRealLoadImage appends
        // ?thumbnail_210_140. override(210, 140) makes Glide decode to that size whatever the view
        // measures, and skipMemoryCache keeps the bitmap out of the memory cache, so a reload
        // comes from disk or network.
        Glide.with(getContext()).load(getRealLoadImage(url, 210, 140))
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(defaultResID)
                        .error(defaultResID)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                        .override(210, 140)
                ).into(this);
    }

    /**
     * Same request as loadImageWithDefault(url, id), but centerInside scales the image down to fit
     * inside 210x140 without cropping it.
     */
    public void loadImageWithDefaultCenterInside(String url, int defaultResID) {

        Glide.with(getContext()).clear(this);
        Glide.get(getContext()).clearMemory();

        Glide.with(getContext()).load(getRealLoadImage(url, 210, 140))
                .apply(RequestOptions.centerInsideTransform()
                        .placeholder(defaultResID)
                        .error(defaultResID)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                        .override(210, 140)
                ).into(this);

    }

    /**
     * 视频封面加载（居中裁剪）
     *
     * @param url
     * @param defaultResID
     */
    public void loadVideoImageWithDefault(String url, int defaultResID) {

        // Placeholder, failure image and scale type go into the Fresco hierarchy before Glide
        // runs; Glide then sets its own drawable. The unsized getRealLoadImage adds no thumbnail
        // parameter, and with no override Glide sizes the decode to the view's layout.
        setPlacDel(defaultResID, ScalingUtils.ScaleType.CENTER_CROP);

        //clear
        Glide.with(getContext()).clear(this);
        //清除内存缓存
        Glide.get(getContext()).clearMemory();
        Glide.with(getContext()).load(getRealLoadImage(url))
                .apply(RequestOptions
                        .centerCropTransform()
                        .placeholder(defaultResID)
                        .error(defaultResID)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                ).into(this);
    }

    /**
     * 根据ImageView 固定宽度及高度自適應的
     *
     * @param url
     * @param defaultResID
     */
    public void loadImageWithDefault(String url, int defaultResID, ScalingUtils.ScaleType scaleType) {

        // Asks the server for a 698x365 thumbnail but gives no override, so Glide still decodes to
        // the view's measured size; unlike the two-argument overload, nothing is cancelled or
        // flushed first and no error drawable is set.
        setPlacDel(defaultResID, scaleType);

        Glide.with(getContext()).load(getRealLoadImage(url, 698, 365))
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(defaultResID)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                ).into(this);

    }

    /**
     * 模糊效果加载
     *
     * @param url
     * @param defaultResID
     */
    public void loadImageWithDefault(String url, int defaultResID, int blurRadius) {

        setPlacDel(defaultResID, ScalingUtils.ScaleType.CENTER_CROP);

        // The url is loaded as given, without getRealLoadImage; blurRadius and 6 are passed to
        // BlurTransformation unchanged, and dontAnimate shows the result without a crossfade.
        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(blurRadius, 6)).dontAnimate();
        Glide.with(getContext()).load(url).apply(options).into(this);

    }

    /**
     * 清除控制器及缓存后重新设置图片
     *
     * @param uri
     */

    @Override
    public void setImageURI(@Nullable String uri) {
        // Order matters: detaching and reattaching restarts the current Fresco controller, both
        // libraries' memory caches are flushed, and this view's Glide request is cancelled so a
        // Glide result cannot replace the Fresco image. Only after that does super.setImageURI
        // build the new controller, reusing the old one.
        try {
            if (getController() != null) {
                getController().onDetach();
                getController().onAttach();
            }
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            if (imagePipeline != null) {
                imagePipeline.clearMemoryCaches();
            }
            //清除内存缓存
            Glide.get(getContext()).clearMemory();
            Glide.with(this).clear(this);
            super.setImageURI(uri);
        } catch (Exception e) {

        } catch (Error error) {
            // When an Error is thrown anywhere above, the controller is only detached and Fresco's
            // caches are flushed again. An Exception is caught with no action, so the view keeps
            // what it showed and the new uri may never be set.
            if (getController() != null) {
                getController().onDetach();
            }
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            if (imagePipeline != null) {
                imagePipeline.clearMemoryCaches();
            }
        }
    }

    /**
     * Builds a Fresco controller that asks the decoder to downsample to the view's current width
     * and height, read at call time from the last layout. setOldController lets Fresco reuse the
     * existing controller instead of allocating a new one.
     */
    private DraweeController getDraweeController(DraweeView draweeView, String url) {
        Uri uri = Uri.parse(url);
        //最好使用这个图片的宽度和高度来告诉解码器如何调整图片的质量
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(draweeView.getWidth(), draweeView.getHeight()));
        ImageRequest request = builder.build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController());
        return controllerBuilder.setImageRequest(request)
                .setCallerContext(uri)
                .build();
    }

    /**
     * 设置占位图并均匀fix
     *
     * @param defaultResID
     * @param scaleType
     */
    private void setPlacDel(int defaultResID, ScalingUtils.ScaleType scaleType) {
        // When a hierarchy already exists it is mutated in place and then passed back to
        // setHierarchy; otherwise a new one is built from the view's resources with the same
        // placeholder.
        GenericDraweeHierarchy hierarchy;
        if (getHierarchy() != null) {
            getHierarchy().setPlaceholderImage(defaultResID, scaleType);
            hierarchy = getHierarchy();
        } else {
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
            hierarchy = builder.setPlaceholderImage(defaultResID, scaleType).build();
        }

        //设置加载中及失败时的图片
        hierarchy.setProgressBarImage(R.drawable.loading_leyu_progress);
        // The failure image reuses the placeholder drawable and scale type, so a failed load looks
        // the same as the not-yet-loaded state.
        hierarchy.setFailureImage(defaultResID, scaleType);
        // The actual image scale type is set to the same value, so placeholder, failure image and
        // loaded image are all fitted alike.
        hierarchy.setActualImageScaleType(scaleType);
        setHierarchy(hierarchy);
    }

    /**
     * 设置占位图
     *
     * @param defaultResID
     * @param isround
     */
    private void setPlacDel(int defaultResID, boolean isround) {
        // setRoundAsCircle(false) still installs rounding params, just with circle mode off. This
        // overload changes only the placeholder and rounding and leaves the progress, failure
        // image and scale type as they were.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(isround);
        GenericDraweeHierarchy hierarchy;
        if (getHierarchy() != null) {
            getHierarchy().setPlaceholderImage(defaultResID);
            getHierarchy().setRoundingParams(roundingParams);
            hierarchy = getHierarchy();
        } else {
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
            hierarchy = builder
                    .setPlaceholderImage(defaultResID)
                    .setRoundingParams(roundingParams)
                    .build();
        }
        setHierarchy(hierarchy);
    }

    /**
     * 设置圆形
     *
     * @param isround
     */
    private void setPlacDel(boolean isround) {
        // Changes rounding only; any placeholder already on an existing hierarchy is kept.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(isround);
        GenericDraweeHierarchy hierarchy;
        if (getHierarchy() != null) {
            getHierarchy().setRoundingParams(roundingParams);
            hierarchy = getHierarchy();
        } else {
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
            hierarchy = builder
                    .setRoundingParams(roundingParams)
                    .build();
        }
        setHierarchy(hierarchy);
    }

    /**
     * Null or empty urls and urls not starting with http are returned unchanged; https also passes
     * the prefix check. Only urls containing IS_OUR_SOURCE get a thumbnail parameter.
     */
    public static String getRealLoadImage(String url, int realwidth, int realheight) {

        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (!url.startsWith("http")) {
            return url;
        }

        if (!url.contains(IS_OUR_SOURCE)) {
            return url;
        }
        // Uses & when the url already has a query. For example, width 210 and height 140 append
        // ?thumbnail_210_140 to a url without a question mark and &thumbnail_210_140 to one that
        // has it.
        return url + (url.contains("?") ? "&" : "?") + "thumbnail_" + realwidth + "_" + realheight;
    }

    /**
     * Every branch returns url exactly as given. The checks match the sized overload, but no
     * thumbnail parameter is appended, so callers get the original resolution.
     */
    public static String getRealLoadImage(String url) {

        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (!url.startsWith("http")) {
            return url;
        }

        if (!url.contains(IS_OUR_SOURCE)) {
            return url;
        }
        return url;
    }

    /**
     * 选择不同分辨率的url来改善速度问题（默认大小）
     *
     * @param url
     * @param defaultResID
     */
    public void loadImageQuickly(String url, int defaultResID) {

        //clear
        Glide.with(getContext()).clear(this);
        // Failures after the request starts show the error drawable and are not thrown. The
        // catches cover only throwables raised while building or starting the request, and they
        // respond by flushing Glide's memory cache. DiskCacheStrategy.ALL stores both the source
        // and the transformed result.
        try {
            Glide.with(getContext()).load(getRealLoadImage(url, 210, 140))
                    .apply(RequestOptions.centerInsideTransform()
                            .placeholder(defaultResID)
                            .error(defaultResID)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(210, 140)
                    ).into(this);
        } catch (Error e) {
            Glide.get(getContext()).clearMemory();
        } catch (Exception e) {
            Glide.get(getContext()).clearMemory();
        }

    }

    /**
     * 选择不同分辨率的url来改善速度问题（默认大小）
     *
     * @param url
     * @param defaultResID
     */
    public void loadImageQuicklyNoA(String url, int defaultResID) {

        //clear
        Glide.with(getContext()).clear(this);
        try {
            // Same as loadImageQuickly(url, id), plus dontAnimate, so the thumbnail replaces the
            // placeholder without a crossfade.
            Glide.with(getContext()).load(getRealLoadImage(url, 210, 140))
                    .apply(RequestOptions.centerInsideTransform()
                            .placeholder(defaultResID)
                            .error(defaultResID)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .override(210, 140)

                    ).into(this);
        } catch (Error e) {
            Glide.get(getContext()).clearMemory();
        } catch (Exception e) {
            Glide.get(getContext()).clearMemory();
        }

    }

    /**
     * 居中裁剪加载（原图大小）
     *
     * @param url
     * @param defaultResID
     */
    public void loadImageCenterCropQuicklyWithDefault(String url, int defaultResID) {

        // Loads the original-size url with center crop and neither cancels the previous request
        // nor flushes any cache first.
        Glide.with(getContext()).load(getRealLoadImage(url))
                .apply(RequestOptions
                        .centerCropTransform()
                        .placeholder(defaultResID)
                        .error(defaultResID)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(this);

    }

    /**
     * 选择不同分辨率的url来改善速度问题（低内存大小）
     *
     * @param url
     * @param defaultResID
     */
    public void loadImageCenterCropLowMemWithDefault(String url, int defaultResID) {

        // A CornersTransform with 4.0F replaces Glide's default fitting for the bitmap; the result
        // is decoded at 210x140 from a 210x140 thumbnail url.
        RequestOptions options = RequestOptions.bitmapTransform(new CornersTransform(getContext(), 4.0F));
        Glide.with(getContext()).load(getRealLoadImage(url, 210, 140))
                .apply(options
                        .override(210, 140)
                        .placeholder(defaultResID)
                        .error(defaultResID)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(this);
    }

    /**
     * 根据ImageView 固定宽度及高度自適應的
     *
     * @param url
     * @param defaultResID
     */
    public void loadImageCenterCropLowMemWithDefault(String url, int defaultResID, ScalingUtils.ScaleType scaleType) {

        // Three steps run in turn: the Fresco hierarchy gets the placeholder and scale type, a
        // 698x365 Glide request starts, and the call on 416 starts another Glide request on the
        // same view. Glide clears a target's previous request when a new one is set, so the
        // 210x140 corner-transformed load is the one that completes.
        setPlacDel(defaultResID, scaleType);

        Glide.with(getContext()).load(getRealLoadImage(url, 698, 365))
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(defaultResID)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                ).into(this);

        loadImageCenterCropLowMemWithDefault(url, defaultResID);

    }

    public void loadImageWithDefault4Rool(String url, int defaultResID) {

        // Same reset as setImageURI: restart the Fresco controller, flush Fresco's memory caches,
        // cancel this view's Glide request. Unlike setImageURI, Glide's own memory cache is left
        // intact here.
        if (getController() != null) {
            getController().onDetach();
            getController().onAttach();
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline != null) {
            imagePipeline.clearMemoryCaches();
        }
        Glide.with(getContext()).clear(this);
        try {
            // A 750x358 thumbnail fitted inside without cropping; no skipMemoryCache, so the
            // decoded bitmap can be served from memory next time.
            Glide.with(getContext()).load(getRealLoadImage(url, 750, 358))
                    .apply(RequestOptions.centerInsideTransform()
                            .placeholder(defaultResID)
                            .error(defaultResID)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(750, 358)
                    ).into(this);
        } catch (Error e) {
            Glide.get(getContext()).clearMemory();
        } catch (Exception e) {
            Glide.get(getContext()).clearMemory();
        }

    }

    public void loadLiveImageLowMemWithDefault(String url, int defaultResID) {

        if (getController() != null) {
            getController().onDetach();
            getController().onAttach();
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline != null) {
            imagePipeline.clearMemoryCaches();
        }
        Glide.with(getContext()).clear(this);
        try {
            // Smallest slot in the file: a 70x72 thumbnail decoded at that size, shown without a
            // crossfade.
            Glide.with(getContext()).load(getRealLoadImage(url, 70, 72))
                    .apply(RequestOptions.centerInsideTransform()
                            .placeholder(defaultResID)
                            .error(defaultResID)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .override(70, 72)
                    ).into(this);
        } catch (Error e) {
            Glide.get(getContext()).clearMemory();
        } catch (Exception e) {
            Glide.get(getContext()).clearMemory();
        }

    }

    public void loadSingleImageLowMemWithDefault(String url, int defaultResID) {

        if (getController() != null) {
            getController().onDetach();
            getController().onAttach();
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline != null) {
            imagePipeline.clearMemoryCaches();
        }
        Glide.with(getContext()).clear(this);
        try {
            // 750x500 thumbnail; skipMemoryCache with DiskCacheStrategy.ALL means repeat loads
            // read the disk cache instead of memory.
            Glide.with(getContext()).load(getRealLoadImage(url, 750, 500))
                    .apply(RequestOptions.centerInsideTransform()
                            .placeholder(defaultResID)
                            .error(defaultResID)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(750, 500)
                    ).into(this);
        } catch (Error e) {
            Glide.get(getContext()).clearMemory();
        } catch (Exception e) {
            Glide.get(getContext()).clearMemory();
        }

    }

    /**
     * Releases Fresco's memory caches and cancels this view's Glide request, but leaves Glide's
     * global memory cache alone.
     */
    public void clear() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline != null) {
            imagePipeline.clearMemoryCaches();
        }
        Glide.with(getContext()).clear(this);
    }

    public void loadSingleVideoLowMemWithDefault(String url, int defaultResID) {

        if (getController() != null) {
            getController().onDetach();
            getController().onAttach();
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline != null) {
            imagePipeline.clearMemoryCaches();
        }
        Glide.with(getContext()).clear(this);
        try {
            // 698x356 thumbnail fitted inside; otherwise the same reset and options as
            // loadSingleImageLowMemWithDefault.
            Glide.with(getContext()).load(getRealLoadImage(url, 698, 356))
                    .apply(RequestOptions.centerInsideTransform()
                            .placeholder(defaultResID)
                            .error(defaultResID)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(698, 356)
                    ).into(this);
        } catch (Error e) {
            Glide.get(getContext()).clearMemory();
        } catch (Exception e) {
            Glide.get(getContext()).clearMemory();
        }

    }

    public void loadMulImageLowMemWithDefault(String url, int defaultResID) {

        if (getController() != null) {
            getController().onDetach();
            getController().onAttach();
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline != null) {
            imagePipeline.clearMemoryCaches();
        }
        Glide.with(getContext()).clear(this);
        try {
            // The only reset loader here that center-crops, filling a 250x166 decode and cutting
            // off whatever overflows.
            Glide.with(getContext()).load(getRealLoadImage(url, 250, 166))
                    .apply(RequestOptions.centerCropTransform()
                            .placeholder(defaultResID)
                            .error(defaultResID)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(250, 166)
                    ).into(this);
        } catch (Error e) {
            Glide.get(getContext()).clearMemory();
        } catch (Exception e) {
            Glide.get(getContext()).clearMemory();
        }

    }

    public void loadDymanicSingleLowMemWithDefault(String url, int defaultResID) {

        if (getController() != null) {
            getController().onDetach();
            getController().onAttach();
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline != null) {
            imagePipeline.clearMemoryCaches();
        }
        Glide.with(getContext()).clear(this);
        //清除内存缓存
        Glide.get(getContext()).clearMemory();
        try {
            Glide.with(getContext()).load(getRealLoadImage(url, 466, 350))
                    .apply(RequestOptions.centerInsideTransform()
                            .placeholder(defaultResID)
                            .error(defaultResID)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(466, 350)
                    ).into(this);
        } catch (Error e) {
            Glide.get(getContext()).clearMemory();
        } catch (Exception e) {
            Glide.get(getContext()).clearMemory();
        }

    }

    public void loadQALowMemWithDefault(String url, int defaultResID) {

        if (getController() != null) {
            getController().onDetach();
            getController().onAttach();
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline != null) {
            imagePipeline.clearMemoryCaches();
        }
        Glide.with(getContext()).clear(this);
        try {
            // 220x165 thumbnail fitted inside, kept out of the memory cache.
            Glide.with(getContext()).load(getRealLoadImage(url, 220, 165))
                    .apply(RequestOptions.centerInsideTransform()
                            .placeholder(defaultResID)
                            .error(defaultResID)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(220, 165)
                    ).into(this);
        } catch (Error e) {
            Glide.get(getContext()).clearMemory();
        } catch (Exception e) {
            Glide.get(getContext()).clearMemory();
        }

    }

    public void loadSpecHeader(String url, int defaultResID) {

        // An empty url returns before the hierarchy is touched, so the view keeps its previous
        // image and placeholder.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The same 100x100 is used both for the thumbnail parameter in the url and for Fresco's
        // decode size.
        int realwidth = 100;
        int realheight = 100;

        setPlacDel(defaultResID, true);
        // setImageURI with the raw url runs the cache clearing and controller restart of the
        // override above; the thumbnail controller set below then replaces its raw-url request.
        setImageURI(url);

        // setOldController hands over the controller that setImageURI just installed, so Fresco
        // reuses it and the raw-url request is replaced by this thumbnail request.
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(getRealLoadImage(url, realwidth, realheight)))
                .setResizeOptions(new ResizeOptions(realwidth, realheight));
        ImageRequest request = builder.build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(getController());
        setController(controllerBuilder.setImageRequest(request).build());

    }

    public void loadDataHeaderRound(String url, int defaultResID) {

        // Same sequence as loadSpecHeader but with a 24x24 thumbnail and no empty-url check, so
        // the hierarchy and setImageURI run even for an empty url.
        int real = 24;

        setPlacDel(defaultResID, true);
        setImageURI(url);

        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(getRealLoadImage(url, real, real)))
                .setResizeOptions(new ResizeOptions(real, real));
        ImageRequest request = builder.build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(getController());
        setController(controllerBuilder.setImageRequest(request).build());
    }

    public void loadDynamicHeaderRounds(String url, int defaultResID) {

        //clear
        Glide.with(getContext()).clear(this);

        // circleCrop is applied after fitCenter in the same options, so the later transform, the
        // circle, is the one that takes effect.
        RequestOptions options = RequestOptions.fitCenterTransform()
                .circleCrop()
                .placeholder(defaultResID)
                .error(defaultResID)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(100, 100);
        // getRealLoadImage runs twice. For an http url with res- and no query, the inner call adds
        // ?thumbnail_100_100, then the outer one sees the question mark and adds
        // &thumbnail_100_100, so the url ends with both.
        Glide.with(this).load(getRealLoadImage(getRealLoadImage(url, 100, 100), 100, 100)).apply(options).into(this);
    }

    public void loadDynamicHeaderRound(String url, int defaultResID) {

        //clear
        Glide.with(getContext()).clear(this);

        // circleCropTransform crops to a circle at a 100x100 decode, kept out of the memory cache
        // but written to disk.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(defaultResID)
                .error(defaultResID)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(100, 100);
        Glide.with(this).load(getRealLoadImage(url, 100, 100)).apply(options).into(this);
    }

    public void loadTranst(String url, int defaultResID) {

        //clear
        Glide.with(getContext()).clear(this);

        // Fits the image inside 100x100 without rounding or cropping; otherwise the same options
        // as loadDynamicHeaderRound.
        RequestOptions options = RequestOptions.centerInsideTransform()
                .placeholder(defaultResID)
                .error(defaultResID)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(100, 100);
        Glide.with(this).load(getRealLoadImage(url, 100, 100)).apply(options).into(this);
    }

    public void loadCenterInside(String url) {

        //clear
        Glide.with(getContext()).clear(this);

        // The placeholder is always R.drawable.nodata, whatever the caller passes elsewhere. There
        // is no error drawable and no override, so Glide sizes to the view's layout.
        Glide.with(getContext()).load(getRealLoadImage(url))
                .apply(new RequestOptions()
                        .centerInside()
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.nodata)).into(this);
    }

    public void loadDataHeaderRoundBig(String url, int defaultResID) {

        // Same as loadDataHeaderRound with a 25x25 thumbnail and decode size.
        int real = 25;

        setPlacDel(defaultResID, true);
        setImageURI(url);

        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(getRealLoadImage(url, real, real)))
                .setResizeOptions(new ResizeOptions(real, real));
        ImageRequest request = builder.build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(getController());
        setController(controllerBuilder.setImageRequest(request).build());

    }

    public void loadDataHeaderRoundLittle(String url, int defaultResID) {

        // Same as loadDataHeaderRound with a 20x20 thumbnail and decode size.
        int real = 20;

        setPlacDel(defaultResID, true);
        setImageURI(url);

        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(getRealLoadImage(url, real, real)))
                .setResizeOptions(new ResizeOptions(real, real));
        ImageRequest request = builder.build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(getController());
        setController(controllerBuilder.setImageRequest(request).build());

    }

    public void loadImageQuickly(String url) {
        // Goes through the setImageURI override, so both libraries' memory caches are flushed
        // before the original-size url loads.
        setImageURI(getRealLoadImage(url));
    }

    public void loadImage(String url) {
        // Behaves exactly like loadImageQuickly(url): same url rewrite, same path through the
        // setImageURI override.
        setImageURI(getRealLoadImage(url));
    }

    /**
     * 圆形加载（默认大小）
     *
     * @param url
     */
    public void loadRoundImageQuickly(String url) {

        // Turns circle rounding on and keeps the existing placeholder, then loads through the
        // cache-flushing setImageURI.
        setPlacDel(true);

        setImageURI(getRealLoadImage(url));
    }

    public void loadRoundImageWithDefault(String url, int defaultResID) {
        // Circle-cropped through Glide rather than Fresco rounding. No cancel or flush first, and
        // the unsized url gives no thumbnail parameter.
        Glide.with(getContext()).load(getRealLoadImage(url))
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(defaultResID)
                        .error(defaultResID)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                ).into(this);
    }

    public void loadRoundImageWithDefaultHaveWhile(String url, int defaultResID) {
        // The transform call after circleCropTransform replaces the circle crop for bitmaps, so
        // GlideCircleTransformXQM, given a width of 2 and the color parsed from the string, is
        // what shapes the result.
        Glide.with(getContext()).load(getRealLoadImage(url))
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(defaultResID)
                        .transform(new GlideCircleTransformXQM(getContext(), 2, Color.parseColor("#ccffffff")))
                        .error(defaultResID)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                ).into(this);
    }

    public void loadRoundImageWithDefault(String url, int defaultResID, ScalingUtils.ScaleType scaleType) {
        // Builds the same circle-cropped Glide request as the two-argument overload.
        Glide.with(getContext()).load(getRealLoadImage(url))
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(defaultResID)
                        .error(defaultResID)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                ).into(this);
    }

    public void loadRoundImageQuickly(String url, int defaultResID) {

        // Sets the placeholder together with circle rounding in the Fresco hierarchy, then loads
        // through setImageURI.
        setPlacDel(defaultResID, true);

        setImageURI(getRealLoadImage(url));
    }

    /**
     * Builds a fresh controller without passing the old one and skips both the cache flush and the
     * url rewrite. setAutoPlayAnimations starts an animated image as soon as it is ready.
     */
    public void loadGif(String url) {
        //设置图片自动播放
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse(url));
        setController(controllerBuilder.build());
    }

}
