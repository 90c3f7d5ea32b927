/*
 * Each test writes the settings row for a sport into LitePal, builds matches that carry only an
 * id, status, start time and follow flag, sorts them and compares the resulting id order.
 */
package com.norrilin.nnleraylib.bean.match;

import static org.junit.Assert.assertEquals;

import com.facebook.soloader.SoLoader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * MatchBean.MatchBeanSort: running, then not started, then finished, then abnormal, each group by
 * start time; with the sport's push setting "topAttent" on, followed matches come first.
 * Runs on the manifest's Application, which opens the LitePal database.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchBeanSortTest {

    @BeforeClass
    public static void noNativeLibraries() {
        // Test mode keeps SoLoader from loading native libraries on the JVM.
        SoLoader.setInTestMode();
    }

    private static void setting(int sportType, boolean topAttent) {
        // Deleting first leaves exactly one settings row for the sport, so a setting from an
        // earlier test cannot linger.
        LitePal.deleteAll(ScorePushSetingBean.class, "sportType = ?", "" + sportType);
        ScorePushSetingBean bean = new ScorePushSetingBean();
        bean.setSportType(sportType);
        bean.setTopAttent(topAttent);
        bean.save();
    }

    private static MatchBean match(String id, int statusAll, long begin, int isFav) {
        MatchBean bean = new MatchBean();
        bean.setMatchId(id);
        bean.setStatusAll(statusAll);
        bean.setBeginTimeStamp(begin);
        bean.setIsFav(isFav);
        return bean;
    }

    private static List<String> sorted(int sportType, MatchBean... matches) {
        List<MatchBean> list = new ArrayList<>(Arrays.asList(matches));
        Collections.sort(list, MatchBean.MatchBeanSort.I(sportType));
        List<String> ids = new ArrayList<>();
        for (MatchBean bean : list) {
            ids.add(bean.getMatchId());
        }
        return ids;
    }

    @Test
    public void footballRunsThenNotStartedThenFinishedThenAbnormalEachByStartTime() {
        setting(0, false);
        // The expected order puts status 3 first even though it starts last at 400, then statuses
        // 17 and 0 by start time (200 before 300), then 4, then 13 despite its early start of 50.
        // The status group outranks start time, and the running match's follow flag has no effect
        // while topAttent is off.
        List<String> ids = sorted(0,
                match("finished", 4, 100, 0),
                match("abnormal", 13, 50, 0),
                match("laterStart", 0, 300, 0),
                match("running", 3, 400, 1),
                match("earlierStart", 17, 200, 0));
        assertEquals(Arrays.asList("running", "earlierStart", "laterStart", "finished", "abnormal"), ids);
    }

    @Test
    public void withTopAttentOnAFollowedFinishedMatchComesBeforeAnUnfollowedRunningOne() {
        setting(0, true);
        // The followed status 4 match comes before the unfollowed status 1 match, so following
        // outranks the status group when topAttent is on.
        List<String> ids = sorted(0,
                match("running", 1, 100, 0),
                match("followedFinished", 4, 200, 1));
        assertEquals(Arrays.asList("followedFinished", "running"), ids);
    }

    @Test
    public void withoutASettingsRowFollowedMatchesComeFirstAsTheSettingDefaults() {
        // There is no settings row for sport 0 at all, and the result is the same as in the
        // topAttent case above.
        LitePal.deleteAll(ScorePushSetingBean.class, "sportType = ?", "0");
        List<String> ids = sorted(0,
                match("running", 1, 100, 0),
                match("followedFinished", 4, 200, 1));
        assertEquals(Arrays.asList("followedFinished", "running"), ids);
    }

    @Test
    public void basketballReadsItsOwnStatusCodes() {
        // 9 is finished in basketball (in football it is extra time), 10 is overtime (in football finished)
        setting(1, false);
        // overtime10 starts later (200) yet comes first, so the status group decides, not the
        // start time.
        List<String> ids = sorted(1,
                match("finished9", 9, 100, 0),
                match("overtime10", 10, 200, 0));
        assertEquals(Arrays.asList("overtime10", "finished9"), ids);
    }
}
