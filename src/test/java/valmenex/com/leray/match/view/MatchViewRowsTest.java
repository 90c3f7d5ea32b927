/*
 * Binds rows of adapters made by LiveLayoutCreaterManager straight through onCreateViewHolder and
 * onBindViewHolder, without a RecyclerView laying them out. bind creates one holder and binds the
 * given positions to it in order, so a single call can check a row that has been bound before. One
 * test reads the team names in the nested head-to-head list; the other reads a text colour after a
 * row is bound again.
 */
package valmenex.com.leray.match.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray_new.layoutcreater.LiveLayoutCreaterManager;

/**
 * Rows of the app's match views (AnalyzeView's head-to-head list, ExponentView's loss list), made by
 * LiveLayoutCreaterManager and bound as a list binds them, a recycled row bound again for the next item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatchViewRowsTest {

    /**
     * An empty subclass that gives the tests a BaseActivity for Robolectric to build.
     */
    public static class Host extends BaseActivity {
    }

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Test
    public void headToHeadMatchPlayedAtHomeShowsTheHomeTeamOnTheLeft() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The match being viewed: the home team and away team names the head-to-head row is
        // expected to show.
        MatchBean match = new Gson().fromJson("{\"sportType\":0,\"home\":{\"name\":\"阿森纳\"},\"away\":{\"name\":\"切尔西\"}}", MatchBean.class);
        // One section with one past match. Its away field equals the viewed match's away name,
        // while its home field holds a marker rather than a team name.
        List<LiveDetailDataBean.LeagueMatchListBean> sections = new Gson().fromJson("[{\"competitionDataOdds\":"
                + "[{\"competitionName\":\"英超\",\"home\":\"主\",\"away\":\"切尔西\",\"score\":\"2-1\"}]}]",
                new TypeToken<List<LiveDetailDataBean.LeagueMatchListBean>>() { }.getType());
        BaseViewHolder section = bind(host, LiveLayoutCreaterManager.getI()
                .getRecentAdapter(host, R.layout.item_livedetail_analyzedata, sections, match, 3), 0);
        // The section row holds its own list; the inner adapter is taken from the bound section
        // and its first row is bound.
        BaseViewHolder past = bind(host, ((RecyclerView) section.getView(R.id.rvAnalyzeData)).getAdapter(), 0);
        assertEquals("home team beside the first score", "阿森纳", ((TextView) past.getView(R.id.tvHistoryHomeName)).getText().toString());
        assertEquals("away team beside the second score", "切尔西", ((TextView) past.getView(R.id.tvHistoryAwayName)).getText().toString());
    }

    @Test
    public void unchangedLossValueAfterARiseIsDark() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The first row's instant home value rose against the start value (flag 1). The second
        // row's instant values equal its start values (flag 0).
        List<LiveDetailDataBean.OddsListBean> rows = new Gson().fromJson("["
                + "{\"stHome\":\"1.9\",\"stFlat\":\"3.2\",\"stAway\":\"4.1\",\"instHome\":\"2.0\",\"instHomeRiseOrfall\":1,\"instFlat\":\"3.2\",\"instAway\":\"4.0\"},"
                + "{\"stHome\":\"1.9\",\"stFlat\":\"3.2\",\"stAway\":\"4.1\",\"instHome\":\"1.9\",\"instHomeRiseOrfall\":0,\"instFlat\":\"3.2\",\"instAway\":\"4.1\"}]",
                new TypeToken<List<LiveDetailDataBean.OddsListBean>>() { }.getType());
        // Binds positions 0 and 1 to the same holder, so the rise styling from the first row must
        // not carry over into the second.
        BaseViewHolder row = bind(host, LiveLayoutCreaterManager.getI().getLiveDetailLossAdapter(rows, host), 0, 1);
        assertEquals("unchanged value in the dark colour", 0xff333333, ((TextView) row.getView(R.id.tvDisc2_item1)).getCurrentTextColor());
    }

    /** Creates one row holder and binds it to each position in turn, as a recycled row is. */
    @SuppressWarnings("unchecked")
    private static BaseViewHolder bind(Context context, RecyclerView.Adapter adapter, int... positions) {
        // The FrameLayout is only a parent for inflation; view type 0 is passed for every row.
        BaseViewHolder holder = (BaseViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);
        for (int position : positions) {
            adapter.onBindViewHolder(holder, position);
        }
        return holder;
    }
}
