/*
 * Wraps a single Notification as an OutputModel response. The field is final and set only in the
 * constructor, so the wrapped notification cannot be swapped later.
 */
package com.renvazo.model.responses;

import com.renvazo.core.validation.OutputModel;
import com.renvazo.model.datatransferobjects.Notification;

/**
 * The notification that was sent.
 */
public class NotificationResponse extends OutputModel {

	private static final long serialVersionUID = -5528096366130447725L;

	private final Notification notification;

	public NotificationResponse(Notification notification) {
		this.notification = notification;
	}

	public Notification getNotification() {
		return notification;
	}
}
