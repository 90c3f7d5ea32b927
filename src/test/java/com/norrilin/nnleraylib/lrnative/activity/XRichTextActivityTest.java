/*
 * Tests the editor's post and article modes against a local Backend answering from JSON files. A
 * post whose circle is picked through AllCircleActivity's result is sent as api/CirlclePost, and a
 * post without a circle is refused with a toast. Pictures picked for a post are stored, and their
 * URLs go into the content. In article mode, pictures keep their picked order. Each test signs in
 * through the real account screen first and clears user data after, so signed-in state never leaks
 * between tests. Network work finishes off the main thread, so every wait polls the backend or the
 * views while running the main looper.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.luck.picture.lib.config.PictureConfig;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.cache.PublishDraftBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.lrnative.activity.circle.AllCircleActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.RichTextEditor;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import backend.Backend;

/**
 * The editor (complaint/short post mode) takes a circle picked in the
 * all-circles screen and the typed text, and sends api/CirlclePost; without a circle nothing is sent.
 * Pictures picked for the post are put to the storage server (api/AssumeRole, then the OSS SDK) and
 * the post carries their URLs. The user signs in on the account screen first.
 */
@RunWith(RobolectricTestRunner.class)
public class XRichTextActivityTest {

    @ClassRule
    public static TemporaryFolder answers = new TemporaryFolder();
    private static Backend backend;
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // The three answer files must exist before Backend starts serving from the folder.
        Files.write(new File(answers.getRoot(), "CirlclePost.json").toPath(),
                "{\"code\":200,\"msg\":\"ok\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(answers.getRoot(), "Login.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":"
                + "{\"userId\":\"u1\",\"userToken\":\"tok-1\",\"userName\":\"ann\",\"isPerfect\":true}}").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(answers.getRoot(), "AssumeRole.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":"
                + "{\"accessKeyId\":\"STS.k1\",\"accessKeySecret\":\"s1\",\"securityToken\":\"t1\"}}").getBytes(StandardCharsets.UTF_8));
        backend = new Backend(answers.getRoot());
        System.setProperty("leray.server", backend.url());
        // INDEXBASE_URL is static, so it is assigned again from Apiconst.getServer() after
        // leray.server names the local backend.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signedIn() throws Exception {
        signInOnAccountScreen();
    }

    /** Signs in as a user does, on the account screen, against the Login answer. */
    public static void signInOnAccountScreen() throws Exception {
        // The real login flow is used, so whatever the account screen stores after login is in
        // place rather than a hand-made user.
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ((EditText) account.findViewById(R.id.account_name_editText)).setText("ann");
        ((EditText) account.findViewById(R.id.account_password_editText)).setText("abc123");
        account.findViewById(R.id.tvLogin).performClick();
        // Login finishes off the main thread, and this returns once UserDataManager holds user
        // data or after about ten seconds.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserDataManager.getInstance().getUserData() != null;
            }
        });
    }

    @After
    public void signedOut() {
        // User data lives in the UserDataManager singleton, so it is cleared to let the next test
        // start signed out.
        UserDataManager.getInstance().clearUserData();
    }

    @Test
    public void postInThePickedCircleIsPublished() throws Exception {
        XRichTextActivity activity = open();
        pickCircle(activity);
        // The circle handed back by pickCircle shows its name on the editor.
        assertEquals("Reds FC", ((TextView) activity.findViewById(R.id.tvCircleName)).getText().toString());

        ((RichTextEditor) activity.findViewById(R.id.et_new_content)).getLastEditText().setText("What a game");
        activity.findViewById(R.id.tvPublish).performClick();
        // Polls for up to 100 rounds of 100 ms until the toast the test expects after a sent post
        // appears.
        for (int i = 0; i < 100 && !"发布成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Backend.Request post = last("/api/CirlclePost");
        assertNotNull("no api/CirlclePost request", post);
        // communityID is c5, the id given to the circle pickCircle handed back.
        assertEquals("c5", post.params.get("communityID"));
        assertTrue(post.params.get("content"), post.params.get("content").contains("What a game"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postWithTwoPicturesCarriesTheirUploadedUrls() throws Exception {
        File[] files = {pictures.newFile("a.png"), pictures.newFile("b.png")};
        Files.write(files[0].toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 0, (byte) 0xff});
        Files.write(files[1].toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 2, 0, (byte) 0xfe, 7});
        final XRichTextActivity activity = open();
        pickCircle(activity);
        final RecyclerView grid = activity.findViewById(R.id.rvInput);
        // The first cell of the picture grid starts the picker for a result.
        row(grid, 0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(files[0].getPath(), files[1].getPath()))));
        // Each picture shows its upload mark once the storage server has it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(grid, 0).findViewById(R.id.inputItem_status).getVisibility() == View.VISIBLE
                        && row(grid, 1).findViewById(R.id.inputItem_status).getVisibility() == View.VISIBLE;
            }
        });
        // Publish is clicked only once both marks show, so both uploads are done before the post
        // is built.
        activity.findViewById(R.id.tvPublish).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait also needs "res-images" in the content, which makes sure the request
                // read below is one that carries picture URLs.
                return last("/api/CirlclePost") != null && last("/api/CirlclePost").params.get("content").contains("res-images");
            }
        });

        assertNotNull("no api/CirlclePost request", last("/api/CirlclePost"));
        String content = last("/api/CirlclePost").params.get("content");
        // A set is used because this test does not fix the upload order. ISO-8859-1 maps every
        // byte to exactly one char, so equal strings mean equal bytes.
        Set<String> stored = new HashSet<>();
        for (Backend.Request put : backend.requests()) {
            if (put.path.startsWith("/app-res-images/")) {
                // 16 is the length of "/app-res-images/", so what is left is the object name used
                // in the public URL.
                assertTrue(content, content.contains("\"https://res-images.app.example/" + put.path.substring(16) + "\""));
                // substring(1) drops the leading slash to give the key Backend stored the object
                // under.
                stored.add(new String(backend.object(put.path.substring(1)), StandardCharsets.ISO_8859_1));
            }
        }
        assertEquals(new HashSet<>(Arrays.asList(new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.ISO_8859_1),
                new String(Files.readAllBytes(files[1].toPath()), StandardCharsets.ISO_8859_1))), stored);
    }

    @Test
    public void articlePicturesStayInThePickedOrder() throws Exception {
        File[] files = {pictures.newFile("a.png"), pictures.newFile("b.png")};
        // Article mode is opened with PUBLISH_ARTICLE, and its picture button is ivImage rather
        // than the grid.
        XRichTextActivity activity = Robolectric.buildActivity(XRichTextActivity.class, new Intent()
                .putExtra(XRichTextActivity.INPUT_TYPE, XRichTextActivity.PUBLISH_ARTICLE)).setup().get();
        activity.findViewById(R.id.ivImage).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(files[0].getPath(), files[1].getPath()))));

        List<String> order = new ArrayList<>();
        // buildEditData gives the editor's items in document order. Only items with an image bean
        // are kept, by their mLocalOrigal path.
        for (PublishDraftBean item : ((RichTextEditor) activity.findViewById(R.id.et_new_content)).buildEditData()) {
            if (item.getImgeBean() != null) {
                order.add(item.getImgeBean().mLocalOrigal);
            }
        }
        // The expected order is a.png then b.png, as the picker returned them.
        assertEquals(Arrays.asList(files[0].getPath(), files[1].getPath()), order);
    }

    @Test
    public void postWithoutACircleIsNotSent() throws Exception {
        XRichTextActivity activity = open();
        ((RichTextEditor) activity.findViewById(R.id.et_new_content)).getLastEditText().setText("What a game");
        activity.findViewById(R.id.tvPublish).performClick();
        // There is no request to wait for, so a fixed 300 ms gives the click's work time to run
        // before the looper is idled.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请选择圈子！", ShadowToast.getTextOfLatestToast());
        // last returns null only when no api/CirlclePost reached the backend.
        assertNull(last("/api/CirlclePost"));
    }

    private XRichTextActivity open() {
        Intent intent = new Intent().putExtra(XRichTextActivity.INPUT_TYPE, XRichTextActivity.PUBLISH_POST);
        return Robolectric.buildActivity(XRichTextActivity.class, intent).setup().get();
    }

    private static void pickCircle(XRichTextActivity activity) {
        // rlSelectCircle must start AllCircleActivity for a result. Its reply is then fed back
        // with the circle under the extra "selectBean", the name AllCircleActivity's own test
        // reads back.
        activity.findViewById(R.id.rlSelectCircle).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AllCircleActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The circle is built by hand with id c5 and name Reds FC, the values the tests assert.
        AllCircleDetailListBean circle = new AllCircleDetailListBean();
        circle.setCircleId("c5");
        circle.setCircleName("Reds FC");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("selectBean", circle));
    }

    /** The cell at a position, laid out on a sized grid. */
    private static View row(RecyclerView list, int position) {
        // Without a sized layout, findViewHolderForAdapterPosition has no holder to return, so the
        // grid is measured and laid out at 320 by 2000 on every call.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 100 rounds of 100 ms. On timeout it returns quietly, and the caller's assertions
        // report the failure.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Scans every recorded request and keeps the last one with an exactly equal path, or null if
     * none came.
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
