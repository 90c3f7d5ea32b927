/*
 * Drives the album editor end to end against a local Backend that answers from JSON files. The
 * test signs in, titles the album and returns two picture paths as the picker's result. It then
 * publishes and checks that api/AlbumPost carries the title and the URL of every picture put under
 * the storage path, with each stored object byte-equal to its file. A second test checks that a
 * delete key at the end of a #topic# removes the whole topic. The answer files must be written
 * before Backend is built on their folder, and Apiconst.INDEXBASE_URL is set again once the
 * leray.server property names the backend.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.facebook.soloader.SoLoader;
import com.luck.picture.lib.config.PictureConfig;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.view.RichTextEditor;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import backend.Backend;

/**
 * Signed in on the account screen, the user titles the album, picks two
 * pictures and publishes; the pictures are put to the storage server one after the other and
 * api/AlbumPost carries their URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class XRichImagesTextActivityTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        write("Login.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"userId\":\"u1\",\"userToken\":\"tok-1\",\"isPerfect\":true}}");
        write("AssumeRole.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"accessKeyId\":\"STS.k1\",\"accessKeySecret\":\"s1\","
                + "\"securityToken\":\"t1\"}}");
        write("AlbumPost.json", "{\"code\":200,\"msg\":\"ok\",\"data\":null}");
        // All three answers are written above before Backend is created on their folder.
        backend = new Backend(new File(folder.getRoot(), "answers"));
        System.setProperty("leray.server", backend.url());
        // INDEXBASE_URL is static, so it is assigned again from Apiconst.getServer() now that
        // leray.server names the local backend.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void albumWithTwoPicturesReachesAlbumPost() throws Exception {
        // Borrows XRichTextActivityTest's helper, which types credentials on the account screen
        // and waits until user data is stored.
        XRichTextActivityTest.signInOnAccountScreen();
        File[] files = {picture("a.png", 1), picture("b.png", 2)};

        XRichImagesTextActivity activity = Robolectric.buildActivity(XRichImagesTextActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etTitle)).setText("Derby day");
        RecyclerView grid = activity.findViewById(R.id.rvInput);
        // The grid gets a fixed 320 by 2000 size so its first cell is laid out and has a view
        // holder to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 2000);
        // Cell 0 starts the picture picker for a result.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker's answer is handed back with both paths, in the order a then b.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(files[0].getPath(), files[1].getPath()))));
        activity.findViewById(R.id.tvPublish).performClick();
        // Uploads and the post finish off the main thread, so this polls for api/AlbumPost for up
        // to 100 rounds of 100 ms, about ten seconds.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return last("/api/AlbumPost") != null;
            }
        });

        Backend.Request album = last("/api/AlbumPost");
        assertNotNull("no api/AlbumPost request", album);
        assertEquals("Derby day", album.params.get("title"));
        int puts = 0;
        for (Backend.Request put : backend.requests()) {
            // "/app-res-images/" is 16 characters long, so substring(16) below leaves just the
            // object name for the public URL.
            if (put.path.startsWith("/app-res-images/")) {
                // Uploaded in the order picked, each under the key its URL names.
                String url = "https://res-images.app.example/" + put.path.substring(16);
                assertTrue(album.params.get("content"), album.params.get("content").contains("\"" + url + "\""));
                // puts indexes the picked files in request order. substring(1) drops the leading
                // slash, giving the key Backend stored the bytes under.
                assertTrue(Arrays.equals(Files.readAllBytes(files[puts++].toPath()), backend.object(put.path.substring(1))));
            }
        }
        // Exactly two puts are allowed, one per picked picture.
        assertEquals(2, puts);
    }

    @Test
    public void backspaceAtTheEndOfATopicRemovesTheTopic() throws Exception {
        XRichTextActivityTest.signInOnAccountScreen();
        XRichImagesTextActivity activity = Robolectric.buildActivity(XRichImagesTextActivity.class).setup().get();
        // Typing goes into the editor's last text box, and the cursor is placed at the end of the
        // topic.
        EditText box = ((RichTextEditor) activity.findViewById(R.id.et_new_content)).getLastEditText();
        box.setText("Go #Derby#");
        box.setSelection(box.length());
        // Both the down and the up of the delete key are sent, as a real key press would send
        // them.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        // idleFor moves the main looper's clock 200 ms ahead so work the key posted with a delay
        // also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // From "Go #Derby#" the whole "#Derby#" goes, not just the closing #, which leaves "Go ".
        assertEquals("Go ", box.getText().toString());
    }

    private static File picture(String name, int n) throws Exception {
        File file = new File(folder.getRoot(), name);
        // Each picture is a PNG signature start plus a few bytes. n makes the two files differ so
        // the byte comparison can tell them apart.
        Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', (byte) n, 0, (byte) (0xff - n)});
        return file;
    }

    private static void write(String name, String json) throws Exception {
        File answers = new File(folder.getRoot(), "answers");
        answers.mkdirs();
        Files.write(new File(answers, name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // After 100 rounds of 100 ms it returns quietly, and the caller's assertions then report
        // what is missing.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Keeps the latest recorded request whose path is exactly equal, or null if none came.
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
}
