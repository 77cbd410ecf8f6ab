/*
 * Creates an event after two checks: process rejects a request whose name is null or empty, then
 * create confirms the target collection exists before saving. Each failure surfaces as a
 * ValidateException carrying a message looked up through the shared message source in the caller's
 * locale. A successful save is mapped from entity to domain object to transfer object and wrapped
 * in an EventResponse.
 */
package com.renvazo.service.impl;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.constants.EventResponseCode;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.entities.EventEntity;
import com.renvazo.model.datatransferobjects.Event;
import com.renvazo.model.domain.EventDomain;
import com.renvazo.model.responses.EventResponse;
import com.renvazo.repository.EventRepository;
import com.renvazo.service.CreateEventService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreateEventServiceImpl implements CreateEventService {

    @Autowired
    private CommonServices commonServices;
    @Autowired
    private EventRepository eventRepository;

    private static final Logger LOGGER = LoggerFactory.getLogger(CreateEventServiceImpl.class);

    public List<ValidatorComponent> getValidator() {
        return new ArrayList<>();
    }

    @Override
    public EventResponse process(Event request) {

        // A name made only of spaces, such as " ", has length 1 and passes; only null or a length
        // of zero is rejected, and that happens before any conversion or repository call.
        if (request.getName() == null || request.getName().length() <= 0) {
            throw new ValidateException(EventResponseCode.CODE_INVALID_EVENTNAME,
                    EventResponseCode.getMessage(commonServices.getMessageSource(), EventResponseCode.CODE_INVALID_EVENTNAME, request.getLocale()));
        }

        EventDomain eventDO = create(request.toDomainObject());
        Event eventResponse = new Event().fromDomainObject(eventDO);
        return new EventResponse(eventResponse);
    }

    private EventDomain create(EventDomain eventDomain) {
        LOGGER.debug("CreateEventServiceImpl.create - Create Event has started.");
        long collectionId = eventDomain.getCollectionId();
        // Checked before the save, so an event is never stored against a collection id that the
        // collection repository does not hold.
        if (!commonServices.getCollectionRepository().existsById(collectionId)) {
            throw new ValidateException(CollectionResponseCode.COLLECTION_NOT_EXISTS,
                    CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.COLLECTION_NOT_EXISTS, eventDomain.getLocale()));
        }

        EventEntity eventEntity = eventDomain.toEntity();
        // Any runtime failure from the save is logged with its cause and rethrown as
        // EVENT_CREATE_FAILURE, so callers see a ValidateException instead of the persistence
        // exception.
        try {
            eventEntity = eventRepository.save(eventEntity);
        } catch (RuntimeException e) {
            LOGGER.error("EventResponseCode.getMessage", e);
            throw new ValidateException(EventResponseCode.EVENT_CREATE_FAILURE,
                    EventResponseCode.getMessage(commonServices.getMessageSource(), EventResponseCode.EVENT_CREATE_FAILURE, eventDomain.getLocale()));
        }
        LOGGER.debug("CreateEventServiceImpl.create - Create Event has finished.");
        // Built from the entity that save returned, not the one passed in, so values set on the
        // stored entity during the save reach the response.
        return eventDomain.fromEntity(eventEntity);
    }
}
