/*
 * Carries a single url string, read-only through getUrl.
 */
package com.norrilin.nnleraylib.bean.user;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 用户协议、隐私条款的地址
 */
public class ClauseBean extends LyBaseBean<ClauseBean> {
    private String url;

    public String getUrl() {
        return url;
    }

}
