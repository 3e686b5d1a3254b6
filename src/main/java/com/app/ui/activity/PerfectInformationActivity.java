/*
 * Builds one labelled line per profile field from the user in the intent and shows them in the
 * plain-info text. A user missing from the intent leaves the text unset.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.app.R;
import com.app.business.YYDataPool;
import com.app.constants.KeyConstants;
import com.app.model.User;
import com.app.ui.YYBaseActivity;

import java.util.Collections;

/**
 * Shows the profile of the user handed under "userBase".
 */
public class PerfectInformationActivity extends YYBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plain_info);
		initActionBar(getString(R.string.setting_user_info));

		User user = (User) getIntent().getSerializableExtra(KeyConstants.KEY_MEMBER);
		if (user != null) {
			YYDataPool pool = YYDataPool.getInstance(this);
			// Coded fields are turned into names through the data pool's key-value lists. Job and
			// income are single codes, so each is wrapped in a one-element list to reuse the list
			// lookup. Hobbies and character are joined with the Chinese enumeration comma, and a
			// height of 0 or less prints nothing.
			String text = "昵称：" + user.getNickName()
					+ "\n年龄：" + user.getAge() + "岁"
					+ "\n地区：" + (user.getArea() != null ? user.getArea().getProvinceName() : "")
					+ "\n职业：" + TextUtils.join("", pool.getKvsNames(pool.getWork(), Collections.singletonList(user.getWork())))
					+ "\n身高：" + (user.getHeight() > 0 ? user.getHeight() + "cm" : "")
					+ "\n收入：" + TextUtils.join("", pool.getKvsNames(pool.getShouru(), Collections.singletonList(user.getIncome())))
					+ "\n兴趣爱好：" + TextUtils.join("、", pool.getKvsNames(pool.getInterset(), user.getListHobby()))
					+ "\n性格：" + TextUtils.join("、", pool.getKvsNames(pool.getCharacter(), user.getListDisposition()));
			((TextView) findViewById(R.id.info_text)).setText(text);
		}
	}
}
