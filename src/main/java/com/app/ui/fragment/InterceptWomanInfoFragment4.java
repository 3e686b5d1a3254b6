/*
 * Offers the income names from the data pool, passes the picked name, not an id, to the host, and
 * moves on to step 5.
 */
package com.app.ui.fragment;

import com.app.R;
import com.app.business.YYDataPool;

import java.util.List;

/**
 * Profile step: the income.
 */
public class InterceptWomanInfoFragment4 extends InterceptWomanInfoListFragment {

	@Override
	protected String getTitle() {
		return "你的月收入是？";
	}

	@Override
	protected List<String> getNames() {
		return names(YYDataPool.getInstance(getActivity()).getShouru());
	}

	@Override
	protected void onPick(int position, String name) {
		callBack.setIncome(name);
		callBack.replaceFragment(R.id.intercepterwomaninfo_step_5);
	}
}
