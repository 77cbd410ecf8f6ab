/*
 * Applies a partial update to one event. process converts the request DTO to a domain object and
 * hands it to update. update loads the event by id within its collection and copies over only the
 * fields that are non-null. It then saves the event and returns a domain object built from the
 * saved entity, which process converts back into the response DTO.
 */
package com.renvazo.service.impl;

import com.renvazo.constants.EventResponseCode;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.entities.EventEntity;
import com.renvazo.model.datatransferobjects.Event;
import com.renvazo.model.domain.EventDomain;
import com.renvazo.model.responses.EventResponse;
import com.renvazo.repository.EventRepository;
import com.renvazo.service.UpdateEventService;
import com.renvazo.validator.services.EventValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateEventServiceImpl implements UpdateEventService {

	@Autowired
	private CommonServices commonServices;

	@Autowired
	private EventValidator eventValidator;

	@Autowired
	private EventRepository eventRepository;

	/** The Constant LOGGER. */
	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateEventServiceImpl.class);


	/**
	 * Returns a new mutable list on each call, holding just the injected event validator.
	 */
	public List<ValidatorComponent> getValidator() {
		return new ArrayList<>(Arrays.asList(eventValidator));
	}

	@Override
	public EventResponse process(Event request) {
		EventDomain eventDO = update(request.toDomainObject());
		Event eventResponse = new Event().fromDomainObject(eventDO);
		return new EventResponse(eventResponse);

	}

	private EventDomain update(EventDomain eventDomain) {
		LOGGER.debug("UpdateEventServiceImpl.process - Update Event has started.");
		// Matches on both event id and collection id, so an event in another collection counts as
		// absent, and the null result triggers EVENT_NOT_EXISTS.
		EventEntity eventEntity = eventRepository.findByIdAndCollectionId(eventDomain.getId(),
				eventDomain.getCollectionId());
		if (eventEntity == null) {
			throw new ValidateException(EventResponseCode.EVENT_NOT_EXISTS,
					EventResponseCode.getMessage(commonServices.getMessageSource(), EventResponseCode.EVENT_NOT_EXISTS, eventDomain.getLocale()));
		}

		// Null fields keep their stored values, so a field cannot be cleared to null through this
		// path; an empty string does overwrite the stored value.
		if (eventDomain.getName() != null) {
			eventEntity.setName(eventDomain.getName());
		}
		if (eventDomain.getDescription() != null) {
			eventEntity.setDescription(eventDomain.getDescription());
		}
		if (eventDomain.getStatus() != null) {
			eventEntity.setStatus(eventDomain.getStatus());
		}
		if (eventDomain.getServiceName() != null) {
			eventEntity.setServiceName(eventDomain.getServiceName());
		}
		
		if (eventDomain.getNotificationName() != null) {
			eventEntity.setNotificationName(eventDomain.getNotificationName());
		}
	

		// Any runtime exception from save is logged with its stack trace. It is then replaced by a
		// localized EVENT_UPDATE_FAILURE ValidateException, which does not carry the original
		// exception as its cause.
		try {
			eventEntity = eventRepository.save(eventEntity);
		} catch (RuntimeException e) {
			LOGGER.error("UpdateEventServiceImpl.update", e);
			throw new ValidateException(EventResponseCode.EVENT_UPDATE_FAILURE,
					EventResponseCode.getMessage(commonServices.getMessageSource(), EventResponseCode.EVENT_UPDATE_FAILURE, eventDomain.getLocale()));
		}
		LOGGER.debug("UpdateEventServiceImpl.process - Update Event has ended.");
		// Built from the entity returned by save, so the response reflects the persisted state.
		return new EventDomain().fromEntity(eventEntity);
	}

}
