/*
 * Checks that NetWorkFactory_2's request builders put each argument under the expected parameter
 * name. One local Backend with two canned answers is started for the whole class, and the app's
 * server setting is pointed at it. Each test then fires a single request with do-nothing
 * callbacks. awaitRequest polls the backend's recorded requests until one with the wanted path
 * arrives, and the test reads its parameters. The backend and the leray.server property are shared
 * static state: both are set in startBackend before any test runs, and the backend is stopped
 * after all of them.
 */
package com.norrilin.nnleraylib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.yuliao.YuliaoSaixuan;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.common.Callback;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;
import valmenex.com.leray.my.activity.UnBindPhoneActivity;

/**
 * The parameters NetWorkFactory_2 sends, as the backend stand-in on 127.0.0.1 receives them.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWorkFactory_2Test {

    /**
     * The tests look only at what was sent, so one success envelope with null data serves as the
     * reply to both endpoints.
     */
    private static final String OK = "{\"code\":200,\"msg\":\"ok\",\"data\":null}";
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Done before anything in the app can reach SoLoader, so no native library is looked for
        // during these tests.
        SoLoader.setInTestMode();
        // A fresh temporary folder holds only the two answers this class needs, each file named
        // after its endpoint.
        File answers = Files.createTempDirectory("answers").toFile();
        Files.write(new File(answers, "PhoneUnBind.json").toPath(), OK.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(answers, "TipsPondCont.json").toPath(), OK.getBytes(StandardCharsets.UTF_8));
        backend = new Backend(answers);
        // Must be set before Apiconst reads it; the next lines refresh the copy Apiconst already
        // holds.
        System.setProperty("leray.server", backend.url());
        // Apiconst reads the setting once per class loader, and Robolectric may reuse its loader
        // for another test class: read it again through the class's own getter.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Makes up to 200 rounds of 50 ms, about 10 s in all. Each round first drains the main looper
     * so work posted there runs, then scans every recorded request for an exact path match and
     * returns the first one found. Returns null if nothing arrives in time, and the caller's
     * assertNotNull then prints everything that did arrive.
     */
    private static Backend.Request awaitRequest(String path) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // Drained before each scan so a request whose sending is posted to the main thread
            // gets its turn.
            shadowOf(Looper.getMainLooper()).idle();
            for (Backend.Request request : backend.requests()) {
                if (request.path.equals(path)) {
                    return request;
                }
            }
            // The real sleep gives the request thread and the backend time to work between rounds.
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void unBindPhoneSendsThePhoneAsPhoneAndTheCodeAsCode() throws Exception {
        // Built without setup(), so no lifecycle method runs; the activity is only handed to
        // unBindPhone.
        UnBindPhoneActivity activity = Robolectric.buildActivity(UnBindPhoneActivity.class).get();
        // The callbacks are left empty because only the outgoing request is asserted. onCache
        // returns false so a cached answer is not taken in place of the request.
        NetWorkFactory_2.unBindPhone(activity, "13800000000", "4321", new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

        // The path includes the /api/ prefix the app puts in front of each endpoint name.
        Backend.Request request = awaitRequest("/api/PhoneUnBind");
        assertNotNull("no PhoneUnBind request reached the backend: " + backend.requests(), request);
        // Parameters are recorded as strings, so the phone is compared exactly as it was passed
        // in.
        assertEquals("13800000000", request.params.get("phone"));
        assertEquals("4321", request.params.get("code"));
    }

    @Test
    public void tipsPondContSendsThePageAsPageAndTheOrderTypeAsGetType() throws Exception {
        // A default YuliaoSaixuan is passed as the filter. The page (3) and the order type (2) are
        // ints, and the backend records them as "3" and "2".
        NetWorkFactory_2.tipsPondCont(RuntimeEnvironment.getApplication(), 3, new YuliaoSaixuan(), 2,
                new RequestService.ObjectCallBack<IndexDataBean>() {
                    @Override
                    public void onWin(BaseBean<IndexDataBean> baseBean) {
                    }

                    @Override
                    public void onFailed(Throwable throwable, boolean isOnCallback) {
                    }

                    @Override
                    public void onDone() {
                    }

                    @Override
                    public void onCancel(Callback.CancelledException exception) {
                    }

                    @Override
                    public boolean onObjectCache(BaseBean<IndexDataBean> baseBean) {
                        return false;
                    }
                });

        Backend.Request request = awaitRequest("/api/TipsPondCont");
        assertNotNull("no TipsPondCont request reached the backend: " + backend.requests(), request);
        // The two values differ, so sending the page as getType and the order type as page would
        // fail both asserts.
        assertEquals("3", request.params.get("page"));
        assertEquals("2", request.params.get("getType"));
    }
}
