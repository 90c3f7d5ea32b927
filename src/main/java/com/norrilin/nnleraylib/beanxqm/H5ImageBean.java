/*
 * Image entries parsed from an H5 JSON array by fromJson.
 */
package com.norrilin.nnleraylib.beanxqm;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * H5页面交给原生预览的图片
 */
public class H5ImageBean implements Serializable {

    /**
     * H5返回的图片json数组转成列表
     */
    public static List<H5ImageBean> fromJson(String json) {
        // The TypeToken keeps the List element type that a plain class literal would lose to
        // erasure; null or empty input yields null.
        return new Gson().fromJson(json, new TypeToken<List<H5ImageBean>>() {
        }.getType());
    }
}
