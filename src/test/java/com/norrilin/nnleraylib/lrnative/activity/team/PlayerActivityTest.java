/*
 * Checks that PlayerActivity, started through its lauch helper from an AccountActivity host, asks
 * /api/PlayerData for the given player and fills its views from the answer. The answer is written
 * to a per-test folder served by a local Backend, and the base URL is pointed at that backend. The
 * test polls the main looper until the English name appears. It then checks the request log, the
 * displayed text and the saved LitePal row.
 */
package com.norrilin.nnleraylib.lrnative.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.mainteam.DataTeamMessageBean;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.net.Apiconst;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;
import static valmenex.com.leray.TestViews.findText;

/**
 * A player opened by id (PlayerActivity.lauch with version 1, as the data tab's
 * player rows do) loads PlayerData and shows the player's names, club, shirt number and position.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Before
    public void startBackend() throws Exception {
        // The answer must exist before the Backend starts. Its club, shirtNo, position and
        // preferredFoot fields are what the composed labels checked below are built from.
        Files.write(new File(folder.getRoot(), "PlayerData.json").toPath(),
                ("{\"code\":200,\"msg\":\"ok\",\"data\":{\"name\":\"萨卡\",\"enName\":\"Saka\",\"isAttetion\":0,"
                        + "\"age\":\"23岁\",\"club\":\"阿森纳\",\"clubID\":\"36\",\"shirtNo\":\"7\","
                        + "\"position\":\"前锋\",\"preferredFoot\":\"左脚\",\"country\":\"英格兰\"}}")
                        .getBytes(StandardCharsets.UTF_8));
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        // Re-reading the static base URL after the property is set sends this test's requests to
        // its own backend.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void playerIsLoadedAndShown() throws Exception {
        // As the data tab's player rows open it (DataRightHeaderAdapter, PlayerRightItemAdapter).
        AccountActivity host = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Sport type 0 and player id 1001 are expected back as sportType and playerId in the
        // logged request.
        PlayerActivity.lauch(host, 0, "1001", 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Runs up to 100 rounds of a 100 ms sleep plus a looper idle; the English name appearing
        // marks the answer as bound.
        for (int i = 0; i < 100 && findText(root, "Saka") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The loop keeps the last PlayerData request in the log.
        Backend.Request request = null;
        for (Backend.Request r : backend.requests()) {
            if (r.path.equals("/api/PlayerData")) {
                request = r;
            }
        }
        assertNotNull("PlayerData asked for", request);
        assertEquals("1001", request.params.get("playerId"));
        assertEquals("0", request.params.get("sportType"));
        assertNotNull("player name", findText(root, "萨卡"));
        assertNotNull(findText(root, "Saka"));
        // The labels are composed: the club followed by a space and an arrow, the shirt number
        // with a suffix, and position and preferred foot joined by a slash.
        assertNotNull(findText(root, "阿森纳 >"));
        assertNotNull(findText(root, "7号"));
        assertNotNull(findText(root, "前锋/左脚"));
        assertNotNull(findText(root, "英格兰"));
        // The answer must also be stored as a DataTeamMessageBean keyed by contentId and
        // sportType.
        assertNotNull("kept for the next visit",
                LitePal.where("contentId = ? and sportType = ?", "1001", "0").findFirst(DataTeamMessageBean.class));
    }
}
