/*
 * Holds one draft item for publishing: its text content, an int type, an optional upload-file bean
 * from InputActivity and a flag for whether the upload succeeded.
 */
package valmenex.com.leray.bean;

import java.io.Serializable;

import valmenex.com.leray.find.activity.InputActivity;

public class PublishDraftBean extends LyBaseBean implements Serializable {
    private int type;
    private String content = "";
    private InputActivity.UploadFiledBean imgeBean;
    private boolean isUpLoadSuccess = false;

    /**
     * Leaves type at 0 and content at the empty string.
     */
    public PublishDraftBean() {

    }
    /**
     * The text-only constructor fixes type to 2; the two-argument form sets any other type.
     */
    public PublishDraftBean(String content) {
        this.content = content;
        type = 2;
    }

    public PublishDraftBean(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public InputActivity.UploadFiledBean getImgeBean() {
        return imgeBean;
    }

    public void setImgeBean(InputActivity.UploadFiledBean imgeBean) {
        this.imgeBean = imgeBean;
    }

    public boolean isUpLoadSuccess() {
        return isUpLoadSuccess;
    }

    public void setUpLoadSuccess(boolean upLoadSuccess) {
        isUpLoadSuccess = upLoadSuccess;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
