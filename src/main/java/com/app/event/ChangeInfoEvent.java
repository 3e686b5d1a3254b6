package com.app.event;

/**
 * The current user's profile was changed.
 */
public class ChangeInfoEvent {

	private boolean isChange;

	/**
	 * Immutable once built; subscribers read it through getIsChange.
	 */
	public ChangeInfoEvent(boolean isChange) {
		this.isChange = isChange;
	}

	public boolean getIsChange() {
		return isChange;
	}
}
