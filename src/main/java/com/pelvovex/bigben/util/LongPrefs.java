/*
 * Reads and writes long values in the private "sp_bigben" preferences file.
 */
package com.pelvovex.bigben.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences for Long data 
 *
 */
public class LongPrefs {


	public static long getLong(Context ctx, String key) {
		// -1 stands for a missing key, so a stored -1 cannot be told apart from none.
		return getLongOrDefault(ctx, key, -1L);
	}
	
	public static boolean putLong(Context ctx, String key, long value) {
		SharedPreferences sp = ctx.getSharedPreferences("sp_bigben", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong(key, value);
		// commit() writes synchronously and returns false when the write fails.
		return editor.commit();
	}
	
	public static long getLongOrDefault(Context ctx, String key, long defValue) {
		SharedPreferences sp = ctx.getSharedPreferences("sp_bigben", Context.MODE_PRIVATE);
		return sp.getLong(key, defValue);
	}
}
