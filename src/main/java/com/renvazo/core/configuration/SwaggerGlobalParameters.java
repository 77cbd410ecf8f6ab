/*
 * Holds the swagger.global-parameters settings that Spring binds at startup: an on/off flag and
 * the list of parameters to document on every operation.
 */
package com.renvazo.core.configuration;

import com.renvazo.core.model.SwaggerGlobalParameter;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * The parameters added to every documented operation, bound from swagger.global-parameters.
 */
@Component
@ConfigurationProperties(prefix = "swagger.global-parameters")
public class SwaggerGlobalParameters {

	/**
	 * False when the property is absent from the configuration.
	 */
	private boolean enabled;

	/**
	 * Starts as an empty list, so with no parameters configured the getter returns an empty list
	 * rather than null.
	 */
	private List<SwaggerGlobalParameter> parameters = new ArrayList<>();

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public List<SwaggerGlobalParameter> getParameters() {
		return parameters;
	}

	public void setParameters(List<SwaggerGlobalParameter> parameters) {
		this.parameters = parameters;
	}
}
