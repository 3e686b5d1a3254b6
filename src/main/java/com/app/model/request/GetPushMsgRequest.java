/*
 * A JSON body with both ids, sent by Gson under these field names.
 */
package com.app.model.request;

public class GetPushMsgRequest {

	private String pushMsgId;
	private String msgId;

	public GetPushMsgRequest(String pushMsgId, String msgId) {
		this.pushMsgId = pushMsgId;
		this.msgId = msgId;
	}
}
