/*
 * Converts one YAML resource into flat properties for the Spring environment, for use as the
 * factory of a @PropertySource.
 */
package com.renvazo.core.yaml;

import java.util.Properties;

import org.springframework.beans.factory.config.YamlPropertiesFactoryBean;
import org.springframework.core.env.PropertiesPropertySource;
import org.springframework.core.env.PropertySource;
import org.springframework.core.io.support.EncodedResource;
import org.springframework.core.io.support.PropertySourceFactory;

/**
 * Lets @PropertySource load a YAML file.
 */
public class YamlPropertySourceFactory implements PropertySourceFactory {

	@Override
	public PropertySource<?> createPropertySource(String name, EncodedResource resource) {
		YamlPropertiesFactoryBean factory = new YamlPropertiesFactoryBean();
		factory.setResources(resource.getResource());
		// Nested keys are flattened to dotted names, e.g. a: {b: 1} becomes a.b=1, and list items
		// get indexed names such as a[0].
		Properties properties = factory.getObject();
		// @PropertySource may pass no name, in which case the resource's file name is used.
		return new PropertiesPropertySource(name != null ? name : resource.getResource().getFilename(), properties);
	}
}
