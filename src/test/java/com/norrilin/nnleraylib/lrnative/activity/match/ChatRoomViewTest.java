/*
 * Robolectric test of the chat tab of LiveActivity for match 501, run against a local Backend
 * answering from JSON files and a PushServer on a free port. startServers writes every answer
 * before building the backend, and it sets leray.server, leray.push and Apiconst.INDEXBASE_URL
 * before any activity starts. stopServers disconnects the LerayWebSocket instance before stopping
 * the push server. The test stores a user and the start-up tabs, opens the screen and starts
 * PushUtils to get a SESSIONID. It then opens the chat tab, checks the join and history requests,
 * and sends a typed message through the send button.
 */
package com.norrilin.nnleraylib.lrnative.activity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.MatchBean;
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
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.PushServer;
import static valmenex.com.leray.TestViews.findShownText;

/**
 * The chat tab of the match screen lists the room's history from
 * ChatRoomMsg, joins the room with the websocket's session id (JoinChatRoom), and a typed message is
 * sent through AddChatMsg and shown in the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatRoomViewTest {

    /**
     * Answer files for the backend, fresh for each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;
    /**
     * Server the push websocket connects to; started in startServers and stopped in stopServers.
     */
    private PushServer push;

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Before
    public void startServers() throws Exception {
        // Football match 501 (sportType 0) with two team names, for the header request.
        answer("LiveMatch", "{\"data\":{\"matchId\":\"501\",\"sportType\":0,\"statusAll\":0,"
                + "\"home\":{\"name\":\"阿森纳\"},\"away\":{\"name\":\"切尔西\"}}}");
        answer("LiveDetail", "{\"modeData\":{\"listData\":[]}}");
        answer("WebSocketKey", "\"token1\"");
        // One history message from Bob (u2), which the list must show as "Bob : " followed by the
        // text.
        answer("ChatRoomMsg", "[{\"MsgId\":\"m1\",\"chatMsg\":\"主队必胜\",\"nickName\":\"Bob\",\"userId\":\"u2\"}]");
        answer("JoinChatRoom", "\"欢迎来到聊天室\"");
        // AddChatMsg answers with null data; the test checks the listed message and the request,
        // not the answer's content.
        answer("AddChatMsg", "null");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
        // Port 0 lets the system choose a free port. The socket closes at the end of the try,
        // before PushServer takes the same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            push = new PushServer(socket.getLocalPort());
        }
        push.start();
        System.setProperty("leray.push", push.url());
    }

    /**
     * Wraps data in the code 200 envelope and writes it as name.json; for example,
     * answer("AddChatMsg", "null") writes {"code":200,"msg":"ok","data":null}.
     */
    private void answer(String name, String data) throws Exception {
        Files.write(new File(folder.getRoot(), name + ".json").toPath(),
                ("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopServers() throws Exception {
        // The websocket from getInstance is disconnected before the push server stops, so it is
        // not left connected when the next test starts.
        LerayWebSocket.getInstance().disconnet();
        push.stop();
        backend.stop();
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of a 100 ms sleep and 300 ms of main-looper time, so delayed tasks
        // within that span also run. It returns the condition's final value, so callers can assert
        // with their own message.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return condition.getAsBoolean();
    }

    /**
     * Returns the last recorded request to path, or null when there is none; later matches
     * overwrite found.
     */
    private Backend.Request lastRequest(String path) {
        Backend.Request found = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }

    @Test
    public void historyIsListedAndATypedMessageIsSent() throws Exception {
        // User u1 named Ann is stored as logged in; AddChatMsg must carry these as UserId and
        // HxUserNickName.
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        user.setUserId("u1");
        user.setNickName("Ann");
        UserDataManager.getInstance().saveUserData(user);
        // Start-up config with the data tab and the chat tab (tabType 2).
        LiveActivityTest.storeStartUp("[{\"tabName\":\"数据\",\"tabType\":13,\"tabMobileType\":7},"
                + "{\"tabName\":\"聊天\",\"tabType\":2,\"tabMobileType\":7}]");
        MatchBean fromList = new MatchBean();
        fromList.setMatchId("501");
        fromList.setSportType(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("MatchHeaderBean", fromList);
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        // The home screen opens the push socket at start; its first frame carries the session id.
        PushUtils.I().init(activity, new Handler(Looper.getMainLooper()));
        // Polls the shared preferences for a non-empty SESSIONID, the value that JoinChatRoom must
        // send later.
        SharePreUtil prefs = new SharePreUtil(activity);
        assertTrue("session id from the websocket", waitFor(() -> !prefs.getValue("SESSIONID", "").isEmpty()));

        View root = activity.getWindow().getDecorView();
        assertTrue("chat tab shown", waitFor(() -> findShownText(root, "聊天") != null));
        // The label may not be clickable itself, so the loop climbs to the first ancestor with a
        // click listener.
        View tab = findShownText(root, "聊天");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        // Row 0 turns from "connecting" to "connected" once the room is joined after the history came.
        assertTrue("joined", waitFor(() -> findShownText(root, "聊天室连接成功") != null));
        RecyclerView list = root.findViewById(R.id.rvConversion);
        // Scrolls to the last row so the history rows get laid out where findShownText can see
        // them.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue("history from ChatRoomMsg listed", waitFor(() -> findShownText(root, "Bob : 主队必胜") != null));
        Backend.Request join = lastRequest("/api/JoinChatRoom");
        // Room 5010 is the id asserted for match 501 here; ChatRoomMsg and AddChatMsg must carry
        // the same id.
        assertEquals("5010", join.params.get("chatRoomId"));
        // The join must use the session id that the push socket stored in the preferences.
        assertEquals(prefs.getValue("SESSIONID", ""), join.params.get("sessionId"));
        assertEquals("0", join.params.get("chatRoomType"));
        assertEquals("5010", lastRequest("/api/ChatRoomMsg").params.get("ChatRoomId"));

        EditText input = root.findViewById(R.id.etConversion);
        input.setText("加油阿森纳");
        assertEquals("发送", ((TextView) root.findViewById(R.id.tvSendMsg)).getText().toString());
        // getLocationInWindow puts the button's top in at[1]; its bottom must not pass the window
        // height on the 640dp-tall screen set by @Config.
        int[] at = new int[2];
        root.findViewById(R.id.tvSendMsg).getLocationInWindow(at);
        assertTrue("the send button is on the screen", at[1] + root.findViewById(R.id.tvSendMsg).getHeight() <= root.getHeight());
        root.findViewById(R.id.tvSendMsg).performClick();
        assertTrue("sent message listed", waitFor(() -> findShownText(root, "Ann : 加油阿森纳") != null));
        Backend.Request sent = lastRequest("/api/AddChatMsg");
        assertEquals("加油阿森纳", sent.params.get("ChatMsg"));
        assertEquals("5010", sent.params.get("ChatRoomId"));
        assertEquals("u1", sent.params.get("UserId"));
        assertEquals("Ann", sent.params.get("HxUserNickName"));
        // The input is empty once the message has been sent.
        assertEquals("", input.getText().toString());
    }
}
