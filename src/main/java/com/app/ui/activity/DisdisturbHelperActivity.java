/*
 * Screen where the user picks an anti-disturb question and answer from server templates and saves
 * them. Templates come from an application-wide cache and are requested only when that cache is
 * empty. The activity is the callback for the template, save and filter-unread requests, and
 * onSuccess tells them apart by API name. A successful save updates the cached QA config and then
 * asks the server to filter unread messages; after the local database is filtered as well, a
 * dialog reports the count and can store the disturb state.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.api.InterfaceUrlConstants;
import com.app.api.RequestApiData;
import com.app.constants.Constants;
import com.app.db.YouYuanDb;
import com.app.event.RefreshMsgBoxEvent;
import com.app.model.DisturbCfg;
import com.app.model.QACfg;
import com.app.model.QaTemplate;
import com.app.model.request.FilterUnreadRequest;
import com.app.model.request.SetDisturbStateRequest;
import com.app.model.request.SetQARequest;
import com.app.model.response.FilterUnreadResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetQaTemplateResponse;
import com.app.model.response.SetDisturbStateResponse;
import com.app.model.response.SetQAResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.Tools;
import com.app.widget.dialog.CommonDiaLog;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.string.StringUtils;

import java.util.ArrayList;

public class DisdisturbHelperActivity extends YYBaseActivity implements NewHttpResponeCallBack {

	private TextView qATypeSelectTextView;
	private TextView qAContentSelectTextView;
	private Button mOk;
	private GetQaTemplateResponse getQaTemplateResponse;
	/**
	 * Question texts, built from the template list the first time the question dialog opens and
	 * rebuilt only when the list grows beyond this array's length.
	 */
	private String[] questionArr;
	/**
	 * Index of the chosen question in the template list. It stays 0 when the saved question
	 * matches no template, so the answer dialog then offers the first template's answers.
	 */
	private int currTypePosition;
	/**
	 * Filled from the template at currTypePosition each time the answer dialog opens with a usable
	 * template.
	 */
	private String[] answerArr;
	/**
	 * Taken from the "result" intent extra and shown in the dialog after filtering. It is set only
	 * when hello letter is off, so otherwise it stays 0.
	 */
	private int unreadNum;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_disdisturb_helper);

		ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(
				R.id.action_bar_fragment);
		actionBarFragment.setLeftBtnImage(R.drawable.btn_back_selector, new ActionBarFragment.IActionBarLeftOnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
		actionBarFragment.setTitleName(R.string.avoid_interference_item_1);
		getQaTemplateResponse = YYApplication.getInstance().getmGetQaTemplateResponse();
		// A missing or empty cached template list triggers a request. Its response is stored back
		// into the application cache in onSuccess.
		if (getQaTemplateResponse == null || getQaTemplateResponse.getListTemplate() == null
				|| getQaTemplateResponse.getListTemplate().size() == 0)
			RequestApiData.getInstance().getQaTemplate(GetQaTemplateResponse.class, this);

		// init runs whether or not templates are cached yet. A template response that arrives
		// later matches the displayed question again in onSuccess.
		init();
	}

	private void init() {
		DisturbCfg disturbCfg = YYApplication.getInstance().getConfigInfo().getDisturbCfg();
		boolean isOpenHelloLetter = false;
		if (disturbCfg != null) {
			int helloLetterStatus = disturbCfg.getHelloLetter();
			// Hello-letter statuses 1, 2 and 3 all count as on. Any other value, or a missing
			// disturb config, shows the banner built from the totalCount and result extras; for
			// example, 10 and 4 are formatted into filter_msg_sayhi.
			if (helloLetterStatus == 1 || helloLetterStatus == 2 || helloLetterStatus == 3) {
				isOpenHelloLetter = true;
			}
		}
		TextView mAdverTiseIv = (TextView) findViewById(R.id.advertise_iv);
		if (!isOpenHelloLetter) {
			int totalCount = getIntent().getIntExtra("totalCount", 0);
			int result = getIntent().getIntExtra("result", 0);
			unreadNum = result;
			String text = getString(R.string.filter_msg_sayhi, totalCount, result);
			mAdverTiseIv.setText(Html.fromHtml(text));
		} else {
			mAdverTiseIv.setVisibility(View.GONE);
			TextView textview = (TextView) (findViewById(R.id.textview));
			textview.setText(getResources().getString(R.string.disturb_QA_content_hint4));
		}

		qATypeSelectTextView = (TextView) findViewById(R.id.QA_type_select_tv);
		QACfg qaCfg = YYApplication.getInstance().getConfigInfo().getQaCfg();
		if (qaCfg != null) {
			String qaType = qaCfg.getQuestion();
			if (!StringUtils.isEmpty(qaType)) {
				qATypeSelectTextView.setText(qaType);
				// The saved question is matched against the template questions by exact text to
				// recover its index. A match with the third template gives currTypePosition 2.
				if (getQaTemplateResponse != null && getQaTemplateResponse.getListTemplate() != null) {
					ArrayList<QaTemplate> templates = getQaTemplateResponse.getListTemplate();
					if (templates != null) {
						int i = 0;
						for (QaTemplate template : templates) {
							String tempQuestion = template.getQuestion();
							if (qaType.equals(tempQuestion)) {
								currTypePosition = i;
								break;
							}
							i++;
						}
					}
				}
			}
		}

		qATypeSelectTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getQaTemplateResponse != null && getQaTemplateResponse.getListTemplate() != null && getQaTemplateResponse.getListTemplate().size() != 0) {
					int size = getQaTemplateResponse.getListTemplate().size();
					if (questionArr == null || size > questionArr.length) {
						questionArr = new String[size];
						for (int i = 0; i < size; i++) {
							questionArr[i] = getQaTemplateResponse.getListTemplate().get(i).getQuestion();
						}
					}

					CommonDiaLog dialog = CommonDiaLog.newInstance(Constants.FLAG_DISTURB_QUESTION, questionArr, new CommonDiaLog.DialogItemListener() {

						@Override
						public void onItemClickListener(int position, String text) {
							// Dialog positions follow questionArr, which mirrors template order,
							// so the position is used directly as the template index.
							currTypePosition = position;
							String temp = qATypeSelectTextView.getText().toString();
							// Choosing a different question resets the answer to the select prompt
							// and gives OK the pressed background. The button is not disabled
							// here, so the OK handler checks for that prompt itself.
							if (!text.equals(temp)) {
								qATypeSelectTextView.setText(text);
								qAContentSelectTextView.setText(getResources().getString(R.string.setting_lover_woman_modify_please_select));
								mOk.setBackgroundResource(R.drawable.hi_space_button_press);
							}
						}
					});

					dialog.show(getSupportFragmentManager(), "dialog");
				} else {
					Tools.showToast("没有找到问题类型数据");
				}
			}
		});

		qAContentSelectTextView = (TextView) findViewById(R.id.QA_content_select_tv);
		if (qaCfg != null) {
			String QAContent = qaCfg.getAnswer();
			if (!StringUtils.isEmpty(QAContent)) {
				qAContentSelectTextView.setText(QAContent);
			}
		}

		qAContentSelectTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getQaTemplateResponse != null && getQaTemplateResponse.getListTemplate() != null && getQaTemplateResponse.getListTemplate().size() != 0) {
					if (qATypeSelectTextView != null) {
						String temp = qATypeSelectTextView.getText().toString();
						// Answers can only be picked after a real question is shown. An empty
						// question field or the placeholder text only produces a toast.
						if (StringUtils.isEmpty(temp) || temp.equals(getResources().getString(R.string.rednquestions_q5_answer_select))) {
							Tools.showToast("请先选择问题类型");
						} else {
							if (getQaTemplateResponse != null) {
								ArrayList<QaTemplate> templates = getQaTemplateResponse.getListTemplate();
								// The size check keeps currTypePosition inside the template list.
								// When it fails, or the template has no answers, answerArr keeps
								// whatever it held before.
								if (templates != null && templates.size() > currTypePosition) {
									QaTemplate qaTemplate = templates.get(currTypePosition);
									if (qaTemplate != null) {
										ArrayList<String> tempList = qaTemplate.getListAnswer();
										if (tempList != null && tempList.size() > 0) {
											answerArr = new String[tempList.size()];
											for (int i = 0; i < tempList.size(); i++) {
												answerArr[i] = tempList.get(i);
											}
										}
									}
								}
							}

							CommonDiaLog dialog = CommonDiaLog.newInstance(Constants.FLAG_DISTURB_ANSWER, answerArr, new CommonDiaLog.DialogItemListener() {

								@Override
								public void onItemClickListener(int position, String text) {
									qAContentSelectTextView.setText(text);
									// Picking an answer is what enables OK after a question
									// change.
									mOk.setEnabled(true);
									mOk.setBackgroundResource(R.drawable.login_shape);
								}
							});
							dialog.show(getSupportFragmentManager(), "dialog");
						}
					}
				} else {
					Tools.showToast("没有找到问题内容数据");
				}
			}
		});

		mOk = (Button) findViewById(R.id.ok);
		String temp1 = qAContentSelectTextView.getText().toString();
		String temp2 = qATypeSelectTextView.getText().toString();
		// OK starts disabled unless both fields hold text other than empty or the
		// rednquestions_q5_answer_select placeholder.
		if (StringUtils.isEmpty(temp1) || temp1.equals(getResources().getString(R.string.rednquestions_q5_answer_select))
				|| StringUtils.isEmpty(temp2) || temp2.equals(getResources().getString(R.string.rednquestions_q5_answer_select))) {
			mOk.setEnabled(false);
			mOk.setBackgroundResource(R.drawable.hi_space_button_press);
		} else {
			mOk.setBackgroundResource(R.drawable.login_shape);
			mOk.setEnabled(true);
		}

		mOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String question = qATypeSelectTextView.getText().toString();
				String answer = qAContentSelectTextView.getText().toString();
				// A save is sent only when the answer is not the select prompt left behind by a
				// question change.
				if (!getResources().getString(R.string.setting_lover_woman_modify_please_select).equals(answer)) {
					SetQARequest request = new SetQARequest(question, answer);
					RequestApiData.getInstance().setQA(request, SetQAResponse.class, DisdisturbHelperActivity.this);
				}

			}
		});

	}

	@Override
	public void onResponeStart(String apiName) {
		// Only the template and save requests show a loading dialog. The filter-unread request
		// shows none, although onSuccess still dismisses one.
		if (InterfaceUrlConstants.URL_GETQATEMPLATE.equals(apiName)) {
			showLoadingDialog("正在加载中...");
		} else if (InterfaceUrlConstants.URL_SETQA.equals(apiName)) {
			showLoadingDialog("正在提交中...");
		}
	}

	@Override
	public void onLoading(String apiName, long count, long current) {

	}

	@Override
	public void onSuccess(String apiName, Object object) {
		dismissLoadingDialog();
		if (InterfaceUrlConstants.URL_GETQATEMPLATE.equals(apiName)) {
			getQaTemplateResponse = (GetQaTemplateResponse) object;
			YYApplication.getInstance().setmGetQaTemplateResponse(getQaTemplateResponse);

			String qaType = qATypeSelectTextView.getText().toString();
			// With no real question displayed there is nothing to match, so the index stays as it
			// is.
			if (StringUtils.isEmpty(qaType) || qaType.equals(getResources().getString(R.string.setting_lover_woman_modify_please_select))) {
				return;
			}

			ArrayList<QaTemplate> templates = getQaTemplateResponse.getListTemplate();
			if (templates != null) {
				int i = 0;
				for (QaTemplate qaTemplate : templates) {
					String tempQuestion = qaTemplate.getQuestion();
					if (qaType.equals(tempQuestion)) {
						currTypePosition = i;
						// A matching template enables OK even if init had disabled it.
						mOk.setEnabled(true);
						break;
					}
					i++;
				}
			}
		} else if (InterfaceUrlConstants.URL_SETQA.equals(apiName)) {
			// A failed save stops the whole chain, so neither the cached config nor unread
			// messages are changed.
			if (((SetQAResponse) object).getIsSucceed() != 1) {
				Tools.showToast("保存失败");
				return;
			}
			String answer = qAContentSelectTextView.getText().toString();
			String question = qATypeSelectTextView.getText().toString();
			QACfg qaCfg = YYApplication.getInstance().getConfigInfo().getQaCfg();
			if (qaCfg == null) {
				qaCfg = new QACfg();
			}
			qaCfg.setAnswer(answer);
			qaCfg.setQuestion(question);
			// The QA config changes are written back to the cached config. The first save creates it.
			YYApplication.getInstance().getConfigInfo().setQaCfg(qaCfg);

			// The type value 1 here matches the one passed to the local filter and to the record
			// dialog, so server and local filtering apply to the same kind of messages.
			RequestApiData.getInstance().filterUnread(new FilterUnreadRequest(1), FilterUnreadResponse.class, DisdisturbHelperActivity.this);
		} else if (InterfaceUrlConstants.URL_FILTERUNREAD.equals(apiName)) {
			// 更新本地数据库状态
			if (object instanceof FilterUnreadResponse) {
				FilterUnreadResponse mResponse = (FilterUnreadResponse) object;
				if (mResponse.getIsSucceed() == 1) {
					YouYuanDb db = YouYuanDb.getInstance();
					// The local database is filtered only after the server reports success. The
					// dialog then shows unreadNum from the intent, not the filterCout passed to
					// the listener.
					db.filterUnreadMsgBox(1, new YouYuanDb.IFilterOkListener() {
						@Override
						public void onFilterOk(int filterCout) {
							EventBusHelper.getDefault().post(new RefreshMsgBoxEvent()); // 刷新消息盒子
							showRecordSelectDialog(1, unreadNum);
						}
					});
				}
			}
		}
	}

	/**
	 * Shows a dialog whose five strings are title, HTML message, question, OK label and cancel
	 * label. OK stores the disturb state (type, 1) on the server; on success it sets the cached
	 * hello-letter status to 1 and closes the screen. Cancel closes the screen without storing
	 * anything, and a request failure shows the server message.
	 */
	private void showRecordSelectDialog(final int type, int count) {
		// The count is wrapped in a font tag. For example, 4 renders as "已经帮你处理了<font
		// color=…>4</font>封信！".
		final String text = "已经帮你处理了" + "<font color=\"#eea1c7\">" + count + "</font>" + "封信！";
		CommonDiaLog diaLog = CommonDiaLog.newInstance(Constants.FLAG_RECORD_SELECT_TYPE, new String[] { "友情提示", text, "是否记录你的选择？", "记录当前选择", "不记录" },
				new CommonDiaLog.DialogListener() {

					@Override
					public void onClickOk() {
						RequestApiData.getInstance().setDisturbState(new SetDisturbStateRequest(type, 1), SetDisturbStateResponse.class,
								new NewHttpResponeCallBack() {

									@Override
									public void onSuccess(String apiName, Object object) {
										if (object instanceof SetDisturbStateResponse) {
											SetDisturbStateResponse response = (SetDisturbStateResponse) object;
											// A reply that does not report success leaves the
											// screen open and shows no message.
											if (response.getIsSucceed() == 1) {
												GetConfigInfoResponse configInfoResponse = YYApplication.getInstance().getConfigInfo();
												if (configInfoResponse != null) {
													DisturbCfg disturbCfg = configInfoResponse.getDisturbCfg();
													if (disturbCfg != null) {
														// The cached config follows the server once it has saved the state.
														disturbCfg.setHelloLetter(1);
														configInfoResponse.setDisturbCfg(disturbCfg);
													}
												}
												Tools.showToast("保存成功");
												finish();
											}
										}
									}

									@Override
									public void onResponeStart(String apiName) {

									}

									@Override
									public void onLoading(String apiName, long count, long current) {

									}

									@Override
									public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
										Tools.showToast(strMsg);
									}
								});
					}

					@Override
					public void onClickCancal() {
						finish();
					}
				});
		diaLog.show(getSupportFragmentManager());
	}

	/**
	 * This is shared by the template, save and filter-unread requests: it closes any loading
	 * dialog and shows the server's message.
	 */
	@Override
	public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
		dismissLoadingDialog();
		Tools.showToast(strMsg);

	}

}
