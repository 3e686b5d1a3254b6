/*
 * A serializable member area that carries only the province name.
 */
package com.app.model;

import java.io.Serializable;

public class Area implements Serializable {

	private String provinceName;

	public String getProvinceName() {
		return provinceName;
	}
}
