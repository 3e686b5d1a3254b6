/*
 * A serializable picture record with a full URL, a thumbnail URL and an isMain flag kept as an
 * int. Each field has a plain getter and setter, so server values are stored unchanged.
 */
package com.app.model;

import java.io.Serializable;

public class Image implements Serializable {

	private String imageUrl;
	private String thumbnailUrl;
	private int isMain;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public int getIsMain() {
		return isMain;
	}

	public void setIsMain(int isMain) {
		this.isMain = isMain;
	}
}
