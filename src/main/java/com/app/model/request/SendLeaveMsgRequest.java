package com.app.model.request;

/**
 * A message left nearby; isTemplate is 1 when the text is the offered template.
 */
public class SendLeaveMsgRequest {

	/**
	 * Field names are the JSON keys; a null id or text is left out.
	 */
	private int type;
	private String id;
	private String text;
	private int isTemplate;

	public SendLeaveMsgRequest(int type, String id, String text, int isTemplate) {
		this.type = type;
		this.id = id;
		this.text = text;
		this.isTemplate = isTemplate;
	}
}
