/*
 * Sends a notification through a NotifyStrategy chosen at run time from the className field of a
 * collection property's JSON value. Two known older email class names are first mapped to their
 * replacements. The class is then loaded by reflection, first through a constructor taking the
 * RestTemplate and then through its no-argument constructor. Configuration failures surface as
 * ValidateException with an en_US message.
 */
package com.renvazo.helper;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.core.ECommerceException;
import com.renvazo.core.crypto.TextEncryptorForLog;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.entities.ActionEntity;
import com.renvazo.entities.CollectionPropertyEntity;
import com.renvazo.model.datatransferobjects.Notification;
import com.renvazo.strategy.NotifyStrategy;

import java.io.IOException;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.MessageSource;
import org.springframework.web.client.RestTemplate;

public final class SendNotificationUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(SendNotificationUtil.class);
	
	private SendNotificationUtil() {
		
	}
	
	public static NotifyStrategy getNotificationProcessorName(String defaultNotificationProcessorClass, MessageSource messageSource, RestTemplate restTemplateComponent) {
		NotifyStrategy notificationProcessor = null;

		try {
			defaultNotificationProcessorClass = checkForEmailClassName(defaultNotificationProcessorClass);
			notificationProcessor = (NotifyStrategy) Class.forName(defaultNotificationProcessorClass)
					.getConstructor(RestTemplate.class).newInstance(restTemplateComponent);
		} catch (ReflectiveOperationException | RuntimeException e) {
			// Any reflective or runtime failure of the first attempt, including a missing
			// RestTemplate constructor or a class that is not a NotifyStrategy, triggers the
			// no-argument retry.
			LOGGER.debug("SendNotificationsServiceImpl.getNotificationProcessorName No constructor", e);
			try {
				notificationProcessor = (NotifyStrategy) Class.forName(defaultNotificationProcessorClass)
						.newInstance();
			} catch (ReflectiveOperationException e1) {
				// Only reflective failures of the retry are mapped to the invalid-config error; a
				// runtime failure such as a failed cast propagates as is.
				LOGGER.error("SendNotificationsServiceImpl.notify: Invalid Config - {}", e1);
				throw new ValidateException(CollectionResponseCode.CODE_INVALID_NOTIFICATION_CONFIG,
						CollectionResponseCode.getMessage(messageSource, CollectionResponseCode.CODE_INVALID_NOTIFICATION_CONFIG,
								"en_US"));
			}
		}
		return notificationProcessor;
	}

	private static String checkForEmailClassName(String defaultNotificationProcessorClass) {
		// Exact, case-sensitive match against the two previous class names; any other name passes
		// through unchanged.
		if (defaultNotificationProcessorClass.equals(CollectionResponseCode.PREVIOUS_DEFAULT_EMAIL_CLASSNAME)) {
			defaultNotificationProcessorClass = CollectionResponseCode.NEW_DEFAULT_EMAIL_CLASSNAME;
		} else if (defaultNotificationProcessorClass.equals(CollectionResponseCode.PREVIOUS_SENDGRID_EMAIL_CLASSNAME)) {
			defaultNotificationProcessorClass = CollectionResponseCode.NEW_SENDGRID_EMAIL_CLASSNAME;
		}
		return defaultNotificationProcessorClass;
	}

	public static void encryptAndLog(String message) {
		// The message is passed through the sensitive-text encryptor before it reaches the error
		// log.
		String encryptedLog = TextEncryptorForLog.encryptSensitive(message);
		LOGGER.error("SendNotificationsServiceImpl.process :{}", encryptedLog);
	}
	
	public static void notifyUsingNotificationProcessorName(Notification notificationInfo,
			ActionEntity actionEntity, CollectionPropertyEntity collectionPropertyEntity, MessageSource messageSource,
			RestTemplate restTemplateComponent) throws IOException {
		// A null property sends nothing and returns silently.
		if (collectionPropertyEntity != null) {
			// The property value must be a JSON object with a string className field; org.json
			// throws JSONException otherwise.
			JSONObject config = new JSONObject(collectionPropertyEntity.getValue());
			String defaultNotificationProcessorClass = config.getString("className");

			try {
				NotifyStrategy notificationProcessor = SendNotificationUtil.getNotificationProcessorName(defaultNotificationProcessorClass, messageSource, restTemplateComponent);
				notificationProcessor.notify(notificationInfo, collectionPropertyEntity, actionEntity, messageSource);
			} catch (ECommerceException e) {
				// An ECommerceException raised while notifying is reported as an invalid
				// notification config.
				LOGGER.error("SendNotificationsServiceImpl.process : Invalid Config - {}", e);
				throw new ValidateException(CollectionResponseCode.CODE_INVALID_NOTIFICATION_CONFIG,
						CollectionResponseCode.getMessage(messageSource, CollectionResponseCode.CODE_INVALID_NOTIFICATION_CONFIG,
								"en_US"));
			}
		}
	}
}
