/*
 * Holds one raw JSON result string together with the user id, display type and page number it was
 * stored under, with accessors only.
 */
package valmenex.com.leray.bean;

import com.norrilin.nnleraylib.bean.LyBaseBean;

public class MsgOrNoticeCache extends LyBaseBean<MsgOrNoticeCache>{

    private String userId;
    private int displayType;
    /**
     * page and displayType default to 0 and the strings to null until their setters run.
     */
    private int page;
    private String jsonResult;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getJsonResult() {
        return jsonResult;
    }

    public void setJsonResult(String jsonResult) {
        this.jsonResult = jsonResult;
    }
}
