package com.app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.app.R;
import com.app.constants.KeyConstants;
import com.app.ui.activity.WebViewActivity;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.widget.InsertPictureDialog;

/**
 * Base of the app's screens: the loading dialog, the web screen and the picture picker.
 */
public class YYBaseActivity extends FragmentActivity {

	/**
	 * Set in onCreate, so a subclass sees null here until its super.onCreate has run.
	 */
	protected YYBaseActivity mContext;
	private ProgressDialog loadingDialog;
	private InsertPictureDialog insertPictureDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}

	/**
	 * Sets up the screen's action bar with a back button and the title.
	 */
	protected void initActionBar(String title) {
		// The layout must hold a fragment with id action_bar_fragment, or the next line throws on
		// null.
		ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(
				R.id.action_bar_fragment);
		actionBarFragment.setLeftBtnImage(R.drawable.btn_back_selector, new ActionBarFragment.IActionBarLeftOnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
		actionBarFragment.setTitleName(title);
	}

	public void showLoadingDialog(String message) {
		// A dialog shown on a finishing activity can fail for lack of a valid window, so nothing
		// is shown then.
		if (isFinishing()) {
			return;
		}
		// One dialog is reused, so a second call only changes the message.
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(this);
		}
		loadingDialog.setMessage(message);
		loadingDialog.show();
	}

	public void dismissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public void showWebViewActivity(String url, String title) {
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra(KeyConstants.KEY_TITLE, title);
		startActivity(intent);
	}

	/**
	 * Lets the user pick a picture from the gallery or take one; the result goes to listener.
	 */
	public void showInsertPictureDialog(InsertPictureDialog.InsertionPictureOnFinishListener listener) {
		// Each call replaces the dialog that results are forwarded to, so only the latest listener
		// gets a picture.
		insertPictureDialog = new InsertPictureDialog(this, listener);
		insertPictureDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, whatever its request code, reaches the dialog once one has been shown.
		if (insertPictureDialog != null) {
			insertPictureDialog.onActivityResult(requestCode, resultCode, data);
		}
	}
}
