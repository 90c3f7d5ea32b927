/*
 * Checks the topic picker end to end against a backend that answers every topic search with one
 * topic. The typed text alone, with no submit action, is expected to fire the search. The loop
 * then waits for two rows: the typed words turned into a topic, and the answered topic. The first
 * row's title and the result extras after touching the answered row are then read.
 */
package com.norrilin.nnleraylib.lrnative.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static valmenex.com.leray.TestViews.findShownText;
import static valmenex.com.leray.TestViews.touch;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;

/**
 * The topic picker asks api/TopicData for the typed words, offers the typed words as a new
 * topic above the answered ones, and hands the picked topic back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HuatiListSearchActivityTest {

    /**
     * Class rule, so the folder exists before the backend setup writes the answer.
     */
    @ClassRule
    public static TemporaryFolder answers = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // The answer holds one topic whose name already includes the # marks.
        Files.write(new File(answers.getRoot(), "TopicData.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":"
                + "[{\"circleId\":\"h3\",\"circleName\":\"#Derby#\"}]}").getBytes(StandardCharsets.UTF_8));
        backend = new Backend(answers.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void typedWordsFindTopicsAndThePickedOneIsHandedBack() throws Exception {
        HuatiListSearchActivity activity = Robolectric.buildActivity(HuatiListSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etSearch)).setText("Der");
        RecyclerView topics = activity.findViewById(R.id.rvSearchPost);
        // At least two items are needed: the typed-word row plus the answered topic.
        for (int i = 0; i < 100 && topics.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Backend.Request search = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals("/api/TopicData")) {
                search = request;
            }
        }
        assertNotNull("no api/TopicData request", search);
        assertEquals("Der", search.params.get("keyword"));
        // A further idle lets the RecyclerView lay out its rows, so the view holder at position 0
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        // The typed "Der" is wrapped in # marks to become "#Der#" and sits above the answered
        // "#Derby#".
        assertEquals("#Der#", ((TextView) topics.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tvPostTitle)).getText().toString());
        touch(findShownText(topics, "#Derby#"));
        shadowOf(Looper.getMainLooper()).idle();

        // Touching an answered row sets RESULT_OK and returns its circleName under the huatiItem
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("#Derby#", shadowOf(activity).getResultIntent().getStringExtra("huatiItem"));
    }
}
