/*
 * Tests the My space tab inside HomeActivity against the test server. Each test edits the server's
 * user, followers or config, then starts the app through HomeActivityTest.start. It checks the
 * drawn profile, the picture uploads, the screens each row opens, and the tab's response to
 * attention and info-change events on the shared event bus. Started intents are read from
 * Robolectric's record, and pictures come back through receiveResult as a gallery would return
 * them. The last test checks that events posted before the tab is shown cause no subscriber
 * exception, and that the tab is off the bus once its activity is destroyed.
 */
package com.app.ui.fragment;

import static com.app.ui.activity.HomeActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.BackendTestCase;
import com.app.R;
import com.app.YYApplication;
import com.app.event.AttentionEvent;
import com.app.event.ChangeInfoEvent;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.ui.activity.AttentionMeActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.ImagePreviewActivity;
import com.app.ui.activity.IntegrityAuthActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.PerfectInformationActivity;
import com.app.ui.activity.SettingActivity;
import com.app.ui.activity.VisitorMeActivity;
import com.app.ui.activity.WebViewActivity;
import com.app.util.EventBusHelper;
import com.app.util.cache.YYPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.greenrobot.event.SubscriberExceptionEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class MySpaceTabFragmentTest extends BackendTestCase {

	/**
	 * The greenrobot event bus posts a SubscriberExceptionEvent when a subscriber's handler
	 * throws, so a non-zero count means some handler failed.
	 */
	public static class FailureListener {
		int failures;

		public void onEvent(SubscriberExceptionEvent event) {
			failures++;
		}
	}

	private JsonObject user() {
		return server.state().getAsJsonObject("user");
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each click reads only its own
	 * intent, or null if it started none.
	 */
	private static Intent click(HomeActivity activity, View view) {
		view.performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Intent click(HomeActivity activity, int id) {
		return click(activity, activity.findViewById(id));
	}

	/**
	 * Each purchase row must open the web view screen with a pay page URL ending in the given item
	 * and carrying the given title.
	 */
	private static void assertWeb(Intent intent, String item, String title) {
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getStringExtra("url").endsWith("/file/pay.html?item=" + item));
		assertEquals(title, intent.getStringExtra("title"));
	}

	/** Picks a picture in the dialog that view opens, as the gallery hands it back. */
	private static void pickPicture(HomeActivity activity, View view) throws Exception {
		view.performClick();
		// Lets the dialog appear; item 0 of the latest alert dialog is then taken as the gallery
		// choice.
		waitFor(() -> true);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		waitFor(() -> true);
		// The file only has to exist before receiveResult hands its URI back to the activity.
		File picture = new File(activity.getCacheDir(), "gallery.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 });
		}
		// The pick request is recorded with its request code, and receiveResult replays that
		// request with RESULT_OK and the file's URI.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
	}

	/**
	 * findViewHolderForAdapterPosition gives null for a position that is not laid out, so callers
	 * use cells already shown.
	 */
	private static View albumItem(HomeActivity activity, int position) {
		RecyclerView recycler = (RecyclerView) activity.findViewById(R.id.recycler);
		return recycler.findViewHolderForAdapterPosition(position).itemView;
	}

	@Test
	public void drawsTheUserFromTheServer() {
		HomeActivity activity = start();
		assertEquals("26岁", text(activity, R.id.member_space_user_age));
		assertEquals("北京", text(activity, R.id.member_space_user_area));
		assertEquals("我的豆币：20", text(activity, R.id.doubi_title));
		assertEquals("立即订购", text(activity, R.id.member_space_user_write_letters));
		assertEquals("继续续费", text(activity, R.id.member_space_user_vip));
		assertEquals("立即升级", text(activity, R.id.member_space_user_level));
		assertEquals("立即订购", text(activity, R.id.member_space_user_buy_tv));
		assertEquals("60%", text(activity, R.id.user_info_progress));
		assertEquals(4, ((ViewGroup) activity.findViewById(R.id.character_dynamic_view)).getChildCount());
		assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
		ViewGroup visitors = (ViewGroup) activity.findViewById(R.id.dynamic_view);
		// The default user has seven visitors. The tab shows five dated cells plus a sixth,
		// untitled cell that opens the full list; with six visitors, all six are shown instead.
		assertEquals(6, visitors.getChildCount());
		assertEquals("2025-12-01", ((TextView) visitors.getChildAt(0).findViewById(R.id.title)).getText().toString());
		assertEquals("", ((TextView) visitors.getChildAt(5).findViewById(R.id.title)).getText().toString());
		assertEquals("2人", text(activity, R.id.attent_count));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.divid).getVisibility());
	}

	@Test
	public void uploadsHeadAndAlbumPictures() throws Exception {
		HomeActivity activity = start();
		pickPicture(activity, activity.findViewById(R.id.member_space_user_image));
		// Picking a head picture adds a second album cell at once, before the upload toast
		// appears.
		assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
		// The toast marks the end of the head upload. After it, the server, preferences, current
		// user and image view tag all hold the same new thumbnail URL.
		waitFor(() -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()));
		String url = user().getAsJsonObject("image").get("thumbnailUrl").getAsString();
		assertTrue(url, url.startsWith(server.getUrl() + "/file/img-"));
		assertEquals(url, YYPreferences.getInstance().getHeadUrl());
		assertEquals(url, YYApplication.getInstance().getCurrentUser().getImage().getThumbnailUrl());
		assertEquals(url, activity.findViewById(R.id.member_space_user_image).getTag());

		// Album cell 0 picks a picture that the server appends to listImage with isMain 0; the
		// album then counts three cells.
		pickPicture(activity, albumItem(activity, 0));
		waitFor(() -> user().getAsJsonArray("listImage").size() == 2);
		assertEquals(0, user().getAsJsonArray("listImage").get(1).getAsJsonObject().get("isMain").getAsInt());
		assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
	}

	@Test
	public void eachRowOpensItsScreen() {
		// One image is put on the server so that album cell 1 exists. It opens the preview at
		// image position 0, since cell 0 is the cell used to pick pictures.
		user().add("listImage", new Gson().toJsonTree(new Object[] {
				new Gson().fromJson("{\"thumbnailUrl\": \"/file/advert.png\", \"imageUrl\": \"/file/advert.png\"}", JsonObject.class) }));
		HomeActivity activity = start();
		// The bean pay page opens from both the diploma row and the purchase button.
		assertWeb(click(activity, R.id.user_diploma_layout), "bean", "购买豆币");
		assertWeb(click(activity, R.id.purchase_doubi), "bean", "购买豆币");
		assertWeb(click(activity, R.id.user_write_letters_layout), "monthly", "写信包月");
		assertWeb(click(activity, R.id.member_space_user_vip), "vip", "购买vip会员");
		assertWeb(click(activity, R.id.user_buy_layout), "insurance", "购买无忧险");
		assertWeb(click(activity, R.id.purchase_services), "service", "购买服务");
		assertWeb(click(activity, R.id.myself_advertise_iv), "advert", "会员特惠");
		assertEquals(IntegrityAuthActivity.class.getName(), click(activity, R.id.user_level_layout).getComponent().getClassName());
		assertEquals(SettingActivity.class.getName(), click(activity, R.id.action_bar_right_btn).getComponent().getClassName());

		Intent info = click(activity, R.id.info_view);
		assertEquals(PerfectInformationActivity.class.getName(), info.getComponent().getClassName());
		assertEquals("小雨", ((User) info.getSerializableExtra("userBase")).getNickName());

		ViewGroup visitors = (ViewGroup) activity.findViewById(R.id.dynamic_view);
		// The first visitor opens that member's space. The untitled sixth cell opens the visitor
		// list with all seven of the user's visitors.
		Intent member = click(activity, visitors.getChildAt(0).findViewById(R.id.image_view));
		assertEquals(MemberSpaceActivity.class.getName(), member.getComponent().getClassName());
		assertEquals("20001", ((UserBase) member.getSerializableExtra("userBase")).getId());
		Intent more = click(activity, visitors.getChildAt(5).findViewById(R.id.image_view));
		assertEquals(VisitorMeActivity.class.getName(), more.getComponent().getClassName());
		assertEquals(7, ((User) more.getSerializableExtra("currentMember")).getListSeeMe().size());

		Intent preview = click(activity, albumItem(activity, 1));
		assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals(0, preview.getIntExtra("imagePosition", -1));
		assertEquals(1, ((ArrayList<?>) preview.getSerializableExtra("listImage")).size());
		// Building the preview from the intent checks that its title counts one image of one.
		assertEquals("1/1", text(Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get(), R.id.action_bar_title));

		Intent followers = click(activity, R.id.attent_count);
		assertEquals(AttentionMeActivity.class.getName(), followers.getComponent().getClassName());
		Activity list = Robolectric.buildActivity(AttentionMeActivity.class, followers).setup().get();
		// The followers load after the screen opens, so the test waits until both appear.
		waitFor(() -> text(list, R.id.info_text).equals("阿强  30岁\n大伟  35岁\n"));
	}

	@Test
	public void visitorsTagsHeadAndEventsFollowTheRules() {
		JsonArray seeMe = user().getAsJsonArray("listSeeMe");
		// Dropping the seventh visitor leaves six, so the sixth cell is a dated visitor rather
		// than the link to more.
		seeMe.remove(6);
		// One hobby and one disposition give two tag views.
		user().add("listHobby", new Gson().toJsonTree(new int[] { 2 }));
		user().add("listDisposition", new Gson().toJsonTree(new int[] { 7 }));
		// This image makes the head shadow visible, and the non-empty nameState is shown as the
		// name with a pending suffix.
		user().add("image", new Gson().fromJson("{\"thumbnailUrl\": \"/file/headcheck.jpg\", \"isMain\": 10}", JsonObject.class));
		user().addProperty("nameState", "小雨雨");
		server.state().getAsJsonArray("followers").remove(1);
		// A head URL already in preferences is what the image view is tagged with, ahead of the
		// server's thumbnail.
		YYPreferences.getInstance().setHeadUrl(server.getUrl() + "/file/advert.png");
		HomeActivity activity = start();
		ViewGroup visitors = (ViewGroup) activity.findViewById(R.id.dynamic_view);
		assertEquals(6, visitors.getChildCount());
		assertEquals("2025-12-06", ((TextView) visitors.getChildAt(5).findViewById(R.id.title)).getText().toString());
		assertEquals(2, ((ViewGroup) activity.findViewById(R.id.character_dynamic_view)).getChildCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.member_space_user_head_shadow).getVisibility());
		assertEquals(server.getUrl() + "/file/advert.png", activity.findViewById(R.id.member_space_user_image).getTag());
		assertEquals("小雨雨(审核中)", text(activity, R.id.member_space_user_name));

		assertEquals("1人", text(activity, R.id.attent_count));
		// With one follower removed, the count reads one. AttentionEvent 0 hides the followers
		// block, and AttentionEvent 1 restores the same count.
		EventBusHelper.getDefault().post(new AttentionEvent(0));
		assertEquals(View.GONE, activity.findViewById(R.id.dynamic_view_attent).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.attent_title).getVisibility());
		EventBusHelper.getDefault().post(new AttentionEvent(1));
		assertEquals("1人", text(activity, R.id.attent_count));

		// A current user with only a nickname, announced by ChangeInfoEvent, redraws the name,
		// clears the tags and switches to the empty visitor state.
		YYApplication.getInstance().setCurrentUser(new Gson().fromJson("{\"nickName\": \"新名字\"}", User.class));
		EventBusHelper.getDefault().post(new ChangeInfoEvent(true));
		assertEquals("新名字", text(activity, R.id.member_space_user_name));
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.character_dynamic_view)).getChildCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.dynamic_view_empty).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.scrollViewVist).getVisibility());
	}

	@Test
	public void eventsBeforeTheFirstShowAndAfterCloseLeaveTheTabAlone() {
		// Only create() runs, so the tab is attached but not yet resumed when the events arrive.
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
		waitFor(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.home_tab_content) != null);
		Fragment tab = controller.get().getSupportFragmentManager().findFragmentById(R.id.home_tab_content);
		FailureListener listener = new FailureListener();
		// The listener sees any exception the tab's handlers throw for these early events.
		EventBusHelper.getDefault().register(listener);
		EventBusHelper.getDefault().post(new ChangeInfoEvent(true));
		EventBusHelper.getDefault().post(new AttentionEvent(1));
		EventBusHelper.getDefault().unregister(listener);
		assertEquals(0, listener.failures);
		// Destroying the activity must take the tab off the bus, or later events would still reach
		// a fragment whose views are gone.
		controller.destroy();
		assertFalse(EventBusHelper.getDefault().isRegistered(tab));
	}
}
