/*
 * Keeps process-wide state in one Application object. onCreate stores the static instance that
 * getInstance returns, sets debug logging from a constant, and registers lifecycle callbacks that
 * raise a counter on each resume and lower it on each pause. The config, QA template reply and
 * current user stay null until their setters run, and the config getters fall back to null or 0
 * until then.
 */
package com.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.app.constants.ConfigConstants;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetQaTemplateResponse;
import com.yy.util.LogUtils;
import com.yy.util.image.ImageLoader;

import java.util.ArrayList;

/**
 * Holds what the app keeps for the session: the server config, the current user and the QA
 * templates.
 */
public class YYApplication extends Application {

	private static YYApplication instance;

	private GetConfigInfoResponse configInfo;
	private GetQaTemplateResponse mGetQaTemplateResponse;
	private User currentUser;
	private ImageLoader imageLoader;
	/**
	 * Resumes minus pauses, so it is above zero while an activity sits between resume and pause.
	 * During a switch, A pauses (1 to 0) and then B resumes (0 to 1).
	 */
	private int resumedActivities;

	@Override
	public void onCreate() {
		super.onCreate();
		// This is set first, so any code that calls getInstance later in startup gets this object
		// rather than null.
		instance = this;
		LogUtils.DEBUG = ConfigConstants.IS_LOG_DEBUG;
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

			@Override
			public void onActivityResumed(Activity activity) {
				resumedActivities++;
			}

			@Override
			public void onActivityPaused(Activity activity) {
				resumedActivities--;
			}

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
			}
		});
	}

	public static YYApplication getInstance() {
		return instance;
	}

	/**
	 * Whether an activity of this app is in front.
	 */
	public boolean hasActivityInFront() {
		return resumedActivities > 0;
	}

	public GetConfigInfoResponse getConfigInfo() {
		return configInfo;
	}

	public void setConfigInfo(GetConfigInfoResponse configInfo) {
		this.configInfo = configInfo;
	}

	public GetQaTemplateResponse getmGetQaTemplateResponse() {
		return mGetQaTemplateResponse;
	}

	public void setmGetQaTemplateResponse(GetQaTemplateResponse getQaTemplateResponse) {
		this.mGetQaTemplateResponse = getQaTemplateResponse;
	}

	public User getCurrentUser() {
		return currentUser;
	}

	public void setCurrentUser(User currentUser) {
		this.currentUser = currentUser;
	}

	public ArrayList<UserBase> getListRecommendMember() {
		// This returns null when no config has been stored, so callers must check for null.
		return configInfo != null ? configInfo.getListRecommendMember() : null;
	}

	public int getIsShowService() {
		// This returns 0 when no config is loaded, the same value a config reporting 0 gives.
		return configInfo != null ? configInfo.getIsShowService() : 0;
	}

	public String getLeaveTemplate() {
		return configInfo != null ? configInfo.getLeaveTemplate() : null;
	}

	public ImageLoader getImageLoader() {
		// The loader is created on the first call and the same one is returned afterwards.
		if (imageLoader == null) {
			imageLoader = new ImageLoader();
		}
		return imageLoader;
	}
}
