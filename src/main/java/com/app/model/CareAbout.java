package com.app.model;

import java.io.Serializable;

/**
 * What the user looks for in a partner: the liked type and an option.
 */
public class CareAbout implements Serializable {

	/**
	 * These names are JSON keys, both when sent in UploadMyInfoRequest and when read back in User.
	 */
	private int type;
	private int options;

	public void setType(int type) {
		this.type = type;
	}

	public void setOptions(int options) {
		this.options = options;
	}
}
