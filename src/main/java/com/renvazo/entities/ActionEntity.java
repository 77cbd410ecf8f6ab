/*
 * JPA entity mapping one action row, a plain bean with a database-generated id; the collection and
 * event it belongs to are held as numeric ids, not as relations.
 */
package com.renvazo.entities;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * An action of an event: configName names the collection property that holds the notification
 * strategy's config, and template the provider's template.
 */
@Entity
public class ActionEntity implements Serializable {

	private static final long serialVersionUID = 4431860716457271870L;

	/**
	 * IDENTITY lets the database assign the key on insert, so id stays null on a new action until
	 * it is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Plain long ids rather than associations, so JPA checks no link to a collection or event;
	 * both are 0 when unset.
	 */
	private long collectionId;

	private long eventId;

	private String name;

	private String description;

	/**
	 * A name to look up among the collection's properties, stored as free text with no relation to
	 * CollectionAttributeEntity.
	 */
	private String configName;

	private String template;

	private String status;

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

	public long getEventId() {
		return eventId;
	}

	public void setEventId(long eventId) {
		this.eventId = eventId;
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

	public String getConfigName() {
		return configName;
	}

	public void setConfigName(String configName) {
		this.configName = configName;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
