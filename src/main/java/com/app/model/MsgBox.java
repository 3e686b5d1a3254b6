package com.app.model;

/**
 * A message box: the latest message of one sender; type 1 is a greeting.
 */
public class MsgBox {

	/**
	 * The primary key in msg_box; a later box with the same id replaces the row.
	 */
	private String id;
	private int type;
	private String name;
	private String text;
	/**
	 * Any value above 0 counts as unread in YouYuanDb.
	 */
	private int unread;

	public String getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

	public int getUnread() {
		return unread;
	}
}
