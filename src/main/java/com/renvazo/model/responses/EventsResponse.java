/*
 * Packages one page of Event objects with its PageableInfo for output, copying the events into a
 * new list inside the constructor.
 */
package com.renvazo.model.responses;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.model.datatransferobjects.Event;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
@ApiModel(value = "EventsResponse", description = "This model contains a list of events as response.")
public class EventsResponse extends OutputModel {

	private static final long serialVersionUID = 6312832513457525780L;

	private List<Event> events;
	
	private PageableInfo pageableInfo;

	public EventsResponse(List<Event> events, PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
		// Null or empty input leaves events null, so NON_DEFAULT omits the field; null elements
		// are dropped, so [e1, null] yields [e1]. pageableInfo is stored even when it is null.
		if (events != null && !events.isEmpty()) {
			this.events = new ArrayList<Event>();
			for (Event event : events) {
				if (event != null) {
					this.events.add(event);
				}
			}
		}
	}

	/**
	 * @return the events
	 */
	public List<Event> getEvents() {
		return events;
	}

	/**
	 * @return the pageableInfo
	 */
	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

}
