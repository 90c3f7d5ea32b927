/*
 * The logged-in user's id and token pair, read through getters.
 */
package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

/**
 * 小球迷登录返回的用户，带访问令牌和刷新令牌
 */
public class UserBeanXQM extends BaseBeanXQM<UserBeanXQM> {
    private String id;
    /**
     * accessToken is the only field with a setter, so it can be replaced in place while id and
     * refreshToken stay as parsed.
     */
    private String accessToken;
    private String refreshToken;

    public String getId() {
        return id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

}
