/*
 * Wraps matching responses so that the body's bytes are counted as they are read. Each percent
 * change is reported to the listener registered for that request's exact URL string. Registration
 * is static and global: callers add a listener before the download and remove it afterwards, and
 * responses with no registered listener pass through unchanged.
 */
package com.norrilin.nnleraylib.net;

import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 图片下载进度拦截器：按图片地址登记进度回调，下载时按已读字节回报百分比
 */
public class ProgressInterceptor implements Interceptor {

    /**
     * Keyed by the full URL string as returned by request.url().toString(). A second addListener
     * for the same URL replaces the first.
     */
    static final Map<String, ProgressListener> LISTENER_MAP = new ConcurrentHashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        LISTENER_MAP.put(url, listener);
    }

    public static void removeListener(String url) {
        if (url != null) {
            LISTENER_MAP.remove(url);
        }
    }

    /**
     * 按 LRImgLoadUtil.getRealLoadUrl4Lisener(url, hashCode) 登记的回调
     */
    public static void removeListener(String url, int hashCode) {
        // Builds the key with the same helper that is used when registering, so the removal
        // matches the registered entry.
        removeListener(LRImgLoadUtil.getRealLoadUrl4Lisener(url, hashCode));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String url = request.url().toString();
        ResponseBody body = response.body();
        // Unwatched or bodiless responses pass through untouched.
        if (body == null || !LISTENER_MAP.containsKey(url)) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(url, body)).build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final String url;
        private final ResponseBody responseBody;
        private BufferedSource bufferedSource;

        ProgressResponseBody(String url, ResponseBody responseBody) {
            this.url = url;
            this.responseBody = responseBody;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Wrapped once, on first call. Later calls return the same source, so the byte count
            // keeps running.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
            }
            return bufferedSource;
        }

        private class ProgressSource extends ForwardingSource {
            private long totalBytesRead = 0;
            private int currentProgress;

            ProgressSource(Source source) {
                super(source);
            }

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                long fullLength = responseBody.contentLength();
                // At end of stream (-1), the total is set to the full length, so the last report
                // is 100.
                if (bytesRead == -1) {
                    totalBytesRead = fullLength;
                } else {
                    totalBytesRead += bytesRead;
                }
                // Looked up on every read, so removing the listener mid-download stops further
                // reports.
                ProgressListener listener = LISTENER_MAP.get(url);
                // An unknown length (-1) or empty body gives no percentage, so nothing is
                // reported.
                if (listener != null && fullLength > 0) {
                    // For example, 30000 bytes read of 120000 gives 25.
                    int progress = (int) (100f * totalBytesRead / fullLength);
                    // Reports only when the whole-number percent changes, not on every read.
                    if (progress != currentProgress) {
                        currentProgress = progress;
                        listener.onProgress(progress);
                    }
                }
                return bytesRead;
            }
        }
    }
}
