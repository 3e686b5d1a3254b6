package com.yy.util.file;

public class FileUtils {

	/**
	 * The extension of a file path without the dot, e.g. "jpg"; "" when there is none.
	 */
	public static String getFileExtName(String path) {
		String name = getFileName(path);
		// The dot is searched only in the name, so "/a.b/c" gives "" and "a." gives "".
		int dot = name.lastIndexOf('.');
		return dot >= 0 ? name.substring(dot + 1) : "";
	}

	/**
	 * The last part of a file path, e.g. "a.jpg" for "/sdcard/a.jpg".
	 */
	public static String getFileName(String path) {
		// With no slash the index is -1, so the whole path is returned.
		return path.substring(path.lastIndexOf('/') + 1);
	}
}
