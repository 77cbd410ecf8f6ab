/*
 * Returns every collection attribute row in one response with a localized success code and
 * message, running under a Hystrix command. ValidateException is listed as ignored, so it reaches
 * the caller unchanged, while other failures in process are routed to the fallback named in the
 * annotation. methodFallback builds a response with status code "500", a fixed internal-error
 * message and no attributes.
 */
package com.renvazo.service.impl;

import com.netflix.hystrix.contrib.javanica.annotation.HystrixCommand;
import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.constants.NotificationConstants;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.entities.CollectionAttributeEntity;
import com.renvazo.model.requests.CollectionAttributeRequest;
import com.renvazo.model.responses.CollectionAttributesResponse;
import com.renvazo.repository.CollectionAttributeRepository;
import com.renvazo.service.GetAllCollectionAttributeService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;

@Service
public class GetAllCollectionAttributeServiceImpl implements GetAllCollectionAttributeService {
    @Autowired
    private CollectionAttributeRepository collectionAttributeRepository;
    @Autowired
    private CommonServices commonServices;

    private static final Logger LOGGER = LoggerFactory.getLogger(GetAllCollectionAttributeServiceImpl.class);

    /**
     * Always an empty, newly created list, so no validator components are supplied for this
     * request type.
     */
    public List<ValidatorComponent> getValidator() {
        return new ArrayList<>();
    }

    @Override
    @HystrixCommand(commandKey = NotificationConstants.STR_METHOD_FALL_BACK_COMMAND_KEY, fallbackMethod = NotificationConstants.STR_METHOD_FALL_BACK, ignoreExceptions = {ValidateException.class})
    public CollectionAttributesResponse process(CollectionAttributeRequest request) {
        LOGGER.debug("GetAllCollectionAttributeServiceImpl.process - Get All CollectionAttribute has started.");
        // Loads the whole table with no paging or filter, so the response grows with the number of
        // stored attributes.
        List<CollectionAttributeEntity> attributes = collectionAttributeRepository.findAll();
        LOGGER.debug("GetAllCollectionAttributeServiceImpl.process - Get All CollectionAttribute has ended.");
        return new CollectionAttributesResponse(CollectionResponseCode.COLLECTION_ATTRIBUTE_FIND_ALL_SUCCESS, CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.COLLECTION_ATTRIBUTE_FIND_ALL_SUCCESS, request.getLocale()), attributes);
    }

    /**
     * Takes the same parameter type and returns the same type as process, which javanica requires
     * of a fallback method; the request argument, including its locale, is not used.
     */
    public CollectionAttributesResponse methodFallback(CollectionAttributeRequest input) {
        return new CollectionAttributesResponse(String.valueOf(HttpStatus.INTERNAL_SERVER_ERROR.value()), NotificationConstants.MSG_INTERNAL_SERVER_ERROR, null);
    }
}
