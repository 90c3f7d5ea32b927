/*
 * A plain value set by the constructor; title and type are read back, while degree is stored but
 * has no getter here.
 */
package com.norrilin.nnleraylib.filter.bean;

import com.norrilin.nnleraylib.filter.GPUImageFilterTools;

/**
 * 一种滤镜效果：显示的名字、滤镜类型和调节的程度
 */
public class FilterEffect {
    private String title;
    private GPUImageFilterTools.FilterType type;
    private int degree;

    public FilterEffect(String title, GPUImageFilterTools.FilterType type, int degree) {
        this.title = title;
        this.type = type;
        this.degree = degree;
    }

    public String getTitle() {
        return title;
    }

    public GPUImageFilterTools.FilterType getType() {
        return type;
    }
}
