/*
 * Opens ExpertJieduActivity against a local backend whose api/TipsPondCont answer holds one tip
 * without an expert. The test waits for the tip to be listed, taps the head area of its row, and
 * checks that no activity starts and that the list is still shown. Each test gets its own answer
 * folder and backend, and the backend is stopped after the test.
 */
package valmenex.com.leray.find.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.net.Apiconst;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;
import valmenex.com.leray.R;
import static valmenex.com.leray.TestViews.findText;

/**
 * ExpertJieduActivity (opened from the FIND tab's expert section) lists
 * the api/TipsPondCont tips; the head, name and level of a tip open its expert's page, and a tip the
 * server sends without an expert stays put when they are tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertJieduActivityTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private Backend backend;

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void tappingTheHeadOfATipWithoutAnExpertStaysOnTheList() throws Exception {
        // One display-type 46 tip with no expert object, the case under test.
        Files.write(new File(answers.getRoot(), "TipsPondCont.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"displayType\":46,\"displayDatas\":[{\"act\":4,\"contentid\":\"501\",\"title\":\"Pick one\",\"pubtime\":\"1\"}]}]}}")
                .getBytes(StandardCharsets.UTF_8));
        backend = new Backend(answers.getRoot());
        System.setProperty("leray.server", backend.url());
        // Set before the activity is built, so its requests go to this test's backend.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
        ExpertJieduActivity activity = Robolectric.buildActivity(ExpertJieduActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TextView tip = null;
        // Up to 100 rounds of a real 100 ms sleep and a run of the main looper, until the title is
        // found.
        for (int i = 0; i < 100 && tip == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            tip = findText(root, "Pick one");
        }
        assertNotNull("tip listed", tip);

        View row = tip;
        // Climbs from the title to the nearest ancestor containing ll_head, which is the tip's
        // row.
        while (row.findViewById(R.id.ll_head) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.ll_head).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No activity was started, and the title is still found in the same window.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(findText(root, "Pick one"));
    }
}
