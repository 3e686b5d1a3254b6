package com.yy.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * A fragment told each time it comes into view; isInit is true the first time.
 */
public abstract class MyFragment extends Fragment {

	private boolean isInit = true;

	protected abstract void onVisible(boolean isInit);

	/**
	 * Whether the host keeps this fragment's state while it is out of view.
	 */
	public boolean isSaveState() {
		// Always true here; a subclass returns false to say otherwise.
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		onVisible(isInit);
		// Cleared after the first call, so every later resume passes false.
		isInit = false;
	}
}
