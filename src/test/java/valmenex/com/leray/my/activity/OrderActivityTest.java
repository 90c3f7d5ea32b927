/*
 * Stores one reserved, finished match through the model's own saveJson and save, then opens
 * OrderActivity. It taps the row showing the home team's name and checks that LiveActivity was
 * started with that match. No Backend is started here, so the row being tapped comes from the
 * stored match.
 */
package valmenex.com.leray.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valmenex.com.leray.TestViews;

/**
 * The matches the user reserved (stored with isFav 1) are listed, and a tap on
 * a row opens that match.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @BeforeClass
    public static void noNativeLibraries() {
        // Test mode is set before any activity is built, so SoLoader does not try to load native
        // libraries.
        SoLoader.setInTestMode();
    }

    /** A tap on a finished match, which can be swiped open to delete, opens the match. */
    @Test
    public void tapOnAFinishedMatchOpensIt() {
        MatchBean match = new MatchBean();
        match.setMatchId("601");
        match.setStatusAll(4); // 完场
        match.setIsFav(1);
        match.setBeginTimeStamp(1717070000000L);
        TeamBean home = new TeamBean();
        home.setName("利物浦");
        TeamBean away = new TeamBean();
        away.setName("埃弗顿");
        match.setHome(home);
        match.setAway(away);
        // saveJson is called with the match itself before save writes the record.
        match.saveJson(match);
        match.save();

        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Idling lets the activity's posted work fill the list before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        // The tap is sent as touch events on the shown text, not as performClick on the row, so it
        // passes through the same touch handling a finger uses on a swipeable row.
        TestViews.touch(TestViews.findShownText(activity.getWindow().getDecorView(), "利物浦"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());
        // Match id 601 must travel under the MatchHeaderBean extra.
        assertEquals("601", ((MatchBean) next.getSerializableExtra("MatchHeaderBean")).getMatchId());
    }
}
