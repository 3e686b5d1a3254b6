/*
 * Lets the user publish a self-introduction and then moves the flow on to voice recording. The
 * input's hint shows a template from the application, and an empty input falls back to that hint.
 * Depending on Tools.isYueHuiBaApp(), the text goes out either as a profile monologue or as a
 * leave message flagged as template or not, and this fragment is the callback for both requests.
 * Either success asks the host activity, through InterceptWomanInfoListener, to show the voice
 * recording layout, and success and failure both close the loading dialog.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.api.InterfaceUrlConstants;
import com.app.api.RequestApiData;
import com.app.listener.InterceptWomanInfoListener;
import com.app.model.User;
import com.app.model.request.SendLeaveMsgRequest;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.SendLeaveMsgResponse;
import com.app.model.response.UploadMyInfoResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.Tools;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.string.StringUtils;

public class IntroduceMyselfFragment extends MyFragment implements
		NewHttpResponeCallBack {
	private InterceptWomanInfoListener callBack;
	private YYBaseActivity mActivity;
	/**
	 * 1 when the sent text equals the template exactly, 0 otherwise; set just before each leave
	 * message is built.
	 */
	private int isTemplate;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		callBack = (InterceptWomanInfoListener) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a YYBaseActivity, or the cast throws ClassCastException; this reference
		// is used to show and close the loading dialog.
		mActivity = (YYBaseActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.introduce_myself_fragment_layout,
				container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		init();
	}

	private void init() {
		String describe = "发布一条自我介绍  快速结识更多新朋友";
		TextView describeTextView = (TextView) getView().findViewById(
				R.id.introduce_myself_describe);
		describeTextView.setText(describe);

		final EditText contentView = (EditText) getView().findViewById(
				R.id.introduce_myself_content);
		final YYApplication application = YYApplication.getInstance();
		// Kept final so the click handler can compare the sent text with it.
		final String content = application.getLeaveTemplate();
		contentView.setHint(content);
		Button button = (Button) getView().findViewById(
				R.id.interceptwomaninfo_step1_fragment_button);

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String text = contentView.getText().toString();
				if (StringUtils.isEmpty(text)) {
					// fall back to the template shown as hint
					try {
						// If no hint was set, getHint() is null and the caught exception leaves
						// text empty, so the prompt toast below follows.
						text = contentView.getHint().toString().trim();
					} catch (Exception e) {
					}
				}

				if (StringUtils.isEmpty(text)) {
					Tools.showToast("请输入内容");
				} else {
					if (Tools.isYueHuiBaApp()) {
						UploadMyInfoRequest uploadMyInfoRequest = new UploadMyInfoRequest();
						uploadMyInfoRequest.setMonologue(text);
						// Without a current user the monologue is still sent, only without a
						// nickname.
						User userBase = application.getCurrentUser();
						if (userBase != null) {
							uploadMyInfoRequest.setNickName(userBase
									.getNameState());
						}
						RequestApiData.getInstance().uploadMyInfo(uploadMyInfoRequest, UploadMyInfoResponse.class, IntroduceMyselfFragment.this);
					} else {
						User userBase = application.getCurrentUser();
						// Without a current user no leave message is sent and no toast is shown.
						if (userBase != null) {
							isTemplate = text.equals(content) ? 1 : 0;
							SendLeaveMsgRequest request = new SendLeaveMsgRequest(
									1, userBase.getId(), text, isTemplate);
							RequestApiData
							.getInstance().sendLeaveMsg(request,SendLeaveMsgResponse.class, IntroduceMyselfFragment.this);
						}
					}
				}

			}
		});
	}

	@Override
	protected void onVisible(boolean isInit) {

	}

	@Override
	public void onResponeStart(String url) {
		// Only the leave message request shows the loading dialog; the profile upload runs without
		// one.
		if (InterfaceUrlConstants.URL_SENDLEAVEMSG.equals(url)) {
			if (mActivity != null) {
				mActivity.showLoadingDialog("正在发送");
			}
		}
	}

	@Override
	public void onLoading(String url, long count, long current) {

	}

	@Override
	public void onSuccess(String url, Object object) {
		if (InterfaceUrlConstants.URL_SENDLEAVEMSG.equals(url)) {
			if (object instanceof SendLeaveMsgResponse) {
				callBack.replaceFragment(R.layout.transcribe_voice_fragment);
			}
		} else if (InterfaceUrlConstants.URL_UPLOADMYINFO.equals(url)) {
			if (object instanceof UploadMyInfoResponse) {
				callBack.replaceFragment(R.layout.transcribe_voice_fragment);
			}
		}
		
		// Closes the dialog whatever URL succeeded, including an upload that never opened one.
		if (mActivity != null) {
			mActivity.dismissLoadingDialog();
		}

	}

	@Override
	public void onFailure(String message, Throwable e, int code, String respanse) {
		// Shows the raw response text passed in, not the message argument.
		Tools.showToast(respanse);
		if (mActivity != null) {
			mActivity.dismissLoadingDialog();
		}
	}

}
