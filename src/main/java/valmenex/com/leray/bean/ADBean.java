/*
 * Holds one url that can be read and replaced, and can be serialized because it is Serializable.
 */
package valmenex.com.leray.bean;

import java.io.Serializable;

/**
 * 启动页广告，点击后由首页打开url
 */
public class ADBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
