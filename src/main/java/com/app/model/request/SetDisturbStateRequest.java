/*
 * A JSON body that pairs a disturb type with the state to set.
 */
package com.app.model.request;

public class SetDisturbStateRequest {

	private int type;
	private int state;

	public SetDisturbStateRequest(int type, int state) {
		this.type = type;
		this.state = state;
	}
}
