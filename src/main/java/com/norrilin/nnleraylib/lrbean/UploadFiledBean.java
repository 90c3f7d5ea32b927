/*
 * Holds one upload entry's state as public fields (status code, local and remote paths, progress,
 * last upload time, position), and orders entries by pos.
 */
package com.norrilin.nnleraylib.lrbean;

import java.io.Serializable;

public class UploadFiledBean implements Comparable<UploadFiledBean>,Serializable {
    public static final int Status_Normal=1;
    public static final int Status_Success=3;
    public static final int Status_Failed=2;
    public static final int Status_Uploading = 4;
    public static final int Status_Cancel = 5;
    public static final int Status_Retry = 6;
    public static final long INTERVAL = 2000;

    public static final int PostAdd  = -1;

    public long mLastUploadTimes = 0;
    public int mUploadStatus = 0;
    public String mLocalUrl = "";
    public String mRemoteUrl = "";
    public String mLocalOrigal = "";
    public float mProgress = 0f;
    public int pos = 0;

    public long viewId = 0;

    @Override
    public int compareTo(UploadFiledBean bean) {
        return pos>bean.pos?1:-1;
    }
}
