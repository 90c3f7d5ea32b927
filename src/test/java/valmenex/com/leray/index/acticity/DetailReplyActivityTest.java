/*
 * One Robolectric test of DetailReplyActivity. The comment it is given holds a single type-4 video
 * block with isOurSource 0, passed as the serializable extra "bean". Backend serves an empty
 * temporary folder, so no request is given a stored answer. The test lays out the comment content
 * list by hand and checks that nothing is started before a tap. It then clicks the block's picture
 * and expects WebViewActivity to be started with the video URL.
 */
package valmenex.com.leray.index.acticity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.net.Apiconst;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import valmenex.com.leray.R;

/**
 * The app's reply page of a comment shows the comment's own content above the replies; a video in it
 * from another site opens in the web view when its picture is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailReplyActivityTest {

    @ClassRule
    public static TemporaryFolder answers = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // The folder stays empty.
        backend = new Backend(answers.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void outsideVideoOpensOnlyWhenTapped() throws Exception {
        IndexDetailComent comment = new Gson().fromJson("{\"id\":\"c1\",\"user\":{\"userId\":\"u1\",\"nickName\":\"ann\"},"
                + "\"contentDatas\":[{\"type\":4,\"isOurSource\":0,\"video\":\"https://video.example/clip\",\"icon\":\"\"}]}",
                IndexDetailComent.class);
        Bundle extras = new Bundle();
        extras.putSerializable("bean", comment);
        Intent intent = new Intent().putExtras(extras).putExtra("detailID", "d1").putExtra("pubTime", "2020-01-01");
        DetailReplyActivity activity = Robolectric.buildActivity(DetailReplyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView content = activity.findViewById(R.id.rvCommentContent);
        // Measures and lays out the list at 320 × 2000 px by hand, so the holder for position 0
        // exists before the click.
        content.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 320, 2000);
        // Building the screen alone must start nothing.
        assertNull("a screen opened without a tap", shadowOf(activity).getNextStartedActivity());

        content.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDetailPost).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web view gets the video URL exactly as the comment holds it.
        assertEquals("https://video.example/clip", web.getStringExtra("url"));
    }
}
