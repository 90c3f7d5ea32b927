/*
 * Every field is read-only after parsing, and every one is a string, timestamp included. appid
 * through sign line up one for one with the fields of a WeChat Pay request (appId, partnerId,
 * prepayId, packageValue, nonceStr, timeStamp, sign).
 */
package com.norrilin.nnleraylib.bean.user.coin;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 充值下单的返回：订单号，支付宝的支付串或微信支付的参数
 */
public class CoinRechargeBean extends LyBaseBean<CoinRechargeBean> {
    private String orderNo;
    private String payNo;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packagevalue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayNo() {
        return payNo;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackagevalue() {
        return packagevalue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

}
