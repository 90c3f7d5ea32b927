// Stand-in for the app's websocket push server. It sends the session id first, records the client's
// messages (JoinGroup/QuitGroup/RegisterInfo commands and heartbeats), and pushes the frames a run gives it.
package backend;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class PushServer extends WebSocketServer {

    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    public PushServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
    }

    /** The address that the app's setting leray.push takes. */
    public String url() {
        return "ws://127.0.0.1:" + getPort();
    }

    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** Sends a frame, such as a JSON array of {"Action":...} pushes, to every connected client. */
    public void push(String frame) {
        broadcast(frame);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.send("{\"sessionid\":\"" + UUID.randomUUID() + "\"}");
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        received.add(message);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
    }
}
