/*
 * Offers four fixed choices in its own layout and sends the 1-based position of the pick, so "收入"
 * sends 2. The host is then asked to replace the step with the greeting one.
 */
package com.app.ui.fragment;

import com.app.R;

import java.util.Arrays;
import java.util.List;

/**
 * Profile step: what matters most in a partner.
 */
public class InterceptWomanInfoFragment23 extends InterceptWomanInfoListFragment {

	@Override
	protected int getLayoutId() {
		return R.layout.interceptwomaninfo_step23_fragment;
	}

	@Override
	protected String getTitle() {
		return "你最看重对方什么？";
	}

	@Override
	protected List<String> getNames() {
		return Arrays.asList("人品", "收入", "外貌", "家庭");
	}

	@Override
	protected void onPick(int position, String name) {
		callBack.setOption(position + 1);
		callBack.replaceFragment(R.layout.ask_4_info_content_sayhello);
	}
}
