/*
 * Runs ClickUtil's shared static throttle through one sequence. The first call passes and an
 * immediate second call is refused. After 520 ms, just past the 500 ms window, a call passes
 * again.
 */
package com.norrilin.nnleraylib.utlis;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickUtilTest {

    @Test
    public void aSecondClickWithin500msIsRefusedAndALaterOneAllowed() throws Exception {
        assertTrue(ClickUtil.canClick());
        assertFalse(ClickUtil.canClick());
        Thread.sleep(520);
        assertTrue(ClickUtil.canClick());
    }
}
