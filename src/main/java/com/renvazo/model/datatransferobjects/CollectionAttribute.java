/*
 * Read-only view of one collection attribute definition, built from a CollectionAttributeEntity.
 * It exposes the attribute's name, type, description, default value, allowed values and
 * nullability. Every value is fixed in the single constructor, and only getters follow.
 */
package com.renvazo.model.datatransferobjects;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.entities.CollectionAttributeEntity;
import com.renvazo.entities.CollectionAttributeType;
import com.renvazo.helper.CollectionUtil;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(value = "CollectionAttribute", description = "This model contains the collection attribute details.")
public class CollectionAttribute implements Serializable {
	
	private static final long serialVersionUID = 3044231504400989121L;


	@ApiModelProperty(value = "${CollectionAttribute.name.ApiModelProperty.value}", allowableValues = "range[0, 255]", required = true, readOnly = false, allowEmptyValue = false)
	protected String name;

	@ApiModelProperty(value = "${CollectionAttribute.type.ApiModelProperty.value}", allowableValues = "range[0, 255]", required = true, readOnly = false, allowEmptyValue = false)
	protected String type;

	@ApiModelProperty(value = "${CollectionAttribute.description.ApiModelProperty.value}", allowableValues = "range[0, 255]", required = true, readOnly = false, allowEmptyValue = false)
	protected String description;

	@ApiModelProperty(value = "${CollectionAttribute.defaultValue.ApiModelProperty.value}", allowableValues = "range[0, 500]", required = true, readOnly = false, allowEmptyValue = false)
	protected String defaultValue;

	/**
	 * Property-level NON_DEFAULT leaves this list out of the JSON output when it is null, which is
	 * the case for every type without a value list.
	 */
	@ApiModelProperty(value = "${CollectionAttribute.possibleValues.ApiModelProperty.value}", required = false, readOnly = false)
	@JsonInclude(JsonInclude.Include.NON_DEFAULT)
	private List<String> possibleValues;

	@ApiModelProperty(value = "${CollectionAttribute.nullable.ApiModelProperty.value}", required = true, readOnly = false)
	protected boolean nullable;

	/**
	 * c'tor
	 * 
	 * @param attribute
	 */
	public CollectionAttribute(CollectionAttributeEntity attribute) {
		this.name = attribute.getName();
		this.description = attribute.getDescription();
		this.defaultValue = attribute.getDefaultValue();
		
		// The entity keeps its type as a string. valueOf throws IllegalArgumentException for an
		// unknown name and NullPointerException for null, so an entity with a bad type cannot be
		// turned into this view.
		CollectionAttributeType attributeType = CollectionAttributeType.valueOf(attribute.getType());
		
		this.type = attributeType.name();
		
		// possibleValues is filled only for types that CollectionUtil reports as having a value
		// list. For all other types it stays null.
		if (CollectionUtil.isPossibleValuesAvailable(attributeType)) {
			this.possibleValues = CollectionUtil.getPossibleValues(attribute);
		}
		
		this.nullable = attribute.isNullable();
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @return the defaultValue
	 */
	public String getDefaultValue() {
		return defaultValue;
	}
	/**
	 * @return the possibleValues
	 */
	public List<String> getPossibleValues() {
		return possibleValues;
	}
	/**
	 * @return the nullable
	 */
	public boolean isNullable() {
		return nullable;
	}
	
}
