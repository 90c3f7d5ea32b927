// Stand-in for the Aliyun player SDK's list player: keeps the url list and the current uid, plays nothing.
package com.aliyun.player;

import java.util.LinkedHashMap;
import java.util.Map;

import com.aliyun.player.source.UrlSource;

public class AliListPlayer extends AliPlayer {

    private final Map<String, String> mUrls = new LinkedHashMap<>();
    private int mPreloadCount;

    public void addUrl(String url, String uid) {
        mUrls.put(uid, url);
    }

    /** Makes the url stored under uid the current source; it is not played. */
    public void moveTo(String uid) {
        String url = mUrls.get(uid);
        if (url != null) {
            UrlSource source = new UrlSource();
            source.setUri(url);
            setDataSource(source);
        }
    }

    public void setPreloadCount(int count) {
        mPreloadCount = count;
    }
}
