/*
 * Tests the hidden jump on the about screen: six clicks on the name view open a dialog, and a
 * match id typed there is stored in the default shared preferences. The same click starts
 * LiveActivity with a football MatchBean carrying that id.
 */
package valmenex.com.leray.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import valmenex.com.leray.R;

/**
 * Six quick taps on the app name open the hidden jump dialog; a football match id
 * entered there is remembered and opens that match's live screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @BeforeClass
    public static void noNativeLibraries() {
        // Keeps SoLoader from loading native libraries under Robolectric.
        SoLoader.setInTestMode();
    }

    @Test
    public void hiddenDialogOpensAMatchById() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Exactly six synchronous clicks, with no time passing between them.
        for (int i = 0; i < 6; i++) {
            activity.findViewById(R.id.about_txt_name).performClick();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no jump dialog", dialog);

        ((EditText) dialog.findViewById(R.id.et_cd_fb_match)).setText("m7");
        dialog.findViewById(R.id.cd_btn_fb_match).performClick();
        // Runs the work the button click posted before its results are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The id is stored under the EditText's own resource name as the key.
        assertEquals("m7", PreferenceManager.getDefaultSharedPreferences(activity).getString("et_cd_fb_match", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());
        MatchBean match = (MatchBean) next.getSerializableExtra("MatchHeaderBean");
        assertEquals("m7", match.getMatchId());
        // Sport type 0 marks the match as football.
        assertEquals(0, match.getSportType());
    }
}
