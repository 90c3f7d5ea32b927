/*
 * Shows remote images in a Fresco SimpleDraweeView subclass, but most load methods actually run
 * Glide into the same view, and some also set Fresco's hierarchy or controller. The static helper
 * getRealLoadImage(url, w, h) rewrites certain links to ask for a sized thumbnail style. It only
 * does this for http links that contain "res-", name a jpg, jpeg or png and not a gif, and whose
 * W_H size is listed in THUMBNAIL_TYPE. Each view keeps a placeholder id (defaultResourId) that
 * several loaders share and some overloads overwrite, plus the mOptions used by setImageURI. The
 * many "LowMem" loaders reset the Fresco controller, clear Fresco's memory caches and cancel this
 * view's previous Glide request before they start a new one.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.utlis.BlurTransformation;
import com.norrilin.nnleraylib.utlis.CornerTransform;
import com.norrilin.nnleraylib.utlis.CornersTransform;
import com.norrilin.nnleraylib.utlis.ViewUtils;

import java.util.Set;

public class NaImageView<SoftReference> extends SimpleDraweeView {

    private static final String IS_OUR_SOURCE = "res-";
    /**
     * Static, so it is shared by every NaImageView; setIconResource replaces it and
     * setPlaceHolderImgType picks from it.
     */
    private static Integer[] iconResource = {R.drawable.nodata};
    /**
     * Placeholder and error image for loaders that take no id. The overloads
     * loadImageWithDefault(String, int), loadRoundImageQuickly(String, int) and
     * setPlaceHolderImgType change it, so later calls on the same view reuse the new value.
     */
    private int defaultResourId = R.drawable.nodata;
    /**
     * Only setImageURI applies these options, and setResize replaces them; the other loaders build
     * their own RequestOptions.
     */
    private RequestOptions mOptions = RequestOptions.centerInsideTransform();
    /**
     * Builds "thumbnail_W_H" and keeps it only if it matches one of the listed THUMBNAIL_TYPE
     * constants; otherwise it returns "", which makes getRealLoadImage skip the rewrite. For
     * example, (210, 140) gives "thumbnail_210_140", while (640, 480) gives "". A new size must be
     * added both to THUMBNAIL_TYPE and as a case here.
     */
    public static String getThumbnail(int width, int height) {
        String key = "thumbnail_" + width + "_" + height;
        switch (key) {
            case THUMBNAIL_TYPE.thumbnail_20_20:
            case THUMBNAIL_TYPE.thumbnail_24_24:
            case THUMBNAIL_TYPE.thumbnail_70_72:
            case THUMBNAIL_TYPE.thumbnail_80_54:
            case THUMBNAIL_TYPE.thumbnail_108_72:
            case THUMBNAIL_TYPE.thumbnail_183_135:
            case THUMBNAIL_TYPE.thumbnail_242_161:
            case THUMBNAIL_TYPE.thumbnail_192_128:

            case THUMBNAIL_TYPE.thumbnail_200_134:

            case THUMBNAIL_TYPE.thumbnail_238_158:
            case THUMBNAIL_TYPE.thumbnail_288_192:
            case THUMBNAIL_TYPE.thumbnail_300_200:
            case THUMBNAIL_TYPE.thumbnail_390_260:
            case THUMBNAIL_TYPE.thumbnail_310_207:
            case THUMBNAIL_TYPE.thumbnail_495_330:
            case THUMBNAIL_TYPE.thumbnail_562_330:
            case THUMBNAIL_TYPE.thumbnail_770_513:

            case THUMBNAIL_TYPE.thumbnail_25_25:
            case THUMBNAIL_TYPE.thumbnail_210_140:
            case THUMBNAIL_TYPE.thumbnail_100_100:
            case THUMBNAIL_TYPE.thumbnail_220_165:

            case THUMBNAIL_TYPE.thumbnail_250_166:


            case THUMBNAIL_TYPE.thumbnail_698_356:
            case THUMBNAIL_TYPE.thumbnail_750_358:
            case THUMBNAIL_TYPE.thumbnail_750_500:
                // Every listed size falls through to this break, so key is returned unchanged.
                break;
            default:
                key = "";
                break;
        }
        return key;
    }

    /**
     * A null or empty array is ignored, which keeps the current table. Otherwise the elements are
     * copied into a new static array, so later changes to the caller's array have no effect. Views
     * already showing a placeholder are not updated.
     */
    public static void setIconResource(Integer[] iconResources){
        if(iconResources == null || iconResources.length == 0){
            return;
        }
        iconResource = new Integer[iconResources.length];
        for (int i=0;i<iconResources.length;i++){
            NaImageView.iconResource[i] = iconResources[i];
        }
    }
    /**
     * The early returns leave null, empty, non-http and non-"res-" links untouched; "https" also
     * passes the startsWith("http") test. The extension checks use a lowercased copy, so ".JPG"
     * counts as well.
     */
    public static String getRealLoadImage(String url, int width, int height) {
        if(TextUtils.isEmpty(url)){
            return url;
        }
        if(!url.startsWith("http")){
            return url;
        }
        if(!url.contains(IS_OUR_SOURCE)){
            return url;
        }

        Uri parse = Uri.parse(url);
        String thumbnail = getThumbnail(width, height);
        // All three conditions must hold: a known size, no ".gif" anywhere in the link, and a jpg,
        // jpeg or png extension somewhere in it.
        if(!TextUtils.isEmpty(thumbnail) && !url.toLowerCase().contains(".gif")&& (url.toLowerCase().contains(".jpg") || url.toLowerCase().contains(".jpeg") || url.toLowerCase().contains(".png"))){
            if(TextUtils.isEmpty(parse.getQueryParameter("x-oss-process"))) {
                url+=(url.contains("?") ? "&" : "?") + "x-oss-process=style/"+thumbnail;
            }else{
                // Rebuild the query, replacing the existing x-oss-process style with the thumbnail one
                url = parse.getScheme()+"://"+parse.getHost()+parse.getPath();
                // index counts the parameters already written, so only the first one gets "?" and
                // every later one gets "&".
                int index = 0;
                String des = "?";
                Set<String> parameterNames = parse.getQueryParameterNames();
                for(String parameterName:parameterNames){
                    if(index!=0){
                        des = "&";
                    }
                    if("x-oss-process".equalsIgnoreCase(parameterName)){
                        url+=des+"x-oss-process=style/"+thumbnail;
                    }else {
                        url+=des+parameterName+"="+parse.getQueryParameter(parameterName);
                    }
                    index++;
                }
            }
        }

        return url;
    }
    /**
     * Passes the link through unchanged on every path and never adds a thumbnail style. Callers
     * use it when no size is known.
     */
    public static String getRealLoadImage(String url) {
        if(TextUtils.isEmpty(url)){
            return url;
        }
        if(!url.startsWith("http")){
            return url;
        }
        if(!url.contains(IS_OUR_SOURCE)){
            return url;
        }

        return url;
    }

    /**
     * Thumbnail style names whose values equal their constant names; getThumbnail accepts exactly
     * these.
     */
    public interface THUMBNAIL_TYPE {
        String thumbnail_20_20 = "thumbnail_20_20";
        String thumbnail_24_24 = "thumbnail_24_24";
        String thumbnail_70_72 = "thumbnail_70_72";
        String thumbnail_80_54 = "thumbnail_80_54";
        String thumbnail_108_72 = "thumbnail_108_72";
        String thumbnail_183_135 = "thumbnail_183_135";
        String thumbnail_242_161 = "thumbnail_242_161";
        String thumbnail_192_128 = "thumbnail_192_128";
        String thumbnail_200_134 = "thumbnail_200_134";
        String thumbnail_238_158 = "thumbnail_238_158";
        String thumbnail_288_192 = "thumbnail_288_192";
        String thumbnail_300_200 = "thumbnail_300_200";
        String thumbnail_390_260 = "thumbnail_390_260";
        String thumbnail_310_207 = "thumbnail_310_207";
        String thumbnail_495_330 = "thumbnail_495_330";
        String thumbnail_562_330 = "thumbnail_562_330";
        String thumbnail_770_513 = "thumbnail_770_513";
        String thumbnail_25_25 = "thumbnail_25_25";
        String thumbnail_210_140 = "thumbnail_210_140";
        String thumbnail_100_100 = "thumbnail_100_100";
        String thumbnail_220_165 = "thumbnail_220_165";
        String thumbnail_250_166 = "thumbnail_250_166";
        String thumbnail_698_356 = "thumbnail_698_356";
        String thumbnail_750_358 = "thumbnail_750_358";
        String thumbnail_750_500 = "thumbnail_750_500";
    }

    /**
     * All three constructors call init(context) after the superclass has set up its Fresco
     * hierarchy.
     */
    public NaImageView(Context context) {
        super(context);
        init(context);
    }
    /**
     * Opaque value that callers can attach to the view; nothing in this class reads it.
     */
    private Object obj = null;
    public Object getObj() {
        return obj;
    }
    public void setObj(Object obj) {
        this.obj = obj;
    }
    public NaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NaImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
    }

    /**
     * Asks for the 210x140 style and decodes at that size with center crop. It first cancels this
     * view's pending Glide request and clears Glide's app-wide memory cache, and it skips the
     * memory cache for this load.
     */
    public void loadImageWithDefault(String url) {
        Glide.with(getContext()).clear(this);
        Glide.get(getContext()).clearMemory();
        Glide.with(getContext()).load(getRealLoadImage(url, 210, 140)).apply(RequestOptions.centerCropTransform()
                .placeholder(defaultResourId)
                .error(defaultResourId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)
                .override(210, 140)).into(this);

    }

    /**
     * Sets the Fresco placeholder, failure image and scale type through setPlacDel, then loads
     * with Glide using the current defaultResourId and center crop.
     */
    public void loadImageWithDefault(String url, ScalingUtils.ScaleType scaleType) {
        setPlacDel(defaultResourId, scaleType);
        Glide.with(getContext()).load(getRealLoadImage(url, 698, 365)).apply(RequestOptions.centerCropTransform()
                .placeholder(defaultResourId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)).into(this);
    }


    /**
     * Stores defaultResId as this view's default before using it, so later calls without an id on
     * this view also use it. The link is not resized.
     */
    public void loadImageWithDefault(String url, int defaultResId) {
        defaultResourId = defaultResId;
        setPlacDel(defaultResourId, ScalingUtils.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(getRealLoadImage(url)).apply(RequestOptions.centerCropTransform()
                .placeholder(defaultResourId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)).into(this);
    }


    /**
     * Overrides Fresco's string entry point so that string loads go through Glide with mOptions.
     * The uriString is loaded exactly as given, with no thumbnail rewrite.
     */
    @Override
    public void setImageURI(@Nullable String uriString) {
        try {
            // Detaching and re-attaching the Fresco controller, then clearing Fresco's and Glide's
            // memory caches, happens before the new Glide request starts.
            if (this.getController() != null) {
                this.getController().onDetach();
                this.getController().onAttach();
            }
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            if (imagePipeline != null)
                imagePipeline.clearMemoryCaches();
            Glide.get(getContext()).clearMemory();
            // Cancels any earlier Glide request on this view so that an older result cannot
            // replace the new one.
            Glide.with(this).clear(this);
            Glide.with(this).load(uriString).apply(mOptions.placeholder(defaultResourId).skipMemoryCache(true).error(defaultResourId)).into(this);
        } catch (Exception e) {
        } catch (Error e) {
            if (this.getController() != null) {
                this.getController().onDetach();
            }
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            if (imagePipeline != null) {
                imagePipeline.clearMemoryCaches();
            }
        }
    }


    /**
     * Reuses the view's existing Fresco hierarchy when there is one, or builds a new one from
     * resources. It then sets the progress bar drawable, the failure image and the image scale
     * type from the same id and scale type, and installs the result.
     */
    private void setPlacDel(int DefID, ScalingUtils.ScaleType scaleType) {
        GenericDraweeHierarchy defHie = null;
        if (getHierarchy() != null) {
            getHierarchy().setPlaceholderImage(DefID, scaleType);
            defHie = getHierarchy();
        } else {
            defHie = new GenericDraweeHierarchyBuilder(getResources())
                    .setPlaceholderImage(DefID, scaleType)
                    .build();
        }
        defHie.setProgressBarImage(R.drawable.loading_leyu_progress);
        defHie.setFailureImage(DefID, scaleType);
        defHie.setActualImageScaleType(scaleType);
        setHierarchy(defHie);
    }

    /**
     * Sets the placeholder without a scale type and replaces the rounding with a new
     * RoundingParams: a circle when isCircle is true, otherwise the default rounding of a new
     * RoundingParams.
     */
    private void setPlacDel(int DefID, boolean isCircle) {
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(isCircle);
        GenericDraweeHierarchy defHie = null;
        if (getHierarchy() != null) {
            getHierarchy().setPlaceholderImage(DefID);
            getHierarchy().setRoundingParams(roundingParams);
            defHie = getHierarchy();
        } else {
            defHie = new GenericDraweeHierarchyBuilder(getResources())
                    .setPlaceholderImage(DefID)
                    .setRoundingParams(roundingParams)
                    .build();
        }
        setHierarchy(defHie);
    }

    /**
     * Changes only the rounding and keeps the current placeholder. loadRoundImageQuickly calls it
     * with true.
     */
    private void setPlacDel(boolean isCircle) {
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(isCircle);
        GenericDraweeHierarchy defHie = null;
        if (getHierarchy() != null) {
            getHierarchy().setRoundingParams(roundingParams);
            defHie = getHierarchy();
        } else {
            defHie = new GenericDraweeHierarchyBuilder(getResources())
                    .setRoundingParams(roundingParams)
                    .build();
        }
        setHierarchy(defHie);
    }

    /**
     * Uses the 210x140 style and size and fits the whole image inside. DiskCacheStrategy.ALL keeps
     * both the source and the resized result on disk, and the memory cache is left on.
     */
    public void loadImageQuickly(String url) {
        Glide.with(getContext()).clear(this);
        try {
            Glide.with(getContext()).load(getRealLoadImage(url, 210, 140)).apply(RequestOptions.centerInsideTransform()
                    .placeholder(defaultResourId)
                    .error(defaultResourId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(210, 140)).into(this);
        } catch (Error | Exception e) {

            Glide.get(getContext()).clearMemory();
        }
    }

    /**
     * Fresco's memory caches are process-wide, so this clears them for all views. The Glide clear
     * only cancels this view's request.
     */
    public void clear() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline != null)
            imagePipeline.clearMemoryCaches();
        Glide.with(getContext()).clear(this);
    }

    public void loadImage(String url) {
        // Both steps leave the link unchanged, so the request goes to Glide through setImageURI
        // with mOptions.
        setImageURI(getRealLoadImage(url));
    }

    public void loadRoundImageQuickly(String url) {
        // Switches the Fresco hierarchy to circle rounding before the Glide load that setImageURI
        // starts.
        setPlacDel(true);
        setImageURI(getRealLoadImage(url));
    }

    /**
     * Glide crops to a circle using this view's defaultResourId and skips the memory cache.
     */
    public void loadRoundImageWithDefault(String url) {
        Glide.with(getContext()).load(getRealLoadImage(url)).apply(RequestOptions.circleCropTransform()
                .placeholder(defaultResourId)
                .error(defaultResourId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)).into(this);
    }

    /**
     * Unlike the one-argument version, it uses the memory cache and the given placeholder id. It
     * leaves defaultResourId unchanged.
     */
    public void loadRoundImageWithDefault(String url, int defaultResourceId, ScalingUtils.ScaleType scaleType) {
        Glide.with(getContext()).load(getRealLoadImage(url)).apply(RequestOptions.circleCropTransform()
                .placeholder(defaultResourceId)
                .error(defaultResourceId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)).into(this);
    }

    /**
     * Overwrites defaultResourId, so later calls on this view without an id show this placeholder
     * too.
     */
    public void loadRoundImageQuickly(String url, int defaultResourId) {
        this.defaultResourId = defaultResourId;
        Glide.with(getContext()).load(getRealLoadImage(url)).apply(RequestOptions.circleCropTransform()
                .placeholder(this.defaultResourId)
                .error(this.defaultResourId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)).into(this);
    }

    /**
     * Keeps the ImageView scale type and the Glide transform used by setImageURI in step. 0 gives
     * FIT_XY with center-inside, 1 gives center crop, and 2 gives center-inside for both. Any
     * other value changes nothing.
     */
    public void setResize(int resize) {
        switch (resize) {
            case 0:
                setScaleType(ScaleType.FIT_XY);
                mOptions = RequestOptions.centerInsideTransform();
                break;
            case 1:
                mOptions = RequestOptions.centerCropTransform();
                setScaleType(ScaleType.CENTER_CROP);
                break;
            case 2:
                mOptions = RequestOptions.centerInsideTransform();
                setScaleType(ScaleType.CENTER_INSIDE);
                break;
        }
    }

    public void setLerayQuality(int quality) {
    }

    /**
     * Cycles through the static icon table: with 3 icons, type 4 selects index 1. type must not be
     * negative, because Java's % keeps the sign and a negative index would throw.
     */
    public void setPlaceHolderImgType(int type) {
        type = type % iconResource.length;
        defaultResourId = iconResource[type];
    }

    /**
     * Same as the three-argument version without the scale type: it uses the memory cache and does
     * not store the id.
     */
    public void loadRoundImageWithDefault(String url, int defaultResourId) {
        Glide.with(getContext()).load(getRealLoadImage(url)).apply(RequestOptions.circleCropTransform()
                .placeholder(defaultResourId)
                .error(defaultResourId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)).into(this);
    }

    /**
     * Uses the 698x356 style and decode size. It follows the LowMem order: reset the Fresco
     * controller, clear Fresco's memory caches and cancel the earlier Glide request, and only then
     * load.
     */
    public void loadSingleVideoLowMemWithDefault(String url, int defaultResId) {
        if (this.getController() != null) {
            this.getController().onDetach();
            this.getController().onAttach();
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline != null)
            imagePipeline.clearMemoryCaches();
        Glide.with(getContext()).clear(this);
        try {
            Glide.with(getContext()).load(getRealLoadImage(url, 698, 356)).apply(RequestOptions.centerInsideTransform()
                    .placeholder(defaultResId)
                    .error(defaultResId)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(698, 356)).into(this);
        } catch (Error | Exception e) {
            Glide.get(getContext()).clearMemory();
        }
    }

    /**
     * Same as loadImageQuickly(String) but takes its placeholder id as an argument and does not
     * store it.
     */
    public void loadImageQuickly(String url, int defaultResId) {
        Glide.with(getContext()).clear(this);
        try {
            Glide.with(getContext()).load(getRealLoadImage(url, 210, 140)).apply(RequestOptions.centerInsideTransform()
                    .placeholder(defaultResId)
                    .error(defaultResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(210, 140)).into(this);
        } catch (Error | Exception e) {
            Glide.get(getContext()).clearMemory();
        }
    }

    /**
     * Uses the 100x100 style and decode size, fits the image inside and skips the memory cache.
     * Unlike the LowMem loaders, it does not touch Fresco.
     */
    public void loadTranst(String url, int defaultResId) {
        Glide.with(getContext()).clear(this);
        RequestOptions requestOptions = RequestOptions.centerInsideTransform()
                .placeholder(defaultResId)
                .error(defaultResId)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(100, 100);
        Glide.with(this).load(getRealLoadImage(url, 100, 100)).apply(requestOptions).into(this);
    }


    /**
     * An empty uri returns at once and leaves the current image and hierarchy as they are.
     * Otherwise it sets a circular placeholder and builds a Fresco request for the 20x20 style,
     * resized to 20x20. Passing the old controller lets Fresco reuse it.
     */
    public void loadDataHeaderRoundLittle(String uri, int defaultResId) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        setPlacDel(defaultResId, true);
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(getRealLoadImage(uri, 20, 20)))   // 加载图片地址
                .setResizeOptions(new ResizeOptions(20, 20))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(this.getController())
                .setImageRequest(imageRequest)
                .build();
        this.setController(controller);
        // This Glide load of the same thumbnail link runs after the Fresco controller is set, and it
        // detaches and re-attaches that controller first.
        setImageURI(getRealLoadImage(uri, 20, 20));
    }

    /**
     * Like the scale-type overload, but uses the given id for both the Fresco hierarchy and the
     * Glide placeholder and leaves defaultResourId unchanged.
     */
    public void loadImageWithDefault(String url, int defaultResId, ScalingUtils.ScaleType scaleType) {
        setPlacDel(defaultResId, scaleType);
        Glide.with(getContext()).load(getRealLoadImage(url, 698, 365)).apply(RequestOptions.centerCropTransform()
                .placeholder(defaultResId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)).into(this);
    }

    /**
     * Applies no Glide transform and no thumbnail style, so Glide's defaults and the view's scale
     * type decide how the image fits.
     */
    public void loadImageWithDefaultMain(String url, int defaultResId, ScalingUtils.ScaleType scaleType) {
        setPlacDel(defaultResId, scaleType);

        Glide.with(getContext()).load(getRealLoadImage(url)).apply(new RequestOptions().placeholder(defaultResId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)).into(this);

    }

    /**
     * CenterCrop runs before RoundedCorners so that the corners are rounded on the final cropped
     * shape. radius is in pixels. The Glide request itself sets no placeholder; only the Fresco
     * hierarchy does.
     */
    public void loadImageWithDefault(String url, int defaultResId, ScalingUtils.ScaleType scaleType, int radius) {
        setPlacDel(defaultResId, scaleType);
        Glide.with(getContext()).load(getRealLoadImage(url)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius))).into(this);

    }

    /**
     * Loads the raw link with no thumbnail rewrite: it crops to center, then rounds the corners by
     * 4 pixels. It sets the nodata drawable as both background and Fresco placeholder.
     */
    public void loadImageWithInformation(String url) {
        setBackgroundResource(R.drawable.nodata);
        setPlacDel(R.drawable.nodata, ScalingUtils.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(url).apply(new RequestOptions()
                        .transforms(new CenterCrop(),new RoundedCorners(4)))
                .into(this);
    }

    /**
     * Besides the usual LowMem reset, it also clears Glide's memory cache before loading. It asks
     * for the 495_330 style and decodes at 466x350.
     */
    public void loadDymanicSingleLowMemWithDefault(String url, int defaultResId) {
        if (this.getController() != null) {
            this.getController().onDetach();
            this.getController().onAttach();
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline != null)
            imagePipeline.clearMemoryCaches();
        Glide.with(getContext()).clear(this);
        Glide.get(getContext()).clearMemory();
        try {
            Glide.with(getContext()).load(getRealLoadImage(url, 495, 330)).apply(RequestOptions.centerInsideTransform()
                    .placeholder(defaultResId)
                    .error(defaultResId)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(466, 350)).into(this);
        } catch (Error | Exception e) {
            Glide.get(getContext()).clearMemory();
        }
    }

    /**
     * Uses the 750x358 style and size and follows the LowMem reset order, but does not skip the
     * memory cache.
     */
    public void loadImageWithDefault4Rool(String url, int defaultResId) {
        if (this.getController() != null) {
            this.getController().onDetach();
            this.getController().onAttach();
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline != null)
            imagePipeline.clearMemoryCaches();
        Glide.with(getContext()).clear(this);
        try {
            Glide.with(getContext()).load(getRealLoadImage(url, 750, 358)).apply(RequestOptions.centerInsideTransform()
                    .placeholder(defaultResId)
                    .error(defaultResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(750, 358)).into(this);
        } catch (Error | Exception e) {
            Glide.get(getContext()).clearMemory();
        }
    }

    /**
     * Uses the 70x72 style and size. dontAnimate shows the result without Glide's crossfade.
     */
    public void loadLiveImageLowMemWithDefault(String url, int defaultResId) {
        if (this.getController() != null) {
            this.getController().onDetach();
            this.getController().onAttach();
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline != null)
            imagePipeline.clearMemoryCaches();
        Glide.with(getContext()).clear(this);
        try {
            Glide.with(getContext()).load(getRealLoadImage(url, 70, 72)).apply(RequestOptions.centerInsideTransform()
                    .placeholder(defaultResId)
                    .error(defaultResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .override(70, 72)).into(this);
        } catch (Error | Exception e) {
            Glide.get(getContext()).clearMemory();
        }
    }

    /**
     * Cancels the earlier request, then loads the unchanged link with center-inside, the nodata
     * placeholder and no memory cache.
     */
    public void loadCenterInside(String url) {
        Glide.with(getContext()).clear(this);
        Glide.with(getContext()).load(getRealLoadImage(url)).apply(new RequestOptions().centerInside().skipMemoryCache(true).placeholder(R.drawable.nodata)).into(this);

    }


    /**
     * Works like loadDataHeaderRoundLittle at 100x100: it returns early on an empty uri, sets a
     * circular placeholder, installs a Fresco controller, then starts the Glide load through
     * setImageURI.
     */
    public void loadSpecHeader(String uri, int defaultResId) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        setPlacDel(defaultResId, true);
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(getRealLoadImage(uri, 100, 100)))   // 加载图片地址
                .setResizeOptions(new ResizeOptions(100, 100))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(this.getController())
                .setImageRequest(imageRequest)
                .build();
        this.setController(controller);
        setImageURI(getRealLoadImage(uri, 100, 100));
    }

    /**
     * Same as loadImageQuickly(String, int) plus dontAnimate.
     */
    public void loadImageQuicklyNoA(String url, int defaultResId) {
        Glide.with(getContext()).clear(this);
        try {
            Glide.with(getContext()).load(getRealLoadImage(url, 210, 140)).apply(RequestOptions.centerInsideTransform()
                    .placeholder(defaultResId)
                    .error(defaultResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .override(210, 140)).into(this);
        } catch (Error | Exception e) {
            Glide.get(getContext()).clearMemory();
        }
    }

    /**
     * Follows the same steps at 24x24 but has no empty check, so uri must not be null: Uri.parse
     * would throw on the null that getRealLoadImage passes back.
     */
    public void loadDataHeaderRound(String uri, int defaultResId) {
        setPlacDel(defaultResId, true);
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(getRealLoadImage(uri, 24, 24)))   // 加载图片地址
                .setResizeOptions(new ResizeOptions(24, 24))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(this.getController())
                .setImageRequest(imageRequest)
                .build();
        this.setController(controller);
        setImageURI(getRealLoadImage(uri, 24, 24));
    }

    /**
     * Uses the 220x165 style and size with the LowMem reset order and skips the memory cache.
     */
    public void loadQALowMemWithDefault(String url, int defaultResId) {
        if (this.getController() != null) {
            this.getController().onDetach();
            this.getController().onAttach();
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline != null)
            imagePipeline.clearMemoryCaches();
        Glide.with(getContext()).clear(this);
        try {
            Glide.with(getContext()).load(getRealLoadImage(url, 220, 165)).apply(RequestOptions.centerInsideTransform()
                    .placeholder(defaultResId)
                    .error(defaultResId)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(220, 165)).into(this);
        } catch (Error | Exception e) {
            Glide.get(getContext()).clearMemory();
        }
    }

    /**
     * Uses the 750x500 style and size with the LowMem reset order and skips the memory cache.
     */
    public void loadSingleImageLowMemWithDefault(String url, int defaultResId) {
        if (this.getController() != null) {
            this.getController().onDetach();
            this.getController().onAttach();
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline != null)
            imagePipeline.clearMemoryCaches();
        Glide.with(getContext()).clear(this);
        try {
            Glide.with(getContext()).load(getRealLoadImage(url, 750, 500)).apply(RequestOptions.centerInsideTransform()
                    .placeholder(defaultResId)
                    .error(defaultResId)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(750, 500)).into(this);
        } catch (Error | Exception e) {
            Glide.get(getContext()).clearMemory();
        }
    }

    /**
     * Uses the 250x166 style and size. It is the only LowMem loader that center-crops instead of
     * fitting inside.
     */
    public void loadMulImageLowMemWithDefault(String url, int defaultResId) {
        if (this.getController() != null) {
            this.getController().onDetach();
            this.getController().onAttach();
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline != null)
            imagePipeline.clearMemoryCaches();
        Glide.with(getContext()).clear(this);
        try {
            Glide.with(getContext()).load(getRealLoadImage(url, 250, 166)).apply(RequestOptions.centerCropTransform()
                    .placeholder(defaultResId)
                    .error(defaultResId)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(250, 166))
                    .into(this);
        } catch (Error | Exception e) {
            Glide.get(getContext()).clearMemory();
        }
    }

    /**
     * Does not reset Fresco or cancel the earlier Glide request. The link gets no thumbnail style,
     * and both the memory cache and DiskCacheStrategy.ALL are used.
     */
    public void loadImageCenterCropQuicklyWithDefault(String url, int defaultResId) {
        Glide.with(getContext()).load(getRealLoadImage(url)).apply(RequestOptions.centerCropTransform()
                .placeholder(defaultResId)
                .error(defaultResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(this);
    }

    /**
     * radius goes to BlurTransformation together with a fixed 6. The raw link is loaded without a
     * Glide placeholder; the placeholder comes only from the Fresco hierarchy set just before.
     */
    public void loadImageWithDefault(String url, int defaultResId, int radius) {
        setPlacDel(defaultResId, ScalingUtils.ScaleType.CENTER_CROP);
        RequestOptions po = RequestOptions.bitmapTransform(new BlurTransformation(radius, 6)).dontAnimate();
        Glide.with(getContext()).load(url).apply(po).into(this);
    }

    /**
     * Applies CornersTransform with 4.0f as the only bitmap transform and decodes at 210x140 using
     * the matching thumbnail style.
     */
    public void loadImageCenterCropLowMemWithDefault(String url, int defaultResId) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CornersTransform(getContext(), 4.0f)).override(210, 140).placeholder(defaultResId).error(defaultResId).diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(getContext()).load(getRealLoadImage(url, 210, 140)).apply(requestOptions).into(this);
    }


    /**
     * Follows the same steps as loadDataHeaderRound at 25x25, so uri must not be null.
     */
    public void loadDataHeaderRoundBig(String uri, int defaultResId) {
        setPlacDel(defaultResId, true);
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(getRealLoadImage(uri, 25, 25)))   // 加载图片地址
                .setResizeOptions(new ResizeOptions(25, 25))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(this.getController())
                .setImageRequest(imageRequest)
                .build();
        this.setController(controller);
        setImageURI(getRealLoadImage(uri, 25, 25));
    }

    /**
     * ratus goes through ViewUtils.dip2px before CornerTransform receives it. The four flags are
     * handed to setExceptCorner unchanged. CenterCrop runs first so the corner transform works on
     * the cropped bitmap.
     */
    public void loadRadiuImage(String url, int defaultResId, boolean isLeftTopDic, boolean isRightTopDic, boolean isLeftBottomDic, boolean isRightBottomDic, float ratus) {
        setPlacDel(defaultResId, ScalingUtils.ScaleType.CENTER_CROP);
        CornerTransform cornerTransform = new CornerTransform(getContext(), ViewUtils.dip2px(getContext(), ratus));
        cornerTransform.setExceptCorner(isLeftTopDic, isRightTopDic, isLeftBottomDic, isRightBottomDic);
        Glide.with(getContext()).load(getRealLoadImage(url)).apply(new RequestOptions().
                transforms(new CenterCrop(),cornerTransform))
                .into(this);
    }
}
