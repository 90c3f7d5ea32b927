/*
 * Seeds FindSaveMapUtils with the stored league tiles of one sport and opens
 * FindScoreSelectActivity for that sport. It then checks the hidden-match hint as a tile is
 * unticked, all tiles are selected, and the tile is unticked again. The static cache in
 * FindSaveMapUtils is the only link between the seeding and the screen, so it is reset before use.
 */
package valmenex.com.leray.find.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.match.MatchBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.match.ScoreSelectBean;
import valmenex.com.leray.bean.match.ScoreSelectSaveBean;
import valmenex.com.leray.util.FindSaveMapUtils;
import static valmenex.com.leray.TestViews.findText;

/**
 * The score page has stored its leagues under the sport's key;
 * FindScoreSelectActivity shows each tab's leagues as tiles and counts the matches the unticked
 * tiles hide.
 */
@RunWith(RobolectricTestRunner.class)
public class FindScoreSelectActivityTest {

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    /**
     * Builds a ticked league tile filed under letter N whose shown list holds the given number of
     * matches, with ids such as 1-0 and 1-1 for id 1 with two matches.
     */
    private static ScoreSelectSaveBean league(String id, String name, int matches) {
        ScoreSelectSaveBean bean = new ScoreSelectSaveBean();
        bean.setComId(id);
        bean.setComName(name);
        bean.setFirstWord("N");
        bean.setClick(true);
        List<MatchBean> shown = new ArrayList<>();
        for (int i = 0; i < matches; i++) {
            MatchBean match = new MatchBean();
            match.setMatchId(id + "-" + i);
            shown.add(match);
        }
        bean.setShowList(shown);
        return bean;
    }

    @Test
    public void untickingALeagueAfterSelectAllHidesOnlyItsMatches() {
        ScoreSelectBean group = new ScoreSelectBean();
        group.setStrTitle("N");
        // Two leagues under letter N, one with two matches and one with one, three in all, which
        // matches the sum set below.
        group.setScoreList(new ArrayList<>(Arrays.asList(league("1", "常规赛", 2), league("2", "季后赛", 1))));
        LinkedHashMap<String, List<ScoreSelectBean>> nba = new LinkedHashMap<>();
        nba.put("1,NBA", new ArrayList<>(Arrays.asList(group)));
        FindSaveMapUtils.CacheBean cache = new FindSaveMapUtils.CacheBean();
        cache.setBeidanTabList(nba);
        cache.setSum(3);
        // A fresh map drops any cache an earlier test left in the static field.
        FindSaveMapUtils.allCaches = new LinkedHashMap<>();
        // Filed under sport key 1, the same value as the sportType extra the activity is opened
        // with.
        FindSaveMapUtils.setScoreSeletTab("1", cache, false);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindScoreSelectActivity.class)
                .putExtra("sportType", 1);
        FindScoreSelectActivity activity = Robolectric.buildActivity(FindScoreSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) activity.findViewById(R.id.vpSelect)).setCurrentItem(1); // the NBA tab
        shadowOf(Looper.getMainLooper()).idle();

        TextView regular = findText(activity.getWindow().getDecorView(), "常规赛");
        assertNotNull("leagues of the NBA tab shown", regular);
        View page = regular;
        while (page.findViewById(R.id.tvHintMatch) == null) {
            page = (View) page.getParent();
        }
        TextView hidden = page.findViewById(R.id.tvHintMatch);
        // Every tile starts ticked, so nothing is hidden.
        assertEquals("( 隐藏 0 场 )", hidden.getText().toString());

        ((View) regular.getParent()).performClick();
        // The tap above unticks the tile of league 1, and select-all ticks it again, so the hint
        // goes back to zero.
        page.findViewById(R.id.tvBtnAll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("( 隐藏 0 场 )", hidden.getText().toString());

        ((View) regular.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unticking league 1 now hides only its two matches, not the three of the whole tab.
        assertEquals("( 隐藏 2 场 )", hidden.getText().toString());
    }
}
