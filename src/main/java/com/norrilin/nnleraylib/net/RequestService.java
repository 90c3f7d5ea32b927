/*
 * Sends HTTP requests through xUtils' x.http() after stamping each RequestParams with shared
 * headers (user token, device id, version, channel) and an MD5 signature built in setHeader.
 * Callers fill a LyRequest with a method code and params, then call one of the three request
 * methods. Each request method stores the listener, gives it this service's Context if it is a
 * ListCallBack or ObjectCallBack, adds the headers, then dispatches by method code. The two
 * abstract callbacks turn the JSON reply into BaseListBean or BaseBean using the subclass's type
 * argument, log the user out on code 400, and pass success and error on only while isContextLive
 * holds.
 */
package com.norrilin.nnleraylib.net;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import com.norrilin.nnleraylib.beanxqm.UserBeanXQM;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.UserDataManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.xutils.common.Callback;
import org.xutils.common.util.MD5;
import org.xutils.http.BaseParams;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RequestService {
    private Context mContext;
    private RequestService instance;
    public static String VERSION = "";


    private Callback.CacheCallback<String> dataListener;


    /**
     * Must run before dispatch, since xUtils sends whatever headers the params hold at that point.
     * The token comes from UserBeanXQM when WxApplication.isXQM is set, which also adds a product
     * header, and otherwise from UserBean. A missing user sends null or an empty token
     * respectively.
     */
    private void setHeader(RequestParams httpParams) {

        httpParams.addHeader("source", "1");
        String lytime = TimeUtils.getDate();
        httpParams.addHeader("lytime", lytime);

        if (WxApplication.isXQM) {
            UserBeanXQM xqmUserData = UserDataManager.getInstance().getXQMUserData();
            httpParams.addHeader("product", "xiaoqiumi");
            if (xqmUserData != null) {
                httpParams.addHeader("usertoken", xqmUserData.getAccessToken());
            } else {
                httpParams.addHeader("usertoken", null);
            }

        } else {

            UserBean userData = UserDataManager.getInstance().getUserData();
            if (userData != null) {

                httpParams.addHeader("usertoken", userData.getUserToken());
            } else {
                httpParams.addHeader("usertoken", "");
            }
        }

        httpParams.addHeader("versions", VERSION + "");
        // The device id is chosen in this order: IMEI if non-empty, else singleCode when
        // ANDROID_ID is empty, else ANDROID_ID. The chosen value is also fed into the signature
        // below, so header and sign always agree.
        String deviceid = "";
        if (!TextUtils.isEmpty(WxApplication.IMEI)) {
            httpParams.addHeader("deviceid", WxApplication.IMEI);
            httpParams.addHeader("deviceaid", WxApplication.IMEI);
            deviceid = WxApplication.IMEI;
        } else if (TextUtils.isEmpty(WxApplication.ANDROID_ID)) {
            httpParams.addHeader("deviceid", WxApplication.singleCode);
            httpParams.addHeader("deviceaid", WxApplication.singleCode);
            deviceid = WxApplication.singleCode;
        } else {
            httpParams.addHeader("deviceid", WxApplication.ANDROID_ID);
            httpParams.addHeader("deviceaid", WxApplication.ANDROID_ID);
            deviceid = WxApplication.ANDROID_ID;
        }


        // Sign: six digits picked from the timestamp, hashed with time, device id and source
        int tamp = (int) (System.currentTimeMillis() / 1000);
        String tampStr = String.valueOf(tamp);
        char[] tamparray = tampStr.toCharArray();
        int tempKey = 0;
        int currentKey = 0;
        String tampNumber = "";
        // Each digit's index is (tamp + s²) modulo the digit count. For a ten-digit tamp ending in
        // 0, the indexes for s = 1..6 are 1, 4, 9, 6, 5, 6, so positions can repeat.
        for (int s = 1; s <= 6; s++) {
            tempKey = s * s;
            currentKey = (tamp + tempKey) % tamparray.length;
            tampNumber += tamparray[currentKey];
        }
        int source = 1;

        // The signed string is lytime, then the six picked digits, then the device id, then "1".
        // requestRam carries the seconds value the digits were taken from.
        String signContentStr = lytime + tampNumber + deviceid + source;
        String sign = MD5.md5(signContentStr);
        httpParams.addHeader("requestRam", "" + tamp);
        httpParams.addHeader("sign", "" + sign);
        httpParams.addHeader("channel", WxApplication.CHANNEL_EN);

    }

    /**
     * Plain holder for one call. reqMethod must be one of the four constants: any other value
     * makes the request methods add headers but send nothing and never call the listener.
     */
    public static class LyRequest {
        public static final int REQ_METHOD_GET = 0x0001;
        public static final int REQ_METHOD_POST = 0x0002;
        public static final int REQ_METHOD_PATCH = 0x0003;
        public static final int REQ_METHOD_PUT = 0x0004;
        public int reqMethod;
        public RequestParams params;
    }

    /**
     * Returns a new instance on every call, so the stored listener and context are never shared
     * between callers.
     */
    public static RequestService getInstance(Context context) {
        return new RequestService(context);
    }

    public RequestService(Context context) {
        mContext = context;
    }

    /**
     * Dispatches the request whatever NetworkUtil reports, so nothing in this class raises an
     * offline error. Failures reach the listener only through xUtils.
     */
    public void requestDataWithCache(LyRequest request, Callback.CacheCallback<String> dataListener) {
        this.dataListener = dataListener;
        if (dataListener instanceof ListCallBack) {
            ((ListCallBack) dataListener).listContext = mContext;
        } else if (dataListener instanceof ObjectCallBack) {
            ((ObjectCallBack) dataListener).objextContext = mContext;
        }
        setHeader(request.params);
        if (request.reqMethod == LyRequest.REQ_METHOD_GET) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.GET, request.params, dataListener);
            } else {
                x.http().request(HttpMethod.GET, request.params, dataListener);
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_POST) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().post(request.params, dataListener);
            } else {
                x.http().post(request.params, dataListener);
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_PATCH) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PATCH, request.params, dataListener);
            } else {
                x.http().request(HttpMethod.PATCH, request.params, dataListener);
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_PUT) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PUT, request.params, dataListener);
            } else {
                x.http().request(HttpMethod.PUT, request.params, dataListener);
            }
        }
    }


    /**
     * Uses a fixed 15000 ms connect timeout. When offline, it makes no network call and instead
     * calls onError with isOnCallback true and then onFinished, both synchronously on the caller's
     * thread. GET reports a NetworkException, while the other methods report android's
     * NetworkErrorException.
     */
    public void requestData(LyRequest request, Callback.CacheCallback<String> dataListener) {
        this.dataListener = dataListener;
        if (dataListener instanceof ListCallBack) {
            ((ListCallBack) dataListener).listContext = mContext;
        } else if (dataListener instanceof ObjectCallBack) {
            ((ObjectCallBack) dataListener).objextContext = mContext;
        }
        setHeader(request.params);
        request.params.setConnectTimeout(15000);
        List<BaseParams.Header> headers = request.params.getHeaders();
        StringBuffer stringBuffer = new StringBuffer();
        for (BaseParams.Header header : headers) {
            stringBuffer.append(header.key + "=" + header.value);
        }

        if (request.reqMethod == LyRequest.REQ_METHOD_GET) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.GET, request.params, dataListener);
            } else {
                dataListener.onError(new NetworkException("没有网络"), true);
                dataListener.onFinished();
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_POST) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {

                x.http().post(request.params, dataListener);
            } else {
                dataListener.onError(new NetworkErrorException("没有网络"), true);
                dataListener.onFinished();
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_PATCH) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {

                x.http().request(HttpMethod.PATCH, request.params, dataListener);
            } else {
                dataListener.onError(new NetworkErrorException("没有网络"), true);
                dataListener.onFinished();
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_PUT) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {

                x.http().request(HttpMethod.PUT, request.params, dataListener);
            } else {
                dataListener.onError(new NetworkErrorException("没有网络"), true);
                dataListener.onFinished();
            }
        }

    }

    /**
     * Same as requestData except the connect timeout is the caller's value in milliseconds. On the
     * offline path only onError is called here, so onFinished and onDone do not run.
     */
    public void requestDataTimeOut(LyRequest request, Callback.CacheCallback<String> dataListener, int timeout) {
        this.dataListener = dataListener;
        if (dataListener instanceof ListCallBack) {
            ((ListCallBack) dataListener).listContext = mContext;
        } else if (dataListener instanceof ObjectCallBack) {
            ((ObjectCallBack) dataListener).objextContext = mContext;
        }
        setHeader(request.params);
        request.params.setConnectTimeout(timeout);
        List<BaseParams.Header> headers = request.params.getHeaders();
        StringBuffer stringBuffer = new StringBuffer();
        for (BaseParams.Header header : headers) {
            stringBuffer.append(header.key + "=" + header.value);
        }

        if (request.reqMethod == LyRequest.REQ_METHOD_GET) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.GET, request.params, dataListener);
            } else {
                dataListener.onError(new NetworkException("没有网络"), true);
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_POST) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {

                x.http().post(request.params, dataListener);
            } else {
                dataListener.onError(new NetworkErrorException("没有网络"), true);
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_PATCH) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {

                x.http().request(HttpMethod.PATCH, request.params, dataListener);
            } else {
                dataListener.onError(new NetworkErrorException("没有网络"), true);
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_PUT) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {

                x.http().request(HttpMethod.PUT, request.params, dataListener);
            } else {
                dataListener.onError(new NetworkErrorException("没有网络"), true);
            }
        }

    }

    /**
     * Must be subclassed with a concrete type argument, e.g. an anonymous new
     * ListCallBack<Foo>(){}. The type is read via getGenericSuperclass cast to ParameterizedType,
     * so a raw subclass throws ClassCastException.
     */
    public abstract static class ListCallBack<T> implements Callback.CacheCallback<String> {
        /**
         * Filled in by RequestService before dispatch. It stays null if the callback is handed to
         * xUtils directly, and then isContextLive suppresses onWin and onFailed.
         */
        public Context listContext;

        @Override
        public void onSuccess(String result) {
            Type dataType = ((ParameterizedType) getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0];
            BaseListBean<T> listBean = new BaseListBean<T>();
            listBean = listBean.json2List(result, (Class) dataType);
            // code 400: the session is no longer valid, log the user out
            if (listBean != null && listBean.getCode() == 400) {
                UserDataManager.getInstance().clearUserData();
                if (listContext != null && listContext instanceof Activity) {
                    BroadCastUtils.sendLogoutAction((Activity) listContext);
                }
            }
            // When the Activity is finishing or destroyed, the parsed result is dropped and
            // subclasses never see it.
            if (isContextLive(listContext)) {
                onWin(listBean);
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            if (isContextLive(listContext)) {
                onFailed(ex, isOnCallback);
            }
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
            // Cancel and finish bypass the liveness check, so onCancel and onDone still run after
            // the Activity has gone.
            onCancel(cex);
        }

        @Override
        public void onFinished() {
            onDone();
        }

        /**
         * Parses cached text the same way as onSuccess, but without 400 handling or a liveness
         * check. The subclass's boolean is returned to xUtils unchanged.
         */
        @Override
        public boolean onCache(String result) {
            Type dataType = ((ParameterizedType) getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0];
            BaseListBean<T> listBean = new BaseListBean<T>();
            listBean = listBean.json2List(result, (Class) dataType);
            return onObjectCache(listBean);
        }

        abstract public void onWin(BaseListBean<T> list);

        abstract public void onFailed(Throwable throwable, boolean isOnCallback);

        abstract public void onDone();

        abstract public void onCancel(Callback.CancelledException exception);

        abstract public boolean onObjectCache(BaseListBean<T> listBean);

    }

    /**
     * Same contract as ListCallBack, but replies are parsed into a single BaseBean. It needs the
     * same direct, concrete type argument.
     */
    public abstract static class ObjectCallBack<T> implements Callback.CacheCallback<String> {
        public Context objextContext;

        @Override
        public void onSuccess(String result) {
            // Logs the full response body at debug level before parsing.
            Log.d("----->>", result);
            Type dataType = ((ParameterizedType) getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0];
            BaseBean<T> baseBean = new BaseBean<T>();
            baseBean = (BaseBean<T>) baseBean.fromJson(result, (Class) dataType);
            // code 400: the session is no longer valid, log the user out
            if (baseBean != null && baseBean.getCode() == 400) {
                UserDataManager.getInstance().clearUserData();
                if (objextContext != null && objextContext instanceof Activity) {
                    BroadCastUtils.sendLogoutAction((Activity) objextContext);
                }
            }
            if (isContextLive(objextContext)) {
                onWin(baseBean);

            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // Prints the stack trace even when the context is dead and onFailed is skipped.
            ex.printStackTrace();
            if (isContextLive(objextContext)) {
                onFailed(ex, isOnCallback);
            }
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
            onCancel(cex);
        }

        @Override
        public void onFinished() {
            onDone();
        }

        @Override
        public boolean onCache(String result) {
            Type dataType = ((ParameterizedType) getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0];
            BaseBean<T> baseBean = new BaseBean<T>();
            baseBean = (BaseBean<T>) baseBean.fromJson(result, (Class) dataType);
            return onObjectCache(baseBean);
        }

        abstract public void onWin(BaseBean<T> baseBean);

        abstract public void onFailed(Throwable throwable, boolean isOnCallback);

        abstract public void onDone();

        abstract public void onCancel(Callback.CancelledException exception);

        abstract public boolean onObjectCache(BaseBean<T> baseBean);

    }

    /**
     * Returns null for null or empty input. If the input is not valid gzip, the exception is
     * printed and whatever was inflated so far is returned, possibly an empty array. read returns
     * -1 at end of stream, which ends the loop.
     */
    public static byte[] uncompress(byte[] data) {

        if (data == null || data.length == 0) {

            return null;

        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        ByteArrayInputStream in = new ByteArrayInputStream(data);

        try {

            GZIPInputStream gunzip = new GZIPInputStream(in);

            byte[] buffer = new byte[256];

            int n;

            while ((n = gunzip.read(buffer)) >= 0) {

                out.write(buffer, 0, n);

            }
        } catch (Exception e) {

            e.printStackTrace();

        }
        return out.toByteArray();

    }

    /**
     * True only for an Application, or for an Activity that is neither finishing nor destroyed.
     * Any other Context, such as a Service, counts as not live, so callbacks bound to one never
     * get onWin or onFailed.
     */
    private static boolean isContextLive(Context context) {
        boolean result = false;
        if (context != null) {
            boolean isActivity = false;
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (!activity.isFinishing()) {
                    isActivity = !activity.isDestroyed();
                }
            }
            result = isActivity || (context instanceof Application);
        }
        return result;
    }

}
