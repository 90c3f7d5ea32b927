/*
 * One block of a draft post being composed. It holds the block's content, a type code, an optional
 * upload record and a flag saying whether the upload finished. Constructors choose the type, and
 * the upload fields are filled later through their setters.
 */
package com.norrilin.nnleraylib.bean.cache;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.lrbean.UploadFiledBean;
import com.norrilin.nnleraylib.lrnative.activity.XRichTextActivity;

import java.io.Serializable;

/**
 * 发布新闻的缓存 PackageBean
 */
public class PublishDraftBean extends LyBaseBean implements Serializable {

    /**
     * Defaults to "" so a new draft block never returns null content unless setContent(null) is
     * called.
     */
    private String content = "";
    private int type;
    private UploadFiledBean imgeBean;
    private boolean isUpLoadSuccess = false;

    /**
     * The no-arg constructor leaves type at 0 and content at "".
     */
    public PublishDraftBean() {
    }

    /**
     * The one-argument form always tags the block as XRichTextActivity.ISIMAGE.
     */
    public PublishDraftBean(String content) {
        this.content = content;
        this.type = XRichTextActivity.ISIMAGE;
    }

    public PublishDraftBean(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public UploadFiledBean getImgeBean() {
        return imgeBean;
    }

    public void setImgeBean(UploadFiledBean imgeBean) {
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
