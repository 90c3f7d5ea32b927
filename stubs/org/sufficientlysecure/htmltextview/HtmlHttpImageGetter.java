// Stand-in for HtmlTextView (org.sufficientlysecure.htmltextview.HtmlHttpImageGetter).
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of the HTML from their URLs (through Glide). Each image starts empty and,
 * once loaded, is drawn at its size, scaled down to the text view's width when wider; the text
 * is then laid out again.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView mContainer;

    public HtmlHttpImageGetter(TextView textView) {
        mContainer = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        drawable.setBounds(0, 0, 0, 0);
        Glide.with(mContainer.getContext()).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int max = mContainer.getWidth() - mContainer.getPaddingLeft() - mContainer.getPaddingRight();
                if (max > 0 && width > max) {
                    height = height * max / width;
                    width = max;
                }
                Drawable image = new BitmapDrawable(mContainer.getResources(), bitmap);
                drawable.addLevel(1, 1, image);
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                image.setBounds(0, 0, width, height);
                mContainer.setText(mContainer.getText());
            }
        });
        return drawable;
    }
}
