/*
 * Turns CollectionPropertyEntity records into CollectionProperty objects for output, converting
 * each one through the CollectionProperty constructor inside the single constructor.
 */
package com.renvazo.model.responses;

import com.renvazo.core.validation.OutputModel;
import com.renvazo.entities.CollectionPropertyEntity;
import com.renvazo.model.datatransferobjects.CollectionProperty;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.List;

@ApiModel(value = "CollectionPropertiesResponse", description = "This model contains a list of collection properties as a response.")
public class CollectionPropertiesResponse extends OutputModel {

	private static final long serialVersionUID = 6312832513457525780L;

	private List<CollectionProperty> collectionProperties;

	public CollectionPropertiesResponse(List<CollectionPropertyEntity> collectionProperties) {
		// A null or empty input leaves the list null. Otherwise null entries are skipped, so three
		// entities with one null give two CollectionProperty items.
		if (collectionProperties != null && !collectionProperties.isEmpty()) {
			this.collectionProperties = new ArrayList<CollectionProperty>();
			for (CollectionPropertyEntity property : collectionProperties) {
				if (property != null) {
					this.collectionProperties.add(new CollectionProperty(property));
				}
			}
		}
	}

	public List<CollectionProperty> getCollectionProperties() {
		return collectionProperties;
	}

}
