package com.app.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.app.R;
import com.app.constants.KeyConstants;
import com.app.ui.YYBaseActivity;

/**
 * Shows the page of the extra "url" under the title of the extra "title".
 */
public class WebViewActivity extends YYBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		// Both extras are read here, so a subclass must put them on the intent before calling
		// super.onCreate.
		initActionBar(getIntent().getStringExtra(KeyConstants.KEY_TITLE));
		((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
	}
}
