/*
 * Loads network images, local drawables and GIFs into LRImageView through Glide, choosing size,
 * crop, corner rounding and fallback drawable for each call. Most public methods are thin
 * overloads that fill in defaults and end in a few core builders: the six-argument load,
 * loadWithProgress, loadWithListener, loadWithCallback and loadCircle. Most of these build
 * RequestOptions with the same drawable as placeholder and error, skip the memory cache and use
 * full disk caching. loadByDisplayType maps an integer scene code to one of those paths, often
 * after getRealLoadUrl rewrites a matching URL to ask the server for a preset thumbnail.
 * Progress-reporting paths register a listener in ProgressInterceptor before the request starts
 * and remove it when their final request succeeds or fails, or when setup throws.
 */
package com.norrilin.nnleraylib.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.net.ProgressInterceptor;
import com.norrilin.nnleraylib.net.ProgressListener;
import com.norrilin.nnleraylib.view.LRImageView;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 基于Glide的网络图片加载，按场景进行转换
 */

public class LRImgLoadUtil {

    public static final String HASHKEY = "hashcode";

    /**
     * Substring a URL must contain before getRealLoadUrl will add a thumbnail style to it; URLs
     * without it pass through unchanged.
     */
    private static final String IS_OUR_SOURCE = "611.com";
    /**
     * Shared singleton of size values, read by loadByDisplayType's scenes and by the default
     * avatar and corner sizes; it is fetched once, when the class initializes.
     */
    private static StyleNumbers style = StyleNumbers.getInstance();

    /**
     * Loads with no progress view, the nodata fallback and no no-data size, by way of the
     * five-argument overload.
     */
    public static void loadByDisplayType(LRImageView view, String img, int DisplayType) {
        loadByDisplayType(view, null, img, DisplayType, R.drawable.nodata);
    }

    /**
     * The only overload that forwards a big image URL; every other entry point passes null for it,
     * which matters only for the scene codes whose case tests bigImg.
     */
    public static void loadByDisplayType(LRImageView view, DonutProgress loadingLayout, String url, String bigUrl, int DisplayType) {
        loadByDisplayType(view, loadingLayout, url, bigUrl, DisplayType, R.drawable.nodata, 0, 0);
    }

    /**
     * Same as the overload above but with a caller-chosen fallback drawable.
     */
    public static void loadByDisplayType(LRImageView view, String img, int DisplayType, int noDataImg) {
        loadByDisplayType(view, null, img, DisplayType, noDataImg, 0, 0);
    }

    public static void loadByDisplayType(LRImageView view, DonutProgress loadingLayout, String img, int DisplayType, int noDataImg) {
        loadByDisplayType(view, loadingLayout, img, DisplayType, noDataImg, 0, 0);
    }

    /**
     * Fills bigImg with null and hands everything to the full dispatcher.
     */
    public static void loadByDisplayType(LRImageView view, DonutProgress loadingLayout, String img, int DisplayType, int noDataImg, int noDataWidth, int noDataHeight) {
        loadByDisplayType(view, loadingLayout, img, null, DisplayType, noDataImg, noDataWidth, noDataHeight);
    }

    /**
     * Dispatches on DisplayType to a loader with that scene's thumbnail size, override size,
     * transformations and fallback. Only a null view is guarded here; a null or empty img still
     * reaches the loaders, where getRealLoadUrl and isUrlGif return it untouched. noDataWidth and
     * noDataHeight only matter in the progress cases, where they become the override size. Codes
     * with no case fall to default, a plain centre-cropped load with no override.
     */
    public static void loadByDisplayType(LRImageView view, DonutProgress loadingLayout, String img, String bigImg, int DisplayType, int noDataImg, int noDataWidth, int noDataHeight) {
        if (view == null) {
            return;
        }
        switch (DisplayType) {

            // Loads img as given, with no thumbnail rewrite, through the progress path; the
            // rounded corners are applied after CenterCrop so they land on the cropped bitmap.
            case -199://带progress的大图的加载
                loadWithProgress(view, loadingLayout, img, noDataImg, noDataWidth, noDataHeight, new CenterCrop(), new RoundedCorners(6));
                break;

            case -198:
                // 420x280 is not in getThumbnail's list, so getRealLoadUrl returns img unchanged
                // here and the result matches case -199.
                loadWithProgress(view, loadingLayout, getRealLoadUrl(img, 420, 280), noDataImg, noDataWidth, noDataHeight, new CenterCrop(), new RoundedCorners(6));
                break;

            case 1:
            case 30:
            case 32:
                // These codes start no request, so whatever the view already showed stays.
                break;

            case 2:
                // Requests the 100x100 thumbnail and falls back to nodata whatever noDataImg was;
                // case 3 is the same but uses the caller's fallback.
                load(view, getRealLoadUrl(img, 100, 100), R.drawable.nodata);
                break;

            case 3:
                load(view, getRealLoadUrl(img, 100, 100), noDataImg);
                break;

            case 4:
            case 8:
            case 9:
            case 44:
                // Thumbnail 495x330, override twice the style's index sizes, then CenterCrop
                // followed by DP_4 corners; the array fills the varargs slot of the
                // pxWidth/pxHeight overload, which supplies the nodata fallback.
                load(view, getRealLoadUrl(img, 495, 330), style.index_210 * 2, style.index_140 * 2, new Transformation[]{new CenterCrop(), new RoundedCorners(style.DP_4)});
                break;

            //视频信息流混排
            case 5:
            case 7: {
                // Derives the width from the screen's shorter side minus 52, divided by 1.5; for a
                // 1080-pixel short side that is 1028 / 1.5 = 685.33, cut to 685 by the cast.
                // Taking the shorter side keeps the size the same in either orientation.
                double smallWidth = (Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) - 52) / 1.5;
                // Height is the style's bigimage_height scaled by the same 1.5 divisor, truncated
                // to int at the call.
                double smallHeight = style.bigimage_height / 1.5;
                load(view, getRealLoadUrl(img, 750, 500), (int) smallWidth, (int) smallHeight);
                break;
            }

            //对阵视频图片小图
            case 6: {
                // Three items across the shorter side after 48 pixels are taken off, with integer
                // division: 1080 gives 1032 / 3 = 344.
                int itemW = (Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) - 48) / 3;
                // Height keeps a 3:2 ratio: (int)(344 * 2f) = 688, then integer 688 / 3 = 229.
                load(view, getRealLoadUrl(img, 495, 330), itemW, (int) (itemW * 2f) / 3);
                break;
            }

            case 10:
                // 750x500 is in getThumbnail's list, so a matching URL gets that style; the image
                // is then overridden to 400x200 with DP_2 corners.
                loadRoundedCorners(view, getRealLoadUrl(img, 750, 500), R.drawable.nodata, 400, 200, style.DP_2);
                break;

            case 12:
                // Uses img raw, without a thumbnail rewrite, and fits it inside 220x165 instead of
                // cropping.
                load(view, img, 220, 165, new CenterInside());
                break;

            case 13:
                // ConstantsBean.DEFAULTE_USERICON serves as placeholder and error drawable id in
                // place of noDataImg.
                load(view, getRealLoadUrl(img, 100, 100), ConstantsBean.DEFAULTE_USERICON);
                break;

            case 15:
            case 16: {
                // Same override arithmetic as cases 5 and 7, but the request asks for the 698x356
                // thumbnail and rounds corners by 4 pixels after cropping.
                double smallWidth = (Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) - 52) / 1.5;
                double smallHeight = StyleNumbers.getInstance().bigimage_height / 1.5;
                loadRoundedCorners(view, getRealLoadUrl(img, 698, 356), R.drawable.nodata, (int) smallWidth, (int) smallHeight, 4);
                break;
            }

            case 17:
                // 495x330 thumbnail cropped to a fixed 220x165 with 4-pixel corners.
                loadRoundedCorners(view, getRealLoadUrl(img, 495, 330), R.drawable.nodata, 220, 165, 4);
                break;

            case 18:
            case 20:
            case 21:
                // Asks for the 495x330 thumbnail but sets no override, so Glide sizes the image
                // from the view and applies CenterCrop.
                load(view, getRealLoadUrl(img, 495, 330));
                break;

            //资讯频道页面的16：9的视频
            case 19:
                // Same thumbnail as case 17 but overridden to 210x140.
                loadRoundedCorners(view, getRealLoadUrl(img, 495, 330), R.drawable.nodata, 210, 140, 4);
                break;

            case 22:
                // Circle-cropped from the raw img with no thumbnail rewrite or override.
                loadCircleCrop(view, img, R.drawable.nodata);
                break;

            //对阵视频图片
            case 23:
            case 33:
            case 40:
            case 43:
                // bigImg only selects the branch and is not passed on: the progress path loads the
                // 420x280 URL with the caller's fallback and sizes, while the other branch does a
                // 6-pixel rounded load with nodata and no override.
                if (bigImg != null) {
                    loadWithProgress(view, loadingLayout, getRealLoadUrl(img, 420, 280), noDataImg, noDataWidth, noDataHeight, new CenterCrop(), new RoundedCorners(6));
                } else {
                    loadRoundedCorners(view, getRealLoadUrl(img, 420, 280), R.drawable.nodata, 6);
                }
                break;

            //评论里面的图片
            case 24:
                // Crops the 495x330 thumbnail into a 330x330 square override with 4-pixel corners.
                loadRoundedCorners(view, getRealLoadUrl(img, 495, 330), R.drawable.nodata, 330, 330, 4);
                break;

            case 25:
                // Thumbnail size is twice the style's zhuanti dimensions; unless that product
                // matches an entry in getThumbnail the URL stays unchanged. No override is set.
                loadRoundedCorners(view, getRealLoadUrl(img, style.zhuantiImgWidth * 2, style.zhuantiimgheight * 2), R.drawable.nodata, 4);
                break;

            case 26:
            case 27:
                // Raw img, override half the screen width by half the style's roll_height, with
                // the default CenterCrop.
                load(view, img, R.drawable.nodata, WxApplication.WIDTH / 2, style.roll_height / 2);
                break;

            //首页主题赛王
            case 28:
                // Small 25x25 thumbnail fitted inside a DP_32 square.
                load(view, getRealLoadUrl(img, 25, 25), R.drawable.nodata, style.DP_32, style.DP_32, new CenterInside());
                break;

            case 31:
                // Circle crop from the 100x100 thumbnail, override DP_100 square, with
                // ConstantsBean.DEFAULTE_IMAGE as fallback.
                loadCircleCrop(view, getRealLoadUrl(img, 100, 100), ConstantsBean.DEFAULTE_IMAGE, style.DP_100, style.DP_100);
                break;

            case 38:
                // Circle crop of the raw img with team_logo as placeholder and error image.
                loadCircleCrop(view, img, R.drawable.team_logo);
                break;

            //首页赛事推荐
            case 41: {
                // Builds a CornerTransform with a 5dp radius converted to pixels and the flags
                // false, false, true, true in left-top, right-top, left-bottom, right-bottom
                // order; it runs after CenterCrop.
                CornerTransform cornerTransform = getCornerTransform(view.getContext(), false, false, true, true, ViewUtils.dip2px(view.getContext(), 5));
                // Fixed 250x350 override from the 495x330 thumbnail.
                load(view, getRealLoadUrl(img, 495, 330), 250, 350, new Transformation[]{new CenterCrop(), cornerTransform});
                break;
            }

            case 42: {
                CornerTransform cornerTransform = getCornerTransform(view.getContext(), false, false, true, true, ViewUtils.dip2px(view.getContext(), 5));
                // Same transform as case 41 but sized to twice the style's jijin dimensions.
                load(view, getRealLoadUrl(img, 495, 330), style.jijinImageWidth * 2, style.jijinimageheight * 2, new Transformation[]{new CenterCrop(), cornerTransform});
                break;
            }

            case 47:
                // Circle crop with a literal 100x100 override, not the DP_100 used by case 31.
                loadCircleCrop(view, getRealLoadUrl(img, 100, 100), ConstantsBean.DEFAULTE_USERICON, 100, 100);
                break;

            case 54:
                // Raw img with default_video_hr fallback, override 420x596, crop then DP_2
                // corners.
                load(view, img, R.drawable.default_video_hr, 420, 596, new Transformation[]{new CenterCrop(), new RoundedCorners(style.DP_2)});
                break;

            default:
                // Codes with no case load img raw with the nodata fallback, CenterCrop and no
                // override.
                load(view, img);
                break;
        }

    }


    /**
     * Rewrites an image URL so the server returns a preset thumbnail, and otherwise returns it
     * unchanged. The rewrite needs all of these: non-empty, starts with http, contains
     * IS_OUR_SOURCE and res-, (w, h) in getThumbnail's list, not a GIF, and .jpg, .jpeg or .png
     * somewhere in it, ignoring case. Example: a matching .../a.jpg with (495, 330) becomes
     * .../a.jpg?x-oss-process=style/thumbnail_495_330. Null or empty input comes back as is.
     */
    public static String getRealLoadUrl(String img, int w, int h) {
        if (TextUtils.isEmpty(img))
            return img;
        if (!img.startsWith("http"))
            return img;

        if (!img.contains(IS_OUR_SOURCE)) {
            return img;
        }
        // Parsed before the checks but read only when an existing x-oss-process parameter has to
        // be replaced.
        Uri uri = Uri.parse(img);
        if (img.contains("res-")) {
            String thumbnail = getThumbnail(w, h);
            if (!TextUtils.isEmpty(thumbnail)) {
                // Lower-casing catches .GIF and mixed case too; GIFs are never rewritten.
                boolean isGif = img.toLowerCase().contains(".gif");
                if (!isGif) {
                    boolean isJpgOrPng = img.toLowerCase().contains(".jpg");
                    isJpgOrPng = isJpgOrPng || img.toLowerCase().contains(".jpeg");
                    isJpgOrPng = isJpgOrPng || img.toLowerCase().contains(".png");
                    if (isJpgOrPng) {
                        // getQueryParameter gives the decoded first value, or null when absent,
                        // which TextUtils.isEmpty counts as empty.
                        String queryOssProcessStyle = uri.getQueryParameter("x-oss-process");
                        if (!TextUtils.isEmpty(queryOssProcessStyle)) {
                            String[] arr = new String[2];
                            // Rebuilds the URL from scheme, host and path only, then re-appends
                            // each query parameter in order, swapping the value of x-oss-process
                            // for the new style.
                            arr[0] = uri.getScheme() + "://" + uri.getHost() + uri.getPath();
                            //使用LinkedHashSet迭代
                            Set<String> queryParameterNames = uri.getQueryParameterNames();

                            // The first appended parameter gets ? and every later one &; e.g.
                            // ?a=1&x-oss-process=old becomes
                            // ?a=1&x-oss-process=style/thumbnail_100_100 for (100, 100).
                            String joiner = "?";
                            int index = 0;
                            // The copy keeps the query's order; a name repeated in the query
                            // appears once, carrying its first value.
                            for (Iterator<String> iterator = new LinkedHashSet<String>(queryParameterNames).iterator(); iterator.hasNext(); ) {
                                if (index != 0) {
                                    joiner = "&";
                                }
                                String queryParameterName = iterator.next();
                                // The name is compared ignoring case, and the replacement is
                                // always written with the lower-case name.
                                if (!"x-oss-process".equalsIgnoreCase(queryParameterName)) {
                                    arr[0] = arr[0] + joiner + queryParameterName + "=" + uri.getQueryParameter(queryParameterName);
                                } else {
                                    arr[0] = arr[0] + joiner + "x-oss-process" + "=" + "style/" + thumbnail;
                                }
                                index++;
                            }
                            img = arr[0];
                        } else {
                            // No existing style: append one, using & if the URL already has a
                            // query and ? otherwise.
                            img = img + (img.contains("?") ? "&" : "?") + "x-oss-process" + "=" + "style/" + thumbnail;
                        }
                    }
                }
            }
        }
        return img;
    }

    /**
     * Returns thumbnail_<w>_<h> when that pair is one of the preset styles and an empty string
     * otherwise; every THUMBNAIL_TYPE constant appears in the switch. For example (100, 100) gives
     * thumbnail_100_100, while (420, 280) gives empty, which makes getRealLoadUrl skip the
     * rewrite. Order matters: (330, 495) does not match.
     */
    public static String getThumbnail(int w, int h) {
        String thumbnail = "";
        String bounds = "thumbnail_" + w + "_" + h;
        switch (bounds) {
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
            case THUMBNAIL_TYPE.thumbnail_770_513:
            case THUMBNAIL_TYPE.thumbnail_562_330:
            case THUMBNAIL_TYPE.thumbnail_25_25:
            case THUMBNAIL_TYPE.thumbnail_210_140:
            case THUMBNAIL_TYPE.thumbnail_100_100:
            case THUMBNAIL_TYPE.thumbnail_220_165:
            case THUMBNAIL_TYPE.thumbnail_250_166:
            case THUMBNAIL_TYPE.thumbnail_698_356:
            case THUMBNAIL_TYPE.thumbnail_750_358:
            case THUMBNAIL_TYPE.thumbnail_750_500:
                thumbnail = bounds;
                break;
        }
        return thumbnail;
    }

    /**
     * Circle-cropped load with the given fallback and no override; loadCircleCropEtag with the
     * same arguments does the same.
     */
    public static void loadCircleCrop(LRImageView view, String img, int default_head) {
        load(view, img, default_head, new CircleCrop());
    }

    public static void loadCircleCropEtag(LRImageView view, String img, int default_head) {
        load(view, img, default_head, new CircleCrop());
    }

    /**
     * Circle crop at a fixed pixel size; both sizes must be positive for the override to apply.
     */
    public static void loadCircleCrop(LRImageView view, String img, int default_head, int pxWidth, int pxHeight) {
        load(view, img, default_head, pxWidth, pxHeight, new CircleCrop());
    }

    /**
     * Square override: pxWidth is used for both sides.
     */
    public static void loadCircleCrop(LRImageView view, String img, int default_head, int pxWidth) {
        load(view, img, default_head, pxWidth, pxWidth, new CircleCrop());
    }

    /**
     * Same body as the five-argument loadCircleCrop.
     */
    public static void loadCircleCropEtag(LRImageView view, String img, int default_head, int pxWidth, int pxHeight) {
        load(view, img, default_head, pxWidth, pxHeight, new CircleCrop());
    }


    /**
     * Crops then rounds by the style's DP_2, with the nodata fallback and no override.
     */
    public static void loadRoundedCorners(LRImageView view, String img) {
        load(view, img, R.drawable.nodata, new CenterCrop(), new RoundedCorners(style.DP_2));
    }

    /**
     * dp goes straight to RoundedCorners as a pixel radius; no conversion happens here.
     */
    public static void loadRoundedCorners(LRImageView imageView, String img, int noDataImg, int dp) {
        //不用转化，自己传入
        load(imageView, img, noDataImg, new CenterCrop(), new RoundedCorners(dp));
    }


    /**
     * Resolves to the pxWidth/pxHeight overload, so default_width and defaultHeight become the
     * override size and nodata the fallback.
     */
    public static void loadRoundedCorners(LRImageView view, String img, int default_width, int defaultHeight, int dp) {
        load(view, img, default_width, defaultHeight, new CenterCrop(), new RoundedCorners(dp));
    }

    /**
     * Crop-then-round at a fixed size; loadRoundedCornersEtag has the same body.
     */
    public static void loadRoundedCorners(LRImageView view, String img, int noDataImg, int pxWidth, int pxHeight, int dp) {
        load(view, img, noDataImg, pxWidth, pxHeight, new CenterCrop(), new RoundedCorners(dp));
    }

    public static void loadRoundedCornersEtag(LRImageView view, String img, int noDataImg, int pxWidth, int pxHeight, int dp) {
        load(view, img, noDataImg, pxWidth, pxHeight, new CenterCrop(), new RoundedCorners(dp));
    }

    /**
     * Fits the whole image inside the bounds before rounding, so the corners round the fitted
     * bitmap, not a crop.
     */
    public static void loadRoundedCornersEtagInside(LRImageView view, String img, int noDataImg, int pxWidth, int pxHeight, int dp) {
        load(view, img, noDataImg, pxWidth, pxHeight, new CenterInside(), new RoundedCorners(dp));
    }

    /**
     * Passing 0 for both sizes leaves Glide to size the image from the view.
     */
    public static void loadInside(LRImageView view, String img) {
        load(view, img, R.drawable.nodata, 0, 0, new CenterInside());
    }

    public static void loadInside(LRImageView view, String img, int noDataImg) {
        load(view, img, noDataImg, 0, 0, new CenterInside());
    }

    public static void loadInside(LRImageView view, String img, int noDataImg, int width, int height) {
        load(view, img, noDataImg, width, height, new CenterInside());
    }

    public static void loadInsideEtag(LRImageView view, String img, int noDataImg) {
        load(view, img, noDataImg, 0, 0, new CenterInside());

    }

    public static void loadInsideEtag(LRImageView view, String img, int noDataImg, int pxWidth, int pxHeight) {
        load(view, img, noDataImg, pxWidth, pxHeight, new CenterInside());

    }

    /**
     * Default chain: nodata fallback, no override, CenterCrop.
     */
    public static void load(LRImageView view, String img) {
        load(view, img, R.drawable.nodata);
    }

    /**
     * Same as load(view, img, noDataImg); loadEtag(view, img) likewise matches load(view, img).
     */
    public static void loadEtag(LRImageView view, String img, int noDataImg) {
        load(view, img, noDataImg, 0, 0);
    }

    public static void loadEtag(LRImageView view, String img) {
        load(view, img, R.drawable.nodata, 0, 0);
    }

    public static void load(LRImageView view, String img, int w, int h) {
        load(view, img, R.drawable.nodata, w, h);
    }

    public static void load(LRImageView view, String img, int noDataImg) {
        load(view, img, noDataImg, 0, 0);
    }

    /**
     * Adds CenterCrop as the only transformation.
     */
    public static void load(LRImageView view, String img, int noDataImg, int pxWidth, int pxHeight) {
        load(view, img, noDataImg, pxWidth, pxHeight, new CenterCrop());
    }


    /**
     * The varargs transformations replace CenterCrop instead of adding to it.
     */
    public static void load(LRImageView view, String img, Transformation<Bitmap>... transformations) {
        load(view, img, R.drawable.nodata, 0, 0, transformations);
    }

    public static void load(LRImageView view, String img, int pxWidth, int pxHeight, Transformation<Bitmap>... transformations) {
        load(view, img, R.drawable.nodata, pxWidth, pxHeight, transformations);

    }

    public static void load(LRImageView view, String img, int noDataImg, Transformation<Bitmap>... transformations) {
        load(view, img, noDataImg, 0, 0, transformations);
    }

    /**
     * Core loader for the plain paths. Placeholder and error share noDataImg, so a failed load
     * shows the same image as the wait. Memory cache is skipped, so each call decodes from the
     * disk cache or the network, and DiskCacheStrategy.ALL keeps both original and transformed
     * data on disk. Transformations run in the given order.
     */
    public static void load(LRImageView view, String img, int noDataImg, int pxWidth, int pxHeight, Transformation<Bitmap>... transformations) {
        RequestOptions options = new RequestOptions()
                .transforms(transformations)
                .placeholder(noDataImg)
                .error(noDataImg)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The override needs both sizes positive; 0 or a negative value on either side leaves
        // sizing to the view.
        if (pxWidth > 0 && pxHeight > 0) {
            options = options.override(pxWidth, pxHeight);
        }
        // GIF URLs go through asGif so they animate; isUrlGif only sees .gif or .GIF, so other
        // casings take the drawable path.
        if (isUrlGif(img)) {
            Glide.with(view.getContext())
                    .asGif()
                    .load(img)
                    .apply(options)
                    .into(view);
        } else {
            Glide.with(view.getContext())
                    .asDrawable()
                    .load(img)
                    .apply(options)
                    .into(view);
        }

    }

    /**
     * Same as the core loader, with a RequestListener attached to whichever of the GIF or drawable
     * requests runs; the raw listener type lets it receive GifDrawable or Drawable.
     */
    public static void load(LRImageView view, String img, int noDataImg, int pxWidth, int pxHeight, RequestListener listener, Transformation<Bitmap>... transformations) {
        RequestOptions options = new RequestOptions()
                .transforms(transformations)
                .placeholder(noDataImg)
                .error(noDataImg)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (pxWidth > 0 && pxHeight > 0) {
            options = options.override(pxWidth, pxHeight);
        }
        if (isUrlGif(img)) {
            Glide.with(view.getContext())
                    .asGif()
                    .addListener(listener)
                    .load(img)
                    .apply(options)
                    .into(view);
        } else {
            Glide.with(view.getContext())
                    .asDrawable()
                    .addListener(listener)
                    .load(img)
                    .apply(options)
                    .into(view);
        }

    }


    /**
     * Progress load with CenterCrop and dp corners, no override and no big image.
     */
    public static void loadRoundedCornersWithProgress(LRImageView view, DonutProgress loadingLayout, String img, int noDataImg, int dp) {
        loadWithProgress(view, loadingLayout, img, noDataImg, 0, 0, new CenterCrop(), new RoundedCorners(dp));

    }

    /**
     * Fixed 420x680 override, square_nodata fallback and DP_6 corners with no crop; a non-null
     * bigUrl takes the big-image branch of loadWithProgress.
     */
    public static void loadWidthProgress(LRImageView imageView, DonutProgress loadingLayout, String url, String bigUrl) {
        loadWithProgress(imageView, loadingLayout, url, bigUrl, R.drawable.square_nodata, 420, 680, new RoundedCorners(style.DP_6));
    }

    public static void loadWithProgress(LRImageView view, DonutProgress loadingLayout, String img, int noDataImg, Transformation<Bitmap>... transformations) {
        loadWithProgress(view, loadingLayout, img, noDataImg, 0, 0, transformations);
    }

    /**
     * Progress load at a fixed size with CenterCrop only.
     */
    public static void loadWithProgress(LRImageView view, DonutProgress loadingLayout, String img, int noDataImg, int pxWidth, int pxHeight) {
        loadWithProgress(view, loadingLayout, img, noDataImg, pxWidth, pxHeight, new CenterCrop());
    }

    /**
     * Passes null as bigUrl, so only url is requested.
     */
    public static void loadWithProgress(LRImageView view, DonutProgress loadingLayout, String img, int noDataImg, int pxWidth, int pxHeight, Transformation<Bitmap>... transformations) {
        loadWithProgress(view, loadingLayout, img, null, noDataImg, pxWidth, pxHeight, transformations);
    }

    /**
     * Loads with a DonutProgress ring driven by download progress. It registers a ProgressListener
     * under the view's mHashUrl, which equals url since getRealLoadUrl4Lisener returns it
     * unchanged, and removes it once the final request succeeds or fails, or if setup throws. With
     * bigUrl set, url itself is not requested: bigUrl is loaded with full disk caching, and when
     * that first attempt ends either way, bigUrl is requested again with disk caching off.
     */
    public static void loadWithProgress(final LRImageView imageView, final DonutProgress loadingLayout, final String url, final String bigUrl, int noDataImg, final int w, final int h, Transformation<Bitmap>... transformations) {
        try {
            imageView.mNetUrl = url;
            // mHashUrl is the key registration uses; it is set before addListener so the two
            // agree.
            imageView.mHashUrl = getRealLoadUrl4Lisener(url, imageView.hashCode());
            ProgressInterceptor.addListener(imageView.mHashUrl, new ProgressListener() {
                @Override
                public void onProgress(final int progress) {
                    // loadingLayout may be null; progress is then received but not shown.
                    if (loadingLayout != null) {
                        // Posting runs the ring update on the UI thread, whatever thread reports
                        // progress.
                        loadingLayout.post(new Runnable() {
                            @Override
                            public void run() {

                                // Hidden at exactly 100 and shown for any other value, so the ring
                                // reappears if a later report is below 100.
                                loadingLayout.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
                                loadingLayout.setProgress(progress);
                            }
                        });
                    }
                }
            });
            // Used by the first request of either branch; the override again requires both sizes
            // positive.
            RequestOptions options = new RequestOptions()
                    .transforms(transformations)
                    .placeholder(noDataImg)
                    .error(noDataImg)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            if (w > 0 && h > 0) {
                options = options.override(w, h);
            }
            // 有bigUrl时加载大图，结束后不走缓存再加载一次
            if (bigUrl != null) {
                Glide.with(imageView.getContext())
                        .asDrawable()
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Posting defers the second request until after this callback
                                // returns, since Glide does not allow starting a load into a
                                // target from inside its own request listener.
                                imageView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                // DiskCacheStrategy.NONE together with skipMemoryCache makes this
                                // second request fetch bigUrl afresh instead of reusing what the
                                // first attempt stored.
                                RequestOptions options = new RequestOptions()
                                        .transforms(transformations)
                                        .placeholder(noDataImg)
                                        .error(noDataImg)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                                if (w > 0 && h > 0) {
                                    options = options.override(w, h);
                                }
                                Glide.with(imageView.getContext())
                                        .asDrawable()
                                        .load(bigUrl)
                                        .addListener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                // Both outcomes of the second request unregister the
                                                // progress listener and hide the ring; returning
                                                // false lets Glide show the image or the error
                                                // drawable.
                                                ProgressInterceptor.removeListener(url, imageView.hashCode());
                                                if (loadingLayout != null) {
                                                    loadingLayout.setVisibility(View.GONE);
                                                }
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                ProgressInterceptor.removeListener(url, imageView.hashCode());
                                                if (loadingLayout != null) {
                                                    loadingLayout.setVisibility(View.GONE);
                                                }
                                                return false;
                                            }
                                        })
                                        .apply(options)
                                        .into(imageView);
                                    }
                                });
                                // false lets Glide put the error drawable into the view while the
                                // retry waits in the queue.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                // On success the first image is shown and the same uncached reload
                                // of bigUrl is queued; the ring stays up until that reload ends.
                                imageView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                RequestOptions options = new RequestOptions()
                                        .transforms(transformations)
                                        .placeholder(noDataImg)
                                        .error(noDataImg)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                                if (w > 0 && h > 0) {
                                    options = options.override(w, h);
                                }
                                Glide.with(imageView.getContext())
                                        .asDrawable()
                                        .load(bigUrl)
                                        .addListener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                ProgressInterceptor.removeListener(url, imageView.hashCode());
                                                if (loadingLayout != null) {
                                                    loadingLayout.setVisibility(View.GONE);
                                                }
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                ProgressInterceptor.removeListener(url, imageView.hashCode());
                                                if (loadingLayout != null) {
                                                    loadingLayout.setVisibility(View.GONE);
                                                }
                                                return false;
                                            }
                                        })
                                        .apply(options)
                                        .into(imageView);
                                    }
                                });
                                return false;
                            }
                        })
                        .load(bigUrl)
                        .apply(options)
                        .into(imageView);
            } else {
                // Without bigUrl, url is loaded once with the shared options, and either outcome
                // unregisters the listener and hides the ring.
                Glide.with(imageView.getContext())
                        .load(url)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                ProgressInterceptor.removeListener(url, imageView.hashCode());
                                if (loadingLayout != null) {
                                    loadingLayout.setVisibility(View.GONE);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                ProgressInterceptor.removeListener(url, imageView.hashCode());
                                if (loadingLayout != null) {
                                    loadingLayout.setVisibility(View.GONE);
                                }
                                return false;
                            }
                        })
                        .apply(options)
                        .into(imageView);
            }
        } catch (Exception e) {
            // If building or starting the request throws, the listener registered above is removed
            // so it does not stay in ProgressInterceptor.
            ProgressInterceptor.removeListener(url, imageView.hashCode());
        }
    }

    /**
     * Loads url while forwarding download progress to the caller's listener, then reports onDone
     * with the drawable's intrinsic width and height, or onFail. There is no asGif branch and no
     * size override.
     */
    public static void loadWithListener(final LRImageView imageView, final String url, int noDataImg, final LRImageView.LoadImgListenerBack listener, Transformation<Bitmap>... transformations) {
        try {

            imageView.mNetUrl = url;
            // The key comes from getRealLoadUrl4Lisener, which returns url as is, the same url
            // later given to removeListener.
            ProgressInterceptor.addListener(getRealLoadUrl4Lisener(url, imageView.hashCode()), new ProgressListener() {
                @Override
                public void onProgress(final int progress) {
                    if (listener != null) {
                        listener.onProgress(progress);
                    }
                }
            });


            RequestOptions options = new RequestOptions()
                    .transforms(transformations)
                    .placeholder(noDataImg)
                    .error(noDataImg)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(imageView.getContext())
                    .load(getRealLoadUrl4Lisener(url, imageView.hashCode()))
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            ProgressInterceptor.removeListener(url, imageView.hashCode());

                            if (listener != null) {
                                listener.onFail();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            ProgressInterceptor.removeListener(url, imageView.hashCode());
                            if (listener != null) {
                                // The sizes are those of the drawable Glide delivers after the
                                // transformations, not necessarily of the source file.
                                listener.onDone(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                            }
                            return false;
                        }
                    })
                    .apply(options)
                    .into(imageView);
        } catch (Exception e) {
            // A setup failure only unregisters the progress listener.
            ProgressInterceptor.removeListener(url, imageView.hashCode());

        }

    }


    /**
     * Crop then dp corners, with progress and completion sent to listener.
     */
    public static void loadRoundedCornersWithListener(LRImageView view, String img, int noData, int dp, final LRImageView.LoadImgListenerBack listener) {
        loadWithListener(view, img, noData, listener, new CenterCrop(), new RoundedCorners(dp));
    }

    /**
     * Returns img unchanged; hashcode is unused, so every progress key equals the plain URL.
     */
    public static String getRealLoadUrl4Lisener(String img, int hashcode) {
        return img;
    }

    /**
     * Preset thumbnail style names in the form thumbnail_<width>_<height>; getThumbnail accepts a
     * size only if it is listed here.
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
        String thumbnail_310_207 = "thumbnail_310_207";
        String thumbnail_390_260 = "thumbnail_390_260";
        String thumbnail_495_330 = "thumbnail_495_330";
        String thumbnail_750_358 = "thumbnail_750_358";
        String thumbnail_750_500 = "thumbnail_750_500";
        String thumbnail_562_330 = "thumbnail_562_330";
        String thumbnail_770_513 = "thumbnail_770_513";
        String thumbnail_25_25 = "thumbnail_25_25";
        String thumbnail_210_140 = "thumbnail_210_140";
        String thumbnail_100_100 = "thumbnail_100_100";
        String thumbnail_220_165 = "thumbnail_220_165";
        String thumbnail_250_166 = "thumbnail_250_166";
        String thumbnail_698_356 = "thumbnail_698_356";
    }


    /**
     * The override needs both sides positive, so sizes 0 and 6 mean no fixed size; rounding by
     * radius is the only transformation.
     */
    public static void loadRoundedWithCallback(LRImageView view, String url, int radius, LRImageView.LoadImgListenerBack callback) {
        loadWithCallback(view, url, 0, 0, 6, callback, new RoundedCorners(radius));
    }

    public static void loadRoundedWithCallback(LRImageView view, String url, int width, int height, int radius, LRImageView.LoadImgListenerBack callback) {
        loadWithCallback(view, url, R.drawable.nodata, 0, 0, callback, new RoundedCorners(radius));
    }

    public static void loadRoundedWithCallback(LRImageView view, String url, int width, int radius, LRImageView.LoadImgListenerBack callback) {
        loadWithCallback(view, url, width, 0, 0, callback, new RoundedCorners(radius));
    }

    /**
     * noDataImg is used as the placeholder and error resource id.
     */
    public static void loadWithCallback(final LRImageView imageView, String url, int noDataImg, int width, int height, final LRImageView.LoadImgListenerBack callback, Transformation<Bitmap>... transformations) {
        try {
            imageView.mNetUrl = url;
            imageView.mHashUrl = getRealLoadUrl4Lisener(url, imageView.hashCode());
            ProgressInterceptor.addListener(imageView.mHashUrl, new ProgressListener() {
                @Override
                public void onProgress(final int progress) {
                    if (callback != null) {
                        callback.onProgress(progress);
                    }
                }
            });

            RequestOptions options = new RequestOptions()
                    .transforms(transformations)
                    .placeholder(noDataImg)
                    .error(noDataImg)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The check runs on the raw url, so only .gif or .GIF anywhere in it picks the asGif
            // request.
            if (isUrlGif(url)) {

                Glide.with(imageView.getContext())
                        .asGif()
                        .load(url)
                        .addListener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                // Removes by key alone, the single-argument form of
                                // removeListener.
                                ProgressInterceptor.removeListener(imageView.mHashUrl);
                                if (callback != null) {
                                    callback.onFail();
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                ProgressInterceptor.removeListener(imageView.mHashUrl);
                                if (callback != null) {
                                    callback.onDone(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                                }
                                return false;
                            }
                        })
                        .apply(options)
                        .into(imageView);
            } else {

                Glide.with(imageView.getContext())
                        .asDrawable()
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                ProgressInterceptor.removeListener(imageView.mHashUrl);
                                if (callback != null) {
                                    callback.onFail();
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                ProgressInterceptor.removeListener(imageView.mHashUrl);
                                if (callback != null) {
                                    callback.onDone(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                                }
                                return false;
                            }
                        })
                        .load(url)
                        .apply(options)
                        .into(imageView);
            }
        } catch (Exception e) {
            // Unregisters the listener and reports failure, so the caller gets an outcome even
            // when the request never starts.
            ProgressInterceptor.removeListener(imageView.mHashUrl);
            if (callback != null) {
                callback.onFail();
            }
        }
    }

    /**
     * True when url contains .gif or .GIF anywhere, including in a query; null or empty gives
     * false. Mixed case such as .Gif is not detected.
     */
    public static boolean isUrlGif(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains(".gif") || url.contains(".GIF");

    }


    /**
     * 对4个角进行处理设置
     *
     * @param mContext
     * @param isCorner_left_top
     * @param isCorner_right_top
     * @param isCorner_left_bottom
     * @param isCorner_right_bottom
     * @param cornerRadius
     * @return
     */
    public static CornerTransform getCornerTransform(Context mContext, boolean isCorner_left_top, boolean isCorner_right_top, boolean isCorner_left_bottom, boolean isCorner_right_bottom, float cornerRadius) {
        // cornerRadius is passed in pixels; the four flags go to setExceptCorner in left-top,
        // right-top, left-bottom, right-bottom order.
        CornerTransform transform = new CornerTransform(cornerRadius);
        transform.setExceptCorner(isCorner_left_top, isCorner_right_top, isCorner_left_bottom, isCorner_right_bottom);
        return transform;
    }


    //普通推压圆形头像
    public static void loadUserHeadImage(LRImageView imageView, String HeadURL) {
        // DP_45 square override with the default_head fallback and no listener.
        loadUserHeadImage(imageView, HeadURL, style.DP_45, style.DP_45, null);
    }

    //普通推压圆形头像
    public static void loadUserHeadImage(LRImageView imageView, String HeadURL, RequestListener listener) {
        loadUserHeadImage(imageView, HeadURL, style.DP_45, style.DP_45, listener);
    }

    //普通推压圆形头像
    public static void loadUserHeadImage(LRImageView imageView, String HeadURL, int w, int h, RequestListener listener) {
        loadUserHeadImage(imageView, HeadURL, R.drawable.default_head, w, h, listener);
    }

    //普通推压圆形头像
    public static void loadUserHeadImage(LRImageView imageView, String HeadURL, int noDataImg, int w, int h, RequestListener listener) {
        // Asks for the 100x100 thumbnail when the URL qualifies, then loads it as a circle at w by
        // h.
        loadCircle(imageView, getRealLoadUrl(HeadURL, 100, 100), noDataImg, w, h, listener);
    }


    public static void loadCircle(LRImageView imageView, String img) {

        // nodata fallback, no override and no listener.
        loadCircle(imageView, img, R.drawable.nodata, 0, 0);
    }

    public static void loadCircle(LRImageView imageView, String img, int noDataImg) {
        loadCircle(imageView, img, noDataImg, 0, 0);
    }

    public static void loadCircle(LRImageView imageView, String img, int noDataImg, int w, int h) {
        loadCircle(imageView, img, noDataImg, w, h, null);
    }

    public static void loadCircle(LRImageView imageView, String img, RequestListener listener) {
        loadCircle(imageView, img, R.drawable.nodata, 0, 0, listener);
    }

    /**
     * Circle loader built from Glide's centre-crop options plus circleCrop, with the shared
     * fallback and caching settings. The URL passes through getRealLoadUrl4Lisener, which leaves
     * it unchanged, and GIFs again take the asGif path.
     */
    public static void loadCircle(LRImageView imageView, String img, int noDataImg, int w, int h, RequestListener listener) {
        RequestOptions options = RequestOptions.centerCropTransform()
                .circleCrop()
                .error(noDataImg)
                .placeholder(noDataImg)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (w > 0 && h > 0) {
            options = options.override(w, h);
        }
        if (isUrlGif(img)) {
            Glide.with(imageView.getContext())
                    .asGif()
                    .addListener(listener)
                    .load(getRealLoadUrl4Lisener(img, imageView.hashCode()))
                    .apply(options)
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .asDrawable()
                    .addListener(listener)
                    .load(getRealLoadUrl4Lisener(img, imageView.hashCode()))
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * Circle crop at a fixed 100x100 with the caller's listener and full disk caching; no
     * placeholder or error image is set.
     */
    public static void loadCircleImageWithListenerEtag(final LRImageView view, final String img, final RequestListener listener) {
        Glide.with(view.getContext())
                .load(img)
                .addListener(listener)
                .apply(RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .override(100, 100))
                .into(view);
    }

    /**
     * Local drawable resource with CenterCrop.
     */
    public static void loadLocal(LRImageView imageView, int resId) {
        loadLocal(imageView, resId, new CenterCrop());
    }

    /**
     * Loads a resource id with only the given transformations; unlike the network loads it sets no
     * placeholder and keeps Glide's default caching.
     */
    public static void loadLocal(LRImageView imageView, int resId, Transformation<Bitmap>... transformations) {
        RequestOptions options = new RequestOptions()
                .transforms(transformations);
        Glide.with(imageView.getContext())
                .load(resId)
                .apply(options)
                .into(imageView);
    }

}
