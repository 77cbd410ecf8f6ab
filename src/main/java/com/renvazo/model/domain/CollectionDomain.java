/*
 * Converts a collection between its entity and domain forms. fromEntity copies the scalar fields
 * and both timestamps, and builds the property list only on request. toEntity copies back only id,
 * name, description, businessId, status, createdBy and updatedBy. The timestamps have getters but
 * no setters, so on this object they can only come from an entity.
 */
package com.renvazo.model.domain;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.entities.CollectionEntity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A collection between the API and the database; it is also what the notificationCollections cache
 * holds.
 */
public class CollectionDomain implements Serializable {

	private static final long serialVersionUID = -6384104652386190574L;

	private Long id;

	private String name;

	private String description;

	private Long businessId;

	private String status;

	private Long createdBy;

	private Long updatedBy;

	private Date createdTimestamp;

	private Date updatedTimestamp;

	/**
	 * Stays null unless fromEntity loaded it or setProperties was called, so null here can mean
	 * not loaded rather than no properties.
	 */
	private List<CollectionPropertyDomain> properties;

	/**
	 * The properties are left to the caller.
	 */
	public CollectionEntity toEntity() {
		// The timestamps are not copied either.
		CollectionEntity entity = new CollectionEntity();
		entity.setId(id);
		entity.setName(name);
		entity.setDescription(description);
		entity.setBusinessId(businessId);
		entity.setStatus(status);
		entity.setCreatedBy(createdBy);
		entity.setUpdatedBy(updatedBy);
		return entity;
	}

	/**
	 * Copies the properties too only when the flag is LOADPROPERTY.
	 */
	public CollectionDomain fromEntity(CollectionEntity entity, String flag) {
		id = entity.getId();
		name = entity.getName();
		description = entity.getDescription();
		businessId = entity.getBusinessId();
		status = entity.getStatus();
		createdBy = entity.getCreatedBy();
		updatedBy = entity.getUpdatedBy();
		createdTimestamp = entity.getCreatedTimestamp();
		updatedTimestamp = entity.getUpdatedTimestamp();
		// The constant is the receiver of equals, so a null flag just skips loading. When the flag
		// differs, properties is not cleared and keeps any earlier list if this instance is
		// reused.
		if (CollectionResponseCode.LOAD_PROPERTY.equals(flag) && entity.getProperties() != null) {
			// Each property entity goes through CollectionPropertyDomain.fromEntity, which reads
			// that entity's collection and attribute.
			properties = entity.getProperties().stream().map(property -> new CollectionPropertyDomain().fromEntity(property))
					.collect(Collectors.toList());
		}
		return this;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public Long getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Long businessId) {
		this.businessId = businessId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public Date getUpdatedTimestamp() {
		return updatedTimestamp;
	}

	public List<CollectionPropertyDomain> getProperties() {
		return properties;
	}

	public void setProperties(List<CollectionPropertyDomain> properties) {
		this.properties = properties;
	}
}
