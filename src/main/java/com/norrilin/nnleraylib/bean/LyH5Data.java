/*
 * Parsed with Gson from the string the H5 page sends. data is kept as a raw JsonElement so a
 * request body of any JSON shape can be forwarded unchanged.
 */
package com.norrilin.nnleraylib.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * H5通过getH5Message交给原生的网络请求：key回传结果时用，url是接口名，data是请求内容
 */
public class LyH5Data {
    private String key;
    private String url;
    private JsonElement data;

    public static LyH5Data objectFromData(String str) {

        // Gson returns null for an empty string and throws JsonSyntaxException for malformed JSON,
        // so callers need to handle both.
        return new Gson().fromJson(str, LyH5Data.class);
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public JsonElement getData() {
        return data;
    }
}
