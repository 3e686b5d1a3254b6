package com.app.model;

import java.io.Serializable;

/**
 * The public part of a member, as lists and visitors carry it.
 */
public class UserBase implements Serializable {

	/**
	 * Serializable like the Area and Image it holds; a field of a non-serializable type would make
	 * serialization fail.
	 */
	private String id;
	private String nickName;
	private int age;
	private int gender;
	private Area area;
	private Image image;

	public String getId() {
		return id;
	}

	public String getNickName() {
		return nickName;
	}

	public int getAge() {
		return age;
	}

	public int getGender() {
		return gender;
	}

	public Area getArea() {
		return area;
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}
}
