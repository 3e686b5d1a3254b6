/*
 * Tests DisdisturbHelperActivity against a test server whose JSON state the tests edit beforehand
 * and read back afterwards. Each test loads the config, opens the activity with totalCount and
 * result extras, and waits until the question templates reach the application before touching the
 * views. The main test picks a question and an answer and confirms them. It then checks the local
 * message boxes, the server's qaCfg and disturbCfg, the app's copy of the config, and the dialogs
 * and toasts shown along the way.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.BackendTestCase;
import com.app.R;
import com.app.YYApplication;
import com.app.db.YouYuanDb;
import com.app.event.RefreshMsgBoxEvent;
import com.app.model.MsgBox;
import com.app.util.EventBusHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DisdisturbHelperActivityTest extends BackendTestCase {

	/**
	 * Counts RefreshMsgBoxEvent posts on the main thread. The class and handler are public so the
	 * event bus can reach them.
	 */
	public static class RefreshListener {
		int refreshed;

		public void onEventMainThread(RefreshMsgBoxEvent event) {
			refreshed++;
		}
	}

	/**
	 * Builds the activity through to resumed, with the two counts it reads from its intent. For
	 * example, open(3, 2) yields the line for 3 letters of which 2 are unread.
	 */
	private DisdisturbHelperActivity open(int totalCount, int result) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisdisturbHelperActivity.class);
		intent.putExtra("totalCount", totalCount).putExtra("result", result);
		return Robolectric.buildActivity(DisdisturbHelperActivity.class, intent).setup().get();
	}

	private static String text(DisdisturbHelperActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * waitFor(() -> true) idles the main looper once so that the click's dialog is showing before
	 * the newest AlertDialog is taken.
	 */
	private static AlertDialog pick(DisdisturbHelperActivity activity, int viewId) {
		activity.findViewById(viewId).performClick();
		waitFor(() -> true);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Writes a message box with the given id and unread value straight into the local database,
	 * building it from JSON through Gson.
	 */
	private static void keepBox(String id, int unread) {
		YouYuanDb.getInstance().insertMsgBox(new Gson().fromJson(
				"{\"id\": \"" + id + "\", \"type\": 1, \"name\": \"n\", \"text\": \"t\", \"unread\": " + unread + "}", MsgBox.class));
	}

	@Test
	public void questionAnswerOkFiltersAndRecordsTheChoice() {
		// With no qaCfg on the server, the screen starts with nothing chosen, so OK stays disabled
		// until a question and an answer are picked.
		server.state().getAsJsonObject("config").remove("qaCfg");
		loadConfig();
		keepBox("20001", 1);
		keepBox("20002", 1);
		// Two of the three boxes are unread, which matches the 2 letters the record dialog later
		// says were handled.
		keepBox("20003", 0);
		RefreshListener listener = new RefreshListener();
		EventBusHelper.getDefault().register(listener);
		DisdisturbHelperActivity activity = open(3, 2);
		// The templates arrive from the server after the activity starts, and the selectors depend
		// on them.
		waitFor(() -> YYApplication.getInstance().getmGetQaTemplateResponse() != null);
		assertEquals("你共收到3封打招呼信，其中2封未读", text(activity, R.id.advertise_iv));
		assertFalse(activity.findViewById(R.id.ok).isEnabled());

		// Row 1 of the question list is expected to be the weekend question from the server's
		// templates.
		shadowOf(pick(activity, R.id.QA_type_select_tv)).clickOnItem(1);
		assertEquals("你周末一般做什么？", text(activity, R.id.QA_type_select_tv));
		assertEquals("请选择答案", text(activity, R.id.QA_content_select_tv));
		AlertDialog answers = pick(activity, R.id.QA_content_select_tv);
		// That question offers three answers, and row 1 is the answer the rest of the test
		// expects.
		assertEquals(3, answers.getListView().getAdapter().getCount());
		shadowOf(answers).clickOnItem(1);
		assertEquals("运动", text(activity, R.id.QA_content_select_tv));

		// OK is expected to save the pair on the server, mark the unread boxes read and post one
		// refresh event, followed by the record dialog.
		activity.findViewById(R.id.ok).performClick();
		waitFor(() -> listener.refreshed == 1);
		EventBusHelper.getDefault().unregister(listener);
		AlertDialog record = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("友情提示", shadowOf(record).getTitle().toString());
		assertTrue(shadowOf(record).getMessage().toString().contains("已经帮你处理了2封信"));
		assertEquals(0, YouYuanDb.getInstance().countMsgBox(1, true));
		JsonObject config = server.state().getAsJsonObject("config");
		assertEquals("运动", config.getAsJsonObject("qaCfg").get("answer").getAsString());
		assertEquals("运动", YYApplication.getInstance().getConfigInfo().getQaCfg().getAnswer());
		// Every message box on the server must be marked read as well.
		for (JsonElement box : server.state().getAsJsonArray("msgBoxes")) {
			assertEquals(0, box.getAsJsonObject().get("unread").getAsInt());
		}

		// Accepting the record dialog is expected to store helloLetter 1 on the server and in the
		// app, and to close the screen with a toast.
		record.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(activity::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, config.getAsJsonObject("disturbCfg").get("helloLetter").getAsInt());
		assertEquals(1, YYApplication.getInstance().getConfigInfo().getDisturbCfg().getHelloLetter());
	}

	@Test
	public void declinedRecordClosesWithoutSavingTheState() {
		loadConfig();
		DisdisturbHelperActivity activity = open(0, 0);
		waitFor(() -> YYApplication.getInstance().getmGetQaTemplateResponse() != null);
		shadowOf(pick(activity, R.id.QA_type_select_tv)).clickOnItem(0);
		shadowOf(pick(activity, R.id.QA_content_select_tv)).clickOnItem(0);
		activity.findViewById(R.id.ok).performClick();
		// Waits for the record dialog by its title, because the save request is answered on
		// another thread.
		waitFor(() -> "友情提示".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(activity::isFinishing);
		assertEquals(0, server.state().getAsJsonObject("config").getAsJsonObject("disturbCfg").get("helloLetter").getAsInt());
	}

	@Test
	public void missingTemplatesAndAnswerBeforeQuestionAreRefused() {
		loadConfig();
		// With an empty template list, the question selector shows a toast instead of a dialog.
		server.state().add("qaTemplates", new JsonArray());
		DisdisturbHelperActivity activity = open(0, 0);
		waitFor(() -> YYApplication.getInstance().getmGetQaTemplateResponse() != null);
		activity.findViewById(R.id.QA_type_select_tv).performClick();
		assertEquals("没有找到问题类型数据", ShadowToast.getTextOfLatestToast());

		server.state().add("qaTemplates", new Gson().toJsonTree(new Object[] {
				new Gson().fromJson("{\"question\": \"q\", \"listAnswer\": [\"a\"]}", JsonObject.class) }));
		// Clearing the app's templates makes the waitFor below wait for the fetch of the new
		// one-item list, instead of passing at once on the old empty one.
		YYApplication.getInstance().setmGetQaTemplateResponse(null);
		activity = open(0, 0);
		waitFor(() -> YYApplication.getInstance().getmGetQaTemplateResponse() != null);
		// The answer selector is clicked here before any question has been chosen.
		activity.findViewById(R.id.QA_content_select_tv).performClick();
		assertEquals("请先选择问题类型", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void filterOnShowsHintAndRejectedQaShowsServerMessage() {
		JsonObject config = server.state().getAsJsonObject("config");
		config.getAsJsonObject("disturbCfg").addProperty("helloLetter", 2);
		// The server is expected to turn this stored pair down with the message checked below.
		config.add("qaCfg", new Gson().fromJson("{\"question\": \"你喜欢什么样的人？\", \"answer\": \"有钱的人\"}", JsonObject.class));
		loadConfig();
		DisdisturbHelperActivity activity = open(3, 2);
		waitFor(() -> YYApplication.getInstance().getmGetQaTemplateResponse() != null);
		assertEquals(View.GONE, activity.findViewById(R.id.advertise_iv).getVisibility());
		assertEquals(activity.getString(R.string.disturb_QA_content_hint4), text(activity, R.id.textview));
		assertTrue(activity.findViewById(R.id.ok).isEnabled());

		activity.findViewById(R.id.ok).performClick();
		waitFor(() -> "没有该问题或答案".equals(ShadowToast.getTextOfLatestToast()));
		// After the rejection the screen stays open.
		assertFalse(activity.isFinishing());
	}
}
