/*
 * Holds one OkHttpClient, built when the class loads, and returns it from I().
 */
package com.norrilin.nnleraylib.net;

import okhttp3.OkHttpClient;

public class Http4Etag {

    static OkHttpClient client = new OkHttpClient();

    public static OkHttpClient I(){
        return client;
    }
}
