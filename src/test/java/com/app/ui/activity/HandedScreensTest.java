/*
 * Checks that four screens show the data they are handed or load. Each screen is built through
 * Robolectric with one intent extra, after the inherited loadConfig and loadUser calls. Its info
 * text or web view is then compared with values that depend on the test server.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.BackendTestCase;
import com.app.R;
import com.app.YYApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HandedScreensTest extends BackendTestCase {

	/**
	 * setup() runs the screen through create, start and resume, so its views are drawn before the
	 * caller reads them.
	 */
	private static Activity open(Class<? extends Activity> screen, String key, java.io.Serializable value) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String info(Activity activity) {
		return ((TextView) activity.findViewById(R.id.info_text)).getText().toString();
	}

	@Test
	public void screensShowWhatTheyAreHanded() {
		loadConfig();
		loadUser();
		// The empty from extra is enough here. The expected text has one line per recommended
		// member, with two spaces between name and age.
		assertEquals("阿强  30岁\n晓峰  28岁\n子豪  33岁\n", info(open(PKActivity.class, "from", "")));

		Activity service = open(RedNServiceActivity.class, "from", "");
		assertEquals(server.getUrl() + "/file/pay.html?item=service",
				shadowOf((WebView) service.findViewById(R.id.web_view)).getLastLoadedUrl());

		// Index 2 is the third recommended member, whose name, age and area the screen shows on
		// three lines.
		Activity member = open(MemberSpaceActivity.class, "userBase", YYApplication.getInstance().getListRecommendMember().get(2));
		assertEquals("子豪\n33岁\n山东", info(member));

		String visitors = info(open(VisitorMeActivity.class, "currentMember", YYApplication.getInstance().getCurrentUser()));
		// Only the first two lines and the last line are pinned, so the check holds however many
		// visitors lie between them.
		assertTrue(visitors, visitors.startsWith("阿强  2025-12-01\n晓峰  2025-12-02\n") && visitors.endsWith("志明  2025-12-07\n"));
	}
}
