package com.norrilin.nnleraylib.lrnative.activity.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import valmenex.com.leray.R;
import static valmenex.com.leray.TestViews.findShownText;

/**
 * The home-team picker opened with the followed teams: a team picked, then unfollowed on the
 * chooser (its removal broadcast), then another team picked leaves that one team selected.
 */
@RunWith(RobolectricTestRunner.class)
public class SeleteHomeTeamActivityTest {

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Test
    public void teamPickedAfterThePickedOneWasUnfollowedIsTheOnlySelection() {
        TeamBean arsenal = team("36", "阿森纳");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeleteHomeTeamActivity.class)
                .putExtra("mUpAattentionList", new ArrayList<>(Arrays.asList(arsenal, team("41", "皇马"))));
        SeleteHomeTeamActivity activity = Robolectric.buildActivity(SeleteHomeTeamActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        tap(root, "阿森纳");

        BroadCastUtils.sendRemoveTeamBean(activity, arsenal);
        shadowOf(Looper.getMainLooper()).idle();
        tap(root, "皇马");

        RecyclerView teams = root.findViewById(R.id.rvHomeTeam);
        int selected = 0;
        for (int i = 0; i < teams.getChildCount(); i++) {
            if (teams.getChildAt(i).findViewById(R.id.ivSelected).getVisibility() == View.VISIBLE) {
                selected++;
            }
        }
        assertEquals(2, teams.getChildCount());
        assertEquals(1, selected);
    }

    private static TeamBean team(String id, String name) {
        TeamBean team = new TeamBean(id);
        team.setName(name);
        team.setIsTeam(1);
        return team;
    }

    private static void tap(View root, String name) {
        View item = findShownText(root, name);
        while (item.findViewById(R.id.rlImage) == null) {
            item = (View) item.getParent();
        }
        item.findViewById(R.id.rlImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
