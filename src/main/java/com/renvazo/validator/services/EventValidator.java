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
        // Only the collection is required. Each later check is skipped when the field is null, so
        // every field is optional here.
        super.preProcess(input);
        Event request = (Event) input;
        // The collection must exist before any field is checked.
        if (!commonServices.getCollectionRepository().existsById(request.getCollectionId())) {
            throw new ValidateException("NOCO0000002", CollectionResponseCode.getMessage(commonServices.getMessageSource(), "NOCO0000002", request.getLocale()));
        } else if (request.getName() != null && request.getName().isEmpty() && request.getName().length() <= 0) {
            throw new ValidateException("NOEVCRE200", EventResponseCode.getMessage(commonServices.getMessageSource(), "NOEVCRE200", request.getLocale()));
        } else if (request.getServiceName() != null && request.getServiceName().isEmpty() && request.getServiceName().length() <= 0) {
            throw new ValidateException("NOEVCRE103", EventResponseCode.getMessage(commonServices.getMessageSource(), "NOEVCRE103", request.getLocale()));
        } else if (request.getNotificationName() != null && request.getNotificationName().isEmpty() && request.getNotificationName().length() <= 0) {
            throw new ValidateException("NOEVCRE104", EventResponseCode.getMessage(commonServices.getMessageSource(), "NOEVCRE104", request.getLocale()));
        }
    }
}
