/*
 * Handles push broadcasts. A registration broadcast becomes an event-bus notice that push setup
 * has finished. A custom-message broadcast carries JSON whose push-message id is used to fetch the
 * full message from the server. On a successful fetch, analytics events record whether the message
 * had a message box, whether the app was in the foreground and whether loop push is on, and a
 * notification is shown only when the app is in the background with loop push on. Exceptions
 * thrown while parsing or sending the request are logged and swallowed.
 */
package com.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.model.MsgBox;
import com.app.model.Push;
import com.app.model.PushMsg;
import com.app.model.request.GetPushMsgRequest;
import com.app.push.event.EventPushInitOk;
import com.app.util.EventBusHelper;
import com.app.util.Tools;
import com.app.util.cache.YYPreferences;
import com.google.gson.Gson;
import com.wbtech.ums.UmsAgent;
import com.yy.util.LogUtils;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.string.StringUtils;

public class PushReceiver extends BroadcastReceiver {

	public static final String TAG = "JPush";

	@Override
	public void onReceive(final Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (LogUtils.DEBUG) {
			LogUtils.e(TAG, "PushReceiver onReceive - " + intent.getAction());
		}

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			if (LogUtils.DEBUG) {
				LogUtils.d(TAG, "registrationID：" + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
			}
			EventBusHelper.getDefault().post(new EventPushInitOk()); // 推送初始化成功
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			if (LogUtils.DEBUG) {
				LogUtils.d(TAG, "收到了自定义消息：" + message);
			}

			// Empty messages are ignored, and a message whose JSON has no push-message id is
			// dropped without any request being sent.
			if (!StringUtils.isEmpty(message)) {
				try {
					Gson gson = new Gson();
					Push pushMessage = gson.fromJson(message, Push.class);
					if (pushMessage != null) {
						final String pushMsgId = pushMessage.getPushMsgId();
						if (!StringUtils.isEmpty(pushMsgId)) {
							GetPushMsgRequest getPushMsgRequest = new GetPushMsgRequest(pushMsgId, "");
							RequestApiData.getInstance().getPushMsg(getPushMsgRequest, PushMsg.class,
									new NewHttpResponeCallBack.SimpleImpl() {

										@Override
										public void onSuccess(String apiName, Object object) {
											YYPreferences pref = YYPreferences.getInstance();
											/**
											 * ums 添加推送相关监听事件 START1
											 */
											String ground = Tools.isRunningForeground() ? "0" : "1";
											String isOpenLoopPush = pref.isOpenLoopPush() ? "1" : "0";

											/**
											 * 0 表示前台 1 表示后台 1 表示开通该功能 0 表示没有开通该功能
											 */
											UmsAgent.onCBtn(context,"jpushShow1", pushMsgId);
											if (object instanceof PushMsg) {
												PushMsg pm = (PushMsg) object;
												MsgBox msgBox = pm.getMsgBox();
												if (msgBox != null) {
													// The fourth field is "1" only when the fetched
													// message has a message box. A missing box, or a
													// result that is not a PushMsg, is reported as "0".
													UmsAgent.onCBtn(context,"jpushGet1", pushMsgId, "1", ground, isOpenLoopPush);
													// The foreground and loop-push states are read again
													// here, not taken from the strings above, so a
													// notification needs both to hold at this moment.
													if (pref.isOpenLoopPush() && !Tools.isRunningForeground()) {
														UmsAgent.onCBtn(YYApplication.getInstance(),"jpushNotification1", pushMsgId);
														ShowNotification.bindPushInfo(pm, 1);
													}
												} else {
													UmsAgent.onCBtn(context,"jpushGet1", pushMsgId, "0", ground, isOpenLoopPush);
												}
											} else {
												UmsAgent.onCBtn(context,"jpushGet1", pushMsgId, "0", ground, isOpenLoopPush);
											}
										}
									});
						}
					}
				} catch (Exception e) {
					LogUtils.e(e);
				}
			}
		}
	}

}
