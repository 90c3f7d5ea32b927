/*
 * Loads the user's posts page against a per-test Backend serving one day that holds one post, and
 * waits until the day list shows that day. It then sends the delete-post broadcast that the row's
 * delete sends after the server confirms, and checks that the list empties and the empty-state
 * view appears. Folder and Backend are per test (Rule with Before and After), so each test gets
 * its own server.
 */
package valmenex.com.leray.my.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;
import valmenex.com.leray.R;
import valmenex.com.leray.my.adapter.MyPublishAdapter;

/**
 * The posts page lists the user's posts by day (api/UserPost getType 1); a post
 * deleted from its row leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Before
    public void startBackend() throws Exception {
        // One groupData day with one display group holding post 801: the same id the broadcast
        // below deletes.
        Files.write(new File(folder.getRoot(), "UserPost.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":{\"groupData\":["
                + "{\"groupDate\":\"2024-05-30\",\"list\":[{\"displayType\":1,\"displayDatas\":[{\"contentid\":\"801\","
                + "\"title\":\"My only post\",\"act\":4}]}]}],\"minTime\":\"1\"}}").getBytes(StandardCharsets.UTF_8));
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Deleting the only post of the only day: the day goes and the empty state shows. */
    @Test
    public void deletingTheOnlyPostShowsTheEmptyState() throws Exception {
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        user.setUserId("u1");
        // A user with a token and an id is stored before the page is built, so it loads as signed
        // in.
        UserDataManager.getInstance().saveUserData(user);
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class).setup().get();
        View posts = activity.findViewById(R.id.vpPublish);
        // rvCommon is looked up inside the vpPublish page, the list of the posts tab.
        RecyclerView days = posts.findViewById(R.id.rvCommon);
        // Polls until the day list is no longer empty. The assertion that follows demands exactly
        // one item, the single day.
        for (int i = 0; i < 100 && days.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, days.getAdapter().getItemCount());

        // What the row's delete does once the server has deleted the post.
        BroadCastUtils.sendDelPost(activity, new Intent().putExtra(MyPublishAdapter.STR_DELPOST, "801"));
        // Idling delivers the broadcast to its receiver on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // A count of 0 means the emptied day itself was removed, not only its post.
        assertEquals(0, days.getAdapter().getItemCount());
        View page = days;
        // findViewById searches a view's whole subtree, so the climb stops at the first ancestor
        // that holds ui_RlNull: the page around the list.
        while (page.findViewById(R.id.ui_RlNull) == null) {
            page = (View) page.getParent();
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.ui_RlNull).getVisibility());
    }
}
