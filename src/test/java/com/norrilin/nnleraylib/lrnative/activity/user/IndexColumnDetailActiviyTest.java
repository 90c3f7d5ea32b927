/*
 * Checks that IndexColumnDetailActiviy, opened with an expert id, lists the api/Expert answer, and
 * that tapping a row without article data starts nothing. The answer is served by a class-wide
 * local Backend. The test polls until the adapter fills, then measures and lays out the list by
 * hand so a view holder exists to click.
 */
package com.norrilin.nnleraylib.lrnative.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import backend.Backend;

/**
 * The column page asks api/Expert for the expert and a page of their
 * articles and lists one row per article.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexColumnDetailActiviyTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // One list entry with displayType 4 and an empty displayDatas array, giving a row that
        // carries no article.
        Files.write(new File(folder.getRoot(), "Expert.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":"
                + "{\"expert\":{\"userId\":\"u9\",\"nickName\":\"Ann\"},\"expertdata\":{\"minTime\":\"m1\","
                + "\"list\":[{\"displayType\":4,\"displayDatas\":[]}]}}}").getBytes(StandardCharsets.UTF_8));
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** A tap on a row that carries no article is ignored. */
    @Test
    public void tapOnARowWithoutArticleIsIgnored() throws Exception {
        // The id extra u9 matches the expert's userId in the answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexColumnDetailActiviy.class)
                .putExtra("id", "u9");
        IndexColumnDetailActiviy activity =
                Robolectric.buildActivity(IndexColumnDetailActiviy.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.swRecyclerView);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one row is expected for the one list entry.
        assertEquals(1, list.getAdapter().getItemCount());
        // Without an exact measure and layout pass the RecyclerView would hold no bound view
        // holder, and findViewHolderForAdapterPosition would return null. 320 by 2000 pixels
        // leaves room for the row.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The tap must not have started any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
