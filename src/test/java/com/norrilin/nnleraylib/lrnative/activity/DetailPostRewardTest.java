/*
 * Checks the tip flow on DetailPostActivity2 for article 101, with a signed-in user holding a
 * balance of 100 and a Backend answering DetailDataInfo and UserReward from files in the temporary
 * folder. The test waits for the list to reach its footer row, taps the reward button, picks an
 * amount in the popup and confirms, then inspects the recorded api/UserReward request and whether
 * the popup is still showing. start() writes the answers and saves the user before each test;
 * stop() stops the backend and clears the user after it.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.UserDataManager;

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
import valmenex.com.leray.TestViews;

/**
 * On an expert's article the footer's reward button opens the tip panel; the amount
 * picked there is sent to api/UserReward for the author and the article when the balance covers it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetailPostRewardTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Before
    public void start() throws Exception {
        // The header user, userId 9, is the author whose id the reward request must carry.
        write("DetailDataInfo.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"count\":0,\"headList\":{\"htmlTitle\":\"Cup final report\","
                + "\"pubTime\":\"2020-01-01 08:00:00\",\"user\":{\"userId\":\"9\",\"nickName\":\"Editor\",\"userType\":2}},"
                + "\"contentDatas\":[{\"type\":1,\"content\":\"The match ended two to one.\"}]}}");
        // A code 200 answer, so the tip request succeeds.
        write("UserReward.json", "{\"code\":200,\"msg\":\"thanks\",\"data\":null}");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
        UserBean me = new UserBean();
        me.setUserId("u1");
        me.setUserToken("tok-1");
        // A balance of 100 covers the 20 picked below, so the tip is sent rather than refused.
        me.setLerayCurrency("100");
        UserDataManager.getInstance().saveUserData(me);
    }

    @After
    public void stop() {
        backend.stop();
        // Cleared after every test because UserDataManager is shared and the saved user would
        // otherwise persist into other tests.
        UserDataManager.getInstance().clearUserData();
    }

    @Test
    public void pickedAmountIsSentToTheAuthor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPostActivity2.class)
                .putExtra("id", "101").putExtra("pubTime", "2020-01-01 08:00:00").putExtra("showType", 0);
        DetailPostActivity2 activity = Robolectric.buildActivity(DetailPostActivity2.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Waits until the adapter holds at least three rows, so the footer exists.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 3; i++) {
            idle();
        }
        // Rows: header, body, footer (with the reward button).
        list.scrollToPosition(2);
        idle();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which is
        // why position 2 is scrolled to and idled first.
        View footer = list.findViewHolderForAdapterPosition(2).itemView;
        TestViews.touch(footer.findViewById(R.id.btn_reward));
        idle();
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("tip panel shown", panel);
        // The tv_money4 choice is what leads to num 20 in the request below.
        TestViews.touch(panel.getContentView().findViewById(R.id.tv_money4));
        idle();
        TestViews.touch(TestViews.findShownText(panel.getContentView(), "确定"));
        // Up to 50 rounds, about five seconds of wall time.
        for (int i = 0; i < 50 && find("/api/UserReward") == null; i++) {
            idle();
        }

        Backend.Request reward = find("/api/UserReward");
        assertNotNull("no api/UserReward request", reward);
        // userId is the author's 9 from the answer, not the signed-in user u1; contentId is the id
        // extra.
        assertEquals("9", reward.params.get("userId"));
        assertEquals("101", reward.params.get("contentId"));
        assertEquals("20", reward.params.get("num"));
        // The panel reference was taken before the tip, so this proves that very panel was
        // dismissed.
        assertFalse("panel closed after the tip", panel.isShowing());
    }

    private void write(String name, String json) throws Exception {
        // Writes straight into the folder root, replacing any existing file of that name.
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private Backend.Request find(String path) {
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                return request;
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
