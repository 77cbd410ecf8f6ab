/*
 * Checks a partial Action update and throws ValidateException with a localized message on the
 * first failure. Collection existence is required. Config name, event id, name and template are
 * each checked only when non-null, so a request carrying only an existing collection id passes.
 * This differs from ActionValidator, which requires every field.
 */
package com.renvazo.validator.services;

import com.renvazo.constants.ActionResponseCode;
import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.constants.EventResponseCode;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.model.datatransferobjects.Action;
import com.renvazo.repository.EventRepository;
import com.renvazo.service.impl.CommonServices;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateActionValidator extends CollectionValidatorComponent{
	@Autowired
	private EventRepository eventRepository;
	@Autowired
	private CommonServices commonServices;
	@Override
	public void preProcess(InputModel input) {
		 super.preProcess(input);
		 // The cast means callers must pass an Action; any other InputModel raises
		 // ClassCastException.
		 Action actionRequest = (Action) input;
		// Apart from the collection, only fields present in the update are checked.
		if (!commonServices.getCollectionRepository().existsById(actionRequest.getCollectionId())) {
			throw new ValidateException(CollectionResponseCode.COLLECTION_NOT_EXISTS,
					CollectionResponseCode.getMessage(commonServices.getMessageSource(),
							CollectionResponseCode.COLLECTION_NOT_EXISTS, actionRequest.getLocale()));
		}
		// A supplied config name must be an attribute of this same collection, because the lookup
		// is scoped by the collection id.
		if (actionRequest.getConfigName() != null) {
			if (!commonServices.getCollectionPropertyRepository()
					.existsByAttributeNameAndCollectionId(actionRequest.getConfigName(), actionRequest.getCollectionId())) {
				throw new ValidateException(CollectionResponseCode.CODE_COLLECTION_PROPERTIES_NOT_EXIST,
						CollectionResponseCode.getMessage(commonServices.getMessageSource(),
								CollectionResponseCode.CODE_COLLECTION_PROPERTIES_NOT_EXIST, actionRequest.getLocale()));
			}
		}
		// A supplied event id must belong to this collection; an event from another collection
		// fails with EVENT_NOT_EXISTS.
		if (actionRequest.getEventId() != null) {
			if (!eventRepository.existsByIdAndCollectionId(actionRequest.getEventId(), actionRequest.getCollectionId())) {
				throw new ValidateException(EventResponseCode.EVENT_NOT_EXISTS,
						EventResponseCode.getMessage(commonServices.getMessageSource(),
								EventResponseCode.EVENT_NOT_EXISTS, actionRequest.getLocale()));
			}
		}
		if (actionRequest.getName() != null) {
			// The name is not trimmed, so "" fails but " " passes.
			if (actionRequest.getName().isEmpty()) {
				throw new ValidateException(ActionResponseCode.CODE_INVALID_ACTIONNAME,
						ActionResponseCode.getMessage(commonServices.getMessageSource(),
								ActionResponseCode.CODE_INVALID_ACTIONNAME, actionRequest.getLocale()));
			}
		} 
			if (actionRequest.getTemplate() != null) {
				// The template is trimmed, so blank values fail too: "  " trims to length 0 and
				// throws INVALID_TEMPLATE_ID.
				if (actionRequest.getTemplate().isEmpty() || actionRequest.getTemplate().trim().length() <= 0) {
					throw new ValidateException(ActionResponseCode.INVALID_TEMPLATE_ID,
							ActionResponseCode.getMessage(commonServices.getMessageSource(),
									ActionResponseCode.INVALID_TEMPLATE_ID, actionRequest.getLocale()));
				} 
		}
		 
		 
	 }
}
