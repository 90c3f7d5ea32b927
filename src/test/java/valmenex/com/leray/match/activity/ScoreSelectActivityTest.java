/*
 * Stores one league tree under KEY in SaveMapUtils, opens ScoreSelectActivity for football with
 * that key, un-ticks one league in the first page and confirms. The leagues come from the league
 * helper, one group "Y" under tab "0". The results are read back from the same cache object the
 * test stored, so the assertions pass only if the activity writes to that instance; they also
 * check the hidden-match hint, the last broadcast and that the screen finishes.
 */
package valmenex.com.leray.match.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.utlis.BroadCastUtils.BroadCast;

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
import valmenex.com.leray.util.SaveMapUtils;
import static valmenex.com.leray.TestViews.findText;

/**
 * The football score page has stored its leagues under its key (as
 * Foot_ImmediateView.saveCurrentScoreTab does); MainMatchView opens the filter with sportType and key.
 * Un-ticking one league and confirming keeps only the other league in the filter, tells the score
 * lists to reload and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreSelectActivityTest {

    /**
     * Used both as the SaveMapUtils key and as the "key" extra, so the activity finds the stored
     * cache.
     */
    private static final String KEY = "即时_0";

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    /**
     * Builds a ticked league with the given number of matches, whose ids are id-index; e.g.
     * league("36", "英超", 2) holds 36-0 and 36-1.
     */
    private static ScoreSelectSaveBean league(String id, String name, int matches) {
        ScoreSelectSaveBean bean = new ScoreSelectSaveBean();
        bean.setComId(id);
        bean.setComName(name);
        bean.setFirstWord("Y");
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
    public void untickedLeagueIsLeftOutOfTheFilter() {
        ScoreSelectBean group = new ScoreSelectBean();
        group.setStrTitle("Y");
        // 英超 holds two matches and 意甲 one, three in all, matching setSum(3) below.
        group.setScoreList(new ArrayList<>(Arrays.asList(league("36", "英超", 2), league("34", "意甲", 1))));
        LinkedHashMap<String, List<ScoreSelectBean>> all = new LinkedHashMap<>();
        all.put("0", new ArrayList<>(Arrays.asList(group)));
        SaveMapUtils.CacheBean cache = new SaveMapUtils.CacheBean();
        cache.setAllTabList(all);
        cache.setSum(3);
        // A new map, so caches stored by an earlier test are gone before this one is stored.
        SaveMapUtils.allCaches = new LinkedHashMap<>();
        SaveMapUtils.setScoreSeletTab(KEY, cache, false);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreSelectActivity.class)
                .putExtra("sportType", 0).putExtra("key", KEY);
        ScoreSelectActivity activity = Robolectric.buildActivity(ScoreSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Page 0 of vpSelect is the tab holding the leagues stored under "0".
        View page = ((ViewGroup) activity.findViewById(R.id.vpSelect)).getChildAt(0);
        TextView premierLeague = findText(page, "英超");
        assertNotNull("leagues of the 全部 tab shown", premierLeague);
        ((View) premierLeague.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Un-ticking 英超 hides its two matches, so the hint shows 2.
        assertEquals("( 隐藏 2 场 )", ((TextView) page.findViewById(R.id.tvHintMatch)).getText().toString());

        page.findViewById(R.id.tvBtnCenter).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Filter keys take the form "comId,comName"; only 意甲 is still ticked, so only "34,意甲"
        // remains.
        assertEquals(Arrays.asList("34,意甲"), new ArrayList<>(cache.getSxType().keySet()));
        assertEquals(0, cache.getCurrentIndex());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is checked, so earlier broadcasts do not matter.
        assertEquals(BroadCast.SCORE_SETTING_SAIXUAN_CHANGE, sent.get(sent.size() - 1).getAction());
        assertTrue(activity.isFinishing());
    }
}
