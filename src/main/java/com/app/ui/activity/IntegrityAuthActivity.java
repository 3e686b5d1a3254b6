/*
 * Reads the current user from the application and writes the level into the plain-info text. With
 * no user, the text stays as the layout left it.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.model.User;
import com.app.ui.YYBaseActivity;

/**
 * Shows the current user's integrity level.
 */
public class IntegrityAuthActivity extends YYBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plain_info);
		initActionBar(getString(R.string.setting_integity_auth));

		User user = YYApplication.getInstance().getCurrentUser();
		if (user != null) {
			((TextView) findViewById(R.id.info_text)).setText("诚信等级：" + user.getInfoLevel() + " 级（满级 5 级）");
		}
	}
}
