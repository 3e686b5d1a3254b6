/*
 * Offers the height names from the data pool, passes the picked name, not an id, to the host, and
 * moves on to step 4.
 */
package com.app.ui.fragment;

import com.app.R;
import com.app.business.YYDataPool;

import java.util.List;

/**
 * Profile step: the height.
 */
public class InterceptWomanInfoFragment3 extends InterceptWomanInfoListFragment {

	@Override
	protected String getTitle() {
		return "你的身高是？";
	}

	@Override
	protected List<String> getNames() {
		return names(YYDataPool.getInstance(getActivity()).getHeight());
	}

	@Override
	protected void onPick(int position, String name) {
		callBack.setStature(name);
		callBack.replaceFragment(R.id.intercepterwomaninfo_step_4);
	}
}
