package com.app.event;

/**
 * The user was followed (isFollow 1) or unfollowed (0).
 */
public class AttentionEvent {

	private int isFollow;

	/**
	 * Immutable once built; subscribers read the flag through getIsFollow.
	 */
	public AttentionEvent(int isFollow) {
		this.isFollow = isFollow;
	}

	public int getIsFollow() {
		return isFollow;
	}
}
