/*
 * Shows one image full screen in a zoomable PhotoView and lets the user save it to the gallery.
 * initData loads the URL with Glide and stores it in imageUrl. A tap finishes the hosting
 * BaseActivity, and a long press opens a popup whose save button, once storage permissions are
 * granted, runs getImageCacheAsyncTask. That task fetches the original-size file through Glide in
 * the background, then on the main thread copies it into the DCIM folder under a name hashed from
 * the URL path, registers it with MediaStore and a media-scan broadcast, shows a toast and closes
 * the popup.
 */
package valmenex.com.leray.index.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.utlis.LrFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import valmenex.com.leray.R;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.utlis.EasyPermissions;
import com.norrilin.nnleraylib.view.photoview.PhotoView;

import org.xutils.common.util.MD5;

public class TouchImageView extends BaseView{
    public PhotoView ivImage;
    /**
     * URL of the image on screen; the save task reads it from this field to build the saved file
     * name.
     */
    private String imageUrl;
    /**
     * Popup holding the save button; a new one is made on each long press and dismissed when
     * saving ends.
     */
    private CustomPopupWindow popupWindow;

    public TouchImageView(Activity context,String imageUrl) {
        super(context);
        initView();
    }

    public void initData(String imageUrl){
        // An empty URL leaves the current image and imageUrl unchanged.
        if(!TextUtils.isEmpty(imageUrl)){
            // Clearing the view cancels any earlier load before the new one is applied.
            Glide.with(getContext()).clear(ivImage);
            if(!imageUrl.startsWith("https")){
                imageUrl = "https"+imageUrl.substring(4,imageUrl.length());
            }
            this.imageUrl=imageUrl;
            Glide.with(getContext()).load(imageUrl)
                    .apply(RequestOptions.centerInsideTransform()
                            .skipMemoryCache(true).placeholder(R.drawable.nodata))
                    .into(ivImage);
        }
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.layout_touchimageview, null);
        ivImage = (PhotoView) rootView.findViewById(R.id.ivImage);
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity)mContext).finish();
            }
        });

        ivImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                popupWindow = new CustomPopupWindow(mContext,R.layout.save_pictrue);
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                TextView save = (TextView) popupWindow.getView(R.id.save_Succee);
                save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both storage permissions are needed because the copied file is written
                        // to external storage.
                        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
                        if (EasyPermissions.hasPermissions(mContext, perms)) {
                            new getImageCacheAsyncTask(mContext).execute(imageUrl);
                        } else {
                            // The request uses code 1753; saving does not start until the user
                            // taps save again after granting.
                            EasyPermissions.requestPermissions(mContext, getResources().getString(R.string.read_phone_status),
                                    1753, perms);
                        }
                    }
                });

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Carries the downloaded file and its extension from the background step to onPostExecute.
     */
    static class DownLoadBean {
        public File file;

        public String mFileType;
    }

    private class getImageCacheAsyncTask extends AsyncTask<String, Void, DownLoadBean> {

        private final Context context;

        public getImageCacheAsyncTask(Context context) {
            this.context = context;
        }

        @Override
        protected DownLoadBean doInBackground(String... params) {
            final String url = params[0];
            Uri parsed = Uri.parse(url);
            // The extension defaults to ".jpg" and is replaced by the text after the last dot of
            // the URL path, so "/img/a.png" yields ".png".
            String fileType = ".jpg";
            if (parsed != null && !TextUtils.isEmpty(parsed.getPath())) {
                String[] split = parsed.getPath().split("\\.");
                if (split.length > 0) {
                    fileType = "." + split[split.length - 1];
                }
            }

            try {
                DownLoadBean downLoadBean = new DownLoadBean();
                downLoadBean.mFileType = fileType;

                // get() blocks until Glide has the file, which is acceptable here because
                // doInBackground runs off the main thread; any failure returns null.
                downLoadBean.file = Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                return downLoadBean;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(DownLoadBean DownLoadBean) {
            try {
                // A null bean from a failed download ends the task without saving anything.
                if (null == DownLoadBean) return;

                final String photoDirPath = Environment.getExternalStorageDirectory() + File.separator
                        + Environment.DIRECTORY_DCIM + File.separator;
                String pictureFileName = null;
                String targetPath = null;
                FileInputStream fileInput = null;
                FileOutputStream fileOut  = null;
                File newFile = null;
                try {
                    // The first three bytes are read as hex and passed to LrFileUtils.checkType
                    // before the copy starts.
                    FileInputStream fis = new FileInputStream(DownLoadBean.file.getPath());
                    byte[] b = new byte[3];
                    // 读取文件内容,此时b[]内容为图片内容的前3个字节位16进制对应的acsii码
                    fis.read(b, 0, b.length);
                    // 16进制字符串
                    String fileHeaderHex = LrFileUtils.bytesToHexString(b).toUpperCase();
                    // 检查后缀名
                    LrFileUtils.checkType(fileHeaderHex);
                    fis.close();

                    Uri parse1 = Uri.parse(imageUrl);
                    Log.e("Uri",parse1.getPath());
                    String substring = parse1.getPath();
                    pictureFileName = DownLoadBean.mFileType;
                    // The name is the MD5 of the URL path without its extension plus the
                    // extension, so saving the same URL again writes to the same file. A path
                    // without a dot makes substring throw, which the catch below turns into
                    // newFile = null.
                    String substring1 = substring.substring(0, substring.lastIndexOf("."));
                    newFile = new File(photoDirPath, MD5.md5(substring1) + pictureFileName);
                    Log.e("Uri","file1"+newFile.getPath());
                    targetPath = newFile.getAbsolutePath();
                    Log.e("Uri","file2"+newFile.getAbsolutePath());
                    fileOut = new FileOutputStream(targetPath);
                    fileInput = new FileInputStream(DownLoadBean.file);
                    byte[] buffer = new byte[1024];
                    int len;
                    // Copies the file in 1024-byte chunks until read returns a count of zero or
                    // less.
                    while ((len = fileInput.read(buffer)) > 0) {
                        fileOut.write(buffer, 0, len);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Clearing newFile marks the copy as failed for the check that follows.
                    newFile = null;
                } finally {
                    if (fileOut != null && fileInput != null) {
                        try {
                            fileOut.close();
                            fileInput.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The gallery insert and success message run only when the copy above succeeded.
                if (newFile == null) {
                    if (popupWindow != null)
                        popupWindow.dismiss();
                    return;
                }
                // The image is inserted into MediaStore from the cached file path, with the target
                // path passed as its name.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), DownLoadBean.file.getPath(), targetPath, null);
                Log.e("Uri","file3"+targetPath);
                //通知图库更新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(newFile);
                Log.e("Uri","file4"+newFile.getPath());
                intent.setData(uri);
                context.sendBroadcast(intent);
                Log.e("Uri","图片保存成功");
                showToast("图片保存成功！");
                if (popupWindow != null)
                    popupWindow.dismiss();
                return;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                showToast(e.getMessage());
                if (popupWindow != null)
                    popupWindow.dismiss();
            }

        }
    }
}
