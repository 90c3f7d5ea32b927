/*
 * Shared base for model beans: fastjson conversion, a fixed share text, clone support and LitePal
 * storage through LrLitePalSupport.
 */
package com.norrilin.nnleraylib.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * mvp的model都继承它
 * @param <T>
 */
public class LyBaseBean<T> extends LrLitePalSupport implements Serializable, Cloneable {
    public String shareContent = "星河竞技，与你同乐";

    /**
     * The method's own T hides the class's T, so any class can be parsed; this instance is not
     * read.
     */
    public <T> T fromJson(String json,Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
    public String toJson(Class<T> selfClazz) {
        return JSON.toJSONString(this);
    }

    public void errorProcess(){};//做为后端的正常业务失败的判断

    /**
     * One static value shared by every bean; it is set when the class loads, and volatile makes
     * writes visible across threads.
     */
    public static volatile long currentNetTime=System.currentTimeMillis();


    public final static int PROCESSING = -10;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
