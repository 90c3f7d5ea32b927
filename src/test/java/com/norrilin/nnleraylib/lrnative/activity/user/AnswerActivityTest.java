/*
 * Opens the Q&A list screen, drags its list down by 600 to start a pull-to-refresh, drains the
 * main looper, and checks that the refresh layout has stopped refreshing.
 */
package com.norrilin.nnleraylib.lrnative.activity.user;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.soloader.SoLoader;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valmenex.com.leray.TestViews;

/** The Q&A list (opened from the home feed's Q&A row). */
@RunWith(RobolectricTestRunner.class)
public class AnswerActivityTest {

    @BeforeClass
    public static void soLoader() {
        // Test mode keeps SoLoader from loading native libraries while the activity runs in the
        // JVM.
        SoLoader.setInTestMode();
    }

    @Test
    public void pullingTheListDownEndsItsRefresh() {
        Activity activity = Robolectric.buildActivity(AnswerActivity.class).setup().get();
        SuperSwipeRefreshLayout refresh = activity.findViewById(R.id.refAnswer);
        TestViews.drag(activity.findViewById(R.id.rvAnswer), 600);
        // Idling runs the work posted by the drag, including the step that ends the refresh,
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refresh.isRefreshing());
    }
}
