/*
 * Stores a few settings in the app's private SharedPreferences file. Each getter opens the file
 * through the application singleton and reads one key with a default, and the setter writes one
 * key in the background with apply().
 */
package com.app.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.YYApplication;

/**
 * Values kept across starts.
 */
public class YYPreferences {

	private static final String NAME = "yy_preferences";
	private static final String KEY_OPEN_LOOP_PUSH = "openLoopPush";
	private static final String KEY_HEAD_URL = "headUrl";

	private static final YYPreferences instance = new YYPreferences();

	public static YYPreferences getInstance() {
		return instance;
	}

	/**
	 * Looked up on every call instead of being kept, so the application instance must exist before
	 * any getter or setter runs.
	 */
	private SharedPreferences preferences() {
		return YYApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Whether pushed messages are shown as notifications; on unless turned off.
	 */
	public boolean isOpenLoopPush() {
		return preferences().getBoolean(KEY_OPEN_LOOP_PUSH, true);
	}

	public String getHeadUrl() {
		// Null until setHeadUrl has stored a value.
		return preferences().getString(KEY_HEAD_URL, null);
	}

	public void setHeadUrl(String headUrl) {
		preferences().edit().putString(KEY_HEAD_URL, headUrl).apply();
	}
}
