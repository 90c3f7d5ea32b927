/*
 * Converts beans to and from JSON with Gson through one lazily created shared instance; fromJson
 * reads the payload as BaseBean parameterized by the requested class, using the anonymous
 * ParameterizedType that type builds.
 */
package com.norrilin.nnleraylib.bean.util;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import com.norrilin.nnleraylib.bean.BaseBean;

public class BeanTool<T> {
	private static Object lock = new Object();
	private static BeanTool mFactory;
	public static BeanTool I() {
		// The lock makes concurrent first calls share one instance.
		synchronized (lock) {
			if (mFactory==null) {
				mFactory = new BeanTool();
			}
			return mFactory;
		}
	}
	public String toJson(List<T> list) {
		Gson gson = new Gson();
		String str = gson.toJson(list);
		return str;
	}

	public String toJson(T t) {
		Gson gson = new Gson();
		String str = gson.toJson(t);
		return str;
	}
	public <T> List<T> jsonToList(String json, Class<T[]> clazz){
		Gson gson = new Gson();
		// Arrays.asList gives a fixed-size list, so adding or removing elements throws
		// UnsupportedOperationException.
		return Arrays.asList(gson.fromJson(json, clazz));
	}
	/**
	 * json字符串转成对象
	 */
	public <T> T fromJson(String str, Class<T> type) {
		Gson gson = new Gson();
		//的到BaseBean的类型
		Type baseType = type(BaseBean.class,type);
		return gson.fromJson(str, baseType);
	}

	/**
	 * 解析对象 存在嵌套
	 */
	static ParameterizedType type(final Class raw, final Type... args) {
		// Without this type, Gson would leave BaseBean's type variable unresolved and build maps
		// instead of the requested class.
		return new ParameterizedType() {
			@Override
			public Type getRawType() {
				return raw;
			}

			@Override
			public Type[] getActualTypeArguments() {
				return args;
			}

			@Override
			public Type getOwnerType() {
				return null;
			}
		};
	}
	public Object fromJsonToGson(String json,Class<T> type){
		Gson gson=new Gson();
		return gson.fromJson(json, type);
	}
}
