/*
 * Wraps a java_websocket client so that sending and receiving pass through two queues drained by
 * one background loop. The constructor starts that loop. On each pass, about 100 ms apart, it
 * sends queued commands when the socket is open and hands received messages to the listener, until
 * disconnet stops it. initWebSocket must run before connet, which opens the socket on its own
 * thread and takes the Handler that drives a 15-second heartbeat. Connection state lives in
 * volatile flags shared by the socket callbacks and the loop.
 */
package valmenex.com.leray.net;

import android.os.Handler;

import com.norrilin.nnleraylib.utlis.LogUtils;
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

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class LerayNaWebSocket {
    static int failed;
    static int disConneted;
    static int conneted;

    private WebSocketClient mWebSocketClient;
    /**
     * True until onOpen and again after onClose or onError; sendNow and the heartbeat do nothing
     * while it is set, so queued commands wait for the socket to open.
     */
    private volatile boolean isStop = true;
    /**
     * Stops a second connet from calling connect() while an attempt is in progress; onOpen,
     * onClose, onError or a connect exception clears it.
     */
    private volatile boolean isConnectting = false;
    private volatile ConcurrentLinkedQueue<String> nCommands = new ConcurrentLinkedQueue();
    private volatile boolean mIsWork = false;
    private volatile ConcurrentLinkedQueue<String> mReceiveContent = new ConcurrentLinkedQueue<String>();
    /**
     * Time of the last received message or heartbeat; heartBeatNow uses it to skip a ping when
     * traffic arrived within the interval.
     */
    private long lastActionTime = 0l;
    private Handler heartBeat = null;
    private static final long heartBeatInterval = 1000 * 15;
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (heartBeat == null) {
                return;
            }
            // Removing pending copies first keeps only one heartbeat chain alive, even when onOpen
            // posts again after a reconnect.
            heartBeat.removeCallbacks(heartBeatRunnable);
            // Once the socket closes, the chain ends; the next onOpen restarts it.
            if (isStop) {
                return;
            }
            heartBeatNow();
            heartBeat.postDelayed(heartBeatRunnable, heartBeatInterval);
        }
    };

    private LerayNaWebSocket() {
        mIsWork = true;
        ThreadTool.I().executeSafe(new Runnable() {
            @Override
            public void run() {
                // Exceptions are logged and the loop carries on. After disconnet clears mIsWork,
                // the loop exits and drops anything still queued. Because only the constructor
                // starts the loop, sending again needs a fresh instance from newInstance.
                while (mIsWork) {
                    try {
                        sendNow();
                        while (!mReceiveContent.isEmpty()) {
                            processMessage(mReceiveContent.poll());
                        }
                        Thread.sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mReceiveContent.clear();
                nCommands.clear();
            }
        });
    }

    public boolean isStop() {
        return isStop;
    }

    private void heartBeatNow() {
        // Example: the last message arrives at t=0 and another at 10 000 ms. The tick at 15 000 ms
        // sees only 5 000 ms and skips, and the tick at 30 000 ms sends an empty-string ping and
        // resets the time.
        if ((System.currentTimeMillis() - lastActionTime) >= heartBeatInterval) {
            lastActionTime = System.currentTimeMillis();
            addMsg("");
        }
    }

    public static LerayNaWebSocket newInstance() {
        return new LerayNaWebSocket();
    }

    private WebCallBackListener callBackListener = null;

    public void setCallBackListener(WebCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }


    public interface WebCallBackListener {
        void onClose(int code, String reason);

        void onError(Exception ex);

        void onOpen();

        void onMessage(String message);

        void onOffLine();

    }

    public void initWebSocket(final String ip) {
        try {
            mWebSocketClient = new WebSocketClient(new URI(ip)) {
                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    isStop = false;
                    isConnectting = false;
                    if (heartBeat != null) {
                        heartBeat.postDelayed(heartBeatRunnable, heartBeatInterval);
                    }
                    if (callBackListener != null) {
                        callBackListener.onOpen();
                    }
                }

                @Override
                public void onMessage(final String message) {
                    // Incoming text counts as heartbeat activity and is queued through the thread
                    // pool, so the loop can pass it to the listener away from the socket thread.
                    lastActionTime = System.currentTimeMillis();
                    LogUtils.e("websocketw onMessage", message);
                    ThreadTool.I().executeSafe(new Runnable() {
                        @Override
                        public void run() {
                            mReceiveContent.add(message);
                        }
                    });
                }

                @Override
                public void onClose(int i, String s, boolean b) {
                    isStop = true;
                    isConnectting = false;
                    if (callBackListener != null) {
                        callBackListener.onClose(i, s);
                        callBackListener.onOffLine();
                    }
                }

                @Override
                public void onError(Exception e) {
                    isConnectting = false;
                    isStop = true;
                    if (callBackListener != null) {
                        callBackListener.onError(e);
                        // After an error the listener also gets close code -1234 and onOffLine, so
                        // it sees the same sequence as after a normal close.
                        callBackListener.onClose(-1234, "发生错误");
                        callBackListener.onOffLine();
                    }
                }
            };
            // Only wss URIs get a TLS socket; plain ws keeps the library's default socket.
            if (ip.startsWith("wss")) {
                SSLContext sslContext = null;
                try {
                    sslContext = SSLContext.getInstance("TLS");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                try {
                    // default system trust managers verify the server certificate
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
            // A malformed URI is only logged and mWebSocketClient is not assigned.
            LogUtils.e("URISyntaxException", "" + e.toString());
            e.printStackTrace();
        }
    }

    private void processMessage(String message) {
        if (callBackListener != null) {
            callBackListener.onMessage(message);
        }


    }

    public void connet(Handler handler) {
        // The handler is stored before the early return, so onOpen can still start the heartbeat
        // with it.
        heartBeat = handler;
        if (mWebSocketClient == null || mWebSocketClient.isConnecting()) {
            return;
        }
        // connect() runs on a new thread so this method returns at once; the isConnectting check
        // inside blocks repeated attempts.
        new Thread(new Runnable() {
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
        }).start();
    }

    public void disconnet() {
        if (mWebSocketClient != null && !mWebSocketClient.isClosed()) {
            try {
                mWebSocketClient.close();
            } catch (Exception e) {
            } finally {
                mWebSocketClient = null;
            }
        }
        // Nulls the client even when it was already closed, and stops the worker loop; afterwards
        // addMsg queues nothing because the client is null.
        mWebSocketClient = null;
        mIsWork = false;
    }

    /**
     * Only queues the message; the worker loop's sendNow sends it once the socket is open. Nothing
     * is queued when no client exists.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Drains the whole queue in one pass; an exception from send ends the pass silently and leaves
     * the remaining commands for the next loop iteration.
     */
    public void sendNow() {
        try {
            if (!isStop && mWebSocketClient != null) {
                if (mWebSocketClient.isOpen()) {
                    if (!nCommands.isEmpty()) {
                        while (!nCommands.isEmpty()) {
                            String command = nCommands.poll();
                            mWebSocketClient.send(command);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

}
