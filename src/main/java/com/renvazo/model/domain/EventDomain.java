package com.renvazo.model.domain;

import com.renvazo.entities.EventEntity;

import java.io.Serializable;

/**
 * An event between the API and the database; it is also what the events cache holds.
 */
public class EventDomain implements Serializable {

	private static final long serialVersionUID = -8526383795946281770L;

	private Long id;

	private long collectionId;

	private String name;

	private String description;

	private String status;

	private String serviceName;

	private String notificationName;

	/**
	 * Never passed to or taken from EventEntity.
	 */
	private String locale;

	public EventEntity toEntity() {
		EventEntity entity = new EventEntity();
		entity.setId(id);
		entity.setCollectionId(collectionId);
		entity.setName(name);
		entity.setDescription(description);
		entity.setStatus(status);
		entity.setServiceName(serviceName);
		entity.setNotificationName(notificationName);
		return entity;
	}

	/**
	 * Leaves locale untouched. A null entity throws NullPointerException at the first getter.
	 */
	public EventDomain fromEntity(EventEntity entity) {
		id = entity.getId();
		collectionId = entity.getCollectionId();
		name = entity.getName();
		description = entity.getDescription();
		status = entity.getStatus();
		serviceName = entity.getServiceName();
		notificationName = entity.getNotificationName();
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
