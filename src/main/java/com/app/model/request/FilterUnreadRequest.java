package com.app.model.request;

/**
 * Marks the unread boxes of one type read (1: greetings).
 */
public class FilterUnreadRequest {

	/**
	 * Sent as the JSON key type; Gson writes it even when it is 0.
	 */
	private int type;

	public FilterUnreadRequest(int type) {
		this.type = type;
	}
}
