/*
 * Carries the input for a collection-property call: a list of CollectionProperty items, a name, a
 * collection id and a business id taken from the request body. It also holds a locale kept out of
 * JSON binding. It extends InputModel and holds no logic beyond getters and setters.
 */
package com.renvazo.model.requests;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.model.datatransferobjects.CollectionProperty;

import java.util.List;

public class CollectionPropertyRequest extends InputModel {

	private static final long serialVersionUID = 4187372249047268129L;

	private List<CollectionProperty> properties;

	/**
	 * Jackson skips this field, so the locale stays null until setLocale is called after binding.
	 */
	@JsonIgnore
	private String locale;

	private String name;

	private Long collectionId;

	private Long businessId;

	public List<CollectionProperty> getProperties() {
		return properties;
	}

	public String getLocale() {
		return locale;
	}

	public String getName() {
		return name;
	}

	public Long getCollectionId() {
		return collectionId;
	}

	public Long getBusinessId() {
		return businessId;
	}

	public void setProperties(List<CollectionProperty> properties) {
		this.properties = properties;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCollectionId(Long collectionId) {
		this.collectionId = collectionId;
	}

	public void setBusinessId(Long businessId) {
		this.businessId = businessId;
	}
}
