/*
 * Runs a step-by-step wizard that asks the current user for missing profile fields, one fragment
 * at a time, under a row of up to six numbered step icons. On creation it builds a queue of steps
 * from the fields the user lacks and the strategy flag, shows one icon per queued step, and
 * displays the first step. The listener setters turn chosen names into ids and store them in one
 * shared request. replaceFragment pops the next step from the queue and marks the icon of the step
 * just left as done. The collected request is uploaded when the last info step is answered, on
 * back, or at the end, and onDestroy picks which screen opens next once the activity is finishing.
 */
package com.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.business.YYDataPool;
import com.app.constants.KeyConstants;
import com.app.listener.InterceptWomanInfoListener;
import com.app.model.CareAbout;
import com.app.model.IdNamePair;
import com.app.model.ReplyCfg;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.UploadMyInfoResponse;
import com.app.ui.MediaPlayerActivity;
import com.app.ui.fragment.Ask4InfoContentSayHellos;
import com.app.ui.fragment.InterceptWomanInfoFragment1;
import com.app.ui.fragment.InterceptWomanInfoFragment2;
import com.app.ui.fragment.InterceptWomanInfoFragment22;
import com.app.ui.fragment.InterceptWomanInfoFragment23;
import com.app.ui.fragment.InterceptWomanInfoFragment3;
import com.app.ui.fragment.InterceptWomanInfoFragment4;
import com.app.ui.fragment.InterceptWomanInfoFragment5;
import com.app.ui.fragment.InterceptWomanInfoFragment6;
import com.app.ui.fragment.IntroduceMyselfFragment;
import com.app.ui.fragment.TranscribeVoiceFragment;
import com.app.util.Tools;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.net.NewHttpResponeCallBack;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 拦截男女信息完善
 */
@SuppressLint("ResourceAsColor")
public class InterceptWomanInfoActivity extends MediaPlayerActivity implements NewHttpResponeCallBack,
		InterceptWomanInfoListener {
	/**
	 * Positions of the step icons, counted from one. initStepsIcon numbers icons by their place in
	 * the queue, not by which field a step asks for.
	 */
	private static final int FRAGMENT_TAG_ONE = 1;
	private static final int FRAGMENT_TAG_TWO = 2;
	private static final int FRAGMENT_TAG_THREE = 3;
	private static final int FRAGMENT_TAG_FOUR = 4;
	private static final int FRAGMENT_TAG_FIVE = 5;
	private static final int FRAGMENT_TAG_SIX = 6;

	/**
	 * Started by addFragment and committed by initFragmentLayout, with a new transaction for every
	 * step shown.
	 */
	private FragmentTransaction fragmentTransaction;

	/**
	 * Chooses the action bar title in intiActonBar. It is set only in replaceFragment, when the
	 * say-hello step is requested directly.
	 */
	private boolean mIsShowBatchSayHelloFragment = false;
	/**
	 * Comes from the "isLogin" intent extra and is false if that extra is absent. When false, the
	 * say-hello step is queued last and finishing may open voice recording. When true, the wizard
	 * uploads and finishes once the queue is empty.
	 */
	private boolean mIsLogin;
	// 步骤view
	private View mStepView;
	private TextView stepIcon1;
	private TextView stepIcon2;
	private TextView stepIcon3;
	private TextView stepIcon4;
	private TextView stepIcon5;
	private TextView stepIcon6;
	private ImageView stepLine1;
	private ImageView stepLine2;
	private ImageView stepLine3;
	private ImageView stepLine4;
	private ImageView stepLine5;
	/**
	 * Queue of steps still to show, holding either step view ids or layout ids; addFragment tells
	 * them apart by comparing against both. initStepsFragment removes the head when that step is
	 * shown, so the step on screen is no longer in the list.
	 */
	ArrayList<Integer> fragmentIds = new ArrayList<Integer>();
	/**
	 * Icon positions 1..n that are not yet done, where n is the queue size at start.
	 * replaceFragment pops one per step, so the icon of the step just left switches to the done
	 * style.
	 */
	ArrayList<Integer> iconIds = new ArrayList<Integer>();
	/**
	 * Answers from the work, height, income, hobby, character and option steps accumulate here and
	 * go out in one upload. The nickname is sent with its own request instead.
	 */
	UploadMyInfoRequest uploadMyInfoRequest = new UploadMyInfoRequest();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interceptwomaninfo_activity);
		Intent intent = getIntent();
		// Read before initView, because initInterceptWomanInfoSteps uses it to decide whether to
		// queue the say-hello step.
		mIsLogin = intent.getBooleanExtra("isLogin", false);
		intiActonBar();
		initView();
	}

	private void initView() {
		if (Tools.isRealNameVerify()) {
			findViewById(R.id.bottom_icon).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.bottom_icon).setVisibility(View.GONE);
		}

		stepIcon1 = (TextView) findViewById(R.id.intercepterwomaninfo_step_1);
		stepIcon2 = (TextView) findViewById(R.id.intercepterwomaninfo_step_2);
		stepIcon3 = (TextView) findViewById(R.id.intercepterwomaninfo_step_3);
		stepIcon4 = (TextView) findViewById(R.id.intercepterwomaninfo_step_4);
		stepIcon5 = (TextView) findViewById(R.id.intercepterwomaninfo_step_5);
		stepIcon6 = (TextView) findViewById(R.id.intercepterwomaninfo_step_6);
		stepLine1 = (ImageView) findViewById(R.id.interceptwomaninfo_next_1);
		stepLine2 = (ImageView) findViewById(R.id.interceptwomaninfo_next_2);
		stepLine3 = (ImageView) findViewById(R.id.interceptwomaninfo_next_3);
		stepLine4 = (ImageView) findViewById(R.id.interceptwomaninfo_next_4);
		stepLine5 = (ImageView) findViewById(R.id.interceptwomaninfo_next_5);

		mStepView = findViewById(R.id.interceptwomaninfo_steps_view);
		// 从应用类中获取存储的信息
		YYApplication backApp = YYApplication.getInstance();
		// 初始化view显示
		initInterceptWomanInfoSteps(backApp.getCurrentUser());
	}

	/**
	 * Shows the step whose view id or layout id is given by putting a new fragment in the
	 * container. Ids that match no branch show nothing.
	 */
	private void addFragment(int id) {
		UmsAgent.onCBtn(mContext, "listItemClick");
		FragmentManager fragmentManager = super.getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		if (R.id.intercepterwomaninfo_step_1 == id) {
			initFragmentLayout(id, new InterceptWomanInfoFragment1());

		} else if (R.id.intercepterwomaninfo_step_2 == id) {

			initFragmentLayout(id, new InterceptWomanInfoFragment2());

		} else if (R.id.intercepterwomaninfo_step_3 == id) {
			initFragmentLayout(id, new InterceptWomanInfoFragment3());

		} else if (R.id.intercepterwomaninfo_step_4 == id) {
			initFragmentLayout(id, new InterceptWomanInfoFragment4());

		} else if (R.id.intercepterwomaninfo_step_5 == id) {
			initFragmentLayout(id, new InterceptWomanInfoFragment5());

		} else if (R.id.intercepterwomaninfo_step_6 == id) {
			initFragmentLayout(id, new InterceptWomanInfoFragment6());

		} else if (R.layout.ask_4_info_content_sayhello == id) {
			// The title is refreshed here because it depends on mIsShowBatchSayHelloFragment,
			// which replaceFragment may have just set.
			intiActonBar();
			mStepView.setVisibility(View.GONE);
			ReplyCfg mReplyCfg = Tools.getReplyCfgVoice();
			// When registerVoice is 1, the say-hello page is skipped and the activity ends;
			// onDestroy then decides what opens next.
			if (mReplyCfg != null && mReplyCfg.getRegisterVoice() == 1) {
				finish();
			} else {
				initFragmentLayout(id, new Ask4InfoContentSayHellos());
			}

		} else if (R.layout.interceptwomaninfo_step22_fragment == id) {
			initFragmentLayout(id, new InterceptWomanInfoFragment22());

		} else if (R.layout.interceptwomaninfo_step23_fragment == id) {
			initFragmentLayout(id, new InterceptWomanInfoFragment23());
		} else if (R.layout.introduce_myself_fragment_layout == id) {
			initFragmentLayout(id, new IntroduceMyselfFragment());
		} else if (R.layout.transcribe_voice_fragment == id) {
			UmsAgent.onCBtn(mContext, "registFirstGo");
			initFragmentLayout(id, new TranscribeVoiceFragment());
		}

	}

	/**
	 * 根据用户个人信息初始化需要显示的步骤
	 */
	private void initInterceptWomanInfoSteps(User user) {
		// With no current user nothing is queued, so no icons and no fragment are shown.
		if (user != null) {
			if (Tools.isEmptyNickName(user)) {
				fragmentIds.add(R.id.intercepterwomaninfo_step_1);// 昵称
			}
			// Outside the formal strategy, each empty field gets its own step. Under it, the
			// about-me and voice steps are always queued, whatever the profile holds. Example: a
			// non-login user lacking only height and income gets [step_3, step_4, say-hello], so
			// three icons are shown.
			if (!Tools.isFormalStrategy()) {
				if (Tools.isEmptyWork(user)) {
					fragmentIds.add(R.id.intercepterwomaninfo_step_2);// 工作
				}
				if (Tools.isEmptyHeight(user)) {
					fragmentIds.add(R.id.intercepterwomaninfo_step_3);// 身高
				}
				if (Tools.isEmptyIncome(user)) {
					fragmentIds.add(R.id.intercepterwomaninfo_step_4);// 个人收入
				}
				if (Tools.isEmptyHobby(user)) {
					fragmentIds.add(R.id.intercepterwomaninfo_step_5);// 兴趣爱好
				}
				if (Tools.isEmptyCharacter(user)) {
					fragmentIds.add(R.id.intercepterwomaninfo_step_6);// 性格
				}
			} else {
				fragmentIds.add(R.layout.introduce_myself_fragment_layout);// 关于我
				fragmentIds.add(R.layout.transcribe_voice_fragment);// 录音
			}
			// Say-hello is always added last, which upLoadUserInfoBySteps relies on when it treats
			// one remaining entry as the end of the info steps.
			if (!mIsLogin) {
				// 批量
				fragmentIds.add(R.layout.ask_4_info_content_sayhello);
			}

			// Icons are set up before the first step is popped, because initStepsIcon counts the
			// full queue.
			initStepsIcon();
			initStepsFragment();
		}
	}

	private void initStepsIcon() {
		// Shows one icon per queued entry, including the say-hello entry, and records its
		// position. Positions above six match no case and are ignored.
		for (int i = FRAGMENT_TAG_ONE; i <= fragmentIds.size(); i++) {
			initInterceptStepsTitleIconVisible(i);
			iconIds.add(i);
		}

	}

	private void initStepsFragment() {
		// Removing the head leaves fragmentIds holding only the steps after the visible one. On an
		// empty queue nothing changes.
		if (fragmentIds.size() > 0) {
			addFragment(fragmentIds.remove(0));
		}
	}

	/**
	 * 初始化fragment布局
	 */
	private void initFragmentLayout(int viewId, Fragment fragment) {
		// New steps slide in from the right while the old one slides out; replace drops the
		// previous step fragment from the container.
		fragmentTransaction.setCustomAnimations(R.anim.intercepterwomaninfo_fragment_in_right,
				R.anim.intercepterwomaninfo_fragment_out_lift);
		fragmentTransaction.replace(R.id.interceptwomaninfo_fragment_container, fragment).commit();
	}

	/**
	 * 更新底部步骤icon图片(默认状态，只是显示)
	 * 
	 * @param iconId
	 *            当前步骤icon ID
	 */
	private void initInterceptStepsTitleIconVisible(int iconId) {
		// Icon four stays hidden under the formal strategy, where the queue has at most four
		// entries: nickname, about me, voice and say-hello.
		if (!(iconId == FRAGMENT_TAG_FOUR) || !Tools.isFormalStrategy()) {
			switch (iconId) {
			case FRAGMENT_TAG_ONE:
				setIcon1BgVisible();
				break;
			case FRAGMENT_TAG_TWO:
				setIcon2BgVisible();
				break;
			case FRAGMENT_TAG_THREE:
				setIcon3BgVisible();
				break;
			case FRAGMENT_TAG_FOUR:
				setIcon4BgVisible();
				break;
			case FRAGMENT_TAG_FIVE:
				setIcon5BgVisible();
				break;
			case FRAGMENT_TAG_SIX:
				setIcon6BgVisible();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 更新底部步骤icon图片（点击显示效果）
	 * 
	 * @param iconId
	 *            当前步骤icon ID
	 */
	private void initInterceptStepsTitleIcon(int iconId) {
		// Marks icon iconId as done and the next icon as current. It is called with the position
		// of the step being left, so moving from the first step to the second calls it with 1.
		switch (iconId) {
		case FRAGMENT_TAG_ONE:
			setIcon1Bg();
			break;
		case FRAGMENT_TAG_TWO:
			setIcon2Bg();
			break;
		case FRAGMENT_TAG_THREE:
			setIcon3Bg();
			break;
		case FRAGMENT_TAG_FOUR:
			setIcon4Bg();
			break;
		case FRAGMENT_TAG_FIVE:
			setIcon5Bg();
			break;
		case FRAGMENT_TAG_SIX:
			setIcon6Bg();
			break;
		default:
			break;
		}
	}

	/**
	 * From setIcon2Bg on, each of these methods also switches the connector line before icon N to
	 * the focus style. setIcon6Bg has no following icon to mark as current.
	 */
	private void setIcon1Bg() {
		stepIcon1.setBackgroundResource(R.drawable.intercept_woman_info_step_bg_focus);
		stepIcon1.setTextColor(getResources().getColor(R.color.white));

		stepIcon2.setBackgroundResource(R.drawable.intercept_woman_info_step_bg_focus_current);
		stepIcon2.setTextColor(getResources().getColor(R.color.login_action_area_regist_btn_text_color));
	}

	private void setIcon2Bg() {
		stepLine1.setBackgroundResource(R.drawable.intercept_woman_info_step_next_focus);

		stepIcon2.setBackgroundResource(R.drawable.intercept_woman_info_step_bg_focus);
		stepIcon2.setTextColor(getResources().getColor(R.color.white));

		stepIcon3.setBackgroundResource(R.drawable.intercept_woman_info_step_bg_focus_current);
		stepIcon3.setTextColor(getResources().getColor(R.color.login_action_area_regist_btn_text_color));
	}

	private void setIcon3Bg() {
		stepLine2.setBackgroundResource(R.drawable.intercept_woman_info_step_next_focus);

		stepIcon3.setBackgroundResource(R.drawable.intercept_woman_info_step_bg_focus);
		stepIcon3.setTextColor(getResources().getColor(R.color.white));

		stepIcon4.setBackgroundResource(R.drawable.intercept_woman_info_step_bg_focus_current);
		stepIcon4.setTextColor(getResources().getColor(R.color.login_action_area_regist_btn_text_color));
	}

	private void setIcon4Bg() {
		stepLine3.setBackgroundResource(R.drawable.intercept_woman_info_step_next_focus);

		stepIcon4.setBackgroundResource(R.drawable.intercept_woman_info_step_bg_focus);
		stepIcon4.setTextColor(getResources().getColor(R.color.white));

		stepIcon5.setBackgroundResource(R.drawable.intercept_woman_info_step_bg_focus_current);
		stepIcon5.setTextColor(getResources().getColor(R.color.login_action_area_regist_btn_text_color));
	}

	private void setIcon5Bg() {
		stepLine4.setBackgroundResource(R.drawable.intercept_woman_info_step_next_focus);

		stepIcon5.setBackgroundResource(R.drawable.intercept_woman_info_step_bg_focus);
		stepIcon5.setTextColor(getResources().getColor(R.color.white));

		stepIcon6.setBackgroundResource(R.drawable.intercept_woman_info_step_bg_focus_current);
		stepIcon6.setTextColor(getResources().getColor(R.color.login_action_area_regist_btn_text_color));
	}

	private void setIcon6Bg() {
		stepLine5.setBackgroundResource(R.drawable.intercept_woman_info_step_next_focus);

		stepIcon6.setBackgroundResource(R.drawable.intercept_woman_info_step_bg_focus);
		stepIcon6.setTextColor(getResources().getColor(R.color.white));
	}

	private void setIcon1BgVisible() {
		stepIcon1.setVisibility(View.VISIBLE);
	}

	/**
	 * From icon two on, showing an icon also reveals the connector line that leads into it.
	 */
	private void setIcon2BgVisible() {
		stepIcon2.setVisibility(View.VISIBLE);
		stepLine1.setVisibility(View.VISIBLE);
	}

	private void setIcon3BgVisible() {
		stepIcon3.setVisibility(View.VISIBLE);
		stepLine2.setVisibility(View.VISIBLE);
	}

	private void setIcon4BgVisible() {
		stepIcon4.setVisibility(View.VISIBLE);
		stepLine3.setVisibility(View.VISIBLE);
	}

	private void setIcon5BgVisible() {
		stepIcon5.setVisibility(View.VISIBLE);
		stepLine4.setVisibility(View.VISIBLE);
	}

	private void setIcon6BgVisible() {
		stepIcon6.setVisibility(View.VISIBLE);
		stepLine5.setVisibility(View.VISIBLE);
	}

	/**
	 * 初始化actionBar
	 */
	private void intiActonBar() {
		// The action bar is a fragment in the layout, found by id; only its title changes.
		ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(
				R.id.action_bar_fragment);
		if (mIsShowBatchSayHelloFragment) {
			actionBarFragment.setTitleName(getResources().getString(R.string.str_pk_bar_title));
		} else {
			actionBarFragment.setTitleName(getResources().getString(R.string.intercept_woman_info_title));
		}
	}

	@Override
	protected void onDestroy() {
		if (!isFinishing()) {
			// Destroyed for recreation, such as a rotation: the new instance goes on with the steps.
		} else if (mIsLogin) {
			// After login, a user with gender 1 goes to the PK screen if recommended members
			// exist, otherwise to the service screen if isShowService is 1. Users of other genders
			// get no next screen.
			YYApplication application = YYApplication.getInstance();
			if (application != null) {
				User user = application.getCurrentUser();
				if (user != null && user.getGender() == 1) {
					ArrayList<UserBase> listRecommendMember = application.getListRecommendMember();
					if (listRecommendMember != null && listRecommendMember.size() > 0) {
						Intent intent = new Intent(mContext, PKActivity.class);
						startActivity(intent);
					} else {
						if (application.getIsShowService() == 1) {
							Intent intent = new Intent(mContext, RedNServiceActivity.class);
							startActivity(intent);
						}
					}
				}
			}
		} else {
			// Without login and outside the formal strategy, a registerVoice of 1 sends the user
			// to voice recording, flagged as first registration.
			if (!Tools.isFormalStrategy()) {
				ReplyCfg mReplyCfg = Tools.getReplyCfgVoice();
				if (mReplyCfg != null && mReplyCfg.getRegisterVoice() == 1) {
					UmsAgent.onCBtn(InterceptWomanInfoActivity.this, "registFirstGo");
					Intent intent = new Intent(InterceptWomanInfoActivity.this, TranscribeVoiceActivity.class);
					intent.putExtra(KeyConstants.KEY_FROM, KeyConstants.REGIST_FIRST);
					startActivity(intent);
				}
			}
		}

		// super.onDestroy runs last, after any next activity has been started from this context.
		super.onDestroy();
	}

	/**
	 * Upload starts, progress, results and failures are all ignored by these callbacks.
	 */
	@Override
	public void onResponeStart(String apiName) {

	}

	@Override
	public void onLoading(String apiName, long count, long current) {

	}

	@Override
	public void onSuccess(String apiName, Object object) {
	}

	@Override
	public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {

	}

	/**
	 * Advances the wizard. A say-hello tag jumps straight to that step when not logged in,
	 * switching the title, or after login uploads and finishes. Any other tag value is not used:
	 * the next queued step is shown and the oldest pending icon is marked done. With an empty
	 * queue, only the icon advances.
	 */
	@Override
	public void replaceFragment(int nextFragmentTag) {
		if (R.layout.ask_4_info_content_sayhello == nextFragmentTag) {
			if (!mIsLogin) {
				mIsShowBatchSayHelloFragment = true;
				addFragment(nextFragmentTag);
			} else {
				upLoadUserInfo();
				finish();
			}

		} else {
			initStepsFragment();
			if (iconIds.size() > 0) {
				initInterceptStepsTitleIcon(iconIds.remove(0));
			}
		}
	}

	@Override
	public void upLoadUserInfo() {
		// Under the formal strategy, the accumulated request is never sent from here.
		if (!Tools.isFormalStrategy()) {
			RequestApiData.getInstance().uploadMyInfo(uploadMyInfoRequest, UploadMyInfoResponse.class, this);
		}
	}

	/**
	 * Uploads once the last info step is answered while that step is on screen. Without login the
	 * queue still holds say-hello, so one remaining entry means done; with login the queue must be
	 * empty, and the activity also finishes. Example: for the queue [step_3, step_4, say-hello],
	 * answering height leaves two entries and no upload, while answering income leaves one and
	 * uploads.
	 */
	public void upLoadUserInfoBySteps() {
		if (!mIsLogin) {
			if (fragmentIds.size() == 1) {
				upLoadUserInfo();
			}
		} else {
			if (fragmentIds.size() == 0) {
				upLoadUserInfo();
				finish();
			}
		}
	}

	@Override
	public void setNickName(String nickName) {
		// A separate request carrying only the nickname is sent at once, even under the formal
		// strategy, so the nickname does not wait for the final upload.
		UploadMyInfoRequest uploadMyInfoRequest = new UploadMyInfoRequest();
		uploadMyInfoRequest.setNickName(nickName);
		RequestApiData.getInstance().uploadMyInfo(uploadMyInfoRequest, UploadMyInfoResponse.class, this);
		upLoadUserInfoBySteps();
	}

	@Override
	public void setJob(String job) {
		uploadMyInfoRequest.setWork(convertJob2Id(job));
		upLoadUserInfoBySteps();
	}

	/**
	 * Finds the job name in the work list and returns its id, or 0 when the list is empty or no
	 * name matches. str must not be null, and a non-numeric id throws NumberFormatException.
	 */
	private int convertJob2Id(String str) {
		ArrayList<IdNamePair> jobs = YYDataPool.getInstance(this).getWork();
		int result = 0;
		if (jobs == null || jobs.size() == 0)
			return result;
		for (IdNamePair job : jobs) {
			if (str.equals(job.getName())) {
				result = Integer.parseInt(job.getId());
				break;
			}
		}

		return result;
	}

	@Override
	public void setStature(String stature) {
		// The chosen height text is mapped to its list id, and that id is turned back through
		// convertId2Height into the value the request stores. Unmatched text gives id 0, which is
		// passed as "0".
		uploadMyInfoRequest.setHeight(YYDataPool.getInstance(this).convertId2Height(
				convertStature2Id(stature) + ""));
		upLoadUserInfoBySteps();
	}

	private int convertStature2Id(String str) {
		ArrayList<IdNamePair> statures = YYDataPool.getInstance(this).getHeight();
		int result = 0;
		if (statures == null || statures.size() == 0)
			return result;
		for (IdNamePair stature : statures) {
			if (str.equals(stature.getName())) {
				result = Integer.parseInt(stature.getId());
				break;
			}
		}

		return result;
	}

	@Override
	public void setIncome(String income) {
		uploadMyInfoRequest.setIncome(convertIncome2Id(income));
		upLoadUserInfoBySteps();
	}

	/**
	 * Same lookup as convertJob2Id, over the income list.
	 */
	private int convertIncome2Id(String str) {
		ArrayList<IdNamePair> incomes = YYDataPool.getInstance(this).getShouru();
		int result = 0;
		if (incomes == null || incomes.size() == 0)
			return result;
		for (IdNamePair income : incomes) {
			if (str.equals(income.getName())) {
				result = Integer.parseInt(income.getId());
				break;
			}
		}

		return result;
	}

	@Override
	public void setHobby(String hobby) {
		uploadMyInfoRequest.setListHobby(convertHobby2Id(hobby));
		upLoadUserInfoBySteps();
	}

	/**
	 * Returns null when the interest list is empty, an empty list when nothing matches, or
	 * otherwise a list with the first matching id only.
	 */
	private ArrayList<Integer> convertHobby2Id(String str) {
		ArrayList<IdNamePair> hobbys = YYDataPool.getInstance(this).getInterset();
		ArrayList<Integer> result = null;
		if (hobbys == null || hobbys.size() == 0)
			return result;
		result = new ArrayList<Integer>();
		for (IdNamePair hobby : hobbys) {
			if (str.equals(hobby.getName())) {
				result.add(Integer.parseInt(hobby.getId()));
				break;
			}
		}

		return result;
	}

	/**
	 * 将输入的性格转换成后台使用的性格id
	 * 
	 * @param charater
	 *            性格
	 */
	@Override
	public void setCharacter(String charater) {
		uploadMyInfoRequest.setListDisposition(converCharacter2Id(charater));
		upLoadUserInfoBySteps();
	}

	/**
	 * Same shape as convertHobby2Id, over the character list: null, an empty list, or one id.
	 */
	private ArrayList<Integer> converCharacter2Id(String charater) {
		ArrayList<IdNamePair> characters = YYDataPool.getInstance(this).getCharacter();
		ArrayList<Integer> result = null;
		if (characters == null || characters.size() == 0)
			return result;
		result = new ArrayList<Integer>();
		for (IdNamePair name : characters) {
			if (charater.equals(name.getName())) {
				result.add(Integer.parseInt(name.getId()));
				break;
			}
		}

		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back uploads the collected answers and finishes without calling super. False is returned
		// for every key, so none is reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			upLoadUserInfo();
			finish();
		}
		return false;

	}

	@Override
	public void setLikeType(int type) {
		// Only stores the type on the current user's CareAbout, creating one if absent. Nothing is
		// added to the request or uploaded here.
		CareAbout careAbout = YYApplication.getInstance().getCurrentUser().getCareAbout();
		if (careAbout == null)
			careAbout = new CareAbout();
		careAbout.setType(type);
		YYApplication.getInstance().getCurrentUser().setCareAbout(careAbout);
	}

	@Override
	public void setOption(int option) {
		// Reuses the user's CareAbout, so a type set earlier by setLikeType travels with the
		// option. A CareAbout created here is put on the request but not stored back on the user.
		CareAbout careAbout = YYApplication.getInstance().getCurrentUser().getCareAbout();
		if (careAbout == null)
			careAbout = new CareAbout();
		careAbout.setOptions(option);
		uploadMyInfoRequest.setCareAbout(careAbout);
		upLoadUserInfoBySteps();
	}
}
