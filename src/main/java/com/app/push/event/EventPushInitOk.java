package com.app.push.event;

/**
 * Posted when the push service has registered this device.
 */
public class EventPushInitOk {
}
