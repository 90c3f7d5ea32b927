/*
 * Robolectric tests run DetailPostActivity2 against a local Backend that answers each /api path
 * from a JSON file of the same name in a temporary folder. A path with no file fails. Each test
 * writes its answers and, where it comments or follows, stores a user first. It then opens the
 * screen as a news row would and polls with idle() until a view or a recorded request appears. The
 * assertions read the views, and they read the path and params of the requests the Backend
 * recorded.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.RichTextEditor2;
import com.norrilin.nnleraylib.net.Apiconst;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;
import static valmenex.com.leray.TestViews.touch;

/**
 * DetailPostActivity2, opened with the extras a feed row passes, asks
 * api/DetailDataInfo for the article, shows its title and body, and goes on to the related news.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetailPostActivity2Test {

    /**
     * Each test gets a fresh folder, so answer files written by one test are never served to
     * another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;

    @BeforeClass
    public static void noNativeLibraries() {
        // Runs once for the class, before any activity is built.
        SoLoader.setInTestMode();
    }

    @Before
    public void startBackend() throws Exception {
        // Started per test on that test's folder, so the files written later in the test are what
        // it serves.
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        // The static base URL is reassigned after the property is set, so the screen's requests
        // reach this test's Backend.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @After
    public void stopBackend() {
        // Stopped after every test, so each test starts with an empty request log.
        backend.stop();
    }

    @Test
    public void articleTitleAndBodyAreShown() throws Exception {
        // One header and one text block. The headline and pubTime later reappear as request params
        // and on screen.
        Files.write(folder.newFile("DetailDataInfo.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":{"
                + "\"count\":2,\"headList\":{\"htmlTitle\":\"Cup final report\",\"pubTime\":\"2020-01-01 08:00:00\","
                + "\"user\":{\"userId\":\"9\",\"nickName\":\"Editor\"}},"
                + "\"contentDatas\":[{\"type\":1,\"content\":\"The match ended two to one.\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        DetailPostActivity2 activity = open();

        TextView title = null;
        // Polls up to 100 times. Each idle() takes about 200 ms, so the wait is bounded near 20
        // seconds.
        for (int i = 0; i < 100 && title == null; i++) {
            idle();
            title = findText(activity.getWindow().getDecorView(), "Cup final report");
        }
        assertNotNull("title shown", title);
        // A positive height proves the title was laid out, not only attached.
        assertTrue("title laid out", title.getHeight() > 0);
        // The header row comes first; the body row follows it.
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Scrolling to position 1 makes the list bind the body row.
        list.scrollToPosition(1);
        idle();
        assertNotNull("body shown", findText(list, "The match ended two to one."));
        // The title bar's author picture and follow button fade in with the view's alpha; their own
        // picture stays opaque.
        assertEquals(255, ((ImageView) activity.findViewById(R.id.ivDetailTitleAttention)).getImageAlpha());
        assertEquals(255, ((ImageView) activity.findViewById(R.id.ivDetailTitleHead)).getImageAlpha());
        Backend.Request info = find("/api/DetailDataInfo");
        // Both params come from the extras set in open(): "id" 101 is sent as infoId, and
        // "pubTime" is sent as publishDate.
        assertEquals("101", info.params.get("infoId"));
        assertEquals("2020-01-01 08:00:00", info.params.get("publishDate"));
        // Related news is asked for only after the article answer, so it is polled for separately.
        for (int i = 0; i < 100 && find("/api/DetailDataRelatedNews") == null; i++) {
            idle();
        }
        assertEquals("101", find("/api/DetailDataRelatedNews").params.get("infoId"));
    }

    @Test
    public void commentIsSentWithTheVisiblePublishButton() throws Exception {
        // detailId 101 matches the id that the comment request must carry.
        Files.write(folder.newFile("DetailDataInfo.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":{"
                + "\"count\":0,\"detailId\":\"101\",\"headList\":{\"htmlTitle\":\"Cup final report\","
                + "\"pubTime\":\"2020-01-01 08:00:00\",\"user\":{\"userId\":\"9\",\"nickName\":\"Editor\"}},"
                + "\"contentDatas\":[{\"type\":1,\"content\":\"The match ended two to one.\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        Files.write(folder.newFile("CirlclePostComment.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":"
                + "{\"id\":\"c9\",\"contentDatas\":[{\"type\":1,\"content\":\"Well played\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        // A stored user with an id and token is in place before the screen opens. It is cleared at
        // the end of the test.
        UserBean user = new UserBean();
        user.setUserId("7");
        user.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(user);
        DetailPostActivity2 activity = open();
        TextView field = activity.findViewById(R.id.etComments);
        // The comment bar appears only after the article loads, so the test waits for it.
        for (int i = 0; i < 100 && !field.isShown(); i++) {
            idle();
        }
        assertTrue("comment field shown", field.getWidth() > 0 && field.getHeight() > 0);
        assertEquals("写评论...", field.getHint().toString());

        field.performClick();
        idle();
        // Tapping the field opens a popup. The latest popup window known to the application shadow
        // holds the editor.
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RichTextEditor2) window.findViewById(R.id.et_new_content)).getLastEditText().setText("Well played");
        TextView publish = window.findViewById(R.id.tvPublish);
        assertTrue("发布 shown", publish.isShown() && publish.getWidth() > 0 && publish.getHeight() > 0);
        assertEquals("发布", publish.getText().toString());
        publish.performClick();
        for (int i = 0; i < 100 && find("/api/CirlclePostComment") == null; i++) {
            idle();
        }
        Backend.Request post = find("/api/CirlclePostComment");
        assertNotNull("no api/CirlclePostComment request", post);
        assertEquals("101", post.params.get("contentId"));
        // Only containment is checked, so the format around the text in commentText is left open.
        assertTrue(post.params.get("commentText"), post.params.get("commentText").contains("Well played"));
        UserDataManager.getInstance().clearUserData();
    }

    @Test
    public void commentsPostedWhenTheNewestCommentsFailedAreListedNewestFirst() throws Exception {
        // No DetailDataComnments answer: the newest comments fail, so the list has no comment row.
        Files.write(folder.newFile("DetailDataInfo.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":{"
                + "\"count\":0,\"detailId\":\"101\",\"headList\":{\"htmlTitle\":\"Cup final report\","
                + "\"pubTime\":\"2020-01-01 08:00:00\",\"user\":{\"userId\":\"9\",\"nickName\":\"Editor\"}},"
                + "\"contentDatas\":[{\"type\":1,\"content\":\"The match ended two to one.\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        UserBean user = new UserBean();
        user.setUserId("7");
        user.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(user);
        DetailPostActivity2 activity = open();
        TextView field = activity.findViewById(R.id.etComments);
        // Waits until the field is shown and the comments endpoint has been asked at least twice.
        // With no answer file, both requests have failed before anything is posted.
        for (int i = 0; i < 100 && (!field.isShown() || backend.requests().stream()
                .filter(r -> r.path.equals("/api/DetailDataComnments")).count() < 2); i++) {
            idle();
        }
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        for (String text : new String[]{"Well played", "What a final"}) {
            // The answer is overwritten with a plain File on each pass, because
            // TemporaryFolder.newFile throws if the name already exists. Each pass makes the
            // Backend echo that pass's text.
            Files.write(new File(folder.getRoot(), "CirlclePostComment.json").toPath(), ("{\"code\":200,"
                    + "\"msg\":\"ok\",\"data\":{\"id\":\"c9\",\"contentDatas\":[{\"type\":1,\"content\":\"" + text + "\"}]}}")
                    .getBytes(StandardCharsets.UTF_8));
            touch(field);
            idle();
            View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((RichTextEditor2) window.findViewById(R.id.et_new_content)).getLastEditText().setText(text);
            touch(window.findViewById(R.id.tvPublish));
            // Waits until the posted text is bound into a row of the list.
            for (int i = 0; i < 100 && findText(list, text) == null; i++) {
                idle();
            }
        }
        int first = list.getChildAdapterPosition(rowOf(list, findText(list, "Well played")));
        int second = list.getChildAdapterPosition(rowOf(list, findText(list, "What a final")));
        // The list is newest first. If "Well played" sits at position 3, then "What a final" must
        // sit at 2.
        assertEquals("the newer comment sits right above the older one", first - 1, second);
        UserDataManager.getInstance().clearUserData();
    }

    @Test
    public void commentOfTwoTextBlocksShowsTheSameTextWhenBoundAgain() throws Exception {
        Files.write(folder.newFile("DetailDataInfo.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":{"
                + "\"count\":0,\"detailId\":\"101\",\"headList\":{\"htmlTitle\":\"Cup final report\","
                + "\"pubTime\":\"2020-01-01 08:00:00\",\"user\":{\"userId\":\"9\",\"nickName\":\"Editor\"}},"
                + "\"contentDatas\":[{\"type\":1,\"content\":\"The match ended two to one.\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        // The server answers with two text blocks, whatever was typed. The row is expected to join
        // them with a newline.
        Files.write(folder.newFile("CirlclePostComment.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":"
                + "{\"id\":\"c9\",\"contentDatas\":[{\"type\":1,\"content\":\"Well\"},{\"type\":1,\"content\":\"played\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        UserBean user = new UserBean();
        user.setUserId("7");
        user.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(user);
        DetailPostActivity2 activity = open();
        TextView field = activity.findViewById(R.id.etComments);
        for (int i = 0; i < 100 && (!field.isShown() || backend.requests().stream()
                .filter(r -> r.path.equals("/api/DetailDataComnments")).count() < 2); i++) {
            idle();
        }
        touch(field);
        idle();
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RichTextEditor2) window.findViewById(R.id.et_new_content)).getLastEditText().setText("Well played");
        touch(window.findViewById(R.id.tvPublish));
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        for (int i = 0; i < 100 && findText(list, "played") == null; i++) {
            idle();
        }
        // The text is captured before a full rebind.
        String shown = findText(list, "played").getText().toString();
        list.getAdapter().notifyDataSetChanged();
        idle();
        assertEquals("Well\nplayed", shown);
        // After notifyDataSetChanged rebinds every row, the text must be unchanged. A rebind that
        // added or dropped blocks would fail this.
        assertEquals(shown, findText(list, "played").getText().toString());
        UserDataManager.getInstance().clearUserData();
    }

    @Test
    public void commentTextAfterAnImageIsShown() throws Exception {
        Files.write(folder.newFile("DetailDataInfo.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":{"
                + "\"count\":0,\"detailId\":\"101\",\"headList\":{\"htmlTitle\":\"Cup final report\","
                + "\"pubTime\":\"2020-01-01 08:00:00\",\"user\":{\"userId\":\"9\",\"nickName\":\"Editor\"}},"
                + "\"contentDatas\":[{\"type\":1,\"content\":\"The match ended two to one.\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        // A picture block with an empty icon comes before the text. The text must still be
        // rendered after it.
        Files.write(folder.newFile("CirlclePostComment.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":"
                + "{\"id\":\"c9\",\"contentDatas\":[{\"type\":2,\"icon\":\"\"},{\"type\":1,\"content\":\"What a goal\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        UserBean user = new UserBean();
        user.setUserId("7");
        user.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(user);
        DetailPostActivity2 activity = open();
        TextView field = activity.findViewById(R.id.etComments);
        for (int i = 0; i < 100 && (!field.isShown() || backend.requests().stream()
                .filter(r -> r.path.equals("/api/DetailDataComnments")).count() < 2); i++) {
            idle();
        }
        touch(field);
        idle();
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RichTextEditor2) window.findViewById(R.id.et_new_content)).getLastEditText().setText("What a goal");
        touch(window.findViewById(R.id.tvPublish));
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The bound here is 50 polls, half that of the other waits.
        for (int i = 0; i < 50 && findText(list, "What a goal") == null; i++) {
            idle();
        }
        assertNotNull("the comment's text below its picture", findText(list, "What a goal"));
        UserDataManager.getInstance().clearUserData();
    }

    @Test
    public void followingAPublisherCircleSendsThatCircle() throws Exception {
        // One circle, id 55, with isFlow 0, sits in the header's communityList.
        Files.write(folder.newFile("DetailDataInfo.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":{"
                + "\"count\":0,\"detailId\":\"101\",\"headList\":{\"htmlTitle\":\"Cup final report\","
                + "\"pubTime\":\"2020-01-01 08:00:00\",\"user\":{\"userId\":\"9\",\"nickName\":\"Editor\"},"
                + "\"communityList\":[{\"communityID\":\"55\",\"communityName\":\"Gunners\",\"isFlow\":0}]},"
                + "\"contentDatas\":[{\"type\":1,\"content\":\"The match ended two to one.\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        // Any 200 answer to UserFav is enough here, because only the request is asserted.
        Files.write(folder.newFile("UserFav.json").toPath(),
                "{\"code\":200,\"msg\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8));
        UserBean user = new UserBean();
        user.setUserId("7");
        user.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(user);
        RecyclerView list = open().findViewById(R.id.recyclerview);
        for (int i = 0; i < 100 && findText(list, "Gunners") == null; i++) {
            // Scrolls again on every pass, because the circle row only exists once the article has
            // been bound.
            list.scrollToPosition(2);
            idle();
        }
        // The follow button is looked up inside the row that holds the circle's name, so the
        // button clicked belongs to that circle.
        touch(((View) findText(list, "Gunners").getParent()).findViewById(R.id.ivDetailCircleAttention));
        for (int i = 0; i < 100 && find("/api/UserFav") == null; i++) {
            idle();
        }
        // The followed circle's communityID is sent as FavID.
        assertEquals("55", find("/api/UserFav").params.get("FavID"));
        UserDataManager.getInstance().clearUserData();
    }

    /**
     * Climbs parents until it reaches the list's direct child, the row whose adapter position can
     * be asked. The view must lie inside list.
     */
    private static View rowOf(RecyclerView list, View view) {
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void failedAnswerShowsTheEmptyPage() throws Exception {
        // No answer file: the server answers 404.
        DetailPostActivity2 activity = open();
        // Waits for the empty page to become visible.
        View empty = activity.findViewById(R.id.ui_RlNull);
        for (int i = 0; i < 100 && empty.getVisibility() != View.VISIBLE; i++) {
            idle();
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Shows that related news is requested only after a successful article answer.
        assertNull("no related news without the article", find("/api/DetailDataRelatedNews"));
    }

    /** Opens the screen as OperationManagementTools.jumpToView does for a news row. */
    private static DetailPostActivity2 open() {
        // All tests use id 101 and the same pubTime. Request params are checked against these
        // values.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPostActivity2.class)
                .putExtra("id", "101").putExtra("pubTime", "2020-01-01 08:00:00").putExtra("showType", 0)
                .putExtra("inType", (String) null).putExtra("fromCircle", false);
        // setup() creates, starts and resumes the activity and makes it visible before it is
        // returned.
        return Robolectric.buildActivity(DetailPostActivity2.class, intent).setup().get();
    }

    private static void idle() throws InterruptedException {
        // The real sleep gives background network threads time to answer. Advancing the paused
        // main looper then runs their posted callbacks and any delayed posts due within 100 ms.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Depth-first search that skips any view not VISIBLE, along with everything under it. It
     * returns the first TextView whose text contains the given string, so "played" also matches
     * "Well\nplayed".
     */
    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the earliest recorded request for the path, or null if there is none. Later requests
     * for the same path are ignored.
     */
    private Backend.Request find(String path) {
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                return request;
            }
        }
        return null;
    }
}
