/*
 * Drives the app's singleton websocket client against a local PushServer. The tests check the JSON
 * frames the server received to confirm that PushUtils joins and quits the right groups, and they
 * check that frames the server pushes reach the listener. A test connects only if the shared
 * socket is not already alive, because the tests share one connection and may run in any order.
 * The listener and PushUtils' worker run off the main thread, so each wait polls with real sleeps
 * while draining the main looper.
 */
package com.norrilin.nnleraylib.net;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.facebook.soloader.SoLoader;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrilin.nnleraylib.bean.match.MatchBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.PushServer;

/**
 * Live push: the app's websocket client joins a match group (PushUtils.sendWebSocketSoccerLive, queued
 * and flushed by PushUtils' worker loop once the socket is alive) and receives the frames the server pushes.
 */
@RunWith(RobolectricTestRunner.class)
public class LerayWebSocketTest {

    /**
     * Started once for the class on a free port, and stopped only after the socket has been
     * closed.
     */
    private static PushServer push;

    @BeforeClass
    public static void startPush() throws Exception {
        SoLoader.setInTestMode();
        int port;
        // Binding port 0 lets the system pick a free port; the socket is closed again so the
        // PushServer can take that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        push = new PushServer(port);
        push.start();
        System.setProperty("leray.push", push.url());
    }

    @AfterClass
    public static void stopPush() throws Exception {
        // The client is disconnected before the server it talks to stops.
        LerayWebSocket.getInstance().disconnet();
        push.stop();
    }

    @Test
    public void joinGroupIsSentAndPushReachesListener() throws Exception {
        // The list is synchronized because onMessage adds to it from the socket's thread while the
        // test reads it.
        final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
        connect("token1", messages);

        List<String> ids = new ArrayList<>();
        ids.add("match-42");
        PushUtils.I().sendWebSocketSoccerLive(ids);
        // joinSent looks for a SoccerLive JoinGroup frame whose IDs hold exactly match-42.
        assertTrue("JoinGroup SoccerLive sent, got " + push.received(), waitFor(() -> joinSent()));

        // The listener must pass the frame on unchanged, since the check compares the exact string
        // the server sends.
        String frame = "[{\"Action\":\"SoccerLive\",\"Data\":[]}]";
        push.push(frame);
        assertTrue("pushed frame reached listener", waitFor(() -> messages.contains(frame)));
    }

    @Test
    public void removingABasketballMatchQuitsItsBasketballGroup() throws Exception {
        // Reuses the connection made by an earlier test, or makes its own when this test runs
        // first.
        if (!LerayWebSocket.getInstance().isWebSocketAlive()) {
            connect("token2", new ArrayList<String>());
        }
        MatchBean match = new MatchBean();
        match.setMatchId("b-7");
        // With sport type 1, the match is expected to join the BasketSoccerLive group, not
        // SoccerLive.
        match.setSportType(1);
        match.setStatus(1);
        PushUtils.I().addMatch(match, 1);
        assertTrue("JoinGroup BasketSoccerLive sent, got " + push.received(),
                waitFor(() -> sent("JoinGroup", "BasketSoccerLive", "b-7")));

        // Removal goes by the match's key and must send a QuitGroup for the same group and ID.
        PushUtils.I().reMove(match.getKey());
        assertTrue("QuitGroup BasketSoccerLive sent, got " + push.received(),
                waitFor(() -> sent("QuitGroup", "BasketSoccerLive", "b-7")));
    }

    @Test
    public void aMatchKnownByItsContentIdJoinsWithThatId() throws Exception {
        if (!LerayWebSocket.getInstance().isWebSocketAlive()) {
            connect("token3", new ArrayList<String>());
        }
        MatchBean match = new MatchBean();
        // Only a content ID is set, with no match ID, so the group is joined with c-8 and the
        // stored key is that ID, a comma and 1.
        match.setContentId("c-8");
        match.setSportType(1);
        match.setStatus(1);
        PushUtils.I().addMatch(match, 1);
        assertTrue("JoinGroup BasketSoccerLive sent, got " + push.received(),
                waitFor(() -> sent("JoinGroup", "BasketSoccerLive", "c-8")));
        assertTrue(PushUtils.I().containKey("c-8,1"));
    }

    /** Connects the socket to the push server with token, as PushUtils does, and waits for the session frame. */
    private static void connect(String token, final List<String> messages) throws InterruptedException {
        final LerayWebSocket socket = LerayWebSocket.getInstance();
        // Replaces any listener an earlier test set, so each connect routes frames to its own
        // list.
        socket.setCallBackListener(new LerayWebSocket.WebCallBackListener() {
            @Override
            public void onOpen() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onMessage(String s) {
                // As PushUtils' listener does: the session frame marks the socket alive.
                if (s.contains("sessionid")) {
                    socket.setWebSocketAlive(true);
                }
                messages.add(s);
            }

            @Override
            public void onOffLine() {
            }
        });
        socket.setAddress(push.url());
        socket.initWebSocket(token);
        // The handler runs on the main looper, which is why waitFor idles that looper between
        // checks.
        socket.connet(new Handler(Looper.getMainLooper()));
        assertTrue("session frame received", waitFor(() -> socket.isWebSocketAlive()));
    }

    private static boolean sent(String command, String action, String id) {
        for (String message : push.received()) {
            // Empty frames are skipped before parsing, and frames that are not objects, such as
            // pushed arrays, are skipped next.
            JsonElement element = message.isEmpty() ? null : new JsonParser().parse(message);
            if (element == null || !element.isJsonObject()) {
                continue;
            }
            JsonObject object = element.getAsJsonObject();
            if (object.has("Command") && command.equals(object.get("Command").getAsString())
                    && object.has("Action") && action.equals(object.get("Action").getAsString())
                    && object.has("IDs") && object.getAsJsonArray("IDs").toString().contains("\"" + id + "\"")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stricter than sent: the IDs array must hold exactly one element, and that element must be
     * match-42.
     */
    private static boolean joinSent() {
        for (String message : push.received()) {
            if (message.isEmpty()) {
                continue;
            }
            JsonElement element = new JsonParser().parse(message);
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject object = element.getAsJsonObject();
            if (object.has("Command") && "JoinGroup".equals(object.get("Command").getAsString())
                    && object.has("Action") && "SoccerLive".equals(object.get("Action").getAsString())
                    && object.has("IDs") && object.getAsJsonArray("IDs").size() == 1
                    && "match-42".equals(object.getAsJsonArray("IDs").get(0).getAsString())) {
                return true;
            }
        }
        return false;
    }

    private interface Condition {
        boolean met();
    }

    /**
     * Polls every 50 ms for up to ten seconds of real time, idling the main looper first in each
     * round, then checks once more at the deadline.
     */
    private static boolean waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) {
                return true;
            }
            Thread.sleep(50);
        }
        return condition.met();
    }
}
