/*
 * Keeps one push-channel WebSocket connection, opened to address/token once initWebSocket and then
 * connet are called in that order. addMsg queues outgoing text, and it is sent only when sendNow
 * drains the queue on an open socket. A Handler given to connet drives a 15-second heartbeat that
 * queues an empty message when nothing has arrived for that long. Connection state lives in static
 * volatile flags shared with the socket callbacks, and events go to a single WebCallBackListener.
 */
package valmenex.com.leray.net;

import android.os.Handler;
import android.util.Log;

import com.norrilin.nnleraylib.utlis.ThreadTool;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.net.PushUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class LerayWebSocket {

    private WebSocketClient mWebSocketClient;
    /**
     * Pending outgoing messages. It is a concurrent queue because addMsg fills it on the executor
     * thread while sendNow drains it on its caller's thread.
     */
    private ConcurrentLinkedQueue<String> nCommands = new ConcurrentLinkedQueue<>();
    private static final Object LOCK = new Object();

    private static LerayWebSocket instance;
    /**
     * True until onOpen runs, and true again after a close, an error or disconnet; sendNow and the
     * heartbeat stop while it is set.
     */
    private static volatile boolean isStop = true;
    private Handler heartBeat = null;
    /**
     * Stops connet from starting a second connect; it is cleared on open, close, error or a
     * connect call that throws.
     */
    private static volatile boolean isConnectting = false;
    private static final long heartBeatInterval = 15000;//单位毫秒
    /**
     * Time in ms of the last received message or heartbeat; heartBeatNow measures the idle time
     * from it.
     */
    private static long lastActionTime = 0;
    /**
     * These counters are used only by the extra clients in testMoreMore.
     */
    static int conneted =0;
    static  int disConneted =0;
    static int failed =0;
    private static String token = "";

    /**
     * Re-arms itself every heartBeatInterval on the Handler given to connet. removeCallbacks first
     * keeps only one post pending, and the chain ends at the first tick that sees isStop set.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (heartBeat != null) {
                heartBeat.removeCallbacks(heartBeatRunnable);
                if (isStop)
                    return;
                heartBeatNow();
                heartBeat.postDelayed(heartBeatRunnable, heartBeatInterval);
            }
        }
    };

    private LerayWebSocket() {
    }

    public boolean isStop() {
        return isStop;
    }


    /**
     * Opens count separate clients to address and tallies their opens, closes and errors in the
     * static counters; construction and connect errors are ignored and the clients are not kept.
     */
    private void testMoreMore(int count) {
        for (int i = 0; i < count; i++) {
            try {
                new WebSocketClient(new URI(address)) {
                    @Override
                    public void onOpen(ServerHandshake handshakedata) {
                        conneted++;
                        LogUtils.e("websocket onOpen: ", "连接上" + conneted + "个");
                    }

                    @Override
                    public void onMessage(String message) {
                        LogUtils.e("websocket onMessage: ", message.toString());
                    }

                    @Override
                    public void onClose(int code, String reason, boolean remote) {
                        disConneted++;
                        LogUtils.e("websocket onClose: ", "断开" + disConneted + "个");
                    }

                    @Override
                    public void onError(Exception ex) {
                        failed++;
                        LogUtils.e("websocket onError: ", "失败" + failed + "个");
                    }
                }.connect();
            } catch (Exception e) {
            }
        }
    }

    private void heartBeatNow() {
        // Example: a message at t=10,000 ms and a tick at 20,000 gives 10,000 < 15,000, so no
        // heartbeat is queued; a tick at 26,000 gives 16,000 and queues an empty message, which
        // goes out on the next sendNow.
        if (System.currentTimeMillis() - lastActionTime >= heartBeatInterval) {
            lastActionTime = System.currentTimeMillis();
            LogUtils.e("websocket heartbeat:", "心跳检测");
            addMsg("");
        } else {
            LogUtils.e("websocket heartbeat:", "不用心跳");
        }
    }

    /**
     * Lazily creates the instance under LOCK. disconnet clears it, so the next call returns a
     * fresh object with an empty queue.
     */
    public static LerayWebSocket getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new LerayWebSocket();
            }
            return instance;
        }
    }

    public void setCallBackListener(WebCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * Takes effect only on the next initWebSocket or testMoreMore, since only they read address.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    private String address = "wss://push.sportsapp.example:6119";
    private WebCallBackListener callBackListener = null;

    /**
     * Builds a new, unconnected client for address + / + token and replaces any earlier reference;
     * connet must follow. A malformed URI is logged and leaves mWebSocketClient as it was.
     */
    public void initWebSocket(String token) {
        try {
            mWebSocketClient = new WebSocketClient(new URI(address + "/" + token)) {

                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    // Registration is sent first, then the flags are cleared so sendNow can run.
                    // The heartbeat starts only if connet was given a Handler.
                    PushUtils.I().sendRegisterInfo();
                    isStop = false;
                    isConnectting = false;
                    LogUtils.e("websocket onOpen: ", "onOpen");
                    if (heartBeat != null) {
                        heartBeat.postDelayed(heartBeatRunnable, heartBeatInterval);
                    }
                    if (callBackListener != null) {
                        callBackListener.onOpen();
                    }
                }

                @Override
                public void onMessage(String message) {
                    // Any incoming message counts as activity and pushes back the next heartbeat.
                    lastActionTime = System.currentTimeMillis();
                    if (callBackListener != null) {
                        callBackListener.onMessage(message);
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // A client that disconnet has already dropped leaves the shared flags and the
                    // listener to the current one.
                    if (mWebSocketClient != this) {
                        return;
                    }
                    isStop = true;
                    isConnectting = false;
                    LogUtils.e("websocket onClose:", "reason" + reason + " code:" + code + " remote:" + remote);
                    if (callBackListener != null) {
                        callBackListener.onClose();
                        callBackListener.onOffLine();
                    }
                }

                @Override
                public void onError(Exception ex) {
                    if (mWebSocketClient != this) {
                        return;
                    }
                    // The listener gets onError, then the same onClose and onOffLine pair as a
                    // normal close.
                    isConnectting = false;
                    LogUtils.e("websocket onError:", "" + ex);
                    isStop = true;
                    if (callBackListener != null) {
                        callBackListener.onError(ex);
                        callBackListener.onClose();
                        callBackListener.onOffLine();
                    }
                }
            };
            // For wss the client is given a TLS socket from a fresh SSLContext; plain ws keeps the
            // library's default socket.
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
                SSLSocketFactory factory = sslContext.getSocketFactory();
                try {
                    mWebSocketClient.setSocket(factory.createSocket());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (URISyntaxException e) {
            Log.e("URISyntaxException", "" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until initWebSocket has built a client. The connect runs on ThreadTool's
     * executor, and isConnectting stops a second connect while one is pending.
     */
    public void connet(Handler heartBeat) {
        this.heartBeat = heartBeat;
        if (mWebSocketClient != null && !mWebSocketClient.isConnecting()) {
            ThreadTool.I().executeSafe(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!isConnectting) {
                            isConnectting = true;
                            mWebSocketClient.connect();
                        }
                    } catch (Exception e) {
                        isConnectting = false;
                    }
                }
            });
        }
    }

    /**
     * Closes and drops the client and clears the singleton. Setting isStop also ends the heartbeat
     * chain at its next tick.
     */
    public void disconnet() {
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
        instance = null;
    }

    /**
     * Only enqueues, and only while a client exists. The add itself runs later on the executor, so
     * a sendNow called right after may not see the message yet.
     */
    public void addMsg(final String msg) {
        try {
            if (mWebSocketClient != null) {
                ThreadTool.I().executeSafe(new Runnable() {
                    @Override
                    public void run() {
                        nCommands.add(msg);
                    }
                });
            }
        } catch (Exception es) {
            es.printStackTrace();
        }
    }

    public void sendNow() {
        try {
            // Returns early when stopped or when the client is not open, and the messages stay
            // queued for a later call.
            if (isStop || mWebSocketClient != null && !mWebSocketClient.isOpen()) {
                return;
            }
            if (mWebSocketClient != null) {
                // Sends the queued messages in the order they were added until the queue is empty.
                while (!nCommands.isEmpty()) {
                    String msg = nCommands.poll();
                    LogUtils.e("websocket sendMsg", msg);
                    mWebSocketClient.send(msg);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Events from the current client; in both the close path and the error path, onOffLine follows
     * onClose.
     */
    public interface WebCallBackListener {
        void onClose();

        void onMessage(String msg);

        void onOpen();

        void onError(Exception e);

        void onOffLine();
    }
}
