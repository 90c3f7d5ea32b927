/*
 * Hosts the wallet recharge web page and turns its pay requests into native WeChat or Alipay
 * payments. The page signals a payment by loading a URL with the valmenex prefix and the pay host.
 * onOverrideUrlLoading reads the pay type, goods id, red packet id and coin amount into fields.
 * requestPay then asks the server for an order and hands the returned data to the WeChat API or
 * the Alipay SDK. WeChat results arrive by broadcast and Alipay results by a message to mHandler,
 * and both end in onPayFinish, which passes the outcome and the order number to the page's
 * IsFinishPay function.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.AliPayResult;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.user.coin.CoinRechargeBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.AndroidBug5497Workaround;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.xutils.common.Callback;

import java.util.Map;

public class ChongzhiActivity extends YTWebViewActivity {
    private static final String TAG = "ChongzhiActivity";
    private IWXAPI iwxapi;
    /**
     * Pay type parsed from the last pay URL: 1 for WeChat, 2 for Alipay, and -1 when the value is
     * missing or not a number.
     */
    private int PAY_TYPE;//1微信，2支付宝
    /**
     * Coin amount for a custom recharge; requestPay uses it only when goodsId is empty.
     */
    private int coinNumber;
    private String goodsId;
    private String redPacketId;
    /**
     * Order number from the last order response that carried one; onPayFinish reports it to the
     * page.
     */
    private String orderNo;

    /**
     * The url extra is a relative page path, and from 4 and type 3 go along as extras for
     * YTWebViewActivity to read.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ChongzhiActivity.class);
        intent.putExtra("url", "userConfig/index.html#/pages/Member/MyWallet/homepages/homepages");
        intent.putExtra("from", 4);
        intent.putExtra("type", 3);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
        // The shared WeChat API from WxApplication; startWXPay sends payment requests through it.
        iwxapi = WxApplication.getInstance().getiWXapi();

        IntentFilter intentFilter = new IntentFilter();
        BroadCastUtils.addWeixinPayResp(intentFilter);
        // Registers for the WeChat pay result broadcast. onDestroy unregisters the same receiver,
        // so the two calls must stay paired.
        BroadCastUtils.regist(this, broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        BroadCastUtils.unRegist(this, broadcastReceiver);
        super.onDestroy();
    }

    @Override
    protected boolean onOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (url.startsWith("valmenex") && !TextUtils.isEmpty(host) && host.toLowerCase().equals("pay")) {
            //{payType:1,goodsId,redPacketId}
            String payType = uri.getQueryParameter("payType");
            goodsId = uri.getQueryParameter("goodsId");
            redPacketId = uri.getQueryParameter("redPacketId");
            // PAY_TYPE is reset before parsing, so a missing or malformed payType leaves -1 and
            // starts no payment instead of reusing the type from an earlier URL.
            PAY_TYPE = -1;
            if (!TextUtils.isEmpty(payType)) {
                try {
                    PAY_TYPE = Integer.parseInt(payType);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            //{payType:1,coinNumber:10}
            coinNumber = 0;
            // coinNumber has just been reset to 0, so a missing or bad value turns off the custom
            // recharge path.
            String coinNoStr = uri.getQueryParameter("coinNumber");
            if (!TextUtils.isEmpty(coinNoStr)) {
                try {
                    coinNumber = Integer.parseInt(coinNoStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (PAY_TYPE > 0) {
                requestPay();
            }
            // Returning true stops the WebView from loading the pay URL, even when no payment
            // starts.
            return true;
        }

        return super.onOverrideUrlLoading(view, url);
    }

    @Override
    protected void onBroadCastReceive(Context context, Intent intent) {
        super.onBroadCastReceive(context, intent);
        String action = intent.getAction();
        switch (action) {
            case "weixin_pay_resp":
                //支付
                int errCode = intent.getIntExtra("key_weixin_pay_respcode", -1);
                if (errCode == BaseResp.ErrCode.ERR_OK) {
                    onPayFinish(true);
                }
                break;
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are dropped here, because a switch on a null string would
            // throw.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "weixin_pay_resp":
                    //支付
                    int errCode = intent.getIntExtra("key_weixin_pay_respcode", -1);
                    if (errCode == BaseResp.ErrCode.ERR_OK) {
                        onPayFinish(true);
                    } else {
                        onPayFinish(false);
                    }
                    break;
            }
        }
    };

    /**
     * goodsId takes priority: with a goods id a package order is requested, otherwise a custom
     * order for coinNumber coins, and with neither nothing is sent. Both callbacks stop quietly
     * when the response has no data or no order number.
     */
    private void requestPay() {
        if (!TextUtils.isEmpty(goodsId)) {
            NetWorkFactory_2.requestCoinRechargePay(mContext, PAY_TYPE, goodsId, redPacketId, new RequestService.ObjectCallBack<CoinRechargeBean>() {
                @Override
                public void onWin(BaseBean<CoinRechargeBean> baseBean) {
                    if (baseBean == null || baseBean.getData() == null) {
                        return;
                    }
                    CoinRechargeBean bean = baseBean.getData();
                    orderNo = bean.getOrderNo();
                    if (TextUtils.isEmpty(orderNo)) {
                        return;
                    }
                    // A pay type other than 1 or 2 still gets an order from the server but starts
                    // no payment.
                    if (PAY_TYPE == 1) {//微信
                        startWXPay(bean);
                    } else if (PAY_TYPE == 2) {//支付宝

                        startAliPay(bean.getPayNo());

                    }
                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    // The failure toast joins the pay_failed string with the exception message.
                    showToast(getString(R.string.pay_failed) + ex.getMessage());
                }

                @Override
                public void onCancel(Callback.CancelledException cex) {

                }


                @Override
                public void onDone() {

                }


                @Override
                public boolean onObjectCache(BaseBean<CoinRechargeBean> result) {
                    return false;
                }
            });
        } else if (coinNumber > 0) {
            NetWorkFactory_2.requestCoinRechargePayCustom(mContext, PAY_TYPE, coinNumber, new RequestService.ObjectCallBack<CoinRechargeBean>() {
                @Override
                public void onWin(BaseBean<CoinRechargeBean> baseBean) {
                    if (baseBean == null || baseBean.getData() == null) {
                        return;
                    }
                    CoinRechargeBean bean = baseBean.getData();
                    orderNo = bean.getOrderNo();
                    if (TextUtils.isEmpty(orderNo)) {
                        return;
                    }
                    if (PAY_TYPE == 1) {//微信
                        startWXPay(bean);
                    } else if (PAY_TYPE == 2) {//支付宝

                        startAliPay(bean.getPayNo());

                    }
                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    showToast(getString(R.string.pay_failed) + ex.getMessage());
                }

                @Override
                public void onCancel(Callback.CancelledException cex) {

                }


                @Override
                public void onDone() {

                }


                @Override
                public boolean onObjectCache(BaseBean<CoinRechargeBean> result) {
                    return false;
                }
            });
        }
    }

    /**
     * Copies the server-signed fields into a WeChat PayReq. The outcome comes back later as the
     * weixin_pay_resp broadcast, not from sendReq.
     */
    private void startWXPay(CoinRechargeBean bean) {
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackagevalue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        iwxapi.sendReq(req);

    }

    private void startHuaweiPay(String payNo) {
    }


    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * orderInfo is the payNo string from the server and goes to payV2 unchanged. payV2 blocks
     * until the user finishes, so it runs on a new thread and its result map is posted to
     * mHandler.
     */
    private void startAliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ChongzhiActivity.this.mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The default constructor binds this Handler to the thread that creates the activity, so the
     * Alipay result is handled on the UI thread instead of the pay thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    LogUtils.e("AliPayResult", payResult.toString());
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status string alone decides between success and failure; the page
                    // receives only that outcome and the order number.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        onPayFinish(true);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        onPayFinish(false);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The object handed to the page's IsFinishPay. order copies orderNo when the object is built,
     * so it holds the order number current at that moment.
     */
    class H5ResultInfo {
        public H5ResultInfo(boolean isSuccess) {
            IsSuccess = isSuccess;
        }

        public boolean IsSuccess;

        public String order = orderNo;
    }

    private void onPayFinish(boolean isSuccess) {
        // Passes the outcome and order to the page's IsFinishPay function, with null as the third
        // argument.
        evaluateYuliaoJS("IsFinishPay", new H5ResultInfo(isSuccess), null);
    }
}
