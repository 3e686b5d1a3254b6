/*
 * Offers the job names from the data pool, passes the picked name to the host, and moves on to
 * step 3.
 */
package com.app.ui.fragment;

import com.app.R;
import com.app.business.YYDataPool;

import java.util.List;

/**
 * Profile step: the job.
 */
public class InterceptWomanInfoFragment2 extends InterceptWomanInfoListFragment {

	@Override
	protected String getTitle() {
		return "你的职业是？";
	}

	@Override
	protected List<String> getNames() {
		return names(YYDataPool.getInstance(getActivity()).getWork());
	}

	@Override
	protected void onPick(int position, String name) {
		callBack.setJob(name);
		callBack.replaceFragment(R.id.intercepterwomaninfo_step_3);
	}
}
