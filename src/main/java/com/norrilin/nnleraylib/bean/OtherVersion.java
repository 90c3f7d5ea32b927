/*
 * Holds one int per distribution channel, seven channel fields in all, for other-channel updates.
 * With private fields and no setters, only reflective filling such as JSON parsing sets the
 * values; otherwise each reads 0.
 */
package com.norrilin.nnleraylib.bean;

/**
 * 其它渠道更新
 */

public class OtherVersion extends BaseBean<OtherVersion> {
    private int huawei;
    private int t360;
    private int vivo;
    private int tengxu;
    private int xiaomi;
    private int baidu;
    private int oppo;

    public int getHuawei() {
        return huawei;
    }

    public int getT360() {
        return t360;
    }

    public int getVivo() {
        return vivo;
    }

    public int getTengxu() {
        return tengxu;
    }

    public int getXiaomi() {
        return xiaomi;
    }

    public int getBaidu() {
        return baidu;
    }

    public int getOppo() {
        return oppo;
    }
}
