/*
 * Reads and writes single values in the private preferences file named config. Each method picks
 * the typed SharedPreferences call from the runtime class of the value it is given.
 */
package com.example.mtw.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 共享参数主要存储配置信息一些简单的数据
 *
 */
public class PreferenceUtil {
	private static final String FILE_NAME = "config";

	public static Object getData(Context context, String key, Object defValue) {

		Object returnValue = "";

		// A null defValue throws NullPointerException. A type outside Integer, Boolean, String,
		// Float and Long returns the empty string; passing 0.0, for example, boxes to Double.
		String type = defValue.getClass().getSimpleName();

		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE); // 保存配置文件名称为config

		if ("Integer".equals(type)) {
			// If the stored value has a different type, the typed getter throws
			// ClassCastException.
			returnValue = sp.getInt(key, (Integer) defValue);
		} else if ("Boolean".equals(type)) {
			returnValue = sp.getBoolean(key, (Boolean) defValue);
		} else if ("String".equals(type)) {
			returnValue = sp.getString(key, (String) defValue);
		}else if ("Float".equals(type)) {
			returnValue = sp.getFloat(key, (Float) defValue);
		}else if ("Long".equals(type)) {
			returnValue = sp.getLong(key, (Long) defValue);
		}

		return returnValue;
	}

	public static void saveData(Context context, String key, Object object) {

		String type = object.getClass().getSimpleName();

		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = sp.edit();

		if ("Integer".equals(type)) {
			editor.putInt(key, (Integer) object);
		} else if ("Boolean".equals(type)) {
			editor.putBoolean(key, (Boolean) object);
		} else if ("String".equals(type)) {
			editor.putString(key, (String) object);
		}else if ("Float".equals(type)) {
			editor.putFloat(key, (Float) object);
		}else if ("Long".equals(type)) {
			editor.putLong(key, (Long) object);
		}

		// commit writes synchronously and its boolean result is dropped; an unsupported type still
		// commits an empty edit.
		editor.commit();

	}
}
