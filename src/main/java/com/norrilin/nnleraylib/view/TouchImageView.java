/*
 * A full-screen zoomable image page. initData normalizes the URL and shows a donut progress that a
 * ProgressInterceptor listener updates. It then loads the image with Glide twice: first to read
 * its intrinsic size and pick zoom limits, then into the PhotoView at that size with caching off.
 * Tapping the image finishes the host activity. Long-pressing opens a popup whose button, like
 * saveImage, checks storage permissions and runs getImageCacheAsyncTask, which fetches the
 * original file in the background and copies it into DCIM on the main thread. clear removes the
 * progress listener and drops the drawable before the base clear runs.
 */
package com.norrilin.nnleraylib.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.net.ProgressInterceptor;
import com.norrilin.nnleraylib.net.ProgressListener;
import com.norrilin.nnleraylib.utlis.EasyPermissions;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.LrFileUtils;
import com.norrilin.nnleraylib.view.photoview.PhotoView;
import com.norrilin.nnleraylib.view.photoview.PhotoViewAttacher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.xutils.common.util.MD5;

/**
 * The constructor inflates the layout at once, so the child views exist before initData or
 * saveImage is called.
 */
public class TouchImageView extends BaseView {

    public PhotoView ivImage;
    /**
     * Hidden at first and shown by either load-failure path; the second request's success hides it
     * again.
     */
    private ImageView ivImageNodata;// 图片无法加载时显示的图片
    /**
     * Ring that shows download progress; it is visible from the start of initData until a failure
     * or the final load hides it.
     */
    private DonutProgress loadingLayout;
    /**
     * Created anew on every long press; onPostExecute dismisses the most recent one after a save
     * attempt.
     */
    private CustomPopupWindow popupWindow;

    /**
     * Holds the normalized URL, which serves as the Glide model, the progress-listener key and the
     * source of the saved file name.
     */
    private String imageUrl;            // 图片url
    private Handler handler = new Handler();

    public TouchImageView(Activity activity) {
        super(activity);
        initView();
    }

    /**
     * Returns with no effect for an empty URL or a missing, destroyed or finishing activity,
     * because Glide.with rejects a destroyed activity.
     */
    public void initData(final String imgUrl) {
        if(TextUtils.isEmpty(imgUrl))return;
        if(getmContext() == null
                || getmContext().isDestroyed()
                || getmContext().isFinishing())
        {
            return;
        }
        String temp = imgUrl;
        if (!imgUrl.startsWith("https") && !imgUrl.startsWith("file")) {
            temp = "https" + imgUrl.substring(4);
        }
        imageUrl = temp;

        ivImage.mNetUrl = imageUrl;
        loadingLayout.setVisibility(View.VISIBLE);
        // The listener is keyed through LRImgLoadUtil by the URL and ivImage.hashCode(). Each
        // value is applied through post, so the ring is updated on the view's thread.
        ProgressInterceptor.addListener(LRImgLoadUtil.getRealLoadUrl4Lisener(imageUrl, ivImage.hashCode()), new ProgressListener() {
            @Override
            public void onProgress(final int progress) {
                if (loadingLayout != null)
                    loadingLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingLayout != null) {
                                loadingLayout.setProgress(progress);
                                loadingLayout.setDonut_progress(progress + "");
                            }
                        }
                    });
            }
        });
        try {
            // The first request only fills a SimpleTarget, so the drawable is used for its size
            // and never displayed.
            Glide.with(getContext())
                    .load(LRImgLoadUtil.getRealLoadUrl4Lisener(imageUrl, imageUrl.hashCode()))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // On a first-load failure the second request never starts, so only
                            // this callback ends the loading state.
                            ProgressInterceptor.removeListener(imageUrl, ivImage.hashCode());
                            if (loadingLayout != null)
                                loadingLayout.setVisibility(View.GONE);
                            if (ivImageNodata != null)
                                ivImageNodata.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onResourceReady(final Drawable resource, Transition<? super Drawable> transition) {
                            if (resource != null && resource.getIntrinsicWidth() > 0 && resource.getIntrinsicHeight() > 0) {
                                // This is integer division, so only images at least twice as tall
                                // as wide get 8x and 3x zoom. Example: 3000/1000 = 3 selects the
                                // larger limits, while 1900/1000 = 1 keeps the defaults.
                                if (resource.getIntrinsicHeight() / resource.getIntrinsicWidth() >= 2) {
                                    ivImage.setMaximumScale(8f);
                                    ivImage.setMediumScale(3f);
                                } else {
                                    ivImage.setMaximumScale(PhotoViewAttacher.DEFAULT_MAX_SCALE);
                                    ivImage.setMediumScale(PhotoViewAttacher.DEFAULT_MID_SCALE);
                                }
                            } else {
                                // A null drawable or one with no positive size falls back to the
                                // default zoom limits.
                                ivImage.setMaximumScale(PhotoViewAttacher.DEFAULT_MAX_SCALE);
                                ivImage.setMediumScale(PhotoViewAttacher.DEFAULT_MID_SCALE);
                            }
                            // The second request loads the plain imageUrl into ivImage at the
                            // first result's intrinsic size, with memory and disk caching skipped.
                            // Both listener methods return false, so Glide still places the result
                            // or the error drawable on the target.
                            Glide.with(getContext()).load(imageUrl).addListener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            ProgressInterceptor.removeListener(imageUrl, ivImage.hashCode());
                                            if (loadingLayout != null)
                                                loadingLayout.setVisibility(View.GONE);
                                            if (ivImageNodata != null)
                                                ivImageNodata.setVisibility(View.VISIBLE);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            if (loadingLayout != null)
                                                loadingLayout.setVisibility(View.GONE);
                                            if (ivImageNodata != null)
                                                ivImageNodata.setVisibility(View.GONE);
                                            ProgressInterceptor.removeListener(imageUrl, ivImage.hashCode());
                                            return false;
                                        }
                                    }).apply(new RequestOptions().centerInsideTransform().error(R.drawable.img_load_fail).placeholder(R.drawable.img_load_fail).skipMemoryCache(true).
                                            override(resource.getIntrinsicWidth(), resource.getIntrinsicHeight()).diskCacheStrategy(DiskCacheStrategy.NONE))
                                    .into(ivImage);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Called only from the constructor. It wires the tap, long-press and progress-ring styling
     * onto the inflated views.
     */
    private void initView() {
        rootView = View.inflate(mContext, R.layout.layout_touchimageview, null);
        ivImage = (PhotoView) rootView.findViewById(R.id.ivImage);
        ivImageNodata = (ImageView) rootView.findViewById(R.id.ivImageNodata);
        // Finishing requires the host to be a BaseActivity; any other activity makes the cast
        // throw ClassCastException.
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) mContext).finish();
            }
        });
        loadingLayout = (DonutProgress) rootView.findViewById(R.id.donut_progress);
        // With a maximum of 100, a progress value of 50 fills half the ring.
        loadingLayout.setMax(100);

        loadingLayout.setUnfinishedStrokeColor(ContextCompat.getColor(mContext, R.color.color_6e6e6e));
        loadingLayout.setUnfinishedStrokeWidth(MethodBean.dip2px(mContext, 4));

        loadingLayout.setFinishedStrokeColor(ContextCompat.getColor(mContext, R.color.progress_black));
        loadingLayout.setFinishedStrokeWidth(MethodBean.dip2px(mContext, 5));

        loadingLayout.setTextSize(MethodBean.dip2px(mContext, 8));
        loadingLayout.setTextColor(ContextCompat.getColor(mContext, R.color.progress_black));


        // Each long press shows a new popup at the bottom. Returning false reports the event as
        // not consumed.
        ivImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                popupWindow = new CustomPopupWindow(mContext, R.layout.save_pictrue);
                popupWindow.showAtLocation(v, Gravity.BOTTOM,
                        0, 0);
                popupWindow.getView(R.id.save_Succee).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("big","onclick");
                        String[] perms = {
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        };
                        // Same permission check as saveImage. Without permission the request is
                        // only made, and the save is not retried here.
                        if (EasyPermissions.hasPermissions(mContext, perms)) {
                            getImageCacheAsyncTask task = new getImageCacheAsyncTask(mContext);
                            task.execute(imageUrl);
                        } else {
                            EasyPermissions.requestPermissions(mContext,
                                    getResources().getString(R.string.read_phone_status), 1753, perms);
                        }
                    }
                });
                return false;
            }
        });
    }

    /**
     * Returns null until initData has accepted a non-empty URL for a live activity.
     */
    public String getImage() {
        return imageUrl;
    }

    /**
     * If both storage permissions are granted, the save runs now. Otherwise they are only
     * requested, with code 1753 for the result callback.
     */
    public void saveImage() {
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            getImageCacheAsyncTask task = new getImageCacheAsyncTask(mContext);
            task.execute(imageUrl);
        } else {
            EasyPermissions.requestPermissions(mContext,
                    getResources().getString(R.string.read_phone_status), 1753, perms);
        }
    }


    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Removes the progress listener and the drawable so this view no longer holds the image before
     * the base class clears.
     */
    @Override
    public void clear() {
        LogUtils.e("big", "clear");
        ProgressInterceptor.removeListener(imageUrl, ivImage.hashCode());
        ivImage.setImageDrawable(null);
        super.clear();
    }

    /**
     * doInBackground picks a file suffix and downloads the original file through Glide.
     * onPostExecute then runs on the main thread and copies that file into DCIM.
     */
    public class getImageCacheAsyncTask extends AsyncTask<String, Void, DownLoadBean> {
        private final Context context;

        public getImageCacheAsyncTask(Context context) {
            this.context = context;
        }

        @Override
        protected DownLoadBean doInBackground(String... params) {
            String url = params[0];
            Uri uri = Uri.parse(url);
            // The suffix comes from the text after the last dot in the URL path, if it is under
            // five characters and has no slash. Example: "/img/photo.png" gives ".png" and
            // "/a/b.jpeg" gives ".jpeg". "/img/photo" keeps the default because its only piece
            // contains "/".
            String defaultSuffix = ".jpg";
            boolean isGif = LRImgLoadUtil.isUrlGif(url);
            if (isGif) {
                defaultSuffix = ".gif";
            }
            if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                String[] array = uri.getPath().split("\\.");
                if (array.length > 0) {
                    String file = array[array.length - 1];
                    if (file.length() < 5 && !file.contains("/")) {
                        defaultSuffix = "." + array[array.length - 1];
                    }
                }
            }
            try {
                DownLoadBean downLoadBean=new DownLoadBean();
                downLoadBean.mFileType = defaultSuffix;
                // downloadOnly(...).get() blocks until the file is ready, which is why it runs off
                // the main thread. Any failure returns null.
                File file = Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                downLoadBean.file=file;
                return downLoadBean;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(DownLoadBean result) {
            // A null result means the download failed: nothing is written and the popup stays
            // open.
            if (result==null) return;
            String path = Environment.getExternalStorageDirectory()
                    + File.separator + Environment.DIRECTORY_DCIM + File.separator;
            FileInputStream inputStream = null;
            File fileImage = null;
            FileOutputStream out = null;
            try {
                // The first three bytes are read as a hex header for LrFileUtils.checkType. The
                // saved suffix still comes from result.mFileType.
                FileInputStream oldStream = new FileInputStream(result.file.getPath());
                byte[] bytes = new byte[3];
                oldStream.read(bytes, 0, 3);
                LrFileUtils.checkType(LrFileUtils.bytesToHexString(bytes).toUpperCase());
                oldStream.close();
                String rawPath = Uri.parse(imageUrl).getPath();
                String suffix = result.mFileType;
                // 图片的名称，以url的MD5命名
                String iamgeName = MD5.md5(imageUrl);
                File image = new File(path, iamgeName + suffix);
                fileImage = image;
                String absolutePath = image.getAbsolutePath();
                out = new FileOutputStream(absolutePath);
                inputStream = new FileInputStream(result.file);
                // Copies in 1 KB chunks until read returns -1 at end of file.
                byte[] tem = new byte[1024];
                int len;
                while ((len = inputStream.read(tem)) > 0) {
                    out.write(tem, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A null file makes Uri.fromFile in the scan step throw. That exception is caught,
                // so no success toast appears.
                fileImage = null;
            } finally {
                try {
                    if (out != null && inputStream != null) {
                        out.close();
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                // The media scanner broadcast lets the gallery index the new file in DCIM.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(fileImage);
                Log.e("Uri", "file4" + fileImage.getPath());
                intent.setData(uri);
                context.sendBroadcast(intent);
                showToast("图片保存成功！");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (popupWindow != null)
                popupWindow.dismiss();
        }
    }
    /**
     * Carries the downloaded file and the chosen suffix from doInBackground to onPostExecute.
     */
    static class DownLoadBean{
        public File file;
        public String mFileType;
    }
}
