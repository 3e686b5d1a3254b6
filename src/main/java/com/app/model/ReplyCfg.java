package com.app.model;

/**
 * When the app asks for a voice introduction, and the one recorded.
 */
public class ReplyCfg {

	/**
	 * Int flags as received; both are 0 when their keys are missing.
	 */
	private int registerVoice;
	private int noImgUploadVoice;
	private String voiceUrl;

	public int getRegisterVoice() {
		return registerVoice;
	}

	public int getNoImgUploadVoice() {
		return noImgUploadVoice;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}
}
