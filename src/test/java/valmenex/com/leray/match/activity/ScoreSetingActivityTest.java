/*
 * Opens ScoreSetingActivity, clicks its controls and reads the results back from the LitePal
 * ScorePushSetingBean table through row, which returns the first row stored for a sportType. The
 * first test opens the basketball screen with CURRENT_TYPE 1 and expects every click stored at
 * once, the language copied to the football row, and a reload broadcast on finishing. The second
 * stores a football row before opening the screen with no extra, and expects the screen to show
 * that row and to send no reload when nothing changed.
 */
package valmenex.com.leray.match.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.match.ScorePushSetingBean;
import com.norrilin.nnleraylib.utlis.BroadCastUtils.BroadCast;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import valmenex.com.leray.R;

/**
 * The basketball settings screen (as BasketScoreView opens it,
 * CURRENT_TYPE 1) writes each change to its ScorePushSetingBean row, copies the language to the
 * football row, and on leaving tells the score lists to reload.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreSetingActivityTest {

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    /**
     * Builds the string argument LitePal's where needs; returns null when no row of that sportType
     * exists.
     */
    private static ScorePushSetingBean row(int sportType) {
        return LitePal.where("sportType = ?", "" + sportType).findFirst(ScorePushSetingBean.class);
    }

    @Test
    public void basketballChangesAreStoredAndLanguageIsShared() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreSetingActivity.class)
                .putExtra(ScoreSetingActivity.CURRENT_TYPE, 1);
        ActivityController<ScoreSetingActivity> controller =
                Robolectric.buildActivity(ScoreSetingActivity.class, intent).setup();
        ScoreSetingActivity activity = controller.get();

        activity.findViewById(R.id.tvNumerous).performClick();       // traditional Chinese
        activity.findViewById(R.id.ivScoreTipsShock).performClick(); // vibrate on score change
        activity.findViewById(R.id.sitTopAttent).performClick();     // followed matches first: off

        // Read before the activity finishes, so each change must be written at the moment of its
        // click.
        ScorePushSetingBean basket = row(1);
        assertEquals(1, basket.getLanguageType());
        assertTrue(basket.isBasketScoreShock());
        assertFalse(basket.isTopAttent());
        // Language 1 picked on the basketball screen must also appear on the sportType 0 row.
        assertEquals("language copied to the football row", 1, row(0).getLanguageType());

        activity.finish();
        // Finishing alone does not run the teardown; idling the looper lets it happen and send the
        // broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is checked, which must be the reload of the score lists.
        assertEquals(BroadCast.SCORE_SETTING_SAIXUAN_CHANGE, sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void openingWithStoredRowShowsItAndSendsNothing() {
        ScorePushSetingBean stored = new ScorePushSetingBean();
        stored.setSportType(0);
        stored.setTopAttent(false);
        // Saved before the activity is built, so the screen finds this row when it is created.
        stored.save();

        ScoreSetingActivity activity = Robolectric.buildActivity(ScoreSetingActivity.class).setup().get();
        // The switch shows the stored false, not a default of its own.
        assertFalse(((android.widget.Switch) activity.findViewById(R.id.sitTopAttent)).isChecked());
        activity.finish();
        shadowOf(Looper.getMainLooper()).idle();
        // Every broadcast is checked, so a reload sent at any time, not only the last one, fails
        // the test.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertFalse(BroadCast.SCORE_SETTING_SAIXUAN_CHANGE.equals(sent.getAction()));
        }
    }
}
