/*
 * Stand-in for the analytics SDK's UmsAgent, which cannot be had: it only logs each click event.
 */
package com.wbtech.ums;

import android.content.Context;
import android.util.Log;

public class UmsAgent {

	private static final String TAG = "UmsAgent";

	public static void onCBtn(Context context, String event) {
		Log.i(TAG, event);
	}

	public static void onCBtn(Context context, String event, String value) {
		Log.i(TAG, event + " " + value);
	}

	public static void onCBtn(Context context, String event, String value, String v1, String v2, String v3) {
		Log.i(TAG, event + " " + value + " " + v1 + " " + v2 + " " + v3);
	}
}
