/*
 * Deletes an action only after confirming that its collection exists and that the action id
 * belongs to that collection; each failed check throws a ValidateException with a localized
 * message. process converts the request to a domain object, runs the checks and the deletion, and
 * returns null because there is no response body.
 */
package com.renvazo.service.impl;

import com.renvazo.constants.ActionResponseCode;
import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.model.datatransferobjects.Action;
import com.renvazo.model.domain.ActionDomain;
import com.renvazo.repository.ActionRepository;
import com.renvazo.service.DeleteActionService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeleteActionServiceImpl implements DeleteActionService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeleteActionServiceImpl.class);
    @Autowired
    private CommonServices commonServices;
    @Autowired
    private ActionRepository actionRepository;

    /**
     * Returns a new empty list on every call, so this service contributes no validator components.
     */
    public List<ValidatorComponent> getValidator() {
        return new ArrayList<>();
    }

    @Override
    public Object process(Action request) {
        delete(request.toDomainObject());
        return null;
    }

    private void delete(ActionDomain actionDomain) {
        LOGGER.debug("DeleteActionServiceImpl.delete - Delete Action has started.");
        long collectionId = actionDomain.getCollectionId();
        if (!commonServices.getCollectionRepository().existsById(collectionId)) {
            throw new ValidateException(CollectionResponseCode.COLLECTION_NOT_EXISTS,
                    CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.COLLECTION_NOT_EXISTS, actionDomain.getLocale()));
        }

        // Matching on id and collection id together stops a request that names one collection from
        // deleting an action that sits in another.
        if (!actionRepository.existsByIdAndCollectionId(actionDomain.getId(), actionDomain.getCollectionId())) {
            throw new ValidateException(ActionResponseCode.ACTION_NOT_EXISTS,
                    ActionResponseCode.getMessage(commonServices.getMessageSource(), ActionResponseCode.ACTION_NOT_EXISTS, actionDomain.getLocale()));
        }
        // Deletes by id alone, relying on the check above to have tied that id to the requested
        // collection.
        actionRepository.deleteById(actionDomain.getId());
        LOGGER.debug("DeleteActionServiceImpl.delete - Delete Action has finished.");
    }
}
