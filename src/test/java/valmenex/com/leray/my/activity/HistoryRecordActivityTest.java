/*
 * Checks the history screen using records stored through LitePal, with no server involved. Before
 * each test, user data is cleared and one feed item is marked clicked and saved through
 * CacheManager, so each test starts with that record. Each test builds the screen, idles the main
 * looper so the list loads, and then drives it with clicks and touches on the title bar, the
 * delete buttons and the confirm pop-up. It then checks both the database and the adapter.
 */
package valmenex.com.leray.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.HistoryRecordCache;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.lrnative.activity.DetailPostActivity2;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.UserDataManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valmenex.com.leray.R;
import valmenex.com.leray.TestViews;

/**
 * A feed item the user opened (saved as jumpToView saves it) is listed on the
 * history screen and reopens its article when tapped; edit, clear all and confirm empties the
 * user's history.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryRecordActivityTest {

    @BeforeClass
    public static void noNativeLibraries() {
        // Lets SoLoader work under Robolectric without loading native libraries.
        SoLoader.setInTestMode();
    }

    @Before
    public void openedOneArticle() {
        // The setup record is saved under whatever user the cleared state gives; the other-user
        // test relies on its own id u-9 differing from that.
        UserDataManager.getInstance().clearUserData();
        DisplayDatas item = new DisplayDatas();
        item.setAct(4);
        item.setContentid("701");
        item.setPubtime("2020-01-01 08:00:00");
        item.setTitle("Old match report");
        // What OperationManagementTools.jumpToView does with a tapped feed item before it opens it.
        CacheManager.changeItemClickStatus(item);
        // Passes the item's act as the third argument, the same value the item already carries.
        CacheManager.saveToSql(RuntimeEnvironment.getApplication(), item, item.getAct());
    }

    @Test
    public void historyRowReopensTheArticle() {
        HistoryRecordActivity activity = Robolectric.buildActivity(HistoryRecordActivity.class).setup().get();
        // Idling lets the screen finish loading its list before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvRecord);
        // Only the one record saved in the setup is listed.
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        // Robolectric records the started intent instead of opening the screen, so its class and
        // its id extra 701 can be checked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        assertEquals(DetailPostActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("701", next.getStringExtra("id"));
    }

    /** A record another account saved on this device is neither listed nor cleared with this user's history. */
    @Test
    public void anotherUsersRecordIsNeitherListedNorCleared() {
        // Saved directly with another user's id; the listed count must stay 1, the setup's record.
        HistoryRecordCache other = new HistoryRecordCache();
        other.setUserId("u-9");
        other.setContentid("702");
        other.setTitle("Someone else's read");
        other.setTime("2020-01-02 09:00:00");
        other.save();
        HistoryRecordActivity activity = Robolectric.buildActivity(HistoryRecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvRecord)).getAdapter().getItemCount());

        // tvRight turns on edit mode, tvDeleteAll asks for confirmation in a pop-up, and
        // tvPopupContent confirms; each step is idled so the next view exists.
        TestViews.touch(activity.findViewById(R.id.tvRight));
        shadowOf(Looper.getMainLooper()).idle();
        TestViews.touch(activity.findViewById(R.id.tvDeleteAll));
        shadowOf(Looper.getMainLooper()).idle();
        TestViews.touch(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tvPopupContent));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one record survives, and it is 702: the current user's record is removed and the
        // other user's is kept.
        assertEquals(1, LitePal.findAll(HistoryRecordCache.class).size());
        assertEquals("702", LitePal.findAll(HistoryRecordCache.class).get(0).getContentid());
    }

    /** A record chosen, then edit cancelled and opened again: deleting the chosen ones keeps it. */
    @Test
    public void recordChosenBeforeCancellingEditIsKept() {
        HistoryRecordActivity activity = Robolectric.buildActivity(HistoryRecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvRecord);

        // Enters edit mode, chooses the row, leaves edit mode and enters it again, then deletes
        // the chosen rows and confirms; nothing may still count as chosen, so 1 record and 1 row
        // remain.
        activity.findViewById(R.id.tvRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.tvRight).performClick();
        activity.findViewById(R.id.tvRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tvDeleteItem).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tvPopupContent).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, LitePal.findAll(HistoryRecordCache.class).size());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void clearAllEmptiesTheHistory() {
        HistoryRecordActivity activity = Robolectric.buildActivity(HistoryRecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // There is no idle between entering edit mode and delete-all here; the pop-up is taken as
        // the latest one the application shadow saw.
        activity.findViewById(R.id.tvRight).performClick();
        activity.findViewById(R.id.tvDeleteAll).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no confirm pop-up", popup);
        popup.getContentView().findViewById(R.id.tvPopupContent).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // An empty table, an empty adapter and a visible rlNull view together mark the emptied
        // state.
        assertEquals(0, LitePal.findAll(HistoryRecordCache.class).size());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvRecord)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlNull).getVisibility());
    }
}
