package com.renvazo.entities;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * An attribute every collection has a property for, keyed by its name. The rule holds the comma
 * separated possible values of ENUM types.
 */
@Entity
public class CollectionAttributeEntity implements Serializable {

	private static final long serialVersionUID = -3364120170745162214L;

	@Id
	private String name;

	/** The name of a CollectionAttributeType. */
	private String type;

	private String description;

	@Column(length = 500)
	private String defaultValue;

	private String rule;

	private boolean nullable;

	public CollectionAttributeEntity() {
	}

	public CollectionAttributeEntity(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public String getRule() {
		return rule;
	}

	public boolean isNullable() {
		return nullable;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof CollectionAttributeEntity && Objects.equals(name, ((CollectionAttributeEntity) other).name);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(name);
	}
}
