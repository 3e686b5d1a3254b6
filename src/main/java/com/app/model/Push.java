package com.app.model;

/**
 * The payload of a custom push: only the id of the message to fetch.
 */
public class Push {

	/**
	 * Sent back in GetPushMsgRequest to fetch the full PushMsg.
	 */
	private String pushMsgId;

	public String getPushMsgId() {
		return pushMsgId;
	}
}
