/*
 * Sends HTTP requests through xUtils after stamping each request with signed headers, and turns
 * JSON replies into typed beans for callers. Callers fill a LyRequest with params and a method
 * constant and hand it to one of the request methods. Each request method first calls setHeader,
 * then picks the HTTP verb from reqMethod, and most of them check the network before sending.
 * ObjectCallBack and ListCallBack adapt the raw string callback by reading the bean type from
 * their subclass's generic argument.
 */
package valmenex.com.leray.net;
import com.norrilin.nnleraylib.net.NetworkException;
import com.norrilin.nnleraylib.net.NetworkUtil;

import android.accounts.NetworkErrorException;
import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import valmenex.com.leray.bean.PersonDataBean;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import valmenex.com.leray_new.cachepack.UserDataManager;

import org.xutils.common.Callback;
import org.xutils.common.util.MD5;
import org.xutils.http.BaseParams;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络请求的封装，采用xutils的框架
 */
public class RequestService {
    /**
     * Used only for the network availability check.
     */
    private Context mContext;
    private static RequestService instance;
    /**
     * Sent unchanged as the versions header on every request.
     */
    private static final String VERSION = "213";
    public RequestService(Context context) {
        mContext = context;
    }

    /**
     * The context from the first call is kept for the life of the singleton, and later calls
     * ignore their argument.
     */
    public static RequestService getInstance(Context context) {
        if (instance == null) {
            instance = new RequestService(context);
        }
        return instance;
    }

    /**
     * Unlike requestData, this sets no connect timeout and raises no offline error. The request is
     * handed to xUtils whether or not a network is reported, so cache callbacks can still fire. An
     * unknown reqMethod sends nothing.
     */
    public void requestDataWithCache( LyRequest request, Callback.CacheCallback<String> callback) {
        setHeader(request.params);
        if (request.reqMethod == LyRequest.REQ_METHOD_GET) {
            //判断网络状态
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.GET, request.params, callback);
            } else {
                x.http().request(HttpMethod.GET, request.params, callback);
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_POST) {
            //判断网络状态
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().post(request.params, callback);
            } else {
                x.http().post(request.params, callback);
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_PATCH) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PATCH, request.params, callback);
            } else {
                x.http().request(HttpMethod.PATCH, request.params, callback);
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_PUT) {
            //判断网络状态
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PUT, request.params, callback);
            } else {
                x.http().request(HttpMethod.PUT, request.params, callback);
            }
        }

    }

    private static String deviceInfo = "";
    private static boolean hasDevice = false;

    /**
     * Sends with a 15s connect timeout. When offline, onError(..., true) is called at once on the
     * caller's thread instead of sending, followed by onFinished. An unknown
     * reqMethod does nothing.
     */
    public void requestData( LyRequest request, Callback.CacheCallback<String> callback) {
        setHeader(request.params);
        //修改联网的timeout时间，15s
        request.params.setConnectTimeout(15000);
        // Joins every header, setHeader's included, into key=value text.
        List<BaseParams.Header> headers = request.params.getHeaders();
        StringBuffer sb = new StringBuffer();
        for (BaseParams.Header header : headers) {
            sb.append(header.key + "=" + header.value);
        }
        if (request.reqMethod == LyRequest.REQ_METHOD_GET) {
            //判断网络状态
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.GET, request.params, callback);
            } else {
                callback.onError(new NetworkException("没有网络"), true);
                callback.onFinished();
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_POST) {
            //判断网络状态
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().post(request.params, callback);

            } else {
                callback.onError(new NetworkErrorException("没有网络"), true);
                callback.onFinished();
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_PATCH) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PATCH, request.params, callback);
            } else {
                callback.onError(new NetworkErrorException("没有网络"), true);
                callback.onFinished();
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_PUT) {
            //判断网络状态
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PUT, request.params, callback);
            } else {
                callback.onError(new NetworkErrorException("没有网络"), true);
                callback.onFinished();
            }
        }

    }


    /**
     * 定制超时时间请求。
     *
     * @param request
     * @param callback
     * @param timeout
     */
    public void requestDataTimeOut( LyRequest request, Callback.CacheCallback<String> callback, int timeout) {
        // Headers are added before the timeout is set, so the sign is computed at call time, not
        // when the connection opens.
        setHeader(request.params);
        //修改联网的timeout时间
        request.params.setConnectTimeout(timeout);
        List<BaseParams.Header> headers = request.params.getHeaders();
        StringBuffer sb = new StringBuffer();
        for (BaseParams.Header header : headers) {
            sb.append(header.key + "=" + header.value);
        }
        if (request.reqMethod == LyRequest.REQ_METHOD_GET) {
            //判断网络状态
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.GET, request.params, callback);
            } else {
                // Offline, this method reports only onError and, unlike requestData, never calls
                // onFinished. Callers that clean up in onFinished must also handle onError.
                callback.onError(new NetworkException("没有网络"), true);
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_POST) {
            //判断网络状态
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().post(request.params, callback);

            } else {
                callback.onError(new NetworkErrorException("没有网络"), true);
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_PATCH) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PATCH, request.params, callback);
            } else {
                callback.onError(new NetworkErrorException("没有网络"), true);
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_PUT) {
            //判断网络状态
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PUT, request.params, callback);
            } else {
                callback.onError(new NetworkErrorException("没有网络"), true);
            }
        }

    }


    /**
     * Plain holder for one request. params is filled with headers by setHeader on every send, and
     * reqMethod must equal one of the four constants, or the request methods do nothing.
     */
    public static class LyRequest {
        public static final int REQ_METHOD_GET = 0x01;
        public static final int REQ_METHOD_POST = 0x02;
        public static final int REQ_METHOD_PATCH = 0x03;
        public static final int REQ_METHOD_PUT = 0x04;
        public RequestParams params;
        public int reqMethod;
    }

    /**
     * 头部字段 deviceid、source、lytime、usertoken、versions、requestRam、sign
     * requestRam:当前时间戳（秒）
     * lytime:本地当前时间
     * versions:当前app版本
     * sign:lytime + 由时间戳各位取出的6位字符 + 设备码 + "1" 的MD5
     *
     * @param params
     */
    private void setHeader(RequestParams params) {
        // Every header value comes from WxApplication, TimeUtils, UserDataManager or the clock at
        // the moment of the call.
        params.addHeader("deviceid", WxApplication.singleCode);
        params.addHeader("source", "1");
        String nowTime = TimeUtils.getDate(); //lytime
        params.addHeader("lytime", nowTime);// 时间戳
       PersonDataBean personDataBean =  UserDataManager.getInstance().getUserData();
       // With no stored user data, the usertoken header is still added, with a null value.
       if( personDataBean != null){
           params.addHeader("usertoken", personDataBean.getUserToken()); // 用户登录凭证
       }else{
           params.addHeader("usertoken", null); // 用户登录凭证
       }

        params.addHeader("versions", VERSION);// app版本
        StringBuilder sb1 = new StringBuilder();
        // The current Unix time in whole seconds. It is sent as requestRam and also seeds the
        // digit pick below, so the server can rebuild the sign from the headers alone.
        int random = (int) (System.currentTimeMillis() / 1000);
        char[] dig = String.valueOf(random).toCharArray();
        for (int i = 1; i <= 6; i++) {
            // Picks a digit at index (i squared + random) mod digit count. For example, with
            // random = 1234567890 (ten digits) the indexes run 1, 4, 9, 6, 5, 6, giving "250767".
            int digIndex = (i * i + random) % dig.length;
            sb1.append(dig[digIndex]);
        }
        // The device code and lytime are both sent in plain headers too, so the sign ties the
        // time, the seconds value and the device together.
        String encodeStr = nowTime
                + sb1.toString()
                + WxApplication.singleCode
                + "1";
        String sign = MD5.md5(encodeStr); // sign 加密
        params.addHeader("requestRam",  ""+random); // 时间戳（秒）
        params.addHeader("sign",  ""+sign); // 签名
    }
    /**
     * 网络请求，连接超时15s
     * @param request
     */
    public void requestDataReturnObject(LyRequest request, Callback.CacheCallback callback) {
        // Same flow as requestData, but it takes a raw CacheCallback and tolerates a null callback
        // when offline. Online, the callback goes to xUtils as it is.
        setHeader(request.params);
        //修改联网的timeout时间，15s
        request.params.setConnectTimeout(15000);
        List<BaseParams.Header> headers = request.params.getHeaders();
        StringBuffer sb = new StringBuffer();
        for (BaseParams.Header header : headers) {
            sb.append(header.key + "=" + header.value);
        }
        if (request.reqMethod == LyRequest.REQ_METHOD_GET) {
            //判断网络状态
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.GET, request.params, callback);
            } else {
                // Offline, a GET fails with NetworkException, while the other verbs use Android's
                // NetworkErrorException. Callers that test the type must allow for both.
                NetworkException networkException = new NetworkException("没有网络");
                if(callback!=null){
                    callback.onError(networkException, true);
                }

            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_POST) {
            //判断网络状态
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().post(request.params, callback);

            } else {
                NetworkErrorException networkException = new NetworkErrorException("没有网络");
                if(callback!=null){
                    callback.onError(networkException, true);
                }
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_PATCH) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PATCH, request.params, callback);
            } else {
                NetworkErrorException networkException = new NetworkErrorException("没有网络");
                if(callback!=null){
                    callback.onError(networkException, true);
                }
            }
        } else if (request.reqMethod == LyRequest.REQ_METHOD_PUT) {
            //判断网络状态
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PUT, request.params, callback);
            } else {
                NetworkErrorException networkException = new NetworkErrorException("没有网络");
                if(callback!=null){
                    callback.onError(networkException, true);
                }
            }
        }
    }
    /**
     * Must be subclassed with a concrete type, for example new ObjectCallBack<Foo>() {}.
     * getGenericSuperclass must then return a ParameterizedType whose first argument is a Class,
     * or the casts throw at runtime.
     */
    public static abstract class ObjectCallBack<T> implements Callback.CacheCallback<String> {
        @Override
        public void onSuccess(String result) {
           // The type is looked up again by reflection on every success and cache hit, then the
           // JSON is parsed into a BaseBean of that type.
           onWin(
                   new BaseBean<T>().fromJson(result, ((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0])));
        }
        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            onFailed(ex, isOnCallback);
        }

        @Override
        public void onCancelled(CancelledException cex) {
            onCancel(cex);
        }

        @Override
        public void onFinished() {
            onDone();
        }

        @Override
        public boolean onCache(String result) {
            // The boolean from onObjectCache goes back to xUtils as the onCache result.
            return onObjectCache(
                    new BaseBean<T>().fromJson(result, ((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0])));
        }

        public abstract void onWin( BaseBean<T> baseBean );

        public abstract boolean onObjectCache( BaseBean<T> baseBean );

        public abstract void onFailed(Throwable ex, boolean isOnCallback);

        public abstract void onCancel(CancelledException cex);

        public abstract void onDone();

    }


    /**
     * Same reflection rule as ObjectCallBack, but replies are parsed with json2List into a
     * BaseListBean.
     */
    public static abstract class ListCallBack<T> implements Callback.CacheCallback<String> {
        @Override
        public void onSuccess(String result) {
            onWin(  new BaseListBean<T>().json2List(result, ((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0])));
        }
        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            onFailed(ex, isOnCallback);
        }

        @Override
        public void onCancelled(CancelledException cex) {
            onCancel(cex);
        }

        @Override
        public void onFinished() {
            onDone();
        }

        @Override
        public boolean onCache(String result) {
            return onObjectCache( new BaseListBean<T>().json2List(result, ((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0])) );
        }

        public abstract void onWin( BaseListBean<T> baseBean );

        public abstract boolean onObjectCache( BaseListBean<T> baseBean );

        public abstract void onFailed(Throwable ex, boolean isOnCallback);

        public abstract void onCancel(CancelledException cex);

        public abstract void onDone();

    }
}
