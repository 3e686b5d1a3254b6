package com.app.model;

/**
 * A push message fetched from the server by its id.
 */
public class PushMsg {

	/**
	 * ShowNotification uses this box without a null check.
	 */
	private MsgBox msgBox;

	public MsgBox getMsgBox() {
		return msgBox;
	}
}
