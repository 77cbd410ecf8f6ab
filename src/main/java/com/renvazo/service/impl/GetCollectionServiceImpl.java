/*
 * Fetches one collection for a business through a read-through cache keyed by collection id alone.
 * A cached collection is still checked against the repository for the requesting business. An
 * uncached one is loaded from the database, converted with its properties option and then cached.
 * process converts the domain object into the response, and logs any validation error before
 * rethrowing it.
 */
package com.renvazo.service.impl;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.constants.NotificationConstants;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.entities.CollectionEntity;
import com.renvazo.model.datatransferobjects.Collection;
import com.renvazo.model.domain.CollectionDomain;
import com.renvazo.model.requests.CommonRequest;
import com.renvazo.model.responses.CommonCollectionResponse;
import com.renvazo.repository.CollectionRepository;
import com.renvazo.service.GetCollectionService;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Read-only transaction, and any exception rolls it back.
 */
@Service
@Transactional(propagation = Propagation.REQUIRED, readOnly = true, rollbackFor = Exception.class)
public class GetCollectionServiceImpl implements GetCollectionService
{

	@Autowired
	private CollectionRepository collectionRepository;

	@Autowired
	private MessageSource messageSource;

	@Autowired
	private CommonServices commonService;

	private static final Logger LOGGER = LoggerFactory.getLogger(GetCollectionServiceImpl.class);

	public List<ValidatorComponent> getValidator()
	{
		return new ArrayList<>();
	}

	/**
	 * Goes to the database only for the ownership check on a cache hit, or for the full load on a
	 * miss.
	 */
	private CollectionDomain getCollectionEntityFromDB(CommonRequest request)
	{
		LOGGER.debug("GetCollectionServiceImpl.process - Get Collection has started.");
		Object collectionObj = commonService.getCacheImpl().getValueFromCache(NotificationConstants.COLLECTIONS,
				Long.toString(request.getCollectionId()));

		CollectionDomain collection = commonService.getObjectMapper().convertValue(collectionObj,
				CollectionDomain.class);

		// The cache key lacks the business id, so a cache hit is verified against the repository;
		// without this check, a collection cached for one business would be returned to another.
		if (collection != null && !commonService.getCollectionRepository()
				.existsByIdAndBusinessId(request.getCollectionId(), request.getBusinessId()))
		{
			throw new ValidateException(CollectionResponseCode.COLLECTION_NOT_EXISTS,
					CollectionResponseCode.getMessage(messageSource, CollectionResponseCode.COLLECTION_NOT_EXISTS, request.getLocale()));
		}
		
		if (collection == null)
		{
			// On a miss the query itself filters by business, so an id owned by another business
			// yields an empty Optional and the same not-exists error.
			Optional<CollectionEntity> collectionEntities = collectionRepository
					.findByIdAndBusinessId(request.getCollectionId(), request.getBusinessId());
			if (!collectionEntities.isPresent())
			{
				throw new ValidateException(CollectionResponseCode.COLLECTION_NOT_EXISTS,
						CollectionResponseCode.getMessage(messageSource, CollectionResponseCode.COLLECTION_NOT_EXISTS, request.getLocale()));
			}
			
			// Converted with the LOAD_PROPERTY option before caching, so later cache hits return
			// this same form.
			collection= new CollectionDomain().fromEntity(collectionEntities.get(),CollectionResponseCode.LOAD_PROPERTY);

			// Stores the collection under its id only; PutUpdateCollectionPropertiesServiceImpl
			// deletes this same key after updating properties.
			commonService.getCacheImpl().saveDetailsToCache(NotificationConstants.COLLECTIONS, Long.toString(request.getCollectionId()),
					collection);
		}
		LOGGER.debug("GetCollectionServiceImpl.process - Get Collection has ended.");
		return collection;
	}

	@Override
	public CommonCollectionResponse process(CommonRequest request)
	{
		try
		{
			CollectionDomain collectionDO = getCollectionEntityFromDB(request);
			Collection collection = new Collection().fromDomainObject(collectionDO);
			return new CommonCollectionResponse(collection);
		} catch (ValidateException e)
		{
			// Logs and rethrows the same exception, so callers still see the original code and
			// message.
			LOGGER.error("GetCollectionServiceImpl.process", e);
			throw e;
		}
	}
}
