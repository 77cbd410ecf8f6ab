/*
 * A NotifyStrategy that Spring registers as a service, with its RestTemplate supplied through the
 * constructor. Its notify touches the template and then writes an info line saying it was
 * triggered.
 */
package com.renvazo.strategyimpl;

import com.renvazo.entities.ActionEntity;
import com.renvazo.entities.CollectionPropertyEntity;
import com.renvazo.model.datatransferobjects.Notification;
import com.renvazo.strategy.NotifyStrategy;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class DefaultEmailNotificationStrategyImpl implements NotifyStrategy
{
	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultEmailNotificationStrategyImpl.class);
	
	
/** The rest Template Component */
    private RestTemplate restTemplateComponent;

   /**
    * Spring passes the RestTemplate here, and the instance keeps it for notify.
    */
   public DefaultEmailNotificationStrategyImpl(RestTemplate restTemplateComponent){
    	this.restTemplateComponent = restTemplateComponent;
    }
	
	@Override
	public void notify(Notification notificationInfo, CollectionPropertyEntity collectionProperty, ActionEntity action, MessageSource messageSource) throws IOException 
	{
	
			 // Dereferences the stored template, so a null template fails here with a
			 // NullPointerException before anything is logged.
			 restTemplateComponent.getClass();
			
		LOGGER.info("DefaultEmailNotificationStrategyImpl.notify method triggered");
	}

}
