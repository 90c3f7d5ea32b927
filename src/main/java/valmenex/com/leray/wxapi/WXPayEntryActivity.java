/*
 * Screenless activity that passes its launching intent to the shared WeChat API object, with
 * itself as handler, and then finishes at once. A payment response arrives in onResp and is
 * broadcast onward with its error code only.
 */
package valmenex.com.leray.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat opens this activity with the result of a payment started by ChongzhiActivity.startWXPay;
 * the result code goes out as the weixin_pay_resp broadcast that the recharge pages wait for.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApplication.getInstance().getiWXapi().handleIntent(getIntent(), this);
        finish();
    }

    /**
     * Requests coming from WeChat are ignored; only responses are passed on.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        BroadCastUtils.sendWeixinPayResp(this, baseResp.errCode);
    }
}
