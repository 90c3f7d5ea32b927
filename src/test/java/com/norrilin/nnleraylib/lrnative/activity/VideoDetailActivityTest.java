/*
 * Exercises VideoDetailActivity, and the DetailVideoActivity it opens, against one Backend and
 * temporary folder shared by every test through @ClassRule and static setup. The DetailData
 * answer, written once, holds video 301's header, two related rows (302 and 303) and one type 4
 * video entry, and it serves every /api/DetailData request whatever infoId is asked. Each test
 * builds the activity with id and pubTime extras, idles the main looper in 100 ms steps with real
 * sleeps until a view or request appears, then checks views, started intents or recorded requests.
 * Because the backend, the folder and the recorded requests outlive a single test, a test that
 * removes the answer file puts it back.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.RichTextEditor2;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.net.Apiconst;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;
import static valmenex.com.leray.TestViews.findShownText;
import static valmenex.com.leray.TestViews.findVisibleText;
import static valmenex.com.leray.TestViews.touch;

/**
 * VideoDetailActivity, opened with the extras a video row passes, asks
 * api/DetailData (type 5) for the video, shows its title, and off Wi-Fi waits with the play button
 * for the user instead of starting the video. A touch on a 相关视频 row opens that video's page with its
 * video set up in the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoDetailActivityTest {

    /**
     * One folder for the whole class: files made by newFile in one test still exist in the others,
     * and newFile on an existing name throws.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        Files.write(folder.newFile("DetailData.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":{"
                + "\"count\":3,\"detailId\":\"301\",\"headList\":{\"htmlTitle\":\"Goal of the week\",\"pubTime\":\"2020-01-03 08:00:00\","
                + "\"user\":{\"userId\":\"9\",\"nickName\":\"Editor\"}},"
                + "\"newsList\":[{\"contentid\":\"302\",\"title\":\"Save of the week\",\"displayType\":8},{\"contentid\":\"303\",\"title\":\"Skill\",\"displayType\":8}],"
                + "\"contentDatas\":[{\"type\":4,\"isOurSource\":1,\"video\":\"https://video.example/goal.mp4\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        backend = new Backend(folder.getRoot());
        // The property has to be set before Apiconst.getServer() runs, and the static
        // INDEXBASE_URL is reassigned so every activity in this class calls the shared backend.
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void videoTitleIsShownAndPlayWaitsOffWifi() throws Exception {
        // The static flag is set before the activity starts, so the screen takes its off Wi-Fi
        // path.
        WxApplication.isWifi = false;
        // The extras OperationManagementTools.jumpToView passes for a video row (act 8).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("id", "301").putExtra("pubTime", "2020-01-03 08:00:00")
                .putExtra("iconUrl", "").putExtra("title", "Goal");
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();

        TextView title = null;
        for (int i = 0; i < 100 && title == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            title = findVisibleText(activity.getWindow().getDecorView(), "Goal of the week");
        }
        assertNotNull("title shown", title);
        assertTrue("title laid out", title.getHeight() > 0);
        Backend.Request detail = backend.requests().get(0);
        assertEquals("/api/DetailData", detail.path);
        // The detail request must be type 5, with infoId and publishDate taken from the id and
        // pubTime extras.
        assertEquals("5", detail.params.get("type"));
        assertEquals("301", detail.params.get("infoId"));
        assertEquals("2020-01-03 08:00:00", detail.params.get("publishDate"));
        // Off Wi-Fi the play button stays visible, showing that playback waits for the user.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_play).getVisibility());
    }

    @Test
    public void openedAgainWithoutAnAnswerTheStoredCommentCountIsShown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("id", "301").putExtra("pubTime", "2020-01-03 08:00:00");
        VideoDetailActivity first = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        TextView count = first.findViewById(R.id.comment_count);
        // Polls until the comment count shows 3, the count field of the answer.
        for (int i = 0; i < 100 && !"3".equals(count.getText().toString()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("3", count.getText().toString());

        java.io.File answer = new java.io.File(folder.getRoot(), "DetailData.json");
        byte[] detail = Files.readAllBytes(answer.toPath());
        // The answer is kept in memory and deleted so the second open gets no answer; the finally
        // block writes it back because the shared folder still serves the other tests.
        answer.delete();
        try {
            VideoDetailActivity again = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
            // A fixed ten rounds, because without an answer there is no change to wait for; the 3
            // must come from what the first open stored.
            for (int i = 0; i < 10; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            TextView stored = again.findViewById(R.id.comment_count);
            assertEquals(View.VISIBLE, stored.getVisibility());
            assertEquals("3", stored.getText().toString());
        } finally {
            Files.write(answer.toPath(), detail);
        }
    }

    @Test
    public void relatedVideoOpensWithItsVideoInThePlayer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("id", "301").putExtra("pubTime", "2020-01-03 08:00:00");
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && findVisibleText(activity.getWindow().getDecorView(), "Goal of the week") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        touch(findShownText(activity.getWindow().getDecorView(), "相关视频"));
        View decor = activity.getWindow().getDecorView();
        View pager = activity.findViewById(R.id.vpDetailVideo);
        // Reaching the tab's page means scrolling one full page width, so for a pager 720 px wide
        // the loop waits until scrollX is 720.
        for (int i = 0; i < 100 && pager.getScrollX() != pager.getWidth(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // a frame's draw runs the pager's scroll to the tab's page
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        touch(findShownText(decor, "Save of the week"));
        // The touch starts an activity, which Robolectric records instead of launching; idle runs
        // the posted click handling, and getNextStartedActivity returns that intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent related = shadowOf(activity).getNextStartedActivity();
        // 302 is the contentid of the "Save of the week" row in the answer.
        assertEquals("302", related.getStringExtra("id"));

        // DetailVideoActivity is built from the recorded intent; its DetailData request gets the
        // same shared answer, so the player's title is expected to be 301's htmlTitle "Goal of the
        // week".
        DetailVideoActivity detail = Robolectric.buildActivity(DetailVideoActivity.class, related).setup().get();
        StandardGSYVideoPlayer player = detail.findViewById(R.id.jcDetailPlayer);
        // Waits until the player's title text is no longer empty, meaning the video has been set
        // up.
        for (int i = 0; i < 100 && player.getTitleTextView().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("the related video is set up in the player", "Goal of the week", player.getTitleTextView().getText().toString());
        assertTrue("player shown", player.isShown() && player.getHeight() > 0);
    }

    @Test
    public void commentIsSentWithTheVisiblePublishButton() throws Exception {
        // newFile only works here while no other test in the class creates this file, since the
        // folder is shared.
        Files.write(folder.newFile("CirlclePostComment.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":"
                + "{\"id\":\"c9\",\"contentDatas\":[{\"type\":1,\"content\":\"Top goal\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        UserBean user = new UserBean();
        user.setUserId("7");
        user.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("id", "301").putExtra("pubTime", "2020-01-03 08:00:00")
                .putExtra("iconUrl", "").putExtra("title", "Goal");
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && findVisibleText(activity.getWindow().getDecorView(), "Goal of the week") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        TextView field = activity.findViewById(R.id.etComments);
        // The title is already shown at this point, so the field is checked without polling.
        assertTrue("comment field shown", field.isShown() && field.getWidth() > 0);
        assertEquals("写评论...", field.getHint().toString());

        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RichTextEditor2) window.findViewById(R.id.et_new_content)).getLastEditText().setText("Top goal");
        TextView publish = window.findViewById(R.id.tvPublish);
        assertTrue("发布 shown", publish.isShown() && publish.getWidth() > 0 && publish.getHeight() > 0);
        assertEquals("发布", publish.getText().toString());
        publish.performClick();
        Backend.Request post = null;
        for (int i = 0; i < 100 && post == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Rescans every recorded request on each round and keeps the last match; the loop
            // stops once one has been found.
            for (Backend.Request request : backend.requests()) {
                if (request.path.equals("/api/CirlclePostComment")) {
                    post = request;
                }
            }
        }
        assertNotNull("no api/CirlclePostComment request", post);
        // 301 matches both the id extra and the answer's detailId.
        assertEquals("301", post.params.get("contentId"));
        assertTrue(post.params.get("commentText"), post.params.get("commentText").contains("Top goal"));
        // Cleared at the end because the user saved in UserDataManager would otherwise carry into
        // later tests.
        UserDataManager.getInstance().clearUserData();
    }
}
