/*
 * One dictionary entry: a string id and the name shown for it.
 */
package com.app.model;

public class IdNamePair {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
