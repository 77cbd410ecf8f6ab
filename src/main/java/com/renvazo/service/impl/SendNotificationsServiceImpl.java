/*
 * Dispatches a notification to the actions configured for a named event in a collection. process
 * finds the event by the notification's name and collection id and loads its actions. doActions
 * then sends each action through SendNotificationUtil, together with the action's configuration
 * property and the shared RestTemplate. An unknown event name sends nothing and still returns the
 * notification, while an event with no actions is an error. IO and JSON failures are passed to
 * SendNotificationUtil.encryptAndLog and turned into a localized send-failed validation error.
 */
package com.renvazo.service.impl;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.core.crypto.TextEncryptorComponent;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.entities.ActionEntity;
import com.renvazo.entities.CollectionPropertyEntity;
import com.renvazo.entities.EventEntity;
import com.renvazo.helper.SendNotificationUtil;
import com.renvazo.model.datatransferobjects.Notification;
import com.renvazo.model.requests.NotificationRequest;
import com.renvazo.model.responses.NotificationResponse;
import com.renvazo.repository.ActionRepository;
import com.renvazo.repository.CollectionPropertyRepository;
import com.renvazo.repository.EventRepository;
import com.renvazo.service.SendNotificationsService;
import com.renvazo.validator.services.SendNotificationValidator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;

/**
 * Because noRollbackFor covers every Exception, failures thrown here do not mark the transaction
 * for rollback.
 */
@Service
@Transactional(propagation = Propagation.REQUIRED, readOnly = false, noRollbackFor = Exception.class)
public class SendNotificationsServiceImpl implements SendNotificationsService
{

	private static final Logger LOGGER = LoggerFactory.getLogger(SendNotificationsServiceImpl.class);

	@Autowired
	private CollectionPropertyRepository collectionPropertyRepository;

	@Autowired
	private MessageSource messageSource;

	@Autowired
	private EventRepository eventRepository;

	@Autowired
	private ActionRepository actionRepository;

	@Autowired
	private SendNotificationValidator validator;

	@Autowired
	private RestTemplate restTemplateComponent;
	
	@Autowired
	private TextEncryptorComponent textEncryptorComponent;

	/**
	 * Returns SendNotificationValidator as the single validator for this request.
	 */
	public List<ValidatorComponent> getValidator()
	{
		return new ArrayList<>(Arrays.asList(validator));
	}

	@Override
	public NotificationResponse process(NotificationRequest request)
	{
		try
		{
			Notification notificationInfo = request.getNotification();

			final long collectionId = request.getCollectionId();
			Optional<EventEntity> eventEntities = eventRepository
					.findByNameAndCollectionId(request.getNotification().getName(), request.getCollectionId());
			// Without a matching event no action runs, and the method falls through to echo the
			// notification back.
			if (eventEntities.isPresent())
			{
				EventEntity eventEntity = eventEntities.get();
				// Actions are filtered by collection id as well as event id.
				List<ActionEntity> actionEntities = actionRepository.findByEventIdAndCollectionId(eventEntity.getId(),
						collectionId);
				doActions(request, notificationInfo, actionEntities);
			}
		} catch (IOException | JSONException e)
		{
			// Only IOException and JSONException are converted here; the no-action
			// ValidateException from doActions passes through unchanged.
			SendNotificationUtil.encryptAndLog(e.getMessage());
			throw new ValidateException(CollectionResponseCode.CODE_SEND_NOTIFICATION_FAILED,
					CollectionResponseCode.getMessage(messageSource, CollectionResponseCode.CODE_SEND_NOTIFICATION_FAILED, request.getLocale()));
		}
		// The response carries the request's own notification object.
		return new NotificationResponse(request.getNotification());
	}

	/**
	 * Sends in list order; an exception from one action leaves the loop, so the actions after it
	 * are not sent.
	 */
	private void doActions(NotificationRequest request, Notification notificationInfo, List<ActionEntity> actionEntities)
			throws IOException
	{
		if (actionEntities != null && !actionEntities.isEmpty())
		{
			for (ActionEntity actionEntity : actionEntities)
			{
				// Each action's config name selects a property of the action's collection, and
				// that property is handed to SendNotificationUtil with the action.
				CollectionPropertyEntity collectionPropertyEntity = collectionPropertyRepository
						.findByAttributeNameAndCollectionId(actionEntity.getConfigName(), actionEntity.getCollectionId());
				SendNotificationUtil.notifyUsingNotificationProcessorName(notificationInfo, actionEntity,
						collectionPropertyEntity, messageSource, restTemplateComponent);
			}
		}
		else
		{
			// An event found with a null or empty action list is reported as
			// CODE_NO_ACTION_FOR_EVENT rather than treated as a no-op.
			LOGGER.error("SendNotificationsServiceImpl.doActions : No action for this event");
			throw new ValidateException(CollectionResponseCode.CODE_NO_ACTION_FOR_EVENT,
					CollectionResponseCode.getMessage(messageSource, CollectionResponseCode.CODE_NO_ACTION_FOR_EVENT, request.getLocale()));
		}
	}
}
