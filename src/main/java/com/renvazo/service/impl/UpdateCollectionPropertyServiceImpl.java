/*
 * Updates the stored properties of one collection. process first resolves the collection from the
 * request's id and business id, then loads every attribute definition. If any attributes exist, it
 * merges the request's properties against them through CollectionUtil. It then saves the
 * collection, drops the cached entry for that collection id, and returns the saved property set.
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
import com.renvazo.repository.CollectionRepository;
import com.renvazo.service.UpdateCollectionPropertyService;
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

/**
 * Exceptions thrown inside process roll back the transaction, so a refused update stores none of
 * its changes.
 */
@Service
@Transactional(propagation=Propagation.REQUIRED, readOnly=false)
public class UpdateCollectionPropertyServiceImpl implements UpdateCollectionPropertyService{
	
	/**
	 * Supplies the message source used for localized errors and the cache whose collection entry
	 * is dropped after a save.
	 */
	@Autowired
	private CommonServices commonServices;
	
	@Autowired
	private CollectionRepository collectionRepository;
	
	@Autowired
	private CollectionAttributeRepository collectionAttributeRepository;
	
	@Autowired
	private CollectionPropertiesUpdateValidator validator;
	
	/** The Constant LOGGER. */
	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateCollectionPropertyServiceImpl.class);

	/**
	 * Builds a new mutable list on each call, holding just the injected properties validator, so a
	 * caller can change the list without affecting later calls.
	 */
	public List<ValidatorComponent> getValidator() {
		return new ArrayList<>(Arrays.asList(validator));
	}

	@Override
	public CollectionPropertiesResponse process(CollectionPropertyRequest input) {
		LOGGER.debug("UpdateCollectionPropertyServiceImpl.process - Update CollectionProperty Properties has started.");
		// Passes the repository, message source, locale and both ids, so the collection that comes
		// back is the one matching this id and business id pair.
		CollectionEntity collection = CollectionUtil.validateCollectionAndBusinessId(collectionRepository, commonServices.getMessageSource(), input.getCollectionId(), input.getBusinessId(), input.getLocale());
		
		// Loads every attribute definition, not only those tied to this collection; the
		// null-or-empty check below decides whether merging happens at all.
		List<CollectionAttributeEntity> attributes = collectionAttributeRepository.findAll();		
		// Stays the collection's own properties when no attributes exist.
		Set<CollectionPropertyEntity> properties =collection.getProperties();
		List<CollectionProperty> requestProperties = input.getProperties();
		if(attributes != null && !attributes.isEmpty()) {
			// Computes the new property set from the current collection, the requested properties
			// and all attribute definitions; the message source and locale go along for any
			// localized refusal.
			properties = CollectionUtil.getUpdatedCollectionProperties(collection, requestProperties, attributes, commonServices.getMessageSource(), input.getLocale());
		}
		
		collection.setProperties(properties);
		// Reassigns to the instance returned by save so that the response reads the persisted
		// properties.
		collection = collectionRepository.save(collection);
		// Evicts the cache entry only after the save, keyed by the collection id as a decimal
		// string (id 42 gives key "42") under the COLLECTIONS namespace, so a later read reloads
		// the updated state.
		commonServices.getCacheImpl().deleteCacheWithKey(NotificationConstants.COLLECTIONS,Long.toString(input.getCollectionId()));
		LOGGER.debug("UpdateCollectionPropertyServiceImpl.process - Update CollectionProperty Properties has ended.");
		// Copies the property set into a list for the response; the list order is whatever the
		// set's iteration order is.
		return new CollectionPropertiesResponse(new ArrayList<>(collection.getProperties()));
	}

}
