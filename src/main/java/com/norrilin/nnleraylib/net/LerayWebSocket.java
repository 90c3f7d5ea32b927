/*
 * Keeps one process-wide WebSocket connection to a push server, with an outgoing message queue and
 * a heartbeat. A caller gets the singleton and may set the address. It then calls
 * initWebSocket(token) to build the client and connet(handler) to open it on a ThreadTool task.
 * The client's callbacks set the static isStop and isConnectting flags and forward events to the
 * registered listener. While isStop is false, the heartbeat reposts itself on the Handler every 15
 * seconds and queues an empty message when nothing arrived in that time. Queued messages leave
 * only through sendNow() once isWebSocketAlive is set. disconnet closes the client, resets the
 * flags and drops the singleton.
 */
package com.norrilin.nnleraylib.net;

import android.os.Handler;
import android.util.Log;

import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.ThreadTool;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class LerayWebSocket {

    /**
     * Created lazily under LOCK by getInstance and set to null by disconnet. A later getInstance
     * therefore builds a new object with the default address and no listener.
     */
    private static LerayWebSocket instance;
    private final static Object LOCK = new Object();

    private WebSocketClient mWebSocketClient;
    /**
     * Static, so they outlive a dropped instance. isStop starts true, which keeps the heartbeat
     * idle until onOpen clears it.
     */
    private volatile static boolean isStop = true;
    private volatile static boolean isConnectting = false;

    /**
     * addMsg appends from a ThreadTool task and sendNow drains in FIFO order. The order of two
     * addMsg calls is kept only if their tasks run in that order.
     */
    private ConcurrentLinkedQueue<String> nCommands = new ConcurrentLinkedQueue<>();
    /**
     * Read only by the queue-draining sendNow and changed only by setWebSocketAlive. Queued
     * messages stay put until a caller sets it to true.
     */
    private boolean isWebSocketAlive = false;


    public boolean isWebSocketAlive() {
        return isWebSocketAlive;
    }

    public void setWebSocketAlive(boolean webSocketAlive) {
        isWebSocketAlive = webSocketAlive;
    }

    public boolean isStop() {
        return isStop;
    }

    /********************************************debug************************************************/
    private void testMoreMore(int count) {
        // Each iteration opens another independent client to the same address and counts its
        // opens, closes and errors in the static counters. URI or connect failures are swallowed.
        for (int i = 0; i < count; i++) {
            try {
                WebSocketClient testClient = new WebSocketClient(new URI(address)) {
                    @Override
                    public void onOpen(ServerHandshake serverHandshake) {
                        conneted += 1;
                        LogUtils.e("websocket onOpen: ", "连接上" + conneted + "个");
                    }

                    @Override
                    public void onMessage(String message) {
                        LogUtils.e("websocket onMessage: ", message.toString());
                    }

                    @Override
                    public void onClose(int code, String reason, boolean remote) {
                        disConneted += 1;
                        LogUtils.e("websocket onClose: ", "断开" + disConneted + "个");
                    }

                    @Override
                    public void onError(Exception e) {
                        failed += 1;
                        LogUtils.e("websocket onError: ", "失败" + failed + "个");
                    }
                };
                testClient.connect();
            }catch (Exception e){

            }

        }

    }

    /*******************************************心跳机制***********************************************/

    private Handler heartBeat = null;
    /**
     * 15 seconds, used both as the repost delay and as the idle threshold in heartBeatNow.
     */
    private final static long heartBeatInterval = 15 * 1000;
    /**
     * Static and starting at 0, so the first heartbeat always finds the threshold passed and
     * queues a ping.
     */
    private static long lastActionTime = 0;
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (heartBeat != null) {
                // Removing pending copies first keeps a single runnable queued, even if onOpen
                // posted it again after a reconnect.
                heartBeat.removeCallbacks(heartBeatRunnable);
                // Once a close, an error or disconnet sets isStop, the runnable stops reposting;
                // the next onOpen restarts it.
                if (isStop) {
                } else {
                    heartBeatNow();
                    heartBeat.postDelayed(heartBeatRunnable, heartBeatInterval);
                }
            }
        }
    };

    private void heartBeatNow() {
        // Example: with the last activity at t=0, a tick at t=15000 sees 15000 >= 15000, so it
        // queues a ping and resets the clock. A message at t=10000 would instead make that tick
        // skip, since only 5000 ms passed.
        if ((System.currentTimeMillis() - lastActionTime) >= heartBeatInterval)
        {
            lastActionTime = System.currentTimeMillis();

            LogUtils.d("websocket heartbeat:","心跳检测");
            // The empty string is only queued; it reaches the server when sendNow drains the
            // queue.
            addMsg("");
        }
        else
        LogUtils.e("websocket heartbeat:","不用心跳");
    }

    public static LerayWebSocket getInstance() {

        // LOCK makes sure concurrent first calls create only one instance.
        synchronized (LOCK) {
            if (instance == null)
                instance = new LerayWebSocket();
        }

        return instance;
    }
    /************************************************************************************************/
    static int conneted = 0;
    static int disConneted = 0;
    static int failed = 0;
    private static String token = "";

    /************************************websoket回调***********************************************/
    public interface WebCallBackListener {
        void onOpen();
        void onClose();
        void onError(Exception e);
        void onMessage(String s);

        //在线状态
        void onOffLine();
    }

    /**
     * Called from inside the client's callbacks, which run on the WebSocket library's connection
     * thread rather than on the Handler's thread.
     */
    private WebCallBackListener callBackListener = null;

    public void setCallBackListener(WebCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /************************************************************************************************/
    private String address;

    private LerayWebSocket(){

        // The system property leray.push, else Apiconst.isDebug, picks the default. Call setAddress before initWebSocket to override it.
        address = System.getProperty("leray.push", Apiconst.isDebug ? "ws://192.168.0.80:6111" : "wss://push.example:6119");
    }

    /**
     * Affects only clients built afterwards, because initWebSocket reads address when it builds
     * the URI.
     */
    public void setAddress(String address)
    {
        this.address = address;
    }

    public void initWebSocket(String token) {
        try {
            // The URI is address, then the URL-encoded JSON action, then the token, joined by '/'.
            // The token is appended unencoded. A URISyntaxException is logged and leaves
            // mWebSocketClient as it was.
            mWebSocketClient = new WebSocketClient(new URI(address + "/" + URLEncoder.encode("{\"action\":\"android\"}", "UTF-8") + "/" + token
            )) {
                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    // Clearing isStop here is what lets the heartbeat runnable keep reposting.
                    isStop = false;
                    isConnectting = false;

                    LogUtils.e("websocket onOpen: ", "onOpen");

                    // No heartbeat runs if connet was given a null handler.
                    if (heartBeat != null)
                    heartBeat.postDelayed(heartBeatRunnable, heartBeatInterval);

                    if (callBackListener != null)
                    callBackListener.onOpen();

                }

                @Override
                public void onMessage(String message) {
                    LogUtils.e("websocket onMessage : ",message + "");

                    // Any incoming message counts as activity and postpones the next ping.
                    lastActionTime = System.currentTimeMillis();
                    if (callBackListener != null)
                    callBackListener.onMessage(message);

                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // A client that disconnet has already dropped leaves the shared flags and the
                    // listener to the current one.
                    if (mWebSocketClient != this) {
                        return;
                    }
                    // Resetting both flags lets a later connet start a new attempt, and it stops
                    // the heartbeat at its next tick.
                    isStop = true;
                    isConnectting = false;

                    LogUtils.e("websocket onClose:", "reason" + reason + " code:" + code + " remote:" + remote);

                    if (callBackListener != null) {
                        callBackListener.onClose();

                        // A close reports onClose and then onOffLine.
                        callBackListener.onOffLine();
                    }

                }

                @Override
                public void onError(Exception e) {
                    // Same stale-client check as onClose.
                    if (mWebSocketClient != this) {
                        return;
                    }
                    isConnectting = false;
                    LogUtils.e("websocket onError:", e + "");
                    isStop = true;

                    if (callBackListener != null) {

                        callBackListener.onError(e);

                        // An error reports onError, then onClose and onOffLine, in that order.
                        callBackListener.onClose();

                        callBackListener.onOffLine();
                    }


                }
            };
            // For wss addresses, the socket is set before connect so the handshake runs over TLS.
            // The TLS context gets null key and trust managers and a new SecureRandom.
            if (address.startsWith("wss")) {
                SSLContext sslContext = null;
                try {
                    sslContext = SSLContext.getInstance("TLS");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                try {
                    // 使用系统默认的证书校验
                    sslContext.init(null, null, new SecureRandom());
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                }
                SSLSocketFactory factory =  sslContext.getSocketFactory();
                try {
                    mWebSocketClient.setSocket(factory.createSocket());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (URISyntaxException e) {
            Log.e("URISyntaxException", "" + e.toString());
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    public void connet(Handler handler){

        // The handler is stored even when the method returns early, so a later onOpen uses it for
        // the heartbeat.
        heartBeat = handler;

        // Does nothing until initWebSocket has built a client, or while that client is already
        // connecting.
        if (mWebSocketClient == null || mWebSocketClient.isConnecting()) {

            return;
        }

        ThreadTool.I().executeSafe(new Runnable() {
            @Override
            public void run() {
                try {
                    // The static flag blocks a second connect while one is in flight; onOpen,
                    // onClose and onError clear it. A client that already connected once cannot
                    // connect again; its exception lands in the catch below.
                    if (!isConnectting) {
                        isConnectting = true;
                        mWebSocketClient.connect();
                    }

                } catch (Exception e) {
                    isConnectting = false;
                    LogUtils.e("websocket connect:", e + "");
                }
            }
        });



    }

    public void disconnet(){

        // close() returns before the socket finishes closing. Nulling the field right away makes
        // the old client's later onClose see itself as stale and return early.
        if (mWebSocketClient != null && !mWebSocketClient.isClosed()) {
            try {
                mWebSocketClient.close();
            } catch (Exception e) {
            } finally {
                mWebSocketClient = null;
            }
        }

        mWebSocketClient = null;

        // The dropped client's callbacks no longer touch the shared flags, so they are reset here.
        isStop = true;
        isConnectting = false;

        // A caller still holding this object keeps a null client until initWebSocket runs again.
        instance = null;
    }


    /**
     * The message is appended on a ThreadTool task, not on the caller's thread; a failure to
     * submit that task is only printed.
     */
    public void addMsg(String msg) {


        try {
            ThreadTool.I().executeSafe(new Runnable() {
                @Override
                public void run() {
                    nCommands.add(msg);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void sendNow() {
        try {
            // Drains only when the caller has marked the socket alive, no close or error has been
            // seen, and a client exists.
            if (!isWebSocketAlive || isStop || mWebSocketClient == null) {
                return;
            }
            if (!mWebSocketClient.isOpen()) {

                return;
            }
            // Sends oldest first until the queue is empty. An exception from send ends the drain
            // and leaves the remaining messages queued.
            while (!nCommands.isEmpty()) {

                String msg = nCommands.poll();

                mWebSocketClient.send(msg);

            }


        }catch (Exception e){

        }
    }

    /**
     * Sends one message directly, bypassing the queue and isWebSocketAlive. It returns quietly
     * when the socket is stopped or not open.
     */
    public void sendNow(String  msg){

        try {
            if (isStop || mWebSocketClient == null) {
                return;
            }
            if (!mWebSocketClient.isOpen()) {

                return;
            }

            mWebSocketClient.send(msg);
        }catch (Exception e){

        }
    }


}
