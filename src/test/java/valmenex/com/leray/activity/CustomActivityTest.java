/*
 * Drives CustomActivity through real clicks, with a local Backend on the shared answer folder. The
 * test chooses the football panel, presses the button and confirms the dialog. It then checks the
 * stored preference and the Intent that was started. The main looper is drained after the button
 * and after the confirm, so posted work such as showing the dialog has run before the next step
 * looks for it.
 */
package valmenex.com.leray.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.facebook.soloader.SoLoader;

import com.norrilin.nnleraylib.net.Apiconst;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.Backend;
import valmenex.com.leray.R;

/**
 * Picking football and confirming the dialog
 * stores CUSTOMTYPE = leray_1 (SharePreUtil(context) writes the default preferences) and opens IndexActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomActivityTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        backend = new Backend(new File("stubs/backend/answers"));
        System.setProperty("leray.server", backend.url());
        // Apiconst reads the setting once per class loader, and Robolectric may reuse its loader
        // for another test class: read it again through the class's own getter.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void footballChoiceIsSavedAndIndexOpens() {
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class).setup().get();
        // The choice has to be made before tv_btn is pressed, since the confirm stores whatever
        // was picked.
        activity.findViewById(R.id.llFootMainLayout).performClick();
        activity.findViewById(R.id.tv_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The most recently created dialog, which here is the one the button opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("confirm dialog shown", dialog);
        // The right button (tvDialogLogin, "确定") saves the choice.
        dialog.findViewById(com.norrilin.nnleraylib.R.id.tvDialogLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The default is null, so a missing key fails differently from a wrong stored value.
        assertEquals("leray_1", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("CUSTOMTYPE", null));
        // Reads the activity's started Intents, so only an activity started by this activity
        // counts.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("an activity is started", next);
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
    }
}
