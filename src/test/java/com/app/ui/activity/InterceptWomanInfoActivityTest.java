/*
 * Drives the profile-steps activity through its step fragments against the test server. Each test
 * edits the server's JSON state before opening the screen and reads it afterwards to see what was
 * uploaded. open() loads config and user, then builds the activity with the isLogin extra;
 * nickName and pick fill in one step each. The tests cover which steps appear for missing fields,
 * the introduction and voice steps under the formal strategy, and the greeting step before log-in.
 * They also cover input refusals and which screen, if any, follows once this one closes.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.BackendTestCase;
import com.app.R;
import com.app.YYApplication;
import com.app.ui.fragment.Ask4InfoContentSayHellos;
import com.app.ui.fragment.TranscribeVoiceFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class InterceptWomanInfoActivityTest extends BackendTestCase {

	/**
	 * Gson hands back the same object held in the server state, so edits here change what the next
	 * user load returns, and reads show what was uploaded.
	 */
	private JsonObject user() {
		return server.state().getAsJsonObject("user");
	}

	private ActivityController<InterceptWomanInfoActivity> open(boolean isLogin) {
		// The loads come before the activity is built, so the activity sees the edited server
		// state during setup.
		loadConfig();
		loadUser();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterceptWomanInfoActivity.class);
		return Robolectric.buildActivity(InterceptWomanInfoActivity.class, intent.putExtra("isLogin", isLogin)).setup();
	}

	private static void nickName(InterceptWomanInfoActivity activity, String nick) {
		((EditText) activity.findViewById(R.id.interceptwomaninfo_step1_fragment_input)).setText(nick);
		activity.findViewById(R.id.interceptwomaninfo_step1_fragment_button).performClick();
		// The condition is already true, so waitFor is called only for the idling it does before
		// returning; this lets the click's effects land before the caller asserts.
		waitFor(() -> true);
	}

	/**
	 * Waits first so the list holds the current step's choices. It then clicks the first adapter
	 * item equal to name, so items must be the label strings themselves.
	 */
	private static void pick(InterceptWomanInfoActivity activity, String name) {
		waitFor(() -> true);
		ListView list = (ListView) activity.findViewById(R.id.interceptwomaninfo_list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(list.getAdapter().getItem(i))) {
				// A null row view is passed, so this works only while the item click listener uses
				// the position and id, not the view.
				list.performItemClick(null, i, i);
				waitFor(() -> true);
				return;
			}
		}
		// Reached when the list shown belongs to a step other than the one the test expects.
		throw new AssertionError("no choice " + name);
	}

	/**
	 * The fragment in the container tells which step is on screen.
	 */
	private static Object shown(InterceptWomanInfoActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.interceptwomaninfo_fragment_container);
	}

	@Test
	public void missingStepsAreAskedInTurnAndUploaded() {
		// An empty nickname, zero work and zero height give three missing steps. That is why the
		// third step marker is visible and the fourth is gone.
		user().addProperty("nickName", "");
		user().addProperty("work", 0);
		user().addProperty("height", 0);
		InterceptWomanInfoActivity activity = open(true).get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.intercepterwomaninfo_step_3).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.intercepterwomaninfo_step_4).getVisibility());

		// Submitting the nickname opens the occupation list; picking an occupation and then a
		// height completes the steps.
		nickName(activity, "小雨点");
		assertEquals("你的职业是？", ((TextView) activity.findViewById(R.id.interceptwomaninfo_list_title)).getText().toString());
		pick(activity, "工程师");
		pick(activity, "170cm");
		// Waits for height, the last value picked, before checking the earlier fields. The
		// occupation arrives on the server as the number the test expects, not as its label.
		waitFor(() -> user().get("height").getAsInt() == 170);
		assertEquals("小雨点", user().get("nickName").getAsString());
		assertEquals(4, user().get("work").getAsInt());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void formalStrategyAsksIntroductionThenVoice() throws Exception {
		// With isFormalStrategy set to 1 in config, the first step is the introduction fragment
		// even though the user is left unedited.
		server.state().getAsJsonObject("config").addProperty("isFormalStrategy", 1);
		InterceptWomanInfoActivity activity = open(false).get();
		assertTrue(shown(activity) instanceof com.app.ui.fragment.IntroduceMyselfFragment);

		// Submitting the introduction unchanged sends the config's template text as a leave
		// message marked isTemplate 1, then moves to the voice step.
		activity.findViewById(R.id.interceptwomaninfo_step1_fragment_button).performClick();
		waitFor(() -> shown(activity) instanceof TranscribeVoiceFragment);
		JsonObject leaveMsg = server.state().getAsJsonArray("leaveMsgs").get(0).getAsJsonObject();
		assertEquals("我是新来的，希望认识真诚的你", leaveMsg.get("text").getAsString());
		assertEquals(1, leaveMsg.get("isTemplate").getAsInt());

		View record = activity.findViewById(R.id.transcribe_voice_record);
		// The first record click starts recording and the second stops it; the recorder's file is
		// written in between so the upload has content.
		record.performClick();
		// Robolectric's recorder is the microphone's stand-in: the test speaks into the file it records to.
		try (FileOutputStream microphone = new FileOutputStream(new File(activity.getCacheDir(), "voice.amr"))) {
			microphone.write(new byte[] { 1, 2, 3, 4 });
		}
		record.performClick();
		activity.findViewById(R.id.transcribe_voice_upload).performClick();
		// After the upload the greeting step is shown, and the voice URL the server returned is
		// kept in the application's reply config.
		waitFor(() -> shown(activity) instanceof Ask4InfoContentSayHellos);
		String voiceUrl = YYApplication.getInstance().getConfigInfo().getReplyCfg().getVoiceUrl();
		assertTrue(voiceUrl, voiceUrl.startsWith(server.getUrl() + "/file/voice-"));
	}

	@Test
	public void theOtherVariantUploadsTheIntroductionAsMonologue() {
		// With ver_type set in the package metadata before opening, the same introduction step
		// saves the text as the user's monologue and sends no leave message.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.app")
				.applicationInfo.metaData.putString("ver_type", "yuehuiba");
		server.state().getAsJsonObject("config").addProperty("isFormalStrategy", 1);
		InterceptWomanInfoActivity activity = open(true).get();
		((EditText) activity.findViewById(R.id.introduce_myself_content)).setText("喜欢旅行和美食");
		activity.findViewById(R.id.interceptwomaninfo_step1_fragment_button).performClick();
		waitFor(() -> shown(activity) instanceof TranscribeVoiceFragment);
		assertEquals("喜欢旅行和美食", user().get("monologue").getAsString());
		assertEquals(0, server.state().getAsJsonArray("leaveMsgs").size());
	}

	@Test
	public void beforeLogInTheLastStepGreetsTheRecommended() {
		// Only the disposition list is emptied, so picking one label moves straight to the
		// greeting step and stores the single code 6 on the server.
		user().add("listDisposition", new JsonArray());
		InterceptWomanInfoActivity activity = open(false).get();
		pick(activity, "独立");
		waitFor(() -> shown(activity) instanceof Ask4InfoContentSayHellos);
		assertEquals("[6]", user().get("listDisposition").toString());
		assertTrue(((TextView) activity.findViewById(R.id.ask_4_info_members)).getText().toString().startsWith("阿强  30岁"));

		// Saying hello greets the three recommended ids and closes the screen.
		activity.findViewById(R.id.ask_4_info_say_hello).performClick();
		waitFor(activity::isFinishing);
		assertEquals("[\"20001\",\"20002\",\"20003\"]", server.state().getAsJsonArray("greeted").toString());
	}

	@Test
	public void shortNickNameAndEmptyIntroductionAreRefused() {
		// Blank nickname, formal strategy and no leave template: the nickname step comes first,
		// and the introduction then starts with nothing to submit.
		user().addProperty("nickName", "");
		server.state().getAsJsonObject("config").addProperty("isFormalStrategy", 1);
		server.state().getAsJsonObject("config").remove("leaveTemplate");
		InterceptWomanInfoActivity activity = open(false).get();
		// An empty nickname and a one-character nickname are each refused with a toast; two
		// characters pass.
		nickName(activity, "");
		assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
		nickName(activity, "雨");
		assertEquals("昵称不能少于2个字符", ShadowToast.getTextOfLatestToast());
		nickName(activity, "雨点");
		waitFor(() -> shown(activity) instanceof com.app.ui.fragment.IntroduceMyselfFragment);
		activity.findViewById(R.id.interceptwomaninfo_step1_fragment_button).performClick();
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		// The refused introduction sends no leave message.
		assertEquals(0, server.state().getAsJsonArray("leaveMsgs").size());
	}

	@Test
	public void closingAfterLogInRoutesAManOnward() {
		// A male user with zero income. The recreate shows that rebuilding the activity starts no
		// screen by itself.
		user().addProperty("gender", 1);
		user().addProperty("income", 0);
		ActivityController<InterceptWomanInfoActivity> controller = open(true);
		controller.recreate();
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		// Back finishes the screen. The started screen is read only after destroy, once the
		// closing path has run.
		controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(controller.get().isFinishing());
		controller.destroy();
		// With recommended members present, a closing man is sent to PKActivity. With an empty
		// list he is sent to the service screen, and with isShowService 0 as well, nowhere.
		assertEquals(PKActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

		// These config edits build on one another, since the server state persists within the
		// test; the third case still has the empty list.
		server.state().getAsJsonObject("config").add("listRecommendMember", new JsonArray());
		controller = open(true);
		controller.get().finish();
		controller.destroy();
		assertEquals(RedNServiceActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

		server.state().getAsJsonObject("config").addProperty("isShowService", 0);
		controller = open(true);
		controller.get().finish();
		controller.destroy();
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void registerVoiceSkipsTheGreetingForTheVoiceScreen() {
		// registerVoice 1 with an empty hobby list: picking a hobby closes the screen and opens
		// the voice screen with from set to registFirst, in place of the greeting step.
		user().add("listHobby", new JsonArray());
		server.state().getAsJsonObject("config").getAsJsonObject("replyCfg").addProperty("registerVoice", 1);
		ActivityController<InterceptWomanInfoActivity> controller = open(false);
		pick(controller.get(), "音乐");
		assertTrue(controller.get().isFinishing());
		controller.destroy();
		Intent voice = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(TranscribeVoiceActivity.class.getName(), voice.getComponent().getClassName());
		assertEquals("registFirst", voice.getStringExtra("from"));
		// The picked hobby still reaches the server even though the screen closed right after the
		// pick.
		waitFor(() -> user().getAsJsonArray("listHobby").size() == 1);
	}
}
