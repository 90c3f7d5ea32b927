/*
 * Generic response envelope holding code, msg, data, action and status, read and written with
 * Gson. fromJson first tries a full typed parse. If that fails, it falls back to reading only code
 * and msg from the raw JSON tree, so a caller still gets the status of a reply whose data does not
 * fit the expected class. toJson writes the bean back using the same parameterized type.
 */
package com.norrilin.nnleraylib.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

/**
 * 接口返回的基础结构 {code, msg, data}，code为200表示成功，400表示登录已失效
 */
public class BaseBean<T> implements Serializable {

    private int code;
    private String msg;
    private T data;
    private String action;
    private int status;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return code == 200;
    }

    /**
     * json转换成BaseBean，data按clazz解析；json无法解析时返回null，data无法按clazz解析时只保留code和msg
     */
    public BaseBean<T> fromJson(String json, Class<T> clazz) {
        Gson gson = new Gson();
        try {
            // TypeToken.getParameterized builds the runtime type BaseBean<clazz>, so Gson creates
            // clazz objects for data instead of generic maps. An empty string yields null here
            // rather than an exception.
            return gson.fromJson(json, TypeToken.getParameterized(BaseBean.class, clazz).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // In the fallback, a missing or non-numeric code throws inside this try and the method
            // returns null. For example, {"code":400,"msg":"x","data":""} parsed against an object
            // clazz fails the typed parse and comes back as code 400, msg "x", data null.
            JsonObject object = gson.fromJson(json, JsonObject.class);
            BaseBean<T> bean = new BaseBean<T>();
            bean.setCode(object.get("code").getAsInt());
            // msg is optional, and a JSON null is skipped because calling getAsString on JsonNull
            // throws.
            if (object.has("msg") && !object.get("msg").isJsonNull()) {
                bean.setMsg(object.get("msg").getAsString());
            }
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将bean转换成json，clazz为data的类型
     */
    public String toJson(Class<T> clazz) {
        // Uses the same parameterized type as fromJson, so data is serialized with clazz's fields
        // rather than only those of the declared type T.
        return new Gson().toJson(this, TypeToken.getParameterized(BaseBean.class, clazz).getType());
    }
}
