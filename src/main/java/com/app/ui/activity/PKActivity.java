/*
 * Lists the recommended members that the application already holds, one line of nickname and age
 * each. No request is made, and a null list leaves the text empty.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.model.UserBase;
import com.app.ui.YYBaseActivity;

import java.util.ArrayList;

/**
 * The members recommended to the user.
 */
public class PKActivity extends YYBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plain_info);
		initActionBar(getString(R.string.str_pk_bar_title));
		StringBuilder text = new StringBuilder();
		ArrayList<UserBase> members = YYApplication.getInstance().getListRecommendMember();
		if (members != null) {
			for (UserBase member : members) {
				text.append(member.getNickName()).append("  ").append(member.getAge()).append("岁\n");
			}
		}
		((TextView) findViewById(R.id.info_text)).setText(text);
	}
}
