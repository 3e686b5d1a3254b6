/*
 * The follow-list reply: a list of public member records.
 */
package com.app.model.response;

import com.app.model.UserBase;

import java.util.ArrayList;

public class GetFollowListResponse {

	private ArrayList<UserBase> listUser;

	public ArrayList<UserBase> getListUser() {
		return listUser;
	}
}
