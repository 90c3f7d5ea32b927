/*
 * Uploads a local image file to Alibaba Cloud OSS in two steps. A backend request first returns
 * short-lived STS credentials, and only when it succeeds is a storage key built and the file sent.
 * uploadImage and uploadAvatar differ only in the bucket and key they choose, and both hand off to
 * uploadWithOss. That method builds a client from the credentials and reports progress, success
 * with the public address, or failure through the caller's UploadListener, which may be null and
 * is checked before each use.
 */
package com.norrilin.nnleraylib.net;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.utlis.UserDataManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.common.Callback;
import org.xutils.common.util.MD5;

public class FilesUpload {

    /**
     * Default storage endpoint; uploadWithOss uses the leray.server system property instead when
     * it is set, the same property that overrides the server bases in Apiconst.
     */
    private final static String ENDPOINT = "https://oss-cn-shenzhen.aliyuncs.com";
    // 普通图片的 bucketName
    private final static String NormalbuketName = "app-res-images";
    // 头像 的bucketName
    private final static String AvatarbuketName = "app-resource";
    /**
     * Public prefix for uploaded files; the address reported on success is this prefix plus the
     * object key, for both buckets.
     */
    private final static String REMOTE = "https://res-images.app.example/";

    /**
     *  普通图片的上传
     */
    public static void uploadImage(Context context, String localUrl, UploadListener uploadListener){
        // 权限获取 sts
        NetWorkFactory_2.upLoadImage(context, localUrl, new RequestService.ObjectCallBack<UpLoadImageBean>() {
            @Override
            public boolean onObjectCache(BaseBean<UpLoadImageBean> bean) {
                return false;
            }

            @Override
            public void onWin(BaseBean<UpLoadImageBean> bean) {
                // 先对localUrl 的后缀进行修改
                String [] fileNames = localUrl.split("\\.");
                // The suffix is the text after the last dot: /sdcard/a.b.png splits into
                // /sdcard/a, b and png, giving .png. split never returns null, and it returns an
                // empty array only for a path made entirely of dots, which falls back to .jpg.
                String suffix = "";
                if(fileNames!=null && fileNames.length!=0)
                {
                    suffix ="."+fileNames[fileNames.length-1];
                }else{
                    suffix=".jpg";
                }
                // Formatted in the device's default time zone, so the day folder follows local
                // time.
                String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                // The key is date/MD5(date + userId + _ + localUrl) + suffix, so the same user
                // uploading the same path on the same day overwrites one object, while a new day
                // gives a new key. The cast requires context to be a BaseActivity; any other
                // Context throws ClassCastException here.
                String objectKey = nowDate+"/"+MD5.md5(nowDate+UserDataManager.getInstance().getUserData((BaseActivity)context).getUserId()+"_"+localUrl)+suffix;
                // upload to oss 开始上传
                uploadWithOss(context,bean,NormalbuketName,objectKey,localUrl,uploadListener);
            }

            // A failed credential request is reported the same way as a failed upload, with only
            // the local path.
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                if(null!=uploadListener){
                    uploadListener.onFailed(localUrl);
                }
            }

            // Cancellation and completion are not forwarded, so a cancelled credential request
            // produces no listener callback.
            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });
    }
    /**
     *  头像的上传
     */
    public static void uploadAvatar(Context context, String localUrl, UploadListener uploadListener){
        // 先获取权限
        NetWorkFactory_2.upLoadImage(context, localUrl, new RequestService.ObjectCallBack<UpLoadImageBean>() {
            @Override
            public boolean onObjectCache(BaseBean<UpLoadImageBean> bean) {
                return false;
            }

            // Each user has one fixed key, memberface/userId.png, so a new avatar replaces the
            // previous object, and the key ends in .png whatever the local file's type; the same
            // BaseActivity cast applies.
            @Override
            public void onWin(BaseBean<UpLoadImageBean> bean) {
                // 这里只需要生成key objectKey 即可
                String objectKey = "memberface/"+UserDataManager.getInstance().getUserData((BaseActivity)context).getUserId()+".png";
                // upload to oss 开始上传
                uploadWithOss(context,bean,AvatarbuketName,objectKey,localUrl,uploadListener);
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                if(null!=uploadListener){
                    uploadListener.onFailed(localUrl);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onDone() {
            }
        });
    }
    /**
     *  上传原图
     */
    private static void  uploadWithOss(Context context, BaseBean<UpLoadImageBean> bean, String bucketName, String objectKey, String localUrl,UploadListener uploadListener){
        // Reports failure without contacting storage when the credential response or its data is
        // null.
        boolean isCanUpLoad = bean!=null && bean.getData()!=null;
        if(isCanUpLoad){
            UpLoadImageBean uploadImageBean  = bean.getData();

            OSSStsTokenCredentialProvider ossStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(
                    uploadImageBean.getAccessKeyId(),uploadImageBean.getAccessKeySecret(),uploadImageBean.getSecurityToken());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
            conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数，默认5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
            // A new client is built per upload because each one is bound to the short-lived STS
            // credentials just fetched.
            // The system property leray.server, else ENDPOINT, is the storage host.
            OSS oss = new OSSClient(context, System.getProperty("leray.server", ENDPOINT), ossStsTokenCredentialProvider);
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, localUrl);
            // Built before sending and captured by the success callback; it comes from REMOTE, not
            // from the endpoint used for the upload.
            final String remoteInfo = REMOTE + objectKey;
            // Forwards the SDK's byte counts unchanged, so the listener works out any percentage
            // itself, e.g. 512000 of 1024000 bytes is 50%.
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    if(null!=uploadListener){
                        uploadListener.onProcess(currentSize,totalSize);
                    }
                }
            });
            // The method returns before the upload finishes, and the outcome arrives later in the
            // callbacks below.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    if(null!=uploadListener){
                        uploadListener.onSuccess(localUrl,remoteInfo);
                    }
                }
                // Client-side and service errors are treated alike and neither is passed on; the
                // listener only learns which local path failed.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    if(null!=uploadListener){
                        uploadListener.onFailed(localUrl);
                    }
                }
            });
        }else{
            if(null!=uploadListener){
                uploadListener.onFailed(localUrl);
            }
        }
    }

    /**
     * Callback contract for both upload entry points: onSuccess carries the local path and the
     * public remote address, while onFailed carries only the local path.
     */
    public interface UploadListener {
        void onProcess(long currentSize,long totalSize);
        void onSuccess(String localUrl, String remoteUrl);
        void onFailed(String localUrl);
    }
}
