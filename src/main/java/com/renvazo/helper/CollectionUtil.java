/*
 * Static helpers for the collection services: id, name and status checks, cache-then-repository
 * collection lookups, and building the property entities a collection holds. The two property
 * builders match allowed attributes against requested properties by name and give nullable
 * attributes their default value. They throw ValidateException for unknown names or missing
 * required ones, and they write into the collection's own property set. Errors carry a
 * CollectionResponseCode and a message resolved from the MessageSource for the locale.
 */
package com.renvazo.helper;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.constants.NotificationConstants;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.entities.CollectionAttributeEntity;
import com.renvazo.entities.CollectionAttributeType;
import com.renvazo.entities.CollectionEntity;
import com.renvazo.entities.CollectionPropertyEntity;
import com.renvazo.entities.CollectionStatus;
import com.renvazo.model.datatransferobjects.Collection;
import com.renvazo.model.datatransferobjects.CollectionProperty;
import com.renvazo.model.domain.CollectionDomain;
import com.renvazo.repository.CollectionRepository;
import com.renvazo.service.impl.CommonServices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.springframework.context.MessageSource;
import org.springframework.data.domain.Sort;

public final class CollectionUtil {

	private CollectionUtil() {
		
	}
	
	/**
	 * Null, zero and negative ids are all rejected; only ids of 1 or more pass.
	 */
	public static boolean isBusinessIdValid(Long businessId) {
		return businessId != null && businessId > 0;
	}
	
	public static boolean isCollectionNameValid(String collectionName) {
		// Length is measured after trimming, so "  ab " counts as 2 characters, while the isEmpty
		// check looks at the untrimmed string.
		return collectionName != null && !collectionName.isEmpty() && collectionName.trim().length() >= NotificationConstants.COLLECTION_NAME_MIN_LENGTH && collectionName.trim().length() <= NotificationConstants.COLLECTION_NAME_MAX_LENGTH;
	}
	
	/**
	 * A request without a status defaults to ACTIVE.
	 */
	public static CollectionStatus getCollectionStatus(Collection request) {
		CollectionStatus status = request.getStatus();
		if(status == null) {
			return CollectionStatus.ACTIVE;
		}
		else {
			return request.getStatus();
		}
	}

	// Check if collection ID is valid
	public static boolean isValidCollectionId(Long collectionId) {
		return collectionId != null && collectionId > 0L;
	}
	//Validate collection and status
	public static boolean isValidCollection(CommonServices commonServices ,Long collectionId) {
		boolean toRet = false;
		// The cache is keyed by the collection id as a string inside the COLLECTIONS region; a
		// miss converts to null and sends the check to the repository.
		Object collectionObj = commonServices.getCacheImpl().getValueFromCache(NotificationConstants.COLLECTIONS, Long.toString(collectionId));
		CollectionDomain collection = commonServices.getObjectMapper().convertValue(collectionObj, CollectionDomain.class);
	
		if(collection == null) {
			Optional<CollectionEntity> collectionEntity = commonServices.getCollectionRepository().findById(collectionId);
			// On the repository path a collection counts as valid only when it exists, has a
			// non-empty status and that status equals ACTIVE ignoring case; the loaded entity is
			// not written back to the cache.
			if (collectionEntity.isPresent() && !collectionEntity.get().getStatus().isEmpty()) {
				if (CollectionStatus.ACTIVE.name().equalsIgnoreCase(collectionEntity.get().getStatus())) {
					toRet = true;
				}
			}
		}
		else if (collection.getStatus().equalsIgnoreCase(NotificationConstants.STATUS_ACTIVE)) {
			toRet = true;
		}
		return toRet;
	}
	//validate collection Id and Business Id
	public static CollectionEntity validateCollectionAndBusinessId(CollectionRepository collectionRepository,MessageSource messageSource,Long collectionId, Long businessId, String locale) {
		// The lookup is scoped by business, so an existing collection owned by another business is
		// reported as not existing.
		Optional<CollectionEntity> collectionEntity = collectionRepository.findByIdAndBusinessId(collectionId, businessId);
		if(!collectionEntity.isPresent()) {
			throw new ValidateException(CollectionResponseCode.COLLECTION_NOT_EXISTS,CollectionResponseCode.getMessage(messageSource, CollectionResponseCode.COLLECTION_NOT_EXISTS, locale));
		}
		return collectionEntity.get();
	}

	// For updating collection properties
	public static Set<CollectionPropertyEntity> getUpdatedCollectionProperties(CollectionEntity collection,List<CollectionProperty> requestProperties, List<CollectionAttributeEntity> attributes,MessageSource messageSource, String locale) {
		// Updates the collection's existing property set in place and returns it; a null or empty
		// request list returns it unchanged. A request property matching an attribute name
		// ignoring case, with a value or for a nullable attribute, replaces any equal existing
		// entry.
		Set<CollectionPropertyEntity> properties = collection.getProperties();
		boolean isRequestPropertyEmpty = isRequestedPropertiesEmpty(requestProperties);
		for (CollectionAttributeEntity attribute : attributes) {
			if(isRequestPropertyEmpty) {
				return properties;
			}
			boolean isAttributeNullable = attribute.isNullable();
			// Every updated property is stamped with the fixed updater id 1.
			long updatedBy = 1L;
			for (CollectionProperty requestProperty : requestProperties) {
				if (isCollectionPropertyAndAttributeEquals(attribute, requestProperty) && (isCollectionPropertyHaveValidValue(requestProperty) || isAttributeNullable)) {
					String propertyValue = getPropertyValue(attribute,requestProperty);
					requestProperty.setValue(propertyValue);
					requestProperty.setUpdatedBy(updatedBy);
					addDistinctCollectionProperties(properties, collection, attribute, requestProperty); 
				}
				else if(!attributes.contains(new CollectionAttributeEntity(requestProperty.getName()))) {
					// Membership is tested with an attribute entity built from the name alone, so
					// it depends on CollectionAttributeEntity equality; a name matching none of
					// the attributes aborts the whole update.
					throw new ValidateException(CollectionResponseCode.INVALID_COLLECTION_PROPERTIES,CollectionResponseCode.getMessage(messageSource, CollectionResponseCode.INVALID_COLLECTION_PROPERTIES, locale));
				}
			}
		}
		return properties;
	}

	private static void addDistinctCollectionProperties(Set<CollectionPropertyEntity> properties, CollectionEntity collection, CollectionAttributeEntity attribute, CollectionProperty requestProperty) {
		CollectionPropertyEntity property = new CollectionPropertyEntity(collection, attribute, requestProperty);
		// Removing first is needed because Set.add keeps an element already present, so an equal
		// old entity would otherwise stay and the new value would be lost.
		if(properties.contains(property)) {
			properties.remove(property);
		}
		properties.add(property);
	}

	private static boolean isRequestedPropertiesEmpty(List<CollectionProperty> requestProperties) {
		return requestProperties == null || requestProperties.isEmpty();
	}

	public static boolean isCollectionPropertyAndAttributeEquals(CollectionAttributeEntity attribute,CollectionProperty property) {
		return attribute.getName().equalsIgnoreCase(property.getName());
	}

	public static boolean isCollectionPropertyHaveValidValue(CollectionProperty property) {
		return property != null && property.getValue() != null;
	}

	public static String getPropertyValue(CollectionAttributeEntity attribute, CollectionProperty requestProperty) {
		String requestedPropertyValue = requestProperty.getValue();
		String propertyValue = attribute.getDefaultValue();
		// A null or empty request value falls back to the attribute default: "" gives the default,
		// "x" gives "x".
		if(requestedPropertyValue != null && requestedPropertyValue.length()>0) {
				propertyValue = requestedPropertyValue;
		}
		return propertyValue;
	}
	
	//For adding collection properties
	public static Set<CollectionPropertyEntity> getCollectionProperties(CollectionEntity collection,List<CollectionProperty> requestProperties, List<CollectionAttributeEntity> attributes,CommonServices commonServices, String locale) {
		// Rebuilds the set for a new collection after clearing it: each attribute takes its value
		// from the first matching request property or, if nullable, its default; a required
		// attribute without a usable property, or a property naming no attribute, throws.
		Set<CollectionPropertyEntity> properties = getExistingProperties(collection);
		boolean isRequestPropertyEmpty = isRequestedPropertiesEmpty(requestProperties);
		for (CollectionAttributeEntity attribute : attributes) {
			boolean isAttributeNullable = attribute.isNullable();
			if(isRequestPropertyEmpty && isAttributeNullable) {
				CollectionProperty defaultProperty = new CollectionProperty(attribute.getName(),attribute.getDefaultValue());
				defaultProperty.setName(attribute.getName());
				defaultProperty.setValue(attribute.getDefaultValue());
				CollectionPropertyEntity property = new CollectionPropertyEntity(collection, attribute, defaultProperty);
				properties.add(property);
				// Replacing the list with an empty one lets the inner loop run even when the
				// request list was null.
				requestProperties = new ArrayList<>();
			}
			// With no request properties at all, the first non-nullable attribute aborts the
			// build.
			if(isRequestPropertyEmpty && !isAttributeNullable) {
				throw new ValidateException(CollectionResponseCode.INVALID_COLLECTION_PROPERTIES,CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.INVALID_COLLECTION_PROPERTIES, locale));
			}
			boolean hasAttributeInRequest = false;
			for (CollectionProperty requestProperty : requestProperties) {
				if (isCollectionPropertyAndAttributeEquals(attribute, requestProperty) && ((isCollectionPropertyHaveValidValue(requestProperty) || isAttributeNullable))) {
					String propertyValue = getPropertyValue(attribute,requestProperty);
					requestProperty.setValue(propertyValue);
					CollectionPropertyEntity property = new CollectionPropertyEntity(collection, attribute, requestProperty);
					properties.add(property);
					hasAttributeInRequest = true;
					// Only the first matching request property is used for an attribute; later
					// duplicates are not checked.
					break;
				} else if(!attributes.contains(new CollectionAttributeEntity(requestProperty.getName()))) {
					throw new ValidateException(CollectionResponseCode.INVALID_COLLECTION_PROPERTIES,CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.INVALID_COLLECTION_PROPERTIES, locale));
				}
			}
			// Attributes left unmatched by the loop are settled here: nullable ones get their
			// default, others fail.
			validatePropertyWithAttribute(collection, properties, attribute, isAttributeNullable, hasAttributeInRequest, commonServices.getMessageSource(), locale);
		}
		return properties;
	}

	private static void validatePropertyWithAttribute(CollectionEntity collection, Set<CollectionPropertyEntity> properties, CollectionAttributeEntity attribute, boolean isAttributeNullable,boolean hasAttributeInRequest,MessageSource messageSource, String locale) {
		if (!hasAttributeInRequest && isAttributeNullable) {
			CollectionProperty defaultAttribute = new CollectionProperty();
			String propertyValue = attribute.getDefaultValue();
			defaultAttribute.setName(attribute.getName());
			defaultAttribute.setValue(propertyValue);
			CollectionPropertyEntity property = new CollectionPropertyEntity(collection, attribute, defaultAttribute);
			properties.add(property);
		} else if (!hasAttributeInRequest) {
			throw new ValidateException(CollectionResponseCode.INVALID_COLLECTION_PROPERTIES,CollectionResponseCode.getMessage(messageSource, CollectionResponseCode.INVALID_COLLECTION_PROPERTIES, locale));
		}
	}

	/**
	 * A null property set yields a fresh HashSet that is not attached to the collection, so the
	 * caller must set it; an existing set is cleared and reused.
	 */
	private static Set<CollectionPropertyEntity> getExistingProperties(CollectionEntity collection) {
		Set<CollectionPropertyEntity> properties;
		
		if(collection.getProperties() == null) {
			properties = new HashSet<>();
		}
		else {
			properties = collection.getProperties();
			properties.clear();
		}
		return properties;
	}
	
	public static boolean isPossibleValuesAvailable(CollectionAttributeType attributeType) {
		// True only for ENUM and ENUM_MULTISELECT; a null type throws NullPointerException.
		return attributeType.equals(CollectionAttributeType.ENUM_MULTISELECT) || attributeType.equals(CollectionAttributeType.ENUM);
	}

	public static List<String> getPossibleValues(CollectionAttributeEntity attribute) {
		// The rule is split on bare commas without trimming, so "a, b" yields "a" and " b".
		return Arrays.asList(attribute.getRule().split(","));
	}
	/**
	 * Turns a "field,direction" string into a Spring Data Sort; sortStr must not be null. When the
	 * split gives SORT_LENGTH parts, the first is the field and the second must match the
	 * ascending or descending constant ignoring case, else null is returned; any other part count
	 * sorts ascending by id.
	 */
	public static Sort buildSort(String sortStr) {
		String field = "id";
		Sort sort = null;
		String[] sortArr = sortStr.split(",");
		if(sortArr.length == NotificationConstants.SORT_LENGTH){
			field = sortArr[0];
			if(NotificationConstants.SORTING_ASC.equalsIgnoreCase(sortArr[1]))
				sort = new Sort(Sort.Direction.ASC,field);
			else if(NotificationConstants.SORTING_DESC.equalsIgnoreCase(sortArr[1]))
				sort = new Sort(Sort.Direction.DESC,field);
		}
		else {
			sort = new Sort(Sort.Direction.ASC,field);
		}
		return sort;
	}
	//check Collection name exists
	public static void checkCollectionNameExists(CollectionRepository collectionRepository, CollectionEntity collection, MessageSource messageSource, String locale) {
		// Names are unique per business ignoring case, so "Orders" clashes with an existing
		// "orders" of the same business.
		if(collectionRepository.existsByNameIgnoreCaseAndBusinessId(collection.getName(), collection.getBusinessId())) {
			throw new ValidateException(CollectionResponseCode.COLLECTION_ALREADY_EXISTS,CollectionResponseCode.getMessage(messageSource, CollectionResponseCode.COLLECTION_ALREADY_EXISTS, locale));
		}
	}

}
