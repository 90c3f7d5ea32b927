package com.norrilin.nnleraylib.lrnative.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.lrnative.activity.circle.AllCircleActivity;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.RichTextEditor;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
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

import backend.Backend;

/**
 * Job "publish a circle post": the editor (complaint/short post mode) takes a circle picked in the
 * all-circles screen and the typed text, and sends api/CirlclePost; without a circle nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class XRichTextActivityTest {

    @ClassRule
    public static TemporaryFolder answers = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        Files.write(new File(answers.getRoot(), "CirlclePost.json").toPath(),
                "{\"code\":200,\"msg\":\"ok\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
        backend = new Backend(answers.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signedIn() {
        UserBean me = new UserBean();
        me.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(me);
    }

    @After
    public void signedOut() {
        UserDataManager.getInstance().clearUserData();
    }

    @Test
    public void postInThePickedCircleIsPublished() throws Exception {
        XRichTextActivity activity = open();
        activity.findViewById(R.id.rlSelectCircle).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AllCircleActivity.class.getName(), pick.intent.getComponent().getClassName());
        AllCircleDetailListBean circle = new AllCircleDetailListBean();
        circle.setCircleId("c5");
        circle.setCircleName("Reds FC");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("selectBean", circle));
        assertEquals("Reds FC", ((TextView) activity.findViewById(R.id.tvCircleName)).getText().toString());

        ((RichTextEditor) activity.findViewById(R.id.et_new_content)).getLastEditText().setText("What a game");
        activity.findViewById(R.id.tvPublish).performClick();
        for (int i = 0; i < 100 && !"发布成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Backend.Request post = last("/api/CirlclePost");
        assertNotNull("no api/CirlclePost request", post);
        assertEquals("c5", post.params.get("communityID"));
        assertTrue(post.params.get("content"), post.params.get("content").contains("What a game"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postWithoutACircleIsNotSent() throws Exception {
        XRichTextActivity activity = open();
        ((RichTextEditor) activity.findViewById(R.id.et_new_content)).getLastEditText().setText("What a game");
        activity.findViewById(R.id.tvPublish).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请选择圈子！", ShadowToast.getTextOfLatestToast());
        assertNull(last("/api/CirlclePost"));
    }

    private XRichTextActivity open() {
        Intent intent = new Intent().putExtra(XRichTextActivity.INPUT_TYPE, XRichTextActivity.PUBLISH_POST);
        return Robolectric.buildActivity(XRichTextActivity.class, intent).setup().get();
    }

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
