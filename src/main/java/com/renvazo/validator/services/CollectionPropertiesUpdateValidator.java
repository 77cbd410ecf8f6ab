/*
 * Checks a CollectionPropertyRequest. The collection id must pass
 * CollectionUtil.isValidCollectionId and the property list must be non-empty. Each failure throws
 * ValidateException with a localized CollectionResponseCode message.
 */
package com.renvazo.validator.services;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.helper.CollectionUtil;
import com.renvazo.model.requests.CollectionPropertyRequest;
import com.renvazo.service.impl.CommonServices;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public  class CollectionPropertiesUpdateValidator extends CollectionValidatorComponent {

	@Autowired
	private CommonServices commonServices;

	@Override
	public void preProcess(InputModel input) {
		super.preProcess(input);
		CollectionPropertyRequest request = (CollectionPropertyRequest) input;
		Long collectionId = request.getCollectionId();
		// No repository is queried here, unlike SendNotificationValidator, which also calls
		// isValidCollection after this form check.
		if (!(CollectionUtil.isValidCollectionId(collectionId))) {
			throw new ValidateException(CollectionResponseCode.INVALID_COLLECTION,
					CollectionResponseCode.getMessage(commonServices.getMessageSource(),
							CollectionResponseCode.INVALID_COLLECTION, request.getLocale()));
		} else if(request.getProperties().isEmpty()){
			// getProperties() is dereferenced directly, so the request must carry a non-null list;
			// an empty list is rejected with INVALID_COLLECTION_PROPERTIES.
			throw new ValidateException(CollectionResponseCode.INVALID_COLLECTION_PROPERTIES,
					CollectionResponseCode.getMessage(commonServices.getMessageSource(),
							CollectionResponseCode.INVALID_COLLECTION_PROPERTIES, request.getLocale()));
		}
	}
}
