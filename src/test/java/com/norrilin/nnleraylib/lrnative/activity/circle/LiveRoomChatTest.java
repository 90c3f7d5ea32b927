/*
 * Runs SLivePlayerDetailsActivity2 against two servers started fresh for each test: a Backend
 * serving the answers written by answer, and a PushServer on a free port that records the messages
 * it receives. The single test walks the room's life in order: sign in, open the room, bring up
 * the push socket, wait for the chat join, send a barrage, then finish the activity and wait for
 * the quit message. waitFor polls the request and push logs through last and quits. stopServers
 * closes the websocket singleton before stopping both servers.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.net.LerayWebSocket;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.utlis.UserDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.PushServer;
import valmenex.com.leray.R;

/**
 * The room joins its chat (JoinChatRoom, type 1, with the
 * websocket's session id), a typed barrage goes to ESLiveRoomSendBarrage, and leaving the room tells
 * the push server to quit the room's ChatRoom group.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomChatTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;
    private PushServer push;

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Before
    public void startServers() throws Exception {
        // answer wraps each data body in a success envelope; this room detail has isOnline false
        // and matchID "0".
        answer("CirlcleLiveDetail", "{\"id\":\"88\",\"matchID\":\"0\",\"explain\":\"今晚聊英超\",\"isOnline\":false}");
        answer("RedBagList", "{\"totalNum\":0,\"remainNum\":0,\"list\":[]}");
        // JoinChatRoom answers with a plain JSON string as its data.
        answer("JoinChatRoom", "\"欢迎来到直播间\"");
        answer("ESLiveRoomSendBarrage", "null");
        answer("WebSocketKey", "\"token1\"");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
        // A throwaway ServerSocket on port 0 asks the system for a free port; it is closed at the
        // end of the block so the PushServer can bind that same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            push = new PushServer(socket.getLocalPort());
        }
        push.start();
        // Set only after start, so the activity's push connection is pointed at a server that is
        // already listening.
        System.setProperty("leray.push", push.url());
    }

    private void answer(String name, String data) throws Exception {
        Files.write(new File(folder.getRoot(), name + ".json").toPath(),
                ("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopServers() throws Exception {
        // LerayWebSocket is a singleton that outlives each test, so its connection is closed
        // before the push server it talks to stops.
        LerayWebSocket.getInstance().disconnet();
        push.stop();
        backend.stop();
    }

    /**
     * Each pass sleeps 100 ms of real time and advances the main looper 300 ms, so delayed posts
     * run as well; returns the condition's final value, letting callers assert with a message
     * instead of looping forever.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return condition.getAsBoolean();
    }

    /**
     * Unlike the other tests' last, returns null when no request matched, so waitFor conditions
     * can test for absence.
     */
    private Backend.Request last(String path) {
        Backend.Request found = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) found = request;
        }
        return found;
    }

    @Test
    public void chatIsJoinedABarrageSentAndTheRoomQuitOnLeaving() throws Exception {
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        user.setUserId("u1");
        UserDataManager.getInstance().saveUserData(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SLivePlayerDetailsActivity2.class)
                .putExtra("liveId", "88");
        SLivePlayerDetailsActivity2 activity =
                Robolectric.buildActivity(SLivePlayerDetailsActivity2.class, intent).setup().get();
        // The home screen opens the push socket; once it is up the room joins its chat again.
        PushUtils.I().init(activity, new Handler(Looper.getMainLooper()));
        // The condition needs a non-empty SESSIONID in preferences equal to the join's sessionId,
        // proving a join was sent after the push socket came up rather than only the first join
        // made at creation.
        SharePreUtil prefs = new SharePreUtil(activity);
        assertTrue("joined with the session id", waitFor(() -> last("/api/JoinChatRoom") != null
                && !prefs.getValue("SESSIONID", "").isEmpty()
                && prefs.getValue("SESSIONID", "").equals(last("/api/JoinChatRoom").params.get("sessionId"))));
        // chatRoomId is the liveId "88" from the intent.
        assertEquals("88", last("/api/JoinChatRoom").params.get("chatRoomId"));
        assertEquals("1", last("/api/JoinChatRoom").params.get("chatRoomType"));

        EditText input = activity.findViewById(R.id.etConversion);
        input.setText("主播加油");
        // Checks the send control shows its send label with text typed in, before it is tapped.
        assertEquals("发送", ((TextView) activity.findViewById(R.id.tvSendMsg)).getText().toString());
        activity.findViewById(R.id.tvSendMsg).performClick();
        // Waits for both the request and the cleared input, which together show the send was
        // handled.
        assertTrue("barrage sent", waitFor(() -> last("/api/ESLiveRoomSendBarrage") != null && input.length() == 0));
        assertEquals("88", last("/api/ESLiveRoomSendBarrage").params.get("roomId"));
        assertEquals("主播加油", last("/api/ESLiveRoomSendBarrage").params.get("cont"));

        // Counted before finishing because the push log may already hold matching messages; the
        // wait then needs one more than this count.
        int quitsBefore = quits();
        activity.finish();
        assertTrue("room quit on the push socket", waitFor(() -> quits() > quitsBefore));
    }

    private int quits() {
        int count = 0;
        for (String message : push.received()) {
            // Exact string match, so a change in field order or spacing of the quit message stops
            // it being counted.
            if (message.equals("{\"Command\":\"QuitGroup\",\"Action\":\"ChatRoom\",\"IDs\":[\"88\"]}")) count++;
        }
        return count;
    }
}
