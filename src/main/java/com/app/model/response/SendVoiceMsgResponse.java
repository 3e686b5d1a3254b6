/*
 * The reply to a voice upload, holding the URL of the stored voice.
 */
package com.app.model.response;

public class SendVoiceMsgResponse {

	private String voiceUrl;

	public String getVoiceUrl() {
		return voiceUrl;
	}
}
