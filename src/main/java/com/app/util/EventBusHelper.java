/*
 * Hands back the library's default EventBus instance, shared by all callers.
 */
package com.app.util;

import de.greenrobot.event.EventBus;

public class EventBusHelper {

	public static EventBus getDefault() {
		return EventBus.getDefault();
	}
}
