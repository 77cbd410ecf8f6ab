/*
 * Wraps a single Event for output by extending OutputModel; under NON_DEFAULT inclusion, a null
 * event does not appear in the serialized JSON.
 */
package com.renvazo.model.responses;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.model.datatransferobjects.Event;

import io.swagger.annotations.ApiModel;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
@ApiModel(value = "EventResponse", description = "This model contains the event response.")
public class EventResponse extends OutputModel {

	private static final long serialVersionUID = 2065053780297908685L;

	private Event event;

	/**
	 * Passing null is allowed and leaves event null.
	 */
	public EventResponse(Event event) {
		if (event != null) {
			this.event = event;
		}
	}

	/**
	 * @return the event
	 */
	public Event getEvent() {
		return event;
	}

}
