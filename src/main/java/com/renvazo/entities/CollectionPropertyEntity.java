/*
 * JPA entity for one collection's value of one attribute, linked many-to-one to both. It is built
 * from the API's CollectionProperty together with its owning collection and attribute, and its
 * equality and hash depend only on the attribute, which itself compares by name.
 */
package com.renvazo.entities;

import com.renvazo.model.datatransferobjects.CollectionProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

/**
 * The value a collection holds for one attribute. Equal by attribute name, so a collection's set
 * keeps one property per attribute.
 */
@Entity
public class CollectionPropertyEntity implements Serializable {

	private static final long serialVersionUID = 6211830473925087732L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * The field name collection is what CollectionEntity's properties mapping refers to, so this
	 * side holds the foreign key.
	 */
	@ManyToOne
	private CollectionEntity collection;

	@ManyToOne
	private CollectionAttributeEntity attribute;

	/**
	 * Holds at most 500 characters, the same limit as CollectionAttributeEntity's default value.
	 */
	@Column(name = "property_value", length = 500)
	private String value;

	private Long createdBy;

	private Long updatedBy;

	@CreationTimestamp
	@Temporal(TemporalType.TIMESTAMP)
	private Date createdTimestamp;

	@UpdateTimestamp
	@Temporal(TemporalType.TIMESTAMP)
	private Date updatedTimestamp;

	public CollectionPropertyEntity() {
	}

	/**
	 * The value comes from the transfer object and the user ids from the collection, so the
	 * collection's createdBy and updatedBy must be set first; id and timestamps are left to the
	 * database and Hibernate.
	 */
	public CollectionPropertyEntity(CollectionEntity collection, CollectionAttributeEntity attribute, CollectionProperty property) {
		this.collection = collection;
		this.attribute = attribute;
		this.value = property.getValue();
		this.createdBy = collection.getCreatedBy();
		this.updatedBy = collection.getUpdatedBy();
	}

	public Long getId() {
		return id;
	}

	public CollectionEntity getCollection() {
		return collection;
	}

	public CollectionAttributeEntity getAttribute() {
		return attribute;
	}

	public String getValue() {
		return value;
	}

	public Long getCreatedBy() {
		return createdBy;
	}

	public Long getUpdatedBy() {
		return updatedBy;
	}

	public Date getCreatedTimestamp() {
		return createdTimestamp;
	}

	public Date getUpdatedTimestamp() {
		return updatedTimestamp;
	}

	@Override
	public boolean equals(Object other) {
		// Properties with the same attribute name are equal even when their values or collections
		// differ, and two with null attributes are equal too.
		return other instanceof CollectionPropertyEntity
				&& Objects.equals(attribute, ((CollectionPropertyEntity) other).attribute);
	}

	@Override
	public int hashCode() {
		// Hashes the same attribute that equals compares, so equal properties land in the same
		// bucket.
		return Objects.hashCode(attribute);
	}
}
