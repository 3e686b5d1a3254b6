/*
 * Checks the settings list against data the test puts in place: the loaded user and four message
 * boxes inserted into the local database. It clicks each of the three rows and reads the intent
 * SettingActivity starts. For the first two rows it also builds the opened screen from that intent
 * and checks what it shows.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.app.BackendTestCase;
import com.app.R;
import com.app.db.YouYuanDb;
import com.app.model.MsgBox;
import com.app.model.User;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingActivityTest extends BackendTestCase {

	/**
	 * The row view comes from the adapter because performItemClick passes it on to the listener.
	 * The result is null when the click started nothing.
	 */
	private static Intent click(SettingActivity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.setting_list);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String info(Class<? extends Activity> screen, Intent intent) {
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		return ((TextView) activity.findViewById(R.id.info_text)).getText().toString();
	}

	@Test
	public void rowsOpenTheirScreensWithTheirExtras() {
		loadUser();
		// Gson reads these unquoted names and values because fromJson parses leniently. This mix
		// of types and unread flags is what the disturb row's totalCount 3 and result 2 come from.
		for (String box : new String[] { "{id: a, type: 1, unread: 1}", "{id: b, type: 1, unread: 0}",
				"{id: c, type: 1, unread: 1}", "{id: d, type: 2, unread: 1}" }) {
			YouYuanDb.getInstance().insertMsgBox(new Gson().fromJson(box, MsgBox.class));
		}
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(3, ((ListView) activity.findViewById(R.id.setting_list)).getAdapter().getCount());

		Intent userInfo = click(activity, 0);
		assertEquals(PerfectInformationActivity.class.getName(), userInfo.getComponent().getClassName());
		assertEquals("小雨", ((User) userInfo.getSerializableExtra("userBase")).getNickName());
		// The profile screen built from the forwarded intent shows job, height, hobbies and
		// dispositions as text labels.
		String profile = info(PerfectInformationActivity.class, userInfo);
		assertTrue(profile, profile.contains("职业：医生") && profile.contains("身高：165cm")
				&& profile.contains("兴趣爱好：旅游、运动") && profile.contains("性格：开朗、体贴、幽默"));

		Intent integrity = click(activity, 1);
		assertEquals(IntegrityAuthActivity.class.getName(), integrity.getComponent().getClassName());
		assertTrue(info(IntegrityAuthActivity.class, integrity).startsWith("诚信等级：3"));

		// The disturb row carries its counts as int extras; -1 as the default makes a missing
		// extra fail the check.
		Intent disturb = click(activity, 2);
		assertEquals(DisdisturbHelperActivity.class.getName(), disturb.getComponent().getClassName());
		assertEquals(3, disturb.getIntExtra("totalCount", -1));
		assertEquals(2, disturb.getIntExtra("result", -1));
	}
}
