/*
 * Chains two requests, with this activity as the callback for both, and onSuccess tells the
 * replies apart by their type. The config request starts in onCreate, and only its success starts
 * the current-user request. Once the user is stored in the application, the My space tab is added.
 * If the profile check below fails, the profile steps open on top of this screen.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.model.User;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.MyInfoResponse;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.MySpaceTabFragment;
import com.app.util.Tools;
import com.yy.util.net.NewHttpResponeCallBack;

/**
 * The start: loads the server config and the current user, shows My space, and opens the profile
 * steps while the user still lacks one.
 */
public class HomeActivity extends YYBaseActivity implements NewHttpResponeCallBack {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		RequestApiData.getInstance().getConfigInfo(GetConfigInfoResponse.class, this);
	}

	/**
	 * Selects the first tab, My space.
	 */
	public void setChangeTab() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// Adds the tab only while the container is empty, so a second call, or a fragment restored
		// after recreation, does not stack a duplicate.
		if (fragmentManager.findFragmentById(R.id.home_tab_content) == null) {
			fragmentManager.beginTransaction().add(R.id.home_tab_content, new MySpaceTabFragment()).commit();
		}
	}

	@Override
	public void onResponeStart(String apiName) {
		showLoadingDialog("正在加载中...");
	}

	@Override
	public void onLoading(String apiName, long count, long current) {
	}

	@Override
	public void onSuccess(String apiName, Object object) {
		dismissLoadingDialog();
		YYApplication application = YYApplication.getInstance();
		if (object instanceof GetConfigInfoResponse) {
			application.setConfigInfo((GetConfigInfoResponse) object);
			// The user request starts only after the config has been stored, so isFormalStrategy
			// below already sees the new config.
			RequestApiData.getInstance().myInfo(MyInfoResponse.class, this);
		} else if (object instanceof MyInfoResponse) {
			User user = ((MyInfoResponse) object).getUser();
			application.setCurrentUser(user);
			setChangeTab();
			// A missing nickname always opens the steps. The other fields count only when the
			// config does not mark the formal strategy, and a missing config counts as not formal.
			// Example: nickname set, height 0, no formal flag, so the steps open.
			if (Tools.isEmptyNickName(user) || (!Tools.isFormalStrategy() && (Tools.isEmptyWork(user)
					|| Tools.isEmptyHeight(user) || Tools.isEmptyIncome(user) || Tools.isEmptyHobby(user)
					|| Tools.isEmptyCharacter(user)))) {
				Intent intent = new Intent(this, InterceptWomanInfoActivity.class);
				intent.putExtra("isLogin", true);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
		dismissLoadingDialog();
		Tools.showToast(strMsg);
	}
}
