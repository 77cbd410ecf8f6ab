/*
 * Creates a collection for a business. process rejects a name already used within the same
 * business, then stamps creator and updater ids and a derived status onto the request.
 * createCollection checks the name again through CollectionUtil and builds one property per
 * configured attribute from the request's values. It then saves the collection and seeds default
 * events and actions for its new id before mapping the saved entity into the response. All of this
 * runs in one transaction that joins any caller's transaction.
 */
package com.renvazo.service.impl;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.entities.CollectionAttributeEntity;
import com.renvazo.entities.CollectionEntity;
import com.renvazo.entities.CollectionPropertyEntity;
import com.renvazo.entities.CollectionStatus;
import com.renvazo.helper.CollectionUtil;
import com.renvazo.helper.DefaultEventActionUtil;
import com.renvazo.model.datatransferobjects.Collection;
import com.renvazo.model.domain.CollectionDomain;
import com.renvazo.model.responses.CommonCollectionResponse;
import com.renvazo.repository.ActionRepository;
import com.renvazo.repository.CollectionAttributeRepository;
import com.renvazo.repository.EventActionAttributeRepository;
import com.renvazo.repository.EventRepository;
import com.renvazo.service.CreateCollectionService;
import com.renvazo.validator.services.CollectionCreateAndUpdateValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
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
 * noRollbackFor covers every Exception subclass, ValidateException included. A failure after the
 * collection is saved, for example while creating default events, does not by itself roll back
 * that save.
 */
@Service
@Transactional(propagation = Propagation.REQUIRED, readOnly = false, noRollbackFor = Exception.class)
public class CreateCollectionServiceImpl implements CreateCollectionService {

  private static final Logger LOGGER = LoggerFactory.getLogger(CreateCollectionServiceImpl.class);
  @Autowired
  private CommonServices commonServices;
  @Autowired
  private CollectionAttributeRepository collectionAttributeRepository;

  @Autowired
  private EventActionAttributeRepository eventActionAttributeRepository;
  @Autowired
  private EventRepository eventRepository;
  @Autowired
  private ActionRepository actionRepository;

  @Autowired
  private CollectionCreateAndUpdateValidator validator;

  @Autowired
  private CacheImpl cacheImpl;


  /**
   * Wraps the single create-and-update validator bean in a new mutable list on each call.
   */
  public List<ValidatorComponent> getValidator() {
    return new ArrayList<>(Arrays.asList(validator));
  }

  @Override
  public CommonCollectionResponse process(Collection request) {
	  Optional<CollectionEntity> existingcollection = commonServices.getCollectionRepository()
		        .findByNameAndBusinessId(request.getName(), request.getBusinessId());

		    // A clash is judged only within the request's business id, so the same name may exist
		    // under a different business.
		    if (existingcollection.isPresent() && existingcollection.get() != null) {
		      throw new ValidateException(CollectionResponseCode.COLLECTION_ALREADY_EXISTS, CollectionResponseCode.getMessage(
		          commonServices.getMessageSource(), CollectionResponseCode.COLLECTION_ALREADY_EXISTS,request.getLocale()));

		    }
		    // fixed user id for the creator and updater
		    long createdBy = 1l;
		    request.setCreatedBy(createdBy);
		    request.setUpdatedBy(createdBy);
    // Status is derived from the request's own contents by CollectionUtil before the domain object
    // is built.
    CollectionStatus status = CollectionUtil.getCollectionStatus(request);
    request.setStatus(status);
    CollectionDomain collectionDO = request.toDomainObject();
    return createCollection(collectionDO, request);
  }

  public CommonCollectionResponse createCollection(CollectionDomain collectionDO,
      Collection request) {
    LOGGER.debug("CreateCollectionServiceImpl.createCollection - Create Collection has started.");
    CollectionEntity collectionEntity = collectionDO.toEntity();

    // validate the collection name
    CollectionUtil.checkCollectionNameExists(commonServices.getCollectionRepository(),
        collectionEntity, commonServices.getMessageSource(),request.getLocale());
    // Every configured attribute is loaded, and each must end up with a matching property for the
    // create to succeed.
    List<CollectionAttributeEntity> attributes = collectionAttributeRepository.findAll();
    Set<CollectionPropertyEntity> properties = new HashSet<>();
    // With no attributes defined, properties stay an empty set and the collection is saved without
    // properties.
    if (attributes != null && !attributes.isEmpty()) {
      properties = CollectionUtil.getCollectionProperties(collectionEntity, request.getProperties(),
          attributes, commonServices,request.getLocale());
      // A count mismatch rejects the request before the collection is saved. For example, 5
      // attributes but only 4 resulting properties throws INVALID_COLLECTION_PROPERTIES.
      if (properties.size() != attributes.size()) {
        throw new ValidateException(CollectionResponseCode.INVALID_COLLECTION_PROPERTIES,
            CollectionResponseCode.getMessage(commonServices.getMessageSource(),
                CollectionResponseCode.INVALID_COLLECTION_PROPERTIES, request.getLocale()));
      }
    }
    collectionEntity.setProperties(properties);
    // The entity returned by save is kept because its id is needed to attach the default events
    // and actions below.
    collectionEntity = commonServices.getCollectionRepository().save(collectionEntity);
    // creating default events and action for respective collection
    DefaultEventActionUtil.createDefaultEventActions(collectionEntity.getId(), cacheImpl,
        eventActionAttributeRepository, eventRepository, actionRepository);
    // The response is built from the saved entity using the LOAD_PROPERTY mode rather than from
    // the incoming request.
    CollectionDomain collectionResponseDO =
        new CollectionDomain().fromEntity(collectionEntity, CollectionResponseCode.LOAD_PROPERTY);
    Collection collectionResponse = new Collection().fromDomainObject(collectionResponseDO);
    LOGGER.debug("CreateCollectionServiceImpl.createCollection - Create Collection has finished.");
    return new CommonCollectionResponse(collectionResponse);
  }
}
