package com.app.model;

import java.io.Serializable;

/**
 * A visit to my space: who came and when.
 */
public class SeeMe implements Serializable {

	private UserBase userBase;
	/**
	 * Kept as the server's text; nothing here parses it.
	 */
	private String time;

	public UserBase getUserBase() {
		return userBase;
	}

	public void setUserBase(UserBase userBase) {
		this.userBase = userBase;
	}

	public String getTime() {
		return time;
	}
}
