/*
 * Weex module that lets JavaScript open, use and close one native websocket. connet first fetches
 * a key over HTTP, then connects a LerayNaWebSocket to address/key. Socket events reach JS as
 * global events named lrWsOnOpen, lrWsOnMessage, lrWsOnClose and lrWsOnError. The module holds at
 * most one socket in lerayNaWebSocket, which close clears and send reads.
 */
package valmenex.com.leray.net;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.JsonParser;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

import valmenex.com.leray_new.net.NetWorkFactory_2;

import org.xutils.common.Callback;

public class WxWebSocket extends WXModule {

    private volatile boolean mIsWork = false;
    LerayNaWebSocket lerayNaWebSocket = null;

    /**
     * 先请求key，然后再连接原生websocket。
     * @param address 如 wss://ws.example:9989
     */
    @JSMethod( uiThread = true )
    public void connet(String address ){
        // Drops any current socket before the key request, so no old socket is open while the new
        // key is awaited.
        if( lerayNaWebSocket != null ){
            lerayNaWebSocket.disconnet();
        }
         NetWorkFactory_2.getWebSocketKey(mWXSDKInstance.getContext(), new Callback.CacheCallback<String>() {
           @Override
           public void onSuccess(String result) {
               // The key is the string in the top-level data field of the reply.
               String key = (new JsonParser()).parse(result).getAsJsonObject().get("data").getAsString();
               if( ! TextUtils.isEmpty( key ) ){
                   // Checked again because the field may have been set after the first check, for
                   // example by an earlier connet whose key reply arrived in the meantime.
                   if( lerayNaWebSocket != null ){
                       lerayNaWebSocket.disconnet();
                   }
                   lerayNaWebSocket = LerayNaWebSocket.newInstance();
                   lerayNaWebSocket.setCallBackListener(new LerayNaWebSocket.WebCallBackListener() {
                       @Override
                       public void onOpen() {
                           fireOnOpen(mWXSDKInstance);
                       }

                       @Override
                       public void onMessage(String message) {
                           fireOnMessage(mWXSDKInstance, message);
                       }

                       @Override
                       public void onClose(int code, String reason) {
                           fireOnClose(mWXSDKInstance, code, reason);
                       }

                       @Override
                       public void onError(Exception ex) {
                           fireOnError(mWXSDKInstance, ex + "");
                       }

                       // Offline notices are not passed on to JS.
                       @Override
                       public void onOffLine() {

                       }
                   });
                   lerayNaWebSocket.initWebSocket(address + "/" + key);
                   lerayNaWebSocket.connet( new Handler() );
               }else{
                   fireOnError(mWXSDKInstance, "can not get key" );
               }
           }

           @Override
           public void onError(Throwable ex, boolean isOnCallback) {

               fireOnError(mWXSDKInstance, ex + "");
           }

           @Override
           public void onCancelled(CancelledException cex) {

           }

           @Override
           public void onFinished() {

           }

           @Override
           public boolean onCache(String result) {
               // Returning false tells xUtils not to use a cached key.
               return false;
           }
       });




    }
    /**
     * 停止连接。
     */
    @JSMethod( uiThread = false )
    public void close(  ){
       // Clearing the field makes later send calls do nothing until connet succeeds again.
       if( lerayNaWebSocket != null ){
           lerayNaWebSocket.disconnet();
           lerayNaWebSocket = null;
       }
    }

    /**
     * 调用发消息
     */
    @JSMethod( uiThread = false )
    public void send(String msg ){
        // Before a socket exists, or after close, the message is dropped without an error.
        if( lerayNaWebSocket != null ){
            lerayNaWebSocket.addMsg(msg);
        }
    }

    /**
     * JS 里接受方式：
     * weex.event.addGlobalEventListener('lrWsOnMessage',function(e) {
     *                 console.log(e);//打印收到的消息
     *              });
     * @param instance
     * @param message
     */
    public static void fireOnMessage(WXSDKInstance instance, String message) {
        Map<String, Object> params = new HashMap<>();
        params.put("msg", message);
        instance.fireGlobalEventCallback("lrWsOnMessage", params);
    }

    public static void fireOnError(WXSDKInstance instance, String message) {
        Map<String, Object> params = new HashMap<>();
        params.put("msg", message);
        instance.fireGlobalEventCallback("lrWsOnError", params);
    }

    public static void fireOnClose(WXSDKInstance instance, int code, String message) {
        Map<String, Object> params = new HashMap<>();
        // Passes the close code through unchanged next to the reason text.
        params.put("code", code);
        params.put("msg", message);
        instance.fireGlobalEventCallback("lrWsOnClose", params);
    }

    public static void fireOnOpen( WXSDKInstance instance ){
        Map<String, Object> params = new HashMap<>();
        // The open event always carries the fixed text "success".
        params.put("msg", "success");
        instance.fireGlobalEventCallback("lrWsOnOpen", params);
    }
}
