/*
 * Static wrappers around android.util.Log that write under a given tag or under the fixed tag
 * "YY". String.valueOf turns a null message into the text "null".
 */
package com.yy.util;

import android.util.Log;

/**
 * Log wrapper; DEBUG is set at start from ConfigConstants.IS_LOG_DEBUG.
 */
public class LogUtils {

	public static final String TAG = "YY";

	public static boolean DEBUG = false;

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	/**
	 * Logs the throwable's message with its stack trace under TAG.
	 */
	public static void e(Throwable t) {
		Log.e(TAG, String.valueOf(t.getMessage()), t);
	}

	public static void e(String msg) {
		e(TAG, msg);
	}

	public static void d(String msg) {
		d(TAG, msg);
	}
}
