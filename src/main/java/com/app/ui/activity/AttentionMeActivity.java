/*
 * Asks the server for the follow list once, on creation. It writes one line per follower, nickname
 * and age, into the shared plain-info text view. A failure only shows the server's message as a
 * toast and leaves the text empty.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.app.R;
import com.app.api.RequestApiData;
import com.app.model.UserBase;
import com.app.model.response.GetFollowListResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.Tools;
import com.yy.util.net.NewHttpResponeCallBack;

/**
 * The members who follow the user, from the server.
 */
public class AttentionMeActivity extends YYBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plain_info);
		initActionBar("关注我的人");
		RequestApiData.getInstance().getFollowList(GetFollowListResponse.class, new NewHttpResponeCallBack.SimpleImpl() {

			@Override
			public void onSuccess(String apiName, Object object) {
				StringBuilder text = new StringBuilder();
				// The cast holds because the request named GetFollowListResponse as its response
				// class. Each member adds its nickname, two spaces, the age with the age suffix,
				// and a line break.
				for (UserBase member : ((GetFollowListResponse) object).getListUser()) {
					text.append(member.getNickName()).append("  ").append(member.getAge()).append("岁\n");
				}
				((TextView) findViewById(R.id.info_text)).setText(text);
			}

			@Override
			public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
				Tools.showToast(strMsg);
			}
		});
	}
}
