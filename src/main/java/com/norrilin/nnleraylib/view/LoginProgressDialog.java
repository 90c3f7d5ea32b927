/*
 * Loading dialog built in code: a padded vertical container holds a progress image and a white
 * message LRTextView, and is set as the content in every constructor. show starts an endless
 * rotation of the image once it is laid out; dismiss cancels it. Message setters go through
 * LRTextView.setText, so the message gets the usual span processing.
 */
package com.norrilin.nnleraylib.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.StyleNumbers;

public class LoginProgressDialog extends Dialog {
    private ImageView ivProgress;
    private LRTextView tvMessage;
    private RotateAnimation rotateAnimation;
    /**
     * Supplies the pixel sizes DP_6, DP_15 and DP_40 used for padding, image size and margin.
     */
    private StyleNumbers styleNumbers = StyleNumbers.getInstance();

    public LoginProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public LoginProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    public LoginProgressDialog(Context context) {
        // Uses the CustomDialogStyle theme by default.
        this(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
        // Posting waits until the image is laid out, so the pivot is its real centre. The
        // animation is built once and reused, so its pivot stays fixed from the first show.
        ivProgress.post(new Runnable() {
            @Override
            public void run() {
               if (rotateAnimation == null) {
                   rotateAnimation = new RotateAnimation(0 , 359,
                           ivProgress.getPivotX() , ivProgress.getPivotY());
                   rotateAnimation.setInterpolator(new LinearInterpolator());
                   rotateAnimation.setFillAfter(true);
                   rotateAnimation.setRepeatMode(Animation.RESTART);
                   // One turn every 800 ms at constant speed, repeating until cancelled.
                   rotateAnimation.setDuration(800);
                   rotateAnimation.setRepeatCount(Animation.INFINITE);
               } ivProgress.startAnimation(rotateAnimation);
            }
        });
    }

    @Override
    public void dismiss() {
        // Stops the rotation before the window is removed; the animation object is kept for the
        // next show.
        if (rotateAnimation!=null){
            rotateAnimation.cancel();
        }
        super.dismiss();
    }

    /**
     * Sets the message before showing, so it is visible from the first frame.
     */
    public void show(String message) {
        tvMessage.setText(message);
        show();
    }

    public void setMessage(String message){
        tvMessage.setText(message);
    }

    private void initView(Context referContext){
        LinearLayout container = new LinearLayout(referContext);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        container.setBackgroundResource(R.drawable.bg_loading_login);
        container.setLayoutParams(new LinearLayout.LayoutParams(
                   LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setPadding(styleNumbers.DP_15, styleNumbers.DP_15,
                  styleNumbers.DP_15, styleNumbers.DP_15);

        ivProgress = new ImageView(referContext);
        ivProgress.setImageResource(R.drawable.img_progress_login);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                styleNumbers.DP_40,styleNumbers.DP_40);
        ivProgress.setLayoutParams(layoutParams);
        container.addView(ivProgress);

        // Full width and centred; text size comes from MethodBean.setTextViewSize_24, with a DP_6
        // top margin below the image.
        tvMessage = new LRTextView(referContext);
        layoutParams = new LinearLayout.LayoutParams(
                -1, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvMessage.setLayoutParams(layoutParams);
        tvMessage.setTextColor(Color.parseColor("#FFFFFF"));
        tvMessage.setGravity(Gravity.CENTER);
        MethodBean.setTextViewSize_24(tvMessage);
        MethodBean.setMargin(tvMessage, 0,
                styleNumbers.DP_6, 0, 0);
        container.addView(tvMessage);
        setContentView(container);
    }
}
