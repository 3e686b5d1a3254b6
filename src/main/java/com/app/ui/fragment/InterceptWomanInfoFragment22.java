/*
 * Offers four fixed partner types in its own layout. The pick goes to the host as a 1-based code,
 * so "成熟稳重型" sends 1, before the host is asked to replace the step.
 */
package com.app.ui.fragment;

import com.app.R;

import java.util.Arrays;
import java.util.List;

/**
 * Profile step: the type of partner the user likes.
 */
public class InterceptWomanInfoFragment22 extends InterceptWomanInfoListFragment {

	@Override
	protected int getLayoutId() {
		return R.layout.interceptwomaninfo_step22_fragment;
	}

	@Override
	protected String getTitle() {
		return "你喜欢哪种类型？";
	}

	@Override
	protected List<String> getNames() {
		return Arrays.asList("成熟稳重型", "阳光开朗型", "温柔体贴型", "幽默风趣型");
	}

	@Override
	protected void onPick(int position, String name) {
		callBack.setLikeType(position + 1);
		callBack.replaceFragment(R.layout.interceptwomaninfo_step23_fragment);
	}
}
