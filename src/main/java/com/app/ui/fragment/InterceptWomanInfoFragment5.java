/*
 * Offers the hobby names from the data pool, passes the picked name, not an id, to the host, and
 * moves on to step 6.
 */
package com.app.ui.fragment;

import com.app.R;
import com.app.business.YYDataPool;

import java.util.List;

/**
 * Profile step: the hobby.
 */
public class InterceptWomanInfoFragment5 extends InterceptWomanInfoListFragment {

	@Override
	protected String getTitle() {
		return "你的兴趣爱好是？";
	}

	@Override
	protected List<String> getNames() {
		return names(YYDataPool.getInstance(getActivity()).getInterset());
	}

	@Override
	protected void onPick(int position, String name) {
		callBack.setHobby(name);
		callBack.replaceFragment(R.id.intercepterwomaninfo_step_6);
	}
}
