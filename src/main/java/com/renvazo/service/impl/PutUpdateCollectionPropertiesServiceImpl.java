/*
 * Replaces a collection's properties with those in the request and persists them. It first
 * confirms that the collection belongs to the business. Only when at least one attribute
 * definition exists does it build the new property set from the request and those definitions;
 * with no definitions, the existing properties are saved back unchanged. After saving, it evicts
 * the collection's cache entry and answers with the saved properties.
 */
package com.renvazo.service.impl;

import com.renvazo.constants.NotificationConstants;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.entities.CollectionAttributeEntity;
import com.renvazo.entities.CollectionEntity;
import com.renvazo.entities.CollectionPropertyEntity;
import com.renvazo.helper.CollectionUtil;
import com.renvazo.model.datatransferobjects.CollectionProperty;
import com.renvazo.model.requests.CollectionPropertyRequest;
import com.renvazo.model.responses.CollectionPropertiesResponse;
import com.renvazo.repository.CollectionAttributeRepository;
import com.renvazo.service.PutUpdateCollectionPropertiesService;
import com.renvazo.validator.services.CollectionPropertiesUpdateValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
public class PutUpdateCollectionPropertiesServiceImpl implements PutUpdateCollectionPropertiesService
{

	@Autowired
	private CommonServices commonServices;

	@Autowired
	private CollectionAttributeRepository collectionAttributeRepository;

	private static final Logger LOGGER = LoggerFactory.getLogger(PutUpdateCollectionPropertiesServiceImpl.class);

	@Autowired
	private CollectionPropertiesUpdateValidator validator;

	@Override
	public CollectionPropertiesResponse process(CollectionPropertyRequest input)
	{
		LOGGER.debug("PutUpdateCollectionPropertiesServiceImpl.process - Update Collection Properties has started.");
		// The business check happens here, before any attribute lookup, and the returned entity is
		// the one the rest of the method edits.
		CollectionEntity collection = CollectionUtil.validateCollectionAndBusinessId(commonServices.getCollectionRepository(),
				commonServices.getMessageSource(), input.getCollectionId(), input.getBusinessId(), input.getLocale());
		// Loads every attribute definition in the repository, not only those for this collection.
		List<CollectionAttributeEntity> attributes = collectionAttributeRepository.findAll();

		Set<CollectionPropertyEntity> properties = collection.getProperties();

		List<CollectionProperty> requestProperties = input.getProperties();

		// With no definitions the request properties are ignored and properties keeps the
		// collection's current set.
		if (attributes != null && !attributes.isEmpty())
		{
			properties = CollectionUtil.getCollectionProperties(collection, requestProperties, attributes, commonServices,
					input.getLocale());
		}

		collection.setProperties(properties);
		// Keeps the entity returned by save, so the response lists what was persisted.
		collection = commonServices.getCollectionRepository().save(collection);

		// Evicts the key that GetCollectionServiceImpl caches under, so its next read reloads the
		// updated properties from the database.
		commonServices.getCacheImpl().deleteCacheWithKey(NotificationConstants.COLLECTIONS,
				Long.toString(input.getCollectionId()));
		LOGGER.debug("PutUpdateCollectionPropertiesServiceImpl.process - Update Collection Properties has ended.");
		return new CollectionPropertiesResponse(
				new ArrayList<CollectionPropertyEntity>(collection.getProperties()));
	}

	/**
	 * Returns CollectionPropertiesUpdateValidator as the single validator for this request.
	 */
	public List<ValidatorComponent> getValidator()
	{
		return new ArrayList<>(Arrays.asList(validator));
	}
}
