/*
 * Checks a NotificationRequest in three stages. The collection id must be well formed and the
 * collection valid per CollectionUtil; the nested notification must carry recipients and a name;
 * and an event with that name must exist under the collection in EventRepository. Each failure
 * logs at debug level and throws a ValidateException with a CollectionResponseCode localized
 * through CommonServices. The event query runs only after every earlier check has passed.
 */
package com.renvazo.validator.services;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.entities.EventEntity;
import com.renvazo.helper.CollectionUtil;
import com.renvazo.model.datatransferobjects.RecipientInfo;
import com.renvazo.model.requests.NotificationRequest;
import com.renvazo.repository.EventRepository;
import com.renvazo.service.impl.CommonServices;

import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <b>Implementation</b> of SendNotificationValidator.
 */
@Service
public class SendNotificationValidator extends CollectionValidatorComponent {

    /** The commonServices. */
    @Autowired
    private CommonServices commonServices;

    /**
     * Used only for the event-by-name lookup at the end of preProcess.
     */
    @Autowired
    private EventRepository eventRepository;

    /** The Constant LOGGER. */
    private static final Logger LOGGER = LoggerFactory.getLogger(SendNotificationValidator.class);

    /**
     * preProcess().
     *
     * @param input the request to check
     */
    @Override
    public void preProcess(InputModel input) {
        super.preProcess(input);
        NotificationRequest request = (NotificationRequest) input;
        Long collectionId = request.getCollectionId();
        // The id's form is checked before isValidCollection receives commonServices to judge the
        // collection itself.
        if (!(CollectionUtil.isValidCollectionId(collectionId))) {
            LOGGER.debug("SendNotificationValidator.preProcess: invalid collectionId : {}", collectionId);
            throw new ValidateException(CollectionResponseCode.INVALID_COLLECTION, CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.INVALID_COLLECTION, request.getLocale()));
        } else if (!(CollectionUtil.isValidCollection(this.commonServices, collectionId))) {
            LOGGER.debug("SendNotificationValidator.preProcess: invalid collection : {}", collectionId);
            // Both collection failures throw the same INVALID_COLLECTION code; only the debug log
            // text distinguishes a malformed id from a collection that fails isValidCollection.
            throw new ValidateException(CollectionResponseCode.INVALID_COLLECTION, CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.INVALID_COLLECTION, request.getLocale()));
        }

        // getNotification() is dereferenced without a null check, so the request must carry a
        // notification body.
        List<RecipientInfo> recipients = request.getNotification().getRecipients();
        // A null list and an empty list are both reported as CODE_NO_RECIPIENTS; the individual
        // recipient entries are not inspected.
        if (recipients == null || recipients.isEmpty()) {
            LOGGER.debug("SendNotificationValidator.preProcess: invalid recipients in request");
            throw new ValidateException(CollectionResponseCode.CODE_NO_RECIPIENTS, CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.CODE_NO_RECIPIENTS, request.getLocale()));
        } else if (request.getNotification().getName() == null || request.getNotification().getName().length() == 0) {
            // Only a null or "" name fails; " " passes and is then looked up exactly as given.
            LOGGER.debug("SendNotificationValidator.preProcess: invalid event Name in request");
            throw new ValidateException(CollectionResponseCode.CODE_INVALID_EVENTNAME, CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.CODE_INVALID_EVENTNAME, request.getLocale()));
        } else {
            // The event is matched by exact name within this collection, so the same name under
            // another collection does not satisfy the check. The entity is only tested for
            // presence and not kept.
            Optional<EventEntity> eventEntity = eventRepository.findByNameAndCollectionId(request.getNotification().getName(), collectionId);
            if (!eventEntity.isPresent()) {
                LOGGER.debug("SendNotificationValidator.preProcess: event not found in db for eventname : {} and collectionid : {}", request.getNotification().getName(), collectionId);
                throw new ValidateException(CollectionResponseCode.CODE_EVENT_NOT_FOUND, CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.CODE_EVENT_NOT_FOUND, request.getLocale()));
            }

        }
    }
}
