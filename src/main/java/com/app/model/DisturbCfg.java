/*
 * Holds the helloLetter disturb setting from the config as an int.
 */
package com.app.model;

public class DisturbCfg {

	private int helloLetter;

	public int getHelloLetter() {
		return helloLetter;
	}

	public void setHelloLetter(int helloLetter) {
		this.helloLetter = helloLetter;
	}
}
