/*
 * Tests TeamActivity opened with a team id and a sport type. It must load /api/TeamData, show the
 * team's names and store the answer in LitePal. For a signed-in user, the follow tap must send
 * /api/UserFav and swap the follow icon. Answers for both endpoints are written into a per-test
 * folder before a local Backend starts, and the last helper picks requests out of the backend's
 * log, so the assertions read what the activity actually sent.
 */
package com.norrilin.nnleraylib.lrnative.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.mainteam.DataTeamMessageBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.UserDataManager;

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
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;
import valmenex.com.leray.R;
import static valmenex.com.leray.TestViews.findShownText;

/**
 * A team opened by id (as PlayerActivity.lauch does) loads TeamData, shows the name
 * in its header and keeps the answer for the next visit; a signed-in user's follow tap sends UserFav
 * (team FavType 5) and shows the team as followed.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Before
    public void startBackend() throws Exception {
        // isAttetion is 0, so the team starts unfollowed and the follow tap is expected to send
        // isCancel false. UserFav answers with null data.
        answer("TeamData", "{\"name\":\"阿森纳\",\"enName\":\"Arsenal\",\"isAttetion\":0,\"rank\":\"3\",\"seasonRecord\":\"20胜\"}");
        answer("UserFav", "null");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        // The static base URL is re-read only after the property is set, so this test's requests
        // reach its own backend.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    private void answer(String name, String data) throws Exception {
        Files.write(new File(folder.getRoot(), name + ".json").toPath(),
                ("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Returns the most recent request with exactly this path, or null when none has been sent yet;
     * the polling loops below rely on that null.
     */
    private static Backend.Request last(Backend backend, String path) {
        Backend.Request found = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }

    @Test
    public void teamIsShownKeptAndFollowed() throws Exception {
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(user);
        // These extras are expected back as sportType 0 and teamId 36 in the TeamData request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamActivity.class)
                .putExtra("sportType", 0).putExtra("TeamId", "36");
        TeamActivity activity = Robolectric.buildActivity(TeamActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits for the English name, about 10 seconds at most.
        for (int i = 0; i < 100 && findShownText(root, "Arsenal") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("team name from TeamData", findShownText(root, "阿森纳"));
        assertNotNull(findShownText(root, "Arsenal"));
        assertEquals("36", last(backend, "/api/TeamData").params.get("teamId"));
        assertEquals("0", last(backend, "/api/TeamData").params.get("sportType"));
        assertNotNull("kept for the next visit",
                LitePal.where("contentId = ? and sportType = ?", "36", "0").findFirst(DataTeamMessageBean.class));

        ImageView follow = activity.findViewById(R.id.ivAttent);
        follow.performClick();
        // Waits only until the follow request is logged.
        for (int i = 0; i < 100 && last(backend, "/api/UserFav") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The request is logged before its answer reaches the activity, so one more sleep and idle
        // lets the success handler run before the icon is checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        Backend.Request fav = last(backend, "/api/UserFav");
        assertEquals("36", fav.params.get("FavID"));
        assertEquals("5", fav.params.get("FavType"));
        assertEquals("false", fav.params.get("isCancel"));
        // The icon must now be created from the attent_ok drawable resource.
        assertEquals(R.drawable.attent_ok, shadowOf(follow.getDrawable()).getCreatedFromResId());
    }
}
