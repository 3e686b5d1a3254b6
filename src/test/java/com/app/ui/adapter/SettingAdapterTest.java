/*
 * Checks SettingAdapter's row views without an activity. The adapter is built from a context and
 * one byte per row, and each row's label, right-hand text or arrow drawable, background and
 * divider are read back. Backgrounds are compared by the resource id Robolectric records for a
 * drawable.
 */
package com.app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingAdapterTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * getCreatedFromResId gives the drawable resource a background was loaded from, so ids are
	 * compared instead of drawable objects.
	 */
	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void rowsShowLabelsArrowsAndPlaceBackgrounds() {
		SettingAdapter adapter = new SettingAdapter(context, new byte[] { 0, 4, 9 });
		FrameLayout parent = new FrameLayout(context);
		// A null convertView makes the adapter build a fresh row for each position.
		View first = adapter.getView(0, null, parent);
		View middle = adapter.getView(1, null, parent);
		View last = adapter.getView(2, null, parent);

		assertEquals("个人资料", text(first, R.id.setting_item_name));
		// An empty right-hand text with the right_nor background is the arrow form; other rows
		// show text there instead.
		assertEquals("", text(first, R.id.setting_item_arrows));
		assertEquals(R.drawable.right_nor, background(first.findViewById(R.id.setting_item_arrows)));
		assertEquals("检查更新", text(middle, R.id.setting_item_name));
		assertEquals("点击更新", text(middle, R.id.setting_item_arrows));
		assertEquals("点击解绑", text(last, R.id.setting_item_arrows));

		// The background follows position: top for the first row, centre for the middle one,
		// bottom for the last, which also hides its divider.
		assertEquals(R.drawable.search_view_top, background(first));
		assertEquals(R.drawable.search_view_certen, background(middle));
		assertEquals(R.drawable.search_view_buttom, background(last));
		assertEquals(View.INVISIBLE, last.findViewById(R.id.setting_item_divider).getVisibility());

		// The middle row is passed back as convertView, so a reused view must be fully redrawn,
		// switching from the text form to the arrow form.
		View reply = new SettingAdapter(context, new byte[] { 0, 6, 9 }).getView(1, middle, parent);
		assertEquals("自动回复", text(reply, R.id.setting_item_name));
		assertEquals("", text(reply, R.id.setting_item_arrows));
		assertEquals(R.drawable.right_nor, background(reply.findViewById(R.id.setting_item_arrows)));
	}
}
