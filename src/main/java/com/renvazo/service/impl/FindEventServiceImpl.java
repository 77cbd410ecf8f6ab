/*
 * Fetches a single event in a collection, trying the shared cache before the repository. find
 * first checks that the collection exists, then reads the EVENT cache group under a key of event
 * id and collection id joined by an underscore and converts the value with the shared
 * ObjectMapper. If nothing comes back it queries the repository, throws EVENT_NOT_EXISTS when no
 * row matches, and caches the converted result under the same key. process wraps the resulting
 * Event in an EventResponse.
 */
package com.renvazo.service.impl;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.constants.EventResponseCode;
import com.renvazo.constants.NotificationConstants;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.entities.EventEntity;
import com.renvazo.model.datatransferobjects.Event;
import com.renvazo.model.domain.EventDomain;
import com.renvazo.model.responses.EventResponse;
import com.renvazo.repository.EventRepository;
import com.renvazo.service.FindEventService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindEventServiceImpl implements FindEventService{

    @Autowired
    private CommonServices commonServices;
    @Autowired
    private EventRepository eventRepository;

    private static final Logger LOGGER = LoggerFactory.getLogger(FindEventServiceImpl.class);

    public List<ValidatorComponent> getValidator() {
        return new ArrayList<>();
    }

    @Override
    public EventResponse process(Event request){
        EventDomain eventDO = find(request.toDomainObject());
        Event eventResponse = new Event().fromDomainObject(eventDO);
        return new EventResponse(eventResponse);
    }

    private EventDomain find(EventDomain eventDomain) {
        LOGGER.debug("FindEventServiceImpl.find - Find Event has started.");
        long collectionId = eventDomain.getCollectionId();
        // Because this runs on every call, a cached event is not served once its collection is
        // missing from the collection repository.
        if (!commonServices.getCollectionRepository().existsById(collectionId)) {
            throw new ValidateException(CollectionResponseCode.COLLECTION_NOT_EXISTS,
                    CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.COLLECTION_NOT_EXISTS, eventDomain.getLocale()));
        }
        // Event 5 in collection 9 is cached as "5_9"; the write below uses the same format, so any
        // change has to be made in both places.
        EventDomain event = commonServices.getObjectMapper().convertValue(commonServices.getCacheImpl().getValueFromCache(NotificationConstants.EVENT,
                Long.toString(eventDomain.getId()) + "_" + Long.toString(eventDomain.getCollectionId())), EventDomain.class);
        // A null after conversion counts as a cache miss and sends the lookup to the repository.
        if (event == null) {
            EventEntity eventEntity = eventRepository.findByIdAndCollectionId(eventDomain.getId(), eventDomain.getCollectionId());
            if (eventEntity == null) {
                throw new ValidateException(EventResponseCode.EVENT_NOT_EXISTS,
                        EventResponseCode.getMessage(commonServices.getMessageSource(), EventResponseCode.EVENT_NOT_EXISTS, eventDomain.getLocale()));
            }
            event = eventDomain.fromEntity(eventEntity);
            commonServices.getCacheImpl().saveDetailsToCache(NotificationConstants.EVENT,
                    Long.toString(eventDomain.getId()) + "_" + Long.toString(eventDomain.getCollectionId()), event);
        }
        LOGGER.debug("FindEventServiceImpl.find - Find Event has ended.");
        return event;
    }
}
