/*
 * JPA entity for an event row of a collection, with a database-generated id and the collection
 * held as a plain id. Besides the no-argument constructor JPA needs, a second constructor builds
 * an event from a seeded EventActionAttributeEntity.
 */
package com.renvazo.entities;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * An event of a collection; sending a notification for it runs its actions.
 */
@Entity
public class EventEntity implements Serializable {

	private static final long serialVersionUID = -1618720375418925405L;

	/**
	 * IDENTITY lets the database assign the key on insert, so id stays null until the event is
	 * saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * A plain long, no association, so JPA checks no link to the collection; 0 when unset.
	 */
	private long collectionId;

	private String name;

	private String description;

	private String status;

	private String serviceName;

	private String notificationName;

	public EventEntity() {
	}

	/**
	 * A default event of a new collection, from a seeded event-action attribute.
	 */
	public EventEntity(EventActionAttributeEntity attribute, long collectionId) {
		// The collection id comes from the caller, since EventActionAttributeEntity holds no
		// collection.
		this.collectionId = collectionId;
		this.name = attribute.getEventName();
		this.description = attribute.getEventDescription();
		this.serviceName = attribute.getEventServiceName();
		this.notificationName = attribute.getEventNotificationName();
		// Every event made here starts with the ACTIVE name of CollectionStatus, stored as a
		// string; no status is taken from the seeded row.
		this.status = CollectionStatus.ACTIVE.name();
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
}
