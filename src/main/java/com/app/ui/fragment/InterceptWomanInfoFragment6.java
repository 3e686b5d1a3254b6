/*
 * Offers the character names from the data pool, passes the picked name to the host, then asks the
 * host to replace the step with the greeting one.
 */
package com.app.ui.fragment;

import com.app.R;
import com.app.business.YYDataPool;

import java.util.List;

/**
 * Profile step: the character, the last info step.
 */
public class InterceptWomanInfoFragment6 extends InterceptWomanInfoListFragment {

	@Override
	protected String getTitle() {
		return "你的性格是？";
	}

	@Override
	protected List<String> getNames() {
		return names(YYDataPool.getInstance(getActivity()).getCharacter());
	}

	@Override
	protected void onPick(int position, String name) {
		callBack.setCharacter(name);
		callBack.replaceFragment(R.layout.ask_4_info_content_sayhello);
	}
}
