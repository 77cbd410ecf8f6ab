/*
 * Holds an action and converts it to and from ActionEntity. toEntity builds a fresh entity from
 * this object's fields. fromEntity fills this instance from a stored entity and returns it, so new
 * ActionDomain().fromEntity(e) reads as one expression. locale is never passed to the entity or
 * taken from it, so it exists only on this object and is lost on a round trip through the
 * database.
 */
package com.renvazo.model.domain;

import com.renvazo.entities.ActionEntity;

import java.io.Serializable;

/**
 * An action between the API and the database; it is also what the actions cache holds.
 */
public class ActionDomain implements Serializable {

	private static final long serialVersionUID = 1804617593356342791L;

	private Long id;

	/**
	 * collectionId defaults to 0 when unset, while eventId is a Long and may stay null, for
	 * example for an action tied to no event.
	 */
	private long collectionId;

	private Long eventId;

	private String name;

	private String description;

	private String configName;

	private String template;

	private String status;

	/**
	 * Not copied by toEntity or fromEntity.
	 */
	private String locale;

	public ActionEntity toEntity() {
		ActionEntity entity = new ActionEntity();
		entity.setId(id);
		entity.setCollectionId(collectionId);
		entity.setEventId(eventId);
		entity.setName(name);
		entity.setDescription(description);
		entity.setConfigName(configName);
		entity.setTemplate(template);
		entity.setStatus(status);
		return entity;
	}

	/**
	 * Leaves locale as it was. A null entity throws NullPointerException at the first getter.
	 */
	public ActionDomain fromEntity(ActionEntity entity) {
		id = entity.getId();
		collectionId = entity.getCollectionId();
		eventId = entity.getEventId();
		name = entity.getName();
		description = entity.getDescription();
		configName = entity.getConfigName();
		template = entity.getTemplate();
		status = entity.getStatus();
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

	public Long getEventId() {
		return eventId;
	}

	public void setEventId(Long eventId) {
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

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}
}
