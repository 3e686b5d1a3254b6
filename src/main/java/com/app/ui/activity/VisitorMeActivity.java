/*
 * Reads the user from the intent and writes one line per visit record: the visitor's nickname and
 * the visit time as formatted by DateUtils. The visit list comes with the user object, not from a
 * request. With no user or no visit list, the text is empty.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.app.R;
import com.app.constants.KeyConstants;
import com.app.model.SeeMe;
import com.app.model.User;
import com.app.ui.YYBaseActivity;
import com.yy.util.date.DateUtils;

/**
 * Who visited the space of the user handed under "currentMember".
 */
public class VisitorMeActivity extends YYBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plain_info);
		initActionBar("谁看过我");
		User user = (User) getIntent().getSerializableExtra(KeyConstants.KEY_CURRENTMEMBER);
		StringBuilder text = new StringBuilder();
		if (user != null && user.getListSeeMe() != null) {
			for (SeeMe seeMe : user.getListSeeMe()) {
				text.append(seeMe.getUserBase().getNickName()).append("  ")
						.append(DateUtils.getTimeStringDisplay(seeMe.getTime())).append('\n');
			}
		}
		((TextView) findViewById(R.id.info_text)).setText(text);
	}
}
