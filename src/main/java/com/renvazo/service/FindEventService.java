/*
 * EcommService contract whose process takes an Event and returns an EventResponse.
 */
package com.renvazo.service;

import com.renvazo.core.EcommService;
import com.renvazo.model.datatransferobjects.Event;
import com.renvazo.model.responses.EventResponse;

public interface FindEventService extends EcommService<Event, EventResponse> {

}
