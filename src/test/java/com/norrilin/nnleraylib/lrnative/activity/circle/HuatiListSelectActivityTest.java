/*
 * Serves one canned TopicHot answer, opens HuatiListSelectActivity, waits for its list to fill,
 * taps the first row and builds XRichTextActivity from the intent that tap started. The editor's
 * last text field is then read, so the check covers the whole hand-over: the row's topic goes into
 * the intent, and the editor writes it into its content.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.lrnative.activity.XRichTextActivity;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;

/**
 * The list asks api/TopicHot; a row for a topic not yet created (circleId "-1")
 * opens the editor in topic mode with that topic already written in.
 */
@RunWith(RobolectricTestRunner.class)
public class HuatiListSelectActivityTest {

    @ClassRule
    public static TemporaryFolder answers = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // The first row is the not-yet-created topic (circleId "-1", no postCount); the second is
        // an existing one, so the list should show 2 rows.
        Files.write(new File(answers.getRoot(), "TopicHot.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":["
                + "{\"circleId\":\"-1\",\"circleName\":\"#Fresh#\"},"
                + "{\"circleId\":\"c2\",\"circleName\":\"#Derby#\",\"postCount\":\"5\"}]}").getBytes(StandardCharsets.UTF_8));
        backend = new Backend(answers.getRoot());
        // The server property is set before Apiconst.getServer is read, and the result is stored
        // in INDEXBASE_URL.
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void newTopicRowOpensTheEditorWithTheTopic() throws Exception {
        HuatiListSelectActivity activity = Robolectric.buildActivity(HuatiListSelectActivity.class).setup().get();
        RecyclerView topics = activity.findViewById(R.id.rvHuatiList);
        // Polls up to 100 × 100 ms while the adapter is empty, idling the main looper so the
        // answer posted from the network thread is applied.
        for (int i = 0; i < 100 && topics.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, topics.getAdapter().getItemCount());
        // The list is measured and laid out by hand, 320 by 2000 pixels, so row 0 has a bound view
        // holder; findViewHolderForAdapterPosition returns null for a position that is not laid
        // out.
        topics.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        topics.layout(0, 0, 320, 2000);
        topics.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Robolectric records started intents instead of launching them, so the editor is built
        // from that intent by hand.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(XRichTextActivity.class.getName(), next.getComponent().getClassName());
        XRichTextActivity editor = Robolectric.buildActivity(XRichTextActivity.class, next).setup().get();
        // Lets work the editor posted during setup run before its content is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("#Fresh#", ((RichTextEditor) editor.findViewById(R.id.et_new_content))
                .getLastEditText().getText().toString());
    }
}
