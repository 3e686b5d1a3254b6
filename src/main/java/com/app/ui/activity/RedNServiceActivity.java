/*
 * Writes the web screen's url and title extras into its own intent before calling the parent
 * onCreate, which reads them, so the order matters. With no config or no pay config, no url extra
 * is set.
 */
package com.app.ui.activity;

import android.os.Bundle;

import com.app.YYApplication;
import com.app.constants.KeyConstants;
import com.app.model.response.GetConfigInfoResponse;

/**
 * The service page: the config's buy-service URL in the web screen.
 */
public class RedNServiceActivity extends WebViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
		if (configInfo != null && configInfo.getPayUrlCfg() != null) {
			getIntent().putExtra("url", configInfo.getPayUrlCfg().getBuyServiceUrl());
		}
		getIntent().putExtra(KeyConstants.KEY_TITLE, "红娘服务");
		super.onCreate(savedInstanceState);
	}
}
