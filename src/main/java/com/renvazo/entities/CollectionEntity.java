/*
 * JPA entity for a collection row. The collection owns its property rows through the collection
 * field of CollectionPropertyEntity, and Hibernate fills both timestamps, which is why they have
 * getters but no setters.
 */
package com.renvazo.entities;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

/**
 * A collection of a business; it owns its properties, one per collection attribute.
 */
@Entity
public class CollectionEntity implements Serializable {

	private static final long serialVersionUID = 3927465501827464213L;

	/**
	 * IDENTITY lets the database assign the key on insert, so id stays null until the collection
	 * is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	private String name;

	@Column(length = 1000)
	private String description;

	/**
	 * Boxed, so a collection with no business stores null.
	 */
	private Long businessId;

	/** The name of a CollectionStatus. */
	private String status;

	/**
	 * Copied into each property made with CollectionPropertyEntity's three-argument constructor,
	 * so set both user ids before creating properties.
	 */
	private Long createdBy;

	private Long updatedBy;

	/**
	 * Filled by Hibernate when the row is first inserted.
	 */
	@CreationTimestamp
	@Temporal(TemporalType.TIMESTAMP)
	private Date createdTimestamp;

	/**
	 * Refreshed by Hibernate whenever this row is updated.
	 */
	@UpdateTimestamp
	@Temporal(TemporalType.TIMESTAMP)
	private Date updatedTimestamp;

	/**
	 * Cascade ALL saves and deletes properties along with the collection, and orphanRemoval
	 * deletes a property taken out of this set. In a hash-based set, a second property with an
	 * equal attribute is not added, since properties compare by attribute. Null on a new
	 * collection until a set is given.
	 */
	@OneToMany(mappedBy = "collection", cascade = CascadeType.ALL, orphanRemoval = true)
	private Set<CollectionPropertyEntity> properties;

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

	public Set<CollectionPropertyEntity> getProperties() {
		return properties;
	}

	public void setProperties(Set<CollectionPropertyEntity> properties) {
		this.properties = properties;
	}
}
