/*
 * First step of a nickname entry flow. The hosting activity must implement
 * InterceptWomanInfoListener, or the cast in onAttach throws ClassCastException. A button click
 * logs an analytics event, checks the typed text, hands a valid nickname to the activity, asks it
 * to replace this fragment with the next step and hides the keyboard.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.app.R;
import com.app.listener.InterceptWomanInfoListener;
import com.app.util.Tools;
import com.wbtech.ums.UmsAgent;
import com.yy.util.string.StringUtils;

public class InterceptWomanInfoFragment1 extends Fragment implements
		View.OnClickListener {
	private InterceptWomanInfoListener callBack;
	private EditText nickName;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		callBack = (InterceptWomanInfoListener) activity;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.interceptwomaninfo_step1_fragment, container, false);
		initView(rootView);
		return rootView;
	}

	private void initView(View v) {
		nickName = (EditText) v
				.findViewById(R.id.interceptwomaninfo_step1_fragment_input);
		Button nickNameOk = (Button) v
				.findViewById(R.id.interceptwomaninfo_step1_fragment_button);
		nickNameOk.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		UmsAgent.onCBtn(getActivity(), "sureSaveClick");
		goFragment2();

	}

	/**
	 * Rejects an empty nickname and one shorter than 2 chars with a toast, so "a" fails and "ab"
	 * passes. The keyboard is hidden only after a valid name has been passed on.
	 */
	private void goFragment2() {
		String nick = nickName.getText().toString();
		if (StringUtils.isEmpty(nick)) {
			Tools.showToast("请填写昵称");
		} else {
			if (nick.length() < 2) {
				Tools.showToast("昵称不能少于2个字符");
			} else {
				callBack.setNickName(nick);
				// The value passed is the key the activity uses to pick the next step: a view id
				// in one branch, a layout id in the other.
				if (!Tools.isFormalStrategy()) {
					callBack.replaceFragment(R.id.intercepterwomaninfo_step_2);
				} else {
					callBack.replaceFragment(R.layout.introduce_myself_fragment_layout);
				}
				closeSoftInput();

			}
		}
	}

	private void closeSoftInput() {
		// peekDecorView returns null before the window's decor exists, so the keyboard is hidden
		// only when there is a window token to use.
		View view = getActivity().getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

}
