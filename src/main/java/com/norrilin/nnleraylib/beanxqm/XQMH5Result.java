/*
 * Pairs a result with the key of its request and serializes both with Gson, whose default leaves
 * out a null result.
 */
package com.norrilin.nnleraylib.beanxqm;

import com.google.gson.Gson;

/**
 * 原生通过returnH5Results交还给H5的请求结果
 */
public class XQMH5Result {
    private String key;
    private String result;

    public XQMH5Result(String key, String result) {
        this.key = key;
        this.result = result;
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }
}
