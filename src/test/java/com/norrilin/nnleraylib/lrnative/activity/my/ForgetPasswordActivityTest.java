/*
 * Walks the password-reset flow across two activities and the three endpoints it calls. Fixed
 * successful answers are written before the class and served by one shared backend. The first test
 * requests a code, submits a typed code, takes the intent the code screen starts for a result and
 * builds the next screen from it. It then hands a RESULT_OK back to the first screen by hand. The
 * second test counts recorded requests before and after a mismatched submit to prove nothing was
 * sent. `last` returns the most recent call to a path, or null if there is none.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.net.Apiconst;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import backend.Backend;

/**
 * The code screen (opened from the profile with the bound phone,
 * type 1) asks api/CodeGet with CodeType 5 and checks the typed code with api/CodeValid; a valid
 * code opens the new-password screen, which sends api/ResetPwd with phone, code and password and
 * closes both screens on success. Two different passwords send nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    /**
     * Eleven digits, so the masked form keeps the first three and last four: "138****5678".
     */
    private static final String PHONE = "13812345678";

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // Each answer only needs code 200; data is null because the flow reads nothing else from
        // it.
        write("CodeGet.json", "{\"code\":200,\"msg\":\"sent\",\"data\":null}");
        write("CodeValid.json", "{\"code\":200,\"msg\":\"ok\",\"data\":null}");
        write("ResetPwd.json", "{\"code\":200,\"msg\":\"changed\",\"data\":null}");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void validCodeLeadsToResetPassword() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class);
        // The phone and the type constant from ForgetPasswordActivity select the flow that starts
        // from a bound phone.
        intent.putExtra("phone", PHONE);
        intent.putExtra("type", ForgetPasswordActivity.xiugaiPw);
        final ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, intent)
                .setup().get();
        assertEquals("138****5678", ((EditText) forget.findViewById(R.id.single_forget_phone)).getText().toString());

        // Tapping the code button must send api/CodeGet with the unmasked phone, not the shown
        // masked text.
        forget.findViewById(R.id.single_forget_tvCode).performClick();
        waitFor(() -> last("/api/CodeGet") != null);
        assertEquals(PHONE, last("/api/CodeGet").params.get("Phone"));
        assertEquals("5", last("/api/CodeGet").params.get("CodeType"));

        ((EditText) forget.findViewById(R.id.single_forget_etCode)).setText("4321");
        // Submitting should validate the typed code with the server before any navigation happens.
        forget.findViewById(R.id.single_forget_succee).performClick();
        // peek does not consume the started intent, so it is still there for
        // getNextStartedActivityForResult below.
        waitFor(() -> shadowOf(forget).peekNextStartedActivityForResult() != null);
        Backend.Request valid = last("/api/CodeValid");
        assertNotNull("no api/CodeValid request", valid);
        assertEquals(PHONE, valid.params.get("Phone"));
        assertEquals("4321", valid.params.get("Code"));
        assertEquals("5", valid.params.get("CodeType"));

        Intent next = shadowOf(forget).getNextStartedActivityForResult().intent;
        assertEquals(RePasswordActivity.class.getName(), next.getComponent().getClassName());
        // The new screen is built from the exact intent the code screen started, so the phone and
        // code travel in its extras.
        final RePasswordActivity reset = Robolectric.buildActivity(RePasswordActivity.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.single_repassword)).setText("secret77");
        ((EditText) reset.findViewById(R.id.single_repassword_retrun)).setText("secret77");
        reset.findViewById(R.id.single_forget_succee).performClick();
        // Finishing is the sign that the reset answer has been handled.
        waitFor(reset::isFinishing);

        Backend.Request pwd = last("/api/ResetPwd");
        assertNotNull("no api/ResetPwd request", pwd);
        assertEquals(PHONE, pwd.params.get("Phone"));
        // The code "4321" reaches the reset call only through the intent passed on from the first
        // screen.
        assertEquals("4321", pwd.params.get("Code"));
        assertEquals("secret77", pwd.params.get("Pwd"));
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        // Separately built activities are not linked, so the result is delivered to the code
        // screen by hand; RESULT_OK must make it finish too.
        shadowOf(forget).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(forget.isFinishing());
    }

    @Test
    public void differentPasswordsSendNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RePasswordActivity.class);
        // Builds the reset screen directly with the strPhone extra, skipping the code screen.
        intent.putExtra("strPhone", PHONE);
        RePasswordActivity reset = Robolectric.buildActivity(RePasswordActivity.class, intent).setup().get();
        // Snapshot of all recorded requests so far, covering every endpoint.
        int sent = backend.requests().size();
        ((EditText) reset.findViewById(R.id.single_repassword)).setText("secret77");
        ((EditText) reset.findViewById(R.id.single_repassword_retrun)).setText("secret78");
        reset.findViewById(R.id.single_forget_succee).performClick();
        // There is no condition to wait for, so a fixed pause gives any stray request time to
        // arrive before the count is compared.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(sent, backend.requests().size());
        assertFalse(reset.isFinishing());
    }

    /**
     * Uses idle(), which runs only tasks already due and does not advance the looper clock the way
     * idleFor does.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Scans all requests and keeps the last match, so repeated calls report their newest
     * parameters.
     */
    private static Backend.Request last(String path) {
        Backend.Request found = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }

    private static void write(String name, String json) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
