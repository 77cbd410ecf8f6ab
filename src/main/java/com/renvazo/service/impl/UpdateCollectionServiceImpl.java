/*
 * Updates an existing collection's name, description, status and properties for a business.
 * process checks the business id and the description length first. It then loads the collection
 * scoped to that business, and checks name uniqueness only when the name changes. updateCollection
 * applies the fields to the loaded entity, and the property count is checked against the attribute
 * definitions. Only after all of that does it save, evict the cached entry and map the entity
 * through a domain object into the response DTO.
 */
package com.renvazo.service.impl;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.constants.NotificationConstants;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.entities.CollectionAttributeEntity;
import com.renvazo.entities.CollectionEntity;
import com.renvazo.entities.CollectionPropertyEntity;
import com.renvazo.helper.CollectionUtil;
import com.renvazo.model.datatransferobjects.Collection;
import com.renvazo.model.datatransferobjects.CollectionProperty;
import com.renvazo.model.domain.CollectionDomain;
import com.renvazo.model.responses.CommonCollectionResponse;
import com.renvazo.repository.CollectionAttributeRepository;
import com.renvazo.service.UpdateCollectionService;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Exceptions thrown below roll back the transaction, so a refused update stores none of its
 * changes.
 */
@Service
@Transactional(propagation=Propagation.REQUIRED, readOnly=false)
public class UpdateCollectionServiceImpl implements UpdateCollectionService{
	
	/**
	 * Provides the message source, the collection repository and the cache used throughout
	 * process.
	 */
	@Autowired
	private CommonServices commonServices;
	
	@Autowired
	private CollectionAttributeRepository collectionAttributeRepository;
	
	/** The Constant LOGGER. */
	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateCollectionServiceImpl.class);

	/**
	 * Returns a new, empty, mutable list on each call, so every check for this update runs inside
	 * process itself.
	 */
	public List<ValidatorComponent> getValidator() {
		return new ArrayList<>();
	}

	@Override
	public CommonCollectionResponse process(Collection input) {
		LOGGER.debug("UpdateCollectionServiceImpl.process - Update Collection has started.");
		
		// Runs before any repository access, so a bad business id is refused without a lookup.
		if(!CollectionUtil.isBusinessIdValid(input.getBusinessId())) {
			throw new ValidateException(CollectionResponseCode.CODE_INVALID_BUSINESS_ID,CollectionResponseCode.getMessage(commonServices.getMessageSource(),  CollectionResponseCode.CODE_INVALID_BUSINESS_ID, input.getLocale()));
		}

		// A null description skips the check. The limit is measured on the trimmed text, while
		// updateCollection stores the description exactly as sent, surrounding spaces included.
		if (input.getDescription() != null && input.getDescription().trim().length() > NotificationConstants.COLLECTION_DESCRIPTION_MAX_LENGTH) {
			throw new ValidateException(CollectionResponseCode.INVALID_COLLECTION_DESCRIPTION,CollectionResponseCode.getMessage(commonServices.getMessageSource(),  CollectionResponseCode.INVALID_COLLECTION_DESCRIPTION, input.getLocale()));
		}
		// The lookup matches on both id and business id, so a collection that belongs to another
		// business is reported as not existing.
		Optional<CollectionEntity> existingCollection = commonServices.getCollectionRepository().findByIdAndBusinessId(input.getId(),input.getBusinessId());
		
		if (!existingCollection.isPresent()) {
			throw new ValidateException(CollectionResponseCode.COLLECTION_NOT_EXISTS,CollectionResponseCode.getMessage(commonServices.getMessageSource(),  CollectionResponseCode.COLLECTION_NOT_EXISTS, input.getLocale()));
		}

		// The uniqueness check is skipped when the name is unchanged. A null request name never
		// equals the stored name, so the check also runs in that case. The probe entity carries
		// only the new name and the business id.
		if (!existingCollection.get().getName().equals(input.getName())) {
			CollectionEntity collectionEntity = new CollectionEntity();
			collectionEntity.setName(input.getName());
			collectionEntity.setBusinessId(input.getBusinessId());
			CollectionUtil.checkCollectionNameExists(commonServices.getCollectionRepository(),collectionEntity, commonServices.getMessageSource(), input.getLocale());
		}
		
		// Mutates and returns the same entity that was loaded above, not a copy.
		CollectionEntity collectionEntity = updateCollection(input, existingCollection.get(), commonServices);
		List<CollectionProperty> requestProperties = input.getProperties();
		
		// Loads every attribute definition; when there are none, the property count check below is
		// skipped entirely.
		List<CollectionAttributeEntity> attributes = collectionAttributeRepository.findAll();		
		if(attributes != null && !attributes.isEmpty()) {
			final Set<CollectionPropertyEntity> properties = CollectionUtil.getCollectionProperties(collectionEntity, requestProperties, attributes, commonServices, input.getLocale());
			// Requires exactly one property per attribute definition. With 3 attributes and
			// properties that yield a set of 2, the update is refused with
			// INVALID_COLLECTION_PROPERTIES.
			if(properties.size() != attributes.size()) {
				throw new ValidateException(CollectionResponseCode.INVALID_COLLECTION_PROPERTIES,CollectionResponseCode.getMessage(commonServices.getMessageSource(),  CollectionResponseCode.INVALID_COLLECTION_PROPERTIES, input.getLocale()));
			}
		}
		
		collectionEntity =  commonServices.getCollectionRepository().save(collectionEntity);
		// Evicts the cache entry for this collection id only after the save, so later reads do not
		// return the pre-update collection.
		commonServices.getCacheImpl().deleteCacheWithKey(NotificationConstants.COLLECTIONS,Long.toString(input.getId()));
		// The entity becomes a domain object using the LOAD_PROPERTY option, and then a DTO for
		// the response.
		CollectionDomain collectionResponseDO = new CollectionDomain().fromEntity(collectionEntity,CollectionResponseCode.LOAD_PROPERTY);
		Collection collectionResponse = new Collection().fromDomainObject(collectionResponseDO);
		LOGGER.debug("UpdateCollectionServiceImpl.process - Update Collection has ended.");
		return new CommonCollectionResponse(collectionResponse);
	}

	/**
	 * A null name keeps the stored name, while an empty name is refused; a whitespace-only name
	 * such as " " passes. A null description keeps the stored one, while an empty string
	 * overwrites it. The status is recomputed from the input on every call, and updatedBy is
	 * always set to 1.
	 */
	private static CollectionEntity updateCollection(Collection input, CollectionEntity collectionEntity, CommonServices commonServices) {
		if(input.getName() != null) {
			if(input.getName().isEmpty()) {
				throw new ValidateException(CollectionResponseCode.INVALID_COLLECTION_NAME,CollectionResponseCode.getMessage(commonServices.getMessageSource(),  CollectionResponseCode.INVALID_COLLECTION_NAME, input.getLocale()));
			}
			collectionEntity.setName(input.getName());
		}
		if(input.getDescription() != null) {
			collectionEntity.setDescription(input.getDescription());
		}
		collectionEntity.setStatus(CollectionUtil.getCollectionStatus(input).name());
		long updatedBy = 1;
		collectionEntity.setUpdatedBy(updatedBy);
		return collectionEntity;
	}

}
