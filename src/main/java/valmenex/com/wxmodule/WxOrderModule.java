/*
 * Lets Weex pages add or remove an appointment by packing the request into an Intent and handing
 * it to BroadCastUtils with the page's context. Both methods use the same extra-key constants, so
 * a receiver reads the identifier under the same key for an add as for a remove.
 */
package valmenex.com.wxmodule;

import android.content.Intent;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.util.Map;

import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;

public class WxOrderModule extends WXModule {
    /**
     * These values are the keys receivers look the extras up by, so renaming one breaks any reader
     * still using the old key.
     */
    public static final String key_beginTimeStamp = "beginTimeStamp";
    public static final String key_identifier = "identifier";
    public static final String key_paraKey = "paraKey";
    public static final String key_paraValue = "paraValue";

    @JSMethod
    public void appointmentWithBeginTime(long beginTimeStamp, String identifier, String endTime, boolean flag,
                                         String headUrl, boolean otherFlag, String title, String key, String value, Map map) {
        // Only the start timestamp, identifier and key/value pair go into the Intent.
        Intent intent = new Intent();
        intent.setAction("WxYuYue_ADD");
        intent.putExtra(key_beginTimeStamp, beginTimeStamp);
        intent.putExtra(key_identifier, identifier);
        intent.putExtra(key_paraKey,key);
        intent.putExtra(key_paraValue,value);
        BroadCastUtils.sendAddWxYuYue(mWXSDKInstance.getContext() , intent);
    }

    @JSMethod
    public void cancelAppointmentWithSingleIdentifier(String identifier) {
        Intent intent = new Intent();
        intent.setAction("WxYuYue_Remove");
        intent.putExtra(key_identifier, identifier);
        BroadCastUtils.sendRemoveWxYuyue(mWXSDKInstance.getContext() , intent);
    }
}
