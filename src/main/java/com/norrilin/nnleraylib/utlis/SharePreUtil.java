/*
 * Wraps one SharedPreferences store for typed reads and writes, and also offers static helpers
 * bound to the fixed file ease_date. Each instance holds a single Editor created in the
 * constructor. That Editor is committed synchronously after every put, remove or clear, so each
 * change is stored before the call returns. Overloads that take an int key resolve it as a string
 * resource id through the Context and then pass it to the String-key version, so both forms
 * address the same entry.
 */
package com.norrilin.nnleraylib.utlis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePreUtil {
	private SharedPreferences sp = null;
	/**
	 * Created once and reused for every write; because each write commits at once, no pending
	 * changes carry over from one call to the next.
	 */
	private SharedPreferences.Editor edit = null;
	private static final String FILE_NAME = "ease_date";
	private Context context;
	/**
	 * The other two constructors both end here, supplying either the app's default preferences or
	 * a private file with the given name.
	 */
	public SharePreUtil(Context context,SharedPreferences sp) {
		this.context = context;
		this.sp = sp;
		edit = sp.edit();
	}
	public SharePreUtil(Context context){
		this(context, PreferenceManager.getDefaultSharedPreferences(context));
	}
	public SharePreUtil(Context context,String fileName){
		this(context, context.getSharedPreferences(fileName, Context.MODE_PRIVATE));
	}

	public void setValue(String key,boolean value){
		edit.putBoolean(key, value);
		edit.commit();
	}

	/**
	 * key must be a valid string resource id, because context.getString resolves it before the
	 * value is stored.
	 */
	public void setValue(int key,boolean value){
		setValue(context.getString(key), value);
	}

	public void setValue(String key,float value){
		edit.putFloat(key, value);
		edit.commit();
	}

	public void setValue(int key,float value){
		setValue(context.getString(key), value);
	}

	public void setValue(String key,int value){
		edit.putInt(key, value);
		edit.commit();
	}

	public void setValue(int key,int value){
		setValue(context.getString(key), value);
	}

	public void setValue(String key,long value){
		edit.putLong(key, value);
		edit.commit();
	}

	public void setValue(int key,long value){
		setValue(context.getString(key), value);
	}

	public void setValue(String key,String value){
		edit.putString(key, value);
		edit.commit();
	}

	public void setValue(int key,String value){
		setValue(context.getString(key), value);
	}

	public boolean getValue(String key,boolean dValue){
		return sp.getBoolean(key, dValue);
	}

	public boolean getValue(int key,boolean dValue){
		return getValue(context.getString(key), dValue);
	}

	public float getValue(String key,float dValue){
		return sp.getFloat(key, dValue);
	}

	public float getValue(int key,float dValue){
		return getValue(context.getString(key), dValue);
	}

	public int getValue(String key,int dValue){
		return sp.getInt(key, dValue);
	}

	public int getValue(int key,int dValue){
		return getValue(context.getString(key), dValue);
	}

	public long getValue(String key,long dValue){
		return sp.getLong(key, dValue);
	}

	public long getValue(int key,long dValue){
		return getValue(context.getString(key), dValue);
	}

	public String getValue(String key,String dValue){
		return sp.getString(key, dValue);
	}

	public String getValue(int key,String dValue){
		return getValue(context.getString(key), dValue);
	}

	//比赛列表是否只显示热门赛事，key为列表的缓存key
	public boolean isMatchListOnlyHot(String listKey){
		// Keys are namespaced per list: listKey "home" is stored under match_only_hot_home. An
		// absent entry reads as false.
		return getValue("match_only_hot_" + listKey, false);
	}

	public void saveMatchListOnlyHot(String listKey,boolean onlyHot){
		setValue("match_only_hot_" + listKey, onlyHot);
	}

	//记录开启通知提示的弹出时间
	public void updatePopNotifyLastTime(){
		setValue("pop_notify_last_time", System.currentTimeMillis());
	}

	//距上次弹出开启通知提示满一天才再弹
	public boolean isNeedPopNotify(){
		// The window is 24*60*60*1000 = 86,400,000 ms. With no stored time the default 0 makes the
		// difference the whole current epoch time, so the first check returns true. If the last
		// popup was stored at T, a check at T + 86,400,000 returns true and one millisecond
		// earlier returns false.
		return System.currentTimeMillis() - getValue("pop_notify_last_time", 0L) >= 24 * 60 * 60 * 1000L;
	}

	public void remove(String key) {
		edit.remove(key);
		edit.commit();
	}

	public void clear() {
		edit.clear();
		edit.commit();
	}
	
	/**
	 * 储存非用户个人信息参数
	 * 
	 * @param context
	 * @param key
	 * @param object
	 */
	@SuppressLint("CommitPrefEdits")
	public static void setParam(Context context, String key, Object object) {

		// The simple class name picks the put method, so object must not be null. For any type
		// other than the five handled, nothing is written, but the empty edit is still committed.
		String type = object.getClass().getSimpleName();
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();

		if ("String".equals(type)) {
			edit.putString(key, (String) object);
		} else if ("Integer".equals(type)) {
			edit.putInt(key, (Integer) object);
		} else if ("Boolean".equals(type)) {
			edit.putBoolean(key, (Boolean) object);
		} else if ("Float".equals(type)) {
			edit.putFloat(key, (Float) object);
		} else if ("Long".equals(type)) {
			edit.putLong(key, (Long) object);
		}

		edit.commit();
	}

	/**
	 * 获取保存的非用户个人信息数据参数
	 * 
	 * @param context
	 * @param key
	 * @param defaultObject
	 * @return
	 */
	public static Object getParam(Context context, String key,
			Object defaultObject) {
		// The default's type selects which getter runs, so defaultObject must be non-null and
		// match the stored type. An unhandled type returns null without reading anything.
		String type = defaultObject.getClass().getSimpleName();
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				FILE_NAME, Context.MODE_PRIVATE);

		if ("String".equals(type)) {
			return sharedPreferences.getString(key, (String) defaultObject);
		} else if ("Integer".equals(type)) {
			return sharedPreferences.getInt(key, (Integer) defaultObject);
		} else if ("Boolean".equals(type)) {
			return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
		} else if ("Float".equals(type)) {
			return sharedPreferences.getFloat(key, (Float) defaultObject);
		} else if ("Long".equals(type)) {
			return sharedPreferences.getLong(key, (Long) defaultObject);
		}
		return null;
	}
	
	/**
	 * 删除指定的非用户个人信息数据参数
	 * 
	 * @param context
	 * @param key
	 */
	@SuppressLint("CommitPrefEdits")
	public static void reMove( Context context, String key) {

		// Uses the same fixed file as setParam and getParam. That file is separate from an
		// instance's sp unless the instance was built with this file name.
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();

		edit.remove(key);

		edit.commit();
	}
}
