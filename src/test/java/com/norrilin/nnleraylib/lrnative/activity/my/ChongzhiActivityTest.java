package com.norrilin.nnleraylib.lrnative.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;
import valmenex.com.leray.my.activity.MyCenterActivity;
import valmenex.com.leray.wxapi.WXPayEntryActivity;

/**
 * Recharging coins (the app's own part; the WeChat and Alipay SDKs are outside): the wallet
 * entry of my center opens the wallet page, whose valmenex://pay link makes the app order coins with api/CoinRecharge (goodsId, payType,
 * redPacketId), and WeChat's pay answer, handed to WXPayEntryActivity, is reported to the page as
 * IsFinishPay (paid or failed) with the order number.
 */
@RunWith(RobolectricTestRunner.class)
public class ChongzhiActivityTest {

    /**
     * A class-wide folder and backend, started once in startBackend and stopped once in
     * stopBackend.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // Written whole, envelope included, before the Backend starts. It holds order number o9
        // plus appid, partnerid, prepayid, noncestr, timestamp and sign.
        write("CoinRecharge.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"orderNo\":\"o9\",\"appid\":\"wx1\","
                + "\"partnerid\":\"p1\",\"prepayid\":\"pp1\",\"noncestr\":\"n1\",\"timestamp\":\"1\",\"sign\":\"s1\"}}");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void payLinkOrdersCoinsAndReportsThePayment() throws Exception {
        // Stored first, so my center opens with a user that has a token.
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(user);
        MyCenterActivity center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        center.findViewById(valmenex.com.leray.R.id.ll_qianbao).performClick();
        // The click only records the start. The test builds ChongzhiActivity itself from the
        // recorded intent, so whatever extras my center put in it reach the page.
        Intent intent = shadowOf(center).getNextStartedActivity();
        assertEquals(ChongzhiActivity.class.getName(), intent.getComponent().getClassName());
        ChongzhiActivity activity = Robolectric.buildActivity(ChongzhiActivity.class, intent).setup().get();
        ViewGroup container = activity.findViewById(R.id.webViewContainer);
        // The WebView is expected as the container's first child.
        WebView page = (WebView) container.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The page fills its container, which stands on the screen under the title row with a height.
        Rect shown = new Rect();
        assertTrue("the wallet page is off the screen", container.getGlobalVisibleRect(shown));
        assertTrue("the wallet page has no height", shown.height() > 0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, page.getLayoutParams().height);

        // True means the app takes the link itself instead of the WebView loading it. The query
        // gives payType 1, goodsId g6 and redPacketId r2, which must reach the request unchanged.
        assertTrue(shadowOf(page).getWebViewClient()
                .shouldOverrideUrlLoading(page, "valmenex://pay?payType=1&goodsId=g6&redPacketId=r2"));
        Backend.Request request = null;
        // Polls up to 100 times, 100 ms apart, running the main looper each round, until a
        // CoinRecharge request has arrived. last is evaluated in the loop condition, so request
        // keeps the value found.
        for (int i = 0; i < 100 && (request = last("/api/CoinRecharge")) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no api/CoinRecharge request", request);
        assertEquals("g6", request.params.get("goodsId"));
        assertEquals("1", request.params.get("payType"));
        assertEquals("r2", request.params.get("redPacketId"));
        for (int i = 0; i < 10; i++) { // the order answer reaches the main thread
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Both answers report order o9, taken from the CoinRecharge answer, and differ only in
        // IsSuccess: ERR_OK gives true and ERR_COMM gives false.
        assertEquals("javascript:yuliao.IsFinishPay({\"IsSuccess\":true,\"order\":\"o9\"})",
                answerFromWeChat(page, BaseResp.ErrCode.ERR_OK));
        assertEquals("javascript:yuliao.IsFinishPay({\"IsSuccess\":false,\"order\":\"o9\"})",
                answerFromWeChat(page, BaseResp.ErrCode.ERR_COMM));
    }

    /** WeChat opens <package>.wxapi.WXPayEntryActivity with the SDK's PayResp in the extras. */
    private static String answerFromWeChat(WebView page, int errCode) throws Exception {
        // Only errCode and prepayId are set. toBundle writes the response into the extras in the
        // SDK's own format, the way WeChat hands it over.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "pp1";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // The component is named as the package plus .wxapi.WXPayEntryActivity. It must be
        // exported, because the start comes from outside the app.
        Intent intent = new Intent().setClassName(app, app + ".wxapi.WXPayEntryActivity").putExtras(extras);
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(intent.getComponent(), 0).exported);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        // The entry activity finishes itself during setup.
        assertTrue(entry.isFinishing());
        // Without WeChat the SDK's handleIntent turns the intent down ("intent not from weixin msg"),
        // so onResp gets the PayResp that the SDK would make from the extras.
        entry.onResp(new PayResp(intent.getExtras()));
        // Running the looper lets the report reach the WebView. Each call reads the last evaluated
        // javascript right after its own answer, so the value belongs to that answer.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    /**
     * The newest request to the path, or null if none arrived.
     */
    private static Backend.Request last(String path) {
        Backend.Request found = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }

    /**
     * Writes the file exactly as given, with no envelope added.
     */
    private static void write(String name, String json) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
