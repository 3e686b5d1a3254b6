/*
 * A JSON body with the question and answer strings to store.
 */
package com.app.model.request;

public class SetQARequest {

	private String question;
	private String answer;

	public SetQARequest(String question, String answer) {
		this.question = question;
		this.answer = answer;
	}
}
