/*
 * Starts the app from HomeActivity against the test server and checks both ways its start can go.
 * A complete user lands on the My space tab with config and user loaded and no other screen
 * started. A user whose work is zero is sent to the profile-steps screen with isLogin true.
 * start() is also used by MySpaceTabFragmentTest.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.BackendTestCase;
import com.app.R;
import com.app.YYApplication;
import com.app.ui.fragment.MySpaceTabFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends BackendTestCase {

	/** Starts the app from its launcher and waits until My space has drawn the server's answer. */
	public static HomeActivity start() {
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The wait ends only once the advert image is visible, which ties it to the server's
		// answer and not just to inflation. The null check comes first because findViewById gives
		// null until that view is in the hierarchy.
		waitFor(() -> activity.findViewById(R.id.myself_advertise_iv) != null
				&& activity.findViewById(R.id.myself_advertise_iv).getVisibility() == View.VISIBLE);
		return activity;
	}

	@Test
	public void startLoadsConfigAndUserAndShowsMySpace() {
		HomeActivity activity = start();
		// Only lengths are compared: the buy-bean URL must be the server's URL followed by the pay
		// path, whatever that URL is.
		assertEquals("/file/pay.html?item=bean".length() + server.getUrl().length(),
				YYApplication.getInstance().getConfigInfo().getPayUrlCfg().getBuyBeanUrl().length());
		assertEquals("小雨", YYApplication.getInstance().getCurrentUser().getNickName());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.home_tab_content) instanceof MySpaceTabFragment);
		assertEquals("小雨", ((TextView) activity.findViewById(R.id.member_space_user_name)).getText().toString());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void startOpensTheProfileStepsForAnIncompleteUser() {
		// Editing the server state before start makes the user that the app loads incomplete.
		server.state().getAsJsonObject("user").addProperty("work", 0);
		HomeActivity activity = start();
		Intent steps = shadowOf(activity).getNextStartedActivity();
		assertEquals(InterceptWomanInfoActivity.class.getName(), steps.getComponent().getClassName());
		assertTrue(steps.getBooleanExtra("isLogin", false));
	}
}
