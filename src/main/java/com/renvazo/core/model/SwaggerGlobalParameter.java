/*
 * Holds one entry of the swagger.global-parameters list: its name, description, data type, the
 * kind of parameter it is and whether it is required; it is a plain bean filled through its
 * setters when the configuration is bound.
 */
package com.renvazo.core.model;

/**
 * One parameter documented on every operation.
 */
public class SwaggerGlobalParameter {

	private String parameterName;

	private String description;

	private String dataType;

	private String parameterType;

	/**
	 * False unless set, so an entry that leaves it out documents an optional parameter.
	 */
	private boolean required;

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getParameterType() {
		return parameterType;
	}

	public void setParameterType(String parameterType) {
		this.parameterType = parameterType;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}
}
