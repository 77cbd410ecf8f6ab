/*
 * Checks an Action request before it is handled and throws a ValidateException on the first failed
 * check. The exception carries a response code and a message looked up through CommonServices'
 * message source in the request's locale. The checks run in order: the collection must exist, the
 * config name must be an attribute of that collection, the event must belong to that collection,
 * and the template and name must be non-empty. Because each check throws, only one problem is
 * reported per request.
 */
package com.renvazo.validator.services;

import com.renvazo.constants.ActionResponseCode;
import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.constants.EventResponseCode;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.model.datatransferobjects.Action;
import com.renvazo.repository.EventRepository;
import com.renvazo.service.impl.CommonServices;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActionValidator  extends CollectionValidatorComponent {

    @Autowired
    private CommonServices commonServices;
    @Autowired
    private EventRepository eventRepository;

    @Override
    public void preProcess(InputModel input) {

        super.preProcess(input);
        // The cast means callers must pass an Action; any other InputModel raises
        // ClassCastException.
        Action request = (Action) input;
        // The collection is checked first because the property and event lookups below are scoped
        // by its id, so an unknown collection is reported as COLLECTION_NOT_EXISTS and not as a
        // missing property or event.
        if (!commonServices.getCollectionRepository().existsById(request.getCollectionId())) {
            throw new ValidateException(CollectionResponseCode.COLLECTION_NOT_EXISTS, CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.COLLECTION_NOT_EXISTS, request.getLocale()));
        } else if (!commonServices.getCollectionPropertyRepository().existsByAttributeNameAndCollectionId(request.getConfigName(), request.getCollectionId())) {
            throw new ValidateException(CollectionResponseCode.CODE_COLLECTION_PROPERTIES_NOT_EXIST, CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.CODE_COLLECTION_PROPERTIES_NOT_EXIST, request.getLocale()));
        } else if (!eventRepository.existsByIdAndCollectionId(request.getEventId(), request.getCollectionId())) {
            throw new ValidateException(EventResponseCode.EVENT_NOT_EXISTS, EventResponseCode.getMessage(commonServices.getMessageSource(), EventResponseCode.EVENT_NOT_EXISTS, request.getLocale()));
        } else if (request.getTemplate() == null || request.getTemplate().isEmpty()) {
            // A null or "" template fails, but " " passes because the template is not trimmed
            // here, unlike in UpdateActionValidator.
            throw new ValidateException(ActionResponseCode.INVALID_TEMPLATE_ID, ActionResponseCode.getMessage(commonServices.getMessageSource(), ActionResponseCode.INVALID_TEMPLATE_ID, request.getLocale()));
        } else if (request.getName() == null || request.getName().isEmpty() || request.getName().length() <= 0) {
            // A name is rejected only when null or ""; a name of " " passes because it is not
            // trimmed.
            throw new ValidateException(ActionResponseCode.CODE_INVALID_ACTIONNAME, ActionResponseCode.getMessage(commonServices.getMessageSource(), ActionResponseCode.CODE_INVALID_ACTIONNAME, request.getLocale()));
        } 
    }
}
