/*
 * Deletes an event once two checks pass, in this order: the collection must exist, then the event
 * id must exist within that collection. Either failure throws a ValidateException with a message
 * localized to the domain object's locale. process hands the converted request to delete and
 * returns null, since a deletion has nothing to send back.
 */
package com.renvazo.service.impl;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.constants.EventResponseCode;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.model.datatransferobjects.Event;
import com.renvazo.model.domain.EventDomain;
import com.renvazo.repository.EventRepository;
import com.renvazo.service.DeleteEventService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeleteEventServiceImpl implements DeleteEventService{

    @Autowired
    private CommonServices commonServices;
    @Autowired
    private EventRepository eventRepository;

    private static final Logger LOGGER = LoggerFactory.getLogger(DeleteEventServiceImpl.class);

    /**
     * Hands back a fresh empty list on each call, meaning no extra validator components apply to
     * this service.
     */
    public List<ValidatorComponent> getValidator() {
        return new ArrayList<>();
    }

    @Override
    public Object process(Event request){
        delete(request.toDomainObject());
        return null;
    }

    private void delete(EventDomain eventDomain) {
        LOGGER.debug("DeleteEventServiceImpl.delete - Delete Event has started.");
        long collectionId = eventDomain.getCollectionId();
        if (!commonServices.getCollectionRepository().existsById(collectionId)) {
            throw new ValidateException(CollectionResponseCode.COLLECTION_NOT_EXISTS,
                    CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.COLLECTION_NOT_EXISTS, eventDomain.getLocale()));
        }

        // The combined id and collection id lookup keeps a request for one collection from
        // removing an event that belongs to a different collection.
        if (!eventRepository.existsByIdAndCollectionId(eventDomain.getId(), eventDomain.getCollectionId())){
            throw new ValidateException(EventResponseCode.EVENT_NOT_EXISTS,
                    EventResponseCode.getMessage(commonServices.getMessageSource(), EventResponseCode.EVENT_NOT_EXISTS, eventDomain.getLocale()));
        }
        // Removal uses only the event id; the scoping to the collection comes entirely from the
        // existence check just above.
        eventRepository.deleteById(eventDomain.getId());
        LOGGER.debug("DeleteEventServiceImpl.delete - Delete Event has started.");
    }
}
