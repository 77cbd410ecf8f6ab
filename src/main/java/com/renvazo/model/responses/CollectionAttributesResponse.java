/*
 * Converts CollectionAttributeEntity records into CollectionAttribute objects for output. Unlike
 * the other responses, it implements Serializable directly instead of extending OutputModel, and
 * it declares no JsonInclude rule.
 */
package com.renvazo.model.responses;

import com.renvazo.entities.CollectionAttributeEntity;
import com.renvazo.model.datatransferobjects.CollectionAttribute;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel(value = "CollectionAttributesResponse", description = "This model contains a list of CollectionAttributes in response.")
public class CollectionAttributesResponse implements Serializable {

	private static final long serialVersionUID = 6312832513457525780L;

	private List<CollectionAttribute> attributes;

	public CollectionAttributesResponse(String responseCode, String responseMessage,
			List<CollectionAttributeEntity> attributes) {
		// Each non-null entity is wrapped with the CollectionAttribute constructor and null
		// entries are skipped; a null or empty list leaves attributes null.
		if (attributes != null && !attributes.isEmpty()) {
			this.attributes = new ArrayList<CollectionAttribute>();
			for (CollectionAttributeEntity collectionAttribute : attributes) {
				if (collectionAttribute != null) {
					this.attributes.add(new CollectionAttribute(collectionAttribute));
				}
			}
		}
	}

	/**
	 * Leaves attributes null.
	 */
	public CollectionAttributesResponse() {

	}

	/**
	 * @return the attributes
	 */
	public List<CollectionAttribute> getAttributes() {
		return attributes;
	}

}
