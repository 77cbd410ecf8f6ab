package com.renvazo.entities;

/**
 * Type of a collection attribute's value. ENUM types list their possible values in the rule.
 */
public enum CollectionAttributeType {
	ENUM, ENUM_MULTISELECT, JSON
}
