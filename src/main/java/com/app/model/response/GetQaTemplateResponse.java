/*
 * The template reply: a list of questions, each with its answers.
 */
package com.app.model.response;

import com.app.model.QaTemplate;

import java.util.ArrayList;

public class GetQaTemplateResponse {

	private ArrayList<QaTemplate> listTemplate;

	public ArrayList<QaTemplate> getListTemplate() {
		return listTemplate;
	}
}
