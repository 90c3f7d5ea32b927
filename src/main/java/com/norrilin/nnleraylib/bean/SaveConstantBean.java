/*
 * String keys for locally saved data; interface fields are implicitly public static final.
 */
package com.norrilin.nnleraylib.bean;

public interface SaveConstantBean {
    String UserData = "saveUserData";
    String UserDataXQM = "saveUserDataXQM";
    String IndexStartUp ="IndexStartUp_2";//首页的页面配置

}
