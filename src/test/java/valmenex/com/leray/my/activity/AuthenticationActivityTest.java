/*
 * Checks the verification screen's get-code button against a local server whose api/CodeGet answer
 * is written before the class runs. The test types a phone, taps once, waits until the label reads
 * 59s, taps again and then gives a second request about 3 s to arrive. The 59s label and a request
 * count of 1 together show that the second tap was ignored.
 */
package valmenex.com.leray.my.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.net.Apiconst;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;
import valmenex.com.leray.R;
import valmenex.com.leray.TestViews;

/**
 * The verification screen's get-code button asks api/CodeGet for the typed phone and then
 * counts down, taking no further taps until the countdown ends.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started once for the class; it records every request so that the count can be checked.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // A success envelope with null data is all the code request is given.
        Files.write(new File(folder.getRoot(), "CodeGet.json").toPath(),
                "{\"code\":200,\"msg\":\"sent\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        // Reassigned after the property is set so that requests built from this field reach the
        // local server.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void codeButtonCountsDownAndSendsOnce() throws Exception {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13812345678");
        TextView getCode = activity.findViewById(R.id.tvGetCode);
        TestViews.touch(getCode);
        // Waits up to about 10 s for the label to reach 59s, the first second of the countdown;
        // contentEquals compares against the CharSequence exactly as it is shown.
        for (int i = 0; i < 100 && !"59s".contentEquals(getCode.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        TestViews.touch(getCode);
        // Plain idle() does not advance the looper clock, so the label stays at 59s; the loop ends
        // early if a second request lands.
        for (int i = 0; i < 30 && backend.count("/api/CodeGet") < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("59s", getCode.getText().toString());
        assertEquals(1, backend.count("/api/CodeGet"));
    }
}
