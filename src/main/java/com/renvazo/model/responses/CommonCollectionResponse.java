/*
 * Wraps a single Collection for output. Its API documentation name is CollectionResponse rather
 * than the class name, and under NON_DEFAULT a null collection is omitted from the JSON.
 */
package com.renvazo.model.responses;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.model.datatransferobjects.Collection;

import io.swagger.annotations.ApiModel;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
@ApiModel(value = "CollectionResponse", description = "This model contains collections response.")
public class CommonCollectionResponse extends OutputModel {

	private static final long serialVersionUID = 2065053780297908685L;

	private Collection collection;

	/**
	 * Null input leaves the field unset.
	 */
	public CommonCollectionResponse(Collection collection) {
		if (null != collection) {
			this.collection = collection;
		}
	}

	/**
	 * @return the collection
	 */
	public Collection getCollection() {
		return collection;
	}
}
