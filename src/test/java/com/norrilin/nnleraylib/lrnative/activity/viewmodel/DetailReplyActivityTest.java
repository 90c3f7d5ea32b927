/*
 * Exercises DetailReplyActivity, the reply thread of comment c1 on content d1, against a local
 * Backend with canned answers and a storage endpoint that keeps uploaded objects. Each test signs
 * in through the account screen and opens the thread with open(), which waits for the head comment
 * plus one answered reply. Tests then drive the comment pop-up window: typing and publishing,
 * attaching a picture through the picker result, picking a user from AiteListActivity's result, or
 * liking the head comment's row. They check the recorded requests and the views. Waiting is done
 * by polling with waitFor(), because answers arrive off the main thread.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.luck.picture.lib.config.PictureConfig;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.lrnative.activity.XRichTextActivityTest;
import com.norrilin.nnleraylib.lrnative.activity.user.AiteListActivity;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.RichTextEditor2;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import backend.Backend;
import valmenex.com.leray.TestViews;

/**
 * The reply thread of a comment (api/DetailCommentReport), a reply written in
 * the comment window and published (api/CirlclePostComment), a user picked in the @ list written into it,
 * and a like on a comment (api/UserLike). A picture added in the comment window is put to the storage
 * server and the reply carries its URL. The user signs in on the account screen first.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailReplyActivityTest {

    /**
     * Answer files shared by the whole class. pictures, below, is a fresh folder for each test.
     */
    @ClassRule
    public static TemporaryFolder answers = new TemporaryFolder();
    private static Backend backend;
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // One reply r1. With the head comment, this gives the two rows open() waits for.
        write("DetailCommentReport.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"minTime\":\"t1\","
                + "\"replyData\":[" + comment("r1", "first reply", 0) + "]}}");
        // Publishing answers with reply r2, taking the list from two rows to three.
        write("CirlclePostComment.json", "{\"code\":200,\"msg\":\"ok\",\"data\":" + comment("r2", "my reply", 0) + "}");
        // The @ list's source: two followed users, Bob and Carol.
        write("MyAttetion.json", "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"userId\":\"u5\",\"nickName\":\"Bob\","
                + "\"flowedTime\":\"t5\"},{\"userId\":\"u6\",\"nickName\":\"Carol\",\"flowedTime\":\"t6\"}]}");
        write("UserLike.json", "{\"code\":200,\"msg\":\"ok\",\"data\":null}");
        // Answer for the sign-in done in signedIn().
        write("Login.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"userId\":\"u1\",\"userToken\":\"tok-1\",\"isPerfect\":true}}");
        // Answer with access key fields, needed by the picture test's upload.
        write("AssumeRole.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"accessKeyId\":\"STS.k1\","
                + "\"accessKeySecret\":\"s1\",\"securityToken\":\"t1\"}}");
        backend = new Backend(answers.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signedIn() throws Exception {
        // Signs in through the account screen helper, so the login request goes to this backend
        // and uses Login.json.
        XRichTextActivityTest.signInOnAccountScreen();
    }

    @After
    public void signedOut() {
        UserDataManager.getInstance().clearUserData();
    }

    @Test
    public void replyIsPublishedAndShownBelowTheComment() throws Exception {
        DetailReplyActivity activity = open();
        // The head comment's id (c1) and the detailID extra (d1) are both sent when the thread
        // loads.
        assertEquals("c1", last("/api/DetailCommentReport").params.get("commentId"));
        assertEquals("d1", last("/api/DetailCommentReport").params.get("contentId"));

        // Opens the comment pop-up window, read back as the latest PopupWindow.
        activity.findViewById(R.id.rlCommentLayout).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("comment window shown", window);
        View content = window.getContentView();
        ((RichTextEditor2) content.findViewById(R.id.et_new_content)).getLastEditText().setText("my reply");
        // Lets the text change reach the window before the publish button is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        TextView publish = content.findViewById(R.id.tvPublish);
        // The button must be shown and laid out with a size, not just present, since performClick
        // alone would succeed on a hidden view.
        assertTrue("发布 shown", publish.isShown() && publish.getWidth() > 0 && publish.getHeight() > 0);
        assertEquals("发布", publish.getText().toString());
        publish.performClick();
        final RecyclerView list = activity.findViewById(R.id.reply_rv);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 3 = head comment + r1 + the published r2.
                return list.getAdapter().getItemCount() == 3;
            }
        });

        Backend.Request post = last("/api/CirlclePostComment");
        assertNotNull("no api/CirlclePostComment request", post);
        assertEquals("d1", post.params.get("contentId"));
        // publishDate comes from the pubTime extra, and commentId from the head comment.
        assertEquals("2020-01-01", post.params.get("publishDate"));
        assertEquals("c1", post.params.get("commentId"));
        // commentText carries the typed text inside other content, so only containment is checked.
        assertTrue(post.params.get("commentText"), post.params.get("commentText").contains("my reply"));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void pictureReplyIsPostedWithItsPicture() throws Exception {
        // A fresh file for this test. Its bytes are only compared with the stored object at the
        // end.
        File picture = pictures.newFile("p.png");
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 3, 0, (byte) 0xfd});
        DetailReplyActivity activity = open();
        activity.findViewById(R.id.rlCommentLayout).performClick();
        final View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Starts a picker for a result; the test answers it with the file's path, as the picker
        // would.
        content.findViewById(R.id.inputItemLayout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(picture.getPath()))));
        // The upload mark shows once the storage server has the picture.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return content.findViewById(R.id.inputItem_status).getVisibility() == View.VISIBLE;
            }
        });
        // Publishes only after the upload mark shows, so the reply can carry the picture's
        // address.
        content.findViewById(R.id.tvPublish).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for a published reply whose text names the storage host, not just for any
                // api/CirlclePostComment.
                return last("/api/CirlclePostComment") != null
                        && last("/api/CirlclePostComment").params.get("commentText").contains("res-images");
            }
        });

        // Keeps the last request whose path is under the storage prefix.
        Backend.Request put = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.startsWith("/app-res-images/")) {
                put = request;
            }
        }
        assertNotNull("no picture put to the storage server", put);
        String text = last("/api/CirlclePostComment").params.get("commentText");
        // "/app-res-images/" is 16 characters long, so substring(16) is the object's name after
        // that prefix. The reply must quote the public address built from it.
        assertTrue(text, text.contains("\"https://res-images.app.example/" + put.path.substring(16) + "\""));
        // Dropping the leading slash gives the key under which the backend stored the upload; its
        // bytes must equal the file's.
        assertTrue(Arrays.equals(Files.readAllBytes(picture.toPath()), backend.object(put.path.substring(1))));
    }

    @Test
    public void mentionPickedFromTheListGoesIntoTheReply() throws Exception {
        DetailReplyActivity activity = open();
        TestViews.touch(activity.findViewById(R.id.rlCommentLayout));
        shadowOf(Looper.getMainLooper()).idle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestViews.touch(content.findViewById(R.id.ivAite));
        shadowOf(Looper.getMainLooper()).idle();
        // The @ button starts AiteListActivity for a result.
        ShadowActivity.IntentForResult aite = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AiteListActivity.class.getName(), aite.intent.getComponent().getClassName());

        // The @ list the window started: Bob is picked by a touch on his row.
        final AiteListActivity friends = Robolectric.buildActivity(AiteListActivity.class, aite.intent).setup().get();
        // The list has loaded once Bob's name is shown, which comes from the MyAttetion answer.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestViews.findShownText(friends.getWindow().getDecorView(), "Bob") != null;
            }
        });
        TestViews.touch(TestViews.findShownText(friends.getWindow().getDecorView(), "Bob"));
        shadowOf(Looper.getMainLooper()).idle();
        // Hands the list's result back to the reply screen, as if the list had finished.
        shadowOf(activity).receiveResult(aite.intent, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        String text = ((RichTextEditor2) content.findViewById(R.id.et_new_content)).getLastEditText().getText().toString();
        // The picked name is written as "@Bob" with a trailing space.
        assertTrue(text, text.contains("@Bob "));
    }

    @Test
    public void likeOnTheCommentIsSentAndCounted() throws Exception {
        DetailReplyActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.reply_rv);
        // Row 0 is the head comment, so the like is sent for c1 on content d1.
        row(list, 0).findViewById(R.id.llLike).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return last("/api/UserLike") != null;
            }
        });
        // Lets the like count update after the answer arrives.
        shadowOf(Looper.getMainLooper()).idle();

        Backend.Request like = last("/api/UserLike");
        assertEquals("d1", like.params.get("contentID"));
        assertEquals("c1", like.params.get("commentId"));
        // 6 = the head comment's likeCount of 5 from open(), plus this like.
        assertEquals("6", ((TextView) row(list, 0).findViewById(R.id.goodtvshow)).getText().toString());
    }

    /**
     * The head comment is parsed by Gson from comment("c1", "head comment", 5) and passed
     * serialized under "bean". detailID and pubTime are passed as extras. The method waits for two
     * rows (head + r1) and asserts the count, so a failed load is reported here.
     */
    private DetailReplyActivity open() throws Exception {
        IndexDetailComent bean = new com.google.gson.Gson().fromJson(comment("c1", "head comment", 5),
                IndexDetailComent.class);
        Bundle extras = new Bundle();
        extras.putSerializable("bean", bean);
        Intent intent = new Intent().putExtras(extras).putExtra("detailID", "d1").putExtra("pubTime", "2020-01-01");
        DetailReplyActivity activity = Robolectric.buildActivity(DetailReplyActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.reply_rv);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 2;
            }
        });
        assertEquals(2, list.getAdapter().getItemCount());
        return activity;
    }

    /** The row at a position, laid out on a tall list (the page's placeholder views leave it no height). */
    private static View row(RecyclerView list, int position) {
        // An exact 320x2000 size makes the list lay out and bind its rows.
        // findViewHolderForAdapterPosition returns null for a position with no bound row.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Builds one comment's JSON with user id "u"+id and nickname "N"+id. The text is inserted
     * without escaping, so it must hold no quote or backslash.
     */
    private static String comment(String id, String text, int likes) {
        return "{\"id\":\"" + id + "\",\"likeCount\":" + likes + ",\"publishDate\":\"2020-01-01\",\"user\":{\"userId\":\"u"
                + id + "\",\"nickName\":\"N" + id + "\"},\"contentDatas\":[{\"type\":1,\"content\":\"" + text + "\"}]}";
    }

    private static void write(String name, String json) throws Exception {
        Files.write(new File(answers.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Latest recorded request on the path, or null when none matched.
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

    /**
     * Up to 100 rounds of a 100 ms sleep plus a main-looper idle, checking before each round. A
     * timeout does not fail here; the assertions that follow report it.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
