/*
 * Wraps a Notification, a locale and a collection id for a notification call. Every field is
 * marked JsonIgnore, so none is filled from the request body and each must be set through its
 * setter.
 */
package com.renvazo.model.requests;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.model.datatransferobjects.Notification;

public class NotificationRequest extends InputModel {
	
	private static final long serialVersionUID = -1L;
	
	@JsonIgnore
	public Notification notification;
	
	@JsonIgnore
	private String locale;
	
	/**
	 * Because this is a primitive, it reads 0 until setCollectionId is called.
	 */
	@JsonIgnore
	private long collectionId;
	
	public Notification getNotification() {
		return notification;
	}
	
	public String getLocale() {
		return locale;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public void setNotification(Notification notification) {
		this.notification = notification;
	}
	
	public void setLocale(String locale) {
		this.locale = locale;
	}
	
	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}
}
