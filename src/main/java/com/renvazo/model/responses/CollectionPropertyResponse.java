/*
 * Wraps one CollectionProperty for output as JSON or XML. Under NON_DEFAULT, Jackson omits it when
 * it is null, and JAXB writes it under a CollectionPropertyResponse root element.
 */
package com.renvazo.model.responses;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.model.datatransferobjects.CollectionProperty;

import io.swagger.annotations.ApiModel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * XmlAccessType.FIELD makes JAXB read the private field directly rather than the getter.
 */
@XmlRootElement(name = "CollectionPropertyResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
@ApiModel(value = "CollectionPropertyResponse", description = "This model contains the collection property as a response.")
public class CollectionPropertyResponse extends OutputModel {

	private static final long serialVersionUID = 2065053780297908685L;

	private CollectionProperty collectionProperty;

	/**
	 * JAXB needs a no-argument constructor to create the object; this one leaves
	 * collectionProperty null.
	 */
	public CollectionPropertyResponse() {

	}

	public CollectionPropertyResponse(CollectionProperty collectionProperty) {
		if (null != collectionProperty) {
			this.collectionProperty = collectionProperty;
		}
	}

	/**
	 * @return the collectionProperty
	 */
	public CollectionProperty getCollectionProperty() {
		return collectionProperty;
	}

}
