/*
 * Holds the temporary access key id, key secret and security token used for image upload. They are
 * exposed only through getters, and the class declares no setters.
 */
package com.norrilin.nnleraylib.net;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 上传图片前取得的阿里云OSS临时凭证（STS）
 */
public class UpLoadImageBean extends LyBaseBean<UpLoadImageBean> {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

}
