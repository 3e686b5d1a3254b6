/*
 * Static helpers over the application singleton: manifest meta-data reads, toasts, flags read from
 * the server config, and profile-field checks. Config flags read false, and the reply config reads
 * null, until the config has been stored. Each flag counts only when its value is exactly 1.
 */
package com.app.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.app.YYApplication;
import com.app.constants.Constants;
import com.app.model.ReplyCfg;
import com.app.model.User;
import com.app.model.response.GetConfigInfoResponse;
import com.yy.util.string.StringUtils;

public class Tools {

	/**
	 * A value of the manifest's application meta-data, or null.
	 */
	public static String getMeta(String key) {
		YYApplication app = YYApplication.getInstance();
		try {
			ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			// A missing meta-data bundle, a missing key or an unknown package all give null.
			Object value = metaData != null ? metaData.get(key) : null;
			return value != null ? value.toString() : null;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static boolean getMetaBoolean(String key) {
		// parseBoolean gives true only for "true" in any letter case, so a missing key gives
		// false.
		return Boolean.parseBoolean(getMeta(key));
	}

	public static boolean isRunningForeground() {
		return YYApplication.getInstance().hasActivityInFront();
	}

	public static void showToast(String msg) {
		Toast.makeText(YYApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
	}

	private static GetConfigInfoResponse config() {
		return YYApplication.getInstance().getConfigInfo();
	}

	public static boolean isRealNameVerify() {
		return config() != null && config().getIsRealNameVerify() == 1;
	}

	/**
	 * Under the formal strategy the profile steps are the self-introduction and the voice.
	 */
	public static boolean isFormalStrategy() {
		return config() != null && config().getIsFormalStrategy() == 1;
	}

	/**
	 * The app variant, from the manifest meta-data ver_type.
	 */
	public static boolean isYueHuiBaApp() {
		return "yuehuiba".equals(getMeta(Constants.META_VER_TYPE));
	}

	public static ReplyCfg getReplyCfgVoice() {
		return config() != null ? config().getReplyCfg() : null;
	}

	public static boolean isEmptyNickName(User user) {
		return StringUtils.isEmpty(user.getNickName());
	}

	public static boolean isEmptyWork(User user) {
		// Numeric fields count as empty at 0 or below, so an unset 0 and any negative value both
		// count as missing.
		return user.getWork() <= 0;
	}

	public static boolean isEmptyHeight(User user) {
		return user.getHeight() <= 0;
	}

	public static boolean isEmptyIncome(User user) {
		return user.getIncome() <= 0;
	}

	public static boolean isEmptyHobby(User user) {
		return user.getListHobby() == null || user.getListHobby().isEmpty();
	}

	public static boolean isEmptyCharacter(User user) {
		return user.getListDisposition() == null || user.getListDisposition().isEmpty();
	}

	/**
	 * Whether the head URL is a picture of the user's own, not empty nor a default picture.
	 */
	public static boolean hasPortrait(String url) {
		return !StringUtils.isEmpty(url) && !url.contains("girl122.png") && !url.contains("man122.png");
	}

	public static int px2dp(int px) {
		float density = YYApplication.getInstance().getResources().getDisplayMetrics().density;
		// Divides by the screen density and adds 0.5 before the cast truncates, which rounds to
		// the nearest value. Example: 100 px at density 1.5 gives 66.67 + 0.5 = 67.17, so 67.
		return (int) (px / density + 0.5f);
	}
}
