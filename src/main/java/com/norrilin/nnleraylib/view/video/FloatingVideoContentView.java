/*
 * A floating picture-in-picture panel that inflates a video surface with a close button, an audio
 * button, a loading spinner and a mask. Callers pass a SurfaceHolder.Callback to initSurface and
 * read surfaceHolder to render video. They toggle the spinner and mask while loading and receive
 * button taps through the two nested listener interfaces. destroyView removes the callback and
 * drops all references, so the view must not be used after it.
 */
package com.norrilin.nnleraylib.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.StyleNumbers;

/**
 * 画中画布局
 */
public class FloatingVideoContentView extends RelativeLayout implements View.OnClickListener {
        /**
         * Shared dp dimension table for the paddings, sizes and offsets applied in findAllViews.
         */
        private StyleNumbers style = StyleNumbers.I();
    private ProgressBar mProgressBar;
    private View vMask;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Kept so releaseSurface can remove exactly the callback that initSurface added.
     */
    private SurfaceHolder.Callback mSurfaceHolderCallback;
    private OnCloseClickListener onCloseClickListener;
    private OnAudioClickListener onAudioClickListener;

    public FloatingVideoContentView(Context context) {
        super(context);
        init(context);
    }

    public FloatingVideoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatingVideoContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_close == id) {
            if (null != onCloseClickListener) {
                onCloseClickListener.onCloseClick(v);
            }
        } else if (R.id.iv_audio == id) {
            if (null != onAudioClickListener) {
                onAudioClickListener.onAudioClick(v);
            }
        }
    }

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    public void setOnAudioClickListener(OnAudioClickListener onAudioClickListener) {
        this.onAudioClickListener = onAudioClickListener;
    }

    /**
     * Becomes null after destroyView.
     */
    public SurfaceHolder surfaceHolder() {
        return mSurfaceHolder;
    }

    public void showMask() {
        vMask.setVisibility(VISIBLE);
    }

    public void hideMask() {
        vMask.setVisibility(GONE);
    }

    public void showLoading() {
        mProgressBar.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        mProgressBar.setVisibility(GONE);
    }

    /**
     * Needs findAllViews to have set the holder, and must not be called after destroyView. Each
     * call adds a callback, but only the latest one is remembered for removal.
     */
    public void initSurface(SurfaceHolder.Callback surfaceHolderCallback) {
        this.mSurfaceHolderCallback = surfaceHolderCallback;
        mSurfaceHolder.addCallback(surfaceHolderCallback);
    }

    /**
     * Only removes the callback; the holder and listeners stay set, so initSurface can attach one
     * again.
     */
    public void releaseSurface() {
        if (null != mSurfaceHolder && null != mSurfaceHolderCallback) {
            mSurfaceHolder.removeCallback(mSurfaceHolderCallback);
        }
    }

    /**
     * Callback removal must happen before the holder is nulled, otherwise releaseSurface would
     * skip it.
     */
    public void destroyView() {
        releaseSurface();
        mSurfaceHolderCallback = null;
        mSurfaceHolder = null;
        onCloseClickListener = null;
        onAudioClickListener = null;
    }

    /**
     * Inflates into this layout with attachToRoot true, so the children become direct children and
     * findViewById can find them.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_small_floating_video, this, true);
        findAllViews();
    }

    private void findAllViews() {
        ImageView imgClose = findViewById(R.id.iv_close);
        imgClose.setPadding(style.DP_8,style.DP_8,style.DP_8,style.DP_8);
        // Shifts the close button 6 dp right and 6 dp up so it sits over the top-right corner.
        imgClose.setTranslationX(style.DP_6);
        imgClose.setTranslationY(-style.DP_6);
        imgClose.setOnClickListener(this);

        ImageView imgAudio = findViewById(R.id.iv_audio);
        // The audio button starts hidden, and nothing in this class shows it.
        imgAudio.setVisibility(GONE);
        imgAudio.setPadding(style.DP_8,style.DP_8,style.DP_8,style.DP_8);
        imgAudio.setOnClickListener(this);

        mProgressBar = findViewById(R.id.progress_bar);
        MethodBean.setLayoutSize(mProgressBar,style.DP_24,style.DP_24);
        // The spinner and mask start visible, so the panel shows its loading state until the
        // caller hides them.
        mProgressBar.setVisibility(VISIBLE);
        
        vMask = findViewById(R.id.v_mask);
        vMask.setVisibility(VISIBLE);
        
        SurfaceView surfaceView = findViewById(R.id.video_view);
        mSurfaceHolder = surfaceView.getHolder();
    }

    /**
     * Both listener interfaces receive the tapped view, not the panel.
     */
    public interface OnCloseClickListener {
        void onCloseClick(View v);
    }

    public interface OnAudioClickListener {
        void onAudioClick(View v);
    }
}
