/*
 * Handles a tapped push notification: it logs the title, summary and extras, stores the
 * "PushHotspot" extra in a static field on WxApplication, starts IndexActivity and finishes
 * itself.
 */
package valmenex.com.leray.receiver;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.utlis.LogUtils;

import java.util.Map;

import valmenex.com.leray.activity.IndexActivity;

public class PopPushActivity extends AndroidPopupActivity {

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        LogUtils.e(PopPushActivity.class.getSimpleName(),"title: " + title + ", content: " + summary + ", extMap: " + extraMap);
        // A notification without this key stores null, which replaces any value left by an earlier
        // push.
        WxApplication.indexPushJson = extraMap.get("PushHotspot");
        IndexActivity.lauch(this, null);
        finish();
    }

}
