/*
 * Lists three setting entries and opens the screen matching a tap. The same code array feeds the
 * adapter and the click switch, so a row position always maps back to its code.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.R;
import com.app.YYApplication;
import com.app.constants.KeyConstants;
import com.app.db.YouYuanDb;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.SettingAdapter;

/**
 * The settings list: user info, integrity and avoid interference.
 */
public class SettingActivity extends YYBaseActivity {

	/**
	 * These are codes, not positions: row 2 carries code 5. Adding a row means adding a code here
	 * and a matching case in the switch below.
	 */
	private static final byte[] SETTING_ITEMS = { 0, 1, 5 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initActionBar(getString(R.string.setting_title));

		ListView listView = (ListView) findViewById(R.id.setting_list);
		listView.setAdapter(new SettingAdapter(this, SETTING_ITEMS));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = null;
				switch (SETTING_ITEMS[position]) {
				case 0:
					intent = new Intent(mContext, PerfectInformationActivity.class);
					intent.putExtra(KeyConstants.KEY_MEMBER, YYApplication.getInstance().getCurrentUser());
					break;
				case 1:
					intent = new Intent(mContext, IntegrityAuthActivity.class);
					break;
				case 5:
					YouYuanDb db = YouYuanDb.getInstance();
					intent = new Intent(mContext, DisdisturbHelperActivity.class);
					// The avoid-interference screen gets two counts from the local database: the
					// same query with the flag false and then true.
					intent.putExtra("totalCount", db.countMsgBox(1, false));
					intent.putExtra("result", db.countMsgBox(1, true));
					break;
				default:
					break;
				}
				startActivity(intent);
			}
		});
	}
}
