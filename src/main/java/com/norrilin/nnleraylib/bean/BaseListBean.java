/*
 * Generic list response envelope holding code, msg and a data list, parsed with Gson. json2List
 * never returns null. A parse failure or empty input gives an empty envelope whose code is 0, so
 * isSuccess() is false and getData() returns null.
 */
package com.norrilin.nnleraylib.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的列表结构 {code, msg, data:[...]}，code为200表示成功，400表示登录已失效
 */
public class BaseListBean<T> implements Serializable {

    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 200;
    }

    /**
     * json转换成BaseListBean，data按clazz解析成列表；无法解析时返回没有数据的BaseListBean
     */
    public <E> BaseListBean<E> json2List(String json, Class<E> clazz) {
        try {
            // The method's E is independent of this instance's T, and the instance's own fields
            // are never read, so any BaseListBean can serve as the entry point.
            BaseListBean<E> bean = new Gson().fromJson(json, TypeToken.getParameterized(BaseListBean.class, clazz).getType());
            // Gson returns null rather than throwing for empty input, so null is checked here as
            // well as exceptions.
            if (bean != null) {
                return bean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new BaseListBean<E>();
    }
}
