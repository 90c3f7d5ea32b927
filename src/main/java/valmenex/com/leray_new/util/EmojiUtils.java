/*
 * Builds a paged emoji keyboard adapter from the rc_emoji_res typed array. The array is cut into
 * pages of EMOJI_SUM entries, a delete drawable is added to each page, and each page becomes an
 * EmojiView. The caller's flag list ends up with one entry per page, with only the first set to
 * true. The static endEmojiSize also grows with each slot scanned on the last page.
 */
package valmenex.com.leray_new.util;

import android.app.Activity;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.utlis.EmojiViewAdapter;
import com.norrilin.nnleraylib.utlis.EmojiView;

public class EmojiUtils {

    /**
     * Not reset between calls, so each call adds the last page's slot count to the total so far,
     * counting empty slots too.
     */
    public static int endEmojiSize;

    public static EmojiViewAdapter getEmojiAdapter(Activity activity,
            List<Boolean> mViewFlag) {

        mViewFlag.clear();
        Map<Integer, List> mEmojiMap = new HashMap<>();
        List<EmojiView> views = new ArrayList<>();
        TypedArray array = activity.getResources().obtainTypedArray(
                R.array.rc_emoji_res);

        final int ITEM_EMOJI_SUM = ConstantsBean_2.EMOJI_SUM;
        final int itemSize = array.length();

        // one page per EMOJI_SUM emojis, each page ends with a delete key
        int nItemPage = itemSize / ITEM_EMOJI_SUM + 1;
        for (int i = 0; i < nItemPage; i++) {

            List<Integer> menu = new ArrayList<>();
            int itemEndIndex = (i + 1) * ITEM_EMOJI_SUM;
            // Clamps the final page to the array end; with 45 entries, page 2 ends at 45 instead
            // of 60.
            if (itemSize - itemEndIndex < 0) {
                itemEndIndex = itemSize;
            }

            for (int j = i * ITEM_EMOJI_SUM; j < itemEndIndex; j++) {
                // Entries that are not resources return the default 0 and are left out.
                if (array.getResourceId(j, 0) != 0) {
                    menu.add(array.getResourceId(j, 0));
                }

                if (i == nItemPage - 1) {
                    endEmojiSize++;
                }

            }

            // The delete key always comes after the emojis, so it is the last cell on every page.
            menu.add(R.drawable.input_del);

            mEmojiMap.put(i, menu);

            EmojiView emojiView = new EmojiView(activity, menu);
            views.add(emojiView);

            // Only the first page is flagged true.
            if (i == 0) {
                mViewFlag.add(true);
            } else {
                mViewFlag.add(false);
            }

        }

        EmojiViewAdapter adapter = new EmojiViewAdapter(views, activity);

        return adapter;
    }

}
