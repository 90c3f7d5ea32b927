/*
 * Gives an AppCompatImageView a family of image-loading methods. Most pass the view and URL to
 * LRImgLoadUtil with a chosen fallback drawable, size or corner radius. The rest build Glide
 * requests directly, caching all data on disk and skipping the memory cache. loadImg and loadGif
 * take a two-step path: they register a progress listener with ProgressInterceptor, then preload a
 * URL derived for this view so download progress reaches the caller. On success they report the
 * intrinsic size and start a second request that shows the image. The fields mNetUrl and mHashUrl
 * carry the latest such load to the detach listener set up in the constructor, which removes the
 * pending progress listener.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.lrbean.UploadFiledBean;
import com.norrilin.nnleraylib.net.ProgressInterceptor;
import com.norrilin.nnleraylib.net.ProgressListener;
import com.norrilin.nnleraylib.utlis.CornerTransform;
import com.norrilin.nnleraylib.utlis.GlideCircleTransformXQM;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.ViewUtils;

public class LRImageView extends AppCompatImageView {

    /**
     * Starts as a one-element list holding the nodata drawable, and is replaced as a whole by
     * setIconResource.
     */
    private static Integer[] iconResource = new Integer[]{
            R.drawable.nodata
    };

    /**
     * Copies each element into a fresh array, so later writes to the caller's array do not reach
     * this class. A null or zero-length argument is ignored and the previous list stays in place.
     */
    public static void setIconResource(Integer[] iconResource) {
        if(null!=iconResource&&iconResource.length!=0) {
            LRImageView.iconResource = new Integer[iconResource.length];
            for(int i=0;i<iconResource.length;i++){
                LRImageView.iconResource[i]=iconResource[i];
            }
        }
    }

    /**
     * Static pass-through to LRImgLoadUtil.getRealLoadUrl with the target width and height, so a
     * caller can get the URL without a view instance.
     */
    public static String getRealLoadImage(String url,int width,int height){
        return  LRImgLoadUtil.getRealLoadUrl(url,width,height);
    }

    /**
     * Held for callers next to the image; none of the load methods here read or set it.
     */
    private UploadFiledBean currentImageBean;

    public UploadFiledBean getCurrentImageBean() {
        return currentImageBean;
    }

    public void setCurrentImageBean(UploadFiledBean currentImageBean) {
        this.currentImageBean = currentImageBean;
    }

    public LRImageView(Context context) {
        this(context, null);
    }

    public LRImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so each instance gets exactly one detach listener.
     */
    public LRImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {


            }
            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cleanup uses one key only: the per-view URL when it is set, otherwise the raw
                // URL together with this view's hash code. The second branch runs only when
                // mHashUrl is null and mNetUrl is non-empty.
                if(null!= mHashUrl) {
                    ProgressInterceptor.removeListener(mHashUrl);
                }else if(!TextUtils.isEmpty(mNetUrl)){
                    ProgressInterceptor.removeListener(mNetUrl,LRImageView.this.hashCode());
                }
            }
        });
    }

    /**
     * Circle load that leaves the placeholder choice to LRImgLoadUtil; the next overload passes an
     * explicit error drawable.
     */
    public void loadRoundImageWithDefault(String url) {
        LRImgLoadUtil.loadCircle(LRImageView.this,url);
    }

    public void loadRoundImageWithDefault(String url,int errorId) {
        LRImgLoadUtil.loadCircle(LRImageView.this,url,errorId);
    }

    public void loadRoundImageWithDefaultEtag(final String url,final int defaultUrl){
        LRImgLoadUtil.loadRoundedCornersEtag(LRImageView.this,url,defaultUrl,0,0, StyleNumbers.I().DP_2);
    }

    public void loadImageWithDefault(String url,int errorId) {
        LRImgLoadUtil.load(LRImageView.this,url,errorId);
    }

    public void loadImageWithDefault(String url,int errorId, int roundDp) {
        LRImgLoadUtil.loadRoundedCorners(LRImageView.this,url,errorId,0,0,roundDp);
    }

    public void loadImageWithDefault(String url,int errorId, int roundDp,int modeOfRoundingcorners) {
        // Rounds all corners by roundDp, as the three-argument overload does; the util has no
        // per-corner mode, so modeOfRoundingcorners is not used.
        LRImgLoadUtil.loadRoundedCorners(LRImageView.this,url,errorId,0,0,roundDp);
    }

    /**
     * Calls the four-argument loadRoundedCorners, while the three-argument loadImageWithDefault
     * passes two zeros ahead of roundDp.
     */
    public void loadImageWithInformation(String url,int errorId, int roundDp) {
        LRImgLoadUtil.loadRoundedCorners(LRImageView.this,url,errorId,roundDp);
    }


    /**
     * @功能描述:加载圆形图片
     *
     * @参数描述: @param url
     */
    public void loadRoundImageQuickly(String url) {
        // Circle crop that falls back to the nodata drawable.
        LRImgLoadUtil.loadCircleCrop(LRImageView.this,url,R.drawable.nodata);

    }

    /**
     * @功能描述:加载圆形图片
     *
     * @参数描述: @param url
     */
    public void loadRoundImageQuickly(String url,int defaultResource) {
        LRImgLoadUtil.loadCircleCrop(LRImageView.this,url,defaultResource);
    }

    public void loadDataHeaderRoundLittle(String url, int defaultHeadIconId) {
        LRImgLoadUtil.loadCircleCropEtag(LRImageView.this,url,defaultHeadIconId);
    }

    public void loadImageQuickly(String url) {
        LRImgLoadUtil.loadEtag(LRImageView.this,url);
    }

    public void loadImageQuickly(String url,int defaultAndErrorResource) {
        LRImgLoadUtil.loadEtag(LRImageView.this,url,defaultAndErrorResource);
    }

    public void loadCircleHeadWithListener(String url,RequestListener requestLis) {
        // Circle load with ConstantsBean.DEFAULTE_ICON as the default and the caller's listener
        // attached. The raw RequestListener type leaves the listener's resource type unchecked.
        LRImgLoadUtil.loadCircle(LRImageView.this,url, ConstantsBean.DEFAULTE_ICON,0,0,requestLis);
    }

    public void loadCircleWithListener(String url,RequestListener requestLis) {
        LRImgLoadUtil.loadCircle(LRImageView.this,url,requestLis);
    }

    public void loadImageWithDefault(String url) {
        LRImgLoadUtil.load(LRImageView.this,url);
    }

    public void loadDataHeaderRound(String url, int defaultResource) {
        LRImgLoadUtil.loadCircleCropEtag(LRImageView.this,url,defaultResource);
    }

    public void loadImageWithInformation(String url) {
        LRImgLoadUtil.load(LRImageView.this,url);
    }


    public void loadSpecHeader(String url, int defaultResource) {
        LRImgLoadUtil.loadEtag(LRImageView.this,url,defaultResource);
    }

    public void loadImageWithBigVideo(String url, int defaultResourceId,int picWidth,int picHeight) {
        LRImgLoadUtil.load(LRImageView.this,url,defaultResourceId,picWidth,picHeight);
    }

    /**
     * @功能描述:加载内存占用较小的图片
     *
     * @参数描述: @param url
     */
    public void loadQALowMemWithDefault(String url,int defaultRes) {
        // Fixed 220 and 165 size arguments keep the decoded image small, matching the method's
        // stated purpose.
        LRImgLoadUtil.load(LRImageView.this,url,defaultRes,220,165);
    }


    public void loadImageWithDefault4Rool(String url, int defaultRes) {
        LRImgLoadUtil.load(LRImageView.this,url,defaultRes);
    }
    /**
     * @功能描述:  加载圆角图片
     */
    public void loadImageWithInformation(String picUrl, int paddingTopBar) {
        // paddingTopBar is passed in the radius position, with nodata as the default drawable.
        LRImgLoadUtil.loadRoundedCorners(LRImageView.this,picUrl,R.drawable.nodata,0,0,paddingTopBar);
    }

    /**
     * CenterCrop is listed first, so the corner transform works on the already cropped bitmap. The
     * dp radius is converted to pixels through ViewUtils.dip2px before the transform is built. The
     * four corner flags go to setExceptCorner unchanged.
     */
    public void loadRadiuImage(String url, int defaultResource, boolean leftTop, boolean leftBottom, boolean rightTop, boolean rightBottom, float dp){
        try {
            CornerTransform transformation=new CornerTransform(ViewUtils.dip2px(getContext(),dp));
            transformation.setExceptCorner(leftTop,leftBottom,rightTop,rightBottom);
            // DiskCacheStrategy.ALL keeps the source on disk, while skipMemoryCache bypasses the
            // in-memory cache for this request.
            Glide.with(getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop(),transformation)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .placeholder(defaultResource))
                    .into(this);
        }catch (Exception e){

        }catch (Error e){
            //出错时清理 Glide 内存缓存
            Glide.get(getContext()).clearMemory();
        }
    }

    /**
     * @功能描述: 直接加载
     *
     * @参数描述: @param url
     */
    public void loadImage(String url) {
        LRImgLoadUtil.load(LRImageView.this,url);
    }


    public void loadTranst(String content, int defaultHeadIconId) {
        // Center-inside load of content with size arguments of 100 and 100 and the given default
        // drawable.
        LRImgLoadUtil.loadInside(LRImageView.this,content,defaultHeadIconId,100,100);
    }

    public void loadCenterInside(String url) {
        LRImgLoadUtil.loadInside(LRImageView.this,url);
    }
    public void loadImageWithDefaultCenterInside(String url,int defaultRes) {
        LRImgLoadUtil.loadInside(LRImageView.this,url,defaultRes);
    }
    public void loadSingleVideoLowMemWithDefault(String url,int defaultRes) {
        // Center-inside scaling, decoded at 698 by 356 pixels through override. The same drawable
        // serves as both placeholder and error.
        Glide.with(getContext()).load(url).apply(RequestOptions.centerInsideTransform().placeholder(defaultRes)
                .error(defaultRes).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).override(698,356)).into(this);
    }


    /**
     * Both fields are public and overwritten by every loadImg and loadGif call. They are read on
     * detach, so only the most recent load is cleaned up there.
     */
    public String mNetUrl;
    public String mHashUrl;

    /**
     * 先预加载以回调进度和尺寸，完成后再以 GIF 显示
     */
    public void loadGif(String imgUrl,final LoadImgListenerBack loadImgListener){
        // Records this load so the detach listener can remove its progress listener.
        mNetUrl=imgUrl;
        // Derived from imgUrl and this view's hash code. This one string is both the
        // ProgressInterceptor key and the model Glide loads, so progress for this request arrives
        // under the same key.
        mHashUrl=LRImgLoadUtil.getRealLoadUrl4Lisener(imgUrl,LRImageView.this.hashCode());
        // Final local copy for the callbacks, because mHashUrl may be overwritten by a later load
        // before they run.
        final String hashUrl=mHashUrl;
        // Registered before the request starts, so progress from the first bytes reaches the
        // listener.
        ProgressInterceptor.addListener( mHashUrl, new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                if(null!=loadImgListener){
                    loadImgListener.onProgress(progress);
                }
            }
        });
        try {
            // preload() fetches into Glide's caches without touching the view; the image appears
            // only after onResourceReady starts the display request.
            Glide.with(getContext())
                    .load(mHashUrl)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // This removes by the URL captured for this request, so a later load
                            // on this view keeps its own listener.
                            ProgressInterceptor.removeListener(hashUrl);
                            if(null!=loadImgListener){
                                loadImgListener.onFail();
                            }
                            // Returning false lets Glide carry on with its usual failure handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            ProgressInterceptor.removeListener(hashUrl);
                            if(null!=loadImgListener){
                                // Width and height come from the preloaded Drawable, before any
                                // crop, so the caller gets the decoded source dimensions.
                                loadImgListener.onDone(resource.getIntrinsicWidth(),resource.getIntrinsicHeight());
                            }
                            // Second request for the same model. With DiskCacheStrategy.ALL on
                            // both requests, it can read the data the preload stored instead of
                            // downloading again.
                            Glide.with(getContext())
                                    .asGif()
                                    .load(hashUrl)
                                    .apply(new RequestOptions()
                                            .transforms(new CenterCrop())
                                            .placeholder(R.drawable.nodata)
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    )
                                    .into(LRImageView.this);
                            return false;
                        }
                    })
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .preload()
            ;
        }catch (Exception e){
            // If building or starting the preload throws, no callback runs, so the listener added
            // above is removed here.
            ProgressInterceptor.removeListener(mHashUrl);
        }
    }

    /**
     * A chamfer of 0 selects plain CenterCrop in the main overload.
     */
    public void loadImg(String url,final LoadImgListenerBack loadImageBack){
        loadImg(url,0,loadImageBack);
    }


    public void loadImg(String url,int chamferDp,final LoadImgListenerBack loadImageBack){
        // nodata becomes both the placeholder and the error drawable of the display request.
        loadImg(url,R.drawable.nodata,chamferDp,loadImageBack);
    }
    /**
     * Same two-step flow as loadGif, plus a configurable fallback drawable and corner radius, and
     * a choice between GIF and plain decoding.
     */
    public void loadImg(String imgUrl,int resId,int chamferDp,final LoadImgListenerBack loadImgListener){
        mNetUrl=imgUrl;
        mHashUrl=LRImgLoadUtil.getRealLoadUrl4Lisener(imgUrl,LRImageView.this.hashCode());
        final String hashUrl=mHashUrl;
        ProgressInterceptor.addListener( mHashUrl, new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                if(null!=loadImgListener){
                    loadImgListener.onProgress(progress);
                }
            }
        });
        try {
            Glide.with(getContext())
                    .load(mHashUrl)
                    .addListener(new RequestListener<Drawable>() {
                                     @Override
                                     public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                         // Removes by raw URL and hash code rather than by
                                         // hashUrl, the same pairing the detach listener uses in
                                         // its second branch.
                                         ProgressInterceptor.removeListener(imgUrl,LRImageView.this.hashCode());
                                         if(null!=loadImgListener){
                                             loadImgListener.onFail();
                                         }
                                         return false;
                                     }

                                     @Override
                                     public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                         ProgressInterceptor.removeListener(imgUrl,LRImageView.this.hashCode());
                                         if(null!=loadImgListener){
                                             loadImgListener.onDone(resource.getIntrinsicWidth(),resource.getIntrinsicHeight());
                                         }
                                         // The disk strategy matches the preload's, so the display
                                         // request can be served from the data already on disk.
                                         RequestOptions options=  new RequestOptions()
                                                 .placeholder(resId)
                                                 .error(resId)
                                                 .skipMemoryCache(true)
                                                 .diskCacheStrategy(DiskCacheStrategy.ALL);
                                         RequestOptions newOptions;
                                         // Only a positive radius adds RoundedCorners, and Glide
                                         // takes that value as pixels. For example, 0 or -4 gives
                                         // CenterCrop alone, while 8 rounds each corner by 8 px
                                         // after the crop.
                                         if (chamferDp>0){//将圆角和中心裁剪合并到同一个glide请求中
                                             newOptions=options.transforms(new CenterCrop(),new RoundedCorners(chamferDp));
                                         }else {
                                             newOptions=  options.transforms(new CenterCrop());
                                         }
                                         // The GIF check is made on the raw URL. The load itself
                                         // uses the tagged hashUrl, which may no longer look like
                                         // a GIF address.
                                         if(LRImgLoadUtil.isUrlGif(imgUrl)){
                                             Glide.with(getContext())
                                                     .asGif()
                                                     .load(hashUrl)
                                                     .apply(newOptions)
                                                     .into(LRImageView.this);
                                         }else {
                                             //noinspection unchecked
                                             Glide.with(getContext())
                                                     .asDrawable()
                                                     .load(hashUrl)
                                                     .apply(newOptions)
                                                     .into(LRImageView.this);
                                         }
                                         // false lets Glide still deliver the preloaded resource
                                         // to its own target; the view is filled by the request
                                         // started above.
                                         return false;
                                     }
                                 }
                    )
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .preload()
            ;
        }catch (Exception e){
            // Same cleanup key as the two callbacks, for when the request could not be started.
            ProgressInterceptor.removeListener(imgUrl,LRImageView.this.hashCode());
        }

    }

    /**
     * CenterCrop first, then RoundedCorners with roundDp passed unconverted as the pixel radius.
     * nodata is the placeholder.
     */
    public void loadImageWithInformationNoBg(String url,int roundDp) {
        try {
            Glide.with(getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transforms(new CenterCrop(),new RoundedCorners(roundDp))
                            .placeholder(R.drawable.nodata))
                    .into(this);
        }catch (Exception e){

        }
    }

    /**
     * 带边框的圆形图片
     */
    public void loadCircleWithBorder(String url,int placeholder,int borderWidthDp,int borderColor) {
        try {
            // Border width and color go with the context into GlideCircleTransformXQM, which runs
            // after CenterCrop.
            GlideCircleTransformXQM glideCircleTransformXQM= new GlideCircleTransformXQM(getContext(),borderWidthDp,borderColor);
            Glide.with(getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(placeholder)
                            .transforms(new CenterCrop(),glideCircleTransformXQM)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true))
                    .into(this);
        }catch (Exception e){

        }
    }


    /** 无动画 小图片
     */
    public void loadImageQuicklyNoA(String url,int defaultRes) {

        // dontAnimate drops the default transition, and override decodes at 210 by 140 pixels with
        // center-inside scaling.
        Glide.with(getContext()).load(url).
                apply(RequestOptions.centerInsideTransform().placeholder(defaultRes)
                        .error(defaultRes).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate().override(210,140).skipMemoryCache(true)
                ).into(this);

    }


    public void loadRoundImageWithListener1(String url,RequestListener requestLis) {
        // The caller's listener sees the outcome of this circle-cropped request, before the result
        // is shown in the view.
        Glide.with(getContext()).load(url)
                .addListener(requestLis)
                .apply(RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                )
                .into(LRImageView.this);
    }

    /**
     * Same as the shorter overload, plus override, so Glide decodes at width by height pixels
     * before cropping and rounding.
     */
    public void loadRadiuImage(String url, int defaultResource, boolean leftTop, boolean leftBottom, boolean rightTop, boolean rightBottom, float dp, int width, int height) {
        try {
            CornerTransform transformation=new CornerTransform(ViewUtils.dip2px(getContext(),dp));
            transformation.setExceptCorner(leftTop,leftBottom,rightTop,rightBottom);
            Glide.with(getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop(),transformation)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .override(width,height)
                            .placeholder(defaultResource))
                    .into(this);
        }catch (Exception e){

        }catch (Error e){
            //出错时清理 Glide 内存缓存
            Glide.get(getContext()).clearMemory();
        }
    }

    /**
     * Callbacks for loadImg and loadGif: onProgress is driven by ProgressInterceptor, and the
     * other two by the preload's Glide listener.
     */
    public interface LoadImgListenerBack{

        void onProgress(int progress);

        /**
         * Receives the intrinsic size of the preloaded drawable, reported just before the display
         * request starts.
         */
        void onDone(int width,int height);

        /**
         * Called when the preload fails; no display request is started in that case.
         */
        void onFail();


    }


}
