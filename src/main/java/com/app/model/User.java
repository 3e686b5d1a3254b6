/*
 * Extends the public member fields with the full profile of the current user: ids for work, height
 * and income, lists of hobby and disposition ids, partner wishes, a bean balance, flags kept as
 * ints, a follower count, pictures and visitors. Only careAbout and followNum have setters, so the
 * other fields are set only when a response is parsed.
 */
package com.app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The current user with the whole profile.
 */
public class User extends UserBase {

	private String nameState;
	private int work;
	private int height;
	private int income;
	private ArrayList<Integer> listHobby;
	private ArrayList<Integer> listDisposition;
	private CareAbout careAbout;
	private int beanCurrencyCount;
	private int isMonthly;
	private int isVipUser;
	private int infoLevel;
	private int isShowLoveInsurance;
	private int isBuyInsurance;
	private boolean sayHello;
	/**
	 * Starts at 0L, so a User built with new returns a non-null count until something else is set.
	 * A JSON null parsed into it still gives null.
	 */
	private Long followNum = 0L;
	private List<Image> listImage;
	private List<SeeMe> listSeeMe;

	public String getNameState() {
		return nameState;
	}

	public int getWork() {
		return work;
	}

	public int getHeight() {
		return height;
	}

	public int getIncome() {
		return income;
	}

	public ArrayList<Integer> getListHobby() {
		return listHobby;
	}

	public ArrayList<Integer> getListDisposition() {
		return listDisposition;
	}

	public CareAbout getCareAbout() {
		return careAbout;
	}

	public void setCareAbout(CareAbout careAbout) {
		this.careAbout = careAbout;
	}

	public int getBeanCurrencyCount() {
		return beanCurrencyCount;
	}

	public int getIsMonthly() {
		return isMonthly;
	}

	public int getIsVipUser() {
		return isVipUser;
	}

	public int getInfoLevel() {
		return infoLevel;
	}

	public int getIsShowLoveInsurance() {
		return isShowLoveInsurance;
	}

	public int getIsBuyInsurance() {
		return isBuyInsurance;
	}

	public boolean isSayHello() {
		return sayHello;
	}

	public Long getFollowNum() {
		return followNum;
	}

	public void setFollowNum(Long followNum) {
		this.followNum = followNum;
	}

	public List<Image> getListImage() {
		return listImage;
	}

	public List<SeeMe> getListSeeMe() {
		return listSeeMe;
	}
}
