// Stand-in for UPnPCast's cast object: the url, id and name of what is to be cast.
package com.liuwei.android.upnpcast.controller;

public class CastObject {

    private final String mUrl;
    private final String mId;
    private final String mName;

    private CastObject(String url, String id, String name) {
        mUrl = url;
        mId = id;
        mName = name;
    }

    public static CastObject newInstance(String url, String id, String name) {
        return new CastObject(url, id, name);
    }
}
