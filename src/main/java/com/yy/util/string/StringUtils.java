package com.yy.util.string;

import android.net.Uri;

public class StringUtils {

	public static boolean isEmpty(String str) {
		// A string of only whitespace counts as empty.
		return str == null || str.trim().length() == 0;
	}

	/**
	 * The host part of a URL, e.g. "app.example" for "http://app.example:80/a".
	 */
	public static String getHost(String url) {
		// Returns null for a blank url, and also when the URL has no host part, as with a relative
		// path.
		if (isEmpty(url)) {
			return null;
		}
		return Uri.parse(url).getHost();
	}
}
