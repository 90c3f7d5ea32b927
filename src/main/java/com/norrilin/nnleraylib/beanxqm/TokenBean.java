/*
 * The two tokens can only be set and there are no getters, so only reflection-based serialization
 * reads them back.
 */
package com.norrilin.nnleraylib.beanxqm;

/**
 * 交给H5页面的登录令牌
 */
public class TokenBean {
    private String usertoken;
    private String refreshtoken;

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public void setRefreshtoken(String refreshtoken) {
        this.refreshtoken = refreshtoken;
    }

}
