/*
 * Runs the whole app for a set time and asserts nothing. It starts a Backend on the answer folder
 * from -Danswers and a PushServer on a free port, then publishes both addresses as system
 * properties. start() launches IndexActivity and keeps a list of running activity controllers.
 * Each loop turn advances the main looper 100 ms, sleeps 50 ms, builds any activity the app asked
 * to start, and tears down the ones that are finishing. At the end it prints the latest screen's
 * texts, the requests and the push messages, and draws the screen and any dialog into
 * target/start.png.
 */
package valmenex.com.leray;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import backend.Backend;
import backend.PushServer;
import valmenex.com.leray.activity.IndexActivity;

/**
 * The app's start under Robolectric, the host here: starts the backend stand-in on 127.0.0.1, points the
 * app at it, launches IndexActivity as a cold start and each activity the app starts after it, destroys
 * each activity that finishes, lets the main looper run, then prints the screen that is showing and the
 * messages the push server got, and writes a PNG of the screen.
 * Run: mvn -B test -Dtest=StartApp [-Danswers=folder] [-Dseconds=N]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static Backend backend;
    private static PushServer push;

    @BeforeClass
    public static void startBackend() throws Exception {
        // A device unpacks the app's native libraries; here Fresco's loader is told to look for none.
        SoLoader.setInTestMode();
        // Without -Danswers, the shared answer folder relative to the module root is used.
        backend = new Backend(new File(System.getProperty("answers", "stubs/backend/answers")));
        System.setProperty("leray.server", backend.url());
        // A port is found by binding a ServerSocket to port 0 and reading the port it got; the
        // socket is closed before PushServer is given that port.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        push = new PushServer(port);
        push.start();
        // Published only after the push server has started, so the app never reads an address that
        // is not yet serving.
        System.setProperty("leray.push", push.url());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
        push.stop();
    }

    @Test
    public void start() throws Exception {
        // The user has granted the permissions the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // The user has been through the first-run guide before (IndexActivityTest shows the first run).
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isFrist", false).commit();
        // Controllers are kept so that finishing activities can be driven through pause, stop and
        // destroy later.
        List<ActivityController<? extends Activity>> running = new ArrayList<>();
        running.add(Robolectric.buildActivity(IndexActivity.class).setup());
        // shown always follows the most recently built activity.
        Activity shown = running.get(0).get();
        // -Dseconds is read in seconds, 20 by default, giving a wall-clock deadline 20000 ms from
        // now.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 20);
        while (System.currentTimeMillis() < end) {
            // idleFor moves the paused main looper's clock forward 100 ms and runs the tasks that
            // fall due. The sleep gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            // Only one started Intent is taken per turn; any others wait for the next turns.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The component's class is loaded by name; asSubclass throws ClassCastException if
                // it is not an Activity.
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The Intent is passed to buildActivity so the new activity sees the extras and
                // data it was started with.
                running.add(Robolectric.buildActivity(type, next).setup());
                shown = running.get(running.size() - 1).get();
            }
            // As Android does, an activity that has finished is destroyed.
            for (Iterator<ActivityController<? extends Activity>> it = running.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> controller = it.next();
                if (controller.get().isFinishing()) {
                    // The lifecycle is run in the order Android uses before the controller is
                    // dropped.
                    controller.pause().stop().destroy();
                    it.remove();
                }
            }
        }
        System.out.println("== Showing: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        printTexts(root);
        for (Backend.Request request : backend.requests()) {
            System.out.println("request: " + request);
        }
        for (String message : push.received()) {
            System.out.println("push: " + message);
        }
        // Bitmap.createBitmap throws if the decor view has zero width or height, so the screen
        // must have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A dialog shows in a window of its own, drawn here over the screen where it stands.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("== Dialog:");
            printTexts(window);
            Rect at = new Rect();
            // Gravity.apply places a window of the dialog's size inside the screen rectangle. For
            // example, CENTER with a 300×200 window on the 720×1280 screen this configuration
            // gives sets at.left to 210 and at.top to 540.
            Gravity.apply(dialog.getWindow().getAttributes().gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, root.getWidth(), root.getHeight()), at);
            // The translation is left in place because nothing else is drawn on the canvas
            // afterwards.
            canvas.translate(at.left, at.top);
            window.draw(canvas);
        }
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first and prints each TextView with non-empty text. It returns at any
     * view that is not VISIBLE, so INVISIBLE and GONE subtrees print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
