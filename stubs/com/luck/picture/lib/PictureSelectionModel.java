// Stand-in for PictureSelector's request builder (the customised v2 chain the code calls). The
// options have no picker screen to act on; forResult sends an image-pick request for the result
// and remembers whether compressed output was asked for.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

public class PictureSelectionModel {

    private final Activity mActivity;
    private boolean mCompress;

    PictureSelectionModel(Activity activity) {
        mActivity = activity;
    }

    /**
     * This and the other option setters ignore their arguments here, while the library records
     * them in its selection config, which shapes its picker screen.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean enable) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel cropWH(int width, int height) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        return this;
    }

    public PictureSelectionModel scropSizeEnable(boolean enable) {
        return this;
    }

    public PictureSelectionModel cutFullScreen(boolean enable) {
        return this;
    }

    public PictureSelectionModel cutContentScrollEnable(boolean enable) {
        return this;
    }

    /**
     * Sends an image-pick request (ACTION_GET_CONTENT, image/*) for requestCode. Nothing answers
     * it by itself; the answer's extra PictureConfig.EXTRA_RESULT_SELECTION is read by
     * PictureSelector.obtainMultipleResult.
     */
    public void forResult(int requestCode) {
        PictureSelector.sLastRequestCompress = mCompress;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // This asks the system's content picker, while the library opens its own picker activity.
        // In both cases the answer arrives in the activity's onActivityResult.
        mActivity.startActivityForResult(intent, requestCode);
    }
}
