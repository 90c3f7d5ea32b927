/*
 * Base bean on top of LrLitePalSupport that adds fastjson conversion, a public clone and a default
 * share text.
 */
package valmenex.com.leray.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import valmenex.com.leray.tab.LrLitePalSupport;

/**
 * 自定义的基础bean包含所有bean需要实现的接口
 */
public class LyBaseBean<T> extends LrLitePalSupport implements Serializable,
		Cloneable {

	/**
	 * json转换成需要的javabean
	 */
	public <T> T fromJson(String json, Class<T> javabean) {
		return JSON.parseObject(json, javabean);
	}

	/**
	 * 将bean转换成json
	 */
	public String toJson(Class<T> javabean) {
		// Serializes this object itself; the class argument is not consulted.
		return JSON.toJSONString(this);
	}

	public static final int PROCESSING = -10;// 消息正在执行中..
	public String shareContent = "星河竞技，与你同乐";

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
