package com.norrilin.nnleraylib.bean;

/**
 * 小球迷接口返回的实体都继承它
 * @param <T>
 */
public class BaseBeanXQM<T> extends LyBaseBean<T> {
}
