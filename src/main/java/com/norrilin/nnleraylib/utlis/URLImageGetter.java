/*
 * Gives Html.fromHtml an empty placeholder drawable for each image and fills it once Glide has
 * loaded the bitmap, sizing it to the text view's content width.
 */
package com.norrilin.nnleraylib.utlis;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html中img标签的网络图片加载，图片下载完成后按TextView宽度缩放并刷新文字
 */
public class URLImageGetter implements Html.ImageGetter {
    private TextView textView;

    public URLImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The drawable is returned at once with no level and empty bounds, so the image takes no
        // space until the load finishes.
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(textView.getContext()).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // The image is never enlarged: a view not yet laid out, or wider than the bitmap,
                // uses the bitmap's own width. E.g. an 800x600 bitmap in a 400 wide view with 20
                // padding per side gets width 360 and height 600*360/800 = 270.
                if (width <= 0 || width > resource.getWidth()) {
                    width = resource.getWidth();
                }
                int height = resource.getHeight() * width / resource.getWidth();
                drawable.addLevel(1, 1, new BitmapDrawable(textView.getResources(), resource));
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                // Setting the same text again makes the view lay out its spans again, so the new
                // bounds take effect.
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }
}
