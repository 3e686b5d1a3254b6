/*
 * One offered question with its list of possible answers; it has only getters.
 */
package com.app.model;

import java.util.ArrayList;

public class QaTemplate {

	private String question;
	private ArrayList<String> listAnswer;

	public String getQuestion() {
		return question;
	}

	public ArrayList<String> getListAnswer() {
		return listAnswer;
	}
}
