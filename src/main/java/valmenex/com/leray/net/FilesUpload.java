/*
 * Uploads a local image to object storage in two steps. It first asks the app server for temporary
 * STS credentials through NetWorkFactory_2.upLoadImage, then puts the file into an OSS bucket with
 * them. uploadImage and uploadAvatar differ only in bucket and object key, and both hand off to
 * uploadWithOss. Progress, success with the remote URL, and failure reach the caller through
 * UploadListener, which may be null.
 */
package valmenex.com.leray.net;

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

import java.text.SimpleDateFormat;
import java.util.Date;

import com.norrilin.nnleraylib.bean.BaseBean;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.net.UpLoadImageBean;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;

import org.xutils.common.Callback;
import org.xutils.common.util.MD5;

public class FilesUpload {

    /**
     * Public URL prefix that is joined with the object key to form the remoteUrl reported on
     * success.
     */
    private static final String REMOTE = "https://res-images.sportsapp.example/";
    private static final String NormalbuketName = "sportsapp-res-images";

    /**
     * OSS endpoint used by both buckets.
     */
    private static final String ENDPOINT = "https://oss-cn-shenzhen.aliyuncs.com";
    private static final String AvatarbuketName = "sportsapp-resource";

    /**
     * 上传普通的图片
     * @param context             上下文
     * @param localUrl            本地路径
     * @param uploadListener      上传结果
     */
    public static void uploadImage(final Context context, final String localUrl, final UploadListener uploadListener) {
        // The credential request comes first; the OSS upload starts only from its onWin.
        NetWorkFactory_2.upLoadImage(context, localUrl, new RequestService.ObjectCallBack<UpLoadImageBean>() {
            @Override
            public boolean onObjectCache(BaseBean<UpLoadImageBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseBean<UpLoadImageBean> bean) {
                // The suffix is the text after the last dot. Example: /sdcard/a.png splits to
                // [/sdcard/a, png], giving .png. The array is empty only for a path made of dots,
                // in which case .jpg stays.
                String[] split = localUrl.split("\\.");
                String suffix = ".jpg";
                if (split != null && split.length != 0) {
                    suffix = "." + split[split.length - 1];                                         // 后缀 ：如 .jpg
                }
                // The date uses the device's default time zone and puts each day's uploads in its
                // own folder.
                String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));  //上传当天日期
                // The key is date/md5(date + userId + _ + localUrl) + suffix, so the same user
                // uploading the same path on the same day gets the same key again. The cast needs
                // the context to be a BaseActivity.
                String objectKey = date + "/" + MD5.md5(date + UserDataManager.getInstance().getUserData((BaseActivity) context).getUserId() + "_" + localUrl) + suffix;  //生成唯一标识
                uploadWithOss(context, bean, NormalbuketName, objectKey, localUrl, uploadListener);
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                // A failed credential request is reported as an upload failure for localUrl;
                // cancellation is not forwarded to the listener.
                if(uploadListener != null) {
                    uploadListener.onFailed(localUrl);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * 头像上传
     * @param context               上下文
     * @param localUrl              本地路径
     * @param uploadListener        回调接口
     */
    public static void uploadAvatar(final Context context, final String localUrl, final UploadListener uploadListener) {
        NetWorkFactory_2.upLoadImage(context, localUrl, new RequestService.ObjectCallBack<UpLoadImageBean>() {
            @Override
            public boolean onObjectCache(BaseBean<UpLoadImageBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseBean<UpLoadImageBean> bean) {
                // Fixed key per user with a .png suffix whatever the file type, so each avatar
                // upload replaces the previous object.
                String objectKey = "memberface/" + UserDataManager.getInstance().getUserData((BaseActivity) context).getUserId() + ".png";
                uploadWithOss(context, bean, AvatarbuketName, objectKey, localUrl, uploadListener);
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                if(uploadListener != null) {
                    uploadListener.onFailed(localUrl);
                }

            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }
        });
    }


    /**
     * 利用阿里云上传文件
     * @param context         上下文
     * @param bean            token 类
     * @param bukey           阿里云文件夹
     * @param objectKey       文件夹路径
     * @param localUrl        本地路径
     * @param uploadListener  回调
     */
    private static void uploadWithOss(final Context context, BaseBean<UpLoadImageBean> bean, String bukey, String objectKey, final String localUrl, final UploadListener uploadListener) {
        // A missing response or missing data means there are no credentials, so failure is
        // reported without contacting OSS.
        boolean isSuccess = bean != null && bean.getData() != null;
        if (isSuccess) {
            UpLoadImageBean imageBean = bean.getData();
            // The temporary key id, secret and security token from the server response sign the
            // put request.
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(imageBean.getAccessKeyId(), imageBean.getAccessKeySecret(), imageBean.getSecurityToken());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            OSS oss = new OSSClient(context, ENDPOINT, credentialProvider);

            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(bukey, objectKey, localUrl);
            // remoteUrl is built before the upload starts but is only reported on success.
            final String remoteUrl = REMOTE + objectKey;
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    if(uploadListener != null){
                        uploadListener.onProcess(currentSize, totalSize);
                    }
                }
            });
            // Returns at once; the outcome arrives through onSuccess or onFailure below.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    if(uploadListener != null) {
                        uploadListener.onSuccess(localUrl, remoteUrl);
                    }
                }
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if(uploadListener != null) {
                        uploadListener.onFailed(localUrl);
                    }
                }
            });
        } else {
            if(uploadListener != null) {
                uploadListener.onFailed(localUrl);
            }
        }
    }

    /**
     * 上传监听
     */
    public interface UploadListener {
        void onProcess(long currentSize, long totalSize);
        /**
         * remoteUrl is REMOTE followed by the object key.
         */
        void onSuccess(String localUrl, String remoteUrl);
        void onFailed(String localUrl);
    }

}
