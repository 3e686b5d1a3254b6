package com.app.event;

/**
 * The user's head picture was uploaded.
 */
public class UploadUserImageEvent {

	private boolean isSucceed;

	/**
	 * Whether the upload succeeded; fixed when the event is built.
	 */
	public UploadUserImageEvent(boolean isSucceed) {
		this.isSucceed = isSucceed;
	}
}
