/*
 * Checks the chooser for teams to follow: listing teams from SelectTabs, following one, and
 * passing the choices on. Unlike the other classes, each test gets a fresh folder and backend
 * through @Rule and @Before, so a test can rewrite its answers without affecting the next one.
 * `answer` wraps a data fragment in the success envelope and writes it under the endpoint's name.
 * `idle` sleeps briefly and then runs due main-looper tasks, and the tests loop over it until the
 * view or database state they expect appears.
 */
package com.norrilin.nnleraylib.lrnative.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.match.TeamBean;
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
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import backend.Backend;
import valmenex.com.leray.R;
import static valmenex.com.leray.TestViews.findShownText;

/**
 * HomeTeamActivity opens the chooser with its start code; the chooser lists
 * the teams of SelectTabs, a signed-in tap follows one (UserFav, FavType 5 for a football team),
 * keeps it in the TeamBean table, and "下一步" goes on to SeleteHomeTeamActivity with the chosen teams.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseAttentionTeamActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Before
    public void startBackend() throws Exception {
        // One kind holding one team, id 36, with isAttention 0 so that a tap follows it.
        answer("SelectTabs", "[{\"matchKind\":\"英超\",\"isGroup\":0,\"groups\":[],\"matchParticipator\":["
                + "{\"id\":\"36\",\"name\":\"阿森纳\",\"isTeam\":1,\"sportType\":0,\"isAttention\":0}]}]");
        // The follow call's answer carries null data.
        answer("UserFav", "null");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    /**
     * Every answer shares the code 200 envelope; only the data part differs.
     */
    private void answer(String name, String data) throws Exception {
        Files.write(new File(folder.getRoot(), name + ".json").toPath(),
                ("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void followedTeamIsKeptAndPassedOn() throws Exception {
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        // A saved token makes the team tap take the signed-in path that calls UserFav.
        UserDataManager.getInstance().saveUserData(user);
        // startCode 301 is the value the HomeTeamActivity path is expected to pass in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseAttentionTeamActivity.class)
                .putExtra("startCode", 301);
        ChooseAttentionTeamActivity activity =
                Robolectric.buildActivity(ChooseAttentionTeamActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        TextView team = null;
        for (int i = 0; i < 100 && team == null; i++) {
            idle();
            team = findShownText(root.findViewById(R.id.rvMatchTeam), "阿森纳");
        }
        assertNotNull("team of the first tab listed", team);

        // Climbs from the name's text view to the first ancestor that contains rlImage, which is
        // taken as the team's row.
        View item = team;
        while (item.findViewById(R.id.rlImage) == null) {
            item = (View) item.getParent();
        }
        item.findViewById(R.id.rlImage).performClick();
        TeamBean kept = null;
        // The followed team is expected in LitePal's TeamBean table under id 36.
        for (int i = 0; i < 100 && kept == null; i++) {
            idle();
            kept = LitePal.where("id = ?", "36").findFirst(TeamBean.class);
        }
        assertNotNull("followed team kept", kept);
        Backend.Request fav = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals("/api/UserFav")) {
                fav = request;
            }
        }
        // FavID is the team id, FavType 5 marks a football team, and isCancel is "false" because
        // this is a follow.
        assertEquals("36", fav.params.get("FavID"));
        assertEquals("5", fav.params.get("FavType"));
        assertEquals("false", fav.params.get("isCancel"));

        ((View) findShownText(root, "下一步").getParent()).performClick(); // the title bar's right area
        // The next screen is started without a result request, so getNextStartedActivity sees it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeleteHomeTeamActivity.class.getName(), next.getComponent().getClassName());
        // The chosen teams travel as a serializable list; the cast is unchecked, hence the
        // suppression on the method.
        List<TeamBean> chosen = (List<TeamBean>) next.getSerializableExtra("mUpAattentionList");
        assertEquals("36", chosen.get(0).getId());
    }

    /** A kind picked, then a sign-in reloads fewer kinds on return: a tap on the first kind shows its teams. */
    @Test
    public void kindTapAfterAReloadWithFewerKindsShowsItsTeams() throws Exception {
        // Two kinds are answered this time, so the second can be picked before the reload.
        answer("SelectTabs", "[{\"matchKind\":\"英超\",\"isGroup\":0,\"groups\":[],\"matchParticipator\":["
                + "{\"id\":\"36\",\"name\":\"阿森纳\",\"isTeam\":1,\"sportType\":0,\"isAttention\":0}]},"
                + "{\"matchKind\":\"西甲\",\"isGroup\":0,\"groups\":[],\"matchParticipator\":["
                + "{\"id\":\"41\",\"name\":\"皇马\",\"isTeam\":1,\"sportType\":0,\"isAttention\":0}]}]");
        ActivityController<ChooseAttentionTeamActivity> controller =
                Robolectric.buildActivity(ChooseAttentionTeamActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        RecyclerView kinds = root.findViewById(R.id.rvMatchKind);
        for (int i = 0; i < 100 && findShownText(kinds, "西甲") == null; i++) {
            idle();
        }
        // Picks the second kind, whose team must then replace the first kind's team.
        findShownText(kinds, "西甲").performClick();
        idle();
        assertNotNull("second kind's team shown", findShownText(root.findViewById(R.id.rvMatchTeam), "皇马"));

        // The next SelectTabs answer has only one kind.
        answer("SelectTabs", "[{\"matchKind\":\"英超\",\"isGroup\":0,\"groups\":[],\"matchParticipator\":["
                + "{\"id\":\"36\",\"name\":\"阿森纳\",\"isTeam\":1,\"sportType\":0,\"isAttention\":0}]}]");
        // A LOGIN broadcast followed by pause and resume should make the screen load its kinds
        // again and receive the shorter list.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("LOGIN"));
        idle();
        controller.pause().resume();
        // Waits until the kind list has shrunk to one entry.
        for (int i = 0; i < 100 && kinds.getAdapter().getItemCount() != 1; i++) {
            idle();
        }
        assertEquals(1, kinds.getAdapter().getItemCount());
        // The previously picked kind was the second, which no longer exists in a list of one;
        // tapping the first must still show its team.
        findShownText(kinds, "英超").performClick();
        idle();

        assertNotNull("first kind's team shown", findShownText(root.findViewById(R.id.rvMatchTeam), "阿森纳"));
    }
}
