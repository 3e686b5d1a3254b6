/*
 * Tests how the app handles push broadcasts while a test server answers its requests. A
 * registration broadcast must post an EventPushInitOk on the event bus. A message that carries a
 * pushMsgId must be shown as a notification and stored when no activity is open, and only recorded
 * when one is open. Results are read from the shadow NotificationManager, from the local message
 * box table, and from log lines under the tag "UmsAgent", which tracked() searches.
 */
package com.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.app.BackendTestCase;
import com.app.constants.ConfigConstants;
import com.app.db.YouYuanDb;
import com.app.push.event.EventPushInitOk;
import com.app.ui.activity.IntegrityAuthActivity;
import com.app.util.EventBusHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class PushReceiverTest extends BackendTestCase {

	private final Context app = RuntimeEnvironment.getApplication();
	private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/**
	 * Sends the same broadcast a received push arrives with, with message as its JSON text.
	 */
	private void push(String message) {
		app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, message));
	}

	/**
	 * True when some "UmsAgent" log line equals event exactly, for example "jpushShow1 9002".
	 */
	private static boolean tracked(String event) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UmsAgent")) {
			if (item.msg.equals(event)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The class and its onEventMainThread handler are public so the event bus can find and call
	 * them. Events are kept in the order they arrive.
	 */
	public static class InitListener {
		final List<EventPushInitOk> events = new ArrayList<EventPushInitOk>();

		public void onEventMainThread(EventPushInitOk event) {
			events.add(event);
		}
	}

	@Test
	public void registrationAnnouncesPushReady() {
		InitListener listener = new InitListener();
		EventBusHelper.getDefault().register(listener);
		app.sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-1"));
		// Waits for exactly one event, then unregisters so that later broadcasts are not collected
		// into this listener.
		waitFor(() -> listener.events.size() == 1);
		EventBusHelper.getDefault().unregister(listener);
	}

	@Test
	public void pushInBackgroundIsNotifiedAndKept() throws Exception {
		// No activity is started in this test, so the push arrives while the app is in the
		// background.
		push("{\"pushMsgId\": \"9001\"}");
		waitFor(() -> shadowOf(manager).size() == 1);

		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		// The push JSON carries only the id, so the title and text must come from the app's lookup
		// of message 9001.
		assertEquals("阿强", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("你好，很高兴认识你", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(ConfigConstants.rootActivityName,
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals(1, YouYuanDb.getInstance().countMsgBox(1, true));
		assertTrue(tracked("jpushGet1 9001 1 1 1"));
	}

	@Test
	public void pushInForegroundIsOnlyTracked() {
		// setup() drives the activity to the resumed state, so the push arrives while the app is
		// in the foreground.
		Robolectric.buildActivity(IntegrityAuthActivity.class).setup();
		push("{\"pushMsgId\": \"9001\"}");
		waitFor(() -> tracked("jpushGet1 9001 1 0 1"));
		// Checked only after the tracking line appears, so the handling of this push has already
		// finished.
		assertEquals(0, shadowOf(manager).size());
		assertEquals(0, YouYuanDb.getInstance().countMsgBox(1, false));
	}

	@Test
	public void badPushesEndQuietly() throws Exception {
		push("not json");
		push("{\"pushMsgId\": \"\"}");
		push("{\"pushMsgId\": \"404\"}");
		push("{\"pushMsgId\": \"9002\"}");
		// Waits for the last push's tracking line. Per the expected line, that push is neither
		// shown as a notification nor stored.
		waitFor(() -> tracked("jpushGet1 9002 0 1 1"));
		// The pause, followed by one more idle of the main looper, lets late work from any of the
		// four pushes post its results before the checks below.
		Thread.sleep(200);
		waitFor(() -> true);
		assertEquals(0, shadowOf(manager).size());
		assertTrue(tracked("jpushShow1 9002"));
		// Neither id 404 nor the empty id may reach the show step.
		assertTrue(!tracked("jpushShow1 404") && !tracked("jpushShow1 "));
	}
}
