/*
 * Narrows the return types of Glide's RequestManager so that request builders come back as
 * GlideRequest and option setters return GlideRequests, letting callers chain GlideRequest methods
 * without casting. Each override delegates to the superclass and casts the result. The casts hold
 * because the superclass builds its typed builders through as(), which is overridden here to
 * construct GlideRequest. Default options are kept as GlideOptions by setRequestOptions.
 */
package com.norrilin.nnleraylib.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * 继承 {@link com.bumptech.glide.RequestManager}，使各方法返回 {@link GlideRequest} 和 {@link GlideRequests} 类型。
 */
@SuppressWarnings({

        "CheckResult",
        "deprecation"
})
public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide,
                            Lifecycle lifecycle,
                            RequestManagerTreeNode treeNode,
                            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            Class<ResourceType> resourceClass) {
        // Every typed builder starts here. Passing this manager ties the request to this manager's
        // lifecycle tracking.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequests applyDefaultRequestOptions(RequestOptions toApply) {
        // The superclass returns this same manager, so the cast only narrows the static type.
        return (GlideRequests) super.applyDefaultRequestOptions(toApply);
    }

    @Override
    public GlideRequests setDefaultRequestOptions(RequestOptions toSet) {
        return (GlideRequests) super.setDefaultRequestOptions(toSet);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }


    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        // The superclass load overloads go through asDrawable, and that goes through as(). So each
        // load yields a Drawable request that really is a GlideRequest.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    // Builds a File request, so the target receives the cached source file rather than a decoded
    // image.
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    public GlideRequest<File> download(Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    /**
     * 非 {@link GlideOptions} 的选项先包装成 {@link GlideOptions} 再设置。
     */
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // apply merges the given settings into an empty GlideOptions. The stored defaults keep
            // every setting while having the subclass type.
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
