/*
 * The reply for the current user: the full profile plus one advert.
 */
package com.app.model.response;

import com.app.model.Advert;
import com.app.model.User;

public class MyInfoResponse {

	private User user;
	private Advert advert;

	public User getUser() {
		return user;
	}

	public Advert getAdvert() {
		return advert;
	}
}
