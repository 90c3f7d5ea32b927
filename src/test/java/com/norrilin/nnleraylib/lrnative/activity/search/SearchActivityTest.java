/*
 * Exercises the search screen's result list, its stored history and its hot words. One backend
 * serves a single-group answer for the whole class. The hot-word test swaps that answer for an
 * empty one while it searches, then restores the bytes. History is read and seeded directly
 * through LitePal's SearchTabBean table. `find` returns the newest recorded call to a path or
 * null, and `last` does the same but fails the test when no call was made.
 */
package com.norrilin.nnleraylib.lrnative.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static valmenex.com.leray.TestViews.findShownText;
import static valmenex.com.leray.TestViews.touch;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.SaveDataBean;
import com.norrilin.nnleraylib.bean.search.SearchTabBean;
import com.norrilin.nnleraylib.net.Apiconst;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import backend.Backend;

/**
 * A search typed and sent from the keyboard asks api/SearchResult, shows the answered
 * groups and keeps the words in the history (LitePal SearchTabBean); a history tag searches again and
 * moves to the front without a second row.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Class rule, so the folder exists before the backend setup writes the answer.
     */
    @ClassRule
    public static TemporaryFolder answers = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // One group named "News" holding one item, so position 0 of the result list is that
        // group's header row.
        Files.write(new File(answers.getRoot(), "SearchResult.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":"
                + "{\"groupData\":[{\"goupName\":\"News\",\"groupKey\":\"newslist\",\"list\":[{\"displayType\":4,"
                + "\"displayDatas\":[{\"title\":\"Messi scores\",\"contentid\":\"p1\"}]}]}]}}")
                .getBytes(StandardCharsets.UTF_8));
        backend = new Backend(answers.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void searchShowsTheResultGroupsAndKeepsTheWords() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText words = activity.findViewById(R.id.etSearch);
        words.setText("Messi");
        // A search action from the keyboard, the only way the first and third tests start a
        // search.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = activity.findViewById(R.id.rvSearchResult);
        // Visibility of the list is the signal that the answer has been shown.
        for (int i = 0; i < 100 && results.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Backend.Request search = last("/api/SearchResult");
        assertEquals("Messi", search.params.get("words"));
        // A new search from the keyboard sends isRefresh as "true".
        assertEquals("true", search.params.get("isRefresh"));
        // The list is measured and laid out explicitly at 320 by 2000 pixels, so its rows exist
        // and have real widths; a group row must report the full 320.
        results.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 320, 2000);
        View group = results.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("News", ((TextView) group.findViewById(R.id.tvSearchTitle)).getText().toString());
        assertEquals("a result group spans the list's width", 320, group.getWidth());
        List<SearchTabBean> history = LitePal.findAll(SearchTabBean.class);
        // One search leaves exactly one history row, holding the searched words.
        assertEquals(1, history.size());
        assertEquals("Messi", history.get(0).getTitle());
    }

    @Test
    public void historyTagSearchesAgainAndMovesToTheFront() throws Exception {
        // Messi gets the later time.
        save("Ronaldo", 1000L);
        save("Messi", 2000L);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TagFlowLayout tags = activity.findViewById(R.id.flowHistorySearch);
        assertEquals(2, tags.getChildCount());
        // With the newest first, the second tag is Ronaldo, the word the loop below waits for.
        tags.getChildAt(1).performClick();
        // Waits until some recorded search asks for Ronaldo, not just until any search is sent.
        for (int i = 0; i < 100 && (find("/api/SearchResult") == null
                || !"Ronaldo".equals(find("/api/SearchResult").params.get("words"))); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Ronaldo", last("/api/SearchResult").params.get("words"));
        // Two rows sorted newest first: the repeated word is updated in place, with a newer time,
        // rather than added again.
        List<SearchTabBean> history = LitePal.order("time Desc").find(SearchTabBean.class);
        assertEquals(2, history.size());
        assertEquals("Ronaldo", history.get(0).getTitle());
    }

    /** After a search that finds nothing and a clear, a touch on a hot word searches it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void hotWordTakesATouchAfterASearchThatFindsNothing() throws Exception {
        // A stored startup record under the title IndexStartUp_2 supplies searchKeys, the words
        // the test later finds on screen and touches.
        SaveDataBean startUp = new SaveDataBean();
        startUp.setTitle("IndexStartUp_2");
        startUp.setResultJson("{\"configData\":{\"searchKeys\":[\"Neymar\",\"Kane\"]}}");
        startUp.save();
        File answer = new File(answers.getRoot(), "SearchResult.json");
        // Keeps the original answer bytes so they can be written back after the empty search.
        byte[] found = Files.readAllBytes(answer.toPath());
        Files.write(answer.toPath(), "{\"code\":200,\"msg\":\"ok\",\"data\":{\"groupData\":[]}}".getBytes(StandardCharsets.UTF_8));
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View none = activity.findViewById(R.id.ui_search_null);
        try {
            EditText words = activity.findViewById(R.id.etSearch);
            words.setText("zzz");
            words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Waits until the nothing-found panel is shown.
            for (int i = 0; i < 100 && none.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Restored in finally so the remaining searches, and other tests, get the one-group
            // answer again.
            Files.write(answer.toPath(), found);
        }
        // Clearing the field should bring the hot words back into view.
        touch(activity.findViewById(R.id.ivDel));
        shadowOf(Looper.getMainLooper()).idle();
        touch(findShownText(activity.getWindow().getDecorView(), "Kane"));
        // `last` cannot fail here because the "zzz" search has already been recorded; the loop
        // only waits for the newest call to switch to Kane.
        for (int i = 0; i < 100 && !"Kane".equals(last("/api/SearchResult").params.get("words")); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Kane", last("/api/SearchResult").params.get("words"));
    }

    /**
     * Inserts one history row directly through LitePal, with an explicit time used for ordering.
     */
    private static void save(String title, long time) {
        SearchTabBean bean = new SearchTabBean();
        bean.setTitle(title);
        bean.setTime(time);
        bean.save();
    }

    /**
     * Same lookup as `find`, but a missing request fails the test with the path in the message.
     */
    private static Backend.Request last(String path) {
        Backend.Request found = find(path);
        assertNotNull("no " + path + " request", found);
        return found;
    }

    private static Backend.Request find(String path) {
        Backend.Request found = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }
}
