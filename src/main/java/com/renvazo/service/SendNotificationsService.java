/*
 * EcommService contract mapping a NotificationRequest to a NotificationResponse.
 */
package com.renvazo.service;

import com.renvazo.core.EcommService;
import com.renvazo.model.requests.NotificationRequest;
import com.renvazo.model.responses.NotificationResponse;

public interface SendNotificationsService extends EcommService<NotificationRequest, NotificationResponse> {

	
}
