/*
 * Returns one named property of a collection after confirming that the collection belongs to the
 * requesting business. The property is taken from the cached collection when the cache holds it
 * with a property list; otherwise it is read from the property repository by name and collection
 * id. Both paths end in the same not-found check, which raises a localized validation error.
 */
package com.renvazo.service.impl;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.constants.NotificationConstants;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.entities.CollectionPropertyEntity;
import com.renvazo.model.datatransferobjects.CollectionProperty;
import com.renvazo.model.domain.CollectionDomain;
import com.renvazo.model.domain.CollectionPropertyDomain;
import com.renvazo.model.requests.CollectionPropertyRequest;
import com.renvazo.model.responses.CollectionPropertyResponse;
import com.renvazo.service.GetCollectionPropertyService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Because noRollbackFor covers every Exception, the validation errors thrown here do not mark the
 * transaction for rollback.
 */
@Service
@Transactional(propagation = Propagation.REQUIRED, readOnly = false, noRollbackFor = Exception.class)
public class GetCollectionPropertyServiceImpl implements GetCollectionPropertyService
{

	@Autowired
	private CommonServices commonServices;

	private static final Logger LOGGER = LoggerFactory.getLogger(GetCollectionPropertyServiceImpl.class);

	/**
	 * Supplies no validator components for this request.
	 */
	public List<ValidatorComponent> getValidator()
	{
		return new ArrayList<>();
	}

	@Override
	public CollectionPropertyResponse process(CollectionPropertyRequest input)
	{
		LOGGER.debug("GetCollectionPropertyServiceImpl.process - Get All Collection Property has started.");
		// The ownership check runs before any cache access, so a collection id owned by another
		// business fails here even when a cached entry exists.
		if (!commonServices.getCollectionRepository().existsByIdAndBusinessId(input.getCollectionId(), input.getBusinessId()))
		{
			throw new ValidateException(CollectionResponseCode.COLLECTION_NOT_EXISTS, CollectionResponseCode
					.getMessage(commonServices.getMessageSource(), CollectionResponseCode.COLLECTION_NOT_EXISTS, input.getLocale()));
		}

		// Cached per collection and business: "<collectionId>_<businessId>"
		Object collectionObj = commonServices.getCacheImpl().getValueFromCache(NotificationConstants.COLLECTIONS,
				Long.toString(input.getCollectionId()) + "_" + Long.toString(input.getBusinessId()));

		// Converts whatever form the cache returns into a CollectionDomain; when this gives null,
		// the repository branch below is used.
		CollectionDomain collection = commonServices.getObjectMapper().convertValue(collectionObj, CollectionDomain.class);
		CollectionPropertyDomain collectionPropertyDO = null;

		// A cached collection whose property list is null also falls through to the repository
		// lookup.
		if (collection != null && collection.getProperties() != null)
		{
			for (CollectionPropertyDomain prop : collection.getProperties())
			{
				// The first property matching both the collection id and the exact, case-sensitive
				// name wins; if none matches, collectionPropertyDO stays null and the check below
				// rejects it.
				if (prop.getCollectionId().equals(input.getCollectionId()) && prop.getName().equals(input.getName()))
				{
					collectionPropertyDO = prop;
					break;
				}
			}
		}
		else
		{
			CollectionPropertyEntity collectionPropertyEntity = commonServices.getCollectionPropertyRepository()
					.findByAttributeNameAndCollectionId(input.getName(), input.getCollectionId());
			collectionPropertyDO = new CollectionPropertyDomain().fromEntity(collectionPropertyEntity);
		}
		// Treats "no cached match" and "a converted entity without an id" the same way, reporting
		// both as CODE_COLLECTION_PROPERTIES_NOT_EXIST.
		if (collectionPropertyDO == null || collectionPropertyDO.getId() == null)
		{
			throw new ValidateException(CollectionResponseCode.CODE_COLLECTION_PROPERTIES_NOT_EXIST, CollectionResponseCode
					.getMessage(commonServices.getMessageSource(), CollectionResponseCode.CODE_COLLECTION_PROPERTIES_NOT_EXIST, input.getLocale()));
		}
		LOGGER.debug("GetCollectionPropertyServiceImpl.process - Get All Collection Property has ended.");
		return new CollectionPropertyResponse(new CollectionProperty().fromDomainObject(collectionPropertyDO));
	}
}
