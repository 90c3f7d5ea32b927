/*
 * Plain holder for account and third-party identity values: user name, password field, phone,
 * code, open id, open type, token, platform text and union id. Each sits behind a getter and
 * setter with no checks, defaults or derived values.
 */
package com.norrilin.nnleraylib.bean.user;

import com.norrilin.nnleraylib.bean.LyBaseBean;

public class LoginUserBean extends LyBaseBean {
    /**
     * outId is a String and Id an int; they are stored separately and no accessor links them.
     */
    private String outId;
    /**
     * Id and openType are ints, so an unset value reads as 0 rather than null; every String field
     * in this class reads as null until set.
     */
    private int Id;
    private String userName;
    private String psw;
    private String phone;
    private String regcode;
    private String openId;
    private int openType;
    /**
     * thirdPartToken, openId and unionId are independent strings; nothing here checks that they
     * are present or belong together.
     */
    private String thirdPartToken;
    private String platformInformation;
    private String unionId;

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegcode() {
        return regcode;
    }

    public void setRegcode(String regcode) {
        this.regcode = regcode;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getThirdPartToken() {
        return thirdPartToken;
    }

    public void setThirdPartToken(String thirdPartToken) {
        this.thirdPartToken = thirdPartToken;
    }

    public String getPlatformInformation() {
        return platformInformation;
    }

    public void setPlatformInformation(String platformInformation) {
        this.platformInformation = platformInformation;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
