/*
 * EcommService contract mapping a generic CommonRequest to an EventsResponse list result.
 */
package com.renvazo.service;

import com.renvazo.core.EcommService;
import com.renvazo.model.requests.CommonRequest;
import com.renvazo.model.responses.EventsResponse;

public interface FindAllEventService extends EcommService<CommonRequest, EventsResponse> {

}
