package com.renvazo.model.datatransferobjects;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.entities.CollectionPropertyEntity;
import com.renvazo.model.domain.CollectionPropertyDomain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import org.audit4j.core.annotation.DeIdentify;

@ApiModel(value = "CollectionProperty", description = "This model contains the collection properties details.")
public class CollectionProperty implements Serializable  {

	private static final long serialVersionUID = 5379829626446791824L;

	@ApiModelProperty(value = "${CollectionProperty.id.ApiModelProperty.value}", required = false, readOnly = false)
	@JsonIgnore
	protected Long id;

	@ApiModelProperty(value = "${CollectionProperty.createdTimestamp.ApiModelProperty.value}", required = false, readOnly = false)
	@JsonIgnore
	protected Date createdOn;

	@ApiModelProperty(value = "${CollectionProperty.createdBy.ApiModelProperty.value}", example = "1", required = false, readOnly = false)
	@JsonIgnore
	protected Long createdBy;

	@ApiModelProperty(value = "${CollectionProperty.updatedTimestamp.ApiModelProperty.value}", required = false, readOnly = false)
	@JsonIgnore
	protected Date updatedOn;

	@ApiModelProperty(value = "${CollectionProperty.value.ApiModelProperty.value}", allowableValues = "range[0, 500]", example = "testValue", required = false, allowEmptyValue = false, readOnly = false)
	@DeIdentify
	protected String value;

	@ApiModelProperty(value = "${CollectionProperty.updatedBy.ApiModelProperty.value}", example = "1", required = false, readOnly = false)
	@JsonIgnore
	protected Long updatedBy;

	@ApiModelProperty(value = "${CollectionProperty.name.ApiModelProperty.value}", example = "testName", required = false, allowEmptyValue = false, readOnly = false)
	protected String name;

	@ApiModelProperty(value = "${CollectionProperty.collectionId.ApiModelProperty.value}", example = "1", required = false, readOnly = false)
	@JsonIgnore
	protected Long collectionId;
	

	/**
	 * Needed by Collection.fromDomainObject, which calls fromDomainObject on a new instance.
	 */
	public CollectionProperty() {
		super();
	}

	/**
	 * c'tor
	 * 
	 * @param properties
	 */
	public CollectionProperty(CollectionPropertyEntity properties) {
		
		this.id = properties.getId();
		this.value = properties.getValue();
		// The name is taken from the linked attribute entity, not from the property row, and the
		// collection id from the linked collection. Both links must be non-null, or construction
		// throws NullPointerException.
		this.name = properties.getAttribute().getName();
		this.createdBy = properties.getCreatedBy();
		this.createdOn = properties.getCreatedTimestamp();
		this.updatedBy = properties.getUpdatedBy();
		this.updatedOn = properties.getUpdatedTimestamp();
		this.collectionId = properties.getCollection().getId();
	}
	
	/**
	 * c'tor
	 * 
	 * @param name
	 * @param value
	 */
	public CollectionProperty(String name, String value) {
		// Sets only name and value; id, the audit fields and collectionId stay null.
		this.name = name;
		this.value = value;
	}
	/**
	 * Set collection Property Domain Object
	 * 
	 * @return CollectionPropertyDomain
	 */
	public CollectionPropertyDomain toDomainObject() {
		// Each call returns a new domain object holding id, name, value, and the created and
		// updated user ids and timestamps.
		CollectionPropertyDomain collectionPropertiesDO = new CollectionPropertyDomain();
		collectionPropertiesDO.setId(id);
		collectionPropertiesDO.setName(name);
		collectionPropertiesDO.setValue(value);
		collectionPropertiesDO.setCreatedBy(createdBy);
		collectionPropertiesDO.setCreatedTimestamp(createdOn);
		collectionPropertiesDO.setUpdatedBy(updatedBy);
		collectionPropertiesDO.setUpdatedTimestamp(updatedOn);
		return collectionPropertiesDO;
	}

	/**
	 * Get collection Property Domain Object
	 * 
	 * @param collectionProperties : CollectionPropertyDomain
	 * @return CollectionProperty
	 * 
	 */
	public CollectionProperty fromDomainObject(CollectionPropertyDomain collectionProperties) {
		// Overwrites this instance in place through the setters and returns it for chaining;
		// collectionId keeps whatever value it had before.
		setId(collectionProperties.getId());
		setName(collectionProperties.getName());
		setValue(collectionProperties.getValue());
		setCreatedBy(collectionProperties.getCreatedBy());
		setCreatedOn(collectionProperties.getCreatedTimestamp());
		setUpdatedBy(collectionProperties.getUpdatedBy());
		setUpdatedOn(collectionProperties.getUpdatedTimestamp());
		return this;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public void setCreatedBy(Long createdBy) {
		this.createdBy = createdBy;
	}

	public void setUpdatedOn(Date updatedOn) {
		this.updatedOn = updatedOn;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setUpdatedBy(Long updatedBy) {
		this.updatedBy = updatedBy;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
