/*
 * Takes the member from the intent and shows its nickname as the title. The text shows the
 * nickname, the age and, when an area is set, its province name, each on its own line.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.app.R;
import com.app.constants.KeyConstants;
import com.app.model.UserBase;
import com.app.ui.YYBaseActivity;

/**
 * The space of the member handed under "userBase".
 */
public class MemberSpaceActivity extends YYBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plain_info);
		UserBase member = (UserBase) getIntent().getSerializableExtra(KeyConstants.KEY_MEMBER);
		initActionBar(member.getNickName());
		((TextView) findViewById(R.id.info_text)).setText(member.getNickName() + "\n" + member.getAge() + "岁"
				+ (member.getArea() != null ? "\n" + member.getArea().getProvinceName() : ""));
	}
}
