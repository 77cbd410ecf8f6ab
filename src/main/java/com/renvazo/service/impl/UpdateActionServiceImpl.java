/*
 * Applies a partial update to an action identified by id and collection id. process converts the
 * request to a domain object; update copies each non-null field onto the stored entity and saves
 * it, and the saved entity is mapped back into the response. A missing action and a failed save
 * each become a localized validation error.
 */
package com.renvazo.service.impl;

import com.renvazo.constants.ActionResponseCode;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.entities.ActionEntity;
import com.renvazo.model.datatransferobjects.Action;
import com.renvazo.model.domain.ActionDomain;
import com.renvazo.model.responses.ActionResponse;
import com.renvazo.repository.ActionRepository;
import com.renvazo.service.UpdateActionService;
import com.renvazo.validator.services.UpdateActionValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateActionServiceImpl implements UpdateActionService
{

	@Autowired
	private CommonServices commonServices;

	@Autowired
	private UpdateActionValidator actionValidator;

	@Autowired
	private ActionRepository actionRepository;

	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateActionServiceImpl.class);

	/**
	 * Returns UpdateActionValidator as the single validator for this request.
	 */
	public List<ValidatorComponent> getValidator()
	{
		return new ArrayList<>(Arrays.asList(actionValidator));
	}

	@Override
	public ActionResponse process(Action request)
	{
		ActionDomain actionDO = update(request.toDomainObject());
		Action actionResponse = new Action().fromDomainObject(actionDO);
		return new ActionResponse(actionResponse);
	}

	private ActionDomain update(ActionDomain actionDomain)
	{
		LOGGER.debug("UpdateActionServiceImpl.update - Update Action Properties has started.");
		// Because the lookup uses both ids, an action id that belongs to another collection is
		// reported as ACTION_NOT_EXISTS.
		ActionEntity actionEntity = actionRepository.findByIdAndCollectionId(actionDomain.getId(),
				actionDomain.getCollectionId());
		if (actionEntity == null)
		{
			throw new ValidateException(ActionResponseCode.ACTION_NOT_EXISTS, ActionResponseCode
					.getMessage(commonServices.getMessageSource(), ActionResponseCode.ACTION_NOT_EXISTS, actionDomain.getLocale()));
		}

		// Null means unchanged: a request with only a name renames the action and keeps its
		// description, status, template and config name, so no field can be set to null through
		// this method.
		if (actionDomain.getName() != null) actionEntity.setName(actionDomain.getName());
	
		if (actionDomain.getDescription() != null) actionEntity.setDescription(actionDomain.getDescription());
			
		if (actionDomain.getStatus() != null) actionEntity.setStatus(actionDomain.getStatus());
		
		if (actionDomain.getTemplate() != null)	actionEntity.setTemplate(actionDomain.getTemplate());
			
		if (actionDomain.getConfigName() != null) actionEntity.setConfigName(actionDomain.getConfigName());
			
		try
		{
			// Any runtime failure from save is logged with its cause and reported as
			// ACTION_UPDATE_FAILURE in the request locale.
			actionEntity = actionRepository.save(actionEntity);
		} catch (RuntimeException e)
		{
			LOGGER.error("UpdateActionServiceImpl.update", e);
			throw new ValidateException(ActionResponseCode.ACTION_UPDATE_FAILURE, ActionResponseCode
					.getMessage(commonServices.getMessageSource(), ActionResponseCode.ACTION_UPDATE_FAILURE, actionDomain.getLocale()));
		}
		LOGGER.debug("UpdateActionServiceImpl.update - Update Action Properties has ended.");
		// Maps the entity returned by save, so the response shows the stored values.
		return new ActionDomain().fromEntity(actionEntity);
	}
}
