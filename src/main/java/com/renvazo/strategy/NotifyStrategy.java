package com.renvazo.strategy;

import com.renvazo.entities.ActionEntity;
import com.renvazo.entities.CollectionPropertyEntity;
import com.renvazo.model.datatransferobjects.Notification;

import java.io.IOException;

import org.springframework.context.MessageSource;

/**
 * 
 * This interface is used to promote Strategy Pattern that will help to maintain
 * different flavors of notification.
 *
 */
public interface NotifyStrategy {
	
	
	/**
	 * This method is used to implement notify functionality of respective
	 * flavor of Notification
	 * 
	 * @param notificationInfo
	 * @param collectionProperty
	 * @param action 
	 * @param messageSource
	 * @throws IOException
	 */
	void notify(Notification notificationInfo,CollectionPropertyEntity collectionProperty, ActionEntity action, MessageSource messageSource) throws IOException;

}
