/*
 * A snapshot of a stored collection property, built only from its entity; there is no conversion
 * back. fromEntity flattens the linked collection to its id and the linked attribute to its name.
 * collectionId has no setter, so only fromEntity fills it.
 */
package com.renvazo.model.domain;

import com.renvazo.entities.CollectionPropertyEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * A collection property between the API and the database.
 */
public class CollectionPropertyDomain implements Serializable {

	private static final long serialVersionUID = 2874180917466187702L;

	private Long id;

	private Long collectionId;

	private String name;

	private String value;

	private Long createdBy;

	private Long updatedBy;

	private Date createdTimestamp;

	private Date updatedTimestamp;

	/**
	 * A null entity leaves every field null.
	 */
	public CollectionPropertyDomain fromEntity(CollectionPropertyEntity entity) {
		if (entity != null) {
			id = entity.getId();
			// The entity's collection must be present, or this line throws NullPointerException.
			// Only its id is kept.
			collectionId = entity.getCollection().getId();
			// The property's name is the name of its attribute. The entity carries no name of its
			// own, and its attribute must not be null.
			name = entity.getAttribute().getName();
			value = entity.getValue();
			createdBy = entity.getCreatedBy();
			updatedBy = entity.getUpdatedBy();
			createdTimestamp = entity.getCreatedTimestamp();
			updatedTimestamp = entity.getUpdatedTimestamp();
		}
		return this;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCollectionId() {
		return collectionId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Long getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(Long createdBy) {
		this.createdBy = createdBy;
	}

	public Long getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(Long updatedBy) {
		this.updatedBy = updatedBy;
	}

	public Date getCreatedTimestamp() {
		return createdTimestamp;
	}

	public void setCreatedTimestamp(Date createdTimestamp) {
		this.createdTimestamp = createdTimestamp;
	}

	public Date getUpdatedTimestamp() {
		return updatedTimestamp;
	}

	public void setUpdatedTimestamp(Date updatedTimestamp) {
		this.updatedTimestamp = updatedTimestamp;
	}
}
