package com.renvazo.model.datatransferobjects;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.model.domain.EventDomain;

import io.swagger.annotations.ApiModel;

/**
 * API form of an event; converts to and from EventDomain.
 */
@ApiModel(value = "Event", description = "This model contains the details of the event.")
public class Event extends InputModel {

	private static final long serialVersionUID = -2931558722140915218L;

	private Long id;

	/**
	 * A primitive long, so a request body that omits it leaves 0 here, while a missing id stays
	 * null.
	 */
	private long collectionId;

	private String name;

	private String description;

	private String status;

	private String serviceName;

	private String notificationName;

	/**
	 * Neither read from nor written to JSON, so its only way in is setLocale.
	 */
	@JsonIgnore
	private String locale;

	public EventDomain toDomainObject() {
		EventDomain eventDO = new EventDomain();
		eventDO.setId(id);
		eventDO.setCollectionId(collectionId);
		eventDO.setName(name);
		eventDO.setDescription(description);
		eventDO.setStatus(status);
		eventDO.setServiceName(serviceName);
		eventDO.setNotificationName(notificationName);
		eventDO.setLocale(locale);
		return eventDO;
	}

	/**
	 * Copies every field except locale, which keeps whatever value it already held. A null event
	 * throws NullPointerException at the first getter.
	 */
	public Event fromDomainObject(EventDomain event) {
		id = event.getId();
		collectionId = event.getCollectionId();
		name = event.getName();
		description = event.getDescription();
		status = event.getStatus();
		serviceName = event.getServiceName();
		notificationName = event.getNotificationName();
		return this;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getNotificationName() {
		return notificationName;
	}

	public void setNotificationName(String notificationName) {
		this.notificationName = notificationName;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}
}
