package com.renvazo.model.datatransferobjects;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.entities.CollectionStatus;
import com.renvazo.model.domain.CollectionDomain;
import com.renvazo.model.domain.CollectionPropertyDomain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@ApiModel(value = "Collection", description = "This model contains the details of the collection.")
public class Collection extends InputModel {

	private static final long serialVersionUID = 5379829626446791824L;

	@ApiModelProperty(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = false, readOnly = false)
	protected Long id;

	@ApiModelProperty(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Examplecorp to launch a commerce store or a digital experience. A Examplecorp Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = false, readOnly = false)
	private Long businessId;

	/**
	 * Both conversions walk this list in sequence, so entry order is kept between the API form and
	 * the domain form.
	 */
	@ApiModelProperty(value = "${Collection.properties.ApiModelProperty.value}", required = false, readOnly = false)
	private List<CollectionProperty> properties;

	@ApiModelProperty(value = "${Collection.description.ApiModelProperty.value}", allowableValues = "range[0, 255]", required = false, example = "user collection", allowEmptyValue = true, readOnly = false)
	protected String description;

	@ApiModelProperty(value = "${Collection.name.ApiModelProperty.value}", allowableValues = "range[0, 255]", example = "collection", allowEmptyValue = false, required = false, readOnly = false)
	protected String name;

	@ApiModelProperty(value = "${Collection.status.ApiModelProperty.value}", required = false, allowableValues = "range[0, 255]", allowEmptyValue = false, readOnly = false)
	protected CollectionStatus status;

	@ApiModelProperty(value = "${Collection.locale.ApiModelProperty.value}", required = false, readOnly = false)
	@JsonIgnore
	private String locale;

	@ApiModelProperty(value = "${Collection.createdBy.ApiModelProperty.value}", example = "1", required = false, readOnly = false)
	@JsonIgnore
	protected Long createdBy;

	@ApiModelProperty(value = "${Collection.updatedBy.ApiModelProperty.value}", example = "1", required = false, readOnly = false)
	@JsonIgnore
	protected Long updatedBy;

	@ApiModelProperty(value = "${Collection.updatedTimestamp.ApiModelProperty.value}", example = "2018-05-10 01:16:17", required = false, readOnly = false)
	protected Date updatedOn;

	@ApiModelProperty(value = "${Collection.createdTimestamp.ApiModelProperty.value}", example = "2018-05-10 01:16:17", required = false, readOnly = false)
	protected Date createdOn;

	/**
	 * Setting Domain Object
	 * 
	 * @return CollectionDomain
	 */
	public CollectionDomain toDomainObject() {
		// Each call builds a fresh CollectionDomain, so later changes to this object do not reach
		// a domain object that was already returned.
		CollectionDomain collectionsDO = new CollectionDomain();
		collectionsDO.setId(id);
		collectionsDO.setName(name);
		collectionsDO.setDescription(description);
		collectionsDO.setBusinessId(businessId);
		collectionsDO.setCreatedBy(createdBy);
		collectionsDO.setUpdatedBy(updatedBy);

		// A null status is skipped rather than converted, since calling name() on null would
		// throw; the domain status then stays at whatever the new CollectionDomain starts with.
		if (getStatus() != null) {
			collectionsDO.setStatus(getStatus().name());
		}

		// Null and empty property lists are treated the same way: nothing is set on the domain
		// object, rather than an empty list being passed on.
		if (isPropertiesPresent()) {
			collectionsDO.setProperties(properties.stream()
					.map(CollectionProperty::toDomainObject).collect(Collectors.toList()));
		}

		return collectionsDO;
	}

	private boolean isPropertiesPresent() {
		return properties != null && !properties.isEmpty();
	}

	/**
	 * Getting Domain Object
	 * 
	 * @param collection
	 *            : CollectionDomain
	 * @return Collection
	 * 
	 */
	public Collection fromDomainObject(CollectionDomain collection) {

		// Overwrites this instance's fields in place and returns this, so it is chained off a new
		// Collection(). Fields the domain object does not supply, such as locale, keep their
		// earlier values.
		id = collection.getId();
		name = collection.getName();
		description = collection.getDescription();

		// When the domain list is null or empty the properties field is left untouched, so a
		// reused instance keeps its previous list. Otherwise the field is replaced by a new list
		// in domain order.
		if (collection.getProperties() != null && !collection.getProperties().isEmpty()) {
			properties = new ArrayList<>();
			for (CollectionPropertyDomain property : collection.getProperties()) {
				properties.add(new CollectionProperty().fromDomainObject(property));
			}
		}

		businessId = collection.getBusinessId();

		// CollectionStatus.valueOf throws NullPointerException for a null status and
		// IllegalArgumentException for any string that is not an exact constant name, case
		// included. A bad status therefore aborts the conversion after the fields above are
		// already overwritten.
		status = CollectionStatus.valueOf(collection.getStatus());

		createdBy = collection.getCreatedBy();
		updatedBy = collection.getUpdatedBy();

		// The domain timestamps land in createdOn and updatedOn, which carry no @JsonIgnore and so
		// are written into responses.
		createdOn = collection.getCreatedTimestamp();
		updatedOn = collection.getUpdatedTimestamp();

		return this;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Long businessId) {
		this.businessId = businessId;
	}

	public List<CollectionProperty> getProperties() {
		return properties;
	}

	public void setProperties(List<CollectionProperty> properties) {
		this.properties = properties;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public CollectionStatus getStatus() {
		return status;
	}

	public void setStatus(CollectionStatus status) {
		this.status = status;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setCreatedBy(Long createdBy) {
		this.createdBy = createdBy;
	}

	public void setUpdatedBy(Long updatedBy) {
		this.updatedBy = updatedBy;
	}
}
