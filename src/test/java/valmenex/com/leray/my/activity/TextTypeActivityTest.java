/*
 * Opens the settings screen, follows the language row to TextTypeActivity, picks the traditional
 * option, and checks both the stored preference and the static LRTextView.currentTxtType. Because
 * currentTxtType is static and outlives the activity, the After method sets it back to JIANTI so
 * later tests start in simplified.
 */
package valmenex.com.leray.my.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.view.LRTextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valmenex.com.leray.R;

/**
 * The language row of the settings opens the script screen; choosing
 * traditional stores textType 2 and redraws the screen's labels in traditional characters.
 */
@RunWith(RobolectricTestRunner.class)
public class TextTypeActivityTest {

    @BeforeClass
    public static void noNativeLibraries() {
        // Test mode is set before any activity is built, so SoLoader does not try to load native
        // libraries.
        SoLoader.setInTestMode();
    }

    @After
    public void backToSimplified() {
        LRTextView.currentTxtType = TextTypeActivity.JIANTI;
    }

    @Test
    public void traditionalChoiceIsStoredAndShown() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rlTextType).performClick();
        // The intent the row started is reused to build TextTypeActivity, as the real navigation
        // would.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(TextTypeActivity.class.getName(), next.getComponent().getClassName());

        TextTypeActivity activity = Robolectric.buildActivity(TextTypeActivity.class, next).setup().get();
        activity.findViewById(R.id.rlFanti).performClick();
        // Idling runs whatever the choice posts before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The choice is read from default shared preferences under the TextTypeActivity.textType
        // key. It falls back to 0 when nothing was stored, so a missing write fails the test.
        assertEquals(TextTypeActivity.FANTI, PreferenceManager.getDefaultSharedPreferences(activity)
                .getInt(TextTypeActivity.textType, 0));
        assertEquals(TextTypeActivity.FANTI, LRTextView.currentTxtType);
        // The simplified option's own label is expected to read in traditional characters after
        // the switch.
        assertEquals("中文簡體", ((TextView) activity.findViewById(R.id.tvJianti)).getText().toString());
    }
}
