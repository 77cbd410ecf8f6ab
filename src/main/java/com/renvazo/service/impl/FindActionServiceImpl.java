/*
 * Looks up one action within a collection, reading the shared cache first and the repository only
 * on a miss. find checks that the collection exists, asks the cache under the ACTION group for a
 * key made of the action id and collection id joined by an underscore, and converts any hit with
 * the shared ObjectMapper. On a miss it loads the entity, throws ACTION_NOT_EXISTS if nothing
 * matches, and stores the converted domain object back in the cache so later lookups skip the
 * repository. process maps the result to an Action inside an ActionResponse.
 */
package com.renvazo.service.impl;

import com.renvazo.constants.ActionResponseCode;
import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.constants.NotificationConstants;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.entities.ActionEntity;
import com.renvazo.model.datatransferobjects.Action;
import com.renvazo.model.domain.ActionDomain;
import com.renvazo.model.responses.ActionResponse;
import com.renvazo.repository.ActionRepository;
import com.renvazo.service.FindActionService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindActionServiceImpl implements FindActionService {

    @Autowired
    private CommonServices commonServices;
    @Autowired
    private ActionRepository actionRepository;

    private static final Logger LOGGER = LoggerFactory.getLogger(FindActionServiceImpl.class);

    public List<ValidatorComponent> getValidator() {
        return new ArrayList<>();
    }

    @Override
    public ActionResponse process(Action request) {
        ActionDomain actionDO = find(request.toDomainObject());
        Action actionResponse = new Action().fromDomainObject(actionDO);
        return new ActionResponse(actionResponse);
    }

    private ActionDomain find(ActionDomain actionDomain) {
        LOGGER.debug("FindActionServiceImpl.find - Find Action has started.");
        long collectionId = actionDomain.getCollectionId();
        // The collection check runs before the cache is read, so an action still held in the cache
        // is not returned once its collection no longer exists.
        if (!commonServices.getCollectionRepository().existsById(collectionId)) {
            throw new ValidateException(CollectionResponseCode.COLLECTION_NOT_EXISTS,
                    CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.COLLECTION_NOT_EXISTS, actionDomain.getLocale()));
        }
        // Key example: action 12 in collection 3 gives "12_3"; the save below builds the key the
        // same way, and the two must stay identical or cached entries are never found.
        ActionDomain action = commonServices.getObjectMapper().convertValue(commonServices.getCacheImpl().getValueFromCache(NotificationConstants.ACTION,
                Long.toString(actionDomain.getId()) + "_" + Long.toString(actionDomain.getCollectionId())), ActionDomain.class);
        // A null result from the conversion is treated as a cache miss.
        if (action == null) {
            ActionEntity actionEntity = actionRepository.findByIdAndCollectionId(actionDomain.getId(), actionDomain.getCollectionId());
            if (actionEntity == null) {
                throw new ValidateException(ActionResponseCode.ACTION_NOT_EXISTS,
                        ActionResponseCode.getMessage(commonServices.getMessageSource(), ActionResponseCode.ACTION_NOT_EXISTS, actionDomain.getLocale()));
            }
            action = actionDomain.fromEntity(actionEntity);
            commonServices.getCacheImpl().saveDetailsToCache(NotificationConstants.ACTION,
                    Long.toString(actionDomain.getId()) + "_" + Long.toString(actionDomain.getCollectionId()), action);
        }
        LOGGER.debug("FindActionServiceImpl.find - Find Action has finished.");
        return action;
    }
}
