// Stand-in for the Aliyun player SDK's url source: keeps the uri and title.
package com.aliyun.player.source;

public class UrlSource {

    private String mUri;
    private String mTitle;

    public void setUri(String uri) {
        mUri = uri;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
