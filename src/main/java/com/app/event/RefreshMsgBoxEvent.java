package com.app.event;

/**
 * Asks the message-box list to reload from the database.
 */
public class RefreshMsgBoxEvent {
}
