/*
 * Inflates a title bar layout and offers setters for its left button, title text and right button.
 * onCreateView finds the three views and keeps them in fields, so any setter may only be called
 * after the view has been created. The two image setters set a background drawable and pass each
 * click on to the caller's listener.
 */
package com.yy.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;

/**
 * The title bar each screen carries: a left button, a title and a right button.
 */
public class ActionBarFragment extends Fragment {

	private Button leftBtn;
	private TextView titleView;
	private Button rightBtn;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.action_bar_fragment, container, false);
		leftBtn = (Button) view.findViewById(R.id.action_bar_left_btn);
		titleView = (TextView) view.findViewById(R.id.action_bar_title);
		rightBtn = (Button) view.findViewById(R.id.action_bar_right_btn);
		return view;
	}

	/**
	 * Also makes the left button visible. setRightBtnImage does not change visibility; that is
	 * left to setRightBtnVisible.
	 */
	public void setLeftBtnImage(int resId, final IActionBarLeftOnClickListener listener) {
		leftBtn.setBackgroundResource(resId);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onClick(v);
			}
		});
	}

	public void setTitleName(int resId) {
		titleView.setText(resId);
	}

	public void setTitleName(String title) {
		titleView.setText(title);
	}

	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	public void setRightBtnVisible(int visibility) {
		rightBtn.setVisibility(visibility);
	}

	public void setRightBtnImage(int resId, final IActionBarRightBtnOnClickListener listener) {
		rightBtn.setBackgroundResource(resId);
		rightBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onClick(v);
			}
		});
	}

	public interface IActionBarLeftOnClickListener {
		void onClick(View view);
	}

	public interface IActionBarRightBtnOnClickListener {
		void onClick(View view);
	}
}
