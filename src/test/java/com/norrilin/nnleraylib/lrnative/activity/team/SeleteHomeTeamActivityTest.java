/*
 * Robolectric tests of SeleteHomeTeamActivity, launched with the followed teams in the
 * "mUpAattentionList" extra built by team(). The reload and basketball tests each start their own
 * Backend on an answer file in the per-test folder and stop it in finally; the others run without
 * one. tap() climbs from a shown team name to the item holding rlImage and touches it. selected()
 * counts the rows whose selection mark is visible.
 */
package com.norrilin.nnleraylib.lrnative.activity.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.UserDataManager;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Backend;
import valmenex.com.leray.R;
import static valmenex.com.leray.TestViews.findShownText;
import static valmenex.com.leray.TestViews.touch;

/**
 * The home-team picker opened with the followed teams: a team picked, then unfollowed on the
 * chooser (its removal broadcast), then another team picked leaves that one team selected.
 */
@RunWith(RobolectricTestRunner.class)
public class SeleteHomeTeamActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Test
    public void reloadWithoutHomeTeamShowsTheAnswerOnce() throws Exception {
        // The answer lists three teams, one of them (40, 切尔西) not among the followed ones.
        Files.write(new File(folder.getRoot(), "SelectTabsData.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"id\":\"36\",\"name\":\"阿森纳\"},{\"id\":\"41\",\"name\":\"皇马\"},{\"id\":\"40\",\"name\":\"切尔西\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        Backend backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeleteHomeTeamActivity.class)
                    .putExtra("mUpAattentionList", new ArrayList<>(Arrays.asList(team("36", "阿森纳"), team("41", "皇马"))));
            SeleteHomeTeamActivity activity = Robolectric.buildActivity(SeleteHomeTeamActivity.class, intent).setup().get();
            View root = activity.getWindow().getDecorView();
            // After the result, waits up to about 10 s for 切尔西 from the answer to show.
            activity.onActivityResult(3002, Activity.RESULT_OK, null); // the chooser's result code
            for (int i = 0; i < 100 && findShownText(root, "切尔西") == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }

            RecyclerView teams = root.findViewById(R.id.rvHomeTeam);
            // Exactly four rows and one selection: the reload's answer must show once.
            assertEquals(4, teams.getAdapter().getItemCount());
            assertEquals(1, selected(teams));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void teamPickedAfterThePickedOneWasUnfollowedIsTheOnlySelection() {
        TeamBean arsenal = team("36", "阿森纳");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeleteHomeTeamActivity.class)
                .putExtra("mUpAattentionList", new ArrayList<>(Arrays.asList(arsenal, team("41", "皇马"))));
        SeleteHomeTeamActivity activity = Robolectric.buildActivity(SeleteHomeTeamActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Idles so the list binds before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(root, "阿森纳");

        // The removal broadcast for the picked team, as the chooser sends it on unfollow.
        BroadCastUtils.sendRemoveTeamBean(activity, arsenal);
        shadowOf(Looper.getMainLooper()).idle();
        tap(root, "皇马");

        RecyclerView teams = root.findViewById(R.id.rvHomeTeam);
        assertEquals(2, teams.getChildCount());
        // Only one mark may be left after picking 皇马.
        assertEquals(1, selected(teams));
    }

    @Test
    public void screenDestroyedWithoutFinishLeavesNoReceiverRegistered() {
        int before = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeleteHomeTeamActivity.class);
        // Destroyed without finish(), as on rotation; receivers registered in create must still be
        // removed.
        Robolectric.buildActivity(SeleteHomeTeamActivity.class, intent).setup().pause().stop().destroy(); // as on rotation

        assertEquals(before, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void noneSavedOverABasketballHomeTeamDeletesItAsABasketballTeam() throws Exception {
        // The UserFav answer has empty data; the test checks only the request sent.
        Files.write(new File(folder.getRoot(), "UserFav.json").toPath(),
                "{\"code\":200,\"msg\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8));
        Backend backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
        UserBean user = new UserBean();
        // The saved user token lets the save reach the backend.
        user.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(user);
        try {
            TeamBean lakers = team("7", "湖人");
            // Sport type 1 marks the team as basketball.
            lakers.setSportType(1);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeleteHomeTeamActivity.class)
                    .putExtra("mUpAattentionList", new ArrayList<>(Arrays.asList(lakers))).putExtra("homeTeamId", lakers);
            SeleteHomeTeamActivity activity = Robolectric.buildActivity(SeleteHomeTeamActivity.class, intent).setup().get();
            View root = activity.getWindow().getDecorView();
            shadowOf(Looper.getMainLooper()).idle();
            tap(root, "无");
            touch(findShownText(root, "保存"));
            shadowOf(Looper.getMainLooper()).idle();
            // The request leaves off the main thread, so this waits up to about 10 s for the
            // backend to record it.
            for (int i = 0; i < 100 && backend.count("/api/UserFav") == 0; i++) {
                Thread.sleep(100);
            }

            // The last recorded request must be the UserFav delete.
            Backend.Request request = backend.requests().get(backend.requests().size() - 1);
            assertEquals("/api/UserFav", request.path);
            // FavID is the team's id, isCancel asks to delete, and FavType 10 is the value
            // expected for a basketball team.
            assertEquals("7", request.params.get("FavID"));
            assertEquals("true", request.params.get("isCancel"));
            assertEquals("10", request.params.get("FavType"));
        } finally {
            backend.stop();
        }
    }

    /**
     * Counts only attached children, so rows off the screen are not counted.
     */
    private static int selected(RecyclerView teams) {
        int selected = 0;
        for (int i = 0; i < teams.getChildCount(); i++) {
            if (teams.getChildAt(i).findViewById(R.id.ivSelected).getVisibility() == View.VISIBLE) {
                selected++;
            }
        }
        return selected;
    }

    /**
     * Builds a TeamBean with the given id and name and isTeam set to 1.
     */
    private static TeamBean team(String id, String name) {
        TeamBean team = new TeamBean(id);
        team.setName(name);
        team.setIsTeam(1);
        return team;
    }

    /**
     * Climbs from the shown name to the item that contains rlImage, then touches that image area.
     */
    private static void tap(View root, String name) {
        View item = findShownText(root, name);
        while (item.findViewById(R.id.rlImage) == null) {
            item = (View) item.getParent();
        }
        touch(item.findViewById(R.id.rlImage));
        // Idles so the tap's selection change is applied before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
