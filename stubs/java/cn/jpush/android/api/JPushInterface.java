/*
 * Stand-in for the push SDK's JPushInterface, which cannot be had: the broadcast actions and
 * extras that the push service delivers with.
 */
package cn.jpush.android.api;

public class JPushInterface {

	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";

	public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";

	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
}
