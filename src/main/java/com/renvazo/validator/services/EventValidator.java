/*
 * Checks an Event request in sequence. First its collection id must exist in the collection
 * repository; then the name, service name and notification name are checked in that order. Each
 * failure throws ValidateException with its own response code and a message localized through
 * CommonServices.
 */
package com.renvazo.validator.services;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.constants.EventResponseCode;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.model.datatransferobjects.Event;
import com.renvazo.service.impl.CommonServices;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <b>Implementation</b> of EventValidator.
 */
@Service
public class EventValidator extends CollectionValidatorComponent {

    /** The commonServices. */
    @Autowired
    private CommonServices commonServices;

    /**
     * Validates an event request; name, service name and notification name
     * are rejected only when present but empty.
     *
     * @param input the request to check
     */
    @Override
    public void preProcess(InputModel input) {
        super.preProcess(input);
        Event request = (Event) input;
        // Collection existence is the only mandatory check, and it is reported before any field
        // problem.
        if (!commonServices.getCollectionRepository().existsById(request.getCollectionId())) {
            throw new ValidateException(CollectionResponseCode.COLLECTION_NOT_EXISTS, CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.COLLECTION_NOT_EXISTS, request.getLocale()));
        } else if (request.getName() != null && request.getName().isEmpty() && request.getName().length() <= 0) {
            // Example trace: a null name makes the condition false and passes; "" is non-null and
            // empty and throws INVALID_EVENT_NAME; " " is not empty and passes.
            throw new ValidateException(EventResponseCode.INVALID_EVENT_NAME, EventResponseCode.getMessage(commonServices.getMessageSource(), EventResponseCode.INVALID_EVENT_NAME, request.getLocale()));
        } else if (request.getServiceName() != null && request.getServiceName().isEmpty() && request.getServiceName().length() <= 0) {
            // The service name follows the same pattern, so leaving it out entirely is accepted.
            throw new ValidateException(EventResponseCode.INVALID_SERVICENAME, EventResponseCode.getMessage(commonServices.getMessageSource(), EventResponseCode.INVALID_SERVICENAME, request.getLocale()));
        } else if (request.getNotificationName() != null && request.getNotificationName().isEmpty() && request.getNotificationName().length() <= 0) {
            // The notification name is checked last, so a request with both service name and
            // notification name set to "" reports only INVALID_SERVICENAME.
            throw new ValidateException(EventResponseCode.INVALID_NOTIFICATIONNAME, EventResponseCode.getMessage(commonServices.getMessageSource(), EventResponseCode.INVALID_NOTIFICATIONNAME, request.getLocale()));
        }
    }
}
