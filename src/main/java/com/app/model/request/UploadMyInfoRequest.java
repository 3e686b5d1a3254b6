/*
 * A partial profile update sent as JSON. The number fields are boxed Integers, so an unset field
 * stays null, and the default Gson in RequestApiData leaves nulls out. After only setHeight(170),
 * the body is {"height":170}. The setters take int and autobox it, so a field cannot be set back
 * to null once set.
 */
package com.app.model.request;

import com.app.model.CareAbout;

import java.util.ArrayList;

/**
 * The profile fields to change; a field left unset is not sent.
 */
public class UploadMyInfoRequest {

	private String nickName;
	private Integer work;
	private Integer height;
	private Integer income;
	private ArrayList<Integer> listHobby;
	private ArrayList<Integer> listDisposition;
	private CareAbout careAbout;
	private String monologue;

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setWork(int work) {
		this.work = work;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setIncome(int income) {
		this.income = income;
	}

	public void setListHobby(ArrayList<Integer> listHobby) {
		this.listHobby = listHobby;
	}

	public void setListDisposition(ArrayList<Integer> listDisposition) {
		this.listDisposition = listDisposition;
	}

	public void setCareAbout(CareAbout careAbout) {
		this.careAbout = careAbout;
	}

	public void setMonologue(String monologue) {
		this.monologue = monologue;
	}
}
