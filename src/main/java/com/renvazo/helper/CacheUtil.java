/*
 * Returns the event-action attribute list, reading it from the cache first and, on a miss, loading
 * every row from the repository and storing the result back in the cache for later callers.
 */
package com.renvazo.helper;

import com.renvazo.constants.NotificationConstants;
import com.renvazo.entities.EventActionAttributeEntity;
import com.renvazo.repository.EventActionAttributeRepository;
import com.renvazo.service.impl.CacheImpl;

import java.io.Serializable;
import java.util.List;

public class CacheUtil implements Serializable{

	private static final long serialVersionUID = -8938478541411840059L;

	public static List<EventActionAttributeEntity> getEventActionAttributesFromCacheOrDB(CacheImpl cacheImpl, EventActionAttributeRepository eventActionAttributeRepository) {
		List<EventActionAttributeEntity> eventActionAttributeEntities = (List<EventActionAttributeEntity>) cacheImpl.getValueFromCache(NotificationConstants.EVENT_ACTION_ATTRIBUTE, NotificationConstants.EVENT_ACTION_ATTRIBUTE);
		// An empty cached list counts as a miss, so an empty table is re-read and re-cached on
		// every call.
		if(eventActionAttributeEntities==null || eventActionAttributeEntities.isEmpty()) {
			eventActionAttributeEntities = eventActionAttributeRepository.findAll();
			cacheImpl.saveDetailsToCache(NotificationConstants.EVENT_ACTION_ATTRIBUTE, NotificationConstants.EVENT_ACTION_ATTRIBUTE, eventActionAttributeEntities);
		}
		return eventActionAttributeEntities;
	}

}
