/*
 * Checks a Collection create or update request. The business id and name must satisfy
 * CollectionUtil's rules, and the optional description is limited in length. A failure throws
 * ValidateException with a message localized through CommonServices.
 */
package com.renvazo.validator.services;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.constants.NotificationConstants;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.helper.CollectionUtil;
import com.renvazo.model.datatransferobjects.Collection;
import com.renvazo.service.impl.CommonServices;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CollectionCreateAndUpdateValidator extends CollectionValidatorComponent {
    @Autowired
    private CommonServices commonServices;

    @Override
    public void preProcess(InputModel input) {
        super.preProcess(input);
        Collection request = (Collection) input;
        String locale = request.getLocale();
        // The business id is checked before the name, so a request where both are wrong reports
        // only CODE_INVALID_BUSINESS_ID.
        if (!(CollectionUtil.isBusinessIdValid(request.getBusinessId()))) {
            throw new ValidateException(CollectionResponseCode.CODE_INVALID_BUSINESS_ID, CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.CODE_INVALID_BUSINESS_ID, locale));
        }
        String collectionName = request.getName();
        if (!(CollectionUtil.isCollectionNameValid(collectionName))) {
            throw new ValidateException(CollectionResponseCode.INVALID_COLLECTION_NAME, CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.INVALID_COLLECTION_NAME, locale));
        } else if (request.getDescription() != null && request.getDescription().trim().length() > NotificationConstants.COLLECTION_DESCRIPTION_MAX_LENGTH) {
            // A null description passes. Otherwise the trimmed length is compared, so surrounding
            // spaces don't count toward NotificationConstants.COLLECTION_DESCRIPTION_MAX_LENGTH,
            // and a description exactly at the limit is accepted.
            throw new ValidateException(CollectionResponseCode.INVALID_COLLECTION_DESCRIPTION, CollectionResponseCode.getMessage(commonServices.getMessageSource(), CollectionResponseCode.INVALID_COLLECTION_DESCRIPTION, request.getLocale()));
        }
    }
}
