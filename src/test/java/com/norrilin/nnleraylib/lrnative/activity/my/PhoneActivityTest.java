/*
 * A single Robolectric test that counts the application's registered receivers, opens
 * PhoneActivity, leaves it by its back button, then destroys it; equal counts before and after
 * show that everything the screen registered was unregistered.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static valmenex.com.leray.TestViews.touch;

/** The phone-login screen opened and left by its back button leaves no receiver registered. */
@RunWith(RobolectricTestRunner.class)
public class PhoneActivityTest {

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Test
    public void leavingByBackLeavesNoReceiverRegistered() {
        // The baseline is taken before the screen is built, so only receivers the screen adds
        // change the count.
        int before = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        ActivityController<PhoneActivity> controller = Robolectric.buildActivity(PhoneActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        touch(controller.get().findViewById(R.id.ivBack));
        shadowOf(Looper.getMainLooper()).idle();
        // The back button must finish the activity.
        assertTrue(controller.get().isFinishing());
        // The remaining lifecycle is run so that receivers removed in pause, stop or destroy are
        // also counted.
        controller.pause().stop().destroy();

        assertEquals(before, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }
}
