/*
 * Checks how CollectionUtil builds a collection's property set from the request's properties and
 * the collection's attributes. Missing or empty values take the attribute's default, and a
 * required attribute that is left out, or an unknown name, is refused. An update replaces only the
 * property sent. Everything is built with new, and fields are set by reflection.
 */
package com.renvazo.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.renvazo.core.validation.ValidateException;
import com.renvazo.entities.CollectionAttributeEntity;
import com.renvazo.entities.CollectionEntity;
import com.renvazo.entities.CollectionPropertyEntity;
import com.renvazo.model.datatransferobjects.CollectionProperty;
import com.renvazo.service.impl.CommonServices;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.springframework.context.support.StaticMessageSource;
import org.springframework.test.util.ReflectionTestUtils;

public class CollectionUtilTest {

	private final CommonServices commonServices = new CommonServices();

	private final CollectionAttributeEntity email = attribute("EMAIL", "email-default", true);

	private final CollectionAttributeEntity sms = attribute("SMS", "sms-default", true);

	public CollectionUtilTest() {
		// CommonServices is built with new, so its message source is set here to an empty
		// StaticMessageSource.
		ReflectionTestUtils.setField(commonServices, "messageSource", new StaticMessageSource());
	}

	/**
	 * nullable set to false makes the attribute required.
	 */
	private static CollectionAttributeEntity attribute(String name, String defaultValue, boolean nullable) {
		CollectionAttributeEntity attribute = new CollectionAttributeEntity(name);
		ReflectionTestUtils.setField(attribute, "defaultValue", defaultValue);
		ReflectionTestUtils.setField(attribute, "nullable", nullable);
		return attribute;
	}

	/**
	 * Keys the map by attribute name, so a later property with the same name overwrites an earlier
	 * one.
	 */
	private static Map<String, String> values(Set<CollectionPropertyEntity> properties) {
		Map<String, String> values = new HashMap<>();
		properties.forEach(property -> values.put(property.getAttribute().getName(), property.getValue()));
		return values;
	}

	private Set<CollectionPropertyEntity> build(List<CollectionProperty> request, CollectionAttributeEntity... attributes) {
		return CollectionUtil.getCollectionProperties(new CollectionEntity(), request, Arrays.asList(attributes), commonServices, "en_US");
	}

	@Test
	public void attributesLeftOutOrEmptyGetTheirDefaults() {
		Map<String, String> expected = new HashMap<>();
		expected.put("EMAIL", "email-default");
		expected.put("SMS", "sms-default");
		assertEquals(expected, values(build(null, email, sms)));
		expected.put("SMS", "sent");
		// An empty EMAIL value falls back to its default, while the sent SMS value is kept.
		assertEquals(expected, values(build(Arrays.asList(new CollectionProperty("SMS", "sent"), new CollectionProperty("EMAIL", "")), email, sms)));
	}

	@Test
	public void aMissingRequiredAttributeOrAnUnknownPropertyIsRefused() {
		CollectionAttributeEntity required = attribute("REQUIRED", "d", false);
		// Three requests must each throw ValidateException with NOCO101: none at all, one without
		// REQUIRED, and one with REQUIRED plus the unknown NOPE. The null request fails even
		// though REQUIRED has default "d", so a default does not satisfy a required attribute.
		List<List<CollectionProperty>> requests = Arrays.asList(null, Collections.singletonList(new CollectionProperty("EMAIL", "v")),
				Arrays.asList(new CollectionProperty("REQUIRED", "v"), new CollectionProperty("NOPE", "v")));
		for (List<CollectionProperty> request : requests) {
			try {
				build(request, email, required);
				fail("accepted " + request);
			} catch (ValidateException e) {
				assertEquals("NOCO101", e.getCode());
			}
		}
	}

	@Test
	public void anUpdateReplacesOnlyTheSentProperty() {
		CollectionEntity collection = new CollectionEntity();
		collection.setProperties(build(null, email, sms));
		Set<CollectionPropertyEntity> updated = CollectionUtil.getUpdatedCollectionProperties(collection,
				Collections.singletonList(new CollectionProperty("EMAIL", "changed")), Arrays.asList(email, sms), new StaticMessageSource(), "en_US");
		// Two properties remain, so EMAIL's value is replaced rather than added beside the old
		// one, and SMS keeps its default.
		assertEquals(2, updated.size());
		assertEquals("changed", values(updated).get("EMAIL"));
		assertEquals("sms-default", values(updated).get("SMS"));
	}
}
