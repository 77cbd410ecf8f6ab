/*
 * EcommService contract taking an Event with an untyped Object result.
 */
package com.renvazo.service;

import com.renvazo.core.EcommService;
import com.renvazo.model.datatransferobjects.Event;

public interface DeleteEventService extends EcommService<Event, Object> {

}
