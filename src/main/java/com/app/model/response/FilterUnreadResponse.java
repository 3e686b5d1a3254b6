/*
 * A reply that carries only an int isSucceed flag.
 */
package com.app.model.response;

public class FilterUnreadResponse {

	private int isSucceed;

	public int getIsSucceed() {
		return isSucceed;
	}
}
