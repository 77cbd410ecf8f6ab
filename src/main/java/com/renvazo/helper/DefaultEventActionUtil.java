/*
 * Seeds a newly created collection with default events and actions taken from the event-action
 * attribute rows. One event per distinct event name is saved first, then one active action per row
 * is saved and linked to its event by the id the save returned. Events must be saved before
 * actions because each action needs its event's generated id.
 */
package com.renvazo.helper;

import com.renvazo.constants.NotificationConstants;
import com.renvazo.entities.ActionEntity;
import com.renvazo.entities.EventActionAttributeEntity;
import com.renvazo.entities.EventEntity;
import com.renvazo.repository.ActionRepository;
import com.renvazo.repository.EventActionAttributeRepository;
import com.renvazo.repository.EventRepository;
import com.renvazo.service.impl.CacheImpl;

import java.util.ArrayList;
import java.util.List;

public final class DefaultEventActionUtil {
	
	private DefaultEventActionUtil() {
		
	}
	
	/**
	 * Linear search by exact, case-sensitive name; returns the first matching index or -1.
	 */
	private static int getEventIndexFromList(List<EventEntity> eventEntities, String eventName){
		int i;
		for(i=0; i<eventEntities.size(); i++){
			if(eventName.equals(eventEntities.get(i).getName())){
				return i;
			}
		}
		return -1;
	}
	
	public static void createDefaultEventActions(long collectionId, CacheImpl cacheImpl, EventActionAttributeRepository eventActionAttributeRepository, EventRepository eventRepository, ActionRepository actionRepository) {
		List<EventActionAttributeEntity> eventActionAttributeEntities =  CacheUtil.getEventActionAttributesFromCacheOrDB(cacheImpl, eventActionAttributeRepository);
		if(!eventActionAttributeEntities.isEmpty()) {
			List<EventEntity> eventEntities = new ArrayList<>();
			for(EventActionAttributeEntity eventAttributeEntity: eventActionAttributeEntities) {
				String eventName = eventAttributeEntity.getEventName();
				int eventIndex = getEventIndexFromList(eventEntities, eventName);
				// Rows sharing an event name produce a single event, so two rows for one event
				// give one event and two actions.
				if(eventIndex<0) {
					eventEntities.add(new EventEntity(eventAttributeEntity, collectionId));
				}
			}
			// The list returned by saveAll replaces the local one so the events carry their
			// generated ids.
			eventEntities = eventRepository.saveAll(eventEntities);
			if(eventEntities!=null && !eventEntities.isEmpty()) {
				createActions(collectionId, actionRepository, eventActionAttributeEntities, eventEntities);
			}
		}
	}

	private static void createActions(long collectionId, ActionRepository actionRepository, List<EventActionAttributeEntity> eventActionAttributeEntities, List<EventEntity> eventEntities) {
		List<ActionEntity> actions = new ArrayList<>();
		// Creating the actions for each event
		for(EventActionAttributeEntity eventAttributeEntity: eventActionAttributeEntities) {
			ActionEntity actionEntity = new ActionEntity();
			actionEntity.setCollectionId(collectionId);
			actionEntity.setName(eventAttributeEntity.getActionName());
			actionEntity.setDescription(eventAttributeEntity.getActionDescription());
			actionEntity.setConfigName(eventAttributeEntity.getActionConfigName());
			actionEntity.setTemplate(eventAttributeEntity.getActionTemplate());
			actionEntity.setStatus(NotificationConstants.STATUS_ACTIVE);
			String eventName = eventAttributeEntity.getEventName();
			// Each row finds its event again by name in the saved list.
			EventEntity eventEntity = eventEntities.get(getEventIndexFromList(eventEntities, eventName));
			actionEntity.setEventId(eventEntity.getId());
			actions.add(actionEntity);
		}
		actionRepository.saveAll(actions);
	}

}
