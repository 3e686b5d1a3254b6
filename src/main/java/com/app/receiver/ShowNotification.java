/*
 * Turns a fetched push message into a system notification and then saves its message box to the
 * local database. The title and text come from the box. Tapping the notification starts the
 * activity named by ConfigConstants.rootActivityName in a new task and removes the notification.
 */
package com.app.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.app.YYApplication;
import com.app.constants.ConfigConstants;
import com.app.db.YouYuanDb;
import com.app.model.MsgBox;
import com.app.model.PushMsg;

/**
 * Shows a pushed message box as a system notification and keeps the box.
 */
public class ShowNotification {

	private static final String CHANNEL_ID = "push";

	public static void bindPushInfo(PushMsg pushMsg, int notifyId) {
		MsgBox msgBox = pushMsg.getMsgBox();
		Context context = YYApplication.getInstance();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating a channel that already exists with this id makes no new channel, so this runs
		// on every push.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));

		Intent intent = new Intent().setComponent(new ComponentName(context, ConfigConstants.rootActivityName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// notifyId also serves as the request code, so pushes with different ids keep separate
		// pending intents. With FLAG_UPDATE_CURRENT, a second push with the same id replaces the
		// earlier intent.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(context, CHANNEL_ID)
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(msgBox.getName())
				.setContentText(msgBox.getText())
				.setContentIntent(pendingIntent)
				.setAutoCancel(true)
				.build();
		manager.notify(notifyId, notification);

		// The box is saved after the notification is shown, and a stored box with the same id is
		// replaced.
		YouYuanDb.getInstance().insertMsgBox(msgBox);
	}
}
