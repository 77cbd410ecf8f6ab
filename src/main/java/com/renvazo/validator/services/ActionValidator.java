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

/**
 * Validates action creation. Checks run in a fixed order and the first failure throws, so a
 * request with several problems reports only one code.
 */
@Service
public class ActionValidator  extends CollectionValidatorComponent {

    @Autowired
    private CommonServices commonServices;
    @Autowired
    private EventRepository eventRepository;

    @Override
    public void preProcess(InputModel input) {

        super.preProcess(input);
        Action request = (Action) input;
        // The collection must exist first, because the config-property and event lookups below are
        // both scoped to this collection id.
        if (!commonServices.getCollectionRepository().existsById(request.getCollectionId())) {
            throw new ValidateException("NOCO0000002", CollectionResponseCode.getMessage(commonServices.getMessageSource(), "NOCO0000002", request.getLocale()));
        } else if (!commonServices.getCollectionPropertyRepository().existsByAttributeNameAndCollectionId(request.getConfigName(), request.getCollectionId())) {
            throw new ValidateException("NOCOPTY0002", CollectionResponseCode.getMessage(commonServices.getMessageSource(), "NOCOPTY0002", request.getLocale()));
        } else if (!eventRepository.existsByIdAndCollectionId(request.getEventId(), request.getCollectionId())) {
            throw new ValidateException("NOEV0000002", EventResponseCode.getMessage(commonServices.getMessageSource(), "NOEV0000002", request.getLocale()));
        } else if (request.getTemplate() == null || request.getTemplate().isEmpty()) {
            throw new ValidateException("NOACCRE200", ActionResponseCode.getMessage(commonServices.getMessageSource(), "NOACCRE200", request.getLocale()));
        } else if (request.getName() == null || request.getName().isEmpty() || request.getName().length() <= 0) {
            throw new ValidateException("NOAC101", ActionResponseCode.getMessage(commonServices.getMessageSource(), "NOAC101", request.getLocale()));
        } 
    }
}
