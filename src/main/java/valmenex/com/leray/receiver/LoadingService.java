/*
 * Starts an HTTP download of the file at url into the static path locaUri and reports it with
 * BroadCastUtils.sendLoadAppTotal: status 3 with total and current bytes on every progress step, 2
 * with zeros on success and 1 with zeros on error. A cancelled download sends no broadcast at all,
 * and the returned handle is how a caller cancels it.
 */
package valmenex.com.leray.receiver;

import android.content.Context;

import com.norrilin.nnleraylib.utlis.BroadCastUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * 下载新版本apk到locaUri，进度和结果通过LOAD_APP广播告知首页（KEY_STATUS：1出错，2完成，3进度）
 */
public class LoadingService {

    /**
     * Read at each updateApk call, so it must be set before calling; changing it later does not
     * move a download already running.
     */
    public static String locaUri;

    public static Callback.Cancelable updateApk(final Context context, String url) {
        RequestParams params = new RequestParams(url);
        // With auto-rename off the file is kept exactly at locaUri instead of taking a name from
        // the response.
        params.setAutoRename(false);
        params.setSaveFilePath(locaUri);
        return x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                BroadCastUtils.sendLoadAppTotal(context, 0, 0, 2);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                BroadCastUtils.sendLoadAppTotal(context, 0, 0, 1);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                BroadCastUtils.sendLoadAppTotal(context, total, current, 3);
            }
        });
    }
}
